/*
 * Receives the result of the translation-speaker config update sent from TranslateSceneActivity.
 * After the base ResponseCallback2 handling runs, it writes a verbose log line with the code and
 * message on failure, or a success line. The constructor forwards the context and dialog flag to
 * the base class.
 */
package tws.iflytek.ui.voice.clone;

import android.content.Context;

import app.net.ResponseCallback2;

import tws.retrofit.bean.responsebody.NormalResponse;

import log.AppLogger;

public class TranslateSettingCallback extends ResponseCallback2<NormalResponse> {
    public final TranslateSceneActivity activity;

    @Override
    public void onSuccess(NormalResponse normalResponse) {
        super.onSuccess(normalResponse);
        AppLogger.logVerbose("TranslateSceneActivity", "翻译嘴替模式设置成功");
    }

    @Override
    public void onFailure(Throwable e, String code, String msg) {
        super.onFailure(e, code, msg);
        AppLogger.logVerboseThrowable("TranslateSceneActivity", "翻译嘴替模式设置失败：" + code + " - " + msg, e);
    }

    public TranslateSettingCallback(TranslateSceneActivity activity, Context context, Boolean bool) {
        super(context, bool);
        this.activity = activity;
    }
}
