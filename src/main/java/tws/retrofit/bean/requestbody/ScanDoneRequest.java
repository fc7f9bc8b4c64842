/*
 * Wraps one login id in a single-key JSON body; Lombok supplies the builder, constructor and
 * getter.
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
public class ScanDoneRequest extends BaseRequestBody {
    private String login_id;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", login_id);
        } catch (JSONException e) {
            // The error is only printed; the returned object may then lack the login_id key.
            e.printStackTrace();

        }
        return jsonObject;
    }
}
