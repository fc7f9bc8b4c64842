/*
 * Gson-parsed export job result: status 0, 1 and 2 read as queued, processing and done, and other
 * codes set none of the flags.
 */
package export

import com.google.gson.annotations.SerializedName

data class ExportResultResponse(
    @SerializedName("status") var status: Int = 0,
    @SerializedName("url") val url: String? = null
) {
    val isDone
        get() = status == 2

    val isQueued
        get() = status == 0

    val isProcessing
        get() = status == 1
}
