/*
 * Read-only response exposing a token and its expiry value; it has no setters, so Gson's field
 * mapping is what fills them.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

public class AliTTSTokenResponse extends BaseRes{

    @SerializedName("expire")
    private long expire;
    @SerializedName("tts_token")
    private String token;

    public long getExpire() {
        return expire;
    }

    public String getToken() {
        return token;
    }
}
