/*
 * Adds a session string and its expire value to BaseRes, with getters only.
 */
package tws.retrofit.bean.responsebody;

public class IflytekSessionResponse extends BaseRes{

    private String session;
    private long expire;

    public long getExpire() {
        return expire;
    }


    public String getSession() {
        return session;
    }

}
