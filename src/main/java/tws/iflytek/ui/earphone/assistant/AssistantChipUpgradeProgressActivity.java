/*
 * Runs a three-phase assistant-chip upgrade and maps every phase onto one 0–100 progress bar that
 * never moves backwards. initData reads the headset's ring setting, copies a matching bundled
 * binary to a fixed firmware path and starts the OTA transfer with otaListener. Transfer progress
 * fills about 0–33, event 9109 progress fills 34–67, and after transfer success the per-earbud
 * wakeup reports fill 67–100. One shared timeoutRunnable is rescheduled as progress arrives and
 * fails the upgrade if it fires. However the screen ends, onDestroy exits OTA mode, removes the
 * listener and stops the connection manager.
 */
package tws.iflytek.ui.earphone.assistant;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.impl.EmptyDebugInfoCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;
import com.garritia.bluetooth.entity.DialogAttrEntity;
import com.garritia.bluetooth.listener.OnOTAListener;

import org.greenrobot.eventbus.EventBus;
import app.call.HeadsetCallManager;
import app.dialog.EmptyDialogListener;
import event.EventMessage;
import log.AppLogger;
import log.StoragePaths;
import app.ota.OtaManager;
import event.EventPayload;
import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityAssistantChipUpgradeProgressBinding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ConnectionManager;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.ToastUtils;
import upgrade.ProgressEvent;

public class AssistantChipUpgradeProgressActivity extends BaseVBActivity<ActivityAssistantChipUpgradeProgressBinding> {

    private static final String TAG = "AssistantChipUpgradeProgressActivity";

    /**
     * Set when the ring asset is copied; it always points at the same target file, so each run
     * overwrites the previous copy.
     */
    public String ringFilePath;
    public Handler handler = new Handler();
    /**
     * Highest percentage shown so far; each phase writes Math.max of its mapped value and this, so
     * the bar never drops when phases overlap or reports arrive out of order.
     */
    public int progress = 0;
    public long lastExitClickTime = 0;

    /**
     * Per-earbud upgrade state from onWakeupUpgrade; -1 is both the starting value and a state
     * refreshProgress treats as still in progress, while 1 is treated as done.
     */
    public int leftCode = -1;
    public int rightCode = -1;
    /**
     * -2 marks an earbud that has not reported yet, distinct from a reported -1, which makes
     * refreshProgress skip the update.
     */
    public int leftProgress = -2;
    public int rightProgress = -2;

