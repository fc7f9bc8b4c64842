/*
 * Sets up PhoneNumberAuthHelper's one-tap login page. configure replaces any earlier custom layout
 * with one that adds a WeChat login entry and a switch-to-number-login entry, sets the page's look
 * and its agreement links, and installs a click listener. privacyChecked is shared state: the
 * click listener copies the page checkbox's state into it, and the WeChat entry refuses to go on
 * while it is false.
 */
package tws.iflytek.login;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import org.json.JSONException;
import org.json.JSONObject;

import app.wechat.WeChatHelper;
import tws.iflytek.headset.AppInitializer;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.login.LoginHelper;
import tws.retrofit.UrlConfig;

public class OneKeyLoginHelper {

    public Context context;
    public PhoneNumberAuthHelper authHelper;

    public OneKeyLoginHelper(Context context, PhoneNumberAuthHelper authHelper) {
        this.context = context;
        this.authHelper = authHelper;
    }

    /**
     * It starts false, matching setPrivacyState(false). It changes only when a click event carries
     * "isChecked", so WeChat login stays blocked until such an event reports the box ticked.
     */
    public boolean privacyChecked = false;

    public void configure(){
        //清理之前注册的授权页布局
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        // Only on API 26 exactly does the page take the orientation of the activity behind it.
        // Every other version uses sensor portrait.
        int orientation =
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                        ? ActivityInfo.SCREEN_ORIENTATION_BEHIND
                        : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_one_key_login, new AbstractPnsViewDelegate() {
                    // This is the WeChat entry. Without a ticked box it only shows the toast. With
                    // one, it sends the WeChat login request and then registers LoginHelper on the
                    // event bus.
                    private void c(View view){
                        if (!privacyChecked){
                            ToastUtil.showResMessage(R.string.please_read_user_privacy);
                            return;
                        }
                        WeChatHelper.getInstance().sendLoginRequest();
                        LoginHelper.getInstance().registerEventBus();
                    }

                    // The switch-number entry opens the regular login page, passing false.
                    private void d(View view){
                        LoginHelper.getInstance().gotoLoginPage(false);
                    }

                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.login_type_wx).setOnClickListener(v -> c(v));
                        findViewById(R.id.login_type_switch_num_layout).setOnClickListener(v -> d(v));

                        View wxView = findViewById(R.id.last_login_wx);
                        TextView phoneView = (TextView) findViewById(R.id.last_login_num);
                        wxView.setVisibility(View.GONE);
                        phoneView.setVisibility(View.GONE);

                        if (1 == UserAccountManager.getInstance().getLastLoginType()){
                            wxView.setVisibility(View.VISIBLE);
                        }else if (2 == UserAccountManager.getInstance().getLastLoginType()){
                            phoneView.setVisibility(View.VISIBLE);
                            phoneView.setText(AndroidUtil.getString(R.string.login_last)
                                    + "："
                                    + UserAccountManager.getInstance().getLastLoginPhone());
                        }
                    }

                }).build());

        // Color arguments of -1 are the ARGB int 0xFFFFFFFF, which is opaque white.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setStatusBarColor(context.getColor(R.color.background))//状态栏底色
                .setLightColor(false)
                .setStatusBarUIFlag(1)//状态栏模式
                .setNavHidden(false)   //设置是否隐藏导航标题栏
                .setNavColor(context.getColor(R.color.background))  //导航栏底色
                .setNavReturnHidden(true)// 设置导航标题栏的返回按钮是否隐藏
                .setNavText(AndroidUtil.getString(R.string.login_regi))
                .setNavTextColor(-1)   //导航栏标题栏文字颜色
                .setNavTextSize(18)   //导航栏标题栏文字大小
                .setWebNavColor(context.getColor(R.color.background))    //设置协议web页导航标题栏的颜色
                .setWebNavTextColor(-1) // 设置协议web页导航标题栏的字体颜色
                .setWebNavTextSize(18)
                .setWebNavReturnImgPath("ic_back_ali") //设置协议web页导航标题栏的返回按钮图片
                .setLogoHidden(false)  //设置是否隐藏logo区域
                .setLogoHeight(120)  //logo区域高度
                .setLogoWidth(120)     //logo区域宽度
                .setLogoImgPath("ic_transparent_launcher")   //logo图片路径
                .setLogoOffsetY(16)       //logo相对导航栏底部作为参照的偏移量
                .setNumberSize(32)    //设置授权页手机号栏字体大小
                .setNumberColor(-1)  //设置授权页手机号栏字体颜色
                .setNumFieldOffsetY(158)//手机号栏相对导航栏底部作为参照的偏移量
                .setLogBtnText(AndroidUtil.getString(R.string.login_with_your_local_number))
                .setLogBtnTextColor(-1)
                .setLogBtnTextSize(16)
                .setLogBtnBackgroundPath("shape_radius_blue_8")//设置授权页登录按钮背景
                .setLogBtnOffsetY(226)   //登录按钮相对导航栏底部作为参照的偏移量
                .setLogBtnHeight(48)
                .setLogBtnMarginLeftAndRight(36)
                .setSwitchAccHidden(true)// 设置“切换账号”按钮是否隐藏
                .setSloganHidden(false)  //设置是否隐藏Slogan
                .setSloganTextSize(12)
                .setSloganTextColor(context.getColor(R.color.gray_txt))
                .setSloganOffsetY(354)
                .setCheckboxHidden(false)//授权页勾选框是否隐藏
                .setCheckedImgPath("icon_checkbox_ed")
                .setUncheckedImgPath("unchecked")
                .setCheckBoxWidth(20)
                .setCheckBoxHeight(20)
                .setPrivacyState(false)//授权页checkbox默认是否勾选
                .setAppPrivacyOne("《"+ AndroidUtil.getString(R.string.setting_about_userServicesAgreement)+"》", UrlConfig.agreementUrl)//设置隐私协议条款，自定义文字+URL
                .setAppPrivacyTwo("《"+ AndroidUtil.getString(R.string.setting_about_privacyAgreement)+"》", UrlConfig.privacyUrl)//设置隐私协议条款，自定义文字+URL
                .setAppPrivacyColor(-1, Color.parseColor("#8595ff"))//设置隐私协议条款栏演示颜色；
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyMargin(36)//设置协议栏距离手机边缘值
                .setPrivacyTextSize(12)// 设置授权页协议栏字体大小
                .setPrivacyBefore(AndroidUtil.getString(R.string.t_login_means_you_agree))    //设置授权页勾选框（checkbox）左侧文字
                .setProtocolLayoutGravity(Gravity.BOTTOM) //协议栏的view相对于控件的对齐方式 Gravity.Top Gravity.BOTTOM
                .setPrivacyOffsetY_B(12)
                .setProtocolGravity(Gravity.LEFT) //设置协议内容的对齐方式 Gravity.LEFT Gravity.CENTER_HORIZONTAL
                .setLogBtnToastHidden(true) //设置点击授权页登录按钮时，若协议栏没有被勾选，是否隐藏默认toast
                .setScreenOrientation(orientation)//设置授权页面屏幕旋转方向
                .create());
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                try {
                    // 请务必检查jsonObj中的"isChecked"字段，这是用户是否同意协议的判断。
                    JSONObject object = new JSONObject(jsonObj);
                    // Events without "isChecked" leave privacyChecked as it was.
                    if (object.has("isChecked")){
                        privacyChecked = object.optBoolean("isChecked",false);
                        // An unchecked box stops here for every code. Only code "700002" also
                        // shows the toast.
                        if (!privacyChecked){
                            if ("700002".equals(code)){
                                ToastUtil.showResMessage(R.string.please_read_user_privacy);
                            }
                            return;
                        }
                        // isPrivacyAgreed guards this block, so agreePrivacy and initDanger run
                        // only while agreement is not yet recorded, and only after a ticked box.
                        if (!UserAccountManager.getInstance().isPrivacyAgreed()){
                            UserAccountManager.getInstance().agreePrivacy();
                            AppInitializer.getInstance(ViaFlyApp.getInstance()).initDanger();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
