/*
 * Gives ComponentActivity access to the record, offline and export view models, writes tagged log
 * lines, and runs a batch export of records into one zip archive. exports handles the ids one at a
 * time. For each id it loads or refreshes the record and gets its audio, either by copying a local
 * file or by waiting for a download. It then asks the server to prepare the export file, polls
 * processExportResult until that file is ready, and downloads it. The counters success and
 * failure, plus fileList and failureList, are shared by every step and callback, and each change
 * is reported through onProgress. collectExport starts one export per flow item, and the waiting
 * dialog's cancel action cancels that export's Job.
 */
@file:JvmName("ComponentActivityKt__ComponentActivityKt")

package tws.iflytek.support.ktx

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.garritia.base.ApiResult
import com.garritia.base.ApiResult.Error as ApiErrorResponse
import com.garritia.base.ApiResult.Success as ApiSuccessResponse
import com.garritia.offline.DownloadRecord
import com.garritia.simple_player.offline.DownloadListenerAdapter
import log.AppLogger
import log.CacheManager
import export.ExportResultResponse
import export.toRequestBody
import export.ExportType
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import tws.iflytek.data.model.AnyRequest
import tws.iflytek.databinding.DialogExportWaitingBinding
import tws.iflytek.headset.R
import tws.iflytek.headset.ViaFlyApp
import tws.iflytek.headset.detail.viewmodel.RecordViewModel
import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.iflytek.headset.utils.RecordingManager
import tws.iflytek.permission.utils.StringUtils
import tws.iflytek.ui.dialog.DialogHelper
import tws.iflytek.ui.dialog.VisionDialog
import tws.iflytek.ui.viewmodel.ExportViewModel
import tws.iflytek.ui.viewmodel.OfflineViewModel
import tws.iflytek.util.RecordDownloadHelper
import tws.retrofit.RequestUtils

/**
 * ComponentActivity 扩展
 */
fun ComponentActivity.getRecordViewModel(): RecordViewModel {
    // ViewModelProvider(this) scopes the model to this activity, so repeated calls from the same
    // activity get one instance.
    return ViewModelProvider(this)[RecordViewModel::class.java]
}

fun ComponentActivity.getOfflineViewModel(): OfflineViewModel {
    // The model is scoped to the application instead of the activity, so isRecordExporting and
    // translateRecord in any activity see the same offline task queue.
    val vm = ViewModelProvider(
        ViaFlyApp.getApp(),
        ViewModelProvider.AndroidViewModelFactory()
    )
    return vm[OfflineViewModel::class.java]
}

fun ComponentActivity.getExportViewModel(): ExportViewModel {
    return ViewModelProvider(this)[ExportViewModel::class.java]
}

/**
 * Info messages are written at verbose level.
 */
fun logInfo(msg: String, t: Throwable? = null) {
    logVerbose(msg, t)
}

/**
 * Messages that are empty are dropped. The tag check always passes because the tag is a fixed
 * non-empty literal.
 */
fun logDebug(msg: String, t: Throwable? = null) {
    "ComponentActivity".let { tag ->
        if (tag.isNotEmpty() && msg.isNotEmpty())
            AppLogger.logDebugThrowable(tag, msg, t)
    }
}

fun reportWarning(msg: String, t: Throwable? = null) {
    "ComponentActivity".let { tag ->
        if (tag.isNotEmpty() && msg.isNotEmpty())
            AppLogger.logWarnThrowable(tag, msg, t)
    }
}

fun logVerbose(msg: String, t: Throwable? = null) {
    "ComponentActivity".let { tag ->
        if (tag.isNotEmpty() && msg.isNotEmpty())
            AppLogger.logVerboseThrowable(tag, msg, t)
    }
}

fun logError(msg: String, t: Throwable? = null) {
    "ComponentActivity".let { tag ->
        if (tag.isNotEmpty() && msg.isNotEmpty())
            AppLogger.logErrorThrowable(tag, msg, t)
    }
}

/**
 * 是否正在导出
 */
fun ComponentActivity.isRecordExporting(recordId: String): Boolean {
    // The queue is looked up by an MD5 of the record id joined with "#2", not by the raw record
    // id.
    val exportId = StringUtils.MD5(recordId + "#2")
    return getOfflineViewModel().isTaskQueued(exportId)
}

fun ComponentActivity.showExportDialog(ids: Array<String>) {
    val dialogBuilder = DialogHelper.createExportDialog(
        this,
        this,
        data = ids
    )
    dialogBuilder.show()
}

