/*
 * Offline speech recognition model descriptor with file size, MD5, code, download url and a size
 * field.
 */
package tws.retrofit.bean.responsebody;

import lombok.Getter;
import lombok.ToString;

/**
 *离线语音识别模型
 **/
@Getter
@ToString
public class OfflineTransferEntity {
    private long file_size;
    private String md5;
    private String code;
    private String url;
    private long size;//版本号:当前最新线上配置号
}
