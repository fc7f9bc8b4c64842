/*
 * Reply to a storage-space request, giving an oss_id plus a file path and an opus path.
 */
package tws.retrofit.bean.responsebody;

import lombok.Getter;
import lombok.ToString;

@ToString
public class CloudSpaceApplyResponse extends BaseRes {
    @Getter
    private String oss_id;
    @Getter
    private String file_path;
    @Getter
    private String opus_path;
}
