/*
 * A bound service that owns a SimplePlayer and runs its play, pause, stop, resume and release
 * commands on a private HandlerThread, while keeping a music notification current. Public methods
 * queue messages through sendDelayed. That method also schedules a notification refresh or cancels
 * the notification, and if queuing fails it restarts the thread and resends. schedulePoll posts a
 * 500 ms task that shows or updates the notification through HeadsetNotificationManager; it does
 * nothing after releaseMusic and cancels the notification when no headset is connected. Clients
 * reach the service through LocalBinder and may forward player events with setPlayerCallback.
 * Callers and the handler thread both read and write player, active, released and
 * notificationShown.
 */
package tws.iflytek.headset.player.simpleplayer;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import app.player.SimplePlayer;

import headset.control.ConnectionUtils;
import headset.notification.HeadsetNotificationManager;

import log.AppLogger;

import player.base.AudioPlayer;
import player.base.PlayerListener;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.mediabutton.MediaButtonReciever;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.releax.RelaxEntity;

public class SimplePlayerService extends Service {
    public final String tag = "SimplePlayerService";

    /**
     * 播放器对象
     */
    public SimplePlayer player = null;

    /**
     * Created and registered in onCreate for the media-button action and the notification's
     * control actions.
     */
    public MediaButtonReciever mediaButtonReceiver; // 关联的广播接收器。

