/*
 * Records an export failure. The suspending entry point switches to the main dispatcher, then
 * appends the reason, increments the failed counter and reports progress, so these shared values
 * change on one thread.
 */
package tws.iflytek.support.ktx

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 记录失败原因
 */
internal inline fun CoroutineScope.recordFailedReason(
    failList: MutableList<ExportFailReason>,
    reason: ExportFailReason,
    failed: Ref.IntRef,
    onProgress: (Int, Int, Int, Int) -> Unit,
    done: Ref.IntRef,
    total: Int
) {
    failList.add(reason)
    // Progress gets done, failed, remaining and total: when failed rises from 1 to 2 with done 5
    // of 10, it reports (5, 2, 3, 10).
    failed.element++
    onProgress(done.element, failed.element, total - done.element - failed.element, total)
}

/**
 * 处理失败原因
 */
internal suspend inline fun handleFailedReason(
    failList: MutableList<ExportFailReason>,
    failed: Ref.IntRef,
    crossinline onProgress: (Int, Int, Int, Int) -> Unit,
    done: Ref.IntRef,
    total: Int,
    reason: ExportFailReason
) {
    withContext(Dispatchers.Main.immediate) {
        recordFailedReason(
            failList,
            reason,
            failed,
            onProgress,
            done,
            total
        )
    }
}
