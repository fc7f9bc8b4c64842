/*
 * Decides whether a feedback prompt may be shown after a face-to-face translation session.
 * startSession clears all in-memory state, recordNetworkTriggerReason keeps the latest reason
 * while a session is open, and a user-initiated endSession with a reason, record and paragraph
 * creates one pending item. updateActivationInfo stores whether first activation was under 14 days
 * ago and marks that item ready. consumePendingFeedback hands it out once, after checking the
 * account, the stored activation flag and a per-account next-show time that the suppress methods
 * can only push later. Each ended or consumed case that shows no prompt is reported as
 * not_triggered if its record id is not empty.
 */
package tws.iflytek.headset.facetoface.feedback

import android.text.TextUtils
import log.AppLogger
import settings.SettingsCache
import tws.iflytek.analytics.taskmonitor.TaskMonitor
import tws.iflytek.headset.account.UserAccountManager
import tws.retrofit.bean.responsebody.HeadsetActivationInfoResponse

object TranslationExperienceFeedbackManager {
    private const val TAG = "TranslationExperienceFeedbackManager"

    /**
     * Set only by startSession and cleared by endSession; while it is false, trigger reasons and
     * session ends are ignored.
     */
    private var sessionActive = false
    private var pendingFeedback: TranslationExperiencePendingFeedback? = null
    /**
     * Only the most recent reason is kept, and it is cleared at both the start and the end of
     * every session.
     */
    private var pendingTriggerReason: String? = null
    /**
     * endSession resets this to false and only updateActivationInfo sets it true, so a pending
     * item counts as ready only after activation info arrives following the session end.
     */
    private var pendingReady = false
    private const val NEXT_SHOW_TIME_KEY = "IFLY_TRANSLATION_FEEDBACK_NEXT_SHOW_TIME"
    private const val ONE_DAY_MS = 24 * 60 * 60 * 1000L
    private const val THREE_DAYS_MS = 3 * ONE_DAY_MS
    private const val TWO_WEEKS_MS = 14 * ONE_DAY_MS
    /**
     * A missing value reads as true, so the activation check passes until updateActivationInfo has
     * stored a result.
     */
    private const val WITHIN_ACTIVATION_14_DAYS_KEY = "IFLY_TRANSLATION_FEEDBACK_WITHIN_ACTIVATION_14_DAYS"

    @JvmStatic
    @Synchronized
    fun startSession() {
        // Read before the reset because it is only used in the log line.
        val clearedPending = pendingFeedback != null
        sessionActive = true
        pendingTriggerReason = null
        pendingFeedback = null
        pendingReady = false
        AppLogger.logDebug(TAG, "开始-翻译反馈-面对面翻译会话，clearedPending=$clearedPending")
    }

    @JvmStatic
    @Synchronized
    fun updateActivationInfo(response: HeadsetActivationInfoResponse) {
        // Takes the first record whose converted activation time is positive, so a record with 0
        // is skipped in favour of a later one.
        val activationTime = response.records.asSequence()
            .map { it.activationTime.toEpochMillis() }
            .filter { it > 0L }
            .firstOrNull()
        val currentTime = System.currentTimeMillis()
        // A null activation time, or one after the current clock, counts as outside the window; 13
        // days before now is inside and exactly 14 days is not.
        val within14Days = activationTime != null &&
                currentTime >= activationTime &&
                currentTime - activationTime < TWO_WEEKS_MS
        setWithinActivationWindow(within14Days)
        pendingReady = pendingFeedback != null
        AppLogger.logDebug(TAG, "更新-翻译反馈-首激活结果，hasRecord=${activationTime != null}, within=$within14Days")
    }

    @JvmStatic
    @Synchronized
    fun recordNetworkTriggerReason(triggerReason: String) {
        if (!sessionActive) {
            return
        }
        pendingTriggerReason = triggerReason
        AppLogger.logDebug(TAG, "记录-翻译反馈-网络提示，reason=$triggerReason")
    }

    @JvmStatic
    @Synchronized
    fun endSession(userInitiated: Boolean, recordId: String?, paragraphId: String?) {
        if (!sessionActive) {
            return
        }
        sessionActive = false
        val reason = pendingTriggerReason
        pendingTriggerReason = null
        // A session ended by the system, or without a reason, record id or paragraph id, yields no
        // pending item.
        if (!userInitiated || reason == null || recordId.isNullOrEmpty() || paragraphId.isNullOrEmpty()) {
            if (!recordId.isNullOrEmpty()) {
                reportNotTriggered(recordId)
            }
            AppLogger.logDebug(
                TAG,
                "结束-翻译反馈-不生成待展示任务，userInitiated=$userInitiated, hasReason=${reason != null}, hasParagraphId=${!paragraphId.isNullOrEmpty()}"
            )
            return
        }
        // Replaces any earlier pending item, so at most one is ever held.
        pendingFeedback = TranslationExperiencePendingFeedback(recordId, paragraphId, reason)
        pendingReady = false
        AppLogger.logDebug(TAG, "结束-翻译反馈-生成待展示任务，reason=$reason")
    }

    @JvmStatic
    @Synchronized
    fun hasPendingFeedback(): Boolean {
        return pendingFeedback != null
    }

