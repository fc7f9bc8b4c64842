/*
 * Stores one CheckedChangeBinder per button in the R.id.switch_view_controller tag and reuses it.
 * A listener reaches only a newly created binder, so later calls keep the first listener.
 */
package tws.iflytek.support.ktx

import android.widget.CompoundButton
import tws.iflytek.headset.R
import tws.iflytek.ui.view.CheckedChangeBinder

public fun CompoundButton.bindCheckedListener(listener: (buttonView: CompoundButton, isChecked: Boolean) -> Unit) {
    var checkedChangeBinder = getTag(R.id.switch_view_controller) as? CheckedChangeBinder
    // 仅在首次创建时绑定监听
    if (null == checkedChangeBinder) {
        checkedChangeBinder = CheckedChangeBinder(this).also {
            setTag(R.id.switch_view_controller, it)
        }
        checkedChangeBinder.setListener(listener)
    }
}
