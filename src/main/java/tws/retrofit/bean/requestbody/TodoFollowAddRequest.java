package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * 办事进度添加请求
 */
@Getter
@Builder
@AllArgsConstructor
public class TodoFollowAddRequest extends BaseRequestBody {

    // 办事日志id
    private String record_id;
    // 办事id
    private String todo_id;
    // 进度内容
    private String content;

    @Override
    public JSONObject getParamObject() {
        JSONObject param = new JSONObject();
        try {
            param.put("record_id", record_id);
            param.put("todo_id", todo_id);
            param.put("content", content);
        } catch (JSONException e) {
            // On a JSONException the error is printed and the object built so far is returned.
            e.printStackTrace();
        }
        return param;
    }
}
