/*
 * Downloads media by URL into one shared media3 cache and then copies each finished download out
 * to a caller-chosen file, telling registered listeners about progress and state. addDownload
 * posts work to a dedicated handler thread. There the target file and the download index are
 * checked, a request keyed by generateKey is queued, and a DownloadTask row is stored. Manager
 * callbacks return to that same thread through DownloadStateListener, which updates the row and,
 * on the first completion, launches transfer to copy the cached bytes. initialize must run first:
 * adding or removing silently does nothing while downloadManager is null.
 */
package com.garritia.simple_player.offline

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.ContentMetadata
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.scheduler.Requirements
import util.KeyGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import logging.Logger
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * ExoPlayer下载助手
 */
@UnstableApi
internal object DownloadHelper {

    /**
     * Created once by initialize and reused afterwards; a null value makes addDownloadInternal,
     * removeDownload and the cache monitor return without doing anything.
     */
    private var downloadManager: DownloadManager? = null
    private var databaseProvider: DatabaseProvider? = null
    private var cache: Cache? = null
    private var cacheMonitorJob: Job? = null
    /**
     * Keyed by caller tag, so registering a second listener under the same tag replaces the first.
     * Every read and write is switched to Dispatchers.Main.immediate, so the map is only touched
     * on the main thread.
     */
    private val listeners: MutableMap<String, DownloadListener> = mutableMapOf()
    /**
     * Passed to DownloadManager as its download executor, so it has one thread per available
     * processor (8 on an 8-core device). The threads are daemons, so they do not keep the process
     * alive.
     */
    private val executors by lazy {
        Executors.newFixedThreadPool(
            Runtime.getRuntime().availableProcessors()
        ) { r -> Thread(r, "DownloadHelper:Cache").apply { isDaemon = true } }
    }
    /**
     * Gives the same key for the same URL, so index lookups, removal and the cache key all agree
     * for that URL.
     */
    private var keyGenerator: (url: String) -> String = { KeyGenerator.generate(it) }

    /**
     * Started as soon as the object loads, so the handler below always has a live looper. Add
     * requests and manager callbacks run here one at a time, in the order they were posted.
     */
    private val handlerThread = HandlerThread("DownloadHelper:Add").apply {
        isDaemon = true
        start()
    }
    private val handler = Handler(handlerThread.looper)
    /**
     * SupervisorJob keeps one failed launch, such as a transfer, from cancelling the monitor loop
     * or other work in the scope.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    /**
     * One listener instance, registered once when the manager is first built.
     */
    private val listener by lazy { DownloadStateListener() }

    /** 监听缓存间隔 */
    var cacheCheckInterval = 2000L


    /** 移除下载任务 */
    @JvmStatic
    fun removeDownload(url: String) {
        // Runs off the caller's thread because the index lookup can hit the database. Keys with no
        // index entry are skipped.
        scope.launch {
            val key = generateKey(url)
            val manager = downloadManager ?: return@launch
            val download = manager.downloadIndex.getDownload(key)
            if (download != null) {
                logInfo("删除下载任务: $key")
                manager.removeDownload(key)
            }
        }
    }

    /** 添加新下载任务 */
    @JvmStatic
    fun addDownload(url: String, targetPath: String, autoRemoveWhenComplete: Boolean) {
        // Only posts to the handler thread, so the caller never blocks on the file check, the
        // index read or the database insert.
        handler.post {
            addDownloadSafely(url, targetPath, autoRemoveWhenComplete)
        }
    }

    /** 添加下载任务 */
    private fun addDownloadSafely(
        url: String,
        targetPath: String,
        autoRemoveWhenComplete: Boolean,
    ) {
        // Catches Exception, so an IOException from the index does not escape into the handler
        // thread's looper.
        try {
            addDownloadInternal(url, targetPath, autoRemoveWhenComplete)
        } catch (t: Exception) {
            logDebug("添加下载任务失败", t)
        }
    }

    /** 添加下载监听器 */
    @JvmStatic
    fun addDownloadListener(tag: String, listener: DownloadListener) {
        // The change happens asynchronously, so a notification sent just after this call may not
        // reach the new listener yet.
        scope.launch {
            withContext(Dispatchers.Main.immediate) {
                listeners[tag] = listener
            }
        }
    }

