package tws.iflytek.headset.detail;

import app.todo.RecordAiManager;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import androidx.lifecycle.ViewModelProvider;
import analytics.OpCodeManager;
import app.voice.FontSizeConfig;
import log.AppLogger;
import java.util.HashMap;
import java.util.List;
import network.NetworkManager;
import settings.SettingsCache;

import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityRecordDetailLayout2Binding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.detail.ai.DorleLixActivity;
import tws.iflytek.headset.detail.ai.DorleLixViewModel;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.view.SetCallerNameDialog;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.support.ktx.RecordDetailActivityKt;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.selratia.viewmodel.SelraTiaViewModel;
import tws.iflytek.ui.popwindow.PopEntity;
import tws.iflytek.ui.popwindow.PopItem;
import tws.iflytek.ui.popwindow.PopItemEntity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.view.RecordPlayLayoutViewController;

import recordui.SentenceListener;

/**
 * 详情
 */
public class RecordDetailActivity extends BaseVBActivity<ActivityRecordDetailLayout2Binding> implements DetailView, View.OnClickListener, SentenceListener {
    private static final String TAG = "RecordDetailActivity";
    public DetailHandler handler;
    public SetCallerNameDialog veldeBexView;
    public boolean hasPendingUpdate;
    public io.reactivex.disposables.b_2 disposable;
    public RecordPlayLayoutViewController playLayoutController;
    public SelraTiaViewModel selraTiaViewModel;
    public int lastPosition;
    public NormalDetailPresenter presenter;
    public boolean isLoading;
    public String cloudRecordId;
    public PopupWindow popupWindow;
    public boolean isRefreshing = false;
    public final SparseArray<io.reactivex.disposables.b_2> disposableMap = new SparseArray<>();
    public final String pageSource;
    public boolean isScrolling;
    public float lastTouchY;
    public boolean isTouching;
    public boolean isLoading2;
    public final Runnable refreshRunnable;
    public Runnable delayRunnable;
    public int scrollState;

