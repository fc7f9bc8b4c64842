/*
 * Wraps the sentence summary entries of a reply, exposing them as one list through its getter.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tws.iflytek.headset.veldebex.SentenceSummaryEntity;

public class SentenceSummaryResponse {
    /**
     * The Java name differs from the JSON key "datalist", so without this Gson would leave the
     * list null.
     */
    @SerializedName("datalist")
    public List<SentenceSummaryEntity> sentenceEntityList;

    public List<SentenceSummaryEntity> getSentenceEntityList() {
        return sentenceEntityList;
    }

    @Override
    public String toString() {
        return "";
    }


}
