/*
 * Clips its children to a path whose right edge bends along a quadratic curve. The bend grows with
 * a drag progress value, and its direction is latched from changes in the drag offset.
 * setTouchState stores offset and progress and requests a redraw, and dispatchDraw builds the path
 * from them before drawing children. Clipping applies only while the offset is strictly between -1
 * and 1.
 */
package tws.iflytek.ui.releax;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import log.AppLogger;

public class SideDragLayout extends FrameLayout {
    public static String TAG = "SideDragLayout";
    public Paint paint;
    /**
     * Static, so every instance shares one control-point height; 0 puts the curve's control point
     * on the top edge.
     */
    public static float curveHeight=0f;
    public float dragOffset = 0;
    public float progress = 0;
    public Boolean fromRight = true;
    /**
     * Counts clipped frames drawn with zero progress; nothing here resets it.
     */
    public int idleFrames = 0;
    public SideDragLayout(Context context) {
        this(context, null);
    }

    public SideDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setBackgroundColor(Color.TRANSPARENT);
        // 初始化画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
        // 设置混合模式，控制填充形状和背景边框之间的交集
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // 按轮廓裁剪
        setClipToOutline(true);
        setClipChildren(true);
    }


    /**
     * Latches direction only while the previous offset lies in [-1, 0]. Leaving the area near 0
     * toward lower values selects the right-hand curve, and leaving the area near -1 toward higher
     * values selects the other; in between, the last choice stays. Example: moving from -0.02 to
     * -0.1 sets fromRight to true.
     */
    public void setTouchState(float pos,float pro) {
        AppLogger.logDebug(TAG,"setTouch:pos:"+dragOffset+",pro:"+pro);
        if(dragOffset<=0&&dragOffset>=-1){
            if(dragOffset>-0.05&&dragOffset>pos){
                fromRight = true;
            }
            if(dragOffset<-0.95&&dragOffset<pos){
                fromRight = false;
            }
        }
        AppLogger.logDebug(TAG,"setTouch:"+dragOffset+","+fromRight);
        dragOffset = pos;
        progress = pro;
        postInvalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // After more than two zero-progress clipped frames, any frame with zero progress draws its
        // children unclipped.
        if(progress==0&&idleFrames>2){
            super.dispatchDraw(canvas);
            return;
        }
        if(dragOffset<1&&dragOffset>-1) {
            Path path = new Path();
            // The bend reaches at most a quarter of the width. Example: width 400 and progress 0.5
            // give a bend of 50 px.
            float mWidth = this.getMeasuredWidth() / 4.0F;
            AppLogger.logDebug(TAG, fromRight + "，" + mWidth + ", " + progress+","+curveHeight);
            if (progress == 0) {
                idleFrames += 1;
            }
            if (fromRight) {
                float progressWidth = mWidth * progress;
                path.moveTo(0, 0);
                path.lineTo(0, getMeasuredHeight());
                path.lineTo(getMeasuredWidth(), getMeasuredHeight());
                // The right edge runs from bottom to top through a control point progressWidth
                // beyond the width, bowing outward. With width 400 and bend 50, its middle reaches
                // x 425.
                path.quadTo(getMeasuredWidth() + progressWidth, curveHeight, getMeasuredWidth(), 0);
                path.lineTo(getMeasuredWidth(), 0);
                path.lineTo(0, 0);
            } else {
                float progressWidth = mWidth * progress;
                path.moveTo(0, 0);
                path.lineTo(0, getMeasuredHeight());
                // Here the edge's ends sit progressWidth beyond the width and the control point
                // sits at the width, so the edge bows back toward it. With 400 and 50, the ends
                // are at 450 and the middle at 425.
                path.lineTo(getMeasuredWidth() + progressWidth, getMeasuredHeight());
                path.quadTo(getMeasuredWidth(), curveHeight, getMeasuredWidth() + progressWidth, 0);
                path.lineTo(0, 0);
            }
            path.close();
            // REPLACE clipping is only used below API 26; newer releases intersect the path with
            // the current clip.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipPath(path);
            } else {
                canvas.clipPath(path, Region.Op.REPLACE);
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

 }
