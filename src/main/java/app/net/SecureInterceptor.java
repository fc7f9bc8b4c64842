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
        Request request = chain.S();
        String t = request.j().q("t");
        String flag = request.j().q("flag");
        int length = 8;
        if (!TextUtils.isEmpty(t)) {
            if (t.length() >= length) {
                t = t.substring(t.length() - length);
            }
        }
        String secureKey = "xxxxxxxx" + t;
        byte[] secureBtyes = secureKey.getBytes(StandardCharsets.UTF_8);
        // 业务接口：请求体加密，响应体解密
        if (!"monitor".equals(flag) &&
                (request.j().toString().startsWith(UrlConfig.apiBaseUrl())
                        || request.j().toString().startsWith(UrlConfig.transEnglishOrChineseUrl())
                        || request.j().toString().startsWith(UrlConfig.transEnglishUrl())
                        || request.j().toString().startsWith(UrlConfig.transBaseUrl())
                        || request.j().toString().startsWith(UrlConfig.otaUrl())
                        || request.j().toString().startsWith(UrlConfig.marketUrl())
                        || request.j().toString().startsWith(UrlConfig.taskMonitorUrl()))
                && !request.j().toString().contains("hardware/firmware/upgrade")
                && !request.j().toString().contains("/clientbizservice/user/other/ipLocation")) {
            AppLogger.logDebug("SecureInterceptor", "intercept need encode, print url: " + request.j());
            RequestBody originalRequestBody = request.a();
            MediaType contentType = null;
            Buffer buffer = new Buffer();
            if (originalRequestBody != null) {
                contentType = originalRequestBody.contentType();
                originalRequestBody.writeTo(buffer);
            }
            byte[] requestByte = buffer.V();
            buffer.close();
            byte[] encryptContent = null;
            try {
                byte[] encryptByte =   SecureUtil.encrypt(secureBtyes, requestByte);
                if (encryptByte != null) {
                    encryptContent = Base64Utils.encode(encryptByte).getBytes();
                }
            } catch (Exception e) {
                AppLogger.logDebugThrowable("SecureInterceptor", "error: ", e);
                throw new IOException("request body encryption failed", e);
            }
            RequestBody requestBody = null;
            if (encryptContent != null) {
                requestBody = RequestBody.create(contentType, encryptContent);
            }
            if (contentType != null && encryptContent != null) {
                Headers headers = request.f();
                Set<String> headerKeys = headers.d();
                Request.Builder builder = request.i();
                for (String headerKey : headerKeys) {
                    String value = headers.b(headerKey);
                    AppLogger.logDebug("SecureInterceptor", "headerKey: " + headerKey + " value: " + value);
                    if (!TextUtils.isEmpty(value)) {
                        builder.i(headerKey, value);
                    }
                }
                // Content-Length和ContentType
                request = builder.i("Content-Type", contentType.toString())
                        .i("Content-Length", String.valueOf(requestBody.contentLength()))
                        .method(request.h(), requestBody)
                        .b();
            }

        }
        Response response = chain.proceed(request);
        if (!"monitor".equals(flag) &&
                (request.j().toString().startsWith(UrlConfig.apiBaseUrl())
                        || request.j().toString().startsWith(UrlConfig.transEnglishOrChineseUrl())
                        || request.j().toString().startsWith(UrlConfig.transEnglishUrl())
                        || request.j().toString().startsWith(UrlConfig.transBaseUrl())
                        || request.j().toString().startsWith(UrlConfig.otaUrl())
                        || request.j().toString().startsWith(UrlConfig.marketUrl())
                        || request.j().toString().startsWith(UrlConfig.taskMonitorUrl()))
                && !request.j().toString().contains("hardware/firmware/upgrade")
                && (response.r() == 200 || response.G())) {
            ResponseBody responseBody = response.a();
            MediaType contentType = responseBody != null ? responseBody.contentType() : null;
            byte[] decryptContent = null;
            if (responseBody != null) {
                try {
                    byte[] requestContent = responseBody.bytes();
                    byte[] decryptByte = SecureUtil.decrypt(secureBtyes, Base64Utils.decode(requestContent));
                    decryptContent = decryptByte;
                } catch (Exception e) {
                    AppLogger.logDebugThrowable("SecureInterceptor", "error: ", e);
                }
            }
            if (responseBody != null) {
                responseBody.close();
            }
            ResponseBody responseBodyNew = null;
            if (decryptContent != null) {
                responseBodyNew = ResponseBody.create(contentType, decryptContent);
            }
            response = response.N().body(responseBodyNew).c();
        }
        return response;
    }

}
