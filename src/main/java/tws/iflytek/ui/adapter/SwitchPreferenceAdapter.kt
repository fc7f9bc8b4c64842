/*
 * Lists on/off export options as switches. Each toggle writes the new state into its
 * SwitchPreference. It also writes to SettingsCache under the item's key when autoSave is set and
 * the key is non-empty. toPreferenceMap turns all items into key-to-"1"/"0" strings.
 * buildPreferences always adds the timestamp switch and adds the speaker switch only when
 * hasSpeaker is true. Both start from saved values and autosave.
 */
package tws.iflytek.ui.adapter

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import settings.SettingsCache
import tws.iflytek.data.model.SwitchPreference
import tws.iflytek.headset.BaseApp
import tws.iflytek.headset.R
import tws.iflytek.headset.utils.AndroidUtil
import tws.iflytek.support.ktx.bindCheckedListener
import tws.iflytek.support.ktx.isTranscriptHasSpeaker
import tws.iflytek.support.ktx.isTranscriptHasTimestamp
import ui.decoration.DividerItemDecoration

class SwitchPreferenceAdapter(
    data: MutableList<SwitchPreference> = mutableListOf()
) :
    BaseQuickAdapter<SwitchPreference, BaseViewHolder>(R.layout.item_switch_preference, data) {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val itemDecoration = DividerItemDecoration(
            recyclerView.context,
            AndroidUtil.dip2px(BaseApp.getAppContext(), 8)
        )
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun convert(
        holder: BaseViewHolder,
        item: SwitchPreference
    ) {
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_summary, item.summary)
        holder.setGone(R.id.tv_summary, item.summary.isEmpty())
        val switch = holder.getView<SwitchCompat>(R.id.switch_view)
        switch.isChecked = item.value
        // isChecked is set before this listener is bound, so restoring the saved state does not
        // fire it.
        switch.bindCheckedListener { _, isChecked ->
            item.value = isChecked
            if (item.autoSave && item.key.isNotEmpty()) {
                SettingsCache.getInstance().putBoolean(item.key, item.value)
            }
        }
    }

    fun toPreferenceMap(): Map<String, String> {
        // Items sharing a key collapse into one entry, with the last one winning, and an empty key
        // still becomes an entry.
        return data.associate { it.key to if (it.value) "1" else "0" }
    }

    companion object {
        fun buildPreferences(
            hasSpeaker: Boolean
        ): List<SwitchPreference> {
            val preferences = mutableListOf<SwitchPreference>()
            // The key matches the one isTranscriptHasTimestamp reads, so the saved toggle comes
            // back as this switch's starting value next time; the speaker entry pairs with
            // isTranscriptHasSpeaker likewise.
            preferences.add(
                SwitchPreference(
                    "tws.iflytek.headset.IFLY_TRANSCRIPT_CONTENT_HAS_TS",
                    AndroidUtil.getString(R.string.details_export_transcript_switch1),
                    SettingsCache.getInstance().isTranscriptHasTimestamp(),
                    autoSave = true
                )
            )
            if (hasSpeaker) {
                preferences.add(
                    SwitchPreference(
                        "tws.iflytek.headset.IFLY_TRANSCRIPT_CONTENT_HAS_SPEAKER",
                        AndroidUtil.getString(R.string.details_export_transcript_switch2),
                        SettingsCache.getInstance().isTranscriptHasSpeaker(),
                        autoSave = true
                    )
                )
            }
            return preferences
        }
    }
}