    /** 删除下载监听器 */
    @JvmStatic
    fun removeDownloadListener(tag: String) {
        scope.launch {
            withContext(Dispatchers.Main.immediate) {
                listeners.remove(tag)
            }
        }
    }

    /** 删除所有下载任务 */
    fun removeAllDownloads() {
        scope.launch {
            downloadManager?.removeAllDownloads()
        }
    }


    /** 获取缓存 */
    @Synchronized
    fun getCache(context: Context): Cache {
        // The `!!` holds because initialize always leaves cache set or throws first.
        initialize(context)
        return cache!!
    }

    /** 获取下载管理器 */
    @JvmStatic
    @Synchronized
    fun getDownloadManager(context: Context): DownloadManager {
        initialize(context)
        return downloadManager!!
    }

    /** 初始化 */
    @Synchronized
    fun initialize(
        context: Context,
        dir: File = File(context.applicationContext.filesDir, "download_cache")
    ) {
        // Each of the three parts is built only if still null, so calling this again, or with a
        // different dir after the cache exists, has no effect. The method is synchronized, so
        // concurrent first calls do not create two SimpleCache instances on the same folder.
        if (databaseProvider == null) {
            databaseProvider = StandaloneDatabaseProvider(context)
        }
        if (cache == null) {
            val cacheEvictor = NoOpCacheEvictor()
            cache = SimpleCache(dir, cacheEvictor, databaseProvider!!)
        }
        // The monitor starts only here, when the manager is first built, so there is at most one
        // monitoring loop.
        if (downloadManager == null) {
            val okHttpClient = OkHttpClient().newBuilder()
                .retryOnConnectionFailure(true) // 断线重试
                .connectTimeout(8000, TimeUnit.MILLISECONDS)
                .readTimeout(8000, TimeUnit.MILLISECONDS)
                .build()
            val dataSourceFactory: OkHttpDataSource.Factory =
                OkHttpDataSource.Factory(okHttpClient)
            val manager =
                DownloadManager(context, databaseProvider!!, cache!!, dataSourceFactory, executors)
            manager.apply {
                // Downloads wait while there is no network and continue when it returns.
                requirements = Requirements(Requirements.NETWORK)
                // Limits active transfers to 5; further requests stay queued.
                maxParallelDownloads = 5
                // Clears any global stop reason, so downloads kept in the index start again after
                // a restart.
                resumeDownloads()
            }
            manager.addListener(listener)
            downloadManager = manager
            startCacheMonitoring()
        }
    }

    private fun logDebug(msg: String, t: Throwable?) {
        Logger.debug("DownloadHelper", msg, t)
    }

    private fun logWarn(msg: String, t: Throwable? = null) {
        Logger.warn("DownloadHelper", msg, t)
    }

    private fun logInfo(msg: String, t: Throwable? = null) {
        Logger.info("DownloadHelper", msg, t)
    }


    /** 添加下载任务 */
    @Throws(IOException::class)
    private fun addDownloadInternal(
        url: String,
        targetPath: String,
        autoRemoveWhenComplete: Boolean,
    ) {
        val key = generateKey(url)
        val downloadManager = downloadManager ?: return

        // 检查目标文件是否存在
        val targetFile = File(targetPath)
        // An existing non-empty file counts as finished: its index entry is removed and listeners
        // get progress 1 and then code 10, without reading any cache. An empty file is downloaded
        // again.
        if (targetFile.exists() && targetFile.length() > 0) {
            logInfo("文件存在, 无需下载: $targetFile")
            // Launches its own coroutine, so the removal may finish after the notifications below.
            removeDownload(url)
            scope.launch {
                notifyBuffering(url, 1f)
                delay(100)
                // 通知已转储完成
                notifyStateChanged(url, 10)
            }
            return
        }

        // 排队或下载中的任务不重复添加, 已完成的任务直接转储
        val download = downloadManager.downloadIndex.getDownload(key)
        val state = download?.state
        logInfo("下载任务状态: $state")
        // A null state, when the index has no entry for this key, falls into the else branch and
        // starts a new download.
        when (state) {
            Download.STATE_QUEUED, Download.STATE_DOWNLOADING -> {
                logInfo("下载中: $key")
            }

            // A completed download is not fetched again; its cached bytes are copied to the path
            // already stored in its DownloadTask row.
            Download.STATE_COMPLETED -> {
                scope.launch { transfer(url) }
            }

            else -> {
                // 启动下载
                logInfo("添加下载任务: $key")
                // The request id and the custom cache key are both the generated key, which lets
                // transfer and processDownloadStateChanged find both the row and the cached
                // content by that key.
                val downloadRequest =
                    DownloadRequest.Builder(key, Uri.parse(url)).setCustomCacheKey(key).build()
                downloadManager.addDownload(downloadRequest)
                // Blocks the handler thread until the row is written. The row starts with
                // contentLength -1 and state QUEUED, and it is the targetPath stored here that
                // transfer later uses.
                runBlocking {
                    val task = DownloadTask(
                        key = key,
                        url = url,
                        targetPath = targetPath,
                        contentLength = -1,
                        autoRemoveWhenComplete = autoRemoveWhenComplete,
                        state = Download.STATE_QUEUED
                    )
                    DownloadProvider.getOrCreate().downloadDao().insert(task)
                }
            }
        }
    }

