/*
 * Turns taps on the play, pause and close buttons of the recording-playback notification into
 * calls on a shared player. The player and its card entity live in static fields that setCurrent
 * sets and clearCurrent clears, so a button press reaches a player only after it has been
 * registered. Play and pause first notify MediaController, then drive the player, then redraw the
 * notification 200 ms later on the main handler. Close pauses the player and removes the
 * notification without a redraw.
 */
package tws.iflytek.headset.veldebex.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import headset.notification.HeadsetNotificationManager;

import app.recordshare.RecordAudioPlayer;

import tws.iflytek.headset.detail.NormalDetailPresenter;
import tws.iflytek.headset.veldebex.RecordCardEntity;

import log.AppLogger;

import app.util.HandlerProxy;

import media.MediaController;

/**
 * 录音播放通知的广播接收器
 * 处理通知栏播放、暂停、关闭按钮的点击事件，并直接控制播放器
 */
public class RecordPlayNotificationReceiver extends BroadcastReceiver {

    public String tag = "RecordPlayNotificationReceiver";

    // 直接持有播放器引用，用于通知栏控制
    public static RecordAudioPlayer sCurrentPlayer;
    
    // 持有当前播放的录音实体，用于更新通知
    public static RecordCardEntity sCurrentCardEntity;
    
    public NormalDetailPresenter presenter;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than the three handled below is only logged and otherwise ignored.
        String action = intent.getAction();
        AppLogger.logDebug(tag, "onReceive: action = [" + action + "]");

        if ("tws.iflytek.headset.notification.record.play".equals(action)) {
            // 点击播放按钮 - 播放录音
            MediaController.getInstance().onPlaybackStarted();
            // A missing player only produces a warning; the MediaController call above and the
            // delayed notification redraw below still run.
            if (sCurrentPlayer != null) {
                AppLogger.logDebug(tag, "onReceive PLAY: directly call player.playAudio()");
                sCurrentPlayer.prepareAndPlay();
            } else {
                AppLogger.logWarn(tag, "onReceive PLAY: sCurrentPlayer is null");
            }
            // 延迟强制设置UI为播放状态
            postUpdateNotification(context, true, 200L);
        } else if ("tws.iflytek.headset.notification.record.pause".equals(action)) {
            // 点击暂停按钮 - 暂停播放
            MediaController.getInstance().onPlaybackPaused();
            if (sCurrentPlayer != null) {
                AppLogger.logDebug(tag, "onReceive PAUSE: directly call player.pauseAudio()");
                sCurrentPlayer.pauseAudio();
            } else {
                AppLogger.logWarn(tag, "onReceive PAUSE: sCurrentPlayer is null");
            }
            // 延迟强制设置UI为暂停状态
            postUpdateNotification(context, false, 200L);
        } else if ("tws.iflytek.headset.notification.record.close".equals(action)) {
            // 点击关闭按钮 - 关闭通知栏并暂停播放
            MediaController.getInstance().onPlaybackPaused();
            // 暂停播放
            if (sCurrentPlayer != null) {
                // No delayed redraw is posted on close, because the notification is cancelled on
                // the next step.
                sCurrentPlayer.pauseAudio();
            }
            // 取消通知栏
            HeadsetNotificationManager.getInstance().cancelRecordPlayNotification();
        }
    }

    /**
     * 延迟强制更新通知栏样式
     * 
     * @param isPlay true=播放状态，false=暂停状态
     */
    public final void postUpdateNotification(Context context, final boolean isPlay, long delay) {
        // The entity is read when the runnable runs, not when it is posted, so a clearCurrent call
        // within the delay reduces the update to a warning.
        HandlerProxy.getInstance().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                forceUpdateNotification(isPlay, context);
            }
        }, delay);
    }

    /**
     * 强制更新通知栏样式
     */
    private void forceUpdateNotification(boolean isPlay, Context context) {
        if (sCurrentCardEntity != null) {
            AppLogger.logDebug(tag, "forceUpdateNotification: isPlay=" + isPlay + ", entity=" + sCurrentCardEntity.getTitle());
            HeadsetNotificationManager.getInstance().updateRecordRemoteView(context, sCurrentCardEntity, isPlay);
        } else {
            AppLogger.logWarn(tag, "forceUpdateNotification: sCurrentCardEntity is null");
        }
    }

    /**
     * 设置当前播放器引用，供通知栏控制使用
     */
    public static void setCurrent(RecordAudioPlayer player, RecordCardEntity entity) {
        // Both references are replaced together. A null player makes the button branches only log,
        // and a null entity makes the delayed redraw only log.
        sCurrentPlayer = player;
        sCurrentCardEntity = entity;
    }

    /**
     * 清除当前播放器引用
     */
    public static void clearCurrent() {
        sCurrentPlayer = null;
        sCurrentCardEntity = null;
    }

    /**
     * 设置关联的 presenter
     */
    public void setPresenter(NormalDetailPresenter presenter) {
        this.presenter=presenter;
    }
}
