/*
 * Queues TTS entities into a TTSLoopManager for synthesis and, when the manager reports an entity
 * as synthesized, hands it to the PCM player registered for the entity's source key. The
 * constructor builds one player per PlayerType, keyed by the matching entry of keys, and registers
 * this object's callbacks on the loop manager. One IPcmPlaybackStatusListener is shared by every
 * player and also receives load and failure events from the loop manager. Queries and stops check
 * both the synthesis queue and the players, and getPlayer sends every key to the only player when
 * just one is registered.
 */
package com.garritia.tts;

import com.garritia.tts.entity.TTSEntity;
import com.garritia.tts.player.IPcmPlaybackStatusListener;
import com.garritia.tts.player.IPcmPlayer;
import com.garritia.tts.player.PcmPlayerFactory;
import com.garritia.tts.player.PlayerType;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import tws.iflytek.headset.utils.FileUtils;

import log.AppLogger;
import log.StoragePaths;

/**
 * TTS播放器
 *
 */
public class TTSPlayer {

    private static final String TAG = "TTSPlayer";

    /**
     * Resolves the player for the entity's source through getPlayer; when several players exist
     * and none matches the key, the entity is dropped without any callback.
     */
    private void playImpl(TTSEntity ttsEntity) {
        IPcmPlayer pcmPlayer = getPlayer(ttsEntity.getSource());
        if (pcmPlayer == null) {
            return;
        }
        pcmPlayer.play(ttsEntity);

    }

