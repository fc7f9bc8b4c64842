/*
 * Runs a two-sided translated conversation. The local side is captured by an IAT recognizer
 * between startListening and stopListening. Its text goes through TranslateLoopManager unless the
 * recognizer already supplies a translation, is spoken by TTS into a PCM file, encoded to G722 and
 * handed to TranslatorHelper for sending. The far side streams through a realtime engine whose
 * results go to SpeakerResultHandler and are translated the other way. A DialogTranState field
 * tracks the local turn (Idle, Listening, Recognizing, transing, GetTTs, Sending, then Idle or an
 * error state) and decides which late callbacks still act. A private HandlerThread orders the
 * far-end callbacks, the recording writes and two delayed timeouts, while FileRecordManager
 * lengths drive sentence offsets and the zero padding that keeps the local track aligned with the
 * far-end track.
 */
package tws.iflytek.headset.dialogtrans;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.google.common.primitives.Bytes;
import com.google.gson.Gson;
import com.sun.jna.NativeLong;
import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.enums.EngineState;
import com.garritia.asr.realtime.IRealtimeEngine;
import com.garritia.asr.realtime.IRealtimeResultListener;
import com.garritia.bluetooth.enums.HFPSamplingType;
import com.garritia.bluetooth.translator.TranslatorHelper;
import com.garritia.bluetooth.translator.config.BleConstant;
import com.garritia.bluetooth.translator.transform.ITransformHelper;
import com.garritia.iat.IIatEngine;
import com.garritia.iat.IIatResultListener;
import com.garritia.iat.entity.IatResultEntity;
import com.garritia.tts.BaseTTSResultListener;
import com.garritia.tts.ITTSResultListener;
import com.garritia.tts.config.TTSConfig;
import com.garritia.tts.enums.TTSEngineType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

import analytics.OpCodeManager;
import app.asr.RealtimeEngineFactoryProxy;
import app.asr.RealtimeEngineProxy;
import app.call.HeadsetCallManager;
import app.engine.EngineConfigManager;
import audio.codec.G722Codec;
import contact.cache.ContactManager;
import app.iat.ForwardingIatEngine;
import app.iat.IatEngines;
import log.AppLogger;
import log.StoragePaths;
import app.mic.CallRecordManager;
import app.mic.TranslateManager;
import app.recordcard.RecordCardDbHelper;
import record.FileRecordManager;
import recording.time.AudioTimeUtils;
import app.recordshare.RecordResultHandler;
import app.recordshare.TransManager;
import tts.ProxyTTSEngine;
import tts.TTSEngineFactoryProxy;
import upload.UploadManager;
import app.util.CodeMessage;

import tws.iflytek.base.call.CallStateManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.TranslateLoopManager;
import tws.retrofit.Utils.BaseXObserver;

/**
 * Each instance creates and inserts its own record card and starts its own handler thread; destroy
 * quits that thread after queuing the final audio write and record cleanup.
 */
public class DialogTransManager extends TransManager {

    private static final String TAG = "DialogTransManager";

    /**
     * States of the local turn; startListening accepts only Idle, Error and Error_No_Distance as
     * starting points, so FIEWARE_ERROR blocks it just like every in-progress state.
     */
    public enum DialogTranState {
        Idle,               //空闲态
        Listening,          //获取MIC音频中
        Recognizing,             //转写中
        transing,               // 翻译中
        GetTTs,              //获取到pcm,编码g722中
        Sending,             //发送中
        Error,               //错误
        Error_No_Distance,         //距离错误
        FIEWARE_ERROR          //固件升级不能使用应用
    }

    /**
     * UI callbacks; most error paths call onErrorMessage before onStateChanged, but the two TTS
     * file checks in ttsListener.onSuccess report the state first.
     */
    public interface DialogTransStateListener {
        void onStateChanged(DialogTranState state);
        void onErrorMessage(String message);
    }

    /**
     * Cached id of the far-end engine state, written by onEngineStateChanged on the handler thread
     * or pulled by refreshEngineState, and mapped back by getCurrentEngineState.
     */
    public int engineStateId = EngineState.Idel.getStateId();

    /**
     * Written by the IAT, translation, TTS and TranslatorHelper callbacks and by the handler, and
     * read by the same callbacks to decide whether a late result still applies to the current
     * turn.
     */
    public DialogTranState state = DialogTranState.Idle;
    /**
     * Set when destroy starts so the posted cleanup can log when it ran more than a second later.
     */
    public volatile long destroyTime;
    public DialogTransListener resultListener;              //结果回调
    public DialogTransStateListener stateListener;      //引擎状态回调
    public TranslatorHelper.OnDataListener dataListener;      // TTS编码后的g722数据回调
    /**
     * Makes stopTrans act once; onAsrOpen clears it for the next engine session.
     */
    public boolean isStopRequested = false;                                       //是否被外部调用stop
    /**
     * True once the far-end engine has closed or was found not running by stopTrans; after that
     * every far-end result or error also calls sentenceSender.finish.
     */
    public boolean isAsrStopped = false;
    /**
     * Keeps resultListener.onRoleChanged to one call per engine session: onAsrClose and stopTrans
     * both check and set it, and onAsrOpen clears it.
     */
    public boolean isCallbackEnded = false;

    /**
     * Local sentence in flight, replaced on every IAT result and by handleRecognizedText and
     * cleared by onFinish and cancelByUser; startTtsSynthesis, onTimeOut and ttsListener.onSuccess
     * use it without a null check, so it must be set while a turn is being synthesized or sent.
     */
    public SentenceEntity micSentence;
    /**
     * Latest far-end sentence, recreated for every realtime result, partial or final; translation
     * results are matched against its id.
     */
    public SentenceEntity speakerSentence;
    public final RecordResultHandler recordSaver;           //说话内容记录存储处理
    public final SpeakerResultHandler sentenceSender;        //说话内容的发送
    public final ForwardingIatEngine iatRecorder;           //转写对象
    public LanguageEntity language;
    public final RecordCardEntity cardEntity;
    public ProxyTTSEngine ttsTask;
    /**
     * Lengths of source 2 taken when local listening started and stopped, used as the offsets of
     * IAT sentences.
     */
    public long listenStartTime;
    public long listenStopTime;
    /**
     * PCM file that TTS chunks are appended to; rebuilt from the local sentence id for each
     * synthesis and deleted when the send finishes or times out.
     */
    public String ttsFilePath;
    /**
     * Last whole-number send progress; a change in it restarts the 3-second send timeout.
     */
    public int transProgress;
    /**
     * G722 bytes for one TTS result, cleared when listening starts and after handleRecognizedText,
     * filled frame by frame in ttsListener.onSuccess and then passed whole to TranslatorHelper.
     */
    public byte[] ttsAudioBuffer = new byte[0];

