/*
 * Sends one command to the server as an HTTP POST and turns the reply into a success or error
 * Response for the delivery singleton. sendRequest appends version, command and timestamp query
 * parameters to url, gzips and then XOR-encrypts the body with a key made of the timestamp and the
 * body length, and hands it to post. post runs the connection on ThreadPoolManager.EXECUTOR and
 * passes the reply to onResult, which undoes the steps with the same XorUtils call and
 * ZipUtils.unGZip. Each outcome is posted through ExecutorDelivery, which calls deliverResponse or
 * deliverError and from there the listener.
 */
package com.iflytek.assistsdk.network.http;

import com.iflytek.assistsdk.utils.Logging;
import tws.iflytek.headset.utils.ZipUtils;
import com.iflytek.assistsdk.utils.security.XorUtils;
import com.iflytek.assistsdk.utils.thread.ThreadPoolManager;
import com.iflytek.assistsdk.utils.time.TimeUtils;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BaseRequest extends Request {

    public final static String TAG = "BaseRequest";
    /**
     * Sent as the Content-Type header by post through getContentType.
     */
    public final static String CONTENT_TYPE = "binary/octet-stream";
    /**
     * Sent as the v query parameter; subclasses can override getVer to change it.
     */
    public static final String INTERFACE_VERSION = "3.1";

    public String url;
    public String cmd;

    public ResponseListener listener;
    /**本次请求的时间，一般为yyyyMMddHHmmssSSS*/
    public String time;

    public BaseRequest(String url, String cmd, ResponseListener listener) {
        this.url = url;
        this.cmd = cmd;
        this.listener = listener;
        // Stays empty until sendRequest has a body to encrypt. onResult builds its key from it, so
        // the reply to a request sent without a body is decoded with a key that has no timestamp
        // part.
        time = "";
    }

    /**
     * @param errorCode
     * @see #occurError(int)
     */
    private void notifyError(final int errorCode){
        Response response = Response.error(errorCode);
        ExecutorDelivery.getInstance().postResponse(this, response);
    }

    private void notifySuccess(byte[] result){
        Response response = Response.success(result);
        ExecutorDelivery.getInstance().postResponse(this, response);
    }

    /**
     * 通知错误
     * @param error
     */
    private void occurError(int error) {
        Logging.d(TAG, "occurError | errorCode = " + error);
        notifyError(error);
    }

    /**
     * Entry point for transport failures from post; the message is only logged, and the listener
     * receives just the code.
     */
    final void onError(int errorCode, String result){
        Logging.d(TAG, "onError | error " + errorCode + ", msg = " + result);
        occurError(errorCode);
    }

    /**
     * Decodes a raw reply body. A null or empty body gives -2; post also passes null for any
     * non-200 status. A null from either decode step also gives -2, and an exception while
     * decoding gives -3.
     */
    final void onResult(byte[] result) {
        if (Logging.isDebugable()) {
            Logging.d(TAG, "result");
        }
        if (result == null || result.length == 0) {
            if (Logging.isDebugable()) {
                Logging.d(TAG, " onResult | result is null");
            }
            occurError(-2);
            return;
        }

        byte[] trueReturn;

        try {
            // The key mirrors the request key but uses the reply length. With a 17-character
            // stored time and a 240-byte reply, the key is the time string followed by "240",
            // encoded with the platform default charset.
            byte[] keys = (time + result.length).getBytes();
            byte[] gizpReturn = XorUtils.encrypt(result, keys);
            if (gizpReturn == null) {
                occurError(-2);
                return;
            }
            if (Logging.isDebugable()) {
                Logging.d(TAG, "onResult gizpReturn data len = " + gizpReturn.length);
            }
            trueReturn = ZipUtils.unGZip(gizpReturn);
            if (null == trueReturn) {
                occurError(-2);
                return;
            }
            if (Logging.isDebugable()) {
                Logging.d(TAG, "onResult trueReturn data len = " + trueReturn.length);
            }
            // An empty decoded array still counts as success; only the raw reply is checked for
            // emptiness.
            notifySuccess(trueReturn);

        } catch (Exception e) {
            Logging.e(TAG, "onResult | ungiz or encrypt error", e);
            notifyError(-3);
        }

        return;
    }

    /**
     * Runs on the shared pool so the caller is not blocked. The connect timeout is 30 s and the
     * read timeout 60 s. Any exception, including timeouts and malformed URLs, is reported as -1
     * through onError.
     */
    private void post(final String url, final byte[] postBody) {
        ThreadPoolManager.EXECUTOR.submit(new Runnable() {
             @Override
             public void run() {
                 Logging.d(TAG, "post | url = " + url);

                 try {
                     // 创建连接
                     URL mURL = new URL(url);
                     HttpURLConnection client = (HttpURLConnection) mURL
                             .openConnection();
                     client.setDoOutput(true);
                     client.setDoInput(true);
                     client.setUseCaches(false);
                     client.setRequestMethod("POST");
                     client.addRequestProperty(Request.HEADER_CONTENT_TYPE, getContentType());
                     client.setConnectTimeout(30000);
                     client.setReadTimeout(60000);
                     // A null body sends a POST with no payload.
                     if (postBody != null) {
                         Logging.d(TAG, "post | postBody.length = " + postBody.length);
                         DataOutputStream outputStream = new DataOutputStream(
                                 client.getOutputStream());
                         outputStream.write(postBody);
                         outputStream.close();
                     }

                     // 得到输入响应数据
                     InputStream inputStream = null;
                     byte[] result = null;
                     // Connection and read failures throw here and end as -1 in the catch below.
                     int code = client.getResponseCode();
                     // Other status codes leave result null, which onResult reports as -2.
                     if (code == HttpURLConnection.HTTP_OK) {

                         inputStream = client.getInputStream();
                         result = HttpUtil.getByteFromStream(inputStream);
                     }

                     onResult(result);
                 } catch (Exception e) {
                     if (Logging.isDebugable()) {
                         Logging.e(TAG, "post error", e);
                     }
                     onError(-1, "network exception");
                 }
             }
        });
    }

    public String getCmd() {
        return cmd;
    }

    @Override
    public void deliverError(int errorCode) {
        if (null != listener) {
            listener.onErrorResponse(this, errorCode);
        }
    }

    @Override
    public void deliverResponse(byte[] response) {
        if (listener != null) {
            listener.onResponse(this, response);
        }
    }

    /**
     *
     * @param data
     * @return 发送时间或者-1
     */
    public long sendRequest(byte[] data) {
        // Returns the wall-clock time of the hand-off to the pool, not of the reply. -1 means
        // either the request was canceled or preparation threw; in the second case -1 is also
        // posted to the listener.
        Logging.d(TAG, "startRequest");
        if (isCanceled()) {
            Logging.d(TAG, "startRequest | it's canceled ---> return");
            return -1;
        }

        try {
            String time = TimeUtils.getSimpleDateFormatTime("yyyyMMddHHmmssSSS");

            // Modifies the url field in place. The query is built from getVer, cmd and the
            // timestamp, for example ?v=3.1&c=4006&t= followed by the time.
            url += "?v=" + getVer() + "&c=" + cmd + "&t=" + time;

            if (data != null) {
                if (Logging.isDebugable()) {
                    Logging.d(TAG, "sendRequest | body = " + new String(data));
                }

                try {
                    // If compression throws, the error is logged and the uncompressed bytes go on
                    // to encryption.
                    data = ZipUtils.gZip(data);
                } catch (Exception e1) {
                    Logging.e(TAG, "startRequest | gZip error!", e1);
                }

                // Stored so that onResult can rebuild the key from the same timestamp.
                this.time = time;
                // The key uses the body length after compression, for example the time string
                // followed by "532" for a 532-byte compressed body.
                byte[] keys = (this.time + data.length).getBytes();
                data = XorUtils.encrypt(data, keys);
            }

            Logging.d(TAG, "sendRequest | url = " + url);
            post(url, data);
            return System.currentTimeMillis();
        } catch (Exception e) {
            Logging.e(TAG, "sendRequest error", e);
            // Reported with the same -1 code used for network failures.
            notifyError(-1);
        }

        return -1;
    }

    public String getVer() {
        return INTERFACE_VERSION;
    }

    @Override
    public String getContentType() {
        return CONTENT_TYPE;
    }
}
