/*
 * Runs the screen where the user enters a new phone number to bind and requests an SMS code for
 * it. onCreate builds the views, keeps the send button disabled until text is typed, and calls
 * initCountryCode, which picks a dialing code from the SIM and then, if that fails, from an IP
 * lookup. A click on the send button runs checkPhoneAndProceed, which validates or formats the
 * number, stores it in phoneNumber and starts the base class's image-code step. onImageVerified
 * then sends phoneNumber with the image key and code, and sendCodeCallback either opens the SMS
 * code screen or shows the error.
 */
package tws.iflytek.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.IOException;

import org.json.JSONException;

import country.Country;
import log.AppLogger;
import app.net.ResponseCallback2;
import settings.SettingsCache;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.qity.QiyuSetting;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DebouncedClickListener;
import tws.iflytek.headset.utils.PhoneNumberUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.country.CountryCodeChooseActivity;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.BaseBean;
import tws.retrofit.bean.responsebody.IpLocationResponse;

/**
 * 换绑手机号页
 */
public class PhoneChangeActivity extends BaseVerifyCodeImageActivity {
    private static final String TAG = "PhoneChangeActivity";

    public LinearLayout countryCodeLayout;
    public TextView countryCodeText;
    public EditText phoneInput;
    public ImageView deleteImage;
    public ConstraintLayout getVerCodeLayout;
    public TextView getVerCodeText;
    /**
     * Set only after checkPhoneAndProceed has validated or formatted the input, and read later by
     * onImageVerified and the success callback.
     */
    public String phoneNumber;
    /**
     * Set true before a send request and cleared in both callback branches, so repeated
     * onImageVerified calls don't send twice while a request is pending.
     */
    public boolean sending = false;
    /**
     * -1 means unknown; it is filled from the SIM, the IP lookup or the country chooser, and any
     * positive value other than 86 switches to international formatting.
     */
    public int countryCode = -1;
    /**
     * Stays 0 until the IP lookup succeeds; it is used as a fallback when the SIM gives no code.
     */
    public int ipCountryCode;

    /**
     * Opens this screen through AndroidUtil and puts the given text in the intent under
     * "TAG_CONTENT".
     */
    public static void start(Context context, String content) {
        Intent intent = new Intent(context, PhoneChangeActivity.class);
        intent.putExtra("TAG_CONTENT", content);
        AndroidUtil.startActivity(intent);
    }

    public final void initCountryCode() {
        TelephonyManager tm =
                (TelephonyManager) ViaFlyApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);

        // Each CountryCodes entry is split on commas into a numeric code and ISO letters; the
        // first entry whose letters match the upper-cased SIM ISO sets countryCode, so an entry
        // "44,GB" with SIM ISO "gb" gives 44.
        String countryCodeValue = tm.getSimCountryIso().toUpperCase();
        String[] codeList =
                ViaFlyApp.getInstance().getResources().getStringArray(R.array.CountryCodes);

        for (String code : codeList) {
            String[] cty = code.split(",");
            if (cty[1].trim().equals(countryCodeValue.trim())) {
                try {
                    countryCode = Integer.parseInt(cty[0]);
                } catch (Exception e) {
                    AppLogger.logErrorThrowable(TAG, "", e);
                }
                break;
            }
        }
        // For 86 or an unknown code, the label keeps the text it already has.
        if (countryCode > 0 && countryCode != 86) {
            countryCodeText.setText("+" + countryCode);
        }

