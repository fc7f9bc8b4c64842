/*
 * OkHttp interceptor that raises read and write timeouts to 90 s for any request whose URL
 * contains "brain/writing". All other requests keep the client's defaults.
 */
package tws.retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import log.AppLogger;

public class DynamicTimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // 获取请求 URL
        String url = originalRequest.url().toString();

        // 检查是否是文本处理接口
        if (url.contains("brain/writing")) {
            // 设置超时时间为 90 秒
            AppLogger.logVerbose("DynamicTimeoutInterceptor", "文本处理接口 修改超时时间为 90 s");
            // The adjusted chain applies only to this call. The connect timeout is untouched, so
            // the client's own value still governs connecting.
            return chain
                    .withReadTimeout(90, TimeUnit.SECONDS)
                    .withWriteTimeout(90, TimeUnit.SECONDS)
                    .proceed(originalRequest);
        }

        return chain.proceed(originalRequest);
    }
}
