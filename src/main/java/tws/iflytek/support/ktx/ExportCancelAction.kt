/*
 * Cancels the export job held in the shared reference, if one has been set.
 */
package tws.iflytek.support.ktx

import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

internal class ExportCancelAction(
    private val exportJob: Ref.ObjectRef<Job>
) : () -> Unit {
    override fun invoke() {
        exportJob.element?.cancel()
        logDebugIfNotRelease("导出已取消")
    }
}
