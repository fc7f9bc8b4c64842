/*
 * Draws an editable equalizer curve: one draggable dot per band on a vertical scale of range units
 * centred on zero, a smoothed line through the dots, a gradient fill under it, band labels along
 * the bottom and each band's value above the chart. setData stores the lists and clears the cached
 * points. onDraw then runs computeLayout and buildPoints once after each data, size or range
 * change, before drawChart paints. Dragging a dot in onTouchEvent moves it within the scale and
 * rewrites the matching entry in values. On release, the band index and value are reported to
 * OnEqChangeListener.
 */
package tws.iflytek.headset.veldebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;

import tws.iflytek.headset.utils.AndroidUtil;

public class CustomEqLineView extends View {
    private static final String TAG = "CustomEqLineView";

    // ====== 数据 ======
    public ArrayList<Float> values;      // 每个点的原始数据
    public ArrayList<String> labels;     // X 轴标签

    // ====== 绘制配置 ======
    public int labelY;        // 竖线顶部 Y
    public float paddingX;    // 左右内边距
    /**
     * Full height of the scale in units; the default 16 spans -8 to +8.
     */
    public float range = 16f;
    public float barSpacing;  // 相邻点间距
    public float barStartX;   //开始点坐标
    public float pixelsPerUnit;   // 1 个单位的像素高度
    /**
     * Pixel y of the value -range/2. This is the lowest position on screen, so it is the larger y
     * of the two bounds.
     */
    public float topBound;
    /**
     * Pixel y of the value +range/2. It equals labelY, because computeLayout sizes pixelsPerUnit
     * so the scale fills exactly the space between labelY and viewHeight - bottomMargin.
     */
    public float bottomBound;
    public float bottomMargin;
    public Path curvePath;        // 曲线路径缓存
    public float smoothing = 0.36f; // 曲线平滑度

    // ====== 画笔 ======
    public Paint accentPaint;   // 特殊点圆
    public Paint mutedPaint;    // 点颜色
    public Paint labelPaint;    // X 轴标签
    public Paint valuePaint;    // 数值文本
    public Paint dotPaint;      // 点
    public Paint linePaint;     // 曲线
    public Paint dotOuterPaint;
    public Paint gridLinePaint; // 网格线

    // ====== 交互 ======
    public int selectedIndex = -1;// 选中点索引
    public List<Rect> touchAreas; // 每个点的触摸区域
    public boolean dragging; // 是否正在拖拽
    public float viewWidth, viewHeight;
    public Vibrator vibrator;
    public Paint fillPaint;
    public Paint gridPaint;
    public Paint barPaint;
    public OnEqChangeListener eqChangeListener;//事件监听

    /**
     * Null means the layout must be rebuilt; setData, onMeasure on a size change, and setMaxTime
     * all set it to null.
     */
    public ArrayList<PointF> points;     // 点坐标缓存

    public CustomEqLineView(Context context) {
        super(context);
        initPaints();
    }

