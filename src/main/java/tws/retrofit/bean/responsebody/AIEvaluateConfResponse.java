/*
 * Response holding lists of AiEvaluateBadReasonEntity for five categories. No SerializedName is
 * given, so the JSON keys must match the field names.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import tws.iflytek.headset.detail.ai.decode.entity.AiEvaluateBadReasonEntity;

@Data
@Builder
@AllArgsConstructor
public class AIEvaluateConfResponse implements Serializable {

    private List<AiEvaluateBadReasonEntity> configs;
    private List<AiEvaluateBadReasonEntity> todo;
    private List<AiEvaluateBadReasonEntity> summary;
    private List<AiEvaluateBadReasonEntity> engine;
    private List<AiEvaluateBadReasonEntity> trans;
}
