/*
 * Builds the authentication parameters for logic_id 2 from global state at call time. platform is
 * fixed to Android, while build number, version name and account token come from singletons. Each
 * call to getParamObject therefore reads the current token rather than one captured at
 * construction.
 */
package tws.iflytek.headset.engien.welverix.req;

import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.VersionInfo;

public class AuthWelverixRequest extends BaseWelverixRequestBody {

    public AuthWelverixRequest() {
        this.logic_id = "2";
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("platform", "Android");
            jsonObject.put("cver", VersionInfo.getInstance().getBuildNumber());
            jsonObject.put("fver", VersionInfo.getInstance().getVersionName());
            jsonObject.put("token", UserAccountManager.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