    /**
     * binder对象
     */
    public LocalBinder binder = new LocalBinder();
    /**
     * Created by startHandlerThread. Commands, pollTask and the delayed show all run on its
     * looper.
     */
    public HandlerThread handlerThread;
    public Handler handler;

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.logDebug(tag, "onBind");
        return binder;
    }

    public class LocalBinder extends Binder {
        public SimplePlayerService getService() {
            return SimplePlayerService.this;
        }
    }

    @Override
    public void onCreate() {
        AppLogger.logDebug(tag, "onCreate");
        super.onCreate();
        // The cast depends on PLAYER_SIMPLE always producing a SimplePlayer.
        player = (SimplePlayer) PlayerFactory.createPlayer(BaseApp.getAppContext(), PlayerFactory.EPLayerType.PLAYER_SIMPLE);

        if (null != mediaButtonReceiver) {
            unregisterReceiver(mediaButtonReceiver);
            mediaButtonReceiver = null;
        }

        mediaButtonReceiver = new MediaButtonReciever();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_BUTTON);
        filter.addAction("tws.iflytek.headset.notification.next");
        filter.addAction("tws.iflytek.headset.notification.pre");
        filter.addAction("tws.iflytek.headset.notification.pause");
        filter.addAction("tws.iflytek.headset.notification.play");
        filter.addAction("tws.iflytek.headset.notification.fav");
        filter.addAction("tws.iflytek.headset.notification.unfav");
        filter.addAction("tws.iflytek.headset.notification.close");
        filter.addAction("tws.iflytek.headset.notification.jz.tt");
        filter.addAction("tws.iflytek.headset.notification.jz.on");
        filter.addAction("tws.iflytek.headset.notification.jz.off");

        // Registered through the application context, which is also the context onDestroy
        // unregisters from.
        AndroidUtil.registerVisionReceiver(getApplicationContext(), mediaButtonReceiver, filter);

        startHandlerThread();
    }

    /**
     * Each call creates a new thread and handler, and the handler field then points at the new
     * one. sendDelayed also calls this when queuing a message fails.
     */
    public final void startHandlerThread() {
        /* 延迟处理 */
        handlerThread = new HandlerThread(tag);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), messageCallback);
    }

    public Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Commands run one at a time in arrival order. The callback returns true for every
            // message, unknown codes included.
            switch (msg.what) {
                case MSG_PLAY_MUSIC:
                    String musicPath = msg.getData().getString(RELAX_MUSIC_PATH);
                    AppLogger.logVerbose(tag, "playMusic:" + musicPath);

                    // The player is recreated on demand if it is null.
                    if (player == null) {
                        player = (SimplePlayer) PlayerFactory.createPlayer(BaseApp.getAppContext(), PlayerFactory
                                .EPLayerType.PLAYER_SIMPLE);
                    }
                    // active is set only here and cleared by stopMusic and the stop message.
                    active = true;
                    player.playImmediately(musicPath);
                    AppLogger.logVerbose(tag, "playMusic:2");
                    break;
                case MSG_PAUSE_MUSIC:
                    AppLogger.logVerbose(tag, "MSG_PAUSE_MUSIC:1");
                    if (player != null) {
                        player.onRelease();
                        player.setAutoPause(false);
                    }
                    AppLogger.logVerbose(tag, "MSG_PAUSE_MUSIC:2");
                    break;
                case MSG_STOP_MUSIC:
                    AppLogger.logVerbose(tag, "MSG_STOP_MUSIC:1");
                    // active is cleared before the player call, so isActive is already false even
                    // if stopping fails.
                    active = false;
                    if (player != null) {
                        player.stop();
                        player.setAutoPause(false);
                    }
                    AppLogger.logVerbose(tag, "MSG_STOP_MUSIC:2");
                    break;

                case MSG_RESUME_MUSIC:
                    AppLogger.logVerbose(tag, "MSG_RESUME_MUSIC:1");
                    if (player != null) {
                        player.onStop();
                    }
                    AppLogger.logVerbose(tag, "MSG_RESUME_MUSIC:2");
                    break;

                case MSG_RELEASE_MUSIC:
                    AppLogger.logVerbose(tag, "MSG_RELEASE_MUSIC:1");
                    // Makes the same player calls as the stop case but leaves active unchanged.
                    // The released flag, set by releaseMusic, is what blocks further polling.
                    if (player != null) {
                        player.stop();
                        player.setAutoPause(false);
                    }
                    AppLogger.logVerbose(tag, "MSG_RELEASE_MUSIC:2");
                    break;

            }
            return true;
        }
    };

    /**
     * Message codes handled by messageCallback and sorted by sendDelayed into poll or cancel.
     */
    public static final int MSG_PLAY_MUSIC = 1;
    public static final int MSG_PAUSE_MUSIC = 2;

    public static final int MSG_STOP_MUSIC = 3;

    public static final int MSG_RELEASE_MUSIC = 5;

    public static final int MSG_RESUME_MUSIC = 4;

    /**
     * Bundle key under which playMusic passes the entity URL to the play handler.
     */
    public static final String RELAX_MUSIC_PATH = "url";

    /**
     * Requires onCreate to have run so that handler exists. It clears released so polling works
     * again and stores the entity for the notification. pollingStarted makes the first play start
     * polling directly; sendDelayed then polls again, which just replaces the pending task.
     */
    public void playMusic(RelaxEntity relaxEntity) {
        released = false;
        AppLogger.logDebug(tag, "playMusic:" + relaxEntity.getName());
        Message message = handler.obtainMessage(MSG_PLAY_MUSIC);
        Bundle bundle = new Bundle();
        bundle.putString(RELAX_MUSIC_PATH, relaxEntity.getUrl());
        message.setData(bundle);
        this.currentEntity = relaxEntity;
        if (!pollingStarted) {
            pollingStarted = true;
            schedulePoll();
        }
        sendDelayed(message, 0);
    }

    public void pauseMusic() {
        AppLogger.logVerbose(tag, "pause music" + player.isSourceSet() + "," + player.isPaused());

        // Ignored when nothing is loaded or playback is already paused. A queued play is removed
        // first so it cannot start after the pause.
        if (!player.isSourceSet() || player.isPaused())
            return;

        handler.removeMessages(MSG_PLAY_MUSIC);
        sendDelayed(handler.obtainMessage(MSG_PAUSE_MUSIC), 0);
    }

    public void stopMusic() {
        AppLogger.logVerbose(tag, "stop music");
        // A queued play is removed before the stop is queued. active is cleared at once, so
        // isActive turns false before the handler runs the stop.
        handler.removeMessages(MSG_PLAY_MUSIC);
        sendDelayed(handler.obtainMessage(MSG_STOP_MUSIC), 0);
        active = false;
    }

    /**
     * 停止当前的音乐播放,并释放资源
     */
    public void releaseMusic() {
        AppLogger.logVerbose(tag, "release music");
        // Set before queuing, so the schedulePoll called from sendDelayed already returns early
        // and no refresh is posted.
        released = true;
        handler.removeMessages(MSG_PLAY_MUSIC);
        sendDelayed(handler.obtainMessage(MSG_RELEASE_MUSIC), 0);
    }

    /**
     * 恢复音乐播放
     */
    public void resumeMusic() {
        // Cleared even when the check below returns early without resuming.
        released = false;
        AppLogger.logVerbose(tag, "resume Music" + player.isSourceSet() + "，" + player.isPaused());
        // Resumes only a loaded, paused player; for example, with a source set and not paused,
        // nothing is sent.
        if (!player.isSourceSet() || !player.isPaused())
            return;

        sendDelayed(handler.obtainMessage(MSG_RESUME_MUSIC), 0);

    }

    /**
     * A delay of zero or less queues at once. Afterwards, the stop code cancels the notification,
     * the other four known codes schedule a poll, and other codes do nothing. When queuing fails,
     * the thread is restarted and the same message is sent again through this method, repeating as
     * long as queuing fails.
     */
    public final void sendDelayed(Message msg, long delayMillis) {
        boolean sent = false;
        if (0 < delayMillis) {
            sent = handler.sendMessageDelayed(msg, delayMillis);
        } else {
            sent = handler.sendMessage(msg);
            handler.getLooper();
        }
        switch (msg.what) {
            case MSG_PLAY_MUSIC:
                schedulePoll();
                break;
            case MSG_PAUSE_MUSIC:
                schedulePoll();
                break;
            case MSG_STOP_MUSIC:
                cancelNotification();
                break;
            case MSG_RESUME_MUSIC:
                schedulePoll();
                break;
            case MSG_RELEASE_MUSIC:
                schedulePoll();
                break;
            default:
                break;
        }

        AppLogger.logVerbose(tag, "发送消息：" + sent);
        if (!sent) {
            startHandlerThread();
            sendDelayed(msg, delayMillis);
        }
    }

    public void setStreamType(int streamType) {
        if (player != null)
            player.setStreamType(streamType);
    }

    public void schedulePoll() {
        // Skipped entirely after releaseMusic. With no current entity the notification is
        // cancelled, but polling still goes on while a headset is connected. Without a headset it
        // cancels and stops. Otherwise the single pollTask is created on first use or removed from
        // the queue, so at most one refresh is pending, and it is posted 500 ms ahead. Repeated
        // calls within 500 ms keep pushing it back.
        if (released)
            return;

        if (currentEntity == null) {
            cancelNotification();
        }

        if (!ConnectionUtils.isHeadsetConnected()) {
            cancelNotification();
            return;
        }

        if (pollTask == null) {
            pollTask = () -> refreshNotification();
        } else {
            handler.removeCallbacks(pollTask);
        }

        handler.postDelayed(pollTask, 500);
    }

    /**
     * Updates the notification in place once it is shown. Otherwise scheduleNotification shows it
     * after another 500 ms, so the first appearance comes about 1000 ms after the poll was
     * scheduled.
     */
    private void refreshNotification() {
        if (notificationShown) {
            HeadsetNotificationManager.getInstance().updateMusicRemoteView(this, currentEntity, isPlaying());
        } else {
            scheduleNotification();
        }
    }

    public Runnable pollTask;
    public RelaxEntity currentEntity = null;
    /**
     * Set by the first playMusic and never cleared; later plays rely on sendDelayed to poll.
     */
    public boolean pollingStarted = false;

    /**
     * 获取播放位置
     */
    public int getPosition() {

        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 获取歌曲长度
     */
    public int getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    /**
     * isActive reports this only while a player exists. Unlike isPlaying, it stays true while
     * paused, since pausing leaves it set.
     */
    public boolean active = false;

    /**
     * 是否正在播放音乐
     */
    public boolean isPlaying() {
        // A null player, or one without a source, counts as not playing.
        return player != null && player.isSourceSet() && !player.isPaused();
    }

    public boolean isActive() {
        return player != null && active;
    }

    public boolean isPaused() {
        // Paused requires a loaded source, so an empty player is neither playing nor paused.
        return player != null && player.isSourceSet() && player.isPaused();
    }

    /**
     * 设置音乐url
     *
     * @param url 通过内部播放器播放的url地址
     */
    public void setSource(String url) {
        // Starts the URL on the caller's thread, outside the handler queue and without updating
        // active or the notification.
        if (player != null) player.startPlay(url);
    }

    /**
     * 调整播放位置
     */
    public void seekTo(int pos) {
        if (player != null) player.seekTo(pos);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        AppLogger.logDebug(tag, "onDestroy service begin");
        // The player is stopped and dropped, then the receiver is unregistered. quitSafely lets
        // messages already due run but drops delayed ones, such as a pending pollTask.
        if (null != player) {
            player.stop();
            player = null;
        }
        getApplicationContext().unregisterReceiver(mediaButtonReceiver);
        handlerThread.quitSafely();
        super.onDestroy();
    }

    public void setPlayerCallback(PlayerListener onMusicLoadingListener) {
        // The player must already exist. The wrapper forwards every event, and its pause, stop and
        // progress callbacks also refresh the notification.
        player.setStatusListener(new PlayerListener() {
            @Override
            public void onPrepared(AudioPlayer player) {
                onMusicLoadingListener.onPrepared(player);
            }

            @Override
            public void onStart(AudioPlayer player) {
                onMusicLoadingListener.onStart(player);
            }

            @Override
            public void onPause(AudioPlayer player) {
                onMusicLoadingListener.onPause(player);
                schedulePoll();
            }

            @Override
            public void onResume(AudioPlayer player) {
                onMusicLoadingListener.onResume(player);
            }

            @Override
            public void onStopped(AudioPlayer player) {
                onMusicLoadingListener.onStopped(player);
                schedulePoll();
            }

            @Override
            public void onComplete(AudioPlayer player) {
                onMusicLoadingListener.onComplete(player);
            }

            @Override
            public void onError(int errorCode, int sourceid) {
                onMusicLoadingListener.onError(errorCode, sourceid);
            }

            @Override
            public void onFocusLost(AudioPlayer player) {
                onMusicLoadingListener.onFocusLost(player);
            }

            @Override
            public void onProgress(AudioPlayer player, int sourceId, int playTime) {
                onMusicLoadingListener.onProgress(player, sourceId, playTime);
                // Each progress tick posts the poll again, so during playback the refresh keeps
                // being pushed back and runs 500 ms after the last tick.
                schedulePoll();
            }

            @Override
            public void onRelease(AudioPlayer player) {
                onMusicLoadingListener.onRelease(player);
            }
        });
    }

    /**
     * Set by releaseMusic and cleared by playMusic and resumeMusic; while it is true, schedulePoll
     * does nothing.
     */
    public boolean released = false;

    /**
     * Set when a show is scheduled, not when it happens, so a second call within 500 ms posts
     * nothing; cancelNotification clears it.
     */
    public boolean notificationShown = false;

    public void scheduleNotification() {
        if (!notificationShown) {
            notificationShown = true;
            handler.postDelayed(() -> showNotification(), 500);
        }
    }

    private void showNotification() {
        HeadsetNotificationManager.getInstance().updateMusicRemoteView(this, currentEntity, isPlaying());
    }

    public void cancelNotification() {
        AppLogger.logDebug(tag, "cancelAllNotification");
        // Leaves foreground state and removes its notification. Resetting notificationShown makes
        // the next poll show the notification again rather than update it.
        stopForeground(true);
        notificationShown = false;
    }
}
