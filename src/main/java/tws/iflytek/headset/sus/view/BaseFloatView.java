/*
 * Drives a draggable floating bubble that lets the user pick a recording mode, shows its progress
 * and renders live captions and translations on top of other apps. Every visual change goes
 * through setState, which first hides every child group with hideAll and then reveals only the
 * groups for the requested state, storing it in currentState. Clicks check the headset connection
 * and the phone call state before asking HeadSetSpeechController to switch recognition mode, then
 * move the bubble to the auto-record or recording state. updateCaptions joins the sentence map
 * into original and translated text and colours marked, in-progress and spoken parts with spans.
 * Touch handling tells taps from drags in onInterceptTouchEvent, and onTouchEvent moves the window
 * through WindowManager and saves its position in SettingsCache.
 */
package tws.iflytek.headset.sus.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garritia.bluetooth.bean.DevSNType;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.RecordState;
import com.garritia.bluetooth.ctrl.impl.EmptyCommunicationCtrlListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tws.iflytek.base.call.CallStateManager;

import app.util.LanguageUtil;
import app.util.HandlerProxy;

import headset.control.ConnectionUtils;

import display.DisplayUtil;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import log.AppLogger;

import app.mic.OfflineRecordManager;

import settings.SettingsCache;

import tws.iflytek.headset.recoder.RecorderManager;

import analytics.OpCodeManager;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.captions.OnSiteRecognizerService;
import tws.iflytek.headset.captions.view.AutoScrollTextView;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.OfflineRecordingActivity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.headset.utils.RecordSourceTracker;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.TwsHomeActivity;

/**
 * Description: 悬浮button界面
 */
public class BaseFloatView extends LinearLayout implements View.OnClickListener {
    /**
     * Wall-clock time of the last ACTION_DOWN in milliseconds; a drag is only intercepted once the
     * tap timeout has passed since this moment.
     */
    public long touchDownTime;
    /**
     * Pointer position of the previous touch event in view coordinates, used to turn each
     * ACTION_MOVE into a per-step delta.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Sum of absolute per-step movement since ACTION_DOWN, so jitter also counts: moves of +5 then
     * -5 pixels add up to 10, not 0.
     */
    public float totalMoveX;
    public float totalMoveY;
    // 一个比较大的值，用于区分点击事件
    public final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    //默认为竖屏
    public int screenRotation = 0;
    // 字幕排列方向，为1时按高度计算行数
    public int orientation;
    /**
     * Where inside the view the finger landed at ACTION_DOWN, subtracted from raw screen
     * coordinates so the bubble does not jump to put its corner under the finger; X stays 0 unless
     * rotation is 1 or 3.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    /**
     * Raw screen coordinates taken in onTouchEvent; in portrait X is forced to 0 and Y has the
     * status bar height removed before updatePosition uses them.
     */
    public float rawTouchX;
    public float rawTouchY;
    // 窗口的管理器
    public WindowManager windowManager;
    /**
     * Read once in the constructor and subtracted from raw Y in portrait, so a later change in
     * status bar size is not picked up.
     */
    public int statusBarHeight;
    // 普通状态
    public final int STATE_NORMAL = 0;
    // 选择录音模式状态
    public final int STATE_CHOOSE_MODE = 1;
    // 自动录音等待状态
    public final int STATE_AUTO_RECORD = 2;
    // 识别器等待开始及录音中状态，显示悬浮球按钮，录音按钮
    public final int STATE_RECORDING = 3;
    // 识别进行中状态
    public final int STATE_RECOGNIZING = 4;
    // 提示打开app状态
    public final int STATE_OPEN_APP_TIP = 5;
    // 离线录音
    public final int STATE_OFFLINE = 6;
    // 当前状态
    public int currentState = STATE_NORMAL;
    /**
     * Mode chooser group, the only group made visible in STATE_CHOOSE_MODE.
     */
    public LinearLayout chooseLayout;
    // 普通状态时候的父布局
    public View normalLayout;
    /**
     * Start hint, visible only in STATE_NORMAL.
     */
    public TextView startTipText;
    /**
     * Recording group, shown with recordTimeText and recordModeIcon in STATE_RECORDING.
     */
    public LinearLayout recordingLayout;
    // 在录音中普通状态下的录音时间
    public TextView recordTimeText;
    /**
     * Icon for the current recording mode; chooseXxxRecord and showRecordingState set its image,
     * and statuses without a matching icon keep the previous one.
     */
    public ImageView recordModeIcon;
    /**
     * Group that holds openAppTipText, shown only in STATE_OPEN_APP_TIP.
     */
    public LinearLayout openAppTipLayout;
    // 提示打开app继续翻译的文案
    public TextView openAppTipText;
    public LottieAnimationView loadingAnimView;
    /**
     * Shown in STATE_AUTO_RECORD; initViews registers this view as its click listener, and onClick
     * opens the current recording page for the float_view_normal_loading_layout id.
     */
    public View loadingLayout;
    // 字幕
    public AutoScrollTextView captionView;
    // 字幕翻译
    public AutoScrollTextView transCaptionView;
    /**
     * Close and start buttons; both are visible in STATE_NORMAL, and the close button also stays
     * visible in the recording-related states.
     */
    public ImageView closeImage;
    public ImageView startImage;
    // 录音按钮
    public LottieAnimationView recordAnimView;
    /**
     * Shows the recognition language set by setLanguage, or a default label when that language is
     * empty.
     */
    public TextView languageText;
    // 字幕最大行数
    public int captionMaxLines = 4;
    // 离线状态
    public View onlineLayout;
    /**
     * Group shown only in STATE_OFFLINE, where onlineLayout is hidden instead.
     */
    public View offlineLayout;
    /**
     * Local mirror of the headset mute state, changed only after the headset confirms a mute or
     * unmute; onClick reads it to choose which request to send.
     */
    public boolean micMuted;
    /**
     * Offline mic toggle, offline duration label and left/right earbud hint; initViews looks all
     * three up, so it must run before updateOfflineRecord or updateMicState.
     */
    public ImageView offlineMicView;
    public TextView offlineTimeText;
    public TextView offlineTipText;
    // 历史字幕，用于开始识别时候确定是增量还是全量
    public String lastCaption = "";
    //离线录音界面要使用的录音时间，耳机，类型
    public OfflineType offlineType;
    /**
     * Earbud and elapsed time of the running offline recording, kept so a tap can forward them to
     * OfflineRecordingActivity; offlineTime is in milliseconds, and both are cleared when
     * recording stops.
     */
    public HeadSetBean offlineHeadset;
    public int offlineTime;


