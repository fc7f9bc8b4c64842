/*
 * Exports a record. It first checks that the record ID is valid, then sends a raw POST request and
 * suspends until a callback supplies an ApiResult. On success, it builds the output name and path
 * and passes the returned key to processExportResult. On failure, it either shares a partial zip
 * or hands the error to the activity, then dismisses the dialog.
 */
package tws.iflytek.support.ktx

import com.garritia.base.ApiResult
import export.ExportFileInfo
import export.ExportType
import export.toRequestBody
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import log.CacheManager
import tws.iflytek.data.model.AnyRequest
import tws.iflytek.databinding.DialogExportWaitingBinding
import tws.iflytek.headset.R
import tws.iflytek.headset.detail.RecordDetailActivity
import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.iflytek.ui.dialog.VisionDialog
import tws.retrofit.RequestUtils

internal suspend fun runCollectExport(
    export: ExportType,
    entity: Ref.ObjectRef<RecordCardEntity>,
    dialog: VisionDialog<DialogExportWaitingBinding>,
    extras: Map<String, String>,
    safeTitle : String,
    date: String,
    needZip: Ref.BooleanRef,
    targetPath: String,
    urlString: Ref.ObjectRef<String>,
    activity: RecordDetailActivity
) {
    val (type, format) = export.toPair()
    // With no valid ID, no request is sent; the user only gets a dismissed dialog and a failure
    // toast.
    if (entity.element.getValidRecordId().isNullOrEmpty()) {
        reportWarning("导出失败, 无有效记录ID")
        dialog.dismiss()
        R.string.common_export_failed_toast.showToastRes()
        return
    }

    val result = suspendCancellableCoroutine<ApiResult<ExportFileInfo>> {
        val params = listOf(
            Pair("record_id", entity.element.getValidRecordId()),
            Pair("type", type),
            Pair("format", format)
        ) + if (type != "transcript") {
            listOf()
        } else {
            listOf(
                Pair(
                    "allow_time",
                    extras["tws.iflytek.headset.IFLY_TRANSCRIPT_CONTENT_HAS_TS"]
                ),
                Pair(
                    "allow_speaker",
                    extras["tws.iflytek.headset.IFLY_TRANSCRIPT_CONTENT_HAS_SPEAKER"]
                ),
            )
        }
        // Both callbacks resume the continuation with an ApiResult, so failures come back as a
        // value rather than an exception.
        RequestUtils.postRawRequest(AnyRequest(params.toMap()).toRequestBody(), resultCallback(
            { code, msg, t ->
                it.resume(ApiResult.error(code, msg, t))
            },
            { data ->
                it.resume(ApiResult.success(data))
            }
        ))
    }

    if (result is ApiResult.Success && hasValue(result.data)) {
        val info = result.data
        // When needZip is false, filePath stays equal to targetPath.
        val fileName = safeTitle + export.getSuffix(date, true)
        var filePath = targetPath
        if (needZip.element) { // zipped exports are first staged in the cache export directory
            filePath = CacheManager.getInstance().exportDir + fileName
        }
        // The dialog is not dismissed here; that is left to the result handler.
        processExportResult(info.key) { HandleExportResult(
            it,
            urlString,
            targetPath,
            filePath,
            dialog,
            activity,
            needZip,
            fileName
        ) }
    } else if (result is ApiResult.Success) {
        // A success without usable data dismisses the dialog but shows no toast.
        logDebugIfNotRelease("导出失败, key不存在")
        dialog.dismiss()
    }

    if (result is ApiResult.Error) {
        val (code, msg, throwable) = result
        logError("导出失败: $msg", throwable)
        // When zipping and targetPath already exists, it is shared (type 1) after 500 ms on Main.
        // The share is skipped if the coroutine was cancelled during the wait.
        if (needZip.element && targetPath.fileExists()) {
            R.string.t_export_part_fail_toast_2.showToastRes()
            withContext(Dispatchers.Main) {
                delay(500)
                if (isActive) {
                    targetPath.shareTo(1)
                }
            }
        } else {
            // This path is taken whenever zipping is off or the target file is absent.
            activity.processErrorCode(code, false, msg, throwable)
        }

        // If the coroutine is cancelled during the delay above, delay throws, so this line is
        // never reached.
        dialog.dismiss()
    }
}
