/*
 * Serializable record of one usage span: times, duration, order id, language and resource type,
 * with Lombok generating accessors, equals, hashCode, toString and a builder.
 */
package tws.retrofit.bean.requestbody;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class TransferDurationListEntity implements Serializable {
    /**
     * 开始时间
     */
    private long begin_time;
    /**
     * 结束时间
     */
    private long end_time;

    /**
     * 时长
     */
    private long duration;
    /**
     * 订单id
     */
    private String order_id;

    // 语种
    private String language;

    // 資源類型
    private int resource_type;
}
