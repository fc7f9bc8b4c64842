/*
 * Records a call through two speech recognizers, one fed with microphone audio and one with
 * speaker audio, and stores their sentences in a record card through two CardManager instances,
 * one per side. The constructor resumes the last stored record when it belongs to the current
 * call, or else creates and inserts a new one; initialize then builds the worker HandlerThread,
 * one shared Opus encoder, the two listeners and the card managers. Audio writes, most recognizer
 * callbacks, stopTrans and the stop timeout all run as tasks on that worker handler, so the stop
 * flags, engine states and volume lists are mostly touched from one thread. The expected call
 * order is construction, setCallback, startInterpreterTrans (which creates the engines and calls
 * startRecognizer), repeated writeMicAudio and writeSpeakerAudio, stopTrans, and finally destroy
 * or preDestroy. Speaker results may be sent to TransManager, and the translations return through
 * transObserver into the stored speaker sentences.
 */
package tws.iflytek.headset.veldebex;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.iflytek.cloud.SpeechError;
import com.valvotor.OpusJni;

import ext.audio.ByteUtil;
import ext.protocol.codec.common.util.bytes.ByteWriter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.cloud.upload.RecordStore;
import app.core.common.HeadsetConfig;
import lib.core.data.settings.ConfigStore;
import app.core.headset.RealtimeCache;
import app.recordcard.RecordCardManager;
import log.AppLogger;
import app.core.headset.network.NetworkMonitor;
import app.core.headset.recognizer.CallTypeUtil;
import app.core.headset.recognizer.Recognizer;
import app.core.headset.recognizer.RecognizerFactory;
import app.core.headset.recognizer.RecognizerListener;
import app.core.headset.recognizer.engine.EngineRecognizer;
import app.core.headset.record.CardManager;
import app.core.headset.record.RecordBase;
import app.core.headset.record.RecordCallback;
import app.core.headset.record.audio.AudioCacheManager;
import app.core.headset.record.silent.SilentTaskManager;
import app.core.headset.record.silent.TransTaskManager;
import app.core.headset.stat.EventTracker;
import app.core.headset.util.DateFormatUtil;
import app.recordshare.TransManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.engien.EngineState;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.retrofit.Utils.BaseXObserver;
import tws.retrofit.bean.requestbody.UploadDurationRequestBody;

/**
 * 录制管理器，管理录制相关内容，录制业务与翻译业务数据同步
 */
public class VeldeBexManager extends RecordBase {

    private static final String TAG = "InterpretTransManager";

    /**
     * Built in initialize with source 1; it receives the mic listener's results and pending
     * sentences, and is flushed after each callback once micStopped is true.
     */
    public CardManager micCardManager;
    public CardManager speakerCardManager;

    /**
     * Both engines are replaced on every startInterpreterTrans; engineMode decides whether they
     * are EngineRecognizer instances or come from RecognizerFactory.
     */
    public Recognizer micEngine;
    public Recognizer speakerEngine;

    /**
     * A single encoder handle serves both the mic and speaker streams; it is created in initialize
     * and destroyed by a task posted to the worker thread during destroy or preDestroy.
     */
    public OpusJni opus = OpusJni.getInstance();
    public long encoderHandle;

    /**
     * recordDuration sums mic running time in milliseconds: startRecognizer sets micStartTime only
     * while it is 0, and stopTrans adds the elapsed span and resets it to 0.
     */
    public long recordDuration = 0L;
    public long micStartTime = 0L;


    //录制
    public RecordCardEntity recordCard;
    // 引擎已停止
    public boolean micStopped;
    /**
     * Like micStopped, this turns true when the engine closes or when stopTrans finds the engine
     * not listening; once both are true onFinished fires, and later results flush the stopped
     * side's card manager.
     */
    public boolean speakerStopped;
    /**
     * Guards stopTrans so that its body runs once per session; startInterpreterTrans clears it
     * again.
     */
    public boolean stopping;
    /**
     * Latches to true the first time any speaker result is flagged for translation and is never
     * cleared here; preDestroy then sets the background state to 0.
     */
    public boolean interpretDone;


    /**
     * Last state ids reported by each listener; getCombinedState merges them, and getEngineState
     * refreshes them from the engines directly.
     */
    public int micEngineState = EngineState.Idel.getStateId();
    public int speakerEngineState = EngineState.Idel.getStateId();

    /**
     * Ensures onFinished reaches the callback at most once per session; it is set by stopTrans, by
     * either engine's close callback or by the MSG_END_ENGINE timeout, and startInterpreterTrans
     * resets it.
     */
    public boolean callbackEnded;
    public RecordCallback callback;
    /**
     * Bound to workerThread's looper and created last in initialize, so every posted task runs in
     * order on that single thread.
     */
    public Handler handler;
    public HandlerThread workerThread;
    /**
     * Volume samples are appended on the worker thread by the listeners and are not cleared in
     * this class.
     */
    public List<Integer> micVolumes;
    public List<Integer> speakerVolumes;

    // 翻译语言设置
    public LanguageEntity language;
    /**
     * Only the onResult callbacks of the two listeners read these two fields; pending sentences
     * always take the current language. The flag stays set until setLanguageChanged(false) is
     * called.
     */
    public boolean languageChanged;//是否切换过语言，解决结束时最后一条识别结果，使用老的语言
    public LanguageEntity previousLanguage;//上一语言，语言切换后使用，上一语言的识别结果

    /**
     * The counters only throttle the audio-write logs to one line per 50 frames: frames 0, 50, 100
     * and so on.
     */
    public long micFrameCount;
    public long speakerFrameCount;

    /**
     * stopTrans sends this message with a 3000 ms delay, msgCallback turns it into a forced
     * onFinished, and preDestroy removes it.
     */
    private static final int MSG_END_ENGINE = 1;
    /**
     * 是否录音，录音的话需要将数据存到本地
     */
    public boolean saveAudio;

    /**
     * Set by preDestroy; every listener callback that checks it returns without touching state,
     * and destroy returns at once when it is already true.
     */
    public boolean destroyed = false;

    //保存处理数据类
    public RecordCardManager recordStore;

    /**
     * A value of 2 builds EngineRecognizer instances with channel 1 for the mic and 2 for the
     * speaker; any other value uses RecognizerFactory for both.
     */
    public static int engineMode = 2;
    public static int sDefaultMode = 2;

    /**
     * Static and shared by every instance: 0 starts and feeds both engines, 1 only the mic engine,
     * 2 only the speaker engine.
     */
    public static int recType;

    public static boolean sTransEnabled = false;

    public static boolean sDebugMode = false;
    public static boolean sAutoRecord = true;
    /**
     * Volatile because destroy compares it inside a task on the worker thread; a gap of more than
     * 1000 ms marks a delayed teardown.
     */
    public volatile long destroyTime;

