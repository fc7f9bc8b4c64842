package tws.iflytek.data.model;

import org.json.JSONObject;

import tws.retrofit.bean.requestbody.BaseRequestBody;

/**
 * Empty request body for parameterless APIs.
 */
public final class EmptyRequest extends BaseRequestBody {
    @Override
    public JSONObject getParamObject() {
        // A new object is returned on every call, so no parameters are shared between requests.
        return new JSONObject();
    }
}
