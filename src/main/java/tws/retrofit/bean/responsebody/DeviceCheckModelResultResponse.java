/*
 * Gson-filled device check result; Lombok generates a getter for each of its six fields and a
 * toString over them.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class DeviceCheckModelResultResponse {
    @SerializedName("model")
    public boolean model;
    public boolean got_space;
    public String nickname;
    public boolean myself;
    public String caller;
    public String logintype;
}
