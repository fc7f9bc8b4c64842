/*
 * Tracks done and failed record ids and counts as complete once the two lists together reach the
 * initial id count.
 */
package tws.iflytek.util

class RecordTracker(recordIds: List<String>) {
    val expectedCount: Int = recordIds.size
    val doneIds: MutableList<String> = mutableListOf()
    val failedIds: MutableList<String> = mutableListOf()
    fun isComplete() = doneIds.size + failedIds.size >= expectedCount
}
