/*
 * A top bar view for the AI dialog screen: it inflates its layout, blurs the Activity content
 * behind it, and turns taps on its history, new-talk, engine, voice, back and drag controls into
 * DialogTopListener callbacks. The current TopControlType is the shared state: refreshState
 * switches title, icons, visibility and dimming by it, and the click handlers check it to refuse
 * actions while the voice assistant is asking. needPlayAnswer is a second piece of state, toggled
 * by the voice button and shown by its icon. Only the two-argument constructor inflates the
 * binding; with the other constructors binding stays null and the guarded methods do nothing.
 */
package tws.iflytek.headset.detail.ai;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import log.AppLogger;
import tws.iflytek.databinding.DorleLixTopViewBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.DebouncedClickListener;
import tws.iflytek.headset.utils.ToastUtil;

public class AiDialogTopControlView extends FrameLayout {
    /**
     * Null until the two-argument constructor inflates it, and again after releaseBinding; most
     * public methods check it and return early when null.
     */
    public DorleLixTopViewBinding binding;
    public DialogTopListener dialogTopListener;
    /**
     * Null until the first refreshState that runs with a listener set, because the assignment sits
     * inside the listener check.
     */
    public TopControlType topControlType;
    /**
     * Whether answers should be read aloud; flipped by the voice button and pushed to the listener
     * by setNeedPlayAnswer.
     */
    public boolean needPlayAnswer = false;

    public AiDialogTopControlView(Context context) {
        super(context);
    }
    
