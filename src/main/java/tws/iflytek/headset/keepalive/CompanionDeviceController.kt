/*
 * Manages companion-device association for the connected headset. It reads the live headset from
 * HeadsetState, records it in CompanionDeviceRegistry and asks CompanionHelper to associate it. A
 * pending target is stored before each request, so a later call to requestAssociation,
 * listCompanionDevices or completePendingAssociation can see that the device became associated and
 * move it to the saved list. Automatic prompts are limited per MAC through the registry. The list
 * for the UI merges the live, saved and associated addresses.
 */
package tws.iflytek.headset.keepalive

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.garritia.bluetooth.companion.CompanionHelper
import compat.PermissionCompat
import logging.AppLog
import tws.iflytek.headset.R
import tws.iflytek.headset.utils.HeadsetState
import tws.iflytek.headset.utils.ToastUtil

object CompanionDeviceController {
    @JvmStatic
    fun initCompanionPrompt() {
        CompanionHelper.setPromptHandler(CompanionAssociationPrompt)
        CompanionHelper.setPromptTheme(R.style.translucent)
        AppLog.info(TAG, "CDM关联弹窗提供器已初始化")
    }

    @JvmStatic
    fun saveConnectedHeadset(deviceAddress: String, product: Int) {
        // An address that fails normalization is dropped silently, with nothing saved or logged.
        val mac = MacAddressNormalizer.normalize(deviceAddress) ?: return
        CompanionDeviceRegistry.saveTarget(HeadsetTarget(mac, product))
        AppLog.info(TAG, "CDM主耳机连接历史已保存：mac=$mac，product=$product")
    }

    @JvmStatic
    fun requestAutoAssociation(activity: Activity) {
        startAssociationForHeadset(activity, true)
    }

    /**
     * Returns without action when no headset is connected or it is disconnecting; autoPrompt true
     * puts the request under the once-per-MAC mark.
     */
    fun startAssociationForHeadset(activity: Activity, autoPrompt: Boolean) {
        val target = readConnectedHeadset()
        if (target == null) {
            AppLog.info(TAG, "CDM主耳机关联跳过：目标不是主耳机")
            return
        }
        // The target is saved before the request, so it stays in the list even if
        // requestAssociation returns early.
        CompanionDeviceRegistry.saveTarget(target)
        requestAssociation(activity, target, autoPrompt)
    }

    fun requestAssociation(activity: Activity, target: HeadsetTarget, autoPrompt: Boolean) {
        // Requests from a finishing or destroyed activity are dropped before any state changes.
        if (!isSupported(activity) || activity.isFinishing || activity.isDestroyed) {
            return
        }
        // Promotes an association that finished earlier before the checks below look at the
        // pending slot.
        completeAssociationIfPending(activity)
        if (CompanionHelper.isAssociated(activity, target.mac)) {
            AppLog.info(TAG, "CDM主耳机已关联，同步本地目标：mac=${target.mac}")
            addToBackgroundAccessList(target)
            return
        }
        // Only one pending pair is stored, so an older unfinished one is discarded and replaced
        // below.
        val existingPending = CompanionDeviceRegistry.pendingTarget
        if (existingPending != null) {
            CompanionDeviceRegistry.clearPendingAssociation()
            AppLog.info(TAG, "CDM主耳机已清理未完成关联")
        }
        // Automatic prompts are shown only once per device
        if (autoPrompt && !CompanionDeviceRegistry.markAutoPrompted(target.mac)) {
            AppLog.info(TAG, "CDM主耳机自动提示跳过：该设备已提示")
            return
        }
        // Stored before the request so that completeAssociationIfPending can later detect that the
        // association finished.
        CompanionDeviceRegistry.savePendingTarget(target)
        CompanionAssociationPrompt.pendingDeviceName = getDeviceDisplayName(activity, target.mac)
        AppLog.info(TAG, "CDM主耳机申请关联：mac=${target.mac}，product=${target.product}")
        // On refusal every change above is rolled back, including the auto-prompt mark, so a later
        // automatic attempt for the same MAC can prompt again.
        if (!CompanionHelper.requestAssociation(activity, target.mac)) {
            CompanionAssociationPrompt.clearPendingDeviceName()
            CompanionDeviceRegistry.clearPendingAssociation()
            if (autoPrompt) {
                CompanionDeviceRegistry.removeAutoPromptedMac(target.mac)
            }
            AppLog.info(TAG, "CDM主耳机关联请求未受理")
        }
    }

