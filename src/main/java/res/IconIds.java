package res;

import tws.iflytek.headset.R;

/**
 * Icon a titled toast shows.
 */
public final class IconIds {
    public static final int defaultIconId = R.mipmap.toast_icon;
}
