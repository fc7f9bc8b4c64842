/*
 * Shows the assistant chip upgrade guide with an animation and an upgrade button that checks the
 * headset before the upgrade starts. initView sizes the animation to the screen and pauses
 * ConnectionManager. Where isPro3() is true, it also asks for the audio detection settings and
 * uses the wakeupLang value to pick the animation. The upgrade button refuses with a toast when
 * there is no headset, a call is active or offline recording runs; otherwise it sets upgrading and
 * requests power and position. The power listener then opens the progress screen or shows
 * FirmwareUpdateCheckDialog, while back, the back key and a disconnect resume ConnectionManager
 * and finish.
 */
package tws.iflytek.ui.earphone.assistant;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.OpenCloseAttrBean;
import com.garritia.bluetooth.bean.PhoneBean;
import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.common.listener.OnCompleteListener;

import app.mic.OfflineRecordManager;
import analytics.OpCodeManager;
import app.call.HeadsetCallManager;
import app.util.HandlerProxy;
import firmwareupdate.FirmwareUpdateCheckDialog;
import log.AppLogger;

import tws.iflytek.base.environment.Environment;
import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityAssistantChipUpgradeGuideBinding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ConnectionManager;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.PagUtil;
import tws.iflytek.headset.utils.ToastUtil;

public class AssistantChipUpgradeGuideActivity extends BaseVBActivity<ActivityAssistantChipUpgradeGuideBinding> {

    private static final String TAG = "AssistantChipUpgradeGuideActivity";

    public static void start() {
        AndroidUtil.startActivity(new Intent(BaseApp.getAppContext(), AssistantChipUpgradeGuideActivity.class));
    }


    /**
     * Created on first use in showDialog and reused afterwards.
     */
    public FirmwareUpdateCheckDialog upgradeDialog;
    /**
     * Set when the upgrade button sends a power request, before the request goes out: the answer
     * arrives on another thread. Reports arriving at other times are ignored.
     */
    public boolean upgrading=false;

    @Override
    public void initListener() {
        getBinding().assistantUpgrade.setOnClickListener(this::onUpgradeClick);

        // Keyed by TAG and removed under the same key in onDestroy; reports arrive off the UI
        // thread, so all view work is posted with runOnUiThread.
        HeadsetManager.getInstance().addPowerListener(TAG, new OnCompleteListener<PowerEntity>() {
            @Override
            public void onResult(PowerEntity powerEntity) {
                // 已经不在当前
                if (!upgrading) {
                    return;
                }
                int leftPower = powerEntity.getLeftPowerValue();
                int rightPower = powerEntity.getRightPowerValue();
                int chargePower = powerEntity.getCasePowerValue();
                boolean isCasePower = powerEntity.isCaseCharging();
                boolean isAllIn = powerEntity.isLeftInCase() && powerEntity.isRightInCase();
                boolean finalIsAllIn = isAllIn;
                runOnUiThread(()->{
                    dismissWaitingDialog();
                    // All three values must be at least 30, unless the case is charging; e.g. left
                    // 40, right 35, case 20 passes only while charging. Both earbuds must also be
                    // in the case; otherwise the dialog is shown.
                    if (((leftPower >= 30) && (rightPower >= 30) && (chargePower >= 30)) || isCasePower) {
                        if (finalIsAllIn) {
                            // 耳机均在仓且电量足够
                            if (HeadsetManager.getInstance().isBes() && HeadsetManager.getInstance().getHeadset() != null) {
                                // Only when isBes() is true and a headset object exists; without
                                // another phone the upgrade starts anyway.
                                PhoneBean otherPhone = HeadsetManager.getInstance().getHeadset().getOtherPhone();
                                if (otherPhone != null) {
                                    HeadsetManager.getInstance().phoneOperationQuiet(1, otherPhone.getSendMac(), 0);
                                }
                            }
                            AssistantChipUpgradeProgressActivity.start();
                            finish();
                            return;
                        }
                    }
                    // Receives the all-in-case flag, which the dialog uses for its power text.
                    showDialogOnUiThread(finalIsAllIn);
                });
                // Cleared right after posting, so one click handles exactly one report.
                upgrading = false;
            }
        });
    }

