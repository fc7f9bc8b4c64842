/*
 * Displays one stored recording: its transcript as grouped sentences in a list under a title
 * header, a waveform with play, pause, seek and speed controls, cloud upload or download bars, and
 * a menu for copying, sharing, exporting, deleting and uploading. loadRecord queries the record on
 * an io thread, then on the main thread fills sentenceGroups, registers the recognition, upload
 * and download listeners, and starts waveform and audio loading. Player, timer, scroll and seek
 * events reach the views mostly as numbered messages to CaptionsHandler. One top banner is shared
 * by recognition, layout, translation and failure notices through showTopTip and dismissTopTip.
 */
package tws.iflytek.headset.captions;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.reactivestreams.Subscription;

import event.EventMessage;
import ext.lib.bus.api.event.EventData;

import n.a.a.SleepController;
import n.a.a.d.PlayerManager;
import lib.core.data.settings.ConfigStore;
import n.a.d.AudioDetectionResult;
import n.a.e.a0.LoginManager;
import n.a.e.d0.PlayPositionCache;
import n.a.e.d0.SentenceAdapter;
import n.a.e.e0.CloudUploadManager;
import tws.iflytek.headset.vellalix.ui.UploadCallback;
import analytics.OpCodeManager;
import app.recordcard.RecordCardManager;
import log.AppLogger;
import n.a.e.m0.AudioStateManager;
import network.NetworkManager;
import n.a.e.q0.c.PlaybackListener;
import n.a.e.q0.c.PlayerEngine;
import n.a.e.t0.RecordTextExporter;
import n.a.e.t0.SentenceGrouper;
import n.a.e.t0.c0.RoleNameDialog;
import n.a.e.t0.c0.TopTipInfo;
import n.a.e.t0.x.RecordCompressor;
import jallelin.JalleLinEntity;
import n.a.e.t0.z.TransTaskManager;
import tws.iflytek.headset.utils.StatusBarUtil;
import tws.iflytek.headset.ui.waveview2.SeekListener;
import n.a.e.x0.c.WaveDataCache;
import n.a.e.x0.c.WaveLoader;
import n.a.e.x0.d.WaveBuildListener;
import n.a.e.x0.d.WaveBuildQueue;
import n.a.e.x0.d.WaveBuildRequest;
import n.a.e.z0.DateFormatUtil;
import tws.iflytek.headset.utils.FileSizeFormatter;
import n.a.e.z0.ThreadPool;
import tws.iflytek.headset.utils.ToastUtil;
import n.a.e.z0.TranslateResult;
import n.a.e.z0.ViewAnimator;
import n.a.f.CallManager;
import n.a.g.l0.ConnectionCallbacks;
import n.a.g.l0.PopMenuBase;
import n.a.g.l0.PopMenuItem;
import n.b.j.RequestCallback;
import tws.iflytek.support.ktx.DownloadCallback;
import n.b.k.DownloadCallbackAdapter;

import org.greenrobot.eventbus.ThreadMode;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.RecordDetailAudioPlayer;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.file.LocalFileManagerActivity;
import tws.iflytek.headset.veldebex.view.CallRecognizerRetryService;
import tws.iflytek.headset.veldebex.view.RecordCardOriginalDetailActivity;
import tws.iflytek.headset.veldebex.view.RecordCardTranslateDetailActivity;
import tws.iflytek.headset.veldebex.view.SmoothScrollLayoutManager;
import tws.iflytek.headset.ui.waveview2.SoundFile;
import tws.iflytek.headset.ui.waveview2.WaveformView2;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.TranslateManager;
import tws.iflytek.permission.sdk23.SimpleDialog;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.call_records.RecordSearchActivity;
import tws.iflytek.ui.popwindow.PopItem;
import tws.iflytek.ui.releax.RelaxManager;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.GetShareUrlRequestBody;
import tws.retrofit.bean.requestbody.NameInfo;
import tws.retrofit.bean.requestbody.SectionEntity;
import tws.retrofit.bean.responsebody.CloudDetailResponse;
import tws.retrofit.bean.responsebody.GetShareUrlRespose;

