/*
 * Carries a refresh token and sends it under the key refreshtoken.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRenewaRequestBody extends BaseRequestBody {

    public LoginRenewaRequestBody(String refreshtoken) {
        this.refreshtoken = refreshtoken;

    }

    private String refreshtoken;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null token leaves the key out, since org.json removes a key put with null.
            jsonObject.put( "refreshtoken", refreshtoken );

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


}
