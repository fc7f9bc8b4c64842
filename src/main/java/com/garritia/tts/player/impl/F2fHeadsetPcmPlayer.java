/*
 * Plays queued PCM files through a headset, one at a time. playImpl starts the queue head with the
 * headset manager and stores the returned session id on the entity. The manager's callbacks then
 * match that id and the sender type against the head: they report the start, arm a 10-second end
 * fallback once sending finishes, and on play end post NEXT. NEXT removes the head, reports onStop
 * and schedules the next PLAY. isPlaying keeps a second file from starting while one is in
 * progress.
 */
package com.garritia.tts.player.impl;

import android.os.Message;
import android.text.TextUtils;

import com.garritia.tts.entity.TTSEntity;
import com.garritia.tts.player.IPcmPlaybackStatusListener;
import com.garritia.tts.player.IPcmPlayer;

import java.io.File;

import audio.headset.HeadsetPlayManager;

import player.base.PlayCallback;

import log.AppLogger;

/**
 * 耳机播放声音
 */
public class F2fHeadsetPcmPlayer extends AbsPcmPlayer {
    private static final String TAG = "F2fHeadsetPcmPlayer";
    private final HeadsetPlayManager mHeadsetPlayManager;
    /**
     * Callbacks from the headset manager. Each one compares the event only against the head of the
     * queue.
     */
    private final PlayCallback mHeadsetPlayListener = new PlayCallback() {

        @Override
        public void onPlayStart(int sessionId, int senderType) {
            if (mPlaybackStatusListener == null) {
                return;
            }
            if (playlist.isEmpty()) {
                AppLogger.logVerbose(TAG, "播放开始，但是列表为空");
                return;
            }

            // Sender type 1 maps to source 1, and any other value maps to source 2; for example, 0
            // gives 2.
            int source = senderType == 1 ? 1 : 2;
            TTSEntity entity = playlist.get(0);
            // Events for another session or source are ignored, so a stale start never reaches the
            // listener.
            if ((entity.getSessionId() == sessionId) && entity.getSource() == source) {
                mPlaybackStatusListener.onStart(entity);
                AppLogger.logVerbose(TAG, "播放开始: " + entity.getTxt());
            }

        }

        @Override
        public void onPlayEnd(int sessionId, int senderType) {
            if (!playlist.isEmpty()) {
                int source = senderType == 1 ? 1 : 2;

                TTSEntity entity = playlist.get(0);
                int s = entity.getSource();
                if ((entity.getSessionId() == sessionId) && (s == source)) {
                    // Cancel the 10-second fallback armed in onSendEnd so the same end is not
                    // handled twice.
                    mHandler.removeMessages(MSG_TTS_END_TIMEOUT);
                    isPlaying = false;
                    mHandler.sendEmptyMessage(MSG_TTS_NEXT);
                    AppLogger.logVerbose(TAG, "播放结束: " + entity.getTxt());
                    return;
                }
            } else {
                AppLogger.logVerbose(TAG, "播放结束，但是列表为空");
                isPlaying = false;
                return;
            }
            // 数据不匹配重试
            mHandler.removeMessages(MSG_TTS_PLAY);
            mHandler.sendEmptyMessageDelayed(MSG_TTS_PLAY, 300);


        }

        @Override
        public void onSendEnd(int sessionId, int senderType) {
            AppLogger.logDebug(TAG, "onSendEnd: sessionId = [" + sessionId + "], source = [" + senderType + "]");

            // 发送结束
            mHandler.removeMessages(MSG_TTS_PLAY);

            // Restart the fallback. If no matching play end arrives within 10000 ms,
            // handleTTSEndTimeout replays onPlayEnd with this session id (arg1) and sender type
            // (arg2). Pending PLAY retries are dropped above first.
            mHandler.removeMessages(MSG_TTS_END_TIMEOUT);

            Message msg = mHandler.obtainMessage(MSG_TTS_END_TIMEOUT);
            msg.arg1 = sessionId;
            msg.arg2 = senderType;

            mHandler.sendMessageDelayed(msg, 10000);

        }

        @Override
        public void onSendStart(int sessionId) {
        }

        @Override
        public void onSendTimeout(int sessionId) {
            AppLogger.logDebug(TAG, "onSendTimeout: sessionId = [" + sessionId + "]");

            // The flag is cleared first so the next PLAY is not blocked. NEXT then drops the head
            // whose send timed out.
            isPlaying = false;
            if (playlist.isEmpty()) {
                return;
            }

            mHandler.sendEmptyMessage(MSG_TTS_NEXT);

        }
    };

