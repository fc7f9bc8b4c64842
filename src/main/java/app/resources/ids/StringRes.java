package app.resources.ids;

/**
 * Fixed texts that the crash handler shows without a resource lookup.
 */
public final class StringRes {
    public static final String CRASH_TOAST_TEXT = "程序出现异常，即将退出";
}
