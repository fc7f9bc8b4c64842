/*
 * Shows the headset firmware version screen and hands off to the upgrade progress screen. onCreate
 * reads the auto-start and entry-source extras, builds an info layout and an error layout, and
 * wires their callbacks: the info layout's next action opens FirmwareUpdateProgressActivity, its
 * error action goes back, and its refresh-done action dismisses the waiting dialog that onResume
 * shows. onResume sets the layout state and title from whether FirmwareUpdateUtil reports a
 * pending update and the headset is connected. When event 9609 arrives, a one-time popup may offer
 * automatic call recording, and while it is open the updating flag blocks back navigation.
 */
package tws.iflytek.ui.update;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;

import app.recording2.AutoRecordController;

import org.greenrobot.eventbus.ThreadMode;

import app.home2.ClickFilter;

import headset.control.ConnectionUtils;

import log.AppLogger;

import settings.SettingsCache;

import event.EventMessage;

import event.EventPayload;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.CallRecordSettingActivity;
import tws.iflytek.headset.update.FirmwareUpdateUtil;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.update.view.FirmwareUpdateErrorLayout;
import tws.iflytek.ui.update.view.FirmwareUpdateInfoLayout;

/**
 * 固件版本信息
 */
public class FirmwareUpdateInfoActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "FirmwareUpdateInfoActivity";

    private FrameLayout containerLayout;

    private FirmwareUpdateInfoLayout updateInfoLayout;
    private FirmwareUpdateErrorLayout errorLayout;
    private TextView titleText;
    private boolean autoStart = false; //是否自动开启升级
    /**
     * onCreate overwrites this with EXTRA_FROM, which defaults to 2, whenever an intent exists, so
     * 3 only remains if getIntent() returns null.
     */
    private int fromSource = 3; //从哪里进入
    /**
     * Both popups share this field, so showing one first dismisses the other; each popup's
     * onDismiss sets it back to null.
     */
    private PopupWindow tipPopup;

    /**
     * True only while the function-update popup is showing; it makes onBackPressed a no-op and is
     * cleared when that popup is cancelled or dismissed.
     */
    private boolean updating = false;
    /**
     * 是否支持自动通话录音
     */
    private boolean supportsAutoRecord;
    /**
     * Set once in onCreate from AutoRecordController.isFirmwareSupported for the version
     * FirmwareUpdateUtil reports, not from a file check.
     */
    private boolean hasFirmwareFile;
    /**
     * 启动升级
     */
    private void startProgressActivity() {
        // Runs as the info layout's next action; this screen is not finished here.
        Intent intent = new Intent(getApplicationContext(), FirmwareUpdateProgressActivity.class);
        AndroidUtil.startActivity(intent, false);
    }

    /**
     * Runs as the error layout's next action; the container is cleared first because a FrameLayout
     * would otherwise stack both layouts.
     */
    private void showInfoLayout() {
        containerLayout.removeAllViews();
        containerLayout.addView(updateInfoLayout);
    }

    /**
     * 接受事件
     *
     * @param msg
     */
    @Override
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventPayload> msg) {
        // Only type 9609 is handled, which FirmwareUpdateProgressActivity posts from finishUpgrade
        // when no downloaded app update is waiting; every other type is ignored.
        switch (msg.getType()) {
            case 9609:
                AppLogger.logDebug(TAG, "固件升级成功：" + msg.getData());
                showFunctionUpdatePopup();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the feature popup is open, so the user must pick one of its
        // buttons.
        if (updating) return;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // ClickFilter throttles repeated taps; a rejected click does nothing.
        if (!ClickFilter.acceptClick()) return;
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_firmware_update);

        contentView = findViewById(R.id.root_view);
        Intent intent = getIntent();
        if (null != intent) {
            // A missing EXTRA_AUTO means no automatic start.
            autoStart = intent.getBooleanExtra("EXTRA_AUTO", false);
            fromSource = intent.getIntExtra("EXTRA_FROM", 2);
        }
        containerLayout = (FrameLayout) findViewById(R.id.firmware_container);

        findViewById(R.id.back).setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.base_title_name);
        titleText.setText(R.string.firmware_version);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        findViewById(R.id.back).setVisibility(View.VISIBLE);

        errorLayout = new FirmwareUpdateErrorLayout(getApplicationContext());
        updateInfoLayout = new FirmwareUpdateInfoLayout(getApplicationContext());

        // The info layout drives navigation: next goes to the progress screen, error leaves this
        // screen.
        updateInfoLayout.setOnNext(this::startProgressActivity);
        updateInfoLayout.setOnError(this::onBackPressed);
        errorLayout.setOnNext(this::showInfoLayout);
        updateInfoLayout.setRefreshDoneRunnable(this::onRefreshDone);

        // Auto-start and source are passed on before the layout is shown, so it can act on them
        // when it refreshes.
        updateInfoLayout.setAuto(autoStart);
        updateInfoLayout.setFrom(fromSource);
        containerLayout.removeAllViews();
        containerLayout.addView(updateInfoLayout);

        // Both values are read only here; showFunctionUpdatePopup uses these cached results.
        supportsAutoRecord = AutoRecordController.getInstance().isSupported();
        String firmwareVersion = FirmwareUpdateUtil.getInstance().getVersion();
        hasFirmwareFile = AutoRecordController.getInstance().isFirmwareSupported(firmwareVersion);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The waiting dialog is shown on every resume and stays until the info layout calls
        // onRefreshDone.
        showWaitingDialogDefault("");
        //更新提示
        boolean isUpdate = FirmwareUpdateUtil.getInstance().getUpdateType() != FirmwareUpdateUtil.UPDATE_TYPE.NoUpdate;

        AppLogger.logDebug(TAG, "update: [" + isUpdate + "], file: [" + FirmwareUpdateUtil.getInstance().getFirmwarePath() + "]");
        updateInfoLayout.updateState(isUpdate);
        // The upgrade title appears only when the headset is connected and an update is pending;
        // in every other case the version title is used.
        if (ConnectionUtils.isHeadsetConnected()) {

            if (isUpdate) {
                titleText.setText(AndroidUtil.getString(R.string.firmware_upgrade));
            } else {
                titleText.setText(R.string.firmware_version);
            }
        } else {
            titleText.setText(R.string.firmware_version);
        }
    }

    /**
     * Shown after the user postpones auto recording; with a null second button text it offers only
     * a confirm, which closes the popup and leaves through onBackPressed.
     */
    private void showConfirmPopup() {
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
        tipPopup = PopWindowHelper.getConfirmPopWithBg(FirmwareUpdateInfoActivity.this, R.drawable.pop_blue_selector
                , AndroidUtil.getString(R.string.tips_title), AndroidUtil.getString(R.string.t_function_update_tip2), AndroidUtil.getString(R.string.confirm), null, new PopWindowHelper.ConfirmListener() {
            @Override
            public void onCancel2(View v) {
                tipPopup.dismiss();
            }

            @Override
            public void onConfirm(View v) {
                tipPopup.dismiss();
                onBackPressed();
            }

            @Override
            public void onDismiss() {
                tipPopup = null;
                setBackgroundAlpha(1);
            }
        });
        tipPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    private void showFunctionUpdatePopup() {

        AppLogger.logDebug(TAG, "showUpdateTipPop: "
                + supportsAutoRecord + "-" + hasFirmwareFile + "-" + SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_CONFIG_INTERNAL_TEL", 0));
        // All of these must hold: the firmware is supported, the feature is supported, and
        // IFLY_CONFIG_INTERNAL_TEL is non-zero; for example a stored value of 0 (or no value)
        // returns at once.
        if (!hasFirmwareFile || !supportsAutoRecord || SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_CONFIG_INTERNAL_TEL", 0) == 0) {
            return;
        }
        // The show flag defaults to true, so the popup appears the first time the other conditions
        // are met.
        boolean isShowFunctionUpdatePop = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_IS_SHOW_AUTO_RECORD_FUNCTION_UPDATE", true);
        if (!isShowFunctionUpdatePop) {
            return;
        }
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
        // The flag is cleared before the popup is shown, so it appears only once even if it is
        // dismissed without a choice.
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_IS_SHOW_AUTO_RECORD_FUNCTION_UPDATE", false);//只弹出一次
        tipPopup = PopWindowHelper.getConfirmPopWithBg(FirmwareUpdateInfoActivity.this, R.drawable.pop_blue_selector
                , AndroidUtil.getString(R.string.t_function_update), AndroidUtil.getString(R.string.t_function_update_tip)
                , AndroidUtil.getString(R.string.t_open), AndroidUtil.getString(R.string.t_open_later), new PopWindowHelper.ConfirmListener() {
            @Override
            public void onCancel2(View v) {
                tipPopup.dismiss();
                // Choosing later stores auto recording as off and then shows the follow-up confirm
                // popup.
                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_START_APP_AUTO_RECORD", false); //默认都是不开启自动录音
                showConfirmPopup();
                updating = false;
            }

            @Override
            public void onConfirm(View v) {
                tipPopup.dismiss();
                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_IS_SHOW_AUTO_RECORD_FUNCTION_UPDATE", false);//只弹出一次
                Intent intent = new Intent(FirmwareUpdateInfoActivity.this, CallRecordSettingActivity.class);
                // Tells CallRecordSettingActivity it was opened from the firmware update flow.
                intent.putExtra("FROM_FIRMWARE_UPDATE", true);
                AndroidUtil.startActivity(intent, false);
            }

            @Override
            public void onDismiss() {
                tipPopup = null;
                setBackgroundAlpha(1);
                updating = false;
            }
        });
        // Set before showing so back is blocked at once; a non-focusable popup that ignores
        // outside touches cannot be closed by tapping elsewhere.
        updating = true;
        tipPopup.setFocusable(false);
        tipPopup.setOutsideTouchable(false);
        tipPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    private void onRefreshDone() {
        // The dismissal is posted to the UI thread so it works whichever thread the layout calls
        // back on.
        runOnUiThread(this::dismissWaitingDialog);
    }
}
