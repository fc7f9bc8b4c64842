/*
 * Holds the state of one app upgrade as a singleton. requestUpgradeInfo fetches the upgrade info
 * and stores version, URL, size and md5. It then checks whether a cached APK at
 * apkDir/<version>.apk already matches; if not, it clears the directory and, on a validated Wi-Fi
 * connection, starts a download. As the Downloader's listener, the class updates fileState,
 * progress and downloading and forwards each event to CallbackRegistry. A file counts as valid
 * only when its length equals fileSize and its MD5 equals md5 ignoring case, so isApkReady,
 * downloadApk and installDownloadedApk depend on requestUpgradeInfo having filled those fields
 * first.
 */
package tws.iflytek.headset.update;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.net.ResponseCallback2;

import download.DownloadListener;
import download.Downloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

import callback.CallbackRegistry;
import log.AppLogger;
import log.StoragePaths;
import network.NetworkManager;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.ViaFlyApp;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.UpgradeAppResponse;

public class ApkUpdateUtil extends DownloadListener {
    private static final String TAG = "ApkUpdateUtil";
    /**
     * Created lazily by the synchronized getInstance. Code that reads this public field directly
     * does not take that lock.
     */
    public static ApkUpdateUtil instance = null;

    /**
     * 当前最新版本号
     */
    public String version;

    /**
     * Only requestUpgradeInfo assigns this, to UserUpdate or NoUpdate. MustUpdate is not assigned
     * anywhere in this class.
     */
    public UPDATE_TYPE updateType = UPDATE_TYPE.NoUpdate;
    /**
     * Becomes DOWNLOAD_ING on start or progress, DOWNLOAD_FAILED or DOWNLOAD_COMPLETE from the
     * download callbacks, and returns to NONE when isFileValid fails while it is
     * DOWNLOAD_COMPLETE.
     */
    public FILE_STATE fileState = FILE_STATE.NONE;

    /**
     * 当前版本更新的下载链接
     */
    public String downloadUrl;

    /**
     * 当前版本的更新文件大小
     */
    public int fileSize;
    /**
     * 服务端返回的文件 md5 值，用于文件校验
     */
    public String md5;
    /**
     * APK 保存父目录
     */
    public String apkDir;
    /**
     * 应用更新的描述信息
     */
    public String updateTips;
    /**
     * 当前的文件下载进度
     */
    public int progress = 0;
    /**
     * 文件下载器
     */
    public Downloader downloader;
    /**
     * 当前是否处于下载中状态
     */
    public boolean downloading;

    public ApkUpdateUtil() {
        // Passing this makes the singleton receive every callback of its own Downloader.
        downloader = new Downloader(this);
        // "apk" is appended with no separator added, so the directory name depends on how
        // getStorageDir ends.
        apkDir = StoragePaths.getInstance().getStorageDir() + "apk";
    }

    public synchronized static ApkUpdateUtil getInstance() {
        if (null == instance) {
            instance = new ApkUpdateUtil();
        }
        return instance;
    }

