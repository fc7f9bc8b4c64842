/*
 * Downloads the cloud audio of record cards, one record at a time or as part of a batch, and
 * reports progress and results to three groups of listeners: per record, global, and per batch.
 * download() reserves the id in downloads. doDownload then loads the card, checks that it is a
 * cloud record and that the network is up, may refresh the card from the server, writes state 1
 * and gives the URL to DownloadHelper along with a listener made for that one attempt. That
 * listener turns DownloadHelper callbacks into database states and listener calls, but only while
 * the id is still in downloads, so the first removal decides the outcome. All maps are guarded by
 * this object's monitor, and listener collections are copied under the lock before they are
 * invoked.
 */
package tws.iflytek.util

import android.content.Context
import com.garritia.simple_player.offline.DownloadHelper
import com.garritia.simple_player.offline.DownloadListenerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.recordcard.RecordCardDbHelper
import network.NetworkManager
import tws.iflytek.headset.BaseApp
import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.iflytek.permission.utils.StringUtils
import tws.iflytek.support.ktx.ObjectNullCheckKt
import tws.iflytek.support.ktx.resultCallback
import tws.retrofit.RequestUtils
import kotlin.coroutines.resume

/**
 * 录音卡片下载，支持单条与批量，支持多监听者。
 */
object RecordDownloadHelper {

    /**
     * SupervisorJob keeps one failing download coroutine from cancelling the others. Coroutines
     * launched here run on the main thread, and each database call switches to IO explicitly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val recordStore = RecordCardDbHelper(BaseApp.getAppContext())
    /**
     * Ids of records in flight. download() adds an id, and cancel, onFail, onResumed and onError
     * remove it. Whichever removal happens first wins, so a record gets only one final outcome.
     */
    private val downloads = mutableSetOf<String>()

    // 按记录分组的下载监听（多 Tag 支持）
    private val itemListeners = mutableMapOf<String, MutableMap<String, DownloadListenerAdapter>>()

    // 全局单条下载监听
    private val recordListeners = mutableMapOf<String, ResultCallback>()

    // 批量任务
    private val batchTasks = mutableMapOf<String, RecordTracker>()
    /**
     * Maps a batch tag to its listeners, keyed by listener tag. The whole entry is removed when
     * the batch is reported complete.
     */
    private val batchRecordListeners = mutableMapOf<String, MutableMap<String, ResultCallback>>()
    /**
     * Maps a record id to its batch tag. The entry is removed when the record finishes or is
     * cancelled, so a record counts toward its batch at most once.
     */
    private val recordBatchTags = mutableMapOf<String, String>()

    init {
        // Runs once, the first time this object is accessed.
        DownloadHelper.cacheCheckInterval = 100L
    }

    /**
     * 添加某条记录的单条下载监听。若不再需要，请调用 [removeItemListener] 避免泄漏。
     */
    @JvmStatic
    @Synchronized
    fun addItemListener(recordId: String, tag: String, listener: DownloadListenerAdapter) {
        // The linked map keeps registration order for a record's listeners. Registering the same
        // tag again replaces the earlier listener.
        itemListeners.getOrPut(recordId) { linkedMapOf() }[tag] = listener
    }

    /**
     * 设置全局单条下载监听。若不再需要，请调用 [removeRecordListener] 避免泄漏。
     */
    @JvmStatic
    @Synchronized
    fun addRecordListener(tag: String, listener: ResultCallback) {
        // Registering the same tag again replaces the earlier listener.
        recordListeners[tag] = listener
    }

    /**
     * 取消下载：重置下载标记，并异步将数据库更新为未下载状态、移除底层下载。
     */
    @JvmStatic
    @Synchronized
    fun cancel(recordId: String) {
        // 仅处理正在下载中的记录
        if (downloads.remove(recordId)) {
            // The record leaves its batch here without being added to doneIds or failedIds.
            recordBatchTags.remove(recordId)
            // This runs off the lock. Because doDownload checks downloads again before it writes
            // state 1, a cancel that arrives before that point keeps the download from starting.
            scope.launch(Dispatchers.IO) {
                RecordDownloadLogger.logDebug("已取消下载: recordId=$recordId")
                recordStore.updateDownloadState(0, recordId)
                recordStore.queryCardWithoutSentences(recordId)?.let { entity ->
                    DownloadHelper.removeDownload(entity.audioCloudPath ?: "")
                }
            }
        }
    }

