/*
 * A developer-options screen for the headset app. onCreate wires many buttons to headset queries,
 * offline-recording control, audio routing, log export and record-card import. Most results are
 * prepended to the shared logBuilder and pushed into deviceInfoView, so the newest report sits on
 * top. File and database work runs on BackgroundExecutor or the work handler. Results return to
 * the main thread through messageHandler or main-handler posts. offlineListener is registered with
 * OfflineRecordManager in onCreate and removed under the same key in onDestroy, which also clears
 * the static chip-upgrade flag set by one button.
 */
package tws.iflytek.ui.dev;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.DeviceManager;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.OfflineRecordEntity;
import com.garritia.bluetooth.bean.OfflineStopType;
import com.garritia.bluetooth.bean.OfflineType;
import com.garritia.bluetooth.bean.RecordState;
import com.garritia.bluetooth.ctrl.callback.OfflineCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyMusicCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyOfflineCtrlListener;
import com.garritia.bluetooth.entity.DoubleClickConfigEntity;
import com.garritia.bluetooth.entity.PowerEntity;
import com.garritia.bluetooth.listener.OnBluetoothCompleteListener;
import com.garritia.common.bean.SpeedBean;
import com.garritia.third.bes.bessdk.service.base.BesServiceConfig;
import com.garritia.third.bes.ota.OtaUIActivity;
import com.garritia.third.bes.sdk.utils.DeviceProtocol;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.mic.CaptionRecordManager;
import app.mic.OfflineRecordManager;
import app.recordcard.RecordCardDbHelper;
import app.util.HandlerProxy;
import floatview.FloatViewManager;
import log.AppLogger;
import log.CacheManager;
import settings.SettingsCache;

import tws.iflytek.alive.KeepAliveUtil;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.BackgroundExecutor;
import tws.iflytek.headset.utils.ConnectionManager;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.FileSizeFormatter;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.RestoreUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.headset.utils.VersionInfo;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.star.SpeedView;
import tws.iflytek.ui.earphone.assistant.AssistantChipUpgradeGuideActivity;
import tws.iflytek.ui.update.WakeupUpgradeProgressActivity;

/**
 * Uses showWaitingDialogDefault, dismissWaitingDialog and the contentView field from BaseActivity.
 * All view fields are assigned in onCreate, so they are null before setContentView has run.
 */
public class DevActivity extends BaseActivity {
    public TextView deviceInfoView;
    public Button aiuiTestButton;
    public Button logSizeButton;
    public EditText sampleEditText;
    public EditText minSilenceEditText;
    public EditText minSpeechEditText;
    public TextView g722CheckView;
    public TextView hfpCheckView;
    public TextView unpairedEarbudsView;
    public TextView speakerModeView;
    public Button speakerOnButton;
    public Button speakerOffButton;

