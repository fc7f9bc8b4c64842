/*
 * Drives a cloud dictation session that is fed pushed audio, merges its incremental results into
 * text, and sends the final text to a remote NLP request. A lazily created singleton owns the
 * recognizer and a voice-activity adapter. init() builds both, applyParameters() configures the
 * recognizer, and startListening2() or the adapter's start callback begins a session. Audio chunks
 * from the adapter are posted to mainHandler, which either writes them to the recognizer or caches
 * them in a CacheAudioEntity while the recognizer cannot take them. Results pass through
 * parseResult, which merges segments by their sn key and, on the last one, stops the session and
 * requests analysis; engineActive is the shared gate that makes listener callbacks ignore errors
 * and results once stopListening() has cleared it.
 */
package tws.iflytek.headset.telephone.msc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.LexiconListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.vad.EvadCheckAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import common.app.engine.MenuItemEntity;
import common.app.engine.SpeechResultDispatcher;
import common.app.engine.SpeechStateNotifier;
import common.app.engine.audio.cache.AudioCacheManager;
import log.AppLogger;
import common.app.engine.net.NetworkMonitor;
import common.app.engine.nlp.result.NlpResultManager;
import common.app.engine.text.TextProcessor;
import common.app.engine.tts.BusinessParamsBuilderAccessor;
import common.base.http.NlpResponseCallback;

import org.json.JSONObject;

import tws.iflytek.aidl.CacheAudioEntity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.engien.EngineState;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.TextNlpRequestBody;
import tws.retrofit.bean.responsebody.TelephoneNlpResponse;

public class MscEngineHandler {

    public static String TAG = "MscEngineHandler";
    // 静态单例对象
    public static MscEngineHandler instance;

    // 语音识别对象
    public SpeechRecognizer recognizer;
    // 用HashMap存储听写结果
    public HashMap<String, String> resultMap = new LinkedHashMap<>();
    // 识别引擎类型
    public String engineType = "cloud";
    // 引擎状态是否处于活动状态
    public boolean engineActive = false;

    /**
     * Holds the code returned by the most recent startListening or updateLexicon call; within this
     * class it is only logged.
     */
    public int lastReturnCode = ErrorCode.SUCCESS;

    /**
     * Set by initListener once the SDK reports success and never reset here; uploadLocalLexicon
     * refuses to run until it is true.
     */
    public boolean initialized = false;

    //vad
    public long startTime;
    /**
     * startTime becomes the start of each new CacheAudioEntity and the value copied into
     * vadStartTime, while endTime is stored as the offset when a cached segment is closed.
     */
    public long endTime;

    /**
     * True while the adapter has detected speech but its audio is being cached rather than
     * streamed; mainHandler then diverts single chunks into currentAudioEntity until onEVadFinish
     * clears the flag.
     */
    public boolean vadListening;

    public EvadCheckAdapter evadAdapter;

    /**
     * True when onEVadStart itself started the recognizer; stopListening and onEVadFinish reset
     * it, and while it is set a further speech start opens no cache entity.
     */
    public boolean vadStarted;
    public long vadStartTime;

    /**
     * Passed to the EvadCheckAdapter constructor in init(); on the constructor path it is still 0
     * because init() runs before anything here assigns it.
     */
    public int vadMode;
    /**
     * Assigned from adapter callbacks but cleared through message 3 on the main thread, so a clear
     * posted with a specific entity only takes effect if that entity is still current.
     */
    public CacheAudioEntity currentAudioEntity;
    /**
     * Receives each cached segment that onEVadFinish closes; nothing in this class removes
     * entries.
     */
    public Queue<CacheAudioEntity> audioQueue = new LinkedList<>();
    public EngineState engineState;
    /**
     * Must be true, together with a network connection, for a detected speech start to launch the
     * recognizer; otherwise the speech is only cached.
     */
    public boolean vadEnabled = false;

    // 上下文
    public Context context;

