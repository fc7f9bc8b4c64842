package res;

import tws.iflytek.headset.R;

/**
 * Colours of the OTA screen.
 */
public final class ColorIds {
    public static final int ota_done_text_failed = R.color.ota_done_text_failed;
}
