package res;

import tws.iflytek.headset.R;

/**
 * Layout of the loading item (com.garritia.common.databinding.LoadingLayoutBinding).
 */
public final class AdapterItem {
    public static final int layoutId = R.layout.loading_layout;
}
