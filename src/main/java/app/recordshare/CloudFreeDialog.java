/*
 * Shows a full-screen dialog where the user types a code and submits it through
 * RequestUtils.exchangeCode, with KeyExchangeCallback reporting the outcome back into this dialog.
 * initView wires a text watcher that enables the confirm button and shows the clear icon only
 * while the field has text. onBaseShow then either prefills initialText or opens the soft
 * keyboard, so initView must run first because both use editText.
 */
package app.recordshare;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritia.base.BaseDialog;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.retrofit.RequestUtils;

public class CloudFreeDialog extends BaseDialog {
    public CloudFreeDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    /**
     * Assigned in initView; showKeyboard and onBaseShow dereference it, so both need initView to
     * have run.
     */
    public EditText editText;

    /**
     * When non-empty at show time the field is prefilled with the cursor at the end and the
     * keyboard is not opened automatically.
     */
    public String initialText;

    /**
     * Back presses and outside touches leave the dialog open; it closes through the cancel button
     * or a successful exchange.
     */
    @Override
    public boolean isCanceledOnTouchBack() {
        return false;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    private void clearText(View v) {
        editText.setText("");
    }

    private void dismissDialog(View v) {
        dismiss();
    }

    private void submitText(final TextView resultView, View view) {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The request is sent before the clipboard check, and the callback gets this dialog and
        // resultView so it can dismiss on success or show the error.
        RequestUtils.exchangeCode(context, text, new KeyExchangeCallback(this, context, true, resultView));
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first clip item is compared; the clipboard is replaced with an empty plain-text
        // clip only when it holds exactly the submitted text, so other content is left.
        ClipData clipData = cmb.getPrimaryClip();
        if (clipData == null) {
            return;
        }
        ClipData.Item item = clipData.getItemAt(0);
        if (item.getText() == null || !text.equals(item.getText().toString())) {
            return;
        }
        ClipData mClipData;
        mClipData = ClipData.newPlainText("", "");
        cmb.setPrimaryClip(mClipData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_cloud_free_layout;
    }

    private void showKeyboard() {
        this.editText.setFocusable(true);
        this.editText.setFocusableInTouchMode(true);
        this.editText.requestFocus();
        AndroidUtil.showSoftInput(context, editText);
    }

    @Override
    public void initView(View view) {
        editText = view.findViewById(R.id.edit);
        final ImageView clearButton = view.findViewById(R.id.delete);
        final TextView resultView = view.findViewById(R.id.result);
        final TextView confirmButton = view.findViewById(R.id.confirm);
        confirmButton.setEnabled(false);
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }  
  
            public void onTextChanged(CharSequence s, int start, int before, int count) { }  
  
            // Any edit also hides and clears the previous error shown in resultView.
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    clearButton.setVisibility(View.GONE);
                    confirmButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname);
                    confirmButton.setEnabled(false);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    confirmButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname_nomal);
                    confirmButton.setEnabled(true);
                }
                resultView.setVisibility(View.GONE);
                resultView.setText("");
            }  
        });
        confirmButton.setOnClickListener(v -> submitText(resultView, v));
        clearButton.setOnClickListener(this::clearText);
        view.findViewById(R.id.cancel).setOnClickListener(this::dismissDialog);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            Drawable drawable = new ColorDrawable(getContext().getResources()
                    .getColor(R.color.device_iflybuds_dialog_bg));
            window.setBackgroundDrawable(drawable);
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the window over
            // the colour set above.
            window.setLayout(-1, -1);
        }
    }

    @Override
    public void onBaseShow() {
        if (!TextUtils.isEmpty(initialText)) {
            editText.setText(initialText);
            editText.setSelection(initialText.length());
        } else {
            // With no prefilled text, focus and the soft keyboard are requested 300 ms later
            // through the field's message queue rather than immediately.
            editText.postDelayed(this::showKeyboard, 300);
        }
    }
}
