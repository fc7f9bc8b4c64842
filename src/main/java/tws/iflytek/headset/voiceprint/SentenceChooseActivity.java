/*
 * Lets the user pick sentences from a stored recording until the picked audio adds up to at least
 * 30 seconds. It shows the waveforms of the picked sentences in a concat view and plays a sentence
 * when it is picked or its waveform is clicked. The picks are then handed to AudioCutActivity.
 * Waveform data is read from cached JSON on an IO thread. If the cache is absent or judged
 * incomplete, the data is built by the wave filter manager, which calls back into
 * onWaveFilterFinished. onCreate must run initView before loadRecord, because loadRecord and its
 * callbacks use the views that initView finds.
 */
package tws.iflytek.headset.voiceprint;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import org.reactivestreams.Subscription;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.player.SimplePlayer;
import app.recordcard.RecordCardDbHelper;
import app.recordshare.ParagraphUtil;
import audio2.SentenceSelectAdapter;
import audio2.VoicePrintWaveEntity;
import log.AppLogger;
import player.base.AudioPlayer;
import player.base.PlayerListener;
import recordui.SentenceListener;
import pribevo.SoundFileListener;
import pribevo.WavFileEntity;
import pribevo.WavViewFileFilterManager;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.detail.SentenceGroupHolder;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.view.SmoothScrollLayoutManager;
import tws.iflytek.headset.ui.waveview2.SoundFile;
import tws.iflytek.headset.ui.waveview2.WaveFormCache;
import tws.iflytek.headset.ui.waveview2.WaveJsonHelper;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.popwindow.PopWindowHelper;

/**
 * Handles clicks for the back button and the right title button, which leads on to the cut screen.
 */
