/*
 * Routes the app's logging through the xlog appender, packages the log folders into a zip for
 * export, and installs a crash handler that records uncaught exceptions. initXlog loads the native
 * libraries, opens the appender and fills the static directory fields, and the export and delete
 * methods read those fields. The level methods add the calling thread's name and id to each
 * message and prefix the tag before passing it to the xlog Log facade. An export flushes the
 * appender, refills zipLogDir with archives of xlogDir (and of audioLogDir when a start time is
 * given), then zips that folder into baseDir. init or installCrashHandler stores the version, user
 * agent and previous default handler in static fields, which CrashHandler reads when it writes a
 * crash record and forwards the crash.
 */
package log;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.resources.ids.StringRes;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.utils.BackgroundExecutor;
import tws.iflytek.headset.utils.FileSizeFormatter;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.ZipUtils;

/**
 * 日志管理类
 */
public final class AppLogger {

    /**
     * Holds the JVM default handler from before installCrashHandler replaced it, and CrashHandler
     * forwards each crash to it. It stays null if no default had been set.
     */
    public static Thread.UncaughtExceptionHandler defaultExceptionHandler;
    /**
     * Set by installCrashHandler, together with userAgent. writeCrashLog copies both into every
     * crash record through their getters.
     */
    public static String appVersion;
    public static String userAgent;

    /**
     * 删除压缩日志目录与xlog日志目录
     */
    public static void deleteLogs(String prefix, boolean isShowToast) {
        Log.v("DebugLog", "删除日志：" + prefix + "  是否日志上传成功:" + isShowToast);
        // Flushes the appender's buffered lines to disk before the export staging folder and the
        // xlog folder are deleted. prefix and isShowToast appear only in the log line above.
        Log.appenderFlushSync(true);
        FileUtils.delete(new File(zipLogDir));
        FileUtils.delete(new File(xlogDir));
    }

