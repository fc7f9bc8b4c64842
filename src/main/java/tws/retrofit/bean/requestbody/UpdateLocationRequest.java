/*
 * Builds the body that attaches an address to a record identified by record_id.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
@AllArgsConstructor
public class UpdateLocationRequest extends BaseRequestBody {
    private String record_id;
    private String address;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("record_id", record_id);
            // A null or empty address leaves out the key, so only record_id is sent in that case.
            if (!TextUtils.isEmpty(address))
                jsonObject.put("address", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
