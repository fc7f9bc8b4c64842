package com.gallaren.afm.utils;

import android.content.res.Resources;

/**
 * Turns a size written with its unit into device pixels: "px" counts as a density-independent
 * pixel, and "rpx" as half of one (750rpx span a 375-wide screen). A bare number counts as "px".
 */
public final class ParseUtil {

    public static int parseDp(String size) {
        String value = size.trim();
        float dp;
        if (value.endsWith("rpx")) {
            dp = Float.parseFloat(value.substring(0, value.length() - 3)) / 2f;
        } else if (value.endsWith("px")) {
            dp = Float.parseFloat(value.substring(0, value.length() - 2));
        } else {
            dp = Float.parseFloat(value);
        }
        float px = dp * Resources.getSystem().getDisplayMetrics().density;
        // A positive size never rounds down to nothing, so a 1rpx border still shows.
        return px > 0 && px < 1 ? 1 : Math.round(px);
    }
}
