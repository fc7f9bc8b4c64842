/*
 * Keeps one shared SoundPool of prompt tones, built for a chosen legacy audio stream type, and
 * plays a tone by an integer type code. setStreamType rebuilds the pool when the stream type
 * changes, in the order release, initSoundPool, loadSounds, so the sample ID fields match the pool
 * being played from. playSoundLoop maps the type code to a sample ID with getSoundId, adjusts
 * voice-call volume and speaker routing through AudioManager, and then plays the sample. Only
 * endlessly looping plays are remembered in currentStreamId, which stopSound uses and then clears.
 */
package app.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;

public class SoundPoolManager {

    private static final String TAG = "SoundPoolManager";

    /**
     * Sample IDs returned by SoundPool.load in loadSounds. They stay 0 until loadSounds has run
     * and are reassigned each time the pool is rebuilt.
     */
    public int soundRecordStart;
    public int soundRecordEnd;
    public int soundLoadStart;
    public int soundLoadEnd;
    public int soundLoadError;
    public int soundExitCn;
    public int soundExitEn;
    public int soundExitJp;
    public int soundLossStop;
    public int soundLossStopInApp;

    public int soundAiNetError;
    public int soundAiQueryRecord;
    public int soundAiSearchNet;
    public int soundAiTimeOut;
    public int soundAiThinking;
    public int soundAiAnswerComplete;
    public int soundAiOperateSuccess;
    public int soundAiOperateFail;
    public int soundAiOperateNotSupport;
    public int soundAiFirmNotSupport;

    /**
     * 后台不支持语音任务
     */
    public int soundAiOperateBackgroundFail;
    public int soundAiOperateDoubleLink;

    /**
     * 需要引导
     */
    public int soundAiOperateNeedGuide;

    /**
     * 需要麦克风权限
     */
    public int soundAiOperateNeedMicPermission;


    /**
     * Holds the stream of the last play started with loop -1. A value of -1 means no such stream
     * is tracked.
     */
    public int currentStreamId = -1;
    /**
     * Starts at 999, so the first setStreamType call with any other value builds and loads the
     * pool.
     */
    public int currentStreamType = 999;
    public static SoundPoolManager instance;
    public SoundPool soundPool;


    /**
     * Creates the instance lazily under the class lock. The instance has no pool until
     * setStreamType, or initSoundPool followed by loadSounds, has been called.
     */
    public static synchronized SoundPoolManager getInstance() {
        if (instance == null) {
            instance = new SoundPoolManager();
        }
        return instance;
    }

    /**
     * Maps a tone type code to its loaded sample ID. Codes without a case, for example 12, 34 or
     * 38, return -9999, and playSoundLoop treats that as nothing to play.
     */
    public final int getSoundId(int type) {
        int soundId = -9999;
        switch (type) {
            case 10:
                soundId = soundRecordStart;
                break;
            case 11:
                soundId = soundRecordEnd;
                break;
            case 13:
                soundId = soundLoadStart;
                break;
            case 14:
                soundId = soundLoadEnd;
                break;
            case 15:
                soundId = soundLoadError;
                break;
            case 16:
                soundId = soundExitCn;
                break;
            case 17:
                soundId = soundExitEn;
                break;
            case 18:
                soundId = soundExitJp;
                break;
            case 19:
                soundId = soundLossStop;
                break;
            case 20:
                soundId = soundLossStopInApp;
                break;
            case 31:
                soundId = soundAiNetError;
                break;
            case 32:
                soundId = soundAiQueryRecord;
                break;
            case 33:
                soundId = soundAiSearchNet;
                break;
            case 35:
                soundId = soundAiTimeOut;
                break;
            case 36:
                soundId = soundAiThinking;
                break;
            case 37:
                soundId = soundAiAnswerComplete;
                break;
            case 39:
                soundId = soundAiOperateSuccess;
                break;
            case 40:
                soundId = soundAiOperateFail;
                break;
            case 41:
                soundId = soundAiOperateNotSupport;
                break;
            case 42:
                soundId = soundAiFirmNotSupport;
                break;
            case 43:
                soundId = soundAiOperateBackgroundFail;
                break;
            case 44:
                soundId = soundAiOperateDoubleLink;
                break;
            case 45:
                soundId = soundAiOperateNeedGuide;
                break;
            case 46:
                soundId = soundAiOperateNeedMicPermission;
                break;
            default:
                break;
        }
        return soundId;
    }

