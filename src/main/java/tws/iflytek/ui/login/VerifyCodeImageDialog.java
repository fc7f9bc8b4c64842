/*
 * Shows a full-screen dialog with an image decoded from base64 and a field for typing its answer.
 * The caller's VerifyCodeListener gets the trimmed answer when confirm is pressed and a call when
 * refresh is pressed. The caller shows a new image with showCodeImage and drives the refresh
 * spinner with startRotation and stopRotation. initView binds every view field and wires the
 * listeners, so it must run before showBaseDialog or showCodeImage, which use those fields without
 * null checks. Dismissing hides the keyboard and stops the spinner.
 */
package tws.iflytek.ui.login;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garritia.base.BaseDialog;

import tws.iflytek.headset.R;

import log.AppLogger;

public class VerifyCodeImageDialog extends BaseDialog {
    public LinearLayout confirmButton;
    public EditText answerInput;
    /**
     * May be null; confirm and refresh clicks are then ignored.
     */
    public VerifyCodeListener listener;
    public final String tag = "VerifyCodeImageDialog";
    /**
     * Used to reach the InputMethodManager for showing and hiding the keyboard.
     */
    public Activity activity;
    public TextView confirmText;
    public TextView errorText;
    public ImageView closeIcon;
    public ImageView refreshIcon;
    public LinearLayout refreshLayout;
    public LinearLayout verifyImageLayout;
    public ProgressBar loadingBar;
    public ImageView codeImage;
    public ObjectAnimator rotateAnimator;

    public VerifyCodeImageDialog(Activity activity, VerifyCodeListener listener) {
        super(activity, R.style.SimpleDialog);
        this.listener = listener;
        this.activity = activity;
    }

    // 显示软键盘
    public void showSoftInput(EditText editText) {
        // Returns early on null, because the dialog may be shown or dismissed before initView has
        // bound the field.
        if (editText == null) {
            return;
        }

        AppLogger.logVerbose(tag, "showSoftInputFromWindow");
        // The view is made focusable and focused first, because the input method shows the
        // keyboard for the focused view. SHOW_FORCED keeps it open until it is hidden explicitly.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    public void hideSoftInput(EditText editText) {
        if (editText == null) {
            return;
        }

        AppLogger.logVerbose(tag, "dismissSoftInputFromWindow");
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token, which is only valid while the dialog window is
            // attached.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * One full turn every 1000 ms at constant speed, repeating until cancelled, so a started
     * spinner keeps turning until stopRotation runs.
     */
    public final void initRotateAnimator() {
        rotateAnimator = ObjectAnimator.ofFloat(refreshIcon, "rotation", 0f, 360f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void startRotation() {
        if (rotateAnimator != null) {
            rotateAnimator.start();
        }
    }

    public void stopRotation() {
        if (rotateAnimator != null && refreshIcon != null) {
            rotateAnimator.cancel();
            // Cancelling leaves the icon at whatever angle it had reached, so it is set back to
            // upright.
            refreshIcon.setRotation(0f);
        }
    }

    /**
     * Reports false before initRotateAnimator has run.
     */
    public boolean isRotating() {
        if (rotateAnimator != null) {
            return rotateAnimator.isRunning();
        }
        return false;
    }

    public void showCodeImage(String base64Code) {
        // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
        // returns null for bytes it cannot decode, and setting a null bitmap clears the image.
        byte[] codeimage = Base64.decode(base64Code, Base64.DEFAULT);
        Bitmap bitmap2 = BitmapFactory.decodeByteArray(codeimage, 0, codeimage.length);
        codeImage.setImageBitmap(bitmap2);
    }

    public void clearAnswer() {
        if (answerInput != null) {
            answerInput.setText("");
        }
    }

    @Override
    public void dismissIfShowing() {
        // The keyboard is hidden before the window is dismissed, while the field still has a valid
        // window token; the spinner is stopped after.
        hideSoftInput(answerInput);
        super.dismissIfShowing();
        stopRotation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_verify_code_image;
    }

    @Override
    public void initView(View view) {
        closeIcon = view.findViewById(R.id.iv_close);
        codeImage = view.findViewById(R.id.iv_code);
        answerInput = view.findViewById(R.id.et_answer);
        confirmButton = view.findViewById(R.id.dialog_confirm);
        errorText = view.findViewById(R.id.tv_err_text);
        refreshIcon = view.findViewById(R.id.iv_refresh);
        refreshLayout = view.findViewById(R.id.ll_refresh);
        verifyImageLayout = view.findViewById(R.id.ll_verify_image_layout);
        loadingBar = view.findViewById(R.id.pb_loading);
        confirmText = view.findViewById(R.id.tv_confirm);
        
        // Stays disabled until the answer field holds non-blank text; the text watcher below
        // toggles it.
        confirmButton.setEnabled(false);
        
        // 设置整体布局的点击事件处理（空实现，仅消费点击）
        verifyImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        
        initRotateAnimator();
        
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissIfShowing();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The answer is trimmed, so " ab " is sent as "ab".
                    listener.onCodeEntered(answerInput.getText().toString().trim());
                }
            }
        });
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefreshClicked();
                }
            }
        });
        answerInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty. The empty branch also hides errorText,
                // while typing text leaves any shown error visible.
                if (!s.toString().trim().isEmpty()) {
                    confirmText.setTextColor(context.getResources().getColor(com.gallaren.afm.R.color.white, null));
                    confirmButton.setBackground(context.getResources().getDrawable(R.drawable.shape_radius_blue_8_nickname_nomal, null));
                    confirmButton.setEnabled(true);
                } else {
                    confirmText.setTextColor(context.getResources().getColor(R.color.color_white_66, null));
                    confirmButton.setBackground(context.getResources().getDrawable(R.drawable.shape_radius_blue_8_4756ac, null));
                    errorText.setVisibility(View.GONE);
                    confirmButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        // Together with isCanceledOnTouchBack, the dialog can be closed by tapping outside it or
        // by pressing back.
        return true;
    }

    @Override
    public void showBaseDialog() {
        super.showDialog();
        Window window = getWindow();
        // Resized after showDialog, once the window exists, to fill the screen centered, with a
        // 0.9 dim behind it.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setDimAmount(0.9f);
        window.setAttributes(attributes);

        // The keyboard request is delayed by 100 ms, giving the newly shown window time to attach
        // the field before it takes focus.
        answerInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(answerInput);
            }
        }, 100);
    }

    @Override
    public boolean isCanceledOnTouchBack() {
        return true;
    }

    /**
     * Implemented by the caller, which answers onRefreshClicked by loading a new image and
     * onCodeEntered by checking the trimmed answer.
     */
    public interface VerifyCodeListener {
        public void onRefreshClicked();

        public void onCodeEntered(String verifyCode);
    }
}
