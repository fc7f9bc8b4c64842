/*
 * Runs offline transcription and translation jobs one at a time and reports their state and
 * progress to registered listeners. enqueueTask records the task id and sends the task into an
 * unlimited channel. The loop started in init reads that channel and runs each task under a
 * one-permit semaphore. executeTask hands the task to a dispatcher keyed by type. taskStates and
 * listeners are read and changed on the main dispatcher, and queuedTaskIds is shared between
 * callers and IO workers.
 */
package tws.iflytek.ui.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garritia.base.BaseViewModel
import com.garritia.offline.DownloadRecord
import com.garritia.offline.TaskDispatcher
import com.garritia.offline.TaskExecutor
import com.garritia.offline.TransferExecutor
import com.garritia.offline.TranslateExecutor
import com.garritia.simple_player.offline.DownloadListener
import app.recordcard.RecordCardDbHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import log.AppLogger
import tws.iflytek.headset.ViaFlyApp
import tws.iflytek.headset.utils.RecordingManager
import java.util.Collections

class OfflineViewModel : BaseViewModel() {

    companion object {

        /**
         * Takes the instance from the application's ViewModelStore, so every caller gets the same
         * view model while that store lives.
         */
        fun createViewModel(): OfflineViewModel {
            val app = ViaFlyApp.getApp()
            val factory = ViewModelProvider.NewInstanceFactory()
            return ViewModelProvider(app, factory)[OfflineViewModel::class.java]
        }

        /**
         * 判断记录是否已经完成
         */
        private fun isFinalState(currentState: Int): Boolean {
            // Example: 3 or 4 returns true and the entry is dropped from taskStates, while 1 or 2
            // is kept.
            return (currentState == 4 ||  // 4：失败，3：成功
                    currentState == 3)
        }

        /**
         * The tag is a non-empty constant, so only an empty message skips logging.
         */
        fun logDebug(message: String, throwable: Throwable? = null) {
            val tag = "OfflineViewModel"
            if (tag.isNotEmpty() && message.isNotEmpty()) {
                AppLogger.logDebugThrowable(tag, message, throwable)
            }
        }

        private fun logWarning(message: String, throwable: Throwable? = null) {
            val tag = "OfflineViewModel"
            if (tag.isNotEmpty() && message.isNotEmpty()) {
                AppLogger.logErrorThrowable(tag, message, throwable)
            }
        }

        /**
         * 获取类型名称（用于调试）
         */
        fun typeToString(type: Int): String {
            // Uses the same codes that are registered with the dispatcher: 1 for transfer and 2
            // for translate.
            return when (type) {
                1 -> "OFFLINE_TYPE_TRANSFER"
                2 -> "OFFLINE_TYPE_TRANSLATE"
                else -> "OFFLINE_TYPE_NONE"
            }
        }
    }

    // 并发控制：限制为1，确保顺序执行
    private val queueSemaphore = Semaphore(1)

    // 事件通道
    private val taskChannel = Channel<DownloadRecord>(Channel.UNLIMITED)
    /**
     * Holds a task id from enqueueTask until executeTask finishes. The set is synchronized because
     * the caller's thread and IO workers both touch it.
     */
    private val queuedTaskIds = Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * Written only in notifyStateChanged on Main. It can only hold states 1 (queued) and 2
     * (running), because final states are removed.
     */
    private val taskStates = mutableMapOf<String, Int>() //存放任务ID对应的当前状态
    private var listeners: MutableMap<String, DownloadListener> = mutableMapOf();

    private val dbHelper: RecordCardDbHelper by lazy {
        RecordingManager.getInstance().getRecorderHelper()
    }

    private val translateExecutor by lazy {
        TranslateExecutor(dbHelper)
    }

    private val transferExecutor by lazy {
        TransferExecutor()
    }

    /**
     * Lazy, so dbHelper is first fetched when a task actually runs.
     */
    private val executors: TaskExecutor by lazy {
        TaskDispatcher().apply {
            // 2：翻译，1：转写
            registerExecutor(2, translateExecutor)
            registerExecutor(1, transferExecutor)
        }
    }

    /**
     * Starts the consumer as soon as the view model is built, so tasks sent before any listener
     * exists are still run.
     */
    init {
        observeTaskQueue()
    }

