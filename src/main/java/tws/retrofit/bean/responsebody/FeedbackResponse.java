/*
 * Wraps a list of FeedbackEntity records as a serializable Lombok data object with a builder.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Builder
@Data
@AllArgsConstructor
public class FeedbackResponse implements Serializable {

    private List<FeedbackEntity> feedback_list;

}
