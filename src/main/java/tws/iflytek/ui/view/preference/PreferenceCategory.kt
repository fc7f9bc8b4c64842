/*
 * Vertical container whose first child is a styled title TextView, followed by the children the
 * layout adds. The title comes from XML during construction or later from setTitle, and the title
 * view is hidden whenever the text is null or empty.
 */
package tws.iflytek.ui.view.preference

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import tws.iflytek.R
import tws.iflytek.support.ktx.onLayoutAction

class PreferenceCategory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
    companion object
    
    @set:JvmName("setTitleValue")
    private var title: CharSequence? = null
    private val _titleView by lazy {
        TextView(
            context, null, 0, tws.iflytek.headset.R.style.PreferenceCategoryStyle
        )
    }
    
    init {
        orientation = VERTICAL
        readAttributes(attrs, defStyleAttr, defStyleRes)
    }
    
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PreferenceCategory, defStyleAttr, defStyleRes)
        // Only attributes present in the set or style are visited; index 0 of the
        // PreferenceCategory styleable is the title.
        for (i in 0 until ta.indexCount) {
            when (val index = ta.getIndex(i)) {
                0 -> ta.getString(index).let { title = it }
            }
        }
        ta.recycle()
        // Adding the title view during construction places it ahead of children the inflater adds
        // afterwards.
        addView(_titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setTitle(title)
    }
    
    fun setTitle(charSequence: CharSequence?) {
        onLayoutAction {
            title = charSequence
            _titleView.text = title
            _titleView.visibility = if (title.isNullOrEmpty()) GONE else VISIBLE
        }
    }
}
