/*
 * Sends a record id together with its new summary text as a two-key JSON body.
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
public class SummaryUpdateRequest extends BaseRequestBody {
    private String record_id;
    private String summary;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("record_id", record_id);
            // With org.json, putting a null value removes the key, so a null summary is omitted
            // rather than sent as null.
            jsonObject.put("summary", summary);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
