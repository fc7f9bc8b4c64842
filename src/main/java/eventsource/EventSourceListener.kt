/*
 * Receives callbacks from an OkHttp server-sent event stream. Every method has an empty body, so
 * subclasses override only the events they need.
 */
package eventsource

import okhttp3.Response
import okhttp3.sse.EventSource

/** EventSource callbacks. */
abstract class EventSourceListener {
    open fun onOpen(eventSource: EventSource) {}

    open fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String,
    ) {
    }

    /**
     * Both the throwable and the response may be null here, so overrides must handle either
     * missing.
     */
    open fun onFailure(
        eventSource: EventSource,
        t: Throwable?,
        response: Response?,
    ) {
    }

    open fun onResponse(eventSource: EventSource, response: Response) {}
}
