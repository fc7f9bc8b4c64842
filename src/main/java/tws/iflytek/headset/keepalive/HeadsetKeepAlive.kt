package tws.iflytek.headset.keepalive

import android.content.Context
import com.garritia.bluetooth.DeviceManager
import log.AppLogger

/**
 * The system wakes the app when the saved headset appears (companion device service, or the ACL
 * broadcast on Android 8 to 11); the app then restores the connection to its cached device.
 */
object HeadsetKeepAlive {
    @JvmStatic
    fun onHeadsetAppeared(context: Context, mac: String) {
        AppLogger.info("HeadsetKeepAlive", "headset appeared: mac=$mac")
        DeviceManager.getInstance().connectFromCache()
    }
}
