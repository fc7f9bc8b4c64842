package tws.retrofit.bean.responsebody;

import lombok.Data;

/**
 * The speech-synthesis engine of an engine set: same account shape as EngineIatConfig's config,
 * plus the voice (speaker, role) and the speed the user chose.
 */
@Data
public class EngineTtsConfig {
    private EngineIatConfig.Config config;
    private int type;
    private int role;
    private String speaker;
    private Integer speed;
}
