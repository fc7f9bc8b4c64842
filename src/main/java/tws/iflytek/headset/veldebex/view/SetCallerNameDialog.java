/*
 * A dialog for entering a name, with the soft keyboard shown and hidden around it. A text watcher
 * trims input to a 10-unit budget and enables the confirm button only for non-empty text.
 * Confirming while the keyboard is up sets pendingConfirm and hides the keyboard; the
 * KeyboardHelper callback then dismisses the dialog and passes the name on, so the keyboard closes
 * before the dialog does. The constructor uses views that only initView assigns, so it relies on
 * BaseDialog calling initView during super(...).
 */
package tws.iflytek.headset.veldebex.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garritia.base.BaseDialog;
import log.AppLogger;
import tws.iflytek.base.environment.Environment;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.KeyboardHelper;
import tws.iflytek.headset.utils.ToastUtil;

public class SetCallerNameDialog extends BaseDialog implements KeyboardHelper.KeyboardListener, View.OnClickListener {

    public EditText nameEdit;
    public TextView confirmButton;
    public TextView titleView;
    public Activity activity;
    public NameConfirmListener listener;
    /**
     * Captured on confirm and kept so the deferred path in onKeyboardVisibilityChanged can pass
     * the same text to the listener.
     */
    public String enteredName;
    public boolean keyboardVisible;
    /**
     * Set when confirm has to wait for the keyboard to close before dismissing.
     */
    public boolean pendingConfirm;

