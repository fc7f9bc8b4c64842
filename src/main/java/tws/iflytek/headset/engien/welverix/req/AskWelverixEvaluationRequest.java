/*
 * Builds the parameters for rating one chat message under logic_id 132. The caller passes a result
 * of 1, 0 or -1 from the constants below. chat_id, message_id and result are always written, while
 * reasons and desc are added only when they hold something.
 */
package tws.iflytek.headset.engien.welverix.req;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机器人 评价
 */
public class AskWelverixEvaluationRequest extends BaseWelverixRequestBody {

    public final static int EVALUATION_GOOD = 1;//点赞

    public final static int EVALUATION_BAD = 0;//点踩

    public final static int EVALUATION_CANCEL = -1;//取消

    //会话id
    private String chat_id;

    //消息id
    private String message_id;

    //评价原因
    private List<Integer> reasons;

    //评价的状态，0不满意，1满意 -1 取消
    private int result;

    //评价描述
    private String desc;

    public AskWelverixEvaluationRequest(String chat_id, String message_id, List<Integer> reasons, int result, String desc) {
        this.logic_id = "132";
        this.chat_id = chat_id;
        this.message_id = message_id;
        this.reasons = reasons;
        this.result = result;
        this.desc = desc;

    }

    @Override
    public JSONObject getParamObject() {
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("chat_id", chat_id);
            paramObject.put("message_id", message_id);
            // A null or empty reasons list leaves the key out entirely instead of sending an empty
            // array.
            if (reasons != null && !reasons.isEmpty()) {
                paramObject.put("reasons", new JSONArray(reasons));
            }

            paramObject.put("result", result);
            // TextUtils.isEmpty treats null and an empty string alike, so either one omits desc.
            if (!TextUtils.isEmpty(desc)) {
                paramObject.put("desc", desc);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramObject;
    }
}
