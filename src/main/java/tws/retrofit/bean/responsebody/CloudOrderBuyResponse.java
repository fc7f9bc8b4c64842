/*
 * Reply to an order purchase: the order id, a paid flag, and the payment parameters for either
 * Alipay or WeChat Pay, held in the two nested classes.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

@ToString
public class CloudOrderBuyResponse extends BaseRes {
    /**
     * Read from the JSON key order_id; the other fields use their own names.
     */
    @Getter
    @SerializedName("order_id")
    public String orderId;
    @Getter
    public int paid;
    @Getter
    public AliPay alipay;
    @Getter
    public WxPay wechat;

    public static class AliPay {
        public String orderInfo;
    }

    public static class WxPay {
        public String prepayId;
        public String nonce;
        public String sign;
        public long timestamp;
    }
}
