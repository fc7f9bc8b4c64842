/*
 * Controls background music for a relax space, as one shared instance that owns a playlist, five
 * per-category song lists and a countdown timer. loadNextData pages through the favourites list
 * first and then each category in turn. Each network success either asks for the next page or
 * moves on to the next list, until every list is marked final. Play requests are queued as
 * messages to a private HandlerThread, so starts and stops run one at a time there. Player events
 * from MixedPlayer are relayed to every registered PlayerCallback and also pause or resume the
 * countdown.
 */
package tws.iflytek.ui.releax;

import audio.AudioRouteManager;

import app.relax.PlayerCallback;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import audio.headset.MixedPlayer;

import headset.control.ConnectionUtils;

import headset.notification.HeadsetNotificationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import log.AppLogger;

import app.net.ResponseCallback2;

import network.NetworkManager;

import player.base.AudioPlayer;

import player.base.PlayerListener;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.CountdownTimer;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.GetMusicListResponse;
import tws.retrofit.bean.responsebody.MusicCollectListResponse;

/**
 * 放松空间音乐播放控制器.
 */
public class RelaxManager {
    private static final String TAG = "RelaxManager";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static RelaxManager instance = null;
    /**
     * Only one favourite listener is kept; each setFavoriteListener call replaces the previous
     * one.
     */
    private FavoriteListener favoriteListener;
    private HandlerThread handlerThread;
    /**
     * Runs messageCallback on handlerThread's looper, so playback start and stop messages are
     * handled in the order they were queued.
     */
    private Handler handler;
    /**
     * NONE means no category is active; isPlaying reports false in this state even if the player
     * is ready.
     */
    private RELEAX_TYPE relaxType = RELEAX_TYPE.NONE;
    /**
     * The list that next, previous and index lookups work on; switchType replaces it with one
     * category's song list.
     */
    private List<RelaxEntity> playlist = new ArrayList<>();
    /**
     * Keys 1 to 5 are filled in the constructor and match the RELEAX_TYPE numbers; NONE (-1) never
     * has an entry.
     */
    private Map<Integer, MusicTypeEntity> musicTypeMap = new HashMap<>();
    private List<PlayerCallback> playerListeners = new ArrayList<>();
    /**
     * Set when a start message is handled, or directly by switchType before it asks for playback.
     */
    private RelaxEntity currentEntity;
    /**
     * Counts consecutive failures for both the category and the favourites requests, and is reset
     * by any success.
     */
    private int retryCount = 0;
    private LOADDATASTATE loadState = LOADDATASTATE.NONE;
    private LoadStateListener loadStateListener;
    private CountdownTimer countdownTimer;

    // 0--9
    private int imageIndex;

