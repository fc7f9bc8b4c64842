/*
 * Drives the record detail screen: it loads one record card through the model, sends the model's
 * callbacks on to the view, and owns two players, original and transcribed audio. isOriginPlayer
 * picks which of the two the play, pause, seekTo, position and speed calls act on. It also starts
 * cloud transcription and speaker separation and polls for their results. Polling runs on
 * DetailHandler: scheduleCloudPoll posts message 14 after five seconds, and the handler calls
 * pollRoleStatus or pollCloudContent until the server reports done or failed. The record field is
 * set when a card loads and is read by most methods, so they expect loadRecord to have delivered a
 * card first; destroy clears it.
 */
package tws.iflytek.headset.detail;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import adapter.ProgressInfo;
import adapter.SetCallerNameDialog;

import analytics.OpCodeManager;

import app.cloud.OfflineAsrEngine;

import app.audio2.AudioUtil;
import app.audio2.RecordAudioManager;

import cloud.zallario.CloudManager;

import app.recordcard.RecordCardDbHelper;

import recycle.ProgressEvent;

import org.greenrobot.eventbus.EventBus;

import log.AppLogger;

import media.MediaController;

import event.EventMessage;

import app.net.ResponseCallback2;

import network.NetworkManager;

import player.base.AudioPlayer;
import player.base.PlayerListener;

import app.recordshare.CallRecordShareUtil;
import app.recordshare.RecordAudioPlayer;

import record.FileRecordManager;

import settings.SettingsCache;

import app.util.HandlerProxy;

import app.recordplayer.RecordTransPlayer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.RecordAudioCheckUtil;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.jallelin.JalleLinManager;
import headset.control.ConnectionUtils;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.listener.RecordPlayNotificationReceiver;
import tws.iflytek.headset.ui.waveview2.WaveFormCache;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.support.ktx.ComponentActivityExtKt;
import tws.iflytek.ui.popwindow.PopItem;
import tws.iflytek.ui.popwindow.PopItemEntity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.recyclebin.RecycleBinViewModel;
import tws.iflytek.ui.releax.RelaxManager;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.CompleteRoleStatusResponse;
import tws.retrofit.bean.responsebody.AiDetailResponse;
import tws.retrofit.bean.responsebody.CategoryEntity;
import tws.retrofit.bean.responsebody.CloudContentUpdateResponse;
import tws.retrofit.bean.responsebody.CloudSyncResponse;

/**
 * Create one per detail screen. The constructor adds a MediaController listener and a broadcast
 * receiver that only destroy removes, so every instance needs a matching destroy call.
 */
public class NormalDetailPresenter {

    private static final String TAG = "NormalDetailPresenter";
    /**
     * Static and shared by buildMenuItems and buildSimpleMenuItems. Each clears it before filling
     * it, so the last build decides its content, and the arrays they return are sorted copies of
     * its values.
     */
    public static final Map<PopItem, PopItemEntity> popItemMap = new HashMap<>();

    public ComponentActivity activity;
    public DetailView view;
    public DetailModelApi model;
    /**
     * Carries the delayed audio-format check (message 1) and the cloud poll (message 14). It holds
     * the view and this presenter only weakly.
     */
    public final DetailHandler handler;
    public final String fromSource;
    /**
     * Set by onRecordLoaded and onRecordUpdated, replaced on each reload and nulled by destroy.
     * Many methods below dereference it without a check.
     */
    public RecordCardEntity record;
    /**
     * Set to true when a cloud transcription finishes for a record whose titles and overview are
     * enabled; read back through isNeedRegenerateOverviewFlag.
     */
    public boolean needRegenerateOverview = false;

    /**
     * Number of sentences carrying at least one mark. onSentencesLoaded adds to it on every load,
     * so it is only a fresh count after a reset, as pollCloudContent does before reloading.
     */
    public int recognizedMarkCount;

    public RecordPlayNotificationReceiver notificationReceiver;

    public RecycleBinViewModel recycleBinViewModel;

    /**
     * Repairs a record's audio from its encrypted source for restoreAudio.
     */
    public final RecordAudioCheckUtil restoreHelper;

    public RecordAudioPlayer player;

    public RecordTransPlayer transPlayer;

    public PopupWindow transChangePopup;

    public SetCallerNameDialog renameDialog;
    /**
     * Set by checkLayoutOptimizeAndRole; while true, closing the rename dialog does not reload the
     * record.
     */
    public boolean reloadPending;

    /**
     * Every player listener callback checks this first, so player events that arrive after destroy
     * never reach the view.
     */
    public boolean destroyed;


    public DetailItemHandler shareHelper;

    /**
     * Both wave caches are set to null in destroy.
     */
    public WaveFormCache micWaveView = new WaveFormCache();

    public WaveFormCache speakerWaveView = new WaveFormCache();

    /**
     * Registered with the shared MediaController in the constructor and removed in destroy. Every
     * callback acts on whichever player isOriginPlayer selects, and onToggle behaves like
     * startPlay.
     */
    public final MediaController.MediaControlCallback playbackListener = new MediaController.MediaControlCallback() {
        @Override
        public void onPause() {
            pausePlayback();
        }

        @Override
        public void onToggle() {
            if (isAnyPlaying()) {
                pausePlayback();
            } else {
                resumePlayback();
            }
        }

        @Override
        public void onStop() {
            pausePlayback();
        }

        @Override
        public void onPlay() {
            resumePlayback();
        }

        @Override
        public void onInterrupt() {
            pausePlayback();
        }
    };

    /**
     * Stored so each player can reapply it when its playback starts; 1f is normal speed.
     */
    public float playSpeed = 1f; // 播放速度

    /**
     * Chooses the player the control methods act on. playOriginal and playTrans set it, so
     * selecting a player happens by playing it.
     */
    public boolean isOriginPlayer = true;  // 是否是原始音频播放

    /**
     * The model is built with this presenter and given recordCallback before the handler exists,
     * so the model's results are reported through recordCallback.
     */
    public NormalDetailPresenter(DetailView view1, ComponentActivity activity1, String from) {
        this.view = view1;
        activity = activity1;
        model = new DetailModel(activity1, this);
        model.setCallback(recordCallback);
        handler = new DetailHandler(view1, this, model);
        fromSource = from;
        restoreHelper = new RecordAudioCheckUtil();
        // 媒体播放
        MediaController.getInstance().addListener(playbackListener);

        // 通知栏暂停还原播放
        if (notificationReceiver != null) {
            activity1.unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }
        // Listens for the three notification actions (pause, play and close) and gives the
        // receiver this presenter so it can drive playback. destroy unregisters it through the
        // same activity.
        notificationReceiver = new RecordPlayNotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("tws.iflytek.headset.notification.record.pause");
        filter.addAction("tws.iflytek.headset.notification.record.play");
        filter.addAction("tws.iflytek.headset.notification.record.close");
        AndroidUtil.registerVisionReceiver(activity1, notificationReceiver, filter);
        notificationReceiver.setPresenter(this);

        // Taken from a ViewModelProvider bound to the application instance, so the recycle-bin
        // model is scoped to the application rather than to this screen.
        recycleBinViewModel = (new ViewModelProvider(ViaFlyApp.getInstance())).get(RecycleBinViewModel.class);

    }

    public RecordCardDbHelper getRecordRepository() {
        return model.getRecordManager();
    }

    public boolean isNeedRegenerateOverviewFlag() {
        return needRegenerateOverview;
    }

    /**
     * Throws if record is still null; canRoleSeparation checks record before calling it.
     */
    public final boolean hasSentences() {
        return record.getSentenceList() != null && !record.getSentenceList().isEmpty();
    }

    public void markDestroyed() {
        this.destroyed = true;
    }

    public void setNeedRegenerateOverview(boolean needRegenerateOverview) {
        this.needRegenerateOverview = needRegenerateOverview;
    }

    /**
     * Order matters here. destroyed is set before the player is released, so callbacks fired
     * during release return early. Message 14 is removed so no cloud poll runs after teardown. A
     * message 1 still pending finds record null and does nothing.
     */
    public void destroy() {
        AppLogger.logDebug(TAG, "onDestory");
        if (this.record != null) {
            JalleLinManager.getInstance().clearCallback(record.getRecordId());
        }
        // Removes state 1 from the shared RecordAudioManager only when this record currently holds
        // that state.
        if (record != null && RecordAudioManager.getInstance().matchesEntityState(record, 1)) {
            RecordAudioManager.getInstance().removeState(record.getRecordId(), 1);
        }
        markDestroyed();

        // 移除播放监听
        MediaController.getInstance().removeListener(playbackListener);

        // 移除定时器
        handler.removeMessages(14);

        if (player != null) {
            player.release();
            player = null;
        }
        this.record = null;
        this.micWaveView = null;
        this.speakerWaveView = null;

        if (notificationReceiver != null) {
            if (activity != null) {
                activity.unregisterReceiver(notificationReceiver);
            }
            notificationReceiver = null;
        }
    }

    public void pausePlayback() {
        if (isOriginPlayer) {
            pauseOriginal();
        } else {
            pauseTrans();
        }
    }

    /**
     * Pauses only while the player is actually playing, so an idle or merely prepared player is
     * left alone.
     */
    public void pauseOriginal() {
        if (player != null && player.isPlayingState()) {
            player.pauseAudio();
        }
    }

    public void pauseTrans() {
        if (transPlayer != null && transPlayer.isPlaying()) {
            transPlayer.pauseAudio();
        }
    }

    public void resumePlayback() {
        if (isOriginPlayer) {
            playOriginal();
        } else {
            playTrans();
        }
    }

    /**
     * Unlike pauseOriginal, this pauses without checking the playing state, and it leaves
     * isOriginPlayer unchanged.
     */
    public void stopOriginal() {
        if (player != null) {
            player.pauseAudio();
        }
    }

    /**
     * The selection switches even when player is null, so a later loadAudio leaves the original
     * player selected.
     */
    public void playOriginal() {
        this.isOriginPlayer = true;
        if (player != null) {
            player.prepareAndPlay();
        }
    }

