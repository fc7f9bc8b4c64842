/*
 * Serializable Lombok data class for one record's evaluation: record id, category type, result,
 * ids of unsuitable categories and the reason text.
 */
package tws.iflytek.headset.detail.ai;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class SummaryToDoResponse implements Serializable {
    /**
     * 记录唯一标识
     */
    private String record_id;
    /**
     * 评估类别
     */
    private int type;
    /**
     * 评估结果
     */
    private int result;
    /**
     * 不合适的类别id
     */
    private List<Integer> reasons;
    /**
     * 不合适的原因
     */
    private String desc;
}
