/*
 * Builds and refreshes the app's status-bar notifications from headset, recorder and player state.
 * One ongoing notification, id 1234567, holds a collapsed and an expanded RemoteViews showing
 * connection text, earbud and case batteries, record-start buttons or a running record timer, plus
 * a noise-control row in the expanded view. A second ongoing notification, id 1234345, is shared
 * by music playback and record playback, and the isMusic flag records which of the two last took
 * it over. Builders and views are cached in fields, edited in place and re-posted under the same
 * id, while the post methods move the headset updates onto the main handler.
 */
package headset.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.garritia.bluetooth.bean.ANCType;
import com.garritia.bluetooth.bean.PositionType;
import com.garritia.bluetooth.classic.ClassicBluetoothHelper;
import com.garritia.bluetooth.entity.AncEntity;

import headset.control.TwsSdkControl;

import log.AppLogger;

import app.util.HandlerProxy;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.view.RecordPacketLossActivity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.IntentFactory;
import tws.iflytek.ui.Notify1Ac;
import tws.iflytek.ui.Notify2Ac;
import tws.iflytek.ui.Notify3Ac;
import tws.iflytek.ui.NotifyAc;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.releax.MusicActivity;
import tws.iflytek.ui.releax.RelaxEntity;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Process-wide singleton reached through getInstance. All callers share the same builders,
 * RemoteViews and counters, so an edit made by one method stays visible to the next until
 * createHeadsetNotification or createNotification replaces the views.
 */
public class HeadsetNotificationManager {

    /**
     * Set lazily by getInstance. It is public and not final, so code outside the class can also
     * read it or assign it directly.
     */
    public static HeadsetNotificationManager instance;

    /**
     * Assigned on every createHeadsetNotification call. Every update method checks it for null
     * before notify, so nothing is posted until the first creation has run.
     */
    public NotificationManager headsetNotificationManager;
    public NotificationManager musicNotificationManager;
    /**
     * Set only on Android 8.0 and later. It uses channel id "101", the same id as musicChannel, so
     * both notifications end up on one system channel.
     */
    public NotificationChannel headsetChannel;
    public NotificationChannel musicChannel;
    /**
     * Replaced by every createHeadsetNotification call, together with both headset RemoteViews.
     * Update methods edit those views and then post headsetBuilder.build(), so the builder and the
     * views must come from the same creation call.
     */
    public NotificationCompat.Builder headsetBuilder;
    public NotificationCompat.Builder musicBuilder;
    /**
     * Expanded headset layout. It is the only view that holds the noise-control (jz) row, so
     * updateAncButtons, bindJzClickIntents and setJzTexts write to this view alone.
     */
    public RemoteViews headsetBigRemoteView;
    /**
     * Collapsed headset layout. It is also passed to setContent, and gets the same connection,
     * battery and timer edits as the expanded view.
     */
    public RemoteViews headsetRemoteView;
    /**
     * Rewritten by each updatePowerViews call. It is true when either earbud reports
     * PositionType.InCase while casePower is above zero, and it decides whether the case battery
     * is drawn.
     */
    public boolean isInCase = false;

    /**
     * Expanded player layout, passed to setCustomBigContentView. Music and record playback both
     * draw into it, so whichever updates last decides what it shows.
     */
    public RemoteViews musicRemoteView;
    /**
     * Collapsed player layout, used for setCustomContentView and setContent. It is always created
     * together with musicRemoteView, so the update methods null-check only the big one.
     */
    public RemoteViews musicSmallRemoteView;
    /**
     * True while the shared player notification belongs to music, false while it belongs to record
     * playback. createDefaultMusicNotification and a playing music update set it; a playing record
     * update clears it.
     */
    public boolean isMusic;
    /**
     * Used both as the visible channel name and as the content title of the headset and player
     * notifications.
     */
    public static final CharSequence channelName = "Auralis";

    /**
     * Static cache filled from the first context passed to getNotificationManager. It is separate
     * from the two instance managers, but they all come from the same system service.
     */
    public static NotificationManager sharedNotificationManager;
    /**
     * Number of accepted timer ticks since the last reset. When it passes 100,
     * updateRecordingTimer rebuilds the headset notification, and showRecordStarted sets it back
     * to zero.
     */
    public int updateCount;
    /**
     * Value of the last timer tick that passed the throttle. A new tick is accepted only when it
     * is more than 1000 above this value, and both record start and record stop reset it to 0.
     */
    public long lastUpdateTime;
    /**
     * Last timer text written into the headset views. updateRecordingTimer and updateConnectView
     * return early without posting when a freshly formatted time equals it, and only those two
     * methods assign it.
     */
    public String lastTimerText = "";

    /**
     * Synchronized, so two threads making the first call at the same time still share one
     * instance. Later calls just return the cached field.
     */
    public static synchronized HeadsetNotificationManager getInstance() {
        if (instance == null) {
            instance = new HeadsetNotificationManager();
        }
        return instance;
    }

    /**
     * Takes the views out of the recording state after a recording ends. When connected, it shows
     * the record-start buttons, batteries and, if supported, the noise-control row; otherwise it
     * shows the connection text. It then re-posts, and it is only reached through
     * postRecordStopped.
     */
    private void showRecordStopped() {
        try {
            // Resetting lastUpdateTime means the next recording's first tick only has to exceed
            // 1000 to pass the throttle. lastTimerText and updateCount keep their values.
            lastUpdateTime = 0;
            // Before the first createHeadsetNotification the views, builder and manager are all
            // null. In that case both guards fail and the call changes and posts nothing.
            if (headsetRemoteView != null && headsetBigRemoteView != null) {
                AppLogger.logDebug("HeadSetNotificationManager", "recordStop");
                // Connected means record buttons and batteries; not connected means every content
                // block is hidden and only the connect_state_tv text is shown.
                if (TwsSdkControl.getInstance().isConnected2()) {
                    headsetRemoteView.setViewVisibility(R.id.layout_online_record_control, View.VISIBLE);
                    headsetRemoteView.setViewVisibility(R.id.layout_headset_recording, View.GONE);
                    headsetRemoteView.setViewVisibility(R.id.layout_connect_notify, View.VISIBLE);
                    updatePowerViews(headsetRemoteView);

                    headsetBigRemoteView.setViewVisibility(R.id.layout_online_record_control, View.VISIBLE);
                    headsetBigRemoteView.setViewVisibility(R.id.layout_headset_recording, View.GONE);
                    headsetBigRemoteView.setViewVisibility(R.id.layout_connect_notify, View.VISIBLE);
                    updatePowerViews(headsetBigRemoteView);

                    // The noise-control row is shown only when the headset reports noise
                    // reduction. updateAncButtons highlights the current mode first, then
                    // bindJzClickIntents attaches the three broadcasts.
                    boolean hasJz = HeadsetManager.getInstance().hasNoiseReduction();
                    if (hasJz) {
                        headsetBigRemoteView.setViewVisibility(R.id.jz_control, View.VISIBLE);
                        updateAncButtons();
                        bindJzClickIntents();
                    } else {
                        headsetBigRemoteView.setViewVisibility(R.id.jz_control, View.GONE);
                    }
                } else {
                    headsetBigRemoteView.setViewVisibility(R.id.jz_control, View.GONE);

                    headsetRemoteView.setViewVisibility(R.id.layout_connect_notify, View.GONE);
                    headsetRemoteView.setViewVisibility(R.id.connect_state_tv, View.VISIBLE);
                    headsetRemoteView.setViewVisibility(R.id.layout_online_record_control, View.GONE);
                    headsetRemoteView.setViewVisibility(R.id.layout_headset_recording, View.GONE);

                    headsetBigRemoteView.setViewVisibility(R.id.layout_connect_notify, View.GONE);
                    headsetBigRemoteView.setViewVisibility(R.id.connect_state_tv, View.VISIBLE);
                    headsetBigRemoteView.setViewVisibility(R.id.layout_online_record_control, View.GONE);
                    headsetBigRemoteView.setViewVisibility(R.id.layout_headset_recording, View.GONE);
                    // With no remembered headset device the text is t_waiting_headset. A device
                    // that is known but not connected gets t_bluetooth_no_connect_headset instead.
                    if (ClassicBluetoothHelper.getInstance().getHeadsetDevice() == null) {
                        headsetRemoteView.setTextViewText(R.id.connect_state_tv, AndroidUtil.getString(R.string.t_waiting_headset));
                        headsetBigRemoteView.setTextViewText(R.id.connect_state_tv, AndroidUtil.getString(R.string.t_waiting_headset));
                    } else {
                        headsetRemoteView.setTextViewText(R.id.connect_state_tv, AndroidUtil.getString(R.string.t_bluetooth_no_connect_headset));
                        headsetBigRemoteView.setTextViewText(R.id.connect_state_tv, AndroidUtil.getString(R.string.t_bluetooth_no_connect_headset));

                    }
                }
            }
            // Posting under the same id replaces the notification that is showing rather than
            // adding a new one.
            if (headsetNotificationManager != null && headsetBuilder != null) {
                headsetNotificationManager.notify(1234567, headsetBuilder.build());
            }
        } catch (Exception e) {
            // Only logs the error. If the exception came part-way through, the views keep whatever
            // edits were already made, and they are posted on the next successful update.
            AppLogger.logErrorThrowable("HeadSetNotificationManager", "recordStop", e);
        }
    }

