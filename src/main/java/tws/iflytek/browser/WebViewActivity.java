/*
 * Shows a web page in a BrowserView under a title bar whose text, back icon and optional right
 * button come from Intent extras. onCreate reads the extras and installs a WebChromeClient that
 * handles page titles and fullscreen video. It then starts the load, after writing login cookies
 * when asked, and registers a UrlListener that toggles the right button and routes page back and
 * close requests. Every back path ends in handleBack. The cookie writes run as a chain of
 * asynchronous CookieManager callbacks, and the last one loads the page on the UI thread.
 */
package tws.iflytek.browser;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import log.AppLogger;
import network.NetworkManager;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.retrofit.UrlConfig;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private BrowserView browserView;
    /**
     * Taken from the "url" extra and may be null, in which case nothing is loaded. Its text is
     * also searched for title_visible=0 and back_icon=1, which control the top bar and back
     * handling.
     */
    private String url;
    /**
     * The page to return to for the right button to reappear. It is updated to each URL seen while
     * the button is visible.
     */
    private String lastUrl;
    private String rightUrl;
    /**
     * Non-null exactly while a fullscreen view is shown in videoContainer. The chrome client
     * checks it to decline a second show and to ignore a hide when nothing is shown.
     */
    private View customView;
    private FrameLayout videoContainer;
    private TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x5_web_view);
        browserView = findViewById(R.id.web_view);
        findViewById(R.id.back).setOnClickListener(this);
        titleView = findViewById(R.id.base_title_name);
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // 0 means no right button. The UrlListener below captures this same value, so its button
        // logic does nothing when it is 0.
        int rightBtnImgId = getIntent().getIntExtra("right_img_id", 0);
        rightUrl = getIntent().getStringExtra("right_url");
        boolean syncLoginCookie = getIntent().getBooleanExtra("sync_login_cookie", false);
        videoContainer = findViewById(R.id.flVideoContainer);
        int backIcon = getIntent().getIntExtra("back_icon", 0);
        if (rightBtnImgId != 0) {
            // The starting page is where the button was first visible, so returning to it must
            // show the button again.
            lastUrl = url;
            findViewById(R.id.base_right_lay).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.right_image)).setImageResource(rightBtnImgId);
            findViewById(R.id.base_right_lay).setOnClickListener(this);
        } else {
            findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        }
        if (backIcon != 0) {
            ((ImageView) findViewById(R.id.back)).setImageResource(backIcon);
        }
        //通过url参数控制topbar显示与隐藏
        boolean showTopBar = true;
        // This is a plain substring test on the whole URL, so the parameter hides the bar wherever
        // it appears in the text.
        if (!TextUtils.isEmpty(url) && url.contains("title_visible=0")) {
            showTopBar = false;
        }
        if (showTopBar) {
            findViewById(com.vl.sbc.R.id.title).setVisibility(View.VISIBLE);
        } else {
            findViewById(com.vl.sbc.R.id.title).setVisibility(View.GONE);
        }
        // 设置 WebChromeClient 以处理全屏视频
        browserView.setWebChromeClient(new WebChromeClient() {
            // Kept so onHideCustomView can tell the page that its fullscreen view is gone.
            private CustomViewCallback customViewCallback;
            // The orientation request in force before fullscreen, restored on hide.
            private int originalOrientation;

            @Override
            public void onReceivedTitle(WebView view, String title2) {
                super.onReceivedTitle(view, title2);
                // The page title fills in only when the caller passed no title or an empty one, so
                // a title from the caller always wins.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(title2)) {
                    titleView.setText(title2);
                }
                // Undoes the INVISIBLE set before loading, so the view appears once the page
                // reports a title.
                browserView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                AppLogger.logInfo("WebViewActivity", "onShowCustomView");
                // Only one fullscreen view is allowed at a time; a second request is declined at
                // once by telling its own callback that it is hidden.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                super.onShowCustomView(view, callback);

                browserView.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);
                videoContainer.addView(view);
                videoContainer.bringToFront(); // 确保它在最上层

                customViewCallback = callback;
                customView = view;
                // The previous request is saved first so it can be restored; SENSOR lets the video
                // follow the device rotation.
                originalOrientation = getRequestedOrientation();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }

            @Override
            public void onHideCustomView() {
                AppLogger.logInfo("WebViewActivity", "onHideCustomView");
                // Returning early keeps customViewCallback from being used before onShowCustomView
                // has set it.
                if (customView == null) {
                    return;
                }
                super.onHideCustomView();

                // 恢复原始 UI
                browserView.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.GONE);
                videoContainer.removeAllViews();
                customView = null;
                setRequestedOrientation(originalOrientation);
                // The page is told last, after the normal layout and orientation are back.
                customViewCallback.onCustomViewHidden();
            }

            @Override
            public void onRequestFocus(WebView view) {
                AppLogger.logInfo("WebViewActivity", "onRequestFocus");
            }
        });
        // Set even when the extra is null; the text then stays empty until onReceivedTitle
        // supplies a page title.
        titleView.setText(title);
        if (url != null) {
            //处理webview数据未加载之前闪屏问题
            browserView.setVisibility(View.INVISIBLE);
            // Only with the sync_login_cookie extra are cookies written first, and the load then
            // waits for the cookie callbacks.
            if (syncLoginCookie) {
                syncCookiesAndLoad(url);
            } else {
                browserView.loadUrl(url);
            }
        }
        browserView.setUrlListener(new UrlListener() {
            @Override
            public void onUrlChanged(String currentUrl) {
                // Trace with start page A and right page R: on A the button is visible and lastUrl
                // is A. Opening R hides it. Going back to A finds it hidden with lastUrl equal, so
                // it shows again. Moving to B while it is visible makes B the page to return to.
                if (rightBtnImgId != 0 && !TextUtils.isEmpty(currentUrl)) {
                    if (currentUrl.equals(rightUrl)) {
                        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
                        return;
                    }
                    if (findViewById(R.id.base_right_lay).getVisibility() == View.VISIBLE) {
                        lastUrl = currentUrl;
                    } else if (!TextUtils.isEmpty(lastUrl) && lastUrl.equals(currentUrl)) {
                        findViewById(R.id.base_right_lay).setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onBackRequested() {
                handleBack();
            }

            @Override
            public void onCloseRequested() {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unchanged to the browser view, skipped only while the view is
        // not bound.
        if (browserView != null) {
            browserView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait are handled, and any other value leaves the window flags as
        // they are. Each case clears one flag and adds the other, so the two never apply together.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // 横屏时隐藏状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                // 竖屏时显示状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                handleBack();
                break;
            case R.id.base_right_lay:
                if (!TextUtils.isEmpty(rightUrl)) {
                    // Opens another instance of this activity for rightUrl. Starting it from the
                    // application context needs FLAG_ACTIVITY_NEW_TASK. No sync_login_cookie extra
                    // is passed, so that instance writes no cookies.
                    Intent intent = new Intent(BaseApp.getAppContext(), WebViewActivity.class);
                    intent.putExtra("url", rightUrl);
                    intent.putExtra("back_icon", R.mipmap.ic_float_captions_shrink);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApp.getAppContext().startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The web view is torn down before the activity's own destruction.
        if (browserView != null) {
            browserView.destroyWebView();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Shared by the back button, the system back key and page back requests. A url containing
     * back_icon=1 closes at once. Otherwise page history is used only while the network is
     * connected and validated; offline, or with no history, the activity finishes.
     */
    private void handleBack() {
        if (url != null && url.contains("back_icon=1")){
            finish();
            return;
        }
        if ((NetworkManager.getInstance(BaseApp.getAppContext())).hasInternetAndValidated()) {
            if (browserView != null) {
                if (browserView.canWebGoBack()) {
                    browserView.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * With no host, or a host outside the fixed list, the page loads without any cookie. Hosts of
     * the two configured servers also load directly. Otherwise the token cookie is written, its
     * callback writes the sn cookie, and that callback flushes and loads, so the page never loads
     * before both writes have reported back.
     */
    private void syncCookiesAndLoad(String targetUrl) {
        String targetHost = Uri.parse(targetUrl).getHost();
        // The host is lowercased with a fixed locale because isTrustedHost compares
        // case-sensitively; for example Trusted-A.Example matches after this step.
        if (TextUtils.isEmpty(targetHost) || !isTrustedHost(targetHost.toLowerCase(Locale.US))) {
            AppLogger.logWarn("WebViewActivity", "跳过登录Cookie写入：非可信域名");
            browserView.loadUrl(targetUrl);
            return;
        }
        if (isApiHost(targetHost)) {
            AppLogger.logDebug("WebViewActivity", "复用已同步的登录Cookie");
            browserView.loadUrl(targetUrl);
            return;
        }
        CookieManager cookieManager = getCookieManager();
        String sn = getDeviceSn();
        AppLogger.logDebug("WebViewActivity", "开始同步WebView登录Cookie");
        cookieManager.setCookie(targetUrl, "token=" + UserAccountManager.getInstance().getToken(), (tokenSaved) -> setSnCookie(cookieManager, targetUrl, sn, tokenSaved));
    }

    /**
     * Accepts a host equal to one of three domains or ending in a dot followed by one of them. For
     * example, sub.trusted-a.example matches, but xtrusted-a.example does not, because the dot is
     * required.
     */
    private boolean isTrustedHost(String host) {
        return "trusted-a.example".equals(host)
                || host.endsWith(".trusted-a.example")
                || "trusted-b.example".equals(host)
                || host.endsWith(".trusted-b.example")
                || "trusted-c.example".equals(host)
                || host.endsWith(".trusted-c.example");
    }

    private boolean isApiHost(String host) {
        // Compared without regard to case against the hosts of both configured base URLs.
        return host.equalsIgnoreCase(Uri.parse(UrlConfig.apiBaseUrl()).getHost())
                || host.equalsIgnoreCase(Uri.parse(UrlConfig.hostUrl()).getHost());
    }

    /**
     * Prefers the current headset and falls back to the saved one; with neither, it returns an
     * empty string.
     */
    private String getDeviceSn() {
        HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
        if (headset == null) {
            headset = HeadsetManager.getInstance().loadSavedHeadset();
        }
        if (headset == null) {
            return "";
        }
        return headset.getSn();
    }

    private void setSnCookie(CookieManager cookieManager, String targetUrl, String sn, Boolean tokenSaved) {
        // tokenSaved is carried into the last step so that both write results can be reported
        // together.
        cookieManager.setCookie(targetUrl, "sn=" + sn, snSaved -> finishCookieSync(cookieManager, tokenSaved, targetUrl, snSaved));
    }

    private void finishCookieSync(CookieManager cookieManager, Boolean tokenSaved, String targetUrl, Boolean snSaved) {
        // Persists both cookies before the page load. A failed write is only logged, and the page
        // loads anyway. The load is posted with runOnUiThread so it runs on the UI thread
        // whichever thread delivers this callback.
        cookieManager.flush();
        if (tokenSaved && snSaved) {
            AppLogger.logDebug("WebViewActivity", "WebView登录Cookie写入完成");
        } else {
            AppLogger.logWarn("WebViewActivity", "WebView登录Cookie写入失败");
        }
        runOnUiThread(() -> loadPage(targetUrl));
    }

    private void loadPage(String targetUrl) {
        // The cookie writes complete after onCreate. If the user left in the meantime, the web
        // view must not be asked to load.
        if (isFinishing() || isDestroyed()) {
            AppLogger.logDebug("WebViewActivity", "WebView停止加载：页面已退出");
            return;
        }
        browserView.loadUrl(targetUrl);
    }

    private static CookieManager getCookieManager() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookie acceptance is enabled on the process-wide CookieManager before any cookie is
        // written.
        cookieManager.setAcceptCookie(true);
        return cookieManager;
    }

    /**
     * Callbacks that BrowserView uses to report URL changes and page-initiated back or close. This
     * activity implements them in onCreate.
     */
    public interface UrlListener {
        void onUrlChanged(String url);

        void onBackRequested();

        void onCloseRequested();
    }
}
