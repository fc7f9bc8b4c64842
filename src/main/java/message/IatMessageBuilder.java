package message;

import com.google.gson.JsonObject;

/**
 * Frames of the cloud dictation websocket: the default address, the business parameters of a
 * language and the audio frames (status 0 first, 1 next, 2 last) of 16 kHz 16-bit PCM in base64.
 */
public final class IatMessageBuilder {

    private IatMessageBuilder() {
    }

    /**
     * Used only when the engine configuration gives no address, like MscTTSParamsUtil's default: the
     * server the "iat.server" setting names, if set.
     */
    public static String getDefaultUrl(String language) {
        return System.getProperty("iat.server", "wss://iat-api.xfyun.cn/v2/iat");
    }

    public static JsonObject buildBusinessParam(String language) {
        JsonObject business = new JsonObject();
        if ("en".equalsIgnoreCase(language)) {
            business.addProperty("language", "en_us");
        } else if (language == null || "cn".equalsIgnoreCase(language)) {
            business.addProperty("language", "zh_cn");
            business.addProperty("accent", "mandarin");
        } else {
            business.addProperty("language", language);
        }
        return business;
    }

    public static JsonObject buildRequestFrame(int status, String audio) {
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("format", "audio/L16;rate=16000");
        data.addProperty("encoding", "raw");
        data.addProperty("audio", audio);
        JsonObject frame = new JsonObject();
        frame.add("data", data);
        return frame;
    }
}
