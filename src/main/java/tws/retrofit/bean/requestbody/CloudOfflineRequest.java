/*
 * Describes a record for a request with its language, business, role_count and entrance values,
 * all final fields set once by the constructor or Lombok builder and written unchanged by
 * getParamObject.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;

public class CloudOfflineRequest extends BaseRequestBody {


    private final int entrance;
    private final String business;
    private final String language;
    private final String record_id;
    private final int role_count;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Every key is put without a check: the two ints are always sent, as 0 if unset, while
            // a null string drops its key because put removes null values.
            jsonObject.put("record_id",record_id);
            jsonObject.put("language",language);
            jsonObject.put("business",business);
            jsonObject.put("role_count",role_count);
            jsonObject.put("entrance",entrance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Parameter order is record_id, language, business, role_count, entrance, which differs from
     * the field declaration order; direct constructor calls must follow it, while the builder sets
     * each value by name.
     */
    @Builder
    @SuppressWarnings({"unused", "squid:S1610"})
    public CloudOfflineRequest(final String record_id,final String language,final String business,final int role_count,final  int entrance) {
        this.record_id = record_id;
        this.language = language;
        this.business = business;
        this.role_count = role_count;
        this.entrance = entrance;
    }
    @SuppressWarnings({"unused", "squid:S00116"})
    public String getBusiness() {
        return business;
    }

    @SuppressWarnings({"unused", "squid:S00116"})
    public int getEntrance() {
        return entrance;
    }
    @SuppressWarnings({"unused", "squid:S00116"})
    public String getLanguage() {
        return language;
    }

    @SuppressWarnings({"unused", "squid:S00116"})
    public String getRecord_id() {
        return record_id;
    }
    @SuppressWarnings({"unused", "squid:S00116"})
    public int getRole_count() {
        return role_count;
    }
}
