package com.garritia.iat.msc.decode;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One answer of the cloud dictation websocket: code and message, the session id, and the data of
 * the answer (status 2 for the last) with its recognized words.
 */
@Keep
public class WebMscBean {
    private int code;
    private String message;
    private String sid;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSid() {
        return sid;
    }

    public Data getData() {
        return data;
    }

    @Keep
    public static class Data {
        private int status;
        private Result result;

        public int getStatus() {
            return status;
        }

        public Result getResult() {
            return result;
        }
    }

    /** The result object is itself the recognized text of this answer. */
    @Keep
    public static class Result extends Text {
        public Text getText() {
            return this;
        }
    }

    /**
     * sn numbers the answer; with dynamic correction ("pgs") "apd" appends it and "rpl" replaces
     * the answers numbered rg[0] to rg[1].
     */
    @Keep
    public static class Text {
        private int sn;
        private boolean ls;
        private String pgs;
        private int[] rg;
        private List<Word> ws;

        public int getSn() {
            return sn;
        }

        public boolean isLs() {
            return ls;
        }

        public String getPgs() {
            return pgs;
        }

        public int[] getRg() {
            return rg;
        }

        public List<Word> getWs() {
            return ws;
        }
    }

    @Keep
    public static class Word {
        private List<Candidate> cw;

        public List<Candidate> getCw() {
            return cw;
        }
    }

    @Keep
    public static class Candidate {
        private String w;

        public String getW() {
            return w;
        }
    }
}
