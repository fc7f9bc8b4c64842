/*
 * Shows the error screen for a failed device activation, using the "code" and "desc" intent
 * extras. On create and on every new intent it reads the extras, re-inflates the layout (code
 * "010851" gets its own layout), looks up the views again, fills them for the code, then
 * disconnects the SPP link and clears the headset cache. Code "010848" shows a disabled-device
 * page whose button opens a support consultation, or Wi-Fi settings when offline. Code "010851"
 * offers to launch a separate app, falls back to its download page in a browser, and shows a toast
 * when that fails as well. Analytics events sent from here carry the device model.
 */
package tws.iflytek.ui.connectbluetooth;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritia.bluetooth.DeviceManager;

import java.util.HashMap;

import analytics.OpCodeManager;
import log.AppLogger;
import network.NetworkManager;
import settings.SettingsCache;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.qity.QiyuSetting;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.TwsHomeActivity;

public class ActiviceDeviceFailActivity extends BaseActivity {

    private static final String TAG = "ActiviceDeviceFailActivity";

    /**
     * Package and activity used to launch the other app by explicit component in launchAgentApp.
     */
    private static final String WELVERIX_PACKAGE_NAME = "com.garritia.intelligence.welverix";

    private static final String WELVERIX_LAUNCH_ACTIVITY = "tws.welverix.ui.activity.SplashActivity";

    private static final String WELVERIX_DOWNLOAD_URL = "https://www.app-download.example/#/download";

    public LinearLayout closeLayout;
    public TextView titleView;
    public TextView descView;
    public ImageView errorIcon;
    public Button okButton;
    public Button openAppButton;

