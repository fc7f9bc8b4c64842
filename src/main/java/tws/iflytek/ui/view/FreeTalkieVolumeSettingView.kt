/*
 * Shows a volume slider and a distortion-mode switch for the connected device, and keeps both in
 * step with what the device reports. bindEntrySource picks one of two layouts. The first time it
 * is called, it also registers a listener with the manager and asks for the current volume;
 * unregisterListener undoes that registration. Each report is posted to the view and handled by
 * updateVolumeUi, which sets the slider range, progress, percent text, switch state and enabled
 * state. User actions go the other way: releasing the slider sends the volume, and tapping the
 * switch either turns distortion off or asks for confirmation before turning it on.
 */
package tws.iflytek.ui.view

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.EnumMap
import tws.iflytek.databinding.DialogG1DistortionModeBinding
import tws.iflytek.databinding.ViewFreeTalkieVolumeSettingBinding
import tws.iflytek.free.talkie.FreeTalkieConnectionManager
import tws.iflytek.free.talkie.FreeTalkieManager
import tws.iflytek.headset.R
import tws.iflytek.headset.ui.State
import tws.iflytek.ui.dialog.VisionBottomSheetDialog
import zg.AppLog

/**
 * 翻译棒音量调节视图。
 *
 * 功能：
 * - 音量 Seekbar 调节
 * - 破音模式切换开关
 * - 支持两种入口样式（设备详情页 / 左侧二级菜单）
 * - 硬件调节后监听器刷新 UI
 */
class FreeTalkieVolumeSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    private val binding: ViewFreeTalkieVolumeSettingBinding =
        ViewFreeTalkieVolumeSettingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Unique per view instance, so several copies of this view can register and unregister with
     * the manager without replacing each other's listener.
     */
    private val ownerId = "FreeTalkieVolumeView@${System.identityHashCode(this)}"
    /**
     * Stops bindEntrySource from registering twice when it is called again. A repeat call still
     * re-applies the layout.
     */
    private var registered = false
    private var entrySource: String = "device_info"
    /**
     * Starts as null, so the first updateProgressDrawable call always sets a drawable. Later calls
     * only swap the drawable when the full/not-full state changes.
     */
    private var lastFullState: Boolean? = null

    /**
     * post moves each report onto the view's message queue before any widgets are touched.
     */
    private val volumeListener = FreeTalkieManager.MeterListener { volume, isDistortionOn, isConnected ->
        post { updateVolumeUi(volume, isDistortionOn, isConnected) }
    }

    init {
        orientation = VERTICAL
        binding.distortionModeSwitch.setStateList(EnumMap<State, Int>(State::class.java).apply {
            put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on)
            put(State.ENABLED_AND_UNCHECKED, R.drawable.ic_call_translate_switch_off)
            put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on)
            put(State.DISABLED_AND_UNCHECKED, R.drawable.ic_call_translate_switch_off)
        })
        binding.distortionModeSwitch.setOnTouchListener(null)
        // The click handler never sets the checked state itself. The switch only flips when a
        // later report reaches updateVolumeUi.
        binding.distortionModeSwitch.setOnClickListener { onDistortionToggle() }

        // 音量Seekbar监听
        binding.volumeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set by updateVolumeUi has fromUser false, so device reports never echo
                // back to the device as a new setVolume.
                if (!fromUser) return
                updatePercentText(progress, seekBar.max)
                updateProgressDrawable(progress == seekBar.max)
                // 只在松手时提交，不在拖动中提交
                if (isTracking) return
                val address = FreeTalkieConnectionManager.getInstance().getDeviceId()
                FreeTalkieManager.getInstance().setVolume(address, progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTracking = true
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTracking = false
                // seekbar松手后提交最终值
                val finalVolume = seekBar.progress
                AppLog.info(TAG, "调节-翻译棒音量-松手提交，volume=${finalVolume}，source=$entrySource")
                val address = FreeTalkieConnectionManager.getInstance().getDeviceId()
                FreeTalkieManager.getInstance().setVolume(address, finalVolume)
            }
        })
    }

    /**
     * 绑定入口来源，根据来源调整布局样式。
     */
    fun bindEntrySource(entrySource: String) {
        this.entrySource = entrySource
        applySourceLayout(entrySource)
        if (registered) return

        registered = true
        FreeTalkieManager.getInstance().registerVolumeListener(ownerId, volumeListener)

        // 主动请求音量
        val address = FreeTalkieConnectionManager.getInstance().getDeviceId()!!
        if (address.isNotEmpty()) {
            FreeTalkieManager.getInstance().requestVolume(address)
        }
    }

    /**
     * 根据入口来源切换两种样式布局。
     */
    private fun applySourceLayout(source: String) {
        val isDeviceInfo = source == "device_info"
        binding.volumeLabel.visibility = if (isDeviceInfo) View.GONE else View.VISIBLE
        binding.detailVolumeLabel.visibility = if (isDeviceInfo) View.VISIBLE else View.GONE

        binding.volumeCard.setBackgroundResource(
            if (isDeviceInfo) R.drawable.bg_g1_info_card
            else R.drawable.shape_r12_ff3b3f4e_p1_14ffffff
        )

        val cardLp = binding.volumeCard.layoutParams
        // Cards differ in height: 166dp for device_info, 135dp otherwise. For example, at density
        // 3.0 these become 498 and 405 px.
        cardLp.height = dpToPx(if (isDeviceInfo) 166 else 135)
        binding.volumeCard.layoutParams = cardLp

        val seekbarLp = binding.volumeSeekbar.layoutParams as ConstraintLayout.LayoutParams
        seekbarLp.topMargin = dpToPx(if (isDeviceInfo) 40 else 8)
        binding.volumeSeekbar.layoutParams = seekbarLp
    }

    /**
     * 释放监听器（页面销毁时调用）。
     */
    fun unregisterListener() {
        if (!registered) return
        registered = false
        FreeTalkieManager.getInstance().unregisterVolumeListener(ownerId)
    }

    // ── 破音模式开关 ────────

    private fun onDistortionToggle() {
        val manager = FreeTalkieManager.getInstance()
        // Nothing happens on a tap unless the manager reports itself enabled.
        val connected = manager.isEnabled()
        if (!connected) return

        val isOn = manager.isDistortionOn()
        if (isOn) {
            // 直接关闭破音模式
            AppLog.info(TAG, "点击-翻译棒音量-关闭破音模式")
            manager.disableDistortion(FreeTalkieConnectionManager.getInstance().getDeviceId(), entrySource)
        } else {
            // 开启破音前弹确认框
            AppLog.info(TAG, "点击-翻译棒音量-开启破音模式")
            showEnableConfirmation()
        }
    }

    /**
     * 开启破音模式的二次确认弹窗。
     */
    private fun showEnableConfirmation() {
        // The dialog cannot be dismissed by back or an outside touch. Only its two buttons close
        // it, and only confirm enables distortion.
        VisionBottomSheetDialog.Builder<DialogG1DistortionModeBinding>()
            .setBindingClass(DialogG1DistortionModeBinding::class.java)
            .setContext(context)
            .setTitle(context.getString(R.string.device_g1_distortion_mode_dialog_title))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setOnInitView { dialogBinding, dialog ->
                dialogBinding.cancel.setOnClickListener {
                    AppLog.info(TAG, "点击-破音模式确认弹窗-暂不开启")
                    dialog.dismiss()
                }
                dialogBinding.confirm.setOnClickListener {
                    AppLog.info(TAG, "点击-破音模式确认弹窗-开启")
                    FreeTalkieManager.getInstance().enableDistortion(entrySource)
                    dialog.dismiss()
                }
            }
            .build()
            .show()
    }

    // ── UI 更新 ───────────────────────────────────

    private fun updateVolumeUi(volume: Int, isDistortionOn: Boolean, isConnected: Boolean) {
        // 音量上限：破音 128，非破音 70
        val expectedMax = if (isDistortionOn) 128 else 70
        // The max is set before the progress because a SeekBar clamps progress to its current max.
        // Without this order, a value of 100 would stick at 70 when switching into distortion
        // mode.
        if (binding.volumeSeekbar.max != expectedMax) binding.volumeSeekbar.max = expectedMax
        if (!isTracking) {
            // 音量为 -1 时重置为0并显示占位文本
            if (volume == -1) {
                if (binding.volumeSeekbar.progress != 0) binding.volumeSeekbar.progress = 0
                updateProgressDrawable(false)
                binding.volumePercent.text = context.getString(R.string.g1_info_placeholder)
            } else {
                // Out-of-range volumes are clamped before the slider gets them. For example, 90
                // with a max of 70 becomes 70, which also counts as full.
                val safeVolume = volume.coerceIn(0, expectedMax)
                if (binding.volumeSeekbar.progress != safeVolume) binding.volumeSeekbar.progress = safeVolume
                updatePercentText(volume, expectedMax)
                updateProgressDrawable(safeVolume == expectedMax)
            }
        }
        binding.distortionModeSwitch.setChecked(isDistortionOn)
        // 破音模式开启时显示，关闭时隐藏
        binding.recommendedMarker.visibility = if (isDistortionOn) View.VISIBLE else View.GONE
        // Both the slider and the switch are disabled while the device is reported as
        // disconnected.
        val available = isConnected
        binding.volumeSeekbar.isEnabled = available
        binding.distortionModeSwitch.isEnabled = available
        // 音量为 -1 时降低透明度
        binding.volumeCard.alpha = if (volume == -1) 0.4f else 1.0f
    }

    // ── 工具方法 ──────────────────────────────────

    private var isTracking = false

    private fun updatePercentText(volume: Int, expectedMax: Int) {
        // The value is scaled to the current max and clamped to 0–100. For example, 35 of 70 gives
        // 50, 64 of 128 gives 50, and 140 of 128 gives 100.
        val percent = (volume * 100f / expectedMax).toInt().coerceIn(0, 100)
        binding.volumePercent.text = context.getString(R.string.g1_power_percent, percent)
    }

    /**
     * 根据进度是否已满切换Seekbar绘制样式。
     */
    private fun updateProgressDrawable(isFull: Boolean) {
        // The drawable is swapped only when the state changes. This avoids reloading and
        // re-tinting it on every report.
        if (lastFullState == isFull) return
        lastFullState = isFull

        val drawableRes = if (isFull) {
            R.drawable.g1_volume_seekbar_full
        } else {
            R.drawable.g1_volume_seekbar_progress
        }

        // 设备详情页入口：背景层着色为深灰 #1F222E
        val layerDrawable = context.getDrawable(drawableRes) as LayerDrawable
        if (entrySource == "device_info") {
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of the same resource.
            layerDrawable.mutate()
            layerDrawable.findDrawableByLayerId(android.R.id.background).setTint(0xFF1F222E.toInt())
        }

        binding.volumeSeekbar.progressDrawable = layerDrawable
    }

    /**
     * The result is truncated toward zero, not rounded. For example, 8dp at density 2.625 gives 21
     * px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    companion object {
        private const val TAG = "FreeTalkieVolumeView"
    }
}
