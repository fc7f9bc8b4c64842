/*
 * Collects analytics events from public report methods, validates and de-duplicates them, and
 * keeps them in a queue bounded by size and age. The queue is persisted as one JSON string in
 * SettingsCache. Each report method goes through track and enqueue, which save the queue and then
 * start an upload coroutine either at once or after a delay. flush sends up to 500 entries from
 * the head of the queue through RequestUtils, and its Observer callbacks remove the sent entries,
 * keep draining or schedule a retry. queueLock guards the in-memory queue, its lazy load and the
 * flushInProgress flag that allows one upload at a time; prefsLock guards the once-only checks
 * stored in SettingsCache.
 */
package tws.iflytek.analytics.taskmonitor

import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import log.AppLogger
import network.NetworkManager
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import settings.SettingsCache
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tws.iflytek.headset.BaseApp
import tws.iflytek.headset.account.UserAccountManager
import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.retrofit.RequestUtils
import tws.retrofit.bean.requestbody.TaskMonitorEventsRequest

object TaskMonitor {
    /**
     * Random per process start; sanitizeProperties adds it to every event's properties as
     * launch_id, so events from one run can be grouped.
     */
    private val launchId: String = UUID.randomUUID().toString()
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later flush, delay
     * and retry launches still run; Dispatchers.IO hosts the settings access and request setup
     * done in flush.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Guards queue, the lazy queueLoaded check in loadQueue and writes of flushInProgress;
     * loadQueue and persistQueue are only called while holding it.
     */
    private val queueLock = Any()
    private val eventLock = Any()
    /**
     * Serialises the read-compare-track-write sequences of reportTranslationGuideStatus and
     * reportG1TutorialCompleted, so two threads cannot both pass the stored check and report
     * twice.
     */
    private val prefsLock = Any()
    /**
     * Ordered oldest-inserted first: enqueue appends at the end, trimming removes index 0 and
     * flush takes from the head.
     */
    private val queue = mutableListOf<EventEntry>()
    /**
     * Set once per process by loadQueue, so the stored queue is read at most once and later reads
     * use the in-memory list.
     */
    @Volatile
    private var queueLoaded = false
    /**
     * True from tryBeginFlush until a callback or an early exit clears it; scheduleFlush reads it
     * without the lock as a quick filter, while tryBeginFlush makes the final check under
     * queueLock.
     */
    @Volatile
    private var flushInProgress = false
    /**
     * Allows at most one pending delayed flush coroutine; it is cleared when that coroutine's
     * delay ends.
     */
    @Volatile
    private var delayedFlushScheduled = false
    /**
     * Record ids already reported as effective translations in this process; entries are only ever
     * added and are not stored, so the guard lasts until the process ends.
     */
    private val reportedRecordIds = linkedSetOf<String>()
    /**
     * The same per-process guard, applied to session ids in reportG1EffectiveUse.
     */
    private val reportedSessionIds = linkedSetOf<String>()
    /**
     * Reports a guide status only when its stage ordinal is higher than the highest one already
     * reported for the current user. Example: with 2 stored, ordinal 1 or 2 is skipped and ordinal
     * 3 is tracked and stored; with nothing stored, the default -1 lets ordinal 0 through. A
     * negative ordinal from FunnelStages is treated as invalid.
     */
    @JvmStatic
    fun reportTranslationGuideStatus(guideStatus: String?) {
        val currentOrdinal = FunnelStages.INSTANCE.stageOrdinal(guideStatus)
        if (currentOrdinal < 0) {
            AppLogger.logDebug(TAG, "跳过-首次翻译引导-状态无效")
            return
        }

        val userId = UserAccountManager.getInstance().userId.orEmpty()
        if (userId.isBlank()) {
            AppLogger.logDebug(TAG, "跳过-首次翻译引导-用户缺失")
            return
        }

        val storageKey = "$KEY_TRANSLATION_GUIDE_STATE_PREFIX$userId"
        synchronized(prefsLock) {
            val highestReportedOrdinal = SettingsCache.getInstance().getInt(storageKey, -1)
            if (currentOrdinal <= highestReportedOrdinal) {
                AppLogger.logDebug(TAG, "跳过-首次翻译引导-状态未升级")
                return
            }
            track(
                name = EventName.TRANSLATION_FIRST_GUIDE_STATUS,
                category = Category.CONTENT,
                module = Module.TRANSLATION,
                level = Level.CONTENT_OPERATION,
                traceId = "translation_guide_${generateSessionTag()}",
                properties = JSONObject().put("guide_status", guideStatus)
            )
            // Stored only after track has queued the event, inside the same prefsLock section as
            // the check above.
            SettingsCache.getInstance().putInt(storageKey, currentOrdinal)
        }
    }

