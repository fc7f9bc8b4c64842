/*
 * Renders the bottom input bar of an AI dialog screen and turns touches on it into callbacks on a
 * DialogBottomListener. Three modes, switched by switchDialogState, show the push-to-talk group,
 * the text input group, or a voice assistant mask whose layered PAG animations
 * updateAssistantState drives. A press on the talk button goes through onPressDown, optional
 * cancel-area tracking while the finger moves, and onPressUp. The main-looper handler enforces a
 * time limit by forcing the release itself. The owner feeds recognition state in through
 * setDialogTransState, and the touch logic reads it on each press; after release() clears the
 * binding, the methods that check the binding return early.
 */
package tws.iflytek.headset.detail.ai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import androidx.core.graphics.Insets;

import log.AppLogger;
import network.NetworkManager;
import settings.SettingsCache;
import tws.iflytek.databinding.DorleLixBottomViewBinding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.detail.ai.manager.DorleLixManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.PagUtil;
import tws.iflytek.headset.utils.ToastUtil;

public class AiDialogBottomControlView extends FrameLayout {

    /**
     * Each value picks one arrangement of the bar in switchDialogState. The constructor never
     * calls switchDialogState, so the views keep their layout defaults until the owner switches.
     */
    public enum DialogState {
        voice,
        text,
        voiceAssistant
    }

    /**
     * Set by the owner through setDialogTransState. On a press, Idle, Listening and Error start
     * recording once the 500 ms throttle allows it, and Recognizing first interrupts with
     * interrupt(false). Only Listening lets an upward slide enter the cancel area.
     */
    public enum DialogBottomState {
        Idle,
        Listening,
        Recognizing,
        Error,
    }

    /**
     * Passed to updateAssistantState to choose which PAG files the masks play. The exit
     * animation's end handler sets wakeToStandby, and both exit states pass 1 rather than -1 as
     * the repeat argument.
     */
    public enum AiAssistantState {
        wakeToStandby,
        standby,
        listening,
        listeningToStandby,
        standbyToListening,
        listeningToExiting,
        standbyToExiting,
    }

    /**
     * Callbacks to the screen that owns this bar. The listener field may be null, and every call
     * site checks it first.
     */
    public interface DialogBottomListener {

        void onButtonClick();

        void onDialogStateChanged(DialogState newState);

        void onStartRecord();

        /**
         * Enter and leave are each reported once per crossing of the 200 px line, because the
         * cancelled flag guards both calls.
         */
        void onEnterCancelArea();

        void onLeaveCancelArea();

        /**
         * onPressUp calls exactly one of onStopRecord and onCancelRecord, chosen by the cancelled
         * flag.
         */
        void onStopRecord();

        void onCancelRecord();

        /**
         * Returning true makes onSendClick clear the input box and mark the button pressed; false
         * leaves the typed text in place.
         */
        boolean sendText(String text);

        /**
         * stopSound is true when a typed question is sent and false when a talk-button press
         * interrupts the Recognizing state.
         */
        void interrupt(boolean stopSound);

        /**
         * Receives the seconds left near the end of a press: 3, 2 and 1, one second apart,
         * starting seven seconds after the press.
         */
        void onCountdown(int secondsOfRecord);

        void onExit();
    }

    public DorleLixBottomViewBinding binding;

    public Animation exitAnimation;

    /**
     * Applied to the views only by switchDialogState; a null argument there keeps this value.
     */
    public DialogState dialogState = DialogState.text;


    /**
     * Set on ACTION_DOWN and by setButtonPressed. Cleared on ACTION_UP, or when the countdown
     * forces a release, so the finger's later ACTION_UP is then ignored.
     */
    public boolean buttonPressed;

    /**
     * Epoch milliseconds of the last finger-up release. A new press in Idle, Listening or Error
     * within 500 ms of it is refused.
     */
    public long lastSendTime;
    /**
     * onPressDown sets this to 4 and each handler tick subtracts one.
     */
    public int countdownSeconds;
    /**
     * Set once the finger slides into the cancel area during Listening. onPressUp reads it to
     * choose between stopping and cancelling the recording.
     */
    public boolean cancelled;

