/*
 * Tracks one export of a new-translation record card as a task that reports its outcome to
 * TaskMonitor at most once. The companion create maps the ExportOption to a type string and an
 * optional text scope, and returns null for cards that are missing or not of the new translation
 * type. The constructor registers the task as an observer of the owner's lifecycle. Every way of
 * ending, whether markPartDone, markTextDone, finishWithError or the owner being destroyed, leads
 * into finish, and the ended flag lets only the first of these report.
 */
package tws.iflytek.analytics.taskmonitor

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.UUID
import logging.AppLog
import recordexport.ExportOption
import threading.HandlerProvider
import tws.iflytek.headset.veldebex.RecordCardEntity

internal class TranslationRecordExportTask private constructor(
    private val owner: LifecycleOwner,
    private val recordId: String,
    private val exportType: String,
    private val textScope: String?
) : DefaultLifecycleObserver {
    private val taskId = UUID.randomUUID().toString()
    private var ended = false
    private var audioDone = false
    private var textDone = false

    init {
        owner.lifecycle.addObserver(this)
        AppLog.info(
            "TranslationRecordExportTask",
            "翻译导出任务开始: taskId=$taskId, recordId=$recordId, type=$exportType, scope=$textScope"
        )
    }

    /** audio_text 类型需音频和文本两部分都完成才算成功结束。 */
    @Synchronized
    fun markPartDone(isAudio: Boolean = false) {
        // For any type other than audio_text, the first part reported, audio or text, ends the
        // task successfully.
        if (exportType != "audio_text") {
            finish(true, "")
            return
        }
        // Example for audio_text: markPartDone(true) sets audioDone, then markTextDone sets
        // textDone and both flags finish the task. Repeated audio calls only set the same flag
        // again.
        if (isAudio) audioDone = true else textDone = true
        if (audioDone && textDone) finish(true, "")
    }

    fun markTextDone() {
        markPartDone()
    }

    fun finishWithError(errorCode: String) {
        finish(false, errorCode)
    }

    @Synchronized
    private fun finish(success: Boolean, errorCode: String) {
        // Once ended, any later success or error call is ignored, including the onDestroy
        // cancellation after a success.
        if (ended) return
        ended = true
        TaskMonitor.reportTranslationExport(taskId, recordId, exportType, textScope, success, errorCode)
        AppLog.info(
            "TranslationRecordExportTask",
            "翻译导出任务结束: taskId=$taskId, success=$success, errorCode=${if (success) "" else errorCode}"
        )
        // Observer removal is posted to the handler rather than run here, so it happens after
        // finish returns, even when finish was reached from onDestroy.
        HandlerProvider.getInstance().getHandler().post { owner.lifecycle.removeObserver(this) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // If the owner is destroyed before the task has ended, the task is reported as failed with
        // code "cancelled".
        finishWithError("cancelled")
    }

    companion object {
        fun create(owner: LifecycleOwner, card: RecordCardEntity?, export: ExportOption): TranslationRecordExportTask? {
            if (card == null || !card.isNewTranslationType()) return null
            val type = when (export) {
                is ExportOption.AudioText -> "audio_text"
                is ExportOption.Audio -> "audio"
                is ExportOption.Text -> "text"
                is ExportOption.Summary -> "summary"
                is ExportOption.MindMap -> "mind"
            }
            val scope = if (export is ExportOption.AudioText || export is ExportOption.Text) {
                // The scope is read from the option's "text_scope" param and defaults to
                // "bilingual" when it is absent. Audio, summary and mind-map exports carry a null
                // scope.
                export.params()["text_scope"] as String? ?: "bilingual"
            } else null
            return TranslationRecordExportTask(owner, card.recordId, type, scope)
        }
    }
}
