/*
 * Base of the request bodies: a subclass sets logic_id and supplies getParamObject. toString wraps
 * that as logic_id, param and lang, reading the language from LanguageUtil on every call.
 */
package tws.iflytek.headset.engien.welverix.req;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.voice.LanguageUtil;

public abstract class BaseWelverixRequestBody implements Serializable {

    private static final String TAG = "BaseWelverixRequestBody";

    /**
     * Stays null unless a subclass constructor assigns it, and a null value drops the logic_id key
     * from the envelope.
     */
    protected String logic_id;

    public abstract JSONObject getParamObject();

    private String getRequestJson() {

        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("logic_id", logic_id);
            paramObject.put("param", getParamObject());
            paramObject.put("lang", LanguageUtil.getLanguage5());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return paramObject.toString();
    }

    @Override
    public String toString() {
        return getRequestJson();
    }

}
