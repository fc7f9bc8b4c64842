package tws.iflytek.headset.keepalive

/** A saved headset for background access: its normalized MAC and its product number. */
data class HeadsetTarget(val mac: String, val product: Int)
