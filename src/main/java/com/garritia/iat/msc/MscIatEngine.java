/*
 * Streams microphone audio to a websocket recognition service and turns its JSON replies into
 * IatResultEntity callbacks. startListening signs the configured URL with getAuthUrl and either
 * opens a new endpoint or points the existing one at the new URL. writeAudio buffers chunks in
 * mAudioQueue until the socket is listening, then sends them as frames, and the first frame also
 * carries the app id and business parameters. handleMessage feeds each reply into the shared
 * decoder and reports its text, while stopListen flushes the queue and sends the closing frame.
 * closeEngine resets the sentence id and the decoder between sessions.
 */
package com.garritia.iat.msc;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garritia.common.net.ws.WebsocketClientEndpoint;
import com.garritia.iat.DefaultIatEngine;
import com.garritia.iat.IIatResultListener;
import com.garritia.asr.config.AsrConfig;
import com.garritia.iat.entity.IatResultEntity;
import com.garritia.iat.msc.decode.WebMscBean;
import com.garritia.iat.msc.decode.MscResultDecoder;

import java.net.URL;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.Response;

import tws.iflytek.headset.utils.Base64Utils;

import app.util.CodeMessage;
import app.util.BytesUtil;
import log.AppLogger;
import util.queue.FixedSizeQueue;
import websocket.WebSocketListener;
import message.IatMessageBuilder;

@Keep
public class MscIatEngine extends DefaultIatEngine {

    private String TAG = MscIatEngine.class.getSimpleName();
    private final String PRE_TAG = MscIatEngine.class.getSimpleName();
    private WebsocketClientEndpoint mClientEndPoint;
    private boolean mInitWebsocket = false;
    private boolean mFirstFrame = true;
    /**
     * -1 means no sentence id yet; handleMessage assigns one on the first reply, and closeEngine
     * sets it back to -1.
     */
    private long mSentenceId = -1;
    /**
     * Set by stopListen; when the endpoint next reports itself open, handleState ends the session
     * with an empty final result.
     */
    private boolean mAutoClose = false;
    /**
     * While true, handleMessage drops successful replies; startListening clears it.
     */
    private boolean isCancel = false;
    private final Gson json = new Gson();
    private IIatResultListener mIatResultListener;
    private String mSrcLanguage;
    private String mTransLanguage;

    /**
     * The URL and credentials below are static, so setConfig on any instance changes them for
     * every instance in the process.
     */
    private static String mIatUrl;
    private int mVadEos;
    private static String mAppId = "YOUR_APP_ID";
    private static String mApiKey = "YOUR_API_KEY";
    private static String mApiSecret = "YOUR_API_SECRET";
    private static String mIatAccent = "mandarin";
    private static String mIatDomain = "iat";
    private final MscResultDecoder decoder = new MscResultDecoder();
    /**
     * Holds audio captured while the socket is not yet listening; created with a size of 200
     * chunks.
     */
    private final FixedSizeQueue<byte[]> mAudioQueue = new FixedSizeQueue<>(200);

    /**
     * Ends the current session: forgets the sentence id, hands the reason text to the endpoint's
     * send, and resets the decoder so that decoded state from this session is dropped.
     */
    private void closeEngine(String reason) {
        mSentenceId = -1;
        if (mClientEndPoint != null) {
            mClientEndPoint.send(reason);
        }
        decoder.reset();
    }

    /**
     * Builds the business section of the first frame: the builder's defaults for srcLang when no
     * recognition language is set, otherwise only language and accent; writeAudio then adds
     * vad_eos, domain, svad and dwa to either.
     */
    private JsonObject getBusinessParam() {
        if (TextUtils.isEmpty(recLanguage)) {
            // default business parameters for the source language
            return IatMessageBuilder.buildBusinessParam(srcLang);
        } else {
            JsonObject object = new JsonObject();
            object.addProperty("language", recLanguage);
            object.addProperty("accent", mIatAccent);
            return object;
        }
    }

    @Override
    public void cancel() {
        AppLogger.logDebug(TAG, "cancel");
        // Set before closeEngine so that handleMessage ignores any reply still arriving for this
        // session.
        isCancel = true;
        closeEngine("cancel by user");
        if (mIatResultListener != null) {
            mIatResultListener.onCancel();
        }
    }

    @Override
    public void destroy() {
        // Once this is nulled, the next startListening builds a fresh endpoint and listener
        // instead of re-targeting this one.
        if (mClientEndPoint != null) {
            mClientEndPoint.sendEndMessage();
            mClientEndPoint = null;
        }
    }

