/*
 * Builds the body of a request for permission to upload a translation record file, writing five
 * fields into a JSONObject. The fields come from the builder or from setData. setData copies the
 * id, creation time, duration and a mapped record type from a RecordCardEntity, but it does not
 * set fileName, so that value must come from the builder.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.veldebex.RecordCardEntity;

import log.AppLogger;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * 翻译文件上传权限获取TranslationUploadFilePermissionRequestBody
 */
@Builder
@Getter
@AllArgsConstructor
public class TranslationUploadFilePermissionRequestBody extends BaseRequestBody {
    private String recordId;
    private long createTime;
    private String fileName;
    private int recordType;
    private long duration;

    public static final int TYPE_FACE_TO_FACE = 15;//面对面翻译
    public static final int TYPE_CALL_TRANSLATION = 16;//电话翻译
    /**
     * Derived from TYPE_FACE_TO_FACE so the three record types stay consecutive: 15 - 1 gives 14.
     */
    public static final int TYPE_ON_SITE = TYPE_FACE_TO_FACE - 1;//现场录音 14

    /**
     * 转成json对象
     *
     * @return json对象
     */
    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only logged, and the caller still gets the object with the keys put
        // so far.
        try {
            jsonObject.put("app_record_id", recordId);
            jsonObject.put("create_time", createTime);
            jsonObject.put("file_name", fileName);
            jsonObject.put("record_type", recordType);//业务类型,14-现场录音,15-面对面翻译,16-电话翻译
            jsonObject.put("duration", duration);
        } catch (JSONException e) {
            AppLogger.logErrorThrowable("TranslationUploadFilePermissionRequestBody","getParamObject: ",e);
        }
        return jsonObject;
    }

    /**
     * 设置数据
     *
     * @param recordCardEntity 数据
     * @return TranslationUploadFilePermissionRequestBody 带入数据的请求体
     */
    public TranslationUploadFilePermissionRequestBody setData(RecordCardEntity recordCardEntity) {
        this.recordId = recordCardEntity.getRecordId();
        this.createTime = recordCardEntity.getCreateTime();
        // Maps call type to record type: 13 gives 15, 14 or 15 give 16, and 12 gives 14. Any other
        // call type leaves recordType unchanged.
        if (recordCardEntity.getCallType() == 13) {
            //面对面翻译
            this.recordType = TYPE_FACE_TO_FACE;
        } else if (recordCardEntity.getCallType() == 14 || recordCardEntity.getCallType() == 15) {
            //电话翻译
            this.recordType = TYPE_CALL_TRANSLATION;
        } else if (recordCardEntity.getCallType() == 12) {
            //现场录音
            this.recordType = TYPE_ON_SITE;
        }
        this.duration = recordCardEntity.getDuration();
        return this;
    }
}
