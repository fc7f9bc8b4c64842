/*
 * Streams recognised sentences to a sharing service over one WebSocket held by the instance from
 * getInstance. startSend stores the record id and a timeout callback; connect opens the socket,
 * which sends an auth request once it opens, and a successful auth result unlocks sending:
 * buffered sentences go first, then an upload-start request for the record id. Until then, final
 * or mouth-reply sentences are buffered, and afterwards each sentence is sent as it arrives. Every
 * send reschedules a heartbeat on the main-thread handler, and failed connections are retried a
 * limited number of times or revived when network quality turns excellent.
 */
package share;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.garritia.common.net.NetworkQuality;
import com.garritia.common.net.ws.WebsocketClientEndpoint;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.engien.welverix.req.AuthWelverixRequest;
import tws.iflytek.headset.engien.welverix.req.HeartWelverixRequest;
import tws.iflytek.headset.engien.welverix.req.UploadStartWelverixRequest;
import tws.iflytek.headset.engien.welverix.req.UploadStopWelverixRequest;
import tws.iflytek.headset.engien.welverix.req.UploadWelverixRequest;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.retrofit.UrlConfig;

import network.NetworkManager;
import network.QualityCallback;
import websocket.WebSocketListener;
import log.AppLogger;
import app.ai.AiResponseDecoder;

public class ShareManager {
    public String recordId;
    public static ShareManager instance;
    public WebsocketClientEndpoint socket;
    /**
     * Reconnect attempts since the last connect or successful auth; handleError gives up once it
     * exceeds 2, and onSessionExpired sets it to 3 to force that.
     */
    public int retryCount = 0;
    /**
     * Holds sentences that arrived before authentication; the auth success callback flushes and
     * clears it, and disconnect clears it.
     */
    public List<SentenceEntity> sentences = new ArrayList<>();
    public Handler handler;

    /**
     * Set by connect and cleared by disconnect; a delayed reconnect runs only while it is true.
     */
    public boolean started = false;
    /**
     * Gates uploads: sendSentence, sendSentences and stopSend return false while it is false.
     */
    public boolean authed = false;
    public Runnable timeoutCallback;
    public NetworkQuality currentNetwork;
    public final QualityCallback networkChangeCallback = new QualityCallback() {
        @Override
        public void onQualityChanged(NetworkQuality quality) {
            // Reacts only to a change into EXCELLENT; repeated EXCELLENT reports match
            // currentNetwork and are ignored.
            if (NetworkQuality.EXCELLENT == quality && quality != currentNetwork) {
                AppLogger.logVerbose("ShareManager", "网络由弱变强");
                // 断开重试达到3次，不再重连
                if (reconnectGaveUp && socket != null) {
                    AppLogger.logVerbose("ShareManager", "网络由弱变强： 重新开始直播");
                    // Reconnects with a freshly built URL; reconnectGaveUp stays set until
                    // disconnect.
                    socket.resetUrl(UrlConfig.shareSocketUrl());
                }
            }
            currentNetwork = quality;
        }
    };
    public boolean reconnectGaveUp = false;