    /**
     * Delegates to the two-argument constructor with no XML attributes.
     */
    public BaseFloatView(Context context) {
        this(context, null);
    }

    /**
     * Caches the status bar height and the window manager that updatePosition uses to move this
     * view as its own window.
     */
    public BaseFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusBarHeight = DisplayUtil.getStatusBarHeight(context);
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Registration failures, such as the exception EventBus raises for a subscriber class
        // without subscriber methods, are swallowed so the view can still be built.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    /**
     * Every field hidden here is dereferenced, so all of these views must be assigned before the
     * first setState call; setState relies on this to start each state from a blank slate.
     */
    public final void hideAll() {
        chooseLayout.setVisibility(GONE);
        normalLayout.setVisibility(GONE);
        recordingLayout.setVisibility(GONE);
        openAppTipLayout.setVisibility(GONE);
        startTipText.setVisibility(GONE);
        loadingLayout.setVisibility(GONE);
        recordTimeText.setVisibility(GONE);
        recordModeIcon.setVisibility(GONE);
        captionView.setVisibility(GONE);
        transCaptionView.setVisibility(GONE);
        closeImage.setVisibility(GONE);
        startImage.setVisibility(GONE);
        recordAnimView.setVisibility(GONE);
        languageText.setVisibility(GONE);
        offlineLayout.setVisibility(GONE);
        onlineLayout.setVisibility(GONE);
    }

    /**
     * 检查耳机蓝牙已连接
     */
    public final boolean checkHeadset() {
        // When no headset is connected the user gets a login hint if signed out, or a
        // not-connected hint plus a jump to home tab 0 if signed in; every such case returns false
        // so the caller aborts.
        if (!ConnectionUtils.isHeadsetConnected()) {
            if (!UserAccountManager.getInstance().isLoggedIn()) {
                AppLogger.info("BaseFloatView", "headsetCheck: not login");
                ToastUtils.showToast(R.string.not_login_tips);
            } else {
                ToastUtils.showText(AndroidUtil.getString(R.string.no_connect));
                TwsHomeActivity.startTargetTab(0);
            }
            return false;
        }
        return true;
    }

    /**
     * The headset reports the result through a listener callback, so the result is posted to the
     * main handler before any view is touched.
     */
    public void unmuteMic() {
        HeadsetManager.getInstance().cancelMute(new EmptyCommunicationCtrlListener() {
            @Override
            public boolean onSetMuteOff(String macAddress, final boolean ret) {
                // Only the confirmed result is forwarded; micMuted and the icon change in
                // onUnmuteResult, not when the request is sent.
                HandlerProxy.getInstance().getMainHandler().post(() -> onUnmuteResult(ret));
                return true;
            }
        });
    }

    /**
     * Mirror of unmuteMic: sends the mute request and posts the headset's confirmation to the main
     * thread.
     */
    public void muteMic() {
        HeadsetManager.getInstance().mute(new EmptyCommunicationCtrlListener() {
            @Override
            public boolean onSetMuteOn(String macAddress, final boolean ret) {
                HandlerProxy.getInstance().getMainHandler().post(() -> onMuteResult(ret));
                return true;
            }
        });
    }

    /**
     * Does nothing in this class; the value passed in has an effect only if a subclass overrides
     * it.
     */
    public void setMarking(boolean isMarking) {
    }

    /**
     * Keeps micMuted and the offline mic icon in step: passing true means unmuted with the on
     * icon, false means muted with the off icon.
     */
    public void updateMicState(boolean isOn) {
        micMuted = !isOn;
        if (isOn) {
            offlineMicView.setImageResource(R.mipmap.mic_on);
        } else {
            offlineMicView.setImageResource(R.mipmap.mic_off);
        }
    }

    /**
     * A failed unmute changes nothing, so the icon and micMuted keep showing muted.
     */
    public void onUnmuteResult(boolean isSuccess) {
        if (isSuccess) {
            updateMicState(true);
        }
    }

    /**
     * A failed mute leaves the unmuted icon and flag untouched.
     */
    public void onMuteResult(boolean isSuccess) {
        if (isSuccess) {
            updateMicState(false);
        }
    }

    /**
     * Empty hook that setState calls for STATE_AUTO_RECORD and STATE_RECOGNIZING after hideAll and
     * before the state's views are shown.
     */
    public void onRecognizeStateShow() {
    }

    public void showNormal() {
        setState(STATE_NORMAL);
    }

    public void showOpenAppTip() {
        setState(STATE_OPEN_APP_TIP);
    }

    public void showAutoRecord() {
        setState(STATE_AUTO_RECORD);
    }

