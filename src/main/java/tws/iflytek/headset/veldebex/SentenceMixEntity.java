/*
 * Holds one sentence with its edit state for Gson to map. Multi-word fields use snake_case keys
 * through SerializedName, while content and state use their field names. The three constants give
 * the state strings original, delete and modify.
 */
package tws.iflytek.headset.veldebex;

import com.google.gson.annotations.SerializedName;

import tws.iflytek.headset.IStateCardEntity;

public class SentenceMixEntity implements IStateCardEntity {
    public static final String STATE_ORIGINAL = "original";
    public static final String STATE_DELETE = "delete";
    public static final String STATE_MODIFY = "modify";
    @SerializedName("sentence_id")
    public String sentenceId;
    public String content;
    @SerializedName("paragraph_id")
    public int paragraphId;
    public String state;
    @SerializedName("is_summary")
    public boolean isSummary;
    @SerializedName("is_body")
    public boolean isBody;
    @SerializedName("network_status")
    public String networkStatus;
}
