/*
 * Drives the phone's pairing with one earbud and then moves on to a success screen or a failure
 * screen. onCreate picks the target earbud's address from pairStatus and asks the headset for its
 * pair state. From that answer it starts pairing through an EventBus request, goes straight to
 * success, or goes to failure. A main-looper handler carries three timed messages: 1001 sends an
 * unanswered pairing dialog to failure, 1002 polls the pair state, and 1003 sends a dropped bond
 * to failure. The bond-state listener, event 4026 and the pause/resume flags decide which of these
 * messages are queued or removed. The finished flag lets navigation happen once and makes late
 * callbacks do nothing.
 */
package tws.iflytek.ui.connectbluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import common.core.device.HeadsetConfig;
import common.core.pair.AudioDetectionResult;
import common.core.pair.PairRequest;
import common.core.base.bluetooth.BluetoothStateListener;
import common.core.base.bluetooth.EventRegistry;
import log.AppLogger;
import tws.iflytek.headset.utils.ToastUtil;
import common.core.ui.connect.PairingLeftBlackRunnable;
import common.core.ui.connect.PairingRightBlackRunnable;
import common.core.ui.connect.PairingSuccessRunnable;

import event.EventMessage;
import ext.lib.bus.api.event.EventData;

import org.greenrobot.eventbus.ThreadMode;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.update.FirmwareUpdateProgressActivity;

/**
 * @Desc: 配对界面
 */

public class BluetoothGoPairActivity extends BaseActivity {

    /**
     * When true, success shows the runnable-driven success UI; when false, success shows a toast
     * and opens the firmware update progress screen.
     */
    public boolean needOpenSuccess;

    /**
     * 0 targets the right earbud and 1 the left; any other value leaves deviceAddress null and the
     * title unchanged.
     */
    public int pairStatus;

    /**
     * Compared case-insensitively with the bonding device's address after its colons are stripped,
     * so a match needs this value in that colon-free form.
     */
    public String deviceAddress;

    /**
     * Set when a bond falls from BONDING back to NONE after the dialog. The next NONE to BONDING
     * change then restarts the 30 s dialog timeout instead of letting the error fire.
     */
    public boolean needCheckAgain = false;

    /**
     * Counts the 1002 polls that answered 0 or 1. Polls reschedule while the count is 0 to 9, so
     * the eleventh pending answer goes to the error page.
     */
    public int looperCount;

    /**
     * Set in onDestroy and after either navigation; every async callback checks it so it does not
     * act on a closed screen.
     */
    public boolean finished = false;

    /**
     * 是否弹出配对弹框
     */
    public boolean pairingDialogShown = false;
    /**
     * 配对弹框显示期间界面被暂停的标记
     */
    public boolean pausedWhilePairing = false;
    /**
     * 是否已检查
     */
    public boolean resumeCheck = false;

    /**
     * 启动
     *
     * @param context         上下文
     * @param needOpenSuccess 需要配对成功界面
     */
    public static void start(Context context, boolean needOpenSuccess, int pairStatus) {
        // The extras are read back in onCreate, where a missing "PAIR_STATUS" becomes 2.
        Intent intent = new Intent(context, BluetoothGoPairActivity.class);
        intent.putExtra("NEED_OPEN_SUCCESS", needOpenSuccess);
        intent.putExtra("PAIR_STATUS", pairStatus);
        AndroidUtil.startActivity(intent, false);
    }

