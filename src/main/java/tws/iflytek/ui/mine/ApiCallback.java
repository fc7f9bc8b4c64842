/*
 * Handles the result of the message-click report sent from MessageListActivity, keeping the base
 * ResponseCallback2 handling for errors and results and adding one verbose log line for failure or
 * success.
 */
package tws.iflytek.ui.mine;

import android.content.Context;

import app.net.ResponseCallback2;

import tws.retrofit.bean.responsebody.NormalResponse;

import log.AppLogger;

public class ApiCallback extends ResponseCallback2<NormalResponse> {
    /**
     * Stored at construction; neither callback method here reads it.
     */
    public final MessageListActivity activity;

    public ApiCallback(final MessageListActivity activity, Context context, Boolean isShowToast) {
        super(context, isShowToast);
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e, String errCode, String message) {
        super.onError(e, errCode, message);
        AppLogger.logVerbose("MessageListActivity", "消息点击 上报失败");
    }

    @Override
    public void onSuccess(NormalResponse result) {
        super.onSuccess(result);
        AppLogger.logVerbose("MessageListActivity", "消息点击 上报成功");
    }
}
