package tws.retrofit.bean.responsebody;

import lombok.Data;

@Data
public class ContentGetResult {
    private OrderInfo orderInfo;
    private String orderResult;

    /**
     * orderInfo must be non-null, because this dereferences it directly.
     */
    @Override
    public String toString() {
        return "orderInfo:" + orderInfo.toString() + "\n" + "orderResult:" + orderResult + "\n";
    }
}
