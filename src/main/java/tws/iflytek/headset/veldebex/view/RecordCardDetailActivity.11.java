package tws.iflytek.headset.veldebex.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import lib.core.data.settings.ConfigStore;
import app.core.event.AudioDetectionResult;
import log.AppLogger;
import app.core.headset.record.cache.AudioCacheManager;
import adapter.RecordCardAdapter;
import app.core.headset.record.ui.TopTipInfo;
import app.core.headset.util.DateFormatUtil;
import app.core.widget.popup.ConnectionCallbacks;
import app.net.callback.ResponseCallback;

import event.EventMessage;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.ui.seekbar.CircularProgressView;
import tws.iflytek.headset.ui.waveview2.SoundFile;
import tws.iflytek.headset.ui.waveview2.WaveformView2;
import tws.iflytek.permission.sdk23.SimpleDialog;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.CloudContentUpdateResponse;
import tws.retrofit.bean.responsebody.CloudDetailResponse;

public class RecordCardDetailActivity extends BaseActivity implements View.OnClickListener,
        ConnectionCallbacks.ActionClickListener, RecordCardAdapter.OnItemListener {
    private static final String TAG = "RecordCardDetailActivity";
    public boolean isWaveformLoading;
    public boolean isAudioPlayReady;
    public LinearLayout netTipLayout;
    public LinearLayout bottomLayout;
    public TextView titleText;
    public CircularProgressView progressView;
    public ImageView moreIcon;
    public SoundFile primarySoundFile;
    public SoundFile backupSoundFile;
    public boolean isEditing;
    public Runnable pendingRunnable;
    public h.a.d0.b_2 disposable;
    public ImageView backIcon;
    public String recordId;
    public h.a.d0.a_2 compositeDisposable;
    public ImageView editIcon;
    public TextView syncStatusText;
    public TextView totalTimeText;
    public ImageView playButton;
    public TextView currentTimeText;
    public FrameLayout playerLayout;
    public LinearLayout actionsLayout;
    public TextView speedText;
    public ImageView shareIcon;
    public ImageView speedIcon;
    public SeekBar seekBar;
    public volatile RecordCardEntity recordEntity;
    public LinearLayout errorLayout;
    public WaveformView2 waveformView;
    public LottieAnimationView loadingAnimation;
    public PopupWindow popupWindow;
    public RelativeLayout rootLayout;
    public List<List<SentenceEntity>> allSentenceList = new ArrayList<>();
    public float mSpeedProp = 1.0F;

    /**
     * 从云端拉取记录详情并同步到本地
     */
    public final void syncCloudRecord(String cloudRecordId, RecordCardEntity entity) {
        //记录在本地并同步到云端就不刷新
        if (entity != null && (entity.getLastEditTime() == entity.getLastUpdateTime())
                || TextUtils.isEmpty(cloudRecordId)) {
            // Reached when cloudRecordId is empty, or when entity is non-null and its edit and
            // update times are equal. && binds tighter than ||, so a null entity with a non-empty
            // id still goes on to the request.
            AppLogger.debug(TAG, "云端id空或者，当前记录已更新");
            // The time shown is the current clock time, not a time taken from the record.
            syncStatusText.setText("已于 "
                            + DateFormatUtil.format(System.currentTimeMillis(), "HH:mm")
                            + " 同步此文档");
            return;
        }
        syncStatusText.setText("正在同步...");
        // The spinner only appears when nothing is shown yet, so an already displayed record
        // refreshes without being covered.
        if (recordEntity == null || recordEntity.getSentenceList() == null ||
                recordEntity.getSentenceList().size() == 0) {
            loadingAnimation.setVisibility(View.VISIBLE);
        }
        // Hidden before the request. onFailure shows it again only if the record still has no
        // sentences.
        errorLayout.setVisibility(View.GONE);
        RequestUtils.getCloudDetail(BaseApp.getContext(), cloudRecordId
                , new ResponseCallback<CloudDetailResponse>(BaseApp.getContext(), false) {
                    @Override
                    public void onSuccess(CloudDetailResponse response) {
                        super.onSuccess(response);
                        AppLogger.debug(TAG, "请求详情成功  newUpdateTime:" + response.getUpdate_time()
                                + "  oldUpdateTime:" + getRecordEntity(RecordCardDetailActivity.this).getLastUpdateTime()
                                + "  --  " + getRecordEntity(RecordCardDetailActivity.this).getLastEditTime());
                        //关闭开启转圈
                        getLoadingAnimation(RecordCardDetailActivity.this).setVisibility(View.GONE);
                        // update_time is compared with lastEditTime, not lastUpdateTime. If they
                        // are equal the local copy already matches and nothing is written.
                        if (getRecordEntity(RecordCardDetailActivity.this) != null
                                && response.getUpdate_time() == getRecordEntity(RecordCardDetailActivity.this).getLastEditTime()) {
                            AppLogger.debug(TAG, "已是最新数据，不作处理");
                        } else {
                            // The response is merged with the current entity, stored, then
                            // reloaded by id. RESULT_OK tells the caller the record changed.
                            RecordCardEntity dbEntity = new RecordCardEntity()
                                    .filterRecordEntity(response, getRecordEntity(RecordCardDetailActivity.this));
                            getRecordCardManager(RecordCardDetailActivity.this).upsertRecord(dbEntity);
                            RecordCardDetailActivity.this.loadRecord(dbEntity.getRecordId());
                            setResult(RESULT_OK);
                        }
                        getSyncStatusText(RecordCardDetailActivity.this).setText("已于 "
                                + DateFormatUtil.format(System.currentTimeMillis(), "HH:mm")
                                + " 同步此文档");
                        // State 1 makes message 11 show the deleted-record dialog. The record id
                        // is set on AudioDetectionResult before EventMessage 9019 is built from
                        // that result.
                        if (response.getState() == 1) {
                            getHandler(RecordCardDetailActivity.this).sendEmptyMessage(11);
                            k.c.a.c_2 eventBus = k.c.a.c_2.d();
                            AudioDetectionResult.getInstance()
                                    .setRecordId(getRecordEntity(RecordCardDetailActivity.this).getRecordId());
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
                        TopTipInfo.Builder tipBuilder = TopTipInfo.builder();
                        tipBuilder.setText("数据同步失败");
                        tipBuilder.setCloseable(false);
                        tipBuilder.setShowIcon(false);
                        tipBuilder.setType(5);
                        // 2 * 1000 = 2000 ms.
                        tipBuilder.setDuration(2 * 1000);
                        showTopTipFor(RecordCardDetailActivity.this, tipBuilder.build());
                        //网络异常显示错误布局
                        if (getRecordEntity(RecordCardDetailActivity.this).getSentenceList() == null
                                || getRecordEntity(RecordCardDetailActivity.this).getSentenceList().size() == 0) {
                            // Existing sentences stay visible after a failed sync. The error
                            // layout covers only an empty record.
                            getErrorLayout(RecordCardDetailActivity.this).setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    @Override
    public boolean isSwipeBackEnabled() {
        // Swipe-back is disabled on this screen.
        return false;
    }

    /**
     * Runs on the timer thread and touches no views. It posts message 5 so that tickProgress runs
     * on the handler's thread, and only while audio is playing.
     */
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            if (isAudioPlaying(RecordCardDetailActivity.this)) {
                getHandler(RecordCardDetailActivity.this)
                        .sendMessage(getHandler(RecordCardDetailActivity.this).obtainMessage(5));
            }
        }
    }

    /**
     * Static, and holds the activity only through a WeakReference, so delayed messages such as 7
     * and 14 do not keep a finished activity alive. Messages that arrive after it is collected are
     * dropped at the null check.
     */
    public static class PlaybackHandler extends Handler {
        public WeakReference<RecordCardDetailActivity> activityRef;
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
                    if (rcdActivity != null && getRecordEntity(rcdActivity) != null) {
                        // A zero duration never overwrites the stored value. Only a changed
                        // non-zero value is written back to the database.
                        if (duration != getRecordEntity(rcdActivity).getDuration() && duration != 0) {
                            getRecordEntity(rcdActivity).setDuration(duration);

                            getRecordCardManager(rcdActivity).updateDuration(getRecordEntity(rcdActivity));
                        }
                    }
                    setStartTime(rcdActivity, curPos);
                    getCurrentTimeText(rcdActivity).setText(DateFormatUtil.formatTime(curPos));
                    // A non-positive duration leaves the previous total text in place.
                    if (duration > 0)
                        getTotalTimeText(rcdActivity).setText(DateFormatUtil.formatTime(duration));
                    setProgressValue(rcdActivity, curPos);
                    break;
                }
                case 2: {
                    // 刷新播放按钮并保存播放位置
                    if (rcdActivity.isPlaying() && isPlaybackReady(rcdActivity)) {
                        getPlayButton(rcdActivity).setImageResource(R.drawable.icon_record_pause);
                    } else {
                        getPlayButton(rcdActivity).setImageResource(R.drawable.icon_record_play);
                    }

                    // Position and duration are read from the player here and passed on to case 1,
                    // which updates the texts, the stored duration and the progress.
                    Message message = getHandler(rcdActivity).obtainMessage(1);
                    Bundle dataBundle = new Bundle();
                    dataBundle.putInt("CurrentTime", getAudioPlayer(rcdActivity).getCurrentPosition());
                    dataBundle.putInt("TotalTime", getAudioPlayer(rcdActivity).getDuration());
                    message.setData(dataBundle);
                    getHandler(rcdActivity).sendMessage(message);
                    // The position cached per record id is what case 4 restores later.
                    if (getRecordEntity(rcdActivity) != null)
                        AudioCacheManager.getInstance().savePosition(getRecordEntity(rcdActivity).getRecordId(),
                                getAudioPlayer(rcdActivity).getCurrentPosition());
                    break;
                }
                case 3:
                    applyWaveform(rcdActivity, rcdActivity.backupSoundFile, rcdActivity.primarySoundFile);
                    break;
                case 4:
                    // 恢复上次的播放位置和列表位置
                    getCurrentTimeText(rcdActivity).setText(DateFormatUtil.formatTime(0));
                    rcdActivity.waveformView.setPlayback(0);
                    if (getRecordEntity(rcdActivity) != null) {
                        int position = AudioCacheManager.getInstance()
                                .getPosition(getRecordEntity(rcdActivity).getRecordId());
                        AppLogger.debug(TAG, "position: " + position);
                        getCurrentTimeText(rcdActivity).setText(DateFormatUtil.formatTime(position));

                        // pos[0] is the list position and pos[1] is the pixel offset passed to
                        // scrollToPositionWithOffset. It is null when nothing was saved for this
                        // record.
                        int[] pos = AudioCacheManager.getInstance().getPositionRange(getRecordEntity(rcdActivity).getRecordId());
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
                    // Any exception from one tick is swallowed so it cannot escape handleMessage.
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
                case 8: {
                    // 显示操作菜单并选中对应句子
                    boolean forceScroll = false;
                    // arg2 == 0 forces scrolling to the sentence. arg1 is the Y for the menu, and
                    // obj must be a SentenceEntity.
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
                case 9:
                    if (getActionsLayout(rcdActivity) != null && getActionsLayout(rcdActivity).getVisibility() == View.VISIBLE) {
                        getActionsLayout(rcdActivity).setVisibility(View.GONE);
                        // Removing the pending 7 before re-posting means waveLoaded is reset only
                        // 3000 ms after the latest hide, not after an earlier one.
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
                    // Only one deletion dialog is shown at a time, even if 11 arrives again.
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
                    // The dialog cannot be cancelled, so dismissing it through the confirm button
                    // is the way out, and that always leaves the screen through onBackPressed.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            rcdActivity.onBackPressed();
                        }
                    });
                    break;
                }
                case 14:
                    AppLogger.debug(TAG, "检查云端转写状态");
                    //若为非上传状态，直接显示提示
                    if (ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")
                            && getRecordEntity(rcdActivity) != null
                            && getRecordEntity(rcdActivity).getBackgroundRecState() != 9) {
                        if (TextUtils.isEmpty(getRecordEntity(rcdActivity).getCloudRecordId())) {
                            //上传中，稍后继续查询
                            AppLogger.debug(TAG, "上传中，稍后继续查询");
                            //移除所有查询
                            getHandler(rcdActivity).removeMessages(14);
                            // Remove before re-posting so at most one poll for 14 is ever queued.
                            // While the cloud id is empty the upload has not finished, so this
                            // polls every 1000 ms with no upper limit.
                            getHandler(rcdActivity).sendEmptyMessageDelayed(14, 1000);

                        } else {
                            AppLogger.debug(TAG, "请求状态接口");
                            //请求状态接口
                            RequestUtils.getCloudContentUpdate(rcdActivity, getRecordEntity(rcdActivity).getCloudRecordId()
                                    , new ResponseCallback<CloudContentUpdateResponse>(rcdActivity, false) {
                                        @Override
                                        public void onSuccess(CloudContentUpdateResponse response) {
                                            super.onSuccess(response);
                                            // Code 1 is done: state 9 is stored before the reload,
                                            // so the next message 14 takes the else branch. Code 2
                                            // is failed. Any other value polls again.
                                            if (response.getHad_offline() == 1) {
                                                AppLogger.debug(TAG, "云端转写完成，刷新数据");
                                                getRecordEntity(rcdActivity).setBackgroundRecState(9);
                                                getRecordCardManager(rcdActivity).refreshRecord(getRecordEntity(rcdActivity));
                                                rcdActivity.loadRecord(getRecordEntity(rcdActivity).getRecordId());
                                            } else if (response.getHad_offline() == 2) {
                                                AppLogger.debug(TAG, "云端转写失败");
                                                applyMode(rcdActivity, 2);
                                            } else {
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
                                            // A failed status request is retried after 1000 ms in
                                            // the same way, with no retry limit.
                                            getHandler(rcdActivity).removeMessages(14);
                                            getHandler(rcdActivity).sendEmptyMessageDelayed(14, 1000);
                                        }
                                    });
                        }

                    } else {
                        AppLogger.debug(TAG, "非自动转写，或已完成");
                        // Auto upload off, or state already 9: switch straight to mode 2 without
                        // asking the server.
                        applyMode(rcdActivity, 2);
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
