/*
 * Runs a firmware upgrade over the controller's box-upgrade channel as a singleton state machine.
 * A delayed start asks HeadsetManager for versions and picks the lower of the phone and server
 * versions. It then asks the server whether an upgrade exists, downloads the image, splits it into
 * packets in binData, and sends a query with the version, size and checksum. A positive query
 * answer starts a stop-and-wait loop: sendData sends packet transferIndex, each acknowledgement in
 * onData advances the index and sends the next packet, and a one-second main-thread timeout
 * resends an unacknowledged packet. The chip path loads an asset image into the same loop, and
 * every stage and all progress are posted to EventBus as numbered EventMessages.
 */
package tws.iflytek.headset.utils;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.garritia.bluetooth.ControllerManager;
import com.garritia.bluetooth.ctrl.impl.EmptyBoxUpgradeCtrlListener;
import com.garritia.bluetooth.utils.HexHelper;

import org.greenrobot.eventbus.EventBus;
import download.DownloadListener;
import download.Downloader;
import event.EventMessage;
import log.AppLogger;
import log.StoragePaths;
import upgrade.ProgressEvent;
import app.net.ResponseCallback2;
import tws.iflytek.headset.BaseApp;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.BoxUpgradeResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConnectionManager {
    private static final String LOG_TAG = "BoxUpgradeBizManager";
    public static ConnectionManager instance;
    /**
     * Chooses which bundled chip image and checksum upgradeChip uses.
     */
    public static boolean chipUpgrade = false;
    /**
     * Set by stop() and cleared by start() and the failure paths. The check-update, download and
     * query steps return early while it is true, and so does sendData unless transferring is set.
     */
    public volatile boolean stopped = false;
    /**
     * Packets in send order, indexed by transferIndex. readChipBinData clears it before filling,
     * but readBinData only appends, so start() clearing it is what keeps an earlier image's
     * packets out.
     */
    public List<byte[]> binData = new ArrayList<>();
    public Downloader downloader;
    /**
     * Read by onFinishDownload for the version and checksum, so checkUpdate stores it before
     * starting the download.
     */
    public BoxUpgradeResponse.BoxUpgradeEntity upgradeEntity;
    /**
     * Runs on the main thread. Message 0 starts the version check and message 1 is the per-packet
     * timeout that sendData schedules.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 0: start, 1: transfer timeout
            switch (msg.what) {
                case 0:
                    AppLogger.logDebug(LOG_TAG, "handleMessage: msg = [" + "START" + "]");
                    queryVersion();
                    break;
                case 1:
                    AppLogger.logDebug(LOG_TAG, "handleMessage: msg = [" + "TRANSFER_TIMEOUT" + "]");
                    // No acknowledgement advanced transferIndex, so the same packet is sent again.
                    // sendData schedules a fresh timeout, which makes the resend repeat every
                    // second until an answer arrives or the index leaves the valid range.
                    sendData();
                    break;
            }
        }
    };
    public DownloadListener downloadListener = new DownloadListener() {

        //开始下载
        @Override
        public void onStartDownload() {
            AppLogger.logVerbose(LOG_TAG, "开始下载");
        }

        //下载完成
        @Override
        public void onFinishDownload(File file) {
            // A null file ends the flow here with no event posted.
            if (file != null) {
                AppLogger.logVerbose(LOG_TAG, "下载完成：" + file.getPath());
                readBinData(file);
                // The file length becomes the size field of the query, cast to int, and the
                // checksum comes from the server's entity.
                queryBoxState(upgradeEntity.version, (int) file.length(), upgradeEntity.checksum);
            }
        }

        //下载进度
        @Override
        public void onProgress(int progress) {
            AppLogger.logVerbose(LOG_TAG, "下载进度：" + progress);
        }

        //下载失败
        @Override
        public void onFail(Throwable e) {
            // Only logged; no event is posted, so listeners are not told that the flow stopped.
            AppLogger.logVerbose(LOG_TAG, "下载失败：" + e.getLocalizedMessage());
        }

        //是否需要更新
        public void onNeedUpdate(boolean needUpdate) {
        }
    };
    /**
     * -1 means no transfer is running. onQuery sets it to 0 and each successful acknowledgement
     * adds one.
     */
    public int transferIndex = -1;
    public static String firmwareDir = null;
    /**
     * Lets sendData keep sending while stopped is true, which the chip path needs because
     * upgradeChip calls stop() first.
     */
    public volatile boolean transferring = false;

    public ConnectionManager() {
        ControllerManager.getInstance().getBoxUpgrade().setListener(new EmptyBoxUpgradeCtrlListener() {
            @Override
            public void onData(String macAddress, boolean success, int index) {
                // Shares the instance lock with sendData, so advancing the index and sending the
                // next packet cannot interleave with a timeout resend.
                synchronized (ConnectionManager.this) {
                    AppLogger.logDebug(LOG_TAG, "onData: success = [" + success + "], index = [" + index + "], total = [" + binData.size() + "]");
                    if (success) {
                        if (!binData.isEmpty()) {
                            transferIndex++;
                            sendData();
                            // Uses the already advanced index. For example, with 200 packets an
                            // acknowledgement of packet 49 gives 50 * 100 / 200 = 25.
                            // Acknowledging the last packet gives 100, while sendData finds index
                            // 200 out of range and sends nothing.
                            int progress = transferIndex * 100 / binData.size();
                            EventBus.getDefault().post(new EventMessage<>(9109, new ProgressEvent(progress)));
                        }
                    } else {
                        // With the index at -1, any timeout still queued makes sendData fall into
                        // its out-of-range branch, so no further resends follow.
                        transferIndex = -1;
                        stopped = false;
                        binData.clear();
                        EventBus.getDefault().post(new EventMessage<>(9108, null));
                    }
                }
            }

            @Override
            public void onFinalSuccess(String macAddress, boolean success, int statusCode) {
                AppLogger.logDebug(LOG_TAG, "onFinalSuccess: success = [" + success + "], finalSuccess = [" + statusCode + "]");
                // A report with success false is ignored. A nonzero status is treated like a
                // transfer failure but leaves transferIndex as it was.
                if (success) {
                    if (statusCode == 0) {
                        EventBus.getDefault().post(new EventMessage<>(9107, null));
                    } else {
                        AppLogger.logDebug(LOG_TAG, "onFinalSuccess: 盒子升级失败");
                        stopped = false;
                        binData.clear();
                        EventBus.getDefault().post(new EventMessage<>(9108, null));
                    }
                }
            }

            @Override
            public void onQuery(String macAddress, boolean success, int needUpgrade) {
                AppLogger.logDebug(LOG_TAG, "盒子升级查询: success = [" + success + "], needTransfer = [" + needUpgrade + "]");
                if (success) {
                    // A value of 0 starts the transfer at packet 0 and posts 9104. Any other value
                    // posts 9106 and nothing is sent.
                    if (needUpgrade == 0) {
                        transferIndex = 0;
                        sendData();
                        EventBus.getDefault().post(new EventMessage<>(9104, null));
                    } else {
                        AppLogger.logDebug(LOG_TAG, "盒子升级查询: no need to transfer");
                        EventBus.getDefault().post(new EventMessage<>(9106, null));
                    }
                } else {
                    AppLogger.logDebug(LOG_TAG, "盒子升级查询: query failed");
                }
            }
        });
        downloader = new Downloader(downloadListener);
        firmwareDir = StoragePaths.getInstance().getStorageDir() + "firmware";
    }

    /**
     * Synchronized so only one instance is built. Each construction registers the controller
     * listener and builds a Downloader.
     */
    public static synchronized ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    /**
     * Uses whichever of the phone and server versions is non-empty, or "" if both are empty. When
     * both are present, the server version is taken if compareVersion reports the phone version as
     * greater or equal; otherwise the phone version is taken. The chosen value goes on to
     * checkUpdate as its phoneVersion.
     */
    private void chooseMinVersion(String phoneVersion, String serverVersion, String headsetVersion) {
        String version;
        if (TextUtils.isEmpty(phoneVersion)) {
            if (TextUtils.isEmpty(serverVersion)) {
                version = "";
            } else {
                version = serverVersion;
            }
        } else {
            if (TextUtils.isEmpty(serverVersion)) {
                version = phoneVersion;
            } else {
                if (HexHelper.compareVersion(phoneVersion, serverVersion) >= 0) {
                    version = serverVersion;
                } else {
                    version = phoneVersion;
                }
            }
        }
        checkUpdate(version, headsetVersion);
    }

    public final void checkUpdate(String phoneVersion, String headsetVersion) {
        if (stopped) {
            AppLogger.logDebug(LOG_TAG, "checkUpdate: return by stop");
            return;
        }
        AppLogger.logDebug(LOG_TAG, "checkUpdate: minVersion = [" + phoneVersion + "], boxVersion = [" + headsetVersion + "]");
        String deviceId = HeadsetManager.getInstance().getDeviceModel();
        RequestUtils.checkBoxUpgrade(BaseApp.getAppContext(), deviceId, phoneVersion, headsetVersion, new ResponseCallback2<BoxUpgradeResponse>(BaseApp.getAppContext(), false) {
            @Override
            public void onSuccess(BoxUpgradeResponse result) {
                if (result != null) {
                    if (result.getUpdate() == 1) {
                        upgradeEntity = result.getBox();
                        if (upgradeEntity != null) {
                            downloadEntity(upgradeEntity);
                        }
                        // 9103 is posted whenever the server reports update 1, even if the entity
                        // was null and no download started.
                        EventBus.getDefault().post(new EventMessage<>(9103, null));
                    } else {
                        // Both "no update" and a null result post 9102.
                        EventBus.getDefault().post(new EventMessage<>(9102, null));
                    }
                } else {
                    EventBus.getDefault().post(new EventMessage<>(9102, null));
                }
            }
        });
    }

    public final void downloadEntity(BoxUpgradeResponse.BoxUpgradeEntity entity) {
        if (stopped) {
            AppLogger.logDebug(LOG_TAG, "download: return by stop");
            return;
        }
        AppLogger.logDebug(LOG_TAG, "download: entity = [" + entity + "]");
        String filename = firmwareDir + File.separator + entity.version + ".bin";
        File file = new File(filename);
        if (file.exists()) {
            AppLogger.logDebug(LOG_TAG, "download: delete = [" + file.delete() + "]");
        }
        downloader.download(entity.url, firmwareDir, entity.version + ".bin");
    }

    public final void queryBoxState(String version, int size, int checkSum) {
        if (stopped) {
            AppLogger.logDebug(LOG_TAG, "queryBoxState: return by stop");
            return;
        }
        AppLogger.logDebug(LOG_TAG, "queryBoxState: boxVersion = [" + version + "], size = [" + size + "], checkSum = [" + checkSum + "]");
        // The version must have exactly four dot-separated parts; otherwise the method returns
        // silently with no event.
        String[] version4 = version.split("\\.");
        if (version4.length != 4) {
            return;
        }
        byte[] ver4 = new byte[4];
        for (int i = 0; i < version4.length; i++) {
            ver4[i] = (byte) (Integer.parseInt(version4[i]) + 48);
        }
        ControllerManager.getInstance().getBoxUpgrade().query(ver4, size, checkSum);
    }

    /**
     * Encodes the version like queryBoxState but does not check stopped, because upgradeChip calls
     * stop() before querying.
     */
    public final void queryChipState(String version, int size, int checkSum) {
        AppLogger.logDebug(LOG_TAG, "queryChipState: boxVersion = [" + version + "], size = [" + size + "], checkSum = [" + checkSum + "]");
        String[] version4 = version.split("\\.");
        if (version4.length != 4) {
            return;
        }
        byte[] ver4 = new byte[4];
        for (int i = 0; i < version4.length; i++) {
            ver4[i] = (byte) (Integer.parseInt(version4[i]) + 48);
        }
        ControllerManager.getInstance().getBoxUpgrade().queryWakeupChip(ver4, size, checkSum);
    }

    public final void queryVersion() {
        AppLogger.logDebug(LOG_TAG, "queryVersion");
        // Asynchronous: the version comparison and the server check run only when HeadsetManager
        // answers.
        HeadsetManager.getInstance().requestVersions((phoneVersion, serverVersion, headsetVersion) ->
                chooseMinVersion(phoneVersion, serverVersion, headsetVersion));
    }

    /**
     * Splits the file into 128-byte packets with a shorter last one. For example, 1000 bytes give
     * seven full packets and one of 104 bytes. A missing file or a read error leaves binData
     * holding whatever was read before.
     */
    public final void readBinData(File file) {
        AppLogger.logDebug(LOG_TAG, "readBinData");
        try {
            if (file != null) {
                if (file.exists()) {  //判断文件是否存在
                    try (FileInputStream fileInputStream = new FileInputStream(file)) {
                        byte[] buffer = new byte[128];
                        int len = 0;
                        while ((len = fileInputStream.read(buffer)) != -1) {
                            // Trims to the bytes actually read and detaches the packet from the
                            // reused buffer.
                            byte[] dst = Arrays.copyOf(buffer, len);
                            binData.add(dst);
                        }
                    }
                }
            }
        } catch (Exception e) {
            //捕获异常
            AppLogger.logDebug(LOG_TAG, "readBinData err: " + Log.getStackTraceString(e));
        }
        AppLogger.logDebug(LOG_TAG, "readBinData end: size = [" + binData.size() + "]");
    }

    /**
     * Clears binData and splits the asset into 480-byte packets. It returns the size that
     * available() reported before reading, or 0 when the name is empty or opening or reading
     * fails.
     */
    public final int readChipBinData(String chip_ota) {
        AppLogger.logDebug(LOG_TAG, "readChipBinData");
        binData.clear();
        int size = 0;
        if (!TextUtils.isEmpty(chip_ota)) {
            AssetManager assetManager = BaseApp.getAppContext().getResources().getAssets();
            try (InputStream inputStream = assetManager.open(chip_ota)) {
                size = inputStream.available();
                byte[] buffer = new byte[10 * 48];
                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    byte[] dst = Arrays.copyOf(buffer, len);
                    binData.add(dst);
                }
                AppLogger.logDebug(LOG_TAG, "readChipBinData end: size = [" + binData.size() + "]");
                return size;
            } catch (Exception e) {
                //捕获异常
                AppLogger.logDebug(LOG_TAG, "readChipBinData err: " + Log.getStackTraceString(e));
            }
        }
        return 0;
    }

    public final synchronized void sendData() {
        // Dropping any pending timeout first keeps at most one resend queued.
        handler.removeMessages(1);
        if (!transferring && stopped) {
            AppLogger.logDebug(LOG_TAG, "sendData: return by stop");
            return;
        }
        // packet position: 0 first, 1 middle, 2 last
        int type = 1;
        // For three packets the types are 0, 1, 2. A single-packet image gets type 0, because the
        // first test wins.
        if (transferIndex == 0) {
            type = 0;
        } else if (transferIndex == binData.size() - 1) {
            type = 2;
        }
        // An index of -1 or one past the end sends nothing and schedules no timeout, which is how
        // the loop ends.
        if (transferIndex >= 0 && transferIndex < binData.size()) {
            byte[] packet = binData.get(transferIndex);
            AppLogger.logDebug(LOG_TAG, "sendData: index = [" + transferIndex + "], len = [" + packet.length + "]");
            ControllerManager.getInstance().getBoxUpgrade().transfer(transferIndex, type, packet);
            handler.sendEmptyMessageDelayed(1, 1000);
        } else {
            AppLogger.logDebug(LOG_TAG, "sendData, return");
        }
    }

    public void start() {
        AppLogger.logDebug(LOG_TAG, "start: " + Log.getStackTraceString(new Throwable()));
        stopped = false;
        binData.clear();
        // Removing before rescheduling means repeated start calls restart the 30-second wait
        // rather than queueing several checks.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 30 * 1000);
    }

    public void stop() {
        AppLogger.logDebug(LOG_TAG, "stop: " + Log.getStackTraceString(new Throwable()));
        handler.removeMessages(0);
        // Only the first stop posts 9105. The pending start is removed either way, but a running
        // transfer and its timeout are left alone.
        if (stopped) {
            return;
        }
        stopped = true;
        EventBus.getDefault().post(new EventMessage<>(9105, null));
    }

    /**
     * Removes the timeout so no resend fires, and posts 9105 unconditionally.
     */
    public void cancelTransfer() {
        transferring = false;
        handler.removeMessages(1);
        EventBus.getDefault().post(new EventMessage<>(9105, null));
    }

    public void upgradeChip() {
        AppLogger.logDebug(LOG_TAG, "upgradeChip");
        stop();
        // The earbuds' answer to the query starts the transfer on another thread, so the flag is up first.
        transferring = true;
        if (chipUpgrade) {
            // The asset name, version string and checksum must match each other, because the query
            // carries all three.
            int fileSize = readChipBinData("ota/gx8002_1.0.1.3_1.0.1.4.bin");
            queryChipState("1.0.1.3", fileSize, 43622998);
        } else {
            int fileSize = readChipBinData("ota/gx8002_1.2.1.5_1.2.1.6.bin");
            queryChipState("1.2.1.5", fileSize, 41601232);
        }
    }

    /**
     * The chip upgrade screens hold off the delayed box version query from start() while they run.
     */
    public void pause() {
        // Leaves stopped, binData and any transfer timeout untouched.
        handler.removeMessages(0);
    }

    /**
     * Because it goes through start(), it also clears stopped and binData and waits a full 30
     * seconds again.
     */
    public void resume() {
        start();
    }

    /**
     * After the voice pack the chip firmware follows; its progress arrives as event 9109.
     */
    public void onVoicePackTransferred() {
        upgradeChip();
    }

    /**
     * The chip transfer is over, so its timeout goes and the paused box check resumes.
     */
    public void onUpgradeCompleted() {
        // resume() clears binData, so the chip image's packets are dropped as well.
        transferring = false;
        handler.removeMessages(1);
        resume();
    }
}
