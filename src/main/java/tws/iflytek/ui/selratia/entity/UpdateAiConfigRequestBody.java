/*
 * Request body for updating AI settings. The builder sets one map of setting keys to string
 * values, and getParamObject copies that map into a flat JSONObject.
 */
package tws.iflytek.ui.selratia.entity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import tws.retrofit.bean.requestbody.BaseRequestBody;

/**
 *更新AI配置请求body
 */
@Builder
@AllArgsConstructor
public class UpdateAiConfigRequestBody extends BaseRequestBody {

    private HashMap<String, String> params;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each entry becomes a string member. If put throws, the loop stops and the object
            // built so far is returned.
            for (String key : params.keySet()) {
                jsonObject.put(key, params.get(key));
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return jsonObject;
    }
}
