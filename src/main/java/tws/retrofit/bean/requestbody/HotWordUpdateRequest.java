/*
 * Builds the JSON for changing one hot word: its id and its new text. Leaving key_id unset or
 * empty drops the "key_id" key, so the same class can also produce a body that carries only
 * "text".
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热词管理单条修改 request
 */
public class HotWordUpdateRequest extends BaseRequestBody {

    private String key_id; // 热词id
    private String text; // 热词文本

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // TextUtils.isEmpty treats null and "" the same, and in either case no "key_id" key is
            // written.
            if (!TextUtils.isEmpty(key_id)) {
                jsonObject.put("key_id", key_id);
            }
            // Always attempted; with org.json a null text removes the key, so an unset text is
            // absent instead of null.
            jsonObject.put("text", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public HotWordUpdateRequest(final String key_id, final String text) {
        this.key_id = key_id;
        this.text = text;
    }

    public static HotWordUpdateRequestBuilder builder() {
        return new HotWordUpdateRequestBuilder();
    }

    public String getKey_id() {
        return key_id;
    }

    public String getText() {
        return text;
    }

    public static class HotWordUpdateRequestBuilder {
        private String key_id;
        private String text;

        /**
         * Package-private, so code outside this package uses HotWordUpdateRequest.builder().
         */
        HotWordUpdateRequestBuilder() {
        }

        public HotWordUpdateRequest build() {
            return new HotWordUpdateRequest(this.key_id, this.text);
        }

        public HotWordUpdateRequestBuilder key_id(final String key_id) {
            this.key_id = key_id;
            return this;
        }

        public HotWordUpdateRequestBuilder text(final String text) {
            this.text = text;
            return this;
        }

        @Override
        public String toString() {
            return "HotWordUpdateRequest.HotWordUpdateRequestBuilder(key_id=" + this.key_id + ", text=" + this.text + ")";
        }
    }
}
