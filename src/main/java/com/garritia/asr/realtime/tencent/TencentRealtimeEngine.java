/*
 * Streams audio to a remote speech recognition service over a websocket and turns its JSON replies
 * into AsrResultEntity callbacks on the inherited listener. startListening marks the session as
 * started and calls startRecognize, which checks the network and calls connectWebSocket to build a
 * signed query URL and attach socket callbacks; writeAudio then forwards chunks, handleTextMessage
 * parses each reply, and stopListen sends an end message and arms a two-second close timeout.
 * Connection errors and drops schedule restarts through a main-looper Handler, and a
 * network-quality callback reconnects when quality rises to EXCELLENT while no connection is
 * active. The flags isStart, isClosing, mInitWebsocket and reTryCount and the engine state are
 * shared by all these paths and cleared by reset and onDestroy.
 */
package com.garritia.asr.realtime.tencent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.garritia.asr.config.AsrConfig;
import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.enums.EngineState;
import com.garritia.asr.enums.WordType;
import com.garritia.asr.realtime.DefaultRealtimeEngine;
import com.garritia.common.net.NetworkQuality;
import com.garritia.common.net.ws.WebsocketClientEndpoint;

import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.Response;

import okio.ByteString;

import org.json.JSONObject;

import tws.iflytek.headset.utils.AndroidUtil;

import network.NetworkManager;
import network.QualityCallback;

import log.AppLogger;

import app.crypto.UrlSigner;

import app.util.CodeMessage;

import res.StringResIds;

import websocket.WebSocketListener;

/**
 * 腾讯实时转写
 */