    /** 单条下载，不可重复下载 */
    @JvmStatic
    @Synchronized
    fun download(recordId: String) {
        // Set.add returns false when the id is already present, so a second call for a running
        // record is ignored.
        if (!downloads.add(recordId)) {
            RecordDownloadLogger.logDebug("已在下载中，跳过: $recordId")
            return
        }
        scope.launch {
            doDownload(recordId)
        }
    }

    @JvmStatic
    @Synchronized
    fun isDownloading(recordId: String?): Boolean {
        // A null id is never in the set, so the result is false.
        return downloads.contains(recordId)
    }

    /** 移除全局单条下载监听 */
    @JvmStatic
    @Synchronized
    fun removeRecordListener(tag: String) {
        recordListeners.remove(tag)
    }

    /** 移除某条记录的单条下载监听 */
    @JvmStatic
    @Synchronized
    fun removeItemListener(recordId: String, tag: String) {
        itemListeners[recordId]?.remove(tag)
        // An empty inner map is dropped so that finished records leave no keys behind.
        if (itemListeners[recordId]?.isEmpty() == true) {
            itemListeners.remove(recordId)
        }
    }

    /**
     * Called from finishBatchItem while the lock is held, so batch listeners run inside the lock.
     * Because the listener map is removed here, each batch is reported at most once.
     */
    private fun notifyBatchComplete(batchTag: String, tracker: RecordTracker) {
        val listeners = synchronized(this) {
            batchRecordListeners.remove(batchTag)?.values?.toList()
        } ?: return

        RecordDownloadLogger.logDebug(
            "批量下载全部结束: batchTag=$batchTag, success=${tracker.doneIds.size}, failed=${tracker.failedIds.size}"
        )
        listeners.forEach {
            it.onFilesChanged(
                tracker.doneIds.toList(),
                tracker.failedIds.toList()
            )
        }
    }

    private fun forEachBatchListener(recordId: String, action: (ResultCallback) -> Unit) {
        // Returns early when the record has no batch or its batch has no listeners.
        val batchTag = synchronized(this) { recordBatchTags[recordId] } ?: return
        val listeners = synchronized(this) {
            batchRecordListeners[batchTag]?.values?.toList()
        } ?: return
        listeners.forEach(action)
    }

    private fun forEachItemListener(
        recordId: String,
        action: (DownloadListenerAdapter) -> Unit
    ) {
        val listeners = synchronized(this) {
            itemListeners[recordId]?.values?.toList()
        } ?: return
        listeners.forEach(action)
    }

    /**
     * Every global listener receives every record's events; the record id only reaches them
     * through action.
     */
    private fun forEachRecordListener(recordId: String, action: (ResultCallback) -> Unit) {
        val listeners = synchronized(this) {
            recordListeners.values.toList()
        }
        listeners.forEach(action)
    }

