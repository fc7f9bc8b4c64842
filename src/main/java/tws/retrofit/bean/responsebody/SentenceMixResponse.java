/*
 * Wraps the mixed sentence entries of a reply, exposing them as one list through its getter.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tws.iflytek.headset.veldebex.SentenceMixEntity;

public class SentenceMixResponse {
    /**
     * The Java name differs from the JSON key, so without this Gson would leave the list null.
     */
    @SerializedName("datalist")
    public List<SentenceMixEntity> sentenceEntityList;

    public List<SentenceMixEntity> getSentenceEntityList() {
        return sentenceEntityList;
    }

    @Override
    public String toString() {
        return "";
    }


}
