/*
 * Offline speech synthesis model descriptor with the same fields as the recognition model
 * descriptor.
 */
package tws.retrofit.bean.responsebody;

import lombok.Getter;
import lombok.ToString;

/**
 *文本合成模型
 **/
@Getter
@ToString
public class OfflineTtsEntity {
    private long file_size;
    private String md5;
    private String code;
    private String url;
    private long size;
}
