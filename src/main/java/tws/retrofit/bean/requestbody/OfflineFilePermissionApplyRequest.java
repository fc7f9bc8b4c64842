/*
 * Packs five builder-set values describing a recorded file into the flat JSON object that
 * getParamObject returns, one key per field with the field's own name.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
@AllArgsConstructor
public class OfflineFilePermissionApplyRequest extends BaseRequestBody{
    private String app_record_id;
    private String file_name;
    private long file_size;
    private long duration;
    private int opus;


    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_record_id",app_record_id);
            jsonObject.put("file_name",file_name);
            // The long values are stored as JSON numbers, so file_size and duration keep their
            // full 64-bit range.
            jsonObject.put("file_size",file_size);
            jsonObject.put("duration",duration);
            jsonObject.put("opus",opus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
