/*
 * Synthesizes speech by sending a request over a shared WebSocket proxy and receiving Base64 audio
 * chunks tagged with the request id. start builds a request, sends it and arms a 10-second timeout
 * on the work handler; replies cancel the timeout, pass decoded audio to the listener and report
 * success when the end flag is 1. Disconnects, socket errors, timeouts and non-200 replies lead to
 * the same request being resent after 3 seconds, with each retry counted on the request until it
 * reports itself in error, at which point the engine unregisters and reports failure. The busy
 * flag marks a request in flight and gates the retry paths.
 */
package tts;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garritia.tts.BaseTTSEngine;
import com.garritia.tts.ITTSResultListener;
import com.garritia.tts.config.TTSConfig;
import com.garritia.tts.enums.TTSEngineType;

import app.welverix.EmptyWelverixCallback;
import app.welverix.WelverixWebSocketProxy;

import tws.iflytek.headset.engien.entity.WebVITTSBean;
import tws.iflytek.headset.engien.welverix.req.ReloadVoiceRequest;
import tws.iflytek.headset.engien.welverix.req.TTSWelverixRequest;
import tws.iflytek.headset.engien.welverix.response.BaseWelverixResponse;
import tws.iflytek.headset.utils.Base64Utils;

import app.util.CodeMessage;
import app.util.HandlerProxy;
import log.AppLogger;

/**
 * 自研Tts
 */
public class ViTTSEngine extends BaseTTSEngine {
    public final Gson gson = new Gson();
    /**
     * Echoed in server replies; chunks with a different id are ignored. Built from the current
     * millisecond.
     */
    public String requestId;
    public String language;
    public Boolean isOwner;
    public int gender;
    public ITTSResultListener listener;
    public Runnable timeoutTask;
    /**
     * Set when a request is actually sent and cleared on the final chunk; timeouts, disconnects
     * and socket errors only retry while it is true.
     */
    public boolean busy = false;

    /**
     * The last request built by start; retries resend this same object, so its error count
     * accumulates across attempts.
     */
    public TTSWelverixRequest request;

    public ViTTSEngine() {
        AppLogger.logDebug("ViTTSEngine", "初始化自研TTS引擎");
        // Registered under the key that stop and a given-up sendRequest remove.
        WelverixWebSocketProxy.getInstance().addListener("ViTTSEngine", new EmptyWelverixCallback() {
            @Override
            public void onDisconnected() {
                onDisconnect();
            }

            @Override
            public void onMessage(BaseWelverixResponse<Object> vi) {
                onResponse(vi);
            }

            @Override
            public void onError(String error) {
                handleError(error);
            }
        });
    }

    /**
     * Counts one more failure on the request before resending. Once the count makes the request
     * report an error, sendRequest gives up instead of sending and the timeout is not re-armed;
     * otherwise the 10-second timeout restarts for the resend.
     */
    private void retryRequest(TTSWelverixRequest req) {
        if (req != null) {
            req.addError();
            sendRequest(req);
            if (!req.isError() && timeoutTask != null) {
                HandlerProxy.getInstance().getWorkHandler().removeCallbacks(timeoutTask);
                HandlerProxy.getInstance().getWorkHandler().postDelayed(timeoutTask, 10000);
            }
        }
    }

    /**
     * Fires 10 seconds after a send with no reply; the connection is dropped before the resend is
     * scheduled.
     */
    private void onTimeout() {
        if (busy) {
            AppLogger.logDebug("ViTTSEngine", "自研TTS引擎合成超时");
            WelverixWebSocketProxy.getInstance().disconnect();
            scheduleRetry(request);
        }
    }

    @Override
    public void changeTTSSpeed() {
        AppLogger.logDebug("ViTTSEngine", "自研TTS引擎调整语速");
        // Asks the server to reload the voice; its reply arrives as logic id 27 and is only
        // logged.
        WelverixWebSocketProxy.getInstance().sendText(new ReloadVoiceRequest().toString());
    }

    public final void onDisconnect() {
        AppLogger.logDebug("ViTTSEngine", "onDisconnect: " + busy);
        // Only an in-flight request is retried; after the final chunk busy is false and a
        // disconnect is ignored.
        if (busy) {
            if (request != null) {
                // 断开 + 出错
                HandlerProxy.getInstance().getWorkHandler().removeCallbacks(timeoutTask);
                scheduleRetry(request);
            }
        }
    }

    public final void handleError(String error) {
        AppLogger.logDebug("ViTTSEngine", "onError: error = [" + error + "] " + busy);
        // Unlike onDisconnect, a socket error retries only once a timeout exists, that is after
        // start has run.
        if (busy) {
            if (timeoutTask != null) {
                if (request != null) {
                    // 断开 + 出错
                    HandlerProxy.getInstance().getWorkHandler().removeCallbacks(timeoutTask);
                    scheduleRetry(request);
                }
            }
        }
    }

