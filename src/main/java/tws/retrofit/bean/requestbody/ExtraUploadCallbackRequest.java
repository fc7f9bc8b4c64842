/*
 * Reports the outcome of an OSS upload back to the server, sending oss_id and a string result.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class ExtraUploadCallbackRequest extends BaseRequestBody {

    private String oss_id;
    private String result; //0 oss写入成功 1-oss写入失败

    /**
     * result is a String, so the status goes out as text such as "0" rather than the number 0.
     */
    @Override
    public JSONObject getParamObject() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oss_id", oss_id);
            jsonObject.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public String getOss_id() {
        return oss_id;
    }

    public String getResult() {
        return result;
    }
}
