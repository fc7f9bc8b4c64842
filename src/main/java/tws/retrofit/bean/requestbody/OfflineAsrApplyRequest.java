/*
 * Builds a request body with an oss_id, language, role count and entrance from the builder, sent
 * as given. For the language cn, getParamObject also reads a stored setting from SettingsCache on
 * every call and adds it as business. The body therefore reflects the settings at the moment it is
 * serialized, not when the request was constructed.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import settings.SettingsCache;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineAsrApplyRequest extends BaseRequestBody {

    private String oss_id;
    private String language;
    private int role_count;
    private int entrance;


    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put( "oss_id", oss_id );
            jsonObject.put( "language", language );
            // role_count and entrance are ints, so builder values left unset are sent as 0 rather
            // than left out.
            jsonObject.put( "role_count", role_count );
            jsonObject.put( "entrance", entrance );
            // Comparing with the literal first keeps a null language from throwing; only the exact
            // value cn adds business.
            if ("cn".equals( language )) {//中文
                String s = SettingsCache.getInstance().getString( "tws.iflytek.headsetCALL_RECORD_INDU" );
                // An empty or missing setting leaves business out.
                if (!TextUtils.isEmpty( s )) {
                    jsonObject.put( "business", s );
                }
            }
        } catch (JSONException e) {
            // A JSONException is only printed; the keys put before it remain in the returned
            // object.
            e.printStackTrace();
        }

        return jsonObject;

    }

    @lombok.Builder
    public OfflineAsrApplyRequest(final String oss_id, final String language, final int role_count, final int entrance) {

        this.oss_id = oss_id;
        this.language = language;
        this.role_count = role_count;
        this.entrance = entrance;
    }

    public static OfflineAsrApplyRequestBuilder builder() {
        return new OfflineAsrApplyRequestBuilder();
    }

    public int getEntrance() {
        return this.entrance;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getOss_id() {
        return this.oss_id;
    }

    public int getRole_count() {
        return this.role_count;
    }

    public static class OfflineAsrApplyRequestBuilder {
        private String oss_id;
        private String language;
        private int role_count;
        private int entrance;

        OfflineAsrApplyRequestBuilder() {
        }

        public OfflineAsrApplyRequest build() {
            return new OfflineAsrApplyRequest( this.oss_id, this.language, this.role_count, this.entrance );
        }

        public OfflineAsrApplyRequestBuilder entrance(final int entrance) {
            this.entrance = entrance;
            return this;
        }

        public OfflineAsrApplyRequestBuilder language(final String language) {
            this.language = language;
            return this;
        }

        public OfflineAsrApplyRequestBuilder oss_id(final String oss_id) {
            this.oss_id = oss_id;
            return this;
        }

        public OfflineAsrApplyRequestBuilder role_count(final int role_count) {
            this.role_count = role_count;
            return this;
        }

        public String toString() {
            return "OfflineAsrApplyRequest.OfflineAsrApplyRequestBuilder(oss_id=" + this.oss_id + ", language=" + this.language + ", role_count=" + this.role_count + ", entrance=" + this.entrance + ")";
        }
    }
}
