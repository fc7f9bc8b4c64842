/*
 * One language pair from the offline config, holding its id, name, source code and target code,
 * with getters and setters.
 */
package tws.retrofit.bean.responsebody;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 *离线模型语言配置
 **/
@Getter
@Setter
@ToString
public class OfflineLanguageEntity {
    private String id;
    private String name;
    private String source_code;
    private String target_code;
}
