/*
 * Runs the screen that binds a phone number to the account using an SMS code. onCreate wires the
 * views and loads the country list, and initCountryCode picks a dialling code from the SIM,
 * falling back to an IP lookup. Tapping get-code runs validatePhoneAndSend, which builds fullPhone
 * and hands off to the inherited image-code step; the onImageVerified override then requests the
 * SMS, records sentPhone and starts a 60 second countdown. Tapping submit rebuilds the number from
 * the current input, requires it to equal sentPhone, then logs in and finishes with RESULT_OK.
 * countryCode, fullPhone, sentPhone and codeRequesting are shared across these steps.
 */
package tws.iflytek.ui.login;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;

import org.json.JSONException;

import app.net.ResponseCallback2;
import country.Country;
import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.PhoneNumberUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.country.CountryCodeChooseActivity;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.UserLoginRequestBodey;
import tws.retrofit.bean.responsebody.BaseBean;
import tws.retrofit.bean.responsebody.IpLocationResponse;

public class NewUserBinderPhoneActivity extends BaseVerifyCodeImageActivity implements View.OnClickListener {

    private EditText phoneInput;
    private EditText verCodeInput;
    private TextView getCodeButton;

    private TextView verCodeError;
    private View buttonBg;
    private TextView bindError;

    private CountDownTimer countDownTimer;

    private RelativeLayout submitLayout;

    private ImageView deleteIcon;

    /**
     * Kept so onDestroy can unregister the same listener instance it added.
     */
    private ClipboardManager clipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;
    private String clipboardText;
    /**
     * Number for which an SMS code was successfully requested; set only in onImageVerified's
     * success callback, and while empty the submit button stays disabled and submit is refused.
     */
    private String sentPhone;
    /**
     * Built by validatePhoneAndSend; an empty string marks the typed number as invalid.
     */
    private String fullPhone;
    /**
     * Zero until the SIM, IP lookup or country picker sets it; zero and 86 are both treated as a
     * domestic number that is sent without a prefix.
     */
    private int countryCode;
    /**
     * Dialling code reported by the IP lookup, used when the SIM gives none and as a fallback for
     * the displayed prefix.
     */
    private int ipCountryCode;

    /**
     * True while an SMS request is in flight, so repeated image verifications do not send
     * duplicate requests.
     */
    private boolean codeRequesting = false;

    private TextView countryCodeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the layout when the keyboard opens so the inputs and submit button stay
        // reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.new_user_binder_activity);
        findViewById(R.id.close_layout).setOnClickListener(this);
        phoneInput = findViewById(R.id.phone_num);
        verCodeInput = findViewById(R.id.ver_num);
        getCodeButton = findViewById(R.id.get_ver);
        verCodeError = findViewById(R.id.ver_error);
        buttonBg = findViewById(R.id.button_bg);
        bindError = findViewById(R.id.binder_error);
        deleteIcon = findViewById(R.id.delete);

        LinearLayout countryCodeLayout = findViewById(R.id.country_code_layout);
        countryCodeText = findViewById(R.id.country_code_tv);
        countryCodeLayout.setOnClickListener(this);

        deleteIcon.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        submitLayout = findViewById(R.id.button);
        submitLayout.setOnClickListener(this);
        // Starts disabled; the code field's watcher enables it only once a code has been sent and
        // typed.
        submitLayout.setEnabled(false);

        phoneInput.requestFocus();

        phoneInput.setFocusable(true);
        phoneInput.setFocusableInTouchMode(true);

        verCodeInput.setFocusable(true);
        verCodeInput.setFocusableInTouchMode(true);

