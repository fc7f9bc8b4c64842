/*
 * Sends logic_id 27 with an empty param object; only the envelope fields carry information.
 */
package tws.iflytek.headset.engien.welverix.req;

import org.json.JSONObject;

public class ReloadVoiceRequest extends BaseWelverixRequestBody {

    public ReloadVoiceRequest() {
        this.logic_id = "27";
    }

    @Override
    public JSONObject getParamObject() {
        return new JSONObject();
    }
}
