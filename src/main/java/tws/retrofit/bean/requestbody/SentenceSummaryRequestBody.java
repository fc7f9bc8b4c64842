/*
 * Turns a list of sentence entities into a JSON body holding a language and a "datalist" array.
 * The array has one object per sentence, with its original content, id, source and role name. No
 * audio offsets, translated text or summary flag are sent.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import tws.iflytek.headset.veldebex.SentenceEntity;

@AllArgsConstructor
@Builder
public class SentenceSummaryRequestBody extends BaseRequestBody {
    private String language;
    private List<SentenceEntity> sentenceList;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // A null list leaves datalist as an empty array.
            if (sentenceList != null) {
                for (SentenceEntity entity : sentenceList) {
                    JSONObject sentenceeObj = new JSONObject();
                    sentenceeObj.put("content", entity.getContent());
                    sentenceeObj.put("sentence_id", entity.getSentenceId());
                    sentenceeObj.put("source", entity.getSource());
                    sentenceeObj.put("role", entity.getRoleName());
                    jsonArray.put(sentenceeObj);
                }
            }
            jsonObject.put("language", language);
            jsonObject.put("datalist", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