    public CustomEqLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * 填充曲线颜色
     */
    public final void drawFill(Canvas canvas, List<PointF> pointFs) {
        // Relies on curvePath still holding the curve built in drawChart. It extends the path from
        // the last point down to the baseline at viewHeight - bottomMargin, back under the first
        // point, closes it and fills it.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, getMeasuredHeight(), new int[]{Color.parseColor("#1B5DBF"), Color.parseColor("#232630")}
                , new float[]{0, 1}, Shader.TileMode.MIRROR);
        fillPaint.setShader(linearGradient);
        if (pointFs.size() > 0 && points != null && points.size() > 0) {
            curvePath.lineTo(points.get(pointFs.size() - 1).x, viewHeight - bottomMargin);
            curvePath.lineTo(points.get(0).x, viewHeight - bottomMargin);
            curvePath.close();
            canvas.drawPath(curvePath, fillPaint);
        }
    }

    // ==================== 初始化 ====================
    public final void initPaints() {
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        // 特殊数值点
        accentPaint = new Paint();
        accentPaint.setColor(Color.parseColor("#17CAAA"));
        accentPaint.setAntiAlias(true);
        accentPaint.setTextSize(dpToPxWithContext(getContext(), 12));
        accentPaint.setStrokeWidth(dpToPxWithContext(getContext(), 1));

        // 普通点
        mutedPaint = new Paint();
        mutedPaint.setColor(Color.parseColor("#CBF2ED"));
        mutedPaint.setAntiAlias(true);

        // 坐标底部文字
        labelPaint = new Paint();
        labelPaint.setColor(Color.parseColor("#B3FFFFFF"));
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(dpToPxWithContext(getContext(), 12));

        // 坐标内数值
        valuePaint = new Paint();
        valuePaint.setColor(Color.parseColor("#ffffff"));
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(dpToPxWithContext(getContext(), 12));

        // 底部圆点外部
        dotOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotOuterPaint.setColor(Color.WHITE);
        dotOuterPaint.setStrokeWidth(dpToPxWithContext(getContext(), 2));
        dotOuterPaint.setStyle(Paint.Style.FILL);

        // 圆点
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor("#2277F7"));
        dotPaint.setStyle(Paint.Style.FILL);


        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0x50FFFFFF);
        fillPaint.setStyle(Paint.Style.FILL);
        bottomMargin = dpToPx(55); // 底部间距

        // 曲线
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#96DAFF")); // 柔和蓝色
        linePaint.setStrokeWidth(dpToPxWithContext(getContext(), 2)); // 分辨率适配
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND); // 曲线端点更圆滑

        // 点线
        gridLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridLinePaint.setStyle(Paint.Style.STROKE);
        gridLinePaint.setStrokeCap(Paint.Cap.ROUND);
        gridLinePaint.setColor(Color.parseColor("#DDDDDD"));
        gridLinePaint.setStrokeWidth(dpToPx(0.5f));

        curvePath = new Path();//曲线路径

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(0xFF151924);
        gridPaint.setStrokeWidth(dpToPxWithContext(getContext(), 2));
        gridPaint.setStyle(Paint.Style.FILL);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(0xFF151924);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeWidth(dpToPxWithContext(getContext(), 2));
    }

    public final void computeLayout() {
        Rect labelRect = new Rect();
        // The height of one label glyph sizes the top band: labelY is two label heights plus 38dp
        // below the top of the view.
        labelPaint.getTextBounds("分", 0, 1, labelRect);
        labelY = labelRect.height() * 2 + dpToPx(38);

        // Spreads range units over the height between labelY and the bottom margin. For example, a
        // 500 px tall view with a 110 px margin and labelY of 150 gives (500 - 110 - 150) / 16 =
        // 15 px per unit.
        pixelsPerUnit = (viewHeight - bottomMargin - labelRect.height() * 2 - dpToPx(38)) / range;

        paddingX = AndroidUtil.dip2px(getContext(), 16);

        // The first band starts past two paddings plus one label width, leaving room on the left
        // for the dB scale text.
        barStartX = paddingX * 2 + labelRect.width();
        // Reserves 6 px per label and divides the remaining width among labels.size() - 1 gaps.
        // With 10 labels and 600 px left after padding and barStartX, each gap is (600 - 60) / 9 =
        // 60 px.
        barSpacing = (viewWidth - paddingX * 2 - barStartX - labels.size() * 6) / (labels.size() - 1);
    }

    public final void drawChart(Canvas canvas) {
        if (points == null || points.size() == 0) {
            return;
        }
        List<PointF> mPoints = new ArrayList<>();
        mPoints.addAll(points);
        // 绘制曲线
        curvePath.reset();
        curvePath.moveTo(mPoints.get(0).x, mPoints.get(0).y);
        float lastDisX = 0, lastDisY = 0;
        // Each segment is a cubic Bezier. Its first control point carries the previous offset
        // forward from the previous point. Its second control point sits back from the current
        // point by smoothing times half the previous-to-next span. For points at x 0, 100 and 200:
        // the first segment uses controls at x 0 and 100 - 36 = 64; the second uses 136 and 200 -
        // 18 = 182, because the last point counts as its own next point.
        for (int i = 1; i < mPoints.size(); i++) {
            PointF curr = mPoints.get(i);
            PointF previous = mPoints.get(i - 1);
            float beforeX = previous.x + lastDisX;
            float beforeY = previous.y + lastDisY;
            PointF next = mPoints.get(i + 1 < mPoints.size() ? i + 1 : i);
            lastDisX = (next.x - previous.x) / 2 * smoothing;
            lastDisY = (next.y - previous.y) / 2 * smoothing;

            float afterX = curr.x - lastDisX;
            // When the first control point is level with the current point, the second control
            // point keeps that same height instead of being offset.
            float afterY = beforeY == curr.y ? beforeY : curr.y - lastDisY;

            curvePath.cubicTo(beforeX, beforeY, afterX, afterY, curr.x, curr.y);
        }
        canvas.drawPath(curvePath, linePaint);

        // Text row for the value labels and the dB caption. It sits 18dp above the scale top,
        // since the scale top is at viewHeight - bottomMargin - range * pixelsPerUnit.
        float yMaxZore = viewHeight - pixelsPerUnit * range - dpToPx(18) - bottomMargin;
        // 绘制点和数值
        for (int i = 0; i < mPoints.size(); i++) {
            float x = mPoints.get(i).x;
            float y = mPoints.get(i).y;
            // A dark line covers the stretch from the dot up to the scale top. The gradient bar
            // then runs from the dot down to the scale bottom, and its gradient fades from the
            // scale top downward.
            canvas.drawLine(x, y, x, labelY, gridPaint);
            LinearGradient linearGradient = new LinearGradient(x, labelY, x, labelY + pixelsPerUnit * range, new int[]{Color.parseColor("#ACE2FF"), Color.parseColor("#00ACE2FF")}, new float[]{0, 1}, Shader.TileMode.CLAMP);
            barPaint.setShader(linearGradient);
            canvas.drawLine(x, y, x, labelY + pixelsPerUnit * range, barPaint);
            //选中圆点颜色
            if (i == selectedIndex && dragging) {
                dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                dotPaint.setColor(Color.parseColor("#B9D5FF")); //选中点透明度
                dotPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, dpToPx(12), dotOuterPaint);
                canvas.drawCircle(x, y, dpToPx(9), dotPaint);
            } else {
                dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                dotPaint.setColor(Color.parseColor("#2277F7")); //未选中点颜色
                dotPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, dpToPx(7), dotOuterPaint);
                canvas.drawCircle(x, y, dpToPx(5), dotPaint);
            }
            Rect textRectBott = new Rect();
            labelPaint.getTextBounds(labels.get(i), 0, labels.get(i).length(), textRectBott);
            canvas.drawText(labels.get(i), x - textRectBott.width() / 2, viewHeight - dpToPx(14), labelPaint);

            Rect textRect = new Rect();
            // Positive values get a leading plus and every value gets one decimal: 3 becomes +3.0,
            // -2.5 stays -2.5, and 0 prints as 0.0.
            String text = (values.get(i) > 0 ? "+" : "") + String.format("%.1f", values.get(i));
            valuePaint.getTextBounds(text, 0, text.length(), textRect);
            canvas.drawText(text, x - textRect.width() / 2, yMaxZore, valuePaint);
        }

        Rect textRect1 = new Rect();
        labelPaint.getTextBounds("dB", 0, 2, textRect1);
        canvas.drawText("dB", paddingX, yMaxZore, labelPaint);

        Rect textRect2 = new Rect();
        // The left scale shows +range/2 at the scale top, 0 at its middle and -range/2 at its
        // bottom, each 18dp below the shared text row; with range 16 these read +8.0, 0 and -8.0.
        String text2 = "+" + range / 2f;
        labelPaint.getTextBounds(text2, 0, text2.length(), textRect2);
        canvas.drawText(text2, paddingX, dpToPx(18) + yMaxZore, labelPaint);

        Rect textRect3 = new Rect();
        labelPaint.getTextBounds("0", 0, 1, textRect3);
        // The 0 is centred horizontally under the wider +range/2 caption.
        canvas.drawText("0", paddingX + (textRect2.width() - textRect3.width()) / 2, dpToPx(18) + yMaxZore + pixelsPerUnit * range / 2, labelPaint);

        Rect textRect4 = new Rect();
        String text4 = "-" + range / 2f;
        labelPaint.getTextBounds(text4, 0, text4.length(), textRect4);
        canvas.drawText(text4, paddingX, yMaxZore + dpToPx(18) + pixelsPerUnit * range, labelPaint);
        // Must stay last, because it appends to curvePath after the curve has been stroked.
        drawFill(canvas, mPoints);
    }

    public final void buildPoints() {
        int left = dpToPx(13);// 点的水平偏移
        points = new ArrayList<>();
        touchAreas = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            float x = barStartX + i * barSpacing;
            // Maps a value to pixels with -range/2 at viewHeight - bottomMargin. With viewHeight
            // 500, bottomMargin 110, range 16 and 15 px per unit, a value of 3 lands at 500 - 11 *
            // 15 - 110 = 225.
            float y = viewHeight - (values.get(i) + range / 2) * pixelsPerUnit; // 虚拟数值从底部像素偏移
            PointF pointF = new PointF(x + left, y - bottomMargin);
            points.add(pointF);
            // Each touch target is a 24dp square centred on its dot.
            touchAreas.add(new Rect((int) pointF.x - dpToPx(12), (int) pointF.y - dpToPx(12), (int) pointF.x + dpToPx(12), (int) pointF.y + dpToPx(12)));
        }
        topBound = viewHeight - bottomMargin;
        bottomBound = viewHeight - range * pixelsPerUnit - bottomMargin;
    }

    public void setData(ArrayList<Float> values, ArrayList<String> labels) {
        this.values = values;
        this.labels = labels;
        points = null;
        // The cached layout is always cleared, but a redraw is requested only when both lists are
        // non-empty.
        if(values!=null && values.size()>0 && this.labels!=null && this.labels.size()>0) {
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values == null || labels == null) return;

        // 懒加载布局
        if (points == null) {
            computeLayout();
            buildPoints();
        }
        drawChart(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A change in measured size drops the cached points, so the next draw lays out again; the
        // new sizes are stored only after this comparison.
        if (viewHeight != getMeasuredHeight() || viewWidth != getMeasuredWidth()) {
            points = null;
        }
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
    }

    public final boolean isInside(MotionEvent event, Rect rect) {
        // The bounds are exclusive, so a touch exactly on an edge counts as a miss.
        return event.getX() > rect.left && event.getX() < rect.right && event.getY() > rect.top && event.getY() < rect.bottom;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AppLogger.logVerbose(TAG, "按下：" + event.getX() + "  -  " + event.getY());
                // The first touch area containing the touch wins. Returning true on a hit claims
                // the gesture, so the following move and up events arrive here.
                for (int i = 0; touchAreas != null && i < touchAreas.size(); i++) {
                    if (isInside(event, touchAreas.get(i))) {
                        dragging = true;
                        selectedIndex = i;
                        invalidate();
                        AppLogger.logVerbose(TAG, "按在第" + selectedIndex + "个原点");
                        // The pattern {0, 100} with repeat -1 vibrates once for 100 ms, starting
                        // immediately.
                        vibrator.vibrate(new long[]{0, 100}, -1);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                AppLogger.logVerbose(TAG, "移动：" + event.getX() + "  -  " + event.getY());
                if (dragging) {
                    // Clamping keeps the dot between the scale bottom (topBound, the larger y) and
                    // the scale top (bottomBound).
                    if (topBound < event.getY()) {
                        points.get(selectedIndex).y = topBound;
                    } else if (bottomBound > event.getY()) {
                        points.get(selectedIndex).y = bottomBound;
                    } else {
                        points.get(selectedIndex).y = event.getY();
                    }
                    touchAreas.get(selectedIndex).top = (int) points.get(selectedIndex).y - dpToPx(12);
                    touchAreas.get(selectedIndex).bottom = (int) points.get(selectedIndex).y + dpToPx(12);
                    //更新数值
                    values.set(selectedIndex, (points.get(selectedIndex).y - topBound) / (bottomBound - topBound) * range - range / 2);
                    AppLogger.logVerbose(TAG, "更新位置：" + points.get(selectedIndex).x + "  -  " + points.get(selectedIndex).y);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                AppLogger.logVerbose(TAG, "抬起：" + event.getX() + "  -  " + event.getY());
                AppLogger.logError(TAG, "修改：" + selectedIndex + "  -  " + ((points.get(selectedIndex).y - topBound) / (bottomBound - topBound) * range - range / 2));
                if (eqChangeListener != null) {
                    // The reported value is recomputed from the clamped dot position, using the
                    // same formula as during the move.
                    eqChangeListener.onEqChanged(selectedIndex, (points.get(selectedIndex).y - topBound) / (bottomBound - topBound) * range - range / 2);
                }
                dragging = false;
                selectedIndex = -1;
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * dp转换px
     */
    public int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 0.5dp at density 3 is 1.5 + 0.5, which gives 2 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Same as dpToPx, but reads the density from the given context; initPaints passes the view's
     * own context.
     */
    public int dpToPxWithContext(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void setEqChangeListener(OnEqChangeListener eqChangeListener) {
        this.eqChangeListener = eqChangeListener;
    }

    public interface OnEqChangeListener {
        void onEqChanged(int idx, float value);
    }

    public void setMaxTime(int time) {
        // Clears the cached layout so the next draw rebuilds it with the new range.
        range = time;
        points = null;
        invalidate();
    }
}