public class SentenceChooseActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public AudioConcatView audioConcatView;

    public RecordCardEntity recordCard;
    public SentenceSelectAdapter adapter;
    public WaveJsonHelper waveDataHelper;

    /**
     * The speaker and mic caches are shared by every VoicePrintWaveEntity built here; each entity
     * gets one of the two, chosen by the record's type or the sentence's source.
     */
    public WaveFormCache speakerWaveData = new WaveFormCache();
    public WaveFormCache micWaveData = new WaveFormCache();

    public SmoothScrollLayoutManager layoutManager;
    public List<List<SentenceEntity>> sentenceGroups;
    public TextView rightTitleView;
    public SimplePlayer player;
    /**
     * The sentence most recently given to playSentence; the player callbacks read it to highlight
     * the sentence, seek and decide when to stop.
     */
    public VoicePrintWaveEntity currentItem;
    public TextView timeTipView;
    public String speakerName;
    public String speakerId;
    public PopupWindow tipPopup;
    /**
     * Set once the voiceprint tip has been shown, so later focus gains in the same activity
     * instance do not show it again.
     */
    public boolean popupShown;

    /**
     * Player callbacks that touch the adapter or views post their work with runOnUiThread.
     */
    private class MyPlayerListener implements PlayerListener {

        @Override
        public void onPrepared(AudioPlayer audioPlayer) {
            SentenceChooseActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        // An empty id list is passed once playback is prepared, which clears the
                        // sentence highlight.
                        adapter.notifyHighlightList(Collections.emptyList(), true);
                    }
                }
            });
        }

        @Override
        public void onStart(AudioPlayer audioPlayer) {

        }

        @Override
        public void onPause(AudioPlayer audioPlayer) {

        }

        @Override
        public void onResume(AudioPlayer audioPlayer) {

        }

        @Override
        public void onStopped(AudioPlayer audioPlayer) {
            SentenceChooseActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // After a stop, the current sentence is highlighted with fromInterrupt reset
                    // to false; playSentence sets it to true just before it stops an earlier
                    // playback.
                    if (adapter != null&&currentItem!=null) {
                        List<String> ids = new ArrayList<>();
                        ids.add(currentItem.getSentence().getSentenceId());
                        adapter.setFromInterrupt(false);
                        adapter.notifyHighlightList(ids, true);
                    }
                }

            });
        }

        @Override
        public void onComplete(AudioPlayer audioPlayer) {
            // The player plays the whole audio file, so on completion it seeks back to the start
            // offset of the current sentence.
            player.seekTo((int) currentItem.getSentence().getAudioStartOffset());
        }

        @Override
        public void onProgress(AudioPlayer audioPlayer, int curPos, int totalPos) {
            // ignoring
        }

        /**
         * The what value is treated as a playback position in the same units as the sentence
         * offsets. For example, with an end offset of 12000, what = 12050 resets the indicator and
         * stops playback, while what = 8000 moves the indicator to 8000.
         */
        @Override
        public void onError(int what, int extra) {
            SentenceChooseActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 播放结束
                    if (what >= currentItem.getSentence().getAudioEndOffset()) {
                        audioConcatView.updatePlayback(0, null);
                        stopPlayback();
                    } else {
                        // 移动播放指示
                        audioConcatView.updatePlayback(what, currentItem);
                    }
                }
            });
        }

        @Override
        public void onFocusLost(AudioPlayer audioPlayer) {

        }

        @Override
        public void onRelease(AudioPlayer audioPlayer) {

        }
    }

    /**
     * Either sound file may be null; only non-null ones are stored and get zoom levels built from
     * their frame count and computed scale. The concat view is then rebuilt from the current
     * selection, so sentences picked before the waveforms were ready get them too.
     */
    private void onWaveFilterFinished(SoundFile mSoundFile, SoundFile speakerSoundFile) {
        AppLogger.logVerbose("SentenceChooseActivity", "onPribeVoFinish");
        if (mSoundFile != null) {
            micWaveData.setSoundFile(mSoundFile);
            double elapsedTime = micWaveData.computeScale();
            int frames = mSoundFile.getNumFrames();
            micWaveData.buildZoomLevels(frames, elapsedTime);
        }

        if (speakerSoundFile != null) {
            speakerWaveData.setSoundFile(speakerSoundFile);
            double elapsedTime = speakerWaveData.computeScale();
            int frames = speakerSoundFile.getNumFrames();
            speakerWaveData.buildZoomLevels(frames, elapsedTime);
        }

        if (adapter != null && !adapter.getSelectedSentences().isEmpty()) {
            List<VoicePrintWaveEntity> selectList = new ArrayList<>();
            for (Map.Entry<String, SentenceEntity> selected : adapter.getSelectedSentences().entrySet()) {
                // A single-audio record uses its one file for every entry, with the mic or speaker
                // cache chosen by isMicType. Otherwise source 1 selects the mic path and cache,
                // and any other source selects the speaker ones.
                if (recordCard.isSingleAudio()) {
                    selectList.add(new VoicePrintWaveEntity(selected.getValue(), recordCard.isMicType() ? micWaveData : speakerWaveData, recordCard.getSingleAudioPath(), selected.getValue().getParagraphIndex()));
                } else {
                    selectList.add(new VoicePrintWaveEntity(selected.getValue(), selected.getValue().getSource() == 1 ? micWaveData : speakerWaveData, selected.getValue().getSource() == 1 ? recordCard.getMicAudioPath() : recordCard.getSpeakerAudioPath(), selected.getValue().getParagraphIndex()));
                }
            }
            audioConcatView.setData(selectList);
        }
    }

    /**
     * 点击波形
     *
     * @param pos      选中的item位置
     * @param cardItem 选中的item实体
     */
    private void onWaveClicked(int pos, VoicePrintWaveEntity cardItem) {
        AppLogger.logVerbose("SentenceChooseActivity", "波形点击第" + pos + "条 - " + cardItem.getSentence().getContent());
        scrollToItem(cardItem.getPos());
        playSentence(cardItem);
    }

    /**
     * Reads the paths from the recordCard field and always attempts to load both JSON files.
     * Whether the load counts as a success depends on the call type: types 7, 8, 12, 9 and 13 need
     * only the mic data; type 4 and single-audio records need only the speaker data; all others
     * need both. Any exception is logged and returns false, which makes the caller fall back to
     * conversion.
     */
    private Boolean loadCachedWaveData(RecordCardEntity recordCard) throws Exception {
        AppLogger.logVerbose("SentenceChooseActivity", "缓存数据加载中  SpeakerPath:" + this.recordCard.getWaveDataSpeaker() + "  micPath:" + this.recordCard.getWaveDataMic());
        try {
            boolean speaker = speakerWaveData.loadFromJson(waveDataHelper.readFileText(this.recordCard.getWaveDataSpeaker()), "speaker");
            boolean mic = micWaveData.loadFromJson(waveDataHelper.readFileText(this.recordCard.getWaveDataMic()), "mic");
            if (this.recordCard.getCallType() == 7) {
                return mic;
            } else if (this.recordCard.getCallType() == 8 || this.recordCard.getCallType() == 12) {
                return mic;
            } else if (this.recordCard.getCallType() == 9 || this.recordCard.getCallType() == 13) {
                return mic;
            } else if (this.recordCard.getCallType() == 4) {
                return speaker;
            } else if (this.recordCard.isSingleAudio()) {
                return speaker;
            } else {
                return mic && speaker;
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable("SentenceChooseActivity", "", e);
            return false;
        }
    }

    /**
     * When the helper reports cached data, loadCachedWaveData runs on the IO scheduler and its
     * result arrives on the main thread. A false result, or having no cache at all, leads to
     * convertAudioToWave.
     */
    public final void prepareWaveData() {
        if (waveDataHelper.hasWaveData(recordCard)) {
            Flowable.just(recordCard)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(s -> SentenceChooseActivity.logCacheLoadStart(s))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map(recordCard -> loadCachedWaveData(recordCard))
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSubscriber<Boolean>() {

                        @Override
                        public void onNext(Boolean success) {
                            if (!success) {
                                convertAudioToWave();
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
            convertAudioToWave();
        }
    }

    /**
     * Queues a conversion job with the manager singleton. The job carries both audio paths, the
     * two caches to fill, the size limit taken from the concat view, the JSON paths to write and
     * the listener. The result comes back through onWaveFilterFinished.
     */
    public void convertAudioToWave() {
        if (recordCard == null) {
            return;
        }
        AppLogger.logVerbose("SentenceChooseActivity", " 读取音频数据，转换为音波数据");
        SoundFileListener filterListener = (mSoundFile, speakerSoundFile) -> onWaveFilterFinished(mSoundFile, speakerSoundFile);
        WeakReference<SoundFileListener> reference = new WeakReference<>(filterListener);
        WavFileEntity entity = WavFileEntity.builder()
                .recordId(recordCard.getRecordId())
                .micAudioPath(recordCard.getMicAudioPath())
                .speakerAudioPath(recordCard.getSpeakerAudioPath())
                .micFormFilter(micWaveData)
                .speakerFormFilter(speakerWaveData)
                .dateSize(audioConcatView.getMaxDateSize())
                .wavPathMic(recordCard.getWaveDataMic())
                .wavPathSpeaker(recordCard.getWaveDataSpeaker())
                .listener(reference.get()).build();
        WavViewFileFilterManager.getInstance().addEntity(entity);
    }

    public static void logCacheLoadStart(Subscription result) throws Exception {
        AppLogger.logVerbose("SentenceChooseActivity", "开始加载 缓存音波数据");
    }

    /**
     * Scrolls only when the target row is above the first visible row, at or below the last
     * visible row, or directly above the last visible row while that row is not the list's final
     * item. The pre-decrement turns the count into the last index. For example, with rows 3 to 8
     * visible and 20 items: position 7 scrolls (8 is not 19), position 5 does not, and position 8
     * does.
     */
    public void scrollToItem(int position) {
        if (layoutManager instanceof SmoothScrollLayoutManager) {
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int itemCount = adapter.getItemCount();
            AppLogger.logVerbose("SentenceChooseActivity", "firstItem:" + firstVisibleItem + "  - lastItem:" + lastVisibleItem + "  --  " + position);
            if (position < firstVisibleItem || position >= lastVisibleItem || (lastVisibleItem != --itemCount && position + 1 == lastVisibleItem)) {
                recyclerView.smoothScrollToPosition(position);
                layoutManager.scrollToPosition(position);
                AppLogger.logVerbose("SentenceChooseActivity", " 移动到：" + position);
            }
        }
    }

    /**
     * The player is created on first use. Later calls mark the adapter as interrupted and stop the
     * running playback before switching. A fresh listener is attached on every call, and the
     * item's whole audio file is played.
     */
    public void playSentence(VoicePrintWaveEntity cardItem) {
        if (player == null) {
            player = new SimplePlayer(BaseApp.getAppContext(), true);
        } else {
            adapter.setFromInterrupt(true);
            player.stopPlayback();
        }
        currentItem = cardItem;
        player.setStatusListener(new MyPlayerListener());
        player.play(currentItem.getAudioPath());
    }

    public void stopPlayback() {
        if (player != null) {
            player.stopPlayback();
        }
    }

    @Override
    public int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.nav_bg);
    }


    /**
     * The initial tip shows 30 seconds left, the same limit that onSentenceSelected checks as
     * requireMax.
     */
    public final void initView() {
        contentView = findViewById(R.id.rootview);
        View mBackView = findViewById(R.id.back);
        mBackView.setOnClickListener(this);
        rightTitleView = (TextView) findViewById(R.id.base_title_right_tv);
        rightTitleView.setOnClickListener(this);
        recyclerView = findViewById(R.id.record_recycle_view);
        audioConcatView = findViewById(R.id.audio_concat_view);
        timeTipView = findViewById(R.id.time_tip);
        int minTime = 30;
        timeTipView.setText(String.format(AndroidUtil.getString(R.string.concat_last_time), minTime));
        timeTipView.setTextColor(getColor(R.color.white));
        audioConcatView.setmListener((pos, item) -> onWaveClicked(pos, item));

    }

    /**
     * Request code 1 is the AudioCutActivity launch; a successful result is passed back to the
     * caller and this screen closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.base_title_right_tv:
                if (adapter != null) {
                    // isSelectable turns false only once the picks reach 30 seconds in
                    // onSentenceSelected. The concat list is then handed to AudioCutActivity
                    // through the SentenceGroupHolder singleton, together with the speaker extras
                    // read in loadRecord.
                    if (!adapter.isSelectable()) {
                        // enough audio selected
                        SentenceGroupHolder.getInstance().setAudioCutList(audioConcatView.getDataList());
                        Intent cut = new Intent(this, AudioCutActivity.class);
                        cut.putExtra("SPEAKER_NAME", speakerName);
                        cut.putExtra("SPEAKER_ID", speakerId);
                        startActivityForResult(cut, 1);
                    } else {
                        // not enough audio selected
                        ToastUtils.showMessage(AndroidUtil.getString(R.string.voice_less_30));
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must come before loadRecord, which sets the adapter on recyclerView and posts
        // work to audioConcatView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_concat_detai_layout);
        initView();
        loadRecord();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The tip appears on the first focus gain when the account has no voiceprints, either
            // null or empty. The background is dimmed to 0.5 while it shows and restored to 1.0
            // when it is dismissed.
            if ((UserAccountManager.getInstance().getVoicePrints() == null || UserAccountManager.getInstance().getVoicePrints().size() == 0) && !popupShown) {
                tipPopup = PopWindowHelper.createSimpleTipPopup(this, AndroidUtil.getString(R.string.tips_title),
                        AndroidUtil.getString(R.string.voice_print_tip),
                        AndroidUtil.getString(R.string.i__know),
                        false, new PopWindowHelper.ConfirmListener3() {
                            @Override
                            public void onDismiss() {
                                tipPopup = null;
                                setBackgroundAlpha(1.0f);
                            }

                            @Override
                            public void onConfirm() {

                            }


                        });
                tipPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
                popupShown = true;
            }
        }
    }

    /**
     * Reads the record id and speaker extras from the intent; an empty id closes the screen at
     * once.
     */
    public final void loadRecord() {
        String id = getIntent().getStringExtra("recordId");
        speakerName = getIntent().getStringExtra("SPEAKER_NAME");
        speakerId = getIntent().getStringExtra("SPEAKER_ID");
        if (TextUtils.isEmpty(id)) {
            AppLogger.logVerbose("SentenceChooseActivity", "id 为空");
            onBackPressed();
            return;
        }
        RecordCardDbHelper dbHelper = new RecordCardDbHelper(this);
        recordCard = dbHelper.queryCardWithDetails(id);
        // A record is rejected with result code 2 when it is missing, shorter than 60000 ms, or
        // has no sentences.
        if (recordCard == null || recordCard.getDuration() < 60000L || recordCard.getSentenceList() == null || recordCard.getSentenceList().size() == 0) {
            AppLogger.logVerbose("SentenceChooseActivity", "记录不合适");
            setResult(2);
            onBackPressed();
            return;
        }
        sentenceGroups = ParagraphUtil.groupIntoParagraphs(recordCard);
        adapter = new SentenceSelectAdapter(this, new SentenceListener() {
            @Override
            public void onSentenceSelected(SentenceEntity item, boolean isSelected) {
                List<VoicePrintWaveEntity> selectList = new ArrayList<>();
                VoicePrintWaveEntity currentItem = null;
                long selectLength = 0;
                if (adapter != null && !adapter.getSelectedSentences().isEmpty()) {
                    for (Map.Entry<String, SentenceEntity> selected : adapter.getSelectedSentences().entrySet()) {
                        selectLength += (selected.getValue().getAudioEndOffset() - selected.getValue().getAudioStartOffset()) / 1000L;
                        if (item.getSentenceId().equals(selected.getValue().getSentenceId())) {
                            if (recordCard.isSingleAudio()) {
                                currentItem = new VoicePrintWaveEntity(selected.getValue(), recordCard.isMicType() ? micWaveData : speakerWaveData, recordCard.getSingleAudioPath(), selected.getValue().getParagraphIndex());
                            } else {
                                currentItem = new VoicePrintWaveEntity(selected.getValue(), selected.getValue().getSource() == 1 ? micWaveData : speakerWaveData, selected.getValue().getSource() == 1 ? recordCard.getMicAudioPath() : recordCard.getSpeakerAudioPath(), selected.getValue().getParagraphIndex());
                            }
                            selectList.add(currentItem);
                        } else {
                            if (recordCard.isSingleAudio()) {
                                selectList.add(new VoicePrintWaveEntity(selected.getValue(), recordCard.isMicType() ? micWaveData : speakerWaveData, recordCard.getSingleAudioPath(), selected.getValue().getParagraphIndex()));
                            } else {
                                selectList.add(new VoicePrintWaveEntity(selected.getValue(), selected.getValue().getSource() == 1 ? micWaveData : speakerWaveData, selected.getValue().getSource() == 1 ? recordCard.getMicAudioPath() : recordCard.getSpeakerAudioPath(), selected.getValue().getParagraphIndex()));
                            }
                        }
                    }
                }

                int requireMax = 30;

                // For example, picks of 12 s and 9 s give 21, so selection stays open and the tip
                // shows 9 seconds left. Reaching 30 or more locks further picks and switches the
                // title button to its done look.
                if (selectLength >= requireMax) {
                    // 达到限制
                    adapter.setSelectable(false);
                    timeTipView.setText(AndroidUtil.getString(R.string.concat_complet));
                    timeTipView.setTextColor(getColor(R.color.concat_all));
                    rightTitleView.setTextColor(getResources().getColor(R.color.black));
                    rightTitleView.setBackgroundResource(R.drawable.sys_language_done_16);

                } else {
                    adapter.setSelectable(true);
                    timeTipView.setText(String.format(AndroidUtil.getString(R.string.concat_last_time), requireMax - selectLength));
                    timeTipView.setTextColor(getColor(R.color.white));
                    rightTitleView.setTextColor(getResources().getColor(R.color.pop_txt_cover));
                    rightTitleView.setBackgroundResource(R.drawable.shape_devicez_bottom_16);
                }
                audioConcatView.setData(selectList);
                // A newly picked sentence is played; deselecting a sentence stops any playback.
                if (isSelected && currentItem != null) {
                    playSentence(currentItem);
                } else {
                    stopPlayback();
                }
            }
        });
        adapter.setRecordEntity(recordCard);
        adapter.setSentenceList(sentenceGroups);
        layoutManager = new SmoothScrollLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        waveDataHelper = new WaveJsonHelper();
        // 开始取出音频文件
        audioConcatView.post(new Runnable() {
            @Override
            public void run() {
                prepareWaveData();
            }
        });
    }
}
