package res;

import tws.iflytek.headset.R;

/**
 * Backgrounds and icons of the device button and the message bubble.
 */
public final class DisplaySettings {
    public static final int HEADSET_BACKGROUND = R.drawable.device_button_headset_bg;
    public static final int PHONE_BACKGROUND = R.drawable.device_button_phone_bg;
    public static final int BUBBLE_BACKGROUND = R.drawable.message_bubble_bg;
    public static final int ICON_FORWARD = R.drawable.message_bubble_icon_forward;
    public static final int ICON_REVERSED = R.drawable.message_bubble_icon_reversed;
}
