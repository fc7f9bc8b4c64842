/*
 * Holds one queued experience-feedback answer, tagged with the account and record it belongs to,
 * and copies it into a TranslationFeedbackEntity when it is read back from the pending store.
 */
package tws.iflytek.headset.facetoface.feedback

import androidx.annotation.Keep
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity

@Keep
data class PendingExperienceFeedbackUpload(
    val accountId: String,
    val recordId: String,
    val paragraphId: String,
    val feedbackType: Int,
    val reasonIds: List<Int>,
    val phoneNumber: String
) {
    fun toFeedbackEntity(): TranslationFeedbackEntity {
        return TranslationFeedbackEntity().apply {
            this.recordId = this@PendingExperienceFeedbackUpload.recordId
            // The paragraph id is stored into paragraphIndex unchanged, and contentDescription is
            // always set to an empty string because it is not queued.
            this.paragraphIndex = this@PendingExperienceFeedbackUpload.paragraphId
            this.type = this@PendingExperienceFeedbackUpload.feedbackType
            this.unlikeIds = this@PendingExperienceFeedbackUpload.reasonIds
            this.phoneNumber = this@PendingExperienceFeedbackUpload.phoneNumber
            this.contentDescription = ""
        }
    }
}