    @JvmStatic
    @Synchronized
    fun isPendingReady(): Boolean {
        return pendingFeedback != null && pendingReady
    }

    @JvmStatic
    @Synchronized
    fun consumePendingFeedback(): TranslationExperiencePendingFeedback? {
        // The item is cleared before the checks, so any failed check discards it for good and a
        // second call returns null.
        val feedback = pendingFeedback ?: return null
        pendingFeedback = null
        pendingReady = false

        val accountId = UserAccountManager.getInstance().userId
        if (accountId.isNullOrEmpty()) {
            reportNotTriggered(feedback.recordId)
            AppLogger.logWarn(TAG, "检查-翻译反馈-账号为空，不展示")
            return null
        }

        if (!isWithinActivationWindow()) {
            reportNotTriggered(feedback.recordId)
            AppLogger.logDebug(TAG, "检查-翻译反馈-不在激活14天内，不展示")
            return null
        }

        if (!isShowAllowed(accountId)) {
            reportNotTriggered(feedback.recordId)
            AppLogger.logDebug(TAG, "检查-翻译反馈-命中账号控频，不展示")
            return null
        }

        // Claims the next 24 hours at once, so the prompt cannot appear again that day even if the
        // user never answers; a later suppress call can only move this later.
        scheduleNextShow(accountId, ONE_DAY_MS)
        AppLogger.logDebug(TAG, "检查-翻译反馈-满足展示条件")
        // Returns a copy carrying the account id, which callers can later pass to the suppress
        // methods.
        return feedback.copy(accountId = accountId)
    }

    @JvmStatic
    fun suppressOneDay(accountId: String) {
        // None of the suppress methods is synchronized itself; only the write in scheduleNextShow
        // is.
        suppressForAccount(accountId, ONE_DAY_MS)
        AppLogger.logDebug(TAG, "记录-翻译反馈-关闭控频")
    }

    @JvmStatic
    fun suppressAfterContactSuccess(accountId: String) {
        suppressForAccount(accountId, TWO_WEEKS_MS)
        AppLogger.logDebug(TAG, "记录-翻译反馈-联系方式成功控频")
    }

    @JvmStatic
    fun suppressAfterPositiveFeedback(accountId: String) {
        suppressForAccount(accountId, THREE_DAYS_MS)
        AppLogger.logDebug(TAG, "记录-翻译反馈-正反馈成功控频")
    }

    @JvmStatic
    fun suppressAfterNegativeFeedback(accountId: String) {
        suppressForAccount(accountId, THREE_DAYS_MS)
        AppLogger.logDebug(TAG, "记录-翻译反馈-负反馈成功控频")
    }

    private fun isWithinActivationWindow(): Boolean {
        return SettingsCache.getInstance().getBoolean(WITHIN_ACTIVATION_14_DAYS_KEY, true)
    }

    @JvmStatic
    fun setWithinActivationWindow(within: Boolean) {
        SettingsCache.getInstance().putBoolean(WITHIN_ACTIVATION_14_DAYS_KEY, within)
        AppLogger.logDebug(TAG, "更新-翻译反馈-激活14天结果，within=$within")
    }

    private fun suppressForAccount(accountId: String, durationMs: Long) {
        if (TextUtils.isEmpty(accountId)) {
            AppLogger.logWarn(TAG, "记录-翻译反馈-账号为空，忽略控频写入")
            return
        }
        scheduleNextShow(accountId, durationMs)
    }

    private fun isShowAllowed(accountId: String): Boolean {
        // The stored default of 0 means an account that was never scheduled is always allowed.
        return System.currentTimeMillis() >= getNextShowTime(accountId)
    }

    // The stored next-show time only ever moves later, never earlier.
    @Synchronized
    private fun scheduleNextShow(accountId: String, durationMs: Long) {
        // For example, if the stored time is now plus 3 days and suppressOneDay asks for now plus
        // 1 day, the maximum keeps now plus 3 days.
        val nextFromNow = System.currentTimeMillis() + durationMs
        val existing = getNextShowTime(accountId)
        SettingsCache.getInstance().putLong(
            buildSuppressKey(NEXT_SHOW_TIME_KEY, accountId),
            maxOf(existing, nextFromNow)
        )
    }

    private fun getNextShowTime(accountId: String): Long {
        return SettingsCache.getInstance().getLong(buildSuppressKey(NEXT_SHOW_TIME_KEY, accountId), 0L)
    }

    private fun buildSuppressKey(prefix: String, accountId: String): String {
        // Account "abc" gives the key prefix followed by ".abc", so each account has its own
        // next-show time.
        return "$prefix.$accountId"
    }

    private fun reportNotTriggered(recordId: String) {
        // Reports with the fixed scene label "face_to_face" and status "not_triggered".
        TaskMonitor.reportTranslationFeedback(recordId, "face_to_face", "not_triggered")
    }

    // Values below 1e11 are treated as seconds and converted to milliseconds.
    private fun Long.toEpochMillis(): Long {
        // Non-positive values map to 0, which updateActivationInfo then filters out.
        if (this <= 0L) {
            return 0L
        }
        // For example, 99_999_999_999 becomes 99_999_999_999_000, while 100_000_000_000 is kept as
        // is.
        return if (this < 100_000_000_000L) this * 1000L else this
    }
}
