/*
 * Holds the summary flag, content and id of one sentence for Gson, with the flag and id mapped to
 * the is_summary and sentence_id keys.
 */
package tws.iflytek.headset.veldebex;

import com.google.gson.annotations.SerializedName;

import tws.iflytek.headset.IStateCardEntity;

public class SentenceSummaryEntity implements IStateCardEntity {
    @SerializedName("is_summary")
    public boolean isSummary;
    public String content;
    @SerializedName("sentence_id")
    public String sentenceId;
}
