/*
 * Drives a two-party spoken translation screen. It binds the layout, takes the running
 * FaceToFaceTransService from HeadSetSpeechController, and shows the service's sentence groups in
 * two RecyclerViews. Service, recorder, error-prompt and translation-stick scan callbacks become
 * UI changes on the main thread. The device pair reported by the service sets deviceMode (0 to 3),
 * which decides which record buttons, tips and split button appear and where they sit. A display
 * toggle animates between one merged list under a top bar and a two-list view that also shows
 * rvOther; animationRunning blocks record clicks and auto-scroll meanwhile. onCreate must call
 * initView, initListener and initTransService in that order, and the feedback session is closed at
 * most once through feedbackSubmitted.
 */
package tws.iflytek.headset.facetoface;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.garritia.asr.enums.EngineState;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.RecordState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import analytics.OpCodeManager;
import anim.ViewUtils;
import app.call.HeadsetCallManager;
import app.chat.holder.MessageBubbleViewHolder;
import app.home2.ClickFilter;
import cloud.zallario.TransCloudManager;
import androidx.core.content.ContextCompat;
import app.face2face.Face2FaceTranslationAdapter;
import log.AppLogger;
import ui.translation.TranslationSettingsPopWindow;
import app.recordcard.RecordCardDbHelper;
import settings.SettingsCache;
import translation.TranslationCacheManager;
import app.share2.ShareVibrateHelper;

import tws.iflytek.base.call.CallStateManager;
import tws.iflytek.databinding.ActivityFace2FaceTranslationBinding;
import tws.iflytek.free.talkie.FreeTalkieConnectionManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dialogtrans.DialogTransManager;
import tws.iflytek.headset.facetoface.feedback.TranslationExperienceFeedbackManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.RecordListener;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.record.ftfdevice.DeviceItem;
import tws.iflytek.headset.record.ftfdevice.DevicePair;
import tws.iflytek.headset.record.ftfdevice.F2fDeviceType;
import tws.iflytek.headset.veldebex.AudioRecordPermissionActivity;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;
import tws.iflytek.headset.veldebex.view.SmoothScrollLayoutManager;
import tws.iflytek.headset.recording.ui.BaseRecordingActivity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.RecordingExceptionManager;
import tws.iflytek.headset.utils.RecordingManager;
import tws.iflytek.headset.utils.RecordingNetworkMonitor;
import tws.iflytek.headset.utils.SpeakerVoiceUtil;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.permission.sdk23.RecordPermissionHelper;
import tws.iflytek.support.ktx.ViewExtKt;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.popwindow.PopWindowHelper2;

/**
 * 面对面翻译界面逻辑
 */
public class Face2FaceTranslationActivity extends BaseRecordingActivity implements RecordListener, RecordingExceptionManager.PromptListener {
    /**
     * 面对面翻译界面布局绑定对象
     */
    public ActivityFace2FaceTranslationBinding binding;

    /**
     * 设备模式，由设备对类型决定，
     * 默认为 3（半双工耳机 + 手机）
     */
    public int deviceMode = 3;

    /**
     * 当前录音会话记录卡片
     */
    public RecordCardEntity recordCard;
    /**
     * 用于保存反馈
     */
    public RecordCardDbHelper feedbackManager;
    /**
     * 面对面翻译服务
     */
    public FaceToFaceTransService transService;
    /**
     * 当前显示的弹出窗口
     */
    public PopupWindow popupWindow;
    /**
     * 录音异常管理器对象
     */
    public RecordingExceptionManager exceptionManager;

    /**
     * Disposed in onDestroy when it is non-null.
     */
    public io.reactivex.disposables.Disposable disposable;

    /**
     * 全屏模式标志，默认为 false
     */
    public boolean fullScreen = false;

    /**
     * 反馈映射表，键为段落 ID，值为反馈实体
     */
    public final Map<String, TranslationFeedbackEntity> feedbackMap = new ArrayMap<>();

