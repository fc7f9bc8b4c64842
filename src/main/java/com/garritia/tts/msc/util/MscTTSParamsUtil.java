/*
 * Builds what a web text-to-speech request needs: a signed request URL, a one-frame text payload
 * and per-language synthesis parameters. getAuthUrl signs the host, the current GMT date and the
 * request line with HMAC-SHA256 under the secret. It packs the Base64 signature into an
 * authorization string, Base64-encodes that string too, and appends it with the same date and host
 * as query parameters. The other two methods only assemble Gson JsonObjects. No state is kept
 * between calls, so the methods can be called in any order.
 */
package com.garritia.tts.msc.util;

import com.google.gson.JsonObject;
import com.garritia.tts.config.TTSConfig;

import java.net.URL;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;

import tws.iflytek.headset.utils.Base64Utils;

public class MscTTSParamsUtil {

    ///////////////////////////获取鉴权 url/////////////////////////
    public static String getAuthUrl(TTSConfig ttsConfig) throws Exception {
        // Each null config field falls back to its own default, so a config may set only some of
        // URL, key and secret. The default address is the server the "tts.server" setting names, if set.
        String url = System.getProperty("tts.server", "https://tts-api.xfyun.cn/v2/tts?");
        // The key goes into the authorization string unchanged, while the secret is only used as
        // the HMAC key and is not placed in the returned URL.
        String apiKey = "YOUR_API_KEY";
        String apiSecret = "YOUR_API_SECRET";
        if (ttsConfig != null) {
            url = ttsConfig.getUrl() != null ? ttsConfig.getUrl() : url;
            // java.net.URL has no handler for ws or wss and would throw MalformedURLException, so
            // WebSocket schemes are mapped to their HTTP equivalents before parsing.
            url = url.replace("ws://", "http://").replace("wss://", "https://");
            apiKey = ttsConfig.getKey() != null ? ttsConfig.getKey() : apiKey;
            apiSecret = ttsConfig.getSecret() != null ? ttsConfig.getSecret() : apiSecret;
        }
        URL requestUrl = new URL(url);
        // The same date string is signed and then sent as the date query parameter, so it is
        // computed once to keep the two identical.
        String dateStr = getGMTDate(new Date());
        // Three newline-joined lines in the order named by the headers field below: the host
        // without its port, the date, and a request line built from the path alone, so query text
        // never enters the signature.
        String signature = "host: " + requestUrl.getHost() + "\n" +
                "date: " + dateStr + "\n" +
                "GET " + requestUrl.getPath() + " HTTP/1.1";

        Charset charset = Charset.forName("UTF-8");
        // JCA algorithm lookup ignores case, so hmacsha256 resolves to HmacSHA256; both the key
        // and the message are taken as UTF-8 bytes.
        Mac mac = Mac.getInstance("hmacsha256");
        SecretKeySpec spec = new SecretKeySpec(apiSecret.getBytes(charset), "hmacsha256");
        mac.init(spec);
        // Holds the raw 32-byte MAC output, not hex text, which is Base64-encoded into sha.
        byte[] hexDigits = mac.doFinal(signature.getBytes(charset));
        String sha = Base64Utils.encode(hexDigits);
        // The whole authorization string is Base64-encoded again when added below, and HttpUrl
        // percent-encodes any characters reserved in a query component.
        String authorization = String.format("api_key=\"%s\", algorithm=\"%s\", headers=\"%s\", signature=\"%s\"",
                apiKey, "hmac-sha256", "host date request-line", sha);
        // Rebuilt from scheme, host, port and path, so a query in the configured URL is dropped.
        String authUrl = (url.startsWith("http://") ? "http://" : "https://")
                + requestUrl.getAuthority() + requestUrl.getPath();

        // HttpUrl.get throws an unchecked IllegalArgumentException, rather than the declared
        // Exception, if authUrl is not a valid http or https URL.
        return HttpUrl.get(authUrl).newBuilder()
                .addQueryParameter("authorization", Base64Utils.encode(authorization.getBytes(charset)))
                .addQueryParameter("date", dateStr)
                .addQueryParameter("host", requestUrl.getHost())
                .build().toString();
    }

