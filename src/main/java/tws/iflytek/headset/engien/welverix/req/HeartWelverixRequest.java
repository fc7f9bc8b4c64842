/*
 * Sends logic_id 1 with an empty param object, so the body carries only the envelope fields.
 */
package tws.iflytek.headset.engien.welverix.req;

import org.json.JSONObject;

public class HeartWelverixRequest extends BaseWelverixRequestBody {

    public HeartWelverixRequest() {
        this.logic_id = "1";
    }

    @Override
    public JSONObject getParamObject() {
        return new JSONObject();
    }
}
