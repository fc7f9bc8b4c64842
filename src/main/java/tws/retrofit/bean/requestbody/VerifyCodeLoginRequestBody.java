/*
 * Builds the JSON parameters for a verification-code request. The Lombok builder on the
 * constructor fills the four fields, and getParamObject writes only those that are set, under
 * snake_case keys for the image fields.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;

public class VerifyCodeLoginRequestBody extends BaseRequestBody {

    /**
     * Values for type. Zero is the int default when the builder never sets type, and it means the
     * key is left out.
     */
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_VER_CURRENT = 2;
    public static final int TYPE_BIND = 3;
    public static final int TYPE_LOGIN_OFF = 4;

    private String caller;
    private int type;
    private String imageKey;
    private String imageValue;

    @Override
    public JSONObject getParamObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            if(!TextUtils.isEmpty(caller)) jsonObject.put("caller", caller);
            // For example, type 3 adds "type":3, while an unset type adds nothing.
            if(type != 0) jsonObject.put("type", type);
            if(!TextUtils.isEmpty(imageKey)) jsonObject.put("image_key", imageKey);
            if(!TextUtils.isEmpty(imageValue)) jsonObject.put("image_value", imageValue);
        } catch (JSONException e) {
            // On a JSONException, the keys already put are kept and the partial object is
            // returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Builder
    public VerifyCodeLoginRequestBody(final String caller, final int type, final String imageKey, final String imageValue) {
        this.caller = caller;
        this.type = type;
        this.imageKey = imageKey;
        this.imageValue = imageValue;
    }

}
