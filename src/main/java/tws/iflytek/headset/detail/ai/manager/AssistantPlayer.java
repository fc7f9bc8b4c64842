/*
 * Turns pieces of text into speech over a websocket and plays the audio that comes back. Callers
 * feed text through speak, appendText and finish, and it is buffered as segments until the socket
 * is established. It is then sent as one transcript_tts message, plus a separate end message when
 * the last segment closes the utterance. connect opens the socket and a PCM player, and the
 * listener sends the init config on open, flushes the buffer on connection_established, queues
 * decoded audio and marks the last chunk. The connecting and established flags, shared by
 * appendText and the listener callbacks, decide whether text is sent, held or triggers a
 * connection.
 */
package tws.iflytek.headset.detail.ai.manager;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garritia.common.net.ws.WebsocketClientEndpoint;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import log.AppLogger;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.Base64Utils;
import tws.iflytek.headset.utils.PcmPlayer;
import tws.retrofit.UrlConfig;
import websocket.WebSocketListener;

/**
 * Streams text to a websocket TTS service and plays the PCM audio it returns.
 */
public class AssistantPlayer {
    public static AssistantPlayer instance;
    public PcmPlayer audioPlayer;
    public WebsocketClientEndpoint socket;
    public final Gson gson = new Gson();
    /**
     * connecting is true from connect until the server confirms or the socket closes or fails;
     * established is true only after the connection_established event, and only then does
     * appendText send anything.
     */
    public boolean connecting = false;
    public boolean established = false;
    public int speechRate = 25;
    /**
     * Text waiting to be sent; cleared after each flush, with begin segments always inserted at
     * the front.
     */
    public final List<TextSegment> segments = new ArrayList<>();

    public synchronized static AssistantPlayer getInstance() {
        if (instance == null) {
            instance = new AssistantPlayer();
        }
        return instance;
    }

    public interface Callback {
    }

    /**
     * Buffers one segment, then either flushes the buffer or opens a connection. For a fresh
     * instance, speak("Hi") buffers "Hi" and calls connect, and on open a begin segment goes in
     * front. When connection_established arrives, speak("") appends an empty segment and the flush
     * sends content "Hi" with start true.
     */
    public final synchronized void appendText(String txt, boolean begin, boolean end) {
        TextSegment segment = new TextSegment();
        segment.text = txt;
        segment.begin = begin;
        segment.end = end;
        if (begin) {
            segments.add(0, segment);
        } else {
            // Unless established, an end marker with nothing buffered is dropped and never opens a
            // connection.
            if (segments.isEmpty() && end && !established) {
                return;
            }
            // Once the last buffered segment is an end marker, later non-begin text is dropped
            // until the next flush clears the buffer.
            if (!segments.isEmpty()) {
                if (!segments.get(segments.size() - 1).end) {
                    segments.add(segment);
                }
            } else {
                segments.add(segment);
            }
        }
        if (established) {
            StringBuilder builder = new StringBuilder();
            // The start flag comes from the first segment and the end flag from the last, so a
            // buffer of begin, text and end yields a start=true content message followed by a
            // separate end message.
            boolean begin1 = segments.get(0).begin;
            boolean end1 = segments.get(segments.size() - 1).end;
            for (TextSegment shot : segments) {
                builder.append(shot.text);
            }
            String content = builder.toString();
            // A flush with no begin segment and only blank text, such as one triggered by
            // speak(""), sends no content message; a begin segment is sent even when its content
            // is empty.
            if (!begin1 && TextUtils.isEmpty(content.trim())) {
                //skip
            } else {
                JsonObject objOut = new JsonObject();
                objOut.addProperty("type", "transcript_tts");
                objOut.addProperty("content", content);
                objOut.addProperty("start", begin1);
                objOut.addProperty("end", false);
                AppLogger.logDebug("AssistantPlayer", "sendBinaryMessage: txt = [" + objOut + "]");
                if (socket != null) {
                    socket.trySend(objOut.toString());
                }
            }
            if (end1) {
                JsonObject objOut = new JsonObject();
                objOut.addProperty("type", "transcript_tts");
                objOut.addProperty("content", "");
                objOut.addProperty("start", false);
                objOut.addProperty("end", true);
                AppLogger.logDebug("AssistantPlayer", "sendBinaryMessage: txt = [" + objOut + "]");
                if (socket != null) {
                    socket.trySend(objOut.toString());
                }
            }
            segments.clear();
        } else {
            if (connecting) {
                // skip
            } else {
                // A buffer holding only an end marker does not open a connection, since there
                // would be nothing to speak.
                if (segments.size() == 1 && segments.get(0).end) {
                    AppLogger.logDebug("AssistantPlayer", "addTxt: return " + segments.get(0).text);
                    return;
                }
                connect();
            }
        }
    }

    /**
     * Before the connection is established the new rate is only stored, and it reaches the server
     * in the next connection_init.
     */
    public void setSpeechRate(int rate) {
        this.speechRate = rate;
        if (connecting) {
            return;
        }
        if (!established) {
            return;
        }
        JsonObject objOut = new JsonObject();
        objOut.addProperty("type", "config_init");
        JsonObject jobj = new JsonObject();
        jobj.addProperty("speech_rate", speechRate);
        objOut.add("data", jobj);
        if (socket != null) {
            socket.trySend(objOut.toString());
        }
        AppLogger.logDebug("AssistantPlayer", "changeSpeed: " + objOut);
    }

