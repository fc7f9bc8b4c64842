/*
 * Records the user reading a sample text aloud and submits the recording for voice cloning. Sample
 * texts and their audio come from a network list. A try-listen control plays either the selected
 * sample through SimplePlayer or a bundled example through MediaPlayer. Recorded audio arrives
 * through onAudioData and is appended to a PCM file; uploadRecording converts it to WAV and sends
 * it with the displayed text over the shared WebSocket proxy. The listener registered in onCreate
 * handles the reply, either opening VoiceCloneActivity or switching the screen to its error state,
 * while setUiState and updateListenButtons decide which controls are visible and clickable.
 */
package tws.iflytek.ui.voice.clone;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.audio.pipe.impl.SaveWavPipeImpl;

import java.io.File;
import java.util.List;

import app.recording2.AudioRecorder;
import app.recording2.RecordListener;

import app.welverix.WelverixWebSocketProxy;

import analytics.OpCodeManager;
import app.net.ResponseCallback2;
import app.player.SimplePlayer;
import app.welverix.EmptyWelverixCallback;
import log.AppLogger;
import log.StoragePaths;
import player.base.AudioPlayer;
import player.base.PlayerListener;
import settings.SettingsCache;

import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.engien.welverix.req.VisionAudioRequest;
import tws.iflytek.headset.engien.welverix.response.BaseWelverixResponse;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.ToastUtils;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.VoiceCloneStringListResponse;
import tws.retrofit.bean.responsebody.VoicesConf;

/**
 * Implements RecordListener so the recorder built in initRecorder delivers its audio chunks and
 * state codes back to this activity.
 */
public class VoiceCloneCreateActivity extends BaseActivity implements RecordListener {

    private static final String TAG = "VoiceCloneCreateActivity";

    public TextView textView;
    public String pcmPath;
    public String wavPath;
    public AudioRecorder recorder;
    // -1 until the sample texts have been loaded
    public int currentIndex = -1;
    public ImageView backView;
    public TextView tipView;
    public LinearLayout changeTextLayout;
    public LinearLayout beginButtonLayout;
    public LinearLayout recreateButtonLayout;
    public LinearLayout stopButtonLayout;
    public LinearLayout tryListenLayout;
    public LinearLayout stopListenLayout;

    public SimplePlayer player;
    public List<VoicesConf> voiceTexts;
    public MediaPlayer examplePlayer;

