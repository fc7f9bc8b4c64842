package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * 办事更新请求
 */
@Getter
@Builder
@AllArgsConstructor
public class TodoUpdateRequest extends BaseRequestBody {

    // 办事日志id
    private String record_id;
    // 办事id
    private String todo_id;
    // 办事内容
    private String text;
    // 来源
    private String origin;

    @Override
    public JSONObject getParamObject() {
        JSONObject param = new JSONObject();
        try {
            param.put("record_id", record_id);
            param.put("todo_id", todo_id);
            param.put("text", text);
            param.put("origin", origin);
        } catch (JSONException e) {
            // Errors are printed only, and the caller still gets an object.
            e.printStackTrace();
        }
        return param;
    }
}
