/*
 * Shows the privacy agreement dialog. Four named phrases in its text become tappable links that
 * open WebViewActivity with a URL and title, and there are exit and confirm buttons. onCreate
 * finds each phrase in the long text, attaches a click span and a colour span over the same range,
 * and installs LinkMovementMethod so that taps reach the spans. Confirm records agreement through
 * UserAccountManager, runs the initializer's initDanger, routes onward and closes; exit goes to
 * the login page and closes.
 */
package tws.iflytek.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import flow.ActivitySwitchManager;

import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.headset.AppInitializer;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.login.LoginHelper;
import tws.retrofit.UrlConfig;

public class PrivacyAgreementActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Declining records no agreement before going to the login page and closing.
            case R.id.privacy_exit:
                //取消按钮点击
                LoginHelper.getInstance().gotoLoginPage(true);
                finish();
                break;
            case R.id.privacy_confirm:
                //同意按钮点击
                agreePrivacy();
                AppInitializer.getInstance(getApplicationContext()).initDanger();
                ActivitySwitchManager.routeOnLogin(this);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.activity_privacy_agreement);
        findViewById(R.id.privacy_exit).setOnClickListener(this);
        findViewById(R.id.privacy_confirm).setOnClickListener(this);

        TextView tvLink = findViewById(R.id.privacy_link_tip);
        String textLong = AndroidUtil.getString(R.string.user_agree_text_long);
        String protocol = AndroidUtil.getString(R.string.service_agreement);
        // indexOf gives the first occurrence of each phrase, or -1 when the long text lacks it.
        // setSpan rejects a negative start with an exception, so every phrase must appear verbatim
        // in user_agree_text_long.
        int protocolStart = textLong.indexOf(protocol);
        String privacy = AndroidUtil.getString(R.string.privacy_policy);
        int privacyStart = textLong.indexOf(privacy);
        String thirdlist = AndroidUtil.getString(R.string.third_party_information);
        int thirdlistStart = textLong.indexOf(thirdlist);
        String children = AndroidUtil.getString(R.string.children_privacy);
        int childrenStart = textLong.indexOf(children);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(textLong);

        // Each span opens WebViewActivity with a "url" and a "title" extra; only the URL constant
        // and the title differ between the four.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                //点击用户协议后，跳转窗口
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);

                intent.putExtra("url", UrlConfig.agreementUrl);
                intent.putExtra("title", AndroidUtil.getString(R.string.setting_about_userServicesAgreement));
                AndroidUtil.startActivity(intent, false);

            }

            // Overriding without calling super skips the default link colour and underline, so the
            // text keeps the paint colour until the ForegroundColorSpan below recolours it.
            @Override
            public void updateDrawState(TextPaint ds) {
                //没有下划线
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                //点击隐私政策后，跳转窗口
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);

                intent.putExtra("url", UrlConfig.privacyUrl);
                intent.putExtra("title", AndroidUtil.getString(R.string.setting_about_privacyAgreement));
                AndroidUtil.startActivity(intent, false);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //没有下划线
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击第三方信息共享目录后，跳转窗口
                Intent intent = new Intent(getApplicationContext(),WebViewActivity.class);
                intent.putExtra("url", UrlConfig.thirdPartyUrl);
                intent.putExtra("title",AndroidUtil.getString(R.string.about_thidr_info_list));
                AndroidUtil.startActivity(intent,false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan4 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击儿童隐私保护政策后，跳转窗口
                Intent intent = new Intent(getApplicationContext(),WebViewActivity.class);
                intent.putExtra("url", UrlConfig.childPrivacyUrl);//儿童隐私保护政策链接
                // Unlike the other three links, this title is a fixed string rather than a string
                // resource.
                intent.putExtra("title","儿童隐私保护政策");
                AndroidUtil.startActivity(intent,false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge is not
        // covered. The end is the start plus the phrase length: a 6-character phrase at index 10
        // spans 10 to 16, with the end exclusive.
        style.setSpan(clickableSpan, protocolStart, protocolStart + protocol.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpan2, privacyStart, privacyStart + privacy.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpan3, thirdlistStart, thirdlistStart + thirdlist.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpan4,childrenStart,childrenStart + children.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span covers the same range as the click span, giving each link the same fixed
        // colour.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#7E89C6")),
                protocolStart, protocolStart + protocol.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#7E89C6")),
                privacyStart, privacyStart + privacy.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#7E89C6")),
                thirdlistStart, thirdlistStart + thirdlist.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#7E89C6")),
                childrenStart, childrenStart + children.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to ClickableSpan.onClick.
        tvLink.setMovementMethod(LinkMovementMethod.getInstance());
        tvLink.setText(style);
        // A highlight colour of 0 is fully transparent, so no background flash shows when a link
        // is pressed.
        tvLink.setHighlightColor(0);
    }

    public final void agreePrivacy(){
        UserAccountManager.getInstance().agreePrivacy();
    }
}
