/*
 * Builds a JSON parameter object that holds only a record id.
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
public class VerifyCodeImageRequest extends BaseRequestBody {
    private String record_id;
    @Override
    public JSONObject getParamObject() {
        JSONObject object = new JSONObject();
        try {
            // A null record_id leaves the key out, because org.json's put removes the mapping when
            // given a null value.
            object.put("record_id", record_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
