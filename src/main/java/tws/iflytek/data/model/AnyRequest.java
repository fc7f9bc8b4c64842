package tws.iflytek.data.model;

import java.util.Map;

import org.json.JSONObject;

import tws.retrofit.bean.requestbody.BaseRequestBody;

/**
 * Request body whose parameters are the given map, one key each.
 */
public final class AnyRequest extends BaseRequestBody {

    private final Map<String, ?> params;

    public AnyRequest(Map<String, ?> params) {
        this.params = params;
    }

    @Override
    public JSONObject getParamObject() {
        // A null value is sent as JSON null.
        return new JSONObject(params);
    }
}