        // ip归属的国家
        RequestUtils.getIpLocation(this, new ResponseCallback2<IpLocationResponse>(this, false) {
            @Override
            public void onFailure(final Throwable t, final String errCode,
                                  final String errDesc) {
                super.onFailure(t, errCode, errDesc);
            }

            @Override
            public void onSuccess(IpLocationResponse result) {
                super.onSuccess(result);
                if (null != result) {
                    AppLogger.logVerbose(TAG, "ipLocation:" + result.toString());
                    ipCountryCode = result.getCode();
                    // 取sim卡的国家代码，取不到，可以使用ip所在的国家
                    if ((countryCode <= 0) && ipCountryCode > 0 && ipCountryCode != 86) {
                        countryCode = ipCountryCode;
                        countryCodeText.setText("+" + countryCode);
                    }
                }
            }
        });
    }


    public final void checkPhoneAndProceed() {
        String phoneNum = phoneInput.getText().toString();
        // Empty input falls back to the last saved login phone; the emptiness test uses
        // UserAccountManager, but the value is read from SettingsCache.
        if (TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(UserAccountManager.getInstance().getLastLoginPhone())) {// 取历史保存的手机号
            phoneNum = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_LAST_LOGIN_PHONE");
        }

        // Foreign codes go through PhoneNumberUtil.formatNumber; otherwise a number that fails
        // isValid is cleared, so it is handled as if nothing were entered.
        if (countryCode > 0 && countryCode != 86) {
            phoneNum = PhoneNumberUtil.formatNumber(countryCode, phoneNum);
        } else {
            if (!PhoneNumberUtil.isValid(phoneNum)) {
                phoneNum = "";
            }
        }
        if (TextUtils.isEmpty(phoneNum)) {
            dismissDialog();
            ToastUtil.showMessage(getString(R.string.input_correct_num));
            // Restores the label using countryCode, then ipCountryCode, then 86; with countryCode
            // -1 and ipCountryCode 44 it shows "+44".
            countryCodeText.setText("+" + ((countryCode > 0) ? countryCode : (ipCountryCode > 0) ? ipCountryCode : 86));
            return;
        }
        phoneNumber = phoneNum;
        // Starts the image-code step; onImageVerified uses the phoneNumber stored just above.
        refreshVerifyCodeImage();
    }

    public final void setListeners() {
        // 选择手机区号
        countryCodeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Request code 111 is the one onActivityResult checks for the chosen country.
                startActivityForResult(new Intent(getApplicationContext(),
                        CountryCodeChooseActivity.class), 111);
            }
        });


        // Only clicks the listener treats as single reach checkPhoneAndProceed; fast repeat clicks
        // do nothing.
        getVerCodeLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AppLogger.logDebug("PhoneChangeActivity", "点击-换绑手机号-获取验证码");
                checkPhoneAndProceed();
            }

            @Override
            public void onFastClick(View v) {

            }
        });
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        deleteImage.setOnClickListener(this::clearInput);
        findViewById(R.id.qa).setOnClickListener(this::onHelpClick);

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button and the clear icon follow the input, so an empty field can't trigger
                // a send.
                if (s.length() > 0) {
                    getVerCodeLayout.setAlpha(1f);
                    getVerCodeText.setAlpha(1f);
                    getVerCodeLayout.setClickable(true);
                    getVerCodeLayout.setEnabled(true);
                    deleteImage.setVisibility(View.VISIBLE);
                } else {
                    getVerCodeLayout.setAlpha(0.36f);
                    getVerCodeText.setAlpha(0.8f);
                    getVerCodeLayout.setClickable(false);
                    getVerCodeLayout.setEnabled(false);
                    deleteImage.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onBackClick(View v) {
        this.onBackPressed();
    }

    private void clearInput(View v) {
        phoneInput.setText("");
    }

    private void onHelpClick(View v) {
        QiyuSetting.openService(this, "更换手机号", "更换手机号");
    }

    public final void initView() {
        countryCodeLayout = findViewById(R.id.country_code_layout);
        countryCodeText = findViewById(R.id.country_code_tv);
        phoneInput = findViewById(R.id.input_et);
        deleteImage = findViewById(R.id.delete);
        getVerCodeLayout = findViewById(R.id.get_ver_layout);
        getVerCodeText = findViewById(R.id.get_ver_tv);
        setListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.logDebug(TAG, "onActivityResult: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "]");

        // Only a successful reply to the chooser is read; if the JSON gives no Country,
        // countryCode keeps its earlier value.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Country country = Country.fromJson(data.getStringExtra("country"));
            if (country != null) {
                countryCode = country.code;
            }
            if (countryCode != 0) {
                countryCodeText.setText("+" + countryCode);
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling so the screen is closed either way.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_phone_change);
        initView();

        // Starts in the same disabled look that afterTextChanged uses for empty text, because that
        // callback only fires on edits.
        getVerCodeLayout.setAlpha(0.36f);
        getVerCodeText.setAlpha(0.8f);
        getVerCodeLayout.setClickable(false);
        getVerCodeLayout.setEnabled(false);

        // A failure to load countries is only printed, and the screen still goes on to
        // initCountryCode.
        try {
            Country.loadCountries(this);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        initCountryCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard when the screen closes, matching the showKeyboard call in onStart.
        hideKeyboard(phoneInput);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        hideKeyboard(phoneInput);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the keyboard each time the screen becomes visible so the user can type at once.
        showKeyboard(phoneInput);
    }

    @Override
    public void onImageVerified() {
        // Returns early while a send request is still pending.
        if (sending) return;

        sending = true;
        AppLogger.logDebug(TAG, "发送手机验证码");
        RequestUtils.loginByImageCodeTypeThree(this, phoneNumber, imageKey, verifyCode, sendCodeCallback);
    }

    /**
     * Shared handler for the send request; both of its branches clear sending, so another attempt
     * can be made afterwards.
     */
    public final ResponseCallback2<BaseBean> sendCodeCallback =
            new ResponseCallback2<BaseBean>(this, false) {
                @Override
                public void onSuccess(BaseBean result) {
                    super.onSuccess(result);
                    sending = false;
                    AppLogger.logVerbose(TAG, " 获取验证码成功，进入输入验证码界面");
                    dismissDialog();
                    // Passes the stored number on to the SMS code screen and finishes this one, so
                    // back does not return here.
                    VerifyCodeCheckActivity.start(PhoneChangeActivity.this, 3, phoneNumber);
                    finish();
                }

                @Override
                public void onFailure(Throwable t, String errCode, String errDesc) {
                    super.onFailure(t, errCode, errDesc);
                    sending = false;
                    AppLogger.logVerbose(TAG, " 获取验证码失败：" + errCode + " errMsg: " + errDesc);
                    ToastUtil.showMessage(errDesc);
                    // For error code "000004" the image code is refreshed so the user can try
                    // again with a new image.
                    if (errCode.equals("000004")) {
                        refreshImageIfNeeded();
                    }
                }
            };
}
