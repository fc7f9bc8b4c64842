/*
 * Carries a group id and a price id as the JSON body for creating an order.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;

public class CloudOrderCreateRequest extends BaseRequestBody {
    private String groupId;
    private String priceId;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The camelCase fields map to the snake_case keys group_id and price_id; a null id is
            // dropped from the body rather than sent as a JSON null.
            jsonObject.put("group_id", groupId);
            jsonObject.put("price_id", priceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @SuppressWarnings({"unused", "squid:S1610"})
    @Builder
    public CloudOrderCreateRequest(final String groupId, final String priceId) {
        this.groupId = groupId;
        this.priceId = priceId;
    }

    @SuppressWarnings({"unused", "squid:S00116"})
    public String getGroupId() {
        return groupId;
    }

    @SuppressWarnings({"unused", "squid:S00116"})
    public String getPriceId() {
        return priceId;
    }
}
