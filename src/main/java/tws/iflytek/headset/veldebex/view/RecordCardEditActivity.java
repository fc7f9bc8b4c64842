/*
 * Lets the user edit the text of one sentence in a record card while playing back just that
 * sentence's stretch of the card's audio. onCreate builds the card manager and player, wires the
 * views in initView, then loadData picks the mic or speaker track, fills the editor and waveform,
 * and starts a 50 ms timer. Player callbacks and the timer reach the UI through two main-thread
 * handlers: one redraws the waveform cursor, and the other clamps the time label and syncs the
 * play/pause icon. Exiting either saves at once, or sets saveRequested and hides the keyboard so
 * that the keyboard listener saves and finishes.
 */
package tws.iflytek.headset.veldebex.view;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import lib.headset.base.settings.PlaybackSettings;
import tws.iflytek.base.call.CallStateManager;
import logging.Logger;
import lib.headset.feature.player.api.Playable;
import player.base.PlayerListener;
import player.base.AudioPlayer;
import app.recordcard.RecordCardManager;
import lib.headset.feature.storage.audio.RecordFileManager;
import lib.headset.feature.ui.bar.SystemBarUtil;
import tws.iflytek.headset.ui.waveview2.SeekListener;
import lib.headset.feature.ui.wave.WaveDataParser;
import lib.headset.feature.ui.wave.WaveFormFilter;
import tws.iflytek.headset.utils.KeyboardHelper;
import lib.headset.feature.util.TimeFormatUtil;
import tws.iflytek.headset.utils.ToastUtil;
import lib.headset.widget.popup.PopupHelper;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.ui.waveview2.WaveformView;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.ui.releax.RelaxManager;

