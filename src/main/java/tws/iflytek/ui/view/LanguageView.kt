/*
 * A header that inflates a title, a language label and a close icon into itself and fills them
 * from layout attributes. Setters and a getter give access to the language text, and the class is
 * open for subclassing.
 */
package tws.iflytek.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import tws.iflytek.databinding.ViewLanguageBinding
import tws.iflytek.headset.R

open class LanguageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? =null,
    defStyleAttrs: Int = 0,
    defStyleRes: Int = R.style.LanguageViewStyle
) : ConstraintLayout(context, attrs, defStyleAttrs, defStyleRes){
    val binding = ViewLanguageBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Attributes, including those from LanguageViewStyle, are read only when attrs is non-null, so
     * a view built in code without attrs gets none of the style's values.
     */
    init {
        if (attrs != null) {
            readAttributes(context, attrs, defStyleAttrs, defStyleRes)
        }
    }

    private fun readAttributes(
        context: Context, attrs: AttributeSet,
        defStyleAttrs: Int, defStyleRes: Int
    ) {
        val a = context.obtainStyledAttributes(attrs,
            tws.iflytek.R.styleable.LanguageView,
            defStyleAttrs,
            defStyleRes
        )
        for (i in 0 until a.indexCount) {
            when (val attr =  a.getIndex(i)) {
                tws.iflytek.R.styleable.LanguageView_android_title -> {
                    val text = a.getString(attr)
                    setTitle(text)
                }
                tws.iflytek.R.styleable.LanguageView_language-> {
                    val text = a.getString(attr)
                    setLanguage(text)
                }
                // When enableClose is present, the icon is VISIBLE only for true. When it is
                // absent, the layout's own visibility stays.
                tws.iflytek.R.styleable.LanguageView_enableClose -> {
                    if (a.getBoolean(attr, false)) {
                        binding.ivCloseTrans.visibility = VISIBLE
                    } else {
                        binding.ivCloseTrans.visibility = GONE
                    }
                }
            }
        }
        a.recycle()
    }

    fun setCloseClickListener(listener: OnClickListener) {
        binding.ivCloseTrans.setOnClickListener(listener)
    }

    fun setTitle(title:String?){
        binding.tvTranscribeIntoTitle.text = title
    }

    fun setTitle(@StringRes resId:Int) {
        binding.tvTranscribeIntoTitle.setText(resId)
    }

    /**
     * Returns whatever the label currently shows, whether it came from the attribute or from
     * setLanguage.
     */
    fun getLanguage(): CharSequence {
        return binding.tvTranscribeIntoLanguage.text
    }

    fun setLanguage(language:String?) {
        binding.tvTranscribeIntoLanguage.text = language
    }
}
