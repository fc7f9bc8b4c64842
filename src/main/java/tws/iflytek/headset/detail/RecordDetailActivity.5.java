package tws.iflytek.headset.detail;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import adapter.ProgressInfo;
import analytics.OpCodeManager;
import asr.AsrListener;
import app.cloud.OfflineAsrEngine;
import app.call.HeadsetCallManager;
import cloud.zallario.CloudManager;
import tws.iflytek.headset.vellalix.ui.UploadCallback;
import event.EventMessage;
import io.reactivex.disposables.Disposable;
import log.AppLogger;
import event.EventPayload;
import app.state.PlayInfo;
import app.recorddetail.RecordDetailPagerAdapter;
import recordevent.RecordStateNotifier;
import recordui.SentenceListener;
import rxandroid.MainScheduler;
import rxcore.ApiCall;
import rxschedulers.IoScheduler;
import settings.SettingsCache;

import tws.iflytek.base.call.CallStateManager;
import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityRecordDetailLayout2Binding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.detail.view.RecordAppbarLayoutViewController;
import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.view.SetCallerNameDialog;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.AnimationUtil;
import tws.iflytek.headset.utils.FileSizeFormatter;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.support.ktx.RecordDetailActivityKt;
import tws.iflytek.ui.photo.PhotoDetailActivity;
import tws.iflytek.ui.view.RecordPlayLayoutViewController;

/**
 * Detail page for one record. It renders the transcript pages, play and upload state, and top
 * progress tips, and routes sentence taps to playback.
 */
public class RecordDetailActivity extends BaseVBActivity<ActivityRecordDetailLayout2Binding> implements DetailView, View.OnClickListener, SentenceListener {

    public final String tag;

    public boolean isAutoScroll;

    public boolean isLoading;

    public boolean isLoading2;

    public int currentPosition2;

    public int currentPosition3;
    public long currentPosition;
    /**
     * The single pending runnable that replaces the current top tip after its hideAfter delay.
     */
    public Runnable mPendingRunnable;
    public ProgressInfo mTopTipEntity;
    public boolean isPlaying;
    public final Runnable hideControlsTask;
    public DetailHandler handler;
    public NormalDetailPresenter presenter;
    public RecordDetailPagerAdapter pagerAdapter;
    public boolean backHandled;
    public RecordAppbarLayoutViewController bottomBar;
    public RecordPlayLayoutViewController playLayoutController;
    public float playSpeed;
    public final AsrListener asrListener;
    public final UploadCallback dataManager;
    public boolean hasPendingUpdate;
    public boolean hasPendingSpeakerReg;
    public RecordViewModel recordViewModel;
    public SetCallerNameDialog veldeBexView;
    public Runnable pendingAction;
    public Runnable delayedTask;
    /**
     * Subscription that advances the top tip's progress bar once per second.
     */
    public Disposable progressDisposable;
    public boolean flagA;
    public boolean flagG;
    public PopupWindow popupWindow;
    public boolean hasPopupShown = false;
    public boolean isDestroyed = false;
    public ObjectAnimator slideAnimator; // 保存动画引用

