/*
 * Shows the call-recording settings screen, where each switch is loaded from SettingsCache when
 * the screen is created. On a tap, most switches flip the cached value and update their own check
 * state. Some also send the new value to the server through RequestUtils.updateConfigItem, to the
 * headset through AutoRecordController or HeadsetManager, and log an event through OpCodeManager.
 * Dialog translation takes the longest path: a firmware version check, a confirm popup, then a
 * mode chooser that stores a type. setDialogTransEnabled then sends the change, and
 * queryDialogTransState reconciles the headset's answer with the cached type and redraws the row.
 * All popups share the single popupWindow field, and the location flow also relies on
 * waitingForPermission being checked again in onResume.
 */
package tws.iflytek.headset.veldebex;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyTranslateCtrlListener;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.proxy.DeviceProxy;
import com.garritia.bluetooth.utils.HexHelper;

import java.util.EnumMap;
import java.util.HashMap;

import app.home2.ClickFilter;
import app.recording2.AutoRecordController;
import app.net.ResponseCallback2;
import app.call.HeadsetCallManager;
import analytics.OpCodeManager;
import log.AppLogger;
import settings.SettingsCache;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dialogtrans.DialogTransStrings;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.permission.sdk23.LocationPermissionHelper;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.ui.popwindow.PopWindowHelper;
import tws.iflytek.ui.view.TextViewWithIcon;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.requestbody.ConfigRequest;
import tws.retrofit.bean.responsebody.NormalResponse;

/**
 * 通话录音设置
 */
