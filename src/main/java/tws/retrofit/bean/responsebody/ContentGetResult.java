package tws.retrofit.bean.responsebody;

import lombok.Data;

@Data
public class ContentGetResult {
    private OrderInfo orderInfo;
    private String orderResult;

    /**
     * orderInfo may be null, in which case it is printed as "null".
     */
    @Override
    public String toString() {
        return "orderInfo:" + String.valueOf(orderInfo) + "\n" + "orderResult:" + orderResult + "\n";
    }
}
