/*
 * Builds the firmware upgrade query from the current version and the headset model. With no
 * @Getter, the fields are read only through getParamObject.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;

/**
 * 升级固件请求body
 */
@Builder
@AllArgsConstructor
public class UpgradeFirmwareRequestBody extends BaseRequestBody {
    private String version;
    private String headsetModel;

    /**
     * 获取参数json对象
     *
     * @return json对象
     */
    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each value is sent only when it is non-empty, so with neither set the body is an
            // empty JSON object.
            if (!TextUtils.isEmpty(version)) {
                jsonObject.put("current_version", version);
            }
            if (!TextUtils.isEmpty(headsetModel))
                jsonObject.put("headset_type", headsetModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
