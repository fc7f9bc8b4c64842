/*
 * Builds the body for a name extraction call. It always sends a name key whose value is a JSON
 * array of names.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NameExtractionRequestBody extends BaseRequestBody {

    /**
     * Takes precedence over name whenever it has at least one entry.
     */
    private List<String> nameList;

    private String name;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // A non-empty nameList wins and name is ignored: nameList [a, b] with name c sends
            // ["a","b"]. Only when the list is null or empty is the single name used. If that is
            // also empty, the array stays empty.
            if (nameList != null && nameList.size() > 0) {
                for (String s : nameList) {
                    jsonArray.put( s );
                }
            } else {
                if (!TextUtils.isEmpty( name )) {
                    jsonArray.put( name );
                }
            }
            // The key is written even when the array is empty.
            jsonObject.put( "name", jsonArray );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @lombok.Builder
    public NameExtractionRequestBody(final List<String> nameList, final String name) {
        this.nameList = nameList;
        this.name = name;
    }

    public static NameExtractionRequestBodyBuilder builder() {
        return new NameExtractionRequestBodyBuilder();
    }

    public static class NameExtractionRequestBodyBuilder {
        private List<String> nameList;
        private String name;

        NameExtractionRequestBodyBuilder() {
        }

        public NameExtractionRequestBody build() {
            return new NameExtractionRequestBody( this.nameList, this.name );
        }

        public NameExtractionRequestBodyBuilder name(final String name) {
            this.name = name;
            return this;
        }

        public NameExtractionRequestBodyBuilder nameList(final List<String> nameList) {
            this.nameList = nameList;
            return this;
        }

        public String toString() {
            return "NameExtractionRequestBody.NameExtractionRequestBodyBuilder(nameList=" + this.nameList + ", name=" + this.name + ")";
        }
    }
}
