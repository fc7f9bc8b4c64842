/*
 * Lets the user make the left or right earbud play a locating sound and shows each side's play and
 * online state. Tapping an idle side opens a confirm popup; confirming sends a start command only
 * while the SDK reports a connection and that side is online, and schedules a runnable that clears
 * the playing flag after a delay that depends on the model. The playing flags change only when the
 * device callback reports success or those runnables fire. updatePlayViews redraws both sides from
 * the flags and calls refreshOnlineState to grey out offline sides. Power updates trigger a
 * debounced redraw two seconds later, and onDestroy cancels pending work and stops both sides.
 */
package tws.iflytek.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.DevSNType;
import com.garritia.bluetooth.ctrl.impl.EmptyDeviceCtrlListener;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.common.listener.OnCompleteListener;

import headset.control.TwsSdkControl;
import log.AppLogger;
import analytics.OpCodeManager;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.PicFactory;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class FindHeadphonesActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "FindHeadsetActivity";
    /**
     * Message that triggers a redraw after power changes; it is removed and queued again so that
     * bursts of updates collapse into one.
     */
    private static final int MSG_START_LOCAT = 1;
    public View rootView;
    public ImageView backButton;
    public PopupWindow popupWindow;
    public LinearLayout leftPlaybackLayout;
    public LinearLayout rightPlaybackLayout;
    public TextView rightPlayText;
    public TextView leftPlayText;
    public ImageView leftEarPlayImage;
    public ImageView rightEarPlayImage;
    public LinearLayout leftBackground;
    public LinearLayout rightBackground;
    public ImageView leftHeadphoneImage;
    public ImageView rightHeadphoneImage;
    /**
     * Copied from HeadsetManager's headset on each refreshOnlineState call.
     */
    public boolean leftOnline;
    public boolean rightOnline;
    /**
     * True while a side is sounding as far as this screen knows; set from successful device
     * callbacks and cleared by the stop runnables, which send no stop command.
     */
    public boolean leftPlaying;
    public boolean rightPlaying;

    /**
     * Created during construction on the thread building the activity, so messages run on that
     * looper; returning false lets the Handler's own handleMessage run after this callback.
     */
    public final Handler handler = new Handler(Looper.myLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_START_LOCAT) {
                AppLogger.logVerbose(TAG, "MSG_START_LOCAT");
                updatePlayViews();
            }
            return false;
        }
    });

    /**
     * Only clears the local flag and redraws, without contacting the device; scheduleAutoStop
     * posts it on rootView.
     */
    public Runnable leftStopRunnable = new Runnable() {
        @Override
        public void run() {
            leftPlaying = false;
            updatePlayViews();
        }
    };

    public Runnable rightStopRunnable = new Runnable() {
        @Override
        public void run() {
            rightPlaying = false;
            updatePlayViews();
        }
    };

    public final void initView() {
        backButton = findViewById(R.id.back);
        leftPlaybackLayout = findViewById(R.id.left_ear_playback);
        rightPlaybackLayout = findViewById(R.id.right_ear_playback);
        backButton.setOnClickListener(this);
        leftPlaybackLayout.setOnClickListener(this);
        rightPlaybackLayout.setOnClickListener(this);
        rootView = findViewById(R.id.rootview);
        rightPlayText = findViewById(R.id.right_play);
        leftPlayText = findViewById(R.id.left_play);
        leftEarPlayImage = findViewById(R.id.left_ear_play);
        rightEarPlayImage = findViewById(R.id.right_ear_play);
        leftBackground = findViewById(R.id.left_headphone_background);
        rightBackground = findViewById(R.id.right_headphone_background);
        leftHeadphoneImage = findViewById(R.id.left_headphone_img);
        rightHeadphoneImage = findViewById(R.id.right_headphone_img);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            onBackPressed();
        } else if (v.getId() == R.id.left_ear_playback) {
            // Idle side: ask for confirmation first. Playing side: send a stop at once and cancel
            // the pending auto-stop; the flag itself flips only when the device reports success.
            if (!leftPlaying) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                popupWindow = PopWindowHelper.createFindHeadsetPopup(FindHeadphonesActivity.this, new PopWindowHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(View v) {
                        popupWindow.dismiss();
                        // The start command needs both a connection and this side online,
                        // otherwise the popup just closes; event A0208 is logged in either case.
                        if (TwsSdkControl.getInstance().isConnected()) {
                            HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
                            if (headset != null && headset.isLeftOnline()) {
                                sendFindHeadset(DevSNType.LEFT, true);
                                // Auto-stop is scheduled as soon as the start is sent, not when
                                // the device confirms it.
                                scheduleAutoStop(true);
                            }
                        }
                        OpCodeManager.getInstance().onEvent("A0208");
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }

                    @Override
                    public void onCancel2(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                // Anchored at the bottom of rootView; background alpha stays at 0.5 until
                // onDismiss restores it.
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
            } else {
                sendFindHeadset(DevSNType.LEFT, false);
                rootView.removeCallbacks(leftStopRunnable);
            }
        } else if (v.getId() == R.id.right_ear_playback) {
            if (!rightPlaying) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                popupWindow = PopWindowHelper.createFindHeadsetPopup(FindHeadphonesActivity.this, new PopWindowHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(View v) {
                        popupWindow.dismiss();
                        if (TwsSdkControl.getInstance().isConnected()) {
                            HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
                            if (headset != null && headset.isRightOnline()) {
                                sendFindHeadset(DevSNType.RIGHT, true);
                                scheduleAutoStop(false);
                            }
                        }
                        OpCodeManager.getInstance().onEvent("A0208");
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }

                    @Override
                    public void onCancel2(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
                popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
            } else {
                sendFindHeadset(DevSNType.RIGHT, false);
                rootView.removeCallbacks(rightStopRunnable);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_headphones);
        initView();
        // Registered under TAG, the key onDestroy uses to remove it. Each power update cancels any
        // queued MSG_START_LOCAT and queues a new one 2000 ms out, so updates at 0 ms and 1500 ms
        // produce a single redraw at 3500 ms.
        HeadsetManager.getInstance().addPowerListener(TAG, new OnCompleteListener<PowerEntity>() {

            @Override
            public void onResult(PowerEntity powerEntity) {
                handler.removeMessages(MSG_START_LOCAT);
                handler.sendEmptyMessageDelayed(MSG_START_LOCAT, 2000);
            }
        });
    }

    @Override
    public void onDisconnectedRefresh() {
        // Closing here leads to onDestroy, which sends stop commands to both sides.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending redraws and auto-stop runnables are removed so none runs against a destroyed
        // screen; stop commands go to both sides whatever their flags say.
        handler.removeMessages(MSG_START_LOCAT);
        rootView.removeCallbacks(leftStopRunnable);
        rootView.removeCallbacks(rightStopRunnable);
        sendFindHeadset(DevSNType.LEFT, false);
        sendFindHeadset(DevSNType.RIGHT, false);
        HeadsetManager.getInstance().removePowerListener(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Online state is read again on every resume, so changes made while the screen was hidden
        // show up.
        refreshOnlineState();
    }

    public final void sendFindHeadset(DevSNType devSNType, boolean play) {
        // The device answers through onFindHeadset, and updateFindState is posted with
        // runOnUiThread because it changes flags and views. A failed reply leaves flags and views
        // untouched, and the side and play value come from the reply rather than from this call's
        // arguments.
        ControllerManager.getInstance().getDevice().findHeadset(devSNType, play, new EmptyDeviceCtrlListener() {

            private void updateFindState(boolean success, DevSNType type, boolean play) {
                if (success) {
                    if (type == DevSNType.LEFT) {
                        leftPlaying = play;
                    } else if (type == DevSNType.RIGHT) {
                        rightPlaying = play;
                    }
                    updatePlayViews();
                }
            }

            @Override
            public boolean onFindHeadset(String mac, boolean success, DevSNType devSNType, boolean play) {
                runOnUiThread(() -> updateFindState(success, devSNType, play));
                return true;
            }
        });
    }

    public final void updatePlayViews() {
        // Each side is drawn from its playing flag alone. In the idle branch refreshOnlineState
        // runs after stop_background is set, so an offline side ends up with lixian_background;
        // with both sides idle it runs twice.
        if (leftPlaying) {
            leftBackground.setBackgroundResource(R.mipmap.play_background);
            leftPlaybackLayout.setBackgroundResource(R.drawable.shape_r8_901774ff);
            String stop = getString(R.string.common_stop);
            leftPlayText.setText(stop);
            leftEarPlayImage.setImageResource(R.mipmap.chazhao_phone_stop);
        } else {
            leftPlaybackLayout.setBackgroundResource(R.drawable.shape_r8_12ffffff);
            String play = getString(R.string.common_play);
            leftPlayText.setText(play);
            leftEarPlayImage.setImageResource(R.mipmap.chazhao_phone_play);
            leftBackground.setBackgroundResource(R.mipmap.stop_background);
            refreshOnlineState();
        }
        if (rightPlaying) {
            rightPlaybackLayout.setBackgroundResource(R.drawable.shape_r8_901774ff);
            String stop = getString(R.string.common_stop);
            rightPlayText.setText(stop);
            rightEarPlayImage.setImageResource(R.mipmap.chazhao_phone_stop);
            rightBackground.setBackgroundResource(R.mipmap.play_background);
        } else {
            rightPlaybackLayout.setBackgroundResource(R.drawable.shape_r8_12ffffff);
            String play = getString(R.string.common_play);
            rightPlayText.setText(play);
            rightEarPlayImage.setImageResource(R.mipmap.chazhao_phone_play);
            rightBackground.setBackgroundResource(R.mipmap.stop_background);
            refreshOnlineState();
        }
    }

    // Resets the play state once the device's locating sound has run its length.
    public final void scheduleAutoStop(boolean left) {
        // For example a PRO model waits 44000 ms and any other type 27000 ms; the stop button and
        // onDestroy cancel it through removeCallbacks on the same rootView.
        long delayMillis;
        if (HeadsetManager.getInstance().getDeviceType2() == DeviceType.PRO) {
            delayMillis = 44000;
        } else {
            delayMillis = 27000;
        }
        rootView.postDelayed(left ? leftStopRunnable : rightStopRunnable, delayMillis);
    }

    public final void refreshOnlineState() {
        HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
        // With no headset entity nothing changes and the last drawn state stays. An offline side
        // gets its icon at 0.2 alpha and its button disabled at 0.4; an online side gets full
        // alpha and an enabled button but keeps whatever background updatePlayViews set.
        if (headset != null) {
            leftHeadphoneImage.setImageResource(PicFactory.getSideIcon(1));
            rightHeadphoneImage.setImageResource(PicFactory.getSideIcon(2));
            leftOnline = headset.isLeftOnline();
            rightOnline = headset.isRightOnline();
            if (leftOnline) {
                leftHeadphoneImage.setAlpha(1.0f);
                leftPlaybackLayout.setEnabled(true);
                leftPlaybackLayout.setAlpha(1.0f);
                findViewById(R.id.left_ear_text).setAlpha(1.0f);
            } else {
                leftHeadphoneImage.setAlpha(0.2f);
                leftBackground.setBackgroundResource(R.mipmap.lixian_background);
                leftPlaybackLayout.setEnabled(false);
                leftPlaybackLayout.setAlpha(0.4f);
                findViewById(R.id.left_ear_text).setAlpha(0.4f);
            }
            if (rightOnline) {
                rightHeadphoneImage.setAlpha(1.0f);
                rightPlaybackLayout.setEnabled(true);
                rightPlaybackLayout.setAlpha(1.0f);
                findViewById(R.id.right_ear_text).setAlpha(1.0f);
            } else {
                rightHeadphoneImage.setAlpha(0.2f);
                rightBackground.setBackgroundResource(R.mipmap.lixian_background);
                rightPlaybackLayout.setEnabled(false);
                rightPlaybackLayout.setAlpha(0.4f);
                findViewById(R.id.right_ear_text).setAlpha(0.4f);
            }
        }
    }
}
