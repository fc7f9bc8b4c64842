/*
 * Receives JPush callbacks, reacts to a few of them and logs the rest. A custom message's extra
 * JSON is parsed into MessageExtraEntity; a "jump" scene is reposted as a local notification
 * through JPushHelper, triggers a fetch of all messages, and may show a toast. Opening a
 * notification starts OpenClickActivity with the notification's title, content and extras, unless
 * HeadSetSpeechController reports a recording or translation status. Command results log the
 * vendor push token and send the registration id to the server. Tag, alias and mobile number
 * results are logged and then passed to the superclass.
 */
package tws.iflytek.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;

import app.net.ResponseCallback2;

import log.AppLogger;

import analytics.OpCodeManager;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.NormalResponse;

/**
 * 极光推送消息的接收
 */
public class PushMessageReceiver extends JPushMessageReceiver{
    private static final String TAG = "PushMessageReceiver";

    /**
     * <pre>
     *     收到自定义消息的回调
     * </pre>
     *
     * @param context
     * @param customMessage
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        AppLogger.logError(TAG, "[onMessage] " + customMessage);
        // Any parse failure is only printed and leaves extra null, so a message whose extra JSON
        // is malformed is ignored.
        MessageExtraEntity extra = null;
        try {
            extra = new Gson().fromJson(customMessage.extra, MessageExtraEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(extra == null) return;
        // Scenes other than "feedback" and "jump" fall through with no action.
        if("feedback".equals(extra.getScene())) { // log 回捞场景，此处只打印日志
            AppLogger.logVerbose(TAG, "log 拉取 ");
        }else if("jump".equals(extra.getScene())){ // 跳转类消息
            //如果开启通知，则添加到通知栏
            if (JPushInterface.isNotificationEnabled(BaseApp.getAppContext()) == 1) {
                // The raw extra string is passed on, not the parsed entity, and the title and body
                // come straight from the custom message.
                JPushHelper.showLocalNotification(ViaFlyApp.getInstance(),customMessage.title,customMessage.message,customMessage.extra);
            }
            // This is called with a null callback, so its result is not observed here.
            RequestUtils.queryAllMessages(BaseApp.getAppContext(),null);//拉取所有的消息
            // 链接为反馈列表时弹出提示
            if(extra.getLink() != null && extra.getLink().getType() == 1){
                String url = extra.getLink().getUrl();
                if("iflybuds://feedbackList".equals(url)){
                    ToastUtil.showActionToast(R.mipmap.toast_icon_msg,AndroidUtil.getString(R.string.qa_content_msg_title),AndroidUtil.getString(R.string.qa_content_msg_tip),null);
                }
            }

        }
    }

    /**
     * 通知到达的回调
     *
     * @param context
     * @param notificationMessage
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // Arrival of notifications shown by the SDK is only logged.
        AppLogger.logError(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }

    /**
     * 通知被打开的回调
     *
     * @param context
     * @param notificationMessage
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        AppLogger.logError(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        // The open is counted as an analytics event before the recording check, so it is recorded
        // even when no screen is opened.
        OpCodeManager.getInstance().onEvent("A0165");
        // While the controller reports any of these six statuses, the tap is only logged and no
        // activity is started.
        if(HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_RECORD ||
                HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MUSIC_RECORD ||
                HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.DIALOG_TRAN ||
                HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MIC_RECORD ||
                HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN ||
                HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_TRANSLATION){
            AppLogger.logDebug(TAG,"onNotifyMessageOpened: recording, return");
            return;
        }
        // Any failure while building or starting the intent is swallowed, so a tap that cannot
        // open the screen does nothing.
        try {
            //打开自定义的Activity
            Intent i = new Intent(context, OpenClickActivity.class);
            Bundle bundle = new Bundle();
            // The title, body and extra JSON are stored under these string keys, so code that
            // reads the opened intent must use the same names.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
            bundle.putString("cn.jpush.android.EXTRA", notificationMessage.notificationExtras);
            i.putExtras(bundle);
            // A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start one. CLEAR_TOP removes the activities above an OpenClickActivity that is
            // already in the task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);

        } catch (Throwable throwable) {
            // 启动失败时忽略
        }
    }

    /**
     * 通知被删除的回调
     *
     * @param context
     * @param notificationMessage
     */
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        AppLogger.logError(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    /**
     * 用户点击通知中的按钮的回调
     *
     * @param context
     * @param intent
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        AppLogger.logError(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
    }

    @Override
    public void onRegister(Context context, String s) {
        // The registration id is only logged here; onCommandResult reports it to the server.
        AppLogger.logError(TAG, "[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean ifConnected) {
        AppLogger.logError(TAG, "[onConnected] " + ifConnected);
    }

    /**
     * 命令结果的回调
     *
     * @param commandMessage
     */
    @Override
    public void onCommandResult(Context context, CmdMessage commandMessage) {
        AppLogger.logError(TAG, "[onCommandResult] " + commandMessage);
        // Command 10000 carries the vendor channel's token and a platform code in its extra
        // Bundle, and both are used only for logging.
        if (commandMessage != null && commandMessage.cmd == 10000 && commandMessage.extra != null) {
            String token = commandMessage.extra.getString("token");
            int channel = commandMessage.extra.getInt("platform");
            // A code with no case, such as 7 or 0, leaves the label as "unkown".
            String platform = "unkown";
            switch (channel) {
                case 1:
                    //MI
                    platform = "小米";
                    break;
                case 2:
                    //华为
                    platform = "华为";
                    break;
                case 3:
                    //魅族
                    platform = "魅族";
                    break;
                case 4:
                    //OPPO
                    platform = "OPPO";
                    break;
                case 5:
                    //VIVO
                    platform = "VIVO";
                    break;
                case 6:
                    //asus
                    platform = "ASUS";
                    break;
                case 8:
                    //FCM
                    platform = "FCM";
                    break;
            }
            AppLogger.logError(TAG, "获取到 " + platform + " 的token:" + token);
        }
        // This check is separate from the branch above. For command 2005, the msg field holds the
        // id that is sent to the server each time the command arrives.
        if(commandMessage.cmd == 2005){
            // 上报收到的注册id
            String joinsdkId = commandMessage.msg;
            // Both overrides call super first, which keeps ResponseCallback2's own handling, and
            // then only log the outcome; a failed report is not retried here.
            RequestUtils.reportJiguangId(BaseApp.getAppContext(), joinsdkId, new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(),false) {
                @Override
                public void onError(Throwable e, String code, String msg) {
                    super.onError(e, code, msg);
                    AppLogger.logErrorThrowable(TAG, "上报极光id失败:" + code + "  -  " + msg, e);
                }

                @Override
                public void onSuccess(NormalResponse data) {
                    super.onSuccess(data);
                    AppLogger.logVerbose(TAG, "上报极光id成功");
                }
            });
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The sequence number ties each log line to the tag request that produced it.
        int id = jPushMessage.getSequence();
        AppLogger.logInfo(TAG, "action - onTagOperatorResult, sequence:" + id + ",tags:" + jPushMessage.getTags());
        AppLogger.logInfo(TAG, "tags size:" + jPushMessage.getTags().size());
        // 根据返回码来判断设置是否成功
        if (jPushMessage.getErrorCode() == 0) {
            AppLogger.logInfo(TAG, "action - modify tag Success,sequence:" + id);
        } else {
            // Any nonzero code gets this generic message with the code appended; only 6018 adds
            // extra text.
            String logs = "Failed to modify tags";
            if (jPushMessage.getErrorCode() == 6018) {
                //tag数量超过限制,需要先清除一部分再add
                logs += ", tags is exceed limit need to clean";
            }
            AppLogger.logError(TAG, logs + ", errorCode:" + jPushMessage.getErrorCode());
        }
        // Each result handler ends by calling the superclass, so JPushMessageReceiver's default
        // handling still runs after the logging.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        AppLogger.logInfo(TAG, "action - onCheckTagOperatorResult, sequence:" + jPushMessage.getSequence() + ",checktag:" + jPushMessage.getCheckTag());
        // 根据返回码来判断查询是否成功

        if (jPushMessage.getErrorCode() == 0) {
            // getTagCheckStateResult reports whether the checked tag is bound.
            AppLogger.logInfo(TAG, "modify tag " + jPushMessage.getCheckTag() + " bind state success,state:" + jPushMessage.getTagCheckStateResult());
        } else {
            AppLogger.logError(TAG, "Failed to modify tags, errorCode:" + jPushMessage.getErrorCode());
        }
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        int id = jPushMessage.getSequence();
        // Alias results follow the same pattern as tag results: error code 0 means success, and
        // any other code is logged.
        AppLogger.logInfo(TAG, "action - onAliasOperatorResult, sequence:" + id + ",alias:" + jPushMessage.getAlias());
        // 根据返回码来判断设置别名是否成功
        if (jPushMessage.getErrorCode() == 0) {
            AppLogger.logInfo(TAG, "action - modify alias Success,sequence:" + id);
        } else {
            AppLogger.logError(TAG, "Failed to modify alias, errorCode:" + jPushMessage.getErrorCode());
        }
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        int id = jPushMessage.getSequence();
        // The mobile number is written to the log at info level with every result.
        AppLogger.logInfo(TAG, "action - onMobileNumberOperatorResult, sequence:" + id + ",mobileNumber:" + jPushMessage.getMobileNumber());
        // 根据返回码来判断设置手机号是否成功
        if (jPushMessage.getErrorCode() == 0) {
            AppLogger.logInfo(TAG, "action - set mobile number Success,sequence:" + id);
        } else {
            AppLogger.logError(TAG, "Failed to set mobile number, errorCode:" + jPushMessage.getErrorCode());
        }
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Logs whether notifications are enabled and the reported source; the value is not stored
        // or acted on.
        AppLogger.logError(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
