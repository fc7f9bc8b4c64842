package com.garritia.tts.ali.util;

import com.alibaba.idst.nui.NativeNui;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parameters of the Ali TTS engine: its start ticket and the audio it is asked for.
 */
public final class AliTTSParamsUtil {

    private AliTTSParamsUtil() {
    }

    /** The start ticket: the engine's work directory and this device's id, as JSON. */
    public static String genALITtsTicket(String workPath, String deviceId) {
        JSONObject ticket = new JSONObject();
        try {
            ticket.put("workspace", workPath);
            ticket.put("device_id", deviceId);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return ticket.toString();
    }

    /** Asks for 16 kHz PCM in the given language. */
    public static void setTTSParams(NativeNui tts, String language) {
        tts.setparamTts("sample_rate", "16000");
        tts.setparamTts("encode_type", "pcm");
        tts.setparamTts("language", language);
    }
}
