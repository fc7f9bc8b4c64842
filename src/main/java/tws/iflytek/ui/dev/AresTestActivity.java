/*
 * Builds a developer test screen that sends debug commands to a connected headset and shows the
 * replies. Each button or spinner wired in onCreate calls one of ControllerManager's controllers:
 * debug info, headset info, device or communication. Listener replies are passed back with
 * runOnUiThread before they touch views or the toggle flags. Local state (the audio-detection
 * flag, the wake-up flag and the per-command wake counts) lives in fields and changes only when
 * the device confirms. The VPU threshold and switch are stored in SettingsCache rather than sent
 * to the headset. The denoised-file export runs on a background executor and reports back through
 * the main-looper handler.
 */
package tws.iflytek.ui.dev;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.bean.ANCType;
import com.garritia.bluetooth.bean.MasterSlaveType;
import com.garritia.bluetooth.bean.OpenCloseAttrBean;
import com.garritia.bluetooth.ctrl.impl.EmptyDebugInfoCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyHeadsetInfoCtrlListener;
import com.garritia.bluetooth.entity.AncEntity;
import com.garritia.common.listener.OnCompleteListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.AppLogger;
import log.StoragePaths;
import app.mouth.MouthReplacementManager;
import settings.SettingsCache;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.BackgroundExecutor;
import tws.iflytek.headset.utils.DeleteCountdownListener;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import app.workmode.WorkMode;

/**
 * 【测试界面】
 * 测试功能
 * 暴露一些测试相关接口，修改对应的属性，和状态的查询
 */
public class AresTestActivity extends BaseActivity {
    /**
     * Spinner for the VPU threshold; its position p stands for p + 25 dB, both when read from and
     * when written to SettingsCache.
     */
    public Spinner vpuDbSpinner;
    /**
     * Eleven labels for 25 to 35 dB in ascending order, so a list index equals the dB value minus
     * 25.
     */
    public List<String> vpuDbItems;
    public Spinner workModeSpinner;
    public boolean wakeUpEnabled = false; // 测试-彩蛋部分-语音唤醒开关
    public List<WorkMode> testItems;//彩蛋中全部工作模式
    /**
     * A list position, not a modeId. Android fires the spinner's first selection callback for
     * position 0 on layout, so send_workmode uses the first item until the user picks another.
     */
    public int selectedWorkMode; // 当前使用的工作模式
    public TextView wakeStateText; //测试-彩蛋部分-显示唤醒状态
    /**
     * Starts false and is set from the getAudioDetection reply in onCreate; wake_btn requests the
     * opposite value and flips this only on success.
     */
    public boolean audioDetectionEnabled; // 检测和控制使能
    public Spinner ancSpinner; // 降噪模式下拉
    /**
     * The first entry is a placeholder with modeId -1 that is never sent to the device.
     */
    public List<AncTestMode> ancItems; //降噪模式
    /**
     * Reads and writes the VPU enable flag in SettingsCache; nothing is sent to the headset from
     * this switch.
     */
    public ToggleButton vpuSwitch; // VPU降噪开关

    /**
     * Key is the command id from each wake-up notify, value is how many times it arrived. Every
     * write happens inside a Runnable posted with runOnUiThread, so all access stays on the main
     * thread.
     */
    public Map<Integer, Integer> wakeCounts; // 使用 Map 来存储每个命令返回的 ID 及其出现次数

