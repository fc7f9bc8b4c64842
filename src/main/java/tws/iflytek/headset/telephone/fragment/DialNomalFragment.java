/*
 * Shows the voice-dial screen and keeps its views in step with a DialController taken from
 * DialManager, which calls back through the DialView methods such as onStartListening, onResult,
 * hasNoContact and hasNoUnderstand. Recognition text arrives through aiuiListener and speech
 * playback through speechListener. Both are registered in onViewCreated and removed in
 * onDestroyView, and they drive micState, which setMicState and the two play methods turn into
 * chains of Lottie animations. reFreshView chooses between the guide layout and the normal dial
 * layout from the connection, stored settings and permissions, and eventComing feeds it device
 * replies delivered as EventMessage objects. After a failed lookup, a Timer running ProgressTask
 * counts a progress ring up to 100 and then finishes the controller, while handler message 2
 * starts recognition half a second after postStartAiui.
 */
package tws.iflytek.headset.telephone.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.iflytek.cloud.SpeechError;
import com.dordeza.communication.enums.GaiaConnectStatus;

import event.EventMessage;
import comm.event.bus.message.FeedBackResponseListener;
import ext.lib.bus.api.event.EventData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.core.business.AiuiListenerRegistry;
import app.core.business.AiuiResultListener;
import com.garritia.base.BaseDialog;
import app.core.business.adapter.ContactAdapter;
import app.core.business.aiui.BusinessParamsBuilderAccessor;
import app.core.business.aiui.TtsManager;
import app.core.business.aiui.tts.TtsListenerAdapter;
import app.core.business.contacts.store.ContactNameStore;
import app.core.business.dial.DialController;
import app.core.business.dial.helper.DialManager;
import app.core.business.dial.helper.DialRecordHelper;
import app.core.business.dial.view.DialHelpDialog;
import app.core.business.dial.view.MicLottieListener;
import log.AppLogger;
import app.core.business.stats.EventTracker;
import tws.iflytek.headset.utils.ToastUtil;
import lib.core.data.settings.ConfigStore;
import app.core.connection.CallState;
import app.core.connection.DeviceConnection;
import app.core.device.AudioDetectionResult;
import app.core.device.DeviceAttrResult;
import app.core.ui.BaseFragment;
import app.core.ui.view.DialView;

import org.greenrobot.eventbus.ThreadMode;

import tws.iflytek.eventbus.AudioOpenCloseEventData;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.telephone.TelephoneFilterResult;
import tws.iflytek.headset.telephone.msc.MscEngineHandler;
import tws.iflytek.headset.telephone.view.RandomLayout;
import tws.iflytek.headset.ui.seekbar.CircularProgressView;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.star.bean.AssistantType;
import tws.iflytek.star.bean.AttrBean;
import tws.iflytek.star.bean.DeviceStatusAttrBean$PositionAttrBean;
import tws.iflytek.star.bean.DoubleClickConfigAttrBean;
import tws.iflytek.star.bean.DoubleClickConfigType;
import tws.iflytek.star.bean.OpenCloseAttrBean;
import tws.iflytek.star.bean.PositionType;
import tws.iflytek.star.bean.ThingsType;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.VoiceWakerSettingActivity;
import tws.iflytek.ui.releax.RelaxManager;

public class DialNomalFragment extends BaseFragment implements DialView, View.OnClickListener {

    private static final String TAG = "DialNomalFragment";
    public CircularProgressView progressView;
    public LottieAnimationView micWaveView;
    public ImageView voiceSwitchView;
    /**
     * Last wake-switch reply received as event 4012. It stays null until one arrives, and while it
     * is null a tap on the switch icon re-requests the config instead of opening the settings
     * screen.
     */
    public AudioOpenCloseEventData openCloseEvent;
    public TextView subtitleNoResultView;

    /**
     * Animation states of the mic wave view. setMicState has cases for MIC_NONE, MIC_ENTER,
     * MIC_NOMAL, MIC_SPEAKING, MIC_LOADING and MIC_END, while MIC_PENDING and MIC_RECORDING have
     * none there.
     */
    public enum MIC_STATE {
        MIC_NONE, MIC_ENTER, MIC_PENDING, MIC_NOMAL, MIC_END, MIC_RECORDING, MIC_LOADING, MIC_SPEAKING
    }

    /**
     * Current animation state. The animation-end listeners compare it with the state they were
     * started for, so a newer state stops a pending follow-up animation.
     */
    public MIC_STATE micState = MIC_STATE.MIC_NONE;

    /**
     * Seconds of countdown after no contact is found. hasNoContact divides this by 100 to get the
     * tick delay, so 3 gives 30 ms per tick and about 3 seconds for the 100 ticks.
     */
    public int noContactTimeoutSeconds = 3;
    /**
     * Delay and period in milliseconds for ProgressTask, set by the no-result paths just before
     * scheduling.
     */
    public int timeoutMillis;
    /**
     * Ticks counted by ProgressTask. It is reset to 0 before each countdown, and reaching 100 ends
     * the countdown.
     */
    public int progress;
    /**
     * Countdown timer. cancelCountdown cancels it and sets it to null, and the no-result paths
     * then create a new one because a cancelled java.util.Timer cannot schedule again.
     */
    public Timer timer = new Timer();
    public LinearLayout micLayout;
    public TextView titleNoResultView;
    public ListView contactList;
    public RelativeLayout nomalLayout;
    public LinearLayout tipLayout;
    public LinearLayout nameTipLayout;
    public DialActivity dialActivity;
    public RelativeLayout defaultTipLayout;
    public TextView tvTipTitle;
    public ImageView wakeupStyleView;
    public TextView tipText1;
    public TextView tipText2;
    public TextView tipText3;
    public TextView tipText4;
    public TextView tipText5;
    public TextView tipText6;
    public TextView tipText7;
    public TextView tipText8;
    public TextView tipText9;
    public TextView tipText10;
    public RandomLayout randomLayout;
    public TextView nextButton;
    public TextView tip1View;
    public TextView tip2View;
    public FrameLayout tipCenterLayout;

    /**
     * Contact and call-log read permissions. Together with the DIAL_GUIDANCE_HASSHOW flag,
     * reFreshView requires them before it shows the normal dial layout.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            "android.permission.READ_CONTACTS", "android.permission.READ_CALL_LOG",
    };

    /**
     * 随机标签显示的联系人名称
     */
    public List<String> randomNames = new ArrayList<>();

