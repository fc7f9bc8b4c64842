package tws.iflytek.headset.veldebex.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import app.core.base.SleepController;
import lib.core.data.settings.ConfigStore;
import app.core.base.player.PlayerManager;
import app.core.connect.callback.ConnectionCallbacks;
import app.recordcard.RecordCardManager;
import log.AppLogger;
import app.core.headset.record.SentenceGrouper;
import adapter.RecordCardAdapter;
import app.core.headset.util.DateFormatUtil;
import tws.iflytek.headset.ui.waveview2.SeekListener;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.ui.seekbar.CircularProgressView;
import tws.iflytek.headset.ui.waveview2.WaveformView2;

public class RecordCardDetailActivity extends BaseActivity implements View.OnClickListener, ConnectionCallbacks.ActionClickListener, RecordCardAdapter.AdapterCallback {
    public FrameLayout playButtonContainer;//error_layout
    public ImageView playAudioImage;
    public TextView exportButtonContainer;
    public RecyclerView sentenceList;
    public SmoothScrollLayoutManager layoutManager;
    public RecordCardAdapter sentenceAdapter;
    public RelativeLayout rootLayout;
    public WaveformView2 waveformView;
    public FrameLayout deleteButtonContainer;//upload_layout
    public FrameLayout bottomBarLayout2;//download_layout
    public FrameLayout downloadContainer;//music_control_layout
    public ImageView editIcon;
    public ImageView downloadImage;
    public TextView titleText;//upload_des
    public TextView downloadDescText;//download_des
    public TextView downloadDescText2;//download_des2
    public SeekBar volumeSeekBar;//upload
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
    public float playbackSpeed = 1.0F;
    public LinearLayout bottomLayout2;
    public TextView roleCountText;
    public h.a.d0.a_2 compositeDisposable;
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
    public LottieAnimationView loadingAnimation;
    public LottieAnimationView loadingAnimation2;
    public PlaybackHandler handler;
    public TextView titleView;
    public List<List<SentenceEntity>> sentenceGroups = new ArrayList<>();
    public volatile RecordCardEntity recordEntity;
    public ImageView backIcon;
    public LinearLayout roleStateLayout;
    public View bottomBar;
    public CircularProgressView progressView;
    public ImageView completeImage;
    public boolean isRoleCheckDone;
    public boolean isEditing;
    public String recordId;
    public LinearLayout filterLayout;
    public FrameLayout waveRootLayout;
    public LinearLayout notRecLayout;
    public LinearLayout bottomBarLayout;
    public LinearLayout speedCloseLayout;
    public ImageView playPauseIcon;
    public TextView currentTimeText;

