/*
 * Resumes the suspended export call with ApiResult.error built from the code, message and optional
 * throwable. A continuation resumes only once, so only this or the success callback may fire for
 * it.
 */
package tws.iflytek.support.ktx

import com.garritia.base.ApiResult
import export.ExportResultResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * 导出过程错误回调
 * */
class ProcessExportErrorCallback(
    private val continuation: CancellableContinuation<ApiResult<ExportResultResponse>>
) : (String, String, Throwable?) -> Unit {
    override fun invoke(errorCode: String, errorMsg: String, throwable: Throwable?) {
        continuation.resume(ApiResult.error(errorCode, errorMsg, throwable))
    }
}
