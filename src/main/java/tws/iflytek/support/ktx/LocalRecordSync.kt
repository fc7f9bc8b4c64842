/*
 * Sends this record card through uploadLocalRecord and reports the outcome to the failure and
 * success loggers.
 */
package tws.iflytek.support.ktx

import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.retrofit.RequestUtils

internal fun RecordCardEntity.syncLocalRecord() {
    RequestUtils.uploadLocalRecord(
        this,
        resultCallback(
            RecordSyncFailureLogger,
            RecordSyncSuccessLogger
        )
    )
}
