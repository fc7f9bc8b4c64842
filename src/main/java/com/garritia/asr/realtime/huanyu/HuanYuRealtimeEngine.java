/*
 * Streams 16 kHz PCM audio to a websocket speech-recognition service and turns its JSON replies
 * into AsrResultEntity callbacks on the listener. startListening starts a session, and
 * startRecognize checks the network before connectWebSocket opens or reuses the socket. writeAudio
 * sends Base64 frames, with the parameters added to the first one, and handleTextMessage parses
 * each reply. stopListen sends the end frame and posts a forced stop two seconds later. The socket
 * callbacks and a main-looper Handler schedule restarts after errors or unexpected closes, sharing
 * the inherited flags isStart, isClosing, mCurrentEngineState, reTryCount and sentenceId. A
 * network-quality callback restarts recognition when the link becomes excellent again.
 */
package com.garritia.asr.realtime.huanyu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;

import com.garritia.asr.config.AsrConfig;
import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.enums.EngineState;
import com.garritia.asr.enums.WordType;
import com.garritia.asr.realtime.DefaultRealtimeEngine;
import com.garritia.common.net.NetworkQuality;
import com.garritia.common.net.ws.WebsocketClientEndpoint;

import okhttp3.Response;

import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONObject;

import tws.iflytek.headset.utils.AndroidUtil;

import network.NetworkManager;
import network.QualityCallback;

import log.AppLogger;

import app.util.CodeMessage;

import websocket.WebSocketListener;

import settings.SettingsCache;

import res.StringResIds;

/**
 * 实时语音识别引擎实现
 * <p>
 * 通过WebSocket连接识别服务，识别结果通过 {@code mListener.onResult(AsrResultEntity)} 回调。
 */
@Keep
public class HuanYuRealtimeEngine extends DefaultRealtimeEngine {
    /**
     * MSG_RESTART is posted 2000 ms after a socket error or unexpected close. MSG_STOP is posted
     * by stopListen as the deadline for forcing the session closed.
     */
    private static final int MSG_RESTART = 1;
    private static final int MSG_STOP = 2;
    /**
     * reTryCount may be 0, 1 or 2 when a restart is scheduled, so at most three delayed restarts
     * follow in a row. A successful connect or reset sets the count back to zero.
     */
    private static final int BASE_TRY_COUNT = 3;

    /**
     * Null means no session. reset and onDestroy drop the endpoint, while connectWebSocket reuses
     * it if it is still active.
     */
    private WebsocketClientEndpoint mClientEndPoint;
    private static final String TAG_PRE = "HuanYuRealtimeEngine";
    /**
     * setConfig appends MIC or SPEAKER according to the source, so logs from a microphone engine
     * and a speaker engine can be told apart.
     */
    private String TAG = TAG_PRE;

    /**
     * These fields are static, so every instance shares them and the last setConfig call wins.
     * Empty config values leave the previous value in place.
     */
    private static String appId = "";

    private static String apiKey = "";
    private static String apiSecret = "";
    private static String url = "wss://ist-api.xfyun.cn/v2/ist?";

    /**
     * Set once connectWebSocket has set up the endpoint. It gates writeAudio and stops
     * startRecognize from connecting twice. stopRecognize, onDestroy and the quality callback
     * clear it.
     */
    private boolean mInitWebsocket = false;

    // 首帧标记，false表示需要发送公共参数和业务参数
    private boolean firstFrameSent = false;
    /**
     * feature_id keeps the last non-zero speaker role seen in results. professionalDomain is
     * chosen again on every connect and is sent as pd only when it is non-null.
     */
    private String feature_id, professionalDomain;

