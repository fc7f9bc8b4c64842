/*
 * Single-choice list of export items that keeps one selected position and draws the check mark
 * only on that row. Disabled or out-of-range positions are never selected. A click moves the
 * selection if allowed, then runs onSelect on the selected item before the base click handling.
 * The constructor's position is applied at construction.
 */
package tws.iflytek.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import export.Item
import tws.iflytek.headset.BaseApp
import tws.iflytek.headset.R
import tws.iflytek.headset.utils.AndroidUtil
import tws.iflytek.support.ktx.setEnabledState
import ui.decoration.DividerItemDecoration

class SelectAdapter<T>(
    data: MutableList<Item<T>> = mutableListOf(),
    position: Int = 0,
    val onSelect: Item<T>.() -> Unit = { }
) :
    BaseQuickAdapter<Item<T>, BaseViewHolder>(R.layout.item_export, data) {

    // -1 means no selection; it stays -1 when the constructor's position is not selectable.
    var selectedPosition = -1

    init {
        selectPosition(position)
    }

    override fun setOnItemClick(v: View, position: Int) {
        if (selectedPosition != position) {
            selectPosition(position)
        }
        // If the clicked row is disabled the selection does not move, so onSelect receives the
        // previously selected item.
        onSelect(data[selectedPosition])
        super.setOnItemClick(v, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val itemDecoration = DividerItemDecoration(
            recyclerView.context,
            AndroidUtil.dip2px(BaseApp.getAppContext(), 8)
        )
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.itemAnimator = null
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun convert(holder: BaseViewHolder, item: Item<T>) {
        holder.setImageResource(R.id.iv_icon, item.resId)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_summary, item.summary)
        holder.setGone(R.id.tv_summary, item.summary.isEmpty())
        holder.setGone(R.id.iv_selected, selectedPosition != holder.bindingAdapterPosition)
        holder.itemView.setEnabledState(item.enabled)
    }

    fun selectPosition(i: Int) {
        if (!isSelectable(i)) return
        val position = selectedPosition
        // Both the old and new rows are redrawn so the check mark moves between them; -1 has no
        // row to refresh.
        if (position != -1) {
            notifyItemChanged(position)
        }
        selectedPosition = i
        notifyItemChanged(i)
    }

    fun isSelectable(i: Int): Boolean {
        // Positions outside the list are never selectable
        return data.getOrNull(i)?.enabled ?: false
    }

    fun hasSelection(): Boolean {
        return selectedPosition != -1
    }
}
