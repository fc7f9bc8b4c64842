package eventsource

import okhttp3.Response

/** EventSource callbacks. */
abstract class EventSourceListener {
    /**
     * Every callback has an empty default, so subclasses override only the events they handle.
     */
    open fun onOpen(eventSource: AiSummaryRequestManager) {}

    open fun onEvent(
        eventSource: AiSummaryRequestManager,
        id: String?,
        type: String?,
        data: String,
    ) {
    }

    open fun onFailure(
        eventSource: AiSummaryRequestManager,
        t: Throwable?,
        response: Response?,
    ) {
    }

    open fun onResponse(eventSource: AiSummaryRequestManager, response: Response) {}
}
