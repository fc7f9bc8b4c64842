/*
 * Draws the letters A to Z in one column, each centred horizontally in an equal slice of the
 * view's height; it handles no touches itself.
 */
package tws.iflytek.ui.country;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The letter index beside the country list: A to Z from top to bottom.
 */
public class SideBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF8595FF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a height of 520 px each cell is 20 px, the text size is 16 px and letter i sits on
        // baseline 20·(i+1)−4, e.g. A at 16 and Z at 516.
        float cell = getHeight() / 26f;
        paint.setTextSize(cell * 0.8f);
        for (int i = 0; i < 26; i++) {
            canvas.drawText(String.valueOf((char) ('A' + i)), getWidth() / 2f, cell * (i + 1) - cell * 0.2f, paint);
        }
    }
}
