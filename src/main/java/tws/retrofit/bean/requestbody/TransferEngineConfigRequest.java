/*
 * Asks for engine settings for a source language, an optional target language and a record type,
 * and getParamObject puts them into a new JSONObject on each call.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * 获取引擎配置
 */
@Getter
@Builder
@AllArgsConstructor
public class TransferEngineConfigRequest extends BaseRequestBody {
    // 源语种
    private String language;
    // 译文语种，为空时不传
    private String target_language;
    // 记录类型
    private int record_type;

    @Override
    public JSONObject getParamObject() {
        JSONObject param = new JSONObject();
        try {
            param.put("language", language);
            // A null or empty target_language leaves that key out of the body.
            if (!TextUtils.isEmpty(target_language)) {
                param.put("target_language", target_language);
            }
            // As a primitive, record_type is always sent, and it is 0 when unset.
            param.put("record_type", record_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }
}
