/*
 * A dialog base class that builds its view binding by reflection from the first generic type
 * argument, fills the window and lays content out edge to edge. The init block inflates the
 * binding. onCreate then sets it as content, applies window and cancel settings in initParams, and
 * calls initView, initData and initListener in that order. Dismiss callbacks go through a private
 * flag, so a caller can dismiss without notifying the listener stored by setOnDismissListener.
 */
package com.garritia.base

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.WindowInsetsCompat
import log.AppLogger
import reflection.getParameterizedType
import tws.iflytek.headset.R
import tws.iflytek.support.ktx.applyInsetsPadding
import androidx.viewbinding.ViewBinding

open class BaseVBDialog<VB : ViewBinding> @JvmOverloads constructor(
    context: Context, themeResId: Int = R.style.BaseDialogStyle
) : AppCompatDialog(context, themeResId) {

    var canceledOnTouchBack = false
    @JvmField
    protected var canceledOnTouchOutside = false
    lateinit var binding: VB
    private var dismissListener: DialogInterface.OnDismissListener? = null

    private var dismissWithCallback = true
    private fun initParams() {
        setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        // Consuming the event blocks the back key. This happens only for a first press, not a
        // repeat, and only when isCanceledOnTouchBack() is false, which is the default.
        setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 && !isCanceledOnTouchBack()
        }
        window?.run {
            val layoutParams = attributes
            // Subclasses returning false from shouldAdjustWidthForLargeScreen always get full
            // width. Otherwise getDialogWidth decides.
            layoutParams.width = if (shouldAdjustWidthForLargeScreen()) getDialogWidth() else WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            decorView.run {
                // Layout flags let content draw behind the status and navigation bars. The last
                // statement of initParams then hands the root the system bar inset type.
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            statusBarColor = Color.TRANSPARENT
        }
        binding.root.applyInsetsPadding(WindowInsetsCompat.Type.systemBars())
    }

    open fun isCanceledOnTouchBack(): Boolean {
        return canceledOnTouchBack
    }

    open fun isCanceledOnTouchOutside(): Boolean {
        return canceledOnTouchOutside
    }

    override fun setCanceledOnTouchOutside(b: Boolean) {
        this.canceledOnTouchOutside = b
        super.setCanceledOnTouchOutside(b)
    }

    /**
     * Anonymous subclasses have an empty simpleName, so the log helpers below write nothing for
     * them.
     */
    val TAG = javaClass.simpleName
    @JvmOverloads
    fun logD(msg: String, tr: Throwable? = null) {
        if (TAG.isNotEmpty() && msg.isNotEmpty()) {
            AppLogger.logDebugThrowable(TAG, msg, tr)
        }
    }

    @JvmOverloads
    fun logE(msg: String, tr: Throwable? = null) {
        if (TAG.isNotEmpty() && msg.isNotEmpty()) {
            AppLogger.logErrorThrowable(TAG, msg, tr)
        }
    }

    @JvmOverloads
    fun logW(msg: String, tr: Throwable? = null) {
        if (TAG.isNotEmpty() && msg.isNotEmpty()) {
            AppLogger.logWarnThrowable(TAG, msg, tr)
        }
    }

    // Inflates the binding reflectively from the first generic type argument.
    open fun createViewBinding(): VB {
        return measureCost(TAG, "弹窗-${this.javaClass.simpleName}-填充视图") {
            // The cast trusts that the first actual type argument is a binding class with a static
            // inflate(LayoutInflater). The call is made with a null receiver for that reason.
            @Suppress("UNCHECKED_CAST") val clazz = (this.getParameterizedType().actualTypeArguments[0] as Class<VB>)
            val m = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            m.invoke(null, LayoutInflater.from(context)) as VB
        }
    }

    init {
        try {
            // A failed inflation is only logged, which leaves binding uninitialised for onCreate.
            binding = createViewBinding()
        } catch (t: Throwable) {
            logE("inflate view error", t)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content must be set before initParams, which reads window and binding.root.
        setContentView(binding.root)
        initParams()
        initView()
        initData()
        initListener()
    }

    open fun initData() {}
    open fun initListener() {
        // This is registered through super because the override below only stores the listener.
        // The flag is reset after each dismissal, so a silent dismiss affects just that one
        // dismissal.
        super.setOnDismissListener {
            if (dismissWithCallback) {
                dismissListener?.onDismiss(this)
            }
            dismissWithCallback = true
        }
    }

    open fun initView() {}
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    open fun shouldAdjustWidthForLargeScreen(): Boolean {
        return true
    }

    fun getDialogWidth(): Int {
        val displayMetrics = context.resources.displayMetrics
        val isLandscape = context.resources.configuration.smallestScreenWidthDp
        // The threshold is checked against smallestScreenWidthDp. For example, 720 dp with a 1800
        // px wide display gives 1800 * 2 / 3 = 1200 px.
        return if (isLandscape >= 600) {
            (displayMetrics.widthPixels * 2.0 / 3.0).toInt()
        } else {
            WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    fun dismiss(withCallback: Boolean = true) {
        try {
            // The flag is set only while showing, so dismissing a hidden dialog leaves the next
            // callback untouched.
            if (isShowing) dismissWithCallback = withCallback
            dismiss()
        } catch (t: Throwable) {
            logE("dismiss: ", t)
        }
    }
}
