/*
 * Builds the body for renaming speaker roles in a record. The scalar fields are written every
 * time, while the roles array is written only when at least one role exists. setData replaces the
 * roles with a single entry and sets the record id and range type, leaving update_time and
 * update_role as they were.
 */
package tws.retrofit.bean.requestbody;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * 角色更名参数
 */
@Builder
@Getter
@AllArgsConstructor
public class UpdateRoleRequest extends BaseRequestBody {
    private String record_id;
    private int type;
    private List<Roles> roles;
    private long update_time;
    private int update_role;

    public final static int TYPE_PART = 0;//部分
    public final static int TYPE_ALL = 1;//全部

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("record_id", record_id);
            jsonObject.put("type", type);
            jsonObject.put("update_time", update_time);
            jsonObject.put("update_role", update_role);

            // A null or empty roles list leaves out the roles key instead of sending an empty
            // array.
            if (roles != null && roles.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (Roles entity : roles) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("role_id", entity.getRole_id());
                    jsonObject1.put("name", entity.getName());
                    jsonObject1.put("sentence_id", entity.getSentence_id());
                    jsonArray.put(jsonObject1);
                }

                jsonObject.put("roles", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 设置数据
     *
     * @param recordId   ID
     * @param type       角色变化范围
     * @param roleId     用户唯一标识
     * @param name       重命名的字符串
     * @param sentenceId 句子id
     * @return this
     */
    public UpdateRoleRequest setData(String recordId, int type, int roleId, String name, String sentenceId) {
        ArrayList<Roles> roles = new ArrayList<>();
        // The int roleId is turned into text by string concatenation, so 3 becomes "3", because
        // the Roles builder takes role_id as a String.
        roles.add(Roles.builder().role_id(roleId + "").name(name).sentence_id(sentenceId).build());
        this.roles = roles;
        this.record_id = recordId;
        this.type = type;
        return this;
    }
}
