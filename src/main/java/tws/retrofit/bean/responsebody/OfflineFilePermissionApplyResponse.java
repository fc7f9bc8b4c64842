/*
 * Extends the upload permission response with opus access key, object key, secret, security token
 * and an oss id, all read through getters.
 */
package tws.retrofit.bean.responsebody;

import lombok.Getter;

/**
 *申请离线文件上传返回结果
 **/
@Getter
public class OfflineFilePermissionApplyResponse extends UpLoadFilePermissionResponse {
    private String opus_access_key_id;
    private String opus_oss_object_key;
    private String opus_access_key_secret;
    private String opus_security_token;
    private String oss_id;
}
