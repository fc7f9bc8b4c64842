/*
 * Gets the exported audio for a record card by one of three routes, chosen by the entity's flags.
 * Audio held locally is mixed into audioPath, and the result goes to finishExportWaiting on the
 * main dispatcher. Cloud audio instead registers an ExportItemListener with RecordDownloadHelper
 * under the record id and then starts the download, so that listener handles completion rather
 * than this function. Any other record is reported as a failed export.
 */
package tws.iflytek.support.ktx

import app.audio2.AudioUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tws.iflytek.databinding.DialogExportWaitingBinding
import tws.iflytek.headset.R
import tws.iflytek.headset.detail.RecordDetailActivity
import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.iflytek.ui.dialog.DialogHelper
import tws.iflytek.ui.dialog.VisionDialog
import tws.iflytek.util.RecordDownloadHelper

internal suspend inline fun ExportAudioOrFail(
        entity: Ref.ObjectRef<RecordCardEntity>,
        audioPath: String,
        urlString: Ref.ObjectRef<String>,
        targetPath: String,
        needZip: Ref.BooleanRef,
        activity: RecordDetailActivity,
        dialog: VisionDialog<DialogExportWaitingBinding>,
        audioName: String,
) {
    // isAudioLoacl is tested before isCloud, so an entity with both flags set takes the local mix
    // route.
    if (entity.element.isAudioLoacl) {
        val mixAudioToFile = AudioUtil.mixAudioToFile(entity.element, audioPath)
        withContext(Dispatchers.Main) {
            finishExportWaiting(dialog, needZip, mixAudioToFile, audioName, targetPath, activity)
        }
    } else {
        if (entity.element.isCloud) {
            val audioCloudPath = entity.element.audioCloudPath
            val downloadPath = entity.element.downloadPath
            // The target path is stored in the caller's Ref before the download starts, so the
            // caller can read it as soon as this returns.
            urlString.element = targetPath
            val recordId = entity.element.recordId
            // The listener is registered before download(recordId) is called, so it is already in
            // place when the download begins.
            RecordDownloadHelper.addItemListener(
                    recordId, "RecordDetailActivity-Export",
                    ExportItemListener(
                            dialog, needZip, activity, targetPath, audioPath, audioName, downloadPath,
                            audioCloudPath
                    )
            )
            RecordDownloadHelper.download(recordId)
        } else {
            reportWarning("导出失败，音频不存在")
            // A single export gets a blocking tips dialog, while a zip batch only shows a toast.
            // Both touch the screen, so they run on Main like the export step above.
            withContext(Dispatchers.Main) {
                if (!needZip.element) {
                    DialogHelper.createTipsDialog(
                            activity, activity.getString(R.string.t_export_fail_title),
                            activity.getString(R.string.t_export_fail_desc), activity.getString(R.string.common_btn_know)
                    ).showDialog()
                } else {
                    logDebugIfNotRelease("音频导出失败-不存在")
                }
            }
        }
    }
}
