/*
 * Wraps a single text string in a JSON body of the form shown in the comment below.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;

/**
 * {
 * "text": "string"
 * }
 */
@Builder
public class TextNlpRequestBody extends BaseRequestBody {
    public TextNlpRequestBody(String text) {
        this.text = text;
    }

    public String text;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // putOpt skips null values, so a null text produces an empty object instead of a
            // "text" key.
            jsonObject.putOpt("text", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
