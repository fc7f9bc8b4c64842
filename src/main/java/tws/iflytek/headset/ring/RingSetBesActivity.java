/*
 * Lets the user pick a voice-prompt package for the connected earbuds, download its .bin file if
 * needed, and send it to the headset. The ring list comes from the headset entity or, when that
 * list is empty, from the server, and the adapter shows it with a checked mark on the active ring.
 * A click stores the choice in selectedRing, then either downloads the file or goes straight to
 * the firmware check. onFirmwareUpdateResult starts the transfer, and otaListener reports progress
 * and the final result. selectedRing is the state these steps share, and every path that ends the
 * attempt sets it back to null.
 */
package tws.iflytek.headset.ring;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritia.bluetooth.listener.OnOTAListener;
import com.garritia.third.bes.ota.BesOtaTool;

import analytics.OpCodeManager;
import app.call.HeadsetCallManager;
import app.home2.ClickFilter;
import app.net.ResponseCallback2;
import app.ota.OtaManager;
import app.ringlist.RingSelectAdapter;
import download.DownloadListener;
import download.Downloader;
import log.AppLogger;
import log.StoragePaths;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtil;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.RingBesResponse;
import tws.retrofit.bean.responsebody.RingEntity;

/**
 * Hosts the list and the download and transfer listeners, and overrides result callbacks declared
 * in RingBaseActivity.
 */
