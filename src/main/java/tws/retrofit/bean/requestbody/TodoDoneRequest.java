package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * 办事完成请求体
 */
@Getter
@Builder
@AllArgsConstructor
public class TodoDoneRequest extends BaseRequestBody {

    // 办事日志id
    private String record_id;
    // 办事id
    private String todo_id;
    // 子办事id，为空时不传
    private String sub_id;
    // 是否已经完成
    private boolean check;

    @Override
    public JSONObject getParamObject() {
        JSONObject param = new JSONObject();
        try {
            param.put("record_id", record_id);
            param.put("todo_id", todo_id);
            // The boolean goes out as an integer: true becomes 1 and false becomes 0.
            param.put("check", check ? 1 : 0);
            // A null or empty sub_id leaves the key out.
            if (!TextUtils.isEmpty(sub_id)) {
                param.put("sub_id", sub_id);
            }
        } catch (JSONException e) {
            // A JSONException is only printed, so the partly filled object is still returned.
            e.printStackTrace();
        }
        return param;
    }
}
