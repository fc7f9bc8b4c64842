/*
 * Handles ACL-connected broadcasts only when DeviceVersions.isAndroid8To11 is true, and forwards
 * to HeadsetKeepAlive just those devices already saved in CompanionDeviceRegistry.
 */
package tws.iflytek.headset.keepalive

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import log.AppLogger
import platform.DeviceVersions

class LegacyClassicBluetoothReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!DeviceVersions.isAndroid8To11() || intent.action != BluetoothDevice.ACTION_ACL_CONNECTED) {
            return
        }
        val device = getDeviceFromIntent(intent) ?: return
        // Unknown devices are ignored; the registry's normalized MAC is passed on instead of the
        // raw broadcast address.
        val target = CompanionDeviceRegistry.findTargetByMac(device.address) ?: return
        AppLogger.info("LegacyClassicBtReceiver", "Android 8～11 主耳机出现，系统已唤醒 App")
        HeadsetKeepAlive.onHeadsetAppeared(context, target.mac)
    }

    private fun getDeviceFromIntent(intent: Intent): BluetoothDevice? {
        // Null when the intent has no device extra, which ends onReceive.
        return intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
    }

    companion object
}
