/*
 * Runs one streaming recognition connection. connect() builds a client and a request from url and
 * registers a callback object whose overrides move state through starting, listening, preClose,
 * closing, closed or error, and pass text messages and connection changes to the Listener.
 * sendAudio and sendEndAndClose use the webSocket field, which only the open override assigns, so
 * they depend on that override having run. stopRecognize sets preClose so that the closing
 * override answers with the end message. The caller's thread and the callback overrides share
 * state, closed and listener, and each notification reads listener at that moment.
 */
package tws.iflytek.headset.engien.tj;

import android.text.TextUtils;

import i.b0;
import i.e0;
import i.f0;
import i.x;
import i.z;

import java.util.concurrent.TimeUnit;

import log.AppLogger;
import okio.ByteString;

import org.json.JSONObject;

/* 初始化流程websocket */
public class WebsocketClientEndpoint {
    /**
     * The constructor appends "_" and its argument only after connect() has run, so log lines
     * written during that first connect carry the bare class name.
     */
    public String tag = WebsocketClientEndpoint.class.getSimpleName();
    public String url;

    public e0 webSocket;
    /**
     * Starts true and only the open override sets it false; the closing, closed and failure paths
     * test or set it so that onConnectionChanged(false) is reported at most once per connection.
     */
    public boolean closed = true;
    public WebSocketState state = WebSocketState.idel;
    public Listener listener;
    /**
     * 拼接tag
     * @param url	字符串参数地址
     * @param tag	tag
     */
    public WebsocketClientEndpoint(String url,String tag) {
        // Connecting starts as soon as the object is built; with an empty url the state stays idel
        // and no callback ever fires.
        AppLogger.info(this.tag, "WebsocketClientEndpoint 初始化");
        this.url = url;
        connect();
        this.tag = this.tag+"_"+tag;
    }
    /**
     * 是否处于停止状态
     * @return
     */
    public boolean isStopped() {
        // preClose appears in neither this check nor isRunning, so while a requested stop is
        // pending both return false.
        return getState() == WebSocketState.idel
                || getState() == WebSocketState.closed
                || getState() == WebSocketState.closing
                || getState() == WebSocketState.error;
    }
    /**
     * 是否处于运行状态
     * @return
     */
    public boolean isRunning() {
        return getState() == WebSocketState.starting
                || getState() == WebSocketState.listening;
    }
    public boolean isClosed() {
        return closed;
    }
    public enum WebSocketState {
        idel,
        starting,
        listening,
        preClose,
        closing,
        closed,
        error
    }

