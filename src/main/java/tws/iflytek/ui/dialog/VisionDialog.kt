/*
 * Shows a dialog whose outer frame is a DialogContainerBinding that holds a title, a close button
 * and a content view of type VB, created by reflection from the class given to the Builder. The
 * Builder gathers the context, binding class, title, and the cancel and close settings, and build
 * hands it to the private constructor, which copies them into fields. The first call to show2
 * creates the underlying BaseVBDialog, inflates and attaches the content, runs onInitView and
 * wires the click and dismiss handling. Later calls, while that dialog exists, only show it again.
 * Its dismiss listener clears the dialog reference, so the next show2 builds everything afresh.
 */
package tws.iflytek.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.garritia.base.BaseVBDialog
import androidx.viewbinding.ViewBinding
import log.AppLogger
import tws.iflytek.databinding.DialogContainerBinding
import tws.iflytek.headset.R
import tws.iflytek.support.ktx.hideSoftInput

class VisionDialog<VB : ViewBinding> private constructor(private val builder: Builder<VB> ) : DialogInterface  {
  private val context: Context
  @LayoutRes
  private val layoutRes: Int
  private val theme: Int
  private val clickListeners: HashMap<Int, OnClickListener>
  private val canCancel: Boolean
  private val bindingClass: Class<VB>?
  private val onInitView: (binding: VB, dialog: VisionDialog<VB>) -> Unit
  private val title: String?
  private var dialog: BaseVBDialog<DialogContainerBinding>? = null
  private var dismissListener: DialogInterface.OnDismissListener? = null
  private val closeVisible: Boolean
  private var titleMarginBottom: Int

  init {
     this.context = builder.context
     this.layoutRes = builder.layoutRes
     this.theme = builder.theme
     this.clickListeners = builder.clickListeners
     this.canCancel = builder.cancelable
     this.bindingClass = builder.bindingClass
     this.onInitView = builder.onInitView
     this.title = builder.title
     this.closeVisible = builder.closeVisible
     this.titleMarginBottom = builder.titleMarginBottom
  }

  override fun dismiss() {
    dismissing = true
    dismissInternal()
  }

  fun dismissInternal() {
    try {
      // Hides the keyboard through the focused view before dismissing; the catch logs any
      // throwable from either call instead of letting it escape.
      this.dialog?.currentFocus?.hideSoftInput()
      this.dialog?.dismiss()
    } catch (e: Throwable) {
      AppLogger.logErrorThrowable(TAG, "dismissInternal: ", e)
    }
  }

  private val viewCache= SparseArray<View>()
  /**
   * Checks the cache first and falls back to the live dialog. A view that is not found is not
   * cached, so the next call searches again. Before show2 the result is null.
   */
  fun <T : View> findView(@IdRes id: Int): T? {
    var view = viewCache.get(id)
    if (view == null) {
      view = dialog?.findViewById<View>(id)
      view?.let {
        viewCache.put(id, it)
      }
    }
    return view as T?
  }

  fun setOnDismissListener2(listener: DialogInterface.OnDismissListener) {
    dismissListener = listener
  }