    /**
     * @param sampleRate 采样率
     * @param bound      是否继续上次的会话
     */
    public VeldeBexManager(int sampleRate, boolean bound) {
        // The blank lines separate sessions in the log output.
        AppLogger.debug(TAG, "\n\n\n\n\n\n\n\n\n\n\n");
        AppLogger.debug(TAG, "初始化  是否继续上次：" + bound);
        recordStore = new RecordCardManager(BaseApp.getContext());
        if (bound) {
            recordCard = recordStore.getLastRecord();
            // A resumed record must have been created at or after the current call's start; for
            // example, createTime 1000 against call start 5000 discards it and a new session is
            // created.
            if (recordCard != null && recordCard.getCreateTime() < HeadSetSpeechController.getInstance().getCallStartTime()) {
                AppLogger.debug(TAG, "当前电话开始时间：" + DateFormatUtil.format(new Date(HeadSetSpeechController.getInstance().getCallStartTime()))
                        + "  --  上次记录创建时间:" + DateFormatUtil.format(new Date(recordCard.getCreateTime())));
                AppLogger.debug(TAG, "上次记录非 当前通话，创建新会话");
                recordCard = null;
            }
            if (recordCard != null) {
                // On resume the language comes from the stored record's code instead of the
                // config.
                language = LanguageEntity.convert(recordCard.getLanguage(), true);
            }
        }
        if (recordCard == null) {
            AppLogger.debug(TAG, "创建新会话");
            recordCard = new RecordCardEntity();
            // Id and create time are read from the clock in two calls, so they can differ by a
            // millisecond.
            recordCard.setRecordId(System.currentTimeMillis() + "");
            recordCard.setCreateTime(System.currentTimeMillis());
            recordCard.setAudioType("WAV");
            recordCard.setSampleRate(sampleRate);
            recordCard.setSentenceList(new ArrayList<>());
            // notRec is the inverse of the auto-record setting; with auto off the record starts
            // without recognition until startRecording runs.
            recordCard.setNotRec(!ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC"));
            recordCard.setDemoModel(HeadSetSpeechController.getInstance().demoModel);
            recordCard.setComeFrom(0);

            recordCard.setStartNetState(NetworkMonitor.getNetState());

            // Records that will not be recognized get background state 0, all others 1.
            if (recordCard.isNoneRecognize()) {
                recordCard.setBackgroundRecState(0);
            } else {
                recordCard.setBackgroundRecState(1);
            }
            recordStore.insert(recordCard);

            // Only with auto-record on is the language read from config, defaulting to "cn";
            // otherwise it stays null until startRecording or startRecognizer sets it.
            if (ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC")) {
                language = LanguageEntity.convert(ConfigStore.getInstance().getString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", "cn"), true);
            }
        } else {
            AppLogger.debug(TAG, "获取到上次的会话：" + recordCard.getRecordId()
                    + "   " + recordCard.getTitle()
                    + "   " + DateFormatUtil.format(new Date(recordCard.getCreateTime()))
                    + " 已有句子：" + (recordCard.getSentenceList() != null ? recordCard.getSentenceList().size() : 0));
            // Later code adds sentences to this list, so a stored record without one gets an empty
            // list.
            if (recordCard.getSentenceList() == null) {
                recordCard.setSentenceList(new ArrayList<>());
            }
            AppLogger.debug(TAG, " 主副耳接力，移除进行中的静默任务，并且重置静默转写状态");
            // When a session is resumed, any silent task and the current transcription task for
            // this record id are dropped so that background transcription does not run alongside
            // live recognition.
            SilentTaskManager.getInstance().removeTask(recordCard.getRecordId());
            if (TransTaskManager.getInstance().getCurrentTask() != null) {
                TransTaskManager.getInstance().getCurrentTask().cancel(recordCard.getRecordId());
            }
            // Each flag change is written to the store right away: state 1 and relay true.
            recordCard.setBackgroundRecState(1);
            recordStore.updateBackgroundRecState(recordCard);

            recordCard.setRelay(true);
            recordStore.updateRelay(recordCard);
        }
        // Runs for both new and resumed records and creates the handler, so no method that posts
        // work may be called before the constructor ends.
        initialize(recordCard);
    }

    /**
     * 停止识别
     */
    public void stopTrans(boolean isForce) {
        // Posting serializes the stop with queued audio writes and listener callbacks on the
        // worker thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!stopping) {
                    stopping = true;
                    AppLogger.debug(TAG, "stopTrans");
                    // The mic side is tested with isStarted and the speaker side with isListening;
                    // a side that is not running has its listener detached and is marked stopped
                    // at once, because no close callback will follow.
                    if (micEngine != null && micEngine.isStarted()) {
                        AppLogger.debug(TAG, "mic stopListen");
                        // Stays false until onEngineClosed for this engine sets it.
                        micStopped = false;
                        micEngine.stopListening();
                    } else {
                        AppLogger.debug(TAG, "mic already stop");
                        if (micEngine != null) {
                            micEngine.setListener(null);
                        }
                        micStopped = true;
                    }
                    if (speakerEngine != null && speakerEngine.isListening()) {
                        AppLogger.debug(TAG, "speak stopListen");
                        speakerStopped = false;
                        speakerEngine.stopListening();
                    } else {
                        AppLogger.debug(TAG, "speak already stop");
                        if (speakerEngine != null) {
                            speakerEngine.setListener(null);
                        }
                        speakerStopped = true;
                    }
                    // Example: micStartTime 1000 and now 6000 adds 5000 ms to recordDuration.
                    if (0 != micStartTime) {
                        recordDuration = recordDuration + (System.currentTimeMillis() - micStartTime);
                        AppLogger.debug(TAG, "当前录音时间：" + recordDuration);
                        micStartTime = 0;
                    }
                    // When both sides are already stopped, onFinished(0) fires now; otherwise the
                    // close callbacks finish the session, and unless isForce is set a 3-second
                    // MSG_END_ENGINE timeout makes sure onFinished still fires.
                    if (micStopped && speakerStopped && !callbackEnded) {
                        if (callback != null) {
                            AppLogger.debug(TAG, "回调结束----------333");
                            callbackEnded = true;
                            callback.onFinished(0);
                        }
                    } else {
                        if (!isForce) {
                            handler.sendEmptyMessageDelayed(MSG_END_ENGINE, 3000);
                        }
                    }
                } else {
                    AppLogger.debug(TAG, "is Already stopTrans ");
                }
            }
        });
    }


    /**
     * Returns only the speaker sentences; transObserver looks translations up here by sentence id.
     */
    public LinkedHashMap<String, SentenceEntity> getSentences() {
        return speakerCardManager.getSentences();
    }

    public RecordCardEntity getRecordCard() {
        return recordCard;
    }

    public boolean hasRecord() {
        return recordCard != null;
    }

    /**
     * Mic-side listener, assigned to micListener in initialize; its callbacks post to the worker
     * handler and ignore everything once destroyed is set.
     */
    private class RecognizerListenerEx2 extends RecognizerListener {

        @Override
        public void onEngineStateChanged(int state) {
            super.onEngineStateChanged(state);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.debug(TAG + "2222", "第一引擎   onEngineStateChanged：" + toEngineState(state));
                    if (destroyed) {
                        AppLogger.debug(TAG, " 已结束，不处理");
                        return;
                    }
                    // The stored mic state is merged with the speaker state before it is reported,
                    // so the callback never sees a single engine's state.
                    micEngineState = state;
                    if (callback != null) {
                        callback.onStateChanged(getCombinedState());
                    }
                }
            });
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        /**
         * 当引擎出现错误时调用
         */
        @Override
        public void onError(final SpeechError error) {
            // Tracks a failure event with the error code, or a fixed code when the error is null,
            // and reports channel 1 to the callback.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.debug(TAG, "onIatError:" + (error != null ? error.getErrorDescription() : ""));
                    if (destroyed) {
                        AppLogger.debug(TAG, " 已结束，不处理");
                        return;
                    }
                    HashMap<String, Object> data = new HashMap<String, Object>();
                    data.put("result", "fail");
                    data.put("error_code", "e" + (error == null ? 999999 : error.getErrorCode()));
                    EventTracker.getInstance().onEvent("A0049", data);
                    if (callback != null) {
                        callback.onError(1, error == null ? "" : error.getErrorCode() + "", error != null ? error.getErrorDescription() : "");
                    }

                    // Stopped sides are flushed so that sentences buffered before the error are
                    // kept.
                    if (micStopped) {
                        micCardManager.flush();
                    }
                    if (speakerStopped) {
                        speakerCardManager.flush();
                    }
                }
            });
        }


        /**
         * 返回识别结果及该段的开始、结束时间
         */
        @Override
        public void onResult(String sid, final long sentenceId, final String text, final boolean last, final long aisBg, final long aisEd, final String orgResult, final int wp) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.debug(TAG, "一引擎结果 sid:" + sid + "sentenceId:" + sentenceId + "  text:" + text + "  last:" + last + " startTime:" + aisBg + "  stopTime:" + aisEd + "   orgResult:" + orgResult);
                    if (destroyed) {
                        AppLogger.debug(TAG, " 已结束，不处理");
                        return;
                    }
                    // Each result becomes a new entity; micCardManager.update decides whether it
                    // replaces or adds a sentence.
                    SentenceEntity micSentenceEntity = new SentenceEntity();
                    micSentenceEntity.setContent(text);
                    micSentenceEntity.setSid(sid);
                    micSentenceEntity.setAudioStartOffset(aisBg);
                    micSentenceEntity.setAudioEndOffset(aisEd);
                    // Maps wp 2 to "g", 0 to "" and any other value to "n".
                    micSentenceEntity.setWp(wp == 2 ? "g" : (wp == 0 ? "" : "n"));
                    micSentenceEntity.setSentenceId(sentenceId + "");
                    //在语言切换时 如果有 上一句话的翻译，还是用上一种语言
                    micSentenceEntity.setLanguage(languageChanged && previousLanguage != null ? previousLanguage.getCode() : (language != null ? language.getCode() : ""));
                    micSentenceEntity.setTjResult(orgResult);
                    micSentenceEntity.setEngineType(getMicEngineType());
                    micSentenceEntity.isFinal = last;
                    // Source 1 marks mic sentences; the speaker listener uses 2.
                    micSentenceEntity.setSource(1);

                    // The callback and the realtime cache see the result only when the card
                    // manager accepts the update.
                    if (micCardManager.update(micSentenceEntity)) {
                        if (callback != null) {
                            callback.onMicResult(micSentenceEntity);
                        }
                        RealtimeCache.getInstance().putMicText(text, last);
                    }

                    // Results that arrive after a side has stopped are flushed right away, so late
                    // text is not left in the buffer.
                    if (micStopped) {
                        micCardManager.flush();
                    }
                    if (speakerStopped) {
                        speakerCardManager.flush();
                    }
                    AppLogger.info(TAG, "current language: " + language);
                }
            });
        }

        /**
         * 以段为单位返回未翻译的结果，包括开始和结束的时间戳
         *
         * @param sentenceId
         * @param aisBg
         * @param aisEd
         */
        @Override
        public void onPendingSentence(final long sentenceId, final long aisBg, final long aisEd) {
            // Adds a textless entry that carries only the id, the audio offsets and the current
            // language; unlike the speaker version, it does not flush.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.debug(TAG, "一引擎未翻译结果：sentenceId:" + sentenceId + " startTime:" + aisBg + "  stopTime:" + aisEd);
                    if (destroyed) {
                        AppLogger.debug(TAG, " 已结束，不处理");
                        return;
                    }
                    SentenceEntity micSentenceEntity = new SentenceEntity();
                    micSentenceEntity.setAudioStartOffset(aisBg);
                    micSentenceEntity.setAudioEndOffset(aisEd);
                    micSentenceEntity.setCreateTime(System.currentTimeMillis());
                    micSentenceEntity.setSentenceId(sentenceId + "");
                    micSentenceEntity.setEngineType(getMicEngineType());
                    micSentenceEntity.setLanguage(language != null ? language.getCode() : "");
                    micSentenceEntity.isFinal = false;
                    micSentenceEntity.setSource(1);
                    micCardManager.addPending(micSentenceEntity);

                    AppLogger.info(TAG, "current language: " + language);
                }
            });
        }

        @Override
        public void onEngineStarted() {
            // Only the mic listener calls callback.onStarted, so the start notice follows the mic
            // engine.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        AppLogger.debug(TAG, " 已结束，不处理");
                        return;
                    }
                    HashMap<String, Object> data = new HashMap<String, Object>();
                    data.put("result", "succeed");
                    EventTracker.getInstance().onEvent("A0049", data);
                    if (callback != null) {
                        callback.onStarted();
                    }
                }
            });
        }

        /**
         * Closing the mic engine marks its side stopped and finishes the session when the speaker
         * side has stopped as well.
         */
        @Override
        public void onEngineClosed(final int reason, final long finalBt, final String recPath) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.debug(TAG, "Mic听写引擎关闭：" + reason + " isMicStop:" + micStopped + "  isSpeaakerStop:" + speakerStopped);
                    if (destroyed) {
                        AppLogger.debug(TAG, " 已结束，不处理");
                        return;
                    }
                    // Stability is reported whenever micStopped is still false, which holds both
                    // after stopTrans stopped a running engine and when the engine closed on its
                    // own; a call type of 1 is reported as 0, any other as 1.
                    if (!micStopped) {
                        //上报稳定性
                        CallTypeUtil.getInstance().report(micEngine.getReportInfo(), 0,
                                recordCard.getCreateTime(), System.currentTimeMillis(), 0,
                                CallTypeUtil.convertTime(finalBt), recordCard.getCallType() == 1 ? 0 : 1, recPath
                        );
                    }
                    micStopped = true;
                    if (speakerStopped) {
                        if (!callbackEnded && callback != null) {
                            AppLogger.debug(TAG, "回调结束----------111");
                            callbackEnded = true;
                            callback.onFinished(reason);
                        }
                    }
                    // Detaching the listener stops further callbacks from this engine instance.
                    micEngine.setListener(null);
                }
            });
        }

        @Override
        public void onVolumeChanged(final int volume) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    micVolumes.add(volume);
                }
            });

        }
    }

    /**
     * Speaker-side listener, assigned to speakerListener in initialize; it mirrors the mic
     * listener with source 2 and adds the translation flag.
     */
    private class RecognizerListenerEx1 extends RecognizerListener {
        @Override
        public void onEngineStateChanged(int state) {
            super.onEngineStateChanged(state);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.debug(TAG + "2222", "第二引擎   onEngineStateChanged：" + toEngineState(state));
                    if (destroyed) {
                        AppLogger.debug(TAG, " 已结束，不处理");
                        return;
                    }
                    speakerEngineState = state;
                    if (callback != null) {
                        callback.onStateChanged(getCombinedState());
                    }
                }
            });
        }

        @Override
        public void onBeginOfSpeech() {
        }



        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(final SpeechError error) {
            // Unlike the mic version, the error is not logged before the destroyed check, and
            // channel 2 goes to the callback.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        AppLogger.debug(TAG, " 已结束，不处理");
                        return;
                    }
                    HashMap<String, Object> data = new HashMap<String, Object>();
                    data.put("result", "fail");
                    data.put("error_code", "e" + (error == null ? 999999 : error.getErrorCode()));
                    EventTracker.getInstance().onEvent("A0050", data);


                    AppLogger.debug(TAG, "第二引擎出错");
                    if (callback != null) {
                        callback.onError(2, error == null ? "" : error.getErrorCode() + "", error != null ? error.getErrorDescription() : "");
                    }

                    if (micStopped) {
                        micCardManager.flush();
                    }
                    if (speakerStopped) {
                        speakerCardManager.flush();
                    }
                }
            });

        }

        @Override
        public void onResult(final String sid, final long sentenceId, final String text, final boolean last, final long aisBg, final long aisEd, final String orgResult, final int wp) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.debug(TAG, "第二引擎结果：sid:" + sid + "sentenceId:" + sentenceId + "  text:" + text + "  last:" + last + " startTime:" + aisBg + "  stopTime:" + aisEd);

                    if (destroyed) {
                        AppLogger.debug(TAG, " 已结束，不处理");
                        return;
                    }
                    SentenceEntity speakerSentenceEntity = new SentenceEntity();
                    speakerSentenceEntity.setSid(sid);
                    speakerSentenceEntity.setContent(text);
                    speakerSentenceEntity.setSentenceId(sentenceId + "");
                    speakerSentenceEntity.setLanguage(languageChanged && previousLanguage != null ? previousLanguage.getCode() : (language != null ? language.getCode() : ""));
                    // The engine type is read from speakerEngine without a null check, so this
                    // callback assumes the speaker engine exists.
                    speakerSentenceEntity.setEngineType(speakerEngine.getEngineType());
                    speakerSentenceEntity.setAudioStartOffset(aisBg);
                    speakerSentenceEntity.setAudioEndOffset(aisEd);
                    speakerSentenceEntity.setWp(wp == 2 ? "g" : (wp == 0 ? "" : "n"));
                    speakerSentenceEntity.isFinal = last;
                    // Translation is flagged when the record's switch is on, a language is set and
                    // its speak language does not start with "cn"; for example "en" with the
                    // switch on gives true.
                    boolean trans = recordCard.isTransSwitch() && language != null && !language.getSpeakLanguage().startsWith("cn");
                    speakerSentenceEntity.isTrans = trans;
                    // Latches: once any result is flagged, later untranslated results cannot reset
                    // interpretDone.
                    if (!interpretDone) {
                        interpretDone = trans;
                    }
                    speakerSentenceEntity.setSource(2);
                    speakerSentenceEntity.setTjResult(orgResult);

                    if (speakerCardManager.update(speakerSentenceEntity)) {
                        if (callback != null) {
                            callback.onSpeakerResult(speakerSentenceEntity);
                        }
                        RealtimeCache.getInstance().putSpeakerText(text, last);
                        AppLogger.info(TAG, "current language: " + language);
                        // Accepted translated results go to TransManager, and the translation
                        // comes back through transObserver.
                        if (trans && language != null && !language.getSpeakLanguage().startsWith("cn")) {
                            AppLogger.info(TAG, "switch is open, post");
                            TransManager.getInstance().translate(BaseApp.getContext(), speakerSentenceEntity);
                        } else {
                            AppLogger.info(TAG, "language is not english or switch is close");
                        }
                    }
                    if (micStopped) {
                        micCardManager.flush();
                    }
                    if (speakerStopped) {
                        speakerCardManager.flush();
                    }
                }
            });
        }


        @Override
        public void onPendingSentence(final long sentenceId, final long aisBg, final long aisEd) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.debug(TAG, "第二引擎未翻译结果：sentenceId:" + sentenceId + " startTime:" + aisBg + "  stopTime:" + aisEd);
                    if (destroyed) {
                        AppLogger.debug(TAG, " 已结束，不处理");
                        return;
                    }
                    SentenceEntity speakerSentenceEntity = new SentenceEntity();
                    speakerSentenceEntity.setSentenceId(sentenceId + "");
                    speakerSentenceEntity.setLanguage(language != null ? language.getCode() : "");
                    speakerSentenceEntity.setEngineType(speakerEngine.getEngineType());
                    speakerSentenceEntity.setAudioStartOffset(aisBg);
                    speakerSentenceEntity.setAudioEndOffset(aisEd);
                    speakerSentenceEntity.setCreateTime(System.currentTimeMillis());
                    speakerSentenceEntity.isFinal = false;
                    // Pending speaker entries get the same translation flag rule as results but do
                    // not touch interpretDone.
                    boolean trans = recordCard.isTransSwitch() && language != null && !language.getSpeakLanguage().startsWith("cn");
                    speakerSentenceEntity.isTrans = trans;
                    speakerSentenceEntity.setSource(2);
                    speakerCardManager.addPending(speakerSentenceEntity);

                    AppLogger.info(TAG, "current language: " + language);
                    if (micStopped) {
                        micCardManager.flush();
                    }
                    if (speakerStopped) {
                        speakerCardManager.flush();
                    }
                }
            });
        }

        /**
         * Not posted to the handler, so this runs on the engine's calling thread and does not call
         * callback.onStarted.
         */
        @Override
        public void onEngineStarted() {
            if (destroyed) {
                AppLogger.debug(TAG, " 已结束，不处理");
                return;
            }
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("result", "succeed");
            EventTracker.getInstance().onEvent("A0050", data);
        }

        @Override
        public void onEngineClosed(final int reason, final long finalBt, final String recPath) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AppLogger.debug(TAG, "Speaker听写引擎关闭：" + reason + " isMicStop:" + micStopped + "  isSpeaakerStop:" + speakerStopped);

                    if (destroyed) {
                        AppLogger.debug(TAG, " 已结束，不处理");
                        return;
                    }
                    // Same stability report as on the mic side, this time with the speaker
                    // engine's report info.
                    if (!speakerStopped) {
                        //上报稳定性
                        CallTypeUtil.getInstance().report(speakerEngine.getReportInfo(), 0,
                                recordCard.getCreateTime(), System.currentTimeMillis(), 0,
                                CallTypeUtil.convertTime(finalBt), recordCard.getCallType() == 1 ? 0 : 1, recPath
                        );
                    }
                    speakerStopped = true;
                    // Finishes only when the mic side has also stopped; whichever engine closes
                    // second passes its reason to onFinished.
                    if (micStopped) {
                        if (!callbackEnded && callback != null) {
                            AppLogger.debug(TAG, "回调结束----------222");
                            callbackEnded = true;
                            callback.onFinished(reason);
                        }
                    }
                    speakerEngine.setListener(null);
                }
            });
        }

        @Override
        public void onVolumeChanged(final int volume) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    speakerVolumes.add(volume);
                }
            });
        }
    }

    /**
     * Created in initialize; startRecognizer passes them to engines that start, or sets them again
     * on engines that are already running.
     */
    public RecognizerListener micListener;
    public RecognizerListener speakerListener;

    public boolean isMicMuted() {
        return micMuted;
    }

    public boolean micMuted;

    /**
     * Falls back to the inverse of the auto-record setting when there is no record.
     */
    public boolean isNotRec() {
        return recordCard != null ? recordCard.isNotRec() : !ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC");
    }

    /**
     * && binds tighter than ||, so this is true when the mic engine is started or the speaker
     * engine is listening.
     */
    public boolean isListening2() {
        return micEngine != null && micEngine.isStarted() || (speakerEngine != null && speakerEngine.isListening());
    }

    public boolean recStarted;

    public boolean isRecStarted() {
        return recStarted;
    }

    /**
     * Marks destroyed first so that queued listener callbacks are dropped, then reports
     * statistics, uploads, tears down the engines and the translator, and finishes the record
     * mostly on the calling thread.
     */
    public void preDestroy() {
        AppLogger.warn(TAG, "preDestory");
        destroyed = true;
        handler.removeMessages(MSG_END_ENGINE);
        destroyTime = System.currentTimeMillis();
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("phone_type", recordCard.getCallType() == 1 ? "regular" : "online");
        data.put("language", recordCard.getLanguage());
        data.put("realtime", recordCard.isNoneRecognize() ? "no" : "yes");
        data.put("location_permission", PermissionUtils.hasBeenGranted(BaseApp.getContext(), "android.permission.ACCESS_FINE_LOCATION") ? "on" : "off");

        // getRecordDuration also writes a positive duration onto recordCard; when the duration is
        // 0, the reports and the upload are skipped.
        long ddAllTime = getRecordDuration(2);
        if (ddAllTime > 0) {
            HeadsetConfig headsetInfo = HeadsetManager.getInstance().getHeadsetInfo();
            // The A0121 bucket is sent only with headset info present, outside test mode and for
            // demo-model records; for example 45 000 ms falls in "10s-1m".
            if (headsetInfo != null && !HeadsetManager.getInstance().getHeadsetInfo().isTestMode()
                    && getRecordCard().isDemoModel
                    ) {
                String key = null;
                if (ddAllTime < 10 * 1000) {
                    key = "0-10s";
                } else if (ddAllTime < 60 * 1000) {
                    key = "10s-1m";
                } else if (ddAllTime < 5 * 60 * 1000) {
                    key = "1-5";
                } else if (ddAllTime < 15 * 60 * 1000) {
                    key = "5-15";
                } else if (ddAllTime < 30 * 60 * 1000) {
                    key = "15-30";
                } else if (ddAllTime < 60 * 60 * 1000) {
                    key = "30-60";
                }
                HashMap<String, Object> dfactTime = new HashMap<>();
                dfactTime.put("call_distribution", key);
                EventTracker.getInstance().onEvent("A0121", dfactTime);
            }

            // Coarser buckets in minutes, defaulting to "30-60"; 45 000 ms gives "0-1", 2 400 000
            // ms keeps "30-60", and 5 400 000 ms gives "60-120".
            String key = "30-60";
            if (ddAllTime < 60 * 1000) {
                key = "0-1";
            } else if (ddAllTime < 5 * 60 * 1000) {
                key = "1-5";
            } else if (ddAllTime < 15 * 60 * 1000) {
                key = "5-15";
            } else if (ddAllTime < 30 * 60 * 1000) {
                key = "15-30";
            } else if (ddAllTime < 60 * 60 * 1000) {
                // 30-60 分钟保持默认值
            } else if (ddAllTime < 2 * 60 * 60 * 1000) {
                key = "60-120";
            } else {
                key = "120+";
            }
            data.put("call_distribution", key);
            // The event id depends on whether the connected headset type is black.
            EventTracker.getInstance().onEvent(HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black ? "A0082" : "A0008", data);

            AppLogger.debug(TAG, "上报时长");
            UploadDurationRequestBody uploadDurationRequestBody = new UploadDurationRequestBody();
            uploadDurationRequestBody.addRecordDuration(0, recordCard.getCreateTime(),
                    getRecordDuration(2), recordCard.isNoneRecognize() ? 1 : 0);

            RecordStore.getInstance().upload(recordCard.getRecordId());
        }

        // Both engines are created together in startInterpreterTrans, so the mic null check guards
        // the speaker engine as well.
        if (micEngine != null) {
            micEngine.destroy();
            speakerEngine.destroy();
        }
        TransManager.getInstance().release();
        if (callback != null) {
            callback.onDestroyed();
        }

        // destroyTime was set at the top of this method, so this measures the time spent above;
        // after more than 1000 ms, if the controller is still recording while its record manager
        // has no record, the worker is stopped and the finishing steps are skipped.
        if (System.currentTimeMillis() - destroyTime > 1000) {
            AppLogger.debug(TAG, "!!!!!! destroy线程延时");
            if (HeadSetSpeechController.getInstance().isRecording()) {
                if (HeadSetSpeechController.getInstance().getRecordManager().hasRecord()) {
                    // 继续处理后续逻辑
                } else {
                    AppLogger.debug(TAG, "通话记录还在运行，不处理后续逻辑");
                    workerThread.quitSafely();
                    return;
                }
            }
        }
        // Copies each engine's final result into its card manager before the record is finished.
        if (micCardManager != null && micEngine != null) {
            micCardManager.setEngineResult(micEngine.getResult());
        }
        // The encoder is freed on the worker thread so that audio tasks already queued finish with
        // it first; quitSafely still runs messages that are already due.
        handler.post(new Runnable() {
            @Override
            public void run() {
                opus.destroyEncoder(encoderHandle);
            }
        });
        workerThread.quitSafely();
        speakerCardManager.setEngineResult(speakerEngine.getResult());

        if (recordCard != null) {
            AudioCacheManager.getInstance().finishRecord(recordCard);
        }
        // Background state 0 for records without recognition, multi-language records or any
        // translated speaker result; otherwise -1 for black records, left for the detail page, and
        // 1 for all others.
        if (recordCard.isNoneRecognize() || recordStore.isMultiLanguage(recordCard.getRecordId(), recordCard.getLanguage()) || interpretDone) {
            AppLogger.warn(TAG, "只录音不转写、多语种，有翻译   不添加静默任务");
            recordCard.setBackgroundRecState(0);
            recordStore.updateBackgroundRecState(recordCard);
        } else {
            if (recordCard.isBlack()) {
                AppLogger.debug(TAG, "lite 耳机 只标记需要静默转写，不处理，等待详情页处理");
                recordCard.setBackgroundRecState(-1);
                recordStore.updateBackgroundRecState(recordCard);
            } else {
                recordCard.setBackgroundRecState(1);
                recordStore.updateBackgroundRecState(recordCard);
            }
        }
    }

    /**
     * Teardown that does not check the delay before finishing: the final steps are posted to the
     * worker, run after the queued audio and callbacks, and always set background state 0.
     */
    public void destroy() {
        AppLogger.warn(TAG, "destory");
        if (destroyed) {
            AppLogger.debug(TAG, "已经销毁");
            return;
        }
        // The earlier destroyed check only skips the work when preDestroy has already run.
        destroyTime = System.currentTimeMillis();
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("phone_type", recordCard.getCallType() == 1 ? "regular" : "online");
        data.put("language", recordCard.getLanguage());
        data.put("realtime", recordCard.isNoneRecognize() ? "no" : "yes");
        data.put("location_permission", PermissionUtils.hasBeenGranted(BaseApp.getContext(), "android.permission.ACCESS_FINE_LOCATION") ? "on" : "off");

        long ddAllTime = getRecordDuration(2);
        if (ddAllTime > 0) {
            HeadsetConfig headsetInfo = HeadsetManager.getInstance().getHeadsetInfo();
            if (headsetInfo != null && !HeadsetManager.getInstance().getHeadsetInfo().isTestMode()
                    && getRecordCard().isDemoModel
                    ) {
                String key = null;
                if (ddAllTime < 10 * 1000) {
                    key = "0-10s";
                } else if (ddAllTime < 60 * 1000) {
                    key = "10s-1m";
                } else if (ddAllTime < 5 * 60 * 1000) {
                    key = "1-5";
                } else if (ddAllTime < 15 * 60 * 1000) {
                    key = "5-15";
                } else if (ddAllTime < 30 * 60 * 1000) {
                    key = "15-30";
                } else if (ddAllTime < 60 * 60 * 1000) {
                    key = "30-60";
                }
                HashMap<String, Object> dfactTime = new HashMap<>();
                dfactTime.put("call_distribution", key);
                EventTracker.getInstance().onEvent("A0121", dfactTime);
            }

            String key = "30-60";
            if (ddAllTime < 60 * 1000) {
                key = "0-1";
            } else if (ddAllTime < 5 * 60 * 1000) {
                key = "1-5";
            } else if (ddAllTime < 15 * 60 * 1000) {
                key = "5-15";
            } else if (ddAllTime < 30 * 60 * 1000) {
                key = "15-30";
            } else if (ddAllTime < 60 * 60 * 1000) {
                // 30-60 分钟保持默认值
            } else if (ddAllTime < 2 * 60 * 60 * 1000) {
                key = "60-120";
            } else {
                key = "120+";
            }
            data.put("call_distribution", key);
            EventTracker.getInstance().onEvent(HeadsetManager.getInstance().getHeadSetType() == HeadsetManager.HeadSetType.black ? "A0082" : "A0008", data);

            AppLogger.debug(TAG, "上报时长");
            // Unlike preDestroy, only the upload follows the statistics here.
            RecordStore.getInstance().upload(recordCard.getRecordId());
        }

        if (micEngine != null) {
            micEngine.destroy();
            speakerEngine.destroy();
        }
        TransManager.getInstance().release();
        if (callback != null) {
            callback.onDestroyed();
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Inside the task the gap also includes the time spent waiting in the queue behind
                // earlier audio and callback tasks.
                if (System.currentTimeMillis() - destroyTime > 1000) {
                    AppLogger.debug(TAG, "!!!!!! destroy线程延时");
                    if (HeadSetSpeechController.getInstance().isRecording()
                            && !HeadSetSpeechController.getInstance().getRecordManager().hasRecord()) {
                        AppLogger.debug(TAG, "通话记录还在运行，不处理后续逻辑");
                        return;
                    }
                }
                if (micCardManager != null && micEngine != null) {
                    micCardManager.setEngineResult(micEngine.getResult());
                }
                // Runs on the worker after the earlier queued encodes, so the handle is no longer
                // in use.
                opus.destroyEncoder(encoderHandle);
                speakerCardManager.setEngineResult(speakerEngine.getResult());
                if (recordCard != null) {
                    AudioCacheManager.getInstance().finishRecord(recordCard);
                }
                AppLogger.warn(TAG, "多语种，不添加静默任务");
                recordCard.setBackgroundRecState(0);
                recordStore.updateBackgroundRecState(recordCard);
            }
        });
        // The finishing task was posted before this call, so quitSafely still lets it run.
        workerThread.quitSafely();
        if (recordCard != null && recordCard.getSentenceList() != null) {
            recordCard.getSentenceList().size();
        }
    }

    /**
     * Pauses both card managers; nothing in this class resumes them.
     */
    public void pauseTranslation() {
        if (micCardManager != null) {
            micCardManager.setPaused(true);
        }
        if (speakerCardManager != null) {
            speakerCardManager.setPaused(true);
        }
    }

    /**
     * Turning the flag on starts the audio cache for this record; turning it off only stops later
     * writes, because the write tasks check saveAudio.
     */
    public void setSaveAudio(boolean saveAudio) {
        AppLogger.debug(TAG, "setmSaveAudioFile:" + saveAudio + "  id:" + recordCard.getRecordId());
        this.saveAudio = saveAudio;
        if (this.saveAudio) {
            AudioCacheManager.getInstance().startRecord(recordCard);
        }
    }

    /**
     * 重新创建识别引擎并开始识别
     *
     * @param readyToTranslation 是否开始识别
     */
    public void startInterpreterTrans(boolean readyToTranslation) {
        // Clearing stopping and callbackEnded lets a new session stop and finish once again.
        AppLogger.debug(TAG, "startInterpterTrans");
        stopping = false;
        callbackEnded = false;
        // A running old engine of type 1 or 4 is cancelled before it is replaced; engines of other
        // types are replaced without a cancel.
        if (micEngine != null && micEngine.isStarted() &&
                (1 == micEngine.getEngineType() || 4 == micEngine.getEngineType())) {
            micEngine.cancel();
        }

        if (engineMode == 2) {
            micEngine = new EngineRecognizer(BaseApp.getContext(), 1);
        } else {
            micEngine = RecognizerFactory.create(BaseApp.getContext());
        }
        if (speakerEngine != null && speakerEngine.isStarted() &&
                (1 == speakerEngine.getEngineType() || 4 == speakerEngine.getEngineType())) {
            speakerEngine.cancel();
        }
        if (engineMode == 2) {
            speakerEngine = new EngineRecognizer(BaseApp.getContext(), 2);
        } else {
            speakerEngine = RecognizerFactory.create(BaseApp.getContext());
        }

        // Recognition starts when the caller asks for it or when the record is not marked notRec.
        startRecognizer(readyToTranslation || !recordCard.isNotRec());
    }

    /**
     * Reports only the mic engine's state, or Idel before the engines exist.
     */
    public EngineState getCurrentState() {
        if (micEngine == null) {
            return EngineState.Idel;
        }
        return micEngine.getEngineState();
    }

    @Override
    public long getRecordDuration(int ddBoth) {
        long recTime = 0;
        if (1 == ddBoth) {
            recTime = AudioCacheManager.getInstance().getDuration(1);
        } else {
            recTime = AudioCacheManager.getInstance().getDuration(2);
        }
        if (recTime > 0) {
            recordCard.setDuration(recTime);
            return recTime;
        }
        return 0;
    }
    /**
     * Registered with TransManager in startRecognizer; a translation is matched by sentence id
     * among the speaker sentences, copied into the stored entity and sent to the callback again,
     * while failures are only logged.
     */
    public BaseXObserver<Message> transObserver = new BaseXObserver<Message>() {

        @Override
        public void onFailure(Throwable e, String responseString) {
            AppLogger.info(TAG, "item onFailure ");
        }

        @Override
        public void onSuccess(final Message msg) {
            // Messages without a SentenceEntity payload are ignored.
            if (msg == null || msg.obj == null || !(msg.obj instanceof SentenceEntity)) {
                return;
            }
            SentenceEntity sentenceEntity = (SentenceEntity) msg.obj;
            AppLogger.info(TAG, "item ori: " + sentenceEntity.content + " trans:" + sentenceEntity.translate);
            String sentenceId = sentenceEntity.getSentenceId();
            LinkedHashMap<String,SentenceEntity> sentenceEntityMap = getSentences();
            if (sentenceEntityMap != null && sentenceEntityMap.containsKey(sentenceId + "")) {
                SentenceEntity temp = sentenceEntityMap.get(sentenceId + "");
                if (temp != null) {
                    AppLogger.info(TAG, "temp isTrans: " + temp.isTrans);
                    temp.translate = sentenceEntity.translate;
                    if (callback != null) {
                        callback.onSpeakerResult(temp);
                    }
                } else {
                    AppLogger.info(TAG, "temp is null ");
                }
            }
        }
    };

    /**
     * Unlike the listener path, this reads both states directly from the engines and overwrites
     * the stored ids before merging them.
     */
    public EngineState getEngineState() {
        if (null != micEngine && null != speakerEngine) {
            micEngineState = micEngine.getEngineState().getStateId();
            speakerEngineState = speakerEngine.getEngineState().getStateId();
            AppLogger.debug(TAG, "mic  engineState:" + micEngineState + "    speaker engineState:" + speakerEngineState);
            return getCombinedState();
        }
        return EngineState.Idel;
    }

    public LanguageEntity getCurrentLanguage() {
        return this.language;
    }

    /**
     * 开始录音
     *
     * @param language
     */
    public void startRecording(LanguageEntity language) {
        recStarted = true;
        AppLogger.debug(TAG, "startRec()   language:" + language);
        this.language = language;
        recordCard.setLanguage(language != null ? language.getCode() : "");
        recordStore.updateLanguage(recordCard.getRecordId(), language.getCode());

        if (micEngine != null) {
            // Both engines switch recognition on, with the mic language for the mic engine and the
            // speak language for the speaker engine.
            micEngine.setRecognizeEnabled(true, this.language != null ? this.language.getMicLanguage() : "");
        }
        recordCard.setNotRec(false);
        if (speakerEngine != null) {
            speakerEngine.setRecognizeEnabled(true, this.language != null ? this.language.getSpeakLanguage() : "");
        }
        // Persists notRec false and background state 1 so the record is treated as recognized.
        recordStore.updateNotRec(recordCard);
        recordCard.setBackgroundRecState(1);
        recordStore.updateBackgroundRecState(recordCard);
    }

    public void setEndType(int endType) {

        // The stack trace is logged to show which caller set the end type.
        AppLogger.debug(TAG, "设置 结束方式：" + endType + " -- " + Log.getStackTraceString(new Throwable()));
        // Only the first non-zero end type is kept; later calls are ignored while the stored value
        // is not 0.
        if (recordCard != null && recordCard.getEndType() == 0) {
            recordCard.setEndType(endType);
            recordStore.updateEndType(recordCard);
        }
    }

    public int getMicEngineType() {
        return micEngine != null ? micEngine.getEngineType() : -1;
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    private Handler.Callback msgCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Timeout fallback for stopTrans: if neither close callback has finished the session
            // yet, onFinished(0) fires here.
            if (message.what == MSG_END_ENGINE) {
                AppLogger.debug(TAG, " 引擎结束超时");
                if (!callbackEnded && callback != null) {
                    AppLogger.debug(TAG, "回调结束----------nnn");
                    callbackEnded = true;
                    callback.onFinished(0);
                }
            }
            // Returning false also lets the Handler run its own handleMessage.
            return false;
        }
    };

    public final void initialize(RecordCardEntity recordEntity) {
        AppLogger.debug(TAG, "初始化:" + recordEntity.getRecordId());
        // The thread must be started before its looper is read, which is why the handler is
        // created last.
        workerThread = new HandlerThread("VeldeBexManager");
        workerThread.start();
        // Encoder set up for 16000 Hz mono input.
        encoderHandle = opus.createEncoder(
                16000, 1, 3);
        micVolumes = new ArrayList<>();
        speakerVolumes = new ArrayList<>();
        micListener = new RecognizerListenerEx2();
        speakerListener = new RecognizerListenerEx1();
        this.recordCard = recordEntity;
        // Source 1 for the mic manager and 2 for the speaker manager, both sharing the same record
        // and store.
        micCardManager = new CardManager(recordStore, recordCard, this, 1);
        speakerCardManager = new CardManager(recordStore, recordCard, this, 2);

        handler = new Handler(workerThread.getLooper(), msgCallback);
    }

    public void setMicMute(boolean mute) {
        AppLogger.debug(TAG, "设置mic静音开关：" + mute);
        this.micMuted = mute;
        // Muting applies only to EngineRecognizer engines; on unmute an engine that stopped
        // listening is restarted.
        if (micEngine instanceof EngineRecognizer) {
            ((EngineRecognizer) micEngine).muted = micMuted;
            if (!micMuted && !micEngine.isListening()) {
                AppLogger.debug(TAG, "解除mute 引擎不再工作，重启引擎");
                //在micMuted 的时候引擎可能停止了，需要重启
                ((EngineRecognizer) micEngine).restart();
            }
        }
    }

    public void writeMicAudio(final byte[] buff) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Logs once every 50 frames.
                if (micFrameCount % 50 == 0) {
                    AppLogger.debug(TAG, "writeMicAudio   mRecType:" + recType + "  mSaveAudioFile:"
                            + saveAudio + "  isCallRecording:" + hasRecord());
                }
                micFrameCount++;
                // The output buffer is one eighth of the input size; for example a 640-byte input
                // gives 80 bytes, and an encoded length of 40 yields a 42-byte packet with the
                // length in its first two bytes.
                byte[] outbuf = new byte[buff.length / 8];
                int len = opus.encode(encoderHandle, ByteUtil.convert(buff), 0, outbuf);
                if (len > 0) {
                    byte[] opus = new byte[len + 2];
                    ByteWriter.writeInt(len, opus, 0, 2, false);
                    System.arraycopy(outbuf, 0, opus, 2, len);
                    // The mic engine is fed only when recType is 0 or 1 and the engine has
                    // started; the raw input is cached whenever saving is on and a record exists,
                    // but only after a successful encode.
                    if (recType == 0 || recType == 1) {
                        if (micEngine != null && micEngine.isStarted()) {
                            if (micEngine != null) {
                                micEngine.writeAudio(opus, opus.length);
                            }
                        }
                    }
                    if (saveAudio && hasRecord()) {
                        AudioCacheManager.getInstance().writeMicAudio(buff);
                    }
                } else {
                    AppLogger.debug(TAG, "mic  opus 编码失败");
                }
            }
        });
    }

    public void writeSpeakerAudio(final byte[] buff) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (speakerFrameCount % 50 == 0) {
                    AppLogger.debug(TAG, "writeSpeakerAudio   mRecType:" + recType + "  mSaveAudioFile:"
                            + saveAudio + "  isCallRecording:" + hasRecord());
                }
                speakerFrameCount++;
                // Shares the single encoder with the mic path; both run on the worker thread, so
                // encodes never overlap.
                byte[] outbuf = new byte[buff.length / 8];
                int len = opus.encode(encoderHandle, ByteUtil.convert(buff), 0, outbuf);
                if (len > 0) {
                    byte[] opus = new byte[len + 2];
                    ByteWriter.writeInt(len, opus, 0, 2, false);
                    System.arraycopy(outbuf, 0, opus, 2, len);
                    // Unlike the mic path, the raw speaker audio is cached only when recType is 0
                    // or 2.
                    if (recType == 0 || recType == 2) {
                        // Fed only while the speaker engine is listening.
                        if (speakerEngine.isListening()) {
                            speakerEngine.writeAudio(opus, opus.length);
                        }
                        if (saveAudio && hasRecord()) {
                            AudioCacheManager.getInstance().writeSpeakerAudio(buff);
                        }
                    }
                } else {
                    AppLogger.debug(TAG, "mic  opus 编码失败");
                }
            }
        });
    }

    public final void startRecognizer(boolean auto) {
        AppLogger.debug(TAG, "startRecognizer");
        // The card managers are reset and onPrepare is sent on the worker, while the engines start
        // on the calling thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                micCardManager.reset();
                speakerCardManager.reset();
                if (callback != null) {
                    callback.onPrepare();
                }
            }
        });
        // Black records skip the mic engine entirely and use only the speaker side.
        if (!recordCard.isBlack()) {
            if (micEngine != null && !micEngine.isStarted()) {
                AppLogger.debug(TAG, "startMicRecognizer  mRecType:" + recType);
                if (recType == 0 || recType == 1) {
                    micEngine.setSampleRate(recordCard.getSampleRate());
                    micEngine.startListening(micListener, language != null ? language.getMicLanguage() : "");
                }
                // micStartTime is kept when it is already set, so a restart does not lose the span
                // that stopTrans has not yet counted.
                if (0 == micStartTime) {
                    micStartTime = System.currentTimeMillis();
                }
            } else {
                AppLogger.debug(TAG, "startMicRecognizer：" + " is Already start");
                if (recType == 0 || recType == 1) {
                    micEngine.setListener(micListener);
                }
            }
        }

        if (speakerEngine != null && !speakerEngine.isStarted()) {
            AppLogger.debug(TAG, "startSpeakerRecognizer  mRecType:" + recType);
            if (recType == 0 || recType == 2) {
                speakerEngine.setSampleRate(recordCard.getSampleRate());
                speakerEngine.startListening(speakerListener, language != null ? language.getSpeakLanguage() : "");
            }
        } else {
            AppLogger.debug(TAG, "startSpeakerRecognizer：" + " is Already start");
            if (recType == 0 || recType == 2) {
                speakerEngine.setListener(speakerListener);
            }
        }

        // notRec is the inverse of auto; with auto on, a missing language defaults to the
        // configured one or "cn" and recording starts.
        recordCard.setNotRec(!auto);
        if (!recordCard.isNotRec()) {
            if (language == null) {
                language = LanguageEntity.convert(
                        ConfigStore.getInstance().getString("tws.iflytek.headsetCALL_RECORD_LANGUAGE", "cn"), true);
            }
            recordCard.setLanguage(language != null ? language.getCode() : "");
            startRecording(language);
        } else {
            // Without auto start, a 10 ms pending entry is added on each side at the current audio
            // position.
            AppLogger.debug(TAG, "不自动开始，记录错误结果");
            // This entity has source 2 and the channel 2 duration, and goes to the speaker card
            // manager.
            SentenceEntity micSentenceEntity = new SentenceEntity();
            micSentenceEntity.setSentenceId(System.currentTimeMillis() + "");
            micSentenceEntity.setLanguage(language != null ? language.getCode() : "");
            micSentenceEntity.setEngineType(speakerEngine.getEngineType());
            micSentenceEntity.setAudioStartOffset(getRecordDuration(2));
            micSentenceEntity.setAudioEndOffset(micSentenceEntity.getAudioStartOffset() + 10);
            micSentenceEntity.setCreateTime(System.currentTimeMillis());
            micSentenceEntity.isFinal = false;
            micSentenceEntity.setSource(2);
            speakerCardManager.addPending(micSentenceEntity);

            SentenceEntity speakerSentenceEntity = new SentenceEntity();
            speakerSentenceEntity.setAudioStartOffset(getRecordDuration(1));
            speakerSentenceEntity.setAudioEndOffset(speakerSentenceEntity.getAudioStartOffset() + 10);
            speakerSentenceEntity.setCreateTime(System.currentTimeMillis());
            // Adding 10 000 000 000 keeps this id apart from the other entry's clock-based id; now
            // = 1 700 000 000 000 gives 1 710 000 000 000.
            speakerSentenceEntity.setSentenceId((System.currentTimeMillis() + 10000000000L) + "");
            speakerSentenceEntity.setEngineType(getMicEngineType());
            speakerSentenceEntity.setLanguage(language != null ? language.getCode() : "");
            speakerSentenceEntity.isFinal = false;
            speakerSentenceEntity.setSource(1);
            micCardManager.addPending(speakerSentenceEntity);
            AppLogger.info(TAG, "current language: " + language);
        }

        AppLogger.debug(TAG, "Mic  engine:" + micEngine.getEngineType());
        AppLogger.debug(TAG, "Speaker engine:" + speakerEngine.getEngineType());
        // The observer is registered on every start, replacing the one registered before.
        TransManager.getInstance().setObserver(transObserver);
    }

    public void recordLocation(AMapLocation loc, String addressStr) {
        // The first call with no stored location records the start address and coordinates; later
        // calls record end coordinates only, and only when a location is given.
        if (TextUtils.isEmpty(recordCard.getLocation())) {
            AppLogger.debug(TAG, "设置开始录音位置");
            recordCard.setLocation(addressStr);
            if (loc != null) {
                recordCard.setStartLang(loc.getLongitude() + "");
                recordCard.setStartLat(loc.getLatitude() + "");
            }
            recordStore.updateLocation(recordCard, addressStr);
        } else {
            if (loc != null) {
                AppLogger.debug(TAG, "设置结束录音位置");
                recordCard.setEndLang(loc.getLongitude() + "");
                recordCard.setEndtLat(loc.getLatitude() + "");
            }
        }
        // Coordinates are persisted on every call, whichever branch ran.
        recordStore.updateCoordinates(recordCard);
    }

    /**
     * Maps listener ids 1 to 5 onto engine states; any other id maps to Idel.
     */
    public final EngineState toEngineState(int state) {
        switch (state) {
            case 1:
                return EngineState.Idel;
            case 2:
                return EngineState.Starting;
            case 3:
                return EngineState.Listenering;
            case 4:
                return EngineState.Stoping;
            case 5:
                return EngineState.Error;
            default:
                return EngineState.Idel;
        }
    }

    public EngineState getSpeakerState() {
        if (speakerEngine != null) {
            return speakerEngine.getEngineState();
        } else {
            return EngineState.Idel;
        }
    }

    /**
     * Black records report the speaker engine alone; otherwise the rules apply in order, for
     * example mic Listening with speaker Starting matches none of them and gives Idel, while mic
     * Starting with speaker Listening gives Starting.
     */
    public final EngineState getCombinedState() {
        if (recordCard.isBlack()) {
            return speakerEngine.getEngineState();
        }
        if (micEngineState == EngineState.Starting.getStateId() &&
                speakerEngineState == EngineState.Starting.getStateId()) {
            return EngineState.Starting;
        }
        // An error on either side wins over every later rule.
        if (micEngineState == EngineState.Error.getStateId() ||
                speakerEngineState == EngineState.Error.getStateId()) {
            return EngineState.Error;
        }
        if (micEngineState == EngineState.Listenering.getStateId() &&
                speakerEngineState == EngineState.Listenering.getStateId()) {
            return EngineState.Listenering;
        }
        if (micEngineState == EngineState.Idel.getStateId() &&
                speakerEngineState == EngineState.Idel.getStateId()) {
            return EngineState.Idel;
        }
        if (micEngineState == EngineState.Starting.getStateId() &&
                speakerEngineState == EngineState.Listenering.getStateId()) {
            return EngineState.Starting;
        }
        return EngineState.Idel;
    }

    /**
     * Adds a 10 ms translated speaker placeholder, placed at the current channel 2 audio position,
     * only when translation is requested and the engines are not both listening.
     */
    public void insertPlaceholder(boolean isTrans) {
        // 引擎未在识别时插入一条占位句子
        if (getEngineState() != EngineState.Listenering && isTrans) {
            SentenceEntity speakerSentenceEntity = new SentenceEntity();
            speakerSentenceEntity.setAudioStartOffset(getRecordDuration(2));
            speakerSentenceEntity.setAudioEndOffset(speakerSentenceEntity.getAudioStartOffset() + 10);
            speakerSentenceEntity.setCreateTime(System.currentTimeMillis());
            // The id reuses the create time, so two placeholders in the same millisecond would
            // share an id.
            speakerSentenceEntity.setSentenceId(speakerSentenceEntity.getCreateTime() + "");
            speakerSentenceEntity.setEngineType(speakerEngine.getEngineType());
            speakerSentenceEntity.setLanguage(language != null ? language.getCode() : "");
            speakerSentenceEntity.isFinal = false;
            speakerSentenceEntity.setTrans(true);
            speakerSentenceEntity.setSource(2);
            speakerCardManager.addPending(speakerSentenceEntity);
            AppLogger.info(TAG, "current language: " + language);
        }
    }

    /**
     * Updates the record's contact fields, persists them and notifies recordListener when one is
     * set.
     */
    public void setContactInfo(String phoneNumber, String contactName, String title, boolean dial) {
        recordCard.setPhoneNumber(phoneNumber);
        recordCard.setContactName(contactName);
        recordCard.setTitle(title);
        recordCard.setDial(dial);
        recordStore.updateContact(recordCard, phoneNumber, title);
        if (recordListener != null) {
            recordListener.onRecordUpdated(recordCard);
        }
    }

    /**
     * 切换语言，记录上一个语言，供切换前的识别结果使用
     *
     * @param language
     */
    public void switchLanguage(LanguageEntity language) {
        languageChanged = true;
        previousLanguage = this.language;
        this.language = language;
        this.recordCard.addLanguage(language.getCode());
    }

    /**
     * Clearing the flag makes results use the current language again.
     */
    public void setLanguageChanged(boolean languageChanged) {
        this.languageChanged = languageChanged;
    }

    /**
     * Receives the record after setContactInfo changes it.
     */
    public static interface RecordUpdateListener {
        public void onRecordUpdated(RecordCardEntity recordEntity);

    }

    public RecordUpdateListener recordListener;

}
