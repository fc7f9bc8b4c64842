/*
 * Reports a record failure as a type and a content field, with the constants defining three types.
 * setData instead fills content with a battery-ignore flag encoded as a JSON string.
 */
package tws.retrofit.bean.requestbody;

import lombok.Builder;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadRecordFailedLogRequest extends BaseRequestBody {
    public static final int TYPE_DIE = 1; //	耳机断电导致断链
    public static final int TYPE_LOSE = 2;  //	耳机遗失或距离太远导致断链
    public static final int TYPE_DISCONNECT = 3;  //	耳机异常断开蓝牙链接
    public int type;
    public String content;

    @Builder
    public UploadRecordFailedLogRequest(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject paramObj = new JSONObject();

        try {
            paramObj.put("type", type);
            // A null content is left out by org.json rather than sent as null.
            paramObj.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramObj;
    }

    public int getType() {
        return type;
    }

    /**
     * 将电量提示忽略状态写入上传内容
     *
     * @param isIgnore 是否开始忽略电量低的弹框提示
     * @return 数据
     */
    public UploadRecordFailedLogRequest setData(boolean isIgnore) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("battery_ignore", isIgnore);
            // content becomes a string that holds JSON; for example, true gives
            // {"battery_ignore":true}, which is sent nested as text, and type is left unchanged.
            content = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
