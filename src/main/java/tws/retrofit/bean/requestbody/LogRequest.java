/*
 * Request body carrying a single market_id value, built through its builder and sent as a one-key
 * JSONObject.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

public class LogRequest extends BaseRequestBody {
    private String market_id;

    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            // org.json drops the key when the value is null, so an unset market_id yields an empty
            // object. A JSONException is only printed, and the object is still returned.
            jsonObject.put( "market_id", market_id );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;

    }

    @lombok.Builder
    public LogRequest(final String market_id) {

        this.market_id = market_id;
    }

    public static LogRequestBuilder builder() {
        return new LogRequestBuilder();
    }

    public String getMarket_id() {
        return this.market_id;
    }

    public static class LogRequestBuilder {
        private String market_id;

        LogRequestBuilder() {
        }

        public LogRequest build() {
            return new LogRequest( this.market_id );
        }

        public LogRequestBuilder market_id(final String market_id) {
            this.market_id = market_id;
            return this;
        }

        public String toString() {
            return "LogRequest.LogRequestBuilder(market_id=" + this.market_id + ")";
        }
    }
}
