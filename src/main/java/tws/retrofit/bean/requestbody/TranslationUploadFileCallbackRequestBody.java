/*
 * Builds the JSON body that reports a finished file upload for one translation record, carrying
 * only the record id under the key "app_record_id".
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONObject;

public class TranslationUploadFileCallbackRequestBody extends BaseRequestBody {

    private String recordId;//易听懂录音id


    @Override
    public JSONObject getParamObject() {
        JSONObject object = new JSONObject();
        try {
            // A null recordId raises no error; org.json drops the key when put is given null, so
            // the body is then empty.
            object.put("app_record_id", recordId);

        } catch (Exception e) {
            // Any exception is printed and the possibly empty object is still returned.
            e.printStackTrace();

        }
        return object;
    }

    public TranslationUploadFileCallbackRequestBody(String recordId) {
        this.recordId = recordId;
    }

    public static TranslationUploadFileCallbackRequestBodyBuilder builder() {
        return new TranslationUploadFileCallbackRequestBodyBuilder();
    }

    public String getRecordId() {
        return this.recordId;
    }

    /**
     * Changes the id after construction; the next getParamObject call uses the new value.
     */
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public static class TranslationUploadFileCallbackRequestBodyBuilder {
        private String recordId;

        public TranslationUploadFileCallbackRequestBodyBuilder recordId(String recordId) {
            this.recordId = recordId;
            return this;
        }

        public TranslationUploadFileCallbackRequestBody build() {
            return new TranslationUploadFileCallbackRequestBody(this.recordId);
        }

        @Override
        public String toString() {
            return "TranslationUploadFileCallbackRequestBody.TranslationUploadFileCallbackRequestBodyBuilder(recordId=" + this.recordId + ")";
        }
    }
}
