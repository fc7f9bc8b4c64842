/*
 * Runs one HTTP GET or POST on its own background thread and streams the response body to an
 * OnHttpTransListener. Callers set the proxy, credentials, extra headers and retry fields, then
 * call get or post, which store the request parameters in fields and start the thread. run builds
 * an Apache HttpClient and a request from those fields, follows redirects by hand, retries on
 * failures, and passes the body to the listener in chunks of the caller's buffer size. Resumed
 * downloads send a Range header from the stored offset and expect a 206 reply. cancel sets a
 * volatile flag that the worker checks between steps, and run ends by shutting down the client and
 * calling exactly one of onCancel, onFinish or onError.
 */
package com.iflytek.yd.http.impl;

import android.content.Context;
import android.os.Process;

import com.iflytek.yd.log.Logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;

/**
 * A thread simple http client.
 * 
 */
public final class HttpClients extends Thread {
    /**
     * Redirect responses are counted per request, and the check is count > 20, so the 21st
     * redirect of one request ends the run with an error.
     */
    public static final int MAX_REDIRECT_COUNT = 20;
    public static final String TAG = "HttpClients";

    /**
     * Request kinds stored in mRequestType; createHttpRequestInstance builds a GET for HTTP_GET, a
     * byte-array POST for HTTP_POST_STRING, and treats every other value as a file POST.
     */
    public static final int HTTP_GET = 1;
    public static final int HTTP_POST_STRING = 2;
    public static final int HTTP_POST_FILE = 3;
    /**
     * Sent as the User-Agent of every request through the client params set in
     * createHttpClientInstance.
     */
    public static final String DEFAULT_USER_AGENT = "Android/InputMethod";

    /**
     * Current request; it is replaced on each redirect and retry, and aborted before it is
     * replaced or when the run stops early.
     */
    public HttpRequestBase mHttpRequest;
    public OnHttpTransListener mListener;
    /**
     * Created at the start of run and shut down and set to null in its finally block, so it exists
     * only while the thread runs.
     */
    public HttpClient mHttpClient;
    /**
     * Size of the read buffer allocated once in run; each onBuffer call gets at most this many
     * bytes.
     */
    public int mBufferSize;
    public int mRequestType;
    public String mUrl;
    public byte[] mPostData;
    public File mPostFile;
    /**
     * Bytes the caller already holds. When positive, the request sends a Range header from this
     * offset, expects 206 instead of 200, and the total length reported to onStart includes it.
     */
    public long mDownloadOffset;
    public String mETag;

    /**
     * Volatile so that a cancel() from another thread is seen by the worker, which checks it
     * before and after each blocking step.
     */
    public volatile boolean mCancel;

    /**
     * Extra headers set on every outgoing request by the interceptor installed in
     * createHttpClientInstance; the map is created lazily by addHeader.
     */
    public Map<String, String> mHeaderMap;

    public Credentials mCredentials;
    public HttpHost mHttpHost;

    /**
     * Retry budget compared in canRetry. The counter is incremented before the check, so the
     * default of 0 allows no retry, and a value of 3 allows at most two retries after the first
     * attempt.
     */
    public int mRetryCount = 0;
    /**
     * Milliseconds that canRetry sleeps on the worker thread before each retry.
     */
    public int mRetryInterval = 1 * 1000;
    public int mCurrentRetryCount;
    /**
     * Reset by get and post and incremented once for each redirect response.
     */
    public int mCurrrentRedirectCount;

    /**
     * Only adds an Accept-Encoding header to POST requests; the body bytes are passed to onBuffer
     * as received, with no decompression in this class.
     */
    public boolean mGzipEncoding=false;//是否压缩
    /**
     * Constructor
     * 
     * @param listener
     *          A OnHttpTransListener instance.
     */
    public HttpClients(OnHttpTransListener listener) {
        // Delegates with no context, so the listener check in the other constructor applies here
        // too.
        this(null, listener);
    }

