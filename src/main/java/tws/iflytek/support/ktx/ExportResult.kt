package tws.iflytek.support.ktx

import com.garritia.base.ApiResult
import export.ExportFileInfo
import export.toRequestBody
import kotlinx.coroutines.suspendCancellableCoroutine
import tws.iflytek.data.model.AnyRequest
import tws.retrofit.RequestUtils

/**
 * 导出接口
 * */
suspend fun exportResult(vararg data: Pair<String, Any?>) =
    suspendCancellableCoroutine<ApiResult<ExportFileInfo?>> { cont ->
        RequestUtils.postRawRequest(
            AnyRequest(mapOf(*data)).toRequestBody(),
            resultCallback(
                ExportErrorHandler(cont)::invoke,
                ExportSuccessHandler(cont)::invoke
            )
        )
    }
