/*
 * Settings row that acts as a Checkable. A click first passes through an interceptor and may then
 * change the checked state. Each change refreshes the drawable state, so both icons show the
 * checked look, and is reported to a primary and a secondary listener. setChecked reports changes,
 * while setCheckedInternal with silent true changes state without notifying. A re-entrancy flag
 * stops a listener that sets the state again from starting a second round of callbacks.
 */
package tws.iflytek.ui.view.preference

import android.content.Context
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.view.View
import android.widget.Checkable
import log.AppLogger

/**
 * 勾选框设置项
 */
class CheckBoxPreferenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = tws.iflytek.headset.R.style.PreferenceStyle_CheckBox,
) : PreferenceView(
    context, attrs, defStyleAttr, defStyleRes
), Checkable {
    
    companion object {
        private const val TAG = "CheckBoxPreference"
        private fun log(message: String, tr: Throwable? = null) {
            if (TAG.isNotEmpty() && message.isNotEmpty())
                AppLogger.logDebugThrowable(TAG, message, tr)
        }
    }
    
    private var primaryListener: ViewCheckListener<in CheckBoxPreferenceView>? = null  // 主要监听
    private var secondaryListener: ViewCheckListener<in CheckBoxPreferenceView>? =
        null  // 第二监听
    private var _interceptedForParent: (view: CheckBoxPreferenceView) -> Boolean =
        { false }  // 拦截策略，返回true则拦截操作
    /**
     * Set only while listeners run; a change made from inside onChecked still updates checked but
     * is not reported again.
     */
    private var notifying = false      // 在分发更新事件时，不再重新分发
    
    override fun isChecked(): Boolean = checked
    private var checked = false
    
    // silent为true时不回调监听
    fun setCheckedInternal(value: Boolean, silent: Boolean) {
        // Equal values return early, so repeated calls neither redraw nor notify.
        if (checked != value) {
            checked = value
            refreshDrawableState()
            if (!notifying && !silent) {       // 在分发更新事件时，不再重新分发
                notifying = true
                primaryListener?.onChecked(this, value)
                secondaryListener?.onChecked(this, value)
                notifying = false
            }
        }
    }
    
    fun setInterceptor(intercepted: (view: CheckBoxPreferenceView) -> Boolean) {
        _interceptedForParent = intercepted
    }
    
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        binding.ivIcon.setImageState(drawableState, true)
        binding.ivRight.setImageState(drawableState, true)
    }
    
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so state_checked can be merged into the array without growing
        // it.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_checked))
        }
        return drawableState
    }
    
    override fun performClick(): Boolean {
        // The state changes before super.performClick, so click listeners already see the new
        // value.
        toggle()
        val handled = super.performClick()
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK)
        }
        return handled
    }
    
    override fun setChecked(checked: Boolean) {
        log("title=${getTitle()}, checked=$checked, lastChecked=${this.checked}")
        setCheckedInternal(checked, false)
    }
    
    override fun toggle() {
        // A true result from the interceptor cancels the click's state change entirely.
        if (_interceptedForParent.invoke(this)) {
            return
        }
        if (!isChecked) {
            isChecked = !isChecked
        }
    }
    
    fun setSecondaryListener(listener: ViewCheckListener<in CheckBoxPreferenceView>?) {
        secondaryListener = listener
    }
}
