/*
 * Holds the TTS preview settings: app id, key, language, secret and service URL, each mapped from
 * its snake-case JSON key.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * 试听 的tts 的配置
 */
@Getter
@Setter
public class TryListenerTtsConfig{
    @SerializedName("app_id")
    private String appId;
    @SerializedName("key")
    private String key;
    @SerializedName("language")
    private String language;
    @SerializedName("secret")
    private String secret;
    @SerializedName("url")
    private String url;
}
