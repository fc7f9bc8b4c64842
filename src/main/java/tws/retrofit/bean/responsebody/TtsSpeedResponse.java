/*
 * Maps each key under "tts_speed" to an integer speed value.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class TtsSpeedResponse extends BaseRes {
    @SerializedName("tts_speed")
    private HashMap<String,Integer> ttsSpeed;
}