    /**
     * Any exception while copying is reported to listeners as STATE_FAILED with that exception,
     * and a partly written target file is deleted.
     */
    private suspend fun transfer(url: String) {
        try {
            if (url.isEmpty()) {
                logInfo("url为空")
                return
            }
            // 获取任务信息
            val key = generateKey(url)
            // The target path comes from the database row, not from the caller, so a URL that was
            // never added through addDownloadInternal cannot be copied.
            val task = DownloadProvider.getOrCreate().downloadDao().findByKey(key)
            logInfo("开启转储任务: key=$key, task=$task")
            if (task == null) {
                logWarn("任务不存在, 无法转储")
                return
            } else if (task.targetPath.isEmpty()) {
                logInfo("targetPath为空")
                return
            }

            val targetFile = File(task.targetPath)

            // 如果下载完成但是没有转移完成, 那么此时开始转移
            val cache = getCache(InnerProvider.context)
            val metadata = cache.getContentMetadata(key)
            val contentLength = ContentMetadata.getContentLength(metadata)
            // Copies only when the whole range from 0 to the stored content length is in the
            // cache; otherwise it returns without notifying anyone.
            val isCached = cache.isCached(key, 0, contentLength)
            logInfo("文件已缓存但未转储: isCached: $isCached, contentLength=$contentLength")
            if (!isCached) {
                return
            }

            // 通知开始转储
            notifyStateChanged(url, 8)
            val startTime = SystemClock.elapsedRealtime()
            logInfo("开始转储文件: $targetFile")
            // Creates missing parent folders; outputStream truncates any existing file at the
            // path.
            targetFile.parentFile?.takeIf { !it.exists() }?.mkdirs()
            targetFile.outputStream().use { fos ->
                val dataSourceFactory = CacheDataSource.Factory()
                    .setCache(cache)
                    .createDataSource()
                try {
                    // No upstream source is set, so reading comes only from the cache. The URI is
                    // the key string itself, which the default cache key lookup turns back into
                    // the key the download was stored under.
                    dataSourceFactory.open(DataSpec(Uri.parse(key)))
                    val buff = ByteArray(1024 * 1024)
                    var count: Int
                    // Copies in 1 MiB chunks until read returns -1 at end of data.
                    while ((dataSourceFactory.read(buff, 0, buff.size).also { count = it }) != -1) {
                        fos.write(buff, 0, count)
                    }
                } catch (e: Exception) {
                    // Removes the partial file, then rethrows so the outer catch reports
                    // STATE_FAILED.
                    targetFile.delete()
                    throw e
                } finally {
                    dataSourceFactory.close()
                }
                logInfo("转储完成, 耗时: ${SystemClock.elapsedRealtime() - startTime} ms")
                // 通知转储完成
                notifyStateChanged(url, 10)
                notifyBuffering(url, 1f)

                // 如果开启自动清理, 则清理缓存
                if (task.autoRemoveWhenComplete) {
                    // Removing the download also removes its cached data, so a later transfer for
                    // this URL finds nothing cached, while the copied file stays in place.
                    removeDownload(url)
                    logInfo("自动删除任务")
                }
            }
        } catch (t: Exception) {
            logDebug("转储异常", t)
            notifyStateChanged(url, Download.STATE_FAILED, t)
        }
    }

    /** 生成key */
    fun generateKey(url: String): String {
        return keyGenerator.invoke(url)
    }