    public AiDialogTopControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToParent is true, so the inflated layout becomes a child of this view; blur setup
        // and listener wiring both read binding, so they must follow this line.
        binding = DorleLixTopViewBinding.inflate(LayoutInflater.from(context), this, true);
        applyBlurBackground(context);
        bindClickListeners();
    }
    
    public AiDialogTopControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    private void onHistoryClick(View view) {
        AppLogger.logDebug(TAG, "万姆-点击历史记录");
        // While the assistant is asking, history, new-talk and engine taps are all refused with
        // the same waiting toast and change no state.
        if (topControlType == TopControlType.voiceAssistantAsking) {
            AppLogger.logDebug(TAG, "小万模式下点击历史记录");
            ToastUtil.showResMessage(R.string.t_ai_ask_wake_up_waiting);
            return;
        }
        refreshState(TopControlType.history);
    }
    
    private void onNewTalkClick(View view) {
        AppLogger.logDebug(TAG, "万姆-点击新对话");
        if (topControlType == TopControlType.voiceAssistantAsking) {
            AppLogger.logDebug(TAG, "小万模式下点击新对话");
            ToastUtil.showResMessage(R.string.t_ai_ask_wake_up_waiting);
            return;
        }
        // Tapping new talk while already in newTalk shows a toast and skips both the refresh and
        // onNewTalk, so the listener is not told twice.
        if (topControlType == TopControlType.newTalk) {
            AppLogger.logDebug(TAG, "万姆-点击新对话，但是当前为新对话状态");
            ToastUtil.showResMessage(R.string.t_ai_ask_already_in_new_dialog);
            return;
        }
        // refreshState runs before onNewTalk, so the listener receives
        // onTopControlTypeChanged(newTalk) first.
        refreshState(TopControlType.newTalk);
        if (dialogTopListener != null) {
            dialogTopListener.onNewTalk();
        }
    }
    
    private void onEngineClick(View view) {
        AppLogger.logDebug(TAG, "万姆-点击更换引擎");
        if (topControlType == TopControlType.voiceAssistantAsking) {
            AppLogger.logDebug(TAG, "小万模式下点击更换引擎");
            ToastUtil.showResMessage(R.string.t_ai_ask_wake_up_waiting);
            return;
        }
        if (dialogTopListener != null) {
            // The engine arrow turns 180 degrees only when a listener will handle the change;
            // resetEngineRotation turns it back to 0.
            if (binding != null) {
                rotateView(binding.ivAiEnginName, 180);
            }
            dialogTopListener.onChangeEngine();
        }
    }
    
    private void onBackClick(View view) {
        if (dialogTopListener != null) {
            AppLogger.logDebug(TAG, "万姆-点击返回");
            dialogTopListener.onBack();
        }
    }
    
    private static final String TAG = "AiDialogTopControlView";
    
    // 拖拽
    private boolean onDragTouch(View view, MotionEvent event) {
        // Without a listener the DOWN event is not consumed, so the later MOVE and UP events of
        // that gesture are not delivered here.
        if (dialogTopListener == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AppLogger.logDebug(TAG, "万姆-拖拽开始");
                // Raw Y is in screen coordinates, so it does not shift when the view itself moves
                // under the finger.
                dialogTopListener.onDragStart(event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                dialogTopListener.onDragMove(event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                AppLogger.logDebug(TAG, "万姆-拖拽结束");
                dialogTopListener.onDragEnd();
                break;
        }
        // Returning true consumes DOWN, which is what makes this view receive the rest of the
        // gesture.
        return true;
    }
    
    public void resetEngineRotation() {
        if (binding != null) {
            rotateView(binding.ivAiEnginName, 0);
        }
    }
    
    public void releaseBinding() {
        if (binding != null) {
            // After this, every binding-guarded method returns without touching any view.
            binding = null;
        }
    }
    
    @SuppressLint("ClickableViewAccessibility")
    public final void bindClickListeners() {
        if (binding == null) {
            return;
        }
        binding.voiceIv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onFastClick(View v) {
                AppLogger.logDebug(TAG, "万姆-点击播报按钮太快了");
            }
            
            @Override
            public void onSingleClick(View v) {
                AppLogger.logDebug(TAG, "万姆-点击播报按钮");
                
                if (dialogTopListener != null) {
                    // The listener gets the toggled value before the field changes, and
                    // setNeedPlayAnswer then fires onPlayAnswerChanged as well; e.g. from false
                    // one tap gives onPlayButtonClick(true), then onPlayAnswerChanged(true) and
                    // the voice-on icon.
                    dialogTopListener.onPlayButtonClick(!needPlayAnswer);
                }
                
                setNeedPlayAnswer(!needPlayAnswer);
            }
        });
        binding.historyIv.setOnClickListener(this::onHistoryClick);
        binding.newDorleLixIv.setOnClickListener(this::onNewTalkClick);
        binding.askModeLayout.setOnClickListener(this::onEngineClick);
        binding.back.setOnClickListener(this::onBackClick);
        // Dragging uses a raw touch listener instead of a click listener so every move event
        // reaches onDragTouch.
        binding.dragLayout.setOnTouchListener(this::onDragTouch);
    }
    
    
    /**
     * 应用模糊背景效果
     *
     * @param context 上下文对象
     */
    public final void applyBlurBackground(Context context) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // Only an Activity context has a window to blur; for any other context no blur is set up.
        if (activity != null) {
            View decorView = activity.getWindow().getDecorView();
            ViewGroup rootView = decorView.findViewById(android.R.id.content);
            Drawable windowBackground = decorView.getBackground();  // 获取当前 Activity 的窗口背景
            // The root view blurs the Activity's content view, clears each frame with the window
            // background, uses radius 20 and keeps updating as that content changes.
            binding.getRoot().setupWith(rootView).setFrameClearDrawable(windowBackground).setBlurRadius(20.0f).setBlurAutoUpdate(true);
        }
    }
    
    public final void rotateView(View view, int degrees) {
        view.setRotation(degrees);
    }
    
    /**
     * 刷新控件状态
     *
     * @param topControlType 顶部控件类型
     */
    public void refreshState(TopControlType topControlType) {
        if (binding == null) {
            return;
        }
        // A call with the already recorded type redraws nothing.
        if (this.topControlType != topControlType) {
            AppLogger.logDebug(TAG, "万姆-刷新界面状态" + topControlType);
            // For history: history title, back-arrow icon, and the engine, history and voice
            // buttons hidden. For voiceAssistantAsking: ask title, close icon, every button shown
            // except the engine arrow, with new-talk, history and engine dimmed to 0.4 alpha.
            // newTalk and talking get the same layout at full alpha.
            binding.title.setText(getResources().getText(topControlType == TopControlType.history ? R.string.t_history_ai_dialog : R.string.t_info_ask));
            binding.back.setImageResource(topControlType == TopControlType.history ? R.drawable.ic_back_ali : R.mipmap.ic_pop_close);
            boolean isHome = topControlType == TopControlType.voiceAssistantAsking;
            boolean isHistory = topControlType == TopControlType.history;
            binding.askModeLayout.setVisibility(isHistory ? GONE : VISIBLE);
            binding.historyIv.setVisibility(isHistory ? GONE : VISIBLE);
            binding.voiceIv.setVisibility(isHistory ? GONE : VISIBLE);
            binding.newDorleLixIv.setVisibility(VISIBLE);
            binding.ivAiEnginName.setVisibility(isHome ? GONE : VISIBLE);
            binding.newDorleLixIv.setAlpha(isHome ? 0.4f : 1f);
            binding.historyIv.setAlpha(isHome ? 0.4f : 1f);
            binding.askModeLayout.setAlpha(isHome ? 0.4f : 1f);
            // The new type is recorded only when a listener exists; without one topControlType
            // keeps its old value, so a later call with the same type redraws again.
            if (dialogTopListener != null) {
                dialogTopListener.onTopControlTypeChanged(topControlType);
                this.topControlType = topControlType;
            }
        }
    }
    
    /**
     * The drag layout is left alone, so dragging keeps working while the buttons are disabled.
     */
    public void setButtonClickable(boolean clickable) {
        if (binding == null) {
            return;
        }
        binding.historyIv.setClickable(clickable);
        binding.newDorleLixIv.setClickable(clickable);
        binding.voiceIv.setClickable(clickable);
        binding.askModeLayout.setClickable(clickable);
        binding.back.setClickable(clickable);
    }
    
    public void   setEngineName(String engineName) {
        if (binding == null) {
            return;
        }
        binding.aiEngineNameTv.setText(engineName);
    }
    
    /**
     * The listener is notified before the icon changes, and the icon is updated even when no
     * listener is set.
     */
    public void setNeedPlayAnswer(boolean needPlayAnswer) {
        this.needPlayAnswer = needPlayAnswer;
        if (dialogTopListener != null) {
            AppLogger.logDebug(TAG, "万姆-设置是否需要播报答案"+  needPlayAnswer);
            dialogTopListener.onPlayAnswerChanged(needPlayAnswer);
        }
        if (binding != null) {
            binding.voiceIv.setImageResource(needPlayAnswer ? R.mipmap.ic_ai_ask_voice_on : R.mipmap.ic_ai_ask_voice_off);
        }
    }
    
    
    /**
     * 设置事件监听
     *
     * @param dialogTopListener 事件监听
     */
    public void setDialogTopListener(DialogTopListener dialogTopListener) {
        this.dialogTopListener = dialogTopListener;
    }
    
    public enum TopControlType {
        // 展示历史界面
        history,
        // 新对话界面
        newTalk,
        // 正在对话界面
        talking,
        // 语音助手询问
        voiceAssistantAsking
    }
    
    /**
     * Returns null until a refresh has been recorded.
     */
    public TopControlType getCurrentTopControlType() {
        return topControlType;
    }
    
    public interface DialogTopListener {
        // 顶部控件类型变化
        void onTopControlTypeChanged(TopControlType topControlType);
        
        // 点击播报按钮
        void onPlayButtonClick(boolean isPlay);
        
        // 点击返回按钮
        void onBack();
        
        // 点击新对话按钮
        void onNewTalk();
        
        // 点击更换引擎按钮
        void onChangeEngine();
        
        // 是否需要播报答案改变
        void onPlayAnswerChanged(boolean isNeedPlayAnswer);
        
        // 开始拖动
        void onDragStart(float y);
        
        // 拖动移动
        void onDragMove(float y);
        
        // 拖动结束
        void onDragEnd();
    }
    
    
}
