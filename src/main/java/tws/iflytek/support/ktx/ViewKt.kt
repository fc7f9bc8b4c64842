/*
 * View extensions for inset padding, alpha-based enabling, the soft keyboard, main-thread
 * dispatch, margins and throttled clicks. setVisibleOrFade and setFadeVisible route through
 * enableWithAlpha and disableWithAlpha, which both use setEnabledRecursive, and setClickListener
 * wraps setThrottledClickListener. Only setGone changes visibility; the fade helpers change only
 * alpha and enabled state.
 */
@file:JvmName("ViewKt")

package tws.iflytek.support.ktx

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.ResultReceiver
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.math.max

public fun View.applyInsetsPadding(
    typeMask: Int,
    consume: Boolean = true,
    minActive: Lifecycle.State = Lifecycle.State.STARTED
) {
    // Padding is captured once, at call time, so each insets dispatch adds to the original values
    // instead of piling up. For example, an original top of 8 with a status bar of 24 stays 32 on
    // every dispatch.
    val originalPadding = intArrayOf(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom())
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0

        if ((typeMask and WindowInsetsCompat.Type.statusBars()) != 0) {
            val inset = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            left += inset.left
            top += inset.top
            right += inset.right
            bottom += inset.bottom
        }

        if ((typeMask and WindowInsetsCompat.Type.navigationBars()) != 0) {
            val inset = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            left += inset.left
            top += inset.top
            right += inset.right
            bottom += inset.bottom
        }

        if ((typeMask and WindowInsetsCompat.Type.ime()) != 0) {
            val inset = insets.getInsets(WindowInsetsCompat.Type.ime())
            if (consume) {
                left += inset.left
                top += inset.top
                right += inset.right
                bottom += inset.bottom
            } else {
                // Without consume, the keyboard inset overlaps the bars instead of adding to them.
                // A 48 nav bar with a 300 keyboard gives a bottom of 300, not 348.
                left = max(left, inset.left)
                top = max(top, inset.top)
                right = max(right, inset.right)
                bottom = max(bottom, inset.bottom)
            }
        }

        val lifecycleOwner = context as? LifecycleOwner
        // If the context is not a LifecycleOwner, padding is always applied. Below minActive, this
        // dispatch leaves the padding as it was.
        val shouldApply = lifecycleOwner?.lifecycle?.currentState?.isAtLeast(minActive) ?: true
        if (shouldApply) {
            setPadding(
                originalPadding[0] + left,
                originalPadding[1] + top,
                originalPadding[2] + right,
                originalPadding[3] + bottom
            )
        }

        // The same insets are returned unmodified whatever consume is.
        insets
    }
}

/**
 * The invisible flag does not hide anything; it only decides whether the children are disabled
 * too.
 */
public fun View.disableWithAlpha(alpha: Float = 0.4f, invisible: Boolean = true) {
    isEnabled = false
    setAlpha(alpha)
    if (invisible) {
        setEnabledRecursive(false)
    }
}

/**
 * Depth-first: each ViewGroup disables or enables itself and then every descendant.
 */
public fun View.setEnabledRecursive(enabled: Boolean) {
    if (this is ViewGroup) {
        isEnabled = enabled
        val count = getChildCount()
        for (index in 0 until count) {
            val child = getChildAt(index)
            child.setEnabledRecursive(enabled)
        }
    } else {
        isEnabled = enabled
    }
}

/**
 * With visible set, children are re-enabled as well, undoing a recursive disableWithAlpha.
 */
public fun View.enableWithAlpha(resetAlpha: Boolean = true, visible: Boolean = true) {
    isEnabled = true
    if (resetAlpha) {
        setAlpha(1f)
    }
    if (visible) {
        setEnabledRecursive(true)
    }
}

public fun View.performHaptic() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

/**
 * It returns silently when there is no InputMethodManager or the view is not attached, because
 * then windowToken is null.
 */
public fun View.hideSoftInput(onHidden: () -> Unit = {}) {
    val context: Context? = getContext()
    val imm = (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager) ?: return
    val windowToken: IBinder = windowToken ?: return
    // With a null Handler, onReceiveResult runs on whichever thread delivers the result, not
    // necessarily the main thread. Only RESULT_HIDDEN fires onHidden, so a keyboard that was
    // already hidden never calls it.
    val receiver = object : ResultReceiver(null) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            if (resultCode == InputMethodManager.RESULT_HIDDEN) {
                onHidden.invoke()
            }
        }
    }
    imm.hideSoftInputFromWindow(windowToken, 0, receiver)
}


/**
 * On the main thread the block runs synchronously; otherwise it is queued through the view's post.
 */
public fun View.runOnUiThread(block: () -> Unit) {
    if (Looper.getMainLooper().isCurrentThread) {
        block.invoke()
    } else {
        post(Runnable { block.invoke() })
    }
}

public fun View.setFadeVisible(visible: Boolean) = setVisibleOrFade(visible)

/**
 * The flag controls recursion in both directions. True re-enables or disables the children along
 * with the view; false affects only the view and its alpha, which is 1 when shown and 0.4 when
 * hidden.
 */
public fun View.setVisibleOrFade(visible: Boolean, enableWithAlpha: Boolean = false) {
    if (visible) {
        this.enableWithAlpha(visible = enableWithAlpha)
    } else {
        disableWithAlpha(invisible = enableWithAlpha)
    }
}

public fun View.setGone(gone: Boolean) {
    setVisibility(if (gone) View.GONE else View.VISIBLE)
}


public fun View.setThrottledClickListener(
    debounceInterval: Long = 1000L,
    block: View.OnClickListener
) {
    setOnClickListener(object : View.OnClickListener {
        // This is stored per listener and starts at 0, so the first click always passes.
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            // The check is strict and dropped clicks don't reset the timer. With a 1000 ms
            // interval, clicks at t and t+600 leave only t; a click at t+1000 is still dropped and
            // one at t+1200 passes.
            if (currentTime - lastClickTime > debounceInterval) {
                block.onClick(v)
                lastClickTime = currentTime
            }
        }
    })
}

public fun View.showSoftInput(delayMillis: Long = 200) {
    // Focus is taken at once, but the keyboard is requested only after delayMillis.
    requestFocus()
    postDelayed({
        // 显示输入框
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    }, delayMillis)
}


/**
 * The defaults read the current margins, so omitted sides keep their values. Views without
 * MarginLayoutParams are left untouched.
 */
public fun View.setMargins(
    start: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    end: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
) {
    val param = this.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val changed =
        !(param.marginStart == start && param.topMargin == top && param.marginEnd == end && param.bottomMargin == bottom)
    param.marginStart = start
    param.topMargin = top
    param.marginEnd = end
    param.bottomMargin = bottom
    // The fields are always written, but a layout pass is requested only when some value actually
    // differed.
    if (changed) requestLayout()
}

public fun View.setDimension(
    size: Int
) {
    applyInsetsPadding(size)
}

/**
 * Uses the default 1000 ms throttle.
 */
public fun View.setClickListener(
    block: View.OnClickListener
) {
    setThrottledClickListener(block = block)
}
