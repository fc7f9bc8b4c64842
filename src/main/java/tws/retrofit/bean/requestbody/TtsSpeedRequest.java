/*
 * Builds a text-to-speech speed request. Each language-to-engine entry of the engines map becomes
 * one object in the engines array, and the speed is sent only when it is in range.
 */
package tws.retrofit.bean.requestbody;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
@AllArgsConstructor
public class TtsSpeedRequest extends BaseRequestBody {
    private int tts_speed;

    private HashMap<String, Integer> engines;//语种/使用的Tts语言类型



    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            // The array follows HashMap iteration order, so it need not match the order in which
            // entries were added.
            for (String key : engines.keySet()) {
                JSONObject obj = new JSONObject();
                obj.put("tts_type", engines.get(key));
                obj.put("language", key);
                array.put(obj);
            }

            // Only speeds 0 to 4 are sent. For example, 5 or -1 leaves tts_speed out of the body
            // entirely.
            if (tts_speed == 0
                    || tts_speed == 1
                    || tts_speed == 2
                    || tts_speed == 3
                    || tts_speed == 4) {
                jsonObject.put("tts_speed", tts_speed);
            }
            jsonObject.put("engines", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
