/*
 * Provides a base for player view models that builds media items from path strings and routes
 * single or paired audio loading into setMediaItems from the PlaybackController contract.
 * Subclasses must supply the position, duration and playback-state streams. The view model
 * releases the player when it is cleared.
 */
package com.garritia.simple_player.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

import com.garritia.base.BaseViewModel

import config.DebugConfig

import player.PlaybackController

/**
 * 媒体播放器核心ViewModel
 */
abstract class AbsPlayerViewModel : BaseViewModel(), PlaybackController {

    companion object {
        const val TAG = "AbsPlayerViewModel"

        @JvmField
        val DEBUG = DebugConfig.isDebug()

        fun createMediaItem(url: String, title: String? = null, artist: String? = null): MediaItem {
            // 处理 asset 文件路径
            val finalUrl = if (url.startsWith("asset:")) {
                "file:///android_asset/${url.substring("asset:".length)}"
            } else {
                url
            }

            return MediaItem.Builder()
                .setUri(finalUrl)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(title)
                        .setArtist(artist)
                        .build()
                )
                .build()
        }

        /** 是否为允许处理的播放状态（状态 1、2、4 返回 false） */
        @JvmStatic
        fun checkAllowedState(state: Int): Boolean {
            // Only states 1, 2 and 4 give false. Every other value, including any unknown one,
            // gives true.
            return when (state) {
                1,
                2,
                4 -> false

                else -> true
            }
        }
    }


    /**
     * Read from the runtime class at construction, so each subclass logs under its own simple name
     * rather than the base name.
     */
    @JvmField
    var logTag = getTagName()

    /**
     * 播放进度（当前播放位置）
     */
    abstract val position: LiveData<Long>

    /**
     * 播放总时长
     */
    abstract val duration: LiveData<Long>

    /**
     * 播放状态
     */
    abstract val playbackState: LiveData<Int>

    /**
     * 播放速度（每次返回新的固定为1.0的LiveData）
     */
    open val playbackSpeed: LiveData<Float>
        get() = MutableLiveData<Float>(1.0f)


    /** 加载单路音频 */
    fun loadSingleAudio(path: String) {
        setMediaItems(createMediaItem(path))
    }

    /** 加载双路音频：mic 与 speaker 各一路 */
    fun loadDoubleAudio(micPath: String, speakerPath: String) {
        setMediaItems(createMediaItem(micPath), createMediaItem(speakerPath))
    }

    /** Runs the block now on the main thread, else posts it there. */
    fun runOnMainThread(block: () -> Unit) {
        // Off the main thread, the block is posted to a new Handler on the main looper. It then
        // runs later, and the caller does not wait for it.
        if (isMainThread()) block() else Handler(Looper.getMainLooper()).post(block)
    }

    /**
     * 返回当前类名称（便于调试）
     */
    fun getTagName() = this::class.java.simpleName

    /**
     * release() comes after super.onCleared(), so the player is freed whenever the view model is
     * discarded.
     */
    override fun onCleared() {
        super.onCleared()
        release()
    }
}
