/*
 * Runs the account settings screen. It shows the nickname, the login type and the bound phone, and
 * it drives the cloud auto-upload switch, logout, account closure and binding or changing a phone.
 * Every resume reloads the cached login info, then refreshes it and the cloud config from the
 * server. Bind, change and close flows first pass the base class's image captcha: phoneNumber and
 * isCloseVerify are set beforehand, and onImageVerified reads them to send either the old-phone
 * code or the close-account code. A single isRequesting flag keeps these network actions from
 * overlapping. The auto-upload state lives in SettingsCache under one key and is mirrored to the
 * checkbox and the server.
 */
package tws.iflytek.headset.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import analytics.OpCodeManager;
import cloud.zallario.CloudManager;
import event.EventMessage;
import log.AppLogger;
import app.net.ResponseCallback2;
import settings.SettingsCache;
import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DebouncedClickListener;
import tws.iflytek.headset.utils.PhoneNumberUtil;
import tws.iflytek.headset.utils.TextSpanUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.login.BaseVerifyCodeImageActivity;
import tws.iflytek.ui.login.PhoneChangeActivity;
import tws.iflytek.ui.login.VerifyCodeCheckActivity;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.RequestUtils;
import tws.retrofit.UrlConfig;
import tws.retrofit.bean.requestbody.ConfigRequest;
import tws.retrofit.bean.responsebody.BaseBean;
import tws.retrofit.bean.responsebody.BizConfigResultResponse;
import tws.retrofit.bean.responsebody.Userinfo;

/**
 * Builds on the image-captcha base activity, using its refreshVerifyCodeImage, imageKey,
 * verifyCode, dismissDialog, refreshImageIfNeeded and inherited setBackgroundAlpha, and overriding
 * its onImageVerified hook.
 */
public class AccountSettingActivity extends BaseVerifyCodeImageActivity {
    private static final String TAG = "AccountSettingActivity";
    public TextView nickNameText;
    public LinearLayout rootView;
    public TextView loginTypeTip;
    public LinearLayout wechatLoginLayout;
    public LinearLayout phoneLoginLayout;
    public TextView phoneNumText;
    public TextView wechatNameText;
    public TextView bindPhoneText; // 绑定手机号, 绑定后显示部分隐藏的手机号
    public TextView changePhoneText; // 绑定后更换手机号
    public LinearLayout bindPhoneLayout;
    /**
     * Set only by updateLoginView, which runs on every resume and again when fresh user info
     * arrives; getDisplayPhone and onBindOrChangePhone return early while it is null, while
     * onActivityResult expects it to be set.
     */
    public UserLoginInfo userLoginInfo;

    /**
     * Holds only the latest popup; each show method replaces it, so dismissPopup and showPopup act
     * on whichever window was created last.
     */
    public PopupWindow popupWindow;
    public XCheckBox cloudSyncCheckBox;
    public TextView cloudSyncTipText;

    // 注销账号相关参数
    public boolean isRequesting = false;
    /**
     * True only when the captcha was started by closeAccount; bind and change flows reset it to
     * false before starting the captcha.
     */
    public boolean isCloseVerify = false;
    /**
     * Number handed to the code request after the captcha passes; the empty string is used when
     * the account has no phone yet.
     */
    public String phoneNumber;

    /**
     * Maps each XCheckBox state to a switch icon, with the enabled and disabled states sharing the
     * same on/off pair; it must be filled before initView passes it to setStateList.
     */
    public EnumMap<State, Integer> switchStateIcons;

