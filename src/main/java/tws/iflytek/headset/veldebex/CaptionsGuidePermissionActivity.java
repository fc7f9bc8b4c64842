package tws.iflytek.headset.veldebex;

import android.os.Bundle;
import android.view.View;

import org.libpag.PAGView;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.PagUtil;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import settings.SettingsCache;
import log.AppLogger;

public class CaptionsGuidePermissionActivity extends BaseActivity implements View.OnClickListener {

    //表明权限被拒绝，返回
    public boolean returnFromSettings = false;
    public PAGView pagView;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons finish without setting a result, so a caller sees the default cancelled
        // result.
        if (id == R.id.i_know || id == R.id.close_layout) {
            finish();
        } else if (id == R.id.permission_layout) {
            // 权限申请
            AppLogger.logDebug("CaptionsGuidePermissionActivity", "requestPermission");

            PermissionUtils.openFloatWindowPage(BaseApp.getAppContext());
            returnFromSettings = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captions_giude_permission);

        findViewById(R.id.close_layout).setOnClickListener(this);
        findViewById(R.id.permission_layout).setOnClickListener(this);
        findViewById(R.id.i_know).setOnClickListener(this);

        if (PermissionUtils.isFloatWindowPermissionGranted(BaseApp.getAppContext())) {
            findViewById(R.id.permission_layout).setVisibility(View.GONE);
            findViewById(R.id.tip).setVisibility(View.GONE);
            findViewById(R.id.i_know).setVisibility(View.VISIBLE);
            findViewById(R.id.close_layout).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.permission_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.tip).setVisibility(View.VISIBLE);
            findViewById(R.id.i_know).setVisibility(View.GONE);
            findViewById(R.id.close_layout).setVisibility(View.VISIBLE);
        }

        pagView = findViewById(R.id.pagview);
        PagUtil.playWithRepeat(pagView, "pag/float_guide.pag", -1, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the user returns without granting, the screen stays open with the request controls
        // still shown and the flag cleared, so another tap is needed.
        if (returnFromSettings) {
            if (PermissionUtils.isFloatWindowPermissionGranted(BaseApp.getAppContext())) {
                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true);
                setResult(RESULT_OK);
                finish();
            }
        }
        returnFromSettings = false;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
