/*
 * Runs one-tap phone-number login through the gateway auth SDK's PhoneNumberAuthHelper and falls
 * back to LoginActivity when that fails. checkEnvAndCallback first checks the network, then either
 * creates the helper through checkEnv, whose answer arrives later in preCheckListener, or replies
 * at once from the cached envAvailable. oneKeyLogin then configures the auth page, installs
 * loginListener and asks for a token. A token is sent to UserAccountManager.login, and the outcome
 * leads either to the home screen or to startLoginActivity. The singleton shares phoneAuthHelper,
 * listener, loginCallback and isLoggingIn across these calls, so checkEnv must have set
 * phoneAuthHelper before oneKeyLogin or preLoadPhone can do anything.
 */
package tws.iflytek.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.EventBusException;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.account.UserLoginInfo;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.retrofit.bean.requestbody.UserLoginRequestBodey;
import tws.retrofit.bean.responsebody.BaseRes;
import tws.retrofit.bean.responsebody.BaseResponse;

import tws.iflytek.login.OneKeyLoginHelper;
import flow.ActivitySwitchManager;
import log.AppLogger;
import network.NetworkManager;

public class LoginHelper {
    /**
     * Set to true by the constructor; nothing in this class reads it.
     */
    public static boolean initialized;

    public PhoneNumberAuthHelper phoneAuthHelper;
    /**
     * Set to true by gotoLoginPage and back to false when a token request or server login ends;
     * isLogin and setLogin read and write this field.
     */
    public boolean isLoggingIn = false;
    /**
     * Starts as true, so a checkEnvAndCallback call made after checkEnv but before
     * preCheckListener has answered reports true.
     */
    public boolean envAvailable = true;
    /**
     * Replaced on every checkEnvAndCallback call; preCheckListener reports to whichever listener
     * is current when the SDK answers.
     */
    public LoginResultListener listener;
    public Runnable loginCallback;

    public static LoginHelper instance;

    /**
     * Lazy singleton guarded by the class lock, so concurrent first calls share one object.
     */
    public synchronized static LoginHelper getInstance() {
        if (instance == null) {
            instance = new LoginHelper();
        }
        return instance;
    }

    public LoginHelper() {
        AppLogger.logVerbose("LoginHelper", "OneKeyLoginHelper init");
        initialized = true;
    }

