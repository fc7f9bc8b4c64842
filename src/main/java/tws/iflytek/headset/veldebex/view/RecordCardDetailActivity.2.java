package tws.iflytek.headset.veldebex.view;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import event.EventMessage;
import ext.lib.bus.api.event.EventData;
import lib.core.app.cloud.source.CloudDataSource;
import lib.core.app.listener.RecordStateListener;
import log.AppLogger;
import app.recordcard.RecordCardManager;
import adapter.RecordCardAdapter;
import lib.core.app.record.detail.RoleNameDialog;
import lib.core.app.record.detail.TopTipInfo;
import tws.iflytek.headset.utils.ToastUtil;
import lib.core.data.AudioDetectionResult;
import lib.core.ui.popup.ActionPopup;
import lib.core.ui.popup.PopMenuItem;
import lib.net.callback.RequestCallback;
import app.ui2.LoadingDialog;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.RecordDetailAudioPlayer;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.ui.seekbar.CircularProgressView;
import tws.iflytek.headset.ui.waveview2.WaveformView2;
import tws.iflytek.ui.popwindow.PopItem;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CloudSyncResponse;

public class RecordCardDetailActivity extends BaseActivity implements View.OnClickListener,
        ActionPopup.ActionClickListener, RecordCardAdapter.ItemListener {
    /**
     * Static and shared by every instance. It is filled once in the static initializer and keyed
     * by PopItem, so putting the same key again replaces the entry. HashMap keeps no insertion
     * order, so menu order cannot depend on iterating this map.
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
    /**
     * Marked volatile so a record assigned on one thread is seen by callbacks and timer ticks
     * running on another. Every getRecord call reads the field again.
     */
    public volatile RecordCardEntity record;
    public SeekBar playSeekBar;
    public PlaybackHandler handler;
    public LinearLayout waveLayout;
    public WaveformView2 waveformView;
    public LottieAnimationView waveAnimation;
    public PopupWindow popupWindow;
    public RelativeLayout rootLayout;
    public LinearLayout emptyLayout;
    /**
     * Starts as an empty list, so readers never see null before the sentences are grouped.
     */
    public List<List<SentenceEntity>> sentenceGroups = new ArrayList<>();
    public h.a.d0.a_2 disposables = new h.a.d0.a_2();
    /**
     * Starts true, so the list follows playback until something turns it off.
     */
    public boolean autoScroll = true;
    public boolean firstLoad = true;
    /**
     * Playback speed multiplier, starting at 1.0.
     */
    public float playSpeed = 1.0F;
    /**
     * Starts false. Callers read it through isLoading.
     */
    public boolean loading = false;
    /**
     * Built during construction, so it exists before any lifecycle method runs.
     */
    public RecordStateListener recordStateListener = new DetailRecordStateListener(this);

    // Posts a progress update to the handler while the progress timer is enabled.
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            // This runs on the timer's thread, so it only posts message 5 and leaves the UI work
            // to the handler. The flag is checked on every tick, so clearing it stops updates
            // without cancelling the timer.
            if (RecordCardDetailActivity.isProgressTimerEnabled(RecordCardDetailActivity.this)) {
                RecordCardDetailActivity.getHandler(RecordCardDetailActivity.this)
                        .sendMessage(RecordCardDetailActivity.getHandler(RecordCardDetailActivity.this).obtainMessage(5));
            }
        }
    }
    /**
     * Tells the server about a speaker change, then stores the server's timestamps on the current
     * record.
     */
    public RecordCardManager.RecordChangeListener speakerChangeListener = new RecordCardManager.RecordChangeListener() {
        @Override
        public void onRecordChanged(int changeType, RecordCardEntity entity) {
            // Only change type 1 on a record that has a cloud id is sent to the server. Records
            // with no cloud id are skipped, because there is no remote copy to update.
            if (changeType == 1 && entity != null && !TextUtils.isEmpty(entity.getCloudRecordId())) {
                AppLogger.d("RecordCardDetailActivity",
                        "\u901a\u77e5\u4e91\u7aef\u533a\u5206\u8bf4\u8bdd\u4eba\u53d8\u5316");
                RequestUtils.syncSpeakerChange(RecordCardDetailActivity.this, entity.getCloudRecordId(), entity.getLastUpdateTime(),
                        new RequestCallback<CloudSyncResponse>(RecordCardDetailActivity.this, Boolean.valueOf(false)) {
                    @Override
                    public void onSuccess(CloudSyncResponse response) {
                        super.onSuccess(response);
                        // The server's update time is written to both the last-update and the
                        // last-edit time. The local entity changes first, then the same values are
                        // saved through the manager under the record's id, so the screen and
                        // storage agree.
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
        // Each entry has a numeric id: CopyAll 6, ShareUrl 2, ShareTxt 3, SendEmail 4, Export 5,
        // Delete 8. Only CopyAll sets an alternate icon, and only Delete sets a text color. Any
        // new item needs its own id, distinct from these.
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
     * Static pass-throughs that take the activity as an argument. The nested timer task and the
     * callbacks use them to reach this instance's fields and methods.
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
     * May return null before a record is assigned. Callers such as the sync callback check for
     * that first.
     */
    public static RecordCardEntity getRecord(RecordCardDetailActivity activity) {
        return activity.record;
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

    /**
     * Read by the timer task on every tick to decide whether to post a progress update.
     */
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

    /**
     * Returns the raw list type, so callers must cast each element to a List of SentenceEntity
     * themselves.
     */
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
     * Runs on the main thread at priority 2. It reads record without a null check, so a record
     * must be loaded before these events arrive.
     */
    @Override
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventData> message) {
        // Event 9006 means audio detection has finished for some record. Only the record shown
        // here is updated. Its mic and speaker paths are copied from the manager's stored entity
        // before the audio view is refreshed.
        if (9006 == message.getType()) {
            if (message.getData() instanceof AudioDetectionResult) {
                AudioDetectionResult result = (AudioDetectionResult) message.getData();
                if (result != null) {
                    String resultRecordId = result.getRecordId();
                    // Events for other records are ignored. The shown record's id must be
                    // non-null, because equals is called on it.
                    if (record.getRecordId().equals(resultRecordId)) {
                        RecordCardEntity entity = recordCardManager.getRecord(resultRecordId);
                        record.setMicAudioPath(entity.getMicAudioPath());
                        record.setSpeakerAudioPath(entity.getSpeakerAudioPath());
                        refreshAudio(false);
                    }
                }
            }
        } else if (9019 == message.getType() && message.getData() instanceof AudioDetectionResult && record.isBlack()) {
            AudioDetectionResult result = (AudioDetectionResult) message.getData();
            if (result != null) {
                String resultRecordId = result.getRecordId();
                if (record.getRecordId().equals(resultRecordId)) {
                    // State 8 is the only state treated as success. Any other state shows the
                    // failure toast and sets the optimize state to 2.
                    if (recordCardManager.getState(resultRecordId) == 8) {
                        AppLogger.d("RecordCardDetailActivity",
                                "\u9759\u9ed8\u64b0\u5199\u6210\u529f\u3002\u5237\u65b0\u754c\u9762");
                        // Reloads the same id, so the screen picks up the content the manager now
                        // holds.
                        reloadRecord(record.getRecordId(), true, true);
                    } else {
                        AppLogger.d("RecordCardDetailActivity", "\u9759\u9ed8\u64b0\u5199\u5931\u8d25");
                        ToastUtil.show("\u4f18\u5316\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                        updateOptimizeState(2);
                    }
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // If the screen closes before a record was loaded, nothing is saved.
        if (record != null) {
            record.setIsNewItem(false);
            recordCardManager.saveRecord(record);
        }
    }
}
