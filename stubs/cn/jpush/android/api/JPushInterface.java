/*
 * Stand-in for the JPush SDK (not served): no push server is reached. init gives a registration id,
 * and a local notification is posted through Android's NotificationManager; tapping it sends
 * ACTION_RECEIVE_MESSAGE (the action the app's receiver is declared with) marked as an opened
 * notification to the app's JPushMessageReceiver.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.data.JPushLocalNotification;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** What a RECEIVE_MESSAGE intent carries: KIND_MESSAGE (a custom message) or KIND_OPENED. */
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_OPENED = "notification_opened";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String CHANNEL = "jpush_local";
    private static String registrationId = "";

    /**
     * Empty in this stub; the real SDK uses this to switch its debug logging.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void setLbsEnable(Context context, boolean enable) {
    }

    /**
     * The real SDK gets the registration id from the push server; here it is set at once to the
     * hex hash of the package name.
     */
    public static void init(Context context) {
        registrationId = Integer.toHexString(context.getPackageName().hashCode());
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static int isNotificationEnabled(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        return manager != null && manager.areNotificationsEnabled() ? 1 : 0;
    }

    /**
     * Posts the notification at once and ignores broadcastTime and builderId, unlike the real SDK,
     * which shows a local notification at its broadcast time.
     */
    public static void addLocalNotification(Context context, JPushLocalNotification local) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_KIND, KIND_OPENED)
                .putExtra(EXTRA_NOTIFICATION_TITLE, local.getTitle())
                .putExtra(EXTRA_ALERT, local.getContent())
                .putExtra(EXTRA_EXTRA, local.getExtras());
        int id = (int) local.getNotificationId();
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(local.getTitle())
                .setContentText(local.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(id, builder.build());
    }
}
