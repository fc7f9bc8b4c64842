/*
 * A guide screen that asks for contacts permission. Every way out except a trip to settings calls
 * TwsHomeActivity.startTarget(1, false) before finishing, so the user lands on the same home
 * target whether they grant, refuse, close or press back. fromGuide, read from the intent, only
 * changes the picture and title. Going to settings sets returnFromSettings, and onResume then
 * performs the same home-and-finish step.
 */
package tws.iflytek.headset.veldebex;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.entity.PermissionStatus;
import tws.iflytek.ui.TwsHomeActivity;
import log.AppLogger;

public class CallRecordGuidePermissionActivity extends BaseActivity implements View.OnClickListener{

    public static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};
    //是否来自引导页
    public boolean fromGuide;
    //表明权限被拒绝，返回
    public boolean returnFromSettings = false;

    @Override
    public void onBackPressed() {
        TwsHomeActivity.startTarget(1, false);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.permission_layout){
            // 权限申请
            AppLogger.logDebug("CallRecordGuidePermissionActivity", "requestPermission");

            // The start time lets the callback spot an answer that came back in under 300 ms.
            final long requestTime = System.currentTimeMillis();
            PermissionHelper.requestPermission(BaseApp.getAppContext(),
                    Arrays.asList(PERMISSIONS),
                    results -> onPermissionResult(requestTime, results));

        }else if(id == R.id.close_layout){
            TwsHomeActivity.startTarget(1, false);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giude_call_record_permission);
        // fromGuide stays false when the extra is absent, which selects the disabled picture and
        // the no-permission title.
        if (getIntent() != null) {
            fromGuide = getIntent().getBooleanExtra("from_guide", false);
        }

        TextView title = findViewById(R.id.title);
        ImageView permissionImage = findViewById(R.id.permission_image);
        findViewById(R.id.close_layout).setOnClickListener(this);
        findViewById(R.id.permission_layout).setOnClickListener(this);
        if (fromGuide) {
            permissionImage.setImageResource(R.mipmap.ic_contact_per_tip_nor);
            title.setText(R.string.t_access_the_contacts);
        } else {
            permissionImage.setImageResource(R.mipmap.ic_contact_per_tip_dis);
            title.setText(R.string.no_permission);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing happens on the first resume, since the flag starts false. It is cleared on every
        // resume.
        if(returnFromSettings){
            TwsHomeActivity.startTarget(1, false);
            finish();
        }
        returnFromSettings = false;
    }

    private void onPermissionResult(long requestTime, List<PermissionEntity> results) {
        long resultTime = System.currentTimeMillis();
        AppLogger.logDebug("CallRecordGuidePermissionActivity", "onRequestPermissionsResult: results = [" + results + "]");


        // Only the first result is read, and null or empty results leave the screen open. Granted
        // and plain denied both go home, and only unrationale chooses between settings and home.
        // For example, unrationale after 150 ms opens settings, while after 1500 ms it goes home.
        // No flag is stored here, so the next visit requests again.
        if (results != null && !results.isEmpty()) {
            if (results.get(0).getStatus() == PermissionStatus.unrationale) {
                //直接前往系统权限设置页面去设置
                if(resultTime - requestTime < 300){
                    AndroidUtil.getAppDetailSettingIntent(this);
                    returnFromSettings = true;
                }else{
                    TwsHomeActivity.startTarget(1, false);
                    finish();
                }
            } else {
                TwsHomeActivity.startTarget(1, false);
                finish();
            }
        }
    }
}
