/*
 * Streams 16-bit mono PCM audio over a websocket to a speech recognition service and turns its
 * binary replies into results for the listener inherited from DefaultRealtimeEngine.
 * startListening calls startRecognize, which opens the socket through initWebSocket. Once the
 * socket reports open, sendStartRequest sends one gzip-compressed JSON setup frame with sequence
 * 1; each writeAudio call then sends a compressed audio frame with a rising sequence number, and
 * stopListen sends a final frame whose sequence is negated. Every frame is a 4-byte header, a
 * 4-byte big-endian sequence, a 4-byte payload size and the payload, and processResponse reads
 * replies in the same layout. Socket failures schedule up to three restarts through mHandler
 * message 1, and message 2 forces the close callback if the session has not ended two seconds
 * after stopListen.
 */
package com.garritia.asr.realtime.doubao;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garritia.asr.config.AsrConfig;
import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.enums.EngineState;
import com.garritia.asr.enums.WordType;
import com.garritia.asr.realtime.DefaultRealtimeEngine;
import com.garritia.common.net.NetworkQuality;
import com.garritia.common.net.ws.WebsocketClientEndpoint;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.Response;

import okio.ByteString;

import tws.iflytek.headset.utils.AndroidUtil;

import network.NetworkManager;
import network.QualityCallback;

import websocket.WebSocketListener;

import log.AppLogger;

import app.util.CodeMessage;

import res.StringResIds;

@Keep
public class DoubaoRealtimeEngine extends DefaultRealtimeEngine {


    /**
     * setConfig rebuilds TAG as TAG_PRE plus "_MIC" when the source is 1, or "_SPEAKER" for any
     * other source, e.g. "DoubaoRealtimeEngine_MIC".
     */
    private String TAG = TAG_PRE;
    private final static String TAG_PRE = "DoubaoRealtimeEngine";

    /**
     * url, appId, token and model are static, so a value set by setConfig on one instance is
     * shared by every other instance in the process, including one configured for the other
     * source.
     */
    private static String url = "wss://openspeech.bytedance.com/api/v3/sauc/bigmodel_async";
    private static String appId = "YOUR_APP_ID";
    private static String token = "YOUR_ACCESS_TOKEN";

    /**
     * Sent as the X-Api-Resource-Id header when a new endpoint is created; setConfig fills it from
     * config.getKey().
     */
    private static String model = "volc.bigasr.sauc.duration";

    /**
     * A fresh random UUID for each initWebSocket call; it is sent as "uid" in the start request
     * and attached to every AsrResultEntity.
     */
    private String sessionId;
    /**
     * The start frame always carries 1 and sendAudioFrame increments before sending, so audio
     * frames carry 2, 3, 4 and so on; after audio frames 2 to 5 the final frame carries -6.
     */
    private int sequenceNumber = 1;  // 从1开始，而不是0

    /**
     * Created in initWebSocket and set to null by reset and onDestroy, so most users check it for
     * null first.
     */
    private WebsocketClientEndpoint mClientEndPoint;

    // Protocol constants
    private static final byte PROTOCOL_VERSION = 0x01;  // 版本1
    /**
     * processResponse multiplies the received size nibble by 4 to find where the payload starts,
     * so this value of 1 puts it at byte 4.
     */
    private static final byte DEFAULT_HEADER_SIZE = 0x01;  // header大小为1 (4字节)

    // Message types
    private static final byte CLIENT_FULL_REQUEST = 0x01;
    /**
     * Message types occupy the high nibble of the second header byte.
     */
    private static final byte CLIENT_AUDIO_ONLY_REQUEST = 0x02;
    /**
     * For this type processResponse expects a 4-byte payload size before the payload.
     */
    private static final byte SERVER_FULL_RESPONSE = 0x09;
    /**
     * For this type processResponse expects a 4-byte error code and then a 4-byte payload size
     * before the payload.
     */
    private static final byte SERVER_ERROR_RESPONSE = 0x0F;

    // Flags
    private static final byte NO_SEQUENCE = 0x00;
    /**
     * Flags occupy the low nibble of the second header byte; processResponse reads bit 0 as
     * "sequence present", bit 1 as "last packet" and bit 2 as "event present".
     */
    private static final byte POS_SEQUENCE = 0x01;
    /**
     * Carries only the "last" bit, without the bit that marks a sequence field as present.
     */
    private static final byte NEG_SEQUENCE = 0x02;
    /**
     * Sets both bits 0 and 1, so the final audio frame carries a sequence field and is also marked
     * last.
     */
    private static final byte NEG_WITH_SEQUENCE = 0x03;

