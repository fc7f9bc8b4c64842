/*
 * Holds one order id; Lombok @Data supplies its accessors, equality and toString.
 */
package tws.retrofit.bean.responsebody;

import lombok.Data;

@Data
public class ContentUpload {
    private String orderId;
}
