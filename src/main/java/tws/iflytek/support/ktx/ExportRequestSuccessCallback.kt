package tws.iflytek.support.ktx

import com.garritia.base.ApiResult
import export.ExportFileInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * 导出请求成功回调
 * */
class ExportRequestSuccessCallback(
    private val continuation: CancellableContinuation<ApiResult<ExportFileInfo>>
) : (ExportFileInfo) -> Unit {
    override fun invoke(value: ExportFileInfo) {
        continuation.resume(ApiResult.success(value))
    }
}