    /**
     * Transfer callbacks may arrive off the UI thread, so every view change inside them is posted
     * with runOnUiThread.
     */
    public OnOTAListener otaListener = new OnOTAListener() {
        @Override
        public void onUpdateHeardSetStart() {
            AppLogger.logVerbose(TAG, "开始传输语音包");
        }

        @Override
        public void onUpdateHeardSetSuccess(int type) {
            // The pending transfer timeout is cancelled before the isDestroyed check, so it is
            // cleared even when the screen is already gone.
            handler.removeCallbacks(timeoutRunnable);
            if (!isDestroyed()) {
                AppLogger.logVerbose(TAG, "语音包切换成功");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OtaManager.getInstance().exitUpdate2();
                        ConnectionManager.getInstance().onVoicePackTransferred();
                        // Once the wakeup phase starts, a 3-second deadline is armed; the wakeup
                        // callbacks below do not reschedule it.
                        handler.postDelayed(timeoutRunnable, 1000*3);
                        ControllerManager.getInstance().getDebugInfo()
                                .wakeupUpgrade(new EmptyDebugInfoCtrlListener() {

                                    // Both codes 1 means success; both codes in {1, -1} means keep
                                    // showing progress; any other code on either side fails the
                                    // upgrade.
                                    private void refreshProgress() {
                                        if (isWaitingDialogShowing()) {
                                            dismissWaitingDialog();
                                        }
                                        if (1 == leftCode && 1 == rightCode) {
                                            finishWithSuccess();
                                        } else if ((1 == leftCode || -1 == leftCode) && (1 == rightCode || -1 == rightCode)) {
                                            // The slower earbud sets the pace. An earbud that has
                                            // not reported still holds -2, so with the other at 60
                                            // the minimum is -2, which passes the -1 check,
                                            // divides to 0 in Java and shows 67%.
                                            int p = Math.min(leftProgress, rightProgress);
                                            // Capping at 99 makes the mapped value top out at 99/3
                                            // + 67 = 100.
                                            if (p >= 99) {
                                                p = 99;
                                            }
                                            if (-1 == p) {
                                                return;
                                            }
                                            // Maps 0–99 onto 67–100; for example left 45 and right
                                            // 60 give 45/3 + 67 = 82%.
                                            p = p / 3;
                                            progress = Math.max(p + 67, progress);
                                            getBinding().progressBar.setProgress(progress);
                                            getBinding().progressText.setText(progress + "%");
                                            if (progress >= 95) {
                                                getBinding().progressTipText.setText(R.string.t_assistant_chip_upgrade_time_tip_2);
                                            } else {
                                                getBinding().progressTipText.setText(R.string.t_assistant_chip_upgrade_time_tip);
                                            }
                                        } else {
                                            finishWithFailure();
                                        }
                                    }

                                    @Override
                                    public boolean onWakeupUpgrade(String targetMac, boolean isLeft, int upgradeState, int downloadProgress) {
                                        // The fields are written on the callback's thread and read
                                        // afterwards in refreshProgress on the UI thread.
                                        if (isLeft) {
                                            leftCode = upgradeState;
                                            leftProgress = downloadProgress;
                                        } else {
                                            rightCode = upgradeState;
                                            rightProgress = downloadProgress;
                                        }
                                        runOnUiThread(() -> refreshProgress());
                                        return false;
                                    }
                                });
                    }
                });
            }
        }

        @Override
        public void onUpdateHeardSetProgress(int progressValue, int type) {
            AppLogger.logVerbose(TAG, "语音包传输进度：" + progressValue);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The first phase uses a third of the bar: a transfer value of 90 shows 30%,
                    // and integer division drops any remainder.
                    int value = progressValue / 3;

                    progress = Math.max(value, progress);
                    getBinding().progressBar.setProgress(progress);
                    getBinding().progressText.setText(progress + "%");

                    // 防止超时
                    getBinding().getRoot().removeCallbacks(timeoutRunnable);
                    // Each progress report pushes the deadline 30 seconds out; the first deadline
                    // was posted on the root view in applyRing, hence removal from both queues.
                    handler.removeCallbacks(timeoutRunnable);
                    handler.postDelayed(timeoutRunnable, 1000 * 30);
                }
            });
        }

        @Override
        public void onUpdateHeardSetFailed(Throwable error) {
            AppLogger.logVerbose(TAG, "语音包切换你失败:" + error.getLocalizedMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Skips cleanup if the screen is already finishing, for example after a
                    // timeout or a dialog abort reached finishWithFailure first.
                    if (!isFinishing()) {
                        OtaManager.getInstance().exitUpdate2();
                        finishWithFailure();
                        getBinding().getRoot().removeCallbacks(timeoutRunnable);
                        handler.removeCallbacks(timeoutRunnable);
                    }
                }
            });
        }

        @Override
        public void onUpdateHeardSetWithConnectMac(String newMac) {
        }
    };

    /**
     * A single shared instance, so removeCallbacks on either the handler or the root view can find
     * and cancel it.
     */
    public final Runnable timeoutRunnable = () -> onUpgradeTimeout();


    private void updateProgressFromEvent(EventMessage<EventPayload> event) {
        EventPayload data = event.getData();

        if (data instanceof ProgressEvent) {
            // The second phase maps its 0–100 value onto 34–67; for example 50 gives 50/3 + 34 =
            // 50%.
            progress = Math.max((((ProgressEvent) data).getProgress() / 3) + 34, progress);
            getBinding().progressBar.setProgress(progress);
            getBinding().progressText.setText(progress + "%");
        }
    }

    private void onUpgradeTimeout() {
        // Ignores a timeout that fires after another path has already finished the screen, so no
        // second failure screen opens.
        if (isFinishing()) {
            return;
        }
        AppLogger.logDebug(TAG, "升级超时");
        OtaManager.getInstance().exitUpdate2();
        finishWithFailure();
    }

    public static void start() {
        AndroidUtil.startActivity(new Intent(BaseApp.getAppContext(), AssistantChipUpgradeProgressActivity.class));
    }

    /**
     * Returns true only for a second press within 2000 ms of the previous one; a first or late
     * press shows the exit hint and restarts the window.
     */
    public final boolean handleBackPress() {
        long interval = System.currentTimeMillis() - lastExitClickTime;
        AppLogger.logDebug(TAG, "---->> click to exit app : interval time = " + interval / 1000.0);
        if (interval > 2000) {
            ToastUtils.showResMessage(R.string.upgrading_exit_tips);
            lastExitClickTime = System.currentTimeMillis();
        } else {
            return true;
        }
        return false;
    }


    public final void finishWithFailure() {
        AssistantChipUpgradeFailureActivity.start();
        this.finish();
    }

    public final void finishWithSuccess() {
        AssistantChipUpgradeSuccessActivity.start();
        EventBus.getDefault().post(new EventMessage<>(9110, null));
        this.finish();
    }

    private void onUpgradeFailedEvent() {
        finishWithFailure();
    }

    /**
     * A lost connection counts as failure: OTA mode is exited and the connection manager stopped
     * before switching screens.
     */
    @Override
    public void onDisconnectedRefresh() {
        OtaManager.getInstance().exitUpdate2();
        ConnectionManager.getInstance().stop();
        finishWithFailure();
    }

    @Override
    public void eventComing(EventMessage<EventPayload> event) {
        super.eventComing(event);
        switch (event.getType()) {
            case 9109:
                // Event 9109 clears the handler-posted timeout and is expected to carry a
                // ProgressEvent; any other payload is ignored by updateProgressFromEvent.
                handler.removeCallbacks(timeoutRunnable);
                runOnUiThread(() -> updateProgressFromEvent(event));
                break;
            case 9108:
                runOnUiThread(() -> onUpgradeFailedEvent());
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        TextView titleView = findViewById(R.id.base_title_name);
        titleView.setText(AndroidUtil.getString(R.string.t_assistant_is_already));

        findViewById(R.id.back).setVisibility(View.GONE);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);

    }

    @Override
    public void initListener() {
        // 对外界的弹窗 一律不拦截，直接放行
        HeadsetCallManager.getInstance().addDialogListener(TAG, new EmptyDialogListener(){
            // Any dialog reported during the upgrade, incoming or already active, ends the upgrade
            // as a failure.
            @Override
            public void dialogComing(String targetMac) {
                OtaManager.getInstance().exitUpdate2();
                ConnectionManager.getInstance().stop();
                finishWithFailure();
            }

            @Override
            public void dialogActive(String targetMac, DialogAttrEntity entity) {
                OtaManager.getInstance().exitUpdate2();
                ConnectionManager.getInstance().stop();
                finishWithFailure();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HeadsetCallManager.getInstance().removeDialogListener(TAG);
        // Runs however the screen closes, so OTA mode is left and the listener dropped even after
        // a success or an event 9108 failure.
        OtaManager.getInstance().exitUpdate2();
        OtaManager.getInstance().removeListener2(otaListener);
        ConnectionManager.getInstance().stop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is always consumed: a quick second press sends the app to the home screen
                // rather than finishing, so this screen stays in place.
                if (handleBackPress()) {
                    AppLogger.logInfo(TAG, " onKeyDown : HandleBlackboard.reset()");
                    AndroidUtil.backToDesktop();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        ControllerManager.getInstance().getDevice().getRing(new EmptyDeviceCtrlListener(){
            private void applyRing(int ring, String targetMac) {
                // 复制铃声文件
                String srcFilePath = "ota/combined_bin_en_id2_ver17_16k.bin";
                // Ring values 0 and 1 select their own assets; any other value keeps the default
                // path set above.
                if (ring == 0) {
                    srcFilePath = "ota/combined_bin_tone_id0_ver17_16k.bin";
                } else if (1 == ring) {
                    srcFilePath = "ota/combined_bin_cn_id1_ver17_16k.bin";
                }
                AppLogger.logDebug(TAG, "onGetRing: targetMac = [" + targetMac + "], srcFilePath = [" + srcFilePath + "]");
                ringFilePath = StoragePaths.getInstance().getStorageDir() + "firmware/ota_ring.bin";
                FileUtils.copyAssetFile(getApplicationContext(), srcFilePath, ringFilePath);

                // Starts the transfer as type 2 with otaListener; the first 30-second deadline is
                // posted on the root view right after.
                OtaManager.getInstance().startUpdate2(AssistantChipUpgradeProgressActivity.this, ringFilePath, 2, otaListener);
                getBinding().getRoot().postDelayed(timeoutRunnable, 1000*30);
            }
            @Override
            public boolean onGetRing(String targetMac, boolean isFac, boolean defRing, int ring) {
                // The copy and the start run on the UI thread because applyRing uses getBinding
                // and schedules view callbacks.
                runOnUiThread(() -> applyRing(ring, targetMac));
                return true;
            }
        });
    }
}
