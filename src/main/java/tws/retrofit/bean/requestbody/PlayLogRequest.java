/*
 * Builds a one-key JSON body from an immutable record id set through the builder.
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
public class PlayLogRequest  extends BaseRequestBody{
    private final String record_id;


    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject =new JSONObject();
        try {
            // The field record_id goes out under the key app_record_id.
            jsonObject.put("app_record_id", record_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