  private var dismissing = true
  fun show2() {
    if (dialog != null) {
      dialog?.show()
      return
    }
    // Views cached earlier belong to a dismissed window, so the cache is emptied before new views
    // are created.
    viewCache.clear()
    dialog = object : BaseVBDialog<DialogContainerBinding>(context, theme) {

      override fun createViewBinding(): DialogContainerBinding {
        return DialogContainerBinding.inflate(LayoutInflater.from(context))
      }

      override fun initView() {
        val view: View
        // The content binding is created reflectively through the generated bind/inflate methods.
        if (layoutRes != 0) {
          view = LayoutInflater.from(context).inflate(layoutRes, null)
          // With a layout resource, the generated static bind(View) is called, and onInitView runs
          // only when it returns a non-null binding.
          val o = bindingClass?.getMethod("bind", View::class.java)?.invoke(null, view)
          if (o is ViewBinding?) {
            o?.let { onInitView(it as VB, this@VisionDialog) }
          }
        } else {
          // Otherwise the generated static inflate(LayoutInflater, ViewGroup, Boolean) runs with
          // the container root as parent and false, so addView below attaches it only once. This
          // branch needs withBindingClass, because the cast to VB requires a non-null result.
          val binding = bindingClass?.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)?.invoke(null, LayoutInflater.from(context), this.binding.root, false)
          binding as VB
          view = binding.root
          onInitView(binding, this@VisionDialog)
        }
        this.binding.root.addView(view)
        this.binding.root.setTitle(title?:"")
        this.binding.root.setIndicatorType(0)
        this.binding.root.setCloseVisible(closeVisible)
        this.binding.root.setTitleVisible(builder.titleVisible)
        // -1 is the Builder default and leaves the container's own title margin unchanged.
        if (titleMarginBottom != -1) {
          this.binding.root.setTitleMarginBottom(titleMarginBottom)
        }
        this.binding.root.setOnCloseClickListener {
          this@VisionDialog.dismiss()
        }
        AppLogger.logDebug(TAG, "canCancel = $canCancel")
        // One flag drives the back-key, outside-touch and cancelable behaviour together.
        canceledOnTouchBack = canCancel
        setCanceledOnTouchOutside(canCancel)
        setCancelable(canCancel)
        if (canCancel) {
          // Clicks on the container root go through dismiss(), the same route as the close button.
          binding.root.setOnClickListener {
            this@VisionDialog.dismiss()
          }
          // Swallows clicks on the content so only clicks outside it close the dialog.
          binding.root.findViewById<View>(com.vl.sbc.R.id.container)?.setOnClickListener { }
        }
        // Every key must be the id of a view inside the container, because the lookup result is
        // used without a null check.
        for ((key, value) in clickListeners) {
          binding.root.findViewById<View>(key).setOnClickListener(value)
        }
        setOnDismissListener {
          // The outer listener is forwarded only while dismissing is true. The flag is then set to
          // true again and dialog is cleared, so the next show2 rebuilds.
          if (dismissing) {
            dismissListener?.onDismiss(this)
          }
          dismissing = true
          dialog = null
          AppLogger.logDebug(TAG, "dismiss")
        }
      }
    }
    dialog?.show()
  }

  override fun cancel() {
    dialog?.cancel()
  }

  /**
   * False whenever no dialog exists, including after a dismiss.
   */
  fun isShowing() = dialog?.isShowing?:false

  /**
   * Its fluent setters return the same Builder. Context is lateinit, so withContext must come
   * before build, whose constructor reads it.
   */
  class Builder<VB : ViewBinding> {

    lateinit var context: Context

    @LayoutRes
    var layoutRes = 0
      private set

    @StyleRes
    var theme = R.style.BaseDialogStyle
      private set

    var clickListeners: HashMap<Int, OnClickListener> = HashMap()
      private set

    var cancelable = true

    /**
     * The default does nothing, so the content is shown without setup.
     */
    var onInitView: (binding: VB, dialog: VisionDialog<VB>) -> Unit = { _, _ ->}

    var bindingClass: Class<VB>? = null
      private set

    var title: String? = null

    var closeVisible:Boolean = true

    var titleMarginBottom = -1

    var titleVisible = true
    fun withContext(context: Context): Builder<VB> {
      this.context = context
      return this
    }

    fun withBindingClass(clazz: Class<VB>): Builder<VB> {
      this.bindingClass = clazz
      return this
    }

    fun withOnInitView(onInitView: (binding: VB, dialog: VisionDialog<VB>) -> Unit): Builder<VB> {
      this.onInitView = onInitView
      return this
    }

    fun withTitle(title: String) : Builder<VB> {
      this.title = title
      return this
    }

    fun build(): VisionDialog<VB> {

      return VisionDialog(this)
    }

    fun withCancelable(cancel: Boolean) : Builder<VB> {
      this.cancelable = cancel
      return this
    }

    fun withCloseVisible(visible: Boolean) : Builder<VB> {
      this.closeVisible = visible
      return this
    }
  }

  companion object {
    private const val TAG = "VisionDialog"
  }
}