    public void deleteFiles() {
        // Only direct entries of the "tts/" subdirectory are listed and each is passed to
        // FileUtils.delete; listFiles yields null when the path is not a readable directory, and
        // any exception is printed and swallowed.
        String filePath = StoragePaths.getInstance().getStorageDir()+"tts/";
        try {
            File fileDirectory = new File(filePath);
            if (!fileDirectory.exists()) {
               return;
            }
            File[] files = fileDirectory.listFiles();
            if (files==null){
                return;
            }
            for (File file: files){
                FileUtils.delete(file);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private final TTSLoopManager ttsLoopManager;

    /**
     * @see com.garritia.tts.entity.TTSEntity#getSource()
     */
    private final ConcurrentHashMap<Integer, IPcmPlayer> playMap;

    /**
     * Reads the field on every call, so a listener installed later through
     * setPlaybackStatusListener is seen by the anonymous callbacks below.
     */
    public static IPcmPlaybackStatusListener getPlaybackStatusListener(TTSPlayer player) {
        return player.mPlaybackStatusListener;
    }

    public static void playLoadedEntity(TTSPlayer player, TTSEntity entity) {
        player.playImpl(entity);
    }

    /**
     * onSuccess plays the entity right away, while onFailure and onLoadSuccess are forwarded to
     * the status listener only if one is set; onStart is ignored.
     */
    private final TTSLoopManager.OnTTSListener mTTSListener = new TTSLoopManager.OnTTSListener() {
        @Override
        public void onStart(TTSEntity entity) {

        }

        @Override
        public void onSuccess(TTSEntity entity) {
            playLoadedEntity(TTSPlayer.this, entity);
        }

        @Override
        public void onFailure(TTSEntity entity, int errorCode) {
            if (getPlaybackStatusListener(TTSPlayer.this) != null) {
                getPlaybackStatusListener(TTSPlayer.this).onError(entity, errorCode);
            }

        }

        @Override
        public void onLoadSuccess() {
            if (getPlaybackStatusListener(TTSPlayer.this) != null) {
                getPlaybackStatusListener(TTSPlayer.this).onLoadSuccess();
            }
        }
    };

    private IPcmPlaybackStatusListener mPlaybackStatusListener;

    /**
     * @param keys           {@link com.garritia.tts.entity.TTSEntity#getSource()}
     * @param pcmPlayerTypes PCM播放器类型
     */
    public TTSPlayer(int[] keys, PlayerType... pcmPlayerTypes) throws Exception {
        // keys may be longer than pcmPlayerTypes but not shorter. For keys {1,2,3} and types
        // {A,B}, key 1 maps to A and key 2 to B, both put in mix mode because 3 > 2, and key 3
        // gets no player.
        if (keys == null || keys.length == 0) {
            throw new Exception("keys is null");
        }
        if (pcmPlayerTypes == null || pcmPlayerTypes.length == 0) {
            throw new Exception("pcmPlayerTypes is null");
        }
        if (keys.length < pcmPlayerTypes.length) {
            throw new Exception("keys and pcmPlayerTypes length is not equal");
        }
        playMap = new ConcurrentHashMap<>();
        for (int i = 0; i < pcmPlayerTypes.length; i++) {
            PlayerType pcmPlayerType = pcmPlayerTypes[i];
            IPcmPlayer pcmPlayer = PcmPlayerFactory.createPcmPlayer(pcmPlayerType);
            // A null from the factory leaves that key without an entry, so its entities are
            // dropped unless only one player ends up registered.
            if (pcmPlayer != null) {
                pcmPlayer.setMixPlayer(keys.length > pcmPlayerTypes.length);
                playMap.put(keys[i], pcmPlayer);
            }
        }
        //TTS合成器
        ttsLoopManager = new TTSLoopManager();
        // Links finished synthesis back to playback through playImpl; without it queued entities
        // would never reach a player.
        ttsLoopManager.setOnTTSListener(mTTSListener);

    }

    /**
     * 关闭播放器
     */
    public void destroy() {

        // Destroys the loop manager first, then each player; the map and the listener are kept.
        AppLogger.logDebug(TAG, "destroy");
        ttsLoopManager.destroy();
        if (playMap != null) {
            for (IPcmPlayer pcmPlayer : playMap.values()) {
                if (pcmPlayer == null) {
                    continue;
                }
                pcmPlayer.destroy();
            }
        }
    }


    /**
     * 播放队列是否为空
     */
    public boolean isEmpty() {
        // True only when the synthesis queue is empty and every player reports empty; a null loop
        // manager counts as empty.
        boolean ttsEmpty = true;
        if (ttsLoopManager != null) {
            ttsEmpty = ttsLoopManager.isEmpty();
        }
        if (!ttsEmpty) {
            return false;
        }
        if (playMap == null || playMap.isEmpty()) {
            return true;
        }
        for (IPcmPlayer pcmPlayer : playMap.values()) {
            if (pcmPlayer == null) {
                continue;
            }
            boolean empty = pcmPlayer.isEmpty();
            if (!empty) {
                return false;
            }
        }
        return true;
    }

    /**
     * Entities still waiting for synthesis count as playing, because the loop manager is checked
     * before the players.
     */
    public boolean isPlaying(String identify) {
        if (ttsLoopManager.contains(identify)) {
            return true;
        }
        if (playMap == null) {
            return false;
        }
        for (IPcmPlayer pcmPlayer : playMap.values()) {
            if (pcmPlayer == null) {
                continue;
            }
            if (pcmPlayer.contains(identify)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 播放
     */
    public void play(TTSEntity ttsEntity) {
        // Logged before the null check, so a null entity still shows up in the log.
        AppLogger.logDebug(TAG, "play: entity = [" + ttsEntity + "]");
        if (ttsEntity == null) {
            return;
        }
        // Only enqueues; playback starts later, when the loop manager calls onSuccess.
        ttsLoopManager.addTTS(ttsEntity);
    }

    /**
     * 是否需要动态切换播放管道
     *
     * @param needChangePipe true 需要
     *                       false 不需要
     * @see com.garritia.tts.player.IPcmPlayer#setNeedChangePlayPipe(boolean)
     */
    public void setIsNeedChangePlayPipe(boolean needChangePipe) {
        // ConcurrentHashMap cannot hold null values, so every entry here is a real player.
        if (playMap == null || playMap.isEmpty()) {
            return;
        }
        for (IPcmPlayer pcmPlayer : playMap.values()) {
            pcmPlayer.setNeedChangePlayPipe(needChangePipe);
        }
    }

    /**
     * Pushes the listener to each current player and keeps it for the loop manager's failure and
     * load events; passing null detaches it everywhere.
     */
    public void setPlaybackStatusListener(IPcmPlaybackStatusListener l) {
        if (playMap != null) {
            for (IPcmPlayer pcmPlayer : playMap.values()) {
                if (pcmPlayer != null) {
                    pcmPlayer.setPlaybackListener(l);
                }
            }
        }
        this.mPlaybackStatusListener = l;
    }

    /**
     * 设置播放器的MAC地址
     *
     * @param key 播放通道
     * @param mac MAC地址
     */
    public void setPlayerMac(int key, String mac) {
        // Uses playMap.get directly rather than getPlayer, so with a single player an unmatched
        // key changes nothing.
        IPcmPlayer pcmPlayer = playMap.get(key);
        if (pcmPlayer != null) {
            pcmPlayer.setMac(mac);
        }
    }

    /**
     * 停止所有播放并清空队列
     */
    public void stop() {
        AppLogger.logDebug(TAG, "stop");
        // Each side is stopped before its queue is cleared, first the loop manager and then every
        // player.
        ttsLoopManager.stop();
        ttsLoopManager.clear();
        if (playMap != null) {
            for (IPcmPlayer pcmPlayer : playMap.values()) {
                if (pcmPlayer != null) {
                    pcmPlayer.stop();
                    pcmPlayer.clear();
                }
            }
        }
    }

    /**
     * Same lookup order as the String overload, matched by source key instead of identifier.
     */
    public boolean isPlaying(int source) {
        if (ttsLoopManager.contains(source)) {
            return true;
        }
        if (playMap == null) {
            return false;
        }
        for (IPcmPlayer pcmPlayer : playMap.values()) {
            if (pcmPlayer == null) {
                continue;
            }
            if (pcmPlayer.contains(source)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 停止此通道播放
     *
     * @param key 一个播放通道
     * @see #getPlayer(int)
     */
    public void stop(int key) {
        AppLogger.logDebug(TAG, "stop: key = [" + key + "]");
        // Only this key is stopped and cleared in the loop manager; the key is also passed to the
        // resolved player so it can limit its stop and clear to that channel.
        ttsLoopManager.stop(key);
        ttsLoopManager.clear(key);
        IPcmPlayer pcmPlayer = getPlayer(key);
        if (pcmPlayer != null) {
            pcmPlayer.stop(key);
            pcmPlayer.clear(key);
        }
    }

    private IPcmPlayer getPlayer(int key) {
        if (playMap==null||playMap.isEmpty()){
            return null;
        }
        // With {1 -> A}, getPlayer(5) returns A; with {1 -> A, 2 -> B}, getPlayer(5) returns null.
        if (playMap.size()==1){
            Iterator<IPcmPlayer> iterator = playMap.values().iterator();
            return iterator.next();
        }
        return playMap.get(key);
    }

    public void changeTTSSpeed() {
        ttsLoopManager.changeTTSSpeed();
    }

    public void setNeedAliEngine(boolean needAliEngine) {
        ttsLoopManager.setNeedAliEngine(needAliEngine);
    }

    public void initOfflineTTS(String language) {
        // The null check keeps this call harmless on a partly built player, unlike the other
        // delegating methods.
        if (ttsLoopManager != null) {
            ttsLoopManager.initOfflineTTS(language);
        }
    }
}
