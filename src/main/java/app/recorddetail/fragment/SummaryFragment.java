/*
 * Shows a recording's AI summary in a WebView page and switches between loading, error, empty and
 * content layouts around it. View-model LiveData (record card, summary, evaluation, retry state,
 * paddings) drives setViewState and renderSummary, which push JSON to the page through the
 * "render" and "updateState" JavaScript calls. The page reports that it is mounted through
 * webListener. Until then, content states are rolled back in viewState while renderState keeps the
 * request, and mounting re-renders the text and re-applies renderState. The copy, personalise,
 * requirement and dissatisfied popups share the single popupWindow field, dim the background and
 * flag the popup as showing on the view model.
 */
package app.recorddetail.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import analytics.OpCodeManager;

import app.home2.ClickFilter;

import app.net.ResponseCallback2;

import app.todo.RecordAiManager;

import app.util.LanguageUtil;

import cloud.zallario.CloudManager;

import export.MindMapViewState;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import jsbridge.WebViewJsBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import log.AppLogger;

import network.NetworkManager;

import org.json.JSONException;
import org.json.JSONObject;

import settings.SettingsCache;

import tws.iflytek.databinding.FragmentSummaryBinding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.detail.JsApiBridge;
import tws.iflytek.headset.detail.ai.SummaryToDoResponse;
import tws.iflytek.headset.detail.ai.decode.entity.ChatGptEntity;
import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.headset.engien.entity.WebViSummaryBean;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.retrofit.UrlConfig;

/**
 * 摘要Tab
 */
public class SummaryFragment extends BaseFragment<RecordViewModel, FragmentSummaryBinding> {

    /**
     * Latest record from getRecordCardLive, set in onRecordChanged; retry and summary state 5 read
     * it, and it stays null until the first record arrives.
     */
    public RecordCardEntity recordCard;
    /**
     * Cached summary text, written by onRecordChanged (only for a non-empty record summary),
     * onSummaryUpdated and renderSummary; because loading state 3 renders "", entering loading
     * clears it.
     */
    public String summaryText;
    /**
     * Language of the summary; renderSummary turns it into the page's isRtl flag through
     * LanguageUtil.isRightToLeft.
     */
    public String summaryLang;
    /**
     * Bridge object exposed to the page's JavaScript, created in initWebView; its listener is
     * cleared in onDestroyView so later page callbacks no longer reach this fragment.
     */
    public JsApiBridge webController;
    // 当前摘要视图显示状态
    public int viewState;
    /**
     * Last state passed to setViewState, kept even when viewState is rolled back because the page
     * is not mounted; refreshRenderedSummary re-applies it after mounting.
     */
    public int renderState;
    /**
     * At most one popup is tracked; each show method dismisses the previous one first, and each
     * onDismiss callback sets this back to null.
     */
    public PopupWindow popupWindow;
    /**
     * Top and bottom paddings come from the offset and page-height LiveData and are summed into
     * the footer height by updatePaddingHeight.
     */
    public int topPadding;
    public int bottomPadding;
    /**
     * True once the page reports mounted; reset to false before a new markdown URL is loaded and
     * in onDestroyView, so content states wait for the new page.
     */
    public boolean pageMounted;
    /**
     * Main-looper handler for the posted appbar reports and the delayed footer layout request.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can cancel a pending delayed layout before a
     * new one is posted.
     */
    private final Runnable layoutHeightRunnable = this::requestLayoutHeight;
    /**
     * Evaluation sent with updateState: 1 or 0 from the evaluation entity, -1 for none; loading
     * state 3 resets it to -1.
     */
    public int evaluateResult = -1;
    /**
     * Reused JSON object; updateWebState overwrites its three keys in place on every call.
     */
    public final JSONObject feedbackJson = new JSONObject();

    /**
     * Reused JSON object for the "render" call, with its keys overwritten by each renderSummary.
     */
    public final JSONObject renderJson = new JSONObject();


