/*
 * Reports a headset connection attempt: the builder fills in the result code, failure type and
 * headset model, and getParamObject writes them into a JSON body.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.ToString;

@Builder
@AllArgsConstructor
@ToString
public class ConnectStateRequest extends BaseRequestBody {

    private int result; //连接结果 0连接成功  1连接失败
    private String fail_type; //连接失败类型
    private String headset_model; //耳机型号

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            // result is a primitive, so it is always written; the two string fields are passed on
            // as they stand. A JSONException is only printed.
            jsonObject.put("result", result);
            jsonObject.put("fail_type", fail_type);
            jsonObject.put("headset_model", headset_model);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public String getFail_type() {
        return fail_type;
    }

    public String getHeadset_model() {
        return headset_model;
    }

    public int getResult() {
        return result;
    }
}
