/*
 * Called like a function with an export file info, which may be null, and resumes the waiting
 * coroutine with a success result wrapping it.
 */
package tws.iflytek.support.ktx

import com.garritia.base.ApiResult
import export.ExportFileInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 成功处理
 */
class ExportSuccessHandler(private val continuation: CancellableContinuation<ApiResult<ExportFileInfo?>>) {
    operator fun invoke(item: ExportFileInfo?) {
        continuation.resume(
            ApiResult.success(item)
        )
    }
}
