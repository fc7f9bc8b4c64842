/*
 * Runs the screen where the user types an SMS verification code sent to the phone number passed in
 * as "content", then performs one of four account actions chosen by the "type" extra: 1 logs in, 2
 * sends the code through RequestUtils.logoff and returns RESULT_OK, 3 binds or changes the phone,
 * and 4 deletes the account. Digits flow from VerificationCodeView through onTextChange and
 * onComplete into code, and a complete six-character code goes to submitCode, which dispatches by
 * type. Any failed request calls showCodeError, which marks the input red; handler message 2
 * restores it two seconds later. The resend countdown lives in the CountdownManager singleton and
 * is shown through its LiveData, so it can outlast this activity. Resending first goes through the
 * base activity's image-code step and ends in onImageVerified.
 */
package tws.iflytek.ui.login;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;
import flow.ActivitySwitchManager;
import flow.CountdownManager;
import log.AppLogger;
import app.net.ResponseCallback2;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.account.UserLoginInfo;
import tws.iflytek.headset.qity.QiyuSetting;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.login.verificationcodeview.MyEditText;
import tws.iflytek.ui.login.verificationcodeview.VerificationCodeView;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.UserLoginRequestBodey;
import tws.retrofit.bean.responsebody.BaseBean;

public class VerifyCodeCheckActivity extends BaseVerifyCodeImageActivity implements VerificationCodeView.OnCodeFinishListener, MyEditText.OnPasteCallback {
    /**
     * Latest text of the code input, replaced on every change; submitCode sends it, and
     * verifyOldNumber and cancelAccount send it alone.
     */
    public String code;
    public TextView titleView;
    public TextView tipView;
    public VerificationCodeView codeInput;
    public ScrollView scrollView;
    /**
     * Decor view height, read after the first layout pass; it stays 0 until captureScreenHeight
     * runs.
     */
    public int screenHeight;
    public ConstraintLayout getCodeButton;
    public TextView countdownText;
    public View buttonBackground;
    /**
     * Set while the SMS resend request is in flight so that a second onImageVerified is ignored;
     * both callbacks reset it.
     */
    public boolean requesting = false;
    /**
     * Intent extra that defaults to 0, which matches no case in updateTitle or submitCode, so that
     * screen has no title change and no action.
     */
    public int type;
    public String content;
    /**
     * Kept in a field so onDestroy can remove the same listener instance it added.
     */
    public ClipboardManager.OnPrimaryClipChangedListener clipListener;
    public ClipboardManager clipboardManager;
    // Message 2 restores the normal input background and shows the keyboard again.
    public final Handler handler = new Handler((Handler.Callback)msg -> {
        if(msg.what == 2) {
            codeInput.setBackground(R.drawable.shape_login_input_nomal_bg);
            final EditText editText = codeInput.getCurrentEditText();
            if (editText != null) {
                showKeyboard(editText);
            }

        }
        // Returning false lets the Handler run its own handleMessage after the callback; this
        // plain Handler does not override it, so nothing more happens.
        return false;
    });

    /**
     * Always uses request code 1001; startForResult lets the caller choose the code it will get
     * back in onActivityResult.
     */
    public static void start(Activity activity, int type, String content) {
        Intent intent = new Intent(activity,
                VerifyCodeCheckActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 1001);
    }