    // Serialization types
    private static final byte NO_SERIALIZATION = 0x00;
    /**
     * Only payloads marked with this serialization are decoded to text in processResponse; any
     * other value leaves responseMsg empty and yields no result.
     */
    private static final byte JSON = 0x01;

    // Compression types
    private static final byte NO_COMPRESSION = 0x00;
    /**
     * Every outgoing frame uses gzip; an incoming payload is inflated only when this value sits in
     * the low nibble of its third header byte.
     */
    private static final byte GZIP = 0x01;

    /**
     * Set after initWebSocket finishes without an exception; cleared by stopRecognize, onDestroy
     * and the quality listener. startRecognize skips initWebSocket while it is true, and
     * isListening requires it.
     */
    private boolean mInitWebsocket = false;

    /**
     * Set to the current time when the socket opens and to -1 when it closes.
     */
    private long sessionStartTime = 0;


    public DoubaoRealtimeEngine(Context context) {
        super(context);
        AppLogger.logVerbose(TAG, "init: " + this);
    }

    @Override
    public void setConfig(AsrConfig config) {
        // Each of url, appId, model and token is replaced only when the config value is non-empty,
        // so an empty field keeps the previous shared static value; key maps to model and secret
        // maps to token.
        super.setConfig(config);
        String configUrl = config.getUrl();
        if (!TextUtils.isEmpty(configUrl)) {
            url = configUrl;
        }
        String app_id = config.getApp_id();
        if (!TextUtils.isEmpty(app_id)) {
            appId = app_id;
        }
        String key = config.getKey();
        if (!TextUtils.isEmpty(key)) {
            model = key;
        }
        String secret = config.getSecret();
        if (!TextUtils.isEmpty(secret)) {
            token = secret;
        }
        // Unlike the other fields, source is always overwritten; it also offsets sentence ids and
        // is copied into every result.
        source = config.getSource();

        TAG = TAG_PRE + "_" + (config.getSource() == 1 ? "MIC" : "SPEAKER");

    }

