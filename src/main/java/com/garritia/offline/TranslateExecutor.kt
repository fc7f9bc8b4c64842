/*
 * Translates the sentences of a stored record card in batches and saves the results back to the
 * database. execute loads the record, groups its sentences by language into chunks of 20, and
 * registers a TaskProgress and a semaphore/channel pair under the task id. A receiver coroutine
 * takes batches from the channel while batchTranslate feeds it, and each batch is sent to the
 * translation service. execute polls the progress every 50 ms and reports changes until every
 * batch is done or one has failed, then removes the task's state and, only on success, writes the
 * sentences.
 */
package com.garritia.offline

import com.garritia.base.ApiResult
import export.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Semaphore
import log.AppLogger
import app.recordcard.RecordCardDbHelper
import app.recordshare.ParagraphUtil
import tws.iflytek.data.model.TranslateRequest
import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.iflytek.headset.veldebex.SentenceEntity
import tws.iflytek.permission.utils.StringUtils
import tws.iflytek.support.ktx.mapToLevel
import tws.iflytek.support.ktx.resultCallback
import tws.retrofit.RequestUtils
import tws.retrofit.bean.responsebody.TranslateResponse
import kotlin.coroutines.resume
import java.util.concurrent.ConcurrentHashMap

/**
 * 非实时翻译任务执行器
 * 按语言分组、分批翻译并追踪进度
 */
class TranslateExecutor(private val dbHelper: RecordCardDbHelper) : TaskExecutor {

    companion object {
        private const val TAG = "TranslateExecutor"

        /**
         * Skips empty messages and logs at debug level with the optional throwable.
         */
        fun logInfo(
            msg: String,
            throwable: Throwable? = null,
        ) {
            if (TAG.isNotEmpty() && msg.isNotEmpty()) {
                AppLogger.logDebugThrowable(TAG, msg, throwable)
            }
        }

        /**
         * Same as logInfo but logs at error level.
         */
        private fun logWarn(
            msg: String,
            throwable: Throwable? = null,
        ) {
            if (TAG.isNotEmpty() && msg.isNotEmpty()) {
                AppLogger.logErrorThrowable(TAG, msg, throwable)
            }
        }
    }

    /**
     * SupervisorJob keeps a failure in one top-level coroutine, the receiver or the feeder, from
     * cancelling the scope's other coroutines; close cancels them all.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    /**
     * A plain map, touched only inside Main.immediate contexts, which is how its reads and writes
     * stay on one thread.
     */
    private val taskProgressMap = mutableMapOf<String, TaskProgress>()
    private val taskSemaphores = ConcurrentHashMap<String, Pair<Semaphore, Channel<Task>>>()

    override suspend fun execute(task: DownloadRecord, function: suspend () -> Unit) {
        val record = withContext(Dispatchers.IO) { dbHelper.queryCardWithDetails(task.recordId) }
            ?: throw IllegalStateException("本地记录不存在: ${task.recordId}")

        val data = generateBatchList(record)
        val sentences = record.sentenceList?.size
        val batchCount = data.size
        logInfo("非实时翻译任务: 句子数量: $sentences, 分组大小: $batchCount, 默认并发数: 1")

        // Progress counts batches, not sentences: 45 sentences in one language become batches of
        // 20, 20 and 5, so totalCount is 3 and two finished batches give 0.666.
        val progress = TaskProgress(task.taskId, totalCount = data.size)
        // The maps are written on the main thread; taskSemaphores is also read on IO and Default,
        // so it is a concurrent map. A semaphore of 1 means one batch is translated at a time, and
        // the unbounded channel means send never suspends.
        withContext(Dispatchers.Main.immediate) {
            taskProgressMap[task.taskId] = progress
            taskSemaphores[task.taskId] = Semaphore(1) to Channel(Int.MAX_VALUE)
        }

        // 启动接收协程
        scope.launch(Dispatchers.IO) {
            // If removeTask already ran, the entry is gone and the receiver returns without
            // reading anything.
            val (sem, channel) = taskSemaphores[task.taskId] ?: return@launch
            // This loop ends only when removeTask closes the channel.
            for (item in channel) {
                // Each batch gets its own child coroutine. The semaphore lets only one of them
                // hold the permit at a time, and the permit stays held through every retry of that
                // batch.
                launch {
                    sem.acquire()
                    try {
                        translate(item)
                    } finally {
                        sem.release()
                    }
                }
            }
        }

        // Returns at once; the batches are sent from a coroutine in scope while the polling below
        // begins.
        batchTranslate(task, mapToLevel(record.callType), data)
        logInfo("开始检测任务: $progress")

        try {
            while (true) {
                // 全部结束或存在失败的任务时停止检测
                if (!progress.isPending() || progress.hasFailed()) {
                    logInfo("执行完成: $progress")
                    break
                } else {
                    // 上报进度
                    if (task.progress != progress.progress) {
                        task.progress = progress.progress
                        function.invoke()
                    }
                    delay(50L)
                }
            }
        } finally {
            // Also runs when the progress callback throws or the caller is cancelled, so the
            // channel is always closed and the receiver ends.
            removeTask(task.taskId)
        }

        // Checked after cleanup, so a failed batch ends the task without any database write.
        if (progress.hasFailed()) {
            throw IllegalStateException("记录翻译失败: ${task.recordId}")
        }

        // 将翻译结果持久化到本地
        val start = System.currentTimeMillis()
        try {
            // The batches hold the same SentenceEntity objects as record.sentenceList, because
            // groupBy and chunked keep references, so the translations applied to them are already
            // in the record saved here.
            withContext(Dispatchers.IO) { dbHelper.updateSentences(record) }
        } finally {
            AppLogger.log(
                "TranslateExecutor",
                "更新记录 耗时: ${System.currentTimeMillis() - start} ms"
            )
        }
    }

