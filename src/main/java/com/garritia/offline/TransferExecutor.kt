package com.garritia.offline

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import tws.iflytek.headset.BaseApp
import tws.iflytek.headset.jallelin.JalleLinConstants
import tws.iflytek.headset.jallelin.JalleLinManager
import tws.iflytek.headset.utils.RecordingManager

/**
 * 非实时转写任务执行器
 * Transcribes a stored record again through JalleLinManager, in the record's own language and
 * speaker count, and returns when the manager reports the result.
 */
class TransferExecutor : TaskExecutor {

    override suspend fun execute(record: DownloadRecord, block: suspend () -> Unit) {
        val entity = withContext(Dispatchers.IO) {
            RecordingManager.getInstance().getRecorderHelper().queryCardWithDetails(record.recordId)
        } ?: throw IllegalStateException("本地记录不存在: ${record.recordId}")

        suspendCancellableCoroutine { continuation ->
            JalleLinManager.getInstance().startManualJalleLin(
                BaseApp.getAppContext(), entity, entity.language, "",
                JalleLinConstants.PROCESSING_TYPE_TRANSCRIBE_ONLY, entity.roleNum,
                object : JalleLinManager.Callback {
                    override fun onStart(recordId: String, type: Int) {}

                    override fun onSuccess(recordId: String, type: Int) {
                        if (continuation.isActive) continuation.resume(Unit)
                    }

                    override fun onFailure(recordId: String, type: Int, errorCode: String, errorMsg: String) {
                        if (continuation.isActive) {
                            continuation.resumeWithException(IllegalStateException("记录转写失败[$errorCode]: $errorMsg"))
                        }
                    }
                })
        }
    }

    override fun close() {}
}