    /**
     * Looks up the offline views and wires every clickable child to onClick; closeImage,
     * startImage, languageText, loadingLayout and recordAnimView are dereferenced here, so they
     * must already be assigned.
     */
    public void initViews() {
        closeImage.setOnClickListener(this);
        startImage.setOnClickListener(this);
        languageText.setOnClickListener(this);
        offlineMicView = (ImageView) findViewById(R.id.float_view_offline_mic);
        offlineTimeText = (TextView) findViewById(R.id.float_view_offline_time);
        offlineTipText = (TextView) findViewById(R.id.float_view_offline_tip);
        onlineLayout = findViewById(R.id.float_view_nomal_online);
        offlineLayout = findViewById(R.id.float_view_offline_layout);
        findViewById(R.id.float_view_offline_layout_main).setOnClickListener(this);
        offlineMicView.setOnClickListener(this);
        findViewById(R.id.float_view_choose_back).setOnClickListener(this);
        findViewById(R.id.float_view_choose_dialog).setOnClickListener(this);
        findViewById(R.id.float_view_choose_captions).setOnClickListener(this);
        findViewById(R.id.float_view_choose_mic).setOnClickListener(this);
        findViewById(R.id.float_view_normal_up_txt).setOnClickListener(this);
        findViewById(R.id.float_view_normal_down_txt).setOnClickListener(this);
        findViewById(R.id.float_view_normal_dialog_trans_layout).setOnClickListener(this);
        findViewById(R.id.float_view_normal_recording_layout).setOnClickListener(this);
        findViewById(R.id.float_view_offline_stop).setOnClickListener(this);
        loadingLayout.setOnClickListener(this);
        recordAnimView.setOnClickListener(this);
        // The mode chooser's mic entry gets one label when HeadsetManager reports isBes and
        // another label otherwise.
        if (HeadsetManager.getInstance().isBes())
            ((TextView) findViewById(R.id.float_view_choose_mic_tv)).setText(AndroidUtil.getString(R.string.live_record));
        else
            ((TextView) findViewById(R.id.float_view_choose_mic_tv)).setText(AndroidUtil.getString(R.string.mic_record));
    }


    /**
     * 更新离线录音状态
     *
     * @param status 如果是开始，则显示，如果是结束，则不显示在悬浮球上面
     */
    public void updateOfflineRecord(HeadSetBean headset, int currentTime, RecordState status, OfflineType type) {
        // Only START_RECORD shows the offline panel; any other RecordState returns to STATE_NORMAL
        // and clears the saved headset, type and time.
        if (status == RecordState.START_RECORD) {
            setState(STATE_OFFLINE);
            // Any device value other than LEFT, not only RIGHT, selects the right-earbud saving
            // text.
            if (headset.getDev() == DevSNType.LEFT) {
                offlineTipText.setText(R.string.record_banner_saving_left);
            } else
                offlineTipText.setText(R.string.record_banner_saving_right);
            AppLogger.debug("BaseFloatView", "离线录音状态：" + status + "  耳机：" + headset + "  时长：" + currentTime);
            // The incoming time is in seconds and is turned into milliseconds before formatting
            // and storing, e.g. 75 becomes 75000, which offlineTime then holds for the detail
            // screen.
            currentTime = currentTime * 1000;

            String time = DateUtil.formatDurationHms(currentTime);
            offlineTimeText.setText(time);
            // MIC_FAR switches to a separate mic icon, and onClick ignores mic taps in that mode
            // during offline recording; other types keep the current icon.
            if (type == OfflineType.MIC_FAR) {
                offlineMicView.setImageResource(R.mipmap.mic_on_dis);
            }
            offlineHeadset = headset;
            offlineType = type;
            offlineTime = currentTime;

        } else {
            setState(STATE_NORMAL);
            offlineHeadset = null;
            offlineType = null;
            offlineTime = 0;
        }
    }

    /**
     * Rebuilds both caption texts from scratch on each call by walking the sentence map's values
     * in iteration order and recording each sentence's span range; the later span loops walk the
     * same collection and look ranges up by index, so the map must not change during the call.
     */
    public void updateCaptions(Map<String, SentenceEntity> currentContent, RecordCardEntity recordCard) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sbtrans = new StringBuilder();

        Collection<SentenceEntity> collection = currentContent.values();

        List<Integer[]> positions = new ArrayList<>();
        List<Integer[]> transpositions = new ArrayList<>();
        // Holds the length of the last sentence only, content plus in-progress text, because each
        // iteration overwrites it; it drives where the highlighted tail starts.
        int tmpLen = 0;
        String lang = null;// 语言类型
        String translang = null;// 翻译语言类型
        // Starts true and takes the last sentence's flag, so an empty map counts as final and is
        // never dropped by the shrink check below.
        boolean isFinal = true; // 是否是最后一个 isFinal 以及长度增加
        int tmpStart = 0;
        int speakerStart = 0;
        int speakerEnd = 0;
        int endloop = 0;


        for (SentenceEntity entity : collection) {

            speakerStart = sb.length();
            // Languages starting with "cn" join sentences without separators; every other language
            // gets a space after the confirmed content, and that space is counted in contentLen.
            if (entity.getLanguage().startsWith("cn")) {
                if (!TextUtils.isEmpty(entity.content)) {
                    sb.append(entity.content);
                }
                if (!TextUtils.isEmpty(entity.tmpContent)) {
                    sb.append(entity.tmpContent);
                }
                speakerEnd = sb.length();
                Integer[] startend = {speakerStart, speakerEnd};
                positions.add(startend);
                int tmpContentLen = 0;
                if (!TextUtils.isEmpty(entity.tmpContent)) {
                    tmpContentLen = entity.tmpContent.length();
                }
                int contentLen = entity.content.length();
                tmpLen = tmpContentLen + contentLen;
                endloop = contentLen;
            } else {
                if (!TextUtils.isEmpty(entity.content)) {
                    sb.append(entity.content).append(" ");
                }
                if (!TextUtils.isEmpty(entity.tmpContent)) {
                    sb.append(entity.tmpContent);
                }
                speakerEnd = sb.length();
                Integer[] startend = {speakerStart, speakerEnd};
                positions.add(startend);
                int tmpContentLen = 0;
                if (!TextUtils.isEmpty(entity.tmpContent)) {
                    tmpContentLen = entity.tmpContent.length();
                }
                // Example: an English sentence "hi" then "there" with in-progress "now" gives "hi
                // there now" of length 12; for the last sentence tmpLen is 3 + 6 = 9, so tmpStart
                // is 12 - 9 = 3 and the whole last sentence is highlighted.
                int contentLen = (entity.content + " ").length();
                tmpLen = tmpContentLen + contentLen;
                endloop = contentLen;
            }
            // Each sentence's translation range is recorded even when empty, keeping
            // transpositions aligned index by index with positions for the TTS highlight.
            int transStart = sbtrans.length();
            if (!TextUtils.isEmpty(entity.getTranslate())) {
                sbtrans.append(entity.getTranslate());
            }
            int transEnd = sbtrans.length();
            transpositions.add(new Integer[]{transStart, transEnd});
            endloop += +(TextUtils.isEmpty(entity.getTranslate()) ? 0 : entity.getTranslate().length());
            lang = entity.getLanguage();
            translang = entity.getTranslang();
            isFinal = entity.isFinal;
        }


