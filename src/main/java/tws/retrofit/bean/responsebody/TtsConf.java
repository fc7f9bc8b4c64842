/*
 * Pairs a language code with a text to speak, as one entry of the tts_conf list.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class TtsConf {
    @SerializedName("language")
    private String language;
    @SerializedName("text")
    private String text;
}
