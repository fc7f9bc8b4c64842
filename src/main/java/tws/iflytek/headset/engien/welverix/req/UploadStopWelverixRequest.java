/*
 * Builds the parameters for logic_id 102 with the same single app_record_id key as the logic_id
 * 109 request; only the logic_id differs.
 */
package tws.iflytek.headset.engien.welverix.req;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadStopWelverixRequest extends BaseWelverixRequestBody {

    //端侧为app录音id
    private String app_record_id;

    public UploadStopWelverixRequest(String app_record_id) {
        this.logic_id = "102";
        this.app_record_id = app_record_id;
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("app_record_id", app_record_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return paramObject;
    }
}
