/*
 * Builds the parameters for logic_id 131, which re-runs an earlier message. chat_id, message_id,
 * ai_engin, category_id and cloud are always written, and record_ids only when ids were selected.
 * A null category_id or message_id is dropped by JSONObject.put rather than sent as a null value.
 */
package tws.iflytek.headset.engien.welverix.req;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机器人 重试
 */
public class AskWelverixRetryRequest extends BaseWelverixRequestBody {

    //会话id
    private String chat_id;

    //消息id
    private String message_id;

    //大模型类型
    private int engineId;

    //选中的记录id 数组
    private List<String> record_ids;

    //记录分组目录id
    private String category_id;

    //是否开启云端查询
    private int is_cloud_open;

    /**
     * Mirrors AskWelverixRequest but sends message_id instead of text to identify the message being
     * retried.
     */
    public AskWelverixRetryRequest(String chat_id, String message_id, int engineId, List<String> record_ids, String category_id, int is_cloud_open) {
        // The base class writes this value as the envelope's logic_id, so together with message_id
        // it is what separates a retry from a new question.
        this.logic_id = "131";
        this.chat_id = chat_id;
        this.message_id = message_id;
        this.engineId = engineId;
        this.record_ids = record_ids;
        this.category_id = category_id;
        this.is_cloud_open = is_cloud_open;

    }

    @Override
    public JSONObject getParamObject() {
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("chat_id", chat_id);
            paramObject.put("message_id", message_id);
            // Key names must match AskWelverixRequest: ai_engin and cloud, not the field names.
            paramObject.put("ai_engin", engineId);
            paramObject.put("category_id", category_id);
            paramObject.put("cloud", is_cloud_open);

            // Copying ids one at a time keeps their list order, and an empty or null list sends no
            // record_ids key at all.
            if (record_ids != null && !record_ids.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (String itemID : record_ids) {
                    jsonArray.put(itemID);
                }
                paramObject.put("record_ids", jsonArray);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramObject;
    }
}
