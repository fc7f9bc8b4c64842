/*
 * Draws a read-only equalizer curve from values: a smoothed line spanning the full view width,
 * with a gradient fill beneath it that reaches the bottom of the view. onDraw builds the layout
 * and points on the first draw that finds values non-null. drawChart then strokes the curve, and
 * drawFill closes the path and fills it. The class has no touch handling and no setter for values;
 * callers assign the public field. Once built, points is reused on every later draw, because
 * nothing in this class sets it back to null.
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
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class EqLineView extends View {
    // ====== 数据 ======
    public ArrayList<Float> values;      // 每个点的原始数据

    // ====== 绘制配置 ======
    public int labelY;        // 竖线顶部 Y
    public float paddingX;    // 左右内边距
    /**
     * Set to 16 by computeLayout on every layout, so the scale always spans -8 to +8.
     */
    public float range;
    public float barSpacing;  // 相邻点间距
    public float barStartX;   //开始点坐标
    public float pixelsPerUnit;   // 1 个单位的像素高度
    public float topBound;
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
    public Paint gridLinePaint;

    // ====== 交互 ======
    public int selectedIndex = -1;// 选中点索引
    public List<Rect> touchAreas; // 每个点的触摸区域
    public float viewWidth, viewHeight;
    public Vibrator vibrator;
    public Paint fillPaint;
    public Paint barPaint;
    public Paint gradientPaint;

    public ArrayList<PointF> points;     // 点坐标缓存

    public EqLineView(Context context) {
        super(context);
        initPaints();
    }

    public EqLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * 填充曲线颜色
     */
    public final void drawFill(Canvas canvas, List<PointF> pointFs) {
        // Extends the stroked curve down to viewHeight, the very bottom of the view, under the
        // last point and then the first, and fills the closed shape with the vertical blue-to-dark
        // gradient. It depends on curvePath still ending at the last point left by drawChart.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, getMeasuredHeight(), new int[]{Color.parseColor("#1B5DBF"), Color.parseColor("#232630")}
                , new float[]{0, 1}, Shader.TileMode.MIRROR);
        gradientPaint.setShader(linearGradient);
        if (pointFs.size() > 0 && points != null && points.size() > 0) {
            curvePath.lineTo(points.get(pointFs.size() - 1).x, viewHeight);
            curvePath.lineTo(points.get(0).x, viewHeight);
            curvePath.close();
            canvas.drawPath(curvePath, gradientPaint);
        }
    }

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

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setColor(0x50FFFFFF);
        gradientPaint.setStyle(Paint.Style.FILL);
        bottomMargin = dpToPx(20); // 底部间距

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

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(Color.parseColor("#151924"));
        barPaint.setStrokeWidth(dpToPxWithContext(getContext(), 2));
        barPaint.setStyle(Paint.Style.FILL);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor("#151924"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(dpToPxWithContext(getContext(), 2));
    }

    public final void computeLayout() {
        range = 16;
        Rect labelRect = new Rect();
        labelPaint.getTextBounds("分", 0, 1, labelRect);
        // labelY is a fixed 38dp top band, and the scale fills the height between it and the
        // bottom margin. At density 2 in a 400 px tall view this gives (400 - 40 - 76) / 16 =
        // 17.75 px per unit.
        labelY = dpToPx(38);

        pixelsPerUnit = (viewHeight - bottomMargin - labelY) / range;

        paddingX = 0;

        barStartX = paddingX;
        // Points run from edge to edge: a 1000 px wide view with 11 values gives a spacing of 1000
        // / 10 = 100 px, which puts the last point at x = 1000.
        barSpacing = viewWidth / (values.size() - 1);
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
        // forward. Its second control point sits back from the current point by smoothing times
        // half the previous-to-next span. For interior points 100 px apart, that offset is 0.36 *
        // 200 / 2 = 36 px.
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
            // point keeps that height instead of being offset.
            float afterY = beforeY == curr.y ? beforeY : curr.y - lastDisY;

            curvePath.cubicTo(beforeX, beforeY, afterX, afterY, curr.x, curr.y);
        }
        canvas.drawPath(curvePath, linePaint);

        dpToPx(18);
        // 为每个点设置竖线渐变
        for (int i = 0; i < mPoints.size(); i++) {
            float x = mPoints.get(i).x;
            float y = mPoints.get(i).y;
            LinearGradient linearGradient = new LinearGradient(x, labelY, x, labelY + pixelsPerUnit * range, new int[]{Color.parseColor("#0E479B"), Color.parseColor("#001C1F29")}, new float[]{0, 1}, Shader.TileMode.CLAMP);
            barPaint.setShader(linearGradient);
        }
        // Runs after the curve stroke, because it closes and fills the same path.
        drawFill(canvas, mPoints);
    }

    public final void buildPoints() {
        int left = 0;// 点的水平偏移
        points = new ArrayList<>();
        touchAreas = new ArrayList<>();
        // The point count follows values.size(), since this chart has no band labels.
        for (int i = 0; i < values.size(); i++) {
            float x = barStartX + i * barSpacing;
            // Value -8 maps to viewHeight - bottomMargin and +8 maps to labelY. With viewHeight
            // 400, bottomMargin 40 and 17.75 px per unit, a value of 0 lands at 400 - 8 * 17.75 -
            // 40 = 218.
            float y = viewHeight - (values.get(i) + range / 2) * pixelsPerUnit; // 虚拟数值从底部像素偏移
            PointF pointF = new PointF(x + left, y - bottomMargin);
            points.add(pointF);
            touchAreas.add(new Rect((int) pointF.x - dpToPx(12), (int) pointF.y - dpToPx(12), (int) pointF.x + dpToPx(12), (int) pointF.y + dpToPx(12)));
        }
        topBound = viewHeight - bottomMargin;
        bottomBound = viewHeight - range * pixelsPerUnit - bottomMargin;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning early leaves points null, so the layout waits for the first draw that has
        // data.
        if (values == null) return;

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
        // The sizes are recorded without clearing points, so a later size change does not move
        // points that are already built.
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
    }

    /**
     * dp转换px
     */
    public int dpToPx(float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public int dpToPxWithContext(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void setEqChangeListener(OnEqChangeListener eqChangeListener) {

    }

    public interface OnEqChangeListener {

    }
}