    /**
     * A failed registration, such as registering the same object twice, is logged and not
     * rethrown.
     */
    public void registerEventBus() {
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            AppLogger.logDebugThrowable("LoginHelper", "register error: ", e);
        }
    }

    /**
     * startLoginActivity calls this on every launch, so registerEventBus must be called again
     * before this object can receive events.
     */
    public void unregisterEventBus() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (EventBusException e) {
            AppLogger.logDebugThrowable("LoginHelper", "register error: ", e);
        }
    }


    /**
     * The helper is created with preCheckListener as its token listener, so the result of
     * checkEnvAvailable arrives there asynchronously. If no helper is returned, a failure is
     * reported through the same listener so the caller still gets false.
     */
    public void checkEnv() {
        AppLogger.logVerbose("LoginHelper", "check checkEnvAvailable");
        phoneAuthHelper = PhoneNumberAuthHelper.getInstance(BaseApp.getAppContext(), preCheckListener);
        if (phoneAuthHelper == null) {
            preCheckListener.onTokenFailed("mPhoneNumberAuthHelper isNull");
            return;
        }
        phoneAuthHelper.getReporter().setLoggerEnable(false);
        phoneAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        phoneAuthHelper.checkEnvAvailable(2);
    }

    public boolean isLogin() {
        return isLoggingIn;
    }

    public void setLogin(boolean isLogin) {
        isLoggingIn = isLogin;
    }

    /**
     * 检查环境——获取token
     */
    public TokenResultListener preCheckListener = new TokenResultListener() {
        // Only code 600024 counts as an available environment, and only that code starts the 5000
        // ms preload. Other codes report false and set envAvailable to false. A parse exception
        // is printed and the listener gets no reply.
        @Override
        public void onTokenSuccess(String s) {
            AppLogger.logDebug("LoginHelper", "Check onTokenSuccess: s = [" + s + "]");
            try {
                TokenRet tokenRet = TokenRet.fromJson(s);
                envAvailable = "600024".equals(tokenRet.getCode());
                if ("600024".equals(tokenRet.getCode())) {
                    preLoadPhone(5000);
                }
                if (listener != null) {
                    listener.onResult("600024".equals(tokenRet.getCode()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTokenFailed(String s) {
            AppLogger.logDebug("LoginHelper", "Check onTokenFailed: s = [" + s + "]");
            envAvailable = false;
            if (listener != null) {
                listener.onResult(false);
            }
            if (phoneAuthHelper != null) {
                phoneAuthHelper.setAuthListener(null);
            }
        }
    };

    /**
     * Three paths: offline gives false at once without touching the SDK. The first online call
     * runs checkEnv and answers later through preCheckListener. Later calls reply with the cached
     * envAvailable. Because phoneAuthHelper stays set even after a failed check, a false result is
     * not rechecked while it is set.
     */
    public void checkEnvAndCallback(LoginResultListener listener) {
        this.listener = listener;
        if (!(NetworkManager.getInstance(BaseApp.getAppContext())
                .hasInternetAndValidated())) {
            if (this.listener != null) {
                this.listener.onResult(false);
            }
            return;
        }

        if (phoneAuthHelper == null) {
            // 创建并配置PhoneNumberAuthHelper实例
            checkEnv();
            return;
        }
        AppLogger.logVerbose("LoginHelper", "环境检查过，直接回调");
        if (this.listener != null) {
            this.listener.onResult(envAvailable);
        }
    }

    /**
     * Needs phoneAuthHelper to be non-null; preCheckListener calls it only after a successful
     * check. Both outcomes are only logged.
     */
    public void preLoadPhone(int timeout) {
        phoneAuthHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                AppLogger.logError("LoginHelper", "预取号成功: " + s);
            }

            @Override
            public void onTokenFailed(String s, String s1) {
                AppLogger.logError("LoginHelper", "预取号失败：, " + s1);
            }
        });
    }

    /**
     * Stores the completion callback for loginListener. It closes any open auth page before
     * reconfiguring it, then requests a token with a 5000 ms timeout. Does nothing if checkEnv has
     * not created the helper.
     */
    public void oneKeyLogin(Context context, Runnable completeRunnable) {
        this.loginCallback = completeRunnable;
        if (phoneAuthHelper != null) {
            phoneAuthHelper.quitLoginPage();

            new OneKeyLoginHelper(context, phoneAuthHelper).configure();

            phoneAuthHelper.setAuthListener(loginListener);
            phoneAuthHelper.getLoginToken(context, 5000);
        }
    }

    /**
     * Code 600001 only runs loginCallback. Code 600000 carries the token used for server login.
     * Any other code reaching onTokenSuccess is ignored. A parse failure is printed and nothing
     * else happens.
     */
    public TokenResultListener loginListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String s) {

            AppLogger.logDebug("LoginHelper", "Login onTokenSuccess: s = [" + s + "]");
            try {
                TokenRet tokenRet = TokenRet.fromJson(s);
                if ("600001".equals(tokenRet.getCode())) {
                    if (loginCallback != null) {
                        loginCallback.run();
                    }
                } else if ("600000".equals(tokenRet.getCode())) {
                    // 清除监听并隐藏加载框
                    if (phoneAuthHelper != null) {
                        // Detaches the listener before the server request, so further SDK
                        // callbacks no longer reach this listener while login is in progress.
                        phoneAuthHelper.setAuthListener(null);
                        phoneAuthHelper.hideLoginLoading();
                    }
                    // 准备登录请求体
                    UserLoginRequestBodey bodey = new UserLoginRequestBodey(tokenRet.getToken(),
                            0);
                            
                    // 发起登录请求
                    UserAccountManager.getInstance().login(BaseApp.getAppContext(),
                            bodey,
                            new UserAccountManager.LoginCallback() {
                                @Override
                                public void onStart() {
                                    // 请求开始回调
                                }

                                @Override
                                public void onComplete() {
                                    // 请求完成回调
                                }

                                // gotoLoginPage sets isLoggingIn to true, and the reset at the end
                                // of this method runs afterwards, so the field ends as false.
                                @Override
                                public void onError(Throwable e, String errorCode, String errorMessage) {
                                    // 登录失败处理
                                    AppLogger.logVerbose("LoginHelper", " 一键登录失败");
                                    
                                    // 1. 显示错误提示
                                    ToastUtils.showResMessage(R.string.one_key_login_failed);
                                    
                                    // 2. 跳转到登录页面
                                    gotoLoginPage(false);
                                    
                                    // 3. 清理授权界面
                                    if (phoneAuthHelper != null) {
                                        phoneAuthHelper.quitLoginPage();
                                    }
                                    
                                    // 4. 重置登录状态
                                    isLoggingIn = false;
                                }

                                // Opens the home or first screen with the application context,
                                // then closes the auth page that is still showing.
                                @Override
                                public void onLoginSuccess(UserLoginInfo loginInfo) {
                                    // 登录成功处理
                                    AppLogger.logVerbose("LoginHelper", " 一键登录成功");
                                    
                                    // 1. 跳转到主页面
                                    ActivitySwitchManager.startFirstOrHome(BaseApp.getAppContext());

                                    // 2. 清理授权界面
                                    if (phoneAuthHelper != null) {
                                        phoneAuthHelper.quitLoginPage();
                                    }
                                    
                                    // 3. 重置登录状态
                                    isLoggingIn = false;
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Token获取失败回调
        @Override
        public void onTokenFailed(String s) {
            AppLogger.logDebug("LoginHelper", "Login onTokenFailed: s = [" + s + "]");
            // The loading indicator is hidden before parsing, so it is hidden even when
            // TokenRet.fromJson throws; in that case the reset of isLoggingIn is skipped.
            try {
                if (phoneAuthHelper != null) {
                    phoneAuthHelper.hideLoginLoading();
                }
                TokenRet tokenRet = TokenRet.fromJson(s);
                // 检查用户授权状态
                if (!"700000".equals(tokenRet.getCode())) {
                    gotoLoginPage(false);
                    if (phoneAuthHelper != null) {
                        phoneAuthHelper.quitLoginPage();
                    }
                }
                isLoggingIn = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Always passes isLogin true, so EXTRA_NEED_BACK is 1. Only error code 000007 fills city,
     * client name and login time from BaseRes. Any other code, a null response, or a failed cast
     * leaves them as empty strings and 0. completeRunnable runs after the activity is started.
     */
    public void gotoLogin(Context context, BaseResponse baseResponse, Runnable completeRunnable) {
        boolean isLogin = true;
        String city = "";
        String clientName = "";
        long loginTime = 0;
        if (baseResponse != null) {
            AppLogger.logVerbose("LoginHelper", "gotoLoginActivity");
            String error = baseResponse.getError_code();
            if ("000007".equals(error)) {
                AppLogger.logVerbose("LoginHelper", "被挤下线");
                BaseRes baseRes = null;
                try {
                    baseRes = (BaseRes) baseResponse.getData();
                } catch (Exception e) {
                    AppLogger.logErrorThrowable("LoginHelper", "", e);
                }

                if (baseRes != null) {
                    city = baseRes.getCity();
                    loginTime = baseRes.getLogin_time();
                    clientName = baseRes.getClient_name();
                }
            }
        }

        startLoginActivity(isLogin, city, clientName, loginTime);
        if (completeRunnable != null) {
            completeRunnable.run();
        }
    }

    public void gotoLoginPage(boolean isLogin) {
        isLoggingIn = true;
        startLoginActivity(isLogin, "", "", 0);
    }

    /**
     * The boolean goes into the Bundle as 1 or 0, and the activity is started from the application
     * context.
     */
    public void startLoginActivity(boolean isLogin, String city, String clientName, long loginTime) {
        Intent intent = new Intent(BaseApp.getAppContext(), LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_NEED_BACK", (isLogin ? 1 : 0));
        bundle.putString("EXTRA_CITY", city);
        bundle.putString("EXTRA_CLIENTNAME", clientName);
        bundle.putLong("EXTRA_TIME", loginTime);
        intent.putExtras(bundle);
        AndroidUtil.startActivity(intent, false);
        unregisterEventBus();
    }

    /**
     * Receives one boolean: whether one-tap login can be used, or false when offline or the check
     * fails.
     */
    public interface LoginResultListener {
        public void onResult(boolean result);
    }
}
