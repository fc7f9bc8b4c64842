/*
 * Runs a permission request in a short-lived activity and reports the outcome over EventBus.
 * onCreate reads a permission list and a request id from the intent, then asks the system only for
 * the permissions not yet granted. Either the system's reply or an already-granted list leads to
 * notifyResult and finish. notifyResult posts a PermissionEvent with the current status of every
 * listed permission, tagged with the request id so the caller can match it. The mHasNofitied flag
 * lets onDestroy post the result once if the activity ends any other way.
 */
package tws.iflytek.permission;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import log.AppLogger;

import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionEvent;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.permission.utils.ArrayUtils;

public class RequestPermissionActivity extends RxFragmentActivity {
    private static final String TAG = "RequestPermissionActivity";
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 101;

    private ArrayList<String> mPermissions;
    /**
     * Set by notifyResult, so onDestroy does not post a second event after the normal path has
     * already posted one.
     */
    private volatile boolean mHasNofitied = false;
    /**
     * Zero, the default when the extra is absent, means no event is posted at all.
     */
    private long mRequestId;

    private boolean initData(Intent intent) {
        if (intent == null) {
            return false;
        }
        mPermissions = intent.getStringArrayListExtra("extra_permissions");
        mRequestId = intent.getLongExtra("extra_permission_request_code", 0);

        // A null intent or an empty list makes onCreate finish at once; notifyResult then returns
        // early in onDestroy, so no event is posted.
        return !ArrayUtils.isEmpty(mPermissions);
    }

    private void notifyResult() {
        if (ArrayUtils.isEmpty(mPermissions)) {
            return;
        }

        mHasNofitied = true;
        AppLogger.logDebug(TAG, "notifyResult");

        ArrayList<PermissionEntity> results = new ArrayList<>();
        // Statuses are read again for every listed permission, including ones granted before the
        // request, so the event gives the final state and not only the dialog's answers.
        for (String entry : mPermissions) {
            PermissionStatus status = PermissionUtils.getPermissionStatus(this, entry);
            PermissionEntity permissionEntity = new PermissionEntity();
            permissionEntity.setAction(entry);
            permissionEntity.setStatus(status);
            results.add(permissionEntity);
        }

        if (mRequestId != 0) {
            PermissionEvent event = new PermissionEvent(mRequestId, results);
            EventBus.getDefault().post(event);
        }
    }

    @TargetApi(23)
    private void requestPermissions() {
        ArrayList<String> permissionsToRequest = new ArrayList<>();

        for (String entry : mPermissions) {
            if (PermissionUtils.checkSelfPermission(this, entry) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(entry);
            }
        }

        // When every permission is already granted, no dialog is shown; the result is posted and
        // the activity closes right away.
        if (ArrayUtils.isEmpty(permissionsToRequest)) {
            notifyResult();
            this.finish();
            return;
        }

        requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logDebug(TAG, "onCreate | threadId = " + Thread.currentThread().getId());

        boolean ret = initData(getIntent());
        if (!ret) {
            this.finish();
            return;
        }

        requestPermissions();
    }

    @Override
    public void onDestroy() {
        AppLogger.logDebug(TAG, "onDestroy | threadId = " + Thread.currentThread().getId());
        if (!mHasNofitied) {
            notifyResult();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        AppLogger.logDebug(TAG, "onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppLogger.logDebug(TAG, "onRequestPermissionsResult ");
        // Any other request code is ignored and the activity stays open; onDestroy would still
        // post the result.
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            notifyResult();
            this.finish();
        }
    }

    @Override
    public void onResume() {
        AppLogger.logDebug(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.logDebug(TAG, "onStop");
    }
}
