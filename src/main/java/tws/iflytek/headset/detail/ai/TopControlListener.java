package tws.iflytek.headset.detail.ai;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.OpCodeManager;
import log.AppLogger;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.manager.AssistantManager;
import tws.iflytek.ui.selratia.entity.OptionEntity;
import tws.iflytek.ui.popwindow.PopWindowHelper;

/**
 * Maps top-bar events onto DorleLixActivity, reaching its views and view model only through its
 * static accessors.
 */
public class TopControlListener implements AiDialogTopControlView.DialogTopListener {
    private final DorleLixActivity activity;

    public TopControlListener(DorleLixActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs only on the UI thread, through onTopControlTypeChanged. Every case except history shows
     * the talking layout and hides the history list and the empty view.
     */
    private void handleTopControl(AiDialogTopControlView.TopControlType type){
        switch (type) {
            case history:
                DorleLixActivity.getViewModel(activity).clearMessages();
                activity.setCategoryId("");
                DorleLixActivity.getHistoryBinding(activity).talkingLayout.setVisibility(View.GONE);
                break;
            case newTalk:
                AppLogger.logDebug("DorleLixActivity","万姆创建新会话,重置当前chatId");
                DorleLixActivity.getNewTalkToolbarBinding(activity).talkingLayout.setVisibility(View.VISIBLE);
                DorleLixActivity.getNewTalkListBinding(activity).historyList.setVisibility(View.GONE);
                DorleLixActivity.getNewTalkEmptyBinding(activity).dorleLixHistoryNoDataLayout.setVisibility(View.GONE);
                // If the engine LiveData holds no value yet, the label keeps its previous text.
                if(DorleLixActivity.getViewModel(activity).getEngineLiveData().getValue() != null){
                    DorleLixActivity.getNewTalkTopBinding(activity).dialogTopControl.setEngineName(DorleLixActivity.getViewModel(activity).getEngineLiveData().getValue().getDesc());
                }
                // The padding is posted, so it runs on a later turn of the UI queue, after the
                // visibility changes above.
                DorleLixActivity.getNewTalkMessageBinding(activity).messageList.post(new RecordPaddingTask(this));
                break;
            case talking:
                DorleLixActivity.getTalkingToolbarBinding(activity).talkingLayout.setVisibility(View.VISIBLE);
                DorleLixActivity.getTalkingListBinding(activity).historyList.setVisibility(View.GONE);
                DorleLixActivity.getTalkingEmptyBinding(activity).dorleLixHistoryNoDataLayout.setVisibility(View.GONE);
                if(DorleLixActivity.getViewModel(activity).getEngineLiveData().getValue() != null){
                    DorleLixActivity.getTalkingTopBinding(activity).dialogTopControl.setEngineName(DorleLixActivity.getViewModel(activity).getEngineLiveData().getValue().getDesc());
                }
                DorleLixActivity.getTalkingMessageBinding(activity).messageList.post(new TalkingPaddingTask(this));
                break;
            case voiceAssistantAsking:
                // Assistant mode shows a fixed engine label and does not read it from the engine
                // LiveData.
                DorleLixActivity.getAssistantTopBinding(activity).dialogTopControl.setEngineName("DeepSeek-V3");
                DorleLixActivity.getAssistantToolbarBinding(activity).talkingLayout.setVisibility(View.VISIBLE);
                DorleLixActivity.getAssistantListBinding(activity).historyList.setVisibility(View.GONE);
                DorleLixActivity.getAssistantEmptyBinding(activity).dorleLixHistoryNoDataLayout.setVisibility(View.GONE);
                DorleLixActivity.getAssistantMessageBinding(activity).messageList.post(new AssistantPaddingTask(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDragMove(float dy) {
        DorleLixActivity.setStartY(activity, dy);
        // Only downward offsets above 1px move the card. Alpha fades linearly over the card
        // height: offset 300 on a 600px card gives 0.5, and 600 or more gives 0.
        if(DorleLixActivity.getCurrentY(activity) - DorleLixActivity.getStartX(activity) > 1) {
            float alpha = Math.max(0f, 1f - Math.abs(DorleLixActivity.getCurrentY(activity) - DorleLixActivity.getStartX(activity)) / (DorleLixActivity.getEndY(activity)));
            DorleLixActivity.getCardTransBinding(activity).aiCardView.setTranslationY(DorleLixActivity.getCurrentY(activity) - DorleLixActivity.getStartX(activity));
            DorleLixActivity.getBgBinding(activity).bgLayout.setAlpha(alpha);
        }
    }

    @Override
    public void onBack() {
        this.activity.onBackPressed();
    }

    @Override
    public void onTopControlTypeChanged(AiDialogTopControlView.TopControlType type) {
        // handleTopControl touches views, so it is sent to the UI thread. If the caller is already
        // on that thread, it runs at once.
        activity.runOnUiThread(() -> handleTopControl(type));
    }

    @Override
    public void onNewTalk() {
        AppLogger.logDebug("DorleLixActivity","万姆-创建新会话");
        OpCodeManager.getInstance().onEvent("A0374");
        DorleLixActivity.getViewModel(activity).setMessages(new ArrayList<>());
        DorleLixActivity.getViewModel(activity).clearCategory("");
        // getFrom must not return null here, because equals is called on its result.
        if (DorleLixActivity.getFrom(activity).equals("recordDetail")) {
            DorleLixActivity.getViewModel(activity).loadRecord(DorleLixActivity.getRecordId(activity));
        } else {
            DorleLixActivity.getViewModel(activity).showHistory(new ArrayList<>());
        }
        AssistantManager.getInstance().stopPlayText();
    }

    @Override
    public void onChangeEngine() {
        // Dismisses any open popup first, so at most one option popup is showing.
        if (DorleLixActivity.getPopupWindow(activity) != null) {
            DorleLixActivity.getPopupWindow(activity).dismiss();
        }

        if(DorleLixActivity.getBottomBinding(activity).dialogBottomControl.getTextInputView() != null)
            DorleLixActivity.getBottomTipBinding(activity).dialogBottomControl.hideInput(DorleLixActivity.getBottomTextBinding(activity).dialogBottomControl.getTextInputView());
        List<OptionEntity> engineList = DorleLixActivity.getViewModel(activity).filterEngines(DorleLixActivity.getViewModel(activity).getEngineList().getValue());
        Log.d("DorleLixActivity", "万姆-Ai引擎展示列表：" + engineList);
        // A null or empty engine list only logs. No popup or overlay is shown.
        if (engineList != null && !engineList.isEmpty() ){
            DorleLixActivity.setPopupWindow(activity, PopWindowHelper.createOptionChoosePopup(activity, activity.getString(R.string.t_ai_ask_mode_title), null, engineList, new ModeChooserCallback(this)));
            // The overlay stays visible until ModeChooserCallback.onDismiss hides it.
            DorleLixActivity.getPopWindowBinding(activity).popWindowBgLayout.setVisibility(View.VISIBLE);
            DorleLixActivity.getPopupWindow(activity).showAtLocation(DorleLixActivity.getRootBinding(activity).getRoot(), Gravity.BOTTOM, 0, 0);
            return;
        }
        AppLogger.logDebug("DorleLixActivity","万姆-Ai模型列表为空");
    }

    @Override
    public void onPlayButtonClick(boolean isChecked) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("result", isChecked ? "on" : "off");
        map.put("type", DorleLixActivity.isAssistantMode(activity)? "yes" : "no");
        OpCodeManager.getInstance().onEvent("A0386",map);
        // Outside assistant mode only the analytics event is sent. Turning playback off is handled
        // in onPlayAnswerChanged.
        if(DorleLixActivity.isAssistantMode(activity)){
            AppLogger.logDebug("DorleLixActivity","小万-唤醒中-再次打开播报: " + isChecked);
            if(isChecked){
                AssistantManager.getInstance().resumeInteraction();
            }
        }
    }

    @Override
    public void onDragStart(float dy) {
        DorleLixActivity.setStartX(activity, dy);
        DorleLixActivity.getInputBinding(activity).dialogBottomControl.hideInput(DorleLixActivity.getDragBottomBinding(activity).dialogBottomControl.getTextInputView());
        // The card height becomes the divisor for the alpha fade in onDragMove.
        DorleLixActivity.setEndY(activity, DorleLixActivity.getCardHeightBinding(activity).aiCardView.getHeight());
    }

    @Override
    public void onDragEnd() {
        // Close once the card has been dragged past half its height, otherwise snap back
        if (-(DorleLixActivity.getCurrentY(activity) - DorleLixActivity.getStartX(activity)) <= -(DorleLixActivity.getCardLayoutBinding(activity).aiCardView.getHeight() / 2f)) {
            // The negated test means offset >= height / 2f. For an 800px card, an offset of 400
            // closes the activity and 399 snaps back.
            activity.finish();
        } else {
            // Undoes both the translation and the background alpha set in onDragMove.
            DorleLixActivity.getCardResetBinding(activity).aiCardView.setTranslationY(0);
            DorleLixActivity.getBgAlphaBinding(activity).bgLayout.setAlpha(1);
        }
    }

    @Override
    public void onPlayAnswerChanged(boolean isChecked) {
        AppLogger.logDebug("DorleLixActivity","万姆-当前是否需要播报"+ isChecked);
        DorleLixActivity.getViewModel(activity).setNeedPlayAnswer(isChecked);
        if(DorleLixActivity.isAssistantMode(activity)){
            // In assistant mode only switching playback off has an effect here, which pauses the
            // interaction. Switching it on resumes in onPlayButtonClick.
            if(!isChecked){
                AppLogger.logDebug("DorleLixActivity","小万-唤醒中-关闭播报");
                AssistantManager.getInstance().pauseInteraction();
            }
        }else{
            if(isChecked){
                AppLogger.logDebug("DorleLixActivity","万姆-重置当前的播放状态");
                DorleLixActivity.getViewModel(activity).resetPlayState(true);
                DorleLixActivity.getViewModel(activity).resetEngineState(true);
            }
        }
    }

    public DorleLixActivity getActivity() {
        return activity;
    }
}
