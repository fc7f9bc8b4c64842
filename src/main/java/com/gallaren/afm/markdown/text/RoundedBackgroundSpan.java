/*
 * Draws covered text as inline code: a rounded rectangle in the theme's inline code background,
 * then the text in the theme's code colour and typeface, shifted right by the horizontal padding.
 * getSize reserves text width plus padding on both sides, and draw builds its box from the same
 * sum so the background fills the space the layout reserved. The paint is shared with the layout,
 * so draw saves colour, text size and typeface first and restores them after drawing.
 */
package com.gallaren.afm.markdown.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import io.noties.markwon.core.MarkwonTheme;

public class RoundedBackgroundSpan extends ReplacementSpan {
    public final MarkwonTheme theme;
    public float radius;  // 圆角的大小
    public final int paddingVertical;
    public final int paddingHorizontal;
    public final Typeface typeface;

    public RoundedBackgroundSpan(MarkwonTheme theme, float radius) {
        this.theme = theme;
        this.radius = radius;
        this.radius = theme.codeStyle().inlineBackgroundRadius();
        this.paddingVertical = theme.codeStyle().inlinePaddingVertical();
        this.paddingHorizontal = theme.codeStyle().inlinePaddingHorizontal();
        this.typeface = theme.codeStyle().codeTypeface();
    }

    /**
     * Allows one character of slack at the end: a span over 5..10 accepts start 5, end 11, since
     * 10 >= 10; text must be Spanned or the cast throws.
     */
    public static boolean isSpanInRange(int start, int end, CharSequence s, Object span){
        int spanStart = ((Spanned) s).getSpanStart(span);
        int spanEnd = ((Spanned) s).getSpanEnd(span);
        return spanStart <= start && spanEnd >= end - 1;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Nothing is drawn when the requested range reaches past this span's own range in text.
        if(!isSpanInRange(start, end, text, this)){
            return;
        }
        int sourceColor = paint.getColor();
        float sourceTextSize = paint.getTextSize();
        Typeface sourceTypeface = paint.getTypeface();
        // 设置背景色
        theme.applyInlineCodeBackgroundColor(paint);
        paint.setAntiAlias(true);
        // 使用基线计算文本的垂直范围
        Paint.FontMetrics fm = paint.getFontMetrics();
        float rectTop = y + fm.ascent;
        float rectBottom = y + fm.descent + paddingVertical;
        // Box runs from ascent to descent around baseline y, grown by paddingVertical each way; y
        // 100, ascent -30, descent 8, padding 4 give top 66 and bottom 112.
        rectTop -= paddingVertical;

        // 计算背景矩形的宽度，包括左右的 padding
        float rectLeft = x;
        // Same sum getSize uses: text width 50 and padding 6 give a box from x to x + 62.
        float rectRight = x + measureTextRange(paint, text, start, end) + paddingHorizontal + paddingHorizontal;

        // 绘制背景矩形
        RectF rectF = new RectF(rectLeft, rectTop, rectRight, rectBottom);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 绘制文本
        if(this.typeface != null) {
            paint.setTypeface(this.typeface);
        }
        // The background colour was set on this same paint, so the text colour is set only after
        // the rectangle is drawn.
        paint.setColor(theme.getInlineCodeTextColor());
        canvas.drawText(text, start, end, x + paddingHorizontal, y, paint);

        // 恢复画笔状态
        paint.setColor(sourceColor);
        paint.setTextSize(sourceTextSize);
        paint.setTypeface(sourceTypeface);
    }

    public final float measureTextRange(Paint paint, CharSequence text, int start, int end){
        return paint.measureText(text, start, end);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // 返回文本的宽度，包括左右的 padding
        float desiredWidth = measureTextRange(paint, text, start, end) + paddingHorizontal + paddingHorizontal;
        // Truncates toward zero, so 62.7 reserves 62 pixels.
        return (int) desiredWidth;
    }
}
