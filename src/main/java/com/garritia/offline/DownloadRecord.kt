/*
 * Download task record whose default taskId is an MD5 of record id and type, so each id and type
 * pair maps to one task.
 */
package com.garritia.offline

import tws.iflytek.headset.account.UserAccountManager
import tws.iflytek.ui.viewmodel.OfflineViewModel
import tws.iflytek.permission.utils.StringUtils

data class DownloadRecord(
    val recordId: String,
    val type: Int = 0,
    val taskId: String = StringUtils.MD5("$recordId#$type"),
    val userId: String = UserAccountManager.getInstance().userId,
    var state: Int = 0,
    var progress: Float = 0f,
    var extras: Map<String, String> = emptyMap(),
){
    companion object
    /**
     * Progress is a fraction: 0.456 gives "45%", and values above 1 show as "100%".
     */
    val progressText get() = (progress * 100).toInt().coerceIn(0, 100).toString() + "%"

    /**
     * Renders JSON-like text with the type shown by name and the extras printed as a map.
     */
    override fun toString(): String = """
            { "taskId": "$taskId", "recordId": "$recordId", "userId": "$userId", "type": "${OfflineViewModel.typeToString(type)}", "state": "$state", "progress": "$progress", "displayProgress": "$progressText", "extras": $extras }
        """.trimIndent()
}
