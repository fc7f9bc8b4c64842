/*
 * Holds a TTS voice setting: speaker, speed, source speed, voice type, and the nested preview
 * configuration read from "config".
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * tts 配置的 实体类
 */
@Getter
@Setter
public class VoiceTtsConfigResponse {

    @SerializedName("source_speed")
    private int sourceSpeed;
    /**
     * 音色名字
     */
    private String speaker;
    /**
     * 语速
     */
    private int speed;
    @SerializedName("config")
    private TryListenerTtsConfig tryListenerTtsConfig;
    /**
     * 音色类型
     */
    @SerializedName("type")
    private int type;
}
