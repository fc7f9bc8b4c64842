/*
 * Plays queued TTS audio files on the phone through an AudioTracker, one entry at a time,
 * switching the audio route between phone and headset per entry. play adds to playlist under its
 * lock and calls playImpl on the caller's thread. The tracker's listener removes the head when
 * playback stops or fails, tells the status listener, and calls playImpl again for the next entry.
 * Playback is driven through the play and stop overrides, so the inherited message-handler methods
 * are left empty. isPlaying, set inside playImpl, keeps a second start from running while an entry
 * is active.
 */
package com.garritia.tts.player.impl;

import audio.AudioRouteManager;

import settings.SettingsCache;

import com.garritia.tts.entity.TTSEntity;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.facetoface.tts.AudioTracker;

import log.AppLogger;

import app.util.HandlerProxy;

public class PhonePcmPlayer extends AbsPcmPlayer{

    private static final String TAG = "PhonePcmPlayer";
    /**
     * Passed to createAudioTrack for every new track; set through setNeedChangePlayPipe.
     */
    private boolean mIsNeedChangePlayPipe = false;
    private final AudioTracker mAudioTracker = new AudioTracker();
    /**
     * Incremented by each stop(); a delayed start compares its captured copy with it and skips the
     * start if a stop came in between. Volatile because that check runs on the work handler
     * thread.
     */
    private volatile int mStartToken = 0;

    public PhonePcmPlayer(){
        mAudioTracker.setListener(new AudioTracker.AudioPlayListener() {
            @Override
            public void onError(String errorMessage) {
                // A failure drops the head entry, reports code 1 and starts the next entry at
                // once, without the 300 ms gap used after a normal stop.
                isPlaying = false;
                if(playlist.isEmpty()){
                    AppLogger.logVerbose(TAG, "播放出错，但是列表为空");
                    return;
                }

                TTSEntity ttsEntity = null;
                // Emptiness is checked again under the lock because play and playImpl may run on
                // other threads.
                synchronized (PhonePcmPlayer.this.playlist){
                    if(!playlist.isEmpty()){
                        ttsEntity = PhonePcmPlayer.this.playlist.remove(0);
                    }
                }
                if(mPlaybackStatusListener != null && ttsEntity != null){
                    AppLogger.logVerbose(TAG, "播放出错: " + ttsEntity.getTxt());
                    mPlaybackStatusListener.onError(ttsEntity,1);
                }

                playNext(PhonePcmPlayer.this);
            }

            @Override
            public void onStart() {

                if(playlist.isEmpty()){
                    AppLogger.logVerbose(TAG, "播放开始，但是列表为空");
                    return;
                }

                if(mPlaybackStatusListener != null){
                    TTSEntity ttsEntity = playlist.get(0);
                    AppLogger.logVerbose(TAG, "播放开始: " + ttsEntity.getTxt());
                    mPlaybackStatusListener.onStart(ttsEntity);
                }
            }

            @Override
            public void onStop() {
                isPlaying = false;
                if(playlist.isEmpty()){
                    AppLogger.logVerbose(TAG, "播放结束，但是列表为空");
                    isPlaying = false;
                    return;
                }

                TTSEntity ttsEntity = null;
                synchronized (PhonePcmPlayer.this.playlist){
                    if(!playlist.isEmpty()){
                        ttsEntity = PhonePcmPlayer.this.playlist.remove(0);
                        AppLogger.logVerbose(TAG, "播放结束: " + ttsEntity.getTxt());
                    }
                }
                if(mPlaybackStatusListener != null){
                    mPlaybackStatusListener.onStop(ttsEntity);
                }

                // 一次播放结束，延迟播放下一个
                HandlerProxy.getInstance().getWorkHandler().postDelayed(() -> playNext(PhonePcmPlayer.this), 300);
            }
        });
    }

    @Override
    public void handlePlay() {

    }

    @Override
    public void handleTTSEndTimeout(int sessionId, int sender) {

    }

    @Override
    public void handleTTSNext() {

    }

    @Override
    public void handleTTSStop() {

    }

    @Override
    public void handleTTSStopOne(int key) {

    }

    @Override
    public String childTag() {
        return TAG;
    }

