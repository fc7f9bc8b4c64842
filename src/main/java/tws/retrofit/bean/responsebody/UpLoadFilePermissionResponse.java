/*
 * Carries the temporary OSS credentials and the target location for a file upload. These are the
 * key id and secret, security token, expiration, bucket, endpoint, object key and region. Fields
 * use the JSON names as they stand, with no annotations.
 */
package tws.retrofit.bean.responsebody;

/**
 * 上传文件获取 oss认证信息
 */
public class UpLoadFilePermissionResponse extends BaseRes {
    private String access_key_secret;
    private String access_key_id;
    /**
     * Stored as a long with no unit given here; it is returned exactly as received.
     */
    private long expiration;
    private String oss_bucket;
    private String oss_endpoint;
    private String oss_object_key;
    private String region;
    private String security_token;

    /**
     * The empty constructor allows instances to be created reflectively, with the fields filled
     * from JSON afterwards.
     */
    public UpLoadFilePermissionResponse() {
    }

    /**
     * The parameter order differs from the field order, since security_token comes seventh and
     * region last, so callers must pass arguments in the order of this signature.
     */
    public UpLoadFilePermissionResponse(String access_key_secret, String access_key_id, long expiration, String oss_bucket, String oss_endpoint, String oss_object_key, String security_token, String region) {
        this.access_key_secret = access_key_secret;
        this.access_key_id = access_key_id;
        this.expiration = expiration;
        this.oss_bucket = oss_bucket;
        this.oss_endpoint = oss_endpoint;
        this.oss_object_key = oss_object_key;
        this.security_token = security_token;
        this.region = region;
    }

    public String getAccess_key_id() {
        return access_key_id;
    }

    public String getAccess_key_secret() {
        return access_key_secret;
    }

    public long getExpiration() {
        return expiration;
    }

    public String getOss_bucket() {
        return oss_bucket;
    }

    public String getOss_endpoint() {
        return oss_endpoint;
    }

    public String getOss_object_key() {
        return oss_object_key;
    }

    public String getRegion() {
        return region;
    }

    public String getSecurity_token() {
        return security_token;
    }
}
