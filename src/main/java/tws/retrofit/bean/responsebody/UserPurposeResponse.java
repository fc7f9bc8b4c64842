/*
 * Carries one integer read from the JSON key "view" and exposed as userPurpose.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class UserPurposeResponse extends BaseRes {
    @SerializedName("view")
    private int userPurpose;
}
