/*
 * Builds a request body whose JSON holds only the record_id given to the builder.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;
import lombok.Getter;

@Getter
public class CompleteRoleStatusRequest extends BaseRequestBody {
    private final String record_id;

    @Builder
    public CompleteRoleStatusRequest(String record_id) {
        this.record_id = record_id;
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject object = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null record_id yields an
            // empty object.
            object.put("record_id", record_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