    @Override
    public void onSentenceChanged(SentenceEntity SentenceEntity, boolean b) {

        // While w is visible, a sentence tap only sends message 9 and hides the keyboard for l0.
        // Playback never starts from this path.
        if (getBinding().w.getVisibility() == View.VISIBLE) {
            handler.sendEmptyMessage(9);
            hideKeyboard(getBinding().l0);
            return;
        }

        //通话中或者通话弹窗
        if (!CallStateManager.getInstance().isIdle() || HeadsetCallManager.getInstance().isDialogActive()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.calling_later));
            AppLogger.logVerbose("RecordDetailActivity", "通话中不处理");
            return;
        }

        //录音字幕中
        if (HeadSetSpeechController.getInstance().hasCaptionRecord()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.recording_later));
            AppLogger.logVerbose("RecordDetailActivity", "字幕中中不处理");
            return;
        }

        RecordCardEntity curRecord = presenter.currentRecord;

        if (curRecord == null) {
            return;
        }
        //正在角色分离中
        if (curRecord.isInRoleSeparation()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.converting_detail));
            AppLogger.logVerbose("RecordDetailActivity", "转写中不处理");
            return;
        }

        //判断文件在不在
        if (presenter.currentRecord.isAudioLoacl()) {
            // Playback resumes before the seek to the sentence start offset. Message 7 is removed
            // before it is sent, so only one stays queued.
            presenter.resumePlayback();
            presenter.seekTo((int) SentenceEntity.getAudioStartOffset());
            handler.removeMessages(7);
            handler.sendEmptyMessage(7);
            AppLogger.logDebug("RecordDetailActivity", "onPlayClick");
            OpCodeManager.getInstance().onEvent("A0235");
        } else {
            ToastUtils.showResMessage(R.string.record_role_split_audio_not_exist);
        }
    }

    @Override
    public void showSummaryLoading() {
        // isPlaying is set before message 2 is queued, so the handler reads the new value.
        isPlaying = false;
        handler.sendMessage(handler.obtainMessage(2));
    }

    @Override
    public void onUriClicked(View imageView, String originalSrc) {
        AppLogger.logDebug("RecordDetailActivity", "详情页-点击图片预览: " + originalSrc);
        PhotoDetailActivity.startWithSingleView(this, imageView, originalSrc);
    }

    @Override
    public void scrollToTop() {
        isPlaying = false;
        handler.sendMessage(handler.obtainMessage(2));
    }

    @Override
    public void hideScanning() {
        // Slides j0 from -224 dp to C's current height over 1000 ms and hides it when the
        // animation ends.
        int dip2px = AndroidUtil.dip2px(this, 224);
        int height = getBinding().C.getHeight();
        AnimationUtil.getInstance().animateSlideFromOffset(getBinding().j0, 1000,
                -dip2px, height, new AnimationUtil.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        getBinding().j0.setVisibility(View.GONE);
                        AppLogger.logVerbose("RecordDetailActivity", "getBinding().scanning  gone");
                        getBinding().j0.setVisibility(View.GONE);
                    }
                });

    }

    @Override
    public void eventComing(EventMessage<EventPayload> event) {
        super.eventComing(event);
        // 9006 closes the page only when the deleted record id matches the one shown.
        if (event.getCode() == 9006) {
            EventPayload payload = event.getPayload();
            if (payload instanceof RecordStateNotifier) {
                if (presenter != null && presenter.currentRecord != null) {
                    AppLogger.logVerbose("RecordDetailActivity", "记录删除， 退出界面");
                    if (((RecordStateNotifier) payload).getRecordId().equals(presenter.currentRecord.getRecordId())) {
                        finish();
                    }
                }
            }
        } else if (9005 == event.getCode()) {
            EventPayload payload = event.getPayload();
            if (payload instanceof RecordStateNotifier) {
                RecordStateNotifier recordStateNotifier = (RecordStateNotifier) payload;
                if (recordStateNotifier == null) return;
                if (presenter == null || presenter.currentRecord == null) return;
                String recordId = recordStateNotifier.getRecordId();
                boolean equals = presenter.currentRecord.getRecordId().equals(recordId);
            }
        } else if (event.getCode() == 9201) {
            // 9201 only updates the upload banner's icon and text, without changing its
            // visibility.
            getBinding().v0.setImageResource(R.mipmap.cloud_up_error);
            getBinding().u0.setText(AndroidUtil.getString(R.string.cloud_pay_alert_will_space_not_enough));

        } else if (event.getCode() == 9611) {
            AppLogger.logDebug("RecordDetailActivity", "调用自动区分说话人接口成功");
            showShareDialog(ProgressInfo.builder()
                    .title(AndroidUtil.getString(R.string.record_disting))//区分说话人中
                    .type(0)
                    .hideAfter(60)
                    .state(2)
                    .build());
            // Marks the current record for cloud offline handling before polling starts.
            presenter.currentRecord.setIsNeedCloudOffline(1);
            presenter.scheduleCloudPoll(1);
        } else if (event.getCode() == 9612) {
            showSpeakerInfo(ProgressInfo.builder()
                    .state(2)
                    .build());
        }
    }

    @Override
    public void showShareDialog(ProgressInfo en) {
        AppLogger.logInfo("RecordDetailActivity", "展示顶部提示topTipShowAnim:" + en.toString() + "  --  \n" + Log.getStackTraceString(new Throwable()));


        final ProgressInfo last = mTopTipEntity;
        mTopTipEntity = en;

        getBinding().h0.setText(en.getTitle());
        if (mTopTipEntity.isCompleted()) {
            getBinding().S.setVisibility(View.GONE);
            getBinding().g.setVisibility(View.VISIBLE);
            getBinding().g.setImageResource(R.mipmap.icon_checkbox_ed_white);
        } else if (en.getState() == 5) {
            getBinding().g0.setBackgroundResource(R.drawable.shape_trans_progress_error_bg);
            getBinding().g.setVisibility(View.VISIBLE);
            getBinding().g.setImageResource(R.mipmap.icon_trans_error);
            getBinding().S.setVisibility(View.GONE);
        } else {
            getBinding().g0.setBackgroundResource(R.drawable.shape_role_progress_bg);
            getBinding().g.setVisibility(View.GONE);
            getBinding().S.setVisibility(View.VISIBLE);
            if (en.getDuration() > 0) {
                //取消之前的进度
                if (progressDisposable != null && !progressDisposable.isDisposed()) {
                    progressDisposable.dispose();
                }
                // Integer math round-trips the percentage through the duration, so it can lose
                // precision: progress 33 with duration 10 gives curPro 3 and pro 30. Progress 45
                // with duration 60 gives curPro 27 and pro 45.
                int curPro = en.getProgress() * en.getDuration() / 100;
                int pro = curPro * 100 / en.getDuration();
                AppLogger.logVerbose("RecordDetailActivity", "初始化 进度 durition:" + en.getDuration() + " 进度：" + curPro + " -- " + pro);
                // While the timer runs, the bar is capped at 90. For state 2, the title also
                // switches to the "almost finished" text.
                if (pro > 90) {
                    getBinding().S.setProgress(90);
                    if (en.getState() == 2) {
                        getBinding().h0.setText(AndroidUtil.getString(R.string.almost_finished));
                    }
                } else {
                    getBinding().S.setProgress(pro);
                }
                // Ticks once per second on the main thread and passes the tip and tick count to
                // updateProgress. It runs until disposed by the next tip with a positive duration.
                progressDisposable = ApiCall.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.main()).subscribe(aLong -> updateProgress(en, aLong));
            }
            if (en.getProgress() > 0) {
                getBinding().S.setProgress(en.getProgress());
            }
        }
        // Slides the banner in only when no tip was already visible. Replacing a shown tip updates
        // it in place without replaying the animation.
        if (null == last || !last.isShown()) {
            AnimationUtil.getInstance().slideInFromTop(getBinding().g0, 300, null);
        }
        mTopTipEntity.setShown(true);

        // postDelayed takes milliseconds, so hideAfter(60) runs showSpeakerInfo 60 ms later. Any
        // earlier pending runnable is removed first, so at most one is queued.
        if (en.getHideAfter() > 0) {
            handler.removeCallbacks(mPendingRunnable);
            mPendingRunnable = new Runnable() {
                @Override
                public void run() {
                    showSpeakerInfo(en);
                }
            };
            handler.postDelayed(mPendingRunnable, en.getHideAfter());
        } else {
            // A tip without hideAfter cancels the runnable left by the previous tip, so the new
            // tip is not replaced by it.
            handler.removeCallbacks(mPendingRunnable);
        }

    }

    @Override
    public void showSentences(List<List<SentenceEntity>> entities, RecordCardEntity record) {
        // A null list changes nothing. An empty list is still rendered as a record without text
        // content.
        if (entities == null) {
            return;
        }
        handleRecordLoaded(record);
        pagerAdapter.setCallType(record.getCallType()).setHasTextContent(!entities.isEmpty()).rebuildFragments();
        // The pager is rebound only when the fragment set changed, so an ordinary reload keeps the
        // current page and tabs.
        if (pagerAdapter.isFragmentChanged()) {
            getBinding().z0.setAdapter(pagerAdapter);
            // The offscreen limit equals the item count, so every page stays alive.
            getBinding().z0.setOffscreenPageLimit(pagerAdapter.getItemCount());
            pagerAdapter.updateTabLayout(getBinding().X);
            getBinding().X.build();
            getBinding().X.setViewPager(getBinding().z0);
        }
        getBinding().V.setLocation(record.getLocation());
        getBinding().V.setCreateTime(record.getCreateTime());
        String overview = record.getOverview();
        String overviewLang = record.getOverviewLang();
        getBinding().V.setOverview(overview, overviewLang);
        getBinding().V.setTitleImage(false);
        // An empty page list also clears the record's sentence list. The button and tab checks
        // below then treat the record as having no transcript. This must stay before setRecordCard
        // and those checks.
        if (entities.isEmpty() && record.getSentenceList() != null && !record.getSentenceList().isEmpty()) {
            record.setSentenceList(Collections.emptyList());
        }
        getRecordViewModel().setRecordCard(record);
        getRecordViewModel().setRecordList(entities);
        RecordDetailActivityKt.exportRecord(this);
        //点开后切换到摘要
        if (pagerAdapter.isSummaryNeeded() && !TextUtils.isEmpty(record.getSummary())) {
            int summaryPos = pagerAdapter.getPositionOfType(1);
            AppLogger.logDebug("RecordDetailActivity", "存在摘要-切换到摘要-位置: " + summaryPos);
            if (summaryPos != -1) {
                getBinding().z0.setCurrentItem(summaryPos, false);
            }
        }
        pagerAdapter.setNeedDisplaySummary(false);

        highlightSearchKeyword(entities, record);
        // Listeners are registered on every load, keyed by this record.
        OfflineAsrEngine.getInstance().addAsrListener(record.getRecordId(), asrListener);
        CloudManager.getInstance().addListener(record, dataManager);

        dismissWaitingDialog();
        //初始化各种按钮
        if (record.isNotRec()) {
            bottomBar.setViewEnable(0, 5, false);
            bottomBar.setViewEnable(0, 3, false);
        } else {
            // Call type 3 disables buttons 5 and 3 even when sentences exist. The smart title
            // popup only shows when both are enabled.
            if (record.getSentenceList() == null || record.getSentenceList().isEmpty() || record.getCallType() == 3) {
                bottomBar.setViewEnable(0, 5, false);
                bottomBar.setViewEnable(0, 3, false);

            } else {
                bottomBar.setViewEnable(0, 5, true);
                bottomBar.setViewEnable(0, 3, true);
                //展示弹窗
                showSmartTitlePopup(record);
            }

        }

        //没有全文转写的tab需要隐藏掉
        if (record.getCallType() == 9) {
            getBinding().X.setVisibility(View.GONE);
            getBinding().z0.setUserInputEnabled(false);
        } else if (record.isNotRec()
                || record.getSentenceList() == null
                || record.getSentenceList().isEmpty()) {
            getBinding().X.setVisibility(View.GONE);
            getBinding().z0.setUserInputEnabled(false);
            ((AppBarLayout.LayoutParams) getBinding().f.getLayoutParams()).setScrollFlags(0);
        } else {
            //全文转写成功 - 正常录音
            getBinding().X.setVisibility(View.VISIBLE);
            getBinding().z0.setUserInputEnabled(true);
            ((AppBarLayout.LayoutParams) getBinding().f.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        }
        // measure(0, 0) uses an UNSPECIFIED spec, so D reports its content height before layout
        // has run.
        getBinding().D.measure(0, 0);
        onHeightChanged(getBinding().D.getMeasuredHeight());
        // The upload icon shows only when the account is available, the record can be uploaded and
        // auto upload is on. Otherwise it is cleared.
        if (UserAccountManager.getInstance().isAvailable() && record.isCanUpload() && SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
            if (record.isCloud()) {
                if (record.isAudioLoacl()) {
                    getBinding().V.setUploadIcon(R.mipmap.cloud_success);
                } else {
                    getBinding().V.setUploadIcon(0);
                }
            } else if (record.getCallType() != 3) {
                // Upload states 0, 3 and 7 mean upload, 1 means waiting, 2, 4, 5, 6 and 8 mean
                // failed, and 9 shows no icon. Any other value leaves the icon unchanged.
                switch (record.getUploadState()) {
                    case 0:
                    case 3:
                    case 7:
                        getBinding().V.setUploadIcon(R.mipmap.cloud_zallario);
                        break;
                    case 1:
                        getBinding().V.setUploadIcon(R.mipmap.cloud_zallario_waite);
                        break;
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                        getBinding().V.setUploadIcon(R.mipmap.cloud_up_error);
                        break;
                    case 9:
                        getBinding().V.setUploadIcon(0);
                        break;
                }
            }
        } else {
            getBinding().V.setUploadIcon(0);
        }
        // Cloud records never show the upload banner w0.
        if (record.isCloud()) {
            getBinding().w0.setVisibility(View.GONE);
            if (!record.isAudioLoacl()) {
                switch (record.getDownLoadState()) {
                    // Falls through on purpose. State 4 is reset to 0 in memory and in the
                    // repository, then shown like state 0 with the download button and size.
                    // States not listed leave the play layout as it was.
                    case 4:
                        record.setDownLoadState(0);
                        presenter.getRecordRepository().updateDownloadState(0, record.getRecordId());
                    case 0:
                    case 3:
                        playLayoutController.setImage(R.drawable.ic_record_download);
                        playLayoutController.setText(getString(R.string.download_audio) + " " + FileSizeFormatter.format(record.cloudFileSize, 3) + "M");
                        break;
                    case 2:
                        playLayoutController.setPlayState(2);
                        playLayoutController.setText(getString(R.string.common_toast_loading));
                        break;
                }
            } else {
                playLayoutController.setPlayState(3);
            }
        } else {
            playLayoutController.setPlayState(3);

            // Call type 3 never shows the upload banner. States 0 and 9 hide it, and only failed
            // states show x0.
            if (record.getCallType() != 3) {
                AppLogger.logVerbose("RecordDetailActivity", "上传状态1：" + record.getUploadState());
                switch (record.getUploadState()) {
                    case 0:
                    case 9:
                        getBinding().w0.setVisibility(View.GONE);
                        break;
                    case 1:
                        getBinding().w0.setVisibility(View.VISIBLE);
                        getBinding().v0.setImageResource(R.mipmap.cloud_zallario_waite);
                        getBinding().u0.setText(AndroidUtil.getString(R.string.waiting_for_upload));
                        getBinding().x0.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                        getBinding().w0.setVisibility(View.VISIBLE);
                        getBinding().v0.setImageResource(R.mipmap.cloud_up_error);
                        getBinding().u0.setText(AndroidUtil.getString(R.string.upload_failed));
                        getBinding().x0.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                    case 7:
                        getBinding().w0.setVisibility(View.VISIBLE);
                        getBinding().v0.setImageResource(R.mipmap.cloud_zallario);
                        getBinding().u0.setText(AndroidUtil.getString(R.string.waiting_for_upload));
                        getBinding().x0.setVisibility(View.GONE);
                        break;
                }
            }
        }
        playLayoutController.show();

        AppLogger.logDebug("RecordDetailActivity", "loadDataCallback: singleAudio = [" + record.isSingleAudio() + "]");

        if (presenter.currentRecord != null && presenter.currentRecord.getEntryList() != null && !presenter.currentRecord.getEntryList().isEmpty()) {
            AppLogger.logVerbose("RecordDetailActivity", "词条：" + presenter.currentRecord.getEntryListString());
            getBinding().K.setLabels(presenter.currentRecord.getEntryList(), new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    return data;
                }
            });
            getBinding().K.f();
        }
        if (!isLoading2 && presenter.currentRecord != null) {
            checkLocationPermission();

        }
        // Posted so showBottomBar runs after D has been laid out.
        getBinding().D.post(this::showBottomBar);
        AppLogger.logDebug("RecordDetailActivity", "loadDataCallback: 数据加载完成");
    }

    @Override
    public void onPlayStarted() {
        isPlaying = true;
        handler.sendMessage(handler.obtainMessage(2));
    }

    public final void startSlideAnimation() {
        if (!isDestroyed) return;

        // 取消正在运行的动画
        cancelSlideAnimation();

        // 创建新动画
        slideAnimator = AnimationUtil.translateXWithAction(
                getBinding().h,
                getBinding().h.getTranslationX(),
                0,
                () -> {
                    // 动画结束时清理状态
                    resetSlideFlags();
                }
        );

        // The write to hasPopupShown is guarded by the activity lock.
        synchronized (this) {
            hasPopupShown = true;
        }

        // 启动动画
        slideAnimator.start();
    }

    public final void cancelSlideAnimation() {
        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.cancel();
        }
    }

    /**
     * Holds the Y of the last ACTION_DOWN, used as the swipe origin.
     */
    public float dimAlpha;

    /**
     * Records the Y of ACTION_DOWN and compares each ACTION_MOVE against it. An upward move of
     * more than 30 px collapses the play layout. Down at 500 and move to 460 gives sub -40, which
     * collapses. Moving to 530 does not. Every event is still passed to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dimAlpha = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                return super.dispatchTouchEvent(event);
        }
        float sub = event.getY() - dimAlpha;
        float abs = Math.abs(sub);
        // 上滑超过阈值
        if (abs > 30 && 0 > sub) {
            // Called on every move event past the threshold, not only once per gesture.
            getPlayLayoutController().collapse();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onEntitiesLoaded(List<SentenceEntity> filteredEntities) {
        // Skipped while finishing or collapsed. Call type 3 never opens the rename speaker dialog.
        if (isFinishing()) {
            return;
        }
        if (getRecordViewModel().isCollapsed()) {
            return;
        }
        handler.sendEmptyMessage(9);
        if (filteredEntities != null && filteredEntities.size() > 0 && presenter.currentRecord != null) {
            if (3 != presenter.currentRecord.getCallType()) {
                presenter.showRenameSpeakerDialog(false, filteredEntities);
            }
        }
    }

    public final void changePosition(List<Integer> CurrentSentenceIndex, List<String> sentenceIds) {
        //保存播放信息
        getRecordViewModel().setPlayInfo(PlayInfo.builder()
                .sentenceIds(sentenceIds)
                .isOrigin(true)
                .build());
        AppLogger.logDebug("RecordDetailActivity", "changePosition: isOnTouch=" + isAutoScroll + ", indexList=" + CurrentSentenceIndex);
        // While w or M is visible or isAutoScroll is set, the list does not move. Otherwise it
        // scrolls to the first index in the list.
        if (getBinding().w.getVisibility() == View.VISIBLE || isAutoScroll || getBinding().M.getVisibility() == View.VISIBLE) {
        } else if (CurrentSentenceIndex != null && !CurrentSentenceIndex.isEmpty()) {
            getRecordViewModel().scrollToPositionDefault(CurrentSentenceIndex.get(0), 0.0f, false);
        }
    }


}
