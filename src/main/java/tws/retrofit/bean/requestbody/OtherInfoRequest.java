/*
 * Sends a list of bluetooth strings as a JSON array by converting the list to Gson text and
 * reparsing that text into a JSONArray.
 */
package tws.retrofit.bean.requestbody;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@Builder
@AllArgsConstructor
public class OtherInfoRequest extends BaseRequestBody {
    private List<String> bluetooth;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null list becomes the text null, which JSONArray rejects, so the caught exception
            // leaves the key out.
            jsonObject.put("bluetooth", new JSONArray(new Gson().toJson(bluetooth)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
