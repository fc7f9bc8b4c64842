/*
 * Counts an export as done and reports progress when zipping, else appends targetPath with its
 * suffixed title to doneList.
 */
package tws.iflytek.support.ktx

import export.ExportType
import kotlin.jvm.internal.Ref

private suspend fun recordExportResult(
	needZip: Boolean,
	done: Ref.IntRef,
	onProgress: (done: Int, failed: Int, remaining: Int, total: Int) -> Unit,
	failed: Ref.IntRef,
	total: Int,
	doneList: MutableList<Pair<String, String>>,
	targetPath: String,
	safeTitle: String,
	export: ExportType,
	date: String
): Any = if (needZip) {
	done.element += 1
	// Remaining is total minus done minus failed, so total 10, done 4, failed 1 reports 5.
	onProgress(done.element, failed.element, total - done.element - failed.element, total)
} else {
	doneList.add(targetPath to "$safeTitle${export.getSuffix(date)}")
}
