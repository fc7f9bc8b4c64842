/*
 * Builds a row of six one-character numeric MyEditText cells of equal width and turns their edits
 * into one code string. Each cell's text watcher moves focus forward after a digit and then calls
 * report, which joins every cell's text and passes it to the listener, calling onComplete as well
 * when six characters are present. A delete key on an empty cell clears and focuses the previous
 * cell, and taps on a cell are passed on as onVerEditClick.
 */
package tws.iflytek.ui.login.verificationcodeview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The SMS code input: six one-digit cells. Typing moves to the next cell, backspace on an empty
 * cell goes back; every change reports the whole code through onTextChange, and the sixth digit
 * reports it through onComplete.
 */
public class VerificationCodeView extends LinearLayout {
    /**
     * onTextChange and onComplete receive this whole view, while onVerEditClick receives the
     * tapped cell.
     */
    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);

        void onVerEditClick(View view);
    }

    /**
     * Sets both the number of cells and the joined length at which onComplete fires.
     */
    private static final int LENGTH = 6;
    private final MyEditText[] cells = new MyEditText[LENGTH];
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            MyEditText cell = new MyEditText(context);
            cell.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Each cell holds at most one character, so a joined length of 6 means every cell is
            // filled.
            cell.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            cell.setGravity(Gravity.CENTER);
            final int index = i;
            cell.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus moves only when a character was entered; clearing a cell leaves focus
                    // in place, and the last cell has no next one.
                    if (s.length() > 0 && index + 1 < LENGTH) {
                        cells[index + 1].requestFocus();
                    }
                    // report runs on every change, clears included, so the listener also sees the
                    // code getting shorter.
                    report();
                }
            });
            cell.setOnKeyListener((v, keyCode, event) -> {
                // Only ACTION_DOWN is handled so one press acts once; a delete on a non-empty cell
                // is left to the EditText itself.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && cells[index].length() == 0 && index > 0) {
                    // Clearing the previous cell fires its watcher, which reports the shorter code
                    // but does not move focus; the next line then moves focus there.
                    cells[index - 1].setText("");
                    cells[index - 1].requestFocus();
                    // Returning true consumes the key so the empty cell does not also handle it.
                    return true;
                }
                return false;
            });
            cell.setOnClickListener(v -> {
                if (onCodeFinishListener != null) {
                    onCodeFinishListener.onVerEditClick(v);
                }
            });
            cells[i] = cell;
            // Width 0 with weight 1 splits the row's width evenly over the six cells.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Worked example: cells holding "4", "7", "0" and three empty ones join to "470", so
     * onTextChange gets "470" and onComplete is not called.
     */
    private void report() {
        StringBuilder code = new StringBuilder();
        for (EditText cell : cells) {
            code.append(cell.getText());
        }
        // With no listener set, nothing is reported and no error is raised.
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onTextChange(this, code.toString());
            if (code.length() == LENGTH) {
                onCodeFinishListener.onComplete(this, code.toString());
            }
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
    }

    /**
     * Gives the same paste callback to all six cells, replacing any callback set before.
     */
    public void setmOnPasteCallback(MyEditText.OnPasteCallback callback) {
        for (MyEditText cell : cells) {
            cell.setOnPasteCallback(callback);
        }
    }

    /** The first empty cell, where the next digit goes; the last cell when all are filled. */
    public EditText getCurrentEditText() {
        for (EditText cell : cells) {
            if (cell.length() == 0) {
                return cell;
            }
        }
        return cells[LENGTH - 1];
    }

    public void clearCode() {
        // Clearing from the last cell back means each code reported on the way is a prefix of the
        // old one, e.g. 123456 then 12345, never a string with a gap closed up.
        for (int i = LENGTH - 1; i >= 0; i--) {
            cells[i].setText("");
        }
        // Focus returns to the first cell so the next digit starts the code again.
        cells[0].requestFocus();
    }

    /** Gives every cell the drawable with this id as its background. */
    public void setBackground(int drawableId) {
        for (EditText cell : cells) {
            cell.setBackgroundResource(drawableId);
        }
    }
}
