/*
 * Encrypts request bodies and decrypts response bodies for calls whose URL starts with one of
 * seven UrlConfig base URLs. Each call gets a key built from a fixed prefix plus at most the last
 * eight characters of the t query parameter, and that key serves both directions. Outgoing bodies
 * are encrypted by SecureUtil, Base64-encoded and sent with the original content type. Successful
 * responses are Base64-decoded and decrypted into a new body. Requests with flag=monitor, or with
 * a URL containing hardware/firmware/upgrade, skip both steps. The ipLocation path skips only
 * request encryption.
 */
package app.net;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import tws.iflytek.headset.utils.Base64Utils;
import tws.iflytek.headset.utils.SecureUtil;
import tws.retrofit.UrlConfig;

import log.AppLogger;

public class SecureInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String t = request.url().queryParameter("t");
        String flag = request.url().queryParameter("flag");
        // Worked example: t = "ABCDEFGHIJK" (11 characters) keeps the last eight, "DEFGHIJK". A
        // shorter t such as "ABC" is used whole.
        int length = 8;
        if (!TextUtils.isEmpty(t)) {
            if (t.length() >= length) {
                t = t.substring(t.length() - length);
            }
        }
        // A missing t is null here, and Java string concatenation then appends the text null to
        // the prefix.
        String secureKey = "xxxxxxxx" + t;
        byte[] secureBtyes = secureKey.getBytes(StandardCharsets.UTF_8);
        // 业务接口：请求体加密，响应体解密
        if (!"monitor".equals(flag) &&
                (request.url().toString().startsWith(UrlConfig.apiBaseUrl())
                        || request.url().toString().startsWith(UrlConfig.transEnglishOrChineseUrl())
                        || request.url().toString().startsWith(UrlConfig.transEnglishUrl())
                        || request.url().toString().startsWith(UrlConfig.transBaseUrl())
                        || request.url().toString().startsWith(UrlConfig.otaUrl())
                        || request.url().toString().startsWith(UrlConfig.marketUrl())
                        || request.url().toString().startsWith(UrlConfig.taskMonitorUrl()))
                && !request.url().toString().contains("hardware/firmware/upgrade")
                && !request.url().toString().contains("/clientbizservice/user/other/ipLocation")) {
            // Reached only when flag is not monitor (a missing flag passes) and the URL matches a
            // listed prefix without containing either excluded path.
            AppLogger.logDebug("SecureInterceptor", "intercept need encode, print url: " + request.url());
            RequestBody originalRequestBody = request.body();
            MediaType contentType = null;
            Buffer buffer = new Buffer();
            // A request without a body, such as a GET, still encrypts an empty array. With
            // contentType null, it is left unchanged below.
            if (originalRequestBody != null) {
                contentType = originalRequestBody.contentType();
                originalRequestBody.writeTo(buffer);
            }
            byte[] requestByte = buffer.readByteArray();
            buffer.close();
            byte[] encryptContent = null;
            try {
                byte[] encryptByte =   SecureUtil.encrypt(secureBtyes, requestByte);
                if (encryptByte != null) {
                    // The new body is the Base64 text of the ciphertext. A null result from
                    // encrypt leaves the request unchanged.
                    encryptContent = Base64Utils.encode(encryptByte).getBytes();
                }
            } catch (Exception e) {
                AppLogger.logDebugThrowable("SecureInterceptor", "error: ", e);
                // Throwing IOException makes OkHttp fail the call, so the request is not sent.
                throw new IOException("request body encryption failed", e);
            }
            RequestBody requestBody = null;
            if (encryptContent != null) {
                requestBody = RequestBody.create(contentType, encryptContent);
            }
            if (contentType != null && encryptContent != null) {
                Headers headers = request.headers();
                Set<String> headerKeys = headers.names();
                // newBuilder already copies all headers. header() then resets each name to its
                // last value, while names with empty values stay as copied.
                Request.Builder builder = request.newBuilder();
                for (String headerKey : headerKeys) {
                    String value = headers.get(headerKey);
                    AppLogger.logDebug("SecureInterceptor", "headerKey: " + headerKey + " value: " + value);
                    if (!TextUtils.isEmpty(value)) {
                        builder.header(headerKey, value);
                    }
                }
                // Content-Length和ContentType
                request = builder.header("Content-Type", contentType.toString())
                        .header("Content-Length", String.valueOf(requestBody.contentLength()))
                        .method(request.method(), requestBody)
                        .build();
            }

        }
        // Rewriting changes only headers and body, so the URL tests below see the same URL as the
        // tests above.
        Response response = chain.proceed(request);
        // Decryption requires a 2xx status, since a code of 200 is already covered by
        // isSuccessful(). Error bodies pass through unchanged, and the ipLocation exclusion does
        // not apply here.
        if (!"monitor".equals(flag) &&
                (request.url().toString().startsWith(UrlConfig.apiBaseUrl())
                        || request.url().toString().startsWith(UrlConfig.transEnglishOrChineseUrl())
                        || request.url().toString().startsWith(UrlConfig.transEnglishUrl())
                        || request.url().toString().startsWith(UrlConfig.transBaseUrl())
                        || request.url().toString().startsWith(UrlConfig.otaUrl())
                        || request.url().toString().startsWith(UrlConfig.marketUrl())
                        || request.url().toString().startsWith(UrlConfig.taskMonitorUrl()))
                && !request.url().toString().contains("hardware/firmware/upgrade")
                && (response.code() == 200 || response.isSuccessful())) {
            ResponseBody responseBody = response.body();
            MediaType contentType = responseBody != null ? responseBody.contentType() : null;
            byte[] decryptContent = null;
            if (responseBody != null) {
                try {
                    // bytes() reads and consumes the whole body, so the original ResponseBody
                    // cannot be read again and is closed on both paths.
                    byte[] requestContent = responseBody.bytes();
                    byte[] decryptByte = SecureUtil.decrypt(secureBtyes, Base64Utils.decode(requestContent));
                    decryptContent = decryptByte;
                } catch (Exception e) {
                    AppLogger.logDebugThrowable("SecureInterceptor", "error: ", e);
                    // Closed before rethrowing so that the connection is released when decryption
                    // fails.
                    responseBody.close();
                    throw new IOException("response body decryption failed", e);
                }
            }
            if (responseBody != null) {
                responseBody.close();
            }
            ResponseBody responseBodyNew = null;
            if (decryptContent != null) {
                responseBodyNew = ResponseBody.create(contentType, decryptContent);
            }
            // If decrypt returned null, the rebuilt response has a null body. Otherwise it keeps
            // the original content type with the plaintext.
            response = response.newBuilder().body(responseBodyNew).build();
        }
        return response;
    }

}