    /**
     * Starts the head entry unless one is already playing; returns early on an empty list, and
     * returns with isPlaying false if the track cannot be created.
     */
    private void playImpl() {
        if (playlist.isEmpty()) {
            return;
        }

        boolean useBell = false;
        boolean startNow;
        // Test-and-set under the lock: of two concurrent callers only the first sees isPlaying
        // false and goes on to start.
        synchronized (playlist) {
            startNow = !isPlaying;
            isPlaying = true;
        }
        if (startNow) {
            boolean playByHeadset = AudioRouteManager.getInstance(BaseApp.getAppContext()).isPlayingByHeadset();
            isPlaying = true;
            TTSEntity ttsEntity = playlist.get(0);
            AppLogger.logDebug(TAG, "准备播放: " + ttsEntity.getTxt() + " byHeadset: " + playByHeadset);
            try {
                // The previous track is released before a new one is created from the entry's file
                // name.
                mAudioTracker.release();
            } catch (Exception e) {
                AppLogger.logErrorThrowable(TAG, "播放器释放异常: ", e);
            }



            // If the track cannot be created, isPlaying is cleared and the method returns with the
            // entry still at the head of the list.
            if (!mAudioTracker.createAudioTrack(ttsEntity.getFileName(), mIsNeedChangePlayPipe)) {
                isPlaying = false;
                return;
            }

            // 播放混音音频
            if(mMixPlayer){
                // With mixing on and this setting enabled, the route is left as it is and playback
                // starts at once.
                boolean isBellChannelEnable = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_BELL_CHANNEL_ENABLE");
                if(!isBellChannelEnable){
                    if (ttsEntity.isSpkOn()) {
                        if (playByHeadset) {
                            useBell = true;
                            AudioRouteManager.getInstance(BaseApp.getAppContext()).playByPhone();
                        }
                    } else if (!playByHeadset) {
                        useBell = true;
                        AudioRouteManager.getInstance(BaseApp.getAppContext()).playByHeadset();
                    }
                }
            }
            // 只播放单一音频
            else {
                // The route follows the entry: speaker-on entries go to the phone, others to the
                // headset, and a switch happens only when the current route differs. For example,
                // isSpkOn true while the headset is active calls playByPhone and sets useBell.
                if (ttsEntity.isSpkOn()) {
                    if (playByHeadset) {
                        useBell = true;
                        AudioRouteManager.getInstance(BaseApp.getAppContext()).playByPhone();
                    }
                } else if (!playByHeadset) {
                    useBell = true;
                    AudioRouteManager.getInstance(BaseApp.getAppContext()).playByHeadset();
                }
            }


            // After a route switch the start waits 1000 ms. If stop runs meanwhile, mStartToken
            // moves from, say, 3 to 4, the captured 3 no longer matches and the delayed start is
            // skipped.
            if (useBell) {
                final int startToken = mStartToken;
                HandlerProxy.getInstance().getWorkHandler().postDelayed(() -> {
                    if (startToken == mStartToken) {
                        mAudioTracker.start(ttsEntity.getEngineType());
                    }
                }, 1000);
            } else {
                mAudioTracker.start(ttsEntity.getEngineType());
            }
        } else {
            AppLogger.logDebug(TAG, "正在播放中");
        }
    }

    @Override
    public void setNeedChangePlayPipe(boolean isNeed) {
        mIsNeedChangePlayPipe = isNeed;
    }

    /**
     * Stops playback first, then queues a switch back to the headset route on the work handler
     * before the base teardown runs.
     */
    @Override
    public void destroy() {
        // 调用stop
        stop();

        // 切换到耳机播放
        HandlerProxy.getInstance().getWorkHandler().post(() -> AudioRouteManager.getInstance(BaseApp.getAppContext()).playByHeadset());

        // 调用父类销毁方法
        super.destroy();
    }

    @Override
    public void play(TTSEntity ttsEntity) {
        synchronized (playlist) {
            playlist.add(ttsEntity);
        }
        playImpl();
    }

    @Override
    public void stop(int source) {
        // Only the entry at the head is checked, and only a match on source stops it; a stop for
        // another source is ignored.
        if (isPlaying) {
            // 得到正在播放的item
            TTSEntity ttsEntity = playlist.get(0);
            if (ttsEntity != null) {
                if (ttsEntity.getSource() == source) {
                    stop();
                }
            }
        }
    }

    @Override
    public void stop() {
        // Invalidates any delayed start pending from playImpl before the track is stopped and
        // released.
        mStartToken++;
        if(mAudioTracker != null){
            mAudioTracker.stop();
            mAudioTracker.release();
        }
        isPlaying = false;
    }

    /**
     * Static entry point the tracker listener uses to run playImpl on the given player.
     */
    public static void playNext(PhonePcmPlayer simpliestPlayer) {
        simpliestPlayer.playImpl();
    }
}