    /**
     * Each call gets a fresh random tag, so repeated entries form separate traces; reportFaqViewed
     * uses the same help_center_ prefix but with its own tag.
     */
    @JvmStatic
    fun reportHelpCenterEntered() {
        track(
            name = EventName.CONTENT_PAGE_ENTER,
            category = Category.CONTENT,
            module = Module.SUPPORT,
            level = Level.CONTENT_BROWSING,
            traceId = "help_center_${generateSessionTag()}",
            properties = JSONObject().put("page_context", "help_center")
        )
    }

    @JvmStatic
    fun reportFaqViewed(faqTitle: String?) {
        if (faqTitle.isNullOrBlank()) {
            AppLogger.logDebug(TAG, "跳过-FAQ查看-faq_id缺失")
            return
        }
        track(
            name = EventName.CONTENT_VIEWED,
            category = Category.CONTENT,
            module = Module.SUPPORT,
            level = Level.CONTENT_BROWSING,
            traceId = "help_center_${generateSessionTag()}",
            properties = JSONObject().put("faq_title", faqTitle)
        )
    }

    @JvmStatic
    fun reportCustomerServiceEntered(source: String?) {
        if (!HelpContentTypes.values.contains(source)) {
            AppLogger.logDebug(TAG, "跳过-联系客服-来源无效")
            return
        }
        track(
            name = EventName.SUPPORT_CUSTOMER_SERVICE_ENTERED,
            category = Category.CONTENT,
            module = Module.SUPPORT,
            level = Level.CONTENT_OPERATION,
            traceId = "customer_service_${generateSessionTag()}",
            properties = JSONObject().put("entry_source", source)
        )
    }

    @JvmStatic
    fun reportAfterSalesSubmitResult(submitSucceeded: Boolean) {
        track(
            name = EventName.SUPPORT_AFTER_SALES_CONTACT_SUBMIT_RESULT,
            category = Category.CONTENT,
            module = Module.SUPPORT,
            level = Level.TASK_RESULT,
            traceId = "after_sales_${generateSessionTag()}",
            properties = JSONObject().put(
                "submit_result",
                if (submitSucceeded) "success" else "failed"
            )
        )
    }

    /**
     * Sends one event per record id per process, and only when there is a record, a mapped call
     * type and both texts. The texts are checked but not sent. Example: callType 13 maps to
     * "face_to_face", and the event carries record_id and translation_mode.
     */
    @JvmStatic
    fun reportTranslationEffective(
        entity: RecordCardEntity?,
        originalText: String?,
        translatedText: String?
    ) {
        val recordId = entity?.recordId
        val translationMode = translationModeOf(entity)
        if (recordId.isNullOrBlank() ||
            translationMode == null ||
            originalText.isNullOrBlank() ||
            translatedText.isNullOrBlank()
        ) {
            return
        }
        // add returns false for an id already in the set, so a repeat call stops here; the id is
        // added before track and inside the lock, so concurrent callers cannot both pass.
        synchronized(reportedRecordIds) {
            if (!reportedRecordIds.add(recordId)) {
                AppLogger.logDebug(TAG, "跳过-有效翻译-当前进程已上报")
                return
            }
        }
        track(
            name = EventName.TRANSLATION_EFFECTIVE_RESULT,
            category = Category.CONTENT,
            module = Module.TRANSLATION,
            level = Level.TASK_RESULT,
            traceId = "translation_$recordId",
            properties = JSONObject()
                .put("record_id", recordId)
                .put("translation_mode", translationMode)
        )
    }