    @JvmStatic
    fun handleDeviceClick(activity: Activity, device: DeviceAccessInfo, onStatusChanged: Runnable) {
        if (CompanionHelper.isAssociated(activity, device.address)) {
            CompanionAssociationPrompt.showDisablePrompt(activity, device.displayName) {
                if (disableBackgroundAccess(activity, device.address)) {
                    onStatusChanged.run()
                } else {
                    ToastUtil.showToast(R.string.background_device_access_disable_failed)
                }
            }
            return
        }
        val target = CompanionDeviceRegistry.findTargetByMac(device.address)
        if (target == null) {
            ToastUtil.showToast(R.string.background_device_access_no_headset)
            return
        }
        // Passing false means a user tap is never blocked by the auto-prompt mark.
        requestAssociation(activity, target, false)
    }

    @JvmStatic
    fun listCompanionDevices(context: Context): List<DeviceAccessInfo> {
        if (!isSupported(context)) {
            return emptyList()
        }
        // Runs first so that an association just finished shows up as saved.
        completeAssociationIfPending(context)
        val associatedAddresses = CompanionHelper.getAssociatedAddresses(context)
            .mapNotNull(MacAddressNormalizer::normalize)
            .toCollection(linkedSetOf())
        val connected = readConnectedHeadset()
        if (connected != null) {
            CompanionDeviceRegistry.saveTarget(connected)
        }
        val addresses = linkedSetOf<String>()
        connected?.let { addresses.add(it.mac) }
        val targetItems = CompanionDeviceRegistry.targets
        targetItems.forEach { addresses.add(it.mac) }
        addresses.addAll(associatedAddresses)
        return addresses.map { address ->
            DeviceAccessInfo(
                address = address,
                displayName = getDeviceDisplayName(context, address),
                associated = address in associatedAddresses
            )
        }
    }

    fun addToBackgroundAccessList(target: HeadsetTarget) {
        CompanionDeviceRegistry.saveTarget(target)
        CompanionDeviceRegistry.clearPendingAssociation()
        AppLog.info(TAG, "CDM主耳机已加入后台访问设备列表：mac=${target.mac}，product=${target.product}")
    }

    @JvmStatic
    fun completePendingAssociation(context: Context) {
        completeAssociationIfPending(context)
    }

    private fun completeAssociationIfPending(context: Context) {
        // Does nothing until a pending target exists and is associated; until then the pending
        // entry is kept.
        val target = CompanionDeviceRegistry.pendingTarget ?: return
        if (!CompanionHelper.isAssociated(context, target.mac)) {
            return
        }
        addToBackgroundAccessList(target)
        AppLog.info(TAG, "CDM主耳机关联完成：product=${target.product}")
    }

    private fun readConnectedHeadset(): HeadsetTarget? {
        val state = HeadsetState.getInstance()
        // A disconnecting headset counts as not connected.
        if (!state.isConnected() || state.isDisconnecting()) {
            return null
        }
        val mac = MacAddressNormalizer.normalize(state.getAddress()) ?: return null
        return HeadsetTarget(mac, state.getProduct())
    }

    private fun disableBackgroundAccess(context: Context, deviceAddress: String?): Boolean {
        // Returns false for an address that can't be normalized, without calling CompanionHelper;
        // on success a pending entry for the same MAC, compared case-insensitively, is cleared
        // too.
        val mac = MacAddressNormalizer.normalize(deviceAddress)
        if (mac == null) {
            return false
        }
        val revoked = CompanionHelper.revokeBackgroundAccess(context, mac)
        if (revoked) {
            if (CompanionDeviceRegistry.pendingTarget?.mac.equals(mac, ignoreCase = true)) {
                CompanionDeviceRegistry.clearPendingAssociation()
            }
            AppLog.info(TAG, "CDM主耳机后台访问已停用：mac=$mac")
        } else {
            AppLog.info(TAG, "CDM主耳机后台访问停用失败：mac=$mac")
        }
        return revoked
    }

    private fun getDeviceDisplayName(context: Context, deviceAddress: String): String {
        // On API 31 and above, without BLUETOOTH_CONNECT the name lookup is skipped; a missing
        // manager, adapter or device, or a blank name, also falls back to the generic headset
        // string.
        if (Build.VERSION.SDK_INT >= 31) {
            val permission = android.Manifest.permission.BLUETOOTH_CONNECT
            if (PermissionCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return context.getString(R.string.background_device_access_headset)
            }
        }
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val name = manager?.adapter?.getRemoteDevice(deviceAddress)?.name
        return if (name.isNullOrBlank()) context.getString(R.string.background_device_access_headset) else name
    }

    @JvmStatic
    fun isSupported(context: Context): Boolean {
        return CompanionHelper.isSupported(context)
    }

    private const val TAG = "CompanionDeviceController"
}