    public SetCallerNameDialog(Activity activity, int titleRes, String title, int tipRes, NameConfirmListener listener) {
        super(activity, R.style.SimpleDialog);
        this.activity = activity;
        this.listener = listener;
        titleView.setText(titleRes);
        confirmButton.setText(tipRes);
        // KeyboardHelper is a shared singleton bound here to this dialog's activity and field;
        // onBaseDismiss releases it.
        KeyboardHelper.getInstance().setActivity(activity).setInputField(nameEdit).setListener(this).attach();

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppLogger.logVerbose("SetCallerNameDialog", "onTextChanged:" + s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
                String char4Str = s.toString();
                String finalStr = "";
                // len counts display units: a piece taking more than one byte in the default
                // charset counts 2, and a one-byte piece counts 1.
                int len = 0;
                // One piece per code point, so an emoji is never cut in half.
                String[] strings = char4Str.split("(?s)(?<=.)");
                // Text of at most 10 bytes is kept as is. Otherwise, with Android's UTF-8 default,
                // six Chinese characters count 2 each, the sixth pushes len to 12, and five are
                // kept; eleven ASCII letters are cut to ten.
                if (char4Str.getBytes().length > 10) {
                    for (String str : strings) {
                        // Empty pieces from the split are skipped so they add no units.
                        if(TextUtils.isEmpty(str)){
                            continue;
                        }
                        int bytes = str.getBytes().length;
                        if (bytes > 1) {
                            len += 2;
                        } else {
                            len += 1;
                        }
                        if (len > 10) {
                            break;
                        }
                        finalStr += str;
                    }
                } else {
                    finalStr = char4Str;
                }
                // setText runs this watcher again on the trimmed text, which now fits the budget
                // and equals itself, so the second pass changes nothing and the recursion stops.
                if (!finalStr.equals(s.toString())) {
                    nameEdit.setText(finalStr);
                    nameEdit.setSelection(nameEdit.getText().length());
                }
                if (TextUtils.isEmpty(finalStr)) {
                    confirmButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname);
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname_nomal);
                    confirmButton.setEnabled(true);
                }
            }
        });

        // Setting the starting text runs the watcher, which trims it and sets the button; the
        // check below covers an empty start, where no text change fires.
        if (!TextUtils.isEmpty(title)) {
            nameEdit.setText(title);
            nameEdit.setSelection(nameEdit.getText().length());
        }
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            confirmButton.setBackgroundResource(R.drawable.shape_radius_blue_8_nickname);
            confirmButton.setEnabled(false);
        }
    }

    public void hideKeyboard(EditText nameEdit) {
        nameEdit.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
        }
    }

    public void showKeyboard(EditText nameEdit) {
        nameEdit.setFocusable(true);
        nameEdit.setFocusableInTouchMode(true);
        nameEdit.requestFocus();
        nameEdit.setSelection(nameEdit.getText().length());
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.showSoftInput(nameEdit, InputMethodManager.SHOW_FORCED);
        }

    }

    /**
     *  键盘显示状态变化时回调，isOpen 为当前状态；
     */
    @Override
    public void onKeyboardVisibilityChanged(boolean isOpen) {
        // This callback finishes a deferred confirm: while pendingConfirm is set, any keyboard
        // change dismisses the dialog and calls the listener.
        keyboardVisible = isOpen;
        AppLogger.logVerbose("SetCallerNameDialog"," 输入框是否展示："+keyboardVisible);
        if(pendingConfirm){
            dismissIfShowing();
            if(listener != null){
                listener.onNameConfirmed(enteredName);
            }
        }
    }

    @Override
    public void initView(View contentView) {
        cancelOnTouchBack = true;
        cancelOnTouchOutside = true;
        nameEdit = contentView.findViewById(R.id.name);
        titleView = contentView.findViewById(R.id.title);
        confirmButton = contentView.findViewById(R.id.confirm);
        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Runs after the cancel button has closed the dialog.
     */
    public Runnable cancelAction;

    public void setCancelAction(Runnable cancelAction) {
        this.cancelAction = cancelAction;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            hideKeyboard(nameEdit);
            dismissIfShowing();
            if (cancelAction != null) {
                cancelAction.run();
            }
        } else if (id == R.id.confirm) {
            // The listener receives the text untrimmed; trim is used only to reject blank input
            // with a toast.
            enteredName = nameEdit.getText().toString();
            if(TextUtils.isEmpty(enteredName.trim())) {
                ToastUtil.showResMessage(R.string.t_string_spaces);
                return;
            }
            if(!TextUtils.isEmpty(enteredName.trim())){

                if(keyboardVisible){ // 如果键盘展示中，此时程序调用关闭，会触发系统的异步改变键盘状态
                    pendingConfirm = true;
                    hideKeyboard(nameEdit);
                }else {
                    if(listener != null){
                        listener.onNameConfirmed(enteredName);
                    }
                    // With the keyboard already hidden, the listener runs before dismissal, the
                    // reverse of the deferred path.
                    dismissIfShowing();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window opens with the keyboard hidden and resizes for it; showKeyboard opens it
        // explicitly after showing.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppLogger.logVerbose("SetCallerNameDialog", "onWindowFocusChanged:" + hasFocus);
        if (hasFocus) {
            showKeyboard(nameEdit);
        } else {
            hideKeyboard(nameEdit);
        }
    }

    @Override
    public void onBaseDismiss() {
        super.onBaseDismiss();
        AppLogger.logVerbose("SetCallerNameDialog","onBaseDismiss   输入法是否展示:"+keyboardVisible);
        // If the keyboard was up at dismissal, it is hidden again 200 ms later through nameEdit's
        // handler, while the helper is released at once.
        if(keyboardVisible){
            nameEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideKeyboard(nameEdit);
                }
            },200);
        }
        KeyboardHelper.getInstance().release();
    }

    @Override
    public boolean isCanceledOnTouchBack() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_reg_speaker_name;
    }

    @Override
    public void showBaseDialog() {
        super.showDialog();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Width is the screen width minus 40dp converted to pixels, and centered gravity splits
        // that margin between both sides.
        attributes.width = Environment.getScreenWidth(activity) - AndroidUtil.dip2px(activity, 40f);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        // The keyboard is requested 300 ms after showDialog rather than inside it.
        nameEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(nameEdit);
            }
        },300);

    }


    public interface NameConfirmListener {
        void onNameConfirmed(String name);
    }

}
