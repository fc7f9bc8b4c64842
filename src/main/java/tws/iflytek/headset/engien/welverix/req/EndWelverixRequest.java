/*
 * Sends logic_id 4 with an empty param object; the request carries no data of its own.
 */
package tws.iflytek.headset.engien.welverix.req;

import org.json.JSONObject;

public class EndWelverixRequest extends BaseWelverixRequestBody {

    public EndWelverixRequest() {
        this.logic_id = "4";
    }

    @Override
    public JSONObject getParamObject() {
        return new JSONObject();
    }
}
