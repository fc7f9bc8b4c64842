/*
 * Sends recorded speech to a cloud recognizer as a series of HTTP posts rather than as a stream.
 * writeAudio collects bytes into a shared buffer, and once ten seconds have gathered, post() hands
 * them to an asynchronous call and starts a new piece. Each answer is reported as one final
 * sentence or as a span with no result. A pending counter tracks calls in flight, and after
 * stopListen posts the remainder, finishIfDone reports the close only once the last call has
 * answered. writeAudio ignores audio until startRecognize has set isStart.
 */
package com.garritia.asr.realtime.ms;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.enums.EngineState;
import com.garritia.asr.enums.WordType;
import com.garritia.asr.realtime.DefaultRealtimeEngine;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.util.CodeMessage;
import log.AppLogger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Microsoft cloud transcription (engine type 1) over its HTTP recognition call: the audio is cut
 * into pieces of up to ten seconds, each piece is posted to the configured address with the
 * configured key, and the "DisplayText" of the answer becomes one final sentence.
 */
@Keep
public class MicrosoftRealtimeEngine extends DefaultRealtimeEngine {

    /**
     * 16000 × 2 × 10 = 320000 bytes, which is ten seconds of audio at 32 bytes per millisecond.
     */
    private static final int PIECE_BYTES = 16000 * 2 * 10;
    private static final MediaType PCM = MediaType.get("audio/wav; codecs=audio/pcm; samplerate=16000");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * piece and pending are touched only inside synchronized methods, whether from writeAudio or
     * from the response callbacks.
     */
    private final ByteArrayOutputStream piece = new ByteArrayOutputStream();
    /**
     * Millisecond offset at which the buffered piece begins; it only ever moves forward, in
     * post().
     */
    private long pieceStart;
    private int pending;

    public MicrosoftRealtimeEngine(Context context) {
        super(context);
        TAG = "MicrosoftRealtimeEngine";
    }

    @Override
    public int getEngineType() {
        return 1;
    }

    @Override
    public void startListening(String srcLang, String transLang) {
        this.srcLang = srcLang;
        this.transLang = transLang;
        // The previous source is kept when no configuration is set.
        source = mConfig != null ? mConfig.getSource() : source;
        startRecognize();
    }

    @Override
    public void startRecognize() {
        if (mConfig == null || TextUtils.isEmpty(mConfig.getUrl())) {
            changeState(EngineState.Error);
            if (mListener != null) {
                mListener.onError(new CodeMessage(991009, "no transcription address configured"));
            }
            return;
        }
        isStart = true;
        isClosing = false;
        changeState(EngineState.Listenering);
        if (mListener != null) {
            mListener.onAsrOpen();
        }
    }

    @Override
    public boolean isListening() {
        return isStart && !isClosing;
    }

    @Override
    public synchronized void writeAudio(byte[] bytes, int size) {
        if (!isStart || bytes == null || size <= 0) {
            return;
        }
        // While muted, zeros of the same length are buffered instead, so the piece still fills and
        // the time stamps keep pace.
        piece.write(isMute ? new byte[size] : bytes, 0, size);
        realByteLength += size;
        // A chunk that crosses 320000 bytes is kept whole, so a posted piece can be slightly
        // longer than ten seconds.
        if (piece.size() >= PIECE_BYTES) {
            post();
        }
    }

    private synchronized void post() {
        byte[] audio = piece.toByteArray();
        piece.reset();
        long start = pieceStart;
        // At 32 bytes per millisecond, a full 320000-byte piece that starts at 20000 ends at
        // 30000, which becomes the next piece's start.
        long end = start + audio.length / 32;
        pieceStart = end;
        // An empty buffer, as when stopListen follows right after a full piece was posted, sends
        // nothing but may still complete the stop.
        if (audio.length == 0) {
            finishIfDone();
            return;
        }
        HttpUrl url = HttpUrl.get(mConfig.getUrl()).newBuilder()
                .setQueryParameter("language", recLanguage != null ? recLanguage : srcLang).build();
        Request request = new Request.Builder().url(url)
                .header("Ocp-Apim-Subscription-Key", mConfig.getKey() != null ? mConfig.getKey() : "")
                .post(RequestBody.create(audio, PCM)).build();
        // Counted before enqueueing, so finishIfDone cannot close while this call is in flight.
        pending++;
        // start and end are locals, so each callback reports its own piece even after pieceStart
        // has moved on.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mListener != null) {
                    mListener.onError(new CodeMessage(991010, String.valueOf(e.getMessage())));
                }
                // A failed call still counts down; otherwise a stop would never finish.
                done();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body() != null ? response.body().string() : "";
                    // A non-success status, or an answer without DisplayText, gives empty text and
                    // is reported as no result for that span.
                    String text = response.isSuccessful() ? new JSONObject(body).optString("DisplayText") : "";
                    if (mListener != null && !TextUtils.isEmpty(text)) {
                        // The id is the current time in milliseconds plus source times 10^12, so
                        // source 1 adds 1000000000000.
                        long id = System.currentTimeMillis() + (long) source * 1000000000000L;
                        mListener.onResult(new AsrResultEntity(sid, id, text, true, start, end, text, "",
                                WordType.Segmentation, source, getEngineType()));
                    } else if (mListener != null) {
                        mListener.onNoRecResult(start, end, -1);
                    }
                } catch (Exception e) {
                    // A parse failure is only logged: neither onResult nor onNoRecResult fires for
                    // that piece, but done() below still runs.
                    AppLogger.logErrorThrowable(TAG, "onResponse", e);
                }
                done();
            }
        });
    }

    private synchronized void done() {
        pending--;
        finishIfDone();
    }

    private synchronized void finishIfDone() {
        // isStart is cleared here, so any later call does nothing and onAsrClose fires once per
        // session.
        if (isClosing && pending <= 0 && isStart) {
            isStart = false;
            changeState(EngineState.Idel);
            if (mListener != null) {
                mListener.onAsrClose(0, realByteLength, srcLang, sid);
            }
            realByteLength = 0;
        }
    }

    private void changeState(EngineState state) {
        mCurrentEngineState = state;
        if (mListener != null) {
            mListener.onEngineStateChanged(state.getStateId());
        }
    }

    @Override
    public void stopListen() {
        // The partial piece is posted last; with no call pending and an empty buffer, the close is
        // reported at once.
        isClosing = true;
        changeState(EngineState.Stoping);
        post();
    }

    @Override
    public void pauseListen() {
        stopListen();
    }

    @Override
    public void destroy() {
        // With the listener gone, answers still in flight report nothing. Clearing isStart makes
        // writeAudio drop further audio and keeps finishIfDone from reporting a close.
        mListener = null;
        isStart = false;
    }
}