public class CallRecordSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Anchor view for every popup, each shown at the bottom of this layout.
     */
    public LinearLayout rootView;
    public XCheckBox mscCheck;
    public XCheckBox floatViewCheck;
    public XCheckBox recordCheck;
    public XCheckBox localCheck;
    public XCheckBox autoRoleCheck;
    public XCheckBox dialogTransCheck;
    public TextView dialogTransTip;
    public XCheckBox fineCheck;
    public TextView autoRecordTitle;
    public TextViewWithIcon autoRecordTip;
    public TextViewWithIcon qaTip;
    public TextView openBtn;
    /**
     * Becomes true only after the new auto-record wording has been shown; switchAutoRecord reads
     * it to choose between applying the change directly and running the online, access and in-call
     * checks.
     */
    public boolean autoRecordTipShown;
    /**
     * Maps each of the four switch states to an image; the disabled states reuse the same on and
     * off images as the enabled ones.
     */
    public EnumMap<State, Integer> stateIcons;
    /**
     * Holds whichever popup is showing now; callers dismiss an existing one before replacing it,
     * and some dismiss listeners set it back to null.
     */
    public PopupWindow popupWindow;
    /**
     * Set when the user confirms the location permission popup, so onResume re-checks the
     * permission once and then clears the flag.
     */
    public boolean waitingForPermission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When true, this extra forces the new auto-record wording even if the support check
        // reports false.
        boolean fromFirmwareUpdate = getIntent().getBooleanExtra("FROM_FIRMWARE_UPDATE", false);
        // Must run before the setStateList calls below, or they would receive a null map.
        initStateIcons();
        setContentView(R.layout.call_record_setting_layout);
        findViewById(R.id.back).setOnClickListener(this);
        rootView = findViewById(R.id.rootview);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        TextView titleName = findViewById(R.id.base_title_name);
        titleName.setText(AndroidUtil.getString(R.string.setting_record_set));
        mscCheck = findViewById(R.id.msc_check);
        mscCheck.setOnClickListener(this);
        mscCheck.setStateList(stateIcons);
        mscCheck.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC"));
        // Removes any touch listener from the switch, so its state changes only through onClick,
        // which reads the cached setting and sets the checked state itself.
        mscCheck.setOnTouchListener(null);
        dialogTransCheck = findViewById(R.id.dialog_trans_check);
        dialogTransTip = findViewById(R.id.dialog_trans_tip);
        dialogTransCheck.setOnClickListener(this);
        dialogTransCheck.setStateList(stateIcons);
        dialogTransCheck.setOnTouchListener(null);
        recordCheck = findViewById(R.id.record_check);
        recordCheck.setOnClickListener(this);
        recordCheck.setStateList(stateIcons);
        recordCheck.setOnTouchListener(null);
        localCheck = findViewById(R.id.local_check);
        localCheck.setOnClickListener(this);
        localCheck.setStateList(stateIcons);
        localCheck.setOnTouchListener(null);
        autoRoleCheck = findViewById(R.id.auto_role_check);
        autoRoleCheck.setOnClickListener(this);
        autoRoleCheck.setStateList(stateIcons);
        autoRoleCheck.setOnTouchListener(null);
        fineCheck = findViewById(R.id.fine_check);
        fineCheck.setOnClickListener(this);
        fineCheck.setStateList(stateIcons);
        fineCheck.setOnTouchListener(null);
        fineCheck.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headset.isCallRecordFine"));
        autoRecordTitle = findViewById(R.id.tv_auto_record);
        autoRecordTip = findViewById(R.id.tv_auto_record_tip);
        qaTip = findViewById(R.id.tv_qa_tip);
        // The dialog translation section is shown only for a connected device of type BUDS; with
        // no device or any other type it is hidden in the else branch.
        DeviceProxy deviceProxy = DeviceManager.getInstance().getDevice();
        if (deviceProxy != null && deviceProxy.get().getDeviceType() == DeviceType.BUDS) {
            // The version callback touches views, so the work is posted to the UI thread with
            // runOnUiThread.
            HeadsetManager.getInstance().requestVersion(version -> runOnUiThread(() -> {
                int compareResult = HexHelper.compareVersion(version, "1.6.3.7");
                boolean closeTransVersion = false;

                if (compareResult >= 0) {
                    closeTransVersion = true;
                }
                findViewById(R.id.trans_layout).setVisibility(View.VISIBLE);

                findViewById(R.id.trans_nomal_tip).setVisibility(View.VISIBLE);
                if (closeTransVersion) {
                    // Stored type 0 means off; the one-time, today and always mode listeners write
                    // 1, 2 and 3. For example, type 3 gives a checked switch and a visible tip in
                    // the caption_playing color.
                    int transType = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0);
                    dialogTransCheck.setChecked(transType != 0);
                    dialogTransTip.setText(DialogTransStrings.getTipByType(transType));
                    dialogTransTip.setVisibility(transType == 0 ? View.GONE : View.VISIBLE);
                    if (transType == 3) {
                        dialogTransTip.setTextColor(getResources().getColor(R.color.caption_playing));
                    } else {
                        dialogTransTip.setTextColor(getResources().getColor(R.color.color_card_time_nomal));
                    }
                } else {
                    // On older firmware the switch always shows off and the tip is hidden,
                    // whatever type is stored.
                    dialogTransCheck.setChecked(false);
                    dialogTransTip.setVisibility(View.GONE);
                }
            }));
        } else {
            findViewById(R.id.trans_layout).setVisibility(View.GONE);
            findViewById(R.id.trans_nomal_tip).setVisibility(View.GONE);
        }

        floatViewCheck = findViewById(R.id.float_view_check);
        floatViewCheck.setOnClickListener(this);
        floatViewCheck.setStateList(stateIcons);
        floatViewCheck.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC"));
        floatViewCheck.setOnTouchListener(null);
        openBtn = findViewById(R.id.open_btn);
        openBtn.setOnClickListener(this);
        qaTip.setOnIconClickListener(view -> {
            if (!ClickFilter.acceptClick()) {
                return;
            }
            startActivityForResult(new Intent(getApplicationContext(), CaptionsGuidePermissionActivity.class), 1);
        });
        // The float-view switch is offered only when the overlay permission is held; otherwise the
        // open button takes its place.
        if (PermissionUtils.isFloatWindowPermissionGranted(BaseApp.getAppContext())) {
            floatViewCheck.setVisibility(View.VISIBLE);
            openBtn.setVisibility(View.GONE);
        } else {
            //无浮窗权限默认关闭展示
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", false);
            floatViewCheck.setVisibility(View.GONE);
            openBtn.setVisibility(View.VISIBLE);
        }
        // Defaults to true when the key has never been written.
        floatViewCheck.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true));

        recordCheck.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_START_APP_AUTO_RECORD"));
        localCheck.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW"));
        autoRoleCheck.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_ROLE_AUTO_ON"));
        //按需显示新的自动录音文案及说明
        AutoRecordController.getInstance().checkAutoRecordSupport(isSupportSeamlessRecord -> {
            AppLogger.logDebug("CallRecordSettingActivity", "isSupportSeamlessRecord:" + isSupportSeamlessRecord
                    + " isFimwareUpdate: " + fromFirmwareUpdate
                    + " showNew: " + SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_IS_SHOW_NEW_AUTO_RECORD", false));
            // Any one of three conditions switches to the new wording: device support, arriving
            // from a firmware update, or the new wording having been shown before.
            if (isSupportSeamlessRecord || fromFirmwareUpdate ||
                    SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_IS_SHOW_NEW_AUTO_RECORD", false)) {
                autoRecordTitle.setText(AndroidUtil.getString(R.string.t_record_auto_record));
                autoRecordTip.setText(AndroidUtil.getString(R.string.t_record_auto_record_tip));
                autoRecordTip.setIconDrawable(R.drawable.ic_question);
                autoRecordTip.setOnIconClickListener(view -> {
                    if (!ClickFilter.acceptClick()) {
                        return;
                    }
                    showAutoRecordTipPopup(false);
                });
                // Stores the show-new flag on the first display, so later visits keep the new
                // wording even when neither support nor the firmware extra holds.
                if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_IS_SHOW_NEW_AUTO_RECORD", false)) {
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_IS_SHOW_NEW_AUTO_RECORD", true);
                    AppLogger.logDebug("CallRecordSettingActivity", "新的自动录音第一次显示时给开关置为false");
                }

                // From here on, taps on the record switch go through the extra checks in
                // switchAutoRecord.
                autoRecordTipShown = true;
            }
        });

        //检查自动录音的状态  并更新UI
        AutoRecordController.getInstance().queryRecordStatus(new EmptyHeadsetInfoCtrlListener() {
            @Override
            public boolean onGetSeamlessRecordStatus(String address, boolean status) {
                AppLogger.logDebug("CallRecordSettingActivity", "onGetSeamlessRecordStatus: " + status);
                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_START_APP_AUTO_RECORD", status);
                recordCheck.setChecked(status);
                return false;
            }
        });

    }

    /**
     * Builds the shared icon map that every switch on this screen receives through setStateList.
     */
    public final void initStateIcons() {
        stateIcons = new EnumMap<>(State.class);
        stateIcons.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        stateIcons.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    /**
     * The enable argument is the desired new state. With the old wording it is applied at once.
     * Otherwise both earbuds must be online, or a toast is shown and nothing changes. When access
     * is confirmed, the change is refused during an active call. Enabling shows the tip popup
     * until the user has confirmed it once, and disabling applies directly. When access is not
     * confirmed, the change is still applied, with a toast on enable.
     */
    public final void switchAutoRecord(final boolean enable) {
        if (!autoRecordTipShown) {
            applyAutoStartRecord(enable);
            return;
        }
        if (!HeadsetManager.getInstance().isBothOnline()) {
            ToastUtils.showResMessage(R.string.t_double_ear_connect_opt);
            return;
        }

        AutoRecordController.getInstance().checkAutoRecordAccess(isSupport -> {
            if (isSupport) {
                if (HeadsetCallManager.getInstance().isDialogActive()) {
                    AppLogger.logDebug("CallRecordSettingActivity", "通话中不给操作开关");
                    ToastUtils.showResMessage(R.string.t_opt_on_call_end);
                    return;
                }
                if (enable) {
                    // Defaults to true and is cleared only by confirming the tip popup in enabling
                    // mode, so the tip appears on each enable until it is confirmed once.
                    if (SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_AUTO_RECORD_TIP_SHOW", true)) {
                        showAutoRecordTipPopup(true);
                    } else {
                        applyAutoStartRecord(true);
                    }
                } else {
                    applyAutoStartRecord(false);
                }
            } else {
                applyAutoStartRecord(enable);
                if (enable) {
                    ToastUtils.showResMessage(R.string.t_only_for_record);
                }
            }
        }, false);
    }


    /**
     * enable is true on the switch path, where confirming turns auto-record on; it is false from
     * the question icon, where the popup only shows the text. The tip text comes from the cache,
     * falling back to the string resource.
     */
    public final void showAutoRecordTipPopup(final boolean enable) {
        // Dismisses any open popup first so that the field never loses track of a visible one.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        String tip = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_AUTO_RECORD_TIP", AndroidUtil.getString(R.string.t_record_auto_record_tip));
        popupWindow = PopWindowHelper.getConfirmPopWithBg(this, R.drawable.pop_blue_selector, AndroidUtil.getString(R.string.tips_title),
                tip, AndroidUtil.getString(R.string.confirm),
                null, new PopWindowHelper.ConfirmListener() {
                    @Override
                    public void onConfirm(View v) {
                        // Confirming in view-only mode just closes the popup; only the enabling
                        // path stores the tip-seen flag and applies the change.
                        popupWindow.dismiss();
                        if (enable) {
                            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_AUTO_RECORD_TIP_SHOW", false);
                            applyAutoStartRecord(true);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // Clearing the field here means the isShowing check above is skipped the
                        // next time a popup is opened.
                        popupWindow = null;
                        setBackgroundAlpha(1f);
                    }

                    @Override
                    public void onCancel2(View v) {
                        popupWindow.dismiss();
                    }
                });
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Background alpha is lowered to 0.5 while the popup is up; onDismiss sets it back to 1.
        setBackgroundAlpha(0.5f);
    }

    /**
     * Writes the cache, updates the switch and passes the state to AutoRecordController. Event
     * A0213 is logged on every call, while A0402 is logged later and only when the asynchronous
     * support check returns true.
     */
    public final void applyAutoStartRecord(final boolean enable) {
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_START_APP_AUTO_RECORD", enable);
        recordCheck.setChecked(enable);
        AppLogger.logDebug("CallRecordSettingActivity", "切换自动开始录音，enabled=" + enable);
        AutoRecordController.getInstance().setRecordStatus(enable);
        AutoRecordController.getInstance().checkAutoRecordSupport(isSupport -> {
            if (isSupport) {
                String result = enable ? "on" : "off";
                HashMap<String, Object> params = new HashMap<>();
                params.put("result", result);
                OpCodeManager.getInstance().onEvent("A0402", params);
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("result", enable ? "on" : "off");
        OpCodeManager.getInstance().onEvent("A0213", params);
    }

    /**
     * Request code 1 comes from both the question icon and the open button, which start the same
     * guide activity. Only RESULT_OK swaps the open button for the float-view switch; any other
     * result leaves the layout unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                floatViewCheck.setVisibility(View.VISIBLE);
                openBtn.setVisibility(View.GONE);
                floatViewCheck.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The caller receives RESULT_OK exactly when the float view state is on, which is also the
        // case when the key was never written.
        setResult(SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true) ? RESULT_OK : RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Every button on this screen passes through the same click debounce, including back.
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("CallRecordSettingActivity", "click so fast, slow down");
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.dialog_trans_check:
                AppLogger.logVerbose("CallRecordSettingActivity", "点击对话翻译开关");
                // During an active call the tap is refused before any headset request is made.
                if (HeadsetCallManager.getInstance().isDialogActive()) {
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.calling_later));
                    AppLogger.logVerbose("CallRecordSettingActivity", "正在通话中，无法操作");
                    return;
                }
                if (HeadsetManager.getInstance().getHeadset() == null) {
                    ToastUtils.showResMessage(R.string.headset_disconnect);
                    AppLogger.logVerbose("CallRecordSettingActivity", "耳机未连接");
                    break;
                }
                // The firmware version is requested again on every tap, so an upgrade made since
                // onCreate is picked up.
                HeadsetManager.getInstance().requestVersion(version -> runOnUiThread(() -> {
                    boolean closeTransVersion = false;
                    int compareResult = HexHelper.compareVersion(version, "1.6.3.7");
                    if (compareResult >= 0) {
                        closeTransVersion = true;
                    }
                    AppLogger.logVerbose("CallRecordSettingActivity", "版本校验："+closeTransVersion);

                    if (closeTransVersion) {
                        // The desired state comes from the switch as drawn, not from the cached
                        // type.
                        final boolean enable = !dialogTransCheck.isCheckedState();
                        if (enable) {
                            // Turning translation on is a two-step flow: this confirm popup, whose
                            // PopupModeListener.onConfirm replaces it with the mode chooser.
                            popupWindow = PopWindowHelper.createTransConfirmPop(this, new PopupModeListener(this));
                            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            // Dims the window directly to 0.3; PopupModeListener.onDismiss and
                            // WindowAlphaResetListener set it back to 1.
                            lp.alpha = 0.3f;
                            getWindow().setAttributes(lp);
                        } else {
                            AppLogger.logVerbose("CallRecordSettingActivity", "设置翻译使能关闭");
                            // The type is written as 0 before the headset call, so the query that
                            // follows a successful call sees 0 and draws the row as off.
                            SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0);
                            setDialogTransEnabled(false);
                        }
                    } else {
                        ToastUtils.showResMessage(R.string.used_after_upgrading);
                    }
                }));
                break;
            case R.id.record_check:
                // The desired state is the inverse of the cached value, not of the switch, because
                // the headset query in onCreate may already have updated both.
                boolean enable = !SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_START_APP_AUTO_RECORD");
                switchAutoRecord(enable);
                break;
            case R.id.local_check:
                //本地显示的操作为立即操作
                boolean isOn = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW");
                boolean hasLocalPermission = LocationPermissionHelper.hasLocalPermission(this);
                AppLogger.logDebug("CallRecordSettingActivity", "是否赋予了定位权限：" + hasLocalPermission);
                // Turning the setting off never needs the permission and takes effect immediately.
                if (isOn) {
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW", false);
                    localCheck.setChecked(false);
                    refreshAddressDisplay();
                } else {
                    if (hasLocalPermission) {
                        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW", true);
                        localCheck.setChecked(true);
                        refreshAddressDisplay();
                    } else {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        popupWindow = PopWindowHelper.getConfirmPopWithBg(this,
                                R.drawable.pop_blue_selector, AndroidUtil.getString(R.string.pop_get_local_permission_title),
                                AndroidUtil.getString(R.string.pop_get_local_permission_summary),
                                AndroidUtil.getString(R.string.permissicn_get), AndroidUtil.getString(R.string.cancel),
                                new PopWindowHelper.ConfirmListener() {
                                    @Override
                                    public void onConfirm(View v) {
                                        // Set before the request so that onResume checks the
                                        // permission again when the activity returns, alongside
                                        // the success Runnable.
                                        waitingForPermission = true;
                                        popupWindow.dismiss();
                                        LocationPermissionHelper.requestLocalPermission(CallRecordSettingActivity.this, new Runnable() {
                                            @Override
                                            public void run() {
                                                AppLogger.logDebug("CallRecordSettingActivity", "获取定位权限成功");
                                                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW", true);
                                                localCheck.setChecked(true);
                                                refreshAddressDisplay();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDismiss() {
                                        popupWindow = null;
                                        setBackgroundAlpha(1f);
                                    }

                                    @Override
                                    public void onCancel2(View v) {
                                        popupWindow.dismiss();
                                    }
                                });

                        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                        setBackgroundAlpha(0.5f);
                    }
                }
                // Reports the switch as it stands after the branch above; in the permission-popup
                // branch the switch is still off here, so "off" is logged even if the permission
                // is granted later.
                HashMap<String, Object> params = new HashMap<>();
                params.put("result", localCheck.isCheckedState() ? "on" : "off");
                OpCodeManager.getInstance().onEvent("A0227", params);
                break;
            case R.id.msc_check:
                //自动转文字的操作为立即操作
                if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC")) {
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC", false);
                    mscCheck.setChecked(false);
                } else {
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC", true);
                    mscCheck.setChecked(true);
                }
                // A failed request is only logged; the cached value and the switch keep the new
                // state.
                RequestUtils.updateConfigItem(BaseApp.getAppContext(), ConfigRequest.ConfigType.REAL_TRANSFER,
                        SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC") ? ConfigRequest.OPEN : ConfigRequest.CLOSE,
                        new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), false) {
                            @Override
                            public void onFailure(Throwable throwable, String errorCode, String errorMsg) {
                                super.onFailure(throwable, errorCode, errorMsg);
                                AppLogger.logWarnThrowable("CallRecordSettingActivity", "自动转文字设置失败：" + errorCode + "  -  " + errorMsg, throwable);
                            }

                            @Override
                            public void onSuccess(NormalResponse normalResponse) {
                                super.onSuccess(normalResponse);
                                AppLogger.logVerbose("CallRecordSettingActivity", "自动转文字设置成功");
                            }
                        });
                break;
            case R.id.auto_role_check:
                // Holds the new state, the inverse of the stored one, and is written before the
                // server request reads it back.
                boolean curAutoRoleOn = !SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_ROLE_AUTO_ON");
                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_ROLE_AUTO_ON", curAutoRoleOn);
                autoRoleCheck.setChecked(curAutoRoleOn);
                HashMap<String, Object> params1 = new HashMap<>();
                params1.put("result", curAutoRoleOn ? "on" : "off");
                OpCodeManager.getInstance().onEvent("A0240", params1);
                RequestUtils.updateConfigItem(BaseApp.getAppContext(), ConfigRequest.ConfigType.AUTO_DISTINGUISH,
                        SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_ROLE_AUTO_ON") ? ConfigRequest.OPEN : ConfigRequest.CLOSE,
                        new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), false) {
                            @Override
                            public void onFailure(Throwable throwable, String errorCode, String errorMsg) {
                                super.onFailure(throwable, errorCode, errorMsg);
                                AppLogger.logWarnThrowable("CallRecordSettingActivity", "自动区分说话人设置失败：" + errorCode + "  -  " + errorMsg, throwable);
                            }

                            @Override
                            public void onSuccess(NormalResponse normalResponse) {
                                super.onSuccess(normalResponse);
                                AppLogger.logVerbose("CallRecordSettingActivity", "自动区分说话人设置成功");
                            }
                        });
                break;
            case R.id.fine_check:
                // The new state is the inverse of the cached value; this switch is only stored
                // locally and logged, with no server request.
                boolean isEnabled = !SettingsCache.getInstance().getBoolean("tws.iflytek.headset.isCallRecordFine");
                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.isCallRecordFine", isEnabled);
                fineCheck.setChecked(isEnabled);
                HashMap<String, Object> params2 = new HashMap<>();
                // The event reports "always" for on and "off" for off, tagged with the settings
                // entrance.
                params2.put("options", isEnabled ? "always" : "off");
                params2.put("entrance", "setting");
                OpCodeManager.getInstance().onEvent("A0276", params2);
                break;
            case R.id.float_view_check:
                // Event A0078 with model 1 is logged only when the float view is turned off, never
                // when it is turned on.
                if (SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true)) {
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", false);
                    HashMap<String, Object> params3 = new HashMap<>();
                    params3.put("model", 1);
                    OpCodeManager.getInstance().onEvent("A0078", params3);
                } else {
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true);
                }
                floatViewCheck.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_FLOAT_VIEW_STATE", true));
                break;
            case R.id.open_btn:
                // Same request code as the question icon, so onActivityResult handles both
                // launches the same way.
                startActivityForResult(new Intent(getApplicationContext(), CaptionsGuidePermissionActivity.class), 1);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the headset for its translation flag and brings it in line with the cached type. If the
     * query fails, only the waiting dialog is dismissed. If the headset is on while the type is 0,
     * a disable is sent; if it is off while the type is non-zero, an enable is sent; each success
     * of those sends triggers another query. The row is always redrawn from the cached type.
     */
    public final void queryDialogTransState() {
        HeadsetManager.getInstance().getDialogTrans(new EmptyTranslateCtrlListener() {
            @Override
            public boolean onGetDialogTransState(String address, boolean success, boolean isEnable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        AppLogger.logVerbose("CallRecordSettingActivity", "获取翻译使能 结果返回  success：" + success + "   isEnable:" + isEnable);
                        AppLogger.logVerbose("CallRecordSettingActivity", "当前app存储状态：" + SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0));
                        if (success) {
                            if (isEnable) {
                                if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0) == 0) {
                                    //开启 但app记录为不自动翻译，则设置关闭
                                    setDialogTransEnabled(false);
                                }
                            } else {
                                if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0) != 0) {
                                    //关闭 但app记录为自动翻译，则设置开启
                                    setDialogTransEnabled(true);
                                }
                            }
                            // The switch, tip text, visibility and color all come from the cached
                            // type, not from the headset flag; for example, type 2 gives a checked
                            // switch and a visible tip in the normal color.
                            dialogTransCheck.setChecked(SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0) != 0);
                            dialogTransTip.setText(DialogTransStrings.getTipByType(SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0)));
                            dialogTransTip.setVisibility(SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0) == 0 ? View.GONE : View.VISIBLE);
                            if (SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 0) == 3) {
                                dialogTransTip.setTextColor(getResources().getColor(R.color.caption_playing));
                            } else {
                                dialogTransTip.setTextColor(getResources().getColor(R.color.color_card_time_nomal));
                            }
                        }
                    }
                });
                return true;
            }
        });
    }

    /**
     * Sends the enable flag to the headset. On success it closes any open popup and queries the
     * state again, and that query dismisses the waiting dialog. On failure it shows a toast and
     * dismisses the waiting dialog itself; the cached type stays as the caller wrote it.
     */
    public final void setDialogTransEnabled(final boolean enabled) {
        HeadsetManager.getInstance().setDialogTrans(enabled, new EmptyTranslateCtrlListener() {
            @Override
            public boolean onSetDialogTransState(String address, boolean success) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            AppLogger.logVerbose("CallRecordSettingActivity", "设置翻译使能成功，从固件获取最新状态，更新界面");
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            queryDialogTransState();
                        } else {
                            AppLogger.logVerbose("CallRecordSettingActivity", "设置翻译使能失败");
                            ToastUtils.showResMessage(R.string.settings_failed);
                            dismissWaitingDialog();
                        }
                    }
                });
                return true;
            }
        });
    }

    /**
     * Chooser button that writes type 3. The type is stored before setDialogTransEnabled, so the
     * query after a successful call reads the new type.
     */
    private static class AlwaysModeClickListener implements View.OnClickListener {

        private PopupModeListener parent;

        public AlwaysModeClickListener(PopupModeListener transConfirmPop) {
            parent = transConfirmPop;
        }

        @Override
        public void onClick(View v) {
            parent.activity.showWaitingDialogDefault("");
            SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 3);
            parent.activity.setDialogTransEnabled(true);
            // Closes the mode chooser; the WindowAlphaResetListener attached to it restores full
            // alpha.
            parent.activity.popupWindow.dismiss();
            HashMap<String, Object> params = new HashMap<>();
            params.put("mode", "always");
            OpCodeManager.getInstance().onEvent("A0068", params);
        }
    }

    /**
     * Chooser button that writes type 2 and also records the current time in milliseconds as the
     * start time.
     */
    private static class TodayModeClickListener implements View.OnClickListener {

        private PopupModeListener parent;

        public TodayModeClickListener(PopupModeListener transConfirmPop) {
            parent = transConfirmPop;
        }

        @Override
        public void onClick(View v) {
            parent.activity.showWaitingDialogDefault("");
            SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 2);
            SettingsCache.getInstance().putLong("tws.iflytek.headset.IFLY_DIALOG_TRANS_START_TIME", System.currentTimeMillis());
            parent.activity.setDialogTransEnabled(true);
            parent.activity.popupWindow.dismiss();
            HashMap<String, Object> params = new HashMap<>();
            params.put("mode", "today");
            OpCodeManager.getInstance().onEvent("A0068", params);
        }
    }

    /**
     * Chooser button that writes type 1 and otherwise follows the same order of steps as the other
     * two modes.
     */
    private static class OneTimeModeClickListener implements View.OnClickListener {
        private PopupModeListener parent;

        public OneTimeModeClickListener(PopupModeListener transConfirmPop) {
            parent = transConfirmPop;
        }

        @Override
        public void onClick(View v) {
            parent.activity.showWaitingDialogDefault("");
            SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_DIALOG_TRANS_TYPE", 1);
            parent.activity.setDialogTransEnabled(true);
            parent.activity.popupWindow.dismiss();
            HashMap<String, Object> params = new HashMap<>();
            params.put("mode", "one");
            OpCodeManager.getInstance().onEvent("A0068", params);
        }
    }

    /**
     * Attached only to the mode chooser, to restore full window alpha whenever it closes by any
     * route.
     */
    private static class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
        private PopupModeListener parent;

        public WindowAlphaResetListener(PopupModeListener transConfirmPop) {
            parent = transConfirmPop;
        }

        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = parent.activity.getWindow().getAttributes();
            lp.alpha = 1f;
            parent.activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * Listener for the first translation confirm popup. It holds the activity so that it and the
     * three mode buttons can reach popupWindow, rootView and the window attributes.
     */
    private static class PopupModeListener implements PopWindowHelper.ConfirmListener {
        private final CallRecordSettingActivity activity;

        public PopupModeListener(CallRecordSettingActivity activity) {

            this.activity = activity;
        }

        @Override
        public void onConfirm(View v) {
            // The old popup is dismissed before the field is overwritten; otherwise it would stay
            // on screen with no reference left.
            activity.popupWindow.dismiss();
            activity.popupWindow = PopWindowHelper.createTransTypeChoosePop(activity,
                    new OneTimeModeClickListener(this),
                    new TodayModeClickListener(this),
                    new AlwaysModeClickListener(this));

            activity.popupWindow.setOnDismissListener(new WindowAlphaResetListener(this));
            activity.popupWindow.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
            // Dimming is applied after the chooser is shown, so the window stays at 0.3 even
            // though dismissing the confirm popup ran onDismiss and reset it to 1.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.3f;
            activity.getWindow().setAttributes(lp);
        }

        @Override
        public void onDismiss() {
            // Restores full alpha when the confirm popup closes, whether by confirm, cancel or any
            // other route.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        }

        @Override
        public void onCancel2(View v) {
            activity.popupWindow.dismiss();
        }
    }

    /**
     * Completes the location flow when the user returns from the permission request; if the
     * permission is still missing, the switch stays off and only the flag is cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(waitingForPermission){
            waitingForPermission = false;
            if (LocationPermissionHelper.hasLocalPermission(CallRecordSettingActivity.this)) {
                AppLogger.logDebug("CallRecordSettingActivity", "获取定位权限成功");
                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW", true);
                localCheck.setChecked(true);
                refreshAddressDisplay();
            }
        }
    }

    /**
     * Sends the cached location-show value to the server as open or close. Failures are only
     * logged, so the cache and the switch are left unchanged.
     */
    public final void refreshAddressDisplay() {
        RequestUtils.updateConfigItem(BaseApp.getAppContext(), ConfigRequest.ConfigType.SHOW_ADDRESS,
                SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW") ? ConfigRequest.OPEN : ConfigRequest.CLOSE,
                new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), false) {
                    @Override
                    public void onFailure(Throwable throwable, String errorCode, String errorMsg) {
                        super.onFailure(throwable, errorCode, errorMsg);
                        AppLogger.logWarnThrowable("CallRecordSettingActivity", "地址显示设置失败：" + errorCode + "  -  " + errorMsg, throwable);
                    }

                    @Override
                    public void onSuccess(NormalResponse normalResponse) {
                        super.onSuccess(normalResponse);
                        AppLogger.logVerbose("CallRecordSettingActivity", " 地址显示设置成功");
                    }
                });
    }


}
