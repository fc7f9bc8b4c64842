/*
 * Builds the JSON body of a feedback request that carries free text plus the bucket, object key
 * and endpoint of an object already stored in OSS. Callers fill a FeedbackV2RequestBuilder, call
 * build() to get an instance whose four fields are final, and the request layer then calls
 * getParamObject() to get the JSON. The JSON keys match the field names one to one, so renaming a
 * field leaves the wire format alone, but changing a key string does not.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feedback request with an OSS attachment reference
 */
public class FeedbackV2Request extends BaseRequestBody {

    private final String oss_bucket; // OSS bucket
    private final String oss_object_key; // OSS object key
    private final String oss_endpoint; // OSS endpoint
    private final String content; // Feedback text content

    @Override
    public JSONObject getParamObject() {
        // A new JSONObject is made on every call, so a caller can change the result without
        // touching this request.
        JSONObject paramsObject = new JSONObject();
        try {
            // String fields
            paramsObject.put("content", content);
            // With org.json, putting a null value removes the key, so any field left unset in the
            // builder is absent from the JSON rather than sent as null.
            paramsObject.put("oss_bucket", oss_bucket);
            paramsObject.put("oss_object_key", oss_object_key);
            paramsObject.put("oss_endpoint", oss_endpoint);
        } catch (JSONException e) {
            // Only JSONException is caught; it is printed, and the object is returned with
            // whatever keys were put before the failure.
            e.printStackTrace();
        }
        return paramsObject;
    }

    public FeedbackV2Request(final String oss_bucket, final String oss_object_key, final String oss_endpoint, final String content) {
        this.oss_bucket = oss_bucket;
        this.oss_object_key = oss_object_key;
        this.oss_endpoint = oss_endpoint;
        this.content = content;
    }

    public static FeedbackV2RequestBuilder builder() {
        return new FeedbackV2RequestBuilder();
    }

    public String getContent() {
        return content;
    }

    public String getOss_bucket() {
        return oss_bucket;
    }

    public String getOss_endpoint() {
        return oss_endpoint;
    }

    public String getOss_object_key() {
        return oss_object_key;
    }

    public static class FeedbackV2RequestBuilder {
        private String oss_bucket;
        private String oss_object_key;
        private String oss_endpoint;
        private String content;

        /**
         * Package-private, so code outside this package must get a builder through
         * FeedbackV2Request.builder().
         */
        FeedbackV2RequestBuilder() {
        }

        /**
         * Fields never set stay null, and build() does no checks, so an incomplete builder still
         * yields a request.
         */
        public FeedbackV2Request build() {
            return new FeedbackV2Request(this.oss_bucket, this.oss_object_key, this.oss_endpoint, this.content);
        }

        public FeedbackV2RequestBuilder content(final String content) {
            this.content = content;
            return this;
        }

        public FeedbackV2RequestBuilder oss_bucket(final String oss_bucket) {
            this.oss_bucket = oss_bucket;
            return this;
        }

        public FeedbackV2RequestBuilder oss_endpoint(final String oss_endpoint) {
            this.oss_endpoint = oss_endpoint;
            return this;
        }

        public FeedbackV2RequestBuilder oss_object_key(final String oss_object_key) {
            this.oss_object_key = oss_object_key;
            return this;
        }

        @Override
        public String toString() {
            return "FeedbackV2Request.FeedbackV2RequestBuilder(oss_bucket=" + this.oss_bucket + ", oss_object_key=" + this.oss_object_key + ", oss_endpoint=" + this.oss_endpoint + ", content=" + this.content + ")";
        }
    }
}
