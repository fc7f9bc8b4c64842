/*
 * Builds the JSON for deleting hot words, sending the given ids under the key "key_ids" even
 * though the field is named ids. getIds() returns the same list reference the builder supplied.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热词管理删除行为 request
 */
public class HotWordDelRequest extends BaseRequestBody {

    private List<String> ids; // 热词列表ids
    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // A null or empty list yields "key_ids": [], so the key is always present; otherwise
            // elements are copied in list order, duplicates included.
            if (ids != null && ids.size() > 0) {
                for (String keyId : ids) {
                    jsonArray.put(keyId);
                }
            }
            // The key here differs from IdsRequestBody, which sends the same array shape under
            // "ids".
            jsonObject.put("key_ids", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public HotWordDelRequest(final List<String> ids) {
        this.ids = ids;
    }

    public static HotWordDelRequestBuilder builder() {
        return new HotWordDelRequestBuilder();
    }

    public List<String> getIds() {
        return ids;
    }

    public static class HotWordDelRequestBuilder {
        private List<String> ids;

        HotWordDelRequestBuilder() {
        }

        public HotWordDelRequest build() {
            return new HotWordDelRequest(this.ids);
        }

        public HotWordDelRequestBuilder ids(final List<String> ids) {
            this.ids = ids;
            return this;
        }

        @Override
        public String toString() {
            return "HotWordDelRequest.HotWordDelRequestBuilder(ids=" + this.ids + ")";
        }
    }
}
