/*
 * Holds a category id and name for a save call and turns them into a JSON body, each key added
 * only when its value is present. Values are set once through the constructor or its Lombok
 * builder, getParamObject overrides the BaseRequestBody hook to produce the body, and the getters
 * only read the values back.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;

public class CategorySaveRequest extends BaseRequestBody {
    private String category_id;

    private String category_name;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Null or empty values are left out rather than sent as empty strings, so a request
            // built with only a name carries no category_id key at all.
            if (!TextUtils.isEmpty(category_id)) {
                jsonObject.put("category_id", category_id);
            }
            if(!TextUtils.isEmpty(category_name)){
                jsonObject.put("category_name",category_name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @SuppressWarnings({"unused", "squid:S1610"})
    @Builder
    public CategorySaveRequest(final String category_id,final String category_name) {
        this.category_id = category_id;
        this.category_name = category_name;
    }
    @SuppressWarnings({"unused", "squid:S00116"})
    public String getCategory_id() {
        return category_id;
    }
    @SuppressWarnings({"unused", "squid:S00116"})
    public String getCategory_name() {
        return category_name;
    }
}
