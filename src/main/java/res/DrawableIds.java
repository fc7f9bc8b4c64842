/*
 * Gives the OTA screen's error icon and its two oval icons fixed names, each taken from R.
 */
package res;

import tws.iflytek.headset.R;

/**
 * Icons of the OTA screen.
 */
public final class DrawableIds {
    public static final int error_icon = R.drawable.error_icon;
    public static final int primary_oval_icon = R.drawable.primary_oval_icon;
    public static final int secondary_oval_icon = R.drawable.secondary_oval_icon;
}
