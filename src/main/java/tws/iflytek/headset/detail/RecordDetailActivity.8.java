package tws.iflytek.headset.detail;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.PopupWindow;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.OpCodeManager;
import app.cloud.OfflineAsrEngine;
import com.garritia.base.Outcome;
import app.util.HandlerProxy;
import io.reactivex.disposables.Disposable;
import logger.LogUtil;
import network.NetworkManager;
import app.recorddetail.RecordDetailPagerAdapter;
import export.PlayStatus;
import settings.SettingsCache;
import recordui.SentenceListener;
import state.DetailState;
import status.RecordStatusListener;
import status.RecordStatusManager;
import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityRecordDetailLayout2Binding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.cloud.CloudViewModel;
import tws.iflytek.headset.detail.view.DetailStateView;
import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.headset.engien.entity.WebViOverviewBean;
import tws.iflytek.headset.jallelin.JalleLinManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.view.SetCallerNameDialog;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.voiceprint.VoicePrintSettingActivity;
import tws.iflytek.support.ktx.RecordViewModelKt;
import tws.iflytek.support.ktx.TranslateStateKt;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.selratia.viewmodel.SelraTiaViewModel;
import tws.iflytek.ui.call_records.RecordSearchActivity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.view.RecordPlayLayoutViewController;

public class RecordDetailActivity extends BaseVBActivity<ActivityRecordDetailLayout2Binding> implements DetailView, View.OnClickListener, SentenceListener {

    public boolean aiPlayOpen;
    public DetailHandler handler;
    public SetCallerNameDialog veldeBexView;
    public boolean hasPendingSpeakerReg;
    public Disposable disposable;
    public DetailStateView detailStateView;
    public RecordPlayLayoutViewController playLayoutController;
    public RecordDetailPagerAdapter pagerAdapter;
    public RecordViewModel recordViewModel;
    public CloudViewModel cloudViewModel;
    public SelraTiaViewModel selraTiaViewModel;
    public NormalDetailPresenter presenter;
    public String fromPage;
    public boolean isDataLoaded;
    public String cardEntityExtra;
    public String cloudRecordId;
    public PopupWindow popupWindow;
    public final SparseArray<Disposable> disposableMap = new SparseArray<>();
    public final String tag;
    public boolean initialized;
    public float playSpeed;
    public final RecordStatusListener recordStatusListener;
    public Runnable pendingTask;

    /**
     * 显示永久删除前的剩余时间
     */
    @Override
    public void onPlayProgress(long deleteTime) {
        // Offsets are in milliseconds, and one millisecond is taken off first so an exact day
        // boundary rounds down. For example, 86400000 (24 h) gives 0 days and 23 hours, and
        // 90000000 (25 h) gives 1 day and 0 hours.
        if (deleteTime - 1 > 0) {
            long day = (deleteTime - 1) / (1000 * 3600 * 24);
            long hour = (deleteTime - 1) % (1000 * 3600 * 24) / (1000 * 3600);
            String showTime;
            if (day > 0) {
                showTime = String.format(AndroidUtil.getString(R.string.t_delete_forever_time), day, hour);
            } else if (hour > 0) {
                showTime = String.format(AndroidUtil.getString(R.string.t_delete_forever_time2), hour);
            } else {
                showTime = String.format(AndroidUtil.getString(R.string.t_delete_forever_time2), 1L);
            }
            getBinding().tvDeleteTime.setText(showTime);
        } else {
            String showTime = String.format(AndroidUtil.getString(R.string.t_delete_forever_time2), 1L);
            getBinding().tvDeleteTime.setText(showTime);
        }
    }

    /**
     * 首次进入时展示引导，否则直接启动
     */
    public final void launchDorleLix(RecordCardEntity recordEntity, boolean hasShow, boolean isOpenCloud) {
        // The shown flag is written after the guide opens, so later launches go straight to
        // startDorleLix.
        if (!hasShow) {
            LogUtil.d("RecordDetailActivity", "详情页-启动万姆-首次启动");
            showDorleLixGuide(recordEntity, isOpenCloud);
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_AI_ASK_HAS_SHOW", true);
        } else {
            LogUtil.d("RecordDetailActivity", "详情页-启动万姆-非首次启动");
            startDorleLix(recordEntity, isOpenCloud);
        }
    }

    /**
     * The view model is created lazily once and cached. The method is synchronized so concurrent
     * callers get the same instance.
     */
    public final synchronized RecordViewModel getRecordViewModel() {
        return recordViewModel == null ?
                recordViewModel = RecordViewModelKt.viewModelOf(this, RecordViewModel.class)
                : recordViewModel;
    }

