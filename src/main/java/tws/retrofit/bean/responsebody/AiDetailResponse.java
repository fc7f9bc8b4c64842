package tws.retrofit.bean.responsebody;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Field names must match the snake_case JSON keys exactly, so renaming one breaks parsing.
 */
@Data
public class AiDetailResponse implements Serializable {

    private String mind;
    private String overview;
    private String status;
    private String summary;
    private List<TodoResponseEntity> todo_list;
    private long update_time;
    private String overview_lang;
    private String todo_lang;
    private String summary_lang;
}
