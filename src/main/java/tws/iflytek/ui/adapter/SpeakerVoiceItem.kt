package tws.iflytek.ui.adapter

/**
 * 发音人数值按钮
 */
data class SpeakerVoiceItem(
    val role: Int = -1,
    val resourceId: Int = 0
)
