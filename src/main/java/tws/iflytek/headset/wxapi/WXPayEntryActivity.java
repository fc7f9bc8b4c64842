/*
 * Receives WeChat Pay results. For a pay response it first clears the account manager's going-pay
 * flag. On success it shows a toast and opens the home screen at tab index 3; on cancel or any
 * other error it shows the matching toast. Requests from WeChat are ignored, and the activity
 * finishes after every response, including responses that are not payments.
 */
package tws.iflytek.headset.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import log.AppLogger;

import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.TwsHomeActivity;

import app.wechat.WeChatConfig;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeChatConfig.appId);

        // handleIntent calls back into onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        AppLogger.logDebug("WXPayEntryActivity", "onResp, errCode = " + baseResp.errCode + baseResp.errStr);

        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The flag is cleared for every pay result, whether it succeeded, was cancelled or
            // failed.
            UserAccountManager.getInstance().setGoingPay(false);
            if (baseResp.errCode ==BaseResp.ErrCode.ERR_OK){
                ToastUtil.showResMessage(R.string.wechat_pay_success);
                // Success also navigates to the home screen's tab at index 3, in addition to the
                // toast.
                TwsHomeActivity.startTargetTab(3);
            }else if (baseResp.errCode==BaseResp.ErrCode.ERR_USER_CANCEL){
                ToastUtil.showMessage(AndroidUtil.getString(R.string.cloud_pay_cancel));
            }else{
                ToastUtil.showMessage(AndroidUtil.getString(R.string.cloud_pay_error));
            }
        }
        finish();
    }

}
