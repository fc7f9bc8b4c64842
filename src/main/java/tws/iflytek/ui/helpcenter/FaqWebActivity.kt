/*
 * Hosts the help-center FAQ page in a WebView and handles the traffic between that page and the
 * app. A launch URL built by the companion gets its lang parameter rewritten, and initView
 * rewrites it again after checking it with UrlConfig.isFaqUrl. The page is then loaded only after
 * a network check and after the token and sn cookies are written. Navigation is routed through
 * handleInternalUrl, which either lets the WebView load the URL, opens a detail activity, or drops
 * the request. The page calls back through the iflybuds bridge, and those calls are moved to the
 * UI thread and checked again before they act.
 */
package tws.iflytek.ui.helpcenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import analytics.OpCodeManager
import app.home2.ClickFilter
import app.voice.LanguageUtil
import log.AppLogger
import network.NetworkManager
import tws.iflytek.analytics.taskmonitor.TaskMonitor
import tws.iflytek.base.HeadsetEntity
import tws.iflytek.base.view.BaseVBActivity
import tws.iflytek.databinding.ActivityFaqWebBinding
import tws.iflytek.headset.R
import tws.iflytek.headset.account.UserAccountManager
import tws.iflytek.headset.qity.QiyuSetting
import tws.iflytek.headset.utils.HeadsetManager
import tws.retrofit.UrlConfig

/**
 * 常见问题页面，负责 H5 页面加载、H5 内页跳转以及 H5 和原生之间的事件处理。
 *
 * 使用 WebView 承载 H5，仅允许受信任的地址加载。
 * buildFaqUrl 在原参数的基础上重新追加 lang 参数。
 *
 * H5 与原生的通信使用 iflybuds 协议与 iflybuds 桥。
 * H5 和原生之间的交互仅限于：
 * - 加载前通过 Cookie 写入 token 和 SN
 * - 点击条目时通过 iflybuds://web 打开详情
 * - H5 通过桥上报问题查看
 * - 用户选择联系客服时，H5 通过桥请求打开客服，手机侧打开客服
 */
open class FaqWebActivity : BaseVBActivity<ActivityFaqWebBinding>() {

