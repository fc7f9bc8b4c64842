/*
 * Draws a progress ring sized to the view's padded area: the constructor sets up two stroke paints
 * of equal width, setProgress stores a clamped value and requests a redraw, and onDraw recomputes
 * the bounds on each pass before drawing the full track and then the arc over it.
 */
package tws.iflytek.headset.ui.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress ring: a grey track and a white arc from the top, clockwise, for progress 0..100.
 */
public class CircularProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3 dp converted to pixels, so on a density of 2.0 it is 6 px wide.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.GRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        // Values outside 0..100 are clamped, so 150 draws a full ring and -5 draws none.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width so the stroke stays inside the view instead
        // of being clipped at its edges.
        float half = arcPaint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(bounds, trackPaint);
        // The arc starts at -90 degrees, which is 12 o'clock; progress 25 sweeps 360 * 25 / 100 =
        // 90 degrees, and a non-square view draws an ellipse.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, arcPaint);
    }
}
