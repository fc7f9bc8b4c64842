/*
 * Draws expanding, fading circles centred in the view. A Choreographer frame callback invalidates
 * and re-posts itself on every frame while the view is attached. Each onDraw grows every ring by
 * step pixels and fades it in over the first fifth of the range from startRadius to the max
 * radius, then out over the rest. A new ring starts at startRadius once the newest ring passes
 * that first fifth. The list is capped at five rings, and startRadius is static, so it is shared
 * by every instance.
 */
package tws.iflytek.ui.connectbluetooth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;

import bluetooth.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.utils.AndroidUtil;

public class WaterRippleView extends View {
    /**
     * Radius of each ring, oldest first. It starts with a single ring at startRadius.
     */
    public final List<Integer> radii = new ArrayList<Integer>();
    public float centerX;
    public float centerY;
    public Paint strokePaint;
    public Paint outerPaint;
    public Choreographer.FrameCallback frameCallback;
    /**
     * Pixels added per frame, set in onSizeChanged. It stays 0 until the first size is known, so
     * rings do not grow before that.
     */
    public int step;
    /**
     * Static, so any new instance or any call to setStartWith overwrites the value for all ripple
     * views.
     */
    public static int startRadius;

    public WaterRippleView(Context context) {
        this(context, null);
    }

    public WaterRippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public static void onFrame(WaterRippleView self) {
        self.scheduleFrame();
    }

    /**
     * Re-posting on every frame keeps the loop running until stopRipple removes the callback.
     */
    public final void scheduleFrame() {
        invalidate();
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    private int getMaxRadius() {
        // Half of the shorter side, for example 200 for a 600 by 400 view.
        return getWidth() > getHeight() ? (getHeight() / 2) : (getWidth() / 2);
    }

    public final void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The alpha byte of both colours is replaced for each ring by setAlpha in onDraw.
        strokePaint.setColor(0x8EC4E6);
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(DensityUtils.dpToPx(1.0f));
        outerPaint.setColor(0x13ffffff);
        frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                onFrame(WaterRippleView.this);
            }
        };
        // The square root of a square gives back the value, so this is half of dip2px(145). For
        // example, a result of 290 gives 145.
        startRadius = (int) Math.sqrt(Math.pow(AndroidUtil.dip2px(BaseApp.getAppContext(), 145.0f), 2)) / 2;
        radii.add(startRadius);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRipple();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRipple();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(Color.TRANSPARENT);
        /**
         * 设置不同波纹的缩放
         */
        int staticScale = (getMaxRadius() - startRadius) / 5;
        // staticScale is one fifth of the distance from startRadius to the max radius, for example
        // (200 - 100) / 5 = 20.
        for (int i = 0; i < radii.size(); i++) {
            int radius = radii.get(i);
            float alpha;
            // Fade-in: alpha rises from 0 to 150 across the first staticScale pixels, and values
            // of 0 or below are clamped to 1. For example, radius 110 gives 150 * 10 / 20 = 75.
            if (radius < (startRadius + staticScale)) {
                alpha = 150 * (((radius + 0f) - startRadius) / (staticScale + 0f));
                if (alpha <= 0) {
                    alpha = 1;
                }
            } else {
                // Fade-out: alpha falls from 150 at startRadius + staticScale to 0 at the max
                // radius. For example, with max 200, start 100 and scale 20, radius 160 gives 150
                // - 40 * 150 / 80 = 75.
                alpha = 150
                        - (((radius - startRadius - staticScale) + 0f) * 150)
                        / ((getMaxRadius() - startRadius - staticScale) + 0f);
            }
            strokePaint.setAlpha((int) (alpha));
            outerPaint.setAlpha((int) alpha);
            /**
             * 圆心大圆
             */
            canvas.drawCircle(centerX, centerY, radius, strokePaint);
            /**
             * 外框
             */
            canvas.drawCircle(centerX, centerY, radius, outerPaint);
            // A ring stops growing once it is fully faded or reaches the max radius, and it stays
            // in the list until it is dropped from the front.
            if (alpha > 0 && radius < getMaxRadius()) {
                radii.set(i, radius + step);
            }
        }
        int scaleNum = startRadius + (getMaxRadius() - startRadius) / 5;
        // Spaces the rings by adding a new one only after the newest ring has passed the first
        // fifth of the range.
        if (radii.get(radii.size() - 1) > scaleNum) {
            radii.add(startRadius);
        }
        // At most one ring is added per frame, so dropping the oldest one keeps the list at five
        // rings or fewer.
        if (radii.size() > 5) {
            radii.remove(0);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // The target is about the max radius per 5 s at roughly 16 ms per frame, truncated to
        // whole pixels, at least 1. Max 500 gives 8000 / 5000 = 1 px per frame.
        step = Math.max(1, (int) (getMaxRadius() * 16 / 5000L));
    }

    public void startRipple() {
        scheduleFrame();
    }

    public void stopRipple() {
        // Ends the frame loop, and onAttachedToWindow starts it again.
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    public void setStartWith(int startWith) {
        // Existing rings keep their current radii, and only rings added from now on start at the
        // new value.
        WaterRippleView.startRadius = startWith;
    }

}
