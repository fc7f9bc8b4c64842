/*
 * Serializes a voiceprint creation request to JSON. Instances come from Lombok's builder or
 * all-args constructor, and getParamObject maps each field to the key of the same name.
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
public class VoicePrintCreateRequest extends BaseRequestBody {

    private String feature_id;
    private String name;
    private String audio_data;
    private String audio_type;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // feature_id is optional and is written only when non-empty. The other three keys are
            // put unconditionally.
            if (!TextUtils.isEmpty(feature_id)) {
                jsonObject.put("feature_id", feature_id);
            }

            jsonObject.put("name", name);
            jsonObject.put("audio_data", audio_data);
            jsonObject.put("audio_type", audio_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