    public void playTrans() {
        this.isOriginPlayer = false;
        if (transPlayer != null) {
            transPlayer.requestPlay();
        }
    }

    public void showChangeLanguage(View view) {
        // The transfer count decides the path. A count of 1 asks for confirmation first, a count
        // below 1 opens the language chooser directly, and 2 or more only shows the limit toast.
        // The analytics event is sent on every path.
        if (record.getTransferCount() == 1) {
            transChangePopup = PopWindowHelper.getConfirmPopWithBg(this.view.getActivity(), R.drawable.pop_blue_selector, activity.getString(R.string.t_change_trans_title), activity.getString(R.string.t_change_trans_tip), activity.getString(R.string.change_language_once_confirm), activity.getString(R.string.cancel), new PopWindowHelper.ConfirmListener() {
                @Override
                public void onConfirm(View v) {
                    transChangePopup.dismiss();
                    showLanguageChooser(view);
                }

                @Override
                public void onCancel(View v) {
                    transChangePopup.dismiss();
                }

                @Override
                public void onDismiss() {
                    NormalDetailPresenter.this.view.setBackgroundAlpha(1f);
                }
            });
            // Gravity 80 is Gravity.BOTTOM, so the popup sits at the bottom of the window. The
            // page is dimmed to 0.1 until onDismiss restores full alpha.
            transChangePopup.showAtLocation(view, 80, 0, 0);
            this.view.setBackgroundAlpha(0.1f);
        } else if (record.getTransferCount() < 2) {
            showLanguageChooser(view);
        } else {
            ToastUtils.showMessage("超过重新转写次数限制");
        }
        OpCodeManager.getInstance().onEvent("A0226");
    }

    public void refreshOriginal(boolean path) {
        // With path true, the audio paths are reread from the database first. If no player exists
        // yet, loadAudio builds both players; otherwise the original player reloads using its own
        // autoPlay flag.
        if (record == null) {
            return;
        }
        if (path) {
            // 刷新路径
            updateRecordPaths();
        }
        if (player == null) {
            loadAudio(record);
        } else {
            player.setRecordEntity(record);
            player.loadAudio(player.autoPlay);
        }
    }

    /**
     * 刷新音频播放
     */
    public void refreshAudioPlayer() {
        // Rereads the paths once, reloads the original player without auto-play, then passes false
        // to refreshTransPlayer so the paths are not read a second time.
        if (record == null) {
            return;
        }
        // 刷新路径
        updateRecordPaths();
        if (player == null) {
            loadAudio(record);
        } else {
            player.setRecordEntity(record);
            player.loadAudio(false);
        }
        refreshTransPlayer(false);
    }

    /**
     * 刷新转写播放器
     */
    public void refreshTransPlayer(boolean first) {
        // If transPlayer is missing, loadAudio creates both players; otherwise the transcribed
        // player takes the current record and reloads.
        if (record == null) {
            return;
        }
        if (first) {
            // 刷新路径
            updateRecordPaths();
        }
        if (transPlayer == null) {
            loadAudio(record);
        } else {
            transPlayer.setEntity(record);
            transPlayer.loadAudio();
        }
    }

    /**
     * The detail page's play button: pauses the selected player while it plays, else plays it.
     */
    public void startPlay() {
        if (isAnyPlaying()) {
            pausePlayback();
        } else {
            resumePlayback();
        }
    }

    /**
     * Called when the record's audio download completes: the players reload the downloaded files.
     */
    public void setAudioDownloaded(boolean downloaded) {
        // A false argument does nothing.
        if (downloaded) {
            refreshAudioPlayer();
        }
    }

    public void restoreAudio(boolean is8K) {
        // Stops early with a toast when the helper says this record has no audio to repair. is8K
        // chooses the 8K or the 16K G722 restore. Both listeners show a waiting dialog on start
        // and close it with a success or failure toast.
        if (!restoreHelper.needsAudioRepair(this.record)) {
            ToastUtils.showMessage("很抱歉，未找到原始音频加密文件，无法恢复");
            return;
        }
        if (is8K) {
            restoreHelper.restoreG722_8K(record, new RecordAudioCheckUtil.RestoreListener() {
                @Override
                public void onRestoreComplete() {
                    // 成功
                    view.dismissWaitingDialog();
                    ToastUtils.showMessage("恢复成功");
                }

                @Override
                public void onRestoreFailed() {
                    // 失败
                    view.dismissWaitingDialog();
                    ToastUtils.showMessage("恢复失败");
                }

                @Override
                public void onRestoreStart() {
                    // 提示
                    view.showWaitingDialogDefault("正在恢复音频");
                }
            }, true);
        } else {
            restoreHelper.restoreG722_16K(this.record, new RecordAudioCheckUtil.RestoreListener() {
                @Override
                public void onRestoreComplete() {
                    // 成功
                    view.dismissWaitingDialog();
                    ToastUtils.showMessage("恢复成功");
                }

                @Override
                public void onRestoreFailed() {
                    // 失败
                    view.dismissWaitingDialog();
                    ToastUtils.showMessage("恢复失败");
                }

                @Override
                public void onRestoreStart() {
                    // 提示
                    view.showWaitingDialogDefault("正在恢复音频");
                }
            }, true);
        }
    }

    public void restoreFromRecycleBin() {
        // Restores only the current record, wrapped in a one-item list for the batch API. On
        // success the view is told loading finished, and event 9608 carries ProgressEvent 1.
        // deleteRecord posts the same event with 2 for a permanent delete and 0 for a move to the
        // recycle bin.
        List<RecordCardEntity> data = new ArrayList<>();
        data.add(record);
        recycleBinViewModel.restoreRecordsAsync(data, new RecycleBinViewModel.OptionListener() {
            @Override
            public void onResult(RecycleBinViewModel.RecycleBinOptResult type, String msg) {
                if (type == RecycleBinViewModel.RecycleBinOptResult.SUCCESS) {
                    // 还原成功
                    AppLogger.logDebug(TAG, "还原成功");
                    if (view != null) {
                        view.onLoadFinished();
                    }
                    EventBus.getDefault().post(new EventMessage<>(9608, new ProgressEvent(1)));
                } else {
                    ToastUtils.showMessage(msg);
                }
            }
        });
    }


    public void deleteRecord(boolean recycleBinData) {
        // recycleBinData true deletes permanently through the batch API. False moves the record to
        // the recycle bin, which also pauses playback and logs the details-page source.
        if (recycleBinData) {
            AppLogger.logDebug(TAG, "彻底删除数据");
            List<RecordCardEntity> data = new ArrayList<>();
            data.add(record);
            recycleBinViewModel.deleteRecordsAsync(data, new RecycleBinViewModel.OptionListener() {
                @Override
                public void onResult(RecycleBinViewModel.RecycleBinOptResult type, String msg) {
                    if (type == RecycleBinViewModel.RecycleBinOptResult.SUCCESS) {
                        // 删除成功
                        AppLogger.logDebug(TAG, "删除成功");
                        if (view != null) {
                            view.onLoadFinished();
                        }
                        EventBus.getDefault().post(new EventMessage<>(9608, new ProgressEvent(2)));
                    } else {
                        ToastUtils.showMessage(msg);
                    }
                }
            });
        } else {
            AppLogger.logDebug(TAG, "放入回收站");
            recycleBinViewModel.recycleEntity(record, new RecycleBinViewModel.OptionListener() {
                @Override
                public void onResult(RecycleBinViewModel.RecycleBinOptResult type, String msg) {
                    if (type == RecycleBinViewModel.RecycleBinOptResult.SUCCESS) {
                        // 放入回收站成功
                        AppLogger.logDebug(TAG, "放入回收站成功");
                        // Playback is paused only after the move succeeds, so a failed move leaves
                        // audio playing.
                        pausePlayback();
                        if (view != null) {
                            view.onLoadFinished();
                        }
                        EventBus.getDefault().post(new EventMessage<>(9608, new ProgressEvent(0)));
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("source", "details_page");
                        OpCodeManager.getInstance().onEvent("A0087", map);
                    } else {
                        AppLogger.logError(TAG, "放入回收站失败：" + msg);
                        ToastUtils.showMessage(msg);
                    }
                }
            });
        }
    }

