package tws.iflytek.headset.veldebex.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import h.a.g_2;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import lib.core.data.settings.ConfigStore;
import common.core.headset.cloud.CloudUploadManager;
import tws.iflytek.headset.vellalix.ui.UploadCallback;
import app.recordcard.RecordCardManager;
import log.AppLogger;
import common.core.headset.detail.SentenceGrouper;
import adapter.RecordCardAdapter;
import common.core.headset.detail.view.SentenceFilter;
import common.core.headset.detail.view.SentenceSorter;
import common.core.headset.detail.task.TransTaskManager;
import common.core.headset.sync.cloud.CloudDataSource;
import common.core.headset.util.DateFormatUtil;
import common.core.headset.util.FileSizeFormatter;
import tws.iflytek.headset.utils.ToastUtil;
import common.core.widget.snackbar.ConnectionCallbacks;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.RecordDetailAudioPlayer;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.SentenceEntityTemp;
import tws.iflytek.headset.ui.waveview2.WaveformView2;

public class RecordCardDetailActivity extends BaseActivity implements View.OnClickListener, ConnectionCallbacks.ActionClickListener, RecordCardAdapter.ItemClickListener {
    public TextView totalDuration;
    public RecordCardManager mRecordCardManager;
    public CloudDataSource cloudManager;
    public RecordDetailAudioPlayer audioPlayer;
    public boolean isUserPlay;
    public boolean autoPlay;
    public float touchStartX;
    public View anchorView;
    public LinearLayout ll1;
    public FrameLayout fl2;
    public FrameLayout fl3;
    public LinearLayout ll2;
    public ImageView back;
    public LottieAnimationView loading_1;
    public String recordId;
    public int summaryCount;
    public h.a.d0.a_2 compositeDisposable;
    public ImageView more;
    public TextView tv2;
    public TextView tv1;
    public TextView tv3;
    public RecyclerView recyclerView;
    public ImageView iv2;
    public LinearLayout ll3;
    public TextView tv4;
    public ImageView iv3;
    public SeekBar sb1;
    /**
     * This field is assigned inside the loader and read in onNext and through the timer task,
     * which runs on the Timer thread. The volatile keyword makes the assignment visible across
     * those threads.
     */
    public volatile RecordCardEntity mCurrentCardEntity;
    public PlaybackHandler handler;
    public LinearLayout ll4;
    public WaveformView2 waveform;
    public LottieAnimationView loading_2;
    public PopupWindow popupWindow;
    public RelativeLayout rootView;
    public h.a.d0.a_2 disposables = new h.a.d0.a_2();
    public boolean isFirstLoad3 = true;
    public boolean isFirstLoad4 = true;
    public float scale = 1.0f;
    public UploadCallback listener = new CardUploadCallback(this);
    /**
     * This drops every field named tjResult or data, in any class, from the JSON that is logged
     * for the card. No class is skipped as a whole.
     */
    public ExclusionStrategy exString = new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            if (f.getName().equals("tjResult") || f.getName().equals("data")) {
                return true;
            }
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    };
    /**
     * A single Timer thread runs every ProgressTimerTask. Each load that reaches the playback
     * setup schedules one more task on it.
     */
    public Timer timer = new Timer();

    /**
     * This runs on the Timer thread and does no UI work itself. It only posts message 5 to the
     * handler, and only while shouldUpdateProgress returns true.
     */
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            if (RecordCardDetailActivity.shouldUpdateProgress(RecordCardDetailActivity.this)) {
                RecordCardDetailActivity.playbackHandler(RecordCardDetailActivity.this)
                        .sendMessage(RecordCardDetailActivity.playbackHandler(RecordCardDetailActivity.this).obtainMessage(5));
            }
        }
    }

    /**
     * This loads the card and, if synBackData is set, reconciles its silent transcription results.
     * forceSynBackData overrides the guard for edited sentences or names. An unknown id emits a
     * fresh RecordCardEntity, and onNext treats any card with an empty record id as not found.
     */
    public void loadData(final String recordCardId, final boolean synBackData, final boolean forceSynBackData) {
        AppLogger.d("RecordCardDetailActivity", "loadData:" + recordCardId + "  synBackData:" + synBackData + "   forceSynBackData:" + forceSynBackData);
        g_2 flowable = g_2.a(recordCardId).b(h.a.m0.b_2.c()).d()
                .b(s -> AppLogger.d("RecordCardDetailActivity", "开始查询数据"))
                .b(h.a.c0.b.a_2.a()).a(id -> {
                    AppLogger.i("RecordCardDetailActivity", "mCurrentCardEntity 赋值 1  是否为null：" + (mCurrentCardEntity == null));

                    RecordCardEntity entity = mRecordCardManager.getRecordCard(id);
                    if (entity != null) {
                        mCurrentCardEntity = entity;
                        // The auto-upload setting gates both the upload and the device-model-2
                        // path. An upload starts only from upload states 0 and 3.
                        if (ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                            if (mCurrentCardEntity.isCanUpload() && (mCurrentCardEntity.getUploadState() == 0 || mCurrentCardEntity.getUploadState() == 3)) {
                                AppLogger.d("RecordCardDetailActivity", "处理自动上传");
                                CloudUploadManager.getInstance().upload(mCurrentCardEntity, listener, RecordCardDetailActivity.this);
                            }
                            // For device model 2, background states 9 and 0 (logged below as
                            // finished and as not transcribed) set silent state 2 and continue.
                            // Every other state polls through message 14 and returns early, which
                            // skips the reset, the merge and the JSON log below.
                            if (mCurrentCardEntity.getDeviceModel() == 2) {
                                if (mCurrentCardEntity.getBackgroundRecState() == 9 || mCurrentCardEntity.getBackgroundRecState() == 0) {
                                    AppLogger.d("RecordCardDetailActivity", "黑色记录，云端转写已完成");
                                    updateSilentState(2);
                                } else {
                                    AppLogger.d("RecordCardDetailActivity", "黑色记录，等云端处理非实时转写");
                                    // The pending message 14 is removed before a new one is
                                    // queued, so repeated loads keep at most one poll pending, due
                                    // one second later.
                                    handler.removeMessages(14);
                                    handler.sendEmptyMessageDelayed(14, 1000L);
                                    if (mCurrentCardEntity.isBlack()) {
                                        runOnUiThread(new SentenceSorter(RecordCardDetailActivity.this));
                                    } else {
                                        updateSilentState(2);
                                    }
                                    // The early return still emits the card, so onNext renders it
                                    // without any silent results merged.
                                    return mCurrentCardEntity;
                                }
                            }

                        }

//-------------------先处理黑色耳机静默状态------------------
                        if (mCurrentCardEntity.getBackgroundRecState() == 1
                                && mCurrentCardEntity.isBlack() && mCurrentCardEntity.isIsNewItem()) {
                            AppLogger.d("RecordCardDetailActivity", "黑色耳机，首次进入详情页，静默转写状态异常，重置为黑色待转写状态");
                            mCurrentCardEntity.setBackgroundRecState(-1);
                            mRecordCardManager.updateBackgroundRecState(mCurrentCardEntity);
                        }

                        // This builder only collects the state label for the log line.
                        StringBuilder str = new StringBuilder();
                        //判断是否处理静默转写结果
                        if (synBackData) {
                            //判断是否编辑过句子或者标题
                            if ((!mCurrentCardEntity.isContentEdit() && !mCurrentCardEntity.isContactNameEdit()) || forceSynBackData) {
                                // The state is read again from the manager rather than from the
                                // entity, after the reset to -1 above was persisted.
                                int backgroundRecState = mRecordCardManager.getBackgroundRecState(id);
                                AppLogger.i("RecordCardDetailActivity", "静默转写状态：" + backgroundRecState);
                                // whether the silent transcription task is still in progress
                                boolean silentTaskRunning;
                                // States 1 to 4 count as running. All others, including unknown
                                // values, count as not running. For example, state 8 is not
                                // running, yet it is the only state the merge below acts on.
                                switch (backgroundRecState) {
                                    case -1:
                                        str.append("lite记录等待静默转写");
                                        silentTaskRunning = false;
                                        break;
                                    case 0:
                                        str.append("老数据或只录音不转写，不进行静默转写");
                                        silentTaskRunning = false;
                                        break;
                                    case 1:
                                        str.append("静默转写排队中");
                                        silentTaskRunning = true;
                                        break;
                                    case 2:
                                        str.append("静默转写中");
                                        silentTaskRunning = true;
                                        break;
                                    case 3:
                                        str.append("静默布局优化中");
                                        silentTaskRunning = true;
                                        break;
                                    case 4:
                                        str.append("静默提取摘要中");
                                        silentTaskRunning = true;
                                        break;
                                    case 5:
                                        str.append("静默转写失败");
                                        silentTaskRunning = false;
                                        break;
                                    case 6:
                                        str.append("静默布局优化失败");
                                        silentTaskRunning = false;
                                        break;
                                    case 7:
                                        str.append("静默提取摘要失败");
                                        silentTaskRunning = false;
                                        break;
                                    case 8:
                                        str.append("静默任务完成本次启动已同步数据");
                                        silentTaskRunning = false;
                                        break;
                                    case 9:
                                        str.append("静默任务已完成");
                                        silentTaskRunning = false;
                                        break;
                                    default:
                                        silentTaskRunning = false;
                                        break;
                                }
                                // This only applies to black cards. A running task posts
                                // SentenceFilter to the UI thread. A task that is not running sets
                                // silent state 2, but only on a forced load.
                                if (mCurrentCardEntity.isBlack()) {
                                    if (silentTaskRunning) {
                                        runOnUiThread(new SentenceFilter(RecordCardDetailActivity.this));
                                    } else {
                                        if (forceSynBackData) {
                                            updateSilentState(2);
                                        }
                                    }
                                }
                                AppLogger.d("RecordCardDetailActivity", str.toString());
                            } else {
                                AppLogger.d("RecordCardDetailActivity", (mCurrentCardEntity.isContentEdit() ? "句子修改过" : "名字修改过") + "不处理静默结果");
                            }
                        }

                        // This repeats the edit guard used above. When the content or contact name
                        // has been edited and the load is not forced, nothing in the card is
                        // changed here.
                        if ((!mCurrentCardEntity.isContentEdit() && !mCurrentCardEntity.isContactNameEdit()) || forceSynBackData) {
                            // Silent results are merged only when synBackData is set and the
                            // stored state is exactly 8.
                            if (synBackData && mRecordCardManager.getBackgroundRecState(mCurrentCardEntity.getRecordId()) == 8) {
                                AppLogger.d("RecordCardDetailActivity", "存在静默转写结果");
                                //获取原文结果
                                List<SentenceEntityTemp> sentenceEntityTemps = mRecordCardManager.getTempSentences(mCurrentCardEntity.getRecordId());
                                final int temSize = sentenceEntityTemps != null ? sentenceEntityTemps.size() : 0;
                                AppLogger.d("RecordCardDetailActivity", "静默转写结果数量：" + temSize);
                                //把老句子集合给清掉
                                mCurrentCardEntity.getSentenceList().clear();
                                if (sentenceEntityTemps != null && sentenceEntityTemps.size() > 0) {
                                    //把静默转写结果拿到加进mCurrentCardEntity中
                                    for (SentenceEntityTemp temp : sentenceEntityTemps) {
                                        mCurrentCardEntity.getSentenceList().add(temp.getSentenceEntity());
                                    }
                                }

                                // The sentences are saved first. Then the layout-optimised flag,
                                // background state 9 and re-rec state 3 are persisted. The
                                // temporary rows are deleted only after all of that.
                                mRecordCardManager.saveSentences(mCurrentCardEntity);
                                //设置布局优化状态已优化

                                mCurrentCardEntity.setHasLayoutOptimize(true);
                                mRecordCardManager.updateLayoutOptimize(mCurrentCardEntity);
                                //设置后台任务状态已完成
                                mCurrentCardEntity.setBackgroundRecState(9);
                                mRecordCardManager.updateBackgroundRecState(mCurrentCardEntity);
                                mCurrentCardEntity.setHasBeenReRecState(3);
                                mRecordCardManager.updateReRecState(mCurrentCardEntity);
                                AppLogger.d("RecordCardDetailActivity", "静默结果已同步，删除临时数据库中存储的结果");
                                //删除临时数据库中存储的原文数据
                                mRecordCardManager.deleteTempSentences(mCurrentCardEntity.getRecordId());
                                mRecordCardManager.refreshSubtitle(mCurrentCardEntity);
                            }


                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gsonBuilder.setExclusionStrategies(exString);
                            Gson gson = gsonBuilder.create();
                            // The Gson instance is built on each load and used only for this log
                            // line.
                            AppLogger.i("RecordCardDetailActivity", "mCurrentCardEntity 赋值 2 ：" + (mCurrentCardEntity != null ? gson.toJson(mCurrentCardEntity) : ""));
                        } else {
                            AppLogger.d("RecordCardDetailActivity", "编辑过句子或者标题，不修改");
                        }
                        return mCurrentCardEntity;
                    }
                    // A card that is not found still emits a value, so the subscriber takes its
                    // not-found path instead of receiving nothing.
                    return new RecordCardEntity();
                }).a(h.a.c0.b.a_2.a());

        h.a.o0.a_2 subscriber = new h.a.o0.a_2<RecordCardEntity>() {
            @Override
            public void onNext(RecordCardEntity s) {
                // A card with a record id is rendered. Otherwise a pending cloud id is applied.
                // With neither, the screen finishes.
                if (s != null && !TextUtils.isEmpty(s.getRecordId())) {
                    if (RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).isCloud()) {

                        // If the cloud record needs an update, its cloud id is stored as the last
                        // path and the pending id is applied again. Otherwise only the sync time
                        // is shown, formatted as HH:mm.
                        if (RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).isNeedUpdate()) {
                            AppLogger.d("RecordCardDetailActivity", "记录有更新");
                            RecordCardDetailActivity activity = RecordCardDetailActivity.this;
                            RecordCardDetailActivity.setLastPath(activity, RecordCardDetailActivity.currentCard(activity).getCloudRecordId());
                            RecordCardDetailActivity activity1 = RecordCardDetailActivity.this;
                            RecordCardDetailActivity.applyEntity(activity1, RecordCardDetailActivity.pendingRecordId(activity1), null);
                        } else {
                            RecordCardDetailActivity.syncTimeText(RecordCardDetailActivity.this)
                                    .setText("已于 " + DateFormatUtil.format(System.currentTimeMillis(), "HH:mm") + " 同步此文档");
                        }
                        RecordCardDetailActivity.uploadLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        RecordCardDetailActivity.downloadProgressLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        // Download states are handled as follows. State 0 shows the size and a
                        // progress bar at 0, with no cancel button. States 1 and 2 show waiting
                        // with cancel and differ only in icon. State 3 shows failure with retry.
                        // State 4 hides both layouts. Other values leave the views as they are.
                        if (!RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).isAudioLoacl()) {
                            switch (RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).getDownLoadState()) {
                                case 0:
                                    RecordCardDetailActivity.downloadLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.downloadSizeText(RecordCardDetailActivity.this)
                                            .setText("下载音频 " + FileSizeFormatter.formatMb(RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).cloudFileSize, 3) + "M");
                                    // This re-shows the progress layout that was hidden just
                                    // above, but only for state 0.
                                    RecordCardDetailActivity.downloadProgressLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.downloadIcon(RecordCardDetailActivity.this).setImageResource(R.mipmap.cloud_download);
                                    RecordCardDetailActivity.downloadStatusText(RecordCardDetailActivity.this)
                                            .setText("下载音频 " + FileSizeFormatter.formatMb(RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).cloudFileSize, 3) + "M");
                                    RecordCardDetailActivity.downloadRetry(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    RecordCardDetailActivity.downloadProgress(RecordCardDetailActivity.this).setProgress(0);
                                    RecordCardDetailActivity.this.findViewById(R.id.download_cancel).setVisibility(View.GONE);
                                    break;
                                case 1:
                                    CloudUploadManager.getInstance().bindCallback(RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this),
                                            RecordCardDetailActivity.downloadCallback(RecordCardDetailActivity.this));
                                    RecordCardDetailActivity.downloadLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.downloadProgressLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    RecordCardDetailActivity.downloadIcon(RecordCardDetailActivity.this).setImageResource(R.mipmap.cloud_down_waite);
                                    RecordCardDetailActivity.downloadStatusText(RecordCardDetailActivity.this).setText("等待下载");
                                    RecordCardDetailActivity.downloadRetry(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    RecordCardDetailActivity.this.findViewById(R.id.download_cancel).setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    CloudUploadManager.getInstance().bindCallback(RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this),
                                            RecordCardDetailActivity.downloadCallback(RecordCardDetailActivity.this));
                                    RecordCardDetailActivity.downloadLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.downloadProgressLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    RecordCardDetailActivity.downloadIcon(RecordCardDetailActivity.this).setImageResource(R.mipmap.cloud_download);
                                    RecordCardDetailActivity.downloadStatusText(RecordCardDetailActivity.this).setText("等待下载");
                                    RecordCardDetailActivity.downloadRetry(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    RecordCardDetailActivity.this.findViewById(R.id.download_cancel).setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    CloudUploadManager.getInstance().bindCallback(RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this),
                                            RecordCardDetailActivity.downloadCallback(RecordCardDetailActivity.this));
                                    RecordCardDetailActivity.downloadLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.downloadIcon(RecordCardDetailActivity.this).setImageResource(R.mipmap.cloud_down_error);
                                    RecordCardDetailActivity.downloadStatusText(RecordCardDetailActivity.this).setText("下载失败");
                                    RecordCardDetailActivity.downloadProgressLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    RecordCardDetailActivity.downloadRetry(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.this.findViewById(R.id.download_cancel).setVisibility(View.VISIBLE);
                                    break;
                                case 4:

                                    RecordCardDetailActivity.downloadLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    RecordCardDetailActivity.downloadProgressLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);

                                    break;
                                default:
                                    break;
                            }
                        }


                    } else {
                        RecordCardDetailActivity.syncTimeText(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        // Call type 3 skips the upload layout entirely. For every other type,
                        // states 0 and 9 hide the layout.
                        if (RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).getCallType() != 3) {
                            AppLogger.d("RecordCardDetailActivity", "上传状态1：" + RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).getUploadState());
                            switch (RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).getUploadState()) {
                                case 0:
                                case 9:
                                    RecordCardDetailActivity.uploadLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    break;
                                case 1:
                                    CloudUploadManager.getInstance().bindCallback(RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this),
                                            RecordCardDetailActivity.uploadCallback(RecordCardDetailActivity.this));
                                    RecordCardDetailActivity.uploadLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.uploadIcon(RecordCardDetailActivity.this).setImageResource(R.mipmap.cloud_zallario_waite);
                                    RecordCardDetailActivity.uploadStatusText(RecordCardDetailActivity.this).setText("等待上传");
                                    RecordCardDetailActivity.uploadRetry(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    break;
                                // States 2, 4, 5, 6 and 8 all show the same network failure with
                                // retry. The callback is bound so the layout can follow later
                                // changes.
                                case 2:
                                case 4:
                                case 5:
                                case 6:
                                case 8:
                                    CloudUploadManager.getInstance().bindCallback(RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this),
                                            RecordCardDetailActivity.uploadCallback(RecordCardDetailActivity.this));
                                    RecordCardDetailActivity.uploadLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.uploadIcon(RecordCardDetailActivity.this).setImageResource(R.mipmap.cloud_up_error);
                                    RecordCardDetailActivity.uploadStatusText(RecordCardDetailActivity.this).setText("网络异常，上传失败");
                                    RecordCardDetailActivity.uploadRetry(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    break;
                                // States 3 and 7 show waiting, like state 1, but with a different
                                // icon.
                                case 3:
                                case 7:
                                    CloudUploadManager.getInstance().bindCallback(RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this),
                                            RecordCardDetailActivity.uploadCallback(RecordCardDetailActivity.this));
                                    RecordCardDetailActivity.uploadLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.uploadIcon(RecordCardDetailActivity.this).setImageResource(R.mipmap.cloud_zallario);
                                    RecordCardDetailActivity.uploadStatusText(RecordCardDetailActivity.this).setText("等待上传");
                                    RecordCardDetailActivity.uploadRetry(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    if (RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).isSingleAudio()) {
                        RecordCardDetailActivity.this.waveform.setState(1);
                    }
                    RecordCardDetailActivity.cardAdapter(RecordCardDetailActivity.this)
                            .setRecordCard(RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this));
                    if (TextUtils.isEmpty(RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).getSubtitle())) {
                        RecordCardDetailActivity.recordCardManager(RecordCardDetailActivity.this)
                                .refreshSubtitle(RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this));
                    }
                    // The task listener is keyed by record id and attached only when a current
                    // task exists. Otherwise only a toast is shown.
                    if (TransTaskManager.getInstance().getCurrentTask() != null) {
                        TransTaskManager.getInstance().getCurrentTask()
                                .addListener(RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).getRecordId(),
                                        RecordCardDetailActivity.taskListener(RecordCardDetailActivity.this));
                    } else {
                        ToastUtil.show("内部错误，请稍后重试");
                    }
                    // This runs on the sentence list before the list is grouped further down.
                    SentenceGrouper.adjustTimes(RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).getDuration(),
                            RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).getSentenceList());
                    // Playback mode applies when the card is not flagged NotRec and either the
                    // record is not local, or auto-upload is on and the device model is not 1.
                    if (!RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).isNotRec()
                            && (!RecordCardDetailActivity.isRecordLocal(RecordCardDetailActivity.this)
                            || (ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")
                            && RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).getDeviceModel() != 1))) {
                        RecordCardDetailActivity.setAutoPlay(RecordCardDetailActivity.this, true);
                        RecordCardDetailActivity.translateIconLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        RecordCardDetailActivity.bottomLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        RecordCardDetailActivity.showTransferring(RecordCardDetailActivity.this, false);
                        RecordCardDetailActivity.updatePlayLayout(RecordCardDetailActivity.this);
                    } else {
                        RecordCardDetailActivity.setAutoPlay(RecordCardDetailActivity.this, false);
                        // The transferring view is shown only while a task is transferring or
                        // queued and no recording session is recording.
                        if (!RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).isNotRec()
                                && TransTaskManager.getInstance().getCurrentTask() != null
                                && (TransTaskManager.getInstance().getCurrentTask().isTransferring() || TransTaskManager.getInstance().getCurrentTask().isQueued())
                                && (HeadSetSpeechController.getInstance().getRecordSession() == null || !HeadSetSpeechController.getInstance().getRecordSession().isRecording())) {
                            RecordCardDetailActivity.showTransferring(RecordCardDetailActivity.this, true);
                        } else {
                            RecordCardDetailActivity.translateIconLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                            RecordCardDetailActivity.bottomLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                            RecordCardDetailActivity.speakerLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                            RecordCardDetailActivity.playLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                            // Re-rec state 4 means a failed transcription. Error code 991004 is
                            // the only code that gets the network hint.
                            if (RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).getHasBeenReRecState() == 4) {
                                if (RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).getBackgroundRecErrorCode() == 991004) {
                                    RecordCardDetailActivity.statusText(RecordCardDetailActivity.this).setText("转文字失败，请检查网络后重试");
                                } else {
                                    RecordCardDetailActivity.statusText(RecordCardDetailActivity.this).setText("转文字失败，请稍后重试");
                                }
                            } else {
                                RecordCardDetailActivity.statusText(RecordCardDetailActivity.this).setText("通话已录音，点击可转文字");
                            }
                            RecordCardDetailActivity.this.syncRoleState();

                            // Transcription starts automatically only when the screen was not
                            // opened with the notification flag, the caller name matches one of
                            // the four names (case-insensitively), and the call type is 2.
                            if (!RecordCardDetailActivity.isFromNotification(RecordCardDetailActivity.this)
                                    && ("Notification".equalsIgnoreCase(RecordCardDetailActivity.callerName(RecordCardDetailActivity.this))
                                    || "NotificationError".equalsIgnoreCase(RecordCardDetailActivity.callerName(RecordCardDetailActivity.this))
                                    || RecordingActivity.class.getSimpleName().equalsIgnoreCase(RecordCardDetailActivity.callerName(RecordCardDetailActivity.this))
                                    || BlackRecordingActivity.class.getSimpleName().equalsIgnoreCase(RecordCardDetailActivity.callerName(RecordCardDetailActivity.this)))
                                    && RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).getCallType() == 2) {
                                RecordCardDetailActivity.setTranslating(RecordCardDetailActivity.this, true);
                                RecordCardDetailActivity.onTranslateCallClick(RecordCardDetailActivity.this, true, null);
                            }
                            // The new-item flag is cleared and persisted only in this branch. The
                            // reset of a queued black card to -1 near the top of the loader
                            // requires this flag, so that reset runs at most once per card once
                            // this branch has been reached.
                            RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).setIsNewItem(false);
                            RecordCardDetailActivity.recordCardManager(RecordCardDetailActivity.this)
                                    .updateNewItem(RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this));
                        }
                    }

                    RecordCardDetailActivity activity = RecordCardDetailActivity.this;
                    RecordCardDetailActivity.applyTitle(activity, RecordCardDetailActivity.currentCard(activity).getTitle());
                    List<List<SentenceEntity>> sentenceGroups = SentenceGrouper.group(RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this));
                    RecordCardDetailActivity.sentenceGroups(RecordCardDetailActivity.this).clear();
                    RecordCardDetailActivity.sentenceGroups(RecordCardDetailActivity.this).addAll(sentenceGroups);
                    RecordCardDetailActivity.cardAdapter(RecordCardDetailActivity.this)
                            .setShowLessError(!RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).isHasShowLessError()
                                    && RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).isHasLessError());
                    RecordCardDetailActivity.startPosText(RecordCardDetailActivity.this).setText(DateFormatUtil.formatDuration(0));
                    // The duration is cast to int before formatting. A result of "00:00" is shown
                    // as "00:01", so a very short recording never shows zero length.
                    String formatTimeS = DateFormatUtil.formatDuration((int) RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).getDuration());
                    if ("00:00".equals(formatTimeS)) {
                        formatTimeS = "00:01";
                    }
                    RecordCardDetailActivity.endPosText(RecordCardDetailActivity.this).setText(formatTimeS);
                    AppLogger.d("RecordCardDetailActivity", "loadData  设置时间：" + RecordCardDetailActivity.endPosText(RecordCardDetailActivity.this).getText().toString());
                    String address = RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).getLocation();
                    TextView location = (TextView) RecordCardDetailActivity.this.findViewById(R.id.location);
                    // An empty location shows a placeholder in a fixed colour. A non-empty address
                    // keeps the current text colour.
                    if (TextUtils.isEmpty(address)) {
                        location.setText("未知");
                        location.setTextColor(Color.parseColor("#FF3E3E52"));
                    } else {
                        location.setText(address);
                    }

                    AppLogger.d("SoundFile", "0   start  create");
                    RecordCardDetailActivity.loadWaveform(RecordCardDetailActivity.this);
                    RecordCardDetailActivity.prepareAudio(RecordCardDetailActivity.this);
                    RecordCardDetailActivity.this.refreshPlayState(false);
                    RecordCardDetailActivity activity1 = RecordCardDetailActivity.this;
                    // The first tick comes 50 ms after scheduling and then every 50 ms after that.
                    activity1.timer.schedule(activity1.new ProgressTimerTask(), 50L, 50L);

                    // The summary count continues from its current value and is not reset in this
                    // method.
                    for (SentenceEntity se : RecordCardDetailActivity.currentCard(RecordCardDetailActivity.this).getSentenceList()) {
                        if (se.isSummary()) {
                            RecordCardDetailActivity.this.summaryCount++;
                        }
                    }
                    AppLogger.d("RecordCardDetailActivity", "布局优化结束，有 " + RecordCardDetailActivity.this.summaryCount + " 个摘要");
                    // The loading view is dismissed here on success, and again in onComplete and
                    // onError.
                    RecordCardDetailActivity.this.dismissLoading();
                    return;
                }
                // No record id was found, so this falls back to the pending cloud id. With no
                // pending id, the screen closes.
                if (!TextUtils.isEmpty(RecordCardDetailActivity.pendingRecordId(RecordCardDetailActivity.this))) {
                    AppLogger.d("RecordCardDetailActivity", "纯云端数据：" + RecordCardDetailActivity.pendingRecordId(RecordCardDetailActivity.this));
                    RecordCardDetailActivity activity = RecordCardDetailActivity.this;
                    RecordCardDetailActivity.applyEntity(activity, RecordCardDetailActivity.pendingRecordId(activity), null);
                } else {
                    RecordCardDetailActivity.this.finish();
                }
            }

            @Override
            public void onComplete() {
                AppLogger.i("RecordCardDetailActivity", "onComplete");
                RecordCardDetailActivity.this.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.i("RecordCardDetailActivity", "", e);
                RecordCardDetailActivity.this.dismissLoading();
            }
        };
        flowable.b(subscriber);
        compositeDisposable.b(subscriber);
        AppLogger.v("RecordCardDetailActivity", "loadData");
    }
}
