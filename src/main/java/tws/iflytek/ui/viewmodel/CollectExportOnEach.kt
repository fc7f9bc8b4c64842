/*
 * Hands a single export item directly to the supplied callback.
 */
package tws.iflytek.ui.viewmodel

import export.ExportType

internal suspend fun collectExportOnEach(item: ExportType, block: (ExportType) -> Unit) {
    block(item)
}
