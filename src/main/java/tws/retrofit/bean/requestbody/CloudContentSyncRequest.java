/*
 * Builds the cloud sync body for one record card. setData copies the card's id, role count and
 * update time, and turns each sentence into a CallRecordDetail with a computed paragraph id.
 * getParamObject then serializes the whole object with Gson, which skips static fields, so TAG is
 * not sent while the four instance fields appear under their Java names.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;

import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;

public class CloudContentSyncRequest extends BaseRequestBody {
    public static final String TAG = "CloudContentSyncRequest";
    public String record_id;
    public long update_time;
    public int role_size;
    public List<CallRecordDetail> call_record_details;

    @Builder
    public CloudContentSyncRequest(String record_id, long update_time, int role_size, List<CallRecordDetail> call_record_details) {
        this.record_id = record_id;
        this.update_time = update_time;
        this.role_size = role_size;
        this.call_record_details = call_record_details;
    }

    public List<CallRecordDetail> getCall_record_details() {
        return call_record_details;
    }

    @Override
    public JSONObject getParamObject() {

        Gson gson = new Gson();
        JSONObject paramObj = null;
        try {
            // If Gson's output fails to parse, the exception is printed and null is returned
            // instead of an object.
            paramObj = new JSONObject(gson.toJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramObj;
    }

    public String getRecord_id() {
        return record_id;
    }

    public int getRole_size() {
        return role_size;
    }

    public long getUpdate_time() {
        return update_time;
    }

    /**
     * 上传云端记录详情请求数据
     *
     * @param recordCardEntity 记录实体
     * @return 数据
     */
    public CloudContentSyncRequest setData(RecordCardEntity recordCardEntity) {
        this.role_size = recordCardEntity.getRoleNum();
        // A fresh list replaces any earlier details, and it stays empty rather than null when the
        // card has no sentences.
        this.call_record_details = new ArrayList<>();
        this.update_time = recordCardEntity.getLastUpdateTime();
        this.record_id = recordCardEntity.getCloudRecordId();
        if (recordCardEntity.getSentenceList() != null && recordCardEntity.getSentenceList().size() > 0) {
            SentenceEntity preSentence = null;
            int paragraphIndex = 0;
            for (int i = 0; i < recordCardEntity.getSentenceList().size(); i++) {
                // 当i==0时候拿第一个作为初始段落id
                if (i == 0) {
                    // The running counter starts at the first sentence's own paragraph index, and
                    // later sentences only ever add one to it, so output ids are consecutive
                    // rather than copied. For example, stored indices 5, 5, 9, with unchanged
                    // source and role and a wp that is empty or n, yield 5, 5, 6.
                    paragraphIndex = recordCardEntity.getSentenceList().get(i).getParagraphIndex();
                }
                CallRecordDetail callRecordDetail = CallRecordDetail.builder().build().filterSentence(recordCardEntity.getSentenceList().get(i));
                // source没变
                boolean sameSource = !(preSentence != null && preSentence.getSource() != recordCardEntity.getSentenceList().get(i).getSource());
                // 空同或跟当前保持一致
                boolean sameRole = !(recordCardEntity.isHasRoleSeparation()
                        && preSentence != null && !preSentence.getRoleName().equalsIgnoreCase(recordCardEntity.getSentenceList().get(i).getRoleName()));
                //非语气词
                boolean isNotWp = !(!TextUtils.isEmpty(recordCardEntity.getSentenceList().get(i).getWp())
                        && !recordCardEntity.getSentenceList().get(i).getWp().equalsIgnoreCase("n"));
                // 段落编号
                boolean sameParagraphIndex = !(preSentence != null
                        && preSentence.getParagraphIndex() != recordCardEntity.getSentenceList().get(i).getParagraphIndex());

                //当该内容与前一个内容不是连续内容，或者该内容是语气词，那么该内容新成一段
                if (!isNotWp || !sameSource || !sameRole || !sameParagraphIndex) {
                    // The first sentence can still bump the counter, because with no previous
                    // sentence only the wp test can fail: a first sentence whose wp is set and is
                    // not n gets its index plus one.
                    paragraphIndex = paragraphIndex + 1;
                }
                preSentence = recordCardEntity.getSentenceList().get(i);
                callRecordDetail.setParagraph_id(paragraphIndex);
                this.call_record_details.add(callRecordDetail);
            }
        }
        return this;
    }
}
