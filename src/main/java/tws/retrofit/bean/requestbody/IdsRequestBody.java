/*
 * Wraps a list of id strings as {"ids": [...]}, the same shape HotWordDelRequest produces under a
 * different key.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ids请求参数实体
 */
public class IdsRequestBody extends BaseRequestBody{
    private List<String> ids;

    @Override
    public JSONObject getParamObject() {
        JSONObject object = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Null and empty lists are handled alike and both send "ids": []; otherwise every
            // element is copied in order, duplicates included.
            if (ids != null && ids.size() > 0) {
                for (String keyId : ids) {
                    jsonArray.put(keyId);
                }
            }
            object.put("ids", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public IdsRequestBody(final List<String> ids) {
        this.ids = ids;
    }

    public static IdsRequestBodyBuilder builder() {
        return new IdsRequestBodyBuilder();
    }

    public static class IdsRequestBodyBuilder {
        private List<String> ids;

        IdsRequestBodyBuilder() {
        }

        /**
         * The builder's list reference is passed on as is, so changing that list between build()
         * and getParamObject() changes the ids that are sent.
         */
        public IdsRequestBody build() {
            return new IdsRequestBody(this.ids);
        }

        public IdsRequestBodyBuilder ids(final List<String> ids) {
            this.ids = ids;
            return this;
        }

        @Override
        public String toString() {
            return "IdsRequestBody.IdsRequestBodyBuilder(ids=" + this.ids + ")";
        }
    }
}
