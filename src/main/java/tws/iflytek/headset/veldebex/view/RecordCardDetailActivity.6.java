package tws.iflytek.headset.veldebex.view;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import log.AppLogger;
import base.app.core.network.NetworkMonitor;
import base.app.core.stats.EventTracker;
import app.recordcard.RecordCardManager;
import base.app.core.business.cache.AudioCacheManager;
import base.app.core.business.cache.ResultCache;
import base.app.core.business.view.TopTipInfo;
import adapter.RecordCardAdapter;
import base.app.core.business.task.PostTreatmentEntity;
import base.app.core.business.task.SilentTransManager;
import base.app.core.business.task.TransTaskManager;
import tws.iflytek.headset.utils.ToastUtil;
import base.app.core.util.TranslateBatch;
import base.app.core.util.ViewAnimator;
import base.app.widget.popup.ConnectionCallbacks;
import base.net.callback.RxCallback;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.RecordDetailAudioPlayer;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.SentenceEntityTemp;
import tws.iflytek.headset.ui.waveview2.WaveformView2;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.TranslateManager;

public class RecordCardDetailActivity extends BaseActivity implements View.OnClickListener, ConnectionCallbacks.ActionClickListener, RecordCardAdapter.ItemClickListener {
    private static final String TAG = "RecordCardDetailActivity";
    /**
     * volatile makes only a newly assigned reference visible across threads, not changes to the
     * entity's fields.
     */
    public volatile RecordCardEntity recordEntity;
    public RecordCardManager recordManager;
    public float playbackSpeed = 1.0F;

    public boolean dataLoaded;

    public void pausePlayback() {
        // Pauses only while playing; does nothing when there is no player.
        RecordDetailAudioPlayer player = audioPlayer;
        if (player != null && player.isPlaying()) {
            audioPlayer.pause();
        }
    }

    public void stopPlayback2() {
        // Stops whether or not playback is running.
        RecordDetailAudioPlayer player = audioPlayer;
        if (player != null) {
            player.stop();
        }
    }

    public final void translateSentences() {

        // Without a connection this returns with no tip and no callback.
        if (!NetworkMonitor.getInstance(getApplicationContext()).isConnected())
            return;

        TranslateManager.getInstance().translateBatches(getApplicationContext(),

                recordEntity.getSentenceList(),
                false,
                new TranslateManager.TranslateListener() {
                    @Override
                    public void onBatchesReady(List<TranslateBatch> batches) {
                        // Views and the adapter are touched only on the UI thread. applyMode runs
                        // before the finishing check, so it runs even while the activity closes.
                        runOnUiThread(() -> {
                            applyMode(RecordCardDetailActivity.this, 3);
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            // A null or empty batch list saves nothing, but the adapter is still
                            // refreshed.
                            if (batches != null && batches.size() > 0) {

                                for (TranslateBatch batch : batches) {
                                    List<SentenceEntity> batchSentenceList = batch.getSentenceList();
                                    for (SentenceEntity entity : batchSentenceList) {
                                        recordManager.updateSentence(entity);
                                    }
                                }
                            }
                            getSentenceAdapter(RecordCardDetailActivity.this).refresh();
                        });
                    }

                    @Override
                    public void onStart() {
                        TopTipInfo.Builder builder = TopTipInfo.newBuilder();
                        builder.setText("正在翻译...");
                        builder.setType(3);
                        applyTopTip(RecordCardDetailActivity.this, builder.build());
                    }
                });

    }

