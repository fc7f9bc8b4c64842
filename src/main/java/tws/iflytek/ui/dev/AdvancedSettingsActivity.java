/*
 * Developer options screen. onCreate builds the switch icon map, inflates the layout and wires
 * each control in initListener. Switches write their flags straight to SettingsCache. The heavier
 * actions leave the main thread: log export runs on BackgroundExecutor and reports back through
 * the handler's messages 1 and 2, and both record recoveries run on HandlerProxy's work handler
 * and post their toasts back to its main handler. Manual firmware upgrade passes a configured
 * BesServiceConfig to OtaUIActivity, but only when a device is connected.
 */
package tws.iflytek.ui.dev;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garritia.bluetooth.DeviceManager;
import com.garritia.third.bes.bessdk.service.base.BesServiceConfig;
import com.garritia.third.bes.ota.OtaUIActivity;
import com.garritia.third.bes.sdk.utils.DeviceProtocol;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumMap;

import kotlin.Unit;

import log.AppLogger;
import app.util.HandlerProxy;
import app.recordcard.RecordCardDbHelper;
import settings.SettingsCache;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.ui.State;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.BackgroundExecutor;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.support.ktx.ViewExtKt;
import tws.iflytek.ui.view.preference.SwitchPreferenceView;

/**
 * 开发选项
 */
public class AdvancedSettingsActivity extends BaseActivity {

    private final boolean enabled = true;

    /**
     * Built with no Looper argument while the activity is created on the main thread, so its
     * callback runs there. Message 1 shows the waiting dialog. Message 2 is sent from shareLogFile
     * on the executor thread and carries the exported zip path. Returning false lets Handler's own
     * handleMessage run after this callback.
     */
    private final Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showWaitingDialogDefault("");
                    break;

                case 2:
                    dismissWaitingDialog();
                    String path = (String) msg.obj;
                    File logFile = new File(path);
                    if (logFile.exists()) {
                        // The export can finish after the user has left the screen. The chooser is
                        // then not started, although the waiting dialog was already dismissed
                        // above.
                        if (isFinishing()) {
                            return false;
                        }
                        // ACTION_SEND with a content Uri from FileUtils and a wildcard MIME type
                        // offers the zip to any share target.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getFileUri(AdvancedSettingsActivity.this, logFile));
                        intent.setType("*/*");
                        startActivity(Intent.createChooser(intent, AndroidUtil.getString(R.string.sharing) + "："));
                    } else {
                        // When no zip exists, only a verbose log is written; the user sees just
                        // the dialog closing.
                        AppLogger.logVerbose("AdvancedSettingsActivity", "导出失败");
                    }
                    break;

            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initListener, which hands stateIcons to the XCheckBox; called later,
        // setStateList would receive null.
        initStateIcons();

