/*
 * Param object for an alias request with a name and a nickname.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPeopleAliasRequestBodey extends BaseRequestBody {
	private String name;
	private String nickname;

	public AddPeopleAliasRequestBodey(String name, String nickname) {
		this.name = name;
		this.nickname = nickname;
	}

	@Override
	public JSONObject getParamObject() {
		JSONObject object = new JSONObject();
		try {
			// TextUtils.isEmpty is true for null and "", so each key is sent only with text; with
			// both empty the param is {}.
			if (!TextUtils.isEmpty(name)) {
				object.put("name", name);
			}
			if (!TextUtils.isEmpty(nickname)) {
				object.put("nickname", nickname);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}
}
