/*
 * Sends a batch of record titles as a titles array of id, title and type objects. setData builds
 * the list from record cards, mapping each card's call type to a type string, and getParamObject
 * writes the list out in order.
 */
package tws.retrofit.bean.requestbody;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.veldebex.RecordCardEntity;

public class UploadTitleRequest extends BaseRequestBody {
    public List<Titles> titles;

    @Builder
    public UploadTitleRequest(List<Titles> titles) {
        this.titles = titles;
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject paramObj = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // titles must be set, through the builder or setData, before this runs, since the loop
            // reads it directly.
            for (Titles title : titles) {
                JSONObject object1 = new JSONObject();
                object1.put("id", title.getId());
                object1.put("title", title.getTitle());
                object1.put("type", title.getType());
                jsonArray.put(object1);
            }
            paramObj.put("titles", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramObj;
    }

    public List<Titles> getTitles() {
        return titles;
    }

    /**
     * 上传标题请求数据
     *
     * @param recordItems 记录实体
     * @return 数据
     */
    public UploadTitleRequest setData(List<RecordCardEntity> recordItems) {
        // Each call replaces the previous titles with a new list holding one entry per card, in
        // the given order.
        this.titles = new ArrayList<>();
        for (RecordCardEntity recordCardEntity : recordItems) {
            String callType = "call";
            // Call type 7 maps to mic, 4 to speaker, and every other value to call, so cards with
            // call types 7, 4 and 1 are sent as mic, speaker and call.
            if (recordCardEntity.getCallType() == 7) {
                callType = "mic";
            } else if (recordCardEntity.getCallType() == 4) {
                callType = "speaker";
            } else {
                callType = "call";
            }
            this.titles.add(Titles.builder().id(recordCardEntity.getRecordId()).title(recordCardEntity.getTitle()).type(callType).build());
        }
        return this;
    }

}
