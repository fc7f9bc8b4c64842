package tws.iflytek.ui.viewmodel

import export.ExportType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Does nothing with collector or e, so no item is emitted in place of a failure.
 */
internal suspend fun collectExportOnEachError(collector: FlowCollector<ExportType>, e: Throwable) {
    // errors from the export flow are ignored
}
