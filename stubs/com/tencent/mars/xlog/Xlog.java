/*
 * Stand-in for Tencent Mars xlog's Xlog (com.tencent.mars:mars-xlog, not served by any registry): a plain
 * text appender in place of the native one. open() names the log folder and file prefix; each entry is a
 * line in <logdir>/<prefix>_<yyyyMMdd>.xlog, and files older than the alive time are removed on open.
 */
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each entry as a plain text line through a FileWriter, not through Mars xlog's native
 * compressed and optionally encrypted log buffer; open ignores level, mode, cacheDir, pubKey and
 * isLoadLib, so entries are neither filtered by level nor encrypted.
 */
public class Xlog {

    private static final String LEVELS = "??VDIWE";
    private static String logDir;
    private static String namePrefix;
    private static long maxAliveMillis;
    private static Writer writer;
    private static String writerDay;

    public static class XLogConfig {
        public int level;
        public int mode;
        public String logdir;
        public String nameprefix;
        public String pubkey;
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    public static synchronized void open(boolean isLoadLib, int level, int mode, String cacheDir,
                                         String logDir, String namePrefix, String pubKey) {
        Xlog.logDir = logDir;
        Xlog.namePrefix = namePrefix;
        File dir = new File(logDir);
        dir.mkdirs();
        File[] files = dir.listFiles();
        if (files != null && maxAliveMillis > 0) {
            long oldest = System.currentTimeMillis() - maxAliveMillis;
            for (File file : files) {
                if (file.lastModified() < oldest) {
                    file.delete();
                }
            }
        }
    }

    public void setMaxAliveTime(long pointer, long aliveSeconds) {
        maxAliveMillis = aliveSeconds * 1000L;
    }

    synchronized void write(int priority, String tag, String msg) {
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        try {
            if (writer == null || !day.equals(writerDay)) {
                if (writer != null) {
                    writer.close();
                }
                writer = new FileWriter(new File(logDir, namePrefix + "_" + day + ".xlog"), true);
                writerDay = day;
            }
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + " "
                    + LEVELS.charAt(Math.min(priority, LEVELS.length() - 1)) + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            android.util.Log.w("Xlog", "write failed: " + e);
        }
    }

    /**
     * isSync is ignored, so every call flushes at once.
     */
    synchronized void appenderFlush(boolean isSync) {
        try {
            if (writer != null) {
                writer.flush();
            }
        } catch (IOException e) {
            android.util.Log.w("Xlog", "flush failed: " + e);
        }
    }
}
