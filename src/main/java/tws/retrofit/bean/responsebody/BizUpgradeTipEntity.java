/*
 * Carries a client version and a firmware type, read from the JSON keys client_version and
 * firmware_type.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class BizUpgradeTipEntity implements Serializable {
    /**
     * 客户端版本
     */
    @SerializedName("client_version")
    private String client_version;

    /**
     * 固件类型
     */
    @SerializedName("firmware_type")
    private String firmware_type;

    @Override
    public String toString() {
        return "client_version:" + client_version + "  firmware_type:" + firmware_type;
    }
}