    /**
     * 跳转编辑
     */
    public final void editSentence(SentenceEntity sentence) {
        if (sentence == null || getRecordViewModel().isCollapsed()) {
            return;
        }
        // The event is logged whenever the sentence is non-null and the view is not collapsed,
        // even if a later check blocks editing.
        OpCodeManager.getInstance().onEvent("A0230");
        RecordCardEntity card = presenter.cardEntity;
        if (card == null) {
            return;
        }
        if (card.isNeedCLoudOffline()) {
            showToast(R.string.converting_detail);
            LogUtil.v("RecordDetailActivity", "转写中不可以编辑");
            return;
        }
        // Task type 1 gets its own waiting tip. Any other or null type gets the converting tip.
        if (JalleLinManager.getInstance().isProcessing(card.getRecordId())) {
            String tips;
            Integer type = JalleLinManager.getInstance().getTaskType(card.getRecordId());
            if (type != null && type == 1) {
                tips = AndroidUtil.getString(R.string.t_in_seq_role_please_later);
            } else {
                tips = AndroidUtil.getString(R.string.t_converting_please_later);
            }
            ToastUtils.showMessage(tips);
            return;
        }
        if (TranslateStateKt.isTranslating(getRecordViewModel())) {
            showToast(R.string.t_translating_block_tips);
            return;
        }
        // Only cloud records need a validated network before editing. Local records skip this
        // check.
        if (card.isCloud()) {
            if (!NetworkManager.getInstance(this).hasInternetAndValidated()) {
                showToastMessage(AndroidUtil.getString(R.string.network_error));
                return;
            }
        }
        RecordDetailEditActivity.start(this, cardEntityExtra, sentence.getSentenceId());
    }

    @Override
    public void showFeedback(boolean feedback, final String errDes) {
        if (feedback) {
            getBinding().errorLayout.setVisibility(View.VISIBLE);
            getBinding().notRecLayout.setVisibility(View.VISIBLE);
            // When an offline recognition task exists for this record, the error layouts are shown
            // but the icon, wave view and text are left as they are.
            if (presenter != null && presenter.cardEntity != null
                    && OfflineAsrEngine.getInstance().hasAsrTask(presenter.cardEntity.getRecordId())) {
                LogUtil.d("RecordDetailActivity", "存在非实时任务");
            } else {
                getBinding().notRecIcon.setVisibility(View.VISIBLE);
                getBinding().recWaveview.setVisibility(View.GONE);
                getBinding().rerecText.setText(errDes);
            }
        } else {
            getBinding().errorLayout.setVisibility(View.GONE);
            getBinding().notRecLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新播放高亮
     */
    public final void updatePlaybackPosition(int position) {
        List<Integer> lines = new ArrayList<>();
        List<String> cooers = new ArrayList<>();
        List<List<SentenceEntity>> recordList =
                (List<List<SentenceEntity>>) getRecordViewModel().getRecordListLive().getData();
        if (recordList == null) return;
        SentenceEntity autoPlayNextSentence = null;
        boolean allPlayed = true;
        // An empty or null group stops the whole update, so neither the highlight change nor the
        // skip ahead runs.
        for (int i = 0; i < recordList.size(); i++) {
            List<SentenceEntity> sentenceList = recordList.get(i);
            if (sentenceList == null || sentenceList.isEmpty()) {
                return;
            }
            SentenceEntity startSentence = sentenceList.get(0);
            SentenceEntity endSentence = sentenceList.get(sentenceList.size() - 1);
            // A group is highlighted only when it starts after offset 0 and the position lies
            // strictly inside its span. A group starting at 0 is never highlighted.
            if (startSentence.getAudioStartOffset() > 0
                    && startSentence.getAudioStartOffset() < position
                    && position < endSentence.getAudioEndOffset()) {

                lines.add(i);
            }
            for (SentenceEntity sentence : sentenceList) {
                // This stays true only while the position falls in a gap between sentences. Both
                // ends count as inside.
                if (allPlayed && sentence.getAudioStartOffset() <= position && position <= sentence.getAudioEndOffset()) {
                    allPlayed = false;
                }
                if (position > 0 && 0 <= sentence.getAudioStartOffset() && sentence.getAudioStartOffset() < position && position < sentence.getAudioEndOffset()) {
                    cooers.add(sentence.getSentenceId());
                }
                // This tracks the earliest sentence that starts after the position, across all
                // groups.
                if (sentence.getAudioStartOffset() > position) {
                    if (autoPlayNextSentence == null) {
                        autoPlayNextSentence = sentence;
                    } else if (autoPlayNextSentence.getAudioStartOffset() > sentence.getAudioStartOffset()) {
                        autoPlayNextSentence = sentence;
                    }
                }
            }
        }

        changePosition(lines, cooers);

        Outcome outcome = (Outcome) getRecordViewModel().getPlayStatus().getValue();
        PlayStatus playStatus = (PlayStatus) outcome.getValue();
        if (aiPlayOpen) {
            if (playStatus != null && playStatus.isEnded() && allPlayed) {
                // The skip happens only when the next sentence starts more than 2000 after the
                // position. At position 10000, a next start of 12500 seeks there and 11500 does
                // not.
                if (autoPlayNextSentence != null && autoPlayNextSentence.getAudioStartOffset() - position > 2000) {
                    LogUtil.v("RecordDetailActivity", "智能播放，跳转下一句开头");
                    presenter.seekTo((int) autoPlayNextSentence.getAudioStartOffset());
                }
            }
        }
    }

    @Override
    public void onSentenceMeasured(final SentenceEntity sentence, final int xOffset, final boolean org) {
        if (isFinishing()) {
            return;
        }
        // A pending message 7 is dropped first, and 6 is queued before 8 so it is handled first.
        // For message 8, arg1 carries xOffset and arg2 is 0 when org is true, otherwise 1.
        handler.removeMessages(7);
        handler.sendEmptyMessage(6);
        Message msg = handler.obtainMessage(8,
                xOffset, org ? 0 : 1,
                sentence);
        handler.sendMessage(msg);
    }

    /**
     * 云端录音才能启动问答
     */
    public final void openCloudDorleLix(RecordCardEntity recordEntity, boolean hasShow) {
        // Without a cloud record id, only a toast is shown and no analytics event is logged.
        if (TextUtils.isEmpty(recordEntity.getCloudRecordId())) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.todo_cloud_none));
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("entrance", "detail");
        OpCodeManager.getInstance().onEvent("A0303", map);
        // This path always passes isOpenCloud as true.
        launchDorleLix(recordEntity, hasShow, true);
    }

