/*
 * Result of a payment check for one order.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

@ToString
public class CloudPayCheckResponse extends BaseRes {
    public static final int PAID_NO = 0;
    public static final int PAID_YES = 1;
    @Getter
    @SerializedName("order_id")
    public String orderId;
    /**
     * Compared with PAID_NO (0) or PAID_YES (1); the field itself accepts any int the server
     * sends.
     */
    @Getter
    public int paid;
}