    /**
     * 设置地址
     * @param url
     */
    public void setUrl(String url) {
        // Each call starts a fresh connect(); webSocket keeps the previous value until the new
        // open override replaces it.
        this.url = url;
        connect();
    }
    /**
     * 建立websocket连接
     */
    public final void connect() {

        try {

            // A null or empty url returns here with state unchanged, not error.
            if (TextUtils.isEmpty(url)) {
                AppLogger.debug(tag, "mUrl is empty, return ");
                return;
            }

            x.b_2 clientBuilder=new x.b_2();
            clientBuilder.b(0, TimeUnit.MILLISECONDS);
            x client = clientBuilder.a();
            z.a_2 requestBuilder=new z.a_2();
            requestBuilder.b(url);
            // Set before the request is issued so isRunning() reports true while the open override
            // is still pending.
            state = WebSocketState.starting;
            //请求
            client.a(requestBuilder.a(), new f0() {
                @Override
                public void a(e0 eWebSocket, b0 eResponse) {
                    super.a(eWebSocket, eResponse);
                    closed = false;
                    // The only assignment of webSocket, so sendAudio and sendEndAndClose depend on
                    // this override having run.
                    webSocket = eWebSocket;
                    state = WebSocketState.listening;
                    AppLogger.debug(tag, state + " onOpen");
                    if (listener != null)
                        listener.onConnectionChanged(true);
                }

                @Override
                public void b(e0 webSocket, int code, String reason) {
                    super.b(webSocket, code, reason);
                    AppLogger.debug(tag, state + " onClosing code:" + code
                            + " reason:" + reason);
                    // Only a close that stopRecognize asked for (preClose) is answered with the
                    // end message. A close started from the other side in any other state is
                    // answered with a plain close, and the closed callback reports it.
                    if (state == WebSocketState.preClose) {
                        state = WebSocketState.closing;
                        // 发送结束
                        sendEndAndClose();
                        // Setting closed here makes the later closed override skip its own
                        // onConnectionChanged(false).
                        closed = true;
                        if (listener != null)
                            listener.onConnectionChanged(false);
                    } else {
                        webSocket.a(1000, null);
                    }
                }

                @Override
                public void a(e0 webSocket, String text) {
                    super.a(webSocket, text);
                    AppLogger.debug(tag,"onMessage text");
                    if (listener != null)
                        listener.onResult(text);
                }

                @Override
                public void a(e0 webSocket, ByteString bytes) {
                    super.a(webSocket, bytes);
                    AppLogger.debug(tag,"onMessage bytes:" + bytes.toString());
                }

                @Override
                public void a(e0 webSocket, int code, String reason) {
                    super.a(webSocket, code, reason);
                    AppLogger.debug(tag, state + " onClosed code:" + code
                            + " reason:" + reason);
                    // State becomes closed whatever it was, but the listener is told only if no
                    // earlier path already reported the disconnect.
                    state = WebSocketState.closed;
                    if (!closed) {
                        closed = true;
                        if (listener != null)
                            listener.onConnectionChanged(false);
                    }
                }

                @Override
                public void a(e0 webSocket, Throwable error, b0 r1) {
                    super.a(webSocket, error, r1);
                    AppLogger.debug(tag, state + " onFailure Throwable:", error);
                    // The previous state is kept before it is overwritten, so a failure during a
                    // requested stop is reported as a plain disconnect and any other failure goes
                    // to onError.
                    WebSocketState previousState = state;
                    state = WebSocketState.error;
                    closed = true;
                    if (previousState == WebSocketState.preClose) {
                        if (listener != null)
                            listener.onConnectionChanged(false);
                    } else {
                        if (listener != null)
                            listener.onError(error, r1);
                    }
                }
            });
            //关闭当前线程池
            client.h().a().shutdown();
        } catch (Exception e) {
            // Setup exceptions only mark the state as error; the listener is not notified.
            state = WebSocketState.error;
            AppLogger.error(tag, "initWebSocket error: ", e);
        }
    }

    public interface Listener {
        void onConnectionChanged(boolean isopen);

        void onError(Throwable error, b0 r1);

        void onResult(String msg);
    }

    public void setListener(Listener callBack) {
        listener = callBack;
    }

    /**
     * 获取状态
     * @return	WebSocketState
     */
    public WebSocketState getState() {
        return state;
    }
    /**
     * 停止识别
     */
    public void stopRecognize(String msg) {
        AppLogger.info(tag, state + " stopRecognize:" + msg);
        // preClose must be set before msg is handed over, because the closing override checks it
        // to decide whether to send the end message. With no socket yet, the stop completes at
        // once: state becomes closed and the listener hears false, while the closed flag is left
        // as it was.
        state = WebSocketState.preClose;
        if (webSocket == null) {
            state = WebSocketState.closed;
            if (listener != null)
                listener.onConnectionChanged(false);
        } else {
            webSocket.a(msg);
        }
    }
    /**
     * 结束 和 关闭 websocket
     */
    public void sendEndAndClose() {
        try {
            JSONObject obj = new JSONObject();
            // The end marker is the JSON {"end":true}, sent as the close reason together with code
            // 1000, the WebSocket normal-closure code.
            obj.put("end", true);
            //关闭websocket
            webSocket.a(1000, obj.toString());
            AppLogger.info(tag, "destory");
        } catch (Exception e) {
            AppLogger.error(tag, "destory", e);
        }
    }
    //发送数量
    public int sendCount = 0;
    /**
     * 发送数据
     */
    public void sendAudio(byte[] b) {
        // sendCount cycles through 0 to 49 and logs only at 0, so one line is written per 50
        // chunks: calls 1, 51, 101 and so on.
        if (sendCount == 0)
            AppLogger.info(tag, "音频结果上报中 :" + b.length);
        sendCount++;
        if (sendCount == 50)
            sendCount = 0;
        webSocket.a(ByteString.of(b));
    }
}