    // 构造方法，初始化识别引擎和TTS
    public MscEngineHandler(Context context) {
        // Field initializers such as mainHandler, initListener and recognizerListener run before
        // this body, so they already exist when init() hands them to the SDK and the adapter.
        this.context = context;
        init();
        initTTS();
    }

    /**
     * Main-looper handler: what 1 carries audio (arg1 1 a single chunk, arg1 2 a list), what 2
     * only logs the listening state, and what 3 clears the cached entity. Because messages run in
     * order, a clear always lands after every chunk posted before it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.arg1 == 1) {
                        byte[] bytes = (byte[]) msg.obj;
                        // A chunk reaches the recognizer only while it is listening and no cached
                        // segment is open; with vadListening set, chunks join the cache even if
                        // the recognizer is running.
                        if (recognizer!= null && recognizer.isListening() && !vadListening) {
                            AppLogger.d(TAG, "writeAudio 2 :" + bytes.length);
                            recognizer.writeAudio(bytes, 0, bytes.length);
                        } else if (currentAudioEntity != null) {
                            // 引擎未就绪，音频暂存
                            if (recognizer == null || !recognizer.isListening()) {
                                AppLogger.d(TAG, "引擎未启动 音频暂存");
                            } else {
                                AppLogger.d(TAG, "引擎状态异常 音频暂存");
                            }
                            // The cached copy is independent of the posted array, so later changes
                            // to that array do not alter stored audio.
                            byte[] bytesClone = new byte[bytes.length];
                            System.arraycopy(bytes, 0, bytesClone, 0, bytes.length);
                            currentAudioEntity.getAudioQueue().add(bytesClone);
                        } else {
                            AppLogger.d(TAG, "引擎未启动  无暂存对象，丢弃数据");
                        }
                    } else if (msg.arg1 == 2) {
                        // List messages are written chunk by chunk and skipped silently when the
                        // recognizer is not listening; nothing in this class posts arg1 2.
                        List<byte[]> data = (List<byte[]>) msg.obj;
                        for (byte[] bytes : data) {
                            if (recognizer != null&&recognizer.isListening()) {
                                AppLogger.d(TAG, "writeAudio:" + bytes.length);
                                recognizer.writeAudio(bytes, 0, bytes.length);
                            }
                        }
                    }
                    break;

                case 2:
                    AppLogger.d(TAG, " 监控  引擎是否运行中：" + (recognizer != null && recognizer.isListening()));
                    break;

                case 3:
                    // A null obj, as sent by onEVadStart, always clears; an entity obj clears only
                    // if it is still current, so a newer entity created in between survives.
                    if (msg.obj == null || msg.obj == currentAudioEntity) {
                        currentAudioEntity = null;
                    }
                    break;

            }
            return false;
        }
    });


    /**
     * Synchronized lazy creation with the application context, so concurrent first calls still
     * yield one instance.
     */
    public static synchronized MscEngineHandler getInstance() {
        if (instance == null) {
            instance = new MscEngineHandler(BaseApp.getAppContext());
        }
        return instance;
    }

    public void applyParameters() {
        // Recreates the recognizer if it is missing and returns silently if creation still fails,
        // leaving the recognizer unconfigured.
        if (recognizer == null) {
            init();
            if (recognizer == null) {
                return;
            }
        }
        // 清空参数
        recognizer.setParameter("params", null);
        // 设置听写引擎
        recognizer.setParameter("domain", "iat");
        // 设置语言
        recognizer.setParameter("language", "zh-cn");
        // startListening2 forces engineType to "cloud" just before calling this method.
        recognizer.setParameter("engine_type", engineType);
        recognizer.setParameter("result_type", "json");
        recognizer.setParameter("audio_source", "-1");
        recognizer.setParameter("sch", "0");
        recognizer.setParameter("dwa", "wpgs");
        recognizer.setParameter("server_url", "http://dz-lx.xf-yun.com/VocAsit.htm");
        recognizer.setParameter("vad_bos", "10000");
        recognizer.setParameter("vad_eos", "2000");
        recognizer.setParameter("asr_ptt", "1");
        AppLogger.d(TAG, "语言：" + recognizer.getParameter("language") + "   " +
                "ent:" + recognizer.getParameter("ent") +
                "  前端点：" + recognizer.getParameter("vad_bos") + "  后端点：" +
                recognizer.getParameter("vad_eos"));
    }

