package tws.iflytek.headset.detail.ai;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ai.adapter.DorleLixAdapter;
import ai.adapter.DorleLixHistoryAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garritia.iat.IIatEngine;
import com.garritia.iat.IIatResultListener;
import com.garritia.iat.entity.IatResultEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import app.recording2.AudioRecorder;
import app.recording2.RecordListener;

import app.home2.ClickFilter;

import app.iat.ForwardingIatEngine;
import app.iat.IatEngines;

import dorlelix.DorleLixCategory;
import dorlelix.DorleLixCategoryItemEntity;

import analytics.OpCodeManager;

import app.util.CodeMessage;
import app.util.HandlerProxy;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import log.AppLogger;

import display.DisplayUtil;

import settings.SettingsCache;

import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityDorleLixBinding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixEntity;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixHistoryEntity;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixHistoryItemEntity;
import tws.iflytek.headset.detail.ai.decode.entity.AiEvaluateBadReasonEntity;
import tws.iflytek.headset.detail.ai.manager.DorleLixManager;
import tws.iflytek.headset.detail.ai.manager.AssistantManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.AudioRecordPermissionActivity;
import tws.iflytek.headset.veldebex.view.SmoothScrollLayoutManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.permission.sdk23.RecordPermissionHelper;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.bean.responsebody.AIHistoryInfoEntity;

/**
 * Implements RecordListener so initRecorder can register this activity with the AudioRecorder;
 * onAudioData then receives each PCM buffer, and onRecordState has an empty body.
 */
public class DorleLixActivity extends BaseVBActivity<ActivityDorleLixBinding> implements RecordListener {
    /**
     * True while assistant mode drives the screen. It is read from the "isAiAssistant" extra in
     * onCreate, set by onStartAssistant and by onResume when the pipe is recording, and cleared by
     * the assistant onExit. It picks the voiceAssistantAsking top state in the chat id observer
     * and keeps the engine name from being shown.
     */
    public boolean assistantMode = false;
    /**
     * Launch source from the "from" extra. "recordDetail" and "recordList" choose which
     * loadCategories call the chat id observer makes, and "recordDetail" also makes onCreate read
     * recordId and is passed as the flag to selectCategory.
     */
    public String from;
    /**
     * Read only when launched from "recordDetail"; used to load the record context when the
     * "current" category is picked or a new session starts with the cloud opened.
     */
    public String recordId;
    /**
     * Wraps the engine built in initSpeechEngine and stays null until then. It receives every PCM
     * copy from onAudioData, is stopped or cancelled by the push-to-talk callbacks and is
     * destroyed in onDestroy.
     */
    public ForwardingIatEngine speechEngine;
    /**
     * Built lazily by initRecorder and released after each stop, cancel or failed start;
     * startRecording rebuilds it when its state reads -1.
     */
    public AudioRecorder recorder;

    /**
     * Defaults to 1 until the selected-engine observer replaces it with the chosen engine's id;
     * every ask call passes it as the fourth argument.
     */
    public int evaluateReasonId = 1;
    /**
     * Final so observers and ask calls share one list object: the record-id observer clears and
     * refills it in place, and the ask calls pass this same list only when cloudOpened is true or
     * categoryId equals "recent", and a fresh empty list otherwise.
     */
    public final List<String> categoryRecordIds = new ArrayList<>();
    /**
     * True only after initRecorder has built a recorder and registered the listener; the -1 branch
     * of startRecording resets it so initRecorder builds again.
     */
    public boolean recorderReady = false;
    /**
     * Text of the dictation segment not yet marked final; each accepted onResult replaces it, and
     * a final result moves it into finalResult and empties it.
     */
    public String partialResult = "";
    /**
     * Accumulates the final dictation segments; the user row always shows finalResult followed by
     * partialResult.
     */
    public String finalResult = "";
    public DorleLixViewModel viewModel;
    /**
     * Mirror of the view model's chat id, set to "" for a new conversation by the chat id
     * observer. It tags evaluations, interrupts and every ask call.
     */
    public String chatId;
    /**
     * Starts false and is set to true by every chat id change, so the non-empty branch of the chat
     * id observer reloads history and categories only when it is the first change this activity
     * observes.
     */
    public boolean newSession = false;
    /**
     * Set when the user deletes the conversation that is open, so the chat id observer keeps the
     * top control type it already has instead of jumping to newTalk; back from the history view
     * clears it.
     */
    public boolean currentSessionDeleted = false;
    /**
     * Type given to assistant rows created by onAnswerText when no row with that temp id exists;
     * the recognition placeholder in handleRecognitionResult uses the same value 11.
     */
    public int assistantAnswerType = 11;
    public DorleLixHistoryAdapter historyAdapter;
    public DorleLixAdapter chatAdapter;
    /**
     * The user row currently being filled, either by push-to-talk dictation or by a finished
     * assistant recognition. Cancel and engine errors remove it; a final non-empty dictation
     * result hands its text to ask and clears the field.
     */
    public DorleLixEntity userEntity;
    /**
     * Holds one popup at a time; the places that open a new popup dismiss the held one first, and
     * onResume dismisses it when the assistant pipe is recording.
     */
    public PopupWindow popupWindow;
    /**
     * Created in initView; scrollToLatestOnLayout scrolls through it rather than through the
     * RecyclerView, so the layout manager's own smooth scrolling is used.
     */
    public SmoothScrollLayoutManager layoutManager;
    /**
     * Inflated once in initView with no parent and reused as the adapter's empty view for text or
     * voice mode and after the assistant exits; switching to voiceAssistant removes it.
     */
    public View emptyView;
    //标记ai回答过程中，用户是否滑动过聊天室 true：记录已经被用户滑动过，不再主动拉回到列表底部
    public boolean isUserTouching;
    /**
     * Assistant-mode answer row that the streaming callbacks update. It is created at the end of
     * recognition, by the first intent or by the first answer text, and onAnswerComplete,
     * onInterrupted and onExit mark it type 15, stop its generating flag and null it so the next
     * turn creates a new row.
     */
    public DorleLixEntity currentAnswer; // 当前正在回答的问题
    /**
     * Set in onPause and consumed by onResume to repost the assistant standby state after the
     * screen was in the background.
     */
    public boolean paused = false;
    /**
     * Only ever replaced by a non-empty recent remark; it is passed to loadCategories and written
     * onto the "recent" category before the picker opens.
     */
    public String remark;
    /**
     * Bottom system bar inset in pixels, refreshed by onApplyWindowInsets and read through
     * getBottomInset.
     */
    public int bottomInset = 0;
    /**
     * Row the long-press menu acts on; both long-press handlers set it and hideEvaluatePopup
     * clears it, so the like, unlike and copy buttons do nothing to a row once the menu has
     * closed.
     */
    public DorleLixEntity selectedEntity;
    /**
     * Answer row taken out of the list by resend; showRequestError adds it back when the new ask
     * fails, and a new text or voice question clears it.
     */
    public DorleLixEntity pendingEntity;
    /**
     * Category passed to ask; the selected-category observer maps "current" and "recent" to "" and
     * keeps any other id as is.
     */
    public String categoryId;
    /**
     * From the "isOpenCloud" extra. It shows the category controls, decides whether
     * categoryRecordIds goes into ask, and is sent as 1 or 0 in the last ask argument.
     */
    public boolean cloudOpened = false;
    /**
     * The three touch values are written and read only through the static accessors at the end of
     * the class.
     */
    public float touchStartX;
    public float touchStartY;
    public float touchLastY;


    /**
     * 初始化对话框状态
     */
    private void initDialogState() {
        // The top state follows chatId: empty means a new conversation, otherwise talking.
        // exitAssistant posts this to the UI thread, so leaving assistant mode lands on the text
        // or voice bottom state rather than voiceAssistant.
        getBinding().dialogTopControl.refreshState(TextUtils.isEmpty(chatId) ? AiDialogTopControlView.TopControlType.newTalk : AiDialogTopControlView.TopControlType.talking);
        //文字/语音模式通过本地配置显示
        boolean textMode = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_SOFT_VIEW_TEXT_VOICE", true);
        AppLogger.logDebug("DorleLixActivity", "万姆-退出小万-切换模式：" + textMode);
        // The saved setting defaults to true, so text input is shown unless voice was chosen
        // before; the bottom bar is then reset to Idle.
        getBinding().dialogBottomControl.switchDialogState(textMode ? AiDialogBottomControlView.DialogState.text : AiDialogBottomControlView.DialogState.voice);
        getBinding().dialogBottomControl.setDialogTransState(AiDialogBottomControlView.DialogBottomState.Idle);
    }

