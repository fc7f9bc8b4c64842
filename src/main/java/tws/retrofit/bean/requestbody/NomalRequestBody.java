/*
 * Request body with no fields. Its getParamObject returns null rather than an empty JSON object,
 * so any code reading its parameters must accept null.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONObject;

public class NomalRequestBody extends BaseRequestBody {

    public static NomalRequestBodyBuilder builder() {
        return new NomalRequestBodyBuilder();
    }

    public JSONObject getParamObject() {
        return null;

    }

    public static class NomalRequestBodyBuilder {

        NomalRequestBodyBuilder() {
        }

        public NomalRequestBody build() {
            return new NomalRequestBody();
        }

        public String toString() {
            return "NomalRequestBody.NomalRequestBodyBuilder()";
        }
    }
}
