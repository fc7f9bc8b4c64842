/*
 * Sends a single integer under the key web, chosen by the caller from the two type constants.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginOutRequestBody extends BaseRequestBody {

    //0：App手机端   1：web端
    public static final int LOGIN_TYPE_PHONE = 0;

    public static final int LOGIN_TYPE_WEB = 1;


    private int web;

    /**
     * Any int is accepted; nothing checks it against the two constants.
     */
    public LoginOutRequestBody(int web) {
        this.web = web;
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("web",web );

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
