/*
 * Carries engine settings (languages, record type and speaker) and serializes them to JSON, with
 * the languages as an array.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class EngineConfigRequest extends BaseRequestBody {

    private List<String> language;
    private int record_type;
    private int speaker;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray jsonArray = new JSONArray();
            // Languages keep their list order; for example, ["en","zh"] becomes
            // "language":["en","zh"]. A null list throws NullPointerException here, outside the
            // JSONException catch, so the builder has to set it.
            for (String lang : language) {
                jsonArray.put(lang);
            }

            jsonObject.put("language", jsonArray);
            jsonObject.put("record_type", record_type);
            jsonObject.put("speaker", speaker);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public List<String> getLanguage() {
        return language;
    }

    public int getRecord_type() {
        return record_type;
    }

    public int getSpeaker() {
        return speaker;
    }
}