    public final void onResponse(BaseWelverixResponse<Object> vi) {
        // Logic id 22 carries synthesis replies; any such reply, even one for another request id,
        // cancels the pending timeout.
        if ("22".equals(vi.logic_id)) {
            HandlerProxy.getInstance().getWorkHandler().removeCallbacks(timeoutTask);
            if ("200".equals(vi.code)) {
                try {
                    // The payload is typed Object, so it is serialized back to JSON and parsed as
                    // the bean.
                    WebVITTSBean bean = gson.fromJson(gson.toJson(vi.data), WebVITTSBean.class);
                    if (bean != null) {
                        // 比对返回的Response是不是自己发的请求
                        if (bean.id != null && bean.id.equals(requestId)) {
                            if (!TextUtils.isEmpty(bean.audio)) {
                                // Each chunk is decoded and pushed to the listener as it arrives;
                                // a chunk with empty audio can still carry the end flag.
                                byte[] decode = Base64Utils.decode(bean.audio.getBytes());
                                if (listener != null) {
                                    AppLogger.logDebug("ViTTSEngine", "自研TTS引擎开始接收音频数据");
                                    listener.onAudioData(decode);
                                }
                            }
                            // An end value of 1 marks the last chunk: busy is cleared so later
                            // disconnects do not retry, and success is reported.
                            if (bean.end == 1) {
                                AppLogger.logDebug("ViTTSEngine", "onMessage: end");
                                busy = false;
                                if (listener != null) {
                                    listener.onSuccess(TTSEngineType.VI);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Parse or decode failures are only logged, with no retry and no listener
                    // call.
                    AppLogger.logDebug("ViTTSEngine", "decode: " + Log.getStackTraceString(ex));
                }
            } else {
                // A non-200 reply drops the connection and schedules a resend, and also reports
                // the error at once, so the listener may see this error and later audio or success
                // from the retry.
                AppLogger.logDebug("ViTTSEngine", "onMessage: " + vi.code + vi.message);
                WelverixWebSocketProxy.getInstance().disconnect();
                scheduleRetry(request);
                listener.onError(TTSEngineType.VI, new CodeMessage(9999, vi.message));
            }
        } else if ("27".equals(vi.logic_id)) {
            // 重新加载声音
            if ("200".equals(vi.code)) {
                AppLogger.logDebug("ViTTSEngine", "重新加载声音成功");
            }
        }
    }

    public final void scheduleRetry(final TTSWelverixRequest req) {
        // Removes the pending timeout so it cannot schedule a second retry alongside this one.
        HandlerProxy.getInstance().getWorkHandler().removeCallbacks(timeoutTask);
        HandlerProxy.getInstance().getWorkHandler().postDelayed(() -> retryRequest(req), 3000);
    }

    public final void sendRequest(TTSWelverixRequest req) {
        if (req == null) {
            return;
        }
        AppLogger.logDebug("ViTTSEngine", "sendVI:" + req.isError() + " [" + req + "]");
        // A request that reports an error is not sent: the engine unregisters from the socket and
        // reports failure, leaving busy as it was.
        if (req.isError()) {
            WelverixWebSocketProxy.getInstance().removeListener("ViTTSEngine");
            if (listener != null) {
                listener.onError(TTSEngineType.VI, new CodeMessage(9999, "自研TTS引擎合成失败:req存在错误"));
            }
            return;
        }
        WelverixWebSocketProxy.getInstance().sendText(req.toString());
        // busy is set only after an actual send.
        busy = true;
    }

    @Override
    public void setListener(ITTSResultListener listener) {
        AppLogger.logDebug("ViTTSEngine", "自研TTS引擎设置监听");
        this.listener = listener;
    }

    @Override
    public void setParams(TTSConfig ttsConfig) {
        super.setParams(ttsConfig);
        // A null config keeps the values saved earlier.
        if (ttsConfig == null) {
            return;
        }
        AppLogger.logDebug("ViTTSEngine", "自研TTS引擎设置参数");
        // start replaces this id with a fresh one for each request.
        requestId = System.currentTimeMillis() + "";
        language = ttsConfig.getLanguage();
        isOwner = ttsConfig.getIsOwner();
        gender = ttsConfig.getGender();
    }

    @Override
    public void start(String text) {
        super.start(text);
        AppLogger.logDebug("ViTTSEngine", "自研TTS引擎开始合成");
        requestId = System.currentTimeMillis() + "";
        // Uses the values saved by setParams, so setParams must run first or language and isOwner
        // stay null and gender stays 0.
        request = new TTSWelverixRequest(requestId, text, language, isOwner, gender);
        sendRequest(request);
        // Created after the send and posted for 10 seconds; responses and retries cancel and
        // re-post this same Runnable.
        timeoutTask = () -> ViTTSEngine.this.onTimeout();
        HandlerProxy.getInstance().getWorkHandler().removeCallbacks(timeoutTask);
        HandlerProxy.getInstance().getWorkHandler().postDelayed(timeoutTask, 10000);
    }

    @Override
    public void stop() {
        super.stop();
        AppLogger.logDebug("ViTTSEngine", "自研TTS引擎断开长连接");
        // Unregistering and dropping the listener means later replies reach no one.
        WelverixWebSocketProxy.getInstance().removeListener("ViTTSEngine");
        listener = null;
        if (timeoutTask != null) {
            HandlerProxy.getInstance().getWorkHandler().removeCallbacks(timeoutTask);
        }
    }

    @Override
    public TTSEngineType getEngineType() {
        return TTSEngineType.VI;
    }
}