    public final void sendTtsEnd() {
        if (socket != null) {
            socket.send("tts end");
        }
    }

    /**
     * Replaces any previous socket reference. connecting is set here and stays true until the
     * server answers, which keeps appendText from calling connect again.
     */
    public final void connect() {
        final String finalPath = UrlConfig.visionSocketUrl() + "volcengine_tts";
        AppLogger.logDebug("AssistantPlayer", "connect: " + finalPath);
        socket = new WebsocketClientEndpoint(finalPath, "welverix");
        socket.setListener(new WebSocketListener() {
            @Override
            public void handleMessage(String message) {
                ResultBean bean = gson.fromJson(message, ResultBean.class);
                if (bean != null) {
                    switch (bean.type) {
                        case ResultBean.EVENT_TYPE_ESTABLISHED:
                            AppLogger.logDebug("AssistantPlayer", "handleMessage: message = [" + message + "]");
                            connecting = false;
                            established = true;
                            speak("");
                            break;
                        case ResultBean.EVENT_TYPE_AUDIO_DELTA:
                            // Each audio chunk arrives base64-encoded in delta and is decoded to
                            // raw PCM bytes for the player queue.
                            byte[] data = Base64Utils.decode(bean.delta.getBytes());
                            PcmPlayer player = audioPlayer;
                            if (player != null) {
                                player.enqueue(data);
                            }
                            break;
                        case ResultBean.EVENT_TYPE_AUDIO_END:
                            AppLogger.logDebug("AssistantPlayer", "handleMessage: message = [" + message + "]");
                            PcmPlayer lastPlayer = audioPlayer;
                            if (lastPlayer != null) {
                                // Tells the player no more data will be queued, then reports the
                                // end of speech to the server with the plain text "tts end".
                                lastPlayer.setLastChunk(true);
                            }
                            sendTtsEnd();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void handleState(boolean opened) {
                AppLogger.logDebug("AssistantPlayer", "handleState: isOpen = [" + opened + "]");
                if (opened) {
                    // The token and speech rate go first; the begin segment added next stays
                    // buffered, since connecting is still true, until connection_established
                    // flushes it.
                    sendInitConfig();
                    appendText("", true, false);
                } else {
                    connecting = false;
                    established = false;
                }
            }

            @Override
            public void handleError(Throwable t, Response response) {
                AppLogger.logDebug("AssistantPlayer", "WebSocket  handleError :" + (t != null ? t.getMessage() : "") + "  response:" + (response != null ? response.toString() : ""));
                connecting = false;
                established = false;
            }
        });
        connecting = true;
        established = false;

        // An existing player is reused. A fresh one at 24000 Hz is started only after the previous
        // one completed or was stopped, each of which sets audioPlayer to null.
        if (audioPlayer == null) {
            audioPlayer = new PcmPlayer(24000);
            audioPlayer.setListener(new PcmPlayer.PlayCompleteListener() {
                @Override
                public void onPlayComplete() {
                    if (audioPlayer != null) {
                        audioPlayer.stop();
                        audioPlayer = null;
                    }
                }
            });
            audioPlayer.start();
        }
    }

    /**
     * Appends an end marker. When established this sends the end message at once; otherwise it
     * waits in the buffer, or is dropped if nothing is buffered.
     */
    public void finish() {
        appendText("", false, true);
    }

    public final void sendInitConfig() {
        JsonObject objOut = new JsonObject();
        objOut.addProperty("type", "connection_init");
        JsonObject jobj = new JsonObject();
        jobj.addProperty("token", UserAccountManager.getInstance().getToken());
        jobj.addProperty("speech_rate", speechRate);
        objOut.add("data", jobj);
        if (socket != null) {
            socket.trySend(objOut.toString());
        }
        AppLogger.logDebug("AssistantPlayer", "initConfig: speech_rate = " + speechRate);
    }

    public void speak(String txt) {
        AppLogger.logDebug("AssistantPlayer", "start: txt = [" + txt + "]");
        // Newlines and asterisks are removed before buffering, so "a*b\n" is sent as "ab".
        txt = txt.replace("\n", "").replace("*", "");
        appendText(txt, false, false);
    }

    /**
     * Drops the player so the next connect builds a new one, tells the server "tts end", and
     * resets the rate locally without sending it.
     */
    public void stop() {
        PcmPlayer player = audioPlayer;
        if (player != null) {
            player.stop();
            audioPlayer = null;
        }
        sendTtsEnd();
        speechRate = 25;
    }

    public static class TextSegment {
        public String text;
        public boolean begin;
        public boolean end;
    }

    @Keep
    public static class ResultBean {
        public static final String EVENT_TYPE_ESTABLISHED = "connection_established";
        public static final String EVENT_TYPE_AUDIO_DELTA = "model_output_audio";
        public static final String EVENT_TYPE_AUDIO_END = "model_output_audio_end";
        public String type;
        public String delta;

        private ResultBean() {
        }
    }
}
