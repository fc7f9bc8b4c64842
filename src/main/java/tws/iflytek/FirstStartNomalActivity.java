/*
 * First-launch screen that, on Android 13 or later and only on the first run, asks for the
 * notification permission and then lets the user start connecting a headset. One AtomicBoolean is
 * shared by the permission callback and the button handler, so a tap made while the request is
 * still open is ignored. onResume closes every other tracked activity, and Back sends the app to
 * the home screen instead of finishing.
 */
package tws.iflytek;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.garritia.bluetooth.DeviceManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import flow.ActivitySwitchManager;
import log.AppLogger;
import settings.SettingsCache;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.ui.device.DeviceConnectBaseActivity;
import java.util.Arrays;

public class FirstStartNomalActivity extends DeviceConnectBaseActivity {

    /**
     * Clearing the flag here unblocks the connect button once the permission result arrives. The
     * list is only logged.
     */
    public static void onNotificationPermissionResult(AtomicBoolean atomicBoolean, List list) {
        atomicBoolean.set(false);
        AppLogger.logDebug("FirstStartNomalActivity", "通知权限 = [" + list + "]");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.first_nomal_layout);
        // The setting defaults to true, so a fresh install asks. It is written false before the
        // request starts, so later launches never ask again, even if this request was interrupted.
        boolean isFirstRequestNotifyPermission = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FIRST_REQUEST_NOTIFICATION_PERMISSION", true);
        // The flag stays false when no request is made, so on older Android versions and on later
        // launches the button is never blocked.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isFirstRequestNotifyPermission) {
            AppLogger.logDebug("FirstStartNomalActivity", "申请通知权限");
            atomicBoolean.set(true);
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_FIRST_REQUEST_NOTIFICATION_PERMISSION", false);
            PermissionHelper.requestPermission(BaseApp.getAppContext(), Arrays.asList(Manifest.permission.POST_NOTIFICATIONS),
                    list -> onNotificationPermissionResult(atomicBoolean, list));
        }
        findViewById(R.id.btn_bluetooth_rescan).setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                AppLogger.logDebug("FirstStartNomalActivity", "点击-首次启动页-开始连接");
                // Order matters: a pending permission request wins first. Next, an already
                // connected device goes straight to onEntityUpdated. Otherwise the
                // device-connecting screen opens.
                if (atomicBoolean.get()) {
                    AppLogger.logDebug("FirstStartNomalActivity", "点击-首次启动页-开始连接-拦截, 通知权限流程未结束");
                } else if (DeviceManager.getInstance().isConnected()) {
                    FirstStartNomalActivity.this.onEntityUpdated();
                } else {
                    ActivitySwitchManager.openDeviceConnecting(FirstStartNomalActivity.this);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishing the others leaves this activity as the only one tracked by
        // ActivityTaskManager.
        ActivityTaskManager.getInstance().finishAllExcept(getClass().getName());
    }

    @Override
    public void onBackPressed() {
        // Back moves the app to the home screen rather than closing this screen.
        AndroidUtil.backToDesktop();
    }
}
