/*
 * Wraps a verification code into a JSON body under the key verifycode.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginOffRequestBodey extends BaseRequestBody {


    public LoginOffRequestBodey(String verifycode) {
        this.verifycode = verifycode;
    }

    private String verifycode;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {

            // A null or empty code is left out, giving an empty JSON object.
            if (!TextUtils.isEmpty( verifycode )) {
                jsonObject.put( "verifycode", verifycode );
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


}
