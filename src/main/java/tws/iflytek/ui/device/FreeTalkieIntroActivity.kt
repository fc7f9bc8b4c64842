/*
 * Shows a product intro screen with close, buy and return buttons. Close and return simply finish
 * the activity, and return and buy first send an analytics event. Buy fetches a purchase URL from
 * client config in a coroutine and opens it with an ACTION_VIEW intent. The buy button stays
 * disabled and a waiting dialog stays shown until that coroutine ends, on success or failure.
 */
package tws.iflytek.ui.device

import analytics.OpCodeManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import log.AppLogger
import androidx.core.content.ContextCompat
import tws.iflytek.base.view.BaseVBActivity
import tws.iflytek.data.config.ClientConfigManager
import tws.iflytek.databinding.ActivityG1IntroBinding
import tws.iflytek.headset.R
import tws.iflytek.headset.utils.ToastUtils
import java.util.concurrent.CancellationException

/**
 * 翻译棒功能介绍页。
 */
class FreeTalkieIntroActivity : BaseVBActivity<ActivityG1IntroBinding>() {

    override fun initView() {
        rootView = binding.root
    }

    override fun initListener() {
        binding.g1IntroClose.setOnClickListener { onCloseClick(it) }
        binding.g1IntroBuy.setOnClickListener { onBuyClick(it) }
        binding.g1IntroReturn.setOnClickListener { onReturnClick(it) }
    }

    fun onCloseClick(view: View) {
        AppLogger.logDebug(TAG, "点击-翻译棒介绍-关闭")
        finish()
    }

    fun onBuyClick(view: View) {
        AppLogger.logDebug(TAG, "点击-翻译棒介绍-去购买")
        reportAction(ACTION_BUY)
        // Disabling the button before the launch keeps a second tap from starting another fetch
        // while one is still pending; the finally block turns it back on.
        binding.g1IntroBuy.isEnabled = false
        showWaitingDialog("", true)
        lifecycleScope.launch {
            try {
                openPurchasePage(ClientConfigManager.fetchPurchaseUrl())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.logErrorThrowable(TAG, "打开翻译棒商品页失败：客户端配置获取失败", e)
                ToastUtils.showResMessage(R.string.g1_purchase_page_open_failed)
            } finally {
                dismissWaitingDialog()
                binding.g1IntroBuy.isEnabled = true
            }
        }
    }

    /**
     * Launch errors are handled here, so the outer catch in onBuyClick sees only URL fetch
     * failures; both paths show the same toast.
     */
    private fun openPurchasePage(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            AppLogger.logDebug(TAG, "打开-翻译棒介绍-商品页")
        } catch (e: ActivityNotFoundException) {
            AppLogger.logErrorThrowable(TAG, "打开翻译棒商品页失败：未找到可处理应用", e)
            ToastUtils.showResMessage(R.string.g1_purchase_page_open_failed)
        } catch (e: SecurityException) {
            AppLogger.logErrorThrowable(TAG, "打开翻译棒商品页失败：应用拒绝处理", e)
            ToastUtils.showResMessage(R.string.g1_purchase_page_open_failed)
        }
    }

    fun onReturnClick(view: View) {
        AppLogger.logDebug(TAG, "点击-翻译棒介绍-返回连接")
        reportAction(ACTION_RETURN_CONNECT)
        finish()
    }

    private fun reportAction(action: String) {
        // Both actions share one event code and differ only by the "action" value, either "buy" or
        // "return_connect".
        OpCodeManager.getInstance().onEvent(OPCODE_INTRO_ACTION, mapOf("action" to action))
    }

    override fun getNavigationBarColor(): Int {
        return ContextCompat.getColor(this, R.color.g1_page_background)
    }

    companion object {
        private const val TAG = "FreeTalkieIntroActivity"
        private const val OPCODE_INTRO_ACTION = "A0634"
        private const val ACTION_BUY = "buy"
        private const val ACTION_RETURN_CONNECT = "return_connect"

        /**
         * A null context opens nothing and only logs a warning.
         */
        fun start(context: Context?) {
            if (context != null) {
                context.startActivity(Intent(context, FreeTalkieIntroActivity::class.java))
            } else {
                AppLogger.logWarn(TAG, "打开翻译棒介绍页失败：context为空")
            }
        }
    }
}
