/*
 * A confirm/cancel dialog built on BaseDialog from the qiyu_dialog_lay layout. Confirm closes the
 * dialog and then forwards the click to the listener given at construction. Cancel, the back key
 * and taps outside only close it.
 */
package tws.iflytek.headset.qity;

import android.content.Context;
import android.view.View;

import com.garritia.base.BaseDialog;

import tws.iflytek.headset.R;

public class QiyuConfirmDialog extends BaseDialog {


    /**
     * May be null, in which case confirm just closes the dialog.
     */
    public View.OnClickListener clickListener;

    public QiyuConfirmDialog(Context context,View.OnClickListener clickListener) {
        super(context, R.style.dialogstyle);
        this.clickListener = clickListener;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is called, so it closes even if the
                // listener throws.
                dismissIfShowing();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissIfShowing();
            }
        });

    }

    @Override
    public boolean isCanceledOnTouchBack() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.qiyu_dialog_lay;
    }
}
