/*
 * Builds the request that changes a record's title. It sends the record id, title and update time
 * every time, and the category only when one is given.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * 修改录音标题请求
 */
@Builder
@Getter
@AllArgsConstructor
public class UpdatetitleRequest extends BaseRequestBody {
    private String record_id;
    private String title;
    private long update_time;
    private String category_id;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("record_id", record_id);
            jsonObject.put("title", title);
            jsonObject.put("update_time", update_time);
            // A null or empty category_id leaves out the key, so no category is sent in that case.
            if (!TextUtils.isEmpty(category_id))
                jsonObject.put("category_id", category_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
