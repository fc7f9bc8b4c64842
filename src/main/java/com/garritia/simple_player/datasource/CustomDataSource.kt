/*
 * Builds Media3 data sources that read through DownloadHelper's cache, with an OkHttp-backed
 * source behind it for network reads. Each instance registers a listener with DownloadHelper,
 * keyed by its own hash code, that forwards download progress to the optional listener. close
 * removes that registration, so every instance should be closed. Cache keys come from
 * DownloadHelper.generateKey applied to the request URI.
 */
package com.garritia.simple_player.datasource

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import com.garritia.simple_player.offline.DownloadHelper
import com.garritia.simple_player.offline.DownloadListener
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class CustomDataSource(
    private val context: Context
) : DataSource.Factory, AutoCloseable {
    var listener: ProgressListener? = null

    fun interface ProgressListener {
        fun onProgress(url: String, progress: Float)
    }

    private var cacheKey: String? = null
    private var cachePath: String? = null
    /**
     * One client is shared by all sources this factory creates; it retries failed connections and
     * times out connects and reads after 8 seconds.
     */
    private val okHttpClient by lazy {
        OkHttpClient().newBuilder().retryOnConnectionFailure(true)
            .connectTimeout(8000, TimeUnit.MILLISECONDS)
            .readTimeout(8000, TimeUnit.MILLISECONDS)
            .build()
    }

    init {
        // 注册下载监听器
        DownloadHelper.addDownloadListener(
            "PlayerCache_${hashCode()}",
            object: DownloadListener {
                override fun onProgress(
                    url: String,
                    progress: Float
                ) {
                    listener?.onProgress(url, progress)
                }
            }
        )

    }

    override fun createDataSource(): DataSource {

        // DefaultDataSource sends network URIs through OkHttp and also serves local schemes such
        // as files and assets.
        val upstream = DefaultDataSource.Factory(context, OkHttpDataSource.Factory(okHttpClient)).createDataSource()
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(DownloadHelper.getCache(context))
            .setCacheKeyFactory { dataSpec ->
                DownloadHelper.generateKey(dataSpec.uri.toString())
            }
            .setUpstreamDataSourceFactory { upstream }
            .setCacheWriteDataSinkFactory(null)
            .createDataSource()
        return cacheDataSourceFactory
    }

    override fun close() {
        DownloadHelper.removeDownloadListener("PlayerCache_${hashCode()}")
        // Removes the download only when both key and path are set and the cached file exists and
        // is non-empty.
        if (!cacheKey.isNullOrEmpty() && !cachePath.isNullOrEmpty()) {
            val file = File(cachePath!!)
            if(file.exists() && file.length() > 0) {
                DownloadHelper.removeDownload(cacheKey!!)
            }
        }
    }

    companion object {
        var cacheEnabled: Boolean = true
    }
}
