/*
 * Keeps track of one checked CheckBoxPreferenceView child in a LinearLayout. When a child reports
 * a check, the child recorded before it is unchecked, the reporting child's id is stored, and
 * checkIdListener is told. A default id read from XML is checked after inflation. Before every
 * measure pass, the vertical margins of the visible children are reset so that neighbouring items
 * are spaced by 2dp on each side.
 */
package tws.iflytek.ui.view.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import log.AppLogger
import tws.iflytek.R
import tws.iflytek.headset.BaseApp
import tws.iflytek.headset.utils.AndroidUtil
import tws.iflytek.support.ktx.setMargins

/**
 * 单选组件
 */
class PreferenceScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = tws.iflytek.headset.R.style.PreferenceScreenStyle
) : LinearLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
    companion object {
        private const val TAG = "PreferenceScreen"

        /**
         * Skips logging when the message is empty and passes any throwable on to
         * AppLogger.logDebugThrowable.
         */
        fun logError(msg: String, throwable: Throwable? = null) {
            if (TAG.isNotEmpty() && msg.isNotEmpty()) {
                AppLogger.logDebugThrowable(TAG, msg, throwable)
            }
        }
    }

    /**
     * Id of the child currently recorded as checked, or NO_ID when there is none.
     */
    private var checkId = NO_ID
    /**
     * Only read in onFinishInflate, so changing it after inflation has no effect on which child is
     * checked.
     */
    var defaultCheckId: Int = NO_ID

    var checkIdListener: ((PreferenceScreen, Int) -> Unit)? = null
    private var childInterceptor: ((CheckBoxPreferenceView) -> Boolean)? = null
    /**
     * Re-entrancy guard that is true while this class itself changes a child's checked state, so
     * the callback that change triggers is ignored.
     */
    private var checking = false
    /**
     * Delegates to childInterceptor and returns false when no interceptor is set.
     */
    private val _childInterceptedListener: (CheckBoxPreferenceView) -> Boolean = {
        childInterceptor?.invoke(it) ?: false
    }
    /**
     * Created lazily, on the first CheckBoxPreferenceView added, and shared by all such children.
     */
    private val _childStateListener: ViewCheckListener<CheckBoxPreferenceView> by lazy {
        object : ViewCheckListener<CheckBoxPreferenceView> {

            override fun onChecked(view: CheckBoxPreferenceView, isChecked: Boolean) {
                // Unchecking the previous child can call back into here. Example: A is recorded
                // and B is checked; the guard is set, A is unchecked and its callback returns
                // early, then the guard clears and B becomes checkId.
                if (checking) {
                    return
                }
                checking = true
                if (checkId != NO_ID) {
                    setChildChecked(checkId, false)
                }

                checking = false

                // Runs outside the guard, so the listener is notified once per accepted check.
                setCheckId(view.id)
            }

        }
    }

    init {
        readAttributes(attrs, defStyleAttr, defStyleRes)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Only attributes actually present are visited; styleable index 0 holds the resource id of
        // the default child.
        context.obtainStyledAttributes(
            attrs, R.styleable.PreferenceScreen, defStyleAttr, defStyleRes
        ).also { ta ->
            for (i in 0 until ta.indexCount) {
                when (val attr = ta.getIndex(i)) {
                    0 -> defaultCheckId = ta.getResourceId(attr, NO_ID)
                }
            }
        }.recycle()

        logError("$defaultCheckId")
    }


    override fun onFinishInflate() {
        super.onFinishInflate()

        if (defaultCheckId != NO_ID) {
            // The guard stops the child's own callback from recording the id, so setCheckId below
            // is the single notification.
            checking = true

            setChildChecked(defaultCheckId, true)
            setCheckId(defaultCheckId)
            checking = false
        }
    }

    private fun setChildChecked(checkId: Int, isChecked: Boolean) {
        // findViewById also matches this view itself; a view that is not Checkable, or is missing,
        // is silently ignored.
        val checkView = findViewById<View>(checkId)
        if (checkView is Checkable) {
            checkView.isChecked = isChecked
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Margins are set before super.onMeasure, so the current pass already measures with the
        // new layout params.
        updateItemMargins()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 更新样式
     */
    private fun updateItemMargins() {
        if (isInEditMode)
            return

        val visibleChildren: MutableList<View> = ArrayList()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // GONE and INVISIBLE children are skipped and keep whatever margins they had.
            if (child.visibility == View.VISIBLE) {
                visibleChildren.add(child)
            }
        }
        var index = 0
        val size = visibleChildren.size
        // A lone visible child gets no vertical margins. With three visible children, the first
        // gets 2dp bottom, the middle one 2dp top and bottom, and the last 2dp top, giving 4dp
        // between neighbours.
        if (size == 1) {
            visibleChildren.lastOrNull()?.setMargins(top = 0, bottom = 0)
            return
        } else {
            for (child in visibleChildren) {
                if (index == 0) {
                    child.setMargins(top = 0, bottom = AndroidUtil.dip2px(BaseApp.getAppContext(), 2))
                } else if (index == size - 1) {
                    child.setMargins(top = AndroidUtil.dip2px(BaseApp.getAppContext(), 2), bottom = 0)
                } else {
                    child.setMargins(
                        top = AndroidUtil.dip2px(BaseApp.getAppContext(), 2f),
                        bottom = AndroidUtil.dip2px(BaseApp.getAppContext(), 2f)
                    )
                }
                index++
            }

        }

    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Only CheckBoxPreferenceView children take part in single selection; other children are
        // laid out but not wired.
        if (child is CheckBoxPreferenceView) {
            child.setSecondaryListener(_childStateListener)
            child.setInterceptor(_childInterceptedListener)
        }
    }

    /**
     * Records the id and notifies the listener without changing any child's checked state.
     */
    fun setCheckId(checkId: Int) {
        this.checkId = checkId
        checkIdListener?.invoke(this, checkId)
    }

}
