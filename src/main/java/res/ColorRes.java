/*
 * Integer colour resource ids, kept as constants for lookups elsewhere.
 */
package res;

import tws.iflytek.headset.R;

public final class ColorRes
{
    public static final int eqColorA = 2131100378;
    public static final int eqColorB = 2131100379;

    /** Default text colour of MessageBubbleView. */
    public static final int textColor = R.color.message_bubble_text;
}