    /**
     * 布局变化时自动滑动到列表底部
     */
    private void scrollToLatestOnLayout(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs on every layout change of the message list. It follows new content only while the
        // user has not touched the list and there is still content below (canScrollVertically(1));
        // for a list of 10 rows it smooth-scrolls to position 9.
        if (!isUserTouching && getBinding().messageList.canScrollVertically(1)) {
            layoutManager.smoothScrollToPosition(getBinding().messageList, null, chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * 触摸列表
     */
    private boolean onRecyclerTouch(View v, MotionEvent event) {
        // Marks the list as touched on down and move so scrollToLatestOnLayout stops pulling it to
        // the bottom. It returns false in every case, so the RecyclerView still scrolls. The flag
        // is not cleared on up, only when a question is sent, a history item is opened, a resend
        // starts or assistant speech arrives.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isUserTouching = true;
                return false;
            case MotionEvent.ACTION_MOVE:
                isUserTouching = true;
                return false;
        }
        return false;
    }

    /**
     * 聊天项长按
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows that cannot be acted on are skipped: a null row, or an assistant row that has no
        // message id yet, since evaluations are submitted by message id.
        DorleLixEntity item = chatAdapter.getItemOrNull(position);
        AppLogger.logDebug("DorleLixActivity", "长按: " + item);
        if ((item == null) || (TextUtils.isEmpty(item.getMessage_id()) && "assistant".equals(item.getRole()))) {
            return false;
        }
        // The pressed view decides the action: the answer views open the evaluate menu, and the
        // user bubble copies its text at once and reports event "A0305", the same event the copy
        // menu item sends. Every path returns false.
        selectedEntity = item;

        // 显示评价菜单
        if (view.getId() == R.id.ai_ask_content_layout || view.getId() == R.id.ai_text) {
            showEvaluateMenu(view, item);
        } else if (view.getId() == R.id.user_layout) {
            copyTextToClipboard(item.getContent());
            OpCodeManager.getInstance().onEvent("A0305");
        }
        return false;
    }

    private WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Stores only the bottom system bar inset and hands the insets back unchanged so dispatch
        // continues.
        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        bottomInset = systemBarsInsets.bottom;
        return insets;
    }

    /**
     * 小万待机状态
     */
    private void showAssistantStandby() {
        // Posted from onResume when the screen comes back from the background while the assistant
        // pipe is recording; it forces the voiceAssistant bottom state and its wake-to-standby
        // transition.
        getBinding().dialogBottomControl.switchDialogState(AiDialogBottomControlView.DialogState.voiceAssistant);
        getBinding().dialogBottomControl.updateAssistantState(AiDialogBottomControlView.AiAssistantState.wakeToStandby);
    }

    /**
     * 小万待机状态
     */
    private void resetAssistantStandby() {
        // 保持小万状态
        getBinding().dialogBottomControl.switchDialogState(AiDialogBottomControlView.DialogState.voiceAssistant);
        // Same state change as showAssistantStandby; onResume posts this one when the pipe is
        // recording but assistantMode was still false, right after setting it to true.
        getBinding().dialogBottomControl.updateAssistantState(AiDialogBottomControlView.AiAssistantState.wakeToStandby);
    }

    /**
     * 录音数据写入识别引擎
     */
    @Override
    public void onAudioData(byte[] pcm, int i, long l) {
        // Copies the whole buffer into a new array of the same length before writing, so the
        // engine holds its own array even if the recorder refills pcm for its next callback; the
        // offset and timestamp parameters are not read.
        int recogDataLength = pcm.length;
        byte[] recogData = new byte[recogDataLength];
        System.arraycopy(pcm, 0, recogData, 0, pcm.length);
        // 写音频数据
        speechEngine.writeAudio(recogData, recogDataLength);
    }

    public final void copyTextToClipboard(String text) {
        // Puts the text on the clipboard as a plain-text clip labelled "Label" and confirms with a
        // toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", text);
        cm.setPrimaryClip(mClipData);
        ToastUtils.showMessage(AndroidUtil.getString(R.string.t_copied));
    }

    /**
     * 退出小万
     */
    public final void exitAssistant() {
        // Releases the assistant only when the pipe is recording but always resets the dialog
        // state on the UI thread, so it can be called from the delayed main-handler task in the
        // assistant onExit as well as from button callbacks.
        if (AssistantManager.getInstance().isPipeRecording()) {
            AppLogger.logVerbose("DorleLixActivity", "退出小万");
            AssistantManager.getInstance().exitAndRelease();
        }
        runOnUiThread(DorleLixActivity.this::initDialogState);
    }

    public final void submitEvaluation(DorleLixEntity item, int state, List<Integer> selectedReasons, String otherReason) {
        // State 1 is a like, 0 a dislike with the chosen reasons, and -1 removes the evaluation.
        // The row changes only in onSucceeded, so a failed call leaves the shown evaluation as it
        // was and shows a retry toast; the callbacks post their UI work through runOnUiThread, and
        // the thank-you toast is skipped for -1.
        DorleLixManager.getInstance().submitEvaluation(chatId, item.getMessage_id(), selectedReasons, state, otherReason, new DorleLixManager.EvaluateCallback() {
            @Override
            public void onSubmitted() {
                AppLogger.logDebug("DorleLixActivity", "万姆-开始评价");
            }

            @Override
            public void onSucceeded() {
                AppLogger.logDebug("DorleLixActivity", "万姆-评价结束");
                DorleLixActivity.this.runOnUiThread(() -> {
                    updateEvaluation(item, state, selectedReasons, otherReason);
                    if (state != -1) {
                        DorleLixActivity.this.showToast(R.string.t_3q_for_feedback);
                    }
                });
            }

            @Override
            public void onFailed() {
                AppLogger.logDebug("DorleLixActivity", "万姆-评价失败");
                DorleLixActivity.this.runOnUiThread(() -> showRetryHint());
            }

            private void showRetryHint() {
                DorleLixActivity.this.showToastMessage(AndroidUtil.getString(R.string.t_plz_retry_later_with_question));
            }
        });
    }

    public final void updateEvaluation(DorleLixEntity item, int state, List<Integer> selectedReasons, String otherReason) {
        // Mirrors a successful submission onto the row: result is true only for state 1, so a
        // dislike (0) stores false with its reasons and description, and -1 clears the evaluation.
        // Example: liking index 9 of a 10-row list refreshes it, while liking index 3 changes the
        // data but makes no notify call here.
        AIHistoryInfoEntity.Evaluate evaluate = new AIHistoryInfoEntity.Evaluate();
        evaluate.result = state == 1;
        evaluate.reasons = selectedReasons;
        evaluate.desc = otherReason;

        if (state == -1) {
            item.setEvaluate(null);
        } else {
            item.setEvaluate(evaluate);
        }

        int index = chatAdapter.getData().indexOf(item);
        if (index != -1) {
            // 仅最后一条时局部刷新
            if (index == chatAdapter.getData().size() - 1) {
                chatAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * 点赞
     *
     * @param item
     */
    public final void toggleEvaluation(DorleLixEntity item) {
        // 已点赞则取消(-1)，否则点赞(1)
        AIHistoryInfoEntity.Evaluate evaluate = item.getEvaluate();
        // Maps the current evaluation to the next state: none gives 1 (like), an existing like
        // gives -1 (remove), and an existing dislike gives 1, switching it to a like. No reasons
        // or description are sent.
        int state = 1;
        if (evaluate == null) {
            state = 1;
        } else {
            state = evaluate.result ? -1 : 1;
        }
        submitEvaluation(item, state, null, null);
    }

    /**
     * 隐藏模态框
     */
    public final void hideEvaluatePopup() {
        // Hides the menu overlay and forgets the target row; every menu action and the background
        // tap close the menu through here.
        getBinding().dorleLixMoreLayoutBg.setVisibility(View.GONE);
        selectedEntity = null;
    }

    public final void initSpeechEngine() {
        // Must run before any recording, since onAudioData, startIatListening, the stop and cancel
        // callbacks and onDestroy all call speechEngine; initData calls it first.
        IIatEngine create = IatEngines.createMscEngine();
        speechEngine = new ForwardingIatEngine(create);
    }

    /**
     * 初始化录音
     */
    public final boolean initRecorder() {
        // Returns true at once when a recorder is ready. It builds one only when recorder is null;
        // any exception is logged and recorderReady stays false. A recorder that exists while
        // recorderReady is false is not rebuilt here, so that call returns false.
        if (recorderReady) return true;
        try {
            if (recorder == null) {
                AppLogger.logVerbose("DorleLixActivity", "初始化录音器");
                recorder = new AudioRecorder(BaseApp.getAppContext(), 16000, 1);
                recorder.setRecordListener(this);
                AppLogger.logVerbose("DorleLixActivity", "录音器初始化成功");
                recorderReady = true;
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable("DorleLixActivity", "", e);
            AppLogger.logVerbose("DorleLixActivity", "录音器初始化出错");
        }
        return recorderReady;
    }

    /**
     * 文字模式发送问题：添加用户条目并切换到识别中状态
     *
     * @param text
     */
    public final void sendTextQuestion(String text) {
        // Empty text adds no row but still moves the bottom bar to Recognizing; a non-empty
        // question becomes a user row stamped with the current time.
        if (!TextUtils.isEmpty(text)) {
            DorleLixEntity item = new DorleLixEntity();
            item.setContent(text);
            item.setCreate_time(System.currentTimeMillis());
            item.setRole("user");
            chatAdapter.addData(item);
        }
        getBinding().dialogBottomControl.setDialogTransState(AiDialogBottomControlView.DialogBottomState.Recognizing);
    }

    @Override
    public void finish() {
        // Calls super.finish first, then replaces the close transition; an exception from the
        // transition is logged and does not stop the finish.
        super.finish();
        try {
            overridePendingTransition(0, R.anim.music_exit_anim);
        } catch (Exception e) {
            AppLogger.logErrorThrowable("DorleLixActivity", "overridePendingTransition", e);
        }
    }

    public final void onAnswerStarted() {
        // Called right after each ask: refreshes the session in the view model and shows
        // Recognizing; the error handlers and onAnswerComplete set the bar back to Idle.
        viewModel.refreshCurrentSession();
        getBinding().dialogBottomControl.setDialogTransState(AiDialogBottomControlView.DialogBottomState.Recognizing);
    }

    public static boolean isBlankAssistantEntity(DorleLixEntity entity) {
        // True for assistant rows with neither process text nor content. The role is dereferenced
        // directly, so every row checked must have a role; the rows this screen creates all set
        // one.
        return TextUtils.isEmpty(entity.getProcess()) && TextUtils.isEmpty(entity.getContent()) && entity.getRole().equals("assistant");
    }

    /**
     * 移除内容为空的助手条目
     */
    public final void removeEmptyAssistantEntries() {
        // Removes blank assistant rows from the adapter's backing list in one pass, so a full
        // notifyDataSetChanged is needed. Example: [user, empty assistant] becomes [user]. When
        // nothing matches only the last row is refreshed, and an empty list returns early so that
        // index is never -1.
        if (chatAdapter == null || chatAdapter.getData().isEmpty()) {
            return;
        }
        if (chatAdapter.getData().removeIf(DorleLixActivity::isBlankAssistantEntity)) {
            AppLogger.logDebug("DorleLixActivity", "退出小万-移除当前列表中内容为空的数据");
            chatAdapter.notifyDataSetChanged();
        } else {
            AppLogger.logDebug("DorleLixActivity", "退出小万-当前列表中内容为空的数据不存在");
            chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
        }
    }

    public final void showEvaluateMenu(View v, DorleLixEntity item) {
        // Shows the overlay at once but keeps the menu invisible with alpha 0. The like and unlike
        // icons come from the row's evaluation (liked, disliked or neither), and
        // positionActionMenu places and reveals the menu 200 ms later using the screen location
        // captured now.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        AppLogger.logDebug("DorleLixActivity", "location x: " + location[0] + "  y: " + location[1]);
        getBinding().dorleLixMoreLayoutBg.setVisibility(View.VISIBLE);
        if (item.getEvaluate() != null) {
            if (item.getEvaluate().result) {
                getBinding().ivLikeImg.setImageResource(R.mipmap.ic_like_sel);
                getBinding().ivUnlikeImg.setImageResource(R.mipmap.ic_unlike_nor);
            } else {
                getBinding().ivLikeImg.setImageResource(R.mipmap.ic_like_nor);
                getBinding().ivUnlikeImg.setImageResource(R.mipmap.ic_unlike_sel);
            }
        } else {
            getBinding().ivLikeImg.setImageResource(R.mipmap.ic_like_nor);
            getBinding().ivUnlikeImg.setImageResource(R.mipmap.ic_unlike_nor);
        }
        getBinding().dorleLixMoreLayout.setAlpha(0f);
        // 延时显示模态框
        getBinding().dorleLixMoreLayout.postDelayed(() -> positionActionMenu(location, v), 200);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        // Tapping the tip background dismisses the category tip on both the bottom control and the
        // overlay.
        getBinding().aiCategoryTipBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().dialogBottomControl.hideCategoryTip();
                getBinding().aiCategoryTipBgLayout.setVisibility(View.GONE);
            }
        });
        // Opening the conversation that is already current only switches the top view back to
        // talking. Any other conversation stops playback, re-enables auto-scroll, loads its
        // history, becomes the current chat id and has its category selected again; without a
        // category, the "recent" scope is selected with an empty record id list.
        historyAdapter.setListener(new DorleLixHistoryAdapter.DorleLixHistoryListener() {
            @Override
            public void onItemClick(int pos, DorleLixHistoryItemEntity item) {
                AppLogger.logDebug("DorleLixActivity", "万姆-点击历史记录" + item.toString());
                if (chatId.equals(item.getChat_id())) {
                    AppLogger.logDebug("DorleLixActivity", "万姆-点击历史记录的chatId-与当前正在聊天的chatId一致,不执行任何更新操作，展示之前会话");
                    getBinding().dialogTopControl.refreshState(AiDialogTopControlView.TopControlType.talking);
                    return;
                }
                isUserTouching = false;
                AssistantManager.getInstance().stopPlayText();
                viewModel.loadHistoryOfChat(item.getChat_id());
                getBinding().dialogTopControl.refreshState(AiDialogTopControlView.TopControlType.talking);
                viewModel.setCurrentChatId(item.getChat_id());
                if (TextUtils.isEmpty(item.getCategory_id())) {
                    AppLogger.logDebug("DorleLixActivity", "万姆-点击历史记录的categoryId-当前无分组-展示最近记录");
                    viewModel.selectCategory("recent", "recordDetail".equals(from));
                    viewModel.setRecordIds(new ArrayList<>());
                } else {
                    AppLogger.logDebug("DorleLixActivity", "万姆-点击历史记录的categoryId-当前有分组：" + item.getCategory_id());
                    viewModel.selectCategory(item.getCategory_id(), false);
                }
            }

            @Override
            public void onItemDelete(int pos, DorleLixHistoryItemEntity item) {
                AppLogger.logDebug("DorleLixActivity", "万姆-点击删除历史记录" + item.toString());
                // 收起键盘
                if ((getBinding().dialogBottomControl.getTextInputView()) != null) {
                    // Hides the keyboard and any held popup before the confirmation sheet appears
                    // at the bottom with its dimmed background.
                    getBinding().dialogBottomControl.hideKeyboard(getBinding().dialogBottomControl.getTextInputView());
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Confirming interrupts any answer still streaming for that chat and deletes it.
                // For the open chat, playback stops, and clearing the chat id, the row list and
                // the current answer in the view model drives the chat id observer into its empty
                // branch, where currentSessionDeleted keeps the top control type unchanged.
                popupWindow = PopWindowHelper.createDorleLixDeleteHistoryPopup(DorleLixActivity.this, AndroidUtil.getString(R.string.t_delete_ai_ask_history_title), AndroidUtil.getString(R.string.t_delete_ai_ask_history_content), AndroidUtil.getString(R.string.common_delete), AndroidUtil.getString(R.string.cancel), new PopWindowHelper.DoubleConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (item != null) {
                            AppLogger.logDebug("DorleLixActivity", "万姆-点击删除历史记录-打断当前删除记录");
                            DorleLixManager.getInstance().interruptLongConnection(item.getChat_id(), true);
                            viewModel.deleteHistory(item.getChat_id());
                            if (item.getChat_id().equals(DorleLixActivity.this.chatId)) {
                                AppLogger.logDebug("DorleLixActivity", "万姆-删除当前正在聊的会话");
                                AssistantManager.getInstance().stopPlayText();
                                currentSessionDeleted = true;
                                viewModel.setCurrentChatId("");
                                viewModel.setHistoryAskList(new ArrayList<>());
                                viewModel.setCurrentAsking(null);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        getBinding().popWindowBgLayout.setVisibility(View.GONE);
                    }
                });
                getBinding().popWindowBgLayout.setVisibility(View.VISIBLE);
                popupWindow.showAtLocation(getBinding().getRoot(), Gravity.BOTTOM, 0, 0);
            }
        });
        // 顶部控制按钮监听
        getBinding().dialogTopControl.setDialogTopListener(new TopControlListener(this));
        // The top control's need-play-answer flag starts from assistantMode; onDialogStateChanged
        // sets it for voiceAssistant and the assistant onExit clears it.
        getBinding().dialogTopControl.setNeedPlayAnswer(assistantMode);
        // 自动滚动监听
        getBinding().messageList.addOnLayoutChangeListener((v, l, t, r, b, lo, to, ro, bo) -> DorleLixActivity.this.scrollToLatestOnLayout(v, l, t, r, b, lo, to, ro, bo));
        // 添加触摸事件监听
        getBinding().messageList.setOnTouchListener((v, event) -> DorleLixActivity.this.onRecyclerTouch(v, event));
        // 拖动列表时收起键盘
        getBinding().messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starting a drag on the message list hides the keyboard; settling and idle states do
            // nothing.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppLogger.logVerbose("DorleLixActivity", "正在滑动");
                    getBinding().dialogBottomControl.hideKeyboard(getBinding().dialogBottomControl.getTextInputView());
                }
            }
        });
        //设置聊天item的子项点击事件
        chatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            // Child clicks are throttled by ClickFilter and ignore positions with no row. Like
            // toggles the evaluation, unlike either removes a dislike or asks for reasons, and
            // resend asks for a new answer to the same question.
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!ClickFilter.acceptClick()) {
                    AppLogger.logDebug("DorleLixActivity", "click so fast, slow down");
                    return;
                }
                final DorleLixEntity item = chatAdapter.getItemOrNull(position);
                if (item == null) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.item_ai_more_like:
                        toggleEvaluation(item);
                        break;

