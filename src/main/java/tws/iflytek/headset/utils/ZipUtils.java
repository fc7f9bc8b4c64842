/*
 * Packs a folder tree into a zip archive and can keep only those log files whose names carry a
 * date in range. zipFolderInRange replaces any archive of the same name, opens the stream and
 * starts the recursive addToZip at the source folder; zipFolderByDays and zipFolder call it with
 * fewer filters. A positive maxDays takes precedence over the time range, and with maxDays 0 and
 * no complete range every file is kept. Files matching neither date pattern, and underscore names
 * that do not split into exactly two parts, are always added.
 */
package tws.iflytek.headset.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import log.AppLogger;

public class ZipUtils {

    /**
     * 按给定的时间范围，将输入的文件路径下文件添加到压缩包
     *
     * @param basePath  文件路径
     * @param name      名称
     * @param rootPath  the source folder's path with a closing "/"; entries keep their path below it
     * @param zip       压缩包流
     * @param maxDays   日志保持的天数的计算，如果有值则以天数为校验
     * @param startTime 日志记录的开始时间
     * @param endTime   日志记录的截止时间
     * @throws Exception 抛出警告
     */
    public static void addToZip(String basePath, String name, String rootPath, ZipOutputStream zip, int maxDays, long startTime,
                                long endTime) throws Exception {
        // A null stream makes the call do nothing.
        if (zip == null) {
            return;
        }
        FileInputStream fi = null;
        try {
            // Entry names are taken relative to rootPath: with rootPath "/d/logs/", the file
            // "/d/logs/sub/a.txt" becomes "sub/a.txt", while the top folder "/d/logs" does not
            // match and keeps its bare name "logs".
            File file = new File(basePath + name);
            // The source folder's own files sit at the archive root and those of its subfolders
            // under their path, so same-named files of two subfolders don't collide.
            String entryName = (basePath + name).startsWith(rootPath) ? (basePath + name).substring(rootPath.length()) : name;
            if (file.isFile()) {
                // Filtering needs maxDays above 0 or both times above 0; a start time alone
                // filters nothing.
                if (maxDays > 0 || (startTime > 0 && endTime > 0)) {
                    // An underscore takes priority over the g722/speed pattern; the second part,
                    // with ".xlog" removed, is read as a day in yyyyMMdd form.
                    if (name.contains("_")) {
                        AppLogger.logVerbose("ZipUtils", "文件：" + name);
                        String[] names = name.split("_");
                        if (names.length == 2) {
                            Date date = DateUtil.parseDate(names[1].replace(".xlog", ""), "yyyyMMdd");
                            if (maxDays > 0) {
                                int times = DateUtil.daysBetween(date, new Date());
                                // A day count equal to maxDays is still kept; only a larger count
                                // excludes the file.
                                if (times > maxDays) {
                                    AppLogger.logVerbose("ZipUtils", "日期超过" + maxDays + "天,不加入压缩包");
                                    return;
                                } else {
                                    AppLogger.logVerbose("ZipUtils", "符合要求，写入压缩包");
                                }
                            } else {
                                // A daily file is kept when its day overlaps the range: its start
                                // plus 24 hours must pass startTime and its start must not pass
                                // endTime, so a range beginning at noon still includes that day's
                                // file.
                                if (date.getTime() + 24L * 60 * 60 * 1000 > startTime && date.getTime() <= endTime) {
                                    AppLogger.logVerbose("ZipUtils", "在指定时间内，写入压缩包");
                                } else {
                                    AppLogger.logVerbose("ZipUtils", "非指定时间内，不加入压缩包");
                                    return;
                                }
                            }
                        }
                    } else if (name.contains("g722") || name.contains("speed")) {
                        AppLogger.logVerbose("ZipUtils", "文件：" + name);
                        // Prefixes, channel markers and extensions are stripped to leave a
                        // timestamp in yyyy-MM-dd-HH-mm-ss form.
                        String dateText = name.replace("g722-", "").replace("speed-", "").replace("-channel-01", "")
                                .replace("-channel-02", "").replace(".g722", "").replace(".txt", "");
                        Date date = DateUtil.parseDate(dateText, "yyyy-MM-dd-HH-mm-ss");
                        // 判定是否加入压缩包
                        if (maxDays > 0) {
                            int times = DateUtil.daysBetween(date, new Date());
                            if (times > maxDays) {
                                AppLogger.logVerbose("ZipUtils", "日期超过" + maxDays + "天,不加入压缩包");
                                return;
                            } else {
                                AppLogger.logVerbose("ZipUtils", "符合要求，写入压缩包");
                            }
                        } else {
                            // Unlike daily logs, these files are kept only if their exact
                            // timestamp lies inside the range, both ends included.
                            if (date.getTime() >= startTime && date.getTime() <= endTime) {
                                AppLogger.logVerbose("ZipUtils", "在指定时间内，写入压缩包");
                            } else {
                                AppLogger.logVerbose("ZipUtils", "非指定时间内，不加入压缩包");
                                return;
                            }
                        }
                    }
                }
                ZipEntry zipEntry = new ZipEntry(entryName);
                // The finally block closes this stream even when copying fails, while write errors
                // still propagate to the caller.
                fi = new FileInputStream(file);
                zip.putNextEntry(zipEntry);
                int b;
                byte[] buf = new byte[1024 * 4];
                while ((b = fi.read(buf)) != -1) {
                    zip.write(buf, 0, b);
                }
                zip.closeEntry();
            } else {
                // File.list returns null for a path that is not a directory, such as a missing
                // one, and that case is also added as an empty folder entry.
                String fileList[] = file.list();
                // 如果没有子文件, 则添加进去即可
                if (fileList == null || fileList.length <= 0) {
                    ZipEntry zipEntry = new ZipEntry(entryName + File.separator);
                    zip.putNextEntry(zipEntry);
                    zip.closeEntry();
                }
                // 如果有子文件, 遍历子文件
                if (fileList != null) {
                    for (String fileName : fileList) {
                        // Children are joined with "/", matching the "/" that ends rootPath.
                        addToZip(basePath + name + "/", fileName, rootPath, zip, maxDays, startTime, endTime);
                    }
                }
            }
        } finally {
            if (fi != null) {
                try {
                    fi.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 文件压缩（可按时间段压缩）
     *
     * @param srcPath   需要压缩的文件所在源文件夹路径
     * @param zipName   压缩后的文件名
     * @param destDir   压缩后文件存放路径
     * @param maxDays   日志保持的天数的计算，如果有值则以天数为校验（没有，则传0）
     * @param startTime 开始时间指定（毫秒数）
     * @param endTime   结束时间指定（毫秒数）
     */
    public static boolean zipFolderInRange(String srcPath, String zipName, String destDir, int maxDays, long startTime,
                                           long endTime) {
        boolean flag = false;
        ZipOutputStream zip = null;
        try {
            File file = new File(srcPath);
            File destFile = new File(destDir);
            if (!destFile.exists()) {
                destFile.mkdirs();
            }
            // 清理文件夹重复命名
            File deleteFile = new File(destFile, zipName);
            // Any archive with the same name is deleted before the new stream is opened.
            if (deleteFile.exists()) {
                deleteFile.delete();
            }
            File zipFile = new File(destFile, zipName);
            zip = new ZipOutputStream(new FileOutputStream(zipFile));
            AppLogger.logVerbose("ZipUtils", "开始压缩数据  length：" + maxDays + "  startTime：" + startTime + "  endTime：" + endTime);
            // srcPath "/d/logs" gives basePath "/d/", name "logs" and rootPath "/d/logs/".
            addToZip(file.getParent() + File.separator, file.getName(), file.getParent() + File.separator + file.getName() + "/", zip, maxDays, startTime, endTime);
            // True only if the whole tree was written; any exception is logged and gives false,
            // while finally still finishes and closes whatever archive was opened.
            flag = true;
        } catch (Exception e) {
            AppLogger.logErrorThrowable("ZipUtils", "", e);
        } finally {
            if (zip != null) {
                try {
                    zip.finish();
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }

    /**
     * 文件压缩（不按天数，按指定路径的文件全部压缩）
     *
     * @param srcPath 需要压缩的文件所在源文件夹路径
     * @param zipName 压缩后的文件名
     * @param destDir 压缩后文件存放路径
     */
    public static boolean zipFolder(String srcPath, String zipName, String destDir) {
        // maxDays 0 with no time range turns off every filter.
        return zipFolderByDays(srcPath, zipName, destDir, 0);
    }


    /**
     * 文件压缩（可指定天数）
     *
     * @param srcPath 需要压缩的文件所在源文件夹路径
     * @param zipName 压缩后的文件名
     * @param destDir 压缩后文件存放路径
     * @param length  捕获的天数日志信息
     */
    public static boolean zipFolderByDays(String srcPath, String zipName, String destDir, int length) {
        // length becomes maxDays, and the time range is left empty.
        return zipFolderInRange(srcPath, zipName, destDir, length, 0, 0);
    }
}