    /**
     * Posts message 9, then rebuilds and shows the "more" menu from presenter.buildMenuItems().
     * Any popup already held in popupWindow is dismissed first, so the field refers to at most one
     * open popup at a time.
     */
    public final void refreshAfterSave() {
        handler.sendEmptyMessage(9);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // With no loaded record no menu is shown, but the previous popup has already been
        // dismissed above.
        if (presenter.record == null) {
            return;
        }
        popupWindow = PopWindowHelper
                .createMoreWindow(RecordDetailActivity.this, presenter.buildMenuItems(), new PopWindowHelper.ItemClickListener() {
                    @Override
                    public void onItemPopClose(View view) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }

                    @Override
                    public void onItemSelected(PopEntity item) {
                        PopItemEntity item_ = (PopItemEntity) item;
                        // Covered items are blocked, except UpLoad and RoleSeparation, which stay
                        // usable. The return comes before the dismiss, so the menu stays open when
                        // a blocked item is tapped.
                        if (item_ != null && item_.isDisabled() && item_.getItem() != PopItem.UpLoad && item_.getItem() != PopItem.RoleSeparation) {
                            AppLogger.logVerbose(TAG, "未转写出内容或者正在重新转写，请稍后重试");
                            return;
                        }
                        // Each child popup below is stored in the same popupWindow field. The null
                        // checks in the Export and Delete branches guard against the field still
                        // holding the menu.
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        PopItem type = null;
                        if (item_ != null) {
                            type = item_.getType();
                        }
                        switch (type) {
                            // 复制
                            case CopyAll:
                                presenter.copyText();
                                break;
                            // 导出
                            case Export:
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                // The export sheet replaces the menu in popupWindow. Its onDismiss
                                // restores full alpha and clears the field, like every popup
                                // stored there.
                                popupWindow = PopWindowHelper.createExportPopup(RecordDetailActivity.this, presenter.hasNoSentences(), new PopWindowHelper.ShareMenuListener() {
                                    // 关闭
                                    @Override
                                    public void onCloseClick(View v) {
                                        if (popupWindow != null) {
                                            popupWindow.dismiss();
                                        }
                                    }

                                    // 分享文本
                                    @Override
                                    public void onShareTxtClick() {
                                        // With no sentences, text sharing does nothing and the
                                        // sheet stays open.
                                        if (presenter.hasNoSentences()) {
                                            return;
                                        }
                                        if (popupWindow != null) {
                                            popupWindow.dismiss();
                                        }
                                        HashMap<String, Object> attributes = new HashMap<>();
                                        attributes.put("export_method", "txt");
                                        // The event code depends on isNotWhite(): "A0086" when
                                        // true, "A0011" otherwise. Text and audio share the same
                                        // export_method key, with "txt" or "audio" as the value.
                                        OpCodeManager.getInstance().onEvent(presenter.record.isNotWhite() ? "A0086" : "A0011", attributes);
                                        // Export modes passed here: 2 for text, 1 for audio, 3 for
                                        // microphone speech, 4 for the other party's speech.
                                        RecordDetailActivity.invokeUpdatePlaybackPosition(RecordDetailActivity.this, 2);
                                    }

                                    // 更多导出格式
                                    @Override
                                    public void onMoreClick() {
                                        OpCodeManager.getInstance().onEvent("A0248");
                                        TwsHomeActivity.startRecordById(presenter.record.getRecordId());
                                    }

                                    // 分享音频
                                    @Override
                                    public void onShareAudioClick() {
                                        if (popupWindow != null) {
                                            popupWindow.dismiss();
                                        }
                                        HashMap<String, Object> attributes = new HashMap<>();
                                        attributes.put("export_method", "audio");
                                        OpCodeManager.getInstance().onEvent(presenter.record.isNotWhite() ? "A0086" : "A0011", attributes);
                                        // Audio can only be shared when the file is local;
                                        // otherwise a toast explains the audio is missing.
                                        if (RecordDetailActivity.this.presenter.record.isAudioLoacl()) {
                                            RecordDetailActivity.invokeUpdatePlaybackPosition(RecordDetailActivity.this, 1);
                                        } else {
                                            ToastUtils.showMessage(AndroidUtil.getString(R.string.record_role_split_audio_not_exist));
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {
                                        setBackgroundAlpha(1.0f);
                                        popupWindow = null;
                                    }
                                });
                                // Dimming to 0.1 while the popup is up; every onDismiss in this
                                // class sets alpha back to 1.0.
                                popupWindow.showAtLocation(((ActivityRecordDetailLayout2Binding) RecordDetailActivity.getBindingView01(RecordDetailActivity.this)).rootLayout, Gravity.BOTTOM, 0, 0);
                                setBackgroundAlpha(0.1f);
                                break;
                            // 删除
                            case Delete:
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                // The delete confirmation needs the record itself, so there is
                                // nothing to confirm without one.
                                if (presenter.record == null) {
                                    return;
                                }
                                popupWindow = PopWindowHelper.createRecordCardPopupNoList(RecordDetailActivity.this, AndroidUtil.getString(R.string.record_delete_confirm),
                                        presenter.record, new PopWindowHelper.ConfirmListener() {
                                            @Override
                                            public void onConfirm(View v) {
                                                if (popupWindow != null) {
                                                    popupWindow.dismiss();
                                                }
                                                presenter.deleteRecord(false);
                                            }

                                            @Override
                                            public void onCancel2(View v) {
                                                if (popupWindow != null) {
                                                    popupWindow.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onDismiss() {
                                                setBackgroundAlpha(1.0f);
                                                popupWindow = null;
                                            }
                                        });
                                popupWindow.showAtLocation(((ActivityRecordDetailLayout2Binding) RecordDetailActivity.getBindingView02(RecordDetailActivity.this)).rootLayout, Gravity.BOTTOM, 0, 0);
                                setBackgroundAlpha(0.1f);
                                break;
                            // 字体大小
                            case Font:
                                // The font popup is not kept in popupWindow, so later dismiss
                                // calls on the field do not close it. Its onDismiss only restores
                                // alpha.
                                PopWindowHelper.createFontPop(RecordDetailActivity.this, new PopWindowHelper.ConfirmListener2() {
                                    @Override
                                    public void onDismiss() {
                                        setBackgroundAlpha(1f);
                                    }

                                    @Override
                                    public void onConfirmed() {
                                        // The level read here is whatever FontSizeConfig holds
                                        // after the user confirms.
                                        RecordDetailActivity.getRecordViewModel(RecordDetailActivity.this).updateFontLevel(FontSizeConfig.getInstance().getFontLevel());
                                    }
                                }).showAtLocation(((ActivityRecordDetailLayout2Binding) RecordDetailActivity.getBindingView04(RecordDetailActivity.this)).rootLayout, Gravity.BOTTOM, 0, 0);
                                setBackgroundAlpha(0.1f);
                                break;
                            case Reg:
                                AppLogger.logDebug(TAG, "点击-音频转文字");

                                // The same three checks, in the same order, also guard
                                // RoleSeparation. First, with cloud auto-upload on, a record not
                                // yet in the cloud is refused with a toast. Second, a true
                                // isRecordEditable result shows the translating tip. Third, a
                                // record still in treatment is only logged, and nothing is shown
                                // to the user.
                                if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD") && presenter != null && presenter.record != null && !presenter.record.isCloud()) {
                                    ToastUtils.showMessage(AndroidUtil.getString(R.string.todo_cloud_none));
                                    return;
                                }
                                if (RecordDetailActivityKt.isRecordEditable(RecordDetailActivity.this)) {
                                    RecordDetailActivity.invokeShowToast2(RecordDetailActivity.this, AndroidUtil.getString(R.string.t_translating_block_tips));
                                    return;
                                }
                                if (presenter != null && presenter.record != null
                                        && presenter.isInTreatment(presenter.record)) {
                                    AppLogger.logDebug(TAG, "正在处理中");
                                    return;
                                }

                                // 已有标记时先确认清除
                                if (presenter.recognizedMarkCount > 0) {
                                    if (popupWindow != null) {
                                        popupWindow.dismiss();
                                    }
                                    popupWindow = PopWindowHelper.createConfirmPopWithBg(RecordDetailActivity.this, R.drawable.pop_blue_selector,
                                            AndroidUtil.getString(R.string.mark_clear_title),
                                            AndroidUtil.getString(R.string.mark_clear_msg),
                                            AndroidUtil.getString(R.string.common_contine),
                                            AndroidUtil.getString(R.string.cancel),
                                            new PopWindowHelper.ConfirmListener() {
                                                @Override
                                                public void onConfirm(View v) {
                                                    popupWindow.dismiss();
                                                    presenter.showChangeLanguage(((ActivityRecordDetailLayout2Binding) RecordDetailActivity.getBindingView07(RecordDetailActivity.this)).rootLayout);
                                                }

                                                @Override
                                                public void onCancel2(View v) {
                                                    popupWindow.dismiss();
                                                }

                                                @Override
                                                public void onDismiss() {
                                                    popupWindow = null;
                                                    setBackgroundAlpha(1.0f);
                                                }
                                            });
                                    popupWindow.showAtLocation(((ActivityRecordDetailLayout2Binding) RecordDetailActivity.getBindingView09(RecordDetailActivity.this)).rootLayout, Gravity.BOTTOM, 0, 0);
                                    setBackgroundAlpha(0.1f);
                                    // This break skips the direct showChangeLanguage call below,
                                    // so the picker opens only from onConfirm.
                                    break;
                                }
                                presenter.showChangeLanguage(((ActivityRecordDetailLayout2Binding) RecordDetailActivity.getBindingView11(RecordDetailActivity.this)).rootLayout);
                                break;
                            // 翻译
                            case Trans:
                                presenter.translateText(((ActivityRecordDetailLayout2Binding) RecordDetailActivity.getBindingView03(RecordDetailActivity.this)).rootLayout);
                                break;
                            // 导出麦克风说的话
                            case Export_MIC:
                                RecordDetailActivity.invokeUpdatePlaybackPosition(RecordDetailActivity.this, 3);
                                break;
                            // 导出对方说的话
                            case Export_SPEAKER:
                                RecordDetailActivity.invokeUpdatePlaybackPosition(RecordDetailActivity.this, 4);
                                break;
                            // 上传录音到云空间
                            case UpLoad:
                                presenter.uploadIfNeeded();
                                break;
                            // 还原录音
                            case restore:
                                presenter.restoreAudio(false);
                                break;
                            case restore_8k:
                                // The true flag selects the 8k restore; the plain restore case
                                // passes false.
                                presenter.restoreAudio(true);
                                break;
                            // 区分说话人
                            case RoleSeparation:
                                AppLogger.logDebug(TAG, "点击-区分说话人");
                                if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD") && presenter != null && presenter.record != null && !presenter.record.isCloud()) {
                                    ToastUtils.showMessage(AndroidUtil.getString(R.string.todo_cloud_none));
                                    return;
                                }

                                if (RecordDetailActivityKt.isRecordEditable(RecordDetailActivity.this)) {
                                    RecordDetailActivity.invokeShowToast1(RecordDetailActivity.this, AndroidUtil.getString(R.string.t_translating_block_tips));
                                    return;
                                }
                                if (presenter != null && presenter.record != null
                                        && presenter.isInTreatment(presenter.record)) {
                                    AppLogger.logDebug(TAG, "正在处理中");
                                    return;
                                }
                                // Reached only after the same cloud, editable and in-treatment
                                // checks as the Reg case.
                                RecordDetailActivity.invokeRoleSeparation(RecordDetailActivity.this, true);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                        setBackgroundAlpha(1.0f);
                    }
                });
        popupWindow.showAtLocation(getBinding().rootLayout, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.1f);

    }

    /**
     * Shows the edit entry for a sentence unless the call type is 3, or role separation is
     * possible and the record is already in role separation. The summary and mark entries and
     * their dividers are always hidden here.
     */
    public final void flagSentence(SentenceEntity sentence, boolean isOrg) {
        boolean enableRole = true;
        if (presenter.record != null && presenter.record.getCallType() == 3) {
            enableRole = false;
        } else {
            if (presenter.canRoleSeparation()) {
                enableRole = !presenter.record.isInRoleSeparation();
            }
        }

        if (enableRole) {
            ((ActivityRecordDetailLayout2Binding) getBinding()).itemEditLayout.setVisibility(View.VISIBLE);
            ((ActivityRecordDetailLayout2Binding) getBinding()).itemEditLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Message 9 is posted before the sentence is shown, as at the start of
                    // refreshAfterSave.
                    handler.sendEmptyMessage(9);
                    RecordDetailActivity.showSentence(RecordDetailActivity.this, sentence);
                }
            });
        } else {
            ((ActivityRecordDetailLayout2Binding) getBinding()).itemEditLayout.setVisibility(View.GONE);
        }

