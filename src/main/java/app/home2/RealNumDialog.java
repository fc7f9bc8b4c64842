/*
 * A dialog with a title, a message, a cancel control and a confirm control, whose taps are
 * forwarded to a RealNumListener. initView looks up the views in the inflated root, so setTexts
 * works only after initView has filled those fields.
 */
package app.home2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garritia.base.BaseDialog;

import tws.iflytek.headset.R;

public class RealNumDialog extends BaseDialog implements View.OnClickListener {

    public TextView cancelView;
    public TextView titleView;
    public TextView messageView;
    public RealNumListener listener;

    public RealNumDialog(Context context, RealNumListener listener) {
        super(context, R.style.SimpleDialog);
        this.listener = listener;
    }

    /**
     * A null or empty title or message hides its view so it takes no space. A null or empty cancel
     * label keeps whatever text the layout gives the button. Called before initView, the view
     * fields are still null.
     */
    public void setTexts(String title, String message, String cancel ){
        if (TextUtils.isEmpty(title)){
            titleView.setVisibility(View.GONE);
        }else{
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (TextUtils.isEmpty(message)){
            messageView.setVisibility(View.GONE);
        }else{
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(cancel)){
            cancelView.setText(cancel);
        }
    }

    @Override
    public void initView(View root) {
        cancelView = root.findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        root.findViewById(R.id.comfirm).setOnClickListener(this);
        // This id comes from com.vl.sbc.R rather than the app's own R class.
        titleView = root.findViewById(com.vl.sbc.R.id.title);
        messageView = root.findViewById(R.id.msg);
    }

    public interface RealNumListener{
        void onConfirm();
        void onCancel();
    }

    @Override
    public void onClick(View v) {
        // Each button calls its listener method only when a listener was given. Clicks from any
        // other id do nothing.
        switch (v.getId()){
            case R.id.cancel:
                if (listener != null){
                    listener.onCancel();
                }
                break;
            case R.id.comfirm:
                if (listener != null){
                    listener.onConfirm();
                }
                break;
        }
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.real_num_dialog;
    }

    @Override
    public void onBaseShow() {
        super.onBaseShow();
    }
}
