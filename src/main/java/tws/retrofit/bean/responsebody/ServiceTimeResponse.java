package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * service时间
 */
@Data
public class ServiceTimeResponse implements Serializable {
    /**
     * cn_date
     */
    @SerializedName("cn_date")
    private String cnDate;
    /**
     * 收到ntp请求的时间戳
     */
    @SerializedName("receive_ts")
    private Long receiveTs;
    /**
     * 返回ntp请求的时间戳
     */
    @SerializedName("send_ts")
    private Long sendTs;
}