    public final void startScanAnimation() {
        // The image moves from 224dp above its position to contentFrame's height below it, over
        // 1000 ms. Before layout, getHeight() returns 0.
        int dip2px = AndroidUtil.dip2px(this, 224.0F);
        int height = contentFrame.getHeight();
        // Moves the scanning image from above the view down across the content area
        ViewAnimator.getInstance().startTranslate(scanningImage, 1000L, -dip2px, height, new ViewAnimator.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                getScanningImage(RecordCardDetailActivity.this).setVisibility(View.GONE);
                AppLogger.d(TAG, "mScanningView  gone");
                getScanningImage(RecordCardDetailActivity.this).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animation animation) {}
        });
    }

    public ImageView playIcon;

    public ImageView moreIcon;
    public View deleteContainer;

    public FrameLayout playButtonContainer, downloadContainer, deleteButtonContainer;
    public TextView exportButtonContainer;

    public int highlightedIndex = -1;

    public SeekBar progressSeekBar;
    public TextView timeText;
    public TextView titleText;

    public FrameLayout bottomBarLayout2;
    public LinearLayout bottomLayout2;

    public RelativeLayout rootLayout;

    public RecordDetailAudioPlayer audioPlayer;

    public FrameLayout contentFrame;
    public long lastSeekTime;
    public ImageView scanningImage;
    public WaveformView2 waveformView;
    public PopupWindow popupWindow;
    public Runnable pendingRunnable;

    public String audioFilePath;

    public String recordId;

    public int summaryCount;

    public boolean isFirstLoad2;

    public boolean isAutoScroll;

    public boolean isRoleCheckDone;

    /**
     * These static helpers return the value they assign, so callers can use them inside
     * expressions.
     */
    public static String setRecordId(RecordCardDetailActivity activity, String recordId) {
        activity.recordId = recordId;
        return recordId;
    }

    public static void applyName(RecordCardDetailActivity activity, String text) {
        activity.applyName(text);
    }

    public static void applyContent(RecordCardDetailActivity activity, String text) {
        activity.applyContent(text);
    }

    public static void retryWithLanguage(RecordCardDetailActivity activity, String language) {
        activity.retryWithLanguage(language);
    }

    public static int setHighlightedIndex(RecordCardDetailActivity activity, int index) {
        activity.highlightedIndex = index;
        return index;
    }

    public final void applyWaveState(boolean need) {


        AppLogger.d(TAG,"checkLayoutOptimizeAndRole");

        // Any task for this record that the task service holds in a state other than 4 ends the
        // method here. That skips the summary resubmission, the not-new flag and auto scroll.
        if (syncRoleState()) {
            return;
        }
        //如果摘要异常，重新提交一下摘要
        if (recordEntity.isHasLayoutOptimize() && !recordEntity.isHasSummary() && !recordEntity.isCloudRec()) {
            // The callback is registered before uploadSummary is called, so a result for this
            // record id already has a listener. Both outcomes remove it, which keeps one entry per
            // record at most.
            ResultCache.getInstance().setSummaryCallback(recordEntity.getRecordId(), new RxCallback<List<SentenceEntity>>() {


                @Override
                public void onSuccess(List<SentenceEntity> sentenceEntities) {
                    AppLogger.d(TAG,"提取摘要，结果返回");
                    recordEntity.setSentenceList(sentenceEntities);
                    recordEntity.setHasSummary(true);
                    recordManager.updateSentenceList(recordEntity);
                    recordManager.updateSummary(recordEntity);
                    ResultCache.getInstance().removeSummaryCallback(recordEntity.getRecordId());
                    showText(recordEntity.getRecordId());
                }

                @Override
                public void onError(Throwable throwable, String error, String message) {
                    AppLogger.d(TAG,"提取摘要失败："+error+"  "+message);
                    // On failure hasSummary stays false, so the next call with a layout-optimised,
                    // non-cloud record submits the summary again.
                    ResultCache.getInstance().removeSummaryCallback(recordEntity.getRecordId());

                }


            });
            AppLogger.d(TAG,"checkLayoutOptimizeAndRole uploadSummarySentenceList");
            ResultCache.getInstance().uploadSummary(BaseApp.getContext(), recordEntity.getRecordId(), recordEntity.getLanguage(), recordEntity.getSentenceList());


        }

        // Here audioFilePath is compared with caller names ("Notification", "NotificationError",
        // or the simple class name of RecordingActivity or BlackRecordingActivity), not with a
        // file path. The match ignores case, and a null value never matches. Setting isFirstLoad2
        // means speaker-name editing opens at most once per activity instance, and only when the
        // call type is 2.
        if (!isFirstLoad2&&("Notification".equalsIgnoreCase(audioFilePath) || "NotificationError".equalsIgnoreCase(audioFilePath) || RecordingActivity.class.getSimpleName().equalsIgnoreCase(audioFilePath) || BlackRecordingActivity.class.getSimpleName().equalsIgnoreCase(audioFilePath)) && recordEntity.getCallType() == 2) {
            AppLogger.d(TAG,"checkLayoutOptimizeAndRole   changeNameOrTitle");
                isFirstLoad2 = true;
                editSpeakerNames(true, null);
                return;

        }

        if(recordEntity!=null){
            // When canTranslate() is false, this branch marks the record not new and returns. The
            // cloud, black and white branches and isAutoScroll are never reached.
            if (!canTranslate()) {
                AppLogger.d(TAG,"checkLayoutOptimizeAndRole   多语种");
                if (need) {
                    if (recordManager.getRecState(recordEntity.getRecordId()) == 8) {
                        AppLogger.d(TAG, "已完成静默转写，直接刷新数据");
                        recordEntity.setHasRoleSeparation(false);
                        recordEntity.setHasLayoutOptimize(true);
                        recordManager.updateLayoutOptimize(recordEntity);
                        loadData(recordEntity.getRecordId(),true,false);
                    } else {
                        // If there is no task service, only a toast is shown and no task is
                        // started.
                        if (TransTaskManager.getInstance().getTaskService() == null) {
                            ToastUtil.show("内部错误，请稍后重试");
                        } else {
                            // The retry listener is set before startTask, so retryService gets
                            // updates from the start of task type 2.
                            TransTaskManager.getInstance().getTaskService().setRetryListener(recordEntity.getRecordId(), retryService);
                            TransTaskManager.getInstance().getTaskService().startTask(recordEntity.getRecordId(), 2);
                        }
                    }
                }
                recordEntity.setIsNewItem(false);
                recordManager.updateNewItem(recordEntity);
                return;
            }
            // Cloud records return before being marked not new, so isNewItem keeps its stored
            // value.
            if(recordEntity.isCloudRec()){
                AppLogger.d(TAG,"云端处理非实时转写");
                return;
            }

            if(recordEntity.isBlack()){
                AppLogger.d(TAG,"黑色耳机记录，走静默逻辑");
                // A black record is queued only when checkNeedRetry() is true or the background
                // state is -1. A silent task already running for this id is not added twice.
                if (checkNeedRetry()||recordEntity.getBackgroundRecState()==-1) {
                    if(SilentTransManager.getInstance().isRunning(recordEntity.getRecordId())){
                        AppLogger.d(TAG,"已经在静默撰写，等待");
                    }else {
                        if (NetworkMonitor.isNetworkAvailable(BaseApp.getContext())) {
                            AppLogger.i(TAG, "添加静默任务");
                            // State 1 is persisted before addTask. Without a network nothing
                            // changes except that top tip 2 is cancelled, so the next call tries
                            // again.
                            recordEntity.setBackgroundRecState(1);
                            recordManager.updateBackgroundRecState(recordEntity);
                            SilentTransManager.getInstance().addTask(recordEntity.getRecordId(), 4);
                            loadData(recordEntity.getRecordId(),true,true);
                        }else {
                            AppLogger.d(TAG, "网络异常，暂时不添加静默撰写");
                            cancelTopTip(2);
                        }
                    }

                }
            }else {
                AppLogger.d(TAG,"白色耳机记录，走原有逻辑");
                if(recordEntity.getBackgroundRecState()==1){
                    AppLogger.d(TAG, "开始静默转写");
                    // The white path re-adds the silent task whenever the state is 1, without
                    // asking isRunning.
                    SilentTransManager.getInstance().addTask(recordEntity.getRecordId(), 4);
                }
                AppLogger.d(TAG,"checkLayoutOptimizeAndRole   询问是否多人会议");
                if (need) {
                    //多人会议
                    int state = recordManager.getRecState(recordEntity.getRecordId());
                    // This branch accepts state 8 or 9, while the multi-language branch above
                    // accepts only 8.
                    if (state == 8 || state == 9) {
                        AppLogger.d(TAG, "已完成静默转写，直接刷新数据");
                        recordEntity.setHasRoleSeparation(true);
                        recordEntity.setHasLayoutOptimize(true);
                        loadData(recordEntity.getRecordId(),true,false);
                        recordManager.updateLayoutOptimize(recordEntity);
                    } else {
                        if (TransTaskManager.getInstance().getTaskService() == null) {
                            ToastUtil.show("内部错误，请稍后重试");
                        } else {
                            TransTaskManager.getInstance().getTaskService().setRetryListener(recordEntity.getRecordId(), retryService);
                            TransTaskManager.getInstance().getTaskService().startTask(recordEntity.getRecordId(), 2);
                        }
                    }
                } else if (!recordEntity.isHasLayoutOptimize()) {
                    //开始布局优化
                    optimizeLayout();
                }
            }


            recordEntity.setIsNewItem(false);
            recordManager.updateNewItem(recordEntity);

            isAutoScroll=true;
        }
    }

    // 可能是mp3或wav，互换扩展名
    public final String swapAudioExtension(String path) {
        // Checks the suffix without a dot and with case kept, so ".WAV" comes back unchanged. For
        // example, "/rec/a.wav" becomes "/rec/a.mp3". A null path throws.
        if (path.endsWith("wav")) {
            // 将 WAV 修改为 MP3
            return path.replace("wav", "mp3");
        } else if (path.endsWith("mp3")) {
            // 将 MP3 修改为 WAV
            return path.replace("mp3", "wav");
        } else {
            // 对于其他格式或未知扩展名，直接返回原路径
            return path;
        }
    }

    /**
     * Runs only when both paths are non-empty. Each missing file is retried with the other
     * extension. The database is written once, and only if at least one path changed. If neither
     * file exists, the old path stays.
     */
    public final void checkAudioFiles() {
        AppLogger.d(TAG,"校验文件地址");
        if (recordEntity != null && !TextUtils.isEmpty(recordEntity.getMicAudioPath()) && !TextUtils.isEmpty(recordEntity.getSpeakerAudioPath())) {

            boolean needRefresh = false;

            // 先检查文件是否已经存在
            if (!new File(recordEntity.getMicAudioPath()).exists()) {
                AppLogger.d(TAG,"当前mic文件不存在："+recordEntity.getMicAudioPath());
                String correctedPath = swapAudioExtension(recordEntity.getMicAudioPath());
                // 如果存在修正后的文件，则使用修正后的路径
                if (new File(correctedPath).exists()) {
                    AppLogger.d(TAG,"更正mic文件存在："+correctedPath);
                    recordEntity.setMicAudioPath(correctedPath);
                    needRefresh = true;
                }else {
                    AppLogger.d(TAG,"更正mic文件依然不存在");
                }
            }

            if (!new File(recordEntity.getSpeakerAudioPath()).exists()) {
                AppLogger.d(TAG,"当前speaker文件不存在："+recordEntity.getSpeakerAudioPath());
                String correctedPath = swapAudioExtension(recordEntity.getSpeakerAudioPath());
                // 如果存在修正后的文件，则使用修正后的路径
                if (new File(correctedPath).exists()) {
                    AppLogger.d(TAG,"更正speaker文件存在："+correctedPath);
                    recordEntity.setSpeakerAudioPath(correctedPath);
                    needRefresh = true;

                }else {
                    AppLogger.d(TAG,"更正speaker文件依然不存在");

                }
            }

            // 如果有任何一个文件的路径被更改了，更新数据库
            if (needRefresh) {
                AppLogger.d(TAG,"刷新数据库文件地址");
                recordManager.updateAudioPaths(recordEntity);
            }

        }
    }

    /**
     * Returns true only for a valid audio file that either was never recognised or has a non-final
     * sentence. A null or empty sentence list gives false unless isNotRec() is true.
     * checkAudioFiles runs first so that isAudioValid sees corrected paths.
     */
    public final boolean checkNeedRetry() {
        AppLogger.d(TAG,"checkNeedRetryList 检查是否需要重新转写");

        checkAudioFiles();
        //有效文件并且识别结果有错
        if(AudioCacheManager.getInstance().isAudioValid(recordEntity)){
            if(recordEntity.isNotRec()){
                return true;
            }

            if(recordEntity.getSentenceList()!=null&&recordEntity.getSentenceList().size()>0) {
                for (SentenceEntity info : recordEntity.getSentenceList()) {
                    //根据转写结果过滤
                    if (!info.isFinal) {
                        AppLogger.d(TAG,"checkNeedRetryList true 需要重新转写 :" + info.toString());

                        // The re-recognition state only moves from 0 to 1, and is saved once. Any
                        // other value is left alone.
                        if(recordEntity.getHasBeenReRecState()==0){
                            recordEntity.setHasBeenReRecState(1);
                            recordManager.updateReRecState(recordEntity);
                        }

                        return true;

                    }
                }
            }


        }else {
            AppLogger.d(TAG,"文件不存在，不处理重新转写");
        }

        return false;
    }

    /**
     * With sentences present and translation possible, the in-progress flag is set (not persisted
     * here) and task 5 starts if a task service exists. Otherwise the record is marked optimised
     * and saved without running anything.
     */
    public final void optimizeLayout() {

        AppLogger.d(TAG, "布局优化");

        if (recordEntity.getSentenceList() != null && recordEntity.getSentenceList().size() != 0&&canTranslate()) {

            recordEntity.setInLayoutOptimize(true);
            AppLogger.d(RecordCardDetailActivity.TAG,"自动布局优化");
            if (TransTaskManager.getInstance().getTaskService() != null) {
                TransTaskManager.getInstance().getTaskService().startTask(recordEntity.getRecordId(), 5);
            }

        }else {
            recordEntity.setHasLayoutOptimize(true);
            recordManager.updateLayoutOptimize(recordEntity);
            showText(recordEntity.getRecordId());
        }
    }

    /**
     * Returns true, and sets isRoleCheckDone, when a task exists for this record in a state other
     * than 4. Without a task service it always returns false.
     */
    public boolean syncRoleState() {
        PostTreatmentEntity task = null;

        if (TransTaskManager.getInstance().getTaskService() != null) {
            task = TransTaskManager.getInstance().getTaskService().getTask(recordEntity.getRecordId());
        }

        if (task != null && task.getState() != 4) {
            if (retryService != null) {
                AppLogger.d(RecordCardDetailActivity.TAG, "synRoleState ");
                retryService.syncState(task);
            }

            isRoleCheckDone = true;
            return true;
        }

        isRoleCheckDone = false;
        return false;
    }

    public final void updatePlaybackPosition() {

        // The position is kept as a long but narrowed to int for the waveform.
        lastSeekTime = audioPlayer.getCurrentPosition();
        waveformView.setPlayback((int) lastSeekTime);

    }



    /**
     * The language is persisted before the entity is changed. Type 0 starts processing at once;
     * type 1 asks about speaker separation first.
     */
    public final void retryWithLanguage(String language) {

        recordManager.updateLanguage(recordEntity.getRecordId(), language);
        recordEntity.setLanguage(language);

        //开始转写
        if (recordEntity != null) {
            int type = 0;//正常转写
            if (canTranslate()) {
                AppLogger.d(TAG, "startReTry  非多语种 ");
                if(recordEntity.isBlack()){
                    AppLogger.d(TAG,"黑色版本需要询问角色分离");
                    type=1;
                }else {
                    if (recordEntity.getCallType() == 2) {
                        AppLogger.d(TAG, "startReTry  网络电话");
                        // 30 * 60 * 1000 = 1,800,000, which is 30 minutes when duration is in
                        // milliseconds. Only white records with call type 2 above this ask first.
                        if (recordEntity.getDuration() > 30 * 60 * 1000) {
                            AppLogger.d(TAG, "startReTry  时长大于：" + 30 * 60 * 1000 + " 进行角色分离询问");
                            type = 1;
                        }
                    }else {
                        AppLogger.d(TAG, "startReTry  非网络电话");
                    }
                }
            } else {
                AppLogger.d(TAG, "startReTry 多语种");

            }

            if (type == 0) {

                // With state 8 or 9 the temporary sentences replace the list in place. The
                // temporary rows are deleted only after the list and flags are saved. An empty
                // temporary list leaves the sentences as they were, but the flags below are still
                // written.
                if(recordManager.getRecState(recordEntity.getRecordId())==8||recordManager.getRecState(recordEntity.getRecordId())==9){
                    AppLogger.d(TAG,"存在静默转写结果");

                    List<SentenceEntityTemp> sentenceTempList = recordManager.getTempSentences(recordEntity.getRecordId());
                    AppLogger.d(TAG,"静默转写结果数量："+(sentenceTempList!=null?sentenceTempList.size():0));

                    if(sentenceTempList!=null&&sentenceTempList.size()>0){

                        recordEntity.getSentenceList().clear();
                        for(SentenceEntityTemp temp:sentenceTempList){
                            recordEntity.getSentenceList().add(temp.getSentenceEntity());
                        }
                        recordEntity.setHasLayoutOptimize(true);

                        recordManager.updateSentenceList(recordEntity);
                        recordManager.updateLayoutOptimize(recordEntity);

                        AppLogger.d(TAG,"静默结果已同步，删除临时数据库中存储的结果");
                        recordManager.deleteTempSentences(recordEntity.getRecordId());
                    }
                    recordEntity.setNoneRecognize(false);
                    recordManager.updateNoneRecognize(recordEntity);
                    recordManager.updateNoneRecognize(recordEntity);
                    recordEntity.setBackgroundRecState(3);
                    recordManager.updateBackgroundRecState(recordEntity);
                    showText(recordEntity.getRecordId());


                }else {
                    int result = startRoleTransfer(recordEntity.getRecordId(), 2);
                    // The event is sent only for a non-zero result, so "result" is always "fail"
                    // here. For example, -1 gives error_code "e-1".
                    if (result != 0) {
                        HashMap map = new HashMap<>();
                        map.put("result", result == 0 ? "succeed" : "fail");
                        map.put("error_code", "e" + result);
                        EventTracker.getInstance().onEvent(recordEntity.isNotRec() ? recordEntity.isBlack() ? "A0090" : "A0046" : recordEntity.isBlack() ? "A0091" : "A0047", map);
                    }
                }

            } else {
                // Type 1 shows the dialog instead of starting a transfer.
                showSpeakerSeparateDialog(false, true);
            }


        }

    }


}
