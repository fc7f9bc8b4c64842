/*
 * Streams recorded speech to a transcription server over one websocket per session. startListening
 * marks the session started, and startRecognize builds the address from the configuration and
 * opens the endpoint. The endpoint's listener then drives the engine: an open reports onAsrOpen,
 * messages become results through handleResult, and a close or an error ends in finish. writeAudio
 * forwards audio while an endpoint exists, and stopListen sends the end message. finish does its
 * work at most once per endpoint and reports onAsrClose only for a stop that was asked for.
 */
package com.garritia.asr.realtime.tj;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.enums.EngineState;
import com.garritia.asr.enums.WordType;
import com.garritia.asr.realtime.DefaultRealtimeEngine;
import com.garritia.common.net.ws.WebsocketClientEndpoint;

import org.json.JSONObject;

import app.util.CodeMessage;
import log.AppLogger;
import okhttp3.Response;
import websocket.WebSocketListener;

/**
 * The app's own real-time transcription (engine type 0, the fallback of every unknown type). It
 * opens the websocket address that the engine configuration gives, with language, source, audio
 * format, device, context and voice-print ids as query parameters, sends the audio as binary
 * frames and {"end":true} at the end, and reads JSON results: "text", "final", "start", "end",
 * "speaker", and "context_id" when the server keeps a context.
 */
@Keep
public class TjRealtimeEngine extends DefaultRealtimeEngine {

    private WebsocketClientEndpoint endpoint;

    public TjRealtimeEngine(Context context) {
        super(context);
        TAG = "TjRealtimeEngine";
    }

    @Override
    public void startListening(String srcLang, String transLang) {
        this.srcLang = srcLang;
        this.transLang = transLang;
        isStart = true;
        isClosing = false;
        startRecognize();
    }

    @Override
    public void startRecognize() {
        String url = mConfig != null ? mConfig.getUrl() : null;
        if (TextUtils.isEmpty(url)) {
            // Not started: a stop then ends at once instead of waiting for a close that never comes.
            isStart = false;
            changeState(EngineState.Error);
            if (mListener != null) {
                mListener.onError(new CodeMessage(991009, "no transcription address configured"));
            }
            return;
        }
        // Listenering is reached only once the socket reports itself open.
        changeState(EngineState.Starting);
        // Also stores the configured source in the field as a side effect; handleResult later uses
        // it in result ids.
        Uri.Builder address = Uri.parse(url).buildUpon()
                .appendQueryParameter("language", recLanguage != null ? recLanguage : srcLang)
                .appendQueryParameter("source", String.valueOf(source = mConfig.getSource()))
                .appendQueryParameter("audio_format", String.valueOf(mConfig.getAudioFormat()))
                .appendQueryParameter("device_id", String.valueOf(mConfig.getDeviceId()))
                .appendQueryParameter("role", mConfig.isSupportRole() ? "1" : "0");
        // Context and voice-print ids are sent only when non-empty, so a fresh session carries
        // neither.
        if (!TextUtils.isEmpty(mConfig.getContextId())) {
            address.appendQueryParameter("context_id", mConfig.getContextId());
        }
        if (!TextUtils.isEmpty(mConfig.getFeatureIds())) {
            address.appendQueryParameter("feature_ids", mConfig.getFeatureIds());
        }
        endpoint = new WebsocketClientEndpoint(address.build().toString(), "tj");
        endpoint.setListener(new WebSocketListener() {
            @Override
            public void handleMessage(String message) {
                handleResult(message);
            }

            @Override
            public void handleState(boolean open) {
                // A close of any kind, including the one after a stop, goes to finish.
                if (open) {
                    changeState(EngineState.Listenering);
                    if (mListener != null) {
                        mListener.onAsrOpen();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void handleError(Throwable error, Response response) {
                changeState(EngineState.Error);
                // Errors during a requested stop are not reported, but the state still turns to
                // Error and finish still runs.
                if (mListener != null && !isClosing) {
                    mListener.onError(new CodeMessage(991010, error != null ? String.valueOf(error.getMessage()) : ""));
                }
                finish();
            }
        });
    }

    private void handleResult(String message) {
        try {
            JSONObject json = new JSONObject(message);
            // The context id is passed on before the text check, so a message carrying only
            // context_id still updates it.
            if (json.has("context_id") && mListener != null) {
                mListener.onContextIdUpdate(json.optString("context_id"));
            }
            if (!json.has("text") || mListener == null) {
                return;
            }
            // The first result of a sentence fixes its id, and later partials reuse it until the
            // final one. For example, "he", "hello" and a final "hello there" all share one id.
            if (sentenceId <= 0) {
                sentenceId = System.currentTimeMillis() + (long) source * 1000000000000L;
            }
            boolean isFinal = json.optBoolean("final");
            // The previous sid is kept when the message has none.
            sid = json.optString("sid", sid);
            mListener.onResult(new AsrResultEntity(sid, sentenceId, json.optString("text"), isFinal,
                    json.optLong("start"), json.optLong("end"), json.optString("text"), json.optString("speaker"),
                    isFinal ? WordType.Segmentation : WordType.Normal, source, getEngineType()));
            // A final result records its end time and resets the id to -1, so the next message
            // starts a new sentence.
            if (isFinal) {
                lastEndTime = json.optLong("end");
                sentenceId = -1;
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "handleResult", e);
        }
    }

    private void changeState(EngineState state) {
        mCurrentEngineState = state;
        if (mListener != null) {
            mListener.onEngineStateChanged(state.getStateId());
        }
    }

    private void finish() {
        // handleError and the closed state can both call finish for the same socket; clearing
        // endpoint makes the second call return here.
        if (endpoint == null) {
            return;
        }
        endpoint = null;
        isStart = false;
        changeState(EngineState.Idel);
        // An unexpected close resets the engine without onAsrClose; only a requested stop reports
        // it.
        if (mListener != null && isClosing) {
            mListener.onAsrClose(0, realByteLength, srcLang, sid);
        }
        realByteLength = 0;
    }

    @Override
    public boolean isListening() {
        // Depends on the endpoint's own view of the socket, not on isStart.
        return endpoint != null && endpoint.isActive();
    }

    @Override
    public void writeAudio(byte[] bytes, int size) {
        // Muted audio is dropped rather than replaced by silence, and it is left out of
        // realByteLength.
        if (endpoint != null && bytes != null && size > 0 && !isMute) {
            realByteLength += size;
            // Only the first size bytes are valid, so a larger buffer is trimmed to a copy before
            // sending.
            endpoint.sendAudio(size == bytes.length ? bytes : java.util.Arrays.copyOf(bytes, size));
        }
    }

    @Override
    public void stopListen() {
        isClosing = true;
        changeState(EngineState.Stoping);
        if (endpoint != null) {
            // The engine stays in Stoping until the listener's close or error callback reaches
            // finish.
            endpoint.stop("{\"end\":true}");
        } else {
            finish();
        }
    }

    @Override
    public void pauseListen() {
        stopListen();
    }

    @Override
    public void destroy() {
        // The listener is cleared first so the close that follows reports nothing, and endpoint is
        // nulled so finish returns early if it still runs.
        mListener = null;
        if (endpoint != null) {
            endpoint.stop("{\"end\":true}");
            endpoint = null;
        }
    }
}
