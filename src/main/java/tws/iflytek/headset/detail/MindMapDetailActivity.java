/*
 * Shows a mind map full-screen in landscape inside a WebView that loads the mind-map page with a
 * JS bridge attached. The markMap text comes in through the launch intent and is kept hidden until
 * the page calls back through JsApiBridge. That callback sends the text to the page's "render"
 * function and makes the WebView visible 300 ms later. The fit and zoom buttons call the page's
 * "fit" and "rescale" functions through WebViewJsBridge.
 */
package tws.iflytek.headset.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import jsbridge.WebViewJsBridge;
import log.AppLogger;
import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityMindmapDetailBinding;
import tws.retrofit.UrlConfig;

public class MindMapDetailActivity extends BaseVBActivity<ActivityMindmapDetailBinding> {
    public String markMap;
    /**
     * A single JSON object reused for every render call; each call overwrites its "content" key
     * rather than building a new object.
     */
    public final JSONObject renderParams = new JSONObject();

    /**
     * The text travels as the "markMap" extra, and initData reads it back under the same key.
     */
    public static void openMindMap(Context context, String markMap) {
        Intent intent = new Intent(context, MindMapDetailActivity.class);
        intent.putExtra("markMap", markMap);
        context.startActivity(intent);
    }

    /**
     * The success flag is not checked, so whatever markMap holds at this point is rendered,
     * including null if the extra was missing.
     */
    private void onWebViewLoaded(boolean success) {
        renderMindMap(markMap);

        // 先渲染脑图，延时后再显示WebView
        getBinding().wvMap.postDelayed(this::showWebView, 300);
    }

    @Override
    public int getNavigationBarColor() {
        return Color.parseColor("#161923");
    }

    @Override
    public void initListener() {
        super.initListener();
        getBinding().llExitFullscreen.setOnClickListener(this::onBackClicked);
        getBinding().ivFit.setOnClickListener(this::onFitClicked);
        getBinding().ivZoomIn.setOnClickListener(this::onZoomInClicked);
        getBinding().ivZoomOut.setOnClickListener(this::onZoomOutClicked);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        super.initData();

        markMap = getIntent().getStringExtra("markMap");

        // 激活JS特性
        getBinding().wvMap.getSettings().setJavaScriptEnabled(true);

        getBinding().wvMap.getSettings().setAllowFileAccess(true);

        getBinding().wvMap.getSettings().setAllowContentAccess(true);

        // Registered before loadUrl so the page can reach the bridge while it loads; the bridge's
        // load callback, not onPageFinished, is what starts rendering.
        getBinding().wvMap.addJavascriptObject(new JsApiBridge(null, this::onWebViewLoaded), null);

        // 加载网页
        getBinding().wvMap.loadUrl(UrlConfig.mindMapViewUrl(true, true));

        // The WebView stays invisible until showWebView runs from the delayed post in
        // onWebViewLoaded.
        getBinding().wvMap.setVisibility(View.INVISIBLE);

        // This client only logs the finished URL and does not trigger rendering.
        getBinding().wvMap.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AppLogger.logDebug("MindMapDetailActivity", "onPageFinished url: " + url);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //强制横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed here after the base class teardown, so no bridge calls should
        // reach it afterwards.
        getBinding().wvMap.destroy();
    }

    public final void renderMindMap(String markMap) {
        this.markMap = markMap;
        // If the put fails, the failure is only logged and "render" is still called with whatever
        // renderParams already held.
        try {
            renderParams.put("content", markMap);
        } catch (JSONException e) {
            AppLogger.logWarnThrowable("MindMapDetailActivity", "渲染脑图失败: ", e);
        }
        AppLogger.logDebug("MindMapDetailActivity", "渲染脑图: markMap: " + markMap);
        WebViewJsBridge.callJs(getBinding().wvMap, "render", new Object[]{renderParams});
    }

    private void showWebView() {
        getBinding().wvMap.setVisibility(View.VISIBLE);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onFitClicked(View view) {
        WebViewJsBridge.callJs(getBinding().wvMap, "fit", new Object[0]);
    }

    private void onZoomInClicked(View view) {
        // The zoom factors are reciprocals, so one zoom in followed by one zoom out returns to the
        // same scale (1.25 × 0.8 = 1).
        WebViewJsBridge.callJs(getBinding().wvMap, "rescale", new Object[]{1.25});
    }

    private void onZoomOutClicked(View view) {
        WebViewJsBridge.callJs(getBinding().wvMap, "rescale", new Object[]{0.8});
    }
}
