/*
 * Finishes an export after the file is ready. When zipping is requested, it writes the file into a
 * zip at the target path. If that write fails, it dismisses the waiting dialog, shows the
 * storage-full tips dialog, clears the zip flag and returns. Otherwise it waits half a second,
 * shares the target path if the scope is still active, and dismisses the dialog.
 */
package tws.iflytek.support.ktx

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import tws.iflytek.databinding.DialogExportWaitingBinding
import tws.iflytek.headset.R
import tws.iflytek.headset.detail.RecordDetailActivity
import tws.iflytek.ui.dialog.DialogHelper
import tws.iflytek.ui.dialog.VisionDialog

suspend inline fun CoroutineScope.AwaitExportAndNotify(
        needZip: Ref.BooleanRef,
        filePath: String,
        fileName: String,
        targetPath: String,
        dialog: VisionDialog<DialogExportWaitingBinding>,
        activity: RecordDetailActivity,
) {
    if (needZip.element) {
        val exportFileResult = filePath.writeToZip(fileName, targetPath)
        if (exportFileResult.isFailure) {
            dialog.dismiss()
            DialogHelper.createTipsDialog(
                    activity, activity.getString(R.string.t_export_storage_full_title),
                    activity.getString(R.string.t_export_storage_full_desc), activity.getString(R.string.common_btn_know)
            ).showDialog()
            // Callers share this Ref, so clearing it changes how they treat later steps; for
            // example, ExportAudioOrFail then shows a dialog instead of only logging.
            needZip.element = false
            return
        }
    }
    // If the scope is cancelled during the delay, delay throws and neither the share nor the final
    // dismiss runs.
    delay(500)
    if (isActive) {
        targetPath.shareTo(1)
    }
    dialog.dismiss()
}
