/*
 * Server config flag; the JSON key f2f_switch maps to the boolean field f2fSwitch.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class ConfigInfoResponse extends BaseRes {

    @Getter
    @SerializedName("f2f_switch")
    private boolean f2fSwitch;

}
