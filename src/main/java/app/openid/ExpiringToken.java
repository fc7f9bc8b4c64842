/*
 * Mutable holder tying an id to a token, an integer code and a millisecond expiry, all filled in
 * by setters after construction.
 */
package app.openid;

public class ExpiringToken {
    public String id;
    public String token;
    public int code;
    public long expireTime;  // 单位：毫秒，过期时间


    public ExpiringToken(String id) {
        this.id = id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isExpired( ){
        return expireTime>System.currentTimeMillis();
    }

    /**
     * Zero puts the expiry at the epoch, which makes isExpired return false.
     */
    public void expire(){
        this.expireTime = 0;
    }
}