    /**
     * Not de-duplicated: every valid call queues an event. Its trace id is translation_ plus the
     * record id, which is the same trace id reportTranslationEffective uses for that record.
     */
    @JvmStatic
    fun reportTranslationFeedback(recordId: String?, translationMode: String?, feedbackStatus: String?) {
        if (recordId.isNullOrBlank() ||
            !InteractionModes.values.contains(translationMode)
            || !SubmissionStates.values.contains(feedbackStatus)
        ) {
            AppLogger.logDebug(TAG, "跳过-翻译反馈状态-参数无效")
            return
        }
        track(
            name = EventName.TRANSLATION_FEEDBACK_STATUS,
            category = Category.CONTENT,
            module = Module.TRANSLATION,
            level = Level.CONTENT_OPERATION,
            traceId = "translation_$recordId",
            properties = JSONObject()
                .put("record_id", recordId)
                .put("translation_mode", translationMode)
                .put("feedback_status", feedbackStatus)
        )
    }
    @JvmStatic
    fun reportTranslationNetworkException(translationMode: String?, networkIssue: String?) {
        if (!InteractionModes.values.contains(translationMode) ||
            !NetworkIssues.values.contains(networkIssue)
        ) {
            AppLogger.logDebug(TAG, "跳过-翻译网络异常提示-参数无效")
            return
        }
        // A fresh random id per prompt, so each warning is a distinct event even when the mode and
        // issue type repeat.
        val networkExceptionId = UUID.randomUUID().toString()
        track(
            name = EventName.TRANSLATION_NETWORK_EXCEPTION_PROMPTED,
            category = Category.CONTENT,
            module = Module.TRANSLATION,
            level = Level.TASK_PROGRESS,
            traceId = "translation_network_${generateSessionTag()}",
            properties = JSONObject()
                .put("translation_mode", translationMode)
                .put("network_exception_id", networkExceptionId)
                .put("network_exception_type", networkIssue)
        )

    }
    /**
     * connectionId forms the trace id. Optional fields are added only when they fit the result:
     * reason for "fail", firmware_version for "success", and g1_device_id whenever present.
     * Example: result "success" with both a reason and a firmware version sends firmware_version
     * only.
     */
    @JvmStatic
    fun reportG1ConnectionResult(
        connectionId: String?,
        source: String?,
        result: String?,
        reason: String?,
        firmwareVersion: String?,
        g1DeviceId: String?
    ) {
        if (connectionId.isNullOrBlank() ||
            !TriggerModes.values.contains(source)
            || !ResultStatuses.values.contains(result)
        ) {
            AppLogger.logDebug(TAG, "跳过-G1连接结果-参数无效")
            return
        }
        track(
            name = EventName.G1_CONNECTION_RESULT,
            category = Category.CORE_TASK,
            module = Module.DEVICE_CONNECTION,
            level = Level.TASK_RESULT,
            traceId = "g1_connection_$connectionId",
            properties = JSONObject()
                .put("source", source)
                .put("result", result)
                .apply {
                    if (result == "fail" && !reason.isNullOrBlank()) {
                        put("reason", reason)
                    }
                    if (result == "success" && !firmwareVersion.isNullOrBlank()) {
                        put("firmware_version", firmwareVersion)
                    }
                    if (!g1DeviceId.isNullOrBlank()) {
                        put("g1_device_id", g1DeviceId)
                    }
                }
        )
    }