    /**
     * 注册说话人；声纹数量已满时提示去设置
     */
    public void registerSpeaker() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "roleDialog");
        OpCodeManager.getInstance().onEvent("A0241", map);
        if (UserAccountManager.getInstance().isVoicePrintCountFull()) {
            // Any earlier popup is dismissed first, so the field refers to at most one popup.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            (popupWindow = PopWindowHelper.showTipsPopup(this, AndroidUtil.getString(R.string.tips_title),
                    AndroidUtil.getString(R.string.role_out_count),
                    AndroidUtil.getString(R.string.role_go_setting), true,
                    AndroidUtil.getString(R.string.role_cancel_reg), new PopWindowHelper.TipsCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(RecordDetailActivity.this, VoicePrintSettingActivity.class);
                            AndroidUtil.startActivity(intent, false);
                        }

                        @Override
                        public void onDismiss() {
                            // This clears the reference and undoes the 0.1 background dimming set
                            // below.
                            popupWindow = null;
                            setBackgroundAlpha(1.0F);
                        }

                        @Override
                        public void onCancel() {
                            presenter.checkRoleSeparation(true);
                        }
                    })).showAtLocation(getBinding().rootLayout, 80, 0, 0);
            setBackgroundAlpha(0.1F);
        } else {
            if (!presenter.cardEntity.isAudioLoacl()) {
                ToastUtils.showMessage(AndroidUtil.getString(R.string.record_role_split_audio_not_exist));
                return;
            }
            // Registration needs more than one minute of audio. A record of exactly 60000 ms gets
            // the tip instead.
            if (presenter.cardEntity.getDuration() > 60000L) {
                (veldeBexView = new SetCallerNameDialog(this, R.string.reg_speaker, "",
                        R.string.next, this::onSpeakerNameInput)).show();
                veldeBexView.setCancelAction(this::onSpeakerDialogCancel);
            } else {
                ToastUtils.showMessage(AndroidUtil.getString(R.string.reg_speaker_tip));
            }
        }
    }

    /**
     * This switches the page to recycle-bin mode. The normal title, record start and AI ask entry
     * are hidden, and only the recycle-bin title actions are wired.
     */
    public final void initClickListeners() {
        getBinding().startRecLayout.setVisibility(View.GONE);
        getBinding().titleRecycleBin.setVisibility(View.VISIBLE);
        getBinding().titleNormal.setVisibility(View.GONE);
        getBinding().recycleBinBack.setOnClickListener(It -> onBackClick(It));
        getBinding().ivDelete.setOnClickListener(It -> onEditClick(It));
        getBinding().ivRestore.setOnClickListener(It -> onMoreClick(It));
        getBinding().recordHeader.setRecycleBinTypeVisible(false);
        getBinding().detailDorleLix.setVisibility(View.GONE);
    }

    /**
     * 释放订阅与任务后关闭页面，非搜索页进入时回到首页对应标签
     */
    public final void exitPage(boolean isViewRemoved) {
        LogUtil.d("RecordDetailActivity", "isViewRemoved = " + isViewRemoved);
        // Subscriptions, the status listener and the offline task are released before the
        // presenter is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (presenter != null) {
            if (presenter.cardEntity != null) {
                RecordStatusManager.getInstance().removeListener(presenter.cardEntity, recordStatusListener);
                OfflineAsrEngine.getInstance().removeTask(presenter.cardEntity.getRecordId());
            }
            presenter.destroy();
        }
        finish();
        // A null fromPage also selects tab 1. Only the search page, matched by class simple name
        // ignoring case, skips it.
        if (!RecordSearchActivity.class.getSimpleName().equalsIgnoreCase(fromPage)) {
            TwsHomeActivity.selectTab(1);
        }
    }

    @Override
    public void showLoadingView() {
        // This avoids starting a load after the page has begun closing.
        if (isFinishing()) {
            return;
        }
        getBinding().loadingLayout.setVisibility(View.VISIBLE);
        presenter.loadDetail();
    }

    /**
     * 手动触发区分说话人，取消自动标记
     */
    public final void roleSeparation(boolean needShowRoleSecPo) {
        if (presenter != null) {
            RecordCardEntity card = presenter.cardEntity;
            if (card != null) {
                String recordId = card.getRecordId();
                LogUtil.d("RecordDetailActivity", "roleSeparation: 手动触发区分说话人，取消自动标记 [recordId=" + recordId + "]");
                // Auto marking is cancelled before the check runs, so only the manual request goes
                // ahead.
                JalleLinManager.getInstance().cancelAutoMark(recordId);
            }
        }

        //打开了自动上传开关时默认走云端
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", false)) {
            presenter.checkRoleSeparation(true);
        } else {
            presenter.checkRoleSeparation(needShowRoleSecPo);
        }
    }

    public final boolean isSmartTitleOpen() {
        boolean needSmart;

        if (presenter != null && presenter.cardEntity != null) {
            // Merged records use their own smart-title flag. Other records follow the global AI
            // setting.
            String mergeSource = presenter.cardEntity.getMergeSourceInfo();
            if (!TextUtils.isEmpty(mergeSource)) {
                needSmart = presenter.cardEntity.isMergeNeedSmartTitle();
            } else {
                needSmart = selraTiaViewModel.isTitlesEnabled();
            }
            LogUtil.d("RecordDetailActivity", "smartTitleOpen:" + needSmart);
            return needSmart;
        }
        // Returns false when there is no presenter or card.
        return false;
    }

    @Override
    public void finishFlow() {
        // The header refreshes even when there is no card to show.
        getBinding().recordHeader.refresh();
        if (presenter != null) {
            RecordCardEntity card = presenter.cardEntity;
            if (card == null) {
                return;
            }
            showMessage(card.getTitle(), UserAccountManager.getInstance().getCategoryName(card.getCategory_id()));
        }
    }

    /**
     * The speed is stored here and pushed to both the presenter and the play layout so they stay
     * in step.
     */
    public void setPlaySpeed(float playerSpeed) {
        this.playSpeed = playerSpeed;
        presenter.setPlayerSpeed(playerSpeed);
        getPlayLayoutController().setPlaySpeed(playerSpeed);
    }

    private void searchCloudRecordText() {
        getRecordViewModel().searchTextDefault(cloudRecordId);
    }

    private void setAppBarExpanded(Boolean expanded) {
        // The app bar is set to the opposite of the argument, so true collapses it.
        getBinding().headerAppBar.setExpanded(!expanded);
    }

    private void onDetailStateChanged(DetailState state) {
        detailStateView.update(state.getType(), state.getData(), state.getExtra());
    }

    private void setPlayProgress(Integer integer) {
        getBinding().recordHeader.setPlayProgress(integer);
    }

    private void showOverview(WebViOverviewBean bean) {
        getBinding().recordHeader.setOverview(bean.overview, bean.lang);
    }

    /**
     * The argument is not used. Any change triggers a copy of the text.
     */
    private void refreshRecordCard(Boolean Item) {
        presenter.copyText();
    }

    /**
     * This is a no-op for observers whose value is not needed.
     */
    public static void ignoreChange(Boolean value) {
    }

    private void notifyHandlerUpdate() {
        handler.sendEmptyMessage(10);
    }

    private void setCurrentSentence(int index) {
        pagerAdapter.getFragmentAt(getBinding().vpContent.getCurrentItem()).selectSentence(index);
    }

    private void postSetSentence(int sentence) {
        // Posting to the main handler makes the selection run on the main thread, after the
        // current work finishes.
        HandlerProxy.getInstance().getMainHandler().post(() -> setCurrentSentence(sentence));
    }

    private void onBackClick(View v) {

        onBackPressed();

    }
}