    public void initView() {
        AppLogger.debug("RecordCardDetailActivity", "initView");
        // Created before any listener below, since several of them send messages to this handler.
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
        // With automatic cloud upload turned on, the upload cancel button is hidden.
        if (ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
            findViewById(tws.iflytek.headset.R.id.upload_cancel).setVisibility(View.GONE);
        }
        deleteButtonContainer = findViewById(tws.iflytek.headset.R.id.upload_layout);
        editIcon = findViewById(tws.iflytek.headset.R.id.upload_img);
        titleText = findViewById(tws.iflytek.headset.R.id.upload_des);
        moreIcon = findViewById(tws.iflytek.headset.R.id.upload_retry);
        volumeSeekBar = findViewById(tws.iflytek.headset.R.id.upload_seekbar);
        progressSeekBar = findViewById(tws.iflytek.headset.R.id.down_seekbar);
        // Both bars only display progress. Disabling them keeps the user from dragging them.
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
        // The adapter holds this same list object, so later refreshes must change its contents in
        // place and never assign a new list to sentenceGroups.
        sentenceAdapter = new RecordCardAdapter(this, recordEntity, sentenceGroups, this);

        layoutManager = (new SmoothScrollLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean a() {
                // Both overrides keep the base class answer and also require isAutoScrollEnabled.
                // Whenever that returns false, both return false.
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
        GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {

                // Guards against a missing layout manager before passing position 0 to it on a
                // double tap.
                if (getLayoutManager(RecordCardDetailActivity.this) != null)
                    getLayoutManager(RecordCardDetailActivity.this).i(0);
                return super.onDoubleTap(event);
            }
        });
        // Returning true consumes every touch on the title, so the detector receives the full
        // event stream it needs to recognise a double tap.
        detailTitleText.setOnTouchListener((view, event) -> {
            detector.onTouchEvent(event);
            return true;
        });

        playPauseIcon = findViewById(tws.iflytek.headset.R.id.playpause);
        currentTimeText = findViewById(tws.iflytek.headset.R.id.current_time);

        totalTimeText = findViewById(tws.iflytek.headset.R.id.total_time);
        // 14 sp matches the normal time style restored in onSeek. onSeekEnd switches it to 20 sp
        // bold.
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
            @Override
            public void onSeek(int startPixels, int endPixels) {
                // Waveform callbacks may arrive off the UI thread, so all view changes are posted
                // to it.
                RecordCardDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dropped position is applied to the player only while audio is
                        // playing. When paused, this callback does not seek.
                        if (PlayerManager.getInstance().isPlaying()) {
                            stopPlayback2();
                            seekTo(waveformView.pixelsToPosition(endPixels));
                        }
                        // Passing false undoes the true set in onSeekEnd and goes with the switch
                        // back to the normal 14 sp grey style.
                        setDataLoaded(RecordCardDetailActivity.this, false);
                        AppLogger.debug("RecordCardDetailActivity", "isSliding:" + isSliding(RecordCardDetailActivity.this));
                        // 时间文字恢复常规样式
                        RecordCardDetailActivity.getTimeDisplay(RecordCardDetailActivity.this).setTextColor(Color.parseColor("#DCDCE2"));
                        RecordCardDetailActivity.getTimeDisplay(RecordCardDetailActivity.this).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        RecordCardDetailActivity.getTimeDisplay(RecordCardDetailActivity.this).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                });
            }

            @Override
            public void onSeeking(int endPixels) {
                // 拖动中
                RecordCardDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Converts the drag position from waveform pixels to a playback position,
                        // and the time label follows it while dragging.
                        int position = waveformView.pixelsToPosition(endPixels);
                        AppLogger.debug("RecordCardDetailActivity", "endPixels:" + endPixels + " position:" + position);
                        // 更新当前拖动时间
                        RecordCardDetailActivity.this.runOnUiThread(() -> getTimeDisplay(RecordCardDetailActivity.this).setText(DateFormatUtil.formatTime(position)));
                    }
                });
            }

            @Override
            public void onSeekEnd() {
                // 进入拖动状态
                RecordCardDetailActivity.this.runOnUiThread(() -> {
                    // Passing true goes with the enlarged white bold time style set just below.
                    setDataLoaded(RecordCardDetailActivity.this, true);
                    AppLogger.debug("RecordCardDetailActivity", "isSliding:" + isSliding(RecordCardDetailActivity.this));
                    // 时间文字放大加粗
                    RecordCardDetailActivity.getTimeDisplay(RecordCardDetailActivity.this).setTextColor(Color.WHITE);
                    RecordCardDetailActivity.getTimeDisplay(RecordCardDetailActivity.this).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    RecordCardDetailActivity.getTimeDisplay(RecordCardDetailActivity.this).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                });
                new Thread(() -> SleepController.getInstance().sleep(30L)).start();
                // Sent right away. Tapping the list container below sends the same message 9.
                getHandler(RecordCardDetailActivity.this).sendEmptyMessage(9);
            }
        });

        sentenceList.a(scrollListener);

        // Reuses message 9, the same one the waveform sends from onSeekEnd.
        findViewById(tws.iflytek.headset.R.id.recycler_view_container).setOnClickListener(view -> handler.sendEmptyMessage(9));

        notRecLayout = findViewById(tws.iflytek.headset.R.id.not_rec_layout);
        bottomBarLayout = findViewById(tws.iflytek.headset.R.id.start_rec_layout);
        titleView = findViewById(tws.iflytek.headset.R.id.rerec_text);
        bottomBarLayout.setOnClickListener(this);
        playAudioImage = findViewById(tws.iflytek.headset.R.id.play_audio_image);
        exportButtonContainer = findViewById(tws.iflytek.headset.R.id.play_audio_txt);

        controlLayout = findViewById(tws.iflytek.headset.R.id.control_layout);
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
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.warn("RecordCardDetailActivity", "onActivityResult :" + requestCode + "  -- " + resultCode);
        // 处理编辑页返回
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            AppLogger.warn("RecordCardDetailActivity", "编辑页编辑成功，刷新界面");
            // 刷新句子展示
            RecordCardEntity recordEntity = recordManager.getRecord(this.recordEntity.getRecordId());
            if (recordEntity != null) {
                this.recordEntity = recordEntity;
                AppLogger.info("RecordCardDetailActivity", "mCurrentCardEntity 赋值 3  是否为null：" + (this.recordEntity == null));
            }

            // Runs before grouping, so the groups below are built from the sentence list as
            // prepared against the record's duration.
            SentenceGrouper.prepareSentences(this.recordEntity.getDuration(), this.recordEntity.getSentenceList());

            List<List<SentenceEntity>> sentenceGroups = SentenceGrouper.group(this.recordEntity);
            // Clears and refills the list in place because the adapter keeps a reference to this
            // exact list.
            this.sentenceGroups.clear();
            this.sentenceGroups.addAll(sentenceGroups);

            sentenceAdapter.c();
            // Saved only after the groups and the adapter are refreshed.
            recordManager.saveRecord(this.recordEntity);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            sentenceAdapter.c();
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            String sentenceId = null;
            if (data != null) {
                sentenceId = data.getStringExtra("SENTENCE_ID");
            }
            // Without a sentence id there is nothing to scroll to, so the whole record is shown by
            // its id instead.
            if (TextUtils.isEmpty(sentenceId)) {
                showText(recordEntity.getRecordId());
            } else {
                // Stays -1 when no group holds the id. The inner break leaves only the inner loop,
                // so if the id appears in more than one group, the last matching group wins.
                int position = -1;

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
                if (-1 == position) return;
                // List rows and view tags are the group index plus one. For example, group 2 is
                // row 3 and its view is tagged 3.
                sentenceList.i(position + 1);
                layoutManager.f(position + 1, 0);

                // 短暂高亮选中的句子
                int selectedPosition = position;
                // The 200 ms delay gives the scroll time to lay out the row before it is looked up
                // by tag. If the row is not attached yet, no highlight is shown.
                sentenceList.postDelayed(() -> {
                    View item = sentenceList.findViewWithTag(selectedPosition + 1);
                    if (item != null) {
                        item.setBackgroundResource(tws.iflytek.headset.R.drawable.shape_radius_selected_4);
                        // The highlight is removed 1000 ms after it is applied.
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
        // The base call runs first; the record is then marked as not new and persisted, only if
        // one is loaded.
        super.onBackPressed();
        isEditing = false;
        if (recordEntity != null) {
            recordEntity.setIsNewItem(false);
            recordManager.updateRecord(recordEntity);
        }
        // Runs whether or not a record is loaded.
        applyPendingState(true);
    }

    /**
     * 定时任务：满足条件时向 handler 发送消息 5
     */
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            // Nothing is posted once the activity is no longer attached.
            if (RecordCardDetailActivity.isAttached(RecordCardDetailActivity.this)) {
                getHandler(RecordCardDetailActivity.this).sendMessage(getHandler(RecordCardDetailActivity.this).obtainMessage(5));
            }
        }
    }
}
