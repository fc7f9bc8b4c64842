/*
 * Wraps a bound SimplePlayerService for music and a SoundPoolManager for short sound effects,
 * behind one process-wide instance. Public control calls only post numbered messages to a private
 * HandlerThread, and messageCallback forwards them there to the service or the sound pool. Music
 * commands are dropped when the service is not connected yet, and that check also starts a new
 * bind. Service callbacks come back through internalListener and are passed to the one external
 * PlayerListener. When the service disconnects, the instance unbinds, stops its thread and clears
 * the singleton, so the next getInstance builds a new player.
 */
package audio.headset;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import app.sound.SoundPoolManager;

import headset.control.ConnectionUtils;

import log.AppLogger;

import player.base.AudioPlayer;
import player.base.BasePlayer;
import player.base.PlayerListener;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.player.simpleplayer.SimplePlayerService;
import tws.iflytek.ui.releax.RelaxEntity;

/**
 * 音乐、音效混合的播放器
 *
 */
public class MixedPlayer extends BasePlayer {

    private static final String TAG = "MixedPlayer";

    private Context context;//服务连接的时候使用
    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * Both fields are volatile because the connection callbacks write them while the handler
     * thread and callers read them, and volatile makes those writes visible across threads.
     */
    private volatile SimplePlayerService service = null;
    private volatile boolean bound = false;
    private SoundPoolManager budsController;//音效控制器

    /**
     * Kept so that unbindService gets the same connection object that was passed to bindService.
     */
    private PlayerServiceConnection connection = null;

    /**
     * Cleared in onServiceDisconnected, so a later getInstance or init creates a new player, a new
     * binding and a new thread.
     */
    private static MixedPlayer instance;
    /**
     * There is only one listener; setting a new one replaces the old one, and null turns off
     * notifications.
     */
    private PlayerListener playerStatusListener;

    /**
     * The bind starts before the handler exists, and the service reference is filled in later, in
     * onServiceConnected.
     */
    private MixedPlayer(Context context) {
        this.context = context;
        budsController = SoundPoolManager.getInstance();
        // Sound effects use the voice-call stream, while music messages switch the service to
        // STREAM_MUSIC before playing.
        budsController.setStreamType(AudioManager.STREAM_VOICE_CALL);
        //绑定播放服务
        bindPlayerService();

        //初始化播放器的线程
        handlerThread = new HandlerThread("MixedPlayer");
        handlerThread.start();

        // Every control message is handled on this thread in the order it was sent.
        handler = new Handler(handlerThread.getLooper(), messageCallback);
    }

    /**
     * Only the first call to init or getInstance creates the instance; later calls keep the
     * context that was stored first.
     */
    public synchronized static void init(Context context) {
        if (instance == null) {
            instance = new MixedPlayer(context);
        }
    }

    /**
     * Falls back to the application context when init was never called.
     */
    public synchronized static MixedPlayer getInstance() {
        if (instance == null) {
            instance = new MixedPlayer(BaseApp.getAppContext());
        }

        return instance;
    }

    /**
     * Clears the flag before unbinding, so a second call does nothing.
     */
    private void unbindPlayerService() {
        if (bound) {
            bound = false;
            context.unbindService(connection);
        }
    }

