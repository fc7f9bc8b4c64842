package res;

import tws.iflytek.headset.R;

/**
 * Views of the loading layout (R.layout.loading_layout).
 */
public final class GuideDialog {
    public static final int imageId = R.id.loading_image;
    public static final int textId = R.id.loading_text;
}
