/*
 * Extension helpers that send a BaseRequestBody as an OkHttp JSON request body in UTF-8, and copy
 * any list's elements in order into an org.json JSONArray.
 */
package export

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import tws.retrofit.bean.requestbody.BaseRequestBody

fun BaseRequestBody.toRequestBody(): RequestBody {
    val json = this.getRequestJson(0)
    return json.toRequestBody("application/json; charset=utf-8".toMediaType())
}

fun List<*>.toJsonArray(): JSONArray {
    val array = JSONArray()
    forEach {
        array.put(it)
    }
    return array
}
