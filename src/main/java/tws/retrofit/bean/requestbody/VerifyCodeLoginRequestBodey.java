/*
 * Builds the JSON parameters for a verify-code request. A builder collects caller and type,
 * build() passes them to the constructor, and getParamObject() turns them into a JSONObject. Any
 * field still at its empty default is left out of that object.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeLoginRequestBodey extends BaseRequestBody {
    public static final int TYPE_BIND = 3;
    public static final int TYPE_LOGINOFF = 4;
    public static final int TYPE_VER_CURRENT = 5;
    public String caller;
    public int type;

    public VerifyCodeLoginRequestBodey(String caller, int type) {
        this.caller = caller;
        this.type = type;
    }

    public static VerifyCodeLoginRequestBodeyBuilder builder() {
        return new VerifyCodeLoginRequestBodeyBuilder();
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // An empty or null caller is skipped, so the key is absent rather than sent blank.
            if (!TextUtils.isEmpty(caller))
                jsonObject.put("caller", caller);
            // Zero is the builder's default type, so an unset type sends no type key; type(3)
            // gives {"type":3}.
            if (type != 0)
                jsonObject.put("type",type);
        } catch (JSONException e) {
            // A put failure is only logged, and the object built so far is still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static class VerifyCodeLoginRequestBodeyBuilder {
        public String caller;
        public int type;

        public VerifyCodeLoginRequestBodeyBuilder() {
        }

        public VerifyCodeLoginRequestBodey build() {
            return new VerifyCodeLoginRequestBodey(caller, type);
        }

        public VerifyCodeLoginRequestBodeyBuilder caller(String caller) {
            this.caller = caller;
            return this;
        }

        public String toString() {
            return "VerifyCodeLoginRequestBodey.VerifyCodeLoginRequestBodeyBuilder(caller=" + this.caller + ", type=" + this.type + ")";
        }

        public VerifyCodeLoginRequestBodeyBuilder type(int type) {
            this.type = type;
            return this;
        }
    }
}
