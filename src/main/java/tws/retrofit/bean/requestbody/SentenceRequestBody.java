/*
 * Turns a list of sentence entities into a JSON body with a language, a summary flag and a
 * "datalist" array holding one object per sentence. Each entry copies the sentence id, audio start
 * and end offsets, source and role name. Its content comes from either the original text or the
 * translation, chosen by isOtherLanguage.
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
public class SentenceRequestBody extends BaseRequestBody {
    private String language;
    private List<SentenceEntity> sentenceList;
    private boolean summary;
    private boolean isOtherLanguage;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // A null list is allowed and yields an empty datalist rather than an exception.
            if (sentenceList != null) {
                for (SentenceEntity entity : sentenceList) {
                    JSONObject sentenceeObj = new JSONObject();

                    // isOtherLanguage only picks which text fills "content"; the flag itself is
                    // not sent.
                    if (isOtherLanguage) {
                        sentenceeObj.put("content", entity.getTranslate());
                    } else {
                        sentenceeObj.put("content", entity.getContent());
                    }
                    sentenceeObj.put("sentence_id", entity.getSentenceId());
                    sentenceeObj.put("start_time", entity.getAudioStartOffset());
                    sentenceeObj.put("end_time", entity.getAudioEndOffset());
                    sentenceeObj.put("source", entity.getSource());
                    sentenceeObj.put("role", entity.getRoleName());
                    // Every entry carries the fixed pair "wp": "p".
                    sentenceeObj.put("wp", "p");
                    jsonArray.put(sentenceeObj);
                }
            }
            jsonObject.put("language", language);
            jsonObject.put("summary", summary);
            jsonObject.put("datalist", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