    //获取授权url
    public String getAuthUrl(String url, String apiKey, String apiSecret) throws Exception {
        URL mURL = new URL(url);
        // RFC 1123 style date in GMT with the US locale, so day and month names do not depend on
        // the device locale.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        // The order host, date, request line matches the headers value "host date request-line"
        // written into the authorization string below.
        StringBuilder builder = new StringBuilder("host: ").append(mURL.getHost()).append("\n").//
                append("date: ").append(date).append("\n").//
                append("GET ").append(mURL.getPath()).append(" HTTP/1.1");
        Charset charset = Charset.forName("UTF-8");
        Mac mac = Mac.getInstance("hmacsha256");
        SecretKeySpec spec = new SecretKeySpec(apiSecret.getBytes(charset), "hmacsha256");
        mac.init(spec);
        // HMAC-SHA256 of the signed text, keyed with the API secret and then Base64-encoded as the
        // signature.
        byte[] hexDigits = mac.doFinal(builder.toString().getBytes(charset));
        String sha = Base64Utils.encode(hexDigits);
        String authorization = String.format("api_key=\"%s\", algorithm=\"%s\", headers=\"%s\", signature=\"%s\"", apiKey, "hmac-sha256", "host date request-line", sha);
        String protocol = url.startsWith("http://") ? "http://" : "https://";
        HttpUrl httpUrl = HttpUrl.get(protocol + mURL.getAuthority() + mURL.getPath());
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        // The whole authorization string is Base64-encoded a second time before it goes into the
        // query, next to the same date and host that were signed.
        urlBuilder.addQueryParameter("authorization", Base64Utils.encode(authorization.getBytes(charset)));
        urlBuilder.addQueryParameter("date", date).addQueryParameter("host", mURL.getHost());
        HttpUrl request = urlBuilder.build();
        return request.toString();
    }

    @Override
    public void setConfig(String src, AsrConfig iatConfig, String tag) {
        super.setConfig(src, iatConfig, tag);
        if (iatConfig != null) {
            mIatUrl = iatConfig.getUrl();
            mAppId = iatConfig.getApp_id();
            mApiKey = iatConfig.getKey();
            mApiSecret = iatConfig.getSecret();
            mIatAccent = iatConfig.getAccent();
            mIatDomain = iatConfig.getDomain();
        }
        // Tag suffix on log lines, e.g. tag left logs as MscIatEngine_left.
        if (TextUtils.isEmpty(tag)) {
            TAG = PRE_TAG;
        } else {
            TAG = PRE_TAG + '_' + tag;
        }
    }

