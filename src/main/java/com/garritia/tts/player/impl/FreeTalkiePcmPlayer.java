/*
 * Plays queued TTS entries one at a time by handing each entry's file to a FreeTalkie send queue
 * built for a device address, and reports start, stop and error to the playback status listener.
 * handlePlay enqueues the head of playlist and stores the returned session id on it. Send-queue
 * callbacks are posted onto mHandler and checked against that id, so only the head entry reacts to
 * them. A play end, or an end timeout, leads to MSG_TTS_NEXT, which drops the head and schedules
 * the next MSG_TTS_PLAY 200 ms later. setMac has to run before anything plays, because handlePlay
 * returns early while no send queue exists.
 */
package com.garritia.tts.player.impl;

import android.text.TextUtils;

import com.garritia.tts.entity.TTSEntity;
import com.garritia.tts.player.IPcmPlaybackStatusListener;
import com.garritia.tts.player.IPcmPlayer;

import player.base.PlayCallback;

import tws.iflytek.free.talkie.FreeTalkieTtsSendQueue;

import log.AppLogger;

public final class FreeTalkiePcmPlayer extends AbsPcmPlayer {

    private static final String TAG = "FreeTalkiePcmPlayer";

    /**
     * Built by setMac for one device address, replaced on each later setMac, and released and set
     * to null by the serialized destroy.
     */
    private FreeTalkieTtsSendQueue mSendQueue;
    /**
     * Receives send-queue events on whatever thread the queue uses; each body is posted to
     * mHandler so it runs in order with the message handlers that read and change playlist and
     * isPlaying.
     */
    private final PlayCallback mPlayListener = new PlayCallback() {
        @Override
        public void onSendTimeout(int sessionId) {
            postPlaybackCallback(() -> {
                AppLogger.logWarn(TAG, "FreeTalkie译文发送超时 sessionId=" + sessionId);
                // Only the head entry is failed when its session times out. A timeout for any
                // other session just sends MSG_TTS_PLAY again.
                if (!playlist.isEmpty() && playlist.get(0).getSessionId() == sessionId) {
                    failCurrentAndPlayNext(playlist.get(0), "FreeTalkie译文发送失败");
                } else {
                    mHandler.sendEmptyMessage(MSG_TTS_PLAY);
                }
            });
        }

        @Override
        public void onSendStart(int sessionId) {
        }

        @Override
        public void onSendEnd(int sessionId, int timeout) {
            postPlaybackCallback(() -> {
                mHandler.removeMessages(MSG_TTS_END_TIMEOUT);
                AppLogger.logDebug(TAG, "FreeTalkie译文发送完成 sessionId=" + sessionId);
            });
        }

        @Override
        public void onPlayStart(int sessionId, int timeout) {
            postPlaybackCallback(() -> {
                if (!playlist.isEmpty() && mPlaybackStatusListener != null) {
                    TTSEntity entity = playlist.get(0);
                    if (entity.getSessionId() == sessionId) {
                        mPlaybackStatusListener.onStart(entity);
                    }
                }
            });
        }

        @Override
        public void onPlayEnd(int sessionId, int timeout) {
            postPlaybackCallback(() -> {
                // An end for any session other than the head's is ignored, so a late end from an
                // entry already removed cannot skip the current one.
                if (!playlist.isEmpty() && playlist.get(0).getSessionId() == sessionId) {
                    mHandler.removeMessages(MSG_TTS_END_TIMEOUT);
                    isPlaying = false;
                    mHandler.sendEmptyMessage(MSG_TTS_NEXT);
                }
            });
        }
    };

    @Override
    public void setNeedChangePlayPipe(boolean isNeed) {
    }

    @Override
    public void destroy() {
        AppLogger.logDebug(TAG, "请求销毁FreeTalkie播放器");
        // Posted at the front of the queue so teardown runs on the playback thread ahead of
        // already queued play or callback messages.
        mHandler.postAtFrontOfQueue(this::destroyOnPlaybackThread);
    }

    @Override
    public void handleClear() {
        // The send queue is stopped and a pending play is cancelled before the base class clear
        // runs.
        stopInternal();
        super.handleClear();
    }

