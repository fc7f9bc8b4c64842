/*
 * Handles a cloud detail reply for a record card. It resumes the waiting coroutine with null when
 * the reply is null or empty. It resumes with the local card when the reply's update_time equals
 * that card's lastEditTime. Otherwise it builds a new card from the reply and the local card,
 * writes every field of it to the database, and resumes with it.
 */
package tws.iflytek.support.ktx

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.retrofit.bean.responsebody.CloudDetailResponse
import app.recordcard.RecordCardDbHelper
import cloud.zallario.CloudManager

internal class CloudDetailResponseHandler(
    private val continuation: CancellableContinuation<RecordCardEntity?>,
    private val entity: Ref.ObjectRef<RecordCardEntity>,
    private val dbHelper: RecordCardDbHelper
) : (CloudDetailResponse?) -> Unit {
    override fun invoke(it: CloudDetailResponse?) {
        // The null check runs first, so hasNoValue is only called on a real reply.
        if (it == null || it.hasNoValue()) {
            continuation.resume(null)
            return
        }
        val newUpdateTime = it.update_time
        val oldUpdateTime = entity.element?.lastUpdateTime
        logDebug("请求云端详情成功 - newUpdateTime: $newUpdateTime, oldUpdateTime: $oldUpdateTime")
        // 云端 update_time 与本地 lastEditTime 一致时视为最新数据
        if (entity.element != null &&
            it.update_time == entity.element!!.lastEditTime
        ) {
            logDebug("已是最新数据")
            // Even when the data is current, a reply with only_record equal to 1 and a local card
            // not flagged isNoneRecognize makes the local card upload again, with false, before
            // resuming.
            if (it.only_record == 1 && !entity.element!!.isNoneRecognize) {
                logDebug("本地已完成转写，同步原非实时转写结果")
                CloudManager.getInstance()
                    .uploadRecord(entity.element!!, false)
            }
            continuation.resume(entity.element)
        } else {
            val target = RecordCardEntity().filterRecordEntity(
                it,
                entity.element
            )
            dbHelper.updateAllFields(target)
            continuation.resume(target)
        }
    }
}
