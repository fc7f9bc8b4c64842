/*
 * Shows the upgrade-success screen, which the progress screen opens from finishWithSuccess. The
 * toolbar back button, the done button and the system back key all go through exitAfterSuccess,
 * which finishes and then tells ConnectionManager that the upgrade completed. On Pro3 headsets
 * initData also queries audio detection and fills the tip text with a language-specific string.
 */
package tws.iflytek.ui.earphone.assistant;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.OpenCloseAttrBean;
import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;

import app.util.HandlerProxy;
import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityAssistantChipUpgradeSuccessBinding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ConnectionManager;
import tws.iflytek.headset.utils.HeadsetManager;

public class AssistantChipUpgradeSuccessActivity extends BaseVBActivity<ActivityAssistantChipUpgradeSuccessBinding>{

    public static void start(){
        AndroidUtil.startActivity(new Intent(BaseApp.getAppContext(), AssistantChipUpgradeSuccessActivity.class));
    }


    @Override
    public void initView() {
        TextView titleView =findViewById(R.id.base_title_name);
        titleView.setText(AndroidUtil.getString(R.string.t_assistant_is_already));
        findViewById(R.id.back).setOnClickListener(AssistantChipUpgradeSuccessActivity.this::onBackClick);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
    }

    /**
     * finish only schedules the close, so the ConnectionManager notice still runs within the same
     * call.
     */
    public final void exitAfterSuccess() {
        finish();
        ConnectionManager.getInstance().onUpgradeCompleted();
    }

    private void onConfirmClick(View view) {
        exitAfterSuccess();
    }

    private void onBackClick(View view) {
        exitAfterSuccess();
    }

    /**
     * Unlike the progress screen, a disconnect here only stops the connection manager and leaves
     * the screen open.
     */
    @Override
    public void onDisconnectedRefresh() {
        ConnectionManager.getInstance().stop();
    }

    @Override
    public void initListener() {
        getBinding().done.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onBackPressed() {
        exitAfterSuccess();
    }

    @Override
    public void initData() {
        // Other headset models skip the query and keep the layout's default tip.
        if(!HeadsetManager.getInstance().isPro3()) return;
        ControllerManager.getInstance().getHeadsetInfo().getAudioDetection(new EmptyHeadsetInfoCtrlListener(){

            private void showLanguageTip(int audioDetection) {
                // An audio detection value of 1 picks the Chinese-language tip; any other value
                // picks the English one.
                getBinding().tip.setText(getString(R.string.t_assistant_activate_success_tip, getString(audioDetection == 1 ? R.string.t_assistant_welverix_cn_tips : R.string.t_assistant_welverix_en_tips)));
            }

            @Override
            public boolean onGetAudioDetection(String targetMac, OpenCloseAttrBean.Status isOpen, int mraudioDetection, boolean needCallBack, String audioVersion, boolean isRecognition) {
                // The reply may come off the main thread, so the text update is posted to the main
                // handler.
                HandlerProxy.getInstance().getMainHandler().post(() -> showLanguageTip(mraudioDetection));
                return true;
            }
        });
    }
}
