/*
 * Streams microphone or speaker audio over a websocket as protobuf translate requests and turns
 * the server's protobuf events into recognition and translation callbacks on the listener
 * inherited from DefaultRealtimeEngine. startListening stores the languages and calls
 * startRecognize, which opens the socket through initWebSocket. When the socket reports open,
 * initConfig sends StartSession, writeAudio streams TaskRequest frames and processResponse
 * dispatches each incoming event. stopListen sends FinishSession through stopRecognize and arms a
 * two-second main-thread timeout that forces the close callback. Socket errors and unexpected
 * closes retry through the same handler, and a network quality callback restarts a dead socket
 * once the link turns excellent.
 */
package com.garritia.asr.realtime.volc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.device2.DeviceInfo;
import app.util.CodeMessage;

import com.garritia.asr.config.AsrConfig;
import com.garritia.asr.entity.AsrResultEntity;
import com.garritia.asr.enums.EngineState;
import com.garritia.asr.enums.WordType;
import com.garritia.asr.realtime.DefaultRealtimeEngine;
import com.garritia.common.net.NetworkQuality;
import com.garritia.common.net.ws.WebsocketClientEndpoint;

import data.speech.ast.AstService$ReqParams;
import data.speech.ast.AstService$TranslateRequest;
import data.speech.ast.AstService$TranslateResponse;
import data.speech.common.Rpcmeta$RequestMeta;
import data.speech.common.Rpcmeta$ResponseMeta;
import data.speech.event.Events$Type;
import data.speech.understanding.AuBase$Audio;
import data.speech.understanding.AuBase$User;

import java.util.UUID;

import log.AppLogger;

import network.NetworkManager;
import network.QualityCallback;

import okhttp3.Headers;
import okhttp3.Response;

import okio.ByteString;

import res.StringResIds;

import tws.iflytek.base.environment.Environment;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.utils.AndroidUtil;

import websocket.WebSocketListener;

@Keep
public class VolcS2TRealtimeEngine extends DefaultRealtimeEngine {

    private static final String TAG_PRE = "VolcS2TRealtimeEngine";
    /**
     * Not final because setConfig replaces it with a suffix naming the audio source, so log lines
     * from a mic engine and a speaker engine can be told apart.
     */
    private String TAG = TAG_PRE;
    /**
     * Static, so a non-empty app id passed to setConfig on any instance changes the header used by
     * every instance that builds a new endpoint afterwards.
     */
    private static String appKey = "YOUR_APP_KEY"; // 替换为实际的 App ID
    private static String accessKey = "YOUR_ACCESS_KEY"; // 替换为实际的 Access Token
    private static String url = "wss://openspeech.bytedance.com/api/v4/ast/v2/translate";
    /**
     * A fresh random UUID is stored here on each initWebSocket call, and every StartSession,
     * TaskRequest and FinishSession frame carries it. Recognition results also report it as their
     * session id.
     */
    private String sessionId;


