/*
 * Lets the user enter or cycle through sample texts and hear them spoken as a synthesized preview.
 * On creation it loads sample texts from the server and reads a source flag from the launching
 * intent. Tapping begin creates a PcmPlayer, sets isPlaying and requests a TTS configuration for
 * the current text. A successful reply is turned into a TTSConfig, and a synthesizer built from it
 * streams audio into mTtsResultListener, which plays each chunk and appends it to a per-session
 * pcm file. The isPlaying flag is shared between the click handlers and that listener, and
 * updateUiState switches the visible layouts between start, preparing and playing.
 */
package tws.iflytek.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garritia.tts.ITTSResultListener;
import com.garritia.tts.config.TTSConfig;
import com.garritia.tts.enums.TTSEngineType;

import app.home2.ClickFilter;
import app.net.ResponseCallback2;
import app.util.CodeMessage;
import app.voicespeed.VoiceSpeedManager;
import log.AppLogger;
import log.StoragePaths;
import settings.SettingsCache;
import tts.ProxyTTSEngine;
import tts.TTSEngineFactoryProxy;

import java.io.File;
import java.util.List;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.PcmPlayer;
import tws.iflytek.headset.utils.TextInputFilter;
import tws.iflytek.headset.utils.ToastUtil;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.TtsConf;
import tws.retrofit.bean.responsebody.VoiceCloneStringListResponse;
import tws.retrofit.bean.responsebody.VoiceTtsConfigResponse;

public class TranslateTestReadActivity extends BaseActivity {

    public EditText editText;
    public ImageView imageView;
    public LinearLayout beginLayout;
    public LinearLayout next_text_layout;
    public LinearLayout be_preparation_layout;
    public LinearLayout stop_play_layout;
    /**
     * Set by startListening and cleared by stopListening or handleTtsError; the listener checks it
     * on every audio chunk to decide between playing the chunk and ending synthesis.
     */
    public boolean isPlaying = false;
    /**
     * A new file path is built on each start from the current time in milliseconds; onDestroy
     * deletes the files in the folder that holds these paths.
     */
    public String audioPath;
    public PcmPlayer player;
    /**
     * Stays null when the sample list fails to load or comes back empty, and changeText then falls
     * back to the built-in example string.
     */
    public List<TtsConf> ttsTexts;
    /**
     * Starts at -1 and becomes 0 once the first sample text is shown; changeText moves it forward
     * and wraps it to the start.
     */
    public int textIndex = -1;
    /**
     * Stays -1 when the intent carries no extra, and requestTtsConfig then returns without
     * requesting anything; 1 changes how synthesis errors are handled and 0 affects the owner flag
     * in buildTtsConfig.
     */
    public int sourceFlag = -1;
    public TTSConfig ttsConfig;
    public String language;
    /**
     * Compared against the response code string that handleTtsError receives, to pick a more
     * specific toast.
     */
    public final String LANG_NOT_SUPPORT_CODE = "000047";
    public final String SENSITIVE_WORD_CODE = "000048";

    public final int STATE_START = 0x00;
    /**
     * Has the same value as STATE_START, so updateUiState runs the start branch for either
     * constant and treats them as one state.
     */
    public final int STATE_IDLE = 0x00;
    public final int STATE_PREPARING = 0x01;
    public final int STATE_STOPPED = 0x02;

    /**
     * Starts at -1, which matches no state, so the first updateUiState call always applies its
     * layout.
     */
    public int currentState = -1;
    public ProxyTTSEngine synthesizer;

