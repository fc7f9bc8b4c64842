/*
 * Shows the pairing screen for the translation stick, switching among three mutually exclusive
 * layouts: scanning, scan failed and connected. State changes arrive from the shared
 * FreeTalkieConnectionManager through a listener registered in initData and removed in onDestroy,
 * and each callback hops to the UI thread before touching views. Entering the page either shows
 * the connected layout at once or starts a rescan. The connected layout schedules returnTask,
 * which closes the page one second later, and each other layout cancels that pending close.
 */
package tws.iflytek.ui.device

import android.content.Context
import android.content.Intent
import android.view.View

import analytics.OpCodeManager
import androidx.core.content.ContextCompat
import log.AppLogger
import tws.iflytek.base.view.BaseVBActivity
import tws.iflytek.databinding.ActivityG1ConnectBinding
import tws.iflytek.free.talkie.FreeTalkieConnectionManager
import tws.iflytek.headset.R

class FreeTalkieConnectActivity :BaseVBActivity<ActivityG1ConnectBinding>(){
    companion object Launcher {
        /** 打开翻译棒连接页。 */
        @JvmStatic
        fun launch(context: Context?) {
            if (context == null) {
                AppLogger.logWarn("FreeTalkieConnectActivity", "打开翻译棒连接页失败：context为空")
                return
            }
            context.startActivity(Intent(context, FreeTalkieConnectActivity::class.java))
        }
    }

    /**
     * Posted on the root view by showConnected and cancelled by every other layout change and by
     * onDestroy, so the page only closes on its own while the connected layout stays up.
     */
    private val returnTask = Runnable {
        finishAfterTutorial()
    }

    /**
     * The callbacks go through runOnUiThread so view changes happen on the main thread, whichever
     * thread the manager calls from.
     */
    private val connectionListener = object : FreeTalkieConnectionManager.StateListener {
        override fun onScanStarted(source: FreeTalkieConnectionManager.ScanSource) {
            runOnUiThread(this@FreeTalkieConnectActivity::onScanningOnUi)
        }

        // A successful scan changes nothing on screen; the page keeps the scanning layout until
        // onConnected or onConnectFailed arrives.
        override fun onScanFinished(success: Boolean) {
            if (!success) {
                runOnUiThread(this@FreeTalkieConnectActivity::onScanFailedOnUi)
            }
        }

        override fun onConnectFailed(mac: String?, reason: String?) {
            runOnUiThread(this@FreeTalkieConnectActivity::onScanFailedOnUi)
        }

        override fun onConnected(mac: String?) {
            runOnUiThread(this@FreeTalkieConnectActivity::onConnectedOnUi)
        }
    }

    private fun onConnectedOnUi() {
        showConnected()
    }

    private fun onScanFailedOnUi() {
        showScanFailed()
    }

    private fun onScanningOnUi() {
        showScanning()
    }

    private fun finishAfterTutorial() {
        // showTutorial(this) runs while this message is built, so it is invoked every time the
        // task fires, and its result is only logged.
        AppLogger.logDebug("FreeTalkieConnectActivity", "翻译棒连接成功状态展示结束，tutorialShown=${FreeTalkieConnectionManager.getInstance().showTutorial(this)}，关闭连接页")
        finish()
    }

    private fun onCancelScanClick(view: View) {
        AppLogger.logDebug("FreeTalkieConnectActivity", "点击-翻译棒连接-取消扫描")
        finish()
    }

    private fun onRetryClick(view: View) {
        AppLogger.logDebug("FreeTalkieConnectActivity", "点击-翻译棒连接-重试")
        // The scanning layout is shown before the rescan request, so the screen leaves the error
        // state even if the manager reports nothing for a while.
        showScanning()
        FreeTalkieConnectionManager.getInstance().onRescanClicked()
    }

    private fun onBackClick(view: View) {
        AppLogger.logDebug("FreeTalkieConnectActivity", "点击-翻译棒连接-返回首页")
        finish()
    }

    private fun onIntroClick(view: View) {
        AppLogger.logDebug("FreeTalkieConnectActivity", "点击-翻译棒连接-什么是翻译棒")
        OpCodeManager.getInstance().onEvent("A0634", mapOf("action" to "open_intro"))
        FreeTalkieIntroActivity.start(this)
    }