    /**
     * 清空文件
     */
    public static void clearDirectory(String dirPath) {
        File directory = null;
        directory = new File(dirPath);
        // listFiles returns null when the path is missing or is not a directory, and then nothing
        // is deleted. Only the direct children are visited.
        File[] files = directory.listFiles();
        if (files != null) {
            // 使用普通for循环
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                // The boolean returned by delete is written to the log and is not otherwise acted
                // on.
                logVerbose("DebugLog", "删除文件：" + file.getAbsolutePath() + " - " + file.delete());
            }
        }
    }

    /**
     * Loads c++_shared before marsxlog, resolves baseDir, derives every log subfolder from it,
     * then configures and opens the xlog appender. The export, delete and crash-write paths read
     * the fields set here.
     */
    public static void initXlog(Context context, String debug_object) {
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");
        // The appender's cache folder stays under internal app storage, while logdir follows
        // baseDir, which may be on external storage.
        final String cachedir = context.getFilesDir() + "/xlog";
        // baseDir ends with a separator in every branch of resolveLogDir, so plain concatenation
        // gives paths such as <base>xlog/ and <base>zipLog. xlogDir and audioLogDir keep a
        // trailing slash and the other four do not.
        baseDir = resolveLogDir();
        xlogDir = baseDir + "xlog/";
        audioLogDir = baseDir + "log/";
        zipLogDir = baseDir + "zipLog";
        transZipDir = baseDir + "transZip";
        waveTmpDir = baseDir + "waveTmp";
        imgZipDir = baseDir + "imgZip";

        // The config object only gathers values. Xlog.open below receives its level, mode,
        // cachedir, logdir, nameprefix and pubkey fields.
        Xlog.XLogConfig xlogConfig = new Xlog.XLogConfig();
        //是否是异步模式
        xlogConfig.mode = 0;
        xlogConfig.logdir = xlogDir;
        //日志名
        xlogConfig.nameprefix = debug_object;
        // 日志文件加密公钥
        xlogConfig.pubkey = "bd0d6222458dac837c4357897937b0719605929d0cf779537519a7319b207556fe25937705ccc5d5eb1062deb2b98a4265a5a1a295fee74e46d6c766199e17d1";
        //压缩模式
        xlogConfig.compressmode = 0;
        xlogConfig.compresslevel = 0;
        //日志缓存路径
        xlogConfig.cachedir = cachedir;
        //存活时间（单位天）0不生效，建议保留7以上
        xlogConfig.cachedays = 0;
        final int level = 0;
        //日志输出等级
        xlogConfig.level = level;
        Xlog xlog = new Xlog();
        // Makes this Xlog instance the backend behind the static Log calls used throughout this
        // class. The next line turns off console echo.
        Log.setLogImp(xlog);
        Log.setConsoleLogOpen(false);
        // 20 * 24 * 60 * 60 = 1,728,000 seconds, set on the instance before the appender is
        // opened.
        xlog.setMaxAliveTime(0, 20 * 24 * 60 * 60);//自定义生命周期时间20天
        Xlog.open(true, xlogConfig.level, xlogConfig.mode,
                xlogConfig.cachedir, xlogConfig.logdir, xlogConfig.nameprefix,
                xlogConfig.pubkey);
    }

    public static String audioLogDir;
    public static String baseDir;
    public static String xlogDir;
    /**
     * Written by resolveLogDir with the same value it returns, so after initXlog it equals
     * baseDir.
     */
    public static String cacheRootDir;
    public static String transZipDir;
    public static String waveTmpDir;
    public static String imgZipDir;

    /**
     * Staging folder that each export empties and refills with the archives, and that deleteLogs
     * removes.
     */
    public static String zipLogDir;


    /**
     * Prefers an iFLYBUDS folder inside the app's external cache. It reuses that folder if it
     * exists, or creates it if it can be made and is writable. Otherwise it falls back to
     * files/Log/ in internal storage. Every result ends with a separator, e.g.
     * <externalCache>/iFLYBUDS/.
     */
    public static String resolveLogDir() {
        final File externalCacheDir = BaseApp.getAppContext().getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, which sends control
        // straight to the internal fallback.
        if (externalCacheDir != null) {
            File externalBaseDir = new File(externalCacheDir, "iFLYBUDS");
            // An existing folder is reused without the canWrite check that a newly created one
            // must pass.
            if (externalBaseDir.exists()) {
                cacheRootDir = externalBaseDir.getAbsolutePath() + File.separator;
                return cacheRootDir;
            }
            // If mkdirs fails or the new folder is not writable, control falls through to the
            // internal path.
            if (externalBaseDir.mkdirs() && externalBaseDir.exists() && externalBaseDir.canWrite()) {
                cacheRootDir = externalBaseDir.getAbsolutePath() + File.separator;
                return cacheRootDir;
            }
        }
        String internalDir = BaseApp.getAppContext().getFilesDir() + "/Log/";
        File internalFile = new File(internalDir);
        if (!internalFile.exists()) {
            internalFile.mkdirs();
        }
        android.util.Log.d("DebugLog", "internalFile = " + internalFile);
        cacheRootDir = internalDir;
        return internalDir;
    }


    /**
     * 导出日志接口
     */
    public static File exportLogDefault(String logCallerName) {
        int type = 0;
        return exportLogWithType(logCallerName, type);
    }

    /**
     * 按类型导出日志
     */
    public static File exportLogWithType(String logCallerName, int type) {
        // Passes a start and end of 0. A start of 0 also makes exportLogZip leave out the audio
        // log archive.
        long startTimeL = 0;
        long endTimeL = 0;
        return exportLogZip(logCallerName, type, startTimeL, endTimeL);
    }

    /**
     * Builds the export in baseDir under logFileExportName and returns it, or returns null if no
     * file exists at that path afterwards. type and the two time bounds go unchanged to
     * ZipUtils.zipFolderInRange.
     */
    public static File exportLogZip(String logFileExportName, int type, long startTimeL, long endTimeL) {
        //1.刷新日志
        Log.appenderFlushSync(true);
        Log.v("DebugLog", "准备上传日志包");
        //2.压缩文件夹
        Log.v("DebugLog", "日志文件夹大小：" + FileSizeFormatter.getFolderSizeMb(xlogDir, 3) + "M,清空zipLog文件夹");
        // Emptied first so the outer zip holds only the archives made by this call.
        clearDirectory(zipLogDir);
        //删除已导出的日志包
        File baseDirFile = new File(baseDir);
        // Deletes at most one earlier export from baseDir. The loop stops at the first name that
        // starts with Log, auto, push or cloud and ends with zip. A name such as XLog_….zip does
        // not match, because it starts with X.
        if (baseDirFile.exists() && baseDirFile.isDirectory()) {
            File[] files = baseDirFile.listFiles();
            File zipFile = null;
            for (File file : files) {
                if ((file.getName().startsWith("Log") && file.getName().endsWith("zip"))
                        || (file.getName().startsWith("auto") && file.getName().endsWith("zip"))
                        || (file.getName().startsWith("push") && file.getName().endsWith("zip"))
                        || (file.getName().startsWith("cloud") && file.getName().endsWith("zip"))) {
                    zipFile = file;
                    break;
                }
            }
            if (zipFile != null) {
                Log.v("DebugLog", "存在已导出日志" + zipFile.getName() + "先删除：" + zipFile.delete());
            }
        }

        // 给日志文件命名
        String fileName = "XLog_" + formatFileTime(new Date()) + ".zip";
        //按时间范围压缩日志
        ZipUtils.zipFolderInRange(xlogDir, fileName, zipLogDir, type, startTimeL, endTimeL);
        // A start of 0, which both default export paths pass, means the audio log folder is not
        // archived.
        if (startTimeL != 0) {
            String AudioLogFileName = "AudioLog_" + formatFileTime(new Date()) + ".zip";
            //按时间范围压缩日志
            ZipUtils.zipFolderInRange(audioLogDir, AudioLogFileName, zipLogDir, type, startTimeL, endTimeL);
        }
        //将zipLogDir压缩
        fileName = logFileExportName;
        // The caller's name becomes the outer zip's name, and ZipUtils.zipFolder writes it into
        // baseDir.
        ZipUtils.zipFolder(zipLogDir, fileName, baseDir);
        Log.v("DebugLog", "压缩存储到 " + baseDir + " , 文件名：" + fileName);
        // baseDir already ends in a separator, and java.io.File collapses the doubled one, so this
        // names the zip written above.
        File file = new File(baseDir + File.separator + fileName);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * A new formatter on each call means no SimpleDateFormat instance is shared between threads. A
     * null date makes format throw, and the catch turns that into a null result. A time of
     * 14:00:05.007 formats its time part as 140005007.
     */
    public static String formatFileTime(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        String time = null;
        try {
            time = df.format(date);
        } catch (Exception e) {
            time = null;
        }
        return time;

    }


    /**
     * 格式化时间戳的工具方法
     */
    public static String formatNow() {
        // Gives wall-clock time to the second in the default time zone. It is used for crash
        // record timestamps and logToFile lines.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        return df.format(c.getTime());
    }


    /**
     * Of the level methods, only this one also appends the process id. Every level prefixes the
     * tag, so tag Net becomes iFLYBUDS_Net, and a message from thread worker with id 42 ends with
     * "线程：worker - 42".
     */
    public static void logDebug(String tag, String logMsg) {
        logMsg = logMsg + "    线程：" + Thread.currentThread().getName() + " - " + Thread.currentThread().getId() + " - " + android.os.Process.myPid();
        Log.d("iFLYBUDS_" + tag, logMsg);
    }


    public static void logError(String tag, String logMsg) {
        logMsg = logMsg + "    线程：" + Thread.currentThread().getName() + " - " + Thread.currentThread().getId();
        Log.e("iFLYBUDS_" + tag, logMsg);
    }

    public static void logInfo(String tag, String logMsg) {
        logMsg = logMsg + "    线程：" + Thread.currentThread().getName() + " - " + Thread.currentThread().getId();
        Log.i("iFLYBUDS_" + tag, logMsg);
    }


    public static void logVerbose(String tag, String logMsg) {
        logMsg = logMsg + "    线程：" + Thread.currentThread().getName() + " - " + Thread.currentThread().getId();
        Log.v("iFLYBUDS_" + tag, logMsg);
    }

    public static void logWarn(String tag, String logMsg) {
        logMsg = logMsg + "    线程：" + Thread.currentThread().getName() + " - " + Thread.currentThread().getId();
        Log.w("iFLYBUDS_" + tag, logMsg);
    }

    /**
     * The debug and error variants put a colon between the message and the stack trace. The info,
     * verbose and warn variants append the trace directly. A null throwable adds nothing.
     */
    public static void logDebugThrowable(String tag, String logMsg, Throwable throwable) {
        logMsg = logMsg + "    线程：" + Thread.currentThread().getName() + " - " + Thread.currentThread().getId();
        StringBuilder sb = new StringBuilder(logMsg);
        sb.append(":").append(throwable == null ? "" : android.util.Log.getStackTraceString(throwable));
        Log.d("iFLYBUDS_" + tag, sb.toString());
    }

    public static void logErrorThrowable(String tag, String logMsg, Throwable throwable) {
        logMsg = logMsg + "    线程：" + Thread.currentThread().getName() + " - " + Thread.currentThread().getId();
        StringBuilder sb = new StringBuilder(logMsg);
        sb.append(":").append(throwable == null ? "" : android.util.Log.getStackTraceString(throwable));
        Log.e("iFLYBUDS_" + tag, sb.toString());
    }

    public static void logInfoThrowable(String tag, String logMsg, Throwable throwable) {
        logMsg = logMsg + "    线程：" + Thread.currentThread().getName() + " - " + Thread.currentThread().getId();
        StringBuilder sb = new StringBuilder(logMsg);
        sb.append(throwable == null ? "" : android.util.Log.getStackTraceString(throwable));
        Log.i("iFLYBUDS_" + tag, sb.toString());
    }

    public static void logVerboseThrowable(String tag, String logMsg, Throwable throwable) {
        logMsg = logMsg + "    线程：" + Thread.currentThread().getName() + " - " + Thread.currentThread().getId();
        StringBuilder sb = new StringBuilder(logMsg);
        sb.append(throwable == null ? "" : android.util.Log.getStackTraceString(throwable));
        Log.v("iFLYBUDS_" + tag, sb.toString());
    }

    public static void logWarnThrowable(String tag, String logMsg, Throwable throwable) {
        logMsg = logMsg + "    线程：" + Thread.currentThread().getName() + " - " + Thread.currentThread().getId();
        StringBuilder sb = new StringBuilder(logMsg);
        sb.append(throwable == null ? "" : android.util.Log.getStackTraceString(throwable));
        Log.w("iFLYBUDS_" + tag, sb.toString());
    }

    /**
     * From here through logErrorWithCause, every method delegates to one of the level methods
     * above without changing the tag or the message.
     */
    public static void i(String tag, String logMsg) {
        logInfo(tag, logMsg);
    }

    public static void i(String tag, String logMsg, Throwable throwable) {
        logInfoThrowable(tag, logMsg, throwable);
    }

    public static void info(String tag, String logMsg) {
        logInfo(tag, logMsg);
    }

    public static void v(String tag, String logMsg) {
        logVerbose(tag, logMsg);
    }

    public static void verbose(String tag, String logMsg) {
        logVerbose(tag, logMsg);
    }

    /**
     * trace writes at verbose level. log and print below write at debug level.
     */
    public static void trace(String tag, String logMsg) {
        logVerbose(tag, logMsg);
    }

    public static void d(String tag, String logMsg) {
        logDebug(tag, logMsg);
    }

    public static void debug(String tag, String logMsg) {
        logDebug(tag, logMsg);
    }

    public static void log(String tag, String logMsg) {
        logDebug(tag, logMsg);
    }

    public static void print(String tag, String logMsg) {
        logDebug(tag, logMsg);
    }

    public static void logDebug(String tag, String logMsg, Throwable throwable) {
        logDebugThrowable(tag, logMsg, throwable);
    }

    public static void w(String tag, String logMsg) {
        logWarn(tag, logMsg);
    }

    public static void warn(String tag, String logMsg) {
        logWarn(tag, logMsg);
    }

    public static void logWarn(String tag, String logMsg, Throwable throwable) {
        logWarnThrowable(tag, logMsg, throwable);
    }

    public static void e(String tag, String logMsg) {
        logError(tag, logMsg);
    }

    public static void error(String tag, String logMsg) {
        logError(tag, logMsg);
    }

    public static void error(String tag, String logMsg, Throwable throwable) {
        logErrorThrowable(tag, logMsg, throwable);
    }

    public static void errorThrowable(String tag, String logMsg, Throwable throwable) {
        logErrorThrowable(tag, logMsg, throwable);
    }

    public static void exception(String tag, String logMsg, Throwable throwable) {
        logErrorThrowable(tag, logMsg, throwable);
    }

    public static void logException(String tag, String logMsg, Throwable throwable) {
        logErrorThrowable(tag, logMsg, throwable);
    }

    public static void logErrorWithCause(String tag, String logMsg, Throwable throwable) {
        logErrorThrowable(tag, logMsg, throwable);
    }

    /**
     * Logs at info level and also appends the line to the named file in the audio log folder
     * (set by initXlog).
     */
    public static void logToFile(String tag, String logMsg, String fileName) {
        logInfo(tag, logMsg);
        // Before initXlog the message still reaches the logger, and the file step is skipped.
        if (audioLogDir == null) {
            return;
        }
        File dir = new File(audioLogDir);
        // The result of mkdirs is ignored. If the folder cannot be made, opening the stream throws
        // an IOException, which is logged at warn level.
        dir.mkdirs();
        // Opened in append mode and closed by try-with-resources. Each call adds one line,
        // "<formatNow> tag: message", encoded in the platform default charset.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName), true)) {
            out.write((formatNow() + " " + tag + ": " + logMsg + "\n").getBytes());
        } catch (IOException e) {
            logWarnThrowable(tag, "logToFile " + fileName, e);
        }
    }

    /**
     * Installs the crash handler with the app's version name and a user agent of the system
     * release and model.
     */
    public static void init(Context context) {
        String version;
        // A failed lookup leaves the version empty rather than stopping the crash handler install.
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "";
        }
        // The user agent reads "Android <release>; <model>".
        installCrashHandler(context, version, "Android " + android.os.Build.VERSION.RELEASE + "; " + android.os.Build.MODEL);
    }

    public static Thread.UncaughtExceptionHandler getDefaultExceptionHandler() {
        return defaultExceptionHandler;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getTimestamp() {
        return formatNow();
    }

    public static void installCrashHandler(Context context, String version, String userAgent) {
        // Version and user agent are stored before the handler is installed, so any crash after
        // installation finds them set.
        AppLogger.appVersion = version;
        AppLogger.userAgent = userAgent;

        // Read before the replacement below, because afterwards the default would be the
        // CrashHandler itself.
        AppLogger.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        CrashHandler crashHandler = new CrashHandler(context);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }


    public static void logRaw(final String tag, final String level, final String msg) {
        // Writes msg at verbose level under the tag as given, without the prefix or thread suffix
        // the other methods add.
        Log.v(tag, msg);
    }

    /**
     * On a crash, uncaughtException starts handleCrash's thread, waits on crashLogWritten, then
     * forwards to the saved default handler.
     */
    public static class CrashHandler implements Thread.UncaughtExceptionHandler {
        public final Context context;
        /**
         * Count of one, released in the finally block of the write task whether or not the write
         * succeeded.
         */
        private final CountDownLatch crashLogWritten = new CountDownLatch(1);

        /**
         * 构造
         */
        public CrashHandler(Context ctx) {

            context = ctx;

        }

        @Override
        public void uncaughtException(Thread thread, final Throwable throwable) {

            // handleCrash returns as soon as its thread is started. The forwarded handler
            // therefore runs only after the crash record has been written, or after 3 s if the
            // writer never gets to it.
            if (handleCrash(throwable)) {
                try {
                    crashLogWritten.await(3, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the forwarded handler still sees the thread
                    // as interrupted.
                    Thread.currentThread().interrupt();
                }
            }
            // 交给原默认异常处理器处理
            if (getDefaultExceptionHandler() != null) {
                getDefaultExceptionHandler().uncaughtException(thread, throwable);
            }
        }

        /**
         * 自定义错误处理
         */
        public final boolean handleCrash(final Throwable throwable) {

            // With a null throwable no thread starts, and uncaughtException skips the wait.
            if (throwable == null) {
                return false;
            }
            new Thread() {
                @Override
                public void run() {
                    // Looper.prepare gives this new thread the message loop that Toast.show needs,
                    // and Looper.loop keeps it running so the toast can appear.
                    Looper.prepare();
                    Toast.makeText(BaseApp.getAppContext(), StringRes.CRASH_TOAST_TEXT, Toast.LENGTH_LONG).show();
                    // Only submits the write to BackgroundExecutor and returns at once, before
                    // Looper.loop starts.
                    writeCrashLog(context, throwable);
                    Looper.loop();
                }

            }.start();


            // true tells uncaughtException to wait on the latch.
            return true;
        }

        /**
         * 写日志到文件
         */
        public final void writeCrashLog(Context ctx, Throwable throwable) {
            BackgroundExecutor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    File corePath, file;
                    corePath = new File(xlogDir);
                    // xlogDir ends in a slash, so this is xlogDir/UncaughtException.log, which
                    // successive crashes append to.
                    file = new File(xlogDir + "UncaughtException.log");
                    // sb builds the multi-line record for the file. sb1 builds a one-line copy of
                    // the same fields, joined by " - ", for the logger.
                    StringBuilder sb = new StringBuilder();
                    StringBuilder sb1 = new StringBuilder();
                    FileOutputStream fos = null;
                    try {
                        corePath.mkdirs();
                        String timestamp = AppLogger.getTimestamp();
                        sb.append("createtime:").append(timestamp).append("\n ");
                        sb1.append("createtime:").append(timestamp).append(" - ");
                        sb.append("version:").append(AppLogger.getAppVersion()).append("\n ");
                        sb1.append("version:").append(AppLogger.getAppVersion()).append(" - ");
                        sb.append("osid:").append("Android").append("\n ");
                        sb1.append("osid:").append("Android").append(" - ");
                        sb.append("ua:").append(AppLogger.getUserAgent()).append("\n ");
                        sb1.append("ua:").append(AppLogger.getUserAgent()).append(" - ");
                        String stackTraceString = android.util.Log.getStackTraceString(throwable);
                        String replace = stackTraceString;
                        // Colons in the trace become spaces, e.g. "IllegalStateException: boom"
                        // becomes "IllegalStateException  boom" with two spaces.
                        if (!TextUtils.isEmpty(replace)) {
                            replace = replace.replace(':', ' ');
                        }
                        sb.append("errormsg:").append(replace).append("\n\n").append("\n ");
                        sb1.append("errormsg:").append(replace);
                        // The one-line copy goes to the logger before the file is opened, so it is
                        // logged even if the file write fails.
                        AppLogger.logVerbose("UncaughtException", sb1.toString());
                        fos = new FileOutputStream(file, true);
                        fos.write(sb.toString().getBytes());
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                    } catch (IOException e) {
                    } catch (Exception e) {
                    } finally {
                        // Runs whether or not the write failed. It logs the throwable and releases
                        // the latch so the waiting crash thread can forward.
                        Log.e("CatchExcep", throwable == null ? "" : throwable.toString());
                        crashLogWritten.countDown();
                        android.os.Process.killProcess(android.os.Process.myTid());
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            });
        }

        /**
         * Static forms of the context field and of writeCrashLog that take the handler as an
         * argument.
         */
        public static Context getContext(CrashHandler crashHandler) {
            return crashHandler.context;
        }

        public static void writeCrashLogStatic(CrashHandler crashHandler, Context context, Throwable throwable) {
            crashHandler.writeCrashLog(context, throwable);
        }

    }
}