    private void bindPlayerService() {
        if (!bound) {
            Intent intent = new Intent(context, SimplePlayerService.class);
            connection = new PlayerServiceConnection();
            // bound holds the return value of bindService; when the bind is refused it stays
            // false, and the next isConnectService tries again.
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    public class PlayerServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            AppLogger.logDebug(TAG, "ServiceConnected Success");
            try {
                // If the binder is not a LocalBinder, service stays null, and every later
                // isConnectService() call returns false.
                service = ((SimplePlayerService.LocalBinder) binder).getService();
                // Without this callback registration, playback events from the service would never
                // reach playerStatusListener.
                service.setPlayerCallback(internalListener);
            } catch (ClassCastException ex) {
                AppLogger.logErrorThrowable(TAG, "", ex);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLogger.logDebug(TAG, "onServiceDisconnected");
            // The steps run in this order: drop the service, release the binding, stop the worker
            // thread, then clear the singleton. After quit, messages posted to this instance's
            // handler are no longer processed.
            service = null;
            unbindPlayerService();
            handlerThread.quit();
            instance = null;
        }

    }

    @Override
    public boolean isPlayerReady() {
        // Unlike isConnectService, this check never starts a rebind.
        return service != null && service.isActive();
    }

    @Override
    public void pauseMusic() {
        AppLogger.logVerbose(TAG, "pauseMusic");
        // Pause, stop and seek are not gated on the headset; only play and resume are.
        handler.sendEmptyMessage(7);
    }

    @Override
    public void playMusic2(RelaxEntity model) {
        AppLogger.logVerbose(TAG, "playMusic() url = " + model.getUrl());
        // When the headset is not connected, the request is dropped before it is queued.
        if (!ConnectionUtils.isHeadsetConnected()) return;
        handler.sendMessage(handler.obtainMessage(6, model));
    }

    /**
     * 播放提示音或铃声
     */
    public void playRing(int type) {
        AppLogger.logDebug(TAG, "playRing: type = [" + type + "]");
        // type is carried in arg1 and handed to SoundPoolManager.playSound; the service is not
        // involved.
        Message message = Message.obtain();
        message.what = 19;
        message.arg1 = type;
        handler.sendMessage(message);
    }


    /**
     * 停止播放
     */
    public void stopMusic() {
        handler.sendEmptyMessage(17);
    }


    /**
     * 继续播放
     */
    public void resumeMusic() {
        AppLogger.logVerbose(TAG, "resumeMusic");
        if (!ConnectionUtils.isHeadsetConnected()) return;
        handler.sendEmptyMessage(8);
    }

    /**
     * 调整位置
     *
     * @param pos 目标位置
     */
    public void seekTo(int pos) {
        // pos is boxed into msg.obj and parsed back in case 16, for example 3000 becomes the
        // Integer 3000, then the string "3000", then 3000.
        handler.sendMessage(handler.obtainMessage(16, pos));
    }

    /**
     * 设置播放状态监听
     */
    public void setPlayerStatusListener(PlayerListener playerStatusListener) {
        this.playerStatusListener = playerStatusListener;
    }


    /**
     * 在播放线程中处理播放控制与音效消息
     */
    private Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Cases 6 to 18 need a connected service and are silently dropped otherwise; cases 19
            // to 21 go only to the sound pool and need no service.
            switch (msg.what) {
                case 6: // 播放音乐
                    if (isConnectService()) {
                        // The stream type is set before each play and source change because sound
                        // effects and music share the service's audio routing.
                        service.setStreamType(AudioManager.STREAM_MUSIC);
                        service.playMusic((RelaxEntity) msg.obj);
                    }
                    break;
                case 7: // 暂停
                    if (isConnectService()) {
                        service.pauseMusic();
                    }
                    break;
                case 8: // 继续
                    if (isConnectService()) {
                        service.resumeMusic();
                    }
                    break;
                case 9: // 释放
                    if (isConnectService()) {
                        service.releaseMusic();
                    }
                    break;
                case 16: // 调整位置
                    if (isConnectService()) {
                        int pos = Integer.parseInt(String.valueOf(msg.obj));
                        service.seekTo(pos);
                    }
                    break;
                case 17: // 停止
                    if (isConnectService()) {
                        service.stopMusic();
                    }
                    break;
                case 18: // 更新播放源
                    if (isConnectService()) {
                        service.setStreamType(AudioManager.STREAM_MUSIC);
                        service.setSource(String.valueOf(msg.obj));
                    }
                    break;
                case 19: // 播放音效
                    // The headset state is only logged here; a sound effect plays whether or not
                    // the headset is connected.
                    AppLogger.logDebug(TAG, "handleMessage: isIflyBudsConnected = [" + ConnectionUtils.isHeadsetConnected() + "]");
                    budsController.playSound(msg.arg1);
                    break;
                case 20: // 循环播放音效
                    AppLogger.logDebug(TAG, "handleMessage: isIflyBudsConnected = [" + ConnectionUtils.isHeadsetConnected() + "]");
                    // arg1 and arg2 are passed unchanged; msg.obj is not read in this case.
                    budsController.playSoundLoop(msg.arg1, msg.arg2);
                    break;
                case 21: // 停止音效
                    AppLogger.logDebug(TAG, "handleMessage: isIflyBudsConnected = [" + ConnectionUtils.isHeadsetConnected() + "]");
                    budsController.stopSound();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, and for a plain
            // Handler that method does nothing.
            return false;
        }
    };

    /**
     * This and the getters below read from the service directly on the caller's thread, not
     * through the handler queue. When the service is absent they return false or 0, and they may
     * start a rebind.
     */
    public boolean isPlaying() {
        if (isConnectService()) {
            return service.isPlaying();
        } else {
            return false;
        }
    }

    public boolean isPaused() {
        if (isConnectService()) {
            return service.isPaused();
        } else {
            return false;
        }
    }

    /**
     * 获取歌曲时长
     */
    public int getDuration() {
        if (isConnectService()) {
            return service.getDuration();
        } else {
            return 0;
        }
    }

