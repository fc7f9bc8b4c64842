/*
 * Uploads a recorded sentence's audio file to a remote speech-recognition service, then polls the
 * service by order id until a final transcript or a failure comes back, reporting each stage to an
 * AsrListener. startListening or startRoleSeparation store the sentence and listener, then call
 * uploadAudio, which signs a sorted parameter map and sends the file. A successful upload passes
 * the order id to the listener through onOrderCreated. Polling starts when sendDelayedMessage
 * posts that id to the main-thread handler, which calls queryResult. Upload and query share one
 * retryCount, which allows three retries after failures and is reset to zero on each success.
 * Request observers go into requests so that cancelRequests or destroy can dispose of them and
 * clear pending handler work.
 */
package tws.iflytek.headset.engien.tj;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.cloud.SpeechError;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import shared.app.core.asr.AsrListener;
import shared.app.core.asr.CallTypeUtil;
import shared.app.core.asr.Recognizer;
import shared.app.core.asr.RecognizerListener2;
import shared.app.core.asr.tj.FeedBackResponseListener;
import shared.app.core.asr.tj.SignUtil;
import log.AppLogger;
import shared.app.core.util.AppUtil;
import shared.base.upload.UploadProgressListener;

import tws.iflytek.aidl.CacheAudioEntity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.engien.EngineState;
import tws.iflytek.headset.jni.TJConfig;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.retrofit.RequestUtils;
import tws.retrofit.Utils.MyXObserver;
import tws.retrofit.bean.responsebody.TjGetResultRespose;
import tws.retrofit.bean.responsebody.TjUploadRespose;

/**
 * Only the file-based path of Recognizer is implemented. writeAudio, cancel, stop, setAudioCollect
 * and both setListener variants do nothing, isListening returns false and getEngineState returns
 * null.
 */
public class ImplTjAsrEngineForRetry implements Recognizer {

    public static String TAG = "ImplTjAsrEngineForRetry";
    public static String LOG_FILE_NAME = "TjOffLineEngine.log";//tj离线识别日志名称
    public AsrListener listener;
    public Context context;
    /**
     * These keys are static, so every instance shares them and each constructor call overwrites
     * them with the values TJConfig holds at that moment.
     */
    public static String accessKeyId;
    public static String accessKeySecret;

    public int appMode;//应用模式  1-包名为tws.iflytek.headset , 2-其他

    public SentenceEntity sentence;

    public long uploadStartTime;
    public long uploadEndTime;
    /**
     * Holds every upload and query observer so that cancelRequests can dispose of them. Query
     * observers remove themselves when they finish, but upload observers stay in the list.
     */
    public List<Disposable> requests = new ArrayList<>();
    public String language;

    public int sampleRate;
    public int taskType;

    //重试次数
    public int retryCount;

    public boolean roleSeparation; // 是否开启角色分离
    public int roleNum; // 指定输出的角色数量

    /**
     * Forwards upload progress for a sentence id to the current listener. The listener is read at
     * call time, so progress reaches whichever listener the latest start call stored.
     */
    public UploadProgressListener uploadListener = new UploadProgressListener() {

        @Override
        public void onProgress(String sentenceId, long totalLength, long progress) {
            if (listener != null) {
                listener.onUploadProgress(sentenceId, totalLength, progress);
            }
        }
    };

    /**
     * 是否正在识别
     */
    public boolean running;

