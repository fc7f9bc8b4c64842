/*
 * Sends a logout body of the single form {"web": value}; the value is written unchecked, so any
 * int passes through, and the class constants LOGINTYPY_PHONE and LOGINTYPY_WEB hold 0 and 1.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginOutRequestBodey extends BaseRequestBody {

    public static final int LOGINTYPY_PHONE = 0;
    public static final int LOGINTYPY_WEB = 1;
    public int web;

    public LoginOutRequestBodey(int web) {
        this.web = web;
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put("web", web);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramObj;
    }
}