    /**
     * Written by setDialogTransState and read on each ACTION_DOWN and ACTION_MOVE. Being volatile,
     * a write from another thread is seen by the main-thread touch handler.
     */
    public volatile DialogBottomState bottomState = DialogBottomState.Idle;


    public DialogBottomListener dialogBottomListener;

    /**
     * Returns the same value that setDialogTransState stores.
     */
    public DialogBottomState getMCurrentState() {
        return bottomState;
    }

    // Counts down the remaining recording seconds; releases the button when time runs out
    public final android.os.Handler handler = new android.os.Handler(Looper.getMainLooper(), new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Only message 1 is used. onPressDown posts the first one 7 s after the press, with
            // countdownSeconds at 4. Ticks at 7, 8 and 9 s drop it to 3, 2 and 1 and report each
            // value. The tick at 10 s reaches 0 and forces the release if the finger is still
            // down. onPressUp removes pending ticks, so an earlier release ends the chain.
            if (msg.what == 1) {
                countdownSeconds--;
                if (countdownSeconds > 0) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                    if (dialogBottomListener != null) {
                        dialogBottomListener.onCountdown(countdownSeconds);
                    }

                } else {
                    // Clearing buttonPressed after onPressUp makes the finger's later ACTION_UP
                    // return early. The listener then gets no second stop, and lastSendTime is not
                    // updated.
                    if (buttonPressed) {
                        AppLogger.logDebug(TAG, "当前已达到最大语音输入事件，但是此时还未松开");
                        onPressUp();
                        buttonPressed = false;
                    }
                }
            }
            return false;
        }
    });

    private final static String TAG = "AiDialogBottomControlView";

    /**
     * onSendClick sets this to true after a text send succeeds. While it is true, ACTION_UP and
     * ACTION_MOVE on the talk button are processed.
     */
    public void setButtonPressed(boolean pressed) {
        AppLogger.logVerbose(TAG, "设置按钮状态：" + pressed);
        buttonPressed = pressed;
    }

    /**
     * Only this constructor inflates the layout and wires the views. The insets listener is
     * attached to the normal-mode layout alone.
     */
    public AiDialogBottomControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DorleLixBottomViewBinding.inflate(LayoutInflater.from(context), this, true);
        ViewCompat.setOnApplyWindowInsetsListener(binding.dorleLixNormalModeLayout,
                (v, insets) -> {
                    // The horizontal padding stays at 12dp. Only the bottom padding changes, to
                    // 16dp plus the bottom system bar inset.
                    Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    binding.dorleLixNormalModeLayout.setPadding(AndroidUtil.dip2px(context, 12),
                            0,
                            AndroidUtil.dip2px(context, 12),
                            AndroidUtil.dip2px(context, 16) + systemBarsInsets.bottom);
                    return insets;
                });

        // binding is assigned above, so each init step below finds it non-null.
        initViews();
        bindClickListeners();
        setupVoiceTouch();
        initExitAnimation();
    }

    /**
     * Starts the talk button on its idle background and dims or lights the send icon for any text
     * already present. The category tip shows until hideCategoryTip has persisted its flag.
     */
    public final void initViews() {
        binding.pushToTalkTv.setBackgroundResource(R.drawable.shape_radius_ai_push_to_talk_cancel);
        setSendLayoutAlpha(binding.inputEt.getText().toString());
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_HAS_SHOW_AI_CATEGORY_TIP", false)) {
            binding.categoryTipMbv.setVisibility(GONE);
        } else {
            binding.categoryTipMbv.setVisibility(VISIBLE);
        }

        binding.voiceAssistantMaskA.setScaleMode(1);
        binding.voiceAssistantMaskB.setScaleMode(1);
    }

    /**
     * The lambdas and anonymous listeners capture the local binding. They keep using the same
     * views even after release() sets the field to null.
     */
    public final void bindClickListeners() {
        DorleLixBottomViewBinding binding = this.binding;
        if (binding == null) {
            return;
        }

        binding.categoryNameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogBottomListener != null) {
                    dialogBottomListener.onButtonClick();
                }
            }
        });

        binding.sendIv.setOnClickListener(v -> onSendClick(binding, v));

        binding.changeToTextIv.setOnClickListener(v -> onTextModeClick( v));

        binding.changeToVoiceIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logDebug(TAG, "万姆-点击切换语音模式");
                hideKeyboard(binding.inputEt);
                switchDialogState(DialogState.voice);
            }
        });

        // Only afterTextChanged acts; it redoes the send icon's dimming after every edit.
        binding.inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                setSendLayoutAlpha(text);
            }
        });

        binding.ivExitAiAssistant.setOnClickListener(v -> onExitClick(v));
    }

    private void onTextModeClick(View v) {
        AppLogger.logDebug(TAG, "万姆-点击切换文字模式");
        // In switchDialogState this also stores true for the persisted text-or-voice preference.
        switchDialogState(DialogState.text);
    }

    /**
     * The network is checked first, so an offline tap shows a toast even with no listener. A
     * question that is empty after trimming is ignored. The icon, however, dims only for untrimmed
     * empty text, so input of spaces alone shows full alpha and sends nothing. A playing answer is
     * interrupted with stopSound true before sendText, and the box is cleared only when sendText
     * reports success.
     */
    private void onSendClick(DorleLixBottomViewBinding binding, View v) {
        if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
            ToastUtil.showMessage(AndroidUtil.getString(R.string.t_plz_retry_later_with_question));
            return;
        }
        if (dialogBottomListener != null) {
            AppLogger.logDebug(TAG, "万姆-点击发送按钮");
            String question = binding.inputEt.getText().toString();
            if (TextUtils.isEmpty(question.trim())) {
                return;
            }
            if (dialogBottomListener != null) {
                AppLogger.logDebug(TAG, "万姆-文字方式打断");
                dialogBottomListener.interrupt(true);
            }
            if (dialogBottomListener.sendText(question)) {
                binding.inputEt.setText("");
                setButtonPressed(true);
            }
        }
    }

    /**
     * Exit is left entirely to the listener; this view changes nothing itself.
     */
    private void onExitClick(View v) {
        if (dialogBottomListener != null) {
            AppLogger.logDebug(TAG, "点击按钮-小万退出");
            dialogBottomListener.onExit();
        }
    }

    /**
     * Sets 0.4 alpha for an empty string and full alpha for anything else, spaces alone included.
     */
    private void setSendLayoutAlpha(String text) {
        if (binding == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            binding.sendIv.setAlpha(0.4f);
        } else {
            binding.sendIv.setAlpha(1f);
        }
    }

    /**
     * Loads the slide-down animation once. When it ends, the bar switches to voiceAssistant mode
     * and only then starts wakeToStandby. The order matters because switchDialogState passes all
     * four mask views to PagUtil.release before it shows the mask layout.
     */
    public final void initExitAnimation() {
        exitAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ai_ask_normal_mode_down_exit);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AppLogger.logDebug(TAG, "小万被唤醒");
                switchDialogState(DialogState.voiceAssistant);
                updateAssistantState(AiAssistantState.wakeToStandby);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * This constructor, like the one-argument one, leaves binding and exitAnimation null. The
     * methods that check binding then return early.
     */
    public AiDialogBottomControlView(@NonNull Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AiDialogBottomControlView(@NonNull Context context) {
        super(context);
    }

    /**
     * ACTION_DOWN returns true once its checks pass. ACTION_UP returns true only for a counted
     * press, and ACTION_MOVE always returns false.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupVoiceTouch() {
        if (binding == null) {
            return;
        }
        binding.pushToTalkTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This check runs before the action switch, so while offline a press returns
                // false with a toast.
                if (event.getAction() == MotionEvent.ACTION_DOWN && !NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.t_plz_retry_later_with_question));
                    return false;
                }
                // A busy DorleLixManager blocks a new press only when the view model reports no ask
                // in progress.
                if (event.getAction() == MotionEvent.ACTION_DOWN && DorleLixManager.getInstance().isBusy()) {
                    // With the application as store owner, this is the same view model everywhere
                    // in the app, not one tied to a screen.
                    DorleLixViewModel askViewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class);
                    if (!askViewModel.isAsking()) {
                        AppLogger.logDebug(TAG, "万姆-当前存在两个正在回答的长连接");
                        ToastUtil.showMessage(AndroidUtil.getString(R.string.t_ai_ask_send_too_frequently));
                        return false;
                    }
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        AppLogger.logVerbose(TAG, "点击区域：" + event.getX() + " - " + event.getY());
                        // Set before the state checks, so it stays true even when an offline or
                        // throttled press returns without starting a recording.
                        buttonPressed = true;
                        if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                            ToastUtil.showMessage(AndroidUtil.getString(R.string.network_error));
                        } else {
                            AppLogger.logVerbose(TAG, "当前状态：" + bottomState);
                            switch (bottomState) {
                                case Idle:
                                case Listening:
                                case Error:
                                    // For example, a release at 10000 ms sets lastSendTime. A
                                    // press at 10300 ms gives 300 < 500 and is refused, while a
                                    // press at 10600 ms proceeds.
                                    if (System.currentTimeMillis() - lastSendTime < 500) {
                                        ToastUtil.showResMessage(R.string.operation_too_frequent);
                                        return false;
                                    }
                                    cancelled = false;
                                    onPressDown();
                                    break;
                                // Interrupts with stopSound false and starts a new recording at
                                // once. Without a listener, nothing starts.
                                case Recognizing:
                                    if (dialogBottomListener != null) {
                                        AppLogger.logDebug(TAG, "万姆-语音方式打断");
                                        dialogBottomListener.interrupt(false);
                                        cancelled = false;
                                        onPressDown();
                                    }
                                    break;
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Returns false when the countdown has already forced a release, or when
                        // no press was counted.
                        if (!buttonPressed) {
                            AppLogger.logVerbose(TAG, "其他地方已处理抬手事件，此处不做处理");
                            return false;
                        }
                        AppLogger.logVerbose(TAG, "正常响应抬手事件，发送问题 ");
                        onPressUp();
                        buttonPressed = false;
                        // Only a finger release updates lastSendTime; a release forced by the
                        // countdown does not.
                        lastSendTime = System.currentTimeMillis();

                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (!buttonPressed) {
                            return false;
                        }
                        // Sliding up more than 200px while listening enters the cancel area
                        if (bottomState == DialogBottomState.Listening) {
                            // getY is relative to the button's top edge. A finger 250 px above it
                            // gives -(-250) = 250 > 200 and enters the cancel area; moving back to
                            // -150 leaves it. The cancelled flag makes each crossing swap the
                            // label and call the listener only once.
                            if (-event.getY() > 200) {
                                if (!cancelled) {
                                    cancelled = true;
                                    binding.pushToTalkTv.setText(R.string.t_release_to_cancel);
                                    binding.pushToTalkTv.setBackgroundResource(R.drawable.shape_radius_ai_push_to_talk_cancel);
                                    if (dialogBottomListener != null) {
                                        dialogBottomListener.onEnterCancelArea();
                                    }
                                }
                            } else if (cancelled) {
                                cancelled = false;
                                binding.pushToTalkTv.setText(R.string.t_release_to_send_or_up_cancel);
                                binding.pushToTalkTv.setBackgroundResource(R.drawable.shape_radius_ai_push_to_talk_nomal);
                                if (dialogBottomListener != null) {
                                    dialogBottomListener.onLeaveCancelArea();
                                }
                            }
                        }
                        return false;
                }
                return false;
            }
        });
    }

    /**
     * Shows the release-to-send label, resets cancelled and arms the countdown described at the
     * handler, then asks the listener to start recording. countdownSeconds is set after the post,
     * and the tick reads it only 7 s later on the main looper.
     */
    public final void onPressDown() {
        AppLogger.logVerbose(TAG, "onDown");
        binding.pushToTalkTv.setText(R.string.t_release_to_send_or_up_cancel);
        binding.pushToTalkTv.setBackgroundResource(R.drawable.shape_radius_ai_push_to_talk_nomal);
        cancelled = false;
        handler.sendEmptyMessageDelayed(1, 7 * 1000);
        countdownSeconds = 4;
        if (dialogBottomListener != null) {
            dialogBottomListener.onStartRecord();
        }
    }

    /**
     * Restores the hold-to-speak label and removes pending countdown ticks, so no forced release
     * follows. Callers clear buttonPressed themselves afterward.
     */
    public final void onPressUp() {
        AppLogger.logVerbose(TAG, "onUp" + cancelled);
        binding.pushToTalkTv.setText(R.string.t_hold_to_spk);
        binding.pushToTalkTv.setBackgroundResource(R.drawable.shape_radius_ai_push_to_talk_cancel);
        handler.removeMessages(1);
        if (!cancelled) {
            if (dialogBottomListener != null) {
                dialogBottomListener.onStopRecord();
            }
        } else {
            if (dialogBottomListener != null) {
                dialogBottomListener.onCancelRecord();
            }
        }
    }

    /**
     * A null argument keeps the current dialogState but still stores false for the persisted
     * text-mode flag, since null differs from both voiceAssistant and text. Voice and text write
     * that flag, and voiceAssistant leaves it alone. Mask animations are released on every call,
     * and the listener is told the resulting mode even when it has not changed.
     */
    public void switchDialogState(DialogState newState) {
        DorleLixBottomViewBinding binding = this.binding;
        if (binding == null) return;
        if (newState != null) {
            this.dialogState = newState;
        }
        if (newState != DialogState.voiceAssistant) {
            AppLogger.logDebug(TAG, "万姆-切换常规输入方式：" + newState);
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_SOFT_VIEW_TEXT_VOICE",
                    newState == DialogState.text);
        }
        AppLogger.logDebug(TAG, "万姆-切换模式：" + dialogState);
        stopMaskAnimations();

        switch (dialogState) {
            case voice:
                binding.dorleLixNormalModeLayout.setVisibility(VISIBLE);
                binding.maskLayout.setVisibility(GONE);
                binding.voiceInputGroup.setVisibility(VISIBLE);
                binding.textInputGroup.setVisibility(GONE);
                hideKeyboard(binding.inputEt);
                binding.tvVoiceAssistant.setVisibility(GONE);
                binding.ivExitAiAssistant.setVisibility(GONE);
                break;
            case text:
                binding.dorleLixNormalModeLayout.setVisibility(VISIBLE);
                binding.maskLayout.setVisibility(GONE);
                binding.voiceInputGroup.setVisibility(GONE);
                binding.textInputGroup.setVisibility(VISIBLE);
                binding.tvVoiceAssistant.setVisibility(GONE);
                binding.ivExitAiAssistant.setVisibility(GONE);
                break;

            case voiceAssistant:
                hideKeyboard(binding.inputEt);
                binding.dorleLixNormalModeLayout.setVisibility(GONE);
                binding.maskLayout.setVisibility(VISIBLE);
                // The exit icon and assistant text appear 200 ms after the mask, through posted
                // runnables that capture the local binding.
                binding.ivExitAiAssistant.postDelayed(() -> showAssistantView(binding), 200);
                binding.tvVoiceAssistant.postDelayed(() -> showInputView(binding), 200);
                break;
            default:
                binding.dorleLixNormalModeLayout.setVisibility(VISIBLE);
                binding.maskLayout.setVisibility(GONE);
                binding.voiceInputGroup.setVisibility(GONE);
                binding.textInputGroup.setVisibility(GONE);
                binding.tvVoiceAssistant.setVisibility(GONE);
                binding.ivExitAiAssistant.setVisibility(GONE);
                break;
        }
        if (dialogBottomListener != null) {
            dialogBottomListener.onDialogStateChanged(dialogState);
        }

    }

    /**
     * Shows the assistant text view tvVoiceAssistant.
     */
    public static void showInputView(DorleLixBottomViewBinding binding) {
        binding.tvVoiceAssistant.setVisibility(VISIBLE);
    }

    /**
     * Shows the exit icon ivExitAiAssistant.
     */
    public static void showAssistantView(DorleLixBottomViewBinding binding) {
        binding.ivExitAiAssistant.setVisibility(VISIBLE);
    }

    /**
     * Every call first stops and flushes all four mask views, then starts the files for the new
     * state. Mask C has two views: CForListening is shown in listening and standbyToListening, and
     * CForElse in every other state. For transitions, playWithTransition gets a lead-in file
     * followed by the file of the target state, and steady states loop with a repeat argument of
     * -1.
     */
    public void updateAssistantState(AiAssistantState state) {
        if (binding == null) {
            return;
        }
        AppLogger.logDebug(TAG, "小万助手状态变化" + state);
        PagUtil.stopAndFlush(binding.voiceAssistantMaskA);
        PagUtil.stopAndFlush(binding.voiceAssistantMaskB);
        PagUtil.stopAndFlush(binding.voiceAssistantMaskCForElse);
        PagUtil.stopAndFlush(binding.voiceAssistantMaskCForListening);

        switch (state) {
            case wakeToStandby:
                binding.voiceAssistantMaskCForElse.setVisibility(VISIBLE);
                binding.voiceAssistantMaskCForListening.setVisibility(GONE);
                binding.voiceAssistantMaskA.setVisibility(VISIBLE);

                PagUtil.playWithTransition(binding.voiceAssistantMaskA,
                        "pag/animation_ai_ask_mask_bottom_a_wake_to_standby.pag",
                        "pag/animation_ai_ask_mask_bottom_a_standby.pag");

                PagUtil.playWithTransition(binding.voiceAssistantMaskB,
                        "pag/animation_ai_ask_mask_bottom_b_wake_to_standby.pag",
                        "pag/animation_ai_ask_mask_bottom_b_standby.pag");

                PagUtil.playWithTransition(binding.voiceAssistantMaskCForElse,
                        "pag/animation_ai_ask_mask_bottom_c_wake_to_standby.pag",
                        "pag/animation_ai_ask_mask_bottom_c_standby.pag");
                break;
            case standby:
                binding.voiceAssistantMaskCForElse.setVisibility(VISIBLE);
                binding.voiceAssistantMaskCForListening.setVisibility(GONE);
                binding.voiceAssistantMaskA.setVisibility(VISIBLE);

                PagUtil.playWithRepeat(binding.voiceAssistantMaskA,
                        "pag/animation_ai_ask_mask_bottom_a_standby.pag", -1, 0);
                PagUtil.playWithRepeat(binding.voiceAssistantMaskB,
                        "pag/animation_ai_ask_mask_bottom_b_standby.pag", -1, 0);
                PagUtil.playWithRepeat(binding.voiceAssistantMaskCForElse,
                        "pag/animation_ai_ask_mask_bottom_c_standby.pag", -1, 0);

                break;

            case listening:
                binding.voiceAssistantMaskCForElse.setVisibility(GONE);
                binding.voiceAssistantMaskCForListening.setVisibility(VISIBLE);
                binding.voiceAssistantMaskA.setVisibility(VISIBLE);

                PagUtil.playWithRepeat(binding.voiceAssistantMaskA,
                        "pag/animation_ai_ask_mask_bottom_a_listening.pag", -1, 0);
                PagUtil.playWithRepeat(binding.voiceAssistantMaskB,
                        "pag/animation_ai_ask_mask_bottom_b_listening.pag", -1, 0);
                PagUtil.playWithRepeat(binding.voiceAssistantMaskCForListening,
                        "pag/animation_ai_ask_mask_bottom_c_listening.pag", -1, 0);
                break;
            case standbyToListening:
                binding.voiceAssistantMaskCForElse.setVisibility(GONE);
                binding.voiceAssistantMaskCForListening.setVisibility(VISIBLE);

                PagUtil.playWithTransition(binding.voiceAssistantMaskA,
                        "pag/animation_ai_ask_mask_bottom_a_standby_to_listening.pag",
                        "pag/animation_ai_ask_mask_bottom_a_listening.pag");
                PagUtil.playWithRepeat(binding.voiceAssistantMaskB,
                        "pag/animation_ai_ask_mask_bottom_b_listening.pag", -1, 0);
                PagUtil.playWithRepeat(binding.voiceAssistantMaskCForListening,
                        "pag/animation_ai_ask_mask_bottom_c_listening.pag", -1, 0);
                break;
            case listeningToStandby:
                binding.voiceAssistantMaskCForElse.setVisibility(VISIBLE);
                binding.voiceAssistantMaskCForListening.setVisibility(GONE);

                PagUtil.playWithTransition(binding.voiceAssistantMaskA,
                        "pag/animation_ai_ask_mask_bottom_a_listening_to_standby.pag",
                        "pag/animation_ai_ask_mask_bottom_a_standby.pag");

                PagUtil.playWithTransition(binding.voiceAssistantMaskB,
                        "pag/animation_ai_ask_mask_bottom_b_listening.pag",
                        "pag/animation_ai_ask_mask_bottom_b_standby.pag");

                PagUtil.playWithRepeat(binding.voiceAssistantMaskCForElse,
                        "pag/animation_ai_ask_mask_bottom_c_standby.pag", -1, 0);
                break;
            case standbyToExiting:
                binding.voiceAssistantMaskCForElse.setVisibility(VISIBLE);
                binding.voiceAssistantMaskCForListening.setVisibility(GONE);

                PagUtil.playWithRepeat(binding.voiceAssistantMaskA,
                        "pag/animation_ai_ask_mask_bottom_a_standby_to_exit.pag", 1, 0);

                PagUtil.playWithRepeat(binding.voiceAssistantMaskB,
                        "pag/animation_ai_ask_mask_bottom_b_exit.pag", 1, 0);

                PagUtil.playWithRepeat(binding.voiceAssistantMaskCForElse,
                        "pag/animation_ai_ask_mask_bottom_c_exit.pag", 1, 0);

                break;
            case listeningToExiting:
                binding.voiceAssistantMaskCForElse.setVisibility(VISIBLE);
                binding.voiceAssistantMaskCForListening.setVisibility(GONE);

                PagUtil.playWithRepeat(binding.voiceAssistantMaskA,
                        "pag/animation_ai_ask_mask_bottom_a_listening_to_exit.pag", 1, 0);

                PagUtil.playWithRepeat(binding.voiceAssistantMaskB,
                        "pag/animation_ai_ask_mask_bottom_b_exit.pag", 1, 0);

                PagUtil.playWithRepeat(binding.voiceAssistantMaskCForElse,
                        "pag/animation_ai_ask_mask_bottom_c_exit.pag", 1, 0);
                break;
        }

    }

    /**
     * Passes the views to PagUtil.release, unlike resetMaskAnimations. switchDialogState calls
     * this on every mode change.
     */
    public void stopMaskAnimations() {
        if (binding == null) {
            return;
        }
        PagUtil.release(binding.voiceAssistantMaskA);
        PagUtil.release(binding.voiceAssistantMaskB);
        PagUtil.release(binding.voiceAssistantMaskCForElse);
        PagUtil.release(binding.voiceAssistantMaskCForListening);
    }

    /**
     * Hides the tip and persists the flag, so initViews and setCategoryLayoutVisible keep it
     * hidden later. A released view or an already hidden tip only logs.
     */
    public void hideCategoryTip() {
        if (binding != null && binding.categoryTipMbv.getVisibility() != View.GONE) {
            AppLogger.logDebug(TAG, "万姆-分类tip-展示");
            binding.categoryTipMbv.setVisibility(GONE);
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_HAS_SHOW_AI_CATEGORY_TIP", true);
        } else {
            AppLogger.logDebug(TAG, "万姆-分类tip-已经隐藏");
        }

    }

    /**
     * Reads the assistant text view, not the typed input. Returns an empty string after release.
     */
    public String getAiInputText() {
        if (binding == null) {
            return "";
        }
        return binding.tvVoiceAssistant.getText().toString();
    }

    /**
     * Returns null after release.
     */
    public EditText getTextInputView() {
        if (binding == null) {
            return null;
        }
        return binding.inputEt;
    }

    public void setAiInputText(String t) {
        if (binding == null) {
            return;
        }
        AppLogger.logDebug(TAG, "setAiInputText:" + t);
        binding.tvVoiceAssistant.setText(t);
    }

    /**
     * Toggles only the category views and the switch-to-text icon. The talk button, send icon and
     * switch-to-voice icon keep their state.
     */
    public void setButtonClickable(boolean clickable) {
        if (binding == null) {
            return;
        }
        binding.categoryNameLayout.setClickable(clickable);
        binding.changeToTextIv.setClickable(clickable);
        binding.categoryNameTv.setClickable(clickable);
    }


    /**
     * Uses the same 0.4 dimming as an empty send icon.
     */
    public void setCategoryLayoutAlphaAndClickable(boolean isClickable) {
        if (binding == null) {
            return;
        }
        binding.categoryNameLayout.setAlpha(isClickable ? 1f : 0.4f);
        binding.categoryNameLayout.setClickable(isClickable);
    }

    /**
     * The tip follows the category layout, but never shows once hideCategoryTip has persisted its
     * flag.
     */
    public void setCategoryLayoutVisible(boolean visible) {
        if (binding == null) {
            return;
        }
        binding.categoryNameLayout.setVisibility(visible ? VISIBLE : GONE);
        if (visible && !SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_HAS_SHOW_AI_CATEGORY_TIP", false)) {
            binding.categoryTipMbv.setVisibility(VISIBLE);
        } else {
            binding.categoryTipMbv.setVisibility(GONE);
        }
    }

    public void setCategoryName(String name) {
        if (binding == null) {
            return;
        }
        binding.categoryNameTv.setText(name);

    }

    /**
     * Ignored after release. The stored state decides how the next talk-button press is handled.
     */
    public void setDialogTransState(DialogBottomState state) {
        if (binding == null) {
            return;
        }
        AppLogger.logVerbose(TAG, "对话翻译服务状态变化：" + state);
        this.bottomState = state;
    }

    public void setDialogBottomListener(DialogBottomListener listener) {
        this.dialogBottomListener = listener;
    }


    /**
     * Called by release(). Unlike stopMaskAnimations, it uses stopAndFlush, the same call
     * updateAssistantState makes before each state.
     */
    public void resetMaskAnimations() {
        if (binding == null) {
            return;
        }
        PagUtil.stopAndFlush(binding.voiceAssistantMaskA);
        PagUtil.stopAndFlush(binding.voiceAssistantMaskB);
        PagUtil.stopAndFlush(binding.voiceAssistantMaskCForElse);
        PagUtil.stopAndFlush(binding.voiceAssistantMaskCForListening);
    }

    /**
     * Cancels any pending countdown tick first, so no forced release reaches the listener after
     * teardown. hideKeyboard reads the binding, so it runs before the field is cleared.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        hideKeyboard(binding.inputEt);
        resetMaskAnimations();
        binding = null;

    }

    /**
     * Clears focus from the field, then asks the input method manager to hide the soft keyboard
     * for the field's window.
     */
    public void hideKeyboard(EditText editText) {
        editText.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Runs only while the normal-mode layout is visible. The 500 ms slide plays on the whole view,
     * and its end handler enters voiceAssistant mode. Views built by the one- or three-argument
     * constructor return early.
     */
    public void playExitAnimation() {
        if (binding == null) {
            return;
        }
        if (binding.dorleLixNormalModeLayout.getVisibility() == VISIBLE) {
            exitAnimation.setDuration(500);
            startAnimation(exitAnimation);
        }
    }
}