fun ComponentActivity.showExportLimitDialog() {
    DialogHelper.createTipsDialog(
        this,
        getString(R.string.record_export_limit_title),
        getString(R.string.record_export_limit_desc),
        getString(R.string.common_btn_know)
    ).show()
}

fun ComponentActivity.translateRecord(recordId: String, targetLanguage: String) {
    // The task goes to the application-scoped queue with type 2 and carries the target language in
    // its extras.
    getOfflineViewModel().enqueueTask(
        DownloadRecord(
            recordId,
            2,
            extras = mapOf("EXTRAS_KEY_TARGET_LANG" to targetLanguage)
        )
    )
}

suspend fun processExportResult(
    key: String,
    consumer: suspend (ApiResult<String>) -> Unit
) {
    // Turns the callback-based cloud request into a suspending call on IO. The coroutine resumes
    // through whichever of the two callback objects fires.
    withContext(Dispatchers.IO) {
        val result = suspendCancellableCoroutine<ApiResult<ExportResultResponse>> { continuation ->
            RequestUtils.postRawRequestForCloud(
                AnyRequest(mapOf("task_id" to key)).toRequestBody(),
                resultCallback(ProcessExportErrorCallback(continuation), ProcessExportSuccessCallback(continuation))
            )
        }
        // If the response fails validation, the consumer is never called. Queued or processing
        // tasks are queried again.
        if (result is ApiSuccessResponse) {
            val data = result.data
            if (ObjectNullCheckKt.hasValue(data)) {
                // When the task is done, a missing url is passed on as an empty string.
                if (data.isDone) {
                    consumer(ApiResult.success(data.url ?: ""))
                } else if (data.isProcessing || data.isQueued) {
                    // 服务端仍在处理，稍后重新查询
                    delay(500)
                    // Each poll waits 500 ms and calls itself again, until the state leaves
                    // processing or queued or the coroutine is cancelled during the delay.
                    processExportResult(key, consumer)
                } else if (!data.isQueued) {
                    // Any state that is neither done, processing nor queued is reported as error
                    // code "-1".
                    consumer(ApiResult.error("-1", "", null))
                }
            }
        }
        if (result is ApiErrorResponse) {
            // The error is unpacked and rebuilt so the consumer always receives ApiResult<String>.
            val (code, msg, throwable) = result
            consumer(ApiResult.error(code, msg, throwable))
        }
        result
    }
}

/**
 * 导出 录音文件
 */