    /**
     * Read from the intent extras each time the activity is created or receives a new intent; both
     * may be null.
     */
    public String code;
    public String desc;
    /**
     * Filled only in the "010851" branch. trackEvent always sends it, so events from other paths
     * carry null.
     */
    public String deviceModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        code = getIntent().getStringExtra("code");
        desc = getIntent().getStringExtra("desc");
        initViews();
        AppLogger.logDebug(TAG, "onCreate code: " + code + " desc: " + desc);
        refreshView();
        disconnectDevice();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current. initViews must run before refreshView, because the
        // layout depends on code and refreshView uses the views found there.
        setIntent(intent);
        code = intent.getStringExtra("code");
        desc = intent.getStringExtra("desc");
        AppLogger.logDebug(TAG, "onNewIntent code: " + code + " desc: " + desc);
        initViews();
        refreshView();
        disconnectDevice();
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen instead of finishing back into the previous
        // screen.
        AndroidUtil.backToDesktop();
    }

    public final void initViews() {
        // The layout is picked from code, so code must be set before this is called.
        setContentView("010851".equals(code) ? R.layout.activity_agent_earbud_unsupported : R.layout.activity_activice_fail);
        closeLayout = findViewById(R.id.close_layout);
        // The close view may be missing from the chosen layout, hence the null check.
        if (closeLayout != null) {
            closeLayout.setOnClickListener(this::onCloseClick);
        }
        titleView = findViewById(R.id.tv_title);
        descView = findViewById(R.id.tv_desc);
        errorIcon = findViewById(R.id.imv_error);
        okButton = findViewById(R.id.btn_ok);
        openAppButton = findViewById(R.id.btn_open_app);
    }

    public final void refreshView() {
        if (closeLayout != null) {
            // Close is shown only when the settings flag records an earlier connection. Otherwise
            // it is INVISIBLE, which keeps its space in the layout.
            if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_HAS_CONNECTED", false)) {
                closeLayout.setVisibility(View.VISIBLE);
            } else {
                closeLayout.setVisibility(View.INVISIBLE);
            }
        }
        // Any code other than these two leaves the texts and icon as the layout defines them.
        if ("010848".equals(code)) {
            closeLayout.setVisibility(View.INVISIBLE);
            titleView.setText(R.string.disabling_the_device);
            if (TextUtils.isEmpty(desc)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
                descView.setText(desc);
            }
            errorIcon.setImageResource(R.mipmap.pic_disabling_device_icon);
            okButton.setText(R.string.t_contact_support);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a network the button opens Wi-Fi settings instead of the
                    // consultation.
                    if (NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
                        QiyuSetting.openConsultService(ActiviceDeviceFailActivity.this,
                                "设备禁用", "设备禁用", QiyuSetting.createTextTask("设备禁用转人工"));
                    } else {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                }
            });
        } else if ("010851".equals(code)) {
            deviceModel = HeadsetManager.getInstance().getDeviceModel();
            if (TextUtils.isEmpty(deviceModel)) {
                // The "Unknown" placeholder keeps analytics params and logs non-empty.
                deviceModel = "Unknown";
            }
            titleView.setText(R.string.device_agent_earbud_unsupported_title);
            descView.setVisibility(View.VISIBLE);
            descView.setText(R.string.device_agent_earbud_unsupported_desc);
            errorIcon.setImageResource(R.drawable.ic_agent_earbud_unsupported);
            okButton.setText(R.string.device_agent_earbud_download_btn);
            okButton.setOnClickListener(this::onDownloadButtonClick);
            openAppButton.setOnClickListener(this::onOpenAppButtonClick);
            trackEvent("A0613");
            AppLogger.logDebug(TAG, "展示智能体耳机连接错误页，deviceModel=" + deviceModel);
        }
    }

    private void onCloseClick(View view) {
        TwsHomeActivity.startTargetTab(0);
        finish();
    }

    private void onDownloadButtonClick(View view) {
        downloadAgentApp();
    }

    private void onOpenAppButtonClick(View view) {
        launchAgentApp();
    }

    public final void downloadAgentApp() {
        trackEvent("A0614");
        AppLogger.logDebug(TAG, "点击智能体 App 下载按钮，deviceModel=" + deviceModel);
        openDownloadPage("download button");
    }

    public final void launchAgentApp() {
        // An explicit launcher intent is used; NEW_TASK starts the other app in its own task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(WELVERIX_PACKAGE_NAME, WELVERIX_LAUNCH_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppLogger.logDebug(TAG, "点击打开智能体 App，packageName=" + WELVERIX_PACKAGE_NAME);
        try {
            startActivity(intent);
            AppLogger.logDebug(TAG, "已打开智能体 App");
        } catch (ActivityNotFoundException | SecurityException e) {
            AppLogger.logErrorThrowable(TAG, "智能体 App 未安装或无法启动，回退下载页", e);
            openDownloadPage("launch app failed");
        }
    }

    public final void openDownloadPage(String source) {
        AppLogger.logDebug(TAG, "准备打开智能体 App 下载页，source=" + source);
        // Network is checked before the browser is tried; when offline it goes straight to the
        // failure toast.
        if (!NetworkManager.isNetworkConnected(BaseApp.getAppContext())) {
            showDownloadFailure("network unavailable, source=" + source, null);
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WELVERIX_DOWNLOAD_URL)));
            AppLogger.logDebug(TAG, "已调起系统浏览器打开智能体 App 下载页");
        } catch (ActivityNotFoundException | SecurityException e) {
            showDownloadFailure("no available browser, source=" + source, e);
        }
    }

    /**
     * Logs the reason, with the throwable when there is one, then records event A0615 and shows
     * the failure toast in both cases.
     */
    public final void showDownloadFailure(String reason, Throwable throwable) {
        if (throwable == null) {
            AppLogger.logError(TAG, "打开智能体 App 下载页失败，reason=" + reason);
        } else {
            AppLogger.logErrorThrowable(TAG, "打开智能体 App 下载页失败，reason=" + reason, throwable);
        }
        trackEvent("A0615");
        ToastUtils.showResMessage(R.string.device_agent_earbud_download_failed_hint);
    }

    public final void trackEvent(String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_model", deviceModel);
        OpCodeManager.getInstance().onEvent(code, params);
    }

    /**
     * 断开连接，清除缓存
     */
    public final void disconnectDevice() {
        AppLogger.logDebug(TAG, "进入禁用页，断开耳机连接，清除缓存");
        // SPP is disconnected only when currently connected, but the headset cache is cleared
        // every time.
        if (DeviceManager.getInstance().isConnected()) {
            DeviceManager.getInstance().disconnectSpp();
        }
        HeadsetManager.getInstance().clearCache();
    }
}
