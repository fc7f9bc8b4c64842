package tws.iflytek.support.ktx

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * RecyclerView item 点击防抖
 *
 * 在 RecyclerView 的 adapter 中，item 可能被快速点击两次，这个函数可以防止这种情况的发生。
 * @param debounceInterval 防抖时间间隔，单位为毫秒，默认为 1000 毫秒。
 * @param onItemClick 点击回调，参数为 adapter、当前点击的 view 和当前点击的位置。
 */
@JvmOverloads
public fun BaseQuickAdapter<*, *>.setOnItemClickDebounced(
    debounceInterval: Long = 1000L,
    onItemClick: OnItemClickListener?
) {
    // A null onItemClick still installs the wrapper, so clicks do nothing. One time window covers
    // all positions, so tapping another item within the interval is dropped too.
    this.setOnItemClickListener(object : OnItemClickListener {
        private var lastClickTime = 0L

        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > debounceInterval) {
                onItemClick?.onItemClick(adapter, view, position)
                lastClickTime = currentTime
            }
        }

    })
}