    /**
     * 获取当前播放位置
     */
    public int getCurrentPosition() {
        if (isConnectService()) {
            return service.getPosition();
        } else {
            return 0;
        }
    }

    /**
     * A missing service triggers a bind, unless a bind is already pending. The current call
     * still returns false.
     */
    public boolean isConnectService() {
        // Example: when the service is null and bound is false, unbind does nothing, bind is
        // attempted, and this call still returns false.
        boolean llt = service != null;
        if (!llt && !bound) {
            unbindPlayerService();
            bindPlayerService();
        }
        AppLogger.logDebug(TAG, "isConnectService:" + llt);
        return llt;
    }

    /**
     * Each helper checks the listener for null and then calls exactly one of its methods, even
     * where the helper's name differs from that method.
     */
    private void notifyOnError(final AudioPlayer mp, final int what, final int extra) {
        AppLogger.logVerbose(TAG, "notifyOnError");

        if (playerStatusListener != null) {
            playerStatusListener.onProgress(mp, what, extra);
        }
    }

    private void notifyOnPauseComplete(final AudioPlayer mp) {
        AppLogger.logVerbose(TAG, "notifyOnPauseComplete");

        if (playerStatusListener != null) {
            playerStatusListener.onPause(mp);
        }
    }

    private void notifyOnPreparing(final AudioPlayer mp) {
        AppLogger.logVerbose(TAG, "notifyOnPrepareing");

        if (playerStatusListener != null) {
            playerStatusListener.onResume(mp);
        }
    }

    private void notifyOnProgress(final int percent, final int bufferPercent) {
        if (playerStatusListener != null) {
            playerStatusListener.onError(percent, bufferPercent);
        }
    }

    private void notifyOnSeekComplete(final AudioPlayer mp) {
        AppLogger.logVerbose(TAG, "notifyOnSeekComplete");

        if (playerStatusListener != null) {
            playerStatusListener.onFocusLost(mp);
        }
    }

    private void notifyOnSeeking(final AudioPlayer mp) {
        AppLogger.logVerbose(TAG, "notifyOnSeeking");

        if (playerStatusListener != null) {
            playerStatusListener.onRelease(mp);
        }
    }

    private void notifyOnStart(final AudioPlayer mp) {
        AppLogger.logVerbose(TAG, "notifyOnStart");

        if (playerStatusListener != null) {
            playerStatusListener.onStopped(mp);
        }
    }

    private void notifyOnPrepared(final AudioPlayer mp) {
        AppLogger.logVerbose(TAG, "notifyOnPrepared");

        if (playerStatusListener != null) {
            playerStatusListener.onComplete(mp);
        }
    }

    private void notifyOnCompletion(final AudioPlayer mp) {
        AppLogger.logVerbose(TAG, "notifyOnCompletion");

        if (playerStatusListener != null) {
            playerStatusListener.onStart(mp);
        }
    }


    private void notifyOnStopComplete(final AudioPlayer mp) {
        AppLogger.logVerbose(TAG, "notifyOnStopComplete");

        if (playerStatusListener != null) {
            playerStatusListener.onPrepared(mp);
        }
    }

    /**
     * Given to the service in onServiceConnected. Tracing each callback through its helper, every
     * event reaches the external listener method of the same name, for example onStart goes
     * through notifyOnCompletion to playerStatusListener.onStart.
     */
    private PlayerListener internalListener = new PlayerListener() {

        @Override
        public void onError(int percent, int bufferPercent) {
            notifyOnProgress(percent, bufferPercent);
        }

        @Override
        public void onStart(AudioPlayer mp) {
            AppLogger.logVerbose(TAG, "onCompletion");
            notifyOnCompletion(mp);
        }

        @Override
        public void onProgress(AudioPlayer mp, int what, int extra) {
            AppLogger.logVerbose(TAG, "onTransError");
            notifyOnError(mp, what, extra);
        }

        @Override
        public void onStopped(AudioPlayer mp) {
            notifyOnStart(mp);
        }

        @Override
        public void onRelease(AudioPlayer mp) {
            notifyOnSeeking(mp);
        }

        @Override
        public void onFocusLost(AudioPlayer mp) {
            notifyOnSeekComplete(mp);
        }

        @Override
        public void onComplete(AudioPlayer mp) {
            notifyOnPrepared(mp);
        }

        @Override
        public void onResume(AudioPlayer mp) {
            AppLogger.logVerbose(TAG, "onPrepareing");
            notifyOnPreparing(mp);
        }

        @Override
        public void onPause(AudioPlayer mp) {
            notifyOnPauseComplete(mp);
        }

        @Override
        public void onPrepared(AudioPlayer mp) {
            notifyOnStopComplete(mp);
        }

    };
}