    /**
     * Reported at most once per user and device across launches, through a SettingsCache flag
     * keyed by prefix, user id and device id: user u1 and device d9 give
     * task_monitor_g1_tutorial_completed.u1.d9. A durationMs of 0 is accepted and negative values
     * are rejected.
     */
    @JvmStatic
    fun reportG1TutorialCompleted(source: String?, durationMs: Long, g1DeviceId: String?) {
        if (!TriggerModes.values.contains(source) ||
            durationMs < 0 ||
            g1DeviceId.isNullOrBlank()
        ) {
            AppLogger.logDebug(TAG, "跳过-G1教程完成-参数无效")
            return
        }

        val userId = UserAccountManager.getInstance().userId.orEmpty()
        if (userId.isBlank()) {
            AppLogger.logDebug(TAG, "跳过-G1教程完成-用户缺失")
            return
        }

        val storageKey = "$KEY_G1_TUTORIAL_COMPLETED_PREFIX$userId.$g1DeviceId"
        synchronized(prefsLock) {
            if (SettingsCache.getInstance().getBoolean(storageKey, false)) {
                AppLogger.logDebug(TAG, "跳过-G1教程完成-当前用户和设备已上报")
                return
            }
            track(
                name = EventName.G1_TUTORIAL_COMPLETED,
                category = Category.CONTENT,
                module = Module.DEVICE_CONNECTION,
                level = Level.CONTENT_OPERATION,
                traceId = "g1_tutorial_${g1DeviceId}_${generateSessionTag()}",
                properties = JSONObject()
                    .put("source", source)
                    .put("duration_ms", durationMs)
                    .put("g1_device_id", g1DeviceId)
            )
            // Set only after track, within the prefsLock section, so the check and the flag write
            // cannot interleave with another call.
            SettingsCache.getInstance().putBoolean(storageKey, true)
        }
    }

    /**
     * One event per session id per process: the id is added to reportedSessionIds before track, so
     * repeated calls for the same session stop at the set.
     */
    @JvmStatic
    fun reportG1EffectiveUse(
        sessionId: String?,
        firstDirection: String?,
        entrySource: String?,
        g1DeviceId: String?
    ) {
        if (sessionId.isNullOrBlank() ||
            !G1IoChannels.values.contains(firstDirection)
            || !EntryPoints.values.contains(entrySource)
            || g1DeviceId.isNullOrBlank()
        ) {
            AppLogger.logDebug(TAG, "跳过-G1有效使用-参数无效")
            return
        }
        synchronized(reportedSessionIds) {
            if (!reportedSessionIds.add(sessionId)) {
                AppLogger.logDebug(TAG, "跳过-G1有效使用-当前会话已上报")
                return
            }
        }
        track(
            name = EventName.G1_EFFECTIVE_USE,
            category = Category.CORE_TASK,
            module = Module.TRANSLATION,
            level = Level.TASK_RESULT,
            traceId = "face_to_face_$sessionId",
            properties = JSONObject()
                .put("first_direction", firstDirection)
                .put("entry_source", entrySource)
                .put("g1_device_id", g1DeviceId)
        )
    }

    /**
     * content and slot_id are sent as empty strings when null, and extra is added only when
     * non-null; every key then passes through sanitizeProperties before it is queued.
     */
    @JvmStatic
    fun reportOperationCardJump(pageSessionId: String?, campaign: String?, content: String?, slotId: String?, extra: Any?) {
        if (pageSessionId.isNullOrBlank() || campaign.isNullOrBlank()) {
            AppLogger.logDebug(TAG, "跳过-运营卡片跳转-参数无效")
            return
        }
        track(
            name = EventName.OPERATION_CARD_JUMP,
            category = Category.CONTENT,
            module = Module.APP,
            level = Level.CONTENT_OPERATION,
            traceId = "operation_card_$pageSessionId",
            properties = JSONObject()
                .put("campaign", campaign)
                .put("content", content.orEmpty())
                .put("slot_id", slotId.orEmpty())
                .apply { if (extra != null) put("extra", extra) }
        )
    }

    @JvmStatic
    fun reportBackgroundAccessChoice(enabled: Boolean) {
        track(
            name = EventName.BACKGROUND_ACCESS_CHOICE,
            category = Category.LIFECYCLE,
            module = Module.DEVICE_CONNECTION,
            level = Level.TASK_RESULT,
            traceId = "background_access_${generateSessionTag()}",
            properties = JSONObject().put("choice", if (enabled) "enable" else "later")
        )
    }

