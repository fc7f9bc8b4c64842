/*
 * Record AI request under logic_id 121 that adds a prompt to the inherited record_id parameter.
 */
package tws.iflytek.headset.engien.welverix.req;

import org.json.JSONObject;

import log.AppLogger;

public class RecordTodoRequest extends BaseRecordAiRequest {

    private static final String TAG = "RecordTodoRequest";

    private final String prompt;

    public RecordTodoRequest(String record_id, String request_record_id, String prompt) {
        super(record_id, request_record_id);
        this.logic_id = "121";
        this.prompt = prompt;
    }

    @Override
    public JSONObject getParamObject() {
        // Extends rather than replaces the base parameters; the prompt is written as given, and
        // null removes the key.
        JSONObject paramObject = super.getParamObject();
        try {
            paramObject.put("prompt", prompt);
        } catch (Exception e) {
            AppLogger.logWarnThrowable(TAG, "getParamObject", e);
        }
        return paramObject;
    }
}
