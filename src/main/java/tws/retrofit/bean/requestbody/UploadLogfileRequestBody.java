/*
 * Builds the JSON parameters that report an uploaded log file by id, object key, bucket and upload
 * type.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;

@AllArgsConstructor
@Builder
public class UploadLogfileRequestBody extends BaseRequestBody {
    /**
     * These are the values for type described in the field's note: USER for a manual upload and
     * AUTO for an automatic client upload.
     */
    public static final int USER = 1;
    public static final int AUTO = 2;
    private String logfile_id;
    private String oss_object_key;
    private String oss_bucket;
    //1:用户手动上传，2:客户端自动上传
    private int type;
    @Override
    public JSONObject getParamObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("logfile_id", logfile_id);
            object.put("oss_object_key", oss_object_key);
            object.put("oss_bucket", oss_bucket);
            // type is written as given, so a type the builder never set goes out as 0.
            object.put("type", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
