/*
 * Keeps one OkHttp WebSocket connection per endpoint and passes its messages and state changes to
 * an external listener. initWebSocket starts a connection and gives its callbacks an id. Each
 * callback compares that id with connectionId, so only the newest connection changes state or
 * reaches the listener. State moves from idel to starting to listening, and then to preClose,
 * closing, closed or error. The disconnected flag keeps onClosed from reporting a close that
 * onClosing or onFailure already reported. The fields are public and are changed from OkHttp
 * callback threads; only onOpen and setListener lock the instance.
 */
package com.garritia.common.net.ws;

import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.Headers;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONObject;

import app.ssl.SslUtils;


import log.AppLogger;

public class WebsocketClientEndpoint {

    /**
     * isStopped and isActive group these states. preClose marks a stop asked for locally, which
     * onClosing and onFailure handle differently from a close the other side starts.
     */
    public enum WebSocketState{
        idel,  //初始状态
        starting,//start 调用，初始化中
        listening,//WebSocket 建立
        preClose,//stop 时，等待关闭中
        closing,//WebSocket 关闭中=>ws 底层的 onClosing 时
        closed, //WebSocket 已关闭=>ws 底层的 onClosed 时
        error//WebSocket 异常
    }
    public String tag="WebsocketClientEndpoint";

    /**
     * Headers put on every upgrade request that initWebSocket builds; the two-argument constructor
     * uses an empty set.
     */
    public Headers client = null;
    /**
     * Set only by onOpen of the current connection and cleared by resetUrl; while null, sendAudio
     * sends nothing and trySend returns false.
     */
    public WebSocket webSocket;
    public String url;
    /**
     * Cleared only by onOpen; onClosed reports handleState(false) only while this is still false.
     */
    public boolean disconnected=true;

    public WebSocketState state=WebSocketState.idel;
    public websocket.WebSocketListener listener;

    /**
     * Runs from 0 to 49, so sendAudio logs one size line per 50 frames.
     */
    public int audioFrameCount =0;

    // Raised for each new connection and when a pending one is abandoned; callbacks of older ones are ignored.
    private volatile int connectionId = 0;


    public WebsocketClientEndpoint(String url,String tag) {
        client = new Headers.Builder()
                .build();
        this.url = url;
        // Runs before tag gets its suffix, so a log from here uses the base tag.
        initWebSocket();
        this.tag+="_"+tag;
        AppLogger.logVerbose(this.tag,"WebsocketClientEndpoint 初始化");
    }
    public WebsocketClientEndpoint(String url,String tag,Headers client) {
        // the built default is discarded; the given one is used
        new Headers.Builder()
                .build();
        this.url = url;
        this.client = client;
        initWebSocket();
        this.tag+="_"+tag;
        AppLogger.logVerbose(this.tag,"WebsocketClientEndpoint 初始化");
    }
    public void stop(String reason){
        AppLogger.logVerbose(tag,state+" stopRecognize:"+reason);
        // Set first so that callbacks of an open connection take their preClose branches.
        state=WebSocketState.preClose;
        if(webSocket==null){
            // With no open socket, raising the id makes a connection still being set up be
            // dropped: its onOpen sees a stale id and closes it.
            connectionId++;
            state=WebSocketState.closed;
            if(listener!=null) {
                listener.handleState(false);
            }
        } else {
            webSocket.send(reason);
        }
    }