    public InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            AppLogger.i(TAG, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                AppLogger.i(TAG, "初始化失败，错误码：" + code);
            } else {
                // Only a success code sets the flag; after a failed init it stays false, and
                // uploadLocalLexicon keeps re-running init().
                initialized = true;
            }
        }
    };

    /**
     * When SpeechUtility is missing, the method only runs init() and returns without listening, so
     * the caller must call it again. engineActive is set before the recognizer starts so early
     * callbacks are not dropped, and it is cleared again if no recognizer could be created.
     */
    public void startListening2() {
        AppLogger.i(TAG, "startListening");
        if (SpeechUtility.getUtility() == null) {
            AppLogger.i(TAG, "startListening SpeechUtility null");
            init();
            return;
        }
        if (recognizer == null) {
            init();
        }
        this.engineActive = true;
        engineType = "cloud";
        applyParameters();
        if (recognizer == null) {
            this.engineActive = false;
            return;
        }
        if (evadAdapter != null) {
            evadAdapter.start();
        }
        EngineState state = EngineState.Listenering;
        // Clears segments left over from an earlier session that ended without a last result.
        resultMap.clear();
        // The return code is only stored and logged; a failed start still leaves engineActive true
        // and still notifies MenuItemEntity and the controller.
        lastReturnCode = recognizer.startListening(recognizerListener);
        MenuItemEntity.getInstance().onStartListening();
        HeadSetSpeechController.getInstance().setStartTime(0L);

        if (lastReturnCode != ErrorCode.SUCCESS) {
            AppLogger.i(TAG, "听写失败,错误码：" + lastReturnCode);
        } else {
            AppLogger.i(TAG, "开始听写");
        }
    }

    /**
     * engineActive and the controller notification change on every call, but the recognizer stop,
     * the vadStarted reset and the adapter stop happen only while the recognizer is listening, so
     * stopping an idle recognizer leaves the adapter running.
     */
    public void stopListening() {
        // 标记引擎为非活动状态
        this.engineActive = false;

        AppLogger.i(TAG, "stop");
        HeadSetSpeechController.getInstance().onStopListening();
        if (recognizer != null && recognizer.isListening()) {
            EngineState state = EngineState.Stoping;
            recognizer.stopListening();

            vadStarted = false;
            if (evadAdapter != null) {
                evadAdapter.stop();
            }
            state = EngineState.Idel;
        }
    }

    public void initTTS() {
        AppLogger.d(TAG, "初始化 initTTS");
        BusinessParamsBuilderAccessor.getInstance().initTts();
    }

    public boolean isEngineActive() {
        return engineActive;
    }

    /**
     * Volume and speech begin and end go straight to SpeechStateNotifier, while errors and results
     * are dropped whenever engineActive is false.
     */
    public RecognizerListener recognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            SpeechStateNotifier.getInstance().onVolumeChanged(volume);
        }

        @Override
        public void onBeginOfSpeech() {
            AppLogger.i(TAG, "开始说话");
            SpeechStateNotifier.getInstance().onBeginOfSpeech();

        }

        @Override
        public void onError(SpeechError error) {
            // 当前未处于活跃状态，忽略错误
            if (!engineActive) {
                return;
            }

            // Two specific codes are only logged; every other error also reports onRecognizeError,
            // and any error that arrives while active ends in stopListening().
            if (error.getErrorCode() == 14002) {
                AppLogger.i(TAG, error.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
            } else if (error.getErrorCode() == 10118) {
                AppLogger.i(TAG, error.getPlainDescription(true));
            } else {
                AppLogger.i(TAG, error.getPlainDescription(true) + "   時間：" + AudioCacheManager.getInstance().getTime(1));
                NlpResultManager.getInstance().onRecognizeError();
            }
            stopListening();
        }

        @Override
        public void onEndOfSpeech() {
            AppLogger.i(TAG, "结束说话");
            SpeechStateNotifier.getInstance().onEndOfSpeech();

        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            AppLogger.i(TAG, results.getResultString());

            // 当前未处于活跃状态，忽略结果
            if (!engineActive) {
                return;
            }

            //处理结果
            parseResult(results);

            // parseResult calls stopListening() for a non-empty last result, which clears
            // engineActive; this check then cancels a recognizer that is still listening and marks
            // the state idle. An empty last result leaves engineActive true.
            if (!engineActive) {
                if (recognizer != null && recognizer.isListening()) {
                    recognizer.cancel();
                }
                engineState = EngineState.Idel;
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };


    /**
     * Each call creates a new utility, recognizer and adapter; applyParameters, startListening2
     * and uploadLocalLexicon call it again when their preconditions fail.
     */
    public void init() {
        AppLogger.d(TAG, "初始化 init");
        SpeechUtility.createUtility(BaseApp.getAppContext(), "appid=YOUR_APP_ID");
        recognizer = SpeechRecognizer.createRecognizer(context, initListener);
        NlpResultManager.getInstance();
        evadAdapter = new EvadCheckAdapter(context,
                new EvadCheckAdapter.EVadListener() {
                    @Override
                    public void onEVadStart(Queue<byte[]> queue) {
                        AppLogger.d(TAG, "onEVadStart  ");
                        // With a network connection and vadEnabled, an idle recognizer is started
                        // directly and message 3 with a null obj drops any cached entity. A
                        // recognizer that is already running and was not started here gets a new
                        // cache entity instead, and any other case is ignored. Without a network
                        // or with VAD disabled, speech is only cached.
                        if (NetworkMonitor.getInstance(context).isConnected() && vadEnabled) {
                            if (!recognizer.isListening()) {
                                if (!vadListening) {
                                    lastReturnCode = recognizer.startListening(recognizerListener);
                                    vadStarted = true;
                                    mainHandler.sendEmptyMessage(3);
                                    vadStartTime = startTime;
                                }
                            } else if (!vadListening && !vadStarted) {
                                currentAudioEntity = new CacheAudioEntity(startTime, 0);
                                vadListening = true;
                            } else {
                                AppLogger.d("ImplMscIatEngine", "识别进行中不记录 mStartTime : ");
                            }
                        } else if (!vadListening) {
                            currentAudioEntity = new CacheAudioEntity(startTime, 0);
                            vadListening = true;
                        }
                    }

                    @Override
                    public void onEVadStartFailed() {
                        engineState = EngineState.Idel;
                        AppLogger.d(TAG, "onEVadStartFailed  ");
                    }

                    @Override
                    public void onEVadEnd() {
                        AppLogger.d(TAG, "onEVadEnd  ");
                    }

                    @Override
                    public void onEVadFinish(List<byte[]> lastpackage) {
                        // The session stops first. An open entity that has not ended is closed at
                        // endTime and queued in audioQueue, then cleared through message 3, so
                        // chunks posted before this point are still cached into it.
                        stopListening();
                        AppLogger.d(TAG, "onEVadFinish  ");
                        if (currentAudioEntity != null) {
                            if (!currentAudioEntity.isEnded()) {
                                currentAudioEntity.setOffset(endTime);
                                audioQueue.add(currentAudioEntity);
                                mainHandler.sendMessage(mainHandler.obtainMessage(3, currentAudioEntity));
                                vadListening = false;
                            }
                        }
                        vadStarted = false;
                    }

                    @Override
                    public void onAudioData(byte[] data) {
                        AppLogger.d(TAG, "onAudioData  ");
                        // Posting instead of writing directly lets mainHandler route each chunk on
                        // the main thread in arrival order.
                        mainHandler.sendMessage(mainHandler.obtainMessage(1, 1, 0, data));
                    }
                }, this.vadMode);


    }

    /**
     * Writes the whole array to a listening recognizer and drops it otherwise; len appears only in
     * the log.
     */
    public void writeAudio2(byte[] audio, int len) {
        AppLogger.i(TAG, "writeAudio: " + len);
        if (recognizer != null && recognizer.isListening()) {
            AppLogger.d(TAG, "writeAudio  :" + audio.length);
            recognizer.writeAudio(audio, 0, audio.length);
        }
    }

    /**
     * Each result is stored under its sn string; an rg pair names earlier keys that this result
     * replaces. For rg [2,3], the loop runs i = 1 and 2 and removes keys "2" and "3" before the
     * new text is stored, and the LinkedHashMap's insertion order then yields the merged text. If
     * parsing fails, sn stays null and the text is stored under a null key.
     */
    public final void parseResult(RecognizerResult results) {
        String parseResult = TextProcessor.parseIatResult(results.getResultString());
        String sn = null;
        boolean ls = false;
        int start = -1;
        int end = -1;

        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
            ls = resultJson.optBoolean("ls");

            if (resultJson.optJSONArray("rg") != null) {
                start = resultJson.optJSONArray("rg").optInt(0);
                end = resultJson.optJSONArray("rg").optInt(1);
            }
        } catch (Exception e) {
            AppLogger.e(TAG, "", e);
        }

        // 动态修正：移除rg范围内被替换的结果
        if (start != -1 && end != -1) {
            for (int i = start - 1; i < end; i++) {
                AppLogger.d(TAG, "remove:" + resultMap.remove(String.valueOf(i + 1)));
            }
        }
        resultMap.put(sn, parseResult);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : resultMap.keySet()) {
            resultBuffer.append(resultMap.get(key));
        }
        AppLogger.d(TAG, "resultBuffer:" + resultBuffer);

        // Partial results are dispatched with the text merged so far. A last result is not
        // dispatched here; when non-empty it is sent to NLP, and on failure the same merged text
        // goes to onNlpFailure.
        if(!ls) {
            SpeechResultDispatcher.getInstance().dispatchResult(resultBuffer.toString(), ls);
        }
        if (ls && !TextUtils.isEmpty(resultBuffer.toString())) {
            stopListening();

            RequestUtils.getTextNlpAnalyse(BaseApp.getAppContext(), new TextNlpRequestBody(resultBuffer.toString()), new NlpResponseCallback<TelephoneNlpResponse>(BaseApp.getAppContext(), false) {
                @Override
                public void onSuccess(TelephoneNlpResponse response) {
                    super.onSuccess(response);
                    AppLogger.i(TAG, "getTextNlpAnalyse onSuccess:" + response.toString());
                    NlpResultManager.getInstance().onNlpResult(response);
                }

                @Override
                public void onFailure(Throwable e, String errorNo, String strMsg) {
                    super.onFailure(e, errorNo, strMsg);
                    AppLogger.i(TAG, "getTextNlpAnalyse onFailure:" + strMsg);
                    NlpResultManager.getInstance().onNlpFailure(resultBuffer.toString());
                }
            });
        }

        // Clears after every last result, empty or not, so the next session starts from an empty
        // map.
        if (ls) {
            resultMap.clear();
        }

    }

    /**
     * 更新用户词典
     */
    public void uploadLocalLexicon(String lexiconName, String contents) {
        AppLogger.d(TAG, "更新用户词典 uploadLocalLexicon");
        // Runs only after a successful init callback; otherwise it re-runs init() and drops this
        // request, so callers must retry. The listener logs the lexicon id and ignores the error
        // argument.
        if (initialized && recognizer != null) {
            lastReturnCode = recognizer.updateLexicon(lexiconName, contents, new LexiconListener() {
                @Override
                public void onLexiconUpdated(String lexiconId, SpeechError error) {
                    AppLogger.i(TAG, "  onLexiconUpdated" + lexiconId);
                }
            });
            AppLogger.i(TAG, "ret updateLexicon" + lastReturnCode);
        } else {
            AppLogger.d(TAG, "MSC 未初始化完成，不做处理");
            init();
        }
    }


}
