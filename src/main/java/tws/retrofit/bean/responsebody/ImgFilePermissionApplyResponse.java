/*
 * Adds an oss_id to the upload-permission fields it inherits from UpLoadFilePermissionResponse.
 */
package tws.retrofit.bean.responsebody;

public class ImgFilePermissionApplyResponse extends UpLoadFilePermissionResponse {

    private String oss_id;


    public String getOss_id() {
        return oss_id;
    }
}
