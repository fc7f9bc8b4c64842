/*
 * Builds upload parameters in one of two shapes chosen by the constructor: a single sentence under
 * logic_id 101, or a list under logic_id 100. getParamObject branches on logic_id, so the chosen
 * constructor fixes both the id and the layout of param. Each sentence is wrapped in a
 * SentenceEntityJson at construction, and its toJson supplies the per-sentence object.
 */
package tws.iflytek.headset.engien.welverix.req;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.veldebex.SentenceEntity;

public class UploadWelverixRequest extends BaseWelverixRequestBody {

    private SentenceEntityJson entity;

    private List<SentenceEntityJson> entityList;

    public UploadWelverixRequest(SentenceEntity entity) {
        this.logic_id = "101";
        this.entity = new SentenceEntityJson(entity);
    }

    public UploadWelverixRequest(List<SentenceEntity> list) {
        this.logic_id = "100";
        entityList = new ArrayList<>();
        for (SentenceEntity item : list) {
            this.entityList.add(new SentenceEntityJson(item));
        }
    }

    @Override
    public JSONObject getParamObject() {
        try {
            if ("101".equals(logic_id)) {
                JSONObject paramObject = new JSONObject();
                if (entity == null) {
                    return paramObject;
                }
                // A single sentence's JSON becomes the whole param object, not a nested field.
                return entity.toJson();
            } else if ("100".equals(logic_id)) {
                JSONObject paramObject = new JSONObject();
                // An empty list sends an empty param object with no data key.
                if (entityList == null || entityList.isEmpty()) {
                    return paramObject;
                }
                JSONArray jsonArray = new JSONArray();
                for (SentenceEntityJson item : entityList) {
                    jsonArray.put(item.toJson());
                }
                // For a list of two sentences, param is {"data": [first, second]} in list order.
                paramObject.put("data", jsonArray);
                return paramObject;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }
}
