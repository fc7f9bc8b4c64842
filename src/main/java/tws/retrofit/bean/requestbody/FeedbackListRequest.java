/*
 * Requests the feedback list from a given time: the builder sets the timestamp once, and
 * getParamObject sends it as feedback_time.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class FeedbackListRequest extends BaseRequestBody {

    /**
     * Being a final primitive, it is 0 when the builder leaves it unset, and that 0 is sent.
     */
    private final long feedback_time;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("feedback_time", feedback_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public long getFeedback_time() {
        return feedback_time;
    }
}
