package tws.iflytek.support.ktx

import android.widget.ProgressBar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import tws.iflytek.databinding.DialogExportWaitingBinding
import tws.iflytek.headset.R
import tws.iflytek.headset.detail.RecordDetailActivity
import tws.iflytek.ui.dialog.DialogHelper
import tws.iflytek.ui.dialog.VisionDialog

suspend fun finishExportWaiting(
    vd: VisionDialog<DialogExportWaitingBinding>, zip: Ref.BooleanRef,
    path: String, name: String, target: String, activity: RecordDetailActivity
) {
    val progressBar = vd.findView<ProgressBar>(R.id.progress_bar)
    // Half of the bar is left for the zip step when one follows
    progressBar?.progress = if (zip.element) 50 else 100
    if (zip.element) {
        // Only a failed copy is handled here. On success the dialog stays open for the zip step.
        path.writeToZip(name, target).onFailure {
            vd.dismiss()
            DialogHelper.createTipsDialog(
                activity,
                activity.getString(R.string.t_export_storage_full_title),
                activity.getString(R.string.t_export_storage_full_desc),
                activity.getString(R.string.common_btn_know),
            ).showDialog()
            // Clears the caller's flag, so later checks of this ref see that no zip follows.
            zip.element = false
        }
    } else {
        delay(500)
        // The file is shared (type 1) only if this coroutine is still active after the delay.
        if (currentCoroutineContext().isActive) {
            path.shareTo(1)
        }
        vd.dismiss()
    }
}