    public final DetailCallback recordCallback = new DetailCallback() {
        public void showProgress(ProgressInfo entity) {
            // The lock is this anonymous callback, and the real work is posted to the UI thread.
            // The dialog is shown when the view has no player, or when the player's status differs
            // from the entity's status, so a repeat of the current status is skipped.
            synchronized (this) {
                view.getActivity().runOnUiThread(() -> {
                    // 没有进度信息
                    if (view.getPlayer() == null) {
                        view.showShareDialog(entity);
                    } else if (view.getPlayer() != null && view.getPlayer().getStatus() != entity.getStatus()) { // 其他状态
                        view.showShareDialog(entity);
                    }

                });
            }
        }

        @Override
        public void onRecordLoaded(RecordCardEntity card) {
            AppLogger.logVerbose(TAG, "数据库加载到数据");
            // A null card means there is no record to show, so the screen closes.
            if (card == null) { // 自动关闭
                view.onBackPressed();
                return;
            }
            // shareHelper is built for each loaded card. Until then, isShareAvailable returns
            // false and shareRecord does nothing.
            shareHelper = DetailViewFactory.create(activity, card);

            NormalDetailPresenter.this.record = card;

            view.showRemainTime(card.getRemainTime());
            AppLogger.logVerbose(TAG, " 云端ID：" + record.getCloudRecordId() + "  getLastUpdateTime:" + record.getLastUpdateTime() + "  getLastEditTime:" + record.getLastEditTime());
            // There are three routes. A cloud record that needs updating or is not yet recognized
            // is synced from the cloud. A local record with cloud auto-upload off first refreshes
            // its AI details and is then processed. Any other record fetches word frequency when
            // its language starts with "cn" and its entry list is empty, and is processed directly
            // otherwise. For example, a cloud record that is up to date, in "cn_x_en" with no
            // entries, goes to fetchWordFrequency.
            if (record.isCloud() && (record.isNeedUpdate() || record.isNotRec())) {
                AppLogger.logVerbose(TAG, "云端数据，并且需要更新");
                model.syncCloudDetail(record.getCloudRecordId(), card);
            } else if (!record.isCloud() && !SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                // 不自动上传
                queryAiDetail(record, () -> processRecordEntity(card));
            } else {
                // 是否词频空了，如果空，且是中文，则获取一次词频

                if (!TextUtils.isEmpty(record.getLanguage()) && record.getLanguage().startsWith("cn") && (record.getEntryList() == null || record.getEntryList().size() == 0)) {
                    AppLogger.logVerbose(TAG, "词频空，且是中文,单独词频");
                    model.fetchWordFrequency(record.getCloudRecordId(), card);
                } else {
                    AppLogger.logVerbose(TAG, "开始处理句子数据");
                    model.processRecord(record);
                }
            }
        }

        private void processRecordEntity(RecordCardEntity entity) {
            model.processRecord(entity);
        }

        @Override
        public void onRecordUpdated(RecordCardEntity card) {
            // Replaces record with the synced card even when that card is null; only a non-null
            // card is processed.
            AppLogger.logVerbose(TAG, "云端数据获取成功");
            record = card;
            if (card != null) {
                model.processRecord(record);
            }
        }

        @Override
        public void onDetailError() {
            // Falls back to processing the card already held; with no card, the dialog is simply
            // closed.
            AppLogger.logError(TAG, "云端数据获取失败");
            if (record != null) {
                model.processRecord(record);
            } else {
                view.dismissDialog();
            }
        }

        @Override
        public void onSentencesLoaded(List<List<SentenceEntity>> sentenceEntityList) {
            // Counts from record's own sentence list, not from the grouped argument, which is only
            // passed to the view. The count is added to the existing value.
            for (SentenceEntity sentence : record.getSentenceList()) {
                if (sentence.getSentenceMarkEntityList() != null && sentence.getSentenceMarkEntityList().size() > 0) {
                    recognizedMarkCount = recognizedMarkCount + 1;
                }
            }
            view.showSentences(sentenceEntityList, record);
            AppLogger.logVerbose(TAG, "句子数据处理完成1");
            // Runs after the sentences are shown, because its feedback bar and delayed format
            // check depend on the record's recognition state.
            checkRecordStatus();
            AppLogger.logVerbose(TAG, "句子数据处理完成2，有 " + recognizedMarkCount + " 个标记");
            // 设置标题
            view.showTitle(record.getTitle(), UserAccountManager.getInstance().getCategoryName(record.getCategory_id()));

            // 加载音频
            loadAudio(record);
        }

        @Override
        public void onOfflineRequired() {
            AppLogger.logVerbose(TAG, "等云端处理非实时转写");
            // A null processing type means no cloud job is tracked for this record, so nothing is
            // polled. The type is passed on as the poll method, so type 1 polls role status.
            if (OfflineAsrEngine.getInstance().getCloudProcessingType(record.getRecordId()) == null) {
                AppLogger.logDebug(TAG, "云端处理非实时转写失败，type 为空");
                return;
            }

            // 轮询处理
            scheduleCloudPoll(OfflineAsrEngine.getInstance().getCloudProcessingType(record.getRecordId()));

            view.getActivity().runOnUiThread(() -> {
                if (Objects.equals(OfflineAsrEngine.getInstance().getCloudProcessingType(record.getRecordId()), Integer.valueOf(1))) {
                    // Type 1 shows the distinguishing progress. Any other type shows the
                    // converting progress and sets page state 2. Both start at 0 of 60 with status
                    // 2, the same values startJalleLin's onStart uses.
                    showProgress(ProgressInfo.builder().setText(AndroidUtil.getString(R.string.record_disting)).setProgress(0).setMaxProgress(60).setStatus(2).build());
                } else {
                    showProgress(ProgressInfo.builder().setText(AndroidUtil.getString(R.string.converting)).setProgress(0).setMaxProgress(60).setStatus(2).build());
                    view.setPageState(2);
                }
            });

        }

        @Override
        public void onDetailStart() {
            // The model signals that a detail sync has begun, and the view is told to pause.
            view.onPause2();
        }
    };

    public void showLanguageChooser(View parent) {
        // A missing industry is passed on as an empty code. The chosen role count goes to
        // startOfflineAsr, where a negative count selects type 4.
        PopupWindow transferWindow = PopWindowHelper.createTransferWindow(BaseApp.getAppContext(), parent, record, new PopWindowHelper.LanguageConfirmListener() {
            @Override
            public void onLanguageChoose(LanguageEntity language, LanguageEntity industry, int role) {
                AppLogger.logDebug(TAG, "onLanguageChoose: language = [" + language + "], industry = [" + industry + "], role = [" + role + "]");
                startOfflineAsr(language.getCode(), industry == null ? "" : industry.getCode(), role);
            }

            @Override
            public void onDismiss() {
                view.setBackgroundAlpha(1f);
            }
        });
        transferWindow.showAtLocation(parent, 80, 0, 0);
        view.setBackgroundAlpha(0.1f);
    }