    fun showConnected() {
        binding.g1ScanWave.stopRipple()
        binding.g1ConnectBanner.visibility = View.GONE
        binding.g1ConnectSuccessBanner.visibility = View.VISIBLE
        binding.g1ScanContent.visibility = View.VISIBLE
        binding.g1ConnectErrorContent.visibility = View.GONE
        binding.g1ConnectDesc.setText(R.string.device_g1_connected_desc)
        binding.g1ConnectDesc.visibility = View.VISIBLE
        binding.g1ConnectAction.visibility = View.GONE
        binding.g1ConnectHome.visibility = View.GONE
        binding.g1ConnectIntro.visibility = View.GONE
        // Removing first keeps repeated onConnected callbacks from queuing more than one delayed
        // close; the last call restarts the one-second wait.
        binding.root.removeCallbacks(returnTask)
        binding.root.postDelayed(returnTask, 1000L)
        AppLogger.logDebug("FreeTalkieConnectActivity", "显示-翻译棒连接-连接成功，1秒后返回")
    }

    fun showScanFailed() {
        binding.root.removeCallbacks(returnTask)
        binding.g1ScanWave.stopRipple()
        binding.g1ConnectBanner.visibility = View.GONE
        binding.g1ConnectSuccessBanner.visibility = View.GONE
        binding.g1ScanContent.visibility = View.GONE
        binding.g1ConnectErrorContent.visibility = View.VISIBLE
        binding.g1ConnectDesc.visibility = View.GONE
        binding.g1ConnectAction.setText(R.string.device_g1_retry_btn)
        binding.g1ConnectAction.visibility = View.VISIBLE
        binding.g1ConnectHome.visibility = View.VISIBLE
        binding.g1ConnectIntro.visibility = View.GONE
        AppLogger.logDebug("FreeTalkieConnectActivity", "显示-翻译棒连接-扫描失败")
    }

    fun showScanning() {
        binding.root.removeCallbacks(returnTask)
        // The ripple is stopped before it is started, so a retry begins from a stopped animation
        // instead of starting it on top of a running one.
        binding.g1ScanWave.stopRipple()
        binding.g1ScanWave.startRipple()
        binding.g1ConnectBanner.visibility = View.VISIBLE
        binding.g1ConnectSuccessBanner.visibility = View.GONE
        binding.g1ScanContent.visibility = View.VISIBLE
        binding.g1ConnectErrorContent.visibility = View.GONE
        binding.g1ConnectBanner.setText(R.string.device_g1_searching_status)
        binding.g1ConnectDesc.setText(R.string.device_g1_searching_desc)
        binding.g1ConnectDesc.visibility = View.VISIBLE
        binding.g1ConnectAction.visibility = View.GONE
        binding.g1ConnectHome.visibility = View.GONE
        // The entry to the introduction page is offered only while the manager reports that the
        // tutorial has not been shown yet.
        val showIntro = !FreeTalkieConnectionManager.getInstance().isTutorialShown()
        binding.g1ConnectIntro.visibility = if (showIntro) View.VISIBLE else View.GONE
        AppLogger.logDebug("FreeTalkieConnectActivity", "显示-翻译棒连接-扫描中，展示介绍入口=$showIntro")
    }

    override fun getNavigationBarColor(): Int {
        return ContextCompat.getColor(this, R.color.g1_page_background)
    }

    override fun initView() {
        rootView = binding.root
    }

    override fun initListener() {
        binding.g1ConnectBack.setOnClickListener(this::onCancelScanClick)
        binding.g1ConnectAction.setOnClickListener(this::onRetryClick)
        binding.g1ConnectHome.setOnClickListener(this::onBackClick)
        binding.g1ConnectIntro.setOnClickListener(this::onIntroClick)
    }

    override fun initData() {
        // The key combines the class name with this instance's identity hash, so onDestroy can
        // rebuild the same string to remove exactly this page's listener.
        FreeTalkieConnectionManager.getInstance().addListener("FreeTalkieConnectActivity@${System.identityHashCode(this)}", connectionListener)
        // A stick that is already connected gets the success layout, which closes the page after
        // one second; otherwise scanning starts right away.
        if (FreeTalkieConnectionManager.getInstance().isHeadsetConnected()) {
            showConnected()
        } else {
            showScanning()
            FreeTalkieConnectionManager.getInstance().onRescanClicked()
        }
    }

    override fun onDestroy() {
        binding.root.removeCallbacks(returnTask)
        binding.g1ScanWave.stopRipple()
        FreeTalkieConnectionManager.getInstance().removeListener("FreeTalkieConnectActivity@${System.identityHashCode(this)}")
        // This runs after the listener is removed, so the manager updates its manual scan state
        // without this page receiving further callbacks.
        FreeTalkieConnectionManager.getInstance().updateManualScanState()
        super.onDestroy()
    }
}
