/*
 * Drives two players in step: the one inherited from SinglePlayerViewModel and an inner BasePlayer
 * whose log tag ends in "_2". Each control call goes to the parent first and then to the inner
 * player. The inner player's listener feeds three private LiveData fields, skipping unchanged
 * values. Three MediatorLiveData overrides combine the parent's streams with these fields through
 * the companion merge functions, so observers see a single state, position and duration.
 */
package com.garritia.simple_player.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem

import kotlin.math.max

import logging.Logger

import player.BasePlayer
import player.PlaybackController

/**
 * 同时控制两个播放器的ViewModel，对外提供两个播放器合并后的播放状态、进度和时长
 * @param context 传入的上下文
 * @param tag 日志标签，第二个播放器使用 tag + "_2"
 */
class DoublePlayerViewModel(
    context: Context,
    tag: String
) : SinglePlayerViewModel(context, tag) {

    // 第二个播放器的播放状态、进度和时长
    private val innerPlaybackState = MutableLiveData<Int>(1)
    /**
     * These inner fields are declared before the mediators below. A mediator built on the main
     * thread adds them as sources during its own initialisation, so they must already exist.
     */
    private val innerPosition = MutableLiveData<Long>(0L)
    private val innerDuration = MutableLiveData<Long>(0L)

    //播放时长
    override val duration: MutableLiveData<Long> = object : MediatorLiveData<Long>() {
        // These hold the last value from each source. Each stays null until its source emits, and
        // the merge then falls back to the other value.
        private var first: Long? = null
        private var second: Long? = null

        init {

            // Sources are registered only on the main thread. If the view model is built
            // elsewhere, the mediator emits nothing until the posted block runs.
            runOnMainThread {
                // The lambda ignores its argument and recomputes the value from both cached
                // fields.
                val block = { durationMs: Long? ->
                    setValue(mergeDuration(first, second))
                }
                addSource(getSuperDuration()) { durationMs1: Long ->
                    first = durationMs1
                    block.invoke(durationMs1)
                }
                addSource(innerDuration) { durationMs2: Long ->
                    second = durationMs2
                    block.invoke(durationMs2)
                }
            }
        }
    }


    //播放进度
    override val position: MutableLiveData<Long> = object : MediatorLiveData<Long>() {
        private var first: Long? = null
        private var second: Long? = null
        init {

            runOnMainThread {
                val block = { positionMs: Long? ->
                    setValue(mergePosition(first, second))
                }
                addSource(getSuperPosition()) { positionMs1: Long ->
                    first = positionMs1
                    block.invoke(positionMs1)
                }
                addSource(innerPosition) { positionMs2: Long ->
                    second = positionMs2
                    block.invoke(positionMs2)
                }
            }
        }
    }


    //播放状态
    override val playbackState: MutableLiveData<Int> = object : MediatorLiveData<Int>() {
        private var first: Int? = null
        private var second: Int? = null
        init {

            runOnMainThread {
                val block = { state: Int? ->
                    setValue(mergeState(first, second))
                }
                addSource(getSuperPlaybackState()) { state1: Int ->
                    first = state1
                    block.invoke(state1)
                }
                addSource(innerPlaybackState) { state2: Int ->
                    second = state2
                    block.invoke(state2)
                }
            }
        }
    }

    /**
     * These start at the inner LiveData's initial values (1, 0, 0). As a result, a first report
     * equal to those values is not pushed.
     */
    private var state = 1
    private var pendingPosition = 0L
    private var pendingDuration = 0L

    /**
     * 更新duration
     */
    private fun updateDuration(durationMs: Long) {
        if (DEBUG) Logger.info(logTag, "setPlayDuration: durationMs=$durationMs, mPendingDuration=$pendingDuration")
        // Only a changed duration is pushed, so repeated identical reports do not wake the
        // mediator.
        if (pendingDuration != durationMs) {
            pendingDuration = durationMs
            setValueSafely(innerDuration, durationMs)
        }
    }

    /**
     * 更新进度
     */
    private fun updatePosition(positionMs: Long) {
        if (DEBUG) Logger.debug(logTag, "DoublePlayerViewModel#setPlayDuration: positionMs=$positionMs, mPendingPosition=$pendingPosition")
        if (pendingPosition != positionMs) {
            pendingPosition = positionMs
            setValueSafely(innerPosition, positionMs)
        }
    }

    /**
     * 更新state
     */
    private fun updateState(target: Int) {
        if (state != target) {
            state = target
            // The state field is updated at once, but the LiveData write happens on the main
            // thread, possibly later.
            runOnMainThread {
                this@DoublePlayerViewModel.innerPlaybackState.setValue(target)
            }
        }
    }

    /**
     * Each listener callback feeds the update methods above. One position callback updates both
     * position and duration.
     */
    private val innerPlayer: PlaybackController = BasePlayer(context, false, object : PlaybackController.PlayerListener {
        override fun onPlaybackStateUpdated(state: Int) {
            this@DoublePlayerViewModel.updateState(state)
        }

        override fun onPositionChanged(currentTimeMs: Long, durationMs: Long) {
            this@DoublePlayerViewModel.updatePosition(currentTimeMs)
            this@DoublePlayerViewModel.updateDuration(durationMs)
        }
    }, "${tag}_2")


    /**
     * These helpers return the parent's LiveData. Reading duration, position or playbackState
     * directly here would resolve to the overriding mediators themselves.
     */
    private fun getSuperDuration(): LiveData<Long> {
        return super.duration
    }

    private fun getSuperPosition(): LiveData<Long> {
        return super.position
    }

    private fun getSuperPlaybackState(): LiveData<Int> {
        return super.playbackState
    }

    override fun setMediaItems(vararg mediaItems: MediaItem) {
        // Exactly two items are required, and any other count is ignored with no effect. This
        // means loadSingleAudio does nothing on this class. The first item goes to the parent
        // player, the second to the inner one.
        if (mediaItems.size != 2) return
        super.setMediaItems(mediaItems[0])
        innerPlayer.setMediaItem(mediaItems[1])

    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        super.setPlayWhenReady(playWhenReady)
        innerPlayer.setPlayWhenReady(playWhenReady)
    }

    override fun pause() {
        super.pause()
        innerPlayer.pause()
    }

    override fun play() {
        super.play()
        innerPlayer.play()
    }

    override fun release() {
        super.release()
        innerPlayer.release()
    }

    /**
     * Both players seek to the same position.
     */
    override fun seekTo(value: Long) {
        super.seekTo(value)
        innerPlayer.seekTo(value)
    }

    override fun setPlaybackSpeed(speed: Float) {
        super.setPlaybackSpeed(speed)
        innerPlayer.setPlaybackSpeed(speed)
    }


    // 状态合并（处理双播放源逻辑）
    companion object {

        /**
         * If the two states are equal, that state is returned, which is null when both are null.
         * If one state is null, the other is returned. If either state is 3 (and they differ), the
         * result is 2: (3,4) gives 2. The pairs (4,5) and (5,4) give 5. Otherwise the larger state
         * wins: (2,4) gives 4.
         */
        private fun mergeState(first: Int?, second: Int?): Int? {
            Logger.debug(AbsPlayerViewModel.TAG, "状态合并-播放状态: 状态1: ${first?.let { PlaybackController.stateName(it) }}, 状态2: ${second?.let { PlaybackController.stateName(it) }}")
            return when {
                first == second -> first
                first == null -> second
                second == null -> first
                first == 3 || second == 3 -> 2
                first == 4 && second == 5 -> 5
                first == 5 && second == 4 -> 5
                else -> max(first, second)
            }
        }

        private fun mergePosition(first: Long?, second: Long?): Long {
            if (AbsPlayerViewModel.DEBUG) Logger.debug(AbsPlayerViewModel.TAG, "状态合并-播放进度: 进度1: $first, 进度2: $second")
            // With both positions present the larger wins, so (1200, 900) gives 1200. With one
            // present, that one is used, so (null, 900) gives 900. With neither present, the
            // result is 0.
            return first?.let { f -> second?.let { max(f, it) } } ?: first ?: second ?: 0
        }

        private fun mergeDuration(first: Long?, second: Long?): Long {
            if (AbsPlayerViewModel.DEBUG) Logger.debug(AbsPlayerViewModel.TAG, "状态合并-播放时长: 时长1: $first, 时长2: $second")
            // This uses the same rule as mergePosition, so (3000, 5000) gives 5000 and (null,
            // null) gives 0.
            return first?.let { f -> second?.let { max(f, it) } } ?: first ?: second ?: 0
        }
    }
}