    private WebsocketClientEndpoint mClientEndPoint;
    /**
     * Set true when the server confirms the session has started, and cleared after a no-result
     * record has been reported. stopRecognize checks it so that a failed start is reported once
     * rather than on every stop.
     */
    private boolean isLastResultSuccess = true; //标识启动WebSocket是否成功标识，true表示需要处理，false表示不用处理
    /**
     * Built on the main looper, so retries and the stop timeout run on the main thread whatever
     * thread the socket callbacks use. Message 1 is a delayed restart and message 2 is the
     * post-stop timeout.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 重新启动引擎
                    AppLogger.logVerbose(TAG, "ImplTjAsrEngine MSG_RESTART  ");
                    // Restarts only if the network is validated and the engine is in a stopped,
                    // failed or idle state. A restart that fires while a new start is already in
                    // progress is ignored.
                    final int netWorkState = NetworkManager.getInstance(mContext).hasInternetAndValidated() ? 1 : 0;
                    if (netWorkState == 1) {
                        AppLogger.logVerbose(TAG, "引擎状态：" + mCurrentEngineState);
                        if (mCurrentEngineState == EngineState.Stoping || mCurrentEngineState == EngineState.Error || mCurrentEngineState == EngineState.Idel) {
                            //开启引擎失败，
                            AppLogger.logVerbose(TAG, "引擎状态异常：" + mCurrentEngineState + "重新启动");
                            startRecognize();
                        }
                    } else {
                        AppLogger.logVerbose(TAG, "ImplTjAsrEngine MSG_RESTART   no  network ");
                    }
                    break;
                case 2: // 停止后超时关闭
                    // Reached two seconds after stopListen, unless reset has removed the message
                    // because the close was already handled. It forces the end message and reports
                    // the close itself.
                    if (mClientEndPoint != null) {
                        mClientEndPoint.sendEndMessage();
                    }
                    // reset nulls mClientEndPoint, so once any path has reported onAsrClose this
                    // branch cannot report it a second time.
                    if (mListener != null && mClientEndPoint != null) {
                        AppLogger.logError(TAG, " 回调已结束5");
                        reset();
                        mListener.onAsrClose(0, realByteLength, srcLang, sid);
                        realByteLength = 0;
                    }
                    break;
            }
            return false;
        }
    });
    /**
     * Cleared by stopRecognize, onDestroy and the network recovery path. startRecognize only opens
     * a socket while it is false, so it also keeps a second endpoint from being created.
     */
    private boolean mInitWebsocket = false;//WebSocket创建成功标识，也代表是否已经创建连接启动引擎
    /**
     * Holds the wall-clock millisecond at which the socket opened, and -1 after it closes.
     * Sentence ids are derived from it in processResponse.
     */
    private long sessionStartTime = 0; // 用于生成新的句子ID
    private final QualityCallback mQualityChangeListener = new QualityCallback() {
        @Override
        public void onQualityChanged(final NetworkQuality quality) {

            // Acts only on a transition into EXCELLENT, with the previous reading taken from
            // mLastQuality. A steady excellent link, or any other change, just updates the stored
            // quality.
            if (NetworkQuality.EXCELLENT == quality) {
                if (quality != mLastQuality) {
                    AppLogger.logVerbose(TAG, "网络由弱变强");
                    if (isStart()) {
                        // Reconnects only when there is no live socket and no start is already
                        // under way. mInitWebsocket is cleared first because startRecognize skips
                        // initWebSocket while it is set.
                        if ((mClientEndPoint == null ||
                                !mClientEndPoint.isActive()) &&
                                mCurrentEngineState != EngineState.Starting) {
                            AppLogger.logVerbose(TAG, "网络由弱变强： 重新开始转写");
                            mInitWebsocket = false;
                            startRecognize();
                        } else {
                            AppLogger.logVerbose(TAG, "网络由弱变强： 引擎工作中不做处理");
                        }
                    }
                }
            }
            mLastQuality = quality;
        }
    };
    /**
     * These accumulate the partial source text and partial translation of the current sentence.
     * Each is replaced with an empty builder when its start event arrives.
     */
    private StringBuilder srcResult = new StringBuilder();
    private StringBuilder transResult = new StringBuilder();

    public VolcS2TRealtimeEngine(final Context context) {
        super(context);
        AppLogger.logVerbose(TAG, "init: " + this);
    }


    @Override
    public int getEngineType() {
        return 5;
    }

    @Override
    public void pauseListen() {
    }

