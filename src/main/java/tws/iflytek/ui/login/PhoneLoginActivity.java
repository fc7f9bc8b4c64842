/*
 * Runs a two-step phone verification screen: step 1 takes an 11-digit number and asks the server
 * for a code, and step 2 collects a 6-digit code and submits it. The integer extra "type" picks
 * which request pair is used, covering login, binding, a two-stage number change and
 * unregistering. The change flow turns itself from stage 2 into stage 4 in place once the old
 * number is verified. The fields step, phoneNumber, code and countDownTimer are shared by the
 * submit handler, switchStep and the server callbacks, and a running timer is what blocks a
 * resend. A Handler restores error backgrounds two seconds after a failure.
 */
package tws.iflytek.ui.login;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;

import lib.core.data.settings.ConfigStore;
import lib.app.base.info.AppInfo;
import lib.app.base.player.PlayerManager;
import lib.app.common.restart.ActivityRestarter;
import lib.app.core.AppCore;
import lib.app.core.account.AccountManager;
import log.AppLogger;
import lib.app.core.stats.EventTracker;
import lib.app.core.util.ThrottledClickListener;
import tws.iflytek.headset.utils.ToastUtil;
import lib.net.callback.RequestCallback;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserLoginInfo;
import tws.iflytek.headset.qity.QiyuSetting;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.connectbluetooth.BluetoothConnectActivity;
import tws.iflytek.ui.login.verificationcodeview.MyEditText;
import tws.iflytek.ui.login.verificationcodeview.VerificationCodeView;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.UserLoginRequestBodey;
import tws.retrofit.bean.responsebody.BaseBean;

/**
 * Implements the code view's listener and paste callback interfaces so that typed digits,
 * completion and taps on the boxes reach this activity, which also serves as the Context for
 * requests and toasts.
 */
public class PhoneLoginActivity extends BaseActivity implements VerificationCodeView.OnCodeFinishListener, MyEditText.OnPasteCallback {

    /**
     * Current screen: 1 shows the phone field and 2 shows the code boxes. Only switchStep changes
     * it, and the timer callbacks, back handling, submit and onCodeFinish all read it.
     */
    private int step = 1;

    private LinearLayout phoneLayout;
    private LinearLayout verLayout;
    private TextView titleText;
    private TextView buttonText;
    private View buttonBg;
    private EditText phoneInput;
    private LinearLayout phoneBg;
    private ImageView deleteButton;
    private TextView tipText;
    private VerificationCodeView verificationView;
    private RelativeLayout submitButton;

    /**
     * Number the code was or will be sent to. It is set from the intent, after a successful code
     * request, or from the logged-in account in switchStep(1), and it is used for the request
     * bodies and the masked tip.
     */
    private String phoneNumber;
    /**
     * Number passed in the "num" extra. When present, the screen opens straight at step 2 and back
     * always finishes instead of returning to step 1.
     */
    private String intentNumber;
    /**
     * Latest contents of the code boxes, updated on every change so switchStep(2) can tell whether
     * six digits are already entered.
     */
    private String code;
    /**
     * Non-null exactly while a 60 s resend lock runs, since every cancel and the finish callback
     * reset it to null. Submit at step 2 returns early while it exists.
     */
    private CountDownTimer countDownTimer;
    /**
     * Text of the first clipboard item, refreshed by the listener from registerClipListener.
     */
    private String clipText;
    private ClipboardManager clipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;
    /**
     * Read from the "type" extra, defaulting to 0. Type 0 requests a login code, 1 and 4 a bind
     * code, 2 a code for the old number and 3 an unregister code. onCodeFinish uses the same value
     * to choose the verify call, and a successful type 2 verification changes it to 4.
     */
    private int loginType;
    private TextView callText;
    private ScrollView scrollView;
    /**
     * Decor view height, read after layout in onStart. It stays 0 until that posted runnable runs,
     * and the keyboard check in the layout listener compares against it.
     */
    private int windowHeight;

