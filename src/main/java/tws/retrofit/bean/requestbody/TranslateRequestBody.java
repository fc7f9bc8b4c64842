/*
 * Builds the JSON body of an online translation request from either a map of recognised sentences
 * or a plain list of texts. getParamObject gathers the texts. It then asks getForce whether the
 * single pending sentence is complete, and getServerRecordType for the server's code of the local
 * record type; both read the same recordType field. Instances come from the hand-written builder,
 * which passes every field to the all-args constructor, and no field changes after that.
 */
package tws.retrofit.bean.requestbody;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.veldebex.SentenceEntity;

/**
 * @Description: 在线听译
 */
public class TranslateRequestBody extends BaseRequestBody {

    private boolean auto;

    /**
     * Fallback source of texts, used only when sentenceList is null or empty.
     */
    private List<String> originalTextList;
    private String srcLanguage;
    private String tgtLanguage;
    // 记录类型
    private int recordType;
    /**
     * Insertion-ordered, so texts go out in the order the sentences were added, and the first
     * entry is the one getForce inspects when the map holds a single sentence.
     */
    private LinkedHashMap<String, SentenceEntity> sentenceList;


    @Override
    public JSONObject getParamObject() {

        JSONObject json = new JSONObject();
        try {
            // Stays 1 when texts come from originalTextList, or when both lists are empty, in
            // which case "texts" is an empty array.
            int force = 1;
            JSONArray arr = new JSONArray();
            // Sentences take precedence: when this map has entries, originalTextList is ignored
            // even if it is also set.
            if (sentenceList != null && !sentenceList.isEmpty()) {
                sentenceList.values().forEach(sentence -> {
                    arr.put(sentence.getContent());
                });
                // Computed only here, where the map is known to be non-empty, so getForce can read
                // its first entry.
                force = getForce();
            } else if (originalTextList != null && !originalTextList.isEmpty()) {
                for (String content : originalTextList) {
                    arr.put(content);
                }
            }
            json.put("texts", arr);
            json.put("from", srcLanguage);//原始文本语言
            json.put("to", tgtLanguage);//目标文本语言
            json.put("force", force);
            // The local recordType is converted before sending, for example 12 is sent as 14.
            json.put("record_type", getServerRecordType());
            json.put("auto", auto);
        } catch (JSONException e) {
            // A JSONException is printed and the partly filled object is still returned.
            e.printStackTrace();
        }

        return json;
    }

    /**
     * force 参数:多句或句子已结束为 1,句子未结束为 0,没有数据为 -1
     */
    private int getForce() {
        if (sentenceList != null && sentenceList.size() > 1)
            return 1;
        if (sentenceList == null) {
            return -1;
        }
        // With exactly one sentence the result depends on recordType. Types 4, 7, 8, 12 and any
        // unlisted type test isSentenceFinal, while 5, 6, 9, 10, 11, 13, 14 and 15 test isFinal; a
        // null entry counts as finished. For example, recordType 9 with one sentence whose isFinal
        // is false gives 0.
        List<SentenceEntity> list = new ArrayList<>(sentenceList.values());
        // Needs at least one entry; an empty map would make get(0) throw.
        SentenceEntity entity = list.get(0);
        if (recordType == 4 || recordType == 7) {
            return (entity == null || entity.isSentenceFinal()) ? 1 : 0;
        } else if (recordType == 8 || recordType == 12) {
            return (entity == null || entity.isSentenceFinal()) ? 1 : 0;
        } else if (recordType == 9 || recordType == 13) {
            return (entity == null || entity.isFinal()) ? 1 : 0;
        } else if (recordType == 5 || recordType == 6) {
            return (entity == null || entity.isFinal()) ? 1 : 0;
        } else if (recordType == 10 || recordType == 11
                || recordType == 15 || recordType == 14) {
            return (entity == null || entity.isFinal()) ? 1 : 0;
        }
        return (entity == null || entity.isSentenceFinal()) ? 1 : 0;
    }