    /**
     * 气泡消息操作监听器，
     * 处理气泡反馈、播放按钮点击等用户交互事件
     */
    public final MessageBubbleViewHolder.BubbleActionListener adapterListener = new MessageBubbleViewHolder.BubbleActionListener() {
        // Handles a rating for one dialog group. Type 0 opens a detail popup and saves only when
        // that popup reports a result; any other type is stored at once, and type 1 also shows the
        // thanks toast. Entries are keyed by the paragraph id of the group's first sentence, so a
        // second rating of the same paragraph replaces the first in feedbackMap. Example: type 1
        // at position 5 stores the entity, calls notifyPeersItemChanged(5), inserts it through
        // feedbackManager and shows the toast.
        @Override
        public void onFeedbackSelected(List<SentenceEntity> entity, int type, int position) {
            AppLogger.logDebug(logTag, "entity: " + entity.size() + ", " + (type == 1 ? "满意" : "不满意"));
            if (type == 0) {
                // Closes any popup already open, so popupWindow tracks only one popup at a time.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                popupWindow = PopWindowHelper.createEvaluateBadPopup(Face2FaceTranslationActivity.this, recordCard.getRecordId(), entity.get(0).getParagraphId(), new PopWindowHelper.FeedbackListener() {
                    @Override
                    public void onFeedback(TranslationFeedbackEntity feedbackEntity) {
                        AppLogger.logDebug(logTag, "feedbackEntity=" + feedbackEntity);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        // The entity is persisted only when the helper exists, but it is still put
                        // in feedbackMap, which onDestroy uploads with the record.
                        if (feedbackManager != null) {
                            feedbackManager.insertFeedback(feedbackEntity);
                        }
                        // Keyed by paragraph index, so rating the same paragraph again overwrites
                        // the earlier entry rather than adding one.
                        feedbackMap.put(feedbackEntity.getParagraphIndex(), feedbackEntity);
                        mineAdapter.notifyPeersItemChanged(position);
                        showToast(R.string.t_3q_for_feedback);
                    }

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                    }
                });
                // The popup is anchored to the bottom of contentView and the window is dimmed to
                // 0.1; the popup's onDismiss restores full opacity.
                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.1f);
            } else {
                TranslationFeedbackEntity entity1 = new TranslationFeedbackEntity();
                entity1.setRecordId(recordCard.getRecordId());
                entity1.setParagraphIndex(entity.get(0).getParagraphId());
                entity1.setType(type);
                // Map, adapter refresh and database insert all happen immediately here, with no
                // popup step.
                feedbackMap.put(entity1.getParagraphIndex(), entity1);
                mineAdapter.notifyPeersItemChanged(position);
                feedbackManager.insertFeedback(entity1);
                if (type == 1) {
                    showToast(R.string.t_3q_for_feedback);
                }
            }
        }

        /**
         * 处理气泡播放按钮点击事件
         *
         * @param entity     文本信息
         * @param playIntent 0 时加入播放并上报事件，否则直接发送
         */
        @Override
        public void onPlayClicked(List<SentenceEntity> entity, int playIntent) {
            // While the service is paused, play requests are dropped, with only a log line.
            if (transService.isPaused()) {
                AppLogger.logDebug(logTag, "点击-面翻-播放按钮，面翻暂停中，不支持播放: " + playIntent);
                return;
            }
            // The vibration runs on its own short-lived thread so the click handler does not wait
            // for it.
            new Thread(() -> vibrateOnPlay()).start();

            // playIntent 0 queues the group's first sentence through addSentence and logs an
            // analytics event. Any other value hands that sentence to sendSentence instead. Only
            // the first sentence of the list is passed in either case.
            if (playIntent == 0) {
                transService.addSentence(entity.get(0));
                OpCodeManager.getInstance().onEvent("A0357");
            } else {
                transService.sendSentence(entity.get(0));
            }
        }

        /**
         * 处理气泡中的反馈按钮可见性变化事件，
         * 对所在列表执行过渡动画并刷新条目
         *
         * @param isMine   是否为我方消息
         * @param position 消息位置
         */
        @Override
        public void onBubbleActionVisibilityChanged(boolean isMine, int position) {
            AppLogger.logDebug(logTag, "面翻-反馈按钮可见性, " + (isMine ? "我方" : "对方") + ", 位置: " + position);
            // A 250 ms delayed transition is started on one list before the adapter change, so the
            // bubble's resize animates instead of jumping. isMine selects rvOther and
            // otherAdapter; otherwise rvMerged and mineAdapter are used.
            Transition transition = ViewUtils.createDefaultTransition();
            long duration = 250;
            transition.setDuration(duration);
            TransitionManager.beginDelayedTransition(isMine ? binding.rvOther : binding.rvMerged, transition);
            if (isMine) {
                otherAdapter.notifyItemChanged(position);
            } else {
                mineAdapter.notifyItemChanged(position);
            }
        }

        // Vibrates for 50 ms at amplitude 150, the same values as vibrateTap and vibrateTapAsync.
        public static void vibrateOnPlay() {
            long milliseconds = 50;
            int amplitude = 150;
            ShareVibrateHelper.getInstance().vibrateWithAmplitude(milliseconds, amplitude);
        }
    };

    /**
     * 合并列表触摸标记
     */
    public boolean mineTouched = false;
    /**
     * 对方列表触摸标记
     */
    public boolean otherTouched = false;
    /**
     * 倒计时计数
     */
    public int countdown = 4;
    /**
     * 错误码缓存，用于模式切换时恢复错误 UI
     */
    public int lastErrorCode = -1;
    /**
     * 主线程消息处理：
     * 1 结束超时，2 挂断超时，3/4 刷新列表，5/6 触摸标记复位，7 倒计时，8 重置倒计时
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so every case may touch views directly. Messages 1 and 2 are
        // the exit fallbacks queued by onBackClick and by the exit popup. Messages 3 and 4 scroll
        // both lists to their last item, 5 and 6 clear the touch flags, 7 ticks a countdown and 8
        // resets it.
        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    AppLogger.logVerbose(logTag, "STOP 超时");
                    // Reached five seconds after an exit request if onRecordCardStatus has not
                    // already finished the screen. onDestroy clears the queue, so the message does
                    // not fire after destruction.
                    finishSession();
                    break;
                case 2:
                    AppLogger.logVerbose(logTag, "通话速记 挂断超时，自动结束通话速记");
                    // Queued at four seconds, one second before message 1, so the recorder gets a
                    // second stop request before the forced finish.
                    HeadSetSpeechController.getInstance().stopRecord(false);
                    break;
                case 3:
                case 4:
                    AppLogger.logVerbose(logTag + "_list", "刷新结果");
                    // While a mode switch animates, the scroll is skipped so lists whose bounds
                    // are being changed by the transition are not moved. This message then does
                    // nothing else.
                    if (isAnimationRunning()) {
                        AppLogger.logDebug(logTag, "动画正在运行，不刷新结果");
                        return;
                    }
                    // mineTouched is set by onMineListTouch while a finger is down and cleared by
                    // message 5 five seconds after release; auto-scroll is held back meanwhile.
                    if (mineTouched) {
                        AppLogger.logVerbose(logTag + "_list", "Merged 列表，用户操作中 不滚动");
                    } else {
                        binding.rvMerged.smoothScrollToPosition(mineAdapter.getItemCount() - 1);
                    }
                    if (otherTouched) {
                        AppLogger.logVerbose(logTag + "_list", "对方列表，用户操作中 不滚动");
                    } else {
                        binding.rvOther.smoothScrollToPosition(otherAdapter.getItemCount() - 1);
                    }
                    break;
                case 5:
                    mineTouched = false;
                    break;
                case 6:
                    otherTouched = false;
                    break;
                case 7:
                    // The decrement comes before the check. Starting from 4, successive ticks one
                    // second apart show 3, 2 and 1, and the fourth tick reaches 0 and triggers the
                    // click without queueing another tick.
                    countdown = countdown - 1;
                    // msg.obj must hold an Integer. It is copied into each follow-up message so
                    // the final tick knows which side to trigger: 1 means the mine side, any other
                    // value the other side.
                    int type = (int) msg.obj;
                    AppLogger.logDebug(logTag, "倒计时：" + countdown);
                    if (countdown > 0) {
                        Message message = Message.obtain();
                        message.what = 7;
                        message.obj = type;
                        handler.sendMessageDelayed(message, 1000);
                        binding.tvCountDown.setVisibility(View.VISIBLE);
                        binding.tvCountDown.setText(countdown + "");
                    } else {
                        if (type == 1) {
                            transService.onMineClick();
                        } else {
                            transService.onOtherClick();
                        }
                    }
                    break;
                case 8:
                    // Puts the counter back to 4 and hides the countdown text.
                    countdown = 4;
                    binding.tvCountDown.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 合并列表适配器
     */
    public Face2FaceTranslationAdapter mineAdapter;
    /**
     * 对方列表适配器
     */
    public Face2FaceTranslationAdapter otherAdapter;
    public int defaultMode = 3;
    /**
     * 列表布局和控件动画执行状态标记
     */
    public boolean animationRunning = false;
    /**
     * 用户主动触发退出标记
     */
    public boolean userInitiatedExit = false;
    /**
     * 反馈统计会话是否已提交，避免重复提交
     */
    public boolean feedbackSubmitted = false;

    /**
     * 对话模式状态
     */
    public DialogTransManager.DialogTranState dialogState = DialogTransManager.DialogTranState.Idle;

    /**
     * 是否为手动搜索翻译棒
     */
    public boolean searching = false;

    /**
     * 翻译棒扫描与连接监听
     */
    public final FreeTalkieConnectionManager.StateListener scanListener = new FreeTalkieConnectionManager.StateListener() {
        // Callbacks from FreeTalkieConnectionManager. Every banner change is wrapped in
        // runOnUiThread, so the views are touched on the main thread whatever thread the callback
        // uses. searching records whether the current scan was started manually; only manual scans
        // show banners, while automatic scans hide them so the screen stays unchanged.
        @Override
        public void onScanStarted(FreeTalkieConnectionManager.ScanSource source) {
            searching = (source == FreeTalkieConnectionManager.ScanSource.MANUAL);
            // A manual scan shows the searching banner only while isHeadsetConnected() is false. A
            // manual scan with a connection already in place leaves the banners as they are.
            if (searching && !FreeTalkieConnectionManager.getInstance().isHeadsetConnected()) {
                runOnUiThread(Face2FaceTranslationActivity.this::showBannerSearching);
            } else if (!searching) {
                runOnUiThread(Face2FaceTranslationActivity.this::hideBanner);
                AppLogger.logDebug(logTag, "自动扫描翻译棒，保持面翻页面无感");
            }
        }

        @Override
        public void onScanFinished(boolean found) {
            // The failure banner needs all three conditions: a manual search, nothing found, and
            // no connection. showBannerSearchFailed checks the connection again on the UI thread.
            if (searching && !found && !FreeTalkieConnectionManager.getInstance().isHeadsetConnected()) {
                runOnUiThread(Face2FaceTranslationActivity.this::showBannerSearchFailed);
            }
        }

        @Override
        public void onConnectFailed(String mac, String code) {
            // Connection failures during an automatic scan are ignored here.
            if (searching) {
                runOnUiThread(Face2FaceTranslationActivity.this::showBannerSearchFailed);
            }
        }

        @Override
        public void onConnected(String mac) {
            // A manual search shows the connected banner, which hides itself after two seconds.
            if (searching) {
                runOnUiThread(Face2FaceTranslationActivity.this::showConnectedBanner);
            } else {
                // 自动连接不显示横幅
                runOnUiThread(Face2FaceTranslationActivity.this::hideBanner);
                AppLogger.logDebug(logTag, "自动连接翻译棒成功，不展示面翻连接横幅");
            }
        }

        @Override
        public void onDisconnected(String mac) {
            // A disconnect clears searching, so connect or fail callbacks show no banners until
            // another manual scan starts.
            searching = false;
            runOnUiThread(Face2FaceTranslationActivity.this::hideBanner);
        }
    };

    /**
     * Kept as one shared instance so the show and hide methods can cancel a pending auto-hide with
     * removeCallbacks; a new lambda each time would not match the one that was posted.
     */
    public final Runnable hideBannerTask = this::resetBanner;

    /**
     * 重置横幅状态
     */
    private void resetBanner() {
        // Clearing searching before hiding means scan callbacks after the auto-hide treat the
        // manual search as over.
        searching = false;
        hideBanner();
    }

    /**
     * 应用语言设置，同步更新适配器、底部栏，
     * 以及两个提示栏的提示文字
     *
     * @param entity 语言实体，名称形如 "zh-en"
     */
    private void applyLanguage(LanguageEntity entity) {
        // Adapter and bottom bar take the entity before the tip texts are derived from its name.
        mineAdapter.setLanguage(entity);
        binding.bottomView.setLanguage(entity);
        // The name has the form "mine-other". For "zh-en" the tips read "说zh" and "说en", or "Speak
        // zh" and "Speak en" when AndroidUtil.isEn() is true. Only the first two parts of the
        // split are used. A null, empty or dash-less name leaves the tips unchanged.
        String name = entity.getName();
        if (!TextUtils.isEmpty(name) && name.contains("-")) {
            String myVal = name.split("-")[0];
            String otherVal = name.split("-")[1];
            String language;
            if (AndroidUtil.isEn()) {
                language = "Speak ";
            } else {
                language = "说";
            }
            binding.barMeTips.setMessage(language + myVal);
            binding.barOtherTips.setMessage(language + otherVal);
        }
    }

    /**
     * 启动对方收音，
     * 未在收音且缺少麦克风权限时先申请权限，
     * 面翻暂停中时提示用户
     */
    public final void startOtherReceive() {
        // Ignored during a mode-switch animation, with no feedback to the user.
        if (isAnimationRunning()) {
            return;
        }
        // Permission is checked only when starting: if the phone side is already capturing, the
        // click goes through without asking. When permission is missing,
        // AudioRecordPermissionActivity opens with request code 1001, and onActivityResult calls
        // this method again on RESULT_OK.
        if (!transService.isOtherSpeaking() && !RecordPermissionHelper.hasBeenGranted(BaseApp.getAppContext())) {
            AppLogger.logDebug(logTag, "手机收音缺少麦克风权限，打开权限申请页");
            AudioRecordPermissionActivity.startForPermissionResult(this, 1001);
            return;
        }
        binding.barMeTips.hideIfShown();
        binding.barOtherTips.hideIfShown();
        // Vibration happens before the paused check, so a paused session still vibrates and then
        // shows the toast.
        new Thread(Face2FaceTranslationActivity::vibrateTap).start();
        if (transService.isPaused()) {
            AppLogger.logDebug(logTag, "点击-面翻-对方收音，面翻暂停中，不支持收音");
            ToastUtils.showMessage(AndroidUtil.getString(R.string.calling_later));
            return;
        }
        // Reached only when not animating, permission is settled and the service is not paused.
        transService.onOtherClick();
    }

    /**
     * 初始化翻译服务，应用语言和设备模式布局，
     * 并设置各类监听器
     */
    public final void initTransService() {
        AppLogger.logVerbose(logTag, "initData");
        // Created before the service lookup, so the feedback popups have a helper even when the
        // screen closes right after.
        feedbackManager = new RecordCardDbHelper(this);
        transService = HeadSetSpeechController.getInstance().getFaceToFaceService();
        // Without a running service the screen closes. The return skips all listener wiring, which
        // onDestroy then finds null and leaves alone.
        if (transService == null) {
            finish();
            return;
        }
        // Looks up the pair for the active language code and applies it. postLanguage uses
        // runOnUiThread, which runs at once when called from onCreate, so mineAdapter must already
        // exist from initView.
        postLanguage(LanguageUtil.findOnsitePairByCode(TranslationCacheManager.getActiveLanguage()));

        exceptionManager = transService.getRecordingExceptionManager();
        // Most service callbacks below forward their work to the main thread with runOnUiThread
        // before touching views.
        transService.setDataListener(new DialogTransManager.DialogTransStateListener() {

            @Override
            public void onStateChanged(DialogTransManager.DialogTranState state) {
                AppLogger.logVerbose(logTag, "onDialogTransStateChange:" + state);
                runOnUiThread(() -> updateDialogState(state));
            }

            /**
             * 更新对话模式状态，刷新操作界面
             *
             * @param state 对话模式状态
             */
            private void updateDialogState(DialogTransManager.DialogTranState state) {
                // The new state is stored in dialogState only after refreshByState has run.
                refreshByState(state);
                dialogState = state;
            }

            @Override
            public void onErrorMessage(String content) {
                runOnUiThread(() -> showErrorToast(content));
            }

            public static void showErrorToast(String content) {
                ToastUtils.showMessage(content);
            }
        });
        transService.setManagerListener(new FaceToFaceTransManager.FaceToFacePlaybackListener() {
            @Override
            public void onMinePlaying(String sentenceId) {
                // The mine-side playing sentence is marked through setFocusSentenceId and the
                // other side's through setPlaySentenceId, both on mineAdapter. Both skip silently
                // when the adapter is null.
                runOnUiThread(() -> playMineTts(sentenceId));
            }

            private void playMineTts(String sentenceId) {
                if (mineAdapter != null) {
                    AppLogger.logVerbose(logTag, "onMineTTSPlay:" + sentenceId);
                    mineAdapter.setFocusSentenceId(sentenceId);
                }
            }

            @Override
            public void onOtherPlaying(String para) {
                runOnUiThread(() -> playOtherTts(para));
            }

            private void playOtherTts(String para) {
                if (mineAdapter != null) {
                    AppLogger.logVerbose(logTag, "onOtherTTSPlay:" + para);
                    mineAdapter.setPlaySentenceId(para);
                }
            }
        });
        transService.setStatusListener(new FaceToFaceTransManager.FaceToFaceDeviceListener() {
            @Override
            public void onTranslateDelay(long latency) {
            }

            /**
             * 耳机收音状态变化，切换我方语音栏的 UI 类型
             *
             * @param isStarting true=开始收音，false=停止收音
             */
            @Override
            public void onMineRecording(boolean isStarting) {
                // 重置提示栏状态
                binding.barMeTips.hideIfShown();
                // Both tip bars are hidden on every change of headset capture.
                binding.barOtherTips.hideIfShown();
                if (isStarting) {
                    // barMe uses type 3 while the headset side captures and 1 when idle. barOther
                    // uses 4 and 2 the same way, and these idle types match the ones set in
                    // initView.
                    binding.barMe.setType(3);
                } else {
                    binding.barMe.setType(1);
                }
            }

            /**
             * 手机收音状态变化，切换对方语音栏的 UI 类型
             *
             * @param isStarting true=开始收音，false=停止收音
             */
            @Override
            public void onOtherRecording(boolean isStarting) {
                // 重置提示栏状态
                binding.barMeTips.hideIfShown();
                binding.barOtherTips.hideIfShown();
                if (isStarting) {
                    binding.barOther.setType(4);
                } else {
                    binding.barOther.setType(2);
                }
            }

            /**
             * 设备配对变化，重新应用设备布局
             *
             * @param pair 设备配对信息
             */
            @Override
            public void onDevicePairChanged(DevicePair pair) {
                // Device changes are handled on the main thread because they rebuild constraints.
                runOnUiThread(() -> handleDevicePair(pair));
            }

            private void handleDevicePair(DevicePair pair) {
                // When the secondary device becomes PHONE, a toast announces the fallback. In
                // every case the whole layout is then recomputed from the new pair.
                boolean fallbackToPhone = pair.getSecondary().getType() == F2fDeviceType.PHONE;
                AppLogger.logDebug(logTag, "面对面翻译设备切换，secondary=" + pair.getSecondary().getType());
                if (fallbackToPhone) {
                    ToastUtils.showResMessage(R.string.live_translate_g1_fallback_phone_toast);
                }
                applyDeviceLayout(pair);
            }
        });

        // 获取记录卡片实体
        recordCard = transService.getCurrentRecord();
        // When the service has no current record, a placeholder card is built. Its id is the
        // current epoch milliseconds as a string, its creation time is the same millisecond value,
        // and its audio type is "WAV".
        if (recordCard == null) {
            recordCard = new RecordCardEntity();
            recordCard.setRecordId(System.currentTimeMillis() + "");
            recordCard.setCreateTime(System.currentTimeMillis());
            recordCard.setAudioType("WAV");
        }

        // 离线模式
        if (recordCard.isOfflineRecord()) {
            // Offline records get the offline title suffix, an offline bottom bar and a starting
            // dialog, which onEngineStateChanged dismisses once the engine leaves Starting.
            binding.tvTitle.setText(AndroidUtil.getString(R.string.face_to_face_trans) + AndroidUtil.getString(R.string.t_offline_translate_title));
            binding.bottomView.setOfflineMode(true);
            showWaitingDialog(AndroidUtil.getString(R.string.starting), false);
        }

        // The voice button is hidden when voice simulation is off or the record is offline.
        ViewExtKt.setGone(binding.ivVoice, !SpeakerVoiceUtil.isVoiceSimulationEnabled() || recordCard.isOfflineRecord());

        AppLogger.logVerbose(logTag, " 引擎启动状态");
        // The feedback map is attached before the first data load, so restored groups can show
        // their ratings.
        mineAdapter.setFeedbackMap(feedbackMap);
        mineAdapter.updateDataAsync(transService.getSentences());
        // Registers this activity's RecordListener methods; onDestroy removes the registration.
        RecorderManager.getInstance().addListener(this);
        if (exceptionManager != null) {
            exceptionManager.setListener(this);
        }

        // A missing device pair also closes the screen. This check comes after the recorder
        // listener and service listeners are registered, and onDestroy detaches them.
        DevicePair pair = transService.getFilterDevice();
        if (pair == null) {
            AppLogger.logError(logTag, "面翻-获取设备失败");
            finish();
            return;
        }
        applyDeviceLayout(pair);
    }

    /**
     * 应用设备对布局，
     * 根据设备模式控制收音按钮、提示栏和拆合按钮的可见性与约束
     *
     * @param pair 设备对
     */
    public final void applyDeviceLayout(DevicePair pair) {
        // Device labels and tags are refreshed before the layout, in both view modes.
        binding.bottomView.setDeviceNames(pair.getPrimary().getLabel(), pair.getSecondary().getLabel());
        mineAdapter.setDeviceTags(pair.getPrimary().getType().tag, pair.getSecondary().getType().tag);
        // deviceMode is recomputed from the pair on every call, so the layout always follows the
        // newest pair.
        updateModeFromDevices(pair);

        // 全屏模式下仅更新控件可见性
        if (fullScreen) {
            // In the two-list view only visibility and the barMe constraints change, through
            // applySingleLayout.
            applySingleLayout();
            return;
        }

        // ConstraintSet side constants used here: 3 is TOP, 4 BOTTOM, 6 START, 7 END; a target of
        // 0 is the parent and -1 is UNSET. The set is cloned from the live root, so constraints
        // not touched below stay as they are.
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.getRoot());

        // showMine covers modes 1 and 3 (headset capture button), showOther modes 2 and 3 (phone
        // capture button); mode 0 shows neither.
        boolean showMine = (deviceMode == 1 || deviceMode == 3);
        boolean showOther = (deviceMode == 2 || deviceMode == 3);

        // rvOther's top is re-anchored to the top of barOtherTop in every mode.
        set.clear(binding.rvOther.getId(), 3);
        set.connect(binding.rvOther.getId(), 3, binding.barOtherTop.getId(), 3);

        // Mode 1 shows only barMe, centred between parent start and end with zero margins and 152
        // dp wide. The split button moves to the end edge with a 16 dp margin, a placement modes 0
        // and 2 share.
        if (deviceMode == 1) {
            // 半双工耳机 + 翻译棒：仅显示我方收音按钮
            set.setVisibility(binding.barMe.getId(), View.VISIBLE);
            set.setVisibility(binding.barMeTips.getId(), View.VISIBLE);
            set.setVisibility(binding.barOther.getId(), View.GONE);
            set.setVisibility(binding.barOtherTips.getId(), View.GONE);

            set.clear(binding.barMe.getId(), 6);
            set.clear(binding.barMe.getId(), 7);
            set.connect(binding.barMe.getId(), 6, 0, 6);
            set.connect(binding.barMe.getId(), 7, 0, 7);
            set.setMargin(binding.barMe.getId(), 6, 0);
            set.setMargin(binding.barMe.getId(), 7, 0);
            set.constrainWidth(binding.barMe.getId(), AndroidUtil.dip2px(this, 152));

            set.clear(binding.ivSplit.getId(), 6);
            set.connect(binding.ivSplit.getId(), 7, 0, 7);
            set.setMargin(binding.ivSplit.getId(), 7, AndroidUtil.dip2px(this, 16));
        } else if (deviceMode == 0) {
            // 全双工耳机 + 翻译棒：隐藏收音按钮，仅显示拆合按钮
            set.setVisibility(binding.barMe.getId(), View.GONE);
            // Mode 0 hides all four bar and tip views, leaving only the split button at the end
            // edge.
            set.setVisibility(binding.barMeTips.getId(), View.GONE);
            set.setVisibility(binding.barOther.getId(), View.GONE);
            set.setVisibility(binding.barOtherTips.getId(), View.GONE);

            set.clear(binding.ivSplit.getId(), 6);
            set.connect(binding.ivSplit.getId(), 7, 0, 7);
            set.setMargin(binding.ivSplit.getId(), 7, AndroidUtil.dip2px(this, 16));
        } else if (deviceMode == 2) {
            // 全双工耳机 + 手机：仅显示手机收音按钮
            set.setVisibility(binding.barMe.getId(), View.GONE);
            // Mode 2 mirrors mode 1, with barOther centred at 152 dp instead of barMe.
            set.setVisibility(binding.barMeTips.getId(), View.GONE);
            set.setVisibility(binding.barOther.getId(), View.VISIBLE);
            set.setVisibility(binding.barOtherTips.getId(), View.VISIBLE);

            set.clear(binding.barOther.getId(), 6);
            set.clear(binding.barOther.getId(), 7);
            set.connect(binding.barOther.getId(), 6, 0, 6);
            set.connect(binding.barOther.getId(), 7, 0, 7);
            set.setMargin(binding.barOther.getId(), 6, 0);
            set.setMargin(binding.barOther.getId(), 7, 0);
            set.constrainWidth(binding.barOther.getId(), AndroidUtil.dip2px(this, 152));

            set.clear(binding.ivSplit.getId(), 6);
            set.connect(binding.ivSplit.getId(), 7, 0, 7);
            set.setMargin(binding.ivSplit.getId(), 7, AndroidUtil.dip2px(this, 16));
        } else if (deviceMode == 3) {
            // 半双工耳机 + 手机：两个收音按钮都显示，拆合按钮居中
            set.setVisibility(binding.barMe.getId(), View.VISIBLE);
            // Mode 3 sizes both bars at 134 dp, with barMe 16 dp from the start and barOther 16 dp
            // from the end. Connecting both sides of the split button to the parent centres it
            // between them.
            set.setVisibility(binding.barMeTips.getId(), View.VISIBLE);
            set.setVisibility(binding.barOther.getId(), View.VISIBLE);
            set.setVisibility(binding.barOtherTips.getId(), View.VISIBLE);

            set.clear(binding.barMe.getId(), 7);
            set.connect(binding.barMe.getId(), 6, 0, 6);
            set.setMargin(binding.barMe.getId(), 6, AndroidUtil.dip2px(this, 16));
            set.constrainWidth(binding.barMe.getId(), AndroidUtil.dip2px(this, 134));

            set.clear(binding.barOther.getId(), 6);
            set.connect(binding.barOther.getId(), 7, 0, 7);
            set.setMargin(binding.barOther.getId(), 7, AndroidUtil.dip2px(this, 16));
            set.constrainWidth(binding.barOther.getId(), AndroidUtil.dip2px(this, 134));

            set.connect(binding.ivSplit.getId(), 6, 0, 6);
            set.connect(binding.ivSplit.getId(), 7, 0, 7);
            set.setMargin(binding.ivSplit.getId(), 7, 0);
        }

        // All constraint and visibility changes take effect together here, with no transition.
        set.applyTo(binding.getRoot());

        // Alpha is reset because animateModeSwitch fades barOther and both tip bars to 0 when
        // entering the two-list view. Without this, views made visible again here could stay
        // transparent. barMe itself is never faded.
        if (showMine) {
            binding.barMeTips.setAlpha(1f);
        }
        if (showOther) {
            binding.barOther.setAlpha(1f);
            binding.barOtherTips.setAlpha(1f);
        }
        // Bottom padding of rvOther follows whether the phone button is present.
        adjustBottomPadding(showOther);
    }

    /**
     * 根据设备类型组合更新面翻模式
     */
    public final void updateModeFromDevices(DevicePair devicePair) {
        // Only the four listed type combinations set deviceMode. Any other pair leaves the
        // previous value, which is 3 at start.
        DeviceItem primaryDevice = devicePair.getPrimary();
        DeviceItem secondaryDevice = devicePair.getSecondary();
        if (primaryDevice.getType() == F2fDeviceType.FULL_DUPLEX_EAR && secondaryDevice.getType() == F2fDeviceType.FREE_TALK) {
            deviceMode = 0;
        } else if (primaryDevice.getType() == F2fDeviceType.HALF_DUPLEX_EAR && secondaryDevice.getType() == F2fDeviceType.FREE_TALK) {
            deviceMode = 1;
        } else if (primaryDevice.getType() == F2fDeviceType.FULL_DUPLEX_EAR && secondaryDevice.getType() == F2fDeviceType.PHONE) {
            deviceMode = 2;
        } else if (primaryDevice.getType() == F2fDeviceType.HALF_DUPLEX_EAR && secondaryDevice.getType() == F2fDeviceType.PHONE) {
            deviceMode = 3;
        }
    }

    /**
     * 全屏模式控件布局：更新控件可见性及我方收音按钮约束
     */
    public final void applySingleLayout() {
        // Layout for the two-list view: at most barMe at the bottom, with the phone-side control
        // moved to barOtherTop.
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.getRoot());

        boolean showMine = (deviceMode == 1 || deviceMode == 3);
        boolean showOther = (deviceMode == 2 || deviceMode == 3);

        // 控件可见性
        set.setVisibility(binding.barMe.getId(), showMine ? View.VISIBLE : View.GONE);
        // barOther is always gone in this view. barOtherTop is INVISIBLE rather than GONE when
        // unused, which keeps its space; rvOther's top is anchored to it.
        set.setVisibility(binding.barOther.getId(), View.GONE);
        set.setVisibility(binding.barOtherTop.getId(), showOther ? View.VISIBLE : View.INVISIBLE);
        set.setVisibility(binding.barMeTips.getId(), View.GONE);
        set.setVisibility(binding.barOtherTips.getId(), View.GONE);

        // barMe is centred at 152 dp, matching mode 1 of applyDeviceLayout.
        if (showMine) {
            set.clear(binding.barMe.getId(), 6);
            set.clear(binding.barMe.getId(), 7);
            set.connect(binding.barMe.getId(), 6, 0, 6);
            set.connect(binding.barMe.getId(), 7, 0, 7);
            set.setMargin(binding.barMe.getId(), 6, 0);
            set.setMargin(binding.barMe.getId(), 7, 0);
            set.constrainWidth(binding.barMe.getId(), AndroidUtil.dip2px(this, 152));
        }

        set.applyTo(binding.getRoot());

        // Undoes the slide-up and fade that leaving this view applies to barOtherTop.
        if (showOther) {
            binding.barOtherTop.setAlpha(1f);
            binding.barOtherTop.setTranslationY(0f);
        }
        adjustBottomPadding(showOther);

        // 重置提示栏状态
        binding.barMeTips.hideIfShown();
        // Tip bars are hidden in this view whatever their state was.
        binding.barOtherTips.hideIfShown();
    }

    /**
     * 切换全屏/面对面显示模式
     */
    public final void toggleDisplayMode() {
        // The log reads the state before it flips.
        AppLogger.logDebug(logTag, "点击面翻-切换显示模式 进入" + (fullScreen ? "全屏" : "面对面") + "模式");
        if (isAnimationRunning()) {
            return;
        }
        // Set before the animation starts and cleared only by the animator listeners in
        // animateModeSwitch, so every path that sets it must reach animSet.start().
        animationRunning = true;
        // Leaving the two-list view gives mineAdapter type 1 and entering it gives type 3;
        // otherAdapter always gets 2.
        if (fullScreen) {
            mineAdapter.setTranslationType(1);
            otherAdapter.setTranslationType(2);
        } else {
            mineAdapter.setTranslationType(3);
            otherAdapter.setTranslationType(2);
        }
        // animateModeSwitch reads fullScreen, so it must run before the flip. The stored error
        // code is then applied again under the new mode.
        animateModeSwitch();
        fullScreen = !fullScreen;
        updateErrorUi(lastErrorCode);
        HashMap<String, Object> properties = new HashMap<>();
        // The analytics result is "faceto" once fullScreen is true and "sideby" otherwise.
        properties.put("result", fullScreen ? "faceto" : "sideby");
        OpCodeManager.getInstance().onEvent("A0358", properties);
    }

    /**
     * 全屏/面对面模式切换动画：
     * 约束集负责列表位置与按钮约束，
     * 属性动画负责透明度、平移和拆合按钮旋转
     */
    public final void animateModeSwitch() {
        // The ConstraintSet carries list positions and button constraints and is animated by a
        // Transition. The AnimatorSet carries alpha, translation and rotation. Both run over the
        // same 500 ms.
        ConstraintSet layoutSet = new ConstraintSet();
        AnimatorSet animSet = new AnimatorSet();

        // 以当前实际布局为起点
        layoutSet.clone(binding.getRoot());
        Transition layoutTransition;

        // Branch for leaving the two-list view: clTopBar becomes visible and rvMerged's top
        // attaches below it.
        if (fullScreen) {
            // 全屏 → 面对面：显示 TopBar，合并列表吸附到 TopBar 底部
            layoutSet.setVisibility(binding.clTopBar.getId(), View.VISIBLE);
            layoutSet.connect(binding.rvMerged.getId(), 3, binding.clTopBar.getId(), 4);

            // In mode 3, barMe's end is unset so it sits at a 20 dp start margin at 134 dp, and
            // the split button is re-centred. In mode 2, barOther is centred again at 152 dp.
            if (deviceMode == 3) {
                layoutSet.connect(binding.barMe.getId(), 7, -1, 7);
                layoutSet.setMargin(binding.barMe.getId(), 6, AndroidUtil.dip2px(this, 20));
                layoutSet.constrainWidth(binding.barMe.getId(), AndroidUtil.dip2px(this, 134));

                layoutSet.connect(binding.ivSplit.getId(), 6, 0, 6);
                layoutSet.setMargin(binding.ivSplit.getId(), 7, 0);
            } else if (deviceMode == 2) {
                layoutSet.connect(binding.barOther.getId(), 6, 0, 6);
                layoutSet.setMargin(binding.barOther.getId(), 6, 0);
                layoutSet.setMargin(binding.barOther.getId(), 7, 0);
                layoutSet.constrainWidth(binding.barOther.getId(), AndroidUtil.dip2px(this, 152));
                AppLogger.logDebug(logTag, "恢复正常布局手机收音按钮约束");
            }

            // resetLayoutAfterAnimation runs when the layout transition starts. It makes barOther
            // visible, so its fade from 0 to 1 can be seen, and hides groupSplit.
            layoutTransition = createModeAnimator(this::resetLayoutAfterAnimation);

            // barOtherTop slides up by its height plus its top offset, which puts its bottom edge
            // at the parent's top, while fading out; barOther fades in at the same time.
            if (deviceMode == 3 || deviceMode == 2) {
                ObjectAnimator barOtherAlpha = ObjectAnimator.ofFloat(binding.barOther, "alpha", 0f, 1f);
                animSet.playTogether(barOtherAlpha,
                        ObjectAnimator.ofFloat(binding.barOtherTop, "translationY", 0f, (float) (-binding.barOtherTop.getHeight() - binding.barOtherTop.getTop())),
                        ObjectAnimator.ofFloat(binding.barOtherTop, "alpha", 1f, 0f));
            }

            // rvOther fades out while sliding up by its own height, clTopBar fades in, and the
            // split icon turns from 90 to 0 degrees.
            ObjectAnimator rvOtherAlpha = ObjectAnimator.ofFloat(binding.rvOther, "alpha", 1f, 0f);
            ObjectAnimator clTopBarAlpha = ObjectAnimator.ofFloat(binding.clTopBar, "alpha", 0f, 1f);
            animSet.playTogether(rvOtherAlpha, clTopBarAlpha,
                    ObjectAnimator.ofFloat(binding.rvOther, "translationY", 0f, (float) -binding.rvOther.getHeight()),
                    ObjectAnimator.ofFloat(binding.ivSplit, "rotation", 90f, 0f));

            // The finished flag matters because a cancelled AnimatorSet reports onAnimationEnd
            // after onAnimationCancel; without it the cleanup would run twice.
            animSet.addListener(new AnimatorListenerAdapter() {
                private boolean finished = false;

                private void onFinished() {
                    if (finished) return;
                    finished = true;
                    // Views are hidden only after they have faded, and animationRunning is
                    // released last.
                    binding.rvOther.setVisibility(View.INVISIBLE);
                    binding.rvOtherBg.setVisibility(View.INVISIBLE);
                    if (deviceMode == 3 || deviceMode == 2) {
                        binding.barOtherTop.setVisibility(View.INVISIBLE);
                    }
                    animationRunning = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    onFinished();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    onFinished();
                }
            });
        } else {
            // 面对面 → 全屏：合并列表吸附到分割线下方，显示对方列表
            layoutSet.connect(binding.rvMerged.getId(), 3, binding.splitLine.getId(), 4);
            // Branch for entering the two-list view: rvMerged attaches below splitLine, and
            // rvOther is made visible so it can fade in.
            layoutSet.setVisibility(binding.rvOther.getId(), View.VISIBLE);

            // In mode 3, barMe spans the parent at 152 dp with no start margin. The split button's
            // start is unset, so it sits at the end edge with a 16 dp margin.
            if (deviceMode == 3) {
                layoutSet.connect(binding.barMe.getId(), 7, 0, 7);
                layoutSet.setMargin(binding.barMe.getId(), 6, 0);
                layoutSet.constrainWidth(binding.barMe.getId(), AndroidUtil.dip2px(this, 152));
                layoutSet.connect(binding.ivSplit.getId(), 6, -1, 6);
                layoutSet.setMargin(binding.ivSplit.getId(), 7, AndroidUtil.dip2px(this, 16));
            }

            // No start callback here; the cleanup happens in onFinished instead.
            layoutTransition = createModeAnimator(null);
            layoutSet.setVisibility(binding.rvOtherBg.getId(), View.VISIBLE);

            // barOtherTop becomes visible and slides down from one height above its place while
            // barOther fades out. barOther becomes GONE only in onFinished.
            if (deviceMode == 3 || deviceMode == 2) {
                layoutSet.setVisibility(binding.barOtherTop.getId(), View.VISIBLE);
                ObjectAnimator barOtherFadeOut = ObjectAnimator.ofFloat(binding.barOther, "alpha", 1f, 0f);
                animSet.playTogether(barOtherFadeOut,
                        ObjectAnimator.ofFloat(binding.barOtherTop, "translationY", (float) -binding.barOtherTop.getHeight(), 0f),
                        ObjectAnimator.ofFloat(binding.barOtherTop, "alpha", 0f, 1f));
            }
            // Visible tip bars fade to 0; applyDeviceLayout restores their alpha later.
            if (binding.barMeTips.isVisible()) {
                animSet.playTogether(ObjectAnimator.ofFloat(binding.barMeTips, "alpha", 1f, 0f));
            }
            if (binding.barOtherTips.isVisible()) {
                animSet.playTogether(ObjectAnimator.ofFloat(binding.barOtherTips, "alpha", 1f, 0f));
            }

            ObjectAnimator rvOtherAlpha = ObjectAnimator.ofFloat(binding.rvOther, "alpha", 0f, 1f);
            ObjectAnimator clTopBarAlpha = ObjectAnimator.ofFloat(binding.clTopBar, "alpha", 1f, 0f);
            // rvOther slides down from one height above into place while fading in, the reverse of
            // the other branch.
            ObjectAnimator rvOtherTy = ObjectAnimator.ofFloat(binding.rvOther, "translationY", (float) -binding.rvOther.getHeight(), 0f);
            animSet.playTogether(rvOtherAlpha, clTopBarAlpha,
                    ObjectAnimator.ofFloat(binding.ivSplit, "rotation", 0f, 90f), rvOtherTy);

            animSet.addListener(new AnimatorListenerAdapter() {
                private boolean finished = false;

                private void onFinished() {
                    if (finished) return;
                    finished = true;
                    // In this branch animationRunning is cleared before the views change.
                    animationRunning = false;
                    binding.clTopBar.setVisibility(View.GONE);
                    // groupSplit is shown again after resetLayoutAfterAnimation hid it on the way
                    // into the merged view.
                    binding.groupSplit.setVisibility(View.VISIBLE);
                    if (deviceMode == 3 || deviceMode == 2) {
                        binding.barOther.setVisibility(View.GONE);
                    }
                    binding.barOtherTips.hideIfShown();
                    binding.barMeTips.hideIfShown();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    onFinished();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    onFinished();
                }
            });
        }

        // merged is true when entering the two-list view, because fullScreen still holds the old
        // value. In that case the banners hang from rvMerged's top.
        applyBannerConstraints(layoutSet, !fullScreen);
        // beginDelayedTransition must come before applyTo so the transition captures the current
        // bounds as its start state. In the other order the constraint change would jump.
        TransitionManager.beginDelayedTransition(binding.getRoot(), layoutTransition);

        // The duration and interpolator match those used in createModeAnimator, so property
        // animations and layout movement stay in step.
        animSet.setDuration(500);
        animSet.setInterpolator(ViewUtils.DEFAULT_INTERPOLATOR);
        layoutSet.applyTo(binding.getRoot());
        animSet.start();
    }

    /**
     * 创建模式切换的布局过渡，
     * 两个列表的子视图不参与过渡
     *
     * @param onStart 过渡开始时执行的回调
     * @return 布局过渡对象
     */
    public final Transition createModeAnimator(Runnable onStart) {
        // Excluding the list children keeps the transition from animating each bubble inside the
        // lists; only list bounds and the other views move.
        Transition transition = ViewUtils.createTransition(500, ViewUtils.DEFAULT_INTERPOLATOR, onStart, null);
        transition.excludeChildren(binding.rvOther, true);
        transition.excludeChildren(binding.rvMerged, true);
        return transition;
    }

    /**
     * 结束翻译，提交反馈会话并关闭界面
     */
    public void finishSession() {
        AppLogger.logDebug(logTag, "callFinish");
        // Records whether the exit was requested: true after the back button or a confirmed exit
        // popup, false if nothing set the flag.
        saveFeedbackSession(userInitiatedExit);
        finish();
    }

    /**
     * 结束面翻翻译反馈会话，只提交一次
     *
     * @param userInitiated 是否为用户主动触发退出
     */
    public final void saveFeedbackSession(boolean userInitiated) {
        // onDestroy calls this method again. The first call submits and later calls return here.
        if (feedbackSubmitted) {
            return;
        }
        feedbackSubmitted = true;
        // Without a record, an empty id is sent.
        String recordId = recordCard == null ? "" : recordCard.getRecordId();
        String paragraphId = getLastParagraphId();
        TranslationExperienceFeedbackManager.endSession(userInitiated, recordId, paragraphId);
        AppLogger.logDebug(logTag, "结束-面翻-翻译反馈会话，userInitiated=" + userInitiated + ", hasParagraphId=" + !TextUtils.isEmpty(paragraphId));
    }

    /**
     * 获取当前会话最后一组对话的段落 ID
     *
     * @return 段落 ID，不存在时返回空字符串
     */
    public final String getLastParagraphId() {
        // Returns "" for every missing piece: no service, no groups, an empty or null last group,
        // a null first sentence or an empty id.
        if (transService == null) {
            AppLogger.logWarn(logTag, "获取-面翻-最后反馈段落失败，mTransManager为空");
            return "";
        }
        List<List<SentenceEntity>> sentences = transService.getSentences();
        if (sentences == null || sentences.isEmpty()) {
            return "";
        }
        // Uses the last group and the paragraph id of its first sentence.
        List<SentenceEntity> lastDialog = sentences.get(sentences.size() - 1);
        if (lastDialog == null || lastDialog.isEmpty() || lastDialog.get(0) == null) {
            return "";
        }
        String paragraphId = lastDialog.get(0).getParagraphId();
        return TextUtils.isEmpty(paragraphId) ? "" : paragraphId;
    }

    /**
     * 切回面对面模式时，过渡开始后隐藏拆分组并显示手机收音按钮
     */
    private void resetLayoutAfterAnimation() {
        // Called as the onStart callback of the layout transition when leaving the two-list view.
        binding.groupSplit.setVisibility(View.INVISIBLE);
        if (deviceMode == 3 || deviceMode == 2)
            binding.barOther.setVisibility(View.VISIBLE);
    }

    /**
     * 处理对方收音按钮点击事件
     *
     * @param view 被点击的视图
     */
    private void onOtherReceiveClick(View view) {
        // Clicks rejected by ClickFilter are dropped before any state is read.
        if (!ClickFilter.acceptClick()) {
            AppLogger.logWarn(logTag, "点击-面翻-对方收音-快速点击");
            return;
        }
        // The log reads isOtherSpeaking to label the click as stop or start.
        AppLogger.logDebug(logTag, "点击-面翻-对方收音 " + (transService.isOtherSpeaking() ? "停止收音" : "开始收音"));
        startOtherReceive();
    }

    /**
     * 顶部对方收音按钮点击，转发给对方收音按钮
     *
     * @param view 被点击的视图
     */
    private void onOtherReceiveButton(View view) {
        // Forwarding with performClick reuses barOther's listener, including its click filter and
        // permission check.
        binding.barOther.performClick();
    }

    /**
     * 处理合并列表触摸事件，
     * 标记用户是否正在滚动列表，
     * 避免自动滚动
     *
     * @param view  被触摸视图
     * @param event 触摸事件
     * @return 是否消费事件
     */
    private boolean onMineListTouch(View view, MotionEvent event) {
        // Returns false so the RecyclerView still gets the event and scrolls. DOWN and MOVE cancel
        // any pending reset and set the flag. UP and CANCEL schedule message 5 in 5000 ms, so
        // auto-scroll resumes five seconds after the finger lifts unless another touch comes
        // first.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                handler.removeMessages(5);
                mineTouched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeMessages(5);
                handler.sendEmptyMessageDelayed(5, 5000);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 处理对方列表触摸事件，标记用户滚动意图
     *
     * @param view  被触摸视图
     * @param event 触摸事件
     * @return 是否消费事件
     */
    private boolean onOtherListTouch(View view, MotionEvent event) {
        // Uses the same scheme as onMineListTouch, with message 6 and otherTouched.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                handler.removeMessages(6);
                otherTouched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeMessages(6);
                handler.sendEmptyMessageDelayed(6, 5000);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 处理切换显示模式按钮点击
     *
     * @param view 被点击的视图
     */
    private void onDisplayModeClick(View view) {
        AppLogger.logDebug(logTag, "点击-面翻-切换显示模式");

        // 避免快速点击
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug(logTag, "点击-面翻-切换显示模式-快速点击");
            return;
        }

        toggleDisplayMode();
    }

    /**
     * 处理我方收音按钮点击事件
     *
     * @param view 被点击的视图
     */
    private void onMineReceiveClick(View view) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logWarn(logTag, "点击-面翻-我方收音-快速点击");
            return;
        }
        AppLogger.logDebug(logTag, "点击-面翻-我方收音");
        // Clicks during a mode switch do nothing.
        if (isAnimationRunning()) {
            return;
        }
        binding.barMeTips.hideIfShown();
        binding.barOtherTips.hideIfShown();
        // The vibration starts before the service and call checks, so a blocked click still
        // vibrates.
        new Thread(Face2FaceTranslationActivity::vibrateTapAsync).start();
        if (transService == null) return;
        // When HeadsetCallManager reports an active dialog, the click is blocked with the same
        // toast used when the phone side is paused.
        boolean dialog = HeadsetCallManager.getInstance().isDialogActive();
        if (dialog) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.calling_later));
            return;
        }

        // The analytics event is sent only after the click reached the service.
        transService.onMineClick();
        OpCodeManager.getInstance().onEvent("A0301");
    }

    /**
     * Bridges the popup's role callback to setVolumes and returns null as the Unit result.
     */
    private Unit setSpeakerRoles(FaceToFaceTransService transService, Integer myRole, Integer otherRole) {
        AppLogger.logDebug(logTag, "面翻说话人设置: mine: " + myRole + ", other: " + otherRole);
        transService.setVolumes(myRole, otherRole);
        return null;
    }

    /**
     * Restores full opacity when the speaker popup closes.
     */
    private Unit restoreAfterPopupDismiss() {
        setBackgroundAlpha(1.0f);
        return null;
    }

    /**
     * 处理底部栏的语言操作回调：
     * 1 交换双方语言，2/3 弹出左侧/右侧语言选择
     *
     * @param direction 操作类型
     * @return 始终为 false
     */
    private Boolean onAspectChanged(Integer direction) {
        // A null direction returns without any analytics event.
        if (direction == null) {
            return false;
        }
        // Every language change needs the service to be recording; otherwise a toast is shown and
        // no event is logged.
        if (!transService.isRecording()) {
            showToast(R.string.t_unable_change_lang_tip);
            return false;
        }
        if (direction == 1) {
            // 交换语言
            String currentLanguage = TranslationCacheManager.getActiveLanguage();
            if (!TextUtils.isEmpty(currentLanguage) && currentLanguage.contains("-")) {
                // Swap example: "zh-en" becomes "en-zh". startSession stores the swapped pair, a
                // wait dialog appears only when changeLanguage() returns true, and the tips are
                // updated from the swapped pair.
                String swapped = currentLanguage.split("-")[1] + "-" + currentLanguage.split("-")[0];
                TranslationCacheManager.startSession(swapped);
                if (transService.changeLanguage()) {
                    showWaitingDialogDefault(AndroidUtil.getString(R.string.please_wait));
                }
                postLanguage(LanguageUtil.findOnsitePairByCode(swapped));
            }
        } else if (direction == 2 || direction == 3) {
            // 弹出语言选择
            if (transService.getLanguage() == null) return false;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // showLanguagePopup only builds the popup and stores it in popupWindow, so the next
            // line shows the popup built here. Direction 2 opens the left-side picker and
            // direction 3 the right-side one.
            showLanguagePopup(direction == 2);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.1f);
        }

        // Logged for every direction that reaches here, including values other than 1 to 3.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("mode", "faceto");
        OpCodeManager.getInstance().onEvent("A0353", properties);
        // The result is always false, on every path.
        return false;
    }

    /**
     * 对方收音点击时的震动反馈，在子线程执行
     */
    public static void vibrateTap() {
        // Vibrates for 50 ms at amplitude 150; startOtherReceive calls it on a new thread.
        ShareVibrateHelper.getInstance().vibrateWithAmplitude(50, 150);
    }

    /**
     * 我方收音点击时的震动反馈，在子线程执行
     */
    public static void vibrateTapAsync() {
        // Uses the same vibration as vibrateTap and is called by onMineReceiveClick on a new
        // thread.
        ShareVibrateHelper.getInstance().vibrateWithAmplitude(50, 150);
    }

    @Override
    public void onRecordFinished(boolean preprocessError, HeadSetBean bean, RecordState state, int recordSize, int duraTime, String absolutePath, int enginerError, OfflineType engine) {
    }

    @Override
    public void onRecordCardReady(RecordCardEntity recordCard) {
    }

    @Override
    public void onRecordTimeUpdate(long l) {
    }

    @Override
    public void onRecordType(int type) {
    }

    @Override
    public void onSpeedChanged(HashMap<String, Integer> speedMap) {
        // Speed maps are applied only to online records, and only while the service is still
        // attached.
        if (recordCard != null && !recordCard.isOfflineRecord()) {
            FaceToFaceTransService transService = this.transService;
            if (transService != null) {
                transService.setSpeedMap(speedMap);
            }
        }
    }

    @Override
    public void onRecordCardStatus(RecordCardEntity mRecordCard, HeadSetSpeechController.RecoStatus status) {
        // Any status ends the session. In the back-button flow this is the normal finish, before
        // handler messages 2 and 1 fire.
        AppLogger.logVerbose(logTag, "结束翻译：");
        dismissWaitingDialog();
        finishSession();
    }

    @Override
    public void onStateCardUpdated(IStateCardEntity phoneCardBean) {
        // The adapter reload and message 3, which auto-scrolls both lists, both run on the main
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppLogger.logVerbose(logTag, "onMicRecognitionResult  start");
                if (transService != null) {
                    mineAdapter.updateDataAsync(transService.getSentences());
                    handler.sendEmptyMessage(3);
                    AppLogger.logVerbose(logTag, "onMicRecognitionResult  end ");
                } else {
                    AppLogger.logWarn(logTag, "onMicRecognitionResult  mTransManager == null ");
                }
            }
        });
        // The mic error is cleared on the calling thread, not inside the Runnable.
        if (exceptionManager != null) {
            exceptionManager.clearMicError();
        }
    }

    @Override
    public void onStateCardChanged(IStateCardEntity pairs) {
        // Each changed state card clears the speaker error.
        if (exceptionManager != null) {
            exceptionManager.clearSpeakerError();
        }
    }

    @Override
    public void onPromptChanged(int msg) {
        // Prompts that arrive before the layout is bound are ignored.
        if (binding == null) return;
        AppLogger.logDebug(logTag, "onPromptChanged: msg = [" + msg + "]");

        // Stored so toggleDisplayMode can apply the tip again after a mode switch.
        lastErrorCode = msg;
        // Every prompt first hides all three error views, so each code leaves at most its own view
        // showing.
        binding.f2fErrorTips.hide();
        binding.f2fNoNetworkLayout.setVisibility(View.GONE);
        binding.f2fNoNetworkVolteLayout.setVisibility(View.GONE);

        switch (msg) {
            case 0:
                // Code 0 shows the no-network layout only for online records, plus the
                // call-related layout when CallStateManager is not idle.
                if (recordCard != null && !recordCard.isOfflineRecord()) {
                    binding.f2fNoNetworkLayout.setVisibility(View.VISIBLE);
                    if (!CallStateManager.getInstance().isIdle()) {
                        binding.f2fNoNetworkVolteLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1://识别速度过快
                binding.f2fErrorTips.setText(R.string.captions_speed_error);
                // Code 1 also resets the service session, not only the text.
                if (transService != null) {
                    transService.resetSession();
                }
                break;
            case 4:
            case 6:
                binding.f2fErrorTips.setText(R.string.conversion_failed);
                break;
            case 3:
                // Code 3 calls showText, which displays the tip directly instead of going through
                // updateErrorUi, and only for online records.
                if (recordCard != null && !recordCard.isOfflineRecord()) {
                    binding.f2fErrorTips.showText(R.string.common_network_poor_hint);
                }
                break;
        }
        // Text set for codes 1, 4 and 6 becomes visible here, and only outside full screen.
        updateErrorUi(msg);

        // 仅在线模式上报网络状态
        if (recordCard != null && !recordCard.isOfflineRecord()) {
            switch (msg) {
                case 0:
                    RecordingNetworkMonitor.reportStateIfCurrent(1);
                    TranslationExperienceFeedbackManager.recordNetworkTriggerReason("no_network");
                    break;
                case 3:
                    RecordingNetworkMonitor.reportStateIfCurrent(2);
                    TranslationExperienceFeedbackManager.recordNetworkTriggerReason("poor_network");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 错误码 1、4、6 且非全屏模式时显示错误提示
     */
    public final void updateErrorUi(int errorCode) {
        // This method only ever shows the tip; hiding it is done at the start of onPromptChanged.
        // Codes 1, 4 and 6 are shown only outside full-screen mode.
        boolean showError = (errorCode == 1 || errorCode == 4 || errorCode == 6);
        // Any other code, including -1 before any prompt and 0, shows nothing here.
        if (showError && !fullScreen) {
            binding.f2fErrorTips.show();
        }
    }

    public final void refreshByState(DialogTransManager.DialogTranState dialogTranState) {
        // Only logs. With an adapter, Recognizing and GetTTs are logged at verbose level and other
        // states are not logged; without one, every state is logged at debug level.
        if (mineAdapter != null) {
            switch (dialogTranState) {
                case Recognizing:
                    AppLogger.logVerbose(logTag, "正在转写");
                    break;
                case GetTTs:
                    AppLogger.logVerbose(logTag, "正在合成");
                    break;
                default:
                    break;
            }
        } else {
            AppLogger.logDebug(logTag, "refreshByState: state = [" + dialogTranState + "]");
        }
    }

    @Override
    public void onRecordErrorCode(int type, String error, String des) {
        AppLogger.logVerbose(logTag, "onAsrError type:" + type + " error:" + error + " des:" + des);
        if (exceptionManager != null) {
            // exceptionManager sees every error, whether or not a toast follows.
            exceptionManager.onErrorCode(type, error);
        }

        // The listed codes and any code starting with "102" show no toast; every other code shows
        // des. For example, "10234" stays silent while "30001" shows its description.
        switch (error) {
            case "10118":
            case "20001":
            case "20002":
            case "10114":
            case "-11111":
                break;
            default:
                if (!error.startsWith("102"))
                    ToastUtils.showMessage(des);
                break;
        }
    }

    /**
     * 判断是否正在执行布局/动画变换，用于禁用操作控件
     */
    public final boolean isAnimationRunning() {
        // Logs on every call, including each handler refresh and each record click.
        AppLogger.logDebug(logTag, "isAnimationRunning: " + animationRunning);
        return animationRunning;
    }

    /**
     * 配置布局
     */
    public final void initView() {
        // Both adapters share adapterListener, and mineAdapter is linked to otherAdapter as its
        // peer.
        mineAdapter = new Face2FaceTranslationAdapter(null, true, adapterListener);
        otherAdapter = new Face2FaceTranslationAdapter(null, true, adapterListener);
        mineAdapter.linkPeer(otherAdapter);
        SmoothScrollLayoutManager lm2 = new SmoothScrollLayoutManager(getApplicationContext(), 1, false, true);
        lm2.setTranslating(true);
        binding.rvOther.setLayoutManager(lm2);
        binding.rvOther.setAdapter(otherAdapter);
        // A null item animator turns off RecyclerView's default change animations, so frequent
        // updateDataAsync refreshes redraw in place.
        binding.rvOther.setItemAnimator(null);
        // otherAdapter starts with type 2, the type toggleDisplayMode always gives it.
        otherAdapter.setTranslationType(2);

        SmoothScrollLayoutManager lm3 = new SmoothScrollLayoutManager(getApplicationContext(), 1, false, true);
        lm3.setTranslating(true);
        binding.rvMerged.setLayoutManager(lm3);
        binding.rvMerged.setAdapter(mineAdapter);
        binding.rvMerged.setItemAnimator(null);

        binding.bottomView.setBaseActivity(this);
        // onAspectChanged receives the bottom bar's language actions.
        binding.bottomView.setAspectCheck(this::onAspectChanged);
        binding.barMe.setType(1);
        // barOther and barOtherTop are registered as peers of each other.
        binding.barOther.setPeerButton(binding.barOtherTop);
        binding.barOtherTop.setPeerButton(binding.barOther);
        binding.barOther.setType(2);
        // 顶部控件按状态栏高度偏移
        ConstraintLayout.LayoutParams topBarLp =
                (ConstraintLayout.LayoutParams) binding.barOtherTop.getLayoutParams();
        // barOtherTop sits 8 dp below the status bar and splitTopBg directly under it. Both
        // banners sit 4 dp below it, the same margin applyBannerConstraints uses outside the
        // two-list view.
        int statusBarHeight = getStatusBarHeight();
        topBarLp.topMargin = AndroidUtil.dip2px(this, 8) + statusBarHeight;
        ConstraintLayout.LayoutParams splitTopBgLp =
                (ConstraintLayout.LayoutParams) binding.splitTopBg.getLayoutParams();
        splitTopBgLp.topMargin = statusBarHeight;
        int bannerTopMargin = statusBarHeight + AndroidUtil.dip2px(this, 4);
        ConstraintLayout.LayoutParams searchingBannerLp =
                (ConstraintLayout.LayoutParams) binding.g1SearchingBanner.getLayoutParams();
        searchingBannerLp.topMargin = bannerTopMargin;
        ConstraintLayout.LayoutParams connectedBannerLp =
                (ConstraintLayout.LayoutParams) binding.g1ConnectedBanner.getLayoutParams();
        connectedBannerLp.topMargin = bannerTopMargin;
    }

    @Override
    public int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.black);
    }

    /**
     * 调整横幅位置约束：拆分模式下相对合并列表，否则相对状态栏或 clTopBar
     *
     * @param set    约束集
     * @param merged 是否切换到拆分显示
     */
    public final void applyBannerConstraints(ConstraintSet set, boolean merged) {
        // A 0 anchor means the parent, so outside the two-list view the search and connected
        // banners hang from the top of the screen, offset by the status bar height plus 4 dp.
        int anchorId = merged ? binding.rvMerged.getId() : 0;
        int topMargin = merged
                ? AndroidUtil.dip2px(this, 6)
                : getStatusBarHeight() + AndroidUtil.dip2px(this, 4);

        // 搜索中横幅
        set.clear(binding.g1SearchingBanner.getId(), 3);
        set.connect(binding.g1SearchingBanner.getId(), 3, anchorId, 3);
        set.setMargin(binding.g1SearchingBanner.getId(), 3, topMargin);

        // 连接成功横幅
        set.clear(binding.g1ConnectedBanner.getId(), 3);
        set.connect(binding.g1ConnectedBanner.getId(), 3, anchorId, 3);
        set.setMargin(binding.g1ConnectedBanner.getId(), 3, topMargin);

        // 连接失败横幅
        set.clear(binding.g1ConnectionBanner.getId(), 3);
        // The failure banner uses its own rule: 6 dp below rvMerged's top in the two-list view,
        // otherwise 8 dp below clTopBar.
        if (merged) {
            set.connect(binding.g1ConnectionBanner.getId(), 3, binding.rvMerged.getId(), 3);
            set.setMargin(binding.g1ConnectionBanner.getId(), 3, AndroidUtil.dip2px(this, 6));
        } else {
            set.connect(binding.g1ConnectionBanner.getId(), 3, binding.clTopBar.getId(), 4);
            set.setMargin(binding.g1ConnectionBanner.getId(), 3, AndroidUtil.dip2px(this, 8));
        }
    }

    /**
     * 根据对方收音按钮是否显示调整对方列表底部 padding（72dp），
     * 全屏模式下按变化量滚动列表
     *
     * @param showOther 对方收音按钮是否展示
     */
    public final void adjustBottomPadding(boolean showOther) {
        // Example: if dip2px uses a density of 3, 72 dp is 216 px. Showing the button from zero
        // padding gives a delta of 216, so in full screen the list scrolls by 216 px to keep its
        // last rows above the button; hiding gives -216.
        int targetPadding = showOther ? AndroidUtil.dip2px(this, 72) : 0;
        int paddingDelta = targetPadding - binding.rvOther.getPaddingBottom();
        // When the padding is unchanged, no layout or scroll happens.
        if (paddingDelta == 0) return;
        binding.rvOther.setPadding(
                binding.rvOther.getPaddingLeft(),
                binding.rvOther.getPaddingTop(),
                binding.rvOther.getPaddingRight(),
                targetPadding
        );
        if (fullScreen) {
            // Posted so the scroll runs after the padding change has been laid out.
            binding.rvOther.post(() -> binding.rvOther.scrollBy(0, paddingDelta));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initListener() {
        // Registered under logTag; onDestroy removes the listener with the same key.
        FreeTalkieConnectionManager.getInstance().addListener(logTag, scanListener);
        binding.g1ConnectionRetry.setOnClickListener(this::onRetryConnectClick);
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivSettings.setOnClickListener(this::onSettingsClick);
        binding.ivSplit.setOnClickListener(this::onDisplayModeClick);
        binding.barMe.setOnClickListener(this::onMineReceiveClick);
        binding.barOther.setOnClickListener(this::onOtherReceiveClick);
        binding.barOtherTop.setOnClickListener(this::onOtherReceiveButton);
        binding.rvMerged.setOnTouchListener(this::onMineListTouch);
        binding.rvOther.setOnTouchListener(this::onOtherListTouch);
        binding.ivVoice.setOnClickListener(this::onSpeakerClick);
    }

    /**
     * 处理重连按钮点击
     */
    private void onRetryConnectClick(View v) {
        AppLogger.logDebug(logTag, "点击-面对面翻译-重试连接翻译棒");
        startReconnect();
    }

    /**
     * 启动手动搜索翻译棒
     */
    public final void startReconnect() {
        // Marks the search as manual before the rescan, so the searching banner appears at once.
        searching = true;
        showBannerSearching();
        FreeTalkieConnectionManager.getInstance().onRescanClicked();
    }

    /**
     * 隐藏全部横幅
     */
    public final void hideBanner() {
        if (binding == null) return;
        // A pending auto-hide is cancelled so it cannot clear searching later.
        handler.removeCallbacks(hideBannerTask); // 取消未执行的 hideBannerTask
        binding.g1SearchingBanner.setVisibility(View.GONE);
        binding.g1ConnectedBanner.setVisibility(View.GONE);
        binding.g1ConnectionBanner.setVisibility(View.GONE);
        AppLogger.logDebug(logTag, "隐藏-面对面翻译-翻译棒连接横幅");
    }

    /**
     * 显示搜索中横幅
     */
    public final void showBannerSearching() {
        if (binding == null) return;
        handler.removeCallbacks(hideBannerTask); // 取消未执行的 hideBannerTask
        binding.g1ConnectionBanner.setVisibility(View.GONE);
        binding.g1ConnectedBanner.setVisibility(View.GONE);
        binding.g1SearchingBanner.setVisibility(View.VISIBLE);
        AppLogger.logDebug(logTag, "显示-面对面翻译-正在搜索翻译棒");
    }

    /**
     * 显示搜索失败横幅，5 秒后自动收起
     */
    public final void showBannerSearchFailed() {
        if (binding == null) return;
        // If a connection exists by the time this runs, no failure banner is shown.
        if (FreeTalkieConnectionManager.getInstance().isHeadsetConnected()) return;
        handler.removeCallbacks(hideBannerTask); // 取消未执行的 hideBannerTask
        binding.g1SearchingBanner.setVisibility(View.GONE);
        binding.g1ConnectedBanner.setVisibility(View.GONE);
        binding.g1ConnectionBanner.setVisibility(View.VISIBLE);
        // The failure banner is hidden after 5000 ms by resetBanner, which also ends the manual
        // search.
        handler.postDelayed(hideBannerTask, 5000);
        AppLogger.logDebug(logTag, "显示-面对面翻译-翻译棒搜索失败，5秒后收起");
    }

    /**
     * 显示已连接横幅，2 秒后自动收起
     */
    public final void showConnectedBanner() {
        if (binding == null) return;
        handler.removeCallbacks(hideBannerTask);
        binding.g1SearchingBanner.setVisibility(View.GONE);
        binding.g1ConnectionBanner.setVisibility(View.GONE);
        binding.g1ConnectedBanner.setVisibility(View.VISIBLE);
        // The connected banner is hidden after 2000 ms, the same way.
        handler.postDelayed(hideBannerTask, 2000);
        AppLogger.logDebug(logTag, "显示-面对面翻译-翻译棒连接成功，2秒后收起");
    }

    /**
     * 处理说话人声音按钮点击，
     * 显示说话人设置弹窗
     *
     * @param view 被点击的视图
     */
    private void onSpeakerClick(View view) {
        AppLogger.logDebug(logTag, "点击-面翻-说话人声音");
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // A local copy is captured by the lambda, so role changes go to the service present when
        // the popup opened.
        FaceToFaceTransService transService = this.transService;
        if (transService == null) return;
        popupWindow = PopWindowHelper2.createPopWindow(this,
                transService.isSpeaking(false),
                transService.isSpeaking(true),
                (myRole, otherRole) -> setSpeakerRoles(transService, myRole, otherRole),
                this::restoreAfterPopupDismiss);

        // Dims to 0.8, lighter than the 0.1 used by the other popups; restoreAfterPopupDismiss
        // brings it back to 1.0.
        setBackgroundAlpha(0.8f);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 处理设置按钮点击，
     * 显示翻译设置弹窗
     *
     * @param view 被点击的视图
     */
    private void onSettingsClick(View view) {
        AppLogger.logDebug(logTag, "点击-面翻-设置");
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        TranslationSettingsPopWindow settingsPopup = new TranslationSettingsPopWindow(this,
                HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN);
        if (transService != null) {
            // The volume layout is built from the flags of the current device pair when a service
            // exists.
            settingsPopup.refreshVolumeLayout(transService.getFilterDevice().computeFlags());
        }
        settingsPopup.setListener(new SettingsListener(this));
        popupWindow = settingsPopup;
        // The popup is kept in popupWindow so later popups and onDestroy can dismiss it.
        settingsPopup.show(contentView);
    }

    /**
     * 处理返回按钮点击，
     * 停止当前翻译并等待结束回调
     *
     * @param view 被点击的视图
     */
    private void onBackClick(View view) {
        AppLogger.logDebug(logTag, "点击-面翻-返回");
        // The flag is set first, so whichever path ends the session records a user-requested exit.
        userInitiatedExit = true;
        RecordingManager.getInstance().stopRecording(1);
        showWaitingDialog("", false);
        HeadSetSpeechController.getInstance().stopRecord(false);
        // Two fallbacks: message 2 repeats the stop at 4 s and message 1 finishes the screen at 5
        // s if onRecordCardStatus has not done so.
        handler.sendEmptyMessageDelayed(1, 5000);
        handler.sendEmptyMessageDelayed(2, 4000);
    }

    public final void showLanguagePopup(boolean isLeft) {
        PopWindowHelper.LanguageSelectListener selectListener = new PopWindowHelper.LanguageSelectListener() {

            @Override
            public void onLanguageSelected(LanguageEntity language, LanguageEntity industry) {
                if (language == null) return;
                if (transService != null) {
                    LanguageEntity currentLanguage = transService.getLanguage();
                    AppLogger.logDebug(logTag, "onLanguageChoose: language = [" + language + "], currentLanguage = [" + currentLanguage + "]");
                    // Reselecting the current language does nothing, except for codes "cn" and
                    // "cn_x_en". For those two, the change goes ahead only when the industry
                    // differs from the cached setting.
                    if (language.equals(currentLanguage)) {
                        if (!"cn".equals(language.getCode()) && !"cn_x_en".equals(language.getCode())) {
                            return;
                        }
                        if (industry != null && industry.getCode().equals(SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU"))) {
                            return;
                        }
                    }
                    // The wait dialog appears only when changeLanguage() returns true; the tips
                    // update either way.
                    if (transService.changeLanguage())
                        showWaitingDialogDefault(AndroidUtil.getString(R.string.please_wait));
                    postLanguage(language);

                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("language", language.getCode());
                    OpCodeManager.getInstance().onEvent("A0066", properties);
                }
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        };
        // Offline records pick from downloaded languages only; the popup is built here and shown
        // by the caller.
        if (recordCard != null && recordCard.isOfflineRecord()) {
            popupWindow = PopWindowHelper.createDownloadedFaceToFacePopup(BaseApp.getAppContext(), selectListener, isLeft);
        } else {
            popupWindow = PopWindowHelper.createFaceToFaceLanguagePopup(BaseApp.getAppContext(), selectListener, isLeft);
        }
    }

    /**
     * 在主线程应用语言设置
     */
    public final void postLanguage(LanguageEntity entity) {
        // Routes through the main thread because the language can be applied from popup and
        // service callbacks.
        runOnUiThread(() -> applyLanguage(entity));
    }

    private void showLanguagePicker() {
        // Opens the bottom bar's own language popup with true.
        binding.bottomView.showLanguagePopup(true);
    }

    @Override
    public void onEngineStateChanged(final EngineState state) {
        // Posted to the main-looper handler. Starting shows the wait dialog, and every other state
        // dismisses it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.logVerbose(logTag, "  onEngineStateChanged :" + state);
                if (state == EngineState.Starting) {
                    showWaitingDialogDefault(AndroidUtil.getString(R.string.starting));
                } else if (state == EngineState.Listenering) {
                    dismissWaitingDialog();
                } else {
                    dismissWaitingDialog();
                }
            }
        });
    }

    @Override
    public void onError(int type, String msg) {
        // Type 1 only logs; type -222 shows a fixed toast, and other types are ignored.
        if (type == 1) {
            AppLogger.logVerbose(logTag, "存储空间不足，展示提示框");
        } else if (type == -222) {
            ToastUtils.showMessage("AI转写翻译平台异常，请重试");
        }
    }

    @Override
    public void onStateReset() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissWaitingDialog();
            }
        });
    }

    /**
     * Back never closes the screen directly. It opens a confirmation popup, and confirming runs
     * the same steps as onBackClick.
     */
    @Override
    public void onBackPressed() {
        AppLogger.logVerbose(logTag, "不允许退出");
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        popupWindow = PopWindowHelper.createEndTranslationPopup(this, new PopWindowHelper.EndRecordingListener() {
            @Override
            public void onCancelClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onConfirmClick(View view) {
                // Repeats onBackClick's exit sequence: flag, stop, wait dialog, second stop
                // request, then the 4 s and 5 s fallbacks.
                userInitiatedExit = true;
                RecordingManager.getInstance().stopRecording(1);
                Face2FaceTranslationActivity.this.showWaitingDialog("", false);
                HeadSetSpeechController.getInstance().stopRecord(false);
                handler.sendEmptyMessageDelayed(1, 5000);
                handler.sendEmptyMessageDelayed(2, 4000);
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Dimmed to 0.1 while the popup shows; the popup's onDismiss restores full opacity.
        setBackgroundAlpha(0.1f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 开始面翻翻译反馈会话
        TranslationExperienceFeedbackManager.startSession();

        // The feedback session started above is closed by saveFeedbackSession in finishSession or
        // onDestroy.
        binding = ActivityFace2FaceTranslationBinding.inflate(getLayoutInflater());
        // contentView is set before any popup can open, because every popup anchors to it.
        contentView = binding.getRoot();
        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(contentView);
        // Adapters and bars must exist before initTransService writes to them.
        initView();
        initListener();
        initTransService();
    }

    @Override
    public void onDestroy() {
        // Runs before the teardown below, so the record and service are still there for the record
        // id and getLastParagraphId.
        saveFeedbackSession(userInitiatedExit);
        super.onDestroy();
        AppLogger.logDebug(logTag, "onActivityDestroy");
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        dismissWaitingDialog();
        // Drops pending exit timeouts, countdown ticks, scroll messages and the banner auto-hide.
        handler.removeCallbacksAndMessages(null);
        RecorderManager.getInstance().removeListener(this);
        if (disposable != null) {
            disposable.dispose();
        }
        AppLogger.logDebug(logTag, "面翻录音中-上传反馈数据");
        if (recordCard != null) {
            // The record is queued for upload with all stored feedback before the field is
            // cleared.
            TransCloudManager.getInstance().enqueueUpload(recordCard, feedbackMap.values());
            this.recordCard = null;
        }
        // Listeners are detached so the service stops calling into the destroyed activity.
        if (transService != null) {
            transService.setManagerListener(null);
            transService.setStatusListener(null);
            transService.setDataListener(null);
            transService = null;
        }
        if (exceptionManager != null) {
            exceptionManager.setListener(null);
            exceptionManager = null;
        }

        FreeTalkieConnectionManager.getInstance().removeListener(logTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 未连接且非手动搜索时收起横幅
        if (!FreeTalkieConnectionManager.getInstance().isHeadsetConnected() && !searching) {
            hideBanner();
        }
        // Tells the connection manager that this screen is active.
        FreeTalkieConnectionManager.getInstance().onHeadsetReady("face_to_face");
        Intent intent = getIntent();
        // The "openLanguage" extra is removed once used, so the picker opens only once; it is
        // posted 500 ms later on contentView.
        if (intent != null && binding != null && contentView != null && intent.getBooleanExtra("openLanguage", false)) {
            intent.removeExtra("openLanguage");
            AppLogger.logDebug(logTag, "显示语种选择 面翻");
            contentView.postDelayed(this::showLanguagePicker, 500);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Copies the flag into the stored intent, because onResume reads getIntent() and this
        // method does not replace it.
        if (null != getIntent()) {
            getIntent().putExtra("openLanguage", intent.getBooleanExtra("openLanguage", false));
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used in startOtherReceive, so a granted permission retries the
        // same phone-capture click.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (transService != null) {
                AppLogger.logDebug(logTag, "麦克风权限授权成功，继续处理本次收音点击");
                startOtherReceive();
            } else {
                AppLogger.logWarn(logTag, "麦克风权限授权成功，但面翻服务已断开");
            }
        }
    }
}