    /**
     * 处理翻译任务
     */
    private suspend fun translate(task: Task) {
        // The limit is checked before the count is raised. A batch whose three requests all failed
        // is recorded as failed rather than requested again.
        if (!task.canRetry()) {
            logInfo("已达重试上限, task: ${task.describe()}")
            withContext(Dispatchers.Main.immediate) {
                taskProgressMap[task.taskId]?.incrementFail()
            }
            return
        }
        task.requestCount += 1

        withContext(Dispatchers.IO) {
            logInfo("开始翻译: ${task.describe()}")
            // Bridges the callback API into a suspend call: the error callback and the success
            // callback each resume the coroutine once.
            val resp = suspendCancellableCoroutine<ApiResult<TranslateResponse>> { continuation ->
                RequestUtils.translateRaw(
                    task.toTranslateRequest().toRequestBody(),
                    resultCallback({ code, msg, throwable ->
                        continuation.resume(ApiResult.error(code, msg, throwable))
                    }) { response ->
                        continuation.resume(ApiResult.success(response))
                    })
            }
            when (resp) {
                is ApiResult.Success -> {
                    logInfo("翻译完成, 准备合并结果: ${task.describe()}")
                    val start = System.currentTimeMillis()
                    try {
                        // 合并翻译结果
                        withContext(Dispatchers.Default) {
                            // A null list counts as empty, so the batch is marked done with its
                            // sentences left unchanged.
                            task.applyTranslates(resp.data?.translateList ?: arrayListOf())
                        }
                    } finally {
                        AppLogger.log(
                            "TranslateExecutor",
                            "合并翻译结果完成 耗时: ${System.currentTimeMillis() - start} ms"
                        )
                    }

                    // 通知任务完成
                    withContext(Dispatchers.Main.immediate) {
                        taskProgressMap[task.taskId]?.incrementDone()
                    }
                }

                is ApiResult.Error -> {
                    logWarn("翻译失败, 准备重试: code=${resp.errorCode}, msg=${resp.message}", resp.throwable)
                    // Retries at once with no delay by calling translate again inside this call,
                    // so the semaphore permit is not released between attempts.
                    translate(task)
                }
            }
        }
    }

    override fun close() {
        scope.cancel()
    }

    /**
     * 为每个批次创建一个新的任务并将其发送到通道中。
     *
     * @param task 翻译任务
     * @param translates 翻译任务的内容，包含多个句子实体的列表
     * @param recordType 录音类型
     */
    fun batchTranslate(task: DownloadRecord, recordType: Int, translates: List<List<SentenceEntity>>) {
        scope.launch {
            var index = 0
            translates.forEach {
                // The id is the MD5 of taskId and the batch index, so it is the same for the same
                // task and position.
                val newTask = Task(
                    index = index,
                    id = StringUtils.MD5(task.taskId + "_" + index),
                    taskId = task.taskId,
                    recordType = recordType,
                    targetLang = task.extras["EXTRAS_KEY_TARGET_LANG"] ?: "",
                    data = it
                )
                // Stops sending if the task has already been removed, for example when the caller
                // was cancelled.
                val (_, channel) = taskSemaphores[task.taskId] ?: return@launch
                channel.send(newTask)
                index += 1
            }
        }
    }

