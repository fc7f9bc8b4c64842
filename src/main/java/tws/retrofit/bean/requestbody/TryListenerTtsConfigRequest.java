/*
 * Serialises the text to preview with a text-to-speech configuration, together with the force_wlzn
 * flag, into a JSON request body.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * 试听各tts配置
 */
@Builder
@Getter
@AllArgsConstructor
public class TryListenerTtsConfigRequest extends BaseRequestBody {
    private String txt;
    private int force_wlzn;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("txt", txt);
            jsonObject.put("force_wlzn", force_wlzn);
            // The sensitive flag is fixed at 1 and cannot be set through the builder.
            jsonObject.put("sensitive", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
