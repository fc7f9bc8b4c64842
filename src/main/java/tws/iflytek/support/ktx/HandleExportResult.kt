/*
 * Acts on the result of an export request that carries a download URL. On success with a non-empty
 * URL, it stores the target path in urlString, creates filePath's parent directories, and starts a
 * download to filePath watched by an ExportDownloadListener. On an empty URL, it only logs and
 * dismisses the dialog. On error, it reports a warning, passes the code to the activity's error
 * handling and dismisses the dialog.
 */
package tws.iflytek.support.ktx

import android.widget.ProgressBar
import com.garritia.base.ApiResult
import com.garritia.simple_player.offline.DownloadHelper
import hash.sha256
import kotlin.jvm.internal.Ref
import tws.iflytek.databinding.DialogExportWaitingBinding
import tws.iflytek.headset.R
import tws.iflytek.headset.detail.RecordDetailActivity
import tws.iflytek.ui.dialog.VisionDialog

internal suspend inline fun HandleExportResult(
        result: ApiResult<String>,
        urlString: Ref.ObjectRef<String>,
        targetPath: String,
        filePath: String,
        dialog: VisionDialog<DialogExportWaitingBinding>,
        activity: RecordDetailActivity,
        needZip: Ref.BooleanRef,
        fileName: String,
) {
    if (result is ApiResult.Success) {
        val url = result.data
        if (url.hasValue()) {
            urlString.element = targetPath
            filePath.createParentDirectories()
            // The listener starts from the progress bar's current value, or 0 when the dialog has
            // no such view.
            val progress = dialog.findView<ProgressBar>(R.id.progress_bar)?.progress ?: 0
            // Adding the current time before hashing gives each call made in a different
            // millisecond its own id, even for the same URL.
            val downloadId = ("$url" + "_" + System.currentTimeMillis()).sha256()
            val simpleEvent = ExportDownloadListener(
                    url, downloadId, dialog, progress, activity, needZip, filePath,
                    fileName, targetPath, dialog, dialog, activity, url
            )
            // The listener is added before addDownload, so it is registered when the download
            // starts.
            DownloadHelper.addDownloadListener(downloadId, simpleEvent)
            DownloadHelper.addDownload(url, filePath, true)
        } else {
            logDebugIfNotRelease("导出失败, 链接为空")
            dialog.dismiss()
        }
    }
    if (result is ApiResult.Error) {
        val errorCode = result.errorCode
        val msg = result.message
        val throwable = result.throwable
        reportWarning("导出失败: $msg", throwable)
        activity.processErrorCode(errorCode, getResultMessage = msg, throwable = throwable)
        dialog.dismiss()
    }
}
