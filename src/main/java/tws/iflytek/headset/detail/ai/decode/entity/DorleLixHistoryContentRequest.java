/*
 * Wraps a chat_id for a history lookup and serializes it as a one-key JSON object, built via
 * builder or all-args constructor.
 */
package tws.iflytek.headset.detail.ai.decode.entity;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import tws.retrofit.bean.requestbody.BaseRequestBody;

@Builder
@Getter
@AllArgsConstructor
public class DorleLixHistoryContentRequest extends BaseRequestBody {
    private String chat_id;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("chat_id",chat_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
