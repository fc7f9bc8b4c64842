package app.net;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;

import okio.Buffer;

import tws.iflytek.permission.utils.StringUtils;

/**
 * Signs a request that carries a body and a t value and is not signed yet: the wlzn-sign header is
 * MD5(body + ":" + t), the rule RequestUtils follows for the batch uploads. It runs before
 * SecureInterceptor, so the plain body is signed.
 */
public class SignInterceptor implements Interceptor {
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String t = request.url().queryParameter("t");
        if (request.body() == null || t == null || request.header("wlzn-sign") != null) {
            return chain.proceed(request);
        }
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        String sign = StringUtils.MD5(buffer.readString(StandardCharsets.UTF_8) + ":" + t);
        return chain.proceed(request.newBuilder().header("wlzn-sign", sign).build());
    }
}