    // 本地记录类型转换为服务端记录类型
    private int getServerRecordType() {
        // Types with no mapping, such as 0 or 3, are sent as 0.
        int serverType = 0;
        if (recordType == 4) {
            serverType = 1;
        } else if (recordType == 7) {
            serverType = 3;
        } else if (recordType == 8) {
            serverType = 4;
        } else if (recordType == 12) {
            serverType = 14;
        } else if (recordType == 9) {
            serverType = 5;
        } else if (recordType == 13) {
            serverType = 15;
        } else if (recordType == 5 || recordType == 6) {
            // Pairs of local types share one server code: 5 and 6 give 2, 14 and 15 give 16, and
            // 10 and 11 give 6.
            serverType = 2;
        } else if (recordType == 14 || recordType == 15) {
            serverType = 16;
        } else if (recordType == 10 || recordType == 11) {
            serverType = 6;
        }
        return serverType;
    }

    /**
     * Stores the given list and map references themselves, so changes the caller makes to them
     * show up in the next getParamObject call.
     */
    public TranslateRequestBody(List<String> originalTextList, String srcLanguage, String tgtLanguage, boolean auto, int recordType, LinkedHashMap<String, SentenceEntity> sentenceList) {
        this.originalTextList = originalTextList;
        this.srcLanguage = srcLanguage;
        this.tgtLanguage = tgtLanguage;
        this.auto = auto;
        this.recordType = recordType;
        this.sentenceList = sentenceList;
    }

    public static TranslateRequestBodyBuilder builder() {
        return new TranslateRequestBodyBuilder();
    }

    public List<String> getOriginalTextList() {
        return this.originalTextList;
    }

    public String getSrcLanguage() {
        return this.srcLanguage;
    }

    public String getTgtLanguage() {
        return this.tgtLanguage;
    }

    public boolean isAuto() {
        return this.auto;
    }

    public int getRecordType() {
        return recordType;
    }

    public LinkedHashMap<String, SentenceEntity> getSentenceList() {
        return sentenceList;
    }

    public static class TranslateRequestBodyBuilder {
        private List<String> originalTextList;
        private String srcLanguage;
        private String tgtLanguage;
        private boolean auto;
        private int recordType;
        private LinkedHashMap<String, SentenceEntity> sentenceList;

        public TranslateRequestBodyBuilder originalTextList(List<String> originalTextList) {
            this.originalTextList = originalTextList;
            return this;
        }

        public TranslateRequestBodyBuilder srcLanguage(String srcLanguage) {
            this.srcLanguage = srcLanguage;
            return this;
        }

        public TranslateRequestBodyBuilder tgtLanguage(String tgtLanguage) {
            this.tgtLanguage = tgtLanguage;
            return this;
        }

        public TranslateRequestBodyBuilder auto(boolean auto) {
            this.auto = auto;
            return this;
        }

        public TranslateRequestBodyBuilder recordType(int recordType) {
            this.recordType = recordType;
            return this;
        }

        public TranslateRequestBodyBuilder sentenceList(LinkedHashMap<String, SentenceEntity> sentenceList) {
            this.sentenceList = sentenceList;
            return this;
        }

        /**
         * Unset builder fields stay null, false or 0; recordType 0 is sent as server type 0 and
         * uses the isSentenceFinal rule.
         */
        public TranslateRequestBody build() {
            return new TranslateRequestBody(this.originalTextList, this.srcLanguage, this.tgtLanguage, this.auto, this.recordType, this.sentenceList);
        }

        @Override
        public String toString() {
            return "TranslateRequestBody.TranslateRequestBodyBuilder(originalTextList=" + this.originalTextList + ", srcLanguage=" + this.srcLanguage + ", tgtLanguage=" + this.tgtLanguage + ", auto=" + this.auto + ", recordType=" + this.recordType + ", sentenceList=" + this.sentenceList + ")";
        }
    }
}
