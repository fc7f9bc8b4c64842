/*
 * Uploads a local record card through RequestUtils, reading the entity from its ObjectRef at call
 * time. The outcome is only logged: a warning on failure, the returned record_id on success.
 */
package tws.iflytek.support.ktx

import kotlin.jvm.internal.Ref
import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.retrofit.RequestUtils

fun exportLocalRecord(entity: Ref.ObjectRef<RecordCardEntity>) {
    RequestUtils.uploadLocalRecord(entity.element, resultCallback(
        onFailure = { _, msg, e ->
            reportWarning("记录同步失败, msg=$msg", e)
        },
        onSuccess = { data ->
            logInfo("记录同步成功, localId=${data?.record_id}")
        }
    ))
}