    /**
     * Main-looper handler with two messages. Message 1 writes the given name into the dial_tips
     * template shown in mTipText, and message 2 refreshes the layout and starts recognition.
     * refreshRandomTips runs message 1 synchronously through dispatchMessage, while postStartAiui
     * queues message 2.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 can arrive before initViews binds mTipText or after the fragment
                    // has left its activity; both cases drop it.
                    if (getActivity() == null || mTipText == null) {
                        return false;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mTipText.setText(String.format(ViaFlyApp.getApp().getString(R.string.dial_tips), msg.obj));
                        }
                    });
                    break;
                case 2:
                    // reFreshView runs first so the layout matches the connection before
                    // recognition starts. During a call nothing is started and only a toast is
                    // shown.
                    boolean isNeedWakeUp = DeviceConnection.isConnected();
                    reFreshView(isNeedWakeUp);
                    if (!CallState.getInstance().isInCall()) {

                        AppLogger.info(TAG, "startAiui");
                        // The params builder is prepared and then started, the MSC engine is
                        // started, and DialManager is marked as started, in this order.
                        BusinessParamsBuilderAccessor.getInstance().prepare();
                        BusinessParamsBuilderAccessor.getInstance().start();
                        EventTracker.getInstance().onEvent("A0027");
                        MscEngineHandler.getInstance().start();
                        DialManager.getInstance().setAiuiStarted(true);
                        if (getActivity() != null) {
                            AppLogger.info(TAG, "startAiui getActivity");
                            // The tip updates are posted to mTipText so they run in its queue. An
                            // empty tip is filled by refreshRandomTips before the prompt text and
                            // white color are applied.
                            getActivity().runOnUiThread(() -> mTipText.post(() -> {
                                AppLogger.info(TAG, "startAiui getActivity mTipText");
                                if (TextUtils.isEmpty(mTipText.getText())) {
                                    refreshRandomTips();
                                }
                                mTipText.setVisibility(View.VISIBLE);
                                tvTipTitle.setText("试试说");
                                wakeupStyleView.setVisibility(View.GONE);
                                mTextResult.setTextColor(ViaFlyApp.getApp().getResources().getColor(R.color.white));
                                mTextResult.setText(ViaFlyApp.getApp().getString(R.string.dial_nomal_qu));
                            }));
                        }

                    } else {
                        ToastUtil.show("正在通话中");
                    }

                    break;
                default:
                    break;
            }
            return false;
        }

    });

    /**
     * Shows the live recognition text, which aiuiListener trims to maxTextWidth characters.
     */
    public TextView mTextResult;

    public ContactAdapter contactAdapter;
    public LinearLayout mTextLayout;
    public TextView titleText;
    public LinearLayout mChooseLayout;
    public LinearLayout mnoResultLayout;
    public TextView mTipText;
    public FrameLayout mOkButton;
    /**
     * Number of characters that fit in three lines of mTextResult, from measureTextWidth times 3.
     * It is 0 until measured, and the trimming check skips 0.
     */
    public int maxTextWidth;
    public DialController dialController;
    /**
     * Set by the controller through setNeedShowTTsAnim. When true, speech playback drives the mic
     * animation and restarts listening afterwards; initMicView and hasNoUnderstand clear it.
     */
    public boolean needShowTtsAnim;
    /**
     * Inflated once and reused when the view is recreated, so onCreateView hands back the same
     * tree.
     */
    public View rootView;

    /**
     * The help dialog while it is open. Its dismiss callback sets it back to null, which lets the
     * next tap open a new one.
     */
    public DialHelpDialog helpDialog;
    public LinearLayout qaLayout;
    /**
     * One countdown tick. It runs on the Timer thread, moves to the UI thread through dialActivity
     * and increments progress; at 100 it cancels itself and finishes the controller, and below 100
     * it advances the ring. Without a DialActivity host the ticks do nothing, so the countdown
     * does not end.
     */
    public class ProgressTask extends TimerTask {