    private void onUpgradeClick(View v){
        OpCodeManager.getInstance().onEvent("A0391");
        // The checks run in order and the first failure stops the click with its own message;
        // upgrading stays false, so stray reports are still ignored.
        if(!HeadsetManager.getInstance().hasHeadset()){
            showToast(R.string.please_connect);
            return;
        }

        if(HeadsetCallManager.getInstance().isDialogActive()){
            ToastUtil.showResMessage(R.string.t_in_dial);
            return;
        }
        if(OfflineRecordManager.getInstance().getInOfflineRecord()){
            AppLogger.logVerbose(TAG,"\u5df2\u7ecf\u5728\u79bb\u7ebf\u5f55\u97f3\u4e2d");
            ToastUtil.showResMessage(R.string.offline_recording_stop_use_record_and_translate);
            return;
        }

        showWaitingDialogDefault("");
        // 检查电量
        upgrading = true;
        HeadsetManager.getInstance().requestPowerPositionConnection();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.base_title_name)).setText(AndroidUtil.getString(R.string.t_assistant_is_already));
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        // Leaves 16+16+8+8 = 48 dp of horizontal margin and keeps a 327:400 width to height ratio;
        // e.g. a 1080 px screen at 3 px per dp gives width 1080 - 144 = 936 and height 936 * 400 /
        // 327 = 1144 after integer division.
        int screenWidth = Environment.getScreenWidth(getApplicationContext()) - AndroidUtil.dip2px(getApplicationContext(),(16+16+8+8));
        int screenHeight = screenWidth * 400 / 327;
        getBinding().animView.getLayoutParams().width = screenWidth;
        getBinding().animView.getLayoutParams().height = screenHeight;
        // On other headsets no animation is chosen here.
        if(HeadsetManager.getInstance().isPro3()){
            ControllerManager.getInstance().getHeadsetInfo().getAudioDetection(new EmptyHeadsetInfoCtrlListener(){
                @Override
                public boolean onGetAudioDetection(String targetMac, OpenCloseAttrBean.Status status, int wakeupLang, boolean wakeupOpen, String wakeupVersion,boolean recordOpen) {
                    // The callback can arrive off the main thread, so the animation change is
                    // posted to the main handler.
                    HandlerProxy.getInstance().getMainHandler().post(()->{
                        updateGuideAnimation(wakeupLang);
                    });
                    return true;
                }
            });
        }

        // Paused once the view is built. The back button and a disconnect resume it before finishing.
        ConnectionManager.getInstance().pause();
    }

    /**
     * A value of 1 selects the wan files and any other value the vitana files; AndroidUtil.isEn()
     * then picks the en or cn variant, so four files are possible.
     */
    private void updateGuideAnimation(int isEng){
        if(isEng==1){
            if(AndroidUtil.isEn()){
                PagUtil.playWithRepeat(getBinding().animView,"pag/animation_ai_activate_guide_en_wan.pag",-1,0);
            }else {
                PagUtil.playWithRepeat(getBinding().animView,"pag/animation_ai_activate_guide_cn_wan.pag",-1,0);
            }
        }else {
            // Vitana
            if(AndroidUtil.isEn()){
                PagUtil.playWithRepeat(getBinding().animView,"pag/animation_ai_activate_guide_en_vitana.pag",-1,0);
            }else {
                PagUtil.playWithRepeat(getBinding().animView,"pag/animation_ai_activate_guide_cn_vitana.pag",-1,0);
            }
        }
    }

    private void onBackClick(View view) {
        // Undoes the pause made in initView before leaving.
        ConnectionManager.getInstance().resume();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same resume as the toolbar back button, then the default back handling.
        ConnectionManager.getInstance().resume();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        HeadsetManager.getInstance().removePowerListener(TAG);
        super.onDestroy();
    }

    @Override
    public void onDisconnectedRefresh() {
        // A disconnect ends the guide and resumes ConnectionManager first, like the back paths.
        ConnectionManager.getInstance().resume();
        finish();
    }

    public final void showDialogOnUiThread(boolean allInCase) {
        // Posts even when already on the UI thread, as it is from the power listener.
        runOnUiThread(() -> showDialog(allInCase));
    }

    /**
     * Resets the reused dialog to state 0 and refreshes its power text on every call.
     */
    private void showDialog(boolean isCasePower) {
        if (null == upgradeDialog) {
            upgradeDialog = new FirmwareUpdateCheckDialog(AssistantChipUpgradeGuideActivity.this);
        }
        upgradeDialog.setState(0);
        upgradeDialog.setPowerText(isCasePower);
        upgradeDialog.showDialog();
    }
}
