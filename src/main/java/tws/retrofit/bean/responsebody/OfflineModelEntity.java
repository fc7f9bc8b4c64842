/*
 * The offline model set for one language, holding a recognition model, a synthesis model and
 * direction-specific translation models.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 *离线模型配置
 **/
@Getter
@ToString
public class OfflineModelEntity {
    private String language;
    private OfflineTransferEntity transfer;
    private List<OfflineTranslateEntity> translate;
    private OfflineTtsEntity tts;
}