    /**
     * Uses RFC 1123 style in GMT. Locale.US keeps day and month abbreviations English on any
     * device locale, and a new formatter per call avoids sharing a SimpleDateFormat between
     * threads.
     */
    private static String getGMTDate(Date date) {
        DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    //////////////////////////////compose websocket param/////////////////////////
    public static JsonObject getWebTTSFrame(String text) {
        // The whole text goes in a single data object with status 2, and the returned frame holds
        // only that object.
        JsonObject frame = new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("status", 2);
        data.addProperty("text", text);
        frame.add("data", data);
        return frame;
    }

    //////////////////////////////MSC详细合成配置////////////////////////////////
    public static JsonObject getTTSDefaultParam(String language) {
        // Language codes match case-insensitively, so "KO" and "ko" behave alike. For example,
        // "ko" yields vcn x2_miya and speed 65, then the four shared keys, six properties in all.
        JsonObject ttsParam = new JsonObject();


        // A null or unlisted code matches no branch, so the result has no vcn or speed and carries
        // only aue, pitch, volume and tte.
        if ("cn".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x4_lingxiaoshan_profnews"); // 发音人
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("en".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x4_enus_lucy_education"); // 发音人
            ttsParam.addProperty("speed", 70); // 语速
        } else if ("ja".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_zhongcun"); // 发音人
            ttsParam.addProperty("speed", 70); // 语速
        } else if ("ko".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_miya"); // 发音人
            ttsParam.addProperty("speed", 65); // 语速
        } else if ("fr".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_mariane"); // 发音人
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("es".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_spes_aurora"); // 发音人
            ttsParam.addProperty("speed", 65); // 语速
        } else if ("ru".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_RuRu_Keshu"); // 发音人
            ttsParam.addProperty("speed", 65); // 语速
        } else if ("de".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_DeDe_Christiane"); // 发音人
            ttsParam.addProperty("speed", 65); // 语速
        } else if ("it".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_ItIt_Anna"); // 发音人
            ttsParam.addProperty("speed", 65); // 语速
        } else if ("ar".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_ArEn_Rania"); // 发音人
            ttsParam.addProperty("speed", 65); // 语速
        } else if ("bg".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_BgBg_Zlati"); // 保加利亚
            ttsParam.addProperty("speed", 59); // 语速
        } else if ("pl".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_PlPl_Malgorzata"); // 波兰
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("fa".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_FaIr_Saheli"); // 波斯
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("fil".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_TlPh_Grace"); // 菲律宾
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("nl".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_NlNl_Robin"); // 荷兰
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("ha".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_HaNg_Zainab"); // 豪萨
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("kk".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_KzKz_Irina"); // 哈萨克
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("cs".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_CsCz_Petra"); // 捷克
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("ro".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_RoRo_Miruna"); // 罗马尼亚
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("ms".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_MsMy_Hashim"); // 马来西亚
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("bn".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_BnBd_Elmy"); // 孟加拉
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("pt".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_PtPt_Pedro"); // 葡萄牙
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("sv".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_SvSe_Michaela"); // 瑞典
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("sw".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_SwTz_Hamdan"); // 斯瓦希里
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("tr".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_trtr_ersoy"); // 土耳其
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("ta".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_TaIn_Udaya"); // 泰米尔
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("th".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_ThTh_Suparut"); // 泰语
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("uk".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_UkUa_Halyna"); // 乌克兰
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("ur".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_UrPk_Noreen"); // 乌尔都
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("uz".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_UzUz_Nigina"); // 乌兹别克
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("el".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_ElGr_Dimitra"); // 希腊
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("hi".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_HiIn_Mohita"); // 印地语
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("vi".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_ViVn_ThuHien"); // 越南
            ttsParam.addProperty("speed", 60); // 语速
        } else if ("id".equalsIgnoreCase(language)) {
            ttsParam.addProperty("vcn", "x2_IdId_Fira"); // 印尼
            ttsParam.addProperty("speed", 60); // 语速
        }
        // These four keys are added after the chain for every language, including unmatched ones.
        ttsParam.addProperty("aue", "raw"); // 音频格式：合成音频格式
        ttsParam.addProperty("pitch", 50); // 音调
        ttsParam.addProperty("volume", 100); // 音量
        ttsParam.addProperty("tte", "UTF8"); // 文字编码格式
        return ttsParam;
    }

}
