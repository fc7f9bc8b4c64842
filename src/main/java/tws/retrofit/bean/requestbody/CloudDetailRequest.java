/*
 * Names records by a single record_id, a record_ids list or both, plus an ai_prefer_lang code and
 * an optional opt_type. Fields are set once via the constructor or Lombok builder and read by
 * getParamObject, which leaves out each optional field when it is unset.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;

public class CloudDetailRequest extends BaseRequestBody {
    private String record_id;
    private List<String> record_ids;
    private int ai_prefer_lang;
    private int opt_type;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null or empty record_id is skipped, so a caller can rely on record_ids alone.
            if (!TextUtils.isEmpty(record_id)) {
                jsonObject.put("record_id", record_id);
            }
            // ai_prefer_lang has no unset check and is always sent, as 0 if never set.
            jsonObject.put("ai_prefer_lang", ai_prefer_lang);
            // The list is copied element by element into a new JSONArray only when it has entries;
            // a null or empty list sends no record_ids key.
            if (record_ids != null && record_ids.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (String t : record_ids) {
                    jsonArray.put(t);
                }
                jsonObject.put("record_ids", jsonArray);
            }
            // opt_type treats 0 as unset, so an explicit 0 is never sent and the key is simply
            // absent.
            if(opt_type != 0){
                jsonObject.put("opt_type", opt_type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @SuppressWarnings({"unused", "squid:S1610"})
    @Builder
    public CloudDetailRequest(final String record_id, final List<String> record_ids, final int ai_prefer_lang,final int opt_type) {
        this.record_id = record_id;
        this.record_ids = record_ids;
        this.ai_prefer_lang = ai_prefer_lang;
        this.opt_type = opt_type;
    }

    @SuppressWarnings({"unused", "squid:S00116"})
    public int getAi_prefer_lang() {
        return ai_prefer_lang;
    }

    @SuppressWarnings({"unused", "squid:S00116"})
    public int getOpt_type() {
        return opt_type;
    }

    @SuppressWarnings({"unused", "squid:S00116"})
    public String getRecord_id() {
        return record_id;
    }
    @SuppressWarnings({"unused", "squid:S00116"})
    public List<String> getRecord_ids() {
        return record_ids;
    }
}
