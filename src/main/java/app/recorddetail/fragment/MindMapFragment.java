/*
 * Shows a record's mind map, drawn by a web page inside a WebView, and drives it from the record
 * and task data of a shared RecordViewModel. observeData feeds record, task and summary updates
 * into setViewState, which switches the content, loading, error and empty overlays and publishes
 * the result back to the view model. Three fields are shared across these paths: markdown holds
 * the text to draw, pageMounted is set by the JavaScript bridge once the page is ready, and
 * viewState holds the current state. Export opens a waiting dialog and asks the page for an image,
 * which comes back through the WebView download listener and is written to disk on the IO handler.
 */
package app.recorddetail.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import export.MindMapViewState;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import jsbridge.WebViewJsBridge;

import org.json.JSONException;
import org.json.JSONObject;

import app.todo.RecordAiManager;
import cloud.zallario.CloudManager;
import analytics.OpCodeManager;
import app.home2.ClickFilter;
import app.util.HandlerProxy;
import log.AppLogger;
import log.CacheManager;
import network.NetworkManager;
import settings.SettingsCache;
import text.TextFormatter;

import tws.iflytek.databinding.FragmentMindMapBinding;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.detail.JsApiBridge;
import tws.iflytek.headset.detail.MindMapDetailActivity;
import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.headset.engien.entity.WebViMindMapBean;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ImageShareHelper;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.support.ktx.FileUtilsKt;
import tws.iflytek.support.ktx.MindMapFragmentKt;
import tws.iflytek.support.ktx.ToastKt;
import tws.iflytek.ui.dialog.DialogHelper;
import tws.iflytek.ui.dialog.VisionDialog;
import tws.retrofit.UrlConfig;

public class MindMapFragment extends BaseFragment<RecordViewModel, FragmentMindMapBinding> {
    private static final String TAG = "MindMapFragment";
    /**
     * Used only to run the footer relayout after a delay while the fragment is not resumed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so removeCallbacks can cancel an earlier pending relayout before a
     * new one is posted.
     */
    private final Runnable layoutMapRunnable = this::requestLayoutMap;
    public int headerHeight;
    public int footerHeight;
    public RecordCardEntity recordCard;
    public boolean pageMounted;
    /**
     * Starts at 0, which matches no overlay case in setViewState, so the first call with any
     * handled state goes through.
     */
    public int viewState;
    public final int zeroState = 0;
    public final int oneState = 1;
    /**
     * 显示的摘要
     */
    public String markdown;
    /**
     * 导出弹窗
     */
    public VisionDialog<?> loadingDialog;
    public JsApiBridge mindMapWebHelper;
    /**
     * One object reused for every render call; each call overwrites its "content" key and sends it
     * to the page's "render" function.
     */
    public final JSONObject renderPayload = new JSONObject();
    /**
     * The bridge calls onStateChanged when the page reports whether it is mounted. Markdown that
     * arrives before mounting is kept in the field and drawn here once the page is ready.
     */
    public final JsApiBridge.JsApiListener webListener = new JsApiBridge.JsApiListener() {

        @Override
        public void onStateChanged(boolean isMounted) {
            pageMounted = isMounted;
            if (pageMounted) {
                runOnUiThread(this::renderStoredMarkdown);
            }
        }

        private void renderStoredMarkdown() {
            // An empty markdown is skipped, so the page keeps whatever the loading state last
            // drew.
            if (!TextUtils.isEmpty(markdown)) {
                renderMindMap(markdown);
                // This succeeds only because pageMounted was set just above; setViewState undoes
                // state 1 while the page is unmounted.
                setViewState(oneState);
            }
        }
    };

