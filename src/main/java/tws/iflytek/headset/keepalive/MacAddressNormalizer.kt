package tws.iflytek.headset.keepalive

import android.bluetooth.BluetoothAdapter

/** Brings a MAC address to the upper-case "AA:BB:CC:DD:EE:FF" form; null when it is not one. */
object MacAddressNormalizer {
    @JvmStatic
    fun normalize(mac: String?): String? {
        val value = mac?.trim()?.uppercase()?.replace('-', ':') ?: return null
        return if (BluetoothAdapter.checkBluetoothAddress(value)) value else null
    }
}
