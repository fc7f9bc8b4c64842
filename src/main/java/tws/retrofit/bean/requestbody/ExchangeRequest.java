/*
 * Sends a single code value, set once through the builder, as the JSON body {"code": ...}.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class ExchangeRequest extends BaseRequestBody {

    private final String code;

    /**
     * Prints any JSONException and returns the object, which is empty if the put failed.
     */
    @Override
    public JSONObject getParamObject() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public String getCode() {
        return code;
    }
}
