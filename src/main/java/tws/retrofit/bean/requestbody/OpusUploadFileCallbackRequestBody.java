/*
 * Wraps one oss_id into the JSON body from getParamObject; the Lombok setter lets the id change
 * after building.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Getter
@Setter
@AllArgsConstructor
public class OpusUploadFileCallbackRequestBody extends BaseRequestBody{
    private String oss_id;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oss_id",oss_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
