/*
 * Holds one feedback record as a Lombok data object with a builder and an all-arguments
 * constructor; its equals and hashCode also call GsonEntity's versions.
 */
package tws.retrofit.bean.responsebody;

import com.garritia.common.entity.GsonEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Builder
@Data
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class FeedbackEntity extends GsonEntity {
    private String message_id;
    private String answer;
    private String feedback_date;
    private long feedback_time;
    private String mobile;
    private String question;
}
