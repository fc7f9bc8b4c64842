/*
 * Wraps an inflated text field with optional start and end icons, or caller-supplied views in
 * their place, inside one ConstraintLayout. Styled attributes are read once at construction. After
 * that, text and focus listeners both call updateIcons, which sets each icon's selected state from
 * its mode. It also re-pads the field so the text clears whichever icon or custom view sits at
 * each edge. Tapping the end icon either toggles password visibility or clears the text, depending
 * on its mode. The icon-mode, icon-drawable and custom-view setters go through runOnUiThread, so
 * they can be called from any thread.
 */
package tws.iflytek.ui.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.Editable
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import kotlin.jvm.JvmOverloads
import log.AppLogger
import tws.iflytek.R
import tws.iflytek.databinding.ViewInputBinding
import tws.iflytek.support.ktx.onAttachedAction
import tws.iflytek.support.ktx.setSelectedState
import tws.iflytek.support.ktx.showSoftInput

/**
 * 输入控件，带可配置的开始/结束图标及自定义视图
 */
class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = tws.iflytek.headset.R.style.InputStyle
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the last input type taken from the styled attribute or setInputType; the password
     * toggle writes the field's type directly and does not update this value.
     */
    private var inputType: Int = EditorInfo.TYPE_CLASS_TEXT
    /**
     * Views placed at the start or end edge by the custom-view setters; they count toward padding
     * only when the matching mode is MOCK_MODE.
     */
    private var startCustomView: View? = null
    private var endCustomView: View? = null

    companion object {
        private const val TAG = "InputView"

        // 伪模式
        const val MOCK_MODE = -1

        // 图标常量
        const val START_ICON_NONE = 0
        /**
         * In this mode the start icon's selected state follows whether the field has focus;
         * ALWAYS_ENABLE passes false regardless of focus.
         */
        const val START_ICON_BASED_ON_FOCUS = 1
        const val START_ICON_ALWAYS_ENABLE = 2
        const val END_ICON_NONE = 0
        /**
         * In this mode, tapping the end icon flips passwordVisible and switches the field between
         * visible and hidden password types.
         */
        const val END_ICON_PASSWORD_TOGGLE = 1
        /**
         * In this mode, tapping clears the text; updateIcons passes true to the icon's selected
         * state when the field is empty or unfocused.
         */
        const val END_ICON_CLEAR_TEXT = 2
    }

    /**
     * Invoked from onTextChanged after updateIcons; setEmpty nulls it briefly to suppress one
     * notification.
     */
    private var textChangeListener: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    /**
     * Defaults to a no-op so the focus listener can call it without a null check.
     */
    private var focusChangeListener: (View, Boolean) -> Unit = { _, _ -> }

    private var endIconMode: Int = END_ICON_NONE
    private var startIconMode: Int = START_ICON_NONE
    /**
     * Starts false, so a password-toggle field is given the hidden password type during
     * construction.
     */
    private var passwordVisible = false

    /**
     * The margins are stored here only when the matching attribute is present, otherwise they stay
     * 0 in the padding math; iconSpacing is added only after a visible built-in icon.
     */
    private var endIconMargin = 0
    private var startIconMargin = 0
    private var iconSpacing = 0

    /**
     * Inflated and attached as a child before init runs, because property initializers and init
     * blocks run in declaration order; every method below relies on it.
     */
    private val binding: ViewInputBinding = ViewInputBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // 直接设置下面的padding
        setPadding(0, 0, 0, 0)
        // Attributes and listeners are guarded separately, so a failure while reading attributes
        // is logged and the listeners are still installed.
        try {
            initAttributes(attrs, defStyleAttr, defStyleRes)
        } catch (e: Exception) {
            AppLogger.logErrorThrowable(TAG, "initAttr error", e)
        }
        try {
            initListeners()
        } catch (e: Exception) {
            AppLogger.logErrorThrowable(TAG, "initListener error", e)
        }

    }

    /**
     * Stores the mode and recomputes selected states and padding right away.
     */
    fun setStartIconMode(mode: Int) {
        runOnUiThread {
            startIconMode = mode
            updateIcons()
        }
    }

    /**
     * Only swaps the image; selected state and padding are not recomputed here.
     */
    fun setEndIcon(drawable: Drawable?) {
        runOnUiThread {
            binding.ivEnd.setImageDrawable(drawable)
        }
    }

    fun setStartIcon(drawable: Drawable?) {
        runOnUiThread {
            binding.ivStart.setImageDrawable(drawable)
        }
    }

    /**
     * Returns the start and end padding for the text field. In MOCK_MODE the custom view is
     * measured with unspecified specs (0, 0) and its measured width is used. Otherwise a visible
     * built-in icon adds its layout width plus iconSpacing. Example: startIconMargin 8, a visible
     * start icon 24 wide and iconSpacing 4 give 8 + 24 + 4 = 36. In MOCK_MODE with no custom view
     * the result is 8 + 0 = 8.
     */
    private fun computePaddings(): Pair<Int, Int> {
        // start padding
        val startPaddingWidth = startIconMargin + if (startIconMode == MOCK_MODE) {
            startCustomView?.run {
                measure(0, 0)
                measuredWidth
            } ?: 0
        } else if (binding.ivStart.isVisible) binding.ivStart.layoutParams.width + iconSpacing
        else 0

        // end padding
        val endPaddingWidth = endIconMargin + if (endIconMode == MOCK_MODE) {
            endCustomView?.run {
                measure(0, 0)
                measuredWidth
            } ?: 0
        } else if (binding.ivEnd.isVisible) {
            binding.ivEnd.layoutParams.width + iconSpacing
        } else 0

        return startPaddingWidth to endPaddingWidth
    }

    /**
     * Replaces the callback; it runs after the internal icon refresh and keyboard handling.
     */
    fun setFocusChangeListener(listener: (View, Boolean) -> Unit) {
        this.focusChangeListener = listener
    }

    // 自定义按钮设置
    fun setStartCustomView(view: View) {
        runOnUiThread {
            // Skips the swap when the same view is passed again, so it is not removed and
            // re-added; the icons are refreshed either way.
            if (startCustomView != view) {
                startCustomView?.let { binding.root.removeView(it) }
                // Detaches the view from its current parent first, since a view can have only one
                // parent.
                if (view.isAttachedToWindow) {
                    (view.parent as? ViewGroup)?.removeView(view)
                }
                startCustomView = view
                // Uses WRAP_CONTENT (-2) in both dimensions, pins the view to the parent's start
                // and centers it vertically with top and bottom constraints to the parent (id 0).
                binding.root.addView(view, ConstraintLayout.LayoutParams(-2, -2).apply {
                    startToStart = 0
                    topToTop = 0
                    bottomToBottom = 0
                })
            }
            updateIcons()
        }
    }

    fun setEndCustomView(view: View) {
        runOnUiThread {
            // Unlike the start setter, this always removes and re-adds the view, even when the
            // same one is passed; it is pinned to the parent's end.
            endCustomView?.let { binding.root.removeView(it) }
            if (view.isAttachedToWindow) {
                (view.parent as? ViewGroup)?.removeView(view)
            }
            endCustomView = view
            binding.root.addView(view, ConstraintLayout.LayoutParams(-2, -2).apply {
                endToEnd = 0
                topToTop = 0
                bottomToBottom = 0
            })
            updateIcons()
        }
    }

    fun setHintTextColor(color: Int) {
        binding.etInput.setHintTextColor(color)
    }


    fun setTextColor(color: Int) {
        binding.etInput.setTextColor(color)
    }


    // 图标点击处理
    fun onEndIconClick() {
        // Does nothing for END_ICON_NONE or MOCK_MODE; the end icon's default click listener calls
        // it, and callers can also call it directly.
        when (endIconMode) {
            END_ICON_PASSWORD_TOGGLE -> {
                passwordVisible = !passwordVisible
                AppLogger.logDebug(
                    TAG,
                    "点击-密码可见性-切换密码可见性: " + if (passwordVisible) "可见" else "不可见"
                )
                // The icon's selected flag is set to match passwordVisible.
                binding.ivEnd.isSelected = passwordVisible
                if (passwordVisible) {
                    binding.etInput.inputType = 
                        EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    binding.etInput.inputType = 
                        EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
                }
                // Moves the cursor to the end of the text after the input type change.
                binding.etInput.setSelection(binding.etInput.text.toString().length)
            }

            END_ICON_CLEAR_TEXT -> {
                AppLogger.logDebug(TAG, "点击-清除-清空输入内容: ${getText()}")
                // The change goes through the text watcher, so updateIcons and the text-change
                // listener both run.
                binding.etInput.setText("")
            }
        }
    }

    fun showKeyboard() {
        binding.etInput.showSoftInput()
    }

    // 隐藏软键盘
    fun hideSoftInput(clearFocus: Boolean = true, onHidden: () -> Unit = {}) {
        // The onHidden callback is handed to onAttachedAction before focus is cleared.
        binding.etInput.onAttachedAction(onHidden)
        if (clearFocus) {
            binding.etInput.clearFocus()
        }
    }

    fun setInputType(inputType: Int) {
        this.inputType = inputType
        // Overrides whatever type the password toggle last set.
        binding.etInput.inputType = inputType
    }

    /**
     * Keeps every other filter on the field and replaces only LengthFilter entries, so calling
     * this twice leaves a single length limit.
     */
    fun setMaxLength(maxLength: Int) {
        val currentFilters = binding.etInput.filters
        val newFilters = currentFilters.toMutableList()

        // 移除现有的长度过滤器
        newFilters.removeAll { it is LengthFilter }
        newFilters.add(LengthFilter(maxLength))

        binding.etInput.filters = newFilters.toTypedArray()
    }

    /**
     * Reads styled attributes by index. Text-field settings are applied at once, while icon
     * settings are collected into locals where -1 means not given. The icons are configured after
     * the loop, then updateIcons(init = true) runs.
     */
    private fun initAttributes(
        attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.InputView,
            defStyleAttr,
            defStyleRes
        )

        var startIconDrawable: Drawable? = null
        var endIconDrawable: Drawable? = null
        var startIconPadding = -1
        var endIconPadding = -1
        var startIconSize = -1
        var endIconSize = -1
        // These locals shadow the fields of the same name; the fields are set only when a margin
        // was given.
        var startIconMargin = -1
        var endIconMargin = -1

        // Iterates only the indices actually set, via getIndex, so absent attributes keep the
        // field's defaults.
        for (i in 0 until typedArray.indexCount) {
            val attr = typedArray.getIndex(i)
            when (attr) {
                0 -> {
                    val textSize = typedArray.getDimensionPixelSize(attr, -1)
                    if (textSize != -1) binding.etInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                }

                1 -> {
                    val textColor = typedArray.getColor(attr, -1)
                    // hasValue is checked instead of comparing with -1, because -1 is a valid
                    // color (opaque white).
                    if (typedArray.hasValue(attr)) binding.etInput.setTextColor(textColor)
                }

                2 -> {
                    val background = typedArray.getDrawable(attr)
                    if (background != null) binding.etInput.background = background
                }

                3 -> binding.etInput.setText(typedArray.getString(attr))
                4 -> binding.etInput.hint = typedArray.getString(attr)
                5 -> {
                    val maxLines = typedArray.getInt(attr, -1)
                    if (maxLines != -1) binding.etInput.maxLines = maxLines
                }

                6 -> {
                    val maxLength = typedArray.getInt(attr, -1)
                    // Here all existing filters are replaced with a single LengthFilter, and
                    // values of 0 or less are ignored.
                    if (maxLength > 0) binding.etInput.filters = arrayOf(LengthFilter(maxLength))
                }

                7 -> {
                    inputType = typedArray.getInt(
                        attr,
                        EditorInfo.TYPE_CLASS_TEXT
                    )
                    // For the password-toggle end mode, updateIcons(init = true) at the end of
                    // this method sets the type again.
                    binding.etInput.inputType = inputType
                }

                8 -> binding.etInput.imeOptions = typedArray.getInt(
                    attr,
                    EditorInfo.IME_ACTION_DONE
                )

                9 -> {
                    val paddingStart = typedArray.getDimensionPixelSize(attr, -1)
                    if (paddingStart != -1) {
                        // The one value goes to both start and end padding; updateIcons at the end
                        // of this method sets start and end again from computePaddings.
                        binding.etInput.setPaddingRelative(
                            paddingStart,
                            binding.etInput.paddingTop,
                            paddingStart,
                            binding.etInput.paddingBottom
                        )
                    }
                }

                10 -> {
                    val paddingVertical = typedArray.getDimensionPixelSize(attr, -1)
                    if (paddingVertical != -1) {
                        binding.etInput.setPaddingRelative(
                            binding.etInput.paddingStart,
                            paddingVertical,
                            binding.etInput.paddingEnd,
                            paddingVertical
                        )
                    }
                }

                // 图标相关属性
                11 -> endIconDrawable = typedArray.getDrawable(attr)
                12 -> endIconMargin =
                    typedArray.getDimensionPixelSize(attr, -1)

                // 枚举类型属性
                13 -> {
                    endIconMode = typedArray.getInt(attr, END_ICON_NONE)
                }

                14 -> endIconPadding =
                    typedArray.getDimensionPixelSize(attr, -1)

                15 -> endIconSize =
                    typedArray.getDimensionPixelSize(attr, -1)

                16 -> startIconDrawable = typedArray.getDrawable(attr)

                17 -> {
                    // Defaults to 0, so no gap is added beside a built-in icon unless one is
                    // given.
                    iconSpacing = typedArray.getDimensionPixelSize(attr, 0)
                }

                18 -> startIconMargin =
                    typedArray.getDimensionPixelSize(attr, -1)

                19 -> {
                    startIconMode = typedArray.getInt(attr, START_ICON_NONE)
                }

                20 -> startIconPadding =
                    typedArray.getDimensionPixelSize(attr, -1)

                21 -> startIconSize =
                    typedArray.getDimensionPixelSize(attr, -1)

                22 -> {
                    val hintColor = typedArray.getColor(attr, -1)
                    if (typedArray.hasValue(attr)) binding.etInput.setHintTextColor(hintColor)
                }
            }
        }

        // 应用图标配置
        startIconDrawable?.let { binding.ivStart.setImageDrawable(it) }
        // Size and margin are applied only when the icon's params are MarginLayoutParams; the
        // params object is changed in place.
        binding.ivStart.layoutParams?.let { params ->
            if (params is ViewGroup.MarginLayoutParams) {
                if (startIconSize != -1) {
                    params.width = startIconSize
                    params.height = startIconSize
                }
                if (startIconMargin != -1) {
                    params.marginStart = startIconMargin
                    this.startIconMargin = startIconMargin
                }
            }
        }
        startIconPadding.takeIf { it != -1 }?.let {
            binding.ivStart.setPadding(it, it, it, it)
        }

        endIconDrawable?.let { binding.ivEnd.setImageDrawable(it) }
        binding.ivEnd.layoutParams?.let { params ->
            if (params is ViewGroup.MarginLayoutParams) {
                if (endIconSize != -1) {
                    params.width = endIconSize
                    params.height = endIconSize
                }
                if (endIconMargin != -1) {
                    params.marginEnd = endIconMargin
                    this.endIconMargin = endIconMargin
                }
            }
        }
        endIconPadding.takeIf { it != -1 }?.let {
            binding.ivEnd.setPadding(it, it, it, it)
        }

        // 更新Icons
        typedArray.recycle()
        // Runs with init = true so that a password-toggle field gets its hidden or visible
        // password type once, here.
        updateIcons(init = true)
    }

    // 初始化监听器
    private fun initListeners() {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Icons update before the listener runs, so the clear icon already reflects the new
            // text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateIcons()
                // 通知文本变化
                textChangeListener?.invoke(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // By default the DONE action hides the keyboard, clears focus and is consumed, while other
        // actions fall through; setOnEditorActionListener replaces this handler.
        binding.etInput.setOnEditorActionListener { _,
                                                    actionId,
                                                    _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftInput()
                true
            } else {
                false
            }
        }

        // Refreshes icons for the focus-dependent modes, shows the keyboard on gaining focus, then
        // notifies the caller.
        binding.etInput.setOnFocusChangeListener { view, hasFocus ->
            updateIcons()
            if (hasFocus) {
                showKeyboard()
            }
            // 通知焦点变化
            focusChangeListener(view, hasFocus)
        }

        // 设置结束图标点击监听
        binding.ivEnd.setOnClickListener {
            // This handler is replaced if setEndIconOnClickListener is called.
            onEndIconClick()
        }
    }

    /**
     * Runs the block inline on the main thread; otherwise it queues the block with View.post, so
     * it runs later rather than before this call returns.
     */
    private fun runOnUiThread(block: () -> Unit) {
        if (Looper.getMainLooper().isCurrentThread) {
            block.invoke()
        } else {
            post(block)
        }
    }

    // 更新图标状态
    private fun updateIcons(init: Boolean = false) {
        // 根据开始和结束图标模式显示不同的状态

        // 更新结束图标
        when (endIconMode) {
            // The custom end view gets false and the built-in icon true; END_ICON_NONE passes true
            // to both.
            MOCK_MODE -> {
                endCustomView?.setSelectedState(false)
                binding.ivEnd.setSelectedState(true)
            }

            END_ICON_NONE -> {
                endCustomView?.setSelectedState(true)
                binding.ivEnd.setSelectedState(true)
            }

            END_ICON_PASSWORD_TOGGLE -> {
                endCustomView?.setSelectedState(false)
                // The input type is forced only during construction; after that onEndIconClick
                // controls it.
                if (init) {
                    if (passwordVisible) {
                        binding.etInput.inputType = 
                            EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    } else {
                        binding.etInput.inputType = 
                            EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
                    }
                }
            }

            END_ICON_CLEAR_TEXT -> {
                // Example: a focused field with text gives false to the icon; an empty or
                // unfocused field gives true.
                endCustomView?.setSelectedState(false)
                // 根据是否有文本来决定是否显示清空按钮
                binding.ivEnd.setSelectedState(
                    binding.etInput.text.isNullOrEmpty() || !binding.etInput.hasFocus()
                )
            }
        }

        // 更新开始图标
        when (startIconMode) {
            MOCK_MODE -> {
                startCustomView?.setSelectedState(false)
                binding.ivStart.setSelectedState(true)
            }

            START_ICON_NONE -> {
                startCustomView?.setSelectedState(true)
                binding.ivStart.setSelectedState(true)
            }

            START_ICON_BASED_ON_FOCUS -> {
                startCustomView?.setSelectedState(true)
                // Passes true while the field has focus and false otherwise.
                binding.ivStart.setSelectedState(binding.etInput.hasFocus())
            }

            START_ICON_ALWAYS_ENABLE -> {
                startCustomView?.setSelectedState(true)
                binding.ivStart.setSelectedState(false)
            }
        }

        // 更新padding
        val (startPaddingWidth, endPaddingWidth) = computePaddings()
        // Each icon refresh rewrites the start and end padding and keeps top and bottom.
        binding.etInput.setPaddingRelative(
            /* start = */ startPaddingWidth,
            /* top = */ binding.etInput.paddingTop,
            /* end = */ endPaddingWidth,
            /* bottom = */ binding.etInput.paddingBottom
        )
    }

    /**
     * With shouldNotify false, the listener is detached for the single setText call and then
     * restored, including a listener that was null.
     */
    fun setEmpty(shouldNotify: Boolean) {
        val changeListener = textChangeListener
        if (!shouldNotify) textChangeListener = null
        setText("")
        textChangeListener = changeListener
    }

    fun setText(text: String) {
        binding.etInput.setText(text)
    }


    fun getText(): String {
        return binding.etInput.text.toString()
    }

    /**
     * Focus requests on this layout go straight to the inner field, which then fires the focus
     * listener set in initListeners.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return binding.etInput.requestFocus(direction, previouslyFocusedRect)
    }

    // 允许重新设置开始和结束图标的点击事件
    fun setStartIconOnClickListener(listener: OnClickListener?) {
        // Replaces any listener on the start icon; none is set by default in this class.
        binding.ivStart.setOnClickListener(listener)
    }

    /**
     * Replaces the default listener that calls onEndIconClick, so the password toggle and clear
     * actions stop unless the new listener calls it.
     */
    fun setEndIconOnClickListener(listener: OnClickListener?) {
        binding.ivEnd.setOnClickListener(listener)
    }

    fun setHint(hint: CharSequence?) {
        binding.etInput.hint = hint
    }

    fun setImeOptions(imeOptions: Int) {
        binding.etInput.imeOptions = imeOptions
    }

    fun setOnEditorActionListener(listener: (View, Int, KeyEvent?) -> Boolean) {
        // Replaces the default DONE handling from initListeners.
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            listener(v, actionId, event)
        }
    }

    fun setSelection(index: Int) {
        binding.etInput.setSelection(index)
    }

    fun setTextChangeListener(listener: (CharSequence?, Int, Int, Int) -> Unit) {
        // Only one listener is kept; a new one replaces the old.
        textChangeListener = listener
    }
}