    /**
     * Receives the engine callbacks and connects them to the player and the UI; UI changes are
     * posted with runOnUiThread.
     */
    public final ITTSResultListener mTtsResultListener = new ITTSResultListener() {

        @Override
        public void onSuccess(TTSEngineType engineType) {
            AppLogger.logDebug("TranslateTestReadActivity",engineType.name() + " -- onCompleted TTS 合成成功");
            if (player != null) {
                // Marks the queued audio as complete so the player can finish and report through
                // onPlayFinished.
                player.setLastChunk(true);
            }
        }

        @Override
        public void onAudioData(byte[] data) {
            if (player != null) {
                AppLogger.logDebug("TranslateTestReadActivity","onAudioData");
                if (isPlaying) {
                    // Runs for every chunk, but updateUiState returns early once the state is
                    // already STOPPED, so only the first chunk changes the layout.
                    runOnUiThread(this::setStoppedState);

                    player.enqueue(data);
                    // Each chunk is appended to the session's pcm file as well as queued for
                    // playback.
                    FileUtils.writeBytes(audioPath, data);
                } else {
                    AppLogger.logDebug("TranslateTestReadActivity","手动停止了播报");
                    // The user stopped playback, so the first chunk that arrives afterwards ends
                    // the queue, resets the UI and stops the synthesizer instead of being played.
                    player.setLastChunk(true);
                    runOnUiThread(this::resetToStart);
                    if (synthesizer != null) {
                        synthesizer.stop();
                    }
                }
            }
        }

        @Override
        public void onError(TTSEngineType engineType, CodeMessage speechError) {
            // A source flag of 1 gets no retry: the error is shown and the UI goes back to idle.
            if (sourceFlag == 1) {
                ToastUtil.showMessage(AndroidUtil.getString(R.string.generation_failed));
                if (player != null) {
                    player.setLastChunk(true);
                }
                runOnUiThread(this::resetAfterError);
            } else {
                // For other sources a failure from the VI or MSC engine, once a config exists,
                // stops the current synthesizer and creates a new one with the same text and
                // config, passing true as the last argument and this same listener, so the retry
                // reports through the same callbacks.
                if ((engineType == TTSEngineType.VI
                        || engineType == TTSEngineType.MSC)
                        && ttsConfig != null) {
                    if (synthesizer != null) {
                        synthesizer.stop();
                    }
                    AppLogger.logDebug("TranslateTestReadActivity","非阿里tts引擎试听合成失败，使用阿里tts引擎合成试听");
                    synthesizer = TTSEngineFactoryProxy.create(
                            editText.getText().toString(), ttsConfig,
                            this, true);
                } else {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.generation_failed));
                    if (player != null) {
                        player.setLastChunk(true);
                    }
                    runOnUiThread(this::resetAfterTtsError);
                }
            }
        }
        // Despite its name, STATE_STOPPED is the layout shown while audio plays, with the stop
        // button visible.
        private void setStoppedState() {
            updateUiState(STATE_STOPPED);
        }
        private void resetToStart() {
            updateUiState(STATE_START);
        }
        private void resetAfterError() {
            updateUiState(STATE_IDLE);
        }
        private void resetAfterTtsError() {
            updateUiState(STATE_IDLE);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_read);
        editText = findViewById(R.id.voice_example_tv);
        imageView = findViewById(R.id.back);
        next_text_layout = findViewById(R.id.next_text_layout);
        beginLayout = findViewById(R.id.begin_lister_layout);
        be_preparation_layout = findViewById(R.id.be_preparation_layout);
        stop_play_layout = findViewById(R.id.stop_play_layout);
        if (getIntent() != null) {
            sourceFlag = getIntent().getIntExtra("tws.iflytek.headset.IFLY_IS_FROM_MONTH_REPLACE_TRY_LISTENER", -1);
        }
        // TextInputFilter runs first, then input is capped at 400 characters.
        editText.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(400)});
        loadSampleText();
        updateUiState(STATE_IDLE);
        bindClickListeners();
        // Keeps the begin button dimmed and unclickable while the text is empty or whitespace
        // only, so synthesis never starts on blank input.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isempty = s.toString().trim().isEmpty();
                beginLayout.setClickable(!isempty);
                if (isempty) {
                    beginLayout.setAlpha(0.4f);
                } else {
                    beginLayout.setAlpha(1f);
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent dev) {
        if (dev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, dev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    v.clearFocus();
                }
            }
            return super.dispatchTouchEvent(dev);
        }
        if (getWindow().superDispatchTouchEvent(dev)) {
            return true;
        }
        return onTouchEvent(dev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch point lies outside its
     * bounds in window coordinates; edges count as outside because the checks are strict, and a
     * view that is not an EditText always gives false.
     */
    public boolean isOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], right = left + v.getWidth(), bottom = top + v.getHeight();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public final void bindClickListeners() {
        imageView.setOnClickListener(this::onBackClicked);
        beginLayout.setOnClickListener(this::startListening);
        stop_play_layout.setOnClickListener(this::stopListening);
        next_text_layout.setOnClickListener(this::changeText);

    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * The player is started right after the request is sent so that it is ready to queue audio
     * chunks. The UI shows the preparing state until the first chunk switches it to the playing
     * layout.
     */
    private void startListening(View v) {
        player = new PcmPlayer();
        player.setListener(this::onPlayFinished);
        AppLogger.logDebug("TranslateTestReadActivity","点击开始试听");
        isPlaying = true;
        runOnUiThread(this::showPreparing);
        requestTtsConfig();
        player.start();
        audioPath = StoragePaths.getInstance().getStorageDir() + "tts/example/" + System.currentTimeMillis() + ".pcm";
    }

    private void stopListening(View v) {
        // ClickFilter drops clicks that come too quickly after an earlier one, so repeated taps do
        // not stop the session twice.
        if (!ClickFilter.acceptClick()) {
            return;
        }
        AppLogger.logDebug("TranslateTestReadActivity","点击停止试听");
        // Clearing the flag first makes any chunk still arriving go to the stop branch of
        // onAudioData rather than to the player.
        isPlaying = false;
        resetState();
        player.stop();
        stopPlayer();
    }

    private void changeText(View v) {
        AppLogger.logDebug("TranslateTestReadActivity","点击换一段");
        if (ttsTexts != null) {
            // Wraps around the list: with 3 texts and index 2 the next index is 0, otherwise it
            // goes up by one.
            if (textIndex == ttsTexts.size() - 1) {
                textIndex = 0;
            } else {
                textIndex += 1;
            }
            editText.setText(ttsTexts.get(textIndex).getText());
        } else {
            editText.setText(AndroidUtil.getString(R.string.my_voice_clone_examlpe_text));
        }
    }

    private void resetState() {
        updateUiState(STATE_START);
    }

    private void onPlayFinished() {
        // Called by the player when it finishes, possibly off the main thread, so the UI reset is
        // posted.
        runOnUiThread(this::resetState);
    }

    private void showPreparing() {
        updateUiState(STATE_PREPARING);
    }

    public final void requestTtsConfig() {
        // A missing source flag (-1) or null text ends the request here, and the preparing layout
        // stays on screen.
        if (editText.getText() == null || sourceFlag==-1) {
            return;
        }
        RequestUtils.tryTtsConfig(this, editText.getText().toString(), sourceFlag, new ResponseCallback2<VoiceTtsConfigResponse>(this) {
            @Override
            public void onSuccess(VoiceTtsConfigResponse result) {
                super.onSuccess(result);
                // The locally stored speed is the default; a server speed replaces it only when
                // the type is not 3, so a type-3 reply keeps the local speed.
                int speed = VoiceSpeedManager.getInstance().getSpeed();
                if (null != result) {
                    if (result.getType() != 3) {
                        speed = result.getSpeed();
                    }
                }
                if (null != result) {
                    // A reply without a trial-listen config is treated like a failed request with
                    // an empty code, which gives the generic failure toast.
                    if (result.getTryListenerTtsConfig() == null) {
                        AppLogger.logDebug("TranslateTestReadActivity","获取tts配置失败");
                        handleTtsError("", null);
                        return;
                    }
                    // language must be set before buildTtsConfig, because that method reads the
                    // field rather than a parameter.
                    language = result.getTryListenerTtsConfig().getLanguage();
                    ttsConfig = buildTtsConfig(result, speed);
                    synthesizer = TTSEngineFactoryProxy.create(
                            editText.getText().toString(), ttsConfig,
                            mTtsResultListener, false);
                } else {
                    handleTtsError("", null);
                }


            }

            @Override
            public void onFailure(Throwable ex, String response, String message) {
                super.onFailure(ex, response, message);
                handleTtsError(response, message);
            }
        });
    }

    /**
     * Type 3 selects the VI engine, and any other type selects MSC. The owner flag is true for any
     * source flag other than 0, or when both cached settings equal 1. The device id comes from the
     * connected headset's serial, or is empty when there is none, and the config id is the current
     * time in milliseconds.
     */
    public final TTSConfig buildTtsConfig(VoiceTtsConfigResponse result, int speed) {
        TTSConfig ttsConfig = new TTSConfig();
        TTSEngineType engineType = TTSEngineType.MSC;
        if (result.getType() == 3) engineType = TTSEngineType.VI;
        HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
        ttsConfig.setKey(result.getTryListenerTtsConfig().getKey());
        ttsConfig.setUrl(result.getTryListenerTtsConfig().getUrl());
        ttsConfig.setGender(0);
        ttsConfig.setSecret(result.getTryListenerTtsConfig().getSecret());
        ttsConfig.setSpeaker(result.getSpeaker());
        ttsConfig.setApp_id(result.getTryListenerTtsConfig().getAppId());
        ttsConfig.setSpeed(speed);
        ttsConfig.setLanguage(language);
        ttsConfig.setDevices_id(headset != null ? headset.getSn() : "");
        ttsConfig.setIsOwner(sourceFlag != 0 ||
                (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_VOICE_SIMULATION") == 1 && SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_TRANS_SPEAKER") == 1));
        ttsConfig.setId(System.currentTimeMillis() + "");
        ttsConfig.setTtsEngineType(engineType);
        return ttsConfig;
    }

    /**
     * Maps the two known codes to specific toasts and any other code to the generic failure
     * message. It then clears isPlaying, returns the UI to idle and stops the player, but leaves
     * the synthesizer as it is.
     */
    public final void handleTtsError(String response, String message) {
        AppLogger.logError("TranslateTestReadActivity",
                "errorCode" + response + "errorMsg" + message);
        switch (response){
            case LANG_NOT_SUPPORT_CODE:
                ToastUtil.showMessage(AndroidUtil.getString(R.string.t_lang_not_support));
                break;
            case SENSITIVE_WORD_CODE:
                ToastUtil.showMessage(AndroidUtil.getString(R.string.have_sensitive_words));
                break;
            default:
                ToastUtil.showMessage(AndroidUtil.getString(R.string.generation_failed));

        }
        isPlaying = false;
        updateUiState(STATE_IDLE);
        if (player != null) {
            player.stop();
        }
    }

    /**
     * Deletes only the regular files directly inside the folder and leaves subfolders alone;
     * nothing happens if the path is missing or is not a folder.
     */
    public void clearDirectory(String audioPath) {
        File directory = new File(audioPath);
        if (directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        file.delete();
                    }
                }
            }
        }
    }

    public final void updateUiState(int state) {
        // Repeated requests for the current state are ignored, which keeps the per-chunk calls
        // from onAudioData cheap.
        if (state == currentState) return;
        currentState = state;
        switch (state) {
            case STATE_START:
                AppLogger.logDebug("TranslateTestReadActivity","开始试听");
                // The start layout restores full opacity and turns text editing and the next-text
                // button back on.
                beginLayout.setVisibility(View.VISIBLE);
                be_preparation_layout.setVisibility(View.GONE);
                stop_play_layout.setVisibility(View.GONE);
                next_text_layout.setAlpha(1f);
                editText.setAlpha(1f);
                editText.setClickable(true);
                next_text_layout.setClickable(true);
                editText.setEnabled(true);
                return;
            case STATE_PREPARING:
                AppLogger.logDebug("TranslateTestReadActivity","准备播报");
                // The preparing layout and the playing layout both dim the text and next-text
                // button to 0.24 and disable them, so the text cannot change during synthesis.
                beginLayout.setVisibility(View.GONE);
                be_preparation_layout.setVisibility(View.VISIBLE);
                stop_play_layout.setVisibility(View.GONE);
                next_text_layout.setAlpha(0.24f);
                next_text_layout.setClickable(false);
                editText.setAlpha(0.24f);
                editText.setClickable(false);
                editText.setEnabled(false);
                return;
            case STATE_STOPPED:
                AppLogger.logDebug("TranslateTestReadActivity","停止播报");
                beginLayout.setVisibility(View.GONE);
                be_preparation_layout.setVisibility(View.GONE);
                stop_play_layout.setVisibility(View.VISIBLE);
                next_text_layout.setAlpha(0.24f);
                next_text_layout.setClickable(false);
                editText.setAlpha(0.24f);
                editText.setClickable(false);
                editText.setEnabled(false);
        }
    }

    /**
     * On success the first text is shown and the index is set to 0; on failure or an empty list
     * the built-in example string is shown and ttsTexts stays null.
     */
    public final void loadSampleText() {
        RequestUtils.getVoiceCloneList(this, new ResponseCallback2<VoiceCloneStringListResponse>(this, false) {
            @Override
            public void onSuccess(VoiceCloneStringListResponse d400Response) {
                super.onSuccess(d400Response);
                if (!d400Response.getTtsText().isEmpty()) {
                    AppLogger.logInfo("TranslateTestReadActivity", "onSuccess: " + d400Response.getTtsText());
                    ttsTexts = d400Response.getTtsText();
                    if (ttsTexts != null && !ttsTexts.isEmpty()) {
                        editText.setText(ttsTexts.get(0).getText());
                        textIndex = 0;
                    }

                } else {
                    editText.setText(AndroidUtil.getString(R.string.my_voice_clone_examlpe_text));
                }
            }

            @Override
            public void onFailure(Throwable ex, String response, String message) {
                super.onFailure(ex, response, message);
                AppLogger.logError("TranslateTestReadActivity", "error code" + response);
                AppLogger.logError("TranslateTestReadActivity", "error message" + message);
                editText.setText(AndroidUtil.getString(R.string.my_voice_clone_examlpe_text));
            }
        });
    }

    public final void stopPlayer() {
        if (synthesizer != null) {
            synthesizer.stop();
        }
    }


    /**
     * Stops the player and synthesizer, then deletes the pcm files recorded by every session
     * started from this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
            player = null;
        }
        stopPlayer();
        clearDirectory(StoragePaths.getInstance().getStorageDir() + "tts/example");
    }
}
