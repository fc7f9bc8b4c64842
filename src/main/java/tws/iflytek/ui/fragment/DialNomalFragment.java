/*
 * Runs the voice-dial screen. It shows either an enable-dialing guide or a wake-method hint,
 * chosen from the earbud connection, stored settings and contact permissions. While a shared
 * SpeechController recognizes, it switches to a recognition view with Lottie microphone
 * animations. The controller reports back through the DialCallback methods, recognized text
 * arrives through recognitionListener, and speech-output progress through speechListener; all of
 * them feed loadLottie, which keeps the current stage in micState and chains enter and looping
 * clips. EventBus messages update stored wake and double-tap settings, which reFreshView reads
 * back, and after a failed recognition a Timer-driven progress bar counts to 100 and then restarts
 * recognition. Listeners are added in onViewCreated and removed in onDestroyView, and initView
 * needs speechController already set by onCreateView.
 */
package tws.iflytek.ui.fragment;

import android.Manifest;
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
import com.airbnb.lottie.LottieCompositionFactory;
import com.iflytek.cloud.SpeechError;
import com.dordeza.communication.enums.GaiaConnectStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.core.base.settings.SettingsManager;
import app.core.device.DeviceConnection;
import com.garritia.bluetooth.DeviceManager;
import app.core.event.AttrListEvent;
import app.core.event.GaiaStatusEvent;
import app.core.module.QaDialogCallbacks;
import app.core.module.ResultDispatcher;
import app.core.module.ResultListener;
import app.core.module.adapter.ContactAdapter;
import app.core.module.dial.SpeechController;
import app.core.module.dial.dialog.QaDialog;
import app.core.module.dial.manager.SpeechControllerFactory;
import app.core.module.dial.manager.TtsStateManager;
import app.core.module.log.LogUtil;
import app.core.module.speech.SpeechManager;
import app.core.module.speech.TtsManager;
import app.core.module.speech.callback.TtsCallback;
import app.core.module.user.account.UserInfoManager;
import tws.iflytek.headset.utils.ToastUtil;
import app.core.ui.BaseFragment;
import app.core.ui.dial.DialCallback;
import app.core.ui.dial.LottieLoadListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shared.link.bus.message.ConnectStatusData;
import event.EventMessage;
import event.EventPayload;
import tws.iflytek.eventbus.AudioOpenCloseEventData;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.telephone.TelephoneFilterResult;
import tws.iflytek.headset.telephone.fragment.DialGuideActivity;
import tws.iflytek.headset.telephone.msc.MscEngineHandler;
import tws.iflytek.headset.telephone.view.RandomLayout;
import tws.iflytek.headset.ui.seekbar.CircularProgressView;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.star.bean.AssistantType;
import tws.iflytek.star.bean.AttrBean;
import com.garritia.bluetooth.bean.DeviceStatusAttrBean;
import tws.iflytek.star.bean.DoubleClickConfigAttrBean;
import tws.iflytek.star.bean.DoubleClickConfigType;
import tws.iflytek.star.bean.OpenCloseAttrBean;
import tws.iflytek.star.bean.PositionType;
import tws.iflytek.star.bean.ThingsType;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.VoiceWakerSettingActivity;
import tws.iflytek.ui.releax.RelaxManager;

public class DialNomalFragment extends BaseFragment implements DialCallback, View.OnClickListener {

    /**
     * Stages of the microphone animation as loadLottie uses them. MIC_ENTER plays an enter clip
     * and then a looping pending clip, and MIC_NOMAL plays one speaking clip with no loop.
     * MIC_LOADING and MIC_SPEAKING request an ending clip and then an enter-then-loop pair,
     * MIC_END plays the ending clip and then redraws the screen, and MIC_NONE stops and hides the
     * wave view.
     */
    public enum MIC_STATE {
        MIC_NONE,
        MIC_ENTER,
        MIC_PENDING,
        MIC_NOMAL,
        MIC_END,
        MIC_RECORDING,
        MIC_LOADING,
        MIC_SPEAKING
    }
    private static final String TAG = "DialNomalFragment";
    /**
     * Fetched from SpeechControllerFactory in onCreateView, with this fragment set as its
     * callback. initSpeechCtroller fetches it again if it is null, and every click, key or timer
     * path calls that before using it.
     */
    public SpeechController speechController;

    public LinearLayout textLayout;
    public LinearLayout chooseLayout;
    public LinearLayout noLayout;//无匹配界面
    public LinearLayout nameTipLayout;//未识别界面

    public LinearLayout micLayout;
    public LinearLayout qaButton;
    public ImageView voiceOnOffView;//唤醒开关


    public FrameLayout okButton;//点击麦克风按钮
    public LottieAnimationView waveView;//波浪
    public CircularProgressView progressView;//无匹配进度条
    public ListView contactList;//名字列表
    /**
     * Period in milliseconds of the progress timer. hasNoUnderStand and hasNoContact set it so
     * that 100 ticks last the intended number of seconds.
     */
    public int timeoutMs;//超时时长
    /**
     * Counts timer ticks from 0. ProgressTimerTask restarts recognition once it reaches 100, and
     * the failure handlers set it back to 0 before scheduling.
     */
    public int progress = 0;//进度条
    /**
     * cancelProgressTimer sets this to null because a cancelled java.util.Timer cannot schedule
     * again; the failure handlers create a new Timer whenever it is null.
     */
    public Timer progressTimer = new Timer();
    public ProgressTimerTask progressTask;

    public TextView titleText;//头部标题
    public TextView titleNoResult, subtitleNoResult;//无匹配提示
    public TextView tipText;//点击麦克风提示
    public TextView resultText;//录音文字显示
    public TextView tipLine1, tipLine2;//未启用拨号规则唤醒tip
    public TextView tipTitleText;//新手引导标题
    public LinearLayout tipLayout;//未启用拨号规则唤醒tip
    public RelativeLayout normalLayout;//启用拨号规则唤醒后tip




    /**
     * Current animation stage. loadLottie drops a request for the stage already held, except
     * MIC_NONE, and the animation-end listeners compare against it so that a chain replaced by a
     * newer stage stops.
     */
    public MIC_STATE micState = MIC_STATE.MIC_NONE;
    public View rootView;
    public TextView dialTipView1, dialTipView2, dialTipView3, dialTipView4,
            dialTipView5, dialTipView6, dialTipView8,
            dialTipView7, dialTipView9, dialTipView10;
    public RandomLayout randomLayout;
    /**
     * Seconds the no-contact panel stays before recognition restarts; hasNoContact spreads them
     * over 100 progress ticks.
     */
    public int noContactSeconds = 3;//无匹配状态显示秒数
    public int noUnderstandSeconds = 4;//未识别结果显示秒数

