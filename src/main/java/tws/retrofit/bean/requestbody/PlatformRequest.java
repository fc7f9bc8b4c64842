/*
 * Puts the single builder-set jiguang string into the JSON body returned by getParamObject.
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
public class PlatformRequest extends BaseRequestBody {
    private String jiguang;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("jiguang",jiguang);
        } catch (JSONException e) {
            // A put failure is logged and the empty object is still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
