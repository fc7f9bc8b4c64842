/*
 * Wraps a JSON array of tasks as a request body whose parameter object holds it under the "tasks"
 * key.
 */
package tws.retrofit.bean.requestbody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaskCompletionBatchRequest(
    private val tasks: JSONArray
) : BaseRequestBody() {
    @Throws(JSONException::class)
    override fun getParamObject(): JSONObject = JSONObject().apply {
        put("tasks", tasks)
    }
}
