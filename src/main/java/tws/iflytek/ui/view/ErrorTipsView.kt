/*
 * A tip bar that inflates an icon and a text view into itself, with a fixed background drawable
 * and 8dp padding set in code before any attributes are read. Attributes can replace the
 * background, icon and text. After that, callers change content through the setters, which leave
 * visibility alone, or through showText and showMessage, which also make the bar visible.
 */
package tws.iflytek.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import tws.iflytek.databinding.ViewErrorTipsBinding
import tws.iflytek.headset.R

class ErrorTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? =null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs){
    val binding: ViewErrorTipsBinding = ViewErrorTipsBinding.inflate(LayoutInflater.from(context), this)
    init {
        // Set before readAttributes, so an android:background attribute overrides it.
        setBackgroundResource(R.drawable.shape_r24_c_fill_action_status_danger_main)
        val padding = dpToPx(8f)
        setPadding(padding, padding, padding, padding)
        if (attrs != null) {
            readAttributes(context, attrs, defStyleAttrs)
        }
    }

    /**
     * Truncates toward zero; for example, 8dp at density 2.75 gives 22px.
     */
    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        ).toInt()
    }

    private fun readAttributes(context:Context, attrs: AttributeSet, defStyleAttrs: Int) {
        val a = context.obtainStyledAttributes(
            attrs,
            tws.iflytek.R.styleable.ErrorTipsView,
            defStyleAttrs,
            0
        )
        for (i in 0 until a.indexCount) {
            when (val attr = a.getIndex(i)) {
                tws.iflytek.R.styleable.ErrorTipsView_android_background -> {
                    a.getDrawable(attr)?.let{
                        setBg(it)
                    }
                }
                // Falls back to ic_record_tip when the attribute's value isn't a resource.
                tws.iflytek.R.styleable.ErrorTipsView_tipsIcon -> setIcon(a.getResourceId(attr, R.drawable.ic_record_tip))
                tws.iflytek.R.styleable.ErrorTipsView_tipsText -> {
                    val text = a.getString(attr)
                    setText(text)
                }
            }
        }
        a.recycle()
    }

    fun showText(@StringRes resId: Int) {
        binding.errorTipsTv.setText(resId)
        show()
    }

    /**
     * A null bg or icon keeps the current one. The text is always replaced, and null clears it.
     */
    private fun showContent(
        text: String?, bg: Drawable?=null, icon: Drawable?=null
    ){
        binding.errorTipsTv.text = text
        bg?.let {
            setBg(it)
        }
        icon?.let {
            setIcon(it)
        }
        show()
    }

    fun setBg(drawable: Drawable) {
        background = drawable
    }

    fun setIcon(resId: Int) {
        binding.errorTipsIv.setImageResource(resId)
    }

    public fun setIcon(drawable: Drawable?) {
        binding.errorTipsIv.setImageDrawable(drawable)
    }

    public fun setText(text: String?) {
        binding.errorTipsTv.text = text
    }

    public fun setText(@StringRes resId: Int) {
        binding.errorTipsTv.setText(resId)
    }


    public fun hide() {
        visibility = GONE
    }

    public fun show() {
        visibility = VISIBLE
    }

    public fun showMessage(text: String?) {
        showContent(text)
    }

     /**
      * Returns an empty string rather than null when the view has no text.
      */
     public fun getText(): String {
        return binding.errorTipsTv.text?.toString() ?: ""
    }
}
