/*
 * Shows one recorded call card: its transcript as grouped speaker sections in a RecyclerView,
 * audio playback with a waveform and speed picker, cloud upload and download bars, top progress
 * tips for transcription, speaker separation and layout optimization, and a bottom menu to
 * translate, share, export, upload or delete. onCreate reads the record id extra, binds views in
 * initView and then calls loadData. loadData looks the record up, may merge finished
 * silent-transcription results into it, and its subscriber lays out every bar, calls the waveform
 * and audio loaders and starts a 50 ms progress timer. The volatile recordEntity is the shared
 * record: loadData, onActivityResult and the task callbacks replace it and onDestroy clears it, so
 * late callbacks check it for null. Player, timer, task-service and network callbacks route view
 * updates through PlaybackHandler's numbered messages on the main thread, and sentenceGroups is
 * refilled in place so the adapter keeps the same list.
 */
package tws.iflytek.headset.veldebex.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import java.util.HashMap;
import analytics.OpCodeManager;
import app.recordcard.RecordCardManager;
import log.AppLogger;
import n.a.e.n0.NetworkMonitor;
import adapter.RecordCardAdapter;
import n.a.e.t0.c0.TopTipInfo;
import jallelin.JalleLinEntity;
import n.a.e.x0.c.CloudDataSource;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.veldebex.RecordDetailAudioPlayer;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import event.EventMessage;
import ext.lib.bus.api.event.EventData;
import lib.core.app.listener.RecordStateListener;
import lib.core.app.record.detail.RoleNameDialog;
import lib.core.data.AudioDetectionResult;
import lib.core.ui.popup.ActionPopup;
import lib.core.ui.popup.PopMenuItem;
import lib.net.callback.RequestCallback;
import app.ui2.LoadingDialog;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.ui.seekbar.CircularProgressView;
import tws.iflytek.headset.ui.waveview2.WaveformView2;
import tws.iflytek.ui.popwindow.PopItem;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CloudSyncResponse;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.core.base.SleepController;
import lib.core.data.settings.ConfigStore;
import app.core.base.player.PlayerManager;
import app.core.connect.callback.ConnectionCallbacks;
import app.core.headset.record.SentenceGrouper;
import app.core.headset.util.DateFormatUtil;
import tws.iflytek.headset.ui.waveview2.SeekListener;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.Gravity;
import java.util.Arrays;
import java.util.Comparator;
import core.app.call.CallState;
import core.app.logic.account.AccountManager;
import core.app.logic.cloud.CloudUploadManager;
import core.app.logic.cloud.UploadListener;
import core.app.logic.record.RecordTextExporter;
import core.app.logic.record.audio.AudioCacheManager;
import core.app.logic.record.task.TransTaskManager;
import core.app.ui.popup.PopMenuBase;
import core.net.observer.BaseObserver;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.call_records.RecordSearchActivity;
import tws.retrofit.bean.requestbody.GetShareUrlRequestBody;
import tws.retrofit.bean.requestbody.NameInfo;
import tws.retrofit.bean.requestbody.SectionEntity;
import tws.retrofit.bean.responsebody.GetShareUrlRespose;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import java.lang.ref.WeakReference;
import java.util.Timer;
import org.reactivestreams.Subscription;
import shared.common.feature.device.DeviceStateManager;
import tws.iflytek.headset.utils.StatusBarUtil;
import shared.common.feature.util.wave.WaveData;
import shared.common.feature.util.wave.WaveDataSource;
import shared.common.feature.util.wavegen.WaveGenerateCallback;
import shared.common.feature.util.wavegen.WaveTask;
import shared.common.feature.util.wavegen.WaveTaskExecutor;
import tws.iflytek.headset.ui.waveview2.SoundFile;
import tws.iflytek.headset.utils.HeadsetManager;
import android.view.animation.Animation;
import java.io.File;
import base.app.core.business.cache.ResultCache;
import base.app.core.business.task.PostTreatmentEntity;
import base.app.core.business.task.SilentTransManager;
import base.app.core.util.TranslateBatch;
import base.app.core.util.ViewAnimator;
import base.net.callback.RxCallback;
import tws.iflytek.headset.veldebex.SentenceEntityTemp;
import tws.iflytek.headset.utils.TranslateManager;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import tws.iflytek.headset.veldebex.file.LocalFileManagerActivity;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import h.a.g_2;
import tws.iflytek.headset.vellalix.ui.UploadCallback;
import common.core.headset.detail.view.SentenceFilter;
import common.core.headset.detail.view.SentenceSorter;
import tws.iflytek.headset.utils.FileSizeFormatter;
import android.util.Log;
import java.util.concurrent.TimeUnit;
import player.base.AudioPlayer;
import app.core.business.player.media.AudioPlayerListener;
import tws.iflytek.ui.releax.RelaxManager;
import common.base.app.permission.SpeechEngine;
import android.content.DialogInterface;
import android.os.Handler;
import app.net.callback.ResponseCallback;
import tws.iflytek.permission.sdk23.SimpleDialog;
import tws.retrofit.bean.responsebody.CloudContentUpdateResponse;
import tws.retrofit.bean.responsebody.CloudDetailResponse;

/**
 ***********************
 *话单详情-播放页
 ***********************
 */
public class RecordCardDetailActivity extends BaseActivity implements View.OnClickListener, PopWindowHelper.ActionClickListener, RecordCardAdapter.ItemClickListener {
    public TextView mTimeText;
    public TextView mTitleText;
    public ImageView mBackIcon;
    public ImageView mMoreIcon;
    public RelativeLayout mRootLayout;
    public RecordDetailAudioPlayer mRecordAudioPlayer;
    public SeekBar mProgressSeekBar;

    public int mSummaryCount;
    /**
     * Disposed in onDestroy; the separate compositeDisposable holds the load and waveform
     * subscriptions.
     */
    public h.a.d0.a_2 disposables = new h.a.d0.a_2();
    public float mPlaySpeed = 1.0f;
    public ImageView mCollectImage;
    public TextView mCollectText;

    public FrameLayout mBottomBarLayout2;

    public RecordCardManager mRecordManager;
    public CloudDataSource mCloudDataSource;
    public String mCardId;

    public boolean mIsPlaying;