    /**
     * Delayed messages restore inputs after an error: what 1 resets the phone field background,
     * and what 2 resets the code boxes and reopens their keyboard. Senders set the red background
     * themselves and post with a 2000 ms delay.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    phoneBg.setBackgroundResource(R.drawable.shape_login_input_nomal_bg);
                    break;
                }
                case 2: {
                    verificationView.setBackground(R.drawable.shape_login_input_nomal_bg);
                    EditText editText = verificationView.getEditText();
                    if (editText != null) {
                        showKeyboard(editText);
                    }
                    break;
                }
            }
            // Returning false lets the Handler also run its own handleMessage, which is not
            // overridden and so does nothing more.
            return false;
        }
    });

    /**
     * Starts a fresh 60 s lock with 1 s ticks, cancelling any earlier timer first, so two calls in
     * a row leave only one running. Ticks and the finish touch the button only at step 2, so a
     * timer still running at step 1 does not overwrite the get-code label; the field is cleared on
     * finish in either step.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (step == 2) {
                    // The cast comes before the division: 59990 ms left gives 59990 / 1000 = 59,
                    // shown as "59 s".
                    String s = ((int) millisUntilFinished) / 1000 + " s";
                    buttonText.setText(s);
                }
            }

            @Override
            public void onFinish() {
                // When the lock ends at step 2, the button turns into a re-fetch action. Clearing
                // the field below lets the step 2 submit branch pass its countDownTimer check.
                if (step == 2) {
                    submitButton.setClickable(true);
                    submitButton.setEnabled(true);
                    buttonText.setText("重新获取");
                    buttonBg.setAlpha(1.0f);
                    buttonText.setAlpha(1.0f);
                }
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    /**
     * Binds the views, shows step 1 without forcing, then wires the listeners and the clipboard
     * watcher. It runs after loginType is read in onCreate, because switchStep(1) picks the title,
     * the prefill and, for type 3, an immediate jump to step 2 from that value.
     */
    private void initView() {
        titleText = findViewById(com.mobile.auth.R.id.title);
        phoneLayout = findViewById(R.id.input_phone_layout);
        phoneInput = findViewById(R.id.input);
        phoneInput.requestFocus();
        phoneInput.setFocusable(true);
        phoneInput.setFocusableInTouchMode(true);
        phoneBg = findViewById(R.id.input_phone_bg);
        deleteButton = findViewById(R.id.delete);

        verLayout = findViewById(R.id.input_ver_layout);
        tipText = findViewById(R.id.tip);
        verificationView = findViewById(R.id.verification_view);
        verificationView.setOnCodeFinishListener(this);
        verificationView.setmOnPasteCallback(this);
        submitButton = findViewById(R.id.button);
        buttonBg = findViewById(R.id.button_bg);
        buttonText = findViewById(R.id.button_tv);
        ImageView imageLoading = findViewById(R.id.loading_image);
        callText = findViewById(R.id.call_iflybuds);
        scrollView = findViewById(R.id.scrollview);
        switchStep(1, false);

        bindListeners();
        registerClipListener();
    }

