/*
 * Streams server-sent events with OkHttp's SSE support, fetching summary and to-do results for a
 * record from the client business service. requestSummary and requestTodo build a JSON body from
 * CloudDetailRequest and hand it to startStream. startStream appends a timestamp to the base URL,
 * POSTs the body, and logs each stream callback before relaying it to the caller's listener. The
 * shared OkHttpClient is assigned only by the constructor, so getInstance must run before any
 * stream is started.
 */
package net.galnevel;

import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.device2.DeviceInfo;
import log.AppLogger;
import tws.iflytek.headset.utils.DateUtil;
import tws.retrofit.UrlConfig;
import tws.retrofit.bean.requestbody.CloudDetailRequest;


public class SseClient {
    public Gson gson = new Gson();
    public static SseClient instance;
    /**
     * Both URLs are built once, at class initialization, and end with "t=" so startStream can
     * append the request time. The client type is read only at that moment.
     */
    public static final String todoUrl = UrlConfig.clientBizServiceUrl() + "todo/stream?aid="+ DeviceInfo.getInstance().getClientType()+"&v=1.0&t=";
    public static final String summaryUrl = UrlConfig.clientBizServiceUrl() + "summary/stream?aid="+ DeviceInfo.getInstance().getClientType()+"&v=1.0&t=";

    /**
     * The field is static but assigned in the constructor, so each new SseClient replaces the
     * client for every caller.
     */
    public static OkHttpClient client;

    /**
     * Day-long connect and read timeouts keep OkHttp from ending a long-lived event stream while
     * it waits for the next event.
     */
    public SseClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.DAYS)
                .readTimeout(1, TimeUnit.DAYS)
                .build();

    }

    /**
     * The factory opens the stream as soon as it creates the EventSource, and the EventSource is
     * returned so a caller can cancel it. The URL ends in a 14-digit yyyyMMddHHmmss stamp of the
     * current time.
     */
    public static EventSource startStream(String url, RequestBody requestBody, EventSourceListener listener) {
        Request request = new Request.Builder()
                .url(url + DateUtil.formatMillis(System.currentTimeMillis(),"yyyyMMddHHmmss"))
                .post(requestBody).build();
        AppLogger.logVerbose("SseRequestUtil", "SSE 请求：" + request.url());
        AppLogger.logVerbose("SseRequestUtil", "SSE 请求：" + request.body().toString());

        // The wrapper logs each of onOpen, onEvent, onFailure and onClosed first, then forwards it
        // only when the caller's listener is non-null.
        EventSource call = EventSources.createFactory(client).newEventSource(request, new EventSourceListener() {
            @Override
            public void onClosed(EventSource eventSource) {
                logEvent("onClosed");
                if (listener != null) {
                    listener.onClosed(eventSource);
                }

            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                logEvent("onFailure");
                if (listener != null) {
                    listener.onFailure(eventSource, t, response);
                }
            }

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                logEvent("onOpen");
                if (listener != null) {
                    listener.onOpen(eventSource,response);
                }
            }

            // Set when the wrapper is created, just before the stream opens. No callback here
            // passes "callStart", so every logged time is measured from this point.
            public long callStartNanos = System.nanoTime();
            public final void logEvent(String name) {
                long nowNanos = System.nanoTime();
                if (name.equals("callStart")) {
                    this.callStartNanos = nowNanos;
                }
                // For example, 1,500,000,000 ns since creation prints as 1.500 seconds, followed
                // by the event name.
                long elapsedNanos = nowNanos - this.callStartNanos;
                AppLogger.logVerbose("SseRequestUtil",String.format("=====> %.3f %s%n", elapsedNanos / 1000000000d, name));
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                logEvent("onEvent");
                AppLogger.logVerbose("SseRequestUtil","id："+id+"  type:"+type+"  data:"+data.length()+"----"+data);
                if (listener != null) {
                    listener.onEvent(eventSource,id,type,data);
                }

            }
        });
        return call;
    }

    /**
     * The outer null test skips the lock once an instance exists. The inner test, under the class
     * lock, keeps two threads from both constructing one.
     */
    public static SseClient getInstance() {
        if (instance == null) {
            synchronized (SseClient.class) {
                if (instance == null) {
                    instance = new SseClient();
                }
            }
        }
        return instance;
    }


    /**
     * categoryId goes into opt_type. The EventSource from startStream is not kept, so the caller
     * reaches the stream only through the eventSource argument of its listener callbacks.
     */
    public static void requestSummary(String recordId,int categoryId, int ai_prefer_lang, EventSourceListener listener) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                CloudDetailRequest.builder().record_id(recordId).ai_prefer_lang(ai_prefer_lang).opt_type(categoryId).build().getRequestJson(0));

        startStream(summaryUrl,requestBody,listener);

    }

    public static void requestTodo(String recordId, int ai_prefer_lang, EventSourceListener listener) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                CloudDetailRequest.builder().record_id(recordId).ai_prefer_lang(ai_prefer_lang).build().getRequestJson(0));
        startStream(todoUrl,requestBody,listener);
    }

    public Gson getGson() {
        return gson;
    }
}