    /**
     * Receives progress and result callbacks from the transcription task service; applyWaveState,
     * startTranscription, showSpeakerSeparateDialog and startRoleTransfer register it against the
     * current record id. Every callback that touches views wraps its work in runOnUiThread, so it
     * runs on the main thread whichever thread the service calls from. onPaused only hands the
     * record id to refreshRecord and onResumed does nothing. The callbacks read and replace
     * recordEntity, and several return early when it is null.
     */
    public CallRecognizerRetryService.RetryListener retryService = new CallRecognizerRetryService.RetryListener() {
        @Override
        public void onStarted(JalleLinEntity resultEntity) {
            // Announces that a layout pass has begun with a mode 1 tip at progress 0 and a 60
            // second duration. White records always get the tip; black records get it only when
            // the download state is 5, 0 or 9, the same three states the other callbacks test.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d("RecordCardDetailActivity", "onReLayoutStart");
                    // onDestroy sets recordEntity to null and this runnable may run after that, so
                    // the check sits inside the runnable rather than before posting it.
                    if(recordEntity == null){return;}
                    int result = mRecordStore.getDownloadState(recordEntity.getRecordId());
                    if(!recordEntity.isBlack() || result == 5 || result == 0 || result == 9) {
                        TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                        builder.text("正在优化排版…");
                        builder.progress(0);
                        builder.duration(60);
                        builder.mode(1);
                        showTopTip(builder.build());
                    }
                }
            });
        }

        @Override
        public void onCompleted(JalleLinEntity resultEntity) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the screen had no record yet, the one carried by the result is adopted,
                    // so the analytics and store updates below have an id to work with.
                    if(resultEntity == null){return;}
                    if(recordEntity == null){
                        recordEntity = resultEntity.getCardEntity();
                        AppLogger.e("RecordCardDetailActivity","mCurrentCardEntity  赋值  4：" + (recordEntity == null));
                    }
                    // Analytics id: isNotRec picks the pair and isBlack picks within it, so a
                    // never-transcribed black record reports A0090, a never-transcribed white one
                    // A0046, and otherwise A0091 for black or A0047 for white. onError,
                    // retryWithLanguage and the start button use the same mapping with result
                    // fail.
                    HashMap<String,Object> kvs = new HashMap<>();
                    kvs.put("result","succeed");
                    String id;
                    if(resultEntity.isNotRec()){
                        id =  recordEntity.isBlack() ? "A0090" : "A0046";
                        OpCodeManager.getInstance().onEvent(id,kvs);
                    }else{
                        id =  recordEntity.isBlack() ? "A0091" : "A0047";
                        OpCodeManager.getInstance().onEvent(id,kvs);
                    }
                    AppLogger.d("RecordCardDetailActivity","onReRecEnd:" + (resultEntity != null));
                    // applyMode(2) runs only for download states 5, 0 and 9; other states leave
                    // the current mode unchanged.
                    int result = mRecordStore.getDownloadState(recordEntity.getRecordId());
                    if(result == 5 || result == 0 || result == 9) {
                        applyMode(2);
                    }

                    // The card is re-read from the store before its re-recognition state is set to
                    // 3 and saved, so the state lands on the stored copy rather than on the older
                    // in-memory one. loadData then runs with synBackData false, which skips the
                    // silent-transcription merge.
                    recordEntity = mRecordStore.queryCard(recordEntity.getRecordId());
                    recordEntity.setHasBeenReRecState(3);
                    mRecordStore.updateCard(recordEntity);
                    RecordCardDetailActivity.this.loadData(recordEntity.getRecordId(),false,false);
                }
            });
        }

        @Override
        public void onReady(JalleLinEntity resultEntity) {
            // Runs when a task is ready to start and sets up the waiting UI for its type and
            // state. Types 1 and 5 are excluded from most branches, and states 2 and 3 mark the
            // card's re-recognition state 2 in the store. Progress is elapsed time against the
            // record's expected duration, capped at 90; completion is reported by other callbacks.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d("RecordCardDetailActivity", "onReRecStart ：" + resultEntity.getRecordId());
                    if(resultEntity.getType() != 1 && resultEntity.getType() != 5 && (resultEntity.getState() == 3 || resultEntity.getState() == 2)){
                        recordEntity.setHasBeenReRecState(2);
                        mRecordStore.updateCard(recordEntity);
                    }
                    // With no sentences yet, a placeholder and spinner take the transcript's
                    // place; the download icon is hidden in every case by the next statement.
                    if (resultEntity.getType() != 5 && resultEntity.getType() != 1 && (recordEntity.getSentenceList() == null || recordEntity.getSentenceList().size() == 0)){
                        mPlaceholderView.setVisibility(View.VISIBLE);
                        mSpinnerView.setVisibility(View.VISIBLE);
                        mDownloadImage.setVisibility(View.GONE);
                    }
                    mDownloadImage.setVisibility(View.GONE);

                    if (recordEntity != null) {
                        recordEntity.setInRoleSeparation(true);
                    } else {
                        AppLogger.e("RecordCardDetailActivity", "mCurrentCardEntity  null 2" );
                    }
                    // progress = whole elapsed seconds * 100 / showDuration. Example: a task
                    // started 30.9 s ago with showDuration 120 gives 30 * 100 / 120 = 25, because
                    // the millisecond difference is divided by 1000 before multiplying.
                    // showDuration must be non-zero for this division. Values above 90 are clamped
                    // to 90.
                    if (resultEntity.getType() != 5 && (resultEntity.getState() == 3 || resultEntity.getState() == 2)) {
                        int showDuration = recordEntity.getShowDuration();
                        int progress = (int) ((System.currentTimeMillis() - resultEntity.getStartTime()) / 1000L * 100L / showDuration);
                        AppLogger.d("RecordCardDetailActivity", "progress:" + progress);
                        if (progress > 90) {
                            progress = 90;
                        }
                        // Three cases. Existing sentences on a task other than speaker separation
                        // show a retranscribe tip, only in download states 5, 0 or 9. No old
                        // sentences but some new ones, or any black record, show a transcribe or
                        // speaker tip with the wave view and a minutes hint. Everything else shows
                        // a generic processing tip with the loading view.
                        if (recordEntity.getSentenceList() != null && recordEntity.getSentenceList().size() != 0 && resultEntity.getType() != 1) {
                            int result = mRecordStore.getDownloadState(recordEntity.getRecordId());
                            if (result == 5 || result == 0 || result == 9) {
                                TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                                builder.text("正在重新转录音中没转的文字");
                                builder.progress(progress);
                                builder.duration(showDuration);
                                builder.mode(2);
                                showTopTip(builder.build());
                            }
                        } else if (resultEntity.getOldSentences().size() == 0 && resultEntity.getNewSentences().size() != 0 ||recordEntity.isBlack()){
                            if (resultEntity.getType() != 1) {
                                TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                                builder.text("正在转文字");
                                builder.progress(progress);
                                builder.duration(showDuration);
                                builder.mode(2);
                                showTopTip(builder.build());
                                // The hint gives whole minutes by integer division: showDuration
                                // 150 s shows 2, and anything under 60 s shows 0.
                                mHintText.setText("转文字大约需要" + showDuration / 60 + "分钟");
                            } else {
                                TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                                builder.text("正在区分说话人…");
                                builder.progress(progress);
                                builder.duration(showDuration);
                                builder.mode(2);
                                showTopTip(builder.build());
                                mHintText.setText("区分说话人大约需要" + showDuration / 60 + "分钟");
                            }
                            mLoadingView.setVisibility(View.GONE);
                            mWaveView.setVisibility(View.VISIBLE);
                            mHintText.setVisibility(View.VISIBLE);
                        }else{
                            TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                            builder.text("录音处理中");
                            builder.progress(progress);
                            builder.duration(showDuration);
                            builder.mode(2);
                            showTopTip(builder.build());
                            mLoadingView.setVisibility(View.VISIBLE);
                            mWaveView.setVisibility(View.GONE);
                            mHintText.setVisibility(View.INVISIBLE);
                        }
                    }
                    // State 4 on a white record is layout optimization; its tip uses a fixed 60 s
                    // duration in the same progress formula, so 45 s elapsed shows 75 and anything
                    // past 54 s is clamped to 90.
                    if (resultEntity.getState() == 4 && !recordEntity.isBlack()) {
                        AppLogger.d("RecordCardDetailActivity", "onReRecStart   展示优化排版");
                        if (recordEntity != null) {
                            recordEntity.setInLayoutOptimize(true);
                        } else {
                            AppLogger.e("RecordCardDetailActivity", "mCurrentCardEntity  null 2" );
                        }
                        int showDuration = 60;
                        int progress = (int) ((System.currentTimeMillis() - resultEntity.getStartTime()) / 1000L * 100L / showDuration);
                        AppLogger.d("RecordCardDetailActivity", "progress:" + progress);
                        if (progress > 90) {
                            progress = 90;
                        }
                        TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                        builder.text("正在优化排版…");
                        builder.progress(progress);
                        builder.duration(showDuration);
                        builder.mode(1);
                        showTopTip(builder.build());
                    }
                }
            });
        }

        @Override
        public void onPaused(JalleLinEntity resultEntity) {
            // Unlike the other callbacks this one does not post to the UI thread; it only hands
            // the current record id to refreshRecord.
            AppLogger.d("RecordCardDetailActivity", "提取摘要，结果返回");
            if (recordEntity == null) {
                return;
            }
            refreshRecord(recordEntity.getRecordId());
        }

        @Override
        public void onResumed(JalleLinEntity resultEntity) { }

        @Override
        public void onProgress(JalleLinEntity resultEntity, long timeLeft, long totalTime) {
            // Progress counts finished new sentences as whole units plus the fraction timeLeft /
            // totalTime of one, over all sentences. Example: 2 new, 3 old, timeLeft 30 and
            // totalTime 60 give (200 + 50) / 500 * 100 = 50. The float cast keeps the division
            // fractional. The value is only stored in mReRecProgress and logged when it changes.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (resultEntity != null) {
                        int allSize = resultEntity.getNewSentences().size() + resultEntity.getOldSentences().size();
                        int lastSize = resultEntity.getNewSentences().size();

                        int progress = (int)((float)(lastSize * 100 + (int)(((float)timeLeft/(float)totalTime) * 100))/(allSize * 100)*100);
                        if (progress != mReRecProgress) {
                            mReRecProgress = progress;
                            AppLogger.d("RecordCardDetailActivity","  reRecognizer progress:"+mReRecProgress + "   allSen:" + allSize +"  lastSen:" + lastSize);
                        }
                    }

                }
            });
        }

        @Override
        public void onError2(JalleLinEntity jalleLinEntity) {
            // Layout optimization failed: auto scroll is switched back on, the in-progress flag
            // cleared, mode 1 applied, a failure toast shown and the record refreshed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d("RecordCardDetailActivity", "onReLayoutError");
                    if(recordEntity == null){return;}
                    mIsAutoScroll = true;
                    recordEntity.setInLayoutOptimize(false);
                    applyMode(1);
                    ToastUtil.show("优化失败，请稍后重试");
                    refreshRecord(recordEntity.getRecordId());
                }
            });
        }

        @Override
        public void onAllSentencesFinished(JalleLinEntity resultEntity) {
            // Both in-progress flags are cleared first, so a menu opened afterwards no longer
            // treats the record as busy. Languages canTranslate accepts get a success tip that
            // dismisses after 2000 ms; others get applyMode(2). refreshRecord runs whenever a
            // record is present, even for black records outside download states 5, 0 and 9.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d("RecordCardDetailActivity", "onReLayoutEnd 布局优化，结果返回");
                    if (recordEntity != null) {
                        recordEntity.setInLayoutOptimize(false);
                        recordEntity.setInRoleSeparation(false);
                        int result = mRecordStore.getDownloadState(recordEntity.getRecordId());

                        if(!recordEntity.isBlack() || result == 5 || result == 0 || result == 9) {
                            if (canTranslate()) {
                                TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                                builder.text("完成优化排版");
                                builder.showProgress(false);
                                builder.success(true);
                                builder.mode(1);
                                builder.dismissDelay(2 * 1000);
                                showTopTip(builder.build());
                            } else {
                                applyMode(2);
                            }
                        }
                        refreshRecord(recordEntity.getRecordId());
                    } else {
                        AppLogger.e("RecordCardDetailActivity", "mCurrentCardEntity  null 4" );
                    }
                }
            });
        }

        @Override
        public void onError(JalleLinEntity resultEntity, int code, String message) {
            // Builds the failure message from the error code and what existed before. Code 991004,
            // which startRoleTransfer returns when there is no network, gets wording asking to
            // check the network; any other code gets a retry-later wording. Within each, a result
            // without old sentences reports speaker-separation failure for type 1 and
            // transcription failure otherwise, and a result with old sentences reports a general
            // processing failure.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d("RecordCardDetailActivity", "onReRecError");
                    if(recordEntity == null){return;}
                    mWaveView.setVisibility(View.GONE);
                    // Type 5 failures only hide the wave view; no tip, toast or analytics follow.
                    if(resultEntity.getType() == 5) {
                        return;
                    }
                    String toastMsg = null;
                    if(code == 991004){
                        if(resultEntity != null && (resultEntity.getOldSentences() == null || resultEntity.getOldSentences().isEmpty())){
                            if(resultEntity.getType() == 1){
                                toastMsg = "区分说话人失败，请检查网络后重试";
                            }else{
                                toastMsg = "转文字失败，请检查网络后重试";
                            }
                        }else{
                            toastMsg = "录音处理失败，请检查网络后重试";
                        }
                    }else{
                        if(resultEntity != null && (resultEntity.getOldSentences() == null || resultEntity.getOldSentences().isEmpty())){
                            if(resultEntity.getType() == 1){
                                toastMsg = "区分说话人失败，请稍后重试";
                            }else{
                                toastMsg = "转文字失败，请稍后重试";
                            }
                        }else{
                            toastMsg = "录音处理失败，请稍后重试";
                        }
                    }

                    // Mode 5 is the error style; the tip dismisses itself after 2000 ms.
                    TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                    builder.text(toastMsg);
                    builder.showProgress(false);
                    builder.success(false);
                    builder.mode(5);
                    builder.dismissDelay(2 * 1000);
                    showTopTip(builder.build());

                    // For any task but speaker separation the full placeholder comes back with the
                    // message as its hint. A failed type 1 task keeps the transcript on screen,
                    // clears the separation flag, toasts and applies mode 2.
                    if(resultEntity != null && resultEntity.getType() != 1){
                        mSpinnerView.setVisibility(View.VISIBLE);
                        mPlaceholderView.setVisibility(View.VISIBLE);
                        mDownloadImage.setVisibility(View.VISIBLE);
                        mLoadingView.setVisibility(View.VISIBLE);
                        mHintText.setVisibility(View.VISIBLE);
                        mHintText.setText(toastMsg);
                    }else{
                        if (recordEntity != null) {
                            recordEntity.setInRoleSeparation(false);
                        } else {
                            AppLogger.e("RecordCardDetailActivity", "mCurrentCardEntity  null 4" );
                        }
                        AppLogger.d("RecordCardDetailActivity"," 角色分离失败");
                        ToastUtil.show("角色分离失败");
                        applyMode(2);
                    }
                    if (resultEntity != null) {
                        NetworkMonitor.getInstance(BaseApp.getContext()).refresh();
                    }
                    // The error code is reported as e followed by the number, for example e991004,
                    // using the same id mapping as onCompleted but read from the activity's record
                    // rather than from the result.
                    HashMap<String,Object> kvs = new HashMap<>();
                    kvs.put("result", "fail");
                    kvs.put("error_code","e"+code);
                    String id = recordEntity.isNotRec() ? (recordEntity.isBlack() ? "A0090" : "A0046") : (recordEntity.isBlack() ? "A0091" : "A0047");
                    OpCodeManager.getInstance().onEvent(id,kvs);
                }
            });
        }

        @Override
        public void onTimeout(JalleLinEntity resultEntity) {
            // Black records that already have sentences are left as they are. Otherwise, old
            // sentences switch to the loading view; with none, the wave view and hint appear and
            // white records also get a transcribe or speaker-separation tip with the same capped
            // progress formula as onReady.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d("RecordCardDetailActivity", "onUpLoadComplete");
                    if (resultEntity == null) {
                        return;
                    }

                    if(recordEntity.isBlack() && recordEntity.getSentenceList() != null && recordEntity.getSentenceList().size() != 0){
                    }else{
                        if(resultEntity.getOldSentences() != null && resultEntity.getOldSentences().size() != 0){
                            mLoadingView.setVisibility(View.VISIBLE);
                            mHintText.setVisibility(View.INVISIBLE);
                            mWaveView.setVisibility(View.GONE);
                        }else{
                            int showDuration = recordEntity.getShowDuration();
                            int progress = (int) ((System.currentTimeMillis() - resultEntity.getStartTime()) / 1000L * 100L / showDuration);
                            AppLogger.d("RecordCardDetailActivity", "progress:" + progress);
                            if (progress > 90) {
                                progress = 90;
                            }
                            mHintText.setVisibility(View.VISIBLE);
                            mLoadingView.setVisibility(View.GONE);
                            mWaveView.setVisibility(View.VISIBLE);
                            if(!recordEntity.isBlack()){
                                if (resultEntity.getType() != 1) {
                                    mHintText.setText("转文字大约需要" + showDuration / 60  + "分钟");
                                    TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                                    builder.text("正在转文字");
                                    builder.progress(progress);
                                    builder.duration(showDuration);
                                    builder.mode(2);
                                    showTopTip(builder.build());
                                } else {
                                    mHintText.setText("区分说话人大约需要" + showDuration / 60 + "分钟");
                                    TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                                    builder.text("正在区分说话人…");
                                    builder.progress(progress);
                                    builder.duration(showDuration);
                                    builder.mode(2);
                                    showTopTip(builder.build());
                                }
                            }
                        }
                    }
                }
            });
        }

    };
    /**
     * Six fixed menu entries filled once by the static block. Being static, the same PopMenuItem
     * objects are shared by every instance of this screen; onClick merges them into popMenuItems
     * with putAll and then changes their disabled flag in place.
     */
    public static Map<PopItem, PopMenuItem> popItemMap = new HashMap<>();
    public TextView durationText;
    public RecordCardManager recordCardManager;
    public CloudDataSource cloudDataSource;
    public RecordDetailAudioPlayer audioPlayer;
    public boolean editMode;
    public boolean dragging;
    public boolean seeking;
    public LinearLayout speedLayout;
    public float totalDuration;
    public View maskView;
    public LinearLayout bottomBar;
    public FrameLayout playerContainer;
    public FrameLayout editContainer;
    public boolean expanded;
    public ImageView speakerIcon;
    public FrameLayout tipContainer;
    public LinearLayout tipLayout;
    public TextView tipText;
    /**
     * Read on the timer thread by ProgressTimerTask; while false the task posts nothing to the
     * handler.
     */
    public boolean progressTimerEnabled;
    public CircularProgressView uploadProgress;
    public ImageView uploadIcon;
    public FrameLayout uploadContainer;
    public LinearLayout optimizeLayout;
    public RoleNameDialog roleNameDialog;
    public boolean hasScrolled;
    public TopTipInfo topTipInfo;
    public String searchKeyword;
    public boolean searching;
    public ImageView backButton;
    public LottieAnimationView loadingAnimation;
    public int scrollOffset;
    public String recordId;
    public int fromType;
    public TextView speedText;
    public TextView currentTimeText;
    public h.a.d0.a_2 syncDisposable;
    public ImageView playButton;
    public TextView optimizeText;
    public TextView titleText;
    public FrameLayout optimizeContainer;
    public TextView dateText;
    public ImageView optimizeIcon;
    public TextView cloudStateText;
    public RecyclerView recyclerView;
    public ImageView cloudStateIcon;
    public RecordCardAdapter adapter;
    public FrameLayout cloudStateContainer;
    public SmoothScrollLayoutManager layoutManager;
    public LinearLayout translateLayout;
    public TextView translateText;
    public LinearLayout searchLayout;
    public ImageView translateIcon;
    public TextView speakerText;
    public TextView exportText;
    public ImageView moreButton;
    public ImageView exportIcon;
    public LinearLayout titleLayout;
    public SeekBar volumeSeekBar;
    public SeekBar playSeekBar;
    public PlaybackHandler handler;
    public LinearLayout waveLayout;
    public WaveformView2 waveformView;
    public LottieAnimationView waveAnimation;
    public PopupWindow popupWindow;
    public RelativeLayout rootLayout;
    public LinearLayout emptyLayout;
    /**
     * Transcript grouped into speaker sections. The adapter built in initView holds this same
     * list, so every update clears and refills it instead of assigning a new list. Code that
     * scrolls to group i uses adapter position i + 1.
     */
    public List<List<SentenceEntity>> sentenceGroups = new ArrayList<>();
    public boolean autoScroll = true;
    public boolean firstLoad = true;
    public float playSpeed = 1.0F;
    public boolean loading = false;
    public RecordStateListener recordStateListener = new DetailRecordStateListener(this);

    // Posts a progress update to the handler while the progress timer is enabled.
    public class ProgressTimerTask extends TimerTask {
        /**
         * Timer job that loadData schedules every 50 ms. It runs on the Timer's own thread, so it
         * only posts message 5 to the main-thread handler, which calls tickProgress.
         */
        @Override
        public void run() {
            if (RecordCardDetailActivity.isProgressTimerEnabled(RecordCardDetailActivity.this)) {
                RecordCardDetailActivity.getHandler(RecordCardDetailActivity.this)
                        .sendMessage(RecordCardDetailActivity.getHandler(RecordCardDetailActivity.this).obtainMessage(5));
            }
        }
    }
    /**
     * Pushes a speaker change to the cloud. Only change type 1 on a record that already has a
     * cloud id is sent; local-only records are skipped. On success the server's update time is
     * copied into both last-update and last-edit time, in memory and in the store, so the two
     * compare equal: syncCloudRecord treats equal times as already synced, and the menu's upload
     * entry checks the same equality.
     */
    public RecordCardManager.RecordChangeListener speakerChangeListener = new RecordCardManager.RecordChangeListener() {
        @Override
        public void onRecordChanged(int changeType, RecordCardEntity entity) {
            if (changeType == 1 && entity != null && !TextUtils.isEmpty(entity.getCloudRecordId())) {
                AppLogger.d("RecordCardDetailActivity",
                        "\u901a\u77e5\u4e91\u7aef\u533a\u5206\u8bf4\u8bdd\u4eba\u53d8\u5316");
                RequestUtils.syncSpeakerChange(RecordCardDetailActivity.this, entity.getCloudRecordId(), entity.getLastUpdateTime(),
                        new RequestCallback<CloudSyncResponse>(RecordCardDetailActivity.this, Boolean.valueOf(false)) {
                    @Override
                    public void onSuccess(CloudSyncResponse response) {
                        super.onSuccess(response);
                        // The response arrives later, so the record is fetched again through
                        // getRecord, which returns null once onDestroy has run.
                        if (RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this) != null && response != null) {
                            RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this)
                                    .setLastUpdateTime(response.getUpdate_time());
                            RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this)
                                    .setLastEditTime(response.getUpdate_time());
                            RecordCardDetailActivity.getRecordCardManager(RecordCardDetailActivity.this)
                                    .updateLastUpdateTime(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getLastUpdateTime(),
                                    RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getRecordId());
                            RecordCardDetailActivity.getRecordCardManager(RecordCardDetailActivity.this)
                                    .updateLastEditTime(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getLastEditTime(),
                                    RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getRecordId());
                        }
                    }
                });
            }
        }
    };

    static {
        // Builds the six entries every menu shows, each with its enum key, id, title and icons;
        // only Delete also gets a text colour.
        Map<PopItem, PopMenuItem> items = RecordCardDetailActivity.popItemMap;
        PopItem copyAllItem = PopItem.CopyAll;
        PopMenuItem.PopMenuItemBuilder copyAllBuilder = PopMenuItem.builder();
        copyAllBuilder.item(PopItem.CopyAll);
        copyAllBuilder.id(6);
        copyAllBuilder.title("\u590d\u5236\u5168\u90e8");
        copyAllBuilder.icon(tws.iflytek.headset.R.drawable.icon_action_copy);
        copyAllBuilder.altIcon(tws.iflytek.headset.R.mipmap.icon_action_copy2);
        items.put(copyAllItem, copyAllBuilder.build());
        Map<PopItem, PopMenuItem> items1 = RecordCardDetailActivity.popItemMap;
        PopItem shareUrlItem = PopItem.ShareUrl;
        PopMenuItem.PopMenuItemBuilder shareUrlBuilder = PopMenuItem.builder();
        shareUrlBuilder.item(PopItem.ShareUrl);
        shareUrlBuilder.id(2);
        shareUrlBuilder.title("\u5206\u4eab\u94fe\u63a5");
        shareUrlBuilder.icon(tws.iflytek.headset.R.mipmap.icon_action_link);
        items1.put(shareUrlItem, shareUrlBuilder.build());
        Map<PopItem, PopMenuItem> items2 = RecordCardDetailActivity.popItemMap;
        PopItem shareTxtItem = PopItem.ShareTxt;
        PopMenuItem.PopMenuItemBuilder shareTxtBuilder = PopMenuItem.builder();
        shareTxtBuilder.item(PopItem.ShareTxt);
        shareTxtBuilder.id(3);
        shareTxtBuilder.title("\u5206\u4eab\u6587\u5b57");
        shareTxtBuilder.icon(tws.iflytek.headset.R.mipmap.icon_action_text);
        items2.put(shareTxtItem, shareTxtBuilder.build());
        Map<PopItem, PopMenuItem> items3 = RecordCardDetailActivity.popItemMap;
        PopItem sendEmailItem = PopItem.SendEmail;
        PopMenuItem.PopMenuItemBuilder sendEmailBuilder = PopMenuItem.builder();
        sendEmailBuilder.item(PopItem.SendEmail);
        sendEmailBuilder.id(4);
        sendEmailBuilder.title("\u53d1\u9001\u90ae\u4ef6");
        sendEmailBuilder.icon(tws.iflytek.headset.R.mipmap.icon_action_email);
        items3.put(sendEmailItem, sendEmailBuilder.build());
        Map<PopItem, PopMenuItem> items4 = RecordCardDetailActivity.popItemMap;
        PopItem exportItem = PopItem.Export;
        PopMenuItem.PopMenuItemBuilder exportBuilder = PopMenuItem.builder();
        exportBuilder.item(PopItem.Export);
        exportBuilder.id(5);
        exportBuilder.title("\u5bfc\u51fa");
        exportBuilder.icon(tws.iflytek.headset.R.mipmap.icon_action_outputs);
        items4.put(exportItem, exportBuilder.build());
        Map<PopItem, PopMenuItem> items5 = RecordCardDetailActivity.popItemMap;
        PopItem deleteItem = PopItem.Delete;
        PopMenuItem.PopMenuItemBuilder deleteBuilder = PopMenuItem.builder();
        deleteBuilder.item(PopItem.Delete);
        deleteBuilder.id(8);
        deleteBuilder.title("\u5220\u9664\u8bb0\u5f55");
        deleteBuilder.icon(tws.iflytek.headset.R.mipmap.icon_action_delete);
        deleteBuilder.textColor(tws.iflytek.headset.R.color.pop_confirm_noml);
        items5.put(deleteItem, deleteBuilder.build());
    }

    /**
     * The static methods from here on take the activity and return one of its fields or forward to
     * an instance method, giving PlaybackHandler and the anonymous listeners one route to activity
     * state. Read each body for the field it returns.
     */
    public static boolean canPlay(RecordCardDetailActivity activity) {
        return activity.canPlay();
    }

    public static FrameLayout getUploadContainer(RecordCardDetailActivity activity) {
        return activity.uploadContainer;
    }

    public static LinearLayout getOptimizeLayout(RecordCardDetailActivity activity) {
        return activity.optimizeLayout;
    }

    public static ImageView getBackButton(RecordCardDetailActivity activity) {
        return activity.backButton;
    }

    public static LottieAnimationView getLoadingAnimation(RecordCardDetailActivity activity) {
        return activity.loadingAnimation;
    }

    public static TextView getDurationText(RecordCardDetailActivity activity) {
        return activity.durationText;
    }

    public static boolean isSearching(RecordCardDetailActivity activity) {
        return activity.searching;
    }

    public static PlaybackHandler getHandler(RecordCardDetailActivity activity) {
        return activity.handler;
    }

    public static String getSearchKeyword(RecordCardDetailActivity activity) {
        return activity.searchKeyword;
    }

    public static void refreshTitle(RecordCardDetailActivity activity) {
        activity.refreshTitle();
    }

    public static TextView getDateText(RecordCardDetailActivity activity) {
        return activity.dateText;
    }

    public static void refreshPlayState(RecordCardDetailActivity activity) {
        activity.refreshPlayState();
    }

    public static void startPlayback(RecordCardDetailActivity activity) {
        activity.startPlayback();
    }

    public static SeekBar getPlaySeekBar(RecordCardDetailActivity activity) {
        return activity.playSeekBar;
    }

    /**
     * Returns the volatile recordEntity as it is at the moment of the call; onDestroy sets it to
     * null, so listeners that fire late must handle null.
     */
    public static RecordCardEntity getRecord(RecordCardDetailActivity activity) {
        return activity.recordEntity;
    }

    /**
     * The upload views of the cloud bar: upload_layout, upload_img and upload_retry (the progress
     * bar and the status text are getVolumeSeekBar and getTitleText).
     */
    public static FrameLayout getSyncContainer(RecordCardDetailActivity activity) {
        return activity.deleteButtonContainer;
    }

    public static ImageView getUploadIcon(RecordCardDetailActivity activity) {
        return activity.editIcon;
    }

    public static ImageView uploadRetry(RecordCardDetailActivity activity) {
        return activity.moreIcon;
    }

    public static FrameLayout getDownloadContainer(RecordCardDetailActivity activity) {
        return activity.downloadContainer;
    }

    public static UploadCallback uploadCallback(RecordCardDetailActivity activity) {
        return activity.listener;
    }

    /**
     * The download views of the cloud bar: download_layout, down_no_layout (the size line shown
     * before a download, download_des2), download_img, download_des, download_retry, down_seekbar.
     */
    public static FrameLayout downloadLayout(RecordCardDetailActivity activity) {
        return activity.bottomBarLayout2;
    }

    public static LinearLayout downloadProgressLayout(RecordCardDetailActivity activity) {
        return activity.actionsLayout;
    }

    public static TextView downloadSizeText(RecordCardDetailActivity activity) {
        return activity.downloadDescText2;
    }

    public static ImageView downloadIcon(RecordCardDetailActivity activity) {
        return activity.downloadImage;
    }

    public static TextView downloadStatusText(RecordCardDetailActivity activity) {
        return activity.downloadDescText;
    }

    public static ImageView downloadRetry(RecordCardDetailActivity activity) {
        return activity.nextIcon;
    }

    public static SeekBar downloadProgress(RecordCardDetailActivity activity) {
        return activity.progressSeekBar;
    }

    /**
     * The loader's names for fields that onCreate and initView set: the cloud record id of the
     * "cloud_recordid" extra, the "from" extra (the opener's name) and the time text that
     * onSeek and onSeekEnd restyle.
     */
    public static String pendingRecordId(RecordCardDetailActivity activity) {
        return activity.recordId;
    }

    public static String callerName(RecordCardDetailActivity activity) {
        return activity.audioFilePath;
    }

    public static boolean isFromNotification(RecordCardDetailActivity activity) {
        return activity.isFromNotification;
    }

    public static TextView getTimeDisplay(RecordCardDetailActivity activity) {
        return activity.totalTimeText;
    }

    public static void showTopTip(RecordCardDetailActivity activity, TopTipInfo topTip) {
        activity.showTopTip(topTip);
    }

    public static PopupWindow getPopupWindow(RecordCardDetailActivity activity) {
        return activity.popupWindow;
    }

    public static void pausePlayback(RecordCardDetailActivity activity) {
        activity.pausePlayback();
    }

    public static boolean isEditMode(RecordCardDetailActivity activity) {
        return activity.editMode;
    }

    public static boolean isProgressTimerEnabled(RecordCardDetailActivity activity) {
        return activity.progressTimerEnabled;
    }

    public static boolean isSeeking(RecordCardDetailActivity activity) {
        return activity.seeking;
    }

    public static RecordDetailAudioPlayer getAudioPlayer(RecordCardDetailActivity activity) {
        return activity.audioPlayer;
    }

    public static float getPlaySpeed(RecordCardDetailActivity activity) {
        return activity.playSpeed;
    }

    public static void stopPlayback(RecordCardDetailActivity activity) {
        activity.stopPlayback();
    }

    public static float getTotalDuration(RecordCardDetailActivity activity) {
        return activity.totalDuration;
    }

    public static TextView getCurrentTimeText(RecordCardDetailActivity activity) {
        return activity.currentTimeText;
    }

    public static void refreshSpeakers(RecordCardDetailActivity activity) {
        activity.refreshSpeakers();
    }

    public static boolean isAutoScroll(RecordCardDetailActivity activity) {
        return activity.autoScroll;
    }

    public static CloudDataSource getCloudDataSource(RecordCardDetailActivity activity) {
        return activity.cloudDataSource;
    }

    public static SmoothScrollLayoutManager getLayoutManager(RecordCardDetailActivity activity) {
        return activity.layoutManager;
    }

    public static boolean canEdit(RecordCardDetailActivity activity) {
        return activity.canEdit();
    }

    public static TextView getSpeakerText(RecordCardDetailActivity activity) {
        return activity.speakerText;
    }

    public static RelativeLayout getRootLayout(RecordCardDetailActivity activity) {
        return activity.rootLayout;
    }

    public static ImageView getMoreButton(RecordCardDetailActivity activity) {
        return activity.moreButton;
    }

    public static FrameLayout getPlayerContainer(RecordCardDetailActivity activity) {
        return activity.playerContainer;
    }

    public static boolean isLoading(RecordCardDetailActivity activity) {
        return activity.loading;
    }

    public static List getSentenceGroups(RecordCardDetailActivity activity) {
        return activity.sentenceGroups;
    }

    public static LinearLayout getBottomBar(RecordCardDetailActivity activity) {
        return activity.bottomBar;
    }

    public static TopTipInfo getTopTipInfo(RecordCardDetailActivity activity) {
        return activity.topTipInfo;
    }

    public static String getRecordId(RecordCardDetailActivity activity) {
        return activity.recordId;
    }

    public static FrameLayout getEditContainer(RecordCardDetailActivity activity) {
        return activity.editContainer;
    }

    public static TextView getOptimizeText(RecordCardDetailActivity activity) {
        return activity.optimizeText;
    }

    public static View getMaskView(RecordCardDetailActivity activity) {
        return activity.maskView;
    }

    public static FrameLayout getOptimizeContainer(RecordCardDetailActivity activity) {
        return activity.optimizeContainer;
    }

    public static LinearLayout getSpeedLayout(RecordCardDetailActivity activity) {
        return activity.speedLayout;
    }

    public static LinearLayout getTranslateLayout(RecordCardDetailActivity activity) {
        return activity.translateLayout;
    }

    public static ImageView getSpeakerIcon(RecordCardDetailActivity activity) {
        return activity.speakerIcon;
    }

    public static FrameLayout getCloudStateContainer(RecordCardDetailActivity activity) {
        return activity.cloudStateContainer;
    }

    public static ImageView getPlayButton(RecordCardDetailActivity activity) {
        return activity.playButton;
    }

    public static boolean isExpanded(RecordCardDetailActivity activity) {
        return activity.expanded;
    }

    public static RecyclerView getRecyclerView(RecordCardDetailActivity activity) {
        return activity.recyclerView;
    }

    public static TextView getTranslateText(RecordCardDetailActivity activity) {
        return activity.translateText;
    }

    public static LinearLayout getSearchLayout(RecordCardDetailActivity activity) {
        return activity.searchLayout;
    }

    public static ImageView getTranslateIcon(RecordCardDetailActivity activity) {
        return activity.translateIcon;
    }

    public static void updateProgress(RecordCardDetailActivity activity) {
        activity.updateProgress();
    }

    public static TextView getExportText(RecordCardDetailActivity activity) {
        return activity.exportText;
    }

    public static LinearLayout getTitleLayout(RecordCardDetailActivity activity) {
        return activity.titleLayout;
    }

    public static ImageView getExportIcon(RecordCardDetailActivity activity) {
        return activity.exportIcon;
    }

    public static int getScrollOffset(RecordCardDetailActivity activity) {
        return activity.scrollOffset;
    }

    public static SeekBar getVolumeSeekBar(RecordCardDetailActivity activity) {
        return activity.volumeSeekBar;
    }

    public static LinearLayout getEmptyLayout(RecordCardDetailActivity activity) {
        return activity.emptyLayout;
    }

    public static LoadingDialog getLoadingDialog(RecordCardDetailActivity activity) {
        return activity.loadingDialog;
    }

    public static LottieAnimationView getWaveAnimation(RecordCardDetailActivity activity) {
        return activity.waveAnimation;
    }

    public static RecordStateListener getRecordStateListener(RecordCardDetailActivity activity) {
        return activity.recordStateListener;
    }

    public static LinearLayout getWaveLayout(RecordCardDetailActivity activity) {
        return activity.waveLayout;
    }

    public static ImageView getOptimizeIcon(RecordCardDetailActivity activity) {
        return activity.optimizeIcon;
    }

    public static TextView getCloudStateText(RecordCardDetailActivity activity) {
        return activity.cloudStateText;
    }

    public static ImageView getCloudStateIcon(RecordCardDetailActivity activity) {
        return activity.cloudStateIcon;
    }

    public static TextView getTitleText(RecordCardDetailActivity activity) {
        return activity.titleText;
    }

    public static RecordCardAdapter getAdapter(RecordCardDetailActivity activity) {
        return activity.adapter;
    }

    public static RecordCardManager getRecordCardManager(RecordCardDetailActivity activity) {
        return activity.recordCardManager;
    }

    public static CallRecognizerRetryService.RetryCallback getRetryCallback(RecordCardDetailActivity activity) {
        return activity.retryCallback;
    }

    /**
     * Event bus entry, delivered on the main thread. Type 9006 for the current record copies the
     * stored mic and speaker audio paths into the in-memory record and reloads audio without
     * starting it. Type 9019 applies only to black records: stored state 8 reloads with both sync
     * flags, any other state toasts and calls updateOptimizeState(2). syncCloudRecord raises 9019
     * when the cloud reports state 1.
     */
    @Override
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventData> message) {
        if (9006 == message.getType()) {
            if (message.getData() instanceof AudioDetectionResult) {
                AudioDetectionResult result = (AudioDetectionResult) message.getData();
                if (result != null) {
                    String resultRecordId = result.getRecordId();
                    // Events for other records are ignored; recordEntity must be set, since it is
                    // read here before any null check.
                    if (recordEntity.getRecordId().equals(resultRecordId)) {
                        RecordCardEntity entity = recordCardManager.getRecord(resultRecordId);
                        recordEntity.setMicAudioPath(entity.getMicAudioPath());
                        recordEntity.setSpeakerAudioPath(entity.getSpeakerAudioPath());
                        refreshAudio(false);
                    }
                }
            }
        } else if (9019 == message.getType() && message.getData() instanceof AudioDetectionResult && recordEntity.isBlack()) {
            AudioDetectionResult result = (AudioDetectionResult) message.getData();
            if (result != null) {
                String resultRecordId = result.getRecordId();
                if (recordEntity.getRecordId().equals(resultRecordId)) {
                    // Only state 8 counts as a finished silent transcription; the reload passes
                    // true twice, so loadData merges the temporary results even when sentences or
                    // names were edited.
                    if (recordCardManager.getState(resultRecordId) == 8) {
                        AppLogger.d("RecordCardDetailActivity",
                                "\u9759\u9ed8\u64b0\u5199\u6210\u529f\u3002\u5237\u65b0\u754c\u9762");
                        reloadRecord(recordEntity.getRecordId(), true, true);
                    } else {
                        AppLogger.d("RecordCardDetailActivity", "\u9759\u9ed8\u64b0\u5199\u5931\u8d25");
                        ToastUtil.show("\u4f18\u5316\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        updateOptimizeState(2);
                    }
                }
            }
        }
    }

    /**
     * super.finish runs first, then the record is marked as no longer new and saved; onBackPressed
     * sets the same flag again through updateRecord.
     */
    @Override
    public void finish() {
        super.finish();
        if (recordEntity != null) {
            recordEntity.setIsNewItem(false);
            recordCardManager.saveRecord(recordEntity);
        }
    }
    public FrameLayout playButtonContainer;//error_layout
    public ImageView playAudioImage;
    public TextView exportButtonContainer;
    public RecyclerView sentenceList;
    public RecordCardAdapter sentenceAdapter;
    public FrameLayout deleteButtonContainer;//upload_layout
    public FrameLayout bottomBarLayout2;//download_layout
    public FrameLayout downloadContainer;//music_control_layout
    public ImageView editIcon;
    public ImageView downloadImage;//upload_des
    public TextView downloadDescText;//download_des
    public TextView downloadDescText2;//upload
    public ImageView moreIcon;//upload_retry
    public FrameLayout contentFrame;
    public ImageView playIcon;
    public LinearLayout bottomLayout;
    public TextView hintText2;
    public TextView totalTimeText;
    public RecordCardManager recordManager;
    public LinearLayout actionsLayout;//down_no_layout
    public SeekBar progressSeekBar;//download
    public ImageView nextIcon;//download_retry
    public LinearLayout bottomSheet;
    public TextView cloudTitle;
    public ImageView avatarIcon;
    public LinearLayout controlBar;
    public LinearLayout rightLayout;
    public TextView detailTitleText;
    /**
     * Last chosen speed; setPlaybackSpeed stores it before checking for a player, and opening the
     * speed menu re-applies it so it shows as selected.
     */
    public float playbackSpeed = 1.0F;
    public LinearLayout bottomLayout2;
    public TextView roleCountText;
    public CompositeDisposable compositeDisposable;
    public LinearLayout controlLayout;
    public LinearLayout menuLayout;
    public TextView speed05Text;//speed_5
    public TextView speed075Text;//speed_75
    public TextView speed10Text;//speed_1
    public TextView speed125Text;//speed_125
    public TextView speed175Text;//speed_175
    public TextView hintText;//speed_2
    public LinearLayout pauseLayout;
    public LinearLayout actionLayout;
    public TextView noteIcon;
    public LottieAnimationView loadingAnimation2;
    public TextView titleView;
    /**
     * The record on screen. Volatile because it is written inside loadData's query step and by
     * task callbacks and read from listeners; onDestroy sets it to null.
     */
    public volatile RecordCardEntity recordEntity;
    public ImageView backIcon;
    public LinearLayout roleStateLayout;
    public CircularProgressView progressView;
    public ImageView completeImage;
    /**
     * Set by syncRoleState: true while a task-service task for this record is in a state other
     * than 4. While true, the menu offers neither RoleSeparation nor OriginalRecord.
     */
    public boolean isRoleCheckDone;
    public boolean isEditing;
    public LinearLayout filterLayout;
    public FrameLayout waveRootLayout;
    public LinearLayout notRecLayout;
    public LinearLayout bottomBarLayout;
    public LinearLayout speedCloseLayout;
    public ImageView playPauseIcon;

    /**
     * Binds views and listeners. It must run before loadData, whose subscriber and callbacks use
     * the handler and views set here; onCreate calls it only after confirming the CARDENTITY extra
     * exists.
     */
    public void initView() {
        AppLogger.debug("RecordCardDetailActivity", "initView");
        // Created first so the click and seek listeners below can post to it. It is built on the
        // calling thread's Looper, which is the main thread when called from onCreate.
        handler = new PlaybackHandler(this);
        roleCountText = findViewById(tws.iflytek.headset.R.id.role_state_tv);
        playButtonContainer = findViewById(tws.iflytek.headset.R.id.error_layout);
        playButtonContainer.setOnClickListener(this);
        actionLayout = findViewById(tws.iflytek.headset.R.id.cloud_error_layout);
        loadingAnimation2 = findViewById(tws.iflytek.headset.R.id.refresh_anim);
        findViewById(tws.iflytek.headset.R.id.refresh).setOnClickListener(this);
        roleStateLayout = findViewById(tws.iflytek.headset.R.id.role_state_layout);
        progressView = findViewById(tws.iflytek.headset.R.id.progress);
        completeImage = findViewById(tws.iflytek.headset.R.id.complet);
        rootLayout = findViewById(tws.iflytek.headset.R.id.rootview);
        rootLayout.setOnClickListener(this);
        sentenceList = findViewById(tws.iflytek.headset.R.id.record_recycle_view);
        loadingAnimation = findViewById(tws.iflytek.headset.R.id.rec_waveview);
        backIcon = findViewById(tws.iflytek.headset.R.id.not_rec_icon);
        findViewById(tws.iflytek.headset.R.id.base_title_right_tv).setVisibility(View.GONE);
        findViewById(tws.iflytek.headset.R.id.right_image).setVisibility(View.VISIBLE);
        findViewById(tws.iflytek.headset.R.id.play_audio_layout).setOnClickListener(this);
        findViewById(tws.iflytek.headset.R.id.upload_cancel).setOnClickListener(this);
        findViewById(tws.iflytek.headset.R.id.upload_retry).setOnClickListener(this);
        findViewById(tws.iflytek.headset.R.id.download_cancel).setOnClickListener(this);
        findViewById(tws.iflytek.headset.R.id.download_retry).setOnClickListener(this);
        // With auto upload on, the upload cancel button is hidden, so a queued upload cannot be
        // cancelled from this screen.
        if (ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
            findViewById(tws.iflytek.headset.R.id.upload_cancel).setVisibility(View.GONE);
        }
        deleteButtonContainer = findViewById(tws.iflytek.headset.R.id.upload_layout);
        editIcon = findViewById(tws.iflytek.headset.R.id.upload_img);
        titleText = findViewById(tws.iflytek.headset.R.id.upload_des);
        moreIcon = findViewById(tws.iflytek.headset.R.id.upload_retry);
        volumeSeekBar = findViewById(tws.iflytek.headset.R.id.upload_seekbar);
        progressSeekBar = findViewById(tws.iflytek.headset.R.id.down_seekbar);
        // Both bars only display upload and download progress; disabling them stops the user
        // dragging them.
        volumeSeekBar.setEnabled(false);
        progressSeekBar.setEnabled(false);
        bottomBarLayout2 = findViewById(tws.iflytek.headset.R.id.download_layout);
        downloadImage = findViewById(tws.iflytek.headset.R.id.download_img);
        downloadDescText = findViewById(tws.iflytek.headset.R.id.download_des);
        downloadDescText2 = findViewById(tws.iflytek.headset.R.id.download_des2);
        actionsLayout = findViewById(tws.iflytek.headset.R.id.down_no_layout);
        actionsLayout.setOnClickListener(this);
        nextIcon = findViewById(tws.iflytek.headset.R.id.download_retry);
        bottomBarLayout2.setOnClickListener(this);
        hintText2 = findViewById(tws.iflytek.headset.R.id.title_tip);
        // The adapter gets recordEntity as it is now, which is null on the first call from
        // onCreate because loadData runs afterwards; loadData later passes the loaded record
        // through setRecordCard. sentenceGroups is passed as the same list object.
        sentenceAdapter = new RecordCardAdapter(this, recordEntity, sentenceGroups, this);

        // Each override returns the superclass answer only while isAutoScrollEnabled holds, so
        // switching that off suppresses both behaviours without replacing the manager.
        layoutManager = (new SmoothScrollLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean a() {
                return super.a() && isAutoScrollEnabled(RecordCardDetailActivity.this);
            }

            @Override
            public boolean b() {
                return super.b() && isAutoScrollEnabled(RecordCardDetailActivity.this);
            }
        });

        sentenceList.setLayoutManager(layoutManager);
        sentenceList.setAdapter(sentenceAdapter);

        bottomSheet = findViewById(tws.iflytek.headset.R.id.detail_float_name_layout);
        bottomSheet.setOnClickListener(this);
        cloudTitle = findViewById(tws.iflytek.headset.R.id.detail_float_name);
        avatarIcon = findViewById(tws.iflytek.headset.R.id.detail_float_name_tip);

        controlBar = findViewById(tws.iflytek.headset.R.id.detail_more_layout);
        rightLayout = findViewById(tws.iflytek.headset.R.id.base_right_lay);
        rightLayout.setOnClickListener(this);

        detailTitleText = findViewById(tws.iflytek.headset.R.id.base_title_name);
        detailTitleText.setText("通话详情 ");
        // A double tap on the page title forwards position 0 to the layout manager. The touch
        // listener below returns true, so the title consumes all of its touches.
        GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {

                if (getLayoutManager(RecordCardDetailActivity.this) != null)
                    getLayoutManager(RecordCardDetailActivity.this).i(0);
                return super.onDoubleTap(event);
            }
        });
        detailTitleText.setOnTouchListener((view, event) -> {
            detector.onTouchEvent(event);
            return true;
        });

        playPauseIcon = findViewById(tws.iflytek.headset.R.id.playpause);
        currentTimeText = findViewById(tws.iflytek.headset.R.id.current_time);

        totalTimeText = findViewById(tws.iflytek.headset.R.id.total_time);
        // Starts at 14 sp; onSeekEnd enlarges the same text to 20 sp bold white and onSeek
        // restores 14 sp normal grey.
        totalTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        playPauseIcon.setOnClickListener(this);
        findViewById(tws.iflytek.headset.R.id.base_right_lay).setVisibility(View.VISIBLE);
        findViewById(tws.iflytek.headset.R.id.back).setOnClickListener(this);

        findViewById(tws.iflytek.headset.R.id.wave_root).setOnClickListener(this);
        waveformView = findViewById(tws.iflytek.headset.R.id.waveview);
        waveformView.setLine_offset(42);
        waveformView.setSingleView(true);
        bottomBar = findViewById(tws.iflytek.headset.R.id.wave_icon);
        bottomLayout2 = findViewById(tws.iflytek.headset.R.id.detail_sentence_net_unstable_layout);
        waveRootLayout = findViewById(tws.iflytek.headset.R.id.wave_root);
        findViewById(tws.iflytek.headset.R.id.detail_sentence_net_unstable_done).setOnClickListener(this);

        downloadContainer = findViewById(tws.iflytek.headset.R.id.music_control_layout);
        waveformView.setVisibility(View.VISIBLE);
        playIcon = (ImageView) findViewById(tws.iflytek.headset.R.id.scanning);
        contentFrame = (FrameLayout) findViewById(tws.iflytek.headset.R.id.framelayout);

        //进度改变监听器
        waveformView.setSeekListener(new SeekListener() {
            // Called when a waveform drag settles at endPixels. Only a playing player is stopped
            // and moved to that pixel's position; a paused one is not moved. dataLoaded is cleared
            // and the time text restyled.
            @Override
            public void onSeek(int startPixels, int endPixels) {
                RecordCardDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PlayerManager.getInstance().isPlaying()) {
                            stopPlayback2();
                            seekTo(waveformView.pixelsToPosition(endPixels));
                        }
                        setDataLoaded(RecordCardDetailActivity.this, false);
                        AppLogger.debug("RecordCardDetailActivity", "isSliding:" + isSliding(RecordCardDetailActivity.this));
                        // 时间文字恢复常规样式
                        RecordCardDetailActivity.getTimeDisplay(RecordCardDetailActivity.this).setTextColor(Color.parseColor("#DCDCE2"));
                        RecordCardDetailActivity.getTimeDisplay(RecordCardDetailActivity.this).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        RecordCardDetailActivity.getTimeDisplay(RecordCardDetailActivity.this).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                });
            }

            // While dragging, the time text follows the position under the finger; the inner
            // runOnUiThread runs at once because this code is already on the main thread.
            @Override
            public void onSeeking(int endPixels) {
                // 拖动中
                RecordCardDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int position = waveformView.pixelsToPosition(endPixels);
                        AppLogger.debug("RecordCardDetailActivity", "endPixels:" + endPixels + " position:" + position);
                        // 更新当前拖动时间
                        RecordCardDetailActivity.this.runOnUiThread(() -> getTimeDisplay(RecordCardDetailActivity.this).setText(DateFormatUtil.formatTime(position)));
                    }
                });
            }

            // Sets dataLoaded and enlarges the time text, runs SleepController's sleep(30) on a
            // new thread so the main thread does not wait, and sends message 9 to close the
            // sentence action menu.
            @Override
            public void onSeekEnd() {
                // 进入拖动状态
                RecordCardDetailActivity.this.runOnUiThread(() -> {
                    setDataLoaded(RecordCardDetailActivity.this, true);
                    AppLogger.debug("RecordCardDetailActivity", "isSliding:" + isSliding(RecordCardDetailActivity.this));
                    // 时间文字放大加粗
                    RecordCardDetailActivity.getTimeDisplay(RecordCardDetailActivity.this).setTextColor(Color.WHITE);
                    RecordCardDetailActivity.getTimeDisplay(RecordCardDetailActivity.this).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    RecordCardDetailActivity.getTimeDisplay(RecordCardDetailActivity.this).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                });
                new Thread(() -> SleepController.getInstance().sleep(30L)).start();
                getHandler(RecordCardDetailActivity.this).sendEmptyMessage(9);
            }
        });

        // Registers scrollListener on the transcript list.
        sentenceList.a(scrollListener);

        // A tap anywhere on the list container sends message 9, which closes the action menu and
        // schedules message 7 three seconds later.
        findViewById(tws.iflytek.headset.R.id.recycler_view_container).setOnClickListener(view -> handler.sendEmptyMessage(9));

        notRecLayout = findViewById(tws.iflytek.headset.R.id.not_rec_layout);
        bottomBarLayout = findViewById(tws.iflytek.headset.R.id.start_rec_layout);
        titleView = findViewById(tws.iflytek.headset.R.id.rerec_text);
        bottomBarLayout.setOnClickListener(this);
        playAudioImage = findViewById(tws.iflytek.headset.R.id.play_audio_image);
        exportButtonContainer = findViewById(tws.iflytek.headset.R.id.play_audio_txt);

        controlLayout = findViewById(tws.iflytek.headset.R.id.control_layout);
        // Speed picker: play_speed swaps controlLayout for menuLayout, each speed button calls
        // setPlaybackSpeed, and any click while the menu is open swaps back first at the top of
        // onClick.
        menuLayout = findViewById(tws.iflytek.headset.R.id.spped_layout);
        speedCloseLayout = findViewById(tws.iflytek.headset.R.id.speed_close);
        speedCloseLayout.setOnClickListener(this);
        speed05Text = findViewById(tws.iflytek.headset.R.id.speed_5);
        speed05Text.setOnClickListener(this);
        speed075Text = findViewById(tws.iflytek.headset.R.id.speed_75);
        speed075Text.setOnClickListener(this);
        speed10Text = findViewById(tws.iflytek.headset.R.id.speed_1);
        speed10Text.setOnClickListener(this);
        speed125Text = findViewById(tws.iflytek.headset.R.id.speed_125);
        speed125Text.setOnClickListener(this);
        speed175Text = findViewById(tws.iflytek.headset.R.id.speed_175);
        speed175Text.setOnClickListener(this);
        // hintText is the 2.0x button (speed_2); setPlaybackSpeed selects it for speed 2.
        hintText = findViewById(tws.iflytek.headset.R.id.speed_2);
        hintText.setOnClickListener(this);
        bottomLayout = findViewById(tws.iflytek.headset.R.id.play_pause_layout);
        pauseLayout = findViewById(tws.iflytek.headset.R.id.pause);
        pauseLayout.setOnClickListener(this);
        filterLayout = findViewById(tws.iflytek.headset.R.id.play_speed);
        filterLayout.setOnClickListener(this);
        noteIcon = findViewById(tws.iflytek.headset.R.id.speed_tv);
    }

    /**
     * 处理其他页面返回的结果
     *
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from screens opened here. Request 1 reloads edited sentences, request 2 only
        // calls c() on the adapter, and request 3 comes from the summary screen opened by the menu
        // and may carry a SENTENCE_ID to jump to. Other codes and non-OK results are only logged.
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.warn("RecordCardDetailActivity", "onActivityResult :" + requestCode + "  -- " + resultCode);
        // 处理编辑页返回
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            AppLogger.warn("RecordCardDetailActivity", "编辑页编辑成功，刷新界面");
            // 刷新句子展示
            RecordCardEntity recordEntity = recordManager.getRecord(this.recordEntity.getRecordId());
            // The stored record replaces the in-memory one when found; otherwise the old copy is
            // regrouped. Sentences are prepared against the record duration, regrouped into the
            // same sentenceGroups list, c() is called on the adapter and the record saved.
            if (recordEntity != null) {
                this.recordEntity = recordEntity;
                AppLogger.info("RecordCardDetailActivity", "mCurrentCardEntity 赋值 3  是否为null：" + (this.recordEntity == null));
            }

            SentenceGrouper.prepareSentences(this.recordEntity.getDuration(), this.recordEntity.getSentenceList());

            List<List<SentenceEntity>> sentenceGroups = SentenceGrouper.group(this.recordEntity);
            this.sentenceGroups.clear();
            this.sentenceGroups.addAll(sentenceGroups);

            sentenceAdapter.c();
            recordManager.saveRecord(this.recordEntity);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            sentenceAdapter.c();
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            String sentenceId = null;
            if (data != null) {
                sentenceId = data.getStringExtra("SENTENCE_ID");
            }
            // Without a sentence id the whole record is reloaded through showText.
            if (TextUtils.isEmpty(sentenceId)) {
                showText(recordEntity.getRecordId());
            } else {
                int position = -1;

                // Finds the group holding the sentence. The break leaves only the inner loop, so
                // the scan continues and the last matching group wins. A null or empty group ends
                // the whole handler without scrolling or reloading.
                for (int i = 0; i < sentenceGroups.size(); i++) {
                    List<SentenceEntity> sentenceEntities = sentenceGroups.get(i);
                    if (sentenceEntities == null || sentenceEntities.size() == 0) {
                        return;
                    }
                    for (SentenceEntity sentenceEntity : sentenceEntities) {
                        if (sentenceId.equals(sentenceEntity.getSentenceId())) {
                            position = i;
                            break;
                        }
                    }
                }
                // A missing id leaves the list where it is. Group i is adapter position i + 1, the
                // same offset highlightSentences uses; the list and its manager are both moved
                // there with offset 0.
                if (-1 == position) return;
                sentenceList.i(position + 1);
                layoutManager.f(position + 1, 0);

                // 短暂高亮选中的句子
                int selectedPosition = position;
                // 200 ms later, the view tagged with that position gets the selected background,
                // which is removed 1000 ms after that. If no view carries the tag nothing is
                // highlighted.
                sentenceList.postDelayed(() -> {
                    View item = sentenceList.findViewWithTag(selectedPosition + 1);
                    if (item != null) {
                        item.setBackgroundResource(tws.iflytek.headset.R.drawable.shape_radius_selected_4);
                        sentenceList.postDelayed(() -> {
                            item.setBackground(null);
                        }, 1000);
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After super handles back, editing ends, the record is saved as no longer new through
        // updateRecord, and applyPendingState(true) runs.
        super.onBackPressed();
        isEditing = false;
        if (recordEntity != null) {
            recordEntity.setIsNewItem(false);
            recordManager.updateRecord(recordEntity);
        }
        applyPendingState(true);
    }
    /**
     * Menu entries reused across openings and instances. Each opening recomputes the five optional
     * entries, Trans, summary, RoleSeparation, OriginalRecord and UpLoad, putting or removing
     * each, then adds popItemMap over them, so none of the five carries over from an earlier
     * record.
     */
    public static Map<PopItem, PopMenuItem> popMenuItems = new HashMap<>();
    public boolean isSeeking;
    public float dimAlpha;
    public LinearLayout playbackLayout;
    public boolean isPageLoaded;
    public Runnable checkFilePathRunnable;
    public int summaryCount;
    public TextView timeText;
    public boolean isFirstLoad3 = true;
    /**
     * One-shot flag: the first play press calls applyWaveState and clears it.
     */
    public boolean isFirstLoad4 = true;
    /**
     * Adapter position of the section picked in the action menu, or -1 for none; the
     * add-to-summary button reads group highlightedIndex - 1, so a picked value must be at least
     * 1.
     */
    public int highlightedIndex = -1;
    public UploadListener playerListener = new UploadCallback(this);

    /**
     * Central click handler for the views registered in initView. Any click first closes the speed
     * menu if it is open, so a speed button both applies its speed and closes the menu.
     */
    @Override
    public void onClick(View v) {
        if (menuLayout.getVisibility() == View.VISIBLE) {
            controlLayout.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.GONE);
        }
        switch (v.getId()) {
            //返回
            case R.id.back:
                //返回
                handler.sendEmptyMessage(9);
                // Message 9 closes any open action menu before storeAudioCache(true) handles
                // leaving.
                storeAudioCache(true);
                break;
            //分享
            case R.id.base_right_lay:
                // Opens the more-menu. Entries are rebuilt on every opening from the record's
                // language, translation, role-separation, layout and upload state, merged with the
                // fixed entries, enabled or disabled by whether the transcript is empty, sorted by
                // order and shown from the bottom.
                handler.sendEmptyMessage(9);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                if (recordEntity == null) {
                    return;
                }
                //1. 构建弹框
                boolean isEmpty = isSentenceListEmpty();
                // Language comes from the first sentence when there is one, else from the record.
                // Empty, cn or cn_x_en (the last compared ignoring case) offer translation to
                // English, en offers translation to Chinese, and any other language offers none.
                String language = "";
                if (recordEntity.getSentenceList() != null && !recordEntity.getSentenceList().isEmpty()) {
                    language = recordEntity.getSentenceList().get(0).getLanguage();
                } else {
                    language = recordEntity.getLanguage();
                }
                String transLanguage = null;
                if (TextUtils.isEmpty(language)
                        || "cn".equals(language)
                        || "cn_x_en".equalsIgnoreCase(language)) {
                    transLanguage = "翻译为英文";
                } else if ("en".equals(language)) {
                    transLanguage = "翻译为中文";
                }
                // Trans is also dropped while a translation of this record's language is running,
                // so it cannot be started twice.
                if (TextUtils.isEmpty(transLanguage) || recordManager.isTranslating(recordEntity.getRecordId(), recordEntity.getLanguage())) {
                    if (popMenuItems.get(PopItem.Trans) != null) {
                        popMenuItems.remove(PopItem.Trans);
                    }
                } else {
                    PopMenuItem.Builder builder = PopMenuItem.builder();
                    builder.setItem(PopItem.Trans);
                    builder.setOrder(1);
                    builder.setTitle(transLanguage);
                    builder.setIcon(R.mipmap.icon_action_trans);
                    builder.setCoverIcon(R.mipmap.icon_action_trans2);
                    builder.setDisabled(isEmpty);
                    PopMenuItem item = builder.build();
                    popMenuItems.put(PopItem.Trans, item);
                }
                // summaryCount counts sentences marked as summary in loadData and addToSummary;
                // with none, the summary entry is removed.
                if (summaryCount > 0) {
                    PopMenuItem.Builder builder = PopMenuItem.builder();
                    builder.setItem(PopItem.summary);
                    builder.setOrder(7);
                    builder.setTitle("查看摘要");
                    builder.setIcon(R.mipmap.icon_action_trans);
                    builder.setCoverIcon(R.mipmap.icon_action_trans2);
                    builder.setDisabled(isEmpty);
                    PopMenuItem summaryItem = builder.build();
                    popMenuItems.put(PopItem.summary, summaryItem);
                } else {
                    if (popMenuItems.get(PopItem.summary) != null) {
                        popMenuItems.remove(PopItem.summary);
                    }
                }
                // RoleSeparation and OriginalRecord are always removed first and only re-added by
                // the checks below.
                if (popMenuItems.get(PopItem.RoleSeparation) != null) {
                    popMenuItems.remove(PopItem.RoleSeparation);
                }
                if (popMenuItems.get(PopItem.OriginalRecord) != null) {
                    popMenuItems.remove(PopItem.OriginalRecord);
                }
                // Both are re-added only for records canTranslate accepts and while no task is in
                // progress, that is while isRoleCheckDone is false.
                if (recordEntity != null && canTranslate() && !isRoleCheckDone) {
                    AppLogger.debug("RecordCardDetailActivity", "是否进行过 角色分离：" + recordEntity.isHasRoleSeparation() + " 是否正在角色分离：" + recordEntity.isInRoleSeparation());
                    // RoleSeparation is offered only when the record has never been separated, is
                    // neither being separated nor optimized, and has text.
                    if (recordEntity.isHasRoleSeparation() || recordEntity.isInRoleSeparation() || recordEntity.isInLayoutOptimize() || isEmpty) {
                        if (popMenuItems.get(PopItem.RoleSeparation) != null) {
                            popMenuItems.remove(PopItem.RoleSeparation);
                        }
                    } else {
                        PopMenuItem.Builder builder = PopMenuItem.builder();
                        builder.setItem(PopItem.RoleSeparation);
                        builder.setOrder(-3);
                        builder.setTitle("区分说话人");
                        builder.setIcon(R.mipmap.icon_action_oper);
                        PopMenuItem item = builder.build();
                        popMenuItems.put(PopItem.RoleSeparation, item);
                    }

                    AppLogger.debug("RecordCardDetailActivity", "是否进行过 布局优化：" + recordEntity.isHasLayoutOptimize() + " 是否正在布局优化：" + recordEntity.isInLayoutOptimize());
                    // OriginalRecord appears once layout optimization has finished, not while it
                    // is running.
                    if (recordEntity.isHasLayoutOptimize() && !recordEntity.isInLayoutOptimize()) {
                        PopMenuItem.Builder builder = PopMenuItem.builder();
                        builder.setItem(PopItem.OriginalRecord);
                        builder.setOrder(-2);
                        builder.setTitle("查看原始记录");
                        builder.setIcon(R.mipmap.icon_action_orig);
                        PopMenuItem item = builder.build();
                        popMenuItems.put(PopItem.OriginalRecord, item);
                    } else {
                        if (popMenuItems.get(PopItem.OriginalRecord) != null) {
                            popMenuItems.remove(PopItem.OriginalRecord);
                        }
                    }
                } else {
                    if (popMenuItems.get(PopItem.RoleSeparation) != null) {
                        popMenuItems.remove(PopItem.RoleSeparation);
                    }
                    if (popMenuItems.get(PopItem.OriginalRecord) != null) {
                        popMenuItems.remove(PopItem.OriginalRecord);
                    }
                }

                // Upload is offered only for a record never updated (time 0) or one whose last
                // update matches its last edit, and only to a user with cloud storage. Otherwise any
                // UpLoad entry left from an earlier build is removed.
                if ((recordEntity.getLastUpdateTime() == 0 || recordEntity.getLastUpdateTime() == recordEntity.getLastEditTime())
                        && AccountManager.getInstance().getCurrentUser() != null && AccountManager.getInstance().getCurrentUser().isHasCloud()) {
                    // Listed but disabled for records that cannot upload or are in upload state 9.
                    PopMenuItem.Builder builder = PopMenuItem.builder();
                    builder.setItem(PopItem.UpLoad);
                    builder.setOrder(-1);
                    builder.setTitle("上传云端");
                    builder.setIcon(R.mipmap.cloud_upload2);
                    builder.setCoverIcon(R.mipmap.upload_cover);
                    builder.setDisabled(!recordEntity.isCanUpload() || recordEntity.getUploadState() == 9);
                    PopMenuItem item = builder.build();
                    popMenuItems.put(PopItem.UpLoad, item);
                } else {
                    popMenuItems.remove(PopItem.UpLoad);
                }

                // putAll runs after the optional entries, so the six fixed entries are present in
                // every menu and replace any entries with the same key.
                popMenuItems.putAll(popItemMap);

                // Delete and Export are always enabled; UpLoad keeps its own disabled state and is
                // also disabled for an empty transcript; everything else is disabled exactly when
                // the transcript is empty. The fixed items are the shared static objects, so this
                // writes to them too.
                for (PopMenuItem popMenuItem : popMenuItems.values()) {
                    if (popMenuItem.getItem() == PopItem.Delete || popMenuItem.getItem() == PopItem.Export) {
                        popMenuItem.setDisabled(false);
                    } else {
                        if (popMenuItem.getItem() == PopItem.UpLoad) {
                            popMenuItem.setDisabled((popMenuItem.isDisabled() || isEmpty));
                        } else {
                            popMenuItem.setDisabled(isEmpty);
                        }
                    }
                }

                // Sorted ascending by order, e.g. RoleSeparation -3, OriginalRecord -2, UpLoad -1,
                // Trans 1, summary 7. Arrays.sort on objects is stable, so entries with equal
                // order keep the HashMap's iteration order, which is unspecified.
                PopMenuItem[] items = popMenuItems.values().toArray(new PopMenuItem[popMenuItems.values().size()]);
                Arrays.sort(items, new Comparator<PopMenuItem>() {
                    @Override
                    public int compare(PopMenuItem o1, PopMenuItem o2) {
                        if (o1.getOrder() > o2.getOrder()) {
                            return 1;
                        } else if (o1.getOrder() < o2.getOrder()) {
                            return -1;
                        }
                        return 0;
                    }
                });

                popupWindow = PopWindowHelper.showMenu(RecordCardDetailActivity.this, items, new PopWindowHelper.PopupActionListener() {
                    @Override
                    public void onCancelClick(View v) {
                        if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                            getPopupWindow(RecordCardDetailActivity.this).dismiss();
                        }
                    }

                    @Override
                    public void onItemClick(PopMenuBase item) {
                        PopMenuItem popItem = (PopMenuItem) item;
                        // Disabled entries do nothing, except UpLoad, which goes on to its case
                        // where isCanUpload and the already-uploaded check decide.
                        if (popItem != null && popItem.isDisabled() && popItem.getItem() != PopItem.UpLoad) {
                            AppLogger.debug("RecordCardDetailActivity", "未转写出内容或者正在重新转写，请稍后重试");
                            return;
                        }
                        if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                            getPopupWindow(RecordCardDetailActivity.this).dismiss();
                        }
                        PopItem item1 = popItem != null ? popItem.getItem() : null;
                        String blackEventId = "A0085";
                        switch (item1) {
                            // Needs a network connection. Opens the translation screen for this
                            // record id, then reports the direction: empty or exactly cn reports
                            // cn2en, any other language, cn_x_en included, reports en2cn.
                            case Trans:
                                if (!NetworkMonitor.getInstance(getApplicationContext()).isConnected()) {
                                    ToastUtil.show("网络不可用");
                                    return;
                                }
                                Intent intent = new Intent(getApplicationContext(), RecordCardTranslateDetailActivity.class);
                                intent.putExtra("CARDENTITY", getRecord(RecordCardDetailActivity.this).getRecordId());
                                AndroidUtil.startActivity(intent, false);
                                String language = "";
                                if (getRecord(RecordCardDetailActivity.this).getSentenceList() == null || getRecord(RecordCardDetailActivity.this).getSentenceList().isEmpty()) {
                                    language = getRecord(RecordCardDetailActivity.this).getLanguage();
                                } else {
                                    language = getRecord(RecordCardDetailActivity.this).getSentenceList().get(0).getLanguage();
                                }
                                HashMap<String, Object> eventProperties = new HashMap<>();
                                if (TextUtils.isEmpty(language) || "cn".equals(language)) {
                                    eventProperties.put("text_translation", "cn2en");
                                } else {
                                    eventProperties.put("text_translation", "en2cn");
                                }
                                OpCodeManager.getInstance().onEvent("A0019", eventProperties);
                                break;
                            // Closes the action menu and opens the summary screen with request
                            // code 3, which onActivityResult handles to jump to a chosen sentence.
                            case summary:
                                getHandler(RecordCardDetailActivity.this).sendEmptyMessage(9);
                                Intent summaryIntent = new Intent(getApplicationContext(), RecordCardSummaryDetailActivity.class);
                                summaryIntent.putExtra("CARDENTITY", getRecord(RecordCardDetailActivity.this).getRecordId());
                                startActivityForResult(summaryIntent, 3);
                                OpCodeManager.getInstance().onEvent("A0014");
                                break;
                            case CopyAll:
                                //复制这条记录到剪贴板
                                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                // The clipboard receives the same plain text that ShareTxt shares,
                                // built with the true flag.
                                cmb.setPrimaryClip(ClipData.newPlainText("Label", RecordTextExporter.toPlainText(getRecord(RecordCardDetailActivity.this), true)));
                                ToastUtil.show("已复制");
                                break;
                            case Delete:
                                if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                                    getPopupWindow(RecordCardDetailActivity.this).dismiss();
                                }
                                //删除弹框
                                if (getRecord(RecordCardDetailActivity.this) == null) {
                                    return;
                                }
                                // The confirm dialog replaces popupWindow. Confirming deletes the
                                // stored record and its audio, closes the dialog, calls
                                // refreshPendingState(true) and selects tab 1 on the home screen
                                // unless the screen was opened from search. The analytics event
                                // after deletion still reads the in-memory record, which deletion
                                // does not clear.
                                setPopupWindow(RecordCardDetailActivity.this, PopWindowHelper.showDeleteDialog(RecordCardDetailActivity.this, "确定删除该转写记录吗", getRecord(RecordCardDetailActivity.this), new PopWindowHelper.DeleteDialogListener() {
                                            @Override
                                            public void onCancelClick(View v) {
                                                if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                                                    getPopupWindow(RecordCardDetailActivity.this).dismiss();
                                                }
                                            }

                                            @Override
                                            public void onConfirmDelete(View v) {
                                                //确定删除当前卡片
                                                //删除本地
                                                getCardManager(RecordCardDetailActivity.this).deleteRecord(getRecord(RecordCardDetailActivity.this).getRecordId());
                                                //删除录音文件
                                                AudioCacheManager.getInstance().deleteAudio(getRecord(RecordCardDetailActivity.this));
                                                if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                                                    getPopupWindow(RecordCardDetailActivity.this).dismiss();
                                                }
                                                refreshPendingState(RecordCardDetailActivity.this, true);
                                                if (!RecordSearchActivity.class.getSimpleName().equalsIgnoreCase(getSourceActivityName(RecordCardDetailActivity.this))) {
                                                    TwsHomeActivity.showTab(1);
                                                }

                                                HashMap<String, Object> eventProperties = new HashMap<>();
                                                eventProperties.put("source", "details_page");
                                                OpCodeManager.getInstance().onEvent(getRecord(RecordCardDetailActivity.this).isBlack() ? "A0087" : "A0020", eventProperties);
                                            }

                                            @Override
                                            public void onDismiss() {
                                                setDimAlpha(1.0f);
                                                setPopupWindow(RecordCardDetailActivity.this, null);
                                            }
                                        }
                                ));
                                // Shown at the bottom with the window dimmed to 0.5; its onDismiss
                                // restores 1.0 and clears popupWindow.
                                getPopupWindow(RecordCardDetailActivity.this).showAtLocation(getRootView(RecordCardDetailActivity.this), Gravity.BOTTOM, 0, 0);
                                setDimAlpha(0.5f);
                                break;
                            // Builds a share link request from the transcript. Each non-empty
                            // speaker section becomes two entries, original and translation, and
                            // names are collected once per name and source. Nothing is requested
                            // when there are no sentences, but the analytics event below is still
                            // sent.
                            case ShareUrl: {
                                List<SectionEntity> sectionList = new ArrayList<>();
                                Map<String, NameInfo> nameInfoMap = new HashMap<>();
                                if (getRecord(RecordCardDetailActivity.this).getSentenceList() != null && getRecord(RecordCardDetailActivity.this).getSentenceList().size() > 0) {
                                    List<List<SentenceEntity>> sentenceGroups = SentenceGrouper.group(getRecord(RecordCardDetailActivity.this));
                                    for (List<SentenceEntity> sentences : sentenceGroups) {
                                        if (sentences == null || sentences.size() <= 0) {
                                            continue;
                                        }
                                        // Speaker name: mic sentences (source 1) always use the
                                        // user's name; other sources use the role name after
                                        // speaker separation and the caller name before it.
                                        String currentName = "";
                                        if (getRecord(RecordCardDetailActivity.this).isHasRoleSeparation()) {
                                            if (sentences.get(0).getSource() == 1) { //mic
                                                currentName = getRecord(RecordCardDetailActivity.this).getMineName();
                                            } else {
                                                currentName = sentences.get(0).getRoleName();
                                            }
                                        } else if (sentences.get(0).getSource() == 1) { //mic
                                            currentName = getRecord(RecordCardDetailActivity.this).getMineName();
                                        } else {
                                            currentName = getRecord(RecordCardDetailActivity.this).getCallerName();
                                        }
                                        if (!TextUtils.isEmpty(currentName)) {
                                            // Keys join name and source, so one name heard on two
                                            // sources gives two entries; name Me on source 1 has
                                            // key Me1. An empty name adds no original entry.
                                            if (!nameInfoMap.containsKey(currentName + sentences.get(0).getSource())) {
                                                nameInfoMap.put(currentName + sentences.get(0).getSource(), NameInfo.builder().name(currentName).type(currentName).build());
                                            }
                                        }
                                        // The translation entry for Me on source 1 has type Me-1
                                        // and key Me-11. transName always has at least the -1
                                        // suffix, so the lookup that builds transSection always
                                        // finds an entry.
                                        String transName = currentName + "-1";
                                        if (!TextUtils.isEmpty(transName)) {
                                            if (!nameInfoMap.containsKey(transName + sentences.get(0).getSource())) {
                                                nameInfoMap.put(transName + sentences.get(0).getSource(), NameInfo.builder().name(currentName).type(transName).build());
                                            }
                                        }
                                        SectionEntity section = SectionEntity.builder().content("").type(currentName).build();
                                        SectionEntity transSection = SectionEntity.builder().content("").type(nameInfoMap.get(transName + sentences.get(0).getSource()).getType()).build();
                                        StringBuilder sb = new StringBuilder();
                                        StringBuilder transSb = new StringBuilder();
                                        // Sentence texts are joined without separators; a null or
                                        // empty content or translation adds nothing.
                                        for (SentenceEntity sentenceEntity : sentences) {
                                            sb.append(TextUtils.isEmpty(sentenceEntity.getContent()) ? "" : sentenceEntity.getContent());
                                            transSb.append(TextUtils.isEmpty(sentenceEntity.getTranslate()) ? "" : sentenceEntity.getTranslate());
                                        }
                                        section.setContent(sb.toString());
                                        transSection.setContent(transSb.toString());
                                        // Sections are added only when the original text is
                                        // non-empty, and always together with their translation,
                                        // so the list keeps original-translation pairs.
                                        if (section != null && !TextUtils.isEmpty(section.getContent())) {
                                            sectionList.add(section);
                                            sectionList.add(transSection);
                                        }
                                    }
                                    String title = getRecord(RecordCardDetailActivity.this).getShareTitle();
                                    // The create time is sent in seconds (milliseconds / 1000) and
                                    // the link stays valid for 7 * 24 * 3600 = 604800 seconds,
                                    // seven days.
                                    GetShareUrlRequestBody bodyData = GetShareUrlRequestBody.builder()
                                            .title(title).share_content_type("dialog")
                                            .name_info(new ArrayList<>(nameInfoMap.values()))
                                            .text_section_list(sectionList)
                                            .record_create_time(getRecord(RecordCardDetailActivity.this).getCreateTime() / 1000).valid_duration(7 * 24 * 3600L).build();
                                    RequestUtils.request(RecordCardDetailActivity.this, bodyData, new BaseObserver<GetShareUrlRespose>(RecordCardDetailActivity.this, true) {
                                        @Override
                                        public void onSuccess(GetShareUrlRespose getShareUrlRespose) {
                                            super.onSuccess(getShareUrlRespose);
                                            if (getShareUrlRespose == null || TextUtils.isEmpty(getShareUrlRespose.getShare_url())) {
                                                ToastUtil.show("分享链接获取失败");
                                                return;
                                            }
                                            String shareUrl = getShareUrlRespose.getShare_url();
                                            String code = getShareUrlRespose.getRandom_key();
                                            // The share text is the title, the password (random
                                            // key plus a tab) and the URL, each followed by \n\r,
                                            // handed to applyStatus.
                                            String result = title + "\n\r" + "访问密码：" + (code + "\t") + "\n\r" + (shareUrl + "\n\r");
                                            applyStatus(RecordCardDetailActivity.this, result);
                                        }

                                        @Override
                                        public void onError(Throwable e, String errorCode, String msg) {
                                            super.onError(e, errorCode, msg);
                                            ToastUtil.show(msg);
                                        }
                                    });
                                } else {
                                    ToastUtil.show("未说话");
                                }
                                HashMap<String, Object> eventProperties3 = new HashMap<>();
                                eventProperties3.put("sharing_method", "url");
                                OpCodeManager.getInstance().onEvent(getRecord(RecordCardDetailActivity.this).isBlack() ? blackEventId : "A0010", eventProperties3);
                                break;
                            }
                            case ShareTxt:
                                applyStatus(RecordCardDetailActivity.this, RecordTextExporter.toPlainText(getRecord(RecordCardDetailActivity.this), true));
                                HashMap<String, Object> eventProperties1 = new HashMap<>();
                                eventProperties1.put("sharing_method", "text");
                                OpCodeManager.getInstance().onEvent(getRecord(RecordCardDetailActivity.this).isBlack() ? blackEventId : "A0010", eventProperties1);
                                break;
                            case SendEmail:
                                Intent intent1 = new Intent(Intent.ACTION_SEND);
                                intent1.setType("message/rfc822");
                                // The recipient list holds one empty address for the user to fill
                                // in; the subject is the share title and the body the email text
                                // form of the record.
                                intent1.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                                intent1.putExtra(Intent.EXTRA_SUBJECT, getRecord(RecordCardDetailActivity.this).getShareTitle());
                                intent1.putExtra(Intent.EXTRA_TEXT, RecordTextExporter.toEmailText(getRecord(RecordCardDetailActivity.this), false, true));
                                startActivity(Intent.createChooser(intent1, "Select email application."));
                                HashMap<String, Object> eventProperties2 = new HashMap<>();
                                eventProperties2.put("sharing_method", "email");
                                OpCodeManager.getInstance().onEvent(getRecord(RecordCardDetailActivity.this).isBlack() ? blackEventId : "A0010", eventProperties2);
                                break;
                            case Export:
                                if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                                    getPopupWindow(RecordCardDetailActivity.this).dismiss();
                                }
                                // Export dialog built with hasNoAudio. Text export returns without
                                // exporting whenever hasNoAudio is true, while audio export always
                                // proceeds. startExport receives 2 for text and 1 for audio; the
                                // speaker and mic entries below pass 4 and 3.
                                setPopupWindow(RecordCardDetailActivity.this, PopWindowHelper.showExportDialog(RecordCardDetailActivity.this, hasNoAudio(RecordCardDetailActivity.this), new PopWindowHelper.ExportDialogListener() {
                                    @Override
                                    public void onCancelClick(View v) {
                                        if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                                            getPopupWindow(RecordCardDetailActivity.this).dismiss();
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {
                                        setDimAlpha(1.0f);
                                        setPopupWindow(RecordCardDetailActivity.this, null);
                                    }

                                    @Override
                                    public void onExportTxt() {
                                        if (hasNoAudio(RecordCardDetailActivity.this)) {
                                            return;
                                        }
                                        if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                                            getPopupWindow(RecordCardDetailActivity.this).dismiss();
                                        }
                                        HashMap<String, Object> eventProperties = new HashMap<>();
                                        eventProperties.put("export_method", "txt");
                                        OpCodeManager.getInstance().onEvent(getRecord(RecordCardDetailActivity.this).isBlack() ? "A0086" : "A0011", eventProperties);
                                        startExport(RecordCardDetailActivity.this, 2);
                                    }

                                    @Override
                                    public void onExportAudio() {
                                        if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                                            getPopupWindow(RecordCardDetailActivity.this).dismiss();
                                        }
                                        HashMap<String, Object> eventProperties1 = new HashMap<>();
                                        eventProperties1.put("export_method", "audio");
                                        OpCodeManager.getInstance().onEvent(getRecord(RecordCardDetailActivity.this).isBlack() ? "A0086" : "A0011", eventProperties1);
                                        startExport(RecordCardDetailActivity.this, 1);
                                    }

                                }));
                                getPopupWindow(RecordCardDetailActivity.this).showAtLocation(getRootView(RecordCardDetailActivity.this), Gravity.BOTTOM, 0, 0);
                                setDimAlpha(0.5f);
                                break;
                            case OriginalRecord:
                                intent = new Intent(RecordCardDetailActivity.this, RecordCardOriginalDetailActivity.class);
                                intent.putExtra("CARDENTITY", getRecord(RecordCardDetailActivity.this).getRecordId());
                                AndroidUtil.startActivity(intent, false);
                                break;
                            // Upload needs isCanUpload. Records with none-recognize set are
                            // skipped silently, and records whose edit and update times match in
                            // upload state 9 get an already-uploaded toast instead.
                            case UpLoad:
                                if (getRecord(RecordCardDetailActivity.this).isCanUpload()) {
                                    if (getRecord(RecordCardDetailActivity.this).isNoneRecognize()) {
                                        return;
                                    }
                                    if (getRecord(RecordCardDetailActivity.this).getLastEditTime() == getRecord(RecordCardDetailActivity.this).getLastUpdateTime() && getRecord(RecordCardDetailActivity.this).getUploadState() == 9) {
                                        ToastUtil.show("该记录已上传");
                                        return;
                                    }
                                    CloudUploadManager.getInstance().startUpload(getRecord(RecordCardDetailActivity.this), getUploadPath(RecordCardDetailActivity.this), RecordCardDetailActivity.this);
                                }
                                break;
                            case Export_SPEAKER:
                                startExport(RecordCardDetailActivity.this, 4);
                                break;
                            case Export_MIC:
                                startExport(RecordCardDetailActivity.this, 3);
                                break;
                            case RoleSeparation:
                                // hasEditContent is true when any sentence from source 2 was
                                // edited by hand; the dialog receives it as notifyItem.
                                // getSentenceList must not be null here.
                                boolean hasEditContent = false;
                                for (int i = 0; i < getRecord(RecordCardDetailActivity.this).getSentenceList().size(); i++) {
                                    if (getRecord(RecordCardDetailActivity.this).getSentenceList().get(i).isIsContentEdit() && getRecord(RecordCardDetailActivity.this).getSentenceList().get(i).getSource() == 2) {
                                        hasEditContent = true;
                                        break;
                                    }
                                }
                                showSpeakerSeparateDialog(hasEditContent, false);
                                break;
                            default:
                                break;
                        }
                    }

                    // Closing the menu restores full brightness, clears popupWindow and shows the
                    // bottom bar again.
                    @Override
                    public void onDismiss() {
                        setPopupWindow(RecordCardDetailActivity.this, null);
                        setDimAlpha(1.0f);
                        getBottomBar(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                    }
                });
                popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                setDimAlpha(0.5f);
                // The error layout is hidden while the menu is open.
                playButtonContainer.setVisibility(View.GONE);
                break;
            //播放
            case R.id.playpause:
            case R.id.play_audio_layout:
            case R.id.pause:
                // Play, pause and the pause layout share this path. Message 9 closes the action
                // menu first; playback is refused while the headset is recording, a call is active
                // or transcription is running.
                handler.sendEmptyMessage(9);
                AppLogger.debug("RecordCardDetailActivity", "点击播放按钮");
                if (HeadSetSpeechController.getInstance().isRecording()) {
                    ToastUtil.show("正在通话，请稍后重试");
                    AppLogger.debug("RecordCardDetailActivity", "录音中不处理");
                    return;
                } else if (CallState.getInstance().isInCall()) {
                    ToastUtil.show("正在通话，请稍后重试");
                    AppLogger.debug("RecordCardDetailActivity", "通话中不处理");
                    return;
                } else if (HeadSetSpeechController.getInstance().isTranscribing()) {
                    ToastUtil.show("正在记录，请稍后再试");
                    AppLogger.debug("RecordCardDetailActivity", "字幕中中不处理");
                    return;
                }
                //播放文件存在后播放
                if (recordEntity == null) {
                    return;
                }
                AppLogger.debug("RecordCardDetailActivity", "文件存在");
                // A playing player is paused; otherwise the player is stopped and startPlayback
                // called. On the first start only, applyWaveState runs with whether the audio is
                // cached.
                if (isPlaying()) {
                    //如果正在播放，点击暂停
                    AppLogger.debug("RecordCardDetailActivity", "暫停");
                    pausePlayback();
                } else {
                    AppLogger.debug("RecordCardDetailActivity", "播放 isFirstPlay: " + isFirstLoad4);
                    stopPlayback2();
                    if (isFirstLoad4) {
                        applyWaveState(AudioCacheManager.getInstance().isCached(recordEntity.getRecordId()));
                        isFirstLoad4 = false;
                    }
                    startPlayback();
                }
                // Waveform check after each press: a waveform more than 5000 ms shorter than the
                // player's duration is rebuilt. Example: duration 120000 with maxPos 114000
                // triggers a rebuild; maxPos 116000 does not.
                if (waveformView.hasData()) {
                    //核验声波
                    AppLogger.debug("RecordCardDetailActivity", "校验声波： 声波长：" + waveformView.getMaxPos() + "  播放器长：" + audioPlayer.getDuration());
                    if (waveformView.getMaxPos() < audioPlayer.getDuration() - 5 * 1000) {
                        AppLogger.warn("RecordCardDetailActivity", "波形异常， 重新还在");
                        generateWaveData();
                    }
                } else {
                    AppLogger.debug("RecordCardDetailActivity", "声波未加载，暂不处理");
                }
                break;
            case R.id.detail_sentence_net_unstable_done:
                if (bottomLayout2.getVisibility() == View.VISIBLE) {
                    bottomLayout2.setVisibility(View.GONE);
                }
                break;
            case R.id.detail_float_name_layout:
                // -1 means no section is picked. A picked index is an adapter position, so the
                // group read is highlightedIndex - 1, and each of its sentences is added to the
                // summary.
                if (-1 != highlightedIndex) {
                    for (SentenceEntity summaryEntity : sentenceGroups.get(highlightedIndex - 1)) {
                        addToSummary(summaryEntity);
                    }
                }
                break;
            case R.id.download_layout:
            case R.id.down_no_layout:
                // Starts a download only from state 0; other states ignore the tap. The record is
                // reloaded through showText when startDownload reports true.
                if (recordEntity.getDownLoadState() == 0) {
                    //继续下载
                    boolean canRec = CloudUploadManager.getInstance().startDownload(RecordCardDetailActivity.this, recordEntity, cloudSyncService);
                    if (canRec) {
                        showText(recordEntity.getRecordId());
                    }
                }
                break;
            // Retry calls startDownload whatever the current state.
            case R.id.download_retry:
                if (CloudUploadManager.getInstance().startDownload(RecordCardDetailActivity.this, recordEntity, cloudSyncService)) {
                    showText(recordEntity.getRecordId());
                }
                break;
            case R.id.download_cancel:
                //取消下载
                CloudUploadManager.getInstance().cancelDownload(recordEntity);
                showText(recordEntity.getRecordId());
                break;
            // Pulls the cloud copy for the id read from the cloud_recordid extra.
            case R.id.refresh:
                syncCloudRecord(recordId, recordEntity);
                break;
            case R.id.start_rec_layout:
                // rt stays 0 on every path except no network, where it becomes 991004, and only
                // then is a failure event sent. The early returns for a busy headset or task send
                // nothing.
                int rt = 0;
                if (NetworkMonitor.getInstance(BaseApp.getContext()).isConnected()) {
                    if (HeadSetSpeechController.getInstance().isRecording() && HeadSetSpeechController.getInstance().getSpeechEngine().isActive()) {
                        ToastUtil.show("正在通话速记，请稍后再试");
                        return;
                    }
                    // A new transcription can start only when the current task exists and is
                    // finished or cancelled.
                    if (TransTaskManager.getInstance().getCurrentTask() == null) {
                        ToastUtil.show("内部错误，请稍后重试");
                        return;
                    } else if (!TransTaskManager.getInstance().getCurrentTask().isFinished() && !TransTaskManager.getInstance().getCurrentTask().isCancelled()) {
                        ToastUtil.show("当前已有转写任务，请稍后重试");
                        return;
                    } else if (recordEntity.isNotRec() || TextUtils.isEmpty(recordEntity.getLanguage())) {
                        // Records never transcribed or without a language first ask for one, and
                        // the chosen mic language goes to applyLanguage; otherwise the stored
                        // language is retried directly.
                        PopWindowHelper.showLanguageDialog(BaseApp.getContext(), false, false, new PopWindowHelper.LanguageSelectListener() {
                            @Override
                            public void onLanguageSelected(LanguageEntity language) {
                                applyLanguage(RecordCardDetailActivity.this, language.getMicLanguage());
                            }

                            @Override
                            public void onDismiss() {
                                setDimAlpha(1.0f);
                            }
                        }).showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                        setDimAlpha(0.5f);
                    } else {
                        retryWithLanguage(recordEntity.getLanguage());
                    }
                } else {
                    rt = 991004;
                    ToastUtil.show(getResources().getString(R.string.trans_no_network));
                }
                if (rt != 0) {
                    HashMap<String, Object> attributes = new HashMap<>();
                    // Inside rt != 0 the result is always fail, and the error code is sent as
                    // e991004.
                    attributes.put("result", rt == 0 ? "succeed" : "fail");
                    attributes.put("error_code", "e" + rt);
                    OpCodeManager.getInstance().onEvent(recordEntity.isNotRec() ? recordEntity.isBlack() ? "A0090" : "A0046" : recordEntity.isBlack() ? "A0091" : "A0047", attributes);
                }
                break;
            case R.id.upload_cancel:
                // Cancelling hides the upload bar at once, without waiting for the upload manager.
                CloudUploadManager.getInstance().cancelUpload(recordEntity);
                deleteButtonContainer.setVisibility(View.GONE);
                break;
            case R.id.upload_retry:
                CloudUploadManager.getInstance().startUpload(recordEntity, playerListener, this);
                break;
            case R.id.play_speed:
                controlLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);
                // Re-applies the stored speed so the open menu shows it selected.
                setPlaybackSpeed(playbackSpeed);
                break;
            case R.id.speed_75:
                setPlaybackSpeed(0.75f);
                break;
            case R.id.speed_5:
                setPlaybackSpeed(0.5f);
                break;
            case R.id.speed_1:
                setPlaybackSpeed(1.0f);
                break;
            case R.id.speed_125:
                setPlaybackSpeed(1.25f);
                break;
            case R.id.speed_175:
                setPlaybackSpeed(1.75f);
                break;
            case R.id.speed_2:
                setPlaybackSpeed(2f);
                break;
        }
    }
    public boolean playStopped;
    public boolean waveLoaded;
    public boolean isFromNotification;
    public float waveScale;
    public boolean dataLoaded;
    public LinearLayout summaryLayout;
    public boolean wavePending;
    public SoundFile primarySoundFile;
    public SoundFile backupSoundFile;
    public String audioFilePath;
    public boolean translating;
    public Runnable delayedTask;
    public Disposable disposable;
    public ImageView backImage;
    public int currentPosition;
    public TextView subtitleText;
    public ImageView shareIcon;
    public LinearLayout editMenuLayout;
    public DetailHandler mHandler;
    public boolean autoPlayEnabled = true;
    public boolean isFirstLoad = true;
    /**
     * Every device connect, disconnect or state change refreshes the views. Added in onCreate
     * after loadData and removed in onDestroy.
     */
    public DeviceStateManager.StateListener playbackListener = new DeviceStateManager.StateListener() {
        @Override
        public void onConnected() {
            RecordCardDetailActivity.this.refreshViews();
        }

        @Override
        public void onDisconnected() {
            RecordCardDetailActivity.this.refreshViews();
        }

        @Override
        public void onStateChanged() {
            RecordCardDetailActivity.this.refreshViews();
        }
    };
    public boolean isMenuShown = false;
    /**
     * 扬声器音波数据
     */
    public WaveData sentenceCacheA = new WaveData();
    /**
     * 麦克风音波数据
     */
    public WaveData micWaveCache = new WaveData();
    public Timer playbackTimer = new Timer();

    /**
     * Window setup (translucent navigation from API 23), content view, disposables, record manager
     * and wave data source come first. Without a CARDENTITY extra the screen finishes and nothing
     * else runs, so initView and loadData never run either.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        StatusBarUtil.setLightStatusBar(this, false);
        StatusBarUtil.setLightNavigationBar(this, false);
        setContentView(R.layout.translation_interpter_detail_layout);
        compositeDisposable = new CompositeDisposable();
        recordManager = new RecordCardManager(BaseApp.getContext());
        recordManager.addListener(recordChangeListener);
        // cloudDataSource is the WaveDataSource that loadWaveData asks for cached wave files.
        cloudDataSource = new WaveDataSource();
        // CARDENTITY holds the local record id that loadData looks up.
        String jsonEntity = getIntent().getStringExtra("CARDENTITY");
        recordId = getIntent().getStringExtra("cloud_recordid");
        // audioFilePath holds the opener's name from the from extra, not a file path;
        // applyWaveState, loadData and releaseAll compare it with notification and activity names.
        audioFilePath = getIntent().getStringExtra("from");
        if (TextUtils.isEmpty(jsonEntity)) {
            finish();
        } else {
            // A NotificationError opener is first passed to HeadsetManager.
            if ("NotificationError".equalsIgnoreCase(audioFilePath)) {
                HeadsetManager.getInstance().handleNotificationError();
            }
            initView();
            loadData(jsonEntity, true, false);
            DeviceStateManager.getInstance().addListener(playbackListener);
            OpCodeManager.getInstance().onEvent("A0123");
        }
    }

    /**
     * Teardown in order: remove the scroll listener, drop this record's queued task, dispose
     * subscriptions, cancel both timers, unregister the device listener, call a() on
     * compositeDisposable, then drop the sound files, record, adapter and wave caches. Callbacks
     * arriving later see null from getRecord. System.gc only requests a collection.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.info("RecordCardDetailActivity", "onDestory");
        if (recyclerView != null) {
            recyclerView.b(scrollListener);
        }
        if (recordEntity != null) {
            TransTaskManager.getInstance().getTaskQueue().remove(recordEntity.getRecordId());
        }
        if (disposables != null) {
            disposables.dispose();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        // Cancelling stops ProgressTimerTask from posting to handler after destruction. A
        // cancelled Timer cannot schedule again, so the field is dropped.
        if (null != playbackTimer) {
            playbackTimer.cancel();
            playbackTimer = null;
        }
        // timer is the one loadData schedules ProgressTimerTask on every 50 ms; cancelling it ends
        // those ticks.
        if (null != timer) {
            timer.cancel();
        }
        DeviceStateManager.getInstance().removeListener(playbackListener);
        compositeDisposable.a();

        backupSoundFile = null;
        primarySoundFile = null;
        recordEntity = null;
        AppLogger.error("RecordCardDetailActivity","mCurrentCardEntity 置null");
        sentenceAdapter = null;
        sentenceCacheA = null;
        micWaveCache = null;
        System.gc();
    }

    /**
     * 0x09 is message 9: closing a popup also closes the sentence action menu.
     */
    @Override
    public void onDismiss() {
        handler.sendEmptyMessage(0x09);
    }


    /**
     * Only the stored intent is replaced; the record on screen stays until loadData runs again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStart() {
        super.onStart();

        // Cleared on every start. While false, loadData may open the speaker name dialog for
        // notification openers and highlightSentences may scroll to the first match.
        this.isFromNotification = false;
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * These setters return the value they store, so a caller can use the assignment inline.
     */
    public static boolean setAutoPlayEnabled(RecordCardDetailActivity activity, boolean enabled) {
        activity.autoPlayEnabled = enabled;
        return enabled;
    }

    public static boolean setMenuShown(RecordCardDetailActivity activity, boolean shown) {
        activity.isMenuShown = shown;
        return shown;
    }

    public static boolean setDataLoaded(RecordCardDetailActivity activity, boolean loaded) {
        activity.dataLoaded = loaded;
        return loaded;
    }

    public static boolean setTranslating(RecordCardDetailActivity activity, boolean value) {
        activity.translating = value;
        return value;
    }

    public static void doApplyWaveState(RecordCardDetailActivity activity, boolean value) {
        activity.applyWaveState(value);
    }

    public static void doApplyAutoScroll(RecordCardDetailActivity activity, boolean value) {
        activity.applyAutoScroll(value);
    }

    public static boolean setWavePending(RecordCardDetailActivity activity, boolean pending) {
        activity.wavePending = pending;
        return pending;
    }

    public static void doApplyPendingState(RecordCardDetailActivity activity, boolean value) {
        activity.applyPendingState(value);
    }

    public static boolean setWaveLoaded(RecordCardDetailActivity activity, boolean loaded) {
        activity.waveLoaded = loaded;
        return loaded;
    }

    public static boolean setAutoScroll(RecordCardDetailActivity activity, boolean value) {
        activity.autoScroll = value;
        return value;
    }

    /**
     * True when a task for this record is still in progress, as syncRoleState reports (it also
     * sets isRoleCheckDone and syncs retryService), or when the record has no sentences. The
     * black-record branch of applyWaveState uses it.
     */
    public final boolean checkNeedRetry() {
        boolean needRetry = this.syncRoleState();
        if (recordEntity.getSentenceList() == null || recordEntity.getSentenceList().size() == 0) {
            needRetry = true;
        }
        return needRetry;
    }

    /**
     * Animates the player back to its compact state over 250 ms, from 0 to 40 dp, only when the
     * waveform is not already single view. Dual-audio records shrink the waveform from 80 dp to 40
     * dp while the summary frame's bottom margin drops by twice the value; single-audio records
     * only move the margin. The last frame switches to single view.
     */
    public final void showPlayState() {
        if (!waveformView.isSingleView()) {
            playAudioImage.setImageResource(R.mipmap.icon_record_play);
            timeText.setText("听录音");
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, AndroidUtil.dip2px(BaseApp.getContext(), 40.0f));
            valueAnimator.setDuration(250);
            waveformView.setVisibility(View.VISIBLE);
            moreIcon.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (getRecord(RecordCardDetailActivity.this) != null && !getRecord(RecordCardDetailActivity.this).isSingleAudio()) {
                        float value = (float) animation.getAnimatedValue();
                        AppLogger.debug("RecordCardDetailActivity","onAnimationUpdate : " + value);
                        //更新波形View的高度
                        FrameLayout.LayoutParams waveLayoutParams = (FrameLayout.LayoutParams) waveformView.getLayoutParams();
                        // Height = 80 dp - value: 80 dp at the start, 40 dp at the end.
                        waveLayoutParams.height = (int) (AndroidUtil.dip2px(BaseApp.getContext(), 80.0f) - value);
                        waveformView.setLayoutParams(waveLayoutParams);
                        //底部摘要位置
                        FrameLayout.LayoutParams topLayoutParams = (FrameLayout.LayoutParams) getExportFrame(RecordCardDetailActivity.this).getLayoutParams();
                        // Margin = 80 dp - 2 * value + 6 dp. At density 2 (40 dp = 80 px) it goes
                        // from 172 px down to 12 px.
                        topLayoutParams.bottomMargin = AndroidUtil.dip2px(BaseApp.getContext(), 80.0f) - ((int) value) * 2 + AndroidUtil.dip2px(BaseApp.getContext(), 6.0f);
                        getExportFrame(RecordCardDetailActivity.this).setLayoutParams(topLayoutParams);
                        float alpha = (AndroidUtil.dip2px(BaseApp.getContext(), 20.0f) - value) / AndroidUtil.dip2px(BaseApp.getContext(), 20.0f);
                        float startAlpha = value / AndroidUtil.dip2px(BaseApp.getContext(), 40.0f);
                        // The last animation frame carries the end value exactly, so this equality
                        // holds once, on the final frame.
                        if (value == AndroidUtil.dip2px(BaseApp.getContext(), 40.0f)) {
                            //设置波形为单声道布局
                            waveformView.setSingleView(true);
                            getEditIcon(RecordCardDetailActivity.this).setImageResource(R.drawable.icon_record_play);
                        }

                    } else {
                        float value = (float) animation.getAnimatedValue();
                        AppLogger.debug("RecordCardDetailActivity","onAnimationUpdate : " + value);
                        //底部摘要位置
                        FrameLayout.LayoutParams topLayoutParams = (FrameLayout.LayoutParams) getExportFrame(RecordCardDetailActivity.this).getLayoutParams();
                        // Single-audio margin = 40 dp - value + 6 dp, from 46 dp down to 6 dp.
                        topLayoutParams.bottomMargin = AndroidUtil.dip2px(BaseApp.getContext(), 40.0f) - (int) value + AndroidUtil.dip2px(BaseApp.getContext(), 6.0f);
                        getExportFrame(RecordCardDetailActivity.this).setLayoutParams(topLayoutParams);
                        if (value == AndroidUtil.dip2px(BaseApp.getContext(), 40.0f)) {
                            waveformView.setSingleView(true);
                            waveformView.setWaveEffect(false);
                            getEditIcon(RecordCardDetailActivity.this).setImageResource(R.drawable.icon_record_play);
                        }
                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Sets playStopped before stopping; stopPlayback2 stops without touching that flag.
     */
    public void stopPlayback() {
        this.playStopped = true;
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }


    /**
     * Reverse of showPlayState, run only when the waveform is in single view: over 250 ms the
     * waveform leaves single view, the summary frame's margin grows and the controls fade.
     */
    public final void showPauseState() {
        if (waveformView.isSingleView()) {
            playAudioImage.setImageResource(R.mipmap.icon_record_pause);
            timeText.setText("暂停");
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, AndroidUtil.dip2px(BaseApp.getContext(), 40.0f));
            valueAnimator.setDuration(250);
            waveformView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            moreIcon.setVisibility(View.GONE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (getRecord(RecordCardDetailActivity.this) != null && getRecord(RecordCardDetailActivity.this).isSingleAudio()) {
                        waveformView.setSingleView(false);
                        waveformView.setWaveEffect(true);//切换波形效果
                        float value = (float) animation.getAnimatedValue();
                        AppLogger.debug("RecordCardDetailActivity","onAnimationUpdate : " + value);
                        //底部摘要位置
                        FrameLayout.LayoutParams topLayoutParams = (FrameLayout.LayoutParams) getExportFrame(RecordCardDetailActivity.this).getLayoutParams();
                        // Single-audio margin = value + 6 dp, and the menu fades in as value / 40
                        // dp, capped at 1.
                        topLayoutParams.bottomMargin = (int) value + AndroidUtil.dip2px(BaseApp.getContext(), 6.0f);
                        getExportFrame(RecordCardDetailActivity.this).setLayoutParams(topLayoutParams);
                        float alpha = (AndroidUtil.dip2px(BaseApp.getContext(), 20.0f) - value) / AndroidUtil.dip2px(BaseApp.getContext(), 20.0f);
                        float startAlpha = value / AndroidUtil.dip2px(BaseApp.getContext(), 40.0f);
                        if (startAlpha > 1) {
                            startAlpha = 1;
                        }
                        getMenuContainer(RecordCardDetailActivity.this).setAlpha(startAlpha);
                        if (value == AndroidUtil.dip2px(BaseApp.getContext(), 40.0f)) {
                            getHintView(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        }
                    } else {
                        waveformView.setSingleView(false);
                        float value = (float) animation.getAnimatedValue();
                        AppLogger.debug("RecordCardDetailActivity","onAnimationUpdate : " + value);
                        //更新波形View的高度
                        FrameLayout.LayoutParams waveLayoutParams = (FrameLayout.LayoutParams) waveformView.getLayoutParams();
                        // Dual audio: the waveform grows from 40 dp to 80 dp and the margin to 2 *
                        // value + 6 dp.
                        waveLayoutParams.height = (int) (AndroidUtil.dip2px(BaseApp.getContext(), 40.0f) + value);
                        waveformView.setLayoutParams(waveLayoutParams);
                        //底部摘要位置
                        FrameLayout.LayoutParams topLayoutParams = (FrameLayout.LayoutParams) getExportFrame(RecordCardDetailActivity.this).getLayoutParams();
                        topLayoutParams.bottomMargin = (int) value * 2 + AndroidUtil.dip2px(BaseApp.getContext(), 6.0f);
                        getExportFrame(RecordCardDetailActivity.this).setLayoutParams(topLayoutParams);
                        //暂停布局逐渐消失
                        float alpha = (AndroidUtil.dip2px(BaseApp.getContext(), 20.0f) - value) / AndroidUtil.dip2px(BaseApp.getContext(), 20.0f);
                        //播放布局渐现
                        float startAlpha = value / AndroidUtil.dip2px(BaseApp.getContext(), 40.0f);
                        // The hint fades as (20 dp - value) / 20 dp, reaching 0 halfway through
                        // and clamped there, while the waveform and menu fade in as value / 40 dp.
                        if (alpha < 0) {
                            alpha = 0;
                        }
                        if (startAlpha > 1) {
                            startAlpha = 1;
                        }
                        waveformView.setAlpha(startAlpha);
                        getHintView(RecordCardDetailActivity.this).setAlpha(alpha);
                        getMenuContainer(RecordCardDetailActivity.this).setAlpha(startAlpha);
                        if (value == AndroidUtil.dip2px(BaseApp.getContext(), 40.0f)) {
                            getHintView(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        }
                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * True when the record's language is cn, cn_x_en or en ignoring case, recordManager reports no
     * translation yet for that language, and the call type is not 3. applyWaveState and
     * retryWithLanguage treat false as the multilingual path. recordEntity must not be null.
     */
    public boolean canTranslate() {
        return !recordManager.hasTranslation(recordEntity.getRecordId(), recordEntity.getLanguage())
                &&
                ("cn".equalsIgnoreCase(recordEntity.getLanguage())
                        || "cn_x_en".equalsIgnoreCase(recordEntity.getLanguage())
                        || "en".equalsIgnoreCase(recordEntity.getLanguage()))
                && recordEntity.getCallType() != 3;
    }

    /**
     * 播放状态
     */
    public boolean isPlaying() {
        // False while no player has been created.
        return audioPlayer != null && audioPlayer.isPlaying();
    }


    /**
     * 加载波形数据
     */
    public final void loadWaveData() {
        // Takes the waveform from cached wave files when cloudDataSource has a cache for the
        // record, otherwise builds it from the audio with generateWaveData. The cached path reads
        // speaker and mic data into sentenceCacheA and micWaveCache; dual-audio records need both
        // to load, single-audio records only the speaker. Any exception counts as failure.
        if (cloudDataSource.hasWaveCache(recordEntity)) {
            Flowable flowable = Flowable.a(recordEntity)
                    .b(Schedulers.b())
                    .b(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                            AppLogger.debug("RecordCardDetailActivity","开始加载 缓存音波数据");
                        }
                    })
                    .b(AndroidSchedulers.mainThread())
                    .a(new Function<RecordCardEntity, Boolean>() {
                        @Override
                        public Boolean apply(RecordCardEntity entity) throws Exception {
                            AppLogger.debug("RecordCardDetailActivity","缓存数据加载中  SpeakerPath:" + getRecord(RecordCardDetailActivity.this).getWaveDataSpeaker() + "  micPath:" + getRecord(RecordCardDetailActivity.this).getWaveDataMic());
                            try {
                                boolean speakerLoaded = sentenceCacheA.load(getCloudDataSource(RecordCardDetailActivity.this).readWaveData(getRecord(RecordCardDetailActivity.this).getWaveDataSpeaker()), "speaker");
                                boolean micLoaded = micWaveCache.load(getCloudDataSource(RecordCardDetailActivity.this).readWaveData(getRecord(RecordCardDetailActivity.this).getWaveDataMic()), "mic");
                                if (!getRecord(RecordCardDetailActivity.this).isSingleAudio()) {
                                    if (speakerLoaded && micLoaded) {
                                        return true;
                                    }
                                    return false;
                                } else {
                                    return speakerLoaded;
                                }
                            } catch (Exception e) {
                                AppLogger.error("RecordCardDetailActivity", "", e);
                                return false;
                            }
                        }
                    })
                    .c(Schedulers.b())
                    .a(AndroidSchedulers.mainThread());
            DisposableSubscriber subscriber = new DisposableSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean isSuccess) {
                    // On success the view gets both caches, dimAlpha is set to the display density
                    // through setPlayProgress and the scale applied; failure shows the load error.
                    if (isSuccess) {
                        waveformView.setWaveData(sentenceCacheA, micWaveCache);
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        setPlayProgress(RecordCardDetailActivity.this, metrics.density);
                        waveformView.setScale(getWaveScale(RecordCardDetailActivity.this));
                    } else {
                        showLoadError(RecordCardDetailActivity.this);
                    }

                }

                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onComplete() {

                }
            };
            // The subscriber joins compositeDisposable, which onDestroy handles. onError is empty
            // because the mapping step already turns exceptions into false.
            flowable.b(subscriber);
            Disposable subscription = (Disposable) subscriber;
            compositeDisposable.b(subscription);
        } else {
            generateWaveData();
            return;
        }
    }

    /**
     * 生成波形数据
     */
    public final void generateWaveData() {
        // Builds a WaveTask from the record's audio paths, the two wave caches, the record's wave
        // data paths and the waveform view's maximum data size, and submits it to
        // WaveTaskExecutor. The callback hands the two sound files, second one first, to the
        // static setPlaybackSpeed.
        if (recordEntity == null) {
            return;
        }
        AppLogger.debug("RecordCardDetailActivity"," 读取音频数据，转换为音波数据");
        WaveGenerateCallback provider = new WaveGenerateCallback() {
            @Override
            public void onGenerated(SoundFile first, SoundFile second) {
                setPlaybackSpeed(RecordCardDetailActivity.this, second, first);
            }
        };
        WeakReference<WaveGenerateCallback> providerWeakReference = new WeakReference<WaveGenerateCallback>(provider);
        WaveTask.Builder builder = WaveTask.builder();
        builder.setRecordId(recordEntity.getRecordId());
        builder.setMicAudioPath(recordEntity.getMicAudioPath());
        builder.setSpeakerAudioPath(recordEntity.getSpeakerAudioPath());
        builder.setMicWaveData(micWaveCache);
        builder.setSpeakerWaveData(sentenceCacheA);
        builder.setMaxDataSize(waveformView.getMaxDateSize());
        builder.setMicWavePath(recordEntity.getWaveDataMic());
        builder.setSpeakerWavePath(recordEntity.getWaveDataSpeaker());
        builder.setCallback(providerWeakReference.get());
        WaveTask task = builder.build();
        WaveTaskExecutor.getInstance().submit(task);
    }
    private static final String TAG = "RecordCardDetailActivity";

    /**
     * Pauses only a player that is playing; a paused or stopped one is left alone.
     */
    public void pausePlayback() {
        RecordDetailAudioPlayer player = audioPlayer;
        if (player != null && player.isPlaying()) {
            audioPlayer.pause();
        }
    }

    /**
     * Stops without setting playStopped; play, seek and sentence taps use this before
     * repositioning.
     */
    public void stopPlayback2() {
        RecordDetailAudioPlayer player = audioPlayer;
        if (player != null) {
            player.stop();
        }
    }

    /**
     * Translates the record's sentences in batches and returns silently without a network. onStart
     * shows a type 3 tip; onBatchesReady, on the main thread, clears type 3 first (even when the
     * screen is finishing), then saves each translated sentence and refreshes the adapter.
     */
    public final void translateSentences() {

        if (!NetworkMonitor.getInstance(getApplicationContext()).isConnected())
            return;

        TranslateManager.getInstance().translateBatches(getApplicationContext(),

                recordEntity.getSentenceList(),
                false,
                new TranslateManager.TranslateListener() {
                    @Override
                    public void onBatchesReady(List<TranslateBatch> batches) {
                        runOnUiThread(() -> {
                            applyMode(RecordCardDetailActivity.this, 3);
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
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
        // The scanning image moves for 1000 ms from 224 dp above its place down to the content
        // frame's current height and is then hidden. The height is read at the call, so it is 0 if
        // the frame has not been laid out.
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
    public View deleteContainer;
    public long lastSeekTime;
    public ImageView scanningImage;
    public Runnable pendingRunnable;

    public boolean isFirstLoad2;

    public boolean isAutoScroll;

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

    /**
     * Decides what to start once a record is shown. An in-progress task only syncs state and
     * stops; a layout-optimized record without a summary resubmits it; the first open from a
     * notification or recording screen on call type 2 opens the speaker name dialog and stops;
     * records canTranslate rejects take the multilingual path; cloud-offline records stop; black
     * records queue silent transcription; white records start speaker separation when need is true
     * or optimize layout otherwise.
     */
    public final void applyWaveState(boolean need) {


        AppLogger.d(TAG,"checkLayoutOptimizeAndRole");

        // syncRoleState returns true while a task is running, having already pushed its state to
        // retryService, so nothing new is started.
        if (syncRoleState()) {
            return;
        }
        //如果摘要异常，重新提交一下摘要
        if (recordEntity.isHasLayoutOptimize() && !recordEntity.isHasSummary() && !recordEntity.isNeedCLoudOffline()) {
            // The callback is keyed by record id and removed on success and on error. On success
            // the returned sentences replace the record's, it is marked as having a summary, both
            // are saved and the record reloaded.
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
                    ResultCache.getInstance().removeSummaryCallback(recordEntity.getRecordId());

                }


            });
            AppLogger.d(TAG,"checkLayoutOptimizeAndRole uploadSummarySentenceList");
            ResultCache.getInstance().uploadSummary(BaseApp.getContext(), recordEntity.getRecordId(), recordEntity.getLanguage(), recordEntity.getSentenceList());


        }

        // isFirstLoad2 limits this to once per activity; afterwards the dialog is skipped and the
        // checks below run.
        if (!isFirstLoad2&&("Notification".equalsIgnoreCase(audioFilePath) || "NotificationError".equalsIgnoreCase(audioFilePath) || RecordingActivity.class.getSimpleName().equalsIgnoreCase(audioFilePath) || BlackRecordingActivity.class.getSimpleName().equalsIgnoreCase(audioFilePath)) && recordEntity.getCallType() == 2) {
            AppLogger.d(TAG,"checkLayoutOptimizeAndRole   changeNameOrTitle");
                isFirstLoad2 = true;
                editSpeakerNames(true, null);
                return;

        }

        if(recordEntity!=null){
            // Multilingual path. With need, stored state 8 means the silent result exists, so the
            // record is marked optimized without speaker separation and reloaded; otherwise a type
            // 2 task starts. Either way the record stops being new and nothing below runs.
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
                        if (TransTaskManager.getInstance().getTaskService() == null) {
                            ToastUtil.show("内部错误，请稍后重试");
                        } else {
                            TransTaskManager.getInstance().getTaskService().setRetryListener(recordEntity.getRecordId(), retryService);
                            TransTaskManager.getInstance().getTaskService().startTask(recordEntity.getRecordId(), 2);
                        }
                    }
                }
                recordEntity.setIsNewItem(false);
                recordManager.updateNewItem(recordEntity);
                return;
            }
            if(recordEntity.isNeedCLoudOffline()){
                AppLogger.d(TAG,"云端处理非实时转写");
                return;
            }

            // Black records queue a silent task (type 4) when checkNeedRetry says so or the
            // background state is -1, which loadData sets for a new record stuck at 1. The state
            // is saved as 1 before queueing and the record reloaded with both sync flags. Without
            // a network nothing is queued and the type 2 tip is cleared.
            if(recordEntity.isBlack()){
                AppLogger.d(TAG,"黑色耳机记录，走静默逻辑");
                if (checkNeedRetry()||recordEntity.getBackgroundRecState()==-1) {
                    if(SilentTransManager.getInstance().isRunning(recordEntity.getRecordId())){
                        AppLogger.d(TAG,"已经在静默撰写，等待");
                    }else {
                        if (NetworkMonitor.isNetworkAvailable(BaseApp.getContext())) {
                            AppLogger.i(TAG, "添加静默任务");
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
                // White records in background state 1 get their silent task queued again before
                // the rest.
                if(recordEntity.getBackgroundRecState()==1){
                    AppLogger.d(TAG, "开始静默转写");
                    SilentTransManager.getInstance().addTask(recordEntity.getRecordId(), 4);
                }
                AppLogger.d(TAG,"checkLayoutOptimizeAndRole   询问是否多人会议");
                // With need, stored state 8 or 9 marks speaker separation and layout as done and
                // reloads; any other state starts a type 2 task. Without need, a record not yet
                // optimized goes to optimizeLayout.
                if (need) {
                    //多人会议
                    int state = recordManager.getRecState(recordEntity.getRecordId());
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


            // Every record reaching this point is marked as not new, and auto scroll is switched
            // back on.
            recordEntity.setIsNewItem(false);
            recordManager.updateNewItem(recordEntity);

            isAutoScroll=true;
        }
    }

    // 可能是mp3或wav，互换扩展名
    public final String swapAudioExtension(String path) {
        // Swaps a trailing wav for mp3, or mp3 for wav, by replacing the last three characters:
        // rec.wav gives rec.mp3. The check is case-sensitive and needs no dot, so rec.WAV comes
        // back unchanged. path must not be null.
        if (path.endsWith("wav")) {
            // 将 WAV 修改为 MP3
            return path.substring(0, path.length() - 3) + "mp3";
        } else if (path.endsWith("mp3")) {
            // 将 MP3 修改为 WAV
            return path.substring(0, path.length() - 3) + "wav";
        } else {
            // 对于其他格式或未知扩展名，直接返回原路径
            return path;
        }
    }

    /**
     * Repairs audio paths whose file is missing by trying the other extension. It runs only when
     * both paths are set and checks each on its own. The store is written once, only if at least
     * one path changed; a path whose swapped file is missing too is left as it was.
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
     * Starts layout optimization (task type 5) for a record with sentences in a language
     * canTranslate accepts, marking it in progress in memory only. Otherwise the record is marked
     * optimized, saved and reloaded. Without a task service no task starts.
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
     * Looks up the task service's task for this record. Any task not in state 4 counts as ongoing:
     * its state is pushed to retryService, isRoleCheckDone becomes true and the method returns
     * true. No service, no task or state 4 returns false and clears the flag.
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

        // audioPlayer must exist; the position is kept in lastSeekTime and drawn on the waveform.
        lastSeekTime = audioPlayer.getCurrentPosition();
        waveformView.setPlayback((int) lastSeekTime);

    }



    public final void retryWithLanguage(String language) {

        // Saves the chosen language to the store and the record, then picks the retry kind. Type 1
        // asks about speaker separation: every black record canTranslate accepts, and white call
        // type 2 records longer than 30 minutes (1800000 ms). Example: a 45 minute type 2 call
        // asks, a 20 minute one retries directly. Multilingual records always retry directly.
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

                // A silent result in state 8 or 9 is used instead of a new task: temporary
                // sentences, if any, replace the record's, it is marked optimized and the
                // temporaries deleted; then none-recognize is cleared, background state set to 3
                // and the record reloaded.
                if(recordManager.getRecState(recordEntity.getRecordId())==8||recordManager.getRecState(recordEntity.getRecordId())==9){
                    AppLogger.d(TAG,"存在静默转写结果");

                    List<SentenceEntityTemp> sentenceTempList = recordManager.getTempSentences(recordEntity.getRecordId());
                    AppLogger.d(TAG,"静默转写结果数量："+(sentenceTempList!=null?sentenceTempList.size():0));

                    if(sentenceTempList!=null&&sentenceTempList.size()>0){

                        // getSentenceList must not be null; the list is cleared and refilled in
                        // place.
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
                    // Otherwise a type 2 task starts. A non-zero return is a failure code sent as
                    // e plus the code, for example e991002 when another task is running.
                    int result = startRoleTransfer(recordEntity.getRecordId(), 2);
                    if (result != 0) {
                        HashMap map = new HashMap<>();
                        map.put("result", result == 0 ? "succeed" : "fail");
                        map.put("error_code", "e" + result);
                        OpCodeManager.getInstance().onEvent(recordEntity.isNotRec() ? recordEntity.isBlack() ? "A0090" : "A0046" : recordEntity.isBlack() ? "A0091" : "A0047", map);
                    }
                }

            } else {
                // Type 1 shows the separation question with separate true, so confirming starts
                // the task.
                showSpeakerSeparateDialog(false, true);
            }


        }

    }
    public FrameLayout copyButtonContainer;
    public int currentSentenceIndex;

    // 初始化标题
    public final void initTitle(String title) {
        // Appends three spaces and, except for call type 3, draws a 10 dp edit icon over the last
        // two, aligned to the baseline. Example: title Call becomes Call plus three spaces, length
        // 7, with the icon span over characters 5 to 7. After speaker separation on a recognized
        // record the page title also shows the real role count.
        AppLogger.d(TAG, "初始化标题：" + title);
        String extend = title.trim() + "   ";
        int len = extend.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(extend);
        if (3 != recordEntity.getCallType()) {//示例不显示编辑图标
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_record_edit);
            drawable.setBounds(0, 0, AndroidUtil.dip2px(BaseApp.getContext(), 10.0F), AndroidUtil.dip2px(BaseApp.getContext(), 10.0F));
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            ssb.setSpan(imageSpan, len - 2, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        sentenceAdapter.setTitle(ssb);
        if (recordEntity.isHasRoleSeparation() && !recordEntity.isNotRec()) {
            detailTitleText.setText("通话详情 (" + recordEntity.getRealRoleNum() + "人)");
        }
    }

    /**
     * Treats its argument as a record id and reloads that record without syncing silent results.
     */
    public void showText(String content) {
        loadData(content, false, false);
    }


    /**
     * 启动转写
     *
     * @param isSlience 正常启动转写或静默转写 true 静默
     */
    public final void startTranscription(boolean isSlience) {
        int transcribeState = recordManager.getTransState(recordEntity.getRecordId());
        // With stored transcription state 8 or 9 the silent result already exists: a
        // speaker-separation tip appears, and 1000 ms later a completion tip replaces it, the
        // record is marked separated and optimized, saved and reloaded with both sync flags.
        // Otherwise network, call-note and transcriber checks must pass before a task starts.
        if (transcribeState == 8 || transcribeState == 9) {
            startScanAnimation();
            TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
            builder.setText("正在区分说话人…");
            builder.setProgress(0);
            builder.setMaxProgress(60);
            builder.setType(2);
            showTopTip2(builder.build());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getRecord(RecordCardDetailActivity.this) != null) {
                        TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                        builder.setText("完成区分说话人");
                        builder.setShowProgress(false);
                        builder.setAutoHide(true);
                        builder.setType(1);
                        builder.setHideDelay(2000);
                        dispatchTopTip2(RecordCardDetailActivity.this, builder.build());
                        AppLogger.d(TAG, "已完成静默转写，直接刷新数据");
                        getRecord(RecordCardDetailActivity.this).setHasRoleSeparation(true);
                        getRecord(RecordCardDetailActivity.this).setHasLayoutOptimize(true);
                        getRecordManager(RecordCardDetailActivity.this).update(getRecord(RecordCardDetailActivity.this));//数据库
                        loadData(getRecord(RecordCardDetailActivity.this).getRecordId(), true, true);
                    }
                }
            }, 1000);
            return;
        }


        if (!NetworkMonitor.getInstance(BaseApp.getContext()).isConnected()) {//网络状态判断
            //提示网络不可用
            ToastUtil.show(getResources().getString(R.string.trans_no_network));
            return;
        }

        if (HeadSetSpeechController.getInstance().isRecording() && HeadSetSpeechController.getInstance().getRecordSession().isCallRecording()) {
            ToastUtil.show("正在通话速记，请稍后再试");
            return;
        }

        if (TransTaskManager.getInstance().getTranscriber() == null) {
            ToastUtil.show("内部错误，请稍后重试");
            return;
        }

        // A non-silent start ignores whether the transcriber is busy; a silent one needs it idle
        // or stopped. Type 3 is silent, type 1 normal.
        if (TransTaskManager.getInstance().getTranscriber().isIdle() || TransTaskManager.getInstance().getTranscriber().isStopped() || !isSlience) {
            startScanAnimation();
            TransTaskManager.getInstance().getTranscriber().setRetryListener(recordEntity.getRecordId(), retryService);
            TransTaskManager.getInstance().getTranscriber().startTask(recordEntity.getRecordId(), isSlience ? 3 : 1);
        } else {
            ToastUtil.show("当前已有转写任务，请稍后重试");
        }

    }

    // 上传当前记录
    @Override
    public void upload() {
        // Uploads the current record when allowed. Call type 3 is refused with a toast, a record
        // that cannot upload stops silently, and no network shows a toast. Only records with a
        // non-zero last edit time upload, and not in upload states 1, 3 or 9; every other state, 0
        // included, calls upload.
        if (recordEntity.getCallType() == 3) {
            AppLogger.d(TAG, "示例无法上传");
            ToastUtil.show("示例无法上传");
            return;
        }
        if (!recordEntity.isCanUpload()) {//如果不能上传，不再继续
            AppLogger.d(TAG, "无法上传");
            return;
        }
        if (NetworkMonitor.getInstance(BaseApp.getContext()).isConnected()) {
            if (recordEntity.getLastEditTime() != 0) {
                if (recordEntity.getUploadState() == 0) {
                    CloudUploadManager.getInstance().upload(recordEntity, playerListener, this);
                } else if ((recordEntity.getUploadState() == 1
                        || recordEntity.getUploadState() == 3
                        || recordEntity.getUploadState() == 9)) {
                } else {
                    CloudUploadManager.getInstance().upload(recordEntity, playerListener, this);
                }
            }
        } else {
            ToastUtil.show(getResources().getString(R.string.trans_no_network));
        }

    }


    public final void releaseAll(boolean isViewRemoved) {
        AppLogger.log(TAG, "isViewRemoved = " + isViewRemoved);
        // Stops playback and finishes; unless the opener was the search screen, goes to home tab
        // 1, except while the headset is recording, recognizing or playing.
        stopPlayback();
        finish();
        if (!RecordSearchActivity.class.getSimpleName().equalsIgnoreCase(audioFilePath)) {
            if (HeadSetSpeechController.getInstance().isRecording() || HeadSetSpeechController.getInstance().isRecognizing()
                    || HeadSetSpeechController.getInstance().isPlaying()) {
                AppLogger.log(TAG, "releaseAll: ing not to home");
                return;
            }
            TwsHomeActivity.launch(1);
        }
    }

    /**
     * 标题动态增加margin
     */
    @Override
    public void setTitleMargin(int margin) {
        // The same top margin is applied to the copy container, the cloud error layout and the
        // refresh animation.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) copyButtonContainer.getLayoutParams();
        params.topMargin = margin;
        AppLogger.d(TAG, "标题高度：" + margin);
        copyButtonContainer.setLayoutParams(params);

        FrameLayout.LayoutParams actionParams = (FrameLayout.LayoutParams) actionLayout.getLayoutParams();
        actionParams.topMargin = margin;
        actionLayout.setLayoutParams(actionParams);

        FrameLayout.LayoutParams actionParams2 = (FrameLayout.LayoutParams) loadingAnimation2.getLayoutParams();
        actionParams2.topMargin = margin;
        loadingAnimation2.setLayoutParams(actionParams2);
    }

    // 设置播放速度
    public final void setPlaybackSpeed(float speed) {
        // The speed is stored before the player check; without a player the buttons are not
        // restyled. All six buttons are reset and the one equal to speed selected with its label.
        // Float equality works because callers pass these same literals; a value matching none,
        // such as 1.5, leaves all unselected and the label unchanged.
        playbackSpeed = speed;
        if (audioPlayer == null) {
            return;
        }
        audioPlayer.setPlaybackSpeed(speed);

        speed05Text.setBackgroundResource(R.drawable.shape_speed_14);
        speed075Text.setBackgroundResource(R.drawable.shape_speed_14);
        speed10Text.setBackgroundResource(R.drawable.shape_speed_14);
        speed125Text.setBackgroundResource(R.drawable.shape_speed_14);
        speed175Text.setBackgroundResource(R.drawable.shape_speed_14);
        hintText.setBackgroundResource(R.drawable.shape_speed_14);

        speed05Text.setTextColor(getResources().getColor(R.color.white));
        speed075Text.setTextColor(getResources().getColor(R.color.white));
        speed10Text.setTextColor(getResources().getColor(R.color.white));
        speed125Text.setTextColor(getResources().getColor(R.color.white));
        speed175Text.setTextColor(getResources().getColor(R.color.white));
        hintText.setTextColor(getResources().getColor(R.color.white));

        if (speed == 0.5F) {
            speed05Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed05Text.setTextColor(getResources().getColor(R.color.title_bg));
            noteIcon.setText("0.5x");
        } else if (speed == 0.75F) {
            speed075Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed075Text.setTextColor(getResources().getColor(R.color.title_bg));
            noteIcon.setText("0.75x");
        } else if (speed == 1.0F) {
            speed10Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed10Text.setTextColor(getResources().getColor(R.color.title_bg));
            noteIcon.setText("1.0x");
        } else if (speed == 1.25F) {
            speed125Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed125Text.setTextColor(getResources().getColor(R.color.title_bg));
            noteIcon.setText("1.25x");
        } else if (speed == 1.75F) {
            speed175Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed175Text.setTextColor(getResources().getColor(R.color.title_bg));
            noteIcon.setText("1.75x");
        } else if (speed == 2.0F) {
            hintText.setBackgroundResource(R.drawable.shape_speed_14_sel);
            hintText.setTextColor(getResources().getColor(R.color.title_bg));
            noteIcon.setText("2.0x");
        }
    }

    /**
     * 导出记录
     *
     * @param expType 类型
     */
    public final void exportRecord(int expType) {
        // Exports through RecordTextExporter with the given type: onClick passes 1 for audio, 2
        // for text, 3 for mic and 4 for speaker. A loading indicator covers the export; success
        // replaces any popup with one offering to open the file, and an error toasts that the
        // audio was deleted.
        RecordTextExporter.export(recordEntity, expType, new RecordTextExporter.ExportCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onSuccess(final String exportPath) {
                hideLoading();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                popupWindow = PopWindowHelper.createExportPopup(RecordCardDetailActivity.this, exportPath, new PopWindowHelper.DeleteDialogListener() {
                    @Override
                    public void onCancelClick(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }

                    @Override
                    public void onOpenClick(View v) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        AppLogger.log("meargWave", exportPath);
                        Intent intent = new Intent(getApplicationContext(), LocalFileManagerActivity.class);
                        // The file manager gets data type 1 unless the path ends in txt, which
                        // gets 0.
                        intent.putExtra("KEY_DATA_TYPE", !exportPath.endsWith("txt") ? 1 : 0);
                        intent.putExtra("KEY_FILE_PATH", exportPath);
                        AndroidUtil.startActivity(intent, false);
                    }

                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                        setBackgroundAlpha(1.0F);
                    }
                });
                // Alpha is reset to 1 before showing and then dimmed to 0.5.
                setBackgroundAlpha(1.0F);
                popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5F);
            }

            @Override
            public void onError() {
                //音频已被删除，无法导出
                ToastUtil.show("音频已被删除，无法导出");
                hideLoading();
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    public static RecordCardEntity setRecordEntity(RecordCardDetailActivity recordCardDetailActivity, RecordCardEntity entity) {
        recordCardDetailActivity.recordEntity = entity;
        return entity;
    }

    public static PopupWindow setPopupWindow(RecordCardDetailActivity recordCardDetailActivity, PopupWindow popupWindow) {
        recordCardDetailActivity.popupWindow = popupWindow;
        return popupWindow;
    }

    /**
     * Stores into dimAlpha, which loadWaveData's success path fills with the display density.
     */
    public static float setPlayProgress(RecordCardDetailActivity recordCardDetailActivity, float i) {
        recordCardDetailActivity.dimAlpha = i;
        return i;
    }

    /**
     * Stores into currentSentenceIndex.
     */
    public static int setRoleNumber(RecordCardDetailActivity recordCardDetailActivity, int roleNumber) {
        recordCardDetailActivity.currentSentenceIndex = roleNumber;
        return roleNumber;
    }

    public static void updateSegments(RecordCardDetailActivity recordCardDetailActivity, boolean b, List data) {
        recordCardDetailActivity.editSpeakerNames(b, data);
    }

    /**
     * Forwards to updateHighlight with the current playback position, as message 1 passes it.
     */
    public static void setProgressValue(RecordCardDetailActivity recordCardDetailActivity, int progressValue) {
        recordCardDetailActivity.updateHighlight(progressValue);
    }

    public static void applyEntity(RecordCardDetailActivity recordCardDetailActivity, String cloudRecordId, RecordCardEntity recordEntity) {
        recordCardDetailActivity.syncCloudRecord(cloudRecordId, recordEntity);
    }

    public static void showDialog(RecordCardDetailActivity recordCardDetailActivity, TopTipInfo build) {
        recordCardDetailActivity.showTopTip(build);
    }

    public static void dispatchTopTip2(RecordCardDetailActivity recordCardDetailActivity, TopTipInfo build) {
        recordCardDetailActivity.showTopTip2(build);
    }

    /**
     * Forwards to cancelTopTip; the int is the tip type to clear.
     */
    public static void applyMode(RecordCardDetailActivity recordCardDetailActivity, int topTipTypeClear) {
        recordCardDetailActivity.cancelTopTip(topTipTypeClear);
    }

    public static void applyWaveform(RecordCardDetailActivity recordCardDetailActivity, SoundFile mSoundFile, SoundFile mSoundFileLow) {
        recordCardDetailActivity.onSoundFilesLoaded(mSoundFile, mSoundFileLow);
    }

    public static void startExport(RecordCardDetailActivity recordCardDetailActivity, int fileExpType) {
        recordCardDetailActivity.exportRecord(fileExpType);
    }

    public static long setStartTime(RecordCardDetailActivity recordCardDetailActivity, long startTime) {
        recordCardDetailActivity.lastSeekTime = startTime;
        return startTime;
    }

    /**
     * Forwards to bindItemClicks.
     */
    public static void highlightSentence(RecordCardDetailActivity recordCardDetailActivity, SentenceEntity sentenceEntity, boolean b) {
        recordCardDetailActivity.bindItemClicks(sentenceEntity, b);
    }
    public RecordCardManager mRecordCardManager;
    public CloudDataSource cloudManager;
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
    public ImageView more;
    public TextView tv2;
    public TextView tv1;
    public TextView tv3;
    public ImageView iv2;
    public LinearLayout ll3;
    public TextView tv4;
    public ImageView iv3;
    public SeekBar sb1;
    public LinearLayout ll4;
    public WaveformView2 waveform;
    public LottieAnimationView loading_2;
    public RelativeLayout rootView;
    public float scale = 1.0f;
    public UploadCallback listener = new DetailUploadCallback(this);
    /**
     * Used only for the debug JSON in loadData: any field named tjResult or data, in any class, is
     * left out of the log.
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
     * A single Timer thread runs the ProgressTimerTask. Each load that reaches the playback
     * setup replaces it with a new Timer running one task.
     */
    public Timer timer = new Timer();

    /**
     * Loads the record by id and applies it. The query step reads it through mRecordCardManager,
     * may start an auto upload or cloud-state polling, and with synBackData merges finished silent
     * results; the subscriber then sets the cloud bars, task listener, playback layout, title,
     * groups, times, waveform, audio and the 50 ms timer. forceSynBackData merges even when
     * sentences or names were edited. The subscriber joins compositeDisposable.
     */
    public void loadData(final String recordCardId, final boolean synBackData, final boolean forceSynBackData) {
        AppLogger.d("RecordCardDetailActivity", "loadData:" + recordCardId + "  synBackData:" + synBackData + "   forceSynBackData:" + forceSynBackData);
        g_2 flowable = g_2.a(recordCardId).b(h.a.m0.b_2.c()).d()
                .b(s -> AppLogger.d("RecordCardDetailActivity", "开始查询数据"))
                .b(h.a.c0.b.a_2.a()).a(id -> {
                    AppLogger.i("RecordCardDetailActivity", "mCurrentCardEntity 赋值 1  是否为null：" + (recordEntity == null));

                    // An unknown id yields a new RecordCardEntity instead of null; onNext checks
                    // its record id with TextUtils.isEmpty and then tries the cloud id or
                    // finishes.
                    RecordCardEntity entity = mRecordCardManager.getRecordCard(id);
                    if (entity != null) {
                        recordEntity = entity;
                        // With auto upload on, a record that can upload in state 0 or 3 is
                        // uploaded here. Device model 2 records then branch on the background
                        // state: 9 or 0 means the cloud finished; anything else starts polling
                        // with message 14 after 1000 ms and returns at once, skipping the silent
                        // merge below.
                        if (ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                            if (recordEntity.isCanUpload() && (recordEntity.getUploadState() == 0 || recordEntity.getUploadState() == 3)) {
                                AppLogger.d("RecordCardDetailActivity", "处理自动上传");
                                CloudUploadManager.getInstance().upload(recordEntity, listener, RecordCardDetailActivity.this);
                            }
                            if (recordEntity.getDeviceModel() == 2) {
                                if (recordEntity.getBackgroundRecState() == 9 || recordEntity.getBackgroundRecState() == 0) {
                                    AppLogger.d("RecordCardDetailActivity", "黑色记录，云端转写已完成");
                                    updateSilentState(2);
                                } else {
                                    AppLogger.d("RecordCardDetailActivity", "黑色记录，等云端处理非实时转写");
                                    handler.removeMessages(14);
                                    handler.sendEmptyMessageDelayed(14, 1000L);
                                    if (recordEntity.isBlack()) {
                                        runOnUiThread(new SentenceSorter(RecordCardDetailActivity.this));
                                    } else {
                                        updateSilentState(2);
                                    }
                                    return recordEntity;
                                }
                            }

                        }

//-------------------先处理黑色耳机静默状态------------------
                        if (recordEntity.getBackgroundRecState() == 1
                                && recordEntity.isBlack() && recordEntity.isIsNewItem()) {
                            // A black record opened for the first time with background state 1 is
                            // reset to -1, which applyWaveState's black branch picks up to queue a
                            // new silent task.
                            AppLogger.d("RecordCardDetailActivity", "黑色耳机，首次进入详情页，静默转写状态异常，重置为黑色待转写状态");
                            recordEntity.setBackgroundRecState(-1);
                            mRecordCardManager.updateBackgroundRecState(recordEntity);
                        }

                        // The switch only builds a log line and decides silentTaskRunning: states
                        // 1 to 4 are running, all others, unknown values included, are not.
                        StringBuilder str = new StringBuilder();
                        //判断是否处理静默转写结果
                        if (synBackData) {
                            //判断是否编辑过句子或者标题
                            if ((!recordEntity.isContentEdit() && !recordEntity.isContactNameEdit()) || forceSynBackData) {
                                int backgroundRecState = mRecordCardManager.getBackgroundRecState(id);
                                AppLogger.i("RecordCardDetailActivity", "静默转写状态：" + backgroundRecState);
                                // whether the silent transcription task is still in progress
                                boolean silentTaskRunning;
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
                                // Black records with a running task post a SentenceFilter to the
                                // main thread; finished ones call updateSilentState(2) only when
                                // forced.
                                if (recordEntity.isBlack()) {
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
                                AppLogger.d("RecordCardDetailActivity", (recordEntity.isContentEdit() ? "句子修改过" : "名字修改过") + "不处理静默结果");
                            }
                        }

                        // Merges a finished silent result. Only state 8 merges, and the state is
                        // then set to 9, so the merge happens once. The old sentences are cleared
                        // even when there are no temporary results, then replaced and saved, the
                        // record marked optimized, re-recognition state 3 stored, temporaries
                        // deleted and the subtitle refreshed.
                        if ((!recordEntity.isContentEdit() && !recordEntity.isContactNameEdit()) || forceSynBackData) {
                            if (synBackData && mRecordCardManager.getBackgroundRecState(recordEntity.getRecordId()) == 8) {
                                AppLogger.d("RecordCardDetailActivity", "存在静默转写结果");
                                //获取原文结果
                                List<SentenceEntityTemp> sentenceEntityTemps = mRecordCardManager.getTempSentences(recordEntity.getRecordId());
                                final int temSize = sentenceEntityTemps != null ? sentenceEntityTemps.size() : 0;
                                AppLogger.d("RecordCardDetailActivity", "静默转写结果数量：" + temSize);
                                //把老句子集合给清掉
                                recordEntity.getSentenceList().clear();
                                if (sentenceEntityTemps != null && sentenceEntityTemps.size() > 0) {
                                    //把静默转写结果拿到加进mCurrentCardEntity中
                                    for (SentenceEntityTemp temp : sentenceEntityTemps) {
                                        recordEntity.getSentenceList().add(temp.getSentenceEntity());
                                    }
                                }

                                mRecordCardManager.saveSentences(recordEntity);
                                //设置布局优化状态已优化

                                recordEntity.setHasLayoutOptimize(true);
                                mRecordCardManager.updateLayoutOptimize(recordEntity);
                                //设置后台任务状态已完成
                                recordEntity.setBackgroundRecState(9);
                                mRecordCardManager.updateBackgroundRecState(recordEntity);
                                recordEntity.setHasBeenReRecState(3);
                                mRecordCardManager.updateReRecState(recordEntity);
                                AppLogger.d("RecordCardDetailActivity", "静默结果已同步，删除临时数据库中存储的结果");
                                //删除临时数据库中存储的原文数据
                                mRecordCardManager.deleteTempSentences(recordEntity.getRecordId());
                                mRecordCardManager.refreshSubtitle(recordEntity);
                            }


                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gsonBuilder.setExclusionStrategies(exString);
                            Gson gson = gsonBuilder.create();
                            AppLogger.i("RecordCardDetailActivity", "mCurrentCardEntity 赋值 2 ：" + (recordEntity != null ? gson.toJson(recordEntity) : ""));
                        } else {
                            AppLogger.d("RecordCardDetailActivity", "编辑过句子或者标题，不修改");
                        }
                        // The updated recordEntity itself is emitted to onNext.
                        return recordEntity;
                    }
                    return new RecordCardEntity();
                }).a(h.a.c0.b.a_2.a());

        h.a.o0.a_2 subscriber = new h.a.o0.a_2<RecordCardEntity>() {
            @Override
            public void onNext(RecordCardEntity s) {
                // Valid record: cloud records show sync and download state, local ones show upload
                // state, then the shared setup below follows.
                if (s != null && !TextUtils.isEmpty(s.getRecordId())) {
                    if (RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).isCloud()) {

                        // An updated cloud record is pulled again: setLastPath gets its cloud id,
                        // then syncCloudRecord runs with pendingRecordId and a null entity, so the
                        // equal-times shortcut there cannot apply. Otherwise the sync time is
                        // shown as HH:mm.
                        if (RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).isNeedUpdate()) {
                            AppLogger.d("RecordCardDetailActivity", "记录有更新");
                            RecordCardDetailActivity activity = RecordCardDetailActivity.this;
                            RecordCardDetailActivity.setLastPath(activity, RecordCardDetailActivity.getRecord(activity).getCloudRecordId());
                            RecordCardDetailActivity activity1 = RecordCardDetailActivity.this;
                            RecordCardDetailActivity.applyEntity(activity1, RecordCardDetailActivity.pendingRecordId(activity1), null);
                        } else {
                            RecordCardDetailActivity.syncTimeText(RecordCardDetailActivity.this)
                                    .setText("已于 " + DateFormatUtil.format(System.currentTimeMillis(), "HH:mm") + " 同步此文档");
                        }
                        RecordCardDetailActivity.getSyncContainer(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        RecordCardDetailActivity.downloadProgressLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        // Download bar for cloud records whose audio is not local. State 0 offers
                        // the download with its size in MB to 3 places; 1 and 2 wait, with
                        // different icons; 3 failed and offers retry; 4 hides the bar. States 1 to
                        // 3 bind downloadCallback so progress keeps arriving.
                        if (!RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).isAudioLoacl()) {
                            switch (RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getDownLoadState()) {
                                case 0:
                                    RecordCardDetailActivity.downloadLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.downloadSizeText(RecordCardDetailActivity.this)
                                            .setText("下载音频 " + FileSizeFormatter.formatMb(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).cloudFileSize, 3) + "M");
                                    RecordCardDetailActivity.downloadProgressLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.downloadIcon(RecordCardDetailActivity.this).setImageResource(R.mipmap.cloud_download);
                                    RecordCardDetailActivity.downloadStatusText(RecordCardDetailActivity.this)
                                            .setText("下载音频 " + FileSizeFormatter.formatMb(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).cloudFileSize, 3) + "M");
                                    RecordCardDetailActivity.downloadRetry(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    RecordCardDetailActivity.downloadProgress(RecordCardDetailActivity.this).setProgress(0);
                                    RecordCardDetailActivity.this.findViewById(R.id.download_cancel).setVisibility(View.GONE);
                                    break;
                                case 1:
                                    CloudUploadManager.getInstance().bindCallback(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this),
                                            RecordCardDetailActivity.downloadCallback(RecordCardDetailActivity.this));
                                    RecordCardDetailActivity.downloadLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.downloadProgressLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    RecordCardDetailActivity.downloadIcon(RecordCardDetailActivity.this).setImageResource(R.mipmap.cloud_down_waite);
                                    RecordCardDetailActivity.downloadStatusText(RecordCardDetailActivity.this).setText("等待下载");
                                    RecordCardDetailActivity.downloadRetry(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    RecordCardDetailActivity.this.findViewById(R.id.download_cancel).setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    CloudUploadManager.getInstance().bindCallback(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this),
                                            RecordCardDetailActivity.downloadCallback(RecordCardDetailActivity.this));
                                    RecordCardDetailActivity.downloadLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.downloadProgressLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    RecordCardDetailActivity.downloadIcon(RecordCardDetailActivity.this).setImageResource(R.mipmap.cloud_download);
                                    RecordCardDetailActivity.downloadStatusText(RecordCardDetailActivity.this).setText("等待下载");
                                    RecordCardDetailActivity.downloadRetry(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    RecordCardDetailActivity.this.findViewById(R.id.download_cancel).setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    CloudUploadManager.getInstance().bindCallback(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this),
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
                        // Upload bar for local records other than call type 3. States 0 and 9 hide
                        // it; 1 waits; 2, 4, 5, 6 and 8 show a network failure with retry; 3 and 7
                        // wait with another icon. Every visible state binds uploadCallback.
                        if (RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getCallType() != 3) {
                            AppLogger.d("RecordCardDetailActivity", "上传状态1：" + RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getUploadState());
                            switch (RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getUploadState()) {
                                case 0:
                                case 9:
                                    RecordCardDetailActivity.getSyncContainer(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    break;
                                case 1:
                                    CloudUploadManager.getInstance().bindCallback(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this),
                                            RecordCardDetailActivity.uploadCallback(RecordCardDetailActivity.this));
                                    RecordCardDetailActivity.getSyncContainer(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.getUploadIcon(RecordCardDetailActivity.this).setImageResource(R.mipmap.cloud_zallario_waite);
                                    RecordCardDetailActivity.getTitleText(RecordCardDetailActivity.this).setText("等待上传");
                                    RecordCardDetailActivity.uploadRetry(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    break;
                                case 2:
                                case 4:
                                case 5:
                                case 6:
                                case 8:
                                    CloudUploadManager.getInstance().bindCallback(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this),
                                            RecordCardDetailActivity.uploadCallback(RecordCardDetailActivity.this));
                                    RecordCardDetailActivity.getSyncContainer(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.getUploadIcon(RecordCardDetailActivity.this).setImageResource(R.mipmap.cloud_up_error);
                                    RecordCardDetailActivity.getTitleText(RecordCardDetailActivity.this).setText("网络异常，上传失败");
                                    RecordCardDetailActivity.uploadRetry(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                case 7:
                                    CloudUploadManager.getInstance().bindCallback(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this),
                                            RecordCardDetailActivity.uploadCallback(RecordCardDetailActivity.this));
                                    RecordCardDetailActivity.getSyncContainer(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                                    RecordCardDetailActivity.getUploadIcon(RecordCardDetailActivity.this).setImageResource(R.mipmap.cloud_zallario);
                                    RecordCardDetailActivity.getTitleText(RecordCardDetailActivity.this).setText("等待上传");
                                    RecordCardDetailActivity.uploadRetry(RecordCardDetailActivity.this).setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    // Single-audio records set waveform state 1.
                    if (RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).isSingleAudio()) {
                        RecordCardDetailActivity.this.waveform.setState(1);
                    }
                    RecordCardDetailActivity.cardAdapter(RecordCardDetailActivity.this)
                            .setRecordCard(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this));
                    if (TextUtils.isEmpty(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getSubtitle())) {
                        RecordCardDetailActivity.getRecordCardManager(RecordCardDetailActivity.this)
                                .refreshSubtitle(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this));
                    }
                    // The current task gets a listener for this record id; with no task only a
                    // toast is shown.
                    if (TransTaskManager.getInstance().getCurrentTask() != null) {
                        TransTaskManager.getInstance().getCurrentTask()
                                .addListener(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getRecordId(),
                                        RecordCardDetailActivity.taskListener(RecordCardDetailActivity.this));
                    } else {
                        ToastUtil.show("内部错误，请稍后重试");
                    }
                    // Sentence times are adjusted against the record duration before grouping.
                    SentenceGrouper.adjustTimes(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getDuration(),
                            RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getSentenceList());
                    // Recognized records that are remote, or with auto upload on and a device
                    // model other than 1, take the autoplay layout. The rest show the transferring
                    // state when a task is transferring or queued and no recording session is
                    // active, or else the start-transcription layout with a status text.
                    if (!RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).isNotRec()
                            && (!RecordCardDetailActivity.isRecordLocal(RecordCardDetailActivity.this)
                            || (ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")
                            && RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getDeviceModel() != 1))) {
                        RecordCardDetailActivity.setAutoPlay(RecordCardDetailActivity.this, true);
                        RecordCardDetailActivity.translateIconLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        RecordCardDetailActivity.bottomLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        RecordCardDetailActivity.showTransferring(RecordCardDetailActivity.this, false);
                        RecordCardDetailActivity.updatePlayLayout(RecordCardDetailActivity.this);
                    } else {
                        RecordCardDetailActivity.setAutoPlay(RecordCardDetailActivity.this, false);
                        if (!RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).isNotRec()
                                && TransTaskManager.getInstance().getCurrentTask() != null
                                && (TransTaskManager.getInstance().getCurrentTask().isTransferring() || TransTaskManager.getInstance().getCurrentTask().isQueued())
                                && (HeadSetSpeechController.getInstance().getRecordSession() == null || !HeadSetSpeechController.getInstance().getRecordSession().isRecording())) {
                            RecordCardDetailActivity.showTransferring(RecordCardDetailActivity.this, true);
                        } else {
                            RecordCardDetailActivity.translateIconLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                            RecordCardDetailActivity.bottomLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                            RecordCardDetailActivity.speakerLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                            RecordCardDetailActivity.playLayout(RecordCardDetailActivity.this).setVisibility(View.GONE);
                            // Re-recognition state 4 shows a failure text, asking to check the
                            // network for error 991004 and to retry later for other codes; any
                            // other state invites a tap to transcribe.
                            if (RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getHasBeenReRecState() == 4) {
                                if (RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getBackgroundRecErrorCode() == 991004) {
                                    RecordCardDetailActivity.statusText(RecordCardDetailActivity.this).setText("转文字失败，请检查网络后重试");
                                } else {
                                    RecordCardDetailActivity.statusText(RecordCardDetailActivity.this).setText("转文字失败，请稍后重试");
                                }
                            } else {
                                RecordCardDetailActivity.statusText(RecordCardDetailActivity.this).setText("通话已录音，点击可转文字");
                            }
                            RecordCardDetailActivity.this.syncRoleState();

                            // Openers from a notification or the recording screens on call type 2,
                            // while isFromNotification is false, mark translating and open the
                            // speaker name flow.
                            if (!RecordCardDetailActivity.isFromNotification(RecordCardDetailActivity.this)
                                    && ("Notification".equalsIgnoreCase(RecordCardDetailActivity.callerName(RecordCardDetailActivity.this))
                                    || "NotificationError".equalsIgnoreCase(RecordCardDetailActivity.callerName(RecordCardDetailActivity.this))
                                    || RecordingActivity.class.getSimpleName().equalsIgnoreCase(RecordCardDetailActivity.callerName(RecordCardDetailActivity.this))
                                    || BlackRecordingActivity.class.getSimpleName().equalsIgnoreCase(RecordCardDetailActivity.callerName(RecordCardDetailActivity.this)))
                                    && RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getCallType() == 2) {
                                RecordCardDetailActivity.setTranslating(RecordCardDetailActivity.this, true);
                                RecordCardDetailActivity.onTranslateCallClick(RecordCardDetailActivity.this, true, null);
                            }
                            RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).setIsNewItem(false);
                            RecordCardDetailActivity.getRecordCardManager(RecordCardDetailActivity.this)
                                    .updateNewItem(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this));
                        }
                    }

                    RecordCardDetailActivity activity = RecordCardDetailActivity.this;
                    RecordCardDetailActivity.applyTitle(activity, RecordCardDetailActivity.getRecord(activity).getTitle());
                    // Groups are rebuilt and copied into the same sentenceGroups list the adapter
                    // holds.
                    List<List<SentenceEntity>> sentenceGroups = SentenceGrouper.group(RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this));
                    RecordCardDetailActivity.getSentenceGroups(RecordCardDetailActivity.this).clear();
                    RecordCardDetailActivity.getSentenceGroups(RecordCardDetailActivity.this).addAll(sentenceGroups);
                    // The less-error notice shows when the record has the issue and the user has
                    // not dismissed it; onShowLessClick records the dismissal.
                    RecordCardDetailActivity.cardAdapter(RecordCardDetailActivity.this)
                            .setShowLessError(!RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).isHasShowLessError()
                                    && RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).isHasLessError());
                    RecordCardDetailActivity.startPosText(RecordCardDetailActivity.this).setText(DateFormatUtil.formatDuration(0));
                    String formatTimeS = DateFormatUtil.formatDuration((int) RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getDuration());
                    // A duration that formats as 00:00 is shown as 00:01, so a sub-second
                    // recording never reads zero; loadAudio does the same.
                    if ("00:00".equals(formatTimeS)) {
                        formatTimeS = "00:01";
                    }
                    RecordCardDetailActivity.endPosText(RecordCardDetailActivity.this).setText(formatTimeS);
                    AppLogger.d("RecordCardDetailActivity", "loadData  设置时间：" + RecordCardDetailActivity.endPosText(RecordCardDetailActivity.this).getText().toString());
                    String address = RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getLocation();
                    TextView location = (TextView) RecordCardDetailActivity.this.findViewById(R.id.location);
                    // No location shows the unknown text in a dim grey colour.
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
                    // A cancelled Timer cannot schedule again, so each load cancels the old one
                    // and creates a new Timer running ProgressTimerTask after 50 ms and then every
                    // 50 ms, about 20 ticks per second.
                    activity1.timer.cancel();
                    activity1.timer = new Timer();
                    activity1.timer.schedule(activity1.new ProgressTimerTask(), 50L, 50L);

                    // summaryCount adds one per sentence marked as summary; the menu offers the
                    // summary entry while it is above zero.
                    for (SentenceEntity se : RecordCardDetailActivity.getRecord(RecordCardDetailActivity.this).getSentenceList()) {
                        if (se.isSummary()) {
                            RecordCardDetailActivity.this.summaryCount++;
                        }
                    }
                    AppLogger.d("RecordCardDetailActivity", "布局优化结束，有 " + RecordCardDetailActivity.this.summaryCount + " 个摘要");
                    RecordCardDetailActivity.this.dismissLoading();
                    return;
                }
                // No local record: a cloud id from the intent is fetched through syncCloudRecord;
                // without one the screen closes.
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
        // Subscribes and adds the subscriber to compositeDisposable.
        flowable.b(subscriber);
        compositeDisposable.b(subscriber);
        AppLogger.v("RecordCardDetailActivity", "loadData");
    }
    public LinearLayout bottomLayout3;
    public LinearLayout progressLayout;

    /**
     * 当前转写顶部提示信息
     */
    public TopTipInfo currentTopTip;
    /**
     * Runnable that showTopTip2 posts to hide a tip after its delay; each new tip removes the
     * previous one first.
     */
    public Runnable topTipRunnable;
    public boolean isDragging;
    public int currentIndex;
    public TextView summaryText;
    public ImageView playIcon2;

    public boolean autoScrollEnabled = true;


    /**
     * 加载音频并注册播放监听
     */
    public void loadAudio(boolean autoStart) {
        playIcon.setImageResource(R.drawable.icon_record_play);
        // Shows the total duration (00:00 as 00:01) and makes sure a player exists for the current
        // record. The player is created once, with a listener turning each player event into a
        // handler message: prepared sends 4 to restore position; start, pause, stop, completion
        // and retryable errors send 2; progress sends 1 with the times. Every callback returns
        // early once isReleased reports the screen released.
        if (recordEntity == null) {
            return;
        }
        int duration = (int) recordEntity.getDuration();
        String durationStr = DateFormatUtil.formatDuration(duration);
        if ("00:00".equals(durationStr)) {
            durationStr = "00:01";
        }

        totalTimeText.setText(durationStr);
        AppLogger.debug("RecordCardDetailActivity", "loadAudio  设置时间："+totalTimeText.getText().toString());

        if (audioPlayer == null) {
            audioPlayer = new RecordDetailAudioPlayer(this, recordEntity, new AudioPlayerListener() {

                @Override
                public void onPreparing(AudioPlayer mediaPlayer) {
                    AppLogger.debug("RecordCardDetailActivity", "onPrepareing ");
                }

                @Override
                public void onPrepared(AudioPlayer mediaPlayer) {
                    AppLogger.debug("RecordCardDetailActivity", "onPrepared ");
                    if (isReleased(RecordCardDetailActivity.this)){
                        return;
                    }

                    //准备完成
                    getHandler(RecordCardDetailActivity.this).sendMessage(getHandler(RecordCardDetailActivity.this).obtainMessage(4));
                }

                @Override
                public void onSeeking(AudioPlayer mediaPlayer) {
                    AppLogger.debug("RecordCardDetailActivity", "onSeeking ");
                }

                @Override
                public void onSeekComplete(AudioPlayer mediaPlayer) {
                    AppLogger.debug("RecordCardDetailActivity", "onSeekComplete ");
                    if (isReleased(RecordCardDetailActivity.this)){
                        return;
                    }
                }

                @Override
                public void onPause(AudioPlayer mediaPlayer) {
                    AppLogger.debug("RecordCardDetailActivity", "onPause ");

                    if (isReleased(RecordCardDetailActivity.this)){
                        return;
                    }
                    setWavePending(RecordCardDetailActivity.this, false);
                    stopProgressUpdates(RecordCardDetailActivity.this);
                    getHandler(RecordCardDetailActivity.this).sendMessage(getHandler(RecordCardDetailActivity.this).obtainMessage(2));
                }

                @Override
                public void onStop(AudioPlayer mediaPlayer) {
                    AppLogger.debug("RecordCardDetailActivity", "onStop :" + getAudioPlayer(RecordCardDetailActivity.this).getCurrentPosition());

                    if (isReleased(RecordCardDetailActivity.this)){
                        return;
                    }
                    setWavePending(RecordCardDetailActivity.this, false);
                    getHandler(RecordCardDetailActivity.this).sendMessage(getHandler(RecordCardDetailActivity.this).obtainMessage(2));
                }

                @Override
                public void onStart(AudioPlayer mediaPlayer) {
                    AppLogger.debug("RecordCardDetailActivity", "onStart ");
                    if (isReleased(RecordCardDetailActivity.this)){
                        return;
                    }

                    // Each start re-applies getPlaybackSpeed to the player and marks the wave as
                    // pending before refreshing the button.
                    getAudioPlayer(RecordCardDetailActivity.this).setPlaybackSpeed(getPlaybackSpeed(RecordCardDetailActivity.this));
                    setWavePending(RecordCardDetailActivity.this, true);

                    onPlaybackStart(RecordCardDetailActivity.this);

                    getHandler(RecordCardDetailActivity.this).sendMessage(getHandler(RecordCardDetailActivity.this).obtainMessage(2));

                    // Pauses RelaxManager's playback if it is playing, so the two do not play at
                    // once.
                    if (RelaxManager.getInstance().isPlaying()) {
                        RelaxManager.getInstance().pause();
                    }
                }

                @Override
                public void onCompletion(AudioPlayer mediaPlayer) {
                    AppLogger.debug("RecordCardDetailActivity", "onCompletion ");

                    if (isReleased(RecordCardDetailActivity.this)){
                        return;
                    }
                    stopProgressUpdates(RecordCardDetailActivity.this);
                    setWavePending(RecordCardDetailActivity.this, false);

                    // Completion clears the saved position and reloads audio without autostart, so
                    // the next play starts from the beginning.
                    if(getRecord(RecordCardDetailActivity.this) != null) {
                        AudioCacheManager.getInstance().clearPosition(getRecord(RecordCardDetailActivity.this).getRecordId());
                    }

                    getHandler(RecordCardDetailActivity.this).sendMessage(getHandler(RecordCardDetailActivity.this).obtainMessage(2));
                    loadAudio(false);
                }

                @Override
                public void onError(AudioPlayer mediaPlayer, int what, int extra) {

                    AppLogger.debug("RecordCardDetailActivity", "onError ");

                    if (isReleased(RecordCardDetailActivity.this)){
                        return;
                    }
                    // Only errors isPlaybackRetryable accepts refresh the button and saved
                    // position.
                    if (isPlaybackRetryable(RecordCardDetailActivity.this)) {
                        getHandler(RecordCardDetailActivity.this).sendMessage(getHandler(RecordCardDetailActivity.this).obtainMessage(2));
                    }
                }

                @Override
                public void onProgress(int currentTime, int totalTime) {
                    if (isReleased(RecordCardDetailActivity.this)){
                        return;
                    }

                    // While seeking, progress is dropped so the drag position is not overwritten;
                    // otherwise message 1 carries CurrentTime and TotalTime and the position is
                    // saved for the record.
                    if (isSeeking(RecordCardDetailActivity.this)){
                        return;
                    }
                    Message message = getHandler(RecordCardDetailActivity.this).obtainMessage(1);
                    Bundle bundle = new Bundle();
                    bundle.putInt("CurrentTime", currentTime);
                    bundle.putInt("TotalTime", totalTime);
                    message.setData(bundle);
                    getHandler(RecordCardDetailActivity.this).sendMessage(message);
                    //缓存到第几秒
                    if (getRecord(RecordCardDetailActivity.this) != null) {
                        AudioCacheManager.getInstance().savePosition(getRecord(RecordCardDetailActivity.this).getRecordId(), currentTime);
                    }
                }
            });
        }
        // Runs on every call, also for an existing player, so it always plays the current record.
        audioPlayer.replaceRecordCard(recordEntity);
        audioPlayer.loadAudio(autoStart);
    }

    /**
     * 更新高亮文本
     *
     * @param process
     */
    public final void updateHighlight(int process) {
        List<Integer> sectionIndex = new ArrayList<>();
        List<String> sentenceNames = new ArrayList<>();
        // Finds the sections and sentences whose span contains process. The bounds are strict, so
        // a position exactly on a start or end offset matches nothing. Example: sections spanning
        // 0-5000 and 5000-9000 match nothing at 5000 and the second at 6000. A null or empty
        // section stops the method with no highlight change.
        for (int i = 0; i < sentenceGroups.size(); i++) {
            List<SentenceEntity> sectionEntities = sentenceGroups.get(i);
            if (sectionEntities == null || sectionEntities.size() == 0) {
                return;
            }
            SentenceEntity start = sectionEntities.get(0);
            SentenceEntity end = sectionEntities.get(sectionEntities.size() - 1);
            if (process > start.getAudioStartOffset() && process < end.getAudioEndOffset()) {
                sectionIndex.add(i);
            }
            for (int j = 0; j < sectionEntities.size(); j++) {
                SentenceEntity sentence = sectionEntities.get(j);
                if (process > sentence.getAudioStartOffset() && process < sentence.getAudioEndOffset()) {
                    sentenceNames.add(sentence.getSentenceId());
                }
            }
        }
        highlightSentences(sectionIndex, sentenceNames);
    }

    /**
     * Texts over 10 * 1024 = 10240 characters are refused with a toast; others open the share
     * popup, dimming the window to 0.5 until it closes.
     */
    public final void shareText(String text) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }


        if (text.length() > 1024 * 10) {
            ToastUtil.show("文本字数超过限制啦，请选择其他方式分享");
            return;
        }
        popupWindow = PopWindowHelper.createSharePopup(RecordCardDetailActivity.this, 2, text, "", null, new PopWindowHelper.ShareCallback() {
            @Override
            public void onCloseClick(View view) {
                if (getPopupWindow(RecordCardDetailActivity.this) != null) {
                    getPopupWindow(RecordCardDetailActivity.this).dismiss();
                }
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                setPopupWindow(RecordCardDetailActivity.this, null);
            }
        });
        popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);

    }

    @Override
    public void refreshTranscript() {
        // Closes the action menu and opens the speaker name editor, keeping the current status.
        handler.sendEmptyMessage(9);
        editSpeakerNames(true, null);
    }

    /**
     * 取消顶部提示
     *
     * @param eventType
     */
    public final void cancelTopTip(int eventType) {
        AppLogger.debug("RecordCardDetailActivity", "取消顶部提示");
        TopTipInfo.TopTipBuilder topTipBuilder = TopTipInfo.builder();
        // Builds a tip carrying only a type and hands it to showTopTip, which hides a showing tip
        // of that same type; tips of another type stay.
        topTipBuilder.setType(eventType);
        showTopTip(topTipBuilder.build());
    }

    /**
     * Shows a top tip and, for timed tips, animates a simulated progress. Complete tips show a
     * check icon, type 5 the error style, others a progress bar. The ticker lives in disposable,
     * which showTopTip disposes when hiding. A positive delay schedules showDialog, which forwards
     * to showTopTip to hide it afterwards.
     */
    public final void showTopTip2( TopTipInfo topTip) {
        AppLogger.error("RecordCardDetailActivity", "展示顶部提示" + "topTipShowAnim:" + topTip.toString()+"  --  \n"+Log.getStackTraceString(new Throwable()));

        currentTopTip = topTip;
        roleCountText.setText(topTip.getText());
        if (currentTopTip.isComplete()) {
            //展示完成的样式
            progressView.setVisibility(View.GONE);
            completeImage.setVisibility(View.VISIBLE);

            completeImage.setImageResource(R.mipmap.icon_checkbox_ed_white);
        } else {
            //异常样式
            if (topTip.getType() == 5) {
                progressLayout.setBackgroundResource(R.drawable.shape_trans_progress_error_bg);
                completeImage.setVisibility(View.VISIBLE);
                completeImage.setImageResource(R.mipmap.icon_trans_error);
                progressView.setVisibility(View.GONE);
            } else {
                progressLayout.setBackgroundResource(R.drawable.shape_role_progress_bg);
                completeImage.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                //进度变化的
                if (topTip.getDuration() > 0) {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    // Starting point from the tip's percent: percent 25 with duration 120 gives
                    // currentTime 30 and progress 25. Above 90 the bar is held at 90 and a type 2
                    // tip changes its text.
                    int currentTime = topTip.getPercent() * topTip.getDuration() / 100;
                    int progress = currentTime * 100 / topTip.getDuration();
                    AppLogger.debug("RecordCardDetailActivity", "初始化 进度 durition:" + topTip.getDuration() + " 进度：" + currentTime + " -- " + progress);

                    if (progress > 90) {
                        progressView.setProgress(90);
                        if (topTip.getType() == 2) {
                            roleCountText.setText("转文字即将完成，请稍后…");

                        }
                    } else {
                        progressView.setProgress(progress);
                    }
                    // Every second the elapsed count grows by one: with the example above, tick n
                    // shows (30 + n) * 100 / 120, reaching 75 at n = 60 and 90 at n = 78, and
                    // never shown above 90.
                    disposable = io.reactivex.q.c(1L, TimeUnit.SECONDS)
                            .b(Schedulers.b())
                            .a(AndroidSchedulers.mainThread())
                            .b((Consumer<Long>) aLong -> {
                                long currentTime1 = topTip.getPercent() * topTip.getDuration() / 100 + aLong;
                                int progress1 = (int) (currentTime1 * 100L / topTip.getDuration());
                                AppLogger.debug("RecordCardDetailActivity", "durition:" + topTip.getDuration() + " 进度：" + currentTime1 + " -- " + progress1);

                                //虚假的进度,最大90%
                                if (progress1 > 90) {
                                    progressView.setProgress(90);
                                } else {
                                    progressView.setProgress(progress1);
                                }
                            });
                }
            }
        }
        //进度展示
        ViewAnimator.getInstance().slideIn(progressLayout, 300L, null);

        currentTopTip.setShown(true);

        // Any earlier delayed runnable is removed, so only the latest tip's delay applies.
        if (topTip.getDelay() > 0) {
            handler.removeCallbacks(topTipRunnable);
            topTipRunnable = new Runnable() {
                @Override
                public void run() {
                    showDialog(RecordCardDetailActivity.this, topTip);
                }
            };
            handler.postDelayed(topTipRunnable, topTip.getDelay());
        } else {
            handler.removeCallbacks(topTipRunnable);
        }

    }

    /**
     * 跳转到指定播放位置
     */
    public void seekTo(int second) {

        if (audioPlayer != null) {
            AppLogger.debug("RecordCardDetailActivity", "seek :" + second);
            audioPlayer.seekTo(second);
        }
    }

    /**
     * Records that the less-error notice was dismissed, in memory and in the store, and hides it
     * in the adapter.
     */
    @Override
    public void onShowLessClick() {
        recordEntity.setHasShowLessError(true);
        sentenceAdapter.setShowLessEnabled(!recordEntity.isHasShowLessError());
        recordManager.setShowLessError(true, recordEntity.getRecordId());
    }

    /**
     * 播放句段
     */
    public void playSentence(SentenceEntity sentence) {

        // Refused while recording, in a call, with subtitles on or during speaker separation.
        // Otherwise stops the player, seeks to the sentence's start and sends message 7, replacing
        // any pending one; it does not start playback itself.
        if (HeadSetSpeechController.getInstance().isRecording()) {
            ToastUtil.show("正在通话，请稍后重试");
            AppLogger.debug("RecordCardDetailActivity", "录音中不处理");
            return;
        }
        if (CallState.getInstance().isInCall()) {
            ToastUtil.show("正在通话，请稍后重试");
            AppLogger.debug("RecordCardDetailActivity", "通话中不处理");
            return;
        }

        if (HeadSetSpeechController.getInstance().isSubtitleOn()) {
            ToastUtil.show("正在记录，请稍后再试");
            AppLogger.debug("RecordCardDetailActivity", "字幕中中不处理");
            return;
        }


        if (recordEntity.isInRoleSeparation()) {
            ToastUtil.show("正在转写，请稍后再试");
            AppLogger.debug("RecordCardDetailActivity", "转写中不处理");
            return;
        }
        stopPlayback2();

        seekTo((int) sentence.getAudioStartOffset());
        handler.removeMessages(7);
        handler.sendEmptyMessage(7);
        AppLogger.info("RecordCardDetailActivity", "onPlayClick");
    }
    /**
     * Delays in ms for hiding tips: showTopTip animates the hide over 300 ms and marks the tip
     * invisible 350 ms later.
     */
    private static final int TIP_HIDE_DELAY_MS = 350;
    private static final int TIP_ANIM_DURATION = 300;

    // 消息常量
    private static final int MSG_VIEW_CLICK = 8;
    /**
     * These match PlaybackHandler's cases: 8 opens the action menu, 9 closes it, 6 and 7 set and
     * clear waveLoaded.
     */
    private static final int MSG_STOP_WAVE = 9;
    private static final int MSG_SCROLL_TO_SENTENCE = 6;
    private static final int MSG_RESET_STATE = 7;
    /**
     * The open speaker name dialog, or null; editSpeakerNames opens one only while it is null.
     */
    public RoleNameDialog audioState;
    public Runnable hideTipRunnable;

    /**
     * 弹窗提示询问是否需要开启角色分离
     *
     * @param notifyItem 传给弹窗的标志
     * @param separate   是否需要开启角色分离
     */
    public void showSpeakerSeparateDialog(boolean notifyItem, boolean separate) {
        // Asks whether to separate speakers and shows a price from the duration; the record stops
        // being new first, even when an open popup makes it return. Black records get a one-button
        // dialog whose confirm starts task type 6, white records a two-button one whose confirm
        // starts type 2. Both skip the task when stored state 8 or 9 already holds the result.
        recordEntity.setIsNewItem(false);
        recordManager.updateNewItem(recordEntity);
        AppLogger.debug(TAG, "checkLayoutOptimizeAndRole   询问角色分离");
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        int price = 2;
        // 时间大于5分钟
        float duration = recordEntity.getDuration() / 1000f / 60f;
        // price is 2 up to 5 minutes, then one more per started 5 minutes beyond that: 12 minutes
        // gives 7 / 5 + 2 + 1 = 4.4, cast to 4; exactly 10 minutes gives 1 + 2 + 0 = 3.
        if (duration > 5) {
            float decimal = duration - 5; // 时长减去第一笔5分钟，
            price = (int) (decimal / 5 + 2 + (decimal % 5 > 0 ? 1 : 0));
        }
        if (!recordEntity.isBlack()) {

            popupWindow = ConnectionCallbacks.showTwoButtonDialog(RecordCardDetailActivity.this, "是否需要区分说话人？", "", "" + price, notifyItem, new ConnectionCallbacks.DeleteDialogListener() {
                @Override
                public void onConfirm(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // separate true starts the task; false only restores the default layout for
                    // records not yet optimized.
                    if (separate) {
                        int recordTag = recordManager.getTransState(recordEntity.getRecordId());
                        if (recordTag == 8 || recordTag == 9) {
                            // 已完成，直接设置标志并刷新数据界面
                            AppLogger.debug(TAG, "已完成静默转写，直接刷新数据");
                            recordEntity.setHasRoleSeparation(true);
                            recordEntity.setHasLayoutOptimize(true);
                            recordManager.updateRoleState(recordEntity);
                            loadData(recordEntity.getRecordId(), true, false);
                            return;
                        }
                        if (TransTaskManager.getInstance().getClient() != null) {

                            TransTaskManager.getInstance().getClient().setCallback(recordEntity.getRecordId(), retryService);
                            TransTaskManager.getInstance().getClient().start(recordEntity.getRecordId(), 2);
                        } else {
                            ToastUtil.show("内部错误，请稍后重试");
                        }
                    } else {
                        if (!recordEntity.isHasLayoutOptimize()) {
                            // 未进行排版优化时
                            restoreDefaultLayout(RecordCardDetailActivity.this);
                        }
                    }
                }

                @Override
                public void onCancel(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // Cancelling calls toggleWaveState with separate and requests the speech
                    // permission if it is missing.
                    toggleWaveState(RecordCardDetailActivity.this, separate);
                    //申请权限
                    if (!SpeechEngine.getInstance().hasPermission(RecordCardDetailActivity.this)) {
                        SpeechEngine.getInstance().requestPermission(RecordCardDetailActivity.this);
                    }
                }

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                    setPopupWindow(RecordCardDetailActivity.this, null);
                }
            });
            popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
            // The background is dimmed to 0.5 while the dialog is shown; every onDismiss puts it
            // back to 1.0, so any new dismiss path must do the same.
            setBackgroundAlpha(0.5f);
        } else {
            popupWindow = ConnectionCallbacks.showOneButtonDialog(this, "" + price, new ConnectionCallbacks.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // 先判断上个黑名单任务状态
                    int recordTag = recordManager.getTransState(recordEntity.getRecordId());
                    // The item click checks the stored state too and otherwise acts like cancel in
                    // the white dialog.
                    if (recordTag == 8 || recordTag == 9) {
                        // 已完成，直接设置标志并刷新数据界面
                        AppLogger.debug(TAG, "已完成静默转写，直接刷新数据");
                        recordEntity.setHasRoleSeparation(true);
                        recordEntity.setHasLayoutOptimize(true);
                        recordManager.updateRoleState(recordEntity);
                        loadData(recordEntity.getRecordId(), true, false);
                        return;
                    }
                    toggleWaveState(RecordCardDetailActivity.this, separate);
                    //申请权限
                    if (!SpeechEngine.getInstance().hasPermission(RecordCardDetailActivity.this)) {
                        SpeechEngine.getInstance().requestPermission(RecordCardDetailActivity.this);
                    }

                }

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                    setPopupWindow(RecordCardDetailActivity.this, null);
                }

                @Override
                public void onConfirm(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }

                    if (separate) {
                        int recordTag = recordManager.getTransState(recordEntity.getRecordId());
                        if (recordTag == 8 || recordTag == 9) {
                            // 已完成，直接设置标志并刷新数据界面
                            AppLogger.debug(TAG, "已完成静默转写，直接刷新数据");
                            recordEntity.setHasRoleSeparation(true);
                            recordEntity.setHasLayoutOptimize(true);
                            recordManager.updateRoleState(recordEntity);
                            loadData(recordEntity.getRecordId(), true, false);
                            return;
                        }
                        if (TransTaskManager.getInstance().getClient() != null) {
                            TransTaskManager.getInstance().getClient().setCallback(recordEntity.getRecordId(), retryService);
                            TransTaskManager.getInstance().getClient().start(recordEntity.getRecordId(), 6);
                        } else {
                            ToastUtil.show("内部错误，请稍后重试");
                        }
                    } else {
                        if (!recordEntity.isHasLayoutOptimize()) {
                            // 未进行排版优化时
                            restoreDefaultLayout(RecordCardDetailActivity.this);
                        }
                    }
                }
            });
            popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }

    }

    /**
     * 开始角色分离/开启排版优化
     * 返回 0 表示已开始或已完成，其他值为错误码
     */
    public final int startRoleTransfer(String role, int forceSplit) {
        int state = recordManager.getTransState(recordEntity.getRecordId());
        // Returns 0 when started or already done, else an error code: 991004 no network, 991003
        // call note active, 991002 client busy, 991001 no client. Stored state 8 or 9 skips the
        // task and reloads. The task starts with role as its id, while the state check reads
        // recordEntity's id.
        if (state == 8 || state == 9) {
            // 已完成，直接设置标志并刷新数据界面
            AppLogger.debug(TAG, "已完成静默转写，直接刷新数据");
            recordEntity.setHasRoleSeparation(true);
            recordEntity.setHasLayoutOptimize(true);
            recordManager.updateRoleState(recordEntity);
            loadData(recordEntity.getRecordId(), true, false);
            return 0;
        }
        // 检查网络
        if (!NetworkMonitor.getInstance(BaseApp.getInstance()).isConnected()) {
            ToastUtil.show(getResources().getString(R.string.trans_no_network));
            return 991004;
        }
        if (HeadSetSpeechController.getInstance().isWorking() && HeadSetSpeechController.getInstance().getSession().isInCallNote()) {
            ToastUtil.show("正在通话速记，请稍后再试");
            return 991003;
        }

        if (TransTaskManager.getInstance().getClient() != null) {
            if (!TransTaskManager.getInstance().getClient().isIdle()
                    && !TransTaskManager.getInstance().getClient().isFinished()) {
                ToastUtil.show("当前已有转写任务，请稍后重试");
                return 991002;
            }
            // 开启转写任务，并设置回调
            TransTaskManager.getInstance().getClient().setCallback(recordEntity.getRecordId(), retryService);
            // 未识别过的录音，类型 2 改为 6
            forceSplit = recordEntity.isNoneRecognize() && forceSplit == 2 ? 6 : forceSplit;
            // Records never recognized turn type 2 into 6; other types pass through.
            TransTaskManager.getInstance().getClient().start(role, forceSplit);
        } else {
            ToastUtil.show("内部错误，请稍后重试");
            return 991001;
        }
        return 0;
    }

    /**
     * 处理顶部提示的隐藏
     */
    public final void showTopTip(TopTipInfo topTip) {
        // Hides the current top tip. If a tip of another type is showing, the request is ignored,
        // so clearing type 2 cannot hide a type 1 tip. Otherwise the progress ticker is disposed,
        // the layout animated out over 300 ms and, for a visible tip, applyTopTip runs 350 ms
        // later with the tip marked invisible.
        AppLogger.info(TAG, "隐藏顶部提示topTipDismissAnim：" + topTip.toString());
        // The first call adopts the given tip, so the type check below compares equal and the hide
        // proceeds.
        if (currentTopTip == null) {
            currentTopTip = topTip;
        }
        AppLogger.debug(TAG, "展示中类型：" + currentTopTip.getType() + "  当前类型：" + topTip.getType());
        // 缓存中已有showing状态提示，展示中的类型与当前类型不同时，不处理
        if (currentTopTip != null
                && currentTopTip.isShowing()
                && currentTopTip.getType() != topTip.getType()) {
            AppLogger.debug(TAG, "展示中类型："
                    + currentTopTip.getType() + "  当前类型：" + topTip.getType() + "类型不一致，不处理隐藏动作");
            return;
        }
        // 提示切换，则关闭之前提示的处理
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        currentTopTip = topTip;
        ViewAnimator.getInstance().animateHide(tipLayout, TIP_ANIM_DURATION, null);
        if (currentTopTip.isVisible()) {
            hideTipRunnable = new Runnable() {
                @Override
                public void run() {
                    currentTopTip.setVisible(false);
                    applyTopTip(RecordCardDetailActivity.this, currentTopTip);
                }
            };
            handler.postDelayed(hideTipRunnable, TIP_HIDE_DELAY_MS);
        } else {
            handler.removeCallbacks(hideTipRunnable);
        }

    }

    /**
     * 声波加载完成后设置到波形控件
     */
    public final void onSoundFilesLoaded(SoundFile up, SoundFile down) {
        // down null marks the record as cloud. Single-audio records show only up, dual ones both;
        // the display density is kept in dimAlpha and given to the waveform.
        AppLogger.debug(TAG, "声波加载完成  up：" + (up != null) + "  down:" + (down != null));
        recordEntity.setCloud(down == null);
        if (recordEntity.isSingleAudio()) {
            waveformView.setSoundFile(up);
        } else {
            waveformView.setSoundFiles(up, down);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        dimAlpha = dm.density;
        waveformView.setDensity(dimAlpha);
    }

    // ================= 交互逻辑 =================

    /**
     * 添加到摘要
     */
    public void addToSummary(SentenceEntity entity) {
        // Marks the sentence in memory and in the store, refreshes the list and raises
        // summaryCount, so the next menu includes the summary entry.
        entity.setSummary(true);
        recordManager.updateSentenceSummary(entity.getSentenceId(), true);
        sentenceAdapter.refresh();
        ToastUtil.show("已添加到摘要");
        summaryCount++;

        OpCodeManager.getInstance().onEvent("A0015");
    }

    @Override
    public void onSentenceAction(SentenceEntity bean, int position, boolean summary) {
        // Opens the sentence action menu: pending message 7 is cancelled, 6 sets waveLoaded, and 8
        // carries the position as arg1 (the menu's Y), arg2 1 for a non-summary action and 0 for
        // summary, which the handler turns into forceScroll.
        handler.removeMessages(MSG_RESET_STATE);
        handler.sendEmptyMessage(MSG_SCROLL_TO_SENTENCE);
        Message msg = handler.obtainMessage(MSG_VIEW_CLICK, position, !summary ? 1 : 0, bean);
        handler.sendMessage(msg);
    }

    // ================= UI 交互 =================

    /**
     * 设置关键词高亮，并滚动到第一个关键词所在的句子
     *
     * @param indexSet // 关键词的index
     * @param names    // 关键词names
     */
    public final void highlightSentences(List<Integer> indexSet, List<String> names) {
        // Passes names and section indexes to the adapter, then scrolls to the first section at
        // adapter position index + 1, but not when opened from a notification or while
        // bottomLayout3 is visible.
        if (sentenceAdapter == null) {
            return;
        }
        sentenceAdapter.setHighlight(names, indexSet);
        if (!isFromNotification && bottomLayout3.getVisibility() != View.VISIBLE
                && indexSet != null && !indexSet.isEmpty()) {
            sentenceList.j(indexSet.get(0) + 1);
        }
    }

    // ================= 句子数据与回调 =================


    /**
     * 查询句子完成
     */
    @Override
    public void onSentencesLoaded(List<SentenceEntity> entities) {
        // Closes the action menu; non-empty results for a record that is not call type 3 open the
        // speaker name editor with them.
        handler.sendEmptyMessage(MSG_STOP_WAVE);
        if (entities != null && entities.size() > 0 && 3 != recordEntity.getCallType()) {
            editSpeakerNames(false, entities);
        }
    }

    /**
     * 编辑说话人姓名
     */
    public final void editSpeakerNames(boolean keepStatus, List<SentenceEntity> entities) {
        // Call type 3 is refused. keepStatus true refreshes only the title from the store when the
        // dialog reports back; false reloads the whole record. On dismiss the reference is cleared
        // and, unless isAutoScroll is set, the record reloaded.
        if (3 == recordEntity.getCallType()) {
            AppLogger.debug(TAG, "示例，不允许修改对方人名");
            return;
        }
        AppLogger.debug(TAG, "修改对方人名");
        if (audioState == null) {
            audioState = new RoleNameDialog(
                    RecordCardDetailActivity.this,
                    entities,
                    recordEntity, keepStatus, () -> {
                if (keepStatus) {
                    RecordCardEntity title = recordManager.queryRecord(recordEntity.getRecordId());
                    recordEntity.setTitle(title.getTitle());
                    recordEntity.setIsTitleEdit(title.isIsTitleEdit());
                    initTitle(recordEntity.getTitle());
                } else {
                    showText(recordEntity.getRecordId());
                }
            });
            audioState.show();
            audioState.setOnDismissListener(() -> {
                audioState = null;
                if (!isAutoScroll) {
                    showText(recordEntity.getRecordId());
                }
            });
        }
    }

    /**
     * 绑定句子弹层中播放和摘要的点击
     */
    public final void bindItemClicks(SentenceEntity entity, boolean enableEdit) {
        // 示例录音或英文录音不展示编辑分隔线
        boolean editVisible = !(recordEntity.getCallType() == 3
                || isEnglishTranslate() && (!recordEntity.isHasLayoutOptimize() || recordEntity.isInRoleSeparation()));
        // 英文录音不展示摘要
        boolean summaryVisible = recordEntity.getCallType() == 3
                || !"en".equalsIgnoreCase(recordEntity.getLanguage()) && recordEntity.isHasLayoutOptimize() && !recordEntity.isInRoleSeparation();
        // Visibility: the edit divider hides for call type 3, or for an English-translation record
        // not yet optimized or being separated; && binds tighter than || in both tests. The
        // summary action shows for call type 3, or for a non-en record that is optimized and not
        // being separated. Both actions close the menu first.
        findViewById(R.id.item_play_layout).setOnClickListener(v -> {
            handler.sendEmptyMessage(MSG_STOP_WAVE);
            playSentence(entity);
        });
        if (!editVisible) {
            findViewById(R.id.play_edit_divider).setVisibility(View.GONE);
        }
        if (!summaryVisible) {
            findViewById(R.id.edit_summary_divider).setVisibility(View.GONE);
            findViewById(R.id.item_summary_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.item_summary_layout).setOnClickListener(v -> {
                handler.sendEmptyMessage(MSG_STOP_WAVE);
                addToSummary(entity);
            });
        }
    }
    public boolean isWaveformLoading;
    public boolean isAudioPlayReady;
    public LinearLayout netTipLayout;
    public TextView syncStatusText;
    public FrameLayout playerLayout;
    public ImageView speedIcon;
    public SeekBar seekBar;
    public LinearLayout errorLayout;
    public List<List<SentenceEntity>> allSentenceList = new ArrayList<>();
    public float mSpeedProp = 1.0F;

    /**
     * 从云端拉取记录详情并同步到本地
     */
    public final void syncCloudRecord(String cloudRecordId, RecordCardEntity entity) {
        //记录在本地并同步到云端就不刷新
        if (entity != null && (entity.getLastEditTime() == entity.getLastUpdateTime())
                || TextUtils.isEmpty(cloudRecordId)) {
            // && binds tighter than ||: it returns early when the entity's edit and update times
            // are equal or when there is no cloud id, showing now as the sync time. A null entity
            // skips the time comparison.
            AppLogger.debug(TAG, "云端id空或者，当前记录已更新");
            syncStatusText.setText("已于 "
                            + DateFormatUtil.format(System.currentTimeMillis(), "HH:mm")
                            + " 同步此文档");
            return;
        }
        syncStatusText.setText("正在同步...");
        // A spinner shows only when there is no text to look at during the fetch.
        if (recordEntity == null || recordEntity.getSentenceList() == null ||
                recordEntity.getSentenceList().size() == 0) {
            loadingAnimation.setVisibility(View.VISIBLE);
        }
        errorLayout.setVisibility(View.GONE);
        RequestUtils.getCloudDetail(BaseApp.getContext(), cloudRecordId
                , new ResponseCallback<CloudDetailResponse>(BaseApp.getContext(), false) {
                    @Override
                    public void onSuccess(CloudDetailResponse response) {
                        super.onSuccess(response);
                        RecordCardEntity logEntity = getRecord(RecordCardDetailActivity.this);
                        AppLogger.debug(TAG, "请求详情成功  newUpdateTime:" + response.getUpdate_time()
                                + "  oldUpdateTime:" + (logEntity != null
                                ? logEntity.getLastUpdateTime() + "  --  " + logEntity.getLastEditTime() : "null"));
                        //关闭开启转圈
                        getLoadingAnimation(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        // Equal server update time and local edit time means nothing changed.
                        // Otherwise the response is merged into a new entity, upserted, reloaded,
                        // and RESULT_OK set for the opener.
                        if (getRecord(RecordCardDetailActivity.this) != null
                                && response.getUpdate_time() == getRecord(RecordCardDetailActivity.this).getLastEditTime()) {
                            AppLogger.debug(TAG, "已是最新数据，不作处理");
                        } else {
                            RecordCardEntity dbEntity = new RecordCardEntity()
                                    .filterRecordEntity(response, getRecord(RecordCardDetailActivity.this));
                            getRecordCardManager(RecordCardDetailActivity.this).upsertRecord(dbEntity);
                            RecordCardDetailActivity.this.loadRecord(dbEntity.getRecordId());
                            setResult(RESULT_OK);
                        }
                        getSyncStatusText(RecordCardDetailActivity.this).setText("已于 "
                                + DateFormatUtil.format(System.currentTimeMillis(), "HH:mm")
                                + " 同步此文档");
                        // Cloud state 1 sends message 11, the deleted-record dialog, and hands a
                        // type 9019 EventMessage for this record to eventBus, which eventComing
                        // receives.
                        if (response.getState() == 1) {
                            getHandler(RecordCardDetailActivity.this).sendEmptyMessage(11);
                            k.c.a.c_2 eventBus = k.c.a.c_2.d();
                            AudioDetectionResult.getInstance()
                                    .setRecordId(getRecord(RecordCardDetailActivity.this).getRecordId());
                            AudioDetectionResult result = AudioDetectionResult.Holder.instance();
                            eventBus.b(new EventMessage(9019, result));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg, String errCode) {
                        super.onFailure(e, errorMsg, errCode);
                        AppLogger.error(TAG, "请求详情失败");
                        //关闭开启转圈
                        getLoadingAnimation(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        getSyncStatusText(RecordCardDetailActivity.this).setText("数据同步失败");
                        // A 2000 ms type 5 tip reports the failure; the error layout appears only
                        // when there is no text to show.
                        TopTipInfo.Builder tipBuilder = TopTipInfo.builder();
                        tipBuilder.setText("数据同步失败");
                        tipBuilder.setCloseable(false);
                        tipBuilder.setShowIcon(false);
                        tipBuilder.setType(5);
                        tipBuilder.setDuration(2 * 1000);
                        showTopTipFor(RecordCardDetailActivity.this, tipBuilder.build());
                        //网络异常显示错误布局
                        if (getRecord(RecordCardDetailActivity.this).getSentenceList() == null
                                || getRecord(RecordCardDetailActivity.this).getSentenceList().size() == 0) {
                            getErrorLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Main-thread handler for the screen. It holds the activity weakly, so queued messages and
     * delayed polls do not keep a closed screen alive, and drops messages once it is gone. Codes:
     * 1 progress, 2 play button, 3 waveform, 4 prepared, 5 timer tick, 6 and 7 waveLoaded, 8 and 9
     * action menu, 10 network tip, 11 deleted dialog, 14 cloud polling.
     */
    public static class PlaybackHandler extends Handler {
        public WeakReference<RecordCardDetailActivity> activityRef;
        /**
         * Kept so message 11 shows at most one dialog.
         */
        public SimpleDialog dialog;

        public PlaybackHandler(RecordCardDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordCardDetailActivity rcdActivity = activityRef.get();
            if (rcdActivity == null)
                return;
            switch (msg.what) {
                case 1: {
                    // 更新播放进度
                    Bundle data = msg.getData();
                    int curPos = data.getInt("CurrentTime");
                    int duration = data.getInt("TotalTime");
                    if (rcdActivity != null && getRecord(rcdActivity) != null) {
                        // A reported duration that differs from the record's and is not 0 replaces
                        // it and is saved.
                        if (duration != getRecord(rcdActivity).getDuration() && duration != 0) {
                            getRecord(rcdActivity).setDuration(duration);

                            getRecordCardManager(rcdActivity).updateDuration(getRecord(rcdActivity));
                        }
                    }
                    setStartTime(rcdActivity, curPos);
                    getCurrentTimeText(rcdActivity).setText(DateFormatUtil.formatTime(curPos));
                    if (duration > 0)
                        getTotalTimeText(rcdActivity).setText(DateFormatUtil.formatTime(duration));
                    // Moves the highlight to the sections around the position.
                    setProgressValue(rcdActivity, curPos);
                    break;
                }
                // Sets the pause or play icon, then re-sends message 1 with the player's position
                // and duration and saves the position. audioPlayer must exist here.
                case 2: {
                    // 刷新播放按钮并保存播放位置
                    if (rcdActivity.isPlaying() && isPlaybackReady(rcdActivity)) {
                        getPlayButton(rcdActivity).setImageResource(R.drawable.icon_record_pause);
                    } else {
                        getPlayButton(rcdActivity).setImageResource(R.drawable.icon_record_play);
                    }

                    Message message = getHandler(rcdActivity).obtainMessage(1);
                    Bundle dataBundle = new Bundle();
                    dataBundle.putInt("CurrentTime", getAudioPlayer(rcdActivity).getCurrentPosition());
                    dataBundle.putInt("TotalTime", getAudioPlayer(rcdActivity).getDuration());
                    message.setData(dataBundle);
                    getHandler(rcdActivity).sendMessage(message);
                    if (getRecord(rcdActivity) != null)
                        AudioCacheManager.getInstance().savePosition(getRecord(rcdActivity).getRecordId(),
                                getAudioPlayer(rcdActivity).getCurrentPosition());
                    break;
                }
                // Passes backupSoundFile as up and primarySoundFile as down to onSoundFilesLoaded.
                case 3:
                    applyWaveform(rcdActivity, rcdActivity.backupSoundFile, rcdActivity.primarySoundFile);
                    break;
                // Player prepared: shows the saved position, puts the playhead at 0 and restores
                // the list to saved row pos[0] with offset pos[1] when one was stored.
                case 4:
                    // 恢复上次的播放位置和列表位置
                    getCurrentTimeText(rcdActivity).setText(DateFormatUtil.formatTime(0));
                    rcdActivity.waveformView.setPlayback(0);
                    if (getRecord(rcdActivity) != null) {
                        int position = AudioCacheManager.getInstance()
                                .getPosition(getRecord(rcdActivity).getRecordId());
                        AppLogger.debug(TAG, "position: " + position);
                        getCurrentTimeText(rcdActivity).setText(DateFormatUtil.formatTime(position));

                        int[] pos = AudioCacheManager.getInstance().getPositionRange(getRecord(rcdActivity).getRecordId());
                        if (pos != null) {
                            AppLogger.debug(TAG, "MSG_PREPARED position: " + "" + pos[0] + "," + pos[1]);
                            getRecyclerView(rcdActivity).i(pos[0]);
                            getLayoutManager(rcdActivity).scrollToPositionWithOffset(pos[0], pos[1]);
                        } else {
                            AppLogger.debug(TAG, "MSG_PREPARED position is null");
                        }
                    }
                    break;
                case 5:
                    // Timer tick every 50 ms; any exception from tickProgress is caught and
                    // ignored.
                    try {
                        tickProgress(rcdActivity);
                    } catch (Exception e) {
                    }
                    break;
                case 6:
                    setWaveLoaded(rcdActivity, true);
                    break;
                case 7:
                    setWaveLoaded(rcdActivity, false);
                    break;
                // arg2 0, a summary action, forces scrolling; the menu is placed at Y = arg1 and
                // bound to the sentence in obj.
                case 8: {
                    // 显示操作菜单并选中对应句子
                    boolean forceScroll = false;
                    if (msg.arg2 == 0) {
                        forceScroll = true;
                    }
                    if (getActionsLayout(rcdActivity) != null) {
                        getActionsLayout(rcdActivity).setVisibility(View.VISIBLE);
                        getActionsLayout(rcdActivity).setY(msg.arg1);
                        highlightSentence(rcdActivity, (SentenceEntity) msg.obj, forceScroll);
                    }
                    break;
                }
                // Acts only while the menu is visible: hides it, replaces any pending message 7
                // with one 3000 ms later and refreshes the whole list.
                case 9:
                    if (getActionsLayout(rcdActivity) != null && getActionsLayout(rcdActivity).getVisibility() == View.VISIBLE) {
                        getActionsLayout(rcdActivity).setVisibility(View.GONE);
                        getHandler(rcdActivity).removeMessages(7);

                        getHandler(rcdActivity).sendEmptyMessageDelayed(7, 3000);

                        getAdapter(rcdActivity).notifyDataSetChanged();

                    }
                    break;
                case 10:
                    AppLogger.info(TAG, "MSG_NET_TIP_SHOW........");
                    if (getNetTipLayout(rcdActivity) != null) {
                        getNetTipLayout(rcdActivity).setVisibility(View.VISIBLE);
                    }
                    break;
                case 11: {
                    // At most one dialog; it cannot be cancelled, and its dismissal calls
                    // onBackPressed.
                    if (dialog != null && dialog.isShowing()) return;
                    SimpleDialog.Builder builder = new SimpleDialog.Builder(rcdActivity);
                    dialog = builder.setDescription("记录已删除")
                            .setTitle("提示")
                            .setIsCanceled(false)
                            .setIsCanceledOnTouchOutside(false)
                            .setRightButton("确定", SimpleDialog.Builder.ButtonStatus.CONFIRM, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.dismiss();
                                }
                            })
                            .show(Gravity.CENTER, 0, 0);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            rcdActivity.onBackPressed();
                        }
                    });
                    break;
                }
                // Polls the cloud transcription state every 1000 ms while auto upload is on and
                // the background state is not 9. Without a cloud id the upload is still running,
                // so the poll repeats. Each reschedule removes pending 14s first, so one poll is
                // queued at a time.
                case 14:
                    AppLogger.debug(TAG, "检查云端转写状态");
                    //若为非上传状态，直接显示提示
                    if (ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")
                            && getRecord(rcdActivity) != null
                            && getRecord(rcdActivity).getBackgroundRecState() != 9) {
                        if (TextUtils.isEmpty(getRecord(rcdActivity).getCloudRecordId())) {
                            //上传中，稍后继续查询
                            AppLogger.debug(TAG, "上传中，稍后继续查询");
                            //移除所有查询
                            getHandler(rcdActivity).removeMessages(14);
                            getHandler(rcdActivity).sendEmptyMessageDelayed(14, 1000);

                        } else {
                            AppLogger.debug(TAG, "请求状态接口");
                            //请求状态接口
                            RequestUtils.getCloudContentUpdate(rcdActivity, getRecord(rcdActivity).getCloudRecordId()
                                    , new ResponseCallback<CloudContentUpdateResponse>(rcdActivity, false) {
                                        @Override
                                        public void onSuccess(CloudContentUpdateResponse response) {
                                            super.onSuccess(response);
                                            // Had_offline 1 means done: state 9 is stored and the
                                            // record reloaded. 2 means failed: the type 2 tip is
                                            // cleared.
                                            if (response.getHad_offline() == 1) {
                                                AppLogger.debug(TAG, "云端转写完成，刷新数据");
                                                getRecord(rcdActivity).setBackgroundRecState(9);
                                                getRecordCardManager(rcdActivity).refreshRecord(getRecord(rcdActivity));
                                                rcdActivity.loadRecord(getRecord(rcdActivity).getRecordId());
                                            } else if (response.getHad_offline() == 2) {
                                                AppLogger.debug(TAG, "云端转写失败");
                                                applyMode(rcdActivity, 2);
                                            } else {
                                                // Any other value polls again in 1000 ms, as does a
                                                // request failure below.
                                                AppLogger.debug(TAG, "云端转写进行中 1s后再次查询");
                                                getHandler(rcdActivity).removeMessages(14);
                                                getHandler(rcdActivity).sendEmptyMessageDelayed(14, 1000);
                                            }

                                        }

                                        @Override
                                        public void onFailure(Throwable e, String errorMsg, String tag) {
                                            super.onFailure(e, errorMsg, tag);
                                            AppLogger.error(TAG, errorMsg + "  -  " + tag, e);
                                            AppLogger.debug(TAG, "云端转写查询失败 1s后再次查询");
                                            getHandler(rcdActivity).removeMessages(14);
                                            getHandler(rcdActivity).sendEmptyMessageDelayed(14, 1000);
                                        }
                                    });
                        }

                    } else {
                        // Auto upload off, no record, or state 9: the type 2 tip is cleared and
                        // polling stops.
                        AppLogger.debug(TAG, "非自动转写，或已完成");
                        applyMode(rcdActivity, 2);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
