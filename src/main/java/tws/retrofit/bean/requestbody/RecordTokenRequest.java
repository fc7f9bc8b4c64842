/*
 * Builds a JSON body carrying an optional record_id, created through the builder or all-args
 * constructor.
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
public class RecordTokenRequest extends BaseRequestBody {
    private String record_id;
    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // TextUtils.isEmpty is true for null and for "", so either one yields an empty object
            // {} instead of a record_id key.
            if(!TextUtils.isEmpty(record_id)){
                jsonObject.put("record_id",record_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
