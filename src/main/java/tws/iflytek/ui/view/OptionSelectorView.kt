/*
 * A picker stacked as two horizontal rows, icons on a background strip above and labels below,
 * with one equal-weight cell per option in each row. bindOptions rebuilds both rows and tags each
 * cell by index so selectIndex can find them later. selectIndex undoes the styling of currentIndex
 * and applies selected styling to the new index. Only icon taps select: selectOption skips the
 * current index, restyles, notifies the listener with the index and clears focus. Selections made
 * by bindOptions don't notify.
 */
package tws.iflytek.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import tws.iflytek.headset.R
import tws.iflytek.support.ktx.clearFocus
import tws.iflytek.support.ktx.setPaddingPx

class OptionSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    private val iconContainer: LinearLayout = LinearLayout(context).apply {
        orientation = HORIZONTAL
        setPadding(0, dpToPx(4f), 0, dpToPx(4f))
        setBackgroundResource(R.drawable.shape_r8_c_background_surface_content_positive_sur_1)
    }

    private val textContainer: LinearLayout = LinearLayout(context).apply {
        orientation = HORIZONTAL
        setPadding(0, dpToPx(9f), 0, dpToPx(9f))
    }

    private var options: List<String> = emptyList()
    /**
     * -1 means nothing is selected. selectIndex can store an out-of-range value, which is why
     * getCurrentOption checks bounds.
     */
    private var currentIndex = -1
    private var onOptionChangeListener: ((Int) -> Unit)? = null

    /**
     * Replaced on each bindOptions call, so setOptions resets it to a fresh TextStyleConfig.
     */
    private var textStyleConfig: TextStyleConfig = TextStyleConfig()

    init {
        orientation = VERTICAL
        addView(iconContainer, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ))
        addView(textContainer, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ))
    }

    /**
     * Truncates toward zero: 9dp at density 1.5 is 13.5, giving 13px.
     */
    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Builds a 24dp icon centered in its cell with 4dp padding inside. Its selected flag, toggled
     * by selectIndex, is the only per-option change made to the icon. The click handler captures
     * index and text at build time.
     */
    private fun createIconItem(index: Int, text: String): FrameLayout = FrameLayout(context).apply {
        val imageView = ImageView(context).apply {
            id = View.generateViewId()
            val iconSize = dpToPx(24f)
            layoutParams = FrameLayout.LayoutParams(iconSize, iconSize).apply {
                gravity = Gravity.CENTER
            }
            setImageResource(R.drawable.ic_speed_unselected)
            dpToPx(4f).let { setPaddingPx(it, it, it, it) }
            foreground = context.getDrawable(R.drawable.selector_c_fill_action_neutral_neutral_black_main)
            setOnClickListener {
                selectOption(index, text)
            }
        }

        addView(imageView)
        // findIconView locates this cell by the tag and expects the icon to stay child 0.
        tag = "icon_$index"
    }

    /**
     * The label starts at the unselected size and color for its index.
     */
    private fun createTextItem(index: Int, text: String): FrameLayout = FrameLayout(context).apply {
        val textSize = getTextSize(index)
        val textView = TextView(context).apply {
            id = View.generateViewId()
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            this.text = text
            setTextColor(ContextCompat.getColor(context, R.color.c_text_icon_trans_dark_72))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }

        addView(textView)
        tag = "text_$index"
    }

    private fun findIconView(index: Int): ImageView? {
        val container = iconContainer.findViewWithTag<FrameLayout>("icon_$index")
        return container?.getChildAt(0) as? ImageView
    }

    fun getCurrentOption(): String {
        return if (currentIndex >= 0 && currentIndex < options.size) {
            options[currentIndex]
        } else {
            ""
        }
    }

    /**
     * A null custom list, or one shorter than the options, falls back to the default. For example,
     * a two-entry list gives the third option defaultNormalSize.
     */
    private fun getTextSize(index: Int): Float {
        val customSize = textStyleConfig.customTextSizes?.getOrNull(index)
        return customSize?.normalSize ?: textStyleConfig.defaultNormalSize
    }

    private fun getSelectedTextSize(index: Int): Float {
        val customSize = textStyleConfig.customTextSizes?.getOrNull(index)
        return customSize?.resolvedSelectedSize ?: textStyleConfig.defaultSelectedSize
    }

    private fun findTextView(index: Int): TextView? {
        val container = textContainer.findViewWithTag<FrameLayout>("text_$index")
        return container?.getChildAt(0) as? TextView
    }

    /**
     * Tapping the already selected option does nothing, so the listener only hears real changes.
     */
    private fun selectOption(index: Int, text: String) {
        if (currentIndex != index) {
            selectIndex(index)
            onOptionChangeListener?.invoke(index)
            clearFocus(this)
        }
    }

    fun setOnOptionChangeListener(listener: (Int) -> Unit) {
        onOptionChangeListener = listener
    }

    fun getCurrentIndex(): Int {
        return currentIndex
    }

    /**
     * Clears and rebuilds all cells, dropping the previous ones. currentIndex is set before
     * selectIndex, so the reset step acts on the same index, which then ends up selected; the
     * listener isn't called. An out-of-range selectedIndex, such as 3 for three options, leaves
     * nothing selected.
     */
    fun bindOptions(
        options: List<String>,
        selectedIndex: Int = -1,
        textStyleConfig: TextStyleConfig = TextStyleConfig()
    ) {
        this.options = options
        this.textStyleConfig = textStyleConfig

        iconContainer.removeAllViews()
        textContainer.removeAllViews()

        options.forEachIndexed { index, text ->
            val iconItemView = createIconItem(index, text)
            val iconParams = LayoutParams(
                0,
                LayoutParams.MATCH_PARENT,
                1f
            )
            iconContainer.addView(iconItemView, iconParams)

            val textItemView = createTextItem(index, text)
            val textParams = LayoutParams(
                0,
                LayoutParams.MATCH_PARENT,
                1f
            )
            textContainer.addView(textItemView, textParams)
        }

        if (selectedIndex >= 0 && selectedIndex < options.size) {
            currentIndex = selectedIndex
            selectIndex(selectedIndex, true)
        } else {
            currentIndex = -1
        }
    }

    /**
     * Resets the old cell to normal size and the muted color, then styles the new one. An
     * out-of-range index such as -1 only clears the old selection, but it is still stored.
     */
    private fun selectIndex(index: Int, animate: Boolean = false) {
        if (currentIndex >= 0 && currentIndex < options.size) {
            findIconView(currentIndex)?.let {
                it.isSelected = false
            }
            findTextView(currentIndex)?.let {
                val textSize = getTextSize(currentIndex)
                it.setTextColor(ContextCompat.getColor(context, R.color.c_text_icon_trans_dark_72))
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            }
        }

        if (index >= 0 && index < options.size) {
            findIconView(index)?.let {
                it.isSelected = true
            }
            findTextView(index)?.let {
                val textSize = getSelectedTextSize(index)
                it.setTextColor(ContextCompat.getColor(context, R.color.c_text_icon_base_text_1))
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            }
        }

        currentIndex = index
    }

    /**
     * Selection returns to -1 and text sizes return to the TextStyleConfig defaults.
     */
    fun setOptions(options: List<String>) {
        bindOptions(options)
    }

}
