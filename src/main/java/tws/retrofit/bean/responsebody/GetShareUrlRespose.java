/*
 * Adds a random key and a share URL to BaseRes, with getters only.
 */
package tws.retrofit.bean.responsebody;

public class GetShareUrlRespose extends BaseRes {
    private String random_key;
    private String share_url;

    public String getRandom_key() {
        return random_key;
    }

    public String getShare_url() {
        return share_url;
    }
}