    /**
     * Bound to the main looper, so navigation triggered by these messages runs on the UI thread.
     * onDestroy sets it to null, which is why every sender checks it for null first.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case 1001: {
                    //弹出配对弹框 但是未选择配对 直接跳转到配对失败界面
                    goToErrorPage(BluetoothGoPairActivity.this);
                    break;
                }
                case 1002: {
                    // Skips the query when the screen has already navigated away or been
                    // destroyed.
                    if (isFinished(BluetoothGoPairActivity.this)) {
                        return;
                    }

                    // The answer arrives in a callback, so finished is checked again inside it;
                    // the screen may have closed while the query was in flight.
                    HeadsetManager.getInstance().queryPairChecked(true, pairStatus -> {
                        AppLogger.log("BluetoothGoPairActivity", "handleMessage: flashPair = [" + pairStatus + "], mLooperCount = [" + getLooperCount(BluetoothGoPairActivity.this) + "]");
                        if (isFinished(BluetoothGoPairActivity.this)) {
                            return;
                        }
                        // 2 means the earbud is already paired.
                        if (pairStatus == 2) {
                            goToSuccessPage(BluetoothGoPairActivity.this);
                        } else {
                            // 0 or 1 means pairing is still pending. For example, with looperCount
                            // at 4 the poll is queued again for 3 s later and the count becomes 5.
                            if (pairStatus == 0 || pairStatus == 1) {
                                if (getLooperCount(BluetoothGoPairActivity.this) < 10) {
                                    sendEmptyMessageDelayed(1002, 3000);
                                } else {
                                    goToErrorPage(BluetoothGoPairActivity.this);
                                }
                                // The count grows after the limit check, so the check sees the
                                // value from before this poll.
                                incrementLooperCount(BluetoothGoPairActivity.this);
                            } else {
                                // Any other status is treated as failure at once.
                                goToErrorPage(BluetoothGoPairActivity.this);
                            }
                        }
                    });

                    break;
                }
                case 1003: {
                    //配对失败 直接跳转到配对失败界面
                    goToErrorPage(BluetoothGoPairActivity.this);
                    break;
                }
            }
        }
    };

    /**
     * Registered in onCreate and unregistered in onDestroy; it only reacts to bond changes of the
     * target earbud.
     */
    public final BluetoothStateListener stateListener = new BluetoothStateListener() {
        @Override
        public void onStateChanged(BluetoothDevice device, int currentState, int prevState) {
            AppLogger.log("BluetoothGoPairActivity", "stateChanged: device = [" + device + "], currentState = [" + currentState + "], prev_state = [" + prevState + "]");
            // If deviceAddress is null, equalsIgnoreCase returns false and every event is ignored.
            if (device.getAddress().replace(":", "").equalsIgnoreCase(getDeviceAddress(BluetoothGoPairActivity.this))) {
                switch (prevState) {
                    case BluetoothDevice.BOND_BONDING: {
                        // A bond that falls from BONDING to NONE only counts once the dialog flow
                        // has been left, which means either a resume check is active or the screen
                        // was paused during pairing. In that case the pending poll is cancelled
                        // and an error is scheduled 3 s later, leaving room for a retry to cancel
                        // it.
                        if (BluetoothDevice.BOND_NONE == currentState) {
                            if (isResumeCheck(BluetoothGoPairActivity.this) || isPausedWhilePairing(BluetoothGoPairActivity.this)) {
                                AppLogger.log("BluetoothGoPairActivity", "stateChanged: 3s to error");
                                if (getHandler(BluetoothGoPairActivity.this) != null) {
                                    getHandler(BluetoothGoPairActivity.this).removeMessages(1002);
                                    getHandler(BluetoothGoPairActivity.this).sendEmptyMessageDelayed(1003, 3000);
                                }
                                needCheckAgain = true;
                                resumeCheck = false;
                            }
                        }
                        break;
                    }
                    case BluetoothDevice.BOND_NONE: {
                        // A fresh bonding attempt after a failure re-arms the 30 s dialog timeout.
                        // It also drops the queued error and the queued poll, so the new attempt
                        // gets a full window.
                        if (BluetoothDevice.BOND_BONDING == currentState) {
                            if (isNeedCheckAgain(BluetoothGoPairActivity.this)) {
                                AppLogger.log("BluetoothGoPairActivity", "stateChanged: check again");
                                pairingDialogShown = true;
                                if (getHandler(BluetoothGoPairActivity.this) != null) {
                                    getHandler(BluetoothGoPairActivity.this).sendEmptyMessageDelayed(1001, 30000);
                                    getHandler(BluetoothGoPairActivity.this).removeMessages(1003);
                                    getHandler(BluetoothGoPairActivity.this).removeMessages(1002);
                                }
                                needCheckAgain = false;
                            }
                        }
                        break;
                    }
                }
            }
        }
    };


