/*
 * Immutable value grouping a record id, paragraph id, trigger reason and an optional account id.
 */
package tws.iflytek.headset.facetoface.feedback

data class TranslationExperiencePendingFeedback(
    val recordId: String,
    val paragraphId: String,
    val triggerReason: String,
    val accountId: String = ""
)
