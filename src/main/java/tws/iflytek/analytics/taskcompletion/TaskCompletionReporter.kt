/*
 * Tracks started task attempts, turns unfinished ones into "abandon" results, and uploads finished
 * results to the server in batches. Two lists, in-progress attempts and pending results, share one
 * lock. They are loaded from SettingsCache on first use and rewritten there as JSON after every
 * change. Enqueuing a result schedules a delayed flush on an IO coroutine scope. flush checks
 * network and login, takes up to 100 distinct entries and hands them to RequestUtils with a
 * BatchUploadObserver. The observer removes the batch on success; on failure, handleBatchFailure
 * drops one entry, dedupes the queue, drops the batch or retries after 10 seconds.
 */
package tws.iflytek.analytics.taskcompletion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import io.reactivex.disposables.Disposable

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject


import retrofit2.HttpException

import io.reactivex.Observer

import settings.SettingsCache

import log.AppLogger

import network.NetworkManager

import tws.iflytek.headset.BaseApp
import tws.iflytek.headset.account.UserAccountManager
import tws.retrofit.RequestUtils
import tws.retrofit.bean.requestbody.TaskCompletionBatchRequest

object TaskCompletionReporter {
    private const val IN_PROGRESS_KEY = "task_completion_in_progress"
    private const val QUEUE_KEY = "task_completion_queue"
    private const val BATCH_SIZE = 100
    private const val MAX_QUEUE_SIZE = 1000
    /**
     * Seven days, 604,800,000 ms; queued entries whose startedTs is older than this are dropped on
     * the next enqueue.
     */
    private const val MAX_AGE_MS = 7 * 24 * 60 * 60 * 1000L
    private const val FLUSH_DELAY_MS = 2000L
    private const val RETRY_DELAY_MS = 10000L

    /**
     * SupervisorJob keeps one failing coroutine from cancelling the scope, so later flushes and
     * retries can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Guards inProgress, queue, their persisted copies and the first load.
     */
    private val lock = Any()

    @Volatile
    private var loaded = false
    private val inProgress = mutableListOf<AttemptEntry>()
    private val queue = mutableListOf<PendingEntry>()

    /**
     * Set inside the lock when a batch is taken. It is cleared on early exits in flush or by the
     * observer's onError or onComplete, and blocks new flushes meanwhile.
     */
    @Volatile
    private var flushing = false
    /**
     * Folds enqueues within one 2-second window into a single flush.
     */
    @Volatile
    private var delayedFlushScheduled = false

    /**
     * Any earlier attempt with the same attemptId is replaced, so a second call keeps only the
     * newest start time and payload. payload must be JSON object text, since persistInProgress
     * parses it with JSONObject.
     */
    fun beginAt(domain: String, attemptId: String, startedTs: Long, payload: String) {
        synchronized(lock) {
            ensureLoaded()
            inProgress.removeAll { it.attemptId == attemptId }
            inProgress.add(AttemptEntry(domain, attemptId, startedTs, payload))
            persistInProgress()
        }
    }

    /**
     * 将 [inProgress] 中 domain 属于 [domains] 的条目转为 abandon 结果入队上报，返回这些条目的 attemptId。
     */
    @JvmStatic
    fun abandonUnfinished(
        domains: Collection<String>,
        errorCode: String
    ): List<String> {
        // Built under the lock, then logged and enqueued after it is released, so the flush
        // scheduling in enqueuePending runs outside this block.
        val entries: List<PendingEntry>
        synchronized(lock) {
            ensureLoaded()
            val now = System.currentTimeMillis()
            val matched = inProgress.filter { domains.contains(it.domain) }
            // With no match, nothing is removed or persisted.
            if (matched.isEmpty()) return emptyList()
            inProgress.removeAll { domains.contains(it.domain) }
            persistInProgress()
            // Every matched attempt gets the same endedTs, the time of this call.
            entries = matched.map {
                PendingEntry(
                    domain = it.domain,
                    attemptId = it.attemptId,
                    startedTs = it.startedTs,
                    endedTs = now,
                    result = "abandon",
                    errorCode = errorCode,
                    payload = it.payload
                )
            }
        }
        for (e in entries) {
            AppLogger.logDebug(
                "TaskCompletionReporter",
                "冷启动强制结束任务 entry=$e"
            )
            enqueuePending(e)
        }
        // Ids come back in the order the attempts sat in inProgress.
        return entries.map { it.attemptId }
    }

