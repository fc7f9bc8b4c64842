package app.ssl;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import log.AppLogger;

/**
 * SSL/TLS Utilities for secure HTTPS connections.
 * 
 * Provides:
 * - TLS 1.2/1.1 SSLSocketFactory with fallback chain
 * - Trust managers backed by the system trust store
 * - Hostname verifiers
 */
public class SslUtils {

    /**
     * Create SSLSocketFactory with TLS 1.2/1.1 support and fallback.
     * 
     * @return SSLSocketFactory configured with fallback TLS versions
     */
    public static SSLSocketFactory createTlsSocketFactory() {
        // Tries TLSv1.2, then TLSv1.1, then "SSL", each with fresh trust managers. Only when all
        // three fail is a RuntimeException thrown, wrapping the last error.
        try {
            // Try TLS 1.2 first
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            // A null key manager array means no client certificate is offered.
            sc.init(null, createTrustManagers(), new SecureRandom());
            AppLogger.logInfo("SSLSocketClient", "Using TLSv1.2 SSLSocketFactory");
            return sc.getSocketFactory();
        } catch (Exception e) {
            AppLogger.logWarn("SSLSocketClient", "TLSv1.2 not available, fallback to TLSv1.1: " + e.getMessage());
            try {
                // Fallback to TLS 1.1
                SSLContext sc = SSLContext.getInstance("TLSv1.1");
                sc.init(null, createTrustManagers(), new SecureRandom());
                AppLogger.logInfo("SSLSocketClient", "Using TLSv1.1 SSLSocketFactory");
                return sc.getSocketFactory();
            } catch (Exception e1) {
                AppLogger.logWarn("SSLSocketClient", "TLSv1.1 not available, fallback to SSL: " + e1.getMessage());
                try {
                    // Fallback to SSL
                    SSLContext sc = SSLContext.getInstance("SSL");
                    sc.init(null, createTrustManagers(), new SecureRandom());
                    AppLogger.logWarn("SSLSocketClient", "Using legacy SSL SSLSocketFactory");
                    return sc.getSocketFactory();
                } catch (Exception e2) {
                    AppLogger.logError("SSLSocketClient", "All SSL/TLS protocols failed: " + e2.getMessage());
                    throw new RuntimeException(e2);
                }
            }
        }
    }

    /**
     * Create a trust manager that validates certificate chains against the system trust store.
     * 
     * @return TrustManager array delegating to the default X509TrustManager
     */
    public static TrustManager[] createTrustManagers() {
        // The system trust manager is resolved once per call and captured. If it is null, every
        // client and server check throws, so no chain is accepted.
        final X509TrustManager systemTrustManager = getDefaultTrustManager();
        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        if (systemTrustManager == null) {
                            throw new CertificateException("No default trust manager available");
                        }
                        systemTrustManager.checkClientTrusted(chain, authType);
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        if (systemTrustManager == null) {
                            throw new CertificateException("No default trust manager available");
                        }
                        systemTrustManager.checkServerTrusted(chain, authType);
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        // Returns an empty issuer list when no system trust manager was found.
                        return systemTrustManager != null ? systemTrustManager.getAcceptedIssuers() : new X509Certificate[0];
                    }
                }
        };
    }

    /**
     * Get the default X509TrustManager from the system.
     * 
     * @return X509TrustManager or null if not available
     */
    public static X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one X509TrustManager is required. Anything else is thrown, caught below, and
            // turned into a null return.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (Exception e) {
            AppLogger.logWarn("SSLSocketClient", "getX509TrustManager error: " + e.getMessage());
            return null;
        }
    }

    /**
     * Hostname verifier backed by the platform's default verifier.
     * 
     * @return HostnameVerifier delegating to {@link #verifyHost}
     */
    public static HostnameVerifier createHostnameVerifier() {
        // Each call returns a new verifier. The default verifier is looked up at verification
        // time, not captured here.
        return (hostname, session) -> verifyHost(hostname, session);
    }
    
    /**
     * Hostname verification using the platform's default verifier.
     * 
     * @param hostname the server hostname
     * @param session the SSL session
     * @return true if the hostname matches the session's certificate
     */
    public static boolean verifyHost(String hostname, SSLSession session) {
        // Uses whatever HttpsURLConnection's process-wide default verifier is at the moment of the
        // call.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
