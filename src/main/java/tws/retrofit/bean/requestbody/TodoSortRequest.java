package tws.retrofit.bean.requestbody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import tws.iflytek.headset.db.veldebex.TodoEntity;

/**
 * 子办事排序请求
 */
@Getter
@Builder
@AllArgsConstructor
public class TodoSortRequest extends BaseRequestBody {

    // 办事日志id
    private String record_id;
    // 办事id
    private String todo_id;
    // 子办事重新排序后的列表
    private List<TodoEntity> sub_list;

    @Override
    public JSONObject getParamObject() {
        JSONObject param = new JSONObject();
        try {
            param.put("record_id", record_id);
            param.put("todo_id", todo_id);
            // With a null or empty list, the sub_list key is left out entirely rather than sent as
            // an empty array.
            if (sub_list != null && sub_list.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (TodoEntity item : sub_list) {
                    JSONObject sub_item = new JSONObject();
                    // Each entity maps to _id, text, check and sort, in list order, and check is
                    // sent as 1 or 0.
                    sub_item.put("_id", item.getSelfId());
                    sub_item.put("text", item.getText());
                    sub_item.put("check", item.isChecked() ? 1 : 0);
                    sub_item.put("sort", item.getSort());
                    jsonArray.put(sub_item);
                }
                param.put("sub_list", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }
}