    /**
     * Lazily creates the shared instance; synchronized so two first callers of this method cannot
     * each create one.
     */
    public synchronized static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    public ShareManager() {
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // message 1 is the delayed heartbeat
                if (msg.what == 1) {
                    // Because sendText schedules the next heartbeat, a heartbeat goes out every 10
                    // seconds while nothing else is sent and the socket is connected.
                    sendText(new HeartWelverixRequest().toString());
                }
                return false;
            }
        });
    }

    public void addSentence(SentenceEntity entity) {
        if (entity == null) {
            return;
        }
        String sentence = entity.getContent();
        if (TextUtils.isEmpty(sentence)) {
            return;
        }

        AppLogger.logDebug("ShareManager", "addSentence: id = [" + entity.getSentenceId() + "], entity = [" + sentence + "], final: " + entity.isFinal + "],"
                + " author: " + authed);
        sendSentence(entity);
        // Each sentence is tried at once; only final or mouth-reply entries are also kept while
        // unauthenticated, so partial results are not replayed after auth.
        if (entity.isFinal || entity.isMouthRpl) {
            if (!authed) {
                // Removing before adding moves an equals-matching entry to the end, so a re-sent
                // sentence appears once in the buffer.
                sentences.remove(entity);
                sentences.add(entity);
            }
        }
        
    }

    public void connect() {
        AppLogger.logDebug("ShareManager", "connect");
        retryCount = 0;

        // Replaces the decoder listener on every connect.
        AiResponseDecoder.getInstance().setListener(new AiResponseDecoder.AiResponseListenerAdapter() {

            @Override
            public void onResult(boolean isSuccess) {
                AppLogger.logDebug("ShareManager", "onAuth: isSuccess = [" + isSuccess + "]");
                authed = isSuccess;
                if (!isSuccess) {
                    return;
                }
                retryCount = 0;
                // Buffered sentences are sent before the upload-start request, then the buffer is
                // cleared.
                sendSentences(sentences);
                sentences.clear();
                sendText(new UploadStartWelverixRequest(recordId).toString());
            }

            @Override
            public void onSessionExpired() {
                // Pushes retryCount past the limit so the next socket error gives up instead of
                // retrying.
                retryCount = 3;
                if (timeoutCallback != null) {
                    timeoutCallback.run();
                }
            }
        });

        try {
            String url = UrlConfig.shareSocketUrl();
            AppLogger.logDebug("ShareManager", "connect: url = [" + url + "]");

            // A connected socket is reused; only a missing or disconnected one is replaced, and
            // only then is authed reset.
            if (socket == null || socket.isDisconnected()) {
                socket = new WebsocketClientEndpoint(url, "WEB");
                socket.setListener(new WebSocketListener() {
                    private void sendAndCount(String url) {
                        socket.resetUrl(url);
                        retryCount = retryCount + 1;
                    }

                    @Override
                    public void handleError(final Throwable cause, Response response) {
                        AppLogger.logDebug("ShareManager",
                                "WebSocket handleError :" + (cause != null ? cause.getMessage() : "") + "  response:" + (response != null ? response.toString() : ""));
                        String message = response != null ? response.toString() : (cause != null ? cause.getMessage() : null);
                        authed = false;
                        // retryCount starts at 0, and errors at counts 0, 1 and 2 each schedule a
                        // retry 3 seconds later that raises the count, so a fourth error in a row
                        // sets reconnectGaveUp.
                        if (retryCount > 2) {
                            reconnectGaveUp = true;
                            AppLogger.logDebug("ShareManager", "handleError: 重连次数超过3次，不再重连");
                        } else {
                            handler.postDelayed(() -> {
                                if (started) {
                                    sendAndCount(url);
                                }
                            }, 3000);
                        }
                    }

                    @Override
                    public void handleMessage(String message) {
                        AppLogger.logDebug("ShareManager", "WebSocket handleMessage: message = [" + message + "]");
                        try {
                            AiResponseDecoder.getInstance().decodeMessage(message);
                        } catch (Exception e) {
                            AppLogger.logDebug("ShareManager", "handleMessage: " + Log.getStackTraceString(e));
                        }

                    }

                    @Override
                    public void handleState(boolean connectFlag) {
                        AppLogger.logDebug("ShareManager", "WebSocket handleState: isOpen = [" + connectFlag + "], auto: ");

                        if (connectFlag) {
                            // Authentication is requested on every open, including after a
                            // reconnect, since handleError clears authed.
                            sendText(new AuthWelverixRequest().toString());
                        }
                    }
                });
                authed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        started = true;

        // Read before the callback is registered, so the first quality report is compared with the
        // current state.
        currentNetwork = NetworkManager.getInstance(BaseApp.getAppContext()).getQuality();
        NetworkManager.getInstance(BaseApp.getAppContext()).addQualityCallback(networkChangeCallback);
    }


    public void disconnect() {
        AppLogger.logDebug("ShareManager", "disconnect");

        if (socket != null) {
            // The socket object is kept; the next connect replaces it only if it reports
            // disconnected.
            socket.sendEndMessage();
        }
        if (sentences != null) {
            sentences.clear();
        }
        authed = false;
        started = false;
        // Resets the give-up state so a later network improvement does not restart a stopped
        // session.
        reconnectGaveUp = false;

        NetworkManager.getInstance(BaseApp.getAppContext()).removeQualityCallback(networkChangeCallback);
    }

    public void startSend(String recordId, Runnable timeoutCallback) {
        AppLogger.logDebug("ShareManager", "startSend: recordId = [" + recordId + "]" + authed);
        this.recordId = recordId;
        // recordId is read when auth succeeds, so this must run before authentication completes
        // for the upload-start request to carry it.
        this.timeoutCallback = timeoutCallback;
    }

    public void clearSentences() {
        if (sentences != null) {
            sentences.clear();
        }
    }

    public final boolean sendSentences(List<SentenceEntity> entity) {
        if (entity == null || entity.isEmpty()) {
            return false;
        }
        AppLogger.logDebug("ShareManager", "sendSentence: entity size = [" + entity.size() + "]" + authed);
        if (!authed) {
            return false;
        }

        return sendText(new UploadWelverixRequest(entity).toString());
    }

    public final boolean sendSentence(SentenceEntity entity) {
        AppLogger.logDebug("ShareManager", "sendSentence: entity = [" + entity.getSentenceId() + "]" + authed);
        if (!authed) {
            return false;
        }

        return sendText(new UploadWelverixRequest(entity).toString());
    }

    public boolean sendText(String text) {
        try {
            // Returns true whenever no exception is thrown, including when the socket is missing
            // or disconnected and nothing was sent.
            if (socket != null && !socket.isDisconnected()) {
                // every send pushes the next heartbeat back by 10 seconds
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 10000);
                socket.trySend(text);
                AppLogger.logDebug("ShareManager", "sendText: text = [" + text + "]");
            }
            return true;
        } catch (Exception e) {
            AppLogger.logError("ShareManager", "sendText: " + Log.getStackTraceString(e));
            return false;
        }
    }

    public boolean stopSend(String recordId) {
        AppLogger.logDebug("ShareManager", "stopSend: recordId = [" + recordId + "]" + authed);
        if (!authed) {
            return false;
        }

        // Sent only while authenticated; otherwise returns false without touching the socket.
        return sendText(new UploadStopWelverixRequest(recordId).toString());
    }
}