fun ComponentActivity.exports(
    ids: Array<String>,
    export: ExportType,
    onProgress: (success: Int, failure: Int, timeout: Int, total: Int) -> Unit,
    onFinish: suspend (String, List<ExportFailReason>) -> Unit
): Job = lifecycleScope.launch {
    // 入组，下载，打包操作
    val dbHelper = RecordingManager.getInstance().getRecorderHelper()

    // The archive name includes the formatted current time, so separate exports get separate
    // files. Any file left with the same name is deleted before writing starts.
    val packageZipFilePath =
        "${CacheManager.getInstance().getExportDir()}acme_${System.currentTimeMillis().formatFileTimestamp()}.zip"

    logDebug("导出: $ids")

    packageZipFilePath.deleteFile()
    packageZipFilePath.createParentDirectories()

    // The count not yet finished is derived as size - success - failure. For example, 5 ids with 2
    // successes and 1 failure report 2 remaining.
    val size = ids.size
    var success = 0
    var failure = 0

    // 非打包导出的文件, 最后统一写入压缩包
    val fileList = arrayListOf<Pair<String, String>>()
    val failureList = arrayListOf<ExportFailReason>()

    // Every failure path goes through this lambda, so failureList, the failure count and the
    // progress report stay in step.
    val onFailed: suspend (ExportFailReason) -> Unit = { item ->
        failureList.add(item)
        failure++
        onProgress(success, failure, size - success - failure, size)
    }

    for (id in ids) {
        // 如果记录不存在，或是需要更新，则发起同步请求，获取信息
        var entity: RecordCardEntity? = withContext(Dispatchers.IO) { dbHelper.queryCardWithDetails(id) }

        if (entity != null && !entity.isNeedUpdate()) {
            // A record that exists only locally and has no cloud id is synced before export.
            if (entity.cloudRecordId.isNullOrEmpty() && !entity.localId.isNullOrEmpty()) {
                withContext(Dispatchers.IO) { entity?.syncLocalRecord() }
            }
        } else {
            entity = withContext(Dispatchers.IO) { getRecordViewModel().loadCloudData(id, entity) }
        }

        if (entity == null) {
            // Reason type 1 marks load or preparation failures, 2 marks write failures and 3 marks
            // empty exports.
            onFailed(ExportFailReason(id, "记录加载失败", 1))
            logError("加载失败, 记录id: $id")
            continue
        }

        val date = entity.createTime.formatFileTimestamp()
        val suffix = export.getSuffix(date)
        val isPackage = export.isAudioAndTranscript
        val (type, format) = export.toPair()
        val extras = export.extras
        val title = entity.title.toSafeFileName()
        val fileName = title + suffix
        // In a package export, each record gets its own folder in the archive, named after its
        // file name without ".zip". For example, "Title_x.zip" gives "Title_x/".
        val zipDir = if (isPackage) fileName.removeSuffix(".zip") + "/" else ""
        val targetPath = CacheManager.getInstance().getExportDir() + fileName
        val downloadPath = entity.downloadPath
        targetPath.createParentDirectories()

        logDebug("导出记录: date: $date, suffix: $suffix, format: ${export.source?.format}, extras: $extras, targetPath: $targetPath")

        if (export.hasAudio()) {
            val audioName = title + "_Audio_" + date + ".mp3"
            // When packaging, the audio goes to a separate file in the export dir. Otherwise it is
            // written straight to targetPath.
            val audioPath = if (isPackage) CacheManager.getInstance().getExportDir() + audioName else targetPath
            if (entity.isAudioLoacl()) {
                withContext(Dispatchers.IO) {
                    entity?.downloadPath?.let { File(it).copyTo(File(audioPath), true) }
                }
                if (isPackage) {
                    var writeFailed = false
                    // writeToZip returns a Result. A failure here records type 2 and skips the
                    // rest of this record.
                    audioPath.writeToZip(zipDir + audioName, packageZipFilePath).onFailure {
                        writeFailed = true
                        logInfo("写入压缩包失败", it)
                    }
                    if (writeFailed) {
                        onFailed(ExportFailReason(id, "写入失败", 2))
                        continue
                    }
                }
            } else {
                // Suspends until the download listener reports success or error. If the coroutine
                // is cancelled, the listener is removed.
                val result = suspendCancellableCoroutine<ApiResult<*>> { continuation ->
                    RecordDownloadHelper.addItemListener(entity.recordId, "ComponentActivity-exports", object : DownloadListenerAdapter() {
                        // This helper reports a finished download as onResumed.
                        override fun onResumed(url: String) = continuation.resume(ApiResult.success(url))
                        override fun onError(url: String, exception: Exception?) =
                            continuation.resume(ApiResult.error("", exception?.message.orEmpty(), exception))
                    })
                    val recordId = entity.recordId
                    continuation.invokeOnCancellation {
                        RecordDownloadHelper.removeItemListener(recordId, "ComponentActivity-exports")
                    }
                    RecordDownloadHelper.download(entity.recordId)
                }
                // The listener is also removed after a normal resume, so it does not stay
                // registered for later downloads of the same record.
                RecordDownloadHelper.removeItemListener(entity.recordId, "ComponentActivity-exports")
                var writeSuccess = false
                // failType stays 1 when the download or copy fails and becomes 2 only when the zip
                // write fails.
                var failType = 1
                if (result is ApiSuccessResponse) {
                    withContext(Dispatchers.IO) {
                        // The copy source is the download path read from the entity before the
                        // download started.
                        runCatching { File(downloadPath).copyTo(File(audioPath), true) }
                            .onSuccess {
                                if (isPackage) {
                                    audioPath.writeToZip(zipDir + audioName, packageZipFilePath)
                                        .onSuccess { writeSuccess = true }
                                        .onFailure { failType = 2 }
                                } else {
                                    writeSuccess = true
                                }
                            }
                    }
                }
                if (!writeSuccess) {
                    onFailed(ExportFailReason(id, "写入失败", failType))
                    logError("下载失败, 录音id: $id")
                    continue
                }
            }
            // When not packaging, the audio file is the whole export for this record. It is queued
            // for the archive, and the server export below is skipped.
            if (!isPackage) {
                fileList.add(Pair(targetPath, fileName))
                continue
            }
        }

        // Transcript exports also send the timestamp and speaker options taken from the export's
        // extras.
        val params = arrayOf<Pair<String, Any?>>(
            "record_id" to entity.validRecordId,
            "type" to type,
            "format" to format
        ) + if (type == "transcript") arrayOf<Pair<String, Any?>>(
            "allow_time" to extras["tws.iflytek.headset.IFLY_TRANSCRIPT_CONTENT_HAS_TS"],
            "allow_speaker" to extras["tws.iflytek.headset.IFLY_TRANSCRIPT_CONTENT_HAS_SPEAKER"]
        ) else arrayOf()

        val result = withContext(Dispatchers.IO) { exportResult(*params) }

        if (result is ApiSuccessResponse) {
            val info = result.data
            if (info != null) {
                // The file inside a package is named with getSuffix(date, true). A non-package
                // export is queued under getSuffix(date).
                val exportName = title + export.getSuffix(date, true)
                val exportPath = if (isPackage) CacheManager.getInstance().getExportDir() + exportName else targetPath
                // The consumer runs on Dispatchers.IO. It downloads the file and then either adds
                // it to the archive or queues it in fileList. Success is counted here only for
                // files added to the archive; queued files are counted when written at the end.
                processExportResult(info.key) { exportResult ->
                    if (exportResult is ApiSuccessResponse) {
                        // The prepared file is downloaded to exportPath before it is added to the
                        // archive.
                        RequestUtils.downloadFile(exportResult.data, exportPath)
                        if (isPackage) {
                            var writeFailed = false
                            exportPath.writeToZip(zipDir + exportName, packageZipFilePath).onFailure {
                                writeFailed = true
                                logInfo("写入压缩包失败", it)
                            }
                            if (writeFailed) {
                                onFailed(ExportFailReason(id, "写入失败", 2))
                            } else {
                                success++
                                onProgress(success, failure, size - success - failure, size)
                            }
                        } else {
                            fileList.add(Pair(targetPath, title + export.getSuffix(date)))
                        }
                    } else {
                        onFailed(ExportFailReason(id, "导出文件准备失败", 1))
                    }
                }
            } else {
                onFailed(ExportFailReason(id, "导出文件准备失败", 1))
            }
        }
        if (result is ApiErrorResponse) {
            // Only the error code is needed to pick the failure reason.
            val (code, _, _) = result
            // 无可导出内容
            if (code == "010302") {
                if (isPackage) {
                    // The counter is updated on the main dispatcher here, while the consumer above
                    // updates it on IO.
                    withContext(Dispatchers.Main.immediate) {
                        success++
                        onProgress(success, failure, size - success - failure, size)
                    }
                } else {
                    onFailed(ExportFailReason(id, "导出无内容", 3))
                }
            } else {
                onFailed(ExportFailReason(id, "导出文件准备失败", 1))
            }
        }
    }

    // Queued files are zipped only after the loop, and each one is counted as a success only when
    // its write succeeds. A failed write is recorded under the file name rather than the record
    // id.
    withContext(Dispatchers.Default) {
        fileList.forEach { (path, name) ->
            path.writeToZip(name, packageZipFilePath)
                .onSuccess {
                    success++
                    onProgress(success, failure, size - success - failure, size)
                }
                .onFailure { onFailed(ExportFailReason(name, "写入失败", 2)) }
        }
    }

    // The final progress report and onFinish are skipped when the job was cancelled, for example
    // from the waiting dialog.
    if (isActive) {
        onProgress(success, failure, size - success - failure, size)

        // 结束导出
        onFinish(packageZipFilePath, failureList)
    }
}

fun ComponentActivity.collectExport() {
    // Items are collected only while the activity is at least STARTED, and an upstream error ends
    // collection without being reported.
    getExportViewModel().exportFlow
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .catch { }
        .onEach { exp ->
            var job: Job? = null
            // job is declared before the dialog so the cancel action can read the Job assigned
            // after it. Cancelling before that assignment does nothing.
            val dialog: VisionDialog<DialogExportWaitingBinding> =
                DialogHelper.createExportWaitingDialog(this) { job?.cancel() }
            // The dialog is shown before the export starts, so progress updates always have a
            // visible dialog.
            dialog.show2()

            // The dialog's bar shows the exported records as a percent of the total. When the
            // export finishes the dialog closes and the archive is shared, or the failure is shown.
            job = exports(
                exp.tags,
                exp,
                CollectExportProgressListener(dialog),
                CollectExportResultHandler(dialog, this)
            )
        }.launchIn(lifecycleScope)
}
