/*
 * Carries a login result on top of BaseRes: an access token and a refresh token with their expire
 * values, the user id and Userinfo, the login type, and register and new_user flags. Every field
 * is read through a getter, and the class defines no setters.
 */
package tws.retrofit.bean.responsebody;

public class LoginResponse extends BaseRes {

    private String token;
    private String logintype;
    private boolean register;
    private String refreshtoken;
    private Userinfo userinfo;
    /**
     * Both expire values are longs, while LoginRenewaResponse stores its expiresin as an int.
     */
    private long refreshtoken_expire;
    private boolean new_user;
    private long token_expire;
    private String userid;

    public String getLogintype() {
        return logintype;
    }

    public String getRefreshtoken() {
        return refreshtoken;
    }

    public long getRefreshtoken_expire() {
        return refreshtoken_expire;
    }

    public String getToken() {
        return token;
    }

    public long getToken_expire() {
        return token_expire;
    }

    public String getUserid() {
        return userid;
    }

    public Userinfo getUserinfo() {
        return userinfo;
    }

    public boolean isNew_user() {
        return new_user;
    }


    public boolean isRegister() {
        return register;
    }


}
