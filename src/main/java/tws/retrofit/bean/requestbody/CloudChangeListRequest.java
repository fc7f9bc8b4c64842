/*
 * Makes a paged list-query body from a page size, a numeric timestamp and a page tag, all final
 * and set once through the constructor or builder.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;

public class CloudChangeListRequest extends BaseRequestBody {
    private final int page_size;
    private final long timestamp;
    private final String page_tag;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // 0, the value an unset page_size has, is replaced by 20, so a builder that sets
            // nothing sends page_size 20; any other value, negatives included, passes through
            // unchanged.
            jsonObject.put("page_size", page_size == 0 ? 20 : page_size);
            jsonObject.put("timestamp", timestamp);
            // A null page_tag leaves the key out of the body, because put removes null values.
            jsonObject.put("page_tag", page_tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @SuppressWarnings({"unused", "squid:S1610"})
    @Builder
    public CloudChangeListRequest(final int page_size, final long timestamp, final String page_tag) {
        this.page_size = page_size;
        this.timestamp = timestamp;
        this.page_tag = page_tag;
    }
    @SuppressWarnings({"unused", "squid:S00116"})
    public int getPage_size() {
        return page_size;
    }

    @SuppressWarnings({"unused", "squid:S00116"})
    public String getPage_tag() {
        return page_tag;
    }
    @SuppressWarnings({"unused", "squid:S00116"})
    public long getTimestamp() {
        return timestamp;
    }
}