        // Clamped at 0 so the tail span never starts before the text, e.g. when the last
        // sentence's counted length is larger than what was actually appended.
        tmpStart = sb.toString().length() - tmpLen;
        if (tmpStart < 0) {
            tmpStart = 0;
        }
        int tmpTransLen = sbtrans.toString().length();

        // Drops a non-final update that is shorter than the text already shown, so a shrinking
        // interim result does not make the caption flicker back; e.g. shown 20 chars, new 18 chars
        // and not final returns, while the same update marked final is accepted.
        if (lastCaption.length() > sb.toString().length() && !isFinal) {
            return;
        }
        lastCaption = sb.toString();

        // The first accepted caption moves the bubble from normal or auto-record into
        // STATE_RECOGNIZING; other states, such as offline or open-app tip, are left as they are.
        if (currentState == STATE_NORMAL
                || currentState == STATE_AUTO_RECORD) {
            setState(STATE_RECOGNIZING);
        }
        // 判断语言，决定字幕排列
        int lang_status = 3;
        if (!TextUtils.isEmpty(lang)) {
            if (LanguageUtil.isRightToLeft(lang)) {
                lang_status = 4;
            }
        }
        int translag_status = 3;
        if (!TextUtils.isEmpty(translang)) {
            if (LanguageUtil.isRightToLeft(translang)) {
                translag_status = 4;
            }
        }


