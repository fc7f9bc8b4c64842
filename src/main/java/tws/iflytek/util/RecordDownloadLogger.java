package tws.iflytek.util;

import log.AppLogger;

public final class RecordDownloadLogger {
    /**
     * The tag is a non-empty constant, so only an empty message is dropped. A null message throws.
     */
    public static final void logDebugMessage(String message) {
        String tag = "RecordDownloadHelper";
        boolean isEmpty = tag.length() == 0;
        boolean isEmpty2 = message.length() == 0;
        // 标签和内容都不为空时才输出
        if (!isEmpty && !isEmpty2) {
            AppLogger.logDebug(tag, message, null);
        }
    }

    public static final void logErrorMessage(String message, Throwable th) {
        String tag = "RecordDownloadHelper";
        boolean isEmpty = tag.length() == 0;
        boolean isEmpty2 = message.length() == 0;
        if (!isEmpty && !isEmpty2) {
            AppLogger.logErrorWithCause(tag, message, th);
        }
    }

    public static final void logDebug(String str) {
        logDebugMessage(str);
    }

    /**
     * Bit 2 of i means the caller left out th, so null is passed in its place. obj is ignored.
     */
    public static void logError$default(String str, Throwable th, int i, Object obj) {
        logErrorMessage(str, (i & 2) != 0 ? null : th);
    }

    public static final void logError(String str, Throwable th) {
        logErrorMessage(str, th);
    }
}
