/*
 * Holds the credentials for phone-code, password, WeChat or token login and writes only the
 * non-empty ones into JSON. Each constructor sets a different subset of fields plus the login
 * type, and getParamObject sends whatever was set.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginRequestBodey extends BaseRequestBody {
    /**
     * 手机号码登录
     */
    public static final String LOGINTYPY_PHONE = "0";
    /**
     * 微信登录
     */
    public static final String LOGINTYPY_WECHAT = "1";

    /**
     * Password login type, chosen by passing this value to the three-argument constructor.
     */
    public static final String LOGINTYPY_PASSWORD = "4";
    private String caller;
    private String verifycode;
    //登录类型为4时使用
    private String password;
    private String wxauthcode;
    private String logintype;
    private String autoAccessToken;

    /**
     * Null or empty fields are left out rather than sent blank, and the token goes out under the
     * key auto_access_token.
     */
    @Override
    public JSONObject getParamObject(){
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(caller)) {
                object.put("caller", caller);
            }
            if (!TextUtils.isEmpty(verifycode)) {
                object.put("verifycode", verifycode);
            }
            if (!TextUtils.isEmpty(password)) {
                object.put("password", password);
            }
            if (!TextUtils.isEmpty(wxauthcode)) {
                object.put("wxauthcode", wxauthcode);
            }
            if(!TextUtils.isEmpty(logintype)){
                object.put("logintype", logintype);
            }
            if(!TextUtils.isEmpty(autoAccessToken)){
                object.put("auto_access_token", autoAccessToken);
            }
        } catch (JSONException e) {
           e.printStackTrace();
        }
        return object;
    }

    /**
     * 手机号登录
     */
    public UserLoginRequestBodey(String caller, String verifycode) {
        this.caller = caller;
        this.verifycode = verifycode;
        this.logintype=LOGINTYPY_PHONE;
    }


    /**
     * When the login type is "4", the second argument is stored as the password; otherwise it is
     * stored as the verification code, so only one of the two is sent.
     */
    public UserLoginRequestBodey(String caller, String verifycode,String logintype) {
        this.caller = caller;
        this.logintype=logintype;
        if(LOGINTYPY_PASSWORD.equals(logintype)){
            this.password = verifycode;
        }else{
            this.verifycode = verifycode;
        }

    }


    /**
     * 微信号登录
     */
    public UserLoginRequestBodey(String wxauthcode) {
        this.wxauthcode=wxauthcode;
        this.logintype=LOGINTYPY_WECHAT;
    }

    /**
     * Token login sends the access token together with the phone login type "0".
     */
    public UserLoginRequestBodey(String accessToken,int login) {
        this.autoAccessToken=accessToken;
        this.logintype=LOGINTYPY_PHONE;
    }


}