@Keep
public class TencentRealtimeEngine extends DefaultRealtimeEngine {
    /**
     * Not final because setConfig rewrites it with a MIC or SPEAKER suffix, so each instance's log
     * lines show which audio source it serves.
     */
    private String TAG = "TencentRealtimeEngine";
    private final static String TAG_PRE = "TencentRealtimeEngine";
    /**
     * These four are static, so a setConfig call on any instance changes the endpoint and
     * credentials that every instance uses for its next connection.
     */
    private static String url = "wss://asr.cloud.tencent.com/asr/v2/";
    private static String appId = "";
    private static String secretId = "";
    private static String secretKey = "";
    /**
     * Set to null by reset and onDestroy; several socket callbacks test it for null so that a
     * close which was already reported is not reported again.
     */
    private WebsocketClientEndpoint mClientEndPoint;
    private String voiceId;
    private String wsUrl;
    /**
     * Guards startRecognize against opening a second connection; it is cleared by stopRecognize,
     * onDestroy and the quality callback so that a later start reconnects.
     */
    private boolean mInitWebsocket = false;
    /**
     * Runs on the main looper, so restarts (what 1) and the forced close after stopListen (what 2)
     * happen on the main thread whichever thread posted them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1://重新启动
                    AppLogger.logVerbose(TAG, TAG_PRE + " MSG_RESTART");
                    // Without validated internet the restart is dropped and this branch schedules
                    // no further retry; the quality callback can restart the session later.
                    boolean hasInternetAndValidated = NetworkManager.getInstance(mContext).hasInternetAndValidated();
                    if (hasInternetAndValidated) {
                        AppLogger.logVerbose(TAG, "引擎状态：" + mCurrentEngineState);
                        // Only stopped, failed or idle sessions are restarted, so a session that
                        // is starting or listening is never reconnected twice.
                        if (mCurrentEngineState == EngineState.Stoping
                                || mCurrentEngineState == EngineState.Error
                                || mCurrentEngineState == EngineState.Idel) {
                            AppLogger.logVerbose(TAG, "引擎状态异常：" + mCurrentEngineState + " 重新启动");
                            startRecognize();
                        }
                    } else {
                        AppLogger.logVerbose(TAG, TAG_PRE + " MSG_RESTART no network");
                    }
                    break;
                case 2://超时回调失败
                    // Reached two seconds after stopListen unless startListening or reset removed
                    // the message first; the end message is sent again and the close is reported
                    // without waiting for the server.
                    if (mClientEndPoint != null) mClientEndPoint.sendEndMessage();
                    if (mListener != null && null != mClientEndPoint) {
                        AppLogger.logError(TAG, "回调已结束(超时)");
                        // reset nulls mClientEndPoint, so if the normal close path runs later, its
                        // null check stops a second onAsrClose; realByteLength is read after reset
                        // because reset leaves it alone.
                        reset();
                        mListener.onAsrClose(0, realByteLength, srcLang, sid);
                        realByteLength = 0;
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too, which on a plain
            // Handler does nothing.
            return false;
        }
    });

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public TencentRealtimeEngine(Context context) {
        super(context);
    }

    private void connectWebSocket() {
        try {
            // A new voice id is made for every connection and sent as voice_id in the signed
            // query.
            voiceId = UUID.randomUUID().toString();
            long timestamp = System.currentTimeMillis() / 1000;
            // The signature stays valid for one day: expired = timestamp + 86400 seconds.
            long expired = timestamp + 24 * 60 * 60;
            long nonce = new Random().nextInt(1000000);

            // 构建参数 Map
            TreeMap<String, Object> params = new TreeMap<>();
            // The TreeMap keeps keys in ascending order, so the query string, and with it the
            // signed text, always lists parameters sorted by name; extra entries with the same key
            // replace these values.
            params.put("engine_model_type", recLanguage);
            params.put("expired", expired);
            params.put("nonce", nonce);
            params.put("secretid", secretId);
            params.put("timestamp", timestamp);
            params.put("voice_format", 1);
            params.put("voice_id", voiceId);
            // 添加额外配置参数，过滤浮点数中的 .00
            if (mConfig.getExtra() != null) {
                for (Map.Entry<String, Object> entry : mConfig.getExtra().entrySet()) {
                    Object value = entry.getValue();
                    // 去除浮点数中的 .00
                    if (value instanceof Double || value instanceof Float) {
                        double numValue = ((Number) value).doubleValue();
                        // A whole-number float is written as a long so that, for example, 16000.0
                        // appears as 16000 in the query, while 0.5 keeps its decimal form.
                        if (numValue == Math.floor(numValue)) {
                            params.put(entry.getKey(), (long) numValue);
                        } else {
                            params.put(entry.getKey(), value);
                        }
                    } else {
                        params.put(entry.getKey(), value);
                    }
                }
            }

            // 构建 queryStr
            StringBuilder queryStr = new StringBuilder();
            // Values are appended through toString without URL encoding, and the same text is used
            // both for signing and in the final URL, so the two stay identical.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                queryStr.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
            if (queryStr.length() > 0) {
                queryStr.deleteCharAt(0); // 去掉第一个 &
            }
            String queryStrStr = queryStr.toString();
            AppLogger.logDebug(TAG, "queryStr: " + queryStrStr);
            // 生成签名原文和签名
            String raw = "asr.cloud.tencent.com/asr/v2/" + appId + "?" + queryStrStr;
            String signature = UrlSigner.signHmacSha1(raw, secretKey);

            // The signature is appended last, after the sorted parameters, so it is not part of
            // the text it signs.
            wsUrl = url + appId + "?" + queryStrStr + "&signature=" + signature;
            AppLogger.logVerbose(TAG, "连接WebSocket，URL: " + wsUrl);
            // An active endpoint is pointed at the new URL rather than replaced, so the callbacks
            // below are attached only when an endpoint is first created.
            if (mClientEndPoint != null && mClientEndPoint.isActive()) {
                // 已连接时用新地址重连
                AppLogger.logDebug(TAG, "connectWebSocket try reconnect");
                mClientEndPoint.resetUrl(wsUrl);
            } else {
                // 创建新连接
                mClientEndPoint = new WebsocketClientEndpoint(wsUrl, "caption");
                mClientEndPoint.setListener(new WebSocketListener() {
                    @Override
                    public void handleError(Throwable e, Response response) {
                        AppLogger.logDebug(TAG, "WebSocket handleError:" + (e != null ? e.getMessage() : "") + " response:" + (response != null ? response.toString() : ""));
                        // Errors are acted on only during an open session; after stopListen sets
                        // isClosing they are only logged.
                        if (isStart && !isClosing) {
                            mCurrentEngineState = EngineState.Error;
                            stopRecognize();
                            if (mListener != null) {
                                mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                                AppLogger.logDebug(TAG, "onEngineStateChanged handleError:" + mCurrentEngineState);
                            }
                            if (mListener != null) {
                                AppLogger.logVerbose(TAG, "handleError 引擎启动失败，回调通知引擎失败：" + reTryCount);
                                // The code is 991010 when an exception or an HTTP response came
                                // with the error, and 991009 when neither did.
                                mListener.onError(new CodeMessage((e != null || response != null) ? 991010 : 991009, AndroidUtil.getString(StringResIds.engineStartFailed)));
                            }
                            // reTryCount is shared with handleState and cleared on a successful
                            // open, so at most three restarts, two seconds apart, follow a run of
                            // failures; removing pending message 1 first keeps only one restart
                            // queued.
                            if (reTryCount < 3) {
                                // 尝试重试
                                mHandler.removeMessages(1);
                                mHandler.sendEmptyMessageDelayed(1, 2000L);
                                reTryCount++;
                            } else {
                                AppLogger.logVerbose(TAG, "handleError 引擎启动失败，并超过重试次数：" + reTryCount);
                            }

                        }
                    }

                    @Override
                    public void handleMessage(String message) {
                        AppLogger.logDebug(TAG, "handleMessage: message = [" + message + "]");
                        // Text frames carry the recognition replies; binary frames are ignored
                        // below.
                        handleTextMessage(message);
                    }

                    @Override
                    public void handleMessage(ByteString message) {
                        // 不处理二进制消息
                    }

                    @Override
                    public void handleState(boolean isSuccess) {
                        AppLogger.logDebug(TAG, "WebSocket handleState: " + isSuccess);
                        if (mListener != null) {
                            if (isSuccess) {
                                // A successful open clears the retry count, so a later drop again
                                // gets three restarts.
                                reTryCount = 0;
                                if (mListener != null) {
                                    mListener.onAsrOpen();
                                }
                                mCurrentEngineState = EngineState.Listenering;
                                if (mListener != null) {
                                    mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                                    AppLogger.logDebug(TAG, "onEngineStateChanged handleState:" + isSuccess + " :" + mCurrentEngineState);
                                }
                            } else if (isStart && !isClosing) {
                                AppLogger.logVerbose(TAG, "正常识别中，WebSocket关闭");
                                stopRecognize();
                                mCurrentEngineState = EngineState.Error;
                                if (reTryCount < 3) {
                                    // 尝试重试
                                    mHandler.sendEmptyMessageDelayed(1, 2000L);
                                    reTryCount++;
                                } else {
                                    AppLogger.logVerbose(TAG, "handleState 引擎启动失败，并超过重试次数：" + reTryCount);
                                    mCurrentEngineState = EngineState.Error;
                                    if (mListener != null) {
                                        mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                                        AppLogger.logDebug(TAG, "onEngineStateChanged handleState:" + isSuccess + " :" + mCurrentEngineState);
                                    }
                                    if (mListener != null) {
                                        AppLogger.logVerbose(TAG, "handleState 引擎启动失败，回调通知引擎失败：" + reTryCount);
                                        mListener.onError(new CodeMessage(991011, "引擎异常"));
                                    }
                                }
                            } else {
                                // Reached when the socket closes after stopListen or outside a
                                // session; the close is reported only once the endpoint is gone or
                                // stopped.
                                AppLogger.logVerbose(TAG, "已结束识别");
                                if (mClientEndPoint == null || mClientEndPoint.isStopped()) {
                                    isStart = false;
                                    mCurrentEngineState = EngineState.Idel;
                                    if (mListener != null) {
                                        mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                                        AppLogger.logDebug(TAG, "onEngineStateChanged stopRecognize:" + mCurrentEngineState);
                                    }
                                    if (mListener != null && null != mClientEndPoint) {
                                        AppLogger.logError(TAG, "回调已结束");
                                        reset();
                                        mListener.onAsrClose(0, realByteLength, srcLang, sid);
                                        realByteLength = 0;
                                    }
                                }
                            }
                        }
                    }
                });
            }
            // Set once the endpoint is created or re-pointed, not on a successful open;
            // isListening therefore also checks isActive.
            mInitWebsocket = true;
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "connectWebSocket error", e);
            if (mListener != null) {
                // Any failure while building the URL or endpoint is reported with code -1 and the
                // exception message.
                mListener.onError(new CodeMessage(-1, e.getMessage()));
            }
        }
    }

    /**
     * 处理文本消息
     */
    private void handleTextMessage(String message) {
        AppLogger.logDebug(TAG, message);
        try {
            JSONObject result = new JSONObject(message);
            // optInt returns 0 when "code" is absent, so a reply without a code is handled as a
            // success.
            int code = result.optInt("code");
            if (code != 0) {
                if (mListener != null) {
                    mListener.onError(new CodeMessage(code, result.optString("message")));
                }
                return;
            }
            if (result.has("voice_id")) {
                // The server's voice id becomes sid, which is passed with every result and with
                // onAsrClose.
                sid = result.optString("voice_id");
            }
            JSONObject resultObj = result.optJSONObject("result");
            if (resultObj != null) {
                String voice_text_str = resultObj.optString("voice_text_str");
                // slice_type 2 marks a finished sentence; any other value, including a missing
                // one, is a partial result.
                boolean isFinal = resultObj.optInt("slice_type", 0) == 2;
                if (sentenceId <= 0) {
                    // Partial results share one sentence id until the final one; for example
                    // source 2 at 5000 ms gives 2 * 1000000000000 + 5000 = 2000000005000, so both
                    // sources get separate id ranges.
                    sentenceId = System.currentTimeMillis() + (long) source * 1000000000000L;
                }
                if (mListener != null) {
                    AsrResultEntity asrResultEntity = new AsrResultEntity(sid, sentenceId, voice_text_str,
                            isFinal, resultObj.optLong("start_time", 0L), resultObj.optLong("end_time", 0L),
                            voice_text_str, "", subsection == 2 ?
                            WordType.Segmentation : (subsection == 0 ? WordType.Unknown : WordType.Normal), source, getEngineType());
                    AppLogger.logDebug(TAG, "_ContentForDebug_" + gson.toJson(asrResultEntity) + "_ContentForDebug_");
                    mListener.onResult(asrResultEntity);
                }
                // After a final result the id is cleared so that the next reply starts a new
                // sentence, and subsection goes back to 1.
                if (isFinal) {
                    lastEndTime = resultObj.optLong("end_time", 0);
                    sentenceId = -1L;
                    subsection = 1;
                }
            }
        } catch (Exception e) {
            // Replies that are not valid JSON are logged and dropped without notifying the
            // listener.
            AppLogger.logErrorThrowable(TAG, "handleTextMessage error", e);
        }
    }

