package tws.iflytek.headset.detail;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import io.reactivex.disposables.Disposable;

import adapter.ProgressInfo;
import log.AppLogger;
import network.NetworkManager;
import app.cloud.UploadListener;
import recordui.SentenceListener;
import jallelin.JalleLinEntity;
import tws.iflytek.headset.vellalix.ui.UploadCallback;
import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityRecordDetailLayout2Binding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.view.RecordAppbarLayoutViewController;
import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;

public class RecordDetailActivity extends BaseVBActivity<ActivityRecordDetailLayout2Binding> implements DetailView, View.OnClickListener, SentenceListener {
    public long lastTime;
    public DetailHandler handler;
    public int currentPosition;
    public boolean showView;
    public Disposable disposable;
    public RecordAppbarLayoutViewController bottomBar;
    public RecordViewModel recordViewModel;
    public boolean isLoading = false;
    public final SparseArray<Disposable> disposableMap = new SparseArray<>();
    public final String tag = "RecycleBin";
    public boolean showContinuePlayTips = false;
    public boolean isAutoScroll = true;
    public float playSpeed = 1.0F;
    public boolean seekFlag = false;

    /*处理音频 离线转文字回调*/
    public final UploadListener asrListener = new UploadListener() {

        @Override
        public void onStart(JalleLinEntity entity) {
            AppLogger.logDebug("RecordDetailActivity", "非实时转文字 entity=" + entity);
            // Skips the work when a state-2 progress is already shown, so repeated onStart calls
            // do not rebuild the dialog. Unlike the other callbacks this one touches views without
            // runOnUiThread, so it relies on being called on the main thread.
            if (progressInfoOf(RecordDetailActivity.this) == null || progressInfoOf(RecordDetailActivity.this).state() != 2) {
                setPageState(2);
                int showDuration;
                if (presenterOf(RecordDetailActivity.this) != null && presenterOf(RecordDetailActivity.this).currentCard != null) {
                    showDuration = presenterOf(RecordDetailActivity.this).currentCard.getShowDuration();
                } else {
                    // A fallback of 1 keeps the divisor nonzero when there is no card, so progress
                    // hits the 90 cap after one second.
                    showDuration = 1;
                }
                // Elapsed milliseconds become whole seconds before scaling, so the value is a
                // percentage of showDuration. Example: started 30 s ago with showDuration 120
                // gives 30 * 100 / 120 = 25.
                int progress = (int) ((System.currentTimeMillis() - entity.getStartTime()) / 1000L * 100L / showDuration);
                AppLogger.logVerbose("RecordDetailActivity", "progress:" + progress);
                // Progress derived from elapsed time never goes above 90 here, however long the
                // job runs past showDuration.
                if (progress > 90) {
                    progress = 90;
                }
                // The minute hint uses integer division, so 150 s shows 2 and anything under 60 s
                // shows 0.
                if (entity.getType() == 1) {//角色分离
                    AppLogger.logDebug("RecordDetailActivity", "非实时转文字 正在区分说话人...");
                    showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.record_disting))
                            .progress(progress).duration(showDuration).state(2).build());
                    ((ActivityRecordDetailLayout2Binding) startRoleTipBinding(RecordDetailActivity.this)).tvConvertTip.setText(String.format(AndroidUtil.getString(R.string.role_about_minutes), showDuration / 60));
                } else {//转文字
                    AppLogger.logDebug("RecordDetailActivity", "非实时转文字 正在转文字...");
                    showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.converting))
                            .progress(progress).duration(showDuration).state(2).build());
                    ((ActivityRecordDetailLayout2Binding) startConvertTipBinding(RecordDetailActivity.this)).tvConvertTip.setText(String.format(AndroidUtil.getString(R.string.about_minutes), showDuration / 60));
                }
            }
        }

        @Override
        public void onSuccess(JalleLinEntity entity) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AppLogger.logVerbose("RecordDetailActivity", "onUpLoadComplete");
                    if (entity == null) return;
                    // The progress layout is touched only while the card has no usable sentences.
                    // Otherwise the existing transcript stays as it is.
                    if (presenterOf(RecordDetailActivity.this).currentCard == null || presenterOf(RecordDetailActivity.this).currentCard.getSentenceList() == null || presenterOf(RecordDetailActivity.this).currentCard.getSentenceList().size() == 0 || presenterOf(RecordDetailActivity.this).currentCard.isNoneRecognize()) {
                        // Entries left in the upload map mean sentences are still being sent, so
                        // the processing layout replaces the tip and the progress bar.
                        if (entity.getUpLoadMap() != null && entity.getUpLoadMap().size() != 0) {
                            ((ActivityRecordDetailLayout2Binding) successProcessingShowBinding(RecordDetailActivity.this)).llProcessing.setVisibility(View.VISIBLE);
                            ((ActivityRecordDetailLayout2Binding) successTipHideBinding(RecordDetailActivity.this)).tvConvertTip.setVisibility(View.INVISIBLE);
                            ((ActivityRecordDetailLayout2Binding) successProgressHideBinding(RecordDetailActivity.this)).llConvertProgress.setVisibility(View.GONE);
                        } else {//本地转文字全部完成 服务器处理中
                            int showDuration;
                            if (presenterOf(RecordDetailActivity.this).currentCard != null) {
                                showDuration = presenterOf(RecordDetailActivity.this).currentCard.getShowDuration();
                            } else {
                                showDuration = 1;
                            }
                            int progress = (int) ((System.currentTimeMillis() - entity.getStartTime()) / 1000L * 100L / showDuration);
                            AppLogger.logVerbose("RecordDetailActivity", "progress:" + progress);
                            if (progress > 90) {
                                progress = 90;
                            }
                            ((ActivityRecordDetailLayout2Binding) successTipShowBinding(RecordDetailActivity.this)).tvConvertTip.setVisibility(View.VISIBLE);
                            ((ActivityRecordDetailLayout2Binding) successProcessingHideBinding(RecordDetailActivity.this)).llProcessing.setVisibility(View.GONE);
                            ((ActivityRecordDetailLayout2Binding) successProgressShowBinding(RecordDetailActivity.this)).llConvertProgress.setVisibility(View.VISIBLE);
                            // The tip and dialog are refreshed only for a card whose isNotWhite is
                            // false. Type 1 is role separation, the rest is transcription.
                            if (presenterOf(RecordDetailActivity.this).currentCard != null && !presenterOf(RecordDetailActivity.this).currentCard.isNotWhite()) {
                                if (entity.getType() != 1) {//转文字
                                    ((ActivityRecordDetailLayout2Binding) successConvertTipBinding(RecordDetailActivity.this)).tvConvertTip.setText(String.format(AndroidUtil.getString(R.string.about_minutes), showDuration / 60));
                                    showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.converting))
                                            .progress(progress).duration(showDuration).state(2).build());
                                } else {//角色分离
                                    ((ActivityRecordDetailLayout2Binding) successRoleTipBinding(RecordDetailActivity.this)).tvConvertTip.setText(String.format(AndroidUtil.getString(R.string.role_about_minutes), showDuration / 60));
                                    showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.record_disting))
                                            .progress(progress).duration(showDuration).state(2).build());
                                }
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onError(JalleLinEntity entity, int code, String errorString) {
            runOnUiThread(() -> {
                AppLogger.logVerbose("RecordDetailActivity", "onReRecError");
                if (presenterOf(RecordDetailActivity.this) != null && presenterOf(RecordDetailActivity.this).currentCard != null) {
                    ((ActivityRecordDetailLayout2Binding) errorProgressHideBinding(RecordDetailActivity.this)).llConvertProgress.setVisibility(View.GONE);
                    String errorMsg;
                    // Both branches choose the message the same way. The type-specific text is
                    // used once nothing is left to upload, and the generic one while uploads
                    // remain.
                    if (code == 991004) {//没有网络
                        if (entity != null && ((entity.getUpLoadMap() == null || entity.getUpLoadMap().isEmpty()))) {
                            errorMsg = entity.getType() == 1 ? AndroidUtil.getString(R.string.failed_to_distinguish) : AndroidUtil.getString(R.string.text_transfer_failed);
                        } else {
                            errorMsg = "录音处理失败，请检查网络后重试";
                        }
                    } else {
                        if (entity != null && ((entity.getUpLoadMap() == null || entity.getUpLoadMap().isEmpty()))) {
                            errorMsg = entity.getType() == 1 ? AndroidUtil.getString(R.string.failed_to_distinguish) : AndroidUtil.getString(R.string.text_transfer_failed);
                        } else {
                            errorMsg = "录音处理失败，请稍后重试";
                        }
                    }
                    showShareDialog(ProgressInfo.builder().title(errorMsg)
                            .showCloseButton(false)
                            .autoDismiss(false)
                            .state(5)
                            .delay(2000)
                            .build());

                    // For this code the dialog is shown but the page state and the role-separation
                    // flag are left unchanged.
                    if (code == 991014) {
                        return;
                    }
                    // A null entity takes the role-separation path: toast plus speaker info rather
                    // than page state 4.
                    if (entity != null && entity.getType() != 1) {
                        setPageState(4);
                    } else {
                        AppLogger.logVerbose("RecordDetailActivity", " 角色分离失败");
                        ToastUtil.showMessage(AndroidUtil.getString(R.string.detachment_failed));
                        showSpeakerInfo(ProgressInfo.builder()
                                .state(2).build());
                    }
                    if (presenterOf(RecordDetailActivity.this).currentCard != null) {
                        // This clears the flag set in onCancel, so the card is no longer marked as
                        // separating after a failure.
                        presenterOf(RecordDetailActivity.this).currentCard.setInRoleSeparation(false);
                    } else {
                        AppLogger.logError("RecordDetailActivity", "mCurrentCardEntity  null 4");
                    }
                    if (entity != null && !NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                        errorMsg = AndroidUtil.getString(R.string.network_error);
                    }
                }
            });
        }

        @Override
        public void onProgress(JalleLinEntity entity, long progress, long maxProgress) {
            runOnUiThread(() -> {
                if (entity != null) {
                    // Both maps are read without a null check here, unlike in the other callbacks.
                    int allSentences = entity.getCheckResultMap().size() + entity.getUpLoadMap().size();
                    int lastSentences = entity.getCheckResultMap().size();
                    // Each checked sentence counts 100 and the sentence in flight adds its own
                    // percentage, over 100 per sentence. Example: 3 checked, 2 still in the upload
                    // map, 50 of 100 sent gives (300 + 50) / 500 * 100 = 70. With no sentences at
                    // all the float division yields Infinity or NaN, which the int cast turns into
                    // Integer.MAX_VALUE or 0.
                    int currentProgress = (int) ((float) (lastSentences * 100 + (int) ((float) progress / maxProgress * 100.0F)) / (allSentences * 100) * 100.0F);
                    // Only a changed value is stored and logged, so identical progress ticks cost
                    // nothing.
                    if (currentProgress != reRecognizeProgressOf(RecordDetailActivity.this)) {
                        setReRecognizeProgress(RecordDetailActivity.this, currentProgress);
                        AppLogger.logVerbose("RecordDetailActivity", "  reRecognizer progress:" + reRecognizeProgressOf(RecordDetailActivity.this) + "   allSen:" + allSentences + "  lastSen:" + lastSentences);
                    }
                }
            });
        }

        @Override
        public void onCancel(JalleLinEntity entity) {
            runOnUiThread(() -> {

                AppLogger.logVerbose("RecordDetailActivity", "onReRecStart ：" + entity.getRecordId() + " --  " + entity.getType() + "  句子：" + ((presenterOf(RecordDetailActivity.this).currentCard != null && presenterOf(RecordDetailActivity.this).currentCard.getSentenceList() != null) ? presenterOf(RecordDetailActivity.this).currentCard.getSentenceList().size() : 0));
                // Only transcription jobs in state 2 or 3 mark the card's re-recognition state as
                // 2 and persist it before the UI changes.
                if (entity.getType() != 1 && ((entity.getState() == 3) || (entity.getState() == 2))) {
                    presenterOf(RecordDetailActivity.this).currentCard.setHasBeenReRecState(2);
                    presenterOf(RecordDetailActivity.this).getRecordRepository().updateRecord(presenterOf(RecordDetailActivity.this).currentCard);
                }


                // With no sentences to show yet, the converting animation replaces the content
                // view.
                if ((entity.getType() != 1) && (presenterOf(RecordDetailActivity.this).currentCard == null || presenterOf(RecordDetailActivity.this).currentCard.getSentenceList() == null || presenterOf(RecordDetailActivity.this).currentCard.getSentenceList().size() == 0 || presenterOf(RecordDetailActivity.this).currentCard.isNoneRecognize())) {
                    ((ActivityRecordDetailLayout2Binding) reRecStartConvertingShowBinding(RecordDetailActivity.this)).llConverting.setVisibility(View.VISIBLE);
                    ((ActivityRecordDetailLayout2Binding) reRecStartAnimShowBinding(RecordDetailActivity.this)).convertAnimView.setVisibility(View.VISIBLE);
                    ((ActivityRecordDetailLayout2Binding) reRecStartContentHideBinding(RecordDetailActivity.this)).contentView.setVisibility(View.GONE);
                }

                ((ActivityRecordDetailLayout2Binding) reRecStartContentGoneBinding(RecordDetailActivity.this)).contentView.setVisibility(View.GONE);
                if (presenterOf(RecordDetailActivity.this).currentCard != null) {
                    // Set here and cleared in onError. onFinish reloads the card from the
                    // repository instead of clearing it.
                    presenterOf(RecordDetailActivity.this).currentCard.setInRoleSeparation(true);
                } else {
                    AppLogger.logError("RecordDetailActivity", "mCurrentCardEntity  null 2");
                }
                if (entity.getState() == 3 || entity.getState() == 2) {
                    int showDuration;
                    if (presenterOf(RecordDetailActivity.this).currentCard != null) {
                        showDuration = presenterOf(RecordDetailActivity.this).currentCard.getShowDuration();
                    } else {
                        showDuration = 1;
                    }
                    int progress = (int) ((System.currentTimeMillis() - entity.getStartTime()) / 1000L * 100L / showDuration);
                    AppLogger.logVerbose("RecordDetailActivity", "progress:" + progress);
                    if (progress > 90) {
                        progress = 90;
                    }
                    // Role separation always shows progress, even over existing sentences.
                    // Transcription does so only when there is nothing recognised to show.
                    if (presenterOf(RecordDetailActivity.this).currentCard == null || presenterOf(RecordDetailActivity.this).currentCard.getSentenceList() == null || presenterOf(RecordDetailActivity.this).currentCard.getSentenceList().isEmpty() || entity.getType() == 1 || presenterOf(RecordDetailActivity.this).currentCard.isNoneRecognize()) {
                        // An empty upload map with check results present, or an isNotWhite card,
                        // means the uploads are done, so the task-specific tip is shown. Otherwise
                        // the generic processing layout is shown.
                        if ((entity.getUpLoadMap().isEmpty() && !entity.getCheckResultMap().isEmpty()) || presenterOf(RecordDetailActivity.this).currentCard.isNotWhite()) {
                            if (entity.getType() != 1) { //转文字
                                showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.converting))
                                        .progress(progress).duration(showDuration).state(2).build());
                                ((ActivityRecordDetailLayout2Binding) reRecStartConvertTipBinding(RecordDetailActivity.this)).tvConvertTip.setText(String.format(AndroidUtil.getString(R.string.about_minutes), showDuration / 60));
                            } else {//角色分离
                                showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.record_disting))
                                        .progress(progress).duration(showDuration).state(2).build());
                                ((ActivityRecordDetailLayout2Binding) reRecStartRoleTipBinding(RecordDetailActivity.this)).tvConvertTip.setText(String.format(AndroidUtil.getString(R.string.role_about_minutes), showDuration / 60));
                            }
                            ((ActivityRecordDetailLayout2Binding) reRecStartProcessingHideBinding(RecordDetailActivity.this)).llProcessing.setVisibility(View.GONE);
                            ((ActivityRecordDetailLayout2Binding) reRecStartProgressShowBinding(RecordDetailActivity.this)).llConvertProgress.setVisibility(View.VISIBLE);
                            ((ActivityRecordDetailLayout2Binding) reRecStartTipShowBinding(RecordDetailActivity.this)).tvConvertTip.setVisibility(View.VISIBLE);
                        } else {
                            showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.record_rocessing))
                                    .progress(progress).duration(showDuration).state(2).build());
                            ((ActivityRecordDetailLayout2Binding) reRecStartProcessingShowBinding(RecordDetailActivity.this)).llProcessing.setVisibility(View.VISIBLE);
                            ((ActivityRecordDetailLayout2Binding) reRecStartProgressHideBinding(RecordDetailActivity.this)).llConvertProgress.setVisibility(View.GONE);
                            ((ActivityRecordDetailLayout2Binding) reRecStartTipHideBinding(RecordDetailActivity.this)).tvConvertTip.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }

        @Override
        public void onRetry(JalleLinEntity jalleLinEntity) {
            runOnUiThread(() -> {
                AppLogger.logDebug("RecordDetailActivity", "自动区分说话人准备完成，切换提示: entity=" + String.valueOf(jalleLinEntity));
                if (presenterOf(RecordDetailActivity.this) != null && presenterOf(RecordDetailActivity.this).currentCard != null) {
                    int showDuration = presenterOf(RecordDetailActivity.this).currentCard.getShowDuration();
                    // A retry restarts the displayed progress at 0 instead of deriving it from the
                    // start time.
                    int progress = 0;
                    showShareDialog(ProgressInfo.builder().title(AndroidUtil.getString(R.string.record_disting))
                            .progress(progress).duration(showDuration).state(2).build());
                    ((ActivityRecordDetailLayout2Binding) retryRoleTipBinding(RecordDetailActivity.this)).tvConvertTip.setText(String.format(AndroidUtil.getString(R.string.role_about_minutes), showDuration / 60));
                }
            });
        }

        @Override
        public void onFinish(JalleLinEntity entity) {
            // Checked before posting, so the runnable never sees a null entity.
            if (entity == null) return;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.logVerbose("RecordDetailActivity", "onReRecEnd:" + (entity != null));
                    if (presenterOf(RecordDetailActivity.this) == null) return;
                    // The mark count restarts at 0 for every finished job.
                    presenterOf(RecordDetailActivity.this).recognizedMarkCount = 0;
                    showSpeakerInfo(ProgressInfo.builder()
                            .state(2).build());
                    // When the presenter has lost its card, the one carried by the entity is
                    // adopted so the reload below can still run.
                    if (presenterOf(RecordDetailActivity.this).currentCard == null) {
                        presenterOf(RecordDetailActivity.this).currentCard = entity.getRecordCardEntity();
                        AppLogger.logError("RecordDetailActivity", "mCurrentCardEntity  赋值  4：" + (presenterOf(RecordDetailActivity.this).currentCard == null));
                    }
                    if (presenterOf(RecordDetailActivity.this).currentCard != null) {
                        // The card is re-read from the repository before state 3 is written, so
                        // the result written by the job is not overwritten by a stale copy.
                        // loadRecord then redraws from that record.
                        presenterOf(RecordDetailActivity.this).currentCard = presenterOf(RecordDetailActivity.this).getRecordRepository().getRecordById(presenterOf(RecordDetailActivity.this).currentCard.getRecordId());
                        presenterOf(RecordDetailActivity.this).currentCard.setHasBeenReRecState(3);
                        presenterOf(RecordDetailActivity.this).getRecordRepository().updateRecord(presenterOf(RecordDetailActivity.this).currentCard);
                        presenterOf(RecordDetailActivity.this).loadRecord(presenterOf(RecordDetailActivity.this).currentCard.getRecordId());
                    }
                    if (entity.getType() == 1) {
                        ToastUtil.showMessage(AndroidUtil.getString(R.string.t_seq_role_end));
                    } else {
                        ToastUtil.showMessage(AndroidUtil.getString(R.string.t_convert_end));
                    }
                }
            });
        }
    };
    public final UploadCallback dataManager = new RecordUploadListener(this);
    public boolean hasPopupShown = false;
    public boolean needScroll = true;

    public final Runnable hideControlsTask = () -> clearSpeakerSelection();

    public Runnable onHiddenCallback = null;
    public float dimAlpha = 0.0F;
    /**
     * handler has no initializer and this field is built first, so the receiver gets a null
     * handler. Results therefore run on whichever thread calls send.
     */
    public final ResultReceiver resultReceiver = new ResultReceiver(handler) {
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            AppLogger.logDebug("RecordDetailActivity", "onReceiveResult: resultCode = [" + resultCode + "], resultData = [" + resultData + "]");
            // The pending callback runs at most once. It is cleared after result 3 whether or not
            // it was set.
            if (resultCode == 3) {
                if (hiddenCallbackOf(RecordDetailActivity.this) != null) {
                    hiddenCallbackOf(RecordDetailActivity.this).run();
                }
                setHiddenCallback(RecordDetailActivity.this, null);
            }
        }
    };
    public int appBarOffset = 0;
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // scrolling the pager notifies the handler
            if (handlerOf(RecordDetailActivity.this) != null && Math.abs(positionOffset) > 0.0F) {
                // Sent on every scrolled frame while the offset is nonzero. A settled page reports
                // offset 0 and sends nothing.
                handlerOf(RecordDetailActivity.this).sendEmptyMessage(9);
            }
        }
    };

    public RecordDetailActivity() {
    }

    private void showFindTab() {
        bottomBar.setBackgroundResource(R.drawable.shape_r8_3d97a3c7_p1_1fffffff);
        ((ActivityRecordDetailLayout2Binding) getBinding()).findReplaceLayout.setVisibility(View.VISIBLE);
        ((ActivityRecordDetailLayout2Binding) getBinding()).detailFindReplaceGroup.check(R.id.detail_tab_find);
    }

    //关闭，退出
    private void closeAndExit() {
        // releaseAndFinish runs before finish so its work happens while the activity is still
        // alive.
        releaseAndFinish(true);
        finish();
    }

    private void focusInput() {
        ((ActivityRecordDetailLayout2Binding) getBinding()).etFind.requestFocus();
        // Focus is moved first so the keyboard opens for etFind.
        showKeyboard(((ActivityRecordDetailLayout2Binding) getBinding()).etFind);
    }

}
