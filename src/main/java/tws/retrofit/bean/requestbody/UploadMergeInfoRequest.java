/*
 * Sends a merge id together with a list of nodes, each node pairing an app-side record id with a
 * record id, as JSON.
 */
package tws.retrofit.bean.requestbody;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Builder
@Getter
public class UploadMergeInfoRequest extends BaseRequestBody {
    private String merge_id;
    private List<NodeDTO> nodes;

    @Override
    public JSONObject getParamObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("merge_id", merge_id);
            Gson gson = new Gson();
            // Gson writes the node list as a JSON array string, which is parsed again so each
            // NodeDTO becomes an object keyed app_record_id and record_id. Gson leaves out null
            // fields by default.
            object.put("nodes", new JSONArray(gson.toJson(nodes)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @AllArgsConstructor
    @NoArgsConstructor
    @Data
    public static class NodeDTO {
        private String app_record_id;
        private String record_id;
    }
}