        @Override
        public void run() {
            if (dialActivity != null) {
                dialActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress++;
                        if (progress >= 100) {
                            ProgressTask.this.cancel();
                            ensureController();
                            dialController.finish();
                        } else {
                            progressView.setProgress(progress);
                        }
                    }
                });

            }
        }
    }

    /**
     * Creates the fragment with no arguments; its working state comes from the shared controller
     * and from view binding.
     */
    public static final DialNomalFragment newInstance() {
        DialNomalFragment f = new DialNomalFragment();
        return f;
    }

    /**
     * Builds or reuses the root view, installs key handling and attaches this view to the shared
     * controller. onViewCreated relies on dialController being set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLogger.debug(TAG, "onCreateView:");
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dial_nomal_fragmet, null);
        }

        // The root view must be focusable in touch mode to receive key events through the listener
        // below.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Back is handled in priority order. An open help dialog closes first; after that,
                // a running engine or any mic state other than MIC_NONE stops the controller. Each
                // of these consumes the key, and otherwise back falls through to the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (helpDialog != null && helpDialog.isShowing()) {
                            helpDialog.closeDialog();
                            return true;
                        }
                        if (MscEngineHandler.getInstance().isRunning()) {
                            ensureController();
                            dialController.stop(true);
                            return true;
                        } else if (micState != MIC_STATE.MIC_NONE) {
                            ensureController();
                            dialController.stop(true);
                            return true;
                        }

                    } else if (keyCode == KeyEvent.KEYCODE_HOME && MscEngineHandler.getInstance().isRunning()) {
                        // Home stops a running engine, but the listener still returns false so the
                        // key goes on to the system.
                        ensureController();
                        dialController.stop(true);
                    }
                }
                return false;
            }
        });

        // The controller comes from DialManager, so it outlives this fragment's view; attachView
        // points its callbacks at this instance.
        dialController = DialManager.getInstance().getController();
        dialController.attachView(this);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialController != null && dialController.isWorking()) {
            dialController.stop(true);
        }
        TtsManager.getInstance().removeListener(speechListener);
        AiuiListenerRegistry.getInstance().removeListener(aiuiListener);
        cancelCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() == null) {
            AppLogger.debug(TAG, "进入后台保持当前状态");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug(TAG, "onResume: dial");
        if (dialController != null && !dialController.isWorking()) {
            initMicView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        AiuiListenerRegistry.getInstance().addListener(aiuiListener);

        TtsManager.getInstance().addListener(speechListener);
        loadVoiceConfig();
    }

    /**
     * Follows speech playback. If needShowTtsAnim is set and the engine is running when speech
     * completes, the mic returns to MIC_ENTER and the builder starts again. Otherwise, with the
     * relax mode active, the builder is resumed if it is not already started.
     */
    public TtsListenerAdapter speechListener = new TtsListenerAdapter() {
        @Override
        public void onCompleted(SpeechError speechError) {
            super.onCompleted(speechError);
            if (needShowTtsAnim && MscEngineHandler.getInstance().isRunning()) {
                setMicState(MIC_STATE.MIC_ENTER);
                BusinessParamsBuilderAccessor.getInstance().start();
            } else if (RelaxManager.getInstance().isActive()) {
                if (!BusinessParamsBuilderAccessor.getInstance().isStarted()) {
                    BusinessParamsBuilderAccessor.getInstance().resume();
                }

            }

        }

        @Override
        public void onSpeakBegin() {
            super.onSpeakBegin();
            HeadSetSpeechController.getInstance().stop();
            if (needShowTtsAnim) {
                setMicState(MIC_STATE.MIC_SPEAKING);
            }
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            super.onSpeakProgress(percent, beginPos, endPos);
            AppLogger.info(TAG, "onSpeakProgress:" + percent+","+needShowTtsAnim + "," + MscEngineHandler.getInstance().isRunning());
            if (percent >= 80 && needShowTtsAnim) {
                if (dialController.isWorking()) {
                    if (!MscEngineHandler.getInstance().isRunning()) {
                        MscEngineHandler.getInstance().start();
                    }
                }
            }
        }
    };

    public AiuiResultListener aiuiListener = new AiuiResultListener() {
        @Override
        public void onResult(String text, boolean isLastResult) {
            // Non-empty text hides the name tips and switches to the speaking animation.
            if (!TextUtils.isEmpty(text)) {
                nameTipLayout.setVisibility(View.GONE);
                setMicState(MIC_STATE.MIC_NOMAL);
            }

            // maxTextWidth is recomputed on each result in case the view width changed. Only the
            // tail of long text is kept: with maxTextWidth 36, a 50-character result shows its
            // last 36 characters.
            computeMaxTextWidth();
            if (text.length() > maxTextWidth && maxTextWidth > 0) {
                text = text.substring(text.length() - maxTextWidth);
            }
            // Every result drops the controller's message 3 and restarts its message-1 timeout at
            // 10 seconds, so the session stays open while text keeps arriving.
            ensureController();
            dialController.handler.removeMessages(3);
            dialController.handler.removeMessages(1);
            dialController.handler.sendEmptyMessageDelayed(1, 10 * 1000);
            mTextResult.setText(text);

            // A non-empty final result moves to the loading animation and the result color;
            // partial or empty text stays white.
            if (isLastResult && !TextUtils.isEmpty(text)) {
                setMicState(MIC_STATE.MIC_LOADING);
                mTextResult.setTextColor(ViaFlyApp.getApp().getResources().getColor(R.color.dial_nomal_text_color));
            } else {
                mTextResult.setTextColor(ViaFlyApp.getApp().getResources().getColor(R.color.white));
            }
        }
    };

    /**
     * base 重写方法
     */
    @Override
    public void setTitleText(String tipText1) {
        AppLogger.debug(TAG, " setTitleText：" + tipText1);
        titleText.setText(tipText1);
    }


    @Override
    public void onStartListening() {
        // Posted to qaLayout so the changes run on the UI thread. The help and wake-switch icons
        // are hidden while listening.
        qaLayout.post(() -> {
            setMicState(MIC_STATE.MIC_ENTER);
            qaLayout.setVisibility(View.GONE);
            voiceSwitchView.setVisibility(View.GONE);
        });
    }

    @Override
    public void setLayoutVisibility(int firstLineVisible, int secondLineVisible, int thirdLineVisible) {
        // Applies the given visibilities to the text line, the choose line and the no-result line,
        // in that order.
        mTextLayout.setVisibility(firstLineVisible);
        mChooseLayout.setVisibility(secondLineVisible);
        mnoResultLayout.setVisibility(thirdLineVisible);
    }

    @Override
    public void hasNoUnderStand(boolean isNetError) {
        // Shows the not-understood screen and starts the countdown that finishes the controller.
        // The controller's messages 1 to 4 are removed first so no queued step replaces this
        // screen. A network error uses a 20 ms tick, about 2 seconds for 100 ticks, and logs a
        // no_net event; otherwise 4 divided by 100 times 1000 gives 40 ms, about 4 seconds.
        AppLogger.debug(TAG, "hasNoUnderStand:");
        ensureController();
        dialController.handler.removeMessages(1);
        dialController.handler.removeMessages(3);
        dialController.handler.removeMessages(2);
        dialController.handler.removeMessages(4);
        micLayout.post(() -> {
            micLayout.setVisibility(View.GONE);
            mTextLayout.setVisibility(View.GONE);
            mnoResultLayout.setVisibility(View.VISIBLE);
            mChooseLayout.setVisibility(View.GONE);
            subtitleNoResultView.setVisibility(View.GONE);
            tvTipTitle.setVisibility(View.GONE);
            mTipText.setVisibility(View.GONE);
            if (isNetError) {
                titleNoResultView.setText("哎呀，网络出问题了");
                timeoutMillis = 20;
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("reason", "no_net");
                EventTracker.getInstance().onEventWithData("A0028", properties);
            } else {
                titleNoResultView.setText("哎呀，抱歉我没听懂");
                timeoutMillis = (int) (noUnderstandTimeoutSeconds / 100.0f * 1000);
            }
            progress = 0;
            progressView.setProgress(progress);
            // timer is null after cancelCountdown, so a new one is created. Any earlier task is
            // cancelled so that only the new task advances progress.
            if (timer == null) {
                timer = new Timer();
            }
            if (progressTask != null) {
                progressTask.cancel();
            }
            progressTask = new ProgressTask();
            if (progressTask != null && timer != null) {
                // The first tick comes after one period. Because progress was reset above, the
                // ring starts empty.
                timer.schedule(progressTask, timeoutMillis, timeoutMillis);
            }

            needShowTtsAnim = false;
        });
    }

    /**
     * 2.重置显示内容
     */
    @Override
    public boolean clearView() {
        // Posts initMicView to the UI thread and stops the headset speech controller. It returns
        // false on every path and does nothing while views are unbound.
        AppLogger.info(TAG, "clearView：");
        if (mTextResult == null) {
            return false;
        }
        mTextResult.post(() -> initMicView());
        HeadSetSpeechController.getInstance().stop();
        return false;
    }

    @Override
    public void onResult() {
        // Switches to the loading animation once the controller has a result. The result line is
        // cleared if it still shows the prompt rather than recognised text.
        AppLogger.debug(TAG, "onResult ");
        setMicState(MIC_STATE.MIC_LOADING);

        mTipText.post(() -> {
            nameTipLayout.setVisibility(View.GONE);
            wakeupStyleView.setVisibility(View.GONE);
            if (mTextResult.getText().toString().equals(ViaFlyApp.getApp().getString(R.string.dial_nomal_qu))) {
                mTextResult.setText("");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                ensureController();
                dialController.finish();
                break;
            case R.id.qa:
                AppLogger.info(TAG, "help");
                // Opens the help dialog only when none is open and the host is a DialActivity. The
                // root view is hidden while the dialog shows, and the dismiss callback restores
                // it.
                if (helpDialog == null && dialActivity != null) {
                    helpDialog = new DialHelpDialog(dialActivity);
                    helpDialog.setDismissCallback(new BaseDialog.DismissCallback() {
                        @Override
                        public void onDismiss() {
                            rootView.setVisibility(View.VISIBLE);
                            helpDialog = null;
                        }
                    });
                    helpDialog.showDialog();
                    AppLogger.info(TAG, "showBaseDialog");
                    rootView.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.voice_on_off:
                // Without a cached wake-switch reply, this tap only requests the config and
                // returns. A later tap opens the settings screen with that config, and request
                // code 1 reloads it on return.
                if (DeviceConnection.isConnected()) {
                    if (openCloseEvent == null) {
                        loadVoiceConfig();
                        return;
                    }

                    if (getActivity() != null) {
                        Intent mIntent = new Intent(getActivity(), VoiceWakerSettingActivity.class);
                        mIntent.putExtra("voice_config", openCloseEvent);
                        startActivityForResult(mIntent, 1);
                    }
                } else {
                    ToastUtil.show("您未连接设备");
                }
                break;
            case R.id.mic_waveview:

                // Tapping the wave stops a running engine; in any other case the tap has no
                // effect.
                if (MscEngineHandler.getInstance().isRunning()) {
                    ensureController();
                    dialController.stop(true);
                }
                break;
            case R.id.next_btn:
                // With a device connected, the guide opens with request code 2. Without one, the
                // home screen is set to tab 0 and this activity finishes.
                if (CallState.getInstance().isDeviceConnected()) {
                    if (getActivity() != null) {
                        startActivityForResult(new Intent(getActivity(), DialGuideActivity.class), 2);
                    }
                } else {
                    ToastUtil.show("您未连接设备");
                    TwsHomeActivity.setSelectedTab(0);
                    getActivity().finish();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the wake settings screen and reloads the device config, while code 2
        // is the guide and refreshes the layout. Results other than RESULT_OK are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.info(TAG, "onActivityResult " + requestCode + "," + resultCode);

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                AppLogger.debug(TAG, "");
                loadVoiceConfig();
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                boolean isNeedWakeUp = CallState.getInstance().isDeviceConnected();
                reFreshView(isNeedWakeUp);
            }
        }
    }

    public final void loadVoiceConfig() {
        // Runs only with a connected device. It sends two EventMessage objects: code 4016 with no
        // payload, then code 4002 carrying a query built with type 3. The type is set on the
        // builder from getBuilder() before build() is called, and no reply is read here.
        if (DeviceConnection.isConnected()) {
            AppLogger.info(TAG, "loadVoiceConfig");
            k.c.a.c_2.d().b(new EventMessage(4016, null));
            k.c.a.c_2 eventBus = k.c.a.c_2.d();
            AudioDetectionResult.getBuilder().setType(3);
            AudioDetectionResult queryRequest = AudioDetectionResult.Builder.build();
            eventBus.b(new EventMessage(4002, queryRequest));
        }

    }

    @k.c.a.l_2(priority = 2, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventData> eventData) {
        // Runs on the main thread for each EventMessage and updates stored settings and the layout
        // by code. 4005 stores per-ear double-tap flags and 4007 only logs. 4012 stores the wake
        // switch, 2009 and 2010 carry a connection result, and 10002 carries a connection state.
        switch (eventData.getCode()) {
            case 4005: //语音唤醒设置 双击功能 配置
                AppLogger.info(TAG, "返回双击健值配置：");
                // Each DoubleClickConfigAttrBean for the left or right ear stores true only when
                // that ear's double tap is set to AIHelp. reFreshView then reads these flags to
                // choose the wake hint.
                if (eventData.getData() instanceof List<?>) {
                    List<?> events = (List<?>) eventData.getData();
                    for (int i = 0; i < events.size(); i++) {
                        Object object = events.get(i);
                        if (object instanceof DoubleClickConfigAttrBean) {
                            DoubleClickConfigAttrBean doubleClickConfigAttrBean = (DoubleClickConfigAttrBean) object;
                            if (doubleClickConfigAttrBean.getThingsType() == ThingsType.LEFT) {
                                if (doubleClickConfigAttrBean.getDoubleClickConfigType() == DoubleClickConfigType.AIHelp) {
                                    ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_LEFT_WAKEUP", true);
                                } else {
                                    ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_LEFT_WAKEUP", false);
                                }
                            } else if (doubleClickConfigAttrBean.getThingsType() == ThingsType.RIGHT) {
                                if (doubleClickConfigAttrBean.getDoubleClickConfigType() == DoubleClickConfigType.AIHelp) {
                                    ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_RIGHT_WAKEUP", true);
                                } else {
                                    ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_RIGHT_WAKEUP", false);
                                }
                            }
                        }
                    }
                }
                reFreshView(CallState.getInstance().isDeviceConnected());
                break;
            case 4007:
                AppLogger.info(TAG, "返回电量位置状态信息：");
                // This branch only logs. When both ears report InEar and the tip layout is not
                // INVISIBLE, it checks the replay and missed-call conditions and logs the first
                // that holds.
                if (eventData.getData() instanceof AudioDetectionResult) {
                    ((AudioDetectionResult) eventData.getData()).getInfo();
                } else if (eventData.getData() instanceof DeviceAttrResult) {
                    List<AttrBean> attrBeans = ((DeviceAttrResult) eventData.getData()).getAttrs();
                    AppLogger.debug(TAG, " 新请求数据刷新");
                    if (attrBeans != null) {
                        for (AttrBean attrBean : attrBeans) {
                            if (attrBean instanceof DeviceStatusAttrBean$PositionAttrBean) {
                                DeviceStatusAttrBean$PositionAttrBean position = (DeviceStatusAttrBean$PositionAttrBean) attrBean;
                                if (position.left == PositionType.InEar && position.right == PositionType.InEar) {
                                    AppLogger.info(TAG, "检查到 耳机刚刚带上 当前耳机都在耳朵里");
                                    if (tipLayout.getVisibility() != View.INVISIBLE) {

                                        AppLogger.info(TAG, "检查电话拨号未接来电  和重播逻辑  ");
                                        if (DialRecordHelper.getInstance().canReplay()) {
                                            AppLogger.info(TAG, "重播tts 满足条件查询 ");
                                        } else if (DialRecordHelper.getInstance().hasMissedCall()) {
                                            AppLogger.info(TAG, "未接来电tts 满足条件查询 ");
                                        }


                                    }


                                }
                            }

                        }
                    }

                }
                break;
            case 4012: //语音唤醒开关
                AppLogger.info(TAG, "返回唤醒检测开关状态：");
                // The icon reflects only the switch status. The stored wake setting is true only
                // when the switch is open and the assistant type is App, and false for a closed
                // switch or any other type.
                openCloseEvent = (AudioOpenCloseEventData) eventData.getData();
                if (openCloseEvent.getOpenCloseAttrBean().getStatus() == OpenCloseAttrBean.Status.Close) {
                    voiceSwitchView.setImageResource(R.mipmap.icon_home_voicewake_off);
                    ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_WAKEUP_ENABLE", false);
                } else {
                    voiceSwitchView.setImageResource(R.mipmap.icon_home_voicewake_on);
                    if (openCloseEvent.getType() == AssistantType.App) {
                        ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_WAKEUP_ENABLE", true);
                    } else {
                        ConfigStore.getInstance().setSetting("DAIL_GUIDANCE_WAKEUP_ENABLE", false);
                    }
                }
                reFreshView(CallState.getInstance().isDeviceConnected());
                break;
            case 2009:
            case 2010:
                // Code 0 in the result means connected, and that becomes reFreshView's wake flag.
                AudioDetectionResult mAttributeResult = (AudioDetectionResult) eventData.getData();
                AppLogger.info(TAG, "Gaia连接状态为：" + (mAttributeResult.getCode() == 0 ? "成功" : "失败") + " " + mAttributeResult.getInfo());
                reFreshView(mAttributeResult.getCode() == 0);
                break;
            case 10002:
                // A payload that is not a FeedBackResponseListener falls through to default and is
                // ignored. Otherwise the state flag is converted, and only CONNECTED leads to the
                // normal layout.
                if (eventData.getData() instanceof FeedBackResponseListener) {
                    FeedBackResponseListener feedBackResponseListener = (FeedBackResponseListener) eventData.getData();
                    int connectStateFlag = feedBackResponseListener.getState();
                    GaiaConnectStatus gaiaConnectStatus = GaiaConnectStatus.conversion(connectStateFlag);
                    AppLogger.info(TAG, "连接蓝牙设备：" + gaiaConnectStatus);
                    reFreshView(gaiaConnectStatus == GaiaConnectStatus.CONNECTED);
                    return;
                }
            default:
                break;
        }
    }


    /**
     * 重置麦克风及提示区域的显示状态
     */
    public final void initMicView() {

        // Returns the screen to its idle form. It clears needShowTtsAnim, shows the help and wake
        // icons, sets MIC_NONE (which also refreshes the layout), shows only the text line,
        // refreshes the tips and stops any countdown.
        AppLogger.info(TAG, "initMicView:");
        needShowTtsAnim = false;
        qaLayout.setVisibility(View.VISIBLE);
        voiceSwitchView.setVisibility(View.VISIBLE);
        setMicState(MIC_STATE.MIC_NONE);
        micLayout.setVisibility(View.VISIBLE);
        mnoResultLayout.setVisibility(View.GONE);
        nameTipLayout.setVisibility(View.VISIBLE);
        setLayoutVisibility(View.VISIBLE, View.GONE, View.GONE);
        //刷新随机tips
        refreshRandomTips();
        cancelCountdown();
    }

    /**
     * Stops the countdown timer and its task.
     */
    private void cancelCountdown() {
        // Both timer and task are set to null after cancelling, so the no-result paths build a
        // fresh Timer and task. This is called from initMicView and onDestroyView.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }


    /**
     * 按位置设置随机提示文字
     */
    public final void setTipText(String tipText, int line) {

        // Does nothing once the fragment has no context. An empty name is replaced by a random
        // entry from DialHelpDialog.SAMPLE_NAMES.
        if (getContext() == null) {
            return;
        }

        if (TextUtils.isEmpty(tipText)) {
            String[] testArray = DialHelpDialog.SAMPLE_NAMES;
            int max = testArray.length;
            Random rand = new Random();
            int randomNum = rand.nextInt(max);
            tipText = testArray[randomNum];
        }

        switch (line) {
            case 1:
                if (tipText.length() >= 8) {
                    String format = String.format(getContext().getResources().getString(R.string.dial_tip4), tipText);
                    tipText1.setText(format);
                } else {
                    String format = getResources().getString(R.string.dial_tip1);
                    format = String.format(format, tipText);
                    tipText1.setText(format);
                }

                break;
            case 2:
                if (tipText.length() >= 8) {
                    String format = String.format(getContext().getResources().getString(R.string.dial_tip4), tipText);
                    tipText2.setText(format);
                } else {
                    String format = getResources().getString(R.string.dial_tip2);
                    format = String.format(format, tipText);
                    tipText2.setText(format);
                }
                break;
            case 3:
                if (tipText.length() >= 8) {
                    String format = String.format(getContext().getResources().getString(R.string.dial_tip4), tipText);
                    tipText3.setText(format);
                } else {
                    String format = getResources().getString(R.string.dial_tip3);
                    format = String.format(format, tipText);
                    tipText3.setText(format);
                }
                break;
            case 4:
                String format = getResources().getString(R.string.dial_tip4);
                format = String.format(format, tipText);
                tipText4.setText(format);
                break;
            case 5:
                if (tipText.length() >= 8) {
                    String formatLine5 = String.format(getContext().getResources().getString(R.string.dial_tip4), tipText);
                    tipText5.setText(formatLine5);
                } else {
                    String formatLine5 = getResources().getString(R.string.dial_tip5);
                    formatLine5 = String.format(formatLine5, tipText);
                    tipText5.setText(formatLine5);
                }
                break;
            case 6:
                long flag = System.currentTimeMillis() % 5;
                if (flag == 0) {
                    tipText6.setText(getResources().getString(R.string.dial_tip7));
                } else {
                    String formatLine6 = getResources().getString(R.string.dial_tip6);
                    formatLine6 = String.format(formatLine6, tipText);
                    tipText6.setText(formatLine6);
                }
                break;
            case 7:
                long resu = System.currentTimeMillis() % 5;
                if (resu == 0) {
                    tipText7.setText(getResources().getString(R.string.dial_tip8));
                } else {
                    String formatLine7 = getResources().getString(R.string.dial_tip6);
                    formatLine7 = String.format(formatLine7, tipText);
                    tipText7.setText(formatLine7);
                }
                break;
            case 8:
                String formatLine8 = getResources().getString(R.string.dial_tip4);
                formatLine8 = String.format(formatLine8, tipText);
                tipText8.setText(formatLine8);
                break;
            case 9:
                String formatLine9 = getResources().getString(R.string.dial_tip4);
                formatLine9 = String.format(formatLine9, tipText);
                tipText9.setText(formatLine9);
                break;
            case 10:
                String formatLine10 = getResources().getString(R.string.dial_tip4);
                formatLine10 = String.format(formatLine10, tipText);
                tipText10.setText(formatLine10);
                break;
            default:
                break;
        }
    }

    public final int measureTextWidth(String text, TextPaint paint, int width) {
        // Returns a character count, not pixels: the end offset of the first line when the text is
        // laid out at the given width with this paint. If 12 characters fit on the first line, the
        // result is 12; null or empty text gives 0.
        if (text == null || "".equals(text))
            return 0;
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        return layout.getLineEnd(0);
    }


    //刷新布局
    public final void reFreshView(boolean isNeedWakeUp) {
        // Chooses between the guide layout and the normal dial layout. The normal layout needs a
        // connected device, isNeedWakeUp true, the DIAL_GUIDANCE_HASSHOW flag and both
        // permissions; every other case shows the guide with refreshed tips.
        AppLogger.info(TAG, "reFreshView ");
        // Returns until initViews has bound tipLayout, since device events and callbacks can
        // arrive earlier.
        if (tipLayout == null) {
            return;
        }

        if (DeviceConnection.isConnected() && isNeedWakeUp) {
            boolean isShowed = ConfigStore.getInstance().getBoolean("DIAL_GUIDANCE_HASSHOW", false);
            if (isShowed && PermissionHelper.hasBeenGranted(getContext(), REQUIRED_PERMISSIONS)) {
                // A working controller keeps its current screen, so a device event during a
                // session does not replace the recognition view.
                if (dialController != null && dialController.isWorking()) {
                    AppLogger.info(TAG, "reFreshView  当前处于aiui唤醒状态");
                    return;
                }
                AppLogger.info(TAG, "reFreshView no aiui唤醒");
                tipLayout.setVisibility(View.GONE);
                nomalLayout.setVisibility(View.VISIBLE);
                wakeupStyleView.setVisibility(View.VISIBLE);
                mTextResult.setVisibility(View.VISIBLE);
                boolean isDoubleClickLeft = ConfigStore.getInstance().getBoolean("DAIL_GUIDANCE_ISDOUBLECLICK_LEFT_WAKEUP", false);
                boolean isDoubleClickRight = ConfigStore.getInstance().getBoolean("DAIL_GUIDANCE_ISDOUBLECLICK_RIGHT_WAKEUP", false);
                // The stored double-tap flags select the hint: left ear only, right ear only, or
                // both. With neither flag set, the wake phrase is shown when voice wake is
                // enabled; otherwise the guide layout comes back with the enable button.
                if (isDoubleClickLeft && !isDoubleClickRight) {
                    tvTipTitle.setText("");
                    mTextResult.setTextColor(ViaFlyApp.getApp().getResources().getColor(R.color.white));

                    mTipText.setVisibility(View.GONE);
                    mTextResult.setText("轻拍两下左耳机");
                    wakeupStyleView.setImageResource(R.mipmap.ic_voice_wake_up_left);
                } else if (!isDoubleClickLeft && isDoubleClickRight) {
                    tvTipTitle.setText("");
                    mTipText.setVisibility(View.GONE);
                    mTextResult.setTextColor(ViaFlyApp.getApp().getResources().getColor(R.color.white));
                    mTextResult.setText("轻拍两下右耳机");
                    wakeupStyleView.setImageResource(R.mipmap.ic_voice_wake_up_right);
                } else if (isDoubleClickLeft && isDoubleClickRight) {
                    tvTipTitle.setText("");
                    mTipText.setVisibility(View.GONE);
                    mTextResult.setTextColor(ViaFlyApp.getApp().getResources().getColor(R.color.white));
                    mTextResult.setText("轻拍两下耳机");
                    wakeupStyleView.setImageResource(R.mipmap.ic_voice_wake_up_all);
                } else { //都为false
                    if (ConfigStore.getInstance().getBoolean("DAIL_GUIDANCE_WAKEUP_ENABLE", false)) {
                        voiceSwitchView.setImageResource(R.mipmap.icon_home_voicewake_on);
                        tvTipTitle.setText("");
                        mTipText.setVisibility(View.GONE);
                        mTextResult.setTextColor(ViaFlyApp.getApp().getResources().getColor(R.color.white));
                        mTextResult.setText("戴上耳机说「小飞小飞」");
                        wakeupStyleView.setImageResource(R.mipmap.ic_voice_wake_up_ff);
                    } else {
                        voiceSwitchView.setImageResource(R.mipmap.icon_home_voicewake_off);
                        tipLayout.setVisibility(View.VISIBLE);
                        nomalLayout.setVisibility(View.GONE);
                        tip1View.setText("直说姓名，即拨电话");
                        tip2View.setText("敲击耳机或语音唤醒，说出相关人名，即可快速拨打电话。");
                        tip2View.setVisibility(View.VISIBLE);
                        nextButton.setText("启用语音拨号");
                    }

                }
            } else {
                tipLayout.setVisibility(View.VISIBLE);
                nomalLayout.setVisibility(View.GONE);
                tip1View.setText("直说姓名，即拨电话");
                tip2View.setText("敲击耳机或语音唤醒，说出相关人名，即可快速拨打电话。");
                tip2View.setVisibility(View.VISIBLE);
                nextButton.setText("启用语音拨号");
                refreshRandomTips();
            }
        } else {
            AppLogger.info(TAG, "reFreshView no device");
            tipLayout.setVisibility(View.VISIBLE);
            nomalLayout.setVisibility(View.GONE);
            tip1View.setText("直说姓名，即拨电话");
            tip2View.setText("敲击耳机或语音唤醒，说出相关人名，即可快速拨打电话。");
            tip2View.setVisibility(View.VISIBLE);
            nextButton.setText("启用语音拨号");
            refreshRandomTips();
        }
    }

    public final void refreshRandomTips() {
        String data = ContactNameStore.getInstance().getRecentName();
        if (!TextUtils.isEmpty(data)) {
            handler.dispatchMessage(handler.obtainMessage(1, data));
        } else {
            handler.dispatchMessage(handler.obtainMessage(1, "张三"));
        }
        if (tipLayout != null && tipLayout.getVisibility() == View.VISIBLE) {
            AppLogger.info(TAG, "Randomlayout height 2  :" + randomLayout.getMeasuredHeight());
            if (randomNames != null && randomNames.size() >= 6) {
                if (randomLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                defaultTipLayout.setVisibility(View.VISIBLE);
                randomLayout.setVisibility(View.INVISIBLE);
            }
            randomNames = DialRecordHelper.getInstance().getRandomNames(10);
            AppLogger.info(TAG, "RandomLayout  tip   " + randomNames.size());
            if (randomNames != null && randomNames.size() < 6) {
                defaultTipLayout.setVisibility(View.VISIBLE);
                randomLayout.setVisibility(View.INVISIBLE);

            } else {
                defaultTipLayout.setVisibility(View.GONE);
                randomLayout.setVisibility(View.VISIBLE);
                AppLogger.info(TAG, "RandomLayout Dial   ");
                for (int index = 1; index <= randomNames.size(); index++) {
                    String name = randomNames.get(index - 1);
                    AppLogger.info(TAG, "mRandomlayout Dial name tip : " + name);
                    setTipText(name, index);
                }
                randomLayout.refresh();
            }

        }
    }


    /**
     * 加载并播放指定的 lottie 动画文件
     */
    public final void playAnimation(final String contactName, final boolean isSingle) {
        // Ignores an empty asset path. The post shows the wave view on its UI thread. The path is
        // passed as both arguments of the call below, and a MicLottieListener holding this
        // fragment and isSingle is handed to its result.
        if (TextUtils.isEmpty(contactName)) {
            return;
        }
        AppLogger.debug(TAG, " 设置动画：" + contactName);
        micWaveView.post(() -> {
            micWaveView.setVisibility(View.VISIBLE);
            e.a.a.e_2.a(BaseApp.getAppContext(), contactName, contactName).b(new MicLottieListener(DialNomalFragment.this, isSingle));
        });
    }

    /**
     * Moves the mic animation to a new state. A repeat of the current state is ignored, except
     * MIC_NONE, which re-runs its reset every time. MIC_ENTER plays the enter animation followed
     * by the pending one, and MIC_NOMAL plays the speaking animation with no follow-up. The
     * loading, speaking and end states go through playMicAnimation, while MIC_PENDING and
     * MIC_RECORDING leave micState unchanged.
     */
    public final void setMicState(MIC_STATE state) {
        if (micState == state && state != MIC_STATE.MIC_NONE) {
            return;
        }
        AppLogger.info(TAG, "loadLottie:" + state);
        switch (state) {
            case MIC_NONE:
                // MIC_NONE sets the state itself and hides the wave view, then re-runs reFreshView
                // with the device connection state, so an idle reset can bring back the guide
                // layout.
                micState = state;
                micWaveView.j();
                micWaveView.h();
                micWaveView.setVisibility(View.INVISIBLE);
                micWaveView.a();
                reFreshView(CallState.getInstance().isDeviceConnected());
                break;
            case MIC_ENTER:
                micWaveView.setVisibility(View.VISIBLE);
                playLottieAnim(state, "lottie/aiui_enter.json", "lottie/aiui_pending.json");
                break;
            case MIC_NOMAL:
                micWaveView.setVisibility(View.VISIBLE);
                playLottieAnim(state, "lottie/aiui_speaking.json", "");
                break;
            case MIC_SPEAKING:
            case MIC_LOADING:
                micWaveView.setVisibility(View.VISIBLE);
                playMicAnimation(state);
                break;
            case MIC_END:
                micWaveView.setVisibility(View.VISIBLE);
                playMicAnimation(state);
                break;
        }
    }

    /**
     * Plays preLottieJson and, when it ends, plays lottieJson as the follow-up only if micState
     * still equals state and lottieJson is not empty. micState is set first so that this check
     * sees this call's state, and any state change in between drops the follow-up. For MIC_ENTER
     * the chain is aiui_enter.json, then aiui_pending.json. After each end the layout is refreshed
     * if the controller has finished.
     */
    public final void playLottieAnim(MIC_STATE state, String preLottieJson, String lottieJson) {
        micState = state;
        playAnimation(preLottieJson, false);
        micWaveView.j();
        micWaveView.a(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                AppLogger.debug(TAG, "playLottieAnim : onAnimationCancel");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AppLogger.debug(TAG, "playLottieAnim :onAnimationEnd "+lottieJson+","+state);
                if (micState == state && !TextUtils.isEmpty(lottieJson)) {
                    playAnimation(lottieJson, true);
                }
                if (dialController.isFinished()) {
                    reFreshView(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                AppLogger.debug(TAG, "playLottieAnim :onAnimationRepeat");
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                AppLogger.debug(TAG, "playLottieAnim :onAnimationStart");
            }
        });
    }

    /**
     * Plays the ending animation unless already in MIC_END, then picks the next chain. Going from
     * MIC_LOADING to MIC_SPEAKING starts the speech-enter then speech-loading chain at once.
     * Otherwise micState is set, and when the animation ends with micState unchanged, MIC_END
     * refreshes the layout while LOADING and SPEAKING start their own chains. Example: MIC_NOMAL
     * to MIC_LOADING plays aiui_ending.json, then aiui_loading_enter.json, then aiui_loading.json.
     */
    public final void playMicAnimation(MIC_STATE state) {
        if (micState != MIC_STATE.MIC_END) {
            playAnimation("lottie/aiui_ending.json", false);
        }
        if (micState == MIC_STATE.MIC_LOADING && state == MIC_STATE.MIC_SPEAKING) {
            playLottieAnim(state, "lottie/aiui_tts_enter.json", "lottie/aiui_tts_loading.json");
        } else {
            micState = state;
            micWaveView.j();
            micWaveView.a(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    AppLogger.debug(TAG, "paly end :onAnimationStart");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppLogger.info(TAG, "paly end onAnimationEnd:   " + state + "," + micState);
                    if (micState == state) {
                        if (micState == MIC_STATE.MIC_END) { //结束动画播放完以后
                            reFreshView(CallState.getInstance().isDeviceConnected());
                        } else if (micState == MIC_STATE.MIC_LOADING) {
                            playLottieAnim(state, "lottie/aiui_loading_enter.json", "lottie/aiui_loading.json");
                        } else if (micState == MIC_STATE.MIC_SPEAKING) {
                            playLottieAnim(state, "lottie/aiui_tts_enter.json", "lottie/aiui_tts_loading.json");
                        }
                    }
                    if (dialController.isFinished()) {
                        reFreshView(true);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    AppLogger.info(TAG, "paly end onAnimationCancel:   " + state);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * Counts how many characters of the R.string.test sample fit on one line of mTextResult at its
     * current width, then multiplies by 3 for three lines; for example, 12 per line gives 36.
     */
    public final void computeMaxTextWidth() {
        maxTextWidth = measureTextWidth(ViaFlyApp.getApp().getString(R.string.test),
                mTextResult.getPaint(), mTextResult.getWidth());
        //显示3行
        maxTextWidth = maxTextWidth * 3;
    }

    /**
     * Fetches the shared controller when the field is still null. Callers use it before touching
     * dialController outside the view setup.
     */
    public final void ensureController() {
        if (dialController == null) {
            dialController = DialManager.getInstance().getController();
        }

    }

    @Override
    public void setNeedShowTTsAnim(boolean showTTsAnim) {
        AppLogger.debug("TeleDataHelper", "setNeedShowTTsAnim:" + showTTsAnim);
        needShowTtsAnim = showTTsAnim;
    }

    /**
     * Queues handler message 2 for 500 ms later unless the controller is already working; the
     * message then checks the call state before starting.
     */
    public void postStartAiui() {
        if (dialController != null && dialController.isWorking()) {
            return;
        }
        if (handler != null) {
            handler.sendEmptyMessageDelayed(2, 500);
        }
    }

    @Override
    public void hasNoContact(TelephoneFilterResult fullName) {
        AppLogger.debug(TAG, "hasNoContact:" + fullName.getName() + "," + fullName.getRc());
        ensureController();
        dialController.handler.removeMessages(1);
        dialController.handler.removeMessages(3);
        dialController.handler.removeMessages(2);
        dialController.handler.removeMessages(4);
        micLayout.post(() -> {
            micLayout.setVisibility(View.GONE);
            mTextLayout.setVisibility(View.GONE);
            mnoResultLayout.setVisibility(View.VISIBLE);
            subtitleNoResultView.setVisibility(View.VISIBLE);
            titleNoResultView.setText("未找到联系人");
            mChooseLayout.setVisibility(View.GONE);
            timeoutMillis = (int) (noContactTimeoutSeconds / 100.0f * 1000);
            progress = 0;
            progressView.setProgress(progress);
            if (timer == null) {
                timer = new Timer();
            }
            if (progressTask != null) {
                progressTask.cancel();
            }
            progressTask = new ProgressTask();
            if (progressTask != null && timer != null) {
                timer.schedule(progressTask, timeoutMillis, timeoutMillis);
            }
        });
    }

    /**
     * Seconds for the not-understood countdown; hasNoUnderstand turns 4 into a 40 ms tick.
     */
    public int noUnderstandTimeoutSeconds = 4;
    /**
     * Task currently scheduled on timer, or null after cancelCountdown.
     */
    public ProgressTask progressTask;

    /**
     * Binds views and listeners and ends with a layout refresh. dialActivity is set only when the
     * host is a DialActivity, which ProgressTask and the help dialog need. dialController must
     * already have been set by onCreateView, because the adapter and item listener are read from
     * it before ensureController runs at the end.
     */
    public final void initViews(View rootView) {
        if (getActivity() != null && getActivity() instanceof DialActivity) {
            dialActivity = (DialActivity) getActivity();
        }

        titleText = (TextView) rootView.findViewById(R.id.title);
        contactList = (ListView) rootView.findViewById(R.id.contact_list);
        mTextLayout = (LinearLayout) rootView.findViewById(R.id.text_layout);
        mTextResult = (TextView) rootView.findViewById(R.id.text_result);
        mChooseLayout = (LinearLayout) rootView.findViewById(R.id.choose_layout);
        mTipText = (TextView) rootView.findViewById(R.id.tip_text);
        nameTipLayout = (LinearLayout) rootView.findViewById(R.id.name_tip_layout);
        mnoResultLayout = (LinearLayout) rootView.findViewById(R.id.no_layout);
        titleNoResultView = (TextView) rootView.findViewById(R.id.tv_title_noresult);
        subtitleNoResultView = (TextView) rootView.findViewById(R.id.tv_subtitle_noresult);
        ImageView chooseBg = (ImageView) rootView.findViewById(R.id.voice_bg);
        mnoResultLayout.setVisibility(View.GONE);
        mOkButton = (FrameLayout) rootView.findViewById(R.id.btn_ok);
        progressView = (CircularProgressView) rootView.findViewById(R.id.progress);
        micLayout = (LinearLayout) rootView.findViewById(R.id.mic);
        voiceSwitchView = rootView.findViewById(R.id.voice_on_off);
        voiceSwitchView.setOnClickListener(this);
        nomalLayout = (RelativeLayout) rootView.findViewById(R.id.nomal_layout);
        tipLayout = (LinearLayout) rootView.findViewById(R.id.tip_layout);
        tipText1 = (TextView) rootView.findViewById(R.id.text1);
        tipText2 = (TextView) rootView.findViewById(R.id.text2);
        tipText3 = (TextView) rootView.findViewById(R.id.text3);
        tipText4 = (TextView) rootView.findViewById(R.id.text4);
        tipText5 = (TextView) rootView.findViewById(R.id.text5);
        tipText6 = (TextView) rootView.findViewById(R.id.text6);
        tipText7 = (TextView) rootView.findViewById(R.id.text7);
        tipText8 = (TextView) rootView.findViewById(R.id.text8);
        tipText9 = (TextView) rootView.findViewById(R.id.text9);
        tipText10 = (TextView) rootView.findViewById(R.id.text10);
        randomLayout = (RandomLayout) rootView.findViewById(R.id.randomlayout);
        tipCenterLayout = (FrameLayout) rootView.findViewById(R.id.layout_tip_center);
        defaultTipLayout = (RelativeLayout) rootView.findViewById(R.id.layout_defaulttip);
        tip1View = (TextView) rootView.findViewById(R.id.tip1);
        tip2View = (TextView) rootView.findViewById(R.id.tip2);
        nextButton = (TextView) rootView.findViewById(R.id.next_btn);
        tvTipTitle = (TextView) rootView.findViewById(R.id.tv_tip_title);
        wakeupStyleView = (ImageView) rootView.findViewById(R.id.imv_wakeupstyle);
        nextButton.setOnClickListener(this);
        contactAdapter = dialController.getAdapter();
        contactList.setAdapter(contactAdapter);
        contactList.setOnItemClickListener(dialController.itemClickListener);
        micWaveView = rootView.findViewById(R.id.mic_waveview);

        // Measured in a post because mTextResult has no width before layout; the formula matches
        // computeMaxTextWidth.
        mTextResult.post(new Runnable() {
            @Override
            public void run() {
                String testStr = ViaFlyApp.getApp().getString(R.string.test);
                maxTextWidth = measureTextWidth(testStr, mTextResult.getPaint(), mTextResult.getWidth());
                maxTextWidth = maxTextWidth * 3;
            }
        });
        mOkButton.setOnClickListener(this);

        // Touching the list cancels the controller's message-1 timeout and notifies the
        // controller. When scrolling settles after a touch, the timeout is armed again for 10
        // seconds. isTouching stops a single touch from repeating either step.
        contactList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 滑动停止时
                        AppLogger.info(TAG, "SCROLL_STATE_IDLE........");
                        if (dialController.isTouching) {
                            dialController.isTouching = false;
                            AppLogger.debug(TAG, " listview 抬起，重新设置5s监听");
                            dialController.handler.sendEmptyMessageDelayed(1, 10 * 1000);
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        AppLogger.info(TAG, "SCROLL_STATE_TOUCH_SCROLL........");
                        if (!dialController.isTouching) {
                            dialController.isTouching = true;
                            AppLogger.debug(TAG, " listview 按下，移除超时监听");
                            dialController.handler.removeMessages(1);
                            dialController.onListTouched();
                            contactAdapter.notifyDataSetChanged();
                        }

                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        AppLogger.info(TAG, "SCROLL_STATE_FLING........");
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        qaLayout = rootView.findViewById(R.id.qa);
        qaLayout.setOnClickListener(this);
        micWaveView.setOnClickListener(this);
        mTextLayout.setVisibility(View.VISIBLE);
        mChooseLayout.setVisibility(View.GONE);
        LinearLayout randomlayoutbg = rootView.findViewById(R.id.randomlayoutbg);
        // After layout, the tip center area is shrunk to the measured height of the random tag
        // background whenever that height is smaller.
        tipCenterLayout.post(() -> {
            if (randomlayoutbg.getMeasuredHeight() < tipCenterLayout.getMeasuredHeight()) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tipCenterLayout.getLayoutParams();
                AppLogger.info(TAG, "randomlayoutbg height:" + randomlayoutbg.getMeasuredHeight());
                params.height = randomlayoutbg.getMeasuredHeight();
                tipCenterLayout.setLayoutParams(params);
            }
        });
        // The final refresh uses the raw connection state as the wake flag.
        ensureController();
        reFreshView(DeviceConnection.isConnected());
    }
}
