/*
 * Runs a Bluetooth firmware OTA screen that collects settings, picks a device, connects, and then
 * streams progress and results into a log view. initWindow reads a BesServiceConfig from the
 * intent and builds otaModeName, which suffixes every preference key so each protocol and mode
 * keeps its own saved history. The static instance is passed to preference calls, listeners and
 * presenter calls, so initBundle must have set it before they run. The connect button first calls
 * startUpgrade, which copies saved choices into the config and asks the presenter to connect.
 * After the presenter reports state 666, the config panel is hidden and the same button calls
 * startOta. Presenter callbacks are posted to the UI thread, appended to the log, and every error
 * ends in showOtaDone(false).
 */
package com.garritia.third.bes.ota;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import res.ColorIds;
import res.DrawableIds;
import res.LayoutIds;
import res.StringIds;
import res.ViewIds;

import bluetooth.BluetoothUtils;

import com.garritia.third.bes.bessdk.service.base.BesServiceConfig;
import com.garritia.third.bes.bessdk.utils.SPHelper;
import com.garritia.third.bes.ota.base.BaseActivity;
import com.garritia.third.bes.sdk.device.HmDevice;
import com.garritia.third.bes.sdk.utils.DeviceProtocol;
import com.garritia.third.bes.sdk.utils.OTAStatus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import log.AppLogger;
import callback.OtaCallback;
import presenter.BasePresenter;
import tws.iflytek.headset.utils.ToastUtil;

/**
 * Acts as the OtaView its OtaPresenter drives, the click handler for every option button, and the
 * OtaCallback that receives connect, state, error and success events.
 */
