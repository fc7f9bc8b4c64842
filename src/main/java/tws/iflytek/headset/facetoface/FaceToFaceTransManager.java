/*
 * Runs a two-sided face-to-face translation session. Audio from the primary device (mine, source
 * 1) and from the secondary device (other, source 2: the phone mic or a translator stick) goes
 * into two speech engines. Their results become sentences, which are translated and then spoken by
 * one TTS player. Nearly all work runs in order on one HandlerThread behind workHandler: engine
 * callbacks, audio frames, clicks and stick key events are all posted there, so mineStarted,
 * otherStarted, paused and stopping change in a fixed sequence. init must run first to build the
 * handler, record card, wav writers, engines and player; the secondary can later switch between
 * phone and stick, and destroy tears everything down and quits the looper. Finished translations
 * pass through onSentenceReady, which plays them at once or parks them in two mLock-guarded queues
 * until the side that blocks playback stops recording.
 */
package tws.iflytek.headset.facetoface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.garritia.asr.enums.EngineState;
import com.garritia.audio.pipe.impl.SaveWavPipeImpl;
import com.garritia.bluetooth.ctrl.impl.EmptyFace2FaceCtrlListener;
import com.garritia.iat.IIatResultListener;
import com.garritia.asr.config.AsrConfig;
import com.garritia.iat.entity.IatResultEntity;
import com.garritia.tts.TTSPlayer;
import com.garritia.tts.entity.TTSEntity;
import com.garritia.tts.player.IPcmPlaybackStatusListener;
import com.garritia.tts.player.PlayerType;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;

import analytics.OpCodeManager;
import audio.AudioRouteManager;
import app.call.HeadsetCallManager;
import app.audio2.AudioUtil;
import app.recordcard.RecordCardDbHelper;
import app.engine.EngineConfigManager;
import record.FileRecordManager;
import app.iat.ForwardingIatEngine;
import app.iat.IatEngines;
import log.AppLogger;
import log.StoragePaths;
import app.mic.Face2FaceRecordManager;
import network.NetworkManager;
import app.offline.OfflineManager;
import app.recording2.PhoneRecordManager;
import app.recording2.RecordListener;
import settings.SettingsCache;
import app.speech.SpeakerPresenter;
import app.speech.SpeakerView;
import app.util.CodeMessage;
import app.util.LanguageUtil;
import translation.TranslationCacheManager;
import upload.UploadManager;
import app.audio.wav.WavFileWriter;
import tws.iflytek.analytics.taskmonitor.TaskMonitor;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.base.call.CallStateManager;
import tws.iflytek.free.talkie.FreeTalkieConnectionManager;
import tws.iflytek.free.talkie.DeviceConnectionListener;
import tws.iflytek.free.talkie.FreeTalkieManager;
import tws.iflytek.free.talkie.FreeTalkieRecordManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.dialogtrans.DialogTransManager;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.recoder.RecorderManager;
import tws.iflytek.headset.record.ftfdevice.DeviceItem;
import tws.iflytek.headset.record.ftfdevice.DevicePair;
import tws.iflytek.headset.record.ftfdevice.F2fDeviceType;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.SpeakerVoiceUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.utils.TranslateLoopManager;
import tws.iflytek.support.ktx.ToastKt;
import tws.retrofit.Utils.BaseXObserver;
import tws.retrofit.bean.responsebody.EngineTtsConfig;
import tws.retrofit.bean.responsebody.EnginesConfigEntity;

/**
 * Acts as the SpeakerView of its own SpeakerPresenter: showResult and showError receive the
 * speaker-recognition outcome for the clips that regAudio sends, and write the role into
 * mineSpeaker or otherSpeaker.
 */
public class FaceToFaceTransManager implements SpeakerView {

    /**
     * While false, the raw full duplex earphone audio is also dumped to a temporary pcm file.
     */
    public static final boolean FULL_EAR_DUMP_DISABLED;

    /**
     * Message codes handled by handleMessage on workHandler. MSG_PLAY_TRANSLATION carries a
     * SentenceEntity in obj, and MSG_FREE_TALK_INPUT_TIMEOUT carries the stick mac in obj.
     */
    private static final int MSG_PLAY_TRANSLATION = 1;
    /**
     * Speaker-registration requests, sent 5000 ms after a side starts listening; scheduleAudioCopy
     * fires a pending one at once when the utterance ends first.
     */
    private static final int MSG_MINE_AUDIO_REG = 2;
    private static final int MSG_OTHER_AUDIO_REG = 3;
    /**
     * Fallback that stopTranslation sends 5000 ms ahead, so stopService still runs if an engine
     * never reports end of speech.
     */
    private static final int MSG_ASR_CLOSE_TIMEOUT = 4;
    /**
     * Sent 60000 ms after stick input starts, to cap the length of one key press.
     */
    private static final int MSG_FREE_TALK_INPUT_TIMEOUT = 5;

