/*
 * Wraps a list of device entries into a JSON body under device_infos, one object per entry with
 * its six fields under snake_case keys. The builder supplies the list, and getParamObject reads it
 * on each call.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class DeviceAuthRequestBody extends BaseRequestBody {

    private List<DeviceAuthItemEntity> deviceInfoList;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();

            // A null or empty list still yields device_infos as an empty array, so the key is
            // present unless put fails.
            if(deviceInfoList != null && deviceInfoList.size() > 0){
                // Entries are copied in list order. A null entry throws NullPointerException,
                // which the JSONException catch does not handle.
                for(DeviceAuthItemEntity item : deviceInfoList){
                    JSONObject entityJsonObject = new JSONObject();
                    entityJsonObject.put("sn",item.getSn());
                    entityJsonObject.put("mac",item.getMac());
                    entityJsonObject.put("type",item.getType());
                    entityJsonObject.put("authorization_id",item.getAuthorizationId());
                    entityJsonObject.put("firmware_ver",item.getFirmwareVer());
                    entityJsonObject.put("flag",item.getFlag());
                    jsonArray.put(entityJsonObject);
                }
            }

            jsonObject.put("device_infos",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


}
