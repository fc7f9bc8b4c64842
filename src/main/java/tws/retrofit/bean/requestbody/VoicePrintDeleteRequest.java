/*
 * Serializes a voiceprint delete request. The JSON holds feature_id only when it is non-empty, so
 * a null or empty id yields an empty object.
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
public class VoicePrintDeleteRequest extends BaseRequestBody {

    private String feature_id;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(feature_id)) {
                jsonObject.put("feature_id", feature_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