    /**
     * 消息通知  1-查询最终结果
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                queryResult((String) msg.obj);
            }
            // Returning false leaves the message unconsumed by this callback. The query has
            // already been started at this point.
            return false;
        }
    });

    public ImplTjAsrEngineForRetry(Context context) {
        AppLogger.d(TAG, "ImplTjAsrEngineForRetry  init");
        this.context = context;
        // appMode becomes 1 only when the package name matches the headset package, ignoring case;
        // any other package gives 2. The value is stored and logged here.
        final String pkg = AppUtil.getPackageName(context);
        if ("tws.iflytek.headset".equalsIgnoreCase(pkg)) {
            appMode = 1;
        } else {
            appMode = 2;
        }
        // TJConfig is initialised with the application context, not the context passed in, before
        // the offline key pair is read from it.
        TJConfig.initTJ(BaseApp.getContext());
        accessKeyId = TJConfig.getOffLineAccessKeyId();
        accessKeySecret = TJConfig.getOffLineAccessKeySecret();
        AppLogger.d(TAG, "init:" + appMode);
    }

    @Override
    public boolean isListening() {
        return false;
    }

    @Override
    public void setAudioCollect(boolean collectEnabled, String path) {
    }

    @Override
    public void cancel() {
    }

    /**
     * 销毁资源
     */
    @Override
    public void destroy() {
        running = false;
        // Disposes of the in-flight requests and also drops queued queries and delayed upload
        // retries, because cancelRequests clears the handler.
        cancelRequests();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public String getAccessKeyId() {
        return accessKeyId;
    }

    /**
     * 取消请求
     */
    public final void cancelRequests() {
        AppLogger.d(TAG, "onDestroy");
        roleSeparation = false;
        // A null token removes every pending message and posted Runnable, which covers both the
        // what == 1 result queries and the delayed upload retries posted from the upload observer.
        handler.removeCallbacksAndMessages(null);
        // Restores the default rate, so a later upload uses 16000 unless setSampleRate is called
        // again.
        sampleRate = 16000;

        AppLogger.d(TAG, "取消接口请求");
        // Only observers that are not yet disposed get dispose(). The list itself is not cleared
        // here.
        for (int i = 0; i < requests.size(); i++) {
            if (!requests.get(i).isDisposed()) {
                requests.get(i).dispose();
            }
        }
    }

    @Override
    public EngineState getEngineState() {
        return null;
    }

    @Override
    public void writeAudio(final byte[] bytes, int length) {
    }

    @Override
    public void setListener(RecognizerListener2 listener) {
    }

    @Override
    public void setListenerWithParam(RecognizerListener2 listener, String decoderVersion) {
    }

    /**
     * 开启角色分离
     *
     * @param listener ASR回调函数
     * @param sentence 音频实体
     * @param roleNum  指定输出的角色数量
     */
    public void startRoleSeparation(final AsrListener listener, SentenceEntity sentence, final int roleNum) {
        AppLogger.d(TAG, "ImplTjAsrEngineForRetry  startRoleSeparation");
        roleSeparation = true;
        running = true;
        if (listener != null) {
            this.listener = listener;
        }
        language = sentence.getLanguage();
        this.sentence = sentence;
        if (this.listener != null) {
            this.listener.onStart();
        }

        // roleNum is set after onStart and before uploadAudio, so the first upload request carries
        // the caller's value.
        this.roleNum = roleNum;
        uploadAudio(language);
    }

    /**
     * 开始识别
     */
    @Override
    public void startListening(AsrListener listener, SentenceEntity sentence, int taskType) {
        AppLogger.d(TAG, "ImplTjAsrEngineForRetry  startListening");
        running = true;
        roleSeparation = false;
        this.taskType = taskType;
        if (listener != null) {
            this.listener = listener;
        }
        language = sentence.getLanguage();
        this.sentence = sentence;
        if (this.listener != null) {
            this.listener.onStart();
        }

        uploadAudio(language);
    }

    @Override
    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /**
     * 上传音频
     */
    public final void uploadAudio(final String language) {
        // An empty or null language stops the upload with error 991007 before the file is checked,
        // and no retry is scheduled.
        if (TextUtils.isEmpty(language)) {
            if (listener != null) {
                SpeechError error = new SpeechError(991007, "文件上传失败");
                listener.onError(error, sentence != null ? sentence.getSentenceId() : "", "");
            }
            return;
        }

        File file = new File(sentence.tempPath);

        // Only 16000 and 8000 are kept; any other value, including 0 before setSampleRate is
        // called, becomes 16000. The rate is only logged here and is not one of the request
        // parameters.
        if (sampleRate != 16000 && sampleRate != 8000) {
            sampleRate = 16000;
        }
        //文件存在且大小不小于50字节
        if (file.exists() && file.length() >= 50) {
            // A bilingual entity uploads with its speak language, otherwise with its mic language.
            // If the chosen code is empty, the request falls back to "cn".
            LanguageEntity lan = LanguageEntity.convert(language, false);
            String languageCode;
            if (lan.isBilingual()) {
                languageCode = lan.getSpeakLanguage();
            } else {
                languageCode = lan.getMicLanguage();
            }

            AppLogger.d(TAG, "文件" + sentence.tempPath + "文件大小：" + file.length() + " sampleRate:" + sampleRate + " language:" + language + "  languageCode:" + languageCode);
            long fileDuration = sentence.getFileDuration();
            // A recorded duration of 0 falls back to the offset span. For example, offsets 1000
            // and 4500 give a duration of 3500, and the same value is reported as uploadDuration
            // after success.
            if (fileDuration == 0) {
                fileDuration = sentence.getAudioEndOffset() - sentence.getAudioStartOffset();
            }
            final long uploadDuration = fileDuration;
            // A TreeMap keeps the keys in sorted order, so the query string and the signature are
            // both built from the same ordered set of parameters.
            Map<String, Object> params = new TreeMap<>();
            String dateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date());
            params.put("dateTime", dateTime);
            params.put("accessKeyId", accessKeyId);
            // A new random value and a new timestamp are part of the signed parameters on every
            // attempt.
            params.put("signatureRandom", UUID.randomUUID().toString());

            params.put("fileName", sentence.getTempPath()); //文件名称
            params.put("fileSize", file.length()); // 文件大小
            params.put("duration", fileDuration);
            params.put("eng_vad_mdn", 2);
            params.put("language", TextUtils.isEmpty(languageCode) ? "cn" : languageCode);
            params.put("eng_seg_max", HeadsetManager.getInstance().speedHigh);
            params.put("eng_seg_min", HeadsetManager.getInstance().speedLow);
            params.put("eng_seg_weight", HeadsetManager.getInstance().ratio);

            // The pd parameter is added only when the HeadsetManager flag is set.
            if (HeadsetManager.getInstance().getFlag()) {
                params.put("pd", HeadsetManager.getInstance().getTjpdType().config);
            }

            params.put("callbackUrl", FeedBackResponseListener.getCallbackUrl(BaseApp.getContext(), languageCode));

            if (roleSeparation) {
                AppLogger.d(TAG, " 设置开启角色分离参数");
                params.put("roleType", (short) 1);
                // Only 0 to 9 is sent. It is reset to 0 once the upload succeeds, so a retry of
                // the same upload sends the caller's value.
                if (roleNum >= 0 && roleNum < 10) {
                    params.put("roleNum", roleNum); // 指定输出的角色数量
                }
            } else {
                AppLogger.d(TAG, " 设置关闭角色分离参数");
                params.put("roleType", (short) 0);
            }

            AppLogger.d(TAG, "上传音频数据  句子id:    " + sentence.getSentenceId() + "   参数：" + AndroidUtil.printMap(params));

            // If signing or query building throws, the stack trace is printed and the value stays
            // null. The upload is still sent.
            String sortQueryStringFirst = null;
            try {
                sortQueryStringFirst = SignUtil.buildQueryString(params);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String signatureResult = null;
            try {
                signatureResult = SignUtil.sign(params, accessKeySecret);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The start time is taken before the request is sent. It is used for the upload
            // duration report and the logged elapsed time.
            uploadStartTime = System.currentTimeMillis();
            AppLogger.logToFile("TjOffLineEngine", "开始上传音频 " + sentence.getSentenceId() + "，音频长度：" + file.length() / 1000f / 1000f + "MB", LOG_FILE_NAME);

            MyXObserver<TjUploadRespose> observer = new MyXObserver<TjUploadRespose>(context, false) {
                @Override
                public void onSuccess(TjUploadRespose tjUploadRespose) {
                    super.onSuccess(tjUploadRespose);
                    // Success requires a success flag, non-null content and a non-empty order id.
                    // Any other response counts as a failure and uses the retry budget.
                    if (tjUploadRespose != null && tjUploadRespose.isSuccess()
                            && tjUploadRespose.getContent() != null
                            && !TextUtils.isEmpty(tjUploadRespose.getContent().getOrderId())) {
                        AppLogger.d(TAG, "上传数据成功：  句子id:" + sentence.getSentenceId() + " --- orderid: " + tjUploadRespose.toString());
                        CallTypeUtil.getInstance().report(
                                getAccessKeyId(),
                                1,
                                uploadStartTime,
                                System.currentTimeMillis(),
                                roleSeparation ? 2 : (taskType != 2 ? 1 : 3),
                                uploadDuration,
                                taskType,
                                tjUploadRespose.getContent() != null ? tjUploadRespose.getContent().getOrderId() : "",
                                languageCode);
                        // uploadEndTime is the start point for the processing time that
                        // queryResult later logs.
                        uploadEndTime = System.currentTimeMillis();
                        AppLogger.logToFile("TjOffLineEngine", "音频 " + sentence.getSentenceId() + " 数据上传成功 耗时：" + (uploadEndTime - uploadStartTime) + " ms  orderid:" + tjUploadRespose.getContent().getOrderId(), LOG_FILE_NAME);
                        //重置重试次数
                        retryCount = 0;
                        // Resetting retryCount here gives the following result queries a full
                        // budget of three retries of their own.
                        roleNum = 0;
                        if (listener != null) {
                            listener.onUploadResult(sentence, 0, "成功");
                            // The order id goes to the listener only. This class does not start
                            // polling by itself, so sendDelayedMessage must be called with this id
                            // to get a result.
                            listener.onOrderCreated(tjUploadRespose.getContent().getOrderId(), sentence.getSentenceId());
                        }
                    } else {
                        // A rejected response is retried after a 1000 ms delay through the
                        // handler. That delayed retry is dropped if cancelRequests runs first.
                        if (retryCount < 3) {
                            retryCount++;
                            AppLogger.d(TAG, " 接口失败，1秒后重新尝试上传  count:" + retryCount);

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    uploadAudio(language);
                                }
                            }, 1000);
                        } else {
                            // When the retries are used up after rejected responses, only onError
                            // is sent, without onUploadResult.
                            if (listener != null) {
                                listener.onError(new SpeechError(991007, "文件上传失败"), sentence != null ? sentence.getSentenceId() : "", "");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    super.onFailure(e, errorMsg);
                    AppLogger.d(TAG, "上传数据失败  onFailure：" + errorMsg + "   重试次数：" + retryCount);
                    // A transport failure is retried at once with no delay, and the nested call
                    // reuses the same language.
                    if (retryCount < 3) {
                        retryCount++;
                        AppLogger.d(TAG, " 重新尝试上传  count:" + retryCount);

                        uploadAudio(language);
                    } else {
                        if (listener != null) {
                            // Once retrying stops, the listener gets onUploadResult with -1 and
                            // then error 991007, which wraps the throwable.
                            listener.onUploadResult(sentence, -1, errorMsg);
                            SpeechError error = new SpeechError(e, 991007);
                            listener.onError(error, sentence != null ? sentence.getSentenceId() : "", "");
                        }
                    }
                }
            };
            // The query string goes into the URL, while the signature, file and sentence id go to
            // RequestUtils together with the progress listener.
            RequestUtils.uploadFile(context, "https://api.asr-service.example/v2/upload?" + sortQueryStringFirst, signatureResult, file, sentence.getSentenceId(), uploadListener, observer);
            // onUploadStart is sent after the request is handed off, and it fires again on each
            // retry.
            if (listener != null) {
                listener.onUploadStart(sentence);
            }
            requests.add(observer);
        } else {
            // A missing file, or a file smaller than 50 bytes, gives error 991008 without a retry.
            if (listener != null) {
                listener.onError(new SpeechError(991008, "文件长度异常"), sentence.getSentenceId(), null);
            }
        }
    }

    /**
     * 发送延迟消息
     *
     * @param message 消息内容
     * @param time    延迟时间
     */

    public void sendDelayedMessage(String message, long time) {
        Message msg = new Message();
        msg.obj = message;
        msg.what = 1;

        handler.sendMessageDelayed(msg, time);
    }

    /**
     * 查询结果
     *
     * @param ordId 订单id
     */

    public void queryResult(final String ordId) {
        AppLogger.d(TAG, "尝试最终结果 -- " + ordId);
        // An empty order id reports error 991006 at once and sends no request.
        if (TextUtils.isEmpty(ordId)) {
            if (listener != null) {
                listener.onError(new SpeechError(991006), sentence != null ? sentence.getSentenceId() : "", ordId);
            }
            return;
        }
        // The query signs only the timestamp, random value, key id and order id, and builds them
        // in sorted key order as the upload does.
        Map<String, Object> params = new TreeMap<>();
        String dateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date());

        params.put("dateTime", dateTime);
        params.put("signatureRandom", UUID.randomUUID().toString());
        params.put("accessKeyId", accessKeyId);
        params.put("orderId", ordId);

        String sortQueryStringFirst = null;
        try {
            sortQueryStringFirst = SignUtil.buildQueryString(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String signatureResult = null;
        try {
            signatureResult = SignUtil.sign(params, accessKeySecret);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyXObserver<TjGetResultRespose> observer = new MyXObserver<TjGetResultRespose>(context, false) {
            @Override
            public void onFailure(Throwable throwable, String error) {
                super.onFailure(throwable, error);
                // The observer removes itself from requests once it finishes, so finished queries
                // are not disposed of again.
                requests.remove(this);
                AppLogger.d(TAG, "获取最终结果失败  onFailure：" + error + "\n" + throwable.getMessage() + "\n   重试次数：" + retryCount);
                // Failed queries are retried every 1000 ms through a what == 1 message. After
                // three retries the listener gets error 991006 wrapping the throwable.
                if (retryCount < 3) {
                    retryCount++;
                    AppLogger.d(TAG, "1000 秒后，重新请求  count:" + retryCount);
                    Message message = new Message();
                    message.obj = ordId; //订单id
                    message.what = 1;   //启动查询最终结果

                    handler.sendMessageDelayed(message, 1000);
                } else {
                    if (listener != null) {
                        SpeechError speechError = new SpeechError(throwable, 991006);
                        listener.onError(speechError, sentence != null ? sentence.getSentenceId() : "", ordId);
                    }
                }
            }

            @Override
            public void onSuccess(TjGetResultRespose response) {
                super.onSuccess(response);
                requests.remove(this);
                //重试计数清零
                retryCount = 0;
                AppLogger.d(TAG, "获取最终结果成功 -- " + ordId);

                // A response without content or order info is dropped: no further poll is
                // scheduled and the listener is not called.
                if (response != null && response.getContent() != null && response.getContent().getOrderInfo() != null) {
                    AppLogger.d(TAG, "获取最终结果成功 -- " + ordId + " ---- ：" + response.toString());
                    // Status 0 or 3 means the order is not finished, so another query is queued
                    // after 1000 ms. This polling has no count limit.
                    if (response.getContent().getOrderInfo().getStatus() == 0
                            || response.getContent().getOrderInfo().getStatus() == 3) {
                        Message message = new Message();
                        message.obj = ordId; //订单id
                        message.what = 1;   //启动查询最终结果

                        handler.sendMessageDelayed(message, 1000);
                    } else if (response.getContent().getOrderInfo().getStatus() == -1) {
                        // Status -1 together with failType 6 is still handled as a result and
                        // delivered through onResult. Any other failType under status -1 becomes
                        // an error whose code is the status and whose message is the failType.
                        if (response.getContent().getOrderInfo().getFailType() == 6) {
                            AppLogger.logToFile("TjOffLineEngine", "音频 " + ordId + " 处理完成 耗时：" + (System.currentTimeMillis() - uploadEndTime) + " ms\n" + response.getContent().getOrderResult() + "\n\n\n", LOG_FILE_NAME);
                            AppLogger.print(TAG, "listener:" + (listener != null ? listener.getClass().getName() : "null"));
                            if (listener != null) {
                                listener.onResult(response.getContent().getOrderResult(), response.getContent().getOrderInfo().getOrderId());
                            }
                        } else {

                            if (listener != null) {
                                SpeechError error = new SpeechError(response.getContent().getOrderInfo().getStatus(), response.getContent().getOrderInfo().getFailType() + "");
                                listener.onError(error, sentence != null ? sentence.getSentenceId() : "", ordId);
                            }
                        }
                    } else if (response.getContent().getOrderInfo().getStatus() == 4) {
                        handler.removeMessages(2);
                        // Status 4 delivers the order result. The logged elapsed time runs from
                        // uploadEndTime, so it covers the time from upload completion to this
                        // response.
                        AppLogger.logToFile("TjOffLineEngine", "音频 " + ordId + " 处理完成 耗时：" + (System.currentTimeMillis() - uploadEndTime) + "\n" + response.getContent().getOrderResult() + "\n\n\n", LOG_FILE_NAME);
                        if (listener != null) {
                            listener.onResult(response.getContent().getOrderResult(), response.getContent().getOrderInfo().getOrderId());
                        }

                    }
                }
            }
        };

        // The observer is added to requests right after the request is sent, so cancelRequests can
        // dispose of a query that is still pending.
        RequestUtils.getResult(context, "https://api.asr-service.example/v2/getResult?" + sortQueryStringFirst, signatureResult, observer);
        requests.add(observer);
    }

    @Override
    public CacheAudioEntity[] getCacheAudioEntities() {
        // No audio is cached by this engine, so an empty array is returned rather than null.
        return new CacheAudioEntity[0];
    }

    @Override
    public int getEngineType() {
        // 5 is the engine type this implementation reports to callers of Recognizer.
        return 5;
    }

    @Override
    public void stop() {
    }
}
