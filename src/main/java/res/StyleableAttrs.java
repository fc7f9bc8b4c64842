package res;

import tws.iflytek.headset.R;

/**
 * Styleables of the bubble, squeezed text and status bar views. MessageBubbleView and SqueezeTextView
 * (attributes) hold text, textColor and textSize at the same indexes, so one index serves both.
 */
public final class StyleableAttrs {
    public static final int[] MessageBubbleView = R.styleable.MessageBubbleView;
    public static final int[] attributes = R.styleable.SqueezeTextView;
    public static final int[] statusBarHeightView = R.styleable.statusBarHeightView;
    public static final int text = R.styleable.MessageBubbleView_viewText;
    public static final int textColor = R.styleable.MessageBubbleView_viewTextColor;
    public static final int textSize = R.styleable.MessageBubbleView_viewTextSize;
    public static final int iconDirection = R.styleable.MessageBubbleView_iconDirection;
    public static final int alignMode = R.styleable.SqueezeTextView_alignMode;
    public static final int typefaceStyle = R.styleable.SqueezeTextView_typefaceStyle;
    public static final int lineSpacingMultiplier = R.styleable.SqueezeTextView_lineSpacingMultiplier;
    public static final int lineSpacingExtra = R.styleable.SqueezeTextView_lineSpacingExtra;
    public static final int statusBarHeightViewMode = R.styleable.statusBarHeightView_statusBarMode;
}