    public TextView nextButton;
    public RelativeLayout defaultTipLayout;
    public ContactAdapter contactAdapter;//联系人适配器
    public QaDialog qaDialog;
    /**
     * Roughly three lines' worth of characters at the result view's current width. While it is 0,
     * recognitionListener does not truncate.
     */
    public int maxTextLength; // 录音结果最大显示字数
    public TwsHomeActivity homeActivity;
    /**
     * reFreshView checks both grants; if either is missing, the enable-dialing guide is shown
     * instead of a wake hint.
     */
    public static final String[] requiredPermissions = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG
    };
    /**
     * Set when the view is created or clicked, and cleared in onDestroyView. onTabChanged redraws
     * the dial screen only while it is true.
     */
    public boolean fragmentVisible;
    public ImageView wakeupStyleImage;//页面唤醒示例图片
    /**
     * When true, speech-output callbacks play the speaking animation and may restart listening
     * early. initMicView and hasNoUnderStand clear it; setNeedShowTtsAnim sets it.
     */
    public boolean needShowTtsAnim;//是否需要播放tts动画
    public FrameLayout tipCenterLayout;
    /**
     * Last wake-switch state received as event 4012. It is handed to VoiceWakerSettingActivity,
     * and while it is null a tap on the switch only requests the state again.
     */
    public AudioOpenCloseEventData audioOpenCloseData;
    /**
     * Message 1 carries a name in obj and puts it into the dial_tips prompt. refreshDialTips calls
     * dispatchMessage, which runs this callback at once on the calling thread instead of queuing
     * it, so the text update is handed to the activity's UI thread.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                // Returning early skips the update when the fragment is detached or the view is
                // not bound yet.
                if (getActivity() == null) {
                    return false;
                }
                if (tipText == null) {
                    return false;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tipText.setText(String.format(ViaFlyApp.getInstance().getString(R.string.dial_tips), message.obj));
                    }
                });
            }
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d(TAG, "onActivityResult " + requestCode + "," + resultCode);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.e(TAG, "");
                loadVoiceConfig();
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                reFreshView(DeviceManager.getInstance().isGaiaConnected());
            }
        }
    }

    @Override
    public void onClick(View v) {
        fragmentVisible = true;
        switch (v.getId()) {
            case R.id.btn_ok:
                initSpeechCtroller();
                speechController.startRecognize();
                break;
            case R.id.mic_waveview:
                //录音时 再次点击结束录音
                if (MscEngineHandler.getInstance().isListening()) {
                    initSpeechCtroller();
                    speechController.stopRecognize(true);
                }
                break;
            case R.id.next_btn:
                // With the earbuds connected, the dial guide opens with request code 2; without a
                // connection, the home activity switches to tab 0.
                if (DeviceManager.getInstance().isGaiaConnected()) {
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), DialGuideActivity.class);
                        startActivityForResult(intent, 2);
                    }
                } else {
                    TwsHomeActivity.selectTab(0);
                }
                break;
            case R.id.qa:
                //弹出QA弹窗
                if (qaDialog == null && homeActivity != null) {
                    qaDialog = new QaDialog(homeActivity);
                    qaDialog.setOnDismissListener(new QaDialogCallbacks.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            rootView.setVisibility(View.VISIBLE);
                            qaDialog = null;
                        }
                    });
                    qaDialog.showDialog();
                    rootView.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.voice_on_off:
                // Without a connection only a toast is shown. With one, a tap made before event
                // 4012 has filled audioOpenCloseData only requests the state, and the settings
                // screen opens on a later tap.
                if (DeviceConnection.isConnected()) {
                    if (audioOpenCloseData == null) {
                        loadVoiceConfig();
                        return;
                    }
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), VoiceWakerSettingActivity.class);
                        intent.putExtra("voice_config", audioOpenCloseData);
                        startActivityForResult(intent, 1);
                    }
                } else {
                    ToastUtil.show("耳机未连接");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 刷新唤醒点击图片当前显示状态
     */
    public final void loadVoiceConfig() {
        // Nothing is sent while disconnected. When connected, it posts type 4016 and then type
        // 4002 carrying a status event built with type 3. The switch icon changes only when event
        // 4012 arrives in eventComing.
        if (DeviceConnection.isConnected()) {
            LogUtil.d(TAG, "loadVoiceConfig");
            EventBus.getDefault().post(new EventMessage(4016, null));
            EventBus eventBus = EventBus.getDefault();
            GaiaStatusEvent.newBuilder().setType(3);
            GaiaStatusEvent gaiaStatusEvent = GaiaStatusEvent.Builder.build();
            eventBus.post(new EventMessage<>(4002, gaiaStatusEvent));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e(TAG, "onCreateView:");
        // The inflated view is kept and returned again on later calls, so the widgets bound in
        // initView stay the same objects.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dial_nomal_fragmet, null);
        }
        View root = rootView;
        // The root must hold focus for the key listener below to receive Back and Home.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        //dial 页面监听返回 键提前结束录音
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Back is handled in this order: close the QA dialog, else stop active listening,
                // else stop recognition if any animation stage is set. Each of these consumes the
                // press, and only when none applies does Back reach the activity. Home stops
                // listening but is never consumed.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (qaDialog != null && qaDialog.isShowing()) {
                            qaDialog.dismissDialog();
                            return true;
                        }
                        //返回键
                        if (MscEngineHandler.getInstance().isListening()) {
                            initSpeechCtroller();
                            speechController.stopRecognize(true);
                            return true;
                        }
                        if (micState != MIC_STATE.MIC_NONE) {
                            initSpeechCtroller();
                            speechController.stopRecognize(true);
                            return true;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                        if (MscEngineHandler.getInstance().isListening()) {
                            initSpeechCtroller();
                            speechController.stopRecognize(true);
                        }
                    }
                }
                return false;
            }
        });

        // Set before the view is returned, so initView, which runs from onViewCreated, can take
        // the controller's adapter and item listener.
        speechController = SpeechControllerFactory.getInstance().getController();
        // Registers this fragment as the controller's DialCallback, the receiver of calls such as
        // startDialing, hasNoContact and clearView.
        speechController.setCallback(this);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // These two registrations are undone in onDestroyView, so results and speech-output
        // callbacks reach only a fragment whose views are bound.
        ResultDispatcher.getInstance().addListener(recognitionListener);
        TtsManager.getInstance().addCallback(speechListener);
        fragmentVisible = true;
        loadVoiceConfig();
    }

    @Override
    public void onTabChanged(int index, BaseFragment fragment) {
        super.onTabChanged(index, fragment);
        // Choosing this tab redraws it only while the view exists. Choosing any other tab stops a
        // running recognition, so it does not go on off screen.
        if (fragment instanceof DialNomalFragment) {
            if (fragmentVisible) {
                LogUtil.e(TAG, "onTabChanged: dial");
                reFreshView(DeviceManager.getInstance().isGaiaConnected());
                refreshDialTips();
            }
        } else {
            LogUtil.e(TAG, "onTabChanged: no dial");
            //当前识别跳转到其他界面 停止识别
            initSpeechCtroller();
            if (speechController != null) {
                if (speechController.isRecognizing()) {
                    speechController.stopRecognize(true);
                }
            }
        }

    }

    /**
     * Fetches the controller only when it is null; each caller uses speechController right after
     * this call.
     */
    public final void initSpeechCtroller() {
        if (speechController == null) {
            speechController = SpeechControllerFactory.getInstance().getController();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes what onViewCreated registered and stops the progress timer, so no scheduled tick
        // restarts recognition for a destroyed view.
        fragmentVisible = false;
        TtsManager.getInstance().removeCallback(speechListener);
        ResultDispatcher.getInstance().removeListener(recognitionListener);
        cancelProgressTimer();
    }

    public TtsCallback speechListener = new TtsCallback() {
        @Override
        public void onCompleted(SpeechError speechError) {
            super.onCompleted(speechError);
            // When speech output ends during a session that is still listening, the animation goes
            // back to the enter stage and playback stops. Otherwise, if the relax player reports
            // playing while SpeechManager does not, SpeechManager resumes.
            if (needShowTtsAnim && MscEngineHandler.getInstance().isListening()) {
                loadLottie(MIC_STATE.MIC_ENTER);
                SpeechManager.getInstance().stopPlay();
            } else if (RelaxManager.getInstance().isPlaying() && !(SpeechManager.getInstance().isPlaying())) {
                SpeechManager.getInstance().resumePlay();
            }
        }

        @Override
        public void onSpeakBegin() {
            super.onSpeakBegin();
            // Headset recording stops whenever speech output begins, whether or not the animation
            // is shown.
            HeadSetSpeechController.getInstance().stopRecording();
            if (needShowTtsAnim) {
                loadLottie(MIC_STATE.MIC_SPEAKING);
            }
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            super.onSpeakProgress(percent, beginPos, endPos);
            LogUtil.d(TAG, "onSpeakProgress:" + percent + "," + needShowTtsAnim + ","
                    + MscEngineHandler.getInstance().isListening());
            // From 80 percent of the output onward, listening restarts before speech ends, but
            // only while the controller still recognizes and the engine is idle. Example: progress
            // 85 with the engine stopped calls startListening; later ticks find it listening and
            // skip.
            if (percent >= 80) {
                if (needShowTtsAnim) {
                    if (speechController.isRecognizing() &&
                            !MscEngineHandler.getInstance().isListening()) {
                        MscEngineHandler.getInstance().startListening();
                    }
                }
            }
        }
    };

    /**
     * Recent contact names for the tip cloud. refreshDialTips replaces the list and uses its size
     * to choose between the cloud and the default tips.
     */
    public List<String> randomTips = new ArrayList<>();

    @Override
    public void onPause() {
        super.onPause();
        //跳转界面 停止录音
        if (getActivity() != null && ((TwsHomeActivity) getActivity()).isSwitchingPage()) {
            if (MscEngineHandler.getInstance().isListening()) {
                initSpeechCtroller();
                speechController.stopRecognize(true);
            }
            LogUtil.e(TAG, "跳转界面 停止识别");
        } else {
            LogUtil.e(TAG, "进入后台保持当前状态");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e(TAG, "onResume: dial");
        initSpeechCtroller();
        //回到当前界面时，停止上次
        if (speechController != null && !speechController.isRecognizing()) {
            LogUtil.e(TAG, "onResume: dial" + speechController.isRecognizing());
            initMicView();
        }
    }

    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventPayload> msg) {
        switch (msg.getType()) {
            case 2010:
                // Code 0 means connected; any other code redraws the screen as disconnected.
                GaiaStatusEvent gaiaStatusEvent = (GaiaStatusEvent) msg.getData();
                boolean isConnected = gaiaStatusEvent.getCode() == 0 ? true : false;
                reFreshView(isConnected);
                LogUtil.d(TAG, "Gaia连接状态为：" + ((gaiaStatusEvent.getCode() == 0) ? "成功" : "失败")
                        + " " + gaiaStatusEvent.getData());
                break;
            case 4012:
                LogUtil.d(TAG, "返回唤醒检测开关状态：");
                // Kept for the settings screen. The wake-guidance flag is stored true only when
                // the switch is open and the assistant type is App; a closed switch or any other
                // type stores false.
                audioOpenCloseData = (AudioOpenCloseEventData) msg.getData();
                if (audioOpenCloseData.getOpenCloseAttrBean().getStatus() == OpenCloseAttrBean.Status.Close) {
                    voiceOnOffView.setImageResource(R.mipmap.icon_home_voicewake_off);
                    SettingsManager.getInstance().setSetting("DAIL_GUIDANCE_WAKEUP_ENABLE", false);
                } else {
                    // The on icon is shown for any open switch, whatever the assistant type.
                    voiceOnOffView.setImageResource(R.mipmap.icon_home_voicewake_on);
                    if (audioOpenCloseData.getType() == AssistantType.App) {
                        SettingsManager.getInstance().setSetting("DAIL_GUIDANCE_WAKEUP_ENABLE", true);
                    } else {
                        SettingsManager.getInstance().setSetting("DAIL_GUIDANCE_WAKEUP_ENABLE", false);
                    }
                }
                // Redraws with the live connection state, so the stored flag takes effect at once.
                reFreshView(DeviceManager.getInstance().isGaiaConnected());
                break;
            case 4005:
                LogUtil.d(TAG, "返回双击健值配置：");
                // Each double-click report sets the flag for its own earbud, true only for AIHelp.
                // A report for any other side changes no flag but still redraws.
                if (msg.getData() instanceof DoubleClickConfigAttrBean) {
                    DoubleClickConfigAttrBean bean = (DoubleClickConfigAttrBean) msg.getData();
                    if (bean.getThingsType() == ThingsType.LEFT) {
                        if (bean.getDoubleClickConfigType() == DoubleClickConfigType.AIHelp) {
                            SettingsManager.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_LEFT_WAKEUP", true);
                        } else {
                            SettingsManager.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_LEFT_WAKEUP", false);
                        }
                    } else if (bean.getThingsType() == ThingsType.RIGHT) {
                        if (bean.getDoubleClickConfigType() == DoubleClickConfigType.AIHelp) {
                            SettingsManager.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_RIGHT_WAKEUP", true);
                        } else {
                            SettingsManager.getInstance().setSetting("DAIL_GUIDANCE_ISDOUBLECLICK_RIGHT_WAKEUP", false);
                        }
                    }
                    reFreshView(DeviceManager.getInstance().isGaiaConnected());
                }
                break;
            case 10002:
                EventPayload eventMessage = msg.getData();
                if (eventMessage instanceof ConnectStatusData) {
                    ConnectStatusData mData = (ConnectStatusData) eventMessage;
                    // Only CONNECTED counts as connected; every other converted status redraws the
                    // disconnected guide.
                    GaiaConnectStatus status = GaiaConnectStatus.conversion(mData.getStatus());
                    LogUtil.d(TAG, "连接蓝牙设备：" + status);
                    if (GaiaConnectStatus.CONNECTED == status) {
                        reFreshView(true);
                    } else {
                        reFreshView(false);
                    }
                }
                break;
            case 4007:
                LogUtil.d(TAG, "返回电量位置状态信息：");
                if (msg.getData() instanceof GaiaStatusEvent) {
                    ((GaiaStatusEvent) msg.getData()).getData();
                } else if (msg.getData() instanceof AttrListEvent) {
                    // A position report leads to the checks only when both earbuds are in the ear
                    // and the guidance tip is not INVISIBLE. The redial condition is tested before
                    // the missed-call one, so at most one of them is logged.
                    AttrListEvent attrListEvent = (AttrListEvent) msg.getData();
                    List<AttrBean> attrBeans = attrListEvent.getAttrList();
                    LogUtil.e(TAG, " 新请求数据刷新");
                    if (attrBeans != null) {
                        for (AttrBean bean : attrBeans) {
                            if (bean instanceof DeviceStatusAttrBean.PositionAttrBean) {
                                DeviceStatusAttrBean.PositionAttrBean attrBean = (DeviceStatusAttrBean.PositionAttrBean) bean;
                                if (attrBean.left == PositionType.InEar && attrBean.right == PositionType.InEar) {
                                    LogUtil.d(TAG, "检查到 耳机刚刚带上 当前耳机都在耳朵里");
                                    if (tipLayout.getVisibility() != View.INVISIBLE) {
                                        LogUtil.d(TAG, "检查电话拨号未接来电  和重播逻辑  ");
                                        if (TtsStateManager.getInstance().needRedialTts()) {
                                            LogUtil.d(TAG, "重播tts 满足条件查询 ");
                                        } else if (TtsStateManager.getInstance().needMissedCallTts()) {
                                            LogUtil.d(TAG,
                                                    "未接来电tts 满足条件查询 ");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 拨号界面四种情况分析
     */
    public final void reFreshView(boolean isConnected) {
        // Each outcome sets a different mix of visibility and texts. The guide appears when
        // disconnected, when guidance was never shown or a permission is missing, or when no wake
        // method is set. Otherwise left, right or both double-tap flags, then voice wake, choose
        // the prompt and image, in that order.
        LogUtil.d(TAG, "reFreshView ");
        // Null until initView has run, so calls from events that arrive before the view exists do
        // nothing.
        if (tipLayout == null) {
            return;
        }
        //拨号界面是启用拨号规则唤醒
        if (DeviceManager.getInstance().isGaiaConnected()
                && isConnected) {
            // DIAL_GUIDANCE_HASSHOW must be stored true and both contact and call-log permissions
            // granted before any wake hint is shown.
            if (SettingsManager.getInstance().getBoolean("DIAL_GUIDANCE_HASSHOW", false)
                    && PermissionHelper.hasBeenGranted(getContext(), requiredPermissions)) {
                //当前处于录音状态 不处理可见性
                if (speechController != null && speechController.isRecognizing()) {
                    LogUtil.d(TAG, "reFreshView  当前处于aiui唤醒状态");
                    return;
                }
                LogUtil.d(TAG, "reFreshView no aiui唤醒");
                // Wake-hint mode hides the guide and shows the normal layout with its image and
                // prompt; the branches below only choose which prompt and image.
                tipLayout.setVisibility(View.GONE);
                normalLayout.setVisibility(View.VISIBLE);
                wakeupStyleImage.setVisibility(View.VISIBLE);
                resultText.setVisibility(View.VISIBLE);
                boolean leftOpen = SettingsManager.getInstance().getBoolean("DAIL_GUIDANCE_ISDOUBLECLICK_LEFT_WAKEUP",
                        false);
                boolean rightOpen = SettingsManager.getInstance().getBoolean("DAIL_GUIDANCE_ISDOUBLECLICK_RIGHT_WAKEUP",
                        false);
                // Example: left true and right false gives the left-earbud prompt and image. With
                // both false the choice falls to the voice-wake flag, and if that is false as well
                // the guide is shown.
                if (leftOpen && !rightOpen) {
                    tipTitleText.setText("");
                    resultText.setTextColor(ViaFlyApp.getInstance().getResources().getColor(R.color.white));
                    tipText.setVisibility(View.GONE);
                    resultText.setText("轻拍两下左耳机");
                    wakeupStyleImage.setImageResource(R.mipmap.pic_dail_left);
                } else if (!leftOpen && rightOpen) {
                    tipTitleText.setText("");
                    tipText.setVisibility(View.GONE);
                    resultText.setTextColor(ViaFlyApp.getInstance().getResources().getColor(R.color.white));
                    resultText.setText("轻拍两下右耳机");
                    wakeupStyleImage.setImageResource(R.mipmap.pic_dail_right);
                } else if (leftOpen && rightOpen) {
                    tipTitleText.setText("");
                    tipText.setVisibility(View.GONE);
                    resultText.setTextColor(ViaFlyApp.getInstance().getResources().getColor(R.color.white));
                    resultText.setText("轻拍两下耳机");
                    wakeupStyleImage.setImageResource(R.mipmap.pic_dail_left_and_right);
                } else if (SettingsManager.getInstance().getBoolean("DAIL_GUIDANCE_WAKEUP_ENABLE", false)) {
                    //语音唤醒 需要替换语音唤醒logo
                    voiceOnOffView.setImageResource(R.mipmap.icon_home_voicewake_on);
                    tipTitleText.setText("");
                    tipText.setVisibility(View.GONE);
                    resultText.setTextColor(ViaFlyApp.getInstance().getResources().getColor(R.color.white));
                    resultText.setText("戴上耳机说「小飞小飞」");
                    wakeupStyleImage.setImageResource(R.mipmap.pic_dail_wakeup);

                } else {
                    // With neither double-tap nor voice wake set, the wake switch shows off and
                    // the enable-dialing guide returns.
                    voiceOnOffView.setImageResource(R.mipmap.icon_home_voicewake_off);
                    tipLayout.setVisibility(View.VISIBLE);
                    normalLayout.setVisibility(View.GONE);
                    tipLine1.setText("直说姓名，即拨电话");
                    tipLine2.setText("敲击耳机或语音唤醒，说出相关人名，即可快速拨打电话。");
                    tipLine2.setVisibility(View.VISIBLE);
                    nextButton.setText("启用语音拨号");
                }
            } else {
                //拨号未启用
                tipLayout.setVisibility(View.VISIBLE);
                normalLayout.setVisibility(View.GONE);
                tipLine1.setText("直说姓名，即拨电话");
                tipLine2.setText("敲击耳机或语音唤醒，说出相关人名，即可快速拨打电话。");
                tipLine2.setVisibility(View.VISIBLE);
                nextButton.setText("启用语音拨号");
                refreshDialTips();
            }
        } else {
            //拨号未启用
            tipLayout.setVisibility(View.VISIBLE);
            normalLayout.setVisibility(View.GONE);
            tipLine1.setText("直说姓名，即拨电话");
            tipLine2.setText("敲击耳机或语音唤醒，说出相关人名，即可快速拨打电话。");
            tipLine2.setVisibility(View.VISIBLE);
            nextButton.setText("启用语音拨号");
            refreshDialTips();
        }
    }

    /**
     * First fills the greeting with the stored user name, or with a fixed sample name when none is
     * stored. The rest runs only while the guide is visible: the contact list is fetched again
     * unless a visible cloud of six or more names already exists, and the new size chooses the
     * cloud or the default tips.
     */
    public final void refreshDialTips() {
        String username = UserInfoManager.getInstance().getUserName();
        if (!TextUtils.isEmpty(username)) {
            uiHandler.dispatchMessage(uiHandler.obtainMessage(1, username));
        } else {
            uiHandler.dispatchMessage(uiHandler.obtainMessage(1, "张三"));
        }
        if (tipLayout == null) {
            return;
        }
        if (tipLayout.getVisibility() == View.VISIBLE) {
            LogUtil.d(TAG, "Randomlayout height 2  :" + randomLayout.getMeasuredHeight());
            // A cloud of six or more names that is already visible is kept, so redraws do not
            // reshuffle it. If it was hidden, the default tips are shown until the fresh fetch
            // below decides again.
            if (randomTips != null && randomTips.size() >= 6) {
                if (randomLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                defaultTipLayout.setVisibility(View.VISIBLE);
                randomLayout.setVisibility(View.INVISIBLE);
            }
            // Example: 4 names keep the default tips visible; 8 names hide them, fill slots 1 to 8
            // and refresh the cloud layout.
            randomTips = TtsStateManager.getInstance().getRecentContacts(10);
            LogUtil.d(TAG, "RandomLayout  tip   " + randomTips.size());
            if (randomTips != null && randomTips.size() < 6) {
                defaultTipLayout.setVisibility(View.VISIBLE);
                randomLayout.setVisibility(View.INVISIBLE);
            } else {
                defaultTipLayout.setVisibility(View.GONE);
                randomLayout.setVisibility(View.VISIBLE);
                LogUtil.d(TAG, "RandomLayout Dial   ");
                // Slots are numbered from 1 to match the cases in setDialTipView; a slot above 10
                // matches no case and is left unchanged.
                for (int i = 1; i <= randomTips.size(); i++) {
                    String tipInfo = randomTips.get(i - 1);
                    LogUtil.d(TAG, "mRandomlayout Dial name tip : " + tipInfo);
                    setDialTipView(tipInfo, i);
                }
                randomLayout.refresh();
            }
        }
    }

    @Override
    public void onStartListening() {
        //开始识别语音 关闭引导
        qaButton.post(new Runnable() {
            @Override
            public void run() {
                loadLottie(MIC_STATE.MIC_ENTER);
                qaButton.setVisibility(View.GONE);
                voiceOnOffView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void setNeedShowTtsAnim(boolean needShowTtsAnim) {
        LogUtil.e("TeleDataHelper", "setNeedShowTTsAnim:" + needShowTtsAnim);
        this.needShowTtsAnim = needShowTtsAnim;
    }

    @Override
    public void onResult() {
        LogUtil.e(TAG, "onResult ");
        loadLottie(MIC_STATE.MIC_LOADING);
        tipText.post(new Runnable() {
            @Override
            public void run() {
                nameTipLayout.setVisibility(View.GONE);
                wakeupStyleImage.setVisibility(View.GONE);
                if (resultText.getText().toString().equals(ViaFlyApp.getInstance().getString(R.string.dial_nomal_qu))) {
                    resultText.setText("");
                }
            }
        });
    }

    /**
     * Runs on the Timer thread and hands each tick to the UI thread through homeActivity, so with
     * no home activity a tick does nothing. Each tick adds one to progress; at 100 the task
     * cancels itself and restarts recognition, and below 100 it advances the bar.
     */
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            if (homeActivity != null) {
                homeActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress++;
                        // progress is not reset here; the failure handlers set it to 0 before the
                        // next task is scheduled.
                        if (progress >= 100) {
                            //取消进度条定时器
                            ProgressTimerTask.this.cancel();
                            initSpeechCtroller();
                            speechController.startRecognize();
                        } else {
                            progressView.setProgress(progress);
                        }
                    }
                });
            }
        }
    }

    public static final DialNomalFragment newInstance() {
        return new DialNomalFragment();
    }

    /**
     * Receives recognized text. A non-empty result hides the name tip and plays the speaking clip;
     * a contact match then moves to the loading stage and uses the contact text color.
     */
    public ResultListener recognitionListener = new ResultListener() {

        @Override
        public void onResult(String result, boolean isContact) {

            if (!TextUtils.isEmpty(result)) {
                nameTipLayout.setVisibility(View.GONE);
                loadLottie(MIC_STATE.MIC_NOMAL);
            }
            // Measured again on each result, so a change in the view's width is picked up.
            measureMaxTextLength();
            // Only the tail is kept, so the newest words stay visible. Example: 12 characters fit
            // on one line, so maxTextLength is 36, and a 50-character result keeps its last 36
            // characters.
            if (result.length() > maxTextLength && maxTextLength > 0) {
                //超过最大显示字数，仅显示后半段，保证随时有新结果更新显示
                result = result.substring(result.length() - maxTextLength);
            }
            initSpeechCtroller();
            // Each result removes messages 3 and 1 from the controller's handler and sends message
            // 1 again with a 10000 ms delay, so that delay restarts from the latest result.
            speechController.handler.removeMessages(3);
            speechController.handler.removeMessages(1);
            speechController.handler.sendEmptyMessageDelayed(1, 10000);
            resultText.setText(result);
            if (isContact && !TextUtils.isEmpty(result)) {
                loadLottie(MIC_STATE.MIC_LOADING);
                resultText.setTextColor(ViaFlyApp.getInstance().getResources().getColor(R.color.dial_nomal_text_color));
            } else {
                resultText.setTextColor(ViaFlyApp.getInstance().getResources().getColor(R.color.white));
            }
        }
    };


    @Override
    public boolean clearView() {
        LogUtil.d(TAG, "clearView：");
        resultText.post(new Runnable() {
            @Override
            public void run() {
                initMicView();
            }
        });
        HeadSetSpeechController.getInstance().reset();
        return false;
    }

    public final void measureMaxTextLength() {
        // Takes the number of characters of the sample string R.string.test that fit on one line
        // at the result view's width, and allows three lines of that.
        maxTextLength = getLineCharCount(ViaFlyApp.getInstance().getString(R.string.test),
                resultText.getPaint(),
                resultText.getWidth()) * 3;
    }

    /**
     * Returns the screen to idle. It clears the speech-animation flag, shows the QA button and
     * wake switch, stops the animation through MIC_NONE (which also redraws the screen), shows the
     * mic and name tip, hides the no-result panel, leaves only the text layout visible and stops
     * any progress timer.
     */
    public final void initMicView() {
        LogUtil.d(TAG, "initMicView:");
        needShowTtsAnim = false;
        qaButton.setVisibility(View.VISIBLE);
        voiceOnOffView.setVisibility(View.VISIBLE);

        loadLottie(MIC_STATE.MIC_NONE);
        micLayout.setVisibility(View.VISIBLE);
        noLayout.setVisibility(View.GONE);
        nameTipLayout.setVisibility(View.VISIBLE);
        setLayoutVisibility(0, View.GONE, View.GONE);
        refreshDialTips();
        //重置进度条 和无匹配界面
        //重置麦克风状态
        cancelProgressTimer();
    }

    /**
     * Both references are set to null, so repeated calls do nothing and the failure handlers know
     * to build a new Timer.
     */
    private void cancelProgressTimer() {
        //关闭进度条定时器
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    /**
     * 设置麦克风动画显示
     */
    public final void playLottie(String filePath, boolean loop) {
        // An empty path is ignored.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        LogUtil.e(TAG, " 设置动画：" + filePath);
        // Posted to the wave view so the load starts on the UI thread. The asset path also serves
        // as the Lottie cache key, and the result goes to a LottieLoadListener built with this
        // fragment and the loop flag.
        waveView.post(new Runnable() {
            @Override
            public void run() {
                waveView.setVisibility(View.VISIBLE);
                LottieCompositionFactory.fromAsset(BaseApp.getContext(), filePath, filePath)
                        .b(new LottieLoadListener(DialNomalFragment.this, loop));
            }
        });
    }

    /**
     * Handles the stages that begin with an ending clip. Unless the current stage is already
     * MIC_END, the ending clip is requested first. Going from loading straight to speaking skips
     * the chain below and starts the speech enter clip followed by its loop.
     */
    public final void playStateAnim(MIC_STATE state) {
        if (micState != MIC_STATE.MIC_END) {
            playLottie("lottie/aiui_ending.json", false);
        }
        if (micState == MIC_STATE.MIC_LOADING && state == MIC_STATE.MIC_SPEAKING) {
            playLottieAnim(state, "lottie/aiui_tts_enter.json", "lottie/aiui_tts_loading.json");
            return;
        }

        // The stage is stored before the listener is attached, and the follow-up runs only if no
        // newer stage has replaced it when the clip ends. Example: LOADING is requested and
        // SPEAKING arrives before the clip ends; the LOADING listener then sees micState SPEAKING
        // and plays nothing.
        micState = state;
        waveView.j();
        waveView.a(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                LogUtil.e(TAG, "paly end :onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtil.d(TAG, "paly end onAnimationEnd:   " + String.valueOf(state)
                        + "," + micState);
                if (micState == state) {
                    if (micState == MIC_STATE.MIC_END) {
                        reFreshView(DeviceManager.getInstance().isGaiaConnected());
                    } else if (micState == MIC_STATE.MIC_LOADING) {
                        playLottieAnim(state, "lottie/aiui_loading_enter.json", "lottie/aiui_loading.json");
                    } else if (micState == MIC_STATE.MIC_SPEAKING) {
                        playLottieAnim(state, "lottie/aiui_tts_enter.json", "lottie/aiui_tts_loading.json");
                    }
                }
                // Whatever the stage, the controller may ask for a redraw after each clip ends.
                if (speechController.needRefreshView()) {
                    reFreshView(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                LogUtil.d(TAG, "paly end onAnimationCancel:   " + String.valueOf(state));
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public final void loadLottie(MIC_STATE state) {
        // A repeated request for the current stage is dropped, except MIC_NONE, which always
        // resets the view.
        if (micState == state && state != MIC_STATE.MIC_NONE) {
            return;
        }
        LogUtil.d(TAG, "loadLottie:" + state);
        switch (state) {
            // MIC_NONE stores the stage directly, hides the wave view and redraws the screen for
            // the live connection state.
            case MIC_NONE:
                micState = state;
                waveView.j();
                waveView.h();
                waveView.setVisibility(View.INVISIBLE);
                waveView.a();
                reFreshView(DeviceManager.getInstance().isGaiaConnected());
                break;
            case MIC_ENTER:
                waveView.setVisibility(View.VISIBLE);
                playLottieAnim(state, "lottie/aiui_enter.json", "lottie/aiui_pending.json");
                break;
            case MIC_NOMAL:
                waveView.setVisibility(View.VISIBLE);
                playLottieAnim(state, "lottie/aiui_speaking.json", "");
                break;
            case MIC_END:
            case MIC_LOADING:
            case MIC_SPEAKING:
                waveView.setVisibility(View.VISIBLE);
                playStateAnim(state);
                break;
            default:
                break;
        }
    }

    /**
     * The stage is set first, so loadLottie sees it and a later stage change stops this chain. The
     * enter clip plays once; when it ends with the stage unchanged, the loading clip loops, unless
     * the loading path is empty, as it is for MIC_NOMAL.
     */
    public final void playLottieAnim(MIC_STATE state, String enter, String loading) {
        micState = state;
        playLottie(enter, false);
        waveView.j();
        waveView.a(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                LogUtil.e(TAG, "playLottieAnim :onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                LogUtil.e(TAG, "playLottieAnim :onAnimationEnd " + loading + "," + String.valueOf(state));
                if (micState == state) {
                    if (!TextUtils.isEmpty(loading)) {
                        playLottie(loading, true);
                    }
                }
                if (speechController.needRefreshView()) {
                    reFreshView(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                LogUtil.e(TAG, "playLottieAnim : onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                LogUtil.e(TAG, "playLottieAnim :onAnimationRepeat");
            }
        });
    }

    /**
     * Fills tip slot index with a phrase around the name, and replaces an empty name with a random
     * entry of QaDialog.sampleNames. Slots 1, 2, 3 and 5 use their own template for names under 8
     * characters and dial_tip4 from 8 characters on; slots 4, 8, 9 and 10 always use dial_tip4.
     * Example: a 9-character name in slot 2 gets dial_tip4.
     */
    public final void setDialTipView(String item, int index) {
        if (TextUtils.isEmpty(item)) {
            item = QaDialog.sampleNames[new Random().nextInt(QaDialog.sampleNames.length)];
        }
        switch (index) {
            case 1:
                if (item.length() >= 8) {
                    dialTipView1.setText(String.format(getContext().getResources().getString(R.string.dial_tip4), item));
                } else {
                    dialTipView1.setText(String.format(getResources().getString(R.string.dial_tip1), item));
                }
                break;
            case 2:
                if (item.length() >= 8) {
                    dialTipView2.setText(String.format(getContext().getResources().getString(R.string.dial_tip4), item));
                } else {
                    dialTipView2.setText(String.format(getResources().getString(R.string.dial_tip2), item));
                }
                break;
            case 3:
                if (item.length() >= 8) {
                    dialTipView3.setText(String.format(getContext().getResources().getString(R.string.dial_tip4), item));
                } else {
                    dialTipView3.setText(String.format(getResources().getString(R.string.dial_tip3), item));
                }
                break;
            case 4:
                dialTipView4.setText(String.format(getResources().getString(R.string.dial_tip4), item));
                break;
            case 5:
                if (item.length() >= 8) {
                    dialTipView5.setText(String.format(getContext().getResources().getString(R.string.dial_tip4), item));
                } else {
                    dialTipView5.setText(String.format(getResources().getString(R.string.dial_tip5), item));
                }
                break;
            case 6:
                // When the current time in milliseconds is a multiple of 5, about one call in
                // five, slots 6 and 7 show a fixed phrase without the name.
                if (System.currentTimeMillis() % 5 == 0) {
                    dialTipView6.setText(getResources().getString(R.string.dial_tip7));
                } else {
                    dialTipView6.setText(String.format(getResources().getString(R.string.dial_tip6), item));
                }
                break;
            case 7:
                if (System.currentTimeMillis() % 5 == 0) {
                    dialTipView7.setText(getResources().getString(R.string.dial_tip8));
                } else {
                    dialTipView7.setText(String.format(getResources().getString(R.string.dial_tip6), item));
                }
                break;
            case 8:
                dialTipView8.setText(String.format(getResources().getString(R.string.dial_tip4), item));
                break;
            case 9:
                dialTipView9.setText(String.format(getResources().getString(R.string.dial_tip4), item));
                break;
            case 10:
                dialTipView10.setText(String.format(getResources().getString(R.string.dial_tip4), item));
                break;
        }
    }

    public final void initView(View view) {
        // homeActivity stays null when the host is some other activity; progress ticks and the QA
        // button then do nothing.
        if (getActivity() != null && getActivity() instanceof TwsHomeActivity) {
            homeActivity = (TwsHomeActivity) getActivity();
        }
        titleText = view.findViewById(R.id.title);
        contactList = view.findViewById(R.id.contact_list);


        textLayout = view.findViewById(R.id.text_layout);
        resultText = view.findViewById(R.id.text_result);
        chooseLayout = view.findViewById(R.id.choose_layout);

        tipText = view.findViewById(R.id.tip_text);
        nameTipLayout = view.findViewById(R.id.name_tip_layout);


        noLayout = view.findViewById(R.id.no_layout);//无匹配
        titleNoResult = view.findViewById(R.id.tv_title_noresult);//无匹配
        subtitleNoResult = view.findViewById(R.id.tv_subtitle_noresult);//无匹配
        // The no-result panel starts hidden; only hasNoUnderStand and hasNoContact show it.
        noLayout.setVisibility(View.GONE);


        okButton = view.findViewById(R.id.btn_ok);


        progressView = view.findViewById(R.id.progress);
        micLayout = view.findViewById(R.id.mic);

        voiceOnOffView = view.findViewById(R.id.voice_on_off);
        voiceOnOffView.setOnClickListener(this);

        normalLayout = view.findViewById(R.id.nomal_layout);
        tipLayout = view.findViewById(R.id.tip_layout);
        dialTipView1 = (TextView) view.findViewById(R.id.text1);
        dialTipView2 = (TextView) view.findViewById(R.id.text2);
        dialTipView3 = (TextView) view.findViewById(R.id.text3);
        dialTipView4 = (TextView) view.findViewById(R.id.text4);
        dialTipView5 = (TextView) view.findViewById(R.id.text5);
        dialTipView6 = (TextView) view.findViewById(R.id.text6);
        dialTipView7 = (TextView) view.findViewById(R.id.text7);
        dialTipView8 = (TextView) view.findViewById(R.id.text8);
        dialTipView9 = (TextView) view.findViewById(R.id.text9);
        dialTipView10 = (TextView) view.findViewById(R.id.text10);
        randomLayout = view.findViewById(R.id.randomlayout);

        tipCenterLayout = view.findViewById(R.id.layout_tip_center);
        defaultTipLayout = view.findViewById(R.id.layout_defaulttip);
        tipLine1 = (TextView) view.findViewById(R.id.tip1);
        tipLine2 = (TextView) view.findViewById(R.id.tip2);
        nextButton = (TextView) view.findViewById(R.id.next_btn);
        tipTitleText = (TextView) view.findViewById(R.id.tv_tip_title);
        wakeupStyleImage = (ImageView) view.findViewById(R.id.imv_wakeupstyle);
        nextButton.setOnClickListener(this);


        // Needs speechController, which onCreateView sets. The list shows the controller's
        // contacts and passes item taps to the controller's listener.
        contactAdapter = speechController.getAdapter();
        //设置联系人适配器
        contactList.setAdapter(contactAdapter);
        //设置点击监听
        contactList.setOnItemClickListener(speechController.itemClickListener);
        waveView = view.findViewById(R.id.mic_waveview);
        // The view's width is known only after layout, so the three-line limit is measured in a
        // posted task.
        resultText.post(new Runnable() {
            @Override
            public void run() {
                maxTextLength = getLineCharCount(ViaFlyApp.getInstance().getString(R.string.test),
                        resultText.getPaint(),
                        resultText.getWidth()) * 3;
            }
        });
        okButton.setOnClickListener(this);
        contactList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // While the user drags the list, message 1 and the controller's timeout are
                // cancelled and the adapter is redrawn. When scrolling settles to idle, message 1
                // is sent again with a 10000 ms delay. touchScrolling makes each change happen
                // once per drag.
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                        LogUtil.d(TAG, "SCROLL_STATE_FLING........");
                        break;
                    case SCROLL_STATE_IDLE:
                        LogUtil.d(TAG, "SCROLL_STATE_IDLE........");
                        if (speechController.touchScrolling) {
                            speechController.touchScrolling = false;
                            LogUtil.e(TAG, " listview 抬起，重新设置5s监听");
                            speechController.handler.sendEmptyMessageDelayed(1, 10000);
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        LogUtil.d(TAG, "SCROLL_STATE_TOUCH_SCROLL........");
                        if (!speechController.touchScrolling) {
                            speechController.touchScrolling = true;
                            LogUtil.e(TAG, " listview 按下，移除超时监听");
                            speechController.handler.removeMessages(1);
                            speechController.cancelTimeout();
                            contactAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        qaButton = view.findViewById(R.id.qa);
        qaButton.setOnClickListener(this);
        waveView.setOnClickListener(this);
        // Starts in text mode with the contact choice list hidden.
        textLayout.setVisibility(View.VISIBLE);
        chooseLayout.setVisibility(View.GONE);

        LinearLayout randomBg = view.findViewById(R.id.randomlayoutbg);
        //提示区域高度不超过随机提示背景的高度
        tipCenterLayout.post(new Runnable() {
            @Override
            public void run() {
                // Measured heights exist only after layout, hence the post. The tip area's height
                // is only ever reduced to the cloud background's height, never raised.
                if (randomBg.getMeasuredHeight() < tipCenterLayout.getMeasuredHeight()) {
                    LinearLayout.LayoutParams layoutParams =
                            (LinearLayout.LayoutParams) tipCenterLayout.getLayoutParams();
                    LogUtil.d(TAG, "randomlayoutbg height:" + randomBg.getMeasuredHeight());
                    layoutParams.height = randomBg.getMeasuredHeight();
                    tipCenterLayout.setLayoutParams(layoutParams);
                }
            }
        });

        // Fills the greeting and the tip cloud once every widget is bound.
        refreshDialTips();
    }

    public final int getLineCharCount(String text, TextPaint paint, int width) {
        int length1 = 0;
        if (text != null && !"".equals(text)) {
            StaticLayout layout = new StaticLayout(text, paint,
                    width, Layout.Alignment.ALIGN_NORMAL, 1.0F,
                    0.0F, false);
            length1 = layout.getLineEnd(0); // 返回第一行的结束位置
        }
        return length1;
    }


    @Override
    public void startDialing() {
        // Dialing starts only when no call is active. It clears the view, resets and stops speech
        // playback, switches the home activity to tab 2, starts the engine listening and marks the
        // factory as dialing, then sets the prompt texts on the UI thread.
        if (!DeviceManager.getInstance().isInCall()) {
            clearView();
            SpeechManager.getInstance().reset();
            SpeechManager.getInstance().stopPlay();
            TwsHomeActivity.selectTab(2);
            MscEngineHandler.getInstance().startListening();
            SpeechControllerFactory.getInstance().setDialing(true);
            //刷新title
            tipText.post(new Runnable() {
                @Override
                public void run() {
                    // These texts make up the dialing prompt; onResult later clears resultText if
                    // it still holds dial_nomal_qu.
                    tipText.setVisibility(View.VISIBLE);
                    tipTitleText.setText("试试说");
                    wakeupStyleImage.setVisibility(View.GONE);
                    resultText.setTextColor(ViaFlyApp.getInstance().getResources().getColor(R.color.white));
                    resultText.setText(ViaFlyApp.getInstance().getString(R.string.dial_nomal_qu));
                }
            });
        } else {
            ToastUtil.show("正在通话中");
        }
    }

    @Override
    public void setTitleText(String title) {
        LogUtil.e(TAG, " setTitleText：" + title);
        titleText.setText(title);
    }

    @Override
    public void setLayoutVisibility(int vis1, int vis2, int vis3) {
        textLayout.setVisibility(vis1);
        chooseLayout.setVisibility(vis2);
        noLayout.setVisibility(vis3);
    }

    @Override
    public void hasNoUnderStand(boolean isNetError) {
        LogUtil.e(TAG, "hasNoUnderStand:");
        initSpeechCtroller();
        speechController.handler.removeMessages(1);
        speechController.handler.removeMessages(3);
        speechController.handler.removeMessages(2);
        speechController.handler.removeMessages(4);

        micLayout.post(new Runnable() {
            @Override
            public void run() {
                micLayout.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                noLayout.setVisibility(View.VISIBLE);
                chooseLayout.setVisibility(View.GONE);
                subtitleNoResult.setVisibility(View.GONE);
                tipTitleText.setVisibility(View.GONE);
                tipText.setVisibility(View.GONE);
                if (isNetError) {
                    titleNoResult.setText("哎呀，网络出问题了");
                    // A network error ticks every 20 ms, so 100 ticks take 2 seconds.
                    timeoutMs = 20;
                } else {
                    titleNoResult.setText("哎呀，抱歉我没听懂");
                    // Seconds spread over 100 ticks, in milliseconds: 4 / 100 * 1000 = 40 ms per
                    // tick, so 100 ticks take 4 seconds.
                    timeoutMs = (int) (noUnderstandSeconds
                            / 100f * 1000);
                }
                progress = 0;
                progressView.setProgress(progress);

                // A Timer set to null by cancelProgressTimer is replaced, and any earlier task is
                // cancelled so that only one task advances progress.
                if (progressTimer == null) {
                    progressTimer = new Timer();
                }
                if (progressTask != null) {
                    progressTask.cancel();
                }
                progressTask = new ProgressTimerTask();
                if (progressTask != null && progressTimer != null) {
                    // The first tick comes after one period and later ticks every period.
                    progressTimer.schedule(progressTask, timeoutMs,
                            timeoutMs);
                }
                // With this false, later speech-output progress no longer restarts listening or
                // plays the speaking clip.
                needShowTtsAnim = false;
            }
        });

    }

    @Override
    public void hasNoContact(TelephoneFilterResult filterResult) {
        LogUtil.e(TAG, "hasNoContact:" + filterResult.getName() + "," + filterResult.getRc());
        initSpeechCtroller();
        speechController.handler.removeMessages(1);
        speechController.handler.removeMessages(3);
        speechController.handler.removeMessages(2);
        speechController.handler.removeMessages(4);

        micLayout.post(new Runnable() {
            @Override
            public void run() {
                micLayout.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                noLayout.setVisibility(View.VISIBLE);
                subtitleNoResult.setVisibility(View.VISIBLE);
                titleNoResult.setText("未找到联系人");
                chooseLayout.setVisibility(View.GONE);
                // 3 / 100 * 1000 = 30 ms per tick, so the panel counts up for 3 seconds before
                // recognition restarts.
                timeoutMs = (int) (noContactSeconds / 100f * 1000);
                progress = 0;
                progressView.setProgress(progress);

                if (progressTimer == null) {
                    progressTimer = new Timer();
                }
                if (progressTask != null) {
                    progressTask.cancel();
                }
                progressTask = new ProgressTimerTask();
                if (progressTask != null && progressTimer != null) {
                    progressTimer.schedule(progressTask, timeoutMs,
                            timeoutMs);
                }
            }
        });
    }


}
