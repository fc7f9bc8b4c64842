/*
 * Produces the ClientBizApi Retrofit service for UrlConfig.clientBizServiceUrl() with 40-second
 * read, connect and write timeouts, and shares one instance created on first use. getInstance
 * builds it with double-checked locking. createService wires createClient, createRetrofit and
 * retrofit.create together and resets the process-wide RxJava error handler to one that logs
 * through AppLogger. The interceptors are the same four as in HttpServiceFactory, in the same
 * order. When certificate text is given, TLS trust is limited to that one certificate. Checked
 * failures are printed and the client keeps default trust, while runtime exceptions such as the
 * IllegalStateException below propagate out of createClient.
 */
package app.net;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import tws.retrofit.ClientBizApi;
import tws.retrofit.DynamicTimeoutInterceptor;
import tws.retrofit.UrlConfig;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.functions.Consumer;
import log.AppLogger;

/**
 * @description: 较长超时时间
 */
public class HttpServiceFactoryLongTimeout {

    /**
     * Volatile so that the unlocked null check in getInstance never observes a partly built
     * service.
     */
    public static volatile ClientBizApi instance = null;

    public static ClientBizApi getInstance() {
        if (instance == null) {
            synchronized (HttpServiceFactoryLongTimeout.class) {
                // Rechecked after acquiring the class lock, since a competing thread may have
                // assigned the field in the meantime.
                if (instance == null) {
                    HttpServiceFactoryLongTimeout factory = new HttpServiceFactoryLongTimeout();
                    instance = factory.createService(null);
                }
            }
        }
        return instance;
    }

    public ClientBizApi createService(String cer) {
        OkHttpClient client = createClient(cer);
        Retrofit retrofit = createRetrofit(client);
        ClientBizApi clientBizApi = retrofit.create(ClientBizApi.class);
        // This is a global setting: whichever factory calls createService last owns the RxJava
        // error handler for the whole process.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                String msg = "UncaughtException: " + Log.getStackTraceString(throwable);
                AppLogger.logError("RxJava catch global exception", msg);
            }
        });
        return clientBizApi;
    }

    public final Retrofit createRetrofit(OkHttpClient okHttpClient) {
        // Gson handles body conversion, and the RxJava 2 adapter lets ClientBizApi declare
        // Observable and similar return types.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(UrlConfig.clientBizServiceUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public final OkHttpClient createClient(String crf) {
        // The timeout is 40 seconds per phase. DynamicTimeoutInterceptor is still added last and
        // runs after SecureInterceptor on each call.
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .readTimeout(40, TimeUnit.SECONDS)
                .connectTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new CommonParamInterceptor())
                .addInterceptor(new SecureInterceptor())
                .addInterceptor(new DynamicTimeoutInterceptor())
                .retryOnConnectionFailure(true);
        if (crf != null) {
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.
                        getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // The system default trust managers are fetched and checked for a single
                // X509TrustManager. If the check fails, IllegalStateException is thrown, and none
                // of the catch clauses below handles it.
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:"
                            + Arrays.toString(trustManagers));
                }
                final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                // 生成证书
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                InputStream is = new ByteArrayInputStream(crf.getBytes());
                Certificate cer = certificateFactory.generateCertificate(is);
                is.close();
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // The keystore was loaded empty and gets one entry, so the resulting trust
                // managers accept chains only up to the supplied certificate.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", cer);
                TrustManagerFactory trustManagerFactory1 =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory1.init(keyStore);
                // 让SSLContext信任我们管理的keystore里的证书
                SSLContext sslc = SSLContext.getInstance("TLS");
                sslc.init(null, trustManagerFactory1.getTrustManagers(), null);
                // From here on, the client's TLS connections are verified against the supplied
                // certificate instead of the system CAs.
                builder.sslSocketFactory(sslc.getSocketFactory(), (X509TrustManager) trustManagerFactory1.getTrustManagers()[0]);
            } catch (NoSuchAlgorithmException e) {
                // Each checked exception is printed and skipped, which leaves the default socket
                // factory on the builder.
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Hostname checks stay with the platform default verifier, whichever trust anchors
                // were set above.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        return builder.build();
    }

}
