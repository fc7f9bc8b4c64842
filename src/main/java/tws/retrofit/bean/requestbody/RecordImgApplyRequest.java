/*
 * Builds the request body for an image-upload call from a record id, file name and file size,
 * turned into JSON by getParamObject.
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
public class RecordImgApplyRequest extends BaseRequestBody {
    private String app_record_id;
    private String file_name;
    private long file_size;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_record_id",app_record_id);
            jsonObject.put("file_name",file_name);
            jsonObject.put("file_size",file_size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
