/*
 * Builds the parameters for logic_id 18 by sending the single record_id it is given. Apart from
 * the logic_id, the object is the same as the clear-history request's.
 */
package tws.iflytek.headset.engien.welverix.req;

import org.json.JSONException;
import org.json.JSONObject;

public class AskWelverixResetContextRequest extends BaseWelverixRequestBody {

    //会话id
    private String record_id;

    public AskWelverixResetContextRequest(String record_id) {
        this.logic_id = "18";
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