    /**
     * Because the Handler runs on the main looper, delayed restarts and forced stops run on the
     * main thread whatever thread posted them. Returning false only reports the message as
     * unhandled by the callback.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESTART:
                    AppLogger.logVerbose(TAG, "HuanYuRealtimeEngine MSG_RESTART");
                    if (NetworkManager.getInstance(mContext).hasInternetAndValidated()) {
                        AppLogger.logVerbose(TAG, "引擎状态：" + mCurrentEngineState);
                        // A restart happens only from Stoping, Error or Idel, so an engine that is
                        // already Starting or Listenering is not connected a second time.
                        if (mCurrentEngineState == EngineState.Stoping || mCurrentEngineState == EngineState.Error || mCurrentEngineState == EngineState.Idel) {
                            AppLogger.logVerbose(TAG, "引擎状态异常：" + mCurrentEngineState + " 重新启动");
                            startRecognize();
                        }
                    } else {
                        AppLogger.logVerbose(TAG, "HuanYuRealtimeEngine MSG_RESTART no network");
                    }
                    break;
                // This runs when stopListen has not finished within 2 s. It closes the session
                // even if the final results never arrived.
                case MSG_STOP:
                    if (mClientEndPoint != null) {
                        mClientEndPoint.sendEndMessage();
                    }
                    // reset nulls mClientEndPoint, so if another path has already reported
                    // onAsrClose, this check skips a second report.
                    if (mListener != null && mClientEndPoint != null) {
                        AppLogger.logError(TAG, "回调已结束(超时)");
                        // reset runs before the callback and leaves realByteLength alone, so the
                        // count passed to onAsrClose is still the full one. It is zeroed only
                        // afterward.
                        reset();
                        mListener.onAsrClose(0, realByteLength, srcLang, sid);
                        realByteLength = 0;
                    }
                    break;
            }
            return false;
        }
    });

    public HuanYuRealtimeEngine(Context context) {
        super(context);
    }

    /**
     * 连接WebSocket
     */
    private void connectWebSocket() {
        try {
            // The signed URL is rebuilt from the static base address and the key and secret on
            // every connection attempt.
            String url = auth.AuthUrlBuilder.buildAuthUrl(HuanYuRealtimeEngine.url, apiKey, apiSecret);
            // Results after a new connection start out typed as Normal until a segment marker sets
            // subsection to 2.
            subsection = 1;
            // 签名后的URL含鉴权信息，只记录基础地址
            AppLogger.logVerbose(TAG, "连接WebSocket，URL: " + HuanYuRealtimeEngine.url);
            // A professional domain is used only when the source language is "cn" and the setting
            // is non-empty. Otherwise it is null and writeAudio leaves pd out.
            if ("cn".equals(srcLang) && !TextUtils.isEmpty(SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU"))) {
                professionalDomain = SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU");
            } else {
                professionalDomain = null;
            }
            // An active endpoint keeps its existing listener and only receives the newly signed
            // URL. Otherwise a new endpoint is created and a listener is attached.
            if (mClientEndPoint != null && mClientEndPoint.isActive()) {
                AppLogger.logDebug(TAG, "connectWebSocket try reconnect");
                mClientEndPoint.resetUrl(url);
            } else {
                mClientEndPoint = new WebsocketClientEndpoint(url, "ist");
                mClientEndPoint.setListener(new WebSocketListener() {
                    @Override
                    public void handleError(Throwable t, Response response) {
                        AppLogger.logDebug(TAG, "WebSocket handleError:" + (t != null ? t.getMessage() : "") + " response:" + (response != null ? response.toString() : ""));
                        // Errors only count while a session is running and not being closed on
                        // purpose. Failures during a deliberate stop are ignored here.
                        if (isStart && !isClosing) {
                            mCurrentEngineState = EngineState.Error;
                            stopRecognize();
                            if (mListener != null) {
                                mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                                AppLogger.logDebug(TAG, "onEngineStateChanged handleError:" + mCurrentEngineState);
                            }
                            if (mListener != null) {
                                AppLogger.logVerbose(TAG, "handleError 引擎启动失败，回调通知引擎失败：" + reTryCount);
                                // The error code is 991009 when neither a throwable nor a response
                                // came with the failure, and 991010 otherwise.
                                mListener.onError(new CodeMessage(t == null && response == null ? 991009 : 991010, AndroidUtil.getString(StringResIds.asr_engine_error)));
                            }
                            if (reTryCount < BASE_TRY_COUNT) {
                                // Removing any pending restart first keeps at most one MSG_RESTART
                                // queued when errors repeat.
                                mHandler.removeMessages(MSG_RESTART);
                                mHandler.sendEmptyMessageDelayed(MSG_RESTART, 2000);
                                reTryCount++;
                            } else {
                                AppLogger.logVerbose(TAG, "handleError 引擎启动失败，并超过重试次数：" + reTryCount);
                            }
                        }
                    }

                    @Override
                    public void handleState(boolean isConnect) {
                        AppLogger.logDebug(TAG, "WebSocket handleState: " + isConnect);
                        if (null != mListener) {
                            // A successful connect clears the retry count and firstFrameSent, so
                            // the next audio frame carries the common and business parameters
                            // again.
                            if (isConnect) {
                                reTryCount = 0;
                                if (mListener != null) {
                                    mListener.onAsrOpen();
                                }
                                mCurrentEngineState = EngineState.Listenering;
                                firstFrameSent = false;
                                if (mListener != null) {
                                    mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                                    AppLogger.logDebug(TAG, "onEngineStateChanged handleState:" + isConnect + " :" + mCurrentEngineState);
                                }
                            } else {
                                // A close while running, not requested by stopListen, tears the
                                // session down. It then either schedules a restart or, once three
                                // retries are spent, reports error 991011.
                                if (isStart && !isClosing) {
                                    AppLogger.logVerbose(TAG, "正常识别中，WebSocket关闭");
                                    stopRecognize();
                                    // 重连机制
                                    if (reTryCount < BASE_TRY_COUNT) {
                                        // Error state is required because MSG_RESTART only
                                        // restarts from Stoping, Error or Idel.
                                        mCurrentEngineState = EngineState.Error;
                                        mHandler.sendEmptyMessageDelayed(MSG_RESTART, 2000);
                                        reTryCount++;
                                    } else {
                                        AppLogger.logVerbose(TAG, "handleState 引擎启动失败，并超过重试次数：" + reTryCount);
                                        mCurrentEngineState = EngineState.Error;
                                        if (mListener != null) {
                                            mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                                            AppLogger.logDebug(TAG, "onEngineStateChanged handleState:" + isConnect + " :" + mCurrentEngineState);
                                        }
                                        if (mListener != null) {
                                            AppLogger.logVerbose(TAG, "handleState 引擎启动失败，回调通知引擎失败：" + reTryCount);
                                            mListener.onError(new CodeMessage(991011, "引擎异常"));
                                        }
                                    }
                                } else {
                                    // This is the closing path. The session is reported closed
                                    // only if the endpoint is gone or has stopped.
                                    AppLogger.logVerbose(TAG, "已结束识别");
                                    if (mClientEndPoint == null || mClientEndPoint.isStopped()) {
                                        isStart = false;
                                        mCurrentEngineState = EngineState.Idel;
                                        if (mListener != null) {
                                            mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                                            AppLogger.logDebug(TAG, "onEngineStateChanged stopRecognize:" + mCurrentEngineState);
                                        }
                                        if (mListener != null && mClientEndPoint != null) {
                                            AppLogger.logError(TAG, "回调已结束");
                                            reset();
                                            mListener.onAsrClose(0, realByteLength, srcLang, sid);
                                            realByteLength = 0;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void handleMessage(String message) {
                        AppLogger.logDebug(TAG, "handleMessage: message = [" + message + "]");
                        handleTextMessage(message);
                    }

                    @Override
                    public void handleMessage(ByteString message) {
                    }
                });
            }

            mInitWebsocket = true;
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "connectWebSocket error", e);
            if (mListener != null) {
                mListener.onError(new CodeMessage(-1, e.getMessage()));
            }
        }
    }

    /**
     * 处理文本消息
     */
    private void handleTextMessage(String text) {
        try {
            JSONObject json = new JSONObject(text);
            int code = json.optInt("code");

            // Any non-zero code is forwarded with the whole raw reply as the message, and nothing
            // else in that reply is read.
            if (code != 0) {
                if (mListener != null) {
                    mListener.onError(new CodeMessage(code, text));
                }
                return;
            }

            // sid persists across replies and is passed to every later result and to onAsrClose.
            if (json.has("sid")) {
                sid = json.optString("sid");
            }

            JSONObject data = json.optJSONObject("data");
            // Status 2 marks the server's final reply, so the endpoint is asked to send its end
            // message.
            if (data != null && data.has("status") && data.optInt("status") == 2) {
                if (mClientEndPoint != null) {
                    mClientEndPoint.sendEndMessage();
                }
            }

            if (data != null && data.has("result")) {
                JSONObject result = data.optJSONObject("result");
                long wb_e = 0;
                StringBuilder text_content = new StringBuilder();

                // The first candidate of each non-empty ws entry is appended, except when wp is
                // "s". wb_e ends up as the "we" of the last non-empty entry. Example: entries with
                // w "你", wp "n", we 20 and w "好", wp "g", we 35 give the text "你好", set subsection
                // 2 and leave wb_e 35.
                if (result.has("ws")) {
                    JSONArray ws = result.getJSONArray("ws");
                    for (int i = 0; i < ws.length(); i++) {
                        JSONArray cw = ws.getJSONObject(i).getJSONArray("cw");
                        if (cw.length() > 0) {
                            // cw holds the candidates for this word; only the first is used.
                            // A role of "0" does not overwrite feature_id, so the last non-zero
                            // speaker carries over to later results.
                            if (mConfig.isSupportRole()) {
                                String role = cw.getJSONObject(0).optString("rl");
                                if (!"0".equals(role)) {
                                    AppLogger.logVerbose(TAG, "role:" + role);
                                    feature_id = role;
                                }
                            }
                            String wp = cw.getJSONObject(0).getString("wp");
                            if ("g".equalsIgnoreCase(wp)) {
                                // 分段标识
                                AppLogger.logError(TAG, " 获取到分段标识");
                                subsection = 2;
                            }
                            if (!"s".equalsIgnoreCase(wp)) {
                                text_content.append(cw.getJSONObject(0).getString("w"));
                            }
                            wb_e = ws.getJSONObject(i).optLong("we");
                        }
                    }
                }

                // If ed is 0 it falls back to wb_e, and an end time before the start becomes bg +
                // 10. Example: bg 100, ed 0, wb_e 35 gives ed 35, which is below 100, so ed
                // becomes 110.
                long bg = result.optLong("bg", 0);
                long ed = result.optLong("ed", 0);
                if (ed == 0) {
                    ed += wb_e; // ed为总结束时间
                }
                if (ed < bg) {
                    ed = bg + 10L;
                }
                // sub_end marks the last result of a sentence. Every result before it reuses the
                // same sentenceId.
                boolean isLast = result.optBoolean("sub_end", false);
                // A new id is created only when none is active: the current milliseconds plus
                // source times 10^12. At time T, source 1 gives T + 1e12 and source 2 gives T +
                // 2e12.
                if (sentenceId <= 0) {
                    sentenceId = System.currentTimeMillis() + source * 1000000000000L;
                }

                if (mListener != null) {
                    // The word type comes from subsection: 2 gives Segmentation, 0 gives Unknown,
                    // and any other value gives Normal.
                    AsrResultEntity entity = new AsrResultEntity(
                            sid,
                            sentenceId,
                            text_content.toString(),
                            isLast,
                            bg,
                            ed,
                            text,
                            feature_id = feature_id,
                            subsection == 2 ? WordType.Segmentation : subsection == 0 ? WordType.Unknown : WordType.Normal,
                            source, getEngineType()
                    );
                    AppLogger.logDebug(TAG, "_ContentForDebug_" + gson.toJson(entity) + "_ContentForDebug_");
                    mListener.onResult(entity);
                }

                // After the last result, sentenceId -1 makes the next result take a fresh id, and
                // subsection goes back to 1. lastEndTime keeps this sentence's end.
                if (isLast) {
                    lastEndTime = ed;
                    sentenceId = -1;
                    subsection = 1;
                }
            }
        } catch (Exception e) {
            // Parse failures are only logged, and the listener is not told.
            AppLogger.logErrorThrowable(TAG, "handleTextMessage error", e);
        }
    }

    /**
     * Full teardown. Nulling mListener stops all further callbacks, and both pending messages are
     * removed so nothing fires after destroy.
     */
    private void onDestroy() {
        AppLogger.logDebug(TAG, "onDestroy");
        if (mClientEndPoint != null) {
            mClientEndPoint.sendEndMessage();
        }
        mHandler.removeMessages(MSG_RESTART);
        mHandler.removeMessages(MSG_STOP);
        mInitWebsocket = false;
        mListener = null;
        isStart = false;
        sentenceId = -1;
        reTryCount = 0;
        mClientEndPoint = null;
    }

    /**
     * Clears per-session state but keeps the listener and mInitWebsocket. Only MSG_STOP is
     * removed, so a queued restart survives.
     */
    private void reset() {
        AppLogger.logVerbose(TAG, "reset");
        isStart = false;
        sentenceId = -1;
        reTryCount = 0;
        mHandler.removeMessages(MSG_STOP);
        mClientEndPoint = null;
    }

    /**
     * The end frame uses status 2 with empty audio and is sent through stop only while the
     * endpoint is active. firstFrameSent is cleared in either case, so the next session resends
     * its parameters.
     */
    private void sendEndMessage() {
        try {
            JSONObject data = new JSONObject();
            data.put("status", 2);
            data.put("format", "audio/L16;rate=16000");
            data.put("encoding", "raw");
            data.put("audio", "");

            JSONObject endMessage = new JSONObject();
            endMessage.put("data", data);

            if (mClientEndPoint != null && mClientEndPoint.isActive()) {
                mClientEndPoint.stop(endMessage.toString());
            }

            firstFrameSent = false;
            AppLogger.logVerbose(TAG, "send end message");
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "sendEndMessage error", e);
        }
    }

    /**
     * Shared by stopListen and the error paths. Only while isClosing is set, and only once the
     * endpoint is gone or stopped, does it report the close here. Otherwise handleState(false) or
     * MSG_STOP finishes the job.
     */
    private void stopRecognize() {
        AppLogger.logVerbose(TAG, "stopRecognize start:" + isStart);
        sendEndMessage();
        mInitWebsocket = false;
        if (isClosing) {
            if (mClientEndPoint == null || mClientEndPoint.isStopped()) {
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
            } else {
                AppLogger.logVerbose(TAG, "结果还未全部回来");
            }
        }
    }

    @Override
    public void destroy() {
        // Besides the teardown in onDestroy, destroy unregisters the network-quality callback that
        // startListening added.
        onDestroy();
        NetworkManager.getInstance(mContext).removeQualityCallback(mQualityChangeListener);
    }

    @Override
    public boolean isListening() {
        // Listening requires all three conditions: setup done, an endpoint present, and that
        // endpoint active.
        return mInitWebsocket && mClientEndPoint != null && mClientEndPoint.isActive();
    }

    @Override
    public void pauseListen() {
    }

    @Override
    public void setConfig(AsrConfig config) {
        // The URL and credentials go into the static fields only when non-empty. source and TAG
        // are always updated from the config.
        super.setConfig(config);
        String configUrl = config.getUrl();
        if (!TextUtils.isEmpty(configUrl)) {
            url = configUrl;
        }
        String configAppId = config.getApp_id();
        if (!TextUtils.isEmpty(configAppId)) {
            appId = configAppId;
        }
        String key = config.getKey();
        if (!TextUtils.isEmpty(key)) {
            apiKey = key;
        }
        String secret = config.getSecret();
        if (!TextUtils.isEmpty(secret)) {
            apiSecret = secret;
        }
        source = config.getSource();
        TAG = TAG_PRE + "_" + (config.getSource() == 1 ? "MIC" : "SPEAKER");
    }

    @Override
    public int getEngineType() {
        // Type 6 is stamped into every AsrResultEntity this engine produces.
        return 6;
    }

    @Override
    public void startListening(String language, String lang) {
        AppLogger.logVerbose(TAG, "++++++startListening++++++" + "language：" + language);
        // Drops a forced-stop timeout left over from an earlier stopListen so it cannot end this
        // new session.
        mHandler.removeMessages(MSG_STOP);
        // The first call stores the languages, starts recognition, records the current quality and
        // registers for quality changes. A repeated call while started restarts only from Stoping,
        // Error or Idel.
        if (!isStart) {
            isStart = true;
            isClosing = false;
            this.srcLang = language;
            this.transLang = lang;
            if (mListener != null) {
                mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                AppLogger.logDebug(TAG, "onEngineStateChanged initWebSocket:" + mCurrentEngineState);
            }

            startRecognize();
            mLastQuality = NetworkManager.getInstance(mContext).getQuality();
            NetworkManager.getInstance(mContext).addQualityCallback(mQualityChangeListener);
        } else {
            AppLogger.logVerbose(TAG, "引擎已启动");
            if (mCurrentEngineState == EngineState.Stoping || mCurrentEngineState == EngineState.Error || mCurrentEngineState == EngineState.Idel) {
                AppLogger.logVerbose(TAG, "引擎状态异常：" + mCurrentEngineState + " 重新启动");
                isClosing = false;
                startRecognize();
            }
        }
    }

    @Override
    public void startRecognize() {
        // Without validated internet the engine drops back to Idel and reports it. Otherwise it
        // connects only if setup has not already been done.
        mCurrentEngineState = EngineState.Starting;
        AppLogger.logVerbose(TAG, "HuanYuRealtimeEngine startRecognize 网络：" + NetworkManager.getInstance(mContext).hasInternetAndValidated() + " lang: " + srcLang);
        if (!NetworkManager.getInstance(mContext).hasInternetAndValidated()) {
            AppLogger.logVerbose(TAG, "网络异常，不启动");
            mCurrentEngineState = EngineState.Idel;
            if (mListener != null) {
                mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
            }
        } else {
            if (!mInitWebsocket) {
                connectWebSocket();
            }
        }
    }

    @Override
    public void stopListen() {
        AppLogger.logVerbose(TAG, "----------stopListen----------: " + mCurrentEngineState);
        // isClosing is set first so socket errors or closes during shutdown do not schedule
        // restarts. Pending restarts are then dropped and the 2 s forced-stop timeout is queued.
        isClosing = true;
        mHandler.removeMessages(MSG_RESTART);
        // 超时后强制结束
        mHandler.sendEmptyMessageDelayed(MSG_STOP, 2000);
        mCurrentEngineState = EngineState.Stoping;
        if (mListener != null) {
            mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
            AppLogger.logDebug(TAG, "onEngineStateChanged stopListen:" + mCurrentEngineState);
        }
        stopRecognize();
    }

    @Override
    public void writeAudio(byte[] buffer, int offset) {
        // offset is used as the byte count taken from index 0 of buffer, so a null buffer or zero
        // count is skipped. Frames are dropped while no endpoint is set up.
        if (mClientEndPoint != null && mInitWebsocket && buffer != null && offset != 0) {
            try {
                // The counter rises once per call, so it counts frames sent rather than bytes.
                realByteLength++;
                String audioStr = Base64.encodeToString(buffer, 0, offset, Base64.NO_WRAP);
                JSONObject frame = new JSONObject();

                // 如果是首帧，需要加上公共参数和业务参数
                if (!firstFrameSent) {
                    JSONObject common = new JSONObject();
                    common.put("app_id", appId);

                    JSONObject business = new JSONObject();
                    business.put("language", recLanguage);
                    // 动态从AsrConfig获取domain和accent参数
                    business.put("domain", mConfig == null ? "ist_ed_open" : mConfig.getDomain());
                    business.put("accent", mConfig == null ? "mandarin" : mConfig.getAccent());
                    business.put("dwa", "wpgs");
                    business.put("spkdia", !mConfig.isSupportRole() ? 0 : 2);
                    business.put("pptaw", 200);

                    // 如果设置了专业领域，添加pd参数
                    if (professionalDomain != null) {
                        business.put("pd", professionalDomain);
                    }

                    frame.put("common", common);
                    frame.put("business", business);
                }

                JSONObject data = new JSONObject();
                data.put("status", 1);
                data.put("format", "audio/L16;rate=16000");
                data.put("encoding", "raw");
                data.put("audio", audioStr);

                frame.put("data", data);

                mClientEndPoint.trySend(frame.toString());

                // The flag is set only after the send call returns. If building or sending throws,
                // the next frame carries the parameters again.
                firstFrameSent = true;
            } catch (Exception e) {
                if (mListener != null) {
                    mListener.onError(new CodeMessage(-1, e.getMessage()));
                }
            }
        }
    }

    /**
     * Acts only on a change to EXCELLENT from some other quality. A running session whose endpoint
     * is missing or inactive, and which is not already Starting, gets mInitWebsocket cleared so
     * startRecognize really reconnects.
     */
    private final QualityCallback mQualityChangeListener = new QualityCallback() {
        @Override
        public void onQualityChanged(NetworkQuality quality) {
            if (NetworkQuality.EXCELLENT == quality && quality != mLastQuality) {
                AppLogger.logVerbose(TAG, "网络由弱变强");//引擎没初始化或引擎状态为错误或释放时重新初始化
                if (isStart) {
                    if ((mClientEndPoint == null || !mClientEndPoint.isActive()) && mCurrentEngineState != EngineState.Starting) {
                        AppLogger.logVerbose(TAG, "网络由弱变强：重新开始转写");
                        mInitWebsocket = false;
                        startRecognize();
                    } else {
                        AppLogger.logVerbose(TAG, "网络由弱变强：引擎工作中不做处理");
                    }
                }
            }
            // The last quality is updated on every change, so moving from EXCELLENT to EXCELLENT
            // triggers nothing.
            mLastQuality = quality;
        }
    };
}