    /**
     * 计算文件的 MD5 值
     */
    public final String computeFileMd5(File file) {
        // Returns null when the path is not a regular file or on any exception (missing algorithm,
        // read error). isFileValid treats that null as a mismatch.
        if (file.isFile()) {
            FileInputStream in = null;
            MessageDigest digester;
            byte[] bytes = new byte[1024];
            int byteCount;
            try {
                digester = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                // Only the byteCount bytes actually read go into the digest, so a short final
                // chunk is hashed correctly.
                while ((byteCount = in.read(bytes, 0, bytes.length)) != -1) {
                    digester.update(bytes, 0, byteCount);
                }
                // An MD5 digest is 16 bytes, giving a 32-character lowercase hex string.
                return bytesToHex(digester.digest());
            } catch (Exception e) {
                AppLogger.logVerboseThrowable(TAG, "", e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        AppLogger.logVerboseThrowable(TAG, "", e);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 字节流转字符串
     */
    public static String bytesToHex(byte[] b) {
        StringBuilder builder = new StringBuilder();
        // A null or empty array returns null, not an empty string.
        if (b != null && b.length > 0) {
            String hex;
            for (int i = 0; i < b.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255. For example, byte -1
                // becomes 255 and gives "ff", while byte 10 gives "a", which the next check pads
                // to "0a".
                hex = Integer.toHexString(b[i] & 0xFF);
                if (hex.length() < 2) {
                    builder.append(0);
                }
                builder.append(hex);
            }
            return builder.toString();
        }
        return null;
    }

    public final String getApkFilePath() {
        File file = new File(apkDir);
        // Creates the directory as a side effect on every call. The file name uses version, so a
        // null version yields "null.apk".
        file.mkdirs();
        return apkDir + File.separator + version + ".apk";
    }

    public final void installApk(String url) {
        AppLogger.logDebug(TAG, "installApk = " + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = ViaFlyApp.getInstance().getPackageManager().canRequestPackageInstalls();
            AppLogger.logDebug(TAG, "canRequestPackageInstalls = " + b);
            // The settings screen is opened, but the install intent below is still sent
            // immediately afterwards without waiting for the user.
            if (!b) {
                openUnknownSourcesSettings();
            }
        }
        //安装新的版本
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces all flags, so it must come before addFlags. NEW_TASK is needed because
        // the activity is started from the application context.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match a FileProvider declared for the app. getUriForFile throws
        // IllegalArgumentException for a path outside its configured roots.
        Uri contentUri = FileProvider.getUriForFile(ViaFlyApp.getInstance(), "tws.iflytek.headset.fileProvider", new File(url));
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ViaFlyApp.getInstance().startActivity(intent);
    }

    /**
     * Returns true when the file is already valid or the same URL (ignoring case) is already
     * downloading. Otherwise it cancels any current download, starts a fresh one and returns
     * false.
     */
    public boolean downloadApk(String url) {
        if (!isFileValid(getApkFilePath())) {
            //文件无效 判断是否真的在下载
            AppLogger.logVerbose(TAG, "当前地址：" + url + "   下载中地址：" + downloader.getDownloadUrl() + "   是否正在下载：" + downloader.isDownloading());
            if (downloader.isDownloading() && !TextUtils.isEmpty(downloader.getDownloadUrl()) && downloader.getDownloadUrl().equalsIgnoreCase(url)) {
                return true;
            } else {
                downloader.cancel();
                // The target name matches getApkFilePath, so isFileValid later checks exactly this
                // file.
                downloader.download(url, apkDir, version + ".apk");
                return false;
            }
        } else {
            return true;
        }
    }

    public boolean isApkReady() {
        return isFileValid(getApkFilePath());
    }

    public void setFileState(FILE_STATE fileState) {
        this.fileState = fileState;
    }

    public boolean isApkDownloaded() {
        // 已下载过
        return isFileValid(getApkFilePath());
    }

    /**
     * True means only that the install intent was sent, not that installation finished.
     */
    public boolean installDownloadedApk() {
        String path = getApkFilePath();
        if (isFileValid(path)) {
            installApk(path);
            return true;
        } else {
            return false;
        }
    }

    public void cancelDownload() {
        // Cleared immediately instead of waiting for a download callback.
        downloading = false;
        downloader.cancel();
    }

    public FILE_STATE getFileState() {
        return fileState;
    }

    /**
     * 跳转到设置-允许安装未知来源-页面
     */
    public final void openUnknownSourcesSettings() {
        Uri packageUri = Uri.parse("package:" + ViaFlyApp.getInstance().getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ViaFlyApp.getInstance().startActivity(intent);
    }

    /**
     * 获取当前升级模式
     */
    public UPDATE_TYPE getUpdateType() {
        return updateType;
    }

    public String getUpdateTips() {
        return updateTips;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersion() {
        return version;
    }

    public boolean isDownloading() {
        return downloading;
    }

    @Override
    public void onProgress(int i) {
        fileState = FILE_STATE.DOWNLOAD_ING;
        // Logs only when the percentage changes, but every call is still forwarded to listeners.
        if (progress != i) {
            AppLogger.logVerbose(TAG, " 下载  onProgress：" + i);
            progress = i;
        }
        CallbackRegistry.getInstance().notifyProgress(i);
    }

    @Override
    public void onStartDownload() {
        fileState = FILE_STATE.DOWNLOAD_ING;
        downloading = true;
        AppLogger.logVerbose(TAG, " 下载  onStartDownload");
        CallbackRegistry.getInstance().notifyStart();
    }

    @Override
    public void onFail(Throwable e) {
        downloading = false;
        fileState = FILE_STATE.DOWNLOAD_FAILED;
        AppLogger.logVerbose(TAG, " 下载  onFail：" + e.getLocalizedMessage());
        CallbackRegistry.getInstance().notifyFail(e);
    }

    @Override
    public void onFinishDownload(File file) {
        downloading = false;
        fileState = FILE_STATE.DOWNLOAD_COMPLETE;
        AppLogger.logVerbose(TAG, " 下载  onFinishDownload：" + (file != null ? file.getAbsolutePath() : "null"));
        CallbackRegistry.getInstance().notifyFinish(file);
    }

    /**
     * 校验本地缓存文件是否已下载
     */
    public boolean isFileValid(String absolutePath) {
        File file = new File(absolutePath);
        if (file.exists()) {
            long fileLength = file.length();
            String realMD5 = computeFileMd5(file);
            AppLogger.logVerbose(TAG, "MD5:" + md5 + "  realMd5:" + realMD5 + "  " + (md5 != null && md5.equalsIgnoreCase(realMD5)));
            AppLogger.logVerbose(TAG, "fileSize:" + fileSize + "  realSize:" + fileLength);
            if (fileSize == fileLength && md5 != null && md5.equalsIgnoreCase(realMD5)) {
                AppLogger.logVerbose(TAG, "md5  文件大小 检查成功 下载完成");
                return true;
            }
        } else {
            AppLogger.logVerbose(TAG, "文件不存在");
        }
        // A failed check downgrades a previously complete state so callers stop treating the file
        // as ready.
        if (fileState == FILE_STATE.DOWNLOAD_COMPLETE) {
            fileState = FILE_STATE.NONE;
        }
        AppLogger.logError(TAG, "md5 检查 失败 下载失败");
        return false;
    }

    /**
     * 获取升降级信息
     */
    public void requestUpgradeInfo() {
        AppLogger.logVerbose(TAG, "检查升级");
        RequestUtils.checkAppUpgrade(BaseApp.getAppContext(), new ResponseCallback2<UpgradeAppResponse>(BaseApp.getAppContext(),false) {

            @Override
            public void onSuccess(UpgradeAppResponse data) {
                if (data != null) {
                    // Values other than 1 and 0 leave updateType unchanged but still notify
                    // listeners below.
                    int upgrade = data.getUpgrade();
                    // 1是 0否
                    if (upgrade == 1) {
                        // 用户手动升级
                        updateType = UPDATE_TYPE.UserUpdate;
                        updateTips = String.join("\n", data.getTips());
                        version = data.getVersion();
                        downloadUrl = data.getUrl();
                        fileSize = data.getFileSize();
                        md5 = data.getMd5();
                        // 校验是否已经下载
                        boolean fileValid = isFileValid(getApkFilePath());
                        if (fileValid) {
                            fileState = FILE_STATE.DOWNLOAD_COMPLETE;
                        } else {
                            fileState = FILE_STATE.NONE;
                            // 删除本地文件
                            File dir = new File(apkDir);
                            // The directory is kept while a download is running so the partial
                            // file is not removed under the Downloader.
                            if (dir.isDirectory() && !downloader.isDownloading()) {
                                deleteRecursively(dir);
                            }
                        }
                        // 如果当前是WiFi环境，而且文件未下载完成，那么直接下载
                        if (fileState != FILE_STATE.DOWNLOAD_COMPLETE && NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated() && NetworkManager.getNetworkType(BaseApp.getAppContext()) == ConnectivityManager.TYPE_WIFI) {
                            AppLogger.logVerbose(TAG, " wifi 环境直接下载");
                            downloadApk(downloadUrl);
                        }
                    } else if (upgrade == 0){
                        updateType = UPDATE_TYPE.NoUpdate;
                    }
                    // Listeners get true for UserUpdate and false for NoUpdate.
                    CallbackRegistry.getInstance().notifyUpdateResult(updateType != UPDATE_TYPE.NoUpdate);
                }else {
                    // A null body is reported the same way as a network failure.
                    CallbackRegistry.getInstance().notifyFail(new Throwable("接口请求失败"));
                }
            }

            @Override
            public void onFailure(Throwable exception, String errorCode, String description) {
                CallbackRegistry.getInstance().notifyFail(new Throwable("接口请求失败"));
            }

        });
    }

    public void checkForUpdate() {
        // 获取升级信息
        requestUpgradeInfo();
    }

    /**
     * 删除文件目录
     */
    public final void deleteRecursively(File file) {
        // Children are removed first because File.delete fails on a non-empty directory. If
        // listFiles returns null (I/O error), the directory is left in place.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File file1 : files) {
                deleteRecursively(file1);
            }
            // Each deletion is logged with the current stack trace to show which caller removed
            // the file.
            AppLogger.logVerbose("FlieDelete", file.getAbsolutePath() + "  -  " + Log.getStackTraceString(new Throwable()));
            file.delete();
        } else {
            if (file.exists()) {
                AppLogger.logVerbose("FlieDelete", file.getAbsolutePath() + "  -  " + Log.getStackTraceString(new Throwable()));
                file.delete();
            }
        }
    }

    public enum UPDATE_TYPE {
        NoUpdate,   /* 无更新 */
        UserUpdate, /* 用户手动更新 */
        MustUpdate  /* 强制升级 */
    }

    public enum FILE_STATE {
        NONE, /* 无状态 */
        DOWNLOAD_ING,  /* 下载中 */
        DOWNLOAD_COMPLETE,  /* 下载成功 */
        DOWNLOAD_FAILED  /* 下载失败 */
    }
}
