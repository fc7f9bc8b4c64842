/*
 * Shows battery, serial number and firmware version for a connected translation stick, and closes
 * itself when the stick is not connected or disconnects. initView checks the connection and
 * records the outcome in connected, which initListener and initData check before wiring anything.
 * initData registers a per-instance listener, asks the manager for the firmware version and a
 * missing serial number, then fills the views from the manager's current values. A later serial
 * number update triggers refreshStatus again, and onDestroy unregisters the listener.
 */
package tws.iflytek.ui.device

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import log.AppLogger
import tws.iflytek.base.view.BaseVBActivity
import tws.iflytek.databinding.ActivityG1DetailBinding
import tws.iflytek.free.talkie.FreeTalkieConnectionManager
import tws.iflytek.headset.R

class FreeTalkieDetailActivity :BaseVBActivity<ActivityG1DetailBinding>() {

    companion object Launcher {
        @JvmStatic
        fun launch(context: Context?) {
            if (context == null) {
                AppLogger.logWarn("FreeTalkieDetailActivity", "打开翻译棒详情失败：context为空")
                return
            }
            context.startActivity(Intent(context, FreeTalkieDetailActivity::class.java))
        }
    }
    /**
     * Unique per instance, so several open detail pages register and remove separate listeners.
     */
    private val tag = "FreeTalkieDetailActivity@${System.identityHashCode(this)}"

    /**
     * Stays false when initView finds no connection, so the page only finishes and never registers
     * a listener or click handler.
     */
    private var connected = false

    private val connectionListener = object : FreeTalkieConnectionManager.StateListener {
        override fun onSnUpdated(sn: String?) {
            runOnUiThread(this@FreeTalkieDetailActivity::refreshStatusOnUi)
        }

        override fun onDisconnected(mac: String?) {
            runOnUiThread(this@FreeTalkieDetailActivity::onDisconnectedOnUi)
        }
    }

    private fun onDisconnectedOnUi() {
        AppLogger.logDebug("FreeTalkieDetailActivity", "翻译棒详情检测到断开，返回首页")
        finish()
    }

    private fun onBackClick(view: View) {
        AppLogger.logDebug("FreeTalkieDetailActivity", "点击-翻译棒详情-返回")
        finish()
    }


    override fun getNavigationBarColor(): Int {
        return ContextCompat.getColor(this, R.color.g1_page_background)
    }


    override fun initView() {
        rootView = binding.root
        if (!FreeTalkieConnectionManager.getInstance().isHeadsetConnected()) {
            AppLogger.logWarn("FreeTalkieDetailActivity", "打开翻译棒详情失败：设备未连接")
            finish()
            return
        }
        connected = true
    }


    override fun initListener() {
        if (!connected) return

        binding.g1DetailBack.setOnClickListener(this::onBackClick)
    }

    override fun initData() {
        if (!connected) return
        FreeTalkieConnectionManager.getInstance().addListener(tag, connectionListener)
        // Both requests return without waiting; the views show placeholders until values arrive,
        // and onSnUpdated redraws them.
        FreeTalkieConnectionManager.getInstance().queryFirmwareVersion()
        FreeTalkieConnectionManager.getInstance().fetchMissingSn()
        refreshStatus()
        AppLogger.logDebug("FreeTalkieDetailActivity", "进入-翻译棒详情")
    }

    override fun onDestroy() {
        FreeTalkieConnectionManager.getInstance().removeListener(tag)
        super.onDestroy()
    }

    fun refreshStatus() {
        val manager = FreeTalkieConnectionManager.getInstance()
        // Returns without touching views when disconnected, so a late callback cannot overwrite
        // the screen with stale values.
        if (!manager.isHeadsetConnected()) {
            return
        }
        val power = manager.getLeftPower()
        val charging = manager.isLeftCharging()
        // A reading outside 0 to 100, such as -1, hides the whole power group; the charging marker
        // is only updated while a valid reading is shown.
        val powerAvailable = power in 0..100
        binding.g1DetailPowerGroup.visibility = if (powerAvailable) View.VISIBLE else View.GONE
        if (powerAvailable) {
            binding.g1DetailPower.text = getString(R.string.g1_power_percent, power)
            updatePowerIcon(power)
            binding.g1DetailCharging.visibility = if (charging) View.VISIBLE else View.GONE
        }
        val sn = manager.getCurrentSn()
        // An empty serial number or version shows the shared placeholder text instead of a blank
        // field.
        binding.g1DetailSn.text = sn.ifEmpty { getString(R.string.g1_info_placeholder) }
        val version = manager.getLeftVersion()
        binding.g1DetailVersion.text = version.ifEmpty { getString(R.string.g1_info_placeholder) }
        AppLogger.logDebug(
            "FreeTalkieDetailActivity",
            "刷新-翻译棒详情，powerAvailable=$powerAvailable，power=$power，charging=$charging，hasSn=${sn.isNotEmpty()}，hasVersion=${version.isNotEmpty()}"
        )
    }

    private fun refreshStatusOnUi() {
        refreshStatus()
    }

    private fun updatePowerIcon(power: Int) {
        // Bands are checked top-down and each bound is inclusive: 20 gives ic_power_0, 55 gives
        // ic_power_2, 75 gives ic_power_4 and 81 or more gives ic_power_5.
        val resId = when {
            power <= 20 -> R.mipmap.ic_power_0
            power <= 40 -> R.mipmap.ic_power_1
            power <= 60 -> R.mipmap.ic_power_2
            power <= 70 -> R.mipmap.ic_power_3
            power <= 80 -> R.mipmap.ic_power_4
            else -> R.mipmap.ic_power_5
        }
        binding.g1DetailBattery.setImageResource(resId)
    }
}
