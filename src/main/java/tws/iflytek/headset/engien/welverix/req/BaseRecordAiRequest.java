/*
 * Shared base for record AI requests. It holds a local record_id and the id of the record to
 * query, and sends only the latter. It sets no logic_id itself, so each subclass assigns one in
 * its constructor.
 */
package tws.iflytek.headset.engien.welverix.req;

import org.json.JSONException;
import org.json.JSONObject;

import log.AppLogger;

public class BaseRecordAiRequest extends BaseWelverixRequestBody {

    private static final String TAG = "BaseRecordAiRequest";

    //会话id
    private final String record_id;

    //需要查询的记录id
    private final String request_record_id;

    public BaseRecordAiRequest(String record_id, String request_record_id) {
        this.record_id = record_id;
        this.request_record_id = request_record_id;
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject paramObject = new JSONObject();
        try {
            // The key is record_id but the value is request_record_id; the other id stays local
            // and is readable through getRecordId.
            paramObject.put("record_id", request_record_id);
        } catch (JSONException e) {
            AppLogger.logWarnThrowable(TAG, "getParamObject", e);
        }

        return paramObject;
    }

    public String getLogicId() {
        return logic_id;
    }

    public String getRecordId() {
        return record_id;
    }

    public String getRequestRecordId() {
        return request_record_id;
    }

}
