/*
 * Offline translation model for one direction, selected by its source and target codes when
 * language pairs are built from the config.
 */
package tws.retrofit.bean.responsebody;

import lombok.Getter;
import lombok.ToString;

/**
 *离线翻译模型
 **/
@Getter
@ToString
public class OfflineTranslateEntity {
    private long file_size;//文件大小，bytes
    private String md5;//文件MD5值，可用于校验文件完整性
    private String source_code;//源语言代码
    private String target_code;//当前语言对翻译结果对应的语言代码
    private String url;
    private long size;//版本号,当前最新配置号
}
