/*
 * Plain holder for a decoded text-to-speech reply: a top-level code, message and sid, plus a
 * nested Data block with audio, ced and status. The fields have no setters, so they are filled
 * reflectively or keep their defaults.
 */
package com.garritia.tts.msc.decode;

import androidx.annotation.Keep;

@Keep
public class WebTTSBean {
    private int code;
    private String message;
    private String sid;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getSid() {
        return sid;
    }

    @Keep
    public static class Data {
        private String audio;
        private String ced;
        private int status;

        public String getAudio() {
            return audio;
        }

        public String getCed() {
            return ced;
        }

        public int getStatus() {
            return status;
        }
    }
}
