/*
 * Handles the result of the code exchange sent from CloudFreeDialog: an error leaves the dialog
 * open and shows the server message in its result view, while success closes it, shows a toast and
 * posts an EventBus message with code 9501 and no payload.
 */
package app.recordshare;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import event.EventMessage;
import app.net.ResponseCallback2;

import org.greenrobot.eventbus.EventBus;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.retrofit.bean.responsebody.NormalResponse;

public class KeyExchangeCallback extends ResponseCallback2<NormalResponse> {

    private final CloudFreeDialog dialog;
    private final TextView resultView;

    public KeyExchangeCallback(final CloudFreeDialog dialog, Context context, Boolean showDialog, final TextView resultView) {
        super(context, showDialog);
        this.dialog = dialog;
        this.resultView = resultView;
    }

    @Override
    public void onError(Throwable throwable, String errorCode, String errorMsg) {
        // The message stays visible until the user edits the field, which hides and clears it.
        resultView.setVisibility(View.VISIBLE);
        resultView.setText(errorMsg);
    }

    @Override
    public void onSuccess(NormalResponse normalResponse) {
        dialog.dismiss();
        ToastUtils.showMessage(AndroidUtil.getString(R.string.cloud_key_exchange_success));
        EventBus.getDefault().post(new EventMessage<>(9501, null));
    }
}