    /**
     * Constructor
     * 
     * @param context
     *          Not used.
     * @param listener
     *          A OnHttpTransListener instance.
     */
    public HttpClients( Context context, OnHttpTransListener listener) {
        mListener = listener;
        // A null listener is rejected up front because run calls the listener unconditionally in
        // its finally block.
        if (null == mListener) {
            throw new NullPointerException("the OnHttpTransListener object can not be null");
        }
    }

    /**
     * Sets a custom {@link Credentials}
     * 
     * @param credentials
     *          Instance of {@link Credentials}
     */
    public void setCredentials(Credentials credentials) {
        // Read only when run builds the client, so it must be set before get or post. It is
        // offered for any host and realm through AuthScope.ANY.
        mCredentials = credentials;
    }

    /**
     * Sets the proxy host
     * 
     * @param host
     *          proxy
     */
    public void setProxy(HttpHost host) {
        // Read only in createHttpClientInstance, where it becomes the client's default proxy
        // route.
        mHttpHost = host;
    }

    /**
     * Add headers for the request.
     * 
     * @param name
     *          The name of the header.
     * @param value
     *          The value of the header.
     */
    public void addHeader(String name, String value) {
        // A second addHeader with the same name overwrites the map entry, so each header name
        // carries a single value.
        if (null == mHeaderMap) {
            mHeaderMap = new HashMap<String, String>();
        }
        mHeaderMap.put(name, value);
    }

    /**
     * Cancel this request.
     */
    public void cancel() {
        // Only sets the flag. The worker notices it at its next check, aborts the request, and
        // reports onCancel instead of onFinish or onError, even if the transfer had otherwise
        // failed.
        mCancel = true;
    }

    /**
     * Sends a get http request.
     * 
     * @param url
     * @param bufferSize
     *          the buffer size of the reading data stream
     */
    public void get(String url, int bufferSize) {
        get(url, 0, null, bufferSize);
    }

    /**
     * Sends a get http request.
     * 
     * @param url
     * @param downloadOffset
     *          The bytes which has been downloaded.
     * @param eTag
     *          eTag for If-Match http header
     * @param bufferSize
     *          the buffer size used to get http body
     */
    public void get(String url, long downloadOffset, String eTag, int bufferSize) {
        // The counters are reset here because run, retries and redirects all read them from fields
        // rather than from parameters.
        mRequestType = HTTP_GET;
        mUrl = url;
        mBufferSize = bufferSize;
        mDownloadOffset = downloadOffset;
        mCurrentRetryCount = 0;
        mCurrrentRedirectCount = 0;
        mETag = eTag;
        startRequest();
    }

    /**
     * Sends a post http request.
     * 
     * @param url
     * @param data
     *          The bytes to post.
     * @param bufferSize
     *          the buffer size of the reading data stream
     * @param gzipEncoding 
     *          isAllowGzip
     */
    public void post(String url, byte[] data, int bufferSize,boolean gzipEncoding) {
        // mPostData is wrapped in a new ByteArrayEntity on each attempt, so retries resend the
        // same bytes; a null array makes request creation fail.
        mRequestType = HTTP_POST_STRING;
        mUrl = url;
        mBufferSize = bufferSize;
        mPostData = data;
        mCurrentRetryCount = 0;
        mCurrrentRedirectCount = 0;
        mGzipEncoding=gzipEncoding;
        startRequest();
    }

    /**
     * Sends a post http request.
     * 
     * @param url
     * @param f
     *          post file data
     * @param bufferSize
     *          the buffer size of the reading data stream
     * @param gzipEncoding 
     *          isAllowGzip
     */
    public void post(String url, File f, int bufferSize,boolean gzipEncoding) {
        // The file is opened again for each attempt in createHttpRequestInstance, and its length
        // at that moment is sent as the body length.
        mRequestType = HTTP_POST_FILE;
        mUrl = url;
        mBufferSize = bufferSize;
        mPostFile = f;
        mCurrentRetryCount = 0;
        mCurrrentRedirectCount = 0;
        mGzipEncoding=gzipEncoding;
        startRequest();
    }

