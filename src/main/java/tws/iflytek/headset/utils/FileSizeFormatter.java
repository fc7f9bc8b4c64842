package tws.iflytek.headset.utils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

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

    public static long getDirSize(String path) {
        return path == null ? 0 : getDirSize(new File(path));
    }

    /** The size in the given unit with two decimals; another unit picks the largest that keeps it at 1 or more. */
    public static String format(long size, int sizeType) {
        if (sizeType < 1 || sizeType > 4) {
            sizeType = 1;
            while (sizeType < 4 && size / Math.pow(1024, sizeType) >= 1) {
                sizeType++;
            }
            return String.format(Locale.US, "%.2f%s", convertSize(size, sizeType), new String[]{"B", "KB", "MB", "GB"}[sizeType - 1]);
        }
        return String.format(Locale.US, "%.2f", convertSize(size, sizeType));
    }

    /** The size of a folder, read for display. */
    public static String format(String path) {
        return format(getDirSize(path), 0);
    }

    public static String formatMb(long size, int sizeType) {
        return format(size, sizeType);
    }
}
