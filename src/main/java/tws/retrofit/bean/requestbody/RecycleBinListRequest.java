/*
 * Builds a paged, keyword-filtered list request for recycle-bin records; the fields are final and
 * set once through the builder.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
@AllArgsConstructor
public class RecycleBinListRequest extends BaseRequestBody {
    private final int page_size;
    private final String page_tag;
    private final String keywords;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Zero stands for "not set": a builder without pageSize gives 0, which is sent as 20,
            // while 50 is sent as 50.
            jsonObject.put("page_size", page_size==0?20:page_size);
            jsonObject.put("page_tag", page_tag);
            jsonObject.put("keywords", keywords);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
