/*
 * Text size pair whose selected size falls back to the normal size.
 */
package tws.iflytek.ui.view

/**
 * 字号配置, 选中大小为空时使用普通大小
 */
data class OptionTextSize(val normalSize: Float, private val selectedSize: Float? = null) {
    val resolvedSelectedSize: Float
        get() = selectedSize ?: normalSize
}
