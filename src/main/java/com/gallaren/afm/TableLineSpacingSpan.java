/*
 * An Android line-height span whose chooseHeight hook never edits the font metrics it is given, so
 * the text it covers keeps the height the layout computed.
 */
package com.gallaren.afm;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class TableLineSpacingSpan implements LineHeightSpan {

    /**
     * Both settings are set once by the constructor and never change after that.
     */
    public final boolean extraTopSpacing;
    public final int lineSpacing;

    public TableLineSpacingSpan(boolean extraTopSpacing, int lineSpacing) {
        this.extraTopSpacing = extraTopSpacing;
        this.lineSpacing = lineSpacing;
    }

    @Override
    public void chooseHeight(
            CharSequence text,
            int spanStart,
            int spanEnd,
            int spanTopV,
            int lineHeight,
            Paint.FontMetricsInt fm
    ) {
        // Line height is left unchanged.
    }
}