        registerClipListener();
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the text length, so emptying the field hides it again.
                if (s.length() > 0) {
                    deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    deleteIcon.setVisibility(View.GONE);
                }
                // Any edit to the number clears the earlier code error.
                verCodeError.setText("");
            }
        });

        verCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both conditions are needed: typing digits before a code has been requested keeps
                // the button dimmed at alpha 0.36 and disabled.
                if (s.length() > 0 && !TextUtils.isEmpty(sentPhone)) {
                    buttonBg.setAlpha(1);
                    submitLayout.setEnabled(true);
                } else {
                    buttonBg.setAlpha((float) 0.36);
                    submitLayout.setEnabled(false);
                }
                bindError.setText("");
            }
        });

        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon is shown only when the field has focus and holds text, so it
                // hides on losing focus.
                if (hasFocus && !phoneInput.getText().toString().isEmpty()) {
                    deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    deleteIcon.setVisibility(View.GONE);
                }
            }
        });
        //读取所有的国家代号
        try {
            // A read or parse failure is only printed, and the screen carries on to pick a code
            // from the SIM.
            Country.loadCountries(this);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //初始化国家代号
        initCountryCode();
    }

    /**
     * 初始化国家代码
     */
    private void initCountryCode() {
        //获取本地配置的国家代码
        TelephonyManager telephonyManager = (TelephonyManager) ViaFlyApp.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Entries of the CountryCodes array are read as "code,ISO": item[0] is parsed as the
        // number and item[1] compared to the upper-cased SIM ISO, so an entry "86,CN" with a SIM
        // ISO of "cn" sets countryCode to 86.
        String countryIso = telephonyManager.getSimCountryIso().toUpperCase();
        String[] array = ViaFlyApp.getInstance().getResources().getStringArray(R.array.CountryCodes);
        for (int i = 0; i < array.length; i++) {
            String[] item = array[i].split(",");
            if (item[1].trim().equals(countryIso.trim())) {
                try {
                    // A parse failure is logged and leaves countryCode at zero.
                    countryCode = Integer.parseInt(item[0]);
                } catch (Exception e) {
                    AppLogger.logErrorThrowable("NewUserBinderPhoneActivity", "", e);
                }
                break;
            }
        }
        // With no matching entry this shows "+0" until the IP lookup answers.
        countryCodeText.setText("+" + countryCode);
        //通过ip地址获取管理的国家代码
        RequestUtils.getIpLocation(this, new ResponseCallback2<IpLocationResponse>(this, false) {
            @Override
            public void onSuccess(IpLocationResponse ipLocationResponse) {
                super.onSuccess(ipLocationResponse);
                if (ipLocationResponse != null) {
                    AppLogger.logVerbose("NewUserBinderPhoneActivity", "ipLocation:" + ipLocationResponse.toString());
                    ipCountryCode = ipLocationResponse.getCode();
                    // The IP result only replaces a missing SIM code; a code already taken from
                    // the SIM is kept, though the label is refreshed either way.
                    if (countryCode <= 0 && ipCountryCode > 0) {
                        countryCode = ipCountryCode;
                    }
                    countryCodeText.setText("+" + countryCode);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                super.onError(e, errorCode, errorMsg);
            }

        });

    }

    /**
     * 注册剪切板的监听
     */
    private void registerClipListener() {
        // Fetched from the application context; the listener added here is removed in onDestroy.
        clipboardManager = (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
        clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                try {
                    // Only the text of the first clip item is kept, and a null anywhere in the
                    // chain is caught and logged.
                    if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                        CharSequence addedText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                        clipboardText = addedText.toString();
                        AppLogger.logDebug("TAG", "复制、剪切的内容为：" + clipboardText);
                    }
                } catch (NullPointerException npe) {
                    AppLogger.logVerboseThrowable("NewUserBinderPhoneActivity","registerClipEvents",npe);
                }
            }
        };
        clipboardManager.addPrimaryClipChangedListener(clipListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Unregistering drops the listener that refers back to this activity.
        if (clipboardManager != null && clipListener != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
            clipListener = null;
            clipboardManager = null;
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.get_ver:
            AppLogger.logDebug("NewUserBinderPhoneActivity", "点击-绑定页面-获取验证码");
            //判断输入手机号的合法性
            validatePhoneAndSend();
            break;
        case R.id.close_layout:
            AppLogger.logDebug("NewUserBinderPhoneActivity", "点击-绑定页面-返回");
            onBackPressed();
            break;
        case R.id.delete:
            AppLogger.logDebug("NewUserBinderPhoneActivity", "点击-绑定页面-删除");
            phoneInput.setText("");
            break;
        case R.id.button:
            AppLogger.logDebug("NewUserBinderPhoneActivity", "点击-绑定页面-绑定");
            // Submitting needs a code to have been sent first; the error is shown under the code
            // field.
            if (TextUtils.isEmpty(sentPhone)) {
                showVerCodeError(AndroidUtil.getString(R.string.please_input_phone));
                break;
            }
            // The code must be exactly six characters; anything else shows the bind error without
            // calling the server.
            if (verCodeInput.getText().toString().length() != 6) {
                showBindError(AndroidUtil.getString(R.string.please_input_verification_tips));
                break;
            }
            String phoneNum = sentPhone;
            String endContainer = phoneInput.getText().toString();
            // Rebuilds the current input the same way validatePhoneAndSend did, raw for codes 0 or
            // 86 and through toFullNumber otherwise, so a number edited after the code was sent no
            // longer matches sentPhone.
            if (countryCode > 0 && countryCode != 86) {
                endContainer = PhoneNumberUtil.toFullNumber(countryCode, endContainer);
            }
            if (!phoneNum.equals(endContainer)) {
                AppLogger.logDebug("NewUserBinderPhoneActivity", "用户输入的手机号与获取验证码时使用的手机号不一致: "
                        + "currentPhoneNum=" + phoneNum
                        + ", bindingPhoneNum=" + endContainer);
                showVerCodeError(AndroidUtil.getString(R.string.input_correct_num));
                return;
            }
            final UserLoginRequestBodey requestBodey = new UserLoginRequestBodey(sentPhone, verCodeInput.getText()
                    .toString(), null);
            AppLogger.logVerbose("NewUserBinderPhoneActivity", "验证码：绑定");
            // The callback is created with true as its second argument, where the other two
            // requests in this class pass false.
            RequestUtils.login(this, requestBodey, new ResponseCallback2<BaseBean>(this, true) {
                @Override
                public void onError(Throwable e, String errorCode, String errorMsg) {
                    super.onError(e, errorCode, errorMsg);
                    AppLogger.logVerbose("NewUserBinderPhoneActivity", " 验证码校验失败");
                    showBindError(errorMsg);
                }

                @Override
                public void onSuccess(BaseBean baseBean) {
                    super.onSuccess(baseBean);
                    // On success the pending login is flushed and user info reloaded before the
                    // result is returned to the caller.
                    UserAccountManager.getInstance().flushPendingLogin();
                    UserAccountManager.getInstance().loadUserInfo(BaseApp.getAppContext(), false, null);
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.bind_success));
                    setResult(RESULT_OK);
                    finish();
                }
            });
            break;
        case R.id.country_code_layout:
            AppLogger.logDebug("NewUserBinderPhoneActivity", "点击-绑定页面-选择国家代码");
            Intent intent = new Intent(getApplicationContext(), CountryCodeChooseActivity.class);
            // Request code 111 is the one handled in onActivityResult.
            startActivityForResult(intent, 111);
            break;
        }
    }

    /**
     * <p>显示验证码错误文案</p>
     */
    private void showVerCodeError(String error) {
        verCodeError.setVisibility(View.VISIBLE);
        verCodeError.setText(error);
    }

    /**
     * <p>显示绑定错误文案</p>
     */
    private void showBindError(String error) {
        bindError.setVisibility(View.VISIBLE);
        bindError.setText(error);
    }

    /**
     * 校验手机的合法性，并且获取验证码.
     */
    private void validatePhoneAndSend() {
        // Reset first, so a failed check leaves it empty rather than holding an earlier valid
        // number.
        fullPhone = "";
        String phoneNum = phoneInput.getText().toString();
        //如果没有获取ip所在国家或者选择国家代码，或者国家代码是中国的，认定为中国的手机号码，否则认定为外国的手机号码
        if (countryCode <= 0 || countryCode == 86) {
            if (PhoneNumberUtil.isValid(phoneNum)) {
                fullPhone = phoneNum;
            } else {
                AppLogger.logDebug("NewUserBinderPhoneActivity", "手机号码不合法");
                ToastUtil.showMessage(AndroidUtil
                        .getString(R.string.input_correct_num));
            }
        } else {
            fullPhone = PhoneNumberUtil.toFullNumber(countryCode, phoneNum);
        }
        // An empty fullPhone stops the flow; the label falls back to countryCode, then
        // ipCountryCode, then 86, so with both at zero it shows "+86" while countryCode itself
        // stays zero.
        if (TextUtils.isEmpty(fullPhone)) {
            dismissDialog();
            int id = countryCode > 0 ? countryCode : (ipCountryCode>0? ipCountryCode : 86);
            countryCodeText.setText("+" + id);
            showVerCodeError(AndroidUtil.getString(R.string.input_correct_num));
        } else {
            // A valid number goes on to the inherited image-code step rather than requesting the
            // SMS directly.
            refreshVerifyCodeImage();
        }
    }

    /**
     * <p>开始计时</p>
     */
    private void startCountDown() {
        // Cancelling an earlier timer keeps two countdowns from writing to the button at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs for 60 seconds, ticking once a second.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, which is harmless because the value never
                // exceeds 60000; 59400 ms gives 59 seconds.
                int remainingSeconds = (int) millisUntilFinished / 1000;
                getCodeButton.setText(String.format(AndroidUtil.getString(R.string.send_code_count_tips),
                        remainingSeconds));
                getCodeButton.setTextColor(getResources().getColor(R.color.dialog_trans_sending));
            }

            @Override
            public void onFinish() {
                // When the countdown ends the button becomes clickable again and reads as a retry.
                getCodeButton.setClickable(true);
                getCodeButton.setEnabled(true);
                getCodeButton.setText(AndroidUtil.getString(R.string.re_get));
                getCodeButton.setTextColor(getResources().getColor(com.gallaren.afm.R.color.white));
                // Clearing the field lets the next startCountDown skip its cancel.
                countDownTimer = null;
            }
        }.start();
    }

    @Override
    public void onImageVerified() {
        // Captured now so that sentPhone records the number actually sent, even if fullPhone is
        // rebuilt before the reply arrives.
        final String phone = fullPhone;
        // Drops the call while a request is still pending; both callbacks reset the flag.
        if (codeRequesting) {
            AppLogger.logDebug("NewUserBinderPhoneActivity", "请求正在进行中，忽略重复请求");
            return;
        }
        AppLogger.logDebug("NewUserBinderPhoneActivity", "获取验证码");
        codeRequesting = true;
        // imageKey and verifyCode come from the base class's image step.
        RequestUtils.loginByImageCodeTypeThree(this, fullPhone, imageKey, verifyCode, new
                ResponseCallback2<BaseBean>(this, false) {
                    @Override
                    public void onError(Throwable e, String errorCode, String errorMsg) {
                        super.onError(e, errorCode, errorMsg);
                        AppLogger.logVerbose("NewUserBinderPhoneActivity", "验证码获取失败：" + errorMsg);
                        codeRequesting = false;
                        showVerCodeError(errorMsg);
                        ToastUtil.showMessage(errorMsg);
                        // Only for this one error code is the image refreshed through the base
                        // class.
                        if (errorCode.equals("000004")) {
                            NewUserBinderPhoneActivity.this.refreshImageIfNeeded();
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        AppLogger.logVerbose("NewUserBinderPhoneActivity", "验证码获取成功");
                        codeRequesting = false;
                        // Recording sentPhone here is what later lets the code watcher and submit
                        // accept input.
                        sentPhone = phone;
                        // Focus moves to the code field for typing the SMS code.
                        verCodeInput.requestFocus();
                        NewUserBinderPhoneActivity.this.dismissDialog();
                        showVerCodeError("");
                        startCountDown();
                        // The button is set to the 60 second text and disabled at once, before the
                        // countdown's ticks take over.
                        getCodeButton.setText(String.format(AndroidUtil.getString(R.string
                                        .send_code_count_tips),60));
                        getCodeButton.setClickable(false);
                        getCodeButton.setEnabled(false);
                        getCodeButton.setTextColor(getResources().getColor(R.color.dialog_trans_sending));

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //选择国家代码的回调
        case 111:
            // The picked country arrives as a JSON string under the "country" extra and is parsed
            // back into a Country.
            if (resultCode == RESULT_OK) {
                String countryInfo = data.getStringExtra("country");
                Country country = Country.fromJson(countryInfo);
                countryCode = country.code;
                // A picked code of zero is still stored, so later checks treat the number as
                // domestic, but the label keeps its old prefix.
                if (countryCode != 0) {
                    countryCodeText.setText("+" + countryCode);
                }
                break;

            }

        }
    }
}