    /**
     * Receives the page's mount state and feedback requests from JsApiBridge.
     */
    public final JsApiBridge.JsApiListener webListener = new JsApiBridge.JsApiListener() {
        @Override
        public void onStateChanged(boolean mounted) {
            // The mounted flag is stored before any re-render, so the setViewState call inside
            // refreshRenderedSummary takes the visible branch for states 1 and 4.
            pageMounted = mounted;
            if (pageMounted) {
                // Work that touches views and the WebView is moved to the UI thread.
                runOnUiThread(this::refreshRenderedSummary);
            }
        }

        @Override
        public void onSummaryRequest(int type, int result, ResponseCallback2<SummaryToDoResponse> observer) {
            // The page's request is answered with the dissatisfied popup, and the observer is
            // handed on to the view model's submitFeedback on submit.
            runOnUiThread(() -> showDissatisfied(observer));
        }

        private void showDissatisfied(ResponseCallback2<SummaryToDoResponse> observer) {
            showDissatisfiedPopup(observer);
        }

        // Replays what was requested while the page was loading. For example, a record with text
        // and a running task calls setViewState(4) before mounting, leaving viewState 3 and
        // renderState 4; on mount this renders with isCreating true and calls setViewState(4)
        // again, which now shows the WebView. Nothing happens while summaryText is empty.
        private void refreshRenderedSummary() {
            if (!TextUtils.isEmpty(summaryText)) {
                renderSummary(summaryText, renderState == 4);
                if (renderState != viewState) {
                    setViewState(renderState);
                }
            }
        }
    };

    /**
     * The bar's slots on this page: 1 export (the page type goes to the view model, whose export
     * dialog follows), 2 personalise, 3 refresh (regenerate with a requirement), 4 copy.
     */
    @Override
    public void applyShortcut(int shortcutId) {
        switch (shortcutId) {
            case 1:
                onFeedbackClick();
                break;
            case 2:
                onPersonalizeClick();
                break;
            case 3:
                onRequirementClick();
                break;
            case 4:
                onCopyClick();
                break;
            default:
                break;
        }
    }

    public static SummaryFragment newInstance() {
        return new SummaryFragment();
    }

    /**
     * Constant 1 identifies this page in emitPageType and in the MindMapViewState published by
     * refreshState.
     */
    public int getSummaryType() {
        return 1;
    }

