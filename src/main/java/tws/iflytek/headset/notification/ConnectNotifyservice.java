/*
 * Keeps the app in the foreground with a headset notification while ConnectionUtils reports a
 * headset connected. The isForeground flag guards startForegroundMode and stopForegroundMode, so
 * each takes effect only once per change. Each start command runs updateNotification, which
 * refreshes the existing notification, enters the foreground, or leaves it, depending on the
 * connection. Binding hands out the service instance through LocalBinder, and unbinding drops the
 * foreground state.
 */
package tws.iflytek.headset.notification;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import lib.core.data.settings.ConfigStore;
import headset.control.ConnectionUtils;
import log.AppLogger;
import headset.notification.HeadsetNotificationManager;

import tws.iflytek.headset.BaseApp;

/************************************************************************
 * 前台服务
 ***********************************************************************/
public class ConnectNotifyservice extends Service {
    public boolean isForeground = false;
    /**
     * Fixed id under which the foreground notification is posted by startForeground.
     */
    public static int NOTIFICATION_ID = 1234567;
    public LocalBinder binder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.info("ConnectNotifyservice","服务开始了");
        if(ConnectionUtils.isHeadsetConnected()) {
            startForegroundMode();
        }
        // The widget is only told to refresh when the stored flag says a widget was added.
        if(ConfigStore.getInstance().getBoolean("HEADSET_WIDGET_ADDED")) {
            sendWidgetUpdateBroadcast();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForegroundMode();
        AppLogger.info("ConnectNotifyservice","定时器不可用");
    }

    public void stopForegroundMode() {
        if(isForeground) {
            // Passing true also removes the notification.
            stopForeground(true);
            isForeground = false;
        }
    }

    public void startForegroundMode() {
        if(!isForeground) {
            startForeground(NOTIFICATION_ID, HeadsetNotificationManager.getInstance().createHeadsetNotification(this));
            isForeground = true;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.debug("ConnectNotifyservice", "onBind");
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLogger.debug("ConnectNotifyservice", "onUnbind");
        // Foreground is dropped on unbind even if a headset is still connected; the next start
        // command puts it back through updateNotification.
        stopForegroundMode();
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        updateNotification();
        // START_STICKY lets the system restart the service. The intent may then be null, but
        // updateNotification does not read it.
        return START_STICKY;
    }

    public class LocalBinder extends Binder {
        public ConnectNotifyservice getService() {
            return ConnectNotifyservice.this;
        }
    }

    public final void sendWidgetUpdateBroadcast() {
        Intent intent = new Intent("com.iflybuds.appwidget.updateui");
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(BaseApp.getContext().getPackageName());
        getApplication().sendBroadcast(intent);
    }

    public void updateNotification() {
        AppLogger.debug("ConnectNotifyservice", "updateIflybudsNotification " + ConnectionUtils.isHeadsetConnected());

        if (ConnectionUtils.isHeadsetConnected()) {
            // When already in the foreground, the existing notification view is updated in place
            // rather than posted again.
            if (isForeground) {
                HeadsetNotificationManager.getInstance().updateConnectView(this);
            } else {
                startForegroundMode();
            }
        } else {
            stopForegroundMode();
        }
    }

}