    public static void startForResult(Activity activity, int type, String content, int requestCode) {
        Intent intent = new Intent(activity,
                VerifyCodeCheckActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resize mode shrinks the layout when the keyboard opens; adjustScrollForKeyboard depends
        // on that shrink to detect the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.layout_verify_code_check);
        type = this.getIntent().getIntExtra("type", 0);
        content = this.getIntent().getStringExtra("content");
        initView();
        // Starts a 60 s countdown only when none is running, so reopening the page during a
        // countdown keeps the remaining time instead of resetting it.
        startCountdownIfIdle();
        clearAndRefocus();

        // Without a number the tip keeps its layout text, because the format string needs content.
        if (!TextUtils.isEmpty(content)) {
            tipView.setText(String.format(getResources().getString(R.string.ver_tip), content));
        }
        updateTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CountdownManager.getInstance().getRemainingTime().removeObservers(this);
        // For login (type 1) the shared countdown keeps running after this page closes, so a new
        // page opened in time picks it up through startCountdownIfIdle; every other type stops it.
        if (type != 1) {
            CountdownManager.getInstance().cancel();
        }
        if (clipboardManager != null && clipListener != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
        }
        EditText editText = codeInput.getCurrentEditText();
        if (editText != null) {
            hideKeyboard(editText);
        }
    }

    public final void initView() {
        titleView = findViewById(com.vl.sbc.R.id.title);
        tipView = findViewById(R.id.tip);
        codeInput = findViewById(R.id.verification_view);
        scrollView = findViewById(R.id.scrollview);
        codeInput.setOnCodeFinishListener(this);
        codeInput.setmOnPasteCallback(this);
        getCodeButton = findViewById(R.id.button);
        buttonBackground = findViewById(R.id.button_bg);
        countdownText = findViewById(R.id.button_tv);
        // Must run after the views above are found, because the listeners are attached to
        // getCodeButton and the back and help views.
        bindClickListeners();

        registerClipEvents();
        // LiveData delivers its current value to new observers once the activity is started, so
        // countdownText and the button views must already be bound.
        observeLiveData();
    }

    private void captureScreenHeight() {
        // Called through a post from onStart so the decor view has been measured; reading it
        // directly in onStart could give 0.
        screenHeight = getWindow().getDecorView().getHeight();
    }

    private void adjustScrollForKeyboard(View v, int left, int top, int right, int bottom,
                                         int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (scrollView == null) return;
        // A layout shrunk by more than 30% of the window means the soft keyboard is shown.
        int keyboardHeight = screenHeight - bottom;
        if (keyboardHeight > screenHeight * 0.3f) {
            scrollView.fullScroll(View.FOCUS_DOWN);
        } else {
            scrollView.fullScroll(View.FOCUS_UP);
        }
    }

    private void logClipboardContent() {
        try {
            // Only a fixed label is logged when the clip has at least one item; the clip text
            // itself is never read here.
            if (clipboardManager.hasPrimaryClip()
                    && clipboardManager.getPrimaryClip() != null
                    && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                AppLogger.logDebug("TAG",
                        "复制、剪切的内容为：");
            }
        } catch (NullPointerException e) {
            AppLogger.logVerboseThrowable("VerifyCodeCheckActivity", "registerClipEvents", e);
        }
    }

    public final void updateTitle() {
        // The same type values drive submitCode, so each title matches the action that a complete
        // code triggers.
        switch (type) {
            case 1:
                titleView.setText(R.string.login_regi);
                break;
            case 2:
                titleView.setText(R.string.change_phone);
                break;
            case 3:
                titleView.setText(R.string.bind_phone);
                break;
            case 4:
                titleView.setText(R.string.cancel_phone);
                break;
            default:
                break;
        }
    }

    public final void registerClipEvents() {
        clipboardManager = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipListener = this::logClipboardContent;
        clipboardManager.addPrimaryClipChangedListener(clipListener);
    }

    public final void observeLiveData() {
        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        CountdownManager.getInstance().getRemainingTime().observe(this, this::showCountdown);
        CountdownManager.getInstance().getRunning().observe(this, this::updateResendState);
    }

    private void showCountdown(Long millis) {
        // Integer division truncates, so 59,999 ms shows as "59 s" and the last partial second
        // shows "0 s".
        long seconds = millis / 1000L;
        countdownText.setText(seconds + " s");
    }

    private void updateResendState(Boolean running) {
        // When the countdown stops, the button becomes clickable and shows the resend label; while
        // it runs, the label shows the seconds from showCountdown and the button is dimmed.
        if (!running) {
            getCodeButton.setClickable(true);
            getCodeButton.setEnabled(true);
            countdownText.setText(getString(R.string.re_get));
            buttonBackground.setAlpha(1.0f);
            countdownText.setAlpha(1.0f);
        } else {
            getCodeButton.setClickable(false);
            getCodeButton.setEnabled(false);
            buttonBackground.setAlpha(0.36f);
            countdownText.setAlpha(0.8f);
        }
    }

    public final void startCountdownIfIdle() {
        if (!CountdownManager.getInstance().getRunning().getValue()) {
            // 60,000 ms is the resend wait, which shows as 60 s at the start.
            CountdownManager.getInstance().start2(60000L);
        }
    }

    public final void clearAndRefocus() {
        codeInput.clearCode();
        // The 500 ms delay lets the input finish layout before the keyboard is requested for its
        // current cell.
        handler.postDelayed(this::focusCodeInput, 500L);
    }

    public final void showCodeError() {
        codeInput.clearCode();
        // The red background is set at once, and message 2 brings back the normal background and
        // the keyboard 2 s later; the cleared input means the user types the whole code again.
        handler.sendEmptyMessageDelayed(2, 2000L);
        codeInput.setBackground(R.drawable.shape_login_input_error_bg);
    }

    private void focusCodeInput() {
        EditText editText = codeInput.getCurrentEditText();
        if (editText != null) {
            showKeyboard(editText);
        }
    }

    public final void loginByCode(UserLoginRequestBodey body) {
        AppLogger.logVerbose("VerifyCodeCheckActivity", "验证码：登录");
        // On success it opens the first or home screen, closes the LoginActivity tracked by
        // ActivityTaskManager, and finishes this page; on error it shows the server message and
        // marks the code wrong.
        UserAccountManager.getInstance().login(this, body, new UserAccountManager.LoginCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoginSuccess(UserLoginInfo userLoginInfo) {
                AppLogger.logVerbose("VerifyCodeCheckActivity", "验证码校验成功");
                ActivitySwitchManager.startFirstOrHome(getApplicationContext());
                ActivityTaskManager.getInstance().removeAndFinishActivity(LoginActivity.class.getName());
                finish();
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                AppLogger.logVerbose("VerifyCodeCheckActivity", "验证码校验失败");
                ToastUtils.showMessage(errorMsg);
                showCodeError();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void bindPhone(UserLoginRequestBodey body) {
        RequestUtils.login(this, body, new ResponseCallback2<BaseBean>(this, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A null caller on the current user's info selects the bind message; otherwise it
                // selects the phone-changed message.
                if (UserAccountManager.getInstance().getCurrentLoginInfo().getUserinfo().getCaller() == null) {
                    AppLogger.logVerbose("VerifyCodeCheckActivity", "验证码：绑定");
                    if (titleView != null) {
                        // The toast is scheduled on a view 500 ms ahead, before finish() runs
                        // below.
                        titleView.postDelayed(this::showBindSuccess, 500L);
                    }
                } else {
                    AppLogger.logVerbose("VerifyCodeCheckActivity", "验证码：更换手机号");
                    if (titleView != null) {
                        titleView.postDelayed(this::showPhoneChanged, 500L);
                    }
                }

                // Refreshes the stored user info so that other screens see the new phone number.
                UserAccountManager.getInstance().loadUserInfo(BaseApp.getAppContext(), false, null);
                finish();
            }

            @Override
            public void onFailure(Throwable e, String code, String message) {
                AppLogger.logVerbose("VerifyCodeCheckActivity", "验证码校验失败");
                ToastUtils.showMessage(message);
                showCodeError();
            }

            private void showBindSuccess() {
                ToastUtils.showMessage(AndroidUtil.getString(R.string.bind_success));
            }

            private void showPhoneChanged() {
                ToastUtils.showMessage(AndroidUtil.getString(R.string.phone_has_change));
            }
        });
    }

    public final void verifyOldNumber() {
        AppLogger.logVerbose("VerifyCodeCheckActivity", "验证码：切换号码，验证老号码");
        // Only the typed code is sent here, not the phone number in content.
        RequestUtils.logoff(this, code, new ResponseCallback2<BaseBean>(this, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The result intent carries no extras; the caller learns only that the step
                // succeeded through RESULT_OK.
                VerifyCodeCheckActivity.this.content = "";
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(Throwable e, String code, String message) {
                AppLogger.logVerbose("VerifyCodeCheckActivity", "验证码校验失败");
                ToastUtils.showMessage(message);
                showCodeError();
            }
        });
    }

    public final void cancelAccount() {
        AppLogger.logVerbose("VerifyCodeCheckActivity", "验证码：注销");
        RequestUtils.deleteAccount(this, this.code, new ResponseCallback2<BaseBean>(this, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                titleView.postDelayed(this::showCloseSuccess, 500L);
                // Logout runs right after the toast is scheduled; this page does not call finish
                // itself here.
                UserAccountManager.getInstance().logout(VerifyCodeCheckActivity.this);
            }

            private void showCloseSuccess() {
                ToastUtils.showMessage(VerifyCodeCheckActivity.this.getString(R.string.account_close_success));
            }

            @Override
            public void onFailure(Throwable e, String code, String message) {
                AppLogger.logVerbose("VerifyCodeCheckActivity", "验证码校验失败");
                ToastUtils.showMessage(message);
                showCodeError();
            }
        });
    }

    public final void submitCode() {
        // The body pairs the phone number with the typed code, but only login and bind use it;
        // types 2 and 4 send code on its own.
        UserLoginRequestBodey body = new UserLoginRequestBodey(this.content, this.code);
        switch (type) {
            case 1:
                loginByCode(body);
                break;
            case 2:
                verifyOldNumber();
                break;
            case 3:
                bindPhone(body);
                break;
            case 4:
                cancelAccount();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPaste() {
    }

    private void onGetCodeClick(View view) {
        AppLogger.logDebug("VerifyCodeCheckActivity", "点击-验证码校验页面-获取验证码");
        // Resend does not request an SMS directly; it starts the base activity's image-code step,
        // and the SMS request is made in onImageVerified.
        fetchVerifyCodeImage(true);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onQaClick(View view) {
        QiyuSetting.openService(this, "验证码输入页", "验证码输入页");
    }

    public final void bindClickListeners() {
        getCodeButton.setOnClickListener(this::onGetCodeClick);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        findViewById(R.id.qa).setOnClickListener(this::onQaClick);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posting waits until the decor view is laid out, so captureScreenHeight reads a real
        // height.
        getWindow().getDecorView().post(this::captureScreenHeight);
        // The soft_state view's size changes as the keyboard opens or closes, and each change
        // picks the scroll direction.
        findViewById(R.id.soft_state).addOnLayoutChangeListener(this::adjustScrollForKeyboard);
    }

    @Override
    public int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.background_login);
    }

    @Override
    public void onVerEditClick(View v) {
        EditText editText = codeInput.getCurrentEditText();
        if (editText != null) {
            showKeyboard(editText);
        }
    }

    @Override
    public void onImageVerified() {
        // Prevents a second SMS request while one is pending, for example after the image code is
        // confirmed twice in a row.
        if (requesting) {
            AppLogger.logDebug("VerifyCodeCheckActivity", "请求正在进行中，忽略重复请求");
            return;
        }
        AppLogger.logDebug("VerifyCodeCheckActivity", "发送短信验证码");
        requesting = true;
        // imageKey and verifyCode come from the base activity's image step; the false flag differs
        // from the true used by the code-check requests.
        RequestUtils.loginByImageCode(this, this.content, imageKey, verifyCode, new ResponseCallback2<BaseBean>(this, false) {

            @Override
            public void onSuccess(BaseBean result) {
                AppLogger.logVerbose("VerifyCodeCheckActivity", "重新获取验证码成功");
                requesting = false;
                dismissDialog();
                // The countdown has normally ended by the time resend is enabled, so this starts a
                // fresh 60 s countdown; clearAndRefocus then empties the old digits.
                startCountdownIfIdle();
                clearAndRefocus();
            }

            @Override
            public void onFailure(Throwable e, String code, String message) {
                AppLogger.logVerbose("VerifyCodeCheckActivity", "重新获取验证码失败：" + message);
                requesting = false;
                ToastUtils.showMessage(message);
                // Message 2 restores the normal input background and reopens the keyboard after 2
                // s, even though no error background was set on this path.
                handler.sendEmptyMessageDelayed(2, 2000L);
                if (code.equals("000004")) {
                    // Only this error code leads to a new image code; other failures keep the
                    // current one.
                    refreshImageIfNeeded();
                }
            }
        });
    }

    @Override
    public void onTextChange(View v, String content) {
        // Keeps code in step with partial input, so code always holds what is on screen.
        this.code = content;
    }

    @Override
    public void onComplete(View v, String content) {
        AppLogger.logDebug("VerifyCodeCheckActivity", "验证码输入完成");
        this.code = content;
        // Submits only when exactly six characters are present, so a five-digit entry such as
        // "12345" does nothing; the keyboard is hidden before the request starts.
        if (!TextUtils.isEmpty(content) && this.code.length() == 6) {
            EditText editText = codeInput.getCurrentEditText();
            if (editText != null) {
                hideKeyboard(editText);
            }
            submitCode();
        }
    }
}
