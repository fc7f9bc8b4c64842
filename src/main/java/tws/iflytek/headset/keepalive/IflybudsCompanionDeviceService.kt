/*
 * Receives companion-device callbacks for an address: an appearance is logged and handed to
 * HeadsetKeepAlive.onHeadsetAppeared, while a disappearance is only logged.
 */
package tws.iflytek.headset.keepalive

import android.content.Context
import com.garritia.bluetooth.companion.BluetoothCompanionService
import log.AppLogger

class IflybudsCompanionDeviceService : BluetoothCompanionService() {
    public override fun onAddressAppeared(context: Context, deviceAddress: String) {
        AppLogger.info("IflybudsCompanionService", "CDM主耳机出现：mac=$deviceAddress")
        // The raw callback address is passed on without normalization or a registry lookup.
        HeadsetKeepAlive.onHeadsetAppeared(context, deviceAddress)
    }

    public override fun onAddressDisappeared(context: Context, deviceAddress: String) {
        AppLogger.info("IflybudsCompanionService", "CDM主耳机离开：mac=$deviceAddress")
    }

    companion object
}
