package tws.iflytek.support.ktx

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Background queues for export work: NormalQueue runs one job at a time, in order (the audio mix
 * of an export runs there).
 */
object Spec {
    @JvmField
    val NormalQueue: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
}
