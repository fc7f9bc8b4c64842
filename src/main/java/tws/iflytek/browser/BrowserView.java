/*
 * Wraps a web view in an inflated layout that also holds a progress bar and a network-error panel
 * with a refresh button, and passes page events on to an outside listener and chrome client. Page
 * links go through the web view client. Links starting with http or ftp load in place, links on
 * the app's custom scheme trigger share, back, close or new-page actions, and any other scheme
 * goes to the system as a view intent. A refresh sets canRefresh false and posts refreshRunnable,
 * which re-posts itself every 1.5 s until onProgressChanged reports progress above zero, and only
 * then re-checks the error panel. A file chooser request stores its callback and starts a picker
 * with request code 1001, and the host must forward the result to onActivityResult, which answers
 * and clears that callback.
 */
package tws.iflytek.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.map.geolocation.TencentLocation;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import app.home2.ClickFilter;

import app.location.LocationManager2;

import tws.iflytek.browser.progress.NumberProgressBar;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.ToastUtil;
import tws.retrofit.UrlConfig;

import app.wechat.WeChatHelper;

import network.NetworkManager;

import log.AppLogger;

public class BrowserView extends LinearLayout {

    public ObservableX5WebView webView;
    public LinearLayout errorLayout;
    public Context context;
    /**
     * Held from onShowFileChooser until onActivityResult or a failed launch answers it; a new
     * request first answers any older one with null.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public NumberProgressBar progressBar;
    /**
     * Last progress reported by the chrome client; it is reset to 0 on page start, and
     * onReceivedError ignores errors once it reaches 100.
     */
    public int progressPercent;
    /**
     * False while a manual refresh waits for the reload to begin; the first progress above zero
     * sets it back to true.
     */
    public boolean canRefresh = true;
    // 页面开始加载后才刷新错误页，否则延时再查
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            AppLogger.logDebug("BrowserView", "postDelayed canRefresh: " + canRefresh);
            // The runnable is posted on the web view's queue and re-posts itself, so it keeps
            // running until canRefresh turns true; removing it from the web view's callbacks is
            // the only way to stop it early.
            if (canRefresh) {
                refreshErrorLayout(BrowserView.this);
            } else {
                webView.postDelayed(this, 1500);
            }
        }
    };
    /**
     * Optional outside chrome client that each chrome callback forwards to when it is set; the
     * custom view and focus callbacks fall back to default handling when it is null.
     */
    public WebChromeClient chromeClient;
    /**
     * Receives URL changes and back or close requests from pages; it may be null, and every call
     * site checks for that first.
     */
    public WebViewActivity.UrlListener urlListener;

    /**
     * Ignores taps the click filter rejects; with no validated network it shows a toast and leaves
     * the page as it is.
     */
    private void onRefreshClick(View view) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("BrowserView", "mRefreshView click so fast ");
            return;
        }
        if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
            ToastUtil.showMessage(getResources().getString(R.string.network_error));
            return;
        }
        // Order matters here: the flag is cleared and any older runnable removed before posting,
        // so only one delayed check is pending and it waits for the reload to actually start.
        canRefresh = false;
        webView.removeCallbacks(refreshRunnable);
        webView.postDelayed(refreshRunnable, 1500);
        webView.reload();
    }

    /**
     * 解析url 返回新的url和url参数列表
     */
    public static UrlParts parseUrl(String url) {
        UrlParts urlParts = new UrlParts();
        if (null == url) {
            return urlParts;
        }
        url = url.trim();
        if (url.equals("")) {
            return urlParts;
        }
        // Splits on every '?', so only the text between the first and second '?' is parsed; for
        // example "a?x=1&y" gives url "a" and params {x=1, y=""}.
        String[] mArrSplit = url.split("\\?");
        urlParts.url = mArrSplit[0];
        // With no query, params stays null, and callers must handle that.
        if (mArrSplit.length == 1) {
            return urlParts;
        }
        String[] mArrSplitEqual;
        mArrSplitEqual = mArrSplit[1].split("&");
        urlParts.params = new HashMap<String, String>();
        for (String mArrSplitEqualSplit : mArrSplitEqual) {
            // Splits on every '=', so "k=a=b" stores k=a, while "k=" gives k="" because split
            // drops trailing empty strings; a duplicate key keeps its last value.
            String[] split = mArrSplitEqualSplit.split("=");
            if (split.length >= 2) {
                urlParts.params.put(split[0], split[1]);
            } else if (split.length == 1) {
                urlParts.params.put(split[0], "");
            }
        }
        return urlParts;
    }

    /**
     * Every constructor runs initView, so the layout, web settings and clients are ready right
     * after construction.
     */
    public BrowserView(Context context) {
        super(context);
        initView(context);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Afterwards getHostContext returns null, and the link and file-chooser paths that launch
     * activities read that context.
     */
    public void destroyWebView() {
        if (webView != null) {
            webView.destroy();
        }
        context = null;
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView(Context context) {
        this.context = context;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.xy_browser_view, null, false);
        addView(view, layoutParams);
        progressBar = view.findViewById(R.id.web_view_number_progress);
        webView = view.findViewById(R.id.web_view);
        // A transparent background lets whatever lies behind this view show through until the page
        // paints.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        errorLayout = view.findViewById(R.id.error_layout);
        refreshButton = view.findViewById(R.id.refresh);
        // The scroll hooks do nothing. The touch hook returns true, and ObservableX5WebView
        // returns that value after its own handling, so the page still gets each touch and the
        // view reports it as consumed.
        webView.setOnScrollChangedCallback(new ObservableX5WebView.ScrollListener() {
            @Override
            public void onPageScrolled(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onPageOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return true;
            }
        });
        initWebSettings();
        refreshButton.setOnClickListener(this::onRefreshClick);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void initWebSettings() {
        // JavaScript and DOM storage are on, and text zoom is fixed at 100% so the system font
        // scale does not resize pages; file access and http content inside https pages are
        // allowed.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(false);
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setTextZoom(100);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setOverScrollMode(OVER_SCROLL_NEVER);
        webView.setWebViewClient(new WebViewClient() {
            // Returns false when the link should load in this web view and true when it was
            // handled here. Links starting with http or ftp return false, and so do share links
            // missing an image value or scene and links whose view intent cannot be built; every
            // other path returns true.
            public final boolean handleUrl(WebView view, String url) {
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                    return false;
                } else {
                    AppLogger.logVerbose("BrowserView", "URL:" + url);
                    if (url.startsWith("iflybuds")) {
                        // parseUrl leaves params null when there is no query; the empty map lets
                        // the lookups below return null instead of throwing.
                        UrlParts parts = parseUrl(url);
                        if (parts.params == null) {
                            parts.params = new HashMap<String, String>();
                        }
                        if (!TextUtils.isEmpty(parts.url)) {
                            // Uses contains rather than equals, checked in this order; the generic
                            // web test comes last because web_back and web_close links also
                            // contain its text.
                            if (parts.url.contains("iflybuds://native_share")) {
                                if (parts.params.containsKey("image")) {//分享图片
                                    String image = parts.params.get("image");
                                    AppLogger.logVerbose("BrowserView", "image:" + image);
                                    if (TextUtils.isEmpty(image)) {
                                        return false;
                                    }
                                    String imageUri = URLDecoder.decode(image); //字符串解码，为url
                                    String scene = parts.params.get("scene");
                                    if (TextUtils.isEmpty(scene)) {
                                        return false;
                                    }
                                    // Scene wx_friend maps to target 0 and wx_timeline to 1; any
                                    // other scene shares nothing but still returns true.
                                    if (scene.equals("wx_friend")) {
                                        WeChatHelper.getInstance().loadAndShareImage(imageUri, 0);
                                    } else if (scene.equals("wx_timeline")) {
                                        WeChatHelper.getInstance().loadAndShareImage(imageUri, 1);
                                    }
                                } else {
                                    // Webpage share: url, thumbnail, title and description are
                                    // URL-decoded, scene is used raw, and nothing is shared unless
                                    // both url and scene are present.
                                    String shareUrl = decodeParam(parts.params.get("url"));
                                    String scene = parts.params.get("scene");
                                    String thumbnail = decodeParam(parts.params.get("thumbnail"));
                                    String title = decodeParam(parts.params.get("title"));
                                    String description = decodeParam(parts.params.get("description"));
                                    if (!TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(scene)) {
                                        if (scene.equals("wx_friend")) {
                                            WeChatHelper.getInstance().loadAndShareWebpage(shareUrl, title, description, thumbnail, 0);
                                        } else if (scene.equals("wx_timeline")) {
                                            WeChatHelper.getInstance().loadAndShareWebpage(shareUrl, title, description, thumbnail, 1);
                                        }
                                    }
                                }
                            } else if (parts.url.contains("iflybuds://web_back")) {
                                // Back and close requests go only to the listener; with none set
                                // the link is swallowed.
                                if (getUrlListener(BrowserView.this) != null) {
                                    getUrlListener(BrowserView.this).onBackRequested();
                                }
                            } else if (parts.url.contains("iflybuds://web_close")) {
                                if (getUrlListener(BrowserView.this) != null) {
                                    getUrlListener(BrowserView.this).onCloseRequested();
                                }
                            } else if (parts.url.contains("iflybuds://web")) {//启动活动页
                                // The target url is decoded here, title and searchUrl only when
                                // non-empty, while the search and back_icon flags are compared raw
                                // against "1".
                                String h5Url = decodeParam(parts.params.get("url"));
                                String title = parts.params.get("title");
                                String isSearchButton = parts.params.get("search");
                                String backIcon = parts.params.get("back_icon");
                                String searchUrl = "";
                                if (!TextUtils.isEmpty(parts.params.get("searchUrl"))) {
                                    searchUrl = URLDecoder.decode(parts.params.get("searchUrl"));
                                }
                                if (!TextUtils.isEmpty(title)) {
                                    title = URLDecoder.decode(title);
                                }
                                if (!TextUtils.isEmpty(h5Url)) {
                                    if (h5Url.contains("/map/store")) {  //附带当前位置的经纬度
                                        TencentLocation location = LocationManager2.getInstance().getLocation();
                                        // Appends coordinates with '&' or '?' as needed, so
                                        // "/map/store" becomes "/map/store?lat=..&lng=.."; without
                                        // a location fix it only makes sure a '?' is present.
                                        if (location != null) {
                                            h5Url = h5Url + (h5Url.contains("?") ? "&" : "?") + "lat=" + location.getLatitude() + "&lng=" + location.getLongitude();
                                        } else {
                                            h5Url = h5Url.contains("?") ? h5Url : h5Url + "?";
                                        }
                                    }
                                    // Starts a new page screen from the application context, which
                                    // needs FLAG_ACTIVITY_NEW_TASK; nothing opens when the decoded
                                    // url is empty.
                                    Intent intent = new Intent(BaseApp.getAppContext(), WebViewActivity.class);
                                    intent.putExtra("url", h5Url);
                                    intent.putExtra("title", title);
                                    // search=1 adds a search button whose target is searchUrl, or
                                    // the default discovery search address when searchUrl is
                                    // empty.
                                    if ("1".equals(isSearchButton)) {
                                        intent.putExtra("right_img_id", R.mipmap.icon_search);
                                        if (TextUtils.isEmpty(searchUrl)) {
                                            intent.putExtra("right_url", UrlConfig.discoverySearchUrl);
                                        } else {
                                            intent.putExtra("right_url", searchUrl);
                                        }
                                    }
                                    if ("1".equals(backIcon)) {
                                        intent.putExtra("back_icon", R.mipmap.ic_float_captions_shrink);
                                    }
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    BaseApp.getAppContext().startActivity(intent);
                                }
                            }
                        }
                    } else {
                        //其他的URL则会开启一个Act，然后选择浏览器打开
                        Intent intent;
                        // Any other scheme becomes a view intent for the system to resolve.
                        try {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } catch (Exception e) {
                            AppLogger.logError("BrowserView", "Exception: " + e.getLocalizedMessage());
                            return false;
                        }
                        try {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Links containing ".apk" skip this launch and get a separate
                            // browsable intent below; a missing handler is only logged, and true
                            // is still returned so the web view does not load the link.
                            if (!url.contains(".apk")) {
                                getHostContext(BrowserView.this).startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {
                            AppLogger.logError("BrowserView", "ActivityNotFoundException: " + e.getLocalizedMessage());
                        }

                        if (url.contains(".apk")) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.addCategory(Intent.CATEGORY_BROWSABLE);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setData(Uri.parse(url));
                            try {
                                getHostContext(BrowserView.this).startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                AppLogger.logError("BrowserView", "ActivityNotFoundException: " + e.getLocalizedMessage());
                            }
                        }
                    }
                    return true;
                }
            }

            // Reports the final URL to the listener, then writes a fixed device key into the
            // page's localStorage after every finished load.
            @Override
            public void onPageFinished(WebView view, String url) {
                AppLogger.logDebug("BrowserView", "onPageFinished url: " + url);
                super.onPageFinished(view, url);
                if (getUrlListener(BrowserView.this) != null) {
                    getUrlListener(BrowserView.this).onUrlChanged(url);
                }
                view.evaluateJavascript("window.localStorage.setItem('" + "device" + "','" + "iflybuds" + "');", null);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                AppLogger.logDebug("BrowserView", "onPageStarted url: " + url);
                super.onPageStarted(view, url, favicon);
                // Resetting here keeps the 100% check in onReceivedError from ignoring errors on
                // the new page.
                progressPercent = 0;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                AppLogger.logDebug("BrowserView", "onReceivedError error: " + error.getErrorCode() + " - " + error.getDescription() + "  mProgressInPercent:" + progressPercent);
                super.onReceivedError(view, request, error);
                int errorCode = error.getErrorCode();
                // Ignored: errors after the page reached 100%, errors outside the main frame, and
                // any code other than connect, timeout and host-lookup failures.
                if (progressPercent == 100) {
                    return;
                }
                if (!request.isForMainFrame()) {
                    return;
                }
                if (errorCode == WebViewClient.ERROR_CONNECT //连接失败
                        || errorCode == WebViewClient.ERROR_TIMEOUT //链接超时
                        || errorCode == WebViewClient.ERROR_HOST_LOOKUP) {//DNS错误
                    // A request carrying a non-empty Range header counts as a partial fetch and
                    // does not raise the error panel.
                    Map<String, String> headerMap = request.getRequestHeaders();
                    if (headerMap != null && headerMap.containsKey("Range") && !TextUtils.isEmpty(headerMap.get("Range"))) {
                        return;
                    } else {
                        // The panel is only shown here; updateErrorLayout hides it on loadUrl or
                        // after a refresh once the network is validated.
                        getErrorLayout(BrowserView.this).setVisibility(VISIBLE);
                    }

                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppLogger.logDebug("BrowserView", "shouldOverrideUrlLoading url: " + url);
                if (handleUrl(view, url)) {
                    return true;
                } else {
                    //内部跳转
                    view.loadUrl(url);
                    return true;
                }
            }


        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                if (getChromeClient(BrowserView.this) != null) {
                    getChromeClient(BrowserView.this).onHideCustomView();
                } else {
                    super.onHideCustomView();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                AppLogger.logDebug("BrowserView", "onProgressChanged progressInPercent: " + newProgress);
                super.onProgressChanged(view, newProgress);
                // Progress is stored for onReceivedError; the bar gets the value but is set to
                // GONE in both branches.
                progressPercent = newProgress;
                getProgressBar(BrowserView.this).setProgress(newProgress);
                if (newProgress != 100) {
                    getProgressBar(BrowserView.this).setVisibility(GONE);
                } else {
                    getProgressBar(BrowserView.this).setVisibility(GONE);
                }
                if (getChromeClient(BrowserView.this) != null) {
                    getChromeClient(BrowserView.this).onProgressChanged(view, newProgress);
                }
                // The first progress above zero after a refresh marks the reload as started, which
                // lets the pending refreshRunnable update the error panel on its next run.
                if (!getCanRefresh(BrowserView.this) && newProgress > 0) {
                    setCanRefresh(BrowserView.this, true);
                    AppLogger.logDebug("BrowserView", "onProgressChanged canRefresh is true ");
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                AppLogger.logDebug("BrowserView", "onReceivedTitle title: " + title);
                super.onReceivedTitle(view, title);
                if (getChromeClient(BrowserView.this) != null) {
                    // Without a validated network the outside client receives an empty title
                    // instead of the page title.
                    if (NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                        getChromeClient(BrowserView.this).onReceivedTitle(view, title);
                    } else {
                        getChromeClient(BrowserView.this).onReceivedTitle(view, "");
                    }
                }
            }

            @Override
            public void onRequestFocus(WebView view) {
                if (getChromeClient(BrowserView.this) != null) {
                    getChromeClient(BrowserView.this).onRequestFocus(view);
                } else {
                    super.onRequestFocus(view);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (getChromeClient(BrowserView.this) != null) {
                    getChromeClient(BrowserView.this).onShowCustomView(view, callback);
                } else {
                    super.onShowCustomView(view, callback);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Only one request is kept: an older callback is answered with null before it is
                // replaced, because the web view expects every callback to be answered.
                if (getFilePathCallback(BrowserView.this) != null) {
                    getFilePathCallback(BrowserView.this).onReceiveValue(null);
                }
                setFilePathCallback(BrowserView.this, filePathCallback);
                try {
                    Intent intent = fileChooserParams.createIntent();
                    // Multi-select mode adds EXTRA_ALLOW_MULTIPLE so the picker can return several
                    // items, which onActivityResult reads from ClipData.
                    if (fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE) {
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    }
                    Intent chooserIntent = Intent.createChooser(intent, null);
                    // Request code 1001 must match the check in onActivityResult, and the host
                    // activity has to forward its result there.
                    if (getHostContext(BrowserView.this) instanceof Activity) {
                        ((Activity) getHostContext(BrowserView.this)).startActivityForResult(chooserIntent, 1001);
                    } else {
                        // 当context不是activity时，直接回调null
                        getFilePathCallback(BrowserView.this).onReceiveValue(null);
                        setFilePathCallback(BrowserView.this, null);
                    }
                    // Returning true tells the web view the callback will be answered later.
                    return true;
                } catch (ActivityNotFoundException e) {
                    AppLogger.logError("BrowserView", "onShowFileChooser ActivityNotFoundException: " + e.getLocalizedMessage());
                    getFilePathCallback(BrowserView.this).onReceiveValue(null);
                    setFilePathCallback(BrowserView.this, null);
                    return false;
                }
            }
        });
        // setAcceptCookie applies to the whole app, while the third-party cookie setting applies
        // to this web view only.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        cookieManager.setAcceptCookie(true);
    }

    /**
     * Sets the error panel from the current network state before loading, so an offline start
     * shows it at once; the load itself still runs.
     */
    public void loadUrl(final String url) {
        AppLogger.logDebug("BrowserView", "loadUrl: url = [" + url + "]");
        updateErrorLayout();
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Ignores other request codes, and results that arrive with no pending callback. A cancelled
     * pick answers null; several picks come from ClipData, so three chosen files give a
     * three-element array; otherwise the single data Uri is used. The callback is cleared after
     * each answer.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1001 && filePathCallback != null) {
            Uri[] result = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        result = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            result[i] = clipData.getItemAt(i).getUri();
                        }
                    } else if (intent.getData() != null) {
                        result = new Uri[]{intent.getData()};
                    }
                }
            }
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
    }

    /**
     * Refresh button in the error panel, wired to onRefreshClick in initView.
     */
    public TextView refreshButton;

    /**
     * Shows the error panel exactly when the network manager reports no validated internet
     * connection, and hides it otherwise.
     */
    public final void updateErrorLayout() {
        if (NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
            errorLayout.setVisibility(GONE);
        } else {
            errorLayout.setVisibility(VISIBLE);
        }
    }

    public void setUrlListener(WebViewActivity.UrlListener listener) {
        this.urlListener = listener;
    }

    /**
     * Static accessors used by the anonymous clients and refreshRunnable; each reads or writes the
     * given view's field directly, so changes take effect at once.
     */
    public static Context getHostContext(BrowserView view) {
        return view.context;
    }

    public static LinearLayout getErrorLayout(BrowserView view) {
        return view.errorLayout;
    }

    /**
     * Raw ValueCallback type; the callers store either null or the chooser's Uri[] callback.
     */
    public static ValueCallback getFilePathCallback(BrowserView view) {
        return view.filePathCallback;
    }

    public static NumberProgressBar getProgressBar(BrowserView view) {
        return view.progressBar;
    }

    public static WebChromeClient getChromeClient(BrowserView view) {
        return view.chromeClient;
    }

    public static ObservableX5WebView getWebView(BrowserView view) {
        return view.webView;
    }

    public static WebViewActivity.UrlListener getUrlListener(BrowserView view) {
        return view.urlListener;
    }

    public static boolean getCanRefresh(BrowserView view) {
        return view.canRefresh;
    }

    public static void setCanRefresh(BrowserView view, boolean flag) {
        view.canRefresh = flag;
    }

    public static void setFilePathCallback(BrowserView view, ValueCallback value) {
        view.filePathCallback = value;
    }

    public static void refreshErrorLayout(BrowserView view) {
        view.updateErrorLayout();
    }

    /**
     * Also false when the web view is null, so callers can test it before calling goBack.
     */
    public boolean canWebGoBack() {
        return webView != null && webView.canGoBack();
    }

    /**
     * Passes null through so absent query keys stay null; the one-argument URLDecoder.decode uses
     * the platform default charset.
     */
    private static String decodeParam(String value) {
        return value == null ? null : URLDecoder.decode(value);
    }

    /**
     * Result of parseUrl: empty or null input leaves both fields null, url is the part before the
     * first '?', and params stays null when there is no query.
     */
    public static class UrlParts {
        public String url;
        public Map<String, String> params;
    }

    /**
     * Sets the outside client that the inner chrome client forwards to; it does not replace the
     * web view's own chrome client.
     */
    public void setWebChromeClient(WebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }
}
