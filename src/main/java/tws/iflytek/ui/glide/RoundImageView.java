/*
 * Clips an ImageView's drawing to a rounded rectangle whose corner size comes from the
 * riv_cornerRadius attribute, which defaults to 0. onLayout records the view's size, and onDraw
 * uses it to build the outline from straight edges and quadratic corners before ImageView draws
 * inside the clip.
 */
package tws.iflytek.ui.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import tws.iflytek.R;

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {
    /**
     * Radius in pixels read from XML; 0 draws square corners.
     */
    public int cornerRadius;
    /**
     * Set on each layout; 0 before the first layout, so onDraw skips clipping until then.
     */
    public float viewWidth;
    public float viewHeight;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, 0);
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_riv_cornerRadius, 0);
        typedArray.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Views 12 px or smaller on either side are drawn without a clip.
        if (viewWidth > 12 && viewHeight > 12) {
            // 计算圆角路径
            Path path = new Path();
            // The path runs clockwise from the end of the top-left corner, and each quadTo uses
            // the true corner as its control point: radius 20 on a 100×60 view curves from (80,0)
            // to (100,20).
            path.moveTo(cornerRadius, 0);
            path.lineTo(viewWidth - cornerRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, cornerRadius);
            path.lineTo(viewWidth, viewHeight - cornerRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius, viewHeight);
            path.lineTo(cornerRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - cornerRadius);
            path.lineTo(0, cornerRadius);
            path.quadTo(0, 0, cornerRadius, 0);
            // 裁剪画布
            canvas.clipPath(path);
        }
        // Drawn through the clip, so image pixels outside the rounded path are not painted.
        super.onDraw(canvas);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Read after super.onLayout so the recorded size matches the final bounds used by the next
        // onDraw.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
