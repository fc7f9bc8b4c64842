/*
 * Exports the record shown in a RecordDetailActivity as a file in the cache manager's export
 * directory. The record comes either from a cloud reload or from the local card, which is synced
 * first when it exists only locally. A waiting dialog is shown, linked to the calling coroutine's
 * Job through a cancel action. Audio is exported first when the export type includes it, and the
 * transcript is then collected on the IO dispatcher. The time taken is logged on every exit.
 */
package tws.iflytek.support.ktx

import export.ExportType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.CacheManager
import logging.Logger
import tws.iflytek.headset.detail.RecordDetailActivity
import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.iflytek.ui.dialog.DialogHelper

/**
 * 导出记录（包含云端和本地记录）
 * */
internal suspend fun CoroutineScope.exportRecord(activity: RecordDetailActivity, export: ExportType) {
    val tag = "RecordDetailActivity"
    val msg = "导出记录"
    val startTime = System.currentTimeMillis()
    try {
        // With no card, the function returns without exporting, and the finally block still logs
        // the elapsed time.
        val localCard = activity.getRecordViewModel().recordCard ?: return
        val record = if (localCard.isNeedUpdate) {
            logDebug("云端记录, 需要更新")
            activity.getRecordViewModel()
                .loadCloudData(localCard.cloudRecordId, localCard) ?: return
        } else {
            // Only records that have a local id but no cloud id are synced, on the IO dispatcher,
            // before export.
            if (localCard.cloudRecordId.isNullOrEmpty() && !localCard.localId.isNullOrEmpty()) {
                withContext(Dispatchers.IO) { localCard.syncLocalRecord() }
            }
            localCard
        }

        val recordId = record.recordId
        val valid = record.validRecordId
        logDebug("准备导出: recordId=${recordId}, validId=${valid}")
        val date = record.createTime.formatFileTimestamp()
        val suffix = export.getSuffix(date)
        val isExportAll = export.isAudioAndTranscript
        val extras = export.extras
        val name = record.title.toSafeFileName()
        val fileName = name + suffix
        val targetPath = CacheManager.getInstance().exportDir + fileName
        targetPath.createParentDirectories()
        val filterPath = ""
        val format = export.source
        logDebug(
            "导出记录: date: $date, suffix: $suffix, format: $format, extras: $extras, targetPath: $targetPath"
        )
        val waiting = DialogHelper.createExportWaitingDialog(
            activity,
            ExportCancelAction(Ref.ObjectRef<Job>().also { it.element = coroutineContext[Job] })
        )
        // entity, urlString and needZip are mutable holders, shared by the dismiss listener and
        // the export helpers that run on IO.
        val entity = Ref.ObjectRef<RecordCardEntity>().also { it.element = record }
        val urlString = Ref.ObjectRef<String>().also { it.element = filterPath }
        val needZip = Ref.BooleanRef().also { it.element = isExportAll }
        waiting.setOnDismissListener2(RecordExportDismissListener(entity))
        waiting.show2()
        if (export.hasAudio()) {
            val audioFileName = "${name}_Audio_$date.mp3"
            // Combined exports write the audio to its own name_Audio_date.mp3 file next to
            // targetPath, while audio-only exports write directly to targetPath.
            val audioPath = if (isExportAll) {
                CacheManager.getInstance().exportDir + audioFileName
            } else {
                targetPath
            }
            withContext(Dispatchers.IO) {
                ExportAudioOrFail(
                    entity,
                    audioPath,
                    urlString,
                    targetPath,
                    needZip,
                    activity,
                    waiting,
                    audioFileName
                )
            }
            // Audio-only exports stop here, while combined exports go on to the collected export
            // below.
            if (!isExportAll) return
        }
        withContext(Dispatchers.IO) {
            runCollectExport(
                export,
                entity,
                waiting,
                extras,
                name,
                date,
                needZip,
                targetPath,
                urlString,
                activity
            )
        }
    } finally {
        // This runs on every exit, including early returns and exceptions.
        Logger.info(tag, "$msg 耗时: ${System.currentTimeMillis() - startTime} ms")
    }
}
