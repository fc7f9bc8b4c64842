/*
 * Builds a request body that sends a recording's duration, file name, record type and opus value
 * as a JSON object. The builder stores record_type as given, while setRecord_type translates an
 * app-side code into the value that is sent.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;
import lombok.Getter;

@Getter
public class CloudSpaceApplyRequest extends BaseRequestBody {
    private long duration;
    private String file_name;
    private int record_type;
    private int opus;

    /**
     * Translates the code and returns this for chaining: 4→1, 5 or 6→2, 7→3, 8→4, 9→5, 10 or 11→6;
     * any other code, such as 3, becomes 0.
     */
    public CloudSpaceApplyRequest setRecord_type(int record_type) {
        if (record_type == 4) {
            this.record_type = 1;
        } else if (record_type == 7) {
            this.record_type = 3;
        } else if (record_type == 8) {
            this.record_type = 4;
        } else if (record_type == 9) {
            this.record_type = 5;
        } else if (record_type == 5 || record_type == 6) {
            this.record_type = 2;
        } else if (record_type == 10 || record_type == 11) {
            this.record_type = 6;
        } else {
            this.record_type = 0;
        }
        return this;
    }

    @Builder
    public CloudSpaceApplyRequest(long duration, String file_name, int record_type, int opus) {
        this.duration = duration;
        this.file_name = file_name;
        this.record_type = record_type;
        this.opus = opus;
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("duration", duration);
            object.put("file_name", file_name);
            object.put("record_type", record_type);
            object.put("opus", opus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
