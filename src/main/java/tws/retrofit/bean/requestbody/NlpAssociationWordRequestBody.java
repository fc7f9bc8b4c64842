/*
 * Sends the letter string under the key letter, built through its builder.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

public class NlpAssociationWordRequestBody extends BaseRequestBody {

    private String letter;


    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            // A null letter makes org.json drop the key, so the body is an empty object; an empty
            // string is still sent as is.
            jsonObject.put( "letter", letter );
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return jsonObject;

    }

    @lombok.Builder
    public NlpAssociationWordRequestBody(final String letter) {

        this.letter = letter;
    }

    public static NlpAssociationWordRequestBodyBuilder builder() {
        return new NlpAssociationWordRequestBodyBuilder();
    }

    /**
     * Holds the one value; each call to build copies it into a new body, so one builder can make
     * several.
     */
    public static class NlpAssociationWordRequestBodyBuilder {
        private String letter;

        NlpAssociationWordRequestBodyBuilder() {
        }

        public NlpAssociationWordRequestBody build() {
            return new NlpAssociationWordRequestBody( this.letter );
        }

        public NlpAssociationWordRequestBodyBuilder letter(final String letter) {
            this.letter = letter;
            return this;
        }

        public String toString() {
            return "NlpAssociationWordRequestBody.NlpAssociationWordRequestBodyBuilder(letter=" + this.letter + ")";
        }
    }
}
