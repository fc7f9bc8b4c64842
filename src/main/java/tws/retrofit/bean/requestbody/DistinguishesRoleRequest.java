/*
 * Asks for role separation of a recording: the record id, business tag and expected role count are
 * fixed at build time and copied into a JSON body under matching keys.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class DistinguishesRoleRequest extends BaseRequestBody {

    private final String record_id;
    private final String business;
    private final int role_count;

    /**
     * Builds a fresh object on each call. role_count is always written. A JSONException is
     * printed, and the keys added before it are kept.
     */
    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("record_id", record_id);
            jsonObject.put("business", business);
            jsonObject.put("role_count", role_count);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public String getBusiness() {
        return business;
    }

    public String getRecord_id() {
        return record_id;
    }

    public int getRole_count() {
        return role_count;
    }


}
