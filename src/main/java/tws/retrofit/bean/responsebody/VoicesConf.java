/*
 * Describes one voice sample for cloning: its audio, language and text.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class VoicesConf {
    @SerializedName("audio")
    private String audio;
    @SerializedName("language")
    private String language;
    @SerializedName("text")
    private String text;
}