    /**
     * Bound to the main looper so that doExportDenoisedFile, which runs on a background thread,
     * can drive the waiting dialog and the share chooser. Message what 1 shows the dialog; what 2
     * hides it and carries the zip path in obj.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showWaitingDialogDefault("");
                    break;
                case 2:
                    dismissWaitingDialog();
                    // obj is the path sent by doExportDenoisedFile; its catch branch also sends
                    // what 2, so the dialog is dismissed on both success and failure.
                    String filePath = (String) msg.obj;
                    File file = new File(filePath);
                    if (file.exists()) {
                        // 弹出分享选择框
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // FileUtils builds a shareable Uri for the local file so the receiving app
                        // can read it through EXTRA_STREAM.
                        Uri uri = FileUtils.getUriForFile(AresTestActivity.this, file);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setType("*/*"); // 设置为您需要分享的文件类型，例如"image/*"表示图片
                        startActivity(Intent.createChooser(intent, AndroidUtil.getString(R.string.sharing) + "："));
                    } else {
                        ToastUtils.showMessage("文件导出失败，请检查文件是否存在");
                        AppLogger.logWarn("AresTestActivity", "降噪文件导出失败");
                    }
                    break;
            }
        }
    };

    /**
     * 数据准备：彩蛋部分构造function
     */
    public final List<WorkMode> buildTestItems() {
        // Mode ids run 1 to 17 in list order, so a modeId maps to index modeId - 1.
        // showWorkModeResult depends on this, so keep the ids contiguous and in order when adding
        // entries.
        List<WorkMode> testItems = new ArrayList<>();
        testItems.add(WorkMode.newBuilder().setModeId(1).setName("Shipmode测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(2).setName("charger测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(3).setName("BT_SOC测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(4).setName("电量计测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(5).setName("射频测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(6).setName("佩戴Cap-Sensor测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(7).setName("P-Sensor测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(8).setName("HALL测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(9).setName("AFE测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(10).setName("滑动Cap-Sensor测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(11).setName("VACC测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(12).setName("语音唤醒测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(13).setName("Main MIC测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(14).setName("FF MIC测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(15).setName("FB MIC测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(16).setName("外置flash测试").build());
        testItems.add(WorkMode.newBuilder().setModeId(17).setName("进入 DUT 模式").build());
        return testItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ares_test_layout);
        workModeSpinner = findViewById(R.id.spinner);//彩蛋部分-下拉框
        testItems = buildTestItems(); //测试-彩蛋部分-workmode列表
        // Must exist before any wake-up notify can arrive, because the send_wakeup listener writes
        // into it.
        wakeCounts = new HashMap<>();

        // 为Spinner设置Adapter
        ArrayAdapter<WorkMode> workModeAdapter = new ArrayAdapter<>(this, R.layout.item_for_custom_spinner, testItems);
        workModeSpinner.setAdapter(workModeAdapter);
        // 监听Spinner选中变化
        workModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Also runs once for position 0 when the spinner is first laid out, so a toast
                // naming the first mode appears as the screen opens.
                selectedWorkMode = position; // 保存当前选中的WorkMode索引
                ToastUtils.showMessage(testItems.get(position).getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // 不使用此方法，但必须实现以符合接口要求
            }
        });


        findViewById(R.id.vpu_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the hardware version with the argument 1 and shows the number from the
                // reply in a toast on the UI thread.
                ControllerManager.getInstance().getDebugInfo().getHardwareVersion(1, new EmptyDebugInfoCtrlListener() {
                    @Override
                    public boolean onGetHardwareVer(String deviceMac, int astersVersion) {
                        runOnUiThread(() -> showHardwareVersion(astersVersion));
                        return true;
                    }

                    private void showHardwareVersion(int astersVersion) {
                        ToastUtils.showMessage("硬件版本号：" + astersVersion);
                    }
                });
                
            }
        });

        findViewById(R.id.vpu_test_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No listener is passed, so no result is shown for this command.
                ControllerManager.getInstance().getDebugInfo().VPUStart();
            }
        });

        // The label is filled by the startup getAudioDetection reply below and rewritten after
        // each confirmed toggle.
        wakeStateText = findViewById(R.id.wake_state);//彩蛋部分-测试状态显示

        //查询当前开关
        ControllerManager.getInstance().getHeadsetInfo().getAudioDetection(new EmptyHeadsetInfoCtrlListener() {
            // Only the status argument is used; the voice-assistant fields in the reply are
            // ignored here.
            @Override
            public boolean onGetAudioDetection(String deviceMac, OpenCloseAttrBean.Status status, int voiceAsst, boolean voiceAsstSetState, String voiceAsstVer, boolean recog) {
                runOnUiThread(() -> showAudioDetection(status));
                return true;
            }

            private void showAudioDetection(OpenCloseAttrBean.Status status) {
                dismissWaitingDialog();
                // Any status other than Close counts as enabled.
                if (status == OpenCloseAttrBean.Status.Close) { // 如果当前为关闭状态
                    audioDetectionEnabled = false; // 更新标志为未开启
                } else {
                    audioDetectionEnabled = true; // 更新标志为已开启
                }
                // 更新文本视图内容以反映新状态
                wakeStateText.setText(audioDetectionEnabled ? "已开启" : "已关闭");
            }
        });


        findViewById(R.id.wake_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast describes the request, not the result; the result is shown later by
                // updateAudioDetection.
                ToastUtils.showMessage(audioDetectionEnabled ? "关闭使能" : "打开使能");
                // Sends the negation of the local flag, so the flag must already match the device;
                // the startup query sets it that way.
                ControllerManager.getInstance().getHeadsetInfo().setAudioDetection(!audioDetectionEnabled, new EmptyHeadsetInfoCtrlListener() {
                    @Override
                    public boolean onSetAudioDetection(String deviceMac, boolean success) {
                        runOnUiThread(() -> updateAudioDetection(success));
                        return true;
                    }

                    private void updateAudioDetection(boolean success) {
                        dismissWaitingDialog();
                        if (success) {
                            // Flipping gives the value requested at click time, since that request
                            // was the negation of this flag.
                            audioDetectionEnabled = !audioDetectionEnabled;
                            wakeStateText.setText(audioDetectionEnabled ? "已开启" : "已关闭");
                        } else {
                            ToastUtils.showResMessage(R.string.settings_failed);
                        }
                    }
                });
            }
        });

        //点击发送workmode至耳机
        findViewById(R.id.send_workmode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedWorkMode is a list index, while the command carries that item's own id;
                // for example, position 11 sends modeId 12, 语音唤醒测试.
                ToastUtils.showMessage("发送命令：" + testItems.get(selectedWorkMode).getName());
                ControllerManager.getInstance().getDebugInfo().setWorkMode(testItems.get(selectedWorkMode).getModeId(),
                        new EmptyDebugInfoCtrlListener() {
                            @Override
                            public boolean onWorkModeResult(String s, boolean success, int modeId) {
                                runOnUiThread(() -> showWorkModeResult(success, modeId));
                                return true;
                            }

                            private void showWorkModeResult(boolean success, int modeId) {
                                ToastUtils.showMessage("Workmode 设置" +
                                        (success ? "成功" + (modeId > 0 ? " " + testItems.get(modeId - 1).getName() : "") : "失败"));
                            }
                        });
            }
        });

        //点击开启语音唤醒
        findViewById(R.id.send_wakeup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with wake_btn, the toast shows the request; wakeUpEnabled changes only in
                // updateWakeUp.
                ToastUtils.showMessage(wakeUpEnabled ? "关闭使能" : "打开使能");
                ControllerManager.getInstance().getDebugInfo().setWakeUp(!wakeUpEnabled, new EmptyDebugInfoCtrlListener() {
                    @Override
                    public boolean onWakeUpSet(String deviceMac, int status) {
                        runOnUiThread(() -> updateWakeUp(status));
                        return false;
                    }

                    @Override
                    public boolean onWakeUpNotify(String s, int cmd) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // The first sighting of an id stores 1 and later ones add 1. For
                                // example, three notifies with cmd 104 leave 104 -> 3, and the
                                // play view shows 3.
                                if (wakeCounts.containsKey(cmd)) {
                                    AppLogger.logVerbose("AresTestActivity", cmd + "   已经唤醒：" + wakeCounts.get(cmd) + "   +1");
                                    wakeCounts.put(cmd, wakeCounts.get(cmd) + 1);
                                } else {
                                    wakeCounts.put(cmd, 1);
                                    AppLogger.logVerbose("AresTestActivity", cmd + "   第一次唤醒：" + wakeCounts.get(cmd));
                                }
                                refreshWakeCounts();
                            }
                        });
                        return false;
                    }

                    private void updateWakeUp(int status) {
                        // Only status 0 is treated as success. Any other status leaves the flag
                        // unchanged, so the next click requests the same change again.
                        if (status == 0) {
                            wakeUpEnabled = !wakeUpEnabled;// 切换状态
                            // 根据回调结果更新UI
                            ToastUtils.showMessage(wakeUpEnabled ? "打开使能" : "关闭使能");
                        }
                    }
                });
            }
        });


        findViewById(R.id.offline_log_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ControllerManager.getInstance().getDebugInfo().getOfflineLogStatus(new EmptyDebugInfoCtrlListener() {
                    @Override
                    public boolean onGetOfflineLogStatus(String offlineIdentify, String status) {
                        runOnUiThread(() -> showOfflineLogStatus(status));
                        return false;
                    }

                    private void showOfflineLogStatus(String status) {
                        // A status string containing "left" fills the left label and any other
                        // string fills the right one, so each reply updates exactly one side.
                        if (status.contains("left")) {
                            ((TextView) findViewById(R.id.offline_log_status_left)).setText(status);
                        } else {
                            ((TextView) findViewById(R.id.offline_log_status_right)).setText(status);
                        }
                    }
                });
            }
        });

        // 打开离线日志
        findViewById(R.id.offline_log_open_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 打开应用离线日志
                ControllerManager.getInstance().getDebugInfo().switchOfflineLog(1);
            }
        });
        findViewById(R.id.offline_log_open_bes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 打开蓝牙芯片离线日志
                ControllerManager.getInstance().getDebugInfo().switchOfflineLog(2);
            }
        });
        findViewById(R.id.offline_log_open_app_bes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 打开应用和蓝牙芯片离线日志
                ControllerManager.getInstance().getDebugInfo().switchOfflineLog(3);
            }
        });
        // 关闭离线日志
        findViewById(R.id.offline_log_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭离线日志
                ControllerManager.getInstance().getDebugInfo().switchOfflineLog(0);
            }
        });
        // 开始下载离线日志
        findViewById(R.id.offline_log_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download needs the connected headset to pick a side; with no headset a toast
                // is shown and nothing is sent.
                HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
                if (headset == null) {
                    showDownloadDisconnected("耳机已经断开");
                    return;
                }
                MasterSlaveType type = headset.getMasterSlave();
                // The first argument is true when the headset reports MasterSlaveType.Left. The
                // second argument true starts the download; the cancel button makes the same call
                // with false.
                ControllerManager.getInstance().getDebugInfo().downloadOfflineLog(MasterSlaveType.Left == type, true, new EmptyDebugInfoCtrlListener() {
                    @Override
                    public boolean onOfflineLogDownload(String deviceMac, String filePath) {
                        runOnUiThread(() -> showDownloadedLog(filePath));
                        return true;
                    }

                    // Shares the downloaded file through the system chooser if it exists on disk.
                    // Otherwise it only logs and shows no toast, unlike the export path.
                    private void showDownloadedLog(String path) {
                        File file = new File(path);
                        if (file.exists()) {
                            // 弹出分享选择框
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            Uri uri = FileUtils.getUriForFile(AresTestActivity.this, file);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.setType("*/*"); // 设置为您需要分享的文件类型，例如"image/*"表示图片
                            startActivity(Intent.createChooser(intent, AndroidUtil.getString(R.string.sharing) + "："));
                        } else {
                            AppLogger.logVerbose("AresTestActivity", "导出失败");
                        }
                    }
                });
            }
        });
        // 取消下载离线日志
        findViewById(R.id.offline_log_download_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
                if (headset == null) {
                    showDownloadDisconnectedCancel("耳机已经断开");
                    return;
                }
                MasterSlaveType type = headset.getMasterSlave();
                // Cancelling reuses downloadOfflineLog with false and an empty listener, so no
                // result is shown.
                ControllerManager.getInstance().getDebugInfo().downloadOfflineLog(MasterSlaveType.Left == type, false, new EmptyDebugInfoCtrlListener());
            }
        });

        /// 降噪模式控制
        ancSpinner = findViewById(R.id.spinner_anc);
        // buildAncItems puts the -1 placeholder first, so the spinner's initial selection sends
        // nothing to the device.
        ancItems = buildAncItems();
        ArrayAdapter<AncTestMode> ancAdapter = new ArrayAdapter<>(this, R.layout.item_for_custom_spinner, ancItems);
        ancSpinner.setAdapter(ancAdapter);
        ancSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AncTestMode ancTestMode = ancItems.get(position);
                int modeId = ancTestMode.getModeId();
                // Skips the placeholder, including the initial position-0 callback Android makes
                // when the spinner is laid out.
                if (modeId == -1) {
                    return;
                }
                ToastUtils.showMessage(ancTestMode.getName());
                // Passes the selected item's modeId unchanged, together with true.
                ControllerManager.getInstance().getDevice().setAnc(modeId, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Registered under the key AresTestActivity. The callback only logs the current ANC type
        // on the UI thread and does not move the spinner.
        HeadsetManager.getInstance().addAncListener("AresTestActivity", new OnCompleteListener<AncEntity>() {
            @Override
            public void onResult(AncEntity ancEntity) {
                if (ancEntity == null) {
                    return;
                }
                ANCType ancType = ancEntity.getCurrentAncType();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ancType != null) {
                            switch (ancType) {
                                case Close:
                                    ///降噪关闭
                                    AppLogger.logVerbose("AresTestActivity", "降噪关闭");
                                    break;
                                case Transparent:
                                    ///通透开
                                    AppLogger.logVerbose("AresTestActivity", "通透模式");
                                    break;
                                case NoiseReduction:
                                    ///降噪开
                                    AppLogger.logVerbose("AresTestActivity", "降噪模式");
                                    break;
                            }
                        }
                    }
                });
            }
        });


        // VPU算法模块阈值控制
        vpuDbSpinner = findViewById(R.id.spinner_vpu_db);
        vpuDbItems = buildVpuDbItems();
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.item_for_custom_spinner, vpuDbItems);
        vpuDbSpinner.setAdapter(spinnerArrayAdapter);
        // 设置默认选中值为27db
        int vpuDb = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_CALL_TRANS_VPU_DB", 27); // 获取保存的值
        // The stored dB becomes a list index by subtracting 25, so the default 27 selects index 2,
        // "Vpu: 27 db". The stored value has to stay within 25 to 35, the range the 11-entry list
        // covers.
        vpuDbSpinner.setSelection(vpuDb - 25);
        // setSelection runs before this listener is attached, so the first callback after layout
        // writes back the value that was already stored.
        vpuDbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 更新阈值设置
                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_CALL_TRANS_VPU_DB", position + 25);
                // The inverse mapping stores position + 25, so position 8 saves 33; the log reads
                // the value back to show what was persisted.
                AppLogger.logDebug("AresTestActivity", "修改VPU算法阈值 index =" + position + "  vpuDb = " + SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_CALL_TRANS_VPU_DB", 27));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // VPU降噪开关
        vpuSwitch = findViewById(R.id.vpu_switch);
        // 获取当前状态并设置开关状态
        boolean vpuEnabled = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_CALL_TRANS_VPU_ENABLE", true); // 默认启用降噪
        // Defaults to enabled when the key has never been stored.
        vpuSwitch.setChecked(vpuEnabled);
        // 设置开关监听器
        vpuSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_CALL_TRANS_VPU_ENABLE", isChecked);
            // Reads the flag back after storing it, so the toast reflects the persisted value
            // rather than the toggle state alone.
            boolean vpuDenoisingSet = SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_CALL_TRANS_VPU_ENABLE", true);
            ToastUtils.showMessage("VPU降噪已" + (vpuDenoisingSet ? "开启" : "关闭"));
        });

        findViewById(R.id.denoised_file_export_btn).setOnClickListener(view -> {
            // Zipping runs on the shared background executor; the handler brings the result back
            // to the main thread.
            BackgroundExecutor.executor.execute(this::doExportDenoisedFile);
        });

        // One manager instance is shared by the start and stop buttons for this screen's lifetime.
        MouthReplacementManager mouthReplacementManager = new MouthReplacementManager();
        findViewById(R.id.test_send_start).setOnClickListener(view -> {
            // Plays test.pcm from the log/pcm-channel folder under the app storage directory, the
            // same folder that doExportDenoisedFile zips.
            mouthReplacementManager.playMicFile(StoragePaths.getInstance().getStorageDir() + "log/pcm-channel/test.pcm");
        });
        findViewById(R.id.test_send_stop).setOnClickListener(view -> {
            mouthReplacementManager.stopSend();
            mouthReplacementManager.stopSend();
        });


        //电话部分
        findViewById(R.id.test_call_dialog_btn).setOnClickListener(view -> {
            EditText phoneNumInput = findViewById(R.id.test_call_dialog_phone_num);
            String phoneNum = phoneNumInput.getText().toString();
            // Empty input is ignored; otherwise the text goes to callDialog unchanged.
            if (!TextUtils.isEmpty(phoneNum)) {
                ControllerManager.getInstance().getCommunication().callDialog(phoneNum);
            }
        });

        findViewById(R.id.test_call_dialog_single_btn).setOnClickListener(view -> {
            EditText phoneNumInput = findViewById(R.id.test_call_dialog_phone_num_single);
            String phoneNum = phoneNumInput.getText().toString();
            if (!TextUtils.isEmpty(phoneNum)) {
                // Same as the button above but reads the second input field and calls
                // callDialogSingleNum.
                ControllerManager.getInstance().getCommunication().callDialogSingleNum(phoneNum);
            }
        });

        findViewById(R.id.test_reject_dialog_btn).setOnClickListener(view -> {
            // Takes no input and asks for no confirmation.
            ControllerManager.getInstance().getCommunication().rejectDialog();
        });
    }


    /**
     * Used when the download button finds no connected headset; it only shows the message as a
     * toast.
     */
    private void showDownloadDisconnected(String message) {
        showToastMessage(message);
    }

    /**
     * Used when the cancel button finds no connected headset; it only shows the message as a
     * toast.
     */
    private void showDownloadDisconnectedCancel(String message) {
        showToastMessage(message);
    }

    /**
     * Rewrites every counter view from the whole map on each notify rather than only the changed
     * key. Each command id in a case has its own view, for example 104 to play and 102 to pause;
     * ids with no case are counted but not shown.
     */
    public void refreshWakeCounts() {
        // 遍历 Map，更新 UI 上对应命令的唤醒次数
        for (Integer cmd : wakeCounts.keySet()) {
            switch (cmd) {
                case 104:
                    ((TextView) findViewById(R.id.play)).setText("" + String.valueOf(wakeCounts.get(cmd)));
                    break;
                case 102:
                    ((TextView) findViewById(R.id.pause)).setText("" + String.valueOf(wakeCounts.get(cmd)));
                    break;
                case 112:
                    ((TextView) findViewById(R.id.prev)).setText("" + String.valueOf(wakeCounts.get(cmd)));
                    break;
                case 113:
                    ((TextView) findViewById(R.id.next)).setText("" + String.valueOf(wakeCounts.get(cmd)));
                    break;
                case 105:
                    ((TextView) findViewById(R.id.volu_up)).setText("" + String.valueOf(wakeCounts.get(cmd)));
                    break;
                case 106:
                    ((TextView) findViewById(R.id.volu_down)).setText("" + String.valueOf(wakeCounts.get(cmd)));
                    break;
                case 107:
                    ((TextView) findViewById(R.id.record_start)).setText("" + String.valueOf(wakeCounts.get(cmd)));
                    break;
                case 108:
                    ((TextView) findViewById(R.id.record_stop)).setText("" + String.valueOf(wakeCounts.get(cmd)));
                    break;
                case 100:
                    ((TextView) findViewById(R.id.hello_wan)).setText("" + String.valueOf(wakeCounts.get(cmd)));
                    break;
                case 114:
                    ((TextView) findViewById(R.id.accept)).setText("" + String.valueOf(wakeCounts.get(cmd)));
                    break;
                case 115:
                    ((TextView) findViewById(R.id.hangup)).setText("" + String.valueOf(wakeCounts.get(cmd)));
                    break;
                case 103:
                    ((TextView) findViewById(com.vl.sbc.R.id.stop)).setText("" + String.valueOf(wakeCounts.get(cmd)));
                    break;
            }
        }
    }

    /**
     * Position 0 is the -1 placeholder, and mode ids 1 to 13 follow in order. The spinner listener
     * sends the item's id, not its list index.
     */
    public final List<AncTestMode> buildAncItems() {
        List<AncTestMode> ancTestModes = new ArrayList<>();
        ancTestModes.add(AncTestMode.builder()
                .setModeId(-1)
                .setName("请选择降噪模式")
                .build());
        ancTestModes.add(AncTestMode.builder()
                .setModeId(1)
                .setName("强降噪")
                .build());
        ancTestModes.add(AncTestMode.builder()
                .setModeId(2)
                .setName("完全通透")
                .build());
        ancTestModes.add(AncTestMode.builder()
                .setModeId(3)
                .setName("关闭")
                .build());
        ancTestModes.add(AncTestMode.builder()
                .setModeId(4)
                .setName("弱降噪")
                .build());
        ancTestModes.add(AncTestMode.builder()
                .setModeId(5)
                .setName("中降噪")
                .build());
        ancTestModes.add(AncTestMode.builder()
                .setModeId(6)
                .setName("人声通透")
                .build());
        ancTestModes.add(AncTestMode.builder()
                .setModeId(7)
                .setName("模式1")
                .build());
        ancTestModes.add(AncTestMode.builder()
                .setModeId(8)
                .setName("模式2")
                .build());
        ancTestModes.add(AncTestMode.builder()
                .setModeId(9)
                .setName("模式3")
                .build());
        ancTestModes.add(AncTestMode.builder()
                .setModeId(10)
                .setName("模式4")
                .build());
        ancTestModes.add(AncTestMode.builder()
                .setModeId(11)
                .setName("模式5")
                .build());
        ancTestModes.add(AncTestMode.builder()
                .setModeId(12)
                .setName("自适应1")
                .build());
        ancTestModes.add(AncTestMode.builder()
                .setModeId(13)
                .setName("自适应2")
                .build());
        return ancTestModes;
    }

    /**
     * Index i labels 25 + i dB. onCreate converts between index and stored value with that offset,
     * so the list must keep starting at 25 with a step of 1.
     */
    public final List<String> buildVpuDbItems() {
        List<String> vpuDbs = new ArrayList<>();
        vpuDbs.add("Vpu: 25 db");
        vpuDbs.add("Vpu: 26 db");
        vpuDbs.add("Vpu: 27 db");
        vpuDbs.add("Vpu: 28 db");
        vpuDbs.add("Vpu: 29 db");
        vpuDbs.add("Vpu: 30 db");
        vpuDbs.add("Vpu: 31 db");
        vpuDbs.add("Vpu: 32 db");
        vpuDbs.add("Vpu: 33 db");
        vpuDbs.add("Vpu: 34 db");
        vpuDbs.add("Vpu: 35 db");
        return vpuDbs;
    }

    /**
     * Runs on a background thread. It sends what 1 before zipping so the waiting dialog appears,
     * then what 2 with the returned path.
     */
    private void doExportDenoisedFile() {
        try {
            handler.sendEmptyMessage(1);
            // zipDenoisedFiles compresses the log/pcm-channel folder under the storage directory
            // and returns the zip path; an IOException jumps to the catch.
            String filePath = DeleteCountdownListener.zipDenoisedFiles(StoragePaths.getInstance().getStorageDir() + "log/pcm-channel/");
            AppLogger.logDebug("AresTestActivity", "导出通话翻译降噪压缩文件路径：" + filePath);
            handler.sendMessage(handler.obtainMessage(2, filePath));
        } catch (IOException e) {
            AppLogger.logError("AresTestActivity", "导出通话翻译降噪文件失败：" + e.getMessage());
            // Still sends what 2 so the waiting dialog is dismissed even when zipping fails.
            handler.sendMessage(handler.obtainMessage(2, ""));
        }
    }
}
