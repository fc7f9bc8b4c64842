/*
 * One questionnaire entry with title, description, start and end times, id and its surveys, read
 * through Lombok getters.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class QuestionList{
    private String title;
    private String description;
    private long end_time;
    private String id;
    private long start_time;
    private List<Surveys> surveys;
}
