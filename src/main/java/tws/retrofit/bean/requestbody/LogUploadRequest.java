/*
 * Builds a log upload body whose log_data array holds at most one event, made from the id given to
 * the builder.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUploadRequest extends BaseRequestBody {


    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();

        try {

            JSONArray jsonArray = new JSONArray();

            // With a null or empty id the event is skipped, and log_data is sent as an empty
            // array.
            if (!TextUtils.isEmpty( id )) {
                JSONObject jsonobject1 = new JSONObject();
                jsonobject1.put( "event_id", this.id );
                // The event value is always an empty string. event_ts is taken at each call of
                // getParamObject, so two calls on the same request give different timestamps.
                jsonobject1.put( "event_value", "" );
                jsonobject1.put( "event_ts", System.currentTimeMillis() );

                jsonArray.put( jsonobject1 );
            }
            jsonObject.put( "log_data", jsonArray );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;

    }


    /**
     * The only state; it is set once through the builder and has no setter.
     */
    private String id;

    @lombok.Builder
    public LogUploadRequest(final String id) {

        this.id = id;
    }

    public static LogUploadRequestBuilder builder() {
        return new LogUploadRequestBuilder();
    }

    public String getId() {
        return this.id;
    }

    public static class LogUploadRequestBuilder {
        private String id;

        LogUploadRequestBuilder() {
        }

        public LogUploadRequest build() {
            return new LogUploadRequest( this.id );
        }

        public LogUploadRequestBuilder id(final String id) {
            this.id = id;
            return this;
        }

        public String toString() {
            return "LogUploadRequest.LogUploadRequestBuilder(id=" + this.id + ")";
        }
    }
}
