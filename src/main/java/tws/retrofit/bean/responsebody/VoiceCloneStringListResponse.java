/*
 * Lists the TTS text entries and the voice samples used for voice cloning, read from tts_conf and
 * voices_conf.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

@Getter
public class VoiceCloneStringListResponse {
    @SerializedName("tts_conf")
    private List<TtsConf> ttsText;
    @SerializedName("voices_conf")
    private List<VoicesConf> voiceText;
}
