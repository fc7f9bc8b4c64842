/*
 * Holds one piece of translation feedback, which setData fills from a TranslationFeedbackEntity by
 * copying its paragraph index, type, id list and description text.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;

@Setter
@Getter
@Builder
@AllArgsConstructor
public class TransFeedbackDetail {

    private String p_id;

    private int evaluate;

    private List<Integer> check_box;

    private String evaluate_value;

    /**
     * Returns this so the call can be chained, and a null entity leaves every field as it was.
     */
    public TransFeedbackDetail setData(TranslationFeedbackEntity entity) {
        if (entity != null) {
            p_id = entity.getParagraphIndex();
            evaluate = entity.getType();
            check_box = entity.getUnlikeIds();
            evaluate_value = entity.getContentDescription();
        }

        return this;
    }
}