    /**
     * taskId forms the trace id. export_type falls back to an empty string, text_scope is sent
     * only when non-blank and error_code only on failure. Example: success true with error code
     * "E1" sends no error_code.
     */
    @JvmStatic
    fun reportTranslationExport(
        taskId: String?,
        recordId: String?,
        exportType: String?,
        textScope: String?,
        success: Boolean,
        errorCode: String?
    ) {
        if (taskId.isNullOrBlank() || recordId.isNullOrBlank()) {
            AppLogger.logDebug(TAG, "跳过-翻译导出-参数无效")
            return
        }
        track(
            name = EventName.TRANSLATION_EXPORT_RESULT,
            category = Category.CORE_TASK,
            module = Module.TRANSLATION,
            level = Level.TASK_RESULT,
            traceId = "translation_export_$taskId",
            properties = JSONObject()
                .put("record_id", recordId)
                .put("export_type", exportType.orEmpty())
                .put("result", if (success) "success" else "failed")
                .apply {
                    if (!textScope.isNullOrBlank()) put("text_scope", textScope)
                    if (!success && !errorCode.isNullOrBlank()) put("error_code", errorCode)
                }
        )
    }

    private const val TAG = "TaskMonitor"
    /**
     * Per-user key prefixes: the user id is appended, and for the tutorial a dot and the device id
     * follow it.
     */
    private const val KEY_G1_TUTORIAL_COMPLETED_PREFIX = "task_monitor_g1_tutorial_completed."
    private const val KEY_TRANSLATION_GUIDE_STATE_PREFIX = "task_monitor_translation_guide_state."
    /**
     * One queued event. props holds the sanitised properties as a JSON string that persistQueue
     * and toJsonArray parse again. ts is the creation time from track and serves both as
     * event_time_ms and for age trimming. As a data class it compares equal to any entry with the
     * same fields, which is why dropSent compares by reference.
     */
    data class EventEntry(
        val eventName: String,
        val category: String,
        val module: String,
        val level: String,
        val traceId: String,
        val ts: Long,
        val props: String
    )

    /**
     * Claims the single upload slot atomically and returns false when another flush holds it;
     * every exit from flush after this point must release it through clearFlushInProgress.
     */
    private fun tryBeginFlush(): Boolean = synchronized(queueLock) {
        if (flushInProgress || !isEnabled()) {
            false
        } else {
            flushInProgress = true
            true
        }
    }

    private fun clearFlushInProgress() {
        synchronized(queueLock) {
            flushInProgress = false
        }
    }

    /**
     * Used after onComplete and after a 400 rejection: it frees the slot, then starts a forced
     * flush if entries remain, so a backlog drains in batches. Example: 1200 queued entries go out
     * as 500, 500 and 200.
     */
    private fun resumeFlush() {
        clearFlushInProgress()
        if (queueSize() > 0) {
            AppLogger.logDebug(TAG, "继续上报剩余埋点事件")
            scheduleFlush(force = true)
        }
    }

    /**
     * Maps call types to translation_mode values; any other or null callType gives null, which
     * makes reportTranslationEffective skip. Example: 11 gives "call_translation".
     */
    private fun translationModeOf(entity: RecordCardEntity?): String? = when (entity?.callType) {
        8, 12 -> "onsite"
        9, 13 -> "face_to_face"
        10, 11, 14, 15 -> "call_translation"
        else -> null
    }

    /**
     * Common path for every report method: it drops blank trace ids, stamps the current time and
     * sanitises the properties before enqueueing, so ts reflects report time, not upload time.
     */
    private fun track(
        name: EventName,
        category: Category,
        module: Module,
        level: Level,
        traceId: String,
        properties: JSONObject
    ) {
        if (traceId.isBlank()) {
            AppLogger.logDebug(TAG, "ignore ${name.value}: blank trace_id")
            return
        }
        enqueue(
            EventEntry(
                eventName = name.value,
                category = category.value,
                module = module.value,
                level = level.value,
                traceId = traceId,
                ts = System.currentTimeMillis(),
                props = sanitizeProperties(properties)
            )
        )
    }