    /**
     * Receives translation results from TranslateLoopManager, registered in the constructor. A
     * LinkedList of SentenceEntity is matched by sentence id against micSentence, which moves on
     * to TTS when the translation is non-empty, and against speakerSentence, which goes to
     * sentenceSender; ids matching neither are only logged. Any other non-null obj counts as a
     * failure while a turn is active. Every result with a non-null obj cancels the recognition
     * timeout set by stopListening.
     */
    public BaseXObserver<Message> messageObserver = new BaseXObserver<Message>() {
        @Override
        public void onFailure(Throwable e, String errorMsg) {
            // A failed request marks the local sentence with error type 3, the same mark
            // cancelByUser uses outside Sending, saves and shows it, then reports a translation
            // failure.
            AppLogger.logDebug(TAG, "item onFailure ");
            handler.removeMessages(MSG_RECOGNITION_TIMEOUT);
            AppLogger.logError(TAG, "tran service  \nerrorMsg:" + errorMsg + " \nerror:" + (e != null ? e.getLocalizedMessage() : ""));
            if (micSentence != null) {
                micSentence.setErrorType(3);
                if (recordSaver != null) {
                    recordSaver.updateErrorType(micSentence);
                }
                if (resultListener != null) {
                    resultListener.onStateCardAdded(micSentence);
                }
            }
            if (stateListener != null) {
                stateListener.onErrorMessage(AndroidUtil.getString(R.string.t_trans_fail));
                state = DialogTranState.Error;
                stateListener.onStateChanged(state);
            }
        }

        @Override
        public void onSuccess(Message result) {
            if (result != null && result.obj != null) {
                handler.removeMessages(MSG_RECOGNITION_TIMEOUT);
                Object obj = result.obj;
                // The list elements are cast to SentenceEntity unchecked, and equalsIgnoreCase is
                // called on each entity's id, so ids in the result must be non-null.
                if (obj instanceof LinkedList) {
                    for (SentenceEntity entity : (LinkedList<SentenceEntity>) obj) {
                        AppLogger.logDebug(TAG, "item ori: " + entity.content + " trans:" + entity.translate);
                        String sentenceId = entity.getSentenceId();
                        if (micSentence != null && sentenceId.equalsIgnoreCase(micSentence.getSentenceId())) {
                            micSentence.setTrans(true);
                            micSentence.setTranslate(entity.translate);
                            // An empty translation of the local sentence skips synthesis and falls
                            // through to the error-type-3 branch below.
                            if (!TextUtils.isEmpty(entity.translate)) {
                                recordSaver.onRecognitionResult(micSentence);
                                if (resultListener != null) {
                                    resultListener.onStateCardAdded(micSentence);
                                }
                                state = DialogTranState.GetTTs;
                                if (stateListener != null) {
                                    stateListener.onStateChanged(state);
                                }
                                // The translation is spoken in the far side's language, the target
                                // language that was passed with the local sentence's translation
                                // request.
                                startTtsSynthesis(micSentence.getTranslate(), language.getSpeakLanguage());
                                continue;
                            }
                            micSentence.setErrorType(3);
                            if (recordSaver != null) {
                                recordSaver.updateErrorType(micSentence);
                            }
                            if (resultListener != null) {
                                resultListener.onStateCardAdded(micSentence);
                            }
                            if (stateListener != null) {
                                stateListener.onErrorMessage(AndroidUtil.getString(R.string.t_trans_fail));
                                state = DialogTranState.Error;
                                stateListener.onStateChanged(state);
                            }
                            continue;
                        }
                        // Far-end translations are not checked for emptiness; sentenceSender gets
                        // the sentence either way.
                        if (speakerSentence != null && sentenceId.equalsIgnoreCase(speakerSentence.getSentenceId())) {
                            speakerSentence.setTrans(true);
                            speakerSentence.setTranslate(entity.translate);
                            sentenceSender.onResult(speakerSentence);
                            continue;
                        }
                        AppLogger.logVerbose(TAG, "翻译的句子与当前不一致");
                    }
                } else if ((state != DialogTranState.Idle && state != DialogTranState.Error
                        && state != DialogTranState.Error_No_Distance && state != DialogTranState.FIEWARE_ERROR)
                        && stateListener != null) {
                    // An unexpected result is reported only while a turn is active; in Idle or any
                    // error state it is ignored.
                    stateListener.onErrorMessage(AndroidUtil.getString(R.string.t_trans_fail));
                    state = DialogTranState.Error;
                    stateListener.onStateChanged(state);
                }
            }
        }
    };

