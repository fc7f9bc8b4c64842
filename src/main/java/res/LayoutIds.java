package res;

import tws.iflytek.headset.R;

/**
 * Layouts of the OTA screen and the loading dialog.
 */
public final class LayoutIds {
    public static final int activity_main = R.layout.activity_main;
    public static final int loadingDialog = R.layout.loading_dialog;
}