    /**
     * 判断任务是否已经存在队列中
     * @param taskId 任务ID
     * @return true 表示任务已经存在队列中
     */
    fun isTaskQueued(taskId: String): Boolean {
        return taskId in queuedTaskIds
    }

    /**
     * 移除离线监听
     * @param tag 必须唯一
     */
    fun removeOfflineListener(tag: String) {
        // Runs on viewModelScope, which keeps listener changes on the same dispatcher as the loops
        // over listeners.
        viewModelScope.launch {
            logDebug("移除回调: $tag")
            listeners.remove(tag)
        }
    }

    /**
     * 将任务添加到队列中
     */
    fun enqueueTask(task: DownloadRecord) {
        // 检查是否已存在
        if (task.taskId in queuedTaskIds) {
            logDebug("任务已在队列中: $task")
            return
        }
        // 添加到队列
        queuedTaskIds.add(task.taskId)
        // The id is added first, so repeat calls for the same task return early until executeTask
        // removes it. trySend on an unlimited channel does not suspend.
        taskChannel.trySend(task)
        logDebug("添加任务到队列中: $task")
        viewModelScope.launch {
            notifyStateChanged(task.taskId, 1)
        }
    }

    /**
     * 添加离线监听
     * @param tag 必须唯一
     */
    fun addOfflineListener(tag: String, listener: DownloadListener) {
        viewModelScope.launch {
            logDebug("添加回调: $tag, taskStates=${taskStates}")
            listeners[tag] = listener
            // 返回初始状态
            for ((taskId, state) in taskStates) {
                // Only queued tasks (state 1) are replayed. A running task is skipped, so a late
                // listener learns of it from onProgress and the final state.
                if (state == 2) continue
                listener.onStateChanged(taskId, state, null)
            }
        }
    }


    /**
     * Sends 0 progress, runs the task, then sends 3 on success or 4 with the exception on failure.
     */
    private suspend fun executeTask(task: DownloadRecord) = withContext(Dispatchers.IO) {
        // 执行任务
        val beginTimeMs = System.currentTimeMillis()
        try {
            notifyBuffering(task.taskId, 0F)
            executors.execute(task) {
                notifyBuffering(task.taskId, task.progress.toFloat())
            }
            // 通知任务成功完成
            notifyStateChanged(task.taskId, 3)
        } catch (e: Exception) {
            logWarning("执行任务异常", e)
            task.state = 4
            notifyStateChanged(task.taskId, 4, e)
        } finally {
            val costTime = System.currentTimeMillis() - beginTimeMs
            logDebug("耗时: ${costTime} ms")
            // Runs on success and failure alike, so the same task can be enqueued again.
            queuedTaskIds.remove(task.taskId)
        }
    }

    private suspend fun notifyBuffering(taskId: String, bufferedPercent: Float) = withContext(Dispatchers.Main.immediate) {
        for ((_, listener) in listeners) {
            // Clamps progress to the 0 to 1 range. For example, 1.5 is sent as 1 and -0.2 as 0.
            listener.onProgress(taskId, bufferedPercent.coerceIn(0F, 1F))
        }
    }

    /**
     * 通知状态改变
     *
     * @param taskId        任务的ID
     * @param currentState  任务当前状态
     * @param e             失败时的异常
     */
    private suspend fun notifyStateChanged(taskId: String, currentState: Int, e: Exception? = null) = withContext(Dispatchers.Main.immediate) {
        if (isFinalState(currentState)) {
            taskStates.remove(taskId)
        } else {
            taskStates[taskId] = currentState
        }
        for ((_, listener,) in listeners) {
            listener.onStateChanged(taskId, currentState, e)
        }
    }

    fun observeTaskQueue() {
        // Each task is given its own child coroutine. With one permit, only one task runs between
        // acquire and release at a time, and the others wait.
        viewModelScope.launch(Dispatchers.IO) {
            for (task in taskChannel) {
                launch {
                    queueSemaphore.acquire()
                    try {
                        // 通知任务开始
                        notifyStateChanged(task.taskId, 2)
                        // 执行任务
                        executeTask(task)
                    } finally {
                        // Released in finally, so a failing task does not block the ones queued
                        // after it.
                        queueSemaphore.release()
                    }
                }
            }
        }
    }


}
