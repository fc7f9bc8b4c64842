/*
 * Builds the JSON parameters for a request that carries a file name, a business type and a path,
 * and always asks for write permission.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;

@AllArgsConstructor
@Builder
public class UploadFilePermissionRequestBody extends BaseRequestBody {
    /**
     * These are the business type values callers can pass as biz_type; the class itself never
     * checks which one is set.
     */
    public static final String BIZ_TYPE_CALL_RECORD = "call_record";
    public static final String BIZ_TYPE_FEEDBACK = "app_feedback_log";
    private String file_name;
    private String biz_type;
    private String file_path;

    @Override
    public JSONObject getParamObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("file_name", file_name);
            object.put("biz_type", biz_type);
            object.put("file_path", file_path);
            // Permission is always sent as a one-element array holding "write", whatever the other
            // fields contain.
            JSONArray jsonArray = new JSONArray();
            jsonArray.put("write");
            object.put("permission", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
