/*
 * Shows a popup-style screen that offers to open cloud settings: confirm starts
 * CloudSettingActivity and closes, while the cancel button and the empty area around the popup
 * both just close. Entry and exit use custom animations, and any failure while setting them is
 * only logged.
 */
package tws.iflytek.headset.detail.ai;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.core.content.ContextCompat;
import log.AppLogger;
import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityAiErrorCloudBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.CloudSettingActivity;
import tws.iflytek.headset.utils.AndroidUtil;

public class AiErrorCloudActivity extends BaseVBActivity<ActivityAiErrorCloudBinding> {

    @Override
    public void finish() {
        // The exit animation is set after super.finish so it replaces the default close
        // transition; if it throws, the error is logged and the finish still stands.
        super.finish();
        try {
            overridePendingTransition(0, R.anim.music_exit_anim);
        } catch (Exception e) {
            AppLogger.logErrorThrowable("AiErrorCloudActivity", "overridePendingTransition", e);
        }
    }

    @Override
    public void initListener() {
        getBinding().emptyView.setOnClickListener(this::onCloseClick);
        getBinding().confirm.setOnClickListener(this::onCloudSettingClick);
        getBinding().cancel.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void initView() {
        try {
            overridePendingTransition(R.anim.pop_enter_anim, R.anim.no_slide);
            // Portrait lock shares the try with the animation call, so an exception there skips
            // the orientation request.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            AppLogger.logErrorThrowable("AiErrorCloudActivity", "万姆-切换动画处理异常:", e);
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onCloudSettingClick(View view) {
        Intent intent = new Intent(getApplicationContext(), CloudSettingActivity.class);
        AndroidUtil.startActivity(intent, false);
        finish();
    }

    private void onCancelClick(View view) {
        finish();
    }


    @Override
    public int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.ai_pop_show_nav_bg);
    }
}
