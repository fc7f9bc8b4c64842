package com.garritia.simple_player.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import player.BasePlayer
import player.PlaybackController

/**
 * 单个播放器的ViewModel：命令交给一个BasePlayer，它的状态、进度和时长以LiveData提供
 * @param context 传入的上下文
 * @param tag 日志标签
 */
open class SinglePlayerViewModel(
    context: Context,
    tag: String
) : AbsPlayerViewModel() {

    private val playerState = MutableLiveData<Int>(1)
    private val playerPosition = MutableLiveData<Long>(0L)
    private val playerDuration = MutableLiveData<Long>(0L)

    override val playbackState: LiveData<Int>
        get() = playerState

    override val position: LiveData<Long>
        get() = playerPosition

    override val duration: LiveData<Long>
        get() = playerDuration

    private val player: PlaybackController = BasePlayer(context, false, object : PlaybackController.PlayerListener {
        override fun onPlaybackStateUpdated(state: Int) {
            setValueSafely(playerState, state)
        }

        override fun onPositionChanged(positionMs: Long, durationMs: Long) {
            setValueSafely(playerPosition, positionMs)
            setValueSafely(playerDuration, durationMs)
        }
    }, tag)

    override fun setMediaItems(vararg mediaItems: MediaItem) {
        player.setMediaItems(*mediaItems)
    }

    override fun setMediaItem(mediaItem: MediaItem) {
        player.setMediaItem(mediaItem)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        player.setPlayWhenReady(playWhenReady)
    }

    override fun pause() {
        player.pause()
    }

    override fun play() {
        player.play()
    }

    override fun release() {
        player.release()
    }

    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    override fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
    }
}
