/*
 * Request body sending one message_time string, fixed at construction since the field is final.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListRequest extends BaseRequestBody {

    private final String message_time;

    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();


        try {
            // When message_time is null the key is dropped and the body is an empty object.
            // Otherwise the value is sent exactly as given, with no parsing or formatting.
            jsonObject.put( "message_time", message_time );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;

    }

    @lombok.Builder
    public MessageListRequest(final String message_time) {


        this.message_time = message_time;
    }

    public static MessageListRequestBuilder builder() {
        return new MessageListRequestBuilder();
    }

    public String getMessage_time() {
        return this.message_time;
    }

    /**
     * Builder that passes its single value straight to the constructor.
     */
    public static class MessageListRequestBuilder {
        private String message_time;

        MessageListRequestBuilder() {
        }

        public MessageListRequest build() {
            return new MessageListRequest( this.message_time );
        }

        public MessageListRequestBuilder message_time(final String message_time) {
            this.message_time = message_time;
            return this;
        }

        public String toString() {
            return "MessageListRequest.MessageListRequestBuilder(message_time=" + this.message_time + ")";
        }
    }
}