    /**
     * Unlike reset, this also clears the listener, so no callbacks reach it afterwards, and
     * removes pending restarts.
     */
    private void onDestroy() {
        AppLogger.logDebug(TAG, "onDestroy");
        // The end signal goes straight to the endpoint here instead of through sendEndMessage.
        if (mClientEndPoint != null) mClientEndPoint.sendEndMessage();
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        mInitWebsocket = false;
        mListener = null;
        isStart = false;
        sentenceId = -1;
        reTryCount = 0;
        mClientEndPoint = null;
    }

    /**
     * Leaves the listener and realByteLength alone, so callers can still report the close with the
     * byte count after calling it; pending restarts stay queued.
     */
    private void reset() {
        AppLogger.logVerbose(TAG, "reset");
        isStart = false;
        sentenceId = -1;
        reTryCount = 0;
        mHandler.removeMessages(2);
        mClientEndPoint = null;
    }

    private void sendEndMessage() {
        try {
            JSONObject message = new JSONObject();
            // The end message is the JSON text {"type":"end"}, passed to stop only while the
            // endpoint is active.
            message.put("type", "end");
            if (mClientEndPoint != null && mClientEndPoint.isActive()) {
                mClientEndPoint.stop(message.toString());
            }
            AppLogger.logVerbose(TAG, "send end message");
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "sendEndMessage error", e);
        }
    }

    /**
     * 停止识别
     */
    private void stopRecognize() {
        AppLogger.logVerbose(TAG, "stopRecognize start:" + isStart);
        // Called both from stopListen and from the failure paths; when not closing it only ends
        // the stream and clears mInitWebsocket so a restart reconnects.
        sendEndMessage();
        mInitWebsocket = false;
        // The close completes here only if the endpoint is already gone or stopped; otherwise it
        // completes in handleState when the socket closes, or through the two-second timeout.
        if (isClosing && (null == mClientEndPoint || mClientEndPoint.isStopped())) {
            isStart = false;
            mCurrentEngineState = EngineState.Idel;
            if (mListener != null) {
                mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                AppLogger.logDebug(TAG, "onEngineStateChanged stopRecognize:" + mCurrentEngineState);
            }
            if (mListener != null) {
                AppLogger.logError(TAG, "回调已结束");
                reset();
                mListener.onAsrClose(0, realByteLength, srcLang, sid);
                realByteLength = 0;
            }
        } else if (isClosing) {
            AppLogger.logVerbose(TAG, "结果还未全部回来");
        }
    }

    /**
     * 引擎关闭/销毁
     */
    @Override
    public void destroy() {
        // The quality callback is removed here because onDestroy does not remove it.
        onDestroy();
        NetworkManager.getInstance(mContext).removeQualityCallback(mQualityChangeListener);
    }

    /**
     * 引擎是否在监听
     *
     * @return true 在监听中
     */
    @Override
    public boolean isListening() {
        // True only after connectWebSocket has run and while the endpoint reports itself active.
        return mInitWebsocket && mClientEndPoint != null && mClientEndPoint.isActive();
    }

    /**
     * 设置配置(app_id,key,secret,source,url)
     *
     * @param config 配置
     */
    @Override
    public void setConfig(AsrConfig config) {
        super.setConfig(config);
        // Only non-empty values replace the shared static settings, so a config with a blank field
        // keeps the previous value.
        String url = config.getUrl();
        if (!TextUtils.isEmpty(url)) {
            TencentRealtimeEngine.url = url;
        }
        String app_id = config.getApp_id();
        if (!TextUtils.isEmpty(app_id)) {
            appId = app_id;
        }
        String key = config.getKey();
        if (!TextUtils.isEmpty(key)) {
            secretId = key;
        }
        String secret = config.getSecret();
        if (!TextUtils.isEmpty(secret)) {
            secretKey = secret;
        }
        source = config.getSource();
        // Source 1 is labelled MIC and any other source SPEAKER; source is also used in sentence
        // ids.
        TAG = TAG_PRE + "_" + (config.getSource() == 1 ? "MIC" : "SPEAKER");
    }

    /**
     * 音频输入，写入到websocket
     *
     * @param data 音频数据
     * @param size 数据大小
     */
    @Override
    public void writeAudio(byte[] data, int size) {
        if (mClientEndPoint != null && data != null && size > 0) {
            // realByteLength counts calls, not bytes: three chunks of 640 bytes give 3; it is
            // reported in onAsrClose and then cleared.
            realByteLength++;
            //发送音频数据
            mClientEndPoint.sendAudio(data);
        }
    }

    /**
     * 暂停识别
     */
    @Override
    public void pauseListen() {

    }

    /**
     * 引擎类型
     *
     * @return 引擎类型
     */
    @Override
    public int getEngineType() {
        // This value is also stored in every AsrResultEntity built in handleTextMessage.
        return 7;
    }

    /**
     * 开始监听
     *
     * @param srcLang  识别语种
     * @param transLang 翻译语种
     */
    @Override
    public void startListening(String srcLang, String transLang) {
        AppLogger.logVerbose(TAG, "++++++startListening++++++language：" + srcLang);
        // Removing the close timeout lets a start that quickly follows stopListen proceed without
        // being cut off two seconds later.
        mHandler.removeMessages(2);
        // The first call opens a session and registers for quality changes; later calls only
        // restart a stopped, failed or idle session.
        if (!isStart) {
            isStart = true;
            isClosing = false;
            this.srcLang = srcLang;
            this.transLang = transLang;
            if (mListener != null) {
                mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                AppLogger.logDebug(TAG, "onEngineStateChanged initWebSocket:" + mCurrentEngineState);
            }
            startRecognize();
            // The current quality is the baseline that the quality callback compares new readings
            // against.
            mLastQuality = NetworkManager.getInstance(mContext).getQuality();
            NetworkManager.getInstance(mContext).addQualityCallback(mQualityChangeListener);
        } else {
            AppLogger.logVerbose(TAG, "引擎已启动");
            if (mCurrentEngineState == EngineState.Stoping
                    || mCurrentEngineState == EngineState.Error
                    || mCurrentEngineState == EngineState.Idel) {
                AppLogger.logVerbose(TAG, "引擎状态异常：" + mCurrentEngineState + " 重新启动");
                isClosing = false;
                startRecognize();
            }
        }
    }

    /**
     * 开始识别
     */
    @Override
    public void startRecognize() {
        // The state is Starting before the network check, so the quality callback treats the
        // engine as busy while a connection is being made.
        mCurrentEngineState = EngineState.Starting;
        AppLogger.logVerbose(TAG, "TencentRealtimeEngine startRecognize " + "网络：" + NetworkManager.getInstance(mContext).hasInternetAndValidated() + " lang: " + srcLang);
        if (!NetworkManager.getInstance(mContext).hasInternetAndValidated()) {
            AppLogger.logVerbose(TAG, "网络异常，不启动");
            mCurrentEngineState = EngineState.Idel;
            if (mListener != null) {
                mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
            }
            return;
        }
        // Skipped while a connection already exists, which keeps a second call from opening
        // another socket.
        if (!mInitWebsocket) {
            connectWebSocket();
        }
    }

    /**
     * 停止监听
     */
    @Override
    public void stopListen() {
        AppLogger.logVerbose(TAG, "----------stopListen----------: " + mCurrentEngineState);
        // Setting isClosing first stops the socket callbacks from scheduling restarts for the
        // closing session.
        isClosing = true;
        mHandler.removeMessages(1);
        // If the server has not closed the socket within 2000 ms, message 2 forces the close
        // callback.
        mHandler.sendEmptyMessageDelayed(2, 2 * 1000L);
        mCurrentEngineState = EngineState.Stoping;
        if (mListener != null) {
            mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
            AppLogger.logDebug(TAG, "onEngineStateChanged stopListen:" + mCurrentEngineState);
        }
        stopRecognize();
    }

    /**
     * Reconnects only on a change to EXCELLENT from another quality, while a session is started,
     * no endpoint is active and no start is in progress.
     */
    private final QualityCallback mQualityChangeListener = new QualityCallback() {
        @Override
        public void onQualityChanged(NetworkQuality quality) {
            if (NetworkQuality.EXCELLENT == quality && quality != mLastQuality) {
                AppLogger.logVerbose(TAG, "网络由弱变强");
                if (isStart) {
                    if ((mClientEndPoint != null && mClientEndPoint.isActive()) || mCurrentEngineState == EngineState.Starting) {
                        AppLogger.logVerbose(TAG, "网络由弱变强：引擎工作中不做处理");
                    } else {
                        AppLogger.logVerbose(TAG, "网络由弱变强：重新开始转写");
                        // Clearing the flag is needed because startRecognize connects only when
                        // mInitWebsocket is false.
                        mInitWebsocket = false;
                        startRecognize();
                    }
                }
            }
            // The last quality is updated on every reading, so repeated EXCELLENT readings trigger
            // nothing.
            mLastQuality = quality;
        }
    };
}