    @Override
    public void handleClearOne(int source) {
        stopInternal();
        super.handleClearOne(source);
    }

    @Override
    public void handlePlay() {
        // Returns while an entry is in flight; the next attempt comes from a MSG_TTS_PLAY sent
        // after the current entry ends or fails.
        if (playlist.isEmpty() || isPlaying || mSendQueue == null) {
            return;
        }

        TTSEntity entity = playlist.get(0);
        String fileName = entity.getFileName();
        if (TextUtils.isEmpty(fileName)) {
            failCurrentAndPlayNext(entity, "FreeTalkie译文文件路径为空");
            return;
        }

        // A negative session id means the file could not be queued, so the entry is failed and the
        // next one is tried.
        int sessionId = mSendQueue.enqueue(fileName, 0);
        if (sessionId < 0) {
            failCurrentAndPlayNext(entity, "FreeTalkie译文发送入队失败");
            return;
        }

        entity.setSessionId(sessionId);
        isPlaying = true;
    }

    @Override
    public void handleTTSEndTimeout(int sessionId, int token) {
        // Treats the timeout as a device-reported end by going through onPlayEnd, so it only
        // advances when sessionId still matches the head.
        mPlayListener.onPlayEnd(sessionId, token);
    }

    @Override
    public void handleTTSNext() {
        if (!playlist.isEmpty()) {
            TTSEntity remove = playlist.remove(0);
            IPcmPlaybackStatusListener listener = mPlaybackStatusListener;
            if (listener != null) {
                listener.onStop(remove);
            }
        }
        // The 200 ms gap applies even when the list is empty; handlePlay then just returns.
        mHandler.sendEmptyMessageDelayed(MSG_TTS_PLAY, 200);
    }

    @Override
    public void handleTTSStop() {
        stopInternal();
    }

    @Override
    public void handleTTSStopOne(int source) {
        stopInternal();
    }

    @Override
    public String childTag() {
        return TAG;
    }

    @Override
    public void setMac(String mac) {
        super.setMac(mac);
        if (mSendQueue != null) {
            mSendQueue.release();
        }
        // The old queue is released before a new one is built for the new address and given the
        // same listener.
        mSendQueue = new FreeTalkieTtsSendQueue(mac);
        mSendQueue.setListener(mPlayListener);
    }

    private void destroyOnPlaybackThread() {
        AppLogger.logDebug(TAG, "开始串行销毁FreeTalkie播放器");
        super.destroy();
        if (mSendQueue != null) {
            mSendQueue.release();
            mSendQueue = null;
        }
    }

    private void stopInternal() {
        // Drops a pending MSG_TTS_PLAY so a stop is not followed by a queued play.
        mHandler.removeMessages(MSG_TTS_PLAY);
        if (mSendQueue != null) {
            mSendQueue.stopSending();
        }
        isPlaying = false;
    }

    /**
     * Removes index 0 without checking, so entity must be the head of playlist; every caller
     * passes playlist.get(0).
     */
    private void failCurrentAndPlayNext(TTSEntity entity, String errorMessage) {
        AppLogger.logWarn(TAG, errorMessage);
        isPlaying = false;
        playlist.remove(0);
        if (mPlaybackStatusListener != null) {
            mPlaybackStatusListener.onStop(entity);
        }
        if (mPlaybackStatusListener != null) {
            mPlaybackStatusListener.onError(entity, IPcmPlayer.ERROR_CODE_IO);
        }
        // Clearing first leaves a single MSG_TTS_PLAY pending.
        mHandler.removeMessages(MSG_TTS_PLAY);
        mHandler.sendEmptyMessage(MSG_TTS_PLAY);
    }

    private void postPlaybackCallback(Runnable runnable) {
        // Handler.post returns false when its looper is exiting, so callbacks that arrive after
        // teardown are logged and dropped.
        if (!mHandler.post(runnable)) {
            AppLogger.logDebug(TAG, "忽略已销毁播放器的FreeTalkie回调");
        }
    }
}
