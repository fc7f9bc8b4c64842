/*
 * Base for queue-driven PCM players. Each public request is posted as a message to a private
 * HandlerThread, and the handler dispatches each code to a shared step or a subclass step, so
 * queue changes and playback steps run one at a time in arrival order. The playlist is the shared
 * queue, and its head is the entry being played. A typical flow is: play() posts ADD_ENTITY, which
 * appends the entity and posts PLAY; the subclass then plays the head and later posts NEXT to drop
 * it and continue. contains, isEmpty and destroy run on the caller's thread and take the playlist
 * lock.
 */
package com.garritia.tts.player.impl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.garritia.tts.entity.TTSEntity;
import com.garritia.tts.player.IPcmPlaybackStatusListener;
import com.garritia.tts.player.IPcmPlayer;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;

/**
 * 抽象的播放器
 */
public abstract class AbsPcmPlayer implements IPcmPlayer {
    /**
     * Codes are derived from the baseline: 9 - 8 gives 1 for ADD_ENTITY, up to 9 - 1 gives 8 for
     * NEXT. All eight codes are distinct, and any other code goes to handleOtherMessage.
     */
    protected static final int MSG_BASELINE = 9;
    protected static final int MSG_TTS_ADD_ENTITY = MSG_BASELINE - 8;
    protected static final int MSG_TTS_PLAY = MSG_BASELINE - 7;
    protected static final int MSG_TTS_END_TIMEOUT = MSG_BASELINE - 6;
    protected static final int MSG_TTS_STOP = MSG_BASELINE - 5;
    protected static final int MSG_TTS_STOP_ONE = MSG_BASELINE - 4;
    protected static final int MSG_TTS_CLEAR = MSG_BASELINE - 3;
    protected static final int MSG_TTS_CLEAR_ONE = MSG_BASELINE - 2;
    protected static final int MSG_TTS_NEXT = MSG_BASELINE - 1;

    // 播放列表
    protected final List<TTSEntity> playlist = new ArrayList<>();
    /**
     * Bound to the looper of the thread started in the constructor, so all posted work runs there
     * in order.
     */
    protected final Handler mHandler;

    protected IPcmPlaybackStatusListener mPlaybackStatusListener;

