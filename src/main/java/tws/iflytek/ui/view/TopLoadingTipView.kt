/*
 * Centered bar that inflates its tip layout into itself and shows a text read from XML, which
 * setText can later replace with a string resource.
 */
package tws.iflytek.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import tws.iflytek.R
import tws.iflytek.databinding.ViewTopLoadingTipBinding

class TopLoadingTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    private val binding = ViewTopLoadingTipBinding.inflate(LayoutInflater.from(context), this, true)
    
    init {
        gravity = Gravity.CENTER
        var ta: TypedArray? = null
        try {
            // Index 0 of the TopLoadingTipView styleable supplies the tip text; the finally block
            // recycles the array even if reading throws.
            ta = context.obtainStyledAttributes(attrs, R.styleable.TopLoadingTipView, defStyle, 0)
            binding.tipText.text = ta.getText(0)
        } finally {
            ta?.recycle()
        }
    }
    
    fun setText(@StringRes id: Int) {
        binding.tipText.setText(id)
    }
}
