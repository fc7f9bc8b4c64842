/*
 * Moves finished (source, entry) pairs from a shared list into a zip file, polling until the done
 * and failed counters together reach the total. The list and the counters are only touched on the
 * main dispatcher, while each zip write runs in the caller's context. A failed write goes to
 * onFailed, and a successful one increments done and reports progress.
 */
package tws.iflytek.support.ktx

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import tws.iflytek.headset.BuildConfig

/**
 * 循环拷贝所有完成的文件
 */
suspend fun CoroutineScope.exportCopyLoop(
    total: Int,
    done: Ref.IntRef,
    failed: Ref.IntRef,
    targetZip: String,
    failList: MutableList<ExportFailReason>,
    doneList: List<Pair<String, String>>,
    onFailed: suspend (ExportFailReason) -> Unit,
    onProgress: (Int, Int, Int, Int) -> Unit
) {
    // With total 10, done 7 and failed 2, one item is left, so polling continues; the loop ends
    // only when done plus failed reaches total.
    while (total - done.element - failed.element > 0) {
        val pair = withContext(Dispatchers.Main.immediate) {
            pickDonePair(doneList)
        }

        if (BuildConfig.BUILD_TYPE != "release") {
            logDebug("写入文件: $pair, [done: ${done.element}, fail: ${failed.element}, left: ${total - done.element - failed.element}, total: $total]")
        }

        var isCopy = 0
        if (pair.hasValue() && isActive) {
            val result = pair!!.first.writeToZip(pair.second, targetZip)
            if (result.isFailure) {
                onFailed(
                    ExportFailReason(
                        pair.first,
                        "写入失败",
                        2
                    ),
                )
            }
            if (result.isSuccess) {
                withContext(Dispatchers.Main.immediate) {
                    recordCopied(done, onProgress, failed, total, doneList)
                    isCopy = 1
                }
            }
        }
        // Waits 50 ms before polling again when nothing was written; otherwise it loops straight
        // on.
        delay(if (isCopy == 0) 50 else 0)
    }

    failList.sort()
}

/**
 * 检查是否有数据
 * 有则返回数据，没有则返回null
 */
private fun pickDonePair(doneList: List<Pair<String, String>>): Pair<String, String>? {
    return (doneList as MutableList<Pair<String, String>>).removeFirstOrNull()
}

/**
 * 记录拷贝结果
 */
private inline fun CoroutineScope.recordCopied(
    done: Ref.IntRef,
    onProgress: (Int, Int, Int, Int) -> Unit,
    failed: Ref.IntRef,
    total: Int,
    doneList: List<Pair<String, String>>
) {
    // Progress arguments are done, failed, remaining and total, so done 8, failed 2 and total 10
    // give (8, 2, 0, 10).
    done.element++
    onProgress(done.element, failed.element, total - done.element - failed.element, total)
}
