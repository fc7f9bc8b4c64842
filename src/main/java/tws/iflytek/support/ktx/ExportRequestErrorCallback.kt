package tws.iflytek.support.ktx

import com.garritia.base.ApiResult
import export.ExportFileInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * 导出请求错误回调
 * */
class ExportRequestErrorCallback(
    private val continuation: CancellableContinuation<ApiResult<ExportFileInfo>>
) : (String, String, Throwable?) -> Unit {
    override fun invoke(errorCode: String, errorMsg: String, throwable: Throwable?) {
        continuation.resume(ApiResult.error(errorCode, errorMsg, throwable))
    }
}
