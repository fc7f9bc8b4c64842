package res;

import tws.iflytek.headset.R;

/**
 * Animations of the loading dialog.
 */
public final class AnimRes {
    public static final int rotate = R.anim.rotate;
}
