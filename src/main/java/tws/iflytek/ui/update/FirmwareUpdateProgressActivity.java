/*
 * Runs a headset firmware upgrade through check, progress, success and error layouts swapped in
 * one container. The check layout's next action calls checkBeforeUpgrade, which requires location
 * permission and location service below Android 12, no active call dialog and Bluetooth on, then
 * asks the headset for power; the power listener registered in onCreate either starts the upgrade
 * or shows a warning dialog. startUpgrade hands the firmware path to OtaManager with OtaListener,
 * whose callbacks move the progress layout on to success or error on the UI thread. The updating
 * flag is shared by startUpgrade, OtaListener and the back key, and onDestroy removes the power
 * and OTA listeners and re-enables assistant wakeup.
 */
package tws.iflytek.ui.update;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.bean.PhoneBean;
import com.garritia.bluetooth.classic.ClassicBluetoothHelper;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.bluetooth.listener.OnOTAListener;
import com.garritia.bluetooth.listener.OtaException;
import com.garritia.common.listener.OnCompleteListener;

import app.ota.OtaManager;

import app.call.HeadsetCallManager;

import firmwareupdate.FirmwareUpdateCheckDialog;

import org.greenrobot.eventbus.EventBus;

import log.AppLogger;

import event.EventMessage;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.manager.AssistantManager;
import tws.iflytek.headset.update.ApkUpdateUtil;
import tws.iflytek.headset.update.FirmwareUpdateUtil;
import tws.iflytek.headset.update.UpdateActivity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.permission.sdk23.LocationPermissionHelper;
import tws.iflytek.ui.update.view.FirmwareUpdateCheckLayout;
import tws.iflytek.ui.update.view.FirmwareUpdateErrorLayout;
import tws.iflytek.ui.update.view.FirmwareUpdateProgressLayout;
import tws.iflytek.ui.update.view.FirmwareUpdateSuccessLayout;

/**
 * 固件升级进度
 */
public class FirmwareUpdateProgressActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "FirmwareUpdateProgressActivity";

    private FrameLayout container;

    private FirmwareUpdateCheckLayout checkLayout;
    private FirmwareUpdateProgressLayout progressLayout;
    private FirmwareUpdateSuccessLayout successLayout;
    private FirmwareUpdateErrorLayout errorLayout;

    private ImageView backButton;
    private TextView titleText;
    /**
     * Created lazily and reused both for the low-power warning and for the location dialogs.
     */
    private FirmwareUpdateCheckDialog dialog;


    /**
     * Set before power is requested, as the reply arrives on another thread. The power listener
     * acts only while this is true and then clears it, so one request yields one decision.
     */
    private boolean powerChecked = false;
    /**
     * Window in milliseconds for a second back press: presses 1.5 s apart leave, presses 2.5 s
     * apart only show the toast again.
     */
    private static final int DIALOG_DELAY = 2000;
    private boolean updating;
    /**
     * Starting at 0 makes the first interval far above DIALOG_DELAY, so the first back press
     * always shows the toast.
     */
    private long lastBackClickTime = 0;
    /**
     * The same instance goes to startUpdate2 and removeListener2, so onDestroy removes exactly the
     * listener that was registered.
     */
    private final OnOTAListener otaListener = new OtaListener(this);

    private static void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        AndroidUtil.startActivity(intent);
    }

    private void checkBeforeUpgrade() {
        // Location permission and location service are checked only below Android 12 (S); from S
        // on these two checks are skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                && !LocationPermissionHelper.hasLocationPermission(BaseApp.getAppContext())) {
            AppLogger.logDebug(TAG, "固件升级之前检查，没有位置权限");
            // The callback shows the location dialog whose confirm opens this app's settings page.
            LocationPermissionHelper.requestPermission(this, this::showAppSettingsDialog);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !AndroidUtil.isLocServiceEnable(this)) {
            AppLogger.logDebug(TAG, "固件升级之前检查，未开启位置服务");
            showLocationDialog(FirmwareUpdateProgressActivity::openLocationSettings);
            return;
        }
        boolean bCheck = HeadsetCallManager.getInstance().isDialogActive();
        if (bCheck) {
            ToastUtil.showResMessage(R.string.not_available_in_the_record);
            return;
        }
        if (!DeviceManager.getInstance().isBluetoothOn()) {
            AppLogger.logDebug(TAG, "固件升级之前检查，未开启蓝牙");
            // After asking to enable Bluetooth the method returns, so the user has to press next
            // again to continue.
            ClassicBluetoothHelper.getInstance().enableBluetooth(this);
            return;
        }
        //增加耳机电量校验
        showWaitingDialogDefault("");
        powerChecked = true;
        // The reply is handled by the power listener from onCreate, which dismisses the waiting
        // dialog and decides whether to upgrade.
        HeadsetManager.getInstance().requestPowerPositionConnection();
    }

    private void showSuccessLayout() {
        container.removeAllViews();
        container.addView(successLayout);
        backButton.setVisibility(View.VISIBLE);
        titleText.setText(AndroidUtil.getString(R.string.firmware_upgrade));
    }

    private void showErrorLayout() {
        container.removeAllViews();
        container.addView(errorLayout);
        // The back button is hidden on the error screen, so the error layout's next action (back
        // to the check layout) is the way on.
        backButton.setVisibility(View.GONE);
        titleText.setText(AndroidUtil.getString(R.string.firmware_upgrade));
    }

    private void finishUpgrade() {
        // An app update opens UpdateActivity only when one exists and its file is fully
        // downloaded; otherwise event 9609 lets FirmwareUpdateInfoActivity offer the recording
        // feature. This screen finishes in both cases.
        if (ApkUpdateUtil.getInstance().getUpdateType() != ApkUpdateUtil.UPDATE_TYPE.NoUpdate && ApkUpdateUtil.getInstance().getFileState() == ApkUpdateUtil.FILE_STATE.DOWNLOAD_COMPLETE) {
            Intent intent = new Intent(FirmwareUpdateProgressActivity.this, UpdateActivity.class);
            AndroidUtil.startActivity(intent, false);
        } else {
            EventBus.getDefault().post(new EventMessage<>(9609, null));
        }
        finish();
    }

    private void showCheckLayout() {
        container.removeAllViews();
        container.addView(checkLayout);
        backButton.setVisibility(View.VISIBLE);
        titleText.setText(AndroidUtil.getString(R.string.firmware_upgrade));
    }

    private void showUpgradeDialog(final boolean allInCase) {
        if (dialog == null) {
            dialog = new FirmwareUpdateCheckDialog(this);
        }
        dialog.setState(0);
        // allInCase lets the dialog word the warning for the earbuds being in or out of the case.
        dialog.setPowerText(allInCase);
        dialog.showBaseDialog();
    }

    @Override
    public boolean isWaitingDialogCancelable() {
        // The power query cannot be cancelled by the user, so the waiting dialog stays until the
        // power reply arrives.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The back view shows a close icon; it is hidden during progress and on the error
                // screen, so this finishes only from the check or success layout.
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this screen is open, including for the whole OTA.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_firmware_update);

        container = (FrameLayout) findViewById(R.id.firmware_container);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        backButton.setImageResource(R.mipmap.icon_titlebar_close);
        titleText = (TextView) findViewById(R.id.base_title_name);
        titleText.setText(AndroidUtil.getString(R.string.firmware_upgrade));
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);

        checkLayout = new FirmwareUpdateCheckLayout(getApplicationContext());
        progressLayout = new FirmwareUpdateProgressLayout(getApplicationContext());
        successLayout = new FirmwareUpdateSuccessLayout(getApplicationContext());
        errorLayout = new FirmwareUpdateErrorLayout(getApplicationContext());

        checkLayout.setOnNext(this::checkBeforeUpgrade);
        progressLayout.setOnNext(this::showSuccessLayout);
        progressLayout.setOnError(this::showErrorLayout);
        successLayout.setOnNext(this::finishUpgrade);
        errorLayout.setOnNext(this::showCheckLayout);

        container.removeAllViews();
        container.addView(checkLayout);

        HeadsetManager.getInstance().addPowerListener(TAG, new OnCompleteListener<PowerEntity>() {
            @Override
            public void onResult(PowerEntity entity) {
                // Power reports not triggered by checkBeforeUpgrade are ignored.
                if (!powerChecked) return;
                final int left = entity.getLeftPowerValue();
                final int right = entity.getRightPowerValue();
                final int ear = entity.getCasePowerValue();
                final boolean getCasePower = entity.isCaseCharging();
                // Both earbuds must be in the case for the upgrade to start.
                final boolean rol = entity.isLeftInCase() && entity.isRightInCase();
                runOnUiThread(() -> {
                    dismissWaitingDialog();
                    // Example: left 40, right 35, case 20, not charging fails because the case is
                    // below 30; the same values with the case charging pass, provided both earbuds
                    // are in the case.
                    if (((left >= 30 && right >= 30 && ear >= 30) || getCasePower) && rol) {
                        startUpgrade();
                    } else {
                        showDialogOnUiThread(rol);
                    }
                });
                // Cleared right after posting the decision, so a later report is ignored until the
                // next request.
                powerChecked = false;
            }
        });
        // Assistant wakeup stays disabled for the life of this screen and is restored in
        // onDestroy.
        AssistantManager.getInstance().setWakeupForbidden(true);
    }

    private void startUpgrade() {
        // Blocks a second start while an OTA is running. The flag is cleared by the OTA success
        // or failure handlers, or below when no update can be started.
        if (updating) {
            AppLogger.logDebug(TAG, "onHeadsetSuccess->isUpdating true, return");
            return;
        }
        updating = true;
        container.removeAllViews();
        container.addView(progressLayout);
        backButton.setVisibility(View.GONE);
        titleText.setText(AndroidUtil.getString(R.string.firmware_upgrade));
        // Only BES headsets take the OTA path; any other case falls through to clear the flag and
        // return to the check layout.
        if (HeadsetManager.getInstance().getHeadset() != null && HeadsetManager.getInstance().isBes()) {
            //升级期间耳机闭嘴
            if (HeadsetManager.getInstance().getHeadset() != null) {
                PhoneBean phoneBean = HeadsetManager.getInstance().getHeadset().getOtherPhone();
                if (phoneBean != null) {
                    // Quiets the headset toward the other connected phone, if there is one, before
                    // the upgrade.
                    HeadsetManager.getInstance().phoneOperationQuiet(1, phoneBean.getSendMac(), 0);
                }
            }
            if (HeadsetManager.getInstance().getHeadset() != null && AndroidUtil.isSecondDigit0(HeadsetManager.getInstance().getHeadset().getSn())) {
                // Returning here leaves updating true until OtaListener's success or failure
                // handler clears it.
                OtaManager.getInstance().startUpdate2(this, FirmwareUpdateUtil.getInstance().getFirmwarePath(), 1, otaListener);
                return;
            } else {
                AppLogger.logVerbose(TAG, "设备为空，或者海外设备，不支持升级");
            }
        }
        // Reached when no OTA was started, so the flag is released and the check layout comes
        // back.
        updating = false;
        showCheckLayout();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        HeadsetManager.getInstance().removePowerListener(TAG);
        // Exit and listener removal run under the same isBes condition that guards starting the
        // OTA.
        if (HeadsetManager.getInstance().isBes()) {
            OtaManager.getInstance().removeListener2(otaListener);
            OtaManager.getInstance().exitUpdate2();
        }
        AssistantManager.getInstance().setWakeupForbidden(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While updating, back is always consumed: the first press shows a toast and a second
        // press within DIALOG_DELAY leaves via backToDesktop without finishing this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && updating) {
            if (confirmExit()) {
                AppLogger.logInfo(TAG, " onKeyDown : HandleBlackboard.reset()");
                //退出升级
                AndroidUtil.backToDesktop();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private boolean confirmExit() {
        // Milliseconds since the last toast-producing press; for example 1200 ms returns true and
        // 3000 ms shows the toast and restarts the window.
        long exitTime = System.currentTimeMillis() - lastBackClickTime;
        AppLogger.logDebug(TAG, "---->> click to exit app : interval time = " + (double) exitTime / 1000);
        if (exitTime > DIALOG_DELAY) {
            ToastUtil.showResMessage(R.string.upgrading_exit_tips);
            lastBackClickTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Forwards OTA callbacks to the activity; UI changes are posted with runOnUiThread because the
     * callbacks may come from another thread.
     */
    class OtaListener implements OnOTAListener {

        private final FirmwareUpdateProgressActivity activity;

        public OtaListener(FirmwareUpdateProgressActivity activity) {
            this.activity = activity;
        }

        private void updateProgress(int progress) {
            activity.progressLayout.setProgress(progress);
        }

        @Override
        public void onUpdateHeardSetFailed(Throwable throwable) {
            // The error code is only available from OtaException; other throwables are logged with
            // code unknown.
            Object code = null;
            if (throwable instanceof OtaException) {
                code = ((OtaException) throwable).getErrorCode();
            }
            AppLogger.logDebug(TAG, "onUpdateHeardSetFailed code:" + (code == null ? "unknown" : code) + " msg:" + throwable.getMessage());
            activity.runOnUiThread(this::resetAfterFailure);
        }

        @Override
        public void onUpdateHeardSetProgress(int progress, int deviceType) {
            activity.runOnUiThread(() -> updateProgress(progress));
        }

        @Override
        public void onUpdateHeardSetStart() {
            AppLogger.logDebug(TAG, "onUpdateHeardSetStart");
        }

        @Override
        public void onUpdateHeardSetSuccess(int deviceType) {
            AppLogger.logDebug(TAG, "onUpdateHeardSetSuccess");
            activity.runOnUiThread(this::onUpgradeSucceeded);
        }

        private void resetAfterFailure() {
            // The progress layout's error action was wired in onCreate to showErrorLayout.
            activity.progressLayout.notifyError();
            if (HeadsetManager.getInstance().isBes()) {
                OtaManager.getInstance().exitUpdate2();
            }
            // Releasing the flag lets back behave normally and allows a new start after the check
            // layout is shown again.
            activity.updating = false;
        }

        private void onUpgradeSucceeded() {
            // The progress layout's next action was wired in onCreate to showSuccessLayout.
            activity.progressLayout.notifyNext();
            // Clears the pending firmware update held by FirmwareUpdateUtil once the OTA has
            // succeeded.
            FirmwareUpdateUtil.getInstance().clearFirmwareUpdate();
            if (HeadsetManager.getInstance().isBes()) {
                OtaManager.getInstance().exitUpdate2();
            }
            activity.updating = false;
            // The headset is asked for its versions again; the callback body here is empty.
            HeadsetManager.getInstance().requestVersions(new HeadsetManager.OnVersionsCallback() {
                @Override
                public void onVersions(String left, String right, String ear) {
                }
            });
        }

        @Override
        public void onUpdateHeardSetWithConnectMac(String mac) {
            AppLogger.logDebug(TAG, "onUpdateHeardSetWithConnectMac mac:" + mac);
        }
    }

    private void openAppSettings() {
        // Opens this app's detail page in system settings, where location permission can be
        // granted.
        AndroidUtil.getAppDetailSettingIntent(this);
    }

    private void showAppSettingsDialog() {
        showLocationDialog(this::openAppSettings);
    }

    private void showDialogOnUiThread(final boolean allInCase) {
        runOnUiThread(() -> showUpgradeDialog(allInCase));
    }

    private void showLocationDialog(Runnable onConfirm) {
        if (dialog == null) {
            dialog = new FirmwareUpdateCheckDialog(this);
        }
        // State 3 is the dialog mode used for location prompts; its confirm runs onConfirm when
        // one is given.
        dialog.showState(3, view -> {
            if (onConfirm != null) onConfirm.run();
        });
        dialog.showBaseDialog();
    }
}
