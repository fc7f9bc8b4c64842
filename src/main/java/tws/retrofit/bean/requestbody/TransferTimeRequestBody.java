/*
 * Reports a batch of usage time records: the builder takes a list of TransferTimeRequestEntity,
 * and getParamObject turns each entry into a JSON object with nine fields, collected in a records
 * array.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class TransferTimeRequestBody extends BaseRequestBody {
    private List<TransferTimeRequestEntity> records;

    @Override
    public JSONObject getParamObject() {
        JSONObject param = new JSONObject();
        try {
            // The array is made before the null check, so a null list still sends records as an
            // empty array rather than leaving the key out.
            JSONArray jsonArray = new JSONArray();
            if (records != null) {
                for (TransferTimeRequestEntity item : records) {
                    JSONObject sub = new JSONObject();
                    // Keys are written in a fixed order for each item, and items keep the list's
                    // order.
                    sub.put("type", item.getType());
                    sub.put("begin_time", item.getBeginTime());
                    sub.put("end_time", item.getEndTime());
                    sub.put("scene", item.getScene());
                    sub.put("duration", item.getDuration());
                    sub.put("engine_appid", item.getEngine_appid());
                    sub.put("call_type", item.getCall_type());
                    sub.put("order_id", item.getOrder_id());
                    sub.put("language", item.getLanguage());
                    jsonArray.put(sub);
                }
            }
            param.put("records", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return param;
    }
}
