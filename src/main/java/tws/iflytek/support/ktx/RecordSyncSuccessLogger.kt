/*
 * Logs a successful upload with the response's record_id, or null when there is no response.
 */
package tws.iflytek.support.ktx

import tws.retrofit.bean.responsebody.LocalRecordResponse

internal object RecordSyncSuccessLogger : (LocalRecordResponse?) -> Unit {
    override fun invoke(it: LocalRecordResponse?) {
        logDebug("记录同步成功, localId=${it?.record_id}")
    }
}
