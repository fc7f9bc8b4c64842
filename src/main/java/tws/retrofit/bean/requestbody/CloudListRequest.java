/*
 * Makes a paged list-query body from a page size and a timestamp held as a String, both final.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;

public class CloudListRequest extends BaseRequestBody {
    private final int page_size;
    private final String timestamp;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // An unset page_size of 0 becomes 20; for example, a builder call that sets only
            // timestamp sends page_size 20.
            jsonObject.put("page_size", page_size == 0 ? 20 : page_size);
            // The timestamp goes out as a JSON string, not a number, and a null one drops the key.
            jsonObject.put("timestamp", timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @SuppressWarnings({"unused", "squid:S1610"})
    @Builder
    public CloudListRequest(final int page_size, final String timestamp) {
        this.page_size = page_size;
        this.timestamp = timestamp;
    }
    @SuppressWarnings({"unused", "squid:S00116"})
    public int getPage_size() {
        return page_size;
    }
    @SuppressWarnings({"unused", "squid:S00116"})
    public String getTimestamp() {
        return timestamp;
    }
}