        // Call recording branch; the mic, music and on-site modes are handled below, and any other
        // recognition status updates lastCaption and state but renders no text.
        if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_RECORD) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableStringBuilder builderTrans = new SpannableStringBuilder();
            builder.append(sb.toString());
            builderTrans.append(sbtrans.toString());

            int index = 0;
            for (SentenceEntity entity : collection) {
                // Marked sentences get a colour span over their recorded range in the original
                // text only; without a record card nothing is marked.
                if (recordCard != null) {
                    if (recordCard.isMark(entity)) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FB693B"));
                        Integer[] positionInts = positions.get(index);
                        builder.setSpan(colorSpan, positionInts[0], positionInts[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                index++;
            }
            // Both views are shown only when there is translated text and the record card has
            // translation switched on; otherwise a single view shows the original text.
            if (!TextUtils.isEmpty(sbtrans) && recordCard != null && recordCard.isTransSwitch()) {
                captionView.setVisibility(VISIBLE);
                transCaptionView.setVisibility(VISIBLE);
                // In orientation 1 the line limit comes from the view's height: with height 200
                // and line height 40 the view fits 5 lines, so if its limit differs it becomes 5
                // and captionMaxLines is updated; an unmeasured view (height 0) just takes the
                // stored captionMaxLines.
                if (orientation == 1) {
                    if (captionView.getMaxLines() == captionView.getHeight() / captionView.getLineHeightOwn() || captionView.getHeight() == 0) {
                        if (captionView.getMaxLines() != captionMaxLines) {
                            captionView.setMaxLines(captionMaxLines);
                            AppLogger.debug("BaseFloatView", " MAXLINES 2：" + captionMaxLines);
                        }
                    } else {
                        captionMaxLines = captionView.getHeight() / captionView.getLineHeightOwn();
                        captionView.setMaxLines(captionView.getHeight() / captionView.getLineHeightOwn());
                        AppLogger.debug("BaseFloatView", " MAXLINES 1：" + captionMaxLines);
                    }
                    // The translation view can overwrite captionMaxLines again, so when the two
                    // views differ in height the last computed value is the one kept.
                    if (transCaptionView.getMaxLines() == transCaptionView.getHeight() / transCaptionView.getLineHeightOwn() || transCaptionView.getHeight() == 0) {
                        if (transCaptionView.getMaxLines() != captionMaxLines) {
                            transCaptionView.setMaxLines(captionMaxLines);
                            AppLogger.debug("BaseFloatView", " MAXLINES 4：" + captionMaxLines);
                        }
                    } else {
                        captionMaxLines = transCaptionView.getHeight() / transCaptionView.getLineHeightOwn();
                        transCaptionView.setMaxLines(transCaptionView.getHeight() / transCaptionView.getLineHeightOwn());
                        AppLogger.debug("BaseFloatView", " MAXLINES 3：" + captionMaxLines);
                    }
                } else {
                    // In the other orientation the two views share the stored limit by integer
                    // halves: 4 gives 2 lines each, 5 also gives 2 each.
                    if (captionView.getMaxLines() != captionMaxLines / 2) {
                        captionView.setMaxLines(captionMaxLines / 2);
                    }
                    if (transCaptionView.getMaxLines() != captionMaxLines / 2) {
                        transCaptionView.setMaxLines(captionMaxLines / 2);
                    }
                }

                // The last sentence, from tmpStart to the end, gets the in-progress colour on top
                // of any mark colour.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F4A658")), tmpStart, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                captionView.setContentTextWithDirection(builder, lang_status);
                transCaptionView.setContentTextWithDirection(builderTrans, translag_status);
            } else if (lang == null || lang.startsWith("cn")) {
                captionView.setVisibility(GONE);
                captionView.setContentText("");
                transCaptionView.setVisibility(VISIBLE);
                if (orientation == 1) {
                    // A height of 0 means the view has not been laid out yet, so the stored limit
                    // is applied instead of dividing by the line height.
                    if (transCaptionView.getHeight() != 0) {
                        int lines = transCaptionView.getHeight() / transCaptionView.getLineHeightOwn();
                        if (lines != captionMaxLines) {
                            captionMaxLines = lines;
                            transCaptionView.setMaxLines(lines);
                            AppLogger.debug("BaseFloatView", " MAXLINES 7：" + captionMaxLines);
                        }
                    } else {
                        transCaptionView.setMaxLines(captionMaxLines);
                        AppLogger.debug("BaseFloatView", " MAXLINES 8：" + captionMaxLines);
                    }
                } else {
                    transCaptionView.setMaxLines(captionMaxLines);
                }
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F4A658")), tmpStart, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                transCaptionView.setContentTextWithDirection(builder, lang_status);
            } else {
                transCaptionView.setVisibility(GONE);
                transCaptionView.setContentText("");
                captionView.setVisibility(VISIBLE);
                if (orientation == 1) {
                    if (captionView.getHeight() != 0) {
                        int lines = captionView.getHeight() / captionView.getLineHeightOwn();
                        if (lines != captionMaxLines) {
                            captionMaxLines = lines;
                            captionView.setMaxLines(lines);
                            AppLogger.debug("BaseFloatView", " MAXLINES 5：" + captionMaxLines);
                        }
                    } else {
                        captionView.setMaxLines(captionMaxLines);
                        AppLogger.debug("BaseFloatView", " MAXLINES 6：" + captionMaxLines);
                    }
                } else {
                    captionView.setMaxLines(captionMaxLines);
                }
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F4A658")), tmpStart, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                captionView.setContentTextWithDirection(builder, lang_status);
            }
        } else {
            // Music and mic recording use the same span and line-limit logic as call recording,
            // but without translation the original text always goes to transCaptionView, whatever
            // the language.
            if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MUSIC_RECORD
                    || HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MIC_RECORD) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(sb.toString());
                SpannableStringBuilder builderTrans = new SpannableStringBuilder();
                builderTrans.append(sbtrans.toString());
                int index = 0;
                for (SentenceEntity entity : collection) {
                    if (recordCard != null) {
                        if (recordCard.isMark(entity)) {
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FB693B"));
                            Integer[] positionInts = positions.get(index);
                            builder.setSpan(colorSpan, positionInts[0], positionInts[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    index++;
                }
                if (!TextUtils.isEmpty(sbtrans) && recordCard != null && recordCard.isTransSwitch()) {
                    captionView.setVisibility(VISIBLE);
                    transCaptionView.setVisibility(VISIBLE);
                    if (orientation == 1) {
                        if (captionView.getMaxLines() == captionView.getHeight() / captionView.getLineHeightOwn() || captionView.getHeight() == 0) {
                            if (captionView.getMaxLines() != captionMaxLines) {
                                captionView.setMaxLines(captionMaxLines);
                                AppLogger.debug("BaseFloatView", " MAXLINES 12：" + captionMaxLines);
                            }
                        } else {
                            captionMaxLines = captionView.getHeight() / captionView.getLineHeightOwn();
                            captionView.setMaxLines(captionView.getHeight() / captionView.getLineHeightOwn());
                            AppLogger.debug("BaseFloatView", " MAXLINES 11：" + captionMaxLines);
                        }
                        if (transCaptionView.getMaxLines() == transCaptionView.getHeight() / transCaptionView.getLineHeightOwn() || transCaptionView.getHeight() == 0) {
                            if (transCaptionView.getMaxLines() != captionMaxLines) {
                                transCaptionView.setMaxLines(captionMaxLines);
                                AppLogger.debug("BaseFloatView", " MAXLINES 14：" + captionMaxLines);
                            }
                        } else {
                            captionMaxLines = transCaptionView.getHeight() / transCaptionView.getLineHeightOwn();
                            transCaptionView.setMaxLines(transCaptionView.getHeight() / transCaptionView.getLineHeightOwn());
                            AppLogger.debug("BaseFloatView", " MAXLINES 13：" + captionMaxLines);
                        }
                    } else {
                        if (captionView.getMaxLines() != captionMaxLines / 2) {
                            captionView.setMaxLines(captionMaxLines / 2);
                        }
                        if (transCaptionView.getMaxLines() != captionMaxLines / 2) {
                            transCaptionView.setMaxLines(captionMaxLines / 2);
                        }
                    }

                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F4A658")), tmpStart, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    captionView.setContentTextWithDirection(builder, lang_status);
                    transCaptionView.setContentTextWithDirection(builderTrans, translag_status);
                } else {
                    captionView.setVisibility(GONE);
                    transCaptionView.setVisibility(VISIBLE);
                    if (orientation == 1) {
                        if (transCaptionView.getMaxLines() == transCaptionView.getHeight() / transCaptionView.getLineHeightOwn() || transCaptionView.getHeight() == 0) {
                            if (transCaptionView.getMaxLines() != captionMaxLines) {
                                transCaptionView.setMaxLines(captionMaxLines);
                                AppLogger.debug("BaseFloatView", " MAXLINES 10：" + captionMaxLines);
                            }
                        } else {
                            captionMaxLines = transCaptionView.getHeight() / transCaptionView.getLineHeightOwn();
                            transCaptionView.setMaxLines(transCaptionView.getHeight() / transCaptionView.getLineHeightOwn());
                            AppLogger.debug("BaseFloatView", " MAXLINES 9：" + captionMaxLines);
                        }
                    } else {
                        if (transCaptionView.getMaxLines() != captionMaxLines) {
                            transCaptionView.setMaxLines(captionMaxLines);
                        }
                    }
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F4A658")), tmpStart, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    captionView.setContentText("");
                    transCaptionView.setContentTextWithDirection(builder, lang_status);
                }

            } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(sb.toString());
                SpannableStringBuilder builderTrans = new SpannableStringBuilder();
                builderTrans.append(sbtrans.toString());
                int index = 0;
                // The speaking sentence id comes from the on-site service when it has one,
                // otherwise the recorder's last sentence id is used.
                OnSiteRecognizerService onSiteRecognizerService = HeadSetSpeechController.getInstance().getOnSiteRecognizerService();
                String curSentId = null;
                if (onSiteRecognizerService != null) {
                    curSentId = onSiteRecognizerService.getCurrentTtsSentenceId();
                }
                if (TextUtils.isEmpty(curSentId)) {
                    // 获取上次的sid
                    curSentId = RecorderManager.getInstance().getSentenceId();
                }
                for (SentenceEntity entity : collection) {
                    if (recordCard != null) {
                        if (recordCard.isMark(entity)) {
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FB693B"));
                            Integer[] positionInts = positions.get(index);
                            builder.setSpan(colorSpan, positionInts[0], positionInts[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // 判断TTS高亮
                    if (entity != null) {
                        String sessionId = entity.getSentenceId();
                        // Every sentence must carry a non-null id, since equals is called on it;
                        // the match colours that sentence's range inside the translated text.
                        if (sessionId.equals(curSentId)) {
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F4A658"));
                            Integer[] positionInts = transpositions.get(index);
                            builderTrans.setSpan(colorSpan, positionInts[0], positionInts[1],
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    index++;
                }

                // Unlike the other modes, both views are made visible even when the translation is
                // empty or translation is switched off.
                captionView.setVisibility(VISIBLE);
                transCaptionView.setVisibility(VISIBLE);
                if (orientation == 1) {
                    if (captionView.getMaxLines() == captionView.getHeight() / captionView.getLineHeightOwn() || captionView.getHeight() == 0) {
                        if (captionView.getMaxLines() != captionMaxLines) {
                            captionView.setMaxLines(captionMaxLines);
                            AppLogger.debug("BaseFloatView", " MAXLINES 12：" + captionMaxLines);
                        }
                    } else {
                        captionMaxLines = captionView.getHeight() / captionView.getLineHeightOwn();
                        captionView.setMaxLines(captionView.getHeight() / captionView.getLineHeightOwn());
                        AppLogger.debug("BaseFloatView", " MAXLINES 11：" + captionMaxLines);
                    }
                    if (transCaptionView.getMaxLines() == transCaptionView.getHeight() / transCaptionView.getLineHeightOwn() || transCaptionView.getHeight() == 0) {
                        if (transCaptionView.getMaxLines() != captionMaxLines) {
                            transCaptionView.setMaxLines(captionMaxLines);
                            AppLogger.debug("BaseFloatView", " MAXLINES 14：" + captionMaxLines);
                        }
                    } else {
                        captionMaxLines = transCaptionView.getHeight() / transCaptionView.getLineHeightOwn();
                        transCaptionView.setMaxLines(transCaptionView.getHeight() / transCaptionView.getLineHeightOwn());
                        AppLogger.debug("BaseFloatView", " MAXLINES 13：" + captionMaxLines);
                    }
                } else {
                    if (captionView.getMaxLines() != captionMaxLines / 2) {
                        captionView.setMaxLines(captionMaxLines / 2);
                    }
                    if (transCaptionView.getMaxLines() != captionMaxLines / 2) {
                        transCaptionView.setMaxLines(captionMaxLines / 2);
                    }
                }
                // Logs the start of the in-progress tail and the total length before the span is
                // applied, which helps trace span range errors.
                AppLogger.info("BaseFloatView", "setText: oriStartIndex = [" + tmpStart + "], len = [" + sb.length() + "]");
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F4A658")), tmpStart, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                captionView.setContentTextWithDirection(builder, lang_status);
                transCaptionView.setContentTextWithDirection(builderTrans, translag_status);
            }
        }

    }

    /**
     * Dispatches by view id; most actions that start, stop or open recording first require a
     * connected headset through checkHeadset.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.float_view_normal_close) {
            // Closing only posts an EventMessage with code 9610 and no payload; whoever receives
            // it decides what happens to the bubble.
            EventBus.getDefault().post(new EventMessage<>(9610, null));
        } else if (i == R.id.float_view_normal_start) {
            if (!checkHeadset())
                return;
            // During a phone call the start button skips the mode chooser and goes straight to
            // call recording.
            if (!CallStateManager.getInstance().isIdle()) {
                chooseCallRecord();
                return;
            }
            setState(STATE_CHOOSE_MODE);
        } else if (i == R.id.float_view_normal_stop) {
            if (!checkHeadset())
                return;
            // Records 1 as the stop source before stopping, so the stop is attributed to the
            // bubble.
            RecordSourceTracker.getInstance().setStopSource(1);
            HeadSetSpeechController.getInstance().stopRecord(true);
        } else if (i == R.id.float_view_choose_back) {
            setState(STATE_NORMAL);
        } else if (i == R.id.float_view_choose_dialog) {
            if (!checkHeadset())
                return;
            // The call mode can only be chosen while a call is active; the captions and mic modes
            // below require the opposite, no active call.
            if (CallStateManager.getInstance().isIdle()) {
                ToastUtils.showToast(R.string.t_no_calls_currently);
                return;
            }
            chooseCallRecord();
        } else if (i == R.id.float_view_choose_captions) {
            if (!checkHeadset())
                return;
            if (!CallStateManager.getInstance().isIdle()) {
                ToastUtils.showText(AndroidUtil.getString(R.string.calling_later));
                return;
            }
            chooseCaptionsRecord();
        } else if (i == R.id.float_view_choose_mic) {
            if (!checkHeadset())
                return;
            if (!CallStateManager.getInstance().isIdle()) {
                ToastUtils.showText(AndroidUtil.getString(R.string.calling_later));
                return;
            }
            chooseMicRecord();
        } else if (i == R.id.float_view_normal_up_txt || i == R.id.float_view_normal_down_txt || i == R.id.float_view_normal_dialog_trans_layout || i == R.id.float_view_normal_recording_layout
                || i == R.id.float_view_normal_loading_layout) {
            if (!checkHeadset())
                return;
            AppLogger.info("BaseFloatView", "点击-悬浮窗-跳转到录音中页面");
            Intent intent = IntentFactory.createCurrentRecordingIntent();
            if (intent != null) {
                AndroidUtil.startActivity(intent, false);
            }
        } else if (i == R.id.float_view_normal_language) {
            if (!checkHeadset())
                return;
            Intent intent = IntentFactory.createCurrentRecordingIntent();
            if (intent != null) {
                // Same page as above, with an extra flag so the page opens its language selection.
                intent.putExtra("openLanguage", true);
                AndroidUtil.startActivity(intent, false);
            }
        } else if (i == R.id.float_view_offline_stop) {
            // Stopping offline recording does not check the headset connection first.
            OfflineRecordManager.getInstance().controlOffline(1);
        } else if (i == R.id.float_view_offline_mic) {
            // Mic taps are ignored while offline recording runs in MIC_FAR mode; otherwise the
            // A0153 event is reported and the toggle is sent, with the icon changing only after
            // the headset confirms.
            if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.OFFLINE_RECORD && offlineType == OfflineType.MIC_FAR) {
                return;
            }
            OpCodeManager.getInstance().onEvent("A0153");
            if (micMuted) {
                unmuteMic();
            } else {
                muteMic();
            }
        } else if (i == R.id.float_view_offline_layout_main) {
            // Forwards the saved offline headset and elapsed milliseconds; after recording has
            // stopped these are null and 0.
            Intent intent = new Intent(BaseApp.getAppContext(), OfflineRecordingActivity.class);
            intent.putExtra("TAG_CURRENR_HEADSET", offlineHeadset);
            intent.putExtra("TAG_CURRENR_TIME", offlineTime);
            intent.putExtra("phoneNum", "");
            AndroidUtil.startActivity(intent, false);
        }
    }


    /**
     * 在ACTION_DOWN时初始化参数
     * 当滑动时拦截事件，预防点击事件无法触发
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A tap reaches the children only while the gesture stays short: once total movement
        // exceeds touchSlop on either axis and more than the tap timeout has passed since
        // ACTION_DOWN, the gesture is taken and the rest goes to onTouchEvent as a drag.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Rotation values 1 and 3 are the landscape case, the only one where the X offset
                // is kept; in the other rotations X is never moved, so its offset is 0.
                if (1 == screenRotation || 3 == screenRotation)
                    touchOffsetX = event.getX();
                else touchOffsetX = 0;
                touchOffsetY = event.getY();
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                // Movement totals and the clock restart at each ACTION_DOWN, so an earlier
                // gesture's movement cannot cause an interception.
                totalMoveX = 0;
                totalMoveY = 0;
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                totalMoveX += Math.abs(event.getX() - lastTouchX);
                totalMoveY += Math.abs(event.getY() - lastTouchY);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                long duration = System.currentTimeMillis() - touchDownTime;
                // 先移动了一定距离，再去触发点击事件
                if ((totalMoveX > touchSlop || totalMoveY > touchSlop) && duration > ViewConfiguration.getTapTimeout())
                    return true;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The same 1-or-3 rotation rule as in onInterceptTouchEvent; in the other rotations X is
        // pinned to 0 and Y has the status bar height taken off.
        if (1 == screenRotation || 3 == screenRotation) {
            rawTouchX = event.getRawX();
            rawTouchY = event.getRawY();
        } else {
            rawTouchX = 0;
            rawTouchY = event.getRawY() - statusBarHeight;
        }
        // Only MOVE and UP reposition the window; ACTION_DOWN only records coordinates, so a press
        // alone never moves the bubble.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                updatePosition();
                break;
        }
        // Always returns true so this view keeps receiving the rest of the gesture once it sees
        // the first event.
        return true;
    }

    /**
     * Read on each touch event, so a new rotation applies from the next gesture on.
     */
    public void setScreenRotation(int screenRotation) {
        this.screenRotation = screenRotation;
    }


    /**
     * Each case starts from hideAll so no view of the previous state stays visible; an unknown
     * value hides nothing but is still stored as currentState.
     */
    public void setState(int state) {
        switch (state) {
            case STATE_NORMAL:
                hideAll();
                normalLayout.setVisibility(VISIBLE);
                onlineLayout.setVisibility(VISIBLE);
                offlineLayout.setVisibility(GONE);
                startTipText.setVisibility(VISIBLE);
                closeImage.setVisibility(VISIBLE);
                startImage.setVisibility(VISIBLE);
                break;
            case STATE_CHOOSE_MODE:
                hideAll();
                chooseLayout.setVisibility(VISIBLE);
                break;
            case STATE_AUTO_RECORD:
                hideAll();
                onRecognizeStateShow();
                normalLayout.setVisibility(VISIBLE);
                onlineLayout.setVisibility(VISIBLE);
                offlineLayout.setVisibility(GONE);
                loadingLayout.setVisibility(VISIBLE);
                closeImage.setVisibility(VISIBLE);
                languageText.setVisibility(VISIBLE);
                recordAnimView.setVisibility(VISIBLE);
                break;
            case STATE_RECORDING:
                hideAll();
                normalLayout.setVisibility(VISIBLE);
                onlineLayout.setVisibility(VISIBLE);
                offlineLayout.setVisibility(GONE);
                recordingLayout.setVisibility(VISIBLE);
                recordTimeText.setVisibility(VISIBLE);
                recordModeIcon.setVisibility(VISIBLE);
                closeImage.setVisibility(VISIBLE);
                languageText.setVisibility(VISIBLE);
                recordAnimView.setVisibility(VISIBLE);
                break;
            case STATE_RECOGNIZING:
                hideAll();
                onRecognizeStateShow();
                normalLayout.setVisibility(VISIBLE);
                onlineLayout.setVisibility(VISIBLE);
                offlineLayout.setVisibility(GONE);
                captionView.setVisibility(VISIBLE);
                transCaptionView.setVisibility(VISIBLE);
                closeImage.setVisibility(VISIBLE);
                languageText.setVisibility(VISIBLE);
                recordAnimView.setVisibility(VISIBLE);
                break;
            case STATE_OPEN_APP_TIP:
                hideAll();
                normalLayout.setVisibility(VISIBLE);
                onlineLayout.setVisibility(VISIBLE);
                offlineLayout.setVisibility(GONE);
                openAppTipLayout.setVisibility(VISIBLE);
                // The tip text depends on the recognition status: face-to-face translation gets
                // its own text, and every other status gets the call translation text.
                if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN) {
                    openAppTipText.setText(AndroidUtil.getString(R.string.t_plz_open_app_to_continue_f2f_trans));
                } else {
                    openAppTipText.setText(AndroidUtil.getString(R.string.t_plz_open_app_to_continue_call_trans));
                }
                closeImage.setVisibility(VISIBLE);
                languageText.setVisibility(VISIBLE);
                recordAnimView.setVisibility(VISIBLE);
                break;
            case STATE_OFFLINE:
                hideAll();
                normalLayout.setVisibility(VISIBLE);
                onlineLayout.setVisibility(GONE);
                offlineLayout.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        currentState = state;
    }

    /**
     * 设置正常状态提示文案(开始识别，录音中，等待识别)
     *
     * @param status
     * @param diffTime
     */
    public void showRecordingState(HeadSetSpeechController.RecoStatus status, String diffTime) {
        // Always switches to STATE_RECORDING and shows diffTime as given; statuses other than
        // call, music and mic keep the previous mode icon.
        setState(STATE_RECORDING);
        recordTimeText.setText(diffTime);
        if (HeadSetSpeechController.RecoStatus.CALL_RECORD == status) {
            recordModeIcon.setImageResource(R.mipmap.ic_float_choose_dialog);
        } else if (HeadSetSpeechController.RecoStatus.MUSIC_RECORD == status) {
            recordModeIcon.setImageResource(R.mipmap.ic_float_choose_captions);
        } else if (HeadSetSpeechController.RecoStatus.MIC_RECORD == status) {
            recordModeIcon.setImageResource(R.mipmap.ic_float_choose_mic);
        }
    }

    /**
     * 选择录音模式为通话
     */
    public final void chooseCallRecord() {
        // Asks for call recording only if it is not already active; unlike the other two modes,
        // the event is reported and the state changes even if the switch fails or was skipped.
        if (HeadSetSpeechController.getInstance().getRecoStatus() != HeadSetSpeechController.RecoStatus.CALL_RECORD) {
            HeadSetSpeechController.getInstance().switchRecoStatus(HeadSetSpeechController.RecoStatus.CALL_RECORD, false);
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("mode", "call");
        OpCodeManager.getInstance().onEvent("A0120", data);
        // 判断是否自动录音，如果是自动录音，则切换到下一个状态
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC")) {
            setState(STATE_AUTO_RECORD);
        } else {
            setState(STATE_RECORDING);
            recordModeIcon.setImageResource(R.mipmap.ic_float_choose_dialog);
        }
    }

    /**
     * 选择录音模式为字幕
     */
    public final void chooseCaptionsRecord() {
        boolean result = false;
        // result stays false when music recording is already active or the switch fails, so
        // choosing the current mode again reports nothing and leaves the bubble in the chooser.
        if (HeadSetSpeechController.getInstance().getRecoStatus() != HeadSetSpeechController.RecoStatus.MUSIC_RECORD) {
            result = HeadSetSpeechController.getInstance().switchRecoStatus(HeadSetSpeechController.RecoStatus.MUSIC_RECORD, false);
        }
        if (result) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("mode", "speaker");
            OpCodeManager.getInstance().onEvent("A0120", data);
            // 判断是否自动录音，如果是自动录音，则切换到下一个状态
            if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC")) {
                setState(STATE_AUTO_RECORD);
            } else {
                setState(STATE_RECORDING);
                recordModeIcon.setImageResource(R.mipmap.ic_float_choose_captions);
            }
        }
    }

    /**
     * 选择录音模式为麦克风 or 现场录音
     */
    public final void chooseMicRecord() {
        boolean result = false;
        // Same pattern as captions: nothing happens unless the switch to mic recording is
        // requested and succeeds.
        if (HeadSetSpeechController.getInstance().getRecoStatus() != HeadSetSpeechController.RecoStatus.MIC_RECORD) {
            result = HeadSetSpeechController.getInstance().switchRecoStatus(HeadSetSpeechController.RecoStatus.MIC_RECORD, false);
        }
        if (result) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("mode", "mic");
            OpCodeManager.getInstance().onEvent("A0120", data);
            // 判断是否自动录音，如果是自动录音，则切换到下一个状态
            if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC")) {
                setState(STATE_AUTO_RECORD);
            } else {
                setState(STATE_RECORDING);
                recordModeIcon.setImageResource(R.mipmap.ic_float_choose_mic);
            }
        }
    }

    /**
     * An empty or null language shows a default label instead of blank text.
     */
    public void setLanguage(String recognizeLanguage) {
        if (TextUtils.isEmpty(recognizeLanguage)) {
            languageText.setText(R.string.convert_to_text);
        } else {
            languageText.setText(recognizeLanguage);
        }
    }

    /**
     * 更新位置
     */
    public final void updatePosition() {
        // The view must be attached through WindowManager with WindowManager.LayoutParams, since
        // the params are cast and passed to updateViewLayout.
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getLayoutParams();
        // 横屏时才更新X
        if (1 == screenRotation || 3 == screenRotation) layoutParams.x = (int) (rawTouchX - touchOffsetX);
        layoutParams.y = (int) (rawTouchY - touchOffsetY);
        windowManager.updateViewLayout(this, layoutParams);
        // 保存悬浮球位置，X加上宽度
        SettingsCache.getInstance().putInt("FloatButtonPointX", layoutParams.x + layoutParams.width);
        SettingsCache.getInstance().putInt("FloatButtonPointY", layoutParams.y);
    }
}
