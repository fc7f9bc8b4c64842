/*
 * Shares the activity-scoped ExportViewModel with a MindMapFragment and reacts to export requests.
 * While the fragment is at least STARTED, the collector ignores upstream errors and runs block
 * only for mind-map exports whose source is an image format.
 */
@file:JvmName("MindMapFragmentKt__MindMapFragmentKt")

package tws.iflytek.support.ktx

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import export.ExportFormat
import export.ExportType
import app.recorddetail.fragment.MindMapFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tws.iflytek.ui.viewmodel.ExportViewModel

fun MindMapFragment.collectExport(block: Runnable) {
    exportViewModel()
        .exportFlow
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .catch {
            // ignore error
        }
        .onEach { exportType ->
            if (exportType is ExportType.MindMap && exportType.source is ExportFormat.ImageFormat) {
                // Any other export type or source is skipped without a callback.
                block.run()
            }
        }
        .launchIn(lifecycleScope)
}

fun MindMapFragment.exportViewModel(): ExportViewModel {
    // The lazy is read at once, so each call returns the activity's shared instance; this needs
    // the fragment to be attached.
    return activityViewModels<ExportViewModel>().value
}