    /** 发送缓存进度 */
    private suspend fun notifyBuffering(url: String, bufferedPercent: Float) {
        // Progress is capped at 1 before it is sent, so 1.2 is reported as 1.0.
        withContext(Dispatchers.Main.immediate) {
            listeners.forEach {
                it.value.onProgress(url, bufferedPercent.coerceAtMost(1f))
            }
        }
    }

    /** 发送状态变化 */
    private suspend fun notifyStateChanged(url: String, state: Int, t: Exception? = null) {
        withContext(Dispatchers.Main.immediate) {
            listeners.forEach {
                it.value.onStateChanged(url, state, t)
            }
        }
    }

    /** 下载状态监听器 */
    private class DownloadStateListener : DownloadManager.Listener {
        /**
         * May be called for any download change; the real work is posted to the handler thread so
         * it runs in order with add requests.
         */
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            logInfo(
                "onDownloadChanged: download: state=${download.state}, downloaded=${download.bytesDownloaded} , downloadPrecent=${download.percentDownloaded}, finalException:",
                finalException
            )

            // Throwable is caught so that a database or notify error does not end the handler
            // thread.
            handler.post {
                try {
                    processDownloadStateChanged(download, finalException)
                } catch (t: Throwable) {
                    logDebug("onDownloadChanged:", t)
                }
            }
        }
    }

    /** 下载状态变化 */
    @Throws(InterruptedException::class)
    private fun processDownloadStateChanged(download: Download, finalException: Exception?) {
        // Blocks the handler thread while the row is read and rewritten. Downloads with no row,
        // such as ones added elsewhere, are ignored.
        runBlocking {
            val downloadDao = DownloadProvider.getOrCreate().downloadDao()
            val task = downloadDao.findByKey(download.request.id)
            logInfo("processDownloadStateChanged: download: state=${download.state}, downloaded=${download.bytesDownloaded} , downloadPrecent=${download.percentDownloaded}, task: $task")
            if (task == null) {
                return@runBlocking
            }
            val url = download.request.uri.toString()

            // Every state other than completed rewrites the row with the manager's state and
            // content length, then forwards that state and any final exception to listeners.
            if (download.state != Download.STATE_COMPLETED) {
                // 非完成状态, 需要更新数据库的 state 字段
                downloadDao.insert(
                    DownloadTask(
                        key = task.key,
                        url = task.url,
                        targetPath = task.targetPath,
                        contentLength = download.contentLength,
                        autoRemoveWhenComplete = task.autoRemoveWhenComplete,
                        state = download.state
                    )
                )
                notifyStateChanged(url, download.state, finalException)
                return@runBlocking
            }

            // 任务已是完成状态则不再重复处理
            if (task.state == Download.STATE_COMPLETED) {
                // Repeated completion callbacks do nothing, so the copy starts only once per row.
                // A later call to addDownload for the same URL can still start it again through
                // the COMPLETED branch.
                return@runBlocking
            } else {
                // 更新状态为 COMPLETED
                downloadDao.insert(
                    DownloadTask(
                        key = task.key,
                        url = task.url,
                        targetPath = task.targetPath,
                        contentLength = download.contentLength,
                        autoRemoveWhenComplete = task.autoRemoveWhenComplete,
                        state = Download.STATE_COMPLETED
                    )
                )
            }
            // 下载完成, 开始制备转储缓存到下载路径
            scope.launch {
                transfer(url)
            }
        }
    }


    /** 启动缓存监听 */
    private fun startCacheMonitoring() {
        // Loops until the scope is cancelled. The loop catches nothing, so an exception from the
        // index ends monitoring for good.
        cacheMonitorJob = scope.launch {
            val manager = downloadManager ?: return@launch
            while (true) {
                // Only entries in the downloading state are read, so queued or completed downloads
                // produce no progress here. use closes the cursor on every pass.
                manager.downloadIndex.getDownloads(Download.STATE_DOWNLOADING).use { cursor ->
                    for (i in 0 until cursor.count) {
                        cursor.moveToPosition(i)
                        val download = cursor.download
                        // 提取URL和缓存进度
                        val url = download.request.uri.toString()
                        // percentDownloaded runs from 0 to 100, so 42.5 is sent as 0.425.
                        notifyBuffering(url, download.percentDownloaded / 100f)
                    }
                }
                // The interval is read on every pass, so a change to cacheCheckInterval takes
                // effect on the next wait.
                delay(cacheCheckInterval)
            }
        }
    }

}
