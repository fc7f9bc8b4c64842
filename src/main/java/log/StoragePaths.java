/*
 * Chooses the app's external storage folder. It returns the shared iFLYBUDS folder at the root of
 * external storage when both storage permissions are granted and, on Android R or later, the app
 * also has all-files access. Otherwise it returns an iFLYBUDS folder in the app's external cache.
 * The audio, audio-cache and export-cache paths are rebuilt from that choice on every call, so a
 * permission change takes effect at once.
 */
package log;

import android.Manifest;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.permission.sdk23.util.PermissionUtils;

public class StoragePaths {
    public static StoragePaths instance;
    /**
     * Both constants are computed when the class is first loaded, so the app context from BaseApp
     * must exist by then.
     */
    public static final String externalRootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/iFLYBUDS/";
    public static final String cacheDir = BaseApp.getAppContext().getExternalCacheDir() + File.separator + "iFLYBUDS/";

    public static final String[] requiredPermissions;

    public static StoragePaths getInstance() {
        if (instance == null) {
            instance = new StoragePaths();
        }

        return instance;
    }

    public String getStorageDir() {
        if (PermissionUtils.hasSelfPermissions(BaseApp.getAppContext(), Arrays.asList(requiredPermissions))) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                return externalRootDir;
            } else {
                if (Environment.isExternalStorageManager()) {
                    return externalRootDir;
                } else {
                    return BaseApp.getAppContext().getExternalCacheDir() + File.separator + "iFLYBUDS/";
                }
            }
        }

        return BaseApp.getAppContext().getExternalCacheDir() + File.separator + "iFLYBUDS/";
    }

    public String getAudioDir() {
        // getStorageDir ends in a slash, so this gives e.g. <root>/iFLYBUDS/audio, with no
        // trailing slash.
        return getStorageDir() + "audio";
    }

    public String getAudioCacheDir() {
        return getStorageDir() + "audioCache";
    }

    public String getExportCacheDir() {
        return getStorageDir() + "exportCache";
    }

    static {
        requiredPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
