/*
 * Shows bottom-sheet prompts about background device access. One prompt asks the user to enable
 * access through the AssociationPrompter interface, and the other confirms turning access off.
 * Both are made by buildPrompt, which fills in the content and two button labels, and each button
 * runs its given action and then dismisses the dialog. The enable prompt uses up a device name
 * stored earlier by setPendingDeviceName, reports the user's choice to TaskMonitor, forwards it to
 * the callback and returns a handle wrapping the dialog. Because this is a singleton object, the
 * pending name is shared by all callers.
 */
package tws.iflytek.headset.keepalive

import android.app.Activity
import androidx.annotation.StringRes
import com.garritia.bluetooth.companion.AssociationPrompter
import logging.AppLog
import prompt.DialogHandle
import tws.iflytek.analytics.taskmonitor.TaskMonitor
import tws.iflytek.databinding.DialogBackgroundDeviceAccessPromptBinding
import tws.iflytek.headset.R
import tws.iflytek.ui.dialog.VisionBottomSheetDialog

/** 构建并显示后台设备访问引导弹窗的包装，将 [AssociationPrompter] 适配为 [VisionBottomSheetDialog]。 */
object CompanionAssociationPrompt : AssociationPrompter {

    /**
     * Adapts the dialog to DialogHandle by delegating the showing state and dismissal to it.
     */
    private class PromptHandle(private val dialog: VisionBottomSheetDialog<*>) : DialogHandle {
        override val isShowing: Boolean get() = dialog.isShowing()
        override fun dismiss() = dialog.dismiss()
    }

    /** 待显示弹窗的耳机名称，在显示前由外部设置。 */
    private var pendingDeviceName: String? = null

    /** 设置待显示弹窗的耳机名称。 */
    fun setPendingDeviceName(deviceName: String) {
        pendingDeviceName = deviceName
    }

    /** 清除待显示弹窗的耳机名称。 */
    fun clearPendingDeviceName() {
        pendingDeviceName = null
    }

    /** 展示后台设备访问权限引导弹窗。 */
    override fun show(activity: Activity, callback: AssociationPrompter.Callback): DialogHandle {
        // Falls back to the generic headset string when no name was set or the name is blank, such
        // as "" or "  ".
        val deviceName = pendingDeviceName?.takeIf { it.isNotBlank() }
            ?: activity.getString(R.string.background_device_access_headset)
        // Cleared right away so that a later prompt does not reuse this device's name.
        pendingDeviceName = null

        val dialog = buildPrompt(
            context = activity,
            title = activity.getString(R.string.background_device_access_prompt_title, deviceName),
            contentText = R.string.background_device_access_prompt_content,
            confirmText = R.string.background_device_access_enable_now,
            cancelText = R.string.background_device_access_later,
            onConfirm = {
                TaskMonitor.reportBackgroundAccessChoice(true)
                callback.onConfirm()
            },
            onCancel = {
                TaskMonitor.reportBackgroundAccessChoice(false)
                callback.onCancel()
            }
        )
        // Each button runs its action before calling dismiss, so the callback's onConfirm or
        // onCancel comes before any onDismiss caused by that dismissal.
        dialog.setOnDismissListener { callback.onDismiss() }
        dialog.show()
        return PromptHandle(dialog)
    }

    /** 展示关闭后台设备访问的确认弹窗。 */
    @JvmStatic
    fun showDisable(
        activity: Activity,
        deviceName: String,
        onDisable: () -> Unit
    ) {
        // Here the confirm slot is labeled keep enabled and does nothing beyond dismissing. The
        // cancel slot performs the disable. This prompt returns no handle and reports nothing to
        // TaskMonitor.
        buildPrompt(
            context = activity,
            title = activity.getString(R.string.background_device_access_disable_prompt_title, deviceName),
            contentText = R.string.background_device_access_disable_prompt_content,
            confirmText = R.string.background_device_access_keep_enabled,
            cancelText = R.string.background_device_access_confirm_disable,
            onConfirm = { },  // 保持开启
            onCancel = onDisable  // 确认关闭
        ).show()
    }

    private fun buildPrompt(
        context: Activity,
        title: String,
        @StringRes contentText: Int,
        @StringRes confirmText: Int,
        @StringRes cancelText: Int,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ): VisionBottomSheetDialog<DialogBackgroundDeviceAccessPromptBinding> {
        return VisionBottomSheetDialog.Builder<DialogBackgroundDeviceAccessPromptBinding>()
            .setBindingClass(DialogBackgroundDeviceAccessPromptBinding::class.java)
            .setActivity(context)
            .setTitle(title)
            .setOnInitView { dialog ->
                content.setText(contentText)
                // The enable and later views take their labels from the parameters rather than
                // fixed text, which lets showDisable reuse them for keep and disable.
                enable.setText(confirmText)
                later.setText(cancelText)
                enable.setOnClickListener {
                    // The log includes the resolved button label, so clicks in the two prompts can
                    // be told apart in logs.
                    AppLog.info("CompanionAssociationPrompt", "点击-后台设备访问-${context.getString(confirmText)}")
                    // The action runs before dismiss, so it finishes before any dismiss listener
                    // on the dialog is triggered.
                    onConfirm()
                    dialog.dismiss()
                }
                later.setOnClickListener {
                    AppLog.info("CompanionAssociationPrompt", "点击-后台设备访问-${context.getString(cancelText)}")
                    onCancel()
                    dialog.dismiss()
                }
            }
            .build()
    }
}
