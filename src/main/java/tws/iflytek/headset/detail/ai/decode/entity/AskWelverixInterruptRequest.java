/*
 * Builds a request whose logic_id is "134" and whose parameters are a JSON object holding only
 * chat_id.
 */
package tws.iflytek.headset.detail.ai.decode.entity;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;
import tws.iflytek.headset.engien.welverix.req.BaseWelverixRequestBody;

@Builder
public class AskWelverixInterruptRequest extends BaseWelverixRequestBody {
    private String chat_id;

    /**
     * Lombok's builder calls this one-argument constructor, so built instances also get logic_id
     * "134".
     */
    public AskWelverixInterruptRequest(String chat_id) {
        this.logic_id = "134";
        this.chat_id = chat_id;
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("chat_id", chat_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