    /**
     * Under queueLock it loads the stored queue if needed, drops entries older than
     * QUEUE_MAX_AGE_MS, appends, trims the oldest entries beyond QUEUE_MAX_SIZE and writes the
     * whole queue back. Example: a queue of 1000 entries grows to 1001 after the add, and index 0
     * is removed.
     */
    private fun enqueue(entry: EventEntry) {
        if (!isEnabled()) {
            return
        }
        AppLogger.logDebug(TAG, "入队 entry : $entry")
        synchronized(queueLock) {
            loadQueue()
            val cutoff = System.currentTimeMillis() - QUEUE_MAX_AGE_MS
            queue.removeAll { it.ts < cutoff }
            queue.add(entry)
            while (queue.size > QUEUE_MAX_SIZE) {
                queue.removeAt(0)
            }
            persistQueue()
        }
        // queueSize is read after the lock is released, so a concurrent flush may have changed it.
        // Once the batch size is reached a non-forced flush starts now; otherwise a single forced
        // flush is scheduled FLUSH_DELAY_MS later.
        if (queueSize() >= flushBatchSize()) {
            scheduleFlush(force = false)
        } else {
            scheduleDelayedFlush()
        }
    }

    /**
     * Public trigger. With force true any non-empty queue is sent; with force false, only a queue
     * of at least flushBatchSize entries. It is ignored while an upload is in progress.
     */
    @JvmStatic
    fun requestFlush(force: Boolean) {
        scheduleFlush(force)
    }

    private fun scheduleFlush(force: Boolean) {
        // 已有进程级单例任务在发送时，不再追加新的发送协程。
        if (flushInProgress) {
            return
        }
        // The launched coroutine still goes through tryBeginFlush, so two launches that both
        // passed the unlocked check above still produce only one upload.
        scope.launch {
            flush(force)
        }
    }

    /**
     * Calls made while a delayed flush is pending are ignored; after FLUSH_DELAY_MS (60 s) it
     * issues one forced flush.
     */
    private fun scheduleDelayedFlush() {
        if (delayedFlushScheduled) {
            return
        }
        delayedFlushScheduled = true
        scope.launch {
            delay(FLUSH_DELAY_MS)
            delayedFlushScheduled = false
            // 延迟补发前重新走 flushInProgress 保护，避免积压埋点时堆积多个发送协程。
            scheduleFlush(force = true)
        }
    }

    /**
     * Used after non-400 failures and exceptions: it waits 10 s, then tries a forced flush; each
     * failure schedules its own retry.
     */
    private fun scheduleRetry() {
        scope.launch {
            delay(FLUSH_RETRY_DELAY_MS)
            scheduleFlush(force = true)
        }
    }

    private fun isEnabled(): Boolean = true

    /**
     * Clamps the default into [1, 500]; with the current default of 1 it returns 1.
     */
    private fun flushBatchSize(): Int {
        return DEFAULT_FLUSH_BATCH_SIZE.coerceIn(MIN_FLUSH_BATCH_SIZE, MAX_FLUSH_BATCH_SIZE)
    }

    /**
     * Loads the stored queue first, so the count includes entries saved by an earlier launch.
     */
    private fun queueSize(): Int = synchronized(queueLock) {
        loadQueue()
        queue.size
    }

