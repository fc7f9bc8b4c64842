/*
 * Wraps one telephony statistics entry in the JSON shape sent to the server: a single-element
 * array under aiui_log, with the fields set through the Lombok-generated builder.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import lombok.Builder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class AIUITelephoneStatisticsDataRequest extends BaseRequestBody {

    public String aiui_sid;
    public String client_state;
    public String remark_name;

    @Builder
    public AIUITelephoneStatisticsDataRequest(String aiui_sid, String client_state,String remark_name) {
        this.aiui_sid = aiui_sid;
        this.client_state = client_state;
        this.remark_name = remark_name;
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject param = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            // Empty or null fields are left out, so aiui_sid s1 with the rest empty yields
            // {"aiui_log":[{"aiui_sid":"s1"}]}; with all three empty, the array still holds one
            // empty object.
            if (!TextUtils.isEmpty(aiui_sid)) {
                object.put("aiui_sid", aiui_sid);
            }
            if (!TextUtils.isEmpty(client_state)) {
                object.put("client_state", client_state);
            }
            if (!TextUtils.isEmpty(remark_name)) {
                object.put("remark_name", remark_name);
            }
            jsonArray.put(object);
            param.put("aiui_log", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }
}
