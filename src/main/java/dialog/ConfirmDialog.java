package dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import tws.iflytek.headset.R;
import tws.iflytek.headset.qity.QiyuConfirmDialog;

/**
 * The two-button confirm dialog with a title and a message: confirm dismisses and then runs the
 * listener, cancel only dismisses.
 */
public class ConfirmDialog extends QiyuConfirmDialog {

    public ConfirmDialog(Context context, View.OnClickListener confirmListener) {
        super(context, confirmListener);
    }

    public void setTitleText(CharSequence title) {
        ((TextView) contentView.findViewById(R.id.title)).setText(title);
    }

    public void setContentText(CharSequence content) {
        ((TextView) contentView.findViewById(R.id.msg)).setText(content);
    }

    public void dismissDialog() {
        dismissIfShowing();
    }
}