    /**
     * Runs on the main thread with priority 2. Event 4026, when it carries an
     * AudioDetectionResult, reports whether the pairing dialog appeared.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    @Override
    public void eventComing(EventMessage<EventData> event) {
        int type = event.getType();
        if (type == 4026 && event.getData() instanceof AudioDetectionResult) {
            AudioDetectionResult data = (AudioDetectionResult) event.getData();
            if (data != null) {
                AppLogger.d("BluetoothGoPairActivity", "弹出配对弹框结果 status: [" + data.getStatus() + "]");
                // Status 0 means the dialog is up, so the user gets 30 s before the error page.
                // The shown flag lets onPause swap this timeout for a check on resume. Any other
                // status errors out after 3 s.
                if (data.getStatus() == 0) {
                    pairingDialogShown = true;
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(1001, 30_000);
                    }
                } else {
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(1001, 3_000);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_go_pair);
        //动画文字部分
        //指示
        TextView pairIngTitle = findViewById(R.id.pair_ing_title);
        LottieAnimationView pairIngAnim = findViewById(R.id.pair_ing_anim);
        //获取数据
        if (getIntent() != null) {
            needOpenSuccess = getIntent().getBooleanExtra("NEED_OPEN_SUCCESS", false);
            pairStatus = getIntent().getIntExtra("PAIR_STATUS", 2);
            HeadsetConfig headsetInfo = HeadsetManager.getInstance().getHeadsetInfo();
            // Without headset info there is no address to match, so the screen closes before the
            // listener is registered or the state query is made.
            if (headsetInfo == null) {
                finish();
                return;
            }
            // Status 0 selects the right earbud's address and 1 the left; this matches the title
            // swap and the animation choice below.
            if (pairStatus == 0) {
                deviceAddress = headsetInfo.getRightAddress();
            } else if (1 == pairStatus) {
                deviceAddress = headsetInfo.getLeftAddress();
            }
        }
        // The layout's title names one side; it is rewritten to name the earbud being paired.
        String title = pairIngTitle.getText().toString();
        if (pairStatus == 0) {
            title = title.replaceAll("左", "右");
            // Black headsets get their own animation, and the firmware version callback hands the
            // animation view to a runnable posted to the UI thread.
            if (HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black) {
                pairIngAnim.setAnimation("lottie/json_pair_ing_right_black.json");
                HeadsetManager.getInstance().getFirmwareVersion((HeadsetManager.FirmwareVersionCallback) (battery, key, status) -> runOnUiThread(new PairingRightBlackRunnable(BluetoothGoPairActivity.this, battery, key, status, pairIngAnim)));
            } else {
                pairIngAnim.setAnimation("lottie/json_pair_ing_right.json");
            }
        } else if (1 == pairStatus) {
            title = title.replaceAll("右", "左");
            if (HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black) {
                pairIngAnim.setAnimation("lottie/json_pair_ing_left_black.json");
                HeadsetManager.getInstance().getFirmwareVersion((HeadsetManager.FirmwareVersionCallback) (battery, key, status) -> runOnUiThread(new PairingLeftBlackRunnable(BluetoothGoPairActivity.this, battery, key, status, pairIngAnim)));
            } else {
                pairIngAnim.setAnimation("lottie/json_pair_ing_left.json");
            }
        }
        pairIngTitle.setText(title);
        View closeLayout = findViewById(R.id.close_layout_bg);
        closeLayout.setOnClickListener(v -> finish());
        //查询当前状态 如果已经配对成功 直接给下一步
        HeadsetManager.getInstance().queryPairChecked(true, status -> {
            if (finished) {
                return;
            }
            if (status == 0 || status == 1) {
                //开始配对流程
                startPairing();
            } else if (status == 2) {
                toSuccessPage();
            } else {
                toErrorPage();
            }
        });

        //注册监听 用于监听手机蓝牙配对状态
        EventRegistry.getInstance().register(stateListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before the handler is cleared so that in-flight query callbacks return early.
        finished = true;
        if (handler != null) {
            // Drops every pending 1001, 1002 and 1003. Setting the handler to null then makes
            // listener and event callbacks skip scheduling.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        EventRegistry.getInstance().unregister(stateListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.log("BluetoothGoPairActivity", "onPause: " + pairingDialogShown);
        // A pause while the dialog flag is set becomes pausedWhilePairing, and the 30 s timeout is
        // cancelled. The outcome is then checked on resume instead.
        if (pairingDialogShown) {
            pausedWhilePairing = true;
            pairingDialogShown = false;
            if (handler != null) {
                handler.removeMessages(1001);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.log("BluetoothGoPairActivity", "onResume: " + pausedWhilePairing);
        // On return from such a pause, the pair state is polled after 4 s. resumeCheck lets a bond
        // failure reported in the meantime schedule the error.
        if (pausedWhilePairing) {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(1002, 4000);
            }
            resumeCheck = true;
            pausedWhilePairing = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.log("BluetoothGoPairActivity", "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.log("BluetoothGoPairActivity", "onStop");
        // Clearing both flags on stop means a return after the screen was fully stopped schedules
        // no poll.
        pausedWhilePairing = false;
        pairingDialogShown = false;
    }

    /**
     * 跳转到配对成功界面
     */
    public final void toSuccessPage() {
        // Guards against navigating twice, for example a poll answer and a 1003 message arriving
        // close together.
        if (finished) {
            return;
        }
        AppLogger.log("BluetoothGoPairActivity", "toSuccess");

        if (needOpenSuccess) {
            HeadsetManager reader = HeadsetManager.getInstance();
            reader.getFirmwareVersion((HeadsetManager.FirmwareVersionCallback) (battery, key, status) -> runOnUiThread(new PairingSuccessRunnable(BluetoothGoPairActivity.this, battery, key, status)));
        } else {
            // For a pairStatus other than 0 or 1 the tip stays null, and TextUtils.isEmpty then
            // suppresses the toast.
            String pairTip = null;
            if (pairStatus == 0) {
                pairTip = "右耳机配对成功";
            } else if (1 == pairStatus) {
                pairTip = "左耳机配对成功";
            }
            if (!TextUtils.isEmpty(pairTip)) {
                ToastUtil.showToast(pairTip);
            }
            Intent intent = new Intent(getApplicationContext(), FirmwareUpdateProgressActivity.class);
            AndroidUtil.startActivity(intent, false);
        }
        finish();
        finished = true;
    }