public class CaptionsDetailActivity extends BaseActivity
        implements View.OnClickListener, ConnectionCallbacks.DismissListener,
        SentenceAdapter.SentenceAdapterListener {
    private static final String TAG = "CaptionsDetailActivity";

    /**
     * Static, so the entries outlive any one screen and are shared by every instance. The fixed
     * entries are built once in the static block. Each menu click removes the original-record and
     * upload entries, re-adds them only when their conditions hold, and rewrites every entry's
     * disabled flag.
     */
    public static Map<PopItem, PopMenuItem> popItems = new HashMap<>();

    /**
     * Created first in initView, before anything can post to it. Player, timer, scroll and menu
     * events send it numbered messages: 1 updates the time and highlight, 2 refreshes the play
     * button and saves the position, 3 applies soundFile, 4 restores positions after prepare, 5
     * moves the waveform cursor, 6 and 7 set and clear isScrolling, 8 opens the sentence menu, 9
     * closes it, and 11 shows the deleted-record dialog.
     */
    public CaptionsHandler handler;
    public SoundFile soundFile;
    /**
     * Last player position in milliseconds. Message 1 writes it from player progress, and
     * updateDisplay writes it on every timer tick while playing.
     */
    public long playbackPosition;
    /**
     * Set true by the player's onStart and false by pause, completion and stop. ProgressTask posts
     * waveform ticks only while it is true.
     */
    public boolean isPlaying;
    public float density;
    /**
     * Set by release(). Every player callback that checks it returns early afterwards, so events
     * arriving after the player is released do not touch the views.
     */
    public boolean released;
    /**
     * Message 6 sets it when the user drags the list or taps a sentence. Message 7 clears it,
     * usually 3 seconds after scrolling stops or the sentence menu closes. While it is true,
     * updateHighlight still marks sentences but does not scroll the list to them.
     */
    public boolean isScrolling;
    public boolean isForeground;
    /**
     * True from onSeekStart to onSeekEnd of a waveform drag. The player's onProgress ignores
     * updates meanwhile, so the dragged time shown in currentTimeText is not overwritten by the
     * playing position.
     */
    public boolean isSliding;
    /**
     * loadRecord schedules ProgressTask on it with a 50 ms period. onDestroy cancels it and sets
     * it to null.
     */
    public Timer progressTimer = new Timer();
    /**
     * Holds the loadRecord subscriptions so onDestroy can dispose them and stop results reaching a
     * destroyed screen.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public SmoothScrollLayoutManager layoutManager;
    public RecordCardManager cardRepository;
    public WaveformView2 waveformView;
    public TextView currentTimeText;
    public ImageView playPauseImage;
    public ImageView notRecIcon;
    public RecyclerView recordRecyclerView;
    public TextView recordTitle;
    public View titleView;
    public SentenceAdapter adapter;
    public TextView titleName;
    public LinearLayout moreLayout;
    public LinearLayout rightLayout;
    /**
     * The layout manager overrides in initView AND their answers with this flag. loadRecord clears
     * it while the record still needs recognition and sets it again once the transcript is usable.
     */
    public boolean scrollEnabled = true;
    /**
     * The first play press after the screen opens seeks to the position cached in
     * PlayPositionCache. Later presses resume from wherever the player is.
     */
    public boolean isFirstPlay = true;
    public PopupWindow moreMenu;
    public RelativeLayout rootView;
    public LinearLayout startRecLayout;
    public TextView rerec_text;
    public LottieAnimationView rec_waveview;
    public ImageView play_audio_image;
    public TextView play_audio_txt;
    public TextView titleTip;
    public TextView totalTimeText;
    public RecordDetailAudioPlayer audioPlayer;
    public RoleNameDialog nameEditor;
    public WaveLoader waveLoader;
    public LinearLayout speedLayout;
    public LinearLayout controlLayout;
    public TextView speed05Text;
    public TextView speed075Text;
    public TextView speed1Text;
    public TextView speed125Text;
    public TextView speed175Text;
    public TextView speed2Text;
    public LinearLayout speedClose;
    public TextView speedText;
    /**
     * Stored by setPlaySpeed even when no player exists yet. Opening the speed panel applies this
     * value again and marks its button.
     */
    public float playbackSpeed = 1.0f;
    /**
     * Volatile because loadRecord assigns it inside an RxJava map step that runs on an io thread,
     * while the main thread reads it everywhere else. Most methods dereference it directly once
     * loading has started.
     */
    public volatile RecordCardEntity currentCard;
    /**
     * The same list instance is handed to SentenceAdapter in initView. The code therefore always
     * clears and refills it in place and then calls adapter.c(), instead of assigning a new list.
     */
    public List<List<SentenceEntity>> sentenceGroups = new ArrayList<>();
    /**
     * Holds the last result of syncRoleState. While it is true, the menu does not offer the
     * view-original-record entry.
     */
    public boolean inRoleRecognition;
    /**
     * The tip currently or last shown in the top banner. dismissTopTip compares its type with the
     * requested one, so a request of one type does not hide a banner of another type while that
     * banner is showing.
     */
    public TopTipInfo topTipInfo;

    /**
     * Registered in onCreate and unregistered in onDestroy. Each focus event reported by
     * AudioStateManager, whether lost, taken or requested, pauses playback; none of them resumes
     * it.
     */
    public AudioStateManager.AppStateListener playerStateListener = new AudioStateManager.AppStateListener() {
        @Override
        public void onFocusLost() {
            pauseAudio();
        }

        @Override
        public void onFocusTaken() {
            pauseAudio();
        }

        @Override
        public void onFocusRequested() {
            pauseAudio();
        }
    };

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // On idle, the end of manual scrolling is scheduled 3 seconds later and the scroll
            // position is saved for this record. On drag, that pending reset is cancelled and
            // message 6 sets isScrolling at once, so highlight-following stops while the finger is
            // down.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    handler.removeMessages(7);
                    handler.sendEmptyMessageDelayed(7, 3000);
                    if (layoutManager != null) {
                        // The value from G() and the top of the child returned by d(0), or 0 when
                        // there is no child, are stored under the record id. Message 4 passes the
                        // same pair to recordRecyclerView.i and layoutManager.f once the player is
                        // prepared.
                        int firstItemPosition = layoutManager.G();
                        View firstItemView = layoutManager.d(0);
                        int top = 0;
                        if (firstItemView != null) {
                            top = firstItemView.getTop();
                        }
                        PlayPositionCache.getInstance().saveScrollPosition(currentCard.getRecordId(), firstItemPosition, top);
                    }
                    break;

                case RecyclerView.SCROLL_STATE_DRAGGING:
                    handler.removeMessages(7);
                    handler.sendEmptyMessage(6);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // When G() yields an index above zero, the toolbar shows the record's own title. At
            // zero it shows the generic heading; when the card has role separation, the role count
            // is appended in parentheses, so 3 roles gives the heading followed by (3人).
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstItemPosition = linearLayoutManager.G();
            linearLayoutManager.d(0);
            linearLayoutManager.d(1);
            if (firstItemPosition > 0) {
                titleName.setText(currentCard.getTitle());
            } else {
                String title = (currentCard != null) && currentCard.isHasRoleSeparation() ?
                        "记录详情 (" + currentCard.getRealRoleNum() + "人)" : "记录详情";
                titleName.setText(title);
            }
            // Any vertical movement sends message 9, which hides an open sentence menu and
            // schedules isScrolling to clear 3 seconds later.
            if (dy != 0) {
                handler.sendEmptyMessage(9);
            }
        }
    };
    public FrameLayout errorLayout;
    public LinearLayout roleStateLayout;
    public TextView roleStateText;
    public ImageView progressImage;
    public ImageView completeImage;
    public FrameLayout uploadLayout;
    public ImageView uploadImage;
    public TextView uploadDesc;
    public ImageView uploadRetryImage;
    public SeekBar uploadSeekBar;
    public SeekBar downloadSeekBar;
    public ImageView downloadImage;
    public TextView downloadDesc;
    public ImageView downloadRetryImage;
    public FrameLayout downloadLayout;
    /**
     * Receives events for uploading this record to the cloud. Every callback that touches views
     * wraps the work in runOnUiThread, so it runs on the main thread whatever thread delivers it.
     * A passed permission check and a finished sync both reload the record, so the upload bar is
     * redrawn from the refreshed card state.
     */
    public UploadCallback uploadListener = new UploadCallback() {
        @Override
        public void onPermissionChecked(boolean isSuccess, String errorCode, String errorMessage, String type) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d(TAG, "上传权限检查" + (isSuccess ? "通过" : "失败"));
                    if (isSuccess) {
                        loadData(currentCard.getRecordId());
                    }
                }
            });
        }

        @Override
        public void onProgress(OSSRequest request, double progress, long uploadedSize, long totalSize, String type) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d(TAG, "上传进度：" + progress);
                    uploadRetryImage.setVisibility(View.GONE);
                    // The progress value is a double and is truncated for the seek bar, so 42.9
                    // shows as 42. Both sizes are formatted by FileSizeFormatter with 3 as its
                    // second argument.
                    uploadSeekBar.setProgress((int) progress);
                    uploadImage.setImageResource(R.mipmap.cloud_zallario);
                    uploadDesc.setText(String.format(getString(R.string.upload_des),
                            FileSizeFormatter.format(uploadedSize, 3),
                            FileSizeFormatter.format(totalSize, 3)));
                }
            });
        }

        @Override
        public void onSuccess(OSSRequest request, OSSResult result, String recordId, String type) {
            AppLogger.d(TAG, "音频上传成功，等待同步");
        }

        @Override
        public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException,
                              String type) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unlike onError below, this path shows the error icon and the banner but
                    // leaves the retry image as it was.
                    AppLogger.d(TAG, "音频网络异常，上传失败");
                    uploadDesc.setText("网络异常，上传失败");
                    uploadImage.setImageResource(R.mipmap.cloud_up_error);
                    // Builds a failure tip of type 5 lasting 2000 ms. showTopTip schedules
                    // dismissTopTip for this same tip after that delay, so the banner hides
                    // itself.
                    TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                    builder.text("网络异常，上传失败");
                    builder.autoShow(false);
                    builder.success(false);
                    builder.type(5);
                    builder.duration(2000);
                    showTopTip(builder.build());
                }
            });
        }

        @Override
        public void onError(int progress, String errorCode, String errorMessage) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d(TAG, "网络异常，上传失败");
                    uploadDesc.setText("网络异常，上传失败");
                    uploadImage.setImageResource(R.mipmap.cloud_up_error);
                    // Only this failure path exposes the retry image; tapping it calls
                    // CloudUploadManager.upload again with the same listener.
                    uploadRetryImage.setVisibility(View.VISIBLE);
                    TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                    builder.text("网络异常，上传失败");
                    builder.autoShow(false);
                    builder.success(false);
                    builder.type(5);
                    builder.duration(2000);
                    showTopTip(builder.build());
                }
            });

        }

        @Override
        public void onSynced(RecordCardEntity entity) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d(TAG, "上传同步成功");
                    // The listener is unregistered before the reload. loadRecord registers it
                    // again only for upload states that still show the bar; states 0 and 9 only
                    // hide it.
                    CloudUploadManager.getInstance().unregisterUploadListener(currentCard, uploadListener);
                    uploadLayout.setVisibility(View.GONE);
                    loadData(currentCard.getRecordId());
                }
            });
        }

        @Override
        public void onCancel() {

        }
    };
    public LinearLayout cloudErrorLayout;
    public LottieAnimationView refreshAnim;
    public LinearLayout playPauseLayout;
    public LinearLayout pauseLayout;
    public LinearLayout playSpeedLayout;
    public FrameLayout musicControlLayout;
    public FrameLayout waveRoot;
    /**
     * Tracks the download of this record's audio from the cloud. Success hides the bar and reloads
     * the record so the downloaded audio is picked up. An error shows the retry image and a
     * failure banner.
     */
    public DownloadCallback downloadListener = new DownloadCallbackAdapter() {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onProgress(int progress) {
            super.onProgress(progress);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadRetryImage.setVisibility(View.GONE);
                    downloadSeekBar.setProgress(progress);
                    downloadImage.setImageResource(R.mipmap.cloud_download);
                    // Estimated bytes so far: progress 40 with a cloudFileSize of 5,000,000 gives
                    // 0.4 × 5,000,000 = 2,000,000, cast to long.
                    long currentSize = (long) (progress / 100.0f * currentCard.cloudFileSize);
                    downloadDesc.setText(String.format(getString(R.string.download_des),
                            FileSizeFormatter.format(currentSize, 3),
                            FileSizeFormatter.format(currentCard.cloudFileSize, 3)));
                }
            });
        }

        @Override
        public void onSuccess(File file) {
            super.onSuccess(file);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadLayout.setVisibility(View.GONE);
                    loadData(currentCard.getRecordId());
                }
            });
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadDesc.setText("同步失败");
                    downloadImage.setImageResource(R.mipmap.cloud_down_error);
                    downloadRetryImage.setVisibility(View.VISIBLE);
                    TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                    builder.text("同步失败");
                    builder.autoShow(false);
                    builder.success(false);
                    builder.type(5);
                    builder.duration(2000);
                    showTopTip(builder.build());
                }
            });
        }
    };
    public TextView downloadDescSecond;
    public LinearLayout transErrorLayout;
    public LinearLayout downloadNoLayout;
    /**
     * Pending auto-hide for the banner. showTopTip removes the previous one before posting a new
     * one, so only the newest tip's timer stays queued.
     */
    public Runnable autoDismissTask;
    /**
     * Delayed re-show posted by dismissTopTip when the tip being hidden is marked auto-show.
     * dismissTopTip cancels it when the tip is not auto-show.
     */
    public Runnable dismissTask;
    /**
     * Intent extra naming the launching screen. finish() skips the home-tab switch when it equals
     * RecordSearchActivity's simple name, and onCreate cancels the error notification when it is
     * NotificationError.
     */
    public String from;
    /**
     * Cloud id from the intent. It is used to fetch the cloud copy when no local record exists,
     * when the refresh button is tapped, or when a cloud record is marked as needing an update.
     */
    public String cloudRecordId;
    /**
     * Filled either from a cached wave file in loadWaveform or by WaveBuildQueue through
     * buildWaveData. onDestroy sets it to null.
     */
    public WaveDataCache waveDataCache = new WaveDataCache();
    public PopupWindow languagePopup;
    /**
     * Registered with the retry service under the record id by loadRecord and startRecognize, and
     * unregistered in onDestroy. It drives the banner and hasBeenReRecState: 2 when recognition
     * starts, 3 when it ends and 4 on error, while needsRecognition sets 1. Layout-optimisation
     * events use banner type 1 and recognition events type 2.
     */
    public CallRecognizerRetryService.RetryCallback recognizerCallback = new CallRecognizerRetryService.RetryCallback() {
        @Override
        public void onReLayoutStart(JalleLinEntity task) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d(TAG, "onReLayoutStart");
                    // The layout banner starts at 0 with a maximum of 60; nothing in this class
                    // moves that progress afterwards.
                    TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                    builder.text("正在优化排版…");
                    builder.progress(0);
                    builder.max(60);
                    builder.type(1);
                    showTopTip(builder.build());
                }
            });
        }

        @Override
        public void onSummaryResult(JalleLinEntity task) {
            AppLogger.d(TAG, "提取摘要，结果返回");
            // Called without runOnUiThread. loadRecord observes its result on the main thread
            // before it touches any view.
            loadData(currentCard.getRecordId());
        }

        @Override
        public void onReRecEnd(JalleLinEntity task) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d(TAG, "onReRecEnd:" + (task != null));
                    TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                    builder.text("完成转文字");
                    builder.autoShow(false);
                    builder.success(true);
                    builder.type(2);
                    builder.duration(2000);
                    showTopTip(builder.build());
                    // The success banner is shown even when task is null; the card update below
                    // runs only for a real task.
                    if (task == null) {
                        return;
                    }
                    // If the screen has no card, the card is taken from the finished task. The
                    // record is then queried again from storage and that copy replaces the
                    // in-memory card, so state 3 is written onto current data before the reload.
                    if (currentCard == null) {
                        currentCard = task.getCardEntity();
                        AppLogger.e(TAG, "mCurrentCardEntity  赋值  4：" + (currentCard == null));
                    }
                    currentCard = cardRepository.queryRecord(currentCard.getRecordId());
                    if (currentCard != null) {
                        currentCard.setHasBeenReRecState(3);
                        cardRepository.updateReRecState(currentCard);
                        loadData(currentCard.getRecordId());
                    }
                }
            });
        }

        @Override
        public void onReRecStart(JalleLinEntity task) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Tasks of type 8 are ignored. Any other task marks the card state 2, hides
                    // the start button, shows the recognition animation and a progress banner, and
                    // clears the shown transcript.
                    if (task.getType() != 8) {
                        AppLogger.d(TAG, "onReRecStart ：" + task.getTaskId());
                        currentCard.setHasBeenReRecState(2);
                        cardRepository.updateReRecState(currentCard);
                        errorLayout.setVisibility(View.VISIBLE);
                        notRecIcon.setVisibility(View.GONE);
                        startRecLayout.setVisibility(View.GONE);
                        currentCard.setInRoleSeparation(true);
                        rec_waveview.setVisibility(View.VISIBLE);
                        int showDuration = currentCard.getShowDuration();
                        // Estimated percent from elapsed whole seconds: a task started 30,000 ms
                        // ago with a showDuration of 60 gives 30 × 100 / 60 = 50.
                        int progress = (int) ((System.currentTimeMillis() - task.getStartTime()) / 1000L * 100L / showDuration);
                        AppLogger.d(TAG, "progress:" + progress);
                        // The estimate is capped at 90, so 120 elapsed seconds with a showDuration
                        // of 60 computes 200 but shows 90. The banner does not reach 100 before
                        // onReRecEnd.
                        int shownProgress = progress > 90 ? 90 : progress;
                        TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                        builder.text("正在转文字…");
                        builder.progress(shownProgress);
                        builder.max(100);
                        builder.type(2);
                        showTopTip(builder.build());
                        // sentenceGroups is emptied in place and adapter.c() is called, so no
                        // earlier sentences stay visible while recognition runs.
                        sentenceGroups.clear();
                        adapter.c();
                    }
                }
            });
        }

        @Override
        public void onReLayoutError(JalleLinEntity task) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d(TAG, "onReLayoutError");
                    currentCard.setInLayoutOptimize(false);
                    // Hides the banner only if a layout tip of type 1 is what is showing; see
                    // dismissTopTip.
                    dismissTopTipOfType(1);
                    ToastUtil.show("优化失败，请稍后重试");
                    loadData(currentCard.getRecordId());
                }
            });
        }

        @Override
        public void onReLayoutEnd(JalleLinEntity task) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d(TAG, "onReLayoutEnd 布局优化，结果返回");
                    currentCard.setInLayoutOptimize(false);
                    TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                    builder.text("完成优化排版");
                    builder.autoShow(false);
                    builder.success(true);
                    builder.type(1);
                    builder.duration(2000);
                    showTopTip(builder.build());
                    loadData(currentCard.getRecordId());
                }
            });
        }

        @Override
        public void onReRecError(JalleLinEntity task, int code, String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLogger.d(TAG, "onReRecError");
                    // Removes the recognition banner of type 2, then shows the start button again
                    // with a failure message, so the user can retry from the same layout.
                    dismissTopTipOfType(2);
                    errorLayout.setVisibility(View.VISIBLE);
                    rec_waveview.setVisibility(View.GONE);
                    notRecIcon.setVisibility(View.VISIBLE);
                    startRecLayout.setVisibility(View.VISIBLE);
                    rerec_text.setText("重新转文字失败，请稍后重试 ");
                    currentCard.setHasBeenReRecState(4);
                    cardRepository.updateReRecState(currentCard);
                    if (task != null) {
                        NetworkManager.isNetworkConnected(BaseApp.getInstance());
                    }
                }
            });
        }

        @Override
        public void onReRecProgress(JalleLinEntity task, long current, long total) {
        }

        @Override
        public void onTaskUpdated(JalleLinEntity task) {
        }

        @Override
        public void onTaskReleased(JalleLinEntity task) {
        }
    };

    static {
        // Builds the six fixed menu entries once per class load. order sets where each sorts in
        // the menu: ShareUrl 2, ShareTxt 3, SendEmail 4, Export 5, CopyAll 6 and Delete 8. Entries
        // added at click time use order -1, so they sort ahead of all of these.
        PopMenuItem.PopMenuItemBuilder copyBuilder = PopMenuItem.builder();
        copyBuilder.item(PopItem.CopyAll);
        copyBuilder.order(6);
        copyBuilder.title("复制全部");
        copyBuilder.icon(R.drawable.icon_action_copy);
        copyBuilder.coverIcon(R.mipmap.icon_action_copy2);
        popItems.put(PopItem.CopyAll, copyBuilder.build());
        PopMenuItem.PopMenuItemBuilder shareUrlBuilder = PopMenuItem.builder();
        shareUrlBuilder.item(PopItem.ShareUrl);
        shareUrlBuilder.order(2);
        shareUrlBuilder.title("分享链接");
        shareUrlBuilder.icon(R.mipmap.icon_action_link);
        popItems.put(PopItem.ShareUrl, shareUrlBuilder.build());
        PopMenuItem.PopMenuItemBuilder shareTxtBuilder = PopMenuItem.builder();
        shareTxtBuilder.item(PopItem.ShareTxt);
        shareTxtBuilder.order(3);
        shareTxtBuilder.title("分享文字");
        shareTxtBuilder.icon(R.mipmap.icon_action_text);
        popItems.put(PopItem.ShareTxt, shareTxtBuilder.build());
        PopMenuItem.PopMenuItemBuilder emailBuilder = PopMenuItem.builder();
        emailBuilder.item(PopItem.SendEmail);
        emailBuilder.order(4);
        emailBuilder.title("发送邮件");
        emailBuilder.icon(R.mipmap.icon_action_email);
        popItems.put(PopItem.SendEmail, emailBuilder.build());
        PopMenuItem.PopMenuItemBuilder exportBuilder = PopMenuItem.builder();
        exportBuilder.item(PopItem.Export);
        exportBuilder.order(5);
        exportBuilder.title("导出");
        exportBuilder.icon(R.mipmap.icon_action_outputs);
        popItems.put(PopItem.Export, exportBuilder.build());
        PopMenuItem.PopMenuItemBuilder deleteBuilder = PopMenuItem.builder();
        deleteBuilder.item(PopItem.Delete);
        deleteBuilder.order(8);
        deleteBuilder.title("删除记录");
        deleteBuilder.icon(R.mipmap.icon_action_delete);
        deleteBuilder.textColor(R.color.pop_confirm_noml);
        popItems.put(PopItem.Delete, deleteBuilder.build());
    }

    @Override
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventData> eventMessage) {
        // Handles event type 9006 on the main thread. When the detection result names this record,
        // the audio path is copied from a fresh query into the in-memory card, and
        // loadAudio(false) points the existing player at it without starting playback.
        if (9006 == eventMessage.getType() && (eventMessage.getData() instanceof AudioDetectionResult)) {
            AudioDetectionResult result = (AudioDetectionResult) eventMessage.getData();
            if (result != null) {
                String recordId = result.getRecordId();
                if (currentCard.getRecordId().equals(recordId)) {
                    RecordCardEntity entity = cardRepository.queryRecord(recordId);
                    AppLogger.d(TAG, " 更新音频地址：" + entity.getSingleAudioPath());
                    currentCard.setSingleAudioPath(entity.getSingleAudioPath());
                    loadAudio(false);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (!RecordSearchActivity.class.getSimpleName().equalsIgnoreCase(from)) {
            TwsHomeActivity.selectTab(1);
        }
    }

    /**
     * Binds every view and listener. It must run before loadRecord, because loadRecord's results
     * and the handler messages write to these fields. Called from onCreate, currentCard is still
     * null here, so the adapter starts without a card and receives it later through setCardEntity.
     */
    public void initView() {
        AppLogger.i(TAG, "initView");
        handler = new CaptionsHandler(this);
        roleStateText = (TextView) findViewById(R.id.role_state_tv);
        errorLayout = (FrameLayout) findViewById(R.id.error_layout);
        rec_waveview = (LottieAnimationView) findViewById(R.id.rec_waveview);
        errorLayout.setOnClickListener(this);
        roleStateLayout = (LinearLayout) findViewById(R.id.role_state_layout);
        transErrorLayout = (LinearLayout) findViewById(R.id.trans_error_layout);
        transErrorLayout.setOnClickListener(this);
        progressImage = (ImageView) findViewById(R.id.progress);
        completeImage = (ImageView) findViewById(R.id.complet);
        rootView = (RelativeLayout) findViewById(R.id.rootview);
        recordRecyclerView = (RecyclerView) findViewById(R.id.record_recycle_view);
        notRecIcon = (ImageView) findViewById(R.id.not_rec_icon);

        // The title block is inflated on its own and installed as the adapter's header view. That
        // header is why sentence-group indexes are shifted by one whenever this class scrolls the
        // list.
        titleView = LayoutInflater.from(this).inflate(R.layout.record_detaile_title, null, false);
        recordTitle = (TextView) titleView.findViewById(R.id.title_record);
        recordTitle.setOnClickListener(this);
        findViewById(R.id.base_title_right_tv).setVisibility(View.GONE);
        findViewById(R.id.right_image).setVisibility(View.VISIBLE);
        findViewById(R.id.play_audio_layout).setOnClickListener(this);
        adapter = new SentenceAdapter(this, currentCard, sentenceGroups, this, this);
        adapter.setHeaderView(titleView);

        // Both overrides AND the inherited answer with scrollEnabled. Clearing that flag makes a()
        // and b() return false whatever the base class would answer.
        layoutManager = new SmoothScrollLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean a() {
                return super.a() && scrollEnabled;
            }

            @Override
            public boolean b() {
                return super.b() && scrollEnabled;
            }
        };
        recordRecyclerView.setLayoutManager(layoutManager);
        recordRecyclerView.setAdapter(adapter);

        moreLayout = (LinearLayout) findViewById(R.id.detail_more_layout);
        rightLayout = (LinearLayout) findViewById(R.id.base_right_lay);
        rightLayout.setOnClickListener(this);
        titleName = (TextView) findViewById(R.id.base_title_name);
        titleName.setText("记录详情 ");
        // A double tap on the toolbar title calls layoutManager.i(0). The touch listener returns
        // true, so the title consumes every touch it receives.
        GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (layoutManager != null) {
                    layoutManager.i(0);
                }
                return super.onDoubleTap(e);
            }
        });
        titleName.setOnTouchListener((view, motionEvent) -> {
            gestureDetector.onTouchEvent(motionEvent);
            return true;
        });

        playPauseImage = (ImageView) findViewById(R.id.playpause);
        currentTimeText = (TextView) findViewById(R.id.current_time);
        totalTimeText = (TextView) findViewById(R.id.total_time);
        totalTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        playPauseImage.setOnClickListener(this);
        findViewById(R.id.base_right_lay).setVisibility(View.VISIBLE);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.wave_root).setOnClickListener(this);

        waveformView = (WaveformView2) findViewById(R.id.waveview);
        waveformView.setLine_offset(42);
        waveformView.setState(1);
        waveformView.setSingleView(true);
        waveformView.setExpanded(false);

        waveRoot = (FrameLayout) findViewById(R.id.wave_root);
        musicControlLayout = (FrameLayout) findViewById(R.id.music_control_layout);
        waveformView.setVisibility(View.VISIBLE);

        FrameLayout flTime = (FrameLayout) findViewById(R.id.framelayout);

        waveformView.setSeekListener(new SeekListener() {

            @Override
            public void onSeekEnd(int beginPixels, int endPixels) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Playback is started and moved to the drop point only when PlayerManager
                        // reports active. In every case the drag state ends, and the time text
                        // returns from the white, bold, 20sp drag style to 14sp normal text in
                        // #DCDCE2.
                        if (PlayerManager.getInstance().isActive()) {
                            startAudio();
                            seekTo(waveformView.pixelsToMillisecs(endPixels));
                        }
                        isSliding = false;
                        AppLogger.i(TAG, "isSliding:" + isSliding);
                        currentTimeText.setTextColor(Color.parseColor("#DCDCE2"));
                        currentTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        currentTimeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                });
            }

            @Override
            public void onSeeking(int endPixels) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The drag offset in pixels is converted to milliseconds by the waveform
                        // and shown as the current time. Player progress cannot overwrite it
                        // meanwhile because isSliding is set.
                        int position = waveformView.pixelsToMillisecs(endPixels);
                        AppLogger.i(TAG, "endPixels:" + endPixels + " position:" + position);
                        runOnUiThread(() -> currentTimeText.setText(DateFormatUtil.formatDuration(position)));
                    }
                });
            }

            @Override
            public void onSeekStart() {
                runOnUiThread(() -> {
                    // Enlarges and whitens the time text for the drag. onSeekEnd undoes exactly
                    // these three changes.
                    isSliding = true;
                    AppLogger.i(TAG, "isSliding:" + isSliding);
                    currentTimeText.setTextColor(Color.WHITE);
                    currentTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    currentTimeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                });
                new Thread(() -> SleepController.getInstance().start(30L)).start();
                // Starting a drag also closes any open sentence menu through message 9.
                handler.sendEmptyMessage(9);
            }
        });
        recordRecyclerView.addOnScrollListener(scrollListener);
        // A tap on the list container closes an open sentence menu in the same way.
        findViewById(R.id.recycler_view_container).setOnClickListener(view -> handler.sendEmptyMessage(9));
        startRecLayout = (LinearLayout) findViewById(R.id.start_rec_layout);
        rerec_text = (TextView) findViewById(R.id.rerec_text);
        startRecLayout.setOnClickListener(this);
        play_audio_image = (ImageView) findViewById(R.id.play_audio_image);
        play_audio_txt = (TextView) findViewById(R.id.play_audio_txt);
        cloudErrorLayout = (LinearLayout) findViewById(R.id.cloud_error_layout);
        refreshAnim = (LottieAnimationView) findViewById(R.id.refresh_anim);
        findViewById(R.id.refresh).setOnClickListener(this);
        findViewById(R.id.upload_cancel).setOnClickListener(this);
        // When the cloud auto-upload setting is on, the upload cancel button is hidden. loadRecord
        // reads the same key and starts the upload by itself.
        if (ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
            findViewById(R.id.upload_cancel).setVisibility(View.GONE);
        }
        findViewById(R.id.upload_retry).setOnClickListener(this);
        findViewById(R.id.download_cancel).setOnClickListener(this);
        findViewById(R.id.download_retry).setOnClickListener(this);
        uploadLayout = (FrameLayout) findViewById(R.id.upload_layout);
        uploadImage = (ImageView) findViewById(R.id.upload_img);
        uploadDesc = (TextView) findViewById(R.id.upload_des);
        uploadRetryImage = (ImageView) findViewById(R.id.upload_retry);
        uploadSeekBar = (SeekBar) findViewById(R.id.upload_seekbar);
        downloadSeekBar = (SeekBar) findViewById(R.id.down_seekbar);
        // Both seek bars are disabled, so they only show progress and cannot be dragged by the
        // user.
        uploadSeekBar.setEnabled(false);
        downloadSeekBar.setEnabled(false);
        downloadLayout = (FrameLayout) findViewById(R.id.download_layout);
        downloadImage = (ImageView) findViewById(R.id.download_img);
        downloadDesc = (TextView) findViewById(R.id.download_des);
        downloadRetryImage = (ImageView) findViewById(R.id.download_retry);
        downloadLayout.setOnClickListener(this);
        downloadDescSecond = (TextView) findViewById(R.id.download_des2);
        downloadNoLayout = (LinearLayout) findViewById(R.id.down_no_layout);
        downloadNoLayout.setOnClickListener(this);

        titleTip = (TextView) findViewById(R.id.title_tip);

        controlLayout = (LinearLayout) findViewById(R.id.control_layout);
        speedLayout = (LinearLayout) findViewById(R.id.spped_layout);
        speedClose = (LinearLayout) findViewById(R.id.speed_close);
        speedClose.setOnClickListener(this);

        speed05Text = (TextView) findViewById(R.id.speed_5);
        speed05Text.setOnClickListener(this);
        speed075Text = (TextView) findViewById(R.id.speed_75);
        speed075Text.setOnClickListener(this);
        speed1Text = (TextView) findViewById(R.id.speed_1);
        speed1Text.setOnClickListener(this);
        speed125Text = (TextView) findViewById(R.id.speed_125);
        speed125Text.setOnClickListener(this);
        speed175Text = (TextView) findViewById(R.id.speed_175);
        speed175Text.setOnClickListener(this);
        speed2Text = (TextView) findViewById(R.id.speed_2);
        speed2Text.setOnClickListener(this);


        playPauseLayout = (LinearLayout) findViewById(R.id.play_pause_layout);
        pauseLayout = (LinearLayout) findViewById(R.id.pause);
        pauseLayout.setOnClickListener(this);
        playSpeedLayout = (LinearLayout) findViewById(R.id.play_speed);
        playSpeedLayout.setOnClickListener(this);
        speedText = (TextView) findViewById(R.id.speed_tv);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.d(TAG, "onActivityResult :" + requestCode + "  -- " + resultCode);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    AppLogger.d(TAG, "编辑页编辑成功，刷新界面");
                    // 刷新界面
                    RecordCardEntity cardEntity = cardRepository.queryRecord(currentCard.getRecordId());
                    if (cardEntity != null) {
                        currentCard = cardEntity;
                        AppLogger.e(TAG, "mCurrentCardEntity 赋值 3  是否为null：" + (currentCard == null));
                    }
                    // Sentence times are corrected against the card duration before regrouping,
                    // the same order loadRecord uses, so the groups are built from the corrected
                    // times.
                    SentenceGrouper.fixSentenceTimes(currentCard.getDuration(), currentCard.getSentenceList());
                    List<List<SentenceEntity>> strings = SentenceGrouper.group(currentCard);
                    sentenceGroups.clear();
                    sentenceGroups.addAll(strings);
                    adapter.c();
                    cardRepository.updateSubtitle(currentCard);
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    adapter.c();
                }
                break;
            case 3:

                if (resultCode == Activity.RESULT_OK) {
                    // An empty or missing SENTENCE_ID extra means no target sentence, and the
                    // whole record is reloaded instead.
                    String id = null;
                    if (data != null) {
                        id = data.getStringExtra("SENTENCE_ID");
                    }
                    if (TextUtils.isEmpty(id)) {
                        //刷新界面
                        loadData(currentCard.getRecordId());
                    } else {
                        int selectId = -1;
                        // Scans the groups for the returned sentence id and keeps the index of the
                        // matching group. The header view occupies list position 0, so a match in
                        // group 2 is scrolled to position 3.
                        for (int i = 0; i < sentenceGroups.size(); i++) {
                            List<SentenceEntity> sentenceEntities = sentenceGroups.get(i);
                            if (sentenceEntities != null && sentenceEntities.size() != 0) {
                                for (SentenceEntity sentenceEntity : sentenceEntities) {
                                    if (id.equals(sentenceEntity.getSentenceId())) {
                                        selectId = i;
                                        break;
                                    }
                                }
                                continue;
                            }
                            return;
                        }
                        // 跳转定位
                        if (-1 == selectId) {
                            return;
                        }
                        recordRecyclerView.i(selectId + 1);
                        layoutManager.f(selectId + 1, 0);
                        int finalSelectId = selectId;
                        // The marking runs after a 200 ms delay, so the target row exists when
                        // findViewWithTag looks for the view tagged with its position. Its
                        // background is cleared again 1 second later.
                        recordRecyclerView.postDelayed(() -> {
                            View vx = recordRecyclerView.findViewWithTag(finalSelectId + 1);
                            if (vx != null) {
                                vx.setBackgroundResource(R.drawable.shape_radius_selected_4);
                                recordRecyclerView.postDelayed(() -> {
                                    vx.setBackground(null);
                                }, 1000);
                            }
                        }, 200);

                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears isForeground before closeView, so later message 2 updates show the play icon;
        // closeView releases the player and finishes.
        isForeground = false;

        closeView(true);
    }

    @Override
    public void onClick(View v) {
        // Any click while the speed panel is open first closes it and restores the normal
        // controls. Picking a speed therefore both applies it and hides the panel.
        if (speedLayout.getVisibility() == View.VISIBLE) {
            controlLayout.setVisibility(View.VISIBLE);
            speedLayout.setVisibility(View.GONE);
        }


        switch (v.getId()) {
            case R.id.base_right_lay:
                handler.sendEmptyMessage(9);
                if (moreMenu != null) {
                    moreMenu.dismiss();
                }
                // 是否可以重新转文字
                boolean canRetry = isNeedRecognitionOrEmpty();
                // The click-time entries are removed first because popItems is static and still
                // holds whatever an earlier click or another instance put there.
                popItems.remove(PopItem.RoleSeparation);
                popItems.remove(PopItem.OriginalRecord);
                popItems.remove(PopItem.UpLoad);

                // 只有中文才有这个功能
                if (currentCard != null && "cn".equalsIgnoreCase(currentCard.getLanguage()) && currentCard.getCallType() != 3) {
                    AppLogger.d(TAG, "是否进行过 布局优化：" + currentCard.isHasLayoutOptimize() + " 是否正在布局优化：" + currentCard.isInLayoutOptimize());
                    if (currentCard.isHasLayoutOptimize() && !currentCard.isInLayoutOptimize() && !inRoleRecognition) {
                        // 查看原始记录按钮
                        PopMenuItem.PopMenuItemBuilder browserOriginalRecord = PopMenuItem.builder();
                        browserOriginalRecord.item(PopItem.OriginalRecord);
                        browserOriginalRecord.order(-1);
                        browserOriginalRecord.title("查看原始记录");
                        browserOriginalRecord.icon(R.mipmap.icon_action_orig);
                        PopMenuItem browserOriginalRecordItem = browserOriginalRecord.build();
                        popItems.put(PopItem.OriginalRecord, browserOriginalRecordItem);
                    } else {
                        popItems.remove(PopItem.OriginalRecord);
                    }
                }
                // 同步到云端
                if ((currentCard.getLastUpdateTime() == 0L ||
                        currentCard.getLastUpdateTime() == currentCard.getLastEditTime())
                        && LoginManager.getInstance().getUserInfo() != null
                        && LoginManager.getInstance().getUserInfo().isHasCloud()) {
                    PopMenuItem.PopMenuItemBuilder upload = PopMenuItem.builder();
                    upload.item(PopItem.UpLoad);
                    upload.order(-1);
                    upload.title("上传云端");
                    upload.icon(R.mipmap.cloud_upload2);
                    upload.coverIcon(R.mipmap.upload_cover);
                    upload.disabled(!currentCard.isCanUpload() || currentCard.getUploadState() == 9);
                    PopMenuItem item = upload.build();
                    popItems.put(PopItem.UpLoad, item);
                }
                // Delete and Export stay enabled. Upload keeps its own disabled flag or becomes
                // disabled through canRetry. Every other entry follows canRetry alone.
                for (PopMenuItem item : popItems.values()) {
                    if (item.getItem() == PopItem.Delete || item.getItem() == PopItem.Export) {
                        item.setDisabled(false);
                    } else if (item.getItem() == PopItem.UpLoad) {
                        item.setDisabled(item.isDisabled() || canRetry);
                    } else {
                        item.setDisabled(canRetry);
                    }

                }

                Collection<PopMenuItem> collection = popItems.values();

                // Sorted ascending by order with Arrays.sort, which is stable for objects, so
                // order -1 entries come first. The two -1 entries keep their HashMap iteration
                // order, which is not fixed. With both present, the menu lists them, then
                // ShareUrl, ShareTxt, SendEmail, Export, CopyAll and Delete.
                PopMenuItem[] menuItems = collection.toArray(new PopMenuItem[collection.size()]);
                Arrays.sort(menuItems, new Comparator<PopMenuItem>() {
                    @Override
                    public int compare(PopMenuItem source, PopMenuItem target) {
                        if (source.getOrder() > target.getOrder()) {
                            return 1;
                        } else if (source.getOrder() < target.getOrder()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });
                moreMenu = ConnectionCallbacks.createMenuPopup(this, menuItems, new ConnectionCallbacks.MenuCallback() {
                    @Override
                    public void onCloseClick(View root) {
                        if (moreMenu != null) {
                            moreMenu.dismiss();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // Clearing moreMenu and restoring full alpha and the waveform undoes what
                        // showing the menu did at the end of this case.
                        moreMenu = null;
                        CaptionsDetailActivity.this.setBackgroundAlpha(1.0f);
                        waveRoot.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onItemClick(PopMenuBase action) {
                        PopMenuItem item = (PopMenuItem) action;
                        //如有正在重新转文字，返回不处理
                        if (item != null && item.isDisabled()) {
                            AppLogger.d(TAG, "未转文字出内容或者正在重新转文字，请稍后重试");
                            return;
                        }
                        if (moreMenu != null) {
                            moreMenu.dismiss();
                        }
                        PopItem goodsItem = item != null ? item.getItem() : null;
                        switch (goodsItem) {
                            // These two cases map to export types 3 and 4; popItems as built in
                            // this class holds neither item.
                            case Export_MIC:
                                exportFile(3);
                                break;
                            case Export_SPEAKER:
                                exportFile(4);
                                break;
                            //查看原始记录
                            case OriginalRecord: {
                                Intent intent = new Intent(CaptionsDetailActivity.this, RecordCardOriginalDetailActivity.class);
                                intent.putExtra("CARDENTITY", currentCard.getRecordId());
                                AndroidUtil.startActivity(intent, false);
                                break;
                            }
                            //复制全部
                            case CopyAll:
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // The clipboard receives the same plain-text export that ShareTxt
                                // passes to the share popup.
                                cmb.setPrimaryClip(ClipData.newPlainText("Label", RecordTextExporter.toPlainText(currentCard, true)));
                                ToastUtil.show("已复制");
                                break;
                            //导出
                            case Export:
                                if (moreMenu != null) {
                                    moreMenu.dismiss();
                                }
                                // The export popup replaces the main menu in the shared moreMenu
                                // field. onExportClick checks isNeedRecognitionOrEmpty again
                                // before exporting type 2, so a record without usable text is not
                                // exported.
                                moreMenu = ConnectionCallbacks.createExportPopup(CaptionsDetailActivity.this, isNeedRecognitionOrEmpty(), new ConnectionCallbacks.ExportCallback() {
                                    @Override
                                    public void onCloseClick(View root) {
                                        if (moreMenu != null) {
                                            moreMenu.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onExportTranslationClick() {
                                        if (moreMenu != null) {
                                            moreMenu.dismiss();
                                        }
                                        int exportType;
                                        // Translation export exists only for call type 4, which
                                        // exports as type 5, and call type 7, which exports as
                                        // type 6. Any other call type closes the popup and exports
                                        // nothing.
                                        if (currentCard.getCallType() == 4) {
                                            exportType = 5;
                                        } else if (currentCard.getCallType() == 7) {
                                            exportType = 6;
                                        } else {
                                            return;
                                        }
                                        exportFile(exportType);
                                    }

                                    @Override
                                    public void onExportClick() {
                                        if (!isNeedRecognitionOrEmpty()) {
                                            if (moreMenu != null) {
                                                moreMenu.dismiss();
                                            }
                                            exportFile(2);
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {
                                        CaptionsDetailActivity.this.setBackgroundAlpha(1.0f);
                                        moreMenu = null;
                                    }
                                });
                                moreMenu.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                                CaptionsDetailActivity.this.setBackgroundAlpha(0.5f);
                                break;
                            //删除
                            case Delete:
                                if (moreMenu != null) {
                                    moreMenu.dismiss();
                                }
                                moreMenu = ConnectionCallbacks.createDeletePopup(CaptionsDetailActivity.this, "确定删除该记录吗", currentCard, new ConnectionCallbacks.ConfirmCallback() {
                                    @Override
                                    public void onCancelClick(View root) {
                                        if (moreMenu != null) {
                                            moreMenu.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onConfirmClick(View root) {
                                        // Confirming deletes the stored record and its cached play
                                        // and scroll positions. closeView then releases the player
                                        // and finishes the screen.
                                        cardRepository.deleteRecord(currentCard.getRecordId());
                                        PlayPositionCache.getInstance().remove(currentCard);
                                        if (moreMenu != null) {
                                            moreMenu.dismiss();
                                        }
                                        closeView(true);
                                    }

                                    @Override
                                    public void onDismiss() {
                                        CaptionsDetailActivity.this.setBackgroundAlpha(1.0f);
                                        moreMenu = null;
                                    }
                                });
                                moreMenu.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                                CaptionsDetailActivity.this.setBackgroundAlpha(0.5f);
                                break;
                            case Trans: {
                                // Opening the translation screen needs a network connection;
                                // without one only a toast is shown.
                                if (!NetworkManager.isNetworkConnected(getApplicationContext())) {
                                    ToastUtil.show("网络不可用");
                                    return;
                                }
                                Intent intent = new Intent(getApplicationContext(), RecordCardTranslateDetailActivity.class);
                                intent.putExtra("CARDENTITY", currentCard.getRecordId());
                                AndroidUtil.startActivity(intent, false);
                                break;
                            }
                            //分享链接
                            case ShareUrl: {
                                // Builds one text section per non-empty sentence group from the
                                // concatenated sentence contents. For call type 4 each group also
                                // yields a translation section made from the translations of
                                // sentences whose language does not start with cn, and the pair is
                                // added only when the text part is non-empty. The name map gives
                                // the caller name type 1 and, for type 4, the caller name plus
                                // trans type 2.
                                List<SectionEntity> content = new ArrayList<>();
                                Map<String, NameInfo> infoMap = new HashMap<>();
                                if (currentCard.getSentenceList() == null || currentCard.getSentenceList().size() <= 0) {
                                    ToastUtil.show("未说话");
                                    return;
                                }
                                List<List<SentenceEntity>> lists = SentenceGrouper.group(currentCard);
                                String name = currentCard.getCallerName();
                                infoMap.put(name, NameInfo.builder().name(name).type("1").build());
                                String name2 = currentCard.getCallerName() + "trans";
                                if (currentCard.getCallType() == 4) {
                                    infoMap.put(name2, NameInfo.builder().name(name2).type("2").build());
                                }

                                for (List<SentenceEntity> sentenceEntities : lists) {
                                    if (sentenceEntities == null || sentenceEntities.size() <= 0) {
                                        continue;
                                    }
                                    SectionEntity entity = SectionEntity.builder().content("").type(infoMap.get(name).getType()).build();
                                    SectionEntity entityTrans = null;
                                    if (currentCard.getCallType() == 4) {
                                        entityTrans = SectionEntity.builder().content("").type(infoMap.get(name2).getType()).build();
                                    }
                                    StringBuilder builderC = new StringBuilder();
                                    StringBuilder builderT = new StringBuilder();
                                    // Example for call type 4: a group with a cn sentence A and an
                                    // en sentence B translated as b gives text section AB of type
                                    // 1 and translation section b of type 2.
                                    for (SentenceEntity entity1 : sentenceEntities) {
                                        if (currentCard.getCallType() == 4) {
                                            if (entity1.getLanguage().startsWith("cn")) {
                                                builderC.append(TextUtils.isEmpty(entity1.getContent()) ? "" : entity1.getContent());
                                            } else {
                                                builderC.append(TextUtils.isEmpty(entity1.getContent()) ? "" : entity1.getContent());
                                                builderT.append(TextUtils.isEmpty(entity1.getTranslate()) ? "" : entity1.getTranslate());
                                            }
                                        } else {
                                            builderC.append(TextUtils.isEmpty(entity1.getContent()) ? "" : entity1.getContent());
                                        }
                                    }
                                    if (currentCard.getCallType() == 4) {
                                        entity.setContent(builderC.toString());
                                        entityTrans.setContent(builderT.toString());
                                        if (entity != null && !TextUtils.isEmpty(entity.getContent())) {
                                            content.add(entity);
                                            content.add(entityTrans);
                                        }
                                    } else {
                                        entity.setContent(builderC.toString());
                                        if (entity != null && !TextUtils.isEmpty(entity.getContent())) {
                                            content.add(entity);
                                        }
                                    }
                                }

                                String shareTitle = currentCard.getShareTitle();
                                // The body sends createTime divided by 1000 with long division, so
                                // 1500 becomes 1. The content type is video_caption for call type
                                // 4 and mic for every other type.
                                GetShareUrlRequestBody requestBody = GetShareUrlRequestBody.builder()
                                        .text_section_list(content)
                                        .title(shareTitle)
                                        .share_content_type(currentCard.getCallType() == 4 ?
                                                "video_caption" : "mic")
                                        .name_info(new ArrayList<>(infoMap.values()))
                                        .record_create_time(currentCard.getCreateTime() / 1000L)
                                        .valid_duration(604800L)
                                        .build();
                                RequestUtils.getShareUrl(CaptionsDetailActivity.this,
                                        requestBody, new RequestCallback<GetShareUrlRespose>(CaptionsDetailActivity.this, true) {
                                            @Override
                                            public void onSuccess(GetShareUrlRespose getShareUrlRespose) {
                                                super.onSuccess(getShareUrlRespose);
                                                if (getShareUrlRespose == null || TextUtils.isEmpty(getShareUrlRespose.getShare_url())) {
                                                    ToastUtil.show("分享链接获取失败");
                                                    return;
                                                }
                                                // The shared text is the title, the password label
                                                // with the random key, then the URL, each followed
                                                // by \n\r. It goes through showShareMenu, which
                                                // refuses text longer than 10240 characters.
                                                String title = shareTitle;
                                                String randomKey = getShareUrlRespose.getRandom_key() + "\t";
                                                String shareUrl = getShareUrlRespose.getShare_url() + "\n\r";
                                                showShareMenu(title + "\n\r" + "访问密码：" + randomKey + "\n\r" + shareUrl);
                                            }

                                            @Override
                                            public void onFailure(Throwable obj, String status, String msg) {
                                                super.onFailure(obj, status, msg);
                                                ToastUtil.show(msg);
                                            }
                                        });
                                break;
                            }
                            case SendEmail:
                                Intent email = new Intent(Intent.ACTION_SEND);
                                email.setType("message/rfc822");
                                email.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                                email.putExtra(Intent.EXTRA_SUBJECT, currentCard.getShareTitle());
                                email.putExtra(Intent.EXTRA_TEXT, RecordTextExporter.toEmailText(currentCard, false, true));
                                startActivity(Intent.createChooser(email, "Select email application."));
                                break;
                            case ShareTxt:
                                showShareMenu(RecordTextExporter.toPlainText(currentCard, true));
                                break;
                            case UpLoad:
                                // Cards that cannot upload or were never recognised are skipped
                                // silently. A card unchanged since its last sync that already has
                                // upload state 9 only gets a toast; anything else starts an upload
                                // with this screen's listener.
                                if (!currentCard.isCanUpload() || currentCard.isNoneRecognize()) {
                                    break;
                                }
                                if (currentCard.getLastEditTime() == currentCard.getLastUpdateTime()
                                        && currentCard.getUploadState() == 9) {

                                    ToastUtil.show("该记录已上传");
                                } else {
                                    CloudUploadManager.getInstance().upload(currentCard, uploadListener,
                                            CaptionsDetailActivity.this);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                moreMenu.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
                waveRoot.setVisibility(View.GONE);
                break;
            case R.id.back:
                handler.sendEmptyMessage(9);
                closeView(true);
                break;
            case R.id.playpause:
            case R.id.play_audio_layout:
            case R.id.pause:
                // Any play or pause control first closes the sentence menu. Playback is refused
                // while the headset is recording, a phone call is active, or captioning is
                // running, and each case shows a toast.
                handler.sendEmptyMessage(9);
                AppLogger.d(TAG, "点击播放按钮");
                if (HeadSetSpeechController.getInstance().isRecording()) {
                    ToastUtil.show("正在通话，请稍后重试");
                    AppLogger.d(TAG, "录音中不处理");
                    return;
                } else if (CallManager.getInstance().isInCall()) {
                    ToastUtil.show("正在通话，请稍后重试");
                    AppLogger.d(TAG, "通话中不处理");
                    return;
                } else if (HeadSetSpeechController.getInstance().isCaptioning()) {
                    ToastUtil.show("正在记录，请稍后再试");
                    AppLogger.d(TAG, "字幕中中不处理");
                    return;
                }
                // Without an audio file for this card, nothing plays and a toast is shown.
                if (PlayPositionCache.getInstance().hasAudioFile(currentCard)) {
                    AppLogger.d(TAG, "文件存在");

                } else {
                    AppLogger.d(TAG, "文件不存在");
                    ToastUtil.show("未检测到音频文件");
                    return;
                }
                // The press toggles: a playing player pauses, otherwise playback starts and, on
                // the first press only, jumps to the cached position.
                if (isAudioPlaying()) {
                    AppLogger.d(TAG, "暫停");
                    pauseAudio();
                } else {
                    AppLogger.d(TAG, "播放 isFirstPlay: " + isFirstPlay);
                    startAudio();
                    if (isFirstPlay) {
                        // 首次播放跳转到上次的播放位置
                        seekTo(PlayPositionCache.getInstance().getPlayPosition(currentCard.getRecordId()));
                        isFirstPlay = false;
                    }
                }
                // A loaded waveform that ends more than 5 seconds before the player's duration is
                // rebuilt. For a duration of 60000 ms, a maxPos of 50000 is below 55000 and
                // triggers buildWaveData, while 56000 does not.
                if (waveformView.isWaveLoaded()) {
                    AppLogger.d(TAG, "校验声波： 声波长：" + waveformView.getMaxPos() + "  播放器长：" + audioPlayer.getDuration());
                   if ( waveformView.getMaxPos() < (audioPlayer.getDuration() - 5000)) {
                       AppLogger.e(TAG, "波形异常， 重新还在");
                       buildWaveData();
                   }
                } else {
                    AppLogger.d(TAG, "声波未加载，暂不处理");
                }
                break;
            case R.id.title_record:
                handler.sendEmptyMessage(9);
                editRoleName(true, null);
                break;
            case R.id.start_rec_layout:
                //先判断网络是否可用
                if (NetworkManager.isNetworkConnected(BaseApp.getInstance())) {
                    if (HeadSetSpeechController.getInstance().isRecording() &&
                            HeadSetSpeechController.getInstance().getRecorder().isCallNote()) {
                        ToastUtil.show("正在通话速记，请稍后再试");
                        return;
                    }
                    if (TransTaskManager.getInstance().getRetryService() != null) {
                        if (TransTaskManager.getInstance().getRetryService().isIdle() || TransTaskManager.getInstance().getRetryService().isFinished()) {
                            // A record that was never recognised or has no language first asks for
                            // one; the chosen microphone language is saved and recognition starts
                            // through changeLanguage. Otherwise the card's current language is
                            // saved again and recognition starts directly.
                            if (currentCard.isNotRec() || TextUtils.isEmpty(currentCard.getLanguage())) {
                                if (languagePopup != null) {
                                    languagePopup.dismiss();
                                }
                                languagePopup = ConnectionCallbacks.createLanguagePopup(BaseApp.getInstance(), false, false, new ConnectionCallbacks.LanguageCallback() {
                                    @Override
                                    public void onLanguageSelected(LanguageEntity entity) {
                                        changeLanguage(entity.getMicLanguage());
                                    }

                                    @Override
                                    public void onDismiss() {
                                        CaptionsDetailActivity.this.setBackgroundAlpha(1.0f);
                                    }
                                });
                                languagePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                                setBackgroundAlpha(0.5f);

                                return;
                            }
                            changeLanguage(currentCard.getLanguage());
                        } else {
                            ToastUtil.show("当前已有转写任务，请稍后重试");
                        }
                    } else {
                        ToastUtil.show("内部错误，请稍后重试");
                    }
                } else {
                    ToastUtil.show(getResources().getString(R.string.trans_no_network));
                    return;
                }
                break;
            case R.id.refresh:
                // Passing the current card makes syncCloudRecord return early when its edit and
                // update times match, showing the synced time instead of fetching.
                syncCloudRecord(cloudRecordId, currentCard);
                break;
            // 上传取消
            case R.id.upload_cancel:
                CloudUploadManager.getInstance().cancelUpload(currentCard);
                uploadLayout.setVisibility(View.GONE);
                break;
            // 上传重试
            case R.id.upload_retry:
                CloudUploadManager.getInstance().upload(currentCard, uploadListener, CaptionsDetailActivity.this);
                break;
            // 下载取消
            case R.id.download_cancel:
                CloudUploadManager.getInstance().cancelDownload(currentCard);
                // Reloading after cancel lets loadRecord redraw the download bar from the card's
                // new download state.
                loadData(currentCard.getRecordId());
                break;
            case R.id.down_no_layout:
            case R.id.download_layout:
                // A tap on the bar starts a download only in state 0, when nothing has been
                // downloaded. When download() returns true, the record is reloaded so the bar
                // moves to its waiting state.
                if (currentCard.getDownLoadState() == 0) {
                    if (CloudUploadManager.getInstance().download(this, currentCard, downloadListener)) {
                        loadData(currentCard.getRecordId());
                    }
                }
                break;
            case R.id.download_retry:
                if (CloudUploadManager.getInstance().download(this, currentCard, downloadListener)) {
                    loadData(currentCard.getRecordId());
                }
                break;
            case R.id.trans_error_layout:
                translate();
                break;
            case R.id.speed_5:
                setPlaySpeed(0.5f);
                break;
            case R.id.speed_75:
                setPlaySpeed(0.75f);
                break;
            case R.id.speed_1:
                setPlaySpeed(1.0f);
                break;
            case R.id.speed_125:
                setPlaySpeed(1.25f);
                break;
            case R.id.speed_175:
                setPlaySpeed(1.75f);
                break;
            case R.id.speed_2:
                setPlaySpeed(2.0f);
                break;
            case R.id.play_speed:
                // Shows the speed panel in place of the controls and applies playbackSpeed again,
                // which marks the current speed's button.
                controlLayout.setVisibility(View.GONE);
                speedLayout.setVisibility(View.VISIBLE);
                setPlaySpeed(playbackSpeed);
                break;
            default:
                break;
        }
    }

    public final void buildWaveData() {
        // Queues a job that turns the record's microphone and speaker audio into waveform data,
        // capped at the waveform view's maximum data size and written into waveDataCache. Without
        // a card it does nothing.
        if (currentCard == null) {
            return;
        }
        AppLogger.d(TAG, " 读取音频数据，转换为音波数据");
        WaveBuildRequest.Builder builder = WaveBuildRequest.builder();
        builder.recordId(currentCard.getRecordId());
        builder.micAudioPath(currentCard.getMicAudioPath());
        builder.speakerAudioPath(currentCard.getSpeakerAudioPath());
        builder.cache(waveDataCache);
        builder.maxDataSize(waveformView.getMaxDateSize());
        builder.waveDataMic(currentCard.getWaveDataMic());
        builder.waveDataSpeaker(currentCard.getWaveDataSpeaker());
        builder.listener(new WaveBuildListener() {
            @Override
            public void onWaveBuilt(SoundFile mic, SoundFile speaker) {
                // Call type 7 shows the microphone waveform; every other call type shows the
                // speaker waveform.
                if (currentCard.getCallType() == 7) {
                    setSoundFile(mic);
                } else {
                    setSoundFile(speaker);
                }
                // MP3 conversion runs on ThreadPool.executor, and only when the repository holds
                // no error result for this record.
                if (!cardRepository.hasErrorResult(currentCard.getRecordId())) {
                    AppLogger.d(TAG, "无错误结果，直接转MP3");
                    ThreadPool.executor.execute(() -> RecordCompressor.convertToMp3(currentCard));
                }
            }
        });
        WaveBuildRequest request = builder.build();
        WaveBuildQueue.getInstance().submit(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 23 the navigation bar is made translucent before the layout is set.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        StatusBarUtil.setLightStatusBar(this, false);
        StatusBarUtil.setLightNavigationBar(this, false);
        setContentView(R.layout.caption_detail_layout);
        cardRepository = new RecordCardManager(BaseApp.getInstance());
        waveLoader = new WaveLoader();

        String recordId = getIntent().getStringExtra("CARDENTITY");
        cloudRecordId = getIntent().getStringExtra("cloud_recordid");
        from = getIntent().getStringExtra("from");
        // Without a record id the screen finishes before initView, so no views, listeners or
        // player are set up.
        if (TextUtils.isEmpty(recordId)) {
            finish();
            return;
        }
        if ("NotificationError".equalsIgnoreCase(from)) {
            HeadsetManager.getInstance().cancelErrorNotification();
        }
        initView();
        // loadRecord runs with fromCreate true only here. That flag only chooses the prompt text
        // for a call type 7 record that still needs recognition.
        loadRecord(recordId, true);
        AudioStateManager.getInstance().register(playerStateListener);
        OpCodeManager.getInstance().onEvent("A0123");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.i(TAG, "onDestory");
        // Unhooks everything this screen registered: scroll listener, recognition callback,
        // subscriptions, progress timer, focus listener, and upload and download listeners. The
        // listener removals need a card, because they are keyed by its record id.
        if (recordRecyclerView != null) {
            recordRecyclerView.removeOnScrollListener(scrollListener);
        }
        if (currentCard != null && TransTaskManager.getInstance().getRetryService() != null) {
            TransTaskManager.getInstance().getRetryService().unregisterCallback(currentCard.getRecordId());
        }
        if (disposables != null) {
            disposables.dispose();
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        AudioStateManager.getInstance().unregister(playerStateListener);
        if (currentCard != null) {
            CloudUploadManager.getInstance().unregisterUploadListener(currentCard, uploadListener);
            CloudUploadManager.getInstance().unregisterDownloadListener(currentCard, downloadListener);
        }
        // Skipped when closeView already released the player, so release runs once in the normal
        // close path.
        if (!released) {
            release();
        }
        // adapter and waveDataCache are set to null last. updateHighlight checks adapter for null,
        // so a late message 1 no longer updates the list through it.
        soundFile = null;
        AppLogger.e(TAG, "mCurrentCardEntity 置null");
        adapter = null;
        waveDataCache = null;
        System.gc();
    }

    @Override
    public void onDismiss() {
        // Callback from the popup helper; it closes any open sentence menu through message 9.
        handler.sendEmptyMessage(9);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the stored intent is replaced. The shown record is not reloaded, since onCreate is
        // the only place that reads CARDENTITY.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        isForeground = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    public final void showListenState() {
        // Runs only while the waveform is in expanded mode, so repeated calls do not restart the
        // animation. Over 250 ms the control block's bottom margin goes from 46 dp to 6 dp, as 40
        // dp minus the animated value plus 6 dp.
        if (!waveformView.isSingleView()) {
            play_audio_image.setImageResource(R.mipmap.icon_record_play);
            play_audio_txt.setText("听录音");
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, AndroidUtil.dip2px(BaseApp.getInstance(), 40));
            valueAnimator.setDuration(250);
            waveformView.setVisibility(View.VISIBLE);
            playPauseImage.setVisibility(View.VISIBLE);
            playPauseLayout.setVisibility(View.GONE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float currentValue = (float) animation.getAnimatedValue();
                    AppLogger.d(TAG, "onAnimationUpdate : " + currentValue);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) musicControlLayout.getLayoutParams();
                    layoutParams.bottomMargin = AndroidUtil.dip2px(BaseApp.getInstance(), 40) - (int) currentValue +
                            AndroidUtil.dip2px(BaseApp.getInstance(), 6);
                    musicControlLayout.setLayoutParams(layoutParams);
                    // The end value is compared exactly. The animator's final frame delivers
                    // exactly 0 + 1 × end, so the waveform is collapsed to single view only on
                    // that last frame.
                    if (currentValue == AndroidUtil.dip2px(BaseApp.getInstance(), 40)) {
                        waveformView.setSingleView(true);
                        waveformView.setExpanded(false);
                        playPauseImage.setImageResource(R.drawable.icon_record_play);
                    }
                }
            });
            valueAnimator.start();
        }
    }

    public void release() {
        released = true;
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    public final void showPauseState() {
        // Mirror of showListenState, and runs only while the waveform is in single view. The
        // bottom margin grows from 6 dp to 46 dp over 250 ms, and the waveform is switched to
        // expanded mode on the first frame.
        if (waveformView.isSingleView()) {
            play_audio_image.setImageResource(R.mipmap.icon_record_pause);
            play_audio_txt.setText("暂停");
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, AndroidUtil.dip2px(BaseApp.getInstance(), 40));
            valueAnimator.setDuration(250);
            waveformView.setVisibility(View.VISIBLE);
            playPauseLayout.setVisibility(View.VISIBLE);
            playPauseImage.setVisibility(View.GONE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    waveformView.setSingleView(false);
                    waveformView.setExpanded(true);
                    float currentValue = (float) animation.getAnimatedValue();
                    AppLogger.d(TAG, "onAnimationUpdate : " + currentValue);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) musicControlLayout.getLayoutParams();
                    layoutParams.bottomMargin = (int) currentValue +
                            AndroidUtil.dip2px(BaseApp.getInstance(), 6);
                    musicControlLayout.setLayoutParams(layoutParams);
                    float fraction = (AndroidUtil.dip2px(BaseApp.getInstance(), 20) - currentValue)
                            / AndroidUtil.dip2px(BaseApp.getInstance(), 20);
                    int forward = fraction < 0.0f ? -1 : fraction == 0.0f ? 0 : 1;
                }
            });
            valueAnimator.start();
        }
    }

    public boolean isAudioPlaying() {
        // False when no player has been created yet, so callers can use it before loadAudio has
        // run.
        return audioPlayer != null && audioPlayer.isPlaying();
    }

    public final void loadWaveform() {
        // With a cached wave file, the file is read and loaded into waveDataCache off the main
        // thread and shown on success. Without one, or if loading fails, the waveform is built
        // from the audio through buildWaveData.
        if (waveLoader.hasWaveCache(currentCard)) {
            // Of the two subscribeOn calls, RxJava applies the one nearest the source, so the map
            // step reads the cache on an io thread. Results come back on the main thread through
            // observeOn.
            Flowable.just(currentCard)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                            AppLogger.d(TAG, "开始加载 缓存音波数据");
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map(new Function<RecordCardEntity, Boolean>() {
                        @Override
                        public Boolean apply(RecordCardEntity cardEntity) throws Exception {
                            AppLogger.d(TAG, "缓存数据加载中  SpeakerPath:" + currentCard.getWaveDataSpeaker() + "  micPath:" + currentCard.getWaveDataMic());
                            try {
                                // Any exception while reading or loading the cache yields false,
                                // which falls back to rebuilding the waveform from the audio
                                // files.
                                return waveDataCache.load(waveLoader.readWaveData(currentCard.getWaveDataSingle()));
                            } catch (Exception e) {
                                AppLogger.e(TAG, "", e);
                            }
                            return false;
                        }
                    })
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean success) {
                            if (success) {
                                //直接显示到界面
                                waveformView.setWaveData(waveDataCache, null);
                                DisplayMetrics metrics = new DisplayMetrics();
                                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                density = metrics.density;
                                waveformView.setDensity(density);
                            } else {
                                buildWaveData();
                            }

                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            buildWaveData();
        }
    }

    public final void translate() {

        // Translation runs only for call type 4 and only with a network connection; otherwise the
        // method does nothing.
        if (NetworkManager.isNetworkConnected(getApplicationContext())
                && currentCard.getCallType() == 4) {
            TranslateManager.getInstance().translate(getApplicationContext(), currentCard.getSentenceList(), true, new TranslateManager.TranslateListener() {
                @Override
                public void onComplete(List<TranslateResult> translateEntities) {
                    // Results are handled on the main thread. The banner of type 3 is dismissed
                    // even when the screen is finishing, but sentences are stored and the list
                    // redrawn only while the activity is alive.
                    runOnUiThread(() -> {
                        dismissTopTipOfType(3);
                        if (!isFinishing() && !isDestroyed()) {
                            if (translateEntities != null && translateEntities.size() > 0) {
                                for (TranslateResult entity : translateEntities) {
                                    for (SentenceEntity sentenceEntity : entity.getSentences()) {
                                        cardRepository.updateSentence(sentenceEntity);
                                    }
                                }
                            }
                            adapter.setTranslating(false);
                            adapter.c();
                        }
                    });
                }

                @Override
                public void onStart() {
                    adapter.setTranslating(true);
                    TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                    builder.text("正在翻译...");
                    builder.type(3);
                    showTopTip(builder.build());
                }
            });
        }
    }

    public void pauseAudio() {
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.pause();
        }
    }

    public void startAudio() {
        if (audioPlayer != null) {
            audioPlayer.start();
        }

    }

    public void seekTo(int position) {
        if (audioPlayer != null) {
            audioPlayer.seekTo(position);
        }
    }

    public boolean syncRoleState() {
        // Asks the retry service for this record's task. A task whose state is anything but 4
        // counts as active: recognizerCallback.onReRecStart redraws its progress banner and the
        // method returns true. No service, no task, or state 4 returns false.
        JalleLinEntity entity = null;
        if (TransTaskManager.getInstance().getRetryService() != null) {
            entity = TransTaskManager.getInstance().getRetryService().getTask(currentCard.getRecordId());
        }
        if (entity != null && entity.getState() != 4) {
            if (recognizerCallback != null) {
                AppLogger.d(TAG, "synRoleState ");
                recognizerCallback.onReRecStart(entity);
            }
            inRoleRecognition = true;
            return true;
        }
        inRoleRecognition = false;
        return false;
    }

    public final void updateDisplay() {
        // Called every 50 ms through ProgressTask and message 5 while playing. It only moves the
        // waveform cursor; the time text is updated through message 1.
        playbackPosition = audioPlayer.getCurrentPosition();
        AppLogger.d(TAG, "updateDisplay:" + playbackPosition);
        waveformView.setPlayback((int) playbackPosition);

    }

    public final void initTitle(String title) {
        AppLogger.d(TAG, "初始化标题：" + title);
        // Three spaces are appended and the edit icon covers the last two, leaving one plain space
        // before it. For example, Meeting becomes ten characters and the icon spans characters 8
        // to 10.
        String text = title.trim() + "   ";
        int length = text.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (3 != currentCard.getCallType()) {
            // 标题末尾加编辑图标
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_record_edit);
            drawable.setBounds(0, 0, AndroidUtil.dip2px(BaseApp.getInstance(), 10), AndroidUtil.dip2px(BaseApp.getInstance(), 10));
            // Call type 3 records get no edit icon, matching editRoleName, which refuses them.
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE and alignment 1 is ALIGN_BASELINE.
            builder.setSpan(new ImageSpan(drawable, 1), length - 2, length, 33);
        }
        recordTitle.setText(builder);
        // Posted so the header has been laid out and has a real height. The error, cloud-error and
        // refresh overlays then get that height as their top margin and sit just below the header.
        recordTitle.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams errorParams = (FrameLayout.LayoutParams) errorLayout.getLayoutParams();
                int height = titleView.getHeight();
                errorParams.topMargin = height;
                AppLogger.d(TAG, "标题高度：" + height);
                errorLayout.setLayoutParams(errorParams);
                FrameLayout.LayoutParams cloudErrorParams = (FrameLayout.LayoutParams) cloudErrorLayout.getLayoutParams();
                cloudErrorParams.topMargin = height;
                cloudErrorLayout.setLayoutParams(cloudErrorParams);
                FrameLayout.LayoutParams refreshParams = (FrameLayout.LayoutParams) refreshAnim.getLayoutParams();
                refreshParams.topMargin = height;
                refreshAnim.setLayoutParams(refreshParams);
            }
        });
        // The toolbar heading shows the role count only for role-separated cards; otherwise it
        // keeps its current text.
        if (currentCard.isHasRoleSeparation()) {
            titleName.setText("记录详情 (" + currentCard.getRealRoleNum() + "人)");
        }
    }

    public void loadData(String recordId) {
        // Every reload except the first one from onCreate goes through here with fromCreate false.
        loadRecord(recordId, false);
    }

    public final void showShareMenu(String content) {
        if (moreMenu != null) {
            moreMenu.dismiss();
        }
        // Text longer than 10240 characters is refused with a toast, and no share popup opens.
        if (content.length() > 10240) {
            ToastUtil.show("文本字数超过限制啦，请选择其他方式分享");
            return;
        }
        // The share popup replaces any popup in moreMenu and dims the screen to half alpha. Its
        // onDismiss restores full alpha and clears the field.
        moreMenu = ConnectionCallbacks.createSharePopup(this, 2,
                content,
                "",
                null,
                new ConnectionCallbacks.ShareCallback() {
                    @Override
                    public void onCloseClick(View root) {
                        if (moreMenu != null) {
                            moreMenu.dismiss();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        CaptionsDetailActivity.this.setBackgroundAlpha(1.0f);
                        moreMenu = null;
                    }
                });
        moreMenu.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        CaptionsDetailActivity.this.setBackgroundAlpha(0.5f);
    }

    /**
     * 修改语言
     *
     * @param language
     */
    public final void changeLanguage(String language) {
        // The language is stored both in storage and on the in-memory card before recognition of
        // type 2 starts through startRecognize, which checks the network, call-note recording and
        // task state again.
        cardRepository.updateLanguage(currentCard.getRecordId(), language);
        currentCard.setLanguage(language);
        if (currentCard != null) {
            startRecognize(currentCard.getRecordId(), 2);

        }
    }

    /**
     * 根据状态是否需要重新转文字
     */
    public final boolean needsRecognition() {
        AppLogger.d(TAG, "checkNeedRetryList 检查是否需要重新转文字");
        // Recognition is needed only when the audio file exists and at least one sentence is not
        // final. A null or empty sentence list returns false here; isNeedRecognitionOrEmpty covers
        // that case. The first detection moves hasBeenReRecState from 0 to 1 and stores it.
        if (PlayPositionCache.getInstance().hasAudioFile(currentCard)) {
            if (currentCard.getSentenceList() != null && currentCard.getSentenceList().size() > 0) {
                for (SentenceEntity entity : currentCard.getSentenceList()) {
                    if (!entity.isFinal) {
                        AppLogger.d(TAG, "checkNeedRetryList true 需要重新转文字 :" + entity.toString());
                        if (currentCard.getHasBeenReRecState() == 0) {
                            currentCard.setHasBeenReRecState(1);
                            cardRepository.updateReRecState(currentCard);
                        }
                        return true;
                    }
                }
            }
        } else {
            AppLogger.d(TAG, "文件不存在，不处理重新转文字");
        }
        return false;
    }

    /**
     * 根据状态是否需要重新转文字或者是没数据
     */
    public final boolean isNeedRecognitionOrEmpty() {
        // needsRecognition is always called first, so its side effect on hasBeenReRecState still
        // applies. A card with an empty sentence list gets false from it but true from this
        // method.
        boolean needRecognition = needsRecognition();
        if (currentCard.getSentenceList() == null || currentCard.getSentenceList().size() == 0) {
            needRecognition = true;
        }
        return needRecognition;
    }

    @Override
    public void onUploadClick() {
        // Call type 3 records and cards that cannot upload are refused before the network is
        // checked.
        if (currentCard.getCallType() == 3) {
            AppLogger.d(TAG, "示例无法上传");
            ToastUtil.show("示例无法上传");
            return;
        }
        if (!currentCard.isCanUpload()) {
            AppLogger.d(TAG, "无法上传");
            return;
        }
        //先判断网络是否可用
        if (NetworkManager.isNetworkConnected(BaseApp.getInstance())) {
            // Nothing happens for a card whose lastEditTime is 0. State 0 uploads. States 1, 3 and
            // 9 are left alone. Any other state, such as 2 or 4, uploads again.
            if (currentCard.getLastEditTime() != 0L) {
                if (currentCard.getUploadState() == 0) {
                    CloudUploadManager.getInstance().upload(currentCard,
                            uploadListener, CaptionsDetailActivity.this);
                } else if (currentCard.getUploadState() != 1
                        && currentCard.getUploadState() != 3
                        && currentCard.getUploadState() != 9) {
                    CloudUploadManager.getInstance().upload(currentCard,
                            uploadListener, CaptionsDetailActivity.this);
                }
            }
        } else {
            ToastUtil.show(getResources().getString(R.string.trans_no_network));
        }
    }

    @Override
    public void onLessErrorClosed() {
        // The closed notice is stored on the card and in storage, and the adapter is told to hide
        // it, since the negated flag is now false.
        currentCard.setHasShowLessError(true);
        cardRepository.updateShowLessError(true, currentCard.getRecordId());
        adapter.setShowLessError(!currentCard.isHasShowLessError());

    }

    public final void setPlaySpeed(float speed) {
        // The speed is stored before the null check, so it is not lost when no player exists; the
        // buttons are then left unmarked until a player exists.
        playbackSpeed = speed;
        if (audioPlayer == null) {
            return;
        }
        audioPlayer.setSpeed(speed);
        speed05Text.setBackgroundResource(R.drawable.shape_speed_14);
        speed075Text.setBackgroundResource(R.drawable.shape_speed_14);
        speed1Text.setBackgroundResource(R.drawable.shape_speed_14);
        speed125Text.setBackgroundResource(R.drawable.shape_speed_14);
        speed175Text.setBackgroundResource(R.drawable.shape_speed_14);
        speed2Text.setBackgroundResource(R.drawable.shape_speed_14);
        speed05Text.setTextColor(getResources().getColor(R.color.white));
        speed075Text.setTextColor(getResources().getColor(R.color.white));
        speed1Text.setTextColor(getResources().getColor(R.color.white));
        speed125Text.setTextColor(getResources().getColor(R.color.white));
        speed175Text.setTextColor(getResources().getColor(R.color.white));
        speed2Text.setTextColor(getResources().getColor(R.color.white));
        // Exact float comparison works because the callers pass these same literals. A speed
        // outside the list leaves every button unselected and speedText unchanged.
        if (speed == 0.5f) {
            speed05Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed05Text.setTextColor(getResources().getColor(R.color.title_bg));
            speedText.setText("0.5x");
        } else if (speed == 0.75f) {
            speed075Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed075Text.setTextColor(getResources().getColor(R.color.title_bg));
            speedText.setText("0.75x");
        } else if (speed == 1.0f) {
            speed1Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed1Text.setTextColor(getResources().getColor(R.color.title_bg));
            speedText.setText("1.0x");
        } else if (speed == 1.25f) {
            speed125Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed125Text.setTextColor(getResources().getColor(R.color.title_bg));
            speedText.setText("1.25x");
        } else if (speed == 1.75f) {
            speed175Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed175Text.setTextColor(getResources().getColor(R.color.title_bg));
            speedText.setText("1.75x");
        } else if (speed == 2.0f) {
            speed2Text.setBackgroundResource(R.drawable.shape_speed_14_sel);
            speed2Text.setTextColor(getResources().getColor(R.color.title_bg));
            speedText.setText("2.0x");
        }
    }

    public final void closeView(boolean isViewRemoved) {
        // isViewRemoved is only logged. Release happens before finish, so player callbacks
        // arriving later see released and return.
        AppLogger.i(TAG, "isViewRemoved = " + isViewRemoved);
        release();
        finish();
    }

    public void loadRecord(String recordId, boolean fromCreate) {
        // Logs the calling stack on every load, which shows which path triggered the reload.
        AppLogger.d(TAG, "loadData:" + Log.getStackTraceString(new Throwable()));
        // The query runs on an io thread, because the first subscribeOn applies; the result is
        // delivered on the main thread. The subscription is kept in disposables so onDestroy can
        // stop it.
        disposables.add(Flowable.just(recordId).subscribeOn(Schedulers.io()).onBackpressureBuffer()
                .doOnSubscribe(subscription -> AppLogger.d(TAG, "开始查询数据"))
                .subscribeOn(AndroidSchedulers.mainThread()).map(id -> {
            AppLogger.e(TAG, "mCurrentCardEntity 赋值 1  是否为null：" + (currentCard == null));
            RecordCardEntity entity = cardRepository.queryRecord(id);
            if (entity != null) {
                currentCard = entity;
                AppLogger.e(TAG, "mCurrentCardEntity 赋值 2 ：" + (currentCard == null || currentCard.getSentenceList() == null ? "" : currentCard.getSentenceList().size() + "条句子"));
                // With auto-upload on, an uploadable card starts uploading straight from this
                // background step, before onNext draws the upload bar.
                if (ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                    AppLogger.d(TAG, "处理自动上传:" + currentCard.isCanUpload());
                    if (currentCard.isCanUpload()) {
                        CloudUploadManager.getInstance().upload(currentCard, uploadListener, this);
                    }
                }
                return currentCard;
            }
            // When the query finds nothing, an entity that no query produced is emitted instead,
            // and onNext checks its record id.
            return new RecordCardEntity();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSubscriber<RecordCardEntity>() {
            @Override
            public void onNext(RecordCardEntity entity) {
                if (entity != null && !TextUtils.isEmpty(entity.getRecordId())) {
                    // Cloud records show the download bar for their download state and may trigger
                    // a sync. Local records hide the sync tip and show the upload bar for their
                    // upload state.
                    if (currentCard.isCloud()) {
                        if (currentCard.isNeedUpdate()) {
                            AppLogger.d(TAG, "记录有更新");
                            syncCloudRecord(cloudRecordId, null);
                        } else {
                            titleTip.setText("已于 " + DateFormatUtil.format(System.currentTimeMillis(), "HH:mm") + " 同步此文档");
                        }
                        uploadLayout.setVisibility(View.GONE);
                        // Download state 0 offers a download with its size. States 1 and 2 wait,
                        // and 3 shows the retry image; each of these three registers
                        // downloadListener and shows cancel. State 4 hides both bars.
                        switch (currentCard.getDownLoadState()) {
                            case 0:
                                downloadLayout.setVisibility(View.VISIBLE);
                                downloadImage.setImageResource(R.mipmap.cloud_download);
                                downloadDesc.setText("下载音频 " + FileSizeFormatter.format(currentCard.cloudFileSize, 3) + "M");
                                downloadRetryImage.setVisibility(View.GONE);
                                downloadSeekBar.setProgress(0);
                                findViewById(R.id.download_cancel).setVisibility(View.GONE);
                                downloadDescSecond.setText("下载音频 " + FileSizeFormatter.format(currentCard.cloudFileSize, 3) + "M");
                                downloadNoLayout.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                CloudUploadManager.getInstance().registerDownloadListener(currentCard, downloadListener);
                                downloadLayout.setVisibility(View.VISIBLE);
                                downloadNoLayout.setVisibility(View.GONE);
                                downloadImage.setImageResource(R.mipmap.cloud_down_waite);
                                downloadDesc.setText("等待下载");
                                downloadRetryImage.setVisibility(View.GONE);
                                findViewById(R.id.download_cancel).setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                CloudUploadManager.getInstance().registerDownloadListener(currentCard, downloadListener);
                                downloadLayout.setVisibility(View.VISIBLE);
                                downloadImage.setImageResource(R.mipmap.cloud_download);
                                downloadDesc.setText("等待下载");
                                downloadNoLayout.setVisibility(View.GONE);
                                downloadRetryImage.setVisibility(View.GONE);
                                findViewById(R.id.download_cancel).setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                CloudUploadManager.getInstance().registerDownloadListener(currentCard, downloadListener);
                                downloadLayout.setVisibility(View.VISIBLE);
                                downloadImage.setImageResource(R.mipmap.cloud_down_error);
                                downloadDesc.setText("下载失败");
                                downloadRetryImage.setVisibility(View.VISIBLE);
                                findViewById(R.id.download_cancel).setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                downloadLayout.setVisibility(View.GONE);
                                downloadNoLayout.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    } else {
                        titleTip.setVisibility(View.GONE);
                        // Upload states 0 and 9 hide the bar. State 1 waits. States 2, 4, 5, 6 and
                        // 8 show the failure text with the retry image. States 3 and 7 show the
                        // uploading icon. Every visible state registers uploadListener so progress
                        // reaches the bar.
                        switch (currentCard.getUploadState()) {
                            case 0:
                            case 9:
                                uploadLayout.setVisibility(View.GONE);
                                break;
                            case 1:
                                CloudUploadManager.getInstance().registerUploadListener(currentCard, uploadListener);
                                uploadLayout.setVisibility(View.VISIBLE);
                                uploadImage.setImageResource(R.mipmap.cloud_zallario_waite);
                                uploadDesc.setText("等待上传");
                                uploadRetryImage.setVisibility(View.GONE);
                                break;
                            case 2:
                            case 4:
                            case 5:
                            case 6:
                            case 8:
                                CloudUploadManager.getInstance().registerUploadListener(currentCard, uploadListener);
                                uploadLayout.setVisibility(View.VISIBLE);
                                uploadImage.setImageResource(R.mipmap.cloud_up_error);
                                uploadDesc.setText("网络异常，上传失败");
                                uploadRetryImage.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                            case 7:
                                CloudUploadManager.getInstance().registerUploadListener(currentCard, uploadListener);
                                uploadLayout.setVisibility(View.VISIBLE);
                                uploadImage.setImageResource(R.mipmap.cloud_zallario);
                                uploadDesc.setText("等待上传");
                                uploadRetryImage.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                    // The adapter receives the card here; initView created it before any card was
                    // loaded.
                    adapter.setCardEntity(currentCard);
                    if (TextUtils.isEmpty(currentCard.getSubtitle())) {
                        cardRepository.updateSubtitle(currentCard);
                    }
                    if (TransTaskManager.getInstance().getRetryService() != null) {
                        TransTaskManager.getInstance().getRetryService()
                                .registerCallback(currentCard.getRecordId(), recognizerCallback);
                    } else {
                        ToastUtil.show("内部错误，请稍后重试");
                    }
                    // Sentence times are corrected against the duration before needsRecognition
                    // and grouping read them.
                    SentenceGrouper.fixSentenceTimes(currentCard.getDuration(), currentCard.getSentenceList());
                    if (needsRecognition()) {
                        // A record still needing recognition locks list scrolling and shows the
                        // start-recognition layout. For call type 7 on the first load, the prompt
                        // says the microphone recording can be transcribed by tapping.
                        scrollEnabled = false;
                        currentCard.setIsNewItem(false);
                        cardRepository.updateNewItem(currentCard);
                        errorLayout.setVisibility(View.VISIBLE);
                        rec_waveview.setVisibility(View.GONE);
                        startRecLayout.setVisibility(View.VISIBLE);
                        notRecIcon.setVisibility(View.VISIBLE);
                        if (fromCreate && currentCard.getCallType() == 7) {
                            rerec_text.setText("麦克风已录音，点击可转文字");
                        }
                        // Recognition starts by itself only when no task is already active, the
                        // card is not marked isNotRec, and a retry service exists. syncRoleState
                        // runs first and redraws the progress banner when a task is active.
                        if (!syncRoleState()
                                && !currentCard.isNotRec()
                                && TransTaskManager.getInstance().getRetryService() != null) {
                            currentCard.setInRoleSeparation(true);
                            TransTaskManager.getInstance().getRetryService().start(currentCard.getRecordId(), 2);
                        }
                    } else {
                        // A usable transcript unlocks scrolling, hides the error layout and, for
                        // call type 4 records, starts translation.
                        scrollEnabled = true;
                        errorLayout.setVisibility(View.GONE);
                        rec_waveview.setVisibility(View.GONE);
                        syncRoleState();
                        currentCard.setIsNewItem(false);
                        cardRepository.updateNewItem(currentCard);
                        translate();
                    }
                    initTitle(currentCard.getTitle());
                    List<List<SentenceEntity>> groups = SentenceGrouper.group(currentCard);
                    sentenceGroups.clear();
                    sentenceGroups.addAll(groups);
                    // The low-error notice is shown only when the card has low-error results and
                    // the notice has not been closed before.
                    adapter.setShowLessError(!currentCard.isHasShowLessError() && currentCard.isHasLessError());
                    currentTimeText.setText(DateFormatUtil.formatDuration(0));
                    String duration = DateFormatUtil.formatDuration((int) currentCard.getDuration());
                    // A duration that formats as 00:00 is shown as 00:01, so a recording shorter
                    // than one second does not read as empty.
                    String totalTime = "00:00".equals(duration) ? "00:01" : duration;
                    totalTimeText.setText(totalTime);
                    AppLogger.d(TAG, "loadData  设置时间：" + totalTimeText.getText().toString());
                    ((TextView) titleView.findViewById(R.id.time))
                            .setText(DateFormatUtil.format(currentCard.getCreateTime(), "M/d HH:mm"));
                    String location = currentCard.getLocation();
                    TextView locationView = (TextView) findViewById(R.id.location);
                    if (TextUtils.isEmpty(location)) {
                        locationView.setText("未知");
                        locationView.setTextColor(Color.parseColor("#FF3E3E52"));
                    } else {
                        locationView.setText(location);
                    }
                    AppLogger.d("SoundFile", "0   start  create");
                    // Order matters: the controls are reset to listen state, the waveform is
                    // loaded, the player is pointed at the card, and then ProgressTask starts
                    // firing every 50 ms after a 50 ms delay.
                    showListenState();
                    loadWaveform();
                    loadAudio(false);
                    progressTimer.schedule(new ProgressTask(), 50L, 50L);
                    dismissLoading();
                    return;
                }
                // No local record: fetch it from the cloud when a cloud id was given, otherwise
                // close the screen.
                if (!TextUtils.isEmpty(cloudRecordId)) {
                    AppLogger.d(TAG, "纯云端数据");
                    syncCloudRecord(cloudRecordId, null);
                } else {
                    finish();
                }
            }

            @Override
            public void onComplete() {
                AppLogger.e(TAG, "onComplete");
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.e(TAG, "", e);
                dismissLoading();
            }
        }));
    }

    public final void dismissTopTipOfType(int type) {
        // A tip carrying only a type serves as the key, so dismissTopTip hides the banner only
        // when the showing tip has the same type.
        TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
        builder.type(type);
        dismissTopTip(builder.build());
    }

    public final void highlightSentence(int position) {
        // A group matches when the position lies strictly between its first sentence's start and
        // last sentence's end; sentences match by their own bounds. For a sentence spanning 1000
        // to 2500 ms, position 1000 does not match but 1001 does.
        List<Integer> groupPositions = new ArrayList<>();
        List<String> sentenceIds = new ArrayList<>();
        for (int i = 0; i < sentenceGroups.size(); i++) {
            List<SentenceEntity> group = sentenceGroups.get(i);
            if (group == null || group.size() == 0) {
                return;
            }
            SentenceEntity first = group.get(0);
            SentenceEntity last = group.get(group.size() - 1);
            long audioStartOffset = first.getAudioStartOffset();
            long time = position;
            if (audioStartOffset < time && time < last.getAudioEndOffset()) {
                groupPositions.add(Integer.valueOf(i));
            }
            for (SentenceEntity sentence : group) {
                if (sentence.getAudioStartOffset() < time && time < sentence.getAudioEndOffset()) {
                    sentenceIds.add(sentence.getSentenceId());
                }
            }
        }
        updateHighlight(groupPositions, sentenceIds);
    }

    public void loadAudio(boolean autoPlay) {
        // Resets the button to the play icon and the total time, using the same 00:00 to 00:01
        // rule as loadRecord.
        playPauseImage.setImageResource(R.drawable.icon_record_play);
        String duration = DateFormatUtil.formatDuration((int) currentCard.getDuration());
        String totalTime = "00:00".equals(duration) ? "00:01" : duration;
        totalTimeText.setText(totalTime);
        AppLogger.d(TAG, "loadAudio  设置时间：" + totalTimeText.getText().toString());
        // The player is created once per screen with this listener. Later calls only hand it the
        // updated card, then set the data source and prepare again.
        if (audioPlayer == null) {
            audioPlayer = new RecordDetailAudioPlayer(this, currentCard, new PlaybackListener() {
                @Override
                public void onPrepared(PlayerEngine player) {
                    AppLogger.d(TAG, "onPrepared ");
                    if (released) {
                        return;
                    }
                    // Preparation finished: message 4 restores the cached play and scroll
                    // positions.
                    handler.sendMessage(handler.obtainMessage(4));
                }

                @Override
                public void onStart(PlayerEngine player) {
                    AppLogger.d(TAG, "onStart ");
                    if (released) {
                        return;
                    }
                    isPlaying = true;
                    showPauseState();
                    handler.sendMessage(handler.obtainMessage(2));
                    // Starting playback here pauses RelaxManager if it is playing, so the two do
                    // not play at once.
                    if (RelaxManager.getInstance().isPlaying()) {
                        RelaxManager.getInstance().pause();
                    }
                }

                @Override
                public void onPause(PlayerEngine player) {
                    AppLogger.d(TAG, "onPause ");
                    if (released) {
                        return;
                    }
                    isPlaying = false;
                    showListenState();
                    handler.sendMessage(handler.obtainMessage(2));
                }

                @Override
                public void onCompletion(PlayerEngine player) {
                    AppLogger.d(TAG, "onCompletion ");
                    if (released) {
                        return;
                    }
                    isPlaying = false;
                    showListenState();
                    if (currentCard != null) {
                        // Finishing playback clears the cached position, so the next first play
                        // starts at 0. The audio is then prepared again without playing.
                        PlayPositionCache.getInstance().clearPlayPosition(currentCard.getRecordId());
                    }
                    handler.sendMessage(handler.obtainMessage(2));
                    loadAudio(false);
                }

                @Override
                public void onStop(PlayerEngine player) {
                    AppLogger.d(TAG, "onStop :" + audioPlayer.getCurrentPosition());
                    if (released) {
                        return;
                    }
                    isPlaying = false;
                    handler.sendMessage(handler.obtainMessage(2));
                }

                @Override
                public void onPreparing(PlayerEngine player) {
                    AppLogger.d(TAG, "onPrepareing ");
                }

                @Override
                public void onSeekComplete(PlayerEngine player) {
                    AppLogger.d(TAG, "onSeekComplete ");
                    if (released) {
                    }
                }

                @Override
                public void onSeeking(PlayerEngine player) {
                    AppLogger.d(TAG, "onSeeking ");
                }

                @Override
                public void onError(PlayerEngine player, int what, int extra) {
                    AppLogger.d(TAG, "onError ");
                    if (released) {
                        return;
                    }
                    // Errors refresh the play button only while the screen is in the foreground.
                    if (isForeground) {
                        handler.sendMessage(handler.obtainMessage(2));
                    }
                }

                @Override
                public void onProgress(int currentTime, int totalTime) {
                    if (released) {
                        return;
                    }
                    if (isSliding) {
                        return;
                    }
                    // Each progress report becomes message 1 with the current and total time, and
                    // the position is saved for this record. Reports are dropped while released or
                    // while the user drags the waveform.
                    Message message = handler.obtainMessage(1);
                    Bundle bundle = new Bundle();
                    bundle.putInt("CurrentTime", currentTime);
                    bundle.putInt("TotalTime", totalTime);
                    message.setData(bundle);
                    handler.sendMessage(message);
                    if (currentCard != null) {
                        PlayPositionCache.getInstance().savePlayPosition(currentCard.getRecordId(), currentTime);
                    }
                }
            });
        } else {
            audioPlayer.updateCard(currentCard);
        }
        audioPlayer.setDataSource(currentCard);
        audioPlayer.prepare(autoPlay);
    }

    public final void startRecognize(String recordId, int type) {
        // Each refusal shows a toast: no network, a call-note recording in progress, a recognition
        // task already running, or no retry service. Otherwise the callback is registered under
        // this card's id before the task starts, so the start event reaches this screen.
        if (NetworkManager.isNetworkConnected(BaseApp.getInstance())) {
            if (HeadSetSpeechController.getInstance().isRecording()
                    && HeadSetSpeechController.getInstance().getRecorder().isCallNote()) {
                ToastUtil.show("正在通话速记，请稍后再试");
            } else if (TransTaskManager.getInstance().getRetryService() != null) {
                if (!TransTaskManager.getInstance().getRetryService().isIdle()
                        && !TransTaskManager.getInstance().getRetryService().isFinished()) {
                    ToastUtil.show("当前已有转文字任务，请稍后重试");
                } else {
                    TransTaskManager.getInstance().getRetryService().registerCallback(currentCard.getRecordId(), recognizerCallback);
                    currentCard.setInRoleSeparation(true);
                    TransTaskManager.getInstance().getRetryService().start(recordId, 2);
                }
            } else {
                ToastUtil.show("内部错误，请稍后重试");
            }
        } else {
            ToastUtil.show(getResources().getString(R.string.trans_no_network));
        }
    }

    public final void exportFile(int type) {
        // The exporter reports progress through this listener. Loading shows on start and hides on
        // missing audio, completion or success. Success replaces any popup with a result popup for
        // the written path.
        RecordTextExporter.exportFile(currentCard, type, new RecordTextExporter.ExportListener() {
            @Override
            public void onAudioMissing() {
                ToastUtil.show("音频已被删除，无法导出");
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onSuccess(String path) {
                dismissLoading();
                if (moreMenu != null) {
                    moreMenu.dismiss();
                }
                moreMenu = ConnectionCallbacks.createExportResultPopup(CaptionsDetailActivity.this, path, new ConnectionCallbacks.ConfirmCallback() {
                    @Override
                    public void onCancelClick(View root) {
                        if (moreMenu != null) {
                            moreMenu.dismiss();
                        }
                    }

                    @Override
                    public void onConfirmClick(View root) {
                        if (moreMenu != null) {
                            moreMenu.dismiss();
                        }
                        AppLogger.i("meargWave", path);
                        Intent intent = new Intent(getApplicationContext(), LocalFileManagerActivity.class);
                        // Paths ending in txt open the file manager with data type 0; any other
                        // path uses type 1.
                        intent.putExtra("KEY_DATA_TYPE", !path.endsWith("txt") ? 1 : 0);
                        intent.putExtra("KEY_FILE_PATH", path);
                        AndroidUtil.startActivity(intent, false);
                    }

                    @Override
                    public void onDismiss() {
                        moreMenu = null;
                        CaptionsDetailActivity.this.setBackgroundAlpha(1.0f);
                    }
                });
                // Alpha is reset to 1.0 first, then the result popup is shown and the screen
                // dimmed to 0.5 again.
                CaptionsDetailActivity.this.setBackgroundAlpha(1.0f);
                moreMenu.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                CaptionsDetailActivity.this.setBackgroundAlpha(0.5f);
            }
        });
    }

    public final void dismissTopTip(TopTipInfo tipInfo) {
        AppLogger.e(TAG, "隐藏顶部提示topTipDismissAnim：" + tipInfo.toString());
        // With no tip stored yet, the requested tip becomes the reference, so the type check below
        // passes.
        if (topTipInfo == null) {
            topTipInfo = tipInfo;
        }
        AppLogger.d(TAG, "展示中类型：" + topTipInfo.getType() + "  当前类型：" + tipInfo.getType());
        // A different type that is still showing keeps the banner. For example, dismissing type 1
        // while a type 2 recognition tip shows does nothing.
        if (topTipInfo != null && topTipInfo.isShowing() && topTipInfo.getType() != tipInfo.getType()) {
            AppLogger.d(TAG, "展示中类型：" + topTipInfo.getType() + "  当前类型：" + tipInfo.getType()
                    + "类型不一致，不处理隐藏动作");
            return;
        }
        topTipInfo = tipInfo;
        ViewAnimator.getInstance().hide(roleStateLayout, 300L, null);
        // An auto-show tip is shown again 350 ms after hiding, just after the 300 ms hide
        // animation, and its auto-show flag is cleared first so this happens only once.
        if (topTipInfo.isAutoShow()) {
            dismissTask = new Runnable() {
                @Override
                public void run() {
                    topTipInfo.setAutoShow(false);
                    showTopTip(topTipInfo);
                }
            };
            handler.postDelayed(dismissTask, 350L);
        } else {
            handler.removeCallbacks(dismissTask);
        }
    }

    public final void showTopTip(TopTipInfo tipInfo) {
        AppLogger.e(TAG, "展示顶部提示topTipShowAnim:" + tipInfo.toString());
        topTipInfo = tipInfo;
        roleStateText.setText(tipInfo.getText());
        // Success tips show a check mark. Type 4 shows the error background with the retry layout.
        // Any other tip shows the spinning progress image on the normal background.
        if (topTipInfo.isSuccess()) {
            progressImage.setVisibility(View.GONE);
            completeImage.setVisibility(View.VISIBLE);
            completeImage.setImageResource(R.mipmap.icon_checkbox_ed_white);
        } else if (tipInfo.getType() == 4) {
            roleStateLayout.setBackgroundResource(R.drawable.shape_trans_progress_error_bg);
            transErrorLayout.setVisibility(View.VISIBLE);
            completeImage.setVisibility(View.VISIBLE);
            completeImage.setImageResource(R.mipmap.icon_trans_error);
            progressImage.setVisibility(View.GONE);
        } else {
            roleStateLayout.setBackgroundResource(R.drawable.shape_role_progress_bg);
            transErrorLayout.setVisibility(View.GONE);
            completeImage.setVisibility(View.GONE);
            progressImage.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bluetooth_loading);
            animation.setInterpolator(new LinearInterpolator());
            progressImage.startAnimation(animation);
        }
        ViewAnimator.getInstance().show(roleStateLayout, 300L, null);
        topTipInfo.setShowing(true);
        // A positive duration schedules dismissTopTip for this tip; otherwise any pending
        // auto-hide is cancelled, so the tip stays until something dismisses it by type.
        if (tipInfo.getDuration() > 0) {
            handler.removeCallbacks(autoDismissTask);
            autoDismissTask = new Runnable() {
                @Override
                public void run() {
                    dismissTopTip(tipInfo);
                }
            };
            handler.postDelayed(autoDismissTask, tipInfo.getDuration());
        } else {
            handler.removeCallbacks(autoDismissTask);
        }
    }

    public final void setSoundFile(SoundFile file) {
        // The waveform gets the sound file and the current screen density; loadWaveform's cache
        // path sets the density the same way.
        waveformView.setSoundFile(file);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        waveformView.setDensity(density);
    }

    public void playSentence(SentenceEntity entity) {
        AppLogger.i(TAG, "onPlayClick");
        // The same recording, call and captioning checks as the play button apply. A sentence
        // cannot be played while the card is being transcribed.
        if (HeadSetSpeechController.getInstance().isRecording()) {
            ToastUtil.show("正在通话，请稍后重试");
            AppLogger.d(TAG, "录音中不处理");
            return;
        }
        if (CallManager.getInstance().isInCall()) {
            ToastUtil.show("正在通话，请稍后重试");
            AppLogger.d(TAG, "通话中不处理");
            return;
        }
        if (HeadSetSpeechController.getInstance().isCaptioning()) {
            ToastUtil.show("正在记录，请稍后再试");
            AppLogger.d(TAG, "字幕中中不处理");
            return;
        }
        if (currentCard.isInRoleSeparation()) {
            ToastUtil.show("正在转写，请稍后再试");
            AppLogger.d(TAG, "转写中不处理");
            return;
        }
        // Tapping the sentence that is already playing changes nothing. Any other sentence starts
        // playback, jumps to that sentence's start, and clears isScrolling at once so the list
        // follows the playing group again.
        if (audioPlayer.isPlaying() && audioPlayer.getCurrentPosition() >= entity.getAudioStartOffset()
                && audioPlayer.getCurrentPosition() <= entity.getAudioEndOffset()) {
            AppLogger.i(TAG, "click sentence is current");
        } else {
            AppLogger.i(TAG, "play click sentence");
            startAudio();
            seekTo((int) entity.getAudioStartOffset());
            handler.removeMessages(7);
            handler.sendEmptyMessage(7);
        }
    }

    @Override
    public void onPlayClick(SentenceEntity sentenceEntity, int index, boolean isRight) {
        // Message 6 sets isScrolling so the list stays put while the menu is open. Message 8
        // carries index in arg1 and the sentence in obj; showItemMenu receives that index as its y
        // value.
        handler.removeMessages(7);
        handler.sendEmptyMessage(6);
        Message message = handler.obtainMessage(8, index, 0, sentenceEntity);
        handler.sendMessage(message);
    }

    public final void updateHighlight(List<Integer> groupPositions, List<String> sentenceIds) {
        // Stops once onDestroy has set adapter to null.
        if (adapter == null) {
            return;
        }
        adapter.setHighlight(sentenceIds, groupPositions);
        // The list scrolls to the first matching group, shifted by one for the header, but not
        // while the user is scrolling, the error layout is visible, or nothing matches.
        if (!isScrolling && errorLayout.getVisibility() != View.VISIBLE
                && groupPositions != null && !groupPositions.isEmpty()) {
            int position = groupPositions.get(0).intValue() + 1;
            recordRecyclerView.j(position);
        }
    }

    @Override
    public void onNameClick(List<SentenceEntity> selectList) {
        handler.sendEmptyMessage(9);
        // Renaming needs a non-empty selection and is refused for call type 3 records.
        if (selectList != null && selectList.size() > 0 &&
                3 != currentCard.getCallType()) {
            //更改名字
            editRoleName(false, selectList);
        }

    }

    public final void editRoleName(boolean editTitle, List<SentenceEntity> selectList) {
        // Call type 3 records cannot be renamed. Only one dialog exists at a time: nameEditor
        // stays set while it is open, so a second call while it is showing does nothing, and it is
        // cleared on dismiss.
        if (3 == currentCard.getCallType()) {
            AppLogger.d(TAG, "示例，不允许修改对方人名");
            return;
        }
        AppLogger.d(TAG, "修改对方人名");
        if (nameEditor == null) {
            nameEditor = new RoleNameDialog(this, selectList, currentCard, editTitle, () -> {
                // After a title edit, only the title and its edit flag are taken from a brief
                // query and the header redrawn. A role-name edit reloads the whole record.
                if (editTitle) {
                    RecordCardEntity entity = cardRepository.queryRecordBrief(currentCard.getRecordId());
                    currentCard.setTitle(entity.getTitle());
                    currentCard.setIsTitleEdit(entity.isIsTitleEdit());
                    initTitle(currentCard.getTitle());
                } else {
                    loadData(currentCard.getRecordId());
                }
            });
            nameEditor.show();
            nameEditor.setOnDismissListener(() -> nameEditor = null);
        }
    }

    public final void showItemMenu(SentenceEntity entity, int y) {
        // If PlayPositionCache has no entry for the sentence's record, a play menu opens at the
        // given y and playback waits for its button. Otherwise the sentence plays straight away.
        if (!PlayPositionCache.getInstance().contains(entity.getRecordId())) {
            moreLayout.setVisibility(View.VISIBLE);
            moreLayout.setY(y);
            findViewById(R.id.item_play_layout).setOnClickListener(view -> {
                handler.sendEmptyMessage(9);
                playSentence(entity);
            });
        } else {
            playSentence(entity);
        }
    }

    public final void syncCloudRecord(String cloudId, RecordCardEntity entity) {
        // Java's operator precedence makes this (entity given and its edit and update times equal)
        // or an empty cloud id. Either case only shows the synced time and fetches nothing.
        if (entity != null && entity.getLastEditTime() == entity.getLastUpdateTime() || TextUtils.isEmpty(cloudId)) {
            AppLogger.d(TAG, "云端id空或者，当前记录已更新");
            titleTip.setText("已于 " + DateFormatUtil.format(System.currentTimeMillis(), "HH:mm") + " 同步此文档");
            return;
        }
        titleTip.setText("正在同步...");
        // The full-screen refresh animation shows only when there is no text on screen yet.
        if (currentCard.getSentenceList() == null || currentCard.getSentenceList().size() == 0) {
            refreshAnim.setVisibility(View.VISIBLE);
        }
        cloudErrorLayout.setVisibility(View.GONE);
        RequestUtils.getCloudDetail(BaseApp.getInstance(), cloudId, new RequestCallback<CloudDetailResponse>(BaseApp.getInstance(), false) {
            @Override
            public void onSuccess(CloudDetailResponse response) {
                super.onSuccess(response);
                AppLogger.d(TAG, "请求详情成功");
                refreshAnim.setVisibility(View.GONE);
                RecordCardEntity cloudEntity = new RecordCardEntity().filterRecordEntity(response, currentCard);
                // A cloud copy whose lastUpdateTime equals the local lastEditTime is ignored. Any
                // other copy is saved, becomes the card, is reloaded, and sets RESULT_OK for the
                // caller.
                if (cloudEntity.getLastUpdateTime() == currentCard.getLastEditTime()) {
                    AppLogger.d(TAG, "已是最新数据，不作处理");
                } else {
                    cardRepository.saveRecord(cloudEntity);
                    currentCard = cloudEntity;
                    loadData(cloudEntity.getRecordId());
                    setResult(Activity.RESULT_OK);
                }
                titleTip.setText("已于 " + DateFormatUtil.format(System.currentTimeMillis(), "HH:mm") + " 同步此文档");
                // Cloud state 1 opens the deleted-record dialog through message 11. It also hands
                // an EventMessage of type 9019 carrying this record id to b() on the object from
                // EventBus.d().
                if (response.getState() == 1) {
                    // 云端记录已删除
                    handler.sendEmptyMessage(11);
                    EventBus eventBus = EventBus.d();
                    AudioDetectionResult.Builder resultBuilder = AudioDetectionResult.builder();
                    resultBuilder.recordId(currentCard.getRecordId());
                    AudioDetectionResult result = resultBuilder.build();
                    eventBus.b(new EventMessage(9019, result));
                }
            }

            @Override
            public void onFailure(Throwable e, String status, String msg) {
                super.onFailure(e, status, msg);
                AppLogger.e(TAG, "请求详情失败");
                refreshAnim.setVisibility(View.GONE);
                titleTip.setText("数据同步失败");
                TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                builder.text("数据同步失败");
                builder.autoShow(false);
                builder.success(false);
                builder.type(5);
                builder.duration(2000);
                showTopTip(builder.build());
                // The failure layout shows only when there is no local text to fall back on.
                if (currentCard.getSentenceList() == null || currentCard.getSentenceList().size() == 0) {
                    cloudErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean isEditMode() {
        return false;
    }

    /**
     * Runs on progressTimer's own thread and only posts message 5, so the waveform is updated on
     * the main thread.
     */
    public class ProgressTask extends TimerTask {

        @Override
        public void run() {

            if (isPlaying) {
                handler.sendMessage(handler.obtainMessage(5));
            }
        }
    }

    /**
     * Static, and holds the activity only through a WeakReference, so queued messages do not keep
     * a finished activity reachable. Each message is dropped once the reference is cleared.
     */
    public static class CaptionsHandler extends Handler {
        public SimpleDialog confirmDialog;

        public WeakReference<CaptionsDetailActivity> activityRef;

        public CaptionsHandler(CaptionsDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CaptionsDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                //更新时间
                case 1: {
                    Bundle bundle = msg.getData();
                    int currentTime = bundle.getInt("CurrentTime");
                    int totleTime = bundle.getInt("TotalTime");
                    if (activity != null && activity.currentCard != null) {
                        // A non-zero total that differs from the card's duration is written to the
                        // card and storage: stored 60000 with a player total of 60480 stores
                        // 60480. A total of 0 is ignored.
                        long duration = totleTime;
                        if (duration != activity.currentCard.getDuration() && totleTime != 0) {
                            activity.currentCard.setDuration(duration);
                            activity.cardRepository.updateDuration(activity.currentCard);
                        }
                    }
                    activity.playbackPosition = currentTime;
                    activity.currentTimeText.setText(DateFormatUtil.formatDuration(currentTime));
                    if (totleTime > 0) {
                        activity.totalTimeText.setText(DateFormatUtil.formatDuration(totleTime));
                    }
                    activity.highlightSentence(currentTime);
                    break;
                }
                // 刷新播放按钮并保存播放位置
                case 2: {
                    if (activity.isAudioPlaying() && activity.isForeground) {
                        activity.playPauseImage.setImageResource(R.drawable.icon_record_pause);
                    } else {
                        activity.playPauseImage.setImageResource(R.drawable.icon_record_play);
                    }
                    // Also posts message 1 with the player's current position and duration, so a
                    // button refresh updates the time text and highlight too. The position is
                    // saved only while audio is playing.
                    Message message = activity.handler.obtainMessage(1);
                    Bundle bundle = new Bundle();
                    bundle.putInt("CurrentTime", activity.audioPlayer.getCurrentPosition());
                    bundle.putInt("TotalTime", activity.audioPlayer.getDuration());
                    message.setData(bundle);
                    activity.handler.sendMessage(message);
                    if (activity.currentCard != null && activity.isAudioPlaying()) {
                        PlayPositionCache.getInstance().savePlayPosition(activity.currentCard.getRecordId(),
                                activity.audioPlayer.getCurrentPosition());
                    }
                    break;
                }
                case 3:
                    activity.setSoundFile(activity.soundFile);
                    break;
                // 播放器准备完成，恢复上次的播放和滚动位置
                case 4:
                    // Shows 0 first, then the cached position for this record, and highlights its
                    // sentence. A stored scroll pair restores the list; without one the list stays
                    // where it is.
                    activity.currentTimeText.setText(DateFormatUtil.formatDuration(0));
                    activity.waveformView.setPlayback(0);

                    if (activity.currentCard != null) {
                        int current = PlayPositionCache.getInstance().getPlayPosition(activity.currentCard.getRecordId());
                        AppLogger.d(TAG, "position: " + current);
                        activity.currentTimeText.setText(DateFormatUtil.formatDuration(current));
                        activity.waveformView.setPlayback(current);
                        activity.highlightSentence(current);

                        int[] positions = PlayPositionCache.getInstance().getScrollPosition(activity.currentCard.getRecordId());
                        if (positions != null) {
                            AppLogger.d(TAG, "MSG_PREPARED position: " + positions[0] + "," + positions[1]);
                            activity.recordRecyclerView.i(positions[0]);
                            activity.layoutManager.f(positions[0], positions[1]);
                            break;
                        }
                        AppLogger.d(TAG, "MSG_PREPARED position is null");
                    }
                    break;
                case 5:
                    // Exceptions from updateDisplay are swallowed, so that tick is skipped and the
                    // timer keeps posting.
                    try {
                        activity.updateDisplay();
                    } catch (Exception e) {

                    }
                    break;
                case 6:
                    activity.isScrolling = true;
                    break;
                case 7:
                    activity.isScrolling = false;
                    break;
                case 8: {
                    // arg1 is the index given to onPlayClick and is passed on as showItemMenu's y.
                    int itemposition = msg.arg1;
                    SentenceEntity result = (SentenceEntity) msg.obj;
                    if (activity.moreLayout != null) {
                        activity.showItemMenu(result, itemposition);
                    }
                    break;
                }
                case 9:
                    // Acts only when the sentence menu is visible: it hides the menu, schedules
                    // isScrolling to clear after 3 seconds, and clears the adapter's selection.
                    if (activity.moreLayout != null && activity.moreLayout.getVisibility() == View.VISIBLE) {
                        activity.moreLayout.setVisibility(View.GONE);
                        activity.handler.removeMessages(7);
                        activity.handler.sendEmptyMessageDelayed(7, 3000);
                        activity.adapter.clearSelection();
                    }
                    AppLogger.i(TAG, "MSG_POP_DISMISS........");
                    break;
                case 11:
                    // Shows at most one deleted-record dialog at a time. It cannot be cancelled by
                    // back or by touching outside, and its dismissal calls onBackPressed, which
                    // closes the screen.
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        break;
                    }
                    SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
                    confirmDialog = builder.setDescription("记录已删除")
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
                    confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            activity.onBackPressed();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }
}
