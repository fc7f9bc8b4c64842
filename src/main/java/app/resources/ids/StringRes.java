package app.resources.ids;

import tws.iflytek.headset.R;

/**
 * Text of the toast shown after a crash.
 */
public final class StringRes {
    public static final int CRASH_TOAST_TEXT = R.string.crash_toast_text;
}