    /**
     * 初始化开关图标
     */
    public final void initStateIcons() {
        switchStateIcons = new EnumMap<>(State.class);
        switchStateIcons.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        switchStateIcons.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        switchStateIcons.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        switchStateIcons.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    /**
     * Single listener for every clickable view on the screen; clicks routed to onFastClick do
     * nothing, and only onSingleClick acts.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {

        @Override
        public void onFastClick(View v) {

        }

        @Override
        public void onSingleClick(View v) {
            // Dispatches on the clicked view's id; bind_phone and bind_phone_reset share one
            // handler.
            int id = v.getId();
            if (id == R.id.back) {
                AppLogger.logDebug(TAG, "点击-返回");
                onBackPressed();
            } else if (id == R.id.bind_phone || id == R.id.bind_phone_reset) {
                onBindOrChangePhone();
            } else if (id == R.id.login_out) {
                AppLogger.logDebug(TAG, "点击-更多-退出登录");
                logout();
            } else if (id == R.id.logintype_phone) {
                AppLogger.logDebug(TAG, "点击--账号设置页面-更换手机号");
                // The phone row (phone login) starts the change flow: the shown number is stored
                // and isCloseVerify is cleared, so onImageVerified sends the old-phone code.
                phoneNumber = getDisplayPhone();
                isCloseVerify = false;
                refreshVerifyCodeImage();

            } else if (id == R.id.msc_check) {
                AppLogger.logDebug(TAG, "点击-云空间开关");
                // The cached flag decides the action: when it is on, turning the switch off goes
                // through a confirm popup; when it is off, the switch is turned on here directly.
                if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                    showCloudSyncDialog();
                } else {
                    // Turning on needs isAvailable; otherwise only a toast is shown and the cache
                    // and checkbox keep their off state.
                    if(UserAccountManager.getInstance().isAvailable()){
                        SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD",true);
                        cloudSyncCheckBox.setChecked(true);
                        // Posts event 9206 with no payload; the confirm handler in
                        // showCloudSyncDialog posts the same event when the switch is turned off.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(9206,null));
                    }else{
                        ToastUtils.showMessage("请先领取云空间");
                    }

                    // Runs whether or not the switch was turned on and reports the checkbox's
                    // current state, so when isAvailable is false the server receives CLOSE.
                    syncCloudConfig();
                    // The same A0287 event is sent with "off" from the confirm popup.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("options", "on");
                    OpCodeManager.getInstance().onEvent("A0287",
                            params);
                    RequestUtils.uploadLogCode(
                            AccountSettingActivity.this,
                            "APP0004"
                    );
                }

            } else if (id == R.id.nick_name
                    || id == R.id.nickname_layout) {
                AppLogger.logDebug(TAG, "点击-昵称");
                startActivity(new Intent(AccountSettingActivity.this, NicknameEditActivity.class));
            } else if (id == R.id.base_right_lay) {
                // Opens the bottom "more" menu, whose action leads to account closure.
                showMoreMenu();
            }
        }
    };


    /**
     * Opens the payment clause page in WebViewActivity; it is the tap action of the highlighted
     * keyword in the cloud sync tip set up in initView.
     */
    private void openPolicyPage() {
        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
        intent.putExtra("url", UrlConfig.paymentClauseUrl());
        intent.putExtra("title", AndroidUtil.getString(R.string.cloud_pay_policy2));
        AndroidUtil.startActivity(intent, false);
    }

    /**
     * Dismisses only the popup currently referenced by popupWindow.
     */
    public final void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 获取显示的手机号码
     */
    public final String getDisplayPhone() {
        // Returns an empty string when there is no user info or no caller, so callers always get a
        // non-null string.
        if (userLoginInfo == null || userLoginInfo.getUserinfo() == null) {
            return "";
        }
        
        String phoneNumber = userLoginInfo.getUserinfo().getCaller();
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }
        
        String areaCodeStr = userLoginInfo.getUserinfo().getAreaCode();
        // Stays -1 when the area code is empty or fails to parse, for example "abc", and the
        // failure is only logged.
        int areaCode = -1;
        if (!TextUtils.isEmpty(areaCodeStr)) {
            try {
                areaCode = Integer.parseInt(areaCodeStr);
            } catch (NumberFormatException e) {
                AppLogger.logErrorThrowable(TAG, "解析区号失败: " + areaCodeStr, e);
            }
        }
        
        // Only a positive area code other than 86 is formatted: "852" gives formatPhoneNumber(852,
        // caller), while "86", an empty code or an unparsable code return the raw caller.
        return areaCode > 0 && areaCode != 86 
                ? PhoneNumberUtil.formatPhoneNumber(areaCode, phoneNumber)
                : phoneNumber;
    }

