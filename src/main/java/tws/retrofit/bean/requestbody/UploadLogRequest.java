/*
 * Builds the upload record for one recording. setData reads a RecordCardEntity into a new
 * RecordBody, and getParamObject then writes the log type, the engine type and that body as JSON.
 * setData has to run before getParamObject, or recordBody is whatever the builder or constructor
 * supplied. setData returns the same instance, so the two calls can be chained.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.GlobalState;

@AllArgsConstructor
@Builder
@Getter
public class UploadLogRequest extends BaseRequestBody {
    private String log_type;
    private RecordBody recordBody;
    private int engine_type;

    @Override
    public JSONObject getParamObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("log_type", log_type);
            object.put("engine_type", engine_type);
            // Gson turns recordBody into a JSON string, which is parsed again into org.json, so
            // RecordBody's field names become the keys of the nested record object.
            object.put("record", new JSONObject(new Gson().toJson(recordBody)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Fills every field of this request from a recording and returns this. The fallback end time
     * is the largest sentence audio end offset: offsets 1200, 3400 and 2800 give 3400. With no
     * sentences it stays 0.
     */
    public UploadLogRequest setData(RecordCardEntity recordCardEntity, List<TransferDurationListEntity> duration_list,int engineType) {
        long endTime=0;
        if (recordCardEntity != null && recordCardEntity.getSentenceList() != null && recordCardEntity.getSentenceList().size() > 0) {

            for (SentenceEntity sentenceEntity : recordCardEntity.getSentenceList()) {
                if (sentenceEntity.getAudioEndOffset() > endTime) {

                    endTime = sentenceEntity.getAudioEndOffset();
                }
            }
        }
        // log_type is fixed, and recordBody is replaced by a new empty body, so anything set by an
        // earlier call is discarded.
        log_type="iflyrec";
        engine_type=engineType;
        recordBody = RecordBody.builder().build();
        // Each call type maps to a type and, for some, a call_type. For example, 2 gives call_type
        // 1 and type 0, while 12 gives type 14 and leaves call_type unset. Call types not listed
        // here set neither.
        if (recordCardEntity.getCallType() == 4) {
            recordBody.setType(1);

        } else if(recordCardEntity.getCallType() == 7) {
            recordBody.setType(3);

        }else if(recordCardEntity.getCallType() == 8) {
            recordBody.setType(4);

        }else if(recordCardEntity.getCallType() == 9) {
            recordBody.setType(5);

        }else if(recordCardEntity.getCallType() == 1) {
            recordBody.setCall_type(0);
            recordBody.setType(0);

        }else if(recordCardEntity.getCallType() == 2) {
            recordBody.setCall_type(1);
            recordBody.setType(0);

        }else if(recordCardEntity.getCallType() == 6) {
            recordBody.setCall_type(1);
            recordBody.setType(2);

        }else if(recordCardEntity.getCallType() == 5) {
            recordBody.setCall_type(0);
            recordBody.setType(2);

        }else if(recordCardEntity.getCallType() == 11) {
            recordBody.setCall_type(1);
            recordBody.setType(6);

        }else if(recordCardEntity.getCallType() == 10) {
            recordBody.setCall_type(0);
            recordBody.setType(6);

        }else if(recordCardEntity.getCallType() == 12) {
            recordBody.setType(14);

        }else if(recordCardEntity.getCallType() == 13) {
            recordBody.setType(15);

        }else if(recordCardEntity.getCallType() == 14) {
            recordBody.setType(16);
            recordBody.setCall_type(0);
        } else if (recordCardEntity.getCallType() == 15) {
            recordBody.setType(16);
            recordBody.setCall_type(1);
        }

        // transfer_type is 0 when the record is flagged as not recognised, and 1 otherwise.
        if(recordCardEntity.isNoneRecognize()){

            recordBody.setTransfer_type(0);
        }else{

            recordBody.setTransfer_type(1);
        }

        recordBody.setBegin_time(recordCardEntity.getCreateTime());
        // The stored end time is used unless it is 0; in that case the end offset taken from the
        // sentences is used.
        recordBody.setEnd_time(recordCardEntity.getEndTime()!=0?recordCardEntity.getEndTime():endTime);
        recordBody.setDuration(recordCardEntity.getDuration());
        recordBody.setOrigin(recordCardEntity.getComeFrom());
        recordBody.setTitle(recordCardEntity.getTitle());
        recordBody.setStart_position(LocationBody.builder().lat(recordCardEntity.getStartLat()).lon(recordCardEntity.getStartLang()).build());
        recordBody.setEnd_position(LocationBody.builder().lat(recordCardEntity.getEndtLat()).lon(recordCardEntity.getEndLang()).build());
        // The start and end network states are joined with a bar, so states 1 and 3 give "1|3".
        recordBody.setNetwork(recordCardEntity.getStartNetState()+"|"+recordCardEntity.getEndNetState());
        if (!TextUtils.isEmpty(recordCardEntity.getMoreLanguage())) {
            // The extra-language field is parsed as a JSON array of strings; when it is empty,
            // transfer_language is not set.
            List<String> datalist = new Gson().fromJson(recordCardEntity.getMoreLanguage(), new TypeToken<List<String>>() {
            }.getType());
            recordBody.setTransfer_language(datalist);
        }
        // Translation follows the switch only for call types 1 and 2 that have a non-empty
        // language not starting with "cn"; every other case gets 0.
        if(!TextUtils.isEmpty(recordCardEntity.getLanguage())&&!recordCardEntity.getLanguage().startsWith("cn")&&(recordCardEntity.getCallType() == 1
                ||recordCardEntity.getCallType() == 2)) {
            recordBody.setTranslate(recordCardEntity.isTransSwitch()?1:0);

        }else{
            recordBody.setTranslate(0);
        }
        // Call types 8 and 9 force translate to 1, overriding the value set just above.
        if(recordCardEntity.getCallType() == 8||recordCardEntity.getCallType() == 9){
            recordBody.setTranslate(1);
        }

        int endType = recordCardEntity.getEndType();
        if(endType==-1){//存储为-1,上传为0
            endType=0;
        }
        recordBody.setEnd_reason(endType);
        recordBody.setLeft_to_right(recordCardEntity.isRelay()?1:0);
        recordBody.setHeadset_model(recordCardEntity.getHeadsetModelCompat());//耳机模型
        recordBody.setLose(recordCardEntity.isHasLessError()?1:0);//是否有丢包
        recordBody.setId(recordCardEntity.getRecordId());
        recordBody.setBusiness(recordCardEntity.getBusiness());
        // A missing mark list counts as zero marks.
        recordBody.setMark_size(recordCardEntity.getMarkEntityList()==null?0:recordCardEntity.getMarkEntityList().size());
        // Origin 1 marks a flash record and forces launch_type 3; any other origin takes the
        // global start type as it stands when this runs.
        recordBody.setFlash_record(recordCardEntity.getComeFrom()==1?1:0);
        recordBody.setLaunch_type(recordCardEntity.getComeFrom()==1?3:GlobalState.startType);
        recordBody.setDouble_connect(recordCardEntity.getDouble_connect());
        recordBody.setDuration_list(duration_list);
        return this;
    }
}
