/*
 * Reply to order creation, giving the order id and the amount to pay, read from order_id and
 * pay_money.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.ToString;

@ToString
public class CloudOrderCreateResponse extends BaseRes {
    @Getter
    @SerializedName("order_id")
    public String orderId;
    @Getter
    @SerializedName("pay_money")
    public float payMoney;
}
