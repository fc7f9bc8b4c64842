/*
 * Scales pages vertically and fades them by distance from the centre. The centred page is full
 * height and opaque. Pages more than one width away get minScale and minAlpha, and pages in
 * between interpolate linearly.
 */
package app.relax;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    public float minScale, minAlpha;

    public DepthPageTransformer(float minScale, float minAlpha) {
        this.minScale = minScale;
        this.minAlpha = minAlpha;
    }

    @Override
    public void transformPage(View page, float position) {

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleY(minScale);
            page.setAlpha(minAlpha);
        } else if (position == 0) { // 0
            page.setScaleY(1f);
            page.setAlpha(1f);
        } else if (position <= 1) { // [-1,0) or (0,1]
            // Example: with minScale 0.8 and position -0.5, the scale is 0.8 + 0.2 * 0.5 = 0.9.
            page.setScaleY(minScale + (1f - minScale) * (1 - Math.abs(position)));
            page.setAlpha(minAlpha + (1f - minAlpha) * (1 - Math.abs(position)));
        } else {
            // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setScaleY(minScale);
            page.setAlpha(minAlpha);
        }
    }
}
