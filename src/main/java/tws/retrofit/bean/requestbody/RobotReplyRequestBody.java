/*
 * Packs source language, target language and original text into a flat JSON body, keyed by the
 * field names.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;

@AllArgsConstructor
@Builder
public class RobotReplyRequestBody extends BaseRequestBody {
    private String src_language;
    private String tgt_language;
    private String origin_text;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("src_language", src_language);
            jsonObject.put("tgt_language", tgt_language);
            jsonObject.put("origin_text", origin_text);
        } catch (JSONException e) {
            // A failed put is only logged; the caller still gets the object with the keys added
            // before it.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