    @Override
    public void onBackPressed() {
        // Step 2 reached from step 1 goes back to step 1. The exception is type 3, whose step 1
        // forwards straight to step 2, so the screen is closed instead. When the screen was opened
        // with a number, or is at step 1, back closes the activity.
        if (step == 2 && (TextUtils.isEmpty(intentNumber))) {
            if (loginType == 3) {
                finish();
            } else {
                switchStep(1, false);
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resize mode shrinks the window when the keyboard opens. That change is what the layout
        // listener in onStart detects to scroll the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.login_phone_layout);
        // The extras must be read before initView, because switchStep(1) inside it depends on
        // loginType.
        loginType = getIntent().getIntExtra("type", 0);
        int from = getIntent().getIntExtra("from", 0);
        intentNumber = getIntent().getStringExtra("num");
        initView();
        // With an incoming number, no request is sent from here. The countdown starts first so
        // switchStep(2) sees a running timer and shows the button disabled; force then clears the
        // boxes and restarts the 60 s lock.
        if (!TextUtils.isEmpty(intentNumber)) {
            phoneNumber = intentNumber;
            startCountDown();
            switchStep(2, true);
            // Masks the middle digits: 13800001111 becomes "138 **** 1111" from substring(0,3)
            // plus substring(7). A number of any other length leaves the tip as laid out.
            if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
                String num = phoneNumber.substring(0, 3) + " **** " + phoneNumber.substring(7);
                tipText.setText(String.format(getResources().getString(R.string.ver_tip), num));
            }
            return;
        }

        // For type 0, switchStep(1) during initView may already have filled the field, and in that
        // case this returns. For other types with an empty field, the last saved login number is
        // filled in below and the button enabled.
        if (!TextUtils.isEmpty(phoneInput.getText().toString())) {
            return;
        }
        String savedPhone = "";
        if (!TextUtils.isEmpty(ConfigStore.getInstance().getString("tws.iflytek.headsetLAST_LOGIN_PHONE_NUM"))) {
            savedPhone = ConfigStore.getInstance().getString("tws.iflytek.headsetLAST_LOGIN_PHONE_NUM");
        }
        if (!TextUtils.isEmpty(savedPhone)) {
            // The saved value passes through AndroidUtil.phoneNumfilter before display, and the
            // cursor is placed after its last character.
            String savedPhoneFilter = AndroidUtil.phoneNumfilter(savedPhone);
            phoneInput.setText(savedPhoneFilter);
            phoneInput.setSelection(savedPhoneFilter.length());
            buttonBg.setAlpha(1.0f);
            buttonText.setAlpha(1.0f);
            submitButton.setClickable(true);
            submitButton.setEnabled(true);
            deleteButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks no longer touch views, detaches the clipboard listener
        // added in initView, and hides the code keyboard when its EditText exists.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (clipboardManager != null && clipListener != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
        }
        final EditText editText = verificationView.getEditText();
        AppLogger.debug("PhoneLoginActivity", "mVerificationView ，editText == null：" + (editText == null));
        if (editText != null) {
            hideKeyboard(editText);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //隐藏键盘
        hideKeyboard(phoneInput);
    }

    @Override
    protected void onStart() {
        // Measures the window after layout, reopens the phone keyboard at step 1, and watches the
        // layout of the soft_state view to decide which way to scroll.
        super.onStart();
        // Posting defers the read until after layout, when getHeight returns the real size instead
        // of 0.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                windowHeight = getWindow().getDecorView().getHeight();
            }
        });
        if (step == 1) {
            showKeyboard(phoneInput);
        }

