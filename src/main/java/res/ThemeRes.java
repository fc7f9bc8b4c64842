package res;

import tws.iflytek.headset.R;

/**
 * Theme of the loading dialog.
 */
public final class ThemeRes {
    public static final int loadingStyle = R.style.LoadingStyle;
}