    @Override
    public void startListening(String language, String transLang) {
        AppLogger.logVerbose(TAG, "++++++++++startListening++++++++++language："
                + language);
        // Cancels a pending stop timeout left by an earlier stopListen, so that timeout cannot
        // close the session started here.
        mHandler.removeMessages(2);
        // Only the first call after a stop does the full start; repeated calls while started just
        // restart recognition when the state is Stoping, Error or Idel.
        if (!isStart) {
            isStart = true;
            isClosing = false;
            this.srcLang = language;
            this.transLang = transLang;
            if (mListener != null) {
                mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                AppLogger.logDebug(TAG, "onEngineStateChanged initWebSocket:" + mCurrentEngineState);
            }
            startRecognize();
            // The current quality is recorded before registering, so the first callback compares
            // against it and a report that only repeats EXCELLENT does not trigger a reconnect.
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
     * Reconnects only on a change to EXCELLENT from another quality, while started, with no active
     * socket and not already Starting. mInitWebsocket is cleared first so startRecognize does not
     * skip initWebSocket.
     */
    private final QualityCallback mQualityChangeListener = new QualityCallback() {
        @Override
        public void onQualityChanged(NetworkQuality quality) {
            if (NetworkQuality.EXCELLENT == quality
                    && quality != mLastQuality) {
                AppLogger.logVerbose(TAG, "网络由弱变强");
                if (isStart()) {
                    if ((mClientEndPoint != null && mClientEndPoint.isActive())
                            || mCurrentEngineState == EngineState.Starting) {
                        AppLogger.logVerbose(TAG, "网络由弱变强：引擎工作中不做处理");
                    } else {
                        AppLogger.logVerbose(TAG, "网络由弱变强：重新开始转写");
                        mInitWebsocket = false;
                        startRecognize();
                    }
                }
            }
            // Updated on every callback, including ones that cause no action, so the next change
            // is measured from this value.
            mLastQuality = quality;
        }
    };



    @Override
    public void pauseListen() {

    }

    @Override
    public void startRecognize() {
        // Set before any checks so the quality listener and the restart handler see a start in
        // progress.
        mCurrentEngineState = EngineState.Starting;
        AppLogger.logVerbose(TAG, "startRecognize 网络："
                + NetworkManager.getInstance(mContext).hasInternetAndValidated() + " lang: " + srcLang);
        // Without a source language no connection is made; the listener gets an empty span of 10
        // ms, e.g. lastEndTime 5000 gives onNoRecResult(sentenceId, 5000, 5010), and the state
        // goes back to Idel.
        if (TextUtils.isEmpty(srcLang)) {
            AppLogger.logVerbose(TAG, "语言为空，不启动");
            if (mListener != null) {
                mListener.onNoRecResult(sentenceId, lastEndTime, lastEndTime + 10);
                AppLogger.logError(TAG, "不自动开始转写，记录一条错误数据");
                mCurrentEngineState = EngineState.Idel;
                if (mListener != null) {
                    mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                }
            }
        } else {
            // While muted nothing is opened, and the state stays Starting.
            if (isMute) {
                AppLogger.logVerbose(TAG, "静音中，不启动引擎");
            } else {
                if (!mInitWebsocket) {
                    initWebSocket();
                }
            }
        }
    }

    /**
     * Returns false and leaves mInitWebsocket false if anything throws. Each call takes a new
     * sessionId and resets the sequence, whether it reuses the endpoint or builds a new one.
     */
    private boolean initWebSocket() {
        try {
            AppLogger.logVerbose(TAG, "initWebSocket");
            AppLogger.logError(TAG, "URL:" + url);

            sessionId = UUID.randomUUID().toString();
            sequenceNumber = 1;

            // 如果已经存在 
            if (mClientEndPoint != null && mClientEndPoint.isActive()) {
                // An active endpoint keeps its existing listener; only the address is passed to
                // resetUrl.
                AppLogger.logDebug(TAG, "initWebSocket try reconnect");
                // WebSocket已存在，重新设置地址
                mClientEndPoint.resetUrl(url);
            } else {
                // 只在第一次连接时创建新的WebSocket
                Headers request = new Headers.Builder()
                        .add("X-Api-App-Key", appId)
                        .add("X-Api-Access-Key", token)
                        .add("X-Api-Resource-Id", model)
                        .add("X-Api-Connect-Id", UUID.randomUUID().toString())
                        .build();

                mClientEndPoint = new WebsocketClientEndpoint(url, "doubao", request);
                mClientEndPoint.setListener(new WebSocketListener() {
                    @Override
                    public void handleError(Throwable throwable, Response response) {
                        AppLogger.logDebug(TAG, "WebSocket handleError" + ":" + (throwable != null ? throwable.getMessage() : "")
                                + " response:" + (response != null ? response.toString() : ""));
                        if (isStart && !isClosing) {
                            mCurrentEngineState = EngineState.Error;
                            // stopRecognize sends the final empty frame and clears mInitWebsocket,
                            // so the scheduled restart opens a fresh connection.
                            stopRecognize();
                            if (mListener != null) {
                                mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                            }
                            if (mListener != null) {
                                mListener.onError(new CodeMessage(
                                        throwable != null || response != null ? 991010 : 991009, AndroidUtil.getString(StringResIds.errorMessage)));
                            }
                            // reTryCount goes back to 0 when a connection opens, so at most three
                            // restarts, 2000 ms apart, follow one run of failures.
                            if (reTryCount < 3) {
                                // Removing before sending keeps a single pending restart even if
                                // several errors arrive together.
                                mHandler.removeMessages(1);
                                mHandler.sendEmptyMessageDelayed(1, 2000);
                                reTryCount++;
                            } else {
                                AppLogger.logVerbose(TAG, "handleError 引擎启动失败，超过重试次数：" + reTryCount);
                            }
                        }
                    }

                    @Override
                    public void handleMessage(String message) {
                        AppLogger.logDebug(TAG, "handleMessage(text): " + message);
                    }

                    @Override
                    public void handleMessage(ByteString bytes) {
                        // A malformed frame is logged and dropped; the connection stays open.
                        try {
                            // Parse binary response
                            byte[] responseBytes = bytes.toByteArray();
                            processResponse(responseBytes);
                        } catch (Exception e) {
                            AppLogger.logErrorThrowable(TAG, "Failed to parse response", e);
                        }
                    }

                    @Override
                    public void handleState(boolean isOpen) {
                        AppLogger.logDebug(TAG, "WebSocket handleState: " + isOpen);
                        if (mListener != null) {
                            if (isOpen) {
                                // The open path resets the retry counter, reports Listenering, and
                                // only then sends the setup frame; this is the only caller of
                                // sendStartRequest.
                                sessionStartTime = System.currentTimeMillis();
                                reTryCount = 0;
                                mListener.onAsrOpen();
                                mCurrentEngineState = EngineState.Listenering;
                                if (mListener != null) {
                                    mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                                }
                                AppLogger.logDebug(TAG, "Session started");
                                sendStartRequest();
                            } else {
                                sessionStartTime = -1;
                                // An unexpected close during recognition is treated like an error:
                                // stop, mark Error and retry after 2 s up to three times. The
                                // fourth failure reports code 991011.
                                if (isStart && !isClosing) {
                                    AppLogger.logVerbose(TAG, "正常识别中，连接断开");
                                    stopRecognize();
                                    mCurrentEngineState = EngineState.Error;
                                    if (reTryCount < 3) {
                                        mHandler.sendEmptyMessageDelayed(1, 2000);
                                        reTryCount++;
                                    } else {
                                        AppLogger.logVerbose(TAG, "引擎启动失败，超过重试次数：" + reTryCount);
                                        mCurrentEngineState = EngineState.Error;
                                        if (mListener != null) {
                                            mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                                        }
                                        if (mListener != null) {
                                            mListener.onError(new CodeMessage(991011, AndroidUtil.getString(StringResIds.errorMessage)));
                                        }
                                    }
                                } else {
                                    AppLogger.logVerbose(TAG, "已结束识别");
                                    // After stopListen the session is finished here only once the
                                    // endpoint is null or stopped; otherwise the stop timeout or a
                                    // later callback finishes it.
                                    if (mClientEndPoint == null || mClientEndPoint.isStopped()) {
                                        isStart = false;
                                        mCurrentEngineState = EngineState.Idel;
                                        if (mListener != null) {
                                            mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                                        }
                                        // reset sets mClientEndPoint to null, so this callback and
                                        // the stop timeout, which both check for a non-null
                                        // endpoint, do not call onAsrClose again after this.
                                        if (mListener != null && mClientEndPoint != null) {
                                            AppLogger.logError(TAG, "回调已结束");
                                            reset();
                                            // realByteLength is incremented once per writeAudio
                                            // call and is zeroed only after it has been reported.
                                            mListener.onAsrClose(0, realByteLength, srcLang, sid);
                                            realByteLength = 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "initWebSocket error", e);
            return false;
        }
        mInitWebsocket = true;
        return true;
    }

    private void sendStartRequest() {
        try {
            // 始终使用1，忽略服务器返回的任何序列号
            AppLogger.logDebug(TAG, "sendStartRequest - always using sequence number: 1");

            // Build the full client request
            JsonObject user = new JsonObject();
            // The user block reuses this connection's sessionId as its uid.
            user.addProperty("uid", sessionId);
            user.addProperty("platform", "Android");

            JsonObject audio = new JsonObject();
            audio.addProperty("format", "pcm");
            audio.addProperty("rate", 16000);
            audio.addProperty("bits", 16);
            audio.addProperty("channel", 1);
            if (mConfig != null) {
                // The language key is added only when a config is present.
                audio.addProperty("language", mConfig.getLanguage());
            }

            JsonObject request = new JsonObject();
            if (mConfig != null && mConfig.getExtra() != null) {
                // Only Boolean, Number and String extra values are copied into "request"; values
                // of any other type are skipped.
                for (Map.Entry<String, Object> entry : mConfig.getExtra().entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof Boolean) {
                        request.addProperty(key, (Boolean) value);
                    } else if (value instanceof Number) {
                        request.addProperty(key, (Number) value);
                    } else if (value instanceof String) {
                        request.addProperty(key, (String) value);
                    }
                }
            }


            JsonObject fullRequest = new JsonObject();
            fullRequest.add("user", user);
            fullRequest.add("audio", audio);
            fullRequest.add("request", request);

            String jsonStr = fullRequest.toString();
            AppLogger.logDebug(TAG, "Start request: " + jsonStr);

            byte[] jsonBytes = jsonStr.getBytes(StandardCharsets.UTF_8);
            // The payload is the gzip of the UTF-8 JSON text, and the size field below holds the
            // compressed length.
            byte[] compressedData = gzipCompress(jsonBytes);

            // Build the protocol frame
            byte[] header = getHeader(
                    CLIENT_FULL_REQUEST,
                    POS_SEQUENCE,
                    JSON,
                    GZIP,
                    (byte) 0x00
            );

            byte[] sizeBytes = intToBytes(compressedData.length);

            // Build the sequence bytes with pos sequence flag
            byte[] seqBytes = intToBytes(1); // first message should be 1

            // Combine all parts: header + sequence + size + compressed_data
            byte[] fullFrame = new byte[header.length + seqBytes.length + sizeBytes.length + compressedData.length];
            int pos = 0;
            System.arraycopy(header, 0, fullFrame, pos, header.length);
            pos += header.length;
            System.arraycopy(seqBytes, 0, fullFrame, pos, seqBytes.length);
            pos += seqBytes.length;
            System.arraycopy(sizeBytes, 0, fullFrame, pos, sizeBytes.length);
            pos += sizeBytes.length;
            System.arraycopy(compressedData, 0, fullFrame, pos, compressedData.length);

            AppLogger.logDebug(TAG, "Full request size: " + fullFrame.length);
            mClientEndPoint.sendAudio(fullFrame);

            // Kept at 1 so the first sendAudioFrame increments it to 2.
            sequenceNumber = 1;
            AppLogger.logDebug(TAG, "Start request sent, sequenceNumber reset to 1");

        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "Failed to send start request", e);
            // A failure here is reported with code -1 and the exception message, and no retry is
            // scheduled.
            if (mListener != null) {
                mListener.onError(new CodeMessage(-1, e.getMessage()));
            }
        }
    }

    private void sendAudioFrame(byte[] audioData, boolean isLast) {
        try {
            // 最后一包使用负的序列号
            sequenceNumber++;
            // With sequenceNumber 7 this becomes 8, and a final frame sends -8, written as FF FF
            // FF F8.
            int sendSeq = isLast ? -sequenceNumber : sequenceNumber;

            byte[] header = getHeader(
                    CLIENT_AUDIO_ONLY_REQUEST,
                    isLast ? NEG_WITH_SEQUENCE : POS_SEQUENCE,
                    JSON,
                    GZIP,
                    (byte) 0x00
            );

            // Even the empty final frame gets a non-empty gzip stream, because gzipCompress always
            // closes the stream and so writes its header and trailer.
            byte[] compressedAudio = gzipCompress(audioData, audioData.length);
            byte[] sizeBytes = intToBytes(compressedAudio.length);
            byte[] seqBytes = intToBytes(sendSeq);

            byte[] fullFrame = new byte[header.length + seqBytes.length + sizeBytes.length + compressedAudio.length];
            int pos = 0;
            System.arraycopy(header, 0, fullFrame, pos, header.length);
            pos += header.length;
            System.arraycopy(seqBytes, 0, fullFrame, pos, seqBytes.length);
            pos += seqBytes.length;
            System.arraycopy(sizeBytes, 0, fullFrame, pos, sizeBytes.length);
            pos += sizeBytes.length;
            System.arraycopy(compressedAudio, 0, fullFrame, pos, compressedAudio.length);

            // A null endpoint makes this throw, which the catch below only logs, so audio written
            // before a connection exists is dropped.
            mClientEndPoint.sendAudio(fullFrame);

        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "Failed to send audio frame", e);
        }
    }

    private void processResponse(byte[] response) {
        try {
            // Each field is sliced off the front of payload in turn: header, optional sequence,
            // optional event, then the type-specific size fields. Any read past the end throws and
            // is logged by the outer catch.
            if (response == null || response.length == 0) {
                AppLogger.logError(TAG, "Response is empty");
                return;
            }

            // Parse header
            int headerSize = response[0] & 0x0F;
            // Shifting a byte sign-extends it, so the 0x0F mask is what turns 0x91 into 9 rather
            // than a negative value.
            byte messageType = (byte) ((response[1] >> 4) & 0x0F);
            byte messageFlags = (byte) (response[1] & 0x0F);
            byte serialization = (byte) ((response[2] >> 4) & 0x0F);
            byte compression = (byte) (response[2] & 0x0F);
            byte reserved = response[3];

            // Skip header
            byte[] payload = Arrays.copyOfRange(response, headerSize * 4, response.length);

            boolean hasSequence = (messageFlags & 0x01) != 0;
            boolean isLast = (messageFlags & 0x02) != 0;
            boolean hasEvent = (messageFlags & 0x04) != 0;

            int sequence = 0;
            int errorCode = 0;
            int payloadSize = 0;

            // Parse sequence if present
            if (hasSequence) {
                // The server's sequence is read but does not affect the client's own numbering.
                sequence = bytesToInt(Arrays.copyOfRange(payload, 0, 4));
                payload = Arrays.copyOfRange(payload, 4, payload.length);
            }

            // Skip event if present
            if (hasEvent) {
                // The event value is read only to step past its four bytes.
                bytesToInt(Arrays.copyOfRange(payload, 0, 4));
                payload = Arrays.copyOfRange(payload, 4, payload.length);
            }

            // Parse based on message type
            if (messageType == SERVER_FULL_RESPONSE) {
                // The payload is taken as the rest of the frame; payloadSize is not used to trim
                // it.
                payloadSize = bytesToInt(Arrays.copyOfRange(payload, 0, 4));
                payload = Arrays.copyOfRange(payload, 4, payload.length);
            } else if (messageType == SERVER_ERROR_RESPONSE) {
                errorCode = bytesToInt(Arrays.copyOfRange(payload, 0, 4));
                payloadSize = bytesToInt(Arrays.copyOfRange(payload, 4, 8));
                payload = Arrays.copyOfRange(payload, 8, payload.length);
                AppLogger.logError(TAG, "Error response: code=" + errorCode + ", size=" + payloadSize);
            }

            // A frame with nothing after its fields returns here, before the last-packet handling
            // further down.
            if (payload.length == 0) {
                return;
            }

            // Decompress if needed
            if (compression == GZIP) {
                payload = gzipDecompress(payload);
                // gzipDecompress returns null for empty or corrupt data, which ends processing of
                // this frame.
                if (payload == null) {
                    AppLogger.logError(TAG, "Failed to decompress payload");
                    return;
                }
            }

            // Parse based on serialization type
            String responseMsg = "";
            if (serialization == JSON) {
                responseMsg = new String(payload, "UTF-8");
                AppLogger.logDebug(TAG, "Response JSON: " + responseMsg);
            }

            // Handle different message types
            if (messageType == SERVER_ERROR_RESPONSE) {
                AppLogger.logError(TAG, "Server error: code=" + errorCode + ", msg=" + responseMsg);
                if (mListener != null) {
                    mListener.onError(new CodeMessage(errorCode, responseMsg));
                }
                return;
            }

            // Parse JSON response
            if (!TextUtils.isEmpty(responseMsg)) {
                JsonParser parser = new JsonParser();
                // A reply that is not a JSON object throws here and is logged by the outer catch.
                JsonObject jsonResponse = parser.parse(responseMsg).getAsJsonObject();

                // 检查是否有错误码
                if (jsonResponse.has("code")) {
                    int errCode = jsonResponse.get("code").getAsInt();
                    if (errCode != 0) {
                        String errMsg = "Unknown error";
                        if (jsonResponse.has("message")) {
                            errMsg = jsonResponse.get("message").getAsString();
                        }
                        AppLogger.logError(TAG, "Error code: " + errCode + ", message: " + errMsg);
                        if (mListener != null) {
                            mListener.onError(new CodeMessage(errCode, errMsg));
                        }
                        return;
                    }
                }

                if (jsonResponse.has("result")) {
                    JsonObject result = jsonResponse.getAsJsonObject("result");

                    if (result.has("utterances") && result.get("utterances").isJsonArray()) {
                        JsonArray utterances = result.getAsJsonArray("utterances");

                        for (int i = 0; i < utterances.size(); i++) {
                            JsonObject utterance = utterances.get(i).getAsJsonObject();

                            String text = utterance.has("text") ? utterance.get("text").getAsString() : "";
                            boolean definite = utterance.has("definite") && utterance.get("definite").getAsBoolean();
                            long startTime = utterance.has("start_time") ? utterance.get("start_time").getAsLong() : 0;
                            long endTime = utterance.has("end_time") ? utterance.get("end_time").getAsLong() : 0;
                            // A missing or earlier end time is replaced by start + 10, e.g. start
                            // 1200 and end 0 give 1200 to 1210.
                            if (endTime < startTime) {
                                endTime = startTime + 10;
                            }
                            if (!TextUtils.isEmpty(text)) {
                                // One id is shared by all partial results until a definite one
                                // arrives; it is the current millis plus source times 10^12, so
                                // source 1 adds 1,000,000,000,000 and keeps each source in its own
                                // range.
                                if (sentenceId <= 0) {
                                    sentenceId = System.currentTimeMillis() + source * 1000000000000L;
                                }

                                AsrResultEntity asrResultEntity = new AsrResultEntity(sessionId, sentenceId, text, definite, startTime,
                                        endTime, responseMsg, "", WordType.Normal, source, getEngineType());

                                AppLogger.logDebug(TAG,
                                        "_ContentForDebug_" + gson.toJson(asrResultEntity) + "_ContentForDebug_");

                                if (mListener != null) {
                                    mListener.onResult(asrResultEntity);
                                }

                                // A definite utterance closes the sentence, so the next text gets
                                // a new id, and its end time becomes the base for an empty-result
                                // span.
                                if (definite) {
                                    sentenceId = -1;
                                    lastEndTime = endTime;
                                }
                            }
                        }
                    }
                }
            }

            // Handle last message
            if (isLast) {
                AppLogger.logDebug(TAG, "收到最后一包数据，断开连接");
                if (mClientEndPoint != null) {
                    mClientEndPoint.sendEndMessage();
                }
            }

        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "Failed to process response", e);
        }
    }

    @Override
    public void stopListen() {
        AppLogger.logVerbose(TAG, "----------stopListen----------: " + mCurrentEngineState  + " " + this);
        // isClosing is set first so the socket callbacks treat the coming close as expected
        // instead of retrying.
        isClosing = true;
        mHandler.removeMessages(1);
        // If the server has not finished within 2000 ms, message 2 sends the end message and
        // forces onAsrClose.
        mHandler.sendEmptyMessageDelayed(2, 2000);
        mCurrentEngineState = EngineState.Stoping;
        if (mListener != null) {
            mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
            AppLogger.logDebug(TAG, "onEngineStateChanged stopListen:" + mCurrentEngineState);
        }

        stopRecognize();
    }

    /**
     * Always sends the empty final frame, on error paths too, and clears mInitWebsocket so the
     * next startRecognize reconnects. While closing, it finishes at once only if the endpoint is
     * null or stopped; otherwise a close callback or the timeout finishes it.
     */
    private void stopRecognize() {
        AppLogger.logVerbose(TAG, "stopRecognize start:" + isStart + " " + this);
        // Send last audio frame if needed
        try {
            sendAudioFrame(new byte[0], true);
            AppLogger.logDebug(TAG, "Last audio frame sent");
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "Failed to send last audio frame", e);
        }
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
                    // reset clears isStart, sentence, retry and sequence state before the listener
                    // hears onAsrClose.
                    reset();
                    mListener.onAsrClose(0, realByteLength, srcLang, sid);
                    realByteLength = 0;
                }
            } else {
                AppLogger.logVerbose(TAG, "结果还未全部回来");
            }
        }
        AppLogger.logDebug(TAG, "stopRecognize end");
    }

    /**
     * Clears per-session state and cancels the stop timeout; it leaves mListener and
     * mInitWebsocket as they are.
     */
    private void reset() {
        AppLogger.logVerbose(TAG, "reset");
        isStart = false;
        sentenceId = -1;
        reTryCount = 0;
        sequenceNumber = 1;
        mHandler.removeMessages(2);
        mClientEndPoint = null;
    }

    @Override
    public void writeAudio(byte[] audio, int len) {
        realByteLength++;
        try {
            // Only the first len bytes are sent; a len above the array length pads zeros and a
            // negative len throws, which the catch logs.
            sendAudioFrame(Arrays.copyOf(audio, len), false);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "Failed to send audio data", e);
        }
    }

    @Override
    public boolean isListening() {
        // True only when the flag is set and the endpoint exists and reports itself active.
        return mInitWebsocket && mClientEndPoint != null && mClientEndPoint.isActive();
    }

    @Override
    public int getEngineType() {
        // This value is also stored in each AsrResultEntity built from server results.
        return 10;
    }

    /**
     * Runs on the main looper, so restarts and stop timeouts run on the main thread whichever
     * thread the socket callbacks use. Message 1 restarts only with validated internet and a
     * Stoping, Error or Idel state; message 2 is the stop timeout.
     */
    private final android.os.Handler mHandler = new android.os.Handler(Looper.getMainLooper(),
            new android.os.Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1: // 重新启动
                            AppLogger.logVerbose(TAG, "MSG_RESTART");
                            if (NetworkManager.getInstance(mContext).hasInternetAndValidated()) {
                                AppLogger.logVerbose(TAG, "引擎状态：" + mCurrentEngineState);
                                if (mCurrentEngineState == EngineState.Stoping
                                        || mCurrentEngineState == EngineState.Error
                                        || mCurrentEngineState == EngineState.Idel) {
                                    AppLogger.logVerbose(TAG, "引擎状态异常：" + mCurrentEngineState + "重新启动");
                                    startRecognize();
                                }
                            } else {
                                AppLogger.logVerbose(TAG, "MSG_RESTART no network");
                            }
                            break;
                        case 2: // 停止超时
                            if (mClientEndPoint != null) {
                                mClientEndPoint.sendEndMessage();
                            }
                            // Skipped when reset has already nulled the endpoint, so onAsrClose is
                            // not repeated after a normal finish.
                            if (mListener != null && mClientEndPoint != null) {
                                AppLogger.logError(TAG, "回调已结束(超时)");
                                reset();
                                mListener.onAsrClose(0, realByteLength, srcLang, sid);
                                realByteLength = 0;
                            }
                            break;
                    }
                    // Returning false lets the Handler's own handleMessage run as well, as the
                    // Android Handler contract defines.
                    return false;
                }
            });

    @Override
    public void destroy() {
        // Tear-down runs first and then the quality callback is removed. Because mListener becomes
        // null, any later socket callback reaches no listener and onAsrClose is not called.
        onDestroy();
        NetworkManager.getInstance(mContext).removeQualityCallback(mQualityChangeListener);
    }

    private void onDestroy() {
        AppLogger.logDebug(TAG, "onDestroy:");
        if (mClientEndPoint != null) {
            // The end message goes out before the endpoint reference is dropped below.
            mClientEndPoint.sendEndMessage();
        }

        // Both pending messages are removed so no restart or timeout fires after destroy.
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        mInitWebsocket = false;
        mListener = null;
        isStart = false;
        sentenceId = -1;
        sequenceNumber = 1;  // 重置为1
        reTryCount = 0;
        mClientEndPoint = null;
    }

    // Helper methods for protocol implementation
    private byte[] getHeader(byte messageType, byte messageFlags, byte serialization,
                             byte compression, byte reserved) {
        // Version 1 and size 1 give 0x11; a start frame (type 1, flags 1, JSON, gzip) has header
        // 11 11 11 00, and a final audio frame with flags 3 has 11 23 11 00.
        byte versionAndSize = (byte) ((PROTOCOL_VERSION << 4) | DEFAULT_HEADER_SIZE);
        byte typeAndFlags = (byte) ((messageType << 4) | messageFlags);
        byte serializationAndCompression = (byte) ((serialization << 4) | compression);

        return new byte[]{versionAndSize, typeAndFlags, serializationAndCompression, reserved};
    }

    /**
     * Writes the value big-endian: 300 gives 00 00 01 2C and -6 gives FF FF FF FA.
     */
    private byte[] intToBytes(int value) {
        return new byte[]{
                (byte) ((value >> 24) & 0xFF),
                (byte) ((value >> 16) & 0xFF),
                (byte) ((value >> 8) & 0xFF),
                (byte) (value & 0xFF)
        };
    }

    private int bytesToInt(byte[] bytes) {
        if (bytes == null || bytes.length != 4) {
            throw new IllegalArgumentException("Invalid byte array for int conversion");
        }
        // Each byte is masked with 0xFF before shifting so sign extension does not spill into the
        // higher bytes. Callers must pass exactly four bytes or it throws.
        return ((bytes[0] & 0xFF) << 24) |
                ((bytes[1] & 0xFF) << 16) |
                ((bytes[2] & 0xFF) << 8) |
                (bytes[3] & 0xFF);
    }

    private byte[] gzipCompress(byte[] data) {
        // Compresses the whole array; a null array would throw here before the overload's null
        // check.
        return gzipCompress(data, data.length);
    }

    /**
     * A null input gives an empty array and an IOException is logged and gives an empty array. A
     * len of 0 still yields a valid gzip stream with no content.
     */
    private byte[] gzipCompress(byte[] data, int len) {
        if (data == null) {
            return new byte[0];
        }
        java.io.ByteArrayOutputStream byteArrayOutputStream = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream gzipOutputStream = new java.util.zip.GZIPOutputStream(byteArrayOutputStream)) {
            if (len > 0) {
                gzipOutputStream.write(data, 0, len);
            }
        } catch (IOException e) {
            AppLogger.logErrorThrowable(TAG, "GZIP compress error", e);
            return new byte[0];
        }
        // Read only after try-with-resources has closed the gzip stream, so the trailer written on
        // close is included.
        return byteArrayOutputStream.toByteArray();
    }

    private byte[] gzipDecompress(byte[] data) {
        // Returns null rather than an empty array, which processResponse treats as a failure.
        if (data == null || data.length == 0) {
            return null;
        }

        java.io.ByteArrayOutputStream byteArrayOutputStream = new java.io.ByteArrayOutputStream();
        java.io.ByteArrayInputStream byteArrayInputStream = new java.io.ByteArrayInputStream(data);

        try (java.util.zip.GZIPInputStream gzipInputStream = new java.util.zip.GZIPInputStream(byteArrayInputStream)) {
            byte[] buffer = new byte[256];
            int offset;

            // Reads in 256-byte chunks until read returns -1; with a non-empty buffer, read never
            // returns 0.
            while ((offset = gzipInputStream.read(buffer)) > 0) {
                byteArrayOutputStream.write(buffer, 0, offset);
            }
        } catch (IOException e) {
            AppLogger.logErrorThrowable(TAG, "GZIP decompress error", e);
            return null;
        }

        return byteArrayOutputStream.toByteArray();
    }
}
