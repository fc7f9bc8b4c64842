/*
 * Wraps a list of CategorySortEntity items as the info_list array of a JSON body.
 */
package tws.retrofit.bean.requestbody;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;

public class CategorySortRequest extends BaseRequestBody {

    private List<CategorySortEntity> info_list;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new Gson();
            // Gson writes each entity with its field names category_id and sort, and that text is
            // parsed back into a JSONArray so it nests inside the org.json object; an empty list
            // gives an empty array.
            jsonObject.put("info_list", new JSONArray(gson.toJson(info_list)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @SuppressWarnings({"unused", "squid:S1610"})
    @Builder
    public CategorySortRequest(final List<CategorySortEntity> info_list) {
        this.info_list = info_list;
    }
    @SuppressWarnings({"unused", "squid:S00116"})
    public List<CategorySortEntity> getInfo_list() {
        return info_list;
    }
}
