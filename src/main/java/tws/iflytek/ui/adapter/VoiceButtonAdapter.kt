/*
 * Renders a list of voice buttons, marking the row whose role equals currentRole as selected and
 * reporting taps on any other row through onSelector. Tapping does not change currentRole itself,
 * so the caller must call setCurrentRole to move the highlight.
 */
package tws.iflytek.ui.adapter

import android.annotation.SuppressLint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import tws.iflytek.headset.R
import tws.iflytek.support.ktx.setDebouncedClickListener

class VoiceButtonAdapter(data: MutableList<SpeakerVoiceItem>,
                         private var currentRole: Int,
                         private val onSelector: (role: Int) -> Unit
) : BaseQuickAdapter<SpeakerVoiceItem, BaseViewHolder>(R.layout.item_voice_btn, data) {

    override fun convert(holder: BaseViewHolder,item: SpeakerVoiceItem) {
        holder.setText(R.id.tv_text,item.resourceId)
        holder.getView<TextView>(R.id.tv_text).isSelected = item.role == currentRole
        holder.itemView.setDebouncedClickListener {
            if (item.role == currentRole) return@setDebouncedClickListener
            onSelector(item.role)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentRole(role: Int) {
        // A repeated role returns early and skips a full rebind; otherwise every row is rebound so
        // both the old and new button update their selected state.
        if (currentRole==role) return
        currentRole = role
        notifyDataSetChanged()
    }
}
