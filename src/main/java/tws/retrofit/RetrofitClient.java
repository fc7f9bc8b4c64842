/*
 * Lazily builds one shared BatchEventApi. The OkHttpClient has 40 s timeouts, four interceptors,
 * and, when a PEM string is given, an SSL socket factory built from that single certificate.
 * Retrofit points it at taskMonitorUrl with Gson conversion and RxJava2 Observables. createService
 * also installs a process-wide RxJava error handler that logs errors instead of letting them go
 * unhandled.
 */
package tws.retrofit;

import android.util.Log;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.net.CommonParamInterceptor;
import app.net.SecureInterceptor;
import app.net.SignInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import log.AppLogger;

public class RetrofitClient {
    /**
     * volatile is what makes the double-checked locking in getInstance work: another thread cannot
     * see a non-null but partly built instance.
     */
    public static volatile BatchEventApi instance;

    public static BatchEventApi getInstance(){
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    // The singleton is built with a null PEM, so it uses the platform's default
                    // TLS setup.
                    instance = new RetrofitClient().createService(null);
                }
            }
        }
        return instance;
    }

    public BatchEventApi createService(String pem) {
        OkHttpClient okHttpClient = createOkHttpClient(pem);
        BatchEventApi apiService = createRetrofit(okHttpClient)
                .create(BatchEventApi.class);
        // setErrorHandler is global to the process, so each createService call replaces the
        // previous handler. Without a handler, RxJava 2 passes undeliverable errors to the
        // thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                AppLogger.logError("RxJava catch global exception", "UncaughtException: " + Log.getStackTraceString(e));
            }
        });
        return apiService;
    }
    public final OkHttpClient createOkHttpClient(String pem) {
        // Application interceptors run in the order added. DynamicTimeoutInterceptor therefore
        // sees the request after the sign, common-parameter and secure interceptors have run.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .readTimeout(40, TimeUnit.SECONDS)
                .connectTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new CommonParamInterceptor())
                .addInterceptor(new SecureInterceptor())
                .addInterceptor(new DynamicTimeoutInterceptor())
                .retryOnConnectionFailure(true);

        //添加https配置
        if (null != pem) {
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                // Exactly one X509TrustManager is required. Otherwise the exception is swallowed
                // by the catch below, and the client keeps default TLS.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                }
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                InputStream inputStream = new ByteArrayInputStream(pem.getBytes());
                // This parses one X.509 certificate from the PEM bytes, encoded with the platform
                // default charset.
                Certificate certificate = certificateFactory.generateCertificate(inputStream);
                inputStream.close();

                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null, null) creates an empty keystore; it is required before any entry can
                // be set.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", certificate);

                TrustManagerFactory trustManagerFactory2 = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // This factory knows only the "ca" entry, so connections accept only server chains
                // that lead to that certificate.
                trustManagerFactory2.init(keyStore);
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustManagerFactory2.getTrustManagers(), null);
                // The cast assumes the first manager from this factory is an X509TrustManager.
                builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagerFactory2.getTrustManagers()[0]);
            } catch (Exception e) {
                // Any failure while parsing or setting up is printed. The client is then built
                // with the default socket factory instead of failing.
                e.printStackTrace();
            }
        }

        return builder.build();
    }

    /**
     * Every API path starts with "/", so it resolves against the host root and any path in the
     * base URL is dropped.
     */
    public final Retrofit createRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(UrlConfig.taskMonitorUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
