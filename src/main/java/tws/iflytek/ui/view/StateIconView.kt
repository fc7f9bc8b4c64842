/*
 * A selectable tile with an icon and a title, whose look follows its selected state and two flags.
 * During construction, styled attributes are read into fields, then refreshState copies the icon,
 * title color and background onto the bindings and syncs selection. switchMode decides whether
 * selection is possible at all: refreshState clears selection when it is off, and clicks toggle
 * only when it is on. While keepSelected and switchMode are both true, setIcon, setTitleColor and
 * setDefaultBackground only store the value, which appears on the next refreshState.
 */
package tws.iflytek.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import tws.iflytek.databinding.ViewStateIconBinding
import tws.iflytek.headset.R

open class StateIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.StateIconViewStyle
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var icon: Drawable? = null
    private var title: String = ""
    private var titleColor: ColorStateList? = null
    private var switchMode: Boolean = true
    private var defaultBackground: Drawable? = null
    private var keepSelected: Boolean = false

    val binding = ViewStateIconBinding.inflate(LayoutInflater.from(context), this)

    fun setDefaultBackground(drawable: Drawable?) {
        this.defaultBackground = drawable
        if (!keepSelected || !switchMode) refreshState()
    }

    @SuppressLint("ResourceType")
    fun applyAttributes(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // Values come from the XML attributes first, then from defStyleAttr, then from
        // defStyleRes.
        val ta = context.obtainStyledAttributes(
            attrs,
            tws.iflytek.R.styleable.StateIconView,
            defStyleAttr,
            defStyleRes
        )
        val count = ta.indexCount
        // Only attributes that are actually present are visited, so fields keep their defaults for
        // the missing ones.
        for (index in 0 until count) {
            val attr = ta.getIndex(index)
            // The branches match the styleable index and read, in order, the background, icon,
            // keepSelected, switchMode, title color and title.
            when (attr) {

                0 -> {
                    /*背景*/
                    defaultBackground = ta.getDrawable(attr)
                }
                1 -> {
                    icon = ta.getDrawable(attr)
                }
                2 -> {
                    keepSelected = ta.getBoolean(attr, false)
                }
                3 -> {
                    switchMode = ta.getBoolean(attr, true)
                }
                4 -> {
                    titleColor = ta.getColorStateList(attr)
                }
                5 -> {
                    title = ta.getString(attr) ?: ""
                }
            }
        }
        ta.recycle()
        // These fallback selectors are applied only here, so a view built without attrs keeps a
        // null title color and background.
        if (titleColor == null) {
            titleColor = ContextCompat.getColorStateList(context, R.drawable.selector_record_quick_set_text_color)
        }
        if (defaultBackground == null) {
            defaultBackground = ContextCompat.getDrawable(context, R.drawable.selector_record_quick_set_bg)
        }
    }

    fun refreshState() {
        binding.icon.setImageDrawable(icon)
        binding.title.setTextColor(titleColor)
        background = defaultBackground
        // Selection survives only in switch mode: for example, isSelected true with switchMode
        // false leaves the icon, the title and the view itself all deselected.
        binding.icon.isSelected = isSelected && switchMode
        binding.title.isSelected = isSelected && switchMode
        isSelected = isSelected && switchMode
    }

    private var onStateChangedListener: ((Boolean) -> Unit)? = null

    fun setIcon(drawable: Int) {
        icon = ContextCompat.getDrawable(context, drawable)
        if (!keepSelected || !switchMode) refreshState()
    }

    fun setOnStateChangedListener(listener: (Boolean) -> Unit) {
        onStateChangedListener = listener
    }

    fun setSelect(select: Boolean) {
        // Skips unchanged values, so the listener fires only on a real change, and only after
        // refreshState has run.
        if (isSelected != select) {
            isSelected = select
            refreshState()
            onStateChangedListener?.invoke(select)
        }
    }

    fun setSwitchMode(switchMode: Boolean) {
        this.switchMode = switchMode
        // Turning switch mode off also clears keepSelected, so later appearance setters refresh at
        // once.
        if (!switchMode) this.keepSelected = false
        refreshState()
    }

    fun setTitle(title: String) {
        this.title = title
        // Writes the text directly, so the title updates even while refreshes are deferred.
        binding.title.text = title
    }

    fun setTitleColor(color: ColorStateList) {
        this.titleColor = color
        if (!keepSelected || !switchMode) refreshState()
    }

    fun toggle() {
        if (switchMode) setSelect(!isSelected)
    }

    fun setIcon(drawable: Drawable?) {
        icon = drawable
        if (!keepSelected || !switchMode) refreshState()
    }

    init {
        // Reset before attributes are applied, so that attribute values override these defaults.
        title = ""
        switchMode = true
        if (attrs != null) {
            applyAttributes(context, attrs, defStyleAttr, defStyleRes)
        }
        binding.title.text = title
        refreshState()
        // A tap toggles selection only in switch mode; otherwise the click does nothing.
        setOnClickListener {
            if (switchMode) {
                toggle()
            }
        }
    }
}
