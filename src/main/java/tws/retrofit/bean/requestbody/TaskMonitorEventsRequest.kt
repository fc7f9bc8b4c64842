/*
 * Wraps a JSON array of events as a request body whose parameter object holds it under the
 * "events" key.
 */
package tws.retrofit.bean.requestbody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaskMonitorEventsRequest(
    private val events: JSONArray
) : BaseRequestBody() {
    @Throws(JSONException::class)
    override fun getParamObject(): JSONObject = JSONObject().apply {
        put("events", events)
    }
}
