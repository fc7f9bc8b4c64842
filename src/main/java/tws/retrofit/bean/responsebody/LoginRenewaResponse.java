/*
 * Adds a renewed token and its int expiresin value to BaseRes, with getters.
 */
package tws.retrofit.bean.responsebody;

public class LoginRenewaResponse extends BaseRes {

    private String token;
    private int expiresin;

    public int getExpiresin() {
        return expiresin;
    }

    public String getToken() {
        return token;
    }
}
