/*
 * Handles the result of a rename request. The waiting dialog shown by updateName is closed on both
 * success and error. An error shows the server message as a toast. Success writes the new name
 * into the activity's name view and its entity.
 */
package tws.iflytek.headset.voiceprint;

import android.content.Context;

import app.net.ResponseCallback2;

import tws.iflytek.headset.utils.ToastUtil;
import tws.retrofit.bean.responsebody.VoicePrintEntity;

//重命名
public class RenameCallback extends ResponseCallback2<VoicePrintEntity> {

    public final VoicePrintControlActivity activity;
    /**
     * The name entered in the dialog. It is applied only when the request succeeds.
     */
    public final String name;

    public RenameCallback(VoicePrintControlActivity activity, Context context, Boolean showDialog, String name) {
        super(context, showDialog);
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onError(Throwable error, String code, String message) {
        super.onError(error, code, message);
        activity.dismissWaitingDialog();
        ToastUtil.showMessage(message);
    }


    @Override
    public void onSuccess(VoicePrintEntity response) {
        super.onSuccess(response);
        activity.dismissWaitingDialog();
        VoicePrintControlActivity.getNameView(activity).setText(name);
        // Updating the entity as well keeps later actions, such as the re-record intent, using the
        // new name.
        VoicePrintControlActivity.getEntity(activity).setName(name);
    }
}