                    case R.id.item_ai_more_unlike:
                        handleUnlike(item);
                        break;

                    // Resend is refused while the manager is busy. Otherwise the assistant is
                    // left, playback stops and, when a row exists above this one, ask runs with
                    // empty content and this answer's message id. The answer row is removed in
                    // every case and kept in pendingEntity so showRequestError can put it back if
                    // the new ask fails.
                    case R.id.item_ai_more_resend_layout:
                        if (DorleLixManager.getInstance().isBusy()) {
                            AppLogger.logDebug("DorleLixActivity", "万姆-重新回答-消息发送频繁，请稍后再试");
                            ToastUtils.showResMessage(R.string.t_ai_ask_send_too_frequently);
                            return;
                        }
                        isUserTouching = false;
                        DorleLixEntity previousEntity = chatAdapter.getItemOrNull(position - 1);
                        AppLogger.logDebug("DorleLixActivity", "万姆-重新发送" + item);
                        AssistantManager.getInstance().stopPlayText();
                        exitAssistant();
                        if (previousEntity != null) {
                            // Record ids go along only with the cloud opened or the "recent"
                            // category, and the last argument is 1 when the cloud is opened, else
                            // 0; sendText and the dictation result build the same arguments.
                            viewModel.ask(true, chatId, "", evaluateReasonId, (cloudOpened || "recent".equals(categoryId)) ? categoryRecordIds : new ArrayList<>(), item.getMessage_id(), categoryId, cloudOpened ? 1 : 0);
                            onAnswerStarted();
                        }
                        chatAdapter.remove(item);
                        // 出错时用于恢复该条目
                        pendingEntity = item;
                        break;

