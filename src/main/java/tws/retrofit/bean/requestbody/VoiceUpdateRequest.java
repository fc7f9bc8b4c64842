/*
 * Serializes a voiceprint update request carrying feature_id and an important flag.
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
public class VoiceUpdateRequest extends BaseRequestBody {

    private String feature_id;
    private boolean important;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("feature_id", feature_id);
            // The flag is sent as a number rather than a boolean: true becomes 1 and false becomes
            // 0.
            jsonObject.put("important", important ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
