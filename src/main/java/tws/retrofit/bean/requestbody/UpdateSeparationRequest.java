/*
 * Builds the voice-separation update body from four fields set through the builder or the all-args
 * constructor, writing every field with no checks.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * 声音分离修改Body
 */

@Builder
@Getter
@AllArgsConstructor
public class UpdateSeparationRequest extends BaseRequestBody {
    /**
     * The fields are final, so an instance cannot change after construction and each update needs
     * a newly built request.
     */
    private final String record_id;
    private final long update_time;
    private final String app_record_id;
    private final int role_size;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("record_id", record_id);
            jsonObject.put("update_time", update_time);
            jsonObject.put("app_record_id", app_record_id);
            jsonObject.put("role_size", role_size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
