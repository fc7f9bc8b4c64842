/*
 * Shows a server-supplied list of headset prompt tones and installs the chosen one by sending its
 * .bin file to the earbuds through OtaManager, downloading the file first if needed. loadRingList
 * fills ringList and then queries the device, whose reply in onRingResult marks the active tone. A
 * tap starts the transfer at once when the tone's file already exists locally; otherwise the file
 * is downloaded and the transfer starts from onFinishDownload. selectedRing links these steps: it
 * is set on each tap and cleared when a download fails or a transfer reports success or failure. A
 * 30-second timer guards the start of each transfer and is cancelled by the first progress report
 * or by either outcome. AssistantManager wakeup stays forbidden while the screen exists.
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

import download.DownloadListener;

import download.Downloader;

import app.net.ResponseCallback2;

import app.ringlist.RingSelectAdapter;

import app.ota.OtaManager;

import app.call.HeadsetCallManager;

import analytics.OpCodeManager;

import app.home2.ClickFilter;

import log.AppLogger;

import log.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tws.iflytek.headset.R;
import tws.iflytek.headset.detail.ai.manager.AssistantManager;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ConnectionManager;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.RingBesResponse;
import tws.retrofit.bean.responsebody.RingEntity;

/**
 * 提示音选择
 */
public class RingSetAresActivity extends RingBaseActivity implements View.OnClickListener {

    public RecyclerView recyclerView;
    public RingSelectAdapter adapter;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced; the
     * adapter shows the changes only after notifyDataSetChanged.
     */
    public List<RingEntity> ringList; // 提示音列表

    /**
     * Target directory for downloaded tone files, built in onCreate from the storage directory
     * string with ring appended.
     */
    public String ringDir;

    @Override
    public void onRingResult(boolean success, boolean ring, int ringType) {
        AppLogger.logDebug("RingSetAresActivity", "getRing: success = [" + success + "], ring = [" + ring + "], ringType = [" + ringType + "]");
        if (!success) {
            ToastUtils.showMessage(AndroidUtil.getString(R.string.try_again_later));
            onBackPressed();
            return;
        }

        // Entries are matched by prompt_id, so a ringType of 3, for example, checks only the entry
        // whose prompt_id is 3 and unchecks all the rest; if no entry matches, none is checked.
        if (ringList != null && ringList.size() > 0) {
            for (RingEntity model : ringList) {
                AppLogger.logDebug("RingSetAresActivity", "run: " + model.getPrompt_id());
                if (model.getPrompt_id() == ringType) {
                    model.setChecked(true);
                } else {
                    model.setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        boolean click = ClickFilter.acceptClick();
        if (!click) {
            AppLogger.logDebug("RingSetAresActivity", "click so fast, slow down");
            return;
        }

        switch (v.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    // 当前选中的语音包
    public RingEntity selectedRing;

    /**
     * Created once in onCreate with downloadListener, so every download reports to that single
     * listener.
     */
    public Downloader downloader;

    /**
     * 下载需要的回调
     */
    public DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStartDownload() {
            AppLogger.logVerbose("RingSetAresActivity", "开始下载");
        }

        public void onCheckUpdate(boolean isNeedUpdate) {
        }

        @Override
        public void onFinishDownload(File file) {
            AppLogger.logVerbose("RingSetAresActivity", "下载完成：" + (file != null ? file.getPath() : ""));
            // The finished file is matched to an entry by name, because selectedRing may have
            // moved to another entry after this download began; if no name matches, the current
            // selection is assumed.
            RingEntity downloadedRing = selectedRing;
            for (RingEntity model : ringList) {
                if (ringFileName(model).equals(file.getName())) {
                    downloadedRing = model;
                }
            }
            // Recording the path lets a later tap on this entry find the file on disk and skip the
            // download; the headset data is then saved.
            downloadedRing.setFilePath(file.getPath());
            HeadsetManager.getInstance().saveHeadset();
            // A file that belongs to an entry no longer selected is kept but not transferred.
            if (downloadedRing != selectedRing) {
                return;
            }

            // A transfer may start only when the OTA state is NONE, FAILED or SUCCESS; any other
            // state means a transfer is already under way.
            if (OtaManager.getInstance().getUpdateState() != BesOtaTool.UpdateState.UPSTATE_NONE && OtaManager.getInstance().getUpdateState() != BesOtaTool.UpdateState.UPSTATE_FAILED && OtaManager.getInstance().getUpdateState() != BesOtaTool.UpdateState.UPSTATE_SUCCESS) {
                ToastUtils.showMessage(AndroidUtil.getString(R.string.transferring_try_later));
                return;
            } else {
                if (HeadsetManager.getInstance().getHeadset() != null) {
                    if (HeadsetManager.getInstance().getHeadset().isLeftOnline() && HeadsetManager.getInstance().getHeadset().isRightOnline()) {
                        showWaitingDialogDefault(AndroidUtil.getString(R.string.please_wait));
                        // Both earbuds must be online; postTimeout then arms the 30-second guard,
                        // which ends the attempt unless progress or an outcome arrives first.
                        OtaManager.getInstance().startUpdate2(RingSetAresActivity.this, selectedRing.getFilePath(), 2, otaListener);
                        postTimeout();
                    } else {// 单耳仓内
                        ToastUtils.showMessage(AndroidUtil.getString(R.string.t_plz_put_both_earbuds_in_case));
                    }

                } else {
                    ToastUtils.showMessage(AndroidUtil.getString(R.string.headset_error));
                }
            }
        }

        @Override
        public void onProgress(int progress) {
            AppLogger.logVerbose("RingSetAresActivity", "下载进度：" + progress);
        }

        @Override
        public void onFail(Throwable e) {
            // A failed download drops the selection, so the user has to tap again to retry.
            AppLogger.logVerbose("RingSetAresActivity", "下载失败：" + e.getLocalizedMessage());
            // 关闭等待 Dialog
            dismissWaitingDialog();
            selectedRing = null;
            ToastUtils.showMessage("切换失败");
        }
    };

    public OnOTAListener otaListener = new OnOTAListener() {

        // 升级成功
        @Override
        public void onUpdateHeardSetSuccess(int i) {
            // Skipped once the activity is destroyed, since the dialog and the list belong to it.
            if (!isDestroyed()) {
                AppLogger.logVerbose("RingSetAresActivity", "语音包切换成功");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        if (selectedRing != null) {
                            for (RingEntity model : ringList) {
                                // Checks exactly the entry whose prompt_id was installed and
                                // unchecks every other entry.
                                model.setChecked(model.getPrompt_id() == selectedRing.getPrompt_id());
                            }
                        }
                        selectedRing = null;
                        adapter.notifyDataSetChanged();
                        contentView.removeCallbacks(timeoutRunnable);
                        // exitUpdate2 ends the transfer session before ConnectionManager is
                        // started again.
                        OtaManager.getInstance().exitUpdate2();
                        ConnectionManager.getInstance().start();
                    }
                });
            }
        }

        @Override
        public void onUpdateHeardSetStart() {
            AppLogger.logVerbose("RingSetAresActivity", "开始传输语音包");
        }

        @Override
        public void onUpdateHeardSetWithConnectMac(String mac) {
            AppLogger.logVerbose("RingSetAresActivity", "连接的耳机：" + mac);
        }

        // 升级失败
        @Override
        public void onUpdateHeardSetFailed(Throwable e) {
            AppLogger.logVerbose("RingSetAresActivity", "语音包切换你失败:" + e.getLocalizedMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The isFinishing check avoids touching the dialog while the screen is
                    // closing.
                    if (!isFinishing()) {
                        dismissWaitingDialog();
                        selectedRing = null;
                        ToastUtils.showMessage("切换失败");
                        OtaManager.getInstance().exitUpdate2();
                        contentView.removeCallbacks(timeoutRunnable);
                    }
                }
            });
        }