    /**
     * Registers the send callbacks with TranslatorHelper and sets up the call recording pipeline;
     * called once from the constructor.
     */
    public void initTranslatorHelper() {
        // Every event is forwarded to dataListener first. onFinish and onTimeOut end a send, and
        // onBoxDataProgress keeps the send timeout alive.
        TranslatorHelper.getInstance().init(new TranslatorHelper.OnDataListener() {
            @Override
            public void onFinish() {
                AppLogger.logVerbose(TAG, "---------------tts音频发送完成------------");
                if (dataListener != null) {
                    dataListener.onFinish();
                }
                // A finished send returns to Idle and drops the local sentence, so a later cancel
                // finds nothing to mark; the send timeout is removed so it cannot fail the
                // finished sentence.
                state = DialogTranState.Idle;
                handler.removeMessages(MSG_SEND_TIMEOUT);
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }
                micSentence = null;
                // The TTS file is deleted inside the log expression, so removing this log line
                // would also stop the deletion; the same holds in onTimeOut and MSG_SEND_TIMEOUT.
                AppLogger.logVerbose(TAG, "onFinish release 版本清楚缓存tts数据  文件：" + ttsFilePath + "  删除 " + FileUtils.deleteFile(new File(ttsFilePath)));
                HashMap<String, Object> map = new HashMap<>();
                map.put("result", "succeed");
                // Analytics event with result succeed; the failure paths send the same event id
                // with result fail and a reason.
                OpCodeManager.getInstance().onEvent("A0063", map);
            }

            @Override
            public void onTimeOut() {
                if (dataListener != null) {
                    dataListener.onTimeOut();
                }
                state = DialogTranState.Idle;
                handler.removeMessages(MSG_SEND_TIMEOUT);
                // Error type 1 marks a send failure, as in MSG_SEND_TIMEOUT and cancelByUser while
                // Sending; micSentence must still be set when this runs.
                micSentence.setErrorType(1);
                if (recordSaver != null) {
                    recordSaver.updateErrorType(micSentence);
                }

                if (resultListener != null) {
                    resultListener.onStateCardAdded(micSentence);
                }
                if (stateListener != null) {
                    stateListener.onErrorMessage("翻译发送失败");
                    state = DialogTranState.Error;
                    stateListener.onStateChanged(state);
                }
                AppLogger.logVerbose(TAG, "onTimeOut release 版本清楚缓存tts数据  文件：" + ttsFilePath + "  删除 " + FileUtils.deleteFile(new File(ttsFilePath)));
                HashMap<String, Object> map = new HashMap<>();
                map.put("result", "fail");
                map.put("reason", "timeout");
                OpCodeManager.getInstance().onEvent("A0063", map);
            }

            @Override
            public void onData(byte[] data) {
                //音频发送数据设置到外部
                if (dataListener != null) {
                    dataListener.onData(data);
                }
            }

            @Override
            public void onBoxDataProgress(float progress) {
                //进度回调
                if (dataListener != null) {
                    dataListener.onBoxDataProgress(progress);
                }
                // Only a change of the integer part restarts the timer, so progress that stays
                // inside one whole number for 3 seconds, e.g. 41.2 then 41.9, lets
                // MSG_SEND_TIMEOUT fire.
                if (transProgress != (int) progress) {
                    transProgress = (int) progress;
                    handler.removeMessages(MSG_SEND_TIMEOUT);
                    handler.sendEmptyMessageDelayed(MSG_SEND_TIMEOUT, 3000);
                }
            }
        });
        // Paired with releasePipeline in stopTranslatorMode.
        CallRecordManager.getInstance().initPipeline();

    }

    /*
       发送字符串
     */
    public void sendText(String text) {
        // Typed text takes the recognized-speech path with an empty translation, so it is always
        // sent to the translator.
        handleRecognizedText(text, "");
    }

    /**
     * Starts a local turn from given text: builds, saves and shows a local sentence, then either
     * requests translation when trans is empty or goes straight to TTS with trans. It does not
     * check the current state and replaces any sentence in flight.
     */
    public void handleRecognizedText(String text, String trans) {
        state = DialogTranState.Recognizing;
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
        micSentence = new SentenceEntity();
        micSentence.setRecordId(cardEntity.getRecordId());
        micSentence.setContent(text);
        // The id is the current time in milliseconds; translation results are matched back to this
        // sentence by it.
        micSentence.setSentenceId("" + System.currentTimeMillis());
        micSentence.setSid("");
        // Offsets come from recorded lengths: the start is the source 2 length, the end the source
        // 1 length plus 10.
        micSentence.setAudioStartOffset(getSourceDuration(2));
        micSentence.setAudioEndOffset(getSourceDuration(1) + 10);
        micSentence.setTranslate(trans);

        micSentence.setLanguage(language.getCode());
        micSentence.isFinal = false;
        micSentence.setEngineType(1);
        micSentence.setSource(1);
        recordSaver.onRecognitionResult(micSentence);

        if (resultListener != null) {
            resultListener.onStateCardAdded(micSentence);
        }
        if (TextUtils.isEmpty(trans)) {
            /*没有翻译结果,切换到翻译中,调用翻译接口*/
            state = DialogTranState.transing;
            if (stateListener != null) {
                stateListener.onStateChanged(state);
            }
            TranslateLoopManager.getSharedManager().translateSentence(cardEntity.getCallType(), micSentence, language.getMicLanguage(), language.getSpeakLanguage());
        } else {
            /*有翻译结果,直接切换到获取TTS数据,执行语音合成后发送*/
            state = DialogTranState.GetTTs;
            if (stateListener != null) {
                stateListener.onStateChanged(state);
            }
            startTtsSynthesis(micSentence.getTranslate(), language.getSpeakLanguage());
        }
        // Cleared after the translation request or synthesis has been started;
        // ttsListener.onSuccess appends the encoded audio here.
        ttsAudioBuffer = new byte[0];
    }

    /**
     * Also passed to sentenceSender, which the constructor created while resultListener was still
     * null.
     */
    public void setResultListener(DialogTransListener dialogTransResultListener) {
        this.resultListener = dialogTransResultListener;
        if (sentenceSender != null) {
            sentenceSender.setListener(dialogTransResultListener);
        }
    }

    /**
     * The end type is written to the card and database only while it is still -1, so the first
     * call wins and later calls change nothing.
     */
    public void endRecord(int endType) {
        /*录音结束操作*/
        if (cardEntity != null && cardEntity.getEndType() == -1) {
            cardEntity.setEndType(endType);
            recordDao.updateEndType(cardEntity);
        }
    }

    /**
     * Sets the flag on both the local sentence saver and the far-end sentence sender.
     */
    public void pauseRecord() {
        if (recordSaver != null) {
            recordSaver.setHasLessError(true);
        }
        if (sentenceSender != null) {
            sentenceSender.setHasLessError(true);
        }
    }

    /**
     * A non-empty number becomes both title and phone number, with the contact name added only
     * when the fuzzy lookup finds one. An empty number gives the unknown-number title and blank
     * number and contact name. The card is only changed in memory here.
     */
    public final void updatePhoneNumber(String phoneNumber) {
        AppLogger.logVerbose(TAG, "更新号码：" + phoneNumber);
        if (!TextUtils.isEmpty(phoneNumber)) {
            String number = ContactManager.getInstance(ViaFlyApp.getInstance()).getDisplayNameByPhoneFuzzy(phoneNumber);
            if (TextUtils.isEmpty(number)) {
                cardEntity.setTitle(phoneNumber);
                cardEntity.setPhoneNumber(phoneNumber);
            } else {
                cardEntity.setTitle(phoneNumber);
                cardEntity.setPhoneNumber(phoneNumber);
                cardEntity.setContactName(number);
            }
        } else {
            cardEntity.setTitle(AndroidUtil.getString(R.string.unknow_num));
            cardEntity.setPhoneNumber("");
            cardEntity.setContactName("");
        }
    }

    /**
     * Fails a send when progress stalls; posted 3 seconds after sending starts and re-posted on
     * each progress change.
     */
    private static final int MSG_SEND_TIMEOUT = 2;//发送转码音频

    /**
     * Order matters: recordDao comes from a field initializer and is ready for the lookup, the
     * card is created and inserted before the handler thread starts, and recordSaver and
     * sentenceSender are built last because they need the card.
     */
    public DialogTransManager(String recordId, LanguageEntity language) {

        this.language = language;
        initTranslatorHelper();
        // Registers messageObserver with the shared TranslateLoopManager; destroy tears that
        // manager down.
        TranslateLoopManager.getSharedManager().init(messageObserver);
        // An existing card is read only to copy its number, contact name, title and location; both
        // branches create a new card with a fresh time-based id.
        RecordCardEntity cd = recordDao.queryCardWithoutSentences(recordId);
        AppLogger.logVerbose(TAG, " 通话记录对象：" + (cd != null ? new Gson().toJson(cd) : ""));
        if (cd == null) {
            String phoneNumber = HeadsetCallManager.getInstance().getPhoneNumber();

            AppLogger.logVerbose(TAG, "创建新会话: " + phoneNumber);
            cardEntity = new RecordCardEntity();
            cardEntity.setRecordId("" + System.currentTimeMillis());
            cardEntity.setCreateTime(System.currentTimeMillis());
            cardEntity.setAudioType("WAV");
            cardEntity.setSampleRate(16000);
            cardEntity.setSentenceList(new ArrayList<SentenceEntity>());
            cardEntity.setNotRec(false);
            cardEntity.setLanguage(language.getCode());
            // Call type 6 when the call state is idle, otherwise 5; destroy reports 5 as regular
            // and anything else as online.
            if (CallStateManager.getInstance().isIdle()) {
                cardEntity.setCallType(6);
            } else {
                cardEntity.setCallType(5);
            }
            updatePhoneNumber(phoneNumber);

        } else {
            AppLogger.logVerbose(TAG, "根据 通话速记 创建新会话");
            cardEntity = new RecordCardEntity();
            cardEntity.setRecordId("" + System.currentTimeMillis());
            cardEntity.setCreateTime(System.currentTimeMillis());
            cardEntity.setAudioType("WAV");
            cardEntity.setSampleRate(16000);
            cardEntity.setSentenceList(new ArrayList<SentenceEntity>());
            cardEntity.setNotRec(false);

            cardEntity.setPhoneNumber(cd.getPhoneNumber());
            cardEntity.setContactName(cd.getContactName());
            cardEntity.setTitle(cd.getTitle());

            cardEntity.setLanguage(language.getCode());
            cardEntity.setLocation(cd.getLocation());
            if (CallStateManager.getInstance().isIdle()) {
                cardEntity.setCallType(6);
            } else {
                cardEntity.setCallType(5);
            }
        }
        // The audio record is created for the card before the card is inserted into the database.
        FileRecordManager.getInstance().createRecord(cardEntity);
        cardEntity.setHeadsetModel(HeadsetManager.getInstance().getHeadsetModel());
        cardEntity.setUserId(UserAccountManager.getInstance().getUserId());
        recordDao.insertCard(cardEntity);
        // Dedicated thread for posted work and both timeouts; quit in destroy.
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // Fires 10 seconds after stopListening unless a translation result, an empty
                    // final result, a recognizer error or a recognizer-supplied translation
                    // removed it first.
                    case MSG_RECOGNITION_TIMEOUT:
                        AppLogger.logError(TAG, "MscSpeechLog   error  超时");
                        if (stateListener != null) {
                            stateListener.onErrorMessage(AndroidUtil.getString(R.string.text_transfer_failed));
                            state = DialogTranState.Error;
                            stateListener.onStateChanged(state);
                        }
                        break;
                    // The send stalled: the transform is forced to stop, and if a local sentence
                    // still exists it gets error type 1, its TTS file is deleted and a failed send
                    // is logged.
                    case MSG_SEND_TIMEOUT:
                        AppLogger.logError(TAG, "SendData   error  超时");
                        ITransformHelper.getInstance().focusStopSend();
                        if (micSentence != null) {
                            micSentence.setErrorType(1);
                            if (recordSaver != null) {
                                recordSaver.updateErrorType(micSentence);
                            }
                            if (resultListener != null) {
                                resultListener.onStateCardAdded(micSentence);
                            }
                            if (stateListener != null) {
                                stateListener.onErrorMessage("翻译发送失败");
                                state = DialogTranState.Error;
                                stateListener.onStateChanged(state);
                            }
                            AppLogger.logVerbose(TAG, "MSG_SEND_TIMEOUT release 版本清楚缓存tts数据  文件：" + ttsFilePath + "  删除 " + FileUtils.deleteFile(new File(ttsFilePath)));
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("result", "fail");
                            map.put("reason", "timeout");
                            OpCodeManager.getInstance().onEvent("A0063", map);
                        }
                        break;
                }
                return false;
            }
        });
        recordSaver = new RecordResultHandler(recordDao, cardEntity, this, 1);
        sentenceSender = new SpeakerResultHandler(cardEntity, this, resultListener);
        // Local speech goes to an MSC IAT engine, started by startListening and fed by feedAudio.
        IIatEngine iIatEngine = IatEngines.createMscEngine();
        iatRecorder = new ForwardingIatEngine(iIatEngine);
    }

    /**
     * Recorded length of the given source, with non-positive lengths returned as 0.
     */
    @Override
    public long getSourceDuration(int source) {
        long mLength = FileRecordManager.getInstance().getLength(source);
        if (mLength > 0) {
            return mLength;
        }
        return 0;
    }


    /**
     * 用户主动取消，对已经录入的录音进行标记回收。
     */
    public void cancelByUser() {
        // The mark depends on how far the turn got: 1 while Sending, 3 at any earlier stage.
        if (micSentence != null) {
            if (state == DialogTranState.Sending) {
                micSentence.setErrorType(1);
            } else {
                micSentence.setErrorType(3);
            }
        }
        // The state is reset before cancelling, so results that arrive afterwards, such as
        // iatListener.onResult, see Idle and are dropped.
        state = DialogTranState.Idle;
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
        TranslateManager.getInstance().cancel();
        TranslatorHelper.getInstance().stopSend();
        if (micSentence != null) {
            if (recordSaver != null) {
                recordSaver.updateErrorType(micSentence);
            }
            if (resultListener != null) {
                resultListener.onStateCardAdded(micSentence);
            }
        }
        micSentence = null;
        // Both timeouts are removed so neither can fire against the cancelled turn.
        handler.removeMessages(MSG_SEND_TIMEOUT);
        handler.removeMessages(MSG_RECOGNITION_TIMEOUT);
        HashMap<String, Object> map = new HashMap<>();
        map.put("result", "fail");
        map.put("reason", "fromUser");
        OpCodeManager.getInstance().onEvent("A0063", map);
    }

    /**
     * Cancels the local turn at any stage, including the recognizer. Unlike cancelByUser, it marks
     * the sentence with error type 2, removes it from the record instead of saving it, leaves
     * micSentence set and sends no analytics event.
     */
    public void cancelSend() {
        AppLogger.logVerbose(TAG, "----------发送取消翻译--------------");
        state = DialogTranState.Idle;
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
        iatRecorder.cancel();
        TranslateManager.getInstance().cancel();
        TranslatorHelper.getInstance().stopSend();
        handler.removeMessages(MSG_SEND_TIMEOUT);
        if (micSentence != null) {
            micSentence.setErrorType(2);
            if (micSentence != null) {
                recordSaver.removeSentence(micSentence);
            }
            if (resultListener != null) {
                resultListener.onStateCardAdded(micSentence);
            }
        }
    }

    /**
     * Reports the call-length bucket, stops the far-end engine and translation loop, queues the
     * final audio write, then queues record cleanup and quits the thread.
     */
    public void destroy() {
        AppLogger.logError(TAG, "destory");
        HashMap<String, Object> map = new HashMap<>();
        if (cardEntity.getCallType() == 5) {
            map.put("phone_type", "regular");
        } else {
            map.put("phone_type", "online");
        }
        // The buckets treat the duration as milliseconds: 250000 is not under 60000 but is under
        // 300000, so it reports "1-5".
        long callDurationTime = getSourceDuration(2);
        String callDuration;
        if (callDurationTime < 60000) {
            callDuration = "0-1";
        } else if (callDurationTime < 300000) {
            callDuration = "1-5";
        } else if (callDurationTime < 900000) {
            callDuration = "5-15";
        } else if (callDurationTime < 1800000) {
            callDuration = "15-30";
        } else if (callDurationTime < 3600000) {
            callDuration = "30-60";
        } else if (callDurationTime < 7200000) {
            callDuration = "60-120";
        } else {
            callDuration = "120+";
        }
        map.put("call_distribution", callDuration);
        OpCodeManager.getInstance().onEvent("A0071", map);
        destroyTime = System.currentTimeMillis();
        if (realtimeEngine != null) {
            realtimeEngine.destroy();
        }
        TranslateLoopManager.getSharedManager().destroy();
        stopTranslatorMode();
        // Runs after the sendAudio posted by stopTranslatorMode, because both go through the same
        // handler in order.
        handler.post(new Runnable() {
            @Override
            public void run() {

                if (System.currentTimeMillis() - destroyTime > 1000) {
                    AppLogger.logVerbose(TAG, "!!!!!! destroy线程延时");
                }
                if (recordSaver != null) {
                    recordSaver.removeEmptyRecord();
                }
                sentenceSender.finish();
            }
        });
        // quitSafely still runs messages that are already due, including both posted tasks;
        // delayed timeouts that are still pending are dropped.
        handlerThread.quitSafely();

    }

    /**
     * Posts a final sendAudio with an empty buffer and isOver true, which pads the local track to
     * the far-end length and closes the file for the card, then exits recording and releases the
     * pipeline.
     */
    public void stopTranslatorMode() {
        AppLogger.logDebug(TAG, "发送退出翻译模式");
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendAudio(new byte[0], true);
            }
        });
        TranslateManager.getInstance().exitRecord(null);
        CallRecordManager.getInstance().releasePipeline();
    }

    /**********************************************************************************************
     ************************************* 说话引擎相关 *****************************************
     *********************************************************************************************/

    public RealtimeEngineProxy realtimeEngine;

    /**
     * An id matching none of the five states maps to Idel.
     */
    public final EngineState getCurrentEngineState() {
        if (engineStateId == EngineState.Starting.getStateId()) {
            return EngineState.Starting;
        } else if (engineStateId == EngineState.Error.getStateId()) {
            return EngineState.Error;
        } else if (engineStateId == EngineState.Listenering.getStateId()) {
            return EngineState.Listenering;
        } else if (engineStateId == EngineState.Idel.getStateId()) {
            return EngineState.Idel;

        } else if (engineStateId == EngineState.Stoping.getStateId()) {
            return EngineState.Stoping;
        }
        return EngineState.Idel;
    }

    /**
     * Converts a raw engine state value; in this class it serves only the log in
     * onEngineStateChanged.
     */
    public final EngineState mapEngineState(int engineState) {
        switch (engineState) {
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

    /**
     * Reads the engine's state directly and caches its id; with no engine it returns Idel and
     * leaves the cache unchanged.
     */
    public EngineState refreshEngineState() {
        if (realtimeEngine == null) {
            return EngineState.Idel;
        }
        engineStateId = realtimeEngine.getEngineState().getStateId();
        AppLogger.logVerbose(TAG, " speaker engineState:" + engineStateId);
        return getCurrentEngineState();
    }

    /**
     * Far-end engine callbacks. Every one except onContextIdUpdate and onNoRecResult posts its
     * work to the handler, so far-end flags and sentences change only on the handler thread.
     */
    public final IRealtimeResultListener realtimeListener = new IRealtimeResultListener() {
        @Override
        public void onContextIdUpdate(String sessionId) {

        }

        @Override
        public void onAsrClose(final int errCode, final long totalLength, final String s, final String s1) {
            handler.post(new Runnable() {
                @Override
                public void run() {

                    AppLogger.logVerbose(TAG, "Mic听写引擎关闭：" + errCode + "   isSpeaakerStop:" + isAsrStopped);
                    // The duration is logged only when the session was not already marked stopped;
                    // the byte length is converted with the card's sample rate.
                    if (!isAsrStopped) {
                        UploadManager.getInstance().addDurationLog(
                                getRecord().getRecordId(),
                                getRecord().getCreateTime(),
                                System.currentTimeMillis(),
                                AudioTimeUtils.getDurationMillis(totalLength, getRecord().getSampleRate()),
                                s, s1);
                    }
                    isAsrStopped = true;
                    // Pads the local track to the far-end length without TTS audio, so both tracks
                    // end aligned when the engine closes.
                    sendAudio(new byte[0], false);
                    // onRoleChanged gets the engine's error code unless stopTrans already fired it
                    // for this session.
                    if (isAsrStopped && !isCallbackEnded) {
                        if (resultListener != null) {
                            AppLogger.logVerbose(TAG, "回调结束----------111");
                            isCallbackEnded = true;
                            resultListener.onRoleChanged(errCode);
                        }
                    }
                    // Detaches the listener so the closed engine sends no more callbacks to this
                    // manager.
                    realtimeEngine.setListener(null);
                }

            });
        }

        @Override
        public long onAsrOpen() {
            // The flags are reset on the handler, in order with posted stop and close work; the 0
            // is returned at once, before that reset runs.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    isCallbackEnded = false;
                    isStopRequested = false;
                    isAsrStopped = false;
                    if (resultListener != null) {
                        resultListener.onAsrOpen();
                    }
                }
            });
            return 0;
        }

        @Override
        public void onResult(final AsrResultEntity result) {
            handler.post(() -> handleAsrResult(result));
        }

        // Turns each result, partial or final, into a new far-end sentence for sentenceSender;
        // final results are also queued for translation from the far side's language into the
        // local one.
        private void handleAsrResult(AsrResultEntity result) {
            AppLogger.logVerbose(TAG, "Speaker  引擎结果 sid:" + result.getSid() +
                    "sentenceId:" + result.getSentenceId() + "  result:" + result.getResult()
                    + "  isFinal:" + result.isFinal() + " startTime:" + result.getStartTime() + "  stopTime:" + result.getStopTime());

            speakerSentence = new SentenceEntity();
            speakerSentence.setRecordId(getRecord().getRecordId());
            speakerSentence.setContent(result.getResult());
            speakerSentence.setSid(result.getSid());
            speakerSentence.setAudioStartOffset(result.getStartTime());
            speakerSentence.setAudioEndOffset(result.getStopTime());
            speakerSentence.setSentenceId("" + result.getSentenceId());
            speakerSentence.setWp(result.getWp().getValue());
            speakerSentence.setLanguage(language.getSpeakLanguage());
            speakerSentence.setTranslang(language.getMicLanguage());
            speakerSentence.setTjResult(result.getOrgResult());
            speakerSentence.setEngineType(result.getEngineType());
            speakerSentence.isFinal = result.isFinal();
            speakerSentence.setSource(2);

            sentenceSender.onResult(speakerSentence);

            // After the engine has closed, each late result also finishes the sender.
            if (isAsrStopped) {
                sentenceSender.finish();
            }

            // A final far-end result while no local turn is running pads the local track, so the
            // gap is recorded as silence; during a turn, the padding happens when the TTS audio is
            // written.
            if (result.isFinal() && (state == DialogTranState.Idle || state == DialogTranState.Error
                    || state == DialogTranState.Error_No_Distance || state == DialogTranState.FIEWARE_ERROR)) {
                sendAudio(new byte[0], false);
            }

            if (result.isFinal()) {
                TranslateLoopManager.getSharedManager().translateSentence(getRecord().getCallType(),
                        speakerSentence, speakerSentence.getLanguage(), speakerSentence.getTranslang());
            }
        }


        @Override
        public void onEngineStateChanged(final int engineStateValue) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The raw value becomes the cached id, so getCurrentEngineState can map it
                    // later.
                    engineStateId = engineStateValue;
                    AppLogger.logVerbose(TAG, "Speaker   onEngineStateChanged：" + mapEngineState(engineStateValue));
                    if (resultListener != null) {
                        resultListener.onEngineStateChanged(getCurrentEngineState());
                    }
                }
            });
        }

        @Override
        public void onError(final CodeMessage error) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A null error is reported with an empty code and message.
                    String result = error == null ? "" : error.getMessage();
                    AppLogger.logVerbose(TAG, "Speaker  onIatError:" + result);
                    if (resultListener != null) {
                        resultListener.onTextResult(1, error == null ? "" : error.getCode() + "", error == null ? "" : error.getMessage());
                    }
                    if (isAsrStopped) {
                        sentenceSender.finish();
                    }
                }
            });
        }


        @Override
        public void onNoRecResult(long sentenceId, long startTime, long stopTime) {
            AppLogger.logVerbose(TAG, "Speaker  一引擎未翻译结果：sentenceId:" + sentenceId + " startTime:" + startTime + "  stopTime:" + stopTime);
        }
    };

    /**
     * A running engine of type 1 is stopped first; the new engine is created and started only when
     * the configuration query calls back.
     */
    public void startTrans() {
        AppLogger.logVerbose(TAG, "----------开始对话翻译--------------");
        if (realtimeEngine != null && realtimeEngine.isStart() && 1 == realtimeEngine.getEngineType()) {
            realtimeEngine.stopListen();
        }
        // The far end's engine is the one that the engine configuration names for its language,
        // with its address, asked for first as the other recognizers do.
        String speakLanguage = language.getSpeakLanguage();
        EngineConfigManager.queryEngineConfigs(Collections.singletonList(speakLanguage), getRecord().getCallType(), 0, () -> {
            // The listener is attached before startEngine, so no callback of the new session is
            // missed.
            IRealtimeEngine engine = RealtimeEngineFactoryProxy.createEngineForLanguage(speakLanguage, 2, false, null);
            realtimeEngine = new RealtimeEngineProxy(engine, null);
            realtimeEngine.setListener(realtimeListener);
            startEngine();
        });
    }

    /**
     * Posted so it runs in order with the engine callbacks. A running engine is told to stop
     * listening and onAsrClose fires onRoleChanged later; otherwise the far side is marked stopped
     * at once and onRoleChanged(0) fires here.
     */
    public void stopTrans() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isStopRequested) {
                    isStopRequested = true;
                    AppLogger.logVerbose(TAG, "stopTrans");
                    if (realtimeEngine != null && realtimeEngine.isStart()) {
                        AppLogger.logVerbose(TAG, "mic stopListen");
                        isAsrStopped = false;
                        realtimeEngine.stopListen();
                    } else {
                        AppLogger.logVerbose(TAG, "mic already stop");

                        isAsrStopped = true;
                        if (realtimeEngine != null) {
                            realtimeEngine.setListener(null);
                        }
                    }
                    if (isAsrStopped && !isCallbackEnded) {
                        if (resultListener != null) {
                            AppLogger.logVerbose(TAG, "回调结束----------333");
                            isCallbackEnded = true;
                            resultListener.onRoleChanged(0);
                        }
                    }
                } else {
                    AppLogger.logVerbose(TAG, "is Already stopTrans ");

                }
            }
        });

    }

    /**
     * Far-end audio reaches the engine only while it is listening but is written to the speaker
     * file every time, so that recorded length keeps growing and sendAudio pads the local track
     * against it.
     */
    public void writeRecordedAudio(final byte[] data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (realtimeEngine != null && realtimeEngine.isListening()) {
                    realtimeEngine.writeAudio(data, data.length);
                }
                FileRecordManager.getInstance().writeSpeaker(data);
            }
        });

    }

    /**
     * 启动引擎录音
     */

    public final void startEngine() {
        // The incomplete marks are posted to the handler while the engine is started right away on
        // the calling thread.
        AppLogger.logVerbose(TAG, "引擎启动");
        handler.post(new Runnable() {
            @Override
            public void run() {
                recordSaver.markIncomplete();
                sentenceSender.setComplete(false);
            }
        });
        cardEntity.setLanguage(language.getCode());
        if (realtimeEngine != null) {
            // Listens in the far side's language, with the local language as the translation
            // target.
            realtimeEngine.startListening(language.getSpeakLanguage(), language.getMicLanguage());
        }
        cardEntity.setNotRec(false);
    }

    /*
        开启mic音频的获取
     */
    public boolean startListening() {
        AppLogger.logVerbose(TAG, "----------开始获取mic音频--------------");
        // Refuses to start during a turn or after FIEWARE_ERROR and returns false; otherwise
        // starts capture and the recognizer.
        if (state != DialogTranState.Idle && state != DialogTranState.Error && state != DialogTranState.Error_No_Distance) {
            AppLogger.logVerbose(TAG, "startTranslator 状态异常：" + state);
            return false;
        }
        state = DialogTranState.Listening;

        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
        TranslateManager.getInstance().start();
        iatRecorder.startListening(iatListener, language.getMicLanguage(), null,"10000");

        //添加当前时间
        listenStartTime = getSourceDuration(2);
        // Cleared for the new turn; the start offset was just taken from source 2.
        ttsAudioBuffer = new byte[0];
        AppLogger.logDebug(TAG, "发送开始翻译  startTime:" + listenStartTime);
        return true;
    }

    //停止录音,开始转写
    public boolean stopListening() {
        AppLogger.logVerbose(TAG, "停止获取mic音频");
        // Only Listening moves to Recognizing and arms the 10-second recognition timeout. From any
        // other state it logs, still reports the unchanged state and stops capture, and it returns
        // true either way.
        if (state == DialogTranState.Listening) {
            state = DialogTranState.Recognizing;
            handler.sendEmptyMessageDelayed(MSG_RECOGNITION_TIMEOUT, 10000);
        } else {
            AppLogger.logVerbose(TAG, "stopTranslator 状态异常：" + state);
        }
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
        TranslateManager.getInstance().stop();
        iatRecorder.stopListen();
        //添加当前时间
        listenStopTime = getSourceDuration(2);
        AppLogger.logDebug(TAG, "发送停止翻译:" + listenStopTime);
        return true;
    }


    /**
     * Reports the far-end engine, not the local recognizer.
     */
    public boolean isListening() {
        return realtimeEngine != null && realtimeEngine.isStart();
    }


    /**
     * Sends a fixed greeting; with a non-empty translated greeting, handleRecognizedText skips the
     * translation request and goes straight to TTS.
     */
    public void sendDefaultText() {
        String orgText =  DialogTransStrings.getGreeting(getLanguage(), true);
        String transText =  DialogTransStrings.getGreeting(getLanguage(), false);
        handleRecognizedText(orgText, transText);
    }

    /**********************************************************************************************
     ************************************* 转写引擎相关 *****************************************
     *********************************************************************************************/
    /**
     * 转写引擎的回调
     */
    public final IIatResultListener iatListener = new IIatResultListener() {
        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(IatResultEntity result) {
            AppLogger.logVerbose(TAG, "MscSpeechLog  onResult:" + result.getResult());
            // Results that arrive after a cancel or an error are dropped.
            if (state == DialogTranState.Idle || state == DialogTranState.Error || state == DialogTranState.Error_No_Distance) {
                AppLogger.logVerbose(TAG, "转写 onResult 状态异常，不处理转写结果:" + state);
                return;
            }
            // An empty final result means nothing was said: the timeout is cancelled and the state
            // becomes Error_No_Distance, from which startListening may start again.
            if (result.isFinal() && TextUtils.isEmpty(result.getResult())) {
                AppLogger.logVerbose(TAG, "转写结果为空");
                handler.removeMessages(MSG_RECOGNITION_TIMEOUT);
                if (stateListener != null) {
                    stateListener.onErrorMessage(AndroidUtil.getString(R.string.t_you_do_not_speak));
                    state = DialogTranState.Error_No_Distance;
                    stateListener.onStateChanged(state);
                }
                return;
            }

            // Each result, partial or final, replaces the local sentence and is saved and shown;
            // partial ones stop there.
            micSentence = new SentenceEntity();
            micSentence.setRecordId(getRecord().getRecordId());
            micSentence.setContent(result.getResult());
            micSentence.setSentenceId("" + result.getSentenceId());
            micSentence.setSid(result.getSid());
            // Offsets are the source 2 lengths captured by startListening and stopListening.
            micSentence.setAudioStartOffset(listenStartTime);
            micSentence.setAudioEndOffset(listenStopTime);
            micSentence.setTranslate(result.getTrans());
            micSentence.setWp("g");
            micSentence.setLanguage(language.getCode());
            micSentence.isFinal = false;
            micSentence.setEngineType(1);
            micSentence.setSource(1);
            recordSaver.onRecognitionResult(micSentence);
            if (resultListener != null) {
                resultListener.onStateCardAdded(micSentence);
            }

            if (result.isFinal()) {
                //判断引擎是否有翻译结果
                if (TextUtils.isEmpty(result.getTrans())) {
                    /*没有翻译结果,切换到翻译中,调用翻译接口*/
                    AppLogger.logVerbose(TAG, "获取到最终结果，调用翻译接口");
                    state = DialogTranState.transing;
                    if (stateListener != null) {
                        stateListener.onStateChanged(state);
                    }
                    // The recognition timeout keeps running until messageObserver gets this
                    // translation back.
                    TranslateLoopManager.getSharedManager().translateSentence(getRecord().getCallType(), micSentence, language.getMicLanguage(), language.getSpeakLanguage());
                } else {
                    // The recognizer already translated, so the timeout is cancelled here and
                    // synthesis starts directly.
                    handler.removeMessages(MSG_RECOGNITION_TIMEOUT);
                    /*有翻译结果,直接切换到获取TTS数据,执行语音合成后发送*/
                    state = DialogTranState.GetTTs;
                    if (stateListener != null) {
                        stateListener.onStateChanged(state);
                    }
                    startTtsSynthesis(result.getTrans(), language.getSpeakLanguage());
                }
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(CodeMessage error) {
            // Recognizer errors also lead to Error_No_Distance, with the engine's message when
            // there is one.
            handler.removeMessages(MSG_RECOGNITION_TIMEOUT);
            AppLogger.logError(TAG, "MscSpeechLog   error:" + (error != null ? error.getMessage() : ""));
            if (stateListener != null) {
                stateListener.onErrorMessage(error != null ? error.getMessage() : AndroidUtil.getString(R.string.text_transfer_failed));
                state = DialogTranState.Error_No_Distance;
                stateListener.onStateChanged(state);
            }
        }
    };

    /**********************************************************************************************
     ************************************* TTS合成相关 *****************************************
     *********************************************************************************************/


    public final void startTtsSynthesis(String transText, String transLang) {
        // Starts MSC synthesis; audio arrives through ttsListener.onAudioData and is appended to
        // ttsFilePath.
        TTSConfig config = new TTSConfig();
        config.setLanguage(transLang);
        config.setTtsEngineType(TTSEngineType.MSC);
        ttsTask = TTSEngineFactoryProxy.create(transText, config, ttsListener, false);
        AppLogger.logVerbose(TAG, "开始合成：" + transText + "   文件名：" + ttsFilePath);
        // The path is built from the current local sentence id, so micSentence must be set before
        // synthesis starts.
        ttsFilePath = StoragePaths.getInstance().getStorageDir() + "/dialohTrans/" + micSentence.getSentenceId() + ".pcm";
    }

    /**
     * TTS引擎回调监听
     */
    public final ITTSResultListener ttsListener = new BaseTTSResultListener() {
        @Override
        public void onSuccess(TTSEngineType engineType) {
            InputStream fis = null;
            AppLogger.logDebug(TAG, "MscSpeechLog -- onCompleted TTS 合成成功并结束");
            // Proceeds only in GetTTs; in any other state, e.g. after a cancel, the audio is not
            // sent and the state is set to Idle.
            if (state == DialogTranState.GetTTs && state != DialogTranState.Error && state != DialogTranState.Error_No_Distance) {
                state = DialogTranState.Sending;
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }
                try {
                    //获取文件
                    File ttsFile = new File(ttsFilePath);
                    // A synthesis that wrote no file is reported as failed.
                    if (!ttsFile.exists()) {
                        state = DialogTranState.Error;
                        if (stateListener != null) {
                            stateListener.onStateChanged(state);
                            stateListener.onErrorMessage("音频合成失败");
                        }
                        return;
                    }
                    fis = new FileInputStream(ttsFilePath);
                    micSentence.setAudioStartOffset(FileRecordManager.getInstance().getLength(1));
                    byte[] re = new byte[BleConstant.PCM_LENGTH];
                    // available() is taken as the whole file size and sizes the raw pcm array.
                    long fileLength = fis.available();
                    byte[] pcm = new byte[(int) fileLength];
                    int pcmLength = 0;
                    AppLogger.logError(TAG, "开始 tts 转 g722 数据 "
                            + " 采样率：" + BleConstant.HFPSAMPLINGTYPE + "   数据长度：" + fis.available() + "  每次读取数据长度："
                            + BleConstant.PCM_LENGTH);
                    // Integer division: a file shorter than four frames of PCM_LENGTH bytes is
                    // rejected, e.g. 3.5 frames gives 3, which is under 4.
                    if (fileLength / BleConstant.PCM_LENGTH < 4) {
                        state = DialogTranState.Error;
                        if (stateListener != null) {
                            stateListener.onStateChanged(state);
                            stateListener.onErrorMessage("音频合成失败");
                        }
                        return;
                    }
                    // One codec instance serves the whole file and is destroyed after the loop.
                    NativeLong g722Codec = G722Codec.createCodec();
                    while (true) {
                        // Reads frame-sized chunks until read returns no data; each chunk is
                        // copied raw into pcm and encoded separately.
                        int read = fis.read(re);
                        if (read > 0) {
                            try {
                                System.arraycopy(re, 0, pcm, pcmLength, read);
                                pcmLength += read;
                            } catch (Exception e) {
                                AppLogger.logWarn(TAG, "读取 存储tts音频异常 ", e);
                            }
                            // A short last chunk is padded with zeros to a full frame before
                            // encoding, e.g. 100 bytes plus PCM_LENGTH minus 100 zeros; the raw
                            // copy above keeps only the real bytes.
                            if (read < BleConstant.PCM_LENGTH) {
                                //不足一帧,补充0
                                byte[] temp = new byte[BleConstant.PCM_LENGTH];
                                System.arraycopy(re, 0, temp, 0, read);
                                byte[] lessData = new byte[BleConstant.PCM_LENGTH - read];
                                Arrays.fill(lessData, (byte) 0);  //补充0数据
                                System.arraycopy(lessData, 0, temp, read, lessData.length);
                                re = temp;
                                AppLogger.logVerbose(TAG, "数据长度：" + read + "  不足" + BleConstant.PCM_LENGTH + "，添加" + lessData.length + "位 0 数据");
                            }
                            byte[] g722;
                            // For K8 the frame is downsampled before encoding; K16 and any other
                            // type are encoded unchanged.
                            if (BleConstant.HFPSAMPLINGTYPE == HFPSamplingType.K16) {
                                g722 = G722Codec.encode(g722Codec, re);
                            } else if (BleConstant.HFPSAMPLINGTYPE == HFPSamplingType.K8) {
                                g722 = G722Codec.encode(g722Codec, G722Codec.downsample(re));
                            } else {
                                g722 = G722Codec.encode(g722Codec, re);
                            }
                            ttsAudioBuffer = Bytes.concat(ttsAudioBuffer, g722);
                        } else {
                            break;
                        }
                    }
                    // The raw PCM is written to the local track on the handler thread, after
                    // padding up to the far-end length.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendAudio(pcm, false);
                        }
                    });

                    // Final offsets: the start is the current source 2 length and the end is that
                    // plus the PCM duration plus 100; e.g. 64000 bytes give 2000 ms, so the end is
                    // 2100 after the start.
                    micSentence.setAudioStartOffset(getSourceDuration(2));
                    micSentence.setAudioEndOffset(getSourceDuration(2) + toDurationMs(fileLength) + 100);
                    micSentence.setFinal(true);
                    if (recordSaver != null) {
                        recordSaver.onRecognitionResult(micSentence);
                    }
                    G722Codec.destroy(g722Codec);
                    AppLogger.logError(TAG, "原始pcm总长：" + ttsFile.length() + "  g722总长：" + ttsAudioBuffer.length);
                    // Sending starts only after the whole file is encoded; the 3-second timeout is
                    // then renewed by each progress change in onBoxDataProgress.
                    TranslatorHelper.getInstance().startTranslator(ttsAudioBuffer);
                    handler.sendEmptyMessageDelayed(MSG_SEND_TIMEOUT, 3000);

                } catch (IOException e) {
                    // An I/O failure cancels any send timeout and reports a transcoding failure.
                    AppLogger.logWarn(TAG, " tts数据处理 ", e);
                    handler.removeMessages(MSG_SEND_TIMEOUT);
                    if (stateListener != null) {
                        stateListener.onErrorMessage("音频转码失败");
                        state = DialogTranState.Error;
                        stateListener.onStateChanged(state);
                    }
                } finally {
                    // Closes the stream on every path, including the early returns above.
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            AppLogger.logWarn(TAG, " finally ", e);
                        }
                    }
                }
            } else {
                AppLogger.logVerbose(TAG, "tts onCompleted 状态异常：" + state);
                state = DialogTranState.Idle;
            }
        }

        @Override
        public void onError(TTSEngineType engineType, CodeMessage error) {
            // Synthesis failure ends the turn in Error; error.getMessage() below requires a
            // non-null error.
            handler.removeMessages(MSG_SEND_TIMEOUT);
            if (stateListener != null) {
                stateListener.onErrorMessage("翻译合成失败");
                state = DialogTranState.Error;
                stateListener.onStateChanged(state);
            }
            AppLogger.logDebug(TAG, "MscSpeechLog -- onCompleted TTS 合成失败：" + error.getMessage());
        }

        @Override
        public void onAudioData(byte[] audioData) {
            super.onAudioData(audioData);
            // Each synthesized chunk is appended to the file that onSuccess reads back.
            FileUtils.appendToFile(ttsFilePath, audioData);
        }
    };


    /**
     * Converts a PCM byte count to milliseconds; the arithmetic equals length / 32, e.g. 32000
     * bytes give 32000 / 16000 / 16 = 0.125, times 8 = 1.0 s, so 1000 ms.
     */
    public final long toDurationMs(long audioDataLength) {
        int sampleRate = 16000;
        float durationSeconds = (float) audioDataLength / (float) sampleRate / 16;
        durationSeconds = durationSeconds * 8;
        long durationMillis = (long) (durationSeconds * 1000);
        return durationMillis;
    }

    //先按 mic 与 speaker 的时长差补齐空数据,再写入tts音频
    public final void sendAudio(byte[] tts, boolean isOver) {
        // Pads the local track with zeros up to the source 2 length plus 10, then writes the given
        // audio; isOver also closes the file for the card. Empty buffers are passed when only
        // padding is wanted.
        AppLogger.logVerbose(TAG, "保存tts 音频数据" + "  isOver:" + isOver);
        long micTime = FileRecordManager.getInstance().getLength(1);
        long speakerTime = FileRecordManager.getInstance().getLength(2);
        // The gap is taken as milliseconds at 32 bytes each: source 2 at 5000 and source 1 at 4000
        // give (1000 + 10) × 32 = 32320 bytes; a negative gap gives no padding.
        int fillLength = (int) (speakerTime - micTime + 10) * 32;
        if (fillLength < 0) {
            fillLength = 0;
        }
        AppLogger.logVerbose(TAG, "开始填充空数据：" + fillLength + "   mic:" + micTime + "   speaker:" + speakerTime);

        int filled = 0;
        int chunkSize = 64000; // 每次写入的最大大小
        int remain = fillLength;
        int index = 0;
        // Writes the padding in chunks of at most 64000 bytes, so 150000 bytes go out as 64000,
        // 64000 and 22000; with no padding one empty array is still written before the loop exits.
        while (index <= remain / chunkSize) {
            int toWrite = Math.min(remain - filled, chunkSize);
            filled += toWrite;
            // 构造空数据
            byte[] emptyData = new byte[toWrite];
            Arrays.fill(emptyData, (byte) 0);
            FileRecordManager.getInstance().writeMic(emptyData);
            AppLogger.logVerbose(TAG, "填充 " + toWrite + " 字节空数据");
            // 若已写完则退出
            if (filled >= fillLength) {
                break;
            }
            index++;
        }
        // 写入真实数据
        AppLogger.logVerbose(TAG, "  写入tts数据：" + tts.length);
        FileRecordManager.getInstance().writeMic(tts);
        if (isOver) {
            FileRecordManager.getInstance().closeFile(cardEntity);
        }
    }

    /**
     * 设置位置
     */
    public void setLocation(String location) {

        // Updates the card both in memory and in the database.
        cardEntity.setLocation(location);
        recordDao.updateLocation(cardEntity, location);  //更新会话位置
    }

    public void feedAudio(byte[] audioData) {
        // Local audio reaches the recognizer only while it is listening and is dropped otherwise;
        // nothing is recorded here.
        if (iatRecorder.isListening()) {
            iatRecorder.writeAudio(audioData, audioData.length);
        }
    }

    /**
     * 设置界面状态回调方法
     */
    public void setStateListener(DialogTransStateListener dialogTransStateChangeListener) {
        this.stateListener = dialogTransStateChangeListener;
    }

    /**
     * 设置发送状态回调
     */
    public void setDataListener(TranslatorHelper.OnDataListener mDataListener) {
        this.dataListener = mDataListener;
    }

    /**
     * A new pair is used by the next startListening, translation request and synthesis; a running
     * far-end engine keeps its languages until startEngine runs again.
     */
    public void setLanguage(LanguageEntity language) {
        this.language = language;
    }

    public LanguageEntity getLanguage() {
        return this.language;
    }

    /**********************************************************************************************
     ********************************** 业务方法 ****************************************
     *********************************************************************************************/

    private static final int MSG_RECOGNITION_TIMEOUT = 1; //转写超时
    /**
     * Created in the constructor and quit in destroy; the handler on its looper runs the far-end
     * callbacks, recording writes and both timeouts.
     */
    public final HandlerThread handlerThread;
    public final Handler handler;
    /**
     * Set by a field initializer, so it already exists when the constructor body queries and
     * inserts the card.
     */
    public final RecordCardDbHelper recordDao = new RecordCardDbHelper(BaseApp.getAppContext());

    public DialogTranState getState() {
        return state;
    }

    public int getEndType() {
        return cardEntity.getEndType();
    }

    public RecordCardEntity getRecord() {
        return cardEntity;
    }

}
