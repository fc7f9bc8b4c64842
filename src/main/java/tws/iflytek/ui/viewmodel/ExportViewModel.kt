/*
 * Turns an export choice into an ExportType published on exportFlow, once the user has picked a
 * format where one is needed. export stamps the tags, checks the network for every kind except
 * Audio, and shows the matching bottom-sheet dialog. The dialog callback passes the chosen format
 * to emitExport, which sets it as the type's source and emits the type from viewModelScope. Audio
 * skips both the check and the dialog and is emitted as MP3 at once.
 */
package tws.iflytek.ui.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.garritia.base.BaseViewModel
import export.ExportFormat
import export.ExportType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import log.AppLogger
import network.NetworkManager
import tws.iflytek.databinding.DialogExportFormatBinding
import tws.iflytek.databinding.DialogExportTranscriptBinding
import tws.iflytek.headset.R
import tws.iflytek.support.ktx.showToastRes
import tws.iflytek.ui.dialog.DialogHelper
import tws.iflytek.ui.dialog.VisionBottomSheetDialog

class ExportViewModel : BaseViewModel() {

    /**
     * As a default shared flow, emit waits for current collectors, and an item emitted with no
     * collectors is lost.
     */
    private val exports = MutableSharedFlow<ExportType>()
    val exportFlow = exports.asSharedFlow()

    fun export(context: Context, type: ExportType, data: Array<String>, allowAudioExport: Boolean, allowTranscriptExport: Boolean) {
        // Tags are set on the passed object itself before any early return, so they remain even
        // when the export is refused offline.
        type.tags = data
        if (type is ExportType.AudioAndTranscript) {
            if (!NetworkManager.getInstance(context).hasInternetAndValidated()) {
                R.string.merge_please_online_retry.showToastRes()
                return
            }
            // Declared nullable before the dialog is created so the callback can dismiss its own
            // dialog once the assignment below has happened.
            var dialog: VisionBottomSheetDialog<DialogExportTranscriptBinding>? = null
            dialog = DialogHelper.createExportTranscriptDialog(context, allowTranscriptExport) { format, map ->
                logError("导出音频+转写: $format, $map")
                // The transcript dialog returns its options map separately, so the map is attached
                // to the format as extras.
                format.extras = map
                emitExport(type, format)
                dialog?.dismiss()
            }
            dialog.show()
        } else if (type is ExportType.Audio) {
            emitExport(type, ExportFormat.Mp3Format())
        } else if (type is ExportType.MindMap) {
            if (!NetworkManager.getInstance(context).hasInternetAndValidated()) {
                R.string.merge_please_online_retry.showToastRes()
                return
            }
            var dialog: VisionBottomSheetDialog<DialogExportFormatBinding>? = null
            // allowAudioExport is passed only to the mind-map dialog.
            dialog = DialogHelper.createExportMindMapDialog(context, allowAudioExport) {
                logError("导出脑图: $it")
                emitExport(type, it)
                dialog?.dismiss()
            }
            dialog.show()
        } else if (type is ExportType.Summary) {
            if (!NetworkManager.getInstance(context).hasInternetAndValidated()) {
                R.string.merge_please_online_retry.showToastRes()
                return
            }
            var dialog: VisionBottomSheetDialog<DialogExportFormatBinding>? = null
            dialog = DialogHelper.createExportSummaryDialog(context) {
                logError("导出摘要: $it")
                emitExport(type, it)
                dialog?.dismiss()
            }
            dialog.show()
        } else if (type is ExportType.Transcript) {
            if (!NetworkManager.getInstance(context).hasInternetAndValidated()) {
                R.string.merge_please_online_retry.showToastRes()
                return
            }
            var dialog: VisionBottomSheetDialog<DialogExportTranscriptBinding>? = null
            dialog = DialogHelper.createExportTranscriptDialog(context, allowTranscriptExport) { format, map ->
                logError("导出转写: $format, $map")
                format.extras = map
                emitExport(type, format)
                dialog?.dismiss()
            }
            dialog.show()
        }
    }

    private fun logError(msg: String, e: Throwable? = null) {
        if (TAG.isNotEmpty() && msg.isNotEmpty()) {
            AppLogger.logDebugThrowable(TAG, msg, e)
        }
    }

    private fun emitExport(type: ExportType, format: ExportFormat) {
        viewModelScope.launch {
            // Source is set inside the coroutine, just before emitting, so collectors find the
            // chosen format on the type.
            type.source = format
            exports.emit(type)
        }
    }

    companion object

}
