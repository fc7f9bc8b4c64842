/*
 * Drives the headset firmware update check. It first confirms that a paired earbud is connected,
 * then asks the headset for serial numbers and version strings, and sends the lower earbud version
 * to the server with an UpgradeCallback. That callback fills this object's public fields, and
 * those fields then set the local file name, the download target and the integrity check. If a
 * firmware file (downloaded or already on disk) passes the MD5 and size check, updateType becomes
 * UserUpdate and event 9101 is posted. The state is shared through the one instance handed out by
 * getInstance.
 */
package tws.iflytek.headset.update;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.garritia.bluetooth.utils.HexHelper;

import download.DownloadListener;
import download.Downloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import log.AppLogger;
import log.StoragePaths;

import settings.SettingsCache;

import bluetooth.BluetoothUtils;

import event.EventMessage;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.retrofit.RequestUtils;

public class FirmwareUpdateUtil {
    public static FirmwareUpdateUtil instance;
    public String url;                  //下载地址
    public String md5;                  //文件的校验值
    public String fileSize;             //文件大小
    public String tips;                 //提示信息
    public String version;              //固件版本
    /**
     * Set from the server response in UpgradeCallback and read back through getTs.
     */
    public String ts;
    /**
     * Set from the response's upgrade time and reset to 0 by clearFirmwareUpdate.
     */
    public int upgradeTime;
    /**
     * Starts as NoUpdate and becomes UserUpdate only after a firmware file passes
     * isFirmwareComplete; neither this class nor UpgradeCallback assigns MustUpdate.
     */
    public UPDATE_TYPE updateType = UPDATE_TYPE.NoUpdate;

    public enum UPDATE_TYPE {
        NoUpdate,
        UserUpdate,
        MustUpdate
    }

    /**
     * Receives events from the Downloader built in the constructor. The finished file is checked
     * against the md5 and fileSize values already stored, so UpgradeCallback must set those before
     * the download ends.
     */
    public DownloadListener downloadListener = new DownloadListener() {

        @Override
        public void onStartDownload() {
            AppLogger.logVerbose("FirmwareUpdateUtil", "full onStartDownload");
        }

        @Override
        public void onFinishDownload(File file) {
            AppLogger.logVerbose("FirmwareUpdateUtil", "full onFinishDownload："
                    + (file != null ? file.getAbsolutePath() : "null"));

            // A null file, or one that fails the MD5/size check, sets NoUpdate without posting an
            // event; only a verified file sets UserUpdate and posts event 9101.
            if (file != null && FirmwareUpdateUtil.checkFirmwareFile(FirmwareUpdateUtil.this,
                    file.getAbsolutePath())) {
                FirmwareUpdateUtil.setUpdateType(FirmwareUpdateUtil.this, UPDATE_TYPE.UserUpdate);
                EventBus.getDefault().post(new EventMessage<>(9101,
                        null));
            } else {
                FirmwareUpdateUtil.setUpdateType(FirmwareUpdateUtil.this, UPDATE_TYPE.NoUpdate);
                AppLogger.logWarn("FirmwareUpdateUtil",
                        "full onFinishDownload: file is not complete or null");
            }
        }

        @Override
        public void onFail(Throwable e) {
            AppLogger.logVerbose("FirmwareUpdateUtil", "full onFail："
                    + e.getLocalizedMessage());
        }
    };

    public String firmwareDir;
    public Downloader downloader;

    public static synchronized FirmwareUpdateUtil getInstance() {
        if (instance == null) {
            instance = new FirmwareUpdateUtil();
        }
        return instance;
    }

    public FirmwareUpdateUtil() {
        // Appends "firmware" straight onto the storage dir string, adding no separator here.
        firmwareDir = StoragePaths.getInstance().getStorageDir() + "firmware";
        downloader = new Downloader(downloadListener);
    }