    private suspend fun doDownload(recordId: String) {
        val entity = withContext(Dispatchers.IO) {
            recordStore.queryCardWithoutSentences(recordId)
        } ?: run {
            RecordDownloadLogger.logError("找不到记录，取消下载: $recordId", null)
            onFail(recordId, "", "记录不存在")
            return
        }

        // A record that is not a cloud record is reported as a failure, not skipped silently.
        if (!entity.isCloud) {
            RecordDownloadLogger.logDebug("非云端记录，跳过: $recordId")
            onFail(recordId, "", "非云端记录, 无需下载")
            return
        }

        val context: Context = BaseApp.getAppContext()
        if (!NetworkManager.getInstance(context).hasInternetAndValidated()) {
            RecordDownloadLogger.logDebug("网络不可用，取消下载: $recordId")
            onFail(recordId, "", "网络不可用")
            return
        }

        // A null result means the refresh failed or the server returned nothing. In that case the
        // locally stored card is used, so a failed refresh alone does not stop the download.
        val currentEntity = refreshEntity(entity) ?: entity
        val url = currentEntity.audioCloudPath.orEmpty()
        if (url.isEmpty()) {
            RecordDownloadLogger.logError("云端音频地址为空，取消下载: $recordId", null)
            onFail(recordId, "", "无效的url")
            return
        }

        // A cancel during the refresh or network check ends this download here.
        val stillDownloading = withContext(Dispatchers.IO) {
            // The check and the state-1 write happen under the same lock, so a cancel cannot fall
            // between them. A cancel that comes later writes state 0 afterwards.
            synchronized(this@RecordDownloadHelper) {
                downloads.contains(recordId).also {
                    if (it) recordStore.updateDownloadState(1, recordId)
                }
            }
        }
        if (!stillDownloading) return
        RecordDownloadLogger.logDebug("开始下载: recordId=$recordId, url=$url")

        // The start is reported to item listeners as onRemoved(url) and to batch and global
        // listeners as onMessage(recordId).
        forEachItemListener(recordId) { it.onRemoved(url) }
        forEachBatchListener(recordId) { it.onMessage(recordId) }
        forEachRecordListener(recordId) { it.onMessage(recordId) }
        val destinationFile = currentEntity.downloadPath

        // The current time makes the tag unique for each attempt, so repeated downloads of the
        // same URL register separate listeners. Each listener removes itself on completion or
        // error.
        val tag = StringUtils.MD5(url + "_" + System.currentTimeMillis())
        DownloadHelper.addDownloadListener(tag, object : DownloadListenerAdapter() {
            override fun onProgressUpdated(url: String, progress: Float) {
                super.onProgressUpdated(url, progress)
                // Callbacks for any other URL are ignored.
                if (url == currentEntity.audioCloudPath) {
                    val downloading = synchronized(this@RecordDownloadHelper) {
                        downloads.contains(recordId)
                    }
                    if (downloading) {
                        scope.launch {
                            // State 2 is written only below full progress. For example, 0.4 writes
                            // 2, while 1.0 writes nothing and leaves the final write to onResumed.
                            // Listeners are called right away on the callback's thread.
                            if (progress < 1) {
                                withContext(Dispatchers.IO) {
                                    recordStore.updateDownloadState(2, recordId)
                                }
                            }
                        }
                        forEachItemListener(recordId) { it.onProgressUpdated(url, progress) }
                        forEachBatchListener(recordId) { it.onProgress(recordId, progress) }
                        forEachRecordListener(recordId) { it.onProgress(recordId, progress) }
                    }
                }
            }

            // onResumed is treated as successful completion. The success steps run only if the id
            // was still in downloads, so a cancelled record is not reported; the listener is
            // removed either way.
            override fun onResumed(url: String) {
                super.onResumed(url)
                if (url == currentEntity.audioCloudPath) {
                    val finished = synchronized(this@RecordDownloadHelper) {
                        downloads.remove(recordId)
                    }
                    if (finished) {
                        scope.launch {
                            RecordDownloadLogger.logDebug("下载成功: recordId=$recordId")
                            // The database is updated before any listener is called, so listeners
                            // already see state 4 and the new paths.
                            updateDbOnSuccess(recordId)
                            forEachItemListener(recordId) { it.onResumed(url) }
                            forEachBatchListener(recordId) { it.onFinished(recordId) }
                            forEachRecordListener(recordId) { it.onFinished(recordId) }
                            finishBatchItem(recordId, true)
                        }
                    }
                    DownloadHelper.removeDownloadListener(tag)
                }
            }

            override fun onError(url: String, e: Exception?) {
                super.onError(url, e)
                if (url == currentEntity.audioCloudPath) {
                    // A record that was already cancelled or finished is not reported again; state
                    // 3 is written only when the id was still present.
                    val errored = synchronized(this@RecordDownloadHelper) {
                        downloads.remove(recordId)
                    }
                    if (errored) {
                        scope.launch {
                            RecordDownloadLogger.logError("下载失败: recordId=$recordId", e)
                            withContext(Dispatchers.IO) {
                                recordStore.updateDownloadState(3, recordId)
                            }
                            forEachItemListener(recordId) { it.onError(url, e) }
                            forEachBatchListener(recordId) { it.onError(recordId, e) }
                            forEachRecordListener(recordId) { it.onError(recordId, e) }
                            finishBatchItem(recordId, false)
                        }
                    }
                    DownloadHelper.removeDownloadListener(tag)
                }
            }
        })
        DownloadHelper.addDownload(url, destinationFile, true)
    }

