/*
 * Lets the user retry or abandon an assistant chip upgrade after it has failed. Retry logs an
 * analytics event, pauses ConnectionManager and checks for a connected headset, no active call and
 * no offline recording. If all three pass, it shows a waiting dialog, sets upgrading and asks the
 * headset for power and position. The power listener registered in initListener acts on the next
 * report only while upgrading is true: enough power with both earbuds in the case opens the
 * progress screen, and anything else shows FirmwareUpdateCheckDialog. The cancel button, the
 * toolbar back button and the back key all leave through exitUpgrade.
 */
package tws.iflytek.ui.earphone.assistant;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garritia.bluetooth.bean.PhoneBean;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.common.listener.OnCompleteListener;

import java.util.HashMap;
import java.util.Map;

import app.mic.OfflineRecordManager;
import analytics.OpCodeManager;
import app.call.HeadsetCallManager;
import firmwareupdate.FirmwareUpdateCheckDialog;
import log.AppLogger;

import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityAssistantChipUpgradeFailureBinding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ConnectionManager;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtil;

/**
 * @description 语音助手失败与中断
 */
public class AssistantChipUpgradeFailureActivity extends BaseVBActivity<ActivityAssistantChipUpgradeFailureBinding> {

    private static final String TAG = "AssistantChipUpgradeFailureActivity";

    /**
     * Builds the intent against the application context, so callers need no activity of their own.
     */
    public static void start() {
        AndroidUtil.startActivity(new Intent(BaseApp.getAppContext(), AssistantChipUpgradeFailureActivity.class));
    }


    public FirmwareUpdateCheckDialog upgradeDialog;
    /**
     * Gate for the power listener: it is set only by a retry that passed its checks, and the
     * listener clears it after handling one report, so later reports are ignored.
     */
    public boolean upgrading=false;

    @Override
    public void initListener() {
        getBinding().assistantUpgradeRetry.setOnClickListener(this::onRetryClick);
        getBinding().assistantUpgradeCancel.setOnClickListener(this::onNextClick);

        // Registered under TAG, the same key onDestroy removes, so the listener lasts as long as
        // this activity.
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
                    // Passes when all three values are at least 30, or whatever the values when
                    // the case is charging; e.g. left 80, right 25, case 90 fails without charging
                    // and passes with it. Passing still needs both earbuds in the case, otherwise
                    // the dialog below is shown.
                    if (((leftPower >= 30) && (rightPower >= 30) && (chargePower >= 30)) || isCasePower) {
                        if (finalIsAllIn) {
                            // 耳机均在仓且电量足够
                            if (HeadsetManager.getInstance().isBes() && HeadsetManager.getInstance().getHeadset() != null) {
                                // Only when isBes() is true and a headset object exists; with no
                                // other phone this step is skipped and the upgrade still starts.
                                PhoneBean otherPhone = HeadsetManager.getInstance().getHeadset().getOtherPhone();
                                if (otherPhone != null) {
                                    HeadsetManager.getInstance().phoneOperationQuiet(1, otherPhone.getSendMac(), 0);
                                }
                            }
                            AssistantChipUpgradeProgressActivity.start();
                            // Leaves by finish() directly rather than exitUpgrade, so this path
                            // does not call ConnectionManager.resume().
                            finish();
                            return;
                        }
                    }
                    // The all-in-case flag, not the charging flag, is what reaches the dialog's
                    // power text.
                    showFailureDialogOnUiThread(finalIsAllIn);
                });
                // Cleared on the reporting thread right after posting, so a second report that
                // arrives before the UI work runs is already ignored.
                upgrading = false;
            }
        });
    }

    private void onRetryClick(View v) {
        Map<String,Object> map=new HashMap<>();
        map.put("result","retry");
        OpCodeManager.getInstance().onEvent("A0392", map);
        // Paused before the checks, so a retry that stops at a toast still leaves
        // ConnectionManager paused until exitUpgrade resumes it.
        ConnectionManager.getInstance().pause();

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
        // 重试检查电量
        // Set before the request is sent, as the report arrives on another thread.
        upgrading = true;
        HeadsetManager.getInstance().requestPowerPositionConnection();
    }

    private void onNextClick(View v){
        Map<String,Object> map=new HashMap<>();
        map.put("result","next");
        OpCodeManager.getInstance().onEvent("A0392", map);
        exitUpgrade();
    }

    /**
     * Shared by the cancel button, the toolbar back button and the back key, so every exit resumes
     * ConnectionManager.
     */
    public final void exitUpgrade(){
        finish();
        ConnectionManager.getInstance().resume();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.base_title_name)).setText(AndroidUtil.getString(R.string.t_assistant_is_already));
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }


    private void onBackClick(View view) {
        exitUpgrade();
    }

    @Override
    public void onDestroy() {
        // Drops the TAG-keyed listener so no report reaches a destroyed activity.
        HeadsetManager.getInstance().removePowerListener(TAG);
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        exitUpgrade();
    }

    public final void showFailureDialogOnUiThread(boolean allInCase){
        runOnUiThread(()-> showFailureDialog(allInCase));
    }

    /**
     * One dialog is kept for the activity's life; each call resets it to state 0 and refreshes its
     * power text before showing it.
     */
    private void showFailureDialog(boolean isCasePower) {
        if (null == upgradeDialog) {
            upgradeDialog = new FirmwareUpdateCheckDialog(AssistantChipUpgradeFailureActivity.this);
        }
        upgradeDialog.setState(0);
        upgradeDialog.setPowerText(isCasePower);
        upgradeDialog.showDialog();
    }

}
