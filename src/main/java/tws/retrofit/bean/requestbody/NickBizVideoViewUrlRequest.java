/*
 * Request body that always sends the same config_resource_id. The value is set at declaration and
 * never changed, since no constructor or setter writes it.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

public class NickBizVideoViewUrlRequest extends BaseRequestBody {

    private String config_resource_id = "usage_alias_name";


    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put( "config_resource_id", config_resource_id );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;

    }


    public String getConfig_resource_id() {
        return this.config_resource_id;
    }
}
