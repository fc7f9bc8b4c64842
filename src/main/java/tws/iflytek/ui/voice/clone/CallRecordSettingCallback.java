/*
 * Receives the result of the call-speaker config update sent from CallRecordSceneActivity. After
 * the base ResponseCallback2 handling runs, it writes a verbose log line with the code and message
 * on failure, or a success line. The constructor passes the context and showDialog flag to the
 * base class.
 */
package tws.iflytek.ui.voice.clone;

import android.content.Context;

import app.net.ResponseCallback2;

import tws.retrofit.bean.responsebody.NormalResponse;

import log.AppLogger;

public class CallRecordSettingCallback extends ResponseCallback2<NormalResponse> {
    public final CallRecordSceneActivity activity;

    @Override
    public void onSuccess(NormalResponse response) {
        super.onSuccess(response);
        AppLogger.logVerbose("CallRecordSceneActivity", "语音嘴替设置成功");
    }

    @Override
    public void onFailure(Throwable tr, String code, String msg) {
        super.onFailure(tr, code, msg);
        AppLogger.logVerboseThrowable("CallRecordSceneActivity", "语音嘴替设置失败：" + code + " - " + msg, tr);
    }

    public CallRecordSettingCallback(CallRecordSceneActivity activity, Context context, Boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }
}