    /**
     * Claims the slot, then skips when TaskBusyTracker reports active tasks, when there is no
     * validated internet, or when there is no login or token. Each skip releases the slot and
     * leaves the queue untouched without a retry, so the next enqueue, requestFlush or pending
     * delay makes the next attempt.
     */
    private fun flush(force: Boolean) {
        if (!tryBeginFlush()) {
            return
        }
        if (TaskBusyTracker.INSTANCE.hasActiveTasks()) {
            AppLogger.logDebug(TAG, "skip flush: business network busy")
            clearFlushInProgress()
            return
        }
        val tmpApp = NetworkManager.getInstance(BaseApp.getAppContext())
        if (!tmpApp.hasInternetAndValidated()) {
            AppLogger.logDebug(TAG, "skip flush: network unavailable")
            clearFlushInProgress()
            return
        }
        if (!UserAccountManager.getInstance().isLoggedIn || UserAccountManager.getInstance().token.isNullOrBlank()) {
            AppLogger.logDebug(TAG, "skip flush: no token")
            clearFlushInProgress()
            return
        }

        // A non-forced flush sends nothing below the batch size; otherwise the first
        // FLUSH_MAX_BATCH_SIZE entries are copied out under the lock, which is released before the
        // request.
        val events = synchronized(queueLock) {
            loadQueue()
            if (!force && queue.size < flushBatchSize()) {
                emptyList()
            } else {
                queue.take(FLUSH_MAX_BATCH_SIZE)
            }
        }
        if (events.isEmpty()) {
            clearFlushInProgress()
            return
        }

        // The slot stays claimed until a callback or the catch block releases it: onComplete,
        // onError and the catch block each do.
        try {
            val request = TaskMonitorEventsRequest(toJsonArray(events))
            RequestUtils.reportTaskMonitorEvents(request, object : Observer<ResponseBody> {
                override fun onNext(responseBody: ResponseBody) {
                    responseBody.close()
                    // The sent entries are removed by identity, because trimming may have changed
                    // the head of the queue while the batch was in flight.
                    dropSent(events)
                    AppLogger.logDebug(TAG, "成功上报 ${events.size} 条埋点事件")
                }

                override fun onError(e: Throwable) {
                    // Failures that are not HTTP errors have no status and map to "-1", which
                    // takes the keep-and-retry branch.
                    val code = (e as? HttpException)?.code()?.toString() ?: "-1"
                    val msg = e.message
                    // On HTTP 400 the batch is dropped instead of retried, and draining continues;
                    // any other code keeps the entries queued and retries after 10 s.
                    if (code == "400") {
                        dropSent(events)
                        AppLogger.logDebug(TAG, "上报失败 by server: count=${events.size}, msg=$msg")
                        resumeFlush()
                    } else {
                        AppLogger.logDebug(TAG, "上报失败: code=$code, msg=$msg, keep queue")
                        clearFlushInProgress()
                        scheduleRetry()
                    }
                }

                override fun onComplete() {
                    resumeFlush()
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
        } catch (e: Exception) {
            // Covers exceptions thrown while building or submitting the request; the entries stay
            // queued and a retry is scheduled.
            AppLogger.logDebugThrowable(TAG, "上报失败", e)
            clearFlushInProgress()
            scheduleRetry()
        }
    }

    /**
     * Upload format: ts is sent as event_time_ms and props as a nested properties object, unlike
     * the ts and props keys used in storage.
     */
    private fun toJsonArray(entries: List<EventEntry>): JSONArray {
        val array = JSONArray()
        entries.forEach { entry ->
            array.put(
                JSONObject()
                    .put("event_name", entry.eventName)
                    .put("event_time_ms", entry.ts)
                    .put("category", entry.category)
                    .put("module", entry.module)
                    .put("level", entry.level)
                    .put("trace_id", entry.traceId)
                    .put("properties", JSONObject(entry.props))
            )
        }
        return array
    }

    /**
     * Runs at most once per process and is only called under queueLock. queueLoaded is set before
     * parsing, so a corrupt stored value is not parsed again. Non-object items and unknown event
     * names are skipped, and missing props become an empty object.
     */
    private fun loadQueue() {
        if (queueLoaded) {
            return
        }
        queueLoaded = true
        val raw = SettingsCache.getInstance().getString(KEY_EVENT_QUEUE, "")
        if (raw.isNullOrBlank()) {
            return
        }
        try {
            val array = JSONArray(raw)
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i) ?: continue
                val eventName = obj.optString("event_name")
                if (!EventName.isKnown(eventName)) {
                    continue
                }
                queue.add(
                    EventEntry(
                        eventName = eventName,
                        category = obj.optString("category"),
                        module = obj.optString("module"),
                        level = obj.optString("level"),
                        traceId = obj.optString("trace_id"),
                        ts = obj.optLong("ts"),
                        props = obj.optJSONObject("props")?.toString() ?: "{}"
                    )
                )
            }
        } catch (t: Throwable) {
            // On a parse failure the stored value is cleared; entries added before the failure
            // stay in memory and are written back on the next persistQueue.
            AppLogger.logDebugThrowable(TAG, "load queue failed", t)
            SettingsCache.getInstance().putString(KEY_EVENT_QUEUE, "")
        }
    }

    /**
     * Rewrites the full queue as one JSON string on every change, with the ts and props keys that
     * loadQueue reads back.
     */
    private fun persistQueue() {
        val array = JSONArray()
        queue.forEach { entry ->
            array.put(
                JSONObject()
                    .put("event_name", entry.eventName)
                    .put("category", entry.category)
                    .put("module", entry.module)
                    .put("level", entry.level)
                    .put("trace_id", entry.traceId)
                    .put("ts", entry.ts)
                    .put("props", JSONObject(entry.props))
            )
        }
        SettingsCache.getInstance().putString(KEY_EVENT_QUEUE, array.toString())
    }

    /**
     * Reloads if needed, removes only the sent instances and persists; entries added after the
     * batch was taken are kept, and entries already trimmed away are simply not found.
     */
    private fun dropSent(sent: List<EventEntry>) {
        synchronized(queueLock) {
            loadQueue()
            queue.removeAll { entry -> sent.any { it === entry } }
            persistQueue()
        }
    }

    /**
     * Copies each top-level key that is not sensitive, then sets launch_id last, so a
     * caller-supplied launch_id is replaced. Values of kept keys are copied as they are, including
     * nested objects.
     */
    private fun sanitizeProperties(properties: JSONObject): String {
        val result = JSONObject()
        val keys = properties.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (!SensitiveKeyFilter.isSensitiveKey(key)) {
                result.put(key, properties.opt(key))
            }
        }
        result.put("launch_id", launchId)
        return result.toString()
    }

