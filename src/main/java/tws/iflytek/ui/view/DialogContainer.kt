/*
 * A ConstraintLayout that inflates a fixed dialog frame (title bar, close button, indicator,
 * content area) into itself, then sends every later child into containerContent. The constructor
 * reads styled attributes and applies the indicator state before setting the initialized flag that
 * switches addView over. The frame's own views therefore stay direct children, while views added
 * afterwards, including those nested under it in a layout file, land in the content area. The
 * indicator and title margin changes run through onLayoutAction.
 */
package tws.iflytek.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import log.AppLogger
import tws.iflytek.R
import tws.iflytek.databinding.ViewDialogContainerBinding
import tws.iflytek.headset.BaseApp
import tws.iflytek.headset.utils.AndroidUtil
import tws.iflytek.support.ktx.onLayoutAction
import tws.iflytek.support.ktx.setMargins
import tws.iflytek.support.ktx.setSelectedState

class DialogContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0,
    defStyleRes: Int = tws.iflytek.headset.R.style.DialogContainer
) : ConstraintLayout(context, attrs, defStyleAttrs, defStyleRes) {
    /**
     * Inflating with this as parent attaches the frame's views while initialized is still false,
     * so they go through super.addView and not into containerContent.
     */
    private val binding = ViewDialogContainerBinding.inflate(LayoutInflater.from(context),this)

    private var titleHeight = AndroidUtil.dip2px(BaseApp.getAppContext(), 39)
    private var indicatorHeight = AndroidUtil.dip2px(BaseApp.getAppContext(), 4)
    /**
     * Only 1 shows the indicator; the default 0 and every other value hide it.
     */
    private var indicatorType = 0
    private var title = ""
    private var icon: Drawable? = null
    private var titleMarginBottom =  AndroidUtil.dip2px(BaseApp.getAppContext(), 16)
    private var initialized = false

    init {
        //参数
        try {
            readAttributes(attrs, defStyleAttrs, defStyleRes)
        } catch (e: Exception) {
            log("init attr error", e)
        }
        //View初始化
        try {
            initViews()
        } catch (e: Exception) {
            log("init view error", e)
        }

        // Set even if either step threw, so addView redirects once the constructor finishes.
        initialized = true
    }

    /**
     * Only attributes present in the set are read, and missing ones keep their field defaults. The
     * title goes through setTitle, so the text view and its selected state update together. The
     * bottom margin is applied after the loop whether or not attrs was null.
     */
    private fun readAttributes(attrs: AttributeSet?, defStyleAttrs: Int, defStyleRes: Int) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs, R.styleable.DialogContainer, defStyleAttrs, defStyleRes
            )
            for (index in 0 until ta.indexCount) {
                when (val attr = ta.getIndex(index)) {
                    R.styleable.DialogContainer_icon -> icon = ta.getDrawable(attr)
                    R.styleable.DialogContainer_indicatorHeight -> {
                        indicatorHeight = ta.getDimensionPixelSize(attr, indicatorHeight)
                    }

                    R.styleable.DialogContainer_indicatorType -> {
                        indicatorType = ta.getInt(attr, indicatorType)
                    }

                    R.styleable.DialogContainer_title -> {
                        setTitle(ta.getString(attr) ?: "")
                    }

                    R.styleable.DialogContainer_titleHeight -> {
                        titleHeight =
                            ta.getDimensionPixelSize(attr, titleHeight)
                    }

                    R.styleable.DialogContainer_titleMarginBottom -> {
                        titleMarginBottom =  ta.getDimensionPixelSize(attr, titleMarginBottom)
                    }
                }

            }
            ta.recycle()
        }
        setTitleMarginBottom(titleMarginBottom)
    }





    /**
     * Before initialized is true, children join this layout itself. Afterwards, the caller's index
     * and params pass unchanged to containerContent, so index counts positions within the content
     * area.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (initialized) {
            binding.containerContent.addView(child, index, params)
        }else{
            super.addView(child, index, params)
        }
    }

    fun setCloseVisible(visible:Boolean) {
        binding.ivClose.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setIndicatorType(@ViewType.IndicatorType mode: Int) {
        indicatorType = mode
        updateIndicatorType()
    }

    fun setOnCloseClickListener(block: () -> Unit) {
        binding.ivClose.setOnClickListener {
            block.invoke()
        }
    }

    /**
     * Empty text passes true to setSelectedState and non-empty text passes false.
     */
    fun setTitle(text: String) {
        binding.tvTitle.text = text
        title = text
        binding.tvTitle.setSelectedState(text.isEmpty())
    }

    fun setTitleVisible(visible:Boolean) {
        binding.containerTitle.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun initViews() {
        updateIndicatorType()
    }

    fun resetContainerPadding() {
        binding.container.setPadding(0, 0, 0, 0)
    }

    private fun updateIndicatorType() {
        this.onLayoutAction {
            if (indicatorType == 1) {
                binding.indicator.visibility = View.VISIBLE
            }else{
                binding.indicator.visibility = View.GONE
            }
        }
    }

    fun setCloseBackground(resId: Int) {
        binding.ivClose.setBackgroundResource(resId)
    }

    fun setContainerBackground(resId: Int) {
        binding.container.setBackgroundResource(resId)

    }

    /**
     * The value becomes the top margin of containerContent, the gap below the title. The field is
     * written inside the block, so it changes only when the block runs.
     */
    fun setTitleMarginBottom(bottom:Int) {
        this.onLayoutAction {
            this.titleMarginBottom = bottom
            binding.containerContent.setMargins(top = bottom)
            requestLayout()
        }
    }

    companion object {
        /**
         * Skips logging when method is empty; otherwise records the throwable under the
         * DialogContainer tag.
         */
        private fun log(method: String, throwable: Throwable?) {
            if (TextUtils.isEmpty("DialogContainer") || TextUtils.isEmpty(method)) {
                return
            }
            AppLogger.logErrorThrowable("DialogContainer", method, throwable)
        }
    }
}
