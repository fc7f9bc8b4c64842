/*
 * Holds an image verification challenge: a forceVerify flag, an image key and an image value.
 * Lombok @Data supplies the accessors, equals and hashCode.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class VerifyCodeImageResponse implements Serializable {

    @SerializedName("force_verify")
    private int forceVerify;

    @SerializedName("image_key")
    private String imageKey;
    @SerializedName("image_value")
    private String imageValue;

    /**
     * Lombok's equals calls canEqual on the other object, so instances compare equal only to
     * VerifyCodeImageResponse values with the same fields.
     */
    public boolean canEqual(final Object other) {
        return other instanceof VerifyCodeImageResponse;
    }
}