    private fun enqueuePending(pending: PendingEntry) {
        synchronized(lock) {
            ensureLoaded()
            // Anything started before now minus seven days is discarded before the new entry is
            // counted.
            val expire = System.currentTimeMillis() - MAX_AGE_MS
            queue.removeAll { it.startedTs < expire }
            // A result with the same attemptId overwrites the queued one, keeping the queue at one
            // entry per id.
            queue.removeAll { it.attemptId == pending.attemptId }
            queue.add(pending)
            // Trims from the front, the oldest insertion; e.g. with 1000 queued, adding one makes
            // 1001 and the first is removed.
            while (queue.size > MAX_QUEUE_SIZE) {
                queue.removeAt(0)
            }
            persistQueue()
        }
        // Called after the lock is released.
        scheduleDelayedFlush()
    }

    /**
     * Only called while holding lock. The flag is set before loading, and the loaders catch their
     * own errors, so a bad stored value is not reread on every call.
     */
    private fun ensureLoaded() {
        if (loaded) return
        loaded = true
        loadInProgress()
        loadQueue()
    }

    private fun scheduleDelayedFlush() {
        // While a delayed flush is pending, further calls do nothing. The flag is cleared before
        // flushing, so an enqueue during the flush schedules another one.
        if (delayedFlushScheduled) return
        delayedFlushScheduled = true
        scope.launch {
            delay(FLUSH_DELAY_MS)
            delayedFlushScheduled = false
            scheduleFlush(false)
        }
    }

    private fun scheduleFlush(force: Boolean) {
        if (flushing) return
        scope.launch {
            flush(force)
        }
    }

    /**
     * Each call starts its own 10-second timer; when several fire, all but one are skipped by the
     * flushing checks.
     */
    private fun scheduleRetry() {
        scope.launch {
            delay(RETRY_DELAY_MS)
            scheduleFlush(false)
        }
    }

    private fun flush(force: Boolean) {
        if (flushing) return
        // When offline, flushing is never set, and the attempt is just retried in 10 seconds.
        if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
            AppLogger.logDebug("TaskCompletionReporter", "skip flush: network unavailable")
            scheduleRetry()
            return
        }
        val batch = synchronized(lock) {
            ensureLoaded()
            // force lets an empty queue pass this check, but the empty batch then returns at the
            // isEmpty check below.
            if (!force && queue.isEmpty()) return
            if (flushing) return
            flushing = true
            // distinctBy keeps the first entry per attemptId, and take(100) matches the server's
            // batch limit. With 250 distinct entries, the first 100 are sent and the rest stay
            // queued for a later flush.
            queue.distinctBy { it.attemptId }.take(BATCH_SIZE)
        }
        if (batch.isEmpty()) {
            flushing = false
            return
        }
        // 含 auth 域条目的批次不校验登录态
        val needsAuth = batch.any { it.domain == "auth" }
        if (!needsAuth) {
            if (!UserAccountManager.getInstance().isLoggedIn()) {
                AppLogger.logDebug("TaskCompletionReporter", "skip flush: no token")
                flushing = false
                scheduleRetry()
                return
            }
            val token = UserAccountManager.getInstance().getToken()
            if (token.isNullOrBlank()) {
                AppLogger.logDebug("TaskCompletionReporter", "skip flush: no token")
                flushing = false
                scheduleRetry()
                return
            }
        }

