/*
 * Sends integer type codes as a JSON array under the key types, in the order of the array passed
 * to the builder.
 */
package tws.retrofit.bean.requestbody;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageTypeRequest extends BaseRequestBody {


    /**
     * Lombok generates getTypes, which returns the stored array itself, so edits to that array
     * change the next body built from it.
     */
    @lombok.Getter
    private int[] types;

    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();


        try {
            JSONArray jsonArray = new JSONArray();
            // types must be set before this runs, since the loop reads it directly. An empty array
            // gives "types": [].
            for (int type : types) {
                jsonArray.put( type );
            }
            jsonObject.put( "types", jsonArray );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;

    }

    @lombok.Builder
    public MessageTypeRequest(final int[] types) {

        this.types = types;
    }

    public static MessageTypeRequestBuilder builder() {
        return new MessageTypeRequestBuilder();
    }

    public static class MessageTypeRequestBuilder {
        private int[] types;

        MessageTypeRequestBuilder() {
        }

        public MessageTypeRequest build() {
            return new MessageTypeRequest( this.types );
        }

        public String toString() {
            return "MessageTypeRequest.MessageTypeRequestBuilder(types=" + Arrays.toString( this.types ) + ")";
        }

        public MessageTypeRequestBuilder types(final int[] types) {
            this.types = types;
            return this;
        }
    }
}