                    default:
                        break;
                }
            }
        });
        // Item long-press goes to onItemLongClick, which branches on the pressed view id.
        chatAdapter.setOnItemLongClickListener((adapter, view, position) -> DorleLixActivity.this.onItemLongClick(adapter, view, position));

        // The adapter's own long-press path applies the same guard as onItemLongClick but always
        // opens the evaluate menu, whatever view was pressed, and returns false.
        chatAdapter.setListener(new DorleLixAdapter.OnDorleLixLongClickListener() {
            @Override
            public boolean onLongClick(View view, DorleLixEntity entity) {
                if ((entity == null) || (TextUtils.isEmpty(entity.getMessage_id()) && "assistant".equals(entity.getRole()))) {
                    return false;
                }
                selectedEntity = entity;
                // 显示评价菜单
                DorleLixActivity.this.showEvaluateMenu(view, entity);
                return false;
            }
        });

        getBinding().dialogBottomControl.setDialogBottomListener(new AiDialogBottomControlView.DialogBottomListener() {
            // The exit button reports event "A0384" with reason "button_click" and leaves
            // assistant mode; onDestroy sends the same event with "close_dialog".
            @Override
            public void onExit() {
                HashMap<String, Object> extraParams = new HashMap<>();
                extraParams.put("reason", "button_click");
                OpCodeManager.getInstance().onEvent("A0384", extraParams);
                exitAssistant();
            }

            // Push-to-talk start clears voiceInputActive so dictation results are accepted, starts
            // recording and locks both control bars until the engine reports end of speech or
            // cancel. Assistant wake-up stays blocked until onStopRecord or onCancelRecord allows
            // it again, and any answer being played is stopped.
            @Override
            public void onStartRecord() {
                AppLogger.logVerbose("DorleLixActivity", "万姆-语音输入方式-开始录音");
                voiceInputActive = false;
                startRecording();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.logDebug("DorleLixActivity", "万姆-开始录音,按钮无法被点击");
                        getBinding().dialogBottomControl.setButtonClickable(false);
                        getBinding().dialogTopControl.setButtonClickable(false);
                    }
                });
                // 禁止小万唤醒
                AssistantManager.getInstance().setWakeupForbidden(true);
                // 打断当前正在播放的逻辑
                AssistantManager.getInstance().stopPlayText();
            }

            // Countdown updates have no effect on this screen.
            @Override
            public void onCountdown(int remainingTime) {
            }

            @Override
            public void onLeaveCancelArea() {
                AppLogger.logVerbose("DorleLixActivity", "滑回区域  不做取消");
                getBinding().pushCancelImg.setVisibility(View.GONE);
            }

            @Override
            public void onEnterCancelArea() {
                AppLogger.logVerbose("DorleLixActivity", "上滑，准确取消");
                getBinding().pushCancelImg.setVisibility(View.VISIBLE);
            }

            // Stopping push-to-talk asks the engine to stop; the final text then arrives through
            // onResult, which sends the question. The recorder is released right away.
            @Override
            public void onStopRecord() {
                AppLogger.logVerbose("DorleLixActivity", "万姆-语音输入方式-结束录音");
                speechEngine.stopListen();
                recorder.release();
                // 允许小万唤醒
                AssistantManager.getInstance().setWakeupForbidden(false);
            }

            // Cancelling removes the placeholder user row and cancels the engine; voiceInputActive
            // becomes true, so any result that still arrives is not written into a row.
            @Override
            public void onCancelRecord() {
                AppLogger.logVerbose("DorleLixActivity", "万姆-语音输入方式-取消录音:" + (userEntity != null ? userEntity.toString() : " null "));
                if (userEntity != null) {
                    chatAdapter.remove(userEntity);
                    chatAdapter.notifyDataSetChanged();
                    userEntity = null;
                }
                speechEngine.cancel();
                recorder.release();
                voiceInputActive = true;
                getBinding().pushCancelImg.setVisibility(View.GONE);
                // 允许小万唤醒
                AssistantManager.getInstance().setWakeupForbidden(false);
            }

            // Returns false for empty content, or when the manager is busy while the view model is
            // not asking. Otherwise it adds the user row, asks with the shared scope arguments,
            // refreshes the row at count minus two, marks the answer started, drops pendingEntity
            // and reports "A0304" with result "text". Example: if the adapter holds 5 rows here,
            // row 3 is refreshed.
            @Override
            public boolean sendText(String content) {
                // 发送文本消息
                if (TextUtils.isEmpty(content)) {
                    return false;
                }
                if (DorleLixManager.getInstance().isBusy() && !viewModel.isAsking()) {
                    AppLogger.logDebug("DorleLixActivity", "万姆-点击发送-当前存在两个正在回答的长连接");
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.t_ai_ask_send_too_frequently));
                    return false;
                }
                isUserTouching = false;
                AssistantManager.getInstance().stopPlayText();
                sendTextQuestion(content);
                viewModel.ask(false, chatId, content, evaluateReasonId, (cloudOpened || "recent".equals(categoryId)) ? categoryRecordIds : new ArrayList<>(), null, categoryId, cloudOpened ? 1 : 0);
                final int secondLast = chatAdapter.getItemCount() - 2;
                if (secondLast >= 0) {
                    chatAdapter.notifyItemChanged(secondLast);
                }
                onAnswerStarted();
                pendingEntity = null;
                // 埋点
                HashMap<String, Object> params = new HashMap<>();
                params.put("result", "text");
                OpCodeManager.getInstance().onEvent("A0304", params);
                return true;
            }

            // Nothing opens until the view model has a category list. The list is copied, but the
            // copy is shallow, so writing remark onto the "recent" item changes the same object
            // the live data holds. Picking "current" loads the record context for recordId,
            // "recent" clears the record ids, and any other category loads its own record ids; the
            // cancel callback opens the range guide screen.
            @Override
            public void onButtonClick() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (viewModel.getCategoryList().getValue() == null) {
                    AppLogger.logDebug("DorleLixActivity", "当前分组列表为空");
                    return;
                }
                if (getBinding().dialogBottomControl.getTextInputView() != null) {
                    getBinding().dialogBottomControl.hideKeyboard(getBinding().dialogBottomControl.getTextInputView());
                }
                List<DorleLixCategory> categoryItemEntities = new ArrayList<>(viewModel.getCategoryList().getValue());

                categoryItemEntities.stream().filter(DorleLixCategoryItemEntity.class::isInstance).map(DorleLixCategoryItemEntity.class::cast).filter(o -> isRecentCategory(o)).findFirst().ifPresent(o -> applyRemark(o));
                AppLogger.logDebug("DorleLixActivity", "万姆-展示category选择弹窗列表" + categoryItemEntities);
                popupWindow = PopWindowHelper.createDorleLixCategoryPopup(DorleLixActivity.this, categoryItemEntities, new PopWindowHelper.AiCategoryListener() {
                    @Override
                    public void onCategorySelected(DorleLixCategoryItemEntity category) {
                        AppLogger.logDebug("DorleLixActivity", "万姆-当前点击选中的Category：" + category.toString());
                        viewModel.selectCategory(category.getCategoryId(), "recordDetail".equals(from));
                        switch (category.getCategoryId()) {
                            case "current":
                                viewModel.loadRecordContextAsync(recordId);
                                break;
                            case "recent":
                                viewModel.setRecordIds(new ArrayList<>());
                                break;
                            default:
                                viewModel.loadRecordIdsOfCategory(category.getCategoryId());
                                break;
                        }
                    }

                    @Override
                    public void onDismiss() {
                        getBinding().popWindowBgLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelled() {
                        AppLogger.logDebug("DorleLixActivity", "点击-万姆-范围选择-指南");
                        AndroidUtil.startActivity(new Intent(DorleLixActivity.this, DorleLixRecordRangeGuideActivity.class));
                    }
                });
                getBinding().popWindowBgLayout.setVisibility(View.VISIBLE);
                popupWindow.showAtLocation(getBinding().getRoot(), Gravity.BOTTOM, 0, 0);
            }

            // An interrupt from text input acts only while the view model is asking; an interrupt
            // from any other source always cuts the current chat's connection and stops playback.
            @Override
            public void interrupt(boolean isTextInterrupt) {
                AppLogger.logDebug("DorleLixActivity", "万姆-打断当前问答 是否是文字输入方式打断:" + isTextInterrupt + viewModel.isAsking());
                if (!isTextInterrupt || viewModel.isAsking()) {
                    DorleLixManager.getInstance().interruptLongConnection(chatId, false);
                    AssistantManager.getInstance().stopPlayText();
                }
            }

            // Voice mode needs the record permission: without it the permission screen opens and
            // the bottom bar falls back to text; with it the recorder is prepared before the first
            // press. Entering voiceAssistant also sets the top control's need-play-answer flag and
            // removes the empty view.
            @Override
            public void onDialogStateChanged(AiDialogBottomControlView.DialogState state) {
                AppLogger.logVerbose("DorleLixActivity", "onStateChanged:" + state);
                if (state == AiDialogBottomControlView.DialogState.voice && !RecordPermissionHelper.hasBeenGranted(BaseApp.getAppContext())) {
                    AudioRecordPermissionActivity.start(DorleLixActivity.this, HeadSetSpeechController.RecoStatus.Idle, null);
                    runOnUiThread(this::switchToTextInput);
                } else if (state == AiDialogBottomControlView.DialogState.voice) {
                    initRecorder();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (state == AiDialogBottomControlView.DialogState.voiceAssistant) {
                            getBinding().dialogTopControl.setNeedPlayAnswer(true);
                        }
                        // 切换到小万模式时移除空白页
                        if (state == AiDialogBottomControlView.DialogState.voiceAssistant && chatAdapter.hasEmptyView()) {
                            chatAdapter.removeEmptyView();
                        }
                    }
                });
            }

            // Null-safe match for the "recent" category, used to copy remark into the picker list.
            private static boolean isRecentCategory(DorleLixCategoryItemEntity category) {
                return category != null && "recent".equals(category.getCategoryId());
            }

            private void applyRemark(DorleLixCategoryItemEntity category) {
                category.setRemark(remark);
            }

            private void switchToTextInput() {
                getBinding().dialogBottomControl.switchDialogState(AiDialogBottomControlView.DialogState.text);
            }
        });

        // 评价菜单点击处理
        getBinding().itemLikeLayout.setOnClickListener(new View.OnClickListener() {
            // The menu's like toggles the evaluation of the long-pressed row, then closes the menu
            // whether or not a row was set.
            @Override
            public void onClick(View v) {
                if (selectedEntity != null) {
                    toggleEvaluation(selectedEntity);
                }
                hideEvaluatePopup();
            }
        });

        // The menu's dislike goes through handleUnlike, so a disliked row is reset and any other
        // row opens the reasons sheet; the menu closes after that.
        getBinding().itemUnlikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点踩处理
                if (selectedEntity != null) {
                    handleUnlike(selectedEntity);
                }
                hideEvaluatePopup();
            }
        });

        // The menu's copy copies the row text, closes the menu and reports "A0305" even when no
        // row was selected.
        getBinding().itemCopyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 复制处理
                if (selectedEntity != null) {
                    copyTextToClipboard(selectedEntity.getContent());
                }
                hideEvaluatePopup();
                OpCodeManager.getInstance().onEvent("A0305");
            }
        });

        // Tapping outside the menu closes it without acting on the row.
        getBinding().dorleLixMoreLayoutBg.setOnClickListener(view -> DorleLixActivity.this.onEvaluateCloseClick(view));

        // 小万相关回调
        AssistantManager.getInstance().setListener(new AssistantManager.AssistantListener() {
            // A single listener for assistant events, set to null in onDestroy. Its callbacks keep
            // currentAnswer and userEntity in step with recognition and answer streaming. Waking
            // sets assistantMode to true and first interrupts any ordinary ask still running on
            // the current chat.
            @Override
            public void onStartAssistant() {
                AppLogger.logDebug("DorleLixActivity", "小万-唤醒成功,更新页面状态");
                runOnUiThread(this::updateAwakeUi);
                //如果已经有其他会话正在回答，直接打断
                if (viewModel.isAsking()) {
                    AppLogger.logDebug("DorleLixActivity", "小万-唤醒中-当前有非小万的场景正在回答中，打断当前问答");
                    DorleLixManager.getInstance().interruptLongConnection(chatId, false);
                }
                // 打断当前正在播报任务
                AssistantManager.getInstance().stopPlayText();
                assistantMode = true;
            }

            // When the lifecycle is at least started, the bottom bar plays its exit animation;
            // otherwise it jumps straight to the voiceAssistant standby state. Either way any
            // popup is dismissed and the input text becomes the standby hint.
            private void updateAwakeUi() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                getBinding().dialogTopControl.refreshState(AiDialogTopControlView.TopControlType.voiceAssistantAsking);
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    AppLogger.logDebug("DorleLixActivity", "小万-当前在前台-执行动画");
                    getBinding().dialogBottomControl.playExitAnimation();
                } else {
                    AppLogger.logDebug("DorleLixActivity", "小万-当前在后台-不执行动画");
                    getBinding().dialogBottomControl.switchDialogState(AiDialogBottomControlView.DialogState.voiceAssistant);
                    getBinding().dialogBottomControl.updateAssistantState(AiDialogBottomControlView.AiAssistantState.wakeToStandby);
                }
                getBinding().dialogBottomControl.setAiInputText(AndroidUtil.getString(R.string.t_ai_ask_assistant_standby));
            }

            /**
             * 播放答案结束
             */
            @Override
            public void onPlayEnd() {
                AppLogger.logDebug("DorleLixActivity", "小万-播放答案结束");
            }

            /**
             * 播放答案开始
             */
            @Override
            public void onPlayStart() {
                AppLogger.logDebug("DorleLixActivity", "小万-播放答案开始");
            }

            /**
             * 处理回答过程中被打断的逻辑
             */
            @Override
            public void onInterrupted() {
                // An interrupted answer is closed like a completed one: type 15, no longer
                // generating, and currentAnswer cleared so the next turn creates a new row; no
                // notify call is made here.
                AppLogger.logDebug("DorleLixActivity", "小万-回答过程中被打断");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (currentAnswer != null) {
                            currentAnswer.setType(15); // 回答完成
                            currentAnswer.setGenerating(false);
                            currentAnswer = null;
                        }
                    }
                });
            }

            /**
             * 录音开始
             */
            @Override
            public void onStartRecording() {
                AppLogger.logDebug("DorleLixActivity", "小万-录音开始");
            }

            /**
             * 录音结束
             */
            @Override
            public void onStopRecording() {
                AppLogger.logDebug("DorleLixActivity", "小万-录音结束");
            }

            // The chat id from the assistant upload becomes current, which runs the chat id
            // observer, and the message id is stamped on whatever row is last at that moment so
            // that row can be evaluated.
            @Override
            public void onUploaded(String chatId, String messageId) {
                AppLogger.logDebug("DorleLixActivity", "小万-返回chatId：" + chatId + "lastMessageId: " + messageId);
                viewModel.setCurrentChatId(chatId);
                // 更新最后一个条目的消息id
                int lastIndex = chatAdapter.getItemCount() - 1;
                if (lastIndex >= 0) {
                    DorleLixEntity item = chatAdapter.getData().get(lastIndex);
                    if (item != null) {
                        item.setMessage_id(messageId);
                        chatAdapter.notifyItemChanged(lastIndex);
                    }
                }
            }

            /**
             * 开始识别语音
             */
            @Override
            public void onBeginOfSpeech() {
                // The bottom bar switches to listening, and blank assistant rows left from an
                // earlier turn are removed before the new turn starts.
                AppLogger.logDebug("DorleLixActivity", "小万-开始识别问题");
                runOnUiThread(this::showListeningState);
            }

            private void showListeningState() {
                getBinding().dialogBottomControl.setDialogTransState(AiDialogBottomControlView.DialogBottomState.Listening);
                getBinding().dialogBottomControl.updateAssistantState(AiDialogBottomControlView.AiAssistantState.standbyToListening);
                // 移除空的助手项
                removeEmptyAssistantEntries();
            }

            /**
             * 结束语音识别
             */
            @Override
            public void onEndOfSpeech() {
                // End of speech returns the assistant animation to standby and shows the
                // standby-again hint on the UI thread.
                AppLogger.logDebug("DorleLixActivity", "小万-结束识别问题");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getBinding().dialogBottomControl.setAiInputText(AndroidUtil.getString(R.string.t_ai_ask_assistant_standby_again));
                        getBinding().dialogBottomControl.updateAssistantState(AiDialogBottomControlView.AiAssistantState.listeningToStandby);
                    }
                });
            }

            /**
             * 识别结果
             *
             * @param askId  识别结果的id
             * @param result 识别文本
             * @param isEnd  是否结束
             */
            @Override
            public void onUserSpeech(String askId, String result, boolean isEnd) {
                // New speech re-enables auto-scroll; the text handling runs on the UI thread.
                AppLogger.logDebug("DorleLixActivity", "小万-开始识别结果onASRResult: id = [" + askId + "], result = [" + result + "]");
                isUserTouching = false;
                runOnUiThread(() -> handleRecognitionResult(result, isEnd, askId));
            }

            // Keeps the longer text when the current input already contains the new result: shown
            // "what is the" with result "what is" keeps "what is the", while result "what is the
            // weather" replaces it. On the final result a user row with the ask id as temp id and
            // a generating assistant placeholder of type 11 are added, and the placeholder becomes
            // currentAnswer.
            private void handleRecognitionResult(String result, boolean isEnd, String askId) {
                String currentText = getBinding().dialogBottomControl.getAiInputText();
                if ((currentText != null) && currentText.contains(result)) {
                    result = currentText;
                } else {
                    getBinding().dialogBottomControl.setAiInputText(result);
                }

                if (isEnd) {
                    AppLogger.logDebug("DorleLixActivity", "小万-识别结果完成，结果创建实体");

                    DorleLixEntity userItem = new DorleLixEntity();
                    userItem.setTemp_message_id(askId);
                    userItem.setContent(result);
                    userItem.setCreate_time(System.currentTimeMillis());
                    userItem.setRole("user");
                    chatAdapter.addData(userItem);
                    getBinding().messageList.scrollToPosition(chatAdapter.getItemCount() - 1);
                    userEntity = userItem;

                    currentAnswer = new DorleLixEntity();
                    currentAnswer.setRole("assistant");
                    currentAnswer.setContent("");
                    currentAnswer.setGenerating(true);
                    currentAnswer.setType(11);
                    currentAnswer.setCreate_time(System.currentTimeMillis());
                    chatAdapter.addData(currentAnswer);
                    chatAdapter.notifyDataSetChanged();
                }
            }

            /**
             * 处理意图
             *
             * @param tempId 临时消息id
             * @param type   意图类型
             */
            @Override
            public void onIntent(String tempId, String type) {
                // Empty intent types are dropped before anything is posted to the UI thread.
                AppLogger.logDebug("DorleLixActivity", "小万-返回意图" + tempId + type);
                if (TextUtils.isEmpty(type)) {
                    return;
                }
                runOnUiThread(() -> handleIntent(tempId, type));
            }

            // Reuses currentAnswer, or creates it when an intent arrives first, and stores the
            // temp id so onAnswerText can find the row. The intent string sets the row type:
            // "online_search" 12, "knowledge" 13, "original" 14, "exit" 15; any other type leaves
            // it unchanged. Only the last row is refreshed, which is where a new answer row is
            // added.
            private void handleIntent(String tempId, String type) {
                if (currentAnswer == null) {
                    currentAnswer = new DorleLixEntity();
                    currentAnswer.setTemp_message_id(tempId);
                    currentAnswer.setRole("assistant");
                    currentAnswer.setContent("");
                    currentAnswer.setGenerating(true);
                    currentAnswer.setCreate_time(System.currentTimeMillis());
                    chatAdapter.addData(currentAnswer);
                } else {
                    currentAnswer.setTemp_message_id(tempId);
                }
                switch (type) {
                    case "online_search":
                        AppLogger.logDebug("DorleLixActivity", "小万-正在网络中搜索");
                        currentAnswer.setType(12);
                        break;
                    case "exit":
                        AppLogger.logDebug("DorleLixActivity", "小万-退出");
                        currentAnswer.setType(15);
                        break;
                    case "original":
                        AppLogger.logDebug("DorleLixActivity", "小万-正在整理回答");
                        currentAnswer.setType(14);
                        break;
                    case "knowledge":
                        AppLogger.logDebug("DorleLixActivity", "小万-正在记录中搜索");
                        currentAnswer.setType(13);
                        break;
                    default:
                        AppLogger.logDebug("DorleLixActivity", "小万-正在处理中");
                        break;
                }

                chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
            }

            /**
             * 回答结果
             */
            @Override
            public void onAnswerText(String tempId, String content) {
                // Finds the assistant row by temp id, so tempId must not be null. Content replaces
                // the row's text rather than appending. Non-empty content finishes currentAnswer
                // (type 15, not generating) and the last row is refreshed; with no match a new
                // generating row of assistantAnswerType is added and becomes currentAnswer.
                AppLogger.logDebug("DorleLixActivity", "小万-开始返回答案onResContent: id = [" + tempId + "], content = [" + content + "]");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Optional<DorleLixEntity> existingEntry = chatAdapter.getData().stream().filter(entity -> tempId.equals(entity.getTemp_message_id()) && entity.getRole().equals("assistant")).findFirst();

                        DorleLixEntity answerItem;

                        if (existingEntry.isPresent()) {
                            answerItem = existingEntry.get();
                            // 更新内容
                            answerItem.setContent(content);
                            if (!TextUtils.isEmpty(content) && (currentAnswer != null)) {
                                currentAnswer.setGenerating(false); // 回答完成
                                currentAnswer.setType(15); // 回答完成
                            }
                            final int index = chatAdapter.getItemCount() - 1;
                            chatAdapter.notifyItemChanged(index);
                        } else {
                            AppLogger.logDebug("DorleLixActivity", "小万-不存在答案，创建新条目");

                            currentAnswer = new DorleLixEntity();
                            currentAnswer.setTemp_message_id(tempId);
                            currentAnswer.setRole("assistant");
                            currentAnswer.setContent(content);
                            currentAnswer.setGenerating(true);
                            currentAnswer.setType(assistantAnswerType);
                            currentAnswer.setCreate_time(System.currentTimeMillis());

                            chatAdapter.addData(currentAnswer);
                        }
                    }
                });
            }

            // Closes the current answer if there is one and always returns the bottom bar to Idle.
            @Override
            public void onAnswerComplete() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (currentAnswer != null) {
                            AppLogger.logDebug("DorleLixActivity", "小万-答案完成，设置生成完成");
                            currentAnswer.setType(15);
                            currentAnswer.setGenerating(false); // 回答完成

                            chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                            currentAnswer = null;
                        }
                        getBinding().dialogBottomControl.setDialogTransState(AiDialogBottomControlView.DialogBottomState.Idle);
                    }
                });
            }

            /**
             * 退出小万
             */
            @Override
            public void onExit() {
                // assistantMode drops at once. On the UI thread the top control's play flag is
                // cleared, the bottom control starts its exit transition, the open answer is
                // closed, blank rows go and the empty view returns; exitAssistant runs 200 ms
                // later on the main handler to release the pipe and reset the dialog state.
                AppLogger.logDebug("DorleLixActivity", "小万-退出");
                assistantMode = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getBinding().dialogTopControl.setNeedPlayAnswer(false);
                        getBinding().dialogBottomControl.updateAssistantState(AiDialogBottomControlView.AiAssistantState.standbyToExiting);
                        if (currentAnswer != null) {
                            currentAnswer.setGenerating(false); // 回答完成
                            currentAnswer.setType(15); // 回答完成
                            currentAnswer = null;
                        }
                        // 移除空的助手项
                        removeEmptyAssistantEntries();
                        chatAdapter.setEmptyView(emptyView);
                        chatAdapter.notifyDataSetChanged();
                    }
                });
                // 延时退出小万
                HandlerProxy.getInstance().getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitAssistant();
                    }
                }, 200);
            }
        });
    }

    /**
     * Sets up both lists with their adapters, the posted initial input state, the category
     * controls and tip, and the inset listener. The adapters created here are the ones
     * initListener and initData rely on.
     */
    @Override
    public void initView() {
        try {
            // The transition and portrait lock are wrapped so a failure is only logged and setup
            // continues.
            overridePendingTransition(R.anim.pop_enter_anim, R.anim.no_slide);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            AppLogger.logErrorThrowable("DorleLixActivity", "万姆-切换动画处理异常:", e);
        }
        emptyView = LayoutInflater.from(DorleLixActivity.this).inflate(R.layout.view_ai_ask_empty, null);
        // 设置RecyclerView
        layoutManager = new SmoothScrollLayoutManager(this, LinearLayoutManager.VERTICAL, false, true, 1f);
        // Item animations are turned off for both lists, so streaming updates that call
        // notifyItemChanged again and again run no change animation.
        getBinding().messageList.setLayoutManager(layoutManager);
        getBinding().messageList.setItemAnimator(null); // 禁用动画
        chatAdapter = new DorleLixAdapter();
        getBinding().messageList.setAdapter(chatAdapter);

        // 历史记录列表
        SmoothScrollLayoutManager historyManager = new SmoothScrollLayoutManager(this, LinearLayoutManager.VERTICAL, false, true);
        getBinding().historyList.setLayoutManager(historyManager);
        getBinding().historyList.setItemAnimator(null); // 禁用动画
        historyAdapter = new DorleLixHistoryAdapter();
        getBinding().historyList.setAdapter(historyAdapter);

        // Posted so it runs after the bottom control is attached. Assistant mode with a recording
        // pipe goes straight to the assistant standby state; otherwise the saved text or voice
        // choice is restored and the empty view is set.
        getBinding().dialogBottomControl.post(new Runnable() {
            @Override
            public void run() {

                if (assistantMode && AssistantManager.getInstance().isPipeRecording()) {
                    AppLogger.logDebug("DorleLixActivity", "万姆-当前是小万模式");
                    getBinding().dialogBottomControl.switchDialogState(AiDialogBottomControlView.DialogState.voiceAssistant);
                    getBinding().dialogTopControl.refreshState(AiDialogTopControlView.TopControlType.voiceAssistantAsking);
                    getBinding().dialogBottomControl.updateAssistantState(AiDialogBottomControlView.AiAssistantState.standby);
                } else {
                    boolean textMode = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_SOFT_VIEW_TEXT_VOICE", true);
                    getBinding().dialogBottomControl.switchDialogState(textMode ? AiDialogBottomControlView.DialogState.text : AiDialogBottomControlView.DialogState.voice);
                    chatAdapter.setEmptyView(emptyView);
                }
            }
        });

        if (getIntent() != null) {
            cloudOpened = getIntent().getBooleanExtra("isOpenCloud", false);
            AppLogger.logDebug("DorleLixActivity", "万姆-当前是否打开了云空间" + cloudOpened);
            getBinding().dialogBottomControl.setCategoryLayoutVisible(cloudOpened);
        }

        // The category tip shows only when the cloud is opened and the shown-tip setting is still
        // false.
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_HAS_SHOW_AI_CATEGORY_TIP", false) || !cloudOpened) {
            getBinding().aiCategoryTipBgLayout.setVisibility(View.GONE);
        } else {
            getBinding().aiCategoryTipBgLayout.setVisibility(View.VISIBLE);
        }
        // After the transparent status bar is applied, the inset listener keeps bottomInset
        // current.
        setTransparentStatusBar(this);
        // 监听系统栏边距变化
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().messageList, (v, insets) -> DorleLixActivity.this.onApplyWindowInsets(v, insets));
    }

    public final void handleUnlike(DorleLixEntity item) {
        // A disliked row is reset with state -1; a liked or unrated row opens the reasons sheet,
        // whose submit sends state 0.
        AIHistoryInfoEntity.Evaluate evaluate = item.getEvaluate();
        if (evaluate != null && !evaluate.result) {
            // 取消点踩
            submitEvaluation(item, -1, null, null);
            return;
        }
        // 选择不满意原因
        showBadReasonDialog(item);
    }

    public final void showBadReasonDialog(DorleLixEntity item) {
        // Dismisses any held popup and hides the keyboard before showing the reasons sheet at the
        // bottom of the decor view; its dismiss hides the dimmed background.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if ((getBinding().dialogBottomControl.getTextInputView()) != null) {
            getBinding().dialogBottomControl.hideKeyboard(getBinding().dialogBottomControl.getTextInputView());
        }
        //点击不满意后弹出原因选择弹窗
        popupWindow = PopWindowHelper.createEvaluateBadPop(this, new PopWindowHelper.BadReasonListener() {
            @Override
            public void onSubmit(List<Integer> selectedReasons, String otherReason) {
                //提交不满意评价及所选原因
                submitEvaluation(item, 0, selectedReasons, otherReason);
            }

            @Override
            public void onDismiss() {
                getBinding().popWindowBgLayout.setVisibility(View.GONE);
            }
        });

        getBinding().popWindowBgLayout.setVisibility(View.VISIBLE);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 开始录音
     */
    public final boolean startRecording() {
        // A recorder that is already recording goes straight to listening; otherwise the recorder
        // is built if needed and its state picks what happens next. The method returns false only
        // when the recorder cannot be built, and true after every state, including those that only
        // show an error toast.
        AppLogger.logVerbose("DorleLixActivity", "开启手机录音");
        //1.录音器已初始化且正在录音，直接开始识别
        if ((recorder != null) && recorderReady && recorder.isRecording()) {
            AppLogger.logDebug("DorleLixActivity", "Recorder state = 3");
            restartVoiceInput();
            return true;
        }
        //2.未初始化时先初始化录音器，再按录音器状态处理
        try {
            if (!recorderReady && !initRecorder()) {
                return false;
            }

            // getState is read once and selects the branch: -1 rebuilds, 1 means in use, 3 means
            // recording, and anything else is a start error. The in-use and error branches release
            // the recorder.
            int iState = recorder.getState();
            AppLogger.logDebug("DorleLixActivity", "Recorder state = " + iState);
            switch (iState) {
                case -1:
                    // 状态异常，重建录音器后重试
                    recorder.release();
                    // The old recorder is released and both fields are cleared so initRecorder
                    // builds a fresh one.
                    recorder = null;
                    recorderReady = false;
                    initRecorder();
                    AppLogger.logVerbose("DorleLixActivity", "startRecorder:state = -1");
                    // getState() starts the rebuilt recorder. A second -1 is not retried, so a
                    // microphone that cannot open ends here instead of recursing without end.
                    if (recorder != null && recorder.getState() != -1) {
                        startRecording();
                    }
                    break;

                case 1:
                    // 录音器被占用
                    recorder.release();
                    ToastUtils.showMessage("录音器被占用");
                    break;

                case 3:
                    // 录音中
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_RECORD", true);
                    // State 3: the recorder is running, so a settings flag is written and a new
                    // dictation turn starts.
                    restartVoiceInput();
                    break;

                default:
                    recorder.release();
                    ToastUtils.showResMessage(R.string.recorder_start_error);
                    break;
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable("DorleLixActivity", "startRecorder err: ", e);
        }

        return true;
    }

    /**
     * 重新进行录音识别
     */
    public final void restartVoiceInput() {
        // Delegates to startIatListening, which adds a placeholder row on each call, so each call
        // starts a new turn.
        startIatListening();
    }

    public final void startIatListening() {
        // Each dictation turn adds an empty user row, scrolls to it and resets both text
        // accumulators before the engine starts; onResult fills the row, and errors, cancel or
        // silence remove it. The bottom bar shows Listening right after the engine starts.
        DorleLixEntity userItem = new DorleLixEntity();
        userItem.setContent("");
        userItem.setCreate_time(System.currentTimeMillis());
        userItem.setRole("user");
        chatAdapter.addData(userItem);
        chatAdapter.notifyDataSetChanged();
        getBinding().messageList.scrollToPosition(chatAdapter.getItemCount() - 1);
        userEntity = userItem;
        partialResult = "";
        finalResult = "";

        // onBeginOfSpeech updates the view directly, while the other callbacks post through
        // runOnUiThread. End of speech and cancel unlock the controls that onStartRecord locked.
        speechEngine.startListening(new IIatResultListener() {
            @Override
            public void onBeginOfSpeech() {
                AppLogger.logVerbose("DorleLixActivity", "onBeginOfSpeech");
                getBinding().dialogBottomControl.setDialogTransState(AiDialogBottomControlView.DialogBottomState.Listening);
            }

            @Override
            public void onEndOfSpeech() {
                AppLogger.logVerbose("DorleLixActivity", "onEndOfSpeech");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.logDebug("DorleLixActivity", "万姆-长按说话结束，恢复按钮点击事件");
                        getBinding().dialogBottomControl.setButtonClickable(true);
                        getBinding().dialogTopControl.setButtonClickable(true);
                    }
                });
            }

            @Override
            public void onCancel() {
                AppLogger.logDebug("DorleLixActivity", "onCancel");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getBinding().dialogTopControl.setButtonClickable(true);
                        getBinding().dialogBottomControl.setButtonClickable(true);
                        getBinding().dialogBottomControl.setDialogTransState(AiDialogBottomControlView.DialogBottomState.Idle);
                    }
                });
            }

            @Override
            public void onError(CodeMessage codeMessage) {
                AppLogger.logVerbose("DorleLixActivity", "onError");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (userEntity != null) {
                            chatAdapter.remove(userEntity);
                            userEntity = null;
                        }
                        getBinding().dialogBottomControl.setDialogTransState(AiDialogBottomControlView.DialogBottomState.Idle);
                    }
                });
            }

            @Override
            public void onResult(IatResultEntity resultEntity) {
                AppLogger.logVerbose("DorleLixActivity", "onResult  text:" + resultEntity.getResult() + "  isLast:" + resultEntity.isFinal());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A result counts only with a session id, a turn that was not cancelled
                        // and a row to fill. Example: partial "hel" shows "hel"; final "hello"
                        // moves into finalResult and shows "hello"; a later partial " wor" shows
                        // "hello wor".
                        if (!TextUtils.isEmpty(resultEntity.getSid()) && !voiceInputActive && userEntity != null) {
                            userEntity.setMessage_id(resultEntity.getSid());
                            partialResult = resultEntity.getResult();
                            if (resultEntity.isFinal()) {
                                finalResult += partialResult;
                                partialResult = "";
                            }
                            userEntity.setContent(finalResult + partialResult);
                            chatAdapter.notifyItemChanged(chatAdapter.getData().indexOf(userEntity));
                        }

                        // On a final result an empty row means nothing was said: toast, remove the
                        // row, back to Idle. Otherwise the text is asked, "A0304" is reported with
                        // result "voice" and userEntity is cleared, so later results no longer
                        // touch the row; with no row at all the bar just returns to Idle.
                        if (resultEntity.isFinal()) {
                            if (userEntity != null) {
                                if (TextUtils.isEmpty(userEntity.getContent())) {
                                    AppLogger.logDebug("DorleLixActivity", "万姆-用户没有说话");
                                    showToast(R.string.t_you_do_not_speak);
                                    chatAdapter.remove(userEntity);
                                    chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                                    getBinding().dialogBottomControl.setDialogTransState(AiDialogBottomControlView.DialogBottomState.Idle);
                                } else {
                                    viewModel.ask(false, chatId, userEntity.getContent(), evaluateReasonId, (cloudOpened || "recent".equals(categoryId)) ? categoryRecordIds : new ArrayList<>(), null, categoryId, cloudOpened ? 1 : 0);
                                    onAnswerStarted();
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("result", "voice");
                                    OpCodeManager.getInstance().onEvent("A0304", params);
                                    userEntity = null;
                                    pendingEntity = null;
                                }
                            } else {
                                getBinding().dialogBottomControl.setDialogTransState(AiDialogBottomControlView.DialogBottomState.Idle);
                            }
                        }
                    }
                });
            }
        }, "cn", null, "10000");
        getBinding().dialogBottomControl.setDialogTransState(AiDialogBottomControlView.DialogBottomState.Listening);
    }

    /**
     * The engine is built first, then the view model, whose cache, remark and init calls run
     * before any observer is attached.
     */
    @Override
    public void initData() {
        initSpeechEngine();
        // The view model is taken from the application-level owner, so it outlives this activity
        // and a later launch finds the same chat id, history and selection; this is why onDestroy
        // writes back or clears that state.
        viewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class);
        viewModel.initRecordCache();
        viewModel.loadCurrentRemark();
        viewModel.init();
        getBinding().dialogTopControl.setNeedPlayAnswer(assistantMode);
        viewModel.getChatIdLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String chatId) {
                // An empty chat id means a new conversation. The top shows the assistant state,
                // keeps its current type when the open chat was just deleted, or shows newTalk.
                // From record detail with the cloud open the record context and categories load;
                // from the record list only categories load.
                if (TextUtils.isEmpty(chatId)) {
                    DorleLixActivity.this.chatId = "";
                    newSession = true;
                    AiDialogTopControlView.TopControlType topControlType = assistantMode ? AiDialogTopControlView.TopControlType.voiceAssistantAsking : (currentSessionDeleted ? getBinding().dialogTopControl.getCurrentTopControlType() : AiDialogTopControlView.TopControlType.newTalk);
                    AppLogger.logDebug("DorleLixActivity", "万姆-当前状态：" + (assistantMode ? "小万模式" : "新会话"));
                    getBinding().dialogTopControl.refreshState(topControlType);
                    if ("recordDetail".equals(from) && cloudOpened) {
                        AppLogger.logDebug("DorleLixActivity", "万姆-当前是新会话-从录音详情页转跳,且当前云空间是开启状态");
                        viewModel.loadRecordContextAsync(recordId);
                        viewModel.loadCategories(true, true, remark, true, false);
                    } else if ("recordList".equals(from)) {
                        AppLogger.logDebug("DorleLixActivity", "万姆-当前是新会话-从列表页转跳");
                        viewModel.loadCategories(false, true, remark, false, true);
                    }
                } else {
                    // A non-empty chat id refreshes the top unless the history list is showing.
                    // Only on the first change (newSession false) is the list restored: while
                    // asking it comes from the view model's list and a recording assistant pipe is
                    // interrupted; otherwise history is fetched.
                    DorleLixActivity.this.chatId = chatId;
                    //不在历史列表页面时刷新顶部状态
                    if (getBinding().dialogTopControl.getCurrentTopControlType() != AiDialogTopControlView.TopControlType.history) {
                        AppLogger.logDebug("DorleLixActivity", "万姆-不在历史列表页，刷新状态");
                        getBinding().dialogTopControl.refreshState(assistantMode ? AiDialogTopControlView.TopControlType.voiceAssistantAsking : AiDialogTopControlView.TopControlType.talking);
                    }
                    if (!newSession) {
                        if (viewModel.isAsking()) {
                            AppLogger.logDebug("DorleLixActivity", "当前正在生成回答，不做更新列表操作");
                            getBinding().dialogBottomControl.setDialogTransState(AiDialogBottomControlView.DialogBottomState.Recognizing);
                            chatAdapter.setList(viewModel.getHistoryAskList().getValue());
                            if (AssistantManager.getInstance().isPipeRecording()) {
                                AppLogger.logDebug("DorleLixActivity", "当前正在生成回答,但是存在正在问答的记录，先打断");
                                DorleLixManager.getInstance().interruptLongConnection(DorleLixActivity.this.chatId, false);
                                AssistantManager.getInstance().stopPlayText();
                            }
                        } else {
                            AppLogger.logDebug("DorleLixActivity", "当前没有回答，直接拉取问答列表");
                            viewModel.loadHistoryOfChat(chatId);
                        }
                        if ("recordDetail".equals(from)) {
                            viewModel.loadCategories(true, true, remark, false, false);
                        } else if ("recordList".equals(from)) {
                            viewModel.loadCategories(false, true, remark, false, false);
                        }
                        AppLogger.logDebug("DorleLixActivity", "万姆-当前是历史会话-当前选择的CategoryId：" + viewModel.getSelectedCategory().getValue());
                        // The stored category is selected again, except "current", whose record
                        // ids are recomputed from recordId when launched from record detail.
                        if (viewModel.getSelectedCategory().getValue() != null) {
                            if (!viewModel.getSelectedCategory().getValue().getCategoryId().equals("current")) {
                                AppLogger.logDebug("DorleLixActivity", "万姆-当前选择的CategoryId不是当前，更新CategoryId");
                                viewModel.selectCategory(viewModel.getSelectedCategory().getValue().getCategoryId(), "recordDetail".equals(from));
                            } else {
                                AppLogger.logDebug("DorleLixActivity", "万姆-当前选择的CategoryId是当前需要判断");
                                viewModel.updateRecordIdsForDetail("recordDetail".equals(from), recordId);
                            }
                        }
                    }
                    // After any non-empty chat id, later changes skip the reload above.
                    newSession = true;
                }
            }
        });

        // Refills the shared record id list in place, so the reference passed to ask calls stays
        // the same object.
        viewModel.getRecordIds().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> recordIds) {
                AppLogger.logDebug("DorleLixActivity", "万姆-当前选择的category的记录Id列表：" + recordIds);
                categoryRecordIds.clear();
                categoryRecordIds.addAll(recordIds);
            }
        });

        // History results apply only while the history view is showing: the waiting dialog closes
        // and either the list or the empty layout is shown.
        viewModel.getHistoryList().observe(this, new Observer<List<DorleLixHistoryEntity>>() {
            @Override
            public void onChanged(List<DorleLixHistoryEntity> historyEntities) {
                if (getBinding().dialogTopControl.getCurrentTopControlType() == AiDialogTopControlView.TopControlType.history) {
                    AppLogger.logDebug("DorleLixActivity", "万姆-历史问答列表：" + historyEntities.toString());
                    DorleLixActivity.this.dismissWaitingDialog();
                    if (historyEntities.isEmpty()) {
                        getBinding().historyList.setVisibility(View.GONE);
                        getBinding().dorleLixHistoryNoDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().dorleLixHistoryNoDataLayout.setVisibility(View.GONE);
                        getBinding().historyList.setVisibility(View.VISIBLE);
                        historyAdapter.setItems(historyEntities);
                    }
                }
            }
        });

        // A null engine is ignored; otherwise its id becomes evaluateReasonId, and its description
        // is shown as the engine name only outside assistant mode.
        viewModel.getSelectedEngine().observe(this, new Observer<AiEvaluateBadReasonEntity>() {
            @Override
            public void onChanged(AiEvaluateBadReasonEntity aiReason) {
                if (aiReason != null) {
                    AppLogger.logDebug("DorleLixActivity", "万姆-当前选择的AI引擎" + aiReason);
                    if (!assistantMode) {
                        AppLogger.logDebug("DorleLixActivity", "当前时非小万模式，更新引擎名称");
                        getBinding().dialogTopControl.setEngineName(aiReason.getDesc());
                    }
                    evaluateReasonId = aiReason.getId();
                }
            }
        });

        // "current" and "recent" become an empty categoryId; any other id is kept as is, and the
        // category name is shown.
        viewModel.getSelectedCategory().observe(this, new Observer<DorleLixCategoryItemEntity>() {
            @Override
            public void onChanged(DorleLixCategoryItemEntity category) {
                if (category != null) {
                    AppLogger.logDebug("DorleLixActivity", "万姆-当前选择的category：" + category);
                    if (category.getCategoryId().equals("current") || category.getCategoryId().equals("recent")) {
                        categoryId = "";
                    } else {
                        categoryId = category.getCategoryId();
                    }
                    getBinding().dialogBottomControl.setCategoryName(category.getCategoryName());
                }
            }
        });

        // The bottom control receives the negation of the live data value.
        viewModel.getCategoryClickable().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isClickable) {
                AppLogger.logDebug("DorleLixActivity", "万姆-分组按钮是否可以点击：" + !isClickable);
                getBinding().dialogBottomControl.setCategoryLayoutAlphaAndClickable(!isClickable);
            }
        });

        // Replaces the whole chat list with the view model's rows.
        viewModel.getHistoryAskList().observe(this, new Observer<List<DorleLixEntity>>() {
            @Override
            public void onChanged(List<DorleLixEntity> dorleLixEntities) {
                AppLogger.logDebug("DorleLixActivity", "万姆-展示历史会话：" + dorleLixEntities.toString());
                chatAdapter.setList(dorleLixEntities);
            }
        });

        // Blank remarks are ignored, so the last non-empty remark is kept.
        viewModel.getRecentRemark().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                AppLogger.logDebug("DorleLixActivity", "万姆-最近记录的remark：" + s);
                if (!TextUtils.isEmpty(s)) {
                    remark = s;
                }
            }
        });

        // Skipped on the new-talk and assistant views; elsewhere the row is added when missing and
        // the last row is refreshed as it streams.
        viewModel.getCurrentAsking().observe(this, new Observer<DorleLixEntity>() {
            @Override
            public void onChanged(DorleLixEntity dorleLixEntity) {
                if (dorleLixEntity != null) {
                    // 新会话页和小万页不更新
                    if (getBinding().dialogTopControl.getCurrentTopControlType() != AiDialogTopControlView.TopControlType.newTalk && getBinding().dialogTopControl.getCurrentTopControlType() != AiDialogTopControlView.TopControlType.voiceAssistantAsking) {
                        if (!chatAdapter.getData().contains(dorleLixEntity)) {
                            AppLogger.logDebug("DorleLixActivity", "当前列表不存在此问答");
                            chatAdapter.addData(dorleLixEntity);
                        }
                        chatAdapter.notifyItemChanged(chatAdapter.getItemCount() - 1);
                    }
                }
            }
        });

        // Empty codes return early, which includes the reset at the end that writes "" so the same
        // code can fire again. "1023" replaces the last row with an error row; every other code
        // shows a toast ("1028" has its own text), drops the last row and puts back a row removed
        // by resend.
        viewModel.getErrorCode().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorCode) {
                AppLogger.logDebug("DorleLixActivity", "万姆-问答错误码：" + errorCode);
                if (TextUtils.isEmpty(errorCode)) {
                    return;
                }
                if ("1023".equals(errorCode)) {
                    runOnUiThread(this::showErrorItem);
                } else {
                    runOnUiThread(() -> showRequestError(errorCode));
                }
                //错误码处理后,设置当前会话的错误码为空
                viewModel.setErrorCode("");
            }

            private void showErrorItem() {
                DorleLixEntity errorItem = new DorleLixEntity();
                errorItem.setRole("error");
                errorItem.setCreate_time(System.currentTimeMillis());
                if (chatAdapter != null) {
                    if (chatAdapter.getItemCount() > 0) {
                        chatAdapter.removeAt(chatAdapter.getItemCount() - 1);
                    }
                    chatAdapter.addData(errorItem);
                }
                getBinding().dialogBottomControl.setDialogTransState(AiDialogBottomControlView.DialogBottomState.Idle);
            }

            private void showRequestError(String code) {
                if ("1028".equals(code)) {
                    showToast(R.string.t_err_retry_access_max_limit);
                } else {
                    showToastMessage(AndroidUtil.getString(R.string.t_plz_retry_later_with_question));
                }
                if (chatAdapter.getItemCount() > 0) {
                    chatAdapter.removeAt(chatAdapter.getItemCount() - 1);
                }
                if (pendingEntity != null) {
                    // 恢复重新发送时移除的条目
                    chatAdapter.addData(pendingEntity);

                }
                getBinding().dialogBottomControl.setDialogTransState(AiDialogBottomControlView.DialogBottomState.Idle);
            }
        });

        // The end of an ask clears blank assistant rows; a false value does nothing.
        viewModel.getAskEnd().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ended) {
                if (ended) {
                    AppLogger.logDebug("DorleLixActivity", "万姆-当前进行的问答结束掉了，刷新一下列表");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            removeEmptyAssistantEntries();
                        }
                    });

                }
            }
        });

        // Once categories arrive, the stored selection is selected again so it picks up the loaded
        // data; an empty list or no selection leaves it alone.
        viewModel.getCategoryList().observe(this, new Observer<List<DorleLixCategory>>() {
            @Override
            public void onChanged(List<DorleLixCategory> categories) {
                if (!categories.isEmpty() && viewModel.getSelectedCategory().getValue() != null) {
                    //获取category数据完成后 再次选择当前category
                    viewModel.selectCategory(viewModel.getSelectedCategory().getValue().getCategoryId(), "recordDetail".equals(from));
                }
            }
        });
    }

    @Override
    public void onRecordState(int state) {
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * Back on the history view returns to the chat, newTalk or talking by chatId, and clears
     * currentSessionDeleted instead of closing; on any other view the activity closes normally.
     */
    @Override
    public void onBackPressed() {
        if (getBinding().dialogTopControl.getCurrentTopControlType() == AiDialogTopControlView.TopControlType.history) {
            AppLogger.logDebug("DorleLixActivity", "万姆-从历史记录返回-删除的是否是当前会话" + currentSessionDeleted);
            currentSessionDeleted = false;
            if (TextUtils.isEmpty(chatId)) {
                AppLogger.logDebug("DorleLixActivity", "万姆-点击-历史记录-返回-新对话");
                getBinding().dialogTopControl.refreshState(AiDialogTopControlView.TopControlType.newTalk);
            } else {
                AppLogger.logDebug("DorleLixActivity", "万姆-点击-历史记录-返回-对话中" + chatId);
                getBinding().dialogTopControl.refreshState(AiDialogTopControlView.TopControlType.talking);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // 透明状态栏和导航栏
        Window window = getWindow();
        // The window flags are set before super.onCreate: the system bars draw their own
        // transparent backgrounds and content lays out behind them. The screen is kept on while
        // this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        // A "recordDetail" launch reads recordId and syncs its context when present; the assistant
        // flag is read for every launch. viewModel is assigned only in initData, so this sync
        // needs initData to have run by this point.
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getStringExtra("from");
            if ("recordDetail".equals(from)) {
                recordId = intent.getStringExtra("recordId");
                AppLogger.logDebug("DorleLixActivity", "万姆-从录音详情页转跳，当前id：" + recordId);
                if (!TextUtils.isEmpty(recordId)) {
                    viewModel.syncRecordContext(recordId);
                }
            }
            assistantMode = intent.getBooleanExtra("isAiAssistant", false);
        }
        // When the assistant's back-handler flag is set the activity finishes right away;
        // onDestroy clears the flag.
        if (AssistantManager.getInstance().isBackHandlerControl()) {
            AppLogger.logDebug("DorleLixActivity", "后台执行操作指令返回-退出界面");
            finish();
        }
    }

    /**
     * Releases the control views and the engine and reports "A0384" with "close_dialog" in
     * assistant mode. Because the view model outlives the activity, it stores the rows while an
     * ask is running or clears the selected category when there is no chat. It then drops the
     * assistant listener, exits a recording pipe and stops playback.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getBinding().dialogBottomControl.release();
        getBinding().dialogTopControl.releaseBinding();
        AssistantManager.getInstance().setBackHandlerControl(false);

        speechEngine.destroy();

        if (assistantMode) {
            HashMap<String, Object> extraParams = new HashMap<>();
            extraParams.put("reason", "close_dialog");
            OpCodeManager.getInstance().onEvent("A0384", extraParams);
        }
        if (viewModel.isAsking()) {
            AppLogger.logDebug("DorleLixActivity", "万姆-正在问答时退出-更新列表");
            viewModel.setHistoryAskList(chatAdapter.getData());
        } else if (TextUtils.isEmpty(this.chatId)) {
            AppLogger.logDebug("DorleLixActivity", "当前无正在进行的问答，需要将当前选择记录范围的置为null");
            viewModel.setSelectedCategory(null);
        }
        AssistantManager.getInstance().setListener(null);
        if (AssistantManager.getInstance().isPipeRecording()) {
            AppLogger.logVerbose("DorleLixActivity", "万姆页面销毁，退出小万");
            AssistantManager.getInstance().exitAndRelease();
        }
        viewModel.setPlayEnabled(false);
        AssistantManager.getInstance().stopPlayText();
    }

    /**
     * Marks paused for onResume and stops the bottom bar's mask animations.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        getBinding().dialogBottomControl.resetMaskAnimations();
    }

    /**
     * With a recording pipe, any held popup is dismissed and, after a pause, the standby state is
     * reposted; a recording pipe while assistantMode is false turns assistant mode on. With no
     * pipe, a top bar still in the assistant state goes back to newTalk or talking.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (popupWindow != null) {
            if (AssistantManager.getInstance().isPipeRecording()) {
                popupWindow.dismiss();
            }
        }
        if (paused) {
            if (AssistantManager.getInstance().isPipeRecording()) {
                AppLogger.logDebug("DorleLixActivity", "当前进入过后台，重置状态");
                getBinding().dialogBottomControl.post(this::showAssistantStandby);
            }
            paused = false;
        }

        if (AssistantManager.getInstance().isPipeRecording() && !assistantMode) {
            assistantMode = true;
            getBinding().dialogBottomControl.post(this::resetAssistantStandby);
        } else if (!AssistantManager.getInstance().isPipeRecording()) {
            //退出小万场景 刷新顶部状态栏
            AppLogger.logDebug("DorleLixActivity", "小万-当前不是小万唤醒状态，刷新顶部状态栏");
            if (getBinding().dialogTopControl.getCurrentTopControlType() == AiDialogTopControlView.TopControlType.voiceAssistantAsking) {
                getBinding().dialogTopControl.refreshState(TextUtils.isEmpty(chatId) ? AiDialogTopControlView.TopControlType.newTalk : AiDialogTopControlView.TopControlType.talking);
            }
        }
    }

    /**
     * Tells the assistant manager whether the screen is visible: true in onStart, false in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        AssistantManager.getInstance().setScreenOn(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        AssistantManager.getInstance().setScreenOn(false);
    }

    /**
     * False while a push-to-talk turn accepts results: onStartRecord clears it and onCancelRecord
     * sets it, so onResult ignores a cancelled turn. It starts false.
     */
    public boolean voiceInputActive;

    /**
     * Places the menu from the saved screen location. Example with a status bar of 80 and dip2px
     * giving 300 and 144: the safe margin is 380; an item at y 200 whose getBottom is 500 gives
     * min(524, 700) = 524, while an item at y 1000 puts the menu at 856, above the item. Alpha 1
     * then reveals it.
     */
    private void positionActionMenu(int[] location, View v) {
        // 获取状态栏高度
        int statusBarHeight = DisplayUtil.getStatusBarHeight(DorleLixActivity.this.getApplicationContext());
        // 计算安全边距
        int topSafeMargin = statusBarHeight + AndroidUtil.dip2px(DorleLixActivity.this.getApplicationContext(), 100);
        // 如果 y 小于安全边距，则调整模态框位置
        if (location[1] < topSafeMargin) {
            int adjustedY = location[1] + v.getBottom();
            int maxTopPosition = topSafeMargin + AndroidUtil.dip2px(DorleLixActivity.this.getApplicationContext(), 48);
            // Y 轴取 adjustedY 和 maxTopPosition 之间的较小值
            getBinding().dorleLixMoreLayout.setY(Math.min(maxTopPosition, adjustedY));
        } else {
            int modalTop = location[1] - AndroidUtil.dip2px(DorleLixActivity.this.getApplicationContext(), 48);
            // 显示在条目上方
            getBinding().dorleLixMoreLayout.setY(modalTop);
        }
        getBinding().dorleLixMoreLayout.setAlpha(1f); // 设置透明度为1以显示
    }

    /**
     * Background tap handler for the menu overlay.
     */
    private void onEvaluateCloseClick(View view) {
        hideEvaluatePopup();

    }

    // Static accessors that the listeners and tasks of this screen use.
    public static ActivityDorleLixBinding getAssistantEmptyBinding(DorleLixActivity activity) {
        // Every get...Binding accessor returns the same full binding from getBinding; the name
        // does not pick a part of it.
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getAssistantListBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getAssistantMessageBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getAssistantPaddingBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getAssistantToolbarBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getAssistantTopBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getBgAlphaBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getBgBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getBottomBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getBottomTextBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getBottomTipBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getCardHeightBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getCardLayoutBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getCardResetBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getCardTransBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getDialogTopBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getDragBottomBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getHistoryBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getInputBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getNewTalkEmptyBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getNewTalkListBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getNewTalkMessageBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getNewTalkToolbarBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getNewTalkTopBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getPopWindowBgBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getPopWindowBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getRecordPaddingBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getRootBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getTalkingEmptyBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getTalkingListBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getTalkingMessageBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getTalkingPaddingBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getTalkingToolbarBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    public static ActivityDorleLixBinding getTalkingTopBinding(DorleLixActivity activity) {
        return activity.getBinding();
    }

    /**
     * Null until initData has assigned it.
     */
    public static DorleLixViewModel getViewModel(DorleLixActivity activity) {
        return activity.viewModel;
    }

    public static int getBottomInset(DorleLixActivity activity) {
        return activity.bottomInset;
    }

    /**
     * The touch accessors map to fields as written: getStartX reads touchStartX, getCurrentY and
     * setStartY use touchLastY, and getEndY and setEndY use touchStartY.
     */
    public static float getStartX(DorleLixActivity activity) {
        return activity.touchStartX;
    }

    public static float getCurrentY(DorleLixActivity activity) {
        return activity.touchLastY;
    }

    public static float getEndY(DorleLixActivity activity) {
        return activity.touchStartY;
    }

    public static String getFrom(DorleLixActivity activity) {
        return activity.from;
    }

    public static String getRecordId(DorleLixActivity activity) {
        return activity.recordId;
    }

    public static PopupWindow getPopupWindow(DorleLixActivity activity) {
        return activity.popupWindow;
    }

    public static boolean isAssistantMode(DorleLixActivity activity) {
        return activity.assistantMode;
    }

    public static void setStartX(DorleLixActivity activity, float value) {
        activity.touchStartX = value;
    }

    public static void setStartY(DorleLixActivity activity, float value) {
        activity.touchLastY = value;
    }

    public static void setEndY(DorleLixActivity activity, float value) {
        activity.touchStartY = value;
    }

    /**
     * Replaces the held popup without dismissing the previous one.
     */
    public static void setPopupWindow(DorleLixActivity activity, PopupWindow value) {
        activity.popupWindow = value;
    }

    /**
     * The next change of the selected-engine live data overwrites this value.
     */
    public static void setEvaluateReasonId(DorleLixActivity activity, int value) {
        activity.evaluateReasonId = value;
    }
}