    @Override
    public FragmentSummaryBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentSummaryBinding.inflate(inflater, container, false);
    }

    @Override
    public void observeViewModel() {
        // Each observer uses this fragment as lifecycle owner; page height feeds the bottom
        // padding and offset feeds the top padding.
        super.observeViewModel();
        getViewModel().getRecordCardLive().observe(this, this::onRecordChanged);
        getViewModel().getPageHeightLive().observe(this, this::onBottomPaddingChanged);
        getViewModel().getOffsetLive().observe(this, this::onTopPaddingChanged);
        getViewModel().getSummaryLive().observe(this, this::onSummaryUpdated);
        getViewModel().getSummaryEvaluateLive().observe(this, this::onEvaluateChanged);
        getViewModel().getStateLive().observe(this, this::onRetryStateChanged);
    }

    /**
     * Only state 8 from the view model acts here, showing the generation-error layout (2); every
     * other value is ignored.
     */
    private void onRetryStateChanged(Integer integer) {
        if (integer == 8) {
            setViewState(2);
        }
    }

    /**
     * These run from mainHandler, so they read viewState when they run, after any rollback in
     * setViewState. Slot 4 (copy, per applyShortcut) gets true only in state 1.
     */
    private void reportState4() {
        getViewModel().setAppbarStatus(1, 4, viewState == 1);
    }

    /**
     * Slot 3 gets true in the finished state 1 or the empty state 5.
     */
    private void reportState3() {
        getViewModel().setAppbarStatus(1, 3, viewState == 1 || viewState == 5);
    }

    /**
     * Slot 2 gets true in the same states 1 and 5 as slot 3.
     */
    private void reportState2() {
        getViewModel().setAppbarStatus(1, 2, viewState == 1 || viewState == 5);
    }

    /**
     * Maps the evaluation to 1, 0 or -1, where a null entity or any other result gives -1, and
     * resends updateState with isFinish true only in state 1.
     */
    private void onEvaluateChanged(ChatGptEntity entity) {
        AppLogger.logDebug("SummaryFragment", "摘要-摘要评价: " + entity);
        if (entity != null) {
            if (entity.getResult().intValue() == 1) {
                updateWebState(viewState == 1, 1, getViewModel().isCollapsed());
            } else if (entity.getResult().intValue() == 0) {
                updateWebState(viewState == 1, 0, getViewModel().isCollapsed());
            } else {
                updateWebState(viewState == 1, -1, getViewModel().isCollapsed());
            }
        } else {
            updateWebState(viewState == 1, -1, getViewModel().isCollapsed());
        }
    }

    /**
     * Maps the summary's generation state to a view state: 1 with text renders as still being
     * created and shows 4; 1 without text shows loading 3; 2 shows error 2; 5 shows finished 1 and
     * renders the final text; 4 shows empty 5; 7 shows the sensitive-word error 7. Any other state
     * leaves the view as is, though the cached text and language are still replaced.
     */
    private void onSummaryUpdated(WebViSummaryBean bean) {
        AppLogger.logDebug("SummaryFragment", "onChanged: " + bean);
        summaryText = bean.text;
        summaryLang = bean.lang;
        switch (bean.state) {
            case 1: {
                if (!TextUtils.isEmpty(summaryText)) {
                    renderSummary(summaryText, true);
                    setViewState(4);
                } else {
                    setViewState(3);
                }
                break;
            }
            case 2: {
                setViewState(2);
                break;
            }
            case 5: {
                setViewState(1);
                renderSummary(summaryText, false);
                // After the final summary, a mind map is requested only when the record does not
                // already have one.
                if (TextUtils.isEmpty(recordCard.getMind())) {
                    getViewModel().getMindMapTask();
                }
                break;
            }
            case 4: {
                setViewState(5);
                break;
            }
            case 7: {
                setViewState(7);
                break;
            }
        }
    }

    /**
     * Footer height is top padding + 16dp + bottom padding. For example, top 120px and bottom
     * 200px at density 3 (16dp = 48px) give 368px. Nothing happens when the height is unchanged.
     */
    public final void updatePaddingHeight() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getBinding().footer.getLayoutParams();
        int newHeight = topPadding + AndroidUtil.dip2px(BaseApp.getAppContext(), 16) + bottomPadding;
        if (params.height != newHeight) {
            params.height = newHeight;
            // 页面可见且摘要未展示时立即刷新，否则延迟刷新
            if (isResumed() && viewState != 1 && viewState != 4) {
                requestLayoutHeight();
            } else {
                // Removing the pending request first coalesces a burst of padding changes into one
                // layout 300 ms after the last change.
                mainHandler.removeCallbacks(layoutHeightRunnable);
                mainHandler.postDelayed(layoutHeightRunnable, 300);
            }
        }
    }

    public final void requestLayoutHeight() {
        getBinding().footer.requestLayout();
    }


    /**
     * A non-empty record summary replaces the cached text, and an empty one keeps it. Offline
     * without text, this shows no-content (8) when the view model is collapsed and error (2)
     * otherwise. Offline with text, it loads the offline markdown page and shows state 1. Online
     * without text, a collapsed view shows 8 and otherwise generation is requested, with the state
     * left to the summary LiveData. Online with text, task "120" absent or in state 5 gives
     * finished 1, and anything else gives generating 4.
     */
    private void onRecordChanged(RecordCardEntity entity) {
        this.recordCard = entity;
        String validRecordId = entity.getValidRecordId();
        AppLogger.logVerbose("SummaryFragment", "mSummary: " + summaryText + " entitySummary: " + entity.getSummary());
        AppLogger.logDebug("SummaryFragment", "onChanged: 有效ID: " + validRecordId + ", mPageMounted: " + pageMounted + ", OriginalUrl: " + getBinding().wvSummary.getOriginalUrl() + ", url: " + getBinding().wvSummary.getUrl());

        if (!TextUtils.isEmpty(entity.getSummary())) {
            summaryText = entity.getSummary();
            summaryLang = entity.getSummaryLang();
        }
        if (!NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
            // 网络没有连接
            if (TextUtils.isEmpty(summaryText)) {
                if (getViewModel().isCollapsed()) {
                    setViewState(8);
                } else {
                    setViewState(2);
                }
            } else {
                getBinding().wvSummary.loadUrl(UrlConfig.markdownViewUrl(true));
                setViewState(1);
            }
        } else {
            if (TextUtils.isEmpty(summaryText)) {
                AppLogger.logDebug("SummaryFragment", "无摘时请求生成摘要");
                if (getViewModel().isCollapsed()) {
                    setViewState(8);
                } else {
                    getViewModel().getSummaryTask(null);
                }
            } else {
                RecordAiManager.RecordAiTask task = getViewModel().getTask("120");
                AppLogger.logDebug("SummaryFragment", "onChanged: task: " + task + ", 状态: " + (task != null ? task.getCurrentState() : "null"));
                if (task == null || task.getCurrentState() == 5) {
                    setViewState(1);
                } else {
                    setViewState(4);
                }
            }
            // The markdown page is loaded only when the WebView is not already on it, so a repeat
            // record update does not reload and unmount a page that is showing.
            if (!UrlConfig.markdownUrl().equals(getBinding().wvSummary.getOriginalUrl())) {
                getBinding().wvSummary.loadUrl(UrlConfig.markdownUrl());
            }
        }

    }

    private void onTopPaddingChanged(Integer integer) {
        this.topPadding = integer;
        updatePaddingHeight();
    }

    private void onBottomPaddingChanged(Integer integer) {
        this.bottomPadding = integer;
        updatePaddingHeight();
    }

    /**
     * Rapid repeat clicks are dropped by ClickFilter. When online, an uploadable record that has
     * not been uploaded is queued for upload and only the loading state is shown, with no summary
     * request. Otherwise the method shows loading, requests a summary and reloads the markdown
     * page if needed. When offline, only a toast is shown.
     */
    private void onRetryClick(View v) {
        AppLogger.logDebug("SummaryFragment", "点击-摘要-重试");
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("SummaryFragment", "点击-摘要-重试-快速点击");
            return;
        }
        if (NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
            // 自动上传
            if (recordCard != null) {
                if (UserAccountManager.getInstance().isCloudAutoUpload()) {
                    if (recordCard.isCanUpload()) {
                        // Upload states 0 and 3 are the ones treated as needing an upload when
                        // cloud auto upload is on.
                        if (recordCard.getUploadState() == 0 || recordCard.getUploadState() == 3) {
                            AppLogger.logVerbose("SummaryFragment", "未上传, 自动上传");
                            CloudManager.getInstance().addUploadEntity(recordCard, null);
                            setViewState(3);
                            return;
                        }
                    }
                } else {
                    // With auto upload off and this setting false, a record that can upload but
                    // has no valid record id gets an upload task instead of a summary request.
                    if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD")) {
                        if (recordCard.isCanUpload() && TextUtils.isEmpty(recordCard.getValidRecordId())) {
                            CloudManager.getInstance().addUploadTask(recordCard, "云空间未开启-点击摘要重试");
                            setViewState(3);
                            return;
                        }
                    }
                }
            }

            // Loading is shown before the request, so a result the summary LiveData delivers later
            // moves on from state 3.
            setViewState(3);
            getViewModel().getSummaryTask(null);
            if (!Objects.equals(UrlConfig.markdownUrl(), getBinding().wvSummary.getOriginalUrl())) {
                // The page is marked unmounted before loading it, so states 1 and 4 roll back
                // until the new page reports mounted.
                pageMounted = false;
                getBinding().wvSummary.loadUrl(UrlConfig.markdownUrl());
            }
        } else {
            ToastUtils.showToast(R.string.t_no_net_check_setting);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListeners() {
        super.initListeners();
        getBinding().retry.setOnClickListener(this::onRetryClick);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initWebView() {
        super.initWebView();
        // The bridge gets the view model and webListener, and it is registered below with
        // addJavascriptObject, so the page calls back into it.
        webController = new JsApiBridge(getViewModel(), webListener);
        webController.setTagSuffix("SummaryFragment");
        // Marks the page unmounted directly through the listener; with false no re-render runs.
        webListener.onStateChanged(false);
        // JavaScript is required for the "render", "updateState" and "extractText" calls and for
        // the bridge object.
        getBinding().wvSummary.getSettings().setJavaScriptEnabled(true);
        getBinding().wvSummary.getSettings().setAllowFileAccess(true);
        getBinding().wvSummary.getSettings().setAllowContentAccess(true);
        getBinding().wvSummary.getSettings().setDomStorageEnabled(true);
        getBinding().wvSummary.getSettings().setTextZoom(100);
        getBinding().wvSummary.getSettings().setSupportZoom(true);
        getBinding().wvSummary.getSettings().setBuiltInZoomControls(false);
        getBinding().wvSummary.getSettings().setUseWideViewPort(true);
        getBinding().wvSummary.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getBinding().wvSummary.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getBinding().wvSummary.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        getBinding().wvSummary.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        getBinding().wvSummary.addJavascriptObject(webController, null);
        // Transparent background (colour 0, alpha 0) so the fragment's own background shows behind
        // the page.
        getBinding().wvSummary.setBackgroundColor(0);
        getBinding().wvSummary.getBackground().setAlpha(0);
        getBinding().wvSummary.setOverScrollMode(View.OVER_SCROLL_NEVER);
        getBinding().wvSummary.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getBinding().wvSummary.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll deltas are forwarded only while the finished summary (state 1) is shown;
                // for example, scrolling from 300 to 340 sends 40.
                if (viewState == 1) {
                    getViewModel().setScrollDistance(scrollY - oldScrollY);
                }
            }
        });
        getBinding().wvSummary.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                AppLogger.logDebug("SummaryFragment", "onPageFinished url: " + url + ", originUrl: " + webView.getOriginalUrl());
            }

        });
        // Starts in loading on a blank page; the markdown page itself is loaded later by
        // onRecordChanged, retry or regeneration.
        setViewState(3);
        getBinding().wvSummary.loadUrl("about:blank");
        // The retry button is hidden when the view model is collapsed, where empty summaries show
        // state 8 instead of the error layout.
        getBinding().retry.setVisibility(getViewModel().isCollapsed() ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores the evaluation, writes isFinish, evaluate and isRecycleBin into the shared JSON and
     * calls the page's "updateState". A JSON failure is logged, and the call is still made with
     * whatever the object holds.
     */
    public final void updateWebState(boolean isFinish, int evaluate, boolean isRecycleBin) {
        AppLogger.logDebug("SummaryFragment", "设置状态: " + feedbackJson + " ==> " + isFinish + ", result: " + evaluate);
        this.evaluateResult = evaluate;
        try {
            feedbackJson.put("isFinish", isFinish);
            feedbackJson.put("evaluate", evaluate);
            feedbackJson.put("isRecycleBin", isRecycleBin);
        } catch (JSONException e) {
            AppLogger.logWarnThrowable("SummaryFragment", "设置状态失败: ", e);
        }
        WebViewJsBridge.callJs(getBinding().wvSummary, "updateState", new Object[]{feedbackJson});
    }

    /**
     * Every view-state change goes through here. A call with the current state does nothing unless
     * another state is still deferred, so repeats never reset layouts or resend data. renderState
     * always keeps the requested state.
     * viewState can be rolled back below, and renderState is what the page re-applies once it
     * reports mounted.
     */
    public final void setViewState(int newState) {
        // Also runs when newState equals viewState but differs from renderState, which is the case
        // after a rollback, so a repeated request for 1 or 4 is retried once the page mounts.
        if (newState != viewState || newState != renderState) {
            AppLogger.logDebug("SummaryFragment", "更新视图状态-摘要: " + JsApiBridge.stateName(viewState) + " ==> " + JsApiBridge.stateName(newState) + ", mPageMounted: " + pageMounted);
            // Needed for the rollback in states 1 and 4, which restores the state shown before
            // this call.
            int oldState = viewState;
            viewState = newState;
            renderState = newState;
            switch (newState) {
                case 8: {
                    // 无数据
                    getBinding().wvSummary.setVisibility(View.INVISIBLE);
                    getBinding().llError.setVisibility(View.VISIBLE);
                    getBinding().llLoading.setVisibility(View.INVISIBLE);
                    getBinding().llEmpty.setVisibility(View.INVISIBLE);
                    getBinding().tvError.setText(R.string.t_no_content);
                    break;
                }
                case 7: {
                    getBinding().wvSummary.setVisibility(View.INVISIBLE);
                    getBinding().llError.setVisibility(View.VISIBLE);
                    getBinding().llLoading.setVisibility(View.INVISIBLE);
                    getBinding().llEmpty.setVisibility(View.INVISIBLE);
                    getBinding().tvError.setText(R.string.t_sensitive_word_error);
                    break;
                }
                case 5: {
                    getBinding().wvSummary.setVisibility(View.INVISIBLE);
                    getBinding().llError.setVisibility(View.INVISIBLE);
                    getBinding().llLoading.setVisibility(View.INVISIBLE);
                    getBinding().llEmpty.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    getBinding().wvSummary.setVisibility(View.INVISIBLE);
                    getBinding().llError.setVisibility(View.VISIBLE);
                    getBinding().llLoading.setVisibility(View.INVISIBLE);
                    getBinding().llEmpty.setVisibility(View.INVISIBLE);
                    getBinding().tvError.setText(R.string.t_generate_error);
                    break;
                }
                case 3: {
                    getBinding().llError.setVisibility(View.INVISIBLE);
                    getBinding().llLoading.setVisibility(View.VISIBLE);
                    getBinding().llEmpty.setVisibility(View.INVISIBLE);
                    // Loading resets the evaluation and tells the page the summary is unfinished,
                    // then renders "" as creating, which also clears summaryText before the
                    // WebView is hidden.
                    evaluateResult = -1;
                    updateWebState(false, -1, getViewModel().isCollapsed());
                    renderSummary("", true);
                    getBinding().wvSummary.setVisibility(View.INVISIBLE);
                    break;
                }
                case 4:
                case 1: {
                    // Content states show the WebView only once the page is mounted; state 1 also
                    // asks the view model for the evaluation, which returns through
                    // onEvaluateChanged.
                    if (pageMounted) {
                        getBinding().wvSummary.setVisibility(View.VISIBLE);
                        getBinding().llError.setVisibility(View.INVISIBLE);
                        getBinding().llLoading.setVisibility(View.GONE);
                        getBinding().llEmpty.setVisibility(View.INVISIBLE);
                        if (newState == 1) {
                            getViewModel().queryEvaluate();
                        }
                    } else {
                        // Without a mounted page, viewState returns to the previous state, except
                        // that a request for 4 from anything other than loading reports 3. For
                        // example, old 2 with a request for 4 gives viewState 3 and renderState 4.
                        // Layout visibility is left as the earlier state set it.
                        if (newState == 4 && oldState != 3) {
                            AppLogger.logDebug("SummaryFragment", "更新视图状态-摘要: 页面未加载完成, 且上个状态非加载中: " + JsApiBridge.stateName(oldState));
                            oldState = 3;
                        }
                        viewState = oldState;
                        AppLogger.logDebug("SummaryFragment", "更新视图状态-摘要: 页面未加载完成, 回滚状态 " + JsApiBridge.stateName(newState) + " ==> " + JsApiBridge.stateName(viewState));
                    }
                    break;
                }
            }
            // The three appbar reports are posted, and the page type, page state and updateState
            // all use viewState after any rollback.
            mainHandler.post(this::reportState4);
            mainHandler.post(this::reportState3);
            mainHandler.post(this::reportState2);
            getViewModel().setPageType(viewState);
            updateWebState(viewState == 1, evaluateResult, getViewModel().isCollapsed());
            refreshState();
        }
    }

    /**
     * Publishes the pair (summary type 1, current viewState) to the view model.
     */
    public final void refreshState() {
        getViewModel().setPageState(new MindMapViewState(getSummaryType(), viewState));
    }

    /**
     * 渲染摘要
     *
     * @param summary    摘要文本
     * @param isCreating 是否是生成中
     */
    public final void renderSummary(String summary, boolean isCreating) {
        // Overwrites summaryText with whatever is rendered, so the cached text always matches the
        // last render call, including "".
        this.summaryText = summary;
        try {
            renderJson.put("isCreating", isCreating);
            renderJson.put("isRtl", LanguageUtil.isRightToLeft(summaryLang));
            renderJson.put("content", summary);
        } catch (JSONException e) {
            AppLogger.logWarnThrowable("SummaryFragment", "渲染摘要失败: ", e);
        }
        WebViewJsBridge.callJs(getBinding().wvSummary, "render", new Object[]{renderJson});
    }


    @Override
    public void onResume() {
        // Passes 1 as the page type on resume, while setViewState passes viewState, and then
        // republishes the page state.
        super.onResume();
        getViewModel().setPageType(1);
        refreshState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is detached and the pending layout removed before the WebView is destroyed,
        // so no page callback or delayed request acts on a destroyed view.
        if (webController != null) {
            webController.setListener(null);
        }
        mainHandler.removeCallbacks(layoutHeightRunnable);
        getBinding().wvSummary.destroy();
        pageMounted = false;
    }


    @Override
    public void onFeedbackClick() {
        submitFeedback();
    }

    @Override
    public void onPersonalizeClick() {
        showPersonalizePopup();
    }

    @Override
    public void onRequirementClick() {
        showRequirementPopup();
    }

    @Override
    public void onCopyClick() {
        showCopyPopup();
    }

    public final void submitFeedback() {
        // Sends this page's summary type (1) to the view model as the page type.
        getViewModel().emitPageType(getSummaryType());
    }

    /**
     * The popup pattern shared by the four show methods: dismiss any current popup, stop if the
     * fragment has no activity, build the popup, dim the window to half alpha, show it at the
     * bottom of the decor view and flag it as showing. onDismiss restores alpha 1, clears the flag
     * and drops the reference.
     */
    public final void showDissatisfiedPopup(ResponseCallback2<SummaryToDoResponse> callback) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        popupWindow = PopWindowHelper.createDissatisfiedPopup(activity, new PopWindowHelper.DissatisfiedListener() {
            @Override
            public void onSubmit(List<Integer> reasonIds, String desc) {
                AppLogger.logDebug("SummaryFragment", "点击-摘要-不满意: " + reasonIds + ", 描述: " + desc);
                // The chosen reason ids and description go to the view model with the page's
                // callback, so the page receives the submission result.
                getViewModel().submitFeedback(1, 0, reasonIds, desc, callback);
            }

            @Override
            public void onDismiss() {
                getViewModel().setPopupShowing(false);
                setBackgroundAlpha(1.0F);
                popupWindow = null;
            }
        });
        setBackgroundAlpha(0.5F);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        getViewModel().setPopupShowing(true);
    }

    public final void showCopyPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // On copy, the page's "extractText" result is read: textOnly selects "markdown_innerHtml"
        // and otherwise "markdown", and optString gives "" for a missing key. A null result copies
        // nothing and shows no toast.
        popupWindow = PopWindowHelper.createCopyPopup(activity, new PopWindowHelper.CopyListener() {
            @Override
            public void onCopy(boolean textOnly) {
                AppLogger.logDebug("SummaryFragment", "点击-摘要复制: " + (textOnly ? "仅文本" : "文本和格式"));
                WebViewJsBridge.callJsForResult(getBinding().wvSummary, "extractText", new Object[0],
                        new Function1<JSONObject, Unit>() {
                            @Override
                            public Unit invoke(JSONObject result) {
                                AppLogger.logDebug("SummaryFragment", "复制结果: " + result);
                                if (result != null) {
                                    String text = result.optString(textOnly ? "markdown_innerHtml" : "markdown");
                                    ((ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE))
                                            .setPrimaryClip(ClipData.newPlainText("Label", text));
                                    ToastUtils.show(AndroidUtil.getString(R.string.t_copied));
                                }
                                return null;
                            }
                        });
            }

            @Override
            public void onDismiss() {
                getViewModel().setPopupShowing(false);
                setBackgroundAlpha(1.0F);
                popupWindow = null;
            }
        });
        setBackgroundAlpha(0.5F);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        getViewModel().setPopupShowing(true);
    }

    /**
     * Network is checked before the activity, so offline use only shows a toast. The popup offers
     * the "general" and "summary" settings.
     */
    public final void showPersonalizePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (!NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_no_net_check_setting));
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        popupWindow = PopWindowHelper.createPersonalizePopup(activity, new String[]{"general", "summary"}, new PopWindowHelper.PersonalizeListener() {
            @Override
            public void onResult(boolean isChange) {
                AppLogger.logDebug("SummaryFragment", "点击-摘要-个性设置: " + (isChange ? "发生变化" : "未发生变化"));
                // A change replaces popupWindow with a confirmation popup. The showing flag is not
                // set again here; the one set when this popup opened is cleared by the
                // confirmation's onDismiss.
                if (isChange) {
                    // 个性设置有变化时确认是否重新生成摘要
                    popupWindow = PopWindowHelper.createConfirmPopup(activity,
                            AndroidUtil.getString(R.string.t_regenerate_summary),
                            AndroidUtil.getString(R.string.t_regenerate_summary_tips),
                            new PopWindowHelper.DoubleConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    AppLogger.logDebug("SummaryFragment", "点击-摘要-个性设置-重新生成");
                                    // Regeneration runs without a requirement text; loading is
                                    // shown only when the returned task is in state 1 or 0, and a
                                    // null task leaves the view unchanged.
                                    RecordAiManager.RecordAiTask task = getViewModel().getSummaryTask(null);
                                    if (task != null && (task.getCurrentState() == 1 || task.getCurrentState() == 0)) {
                                        setViewState(3);
                                    }
                                    // Marks the page unmounted and reloads it only when the
                                    // WebView is on a different URL, so content waits for the new
                                    // page.
                                    if (!Objects.equals(UrlConfig.markdownUrl(), getBinding().wvSummary.getOriginalUrl())) {
                                        pageMounted = false;
                                        getBinding().wvSummary.loadUrl(UrlConfig.markdownUrl());
                                    }
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("type", "summary");
                                    // Reports event A0367 with type "summary", the same event the
                                    // requirement popup sends.
                                    OpCodeManager.getInstance().onEvent("A0367", map);
                                }

                                @Override
                                public void onCancel() {
                                    AppLogger.logDebug("SummaryFragment", "点击-摘要-个性设置-取消重新生成");
                                }

                                @Override
                                public void onDismiss() {
                                    getViewModel().setPopupShowing(false);
                                    setBackgroundAlpha(1.0F);
                                    popupWindow = null;
                                }
                            });
                    setBackgroundAlpha(0.5F);
                    popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                } else {
                    // With no change, the flag and alpha are reset here because no confirmation
                    // popup follows.
                    getViewModel().setPopupShowing(false);
                    setBackgroundAlpha(1.0F);
                    popupWindow = null;
                }
            }
        });
        setBackgroundAlpha(0.5F);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        getViewModel().setPopupShowing(true);
    }

    /**
     * Requires network first; the submitted requirement text goes to getSummaryTask, and then the
     * same state 1/0 loading rule and page reload as personalise regeneration apply.
     */
    public final void showRequirementPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (!NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_no_net_check_setting));
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        popupWindow = PopWindowHelper.createRequirementPopup(activity, new PopWindowHelper.RequirementListener() {
            @Override
            public void onSubmit(CharSequence text) {
                RecordAiManager.RecordAiTask task = getViewModel().getSummaryTask(text.toString());
                if (task != null && (task.getCurrentState() == 1 || task.getCurrentState() == 0)) {
                    setViewState(3);
                }
                if (!Objects.equals(UrlConfig.markdownUrl(), getBinding().wvSummary.getOriginalUrl())) {
                    pageMounted = false;
                    getBinding().wvSummary.loadUrl(UrlConfig.markdownUrl());
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", "summary");
                OpCodeManager.getInstance().onEvent("A0367", map);
            }

            @Override
            public void onDismiss() {
                getViewModel().setPopupShowing(false);
                popupWindow = null;
                setBackgroundAlpha(1.0F);
            }
        });
        setBackgroundAlpha(0.5F);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        getViewModel().setPopupShowing(true);
    }

}
