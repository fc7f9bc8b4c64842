/*
 * Builds a clickable list row by inflating ViewPreferenceBinding into this ConstraintLayout. The
 * row has a title, a summary, a left icon, a dot, an end image beside the title, and a right icon
 * and text. XML attributes are read once in init and routed through the same public setters
 * callers use later, so the defaults from XML and the code paths match. Most setters write
 * straight to one bound child view. A few setters also change visibility, and the size setters
 * work in pixels.
 */
package tws.iflytek.ui.view.preference

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import tws.iflytek.R
import tws.iflytek.databinding.ViewPreferenceBinding
import tws.iflytek.headset.BaseApp
import tws.iflytek.headset.utils.AndroidUtil
import tws.iflytek.support.ktx.hasValue
import tws.iflytek.support.ktx.onLayoutAction

/**
 * 点击列表
 */
open class PreferenceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = tws.iflytek.headset.R.style.PreferenceStyle
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with this as root attaches the layout as children. Being declared before init, it
     * is ready when applyAttributes uses binding.
     */
    val binding: ViewPreferenceBinding =
        ViewPreferenceBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(context, attrs, defStyleAttr, defStyleRes)
        // On Android, setOnClickListener marks the view clickable even with a null listener, so
        // the row takes touches and shows pressed state until a real listener is set.
        setOnClickListener(null)
    }


    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // The tint and end drawable are only collected in the loop and applied after recycle, so
        // the tint lands on whatever icon was set, regardless of attribute order.
        var iconTint: ColorStateList? = null
        var endDrawable: Drawable? = null
        context.obtainStyledAttributes(
            attrs, R.styleable.PreferenceView, defStyleAttr, defStyleRes
        ).also {
            for (i in 0 until it.indexCount) {
                // Branches are keyed on styleable indices. The fallback values only matter when a
                // present attribute has no usable value.
                when (val attr = it.getIndex(i)) {
                    1 -> setTitle(it.getString(attr))
                    2 -> setSummary(it.getString(attr))
                    0 -> setIcon(it.getDrawable(attr))
                    // The end drawable is applied after the loop through setDrawableEnd rather
                    // than here.
                    3 -> endDrawable = it.getDrawable(attr)
                    4 -> setTitleColor(
                        it.getColor(
                            attr,
                            ContextCompat.getColor(context, tws.iflytek.headset.R.color.c_text_icon_base_text_1)
                        )
                    )
                    5 -> setIconVisible(it.getBoolean(attr, false))
                    6 -> setRightIcon(it.getDrawable(attr))
                    // Right icon size defaults to 16dp converted to pixels, and is applied to both
                    // width and height.
                    7 -> setRightSize(
                        it.getDimensionPixelSize(
                            attr,
                            AndroidUtil.dip2px(BaseApp.getAppContext(), 16)
                        )
                    )
                    8 -> setRightIconVisible(
                        it.getBoolean(
                            attr,
                            false
                        )
                    )
                    9 -> setRightText(it.getString(attr))
                    10 -> setRightTextColor(
                        it.getColor(
                            attr,
                            ContextCompat.getColor(context, tws.iflytek.headset.R.color.c_text_icon_trans_dark_72)
                        )
                    )
                    11 -> setRightTextSize(
                        it.getDimensionPixelSize(
                            attr,
                            AndroidUtil.sp2px(BaseApp.getAppContext(), 13)
                        )
                    )
                    12 -> setRightTextVisible(
                        it.getBoolean(
                            attr, false
                        )
                    )
                    13 -> {
                        iconTint = it.getColorStateList(attr)
                    }
                    14 -> {
                        // The integer attribute is used as an ordinal into
                        // PorterDuff.Mode.values(); any value outside that range falls back to
                        // SRC_OVER.
                        binding.ivIcon.imageTintMode =
                            PorterDuff.Mode.values().getOrNull(
                                it.getInt(
                                    attr, PorterDuff.Mode.SRC_OVER.ordinal
                                )
                            ) ?: PorterDuff.Mode.SRC_OVER
                    }
                    15 -> {
                        setTitleSize(
                            it.getDimensionPixelSize(
                                attr,
                                AndroidUtil.sp2px(BaseApp.getAppContext(), 15)
                            )
                        )
                    }
                }
            }
        }.recycle()




        // Applied only when hasValue accepts the tint, so otherwise the tint from the layout file
        // is left untouched.
        if (hasValue(iconTint)) {
            binding.ivIcon.imageTintList = iconTint
        }

        // Called even when no end drawable was given, so the end image's visibility is always set
        // from the attributes.
        setDrawableEnd(endDrawable)

    }

    fun setDotVisible(isVisible: Boolean) {
        binding.ivDot.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setIconVisible(isVisible: Boolean) {
        binding.ivIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    /**
     * true uses INVISIBLE, which keeps the icon's space, and false shows it. This differs from
     * setRightIconVisible, which uses GONE.
     */
    fun setRightIconInvisible(isVisible: Boolean) {
        binding.ivRight.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
    }


    fun setRightIconVisible(isVisible: Boolean) {
        binding.ivRight.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    fun setRightSize(size: Int) {
        // Mutates the existing layout params in place; requestLayout is what makes the new size
        // take effect.
        val lp = binding.ivRight.layoutParams
        lp.width = size
        lp.height = size
        this.requestLayout()
    }


    fun setRightTextVisible(isVisible: Boolean) {
        binding.tvRightText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setSummary(summary: String?) {
        binding.tvSummary.text = summary
        // A null or empty summary hides the view, so the row collapses to the title alone.
        binding.tvSummary.visibility = if (summary.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Takes a string resource id rather than text.
     */
    fun setTitle(@StringRes title: Int) {
        binding.tvTitle.setText(title)
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }


    fun getRightText(): CharSequence = binding.tvRightText.text

    fun getSummary(): CharSequence = binding.tvSummary.text

    fun getTitle(): CharSequence = binding.tvTitle.text

    fun setDotIcon(icon: Drawable?) {
        binding.ivDot.setImageDrawable(icon)
    }

    fun setDrawableEnd(icon: Drawable?) {
        // The image and its visibility are updated together inside the onLayoutAction block, with
        // visibility following hasValue(icon).
        onLayoutAction {
            binding.ivTitle.setImageDrawable(icon)
            binding.ivTitle.visibility = if (hasValue(icon)) View.VISIBLE else View.GONE
        }
    }

    fun setIcon(icon: Drawable?) {
        // A null icon is ignored and the previous image stays, unlike setRightIcon, which clears
        // its image on null.
        icon?.let {
            binding.ivIcon.setImageDrawable(icon)
        }
    }



    /**
     * Targets the end image beside the title, not the whole row.
     */
    fun setIvTitleClickListener(listener: View.OnClickListener?) {
        binding.ivTitle.setOnClickListener(listener)
    }

    fun setRightIcon(icon: Drawable?) {
        binding.ivRight.setImageDrawable(icon)
    }

    fun setRightText(text: String?) {
        binding.tvRightText.text = text
    }

    fun setRightTextClickListener(listener: View.OnClickListener?) {
        binding.tvRightText.setOnClickListener(listener)
    }

    fun setRightTextColor(color: Int) {
        binding.tvRightText.setTextColor(color)
    }

    fun setRightTextSize(size: Int) {
        // The size is taken as raw pixels, so callers must convert from sp first, as the attribute
        // default does with sp2px(13).
        binding.tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    fun setTitleColor(color: Int) {
        binding.tvTitle.setTextColor(color)
    }

    fun setTitleSize(size: Int) {
        // Pixels as well; the XML default is 15sp converted with sp2px.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    companion object {
    }
}
