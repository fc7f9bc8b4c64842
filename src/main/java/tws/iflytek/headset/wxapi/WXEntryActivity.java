/*
 * Receives the WeChat SDK's callbacks for this app: requests WeChat sends in arrive in onReq, and
 * results of actions the app started arrive in onResp. The activity closes itself after each one.
 * onCreate and onNewIntent both pass the current intent to handleIntent, which calls back into
 * onReq or onResp. A successful login response posts its authorization code on EventBus as event
 * 5001. A denied or unsupported response shows a retry toast, and the other response types are
 * only logged.
 */
package tws.iflytek.headset.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import log.AppLogger;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.ToastUtil;

import app.wechat.WeChatConfig;
import app.wechat.WeChatEventDate;

/**
 * 微信登陆入口
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static String TAG="WXEntryActivity";

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeChatConfig.appId,false);
        // Exceptions while handling the launch intent are caught and printed here. The same call
        // in onNewIntent has no such guard.
        try{
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent, not the one that first started the
        // activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        AppLogger.logDebug(TAG,"onRep");
        // Only two request types do anything. Any other type is ignored, and the activity still
        // finishes below.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                //微信请求App提供内容
                goToGetMsg();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX: //微信请求App显示内容
                goToShowMsg((ShowMessageFromWX.Req) baseReq);
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        AppLogger.logDebug(TAG,"onResp");
        // result holds a string resource id that is used only for the log line.
        int result = 0;
        // errMsg is set only for auth denial and unsupported, so success, cancel and unknown codes
        // show no toast.
        String errMsg = null;

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                errMsg="登录失败，请重试";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                errMsg="登录失败，请重试";
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }

        AppLogger.logVerbose(TAG, getString(result) + ", type=" + baseResp.getType());

        if (!TextUtils.isEmpty(errMsg)){
            ToastUtil.showMessage(errMsg);
        }

        // These type checks are separate ifs, each just logging one kind of response. The login
        // check further down runs after them for every response.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) baseResp;
            String text = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s", subscribeMsgResp.openId, subscribeMsgResp.templateID, subscribeMsgResp.scene, subscribeMsgResp.action, subscribeMsgResp.reserved);
            AppLogger.logVerbose(TAG, text);

        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s", launchMiniProgramResp.openId, launchMiniProgramResp.extMsg, launchMiniProgramResp.errStr);
            AppLogger.logVerbose(TAG, text);
        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            WXOpenBusinessView.Resp launchMiniProgramResp = (WXOpenBusinessView.Resp) baseResp;
            String
                    text =
                    String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",
                            launchMiniProgramResp.openId,
                            launchMiniProgramResp.extMsg,
                            launchMiniProgramResp.errStr,
                            launchMiniProgramResp.businessType);
            AppLogger.logVerbose(TAG, text);
        }
        if(baseResp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW) {
            WXOpenBusinessWebview.Resp launchMiniProgramResp = (WXOpenBusinessWebview.Resp) baseResp;
            String text = String.format("businessType=%d\nresultInfo=%s\nret=%d",
                    launchMiniProgramResp.businessType, launchMiniProgramResp.resultInfo, launchMiniProgramResp.errCode);
            AppLogger.logVerbose(TAG, text);
        }

        // Only a send-auth response with errCode 0 (ERR_OK) forwards its code. The code is wrapped
        // through WeChatEventDate's builder and posted as an EventMessage with id 5001 for
        // whatever subscribes elsewhere.
        if (baseResp.getType()== ConstantsAPI.COMMAND_SENDAUTH &&baseResp.errCode==0){

            String code= ((SendAuth.Resp)baseResp).code;
            AppLogger.logVerbose(TAG, "微信登录成功获取到code");

            //发布登录成功事件
            EventBus.getDefault().post(new EventMessage<>(5001, WeChatEventDate.builder().code(code).build()));
        }

        // The activity closes after every response, whatever its type or error code.
        finish();
    }

    public final void goToGetMsg() {
    }

    public final void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        // The media object is cast to WXAppExtendObject, so a show request carrying another media
        // type throws a ClassCastException here.
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

        // Collects the description, extInfo and filePath into one multi-line string.
        StringBuffer msg = new StringBuffer(); // 组织消息内容
        msg.append("description: ");
        msg.append(wxMsg.description);
        msg.append("\n");
        msg.append("extInfo: ");
        msg.append(obj.extInfo);
        msg.append("\n");
        msg.append("filePath: ");
        msg.append(obj.filePath);
    }

}