    public final void queryAiDetail(RecordCardEntity old, final Runnable run) {
        // run is called exactly once on every path: right away when there is no valid id, after
        // the AI details are merged into old and saved on success, or after the failure is logged.
        // A null run is allowed.
        if (TextUtils.isEmpty(old.getValidRecordId())) {
            AppLogger.logDebug(TAG, "查询记录AI详情-失败: 无有效RecordID");
            if (run != null) {
                run.run();
            }
            return;
        }
        AppLogger.logDebug(TAG, "查询记录AI详情-开始: 有效ID:" + old.getValidRecordId());
        RequestUtils.getAiStatus(BaseApp.getAppContext(), old.getValidRecordId(), new ResponseCallback2<AiDetailResponse>(BaseApp.getAppContext(), Boolean.FALSE) {
            @Override
            public void onSuccess(AiDetailResponse result) {
                super.onSuccess(result);
                AppLogger.logDebug(TAG, "查询记录AI详情-成功: " + result);
                old.filterAiDetail(result);
                getRecordRepository().updateAiContent(old);
                if (run != null) {
                    run.run();
                }

            }

            @Override
            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                super.onFailure(e, errorCode, errorMsg);
                AppLogger.logDebug(TAG, "查询记录AI详情-失败: " + errorMsg);
                if (run != null) {
                    run.run();
                }
            }
        });
    }

    /**
     * 更新记录路径
     */
    public final void updateRecordPaths() {
        // Copies only the four audio paths from the database copy into the in-memory record, so
        // other in-memory fields keep their values. Nothing changes if record is null or the row
        // is missing.
        AppLogger.logDebug(TAG, "updateRecordCardEntity");
        if (record == null) {
            return;
        }
        RecordCardEntity entity = getRecordRepository().queryCardForViewById(record.getRecordId());
        if (entity == null) {
            return;
        }
        AppLogger.logDebug(TAG, "更新记录路径");
        record.setSpeakerAudioPath(entity.getSpeakerAudioPath());
        record.setMicAudioPath(entity.getMicAudioPath());
        record.setSpkTransAudioPath(entity.getSpkTransAudioPath());
        record.setMicTransAudioPath(entity.getMicTransAudioPath());
    }

    public int getCurrentPosition() {
        // Reads from the selected player and returns 0 while that player does not exist. The
        // original player reports through getProgress and the transcribed one through
        // getCurrentPosition.
        int currentPosition = 0;
        if (isOriginPlayer) {
            if (player != null) {
                currentPosition = player.getProgress();
            }
        } else {
            if (transPlayer != null) {
                currentPosition = transPlayer.getCurrentPosition();
            }
        }
        return currentPosition;
    }

    public int getTotalDuration() {
        // Same selection as getCurrentPosition; 0 while the selected player is missing.
        int totalDuration = 0;
        if (isOriginPlayer) {
            if (player != null) {
                totalDuration = player.getDuration();
            }
        } else {
            if (transPlayer != null) {
                totalDuration = transPlayer.getDuration();
            }
        }
        return totalDuration;
    }

    public void checkRoleSeparation(boolean showToast) {
        // Separation is blocked while an overview is pending or when hasNoSentences is true, which
        // includes an unrecognized record. When allowed, the dialog opens only for records with
        // local audio or a cloud copy. When blocked, the try-again toast appears only if showToast
        // is true.
        boolean cover = view.isOverviewPending() || hasNoSentences();
        AppLogger.logVerbose(TAG, "是否可以角色分离：" + cover);
        if (!cover) {
            if (record.isAudioLoacl() || record.isCloud()) {
                view.showRoleSeparation(record, showToast);
            }

        } else if (showToast) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.try_again_later));
        }
    }

    /**
     * 检查录音状态
     */
    public final void checkRecordStatus() {
        // needsRetranscribe also corrects missing audio paths before the recognition state is
        // read.
        boolean retry = needsRetranscribe();
        // 延迟检查音频文件格式
        handler.removeMessages(1);
        // Any pending format check is removed before posting, so repeated calls leave one check,
        // run 2000 ms after the last call.
        handler.sendEmptyMessageDelayed(1, 2000);
        // An unrecognized record clears and saves its new-item flag and shows the feedback bar.
        // hasBeenReRecState 4 picks the failed text; any other state picks the click-to-transcribe
        // text. A recognized record hides the bar and runs the layout check.
        if (record.isNotRec() || retry) {
            if (record.isNotRec()) {
                String tip = "";
                if (record.getHasBeenReRecState() == 4) {
                    // 转写失败
                    tip = AndroidUtil.getString(R.string.text_transfer_failed);
                } else {
                    // 点击转写
                    tip = AndroidUtil.getString(R.string.record_only_click_to_text);
                }
                record.setIsNewItem(false);
                model.getRecordManager().updateShowDetail(record);
                view.showFeedback(true, tip);
            } else if (retry) {
                checkLayoutOptimizeAndRole(true);
            }
        } else {
            view.showFeedback(false, "");
            checkLayoutOptimizeAndRole(false);
        }

    }

    /**
     * 加载音频播放器
     */
    public void loadAudio(RecordCardEntity entity) {
        // Does nothing for a null entity, so both players stay as they are.
        if (entity == null) {
            return;
        }
        // The total time is shown before the players are touched. A formatted "00:00" is shown as
        // "00:01", so the page never shows a zero length.
        String duration = DateUtil.formatDurationMs((int) entity.getDuration());
        if ("00:00".equals(duration)) {
            duration = "00:01";
        }
        view.showTotalTime(duration);
        AppLogger.logVerbose(TAG, "loadAudio  设置时间：" + duration);
        // Each player is created once. Later calls only swap the entity and do not reload; the
        // refresh methods reload explicitly. The players report through PlayerListener's names:
        // onComplete when prepared, onStopped when started, onStart on completion, onPrepared on
        // stop, onResume while preparing, onError(position, total) for progress and onProgress
        // for errors.
        if (player == null) {
            player = new RecordAudioPlayer(activity, entity, new PlayerListener() {
                @Override
                public void onPrepared(AudioPlayer audioPlayer) {
                    // Every method of both listeners returns early after destroy, because the
                    // player can still report once the page is gone.
                    if (destroyed) {
                        return;
                    }
                    view.onPlayStop();
                }

                @Override
                public void onStart(AudioPlayer audioPlayer) {
                    AppLogger.logVerbose(TAG, "onCompletion ");
                    if (destroyed) {
                        return;
                    }
                    // Completion marks the record as played in FileRecordManager before the view
                    // is told.
                    if (entity != null) {
                        FileRecordManager.getInstance().markPlayed(entity.getRecordId());
                    }
                    view.onPlayCompleted();
                }

                @Override
                public void onPause(AudioPlayer audioPlayer) {
                    AppLogger.logVerbose(TAG, "onPause ");
                    if (destroyed) {
                        return;
                    }
                    view.onPlayPaused();
                }

                @Override
                public void onResume(AudioPlayer audioPlayer) {
                    AppLogger.logVerbose(TAG, "onPrepareing  origin");
                }

                @Override
                public void onStopped(AudioPlayer audioPlayer) {
                    AppLogger.logVerbose(TAG, "onStart ");
                    if (destroyed) {
                        return;
                    }
                    // The stored speed is reapplied each time playback starts, so a speed chosen
                    // while this player was idle or not selected takes effect. Relax playback is
                    // paused so the two do not play together.
                    player.setPlaybackSpeed(playSpeed);
                    view.onPlayStarted();
                    if (RelaxManager.getInstance().isPlaying()) {
                        RelaxManager.getInstance().pause();
                    }
                }

                @Override
                public void onComplete(AudioPlayer audioPlayer) {
                    AppLogger.logVerbose(TAG, "onPrepared origin");
                    if (destroyed) {
                        return;
                    }
                    view.onPlayPrepared();
                }

                @Override
                public void onError(int position, int total) {
                    if (destroyed) {
                        return;
                    }
                    view.updateProgress(position, total);
                }

                @Override
                public void onProgress(AudioPlayer audioPlayer, int what, int extra) {
                    AppLogger.logVerbose(TAG, "onError ");
                    if (destroyed) {
                        return;
                    }
                    view.onPlayError();
                }

                @Override
                public void onFocusLost(AudioPlayer audioPlayer) {
                    AppLogger.logVerbose(TAG, "onSeekComplete ");
                }

                @Override
                public void onRelease(AudioPlayer audioPlayer) {
                    AppLogger.logVerbose(TAG, "onSeeking ");
                }
            });
            // Only a newly built player loads here, and it uses its own autoPlay flag.
            player.loadAudio(player.autoPlay);
        } else {
            // An existing player only gets the new entity; reloading is left to the refresh
            // methods.
            player.setRecordEntity(entity);
        }
        if (transPlayer == null) {
            // Mirrors the original player's listener, but reapplies the speed to transPlayer and
            // logs with a "trans" suffix.
            transPlayer = new RecordTransPlayer(activity, entity, new PlayerListener() {
                @Override
                public void onPrepared(AudioPlayer audioPlayer) {
                    if (destroyed) {
                        return;
                    }
                    view.onPlayStop();
                }

                @Override
                public void onStart(AudioPlayer audioPlayer) {
                    AppLogger.logVerbose(TAG, "onCompletion trans");
                    if (destroyed) {
                        return;
                    }
                    if (entity != null) {
                        FileRecordManager.getInstance().markPlayed(entity.getRecordId());
                    }
                    view.onPlayCompleted();
                }

                @Override
                public void onPause(AudioPlayer audioPlayer) {
                    AppLogger.logVerbose(TAG, "onPause trans");
                    if (destroyed) {
                        return;
                    }
                    view.onPlayPaused();
                }

                @Override
                public void onResume(AudioPlayer audioPlayer) {
                    AppLogger.logVerbose(TAG, "onPrepareing trans");
                }

                @Override
                public void onStopped(AudioPlayer audioPlayer) {
                    AppLogger.logVerbose(TAG, "onStart trans");
                    if (destroyed) {
                        return;
                    }
                    transPlayer.setPlaybackSpeed(playSpeed);
                    view.onPlayStarted();
                    if (RelaxManager.getInstance().isPlaying()) {
                        RelaxManager.getInstance().pause();
                    }
                }

                @Override
                public void onComplete(AudioPlayer audioPlayer) {
                    AppLogger.logVerbose(TAG, "onPrepared trans");
                    if (destroyed) {
                        return;
                    }
                    view.onPlayPrepared();
                }

                @Override
                public void onError(int position, int total) {
                    if (destroyed) {
                        return;
                    }
                    view.updateProgress(position, total);
                }

                @Override
                public void onProgress(AudioPlayer audioPlayer, int what, int extra) {
                    AppLogger.logVerbose(TAG, "onError trans");
                    if (destroyed) {
                        return;
                    }
                    view.onPlayError();
                }

                @Override
                public void onFocusLost(AudioPlayer audioPlayer) {
                    AppLogger.logVerbose(TAG, "onSeekComplete trans");
                }

                @Override
                public void onRelease(AudioPlayer audioPlayer) {
                    AppLogger.logVerbose(TAG, "onSeeking trans");
                }
            });
            // A new transcribed player loads at once; an existing one below only gets the new
            // entity.
            transPlayer.loadAudio();
        } else {
            transPlayer.setEntity(entity);
        }
    }

    public void loadRecord(String recordId) {
        // Logs the caller's stack with the id, then hands the load to the model, whose results
        // come back through recordCallback.
        AppLogger.logVerbose(TAG, "加载记录：" + recordId + "  -  " + Log.getStackTraceString(new Throwable()));
        model.loadRecord(recordId);
    }

    // 选择标签
    public void onCategoryChosen(CategoryEntity entity) {
        // The ID_ALL entry maps to an empty category id in memory and in the counts.
        AppLogger.logVerbose(TAG, "选择标签：" + entity.toString());
        String id;
        if (CategoryEntity.ID_ALL.equals(entity.getCategory_id())) {
            id = "";
        } else {
            id = entity.getCategory_id();
        }
        if (record.isCloud()) {
            // A cloud record changes its category on the server first. Only after success is the
            // server's update time stored as both update and edit time, the category counts moved
            // from the old id to the new one, and the database row updated. A local record does
            // the same steps at once, without timestamps.
            RequestUtils.changeRecordCategory(activity, id, record.getCloudRecordId(), record.getLastUpdateTime(), new ResponseCallback2<CloudSyncResponse>(activity, Boolean.TRUE) {
                @Override
                public void onFailure(Throwable e, String errorCode, String errorMsg) {
                    super.onFailure(e, errorCode, errorMsg);
                    AppLogger.logErrorThrowable(TAG, "修改标签失败：" + errorCode + " - " + errorMsg, e);
                    ToastUtils.showMessage(errorMsg);
                }

                @Override
                public void onSuccess(CloudSyncResponse result) {
                    super.onSuccess(result);
                    AppLogger.logVerbose(TAG, "云端数据修改标签成功");
                    if (record != null && result != null) {
                        record.setLastUpdateTime(result.getUpdate_time());
                        record.setLastEditTime(result.getUpdate_time());
                        model.getRecordManager().updateCardTime(record.getLastUpdateTime(), record.getRecordId());
                        model.getRecordManager().updateEditTime(record.getLastEditTime(), record.getRecordId());
                        // The counts are adjusted before setCategory_id, because the old id is
                        // read from record.
                        UserAccountManager.getInstance().onCategoryChanged(record.getCategory_id(), false);
                        UserAccountManager.getInstance().onCategoryChanged(id, true);
                        record.setCategory_id(id);
                        // 更新数据库，刷新
                        model.getRecordManager().updateCategory(record.getRecordId(), entity.getCategory_id());
                        view.onCategoryChanged();
                    }
                }
            });
        } else {
            UserAccountManager.getInstance().onCategoryChanged(record.getCategory_id(), false);
            UserAccountManager.getInstance().onCategoryChanged(id, true);
            record.setCategory_id(id);
            model.getRecordManager().updateCategory(record.getRecordId(), entity.getCategory_id());
            view.onCategoryChanged();
        }
    }


    public void uploadRecord() {
        // Call type 3 is refused with the sample toast. Records that cannot upload are skipped
        // with only a log. Without network, a toast is shown.
        if (record.getCallType() == 3) {
            AppLogger.logVerbose(TAG, "示例无法上传");
            ToastUtils.showResMessage(R.string.sample_cant_upload);
        } else if (!record.isCanUpload()) {
            AppLogger.logVerbose(TAG, "无法上传");
        } else {
            if (NetworkManager.getInstance(BaseApp.getAppContext()).isNetworkAvailable()) {
                // The record is queued only if it has an edit time other than 0 and its upload
                // state is none of 1, 3 or 9.
                if (record.getLastEditTime() != 0 && record.getUploadState() != 1 && record.getUploadState() != 3 && record.getUploadState() != 9) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", "detail");
                    OpCodeManager.getInstance().onEvent("A0136", map);
                    CloudManager.getInstance().addUploadEntity(record, null);
                }
            } else {
                ToastUtils.showMessage(activity.getResources().getString(R.string.trans_no_network));
            }
        }
    }

    public final void checkLayoutOptimizeAndRole(boolean isNeedReRec) {
        AppLogger.logVerbose(TAG, "checkLayoutOptimizeAndRole");
        // When the view's layout is not optimized, the record's new-item flag is cleared and
        // saved. reloadPending is then set, so closing the rename dialog skips its reload.
        if (!view.isLayoutOptimized()) {
            if (record != null) {
                record.setIsNewItem(false);
                model.getRecordManager().updateShowDetail(record);
                reloadPending = true;
            }
        }
    }

    public final boolean needsRetranscribe() {
        // Not a pure check: it first runs checkAudioFiles, which can rewrite and save the record's
        // paths. The result is simply record.isNotRec().
        AppLogger.logVerbose(TAG, "checkNeedRetryList 检查是否需要重新转写");
        checkAudioFiles();
        if (record.isNotRec()) {
            // 点击转写
            return true;
        }
        return false;
    }

    /**
     * 校验文件地址是否存在
     */
    public final void checkAudioFiles() {
        AppLogger.logVerbose(TAG, "校验文件地址");
        // Runs only when record has both a mic path and a speaker path. A missing file is retried
        // with its wav/mp3 suffix swapped; for example, a missing "a.wav" becomes "a.mp3" when
        // that file exists. The database is written once at the end if either path changed.
        boolean needUpdate = false;
        if (record != null && !TextUtils.isEmpty(record.getMicAudioPath()) && !TextUtils.isEmpty(record.getSpeakerAudioPath())) {
            // 检查mic
            boolean micExists = (new File(record.getMicAudioPath())).exists();
            if (!micExists) {
                AppLogger.logVerbose(TAG, "当前mic文件不存在：" + record.getMicAudioPath());
                // 切换 wav / mp3 后缀
                String micPath = record.getMicAudioPath();
                String fixedMicPath = swapAudioExtension(micPath);
                if ((new File(fixedMicPath)).exists()) {
                    AppLogger.logVerbose(TAG, "更正mic文件存在：" + fixedMicPath);
                    record.setMicAudioPath(fixedMicPath);
                    needUpdate = true;
                } else {
                    AppLogger.logVerbose(TAG, "更正mic文件依然不存在");
                }
            }
            // 检查speaker
            boolean speakerExists = (new File(record.getSpeakerAudioPath())).exists();
            if (!speakerExists) {
                AppLogger.logVerbose(TAG, "当前speaker文件不存在：" + record.getSpeakerAudioPath());
                // 切换 wav / mp3 后缀
                String speakerPath = record.getSpeakerAudioPath();
                String fixedSpeakerPath = swapAudioExtension(speakerPath);
                if ((new File(fixedSpeakerPath)).exists()) {
                    AppLogger.logVerbose(TAG, "更正speaker文件存在：" + fixedSpeakerPath);
                    record.setSpeakerAudioPath(fixedSpeakerPath);
                    needUpdate = true;
                } else {
                    AppLogger.logVerbose(TAG, "更正speaker文件依然不存在");
                }
            }

            if (needUpdate) {
                AppLogger.logVerbose(TAG, "刷新数据库文件地址");
                model.getRecordManager().updatePaths(record);
            }
        }
    }

    /**
     * The suffix is checked without the dot: "rec.wav" becomes "rec.mp3", "rec.mp3" becomes
     * "rec.wav", and any other path is returned unchanged. Only the suffix is swapped.
     */
    public final String swapAudioExtension(String path) {
        if (path.endsWith("wav")) {
            return path.substring(0, path.length() - 3) + "mp3";
        } else {
            if (path.endsWith("mp3")) {
                return path.substring(0, path.length() - 3) + "wav";
            }
            return path;
        }
    }

    /**
     * 修改对方人名或标题
     */
    public void showRenameDialog(boolean isTitle, List<SentenceEntity> entities) {
        // Sample records (call type 3) cannot be renamed. Only one dialog exists at a time: while
        // renameDialog is set, more calls do nothing, and onRenameDismissed clears it.
        if (3 == record.getCallType()) {
            AppLogger.logVerbose(TAG, "示例，不允许修改对方人名");
            return;
        }
        AppLogger.logVerbose(TAG, "修改对方人名");
        if (renameDialog == null) {
            renameDialog = new SetCallerNameDialog(view.getActivity(), entities, record, isTitle, () -> onRenameFinished(isTitle));
            renameDialog.show();
            renameDialog.setOnDismissListener(dialog -> onRenameDismissed());
        }
    }

    private void onRenameFinished(boolean isTitle) {
        if (isTitle) {
            // A title edit rereads the title, the title-edit flag and the category from the
            // database, then moves the category counts from the old id to the stored one. Any
            // other edit reloads the whole record.
            RecordCardEntity entity = model.getRecordManager().queryCardForViewById(record.getRecordId());
            record.setTitle(entity.getTitle());
            record.setIsTitleEdit(entity.isIsTitleEdit());
            UserAccountManager.getInstance().onCategoryChanged(record.getCategory_id(), false);
            UserAccountManager.getInstance().onCategoryChanged(entity.getCategory_id(), true);
            record.setCategory_id(entity.getCategory_id());
            view.showTitle(record.getTitle(), UserAccountManager.getInstance().getCategoryName(record.getCategory_id()));
        } else {
            loadRecord(record.getRecordId());
        }
    }

    private void onRenameDismissed() {
        // The field is cleared first so the next showRenameDialog can open a new dialog. The
        // record is then reloaded unless checkLayoutOptimizeAndRole has set reloadPending.
        renameDialog = null;
        if (!reloadPending) {
            loadRecord(record.getRecordId());
        }
    }

    /**
     * 跳转到指定位置
     */
    public void seekTo(int data) {
        // Seeks only the selected player and passes the position through as given.
        if (isOriginPlayer) {
            if (player != null) {
                AppLogger.logVerbose(TAG, "seek :" + data);
                player.seekTo(data);
            }
        } else {
            if (transPlayer != null) {
                AppLogger.logVerbose(TAG, "seek :" + data);
                transPlayer.seekTo(data);
            }
        }
    }

    /**
     * 在当前位置基础上偏移
     */
    public void seekBy(int data) {
        // Offsets from the original player's current progress. For example, progress 12000 with
        // data -5000 seeks to 7000.
        if (player != null) {
            player.seekTo(data + player.getProgress());
        }
    }

    public void scheduleCloudPoll(int data) {
        // At most one poll is pending. Any queued message 14 is removed, then a new one is posted
        // after 5000 ms with the poll method in arg1: 1 polls role status, anything else polls
        // cloud content.
        handler.removeMessages(14);
        Message msg = Message.obtain();
        msg.what = 14;
        msg.arg1 = data;
        handler.sendMessageDelayed(msg, 5000);
    }

    public boolean checkIsInTreatment(RecordCardEntity entity) {
        // Returns true, with a toast, while JalleLinManager is processing this record. Processing
        // type 1 gives the speaker-separation tip; any other or null type gives the converting tip
        // and sets page state 2.
        if (entity != null && !TextUtils.isEmpty(entity.getRecordId()) && JalleLinManager.getInstance().isProcessing(entity.getRecordId())) {
            Integer type = JalleLinManager.getInstance().getProcessingType(entity.getRecordId());
            String tip;
            if (type != null && type.intValue() == 1) {
                tip = AndroidUtil.getString(R.string.t_in_seq_role_please_later);
            } else {
                tip = AndroidUtil.getString(R.string.t_converting_please_later);
                view.setPageState(2);
            }
            ToastUtils.showMessage(tip);
            AppLogger.logInfo(TAG, "checkIsInTreatment: 记录正在处理中 [recordId=" + entity.getRecordId() + ", processingType=" + type + "]");
            return true;
        }
        return false;
    }

    public PopItemEntity[] buildMenuItems() {
        // Returns null before a record is loaded. The shared map is cleared and refilled, every
        // item's disabled flag is settled, and the values are returned sorted by order.
        if (record == null) {
            return null;
        }
        popItemMap.clear();
        // 调节字号 -- 通用
        popItemMap.put(PopItem.Font, PopItemEntity.builder().item(PopItem.Font).order(5).title(AndroidUtil.getString(R.string.call_detail_adjust_font)).icon(R.mipmap.ic_pop_font_nor).disabledIcon(R.mipmap.ic_pop_font_dis).build());

        // 删除记录 -- 通用
        popItemMap.put(PopItem.Delete, PopItemEntity.builder().item(PopItem.Delete).order(9).title(AndroidUtil.getString(R.string.call_detail_delete)).icon(R.mipmap.icon_action_delete).textColor(R.color.pop_confirm_noml).build());

        // 重新转写 -- 条件
        String lan = record.getLanguage();
        // Computed once and reused below; computing it may also correct the audio paths.
        boolean retranscribe = needsRetranscribe();
        // Trans is offered when the language is empty, "cn", "cn_x_en" in any letter case,
        // "cn_cantonese", "cn_tibetan" or "cn_uyghur", or does not start with "cn". Any other
        // language starting with "cn" gets no Trans item.
        if (TextUtils.isEmpty(lan) || "cn".equals(lan) || "cn_x_en".equalsIgnoreCase(lan) || "cn_cantonese".equals(lan) || !lan.startsWith("cn") || "cn_tibetan".equals(lan) || "cn_uyghur".equals(lan)) {
            lan = AndroidUtil.getString(R.string.record_trans_item);
        } else {
            lan = null;
        }
        if (!TextUtils.isEmpty(lan)) {
            popItemMap.put(PopItem.Trans, PopItemEntity.builder().item(PopItem.Trans).order(7).title(lan).icon(R.mipmap.ic_pop_trans_nor).disabledIcon(R.mipmap.ic_pop_trans_dis).disabled(retranscribe).build());
        } else {
            popItemMap.remove(PopItem.Trans);
        }

        // 角色分离 -- 条件
        popItemMap.remove(PopItem.RoleSeparation);
        if (canRoleSeparation()) {
            // The final loop sets this item's disabled flag again from the record's cloud and
            // local-audio state.
            boolean isCover = view.isOverviewPending() || retranscribe;
            AppLogger.logError(TAG, "cover:" + isCover);
            popItemMap.put(PopItem.RoleSeparation, PopItemEntity.builder().item(PopItem.RoleSeparation).order(6).title(AndroidUtil.getString(R.string.call_detail_distinguish)).icon(R.mipmap.ic_pop_sep_nor).disabledIcon(R.mipmap.ic_pop_sep_dis).disabled(isCover).build());
        } else {
            popItemMap.remove(PopItem.RoleSeparation);
        }

        // 语音转文字
        if (record.getTransferCount() >= 2) {
            // Reg is offered only while the transfer count is below 2, the same limit that
            // showChangeLanguage enforces.
            popItemMap.remove(PopItem.Reg);
        } else {
            popItemMap.put(PopItem.Reg, PopItemEntity.builder().item(PopItem.Reg).order(4).title(AndroidUtil.getString(R.string.call_detail_audio_to_text)).icon(R.mipmap.ic_pop_asr_nor).disabledIcon(R.mipmap.ic_pop_asr_dis).build());
        }


        // 这些类型不支持转写、角色分离和语音转文字
        if (record.getCallType() == 8 || record.getCallType() == 12) {
            // 转写
            popItemMap.remove(PopItem.Trans);
            // 角色分离
            popItemMap.remove(PopItem.RoleSeparation);
            // 语音转文字
            popItemMap.remove(PopItem.Reg);
        }

        // Like types 8 and 12 above, types 9 and 13 lose Trans, RoleSeparation and Reg. Sample
        // type 3 keeps Trans and RoleSeparation but loses Reg.
        if (record.getCallType() == 9 || record.getCallType() == 13) {
            // 转写
            popItemMap.remove(PopItem.Trans);
            // 角色分离
            popItemMap.remove(PopItem.RoleSeparation);
            // 语音转文字
            popItemMap.remove(PopItem.Reg);
        } else if (record.getCallType() == 3) {
            popItemMap.remove(PopItem.Reg);
        }

        // 显示音频找回
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OPEN_DEV")) {
            // 恢复按钮
            popItemMap.put(PopItem.restore, PopItemEntity.builder().item(PopItem.restore).order(12).title("音频找回").icon(R.mipmap.ic_pop_export_nor).disabledIcon(R.mipmap.ic_pop_export_dis).build());
            // Both restore entries, at orders 12 and 13, appear only while the developer setting
            // is on.
            popItemMap.put(PopItem.restore_8k, PopItemEntity.builder().item(PopItem.restore_8k).order(13).title("音频找回8K").icon(R.mipmap.ic_pop_export_nor).disabledIcon(R.mipmap.ic_pop_export_dis).build());
        }
        // The disabled rules are: Delete and Export are always enabled. UpLoad stays disabled if
        // it already was, and is also disabled when retranscribe is true. RoleSeparation and Reg
        // are enabled for cloud or local-audio records, and otherwise follow UpLoad's rule. Trans,
        // CopyAll and SEARCH are disabled if already disabled or when there are no sentences. Any
        // other item, such as Font or the restore items, is disabled exactly when retranscribe is
        // true.
        Collection<PopItemEntity> values = popItemMap.values();
        for (PopItemEntity entity : values) {
            if (entity.getItem() == PopItem.Delete) {
                entity.setDisabled(false);
            } else if (entity.getItem() == PopItem.Export) {
                entity.setDisabled(false);
            } else if (entity.getItem() == PopItem.UpLoad) {
                boolean isNone = (entity.isDisabled() || retranscribe);
                entity.setDisabled(isNone);
            } else if (entity.getItem() == PopItem.RoleSeparation || entity.getItem() == PopItem.Reg) {
                if (!record.isCloud() && !record.isAudioLoacl()) {
                    boolean isNone = (entity.isDisabled() || retranscribe);
                    entity.setDisabled(isNone);
                } else {
                    entity.setDisabled(false);
                }

            } else if (entity.getItem() == PopItem.Trans || entity.getItem() == PopItem.CopyAll || entity.getItem() == PopItem.SEARCH) {
                // 转写、复制全文、搜索需要句子
                boolean noSentences = record.getSentenceList() == null || record.getSentenceList().isEmpty();
                boolean isNone = (entity.isDisabled() || noSentences);
                entity.setDisabled(isNone);
            } else {
                entity.setDisabled(retranscribe);
            }
        }
        // values is a live view of the map, so its size matches the array being filled.
        PopItemEntity[] popItems = popItemMap.values().toArray(new PopItemEntity[values.size()]);
        // Sorts by ascending order value; with every item present the sequence is Reg 4, Font 5,
        // RoleSeparation 6, Trans 7, Delete 9, restore 12, restore_8k 13.
        Arrays.sort(popItems, new Comparator<PopItemEntity>() {
            @Override
            public int compare(PopItemEntity entity, PopItemEntity t1) {
                if (entity.getOrder() > t1.getOrder()) {
                    return 1;
                } else if (entity.getOrder() < t1.getOrder()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        return popItems;

    }

    public PopItemEntity[] buildSimpleMenuItems() {
        // Holds only Font (order 3) and Delete (order 4), both left enabled. Clearing the shared
        // map here discards whatever buildMenuItems put in it.
        if (record == null) {
            return null;
        }
        popItemMap.clear();
        // 调节字号 -- 通用
        popItemMap.put(PopItem.Font, PopItemEntity.builder().item(PopItem.Font).order(3).title(AndroidUtil.getString(R.string.call_detail_adjust_font)).icon(R.mipmap.ic_pop_font_nor).disabledIcon(R.mipmap.ic_pop_font_dis).build());

        // 删除记录 -- 通用
        popItemMap.put(PopItem.Delete, PopItemEntity.builder().item(PopItem.Delete).order(4).title(AndroidUtil.getString(R.string.call_detail_delete)).icon(R.mipmap.icon_action_delete).textColor(R.color.pop_confirm_noml).build());

        Collection<PopItemEntity> values = popItemMap.values();
        PopItemEntity[] popItems = popItemMap.values().toArray(new PopItemEntity[values.size()]);
        Arrays.sort(popItems, new Comparator<PopItemEntity>() {
            @Override
            public int compare(PopItemEntity entity, PopItemEntity t1) {
                if (entity.getOrder() > t1.getOrder()) {
                    return 1;
                } else if (entity.getOrder() < t1.getOrder()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        return popItems;

    }

    public int countRoles() {
        // Counts distinct nonzero role ids, using the map's keys as a set; role ids 3, 3 and 5
        // give 2. With no role ids, a record that is not flagged isNotDoubleDevice, has isCallType
        // true, and has sentences from both source 1 and source 2 counts as 2.
        if (record == null) {
            return 0;
        }
        boolean isSpk = false;
        boolean isMic = false;
        Map<String, String> roles = new HashMap<>();
        for (SentenceEntity entity : record.getSentenceList()) {
            if (entity != null) {
                if (entity.getRoleId() != 0) {
                    roles.put("" + entity.getRoleId(), "");
                }

                if (entity.getSource() == 1) {
                    isSpk = true;
                }
                if (entity.getSource() == 2) {
                    isMic = true;
                }
            }

        }
        int size = roles.size();
        if (size == 0 && !record.isNotDoubleDevice() && record.isCallType() && isSpk && isMic) {
            size = 2; //当手机录音为双通道录音时 默认为两个人
        }
        return size;
    }

    public boolean hasNoSentences() {
        // True when the sentence list is null or empty, or the record is unrecognized. Calling it
        // may also correct the audio paths through needsRetranscribe.
        boolean invalid = needsRetranscribe();
        return record.getSentenceList() == null || record.getSentenceList().size() == 0 || invalid;
    }

    public boolean isShareAvailable() {
        // Needs a recognized record and a shareHelper built by onRecordLoaded; the final answer is
        // the helper's summary flag.
        if (record != null && !record.isNoneRecognize() && shareHelper != null) {
            return shareHelper.isSummaryEnabled();
        } else {
            return false;
        }
    }

    public boolean canRoleSeparation() {
        // Requires a loaded record, isShareAvailable and at least one sentence; the log line calls
        // both checks once more.
        AppLogger.logVerbose(TAG, "isCanRoleSeparation 检查是否可以角色分离: " + isShareAvailable() + "-" + hasSentences());
        return record != null && isShareAvailable() && hasSentences();
    }

    public boolean isRecordingInProgress() {
        // True only while a headset is connected and recording through HeadSetSpeechController.
        return ConnectionUtils.isHeadsetConnected() && HeadSetSpeechController.getInstance().isRecording();
    }

    public boolean canAutoRoleSeparation() {
        AppLogger.logInfo(TAG, "isCanAutoRoleSeparation: " + isRecordingInProgress() + " 网络是否可用: " + NetworkManager.getInstance(BaseApp.getAppContext()).isNetworkAvailable());
        // Automatic separation additionally needs no sentence already carrying a role, a record
        // not deleted, the auto-role setting on (off by default), network, and no headset
        // recording.
        return canRoleSeparation() && !hasRoleNames() && !record.isDeleted() && SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_ROLE_AUTO_ON", false) && NetworkManager.getInstance(BaseApp.getAppContext()).isNetworkAvailable() && !isRecordingInProgress();
    }

    public final boolean hasRoleNames() {
        // Stops at the first sentence with a nonzero role id or a non-empty role name.
        for (SentenceEntity entity : record.getSentenceList()) {
            if (entity.getRoleId() != 0 || !TextUtils.isEmpty(entity.getRoleName())) {
                AppLogger.logDebug(TAG, "已有说话人结果，跳过自动区分说话人");
                return true;
            }
        }

        return false;
    }

    /**
     * 设置播放速度
     */
    public void setPlayerSpeed(float speed) {
        // The speed is stored even when no player exists, and only the selected player is changed
        // now. The other player picks up playSpeed when it next starts, through its start
        // callback.
        this.playSpeed = speed;
        if (isOriginPlayer) {
            if (player != null) {
                AppLogger.logVerbose(TAG, "setPlayerSpeed :" + speed);
                player.setPlaybackSpeed(speed);
            }
        } else {
            if (transPlayer != null) {
                AppLogger.logVerbose(TAG, "setPlayerSpeed :" + speed);
                transPlayer.setPlaybackSpeed(speed);
            }
        }
    }

    public boolean isOriginPlaying() {
        return player != null && player.isPlayingState();
    }

    /**
     * Checks only the selected player, so the unselected one may be playing while this returns
     * false.
     */
    public boolean isAnyPlaying() {
        if (isOriginPlayer) {
            return isOriginPlaying();
        }
        return isTransPlaying();
    }

    public boolean isOriginPlayerSelected() {
        return isOriginPlayer;
    }

    /**
     * 是否正在播放转写
     */
    public boolean isTransPlaying() {
        return transPlayer != null && transPlayer.isPlaying();
    }

    /**
     * 复制全文：生成字符串
     */
    public void copyText() {
        // Builds the text through CallRecordShareUtil, copies it to the clipboard with the
        // application context, then shows the copied toast.
        if (record == null) {
            return;
        }
        // 拼接字符串
        String text = CallRecordShareUtil.buildPlainText(record, true);
        // 复制入剪贴板
        AndroidUtil.copyToClipboard(BaseApp.getAppContext(), text);
        // 复制完成
        ToastUtils.showMessage(AndroidUtil.getString(R.string.t_copied));
    }

    public void shareByEmail(String desc) {
        // message/rfc822 makes the chooser offer mail apps. The recipient list is a single empty
        // address for the user to fill in, and the record's share title is the subject.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
        intent.putExtra(Intent.EXTRA_SUBJECT, record.getShareTitle());
        intent.putExtra(Intent.EXTRA_TEXT, desc);
        activity.startActivity(Intent.createChooser(intent, "Select email application."));
    }

    public void shareRecord(View rootView, int shareType) {
        // Does nothing until onRecordLoaded has built shareHelper; shareType is passed through
        // unchanged.
        if (shareHelper == null) {
            return;
        }
        shareHelper.onItemClick(this.view, rootView, shareType);
    }


    public void uploadIfNeeded() {
        // Runs only for uploadable, recognized records. The upload is queued when the edit time
        // differs from the last update time or the upload state is not 9; a record in state 9 with
        // matching times shows the already-uploaded message instead.
        if (record.isCanUpload() && !record.isNoneRecognize()) {
            if (record.getLastEditTime() != record.getLastUpdateTime() || record.getUploadState() != 9) {
                CloudManager.getInstance().addUploadEntity(record, null);
            } else {
                ToastUtils.showResMessage(R.string.record_has_upload);
            }
        }
    }

    /**
     * 翻译全文
     */
    public void translateText(View rootView) {
        // The guards run in order, each ending with a toast or a log: network, a loaded record,
        // the record not waiting in the upload queue, the activity extension check on the record
        // id, and no JalleLin processing for the record.
        if (!NetworkManager.getInstance(this.activity).isNetworkAvailable()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.network_error));
            return;
        }
        RecordCardEntity entity = record;
        if (entity == null) {
            AppLogger.logDebug(TAG, "记录为空");
            return;
        }
        if (CloudManager.getInstance().isInQueue(entity)) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.todo_cloud_none));
            return;
        }
        if (ComponentActivityExtKt.checkPermission(this.activity, entity.getRecordId())) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_translating_block_tips));
            return;
        }
        if (JalleLinManager.getInstance().isProcessing(entity.getRecordId())) {
            Integer type = JalleLinManager.getInstance().getProcessingType(entity.getRecordId());
            ToastUtils.showMessage(type != null && type.intValue() == 1 ? AndroidUtil.getString(R.string.t_in_seq_role_please_later) : AndroidUtil.getString(R.string.t_converting_please_later));
            return;
        }
        // 选择语言
        PopWindowHelper.createLanguageChoicePopup(BaseApp.getAppContext(), entity.getLanguage(), new PopWindowHelper.LanguageSelectListener() {
            @Override
            public void onLanguageSelected(LanguageEntity language, LanguageEntity industry) {
                // Choosing a language logs "cn2" plus the chosen code, then passes the record id
                // and that code to the activity extension.
                HashMap map1 = new HashMap<>();
                map1.put("text_translation", "cn2" + language.getCode());
                OpCodeManager.getInstance().onEvent("A0019", map1);
                // 开始翻译
                ComponentActivityExtKt.showMessage(NormalDetailPresenter.this.activity, entity.getRecordId(), language.getCode());
            }

            @Override
            public void onDismiss() {
                view.setBackgroundAlpha(1f);
            }
        }).showAtLocation(rootView, 80, 0, 0);
        view.setBackgroundAlpha(0.1f);
        // This second event is sent when the popup opens, before any choice is made. The first
        // sentence's language, or the record's language when there are no sentences, gives "cn2en"
        // when empty or "cn" and "en2cn" otherwise.
        String language = "";
        if (entity.getSentenceList() != null && !entity.getSentenceList().isEmpty()) {
            language = entity.getSentenceList().get(0).getLanguage();
        } else {
            language = entity.getLanguage();
        }
        HashMap<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(language) || "cn".equals(language)) {
            map.put("text_translation", "cn2en");
        } else {
            map.put("text_translation", "en2cn");
        }
        OpCodeManager.getInstance().onEvent("A0019", map);
    }

    /**
     * 区分说话人
     *
     * @param roleCount 人数
     */
    public void startRoleSeparation(int roleCount) {
        // Network and recording are checked before view.prepareRoleSeparation. startJalleLin
        // checks again and may still refuse, for example for invalid audio.
        if (!NetworkManager.getInstance(BaseApp.getAppContext()).isNetworkAvailable()) {
            ToastUtils.showMessage(activity.getResources().getString(R.string.trans_no_network));
            return;
        }
        if (ConnectionUtils.isHeadsetConnected() && HeadSetSpeechController.getInstance().isRecording()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.recording_later));
            return;
        }

        // Type 1 asks JalleLinManager for speaker separation using the record's own language and
        // business. Its return code is not read, so the analytics event below is sent even when
        // the start was refused.
        view.prepareRoleSeparation();
        startJalleLin(record, record.getLanguage(), record.getBusiness(), 1, roleCount);
        HashMap<String, Object> map = new HashMap<>();
        String lan = null;
        // For analytics, call types 1, 2, 4 and 7 to 9 map to a phone type; other types send no
        // event.
        switch (record.getCallType()) {
            case 1:
                lan = "regular";
                break;
            case 2:
                lan = "online";
                break;
            case 4:
                lan = "audio";
                break;
            case 7:
            case 8:
            case 9:
                lan = "mic";
                break;
            default:
                lan = "";
        }
        if (!TextUtils.isEmpty(lan)) {
            map.put("phone_type", lan);
            // The duration is compared in milliseconds against 15-minute steps. For example, 20
            // minutes (1,200,000 ms) falls in "15-30", and exactly 15 minutes also falls in
            // "15-30" because each bound is exclusive.
            long lenS = record.getDuration();
            String len = null;
            if (lenS < 15 * 60 * 1000) {
                len = "0-15";
            } else if (lenS < 30 * 60 * 1000) {
                len = "15-30";
            } else if (lenS < 45 * 60 * 1000) {
                len = "30-45";
            } else if (lenS < 60 * 60 * 1000) {
                len = "45-60";
            } else {
                len = "60+";
            }
            map.put("call_duration", len);
            map.put("language", record.getLanguage());
            map.put("people", roleCount);
            OpCodeManager.getInstance().onEvent("A0083", map);
        }
    }


    /**
     * 启动转写
     *
     * @param language  语言
     * @param business  所属行业
     * @param roleCount 人数
     */
    public void startOfflineAsr(String language, String business, int roleCount) {
        // A negative roleCount selects processing type 4, any other count type 3; the returned
        // code is only logged. A null record does nothing.
        if (record != null) {
            int errorCode = startJalleLin(record, language, business, roleCount < 0 ? 4 : 3, roleCount);
            AppLogger.logDebug(TAG, "startOfflineAsr: language = [" + language + "], roleCount = [" + roleCount + "], errorCode = [" + errorCode + "]");
        }
    }

    public final int startJalleLin(RecordCardEntity target, String language, String business, int asr, int roleCount) {

        // Return codes: -1 when the audio is invalid and either cloud auto-upload is off or the
        // record has no cloud copy; 991004 without network; 991003 while the headset records; 0
        // once the job is handed to JalleLinManager. Invalid audio passes only for cloud records
        // with auto-upload on.
        if (!FileRecordManager.getInstance().isAudioValid(this.record)) {
            if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                ToastUtils.showMessage("音频文件异常");
                return -1;
            }
            if (!this.record.isCloud()) {
                ToastUtils.showMessage(AndroidUtil.getString(R.string.todo_cloud_none));
                return -1;
            }
        }
        if (!NetworkManager.getInstance(BaseApp.getAppContext()).isNetworkAvailable()) {
            ToastUtils.showMessage(activity.getResources().getString(R.string.trans_no_network));
            return 991004;
        }
        if (ConnectionUtils.isHeadsetConnected() && HeadSetSpeechController.getInstance().isRecording()) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.recording_later));
            return 991003;
        }
        JalleLinManager.getInstance().startManualJalleLin(BaseApp.getAppContext(), target, language, business, asr, roleCount, new JalleLinManager.Callback() {
            @Override
            public void onStart(String recordId, int type) {
                AppLogger.logDebug(TAG, "后处理开始: recordId=" + recordId + ", type=" + type);
                // Type 1 shows the speaker-separation progress and other types the converting
                // progress. Page state 2 is set only for cloud records whose type is not 1.
                if (type == 1) {
                    showProcessing(ProgressInfo.builder().setText(AndroidUtil.getString(R.string.record_disting)).setProgress(0).setMaxProgress(60).setStatus(2).build());
                } else {
                    showProcessing(ProgressInfo.builder().setText(AndroidUtil.getString(R.string.converting)).setProgress(0).setMaxProgress(60).setStatus(2).build());
                }

                if (record.isCloud() && type != 1) {
                    view.setPageState(2);
                }
            }

            @Override
            public void onFailure(String recordId, int type, String errorCode, String errorMsg) {
                AppLogger.logError(TAG, "后处理失败: recordId=" + recordId + ", type=" + type + ", errorCode=" + errorCode + ", errorMsg=" + errorMsg);
                ToastUtils.showMessage(errorMsg);
                // A failure toasts the server's message and sends a status-2 ProgressInfo to the
                // speaker info view.
                updateProcessing(ProgressInfo.builder().setStatus(2).build());
            }

            @Override
            public void onSuccess(String recordId, int type) {
                AppLogger.logDebug(TAG, "后处理成功: recordId=" + recordId + ", type=" + type);
                // A successful start begins polling: type 1 polls role status with method 1, and
                // any other type polls cloud content with method 0.
                int method = 0;
                if (type == 1) {
                    method = 1;
                }
                scheduleCloudPoll(method);
            }
        });
        return 0;
    }


    /**
     * 轮询-记录转写状态
     *
     * @param method 1 区分说话人的查询，其它查询接口
     */
    public void pollCloudContent(int method) {
        // Polls until had_offline is 1 (done) or 2 (failed). Any other value, or a failed request,
        // reschedules through scheduleCloudPoll, so the loop ends only on those two values or when
        // destroy removes message 14.
        RequestUtils.getCloudContentUpdate(activity, record.getCloudRecordId(), new ResponseCallback2<CloudContentUpdateResponse>(activity, Boolean.FALSE) {
            @Override
            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                super.onFailure(e, errorCode, errorMsg);
                AppLogger.logErrorThrowable(TAG, errorCode + "  -  " + errorMsg, e);
                AppLogger.logVerbose(TAG, "云端转写查询失败 1s后再次查询");
                scheduleCloudPoll(method);
            }

            @Override
            public void onSuccess(CloudContentUpdateResponse result) {
                super.onSuccess(result);
                if (result.getHad_offline() == 1) {
                    AppLogger.logVerbose(TAG, "云端转写完成，刷新数据");
                    // Reset here because onSentencesLoaded adds to the count. Without the reset,
                    // the reload below would count the marks again.
                    recognizedMarkCount = 0;
                    // Both processing trackers for this record are cleared before the reload, on
                    // success and on failure alike.
                    OfflineAsrEngine.getInstance().setCloudProcessingType(record.getRecordId(), null);
                    JalleLinManager.getInstance().clearProcessingState(record.getRecordId());
                    updateProcessing(ProgressInfo.builder().setStatus(2).build());
                    // 需要重新生成概览
                    if (record.titlesAndOverviewEnable()) {
                        AppLogger.logVerbose(TAG, "非实时完成, 需要重新生成概览");
                        setNeedRegenerateOverview(true);
                    }
                    // The new edit time is written to the database before the reload is requested.
                    // Page state 3 follows success and state 4 follows failure, as in
                    // pollRoleStatus.
                    model.getRecordManager().updateEditTime(System.currentTimeMillis(), record.getRecordId());

                    loadRecord(record.getRecordId());
                    view.setPageState(3);

                    ToastUtils.showMessage(AndroidUtil.getString(R.string.t_convert_end));
                } else if (result.getHad_offline() == 2) {
                    AppLogger.logVerbose(TAG, "云端转写失败");

                    OfflineAsrEngine.getInstance().setCloudProcessingType(record.getRecordId(), null);
                    JalleLinManager.getInstance().clearProcessingState(record.getRecordId());
                    updateProcessing(ProgressInfo.builder().setStatus(2).build());
                    view.setPageState(4);
                } else {
                    // 继续查询
                    AppLogger.logVerbose(TAG, "云端转写进行中 5s后再次查询");
                    scheduleCloudPoll(method);
                }
            }
        });
    }

    /**
     * 轮询-区分说话人记录转写状态
     *
     * @param method 1 区分说话人的查询，其它查询接口
     */
    public void pollRoleStatus(int method) {
        // Follows the same loop and outcome handling as pollCloudContent against the role-status
        // endpoint. It does not reset recognizedMarkCount or touch the overview flag.
        RequestUtils.completeRoleStatus(activity, record.getCloudRecordId(), new ResponseCallback2<CompleteRoleStatusResponse>(activity, Boolean.FALSE) {
            @Override
            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                super.onFailure(e, errorCode, errorMsg);
                AppLogger.logErrorThrowable(TAG, errorCode + "  -  " + errorMsg, e);
                AppLogger.logVerbose(TAG, "云端区分说话人查询失败 1s后再次查询");
                scheduleCloudPoll(method);
            }

            @Override
            public void onSuccess(CompleteRoleStatusResponse result) {
                super.onSuccess(result);
                if (result.getHad_offline() == 1) {
                    AppLogger.logVerbose(TAG, "云端区分说话人完成，刷新数据");
                    OfflineAsrEngine.getInstance().setCloudProcessingType(record.getRecordId(), null);
                    JalleLinManager.getInstance().clearProcessingState(record.getRecordId());
                    updateProcessing(ProgressInfo.builder().setStatus(2).build());
                    model.getRecordManager().updateEditTime(System.currentTimeMillis(), record.getRecordId());

                    loadRecord(record.getRecordId());
                    view.setPageState(3);
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.t_seq_role_end));
                } else if (result.getHad_offline() == 2) {
                    AppLogger.logVerbose(TAG, "云端区分说话人失败");

                    OfflineAsrEngine.getInstance().setCloudProcessingType(record.getRecordId(), null);
                    JalleLinManager.getInstance().clearProcessingState(record.getRecordId());
                    updateProcessing(ProgressInfo.builder().setStatus(2).build());
                    view.setPageState(4);
                } else {
                    // 继续查询
                    AppLogger.logVerbose(TAG, "云端区分说话人进行中 5s后再次查询");
                    scheduleCloudPoll(method);
                }
            }
        });
    }

    /**
     * 显示处理中的状态
     *
     * @param entity
     */
    public final void showProcessing(ProgressInfo entity) {
        // Skips a null view. Processing start goes to showShareDialog, while updateProcessing
        // sends end states to showSpeakerInfo.
        if (view != null) {
            view.showShareDialog(entity);
        }
    }

    /**
     * 更新处理进度
     *
     * @param entity
     */
    public final void updateProcessing(ProgressInfo entity) {
        if (view != null) {
            view.showSpeakerInfo(entity);
        }
    }

    /**
     * Static, with weak references, so a queued delayed message does not keep the view or
     * presenter alive. modelRef is held strongly.
     */
    public static class DetailHandler extends Handler {
        public final WeakReference<DetailView> viewRef;
        public final WeakReference<NormalDetailPresenter> presenterRef;
        public final DetailModelApi modelRef;

        public DetailHandler(DetailView view1, NormalDetailPresenter presenter, DetailModelApi model) {
            viewRef = new WeakReference<>(view1);
            presenterRef = new WeakReference<>(presenter);
            modelRef = model;

        }

        @Override
        public void handleMessage(Message msg) {
            // Once the view has been collected, no message is handled.
            DetailView activity = this.viewRef.get();
            NormalDetailPresenter presenter = presenterRef.get();
            if (activity != null) {
                boolean uploading;
                switch (msg.what) {
                    case 1:
                        if (presenter != null && presenter.record != null) {
                            // Message 1: unless the record is in the upload queue or needs
                            // retranscription, the WAV-to-MP3 conversion is posted to the IO
                            // handler. Single-audio records check the single path; others check
                            // the speaker path.
                            uploading = CloudManager.getInstance().isInQueue(presenter.record);
                            boolean needRetry = presenter.needsRetranscribe();
                            AppLogger.logVerbose(TAG, " 当前记录是否正在上传：" + uploading + ", isNeedRetry：" + needRetry);
                            if (!needRetry && !uploading) {
                                HandlerProxy.getInstance().getIoHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // record is read again on the IO thread, because destroy
                                        // may have nulled it since the message was handled.
                                        RecordCardEntity target = presenter.record;
                                        if (target != null) {
                                            if (target.isSingleAudio()) {
                                                if (target.getSingleAudioPath().endsWith("wav")) {
                                                    AudioUtil.convertWavToMp3(target, true);
                                                }
                                            } else if (target.getSpeakerAudioPath().endsWith("wav")) {
                                                AudioUtil.convertWavToMp3(target, true);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                        break;
                    case 14:
                        // Message 14, with arg1 as the poll method. A missing record reschedules.
                        // A record that needs cloud offline work polls role status for 1 and cloud
                        // content otherwise. Any other record clears both trackers and ends the
                        // processing display.
                        int type = msg.arg1;
                        if (presenter.record == null) {
                            AppLogger.logVerbose(TAG, "检查云端转写状态，对象为空");
                            presenter.scheduleCloudPoll(type);
                            return;
                        }
                        AppLogger.logVerbose(TAG, "检查云端转写状态：  - 是否需要云端非实时： " + presenter.record.isNeedCLoudOffline());
                        if (presenter.record != null && presenter.record.isNeedCLoudOffline()) {
                            // The status request needs the cloud id, so an empty id reschedules
                            // the poll instead.
                            if (TextUtils.isEmpty(presenter.record.getCloudRecordId())) {
                                AppLogger.logVerbose(TAG, "上传中，稍后继续查询");
                                presenter.scheduleCloudPoll(type);
                            } else {
                                AppLogger.logVerbose(TAG, "请求状态接口");
                                if (type == 1) {
                                    presenter.pollRoleStatus(type);
                                } else {
                                    presenter.pollCloudContent(type);
                                }
                            }
                        } else {
                            AppLogger.logVerbose(TAG, "非自动转写，或已完成");
                            if (presenter.record != null) {
                                OfflineAsrEngine.getInstance().setCloudProcessingType(presenter.record.getRecordId(), null);
                                JalleLinManager.getInstance().clearProcessingState(presenter.record.getRecordId());
                            }
                            presenter.updateProcessing(ProgressInfo.builder().setStatus(2).build());
                        }
                        break;
                }
            }
        }
    }

}
