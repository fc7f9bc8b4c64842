/*
 * Builds the parameters of a question sent to the model under logic_id 130. Two fields are renamed
 * on the way out: engineId becomes ai_engin and is_cloud_open becomes cloud. The selected record
 * ids are copied into a JSON array only when the list is non-empty.
 */
package tws.iflytek.headset.engien.welverix.req;

import java.util.List;

import lombok.Builder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lombok's builder creates instances through the six-argument constructor below, so a built
 * request still gets logic_id 130.
 */
@Builder
public class AskWelverixRequest extends BaseWelverixRequestBody {

    //会话id
    private String chat_id;

    //文本
    private String text;

    //大模型类型
    private int engineId;

    //选中的记录id 数组
    private List<String> record_ids;

    //记录分组目录id
    private String category_id;

    //是否开启云端查询
    private int is_cloud_open;

    public AskWelverixRequest(String chat_id, String text, int engineId, List<String> record_ids, String category_id, int is_cloud_open) {
        this.logic_id = "130";
        this.chat_id = chat_id;
        this.text = text;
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
            paramObject.put("text", text);
            paramObject.put("ai_engin", engineId);
            paramObject.put("category_id", category_id);
            paramObject.put("cloud", is_cloud_open);
            // With null or no ids the record_ids key is absent rather than an empty array, and
            // each id keeps its list order.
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