    private void onDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AppLogger.logDebug(TAG, "下载: url=" + url);
        AppLogger.logDebug(TAG, "下载: userAgent=" + userAgent);
        AppLogger.logDebug(TAG, "下载: contentDisposition=" + contentDisposition);
        AppLogger.logDebug(TAG, "下载: mimetype=" + mimetype);
        AppLogger.logDebug(TAG, "下载: contentLength=" + contentLength);
        // The download is handled only while the export dialog is up. A download that arrives
        // after the dialog was dismissed is ignored.
        VisionDialog<?> dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            runOnUiThread(() -> {
                View progressView = dialog.findView(R.id.progress_bar);
                if (progressView instanceof ProgressBar) {
                    ((ProgressBar) progressView).setProgress(100);
                }
            });
            // The download URL is passed on as the image data; exportMindMap accepts it only if it
            // contains "base64".
            exportMindMap(0, url);
        }
    }

    /**
     * Runs on the IO handler. For "data:image/png;base64,XYZ", only "XYZ" after the first comma is
     * decoded. The image is written as "<export dir><record title>.jpg", and the album step is
     * posted back to the main handler.
     */
    private void saveBase64Image(String data, VisionDialog loadingDialog) {
        String base64String = data.substring(data.indexOf(",") + 1);
        byte[] imageBytes = Base64.decode(base64String, Base64.DEFAULT);
        File imageFile = FileUtilsKt.writeBytesToPath(CacheManager.getInstance().getExportDir() + recordCard.getTitle() + ".jpg", imageBytes);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        HandlerProxy.getInstance().getMainHandler().post(() -> saveImageToAlbum(imageFile));
    }

    private void saveImageToAlbum(File imageFile) {
        hideLoading();
        // A failed write shows up as a file that does not exist, which triggers the failure toast
        // instead of the share sheet.
        if (imageFile.exists()) {
            ImageShareHelper.show(requireActivity(), imageFile, new SaveResultCallback(MindMapFragment.this));
        } else {
            ToastKt.showLongToast("导出图片失败");
        }
    }

    /**
     * Closes the export waiting dialog if it is still showing.
     */
    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void saveMarkdownFile() {
        // Runs on the IO handler and writes the current markdown to "<export dir><record
        // title>.md".
        byte[] markdownBytes = markdown.getBytes();
        FileUtilsKt.writeBytesAt(CacheManager.getInstance().getExportDir() + recordCard.getTitle() + ".md", 1, markdownBytes);
        hideLoading();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListeners() {
        super.initListeners();
        // The WebView's touch handler keeps parent views from taking its gestures.
        getBinding().wvMap.setOnTouchListener(this::onWebTouch);
        getBinding().ivFit.setOnClickListener(this::fitMap);
        getBinding().ivZoomIn.setOnClickListener(this::zoomInMap);
        getBinding().ivZoomOut.setOnClickListener(this::zoomOutMap);
        getBinding().llFullscreen.setOnClickListener(this::openDetail);
        getBinding().retry.setOnClickListener(this::onRetryClick);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initWebView() {
        super.initWebView();
        mindMapWebHelper = new JsApiBridge(getViewModel(), webListener);
        mindMapWebHelper.setTagSuffix("MindMapFragment");
        // Clears pageMounted so content stays hidden until the page reports it is mounted.
        webListener.onStateChanged(false);
        // Export results come through the WebView download listener rather than a bridge callback.
        getBinding().wvMap.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            onDownload(url, userAgent, contentDisposition, mimetype, contentLength);
        });
        getBinding().wvMap.getSettings().setJavaScriptEnabled(true);
        getBinding().wvMap.getSettings().setAllowFileAccess(true);
        getBinding().wvMap.getSettings().setAllowContentAccess(true);
        getBinding().wvMap.getSettings().setDomStorageEnabled(true);
        getBinding().wvMap.getSettings().setTextZoom(100);
        getBinding().wvMap.getSettings().setSupportZoom(true);
        getBinding().wvMap.getSettings().setBuiltInZoomControls(false);
        getBinding().wvMap.getSettings().setUseWideViewPort(true);
        getBinding().wvMap.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getBinding().wvMap.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getBinding().wvMap.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        getBinding().wvMap.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        getBinding().wvMap.setBackgroundColor(Color.TRANSPARENT);
        getBinding().wvMap.getBackground().setAlpha(0);
        getBinding().wvMap.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Exposes the bridge object to the page's scripts; mount-state reports reach webListener
        // through it.
        getBinding().wvMap.addJavascriptObject(mindMapWebHelper, null);
        getBinding().wvMap.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AppLogger.logDebug(TAG, "onPageFinished url: " + url);
            }
        });
        // Starts in the loading state, which also clears the map. The real page is loaded later by
        // onRecordChanged; about:blank is only a placeholder.
        setViewState(3);

        getBinding().wvMap.loadUrl("about:blank");
        getBinding().retry.setVisibility(getViewModel().isCollapsed() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefreshClick() {
        reportPageType();
    }

    @Override
    public void onRegenerateClick() {
        onGenerateClick();
    }

    @Override
    public void onCopyClick() {
        copyMarkdown();
    }

    public final void onGenerateClick() {
        // Without a network only a toast is shown; with one, a generation task is requested,
        // loading is shown and an "A0367" event with type "mind" is reported.
        if (NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
            getViewModel().getMindMapTask();
            setViewState(3);
            // 上报
            HashMap<String, Object> props = new HashMap<>();
            props.put("type", "mind");
            OpCodeManager.getInstance().onEvent("A0367", props);
        } else {
            ToastUtils.showToast(R.string.t_no_net_check_setting);
        }
    }

    public final void renderMindMap(String markdown) {
        // Stored before the script call so that, if the page is not mounted yet, webListener can
        // redraw this text once it is. Passing "" clears both the field and the map.
        this.markdown = markdown;
        try {
            renderPayload.put("content", markdown);
        } catch (JSONException ex) {
            AppLogger.logWarnThrowable(TAG, "渲染脑图失败: ", ex);
        }
        WebViewJsBridge.callJs(getBinding().wvMap, "render", new Object[]{renderPayload});
    }

    /**
     * Sets the footer height to header + 16dp + footer. For example, a header of 100 px and a
     * footer of 200 px at density 3 give 100 + 48 + 200 = 348 px. If the height is unchanged,
     * nothing is relaid out.
     */
    public final void updateLayoutHeight() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getBinding().footer.getLayoutParams();
        if (layoutParams.height == headerHeight + AndroidUtil.dip2px(BaseApp.getAppContext(), 16.0F) + footerHeight) {
            return;
        }
        layoutParams.height = headerHeight + AndroidUtil.dip2px(BaseApp.getAppContext(), 16.0F) + footerHeight;
        // When resumed, the layout is requested at once. Otherwise a single relayout runs 300 ms
        // later, and any earlier pending one is replaced.
        if (isResumed()) {
            requestLayoutMap();
        } else {
            mainHandler.removeCallbacks(layoutMapRunnable);
            mainHandler.postDelayed(layoutMapRunnable, 300);
        }
    }


    public final void requestLayoutMap() {
        getBinding().footer.requestLayout();
    }

    @Override
    public void observeData() {
        super.observeData();
        getViewModel().getPageHeightLive().observe(this, this::onFooterHeightChanged);
        getViewModel().getOffsetLive().observe(this, this::onHeaderHeightChanged);
        getViewModel().getRecordCardLive().observe(this, this::onRecordChanged);
        getViewModel().getMindMapLive().observe(this, this::onMindMapMessage);
        getViewModel().getSummaryStateData().observe(this, this::onSummaryStateChanged);
        getViewModel().getStateLive().observe(this, this::onNoContentState);
        // The export waiting dialog and its script call are handed to
        // MindMapFragmentKt.runAfterLayout here.
        MindMapFragmentKt.runAfterLayout(this, this::showExportDialog);
    }

    private void onNoContentState(Integer state) {
        // A page state of 8 is shown as view state 2, the generation-error overlay.
        if (state == 8) {
            setViewState(2);
        }
    }

    private void onFooterHeightChanged(Integer integer) {
        footerHeight = integer;
        updateLayoutHeight();
    }

    private void onHeaderHeightChanged(Integer integer) {
        headerHeight = integer;
        updateLayoutHeight();
    }

    private void onRecordChanged(RecordCardEntity recordCardEntity) {
        recordCard = recordCardEntity;
        String recordId = recordCardEntity.getValidRecordId();
        AppLogger.logDebug(TAG, "onChanged: 有效ID: "
                + recordId
                + ", mPageMounted: " + pageMounted
                + ", OriginalUrl: " + getBinding().wvMap.getOriginalUrl()
                + ", url: " + getBinding().wvMap.getUrl()
        );
        // Saved mind-map text from the record takes priority. An empty one leaves the current
        // markdown alone.
        if (!TextUtils.isEmpty(recordCardEntity.getMind())) {
            markdown = recordCardEntity.getMind();
        }
        // Offline, saved text loads the offline view page and asks for state 1; this only takes
        // effect once the bridge reports the page mounted. Without saved text, state 8 is shown
        // when collapsed and state 2 otherwise.
        if (!NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
            // 没有网络
            if (!TextUtils.isEmpty(recordCardEntity.getMind())) {
                getBinding().wvMap.loadUrl(UrlConfig.mindMapViewUrl(true, false));
                setViewState(1);
            } else if (getViewModel().isCollapsed()) {
                setViewState(8);
            } else {
                setViewState(2);
            }
        } else {
            // Online with no text, a collapsed view shows state 8; otherwise a generation task is
            // requested and its result comes back through onMindMapMessage.
            if (TextUtils.isEmpty(markdown)) {
                if (getViewModel().isCollapsed()) {
                    setViewState(8);
                } else {
                    getViewModel().getMindMapTask();
                }
            } else {
                // 根据任务动态状态显示
                RecordAiManager.RecordAiTask task = RecordAiManager.getInstance().getTask(recordId, "123");
                // A known task whose state is not 5 means loading, which also clears markdown
                // through renderMindMap(""). No task, or a task in state 5, means the text is
                // shown.
                if (task != null && task.getCurrentState() != 5) {
                    setViewState(3);
                } else {
                    setViewState(1);
                }
            }
            // The page is reloaded only when a different URL is loaded, so repeated record updates
            // do not restart it.
            if (!UrlConfig.mindMapUrl().equals(getBinding().wvMap.getOriginalUrl())) {
                getBinding().wvMap.loadUrl(UrlConfig.mindMapUrl());
            }
        }
    }

    private void onMindMapMessage(WebViMindMapBean msgData) {
        // Task messages: 1 means loading, 2 means error, 4 means the empty overlay (state 5), and
        // 5 carries the generated text.
        switch (msgData.state) {
            case 1:
                setViewState(3);
                break;
            case 2:
                setViewState(2);
                break;
            case 4:
                setViewState(5);
                break;
            case 5:
                renderMindMap(msgData.txt);
                // If the page is not mounted yet, the text is already stored, and webListener
                // draws it and switches to state 1 when mounting is reported.
                if (pageMounted) {
                    setViewState(1);
                }
                break;
            default:
                break;
        }
    }


    private void onSummaryStateChanged(Integer state) {
        // Once markdown exists, summary states are ignored except 7, the sensitive-word error,
        // which still overrides the map.
        if (!TextUtils.isEmpty(markdown) && state != 7) {
            AppLogger.logDebug(TAG, "脑图已生成过, 不再和摘要状态绑定!!!");
            return;
        }
        switch (state) {
            case 2:
                setViewState(2);
                break;
            case 5:
                setViewState(5);
                break;
            case 7:
                setViewState(7);
                break;
            default:
                break;
        }
    }

    private void fitMap(View view) {
        AppLogger.logDebug(TAG, "点击-脑图-自适应");
        WebViewJsBridge.callJs(getBinding().wvMap, "fit", new Object[0]);
    }

    private void zoomInMap(View view) {
        AppLogger.logDebug(TAG, "点击-脑图-放大");
        // The zoom factors are reciprocals, so zooming in once and out once returns to the same
        // scale (1.25 × 0.8 = 1).
        WebViewJsBridge.callJs(getBinding().wvMap, "rescale", new Object[]{1.25});
    }

    private void zoomOutMap(View view) {
        AppLogger.logDebug(TAG, "点击-脑图-缩小");
        WebViewJsBridge.callJs(getBinding().wvMap, "rescale", new Object[]{0.8});
    }

    private void openDetail(View view) {
        MindMapDetailActivity.openMindMap(this.getContext(), markdown);
    }

    public final void copyMarkdown() {
        if (!TextUtils.isEmpty(markdown)) {
            ClipboardManager clipboardManager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The trimmed markdown is turned into plain text before it goes to the clipboard; an
            // empty markdown copies nothing and shows no toast.
            ClipData clipData = ClipData.newPlainText("Label", TextFormatter.toPlainText(markdown.trim()));
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showMessage(AndroidUtil.getString(R.string.t_copied));
        }
    }

    public final void setViewState(int newState) {
        // Repeating the current state does nothing, which also skips the app-bar updates and the
        // state notification.
        if (newState == viewState) {
            return;
        }
        AppLogger.logDebug(TAG, "更新视图状态-脑图: "
                + JsApiBridge.stateName(viewState)
                + " ==> " + JsApiBridge.stateName(newState)
        );
        int oldState = viewState;
        viewState = newState;
        switch (newState) {
            // State 1 needs a mounted page. Without one, viewState goes back to its old value, but
            // the app-bar update and the notification below still run with that old value.
            case oneState: {
                if (!pageMounted) {
                    viewState = oldState;
                    AppLogger.logDebug(TAG, "更新视图状态-脑图: 页面未加载完成, 回滚状态 "
                            + JsApiBridge.stateName(newState)
                            + " ==> " + JsApiBridge.stateName(viewState)
                    );
                    break;
                }
                getBinding().groupContent.setVisibility(View.VISIBLE);
                getBinding().llLoading.setVisibility(View.GONE);
                getBinding().llError.setVisibility(View.GONE);
                getBinding().llEmpty.setVisibility(View.GONE);
                break;
            }
            case 2: {
                getBinding().groupContent.setVisibility(View.INVISIBLE);
                getBinding().llLoading.setVisibility(View.GONE);
                getBinding().llError.setVisibility(View.VISIBLE);
                getBinding().llEmpty.setVisibility(View.GONE);
                getBinding().tvError.setText(R.string.t_generate_error);
                break;
            }
            case 3:
            case 4: {
                getBinding().groupContent.setVisibility(View.INVISIBLE);
                getBinding().llLoading.setVisibility(View.VISIBLE);
                getBinding().llError.setVisibility(View.GONE);
                getBinding().llEmpty.setVisibility(View.GONE);
                // Entering loading clears the drawn map and the stored markdown, so
                // onSummaryStateChanged stops ignoring summary states.
                renderMindMap("");
                break;
            }
            case 5: {
                getBinding().groupContent.setVisibility(View.INVISIBLE);
                getBinding().llLoading.setVisibility(View.GONE);
                getBinding().llError.setVisibility(View.GONE);
                getBinding().llEmpty.setVisibility(View.VISIBLE);
                break;
            }
            case 7: {
                getBinding().groupContent.setVisibility(View.INVISIBLE);
                getBinding().llLoading.setVisibility(View.GONE);
                getBinding().llError.setVisibility(View.VISIBLE);
                getBinding().llEmpty.setVisibility(View.GONE);
                getBinding().tvError.setText(R.string.t_sensitive_word_error);
                break;
            }
            case 8: {
                getBinding().groupContent.setVisibility(View.INVISIBLE);
                getBinding().llLoading.setVisibility(View.GONE);
                getBinding().llError.setVisibility(View.VISIBLE);
                getBinding().llEmpty.setVisibility(View.GONE);
                getBinding().tvError.setText(R.string.t_no_content);
                break;
            }
            default:
                break;
        }
        // The third argument of the first call is true only in state 1; for the second call it is
        // true in state 1 or 5.
        getViewModel().setAppbarStatus(3, 3,
                viewState == oneState);
        getViewModel().setAppbarStatus(3, 2,
                viewState == oneState || viewState == 5);
        // 更新页面状态
        notifyStateChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bridge listener is detached and mounting reset so late page callbacks cannot render
        // into a destroyed view.
        if (mindMapWebHelper != null) {
            mindMapWebHelper.setListener(null);
        }
        pageMounted = false;
        // A relayout still pending would otherwise touch the binding after the view is gone.
        mainHandler.removeCallbacks(layoutMapRunnable);
        getBinding().wvMap.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Matches getPageType, so the view model sees this page as active and receives its current
        // state again.
        getViewModel().setPageType(3);
        notifyStateChanged();
    }

    /**
     * 通知页面状态
     */
    public final void notifyStateChanged() {
        // The state notification sent to the view model is a MindMapViewState made from
        // getPageType and the current viewState.
        getViewModel().setPageState(new MindMapViewState(getPageType(), viewState));
    }

    /**
     * The bar's slots on this page: 1 export (the page type goes to the view model, whose export
     * dialog follows), 2 refresh (generate again), 3 copy.
     */
    @Override
    public void applyShortcut(int shortcutId) {
        switch (shortcutId) {
            case 1:
                onRefreshClick();
                break;
            case 2:
                onRegenerateClick();
                break;
            case 3:
                onCopyClick();
                break;
            default:
                break;
        }
    }

    public static MindMapFragment newInstance() {
        return new MindMapFragment();
    }

    public final void reportPageType() {
        getViewModel().emitPageType(getPageType());
    }

    public int getPageType() {
        return 3;
    }

    @Override
    public FragmentMindMapBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentMindMapBinding.inflate(inflater, container, false);
    }

    private void showExportDialog() {
        // 显示导出弹窗
        loadingDialog = DialogHelper.createExportWaitingDialog(requireContext(), () -> {
            return null;
        });
        loadingDialog.setOnDismissListener2(dialog -> loadingDialog = null);
        loadingDialog.show2();
        // The dialog is held locally so the fallback below closes this dialog even after the field
        // has been cleared.
        VisionDialog<?> dialog = loadingDialog;
        // The image itself comes back as a download (see onDownload). If the page lacks the script
        // function, only the dialog is closed.
        WebViewJsBridge.callJsWithFallback(getBinding().wvMap, "exportMIndMap", new Object[0], null, () -> {
            AppLogger.logDebug(TAG, "导出失败-JS方法不存在");
            dialog.dismiss();
        });
    }

    public final void exportMindMap(int suffix, String base64Data) {
        // Suffix 0 saves the image from base64Data; any other value saves the markdown and ignores
        // base64Data.
        if (suffix == 0) {
            if (TextUtils.isEmpty(base64Data) || !base64Data.contains("base64")) {
                ToastKt.showLongToast("导出脑图-图片-失败");
                hideLoading();
                return;
            }
            AppLogger.logDebug(TAG, "导出脑图-图片");
            // The current dialog is captured so the IO task dismisses the dialog that was open
            // when the export started.
            VisionDialog loadingDialog = this.loadingDialog;
            HandlerProxy.getInstance().getIoHandler().post(() -> saveBase64Image(base64Data, loadingDialog));
        } else {
            if (TextUtils.isEmpty(markdown)) {
                ToastKt.showLongToast("无可导出的摘要");
                hideLoading();
                return;
            }
            ToastKt.showLongToast("导出脑图-markdown");
            HandlerProxy.getInstance().getIoHandler().post(this::saveMarkdownFile);
        }
    }

    private void onRetryClick(View v) {
        AppLogger.logDebug(TAG, "点击-脑图-重试"
                + ", OriginalUrl: " + getBinding().wvMap.getOriginalUrl()
                + ", url: " + getBinding().wvMap.getUrl());
        // Taps that ClickFilter rejects as too fast are logged and dropped.
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug(TAG, "点击-脑图-重试-快速点击");
            return;
        }
        if (NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
            if (recordCard != null) {
                // With cloud auto-upload on, a record that can upload and has upload state 0 or 3
                // is queued for upload, and loading is shown instead of a new generation request.
                if (UserAccountManager.getInstance().isCloudAutoUpload()) {
                    if (recordCard.isCanUpload() && (recordCard.getUploadState() == 0 || recordCard.getUploadState() == 3)) {
                        AppLogger.logVerbose(TAG, "未上传, 自动上传");
                        CloudManager.getInstance().addUploadEntity(recordCard, null);
                        setViewState(3);
                        return;
                    }
                } else {
                    // With auto-upload off, a record that can upload but has no valid record ID
                    // gets an upload task when the settings flag is also false.
                    if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD") && recordCard.isCanUpload() && TextUtils.isEmpty(recordCard.getValidRecordId())) {
                        CloudManager.getInstance().addUploadTask(recordCard, "云空间未开启-点击脑图重试");
                        setViewState(3);
                        return;
                    }
                }
            }
            setViewState(3);
            getViewModel().getMindMapTask();
            // pageMounted is reset before reloading so that state 1 waits for the new page to
            // report it is mounted.
            if (!Objects.equals(getBinding().wvMap.getOriginalUrl(), UrlConfig.mindMapUrl())) {
                pageMounted = false;
                getBinding().wvMap.loadUrl(UrlConfig.mindMapUrl());
            }
        } else {
            ToastUtils.showToast(R.string.t_no_net_check_setting);
        }
    }

    private boolean onWebTouch(View v, MotionEvent event) {
        // Returning false lets the WebView still receive the event, while its parents are told not
        // to intercept the gesture.
        getBinding().wvMap.requestDisallowInterceptTouchEvent(true);
        return false;
    }

}