    /**
     * Connected: rebuilds the whole headset notification through updateConnectView. Not connected:
     * removes it completely, unlike the record start and stop paths, which keep it and show a
     * connection text.
     */
    private void refreshConnectState() {
        if (TwsSdkControl.getInstance().isConnected2()) {
            updateConnectView(BaseApp.getAppContext());
        } else {
            if (headsetNotificationManager != null) {
                headsetNotificationManager.cancel(1234567);
            }
        }
    }



    /**
     * Refreshes only the expanded noise-control row and re-posts. It creates the notification
     * first if the builder or manager is missing, and, unlike the other update methods, it does
     * not check the connection state.
     */
    private void updateJzType() {
        // After this call the builder and manager exist, unless the app context was null, in which
        // case createHeadsetNotification returns early and the notify guard below skips the post.
        if (headsetBuilder == null || headsetNotificationManager == null) {
            createHeadsetNotification(BaseApp.getAppContext());
        }
        AppLogger.logDebug("HeadSetNotificationManager", "updateJzType");
        try {
            if (headsetRemoteView != null && headsetBigRemoteView != null) {
                boolean hasJz = HeadsetManager.getInstance().hasNoiseReduction();
                if (hasJz) {
                    headsetBigRemoteView.setViewVisibility(R.id.jz_control, View.VISIBLE);
                    updateAncButtons();
                    bindJzClickIntents();
                } else {
                    headsetBigRemoteView.setViewVisibility(R.id.jz_control, View.GONE);
                }
            }

            if (headsetNotificationManager != null && headsetBuilder != null) {
                headsetNotificationManager.notify(1234567, headsetBuilder.build());
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable("HeadSetNotificationManager", "updateJzType err", e);
        }

    }

    /**
     * Throttled timer update, reached only through postRecordTimer. It redraws the timer while
     * recording, refreshes the batteries and re-posts, and every 101st accepted tick it tears the
     * notification down and rebuilds it first.
     */
    private void updateRecordingTimer(long duration) {
        // Example: with lastUpdateTime 0, a duration of 1000 is skipped and 1001 is accepted. The
        // next tick must then be above 2001. Ticks that arrive in between do nothing at all, not
        // even a battery refresh.
        if (duration - lastUpdateTime > 1000) {
            lastUpdateTime = duration;
            updateCount++;
            AppLogger.logDebug("HeadSetNotificationManager", "updateRecordingRemoteView:" + lastUpdateTime + "  -  " + updateCount + "  -  " + (headsetRemoteView != null ? headsetRemoteView.hashCode() : ""));
            // updateCount runs from 1 to 100 without effect, and on the 101st accepted tick it is
            // reset. The rebuild needs the manager to exist already; after it, showRecordStarted
            // draws a zero timer and the code below writes the real time into the fresh views in
            // the same call.
            if (updateCount > 100) {
                updateCount = 0;
                if (headsetNotificationManager != null) {
                    headsetNotificationManager.cancel(1234567);
                    AppLogger.logError("HeadSetNotificationManager", "100次，防止异常，重启通知栏");
                    createHeadsetNotification(BaseApp.getAppContext());
                    showRecordStarted();
                }
            }
            try {
                if (headsetRemoteView != null && headsetBigRemoteView != null) {
                    // When not connected, the views are left untouched here, but the guard further
                    // down still re-posts them.
                    if (TwsSdkControl.getInstance().isConnected2()) {
                        headsetRemoteView.setViewVisibility(R.id.layout_connect_notify, View.VISIBLE);
                        headsetRemoteView.setViewVisibility(R.id.connect_state_tv, View.GONE);

                        headsetBigRemoteView.setViewVisibility(R.id.layout_connect_notify, View.VISIBLE);
                        headsetBigRemoteView.setViewVisibility(R.id.connect_state_tv, View.GONE);

                        boolean isRecordingStatus = HeadSetSpeechController.getInstance().isRecordingStatus();
                        boolean isTranslatingStatus = HeadSetSpeechController.getInstance().isTranslatingStatus();
                        // The long duration is narrowed to int. A value above Integer.MAX_VALUE
                        // would wrap before formatting.
                        String timeText = DateUtil.formatDurationHms((int) duration);
                        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                        Intent recordingIntent = IntentFactory.createCurrentRecordingIntent();
                        // The timer is drawn only while recording and not translating. In any
                        // other state the current layout stays and only the batteries are
                        // refreshed.
                        if (isRecordingStatus && !isTranslatingStatus) {
                            // Returning here skips the battery refresh and the notify as well. A
                            // tick whose formatted text has not changed therefore posts nothing.
                            if (lastTimerText.equals(timeText)) {
                                return;
                            }
                            PendingIntent recordingPendingIntent;
                            // Android 12 and later require every PendingIntent to state whether it
                            // is mutable, so FLAG_IMMUTABLE is added only on those versions.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                recordingPendingIntent = PendingIntent.getActivity(BaseApp.getAppContext(), 0, recordingIntent, flags | PendingIntent.FLAG_IMMUTABLE);
                            } else {
                                recordingPendingIntent = PendingIntent.getActivity(BaseApp.getAppContext(), 0, recordingIntent, flags);
                            }
                            headsetRemoteView.setViewVisibility(R.id.layout_online_record_control, View.GONE);
                            headsetRemoteView.setViewVisibility(R.id.layout_headset_recording, View.VISIBLE);
                            // The tap target on the timer area is bound again on every drawn tick,
                            // pointing at IntentFactory's current-recording intent.
                            headsetRemoteView.setOnClickPendingIntent(R.id.layout_headset_recording, recordingPendingIntent);
                            headsetRemoteView.setTextViewText(R.id.record_timer, timeText);

                            headsetBigRemoteView.setViewVisibility(R.id.layout_online_record_control, View.GONE);
                            headsetBigRemoteView.setViewVisibility(R.id.layout_headset_recording, View.VISIBLE);
                            headsetBigRemoteView.setOnClickPendingIntent(R.id.layout_headset_recording, recordingPendingIntent);
                            headsetBigRemoteView.setTextViewText(R.id.record_timer, timeText);
                            // Stored only after both views hold the new text, so the next equal
                            // tick returns early.
                            lastTimerText = timeText;
                        }
                        updatePowerViews(headsetRemoteView);
                        updatePowerViews(headsetBigRemoteView);
                    }
                }
                // Posts whether or not the timer was redrawn, so a battery change reaches the
                // notification even when no recording is running.
                if (headsetNotificationManager != null && headsetBuilder != null) {
                    headsetNotificationManager.notify(1234567, headsetBuilder.build());
                }
            } catch (Exception e) {
                AppLogger.logErrorThrowable("HeadSetNotificationManager", "updateRecordingRemoteView", e);
            }
        }
    }

    /**
     * Labels the three record-start buttons in both headset views; the mic button gets live_record
     * or mic_record depending on HeadsetManager.isBes(). It needs both views to exist, and its
     * only caller here, createHeadsetNotification, runs it after assigning them.
     */
    public final void updateRecordButtonTexts() {
        headsetRemoteView.setTextViewText(R.id.record_start_call_tv, AndroidUtil.getString(R.string.call_record));
        headsetBigRemoteView.setTextViewText(R.id.record_start_call_tv, AndroidUtil.getString(R.string.call_record));


        headsetRemoteView.setTextViewText(R.id.record_start_music_tv, AndroidUtil.getString(R.string.audio_record));
        headsetBigRemoteView.setTextViewText(R.id.record_start_music_tv, AndroidUtil.getString(R.string.audio_record));

        if (HeadsetManager.getInstance().isBes()) {
            headsetRemoteView.setTextViewText(R.id.record_start_mic_tv, AndroidUtil.getString(R.string.live_record));
            headsetBigRemoteView.setTextViewText(R.id.record_start_mic_tv, AndroidUtil.getString(R.string.live_record));
        } else {
            headsetRemoteView.setTextViewText(R.id.record_start_mic_tv, AndroidUtil.getString(R.string.mic_record));
            headsetBigRemoteView.setTextViewText(R.id.record_start_mic_tv, AndroidUtil.getString(R.string.mic_record));
        }
    }

