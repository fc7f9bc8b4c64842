/*
 * Shows speaker voice groups. A row with no values is a header with title and icon, and a row with
 * values is a two-column grid of voice buttons. selectedFirst belongs to type-0 rows and
 * selectedSecond to every other type. A button press reports both through onSelector and replaces
 * only the value its row owns. The press does not change either field; only updateSelection stores
 * new values and rebinds every row.
 */
package tws.iflytek.ui.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import tws.iflytek.headset.R
import tws.iflytek.headset.utils.AndroidUtil
import ui.decoration.GridItemDecoration

class SpeakerVoiceAdapter(
    data: MutableList<SpeakerVoiceType>,
    var selectedFirst: Int,
    var selectedSecond: Int,
    val onSelector: (Int, Int) -> Unit
) : BaseQuickAdapter<SpeakerVoiceType, BaseViewHolder>(R.layout.item_select_speaker_voice, data) {
    override fun convert(holder: BaseViewHolder, item: SpeakerVoiceType) {
        holder.setGone(R.id.ll_title, !item.values.isNullOrEmpty())
        holder.setGone(R.id.rv_list, item.values.isNullOrEmpty())
        if (item.stringId != 0) {
            holder.setText(R.id.tv_title, item.stringId)
        }
        if (item.iconId != 0) {
            holder.setImageResource(R.id.iv_title, item.iconId)
        }
        if (!item.values.isNullOrEmpty()) {
            val listView: RecyclerView = holder.getView(R.id.rv_list)
            // A recycled row keeps its inner adapter while it shows the same item, and only its
            // current role is updated.
            val adapter = listView.adapter as VoiceButtonAdapter?
            if (adapter == null || listView.getTag(R.id.rv_list) != item) {
                // The tag records which item the inner adapter was built for, so a new or
                // different item gets a fresh adapter seeded with the role for its type.
                listView.setTag(R.id.rv_list, item)
                listView.adapter = VoiceButtonAdapter(
                    item.values.toMutableList(),
                    if (item.type == 0) selectedFirst else selectedSecond
                ) { role ->
                    if (item.type == 0) {
                        // The property is read when the button is pressed, so the other group's
                        // current choice passes through unchanged.
                        onSelector(role, selectedSecond)
                    } else {
                        onSelector(selectedFirst, role)
                    }
                }
            } else {
                adapter.setCurrentRole(if (item.type == 0) selectedFirst else selectedSecond)
            }
            listView.layoutManager ?: run {
                listView.layoutManager = GridLayoutManager(context, 2)
            }
            // The layout manager and the decoration are each added only once per inner list, so
            // rebinding a recycled row does not stack extra spacing.
            if (listView.itemDecorationCount == 0) {
                listView.addItemDecoration(GridItemDecoration(2, AndroidUtil.dip2px(context, 9f), false))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection(first: Int, second: Int) {
        selectedFirst = first
        selectedSecond = second
        notifyDataSetChanged()
    }
}
