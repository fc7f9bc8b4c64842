/*
 * Puts the given token into a JSON body as its only field; the token is final and set once by the
 * constructor or builder.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;

public class ClientLogOutRequest extends BaseRequestBody {

    private final String token;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null token makes put drop the key, leaving an empty object.
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    @SuppressWarnings({"unused", "squid:S1610"})
    @Builder
    public ClientLogOutRequest(final String token) {
        this.token = token;
    }

    @SuppressWarnings({"unused", "squid:S00116"})
    public String getToken() {
        return token;
    }
}
