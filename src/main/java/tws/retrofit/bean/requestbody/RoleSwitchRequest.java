/*
 * Builds a JSON body for one app record, sending the record id and a boolean role flag.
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
public class RoleSwitchRequest extends BaseRequestBody {
    private String app_record_id;
    private boolean role;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_record_id", app_record_id);
            // The flag is sent as a number: true becomes 1 and false becomes 0.
            jsonObject.put("role", role ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
