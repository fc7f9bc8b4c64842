/*
 * Runs each synthesis as one asynchronous OkHttp POST. start first cancels any call still in
 * flight, wraps the escaped text in SSML built from the config's language and speaker, and
 * enqueues the request. The callback then delivers either onError, or the whole PCM body followed
 * by onSuccess. stop cancels the stored call; destroy also drops the listener, so callbacks that
 * arrive later deliver nothing.
 */
package com.garritia.tts.microsoft;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garritia.tts.BaseTTSEngine;
import com.garritia.tts.ITTSResultListener;
import com.garritia.tts.config.TTSConfig;
import com.garritia.tts.enums.TTSEngineType;

import java.io.IOException;

import app.util.CodeMessage;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Microsoft cloud synthesis: the text goes as SSML in one HTTP request to the configured address with
 * the configured key; the answer is 16 kHz 16-bit mono PCM, handed on in one piece.
 */
@Keep
public class MicrosoftTTSEngine extends BaseTTSEngine {

    /**
     * One client is shared by all instances, so every engine uses the same connection pool and
     * dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType SSML = MediaType.get("application/ssml+xml");

    private TTSConfig config;
    private ITTSResultListener listener;
    private Call call;

    @Override
    public TTSEngineType getEngineType() {
        return TTSEngineType.MICROSOFT;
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
        // Cancels the previous request, so one engine never has two syntheses running at once.
        stop();
        if (config == null || config.getUrl() == null) {
            if (listener != null) {
                listener.onError(TTSEngineType.MICROSOFT, new CodeMessage(-1, "no synthesis address"));
            }
            return;
        }
        // The ampersand is replaced first, so the entities added next are not escaped twice. For
        // example, "a<b" becomes "a&lt;b"; if the ampersand were replaced last, the result would
        // be "a&amp;lt;b".
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String ssml = "<speak version='1.0' xml:lang='" + config.getLanguage() + "'><voice name='"
                + (config.getSpeaker() != null ? config.getSpeaker() : "") + "'>" + escaped + "</voice></speak>";
        Request request = new Request.Builder().url(config.getUrl())
                .header("Ocp-Apim-Subscription-Key", config.getKey() != null ? config.getKey() : "")
                .header("X-Microsoft-OutputFormat", "raw-16khz-16bit-mono-pcm")
                .post(RequestBody.create(ssml, SSML))
                .build();
        Call current = CLIENT.newCall(request);
        // The call is stored before it is enqueued, so stop can cancel it even before a callback
        // arrives.
        call = current;
        current.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call failed, @NonNull IOException e) {
                // The listener is read once into a local, so a destroy on another thread cannot
                // null it between the check and the call.
                ITTSResultListener target = listener;
                // A failure caused by stop cancelling the call is not reported as an error.
                if (target != null && !failed.isCanceled()) {
                    target.onError(TTSEngineType.MICROSOFT, new CodeMessage(-1, String.valueOf(e.getMessage())));
                }
            }

            @Override
            public void onResponse(@NonNull Call done, @NonNull Response response) throws IOException {
                ITTSResultListener target = listener;
                // Try-with-resources closes the body on every path, including the early returns.
                try (ResponseBody body = response.body()) {
                    if (target == null) {
                        return;
                    }
                    if (!response.isSuccessful() || body == null) {
                        target.onError(TTSEngineType.MICROSOFT, new CodeMessage(response.code(), response.message()));
                        return;
                    }
                    // The whole response is read into memory and handed on as one chunk, and only
                    // then is success reported.
                    target.onAudioData(body.bytes());
                    target.onSuccess(TTSEngineType.MICROSOFT);
                }
            }
        });
    }

    @Override
    public void stop() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    @Override
    public void destroy() {
        stop();
        listener = null;
    }
}
