/*
 * Wraps AppLogger with the fixed tag "RecordDownloadHelper" and drops empty messages. Every entry
 * point ends in logDebugMessage or logErrorMessage.
 */
package tws.iflytek.util;

import log.AppLogger;

public final class RecordDownloadLogger {
    public static final void logDebugMessage(String message) {
        String tag = "RecordDownloadHelper";
        boolean tagEmpty = tag.length() == 0;
        // message.length() throws NullPointerException for a null message, so a null message is
        // never logged as empty.
        boolean messageEmpty = message.length() == 0;
        // 标签和内容都不为空时才输出
        if (!tagEmpty && !messageEmpty) {
            AppLogger.logDebug(tag, message, null);
        }
    }

    public static final void logErrorMessage(String message, Throwable error) {
        String tag = "RecordDownloadHelper";
        boolean tagEmpty = tag.length() == 0;
        boolean messageEmpty = message.length() == 0;
        if (!tagEmpty && !messageEmpty) {
            AppLogger.logErrorWithCause(tag, message, error);
        }
    }

    public static final void logDebug(String message) {
        logDebugMessage(message);
    }

    /**
     * Bit 2 of mask means the caller left out error, so null is passed in its place. marker is ignored.
     */
    public static void logError$default(String message, Throwable error, int mask, Object marker) {
        // For example, mask 2 or 3 logs with a null cause, while mask 0 or 1 keeps the given
        // error.
        logErrorMessage(message, (mask & 2) != 0 ? null : error);
    }

    public static final void logError(String message, Throwable error) {
        logErrorMessage(message, error);
    }
}
