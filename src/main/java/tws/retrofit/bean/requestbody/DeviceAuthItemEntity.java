/*
 * Describes one device for authorization. Gson maps authorization_id and firmware_ver to the
 * camel-case fields, Lombok supplies the accessors, and identity rests on sn and mac alone.
 */
package tws.retrofit.bean.requestbody;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DeviceAuthItemEntity {
    private String sn;
    private String mac;
    private String type;
    @SerializedName("authorization_id")
    private String authorizationId;
    @SerializedName("firmware_ver")
    private String firmwareVer;
    private String flag;

    /**
     * Two entries are equal when sn and mac match, whatever the other fields hold. A null sn or
     * mac on the other object throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null){
            return false;
        }
        boolean ans = false;
        if(obj instanceof DeviceAuthItemEntity){
            DeviceAuthItemEntity other = (DeviceAuthItemEntity)obj;
            ans = other.sn.equals(this.sn) && other.mac.equals(this.mac);
        }
        return ans;
    }

    /**
     * Hashes the same two fields as equals, so entries can serve as HashSet or HashMap keys.
     */
    @Override
    public int hashCode() {
        return Objects.hash(sn, mac);
    }
}