        // 升级进度
        @Override
        public void onUpdateHeardSetProgress(final int i, int total) {
            AppLogger.logVerbose("RingSetAresActivity", "语音包传输进度：" + i);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each progress report, for example 40, relabels the waiting dialog as 40% and
                    // cancels the timeout, so a slow transfer is not cut off once data is flowing.
                    RingSetAresActivity.this.showWaitingDialogDefault("语音包传输中：" + i + "%");
                    contentView.removeCallbacks(timeoutRunnable);
                }
            });
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The folder name is appended directly to the storage directory string.
        ringDir = StoragePaths.getInstance().getStorageDir() + "ring";
        this.setContentView(R.layout.ring_bes_layout);

        // 初始化 顶部
        this.findViewById(R.id.back).setOnClickListener(this);
        contentView = this.findViewById(R.id.rootview);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        TextView titleTV = (TextView) findViewById(R.id.base_title_name);
        titleTV.setText(R.string.sound_style_set_title);

        downloader = new Downloader(downloadListener);

        recyclerView = (RecyclerView) findViewById(R.id.listview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // ringList must exist before loadRingList runs, because its success callback clears and
        // refills it; the waiting dialog shown next is dismissed by either callback.
        ringList = new ArrayList<>();
        loadRingList();
        showWaitingDialogDefault("");
        adapter = new RingSelectAdapter(ringList, this, new RingSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RingEntity ringEntity) {
                if (!ClickFilter.acceptClick()) { // 点击过快，无效
                    return;
                }
                if (ringEntity != null) {
                    AppLogger.logVerbose("RingSetAresActivity", "点击：" + ringEntity.toString());
                    boolean exist = false;

                    // A stored path counts only if the file is still on disk; otherwise the tone
                    // is downloaded again.
                    if (!TextUtils.isEmpty(ringEntity.getFilePath())) {
                        File file = new File(ringEntity.getFilePath());
                        exist = file.exists();
                    }

                    // Set before either branch, so the download callback and the OTA listener both
                    // know which tone the user wants.
                    selectedRing = ringEntity;
                    if (exist) {
                        // 语音包已经下载，直接开始切换
                        AppLogger.logVerbose("RingSetAresActivity", "语言包已经下载，直接开始切换");

                        // No transfer is started while a call dialog is active.
                        if (HeadsetCallManager.getInstance().isDialogActive()) {
                            ToastUtils.showMessage(AndroidUtil.getString(R.string.calling_later));
                        } else {
                            if (OtaManager.getInstance().getUpdateState() != BesOtaTool.UpdateState.UPSTATE_NONE && OtaManager.getInstance().getUpdateState() != BesOtaTool.UpdateState.UPSTATE_FAILED && OtaManager.getInstance().getUpdateState() != BesOtaTool.UpdateState.UPSTATE_SUCCESS) {
                                ToastUtils.showMessage(AndroidUtil.getString(R.string.transferring_try_later));
                            } else {
                                if (HeadsetManager.getInstance().getHeadset() != null) {
                                    if (HeadsetManager.getInstance().getHeadset().isLeftOnline() && HeadsetManager.getInstance().getHeadset().isRightOnline()) {
                                        showWaitingDialogDefault(AndroidUtil.getString(R.string.please_wait));
                                        // Uses the same guards and start sequence as
                                        // onFinishDownload, applied here because no download is
                                        // needed.
                                        OtaManager.getInstance().startUpdate2(RingSetAresActivity.this, selectedRing.getFilePath(), 2, otaListener);
                                        postTimeout();
                                    } else {// 单耳仓内
                                        ToastUtils.showMessage(AndroidUtil.getString(R.string.t_plz_put_both_earbuds_in_case));
                                    }

                                } else {
                                    ToastUtils.showMessage(AndroidUtil.getString(R.string.headset_error));
                                }
                            }
                        }
                    } else {
                        AppLogger.logVerbose("RingSetAresActivity", "语言包需要下载");
                        // 开始下载
                        downloader.download(ringEntity.getUrl(), ringDir, ringFileName(ringEntity));
                    }

                    HashMap<String, Object> valueMap = new HashMap<String, Object>();
                    // The event records the tapped tone's prompt_id as text and is sent whether or
                    // not the switch actually starts.
                    valueMap.put("result", "" + selectedRing.getPrompt_id());
                    OpCodeManager.getInstance().onEvent("A0300", valueMap);

                }
            }
        });
        recyclerView.setAdapter(adapter);

        // Paired with onDestroy, which allows wakeup again and detaches otaListener from
        // OtaManager.
        AssistantManager.getInstance().setWakeupForbidden(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OtaManager.getInstance().removeListener2(otaListener);
        AssistantManager.getInstance().setWakeupForbidden(false);
    }

    @Override
    public boolean isWaitingDialogCancelable() {
        // The waiting dialog cannot be dismissed by the user, so it stays up until the code itself
        // dismisses it.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public final void loadRingList() {
        // 加载数据
        RequestUtils.getRingBes(this, new ResponseCallback2<RingBesResponse>(this, false) {
            @Override
            public void onError(Throwable e, String possibleCause, String error_description) {
                super.onError(e, possibleCause, error_description);
                dismissWaitingDialog();
                // A failed list load closes the screen and shows the server's error description.
                finish();
                ToastUtils.showMessage(error_description);
            }

            @Override
            public void onSuccess(RingBesResponse res) {
                super.onSuccess(res);
                dismissWaitingDialog();
                if (HeadsetManager.getInstance().getHeadset() != null) {
                    // The fetched list is also stored on the headset object when one exists.
                    HeadsetManager.getInstance().getHeadset().setRingEntityList(res.getInfo_list());
                }
                ringList.clear();
                ringList.addAll(res.getInfo_list());
                adapter.notifyDataSetChanged();

                // The device is queried only after the list is in place, so onRingResult has
                // entries to mark.
                requestRing();
            }
        });
    }


    private static String ringFileName(RingEntity ringEntity) {
        // Wrapping the name in File and taking getName keeps only the last path segment, so an
        // en_name of a/tone gives tone.bin; onFinishDownload relies on this same name to find the
        // entry.
        return new File(ringEntity.getEn_name() + ".bin").getName();
    }

    private void onTimeout() {
        // A timeout that fires while the screen is finishing does nothing.
        if (isFinishing()) {
            return;
        }

        // If neither progress nor an outcome cancelled the timer within 30 seconds, the update
        // session is ended and the screen is left.
        OtaManager.getInstance().exitUpdate2();
        onBackPressed();
    }

    public final Runnable timeoutRunnable = () -> onTimeout();

    public final void postTimeout() {
        // The timer is posted on contentView, so removeCallbacks on the same view cancels it; the
        // delay is 30000 ms.
        contentView.postDelayed(timeoutRunnable, 30000l);
    }
}