    /**
     * Resets the update offer so that UI readers see NoUpdate; ts is not cleared and keeps the
     * last server value.
     */
    public void clearFirmwareUpdate() {
        AppLogger.logVerbose("FirmwareUpdateUtil", "clearFirmwareUpdate");
        updateType = UPDATE_TYPE.NoUpdate;
        url = null;
        fileSize = null;
        md5 = null;
        tips = null;
        version = null;
        upgradeTime = 0;
    }

    /**
     * Creates the firmware directory if needed (the mkdirs result is ignored) and returns
     * dir/version.bin. For example, version 1.2.3 gives firmware/1.2.3.bin. A null version yields
     * null.bin, so version has to be set first.
     */
    public final String prepareFirmwarePath() {
        new File(firmwareDir).mkdirs();
        return firmwareDir + File.separator + this.version + ".bin";
    }

    public final void startDownload(String fileUrl) {
        // Cancels any download in progress before a new one starts into the same directory.
        downloader.cancel();
        String fileName = this.version + ".bin";
        // The version string comes from the server response, so the file name is checked to stay
        // inside firmwareDir; a rejected name goes through the same onFail path as a network
        // failure.
        if (!isInsideFirmwareDir(fileName)) {
            AppLogger.logWarn("FirmwareUpdateUtil",
                    "startDownload: file name resolves outside firmware dir");
            downloadListener.onFail(new IOException("invalid firmware file name"));
            return;
        }
        downloader.download(
                fileUrl,
                firmwareDir + "",
                this.version + ".bin" + "");
    }

    /**
     * Resolves both paths canonically, which collapses ".." segments, and requires the target to
     * lie under the base path plus a separator. For example, version ../x gives base/../x.bin,
     * which resolves to the parent directory and is rejected. Any IOException also counts as
     * outside.
     */
    private boolean isInsideFirmwareDir(String fileName) {
        try {
            File base = new File(firmwareDir).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            AppLogger.logVerboseThrowable("FirmwareUpdateUtil", "", e);
            return false;
        }
    }

    /**
     * Returns true only if the file exists, its MD5 equals md5 ignoring case and, when fileSize is
     * non-empty, its byte length written as a decimal string equals fileSize. A null md5 always
     * fails, and an empty fileSize skips the length test.
     */
    public final boolean isFirmwareComplete(String path) {
        String fileLength;
        File file = new File(path);
        if (file.exists()) {
            fileLength = file.length() + "";        // 当前文件长度
            AppLogger.logDebug("FirmwareUpdateUtil",
                    "checkFirmWareComplete file is exist and length: " + fileLength);
            String currentFileMd5 = computeMd5(file);
            if (md5 != null && md5.equalsIgnoreCase(currentFileMd5)) {
                AppLogger.logDebug("FirmwareUpdateUtil", "checkFirmWareComplete file md5 is same");
                if (TextUtils.isEmpty(fileSize) || fileSize.equals(fileLength)) {
                    AppLogger.logDebug("FirmwareUpdateUtil", "checkFirmWareComplete file length is same");
                    return true;
                }
            }
        }
        AppLogger.logDebug("FirmwareUpdateUtil", "checkFirmWareComplete file is not exist or file is not same");
        return false;
    }