        try {
            flushing = true
            // Exceptions thrown before the request starts, such as a JSONException from
            // buildTasksArray on bad payload text, are treated as retryable by the catch below.
            RequestUtils.reportTaskCompletion(
                TaskCompletionBatchRequest(buildTasksArray(batch)),
                BatchUploadObserver(batch)
            )
        } catch (e: Exception) {
            AppLogger.logWarnThrowable("TaskCompletionReporter", "任务完成率上报抛异常，按可重试处理", e)
            flushing = false
            scheduleRetry()
        }
    }

    @Throws(JSONException::class)
    private fun buildTasksArray(batch: List<PendingEntry>): JSONArray {
        val tasks = JSONArray()
        for (entry in batch) {
            tasks.put(
                JSONObject()
                    .put("domain", entry.domain)
                    .put("attempt_id", entry.attemptId)
                    .put("started_ts", entry.startedTs)
                    .put("ended_ts", entry.endedTs.coerceAtLeast(entry.startedTs))
                    .put("result", entry.result)
                    .put("error_code", entry.errorCode)
                    .put("payload", JSONObject(entry.payload))
            )
        }
        return tasks
    }

    /**
     * Removes every queued entry carrying one of these ids, including duplicates.
     */
    private fun removeBatch(attemptIds: Set<String>) {
        synchronized(lock) {
            ensureLoaded()
            queue.removeAll { it.attemptId in attemptIds }
            persistQueue()
        }
    }

    /**
     * Returns false for -1 (no index in the response) or any out-of-range index, leaving the queue
     * untouched.
     */
    private fun removeByIndex(batch: List<PendingEntry>, index: Int): Boolean {
        if (index !in 0 until batch.size) return false
        removeBatch(setOf(batch[index].attemptId))
        return true
    }

    /**
     * Keeps the first entry per attemptId and preserves queue order.
     */
    private fun dedupeQueue() {
        synchronized(lock) {
            ensureLoaded()
            val seen = HashSet<String>()
            val deduped = queue.filter { seen.add(it.attemptId) }
            queue.clear()
            queue.addAll(deduped)
            persistQueue()
        }
    }

    private fun handleBatchFailure(
        httpCode: Int?,
        errorCode: String,
        resultIndex: Int,
        batch: List<PendingEntry>
    ) {
        // Branch order matters. 503 and 409 are checked before any 400 code, and "400005" before
        // the generic 400 branch. So HTTP 400 with "400005" dedupes instead of removing an entry,
        // and a null code with a blank error code counts as a network failure.
        when {
            httpCode == 503 || errorCode == "503001" -> {
                AppLogger.logDebug(
                    "TaskCompletionReporter", "处理动作：服务端暂不可用，10 秒后重试整批")
                scheduleRetry()
            }

            httpCode == 409 || errorCode == "409001" -> {
                val removed = removeByIndex(batch, resultIndex)
                if (removed) {
                    AppLogger.logDebug(
                        "TaskCompletionReporter",
                        "处理动作：服务端已存在该 attempt_id，已移除 ${describeItem(batch, resultIndex)}，10 秒后重试 batch 中剩余条目"
                    )
                } else {
                    AppLogger.logWarn(
                        "TaskCompletionReporter",
                        "处理动作：返回 409001 但未提供 result.index（=$resultIndex），无法定位具体条目，10 秒后重试整批"
                    )
                }
                scheduleRetry()
            }

            errorCode == "400005" -> {
                AppLogger.logDebug(
                    "TaskCompletionReporter",
                    "处理动作：请求内 attempt_id 重复，对本地队列做兜底去重后 10 秒后重试整批" +
                        "（正常情况下 flush 已通过 distinctBy 防止重复，仍触发说明 buildTasksArray 或 queue 出现复制）"
                )
                dedupeQueue()
                scheduleRetry()
            }

            httpCode == 400 || errorCode.startsWith("400") -> {
                // With a valid index, only that entry is removed and the rest retried. Without
                // one, the whole batch is dropped and no retry is scheduled.
                if (removeByIndex(batch, resultIndex)) {
                    AppLogger.logWarn(
                        "TaskCompletionReporter",
                        "处理动作：参数错误，已移除非法条目 ${describeItem(batch, resultIndex)}，10 秒后重试 batch 中剩余条目"
                    )
                    scheduleRetry()
                } else {
                    AppLogger.logWarn(
                        "TaskCompletionReporter",
                        "处理动作：参数错误且未提供 result.index，丢弃整批 ${batch.size} 条避免无限重试，attemptIds=${batch.map { it.attemptId }}"
                    )
                    removeBatch(batch.map { it.attemptId }.toSet())
                }
            }

            httpCode == null && errorCode.isBlank() -> {
                AppLogger.logDebug(
                    "TaskCompletionReporter", "处理动作：网络异常或未知错误，10 秒后重试整批")
                scheduleRetry()
            }

            else -> {
                AppLogger.logDebug("TaskCompletionReporter", "处理动作：未识别错误码，保守重试整批")
                scheduleRetry()
            }
        }
    }

    /**
     * A blank or non-JSON body yields an empty code instead of an exception, and so do the sibling
     * parsers below.
     */
    private fun extractErrorCode(raw: String): String {
        if (raw.isBlank()) return ""
        return try {
            JSONObject(raw).optString("error_code")
        } catch (_: Throwable) {
            ""
        }
    }

    private fun extractDesc(raw: String): String {
        if (raw.isBlank()) return ""
        return try {
            JSONObject(raw).optString("desc")
        } catch (_: Throwable) {
            ""
        }
    }

    private fun describeError(httpCode: Int?, errorCode: String, desc: String): String {
        val codeDesc = when (errorCode) {
            "" -> "无 error_code"
            "000000" -> "成功"
            "400001" -> "请求体/JSON/签名/解密错误"
            "400002" -> "必填字段缺失"
            "400003" -> "字段取值非法"
            "400004" -> "批量数量非法（超过 100 条或为空）"
            "400005" -> "请求内 attempt_id 重复"
            "409001" -> "服务端已存在 attempt_id"
            "503001" -> "服务端暂不可用"
            else -> "未在文档收录的错误码"
        }
        // The HTTP part is written only when a status code exists, i.e. for HttpException
        // failures.
        val prefix = buildString {
            httpCode?.let { append("HTTP="); append(it); append(", ") }
        }
        val codePart = if (errorCode.isBlank()) "errorCode=空" else "errorCode=$errorCode($codeDesc)"
        val descPart = if (desc.isBlank()) "" else "，desc=$desc"
        return prefix + codePart + descPart
    }

    /**
     * An invalid index adds nothing to the log line.
     */
    private fun indexSuffix(batch: List<PendingEntry>, index: Int): String {
        if (index !in 0 until batch.size) return ""
        return "，出错条目=${describeItem(batch, index)}"
    }

    private fun describeItem(batch: List<PendingEntry>, index: Int): String {
        if (index !in 0 until batch.size) return "index=$index(越界)"
        val e = batch[index]
        return "index=$index, domain=${e.domain}, attemptId=${e.attemptId}, result=${e.result}, errorCode=${e.errorCode}"
    }

    private fun extractResultIndex(raw: String): Int {
        if (raw.isBlank()) return -1
        return try {
            // A missing "result" object or "index" field gives -1, which removeByIndex rejects.
            JSONObject(raw).optJSONObject("result")?.optInt("index", -1) ?: -1
        } catch (_: Throwable) {
            -1
        }
    }

    /**
     * Only an explicit "status": "fail" counts as failure; a missing status does not.
     */
    private fun isFailStatus(raw: String): Boolean {
        if (raw.isBlank()) return false
        return try {
            JSONObject(raw).optString("status") == "fail"
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Entries whose domain DomainFilter.isAllowed rejects are skipped, and a missing payload
     * becomes "{}". On a parse error the stored value is wiped, but entries already added stay in
     * memory.
     */
    private fun loadInProgress() {
        val raw = SettingsCache.getInstance().getString(IN_PROGRESS_KEY, "")
        if (raw.isBlank()) return
        try {
            val arr = JSONArray(raw)
            for (i in 0 until arr.length()) {
                val obj = arr.optJSONObject(i) ?: continue
                val domain = obj.optString("domain")
                if (!DomainFilter.isAllowed(domain)) continue
                inProgress.add(
                    AttemptEntry(
                        domain = domain,
                        attemptId = obj.optString("attempt_id"),
                        startedTs = obj.optLong("started_ts"),
                        payload = obj.optJSONObject("payload")?.toString() ?: "{}"
                    )
                )
            }
        } catch (e: Throwable) {
            AppLogger.logDebugThrowable("TaskCompletionReporter", "load in-progress failed", e)
            SettingsCache.getInstance().putString(IN_PROGRESS_KEY, "")
        }
    }

    /**
     * Rewrites the whole list on every change instead of appending.
     */
    private fun persistInProgress() {
        val arr = JSONArray()
        for (entry in inProgress) {
            arr.put(
                JSONObject()
                    .put("domain", entry.domain)
                    .put("attempt_id", entry.attemptId)
                    .put("started_ts", entry.startedTs)
                    .put("payload", JSONObject(entry.payload))
            )
        }
        SettingsCache.getInstance().putString(IN_PROGRESS_KEY, arr.toString())
    }

    private fun loadQueue() {
        val raw = SettingsCache.getInstance().getString(QUEUE_KEY, "")
        if (raw.isBlank()) return
        try {
            val arr = JSONArray(raw)
            for (i in 0 until arr.length()) {
                val obj = arr.optJSONObject(i) ?: continue
                val domain = obj.optString("domain")
                val result = obj.optString("result")
                if (!DomainFilter.isAllowed(domain)) continue
                // Queue entries must pass both the domain and the result filter to be restored.
                if (!ResultFilter.isAllowed(result)) continue
                queue.add(
                    PendingEntry(
                        domain = domain,
                        attemptId = obj.optString("attempt_id"),
                        startedTs = obj.optLong("started_ts"),
                        endedTs = obj.optLong("ended_ts"),
                        result = result,
                        errorCode = obj.optString("error_code"),
                        payload = obj.optJSONObject("payload")?.toString() ?: "{}"
                    )
                )
            }
        } catch (e: Throwable) {
            AppLogger.logDebugThrowable("TaskCompletionReporter", "load queue failed", e)
            SettingsCache.getInstance().putString(QUEUE_KEY, "")
        }
    }

    private fun persistQueue() {
        val arr = JSONArray()
        for (entry in queue) {
            arr.put(
                JSONObject()
                    .put("domain", entry.domain)
                    .put("attempt_id", entry.attemptId)
                    .put("started_ts", entry.startedTs)
                    .put("ended_ts", entry.endedTs)
                    .put("result", entry.result)
                    .put("error_code", entry.errorCode)
                    .put("payload", JSONObject(entry.payload))
            )
        }
        SettingsCache.getInstance().putString(QUEUE_KEY, arr.toString())
    }

    private data class AttemptEntry(
        val domain: String,
        val attemptId: String,
        val startedTs: Long,
        val payload: String
    )

    private data class PendingEntry(
        val domain: String,
        val attemptId: String,
        val startedTs: Long,
        val endedTs: Long,
        val result: String,
        val errorCode: String,
        val payload: String
    )

    /**
     * Holds the exact batch it was created with, so later queue changes do not alter what success
     * removes.
     */
    private class BatchUploadObserver(private val entries: List<PendingEntry>) :
        Observer<ResponseBody> {
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(value: ResponseBody) {
            try {
                // 读取响应体失败时按空响应处理
                val raw = runCatching { value.use { it.string() } }.getOrDefault("")
                val code = extractErrorCode(raw)
                // Success means status is not "fail" and error_code is blank or "000000".
                if (!isFailStatus(raw) && (code.isBlank() || code == "000000")) {
                    removeBatch(entries.map { it.attemptId }.toSet())
                    AppLogger.logDebug(
                        "TaskCompletionReporter",
                        "上报成功：${entries.size} 条任务完成率已落库"
                    )
                } else {
                    val idx = extractResultIndex(raw)
                    AppLogger.logWarn(
                        "TaskCompletionReporter",
                        "上报业务失败：${describeError(null, code, extractDesc(raw))}，本批 ${entries.size} 条${indexSuffix(entries, idx)}，原始响应=$raw"
                    )
                    // httpCode is null here, so only the error code picks the branch; a "fail"
                    // body with no code falls into the retry for unknown network errors.
                    handleBatchFailure(null, code, idx, entries)
                }
            } catch (e: Throwable) {
                AppLogger.logWarnThrowable("TaskCompletionReporter", "处理 onNext 异常，按可重试处理", e)
                // flushing is reset in onComplete, not here.
                scheduleRetry()
            }
        }

        override fun onError(e: Throwable) {
            try {
                handleHttpError(e, entries)
            } catch (handleErr: Throwable) {
                AppLogger.logWarnThrowable(
                    "TaskCompletionReporter",
                    "处理 onError 异常，按可重试处理",
                    handleErr
                )
                scheduleRetry()
            } finally {
                // Runs even when handling throws, so flushing is always cleared after an error.
                flushing = false
            }
        }

        override fun onComplete() {
            flushing = false
        }
    }

    private fun handleHttpError(e: Throwable, batch: List<PendingEntry>) {
        // Errors other than HttpException give a null code and an empty body, which
        // handleBatchFailure treats as a network failure and retries.
        val code = (e as? HttpException)?.code()
        val raw = try {
            (e as? HttpException)?.response()?.errorBody()?.string() ?: ""
        } catch (_: Throwable) {
            ""
        }
        val errorCode = extractErrorCode(raw)
        val idx = extractResultIndex(raw)
        AppLogger.logWarn(
            "TaskCompletionReporter",
            "上报 HTTP/网络异常：${describeError(code, errorCode, extractDesc(raw))}，本批 ${batch.size} 条${indexSuffix(batch, idx)}，异常=${e.message}"
        )
        handleBatchFailure(code, errorCode, idx, batch)
    }
}