    companion object Launcher {
        /**
         * 主动启动 FAQ
         * @param context 上下文对象
         * @param url 可选参数，FAQ页面目标地址。未传入时使用 UrlConfig.getFaqUrl。
         * @param title 可选参数，顶部自定义标题文案。为空时使用默认标题。
         */
        fun startFaq(context: Context, url: String = UrlConfig.faqListUrl(), title: String? = null) {
            // The url default is evaluated on each call, so callers that pass nothing get
            // UrlConfig.faqListUrl() as it is at call time.
            context.startActivity(buildIntent(context, FaqWebActivity::class.java, url, title))
        }

        /**
         * 构建启动 FAQ 的 intent
         * @param context 上下文对象
         * @param cls 启动的页面。为 FaqWebActivity 或继承自 FaqWebActivity 的其他页面。
         * @param faqUrl FAQ 页面目标地址
         * @param title 顶部自定义标题文案
         */
        private fun buildIntent(context: Context, cls: Class<out FaqWebActivity>, faqUrl: String, title: String?): Intent {
            // Both this activity and FaqDetailWebActivity are started here, so the extras
            // "extra_url" and "extra_title" are the only launch contract that initView reads.
            return Intent(context, cls)
                .putExtra("extra_url", buildFaqUrl(faqUrl))
                .putExtra("extra_title", title)
        }

        /**
         * 构建 FAQ 地址
         * 在原 URL 的基础上移除并重新追加 lang 参数。
         */
        private fun buildFaqUrl(baseUrl: String): String {
            // Applying this twice gives the same result as applying it once, because lang is
            // stripped before it is appended. For example, ?a=1&lang=en&b=2 with a non-English
            // language becomes ?a=1&b=2&lang=cn.
            val uri = Uri.parse(baseUrl)
            // Clearing the query and re-adding each name keeps repeated parameters, because every
            // value from getQueryParameters(name) is appended.
            val builder = uri.buildUpon().clearQuery()
            // 保留原有查询参数，lang 在末尾重新写入
            uri.queryParameterNames
                .filter { it != "lang" }
                .forEach { name -> uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) } }
            // 追加 lang：英文为 en，其余为 cn
            builder.appendQueryParameter("lang", if (LanguageUtil.getLanguage5() == "en") "en" else "cn")
            return builder.build().toString()
        }
    }

    /** H5 调用原生的桥 */
    @Keep
    class FaqJavascriptBridge(
        private val openCustomerService: () -> Unit,
        private val onQuestionClick: (String?) -> Unit
    ) {
        /** 上报查看问题事件：H5 提交问题标题 */
        @JavascriptInterface
        fun onQuestionClick(title: String?) = onQuestionClick.invoke(title)

        /** 打开联系客服 */
        @JavascriptInterface
        fun openCustomerService() = openCustomerService.invoke()
    }

    /**
     * Starts as the launch URL and is replaced in onPageFinished by the last finished page that
     * passes isFaqUrl. Retry and cookie writes therefore target the current page.
     */
    private lateinit var faqUrl: String
    /**
     * Holds the bridge built in configureWebView for the life of the page. onDestroy clears it
     * after the interface is removed.
     */
    private var bridge: FaqJavascriptBridge? = null
    /**
     * Set on a main-frame network error or when no network is found, and cleared only by
     * loadWithNetworkCheck. While it is true, onPageFinished leaves the error overlay showing.
     */
    private var pageFailed = false

    override fun initView() {
        rootView = binding.root
        // Resets ClickFilter before this page's retry and customer-service taps are gated by
        // acceptClick.
        ClickFilter.reset()

        // FAQ 地址：传入的地址需受信任，否则使用默认地址
        val requestedUrl = intent.getStringExtra("extra_url")
        // A missing extra, or one that fails isFaqUrl, falls back to faqListUrl(). Either way the
        // result goes through buildFaqUrl again.
        faqUrl = buildFaqUrl(requestedUrl?.takeIf { UrlConfig.isFaqUrl(it) } ?: UrlConfig.faqListUrl())
        // 自定义标题文案
        val title = intent.getStringExtra("extra_title")?.takeIf { it.isNotBlank() } ?: getString(R.string.setting_comm_prob)
        binding.faqWebTitle.text = title

        // The WebView client and the bridge must be in place before the first load that
        // loadWithNetworkCheck may start.
        configureWebView()
        loadWithNetworkCheck()
        // 日志：打开-常见问题-H5
        AppLogger.logDebug("FaqWebActivity", "打开-常见问题-H5")
    }

    override fun initListener() {
        binding.faqWebBack.setOnClickListener {
            // 日志：点击-常见问题-返回
            AppLogger.logDebug("FaqWebActivity", "点击-常见问题-返回")
            exitFaq()
        }
        binding.faqWebRetry.setOnClickListener {
            // When acceptClick returns false, the retry tap is dropped.
            if (!ClickFilter.acceptClick()) return@setOnClickListener
            // 日志：点击-常见问题-重新加载
            AppLogger.logDebug("FaqWebActivity", "点击-常见问题-重新加载")
            loadWithNetworkCheck()
        }
    }

    override fun onDestroy() {
        // The interface is removed and loading is stopped before destroy, so pending page script
        // has no bridge to call into the finishing activity.
        binding.faqWebView.removeJavascriptInterface("iflybuds")
        binding.faqWebView.stopLoading()
        binding.faqWebView.destroy()
        bridge = null
        AppLogger.logDebug("FaqWebActivity", "退出-常见问题-H5")
        super.onDestroy()
    }

    override fun getNavigationBarColor(): Int = ContextCompat.getColor(this, R.color.home_connected_background)

    /**
     * Back always finishes the activity and never steps through the WebView history.
     */
    override fun onBackPressed() = exitFaq()

    /**
     * 配置 WebView。
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun configureWebView() {
        binding.faqWebView.settings.apply {
            // JavaScript and DOM storage are on because the page needs script to call the iflybuds
            // bridge. File and content access, script-opened windows and multiple windows are off.
            javaScriptEnabled = true
            domStorageEnabled = true
            // 安全配置
            allowFileAccess = false
            allowContentAccess = false
            javaScriptCanOpenWindowsAutomatically = false
            setSupportMultipleWindows(false)
            // Fixing textZoom at 100 keeps the system font scale from resizing the page text.
            textZoom = 100
            cacheMode = WebSettings.LOAD_DEFAULT
            // 禁止混合内容
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        binding.faqWebView.setBackgroundColor(Color.TRANSPARENT)
        binding.faqWebView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.faqWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The page load is accepted only if the URL passes isFaqUrl and no error has been
                // flagged. Without the pageFailed check, the error page that finishes after a
                // failure would hide the overlay.
                if (UrlConfig.isFaqUrl(url) && !pageFailed) {
                    faqUrl = url
                    hideErrorOverlay()
                    AppLogger.logDebug("FaqWebActivity", "FAQ H5加载完成")
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                val errorCode = error.errorCode
                // Only connect, timeout and host-lookup failures count as network errors. Other
                // error codes, and all errors on sub-resources, leave the page as it is.
                val netErrorCode = errorCode == WebViewClient.ERROR_CONNECT ||
                    errorCode == WebViewClient.ERROR_TIMEOUT ||
                    errorCode == WebViewClient.ERROR_HOST_LOOKUP
                if (request.isForMainFrame && netErrorCode) {
                    pageFailed = true
                    showErrorOverlay()
                    AppLogger.logError("FaqWebActivity", "FAQ H5加载失败，errorCode=$errorCode")
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // A non-main-frame navigation is blocked (true) unless it passes isFaqUrl, and it
                // never reaches handleInternalUrl.
                if (!request.isForMainFrame) {
                    // 仅允许信任地址，不信任则拒绝
                    val isFaqUrl = UrlConfig.isFaqUrl(request.url.toString())
                    if (!isFaqUrl) {
                        AppLogger.logWarn("FaqWebActivity", "FAQ 子页面跳转忽略：地址不受信任")
                    }
                    return !isFaqUrl
                }
                return handleInternalUrl(request.url.toString())
            }

            // The String overload is the one older WebView versions call, so it routes through the
            // same handleInternalUrl logic.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleInternalUrl(url)
        }
        // JavascriptInterface methods are invoked off the main thread. For that reason, both
        // targets post their work with runOnUiThread.
        val javascriptBridge = FaqJavascriptBridge(::openCustomerService, ::reportQuestionClick)
        bridge = javascriptBridge
        binding.faqWebView.addJavascriptInterface(javascriptBridge, "iflybuds")
    }

    /**
     * 处理内部地址，返回是否拦截
     * - 列表：目标地址为 FAQ 页面：允许本页加载
     * - 详情：iflybuds://web 且目标地址受信任，打开详情 Activity，由其处理
     * - 其他：忽略
     */
    private fun handleInternalUrl(url: String): Boolean {
        // 判断地址是否信任，信任允许加载
        if (UrlConfig.isFaqUrl(url)) return false

        val uri = Uri.parse(url)
        if (uri.scheme == "iflybuds" && uri.host == "web") {
            // 点击详情：打开详情页面
            val targetUrl = uri.getQueryParameter("url")
            // 地址需要信任，不信任则拒绝
            if (!targetUrl.isNullOrEmpty() && UrlConfig.isFaqUrl(targetUrl)) {
                val intent = buildIntent(this,
                    FaqDetailWebActivity::class.java,
                    targetUrl,
                    uri.getQueryParameter("title")
                )
                startActivity(intent)
                // 日志：打开-常见问题-问题详情
                AppLogger.logDebug("FaqWebActivity", "打开-常见问题-问题详情")
                // Returning true here and below cancels the navigation in this WebView. Only a URL
                // that passes isFaqUrl returns false and loads in place.
                return true
            }
            AppLogger.logError("FaqWebActivity", "FAQ 页面跳转忽略：目标地址不受信任")
            return true
        }
        AppLogger.logError("FaqWebActivity", "FAQ 页面跳转忽略：不支持的地址")
        return true
    }

    /** 加载帮助地址（带网络检测，用于入口加载与重新加载） */
    private fun loadWithNetworkCheck() {
        // With no validated connection, nothing is requested at all, and the error overlay with
        // its retry button is shown instead.
        if (!NetworkManager.getInstance(this).hasInternetAndValidated()) {
            pageFailed = true
            showErrorOverlay()
            // 日志：FAQ H5加载失败：网络不可用
            AppLogger.logError("FaqWebActivity", "FAQ H5加载失败：网络不可用")
            return
        }
        // Clearing the flag before the load lets the next onPageFinished hide the overlay again.
        pageFailed = false
        hideErrorOverlay()
        syncCookiesAndLoad()
    }

    /** 退出页面 */
    private fun exitFaq() {
        // 日志：退出-常见问题-H5
        AppLogger.logDebug("FaqWebActivity", "退出-常见问题-H5")
        finish()
    }

    // --- H5通信 ---

    /**
     * 写入 Cookie 并加载 H5
     */
    private fun syncCookiesAndLoad() {
        // A missing token becomes an empty value, so the cookie is still written as "token=".
        val token = UserAccountManager.getInstance().getToken().orEmpty()
        val sn = getDeviceSn()
        // Cookies are set for faqUrl, which is the current page after any in-place navigation.
        val cookieManager = CookieManager.getInstance()
        // 开启接收 Cookie
        cookieManager.setAcceptCookie(true)
        // 避免接收三方 Cookie
        cookieManager.setAcceptThirdPartyCookies(binding.faqWebView, false)
        // 注入 token 和 sn
        cookieManager.setCookie(faqUrl, "token=$token") { tokenSaved ->
            cookieManager.setCookie(faqUrl, "sn=$sn") { snSaved ->
                cookieManager.flush()
                // The page loads whether or not either cookie was saved; the two results are only
                // logged.
                AppLogger.logDebug("FaqWebActivity", "FAQ Cookie写入完成，tokenSaved=$tokenSaved，snSaved=$snSaved")
                // Cookie 写入异步，callback 在写入完成后触发，需切回主线程加载 H5
                runOnUiThread {
                    // The activity may have finished while the asynchronous cookie writes ran.
                    // Calling loadUrl on a destroyed WebView is skipped.
                    if (!isFinishing && !isDestroyed) {
                        loadFaqUrl()
                    } else {
                        AppLogger.logDebug("FaqWebActivity", "FAQ H5停止加载：页面已退出")
                    }
                }
            }
        }
    }

    // 隐藏出错覆盖层
    private fun hideErrorOverlay() {
        binding.faqWebError.visibility = View.GONE
    }

    // 显示出错覆盖层
    private fun showErrorOverlay() {
        binding.faqWebError.visibility = View.VISIBLE
    }

    // 加载帮助地址
    private fun loadFaqUrl() {
        binding.faqWebView.loadUrl(faqUrl)
    }

    // 获取设备 sn（Cookie 注入用）
    private fun getDeviceSn(): String {
        val headsetManager = HeadsetManager.getInstance()
        // Uses the current headset, then the saved one. With neither, an empty sn cookie is
        // written.
        val headset: HeadsetEntity = headsetManager.headset ?: headsetManager.loadSavedHeadset() ?: return ""
        return headset.sn
    }

    // 联系客服：上报日志并打开七鱼客服
    private fun openCustomerService() {
        runOnUiThread {
            // Bridge calls can arrive after the page is closing, so each one is checked on the UI
            // thread before any UI or analytics work.
            if (isFinishing || isDestroyed) {
                AppLogger.logDebug("FaqWebActivity", "FAQ 联系客服忽略：页面已退出")
                return@runOnUiThread
            }
            // The call is honored only while the WebView's current URL passes isFaqUrl, so a page
            // loaded from elsewhere cannot open customer service.
            if (!UrlConfig.isFaqUrl(binding.faqWebView.url)) {
                AppLogger.logError("FaqWebActivity", "FAQ 联系客服忽略：页面地址不受信任")
                return@runOnUiThread
            }
            // Shares the ClickFilter gate with the retry button, so repeated bridge calls can be
            // dropped.
            if (!ClickFilter.acceptClick()) return@runOnUiThread
            // 日志：点击-常见问题-联系客服
            AppLogger.logDebug("FaqWebActivity", "点击-常见问题-联系客服")
            // 打点 A0624
            OpCodeManager.getInstance().onEvent("A0624")

            // The same string resource is passed as both text arguments to
            // QiyuSetting.openService.
            QiyuSetting.openService(this,
                getString(R.string.setting_comm_prob),
                getString(R.string.setting_comm_prob))
            // 任务监控上报
            TaskMonitor.reportCustomerServiceEntered("faq")
        }
    }

    // 上报问题查看：打点
    // H5 通过桥调用，提供问题标题
    private fun reportQuestionClick(question: String?) {
        runOnUiThread {
            if (isFinishing || isDestroyed) {
                AppLogger.logDebug("FaqWebActivity", "FAQ 问题查看埋点忽略：页面已退出")
                return@runOnUiThread
            }
            // Uses the same page-URL check as openCustomerService before any event is recorded.
            if (!UrlConfig.isFaqUrl(binding.faqWebView.url)) {
                AppLogger.logError("FaqWebActivity", "FAQ 问题查看埋点忽略：页面地址不受信任")
                return@runOnUiThread
            }
            // The title is trimmed, and blank or null titles are rejected. For example, "  How to
            // pair  " is recorded as "How to pair", while "   " is logged and ignored.
            val question = question?.trim()?.takeIf { it.isNotEmpty() }
            if (question == null) {
                AppLogger.logError("FaqWebActivity", "FAQ 问题查看埋点忽略：问题标题为空")
                return@runOnUiThread
            }
            // 打点 A0627
            OpCodeManager.getInstance().onEvent("A0627", mapOf("title" to question))
            // 任务监控上报
            TaskMonitor.reportFaqViewed(question)
            // 日志：查看-常见问题-问题答案
            AppLogger.logDebug("FaqWebActivity", "查看-常见问题-问题答案")
        }
    }
}
