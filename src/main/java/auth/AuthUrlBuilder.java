/*
 * Builds a signed address from an address, an API key and a secret. The signature covers the
 * current GMT date, so each call yields a freshly dated URL. The signature itself is
 * Base64-encoded, wrapped in an authorization value, and Base64-encoded again as a query
 * parameter.
 */
package auth;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;

/**
 * Signs a speech websocket address the way MscTTSParamsUtil signs the synthesis one: an
 * HMAC-SHA256 over "host", "date" and the request line, sent with the date and host as query
 * parameters. The address keeps its port.
 */
public final class AuthUrlBuilder {

    private AuthUrlBuilder() {
    }

    public static String buildAuthUrl(String url, String apiKey, String apiSecret) throws Exception {
        String httpUrl = url.replace("ws://", "http://").replace("wss://", "https://");
        URL requestUrl = new URL(httpUrl);
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        // The signed text uses the host without its port and the path without its query, in the
        // order given by the headers field of the authorization value.
        String signed = "host: " + requestUrl.getHost() + "\n"
                + "date: " + date + "\n"
                + "GET " + requestUrl.getPath() + " HTTP/1.1";
        Mac mac = Mac.getInstance("hmacsha256");
        mac.init(new SecretKeySpec(apiSecret.getBytes(StandardCharsets.UTF_8), "hmacsha256"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
        String authorization = String.format("api_key=\"%s\", algorithm=\"%s\", headers=\"%s\", signature=\"%s\"",
                apiKey, "hmac-sha256", "host date request-line", signature);
        String signedUrl = HttpUrl.get(httpUrl).newBuilder()
                .addQueryParameter("authorization", Base64.getEncoder().encodeToString(authorization.getBytes(StandardCharsets.UTF_8)))
                .addQueryParameter("date", date)
                .addQueryParameter("host", requestUrl.getHost())
                .build().toString();
        // Turns the scheme back: "https" becomes "wss" and "http" becomes "ws"; an http input
        // stays http.
        return url.startsWith("ws") ? signedUrl.replaceFirst("^http", "ws") : signedUrl;
    }
}
