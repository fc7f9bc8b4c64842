package app.net;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

import app.device2.DeviceInfo;

/**
 * Adds the query values every call carries when a request lacks them: t, the 14-digit
 * yyyyMMddHHmmss time, and aid, the client type.
 */
public class CommonParamInterceptor implements Interceptor {
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder url = request.url().newBuilder();
        if (request.url().queryParameter("t") == null) {
            url.addQueryParameter("t", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
        }
        if (request.url().queryParameter("aid") == null) {
            url.addQueryParameter("aid", DeviceInfo.getInstance().getClientType());
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
