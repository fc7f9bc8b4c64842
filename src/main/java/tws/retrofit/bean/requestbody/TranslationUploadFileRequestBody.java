/*
 * Builds the upload body for a translation record. setData copies the record id, maps the call
 * type to a record type, and converts each sentence and each feedback entry into request-side
 * objects. getParamObject then serialises the whole instance with Gson and parses the result back
 * into a JSONObject. Because Gson is used, the JSON keys are the field names themselves, which is
 * why those names are snake_case.
 */
package tws.retrofit.bean.requestbody;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;

import log.AppLogger;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * 翻译文件上传信息TranslationUploadFileRequestBody
 */
@Builder
@Getter
@AllArgsConstructor
public class TranslationUploadFileRequestBody extends BaseRequestBody {
    private String app_record_id;
    private int record_type;
    private List<TranslationSentenceEntity> sentences;
    private List<TransFeedbackDetail> evaluates;

    /**
     * 转成json对象
     *
     * @return json对象
     */
    @Override
    public JSONObject getParamObject() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        // Stays null if the Gson output cannot be parsed, so in that case callers receive null
        // rather than an empty object.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            AppLogger.logErrorThrowable("TranslationUploadFileRequestBody", "getParamObject: ", e);
        }
        return jsonObject;
    }

    /**
     * 设置数据
     *
     * @param recordCardEntity 录音卡片吧数据
     * @return this
     */
    public TranslationUploadFileRequestBody setData(RecordCardEntity recordCardEntity, Collection<TranslationFeedbackEntity> feedbackEntities) {
        this.app_record_id = recordCardEntity.getRecordId();
        // Uses the same call-type mapping as the permission request and reuses its constants, so
        // both requests report the same record type for one record.
        if (recordCardEntity.getCallType() == 13) {
            //面对面翻译
            this.record_type = TranslationUploadFilePermissionRequestBody.TYPE_FACE_TO_FACE;
        } else if (recordCardEntity.getCallType() == 14 || recordCardEntity.getCallType() == 15) {
            //电话翻译
            this.record_type = TranslationUploadFilePermissionRequestBody.TYPE_CALL_TRANSLATION;
        } else if (recordCardEntity.getCallType() == 12) {
            //现场录音
            this.record_type = TranslationUploadFilePermissionRequestBody.TYPE_ON_SITE;
        }
        // Both lists are replaced rather than appended to, so calling setData twice does not
        // duplicate sentences or evaluates. Each list keeps the order of its source collection.
        this.sentences = new ArrayList<>();
        for (SentenceEntity entity : recordCardEntity.getSentenceList()) {
            TranslationSentenceEntity translationSentence = TranslationSentenceEntity.builder().build().setData(entity);
            this.sentences.add(translationSentence);
        }
        this.evaluates = new ArrayList<>();
        for (TranslationFeedbackEntity entity : feedbackEntities) {
            TransFeedbackDetail detail = TransFeedbackDetail.builder().build().setData(entity);
            this.evaluates.add(detail);
        }
        return this;
    }
}
