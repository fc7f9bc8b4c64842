/*
 * Binds each ExportType to one item_export row, showing its icon, its description as the title and
 * its label as the summary.
 */
package exportlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import export.ExportType
import tws.iflytek.headset.BaseApp
import tws.iflytek.headset.R
import tws.iflytek.headset.utils.AndroidUtil
import tws.iflytek.support.ktx.setEnabledState
import ui.decoration.DividerItemDecoration

/**
 * The export targets of the export sheet, one row each in the same row layout as SelectAdapter;
 * a disabled target is dimmed.
 */
class ExportTypeAdapter(data: MutableList<ExportType>) :
    BaseQuickAdapter<ExportType, BaseViewHolder>(R.layout.item_export, data) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The 8 dp divider spacing is converted to pixels with the app context, each time the
        // adapter is attached.
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, AndroidUtil.dip2px(BaseApp.getAppContext(), 8)))
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun convert(holder: BaseViewHolder, item: ExportType) {
        holder.setImageResource(R.id.iv_icon, item.iconRes)
        holder.setText(R.id.tv_title, item.description)
        holder.setText(R.id.tv_summary, item.label)
        // An empty label hides the summary view, so the row does not keep a blank second line.
        holder.setGone(R.id.tv_summary, item.label.isEmpty())
        // The selection mark of the shared row layout is hidden for every item in this list.
        holder.setGone(R.id.iv_selected, true)
        holder.itemView.setEnabledState(item.enabled)
    }
}