    /**
     * 处理绑定/更换手机号操作
     */
    public final void onBindOrChangePhone() {
        // Does nothing until login info with user info has been loaded.
        if (userLoginInfo == null || userLoginInfo.getUserinfo() == null) {
            return;
        }
        
        // No caller means binding: phoneNumber becomes "" and the captcha starts. Otherwise the
        // current number is kept for the change flow. Both branches clear isCloseVerify.
        if (TextUtils.isEmpty(userLoginInfo.getUserinfo().getCaller())) {
            AppLogger.logDebug(TAG, "点击-绑定手机");
            phoneNumber = ""; // 空字符串表示绑定新手机
            isCloseVerify = false;
            refreshVerifyCodeImage();
        } else {
            AppLogger.logDebug(TAG, "点击-更换手机号");
            phoneNumber = getDisplayPhone();
            isCloseVerify = false;
            refreshVerifyCodeImage();
        }
    }

    /**
     * Asks for confirmation before auto-upload is turned off; turning it on never passes through
     * this popup.
     */
    public final void showCloudSyncDialog() {
        // Closes a popup that is still showing before the reference is replaced, since the old
        // window could not be dismissed through popupWindow afterwards.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = PopWindowHelper.getConfirmPopWithBg(
                this,
                R.drawable.pop_blue_selector,
                AndroidUtil.getString(R.string.t_close_cloud_sync),
                AndroidUtil.getString(R.string.t_close_cloud_sync_tip),
                AndroidUtil.getString(R.string.t_close_cloud_sync_confirm),
                AndroidUtil.getString(R.string.cancel),
                new PopWindowHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(View v) {
                        // On confirm: the cache is set to false and the checkbox unchecked,
                        // pending auto-upload is cancelled, and the server is synced before the
                        // analytics and event posts.
                        popupWindow.dismiss();
                        SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", false);
                        cloudSyncCheckBox.setChecked(false);
                        CloudManager.getInstance().cancelAutoUpload();
                        syncCloudConfig();

                        HashMap<String, Object> params = new HashMap<>();
                        params.put("options", "off");
                        OpCodeManager.getInstance().onEvent("A0287",
                                params);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(9206,null));

                    }

