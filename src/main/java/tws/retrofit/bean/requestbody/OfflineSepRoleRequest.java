/*
 * Builds the JSON body for an offline role-separation request: language, role count, file id, an
 * optional list of timed sentences and a translated record type. Callers set fields through the
 * builder and may then call setRecordType, which maps a local recording type onto the code sent in
 * record_type. getParamObject serializes the sentence list with Gson, so the SerializedName keys
 * of SentencesDTO become the keys of each array element.
 */
package tws.retrofit.bean.requestbody;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Builder
@Getter
@AllArgsConstructor
public class OfflineSepRoleRequest extends BaseRequestBody {

    private String language;
    @SerializedName("role_count")
    private Integer roleCount;
    @SerializedName("oss_id")
    private String ossId;
    private List<SentencesDTO> sentences;
    @SerializedName("record_type")
    private int recordType;



    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("language",language);
            jsonObject.put("role_count",roleCount);
            jsonObject.put("oss_id",ossId);
            Gson gson = new Gson();
            // Gson writes a null list as the text null, which the JSONArray constructor would
            // reject, hence the guard below.
            String s = gson.toJson(sentences);
            // Null sentences are left out, as Gson does with null fields.
            if (sentences != null) {
                jsonObject.put("sentences",new JSONArray(s));
            }
            jsonObject.put("record_type",recordType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 将传入的录音类型转换为接口使用的 record_type 值
     */
    public OfflineSepRoleRequest setRecordType(int recordType){
        // 4 becomes 1, 5 or 6 become 2, 7 becomes 3, 8 becomes 4, 9 becomes 5, and 10 or 11 become
        // 6; any other value becomes 0. For example, 7 gives record_type 3. A value passed to the
        // builder skips this mapping, because the builder calls the constructor directly.
        if (recordType == 4){
            this.recordType=1;
        }else if (recordType == 7){
            this.recordType=3;
        }else if (recordType == 8){
            this.recordType=4;
        }else if (recordType == 9){
            this.recordType=5;
        }else if (recordType == 5 || recordType == 6) {
            this.recordType = 2;
        }else if (recordType == 10 || recordType == 11){
            this.recordType = 6;
        } else {
            this.recordType = 0;
        }
        return this;
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SentencesDTO {
        @SerializedName("sentence_id")
        private String sentenceId;
        @SerializedName("start_time")
        private Long startTime;
        @SerializedName("end_time")
        private Long endTime;
        private String content;
    }
}