    /**
     * Shows one battery block: it makes the layout visible, picks one of six level icons, writes
     * the percentage and shows or hides the charging mark. updatePowerViews calls it once per
     * earbud and once for the case.
     */
    public final void setBatteryView(final RemoteViews remoteView, int layoutId, int imvId, int tvId, int chvId, int power, boolean isCharge) {
        // Only the top is clamped. For example, 150 becomes 100, which shows icon 6 and "100%",
        // while a negative value keeps its sign in the text and falls into the first icon bucket.
        if (power > 100) {
            power = 100;
        }
        remoteView.setViewVisibility(layoutId, View.VISIBLE);
        // The buckets are not even: 0–20, 21–40 and 41–60 are 20 wide, 61–70 and 71–80 are 10
        // wide, and anything above 80 gets the last icon. For example, 65 maps to icon 4 and 81
        // maps to icon 6.
        if (power <= 20) {
            remoteView.setImageViewResource(imvId, R.mipmap.icon_widget_dark_1);
        } else if (power <= 40) {
            remoteView.setImageViewResource(imvId, R.mipmap.icon_widget_dark_2);
        } else if (power <= 60) {
            remoteView.setImageViewResource(imvId, R.mipmap.icon_widget_dark_3);
        } else if (power <= 70) {
            remoteView.setImageViewResource(imvId, R.mipmap.icon_widget_dark_4);
        } else if (power <= 80) {
            remoteView.setImageViewResource(imvId, R.mipmap.icon_widget_dark_5);
        } else {
            remoteView.setImageViewResource(imvId, R.mipmap.icon_widget_dark_6);
        }

        // The text uses the clamped value, so it never shows more than 100%.
        remoteView.setTextViewText(tvId, power + "%");
        // The charging mark is set explicitly both ways, because a reused view can still show the
        // mark from an earlier call.
        if (isCharge) {
            remoteView.setViewVisibility(chvId, View.VISIBLE);
        } else {
            remoteView.setViewVisibility(chvId, View.GONE);
        }
    }

    /**
     * Posts a one-off notification with the given title, text and tap target on the given channel.
     * The id is cancelled first, so the post is a new notification rather than an update of one
     * already showing, and setOnlyAlertOnce does not silence it.
     */
    public void showNotification(Context context, String title, String content, int id, String channelId, PendingIntent contentIntent) {
        getNotificationManager(context).cancel(id);
        NotificationCompat.Builder builder = buildNotificationBuilder(context, title, content, channelId);
        // setOngoing keeps the user from swiping it away. The setAutoCancel(true) from
        // buildNotificationBuilder still removes it when it is tapped.
        builder.setContentIntent(contentIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setDefaults(8)
                .setWhen(System.currentTimeMillis());

        // Uses the shared cached manager, not headsetNotificationManager, so these one-off ids
        // never touch the headset or player notifications.
        getNotificationManager(context).notify(id, builder.build());
    }

    /**
     * Fills the static cache from the first context it gets and ignores the context on later
     * calls.
     */
    public final NotificationManager getNotificationManager(Context context) {
        if (sharedNotificationManager == null) {
            sharedNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return sharedNotificationManager;
    }

    /**
     * On Android 8.0 and later, it creates or updates channelId on every call, using the package
     * name as the visible channel name, importance default, no sound and a vibration pattern. It
     * returns a builder preset with title, text, small icon and auto-cancel. Once a channel
     * exists, creating it again does not change the importance, sound or vibration the user
     * already has.
     */
    public final NotificationCompat.Builder buildNotificationBuilder(Context context, String title, String content, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 在Android 8.0 中需添加 NotificationChannel 否者收不到通知
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    context.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.canBypassDnd();//可否绕过，请勿打扰模式
            notificationChannel.enableLights(true);//闪光
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏时不显示通知
            notificationChannel.setLightColor(Color.RED);//指定闪光是的灯光颜色
            notificationChannel.canShowBadge();//桌面launcher的消息角标
            notificationChannel.enableVibration(true);//打开或关闭震动功能
            // A null sound makes the channel silent, while vibration and lights stay enabled on
            // the lines around it.
            notificationChannel.setSound(null, null);
            notificationChannel.getGroup();//群组
            notificationChannel.setBypassDnd(true);//可否绕过，请勿打扰模式
            notificationChannel.setVibrationPattern(new long[]{100, 100, 200});//震动的模式
            notificationChannel.shouldShowLights();//是否会闪光
            // Goes through the cached manager, the same one showNotification later posts with.
            getNotificationManager(context).createNotificationChannel(notificationChannel);
        }
        // The channel id is passed to the builder on every version, but before Android 8.0 the
        // platform ignores it.
        return new NotificationCompat.Builder(context,
                channelId)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.icon_logo_small);
    }