                    @Override
                    public void onCancel2(View v) {
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        // Every popup dims the window to 0.5 when shown, and each popup's
                        // onDismiss restores full opacity.
                        setBackgroundAlpha(1f);
                    }
                }
        );

        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        setBackgroundAlpha(0.5f);
    }

    /**
     * First step of a two-step close confirmation; its confirm opens showCloseConfirmDialog, whose
     * confirm calls closeAccount.
     */
    public final void showCloseAccountDialog() {
        popupWindow = PopWindowHelper.createLogoffConfirmPopup(this, new PopWindowHelper.SimpleConfirmListener() {
            @Override
            public void onConfirm() {
                AccountSettingActivity.this.showCloseConfirmDialog();
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        showPopup();
    }

    public final void showCloseConfirmDialog() {
        popupWindow = PopWindowHelper.createLogoffSecondConfirmPopup(this, new PopWindowHelper.SimpleConfirmListener() {
            @Override
            public void onConfirm() {
                AppLogger.logDebug(TAG, "点击-更多-注销账号-确认");
                closeAccount();
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        showPopup();
    }


    /**
     * 处理注销账号操作
     */
    public final void closeAccount() {
        // A repeated confirm while a request is running is only logged.
        if (isRequesting) {
            AppLogger.logDebug(TAG, "请求正在进行中");
            return;
        }
        
        isRequesting = true;
        
        // Reads the login info from UserAccountManager rather than the userLoginInfo field, and
        // clears the busy flag on each early return.
        UserLoginInfo loginInfo = UserAccountManager.getInstance().getCurrentLoginInfo();
        if (loginInfo == null) {
            isRequesting = false;
            return;
        }
        
        Userinfo userinfo = loginInfo.getUserinfo();
        if (userinfo == null) {
            isRequesting = false;
            return;
        }
        
        // Accounts without a phone are deleted at once with an empty string as the second
        // argument; accounts with a phone need an SMS code first.
        if (TextUtils.isEmpty(userinfo.getCaller())) {
            // 未绑定手机号，直接注销
            AppLogger.logDebug(TAG, "未绑定手机号，直接注销");
            RequestUtils.deleteAccount(this, "", new ResponseCallback2<BaseBean>(this, true) {
                @Override
                public void onError(Throwable e, String code, String message) {
                    super.onError(e, code, message);
                    isRequesting = false;
                    AppLogger.logVerbose(TAG, message);
                    ToastUtils.showMessage(message);
                }

                @Override
                public void onSuccess(BaseBean data) {
                    super.onSuccess(data);
                    isRequesting = false;
                    
                    if (rootView != null) {
                        // The success toast is delayed 500 ms through rootView, and the local
                        // logout below runs right away without waiting for it.
                        rootView.postDelayed(() -> showCloseSuccess(), 500);
                    }

                    // 登出
                    UserAccountManager.getInstance().logout(AccountSettingActivity.this);

                }
            });
        } else {
            // 已绑定手机号：先通过图片验证码获取注销账号的手机验证码
            isRequesting = false;

            // Marks the captcha as the close flow, so onImageVerified calls sendCloseAccountCode
            // with the shown number.
            isCloseVerify = true;
            phoneNumber = getDisplayPhone();
            refreshVerifyCodeImage();
        }
    }

    private static void showCloseSuccess() {
        ToastUtils.showMessage(AndroidUtil.getString(R.string.account_close_success));
    }



    /**
     * Logs out on the server first; the local session ends on success or on one specific error
     * code.
     */
    public final void logout() {
        if (isRequesting) {
            AppLogger.logDebug(TAG, "请求正在进行中，忽略重复请求");
            return;
        }
        
        isRequesting = true;

        RequestUtils.logoutWeb(this, 0, new ResponseCallback2<BaseBean>(this, true) {
            @Override
            public void onError(Throwable e, String code, String message) {
                super.onError(e, code, message);
                isRequesting = false;


                // Error code 010211 still ends the local session; any other error only shows its
                // message and keeps the user logged in.
                if ("010211".equals(code)) {
                    UserAccountManager.getInstance().logout(AccountSettingActivity.this);
                } else {
                    ToastUtils.showMessage(message);
                }
            }

            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);

                isRequesting = false;

                UserAccountManager.getInstance().logout(AccountSettingActivity.this);
            }
        });
    }

    /**
     * 发送旧手机号验证码
     */
    public final void sendOldPhoneCode(String phoneNumber) {
        // Ignored while another guarded request is running.
        if (isRequesting) {
            AppLogger.logDebug(TAG, "请求正在进行中，忽略重复请求");
            return;
        }
        
        AppLogger.logDebug(TAG, "获取验证码");
        isRequesting = true;

        String name = phoneNumber;

        // Sends the phone together with the captcha key and text from the base class fields
        // imageKey and verifyCode.
        RequestUtils.loginByImageCodeTypeTwo(this, name, imageKey, verifyCode, new ResponseCallback2<BaseBean>(this, false) {
            @Override
            public void onError(Throwable e, String code, String message) {
                super.onError(e, code, message);
                isRequesting = false;
                
                AppLogger.logDebug(TAG, "获取验证码失败: " + code);
                ToastUtils.showMessage(message);

                // Error code 000004 also asks the base class to refresh the captcha image.
                if (code.equals("000004")) {
                    refreshImageIfNeeded();
                }
            }

            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);

                isRequesting = false;
                dismissDialog();
                
                AppLogger.logVerbose(TAG, "获取验证码成功");
                // Starts the code check with type 2 and request code 1002, which onActivityResult
                // matches in order to open the new-phone screen.
                VerifyCodeCheckActivity.startForResult(AccountSettingActivity.this,
                        2, phoneNumber, 1002);
            }
        });
    }

    /**
     * 发送注销账号验证码
     */
    public final void sendCloseAccountCode(String phoneNumber) {
        if (isRequesting) {
            AppLogger.logDebug(TAG, "请求正在进行中");
            return;
        }
        
        AppLogger.logDebug(TAG, "获取验证码");
        isRequesting = true;

        String name = phoneNumber;

        // Same pattern as sendOldPhoneCode, but through the type-four request.
        RequestUtils.loginByImageCodeTypeFour(this, name, imageKey, verifyCode, new ResponseCallback2<BaseBean>(this, false) {
            @Override
            public void onError(Throwable e, String code, String message) {
                super.onError(e, code, message);
                isRequesting = false;

                AppLogger.logDebug(TAG, "获取注销账号验证码失败");
                ToastUtils.showMessage(message);

                if (code.equals("000004")) {
                    refreshImageIfNeeded();
                }
            }

            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);

                isRequesting = false;
                dismissDialog();

                AppLogger.logVerbose(TAG, "获取注销账号验证码成功");
                // Started without a result, so nothing comes back to onActivityResult from the
                // close flow.
                VerifyCodeCheckActivity.start(AccountSettingActivity.this,
                        4, phoneNumber);
            }
        });
    }

    /**
     * The menu's onLogout callback opens the close-account confirmation; plain logout is handled
     * by the login_out view.
     */
    public final void showMoreMenu() {
        AppLogger.logDebug(TAG, "点击-更多");
        popupWindow = PopWindowHelper.createLogOutPopup(this, new PopWindowHelper.LogoutListener() {
            @Override
            public void onLogout() {
                AccountSettingActivity.this.dismissPopup();
                AccountSettingActivity.this.showCloseAccountDialog();
                // Records analytics event A0316 when the close-account option is chosen.
                OpCodeManager.getInstance().onEvent("A0316");

            }

            @Override
            public void onCloseClick(View v) {
                AccountSettingActivity.this.dismissPopup();
            }

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        showPopup();
    }

    /**
     * Does nothing when no popup has been created; otherwise shows it at the bottom of rootView
     * and dims the window.
     */
    public final void showPopup() {
        if (popupWindow != null) {
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(0.5f);
        }
    }

    /**
     * 加载用户信息
     */
    public final void loadUserInfo() {
        // Runs on every resume; without a current login it logs out and stops, and otherwise shows
        // the cached info at once, then refreshes user info and the cloud switch from the server.
        UserLoginInfo loginInfo = UserAccountManager.getInstance().getCurrentLoginInfo();
        if (loginInfo == null) {
            UserAccountManager.getInstance().logout(this);
            return;
        }
        
        updateLoginView(loginInfo);
        fetchUserInfo();
        fetchCloudConfig();
    }

    /**
     * 更新登录信息视图
     */
    public final void updateLoginView(UserLoginInfo loginInfo) {
        // Expects loginInfo to carry user info, since getUserinfo is dereferenced without a check.
        userLoginInfo = loginInfo;
        
        if (!TextUtils.isEmpty(loginInfo.getUserinfo().getName())) {
            nickNameText.setText(loginInfo.getUserinfo().getName());
        }
        
        String loginType = loginInfo.getLogintype();
        
        // Login types "0" and "4" show the phone layout; any other value, null included, shows the
        // other-login layout with the bind-phone row.
        if ("0".equals(loginType) || "4".equals(loginType)) { // 手机号登录
            bindPhoneLayout.setVisibility(View.GONE);
            loginTypeTip.setText(AndroidUtil.getString(R.string.login_by_phone));
            wechatLoginLayout.setVisibility(View.GONE);
            phoneLoginLayout.setVisibility(View.VISIBLE);
            updatePhoneLoginView(loginInfo);
        } else { // 其他登录方式
            wechatLoginLayout.setVisibility(View.VISIBLE);
            phoneLoginLayout.setVisibility(View.GONE);
            bindPhoneLayout.setVisibility(View.VISIBLE);
            loginTypeTip.setText(AndroidUtil.getString(R.string.login_by_other));
            wechatNameText.setText(loginInfo.getUserinfo().getNickname());
            updateBindPhoneView(loginInfo);
        }
    }

    public final void updatePhoneLoginView(UserLoginInfo loginInfo) {
        if (loginInfo.getUserinfo() != null) {
            String phone = loginInfo.getUserinfo().getCaller();
            String nickname = loginInfo.getUserinfo().getNickname();
            String name;
            // Shows the caller and falls back to the nickname when the caller is empty.
            name = !TextUtils.isEmpty(phone) ? phone : nickname;

            phoneNumText.setText(name);
        }
    }

    public final void updateBindPhoneView(UserLoginInfo loginInfo) {
        if (TextUtils.isEmpty(loginInfo.getUserinfo().getCaller())) {
            bindPhoneText.setText(AndroidUtil.getString(R.string.bind_phone));
            changePhoneText.setText("");
            changePhoneText.setVisibility(View.GONE);
        } else {
            if (loginInfo.getUserinfo() != null) {
                String phone = loginInfo.getUserinfo().getCaller();
                String nickname = loginInfo.getUserinfo().getNickname();
                String name;
                // Masks an 11-character number, for example "12345678901" shows as "123 ****
                // 8901"; a number of any other length shows the nickname instead.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    name = phone.substring(0, 3) + " **** " + phone.substring(7);
                } else {
                    name = nickname;
                }

                bindPhoneText.setText(name);
            }
            changePhoneText.setText(AndroidUtil.getString(R.string.change_phone));
            changePhoneText.setVisibility(View.VISIBLE);
        }
    }

    public final void fetchUserInfo() {
        // A non-null result is applied through updateLoginView, replacing the cached values shown
        // earlier; errors are only logged and the cached view stays.
        UserAccountManager.getInstance().loadUserInfo(this, false, new UserAccountManager.UserInfoCallback() {
            @Override
            public void onUserInfoLoaded(UserLoginInfo userLoginInfo) {
                if (userLoginInfo != null) {
                    updateLoginView(userLoginInfo);
                }
            }

            @Override
            public void onError(Throwable e, String code, String message) {
                AppLogger.logDebug(TAG, "获取用户信息失败: " + message);
            }
        });
    }

    /**
     * Must run after setContentView and initStateIcons, because it looks up views in the layout
     * and passes switchStateIcons to the checkbox.
     */
    public final void initView() {
        rootView = findViewById(R.id.rootview);
        nickNameText = findViewById(R.id.nick_name);
        loginTypeTip = findViewById(R.id.logintype_tip);
        phoneLoginLayout = findViewById(R.id.logintype_phone);
        phoneLoginLayout.setOnClickListener(clickListener);
        phoneNumText = findViewById(R.id.logintype_phone_num);
        wechatLoginLayout = findViewById(R.id.logintype_wechat);
        phoneLoginLayout.setOnClickListener(clickListener);
        wechatNameText = findViewById(R.id.logintype_wechat_name);
        bindPhoneLayout = findViewById(R.id.bind_phone);
        bindPhoneLayout.setOnClickListener(clickListener);
        bindPhoneText = findViewById(R.id.bind_phone_num);
        changePhoneText = findViewById(R.id.bind_phone_reset);
        changePhoneText.setOnClickListener(clickListener);
        findViewById(R.id.login_out).setOnClickListener(clickListener);
        nickNameText.setOnClickListener(clickListener);

        cloudSyncCheckBox = findViewById(R.id.msc_check);
        cloudSyncCheckBox.setOnClickListener(clickListener);
        cloudSyncCheckBox.setStateList(switchStateIcons);
        // Starts from the cached value; fetchCloudConfig later overwrites it with the server
        // value.
        cloudSyncCheckBox.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD"));
        cloudSyncCheckBox.setOnTouchListener(null);

        cloudSyncTipText = findViewById(R.id.tv_cloud_sync_tip);
        String key = AndroidUtil.getString(R.string.t_cloud_space_user_agreement);
        // Highlights the agreement keyword inside the tip text in color; tapping it opens the
        // payment clause page.
        TextSpanUtil.highlightKeyword(cloudSyncTipText, AndroidUtil.getString(R.string.auto_sync_tip1),
                key, Color.parseColor("#4E67F3"), () -> openPolicyPage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.logDebug(
                TAG,
                "onActivityResult: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "]"
        );

        // 1002 is the request code started by sendOldPhoneCode. The new-phone screen gets "+" plus
        // area code plus number, so "86" and "12345678901" give "+8612345678901". With no area
        // code it gets the plain number.
        if (resultCode == RESULT_OK && requestCode == 1002) {// 验证码验证成功，跳转绑定新手机号界面
            AppLogger.logDebug(TAG, "旧手机号验证成功，跳转到绑定新手机号界面");
            // Reads userLoginInfo without a null check, relying on an earlier updateLoginView
            // having set it.
            String areaCode = userLoginInfo.getUserinfo().getAreaCode();
            String caller = userLoginInfo.getUserinfo().getCaller();
            PhoneChangeActivity.start(AccountSettingActivity.this, TextUtils.isEmpty(areaCode) ? caller : "+" + areaCode + caller);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, and initStateIcons must come before
        // initView, which reads the icon map.
        setContentView(R.layout.account_setting_layout);
        findViewById(R.id.back).setOnClickListener(clickListener);
        findViewById(R.id.nickname_layout).setOnClickListener(clickListener);
        ((TextView) findViewById(R.id.base_title_name)).setText(AndroidUtil.getString(R.string.setting_Account_title));
        findViewById(R.id.base_right_lay).setOnClickListener(clickListener);
        
        initStateIcons(); // 初始化开关图标
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so edits made in screens started from here, such
        // as the nickname or a new phone, appear.
        loadUserInfo();
    }

    @Override
    public void onImageVerified() {
        // Uses the flags set before the captcha started: the close flow sends the close-account
        // code, and bind or change sends the old-phone code, which for binding is the empty
        // string.
        if (isCloseVerify) {// 发送注销账号验证码
            sendCloseAccountCode(phoneNumber);
        } else {// 发送修改手机号验证码
            sendOldPhoneCode(phoneNumber);
        }
    }


    public final void syncCloudConfig() {
        // Reports OPEN or CLOSE from the checkbox state, so callers must update the checkbox
        // first.
        RequestUtils.setAutoBackup(this, cloudSyncCheckBox.isCheckedState() ? ConfigRequest.OPEN : ConfigRequest.CLOSE);
    }

    public final void fetchCloudConfig() {
        RequestUtils.getBizConfig(this, new ResponseCallback2<BizConfigResultResponse>(this, false) {
            @Override
            public void onSuccess(BizConfigResultResponse data) {
                // auto_backup equal to 1 turns the switch on and any other value turns it off,
                // updating both the cache and the checkbox; a null config entity changes nothing,
                // and an error only shows a toast.
                if (data.getUserConfigEntity() != null) {
                    AppLogger.logDebug(TAG, "云空间开关状态: " + Arrays.toString(data.getUserConfigEntity().getOpen_msg_types()));
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", data.getUserConfigEntity().getAuto_backup() == 1);
                    cloudSyncCheckBox.setChecked(data.getUserConfigEntity().getAuto_backup() == 1);
                }
            }

            @Override
            public void onError(Throwable e, String code, String message) {
                ToastUtils.showMessage(message);
            }
        });
    }
}
