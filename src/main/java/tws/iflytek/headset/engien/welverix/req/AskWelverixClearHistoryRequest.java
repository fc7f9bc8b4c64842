/*
 * Builds the parameters for logic_id 14: a single record_id, written as given. The base class
 * later wraps them with logic_id and language when the request is turned into a string.
 */
package tws.iflytek.headset.engien.welverix.req;

import org.json.JSONException;
import org.json.JSONObject;

public class AskWelverixClearHistoryRequest extends BaseWelverixRequestBody {

    //会话id
    private String record_id;

    public AskWelverixClearHistoryRequest(String record_id) {
        this.logic_id = "14";
        this.record_id = record_id;
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("record_id", record_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return paramObject;
    }
}
