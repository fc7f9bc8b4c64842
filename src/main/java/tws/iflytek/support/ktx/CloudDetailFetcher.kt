/*
 * Suspends until the cloud detail request for the id settles, resuming with a refreshed card, the
 * local card held in entity, or null, as chosen by the two handlers passed to resultCallback.
 */
package tws.iflytek.support.ktx

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref
import app.recordcard.RecordCardDbHelper
import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.retrofit.RequestUtils

internal suspend fun RecordCardDbHelper.fetchCloudDetail(
    id: String,
    entity: Ref.ObjectRef<RecordCardEntity>
): RecordCardEntity? {
    return suspendCancellableCoroutine {
        RequestUtils.getCloudDetail(
            id,
            resultCallback(
                LoadCloudDetailErrorHandler(it, entity),
                CloudDetailResponseHandler(it, entity, this)
            )
        )
    }
}
