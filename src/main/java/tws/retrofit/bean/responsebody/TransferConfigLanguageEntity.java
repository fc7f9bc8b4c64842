/*
 * Transcription language configuration: a key paired with an array of language items.
 */
package tws.retrofit.bean.responsebody;

import lombok.Getter;
import lombok.Setter;

/**
 * 转录语言配置
 */
@Getter
@Setter
public class TransferConfigLanguageEntity
{
    private TransferLanguageEntity[] item;
    private String key;
}
