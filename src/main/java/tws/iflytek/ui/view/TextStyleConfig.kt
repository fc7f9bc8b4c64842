package tws.iflytek.ui.view

/**
 * 文字样式配置
 */
data class TextStyleConfig(
    val defaultNormalSize: Float = 12f,
    val defaultSelectedSize: Float = 13f,
    val customTextSizes: List<OptionTextSize>? = null,
)