    private fun finishBatchItem(recordId: String, success: Boolean) {
        synchronized(this) {
            // The batch mapping is removed first, so a second call for the same record returns
            // here and the record is counted once.
            val batchTag = recordBatchTags.remove(recordId) ?: return
            val tracker = batchTasks[batchTag] ?: return
            if (success) tracker.doneIds.add(recordId)
            else tracker.failedIds.add(recordId)
            // When the tracker reports that it is complete, the batch is removed and
            // notifyBatchComplete runs while the lock is still held; synchronized is reentrant.
            if (tracker.isComplete()) {
                batchTasks.remove(batchTag)
                notifyBatchComplete(batchTag, tracker)
            }
        }
    }

    /**
     * Used for failures before the download starts. Item listeners get an empty URL, and every
     * listener call gets its own IllegalStateException that carries the message.
     */
    private suspend fun onFail(recordId: String, url: String, message: String) {
        synchronized(this) {
            downloads.remove(recordId)
        }
        withContext(Dispatchers.IO) {
            recordStore.updateDownloadState(3, recordId)
        }
        forEachItemListener(recordId) { it.onError(url, IllegalStateException(message)) }
        forEachBatchListener(recordId) { it.onError(recordId, IllegalStateException(message)) }
        forEachRecordListener(recordId) { it.onError(recordId, IllegalStateException(message)) }
        finishBatchItem(recordId, false)
    }

    /**
     * Turns the callback-based getCloudDetail into a suspend call. It returns the card unchanged
     * when isNeedUpdate is false. On success it returns the merged card after saving it with
     * updateAllFields, and on an empty response or a failure it returns null.
     */
    private suspend fun refreshEntity(entity: RecordCardEntity): RecordCardEntity? {
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { cont ->
                if (!entity.isNeedUpdate) {
                    cont.resume(entity)
                } else {
                    RequestUtils.getCloudDetail(
                        entity.cloudRecordId,
                        resultCallback(
                            onSuccess = {
                                if (ObjectNullCheckKt.hasNoValue(it)) {
                                    cont.resume(null)
                                } else {
                                    val updated =
                                        RecordCardEntity().filterRecordEntity(it, entity)
                                    recordStore.updateAllFields(updated)
                                    RecordDownloadLogger.logDebug("云端 entity 刷新成功: ${updated.audioCloudPath}")
                                    cont.resume(updated)
                                }
                            },
                            onFailure = { _, msg, e ->
                                RecordDownloadLogger.logError("刷新云端 entity 失败: $msg", e)
                                cont.resume(null)
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Does nothing if the record no longer exists. Otherwise it sets audioType to MP3 and copies
     * downloadPath into one audio path: callType 7, 8 or 9 goes to micAudioPath (for example,
     * callType 8 sets the mic path), and any other value goes to speakerAudioPath. It then writes
     * state 4 and saves the paths.
     */
    private suspend fun updateDbOnSuccess(recordId: String) {
        withContext(Dispatchers.IO) {
            val e = recordStore.queryCardWithoutSentences(recordId) ?: return@withContext
            val path = e.downloadPath
            e.audioType = "MP3"
            val callType = e.callType
            if (callType == 7 || callType == 8 || callType == 9) {
                e.micAudioPath = path
            } else {
                e.speakerAudioPath = path
            }
            recordStore.updateDownloadState(4, recordId)
            recordStore.updatePaths(e)
        }
    }
}
