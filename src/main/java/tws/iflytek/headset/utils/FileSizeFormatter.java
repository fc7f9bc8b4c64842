package tws.iflytek.headset.utils;

import java.io.File;
import java.util.Locale;

/**
 * Sizes of files and folders, and their display. Units: 1 bytes, 2 KB, 3 MB, 4 GB; any other unit
 * picks the largest unit that keeps the value at 1 or more.
 */
public class FileSizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += child.isDirectory() ? getDirSize(child) : child.length();
            }
        }
        return size;
    }

    public static long getDirSize(String path) {
        return path == null ? 0 : getDirSize(new File(path));
    }

    /** The size in the given unit. */
    public static double convertSize(long size, int unit) {
        return size / Math.pow(1024, Math.max(0, Math.min(unit, 4) - 1));
    }

    public static double formatSize(long size, int unit) {
        return convertSize(size, unit);
    }

    /** The size in the given unit with two decimals, e.g. "1.50"; an automatic unit adds its name. */
    public static String format(long size, int unit) {
        if (unit >= 1 && unit <= 4) {
            return String.format(Locale.US, "%.2f", convertSize(size, unit));
        }
        int index = 0;
        double value = size;
        while (value >= 1024 && index < UNITS.length - 1) {
            value /= 1024;
            index++;
        }
        return String.format(Locale.US, "%.2f%s", value, UNITS[index]);
    }

    /** The size of a folder, read for display. */
    public static String format(String path) {
        return format(getDirSize(path), 0);
    }

    public static String formatMb(long size, int unit) {
        return format(size, unit);
    }

    public static String getFolderSizeMb(String path, int unit) {
        return format(getDirSize(path), unit);
    }
}
