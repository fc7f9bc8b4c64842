package tws.iflytek.headset.utils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * File and folder sizes. A size type picks the unit: 1 bytes, 2 KB, 3 MB, 4 GB.
 */
public class FileSizeFormatter {

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    public static long getDirSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getDirSize(file) : file.length();
            }
        }
        return size;
    }

    public static double convertSize(long size, int sizeType) {
        double divisor = Math.pow(1024, Math.max(0, sizeType - 1));
        return new BigDecimal(size / divisor).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double formatSize(long size, int sizeType) {
        return convertSize(size, sizeType);
    }

    public static double getFolderSizeMb(String path, int sizeType) {
        File file = new File(path);
        return convertSize(file.isDirectory() ? getDirSize(file) : getFileSize(file), sizeType);
    }
}