    /**
     * Streams the file through MD5 in 1024-byte chunks and returns the lowercase hex digest built
     * by bytesToHex. A directory, a missing file or a read error gives null, which never matches
     * md5 in isFirmwareComplete.
     */
    public final String computeMd5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;

        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);

            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            return bytesToHex(digest.digest()) ;
        } catch (Exception e) {
            AppLogger.logVerboseThrowable("FirmwareUpdateUtil", "", e);
            return null;
        } finally {
            // Closes the stream on every exit path, including after a read error.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    AppLogger.logVerboseThrowable("FirmwareUpdateUtil", "", e);
                }
            }
        }
    }

    // 供 UpgradeCallback 读写状态的静态方法
    public static String getUrl(FirmwareUpdateUtil util) {
        return util.url;
    }

    public static String getTipsOf(FirmwareUpdateUtil util) {
        return util.tips;
    }

    public static String getTs(FirmwareUpdateUtil util) {
        return util.ts;
    }

    public static int getUpgradeTime(FirmwareUpdateUtil util) {
        return util.upgradeTime;
    }

    /**
     * Static setters used by UpgradeCallback on its owner; they assign directly and do no
     * validation.
     */
    public static void setUrl(FirmwareUpdateUtil util, String url) {
        util.url = url;
    }

    public static void setMd5(FirmwareUpdateUtil util, String md5) {
        util.md5 = md5;
    }

    public static void setFileSize(FirmwareUpdateUtil util, String fileSize) {
        util.fileSize = fileSize;
    }

    public static void setTips(FirmwareUpdateUtil util, String tips) {
        util.tips = tips;
    }

    public static void setTs(FirmwareUpdateUtil util, String ts) {
        util.ts = ts;
    }

    public static void setVersion(FirmwareUpdateUtil util, String version) {
        util.version = version;
    }

    public static void setUpdateType(FirmwareUpdateUtil util, UPDATE_TYPE updateType) {
        util.updateType = updateType;
    }

    public static void setUpgradeTime(FirmwareUpdateUtil util, int upgradeTime) {
        util.upgradeTime = upgradeTime;
    }

    public static boolean checkFirmwareFile(FirmwareUpdateUtil util, String path) {
        return util.isFirmwareComplete(path);
    }

    public static String getFirmwarePathOf(FirmwareUpdateUtil util) {
        return util.prepareFirmwarePath();
    }

    public static void startDownloadOf(FirmwareUpdateUtil util, String fileUrl) {
        util.startDownload(fileUrl);
    }

    public int getUpgradeTimeValue() {
        return currentUpgradeTime();
    }

    public final int currentUpgradeTime() {
        return upgradeTime;
    }

    public String getFirmwarePath() {
        return prepareFirmwarePath();
    }

    public String getTips() {
        return tips;
    }

    public String getVersion() {
        return version;
    }

    public UPDATE_TYPE getUpdateType() {
        return updateType;
    }

    /**
     * Runs the connection gate here; the rest of the flow continues asynchronously in the
     * requestSn callback.
     */
    public void checkFirmwareUpdate() {
        // 保证设备已经SPP连接
        // 没有耳机信息或左右MAC为空时不做连接检查
        boolean isConnectDevices = true;
        HeadsetEntity entity = HeadsetManager.getInstance().getHeadset();
        if (entity != null) {
            String leftMac = entity.getLeftMac();
            String rightMac = entity.getRightMac();
            if (!TextUtils.isEmpty(leftMac) && !TextUtils.isEmpty(rightMac)) {
                Set<BluetoothDevice> list = BluetoothUtils.getConnectedDevices();
                // Enforced only when both MACs are known: the flag starts false and must be proven
                // by a matching connected device.
                isConnectDevices = false;
                if (list != null && !list.isEmpty()) {
                    for (BluetoothDevice item : list) {
                        AppLogger.logDebug("FirmwareUpdateUtil",
                                "checkFirmWareUpdate item: " + item.getAddress());
                        // System addresses carry colons and the stored MACs do not, so
                        // AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF and is compared ignoring case
                        // against either earbud.
                        if (leftMac.equalsIgnoreCase(item.getAddress().replace(":", ""))
                                ||
                                rightMac.equalsIgnoreCase(item.getAddress().replace(":", ""))) {
                            isConnectDevices = true;
                            break;
                        }
                    }
                }else{
                    AppLogger.logDebug("FirmwareUpdateUtil",
                            "current device set is empty ");
                }
            }else{
                AppLogger.logDebug("FirmwareUpdateUtil",
                        "leftMac || rightMac is empty ");
            }
        }else{
            AppLogger.logDebug("FirmwareUpdateUtil",
                    "entity is empty ");
        }
        // Stops with no event and no change to updateType when neither earbud matched.
        if(!isConnectDevices){
            AppLogger.logDebug("FirmwareUpdateUtil", "current device is spp connect");
            return;
        }
        AppLogger.logDebug("FirmwareUpdateUtil", "getFirmwareSn");
        HeadsetManager.getInstance().requestSn((leftSn, rightSn, caseSn) -> {
            // 获取到sn，保存sn下来
            queryFirmwareVersion(leftSn, rightSn, caseSn);
        });
    }

    private void queryFirmwareVersion(String leftSn, String rightSn, String caseSn) {
        AppLogger.logDebug("FirmwareUpdateUtil", "got leftSn:" + leftSn
                + " rightSn:" + rightSn + " caseSn:" + caseSn);
        // Serial fallback order: the SNs the headset reported, then the SNs stored on the headset
        // entity, then the right SN in place of the left, then the left MAC, else null. For
        // example, empty left and right SNs with a stored left MAC save the MAC.
        if (TextUtils.isEmpty(leftSn) && HeadsetManager.getInstance().getHeadset() != null) {
            leftSn = HeadsetManager.getInstance().getHeadset().getLeftSn();
        }
        if (TextUtils.isEmpty(rightSn) && HeadsetManager.getInstance().getHeadset() != null) {
            rightSn = HeadsetManager.getInstance().getHeadset().getRightSn();
        }
        if (TextUtils.isEmpty(leftSn)) {
            if (!TextUtils.isEmpty(rightSn)) {
                leftSn = rightSn;
            } else if (HeadsetManager.getInstance().getHeadset() != null) {
                leftSn = HeadsetManager.getInstance().getHeadset().getLeftMac();
            } else {
                leftSn = null;
            }
        }

        // Saved before the isSecondDigit0 gate, so this key is updated even when the gate below
        // ends the flow.
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CURRENT_FIRMWARE_SN", leftSn);

        AppLogger.logDebug("FirmwareUpdateUtil", "getFirmwareVersion");

        // When the resolved SN fails isSecondDigit0, the flow ends quietly, with no event and no
        // change to updateType.
        if (!AndroidUtil.isSecondDigit0(leftSn)) {
            AppLogger.logVerbose("FirmwareUpdateUtil", "非国内硬件，不支持升级");
            return;
        }

        // The request uses the manager's own SN, not the leftSn resolved above.
        String sn = HeadsetManager.getInstance().getSn();
        HeadsetManager.getInstance().requestVersions(((leftVersion, rightVersion, caseVersion) -> {

            AppLogger.logDebug("FirmwareUpdateUtil", "got leftVersion:" + leftVersion
                    + " rightVersion:" + rightVersion + " caseVersion:" + caseVersion);

            // Queries with the lower of the two earbud versions. If compareVersion reports left as
            // greater, the right version and side R are used; for example, left 1.2.0 and right
            // 1.1.9 give R and 1.1.9. With only one version, that side wins; with neither, side is
            // null and the version is empty.
            String side = null;
            if (!TextUtils.isEmpty(leftVersion)) {
                if (TextUtils.isEmpty(rightVersion)) {
                    side = "L";
                } else {
                    if (HexHelper.compareVersion(leftVersion, rightVersion) > 0) {
                        side = "R";
                        leftVersion = rightVersion;
                    } else {
                        side = "L";
                    }
                }
            }else{
                if (TextUtils.isEmpty(rightVersion)) {
                    side = null;
                    leftVersion = "";
                } else {
                    side = "R";
                    leftVersion = rightVersion;
                }
            }

            // 保存下来
            SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CURRENT_FIRMWARE_POSITION", side);
            SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CURRENT_FIRMWARE_VERSION", leftVersion);
            // The callback gets this instance as its owner, plus the chosen version to compare
            // against the server's.
            RequestUtils.checkFirmwareUpgrade(BaseApp.getAppContext(), leftVersion, sn,
                    new UpgradeCallback(this, BaseApp.getAppContext(), false, leftVersion));
        }));

    }

    //工具类
    /**
     * 字节数组转16进制字符串
     *
     * @param bytes 字节序列
     * @return 16进制字符串，bytes为空时返回null
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masks the byte to 0..255 so that negative bytes print as two hex digits. For
            // example, (byte)-1 becomes 255, giving ff, and 10 gives a, which is padded to 0a.
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);

            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

}
