/*
 * Replaces a range of text with a bracketed label, measuring and drawing that label instead of the
 * covered characters.
 */
package com.gallaren.afm.markdown.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class FootnoteInTableSpan extends ReplacementSpan {
    public final String text;

    public FootnoteInTableSpan(String mText) {
        // Wrapped once here, so "3" becomes "[3]"; getSize and draw both use this wrapped string.
        this.text = "[" + mText + "]";
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // 返回文本的宽度
        float desiredWidth = paint.measureText(this.text);
        // Adding 0.5 before truncating rounds the width, so 12.6 reserves 13.
        return (int) (desiredWidth + 0.5f); // 四舍五入
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // 绘制文本
        canvas.drawText(this.text, x, y, paint);
    }

}