    /**
     * Start this thread.
     */
    private void startRequest() {
        try {
            // While the thread is alive, nothing new is started. After it has ended, start()
            // throws IllegalThreadStateException, which is caught and printed, so each instance
            // performs at most one run.
            if (!isAlive()) {
                start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // Background priority lowers this worker's scheduling weight relative to foreground
        // threads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // code stays -1 only if an exception leaves run before any step sets it; the finally block
        // maps 0 to onFinish and any other value to onError.
        int code = -1;
        String errInfo = null;

        try {
            byte[] tmpBuf = new byte[mBufferSize];
            // Running total of bytes held, starting at the resume offset; after the body has been
            // read it is compared with the expected total length.
            long downloadOffset = mDownloadOffset;

            int rst = createHttpClientInstance();
            if (0 != rst) {
                code = rst;
                errInfo = "create http client instance error";
                return;
            }

            rst = createHttpRequestInstance();
            if (0 != rst) {
                code = rst;
                errInfo = "create http request instance error";
                return;
            }

            // Each pass sends mHttpRequest once. continue means a redirect or retry has already
            // built a new request, and break ends the run with code and errInfo describing the
            // outcome.
            for (;;) {
                if (mCancel) {
                    break;
                }

                // send http request.
                HttpResponse response;
                try {
                    Logging.d(TAG, "request method = " + mHttpRequest.getMethod());
                    // The client does not follow redirects (setRedirecting false), so a 3xx
                    // response returns here and is handled below.
                    response = mHttpClient.execute(mHttpRequest);
                } catch (IllegalArgumentException e) {
                    code = 801701;
                    errInfo = e.getMessage();

                    mHttpRequest.abort();
                    // On a send failure the request is aborted and rebuilt after the retry delay;
                    // when no retry remains, the last code and message are reported.
                    if (retryRequest()) {
                        continue;
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    Logging.e(TAG, "NETWORK_EXCEPTION", e);

                    code = 801702;
                    errInfo = e.getMessage();

                    mHttpRequest.abort();
                    if (retryRequest()) {
                        continue;
                    } else {
                        break;
                    }
                }
                if (mCancel) {
                    mHttpRequest.abort();
                    break;
                }
                // Resuming is decided by the caller's offset, not by the running total.
                boolean isResumeDownload = false;
                if (mDownloadOffset > 0) {
                    isResumeDownload = true;
                }
                int statusCode = response.getStatusLine().getStatusCode();
                // redirect, it can be different to right processing of each
                // status code.
                if (HttpStatus.SC_MOVED_PERMANENTLY == statusCode
                        || HttpStatus.SC_MOVED_TEMPORARILY == statusCode
                        || HttpStatus.SC_SEE_OTHER == statusCode
                        || HttpStatus.SC_TEMPORARY_REDIRECT == statusCode) {

                    // Each 301, 302, 303 or 307 counts toward MAX_REDIRECT_COUNT. The new request
                    // keeps the original method and body, because createHttpRequestInstance
                    // rebuilds it from mRequestType.
                    mCurrrentRedirectCount++;
                    if (mCurrrentRedirectCount > MAX_REDIRECT_COUNT) {
                        errInfo = "redirection exceeds max of " + MAX_REDIRECT_COUNT;
                        mHttpRequest.abort();
                        code = 801705;

                        break;
                    }

                    Header h = response.getFirstHeader("Location");
                    if (null != h) {
                        try {
                            URI baseURI, relativeURI;
                            baseURI = new URI(mUrl);
                            relativeURI = new URI(h.getValue());
                            mUrl = baseURI.resolve(relativeURI).toString();
                        } catch (Exception e) {
                            errInfo = e.getMessage();
                            mHttpRequest.abort();
                            code = 801703;

                            break;
                        }
                    } else {
                        mHttpRequest.abort();
                        errInfo = "redirection location is null";
                        code = 801703;

                        break;
                    }

                    // The old response is released by aborting it before the request for the new
                    // URL is built.
                    mHttpRequest.abort();
                    rst = createHttpRequestInstance();
                    if (0 != rst) {
                        code = rst;
                        errInfo = "create http request instance error";
                        break;
                    }
                    // Clears a message left by an earlier attempt so that it cannot accompany a
                    // later outcome.
                    errInfo = null;
                    continue;
                } else if ((!isResumeDownload && HttpStatus.SC_OK == statusCode)
                        || (isResumeDownload && HttpStatus.SC_PARTIAL_CONTENT == statusCode)) {
                    // http successful code, normal download
                } else {
                    // Any other status, including 200 when resuming or 206 when not, is treated as
                    // an error whose code is the HTTP status, and it is retried like a network
                    // failure.
                    mHttpRequest.abort();
                    errInfo = "http status error, please look in relevent RFCs";

                    code = statusCode;
                    if (retryRequest()) {
                        continue;
                    } else {
                        break;
                    }
                }

                // header
                Header hds;
                String contentDisposition = null;
                hds = response.getFirstHeader("Content-Disposition");
                contentDisposition = (hds == null ? null : hds.getValue());

                String contentLocation = null;
                hds = response.getFirstHeader("Content-Location");
                contentLocation = (hds == null ? null : hds.getValue());

                String sMimeType = null;
                hds = response.getFirstHeader("Content-Type");
                sMimeType = (hds == null ? null : sanitizeMimeType(hds.getValue()));

                String contentLength = null;
                hds = response.getFirstHeader("Content-Length");
                contentLength = (hds == null ? null : hds.getValue());

                String newETag = null;
                hds = response.getFirstHeader("ETag");
                newETag = (hds == null ? null : hds.getValue());

                // A missing Content-Length counts as 0; a non-numeric one throws
                // NumberFormatException, which leaves run through the outer finally.
                long contentLengthValue = contentLength == null ? 0 : Long
                        .parseLong(contentLength);

                // the body length does not include the bytes already received
                if (downloadOffset > 0) {
                    // Content-Length covers only the bytes of this reply, so the offset is added
                    // to get the full size: an offset of 1000 plus a 500-byte partial body gives
                    // 1500.
                    contentLengthValue += downloadOffset;
                }

                // A zero total stops the run, so an empty body on a fresh download is reported as
                // an error rather than finishing.
                if (contentLengthValue <= 0) {
                    errInfo = "http content length is not positive";
                    mHttpRequest.abort();
                    code = 801703;

                    break;
                }

                if (mCancel) {
                    mHttpRequest.abort();

                    break;
                }

                // onStart receives the full size, the lower-cased MIME type without parameters,
                // the final URL and the new ETag; a non-zero return ends the run with that value
                // as the error code.
                rst = mListener.onStart(contentLengthValue, sMimeType, mUrl, newETag,
                        contentDisposition, contentLocation);

                // If the transfer is cancelled during onStart, the request is aborted, and the
                // next loop pass sees the flag and leaves.
                if (mCancel) {
                    mHttpRequest.abort();
                } else if (0 != rst) {
                    code = rst;
                    errInfo = mListener.getLastErrorDetail();

                    mHttpRequest.abort();

                    break;
                } else {
                    HttpEntity he = null;
                    InputStream instream = null;
                    try {
                        he = response.getEntity();
                        instream = he.getContent();

                        for (;;) {
                            if (mCancel) {
                                break;
                            }

                            // read blocks until data arrives or the 40-second socket timeout in
                            // the client params expires; a timeout throws and is handled by the
                            // catch below.
                            int readLen = instream.read(tmpBuf);
                            if (mCancel) {
                                break;
                            }
                            if (readLen == -1) {
                                break;
                            }

                            // tmpBuf is reused for every chunk, so the listener must copy or
                            // consume the bytes before it returns.
                            rst = mListener.onBuffer(tmpBuf, readLen);
                            if (mCancel) {
                                break;
                            }
                            if (0 != rst) {
                                code = rst;
                                errInfo = mListener.getLastErrorDetail();
                                break;
                            }

                            // The total advances only after onBuffer has accepted the chunk.
                            downloadOffset += readLen;
                            if (mCancel) {
                                mHttpRequest.abort();
                                break;
                            }
                        }

                        if (mCancel) {
                            mHttpRequest.abort();
                            break;
                        }

                        if (0 != rst) {
                            mHttpRequest.abort();
                            break;
                        }

                        // Success requires the received bytes to match the announced total
                        // exactly; for example, with 1500 expected and the connection closing at
                        // 1400, the run fails instead of finishing.
                        if (downloadOffset == contentLengthValue) {
                            errInfo = null;
                            code = 0;
                        } else {
                            errInfo = "http content length and downloaded length is not valid";
                            code = 801703;

                            mHttpRequest.abort();
                        }
                        // Both outcomes end the loop, so a length mismatch is not retried.
                        break;
                    } catch (Exception e) {
                        errInfo = e.getMessage();
                        code = 801702;

                        mHttpRequest.abort();
                        // Resets the running total to the resume offset because the retried
                        // request again asks for the range from mDownloadOffset; onStart is called
                        // again for the new attempt.
                        downloadOffset = mDownloadOffset;
                        if (retryRequest()) {
                            continue;
                        } else {
                            break;
                        }
                    } finally {
                        // The stream is closed on every exit from this step, including break and
                        // continue.
                        if (null != instream) {
                            try {
                                instream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } finally {
            Logging.d(TAG, "finally | mCancel = " + mCancel + " code=" + code);
            // Shutting down the connection manager releases its pooled connections; a new client
            // is created on each run, so nothing is reused afterwards.
            if (null != mHttpClient) {
                mHttpClient.getConnectionManager().shutdown();
                mHttpClient = null;
            }
            // Closes the file stream of a file POST; for a GET or a byte-array POST it does
            // nothing.
            closePostStream();

            try {
                // Exceptions thrown by the listener are caught here so they do not escape the
                // worker thread.
                if (mCancel) {
                    mListener.onCancel();
                } else {
                    if (0 == code) {
                        mListener.onFinish();
                    } else {
                        mListener.onError(code, errInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Increments the counter first, then allows a retry only while the counter stays below
     * mRetryCount. The sleep happens on the worker thread, so a cancel() during it takes effect at
     * the next check; an interrupt ends the sleep early but still allows the retry.
     */
    private boolean canRetry() {
        boolean rst = false;
        mCurrentRetryCount++;
        if (mCurrentRetryCount < mRetryCount) {
            rst = true;
            try {
                Thread.sleep(mRetryInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            rst = false;
        }
        return rst;
    }

    /**
     * Closes the old file stream before createHttpRequestInstance opens a new one. A failure to
     * build the request counts as no retry, so the previous code and errInfo are the ones
     * reported.
     */
    private boolean retryRequest() {
        if (!canRetry()) {
            return false;
        }
        closePostStream();
        return 0 == createHttpRequestInstance();
    }

    /**
     * Only a file POST carries an InputStreamEntity, whose FileInputStream was opened in
     * createHttpRequestInstance.
     */
    private void closePostStream() {
        if (mHttpRequest instanceof HttpPost) {
            HttpEntity entity = ((HttpPost) mHttpRequest).getEntity();
            if (entity instanceof InputStreamEntity) {
                try {
                    entity.getContent().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a new client for each run with 40-second connect and read timeouts, stale connection
     * checking off, automatic redirects off, http on port 80 and https on 443, and the proxy and
     * credentials stored on the instance. It returns 0 on every path.
     */
    private int createHttpClientInstance() {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setStaleCheckingEnabled(params, false);
        HttpConnectionParams.setConnectionTimeout(params, 40 * 1000);
        HttpConnectionParams.setSoTimeout(params, 40 * 1000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        HttpClientParams.setRedirecting(params, false);
        HttpProtocolParams.setUserAgent(params, DEFAULT_USER_AGENT);

        SchemeRegistry schemeRegistry;
        schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        ClientConnectionManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);

        DefaultHttpClient httpClient = new DefaultHttpClient(manager, params);
        if (null != mHttpHost) {
            httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, mHttpHost);
        }

        if (null != mCredentials) {
            httpClient.getCredentialsProvider().setCredentials(AuthScope.ANY, mCredentials);
        }

        // The interceptor adds mHeaderMap to every request this client sends, so redirected and
        // retried requests carry the same extra headers without being rebuilt.
        httpClient.addRequestInterceptor(new HttpRequestInterceptor() {
            @Override
            public void process(HttpRequest request, HttpContext context) throws HttpException,
                    IOException {
                addHeaders(request);
            }
        });
        mHttpClient = httpClient;

        return 0;
    }

    /**
     * Rebuilds mHttpRequest from the current fields and returns 0 on success or an error code that
     * run reports unchanged; mHttpRequest is left as it was on failure. Called at the start, after
     * each redirect, and on each retry.
     */
    private int createHttpRequestInstance() {
        if (HTTP_GET == mRequestType) {
            HttpGet httpget;
            try {
                httpget = new HttpGet(mUrl);
            } catch (Exception e) {
                Logging.e(TAG, "", e);
                return 801706;
            }

            // Range asks for the bytes from the offset to the end, for example bytes=1000-.
            // If-Match lets the server refuse the request when the resource's ETag has changed,
            // which shows up in run as a status other than 206.
            if (mDownloadOffset > 0) {
                if (mETag != null) {
                    httpget.addHeader("If-Match", mETag);
                }
                httpget.addHeader("Range", "bytes=" + mDownloadOffset + "-");
            }
            mHttpRequest = httpget;
        } else if (HTTP_POST_STRING == mRequestType) {
            HttpPost httppost;
            try {
                httppost = new HttpPost(mUrl);
                //是否接受gzip
                //客户端要是支持gzip还需要gzip解压
                if(mGzipEncoding){
                    httppost.addHeader("Accept-Encoding", "gzip");
                }
            } catch (Exception e) {
                Logging.e(TAG, "", e);
                return 801706;
            }
            
            try {
                // A null body is rejected before the request is stored.
                if (null == mPostData) {
                    Logging.d(TAG, "createHttpRequestInstance mPostData null");
                    return 801703;
                }
                ByteArrayEntity entity = new ByteArrayEntity(mPostData);
                httppost.setEntity(entity);
            } catch (Exception e) {
                Logging.d(TAG, "createHttpRequestInstance" + e.toString());
                return 801703;
            }

            mHttpRequest = httppost;
        } else {
            HttpPost httppost;
            try {
                httppost = new HttpPost(mUrl);
                //是否接受gzip
                //客户端要是支持gzip还需要gzip解压
                if(mGzipEncoding){
                    httppost.addHeader("Accept-Encoding", "gzip");
                }
            } catch (Exception e) {
                Logging.e(TAG, "", e);
                return 801706;
            }

            try {
                // The file's current length is sent as the body length because chunking is off; a
                // missing file returns an error code of its own, separate from other failures.
                FileInputStream fileInputStream = new FileInputStream(mPostFile);
                InputStreamEntity entity = new InputStreamEntity(fileInputStream, mPostFile.length());
                entity.setContentType("binary/octet-stream");
                entity.setChunked(false);
                httppost.setEntity(entity);
            } catch (FileNotFoundException e) {
                return 801812;
            } catch (Exception e) {
                Logging.d(TAG, "createHttpRequestInstance" + e.toString());
                return 801703;
            }

            mHttpRequest = httppost;
        }

        return 0;
    }

    /**
     * Lower-cases with a fixed locale and drops parameters, so "Text/HTML; charset=UTF-8" becomes
     * "text/html"; a null input returns null through the caught NullPointerException.
     */
    private String sanitizeMimeType(String contentType) {
        try {
            contentType = contentType.trim().toLowerCase(Locale.ENGLISH);

            final int semicolonIndex = contentType.indexOf(';');
            if (semicolonIndex != -1) {
                contentType = contentType.substring(0, semicolonIndex);
            }
            return contentType;
        } catch (NullPointerException npe) {
            return null;
        }
    }

    /**
     * Called from the interceptor for each request; setHeader replaces any header of the same name
     * already on the request, such as the Range or Accept-Encoding header set in
     * createHttpRequestInstance.
     */
    private void addHeaders(HttpRequest request) {
        if (null == mHeaderMap) {
            return;
        }
        for (Map.Entry<String, String> e : mHeaderMap.entrySet()) {
            request.setHeader(e.getKey(), e.getValue());
        }
    }
}
