/*
 * Response body that says whether questions exist and lists them as QuestionList entries.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class QuestionResponse extends BaseRes {
    private boolean has_question;
    private List<QuestionList> question_list;
}
