/*
 * Request body whose parameters are one nickname key, in a JSONObject built fresh on each call.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the user's nickname: the param is {"nickname": ...}.
 */
public class UpdateUserInfoRequestBodey extends BaseRequestBody {
    private final String nickname;

    public UpdateUserInfoRequestBodey(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public JSONObject getParamObject() throws JSONException {
        // A null nickname leaves the key out, because org.json's put removes a name given a null
        // value.
        return new JSONObject().put("nickname", nickname);
    }
}
