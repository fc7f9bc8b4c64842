/*
 * Wraps a CompoundButton so one replaceable callback receives its checked changes, and lets code
 * set the state without firing that callback unless smoothScroll is true.
 */
package tws.iflytek.ui.view

import android.widget.CompoundButton

/**
 * 封装选中变化监听
 */
class CheckedChangeBinder(val view: CompoundButton) {
    
    private var listener: ((button: CompoundButton, checked: Boolean) -> Unit)? = null
    
    init {
        view.setOnCheckedChangeListener { button, checked ->
            listener?.invoke(button, checked)
        }
    }
    
    fun setListener(listener: (button: CompoundButton, checked: Boolean) -> Unit) {
        if (this.listener != listener) {
            this.listener = listener
        }
    }
    
    /**
     * With smoothScroll false the listener is detached around the assignment, so only user changes
     * reach the callback; with true the change is reported too.
     */
    fun setChecked(checked: Boolean, smoothScroll: Boolean = false) {
        if (!smoothScroll) {
            view.setOnCheckedChangeListener(null)
        }
        view.isChecked = checked
        if (!smoothScroll) {
            view.setOnCheckedChangeListener { button, isChecked ->
                listener?.invoke(button, isChecked)
            }
        }
    }
}
