/*
 * Runs one permission request. It records the current status of each requested permission and
 * launches RequestPermissionActivity for the ones not yet granted. It then waits on EventBus for a
 * PermissionEvent with the same request id. Matching results overwrite the stored statuses, the
 * whole map goes to the PermissionListener, and destroy() follows. If everything is already
 * granted, the listener is called at once and nothing is launched. intercept() is the entry point.
 */
package tws.iflytek.permission.sdk23;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import tws.iflytek.permission.RequestPermissionActivity;
import tws.iflytek.permission.sdk23.base.AbstractPermissionInterceptor;
import tws.iflytek.permission.sdk23.base.PermissionListener;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionEvent;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.permission.utils.ArrayUtils;

import log.AppLogger;

public class BasePermissionInterceptor extends AbstractPermissionInterceptor {

    private final String TAG = "BasePermissionInterceptor";

    public static final String EXTRA_PERMISSION_REQUEST_CODE = "extra_permission_request_code";
    public static final String EXTRA_PERMISSIONS = "extra_permissions";

    private Context context;
    private List<String> permissions;
    private PermissionListener permissionListener;
    /**
     * Holds one PermissionEntity per requested permission, keyed by name. Results only update
     * entries already here, and the listener gets all values in the map's unspecified order.
     */
    private ConcurrentHashMap<String, PermissionEntity> permissionMap;
    /**
     * 请求码,用于区分，防止被其他请求的结果干扰
     */
    private long requestId;

    public BasePermissionInterceptor(Context context, List<String> permissions, PermissionListener permissionListener) {
        this.context = context;
        this.permissions = permissions;
        this.permissionListener = permissionListener;
        this.permissionMap = new ConcurrentHashMap<>();
    }

    /**
     * Reached from both the all-granted path and a matching event. The listener is notified before
     * destroy() runs.
     */
    private void handleResult() {
        AppLogger.logDebug(TAG, "handleResult");
        if (null != permissionListener) {
            List<PermissionEntity> permissionEntityList = new ArrayList<>(permissionMap.values());
            permissionListener.onRequestPermissionsResult(permissionEntityList);
        }

        destroy();
    }

    private boolean isEventValid(PermissionEvent event) {
        if (event == null) {
            return false;
        }

        // The id is the launch timestamp set in startRequestPermission, so results meant for
        // another interceptor are ignored.
        if (requestId != event.getRequestId()) {
            AppLogger.logDebug(TAG, "isEventValid | it's not my request");
            return false;
        }

        return true;
    }

    private void start() {
        AppLogger.logDebug(TAG, "start");
        // On this early return no request is made and the listener is never called.
        if (context == null || permissions == null || permissions.size() == 0) {
            AppLogger.logDebug(TAG, "start | context or permissions is null");
            return;
        }

        ArrayList<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            PermissionStatus status = PermissionUtils.getPermissionStatus(context, permission);
            PermissionEntity entity = new PermissionEntity();
            entity.setAction(permission);
            entity.setStatus(status);
            permissionMap.put(permission, entity);
            AppLogger.logDebug(TAG, "start | permission = " + permission + ", status = " + status);
            // Example: with CAMERA granted and RECORD_AUDIO denied, both go into the map but only
            // RECORD_AUDIO is sent to the activity. If nothing is pending, handleResult reports
            // the map straight away.
            if (status != PermissionStatus.granted) {
                deniedList.add(permission);
            }
        }

        if (!ArrayUtils.isEmpty(deniedList)) {
            AppLogger.logDebug(TAG, "start | deniedList is not empty, start request permissions");
            startRequestPermission(deniedList);
        } else {
            handleResult();
        }
    }

    private void startRequestPermission(ArrayList<String> list) {
        AppLogger.logDebug(TAG, "startRequestPermission");
        if (list == null || list.size() == 0) {
            return;
        }

        // Registration comes before the launch, so the subscriber is in place when the result is
        // posted. The millisecond time also serves as the request code carried in the intent.
        registerEventBus();
        long currentTime = System.currentTimeMillis();
        requestId = currentTime;
        startRequestPermission(context, list, currentTime);
    }

    @Override
    public void intercept() {
        start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PermissionEvent event) {
        AppLogger.logDebug(TAG, "onEventMainThread");
        if (!isEventValid(event)) {
            AppLogger.logDebug(TAG, "onEventMainThread | event is invalid-->return");
            return;
        }

        List<PermissionEntity> grantedEntityList = event.getGrantResults();

        // Empty grant results report the statuses captured in start unchanged.
        if (ArrayUtils.isEmpty(grantedEntityList)) {
            AppLogger.logDebug(TAG, "isEventValid | event's permissions or grantResults is null");
            this.handleResult();
            return;
        }
        for (PermissionEntity permissionEntity : grantedEntityList) {
            String permission = permissionEntity.getAction();
            PermissionEntity originalEntry = permissionMap.get(permission);
            // Results for permissions outside this request are skipped.
            if (originalEntry == null) {
                continue;
            }
            originalEntry.setStatus(permissionEntity.getStatus());
        }
        this.handleResult();
    }

    /**
     * Passes the pending permissions and the request code as extras. NEW_TASK allows launching
     * from a non-Activity context, and CLEAR_TOP brings an existing instance forward by clearing
     * the activities above it.
     */
    public static void startRequestPermission(Context context, ArrayList<String> permissions, long requestCode) {
        if (context == null || ArrayUtils.isEmpty(permissions)) {
            return;
        }

        try {
            AppLogger.logDebug("BasePermissionInterceptor", "进入权限引导界面");
            Intent intent = new Intent(context, RequestPermissionActivity.class);
            intent.putStringArrayListExtra(EXTRA_PERMISSIONS, permissions);
            intent.putExtra(EXTRA_PERMISSION_REQUEST_CODE, requestCode);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception error) {
            AppLogger.logErrorThrowable("BasePermissionInterceptor", "startRequestPermissionActivity | error ", error);
        }
    }
}
