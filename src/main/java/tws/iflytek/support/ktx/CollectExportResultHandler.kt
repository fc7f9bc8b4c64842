/*
 * Finishes an export. After a pause it closes the waiting dialog, then shares the zip if the file
 * exists, or else shows a tips dialog explaining why nothing was exported.
 */
package tws.iflytek.support.ktx

import android.content.Context
import androidx.activity.ComponentActivity
import kotlinx.coroutines.delay
import tws.iflytek.databinding.DialogExportWaitingBinding
import tws.iflytek.headset.R
import tws.iflytek.ui.dialog.DialogHelper
import tws.iflytek.ui.dialog.VisionDialog

internal class CollectExportResultHandler(
    private val dialog: VisionDialog<DialogExportWaitingBinding>,
    private val activity: ComponentActivity
) : suspend (String, List<ExportFailReason>) -> Unit {
    override suspend fun invoke(zipPath: String, failList: List<ExportFailReason>) {
        logDebug("导出完成: zipPath=$zipPath, failList=$failList")
        // Success depends only on the zip file existing, and failList may still hold reasons for
        // records that failed.
        val success = zipPath.fileExists()
        // Only the first reason is used, both for the partial-failure message and for the failure
        // dialog's text.
        val failReason = failList.firstOrNull()
        // 部分失败时先提示，稍后再关闭弹窗
        if (success && failReason != null) {
            logInfo(failReason.getPartFailToast())
            delay(1000L)
        } else {
            delay(200L)
        }
        dialog.dismiss()
        if (success) {
            zipPath.shareTo(1)
        } else {
            // With no reason at all, the dialog falls back to the empty-export title and
            // description strings.
            val (title, description) = failReason?.getTitleAndDescription()
                ?: (activity.getString(R.string.record_export_empty_title) to activity.getString(R.string.record_export_empty_desc))
            val context: Context = activity
            DialogHelper.createTipsDialog(
                context,
                title, description,
                context.getString(R.string.common_btn_know)
            ).show()
        }
    }
}
