package tws.iflytek.support.ktx

import export.ExportType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.CacheManager
import logger.Logger
import tws.iflytek.headset.detail.RecordDetailActivity
import tws.iflytek.ui.dialog.DialogHelper

/**
 * 导出记录（包含云端和本地记录）
 * */
internal suspend fun CoroutineScope.exportRecord(activity: RecordDetailActivity, export: ExportType) {
    val tag = "RecordDetailActivity"
    val msg = "导出记录"
    val startTime = System.currentTimeMillis()
    try {
        // Without a record card nothing is exported.
        val localCard = activity.obtainRecordViewModel().recordCard ?: return
        // A record flagged for update is saved first and the saved copy is exported; a null result
        // stops the export.
        val record = if (localCard.isNeedUpdate) {
            logDebug("云端记录, 需要更新")
            activity.obtainRecordViewModel()
                .saveRecordCard(localCard.cloudRecordId, localCard) ?: return
        } else {
            // A record with only a local id is uploaded on the IO dispatcher before export.
            if (localCard.cloudRecordId.isNullOrEmpty() && !localCard.localId.isNullOrEmpty()) {
                withContext(Dispatchers.IO) { uploadLocalRecord(localCard) }
            }
            localCard
        }

        val recordId = record.getRecordId()
        val valid = record.getValidRecordId()
        logDebug("准备导出: recordId=${recordId}, validId=${valid}")
        val date = formatDate(record.createTime)
        val suffix = export.buildFileName(date)
        val isExportAll = export.isAudioAndTranscript
        val extras = export.extras
        val name = readTextFile(record.title)
        val fileName = name + suffix
        val targetPath = CacheManager.instance.exportDir + fileName
        createDirectories(targetPath)
        val filterPath = ""
        val format = export.source
        logDebug(
            "导出记录: date: $date, suffix: $suffix, format: $format, extras: $extras, targetPath: $targetPath"
        )
        val waiting = DialogHelper.createExportWaitingDialog(
            activity,
            filterPath.waitingDialogCallback(this)
        )
        waiting.onDismissListener2 = RecordExportDismissListener(record)
        waiting.show2()
        if (export.hasAudio) {
            val audioFileName = "${name}_Audio_$date.mp3"
            // When exporting both, the audio gets its own file, e.g. "Notes_Audio_<date>.mp3",
            // instead of sharing targetPath with the transcript.
            val audioPath = if (isExportAll) {
                CacheManager.instance.exportDir + audioFileName
            } else {
                targetPath
            }
            withContext(Dispatchers.IO) {
                exportAudio(
                    record,
                    audioPath,
                    filterPath,
                    targetPath,
                    isExportAll,
                    activity,
                    waiting,
                    audioFileName
                )
            }
            // An audio-only export ends here; when both are requested, the transcript follows and
            // is written to targetPath.
            if (!isExportAll) return
        }
        withContext(Dispatchers.IO) {
            exportTranscript(
                export,
                record,
                waiting,
                extras,
                name,
                date,
                isExportAll,
                targetPath,
                filterPath,
                activity
            )
        }
    } finally {
        // Runs on every exit, including early returns and exceptions, so the elapsed time is
        // always logged.
        Logger.info(tag, "$msg 耗时: ${System.currentTimeMillis() - startTime} ms")
    }
}
