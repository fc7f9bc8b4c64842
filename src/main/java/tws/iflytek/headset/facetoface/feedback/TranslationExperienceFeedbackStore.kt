/*
 * Keeps feedback answers waiting for upload as a single JSON list in SettingsCache. Each public
 * method loads the whole list, reads or edits it, and writes the whole list back if it changed,
 * all under the object's lock so a load and its write are not interleaved by another caller.
 * Lookups only return entries of the current account, while save and remove match by record id
 * across all accounts. An empty or unreadable stored value reads as an empty list, which the next
 * save then overwrites.
 */
package tws.iflytek.headset.facetoface.feedback

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import log.AppLogger
import settings.SettingsCache
import tws.iflytek.headset.account.UserAccountManager
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity

object TranslationExperienceFeedbackStore {
    private const val PENDING_KEY = "IFLY_TRANSLATION_FEEDBACK_PENDING_UPLOADS"

    private val gson = Gson()
    /**
     * The TypeToken keeps the generic element type, which Gson needs to build
     * PendingExperienceFeedbackUpload objects instead of untyped maps.
     */
    private val pendingType = object : TypeToken<List<PendingExperienceFeedbackUpload>>() {}.type

    @JvmStatic
    @Synchronized
    fun findByRecordId(recordId: String): TranslationFeedbackEntity? {
        val accountId = UserAccountManager.getInstance().userId
        // Returns only the first entry matching both record and current account, or null if none
        // matches.
        return loadPending().firstOrNull {
            it.recordId == recordId && it.accountId == accountId
        }?.toFeedbackEntity()
    }

    @JvmStatic
    @Synchronized
    fun findAllForCurrentAccount(): List<TranslationFeedbackEntity> {
        val accountId = UserAccountManager.getInstance().userId
        return loadPending()
            .asSequence()
            .filter { it.accountId == accountId }
            .map { it.toFeedbackEntity() }
            .toList()
    }

    @JvmStatic
    @Synchronized
    fun savePending(feedback: TranslationFeedbackEntity) {
        // Requires a signed-in account: a null userId throws here before anything is loaded or
        // written.
        val pending = PendingExperienceFeedbackUpload(
            accountId = UserAccountManager.getInstance().userId!!,
            recordId = feedback.recordId,
            paragraphId = feedback.paragraphIndex,
            feedbackType = feedback.type,
            reasonIds = feedback.unlikeIds.toList(),
            phoneNumber = feedback.phoneNumber
        )
        val list = loadPending()
        // Matching is by record id only, so an entry for the same record under another account is
        // overwritten with the current account.
        val index = list.indexOfFirst { it.recordId == pending.recordId }
        if (index >= 0) {
            list[index] = pending
        } else {
            list.add(pending)
        }
        persistList(list)
        AppLogger.logDebug("TranslationFeedbackStore", "保存-翻译结束评价待上传，recordId=${pending.recordId}")
    }

    @JvmStatic
    @Synchronized
    fun removePending(recordId: String) {
        val list = loadPending()
        // removeAll returns false when nothing matched, and then the stored string is left
        // untouched.
        if (!list.removeAll { it.recordId == recordId }) {
            return
        }
        persistList(list)
        AppLogger.logDebug("TranslationFeedbackStore", "删除-翻译结束评价待上传，recordId=$recordId")
    }

    private fun loadPending(): MutableList<PendingExperienceFeedbackUpload> {
        val json = SettingsCache.getInstance().getString(PENDING_KEY, "")
        if (json.isNullOrEmpty()) {
            return mutableListOf()
        }
        return try {
            // Gson builds an ArrayList for a List type, which lets callers change the result in
            // place; a JSON null value yields a new empty list.
            gson.fromJson(json, pendingType) ?: mutableListOf()
        } catch (e: Exception) {
            // A parse failure is logged and treated as an empty list, so the next save replaces
            // the stored value.
            AppLogger.logErrorThrowable("TranslationFeedbackStore", "读取-翻译结束评价待上传失败", e)
            mutableListOf()
        }
    }

    private fun persistList(list: List<PendingExperienceFeedbackUpload>) {
        SettingsCache.getInstance().putString(PENDING_KEY, gson.toJson(list))
    }
}
