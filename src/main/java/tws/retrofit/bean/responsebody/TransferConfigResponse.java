/*
 * Serializable transcription settings: recognition configs for source and target language, an
 * engine type, a speaker flag and nested text-to-speech settings.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class TransferConfigResponse implements Serializable {
    /**
     * Values for the type field; TYPE_TJ is 0, which an unset int also holds.
     */
    public static final int TYPE_TJ = 0;
    public static final int TYPE_MICROSOFT = 1;
    private EngineAsrConfig.Config config;
    private EngineAsrConfig.Config target_config;
    private String language;
    private String target_language;
    private int type;
    private int not_speaker;
    private TTSConfig tts;

    /**
     * Text-to-speech settings with public fields: a config plus speaker and speed for both the
     * source and target side.
     */
    public static class TTSConfig {
        public EngineAsrConfig.Config config;
        public String source_speaker;
        public int source_speed;
        public String speaker;
        public int speed;
        public int type;
    }
}