        ((ActivityRecordDetailLayout2Binding) getBinding()).editSummaryDivider.setVisibility(View.GONE);
        ((ActivityRecordDetailLayout2Binding) getBinding()).itemSummaryLayout.setVisibility(View.GONE);
        ((ActivityRecordDetailLayout2Binding) getBinding()).summaryMarkDivider.setVisibility(View.GONE);
        ((ActivityRecordDetailLayout2Binding) getBinding()).itemMarkLayout.setVisibility(View.GONE);
    }

    /**
     * Only posts message 2 while an update is pending; otherwise an error has no effect here.
     */
    @Override
    public void showError() {
        if (hasPendingUpdate) {
            handler.sendMessage(handler.obtainMessage(2));
        }
    }

    /**
     * isLoading2 is set before the popup is shown and is not cleared in this class, so the prompt
     * appears at most once per activity instance. Every condition must hold: validated network,
     * the display setting (default true), title support on the record, no fetched title yet, AI
     * titles and overview allowed, the AI titles setting still off, record not deleted, and no
     * merge source info.
     */
    public final void showSmartTitlePopup(final RecordCardEntity record) {
        if (isLoading2) {
            AppLogger.logDebug(TAG, "详情页-智能标题弹窗: already shown");
            return;
        }
        boolean needDisplay = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_INTELLIGENT_TITLE", true);
        AppLogger.logDebug(TAG, "详情页-智能标题弹窗: needDisplay:" + needDisplay);
        boolean smartTitleIsOpen = selraTiaViewModel.isTitlesEnabled();
        boolean hasInternetAndValidated = NetworkManager.getInstance(getApplicationContext()).hasInternetAndValidated();
        AppLogger.logDebug(TAG, "详情页-智能标题弹窗: networkAvailable: " + hasInternetAndValidated + ", isIsTitleEdit:" + record.isIsTitleEdit() + ", isFetchedSmartTitle:" + record.isFetchedSmartTitle() + ", smartTitleIsOpen:" + smartTitleIsOpen + ", aiEnable:" + record.titlesAndOverviewEnable() + ", needDisplay:" + needDisplay);
        if (hasInternetAndValidated && needDisplay && record.smartTitleEnable() && !record.isFetchedSmartTitle() && record.titlesAndOverviewEnable() && !smartTitleIsOpen && (!record.isDeleted()) && TextUtils.isEmpty(record.getMergeSourceInfo())) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            isLoading2 = true;
            popupWindow = PopWindowHelper.createSmartTitlePopup(RecordDetailActivity.this, new PopWindowHelper.DoubleConfirmListener() {

                @Override
                public void onConfirm() {
                    AppLogger.logDebug(TAG, "点击确认-详情页-智能标题");
                    // "1" is the value written to switch smart titles on.
                    RecordDetailActivity.getSelraTiaViewModel(RecordDetailActivity.this).updateTitlesSetting("1");
                    RecordAiManager.RecordAiTask task = RecordDetailActivity.getRecordViewModel(RecordDetailActivity.this).getTitleTask();
                    if (task != null) {
                        // The title image is shown for any task state except 5; with no title task
                        // it is hidden.
                        int taskState = task.getCurrentState();
                        ((ActivityRecordDetailLayout2Binding) RecordDetailActivity.getBindingView29(RecordDetailActivity.this)).recordHeader.setTitleImage(taskState != 5);
                    } else {
                        ((ActivityRecordDetailLayout2Binding) RecordDetailActivity.getBindingView33(RecordDetailActivity.this)).recordHeader.setTitleImage(false);
                    }
                    // 智能标题开启
                    HashMap<String, Object> attrs = new HashMap<>();
                    attrs.put("result", "on");
                    OpCodeManager.getInstance().onEvent("A0372", attrs);
                }

                @Override
                public void onCancel() {
                    AppLogger.logDebug(TAG, "点击取消-详情页-智能标题");

                }

                @Override
                public void onDismiss() {
                    RecordDetailActivity.setFrozen(RecordDetailActivity.this, false);
                    // Any dismissal, whether confirm, cancel or outside tap, writes the setting
                    // false. needDisplay then reads false, so the prompt is not offered again.
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_INTELLIGENT_TITLE", false);
                    RecordDetailActivity.dismissSentencePopup(RecordDetailActivity.this);
                    setBackgroundAlpha(1.0f);
                }
            });
            popupWindow.showAtLocation(getBinding().getRoot(), Gravity.BOTTOM, 0, 0);
            // This prompt dims to 0.5, lighter than the 0.1 used by the menu popups.
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * The view model comes from the application-level provider, so chat state outlives this
     * activity and is shared with DorleLixActivity.
     */
    public final void openDorleLix(RecordCardEntity recordCardEntity, boolean isOpenCloudSpace) {
        DorleLixViewModel dorleLixViewModel = new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class);
        String isInit = (String) dorleLixViewModel.getChatIdLiveData().getValue();
        boolean hasChatId = !TextUtils.isEmpty(isInit);

        RecordCardEntity record = presenter.record;
        boolean recordOpen = record != null;
        AppLogger.logDebug(TAG, "云空间是否打开：" + isOpenCloudSpace);
        AppLogger.logDebug(TAG, "当前是否有会话：" + isInit);
        AppLogger.logDebug(TAG, "云空间当前会话的recordId：" + dorleLixViewModel.getCloudChatRecordIdLiveData().getValue());
        AppLogger
                .logDebug(TAG, "当前recordId：" + (recordOpen ? record.getCloudRecordId() : "当前记录为空"));
        if (isOpenCloudSpace) {// 云空间
            if (hasChatId && recordOpen) { // 当前有会话
                List<String> cloudRecordList = new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class).getCloudRecordIds();
                String recordId = record.getCloudRecordId();
                boolean isInited = false;
                // An empty list counts as a match, just like a list containing this record's cloud
                // id.
                if (cloudRecordList != null && (cloudRecordList.contains(recordId) || cloudRecordList.isEmpty())) {
                    isInited = true;
                }
                // After the inversion, a reset happens when the list is null, or when it is
                // non-empty and lacks the id. Example: list ["a","b"] and record "c" resets; list
                // ["c"] or [] keeps the chat. Without a chat id or a loaded record, no reset
                // happens.
                isInited = isInited ? false : true;

                if (isInited) {
                    dorleLixViewModel.resetChat();
                    AppLogger.logDebug(TAG, "云空间打开，当前有会话且与会话不同，执行reset操作");
                }
            }
        }
        // The extra comes from the recordCardEntity argument, while the reset check above uses the
        // cloud id of presenter.record.
        Intent intent = new Intent(getActivity(), DorleLixActivity.class);
        intent.putExtra("recordId", recordCardEntity.getRecordId());
        intent.putExtra("from", "recordDetail");
        intent.putExtra("isOpenCloud", isOpenCloudSpace);
        startActivity(intent);
    }

    /**
     * Pushes the error layout and the refresh animation below the header by its height. For
     * example, a banHeight of 120 sets both top margins to 120 px. Both casts require these views
     * to sit in a FrameLayout parent.
     */
    @Override
    public void onHeightChanged(int banHeight) {
        // Layout changes are skipped once the activity is finishing.
        if (isFinishing()) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ((ActivityRecordDetailLayout2Binding) getBinding()).errorLayout.getLayoutParams();
        lp.topMargin = banHeight;
        AppLogger.logVerbose(TAG, "标题高度：" + banHeight);
        ((ActivityRecordDetailLayout2Binding) getBinding()).errorLayout.setLayoutParams(lp);
        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) ((ActivityRecordDetailLayout2Binding) getBinding()).refreshAnim.getLayoutParams();
        lp2.topMargin = banHeight;
        ((ActivityRecordDetailLayout2Binding) getBinding()).refreshAnim.setLayoutParams(lp2);
    }
}
