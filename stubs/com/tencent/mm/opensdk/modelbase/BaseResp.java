/* Stand-in for the WeChat open SDK (the served one fails bytecode verification under Robolectric): called members only; no WeChat app is on this machine. */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/** A reply from WeChat; it travels in the extras of the intent that opens the app's entry activity. */
public abstract class BaseResp {
    public static final String KEY_TYPE = "_wxapi_resp_type";

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;
    public String errStr;
    public String openId;
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putInt("_wxapi_resp_errcode", errCode);
        bundle.putString("_wxapi_resp_errstr", errStr);
        bundle.putString("_wxapi_resp_openid", openId);
        bundle.putString("_wxapi_resp_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_wxapi_resp_errcode");
        errStr = bundle.getString("_wxapi_resp_errstr");
        openId = bundle.getString("_wxapi_resp_openid");
        transaction = bundle.getString("_wxapi_resp_transaction");
    }
}
