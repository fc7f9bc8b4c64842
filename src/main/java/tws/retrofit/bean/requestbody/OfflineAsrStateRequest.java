/*
 * Turns an oss_id and language, set through the Lombok builder, into the JSON body returned by
 * getParamObject.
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
public class OfflineAsrStateRequest extends BaseRequestBody{
    private String oss_id;
    private String language;


    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oss_id",oss_id);
            jsonObject.put("language",language);
        } catch (JSONException e) {
            // A failed put is only logged; the partly filled object is still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