        findViewById(R.id.soft_state)
                .addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Treats a bottom edge more than 30% of the window height above the window
                        // bottom as the keyboard being up. With a 2000 px window and bottom at
                        // 1200, 800 > 600, so the scroll view jumps to its end; otherwise it
                        // scrolls back to the top.
                        if ((windowHeight - bottom) > (windowHeight * 0.300f))
                        // here for
                        // softkeyboard pop
                        {
                            AppLogger.debug("PhoneLoginActivity", "-----up ----");
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        } else {
                            AppLogger.debug("PhoneLoginActivity", "-----down ----");
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                    }
                });

    }

    @Override
    public void onVerEditClick(View v) {
        // Tapping the code boxes reopens the keyboard on their inner EditText, which can be null.
        EditText editText = verificationView.getEditText();
        if (editText != null) {
            showKeyboard(editText);
        }
    }

    @Override
    public void onCodeCleared() {

    }

    /**
     * Keeps clipText in step with the system clipboard while the activity lives. onDestroy removes
     * this same listener instance.
     */
    private void registerClipListener() {
        clipboardManager = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                // getText() returns null for a non-text clip, so toString() throws a
                // NullPointerException, which is caught and logged rather than escaping the
                // callback.
                try {
                    if (clipboardManager.hasPrimaryClip()
                            && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                        clipText = clipboardManager.getPrimaryClip().
                                getItemAt(0).getText().toString();
                        AppLogger.info("TAG", "复制、剪切的内容为：" + clipText);
                    }
                } catch (NullPointerException e) {
                    AppLogger.error("PhoneLoginActivity", "registerClipEvents", e);
                }
            }
        };
        clipboardManager.addPrimaryClipChangedListener(clipListener);
    }

    private void bindListeners() {
        // Submit work happens only in onThrottledClick; onFastClick is left empty. The same button
        // sends the first request at step 1 and a resend at step 2.
        submitButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onFastClick(View view) {

            }

            @Override
            public void onThrottledClick(View v) {
                String phone;
                if (step == 1) {
                    phone = phoneInput.getText().toString();
                    // The typed number must be exactly 11 characters starting with "1". Otherwise
                    // a toast shows, the field turns red and message 1 restores it after 2 s.
                    if (TextUtils.isEmpty(phone) || phone.length()!=11 || !phone.startsWith("1") ) {
                        ToastUtil.show("请输入正确的手机号码");
                        phoneBg.setBackgroundResource(R.drawable.shape_login_input_error_bg);
                        handler.sendEmptyMessageDelayed(1, 2000);
                        return;
                    }
                    // Submitting the same number again while its lock is still running skips the
                    // request and just returns to the code step.
                    if (phone.equals(phoneNumber) && countDownTimer != null) {
                        switchStep(2, false);
                        return;
                    }
                } else {
                    // At step 2 the button is a resend. Nothing is sent while the timer runs;
                    // afterwards the code goes again to phoneNumber.
                    if (countDownTimer != null) {
                        return;
                    }
                    phone = phoneNumber;
                }

                // Copied into a final local for the callback. phoneNumber is replaced only once
                // the server accepts the request, so a failed request keeps the previous number.
                final String requestPhone = phone;
                RequestCallback<BaseBean> callback = new RequestCallback<BaseBean>(PhoneLoginActivity.this, true) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        AppLogger.debug("PhoneLoginActivity", " 获取验证码成功");
                        phoneNumber = requestPhone;
                        // The timer starts before switchStep so the button comes up disabled.
                        // Force then clears the boxes and restarts the lock, and the tip shows the
                        // masked number.
                        startCountDown();
                        switchStep(2, true);
                        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
                            String num = phoneNumber.substring(0, 3) + " **** " + phoneNumber.substring(7);
                            tipText.setText(String.format(PhoneLoginActivity.this.getResources().getString(R.string.ver_tip), num));
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String msg) {
                        super.onError(e, errorCode, msg);
                        AppLogger.debug("PhoneLoginActivity", " 获取验证码失败：" + msg);
                        ToastUtil.show(msg);
                        phoneBg.setBackgroundResource(R.drawable.shape_login_input_error_bg);
                        handler.sendEmptyMessageDelayed(1, 2000);
                    }
                };

                // Only type 0 saves the number for later prefill, and it does so before the
                // request, whatever its outcome. Type 3 passes no number, and a type outside 0 to
                // 4 sends nothing.
                if (loginType == 0) {
                    AppLogger.debug("PhoneLoginActivity", "登录：获取登录验证码");
                    ConfigStore.getInstance().setSetting("tws.iflytek.headsetLAST_LOGIN_PHONE_NUM", phone);
                    RequestUtils.requestLoginCode(PhoneLoginActivity.this, phone, callback);

                } else if (loginType == 1) {
                    AppLogger.debug("PhoneLoginActivity", "绑定号码：获取要绑定手机号的验证码");
                    RequestUtils.requestBindCode(PhoneLoginActivity.this, phone, callback);

                } else if (loginType == 2) {
                    AppLogger.debug("PhoneLoginActivity", "切换号码：获取老号码身份验证码");
                    RequestUtils.requestOldPhoneCode(PhoneLoginActivity.this, phone, callback);

                } else if (loginType == 4) {
                    AppLogger.debug("PhoneLoginActivity", "切换号码：获取新号码绑定验证码");
                    RequestUtils.requestBindCode(PhoneLoginActivity.this, phone, callback);

                } else if (loginType == 3) {
                    RequestUtils.requestUnregisterCode(PhoneLoginActivity.this, callback);
                }

            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneInput.setText("");
                // Clearing also blanks the saved login number, so the next prefill no longer finds
                // it in that setting.
                ConfigStore.getInstance().setSetting("tws.iflytek.headsetLAST_LOGIN_PHONE_NUM", "");
            }
        });
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables the button; length and prefix are checked only on
                // tap. Empty text disables the button and hides the clear icon.
                if (s.length() > 0) {
                    buttonBg.setAlpha(1.0f);
                    buttonText.setAlpha(1.0f);
                    submitButton.setClickable(true);
                    submitButton.setEnabled(true);
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                    buttonBg.setAlpha(0.36f);
                    buttonText.setAlpha(0.8f);
                    submitButton.setClickable(false);
                    submitButton.setEnabled(false);
                }
            }
        });

        callText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the fixed number filled in; it does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
                AndroidUtil.startActivity(intent, false);
            }
        });

        findViewById(R.id.qa).setOnClickListener(view -> {
            // Opens the customer service page, passing the same page label as both of its text
            // arguments.
            QiyuSetting.openCustomerService(this, "登陆页", "登陆页");
        });
    }

    @Override
    public void onTextChange(View view, String code) {
        this.code = code;
    }

    @Override
    public void onCodeFinish(View view, String code) {
        this.code = code;
        // Acts only at step 2 with exactly six characters; any other case just stores the code.
        // Every failure path below clears the boxes, turns them red and posts message 2, which
        // restores the background and keyboard after 2 s.
        if (step == 2 && !TextUtils.isEmpty(this.code) && this.code.length() == 6) {
            EditText editText = verificationView.getEditText();
            if (editText != null) {
                hideKeyboard(editText);
            }

            // This two-argument body is used for login and for the type 4 bind. Type 1 builds its
            // own three-argument body with null as the last value.
            UserLoginRequestBodey userLoginRequestBodey = new UserLoginRequestBodey(phoneNumber, this.code);

            if (loginType == 0) {
                AppLogger.debug("PhoneLoginActivity", "验证码：登录");
                AccountManager.getInstance().login(this, userLoginRequestBodey, new AccountManager.LoginCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(UserLoginInfo loginInfo) {
                        AppLogger.debug("PhoneLoginActivity", " 验证码校验成功");
                        // After login, the user goes to Bluetooth pairing unless the connected
                        // flag is set, in which case the home screen opens with argument 0. An
                        // event carrying the app version is then tracked and this screen closes.
                        if (!ConfigStore.getInstance().getBoolean("tws.iflytek.headsetIFLY_HAS_CONNECTED", false)) {
                            AndroidUtil.startActivity(new Intent(PhoneLoginActivity.this, BluetoothConnectActivity.class), false);
                        } else {
                            TwsHomeActivity.launch(0);
                        }
                        String version = AppInfo.getInstance().getVersion();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("software_version", version);
                        EventTracker.getInstance().track("A0005", map);
                        PhoneLoginActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e,  String errorCode, String msg) {
                        AppLogger.debug("PhoneLoginActivity", " 验证码校验失败");
                        ToastUtil.show(msg);
                        verificationView.clearCode();
                        handler.sendEmptyMessageDelayed(2, 2000);
                        verificationView.setBackground(R.drawable.shape_login_input_error_bg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else if (loginType == 1) {
                UserLoginRequestBodey userLoginRequestBodey1 = new UserLoginRequestBodey(phoneNumber, this.code, null);
                AppLogger.debug("PhoneLoginActivity", "验证码：绑定");
                RequestUtils.bindPhone(this, userLoginRequestBodey1, new RequestCallback<BaseBean>(this, true) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        // Asks AccountManager to update the user info before showing success and
                        // closing.
                        AccountManager.getInstance().updateUserInfo(BaseApp.getContext(), false, null);
                        ToastUtil.show("绑定成功");
                        PhoneLoginActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String msg) {
                        super.onError(e, errorCode, msg);
                        AppLogger.debug("PhoneLoginActivity", " 验证码校验失败");
                        ToastUtil.show(msg);
                        verificationView.clearCode();
                        handler.sendEmptyMessageDelayed(2, 2000);
                        verificationView.setBackground(R.drawable.shape_login_input_error_bg);
                    }
                });

            } else if (loginType == 3) {
                AppLogger.debug("PhoneLoginActivity", "验证码：注销");
                // Unregister sends only the code. On success the account is logged out and the app
                // restarted through ActivityRestarter.
                RequestUtils.unregister(this, this.code, new RequestCallback<BaseBean>(PhoneLoginActivity.this, true) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        ToastUtil.show("注销成功");
                        AccountManager.getInstance().logout();
                        ActivityRestarter.getInstance().restart(PhoneLoginActivity.this,
                                () -> AppCore.getInstance().restart());
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String msg) {
                        super.onError(e, errorCode, msg);
                        AppLogger.debug("PhoneLoginActivity", " 验证码校验失败");
                        ToastUtil.show(msg);
                        verificationView.clearCode();
                        handler.sendEmptyMessageDelayed(2, 2000);
                        verificationView.setBackground(R.drawable.shape_login_input_error_bg);
                    }
                });


            } else if (loginType == 2) {
                AppLogger.debug("PhoneLoginActivity", "验证码：切换号码，验证老号码");
                // Verifying the old number only unlocks the second stage. On success loginType
                // becomes 4, the number and timer are reset, and step 1 shows again with the
                // new-number prompt. Type 4 is excluded from the account prefill in switchStep, so
                // the field stays empty.
                RequestUtils.verifyOldPhone(this, this.code, new RequestCallback<BaseBean>(PhoneLoginActivity.this, true) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        loginType = 4;
                        phoneInput.setText("");
                        phoneNumber = "";
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        switchStep(1, true);
                        verificationView.clearCode();
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String msg) {
                        super.onError(e, errorCode, msg);
                        AppLogger.debug("PhoneLoginActivity", " 验证码校验失败");
                        ToastUtil.show(msg);
                        verificationView.clearCode();
                        handler.sendEmptyMessageDelayed(2, 2000);
                        verificationView.setBackground(R.drawable.shape_login_input_error_bg);
                    }
                });

            } else if (loginType == 4) {
                AppLogger.debug("PhoneLoginActivity", "验证码：切换号码，验证新号码");
                // Binds the new number with the two-argument body built above.
                RequestUtils.bindPhone(this, userLoginRequestBodey, new RequestCallback<BaseBean>(PhoneLoginActivity.this, true) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        AccountManager.getInstance().updateUserInfo(BaseApp.getContext(), false, null);
                        ToastUtil.show("手机号码已更换");
                        PhoneLoginActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String msg) {
                        super.onError(e, errorCode, msg);
                        AppLogger.debug("PhoneLoginActivity", " 验证码校验失败");
                        ToastUtil.show(msg);
                        verificationView.clearCode();
                        handler.sendEmptyMessageDelayed(2, 2000);
                        verificationView.setBackground(R.drawable.shape_login_input_error_bg);
                    }
                });
            }
        }
    }

    /**
     * Sets step and reconfigures the shared button and layouts for it. In case 1 the button is
     * enabled only for 11 or more characters, the title and prefill follow loginType, and type 3
     * recurses at once into case 2. The force flag matters only in case 2.
     */
    private void switchStep(int newStep, boolean force) {
        step = newStep;
        switch (newStep) {
            case 1: {
                phoneLayout.setVisibility(View.VISIBLE);
                verLayout.setVisibility(View.GONE);

                buttonText.setText("获取验证码");
                if (phoneInput.getText().toString().length() >= 11) {
                    submitButton.setClickable(true);
                    submitButton.setEnabled(true);
                    buttonBg.setAlpha(1.0f);
                    buttonText.setAlpha(1.0f);
                } else {
                    submitButton.setClickable(false);
                    submitButton.setEnabled(false);
                    buttonBg.setAlpha(0.36f);
                    buttonText.setAlpha(0.8f);
                }
                phoneInput.requestFocus();
                // phoneNumber is replaced by the account's number when a logged-in user is
                // present, except in the bind flows. Type 2 relies on this to prefill the old number.
                UserLoginInfo loginInfo = AccountManager.getInstance().getLoginInfo();
                if (loginType != 1 && loginType != 4 && loginInfo != null && loginInfo.getUserinfo() != null) {
                    phoneNumber = loginInfo.getUserinfo().getCaller();
                }

                // For type 0, an existing entry is kept; a saved number fills only an empty field.
                if (loginType == 0) {
                    titleText.setText("登录/注册账号");

                    callText.setVisibility(View.GONE);
                    showKeyboard(phoneInput);

                    if (!TextUtils.isEmpty(phoneInput.getText().toString())) {
                        return;
                    }
                    String savedPhone = "";
                    if (!TextUtils.isEmpty(ConfigStore.getInstance().getString("tws.iflytek.headsetLAST_LOGIN_PHONE_NUM"))) {
                        savedPhone = ConfigStore.getInstance().getString("tws.iflytek.headsetLAST_LOGIN_PHONE_NUM");
                    } else {
                        // Falls back to the number PlayerManager keeps when no login number is
                        // saved.
                        savedPhone = PlayerManager.getInstance().getSavedPhone(this);
                    }
                    if (!TextUtils.isEmpty(savedPhone)) {
                        String savedPhoneFilter = AndroidUtil.phoneNumfilter(savedPhone);
                        phoneInput.setText(savedPhoneFilter);
                        phoneInput.setSelection(savedPhoneFilter.length());
                        buttonBg.setAlpha(1.0f);
                        buttonText.setAlpha(1.0f);
                        submitButton.setClickable(true);
                        submitButton.setEnabled(true);
                        deleteButton.setVisibility(View.VISIBLE);

                    }
                } else if (loginType == 1) {
                    titleText.setText("绑定手机号码");
                    callText.setVisibility(View.GONE);
                    showKeyboard(phoneInput);

                } else if (loginType == 3) {
                    titleText.setText("注销账号");
                    callText.setVisibility(View.GONE);
                    // Type 3 never shows the phone field: it forwards to the code step at once,
                    // which starts the 60 s lock, during which submit sends nothing. The tip then
                    // shows the account number masked, or eleven stars when that number is missing
                    // or not 11 long.
                    switchStep(2, true);
                    String num = "***********";
                    if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
                        num = phoneNumber.substring(0, 3) + " **** " + phoneNumber.substring(7);
                    }
                    tipText.setText(String.format(getResources().getString(R.string.ver_tip), num));

                } else if (loginType == 2) {
                    titleText.setText("更换手机号码");
                    callText.setVisibility(View.VISIBLE);
                    // The old number from the account is filled in and focus moves to the button.
                    // The keyboard is hidden in a posted runnable, so this runs after the
                    // requestFocus calls above.
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        phoneInput.setText(phoneNumber);
                        phoneInput.setSelection(phoneNumber.length());
                        buttonBg.setAlpha(1.0f);
                        buttonText.setAlpha(1.0f);
                        submitButton.setClickable(true);
                        submitButton.setEnabled(true);
                        submitButton.requestFocus();
                        deleteButton.setVisibility(View.VISIBLE);

                        phoneInput.post(new Runnable() {
                            @Override
                            public void run() {
                                hideKeyboard(phoneInput);
                            }
                        });
                    }

                    findViewById(R.id.login_icon).setVisibility(View.GONE);
                    findViewById(R.id.reset_oldphone).setVisibility(View.VISIBLE);

                } else if (loginType == 4) {
                    // The change flow's second stage keeps the field empty for typing and replaces
                    // the prompt text with a request for the new number.
                    phoneInput.requestFocus();
                    showKeyboard(phoneInput);
                    callText.setVisibility(View.GONE);
                    findViewById(R.id.login_icon).setVisibility(View.GONE);
                    findViewById(R.id.reset_oldphone).setVisibility(View.VISIBLE);
                    TextView reset_oldphone = findViewById(R.id.reset_oldphone);
                    reset_oldphone.setText("请输入新手机号码");
                }

                break;
            }
            case 2: {
                phoneLayout.setVisibility(View.GONE);
                verLayout.setVisibility(View.VISIBLE);
                callText.setVisibility(View.GONE);

                // The button is enabled as re-fetch when six digits are already typed or no lock
                // is running. onCreate and the request success handler start the timer before
                // calling, so there it comes up disabled.
                if ((!TextUtils.isEmpty(code) && code.length() >= 6) || countDownTimer == null) {
                    submitButton.setClickable(true);
                    submitButton.setEnabled(true);
                    buttonBg.setAlpha(1.0f);
                    buttonText.setAlpha(1.0f);
                    buttonText.setText("重新获取");
                } else {
                    submitButton.setClickable(false);
                    submitButton.setEnabled(false);
                    buttonBg.setAlpha(0.36f);
                    buttonText.setAlpha(0.8f);
                }

                // Force clears any previous digits and restarts the 60 s lock, replacing a timer
                // already running.
                if (force){
                    verificationView.clearCode();
                    startCountDown();
                }

                // Opens the code keyboard 500 ms later on the Handler rather than at once; the log
                // records whether the view had an EditText at that moment.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EditText editText = verificationView.getEditText();
                        AppLogger.debug("PhoneLoginActivity", "mVerificationView ，editText：" + (editText == null));
                        showKeyboard(editText);
                    }
                }, 500);
                break;
            }
        }
    }

}
