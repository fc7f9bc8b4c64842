/*
 * Sends one record_id as the whole JSON body.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;

public class ChatGptRequest extends BaseRequestBody {

    private String record_id;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is put without a check, and org.json's put removes the key when the value is
            // null, so a null id yields an empty object rather than a null field.
            jsonObject.put("record_id", record_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @SuppressWarnings({"unused", "squid:S1610"})
    @Builder
    public ChatGptRequest(final String record_id) {
        this.record_id = record_id;
    }
    @SuppressWarnings({"unused", "squid:S00116"})
    public String getRecord_id() {
        return record_id;
    }
}