    public F2fHeadsetPcmPlayer() {
        // The callbacks are registered here, in the constructor, so they are in place before any
        // caller can reach play().
        mHeadsetPlayManager = new HeadsetPlayManager();
        mHeadsetPlayManager.setListener(mHeadsetPlayListener);
    }

    @Override
    public String childTag() {
        return TAG;
    }

    @Override
    public void handlePlay() {
        playImpl();
    }

    @Override
    public void handleTTSStop() {
        stopImpl();
    }

    @Override
    public void handleTTSNext() {
        // The emptiness check is repeated under the lock. entity stays null if the list empties in
        // between, and onStop then receives null.
        if (!playlist.isEmpty()) {
            TTSEntity entity = null;
            synchronized (playlist) {
                if (!playlist.isEmpty()) {
                    entity = playlist.remove(0);
                }
            }
            // Read once into a local, so a concurrent destroy that nulls the field cannot cause a
            // null dereference here.
            IPcmPlaybackStatusListener listener = mPlaybackStatusListener;
            if (listener != null) {
                listener.onStop(entity);
            }

        }
        // PLAY is always rescheduled 200 ms later, even when the list is empty, in which case
        // playImpl just returns.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_TTS_PLAY), 200);
    }

    @Override
    public void handleTTSEndTimeout(int sessionId, int senderType) {
        // Runs on the handler thread and goes through the same head matching as a real play end.
        mHeadsetPlayListener.onPlayEnd(sessionId, senderType);
    }

    @Override
    public void handleTTSStopOne(int source) {
        // The source is not checked here: whatever is being sent is stopped, and the entry stays
        // in the queue.
        stopImpl();
    }

    /**
     * Has no effect for this player.
     */
    @Override
    public void setNeedChangePlayPipe(boolean enable) {

    }


    private void stopImpl() {
        if (mHeadsetPlayManager != null) {
            mHeadsetPlayManager.stopSend();
        }

        isPlaying = false;
    }

    private void playImpl() {
        if (playlist.isEmpty()) {
            AppLogger.logVerbose(TAG, "无数据向耳机播放");
            return;
        }

        // Only one file is sent at a time. The flag is cleared by a play end, a send timeout or a
        // stop.
        if (isPlaying) {
            AppLogger.logDebug(TAG, "正在播放中");
            return;
        }

        TTSEntity entity = playlist.get(0);

        AppLogger.logDebug(TAG, "准备播放: " + entity.getTxt());
        String path = entity.getFileName();
        // An entry without a file is dropped with onError(ERROR_CODE_IO), and PLAY is posted at
        // once to try the new head.
        if (TextUtils.isEmpty(path)) {
            // 没有音频文件，移出队列并回调错误
            synchronized (playlist) {
                if (!playlist.isEmpty()) {
                    playlist.remove(0);
                }
            }
            if (mPlaybackStatusListener != null) {
                mPlaybackStatusListener.onError(entity, IPcmPlayer.ERROR_CODE_IO);
            }
            mHandler.sendEmptyMessage(MSG_TTS_PLAY);
            return;
        }
        try {
            // Passes 0 as the second argument. A return of -1 is treated as a failed start.
            int sessionId = mHeadsetPlayManager.playMicFile(entity.getFileName(), 0);
            if (-1 == sessionId) {
                File file = new File(path);
                // If the file is missing, move on through NEXT, which removes the head with
                // onStop. If the file exists, retry the same head in 200 ms.
                if (!file.exists()) {
                    mHandler.sendEmptyMessage(MSG_TTS_NEXT);
                } else {
                    mHandler.sendEmptyMessageDelayed(MSG_TTS_PLAY, 200);
                }

                return;
            }
            // The session id is stored so the callbacks can match later events to this head.
            entity.setSessionId(sessionId);
            isPlaying = true;
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "playImpl err: ", e);
            // Any exception also skips to the next entry through NEXT.
            mHandler.sendEmptyMessage(MSG_TTS_NEXT);
        }

    }
}
