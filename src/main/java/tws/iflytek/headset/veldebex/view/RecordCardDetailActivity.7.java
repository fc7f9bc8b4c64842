package tws.iflytek.headset.veldebex.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Gravity;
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
import java.util.List;
import log.AppLogger;
import lib.app.core.network.NetworkMonitor;
import app.recordcard.RecordCardManager;
import lib.app.core.transcript.RecordTextExporter;
import lib.app.core.transcript.task.TransTaskManager;
import adapter.RecordCardAdapter;
import lib.app.core.transcript.ui.TopTipInfo;
import lib.app.core.upload.CloudUploadManager;
import lib.app.core.upload.UploadListener;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.RecordDetailAudioPlayer;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.file.LocalFileManagerActivity;
import tws.iflytek.headset.ui.waveview2.SoundFile;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.call_records.RecordSearchActivity;

/**
 * Detail screen for one record card. It handles title display, transcription start, upload,
 * playback speed and export, and it serves as the adapter and popup callback target.
 */
public class RecordCardDetailActivity extends BaseActivity
        implements View.OnClickListener,
        RecordCardAdapter.AdapterCallback, PopWindowHelper.ActionClickListener {

    /**
     * 主页面布局
     */
    public RelativeLayout rootLayout;

    public ImageView backIcon;
    public TextView titleText;
    public TextView titleView;
    public FrameLayout copyButtonContainer;
    public TextView timeText;
    public FrameLayout downloadContainer;
    public LinearLayout summaryLayout;
    /**
     * 倍速6
     */
    public TextView hintText;
    public LottieAnimationView loadingAnimation2;

    public LinearLayout actionLayout;
    public ImageView playIcon;
    public SeekBar progressSeekBar;
    /**
     * 当前倍速
     */
    public TextView noteIcon;
    /**
     * 倍速1
     */
    public TextView speed05Text;
    /**
     * 倍速2
     */
    public TextView speed075Text;
    /**
     * 倍速3
     */
    public TextView speed10Text;
    /**
     * 倍速4
     */
    public TextView speed125Text;
    /**
     * 倍速5
     */
    public TextView speed175Text;


    public RecyclerView sentenceList;
    public FrameLayout bottomBarLayout2;
    /**
     * 标题
     */
    public TextView detailTitleText;

    public ImageView moreIcon;


    /**
     * 通话详情 的适配器
     */
    public RecordCardAdapter sentenceAdapter;

    /**
     * 通话详情 的数据对象
     */
    public volatile RecordCardEntity recordEntity;
    public String audioFilePath;
    /**
     * 记录数据库
     */
    public RecordCardManager recordManager;
    public boolean isFirstLoad3 = true;
    public String recordId;


    /**
     * 音频播放器
     */
    public RecordDetailAudioPlayer audioPlayer;
    public float dimAlpha;
    public int summaryCount;
    public int currentSentenceIndex;
    /**
     * 当前播放倍速
     */
    public float playbackSpeed = 1.0F;
    public long lastSeekTime;
    public MainHandler handler;
    private static final String TAG = "RecordCardDetailActivity";

    // 初始化标题
    public final void initTitle(String title) {
        AppLogger.d(TAG, "初始化标题：" + title);
        // The title is trimmed, then three spaces are added so the last two can carry the edit
        // icon. For example, "Meeting" becomes length 10 and the icon span covers 8 to 10. The
        // title must not be null.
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
        // The person count is shown only after role separation has been done and when isNotRec()
        // is false.
        if (recordEntity.isHasRoleSeparation() && !recordEntity.isNotRec()) {
            detailTitleText.setText("通话详情 (" + recordEntity.getRealRoleNum() + "人)");
        }
    }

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
        // States 8 and 9 skip the network, call and busy checks and start no task. After a 1000 ms
        // delay the record is marked as speaker-separated and layout-optimized, saved to the
        // database and reloaded.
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
                    // The entity is re-read when the delayed callback runs, and nothing happens if
                    // it is null by then.
                    if (getRecordEntity(RecordCardDetailActivity.this) != null) {
                        TopTipInfo.TopTipBuilder builder = TopTipInfo.builder();
                        builder.setText("完成区分说话人");
                        builder.setShowProgress(false);
                        builder.setAutoHide(true);
                        builder.setType(1);
                        builder.setHideDelay(2000);
                        dispatchTopTip2(RecordCardDetailActivity.this, builder.build());
                        AppLogger.d(TAG, "已完成静默转写，直接刷新数据");
                        getRecordEntity(RecordCardDetailActivity.this).setHasRoleSeparation(true);
                        getRecordEntity(RecordCardDetailActivity.this).setHasLayoutOptimize(true);
                        getRecordManager(RecordCardDetailActivity.this).update(getRecordEntity(RecordCardDetailActivity.this));//数据库
                        loadData(getRecordEntity(RecordCardDetailActivity.this).getRecordId(), true, true);
                    }
                }
            }, 1000);
            // Returning here keeps a real transcription task from starting as well.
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

        // A normal (non-silent) request always starts, even over a busy transcriber. A silent
        // request starts only when the transcriber is idle or stopped. Silent runs use task mode
        // 3, normal runs mode 1.
        if (TransTaskManager.getInstance().getTranscriber().isIdle() || TransTaskManager.getInstance().getTranscriber().isStopped() || !isSlience) {
            startScanAnimation();
            // The retry listener is keyed by record id and is set before the task starts, so it is
            // already in place for the task's first run.
            TransTaskManager.getInstance().getTranscriber().setRetryListener(recordEntity.getRecordId(), retryService);
            TransTaskManager.getInstance().getTranscriber().startTask(recordEntity.getRecordId(), isSlience ? 3 : 1);
        } else {
            ToastUtil.show("当前已有转写任务，请稍后重试");
        }

    }

    // 上传当前记录
    @Override
    public void upload() {
        // Call type 3 is the same type whose title gets no edit icon, and it is refused here with
        // its own toast.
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
            // Only records with a non-zero last edit time are uploaded. Upload state 0 uploads,
            // states 1, 3 and 9 do nothing, and any other state uploads again.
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
        // Playback is stopped before finishing, so audio does not outlive the screen.
        stopPlayback();
        finish();
        // When audioFilePath equals RecordSearchActivity's simple name (ignoring case), the home
        // screen is not relaunched. Otherwise home is launched, but only if the speech controller
        // is not recording, recognizing or playing.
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
        // All three views must sit in FrameLayout parents, or these casts throw
        // ClassCastException. The same top margin keeps them lined up under the title.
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

    /**
     * 导出结果弹窗
     */
    public PopupWindow popupWindow;

    // 设置播放速度
    public final void setPlaybackSpeed(float speed) {
        // The speed is stored before the null check, so a speed chosen before the player exists is
        // kept, but the buttons are not restyled in that case.
        playbackSpeed = speed;
        if (audioPlayer == null) {
            return;
        }
        audioPlayer.setPlaybackSpeed(speed);

        // Every speed button is reset to unselected first, so at most one stays highlighted.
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

        // Exact float comparison works because 0.5, 0.75, 1.0, 1.25, 1.75 and 2.0 are exact in
        // binary. Any other value leaves no button selected and the current speed label unchanged.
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
        // The loading indicator is hidden on success, on error and on completion alike.
        RecordTextExporter.export(recordEntity, expType, new RecordTextExporter.ExportCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onSuccess(final String exportPath) {
                hideLoading();
                // An earlier export popup is dismissed first, so two are never shown at once.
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
                        // Data type 1 is passed for any path not ending in "txt", and 0 for text
                        // files.
                        intent.putExtra("KEY_DATA_TYPE", !exportPath.endsWith("txt") ? 1 : 0);
                        intent.putExtra("KEY_FILE_PATH", exportPath);
                        AndroidUtil.startActivity(intent, false);
                    }

                    @Override
                    public void onDismiss() {
                        // Dismissal clears the reference, so later null checks skip a popup that
                        // is already gone, and the background is undimmed.
                        popupWindow = null;
                        setBackgroundAlpha(1.0F);
                    }
                });
                // Alpha is reset to 1.0 before showing and dimmed to 0.5 after. The dismiss
                // callback restores it.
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


    /**
     * 上传回调
     */
    public UploadListener playerListener = new UploadCallback(this);

    /**
     * The static helpers below let callbacks outside this class set fields or call methods on a
     * given activity. The setters return the value they assign.
     */
    public static RecordCardEntity setRecordEntity(RecordCardDetailActivity recordCardDetailActivity, RecordCardEntity entity) {
        recordCardDetailActivity.recordEntity = entity;
        return entity;
    }

    public static PopupWindow setPopupWindow(RecordCardDetailActivity recordCardDetailActivity, PopupWindow popupWindow) {
        recordCardDetailActivity.popupWindow = popupWindow;
        return popupWindow;
    }

    public static float setPlayProgress(RecordCardDetailActivity recordCardDetailActivity, float i) {
        recordCardDetailActivity.dimAlpha = i;
        return i;
    }

    public static int setRoleNumber(RecordCardDetailActivity recordCardDetailActivity, int roleNumber) {
        recordCardDetailActivity.currentSentenceIndex = roleNumber;
        return roleNumber;
    }

    public static void updateSegments(RecordCardDetailActivity recordCardDetailActivity, boolean b, List data) {
        recordCardDetailActivity.editSpeakerNames(b, data);
    }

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

    public static void highlightSentence(RecordCardDetailActivity recordCardDetailActivity, SentenceEntity sentenceEntity, boolean b) {
        recordCardDetailActivity.bindItemClicks(sentenceEntity, b);
    }
}