    /**
     * 开始配对
     */
    public final void startPairing() {
        AppLogger.log("BluetoothGoPairActivity", "goPair");
        // Builds an auto-pair request and posts it as event 4021 on the default EventBus. The
        // pairing itself is done by whichever subscriber handles that event.
        PairRequest.Builder builder = PairRequest.builder();
        builder.setAutoPair(true);
        PairRequest request = builder.build();
        EventBus.getDefault().post(new EventMessage<>(4021, request));
    }

    public final void toErrorPage() {
        if (finished) {
            return;
        }
        AppLogger.log("BluetoothGoPairActivity", "toError");
        // Uses the application context because this activity is finishing right after.
        BluetoothPairFailActivity.start(getApplicationContext());
        finish();
        finished = true;
    }

    /**
     * Static accessors and setters used by the anonymous handler and listener to read and change
     * this instance's state.
     */
    public static boolean isFinished(BluetoothGoPairActivity pairActivity) {
        return pairActivity.finished;
    }

    public static int getPairStatus(BluetoothGoPairActivity pairActivity) {
        return pairActivity.pairStatus;
    }

    public static void goToErrorPage(BluetoothGoPairActivity pairActivity) {
        pairActivity.toErrorPage();
    }

    public static int getLooperCount(BluetoothGoPairActivity pairActivity) {
        return pairActivity.looperCount;
    }

    /**
     * Post-increment, so it returns the count from before the increment.
     */
    public static int incrementLooperCount(BluetoothGoPairActivity pairActivity) {
        return pairActivity.looperCount++;
    }

    public static void goToSuccessPage(BluetoothGoPairActivity pairActivity) {
        pairActivity.toSuccessPage();
    }

    public static String getDeviceAddress(BluetoothGoPairActivity pairActivity) {
        return pairActivity.deviceAddress;
    }

    public static boolean isResumeCheck(BluetoothGoPairActivity pairActivity) {
        return pairActivity.resumeCheck;
    }

    public static boolean isPausedWhilePairing(BluetoothGoPairActivity pairActivity) {
        return pairActivity.pausedWhilePairing;
    }

    public static Handler getHandler(BluetoothGoPairActivity pairActivity) {
        return pairActivity.handler;
    }

    public static boolean isNeedCheckAgain(BluetoothGoPairActivity pairActivity) {
        return pairActivity.needCheckAgain;
    }

    /**
     * Each setter returns the value it stored.
     */
    public static boolean setResumeCheck(BluetoothGoPairActivity pairActivity, boolean b) {
        pairActivity.resumeCheck = b;
        return b;
    }

    public static boolean setNeedCheckAgain(BluetoothGoPairActivity pairActivity, boolean b) {
        pairActivity.needCheckAgain = b;
        return b;
    }

    public static boolean setPairingDialogShown(BluetoothGoPairActivity pairActivity, boolean b) {
        pairActivity.pairingDialogShown = b;
        return b;
    }
}