    /**
     * Opens the system page for this app's notification settings. If building or starting that
     * intent throws, it falls back to the app details page, and that fallback is not itself
     * guarded.
     */
    public void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent();
            // The package is given both under the platform extra keys and under the app_package
            // and app_uid keys set below, so settings pages that read either set of keys get it.
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            AndroidUtil.startActivity(intent, false);
        } catch (Exception ex) {
            // Logs the failure before trying the app details page, which the package: URI
            // identifies.
            AppLogger.logErrorThrowable("HeadSetNotificationManager", "openSettingPage", ex);
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            AndroidUtil.startActivity(intent, false);
        }

    }

    /**
     * Puts the headset views into the recording state with a zero timer and resets both timer
     * counters, then re-posts. It is public and also runs inside updateRecordingTimer's rebuild.
     * The timer layout needs the headset connected and no translation running.
     */
    public void showRecordStarted() {
        try {
            // Both counters go to zero, so the 1000 throttle and the count of 100 start fresh for
            // this recording.
            lastUpdateTime = 0;
            updateCount = 0;
            if (headsetRemoteView != null && headsetBigRemoteView != null) {
                AppLogger.logDebug("HeadSetNotificationManager", "recordStart");
                boolean isTranslatingStatus = HeadSetSpeechController.getInstance().isTranslatingStatus();
                if (TwsSdkControl.getInstance().isConnected2() && !isTranslatingStatus) {
                    headsetRemoteView.setViewVisibility(R.id.layout_connect_notify, View.VISIBLE);
                    headsetRemoteView.setViewVisibility(R.id.connect_state_tv, View.GONE);
                    headsetRemoteView.setViewVisibility(R.id.layout_online_record_control, View.GONE);
                    headsetRemoteView.setViewVisibility(R.id.layout_headset_recording, View.VISIBLE);
                    // The timer starts at the formatted form of 0, not blank. lastTimerText is
                    // left alone, so a first tick may still match whatever text was stored before.
                    headsetRemoteView.setTextViewText(R.id.record_timer, DateUtil.formatDurationHms(0));
                    updatePowerViews(headsetRemoteView);

                    headsetBigRemoteView.setViewVisibility(R.id.layout_connect_notify, View.VISIBLE);
                    headsetBigRemoteView.setViewVisibility(R.id.connect_state_tv, View.GONE);
                    headsetBigRemoteView.setViewVisibility(R.id.layout_online_record_control, View.GONE);
                    headsetBigRemoteView.setViewVisibility(R.id.layout_headset_recording, View.VISIBLE);
                    headsetBigRemoteView.setTextViewText(R.id.record_timer, DateUtil.formatDurationHms(0));
                    updatePowerViews(headsetBigRemoteView);

                    // Same noise-control handling as in the other connected branches: the row is
                    // shown and refreshed only when the headset supports it.
                    boolean hasJz = HeadsetManager.getInstance().hasNoiseReduction();
                    if (hasJz) {
                        headsetBigRemoteView.setViewVisibility(R.id.jz_control, View.VISIBLE);
                        updateAncButtons();
                        bindJzClickIntents();
                    } else {
                        headsetBigRemoteView.setViewVisibility(R.id.jz_control, View.GONE);
                    }
                } else {

                    // Fallback layout: the noise-control row, the buttons and the timer are
                    // hidden, and only the connection text is shown.
                    headsetBigRemoteView.setViewVisibility(R.id.jz_control, View.GONE);
                    headsetRemoteView.setViewVisibility(R.id.layout_connect_notify, View.GONE);
                    headsetRemoteView.setViewVisibility(R.id.connect_state_tv, View.VISIBLE);
                    headsetRemoteView.setViewVisibility(R.id.layout_online_record_control, View.GONE);
                    headsetRemoteView.setViewVisibility(R.id.layout_headset_recording, View.GONE);
                    headsetBigRemoteView.setViewVisibility(R.id.layout_connect_notify, View.GONE);
                    headsetBigRemoteView.setViewVisibility(R.id.connect_state_tv, View.VISIBLE);
                    headsetBigRemoteView.setViewVisibility(R.id.layout_online_record_control, View.GONE);
                    headsetBigRemoteView.setViewVisibility(R.id.layout_headset_recording, View.GONE);

                    if (ClassicBluetoothHelper.getInstance().getHeadsetDevice() == null) {
                        headsetRemoteView.setTextViewText(R.id.connect_state_tv, AndroidUtil.getString(R.string.t_waiting_headset));
                        headsetBigRemoteView.setTextViewText(R.id.connect_state_tv, AndroidUtil.getString(R.string.t_waiting_headset));
                    } else {
                        headsetRemoteView.setTextViewText(R.id.connect_state_tv, AndroidUtil.getString(R.string.t_bluetooth_no_connect_headset));
                        headsetBigRemoteView.setTextViewText(R.id.connect_state_tv, AndroidUtil.getString(R.string.t_bluetooth_no_connect_headset));
                    }
                }
            }
            // Re-posts the edited views under the headset id.
            if (headsetNotificationManager != null && headsetBuilder != null) {
                headsetNotificationManager.notify(1234567, headsetBuilder.build());
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable("HeadSetNotificationManager", "recordStart", e);
        }
    }

    /**
     * Rebuilds the headset notification from scratch and then overlays the current recording
     * state. The duration comes from whichever recorder matches getRecoStatus(): call record reads
     * the call recognizer service, mic record reads the mic recognizer, and music record reads the
     * caption recognizer. Any failure removes the notification.
     */
    public void updateConnectView(Context context) {
        // This call always runs, so the views are new on every update. Edits and click bindings
        // made by earlier calls are dropped, and the connected or disconnected base layout is
        // already drawn before the code below runs.
        createHeadsetNotification(context);
        AppLogger.logDebug("HeadSetNotificationManager", "updateConnectRemoteView");
        try {
            if (headsetRemoteView != null && headsetBigRemoteView != null) {

                if (TwsSdkControl.getInstance().isConnected2()) {
                    headsetRemoteView.setViewVisibility(R.id.layout_connect_notify, View.VISIBLE);
                    headsetRemoteView.setViewVisibility(R.id.connect_state_tv, View.GONE);

                    headsetBigRemoteView.setViewVisibility(R.id.layout_connect_notify, View.VISIBLE);
                    headsetBigRemoteView.setViewVisibility(R.id.connect_state_tv, View.GONE);
                    boolean isTranslatingStatus = HeadSetSpeechController.getInstance().isTranslatingStatus();
                    boolean isAnyRecording = false;
                    String timeText = "";
                    // Each status only counts as recording when its recognizer object exists. For
                    // example, MIC_RECORD with a null mic recognizer leaves isAnyRecording false,
                    // and the buttons are shown.
                    if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_RECORD &&
                            HeadSetSpeechController.getInstance().getCallRecognizerService() != null) {
                        timeText = DateUtil.formatDurationHms((int) HeadSetSpeechController.getInstance().
                                getCallRecognizerService().getDuration());
                        isAnyRecording = true;

                    } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MIC_RECORD &&
                            HeadSetSpeechController.getInstance().getMicRecognizer() != null) {
                        timeText = DateUtil.formatDurationHms((int) HeadSetSpeechController.getInstance().getMicRecognizer().getDuration());
                        isAnyRecording = true;
                    } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MUSIC_RECORD &&
                            HeadSetSpeechController.getInstance().getCaptionRecognizer() != null) {
                        timeText = DateUtil.formatDurationHms((int) HeadSetSpeechController.getInstance().getCaptionRecognizer().getDuration());
                        isAnyRecording = true;
                    }
                    // Translation hides the timer even while a recorder is active; the record
                    // buttons are shown instead.
                    if (!isAnyRecording || isTranslatingStatus) {
                        headsetRemoteView.setViewVisibility(R.id.layout_online_record_control, View.VISIBLE);
                        headsetRemoteView.setViewVisibility(R.id.layout_headset_recording, View.GONE);

                        headsetBigRemoteView.setViewVisibility(R.id.layout_online_record_control, View.VISIBLE);
                        headsetBigRemoteView.setViewVisibility(R.id.layout_headset_recording, View.GONE);
                    } else {
                        // Returning here skips the battery, noise-control and notify steps below,
                        // even though the views were just rebuilt.
                        if (lastTimerText.equals(timeText)) {
                            return;
                        }
                        lastTimerText = timeText;
                        headsetRemoteView.setViewVisibility(R.id.layout_online_record_control, View.GONE);
                        headsetRemoteView.setViewVisibility(R.id.layout_headset_recording, View.VISIBLE);
                        headsetRemoteView.setTextViewText(R.id.record_timer, timeText);

                        headsetBigRemoteView.setViewVisibility(R.id.layout_online_record_control, View.GONE);
                        headsetBigRemoteView.setViewVisibility(R.id.layout_headset_recording, View.VISIBLE);
                        headsetBigRemoteView.setTextViewText(R.id.record_timer, timeText);
                    }
                    // Batteries are drawn in both the button and the timer layouts.
                    updatePowerViews(headsetRemoteView);
                    updatePowerViews(headsetBigRemoteView);

                    boolean hasJz = HeadsetManager.getInstance().hasNoiseReduction();
                    if (hasJz) {
                        headsetBigRemoteView.setViewVisibility(R.id.jz_control, View.VISIBLE);
                        updateAncButtons();
                        bindJzClickIntents();
                    } else {
                        headsetBigRemoteView.setViewVisibility(R.id.jz_control, View.GONE);
                    }


                } else {

                    headsetBigRemoteView.setViewVisibility(R.id.jz_control, View.GONE);

                    headsetRemoteView.setViewVisibility(R.id.layout_connect_notify, View.GONE);
                    headsetRemoteView.setViewVisibility(R.id.connect_state_tv, View.VISIBLE);
                    headsetRemoteView.setViewVisibility(R.id.layout_online_record_control, View.GONE);
                    headsetRemoteView.setViewVisibility(R.id.layout_headset_recording, View.GONE);

                    headsetBigRemoteView.setViewVisibility(R.id.layout_connect_notify, View.GONE);
                    headsetBigRemoteView.setViewVisibility(R.id.connect_state_tv, View.VISIBLE);
                    headsetBigRemoteView.setViewVisibility(R.id.layout_online_record_control, View.GONE);
                    headsetBigRemoteView.setViewVisibility(R.id.layout_headset_recording, View.GONE);
                    if (ClassicBluetoothHelper.getInstance().getHeadsetDevice() == null) {
                        headsetRemoteView.setTextViewText(R.id.connect_state_tv, AndroidUtil.getString(R.string.t_waiting_headset));

                        headsetBigRemoteView.setTextViewText(R.id.connect_state_tv, AndroidUtil.getString(R.string.t_waiting_headset));
                    } else {
                        headsetRemoteView.setTextViewText(R.id.connect_state_tv, AndroidUtil.getString(R.string.t_bluetooth_no_connect_headset));

                        headsetBigRemoteView.setTextViewText(R.id.connect_state_tv, AndroidUtil.getString(R.string.t_bluetooth_no_connect_headset));
                    }
                }
            }

            // Posts the rebuilt views under the headset id.
            if (headsetNotificationManager != null && headsetBuilder != null) {
                headsetNotificationManager.notify(1234567, headsetBuilder.build());
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable("HeadSetNotificationManager", "updateConnectRemoteView", e);
            // On any exception the notification is removed instead of being left half-drawn. The
            // cancel has its own try, so a second failure is only logged.
            try {
                if (headsetNotificationManager != null) {
                    headsetNotificationManager.cancel(1234567);
                }
            } catch (Exception ex) {
                AppLogger.logErrorThrowable("HeadSetNotificationManager", "updateConnectRemoteView cancel err: ", ex);
            }
            AppLogger.logError("HeadSetNotificationManager", "防止异常，关闭通知栏");
        }

    }

    /**
     * Reports whether the user has allowed notifications for this app, using the compat helper so
     * it works on every API level.
     */
    public boolean isSupported(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 根据播放状态更新通知栏
     */
    public void updateMusicRemoteView(Context context, RelaxEntity relaxEntity, boolean isPlay) {
        // A pause or stop for music is ignored while record playback owns the player notification
        // (isMusic false), so it cannot overwrite the record view. A playing update always goes
        // through and takes the notification over.
        if (!isMusic && !isPlay) {
            AppLogger.logDebug("HeadSetNotificationManager", "updateRemoteView music: isMusic = [" + isMusic + "], isPlay = [" + isPlay + "]");
            return;
        }
        // Calls createDefaultMusicNotification when nothing exists yet or when record playback
        // owns the notification. That sets isMusic, and it either builds new views or, if the
        // builder exists, only points the tap target back at MusicActivity.
        if (musicBuilder == null || musicNotificationManager == null || !isMusic) {
            createDefaultMusicNotification(context);
        }
        if (isPlay) {
            isMusic = true;
        }
        AppLogger.logDebug("HeadSetNotificationManager", "updateRemoteView music " + (relaxEntity == null ? false : true) + ", " + isPlay);
        try {
            // With a null relaxEntity, the views keep their current content, but the notification
            // is still re-posted below.
            if (musicRemoteView != null && relaxEntity != null) {
                musicRemoteView.setViewVisibility(R.id.layout_music_notify, View.VISIBLE);
                musicSmallRemoteView.setViewVisibility(R.id.layout_music_notify, View.VISIBLE);
                String name;
                // A name that is null or empty falls back to the unknow string.
                if (relaxEntity.getName() != null && !TextUtils.isEmpty(relaxEntity.getName())) {
                    name = relaxEntity.getName();
                } else {
                    name = AndroidUtil.getString(R.string.unknow);
                }
                AppLogger.logDebug("HeadSetNotificationManager", "setRemoteView remote " + name + "," + relaxEntity.getUrl());
                // getImageLocalPath() is passed as a drawable resource id for both views.
                musicRemoteView.setImageViewResource(R.id.notification_control_pic, relaxEntity.getImageLocalPath());
                musicSmallRemoteView.setImageViewResource(R.id.notification_control_pic, relaxEntity.getImageLocalPath());
                musicRemoteView.setTextViewText(R.id.notification_control_song, name);
                musicSmallRemoteView.setTextViewText(R.id.notification_control_song, name);
                PendingIntent nextPPendingIntent;
                // All player broadcasts use request code 0 but different actions, so each gets its
                // own PendingIntent. Below Android 12 they are created with no flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    nextPPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.next"),
                            PendingIntent.FLAG_IMMUTABLE);
                } else {
                    nextPPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.next"), 0);
                }
                musicRemoteView.setOnClickPendingIntent(R.id.notification_control_next, nextPPendingIntent);
                musicSmallRemoteView.setOnClickPendingIntent(R.id.notification_control_next, nextPPendingIntent);
                PendingIntent prePendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    prePendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.pre"),
                            PendingIntent.FLAG_IMMUTABLE);
                } else {
                    prePendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.pre"), 0);
                }
                musicRemoteView.setOnClickPendingIntent(R.id.notification_control_pre, prePendingIntent);
                musicSmallRemoteView.setOnClickPendingIntent(R.id.notification_control_pre, prePendingIntent);
                // The single pause view doubles as a play/pause toggle. While playing, it shows
                // the pause icon and sends the pause action; while paused, it shows the play icon
                // and sends the play action.
                if (isPlay) {
                    musicRemoteView.setImageViewResource(R.id.notification_control_pause, R.mipmap.icon_playing_pause);
                    musicSmallRemoteView.setImageViewResource(R.id.notification_control_pause, R.mipmap.icon_playing_pause);
                    PendingIntent pausePendingIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pausePendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.pause"),
                                PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pausePendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.pause"), 0);
                    }
                    musicRemoteView.setOnClickPendingIntent(R.id.notification_control_pause, pausePendingIntent);
                    musicSmallRemoteView.setOnClickPendingIntent(R.id.notification_control_pause, pausePendingIntent);
                } else {
                    musicRemoteView.setImageViewResource(R.id.notification_control_pause, R.mipmap.icon_playing_play);
                    musicSmallRemoteView.setImageViewResource(R.id.notification_control_pause, R.mipmap.icon_playing_play);
                    PendingIntent playPendingIntent;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        playPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.play"),
                                PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        playPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.play"), 0);
                    }
                    musicRemoteView.setOnClickPendingIntent(R.id.notification_control_pause, playPendingIntent);
                    musicSmallRemoteView.setOnClickPendingIntent(R.id.notification_control_pause, playPendingIntent);
                }

                // Close is bound on every update, whether playing or paused.
                PendingIntent closePendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    closePendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.close"),
                            PendingIntent.FLAG_IMMUTABLE);
                } else {
                    closePendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.close"), 0);
                }
                musicRemoteView.setOnClickPendingIntent(R.id.notification_control_close, closePendingIntent);
                musicSmallRemoteView.setOnClickPendingIntent(R.id.notification_control_close, closePendingIntent);
            }
        } catch (Exception e) {
            // A failure while drawing is only logged; the post below still runs with whatever the
            // views hold.
            AppLogger.logErrorThrowable("HeadSetNotificationManager", "updateRemoteView err ", e);
        }
        // Posting has its own try, so a failure in notify is logged and does not reach the caller.
        if (musicNotificationManager != null && musicBuilder != null) {
            try {
                musicNotificationManager.notify(1234345, musicBuilder.build());
                AppLogger.logDebug("HeadSetNotificationManager", "updateRemoteView music notify");
            } catch (Exception e) {
                AppLogger.logErrorThrowable("HeadSetNotificationManager", "updateRemoteView", e);
            }

        }
    }

    /**
     * 根据播放状态更新通知栏
     */
    public void updateRecordRemoteView(Context context, RecordCardEntity recordEntity, boolean isPlay) {
        // Mirror of the music gate: while music owns the player notification, a record pause or
        // stop is ignored, and only a playing record update can take it over.
        if (isMusic && !isPlay) {
            AppLogger.logDebug("HeadSetNotificationManager", "updateRemoteView record : isMusic = [" + isMusic + "], isPlay = [" + isPlay + "]");
            return;
        }
        // With no record or no context there is nothing to draw, and nothing is posted.
        if (recordEntity == null || context == null) {
            return;
        }
        // A pause or end that comes after the user closed the notification leaves it closed.
        if (!isPlay && musicNotificationManager != null && java.util.Arrays.stream(musicNotificationManager.getActiveNotifications()).noneMatch(n -> n.getId() == 1234345)) {
            return;
        }
        // Runs when nothing exists yet or when music owns the notification. If the builder already
        // exists, createNotification only points the tap target at the record screen and keeps the
        // current views.
        if (musicBuilder == null || musicNotificationManager == null || isMusic) {
            Intent intent = IntentFactory.createRecordIntent(recordEntity, null);
            createNotification(context, intent);
        }
        // Ownership moves to record only on play. A paused update that gets this far already
        // belongs to record, because paused updates are dropped while isMusic is true.
        if (isPlay) {
            isMusic = false;
        }
        String name = recordEntity.getTitle();
        AppLogger.logDebug("HeadSetNotificationManager", "updateRemoteView record " + name + "，" + isPlay);
        // Only the big view is null-checked, because createNotification always creates both player
        // views together.
        if (musicRemoteView != null) {
            musicRemoteView.setViewVisibility(R.id.layout_music_notify, View.VISIBLE);
            musicSmallRemoteView.setViewVisibility(R.id.layout_music_notify, View.VISIBLE);
            // The expanded and collapsed views get different header artwork.
            musicRemoteView.setImageViewResource(R.id.notification_control_pic, R.mipmap.ic_notify_record_head_s);
            musicSmallRemoteView.setImageViewResource(R.id.notification_control_pic, R.mipmap.ic_notify_record_head_r);
            musicRemoteView.setTextViewText(R.id.notification_control_song, name);
            musicSmallRemoteView.setTextViewText(R.id.notification_control_song, name);

            // The next and previous icons are set explicitly here, on the views music playback
            // also uses.
            musicRemoteView.setImageViewResource(R.id.notification_control_next, R.mipmap.icon_playac_next);
            musicSmallRemoteView.setImageViewResource(R.id.notification_control_next, R.mipmap.icon_playac_next);
            musicRemoteView.setImageViewResource(R.id.notification_control_pre, R.mipmap.icon_playac_pre);
            musicSmallRemoteView.setImageViewResource(R.id.notification_control_pre, R.mipmap.icon_playac_pre);
            // Record actions use their own action names, separate from the music ones, so a
            // receiver can tell which player a tap was meant for.
            PendingIntent crossPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                crossPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.record.close"), PendingIntent.FLAG_IMMUTABLE);
            } else {
                crossPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.record.close"), 0);
            }
            musicRemoteView.setOnClickPendingIntent(R.id.notification_control_close, crossPendingIntent);
            musicSmallRemoteView.setOnClickPendingIntent(R.id.notification_control_close, crossPendingIntent);


            PendingIntent nextPPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                nextPPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.record.next"), PendingIntent.FLAG_IMMUTABLE);
            } else {
                nextPPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.record.next"), 0);
            }
            musicRemoteView.setOnClickPendingIntent(R.id.notification_control_next, nextPPendingIntent);
            musicSmallRemoteView.setOnClickPendingIntent(R.id.notification_control_next, nextPPendingIntent);

            PendingIntent prePendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                prePendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.record.pre"), PendingIntent.FLAG_IMMUTABLE);
            } else {
                prePendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.record.pre"), 0);
            }
            musicRemoteView.setOnClickPendingIntent(R.id.notification_control_pre, prePendingIntent);
            musicSmallRemoteView.setOnClickPendingIntent(R.id.notification_control_pre, prePendingIntent);
            // Same toggle as in the music path, but it sends the record play and pause actions.
            if (isPlay) {
                musicRemoteView.setImageViewResource(R.id.notification_control_pause, R.mipmap.icon_playing_pause);
                musicSmallRemoteView.setImageViewResource(R.id.notification_control_pause, R.mipmap.icon_playing_pause);

                PendingIntent pausePendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pausePendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.record.pause"), PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pausePendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.record.pause"), 0);
                }

                musicRemoteView.setOnClickPendingIntent(R.id.notification_control_pause, pausePendingIntent);
                musicSmallRemoteView.setOnClickPendingIntent(R.id.notification_control_pause, pausePendingIntent);
            } else {
                musicRemoteView.setImageViewResource(R.id.notification_control_pause, R.mipmap.icon_playing_play);
                musicSmallRemoteView.setImageViewResource(R.id.notification_control_pause, R.mipmap.icon_playing_play);
                PendingIntent playPendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    playPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.record.play"), PendingIntent.FLAG_IMMUTABLE);
                } else {
                    playPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("tws.iflytek.headset.notification.record.play"), 0);
                }
                musicRemoteView.setOnClickPendingIntent(R.id.notification_control_pause, playPendingIntent);
                musicSmallRemoteView.setOnClickPendingIntent(R.id.notification_control_pause, playPendingIntent);
            }
        }
        // Re-posts under the shared player id, 1234345, replacing whatever music or record content
        // was showing.
        if (musicNotificationManager != null && musicBuilder != null) {
            try {
                musicNotificationManager.notify(1234345, musicBuilder.build());
                AppLogger.logDebug("HeadSetNotificationManager", "updateRemoteView record notify");
            } catch (Exception e) {
                AppLogger.logErrorThrowable("HeadSetNotificationManager", "updateRemoteView", e);
            }
        }
    }

    /**
     * Removes id 122, the id that the call-end, record-end and in-call notifications below all
     * post under.
     */
    public void cancelCallNotification(Context context) {
        getNotificationManager(context).cancel(122);
    }

    /**
     * Cancels any id through the shared cached manager.
     */
    public void cancelNotification(Context context, int id) {
        getNotificationManager(context).cancel(id);
    }

    /**
     * Removes the player notification whoever owns it, and leaves isMusic unchanged.
     */
    public void cancelMusicNotification() {
        if (musicNotificationManager != null) {
            musicNotificationManager.cancel(1234345);
            AppLogger.logDebug("HeadSetNotificationManager", "cancelMusicPlayNotification");
        }
    }
    /**
     * Removes the player notification only while record playback owns it, so a music notification
     * that is showing survives this call.
     */
    public void cancelRecordPlayNotification() {
        if (!isMusic && musicNotificationManager != null) {
            musicNotificationManager.cancel(1234345);
            AppLogger.logDebug("HeadSetNotificationManager", "cancelRecordPlayNotification");
        }
    }

    /**
     * Creates a new system manager reference, the channel, the builder and both headset views,
     * binds the tap targets and draws the connected or disconnected base layout. It returns the
     * built Notification but does not post it; the callers here post headsetBuilder.build()
     * themselves. With a null context it returns null and keeps every earlier field.
     */
    public Notification createHeadsetNotification(Context context) {
        if (context == null) return null;
        // Logs the calling stack only on the first creation, while the builder is still null.
        if (headsetBuilder == null) {
            AppLogger.logDebug("HeadSetNotificationManager", "createHeadSetNotification：" + Log.getStackTraceString(new Throwable()));
        }

        headsetNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder is created without a channel; on Android 8.0 and later the channel is
        // attached later through setChannelId("101").
        headsetBuilder = new NotificationCompat.Builder(context);
        Intent mainIntent = new Intent(context, NotifyAc.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same id and name as the player channel, so whichever of the two is created second
            // updates the existing channel instead of adding one.
            headsetChannel = new NotificationChannel("101", channelName, NotificationManager.IMPORTANCE_DEFAULT);
            headsetChannel.setSound(null, null);
            headsetNotificationManager.createNotificationChannel(headsetChannel);
        }
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, flags | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, flags);
        }
        // Android 12 and later get the _12 layout variants; older versions get the plain layouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            headsetBigRemoteView = new RemoteViews("tws.iflytek.headset", R.layout.view_notification_headset_big_12);
            headsetRemoteView = new RemoteViews("tws.iflytek.headset", R.layout.view_notification_headset_12);
        } else {
            headsetBigRemoteView = new RemoteViews("tws.iflytek.headset", R.layout.view_notification_headset_big);
            headsetRemoteView = new RemoteViews("tws.iflytek.headset", R.layout.view_notification_headset);
        }

        // The three record-start buttons each open a different activity class. Their
        // PendingIntents therefore stay separate even though all use request code 0.
        Intent call_record_intent = new Intent(context, Notify1Ac.class);
        PendingIntent call_record_pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            call_record_pendingIntent = PendingIntent.getActivity(context, 0, call_record_intent, flags | PendingIntent.FLAG_IMMUTABLE);
        } else {
            call_record_pendingIntent = PendingIntent.getActivity(context, 0, call_record_intent, flags);
        }

        headsetRemoteView.setOnClickPendingIntent(R.id.record_start_call, call_record_pendingIntent);
        headsetBigRemoteView.setOnClickPendingIntent(R.id.record_start_call, call_record_pendingIntent);

        Intent music_record_intent = new Intent(context, Notify2Ac.class);
        PendingIntent music_record_pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            music_record_pendingIntent = PendingIntent.getActivity(context, 0, music_record_intent, flags | PendingIntent.FLAG_IMMUTABLE);
        } else {
            music_record_pendingIntent = PendingIntent.getActivity(context, 0, music_record_intent, flags);
        }

        headsetRemoteView.setOnClickPendingIntent(R.id.record_start_caption, music_record_pendingIntent);
        headsetBigRemoteView.setOnClickPendingIntent(R.id.record_start_caption, music_record_pendingIntent);

        Intent mic_record_intent = new Intent(context, Notify3Ac.class);
        PendingIntent mic_record_pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mic_record_pendingIntent = PendingIntent.getActivity(context, 0, mic_record_intent, flags | PendingIntent.FLAG_IMMUTABLE);
        } else {
            mic_record_pendingIntent = PendingIntent.getActivity(context, 0, mic_record_intent, flags);
        }

        headsetRemoteView.setOnClickPendingIntent(R.id.record_start_mic, mic_record_pendingIntent);
        headsetBigRemoteView.setOnClickPendingIntent(R.id.record_start_mic, mic_record_pendingIntent);

        // Runs after both views exist, which updateRecordButtonTexts needs.
        updateRecordButtonTexts();


        // Draws the connected base state with the record-start buttons. Timers and recording state
        // are drawn on top by the callers.
        if (TwsSdkControl.getInstance().isConnected2()) {
            headsetRemoteView.setViewVisibility(R.id.layout_connect_notify, View.VISIBLE);
            headsetRemoteView.setViewVisibility(R.id.connect_state_tv, View.GONE);
            headsetRemoteView.setViewVisibility(R.id.layout_online_record_control, View.VISIBLE);
            headsetRemoteView.setViewVisibility(R.id.layout_headset_recording, View.GONE);
            updatePowerViews(headsetRemoteView);
            headsetBigRemoteView.setViewVisibility(R.id.layout_connect_notify, View.VISIBLE);
            headsetBigRemoteView.setViewVisibility(R.id.connect_state_tv, View.GONE);
            headsetBigRemoteView.setViewVisibility(R.id.layout_online_record_control, View.VISIBLE);
            headsetBigRemoteView.setViewVisibility(R.id.layout_headset_recording, View.GONE);
            updatePowerViews(headsetBigRemoteView);
            boolean hasJz = HeadsetManager.getInstance().hasNoiseReduction();
            if (hasJz) {
                headsetBigRemoteView.setViewVisibility(R.id.jz_control, View.VISIBLE);
                // The only place that writes the noise-control labels, and only in this connected
                // branch.
                setJzTexts();
                updateAncButtons();
                bindJzClickIntents();
            } else {
                headsetBigRemoteView.setViewVisibility(R.id.jz_control, View.GONE);
            }
        } else {
            headsetBigRemoteView.setViewVisibility(R.id.jz_control, View.GONE);
            headsetRemoteView.setViewVisibility(R.id.layout_connect_notify, View.GONE);
            headsetRemoteView.setViewVisibility(R.id.connect_state_tv, View.VISIBLE);
            headsetRemoteView.setViewVisibility(R.id.layout_online_record_control, View.GONE);
            headsetRemoteView.setViewVisibility(R.id.layout_headset_recording, View.GONE);

            // Each view checks the remembered device on its own. With none, it shows
            // t_waiting_headset; otherwise it shows t_bluetooth_no_connect_headset.
            if (ClassicBluetoothHelper.getInstance().getHeadsetDevice() == null) {
                headsetRemoteView.setTextViewText(R.id.connect_state_tv, AndroidUtil.getString(R.string.t_waiting_headset));
            } else {
                headsetRemoteView.setTextViewText(R.id.connect_state_tv, context.getString(R.string.t_bluetooth_no_connect_headset));
            }

            headsetBigRemoteView.setViewVisibility(R.id.layout_connect_notify, View.GONE);
            headsetBigRemoteView.setViewVisibility(R.id.connect_state_tv, View.VISIBLE);
            headsetBigRemoteView.setViewVisibility(R.id.layout_online_record_control, View.GONE);
            headsetBigRemoteView.setViewVisibility(R.id.layout_headset_recording, View.GONE);

            if (ClassicBluetoothHelper.getInstance().getHeadsetDevice() == null) {
                headsetBigRemoteView.setTextViewText(R.id.connect_state_tv, AndroidUtil.getString(R.string.t_waiting_headset));
            } else {
                headsetBigRemoteView.setTextViewText(R.id.connect_state_tv,context.getString(R.string.t_bluetooth_no_connect_headset));
            }

        }


        // The three branches set the same fields, except that the pre-8.0 branch does not set a
        // channel id. setContent is given the collapsed view alongside setCustomContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return headsetBuilder
                    .setContentTitle(channelName)
                    .setCustomContentView(headsetRemoteView)
                    .setCustomBigContentView(headsetBigRemoteView)
                    .setContent(headsetRemoteView)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(false)
                    .setSmallIcon(R.mipmap.icon_logo_small)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo_small))
                    .setChannelId("101")
                    .setPriority(2)
                    .setContentIntent(pendingIntent)
                    .build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return headsetBuilder
                    .setContentTitle(channelName)
                    .setCustomContentView(headsetRemoteView)
                    .setCustomBigContentView(headsetBigRemoteView)
                    .setContent(headsetRemoteView)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(R.mipmap.icon_logo_small)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo_small))
                    .setChannelId("101")
                    .setPriority(2)
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            return headsetBuilder
                    .setContentTitle(channelName)
                    .setCustomContentView(headsetRemoteView)
                    .setCustomBigContentView(headsetBigRemoteView)
                    .setContent(headsetRemoteView)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo_small))
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(R.mipmap.icon_logo_small)
                    .setPriority(2)
                    .setContentIntent(pendingIntent)
                    .build();
        }
    }

    /**
     * Marks music as the owner before creating, so the flag is set even when createNotification
     * only changes the tap target.
     */
    public Notification createDefaultMusicNotification(Context context) {
        isMusic = true;
      return createNotification(context, new Intent(context, MusicActivity.class));
    }

    /**
     * Two paths. If the player builder already exists, only its tap target changes to the given
     * intent and a Notification is built, with the views left as they are. Otherwise it creates
     * the manager if needed, the channel, a builder on channel "101" and both player views. It
     * never posts.
     */
    public Notification createNotification(Context context, Intent intent) {
        // Reuse path: with FLAG_UPDATE_CURRENT and request code 0, the content intent is updated
        // to the new target, for example MusicActivity or the record screen.
        if (musicBuilder != null) {
            PendingIntent pendingIntent;
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, 0, intent, flags | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
            }
            musicBuilder.setContentIntent(pendingIntent);
            AppLogger.logDebug("HeadSetNotificationManager", "createNotification: setContentIntent");
            return musicBuilder.build();
        }

        AppLogger.logDebug("HeadSetNotificationManager", "createNotification");
        if (musicNotificationManager == null) {

            // The manager is kept once obtained; only the builder, the channel and the views are
            // created here.
            musicNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        musicBuilder = new NotificationCompat.Builder(context, "101");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            musicChannel = new NotificationChannel("101", channelName, NotificationManager.IMPORTANCE_DEFAULT);
            musicChannel.setSound(null, null);
            musicNotificationManager.createNotificationChannel(musicChannel);

            AppLogger.logDebug("HeadSetNotificationManager", "createNotification: mChannel");
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, flags | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        }
        // Android 12 and later get the _12 player layouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            musicRemoteView = new RemoteViews("tws.iflytek.headset", R.layout.notification_play_music_12);
            musicSmallRemoteView = new RemoteViews("tws.iflytek.headset", R.layout.notification_play_music_small_12);
        } else {
            musicRemoteView = new RemoteViews("tws.iflytek.headset", R.layout.notification_play_music);
            musicSmallRemoteView = new RemoteViews("tws.iflytek.headset", R.layout.notification_play_music_small);
        }
        // Android 8.0 and later also set the channel id; below that, the call is left out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return musicBuilder
                    .setContentTitle(channelName)
                    .setCustomContentView(musicSmallRemoteView)
                    .setCustomBigContentView(musicRemoteView)
                    .setContent(musicSmallRemoteView)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(R.mipmap.icon_logo_small)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo_small))
                    .setChannelId("101")
                    .setPriority(2)
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            return musicBuilder
                    .setContentTitle(channelName)
                    .setCustomContentView(musicSmallRemoteView)
                    .setCustomBigContentView(musicRemoteView)
                    .setContent(musicSmallRemoteView)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo_small))
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(false)
                    .setSmallIcon(R.mipmap.icon_logo_small)
                    .setPriority(2)
                    .setContentIntent(pendingIntent)
                    .build();
        }
    }

    /**
     * Draws left, right and case batteries from HeadsetManager's headset entity into one view.
     * With no entity it returns before touching anything, so the view keeps its last levels and
     * isInCase is not updated.
     */
    public void updatePowerViews(RemoteViews remoteView) {
        HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
        if (headsetEntity == null) {
            return;
        }
        int leftPower = headsetEntity.getLeftPower();
        boolean isLeftCharge = headsetEntity.isLeftCharge();
        int rightPower = headsetEntity.getRightPower();
        boolean isRightCharge = headsetEntity.isRightCharge();
        int casePower = headsetEntity.getCasePower();
        boolean isCaseCharge = headsetEntity.isCaseCharge();
        boolean leftOnline = headsetEntity.isLeftOnline();
        boolean rightOnline = headsetEntity.isRightOnline();

        // The case battery is shown only when an earbud sits in a powered case
        boolean isA3Ds = false;
        // The case block needs at least one earbud in the case and a case level above zero. For
        // example, left InCase with casePower 0 and right out of the case gives false, and the
        // case block is hidden.
        if (headsetEntity.getLeftPosition() == PositionType.InCase && casePower > 0) {
            isA3Ds = true;
        } else {
            isA3Ds = false;
        }
        if (headsetEntity.getRightPosition() == PositionType.InCase && casePower > 0) {
            isA3Ds |= true;
        } else {
            isA3Ds |= false;
        }

        // Stored in the field so the case branch below and any other reader see the same result.
        isInCase = isA3Ds;
        // The divider is shown first and then hidden if either earbud is offline. For example,
        // left online and right offline shows only the left block and no divider.
        remoteView.setViewVisibility(R.id.line, View.VISIBLE);
        if (leftOnline) {
            setBatteryView(remoteView, R.id.layout_headset_left, R.id.imv_power_left, R.id.tv_power_left, R.id.imv_charpower_left, leftPower, isLeftCharge);
        } else {
            remoteView.setViewVisibility(R.id.layout_headset_left, View.GONE);
            remoteView.setViewVisibility(R.id.line, View.GONE);
        }

        if (rightOnline) {
            setBatteryView(remoteView, R.id.layout_headset_right, R.id.imv_power_right, R.id.tv_power_right, R.id.imv_charpower_right, rightPower, isRightCharge);
        } else {
            remoteView.setViewVisibility(R.id.layout_headset_right, View.GONE);
            remoteView.setViewVisibility(R.id.line, View.GONE);
        }
        // isInCase was just set from this entity, so the case block follows the current positions.
        if (isInCase) {
            setBatteryView(remoteView, R.id.layout_headset_box, R.id.imv_power_box, R.id.tv_power_box, R.id.imv_charpower_box, casePower, isCaseCharge);
        } else {
            remoteView.setViewVisibility(R.id.layout_headset_box, View.GONE);
        }
    }

    /**
     * Highlights the current noise-control mode in the expanded view: one of three buttons gets
     * the selected icon, color and marker, and the other two get the normal state. With no headset
     * or no ANC entity, Close is highlighted.
     */
    public final void updateAncButtons() {
        ANCType type = ANCType.Close;
        HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
        if (headsetEntity != null) {
            AncEntity ancEntity = headsetEntity.getAnc();
            if (ancEntity != null) {
                type = ancEntity.getCurrentAncType();
            }
        }
        // Example: Transparent selects the tt views and resets jz_off and jz_on. Any other enum
        // value hits default and leaves all three buttons as they were.
        switch (type) {
            case Transparent:
                headsetBigRemoteView.setImageViewResource(R.id.tt_image, R.mipmap.tt_notify_sel);
                headsetBigRemoteView.setTextColor(R.id.tt_tv, ViaFlyApp.getInstance().getResources().getColor(R.color.notify_jz_sel));
                headsetBigRemoteView.setViewVisibility(R.id.tt_sel, View.VISIBLE);
                headsetBigRemoteView.setImageViewResource(R.id.jz_off_image, R.mipmap.jz_off_notify_nomal);
                headsetBigRemoteView.setTextColor(R.id.jz_off_tv, ViaFlyApp.getInstance().getResources().getColor(R.color.notify_jz_nomal));
                headsetBigRemoteView.setViewVisibility(R.id.jz_off_sel, View.GONE);
                headsetBigRemoteView.setImageViewResource(R.id.jz_on_iamge, R.mipmap.jz_on_notify_nomal);
                headsetBigRemoteView.setTextColor(R.id.jz_on_tv, ViaFlyApp.getInstance().getResources().getColor(R.color.notify_jz_nomal));
                headsetBigRemoteView.setViewVisibility(R.id.jz_on_sel, View.GONE);
                break;
            case NoiseReduction:
                headsetBigRemoteView.setImageViewResource(R.id.tt_image, R.mipmap.tt_notify_nomal);
                headsetBigRemoteView.setTextColor(R.id.tt_tv, ViaFlyApp.getInstance().getResources().getColor(R.color.notify_jz_nomal));
                headsetBigRemoteView.setViewVisibility(R.id.tt_sel, View.GONE);
                headsetBigRemoteView.setImageViewResource(R.id.jz_off_image, R.mipmap.jz_off_notify_nomal);
                headsetBigRemoteView.setTextColor(R.id.jz_off_tv, ViaFlyApp.getInstance().getResources().getColor(R.color.notify_jz_nomal));
                headsetBigRemoteView.setViewVisibility(R.id.jz_off_sel, View.GONE);
                headsetBigRemoteView.setImageViewResource(R.id.jz_on_iamge, R.mipmap.jz_on_notify_sel);
                headsetBigRemoteView.setTextColor(R.id.jz_on_tv, ViaFlyApp.getInstance().getResources().getColor(R.color.notify_jz_sel));
                headsetBigRemoteView.setViewVisibility(R.id.jz_on_sel, View.VISIBLE);
                break;
            case Close:
                headsetBigRemoteView.setImageViewResource(R.id.tt_image, R.mipmap.tt_notify_nomal);
                headsetBigRemoteView.setTextColor(R.id.tt_tv, ViaFlyApp.getInstance().getResources().getColor(R.color.notify_jz_nomal));
                headsetBigRemoteView.setViewVisibility(R.id.tt_sel, View.GONE);
                headsetBigRemoteView.setImageViewResource(R.id.jz_off_image, R.mipmap.jz_off_notify_sel);
                headsetBigRemoteView.setTextColor(R.id.jz_off_tv, ViaFlyApp.getInstance().getResources().getColor(R.color.notify_jz_sel));
                headsetBigRemoteView.setViewVisibility(R.id.jz_off_sel, View.VISIBLE);
                headsetBigRemoteView.setImageViewResource(R.id.jz_on_iamge, R.mipmap.jz_on_notify_nomal);
                headsetBigRemoteView.setTextColor(R.id.jz_on_tv, ViaFlyApp.getInstance().getResources().getColor(R.color.notify_jz_nomal));
                headsetBigRemoteView.setViewVisibility(R.id.jz_on_sel, View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Binds the three noise-control buttons of the expanded view to broadcasts with different
     * actions, using the application context. Because the actions differ, the three PendingIntents
     * stay separate despite sharing request code 0.
     */
    public final void bindJzClickIntents() {
        PendingIntent ttPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ttPendingIntent = PendingIntent.getBroadcast(BaseApp.getAppContext(), 0, new Intent("tws.iflytek.headset.notification.jz.tt"), PendingIntent.FLAG_IMMUTABLE);
        } else {
            ttPendingIntent = PendingIntent.getBroadcast(BaseApp.getAppContext(), 0, new Intent("tws.iflytek.headset.notification.jz.tt"), 0);
        }
        headsetBigRemoteView.setOnClickPendingIntent(R.id.tt_layout, ttPendingIntent);

        PendingIntent offPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            offPendingIntent = PendingIntent.getBroadcast(BaseApp.getAppContext(), 0, new Intent("tws.iflytek.headset.notification.jz.off"), PendingIntent.FLAG_IMMUTABLE);
        } else {
            offPendingIntent = PendingIntent.getBroadcast(BaseApp.getAppContext(), 0, new Intent("tws.iflytek.headset.notification.jz.off"), 0);
        }
        headsetBigRemoteView.setOnClickPendingIntent(R.id.jz_off_layout, offPendingIntent);

        PendingIntent onPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            onPendingIntent = PendingIntent.getBroadcast(BaseApp.getAppContext(), 0, new Intent("tws.iflytek.headset.notification.jz.on"), PendingIntent.FLAG_IMMUTABLE);
        } else {
            onPendingIntent = PendingIntent.getBroadcast(BaseApp.getAppContext(), 0, new Intent("tws.iflytek.headset.notification.jz.on"), 0);
        }
        headsetBigRemoteView.setOnClickPendingIntent(R.id.jz_on_layout, onPendingIntent);
    }

    /**
     * Writes the noise-control labels. It is needed after each createHeadsetNotification because
     * the expanded view is new each time.
     */
    public final void setJzTexts() {
        headsetBigRemoteView.setTextViewText(R.id.tt_tv, AndroidUtil.getString(R.string.device_home_more_trans));
        headsetBigRemoteView.setTextViewText(R.id.jz_off_tv, AndroidUtil.getString(R.string.device_home_more_close));
        headsetBigRemoteView.setTextViewText(R.id.jz_on_tv, AndroidUtil.getString(R.string.device_home_more_noise));
    }


    /**
     * Reports a recording that was stopped by the headset. With a null record it does nothing. If
     * the app has no running activity, it posts notification 122 that opens the record; otherwise
     * it opens RecordPacketLossActivity directly.
     */
    public void showCallEndedErrorNotification(Context appContext, String recordTime, RecordCardEntity
            currentRecord) {
        if (currentRecord == null) {
            return;
        }
        // Clears both earlier ids first, so the earlier in-progress notification does not stay
        // next to the new one.
        cancelNotification(appContext, 122);
        cancelNotification(appContext, 124);
        CharSequence contentText;
        // In the background, the user is told through a notification; in the foreground, a screen
        // is opened instead.
        if (ActivityTaskManager.getInstance().isAllActivityStop()) {
            AppLogger.logDebug("HeadSetNotificationManager", "showCallingEndErrorNotification: isAllActivityStop so push notification");
            Intent intent = IntentFactory.createRecordIntent(currentRecord, "Notification");
            PendingIntent pendingIntent;
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(appContext, 0, intent, flags | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(appContext, 0, intent, flags);
            }
            // The content is a fixed label followed by the given recordTime, unchanged.
            contentText = "本次记录时长 " + recordTime;
            HeadsetNotificationManager.getInstance().showNotification(BaseApp.getAppContext(), "蓝牙传输干扰，耳机已停止录音", contentText.toString(),
                    122, "iflybuds", pendingIntent);

        } else {
            AppLogger.logDebug("HeadSetNotificationManager", "showCallingEndErrorNotification: is not AllActivityStop so open loss activity");
            // Opened through AndroidUtil with the application context; no notification is posted
            // on this path.
            AndroidUtil.startActivity(new Intent(BaseApp.getAppContext(), RecordPacketLossActivity.class), false);

        }


    }

    /**
     * Tells the user that a recording has ended. With a null record it does nothing. It always
     * clears 122 and 124, but posts the replacement under id 122 only when no activity is running.
     */
    public void showRecordEndedNotification(Context appContext, String recordTime, RecordCardEntity
            currentRecord) {
        if (currentRecord == null) {
            return;
        }
        AppLogger.logVerbose("HeadSetNotificationManager", "通知 记录已结束 --- showCallingEndRecordingNotification");
        cancelNotification(appContext, 122);

        cancelNotification(appContext, 124);
        // In the foreground, cancelling the two ids is the whole effect.
        if (ActivityTaskManager.getInstance().isAllActivityStop()) {
            Intent intent = IntentFactory.createRecordIntent(currentRecord, "Notification");
            PendingIntent pendingIntent;
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(appContext, 0, intent, flags | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(appContext, 0, intent, flags);
            }
            String contentText = "本次记录时长 " + recordTime;
            HeadsetNotificationManager.getInstance().showNotification(BaseApp.getAppContext(), "录音已结束", contentText,
                    122, "iflybuds", pendingIntent);

        }
    }

    /**
     * Posts id 122 with the in-call recording tip only when no activity is running; in the
     * foreground it does nothing at all.
     */
    public void showInCallRecordingNotification(Context appContext) {
        AppLogger.logVerbose("HeadSetNotificationManager", " showCallingInRecordingNotification ");
        if (ActivityTaskManager.getInstance().isAllActivityStop()) {
            cancelNotification(appContext, 122);

            // The tap target is TwsHomeActivity's record intent, built from the arguments 1 and 4.
            Intent intent = TwsHomeActivity.createRecordIntent(1, 4);
            // Adds the new-task flag to the intent before it is wrapped in a PendingIntent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent;

            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(appContext, 0, intent, flags | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(appContext, 0, intent, flags);
            }
            // The content text is empty; the string resource title carries the message.
            showNotification(BaseApp.getAppContext(), AndroidUtil.getString(R.string.t_in_call_record_tip), "", 122, "iflybuds", pendingIntent);

        }
    }

    /**
     * Runs refreshConnectState on the main handler's thread instead of the caller's thread, and
     * returns before it runs.
     */
    public void postConnectUpdate() {
        HandlerProxy.getInstance().getMainHandler().post(() -> HeadsetNotificationManager.this.refreshConnectState());
    }

    /**
     * Queues updateJzType on the main handler.
     */
    public void postJzUpdate() {
        HandlerProxy.getInstance().getMainHandler().post(() -> HeadsetNotificationManager.this.updateJzType());
    }

    /**
     * The duration is captured now and applied later on the main thread, so ticks are handled in
     * the order they were posted.
     */
    public void postRecordTimer(long duration) {
        HandlerProxy.getInstance().getMainHandler().post(() -> HeadsetNotificationManager.this.updateRecordingTimer(duration));
    }

    /**
     * Queues showRecordStopped on the main handler, after any timer ticks already queued, so a
     * late tick cannot redraw the timer after the stop.
     */
    public void postRecordStopped() {

        HandlerProxy.getInstance().getMainHandler().post(() -> HeadsetNotificationManager.this.showRecordStopped());
    }
}
