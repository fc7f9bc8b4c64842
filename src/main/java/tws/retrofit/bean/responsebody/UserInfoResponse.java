/*
 * Wraps a login type string together with the nested Userinfo profile.
 */
package tws.retrofit.bean.responsebody;

public class UserInfoResponse extends BaseRes {
    private String logintype;
    private Userinfo userinfo;

    public String getLogintype() {
        return logintype;
    }

    public Userinfo getUserinfo() {
        return userinfo;
    }
}
