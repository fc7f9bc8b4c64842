/*
 * Clears and measures the app's cache folders through one shared instance, created on first use.
 * The external methods work on the direct children of the StoragePaths storage folder and skip the
 * kept names. The internal methods act only on children of the app cache folder named export.
 * setContext must be called before any method that reaches getInternalCacheDir or getDocumentsDir,
 * because those read the context field. Sizes are summed in bytes and passed through
 * FileSizeFormatter.formatSize before they are returned.
 */
package log;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import tws.iflytek.headset.utils.FileSizeFormatter;
import tws.iflytek.headset.utils.FileUtils;

public final class CacheManager {
    public static CacheManager instance;

    /**
     * Top-level names under the external storage folder that clearExternalCache and
     * getExternalCacheSize leave out.
     */
    public final String[] keptExternalNames = new String[] {"upload.cache", "apk", "xlog"};

    public Context context;

    /**
     * Names under the internal cache folder; entries with these names are the only ones cleared
     * and measured.
     */
    public final String[] exportNames = new String[] {"export"};



    /**
     * Synchronized so two threads cannot each create an instance. The new instance has no context
     * until setContext is called.
     */
    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * Clears external first, then internal. Each method catches its own exceptions, so the second
     * step still runs if the first fails.
     */
    public void clearAllCaches() {
        this.clearExternalCache();
        this.clearInternalExport();
    }

    public void clearExternalCache() {
        try {
            File root = new File(StoragePaths.getInstance().getStorageDir());
            File[] files = root.listFiles();
            // listFiles returns null when the folder is missing or unreadable, and then nothing is
            // deleted.
            if (files == null) {
                return;
            }
            final List<String> keptNameList = Arrays.asList(this.keptExternalNames);
            for (File file : files) {
                // Names are matched exactly, so apk is kept but a child named apk_old is deleted.
                if (keptNameList.contains(file.getName())) {
                    continue;
                }

                FileUtils.delete(file);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like clearExternalCache except that the xlog folder is deleted too, and only
     * upload.cache and apk are kept.
     */
    public void clearExternalCacheKeepApk() {
        try {
            File root = new File(StoragePaths.getInstance().getStorageDir());
            File[] files = root.listFiles();
            if (files == null) {
                return;
            }

            final List<String> reserverNameList = Arrays.asList("upload.cache", "apk");
            for (File file : files) {
                if (reserverNameList.contains(file.getName())) {
                    continue;
                }

                FileUtils.delete(file);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearInternalExport() {
        try {
            File root = new File(getInternalCacheDir());
            File[] files = root.listFiles();
            if (files == null) {
                return;
            }

            // Unlike the external pass, this list selects what to delete rather than what to keep.
            final List<String> empList = Arrays.asList(this.exportNames);
            for (File file : files) {
                if (empList.contains(file.getName())) {
                    FileUtils.delete(file);
                }
            }

        } catch (Exception e) {
            AppLogger.logErrorThrowable("IflyFileConstant", "clearInternalCache: ", e);
        }
    }

    public double getExternalCacheSize() {
        long size = 0;

        try {
            File root = new File(StoragePaths.getInstance().getStorageDir());
            File[] files = root.listFiles();
            if (files == null) {
                return 0;
            }

            final List<String> keptNameList = Arrays.asList(this.keptExternalNames);
            for (File file : files) {
                if (keptNameList.contains(file.getName())) {
                    continue;
                }
                if (file.isDirectory()) {
                    size += FileSizeFormatter.getDirSize(file);
                } else {
                    size += FileSizeFormatter.getFileSize(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns 0 directly when listing fails. Otherwise the byte total of the counted children
        // goes through formatSize with the same arguments the internal size uses.
        return FileSizeFormatter.formatSize(size, 3);
    }

    public double getInternalCacheSize() {
        long size = 0;

        try {
            File root = new File(getInternalCacheDir());
            File[] files = root.listFiles();
            if (files == null) {
                return 0;
            }

            final List<String> keptNameList = Arrays.asList(this.exportNames);
            for (File file : files) {
                // Only entries named export are counted here, which mirrors clearInternalExport.
                if (keptNameList.contains(file.getName())) {
                    if (file.isDirectory()) {
                        size += FileSizeFormatter.getDirSize(file);
                    } else {
                        size += FileSizeFormatter.getFileSize(file);
                    }
                }

            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable("IflyFileConstant", "getInternalCacheSize: ", e);

        }

        return FileSizeFormatter.formatSize(size, 3);
    }

    public double getTotalCacheSize() {
        // Adds the two values after formatSize has converted them, not the raw byte counts.
        return this.getExternalCacheSize() + this.getInternalCacheSize();
    }



    public String getExportDir() {
        // getInternalCacheDir ends in a separator, giving <cache>/export/.
        return getInternalCacheDir() + "export" + File.separator;
    }

    public String getInternalCacheDir() {
        return context.getCacheDir().getAbsolutePath() + File.separator;
    }
    public String getDocumentsDir() {File externalFilesDir = this.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        String absolutePath = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;

        return absolutePath + File.separator;
    }

    public String getImagesDir() {
        return getDocumentsDir() + "images" + File.separator;
    }

    public String getMergeTempDir() {
        return getDocumentsDir() + "merge_temp" + File.separator;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
