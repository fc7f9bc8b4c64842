/*
 * Builds the JSON body for sharing one app record: the record id, day count, title, the none and
 * online integers, a fixed version of 1, and an engine code remapped from the field's value.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor
@Builder
@Getter
public class ShareContextRequest extends BaseRequestBody {
    private String app_record_id;
    private int days;
    private int none;
    private int online;
    private String title;
    private int engine;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_record_id", app_record_id);
            jsonObject.put("version", 1);
            jsonObject.put("days", days);
            jsonObject.put("none", none);
            jsonObject.put("online", online);
            jsonObject.put("title", title);
            // Engine values are translated rather than copied: 1 is sent as 2; 0, 6, 7 and 10 pass
            // through unchanged; any other value, such as 3, falls back to 0.
            if (engine == 0) {
                jsonObject.put("engine", 0);
            } else if (engine == 1) {
                jsonObject.put("engine", 2);
            } else if (engine == 6) {
                jsonObject.put("engine", 6);
            } else if (engine == 7) {
                jsonObject.put("engine", 7);
            } else if (engine == 10) {
                jsonObject.put("engine", 10);
            } else {
                jsonObject.put("engine", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
