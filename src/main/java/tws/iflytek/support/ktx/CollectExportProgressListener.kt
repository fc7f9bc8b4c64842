/*
 * Turns export progress callbacks into a whole percentage on the waiting dialog's progress bar.
 */
package tws.iflytek.support.ktx

import android.widget.ProgressBar
import tws.iflytek.databinding.DialogExportWaitingBinding
import tws.iflytek.headset.R
import tws.iflytek.ui.dialog.VisionDialog

internal class CollectExportProgressListener(
    private val dialog: VisionDialog<DialogExportWaitingBinding>
) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(done: Int, fail: Int, left: Int, total: Int) {
        logDebug("当前进度: [done: $done, fail: $fail, left: $left, total: $total]")
        // Integer division truncates, so 3 done of 8 gives 300 / 8 = 37; fail and left are only
        // logged.
        dialog.findView<ProgressBar>(R.id.progress_bar)?.progress = done * 100 / total
    }
}