public class RingSetBesActivity extends RingBaseActivity implements View.OnClickListener {
    public RecyclerView listView;
    public RingSelectAdapter adapter;
    public List<RingEntity> ringList;
    /**
     * The ring whose switch is in progress, or null when none is. It is set on click and cleared
     * on failure, on success, when firmware is pending and when the file name is rejected.
     */
    public RingEntity selectedRing;
    public Downloader downloader;
    /**
     * Built in onCreate as the storage dir plus "ring". Downloads go here, and isInRingDir checks
     * file names against it.
     */
    public String ringDirPath;
    /**
     * Transfer callbacks passed to startUpdate2. The UI work is posted with runOnUiThread because
     * dialogs and adapter refreshes must run on the main thread.
     */
    public OnOTAListener otaListener = new OnOTAListener() {

        @Override
        public void onUpdateHeardSetFailed(Throwable throwable) {
            AppLogger.logVerbose("RingSetActivity", "语音包切换你失败:" + throwable.getLocalizedMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When the activity is finishing, the dialog, toast and exitUpdate2 call are
                    // all skipped.
                    if (!isFinishing()) {
                        dismissWaitingDialog();
                        selectedRing = null;
                        ToastUtil.showMessage("切换失败");
                        OtaManager.getInstance().exitUpdate2();
                    }

                }
            });
        }

        @Override
        public void onUpdateHeardSetProgress(int progress, int percent) {
            AppLogger.logVerbose("RingSetActivity", "语音包传输进度：" + progress);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showWaitingDialogDefault("语音包传输中：" + progress + "%");
                }
            });
        }

        @Override
        public void onUpdateHeardSetStart() {
            AppLogger.logVerbose("RingSetActivity", "开始传输语音包");
        }

        @Override
        public void onUpdateHeardSetSuccess(int i) {
            // A destroyed activity gets no UI update. The check runs before posting, and the
            // runnable does not repeat it.
            if (isDestroyed()) {
                return;
            }
            AppLogger.logVerbose("RingSetActivity", "语音包切换成功");

            // 更新页面
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    // Moves the checkmark to the ring that matches selectedRing by prompt_id and
                    // unchecks all the others. For example, picking prompt_id 4 leaves only that
                    // entry checked.
                    if (selectedRing != null) {
                        for (RingEntity ring : ringList) {
                            if (ring.getPrompt_id() == (selectedRing.getPrompt_id())) {
                                ring.setChecked(true);
                            } else {
                                ring.setChecked(false);
                            }
                        }
                    }
                    selectedRing = null;
                    adapter.notifyDataSetChanged();
                    // After a success, exitUpdate2 is called just as it is after a failure, so
                    // both outcomes end the update through the same call.
                    OtaManager.getInstance().exitUpdate2();
                }
            });
        }


        @Override
        public void onUpdateHeardSetWithConnectMac(String mac) {
            AppLogger.logVerbose("RingSetActivity", "连接的耳机：" + mac);
        }
    };

    /**
     * Receives the result of downloader.download from the click handler.
     */
    public DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStartDownload() {
            AppLogger.logVerbose("RingSetActivity", "开始下载");
        }

        @Override
        public void onFail(Throwable ex) {
            AppLogger.logVerbose("RingSetActivity", "下载失败：" + ex.getLocalizedMessage());
            // Ends the attempt: the waiting dialog closes and selectedRing is cleared, so a later
            // finish callback is ignored.
            dismissWaitingDialog();
            selectedRing = null;
            ToastUtil.showMessage("切换失败");
        }

        public void onNeedUpdate(boolean isNeedUpdate) {
        }

        @Override
        public void onFinishDownload(File file) {
            AppLogger.logVerbose("RingSetActivity", "下载完成：" + (file != null ? file.getPath() : ""));
            // Acts only when the finished file matches the current choice. For an en_name of
            // "rock" the file must be "rock.bin", so a file left from an earlier or abandoned
            // choice does nothing.
            if (selectedRing == null || file == null || !file.getName().equals(selectedRing.getEn_name() + ".bin")) {
                return;
            }
            // The path is stored before saveHeadset. A later click on the same ring then finds an
            // existing file through getFilePath and skips the download.
            selectedRing.setFilePath(file.getPath());
            HeadsetManager.getInstance().saveHeadset();
            // A transfer may start only when the update state is NONE, FAILED or SUCCESS. Any
            // other state shows the "try later" message. Both earbuds must also be online.
            if (OtaManager.getInstance().getUpdateState() == BesOtaTool.UpdateState.UPSTATE_NONE || OtaManager.getInstance().getUpdateState() == BesOtaTool.UpdateState.UPSTATE_FAILED || OtaManager.getInstance().getUpdateState() == BesOtaTool.UpdateState.UPSTATE_SUCCESS) {
                if (HeadsetManager.getInstance().getHeadset() != null) {
                    if (HeadsetManager.getInstance().getHeadset().isLeftOnline() && HeadsetManager.getInstance().getHeadset().isRightOnline()) {
                        checkFirmwareUpdate();
                    } else {
                        ToastUtil.showMessage(AndroidUtil.getString(R.string.t_plz_put_both_earbuds_in_case));
                    }
                } else {
                    ToastUtil.showMessage(AndroidUtil.getString(R.string.headset_error));
                }
            } else {
                ToastUtil.showMessage(AndroidUtil.getString(R.string.transferring_try_later));
            }

        }

        @Override
        public void onProgress(int progress) {
            AppLogger.logVerbose("RingSetActivity", "下载进度：" + progress);
        }
    };

    @Override
    public void onFirmwareUpdateResult(boolean need_update) {
        if (need_update) {
            AppLogger.logVerbose("RingSetActivity", "有固件待重启，不处理语音包升级");
            ToastUtil.showMessage("正在等待升级固件，请稍后再试");
            selectedRing = null;
        } else {
            if (selectedRing != null) {
                AppLogger.logVerbose("RingSetActivity", "无待升级固件，处理语音包切换");
                showWaitingDialogDefault(AndroidUtil.getString(R.string.please_wait));
                OtaManager.getInstance().startUpdate2(this, selectedRing.getFilePath(), 2, otaListener);
            }

        }

    }

    @Override
    public boolean isWaitingDialogCancelable() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text "ring" is appended as is, with no separator added.
        ringDirPath = StoragePaths.getInstance().getStorageDir() + "ring";
        setContentView(R.layout.ring_bes_layout);
        findViewById(R.id.back).setOnClickListener(this);
        contentView = findViewById(R.id.rootview);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText(R.string.sound_style_set_title);
        downloader = new Downloader(downloadListener);

        listView = findViewById(R.id.listview);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Reuses the headset entity's own ring list when it has entries. Otherwise it starts with
        // an empty list, and that empty list is what triggers the server fetch below.
        HeadsetEntity headsetEntity = HeadsetManager.getInstance().getHeadset();
        if (headsetEntity != null) {
            List<RingEntity> temp = headsetEntity.getRingEntityList();
            if (temp != null && !temp.isEmpty()) {
                ringList = temp;
            } else {
                ringList = new ArrayList<>();
            }
        } else {
            ringList = new ArrayList<>();
        }
        // 从服务器获取最新的语言列表
        if (ringList.isEmpty()) {
            loadRingList();
            // 显示加载
            showWaitingDialogDefault("");
        }
        // The adapter keeps this ringList reference. Later refreshes change the list in place and
        // then call notifyDataSetChanged.
        adapter = new RingSelectAdapter(ringList, this, new RingSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RingEntity entity) {
                // Rapid repeat clicks are dropped.
                if (!ClickFilter.acceptClick()) {
                    return;
                }
                if (entity != null) {
                    AppLogger.logVerbose("RingSetActivity", "点击：" + entity.toString());
                    boolean isDownload = false;
                    // The ring counts as downloaded only when it has a non-empty stored path and
                    // that file still exists.
                    if (!TextUtils.isEmpty(entity.getFilePath())) {
                        File bin = new File(entity.getFilePath());
                        isDownload = bin.exists();
                    }
                    // The choice is recorded before any branch, so the download and firmware-check
                    // paths can both read it.
                    selectedRing = entity;
                    if (isDownload) {
                        AppLogger.logVerbose("RingSetActivity", "语言包已经下载，直接开始切换");
                        // While a call dialog is active, a downloaded package is not sent and a
                        // "call later" message is shown instead. The download path does not check
                        // this.
                        if (!HeadsetCallManager.getInstance().isDialogActive()) {
                            if (OtaManager.getInstance().getUpdateState() == BesOtaTool.UpdateState.UPSTATE_NONE || OtaManager.getInstance().getUpdateState() == BesOtaTool.UpdateState.UPSTATE_FAILED || OtaManager.getInstance().getUpdateState() == BesOtaTool.UpdateState.UPSTATE_SUCCESS) {
                                if (HeadsetManager.getInstance().getHeadset() != null) {
                                    if (HeadsetManager.getInstance().getHeadset().isLeftOnline() && HeadsetManager.getInstance().getHeadset().isRightOnline()) {
                                        checkFirmwareUpdate();
                                    } else {
                                        ToastUtil.showMessage(AndroidUtil.getString(R.string.t_plz_put_both_earbuds_in_case));
                                    }
                                } else {
                                    ToastUtil.showMessage(AndroidUtil.getString(R.string.headset_error));
                                }
                            } else {
                                ToastUtil.showMessage(AndroidUtil.getString(R.string.transferring_try_later));
                            }
                        } else {
                            ToastUtil.showMessage(AndroidUtil.getString(R.string.calling_later));
                        }
                    } else {
                        AppLogger.logVerbose("RingSetActivity", "语言包需要下载");
                        String fileName = entity.getEn_name() + ".bin";
                        // The name built from en_name must resolve inside ringDirPath. For
                        // example, "a.bin" passes, while a name containing "../" that resolves
                        // outside the directory is rejected and the choice is cleared.
                        if (isInRingDir(fileName)) {
                            downloader.download(entity.getUrl(), ringDirPath, fileName);
                        } else {
                            AppLogger.logVerbose("RingSetActivity", "文件名无效：" + fileName);
                            selectedRing = null;
                            ToastUtil.showMessage("切换失败");
                        }
                    }
                    // The analytics event records the clicked prompt_id for every non-null click,
                    // whatever the outcome.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("result", entity.getPrompt_id() + "");
                    OpCodeManager.getInstance().onEvent("A0300", map);
                }
            }
        });
        listView.setAdapter(adapter);
        // 获取提示音的当前设置
        requestRing();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Drops this activity's reference to the transfer listener after the back action.
        otaListener = null;
    }

    /**
     * Resolves both paths to canonical form so that ".." segments and symbolic links are resolved
     * before comparing. Adding the separator to the prefix check stops a sibling directory such as
     * "ringX" from passing as being inside "ring". An IOException counts as outside.
     */
    private boolean isInRingDir(String fileName) {
        try {
            File base = new File(ringDirPath).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        if (!ClickFilter.acceptClick()) {
            AppLogger.logDebug("RingSetActivity", "click so fast, slow down");
            return;
        }
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * 加载铃声列表
     */
    public final void loadRingList() {
        // Without a list there is nothing to show, so onError dismisses the dialog, closes the
        // screen and shows the server message.
        RequestUtils.getRingBes(this, new ResponseCallback2<RingBesResponse>(this, false) {
            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                super.onError(e, errorCode, errorMsg);
                dismissWaitingDialog();
                finish();
                ToastUtil.showMessage(errorMsg);
            }

            @Override
            public void onSuccess(RingBesResponse result) {
                super.onSuccess(result);
                dismissWaitingDialog();
                HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
                if (headset != null) {
                    // The fetched list is stored on the headset entity and also copied into
                    // ringList in place, so the adapter's reference stays valid.
                    headset.setRingEntityList(result.getInfo_list());
                }
                ringList.clear();
                ringList.addAll(result.getInfo_list());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRingResult(boolean success, boolean ring, int ringId) {
        AppLogger.logDebug("RingSetActivity", "getRing: success = [" + success + "], ring = [" + ring + "], ringType = [" + ringId + "]");
        // If the current setting cannot be read, a toast is shown and the screen is left through
        // onBackPressed, which also clears otaListener.
        if (!success) {
            ToastUtil.showMessage(AndroidUtil.getString(R.string.try_again_later));
            onBackPressed();
            return;
        }
        // Checks only the entry whose prompt_id equals ringId. If no entry matches, every entry
        // ends up unchecked. An empty list skips the refresh.
        if (ringList != null && ringList.size() > 0) {
            for (RingEntity entity : ringList) {
                if (entity.getPrompt_id() == ringId) {
                    entity.setChecked(true);
                } else {
                    entity.setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
