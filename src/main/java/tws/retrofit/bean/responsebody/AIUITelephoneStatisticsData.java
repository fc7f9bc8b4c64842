/*
 * One log record filled by Gson from the aiui_sid, client_state and remark_name keys; Lombok @Data
 * adds accessors.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class AIUITelephoneStatisticsData {
    @SerializedName("aiui_sid")
    public String aiui_sid;
    @SerializedName("client_state")
    public String client_state;
    @SerializedName("remark_name")
    public String remark_name;
}
