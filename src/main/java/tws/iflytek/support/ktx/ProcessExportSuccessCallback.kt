/*
 * Resumes the suspended export call with the received ExportResultResponse wrapped in
 * ApiResult.success. It shares its continuation's single-resume rule with the error callback.
 */
package tws.iflytek.support.ktx

import com.garritia.base.ApiResult
import export.ExportResultResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * 导出过程成功回调
 * */
class ProcessExportSuccessCallback(
    private val continuation: CancellableContinuation<ApiResult<ExportResultResponse>>
) : (ExportResultResponse) -> Unit {
    override fun invoke(value: ExportResultResponse) {
        continuation.resume(ApiResult.success(value))
    }
}
