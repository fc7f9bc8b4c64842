/*
 * Wraps a Material BottomSheetDialog that hosts a caller's ViewBinding inside a shared container
 * layout with a title, close button and indicator, all configured from a Builder. show() builds
 * the dialog, inflating the content by reflection and wiring its listeners. In animated mode,
 * configureWindow also makes the window full screen, places a BlurView behind the sheet, and
 * slides the content up while the blur fades in. Every close path goes through requestDismiss,
 * which ignores requests while an animation runs and plays the hide animation when a blur exists.
 * realDismiss then clears state, notifies the listener unless silenced, and drops the dialog so
 * the next show() rebuilds it.
 */
package tws.iflytek.ui.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import eightbitlab.com.blurview.BlurView
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import log.AppLogger
import tws.iflytek.databinding.DialogContainerBinding
import tws.iflytek.headset.R
import tws.iflytek.support.ktx.hideSoftInput
import util.DensityUtil

/**
 * Holds at most one live BottomSheetDialog, in dialog. Most options are copied from the builder at
 * construction. indicatorEnabled, titleVisible and expandOnShow are instead read from the builder
 * on each build, and clickListeners shares the builder's map.
 */
class VisionBottomSheetDialog<VB : ViewBinding>(private val builder: Builder<VB>): DialogInterface {
    private var blurView: BlurView? = null

    private var sheetContent: View? = null

    /**
     * Set while the entrance slide runs and cleared by its own end or cancel listener.
     */
    private var showAnimator: ValueAnimator? = null

    private var hideAnimator: ValueAnimator? = null

    /**
     * True from an animator's onAnimationStart until its end or cancel. While it is set,
     * requestDismiss drops requests and startShowAnimation does not start.
     */
    private var animating = false

    /**
     * 弹窗
     */
    private var dialog: BottomSheetDialog? = null

    /**
     * Called from realDismiss in animated mode or from the dialog's own dismiss listener
     * otherwise, in both cases only when notifyOnDismiss is true.
     */
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    private var onShowCallback: ((BottomSheetDialog, View) -> Unit)? = builder.onShowCallback

    private var onInitView: (VB, VisionBottomSheetDialog<VB>) -> Unit = builder.onInitView

    private var themeResId: Int = builder.themeResId

    private val views: SparseArray<View> = SparseArray<View>()

    /**
     * Only dismissSilently sets this to false. Each teardown path resets it to true after reading
     * it, so the silence covers one dismissal.
     */
    private var notifyOnDismiss = true

    /**
     * 上下文，用于创建弹窗
     */
    private val context= builder.context

    /**
     * 自定义布局资源ID，如果使用 binding 方式则不需要传此参数
     */
    @LayoutRes private var layoutResId = builder.layoutResId

    /**
     * 容器背景，为0时使用默认
     */
    @DrawableRes private var containerBackgroundRes = builder.containerBackgroundRes

    /**
     * 关闭按钮背景，为0时使用默认
     */
    @DrawableRes private var closeBackgroundRes = builder.closeBackgroundRes

    /**
     * 点击事件数组
     */
    private var clickListeners: HashMap<Int, View.OnClickListener> = builder.clickListeners

    /**
     * 返回键是否可取消
     */
    private var cancelable = builder.cancelable

    /**
     * 是否点击外部取消
     */
    private var canceledOnTouchOutside = builder.canceledOnTouchOutside

    /**
     * 是否启用外部点击检测（仅 animated 模式生效）
     */
    private var touchOutsideEnabled = builder.touchOutsideEnabled

    /**
     * 视图绑定类，通过反射调用 bind/inflate 创建
     */
    private var bindingClass: Class<VB>? = builder.bindingClass

    /**
     * 弹窗标题
     */
    private var title: String? = builder.title

    /**
     * 是否显示关闭按钮（默认显示）
     */
    private var closeVisible = builder.closeVisible

    /**
     * 标题底部间距（像素），为-1时使用默认值
     */
    private var titleMarginBottom = builder.titleMarginBottom

    /**
     * 是否启用自定义动画（模糊背景、拦截返回键）
     */
    private var animated = builder.animated

    /**
     * 重置动画相关状态
     */
    private fun resetAnimators() {
        // Cancelling runs each animator's cancel listener, which clears animating and that
        // animator's field before the explicit resets below.
        showAnimator?.cancel()
        hideAnimator?.cancel()
        showAnimator = null
        hideAnimator = null
        animating = false

        // 移除 blurView
        blurView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        // The blur was added to the dialog's decor view in configureWindow, so it must be detached
        // here, or it would stay attached to that decor view.
        blurView = null

        sheetContent = null
    }