    private object SensitiveKeyFilter {
        private val SENSITIVE_KEYS = setOf(
            "phone",
            "phone_number",
            "email",
            "password",
            "code",
            "verify_code",
            "content",
            "text",
            "transcript",
            "summary"
        )

        /**
         * Exact match after lowercasing with Locale.US: "Email" is filtered, "user_email" is not.
         */
        fun isSensitiveKey(key: String): Boolean {
            return key.lowercase(Locale.US) in SENSITIVE_KEYS
        }
    }

    /**
     * A UUID string has 32 hex digits once its four hyphens are removed; the first 12 become a
     * short random tag for trace ids.
     */
    private fun generateSessionTag(): String {
        return UUID.randomUUID().toString().replace("-", "").take(12)
    }

    /**
     * Settings key for the persisted queue string that loadQueue reads and persistQueue writes.
     */
    private const val KEY_EVENT_QUEUE = "task_monitor_queue_v2"
    private const val QUEUE_MAX_SIZE = 1000
    /**
     * 7 days: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    private const val QUEUE_MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000
    /**
     * flushBatchSize clamps this into the MIN..MAX range.
     */
    private const val DEFAULT_FLUSH_BATCH_SIZE = 1
    private const val MIN_FLUSH_BATCH_SIZE = 1
    private const val MAX_FLUSH_BATCH_SIZE = 500
    /**
     * Upper bound on entries per request; MAX_FLUSH_BATCH_SIZE, by contrast, only clamps the
     * trigger threshold.
     */
    private const val FLUSH_MAX_BATCH_SIZE = 500
    /**
     * Wait before a delayed flush: 60 s.
     */
    private const val FLUSH_DELAY_MS = 60_000L
    /**
     * Wait before a retry after a failure: 10 s.
     */
    private const val FLUSH_RETRY_DELAY_MS = 10L * 1000
}
