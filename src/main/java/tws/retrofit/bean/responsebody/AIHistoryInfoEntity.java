package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixEntity;

@Data
public class AIHistoryInfoEntity implements Serializable {


    /**
     * The JSON key message_id is stored in id, which toDorleLixEntity passes on as the message id.
     */
    @SerializedName("message_id")
    private String id;

    @SerializedName("content")
    private String content;

    @SerializedName("role")
    private String role;

    /**
     * create_time is read into a long and passed on unchanged.
     */
    @SerializedName("create_time")
    private long createTime;

    @SerializedName("evaluate")
    private Evaluate evaluate;

    @SerializedName("indexes")
    private List<Indexes> indexes;

    @SerializedName("process")
    private String process;

    @SerializedName("lang")
    private String lang;

    /**
     * Copies every field to a new DorleLixEntity; lang is set as its language.
     */
    public DorleLixEntity toDorleLixEntity() {
        DorleLixEntity dorleLixEntity = new DorleLixEntity();
        dorleLixEntity.setMessage_id(id);
        dorleLixEntity.setRole(role);
        dorleLixEntity.setContent(content);
        dorleLixEntity.setCreate_time(createTime);
        dorleLixEntity.setEvaluate(evaluate);
        dorleLixEntity.setIndexes(indexes);
        dorleLixEntity.setProcess(process);
        dorleLixEntity.setLanguage(lang);
        return dorleLixEntity;
    }

    /**
     * Fields without SerializedName map by their own names: result, desc, reasons and ts.
     */
    public static class Evaluate {
        public boolean result;
        public String desc;
        public List<Integer> reasons;
        /**
         * ts is a long, like createTime.
         */
        public long ts;
    }

    /**
     * id, sentence_ids, paragraph_ids and source are mapped explicitly, while message and index
     * map by field name.
     */
    public static class Indexes {
        @SerializedName("id")
        public String id;
        public String message;
        public int index;
        /**
         * Each list entry is a string id, read as-is from the JSON array.
         */
        @SerializedName("sentence_ids")
        public List<String> sentenceIds;
        @SerializedName("paragraph_ids")
        public List<String> paragraphIds;
        @SerializedName("source")
        public String source;
    }
}
