/*
 * Collects usage duration records through repeated addRecordDuration calls and sends them all in
 * one records array. Each record keeps its type, begin time, duration and transfer type as given,
 * and getParamObject writes one JSON object per record in insertion order.
 */
package tws.retrofit.bean.requestbody;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadDurationRequestBody extends BaseRequestBody {

    public static final int TYPE_CALL = 0;
    public static final int TYPE_CAPTION = 1;
    public static final int TYPE_DIALOG_TRANS = 2;
    public static final int TYPE_MIC = 3;
    public static final int TRANSFER_TYPE_RECORD = 0;
    public static final int TRANSFER_TYPE_NO_RECORD = 1;

    /**
     * Records build up for the life of this object, and nothing in this class clears them, so each
     * getParamObject call sends every record added so far.
     */
    public List<RecordInfo> list = new ArrayList<>();
    public void addRecordDuration(int type,long beginTime,long duration,int transferType){
        // The arguments are not checked against the TYPE_ and TRANSFER_TYPE_ constants, and an
        // empty list still sends records as an empty array.
        list.add(new RecordInfo(type,beginTime,duration,transferType));
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject param = new JSONObject();

        try {
            JSONArray jsonArray = new JSONArray();
            for (RecordInfo info:list){
                JSONObject object = new JSONObject();
                object.put("type",info.type);
                object.put("begin_time",info.begin_time);
                object.put("duration",info.duration);
                object.put("transfer_type",info.transfer_type);

                jsonArray.put(object);
            }
            param.put("records",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    public int getSize(){
        return list.size();
    }

    public class RecordInfo{
        public int type;
        public long begin_time;
        public long duration;
        public int transfer_type;

        public RecordInfo(int type, long begin_time, long duration, int transfer_type) {
            this.type = type;
            this.begin_time = begin_time;
            this.duration = duration;
            this.transfer_type = transfer_type;
        }
    }

}