    /**
     * Rebuilds only when the type changes. The old pool is released first, then a new pool is
     * built and every tone is loaded into it, because sample IDs from the old pool are not valid
     * in the new one. Calling again with the current type does nothing.
     */
    public void setStreamType(int streamType) {
        if (currentStreamType != streamType) {
            releaseSoundPool();
            initSoundPool(streamType);
            loadSounds();
            currentStreamType = streamType;
        }
    }

    /**
     * Replaces the soundPool field with a new pool that allows up to 20 simultaneous streams and
     * is tagged with the given legacy stream type.
     */
    public final void initSoundPool(int streamType) {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(20);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        AppLogger.logVerbose(TAG, "音频类型：" + streamType);
        attrBuilder.setLegacyStreamType(streamType);
        // 加载一个AudioAttributes
        AudioAttributes attr = attrBuilder.build();
        builder.setAudioAttributes(attr);
        soundPool = builder.build();
    }

    /**
     * Requires soundPool to have been created by initSoundPool first. Each tone is loaded at
     * priority 1, and the returned ID is stored at once, but SoundPool decodes asynchronously, so
     * a tone may not play until its load completes.
     */
    public final void loadSounds() {
        soundRecordStart = soundPool.load(BaseApp.getAppContext(), R.raw.record_start, 1);
        soundRecordEnd = soundPool.load(BaseApp.getAppContext(), R.raw.record_end, 1);
        soundLoadStart = soundPool.load(BaseApp.getAppContext(), R.raw.start_load, 1);
        soundLoadEnd = soundPool.load(BaseApp.getAppContext(), R.raw.end_load, 1);
        soundLoadError = soundPool.load(BaseApp.getAppContext(), R.raw.load_error, 1);
        soundExitCn = soundPool.load(BaseApp.getAppContext(), R.raw.s_call_trans_exit_cn, 1);
        soundExitEn = soundPool.load(BaseApp.getAppContext(), R.raw.s_call_trans_exit_en, 1);
        soundExitJp = soundPool.load(BaseApp.getAppContext(), R.raw.s_call_trans_exit_jp, 1);
        soundLossStop = soundPool.load(BaseApp.getAppContext(), R.raw.loss_stop_recording, 1);
        soundLossStopInApp = soundPool.load(BaseApp.getAppContext(), R.raw.loss_stop_recording_in_app, 1);
        soundAiNetError = soundPool.load(BaseApp.getAppContext(), R.raw.tone_ai_net_error, 1);
        soundAiQueryRecord = soundPool.load(BaseApp.getAppContext(), R.raw.tone_ai_recognition_query_record, 1);
        soundAiSearchNet = soundPool.load(BaseApp.getAppContext(), R.raw.tone_ai_recognition_search_net, 1);
        soundAiTimeOut = soundPool.load(BaseApp.getAppContext(), R.raw.tone_ai_time_out, 1);
        soundAiThinking = soundPool.load(BaseApp.getAppContext(), R.raw.tone_ai_thinking, 1);
        soundAiAnswerComplete = soundPool.load(BaseApp.getAppContext(), R.raw.tone_ai_answer_complete, 1);

        soundAiOperateSuccess = soundPool.load(BaseApp.getAppContext(), R.raw.tone_ai_operate_success, 1);
        soundAiOperateFail = soundPool.load(BaseApp.getAppContext(), R.raw.tone_ai_operate_fail, 1);

        soundAiOperateNotSupport = soundPool.load(BaseApp.getAppContext(), R.raw.tone_ai_operate_not_support, 1);
        soundAiFirmNotSupport = soundPool.load(BaseApp.getAppContext(), R.raw.tone_ai_firm_not_support, 1);

        soundAiOperateBackgroundFail = soundPool.load(BaseApp.getAppContext(), R.raw.tone_ai_operate_background_fail, 1);
        soundAiOperateDoubleLink = soundPool.load(BaseApp.getAppContext(), R.raw.tone_ai_operate_double_link, 1);
        soundAiOperateNeedGuide = soundPool.load(BaseApp.getAppContext(), R.raw.tone_ai_operate_need_guide, 1);
        soundAiOperateNeedMicPermission = soundPool.load(BaseApp.getAppContext(), R.raw.tone_ai_operate_need_mic_permission, 1);
        AppLogger.logDebug(TAG, "SoundPoolManager init end: " + soundAiOperateNotSupport);

        // The listener only logs each completed sample. Nothing waits for it before playing.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                AppLogger.logDebug(TAG, "SoundPoolManager load complete: " + sampleId);
            }
        });
    }

    /**
     * Plays the tone for a type code. loop is passed to SoundPool as the repeat count: 0 plays
     * once and -1 repeats until stopped.
     */
    public synchronized void playSoundLoop(int type, int loop) {
        AppLogger.logDebug(TAG, "type = " + type);
        int soundId = getSoundId(type);

        // record start/end tones lower the voice call volume to half
        boolean haveWarningVolume = type == 10 || type == 11;
        // A tracked endless loop is stopped before any new tone, so two looping tones never
        // overlap.
        if (-1 != currentStreamId) {
            stopSound();
        }
        int current = 0;
        int max = 0;
        AudioManager manager = null;
        // Nothing is played, and volume and routing are left alone, when no pool exists or the
        // type code is unknown.
        if (soundPool != null && soundId != -9999) {
            manager = (AudioManager) BaseApp.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            if (manager != null) {
                current = manager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                max = manager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            }
            if (haveWarningVolume && manager != null) {
                // Sets the voice-call volume to half of its maximum, truncated, so a maximum of 15
                // gives 7. This happens for the record start and end tones only.
                manager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, (int) (max * 0.5f), 0);
            }

            // When the speakerphone is on, audio is switched to the earpiece route, Bluetooth SCO
            // is stopped if active, the speakerphone is turned off, and the mode is set to normal
            // before the tone plays.
            if (manager != null && manager.isSpeakerphoneOn()) {
                manager.setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_EARPIECE,
                        AudioManager.ROUTE_ALL);
                if (manager.isBluetoothScoOn()) {
                    manager.stopBluetoothSco();
                    manager.setBluetoothScoOn(false);
                }
                manager.setSpeakerphoneOn(false);
                manager.setMode(AudioManager.MODE_NORMAL);
            }

            AppLogger.logDebug(TAG, "volume max: [" + max + "], current: [" + current + "]");
            AppLogger.logDebug(TAG, "play: soundId = [" + soundId + "], type = [" + type + "]");
            // Plays at full left and right volume, priority 0 and normal rate 1, with the caller's
            // loop count.
            int streamId = soundPool.play(soundId, 1f, 1f, 0, loop, 1f);
            AppLogger.logDebug(TAG, "streamId = [" + streamId + "]");
            // Only endless loops are tracked. A finite play leaves currentStreamId unchanged, so
            // stopSound cannot stop it.
            if (loop == -1) {
                currentStreamId = streamId;
            }
        }
    }

    /**
     * Plays the tone once, with no repeats.
     */
    public void playSound(int type) {
        playSoundLoop(type, 0);
    }

    /**
     * Releases the pool but keeps the reference. initSoundPool and loadSounds must run again
     * before any tone can play.
     */
    public void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Stops the tracked looping stream and resets currentStreamId to -1. When the pool is null,
     * the ID is left as it is.
     */
    public synchronized void stopSound() {
        if (soundPool != null) {
            soundPool.stop(currentStreamId);
            currentStreamId = -1;
        }
    }
}
