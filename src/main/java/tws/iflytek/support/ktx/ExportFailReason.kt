/*
 * Turns an export failure into user-facing text. Instances compare by priority alone, so sorting
 * or max() ranks several reasons by it and ignores value and reason. Priority 2 picks the
 * storage-full texts, 3 the empty-record texts, and any other value, including the default 1, the
 * generic ones.
 */
package tws.iflytek.support.ktx

import tws.iflytek.headset.R
import tws.iflytek.headset.utils.AndroidUtil

data class ExportFailReason(
    val value: String, val reason: String = "",
    val priority: Int = 1
) : Comparable<ExportFailReason> {
    override fun compareTo(other: ExportFailReason): Int {
        return priority.compareTo(other.priority)
    }

    fun getTitleAndDescription(): Pair<String, String> = when (priority) {
        2 -> AndroidUtil.getString(R.string.t_export_storage_full_title) to AndroidUtil.getString(R.string.t_export_storage_full_desc)
        3 -> AndroidUtil.getString(R.string.record_export_empty_title) to AndroidUtil.getString(R.string.record_export_empty_desc)
        else -> AndroidUtil.getString(R.string.t_export_fail_title) to AndroidUtil.getString(R.string.t_export_fail_desc)
    }

    fun getPartFailToast(): String = when (priority) {
        3 -> R.string.t_export_part_fail_toast_1
        else -> R.string.t_export_part_fail_toast_2
    }.let { AndroidUtil.getString(it) }
}