    /**
     * Built in a field initializer, so it binds to the looper of the thread that constructs the
     * activity, which for an activity is the main thread. That lets the log-export worker hand
     * results back to the UI by message. Message 1 shows the waiting dialog, and message 2 carries
     * the exported zip path in obj.
     */
    public Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Sent synchronously by the export button before the background job is queued, so
                // the dialog is up before any export work starts.
                case 1:
                    showWaitingDialogDefault("");
                    break;
                case 2:
                    // Dismissed before the path is checked, so the dialog closes whether or not a
                    // file was produced.
                    dismissWaitingDialog();
                    String filePath = (String) msg.obj;
                    File file = new File(filePath);
                    if (file.exists()) {
                        // The export can outlast the screen, so no chooser is launched from an
                        // activity that is already finishing.
                        if (isFinishing()) {
                            return false;
                        } else {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getFileUri(DevActivity.this,file));
                            intent.setType("*/*");
                            startActivity(Intent.createChooser(intent, AndroidUtil.getString(R.string.sharing) + "："));
                        }
                    } else {
                        // A path with no file behind it is only logged, with no toast, so the user
                        // just sees the dialog close.
                        AppLogger.logVerbose("DevActivity", "导出失败");
                    }

                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, and for a plain
            // Handler that does nothing.
            return false;
        }
    });
    public SpeedView channel1SpeedView;
    public SpeedView channel2SpeedView;
    /**
     * Receives offline-recording events from OfflineRecordManager. Callbacks not overridden here
     * fall through to EmptyOfflineCtrlListener. Each record, delete, data, flash, control, state
     * and stop handler shows a failure toast and returns when success is false. Otherwise it
     * formats one report, prepends it to logBuilder, refreshes deviceInfoView and repeats the
     * report as a toast.
     */
    public final OfflineCtrlListener offlineListener = new EmptyOfflineCtrlListener() {
        @Override
        public void offlineRecordRecordList(String mac, boolean success, boolean noOfflineRecord,
                                            HeadSetBean headSetBean,
                                            List<OfflineRecordEntity> offlineRecordEntities) {
            if (!success) {
                ToastUtils.showMessage("录音列表失败");
                return;
            }

            // An empty list is reported by device name only, and offlineRecordEntities is not read
            // on this path.
            if (noOfflineRecord) {
                String msg = headSetBean.getName() + "  " + "列表空";
                logBuilder.insert(0, msg + "\n");
                deviceInfoView.setText(logBuilder);
                ToastUtils.showMessage(msg);
                return;
            }

            // The report is one header line with the count, then one line per entity. For two
            // entities that gives three lines, plus the blank line added by the insert below.
            String msg = "录音列表：" + offlineRecordEntities.size() + "\n";
            for (OfflineRecordEntity entity : offlineRecordEntities) {
                msg += entity.getHeadSetBean().getName() + " " +
                        "号码：" + entity.getPhoneNum() + " " +
                        "序号：" + entity.getIndex() + " " +
                        "长度：" + entity.getLength() + " " + "\n";
            }
            logBuilder.insert(0, msg + "\n");
            deviceInfoView.setText(logBuilder);
            ToastUtils.showMessage(msg);
        }

        @Override
        public void offlineRecordRecordDelete(String mac, boolean success,
                                              HeadSetBean headSetBean, int index, int errorCode) {
            if (!success) {
                ToastUtils.showMessage("删除离线记录失败");
                return;
            }

            // errorCode is printed as received, next to the index given by the callback.
            String msg = "删除离线记录：" + headSetBean.getName() + "  " +
                    "序号：" + index + "  " +
                    "错误原因：" + errorCode;
            logBuilder.insert(0, msg + "\n");
            deviceInfoView.setText(logBuilder);
            ToastUtils.showMessage(msg);
        }

        @Override
        public void offlineRecordGetData(String mac, boolean success, HeadSetBean headSetBean,
                                         int index, int offset, int errorCode) {
            if (!success) {
                ToastUtils.showMessage("获取数据失败");
                return;
            }

            // index, offset and errorCode are printed as passed in; no data content is shown.
            String msg = "获取数据：" + headSetBean.getName() + "  " +
                    "序号：" + index + "  " +
                    "偏移：" + offset + "  " +
                    "错误原因：" + errorCode;
            logBuilder.insert(0, msg + "\n");
            deviceInfoView.setText(logBuilder);
            ToastUtils.showMessage(msg);
        }

        @Override
        public void offlineRecordFlashInfo(String mac, boolean success, HeadSetBean headSetBean,
                                           int remaining,
                                           int size, int total) {
            if (!success) {
                ToastUtils.showMessage("flash信息失败");
                return;
            }

            // remaining, size and total are printed raw, with no unit conversion.
            String msg = "flash信息：" + headSetBean.getName() + "  " +
                    "剩余空间：" + remaining + "  " +
                    "录音数量：" + size + "  " +
                    "全部：" + total;
            logBuilder.insert(0, msg + "\n");
            deviceInfoView.setText(logBuilder);
            ToastUtils.showMessage(msg);
        }

        @Override
        public void offlineRecordControl(String mac, boolean success, HeadSetBean headSetBean,
                                         boolean isRecording, boolean stop) {
            if (!success) {
                ToastUtils.showMessage("离线录音控制失败");
                return;
            }

            String msg = "离线录音控制：" + headSetBean.getName() + "  " +
                    "是否录音中：" + isRecording + "  " +
                    "是否停止：" + stop;
            logBuilder.insert(0, msg + "\n");
            deviceInfoView.setText(logBuilder);
            ToastUtils.showMessage(msg);
        }

        @Override
        public void offlineRecordState(String mac, boolean success, HeadSetBean headSetBean,
                                       RecordState recordState,
                                       int length, int frames, String number, int freeSpace,
                                       OfflineType offlineType,
                                       long timestamp) {
            if (!success) {
                ToastUtils.showMessage("离线录音状态上报失败");
                return;
            }

            // Only the state name, length, frames and number go into the report; freeSpace,
            // offlineType and timestamp are not part of it.
            String msg = "录音状态：" + headSetBean.getName() + " " + recordState.name + " 长度：" + length
                    + "  帧数：" + frames + "  号码：" + number;
            logBuilder.insert(0, msg + "\n");
            deviceInfoView.setText(logBuilder);
            ToastUtils.showMessage(msg);
        }

        @Override
        public void offlineRecordStop(String mac, boolean success, HeadSetBean headSetBean,
                                      OfflineStopType reason) {
            if (!success) {
                ToastUtils.showMessage("停止离线录音失败");
                return;
            }

            String msg = "停止离线录音：" + headSetBean.getName() + "  " +
                    "原因：" + reason.name;
            logBuilder.insert(0, msg + "\n");
            deviceInfoView.setText(logBuilder);
            ToastUtils.showMessage(msg);
        }

        // Unlike the other callbacks, this one writes nothing to the log. It hops to the UI thread
        // with runOnUiThread before binding the speed, so the views are touched only there,
        // whichever thread delivers the event.
        @Override
        public void flashChannelSpeed(String mac, int chanel, SpeedBean.Speed speed) {
            DevActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Channel 1 drives the first SpeedView; any other channel number, not only 2,
                    // goes to the second.
                    if (chanel == 1) {
                        channel1SpeedView.bindSpeed(speed);
                    } else {
                        channel2SpeedView.bindSpeed(speed);
                    }
                }
            });
        }
    };

    /**
     * Flips the stored flag and toasts the new state. With the key unset it reads false, stores
     * true and shows the turn-on message; the next tap stores false and shows the turn-off
     * message. It is static and takes a View so it fits a click-listener method reference.
     */
    public static void toggleBellChannel(View view) {
        boolean isToggle = SettingsCache.getInstance().getBoolean(
                "tws.iflytek.headset.IFLY_BELL_CHANNEL_ENABLE", false);
        SettingsCache.getInstance().putBoolean(
                "tws.iflytek.headset.IFLY_BELL_CHANNEL_ENABLE", !isToggle);
        String tipMsg = isToggle ? "关闭面翻双端播报TT" : "打开面翻双端播报TTS";
        ToastUtils.showMessage(tipMsg);
    }

    /**
     * Collects every report on this screen. Callers insert at index 0, so newer text appears above
     * older text, and the builder is passed to setText after each change.
     */
    public StringBuilder logBuilder = new StringBuilder();

    /**
     * Sets communication mode first, stops any active Bluetooth SCO link, then turns speakerphone
     * on. The label is set from isSpeakerphoneOn read back afterwards, so it shows the state the
     * system reports rather than the request.
     */
    private void switchToSpeakerMode(View view) {
        AudioManager audioManager = (AudioManager) BaseApp.getAppContext()
                .getSystemService(Context.AUDIO_SERVICE);

        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        // 强制为扬声器播放
        if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
        audioManager.setSpeakerphoneOn(true);

        if (audioManager.isSpeakerphoneOn()) {
            speakerModeView.setText("扬声器模式");
        } else {
            speakerModeView.setText("耳机模式");
        }
    }

    /**
     * Reverses switchToSpeakerMode: it routes to the earpiece, drops any SCO link and turns
     * speakerphone off. MODE_NORMAL is restored last, after the routing changes, and the label
     * again comes from the read-back state.
     */
    private void switchToEarpieceMode(View view) {
        AudioManager audioManager = (AudioManager) BaseApp.getAppContext()
                .getSystemService(Context.AUDIO_SERVICE);
        // 切回到耳机模式
        audioManager.setRouting(AudioManager.MODE_NORMAL,
                AudioManager.ROUTE_EARPIECE, AudioManager.ROUTE_ALL);
        // 关闭蓝牙SCO
        if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
        // 取消强制用喇叭播放
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);

        if (audioManager.isSpeakerphoneOn()) {
            speakerModeView.setText("扬声器模式");
        } else {
            speakerModeView.setText("耳机模式");
        }
    }


    /**
     * Shows the floating view only when overlay permission is already granted; otherwise it opens
     * the permission page and shows nothing.
     */
    private void requestFloatWindow(View view) {
        if (PermissionUtils.isFloatWindowPermissionGranted(this)) {
            FloatViewManager.getInstance().showFloatViewAuto();
        } else {
            PermissionUtils.openFloatWindowPage(this);
        }
    }

    /**
     * This method and the four music-record helpers below are static and take a View only so they
     * fit click-listener lambdas. Each forwards straight to a singleton.
     */
    public static void closeFloatWindow(View view) {
        FloatViewManager.getInstance().removeFloatView();
    }

    public static void startMusicRecord(View view) {
        // startMusicRecord and registerMusicRecord each pass a new EmptyMusicCtrlListener, so
        // nothing on this screen reacts to the recorder's events.
        CaptionRecordManager.getInstance().startRecord(new EmptyMusicCtrlListener());
    }

    public static void stopMusicRecord(View view) {
        CaptionRecordManager.getInstance().stopRecord();
    }

    public static void registerMusicRecord(View view) {
        CaptionRecordManager.getInstance().registerRecord(new EmptyMusicCtrlListener());
    }

    public static void unregisterMusicRecord(View view) {
        CaptionRecordManager.getInstance().unregisterRecord();
    }

    /**
     * The stamp is year, month and day, an underscore, then hour, minute, second and milliseconds.
     * That is 8 + 1 + 9 = 18 characters, so the export zip is named Log_ plus 18 characters plus
     * .zip. A new SimpleDateFormat is built per call because that class is not thread-safe and
     * this is called from the executor.
     */
    public static String formatTime(Date date) {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        try {
            return dateFormat.format(date);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Hides four sections after onCreate has already attached their listeners, so those listeners
     * stay in place on the hidden views.
     */
    public void hideDevViews() {
        findViewById(R.id.tts_set).setVisibility(View.GONE);
        findViewById(R.id.tws_record).setVisibility(View.GONE);
        findViewById(R.id.test_audio_out_1).setVisibility(View.GONE);
        findViewById(R.id.test_set).setVisibility(View.GONE);

    }


    /**
     * Inflates activity_dev_test and wires every control in layout order. hideDevViews runs only
     * after all listeners are set. It also registers offlineListener and a power listener and
     * seeds the two duration fields from SettingsCache.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_test);
        contentView = findViewById(R.id.rootview);
        //去掉切换音箱模式按钮
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);

        findViewById(R.id.back).setOnClickListener(view -> closeActivity(view));
        ((TextView) findViewById(R.id.base_title_name)).setText("开发者选项");

        deviceInfoView = findViewById(R.id.deviceInfoTextView);
        // Starts the log with the internal version line. For example, a version name V and build
        // number 57 give 内部版本号：V_v1.2.57; the _v1.2. part is fixed here, not read from
        // VersionInfo.
        logBuilder.append("内部版本号：").append(VersionInfo.getInstance().getVersionName()).
                append("_v1.2.").append(VersionInfo.getInstance().getBuildNumber());
        deviceInfoView.setText(logBuilder.toString());

        // The wakeup-upgrade entry is shown and wired only when HeadsetManager reports isAir2;
        // otherwise it is hidden with no listener.
        if (HeadsetManager.getInstance().isAir2()) {
            findViewById(R.id.upgradeWakeup).setVisibility(View.VISIBLE);
            findViewById(R.id.upgradeWakeup).setOnClickListener(view -> startWakeupUpgrade(view));
        } else {
            findViewById(R.id.upgradeWakeup).setVisibility(View.GONE);
        }

        LinearLayout change_ws_layout = findViewById(R.id.change_ws_layout);
        LinearLayout change_url_layout = findViewById(R.id.change_url_layout);

        final EditText change_ws_url_et = findViewById(R.id.change_ws_url_et);
        final EditText change_url_et = findViewById(R.id.change_url_et);
        final EditText et_export_file_path = findViewById(R.id.et_export_file_path);

        // Both URL-change sections are hidden from the start.
        change_ws_layout.setVisibility(View.GONE);
        change_url_layout.setVisibility(View.GONE);

        findViewById(R.id.change_pipe).setOnClickListener(DevActivity::toggleBellChannel);

        findViewById(R.id.areas_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtil.startActivity(new Intent(DevActivity.this, AresTestActivity.class));
            }
        });

        findViewById(R.id.titan_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtil.startActivity(new Intent(DevActivity.this, TitanTestActivity.class));
            }
        });

        findViewById(R.id.air2_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidUtil.startActivity(new Intent(DevActivity.this, Air2TestActivity.class));
            }
        });

        findViewById(R.id.alive_batter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation toast appears only when requestIgnoreBatteryOptimization
                // returns true; a false result is silent.
                if (KeepAliveUtil.requestIgnoreBatteryOptimization(DevActivity.this)) {
                    ToastUtils.showMessage("已关闭电池优化");
                }
            }
        });

        findViewById(R.id.reset_bluetooth_disconnect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets both double-connect flags in SettingsCache to false, with no on-screen
                // confirmation.
                SettingsCache.getInstance()
                        .putBoolean("tws.iflytek.headset.IFLY_DOUBLE_CONNECT_RECORD", false);
                SettingsCache.getInstance()
                        .putBoolean("tws.iflytek.headset.IFLY_DOUBLE_CONNECT_OFFLINE", false);
            }
        });

        findViewById(R.id.bt_export_delete_files).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field holds a record ID. The job below matches it against file names in the
                // CallRecord directory and inserts a record card for it. An empty field stops here
                // before any work is posted.
                String recordId = et_export_file_path.getText().toString();
                if (TextUtils.isEmpty(recordId)) return;

                // Runs on the work handler, so the directory scan, PCM conversion, duration reads
                // and database calls stay off the main thread. Every UI step inside is posted back
                // to the main handler.
                HandlerProxy.getInstance().getWorkHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // CallRecord is appended directly to the string returned by
                        // getDocumentsDir.
                        String callRecordDir = CacheManager.getInstance().getDocumentsDir() + "CallRecord";
                        File dirFile = new File(callRecordDir);
                        File[] files = dirFile.listFiles();

                        // listFiles returns null when the path is not a readable directory, and
                        // then the job ends with no toast and no dialog.
                        if (files != null) {
                            boolean speakerFound = false, micFound = false;
                            long duration = 0L;
                            String speakerAudioPath = "";
                            String micAudioPath = "";

                            // Matching is by substring, so ID 12 also matches a file whose name
                            // contains 123, and every match is processed.
                            for (File file : files) {
                                if (file.isFile() && file.getName().contains(recordId)) {
                                    // 确保文件是 WAV 格式
                                    if (!FileUtils.isWavFile(file)) {
                                        // A matching file that is not WAV is converted before its
                                        // duration is read. If the conversion throws, the error is
                                        // only logged and the file is still classified and used.
                                        // The 16000 here matches the sample rate stored on a new
                                        // card.
                                        try {
                                            FileUtils.pcmToWav(file.getAbsolutePath(), 16000, 1, 16);
                                        } catch (Exception e) {
                                            AppLogger.logErrorThrowable("DevActivity",
                                                    "Failed to convert PCM to WAV for file: " + file.getName(), e);
                                        }
                                    }

                                    // 根据文件名的标识符判断类型
                                    if (file.getName().contains("speaker")) {
                                        // speaker is checked before mic, so a name containing both
                                        // counts as speaker. duration is overwritten on each
                                        // match, so it ends as the value of the last match in
                                        // listFiles order.
                                        speakerFound = true;
                                        speakerAudioPath = file.getAbsolutePath();
                                        duration = FileUtils.getAudioDuration(file.getAbsolutePath());
                                    } else if (file.getName().contains("mic")) {
                                        micFound = true;
                                        micAudioPath = file.getAbsolutePath();
                                        duration = FileUtils.getAudioDuration(file.getAbsolutePath());
                                    }
                                }
                            }

                            // 如果没有找到任何相关文件，提示错误
                            if (!speakerFound && !micFound) {
                                // this is the enclosing Runnable, whose private showRecordIdError
                                // and showWaitingDialog are posted to the main thread by method
                                // reference.
                                HandlerProxy.getInstance().getMainHandler().post(this::showRecordIdError);
                            } else {
                                // 显示等待对话框
                                HandlerProxy.getInstance().getMainHandler().post(this::showWaitingDialog);

                                // The helper is created on the worker thread, and the card is
                                // looked up by the same ID typed in the field.
                                RecordCardDbHelper recordCardDbHelper = new RecordCardDbHelper(BaseApp.getAppContext());
                                RecordCardEntity entity = recordCardDbHelper.queryCardWithDetails(recordId);
                                // An existing card is kept as stored; the paths and duration found
                                // above are applied only when no card exists.
                                RecordCardEntity recordCardEntity = entity != null ? entity : new RecordCardEntity();

                                if (entity == null) {
                                    // With no stored card, the record ID is also the creation
                                    // time, so it must parse as a long; a non-numeric ID is
                                    // reported as an error and nothing is inserted.
                                    long createTime;
                                    try {
                                        createTime = Long.parseLong(recordId);
                                    } catch (NumberFormatException e) {
                                        HandlerProxy.getInstance().getMainHandler().post(DevActivity.this::dismissWaitingDialog);
                                        HandlerProxy.getInstance().getMainHandler().post(this::showRecordIdError);
                                        return;
                                    }
                                    recordCardEntity.setCreateTime(createTime);
                                    recordCardEntity.setRecordId(recordId);
                                    recordCardEntity.setUserId(UserAccountManager.getInstance().getUserId());
                                    // A new card is fixed as WAV at 16000, with an empty sentence
                                    // list, notRec set and call type 2. Its title is derived from
                                    // the parsed creation time by DateUtil.formatMonthDayTime.
                                    recordCardEntity.setAudioType("WAV");
                                    recordCardEntity.setSampleRate(16000);
                                    recordCardEntity.setSentenceList(new ArrayList<>());
                                    recordCardEntity.setNotRec(true);
                                    recordCardEntity.setDuration(duration);
                                    recordCardEntity.setSpeakerAudioPath(speakerAudioPath);
                                    recordCardEntity.setMicAudioPath(micAudioPath);
                                    recordCardEntity.setVersion(VersionInfo.getInstance().getVersionName());
                                    recordCardEntity.setTitle(DateUtil.formatMonthDayTime(recordCardEntity.getCreateTime()));
                                    recordCardEntity.setCallType(2);
                                }

                                // The A08 headset model is set only when both a speaker and a mic
                                // file matched. This applies to an existing card as well as a new
                                // one.
                                if (speakerFound && micFound) {
                                    // 如果同时找到麦克风和扬声器文件，设置耳机型号
                                    recordCardEntity.setHeadsetModel("A08");
                                }

                                // insertCard is called in both cases, including for a card that
                                // came from the query.
                                recordCardDbHelper.insertCard(recordCardEntity);
                                // 隐藏等待对话框
                                HandlerProxy.getInstance().getMainHandler().post(DevActivity.this::dismissWaitingDialog);
                            }
                        }
                    }

                    // These private helpers belong to the anonymous Runnable and are reached
                    // through this:: references. showWaitingDialog forwards to the activity with
                    // an empty message.
                    private void showRecordIdError() {
                        ToastUtils.showMessage("请检查当前输入的记录ID是否正确");
                    }

                    private void showWaitingDialog() {
                        DevActivity.this.showWaitingDialogDefault("");
                    }
                });

            }
        });


        findViewById(R.id.alive_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeepAliveUtil.jumpToVendorSettings();
            }
        });
        // Lets the TextView scroll its own text. Together with the touch listener below, a drag in
        // the pane scrolls the log instead of the surrounding layout.
        deviceInfoView.setMovementMethod(ScrollingMovementMethod.getInstance());

        deviceInfoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipData = (ClipboardManager) getSystemService(
                        Context.CLIPBOARD_SERVICE);
                // A long press copies the whole pane to the clipboard, then opens a share chooser
                // with the same text.
                clipData.setText(deviceInfoView.getText().toString());
                ToastUtils.showMessage(AndroidUtil.getString(R.string.copied));

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, deviceInfoView.getText().toString());
                intent.setType("*/*");
                startActivity(Intent.createChooser(intent, AndroidUtil
                        .getString(R.string.sharing) + "："));

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        sampleEditText = (EditText) findViewById(R.id.sample);

        // While a finger is down or moving, the parent is asked not to intercept, so the pane
        // keeps the drag; on ACTION_UP interception is allowed again.
        deviceInfoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 通知父控件不要拦截触摸事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {

                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 松开后允许父控件重新拦截
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false keeps the TextView's own scrolling and long-press handling
                // active.
                return false;
            }
        });
        deviceInfoView.setGravity(Gravity.LEFT);
        aiuiTestButton = (Button) findViewById(R.id.aiuitest);
        aiuiTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh RestoreUtil is built and started on each tap.
                RestoreUtil restoreUtil = new RestoreUtil();
                restoreUtil.startRestore();
            }
        });

        // This id comes from the com.vl.sbc R class, not the app's own R. The tap shows the dialog
        // through message 1, then exports the logs on BackgroundExecutor.
        findViewById(com.vl.sbc.R.id.stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLogger.logVerbose("DevActivity", "setOnClickListener     开始debug");
                messageHandler.sendEmptyMessage(1);

                BackgroundExecutor.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        File zipFile = AppLogger.exportLogDefault("Log_" + formatTime(new Date()) + ".zip");
                        // Message 2 is sent whether or not a zip was produced, so the dialog from
                        // message 1 is dismissed either way.
                        messageHandler.sendMessage(messageHandler.obtainMessage(2,
                                (zipFile != null && zipFile.exists()) ? zipFile.getPath() : ""));
                    }
                });
            }
        });

        logSizeButton = (Button) findViewById(R.id.log_size);
        findViewById(R.id.clear_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the logs, then recomputes the size label from AppLogger.xlogDir with the
                // same formatter used at startup.
                AppLogger.deleteLogs("",true);
                logSizeButton.setText("日志文件大小：" + FileSizeFormatter.format(AppLogger.xlogDir));
                AppLogger.logVerbose("DevActivity", "setOnClickListener     日志清除");
            }
        });

        findViewById(R.id.firstTestButton).setOnClickListener(new View.OnClickListener() {
            // The three helpers prepend the l, r and c values returned by HeadsetManager. showMac
            // prints only its first two arguments and passes a String to setText.
            private void showVersion(String version1, String version2, String version3) {
                logBuilder.insert(0, "Version信息 l: " + version1 + "\nr: " + version2 + "\nc: " + version3 + "\n");
                deviceInfoView.setText(logBuilder);
            }

            private void showSn(String sn1, String sn2, String sn3) {
                logBuilder.insert(0, "Sn信息 l: " + sn1 + "\nr: " + sn2 + "\nc: " + sn3 + "\n");
                deviceInfoView.setText(logBuilder);
            }

            private void showMac(String version1, String version2, String version3) {
                logBuilder.insert(0, "Mac信息 l: " + version1 + "\nr: " + version2 + "\n");
                deviceInfoView.setText(logBuilder.toString());
            }

            @Override
            public void onClick(View view) {
                AppLogger.logVerbose("DevActivity", "setOnClickListener     获取版本和sn数据");

                // Shows the current log at once. Each of the three callbacks then prepends its
                // result in whatever order HeadsetManager delivers them.
                // requestPowerPositionConnection takes no callback here, so its result does not
                // reach the pane.
                deviceInfoView.setText(logBuilder);
                HeadsetManager.getInstance().requestVersions((s, s2, s3) -> showVersion(s, s2, s3));
                HeadsetManager.getInstance().requestSn((s, s2, s3) -> showSn(s, s2, s3));
                HeadsetManager.getInstance().requestMac((s, s2, s3) -> showMac(s, s2, s3));
                HeadsetManager.getInstance().requestPowerPositionConnection();
            }
        });

        findViewById(R.id.get_tws_config).setOnClickListener(new View.OnClickListener() {
            // Reads the double-click config from the cached headset, since the callback value is
            // Void. Values are concatenated with no separator, so getLeft 1 and getLeftCall 2
            // print as 左耳：12. A missing headset or config prepends an empty line.
            private void showDoubleConfig(Void nothing) {
                String log = "";
                HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
                if (headsetEntity != null) {
                    DoubleClickConfigEntity doubleConfig = headsetEntity.getDoubleConfig();
                    if (doubleConfig != null) {
                        log += "左耳：" + doubleConfig.getLeft() + doubleConfig.getLeftCall();
                        log += "右耳：" + doubleConfig.getRight() + doubleConfig.getRightCall();
                    }
                }

                logBuilder.insert(0, log + "\n");
                deviceInfoView.setText(logBuilder);
            }

            @Override
            public void onClick(View view) {
                AppLogger.logVerbose("DevActivity", "setOnClickListener     获取双击配置");

                deviceInfoView.setText(logBuilder);
                HeadsetManager.getInstance().requestDoubleClickConfig(result -> showDoubleConfig(result));
            }
        });

        // This button and the next only write a verbose log line.
        findViewById(R.id.start_tws_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLogger.logVerbose("DevActivity", "setOnClickListener     开始tws录音");
            }
        });

        findViewById(R.id.stop_tws_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLogger.logVerbose("DevActivity", "setOnClickListener     关闭tws录音");
            }
        });

        findViewById(R.id.test_audio_out_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLogger.logVerbose("DevActivity", "setOnClickListener     导出通话记录");
                // Runs synchronously in the click handler. Every card with details is read, and
                // each is written as one JSON line through AppLogger.logRaw into test.log.
                RecordCardDbHelper recordCardDbHelper = new RecordCardDbHelper(BaseApp.getAppContext());
                List<RecordCardEntity> recordCardEntities = recordCardDbHelper.queryCardsWithDetails();
                Gson gson = new Gson();
                for (RecordCardEntity recordCardEntity : recordCardEntities) {
                    AppLogger.logRaw("test",gson.toJson(recordCardEntity),"test.log");
                }
            }
        });

        // Sets the initial log-size label, computed the same way as after clearing the logs.
        logSizeButton.setText("日志文件大小：" + FileSizeFormatter.format(AppLogger.xlogDir));

        g722CheckView = (TextView) findViewById(R.id.check_g722_8k);
        hfpCheckView = (TextView) findViewById(R.id.check_hfp_8k);

        unpairedEarbudsView = (TextView) findViewById(R.id.textview_is_have_un_pair_earbuds);

        speakerModeView = findViewById(R.id.mTvspon);
        speakerOnButton = findViewById(R.id.mBtnspeakerphoneOn);
        speakerOffButton = findViewById(R.id.mBtnspeakerphoneOff);
        // The label starts from the current speakerphone state, so it matches whatever routing was
        // active before the screen opened.
        AudioManager audioManager = (AudioManager) BaseApp.getAppContext()
                .getSystemService(Context.AUDIO_SERVICE);
        AppLogger.logVerbose("DevActivity", "onTabChanged: dial 2 :" + audioManager.isSpeakerphoneOn());
        if (audioManager.isSpeakerphoneOn()) {
            speakerModeView.setText("扬声器模式");
        } else {
            speakerModeView.setText("耳机模式");
        }
        speakerOnButton.setOnClickListener(view -> switchToSpeakerMode(view));
        speakerOffButton.setOnClickListener(view -> switchToEarpieceMode(view));

        findViewById(R.id.open_float_window).setOnClickListener(view -> requestFloatWindow(view));
        findViewById(R.id.close_float_window).setOnClickListener(view -> closeFloatWindow(view));
        findViewById(R.id.btn_start_music_record).setOnClickListener(view -> startMusicRecord(view));
        findViewById(R.id.btn_stop_music_record).setOnClickListener(view -> stopMusicRecord(view));
        findViewById(R.id.btn_register_music_record).setOnClickListener(view -> registerMusicRecord(view));
        findViewById(R.id.btn_unregister_music_record).setOnClickListener(view -> unregisterMusicRecord(view));
        hideDevViews();
        findViewById(R.id.restart2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // restart, changeMaster and inPair go to the current device with a null callback,
                // so nothing on this screen reports their outcome.
                ControllerManager.getInstance().getDevice().restart(null);
            }
        });

        findViewById(R.id.change_master).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ControllerManager.getInstance().getDevice().changeMaster(null);
            }
        });

        findViewById(R.id.get_phone_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ControllerManager.getInstance().getDevice().getBondPhoneList();
            }
        });

        findViewById(R.id.headst_inpair).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ControllerManager.getInstance().getDevice().inPair(null);
            }
        });

        EditText phoneMac = findViewById(R.id.phone_mac);
        findViewById(R.id.desconnect_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three phone buttons pass the MAC typed in phone_mac, as typed, and differ
                // only in the first argument: 1 for desconnect_phone, 2 for connect_phone and 3
                // for delete_phone.
                HeadsetManager.getInstance().phoneOperationQuiet(1, phoneMac.getText().toString(), 0);
            }
        });

        findViewById(R.id.connect_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HeadsetManager.getInstance().phoneOperationQuiet(2, phoneMac.getText().toString(), 0);
            }
        });

        findViewById(R.id.delete_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HeadsetManager.getInstance().phoneOperationQuiet(3, phoneMac.getText().toString(), 0);
            }
        });

        findViewById(R.id.bond_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        findViewById(R.id.offline_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // offline_stop sends control code 1 and offline_get_state sends code 2; replies
                // arrive through offlineListener.
                OfflineRecordManager.getInstance().controlOffline(1);
            }
        });

        findViewById(R.id.offline_get_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfflineRecordManager.getInstance().controlOffline(2);
            }
        });

        findViewById(R.id.offline_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfflineRecordManager.getInstance().queryRecordInfo();
            }
        });

        findViewById(R.id.offline_delete_clear_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The _l button passes 1 and the _r button 0 as the first argument, both followed
                // by 0 and true. Results come back through offlineRecordRecordDelete.
                OfflineRecordManager.getInstance().deleteRecord(1, 0, true);
            }
        });

        findViewById(R.id.offline_delete_clear_r).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OfflineRecordManager.getInstance().deleteRecord(0, 0, true);
            }
        });

        // The DevActivity key must match the removeListener call in onDestroy. The speed views are
        // assigned just after this, and flashChannelSpeed posts to the UI thread, which cannot run
        // its Runnable until onCreate has returned.
        OfflineRecordManager.getInstance().addListener("DevActivity", offlineListener);

        channel1SpeedView = findViewById(R.id.offlineChannel1);
        channel2SpeedView = findViewById(R.id.offlineChannel2);

        findViewById(R.id.firmware_update_start_ble).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        findViewById(R.id.firmware_update_start_spp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(DevActivity.this, OtaUIActivity.class);
                // OtaUIActivity receives a config set to the SPP protocol with user flag 1. It is
                // stored under FunctionOtaActivity_OTA_SERVICE_CONFIG, the key the receiver must
                // read.
                BesServiceConfig mConfig = new BesServiceConfig();
                mConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
                mConfig.setUSER_FLAG(1);
                mainIntent.putExtra("FunctionOtaActivity_OTA_SERVICE_CONFIG", mConfig);
                AndroidUtil.startActivity(mainIntent);
            }
        });

        findViewById(R.id.upgrade_chip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static chipUpgrade flag is set before the guide starts, so it is already
                // true when the guide opens; onDestroy resets it.
                ConnectionManager.chipUpgrade = true;
                AssistantChipUpgradeGuideActivity.start();
            }
        });

        // Registers a power listener under the key DevActivity with an empty onResult, so power
        // updates produce no output here.
        DeviceManager.getInstance().registerPowerNotification("DevActivity", new OnBluetoothCompleteListener<PowerEntity>() {
            @Override
            public void onResult(String mac, PowerEntity powerEntity) {

            }
        });

        minSilenceEditText = (EditText) findViewById(R.id.offline_min_silence_et);
        // Loads the stored minimum silence duration, 0.2 when unset. It is shown before the
        // watcher is attached, so filling the field does not write the value back.
        float minSilenceDuration =
                SettingsCache.getInstance().getFloat(
                        "tws.iflytek.headset.IFLY_OFFLINE_MIN_SILENCE_DURATION", 0.2f);
        minSilenceEditText.setText(minSilenceDuration + "");
        minSilenceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit that parses is saved at once: typing 0.35 into an empty field saves
                // 0.0, 0.0, 0.3 and 0.35 in turn. Empty text is skipped. Text such as a lone dot
                // throws and only logs a warning, so the last saved value stays.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    float minSilenceDuration = Float.parseFloat(s.toString());
                    AppLogger.logDebug("DevActivity", "minSilenceDuration = " + minSilenceDuration);
                    SettingsCache.getInstance().putFloat(
                            "tws.iflytek.headset.IFLY_OFFLINE_MIN_SILENCE_DURATION", minSilenceDuration);
                } catch (Exception e) {
                    AppLogger.logWarn("DevActivity", "minSilenceDuration set failed  " + e.getMessage());
                }

            }
        });

        minSpeechEditText = (EditText) findViewById(R.id.offline_min_speech_et);
        // Uses the same scheme for the minimum speech duration, with a default of 0.1 and the
        // value set before the watcher is added.
        float minSpeechDuration =
                SettingsCache.getInstance().getFloat(
                        "tws.iflytek.headset.IFLY_OFFLINE_MIN_SPEECH_DURATION", 0.1f);
        minSpeechEditText.setText(minSpeechDuration + "");
        minSpeechEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Follows the same parse-and-save rule as the silence field.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    float minSpeechDuration = Float.parseFloat(s.toString());
                    AppLogger.logDebug("DevActivity", "minSpeechDuration = " + minSpeechDuration);
                    SettingsCache.getInstance().putFloat(
                            "tws.iflytek.headset.IFLY_OFFLINE_MIN_SPEECH_DURATION", minSpeechDuration);
                } catch (Exception e) {
                    AppLogger.logWarn("DevActivity", "minSpeechDuration set failed  " + e.getMessage());
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same DevActivity key as addListener in onCreate.
        OfflineRecordManager.getInstance().removeListener("DevActivity");
        // Clears the static flag set by the upgrade_chip button, whether or not that button was
        // pressed.
        ConnectionManager.chipUpgrade = false;
    }

    private void closeActivity(View v) {
        finish();
    }

    private void startWakeupUpgrade(View v) {
        WakeupUpgradeProgressActivity.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to BaseActivity; this screen handles no request code itself.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
