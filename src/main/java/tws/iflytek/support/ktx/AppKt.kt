/*
 * Activity, ViewModel and toast helpers. The dim overlay is added to the window's decor view once
 * and then reused by its tag. The ViewModel lookup goes through ViewModelProvider. The toast
 * helpers skip null or empty text and resource id 0, and logDebugIfNotRelease shows its text only
 * in non-release builds.
 */
@file:JvmName("AppKt")

package tws.iflytek.support.ktx

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import tws.iflytek.headset.BuildConfig
import tws.iflytek.headset.utils.ToastUtil

private const val BACKGROUND_DIM_TAG = "background_dim"
public fun Activity.setBackgroundDim(alpha: Float) {
    val rootView = this.window.decorView
    if (rootView !is ViewGroup) return

    // The overlay is found by its tag, so repeated calls reuse one view. Index -1 appends it after
    // the existing children, so it draws above them.
    var dimView = rootView.findViewWithTag<View>(BACKGROUND_DIM_TAG)
    if (dimView == null) {
        dimView = View(this).apply {
            tag = BACKGROUND_DIM_TAG
            val params = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                title = BACKGROUND_DIM_TAG
            }
            rootView.addView(this, -1, params)
        }
    }

    // alpha 不小于 1 时隐藏遮罩
    dimView.setGone(alpha >= 1)
    // One minus alpha maps to black opacity 0–255, e.g. 0.5 gives 127.
    dimView.setBackgroundColor(Color.argb(((1 - alpha) * 255).toInt(), 0, 0, 0))
}


@Synchronized
public fun <VM : ViewModel> ViewModelStoreOwner.obtainViewModel(
    clazz: Class<out VM>,
): VM {
    return ViewModelProvider(this).get(clazz)
}



public fun logInfo(msg: String?) {
    if (msg.isNullOrEmpty()) return
    ToastUtil.showMessage(msg)
}

public fun logDebugIfNotRelease(msg: String?) {
    if (msg.isNullOrEmpty()) return
    // The comparison is case-sensitive, so any build type other than exactly "release" shows the
    // prefixed toast.
    if (BuildConfig.BUILD_TYPE.equals("release", ignoreCase = false).not()){
        ToastUtil.showMessage("debug: $msg")
    }

}





/**
 * Zero is never a valid Android resource id, so it is treated as "no message".
 */
public fun Int.showToastRes() {
    if (this == 0) return
    ToastUtil.showResMessage(this)
}