    /**
     * Set by subclasses while an entry is being sent. It is written both from the handler thread
     * and from player callbacks.
     */
    protected boolean isPlaying = false;
    protected boolean mMixPlayer = false;
    public AbsPcmPlayer() {
        // childTag() is called here, before subclass fields are initialised, so overrides must
        // return a constant.
        HandlerThread thread = new HandlerThread(childTag()) ;
        thread.start();

        mHandler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                AppLogger.logDebug(childTag(), "handleMessage: msg: [" + msgToString(msg.what) + "]");
                switch (msg.what) {
                    case MSG_TTS_PLAY:
                        handlePlay();
                        break;
                    case MSG_TTS_STOP:
                        handleTTSStop();
                        break;
                    case MSG_TTS_NEXT:
                        handleTTSNext();
                        break;
                    case MSG_TTS_ADD_ENTITY:
                        handleAddEntity((TTSEntity) msg.obj);
                        break;
                    case MSG_TTS_END_TIMEOUT:
                        handleTTSEndTimeout(msg.arg1, msg.arg2);
                        break;
                    case MSG_TTS_STOP_ONE:
                        // STOP_ONE and CLEAR_ONE carry the source as a boxed Integer in obj, as
                        // posted by stop(int) and clear(int).
                        handleTTSStopOne((Integer) msg.obj);
                        break;
                    case MSG_TTS_CLEAR:
                        handleClear();
                        break;
                    case MSG_TTS_CLEAR_ONE:
                        handleClearOne((Integer) msg.obj);
                        break;
                    default:
                        handleOtherMessage(msg);
                        break;
                }
                // Returning false lets the Handler's own handleMessage run too, and a plain
                // Handler does nothing there.
                return false;
            }
        });

    }


    /**
     * Log label for a message code. Any unknown code, including a subclass code, prints as
     * MSG_BASELINE.
     */
    public static String msgToString(int msg) {
        switch (msg) {
            case MSG_TTS_ADD_ENTITY:
                return "MSG_TTS_ADD_ENTITY";
            case MSG_TTS_PLAY:
                return "MSG_TTS_PLAY";
            case MSG_TTS_END_TIMEOUT:
                return "MSG_TTS_END_TIMEOUT";
            case MSG_TTS_STOP:
                return "MSG_TTS_STOP";
            case MSG_TTS_STOP_ONE:
                return "MSG_TTS_STOP_ONE";

            case MSG_TTS_CLEAR:
                return "MSG_TTS_CLEAR";
            case MSG_TTS_CLEAR_ONE:
                return "MSG_TTS_CLEAR_ONE";

            case MSG_TTS_NEXT:
                return "MSG_TTS_NEXT";
            default:
                return "MSG_BASELINE";
        }
    }

    public void handleClear() {
        synchronized (playlist) {
            playlist.clear();
        }
    }

    public void handleClearOne(int source) {
        synchronized (playlist) {
            // 清空某一类型的
            for (int i = 0; i < playlist.size(); i++) {
                if (playlist.get(i).getSource() == source) {
                    playlist.remove(i);
                    // Step back after a removal, because the next element has shifted into index
                    // i. For example, sources [2,2,1] cleared for source 2 leave [1].
                    i--;
                }
            }
        }
    }

    public void handleAddEntity(TTSEntity entity) {
        AppLogger.logDebug(childTag(), "添加到播放队列: " + entity);
        synchronized (playlist) {
            playlist.add(entity);
        }
        // PLAY is posted only after the append, so the play step sees the new entry. If an entry
        // is already playing, the headset players return early because isPlaying is set.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_TTS_PLAY));

    }

    public void handleOtherMessage(Message msg) {
        AppLogger.logDebug(childTag(), "handleOtherMessage: msg: " + msg);
    }

    /**
     * Used both as the handler thread name and as the log tag.
     */
    public abstract String childTag();

    public abstract void handlePlay();

    public abstract void handleTTSStop();

    public abstract void handleTTSNext();

    /**
     * Receives arg1 and arg2 of an END_TIMEOUT message, in that order.
     */
    public abstract void handleTTSEndTimeout(int sessionId, int sender);

    public abstract void handleTTSStopOne(int sender);

    @Override
    public void play(TTSEntity entity) {
        // Only posts the request. The entity is appended later on the handler thread, so isEmpty
        // or contains may not see it right after this returns.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_TTS_ADD_ENTITY, entity));
    }

    @Override
    public void setMixPlayer(boolean mixPlayer) {
        mMixPlayer = mixPlayer;
    }

    @Override
    public void stop(int source) {
        AppLogger.logDebug(childTag(), "stop: source = [" + source + "]");
        // Drops any pending stop-one request, whatever its source, so only the latest one runs.
        mHandler.removeMessages(MSG_TTS_STOP_ONE);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_TTS_STOP_ONE, source));
    }

    @Override
    public void clear(int source) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_TTS_CLEAR_ONE, source));
    }

    @Override
    public void stop() {
        // Collapses repeated stop calls into one pending STOP.
        mHandler.removeMessages(MSG_TTS_STOP);
        mHandler.sendEmptyMessage(MSG_TTS_STOP);
    }

    @Override
    public void clear() {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_TTS_CLEAR));
    }

    @Override
    public boolean contains(String id) {
        synchronized (playlist) {
            for (TTSEntity e : playlist) {
                // This is a substring match: it returns true if any queued entity's id contains
                // the given text.
                if (e.getId().contains(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean contains(int paragraphId) {
        synchronized (playlist) {
            for (TTSEntity e : playlist) {
                if (e.getParagraphId() == paragraphId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setPlaybackListener(IPcmPlaybackStatusListener listener) {
        this.mPlaybackStatusListener = listener;
    }

    @Override
    public void destroy() {
        AppLogger.logDebug(childTag(), "destroy");
        // Stop and clear run on the caller's thread, not the handler thread. The listener is then
        // dropped so no later callback reaches it.
        handleTTSStop();
        handleClear();
        isPlaying = false;
        mPlaybackStatusListener = null;

        // A null token removes every pending message and callback. quitSafely then ends the looper
        // thread, after which posted messages are no longer delivered.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.getLooper().quitSafely();
    }

    @Override
    public boolean isEmpty() {
        synchronized (playlist) {
            return playlist.isEmpty();
        }
    }
}
