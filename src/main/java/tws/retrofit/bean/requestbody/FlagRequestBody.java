/*
 * Turns a list of flag strings and an integer beta_ai value into a JSON body of the form {"flags":
 * [...], "beta_ai": n}, usually created through the builder. The list is kept by reference, so
 * changes made to it after build() show up in the next getParamObject() call.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlagRequestBody extends BaseRequestBody{
    private List<String> flags;
    private int beta_ai;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // flags must be non-null here, because the loop dereferences it and only JSONException
            // is caught; an empty list gives "flags": [].
            for (String title : flags) {
                jsonArray.put(title);
            }
            jsonObject.put("flags",jsonArray);
            jsonObject.put("beta_ai", beta_ai);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public FlagRequestBody(final List<String> flags, final int beta_ai) {
        this.flags = flags;
        this.beta_ai = beta_ai;
    }

    public static FlagRequestBodyBuilder builder() {
        return new FlagRequestBodyBuilder();
    }

    public static class FlagRequestBodyBuilder {
        private List<String> flags;
        /**
         * An int, so a builder that never calls beta_ai() sends 0.
         */
        private int beta_ai;

        FlagRequestBodyBuilder() {
        }

        public FlagRequestBodyBuilder beta_ai(final int beta_ai) {
            this.beta_ai = beta_ai;
            return this;
        }

        public FlagRequestBody build() {
            return new FlagRequestBody(this.flags, this.beta_ai);
        }

        public FlagRequestBodyBuilder flags(final List<String> flags) {
            this.flags = flags;
            return this;
        }

        @Override
        public String toString() {
            return "FlagRequestBody.FlagRequestBodyBuilder(flags=" + this.flags + ", beta_ai=" + this.beta_ai + ")";
        }
    }
}
