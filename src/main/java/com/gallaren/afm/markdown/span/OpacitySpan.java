/*
 * Character span that redraws the covered text with one fixed paint alpha.
 */
package com.gallaren.afm.markdown.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public class OpacitySpan extends CharacterStyle implements UpdateAppearance {
    /**
     * Passed straight to TextPaint.setAlpha, so it should lie in 0 to 255.
     */
    public final int alpha;

    public OpacitySpan(int alpha) {
        this.alpha = alpha;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        // 设置文字透明度
        ds.setAlpha(alpha);
    }
}