    /**
     * Screen states passed to setUiState; each value selects one fixed arrangement of visible,
     * dimmed and clickable controls.
     */
    public final int STATE_IDLE = 0;
    public final int STATE_RECORDING = 1;
    public final int STATE_STOPPED = 2;
    public final int STATE_ERROR = 3;
    /**
     * Upper bound for one recording in milliseconds (one minute); startRecordTimer counts it down
     * and stops and uploads when it runs out.
     */
    public final long maxRecordMillis = 60000L;
    /**
     * True only after initRecorder has created the recorder and attached this activity as its
     * listener; the start-record click checks it before recording.
     */
    public boolean recorderReady = false;
    /**
     * Whether a sample or the bundled example is playing; updateListenButtons shows either the
     * try-listen or the stop-listen control from it.
     */
    public Boolean isListening = false;
    public CountDownTimer recordTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_clone_create_process_layout);
        this.backView = (ImageView) this.findViewById(R.id.back);
        this.beginButtonLayout = (LinearLayout) this.findViewById(R.id.voice_clone_create_begin_button_layout);
        this.tipView = (TextView) this.findViewById(R.id.tip_for_create_voice_clone);
        this.changeTextLayout = (LinearLayout) this.findViewById(R.id.voice_clone_create_begin_change_text_layout);
        this.stopButtonLayout = (LinearLayout) this.findViewById(R.id.voice_clone_create_stop_button_layout);
        this.recreateButtonLayout = (LinearLayout) this.findViewById(R.id.voice_clone_recreate_button_layout);
        this.tryListenLayout = (LinearLayout) this.findViewById(R.id.try_listener_layout);
        this.stopListenLayout = (LinearLayout) this.findViewById(R.id.stop_listener_layout);
        this.textView = (TextView) this.findViewById(R.id.voice_clone_create_text_tv);
        player = new SimplePlayer(BaseApp.getAppContext(), 10);
        // Fixed output location, so every upload overwrites the same clone.wav under the storage
        // directory's tts folder.
        this.wavPath = StoragePaths.getInstance().getStorageDir() + "tts" + "/" + "clone.wav";
        loadSampleTexts();
        initRecorder();
        this.setUiState(STATE_IDLE);
        this.bindClickListeners();
        // Every "wav" in the path is replaced, so .../tts/clone.wav becomes .../tts/clone.pcm; a
        // leftover file is deleted because writePcm only appends, and old audio would otherwise
        // precede the new recording.
        pcmPath = wavPath.replace("wav", "pcm");
        File pcmFile = new File(pcmPath);
        if (pcmFile.exists()) {
            pcmFile.delete();
        }
        player.stop();
        // Registered under TAG so onDestroy can remove exactly this listener with the same key.
        WelverixWebSocketProxy.getInstance().addListener(TAG, new EmptyWelverixCallback() {
            @Override
            public void onMessage(BaseWelverixResponse<Object> data) {
                // Only messages whose logic_id is "21" are handled here; all others are ignored.
                if ("21".equals(data.logic_id)) {
                    Log.d(TAG, "onMessage: " + data);
                    // On code "200" two settings flags are stored and the biz config is synced.
                    // The earlier clone screens are closed through ActivityTaskManager,
                    // VoiceCloneActivity is opened, and this activity finishes.
                    if ("200".equals(data.code)) {
                        AppLogger.logInfo(TAG, "voice clone success register");
                        SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_VOICE_SIMULATION", 1);
                        RequestUtils.syncBizConfig(VoiceCloneCreateActivity.this);
                        ActivityTaskManager.getInstance().removeAndFinishActivity(VoiceCloneEmptyActivity.class.getName());
                        ActivityTaskManager.getInstance().removeAndFinishActivity(MyVoiceCloneActivity.class.getName());
                        ActivityTaskManager.getInstance().removeAndFinishActivity(VoiceCloneCreateGuideActivity.class.getName());
                        Intent intent = new Intent(VoiceCloneCreateActivity.this, VoiceCloneActivity.class);
                        SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_VOICE_CLONE_FIRST_REGISTER", true);
                        AndroidUtil.startActivity(intent);
                        finish();
                    } else {
                        // Any other code switches the screen to STATE_ERROR on the UI thread,
                        // stops the recorder and shows the failure toast, letting the user change
                        // text or record again.
                        AppLogger.logError(TAG, "error code" + data.code);
                        runOnUiThread(this::resetUiOnFailure);
                        recorder.stopRecording();
                        ToastUtils.showResMessage(R.string.create_voice_clone_error);
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                // A socket error also cancels the record timer, so onFinish cannot later stop and
                // upload again while the error state is shown.
                runOnUiThread(this::resetUiOnError);
                recorder.stopRecording();
                ToastUtils.showResMessage(R.string.create_voice_clone_error);
            }

            private void resetUiOnError() {
                cancelRecordTimer();
                setUiState(STATE_ERROR);
            }

            private void resetUiOnFailure() {
                setUiState(STATE_ERROR);
            }
        });
        // Only onComplete acts, clearing isListening so the try-listen control reappears when
        // sample playback ends on its own.
        player.setStatusListener(new PlayerListener() {
            @Override
            public void onPrepared(AudioPlayer player) {
            }

            @Override
            public void onComplete(AudioPlayer player) {
                AppLogger.logDebug(TAG, "播报结束");
                isListening = false;
                updateListenButtons();
            }

            @Override
            public void onPause(AudioPlayer player) {
            }

            @Override
            public void onResume(AudioPlayer player) {
            }

            @Override
            public void onStopped(AudioPlayer player) {
            }

            @Override
            public void onStart(AudioPlayer player) {
            }

            @Override
            public void onProgress(AudioPlayer player, int duration, int currentTime) {
            }

            @Override
            public void onError(int code, int extra) {
            }

            @Override
            public void onFocusLost(AudioPlayer player) {
            }

            @Override
            public void onRelease(AudioPlayer player) {
            }
        });
    }

    @Override
    public boolean isWaitingDialogCancelable() {
        return false;
    }

    /**
     * Fetches sample texts, showing the first one and setting currentIndex to 0. If the request
     * fails or the response's tts text is empty, the built-in example text is shown instead.
     */
    public final void loadSampleTexts() {
        RequestUtils.getVoiceCloneList(this, new ResponseCallback2<VoiceCloneStringListResponse>(this, false) {
            @Override
            public void onFailure(Throwable error, String code, String message) {
                super.onFailure(error, code, message);
                AppLogger.logError(TAG, "error code" + code);
                AppLogger.logError(TAG, "error message" + message);
                textView.setText(AndroidUtil.getString(R.string.create_voice_clone_example_text));
            }

            @Override
            public void onSuccess(VoiceCloneStringListResponse response) {
                super.onSuccess(response);
                if (!response.getTtsText().isEmpty()) {
                    AppLogger.logInfo(TAG, "onSuccess: " + response.getTtsText());
                    // The list is stored before the empty check, so an empty list leaves
                    // voiceTexts non-null but currentIndex at -1 and the text view unchanged.
                    voiceTexts = response.getVoiceText();
                    if (voiceTexts == null || voiceTexts.isEmpty()) {
                        return;
                    }
                    textView.setText(voiceTexts.get(0).getText());
                    currentIndex = 0;
                } else {
                    textView.setText(AndroidUtil.getString(R.string.create_voice_clone_example_text));
                }
            }
        });
    }

    public final void bindClickListeners() {
        this.backView.setOnClickListener(this::onBackClick);
        this.stopButtonLayout.setOnClickListener(this::onStopRecordClick);
        this.recreateButtonLayout.setOnClickListener(this::onRecreateClick);
        this.changeTextLayout.setOnClickListener(this::onChangeTextClick);
        this.tryListenLayout.setOnClickListener(this::onTryListenClick);
        this.stopListenLayout.setOnClickListener(this::onStopListenClick);
        this.beginButtonLayout.setOnClickListener(this::onStartRecordClick);
    }

    private void onBackClick(View view) {
        this.onBackPressed();
    }

    /**
     * Retries recorder creation if an earlier attempt failed. Any playing example is stopped
     * before recording, and the one-minute timer starts. If the recorder still cannot be built,
     * only a toast is shown.
     */
    private void onStartRecordClick(View view) {
        if (!recorderReady) {
            initRecorder();
        }
        if (examplePlayer != null) {
            if (examplePlayer.isPlaying()) {
                examplePlayer.stop();
            }
        }
        if (recorderReady) {
            recorder.startRecording();
            AppLogger.logInfo(TAG, "开始录音");
            this.setUiState(STATE_RECORDING);
            isListening = false;
            updateListenButtons();
            startRecordTimer();
        } else {
            ToastUtils.showResMessage(R.string.create_voice_clone_error);
        }
    }

    /**
     * With no selected sample, either because texts never loaded or currentIndex is -1, the
     * bundled raw example is played; otherwise the selected sample's audio is played through
     * SimplePlayer.
     */
    private void onTryListenClick(View view) {
        isListening = true;
        updateListenButtons();
        if (voiceTexts == null || currentIndex < 0 || voiceTexts.get(currentIndex) == null) {
            if (examplePlayer != null) {
                // The previous MediaPlayer is released before a new one is created, so repeated
                // clicks do not keep several players alive.
                examplePlayer.release();
            }
            examplePlayer = MediaPlayer.create(this, R.raw.voice_clone_example);
            // MediaPlayer.create returns null when the resource cannot be prepared, so playback
            // and the completion callback are set only on success.
            if (examplePlayer != null) {
                examplePlayer.start();
                examplePlayer.setOnCompletionListener(this::onExampleCompleted);
            }
        } else {
            player.play(voiceTexts.get(currentIndex).getAudio());
        }
        OpCodeManager.getInstance().onEvent("A0326");
    }

    /**
     * updateListenButtons already stops SimplePlayer when isListening is false; stopExamplePlayer
     * then stops the bundled example as well.
     */
    private void onStopListenClick(View view) {
        isListening = false;
        updateListenButtons();
        stopExamplePlayer();
    }

    private void onExampleCompleted(MediaPlayer mediaPlayer) {
        isListening = false;
        updateListenButtons();
    }

    /**
     * Cycles through the samples and wraps to the start. With 3 texts, currentIndex 2 becomes 0,
     * and 0 becomes 1. Any playback is stopped because the shown text no longer matches it.
     */
    private void onChangeTextClick(View view) {
        if (voiceTexts == null || voiceTexts.isEmpty()) {
            textView.setText(AndroidUtil.getString(R.string.create_voice_clone_example_text));
        } else {
            if (currentIndex == voiceTexts.size() - 1) {
                currentIndex = 0;
            } else {
                currentIndex++;
            }
            textView.setText(voiceTexts.get(currentIndex).getText());
        }
        isListening = false;
        updateListenButtons();
        // Restores the normal text colour, which STATE_ERROR had switched to red.
        textView.setTextColor(Color.parseColor("#B8FFFFFF"));
    }

    /**
     * The UI switches to STATE_STOPPED first so the waiting dialog is up before the upload; the
     * timer is cancelled so onFinish cannot upload a second time.
     */
    private void onStopRecordClick(View view) {
        this.setUiState(STATE_STOPPED);
        cancelRecordTimer();
        if (recorder != null) {
            AppLogger.logInfo(TAG, "停止录音");
            recorder.stopRecording();
            uploadRecording();
        }
    }

    /**
     * Starts a new recording after an error. The PCM file was deleted by the previous upload, so
     * writePcm starts a fresh file.
     */
    private void onRecreateClick(View view) {
        this.setUiState(STATE_RECORDING);
        stopExamplePlayer();
        if (recorder != null) {
            AppLogger.logInfo(TAG, "开始录音");
            recorder.startRecording();
            startRecordTimer();
        }
    }

    /**
     * Stops recording, detaches the socket listener, stops both players, cancels the timer and
     * releases the example MediaPlayer, so no callback reaches the finished activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissWaitingDialog();
        if (recorder != null && recorder.isRecording()) {
            recorder.stopRecording();
        }
        WelverixWebSocketProxy.getInstance().removeListener(TAG);
        if (player != null) {
            player.stopPlayback();
            player = null;
        }
        cancelRecordTimer();
        stopExamplePlayer();
        if (examplePlayer != null) {
            examplePlayer.release();
        }
    }

    /**
     * Turns the accumulated PCM into clone.wav and sends it with the currently displayed text in a
     * VisionAudioRequest; the reply arrives through the listener registered in onCreate.
     */
    public final void uploadRecording() {
        File wavFile = new File(wavPath);
        if (wavFile.exists()) {
            wavFile.delete();
        }
        // Uses the same 16000 and 1 arguments the AudioRecorder was created with, so the WAV
        // header matches the recorded PCM.
        SaveWavPipeImpl.WavFileWriter audioFileWriter = new SaveWavPipeImpl.WavFileWriter(wavPath, 16000, 1);
        audioFileWriter.writePcmFile(pcmPath);
        File pcmFile = new File(pcmPath);
        // The PCM is deleted once converted, so the next recording does not append to this one.
        pcmFile.delete();
        AppLogger.logDebug(TAG, "regAudio: wavName = [" + wavPath + "] " + new File(wavPath).length());
        if (textView.getText() != null) {
            WelverixWebSocketProxy.getInstance().sendText(new VisionAudioRequest(textView.getText().toString(), wavPath, "wav").toString());
        }
    }

    @Override
    public void onRecordState(int code) {
        AppLogger.logError(TAG, "errorCode: " + code);
    }

    @Override
    public void onAudioData(byte[] data, int len, long timestamp) {
        writePcm(data);
    }

    /**
     * Called for each recorder chunk; chunks are appended in arrival order, forming one continuous
     * PCM stream until uploadRecording consumes it.
     */
    public void writePcm(byte[] audio) {
        FileUtils.appendToFile(pcmPath,audio);
    }

    /**
     * Idempotent: returns true at once when ready, and tries creation only while recorder is null.
     * Any exception is logged and leaves recorderReady false, so the caller sees false and can
     * retry later.
     */
    public final boolean initRecorder() {
        if (recorderReady) {
            return true;
        }
        try {
            if (recorder == null) {
                AppLogger.logVerbose(TAG, "初始化录音器");
                recorder = new AudioRecorder(BaseApp.getAppContext(), 16000, 1);
                recorder.setRecordListener(this);
                AppLogger.logVerbose(TAG, "录音器初始化成功");
                recorderReady = true;
            }
        } catch (IllegalArgumentException e) {
            AppLogger.logErrorThrowable(TAG, "", e);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "", e);
            AppLogger.logVerbose(TAG, "录音器初始化出错");
        }
        return recorderReady;
    }

    /**
     * Maps a STATE_ constant to the control layout; unknown values change nothing. Disabled
     * controls are drawn at 0.4 alpha and made non-clickable rather than hidden.
     */
    public final void setUiState(int state) {
        switch (state) {
            case STATE_IDLE:
                this.tipView.setText(AndroidUtil.getString(R.string.create_voice_clone_click_tip));
                dismissWaitingDialog();
                this.beginButtonLayout.setVisibility(View.VISIBLE);
                this.changeTextLayout.setVisibility(View.GONE);
                this.stopButtonLayout.setVisibility(View.GONE);
                this.recreateButtonLayout.setVisibility(View.GONE);
                this.tryListenLayout.setAlpha(1.0f);
                this.tryListenLayout.setClickable(true);
                this.stopListenLayout.setAlpha(1.0f);
                this.stopListenLayout.setClickable(true);
                this.textView.setTextColor(Color.parseColor("#B8FFFFFF"));
                break;
            case STATE_RECORDING:
                this.tipView.setText(AndroidUtil.getString(R.string.stop_read_tip));
                dismissWaitingDialog();
                this.beginButtonLayout.setVisibility(View.GONE);
                this.changeTextLayout.setVisibility(View.GONE);
                this.stopButtonLayout.setAlpha(1.0f);
                this.stopButtonLayout.setVisibility(View.VISIBLE);
                this.recreateButtonLayout.setVisibility(View.GONE);
                this.stopButtonLayout.setClickable(true);
                this.tryListenLayout.setAlpha(0.4f);
                this.tryListenLayout.setClickable(false);
                this.stopListenLayout.setAlpha(0.4f);
                this.stopListenLayout.setClickable(false);
                this.textView.setTextColor(Color.parseColor("#B8FFFFFF"));
                break;
            case STATE_STOPPED:
                this.tipView.setText(AndroidUtil.getString(R.string.create_voice_clone_click_tip));
                this.beginButtonLayout.setVisibility(View.GONE);
                this.changeTextLayout.setVisibility(View.GONE);
                this.stopButtonLayout.setVisibility(View.VISIBLE);
                this.stopButtonLayout.setAlpha(0.4f);
                this.stopButtonLayout.setClickable(false);
                this.recreateButtonLayout.setVisibility(View.GONE);
                // Only this state shows the blocking waiting dialog while the server processes the
                // upload; every other state dismisses it.
                showWaitingDialogDefault(AndroidUtil.getString(R.string.check_sound_on_process));
                this.tryListenLayout.setAlpha(1.0f);
                this.tryListenLayout.setClickable(true);
                this.tryListenLayout.setAlpha(0.4f);
                this.tryListenLayout.setClickable(false);
                this.stopListenLayout.setAlpha(0.4f);
                this.stopListenLayout.setClickable(false);
                this.textView.setTextColor(Color.parseColor("#B8FFFFFF"));
                break;
            case STATE_ERROR:
                // The error state offers both change-text and record-again controls and tints the
                // sample text red.
                this.tipView.setText(AndroidUtil.getString(R.string.create_voice_clone_click_error_tip));
                dismissWaitingDialog();
                this.beginButtonLayout.setVisibility(View.GONE);
                this.changeTextLayout.setVisibility(View.VISIBLE);
                this.stopButtonLayout.setVisibility(View.GONE);
                this.stopButtonLayout.setAlpha(0.4f);
                this.stopButtonLayout.setClickable(false);
                this.recreateButtonLayout.setVisibility(View.VISIBLE);
                this.tryListenLayout.setAlpha(1.0f);
                this.tryListenLayout.setClickable(true);
                this.stopListenLayout.setAlpha(1.0f);
                this.stopListenLayout.setClickable(true);
                this.textView.setTextColor(Color.parseColor("#F12D45"));
                break;
        }
    }

    /**
     * Ticks are ignored. When the full 60000 ms elapses, onFinish runs the same stop-and-upload
     * steps as the stop button. Each call creates a new timer stored in recordTimer.
     */
    public final void startRecordTimer() {
        recordTimer = new CountDownTimer(maxRecordMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                AppLogger.logDebug(TAG, "录音超过最大时长");
                VoiceCloneCreateActivity.this.setUiState(STATE_STOPPED);
                if (VoiceCloneCreateActivity.this.recorder != null) {
                    AppLogger.logInfo(TAG, "停止录音");
                    VoiceCloneCreateActivity.this.recorder.stopRecording();
                    VoiceCloneCreateActivity.this.uploadRecording();
                }
            }
        };
        recordTimer.start();
    }

    /**
     * Stops the bundled example only if one exists and is playing; the MediaPlayer is kept for
     * onDestroy to release.
     */
    public final void stopExamplePlayer() {
        if (examplePlayer == null) {
            return;
        }
        if (examplePlayer.isPlaying()) {
            examplePlayer.stop();
        }
    }

    public final void cancelRecordTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
        }
    }

    /**
     * Switches between the try-listen and stop-listen controls, and halts SimplePlayer playback
     * whenever listening ends; player is null after onDestroy, hence the check.
     */
    public final void updateListenButtons() {
        if (isListening) {
            tryListenLayout.setVisibility(View.INVISIBLE);
            stopListenLayout.setVisibility(View.VISIBLE);
        } else {
            tryListenLayout.setVisibility(View.VISIBLE);
            stopListenLayout.setVisibility(View.INVISIBLE);
            if (player != null) {
                player.stopPlayback();
            }
        }
    }
}