    @Override
    public void startListening(IIatResultListener listener, String srcLanguage, String transLanguage, String vadEos) {
        AppLogger.logDebug(TAG, "startListening: language = [" + srcLanguage + "], eos = [" + vadEos + "]");
        mIatResultListener = listener;
        // srcLang is inherited state that the public writeAudio checks, and stopListen clears it,
        // so audio is accepted only between startListening and stopListen.
        srcLang = srcLanguage;
        mSrcLanguage = srcLanguage;
        mTransLanguage = transLanguage;
        try {
            // A null or non-numeric vadEos falls back to 3000; the value is sent as vad_eos in the
            // first frame.
            mVadEos = Integer.parseInt(vadEos);
        } catch (Exception e) {
            mVadEos = 3000;
        }
        isCancel = false;
        mAutoClose = false;
        // Drops audio left over from a previous session so it is not sent ahead of the new first
        // frame.
        mAudioQueue.clear();
        String url;
        try {
            if (TextUtils.isEmpty(mIatUrl)) {
                mIatUrl = IatMessageBuilder.getDefaultUrl(srcLanguage);
            }
            if (mIatUrl.startsWith("ws")) {
                mIatUrl = mIatUrl.replace("ws://", "http://").replace("wss://", "https://");
            }
            // The signature includes the current date, so a new URL is signed on every call; a
            // reused endpoint is pointed at it with resetUrl.
            String authUrl = getAuthUrl(mIatUrl, mApiKey, mApiSecret);
            url = authUrl.replace("http://", "ws://").replace("https://", "wss://");
            AppLogger.logDebug(TAG, "startListening: authUrl = [" + authUrl + "]");
            // A new endpoint and listener are built only when none exists or the current one has
            // disconnected; otherwise the existing connection and its listener are kept.
            if (mClientEndPoint == null || mClientEndPoint.isDisconnected()) {
                mClientEndPoint = new WebsocketClientEndpoint(url, "WEB");
                mClientEndPoint.setListener(new WebSocketListener() {
                    @Override
                    public void handleError(Throwable t, Response response) {
                        AppLogger.logDebug(TAG, "WebSocket  handleError :" + (t != null ? t.getMessage() : "") + "  response:" + (response != null ? response.toString() : ""));
                        // The response text is preferred over the exception message, and an empty
                        // message is used when both are absent; it is always reported with code
                        // 9999 before the session is closed.
                        String message = "";
                        if (response != null) {
                            message = response.toString();
                        } else if (t != null) {
                            message = t.getMessage();
                        }
                        if (mIatResultListener != null) {
                            mIatResultListener.onError(new CodeMessage(9999, message));
                        }
                        closeEngine("socket error");
                    }

                    @Override
                    public void handleMessage(String res) {
                        AppLogger.logDebug(TAG, "handleMessage: message = [" + res + "]");
                        WebMscBean iatBean = json.fromJson(res, WebMscBean.class);
                        if (iatBean != null) {
                            // Code 10101 is dropped without a callback; any other nonzero code is
                            // reported through onError but, unlike a socket error, does not close
                            // the session.
                            if (iatBean.getCode() == 10101) {
                                return;
                            } else if (iatBean.getCode() != 0) {
                                if (mIatResultListener != null) {
                                    mIatResultListener.onError(new CodeMessage(iatBean.getCode(), iatBean.getMessage()));
                                }
                                return;
                            }
                            // Checked after the error path, so errors are still reported after
                            // cancel while results are not.
                            if (isCancel) {
                                return;
                            }
                            WebMscBean.Data data = iatBean.getData();
                            if (data != null) {
                                WebMscBean.Result result = data.getResult();
                                if (result != null) {
                                    WebMscBean.Text text = result.getText();
                                    try {
                                        // Decode failures are only printed; the result below is
                                        // still sent with whatever the decoder already holds.
                                        decoder.decode(text);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                boolean isLast;
                                // Status 2 marks the service's last reply for this session.
                                if (data.getStatus() == 2) {
                                    // 结束
                                    isLast = true;
                                } else {
                                    isLast = false;
                                }
                                if (isLast) {
                                    AppLogger.logDebug(TAG, "识别结果 ==》" + decoder);
                                    AppLogger.logDebug(TAG, "本次识别sid ==》" + iatBean.getSid());
                                }
                                if (mSentenceId <= 0) {
                                    // The id is the current millisecond clock plus 10^12, e.g.
                                    // 5,000 ms gives 1,000,000,005,000; it stays the same for
                                    // every result until closeEngine resets it to -1.
                                    mSentenceId = System.currentTimeMillis() + (long) Math.pow(10, 12);
                                }
                                if (mIatResultListener != null) {
                                    // Reports decoder.toString(), the decoder's state after this
                                    // decode, which is kept between replies until closeEngine
                                    // resets it; translation is left null.
                                    mIatResultListener.onResult(new IatResultEntity(iatBean.getSid(), mSentenceId, decoder.toString(), null, isLast, mSrcLanguage, mTransLanguage));
                                }
                                if (isLast) {
                                    if (mIatResultListener != null) {
                                        mIatResultListener.onEndOfSpeech();
                                    }
                                    // onEndOfSpeech is called before closeEngine resets the
                                    // decoder and the sentence id.
                                    closeEngine("find end");
                                }
                            }
                        }
                    }

                    @Override
                    public void handleState(boolean isOpen) {
                        AppLogger.logDebug(TAG, "handleState: isOpen = [" + isOpen + "], auto: " + mAutoClose + " " + mIatResultListener);
                        // Runs only after stopListen has set mAutoClose; because closeEngine runs
                        // first, the empty final result carries sentence id -1.
                        if (isOpen && mAutoClose) {
                            mAutoClose = false;
                            closeEngine("auto close");
                            if (mIatResultListener != null) {
                                mIatResultListener.onResult(new IatResultEntity("", mSentenceId, "", null, true, mSrcLanguage, mTransLanguage));
                                mIatResultListener.onEndOfSpeech();
                            }
                        }
                    }
                });
            } else {
                mClientEndPoint.resetUrl(url);
            }
        } catch (Exception e) {
            // On failure the method returns before mFirstFrame and mInitWebsocket are set, so they
            // keep their previous values.
            e.printStackTrace();
            if (mIatResultListener != null) {
                mIatResultListener.onError(new CodeMessage(9999, e.getMessage()));
            }
            return;
        }
        mFirstFrame = true;
        mInitWebsocket = true;
    }

    @Override
    public void stopListen() {
        AppLogger.logVerbose(TAG, "stopListen");
        // Clearing srcLang makes the public writeAudio ignore any audio that arrives after this
        // point.
        srcLang = null;
        try {
            // A status 2 frame with empty audio ends the stream.
            JsonElement json = IatMessageBuilder.buildRequestFrame(2, "");
            if ((mClientEndPoint != null) && (mClientEndPoint.isActive())) {
                // Queued chunks are flushed one per frame while the socket is listening; the first
                // of them can still become the first frame, with its parameters.
                while (mAudioQueue.size() > 0 && mClientEndPoint.getState() == WebsocketClientEndpoint.WebSocketState.listening) {
                    writeAudio(mAudioQueue.getItems().pop());
                }
                // If no frame has been sent yet, the session is closed instead of sending the end
                // frame.
                if (mFirstFrame) {
                    AppLogger.logVerbose(TAG, "stopListen: 未开始发送音频, 直接关闭!");
                    closeEngine("stop listening");
                } else {
                    mClientEndPoint.trySend(json.toString());
                }
            }
            // Set even when the endpoint is missing or inactive, so a later open state still ends
            // the session through handleState.
            mAutoClose = true;
        } catch (Exception e) {
            AppLogger.logError(TAG, "stop err: " + Log.getStackTraceString(e));
        }
        mInitWebsocket = false;
    }

    @Override
    public void writeAudio(byte[] data, int length) {
        // Returns early once stopListen has cleared srcLang, or before startListening has set it.
        if (TextUtils.isEmpty(srcLang)) {
            return;
        }
        try {
            // buffer audio until the socket is ready
            if (mClientEndPoint == null) {
                mAudioQueue.add(data);
                return;
            }
            if (mClientEndPoint.getState() != WebsocketClientEndpoint.WebSocketState.listening) {
                mAudioQueue.add(data);
                return;
            }
            // send buffered audio first, two chunks at a time
            int audioCount = mAudioQueue.size();
            if (audioCount == 0) {
                writeAudio(data);
            } else if (audioCount == 1) {
                byte[] combineData = BytesUtil.concatTwo(mAudioQueue.getItems().pop(), data);
                writeAudio(combineData);
            } else {
                byte[] combineData = BytesUtil.concatTwo(mAudioQueue.getItems().pop(), mAudioQueue.getItems().pop());
                writeAudio(combineData);
                mAudioQueue.add(data);
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "", e);
        }
    }

    /**
     * Sends only when the endpoint exists and is listening; the public writeAudio and stopListen
     * both check the listening state before calling.
     */
    private void writeAudio(byte[] data) {
        JsonObject json;
        try {
            if (mClientEndPoint != null) {
                if (mClientEndPoint.getState() == WebsocketClientEndpoint.WebSocketState.listening) {
                    // Only the first frame uses status 0 and carries the common (app_id) and
                    // business sections, and it triggers onBeginOfSpeech; later frames use status
                    // 1 until startListening sets mFirstFrame again.
                    if (mFirstFrame) {
                        mFirstFrame = false;
                        json = IatMessageBuilder.buildRequestFrame(0, Base64Utils.encode(data));
                        JsonObject params = getBusinessParam();
                        JsonObject common = new JsonObject();
                        common.addProperty("app_id", mAppId);
                        params.addProperty("vad_eos", mVadEos);
                        params.addProperty("domain", mIatDomain);
                        params.addProperty("svad", 1);
                        params.addProperty("dwa", "wpgs");
                        json.add("common", common);
                        json.add("business", params);
                        mClientEndPoint.trySend(json.toString());
                        if (mIatResultListener != null) {
                            mIatResultListener.onBeginOfSpeech();
                        }
                        AppLogger.logDebug(TAG, "writeAudio: first frame = [" + json + "]");
                    } else {
                        json = IatMessageBuilder.buildRequestFrame(1, Base64Utils.encode(data));
                        mClientEndPoint.trySend(json.toString());
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "", e);
        }
    }

    @Override
    public boolean isListening() {
        // True while an endpoint exists and reports itself active; destroy makes this false by
        // dropping the endpoint.
        return mClientEndPoint != null && mClientEndPoint.isActive();
    }
}