//编辑录音卡片中的单句内容
public class RecordCardEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static so the player listener can reach it through getHandler(); it is set in initView and
     * cleared in onDestroy only if it still points at this instance's handler, so it is null once
     * the screen is gone.
     */
    public static Handler uiHandler;
    private Handler ownHandler;
    /**
     * Created during field initialisation on the main thread, so it runs there; every message,
     * whatever its what, just redraws progress from the player's position.
     */
    public Handler refreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any exception from refreshProgress is swallowed so that a timer tick arriving after
            // the player is released cannot crash the UI thread.
            try {
                refreshProgress();
            } catch (Exception e) {

            }
        }

    };
    public RelativeLayout rootView;
    public TextView titleView;
    public WaveformView waveformView;
    public RecordCardEntity recordCard;
    public ImageView playPauseButton;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public LinearLayout noRecordLayout;
    public EditText editText;
    /**
     * Snapshot of the sentence text at load time that the back button compares against; it stays
     * null if the sentence had null content.
     */
    public String originalText = "";
    /**
     * Last player position read by refreshProgress; startPlayback resets it to 0, which lies
     * outside any sentence starting later and so forces a seek to the sentence start on the next
     * play.
     */
    public int playbackPosition;
    public AudioPlayer player;
    /**
     * True between onSeekStart and onSeekEnd; while set, onProgress posts nothing, so the time
     * label keeps the drag position.
     */
    public boolean sliding;
    public String audioPath;
    public float density;
    public WaveFormFilter waveFormFilter = new WaveFormFilter();
    public TextView fromTextView;
    /**
     * Mirrors the flag last passed by the keyboard listener and starts true; when true, exit paths
     * defer saving until the keyboard hides.
     */
    public boolean saveAllowed = true;
    /**
     * Set by exit paths that hid the keyboard; the keyboard listener only saves and finishes when
     * this is set.
     */
    public boolean saveRequested;
    public TextView confirmButton;
    public SentenceEntity sentence;
    public Timer timer = new Timer();
    public PopupWindow popupWindow;
    public RecordCardManager cardManager;
    /**
     * Message 1 clamps and restyles the time label and stops playback past the sentence end, and
     * message 2 matches the play/pause icon to the player state.
     */
    public Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The shown time is clamped to the sentence range; with offsets 2000..5000, a
                    // position of 1500 shows 2000 and 5200 shows 5000.
                    int i = playbackPosition;
                    if (sentence != null) {
                        if (i < sentence.getAudioStartOffset()) {
                            i = (int) sentence.getAudioStartOffset();

                        }
                        if (i > sentence.getAudioEndOffset()) {
                            i = (int) sentence.getAudioEndOffset();
                        }
                        currentTimeView.setText(TimeFormatUtil.formatTime(i));

                        // Passing the end pauses and rewinds to the start, so with offsets
                        // 2000..5000 a position of 5200 leaves the player paused at 2000 with 2000
                        // shown.
                        if (playbackPosition > sentence.getAudioEndOffset()) {
                            player.pause();
                            player.seekTo((int) sentence.getAudioStartOffset());
                            playbackPosition = (int) sentence.getAudioStartOffset();
                            currentTimeView.setText(TimeFormatUtil.formatTime(playbackPosition));
                        }
                        // Restores the normal small grey style that onSeeking replaced with bold
                        // white at a larger size.
                        currentTimeView.setTextColor(Color.parseColor("#DCDCE2"));
                        currentTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        totalTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        currentTimeView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    break;
                case 2:
                    if (player.isPlaying()) {
                        playPauseButton.setImageResource(R.drawable.icon_record_pause);
                    } else {
                        playPauseButton.setImageResource(R.drawable.icon_record_play);
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }

    };

    /**
     * May return null after onDestroy, so a player callback that arrives late would fail on it.
     */
    public static Handler getHandler() {
        return uiHandler;
    }

    /**
     * These static accessors give the anonymous listeners below access to the activity's fields
     * and methods.
     */
    public static boolean setSaveAllowed(RecordCardEditActivity o, boolean flag) {
        o.saveAllowed = flag;
        return flag;
    }

    public static LinearLayout getNoRecordLayout(RecordCardEditActivity o) {
        return o.noRecordLayout;
    }

    public static String getAudioPath(RecordCardEditActivity o) {
        return o.audioPath;
    }

    public static PopupWindow getPopupWindow(RecordCardEditActivity o) {
        return o.popupWindow;
    }

    public static TextView getTotalTimeView(RecordCardEditActivity o) {
        return o.totalTimeView;
    }

    public static void updateProgress(RecordCardEditActivity o) {
        o.refreshProgress();
    }

    public static EditText getEditText(RecordCardEditActivity o) {
        return o.editText;
    }

    public static SentenceEntity getSentence(RecordCardEditActivity o) {
        return o.sentence;
    }

    public static RecordCardEntity getRecordCard(RecordCardEditActivity o) {
        return o.recordCard;
    }

    public static RecordCardManager getCardManager(RecordCardEditActivity o) {
        return o.cardManager;
    }

    public static AudioPlayer getPlayer(RecordCardEditActivity o) {
        return o.player;
    }

    public static ImageView getPlayPauseButton(RecordCardEditActivity o) {
        return o.playPauseButton;
    }

    public static boolean isSliding(RecordCardEditActivity o) {
        return o.sliding;
    }

    public static TextView getCurrentTimeView(RecordCardEditActivity o) {
        return o.currentTimeView;
    }

    //内容为空时确认是否删除该句，否则保存修改后退出
    public final void checkAndExit() {
        // The result is set to OK before either branch, so the caller sees OK even when the user
        // only leaves.
        setResult(RESULT_OK);
        String s = editText.getText().toString().trim();
        // Trimmed text that is empty or only whitespace counts as clearing the sentence and opens
        // a confirm popup instead of saving.
        if (TextUtils.isEmpty(s)) {
            hideSoftInput(editText);
            popupWindow = PopupHelper.createConfirmPopup(this, R.drawable.pop_confirm_selector, "确定清空该段记录吗？", "确定", "取消", new PopupHelper.OnPopupClickListener () {

                // This click closes the screen without touching the stored sentence.
                public void onLeftClick(View v) {
                    finish();
                    getPopupWindow(RecordCardEditActivity.this).dismiss();
                }

                // This click deletes the sentence by its id within this record card, then closes.
                public void onRightClick(View v) {
                    getPopupWindow(RecordCardEditActivity.this).dismiss();
                    cardManager.deleteSentence(sentence.getSentenceId(), recordCard.getRecordId());
                    finish();
                }

                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });
            // The popup is anchored to the bottom of the root view, and the window is dimmed to
            // half alpha until onDismiss restores it.
            popupWindow.showAtLocation(rootView, 0x50, 0, 0);
            setWindowAlpha(0.5f);
            return;
        }
        // Playback is torn down before either save path, because both end in finish.
        player.stop();
        player.release();
        // With the keyboard up, saving is handed to the keyboard listener by hiding the keyboard;
        // otherwise the text is saved here directly.
        if (saveAllowed) {
            saveRequested = true;
            KeyboardHelper.getInstance();
            KeyboardHelper.hideKeyboard((Context)RecordCardEditActivity.this);
        } else {
            // The comparison ignores case, so a change that only alters letter case is not written
            // or marked as edited.
            if (!s.equalsIgnoreCase(sentence.content)) {
                sentence.content = s;
                cardManager.updateSentence(sentence, recordCard.getRecordId());
                cardManager.setSentenceEdited(true, sentence.getSentenceId());
            }
            finish();
        }
    }

    public void initView() {
        Logger.d("RecordCardEditActivity", "initView");
        // Built with messageCallback on the main looper, so messages sent from player callbacks on
        // other threads are handled on the UI thread.
        ownHandler = new Handler(Looper.getMainLooper(), messageCallback);
        uiHandler = ownHandler;
        rootView = (RelativeLayout) findViewById(R.id.rootview);
        confirmButton = (TextView) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
        fromTextView = (TextView) findViewById(R.id.from_txt);
        findViewById(R.id.base_title_right_tv).setVisibility(View.GONE);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.base_title_name);
        titleView.setText("修改");
        playPauseButton = (ImageView) findViewById(R.id.playpause);
        currentTimeView = (TextView) findViewById(R.id.current_time);
        totalTimeView = (TextView) findViewById(R.id.total_time);
        totalTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        noRecordLayout = (LinearLayout) findViewById(R.id.no_record_layout);
        editText = (EditText) findViewById(R.id.edit_text);
        playPauseButton.setOnClickListener(this);
        noRecordLayout.setVisibility(View.GONE);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        findViewById(R.id.back).setOnClickListener(this);
        waveformView = (WaveformView) findViewById(R.id.waveview);

        //拖动进度点回调
        waveformView.setSeekListener(new SeekListener() {

            //手指抬起
            public void onSeekEnd(int i, int i1) {
                // The player only seeks when auto-play on seek is enabled, and playback starts
                // before the seek; with the setting off, releasing the finger only clears sliding
                // and the player stays where it was.
                if (PlaybackSettings.getInstance().isAutoPlayOnSeek()) {
                    player.play();
                    playPauseButton.setImageResource(R.drawable.icon_record_pause);
                    player.seekTo(waveformView.pixelsToPosition(i1));
                }
                sliding = false;
                Logger.d("RecordCardEditActivity", "isSliding:" + isSliding(RecordCardEditActivity.this));
            }

            //手指滑动中
            public void onSeeking(int x) {
                // The label shows the dragged position in a bold, white, larger style until the
                // next message 1 restores it.
                final int position = waveformView.pixelsToPosition(x);
                Logger.d("RecordCardEditActivity", "endPixels:" + x + " position:" + position);

                RecordCardEditActivity.this.runOnUiThread(() -> {
                    currentTimeView.setText(TimeFormatUtil.formatTime(position));
                    currentTimeView.setTextColor(Color.WHITE);
                    currentTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    currentTimeView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                });
            }

            //手指按下
            public void onSeekStart() {
                sliding = true;
                Logger.d("RecordCardEditActivity", "isSliding:" + isSliding(RecordCardEditActivity.this));
            }
        });
    }

    /**
     * Called from refreshHandler on each timer tick; it reads the player position, keeps it in
     * playbackPosition for the clamp in message 1, and moves the waveform cursor.
     */
    public final void refreshProgress() {
        int current = player.getCurrentPosition();
        // A position lower than the last one, for example after a seek back, is only logged.
        if (playbackPosition > current) {
            Logger.e("RecordCardEditActivity", " 进度异常  current:" + playbackPosition + "   now:" + current);
        }
        Logger.e("RecordCardEditActivity", "进度：" + current);
        playbackPosition = current;
        waveformView.setPlayback(current);
    }

    @Override
    public void onBackPressed() {

        // Back shares the confirm button's path, so it saves the edit or offers deletion; it does
        // not use the discard prompt that the on-screen back arrow shows.
        checkAndExit();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AndroidUtil.hideInputMethod(this);
                // Unchanged text leaves without prompting; if originalText is null, equals never
                // matches, so the discard prompt always appears.
                String s = editText.getText().toString().trim();

                //内容没变，结束
                if (s.equals(originalText)) {
                    player.stop();
                    player.release();
                    // The keyboard may still be up, in which case the keyboard listener finishes
                    // the screen; its case-insensitive check finds no change, so nothing is
                    // written.
                    if (!saveAllowed) {
                        finish();
                    } else {
                        saveRequested = true;
                        KeyboardHelper.getInstance();
                        KeyboardHelper.hideKeyboard((Context)RecordCardEditActivity.this);
                    }
                } else //弹框确认是否放弃修改
                {
                    // Any popup still open is closed first, so only one popup shows at a time.
                    if (popupWindow != null)
                        popupWindow.dismiss();
                    popupWindow = PopupHelper.createExitPopup(this, new PopupHelper.OnPopupClickListener () {

                        // This click discards the edit: playback is released and the screen closes
                        // without saving.
                        public void onLeftClick(View v) {

                            if (getPopupWindow(RecordCardEditActivity.this) != null)
                                getPopupWindow(RecordCardEditActivity.this).dismiss();
                            getPlayer(RecordCardEditActivity.this).stop();
                            getPlayer(RecordCardEditActivity.this).release();
                            finish();
                        }

                        // This click only closes the popup and stays on the editor.
                        public void onRightClick(View v) {

                            if (getPopupWindow(RecordCardEditActivity.this) != null)
                                getPopupWindow(RecordCardEditActivity.this).dismiss();
                        }

                        // Clearing the field lets the next back press build a new popup, and the
                        // null checks in the click handlers cover this state.
                        public void onDismiss() {

                            setWindowAlpha(1.0f);
                            popupWindow = null;
                        }
                    });
                    popupWindow.showAtLocation(rootView, 0x50, 0, 0);
                    setWindowAlpha(0.5f);
                }
                break;
            case R.id.confirm:
                checkAndExit();
                break;
            case R.id.playpause:
                Logger.e("RecordCardEditActivity", "点击播放按钮");
                // Playback is refused while the headset is recording or a call is active, and both
                // cases show the same toast.
                if (HeadSetSpeechController.getInstance().isRecording()) {
                    ToastUtil.show("正在通话，请稍后重试");
                    Logger.e("RecordCardEditActivity", "录音中不处理");
                    return;
                }
                boolean isInCalling = CallStateManager.getInstance().isInCall();
                if (isInCalling) {
                    ToastUtil.show("正在通话，请稍后重试");
                    Logger.e("RecordCardEditActivity", "通话中不处理");
                    return;
                }

                // The card's audio file is checked on every press, because it can be missing even
                // after loading.
                boolean isExist = RecordFileManager.getInstance().isAudioFileExist(recordCard);
                if (isExist) {
                    Logger.e("RecordCardEditActivity", "文件存在");
                    if (player.isPlaying()) {
                        player.pause();
                        playPauseButton.setImageResource(R.drawable.icon_record_play);
                    } else {
                        player.play();
                        // Play resumes in place only inside the sentence; otherwise it jumps to
                        // the start, so after startPlayback has reset the position to 0, a
                        // sentence at 2000..5000 starts at 2000.
                        if (playbackPosition < sentence.getAudioStartOffset() || playbackPosition > sentence.getAudioEndOffset()) {
                            player.seekTo((int) sentence.getAudioStartOffset());
                        }
                        playPauseButton.setImageResource(R.drawable.icon_record_pause);
                    }
                } else {
                    Logger.e("RecordCardEditActivity", "文件不存在");
                    ToastUtil.show("未检测到音频文件");
                }

                break;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23)
            getWindow().addFlags(0x8000000);
        SystemBarUtil.setTranslucentStatus(this, false);
        SystemBarUtil.setStatusBarDarkFont(this, false);
        setContentView(R.layout.call_record_edit_layout);
        cardManager = new RecordCardManager(BaseApp.getContext());
        player = new AudioPlayer(getBaseContext(), false);
        // initView must run before loadData, because loadData fills the views and the waveform
        // found there; the player and cardManager are created before both.
        initView();
        // The card is looked up by the id String extra, and the sentence arrives as a Serializable
        // extra.
        loadData((String) getIntent().getSerializableExtra("CARDENTITY"), (SentenceEntity) getIntent().getSerializableExtra("CARD_SENTINCE"));

        // The flag passed to the listener is copied into saveAllowed; when it turns false while an
        // exit is pending, the trimmed text is saved if it changed and the screen finishes.
        KeyboardHelper.getInstance()
                .attach(this)
                .bindEditText(this.editText)
                //键盘收起且已请求退出时，保存修改并结束
                .setOnKeyboardChangeListener(new KeyboardHelper.OnKeyboardChangeListener() {
                    public void onKeyboardChanged(boolean flag) {
                        setSaveAllowed(RecordCardEditActivity.this, flag);
                        if (!flag && isSaveRequested(RecordCardEditActivity.this)) {
                            String s = getEditText(RecordCardEditActivity.this).getText().toString().trim();
                            // Case-only changes are skipped, so "hello" edited to "Hello" is not
                            // saved.
                            if (!s.equalsIgnoreCase(getSentence(RecordCardEditActivity.this).content)) {
                                getSentence(RecordCardEditActivity.this).content = s;
                                getCardManager(RecordCardEditActivity.this).updateSentence(getSentence(RecordCardEditActivity.this), getRecordCard(RecordCardEditActivity.this).getRecordId());
                                getCardManager(RecordCardEditActivity.this).setSentenceEdited(true, getSentence(RecordCardEditActivity.this).getSentenceId());
                            }
                            finish();
                        }
                    }
                })
                .register();
    }

    public void onDestroy() {
        super.onDestroy();
        Logger.d("RecordCardEditActivity", "onDestory");
        // Releasing the player, cancelling the timer and dropping queued messages stop late
        // callbacks from touching this destroyed activity.
        player.stop();
        player.release();
        timer.cancel();
        ownHandler.removeCallbacksAndMessages(null);
        // Another instance may have replaced the static handler since, so it is cleared only if it
        // is still this one.
        if (uiHandler == ownHandler) {
            uiHandler = null;
        }
        sentence = null;
        waveFormFilter = null;
    }

    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback; resuming does not restart it.
        player.pause();
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public static boolean isSaveRequested(RecordCardEditActivity o) {
        return o.saveRequested;
    }

    public static boolean setSliding(RecordCardEditActivity o, boolean flag) {
        o.sliding = flag;
        return flag;
    }


    //播放时定时刷新进度

    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread every 50 ms and posts a refresh only while the player is
            // playing, so the UI is not updated while paused.
            if (getPlayer(RecordCardEditActivity.this).isPlaying()) {
                Message msg = refreshHandler.obtainMessage(0);
                refreshHandler.sendMessage(msg);
            }
        }

    }


    //设置音频源和播放回调，并把进度重置到该句开头
    public void startPlayback(String s) {

        // Sets the source and listener, then resets the progress state to the sentence start
        // without starting playback.
        player.setDataSource(s);
        player.setPlayerListener(new PlayerListener () {

            // Error, completion and stop all refresh the icon and reload the same audio path, so
            // the next press of play starts from the sentence start.
            public void onError(Playable playable, int i, int i1) {

                getHandler().sendMessage(getHandler().obtainMessage(2));
                startPlayback(getAudioPath(RecordCardEditActivity.this));
            }

            public void onPrepared(Playable playable) {

            }

            public void onBufferingStart(Playable playable) {

            }

            public void onSeekComplete(Playable playable) {

            }

            public void onCompleted(Playable playable) {

                getHandler().sendMessage(getHandler().obtainMessage(2));
                startPlayback(getAudioPath(RecordCardEditActivity.this));
            }

            public void onBufferingEnd(Playable playable) {

            }

            public void onStopped(Playable playable) {

                getHandler().sendMessage(getHandler().obtainMessage(2));
                startPlayback(getAudioPath(RecordCardEditActivity.this));
            }

            public void onPaused(Playable playable) {


                getHandler().sendMessage(getHandler().obtainMessage(2));
            }

            public void onStarted(Playable playable) {

                getHandler().sendMessage(getHandler().obtainMessage(2));

                // Background relax audio is paused when this playback starts, so the two do not
                // play together.
                if (RelaxManager.getInstance().isPlaying())
                    RelaxManager.getInstance().pause();
            }

            public void onProgress(int i, int i1) {

                Logger.e("RecordCardEditActivity", "onProgress  i:" + i + " i1:" + i1);
                // Progress updates are dropped while dragging, so the drag-position label is not
                // overwritten.
                if (isSliding(RecordCardEditActivity.this)) {
                    return;
                }
                Message message = getHandler().obtainMessage(1);
                Bundle bundle = new Bundle();
                bundle.putInt("CurrentTime", i);
                bundle.putInt("TotalTime", i1);
                message.setData(bundle);
                getHandler().sendMessage(message);
            }

        });

        // Zero is below any sentence that starts later, which makes the next play seek to the
        // sentence start, as checked in onClick.
        playbackPosition = 0;
        waveformView.setPlayback((int) sentence.getAudioStartOffset());
        currentTimeView.setText(TimeFormatUtil.formatTime((int) sentence.getAudioStartOffset()));

    }

    public final void loadWaveform(String waveData) {
        // Empty or null wave data leaves the waveform without a filter and keeps density at its
        // default of 0.
        if (!TextUtils.isEmpty(waveData)) {
            waveFormFilter.setWaveData(new WaveDataParser().parse(waveData), "edit");
            waveFormFilter.setOffset(0);
            waveformView.setNomalWaveFormFilter(waveFormFilter);
            // The screen density is passed on, presumably so the view can convert between pixels
            // and positions.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            density = metrics.density;
            waveformView.setDensity(density);
        }
    }

    public static PopupWindow setPopupWindow(RecordCardEditActivity o, PopupWindow window) {
        o.popupWindow = window;
        return window;
    }

    public void loadData(String s, SentenceEntity sentence) {
        Logger.d("RecordCardEditActivity", "loadData");

        // The sentence is stored before the null check, but a card that cannot be found finishes
        // the screen before any playback or timer is started.
        recordCard = cardManager.getRecordCard(s);
        this.sentence = sentence;
        if (recordCard == null) {
            finish();
            return;
        }

        // The no-record notice appears when storage permission is missing or the audio file is
        // absent, and hides itself after 3 seconds.
        boolean storgePermission = PermissionHelper.hasBeenGranted(BaseApp.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (storgePermission && RecordFileManager.getInstance().isAudioFileExist(recordCard)) {
            noRecordLayout.setVisibility(View.GONE);

            currentTimeView.setText(TimeFormatUtil.formatTime((int) sentence.getAudioStartOffset()));
            totalTimeView.setText(TimeFormatUtil.formatTime((int) sentence.getAudioEndOffset()));

        } else {
            noRecordLayout.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getNoRecordLayout(RecordCardEditActivity.this).setVisibility(View.GONE);
                }
            }, 3000);
        }

        // Source 1 selects the mic track and the user's own name; every other source uses the
        // speaker track and the caller name.
        if (sentence.getSource() == 1) {
            audioPath = recordCard.getMicAudioPath();
            loadWaveform(recordCard.getWaveDataMic());
            fromTextView.setText(recordCard.getMineName());
        } else {
            audioPath = recordCard.getSpeakerAudioPath();
            fromTextView.setText(recordCard.getCallerName());
            loadWaveform(recordCard.getWaveDataSpeaker());
        }
        editText.setText(sentence.getContent());
        // The cursor goes to the end of the text, or to 0 when the content is null.
        editText.setSelection(sentence.getContent() == null ? 0 : sentence.getContent().length());
        editText.requestFocus();

        originalText = sentence.getContent();
        // Only source 2 is flagged as speaker, so a source other than 1 or 2 plays the speaker
        // track without this flag.
        waveformView.setIsSpeaker(sentence.getSource() == 2);
        // Limits the waveform to this sentence's offsets, the same range that the clamp in message
        // 1 and the play button use.
        waveformView.setAudioRange(sentence.getAudioStartOffset(), sentence.getAudioEndOffset());
        startPlayback(audioPath);
        // A 50 ms delay and period drive ProgressTimerTask until onDestroy cancels the timer.
        timer.schedule(new ProgressTimerTask(), 50L, 50L);
    }

    @Override
    public boolean useDefaultStatusBar() {
        return false;
    }
}
