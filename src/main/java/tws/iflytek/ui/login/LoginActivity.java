/*
 * Runs the login screen, where the user signs in either with an SMS code sent to a phone number or
 * through WeChat, and only after the privacy agreement is checked. On the phone path,
 * checkPhoneAndSend builds phoneNum from the input (or from the remembered last phone) and the
 * current areaCode. It then either opens the verify screen directly or calls
 * refreshVerifyCodeImage. onImageVerified, a hook of the base class, requests the code, starts a
 * 60 s countdown and opens VerifyCodeCheckActivity. On the WeChat path, eventComing receives the
 * authorization code and the handler logs in with it. areaCode is shared state written by the SIM
 * lookup, the IP location reply, the last-login record and the country chooser, and onResume also
 * turns launch extras into a forced-offline popup.
 */
package tws.iflytek.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.Locale;

import app.home2.ClickFilter;
import app.net.ResponseCallback2;
import app.wechat.WeChatEventDate;
import app.wechat.WeChatHelper;

import country.Country;

import flow.ActivitySwitchManager;
import flow.CountdownManager;

import org.greenrobot.eventbus.Subscribe;

import log.AppLogger;

import display.DisplayUtil;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import settings.SettingsCache;

import event.EventMessage;

import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.headset.AppInitializer;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.account.UserLoginInfo;
import tws.iflytek.headset.qity.QiyuSetting;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.KeyboardHelper;
import tws.iflytek.headset.utils.PhoneNumberUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.country.CountryCodeChooseActivity;
import tws.iflytek.ui.dev.AdvancedSettingsActivity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.releax.RelaxManager;
import tws.retrofit.RequestUtils;
import tws.retrofit.UrlConfig;
import tws.retrofit.bean.requestbody.UserLoginRequestBodey;
import tws.retrofit.bean.responsebody.BaseBean;
import tws.retrofit.bean.responsebody.IpLocationResponse;
import event.EventPayload;

public class LoginActivity extends BaseVerifyCodeImageActivity implements View.OnClickListener {

    private static final String TAG = "LoginActivity";
    /**
     * Mirror of the CountdownManager running flag, kept current while resumed by
     * observeCountdownState; checkPhoneAndSend reads it to decide whether a new code is needed.
     */
    public boolean countdownRunning = false;
    public CheckBox checkBox;
    public TextView tipText;
    public View lastLoginWxView;
    public EditText phoneInput;
    public LinearLayout inputPhoneLayout;
    public ImageView deleteView;
    public View buttonBgView;
    public TextView buttonText;
    public RelativeLayout buttonLayout;
    public TextView countryCodeTv;
    /**
     * Dialling code used to build the number; -1 until a source sets it, and any value not above
     * zero is treated like 86 when validating and displaying.
     */
    public int areaCode = -1;
    /**
     * Set once the user picks a country, so refreshLastLoginInfo on the following onResume does
     * not overwrite the choice with the last login's code.
     */
    public boolean areaChosen = false;
    public boolean needBack;
    public PopupWindow popupWindow;
    public String city;
    public long offlineTime;
    public String clientName;
    public Intent intent;
    public String phoneNum;
    /**
     * WeChat authorization code from the latest event; used both to drop repeated events and as
     * the login request body in handler message 2.
     */
    public String lastEventCode;
    /**
     * Number for which the last code request succeeded; compared with phoneNum to skip asking
     * again while the countdown runs.
     */
    public String lastPhoneNum;

