/*
 * Each method multiplies by the display's density, or by scaledDensity for sp, then rounds. For
 * example, 10 dp at density 2.0 gives 20 px, and 10.4 dp gives 21.
 */
package util;

import android.content.Context;

/** dp and sp to pixels, rounded to the nearest pixel. */
public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Math.round on a double returns a long, so the result is cast to int.
     */
    public static int dpToPx(Context context, double dp) {
        return (int) Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