    /**
     * Temporary pcm of the current other utterance: the other wav path with .wav replaced by .pcm.
     * It is appended per frame and moved into otherWriter by copyTmpToWav, which deletes it.
     */
    public String otherPcmPath;
    public SpeakerPresenter mSpeakerPresenter;
    /**
     * Phone mic recorder used when the secondary is PHONE; its frames reach the engine through
     * queueOtherAudio and writeOtherAudio.
     */
    public PhoneRecordManager mRecorder;
    public RecordCardDbHelper mDbHelper;
    /**
     * Persisted session card. Its offline flag picks the offline or online path in init, in both
     * start methods and in the translation and language code.
     */
    public RecordCardEntity recordCard;
    /**
     * Mac of the stick whose key started the session when startType is 7;
     * checkDelayedFreeTalkInput compares it with the current secondary.
     */
    public String startDeviceMac;
    /**
     * Set on the first stick frame written to the engine; it is used only to log that moment once.
     */
    public boolean freeTalkPcmStarted;
    /**
     * Handler of the session's HandlerThread. It is null until initHandler runs, which is why the
     * stick and connection callbacks check it, and destroy quits its looper.
     */
    public Handler workHandler;
    /**
     * Rebuilt around the new secondary whenever switchToPhone or switchToFreeTalk replaces
     * devicePair2.
     */
    public DevicePair mDevicePair;
    /**
     * Primary (mine) device; it stays fixed for the whole session.
     */
    public DeviceItem devicePair1;
    /**
     * Secondary (other) device: PHONE or FREE_TALK. Both switch methods replace it.
     */
    public DeviceItem devicePair2;
    public FreeTalkieRecordManager freeTalkRecorder;
    public EngineTtsConfig mMineTTSConfig;
    public EngineTtsConfig mOtherTTSConfig;
    /**
     * Stick mac waiting to replace the phone secondary. switchToFreeTalk sets it while phone
     * recording runs, and resumeAfterPlayback consumes it once that recording ends.
     */
    public String pendingFreeTalkMac;
    /**
     * Online engine configs per side, filled by queryConfig or onConfigLoaded. Online starts
     * refuse or wait while the matching AsrConfig is still null.
     */
    public AsrConfig mMineConfig;
    public ForwardingIatEngine mMineIatEngine;
    public AsrConfig mOtherConfig;
    public ForwardingIatEngine mOtherIatEngine;
    public LanguageEntity mMineLang;
    public LanguageEntity mOtherLang;
    public TTSPlayer mTTSPlayer;
    /**
     * Wall-clock time at which destroy ran.
     */
    public volatile long destroyTime;
    /**
     * Session wav outputs, opened by init at 16000 Hz, mono, 16 bit. Only copyTmpToWav writes
     * audio into them.
     */
    public WavFileWriter mineWriter;
    /**
     * Frame counter shared by writeMineAudio and isValidData, used to log only every 50th frame of
     * a dropped or quiet stream.
     */
    public long rmsFrameCount;
    public WavFileWriter otherWriter;
    /**
     * Result handlers per side. The mine handler also plays TTS for both sources, because
     * playTranslation always calls its playTts.
     */
    public FaceToFaceResultHandler mMineDataProcessHandler;
    public FaceToFacePlaybackListener playbackListener;
    public FaceToFaceResultHandler mOtherDataProcessHandler;
    public FaceToFaceDeviceListener deviceListener;
    public DialogTransManager.DialogTransStateListener dialogStateListener;
    public String minePcmPath;
    /**
     * Guards only the two pending sentence queues, which playback, pause, stop, destroy and the
     * device switches all touch.
     */
    public final Object mLock = new Object();
    /**
     * Mine translations held while the stick is recording the other side;
     * flushPendingMineSentences plays them once that recording ends.
     */
    public final LinkedList<SentenceEntity> pendingMineSentences = new LinkedList<>();
    /**
     * Stick translations held while a half-duplex ear without VPU records the mine side;
     * flushPendingOtherSentences plays them once mine stops.
     */
    public final LinkedList<SentenceEntity> pendingOtherSentences = new LinkedList<>();
    /**
     * Whether each side's engine has been started and not yet stopped or cancelled. The click,
     * playback and queue decisions all read these two flags.
     */
    public boolean mineStarted = false;
    public volatile boolean otherStarted = false;
    /**
     * Speaker role passed to TTS through setRole; -1 means unknown, which lets a registration clip
     * be scheduled. The Learned flag records that the role came from the -1 automatic setting.
     */
    public int mineSpeaker = -1;
    public boolean mineLearned = false;
    public int otherSpeaker = -1;
    public boolean otherLearned = false;
    /**
     * Lets the voice-simulation tip in loadSpeakerVoice appear at most once per session.
     */
    public boolean showTips = true;
    /**
     * Paragraph groups shared with callers through getSentenceGroups; destroy hands them to the
     * mine handler's handleResultList.
     */
    public final CopyOnWriteArrayList<CopyOnWriteArrayList<SentenceEntity>> sentenceGroups = new CopyOnWriteArrayList<>();
    /**
     * stopping is set once, by stopTranslation or destroy, and never cleared. paused toggles with
     * pauseTranslation and resumeTranslation. Both are volatile because engine threads read them.
     */
    public volatile boolean stopping = false;
    public volatile boolean paused = false;
    /**
     * 7: started by the translator stick button.
     */
    public int startType = 0;
    /**
     * Makes the startup stick-input check one-shot; pauseTranslation also sets it for startType 7,
     * so the check cannot start input after a pause.
     */
    public volatile boolean delayedInputHandled = false;
    /**
     * Both sides are played through the single phone player.
     */
    public boolean singlePhonePlayer = false;
    /**
     * Per-side speech timing for the upload duration log. StartTime holds the first begin of
     * speech, SpeechBegin and SpeechEnd hold the latest utterance, and Time sums the utterance
     * lengths: utterances of 1200 and 800 ms give 2000.
     */
    public long inTime = 0L;
    public long outTime = 0L;
    public long inStartTime = 0L;
    public long outStartTime = 0L;
    public long inSpeechEnd = 0L;
    public long outSpeechEnd = 0L;
    public long inSpeechBegin = 0L;
    public long outSpeechBegin = 0L;
    /**
     * First non-empty engine session id per side, kept for the duration log in destroy.
     */
    public String inSid = "";
    public String outSid = "";
    /**
     * Raw full-duplex dump path: the mine wav path with .wav replaced by full_ear.pcm.
     */
    public String fullDuplexEarTempSavePath = "";
    /**
     * Set at the other side's end of speech and cleared after the first other-side playback start,
     * so each utterance reports its translation delay once.
     */
    public long mTransStartTime = 0L;
    /**
     * FreeTalkieManager reports the stick key's release (0x05) as onDeviceConnected and its press
     * (0x03) as onDeviceDisconnected.
     */
    public final DeviceConnectionListener freeTalkKeyListener = new DeviceConnectionListener() {
        @Override
        public void onDeviceConnected(String mac) {
            // Work moves onto workHandler so key events stay in order with audio frames and engine
            // callbacks. On a release of the current stick's key, an active other utterance is
            // stopped; when none was started, only the 60 s timer is dropped.
            workHandler.post(() -> {
                AppLogger.logDebug("FaceToFaceTransManager", "FreeTalkie\u9876\u90e8\u6309\u952e\u677e\u5f00 mac=" + mac);
                if (devicePair2.getType() == F2fDeviceType.FREE_TALK) {
                    if (isSameMac(mac, devicePair2.getMac())) {
                        if (otherStarted) {
                            stopOtherTranslator();
                        } else {
                            stopInputTimeout();
                        }
                    }
                }
            });
        }

        @Override
        public void onDeviceDisconnected(String mac) {
            // A key press starts other listening only when not paused, not stopping, with no phone
            // call and no dialog active. Otherwise the stick's input is stopped.
            workHandler.post(() -> {
                AppLogger.logDebug("FaceToFaceTransManager", "FreeTalkie\u9876\u90e8\u6309\u952e\u6309\u4e0b mac=" + mac);
                if (!paused && !stopping && CallStateManager.getInstance().isIdle()
                        && !HeadsetCallManager.getInstance().isDialogActive()) {
                    if (devicePair2.getType() == F2fDeviceType.FREE_TALK) {
                        if (isSameMac(mac, devicePair2.getMac()) && !otherStarted) {
                            startOtherTranslator();
                        }
                    }
                    // Once the gate passes, a press from another mac, or while already listening,
                    // does nothing.
                    return;
                }
                FreeTalkieManager.getInstance().stopInput(mac);
                AppLogger.logDebug("FaceToFaceTransManager",
                        "FreeTalkie\u8f93\u5165\u5ffd\u7565\uff1a\u9762\u7ffb\u5df2\u6682\u505c\u3001\u505c\u6b62\u6216\u6b63\u5728\u901a\u8bdd\uff0cisPaused="
                        + paused + "\uff0cisStopping=" + stopping);
            });
        }
    };
    /**
     * Stick connection changes switch the secondary device on workHandler. The null checks cover
     * events that arrive before initHandler has run.
     */
    public final FreeTalkieConnectionManager.StateListener connectionListener = new FreeTalkieConnectionManager.StateListener() {
        @Override
        public void onConnected(String mac) {
            if (workHandler != null) {
                workHandler.post(() -> switchToFreeTalk(mac));
            }
        }

        @Override
        public void onDisconnected(String mac) {
            if (workHandler == null) {
                return;
            }
            workHandler.post(() -> switchToPhone(mac));
        }
    };
    /**
     * Reacts to A2DP connection-state broadcasts; state 2 is BluetoothProfile.STATE_CONNECTED, and
     * then playback is marked as going through the headset.
     */
    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED".equals(intent.getAction())) {
                int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                AppLogger.logDebug("FaceToFaceTransManager", "BluetoothA2dp state change = " + state);
                if (state == 2) {
                    AppLogger.logDebug("FaceToFaceTransManager",
                            "\u5df2\u5207\u6362\u5230A2DP\uff0c\u4f46\u8bb0\u5f55\u7684\u662f\u626c\u58f0\u5668\u64ad\u653e\uff0c\u91cd\u7f6e\u4e3a\u8033\u673a\u64ad\u653e");
                    AudioRouteManager.getInstance(BaseApp.getAppContext()).setPlayingByHeadset(true);
                }
            }
        }
    };
    public boolean languageChanging = false;
    /**
     * Engine callbacks arrive on engine threads. Only the begin-of-speech timestamps are written
     * in place; everything else is posted to workHandler.
     */
    public final IIatResultListener mineIatResultListener = new IIatResultListener() {
        @Override
        public void onBeginOfSpeech() {
            // Keeps the first begin of speech only; later utterances move only inSpeechBegin.
            if (inStartTime == 0L) {
                inStartTime = System.currentTimeMillis();
            }
            inSpeechBegin = System.currentTimeMillis();
            AppLogger.logDebug("FaceToFaceTransManager", "\u9762\u7ffb\uff1a\u4e3b\u8bbe\u5907\uff0c\u5f00\u59cb\u6536\u97f3");
        }

        @Override
        public void onError(CodeMessage speechError) {
            AppLogger.logError("FaceToFaceTransManager", "Mine onError: " + speechError);
            workHandler.post(() -> {
                // Cancels the engine, closes the open sentence, and queues the copy of this
                // utterance's pcm into the wav.
                cancelMineTranslator();
                boolean forceFinal = mMineDataProcessHandler.finishLastSentence();
                scheduleAudioCopy(true);
                AppLogger.logDebug("FaceToFaceTransManager", "Mine onError: forceFinal = " + forceFinal);
                // During a language change, listening resumes after 300 ms, the same delay
                // onEndOfSpeech uses.
                if (languageChanging) {
                    workHandler.postDelayed(() -> {
                        languageChanging = false;
                        RecorderManager.getInstance().resumeListening();
                    }, 300L);
                }
                // No error message is shown for a full-duplex ear, because writeMineAudio starts
                // listening again on the next voiced frame.
                if (dialogStateListener != null && devicePair1.getType() != F2fDeviceType.FULL_DUPLEX_EAR) {
                    dialogStateListener.onErrorMessage(speechError != null ? speechError.getMessage()
                            : AndroidUtil.getString(tws.iflytek.headset.R.string.text_transfer_failed));
                }
                // Closes the timing of the failed utterance the same way a normal end of speech
                // does.
                inSpeechEnd = System.currentTimeMillis();
                inTime = inTime + (inSpeechEnd - inSpeechBegin);
            });
        }

        @Override
        public void onResult(IatResultEntity iatResultEntity) {
            AppLogger.logDebug("FaceToFaceTransManager",
                    "\u9762\u7ffb\uff1a\u4e3b\u8bbe\u5907\uff0c\u539f\u6587[" + iatResultEntity.getResult() + "] ["
                    + iatResultEntity.isFinal() + "]");
            workHandler.post(() -> {
                // Only the first non-empty sid of the session is kept.
                if (TextUtils.isEmpty(inSid)) {
                    inSid = iatResultEntity.getSid();
                }
                // 1 marks the sentence as mine (source 1); the other listener passes 2.
                mMineDataProcessHandler.handleIatResult(iatResultEntity, 1);
            });
        }

        @Override
        public void onCancel() {}

        @Override
        public void onEndOfSpeech() {
            workHandler.post(() -> {
                inSpeechEnd = System.currentTimeMillis();
                inTime = inTime + (inSpeechEnd - inSpeechBegin);
                scheduleAudioCopy(true);
                AppLogger.logDebug("FaceToFaceTransManager",
                        "\u9762\u7ffb\uff1a\u4e3b\u8bbe\u5907\uff0c\u7ed3\u675f\u6536\u97f3 " + mineStarted);
                if (mineStarted) {
                    // A full-duplex ear only clears the flag, and the next voiced frame in
                    // writeMineAudio restarts listening. Other primaries also switch the
                    // translator VAD off and tell the UI that recording stopped.
                    if (devicePair1.getType() == F2fDeviceType.FULL_DUPLEX_EAR) {
                        mineStarted = false;
                    } else {
                        mineStarted = false;
                        Face2FaceRecordManager.getInstance().setTranslatorVad(false);
                        if (deviceListener != null) {
                            deviceListener.onMineRecording(false);
                        }
                    }
                }
                // Plays the stick translations that were parked while this side was recording.
                flushPendingResults();
                // While stopping, the service ends when this engine is the last one listening. The
                // other listener checks the mirror condition, so whichever finishes second calls
                // stopService.
                if (stopping && !mOtherIatEngine.isListening()) {
                    AppLogger.logDebug("FaceToFaceTransManager", "Mine \u5f15\u64ce\u5173\u95ed\uff0c\u9000\u51fa\u670d\u52a1");
                    stopService();
                }
                if (languageChanging) {
                    workHandler.postDelayed(() -> {
                        languageChanging = false;
                        RecorderManager.getInstance().resumeListening();
                    }, 300L);
                }
            });
        }
    };
    public final IIatResultListener otherIatResultListener = new IIatResultListener() {
        @Override
        public void onBeginOfSpeech() {
            if (outStartTime == 0L) {
                outStartTime = System.currentTimeMillis();
            }
            outSpeechBegin = System.currentTimeMillis();
            AppLogger.logDebug("FaceToFaceTransManager", "\u9762\u7ffb\uff1a\u8f85\u8bbe\u5907\uff0c\u5f00\u59cb\u6536\u97f3");
        }

        @Override
        public void onEndOfSpeech() {
            // Taken before the post, so the delay reported at other-side playback start also
            // covers the time spent in the queue.
            mTransStartTime = System.currentTimeMillis();
            workHandler.post(() -> {
                outSpeechEnd = System.currentTimeMillis();
                outTime = outTime + (outSpeechEnd - outSpeechBegin);
                scheduleAudioCopy(false);
                AppLogger.logDebug("FaceToFaceTransManager",
                        "\u9762\u7ffb\uff1a\u8f85\u8bbe\u5907\uff0c\u7ed3\u675f\u6536\u97f3 " + otherStarted);
                if (otherStarted) {
                    otherStarted = false;
                    boolean keepListening;
                    // Offline stick sessions split one long key press into utterances by VAD.
                    // While the key is still held, listening restarts at once instead of ending.
                    if (recordCard.isOfflineRecord()
                            && devicePair2.getType() == F2fDeviceType.FREE_TALK
                            && HeadSetSpeechController.getInstance().isFreeTalkKeyPressed(devicePair2.getMac())
                            && !paused
                            && !stopping) {
                        keepListening = true;
                    } else {
                        keepListening = false;
                    }
                    if (keepListening) {
                        AppLogger.logDebug("FaceToFaceTransManager",
                                "\u7ffb\u8bd1\u68d2\u6309\u952e\u4ecd\u6309\u4f4f\uff0c\u79bb\u7ebfVAD\u5206\u53e5\u540e\u7ee7\u7eed\u542c\u5199 mac="
                                + devicePair2.getMac());
                        startOtherTranslator();
                    } else if (devicePair2.getType() == F2fDeviceType.PHONE) {
                        if (mRecorder != null) {
                            mRecorder.stopRecording();
                        }
                        if (deviceListener != null) {
                            deviceListener.onOtherRecording(false);
                        }
                    }
                    // After a finished other utterance, a deferred stick switch and the parked
                    // mine translations are applied.
                    if (!keepListening) {
                        resumeAfterPlayback();
                    }
                }
                if (stopping && !mMineIatEngine.isListening()) {
                    AppLogger.logDebug("FaceToFaceTransManager", "Other \u5f15\u64ce\u5173\u95ed\uff0c\u9000\u51fa\u670d\u52a1");
                    stopService();
                }
            });
        }

        @Override
        public void onError(CodeMessage speechError) {
            AppLogger.logError("FaceToFaceTransManager", "Other onError: " + speechError);
            workHandler.post(() -> {
                // Unlike the mine side, other-side errors always show a message when a dialog
                // listener is set.
                cancelOtherTranslator();
                mOtherDataProcessHandler.finishLastSentence();
                scheduleAudioCopy(false);
                if (dialogStateListener != null) {
                    dialogStateListener.onErrorMessage(speechError != null ? speechError.getMessage()
                            : AndroidUtil.getString(tws.iflytek.headset.R.string.text_transfer_failed));
                }
                outSpeechEnd = System.currentTimeMillis();
                outTime = outTime + (outSpeechEnd - outSpeechBegin);
            });
        }

        @Override
        public void onResult(IatResultEntity iatResultEntity) {
            AppLogger.logDebug("FaceToFaceTransManager",
                    "\u9762\u7ffb\uff1a\u8f85\u8bbe\u5907\uff0c\u539f\u6587[" + iatResultEntity.getResult() + "] ["
                    + iatResultEntity.isFinal() + "]");
            workHandler.post(() -> {
                if (TextUtils.isEmpty(outSid)) {
                    outSid = iatResultEntity.getSid();
                }
                // 2 marks the sentence as other (source 2).
                mOtherDataProcessHandler.handleIatResult(iatResultEntity, 2);
            });
        }

        @Override
        public void onCancel() {}
    };
    /**
     * Counts offline TTS load successes over the whole session. Only the step to 2, after the two
     * initOfflineTTS calls in init, unlocks listening; reloads after a device switch push the
     * count past 2 without repeating that step.
     */
    public final AtomicInteger offlineTtsLoadCount = new AtomicInteger(0);
    public final IPcmPlaybackStatusListener ttsStatusListener = new IPcmPlaybackStatusListener() {
        @Override
        public void onLoadSuccess() {
            if (offlineTtsLoadCount.incrementAndGet() == 2) {
                AppLogger.logDebug("FaceToFaceTransManager", "onLoadSuccess: Both TTS engines loaded successfully");
                RecorderManager.getInstance().setEngineState(EngineState.Listenering);
                // This is also the point where a stick press held during startup is checked.
                scheduleInputCheck();
            }
        }

        @Override
        public void onStart(TTSEntity entity) {
            AppLogger.logDebug("FaceToFaceTransManager", "onStart: entity = [" + entity + "]");
            // Mine playback going out through the stick counts as one effective stick output use.
            if (entity != null && entity.getSource() == 1
                    && devicePair2 != null
                    && devicePair2.getType() == F2fDeviceType.FREE_TALK) {
                reportEffectiveUse("g1_output", devicePair2.getMac());
            }
            if (playbackListener != null && entity != null) {
                if (entity.getSource() == 1) {
                    playbackListener.onMinePlaying(entity.getId());
                } else {
                    playbackListener.onOtherPlaying(entity.getId());
                    long currentTimeMillis = System.currentTimeMillis();
                    // Reports the delay once per other utterance: end of speech at 10000 and
                    // playback start at 11800 give 1800 ms, and the timestamp is then cleared.
                    if (0L != mTransStartTime) {
                        long delay = currentTimeMillis - mTransStartTime;
                        if (deviceListener != null) {
                            deviceListener.onTranslateDelay(delay);
                        }
                        mTransStartTime = 0L;
                    }
                }
            }
        }

        @Override
        public void onStop(TTSEntity entity) {
            AppLogger.logDebug("FaceToFaceTransManager", "onStop: entity = [" + entity + "]");
            if (playbackListener != null && entity != null) {
                if (entity.getSource() == 1) {
                    // A paragraph can span several TTS entities, so the UI marker clears only when
                    // nothing of that paragraph is still playing.
                    if (!mTTSPlayer.isPlaying(entity.getParagraphId())) {
                        playbackListener.onMinePlaying("");
                    }
                } else if (!mTTSPlayer.isPlaying(entity.getParagraphId())) {
                    playbackListener.onOtherPlaying("");
                }
            }
        }

        @Override
        public void onError(TTSEntity entity, int errorCode) {}
    };
    /**
     * Earphone click from the face-to-face control. It is routed to whichever side is the
     * half-duplex ear, and the primary is checked first.
     */
    public final EmptyFace2FaceCtrlListener ctrlListener = new EmptyFace2FaceCtrlListener() {
        @Override
        public void onF2FClick(String targetMac, int status) {
            AppLogger.logDebug("FaceToFaceTransManager", "onF2FClick: status = [" + status + "]");
            if (!isMineActive()) {
                // Reports an analytics event when the click would start the mine side.
                OpCodeManager.getInstance().onEvent("A0375");
            }
            F2fDeviceType primaryType = devicePair1.getType();
            F2fDeviceType halfDuplex = F2fDeviceType.HALF_DUPLEX_EAR;
            if (primaryType == halfDuplex) {
                onMineClick();
            } else if (devicePair2.getType() == halfDuplex) {
                onOtherClick();
            }
        }
    };
    public boolean showVolumeTips = true;
    /**
     * Receives translation batches from TranslateLoopManager, with which init registers it on the
     * online path.
     */
    public final BaseXObserver<Message> mTranslateObserver = new BaseXObserver<Message>() {
        @Override
        public void onFailure(Throwable e, String errorMsg) {
            AppLogger.logDebug("FaceToFaceTransManager", "\u7ffb\u8bd1\u5931\u8d25 " + errorMsg);
            if (dialogStateListener != null) {
                dialogStateListener.onErrorMessage(AndroidUtil.getString(tws.iflytek.headset.R.string.t_trans_fail));
            }
        }

        @Override
        public void onSuccess(Message result) {
            if (result != null) {
                Object obj = result.obj;
                // obj holds a LinkedList of translated SentenceEntity items; any other payload is
                // ignored.
                if (obj != null && obj instanceof LinkedList) {
                    for (SentenceEntity entity : (LinkedList<SentenceEntity>) obj) {
                        AppLogger.logDebug("FaceToFaceTransManager", "item ori: " + entity.content + " trans:" + entity.translate);
                        if (!TextUtils.isEmpty(entity.translate) && !TextUtils.isEmpty(entity.translate.trim())) {
                            int source = entity.getSource();
                            boolean offline = true;
                            SentenceEntity sentence;
                            // Each result is matched back, by sentence id, to the live sentence
                            // held by the handler of its side.
                            if (source == 1) {
                                sentence = mMineDataProcessHandler.getSentence(entity.getSentenceId());
                            } else {
                                sentence = mOtherDataProcessHandler.getSentence(entity.getSentenceId());
                            }
                            if (sentence != null) {
                                sentence.setTranslate(entity.translate.trim());
                                // Languages written with spaces get a trailing space, so joined
                                // sentences stay separated.
                                if (!LanguageUtil.isNoSpaceLanguage(sentence.getTranslang())) {
                                    sentence.translate = sentence.translate + " ";
                                }
                                // offline stays true only when the card is an offline record.
                                if (recordCard == null || !recordCard.isOfflineRecord()) {
                                    offline = false;
                                }
                                TranslationCacheManager.commitSessionLanguage(sentence, offline);
                                AppLogger.logDebug("FaceToFaceTransManager",
                                        "\u9762\u7ffb\uff1a\u7ffb\u8bd1\u5b8c\u6210 \u539f\u6587: [" + sentence.content
                                        + "] \u8bd1\u6587: [" + sentence.translate + "]");
                                mDbHelper.updateSentence(sentence);
                                RecorderManager.getInstance().notifyResult(null);
                                // The card row is rewritten when the mine handler reports a
                                // paragraph change.
                                if (mMineDataProcessHandler.isParagraphChanged()) {
                                    mDbHelper.updateCardEntity(recordCard);
                                }
                                // A translated stick utterance counts as one effective stick input
                                // use.
                                if (sentence.getSource() == 2
                                        && devicePair2 != null
                                        && devicePair2.getType() == F2fDeviceType.FREE_TALK) {
                                    reportEffectiveUse("g1_input", devicePair2.getMac());
                                }
                                // Whether the sentence plays now or waits is decided later, on
                                // workHandler, in onSentenceReady.
                                enqueueSentence(sentence);
                                continue;
                            }
                            AppLogger.logWarn("FaceToFaceTransManager",
                                    "\u7ffb\u8bd1\u7ed3\u679c\u56de\u6765\uff0c\u4f46\u662f\u627e\u4e0d\u5230\u5bf9\u5e94\u7684\u53e5\u5b50\uff1a"
                                    + entity.getSentenceId() + " content: " + entity.content);
                            continue;
                        }
                        AppLogger.logWarn("FaceToFaceTransManager",
                                "\u7ffb\u8bd1\u7ed3\u679c\u4e3a\u7a7a\uff0c\u4e0d\u5904\u7406");
                        return;
                    }
                }
            }
        }
    };

    static {
        // Fixed at true, so writeMineAudio never takes its raw dump branch.
        FULL_EAR_DUMP_DISABLED = true;
    }

    /**
     * Called through scheduleInputCheck once configs or both offline voices are ready, so that a
     * stick press made before the session could listen is still acted on. delayedInputHandled
     * makes it one-shot once it acts.
     */
    private void checkDelayedFreeTalkInput() {
        if (!delayedInputHandled && devicePair2.getType() == F2fDeviceType.FREE_TALK) {
            String mac = devicePair2.getMac();
            // A session started from a different stick's key stops that stick's input and leaves
            // the flag clear.
            if (startType == 7 && !isSameMac(startDeviceMac, mac)) {
                FreeTalkieManager.getInstance().stopInput(startDeviceMac);
                AppLogger.logWarn("FaceToFaceTransManager",
                        "\u7ffb\u8bd1\u68d2\u6309\u952e\u542f\u52a8\u9762\u7ffb\u5931\u8d25\uff1a\u89e6\u53d1\u8bbe\u5907\u4e0d\u5728\u5f53\u524d\u9762\u7ffb\u8bbe\u5907\u4e2d");
                return;
            }
            if (!paused && !stopping && CallStateManager.getInstance().isIdle()
                    && !HeadsetCallManager.getInstance().isDialogActive()) {
                boolean pressed = HeadSetSpeechController.getInstance().isFreeTalkKeyPressed(mac);
                // With the key up and no startup cache there is nothing to replay. For a
                // stick-started session this also closes the check; other start types may be
                // checked again on a later call.
                if (!pressed && !FreeTalkieManager.getInstance().isStartupCaching(mac)) {
                    if (startType == 7) {
                        delayedInputHandled = true;
                        AppLogger.logDebug("FaceToFaceTransManager",
                                "\u7ffb\u8bd1\u68d2\u6309\u952e\u5df2\u677e\u5f00\uff0c\u53d6\u6d88\u5ef6\u8fdf\u542f\u52a8\u8f93\u5165");
                    }
                    return;
                }
                // The key is still held, or was released with cached audio: other listening
                // starts, and startOtherTranslator flushes the cache into the engine.
                delayedInputHandled = true;
                if (!otherStarted) {
                    startOtherTranslator();
                    AppLogger.logDebug("FaceToFaceTransManager",
                            pressed
                            ? "\u9762\u7ffb\u542f\u52a8\u671f\u95f4\u7ffb\u8bd1\u68d2\u6309\u952e\u4ecd\u6309\u4f4f\uff0c\u8865\u542f\u52a8\u5bf9\u5e94\u8f93\u5165"
                            : "\u9762\u7ffb\u542f\u52a8\u671f\u95f4\u7ffb\u8bd1\u68d2\u5df2\u677e\u952e\uff0c\u8865\u5904\u7406\u7f13\u5b58\u8f93\u5165");
                } else {
                    AppLogger.logDebug("FaceToFaceTransManager",
                            "\u7ffb\u8bd1\u68d2\u8f93\u5165\u5df2\u7531\u9762\u7ffb\u6309\u952e\u76d1\u542c\u542f\u52a8\uff0c\u65e0\u9700\u91cd\u590d\u542f\u52a8");
                }
                return;
            }
            // Paused, stopping or in a call: the stick's input is stopped instead.
            FreeTalkieManager.getInstance().stopInput(mac);
            AppLogger.logDebug("FaceToFaceTransManager",
                    "\u7ffb\u8bd1\u68d2\u5ef6\u8fdf\u542f\u52a8\u8f93\u5165\u53d6\u6d88\uff1a\u9762\u7ffb\u5df2\u6682\u505c\u3001\u505c\u6b62\u6216\u6b63\u5728\u901a\u8bdd\uff0cisPaused="
                    + paused + "\uff0cisStopping=" + stopping);
        }
    }

    /**
     * Copies the temporary pcm recording into the wav file.
     *
     * @param isMine true: mine pcm, false: other pcm
     */
    private void copyTmpToWav(boolean isMine) {
        // Runs from the task that scheduleAudioCopy posts, after any pending registration has read
        // the same pcm. It deletes the temp file once copied and keeps it when reading fails.
        File tmpFile = new File(isMine ? minePcmPath : otherPcmPath);
        if (tmpFile.exists()) {
            try (FileInputStream in = new FileInputStream(tmpFile)) {
                // A 5000-byte pcm, for example, is written as 2048, 2048 and a 904-byte copy.
                byte[] buffer = new byte[2048];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    // only the bytes read in this pass belong to the audio
                    byte[] chunk = len == buffer.length ? buffer : Arrays.copyOf(buffer, len);
                    if (isMine) {
                        if (mineWriter != null) {
                            mineWriter.writeDataSync(chunk);
                        }
                        continue;
                    }
                    if (otherWriter != null) {
                        otherWriter.writeDataSync(chunk);
                    }
                }
                FileUtils.delete(tmpFile);
                AppLogger.logDebug("FaceToFaceTransManager", "copyTmpToWav: " + (isMine ? "mine" : "other") + " success");
            } catch (Exception e) {
                AppLogger.logWarnThrowable("FaceToFaceTransManager", "copyMineTmpToWav " + (isMine ? "mine" : "other") + "fail: ", e);
            }
        }
    }

    /**
     * Decides, under mLock, whether a finished translation plays now or waits. Mine results wait
     * while the stick records, stick results wait while a half-duplex ear without VPU records,
     * others play when needsTts allows, and the rest are dropped with a warning.
     */
    private void onSentenceReady(SentenceEntity item) {
        synchronized (mLock) {
            if (isFreeTalkOtherInput(item)) {
                pendingMineSentences.add(item);
                AppLogger.logDebug("FaceToFaceTransManager",
                        "FreeTalkie\u6b63\u5728\u6536\u97f3\uff0c\u8bd1\u6587\u8fdb\u5165\u7b49\u5f85\u64ad\u62a5\u961f\u5217\uff0csize="
                        + pendingMineSentences.size());
            } else if (isHalfDuplexPending(item)) {
                pendingOtherSentences.add(item);
                AppLogger.logDebug("FaceToFaceTransManager",
                        "\u65e0VPU\u8033\u673a\u6b63\u5728\u6536\u97f3\uff0c\u7ffb\u8bd1\u68d2\u8bd1\u6587\u8fdb\u5165\u7b49\u5f85\u64ad\u62a5\u961f\u5217\uff0csize="
                        + pendingOtherSentences.size());
            } else if (needsTts(item)) {
                playTranslation(item);
                // One-time low-volume tip when a mine translation plays on the phone while its
                // volume reads 0.
                if (devicePair2.getType() == F2fDeviceType.PHONE && item.getSource() == 1 && isVolumeLow() && showVolumeTips) {
                    showVolumeTips = false;
                    ToastUtils.showToast(AndroidUtil.getString(tws.iflytek.headset.R.string.volume_low_plz_high));
                }
            } else {
                AppLogger.logWarn("FaceToFaceTransManager",
                        "\u7ffb\u8bd1\u7ed3\u679c\u56de\u6765\uff0c\u4f46\u662f\u4e0d\u9700\u8981\u64ad\u62a5 source: "
                        + item.getSource() + " content: " + item.content + " isPaused: " + paused + " isStopping: " + stopping
                        + " isMineStart: " + mineStarted + " isOtherStart: " + otherStarted);
            }
        }
    }

    /**
     * Handler callback on the work thread. Returning false lets the Handler continue to its own
     * handleMessage, and true ends the message early.
     */
    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Replays the whole paragraph of the given sentence: playTranslation runs for each
            // sentence that has a translation, and untranslated ones are logged.
            case MSG_PLAY_TRANSLATION: {
                SentenceEntity sentence = (SentenceEntity) msg.obj;
                CopyOnWriteArrayList<SentenceEntity> list;
                if (sentence.getSource() == 1) {
                    list = mMineDataProcessHandler.getParagraph(sentence.getParagraphIndex());
                } else {
                    list = mOtherDataProcessHandler.getParagraph(sentence.getParagraphIndex());
                }
                AppLogger.logError("FaceToFaceTransManager", "\u91cd\u64ad: " + list.size());
                if (!list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        if (!TextUtils.isEmpty(list.get(i).getTranslate())) {
                            playTranslation(list.get(i));
                        } else {
                            AppLogger.logInfo("FaceToFaceTransManager",
                                    "\u8bd1\u6587\u4e3a\u7a7a\uff0c\u65e0\u6cd5\u91cd\u64ad content: "
                                    + list.get(i).content);
                        }
                    }
                }
                break;
            }
            case MSG_MINE_AUDIO_REG:
                AppLogger.logDebug("FaceToFaceTransManager", "handleMessage: MSG_MINE_AUDIO_REG");
                // A role that is already known (not -1) needs no registration clip.
                if (mineSpeaker != -1) {
                    return true;
                }
                regAudio(true);
                break;
            case MSG_OTHER_AUDIO_REG:
                AppLogger.logDebug("FaceToFaceTransManager", "handleMessage: MSG_OTHER_AUDIO_REG");
                if (otherSpeaker != -1) {
                    return true;
                }
                regAudio(false);
                break;
            case MSG_ASR_CLOSE_TIMEOUT:
                AppLogger.logVerbose("FaceToFaceTransManager", "handleMessage: MSG_ASR_CLOSE_TIMEOUT");
                stopService();
                break;
            case MSG_FREE_TALK_INPUT_TIMEOUT: {
                String mac = (String) msg.obj;
                // The 60 s cap applies only to the current stick and only while its key is still
                // down; it stops the stick input with reason 1 and ends the utterance.
                boolean isCurrentFreeTalk = devicePair2.getType() == F2fDeviceType.FREE_TALK && isSameMac(mac, devicePair2.getMac());
                boolean pressed = HeadSetSpeechController.getInstance().isFreeTalkKeyPressed(mac);
                if (isCurrentFreeTalk && pressed) {
                    AppLogger.logWarn("FaceToFaceTransManager",
                            "\u7ffb\u8bd1\u68d2\u5355\u6b21\u8f93\u5165\u8fbe\u523060\u79d2\u4e0a\u9650 mac=" + mac);
                    FreeTalkieManager.getInstance().stopInputWithReason(mac, 1);
                    if (otherStarted) {
                        stopOtherTranslator();
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Toggles mine listening on the work thread. When starting, a running phone-side recording is
     * stopped first; when paused or stopping, the click is only logged.
     */
    private void handleMineClick() {
        if (!paused && !stopping) {
            if (mineStarted) {
                AppLogger.logDebug("FaceToFaceTransManager", "MineClick: stopMineTranslator");
                stopMineTranslator();
                return;
            }
            if (otherStarted && devicePair2.getType() == F2fDeviceType.PHONE) {
                AppLogger.logDebug("FaceToFaceTransManager", "MineClick: stopOtherTranslator");
                stopOtherTranslator();
            }
            startMineTranslator();
            return;
        }
        AppLogger.logWarn("FaceToFaceTransManager", "Intercept mineClick: isPaused = [" + paused + "], isStopping = [" + stopping + "]");
    }

    /**
     * Toggles other listening, except when the secondary is a stick, which is driven by its key. A
     * half-duplex mine recording is stopped before other starts.
     */
    private void handleOtherClick() {
        if (devicePair2.getType() == F2fDeviceType.FREE_TALK) {
            AppLogger.logDebug("FaceToFaceTransManager",
                    "\u624b\u673a\u6536\u97f3\u70b9\u51fb\u5ffd\u7565\uff1a\u5f53\u524d\u8f85\u8bbe\u5907\u5df2\u5207\u6362\u4e3a\u7ffb\u8bd1\u68d2");
            return;
        }
        if (!paused && !stopping) {
            if (otherStarted) {
                AppLogger.logDebug("FaceToFaceTransManager", "OtherClick: stopOtherTranslator");
                stopOtherTranslator();
                return;
            }
            if (mineStarted && devicePair1.getType() == F2fDeviceType.HALF_DUPLEX_EAR) {
                AppLogger.logDebug("FaceToFaceTransManager", "OtherClick: stopMineTranslator");
                stopMineTranslator();
            }
            startOtherTranslator();
            return;
        }
        AppLogger.logWarn("FaceToFaceTransManager", "Intercept otherClick: isPaused = [" + paused + "], isStopping = [" + stopping + "]");
    }

    /**
     * Completion callback of queryEngineConfigs. It reads both configs from EngineConfigManager
     * and applies them the way the cached branch of queryConfig does.
     */
    private void onConfigLoaded(String mineCode, String otherCode) {
        EnginesConfigEntity mineConfig = EngineConfigManager.getConfig(mineCode);
        EnginesConfigEntity otherConfig = EngineConfigManager.getConfig(otherCode);
        mMineConfig = mineConfig.getIatConfig();
        mOtherConfig = otherConfig.getIatConfig();
        mMineTTSConfig = mineConfig.getTts();
        mOtherTTSConfig = otherConfig.getTts();
        loadSpeakerVoice();
        scheduleInputCheck();
    }

    /**
     * Posted by startOtherTranslator after cached startup audio was flushed, so the replayed input
     * ends as soon as the current task finishes.
     */
    private void finishCachedFreeTalkInput() {
        if (otherStarted) {
            AppLogger.logDebug("FaceToFaceTransManager",
                    "\u7ffb\u8bd1\u68d2\u542f\u52a8\u671f\u7f13\u5b58\u8865\u9001\u5b8c\u6210\uff0c\u7ed3\u675f\u5df2\u677e\u952e\u8f93\u5165");
            stopOtherTranslator();
        }
    }

    /**
     * Feeds a primary frame to the mine engine and its temp pcm while mine listens. A full-duplex
     * ear that is not listening instead checks the frame for voice and starts listening itself.
     */
    private void writeMineAudio(byte[] audio) {
        if (mineStarted) {
            mMineIatEngine.writeAudio(audio, audio.length);
            FileUtils.appendBytes(minePcmPath, audio);
        } else if (devicePair1.getType() == F2fDeviceType.FULL_DUPLEX_EAR) {
            if (paused || stopping || languageChanging || recordCard == null) {
                AppLogger.logWarn("FaceToFaceTransManager",
                        "Not writeEarData: isPaused = " + paused + ", isStopping = " + stopping + ", isChangeLanguage = " + languageChanging);
                return;
            }
            // Offline sessions drop frames until both offline voices have loaded.
            if (recordCard.isOfflineRecord() && offlineTtsLoadCount.get() < 2) {
                if ((rmsFrameCount += 1L) % 50L == 0L) {
                    AppLogger.logWarn("FaceToFaceTransManager",
                            "Not writeEarData: Offline TTS not loaded yet, mOfflineTtsLoadCount = " + offlineTtsLoadCount.get());
                }
                return;
            }
            // Online sessions drop frames while there is no network.
            if (!NetworkManager.getInstance(BaseApp.getAppContext()).isNetworkAvailable() && !recordCard.isOfflineRecord()) {
                if ((rmsFrameCount += 1L) % 50L == 0L) {
                    AppLogger.logWarn("FaceToFaceTransManager", "Not writeEarData: Network is not available");
                }
                AppLogger.logWarn("FaceToFaceTransManager", "Not writeEarData: Network is not available");
                return;
            }
            // A frame above 27 dB (see isValidData) starts listening and is itself the first frame
            // fed to the engine.
            if (isValidData(audio)) {
                AppLogger.logDebug("FaceToFaceTransManager",
                        "\u68c0\u6d4b\u5230\u6709\u6548\u97f3\u9891\uff0c\u542f\u52a8\u5168\u53cc\u5de5\u8033\u673a\u542c\u5199");
                startMineTranslator();
                mMineIatEngine.writeAudio(audio, audio.length);
                FileUtils.appendBytes(minePcmPath, audio);
            }
        }
        if (!FULL_EAR_DUMP_DISABLED && devicePair1.getType() == F2fDeviceType.FULL_DUPLEX_EAR) {
            FileUtils.appendBytes(fullDuplexEarTempSavePath, audio);
        }
    }

    /**
     * Only frames from the current stick reach the engine, and only while other listening runs;
     * everything else is dropped.
     */
    private void writeFreeTalkOtherAudio(String mac, byte[] audio) {
        if (otherStarted && devicePair2.getType() == F2fDeviceType.FREE_TALK && isSameMac(devicePair2.getMac(), mac)) {
            if (!freeTalkPcmStarted) {
                freeTalkPcmStarted = true;
                AppLogger.logDebug("FaceToFaceTransManager",
                        "FreeTalkie\u8f85\u8bbe\u5907PCM\u5f00\u59cb\u5199\u5165\u542c\u5199\u5f15\u64ce");
            }
            mOtherIatEngine.writeAudio(audio, audio.length);
            FileUtils.appendBytes(otherPcmPath, audio);
        }
    }

    /**
     * Phone mic frames go to the other engine and temp pcm only while other listening runs.
     */
    private void writeOtherAudio(byte[] audio) {
        if (otherStarted) {
            mOtherIatEngine.writeAudio(audio, audio.length);
            FileUtils.appendBytes(otherPcmPath, audio);
        }
    }

    /**
     * Like stopOtherTranslator, but calls cancel on the engine whether or not it is listening, and
     * does not wait for an end of speech.
     */
    public final void cancelOtherTranslator() {
        AppLogger.logDebug("FaceToFaceTransManager", "cancelOtherTranslator");
        stopInputTimeout();
        if (mOtherIatEngine != null) {
            mOtherIatEngine.cancel();
        }
        otherStarted = false;
        if (devicePair2.getType() == F2fDeviceType.PHONE) {
            if (mRecorder != null) {
                mRecorder.stopRecording();
            }
            if (deviceListener != null) {
                deviceListener.onOtherRecording(false);
            }
        }
        resumeAfterPlayback();
    }

    /**
     * Builds a speaker-registration clip from one side's temp pcm: pcm to a 16000 Hz mono wav,
     * then to mp3. The wav is removed and the mp3 is sent to mSpeakerPresenter; older clips at the
     * same paths are deleted first.
     */
    public final void regAudio(boolean isMine) {
        String wavName;
        if (isMine) {
            wavName = StoragePaths.getInstance().getStorageDir() + "tts/mine_reg.wav";
        } else {
            wavName = StoragePaths.getInstance().getStorageDir() + "tts/other_reg.wav";
        }
        File wavFile = new File(wavName);
        if (wavFile.exists()) {
            wavFile.delete();
        }
        new SaveWavPipeImpl.WavFileWriter(wavName, 16000, 1).writePcmFile(isMine ? minePcmPath : otherPcmPath);
        AppLogger.logDebug("FaceToFaceTransManager", "regAudio: wavName = [" + wavName + "] " + new File(wavName).length());
        String mp3Name = wavName.replace(".wav", ".mp3");
        File mp3File = new File(mp3Name);
        if (mp3File.exists()) {
            mp3File.delete();
        }
        AudioUtil.convertWavFileToMp3(wavName, mp3Name);
        AppLogger.logDebug("FaceToFaceTransManager", "regAudio: mp3Name = [" + mp3Name + "] " + new File(mp3Name).length());
        if (wavFile.exists()) {
            wavFile.delete();
        }
        // Stops here when mp3 conversion produced no file.
        if (!new File(mp3Name).exists()) {
            return;
        }
        mSpeakerPresenter.sendAudioRequest(mp3Name, isMine);
    }

    /**
     * Returns true when mine listening will restart: online, mine language code changed, mine
     * active, and a full-duplex primary. languageChanging then drops new frames until the end or
     * error callback clears it and resumes after 300 ms.
     */
    public boolean changeLanguage(LanguageEntity mineLang, LanguageEntity otherLang) {
        AppLogger.logDebug("FaceToFaceTransManager",
                "changeLanguage: mineLang = [" + mineLang + "], otherLang = [" + otherLang + "]");
        boolean needRestart;
        if (!recordCard.isOfflineRecord() && !mMineLang.getCode().equals(mineLang.getCode()) && isMineActive()
                && devicePair1.getType() == F2fDeviceType.FULL_DUPLEX_EAR) {
            needRestart = true;
            languageChanging = true;
            stopMineTranslator();
        } else {
            needRestart = false;
        }
        mMineLang = mineLang;
        mOtherLang = otherLang;
        recordCard.setTransLanguage(mineLang.getCode(), mOtherLang.getCode());
        mDbHelper.updateCardEntity(recordCard);
        // Online sessions reload the engine configs for the new language pair.
        if (!recordCard.isOfflineRecord()) {
            queryConfig();
        }
        return needRestart;
    }

    /**
     * Reports one stick effective-use event tagged with a direction and an entry source (g1_button
     * when startType is 7, else app_entry). It is skipped when there is no card, no stick mac or
     * no device id.
     */
    public final void reportEffectiveUse(String direction, String g1Mac) {
        if (recordCard != null && !TextUtils.isEmpty(g1Mac)) {
            String deviceId = FreeTalkieConnectionManager.getInstance().getSnOrLastMac();
            if (TextUtils.isEmpty(deviceId)) {
                AppLogger.logDebug("FaceToFaceTransManager",
                        "\u8df3\u8fc7-\u7ffb\u8bd1\u68d2\u6709\u6548\u4f7f\u7528-\u8bbe\u5907\u6807\u8bc6\u7f3a\u5931");
                return;
            }
            String entrySource;
            if (startType == 7) {
                entrySource = "g1_button";
            } else {
                entrySource = "app_entry";
            }
            TaskMonitor.reportG1EffectiveUse(recordCard.getRecordId(), direction, entrySource, deviceId);
            AppLogger.logDebug("FaceToFaceTransManager",
                    "\u4e0a\u62a5-\u7ffb\u8bd1\u68d2\u6709\u6548\u4f7f\u7528\uff0cdirection=" + direction
                    + "\uff0centrySource=" + entrySource);
            return;
        }
        AppLogger.logDebug("FaceToFaceTransManager",
                "\u8df3\u8fc7-\u7ffb\u8bd1\u68d2\u6709\u6548\u4f7f\u7528-\u4f1a\u8bdd\u6216\u8bbe\u5907\u7f3a\u5931");
    }

    /**
     * Map keys are language codes. Each cached TTS config gets the new speed, and unknown codes
     * are skipped.
     */
    public void changeTTSSpeed(HashMap<String, Integer> speedMap) {
        if (mTTSPlayer != null) {
            mTTSPlayer.changeTTSSpeed();
        }
        for (Map.Entry<String, Integer> entry : speedMap.entrySet()) {
            String key = entry.getKey();
            int speed = entry.getValue().intValue();
            EnginesConfigEntity config = EngineConfigManager.getConfig(key);
            if (config != null) {
                EngineTtsConfig tts = config.getTts();
                if (tts != null) {
                    tts.setSpeed(speed);
                }
            }
        }
    }

    /**
     * Clears the pause and reapplies the phone route. Listening resumes only on the next click,
     * key press or voiced full-duplex frame.
     */
    public void resumeTranslation() {
        if (devicePair2.getType() == F2fDeviceType.PHONE) {
            if (AudioRouteManager.getInstance(BaseApp.getAppContext()).isPlayingByHeadset()) {
                AudioRouteManager.getInstance(BaseApp.getAppContext()).playByHeadset();
            } else {
                AudioRouteManager.getInstance(BaseApp.getAppContext()).playByPhone();
            }
        }
        paused = false;
        resumeAfterPlayback();
    }

    /**
     * Tells the current stick to stop sending input; it does nothing for a phone secondary.
     */
    public final void stopFreeTalkInput() {
        if (devicePair2 != null && devicePair2.getType() == F2fDeviceType.FREE_TALK) {
            FreeTalkieManager.getInstance().stopInput(devicePair2.getMac());
        }
    }

    public final void scheduleAudioCopy(boolean isMine) {
        int what;
        if (isMine) {
            what = MSG_MINE_AUDIO_REG;
        } else {
            what = MSG_OTHER_AUDIO_REG;
        }
        // a pending speaker registration runs at once, before the pcm file is consumed
        if (workHandler.hasMessages(what)) {
            workHandler.removeMessages(what);
            workHandler.sendEmptyMessage(what);
        }
        // The copy is queued after any registration, so it reads and deletes the pcm last.
        workHandler.post(() -> copyTmpToWav(isMine));
    }

    /**
     * Sets setHasLessError(true) on each result handler that exists.
     */
    public void refreshResultHandlers() {
        if (mMineDataProcessHandler != null) {
            mMineDataProcessHandler.setHasLessError(true);
        }
        if (mOtherDataProcessHandler != null) {
            mOtherDataProcessHandler.setHasLessError(true);
        }
    }

    /**
     * Chooses player outputs from the device pair. A full-duplex or VPU primary with a phone uses
     * phone plus headset and routes to the phone. A half-duplex primary with a phone shares one
     * phone player, so singlePhonePlayer is set. With a stick secondary, the stick is paired with
     * headset or phone and bound to source 1 by mac.
     */
    public final void createTTSPlayer() {
        try {
            if ((devicePair1.getType() == F2fDeviceType.FULL_DUPLEX_EAR || devicePair1.isVpuSupported())
                    && devicePair2.getType() == F2fDeviceType.PHONE) {
                mTTSPlayer = new TTSPlayer(new int[]{1, 2}, PlayerType.PHONE, PlayerType.HEADSET);
                AudioRouteManager.getInstance(BaseApp.getAppContext()).playByPhone();
            } else if (devicePair1.getType() == F2fDeviceType.HALF_DUPLEX_EAR && devicePair2.getType() == F2fDeviceType.PHONE) {
                mTTSPlayer = new TTSPlayer(new int[]{1, 2}, PlayerType.PHONE);
                singlePhonePlayer = true;
            } else if ((devicePair1.getType() == F2fDeviceType.FULL_DUPLEX_EAR || devicePair1.isVpuSupported())
                    && devicePair2.getType() == F2fDeviceType.FREE_TALK) {
                mTTSPlayer = new TTSPlayer(new int[]{1, 2}, PlayerType.FREE_TALK, PlayerType.HEADSET);
                mTTSPlayer.setPlayerMac(1, devicePair2.getMac());
            } else if (devicePair1.getType() == F2fDeviceType.HALF_DUPLEX_EAR && devicePair2.getType() == F2fDeviceType.FREE_TALK) {
                mTTSPlayer = new TTSPlayer(new int[]{1, 2}, PlayerType.FREE_TALK, PlayerType.PHONE);
                mTTSPlayer.setPlayerMac(1, devicePair2.getMac());
            }
            mTTSPlayer.setNeedAliEngine(true);
            mTTSPlayer.setIsNeedChangePlayPipe(true);
            mTTSPlayer.setPlaybackStatusListener(ttsStatusListener);
        } catch (Exception e) {
            AppLogger.logErrorThrowable("FaceToFaceTransManager", "createTTSPlayer err: ", e);
        }
    }

    /**
     * Sets stopping first so queued work sees it, then releases listeners and the stick recorder,
     * flushes results and offline handlers, and logs durations (type 2 for mine, 1 for other).
     * Pending handler work is dropped before engines, player and writers are released, and the
     * looper is quit last.
     */
    public void destroy() {
        AppLogger.logError("FaceToFaceTransManager", "destroy");
        stopping = true;
        try {
            BaseApp.getAppContext().unregisterReceiver(bluetoothReceiver);
        } catch (Exception e) {
            AppLogger.logWarnThrowable("FaceToFaceTransManager", "destroy: unregisterReceiver error", e);
        }
        Face2FaceRecordManager.getInstance().setCtrlListener(null);
        if (freeTalkRecorder != null) {
            freeTalkRecorder.stop();
            freeTalkRecorder = null;
        }
        stopFreeTalkInput();
        FreeTalkieManager.getInstance().removeListener("FaceToFaceTransManager");
        FreeTalkieConnectionManager.getInstance().removeListener("FaceToFaceTransManager");
        synchronized (mLock) {
            pendingMineSentences.clear();
            pendingOtherSentences.clear();
        }
        pendingFreeTalkMac = null;
        if (mMineDataProcessHandler != null) {
            mMineDataProcessHandler.handleResultList(sentenceGroups);
        }
        if (recordCard != null && recordCard.isOfflineRecord()) {
            if (mMineDataProcessHandler != null) {
                mMineDataProcessHandler.onRelease();
            }
            if (mOtherDataProcessHandler != null) {
                mOtherDataProcessHandler.onRelease();
            }
        }
        UploadManager.getInstance().addDurationLogWithType(recordCard.getRecordId(), inStartTime, inSpeechEnd, inTime, mMineLang.getCode(), inSid, 2);
        UploadManager.getInstance().addDurationLogWithType(recordCard.getRecordId(), outStartTime, outSpeechEnd, outTime, mOtherLang.getCode(), outSid, 1);
        UploadManager.getInstance().addRecordEvent(recordCard.getRecordId());
        destroyTime = System.currentTimeMillis();
        // Every pending message and post is discarded here, including any queued copy or
        // registration.
        workHandler.removeCallbacksAndMessages(null);
        mSpeakerPresenter.stopRecognition();
        if (mMineIatEngine != null) {
            mMineIatEngine.destroy();
        }
        if (mOtherIatEngine != null) {
            mOtherIatEngine.destroy();
        }
        if (mTTSPlayer != null) {
            mTTSPlayer.destroy();
        }
        if (mineWriter != null) {
            mineWriter.requestClose();
        }
        if (otherWriter != null) {
            otherWriter.requestClose();
        }
        // After this, posts to workHandler are no longer handled.
        workHandler.getLooper().quit();
        AppLogger.logError("FaceToFaceTransManager", "destroy complete");
    }

    /**
     * Falls back to the phone mic when the current stick disconnects mid-session. Parked mine
     * translations, a running stick utterance and its recorder are dropped, the player is rebuilt
     * for the new pair, and offline voices are reloaded.
     */
    public final void switchToPhone(String mac) {
        if (devicePair2 != null && devicePair2.getType() == F2fDeviceType.FREE_TALK && isSameMac(mac, devicePair2.getMac())) {
            AppLogger.logWarn("FaceToFaceTransManager",
                    "\u7ffb\u8bd1\u68d2\u4f1a\u8bdd\u4e2d\u65ad\u5f00\uff0c\u8f85\u8def\u964d\u7ea7\u4e3a\u624b\u673a\u4e14\u4e0d\u81ea\u52a8\u91cd\u8fde\uff0cmac="
                    + mac);
            pendingFreeTalkMac = null;
            synchronized (mLock) {
                pendingMineSentences.clear();
            }
            if (otherStarted) {
                cancelOtherTranslator();
            } else {
                stopInputTimeout();
            }
            if (freeTalkRecorder != null) {
                freeTalkRecorder.stop();
                freeTalkRecorder = null;
            }
            devicePair2 = new DeviceItem(F2fDeviceType.PHONE);
            mDevicePair = new DevicePair(devicePair1, devicePair2);
            if (mTTSPlayer != null) {
                stopPlayer();
                mTTSPlayer.destroy();
                mTTSPlayer = null;
            }
            singlePhonePlayer = false;
            createTTSPlayer();
            if (recordCard != null && recordCard.isOfflineRecord()) {
                if (mTTSPlayer != null) {
                    mTTSPlayer.initOfflineTTS(mMineLang.getCode());
                    mTTSPlayer.initOfflineTTS(mOtherLang.getCode());
                }
            }
            if (deviceListener != null) {
                deviceListener.onDevicePairChanged(mDevicePair);
            }
        }
    }

    /**
     * Applies explicit roles, where -1 means automatic. An automatic role that is already learned
     * keeps its recognised value: with mineLearned true and mineSpeaker 1, a call with -1 leaves
     * 1, while a call with 2 sets 2 and clears mineLearned.
     */
    public void setSpeakerVoice(int mine, int other) {
        AppLogger.logDebug("FaceToFaceTransManager",
                "setSpeakerVoice: mine: [" + mine + ", " + mineSpeaker + "], other: [" + other + ", " + otherSpeaker + "], auto: [" + mineLearned
                + ", " + otherLearned + "]");
        if (!mineLearned || mine != -1) {
            mineSpeaker = mine;
        }
        mineLearned = mine == -1;
        if (!otherLearned || other != -1) {
            otherSpeaker = other;
        }
        otherLearned = other == -1;
    }

    /**
     * Plays the stick translations parked during half-duplex mine recording, in arrival order,
     * once mine listening has ended.
     */
    public final void flushPendingOtherSentences() {
        synchronized (mLock) {
            if (!paused && !stopping && !mineStarted) {
                int size = pendingOtherSentences.size();
                while (!pendingOtherSentences.isEmpty()) {
                    playTranslation(pendingOtherSentences.removeFirst());
                }
                if (size > 0) {
                    AppLogger.logDebug("FaceToFaceTransManager",
                            "\u65e0VPU\u8033\u673a\u6536\u97f3\u7ed3\u675f\uff0c\u63d0\u4ea4\u7b49\u5f85\u64ad\u62a5\u7684\u7ffb\u8bd1\u68d2\u8bd1\u6587\uff0ccount="
                            + size);
                }
            }
        }
    }

    /**
     * True for a stick translation (source 2) that must wait because a half-duplex primary without
     * VPU is recording mine.
     */
    public final boolean isHalfDuplexPending(SentenceEntity entity) {
        if (entity != null && !paused && !stopping && mTTSPlayer != null && entity.getSource() == 2) {
            if (devicePair2 != null && devicePair2.getType() == F2fDeviceType.FREE_TALK) {
                if (devicePair1 != null && devicePair1.getType() == F2fDeviceType.HALF_DUPLEX_EAR && !devicePair1.isVpuSupported() && mineStarted) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Plays mine translations parked while the stick recorded, once other listening has ended.
     * This applies only while the secondary is still a stick.
     */
    public final void flushPendingMineSentences() {
        synchronized (mLock) {
            if (!paused && !stopping && !otherStarted) {
                if (devicePair2 != null && devicePair2.getType() == F2fDeviceType.FREE_TALK) {
                    int size = pendingMineSentences.size();
                    while (!pendingMineSentences.isEmpty()) {
                        playTranslation(pendingMineSentences.removeFirst());
                    }
                    if (size > 0) {
                        AppLogger.logDebug("FaceToFaceTransManager",
                                "FreeTalkie\u6536\u97f3\u7ed3\u675f\uff0c\u63d0\u4ea4\u7b49\u5f85\u64ad\u62a5\u8bd1\u6587\uff0ccount="
                                + size);
                    }
                }
            }
        }
    }

    /**
     * True for a mine translation (source 1) that must wait while the stick secondary is
     * recording.
     */
    public final boolean isFreeTalkOtherInput(SentenceEntity entity) {
        if (entity != null && !paused && !stopping && mTTSPlayer != null) {
            if (entity.getSource() == 1) {
                if (devicePair2 != null && devicePair2.getType() == F2fDeviceType.FREE_TALK && otherStarted) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts the 60 s cap only for a stick and only when none is pending, so restarts after a VAD
     * split keep the first deadline.
     */
    public final void startInputTimeout() {
        if (devicePair2.getType() != F2fDeviceType.FREE_TALK) {
            return;
        }
        if (workHandler.hasMessages(MSG_FREE_TALK_INPUT_TIMEOUT)) {
            return;
        }
        Message message = workHandler.obtainMessage(MSG_FREE_TALK_INPUT_TIMEOUT, devicePair2.getMac());
        workHandler.sendMessageDelayed(message, 60000L);
        AppLogger.logDebug("FaceToFaceTransManager",
                "\u7ffb\u8bd1\u68d2\u8f93\u5165\u8d85\u65f6\u8ba1\u65f6\u5f00\u59cb mac=" + devicePair2.getMac());
    }

    /**
     * Starts mine listening, offline with a fixed setup or online with the queried config. On a
     * half-duplex ear it also turns the translator VAD on, and when the role is unknown it
     * schedules speaker registration.
     */
    public final void startMineTranslator() {
        if (devicePair1.getType() != F2fDeviceType.FULL_DUPLEX_EAR && !devicePair1.isVpuSupported()) {
            AppLogger.logDebug("FaceToFaceTransManager", "stop Mine - Player before startMineTranslator");
            // Primaries that are neither full duplex nor VPU stop the other side's playback first.
            stopTtsBySource(2);
        }
        if (recordCard.isOfflineRecord()) {
            AppLogger.logDebug("FaceToFaceTransManager", "=== startMineTranslator ===");
            // Offline mode passes no AsrConfig and uses a fixed "2000" timeout. Online mode needs
            // mMineConfig from queryConfig and takes its timeout from getListenTimeout.
            mMineIatEngine.setConfig(mMineLang.getCode(), null, "mine");
            mMineIatEngine.startListening(mineIatResultListener, mMineLang.getCode(), mOtherLang.getCode(), "2000");
        } else {
            if (mMineConfig == null || mMineIatEngine == null) {
                AppLogger.logWarn("FaceToFaceTransManager",
                        "startMineTranslator fail, mMineConfig = [" + mMineConfig + "], mMineIatEngine = [" + mMineIatEngine + "]");
                return;
            }
            AppLogger.logDebug("FaceToFaceTransManager", "=== startMineTranslator ===");
            mMineIatEngine.setConfig(mMineConfig.getLanguage(), mMineConfig, "mine");
            mMineIatEngine.startListening(mineIatResultListener, mMineLang.getCode(), mOtherLang.getCode(), getListenTimeout(devicePair1.getType()));
        }
        mineStarted = true;
        if (devicePair1.getType() == F2fDeviceType.HALF_DUPLEX_EAR) {
            Face2FaceRecordManager.getInstance().setTranslatorVad(true);
            if (deviceListener != null) {
                deviceListener.onMineRecording(true);
            }
        }
        // Registration depends on the other-side TTS config, because playTranslation applies
        // mineSpeaker to mine sentences spoken in the other language.
        if (mOtherTTSConfig == null) {
            AppLogger.logWarn("FaceToFaceTransManager", "startMineTranslator: mOtherTTSConfig = null, can not reg");
            return;
        }
        // Type 3 is the same test isVoiceTts uses. Only then, and only while the role is unknown,
        // is a registration clip scheduled 5000 ms ahead while recognition starts.
        if (mOtherTTSConfig.getType() == 3) {
            if (mineSpeaker == -1) {
                AppLogger.logDebug("FaceToFaceTransManager", "startMineTranslator: mOtherTTSConfig = [" + mOtherTTSConfig + "]");
                workHandler.removeMessages(MSG_MINE_AUDIO_REG);
                Message message = Message.obtain();
                message.what = MSG_MINE_AUDIO_REG;
                workHandler.sendMessageDelayed(message, 5000L);
                mSpeakerPresenter.startRecognition();
            } else {
                AppLogger.logDebug("FaceToFaceTransManager", "\u4e3b\u8bbe\u5907\u5df2\u7ecf\u8bc6\u522b\u8fc7");
            }
        } else {
            AppLogger.logDebug("FaceToFaceTransManager", "startMineTranslator: tts not vi");
        }
    }

    /**
     * Replaces any running stick recorder with one for the given mac, whose frames go through
     * enqueueFreeTalkAudio, and registers the key listener.
     */
    public final void startFreeTalkRecorder(String mac) {
        if (freeTalkRecorder != null) {
            freeTalkRecorder.stop();
        }
        freeTalkRecorder = new FreeTalkieRecordManager(mac, new RecordListener() {
            @Override
            public void onRecordState(int errorCode) {
                AppLogger.logWarn("FaceToFaceTransManager",
                        "FreeTalkie\u8f85\u8bbe\u5907\u5f55\u97f3\u5f02\u5e38 code=" + errorCode);
            }

            @Override
            public void onAudioData(byte[] data, int length, long timeMillisecond) {
                enqueueFreeTalkAudio(data, mac);
            }
        });
        freeTalkRecorder.start();
        FreeTalkieManager.getInstance().addListener("FaceToFaceTransManager", freeTalkKeyListener);
    }

    /**
     * Starts other listening: offline with a fixed setup, or online once mOtherConfig exists. It
     * then arms the stick timer, starts the phone recorder or replays cached stick audio, and
     * schedules registration when the role is unknown.
     */
    public final void startOtherTranslator() {
        AppLogger.logDebug("FaceToFaceTransManager", "stop Other - Player before startOtherTranslator");
        // Mine playback (source 1) is stopped before the other side listens.
        stopTtsBySource(1);
        if (mOtherIatEngine == null) {
            // Without an engine, the stick is told to stop sending input.
            stopFreeTalkInput();
            AppLogger.logWarn("FaceToFaceTransManager", "startOtherTranslator fail, mOtherIatEngine = null");
            return;
        }
        if (recordCard.isOfflineRecord()) {
            AppLogger.logDebug("FaceToFaceTransManager", "=== startOtherTranslator ===");
            mOtherIatEngine.setConfig(mMineLang.getCode(), null, "other");
            mOtherIatEngine.startListening(otherIatResultListener, mOtherLang.getCode(), mMineLang.getCode(), "2000");
        } else {
            if (mOtherConfig == null) {
                AppLogger.logWarn("FaceToFaceTransManager", "startOtherTranslator wait, mOtherConfig = null");
                return;
            }
            AppLogger.logDebug("FaceToFaceTransManager", "=== startOtherTranslator ===");
            mOtherIatEngine.setConfig(mOtherConfig.getLanguage(), mOtherConfig, "other");
            mOtherIatEngine.startListening(otherIatResultListener, mOtherLang.getCode(), mMineLang.getCode(), getListenTimeout(devicePair2.getType()));
        }
        otherStarted = true;
        // For a stick, audio cached during startup is flushed into the engine that is now running.
        // If any was flushed, finishCachedFreeTalkInput runs after the current task.
        boolean cachedInputFlushed = devicePair2.getType() == F2fDeviceType.FREE_TALK
                ? FreeTalkieManager.getInstance().flushStartupAudio(devicePair2.getMac())
                : false;
        startInputTimeout();
        if (cachedInputFlushed) {
            workHandler.post(() -> finishCachedFreeTalkInput());
        }
        if (devicePair2.getType() == F2fDeviceType.PHONE) {
            AppLogger.logDebug("FaceToFaceTransManager", "mRecorder.start()");
            if (mRecorder != null) {
                mRecorder.startRecording();
            }
            if (deviceListener != null) {
                deviceListener.onOtherRecording(true);
            }
        }
        if (mMineTTSConfig == null) {
            AppLogger.logWarn("FaceToFaceTransManager", "startOtherTranslator: mMineTTSConfig = null, can not reg");
            return;
        }
        if (mMineTTSConfig.getType() == 3) {
            if (otherSpeaker == -1) {
                AppLogger.logDebug("FaceToFaceTransManager", "startOtherTranslator: mMineTTSConfig = [" + mMineTTSConfig + "]");
                workHandler.removeMessages(MSG_OTHER_AUDIO_REG);
                Message message = Message.obtain();
                message.what = MSG_OTHER_AUDIO_REG;
                workHandler.sendMessageDelayed(message, 5000L);
                mSpeakerPresenter.startRecognition();
            } else {
                AppLogger.logDebug("FaceToFaceTransManager", "\u8f85\u8bbe\u5907\u5df2\u7ecf\u8bc6\u522b\u8fc7");
            }
        } else {
            AppLogger.logDebug("FaceToFaceTransManager", "startOtherTranslator: tts not vi");
        }
    }

    /**
     * Stops the engine only if it is listening, but always clears mineStarted. Parked stick
     * translations are played afterwards.
     */
    public final void stopMineTranslator() {
        if (mMineIatEngine != null && mMineIatEngine.isListening()) {
            AppLogger.logDebug("FaceToFaceTransManager", "stop mMineIatEngine");
            mMineIatEngine.stopListen();
        } else {
            AppLogger.logDebug("FaceToFaceTransManager", "stop mMineIatEngine not executed = " + mMineIatEngine);
        }
        mineStarted = false;
        if (devicePair1.getType() == F2fDeviceType.HALF_DUPLEX_EAR) {
            Face2FaceRecordManager.getInstance().setTranslatorVad(false);
            if (deviceListener != null) {
                deviceListener.onMineRecording(false);
            }
        }
        flushPendingResults();
    }

    /**
     * Total audio length of the session. One shared phone player plays both sides in turn, so the
     * lengths add (3000 and 2000 ms give 5000); otherwise the two sides overlap and the longer one
     * counts (3000).
     */
    public long getTotalPlaybackTime() {
        long otherDuration = 0L;
        long mineDuration;
        if (mineWriter != null) {
            mineDuration = mineWriter.getDurationMs();
        } else {
            mineDuration = 0L;
        }
        if (otherWriter != null) {
            otherDuration = otherWriter.getDurationMs();
        }
        if (singlePhonePlayer) {
            return mineDuration + otherDuration;
        }
        return Math.max(mineDuration, otherDuration);
    }

    /**
     * Cancels the stick timer, stops the engine only if it is listening, and always clears
     * otherStarted; then applies a deferred stick switch and plays parked mine translations.
     */
    public final void stopOtherTranslator() {
        stopInputTimeout();
        if (mOtherIatEngine != null && mOtherIatEngine.isListening()) {
            AppLogger.logDebug("FaceToFaceTransManager", "stop mOtherIatEngine");
            mOtherIatEngine.stopListen();
        } else {
            AppLogger.logDebug("FaceToFaceTransManager", "stop mOtherIatEngine not executed = " + mOtherIatEngine);
        }
        otherStarted = false;
        if (devicePair2.getType() == F2fDeviceType.PHONE) {
            if (mRecorder != null) {
                mRecorder.stopRecording();
            }
            if (deviceListener != null) {
                deviceListener.onOtherRecording(false);
            }
        }
        resumeAfterPlayback();
    }

    /**
     * Runs once. With no engine listening the service ends at once; otherwise both sides are
     * stopped, and their end callbacks or the 5000 ms fallback call stopService.
     */
    public void stopTranslation() {
        if (!stopping) {
            stopping = true;
            pendingFreeTalkMac = null;
            synchronized (mLock) {
                pendingMineSentences.clear();
                pendingOtherSentences.clear();
            }
            if (!isMineActive() && !isOtherActive()) {
                stopService();
            } else {
                workHandler.removeMessages(MSG_ASR_CLOSE_TIMEOUT);
                workHandler.sendEmptyMessageDelayed(MSG_ASR_CLOSE_TIMEOUT, 5000L);
                if (isMineActive()) {
                    stopMineTranslator();
                }
                if (isOtherActive()) {
                    stopOtherTranslator();
                }
            }
            F2fDeviceType primaryType = devicePair1.getType();
            F2fDeviceType fullDuplex = F2fDeviceType.FULL_DUPLEX_EAR;
            // The record manager is told to leave its face-to-face mode only when one of the
            // devices is an earphone type.
            if (primaryType != fullDuplex) {
                F2fDeviceType halfDuplex = F2fDeviceType.HALF_DUPLEX_EAR;
                if (devicePair1.getType() != halfDuplex && devicePair2.getType() != fullDuplex && devicePair2.getType() != halfDuplex) {
                    return;
                }
            }
            AppLogger.logDebug("FaceToFaceTransManager", "\u53d1\u9001\u9000\u51fa\u9762\u5bf9\u9762\u7ffb\u8bd1\u6a21\u5f0f");
            Face2FaceRecordManager.getInstance().exitNotHfpRecord(new EmptyFace2FaceCtrlListener() {
                @Override
                public boolean onRecordExitNotHfp(String targetMac, int status) {
                    return true;
                }
            });
        } else {
            AppLogger.logVerbose("FaceToFaceTransManager", "is Already stopTrans ");
        }
    }

    /**
     * Logs the caller's stack, then asks the controller to end the service and the recorder to
     * close the card.
     */
    public final void stopService() {
        AppLogger.logDebug("FaceToFaceTransManager", "stopService   -   " + Log.getStackTraceString(new Throwable()));
        HeadSetSpeechController.getInstance().destroyFaceToFaceService();
        RecorderManager.getInstance().stopRecord(recordCard, HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN);
    }

    /**
     * Listen-timeout string passed to startListening per device type; the stick's 60000 matches
     * the 60000 ms input cap.
     */
    public final String getListenTimeout(F2fDeviceType type) {
        if (type == F2fDeviceType.FULL_DUPLEX_EAR) {
            return "700";
        }
        if (type == F2fDeviceType.FREE_TALK) {
            return "60000";
        }
        return "1500";
    }

    /**
     * Stops playback of one source and clears that side's UI playing marker.
     */
    public void stopTtsBySource(int source) {
        AppLogger.logDebug("FaceToFaceTransManager",
                "stopTTSBySource: \u505c\u6b62" + (source == 1 ? "\u6211\u65b9\u8bd1\u6587\u64ad\u62a5" : "\u5bf9\u65b9\u8bd1\u6587\u64ad\u62a5"));
        if (mTTSPlayer != null) {
            mTTSPlayer.stop(source);
            if (playbackListener != null) {
                if (source == 1) {
                    playbackListener.onMinePlaying("");
                } else {
                    playbackListener.onOtherPlaying("");
                }
            }
        }
    }

    /**
     * Moves the secondary from phone to stick. While phone recording runs, the mac is only
     * remembered in pendingFreeTalkMac; otherwise the connection manager must hold an entity with
     * the same mac before the recorder and player are rebuilt.
     */
    public final void switchToFreeTalk(String mac) {
        if (devicePair2 != null && devicePair2.getType() == F2fDeviceType.PHONE && !TextUtils.isEmpty(mac)) {
            if (otherStarted) {
                pendingFreeTalkMac = mac;
                AppLogger.logDebug("FaceToFaceTransManager",
                        "FreeTalkie\u5df2\u8fde\u63a5\uff0c\u7b49\u5f85\u624b\u673a\u4fa7\u672c\u6b21\u6536\u97f3\u7ed3\u675f\u540e\u5207\u6362");
                return;
            }
            HeadsetEntity entity = FreeTalkieConnectionManager.getInstance().getHeadsetEntity();
            if (entity != null && mac.equalsIgnoreCase(entity.getMac())) {
                pendingFreeTalkMac = null;
                devicePair2 = new DeviceItem(F2fDeviceType.FREE_TALK, entity);
                mDevicePair = new DevicePair(devicePair1, devicePair2);
                startFreeTalkRecorder(mac);
                if (mTTSPlayer != null) {
                    mTTSPlayer.destroy();
                }
                mTTSPlayer = null;
                singlePhonePlayer = false;
                createTTSPlayer();
                if (recordCard != null && recordCard.isOfflineRecord()) {
                    if (mTTSPlayer != null) {
                        mTTSPlayer.initOfflineTTS(mMineLang.getCode());
                        mTTSPlayer.initOfflineTTS(mOtherLang.getCode());
                    }
                }
                if (deviceListener != null) {
                    deviceListener.onDevicePairChanged(mDevicePair);
                }
                AppLogger.logDebug("FaceToFaceTransManager",
                        "\u9762\u5bf9\u9762\u7ffb\u8bd1\u8f85\u8def\u5207\u6362\u4e3a\u7ffb\u8bd1\u68d2\uff0cmac=" + mac);
                return;
            }
            AppLogger.logWarn("FaceToFaceTransManager",
                    "FreeTalkie\u5207\u6362\u5931\u8d25\uff1a\u8bbe\u5907\u4fe1\u606f\u672a\u767b\u8bb0\uff0cmac=" + mac);
        }
    }

    /**
     * Replays a sentence's paragraph on demand, unless the side it would block is recording.
     * Playback is stopped first, and the replay runs after 200 ms; a newer request replaces a
     * pending one.
     */
    public void importantPlay(SentenceEntity item) {
        if (item == null) {
            AppLogger.logWarn("FaceToFaceTransManager", "importantPlay: entity is null");
            return;
        }
        if (item.getSource() == 1) {
            if (otherStarted) {
                ToastUtils.showToastRes(tws.iflytek.headset.R.string.t_recording_no_play);
                return;
            }
        } else if (devicePair1.getType() != F2fDeviceType.FULL_DUPLEX_EAR && !devicePair1.isVpuSupported() && mineStarted) {
            ToastUtils.showToastRes(tws.iflytek.headset.R.string.t_recording_no_play);
            return;
        }
        if (mTTSPlayer != null) {
            if (singlePhonePlayer) {
                stopPlayer();
            } else {
                stopTtsBySource(item.getSource());
            }
            workHandler.removeMessages(MSG_PLAY_TRANSLATION);
            workHandler.sendMessageDelayed(workHandler.obtainMessage(MSG_PLAY_TRANSLATION, item), 200L);
        }
    }

    /**
     * Aligns the secondary with the stick connection state at startup, in case it changed before
     * connectionListener was registered.
     */
    public final void syncConnectionState() {
        HeadsetEntity entity = FreeTalkieConnectionManager.getInstance().getHeadsetEntity();
        if (entity != null && devicePair2.getType() == F2fDeviceType.PHONE) {
            AppLogger.logDebug("FaceToFaceTransManager",
                    "\u9762\u7ffb\u521d\u59cb\u5316\u540c\u6b65\u7ffb\u8bd1\u68d2\u8fde\u63a5\u72b6\u6001\uff0c\u5207\u6362\u8f85\u8def\u4e3a\u7ffb\u8bd1\u68d2");
            switchToFreeTalk(entity.getMac());
        } else if (entity == null && devicePair2.getType() == F2fDeviceType.FREE_TALK) {
            AppLogger.logDebug("FaceToFaceTransManager",
                    "\u9762\u7ffb\u521d\u59cb\u5316\u540c\u6b65\u7ffb\u8bd1\u68d2\u65ad\u5f00\u72b6\u6001\uff0c\u5207\u6362\u8f85\u8def\u4e3a\u624b\u673a");
            switchToPhone(devicePair2.getMac());
        }
    }

    /**
     * Sets up the whole session; it must run before any other call. The sequence is handler and
     * stick recorder, then the TTS player, the record card row, the wav writers and temp pcm
     * paths, and then the offline or online engines with their result handlers.
     */
    public void init(RecordCardEntity recordCardEntity, RecordCardDbHelper dbHelper,
            DevicePair devicePair, LanguageEntity mineLang, LanguageEntity otherLang,
            int startType, String startDeviceMac) {
        mDevicePair = devicePair;
        devicePair1 = devicePair.getPrimary();
        devicePair2 = mDevicePair.getSecondary();
        this.startType = startType;
        this.startDeviceMac = startDeviceMac;
        // Unless the stick's own key started the session, any input the stick has running is
        // stopped.
        if (startType != 7 && devicePair2.getType() == F2fDeviceType.FREE_TALK) {
            FreeTalkieManager.getInstance().stopInput(devicePair2.getMac());
        }
        // The handler must exist before the stick recorder, whose frames are posted to it.
        initHandler();
        initFreeTalkRecorder();
        mMineLang = mineLang;
        mOtherLang = otherLang;
        AppLogger.logDebug("FaceToFaceTransManager",
                "init: mMineLang = [" + mMineLang + "], mOtherLang = [" + mOtherLang + "], primary=" + devicePair1.getType()
                + ", secondary=" + devicePair2.getType() + ", startType=" + this.startType
                + ", hasStartDevice=" + !TextUtils.isEmpty(this.startDeviceMac));
        mDbHelper = dbHelper;
        createTTSPlayer();
        Face2FaceRecordManager.getInstance().setCtrlListener(ctrlListener);
        recordCard = recordCardEntity;
        // The record id is the current time in milliseconds, as text.
        recordCardEntity.setRecordId("" + System.currentTimeMillis());
        recordCard.setCreateTime(System.currentTimeMillis());
        recordCard.setAudioType("WAV");
        recordCard.setSampleRate(16000);
        recordCard.setHeadsetModel(HeadsetManager.getInstance().getHeadsetModel());
        recordCard.setSentenceList(new ArrayList<>());
        recordCard.setNotRec(false);
        recordCard.setStartNetState(NetworkManager.getNetState());
        recordCard.setCallType(13);
        recordCard.setOfflineRecord(SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_OFFLINE_TRANSLATE", false));
        String mineSavePath = FileRecordManager.getInstance().getAudioPath(recordCard, 1);
        String otherSavePath = FileRecordManager.getInstance().getAudioPath(recordCard, 2);
        fullDuplexEarTempSavePath = mineSavePath.replace(".wav", "full_ear.pcm");
        AppLogger.logDebug("FaceToFaceTransManager",
                "filterIntent: minePath = [" + mineSavePath + "] otherPath = [" + otherSavePath + "] mFullDuplexEarTempSavePath = ["
                + fullDuplexEarTempSavePath + "]");
        recordCard.setMicAudioPath(mineSavePath);
        recordCard.setSpeakerAudioPath(otherSavePath);
        recordCard.setUserId(UserAccountManager.getInstance().getUserId());
        recordCard.setTransLanguage(mMineLang.getCode(), mOtherLang.getCode());
        mDbHelper.insertCard(recordCard);
        mineWriter = new WavFileWriter("F2F_MINE");
        mineWriter.setRefreshHeader(true);
        mineWriter.openFile(mineSavePath, 16000, 1, 16);
        otherWriter = new WavFileWriter("F2F_OTHER");
        otherWriter.setRefreshHeader(true);
        otherWriter.openFile(otherSavePath, 16000, 1, 16);
        minePcmPath = mineSavePath.replace(".wav", ".pcm");
        otherPcmPath = otherSavePath.replace(".wav", ".pcm");
        mSpeakerPresenter = new SpeakerPresenter(this);
        if (recordCard.isOfflineRecord()) {
            mMineDataProcessHandler = new OfflineResultHandler(recordCard, this, true);
            mOtherDataProcessHandler = new OfflineResultHandler(recordCard, this, false);
            String mineModelPath = OfflineManager.getInstance().getAsrModelPathByCode(mMineLang.getCode());
            String otherModelPath = OfflineManager.getInstance().getAsrModelPathByCode(mOtherLang.getCode());
            // Offline VAD threshold for mine: 0.5 for primaries that are neither full duplex nor
            // VPU, else 0.155. The other side always uses 0.5.
            float mineThreshold = devicePair1.getType() != F2fDeviceType.FULL_DUPLEX_EAR && !devicePair1.isVpuSupported() ? 0.5F : 0.155F;
            mMineIatEngine = new ForwardingIatEngine(IatEngines.createOfflineEngine(BaseApp.getAppContext(), mineModelPath, mineThreshold));
            mOtherIatEngine = new ForwardingIatEngine(IatEngines.createOfflineEngine(BaseApp.getAppContext(), otherModelPath, 0.5F));
            UploadManager.getInstance().putEngineType(recordCard.getRecordId(), -2);
            if (mTTSPlayer != null) {
                mTTSPlayer.initOfflineTTS(mMineLang.getCode());
                mTTSPlayer.initOfflineTTS(mOtherLang.getCode());
            }
        } else {
            mMineDataProcessHandler = new FaceToFaceResultHandler(recordCard, this, true);
            mOtherDataProcessHandler = new FaceToFaceResultHandler(recordCard, this, false);
            mMineIatEngine = new ForwardingIatEngine(IatEngines.createMscEngine());
            mOtherIatEngine = new ForwardingIatEngine(IatEngines.createMscEngine());
            TranslateLoopManager.getSharedManager().init(mTranslateObserver);
            queryConfig();
        }
        mRecorder = new PhoneRecordManager(new RecordListener() {
            @Override
            public void onRecordState(int errorCode) {}

            @Override
            public void onAudioData(byte[] dataBuffer, int length, long timeMillisecond) {
                queueOtherAudio(dataBuffer);
            }
        });
        IntentFilter filter = new IntentFilter("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        BaseApp.getAppContext().registerReceiver(bluetoothReceiver, filter);
        FreeTalkieConnectionManager.getInstance().addListener("FaceToFaceTransManager", connectionListener);
        // Posted last, so it runs after init has registered connectionListener.
        workHandler.post(() -> syncConnectionState());
    }

    /**
     * Starts a recorder for a stick secondary present at startup, and registers the key listener
     * whenever a recorder exists.
     */
    public final void initFreeTalkRecorder() {
        if (devicePair2.getType() == F2fDeviceType.FREE_TALK) {
            String mac = devicePair2.getMac();
            freeTalkRecorder = new FreeTalkieRecordManager(mac, new RecordListener() {
                @Override
                public void onRecordState(int errorCode) {
                    AppLogger.logWarn("FaceToFaceTransManager",
                            "FreeTalkie\u8f85\u8bbe\u5907\u5f55\u97f3\u5f02\u5e38 code=" + errorCode);
                }

                @Override
                public void onAudioData(byte[] data, int length, long timeMillisecond) {
                    enqueueFreeTalkAudio(data, mac);
                }
            });
            freeTalkRecorder.start();
        }
        if (freeTalkRecorder != null) {
            FreeTalkieManager.getInstance().addListener("FaceToFaceTransManager", freeTalkKeyListener);
        }
    }

    /**
     * Delivers stick frames to writeFreeTalkOtherAudio. Empty frames are ignored, and frames that
     * arrive before the handler exists are dropped.
     */
    public final void enqueueFreeTalkAudio(byte[] audio, String mac) {
        if (audio != null && audio.length != 0) {
            Handler handler = workHandler;
            if (handler == null) {
                AppLogger.logWarn("FaceToFaceTransManager",
                        "\u5ffd\u7565FreeTalkie\u97f3\u9891\uff1a\u9762\u7ffb\u5904\u7406\u7ebf\u7a0b\u672a\u521d\u59cb\u5316");
                return;
            }
            Runnable runnable = () -> writeFreeTalkOtherAudio(mac, audio);
            // Already on the work looper: the frame runs inline, so it stays in order without an
            // extra post.
            if (Looper.myLooper() == handler.getLooper()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
            return;
        }
        AppLogger.logWarn("FaceToFaceTransManager", "\u5ffd\u7565FreeTalkie\u7a7a\u97f3\u9891");
    }

    /**
     * Starts the dedicated thread on which handleMessage and every posted task run.
     */
    public final void initHandler() {
        HandlerThread handlerThread = new HandlerThread("FaceToFaceTransManager");
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper(), this::handleMessage);
    }

    /**
     * Recognition result for one side. With voice simulation on, the speaker's own voice maps to
     * role 3; otherwise the result value becomes the role.
     */
    @Override
    public void showResult(boolean isMine, boolean self, int result) {
        String res = (self ? "\u662f\u6211" : "\u975e\u6211") + (result == 0 ? "\u662f\u7537" : "\u662f\u5973");
        boolean mouth = SpeakerVoiceUtil.isVoiceSimulationEnabled();
        if (isMine) {
            if (mouth) {
                if (self) {
                    mineSpeaker = 3;
                } else {
                    mineSpeaker = result;
                }
            } else {
                mineSpeaker = result;
            }
            ToastKt.showShortToast("\u4e3b\u8bbe\u5907: " + res);
        } else {
            if (mouth) {
                if (self) {
                    otherSpeaker = 3;
                } else {
                    otherSpeaker = result;
                }
            } else {
                otherSpeaker = result;
            }
            ToastKt.showShortToast("\u8f85\u8bbe\u5907: " + res);
        }
    }

    /**
     * Playback rule for a translation that is not parked. Source 1 plays only while other is not
     * listening. Source 2 always plays with a full-duplex primary or a half-duplex primary with
     * VPU, and otherwise only while mine is not listening.
     */
    public final boolean needsTts(SentenceEntity item) {
        if (!paused && !stopping && mTTSPlayer != null) {
            if (item.getSource() == 1) {
                return !otherStarted;
            }
            if (devicePair1.getType() != F2fDeviceType.FULL_DUPLEX_EAR
                    && (devicePair1.getType() != F2fDeviceType.HALF_DUPLEX_EAR || !devicePair1.isVpuSupported())) {
                return !mineStarted;
            }
            return true;
        }
        AppLogger.logWarn("FaceToFaceTransManager",
                "NotNeedTTS: isPaused = [" + paused + "], isStopping = [" + stopping + "], mTTSPlayer = [" + mTTSPlayer + "]");
        return false;
    }

    @Override
    public void showError() {
        ToastKt.showShortToast("\u53d1\u8a00\u4eba\u8bc6\u522b\u5931\u8d25!");
        AppLogger.logWarn("FaceToFaceTransManager", "onRoleError");
    }

    /**
     * Case-insensitive mac comparison; null or empty on either side counts as different.
     */
    public final boolean isSameMac(String firstMac, String secondMac) {
        return !TextUtils.isEmpty(firstMac) && !TextUtils.isEmpty(secondMac) && firstMac.equalsIgnoreCase(secondMac);
    }

    public boolean isVoiceTts(boolean isMine) {
        EngineTtsConfig conf;
        if (isMine) {
            conf = mMineTTSConfig;
        } else {
            conf = mOtherTTSConfig;
        }
        return conf != null && conf.getType() == 3;
    }

    /**
     * Voice gate for full-duplex frames, reading the buffer as little-endian 16-bit samples scaled
     * to -1..1. The RMS becomes dB against 2e-05: rms 0.001 gives 20·log10(50) ≈ 34 dB, which
     * passes, while rms 0.0004 gives about 26 dB, which fails. All-zero frames fail before the
     * log.
     */
    public final boolean isValidData(byte[] pcmData) {
        double sum = 0.0;
        for (int i = 0; i < pcmData.length; i += 2) {
            double sample = (short) (pcmData[i] & 0xff | pcmData[i + 1] << 8) / 32768.0;
            sum += sample * sample;
        }
        double rms = Math.sqrt(sum / (pcmData.length / 2.0));
        long frameCount = rmsFrameCount += 1L;
        if (rms <= 0.0) {
            if (frameCount % 50L == 0L) {
                AppLogger.logDebug("FaceToFaceTransManager", "isValidData: rms = " + rms + " empty data");
            }
            return false;
        }
        double db = Math.log10(rms / 2e-05) * 20.0;
        if (rmsFrameCount % 50L == 0L) {
            AppLogger.logDebug("FaceToFaceTransManager", "isValidData: rms = " + rms + ", db = " + db);
        }
        return db > 27.0;
    }

    /**
     * Loads the default voice roles when voice simulation is on. A side that was already learned
     * keeps its recognised role when the default is still -1. The pair is requested as (other,
     * mine) TTS type, matching how each role is applied to the opposite language's TTS.
     */
    public final void loadSpeakerVoice() {
        if (!SpeakerVoiceUtil.isVoiceSimulationEnabled()) {
            AppLogger.logDebug("FaceToFaceTransManager", "\u672a\u5f00\u542f\u5634\u66ff, \u65e0\u9700\u52a0\u8f7d");
            return;
        }
        if (showTips && SpeakerVoiceUtil.needToast(isVoiceTts(true), isVoiceTts(false))) {
            showTips = false;
            ToastKt.showToastResId(tws.iflytek.headset.R.string.t_voice_tips);
        }
        Pair<Integer, Integer> pair = SpeakerVoiceUtil.getVoiceRoles(isVoiceTts(false), isVoiceTts(true));
        boolean lastMineLearned = mineLearned;
        boolean lastOtherLearned = otherLearned;
        mineLearned = pair.getFirst().intValue() == -1;
        otherLearned = pair.getSecond().intValue() == -1;
        AppLogger.logDebug("FaceToFaceTransManager",
                "\u52a0\u8f7d\u58f0\u97f3\u8bbe\u7f6e: mine: " + mineSpeaker + ", auto: [" + mineLearned + ", " + lastMineLearned
                + "], other: " + otherSpeaker + ", auto: [" + otherLearned + ", " + lastOtherLearned + "]");
        if (!lastMineLearned || pair.getFirst().intValue() != -1) {
            mineSpeaker = pair.getFirst().intValue();
        }
        if (!lastOtherLearned || pair.getSecond().intValue() != -1) {
            otherSpeaker = pair.getSecond().intValue();
        }
    }

    /**
     * Sets the role on the TTS config of the sentence's translation language, then has the mine
     * handler play it on the shared player.
     */
    public final void playTranslation(SentenceEntity item) {
        EnginesConfigEntity config = EngineConfigManager.getConfig(item.translang);
        EngineTtsConfig tts;
        if (config != null) {
            tts = config.getTts();
        } else {
            tts = null;
        }
        if (tts != null) {
            if (1 == item.getSource()) {
                tts.setRole(mineSpeaker);
            } else {
                tts.setRole(otherSpeaker);
            }
        }
        mMineDataProcessHandler.playTts(item, mTTSPlayer, tts, singlePhonePlayer);
    }

    /**
     * Called whenever other listening ends, and on resume: applies a deferred stick switch, then
     * plays parked mine translations.
     */
    public final void resumeAfterPlayback() {
        if (!paused && !stopping && !TextUtils.isEmpty(pendingFreeTalkMac)) {
            switchToFreeTalk(pendingFreeTalkMac);
        }
        flushPendingMineSentences();
    }

    /**
     * Queues checkDelayedFreeTalkInput on the work thread; it is a no-op before initHandler.
     */
    public final void scheduleInputCheck() {
        Handler handler = workHandler;
        if (handler == null) {
            return;
        }
        handler.post(() -> checkDelayedFreeTalkInput());
    }

    /**
     * Blocks a language change while a non-full-duplex side is listening. A full-duplex primary
     * may change mid-listening, which changeLanguage handles by restarting.
     */
    public boolean canChangeLanguage() {
        boolean isMineCanChange;
        if (mineStarted && devicePair1.getType() != F2fDeviceType.FULL_DUPLEX_EAR) {
            isMineCanChange = false;
        } else {
            isMineCanChange = true;
        }
        boolean isOtherCanChange;
        if (otherStarted && devicePair2.getType() != F2fDeviceType.FULL_DUPLEX_EAR) {
            isOtherCanChange = false;
        } else {
            isOtherCanChange = true;
        }
        AppLogger.logDebug("FaceToFaceTransManager",
                "canChangeLanguage: isMineCanChange = [" + isMineCanChange + "], isOtherCanChange = [" + isOtherCanChange + "]");
        return isMineCanChange && isOtherCanChange;
    }

    /**
     * Pauses the session: startup stick input is cancelled, parked translations are cleared,
     * playback stops and both listening sides are stopped.
     */
    public void pauseTranslation() {
        paused = true;
        if (startType == 7 && !delayedInputHandled) {
            delayedInputHandled = true;
            AppLogger.logDebug("FaceToFaceTransManager",
                    "\u9762\u7ffb\u6682\u505c\uff0c\u53d6\u6d88\u7ffb\u8bd1\u68d2\u5ef6\u8fdf\u542f\u52a8\u8f93\u5165");
        }
        stopFreeTalkInput();
        synchronized (mLock) {
            if (!pendingMineSentences.isEmpty()) {
                AppLogger.logDebug("FaceToFaceTransManager",
                        "\u9762\u7ffb\u6682\u505c\uff0c\u6e05\u7a7a\u7b49\u5f85\u7ffb\u8bd1\u68d2\u64ad\u62a5\u7684\u8bd1\u6587\uff0ccount="
                        + pendingMineSentences.size());
                pendingMineSentences.clear();
            }
            if (!pendingOtherSentences.isEmpty()) {
                AppLogger.logDebug("FaceToFaceTransManager",
                        "\u9762\u7ffb\u6682\u505c\uff0c\u6e05\u7a7a\u7b49\u5f85\u8033\u673a\u64ad\u62a5\u7684\u7ffb\u8bd1\u68d2\u8bd1\u6587\uff0ccount="
                        + pendingOtherSentences.size());
                pendingOtherSentences.clear();
            }
        }
        stopPlayer();
        if (isMineActive()) {
            stopMineTranslator();
        }
        if (isOtherActive()) {
            stopOtherTranslator();
        }
    }

    /**
     * Stops all playback and clears both UI playing markers.
     */
    public void stopPlayer() {
        if (mTTSPlayer != null) {
            mTTSPlayer.stop();
            if (playbackListener != null) {
                playbackListener.onMinePlaying("");
                playbackListener.onOtherPlaying("");
            }
        }
    }

    /**
     * Cancels mine listening without waiting for an end of speech, and still turns off the
     * half-duplex VAD and plays parked stick translations.
     */
    public final void cancelMineTranslator() {
        AppLogger.logDebug("FaceToFaceTransManager", "cancelMineTranslator");
        if (mMineIatEngine != null) {
            mMineIatEngine.cancel();
        }
        mineStarted = false;
        if (devicePair1.getType() == F2fDeviceType.HALF_DUPLEX_EAR) {
            Face2FaceRecordManager.getInstance().setTranslatorVad(false);
            if (deviceListener != null) {
                deviceListener.onMineRecording(false);
            }
        }
        flushPendingResults();
    }

    /**
     * Uses "cn" and "en" when a language is unset. Cached configs apply at once; otherwise both
     * codes are queried and onConfigLoaded applies them when the query completes.
     */
    public final void queryConfig() {
        AppLogger.logDebug("FaceToFaceTransManager", "queryConfig");
        String mineCode;
        if (mMineLang != null) {
            mineCode = mMineLang.getCode();
        } else {
            mineCode = "cn";
        }
        String otherCode;
        if (mOtherLang != null) {
            otherCode = mOtherLang.getCode();
        } else {
            otherCode = "en";
        }
        EnginesConfigEntity mineConfig = EngineConfigManager.getConfig(mineCode);
        EnginesConfigEntity otherConfig = EngineConfigManager.getConfig(otherCode);
        if (mineConfig != null && otherConfig != null) {
            mMineConfig = mineConfig.getIatConfig();
            mOtherConfig = otherConfig.getIatConfig();
            mMineTTSConfig = mineConfig.getTts();
            mOtherTTSConfig = otherConfig.getTts();
            loadSpeakerVoice();
            scheduleInputCheck();
        } else {
            List<String> codes = new ArrayList<>();
            codes.add(mineCode);
            codes.add(otherCode);
            EngineConfigManager.queryEngineConfigs(codes, 15, 0, () -> onConfigLoaded(mineCode, otherCode));
        }
    }

    public void setDialogStateListener(DialogTransManager.DialogTransStateListener dialogTransStateChangeListener) {
        dialogStateListener = dialogTransStateChangeListener;
    }

    public void setDeviceListener(FaceToFaceDeviceListener listener) {
        deviceListener = listener;
    }

    public void setPlaybackListener(FaceToFacePlaybackListener listener) {
        playbackListener = listener;
    }

    public RecordCardDbHelper getDbHelper() {
        return mDbHelper;
    }

    public DevicePair getDevicePair() {
        return mDevicePair;
    }

    public DeviceItem getPrimaryDeviceInfo() {
        return devicePair1;
    }

    public LanguageEntity getMineLanguage() {
        return mMineLang;
    }

    public LanguageEntity getOtherLanguage() {
        return mOtherLang;
    }

    public CopyOnWriteArrayList<CopyOnWriteArrayList<SentenceEntity>> getSentenceGroups() {
        return sentenceGroups;
    }

    public BaseXObserver<Message> getTranslateObserver() {
        return mTranslateObserver;
    }

    /**
     * Entry for translated sentences from the result handlers and the translate observer; the
     * playback decision runs on the work thread.
     */
    public final void enqueueSentence(SentenceEntity sentenceEntity) {
        workHandler.post(() -> onSentenceReady(sentenceEntity));
    }

    /**
     * Entry for primary audio frames from any thread; each frame is handled in order on the work
     * thread.
     */
    public void queueMineAudio(byte[] audio) {
        workHandler.post(() -> writeMineAudio(audio));
    }

    public void queueOtherAudio(byte[] audio) {
        workHandler.post(() -> writeOtherAudio(audio));
    }

    public boolean isFullDuplexEar() {
        return devicePair1 != null && devicePair1.getType() == F2fDeviceType.FULL_DUPLEX_EAR;
    }

    public boolean isMineActive() {
        return mineStarted;
    }

    public boolean isOtherActive() {
        return otherStarted;
    }

    public boolean isPausedState() {
        return paused;
    }

    /**
     * True when the route manager reports volume 0 for stream 3.
     */
    public final boolean isVolumeLow() {
        return AudioRouteManager.getInstance(BaseApp.getAppContext()).getVolume(3) == 0;
    }

    public void onMineClick() {
        workHandler.post(() -> handleMineClick());
    }

    /**
     * Single hook run after mine listening ends; it currently plays only the parked stick
     * translations.
     */
    public final void flushPendingResults() {
        flushPendingOtherSentences();
    }

    public void onOtherClick() {
        workHandler.post(() -> handleOtherClick());
    }

    /**
     * Drops the pending 60 s stick cap, if any.
     */
    public final void stopInputTimeout() {
        workHandler.removeMessages(MSG_FREE_TALK_INPUT_TIMEOUT);
    }

    /**
     * UI callbacks for device-pair changes, translation delay and each side's recording state; all
     * are invoked from the work thread.
     */
    public interface FaceToFaceDeviceListener {
        default void onDevicePairChanged(DevicePair devicePair) {}

        void onTranslateDelay(long delay);

        void onOtherRecording(boolean recording);

        void onMineRecording(boolean recording);
    }

    /**
     * UI callbacks that receive the id of the sentence now playing per side, or an empty id when
     * that side's playback ends.
     */
    public interface FaceToFacePlaybackListener {
        void onMinePlaying(String id);

        void onOtherPlaying(String id);
    }
}