        setContentView(R.layout.activity_advanced_settings);
        contentView = findViewById(R.id.rootview);
        ((TextView) findViewById(R.id.base_title_name)).setText("开发者选项");
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ViewExtKt.setSelectedState(findViewById(R.id.change_domain), true);
        initListener();
    }

    public final void initListener() {
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        XCheckBox xCheckBox = (XCheckBox) findViewById(R.id.realtime_role_check);
        xCheckBox.setStateList(this.stateIcons);
        xCheckBox.setOnTouchListener(null);
        // The check box starts from the stored flag, which defaults to false, not from any layout
        // state.
        xCheckBox.setChecked(SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_REALTIME_ROLE_ENABLED", false));
        AppLogger.logDebug("AdvancedSettingsActivity", "初始化-开发者选项-实时区分说话人 enabled=" + xCheckBox.isCheckedState());
        xCheckBox.setOnClickListener(v -> onRealtimeRoleClick(xCheckBox, v));
        findViewById(R.id.change_face_to_face_channel).setOnClickListener(AdvancedSettingsActivity::onChannelSwitchClick);
        findViewById(R.id.export_log).setOnClickListener(this::onExportLogClick);
        findViewById(R.id.upgrade_fireware_manual).setOnClickListener(this::onManualUpgradeClick);
        // The delete button starts with setFocusable(false, true). The TextWatcher below passes
        // true once the ID field holds text and false when it is emptied again.
        EditText etExportFilePath = findViewById(R.id.et_export_file_path);
        Button btDeleteFiles = findViewById(R.id.bt_export_delete_files);
        ViewExtKt.setFocusable(btDeleteFiles, false, true);
        etExportFilePath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString();
                ViewExtKt.setFocusable(btDeleteFiles, !TextUtils.isEmpty(txt), true);
            }
        });
        // This button runs record recovery for the typed record ID, even though its id speaks of
        // deleting files.
        btDeleteFiles.setOnClickListener(v -> onRecoverRecordClick(etExportFilePath, v));
        Button btRecoverAbnormalRecord = findViewById(R.id.bt_recover_abnormal_record);
        btRecoverAbnormalRecord.setOnClickListener(v -> onRecoverAbnormalRecordClick(btRecoverAbnormalRecord, v));
        ((SwitchPreferenceView) findViewById(R.id.change_domain)).setOnCheckedChangeListener(this::onDomainChanged);
    }

    /**
     * The pattern gives eight date digits, an underscore, then hour, minute, second and three
     * millisecond digits, so two exports within one second still get different names. A new
     * SimpleDateFormat is made per call because that class is not thread-safe and shareLogFile
     * calls this on the executor thread. Returns null if formatting throws.
     */
    public final String formatTimestamp(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        try {
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs on BackgroundExecutor because the export blocks. The result goes to the main thread as
     * message 2, carrying the file path, or an empty string when no file was produced.
     */
    private void shareLogFile() {
        File logFile = AppLogger.exportLogDefault("Log_" + formatTimestamp(new Date()) + ".zip");
        handler.sendMessage(handler.obtainMessage(2, logFile != null && logFile.exists() ? logFile.getPath() : ""));
    }

    private void onExportLogClick(View view) {
        AppLogger.logVerbose("AdvancedSettingsActivity", "导出日志");
        // Message 1 is queued before the background job starts. Both messages go through the same
        // main-looper queue in order, so the dialog opens before message 2 can close it.
        handler.sendEmptyMessage(1);
        BackgroundExecutor.EXECUTOR.execute(this::shareLogFile);
    }

    private void onManualUpgradeClick(View view) {
        AppLogger.logVerbose("AdvancedSettingsActivity", "手动固件升级");
        // OTA needs a connected device; without one, only a toast is shown.
        if (!DeviceManager.getInstance().isConnected()) {
            ToastUtils.showMessage(getString(R.string.please_connect));
            return;
        }
        Intent intent = new Intent(this, OtaUIActivity.class);
        // SPP protocol and user flag 1 are the only settings made on the config, which is passed
        // under this exact extra key.
        BesServiceConfig config = new BesServiceConfig();
        config.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
        config.setUSER_FLAG(1);
        intent.putExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG", config);
        AndroidUtil.startActivity(intent);
    }

    private void onRecoverRecordClick(EditText etExportFilePath, View view) {
        AppLogger.logVerbose("AdvancedSettingsActivity", "恢复记录");
        String etCode = etExportFilePath.getText().toString();
        // An empty ID is ignored. The TextWatcher already passes false to setFocusable for the
        // button in that case.
        if (TextUtils.isEmpty(etCode)) {
            return;
        }
        // Recovery scans files and writes the database, so it runs on the work handler.
        // RecoverRecordTask posts its own dialog and toasts back to the main handler.
        HandlerProxy.getInstance()
                .getWorkHandler()
                .post(new RecoverRecordTask(this, etCode));
    }

    private void onRecoverAbnormalRecordClick(final Button bt, View view) {
        AppLogger.logDebug("AdvancedSettingsActivity", "点击-开发者选项-恢复无法上云记录");
        HeadSetSpeechController controller = HeadSetSpeechController.getInstance();
        // Recovery is refused while recording or offline recording is active, and the button is
        // left untouched.
        if (controller.isRecordingStatus() || controller.isOfflineRecording()) {
            AppLogger.logDebug("AdvancedSettingsActivity", "恢复无法上云记录跳过，当前存在录音或翻译任务");
            ToastUtils.showResMessage(R.string.dev_recover_abnormal_record_recording);
            return;
        }
        // The button gets false before the work is posted and true again in showRecoverResult on
        // each outcome, including failure.
        ViewExtKt.setFocusable(bt, false, true);
        recoverRecords(bt);
    }

    /**
     * Only shows a notice that the change takes effect after an app restart; nothing is applied
     * here. Returning null satisfies the Kotlin callback's Unit type.
     */
    private Unit onDomainChanged(Boolean checked) {
        showToastMessage("重启App后生效");
        return null;
    }

    public final void recoverRecords(final Button bt) {
        HandlerProxy.getInstance()
                .getWorkHandler()
                .post(() -> recoverRecordsInBackground(bt));
    }

    public final void postRecoverResult(final Button bt, final int resId) {
        HandlerProxy.getInstance()
                .getMainHandler()
                .post(() -> showRecoverResult(bt, resId));
    }

    /**
     * A positive count picks the success text and zero picks the empty text. Any exception is
     * logged and reported with the failed text, so postRecoverResult is reached on each path and
     * the button is restored.
     */
    private void recoverRecordsInBackground(final Button bt) {
        try {
            RecordCardDbHelper recordCardDbHelper = new RecordCardDbHelper(BaseApp.getAppContext());
            int count = recordCardDbHelper.recoverAbnormalEndType();
            AppLogger.logDebug("AdvancedSettingsActivity", "恢复无法上云记录完成，恢复数量=" + count);
            postRecoverResult(bt, count > 0 ? R.string.dev_recover_abnormal_record_success : R.string.dev_recover_abnormal_record_empty);
        } catch (Exception e) {
            AppLogger.logErrorThrowable("AdvancedSettingsActivity", "恢复无法上云记录失败", e);
            postRecoverResult(bt, R.string.dev_recover_abnormal_record_failed);
        }
    }

    /**
     * The button is restored even when the activity is finishing; only the toast is skipped then.
     */
    private void showRecoverResult(final Button bt, final int resId) {
        ViewExtKt.setFocusable(bt, true, true);
        if (!isFinishing()) {
            ToastUtils.showResMessage(resId);
        }
    }

    public static void onRealtimeRoleClick(XCheckBox xCheckBox, View view) {
        // The new value negates the stored flag, not the check box, so the view follows storage.
        // With nothing stored (false), the first click writes true and checks the box.
        boolean enabled = !SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_REALTIME_ROLE_ENABLED", false);
        AppLogger.logDebug("AdvancedSettingsActivity", "点击-开发者选项-实时区分说话人 enabled=" + enabled);
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_REALTIME_ROLE_ENABLED", enabled);
        xCheckBox.setChecked(enabled);
    }

    public static void onChannelSwitchClick(View view) {
        AppLogger.logVerbose("AdvancedSettingsActivity", "更换面翻通道");
        // Flips the stored flag. The toast describes the new state: if isOpen was true, the
        // channel has just been turned off.
        boolean isOpen = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_BELL_CHANNEL_ENABLE", false);
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_BELL_CHANNEL_ENABLE", !isOpen);
        ToastUtils.showMessage(isOpen ? "关闭面翻双端播报TT" : "打开面翻双端播报TTS");
    }

    /**
     * Maps each switch State to a drawable; filled by initStateIcons before any check box uses it.
     */
    private EnumMap<State, Integer> stateIcons;

    public final void initStateIcons() {
        stateIcons = new EnumMap<>(State.class);
        stateIcons.put(State.ENABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.ENABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
        // Disabled states reuse the enabled icons, so a disabled switch looks the same as an
        // enabled one.
        stateIcons.put(State.DISABLED_AND_CHECKED, R.mipmap.icon_switch_on);
        stateIcons.put(State.DISABLED_AND_UNCHECKED, R.mipmap.icon_switch_off);
    }

    private void onBackClick(View view) {
        finish();
    }

}
