/*
 * Synthesizes text over one websocket for each start. start cancels any open socket, builds a JSON
 * frame from the text, the config's app id and the language's business parameters, and opens a
 * socket to the signed address. SynthesisListener sends the frame when the socket opens. It then
 * forwards each decoded audio chunk until a frame reports status 2 or a non-zero code, closing the
 * socket with 1000 in both cases. Callbacks from a socket other than the current one are dropped,
 * so stop or a newer start silences the old session.
 */
package com.garritia.tts.msc;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garritia.tts.BaseTTSEngine;
import com.garritia.tts.ITTSResultListener;
import com.garritia.tts.config.TTSConfig;
import com.garritia.tts.enums.TTSEngineType;
import com.garritia.tts.msc.decode.WebTTSBean;
import com.garritia.tts.msc.util.MscTTSParamsUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.util.CodeMessage;
import log.AppLogger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import tws.iflytek.headset.utils.Base64Utils;

/**
 * Cloud synthesis over the websocket that MscTTSParamsUtil signs: one frame carries the app id, the
 * voice settings of the language and the text; the answers carry base64 PCM until status 2.
 */
@Keep
public class MscTTSEngine extends BaseTTSEngine {

    private static final String TAG = "MscTTSEngine";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * The Gson instance is shared by every message of this engine's sockets and parses each text
     * frame into WebTTSBean.
     */
    private final Gson gson = new Gson();
    private TTSConfig config;
    private ITTSResultListener listener;
    private WebSocket webSocket;

    @Override
    public TTSEngineType getEngineType() {
        return TTSEngineType.MSC;
    }

    @Override
    public void setParams(TTSConfig config) {
        this.config = config;
    }

    @Override
    public void setListener(ITTSResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void start(String text) {
        stop();
        try {
            String url = MscTTSParamsUtil.getAuthUrl(config).replace("http://", "ws://").replace("https://", "wss://");
            JsonObject frame = MscTTSParamsUtil.getWebTTSFrame(text);
            JsonObject common = new JsonObject();
            common.addProperty("app_id", config != null ? config.getApp_id() : "");
            frame.add("common", common);
            JsonObject business = MscTTSParamsUtil.getTTSDefaultParam(config != null ? config.getLanguage() : null);
            // Speed is added only when the config sets a positive value, so 0 keeps what
            // getTTSDefaultParam put in.
            if (config != null && config.getSpeed() > 0) {
                business.addProperty("speed", config.getSpeed());
            }
            frame.add("business", business);
            // The frame is not sent here; SynthesisListener sends it in onOpen, once the
            // connection is up.
            webSocket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), new SynthesisListener(frame.toString()));
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "start", e);
            if (listener != null) {
                listener.onError(TTSEngineType.MSC, new CodeMessage(-1, String.valueOf(e.getMessage())));
            }
        }
    }

    @Override
    public void stop() {
        if (webSocket != null) {
            // cancel drops the connection at once. Because webSocket becomes null, the onFailure
            // this may cause fails the socket check and is not reported.
            webSocket.cancel();
            webSocket = null;
        }
    }

    @Override
    public void destroy() {
        stop();
        listener = null;
    }

    /**
     * Each socket gets its own listener, which holds the frame that socket must send.
     */
    private final class SynthesisListener extends WebSocketListener {
        private final String frame;

        SynthesisListener(String frame) {
            this.frame = frame;
        }

        @Override
        public void onOpen(@NonNull WebSocket socket, @NonNull Response response) {
            socket.send(frame);
        }

        @Override
        public void onMessage(@NonNull WebSocket socket, @NonNull String text) {
            ITTSResultListener current = listener;
            WebTTSBean bean = gson.fromJson(text, WebTTSBean.class);
            // A message from a socket that stop or a later start has replaced is ignored, and so
            // is a message that parses to null.
            if (current == null || bean == null || socket != webSocket) {
                return;
            }
            // A non-zero code ends the session: the socket is closed normally and the code and
            // message go to the listener.
            if (bean.getCode() != 0) {
                socket.close(1000, null);
                current.onError(TTSEngineType.MSC, new CodeMessage(bean.getCode(), bean.getMessage()));
                return;
            }
            WebTTSBean.Data data = bean.getData();
            // Each frame's audio is base64 text and is decoded and delivered as it arrives. A
            // frame with empty audio delivers nothing.
            if (data != null && data.getAudio() != null && !data.getAudio().isEmpty()) {
                current.onAudioData(Base64Utils.decode(data.getAudio().getBytes()));
            }
            // Status 2 marks the last frame. Its audio, if it has any, is delivered above before
            // onSuccess.
            if (data != null && data.getStatus() == 2) {
                socket.close(1000, null);
                current.onSuccess(TTSEngineType.MSC);
            }
        }

        @Override
        public void onFailure(@NonNull WebSocket socket, @NonNull Throwable t, Response response) {
            ITTSResultListener current = listener;
            // Only the current socket's failures are reported, so one that stop cancelled stays
            // silent.
            if (current != null && socket == webSocket) {
                current.onError(TTSEngineType.MSC, new CodeMessage(-1, String.valueOf(t.getMessage())));
            }
        }
    }
}
