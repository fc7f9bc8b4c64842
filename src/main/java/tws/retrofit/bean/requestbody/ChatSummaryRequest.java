/*
 * Reports on a record with its id, two integer codes type and result, an optional list of integer
 * reasons and an optional free-text desc. All five values are fixed through the constructor or its
 * Lombok builder, and getParamObject turns them into the body, leaving out reasons and desc when
 * they carry nothing.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;

public class ChatSummaryRequest extends BaseRequestBody {
    private String record_id;
    private int type;
    private int result;
    private List<Integer> reasons;
    private String desc;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("record_id", record_id);
            // type and result are primitives, so they are always sent, as 0 when the builder never
            // sets them.
            jsonObject.put("type", type);
            jsonObject.put("result", result);
            // The array is created before the check but attached only when the list has entries,
            // so a null or empty list leaves out the reasons key entirely.
            JSONArray jsonArray = new JSONArray();
            if (reasons != null && !reasons.isEmpty()) {
                for (Integer t : reasons) {
                    jsonArray.put(t);
                }
                jsonObject.put("reasons", jsonArray);
            }
            // desc is sent only when non-empty; an empty string is left out the same way as null.
            if (!TextUtils.isEmpty(desc)) {
                jsonObject.put("desc", desc);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Builder
    @SuppressWarnings({"unused", "squid:S1610"})
    public ChatSummaryRequest(final String record_id, final int type, final int result, final List<Integer> reasons, final String desc) {
        this.record_id = record_id;
        this.type = type;
        this.result = result;
        this.reasons = reasons;
        this.desc = desc;
    }

    @SuppressWarnings({"unused", "squid:S00116"})
    public String getDesc() {
        return desc;
    }

    @SuppressWarnings({"unused", "squid:S00116"})
    public List<Integer> getReasons() {
        return reasons;
    }

    @SuppressWarnings({"unused", "squid:S00116"})
    public String getRecord_id() {
        return record_id;
    }

    @SuppressWarnings({"unused", "squid:S00116"})
    public int getResult() {
        return result;
    }

    @SuppressWarnings({"unused", "squid:S00116"})
    public int getType() {
        return type;
    }
}
