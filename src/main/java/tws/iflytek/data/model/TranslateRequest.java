package tws.iflytek.data.model;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tws.retrofit.bean.requestbody.BaseRequestBody;

/**
 * Request body for translating finished sentences of a record: the texts, their language, the
 * target language and the server's record type.
 */
public final class TranslateRequest extends BaseRequestBody {

    private final List<String> texts;
    private final String to;
    private final String from;
    private final int recordType;

    public TranslateRequest(List<String> texts, String to, String from, int recordType) {
        this.texts = texts;
        this.to = to;
        this.from = from;
        this.recordType = recordType;
    }

    @Override
    public JSONObject getParamObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("texts", new JSONArray(texts));
        json.put("from", from);
        json.put("to", to);
        // The sentences of a stored record are all finished.
        json.put("force", 1);
        json.put("record_type", recordType);
        json.put("auto", false);
        return json;
    }
}
