package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor
@Builder
@Getter
public class TodoDeleteRequest extends BaseRequestBody {
    private String record_id;
    private String todo_id;
    private String sub_id;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("record_id", record_id);
            jsonObject.put("todo_id", todo_id);
            // TextUtils.isEmpty is true for null and for an empty string, so sub_id is left out
            // entirely in both cases.
            if (!TextUtils.isEmpty(sub_id)) {
                jsonObject.put("sub_id", sub_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