    /**
     * Guards onImageVerified against overlapping code requests; cleared in both the success and
     * error callbacks.
     */
    public boolean requesting = false;
    /**
     * Taps on the title counted toward opening developer settings; message 4 sets it back to zero.
     */
    public int titleClickCount = 0;
    /**
     * Message 1 restores the normal input background after an error, message 2 runs the WeChat
     * login with lastEventCode, and message 4 clears the title tap count; returning false lets the
     * handler's own handleMessage run too.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    inputPhoneLayout.setBackgroundResource(R.drawable.shape_login_input_new_bg);
                    break;
                case 2:
                    UserLoginRequestBodey bodey = new UserLoginRequestBodey(lastEventCode);
                    // Runs on the main thread because eventComing hands over through this handler;
                    // on success the screen moves to the first or home activity and closes itself.
                    UserAccountManager.getInstance().login(LoginActivity.this, bodey, new UserAccountManager.LoginCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onLoginSuccess(UserLoginInfo userLoginInfo) {
                            AppLogger.logVerbose(TAG, " 微信登录成功");
                            ActivitySwitchManager.startFirstOrHome(LoginActivity.this);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e, String s, String msg) {
                            AppLogger.logVerbose(TAG, " 微信登录失败");
                            ToastUtil.showMessage(msg);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

                    break;
                case 4:
                    titleClickCount = 0;
                    break;
            }
            return false;
        }
    });


    /**
     * Used by the checkbox's surrounding layout: the box is flipped by hand here, and agreeing for
     * the first time records consent and starts app initialization, the same as a direct tap on
     * the box.
     */
    private void toggleAgreement(View view) {
        checkBox.setChecked(!checkBox.isChecked());
        if (!UserAccountManager.getInstance().isPrivacyAgreed() && checkBox.isChecked()) {
            UserAccountManager.getInstance().agreePrivacy();
            AppInitializer.getInstance(ViaFlyApp.getInstance()).init();
        }
    }

    /**
     * Counts title taps toward developer settings. Taps 6 to 9 show how many remain, e.g. the 7th
     * tap shows 3. The 10th opens AdvancedSettingsActivity, and further taps before the reset only
     * show a toast. Only the 10th and later taps schedule the reset, so a count below 10 stays
     * until it reaches 10.
     */
    private void countDevModeClick(View v) {
        this.titleClickCount++;
        if (this.titleClickCount == 10) {
            AppLogger.logDebug(TAG, "点击标题: ");
            AndroidUtil.startActivity(new Intent(this, AdvancedSettingsActivity.class));
            resetTitleClickCount();
        } else if (this.titleClickCount > 10) {
            showToastMessage("已经切换成功");
            resetTitleClickCount();
        } else {
            // Only the last four taps before the 10th get a hint, so early taps stay silent.
            if (10 - this.titleClickCount < 5) {
                showToastMessage("再按" + (10 - titleClickCount) + "次"
                        + "切换开发者模式");
            }
        }
    }

    /**
     * Removing any pending message 4 first means the 2 s before the count clears is measured from
     * the latest call, not the first.
     */
    public final void resetTitleClickCount() {
        this.handler.removeMessages(4);
        this.handler.sendEmptyMessageDelayed(4, 2000L);
    }

