/*
 * An EditText that tells an optional callback when a paste from the text context menu has been
 * applied.
 */
package tws.iflytek.ui.login.verificationcodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * One cell of the code input; tells its OnPasteCallback when text is pasted into it.
 */
public class MyEditText extends EditText {
    public interface OnPasteCallback {
        void onPaste();
    }

    /**
     * Null until set; with no callback a paste behaves as in a plain EditText.
     */
    private OnPasteCallback onPasteCallback;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPasteCallback(OnPasteCallback onPasteCallback) {
        this.onPasteCallback = onPasteCallback;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // super runs first, so the pasted text is already in the field when onPaste fires, and the
        // handled result is returned unchanged.
        boolean handled = super.onTextContextMenuItem(id);
        if (id == android.R.id.paste && onPasteCallback != null) {
            onPasteCallback.onPaste();
        }
        return handled;
    }
}