    private void initConfig() {
        try {
            // Maps the app's language codes to the server's codes: "cn" becomes "zh", "en" stays
            // "en", and any other code is sent unchanged. For example, srcLang "cn" with transLang
            // "en" gives source "zh" and target "en".
            String srcLang = "cn".equals(this.srcLang) ? "zh" : "en".equals(this.srcLang) ? "en" : this.srcLang;
            String dstLang = !"cn".equals(this.transLang) ? "en".equals(this.transLang) ? "en" : this.transLang : "zh";
            // StartSession declares the input as 16 kHz, 16-bit, mono audio. It must reach the
            // server before the TaskRequest audio frames, so it is sent from the socket-open
            // callback.
            AstService$TranslateRequest startSession = AstService$TranslateRequest.newBuilder()
                    .setRequestMeta(Rpcmeta$RequestMeta.newBuilder().setSessionID(sessionId))
                    .setEvent(Events$Type.StartSession)
                    .setUser(AuBase$User.newBuilder().setUid(Environment.getInstance(BaseApp.getAppContext()).getUUID()).setDid(DeviceInfo.getInstance().getClientType()))
                    .setSourceAudio(AuBase$Audio.newBuilder().setFormat("wav").setRate(16000).setBits(16).setChannel(1))
                    .setTargetAudio(AuBase$Audio.newBuilder().setFormat("pcm").setRate(16000))
                    .setRequest(AstService$ReqParams.newBuilder()
                            .setMode("s2t")
                            .setSourceLanguage(srcLang)
                            .setTargetLanguage(dstLang)
                    ).build();

            // If mClientEndPoint is null or the send throws, the failure is not retried. It is
            // reported to the listener once, as error code -1 carrying the exception message.
            mClientEndPoint.sendAudio(startSession.toByteArray());
            AppLogger.logDebug(TAG, "StartSession sent");
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "Failed to send StartSession", e);
            if (mListener != null) {
                mListener.onError(new CodeMessage(-1, e.getMessage()));
            }
        }
    }

    /**
     * 启动WebSocket
     */
    private boolean initWebSocket() {
        try {
            AppLogger.logVerbose(TAG, "ImplTjAsrEngine initWebSocket  :");
            AppLogger.logError(TAG, "URL:" + url);
            sessionId = java.util.UUID.randomUUID().toString();
            // A live endpoint is reused by pointing it at the URL again, which keeps the listener
            // registered earlier. A new endpoint, with new auth headers and a new connect id, is
            // built only when none is active.
            if (mClientEndPoint != null && mClientEndPoint.isActive()) {
                AppLogger.logDebug(TAG, "initWebSocket  try reconnect");
                mClientEndPoint.resetUrl(url);
            } else {
                Headers headers = new Headers.Builder()
                .add("X-Api-App-Key", appKey)
                        .add("X-Api-Access-Key", accessKey)
                        .add("X-Api-Resource-Id", "volc.service_type.10053")
                        .add("X-Api-Connect-Id", java.util.UUID.randomUUID().toString()).build();
                mClientEndPoint = new WebsocketClientEndpoint(url, "caption", headers);

                // 设置监听器
                mClientEndPoint.setListener(new WebSocketListener() {
                    @Override
                    public void handleError(Throwable throwable, Response response) {
                        AppLogger.logDebug(TAG, "WebSocket  handleError :" + (throwable != null ? throwable.getMessage() : "")  + "  response:" + (response != null ? response.toString() : ""));
                        // Ignored while closing or when not started, so errors that arrive during
                        // a requested shutdown do not trigger a restart.
                        if (isStart && !isClosing) {
                            mCurrentEngineState = EngineState.Error;
                            stopRecognize();
                            if (mListener != null) {
                                mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                                AppLogger.logDebug(TAG, TAG + "   onEngineStateChanged handleError:" + mCurrentEngineState);
                            }
                            if (mListener != null) {
                                AppLogger.logVerbose(TAG, "handleError 引擎启动失败，回调通知引擎失败：" + reTryCount);
                                // The code is 991009 when neither a throwable nor a response was
                                // supplied, and 991010 otherwise.
                                mListener.onError(new CodeMessage((throwable == null && response == null) ? 991009 : 991010, AndroidUtil.getString(StringResIds.engineStartFailed)));
                            }
                            // Pending restarts are cleared before a new one is scheduled two
                            // seconds later. A successful open resets reTryCount to 0, so three
                            // consecutive failures stop the retries.
                            if (reTryCount < 3) {
                                mHandler.removeMessages(1);
                                mHandler.sendEmptyMessageDelayed(1, 2000);
                                reTryCount++;
                            } else {
                                AppLogger.logVerbose(TAG, "handleError 引擎启动失败，并超过重试次数：" + reTryCount);
                            }
                        }

                    }

                    @Override
                    public void handleMessage(ByteString message) {
                        try {
                            // Each binary frame is parsed as a single TranslateResponse. A frame
                            // that fails to parse is logged and dropped, and the connection stays
                            // open.
                            AstService$TranslateResponse response = AstService$TranslateResponse.parseFrom(message.toByteArray());
                            processResponse(response);
                        } catch (Exception e) {
                            AppLogger.logErrorThrowable(TAG, "Failed to parse response", e);
                        }
                    }

                    @Override
                    public void handleMessage(String message) {

                    }

                    @Override
                    public void handleState(boolean isOpen) {
                        AppLogger.logDebug(TAG, "WebSocket  handleState: " + isOpen);
                        // Nothing here runs once onDestroy has nulled the listener, so a socket
                        // that opens after destroy sends no StartSession.
                        if (mListener != null) {
                            if (isOpen) {
                                // Records the open time used for sentence ids and clears the retry
                                // budget before starting the session.
                                sessionStartTime = System.currentTimeMillis();
                                reTryCount = 0;
                                initConfig();
                            } else {
                                sessionStartTime = -1;
                                // A close while started and not closing counts as a failure and is
                                // retried like an error. The listener hears about it only once the
                                // retries run out, with code 991011.
                                if (isStart && !isClosing) {
                                    AppLogger.logVerbose(TAG, "正常识别中");
                                    stopRecognize();
                                    mCurrentEngineState = EngineState.Error;
                                    if (reTryCount < 3) {
                                        mHandler.sendEmptyMessageDelayed(1, 2000);
                                        reTryCount++;
                                    } else {
                                        AppLogger.logVerbose(TAG, "handleState 引擎启动失败，并超过重试次数：" + reTryCount);
                                        mCurrentEngineState = EngineState.Error;
                                        if (mListener != null) {
                                            mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                                            AppLogger.logDebug(TAG, TAG + "   onEngineStateChanged handleState :" + isOpen + "   :" + mCurrentEngineState);
                                        }
                                        if (mListener != null) {
                                            AppLogger.logVerbose(TAG, "handleState 引擎启动失败，回调通知引擎失败：" + reTryCount);
                                            mListener.onError(new CodeMessage(991011, AndroidUtil.getString(StringResIds.engineStartFailed)));
                                        }
                                    }
                                } else {
                                    AppLogger.logVerbose(TAG, "已结束识别");
                                    // The requested-stop path: the close callback is reported here
                                    // only if the endpoint is gone or fully stopped; otherwise
                                    // this close is not treated as the end of the session.
                                    if (mClientEndPoint == null || mClientEndPoint.isStopped()) {
                                        isStart = false;
                                        mCurrentEngineState = EngineState.Idel;
                                        if (mListener != null) {
                                            mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                                            AppLogger.logDebug(TAG, TAG + "   onEngineStateChanged stopRecognize:" + mCurrentEngineState);
                                        }
                                        if (mListener != null && mClientEndPoint != null) {
                                            AppLogger.logError(TAG, " 回调已结束1");
                                            reset();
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
            AppLogger.logErrorThrowable(TAG, "", e);
            return false;
        }
        mInitWebsocket = true;
        return true;
    }

    /**
     * 释放引擎资源
     */
    private void onDestroy() {
        // Unlike reset, this also nulls the listener and cancels a pending restart, so no callback
        // of any kind reaches the caller after destroy.
        AppLogger.logDebug(TAG, "onDestroy:");
        if (mClientEndPoint != null) {
            mClientEndPoint.sendEndMessage();
        }
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        mInitWebsocket = false;
        mListener = null;
        isStart = false;
        sentenceId = -1;
        reTryCount = 0;
        mClientEndPoint = null;
    }

    /**
     * 处理识别结果
     */
    private void processResponse(AstService$TranslateResponse response) {

        if (response == null) {
            return;
        }
        final Rpcmeta$ResponseMeta responseMeta = response.getResponseMeta();
        if (responseMeta == null) {
            return;
        }
        // This local shadows the inherited sid field, but only within this method. The field is
        // what onAsrClose reports.
        final String sid = responseMeta.getSessionID();
        final int seq = responseMeta.getSequence();
        final int event = response.getEventValue();
        AppLogger.logDebug(TAG, "Received event: " + event + " sid: " + sid);
        switch (event) {

            case 152: // 关闭事件
                AppLogger.logDebug(TAG, "Session finished");
                if (mClientEndPoint != null && mClientEndPoint.isActive()) {
                    mClientEndPoint.sendEndMessage();
                }
                break;
            case 153: // 异常事件
                AppLogger.logError(TAG, "Session failed: " + responseMeta.getMessage());
                break;
            case 150: // 开始事件
                // The session is confirmed here, so the engine moves to listening and the
                // no-result flag is re-armed for the next failure.
                mListener.onAsrOpen();
                mCurrentEngineState = EngineState.Listenering;//进入识别中
                isLastResultSuccess = true;
                if (mListener != null) {
                    mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                }
                AppLogger.logDebug(TAG, "Session started");
                break;
            case 151: // 取消事件
                AppLogger.logDebug(TAG, "Session canceled");
                break;
            case 650: // 识别开始事件
                AppLogger.logDebug(TAG, "start: text = [" + seq + "-" + response.getText() + "]");
                srcResult = new StringBuilder();
                break;
            case 651: // 识别过程更新事件
                AppLogger.logDebug(TAG, "process: text = [" + seq + "-" + response.getText() + "]");
                // Partial texts are appended to srcResult, and the listener receives the
                // accumulated sentence so far as a non-final Normal result. For example, updates
                // "he" and "llo" give "he" and then "hello".
                String srcText = response.getText();
                srcResult.append(srcText);
                // The sentence id is the session open time times ten plus the sequence number. For
                // example, an open time of 1000 and seq 3 give 10003.
                long srcSentenceId = sessionStartTime * 10 + seq;
                if (mListener != null) {
                    if (!TextUtils.isEmpty(srcText)) {
                        AsrResultEntity resultEntity = new AsrResultEntity(sessionId, srcSentenceId, srcResult.toString(), false, (response.getStartTime()), (response.getEndTime()), "", "", WordType.Normal, source, getEngineType());

                        AppLogger.logDebug(TAG, "_ContentForDebug_" + gson.toJson(resultEntity) + "_ContentForDebug_");
                        mListener.onResult(resultEntity);
                    } else {
                        AppLogger.logVerbose(TAG, "结果为空， 不处理");
                    }
                }
                break;
            case 652: // 句末/分句事件，即一句识别完成
                AppLogger.logDebug(TAG, "final: text = [" + seq + "-" + response.getText() + "]");
                // The final event sends its own text rather than the accumulated builder, marked
                // final and typed as Segmentation.
                String finalSrcText = response.getText();
                long finalSrcSentenceId = sessionStartTime * 10 + seq;
                if (mListener != null) {
                    if (!TextUtils.isEmpty(finalSrcText)) {
                        AsrResultEntity resultEntity = new AsrResultEntity(sessionId, finalSrcSentenceId, finalSrcText, true, (response.getStartTime()), (response.getEndTime()), "", "", WordType.Segmentation, source, getEngineType());

                        AppLogger.logDebug(TAG, "_ContentForDebug_" + gson.toJson(resultEntity) + "_ContentForDebug_");
                        mListener.onResult(resultEntity);
                    } else {
                        AppLogger.logVerbose(TAG, "结果为空， 不处理");
                    }
                }
                break;
            case 653: // 翻译开始事件
                AppLogger.logDebug(TAG, "start: trans = [" + seq + "-" + response.getText() + "]");
                transResult = new StringBuilder();
                break;
            case 654: // 翻译过程更新事件
                AppLogger.logDebug(TAG, "process: trans = [" + seq + "-" + response.getText() + "]");
                String processedText = response.getText();
                // The listener gets both the new fragment and the accumulated translation of the
                // sentence. The final event later passes an empty fragment and the complete text
                // with the final flag set.
                transResult.append(processedText);
                long transSentenceId = sessionStartTime * 10 + seq;
                if (mListener != null) {
                    if (!TextUtils.isEmpty(processedText)) {
                        mListener.onTransResult(transSentenceId, processedText, transResult.toString(), false);
                    } else {
                        AppLogger.logVerbose(TAG, "结果为空， 不处理");
                    }
                }
                break;
            case 655: // 翻译结束事件，即翻译完成
                AppLogger.logDebug(TAG, "final: trans = [" + seq + "-" + response.getText() + "]");
                String finalTransText = response.getText();
                long finalTransSentenceId = sessionStartTime * 10 + seq;
                if (mListener != null) {
                    if (!TextUtils.isEmpty(finalTransText)) {
                        mListener.onTransResult(finalTransSentenceId, "", finalTransText, true);
                    } else {
                        AppLogger.logVerbose(TAG, "结果为空， 不处理");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 重置部分   状态
     */
    private void reset() {
        AppLogger.logVerbose(TAG, "reset");
        // Clears the start flag and the retry count and cancels the stop timeout. Nulling the
        // endpoint is what stops later close paths from reporting onAsrClose again.
        isStart = false;
        sentenceId = -1;
        reTryCount = 0;
        mHandler.removeMessages(2);
        mClientEndPoint = null;
    }

    /**
     * 结束 关闭 WebSocket
     */
    private void stopRecognize() {
        AppLogger.logVerbose(TAG, "stopRecognize   start:" + isStart + " " + this);
        try {
            // FinishSession is sent only if an endpoint exists. With no endpoint, the state
            // handling below still runs.
            AstService$TranslateRequest finishSession = AstService$TranslateRequest.newBuilder()
                    .setRequestMeta(Rpcmeta$RequestMeta.newBuilder().setSessionID(sessionId))
                    .setEvent(Events$Type.FinishSession)
                    .build();
            if (mClientEndPoint != null) {
                mClientEndPoint.sendAudio(finishSession.toByteArray());
                AppLogger.logDebug(TAG, "FinishSession sent");
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "Failed to send finish session", e);
            // Any send failure goes to the caller. When that happens, none of the state
            // handling below runs.
            throw e;
        }
        mInitWebsocket = false;
        // On a requested stop, the close is reported here only if the socket is already gone or
        // stopped. Otherwise handleState or the two-second timeout reports it later.
        if (isClosing) {//结束引擎
            if (mClientEndPoint == null || mClientEndPoint.isStopped()) {
                isStart = false;
                mCurrentEngineState = EngineState.Idel;
                if (mListener != null) {
                    mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                    AppLogger.logDebug(TAG, TAG + "   onEngineStateChanged stopRecognize:" + mCurrentEngineState);
                }
                if (mListener != null) {
                    AppLogger.logError(TAG, " 回调已结束1");
                    reset();
                    mListener.onAsrClose(0, realByteLength, srcLang, sid);
                    realByteLength = 0;
                }
            } else {
                AppLogger.logVerbose(TAG, " 结果还未全部回来");
            }
        } else {
            // On a stop that was not requested, such as an error or an unexpected close, a
            // no-result record spanning lastEndTime to lastEndTime plus 10 is emitted once while
            // the flag allows it.
            if (isLastResultSuccess) {
                if (mListener != null) {
                    mListener.onNoRecResult(sentenceId, lastEndTime, lastEndTime + 10);
                    isLastResultSuccess = false;
                    AppLogger.logError(TAG, "听见引擎启动失败， 记录一条错误数据，方便重新转写");
                } else {
                    AppLogger.logError(TAG, "上次回调错误结果，不重复回调");
                }
            }
        }
        AppLogger.logDebug(TAG, "stopRecognize end");
    }


    @Override
    public void destroy() {
        onDestroy();
        // The quality callback is removed after onDestroy so that a network change cannot restart
        // a destroyed engine.
        NetworkManager.getInstance(mContext).removeQualityCallback(mQualityChangeListener);
    }

    @Override
    public boolean isListening() {
        // True only after initWebSocket succeeded, while an endpoint exists and that endpoint
        // reports itself active.
        return mInitWebsocket && mClientEndPoint != null && mClientEndPoint.isActive();
    }

    @Override
    public void setConfig(AsrConfig asrConfig) {
        super.setConfig(asrConfig);
        String appId = asrConfig.getApp_id();
        // Empty values leave the current static credentials in place, so a config without keys
        // keeps whatever an earlier config set.
        if (!TextUtils.isEmpty(appId)) {
            appKey = appId;
        }
        String key = asrConfig.getKey();
        if (!TextUtils.isEmpty(key)) {
            accessKey = key;
        }
        source = asrConfig.getSource();
        // A source of 1 gives the suffix MIC, and any other source gives SPEAKER_ROLE or
        // SPEAKER_NO_ROLE depending on role support.
        TAG = TAG_PRE + "_" + (asrConfig.getSource() == 1 ? "MIC" : "SPEAKER_" + (asrConfig.isSupportRole() ? "ROLE" : "NO_ROLE"));
    }

    @Override
    public void startListening(String srcLang, String transLang) {
        AppLogger.logVerbose(TAG, "++++++++++startListening++++++++++" + "language：" + srcLang + " -> " + transLang);
        // Cancels a pending stop timeout so that a quick stop-then-start does not fire a close
        // callback against the new session.
        mHandler.removeMessages(2);
        if (!isStart) {
            isStart = true;
            isClosing = false;
            this.srcLang = srcLang;
            this.transLang = transLang;
            if (mListener != null) {
                mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                AppLogger.logDebug(TAG, TAG + "   onEngineStateChanged initWebSocket:" + mCurrentEngineState);
            }
            startRecognize();
            //添加网络状态监听
            mLastQuality = NetworkManager.getInstance(mContext).getQuality();
            NetworkManager.getInstance(mContext).addQualityCallback(mQualityChangeListener);
        } else {
            AppLogger.logVerbose(TAG, "引擎已启动");
            // When already started, the languages passed in are not applied. The engine only
            // restarts with the stored languages if it is stopped, failed or idle.
            if (mCurrentEngineState == EngineState.Stoping || mCurrentEngineState == EngineState.Error || mCurrentEngineState == EngineState.Idel) {
                //开启引擎失败，
                AppLogger.logVerbose(TAG, "引擎状态异常：" + mCurrentEngineState + " 重新启动");
                isClosing = false;
                startRecognize();
            }
        }
    }

    @Override
    public void startRecognize() {
        // Starting is set before the checks, so a muted engine returns still marked as Starting,
        // and the network recovery path will not restart it.
        mCurrentEngineState = EngineState.Starting;
        AppLogger.logVerbose(TAG, "ImplTjAsrEngine startRecognize 网络：" + NetworkManager.getInstance(mContext).hasInternetAndValidated() + " lang: " + srcLang);

        // With no source language, nothing is opened; a no-result record is emitted and the state
        // returns to idle, but only when a listener is present.
        if (TextUtils.isEmpty(srcLang)) {
            AppLogger.logVerbose(TAG, "不启动，或网络异常");
            if (mListener != null) {
                mListener.onNoRecResult(sentenceId, lastEndTime, lastEndTime + 10);
                isLastResultSuccess = false;
                AppLogger.logError(TAG, "不自动开始转写， 记录一条错误数据，方便重新转写");

                mCurrentEngineState = EngineState.Idel;
                if (mListener != null) {
                    mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
                    AppLogger.logDebug(TAG, TAG + "   onEngineStateChanged initWebSocket:" + mCurrentEngineState);
                }
            }
            return;
        }
        if (isMute) {
            AppLogger.logVerbose(TAG, "静音中，不启动引擎");
            return;
        }
        if (!mInitWebsocket) {
            initWebSocket();
        }
    }

    @Override
    public void stopListen() {
        AppLogger.logVerbose(TAG, "----------stopListen----------: " + mCurrentEngineState + " " + this);
        // isClosing is set before anything else so that the socket callbacks treat the coming
        // close as requested rather than as a failure to retry.
        isClosing = true;
        mHandler.removeMessages(1);
        // The timeout guarantees a close callback within two seconds even if the server never
        // closes the socket. reset cancels it when the close is reported earlier.
        mHandler.sendEmptyMessageDelayed(2, 2000);
        mCurrentEngineState = EngineState.Stoping;
        if (mListener != null) {
            mListener.onEngineStateChanged(mCurrentEngineState.getStateId());
            AppLogger.logDebug(TAG, TAG + "   onEngineStateChanged stopListen:" + mCurrentEngineState);
        }
        stopRecognize();
    }


    @Override
    public void writeAudio(byte[] bytes, int byteLength) {
        // This counts calls rather than bytes, and onAsrClose reports the count, which is then set
        // back to zero.
        realByteLength += 1;
        try {
            // The whole byte array is copied into the frame along with the current session id.
            // Send failures, including a null endpoint before the socket exists, are logged and
            // that chunk is dropped.
            AstService$TranslateRequest request = AstService$TranslateRequest.newBuilder()
                    .setRequestMeta(Rpcmeta$RequestMeta.newBuilder().setSessionID(sessionId))
                    .setEvent(Events$Type.TaskRequest)
                    .setSourceAudio(AuBase$Audio.newBuilder().setBinaryData(com.google.protobuf.ByteString.copyFrom(bytes)))
                    .build();
            mClientEndPoint.sendAudio(request.toByteArray());
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "Failed to send audio data", e);
        }
    }

}
