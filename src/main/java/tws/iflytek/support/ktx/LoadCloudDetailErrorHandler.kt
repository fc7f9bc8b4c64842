/*
 * On a failed cloud detail request, logs the message and resumes the waiting coroutine with the
 * local card from entity, which may be null.
 */
package tws.iflytek.support.ktx

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import tws.iflytek.headset.veldebex.RecordCardEntity

internal class LoadCloudDetailErrorHandler(
    private val continuation: CancellableContinuation<RecordCardEntity?>,
    private val entity: Ref.ObjectRef<RecordCardEntity>
) : (String, String, Throwable?) -> Unit {
    override fun invoke(tag: String, msg: String, e: Throwable?) {
        logInfo("请求云端详情失败: $msg", e)
        continuation.resume(entity.element)
    }
}