    /**
     * Derives the initial dialling code from the SIM country: each R.array.CountryCodes entry is
     * split on commas, field 1 is compared with the upper-cased ISO code and field 0 of the first
     * match is parsed. With no match or a parse failure, areaCode keeps its previous value.
     */
    public final void initAreaCode() {
        TelephonyManager manager = (TelephonyManager) ViaFlyApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String localCountry = manager.getSimCountryIso().toUpperCase();
        String[] countries = ViaFlyApp.getInstance().getResources().getStringArray(R.array.CountryCodes);
        for (String countryInfo : countries) {
            String[] country = countryInfo.split(",");
            if (country[1].trim().equals(localCountry.trim())) {
                try {
                    areaCode = Integer.parseInt(country[0]);
                } catch (Exception e) {
                    AppLogger.logErrorThrowable(TAG, "", e);
                }
                break;
            }
        }
        AppLogger.logVerbose(TAG, "mAreaCode:" + areaCode);
        countryCodeTv.setText("+" + areaCode);

        //如果上一个账号的区号为空，则重新获取一次区号
        if (TextUtils.isEmpty(SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_LAST_LOGIN_AREA_CODE"))) {
            AppLogger.logDebug(TAG, "上一个账号区号为空，重新获取");
            RequestUtils.getIpLocation(LoginActivity.this, new ResponseCallback2<IpLocationResponse>(this, false) {
                @Override
                public void onSuccess(IpLocationResponse ipLocationResponse) {
                    super.onSuccess(ipLocationResponse);
                    if (ipLocationResponse != null) {
                        AppLogger.logVerbose(TAG, "ipLocation:" + ipLocationResponse.toString());
                        areaCode = ipLocationResponse.getCode();
                        countryCodeTv.setText("+" + areaCode);
                    }
                }

                @Override
                public void onError(Throwable e, String s, String msg) {
                    super.onError(e, s, msg);
                }
            });
        }
    }

    /**
     * The soft keyboard is hidden first and the verify screen opened 300 ms later on the handler,
     * which onDestroy clears, so a pending open is dropped if the screen is destroyed.
     */
    public final void hideKeyboardAndVerify(final String phone) {
        KeyboardHelper.hideSoftInput(this);
        if (this.handler != null) {
            this.handler.postDelayed(() -> startVerifyFlow(phone), 300L);
        }
    }

    /**
     * Resets the WeChat badge and the hint, then applies whichever last login type is recorded: 1
     * shows the WeChat badge, 2 puts the last phone into the hint.
     */
    public final void refreshLastLoginInfo() {
        lastLoginWxView.setVisibility(View.GONE);
        phoneInput.setHint(getString(R.string.input_phone_num));
        //微信登录
        if (1 == UserAccountManager.getInstance().getLastLoginType()) {
            lastLoginWxView.setVisibility(View.VISIBLE);
        }
        //手机登录
        else if (2 == UserAccountManager.getInstance().getLastLoginType()) {
            String lastLoginPhone = UserAccountManager.getInstance().getLastLoginPhone();
            AppLogger.logDebug(TAG, "lastLoginPhone = [" + lastLoginPhone + "]");
            if (!TextUtils.isEmpty(lastLoginPhone)) {
                String hint = getString(R.string.login_last_punc) + lastLoginPhone;
                phoneInput.setHint(hint);
                // The button is enabled here even though the input is empty, because
                // checkPhoneAndSend falls back to the remembered phone when nothing is typed.
                buttonBgView.setAlpha(1);
                buttonText.setAlpha(1);
                buttonLayout.setClickable(true);
                buttonLayout.setEnabled(true);
            }
        }
        String lastLoginPhoneArea = UserAccountManager.getInstance().getLastLoginAreaCode();
        AppLogger.logDebug(TAG, "lastLoginPhoneArea = [" + lastLoginPhoneArea + "]");
        // onActivityResult runs before onResume, so areaChosen keeps a code just picked in the
        // chooser from being replaced by the stored last-login code.
        if (!areaChosen && !TextUtils.isEmpty(lastLoginPhoneArea)) {
            areaCode = Integer.parseInt(lastLoginPhoneArea);
            countryCodeTv.setText("+" + areaCode);
        }
    }

    public final void initAgreementText() {
        //用户协议spannable
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(getString(R.string.login_Agreement));
        // Overriding updateDrawState without calling super only turns the underline off; the link
        // colour comes from the ForegroundColorSpan set on the same range.
        ClickableSpan userClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", UrlConfig.agreementUrl);
                intent.putExtra("title", AndroidUtil.getString(R.string.setting_about_userServicesAgreement));
                AndroidUtil.startActivity(intent, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        //隐私政策spannable
        ClickableSpan protectClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", UrlConfig.privacyUrl);
                intent.putExtra("title", AndroidUtil.getString(R.string.setting_about_privacyAgreement));
                AndroidUtil.startActivity(intent, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // The span ranges are fixed character offsets into R.string.login_Agreement, one pair for
        // English and one for every other language, so changing that text means updating these
        // offsets to keep the links on the right words.
        boolean isLanguageEnglish = Locale.getDefault().getLanguage().equals("en");
        if (isLanguageEnglish) {
            style.setSpan(userClickSpan, 25, 51, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(protectClickSpan, 56, 74, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

            style.setSpan(new ForegroundColorSpan(Color.parseColor("#8595ff")), 25, 51, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#8595ff")), 56, 74, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            style.setSpan(userClickSpan, 7, 15, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(protectClickSpan, 16, 22, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

            style.setSpan(new ForegroundColorSpan(Color.parseColor("#8595ff")), 7, 15, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#8595ff")), 16, 22, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the coloured
        // text would not open the agreement pages.
        tipText.setMovementMethod(LinkMovementMethod.getInstance());
        //设置内容
        tipText.setText(style);
    }

    /**
     * Builds phoneNum and picks the next step. Clearing phoneNum first makes any failed validation
     * leave it empty, which selects the error branch at the end.
     */
    public void checkPhoneAndSend() {
        phoneNum = "";
        String phone;
        String input = phoneInput.getText().toString();
        if (!TextUtils.isEmpty(input)) {
            phone = input;
        } else {
            //输入为空时使用记忆电话重新登录
            if (!TextUtils.isEmpty(UserAccountManager.getInstance().getLastLoginPhone())) {
                phone = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_LAST_LOGIN_PHONE");
                if (phone.startsWith("+")) {
                    areaCode = Integer.parseInt(phone.substring(1, 5));
                    phone = phone.substring(5);
                }
            } else {
                phone = input;
            }
        }
        // Only numbers with no code or code 86 are checked locally with isValidPhone; any other
        // code is combined with the input by addAreaCode without that check.
        if (areaCode <= 0 || areaCode == 86) {
            if (PhoneNumberUtil.isValidPhone(phone)) {
                phoneNum = phone;
            } else {
                AppLogger.logDebug(TAG, "手机号码不合法");
                ToastUtil.showMessage(AndroidUtil.getString(R.string.input_correct_num));
            }
        } else {
            phoneNum = PhoneNumberUtil.addAreaCode(areaCode, phone);
        }
        if (!TextUtils.isEmpty(phoneNum)) {
            // Same number as the last successful request while the countdown still runs: no new
            // code is requested and the verify screen opens directly.
            if (phoneNum.equals(lastPhoneNum) && countdownRunning) {
                //同一号码且倒计时进行中，直接进入验证页
                hideKeyboardAndVerify(phoneNum);
            } else {
                // Otherwise a new image verification is started through the base class; the code
                // request itself is sent in onImageVerified.
                refreshVerifyCodeImage();
            }
        } else {
            // The input border turns to the error style and message 1 restores it 2 s later; the
            // code shown falls back to +86 when areaCode is not positive.
            dismissDialog();
            ToastUtil.showMessage(getString(R.string.input_correct_num));
            inputPhoneLayout.setBackgroundResource(R.drawable.shape_login_input_error_new_bg);
            //停留2000ms，然后恢复布局背景
            handler.sendEmptyMessageDelayed(1, 2000L);
            countryCodeTv.setText("+" + (areaCode > 0 ? areaCode : 86));
        }
    }

    /**
     * Shown when a login action is tapped before agreeing. viewId records which button was tapped
     * so that confirming can finish that action, the WeChat request or the phone flow, right away.
     */
    public final void showAgreementDialog(int viewId) {
        PopWindowHelper.createLoginPrivacyPopup(this, new PopWindowHelper.SimpleConfirmListener() {
            @Override
            public void onConfirm() {
                checkBox.setChecked(true);
                if (!UserAccountManager.getInstance().isPrivacyAgreed()) {
                    UserAccountManager.getInstance().agreePrivacy();
                    AppInitializer.getInstance(getApplicationContext()).init();
                }
                if (viewId == R.id.login_wechat) {
                    WeChatHelper.getInstance().sendLoginRequest();
                } else if (viewId == R.id.button) {
                    AppLogger.logDebug(TAG, "点击-登录页面-同意用户协议和隐私政策");
                    checkPhoneAndSend();
                }
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        }).showAtLocation(contentView, Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.2f);
    }


    @Override
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN, sticky = false)
    public void eventComing(EventMessage<EventPayload> event) {
        AppLogger.logVerbose(TAG, "eventComing:" + event.getType());
        //微信处理事件
        if (event.getType() == 5001) {
            WeChatEventDate weChatEventDate = (WeChatEventDate) event.getData();
            if (weChatEventDate.getCode().equals(lastEventCode)) {
                AppLogger.logVerbose(TAG, "code重复");
            } else {
                // lastEventCode is stored before message 2 is sent because the handler builds the
                // login request from this field.
                lastEventCode = weChatEventDate.getCode();
                handler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 matches the chooser started from onClick; if the chooser returns no
        // readable country, areaCode keeps its current value and the label changes only when the
        // code is nonzero.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            AppLogger.logDebug(TAG, "当前从区号选择页面返回");
            areaChosen = true;
            Country country = Country.fromJson(data.getStringExtra("country"));
            if (country != null) {
                areaCode = country.code;
            }
            if (areaCode != 0) {
                countryCodeTv.setText("+" + areaCode);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // ClickFilter drops taps it does not accept, so rapid repeats cannot start the same action
        // twice.
        if (!ClickFilter.acceptClick()) {
            return;
        }
        // Back, delete and the country picker are handled before the agreement check so they work
        // without consent; only the WeChat and phone login buttons are gated by the checkbox.
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.delete) {
            phoneInput.setText("");
            // Clears the phone stored under the key that onImageVerified writes, which differs
            // from the IFLY_LAST_LOGIN_PHONE key checkPhoneAndSend reads back.
            SettingsCache.getInstance().putString("tws.iflytek.headsetLAST_LOGIN_PHONE_NUM", "");
        } else if (id == R.id.country_code_layout) {
            Intent intent = new Intent(getApplicationContext(), CountryCodeChooseActivity.class);
            startActivityForResult(intent, 111);
        }//判断是否见选择隐私协议
        else if (!checkBox.isChecked()) {
            //显示弹窗
            showAgreementDialog(id);
        } else if (id == R.id.login_wechat) {
            WeChatHelper.getInstance().sendLoginRequest();
        } else if (id == R.id.button) {
            AppLogger.logDebug(TAG, "点击-登录页面-获取验证码");
            checkPhoneAndSend();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtil.setStatusBarLight(this, false);
        setContentView(R.layout.login_layout);
        intent = this.getIntent();
        contentView = findViewById(R.id.rootview);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.login_wechat).setOnClickListener(this);
        checkBox = (CheckBox) findViewById(com.vl.sbc.R.id.checkbox);
        // The box has already toggled when this runs, so isChecked is the new state; only a first
        // agreement triggers consent recording and initialization.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserAccountManager.getInstance().isPrivacyAgreed() && checkBox.isChecked()) {
                    UserAccountManager.getInstance().agreePrivacy();
                    AppInitializer.getInstance(ViaFlyApp.getInstance()).init();
                }
            }
        });
        findViewById(R.id.checkbox_layout).setOnClickListener(v -> toggleAgreement(v));
        tipText = (TextView) findViewById(R.id.tip);
        lastLoginWxView = findViewById(R.id.last_login_wx);
        phoneInput = (EditText) findViewById(R.id.input);
        phoneInput.requestFocus();
        phoneInput.setFocusable(true);
        phoneInput.setFocusableInTouchMode(true);
        inputPhoneLayout = (LinearLayout) findViewById(R.id.input_phone_bg);
        deleteView = (ImageView) findViewById(R.id.delete);
        buttonBgView = findViewById(R.id.button_bg);
        buttonText = (TextView) findViewById(R.id.button_tv);
        buttonLayout = (RelativeLayout) findViewById(R.id.button);
        LinearLayout countryCodeLayout = (LinearLayout) this.findViewById(R.id.country_code_layout);
        countryCodeTv = (TextView) this.findViewById(R.id.country_code_tv);
        countryCodeLayout.setOnClickListener(this);
        buttonLayout.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        findViewById(R.id.qa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QiyuSetting.openService(LoginActivity.this, "登陆页", "登陆页");
            }
        });
        findViewById(R.id.title_layout).setOnClickListener(v -> countDevModeClick(v));
        //监听edittext的文字改变事件 来实现监听输入框的变化，改变按钮的颜色
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    buttonBgView.setAlpha(1);
                    buttonText.setAlpha(1);
                    buttonLayout.setClickable(true);
                    buttonLayout.setEnabled(true);
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    deleteView.setVisibility(View.GONE);
                    buttonBgView.setAlpha((float) 0.36);
                    buttonText.setAlpha((float) 0.8);
                    buttonLayout.setClickable(false);
                    buttonLayout.setEnabled(false);
                }
            }
        });
        // Views must be bound before these calls: initAreaCode writes countryCodeTv. Failures
        // loading the country list are printed and startup continues without it.
        initAgreementText();
        try {
            Country.loadCountries(LoginActivity.this);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initAreaCode();
    }

    @Override
    public void onDestroy() {
        // The shared country list and the countdown are released here; the handler is cleared last
        // so pending resets, WeChat logins and delayed one-key logins do not run against a
        // finished screen.
        Country.clearCountries();
        CountdownManager.getInstance().cancel();
        super.onDestroy();

        // The LoginHelper login flag is only reset when privacy was agreed.
        if (UserAccountManager.getInstance().isPrivacyAgreed()) {
            LoginHelper.getInstance().setLogin(false);
        }

        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeping the new intent lets the next onResume read its extras, e.g. a fresh
        // forced-offline notice while the screen is already open.
        this.intent = intent;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.logDebug(TAG, "onPause");
        // Observers are removed here because onResume adds a new one each time; without this
        // pairing, every resume would stack another observer on the running flag.
        CountdownManager.getInstance().getRemainingTime().removeObservers(this);
        CountdownManager.getInstance().getRunning().removeObservers(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Extras are reread on every resume while intent is set. Both branches below null intent
        // after acting, so the popup or auto login happens once per delivered intent.
        if (this.intent != null) {
            Bundle bundle = this.intent.getExtras();
            if (bundle != null) {
                this.needBack = bundle.getInt("EXTRA_NEED_BACK", 0) != 0;
                this.city = bundle.getString("EXTRA_CITY");
                this.offlineTime = bundle.getLong("EXTRA_TIME", 0);
                this.clientName = bundle.getString("EXTRA_CLIENTNAME");
            }
        }

        // A nonzero EXTRA_NEED_BACK hides the back button; otherwise it is shown.
        if (needBack) {
            this.findViewById(R.id.back).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.back).setVisibility(View.VISIBLE);
        }

        // Closes every other tracked activity, leaving this screen as the only one.
        ActivityTaskManager.getInstance().finishAllExcept(this.getClass().getName());

        if (UserAccountManager.getInstance().isPrivacyAgreed()) {
            RelaxManager.getInstance().stopAllPlayback();
        }

        AppLogger.logVerbose(TAG, "onResume:" + needBack);

        // A positive EXTRA_TIME means the account was signed out remotely; the notice includes the
        // formatted time and client name, plus the city when one was given.
        if (this.offlineTime > 0) {
            String pushTimeStr = DateUtil.formatMillis(offlineTime, "yyyy年MM月dd日 HH:mm:ss");
            String content;
            if (TextUtils.isEmpty(this.city)) {
                content = String.format(AndroidUtil.getString(R.string.login_out_2_tip), pushTimeStr, this.clientName);
            } else {
                content = String.format(AndroidUtil.getString(R.string.login_out_3_tip), pushTimeStr, this.city, this.clientName);
            }

            AppLogger.logVerbose(TAG, "被挤下线：" + content);
            String finalContent = content;
            // Posting to contentView delays showing the popup until the view is attached, since
            // showAtLocation needs a window to anchor to.
            this.contentView.post(new Runnable() {
                public void run() {
                    //单按钮,被挤下线提示弹窗
                    LoginActivity.this.popupWindow = PopWindowHelper.createSimpleConfirmPop(BaseApp.getAppContext(), R.drawable.pop_confirm_selector, finalContent, AndroidUtil.getString(R.string.confirm), "",
                            new PopWindowHelper.ConfirmListener() {
                                @Override
                                public void onConfirm(View view) {
                                    if (popupWindow != null) {
                                        popupWindow.dismiss();
                                    }
                                }

                                @Override
                                public void onCancel2(View view) {
                                    if (popupWindow != null) {
                                        popupWindow.dismiss();
                                    }
                                }


                                @Override
                                public void onDismiss() {
                                    popupWindow = null;
                                    setBackgroundAlpha(1);
                                    // 500 ms after the offline notice closes, a one-key login is
                                    // tried, only if privacy was agreed and LoginHelper's
                                    // environment check passes.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (UserAccountManager.getInstance().isPrivacyAgreed()) {
                                                LoginHelper.getInstance().checkEnvAndCallback(isChecked -> {
                                                    if (isChecked) {
                                                        LoginHelper.getInstance().oneKeyLogin(BaseApp.getAppContext(), null);
                                                    }
                                                });
                                            }
                                        }
                                    }, 500);
                                }
                            });
                    LoginActivity.this.popupWindow.showAtLocation(LoginActivity.this.contentView, Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);
                }
            });
            // Clearing these fields and the intent stops the notice from showing again on a later
            // resume.
            this.offlineTime = 0;
            this.city = "";
            this.clientName = "";
            this.intent = null;
        }
        else if (needBack) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (UserAccountManager.getInstance().isPrivacyAgreed()) {
                        LoginHelper.getInstance().checkEnvAndCallback(isChecked -> {
                            if (isChecked) {
                                LoginHelper.getInstance().oneKeyLogin(BaseApp.getAppContext(), null);
                            }
                        });
                    }
                }
            }, 500);
            needBack = false;
            this.intent = null;
        }
        // Last-login info is applied after the extras so the hint and area code reflect the stored
        // account, then the countdown flag is observed again.
        refreshLastLoginInfo();
        observeCountdownState();
    }

    @Override
    public void onImageVerified() {
        // A request already in flight makes further calls return at once until a callback clears
        // requesting.
        if (requesting) {
            AppLogger.logDebug(TAG, "请求正在进行中，忽略重复请求");
            return;
        }
        AppLogger.logDebug(TAG, "获取验证码");
        requesting = true;
        ResponseCallback2 responseCallback = new ResponseCallback2<BaseBean>(this, false) {
            @Override
            public void onError(Throwable e, String code, String msg) {
                super.onError(e, code, msg);
                AppLogger.logVerbose(TAG, " 获取验证码失败：" + msg);
                requesting = false;
                ToastUtil.showMessage(msg);
                inputPhoneLayout.setBackgroundResource(R.drawable.shape_login_input_error_new_bg);
                //停留2000ms，然后恢复布局背景
                handler.sendEmptyMessageDelayed(1, 2000L);
                // On error code "000004" the base class's refreshImageIfNeeded is called; other
                // errors only show the message and the red border.
                if (code.equals("000004")) {
                    refreshImageIfNeeded();
                }
            }

            @Override
            public void onSuccess(BaseBean result) {
                super.onSuccess(result);
                AppLogger.logVerbose(TAG, " 获取验证码成功");
                // Remembering the number lets checkPhoneAndSend skip a new request for it while
                // the 60 s countdown started next is running.
                lastPhoneNum = phoneNum;
                requesting = false;
                dismissDialog();
                CountdownManager.getInstance().start2(60 * 1000L);
                hideKeyboardAndVerify(phoneNum);
            }
        };

        AppLogger.logVerbose(TAG, "登录：获取登录验证码");
        // The number is stored before the request is sent, so it stays saved even if the request
        // fails.
        SettingsCache.getInstance().putString("tws.iflytek.headsetLAST_LOGIN_PHONE_NUM", phoneNum);
        RequestUtils.loginByImageCode(this, phoneNum, imageKey, verifyCode, responseCallback);
    }

    /**
     * Opens the code entry screen with the fixed value 1 and the full number.
     */
    private void startVerifyFlow(String phoneNum) {
        VerifyCodeCheckActivity.start(this, 1, phoneNum);
    }

    public final void observeCountdownState() {
        // The observer is tied to this activity's lifecycle and removed again in onPause; each
        // value updates countdownRunning.
        CountdownManager.getInstance().getRunning().observe(this, aBoolean -> setCountdownRunning(aBoolean));
    }

    private void setCountdownRunning(Boolean running) {
        this.countdownRunning = running;
    }
}