    /**
     * 配置窗口（blurView、状态栏等），用于 animated 模式
     */
    private fun configureWindow(dialog: BottomSheetDialog) {
        // Without a window nothing is set up: no blur, no entrance animation, and sheetContent
        // stays null.
        val window = dialog.window?: return
        // 移除系统动画（用自定义动画）
        window.setWindowAnimations(0)
        // Zero dim, so the only backdrop is the BlurView's overlay colour.
        window.setDimAmount(0f)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // 开启硬件加速
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        // 让底部 sheet 填满整个窗口，实现真正全屏（可被模糊到状态栏）
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // 禁止系统默认透明状态栏，走自己布局
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // 自行绘制系统栏背景，状态栏和导航栏透明，内容延伸到状态栏和底部栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // These flags let the layout extend behind the status and navigation bars, which is how
        // the blur reaches under them.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        // 找到根容器和 Sheet，全部铺满
        val containerRoot = window.findViewById<FrameLayout?>(com.vl.sbc.R.id.container)
        // Each lookup may be null; the null-safe calls simply skip any container that is not
        // found.
        val coordinatorLayout = window.findViewById<View?>(com.vl.sbc.R.id.coordinator)
        val sheet = window.findViewById<FrameLayout?>(com.vl.sbc.R.id.design_bottom_sheet)
        containerRoot?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        coordinatorLayout?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        sheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        if (sheet != null) {
            sheet.setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(sheet)
            // Expanded with skipCollapsed and a zero peek, so dragging down goes straight to
            // hidden. Hideable follows cancelable, so a non-cancelable sheet cannot be swiped
            // away.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setSkipCollapsed(true)
            behavior.setHideable(cancelable)
            behavior.setPeekHeight(0)

            // 监听 BottomSheet 滑动关闭事件
            behavior.addBottomSheetCallback(BottomSheetCallback(behavior, this@VisionBottomSheetDialog))

            // The first child is the container root passed to setContentView in show(), which runs
            // before this method.
            val sheetContent = sheet.getChildAt(0)
            if (sheetContent != null) {
                this.sheetContent = sheetContent
                val sheetParams = sheetContent.layoutParams as FrameLayout.LayoutParams
                // On phones this is MATCH_PARENT. The content is pinned to the bottom centre, so
                // on large screens its narrower width sits centred.
                val screenWidth = computeSheetWidth()
                sheetParams.width = screenWidth
                sheetParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                sheetParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                sheetContent.layoutParams = sheetParams
                // Parks the content a full screen height down so nothing flashes before the first
                // layout; the pre-draw listener then moves it to exactly its own height.
                val sliddenHeight = sheet.context.resources.displayMetrics.heightPixels.toFloat()
                sheetContent.translationY = sliddenHeight
                // 布局完成后移到自身高度之下，等待进入动画
                OneShotPreDrawListener.add(sheetContent, TranslateRunnable(sheetContent, sheetContent))
            }
            // 设置 sheet 可点击，拦截点击事件防止穿透
            // 只有在 touchOutsideEnabled 为 true 时才启用外部点击检测
            if (touchOutsideEnabled) {
                sheet.isClickable = true
                // Catches taps that land on the transparent full-screen sheet but outside the
                // visible content.
                sheet.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // 检查触摸点是否在 sheet 内容区域内
                        val bottomSheetContent = this@VisionBottomSheetDialog.sheetContent
                            ?: return@setOnTouchListener false
                        val rect = Rect()
                        bottomSheetContent.getGlobalVisibleRect(rect)
                        // Compares the raw touch point with the content's visible rectangle. For
                        // example, with content showing from y=1200 down on a 2400px screen, a
                        // touch at y=600 counts as outside.
                        if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                            // 点击 sheet 外部区域
                            if (cancelable && canceledOnTouchOutside) {
                                dismiss()
                                // Consuming the DOWN keeps the tap from reaching the sheet after
                                // the dismiss has started.
                                return@setOnTouchListener true  // 消费事件，不穿透
                            }
                        }
                    }
                    // Touches inside the content, non-DOWN events, and outside taps on a
                    // non-cancelable dialog all fall through to the sheet's normal handling.
                    false // 不消费事件
                }
            }
        }

        val decorView = window.decorView as? ViewGroup
        if (decorView != null) {
            // Starts fully transparent; the show animation fades it in alongside the slide.
            BlurView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                alpha = 0f
            }.also { view ->
                blurView = view
                // 放在所有内容下面，只起背景模糊作用
                decorView.addView(view, 0)
                // Blur is configured only when the context is an Activity. Otherwise the view is
                // still added and faded, but setupWith is never called on it.
                val activity = context as? Activity
                val disableView = activity?.window?.decorView as? ViewGroup
                if (disableView != null) {
                    blurView?.setupWith(disableView) // 需要模糊的View
                        ?.setBlurRadius(12f) // 模糊半径
                        ?.setOverlayColor(context.getColor(R.color.c_background_overlay_musk)) // 遮罩色
                        ?.setBlurAutoUpdate(true)
                }
            }
            // 进入动画（延后执行）
            decorView.post {
                // Posting waits until the window is attached and laid out, so sheetContent.height
                // is measured when the slide starts.
                startShowAnimation()
            }
        }
    }


    /**
     * 开始显示动画（淡入）
     */
    private fun startShowAnimation() {
        // A show already in progress is not restarted.
        if (animating) return

        showAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300L
            interpolator = DecelerateInterpolator(1.5f)
            addUpdateListener { anim ->
                val p = anim.animatedFraction
                blurView?.alpha = p
                // The content slides from one full height down to rest. For example, with a
                // 600px-tall content at p=0.5, translationY is 300.
                sheetContent?.translationY = ((1 - p) * (sheetContent?.height ?: 1)).toFloat()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    animating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    showAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    animating = false
                    showAnimator = null
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * 开始隐藏动画（淡出）
     *
     * @param onEnd 动画结束回调
     */
    private fun startHideAnimation(onEnd: () -> Unit) {
        // Cancelling the running show animator fires its cancel listener, which clears animating
        // before the hide animator starts.
        if (animating) {
            showAnimator?.cancel()
        }

        hideAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300L
            interpolator = DecelerateInterpolator(1.2f)
            addUpdateListener { anim ->
                val p = anim.animatedFraction
                blurView?.alpha = 1f - p
                // The mirror of the show slide: at p=1 the content sits one full height down,
                // below the screen edge.
                sheetContent?.translationY = (p * (sheetContent?.height ?: 1)).toFloat()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    animating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    hideAnimator = null
                    // 移除 blurView
                    blurView?.let { (it.parent as? ViewGroup)?.removeView(it) }
                    blurView = null
                    onEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                    animating = false
                    hideAnimator = null
                    onEnd()
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * In animated mode with a blur present, cancel takes the animated dismiss path. Otherwise it
     * goes to the dialog's cancel, which InterceptBackSheet also reroutes when animated.
     */
    override fun cancel() {
        if (animated && blurView != null) {
            dismiss()
        } else {
            dialog?.cancel()
        }
    }

    override fun dismiss() {
        // Resets any earlier dismissSilently request, so an explicit dismiss always notifies.
        notifyOnDismiss = true
        requestDismiss()
    }

    private fun requestDismiss() {
        try {
            // 动画进行中时，忽略重复的 dismiss 请求
            if (animating) {
                AppLogger.d("VisionDialog", "动画进行中，忽略 dismiss 请求")
                return
            }
            // 关闭键盘
            dialog?.currentFocus?.hideSoftInput()

            // Only a dialog that is actually showing is closed; with no dialog or a hidden one,
            // the request does nothing.
            if (dialog?.isShowing == true) {
                // A present blurView marks that configureWindow completed its animated setup;
                // without one the dialog closes immediately.
                if (animated && blurView != null) {
                    // 使用自定义动画隐藏
                    startHideAnimation {
                        realDismiss()
                    }
                } else {
                    // 不使用自定义动画，直接关闭
                    realDismiss()
                }
            }
        } catch (ex: Exception) {
            // Errors are logged and swallowed, so callers of dismiss never receive an exception.
            AppLogger.logErrorThrowable("VisionDialog", "dismiss safe catch:", ex)
        }
    }

    private fun realDismiss() {
        try {
            // Clears animators and the blur before notifying, so the listener sees a settled
            // state.
            resetAnimators()
            if (notifyOnDismiss) {
                onDismissListener?.onDismiss(dialog)
            }
            notifyOnDismiss=true
            // The non-animated dismiss listener set in show() is detached first. Without this,
            // dismissing would fire it, and the listener would be notified a second time.
            dialog?.setOnDismissListener(null)
            dialog?.dismiss()
            // Nulling the dialog makes the next show() build a fresh instance instead of reshowing
            // this one.
            dialog = null
        } catch (ex: Exception) {
            AppLogger.logErrorThrowable("VisionDialog", "realDismiss safe catch:", ex)
        }
    }

    /**
     * 大屏（最小宽度 >= 600dp）时取屏幕宽度的 2/3，否则铺满
     */
    private fun computeSheetWidth(): Int {
        val screenWidth = context.resources.displayMetrics.widthPixels
        // For example, a 1800px-wide tablet with smallestScreenWidthDp 800 gets 1200px. A phone at
        // 411dp gets MATCH_PARENT, which is -1.
        return if (context.resources.configuration.smallestScreenWidthDp >= 600) {
            (screenWidth * 2.0 / 3.0).toInt()
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        this.onDismissListener = listener
    }

    /**
     * Same close path as dismiss, but the dismiss listener is skipped for this one teardown.
     */
    fun dismissSilently() {
        this.notifyOnDismiss = false
        requestDismiss()
    }

    /** Callers' other names for show(). */
    fun showDialog() = show()

    fun showBaseDialog() = show()

    /**
     * Builds the dialog only on first use or after a teardown has nulled it.
     */
    fun show() {
        if (dialog != null) {
            // Reshows the existing instance without rebuilding. configureWindow does not run
            // again, so no entrance animation plays.
            dialog?.show()
            return
        }
        // 创建一个自定义的 BottomSheetDialog 并设置 themeResId
        val sheetDialog = InterceptBackSheet(context, themeResId).apply {
            val binding = DialogContainerBinding.inflate(LayoutInflater.from(context))
            var contentView: View
            var binding2: VB? = null
            // Layout-resource path: the view is inflated first, then a binding is attached to it
            // by reflection.
            if (layoutResId != 0) {
                contentView = LayoutInflater.from(context).inflate(layoutResId, null)
                // Looks for a static bind(View). If bindingClass is null or no method matches,
                // binding2 stays null and onInitView is skipped, but the content is still shown.
                binding2 = bindingClass?.let { bindingClass -> findMethod(bindingClass, "bind", View::class.java)?.invoke(null, contentView) as? VB }
                binding2?.let {
                    onInitView(it, this@VisionBottomSheetDialog)
                }
            }else {
                // Binding path: calls a static inflate(LayoutInflater, ViewGroup, boolean) with
                // the container as parent and attach set to false. This path requires bindingClass
                // to be set and to provide such a method, or the !! below throws.
                binding2 = bindingClass?.let { bindingClass -> findMethod(bindingClass, "inflate",LayoutInflater::class.java, ViewGroup::class.java,Boolean::class.java)?.invoke(null, LayoutInflater.from(context),binding.root,false) } as VB
                val binding2Nonnull = binding2!!
                contentView = binding2Nonnull.root
                onInitView(binding2Nonnull, this@VisionBottomSheetDialog)
            }
            // Added by hand because inflate was told not to attach to the container.
            binding.root.addView(contentView)
            // --- 设置标题 ---
            binding.root.setTitle(title ?: "")
            // 覆写背景
            if (containerBackgroundRes != 0) {
                binding.root.setContainerBackground(containerBackgroundRes)
            }
            if (closeBackgroundRes != 0) {
                // 设置关闭按钮背景
                binding.root.setCloseBackground(closeBackgroundRes)
            }

            // 设置指示器类型
            val indicatorType =
                if (builder.indicatorEnabled) 1 else 0
            // The indicator type is 1 when enabled and 0 otherwise.
            binding.root.setIndicatorType(indicatorType)
            binding.root.setCloseVisible(closeVisible)
            binding.root.setTitleVisible(builder.titleVisible)
            // 展开模式：重置容器内边距
            if (builder.expandOnShow) {
                binding.root.resetContainerPadding()
            }
            val behavior = this.behavior
            // A 1000dp peek exceeds most content, so the sheet opens effectively expanded. In
            // animated mode, configureWindow later resets the peek to 0.
            behavior.setPeekHeight(DensityUtil.dpToPx(context,1000.0))
            // 设置标题底部间距（如果需要自定义）
            if (titleMarginBottom != -1) {
                binding.root.setTitleMarginBottom(titleMarginBottom)
            }
            // 设置关闭按钮点击事件
            binding.root.setOnCloseClickListener { this@VisionBottomSheetDialog.dismiss() }
            // Must come before configureWindow, which finds this root as the sheet's first child.
            setContentView(binding.root)
            // --- 强制设定 BottomSheet 宽度（容器） ---
            val sheetContainer =
                findViewById<FrameLayout?>(com.vl.sbc.R.id.design_bottom_sheet)

            // 使用post延后设置参数
            sheetContainer?.post {
                // Posted so it runs after the first layout. Only large screens narrow and centre
                // the sheet; MATCH_PARENT leaves it as laid out.
                val screenWidth = computeSheetWidth()
                if (screenWidth != ViewGroup.LayoutParams.MATCH_PARENT) {
                    sheetContainer.layoutParams.let { params ->
                        params.width = screenWidth
                        if (params is CoordinatorLayout.LayoutParams) {
                            params.gravity = Gravity.CENTER_HORIZONTAL
                        }
                        sheetContainer.layoutParams = params
                    }
                }
            }


            // 设置 BottomSheet 行为
            this.behavior.setDraggable(true)
            // 设置 BottomSheet 行为
            this.behavior.setSkipCollapsed(true)

            // A non-cancelable dialog can be neither swiped away, backed out of, nor closed by an
            // outside tap.
            this.behavior.setHideable(cancelable)
            this.setCancelable(cancelable)
            this.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // Each id must exist under the container root; otherwise findViewById yields null and
            // setOnClickListener throws.
            clickListeners.forEach { (viewId, listener) ->
                val view = binding.root.findViewById<View>(viewId)
                view.setOnClickListener(listener)
            }
            // Animated mode is notified from realDismiss instead, so only non-animated dialogs
            // report through the system dismiss event.
            if (!animated) {
                // 非 animated 模式：使用系统 dismiss
                this.setOnDismissListener {
                    if (notifyOnDismiss) {
                        onDismissListener?.onDismiss(dialog)
                    }
                    notifyOnDismiss = true
                    // Drops the reference so the next show() rebuilds, matching realDismiss.
                    dialog = null
                    AppLogger.d("VisionDialog", "dismiss")
                }
            }

            // Runs once per build, after the content is set and before the dialog is shown.
            onShowCallback?.invoke(this, binding.root)
        }

        // animated 模式：配置窗口和动画
        if (animated) {
            // Runs before show() so window flags, layout params and the blur are in place for the
            // first frame.
            configureWindow(sheetDialog)
        }

        sheetDialog.show()
        // Stored after show(); any dismiss made before this line finds dialog null and does
        // nothing.
        dialog = sheetDialog
    }

    /**
     * 创建拦截返回键的 BottomSheetDialog
     */
    private inner class InterceptBackSheet(context: Context, themeResId: Int) :
        BottomSheetDialog(context, themeResId) {
        /**
         * In animated mode back is routed through dismiss, so it plays the hide animation and is
         * ignored while an animation runs, or when the dialog is not cancelable.
         */
        override fun onBackPressed() {
            if (animated) {
                AppLogger.d("VisionDialog", "拦截返回键，使用自定义动画")
                if (cancelable) this@VisionBottomSheetDialog.dismiss()
            } else {
                super.onBackPressed()
            }
        }

        /**
         * The sheet cancels itself once swiped hidden; in animated mode that goes through dismiss
         * too, so the hide animation plays, the listener is told and the dialog is dropped.
         */
        override fun cancel() {
            if (animated) this@VisionBottomSheetDialog.dismiss() else super.cancel()
        }
    }

    /**
     * BottomSheet 滑动回调，用于拦截滑动关闭并改用动画关闭
     */
    private class BottomSheetCallback(
        val behavior: BottomSheetBehavior<*>,
        val dialog: VisionBottomSheetDialog<*>
    ) :
        BottomSheetBehavior.BottomSheetCallback() {

        /**
         * Never reset. A new callback is created by each configureWindow call, so this covers one
         * built dialog.
         */
        private var dismissHandled = false

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Negative offsets, which occur when dragging below the collapsed position, leave the
            // blur alpha unchanged.
            if (slideOffset >= 0f && slideOffset <= 1f) {
                // 滑动时同步 blurView 透明度
                dialog.blurView?.alpha = slideOffset
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // 只有在需要自定义动画时才拦截（animated 模式），避免影响其他 dialog
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    // 只处理第一次隐藏
                    if (!dismissHandled) {
                        // 手势滑动导致 BottomSheet 隐藏，重置状态并触发 dialog dismiss
                        AppLogger.d("VisionDialog", "拦截 BottomSheet 滑动关闭，使用自定义动画")
                        dismissHandled = true
                        // 先重置 BottomSheetBehavior 状态到 expanded
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        // 然后调用 dismiss 触发 animated 模式的动画关闭
                        // The sheet's own callback, added first, has started it already through
                        // cancel; this dismiss, made while it runs, is ignored.
                        dialog.dismiss()
                    }
                }

                // After a partial drag that settles back open, this fades the blur back to full
                // over 200ms, unless a dismiss is already under way.
                BottomSheetBehavior.STATE_EXPANDED -> {
                    if (!dismissHandled) {
                        // 展开时确保 blurView 显示
                        dialog.blurView?.animate()?.alpha(1f)?.setDuration(200)?.start()
                    }
                }
            }
        }
    }

    /**
     * 构建器类
     */
    class Builder<VB : ViewBinding> {
        /**
         * Must be set before build(); the dialog reads it in its constructor, and an unset
         * lateinit throws there.
         */
        lateinit var context: Context

        var layoutResId: Int = 0

        var themeResId: Int = R.style.BottomSheetDialogTheme

        var clickListeners = HashMap<Int, View.OnClickListener>()

        var cancelable: Boolean = true
        var canceledOnTouchOutside: Boolean = true
        /**
         * Read only in configureWindow, so it has no effect unless animated is true.
         */
        var touchOutsideEnabled: Boolean = false
        /**
         * Called with the binding and this dialog on each build; a no-op by default.
         */
        var onInitView: (VB, VisionBottomSheetDialog<VB>) -> Unit = { _, _ -> }
        var onShowCallback: ((BottomSheetDialog, View) -> Unit)? = null
        var bindingClass: Class<VB>? = null

        /**
         * 弹窗标题
         */
        var title: String? = null

        /**
         * 是否显示关闭按钮（默认显示）
         */
        var closeVisible: Boolean = true

        var closeBackgroundRes: Int = 0

        /**
         * 标题底部间距（像素），为-1时使用默认值
         */
        var titleMarginBottom: Int = -1

        /**
         * Mapped to indicator type 1 when true and 0 when false.
         */
        var indicatorEnabled: Boolean = true

        /** 是否显示标题，默认显示 */
        var titleVisible: Boolean = true

        var containerBackgroundRes: Int = 0

        /** 是否展开模式（默认false） */
        var expandOnShow: Boolean = false

        /**
         * 是否启用自定义动画（模糊背景、拦截返回键）
         */
        var animated: Boolean = false

        /**
         * Each withX sets one field and returns the builder for chaining.
         */
        fun withContext(context: Context) = apply { this.context = context }
        fun withBindingClass(clazz: Class<VB>) = apply { this.bindingClass = clazz }
        fun withOnInitView(onInitView: (VB, VisionBottomSheetDialog<VB>) -> Unit) = apply { this.onInitView = onInitView }
        fun withTitle(title: String) = apply { this.title = title }
        fun withTheme(resId: Int) = apply { this.themeResId = resId }
        fun withTitleMarginBottom(marginPx: Int) = apply { this.titleMarginBottom = marginPx }

        /**
         * Reads the builder's options as the dialog is constructed, failing if withContext was
         * never called.
         */
        fun build() = VisionBottomSheetDialog(this)
    }

    companion object {
        /**
         * Looks up the public method with that exact name and signature first.
         */
        private fun findMethod(clazz: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? {
            return try {
                clazz.getMethod(name, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                // 退而查找参数类型相同的任意静态方法
                clazz.methods.find {
                    // Otherwise takes the first public static method with the same parameter
                    // types, whatever its name.
                    Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(parameterTypes)
                }
            }
        }
    }

    class TranslateRunnable(val anchorView: View, val targetView: View): Runnable {
        override fun run() {
            // Runs once before the first draw, when height is known, placing the content just out
            // of view at the same point the show animation starts from.
            targetView.translationY = targetView.height.toFloat()
        }

    }

}
