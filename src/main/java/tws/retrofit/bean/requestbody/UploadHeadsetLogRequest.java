/*
 * Turns a list of log strings into a JSON object with a single logs array.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor
@Builder
@Getter
@Setter
public class UploadHeadsetLogRequest extends BaseRequestBody {
    private List<String> logs;

    @Override
    public JSONObject getParamObject() {
        JSONObject object = new JSONObject();
        try {
            JSONArray logArray = new JSONArray();
            // A null list gives an empty object with no logs key at all.
            if(logs==null) {
                return object;
            }
            for (String log : logs) {
                // Null and empty entries are dropped, so ["a", "", null] becomes ["a"]. A list
                // made only of empty entries still gives an empty logs array.
                if (log != null && !log.isEmpty()) {
                    logArray.put(log);
                }
            }
            object.put("logs", logArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
