/*
 * Called like a function with an error code, a message and a cause: it logs the message, then
 * resumes the waiting coroutine with an error result built from them.
 */
package tws.iflytek.support.ktx

import com.garritia.base.ApiResult
import export.ExportFileInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 导出失败处理
 */
class ExportErrorHandler(private val continuation: CancellableContinuation<ApiResult<ExportFileInfo?>>) {
    operator fun invoke(errorCode: String, errorMsg: String, e: Throwable?) {
        logInfo("获取导出失败: $errorMsg", e)
        val apiResult = ApiResult.error(errorCode, errorMsg, e)
        continuation.resume(apiResult)
    }
}
