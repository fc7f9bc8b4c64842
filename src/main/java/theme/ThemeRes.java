package theme;

import tws.iflytek.headset.R;

/**
 * Default theme of the base dialog.
 */
public final class ThemeRes {
    public static final int theme = R.style.BaseDialogStyle;
}