    public void send(String msg){
        if(webSocket!=null) {
            webSocket.close(1000,msg);
        }
    }
    public void sendEndMessage() {
        JSONObject json = new JSONObject();
        try {
            json.put("end", true);
            send(json.toString());
            AppLogger.logVerbose(tag,"destory");
        } catch (Exception e) {
            AppLogger.logErrorThrowable(tag,"destory", e);
        }
    }
    public final void initWebSocket()  {
        try {
            // With a null or empty url no connection is tried, and state and connectionId stay as
            // they were.
            if (TextUtils.isEmpty(url)) {
                AppLogger.logDebug(tag,"mUrl is empty, return ");
                return;
            }

            OkHttpClient okhttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(10,TimeUnit.SECONDS)
                    .writeTimeout(10,TimeUnit.SECONDS)
                    .pingInterval(40, TimeUnit.SECONDS)
                    .sslSocketFactory(SslUtils.createTlsSocketFactory(),SslUtils.getDefaultTrustManager())
                    .build();
            // Set before the connection starts, so that a fast onOpen is not overwritten.
            state=WebSocketState.starting;
            // Each start takes a new id. Example: two quick resetUrl calls give ids 1 and 2; if
            // connection 1 opens late, its onOpen sees 1 != 2 and closes it.
            final int id = ++connectionId;
            okhttpClient.newWebSocket(new Request.Builder()
                    .url(url)
                    .headers(client)
                    .build(), new WebSocketListener() {

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    if(id!=connectionId) return;
                    if( listener!=null)
                        listener.handleMessage(text);
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    if(id!=connectionId) return;
                    if( listener!=null) {
                        listener.handleMessage(bytes);
                    }
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    if(id!=connectionId) return;
                    try{
                        AppLogger.logDebug(tag,state+ " onClosed code:"+code+" reason:"+reason+" url:"+webSocket.request().url().toString());
                    } catch (Exception e){
                        AppLogger.logDebug(tag,state+ " onClosed code:"+code+" reason:"+reason);
                    }
                    state=WebSocketState.closed;
                    // A close already reported by onClosing in the preClose case or by onFailure
                    // leaves disconnected true, so it is not reported twice.
                    if(!disconnected) {
                        disconnected = true;
                        if(listener!=null) {
                            listener.handleState(false);
                        }
                    }
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason){
                    if(id!=connectionId) return;
                    AppLogger.logDebug(tag,state+ " onClosing code:"+code+" reason:"+reason);
                    // A stop asked for locally is reported here as a disconnect. Otherwise the
                    // other side started the close: the listener gets handleClosing, and
                    // disconnected stays false so onClosed reports it later.
                    if(state==WebSocketState.preClose){
                        state=WebSocketState.closing;
                        sendEndMessage();
                        disconnected=true;
                        if(listener!=null) {
                            listener.handleState(false);
                        }

                    } else {
                        sendEndMessage();
                        if( listener!=null)
                            listener.handleClosing();
                    }
                }
                @Override
                public void onOpen(WebSocket webSocket, Response response) {

                    // Locked together with setListener, so a listener set at the same moment as
                    // the open is not missed.
                    synchronized (WebsocketClientEndpoint.this) {
                    if(id!=connectionId) {
                        // A stale connection is closed at once and never stored in webSocket.
                        webSocket.close(1000, null);
                        return;
                    }
                    disconnected=false;
                    WebsocketClientEndpoint.this.webSocket = webSocket;
                    state=WebSocketState.listening;
                    AppLogger.logDebug(tag,state+ " onOpen");

                    if( listener!=null)
                        listener.handleState(true);
                    }
                }


                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    if(id!=connectionId) return;
                    try {
                        AppLogger.logDebug(tag,state+ " onFailure url:"+webSocket.request().url().toString()+" Throwable: " + Log.getStackTraceString(t));
                        if (response != null) {
                            AppLogger.logDebug(tag,state+ " onFailure response: " + response.message());
                            if (response.body() != null)
                                AppLogger.logDebug(tag,state+ " onFailure body: " + new String(response.body().bytes()));
                        }
                    } catch (Exception ex) {
                        AppLogger.logDebug(tag,state+ " onFailure Throwable: " + Log.getStackTraceString(t));
                    }
                    disconnected=true;
                    // A failure during a requested stop is reported as a plain disconnect; any
                    // other failure goes to handleError, where response may be null.
                    if(state==WebSocketState.preClose) {
                        state=WebSocketState.error;
                        if(listener!=null) {
                            listener.handleState(false);
                        }
                    } else{
                        state=WebSocketState.error;
                        if(listener!=null) {
                            listener.handleError(t,response);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Reached when the client or request cannot be built; state becomes error, no
            // connection exists and the listener is not called.
            state=WebSocketState.error;
            AppLogger.logErrorThrowable(tag,"initWebSocket error: ", e);
        }

    }

    /**
     * Locks the instance like onOpen. If the connection is already listening, the new listener
     * gets handleState(true) at once.
     */
    public synchronized void setListener(websocket.WebSocketListener listener) {
        this.listener = listener;
        // A connection that opened before its listener was set (a fast server) is reported now.
        if (listener != null && state == WebSocketState.listening) {
            listener.handleState(true);
        }
    }

    public WebSocketState getState() {
        return state;
    }

    public boolean isStopped(){
        // preClose counts as neither stopped nor active.
        return state==WebSocketState.idel||state==WebSocketState.closed ||state==WebSocketState.closing ||state==WebSocketState.error;
    }
    public boolean isActive(){
        return state == WebSocketState.starting ||state == WebSocketState.listening;
    }

    public boolean isDisconnected(){
        return disconnected;
    }

    /**
     * The current connection is closed and webSocket is cleared until the new one opens.
     */
    public void resetUrl(String url) {
        // While webSocket is null, sends are dropped until the new connection's onOpen stores it.
        // Callbacks of the old socket are ignored once initWebSocket raises the id.
        this.url=url;
        if(webSocket!=null) {
            webSocket.close(1000, null);
            webSocket=null;
        }
        initWebSocket();
    }
    public void sendAudio(byte[] audioData) {
        if(audioFrameCount == 0) {
            AppLogger.logVerbose(tag,"音频结果上报中 :" + audioData.length);
        }
        // Logs only on frame 0 of each block of 50.
        audioFrameCount++;
        if(audioFrameCount == 50) {
            audioFrameCount=0;
        }
        if(webSocket!=null) {
            webSocket.send(ByteString.of(audioData));
        }
    }

    public boolean trySend(String text){
        // Returns whether the text was handed to the socket; false while no connection is open.
        boolean canSend=webSocket != null;
        if(canSend){
            webSocket.send(text);
        }
        return canSend;
    }
}