    suspend fun generateBatchList(record: RecordCardEntity): List<List<SentenceEntity>> = withContext(Dispatchers.Default) {
        val now = System.currentTimeMillis()
        try {
            // Runs before the null assertion below, which throws if sentenceList is null.
            ParagraphUtil.fillAudioOffsets(
                record.duration,
                record.sentenceList
            )
            val sentences = record.sentenceList!!
            val dataList = mutableListOf<List<SentenceEntity>>()
            // 按语言 将sentences分组
            sentences.groupBy {
                it.language
            }.values.forEach {
                // Example: 45 sentences in one language give chunks of 20, 20 and 5.
                dataList += it.chunked(20)
            }
            dataList
        } finally {
            AppLogger.log(
                "TranslateExecutor",
                "列表分组 耗时: ${System.currentTimeMillis() - now} ms"
            )
        }
    }

    /**
     * 数据模型
     */
    data class TaskProgress(
        val taskId: String, // 任务ID
        var failCount: Int = 0, // 失败数量
        var doneCount: Int = 0, // 已完成数量
        var totalCount: Int  // 总数量
    ) {
        /** 递增完成数量 */
        fun incrementDone() {
            // Counters change only on the main thread, from translate.
            doneCount++
        }

        fun incrementFail() {
            failCount++
        }

        /** 获取进度比例（如 0.5 表示 50%） */
        val progress: Float
            get() = doneCount.toFloat() / totalCount

        /** 是否有失败任务 */
        fun hasFailed(): Boolean {
            // A single failed batch is enough to stop the polling in execute.
            return failCount > 0
        }

        /** 是否执行中 */
        fun isPending(): Boolean {
            // With no sentences totalCount is 0, so this is false at once and execute finishes
            // without polling.
            return totalCount > failCount + doneCount
        }

        override fun toString(): String {
            return """
                { "taskId": "$taskId", "fail": "$failCount", "done": "$doneCount", "total": "$totalCount" }
            """.trimIndent()
        }
    }

    // 移除任务进度并关闭任务通道
    private suspend fun removeTask(taskId: String) {
        // NonCancellable lets the cleanup finish even when the caller's coroutine is cancelled.
        // Closing the channel ends the receiver loop, and remove returns null when the entry is
        // absent, so close is then skipped.
        withContext(Dispatchers.Main.immediate + NonCancellable) {
            taskProgressMap.remove(taskId)
            taskSemaphores.remove(taskId)?.second?.close()
        }
    }

    /**
     * 数据模型
     */
    data class Task(
        val index: Int,       // 任务序号
        val id: String,
        val taskId: String,   // 任务ID 一个任务有多个数据
        var requestCount: Int = 0, // 请求次数
        var recordType: Int,
        var targetLang: String,
        var data: List<SentenceEntity>
    ) {
        /**
         * requestCount is raised before each request, so this allows three requests in all: one
         * first attempt and two retries.
         */
        fun canRetry(): Boolean {
            return requestCount < 3
        }

        fun applyTranslates(translatedList: List<String>) {
            // zip pairs by position and drops the extras. With 20 sentences and 18 translations,
            // the last two sentences keep their old values.
            data.zip(translatedList).forEach { (sentence, translated) ->
                sentence.translate = translated
                sentence.translang = targetLang
            }
        }

        fun describe(): String {
            return """
                { "index": "$index", "id": "$id", "taskId": "$taskId", "requestCount": "$requestCount" }
            """.trimIndent()
        }

        fun toTranslateRequest(): TranslateRequest {
            val sources = data.map {
                it.content
            }
            // Every sentence in a batch shares one language because of the grouping in
            // generateBatchList, so the first sentence gives the source language for all of them.
            val srcLang = data.firstOrNull()?.language ?: ""
            return TranslateRequest(sources, targetLang, srcLang, recordType)
        }
    }
}
