/*
 * Builds the JSON body for submitting feedback on a translated paragraph: record and paragraph
 * ids, a rating, free text, the ids of ticked complaint options and a phone number. Values arrive
 * either through the builder, which calls the all-args constructor, or through setData, which
 * copies them from a TranslationFeedbackEntity into an existing instance. getParamObject then maps
 * them to the server's keys.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;

import log.AppLogger;

public class TranslationFeedbackRequestBody extends BaseRequestBody {

    private String recordId;//易听懂记录id
    private String paragraphIndex;//段落id
    private int feedbackType;//评价
    private String feedbackContent;//反馈内容
    private List<Integer> unlikeIds;//不满意的点
    private String phoneNumber;//手机号




    @Override
    public JSONObject getParamObject() {

        // Each field goes to a differently named key, for example recordId to "app_record_id" and
        // feedbackContent to "evaluate_value".
        JSONObject object = new JSONObject();
        try {

            JSONArray array = new JSONArray();
            // unlikeIds must not be null, since the loop would throw a NullPointerException that
            // the JSONException handler below does not catch; an empty list yields an empty
            // "check_box" array.
            for(Integer id: unlikeIds){
                array.put(id);
            }
            object.put("app_record_id",recordId);
            object.put("p_id",paragraphIndex);
            // feedbackType is written as the number under "evaluate" with no range check.
            object.put("evaluate",feedbackType);
            object.put("check_box",array);
            object.put("evaluate_value",feedbackContent);
            object.put("phone_number",phoneNumber);
        } catch (JSONException e) {
            // On a JSONException the error is logged and the object built so far is returned.
            AppLogger.logErrorThrowable("TranslationFeedbackRequestBody","getParamObject: ",e);
        }

        return object;
    }

    /**
     * Copies every field from the entity, overwriting earlier values; a null entity leaves the
     * body unchanged. Returns this so the call can be chained.
     */
    public TranslationFeedbackRequestBody setData(TranslationFeedbackEntity entity){
        if(entity!=null) {
            this.recordId = entity.getRecordId();
            this.paragraphIndex = entity.getParagraphIndex();
            this.feedbackType = entity.getType();
            this.feedbackContent = entity.getContentDescription();
            this.unlikeIds = entity.getUnlikeIds();
            this.phoneNumber = entity.getPhoneNumber();
        }
        return this;
    }


    /**
     * Keeps the list reference it is given rather than a copy, so edits to that list before
     * getParamObject appear in the sent array.
     */
    public TranslationFeedbackRequestBody(String recordId, String paragraphIndex, int feedbackType, String feedbackContent, List<Integer> unlikeIds, String phoneNumber) {
        this.recordId = recordId;
        this.paragraphIndex = paragraphIndex;
        this.feedbackType = feedbackType;
        this.feedbackContent = feedbackContent;
        this.unlikeIds = unlikeIds;
        this.phoneNumber = phoneNumber;
    }

    public static TranslationFeedbackRequestBodyBuilder builder() {
        return new TranslationFeedbackRequestBodyBuilder();
    }

    public String getRecordId() {
        return this.recordId;
    }

    public String getParagraphIndex() {
        return this.paragraphIndex;
    }

    public int getFeedbackType() {
        return this.feedbackType;
    }

    public String getFeedbackContent() {
        return this.feedbackContent;
    }

    public List<Integer> getUnlikeIds() {
        return this.unlikeIds;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public static class TranslationFeedbackRequestBodyBuilder {
        private String recordId;
        private String paragraphIndex;
        private int feedbackType;
        private String feedbackContent;
        private List<Integer> unlikeIds;
        private String phoneNumber;

        public TranslationFeedbackRequestBodyBuilder recordId(String recordId) {
            this.recordId = recordId;
            return this;
        }

        public TranslationFeedbackRequestBodyBuilder paragraphIndex(String paragraphIndex) {
            this.paragraphIndex = paragraphIndex;
            return this;
        }

        public TranslationFeedbackRequestBodyBuilder feedbackType(int feedbackType) {
            this.feedbackType = feedbackType;
            return this;
        }

        public TranslationFeedbackRequestBodyBuilder feedbackContent(String feedbackContent) {
            this.feedbackContent = feedbackContent;
            return this;
        }

        public TranslationFeedbackRequestBodyBuilder unlikeIds(List<Integer> unlikeIds) {
            this.unlikeIds = unlikeIds;
            return this;
        }

        public TranslationFeedbackRequestBodyBuilder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * Fields never set stay null or 0, and a null unlikeIds here makes getParamObject throw.
         */
        public TranslationFeedbackRequestBody build() {
            return new TranslationFeedbackRequestBody(this.recordId, this.paragraphIndex, this.feedbackType, this.feedbackContent, this.unlikeIds, this.phoneNumber);
        }

        @Override
        public String toString() {
            return "TranslationFeedbackRequestBody.TranslationFeedbackRequestBodyBuilder(recordId=" + this.recordId + ", paragraphIndex=" + this.paragraphIndex + ", feedbackType=" + this.feedbackType + ", feedbackContent=" + this.feedbackContent + ", unlikeIds=" + this.unlikeIds + ", phoneNumber=" + this.phoneNumber + ")";
        }
    }
}
