package tws.iflytek.headset.veldebex.view;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import log.AppLogger;
import player.base.AudioPlayer;
import app.core.business.player.media.AudioPlayerListener;
import app.recordcard.RecordCardManager;
import adapter.RecordCardAdapter;
import app.core.business.transcribe.adapter.TopTipInfo;
import app.core.business.transcribe.cache.AudioCacheManager;
import app.core.business.util.DateFormatUtil;
import tws.iflytek.headset.utils.ToastUtil;
import app.core.business.util.ViewAnimator;
import app.core.phone.CallState;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.RecordDetailAudioPlayer;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.ui.seekbar.CircularProgressView;
import tws.iflytek.ui.releax.RelaxManager;

public class RecordCardDetailActivity extends BaseActivity
        implements View.OnClickListener, PopWindowHelper.MenuActionListener, RecordCardAdapter.OnShowLessListener {

    public RecordCardManager recordManager;

    public RecordDetailAudioPlayer audioPlayer;

    public boolean isEditing;
    public LinearLayout bottomLayout3;
    public FrameLayout downloadContainer;
    public ImageView avatarIcon;
    public LinearLayout progressLayout;
    public TextView roleCountText;
    public CircularProgressView progressView;
    public ImageView completeImage;
    public FrameLayout copyButtonContainer;
    public LinearLayout bottomLayout2;

    /**
     * 当前转写顶部提示信息
     */
    public TopTipInfo currentTopTip;
    public Runnable topTipRunnable;
    public boolean isDragging;
    public Disposable disposable;
    public ImageView backIcon;
    public String recordId;
    public int currentIndex;
    public TextView titleText;
    public ImageView playIcon;
    public TextView timeText;
    public TextView totalTimeText;
    public TextView summaryText;
    public ImageView moreIcon;
    public RecordCardAdapter sentenceAdapter;
    public ImageView downloadImage;
    public ImageView playIcon2;
    public SeekBar progressSeekBar;
    public volatile RecordCardEntity recordEntity;
    public PlaybackHandler handler;
    /**
     * 弹窗
     */
    public PopupWindow popupWindow;
    public RelativeLayout rootLayout;
    /**
     * Sentences grouped into sections; updateHighlight reads each group's first and last entries
     * as its time range.
     */
    public List<List<SentenceEntity>> sentenceGroups = new ArrayList<>();

    public boolean autoScrollEnabled = true;
    public boolean isFirstLoad = true;

    /**
     * 播放速度信息
     */
    public float playbackSpeed = 1.0F;


    /**
     * 加载音频并注册播放监听
     */
    public void loadAudio(boolean autoStart) {
        playIcon.setImageResource(R.drawable.icon_record_play);
        if (recordEntity == null) {
            return;
        }
        int duration = (int) recordEntity.getDuration();
        String durationStr = DateFormatUtil.formatDuration(duration);
        // A record shorter than one second would format as 00:00; it is shown as 00:01 so the
        // total never reads zero.
        if ("00:00".equals(durationStr)) {
            durationStr = "00:01";
        }

        totalTimeText.setText(durationStr);
        AppLogger.debug("RecordCardDetailActivity", "loadAudio  设置时间："+totalTimeText.getText().toString());

        // The player and its listener are created once and reused; later calls only swap the
        // record and reload.
        if (audioPlayer == null) {
            audioPlayer = new RecordDetailAudioPlayer(this, recordEntity, new AudioPlayerListener() {

                @Override
                public void onPreparing(AudioPlayer mediaPlayer) {
                    AppLogger.debug("RecordCardDetailActivity", "onPrepareing ");
                }

                @Override
                public void onPrepared(AudioPlayer mediaPlayer) {
                    AppLogger.debug("RecordCardDetailActivity", "onPrepared ");
                    // Every callback checks isReleased first, since the player can report after
                    // the screen is gone.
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

                    // The chosen speed is applied again on each start, so it survives pause,
                    // completion and reload.
                    getAudioPlayer(RecordCardDetailActivity.this).setPlaybackSpeed(getPlaybackSpeed(RecordCardDetailActivity.this));
                    setWavePending(RecordCardDetailActivity.this, true);

                    onPlaybackStart(RecordCardDetailActivity.this);

                    getHandler(RecordCardDetailActivity.this).sendMessage(getHandler(RecordCardDetailActivity.this).obtainMessage(2));

                    // Other audio from RelaxManager is paused so the two do not play together.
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

                    if(getRecordEntity(RecordCardDetailActivity.this) != null) {
                        // On completion the saved resume position is cleared and the audio
                        // reloaded without auto start, so the next play begins from the start.
                        AudioCacheManager.getInstance().clearPosition(getRecordEntity(RecordCardDetailActivity.this).getRecordId());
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
                    // The state message is only sent when playback counts as retryable; otherwise
                    // the error changes nothing here.
                    if (isPlaybackRetryable(RecordCardDetailActivity.this)) {
                        getHandler(RecordCardDetailActivity.this).sendMessage(getHandler(RecordCardDetailActivity.this).obtainMessage(2));
                    }
                }

                @Override
                public void onProgress(int currentTime, int totalTime) {
                    if (isReleased(RecordCardDetailActivity.this)){
                        return;
                    }

                    // Progress from the player is dropped while seeking, so it does not overwrite
                    // the position being dragged to.
                    if (isSeeking(RecordCardDetailActivity.this)){
                        return;
                    }
                    // The position goes to the handler in a Bundle under "CurrentTime" and
                    // "TotalTime"; the handler reads these keys.
                    Message message = getHandler(RecordCardDetailActivity.this).obtainMessage(1);
                    Bundle bundle = new Bundle();
                    bundle.putInt("CurrentTime", currentTime);
                    bundle.putInt("TotalTime", totalTime);
                    message.setData(bundle);
                    getHandler(RecordCardDetailActivity.this).sendMessage(message);
                    //缓存到第几秒
                    if (getRecordEntity(RecordCardDetailActivity.this) != null) {
                        // The position is saved on every progress report so playback can resume
                        // from it.
                        AudioCacheManager.getInstance().savePosition(getRecordEntity(RecordCardDetailActivity.this).getRecordId(), currentTime);
                    }
                }
            });
        }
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
        for (int i = 0; i < sentenceGroups.size(); i++) {
            List<SentenceEntity> sectionEntities = sentenceGroups.get(i);
            // A null or empty group ends the whole update, so highlightSentences is not called for
            // any group on this tick.
            if (sectionEntities == null || sectionEntities.size() == 0) {
                return;
            }
            SentenceEntity start = sectionEntities.get(0);
            SentenceEntity end = sectionEntities.get(sectionEntities.size() - 1);
            // A group spans from its first sentence's start to its last sentence's end, which
            // treats each group as ordered by time. The comparisons are strict, so a position
            // exactly on a boundary matches nothing.
            if (process > start.getAudioStartOffset() && process < end.getAudioEndOffset()) {
                sectionIndex.add(i);
            }
            for (int j = 0; j < sectionEntities.size(); j++) {
                SentenceEntity sentence = sectionEntities.get(j);
                // More than one sentence id can be collected if offsets overlap.
                if (process > sentence.getAudioStartOffset() && process < sentence.getAudioEndOffset()) {
                    sentenceNames.add(sentence.getSentenceId());
                }
            }
        }
        highlightSentences(sectionIndex, sentenceNames);
    }

    public final void shareText(String text) {
        // Any open popup is dismissed first so only one popup is held in popupWindow.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }


        // Text over 10240 characters (1024 * 10) is not shared this way; a toast asks for another
        // method.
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
                // Dismissing restores full background alpha and clears the field, undoing the 0.5
                // dim set after showing.
                setBackgroundAlpha(1f);
                setPopupWindow(RecordCardDetailActivity.this, null);
            }
        });
        popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);

    }

    @Override
    public void refreshTranscript() {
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
        // A tip carrying only the event type, shown through showTopTip.
        TopTipInfo.TopTipBuilder topTipBuilder = TopTipInfo.builder();
        topTipBuilder.setType(eventType);
        showTopTip(topTipBuilder.build());
    }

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
                    // Only one fake progress timer may run; the old one is disposed before a new
                    // one starts for this tip.
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    // Round trip through seconds with integer division: percent 45 and duration
                    // 120 give 54 s and back 45; percent 33 and duration 10 give 3 s and then 30,
                    // so small durations lose precision.
                    int currentTime = topTip.getPercent() * topTip.getDuration() / 100;
                    int progress = currentTime * 100 / topTip.getDuration();
                    AppLogger.debug("RecordCardDetailActivity", "初始化 进度 durition:" + topTip.getDuration() + " 进度：" + currentTime + " -- " + progress);

                    // The shown progress never passes 90 while the tip is not complete, so the bar
                    // does not look finished early.
                    if (progress > 90) {
                        progressView.setProgress(90);
                        if (topTip.getType() == 2) {
                            roleCountText.setText("转文字即将完成，请稍后…");

                        }
                    } else {
                        progressView.setProgress(progress);
                    }
                    // Each tick adds the emitted count as seconds to the starting point, so with
                    // percent 45 and duration 120 the value moves 54, 55, 56... and the bar creeps
                    // up until it hits the 90 cap below.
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

        // Marked shown only after the views are set and the slide-in has begun.
        currentTopTip.setShown(true);

        // At most one delayed runnable is pending: any earlier one is removed first, and a tip
        // with no delay cancels it outright.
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

        // Does nothing until loadAudio has created the player.
        if (audioPlayer != null) {
            AppLogger.debug("RecordCardDetailActivity", "seek :" + second);
            audioPlayer.seekTo(second);
        }
    }

    @Override
    public void onShowLessClick() {
        recordEntity.setHasShowLessError(true);
        // The flag is set first, so the adapter receives false and turns show-less off; the choice
        // is then stored per record id.
        sentenceAdapter.setShowLessEnabled(!recordEntity.isHasShowLessError());
        recordManager.setShowLessError(true, recordEntity.getRecordId());
    }

    /**
     * 播放句段
     */
    public void playSentence(SentenceEntity sentence) {

        // Checks run in order (recording, call, subtitles, role separation); the first that holds
        // shows a toast and ends the call.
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
        // Current playback stops before seeking so playback restarts at the sentence start.
        stopPlayback2();

        seekTo((int) sentence.getAudioStartOffset());
        // Earlier pending messages 7 are removed so only one is queued.
        handler.removeMessages(7);
        handler.sendEmptyMessage(7);
        AppLogger.info("RecordCardDetailActivity", "onPlayClick");
    }
}