public class OtaUIActivity extends BaseActivity<OtaView, OtaPresenter>
        implements OtaView, View.OnClickListener,
        OtaCallback, EventBus.StateListener {
    /**
     * Set in initBundle and cleared in releaseResources. Preference calls, listeners and
     * presenter calls all pass this field, so it must be set before they run. showOtaDone returns
     * early once it is null.
     */
    public static OtaUIActivity instance = null;

    /**
     * The view fields are bound by id in initListeners and are null until then. Callbacks and
     * click handling read them without null checks.
     */
    public View scanPanel;
    public TextView deviceStatusText;
    public TextView deviceNameText;
    public TextView deviceAddressText;
    public TextView infoText;
    public View tipPanelV2;
    public View tipPanelV1;
    public Button ackOffButton;
    public ImageView ackOffIcon;
    public Button ackOnButton;
    public ImageView ackOnIcon;
    public Button userTypeButton1;
    public ImageView userTypeIcon1;
    public Button userTypeButton2;
    public ImageView userTypeIcon2;
    public Button userTypeButton3;
    public ImageView userTypeIcon3;
    public Button ackOffButton2;
    public ImageView ackOffIcon2;
    public Button ackOnButton2;
    public ImageView ackOnIcon2;
    public Button upgradeButton1;
    public ImageView upgradeIcon1;
    public Button upgradeButton2;
    public ImageView upgradeIcon2;
    public Button nextButton;
    public Button connectButton;
    public TextView filePathText;
    public ScrollView logScrollTop;
    public TextView logText;
    public ScrollView logScrollBottom;
    public TextView resultText;
    public Button finishButton;
    public TextView progressText;
    public View resultView;
    public View doneView;
    public ImageView doneIcon;
    public TextView doneText;
    /**
     * Copied from the config's user flag in initWindow. The values 0 and 1 choose the version
     * suffix, the tip panel hidden and how the ack choice is applied. startUpgrade and startOta
     * also test for -1.
     */
    public int otaMode;
    public View otaPanel;
    public View configPanel;
    public View devicePanel;
    public View progressPanel;
    public View statusPanel;
    /**
     * Created in initView with configListener attached; state 2312 shows it, so it must exist
     * before that state arrives.
     */
    public OtaConfigDialog configDialog;

    /**
     *  state of OTA
     */
    public OTAStatus otaStatus = OTAStatus.STATUS_UNKNOWN;
    /**
     * Stays null until onDeviceSelected gets a non-null device, and startUpgrade refuses to
     * connect while it is null.
     */
    public HmDevice hmDevice;

    public BluetoothDevice device;
    /**
     * Set in initView from SPHelper.sOtaBinPath or the saved path, and checked by startOta before
     * it is handed to the presenter.
     */
    public String otaFilePath;
    /**
     * Read only by startOta, when otaMode is -1 and the saved upgrade style is 4.
     */
    public String secondaryFilePath;
    /**
     * This field, starting at 1, is what startOta and the config confirmation pass to
     * presenter.startOta. The local of the same name inside startOta's otaMode -1 block shadows it
     * and does not change it.
     */
    public int upgradeType = 1;
    public BesServiceConfig serviceConfig;
    public DeviceProtocol protocol;
    /**
     * Built in initWindow as protocol name plus version, for example BLE with otaMode 1 and a TOTA
     * connect gives "BLE TOTA OTA 2.0". It is appended to every preference key so histories stay
     * separate per combination.
     */
    public String otaModeName;

    /**
     * Bridges the config dialog back to the presenter. A failed config stops the OTA and logs a
     * tip, and a confirmed config starts the OTA through the static instance using the upgradeType
     * field.
     */
    public final OtaConfigDialog.OtaConfigListener configListener = new OtaConfigDialog.OtaConfigListener() {
        @Override
        public void onConfigFailed() {
            ((OtaPresenter) OtaUIActivity.getPresenterForListener(OtaUIActivity.this)).stopOta();
            OtaUIActivity.logResource(OtaUIActivity.this, StringIds.dialog_tip_config_failed);
        }

        @Override
        public void onConfigConfirmed() {
            ((OtaPresenter) OtaUIActivity.getPresenter(OtaUIActivity.this)).startOta(OtaUIActivity.getInstance(), OtaUIActivity.getUpgradeType(OtaUIActivity.this));
        }
    };

    /**
     * reads the service config and builds the mode name used in preference keys
     */
    @Override
    public void initWindow() {
        // The intent must carry this extra, because the next line dereferences the result.
        serviceConfig = (BesServiceConfig) getIntent().getSerializableExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG");
        otaMode = serviceConfig.getUSER_FLAG();
        protocol = serviceConfig.getDeviceProtocol();
        // The protocol prefix is left empty for any protocol other than the three tested here.
        otaModeName = "";
        if (protocol == DeviceProtocol.PROTOCOL_BLE) {
            otaModeName = otaModeName + "BLE";
        } else if (protocol == DeviceProtocol.PROTOCOL_SPP) {
            otaModeName = otaModeName + "SPP";
        } else if (protocol == DeviceProtocol.PROTOCOL_GATT_BR_EDR) {
            otaModeName = otaModeName + "GATT OVER BR/EDR";
        }
        // Mode 0 appends " OTA 1.0" and mode 1 appends " OTA 2.0", with " TOTA" inserted before it
        // when the config says TOTA connect. For example SPP with mode 0 gives "SPP OTA 1.0". Any
        // other mode adds no version text.
        if (otaMode == 0) {
            otaModeName = otaModeName + " OTA 1.0";
        } else if (otaMode == 1) {
            if (serviceConfig.isTotaConnect()) {
                otaModeName = otaModeName + " TOTA";
            }
            otaModeName = otaModeName + " OTA 2.0";
        }
        // Passes the static instance as the context, so this relies on initBundle having set it.
        SPHelper.putPreference(instance, "BES_SAVE_LOG_NAME", otaModeName);
        logInfo(tagName, "initBeforeSetContent");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu stays empty.
        return true;
    }

    /**
     * find views
     */
    @Override
    public void initListeners() {
        // Only binds views; no listeners are attached here. That happens in initView, which needs
        // these fields to be non-null.
        scanPanel = findViewById(ViewIds.ota_scan_panel);
        configPanel = findViewById(ViewIds.ota_config_panel);
        devicePanel = findViewById(ViewIds.ota_device_panel);
        otaPanel = findViewById(ViewIds.ota_panel);
        progressPanel = findViewById(ViewIds.main_progress_panel);
        statusPanel = findViewById(ViewIds.ota_status_panel);
        deviceStatusText = findViewById(ViewIds.ota_device_status_text);
        deviceNameText = findViewById(ViewIds.ota_device_name_text);
        deviceAddressText = findViewById(ViewIds.ota_device_address_text);
        infoText = findViewById(ViewIds.ota_info_text);
        tipPanelV2 = findViewById(ViewIds.ota_v2_tip_panel);
        tipPanelV1 = findViewById(ViewIds.ota_v1_tip_panel);
        ackOffButton = findViewById(ViewIds.ack_style_off);
        ackOffIcon = findViewById(ViewIds.ack_style_off_img);
        ackOnButton = findViewById(ViewIds.ack_style_on);
        ackOnIcon = findViewById(ViewIds.ack_style_on_img);
        userTypeButton1 = findViewById(ViewIds.user_type1);
        userTypeIcon1 = findViewById(ViewIds.user_type_img_1);
        userTypeButton2 = findViewById(ViewIds.user_type2);
        userTypeIcon2 = findViewById(ViewIds.user_type_img_2);
        userTypeButton3 = findViewById(ViewIds.user_type3);
        userTypeIcon3 = findViewById(ViewIds.user_type_img_3);
        ackOffButton2 = findViewById(ViewIds.ack_style_off_2);
        ackOffIcon2 = findViewById(ViewIds.ack_style_off_img_2);
        ackOnButton2 = findViewById(ViewIds.ack_style_on_2);
        ackOnIcon2 = findViewById(ViewIds.ack_style_on_img_2);
        upgradeButton1 = findViewById(ViewIds.upgrade_style_1);
        upgradeIcon1 = findViewById(ViewIds.upgrade_style_img_1);
        upgradeButton2 = findViewById(ViewIds.upgrade_style_2);
        upgradeIcon2 = findViewById(ViewIds.upgrade_style_img_2);
        nextButton = findViewById(ViewIds.main_device_next_button);
        connectButton = findViewById(ViewIds.main_connect_button);
        filePathText = findViewById(ViewIds.ota_device_path_text);
        logScrollTop = findViewById(ViewIds.main_log_scroller_top);
        logText = findViewById(ViewIds.main_log_scroller_text);
        logScrollBottom = findViewById(ViewIds.main_log_scroller_bottom);
        resultText = findViewById(ViewIds.main_result_log_scroller_text);
        finishButton = findViewById(ViewIds.ota_done_finish_button);
        progressText = findViewById(ViewIds.main_progress_info_text);
        resultView = findViewById(ViewIds.result_scroller_panel);
        doneView = findViewById(ViewIds.ota_done_view);
        doneIcon = findViewById(ViewIds.ota_done_img);
        doneText = findViewById(ViewIds.ota_done_text);
    }

    /**
     * release resource
     */
    @Override
    public void releaseResources() {
        // Clearing the static reference makes showOtaDone a no-op and makes getInstance return
        // null from here on.
        instance = null;
    }

    @Override
    public void initBundle() {
        // Must run before initWindow and initView, which pass this static reference as context and
        // listener.
        instance = this;
    }

    /**
     * create presenter
     *
     * @return created presenter
     */
    @Override
    public OtaPresenter createPresenter() {
        return new OtaPresenter();
    }

    /**
     * set layout id
     */
    @Override
    public int getLayoutId() {
        return LayoutIds.activity_main;
    }

    /**
     * record log
     *
     * @param tag tag
     * @param info log info
     */
    public void logInfo(String tag, String info) {
        AppLogger.logVerbose(tag, info);
    }

    /**
     * call when error happended
     *
     * @param errorCode error code
     */
    @Override
    public void onErrorMessage(final int errorCode) {
        // The work is posted to the main thread so the views are updated there whichever thread
        // reports the error.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Maps each known error code to a string resource appended to the log. Codes 2387
                // and 2384 also show that message as a toast, and unlisted codes log nothing.
                switch (errorCode) {
                    case 2368:
                        logResource(OtaUIActivity.this, StringIds.info_cmd_reject);
                        break;
                    case 2369:
                        logResource(OtaUIActivity.this, StringIds.info_random_id_timeout);
                        break;
                    case 2370:
                        logResource(OtaUIActivity.this, StringIds.info_roleswitch_timeout);
                        break;
                    case 2371:
                        logResource(OtaUIActivity.this, StringIds.info_file_verify_failed);
                        break;
                    case 2372:
                        logResource(OtaUIActivity.this, StringIds.info_upgratetype_invalid);
                        break;
                    case 2373:
                        logResource(OtaUIActivity.this, StringIds.info_file_need_config);
                        break;
                    case 2374:
                        logResource(OtaUIActivity.this, StringIds.info_ota_error);
                        break;
                    case 2387:
                        int otaToastId = StringIds.info_ota_failed;
                        logResource(OtaUIActivity.this, otaToastId);
                        ToastUtil.showResMessage(otaToastId);
                        break;
                    case 2384:
                        int totaChekToastId = StringIds.tota_connect_failed_message;
                        logResource(OtaUIActivity.this, totaChekToastId);
                        ToastUtil.showResMessage(totaChekToastId);
                        break;
                    default:
                        break;
                }
                // Every error code, listed or not, ends on the failure screen. If the done screen
                // is already showing, this returns early.
                updateDoneState(OtaUIActivity.this, false);
            }
        });

    }

    /**
     * when state changed
     *
     * @param state   state code
     * @param message message
     */
    @Override
    public void onStateChangedMessage(final int state, final String message) {
        // Posted to the main thread because several cases write directly to views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Most state codes append a string resource or literal text to the log. 2328
                // replaces the progress text, 2307 replaces the info text, and 2324 and 2310 log
                // the message passed in.
                switch (state) {
                    case 2305:
                        logResource(OtaUIActivity.this, StringIds.info_start);
                        break;
                    case 2306:
                        logResource(OtaUIActivity.this, StringIds.info_enter_bank1);
                        break;
                    case 2324:
                        logMessage(OtaUIActivity.this, message);
                        break;
                    case 2311:
                        logMessage(OtaUIActivity.this, "select side ok");
                        break;
                    case 2310:
                        logMessage(OtaUIActivity.this, "role switch random id:" + message);
                        break;
                    case 2326:
                        logResource(OtaUIActivity.this, StringIds.info_ota_cancel);
                        break;
                    case 2385:
                        logMessage(OtaUIActivity.this, "get 'random id' timeout, next step");
                        break;
                    case 2388:
                        logMessage(OtaUIActivity.this, "set 'upgratetype' timeout, next step");
                        break;
                    case 2320:
                        logResource(OtaUIActivity.this, StringIds.info_upgrading);
                        break;
                    case 2328:
                        progressText.setText(message);
                        break;
                    case 2321:
                        logResource(OtaUIActivity.this, StringIds.info_ota_done);
                        break;
                    case 2313:
                        logResource(OtaUIActivity.this, StringIds.info_file_verify_ok);
                        break;
                    case 2309:
                        logResource(OtaUIActivity.this, StringIds.info_file_verify);
                        break;
                    case 2307:
                        infoText.setText(message);
                        break;
                    case 2329:
                        logMessage(OtaUIActivity.this, "receive OTA_CMD_ROLESWITCH_COMPLETE");
                        break;
                    case 2308:
                        logResource(OtaUIActivity.this, StringIds.is_check_file);
                        break;
                    case 2371:
                        logResource(OtaUIActivity.this, StringIds.info_ota_state);
                        break;
                    case 2312:
                        logResource(OtaUIActivity.this, StringIds.file_must_config);
                        // Runs pending fragment transactions synchronously before show commits a
                        // new one for the dialog.
                        getSupportFragmentManager().executePendingTransactions();
                        configDialog.show(getSupportFragmentManager(), "OTA_CONFIG_TAG");
                        break;
                    case 666:
                        Log.i(tagName, "run: ------------BES_CONNECT_SUCCESS");
                        // A visible progress panel means startOta has already switched the layout,
                        // so that layout is left as it is.
                        if (progressPanel.getVisibility() == View.VISIBLE) {
                            break;
                        }
                        // Hiding the config panel also changes the connect button's role, because
                        // onClick calls startOta once that panel is GONE, and the button is
                        // relabelled to match.
                        configPanel.setVisibility(View.GONE);
                        devicePanel.setVisibility(View.VISIBLE);
                        nextButton.setVisibility(View.INVISIBLE);
                        connectButton.setText(StringIds.start_ota);
                        break;
                    case 444:
                        // Makes the connect button visible again, then shows the failure as a
                        // toast and also writes it to the log.
                        connectButton.setVisibility(View.VISIBLE);
                        int connectToastId = StringIds.connect_failed;
                        ToastUtil.showResMessage(connectToastId);
                        logResource(OtaUIActivity.this, connectToastId);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * when OTA success call
     *
     * @param status do nothing
     */
    @Override
    public void onSuccessMessage(int status) {
        // The status value is ignored; every success report goes to the success branch of
        // showOtaDone.
        showOtaDone(true);
    }

    /**
     * OTA STATUS Changed
     *
     * @param status status
     */
    @Override
    public void onOTAStatusChanged(OTAStatus status) {
        // do nothing
    }

    /**
     * TOTA connect state
     *
     * @param success connect state
     */
    @Override
    public void onTotaConnectState(boolean success) {
        // do nothing
    }

    /**
     * OTA Progress changed
     *
     * @param progress progress
     */
    @Override
    public void onOTAProgressChanged(int progress) {
        // do nothing
    }

    /**
     * choose a device when scan device
     *
     * @param device bluetooth device information
     */
    @Override
    public void onDeviceSelected(BluetoothDevice device) {
        // A null device is ignored and the earlier selection, if any, is kept.
        if (device != null) {
            this.device = device;
            this.hmDevice = new HmDevice();
            this.hmDevice.setDeviceName(getDeviceName());
            // The address goes into the BLE address for BLE and into the MAC for SPP. For GATT
            // over BR/EDR neither field is set, only the name.
            if (protocol == DeviceProtocol.PROTOCOL_BLE) {
                this.hmDevice.setBleAddress(this.device.getAddress());
            } else if (protocol == DeviceProtocol.PROTOCOL_SPP) {
                this.hmDevice.setDeviceMAC(this.device.getAddress());
            }

            // Saved under keys suffixed with otaModeName so initView can show this device the next
            // time the same mode is opened.
            SPHelper.putPreference(instance, "OtaActivity_OTA_HISTOTY_DEVICE_ADDRESS" + otaModeName, this.device.getAddress());
            SPHelper.putPreference(instance, "OtaActivity_OTA_HISTOTY_DEVICE_NAME" + otaModeName, this.getDeviceName());

            this.deviceStatusText.setText(StringIds.chosen_device);
            this.deviceAddressText.setText(this.device.getAddress());
            this.deviceNameText.setText(this.getDeviceName());
        }
    }

    /**
     * init view
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        // "--" is shown when no device has been saved for this mode.
        String address = SPHelper.getPreference(instance, "OtaActivity_OTA_HISTOTY_DEVICE_ADDRESS" + otaModeName, "--");
        this.deviceAddressText.setText(address);
        String name = SPHelper.getPreference(instance, "OtaActivity_OTA_HISTOTY_DEVICE_NAME" + otaModeName, "--");
        this.deviceNameText.setText(name);
        String filePath;
        // A non-empty static SPHelper.sOtaBinPath takes priority over the path saved for this
        // mode.
        if (!TextUtils.isEmpty(SPHelper.sOtaBinPath)) {
            filePath = SPHelper.sOtaBinPath;
        } else {
            filePath = SPHelper.getPreference(instance, "OtaActivity_OTA_OTA_HISTOTY_FILE_PATH" + otaModeName, "--");
        }
        this.filePathText.setText(filePath);
        // The "--" fallback also ends up here. Its length of 2 fails startOta's length-below-3
        // check, so it is rejected there.
        this.otaFilePath = filePath;

        // Listeners are registered on the static instance, which must already refer to this
        // activity.
        ackOffButton.setOnClickListener(instance);
        ackOnButton.setOnClickListener(instance);
        userTypeButton1.setOnClickListener(instance);
        userTypeButton2.setOnClickListener(instance);
        userTypeButton3.setOnClickListener(instance);
        ackOffButton2.setOnClickListener(instance);
        ackOnButton2.setOnClickListener(instance);
        upgradeButton1.setOnClickListener(instance);
        upgradeButton2.setOnClickListener(instance);
        // Every option icon is first set to the secondary drawable, then the saved choice in each
        // group is marked with the primary one.
        ackOffIcon.setImageResource(DrawableIds.secondary_oval_icon);
        ackOnIcon.setImageDrawable(getDrawable(DrawableIds.secondary_oval_icon));
        userTypeIcon1.setImageResource(DrawableIds.secondary_oval_icon);
        userTypeIcon2.setImageDrawable(getDrawable(DrawableIds.secondary_oval_icon));
        userTypeIcon3.setImageDrawable(getDrawable(DrawableIds.secondary_oval_icon));
        ackOffIcon2.setImageResource(DrawableIds.secondary_oval_icon);
        ackOnIcon2.setImageDrawable(getDrawable(DrawableIds.secondary_oval_icon));
        upgradeIcon1.setImageResource(DrawableIds.secondary_oval_icon);
        upgradeIcon2.setImageDrawable(getDrawable(DrawableIds.secondary_oval_icon));
        // The saved ack style defaults to false, so on a first run both "off" icons are marked.
        boolean ackStyle = SPHelper.getPreference(instance, "OtaActivity_OTA_ACK_STYLE" + otaModeName, false);
        if (ackStyle) {
            ackOnIcon.setImageDrawable(getDrawable(DrawableIds.primary_oval_icon));
            ackOnIcon2.setImageDrawable(getDrawable(DrawableIds.primary_oval_icon));
        } else {
            ackOffIcon.setImageDrawable(getDrawable(DrawableIds.primary_oval_icon));
            ackOffIcon2.setImageDrawable(getDrawable(DrawableIds.primary_oval_icon));
        }

        // The user type defaults to 1. A saved value outside 1 to 3 leaves all three icons
        // unmarked.
        int curUserType = SPHelper.getPreference(instance, "OtaActivity_OTA_USER_TYPE" + otaModeName, 1);
        if (curUserType == 1) {
            userTypeIcon1.setImageResource(DrawableIds.primary_oval_icon);
        } else if (curUserType == 2) {
            userTypeIcon2.setImageResource(DrawableIds.primary_oval_icon);
        } else if (curUserType == 3) {
            userTypeIcon3.setImageResource(DrawableIds.primary_oval_icon);
        }
        // The upgrade style defaults to 1. A value other than 1 or 2, such as 4, marks no icon.
        int style = SPHelper.getPreference(instance, "OtaActivity_OTA_UPGRADE_STYLE" + otaModeName, 1);
        if (style == 1) {
            upgradeIcon1.setImageResource(DrawableIds.primary_oval_icon);
        } else if (style == 2) {
            upgradeIcon2.setImageResource(DrawableIds.primary_oval_icon);
        }

        // Mode 0 hides the V1 tip panel and mode 1 hides the V2 one. Any other mode leaves both
        // visible.
        if (otaMode == 0) {
            tipPanelV1.setVisibility(View.GONE);
        } else if (otaMode == 1) {
            tipPanelV2.setVisibility(View.GONE);
        }
        this.nextButton.setOnClickListener(instance);
        this.connectButton.setOnClickListener(instance);
        this.finishButton.setOnClickListener(instance);
        this.configDialog = new OtaConfigDialog();
        this.configDialog.setConfigListener(configListener);

    }

    public final String getDeviceName() {
        // Derived from the current device field, so it reflects whatever onDeviceSelected last
        // stored.
        return BluetoothUtils.getDeviceName(this.device);
    }

    /**
     * Copies the saved choices into serviceConfig just before connecting, so changes made with the
     * option buttons take effect without any extra step.
     */
    public final void startUpgrade() {
        if (hmDevice == null) {
            int missMsgId = StringIds.info_choose_device;
            ToastUtil.showResMessage(missMsgId);
            return;
        }

        // Only for mode -1, where the saved upgrade style also sets the image side selection.
        if (otaMode == -1) {
            int upgradeType = SPHelper.getPreference(instance, "OtaActivity_OTA_UPGRADE_STYLE" + otaModeName, 1);
            serviceConfig.setImageSideSelection(upgradeType);
        }

        serviceConfig.setDevice(this.hmDevice);
        int style = SPHelper.getPreference(instance, "OtaActivity_OTA_UPGRADE_STYLE" + otaModeName, 1);
        serviceConfig.setCurUpgateType(style);
        int curUserType = SPHelper.getPreference(instance, "OtaActivity_OTA_USER_TYPE" + otaModeName, 1);
        serviceConfig.setCurUser(curUserType);
        boolean ackStyle = SPHelper.getPreference(instance, "OtaActivity_OTA_ACK_STYLE" + otaModeName, false);
        // Modes below 1 store the ack choice directly. Mode 1 stores its inverse as the
        // without-response flag, so ack true with mode 1 gives setIsWithoutResponse(false).
        if (otaMode < 1) {
            serviceConfig.setCurAckType(ackStyle);
        } else if (otaMode == 1) {
            serviceConfig.setIsWithoutResponse(!ackStyle);
        }
        // The static instance is passed for both of the last two parameters, as this class
        // implements the view and the callback types.
        presenter.connectDevice(serviceConfig, instance, instance);
    }

    /**
     * onClick
     */
    @Override
    public void onClick(View view) {
        // Each option button resets the icons of its own group, marks the clicked one and saves
        // the value. The two ack groups write the same key, so a choice in either changes the
        // saved value, but only the clicked group's icons are redrawn.
        if (view.getId() == ViewIds.ack_style_off) {
            resetAckStyle1();
            ackOffIcon.setImageDrawable(getDrawable(DrawableIds.primary_oval_icon));
            SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_ACK_STYLE" + otaModeName, false);
        } else if (view.getId() == ViewIds.ack_style_on) {
            resetAckStyle1();
            ackOnIcon.setImageDrawable(getDrawable(DrawableIds.primary_oval_icon));
            SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_ACK_STYLE" + otaModeName, true);
        } else if (view.getId() == ViewIds.user_type1) {
            resetUserType();
            userTypeIcon1.setImageDrawable(getDrawable(DrawableIds.primary_oval_icon));
            SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_USER_TYPE" + otaModeName, 1);
        } else if (view.getId() == ViewIds.user_type2) {
            resetUserType();
            userTypeIcon2.setImageDrawable(getDrawable(DrawableIds.primary_oval_icon));
            SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_USER_TYPE" + otaModeName, 2);
        } else if (view.getId() == ViewIds.user_type3) {
            resetUserType();
            userTypeIcon3.setImageDrawable(getDrawable(DrawableIds.primary_oval_icon));
            SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_USER_TYPE" + otaModeName, 3);
        } else if (view.getId() == ViewIds.ack_style_off_2) {
            resetAckStyle2();
            ackOffIcon2.setImageDrawable(getDrawable(DrawableIds.primary_oval_icon));
            SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_ACK_STYLE" + otaModeName, false);
        } else if (view.getId() == ViewIds.ack_style_on_2) {
            resetAckStyle2();
            ackOnIcon2.setImageDrawable(getDrawable(DrawableIds.primary_oval_icon));
            SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_ACK_STYLE" + otaModeName, true);
        } else if (view.getId() == ViewIds.upgrade_style_1) {
            resetUpgradeStyle();
            upgradeIcon1.setImageDrawable(getDrawable(DrawableIds.primary_oval_icon));
            SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_UPGRADE_STYLE" + otaModeName, 1);
        } else if (view.getId() == ViewIds.upgrade_style_2) {
            resetUpgradeStyle();
            upgradeIcon2.setImageDrawable(getDrawable(DrawableIds.primary_oval_icon));
            SPHelper.putPreference(getApplicationContext(), "OtaActivity_OTA_UPGRADE_STYLE" + otaModeName, 2);
        } else if (view.getId() == ViewIds.main_device_next_button) {
            // Starts device selection through the presenter; onDeviceSelected is the method that
            // records a chosen device.
            presenter.pickDevice(instance);
        } else if (view.getId() == ViewIds.main_connect_button) {
            // The config panel is GONE only after state 666 has switched the layout. Before that,
            // the press connects, and after it the press starts the OTA.
            if (this.configPanel.getVisibility() == View.GONE) {
                startOta();
            } else {
                startUpgrade();
            }
        } else if (view.getId() == ViewIds.ota_done_finish_button) {
            finish();
        }
    }

    /**
     * activity life cycle destroy
     */
    @Override
    public void onDestroy() {
        // Any running OTA is stopped through the presenter when the activity is destroyed.
        super.onDestroy();
        presenter.stopOta();
    }

    public final String currentTimeText() {
        // A new formatter is built on each call in the default locale. It gives day of month, a
        // literal character, then hours, minutes, seconds and milliseconds.
        SimpleDateFormat formatter = new SimpleDateFormat("dd日HH:mm:ss:SSS");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    /**
     * Rebuilds the whole log string on each call, so the cost grows with log length. Every entry
     * starts with a newline, so the first line of the log is empty.
     */
    public final void appendLogRes(int resId) {
        String curLog = this.logText.getText().toString();
        curLog += ("\n" + this.currentTimeText() + "  " + getString(resId));
        this.logText.setText(curLog);
    }

    /**
     * Same format as appendLogRes: newline, timestamp, two spaces, then the text given.
     */
    public final void appendLog(String msg) {
        String curLog = this.logText.getText().toString();
        curLog += ("\n" + this.currentTimeText() + "  " + msg);
        this.logText.setText(curLog);
    }

    /**
     * Each reset helper sets one option group's icons back to the secondary drawable before the
     * caller marks the new choice.
     */
    public final void resetAckStyle1() {
        ackOffIcon.setImageResource(DrawableIds.secondary_oval_icon);
        ackOnIcon.setImageDrawable(getDrawable(DrawableIds.secondary_oval_icon));
    }

    public final void resetAckStyle2() {
        ackOffIcon2.setImageResource(DrawableIds.secondary_oval_icon);
        ackOnIcon2.setImageDrawable(getDrawable(DrawableIds.secondary_oval_icon));
    }

    public final void resetUpgradeStyle() {
        upgradeIcon1.setImageResource(DrawableIds.secondary_oval_icon);
        upgradeIcon2.setImageDrawable(getDrawable(DrawableIds.secondary_oval_icon));
    }

    public final void resetUserType() {
        userTypeIcon1.setImageResource(DrawableIds.secondary_oval_icon);
        userTypeIcon2.setImageDrawable(getDrawable(DrawableIds.secondary_oval_icon));
        userTypeIcon3.setImageDrawable(getDrawable(DrawableIds.secondary_oval_icon));
    }

    /**
     * After releaseResources has cleared the static instance, results are dropped instead of
     * touching views.
     */
    public final void showOtaDone(final boolean success) {
        if (instance == null) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The result panel is GONE once a result has been shown, so only the first outcome
                // is applied. For example, an error followed by a success leaves the failure
                // screen in place.
                if (resultView.getVisibility() == View.GONE) {
                    logInfo(tagName, "OTA Already Done");
                    return;
                }

                finishButton.setVisibility(View.VISIBLE);
                logScrollTop.setVisibility(View.GONE);
                logScrollBottom.setVisibility(View.VISIBLE);
                // The running log is copied into the result area before the result panel is
                // hidden.
                resultText.setText(logText.getText());
                resultView.setVisibility(View.GONE);
                doneView.setVisibility(View.VISIBLE);
                // A success keeps the layout's default finish text, icon and colour; only a
                // failure replaces them.
                if (!success) {
                    finishButton.setText(StringIds.finish);
                    doneIcon.setImageResource(DrawableIds.error_icon);
                    doneText.setText(StringIds.ota_done_failed);
                    // Reaches the resources through the static instance, which the check at the
                    // start of showOtaDone ensured was set.
                    doneText.setTextColor(getInstance().getResources().getColor(ColorIds.ota_done_text_failed));
                }
            }
        });

    }

    /**
     * The panels switch to the progress layout before the path is checked. A rejected path
     * therefore shows a toast while the progress panel stays visible.
     */
    public final void startOta() {
        scanPanel.setVisibility(View.GONE);
        devicePanel.setVisibility(View.GONE);
        otaPanel.setVisibility(View.GONE);
        progressPanel.setVisibility(View.VISIBLE);
        statusPanel.setVisibility(View.VISIBLE);
        // Rejects a null path, one shorter than 3 characters such as the "--" default, or one
        // naming no existing file.
        if (this.otaFilePath == null || this.otaFilePath.length() < 3 ||
                !new File(this.otaFilePath).exists()) {
            int msgId = StringIds.info_invalid_file_path;
            ToastUtil.showResMessage(msgId);
            return;
        }
        if (otaMode == -1) {
            int upgradeType = SPHelper.getPreference(instance, "OtaActivity_OTA_UPGRADE_STYLE" + otaModeName, 1);
            // With upgrade style 4 in mode -1, a secondary path must also be at least 3 characters
            // long and is passed to the presenter before the OTA starts.
            if (upgradeType == 4 && secondaryFilePath.length() < 3) {
                int msgId = StringIds.info_invalid_file_path;
                ToastUtil.showResMessage(msgId);
                return;
            }
            if (upgradeType == 4) {
                presenter.setSecondaryFilePath(secondaryFilePath);
            }
        }

        // The file path is given to the presenter before startOta so the transfer uses it.
        presenter.setOtaFilePath(otaFilePath);
        presenter.startOta(instance, upgradeType);
    }

    /**
     * Returns null after releaseResources. The static helpers below dereference their argument, so
     * passing null throws NullPointerException.
     */
    public static OtaUIActivity getInstance() {
        return instance;
    }

    public static int getUpgradeType(OtaUIActivity instance) {
        return instance.upgradeType;
    }

    public static TextView getResultText(OtaUIActivity instance) {
        return instance.resultText;
    }

    public static View getDoneView(OtaUIActivity instance) {
        return instance.doneView;
    }

    public static ImageView getDoneIcon(OtaUIActivity instance) {
        return instance.doneIcon;
    }

    public static TextView getDoneText(OtaUIActivity instance) {
        return instance.doneText;
    }

    /**
     * Routes error handling to showOtaDone, whose early return covers a cleared static instance
     * but not a null argument here.
     */
    public static void updateDoneState(OtaUIActivity instance, boolean success) {
        instance.showOtaDone(success);
    }

    public static View getProgressPanel(OtaUIActivity instance) {
        return instance.progressPanel;
    }

    public static View getConfigPanel(OtaUIActivity instance) {
        return instance.configPanel;
    }

    public static View getDevicePanel(OtaUIActivity instance) {
        return instance.devicePanel;
    }

    public static Button getNextButton(OtaUIActivity instance) {
        return instance.nextButton;
    }

    public static Button getConnectButton(OtaUIActivity instance) {
        return instance.connectButton;
    }

    /**
     * Returns the same presenter as getPresenterForListener; callers cast it to OtaPresenter.
     */
    public static BasePresenter getPresenter(OtaUIActivity instance) {
        return instance.presenter;
    }

    public static TextView getInfoText(OtaUIActivity instance) {
        return instance.infoText;
    }

    /**
     * Appends text to the log view. The callers in this class reach it from runOnUiThread
     * runnables or from the config dialog listener.
     */
    public static void logMessage(OtaUIActivity instance, String msg) {
        instance.appendLog(msg);
    }

    public static OtaConfigDialog getConfigDialog(OtaUIActivity instance) {
        return instance.configDialog;
    }

    public static TextView getProgressText(OtaUIActivity instance) {
        return instance.progressText;
    }

    public static BasePresenter getPresenterForListener(OtaUIActivity instance) {
        return instance.presenter;
    }

    /**
     * Resolves the string resource and appends it to the log with a timestamp, like logMessage.
     */
    public static void logResource(OtaUIActivity instance, int resId) {
        instance.appendLogRes(resId);
    }

    public static View getResultView(OtaUIActivity instance) {
        return instance.resultView;
    }

    public static Button getFinishButton(OtaUIActivity instance) {
        return instance.finishButton;
    }

    public static ScrollView getScrollTop(OtaUIActivity instance) {
        return instance.logScrollTop;
    }

    public static ScrollView getScrollBottom(OtaUIActivity instance) {
        return instance.logScrollBottom;
    }

    /**
     * Exposes the live log view, whose text showOtaDone copies into the result area.
     */
    public static TextView getLogText(OtaUIActivity instance) {
        return instance.logText;
    }
}
