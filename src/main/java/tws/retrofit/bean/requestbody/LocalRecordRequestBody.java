/*
 * Builds the request body for uploading a locally stored record. setData copies fields from a
 * RecordCardEntity and turns each of its sentences into a LocalRecordDetail. getParamObject then
 * serializes the whole object with Gson into a JSONObject. The builder and setData write the same
 * six fields, so a body made by the builder can later be filled from an entity, with setData
 * overwriting most values. The field names are the JSON keys, so renaming a field changes what is
 * sent.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;

import log.AppLogger;

public class LocalRecordRequestBody extends BaseRequestBody {
    /**
     * Only a log tag; Gson skips static fields, so it never appears in the JSON.
     */
    private static final String TAG = "LocalRecordRequestBody";
    private String record_id;
    private String title;
    private String lang;
    private int record_type;
    private String app_record_id;
    private List<LocalRecordDetail> sentences;

    @Override
    public JSONObject getParamObject() {
        // Gson uses the field names as keys and by default leaves out null fields, so an unset
        // title or lang is absent rather than sent as null. On a JSONException the warning is
        // logged and the method returns null.
        Gson gson = new Gson();
        String s = gson.toJson(this);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(s);
        } catch (JSONException e) {
            AppLogger.logWarnThrowable(TAG, "getParamObject: ", e);
        }

        return jsonObject;


    }

    public LocalRecordRequestBody setData(RecordCardEntity bean) {
        if (bean != null) {
            // record_id is overwritten only when the entity has a non-empty local id; otherwise a
            // value set through the builder is kept.
            if (!TextUtils.isEmpty( bean.getLocalId() )) {
                this.record_id = bean.getLocalId();
            }
            // title, lang and app_record_id are copied even when null.
            this.title = bean.getTitle();

            this.lang = bean.getLanguage();
            // map the entity's call type to the server's record type
            if (bean.getCallType() == 4) {
                this.record_type = 1;
            } else if (bean.getCallType() == 7) {
                this.record_type = 3;
            } else if (bean.getCallType() == 1 || bean.getCallType() == 2) {
                // Call types 1 and 2 both map to 0, and 7 maps to 3. Any call type not matched
                // here leaves record_type as it was, which is 0 for a body built without
                // record_type.
                this.record_type = 0;
            }

            // A new list replaces any sentences given to the builder, so sentences are never
            // appended to an earlier set.
            sentences = new ArrayList<>();

            for (SentenceEntity sentence : bean.getSentenceList()) {
                // Each SentenceEntity is converted through a fresh LocalRecordDetail's setData,
                // and the result is added in the entity's sentence order.
                LocalRecordDetail localRecordDetail = LocalRecordDetail.builder().build().setData( sentence );
                sentences.add( localRecordDetail );
            }
            this.app_record_id = bean.getRecordId();
        }
        // Returns this for chaining; with a null bean nothing changes.
        return this;
    }

    @lombok.Builder
    public LocalRecordRequestBody(final String record_id, final String title, final String lang, final int record_type, final String app_record_id, final List<LocalRecordDetail> sentences) {
        this.record_id = record_id;
        this.title = title;
        this.lang = lang;
        this.record_type = record_type;
        this.app_record_id = app_record_id;
        this.sentences = sentences;
    }

    public static LocalRecordRequestBodyBuilder builder() {
        return new LocalRecordRequestBodyBuilder();
    }

    /**
     * Holds the same six values as the body; any value left unset stays null or 0 in the built
     * body.
     */
    public static class LocalRecordRequestBodyBuilder {

        private String record_id;
        private String title;
        private String lang;
        private int record_type;
        private String app_record_id;
        private List<LocalRecordDetail> sentences;

        LocalRecordRequestBodyBuilder() {
        }

        public LocalRecordRequestBodyBuilder app_record_id(final String app_record_id) {
            this.app_record_id = app_record_id;
            return this;
        }

        public LocalRecordRequestBody build() {
            return new LocalRecordRequestBody( this.record_id, this.title, this.lang, this.record_type, this.app_record_id, this.sentences );
        }

        public LocalRecordRequestBodyBuilder lang(final String lang) {
            this.lang = lang;
            return this;
        }

        public LocalRecordRequestBodyBuilder record_id(final String record_id) {
            this.record_id = record_id;
            return this;
        }

        public LocalRecordRequestBodyBuilder record_type(final int record_type) {
            this.record_type = record_type;
            return this;
        }

        public LocalRecordRequestBodyBuilder sentences(final List<LocalRecordDetail> sentences) {
            this.sentences = sentences;
            return this;
        }

        public LocalRecordRequestBodyBuilder title(final String title) {
            this.title = title;
            return this;
        }

        public String toString() {
            return "LocalRecordRequestBody.LocalRecordRequestBodyBuilder(record_id=" + this.record_id + ", title=" + this.title + ", lang=" + this.lang + ", record_type=" + this.record_type + ", app_record_id=" + this.app_record_id + ", sentences=" + this.sentences + ")";
        }
    }
}
