package tws.iflytek.ui.adapter

/**
 * 发音人分类
 */
data class SpeakerVoiceType(
    val type: Int = 0,
    val stringId: Int = 0,
    val iconId: Int = 0,
    val values: List<SpeakerVoiceItem>?=null,
)