    /**
     * Starts the worker thread before creating the handler, because the handler needs that
     * thread's looper.
     */
    private RelaxManager() {
        AppLogger.logDebug(TAG, "RelaxManager init ");
        handlerThread = new HandlerThread("RelaxManager");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), messageCallback);

        getCountdownTimer().addListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long remain, String endTime) {
                // When the countdown reaches zero, all playback stops, on the main thread, whose
                // media session player stopAllPlayback releases (this tick runs on the timer's thread).
                if (remain == 0) {
                    new Handler(Looper.getMainLooper()).post(RelaxManager.this::stopAllPlayback);
                }
            }

            @Override
            public void onPause(long period, String endTime) {

            }

            @Override
            public void onStart(long period, String endTime) {

            }

            @Override
            public void onReset(String endTime) {

            }
        });

        // The entries are created once here and never removed, so the lookups below never return
        // null for types 1 to 5.
        musicTypeMap.put(1, MusicTypeEntity.builder().type(1).build());
        musicTypeMap.put(2, MusicTypeEntity.builder().type(2).build());
        musicTypeMap.put(3, MusicTypeEntity.builder().type(3).build());
        musicTypeMap.put(4, MusicTypeEntity.builder().type(4).build());
        musicTypeMap.put(5, MusicTypeEntity.builder().type(5).build());

    }

    /**
     * Lazily creates the single instance; every caller shares its playlist, listeners and timer.
     */
    public static RelaxManager getInstance() {
        if (instance == null) {
            instance = new RelaxManager();

        }
        return instance;
    }

    /**
     * 停止所有音乐的播放 ，并且不进行续播.
     */
    public void stopAllPlayback() {
        // Removes pending delayed starts first, so a start queued by playEntity cannot fire after
        // this stop. The stop message then resets the type to NONE and stops the player on the
        // worker thread, while listeners are told at once on the calling thread.
        handler.removeMessages(MSG_PLAYBACK_START);
        handler.sendEmptyMessage(MSG_PLAYBACK_STOP);
        notifyStopAll();
        if (!getCountdownTimer().isIdle()) {
            getCountdownTimer().reset();
        }
        HeadsetNotificationManager.getInstance().cancelMusicNotification();
        AudioRouteManager.getInstance(BaseApp.getAppContext()).unregisterMediaSession();

    }

    /**
     * Returns -1 when nothing has been played yet or the current song is not in the active
     * playlist.
     */
    public int getPlayingIndex() {
        return playlist.indexOf(currentEntity);
    }

    public RelaxEntity getPlayingEntity() {
        return currentEntity;
    }

    public LOADDATASTATE getLoadState() {
        return loadState;
    }

    public RELEAX_TYPE getRelaxType() {
        return relaxType;
    }

    /**
     * Returns null for any number outside 1 to 5, including RELEAX_TYPE.NONE.
     */
    public MusicTypeEntity getMusicType(int category) {
        return musicTypeMap.get(category);
    }

    // 模糊判断是否为收藏歌曲
    private RelaxEntity findFavorite(RelaxEntity relaxEntity) {
        // Scans every category list except favourites for an entry that is flagged as favourite
        // and has the same id, ignoring case. It returns the first match found, or null.
        for (Map.Entry<Integer, MusicTypeEntity> entry : musicTypeMap.entrySet()) {
            int type = entry.getKey();
            MusicTypeEntity entity = entry.getValue();
            if (entity != null && entity.getMMusicList() != null && type != RELEAX_TYPE.COLLECT.getType()) {
                for (RelaxEntity relaxEntityTemp : entity.getMMusicList()) {
                    if (relaxEntityTemp != null && relaxEntityTemp.isFav()) {
                        if (relaxEntityTemp.getId().equalsIgnoreCase(relaxEntity.getId())) {
                            return relaxEntityTemp;
                        }
                    }
                }
            }

        }
        return null;
    }

    public CountdownTimer getCountdownTimer() {
        if (countdownTimer == null) {
            countdownTimer = new CountdownTimer("", 1000, null);
        }
        return countdownTimer;
    }

    /**
     * Each category has ten images, which are picked by a random index from 0 to 9.
     */
    private static final int[] spaceImages = {
            R.mipmap.relax_model_1_1, R.mipmap.relax_model_1_2, R.mipmap.relax_model_1_3,
            R.mipmap.relax_model_1_4, R.mipmap.relax_model_1_5, R.mipmap.relax_model_1_6,
            R.mipmap.relax_model_1_7, R.mipmap.relax_model_1_8, R.mipmap.relax_model_1_9, R.mipmap.relax_model_1_10,
    };

    private static final int[] medImages = {
            R.mipmap.relax_model_2_1, R.mipmap.relax_model_2_2, R.mipmap.relax_model_2_3,
            R.mipmap.relax_model_2_4, R.mipmap.relax_model_2_5, R.mipmap.relax_model_2_6,
            R.mipmap.relax_model_2_7, R.mipmap.relax_model_2_8, R.mipmap.relax_model_2_9, R.mipmap.relax_model_2_10,
    };

    private static final int[] sleepImages = {
            R.mipmap.relax_model_3_1, R.mipmap.relax_model_3_2, R.mipmap.relax_model_3_3,
            R.mipmap.relax_model_3_4, R.mipmap.relax_model_3_5, R.mipmap.relax_model_3_6,
            R.mipmap.relax_model_3_7, R.mipmap.relax_model_3_8, R.mipmap.relax_model_3_9, R.mipmap.relax_model_3_10,
    };

    /**
     * Slots 0 to 9 cycle through four images, so two different indexes can show the same picture
     * (0, 4 and 8 share one).
     */
    private static final int[] cpoliveImages = {
            R.mipmap.relax_model_4_1, R.mipmap.relax_model_4_2, R.mipmap.relax_model_4_3,
            R.mipmap.relax_model_4_4, R.mipmap.relax_model_4_1, R.mipmap.relax_model_4_2,
            R.mipmap.relax_model_4_3, R.mipmap.relax_model_4_4, R.mipmap.relax_model_4_1, R.mipmap.relax_model_4_2,
    };

    // 请求分类歌曲列表数据
    private void requestMusicList(final int category, long lastTime) {
        // The network check and the login check each end the request with LOAD_FAILED before any
        // call is sent.
        AppLogger.logVerbose(TAG, " 请求数据接口:" + MusicTypeEntity.getCategory(category) + "  lastTime:" + lastTime);
        // 网络判断
        if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
            setLoadState(LOADDATASTATE.LOAD_FAILED);
            AppLogger.logVerbose(TAG, "网络异常");
            return;
        }
        // 账号判断
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            setLoadState(LOADDATASTATE.LOAD_FAILED);
            AppLogger.logVerbose(TAG, "未登录");
            return;
        }
        // The state is set again on every page and retry, so it stays LOAD_ING while the chain of
        // requests runs.
        setLoadState(LOADDATASTATE.LOAD_ING);
        ResponseCallback2<GetMusicListResponse> responseCallback = new ResponseCallback2<GetMusicListResponse>(
                BaseApp.getAppContext(), false) {
            @Override
            public void onSuccess(GetMusicListResponse response) {
                super.onSuccess(response);
                retryCount = 0;
                StringBuilder resInfo = new StringBuilder(" category: [" + category + "]\n");
                if (response != null) {
                    // 数据处理
                    MusicTypeEntity type = musicTypeMap.get(category);
                    // The response's createtime becomes the cursor for the next page. A page with
                    // fewer than 20 songs marks the category as final; for example, 20 songs means
                    // ask again, while 7 means stop.
                    type.setLastTime(response.getCreatetime());
                    type.setLast(response.getNum() < 20);
                    if (type.getMMusicList() == null) {
                        type.setMMusicList(new ArrayList<RelaxEntity>());
                    }

                    List<RelaxEntity> list = response.getItems();
                    if (list != null && list.size() > 0) {
                        resInfo.append(" size: [" + list.size() + "]\n");
                        // 打乱数组 随机 那个图片实现
                        List<RelaxEntity> temPlayList = list;
                        // Shuffles the received page in place. Paging uses createtime from the
                        // response rather than from the items, so the new order has no effect on
                        // it.
                        Collections.shuffle(temPlayList);
                        for (RelaxEntity relaxEntity : temPlayList) {
                            // Picks an image slot from 0 to 9 and moves it by one when it equals
                            // the previous slot, so songs next to each other never share a slot.
                            // For example, after slot 4, a roll of 4 becomes 5, and after slot 9,
                            // a roll of 9 becomes 8. imageIndex keeps its value across pages and
                            // categories.
                            int index = new Random().nextInt(10);
                            if (index == imageIndex) {
                                if (index == 9) {
                                    index--;
                                } else {
                                    index++;
                                }
                            }
                            imageIndex = index;
                            // Categories other than 1 to 3, and that includes 4, take their
                            // picture from cpoliveImages.
                            if (category == RELEAX_TYPE.RELEAX_SPACE.getType()) {
                                relaxEntity.setImageLocalPath(spaceImages[imageIndex]);
                            } else if (category == RELEAX_TYPE.MED_MOMENTS.getType()) {
                                relaxEntity.setImageLocalPath(medImages[imageIndex]);
                            } else if (category == RELEAX_TYPE.SLEEP_MUSIC.getType()) {
                                relaxEntity.setImageLocalPath(sleepImages[imageIndex]);
                            } else {
                                relaxEntity.setImageLocalPath(cpoliveImages[imageIndex]);
                            }
                            // 是否是收藏歌曲
                            if (isInCollection(relaxEntity)) {
                                // Depends on the favourites list being loaded first, which
                                // loadNextData ensures by requesting it before any category.
                                relaxEntity.setFav(true);
                            }
                            type.getMMusicList().add(relaxEntity);
                            resInfo.append(relaxEntity.getUrl() + "\n");
                        }
                    }
                    // Either fetches the next page of this category or hands over to loadNextData
                    // to pick the next unfinished list.
                    if (!type.isLast()) {
                        requestMusicList(category, type.getLastTime());
                    } else {
                        loadNextData();
                    }
                }
                AppLogger.logDebug(TAG, "postGetMusicList onSuccess: " + resInfo.toString());
            }

            @Override
            public void onFailure(Throwable throwable, String code, String msg) {
                super.onFailure(throwable, code, msg);
                //重试
                if (retryCount < 3) {
                    // The same page is retried up to three times after the first failure, four
                    // attempts in all. For example, on the fourth failure in a row retryCount is
                    // already 3, so the state becomes LOAD_FAILED.
                    retryCount++;
                    AppLogger.logVerbose(TAG, " 数据请求失败  重试 ：" + retryCount);
                    requestMusicList(category, lastTime);
                } else {
                    AppLogger.logVerbose(TAG, " 数据请求失败：" + msg);
                    setLoadState(LOADDATASTATE.LOAD_FAILED);
                }

            }
        };
        // The category number is converted by MusicTypeEntity.getCategory into the value the
        // request expects.
        RequestUtils.getMusicList(BaseApp.getAppContext(), MusicTypeEntity.getCategory(category),
                lastTime, responseCallback);
    }

    //本地判断该歌曲是否已被收藏
    private boolean isInCollection(RelaxEntity relaxEntity) {
        // Compares ids without regard to case against the loaded favourites; it returns false
        // while that list is still null.
        MusicTypeEntity type = musicTypeMap.get(RELEAX_TYPE.COLLECT.getType());
        if (type != null && type.getMMusicList() != null) {
            for (int i = 0; i < type.getMMusicList().size(); i++) {
                if (type.getMMusicList().get(i).getId().equalsIgnoreCase(relaxEntity.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    // 请求收藏列表数据
    private void requestCollectList(final String lastId) {
        // Uses the same network and login guards and the same retry counter as requestMusicList.
        AppLogger.logVerbose(TAG, " 请求数据收藏接口:" + lastId);
        if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
            setLoadState(LOADDATASTATE.LOAD_FAILED);
            AppLogger.logVerbose(TAG, "网络异常");
            return;
        }
        // 账号判断
        if (!UserAccountManager.getInstance().isLoggedIn()) {
            setLoadState(LOADDATASTATE.LOAD_FAILED);
            AppLogger.logVerbose(TAG, "未登录");
            return;
        }
        setLoadState(LOADDATASTATE.LOAD_ING);
        RequestUtils.getCollectMusicList(BaseApp.getAppContext(), lastId, new ResponseCallback2<MusicCollectListResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onSuccess(MusicCollectListResponse response) {
                super.onSuccess(response);
                retryCount = 0;
                if (response != null && response.getItems() != null) {
                    // 数据处理
                    MusicTypeEntity type = musicTypeMap.get(RELEAX_TYPE.COLLECT.getType());
                    if (type.getMMusicList() == null) {
                        type.setMMusicList(new ArrayList<RelaxEntity>());
                    }

                    List<RelaxEntity> list = response.getItems();
                    if (list != null && list.size() > 0) {
                        // The slot starts at -1 for each response, so the first song of every page
                        // is never shifted. Images follow the currently active relax type, not the
                        // song's own category, and NONE or COLLECT fall through to cpoliveImages.
                        int index = -1;
                        for (RelaxEntity relaxEntity : list) {
                            // 随机重复规则
                            int randomIndex = new Random().nextInt(10);
                            if (randomIndex == index) { //不重复
                                if (randomIndex == 9) {
                                    randomIndex--;
                                } else {
                                    randomIndex++;
                                }
                            }
                            index = randomIndex;

                            if (getRelaxType() == RELEAX_TYPE.RELEAX_SPACE) {
                                relaxEntity.setImageLocalPath(spaceImages[index]);
                            } else if (getRelaxType() == RELEAX_TYPE.MED_MOMENTS) {
                                relaxEntity.setImageLocalPath(medImages[index]);
                            } else if (getRelaxType() == RELEAX_TYPE.SLEEP_MUSIC) {
                                relaxEntity.setImageLocalPath(sleepImages[index]);
                            } else {
                                relaxEntity.setImageLocalPath(cpoliveImages[index]);
                            }
                            // Every song in this list is flagged as favourite, and findFavorite
                            // and isInCollection depend on that flag.
                            relaxEntity.setFav(true);
                            // The value set inside the loop is overwritten below: a full page
                            // keeps the list open, and anything else marks it final.
                            type.setLast(response.getNum() < 20);
                            type.getMMusicList().add(relaxEntity);
                        }
                        // Another page is requested only when the server returned exactly 100
                        // items and also gave a non-empty last id to continue from.
                        if (response.getNum() == 100 && !TextUtils.isEmpty(response.getLastid())) {
                            requestCollectList(response.getLastid());
                        } else {
                            type.setLast(true);
                            loadNextData();
                        }
                    } else {
                        // An empty page ends the favourites list, and loading continues with the
                        // categories.
                        type.setLast(true);
                        loadNextData();
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable, String code, String msg) {
                super.onFailure(throwable, code, msg);
                if (retryCount < 3) {
                    retryCount++;
                    AppLogger.logVerbose(TAG, " 收藏请求失败  重试 ：" + retryCount);
                    requestCollectList(lastId);
                } else {
                    AppLogger.logVerbose(TAG, " 收藏请求失败 ：" + msg);
                    setLoadState(LOADDATASTATE.LOAD_FAILED);
                }
            }
        });
    }


    /**
     * Each notify method calls its listeners in the order they were added, on whatever thread
     * called it.
     */
    private void notifyStopAll() {
        for (int i = 0; i < playerListeners.size(); i++) {
            playerListeners.get(i).onStopAll();
        }
    }


    private void notifyComplete(AudioPlayer player) {
        for (int i = 0; i < playerListeners.size(); i++) {
            playerListeners.get(i).onCompletion(player);
        }
    }

    private void notifyError(AudioPlayer player, int code, int msg) {
        for (int i = 0; i < playerListeners.size(); i++) {
            playerListeners.get(i).onError(player, code, msg);
        }
    }

    private void notifyPause(AudioPlayer player) {
        for (int i = 0; i < playerListeners.size(); i++) {
            playerListeners.get(i).onPause(player);
        }

    }

    private void notifyBuffering(AudioPlayer player) {
        for (int i = 0; i < playerListeners.size(); i++) {
            playerListeners.get(i).onBuffering(player);
        }
    }

    private void notifyPrepared(AudioPlayer player) {
        for (int i = 0; i < playerListeners.size(); i++) {
            playerListeners.get(i).onPrepared(player);
        }
    }

    private void notifyProgress(int duration, int position) {
        for (int i = 0; i < playerListeners.size(); i++) {
            playerListeners.get(i).onProgress(duration, position);
        }
    }

    /**
     * Unlike the private notifiers, this one and the two below are public, so code outside this
     * class can raise these events for every listener.
     */
    public void notifyPlayProgress(int duration, int pos) {
        for (int i = 0; i < playerListeners.size(); i++) {
            playerListeners.get(i).onPlayProgress(duration, pos);
        }
    }

    public void notifyRefresh() {
        for (int i = 0; i < playerListeners.size(); i++) {
            playerListeners.get(i).onRefresh();
        }
    }

    public void notifyReset() {
        for (int i = 0; i < playerListeners.size(); i++) {
            playerListeners.get(i).onReset();
        }
    }

    private void notifyStart(AudioPlayer player) {
        for (int i = 0; i < playerListeners.size(); i++) {
            playerListeners.get(i).onStart(player);
        }
    }

    private void notifyStop(AudioPlayer player) {
        for (int i = 0; i < playerListeners.size(); i++) {
            playerListeners.get(i).onStop(player);
        }

    }

    private void notifyEntityChanged(RelaxEntity entity, int index) {
        for (int i = 0; i < playerListeners.size(); i++) {
            playerListeners.get(i).onEntityChanged(entity, index);
        }
    }

    /**
     * Start messages carry the entity to play in obj, and stop messages carry nothing.
     */
    private static final int MSG_PLAYBACK_START = 1;
    private static final int MSG_PLAYBACK_STOP = 2;
    private Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PLAYBACK_START:
                    // Without a headset the start message is dropped and currentEntity stays as it
                    // was.
                    if (!ConnectionUtils.isHeadsetConnected()) {
                        return false;
                    }
                    // Entities without a URL are ignored, so currentEntity only ever points at
                    // something that was actually sent to the player.
                    RelaxEntity entity = (RelaxEntity) msg.obj;
                    if (entity != null && !TextUtils.isEmpty(entity.getUrl())) {
                        currentEntity = entity;
                        AppLogger.logVerbose(TAG, "播放：" + entity.getName());
                        MixedPlayer.getInstance().playMusic2(entity);

                        // The status listener is registered again on every start, which keeps
                        // MixedPlayer reporting to playerListener.
                        MixedPlayer.getInstance().setPlayerStatusListener(playerListener);
                        // The index reported is -1 when the entity is not in the active playlist.
                        notifyEntityChanged(currentEntity, playlist.indexOf(currentEntity));
                    }
                    break;
                case MSG_PLAYBACK_STOP:
                    // Switching to NONE finds no list for -1, so the playlist is kept and only the
                    // type resets before the player stops.
                    switchType(RELEAX_TYPE.NONE, 0);
                    MixedPlayer.getInstance().stopMusic();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    };

    /**
     * 播放指定的歌曲.
     *
     * @param id 要播放的歌曲
     */
    public void playEntity(final RelaxEntity id) {
        // Requests a start only for a song that is in the active playlist, matched first by
        // equality and then by id with case ignored. Songs that match neither are ignored.
        AppLogger.logVerbose(TAG, "playEntity");
        if (!ConnectionUtils.isHeadsetConnected()) {
            return;
        }
        // Removing earlier pending starts and delaying by 500 ms means that rapid taps end with
        // only the last song being played.
        handler.removeMessages(MSG_PLAYBACK_START);
        if (playlist.contains(id)) {
            handler.sendMessageDelayed(handler.obtainMessage(MSG_PLAYBACK_START, id), 500);
            return;
        } else {
            // 按歌曲 id 匹配
            for (int i = 0; i < playlist.size(); i++) {
                if (playlist.get(i).getId().equalsIgnoreCase(id.getId())) {
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_PLAYBACK_START, playlist.get(i)), 500);
                    return;
                }
            }
        }
    }


    /**
     * 下一首.
     */
    public void playNext() {
        AppLogger.logVerbose(TAG, "playNext");
        // Wraps to the first song after the last one, and also when the current song is not in the
        // playlist (-1 becomes 0). The headset check happens later, when the message is handled.
        int index = playlist.indexOf(currentEntity);
        index++;
        if (index >= playlist.size() || index < 0) {
            index = 0;
        }
        if (playlist.size() > 0) {
            handler.sendMessage(handler.obtainMessage(MSG_PLAYBACK_START, playlist.get(index)));
        }
    }

    /**
     * 上一首.
     */
    public void playPrevious() {
        AppLogger.logVerbose(TAG, "playPre");
        if (!ConnectionUtils.isHeadsetConnected()) {
            return;
        }
        int index = playlist.indexOf(currentEntity);
        index--;
        // There is no wrap backwards: from the first song, index -1 is clamped to 0, so the first
        // song plays again.
        if (index >= playlist.size() || index < 0) {
            index = 0;
        }
        if (playlist.size() > 0) {
            handler.sendMessage(handler.obtainMessage(MSG_PLAYBACK_START, playlist.get(index)));
        }
    }

    public void removeFavorite(final RelaxEntity relaxEntity) {
        // The COLLECT entry always exists, from the constructor, so only its song list can be null
        // and have to be created here.
        List<RelaxEntity> list = musicTypeMap.get(RELEAX_TYPE.COLLECT.getType()) != null ? musicTypeMap.get(RELEAX_TYPE.COLLECT.getType()).getMMusicList() : null;
        if (list == null) {
            list = new ArrayList<>();
            musicTypeMap.get(RELEAX_TYPE.COLLECT.getType()).setMMusicList(list);
        }
        // Clears the favourite flag on the copy held in a category list, so later category views
        // stop showing it as a favourite.
        if (findFavorite(relaxEntity) != null) {
            findFavorite(relaxEntity).setFav(false);
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equalsIgnoreCase(relaxEntity.getId())) {
                    list.get(i).setFav(false);
                    // Every favourites entry with the same id is removed, and the listener is
                    // called once for each one. The index step back that follows keeps the loop on
                    // the element that moved into this slot.
                    list.remove(i);
                    i--;
                    // 回调
                    if (favoriteListener != null) {
                        favoriteListener.onFavoriteRemoved(relaxEntity);
                    }
                }
            }
        }

    }

    public void removeListener(PlayerCallback listener) {
        // Removing a listener that was never added does nothing.
        if (playerListeners.contains(listener)) {
            playerListeners.remove(listener);
        }
    }

    public boolean isPlaying() {
        // True only while the player is ready and a category is active, so it turns false as soon
        // as a stop resets the type to NONE.
        return MixedPlayer.getInstance().isPlayerReady() && relaxType != RELEAX_TYPE.NONE;
    }

    public boolean isMusicPaused() {
        return MixedPlayer.getInstance().isPaused();
    }

    public boolean isMusicStarted() {
        return MixedPlayer.getInstance().isPlaying();
    }

    /**
     * Pausing runs through playerListener.onPause, which also pauses the countdown.
     */
    public void pause() {
        AppLogger.logVerbose(TAG, "pause");
        MixedPlayer.getInstance().pauseMusic();
    }

    // 歌单续播
    public void resumeMusic() {
        // Resumes the current song only while a headset is connected, and otherwise does nothing.
        AppLogger.logVerbose(TAG, "resumeMusic");
        if (ConnectionUtils.isHeadsetConnected()) {
            MixedPlayer.getInstance().resumeMusic();
        }
    }

    public void setFavoriteListener(FavoriteListener musicLoadStateListener) {
        this.favoriteListener = musicLoadStateListener;
    }

    public interface FavoriteListener {
        void onFavoriteRemoved(RelaxEntity entity);

        void onFavoriteAdded(RelaxEntity entity);
    }


    private void setLoadState(LOADDATASTATE loadState) {
        // The listener is called on the thread that changes the state, which includes network
        // callbacks.
        this.loadState = loadState;
        if (loadStateListener != null) {
            loadStateListener.onLoadStateChanged(loadState);
        }
    }

    public void setLoadStateListener(LoadStateListener listenr) {
        this.loadStateListener = listenr;
    }

    /**
     * 歌曲加载的状态
     */
    public enum LOADDATASTATE {
        /**
         * NONE until the first request, LOAD_ING during requests, LOAD_FAILED on a guard failure
         * or when retries run out, and LOAD_SUCCESS once every list is final.
         */
        NONE,
        LOAD_ING,
        LOAD_SUCCESS,
        LOAD_FAILED,
    }

    /**
     * 歌曲加载监听
     */
    public interface LoadStateListener {
        void onLoadStateChanged(LOADDATASTATE state);
    }


    // SimplePlayer reports a start as onStopped, a completion as onStart, a prepared player as
    // onComplete and a stop as onPrepared; each callback below handles the event it is sent for.
    private PlayerListener playerListener = new PlayerListener() {
        // A start resumes a countdown that was paused, so the sleep timer only counts down while
        // music plays.
        @Override
        public void onStopped(AudioPlayer player) {
            AppLogger.logVerbose(TAG, "onStart");
            notifyStart(player);
            if (getCountdownTimer().isPaused()) {
                getCountdownTimer().start();
            }
        }

        @Override
        public void onPause(AudioPlayer player) {
            AppLogger.logVerbose(TAG, "onPause");
            notifyPause(player);
            // Holding the countdown while playback is paused keeps the remaining time for when it
            // resumes.
            if (getCountdownTimer().isRunning()) {
                getCountdownTimer().pause();
            }
        }

        @Override
        public void onStart(AudioPlayer player) {
            AppLogger.logVerbose(TAG, "onCompletion");
            notifyComplete(player);
            // After a song ends, play moves on automatically to the next song in the playlist,
            // wrapping to the first after the last.
            if (playlist.size() > 0) {
                playNext();
            }
        }

        @Override
        public void onPrepared(AudioPlayer player) {
            AppLogger.logVerbose(TAG, "onStop");
            notifyStop(player);

        }

        // The two ints are passed on to notifyProgress unchanged and in the same order.
        @Override
        public void onError(int pos, int duration) {
            notifyProgress(pos, duration);
        }

        @Override
        public void onResume(AudioPlayer player) {
            notifyBuffering(player);
        }

        @Override
        public void onFocusLost(AudioPlayer player) {

        }

        @Override
        public void onRelease(AudioPlayer player) {

        }

        // Raises the prepared event for listeners.
        @Override
        public void onComplete(AudioPlayer player) {
            notifyPrepared(player);
        }

        // The error code and detail are forwarded to listeners' onError.
        @Override
        public void onProgress(AudioPlayer audioPlayer, int err, int detail) {
            AppLogger.logVerbose(TAG, "onError");
            notifyError(audioPlayer, err, detail);
        }
    };

    /**
     * 添加播放状态监听.
     *
     * @param listener 回调监听
     */
    public void addListener(PlayerCallback listener) {
        // Adding the same listener twice has no effect, so each listener is called once per event.
        if (!playerListeners.contains(listener)) {
            playerListeners.add(listener);
        }
    }

    /**
     * 将当前播放的歌曲添加到收藏列表.
     */
    public void addCurrentFavorite() {
        // Matches by list equality rather than by id, and does not change the entity's favourite
        // flag. It does nothing when no song has been played.
        List<RelaxEntity> list = musicTypeMap.get(RELEAX_TYPE.COLLECT.getType()) != null ? musicTypeMap.get(RELEAX_TYPE.COLLECT.getType()).getMMusicList() : null;
        if (list == null) {
            list = new ArrayList<>();
            musicTypeMap.get(RELEAX_TYPE.COLLECT.getType()).setMMusicList(list);
        }
        if (currentEntity != null && !list.contains(currentEntity)) {
            list.add(currentEntity);
            // 回调
            if (favoriteListener != null) {
                favoriteListener.onFavoriteAdded(currentEntity);
            }
        }
    }

    /**
     * 添加数据到收藏列表.
     *
     * @param relaxEntity data
     */
    public void addFavorite(RelaxEntity relaxEntity) {
        List<RelaxEntity> list = musicTypeMap.get(RELEAX_TYPE.COLLECT.getType()) != null ? musicTypeMap.get(RELEAX_TYPE.COLLECT.getType()).getMMusicList() : null;
        if (list == null) {
            list = new ArrayList<>();
            musicTypeMap.get(RELEAX_TYPE.COLLECT.getType()).setMMusicList(list);
        }
        // Like addCurrentFavorite, it uses list equality for duplicates, unlike removeFavorite,
        // which matches by id.
        if (!list.contains(relaxEntity)) {
            list.add(relaxEntity);
            // 回调
            if (favoriteListener != null) {
                favoriteListener.onFavoriteAdded(relaxEntity);
            }
        }
    }

    /**
     * 加载下一个音乐数据.
     */
    public void loadNextData() {
        // Returns without changing the load state when no login info is present.
        if (UserAccountManager.getInstance().getCurrentLoginInfo() == null) {
            AppLogger.logVerbose(TAG, "帐号未登录");
            return;
        }
        // Lists are filled in a fixed order: favourites, then categories 1, 2, 3 and 4. Each
        // success callback calls back here once its list is final, so the chain ends in
        // LOAD_SUCCESS.
        if (!musicTypeMap.get(RELEAX_TYPE.COLLECT.getType()).isLast()) {
            requestCollectList(musicTypeMap.get(RELEAX_TYPE.COLLECT.getType()).getLastId());
        } else if (!musicTypeMap.get(RELEAX_TYPE.RELEAX_SPACE.getType()).isLast()) {
            requestMusicList(musicTypeMap.get(RELEAX_TYPE.RELEAX_SPACE.getType()).getType(),
                    musicTypeMap.get(RELEAX_TYPE.RELEAX_SPACE.getType()).getLastTime());
        } else if (!musicTypeMap.get(RELEAX_TYPE.SLEEP_MUSIC.getType()).isLast()) {
            requestMusicList(musicTypeMap.get(RELEAX_TYPE.SLEEP_MUSIC.getType()).getType(),
                    musicTypeMap.get(RELEAX_TYPE.SLEEP_MUSIC.getType()).getLastTime());
        } else if (!musicTypeMap.get(RELEAX_TYPE.MED_MOMENTS.getType()).isLast()) {
            requestMusicList(musicTypeMap.get(RELEAX_TYPE.MED_MOMENTS.getType()).getType(),
                    musicTypeMap.get(RELEAX_TYPE.MED_MOMENTS.getType()).getLastTime());
        } else if (!musicTypeMap.get(RELEAX_TYPE.CPOLIVE.getType()).isLast()) {
            requestMusicList(musicTypeMap.get(RELEAX_TYPE.CPOLIVE.getType()).getType(),
                    musicTypeMap.get(RELEAX_TYPE.CPOLIVE.getType()).getLastTime());
        } else {
            AppLogger.logVerbose(TAG, "数据请求完成");
            // Reached only when all five lists are marked final.
            setLoadState(LOADDATASTATE.LOAD_SUCCESS);
        }
    }

    public void switchType(RELEAX_TYPE type, int index) {
        // Does nothing to playback when the type is unchanged. The type is still stored at the end
        // even when the target list is missing or too short.
        if (this.relaxType != type && this.relaxType != null) {
            AppLogger.logVerbose(TAG, "切换模式，移除全部之前歌曲");
            if (musicTypeMap.get(type.getType()) != null && musicTypeMap.get(type.getType()).getMMusicList() != null) {
                // The index must be inside the list. For example, index 2 needs at least three
                // songs, otherwise the playlist is left as it was.
                if (musicTypeMap.get(type.getType()).getMMusicList().size() > index) {
                    // Sets the current song before stopping, so playEntity finds it in the new
                    // playlist and queues its delayed start.
                    playlist = musicTypeMap.get(type.getType()).getMMusicList();
                    currentEntity = playlist.get(index);
                    MixedPlayer.getInstance().stopMusic();
                    playEntity(currentEntity);
                }
            }
        }
        this.relaxType = type;
    }

    /**
     * The numbers are the musicTypeMap keys and the category values sent to requests. Declaration
     * order differs from the numbers, since SLEEP_MUSIC is 2 and MED_MOMENTS is 3.
     */
    public enum RELEAX_TYPE {
        RELEAX_SPACE(1),
        MED_MOMENTS(3),
        SLEEP_MUSIC(2),
        CPOLIVE(4),
        COLLECT(5),
        NONE(-1);
        private int type;

        RELEAX_TYPE(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Returns the live playlist field itself, not a copy made here.
     */
    public List<RelaxEntity> getPlaylistItems() {
        return playlist;
    }

}
