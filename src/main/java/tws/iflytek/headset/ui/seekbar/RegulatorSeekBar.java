/*
 * Horizontal selector split into five equal segments, each drawn with a text label from the layout
 * attributes, with the selected segment on a white rounded rectangle. On move, up and cancel
 * events, a touch picks the segment under the finger, redraws the bar and reports the index to the
 * level listener. The bar also tracks a long press. When the finger reaches a different segment at
 * least 100 ms after going down, the long-press listener is told a long press has started. It is
 * told the long press has ended when the touch is lifted or cancelled.
 */
package tws.iflytek.headset.ui.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import tws.iflytek.headset.utils.AndroidUtil;

/**
 * 调节条
 */
public class RegulatorSeekBar extends View {

    /**
     * Labels for the five segments, left to right, read from styleable V1. TypedArray.getString
     * gives null for any label attribute that is not set.
     */
    public final String label1;
    public final String label2;
    public final String label3;
    public final String label4;
    public final String label5;

    /**
     * 当前被选中的选项
     */
    public int selectedIndex;

    public final Paint labelPaint;
    public final Paint selectedPaint;
    public OnLevelChangeListener levelChangeListener;
    public OnLongPressListener longPressListener;

    /**
     * 是否处于长按状态：按下至少100毫秒后滑到另一档位即视为长按
     */
    public boolean longPressing = false;

    /**
     * 按下的时间，抬起或取消后为-1
     */
    public long pressStartTime = 0;

    public RegulatorSeekBar(Context context) {
        this(context, null);
    }

    public RegulatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegulatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the initial selection, which defaults to 0, and the five labels. recycle releases
        // the TypedArray, so it must come after the last read.
        TypedArray array = context.obtainStyledAttributes(attrs, tws.iflytek.R.styleable.V1);
        selectedIndex = array.getInt(tws.iflytek.R.styleable.V1_rsb_selectedIndex, 0);
        label1 = array.getString(tws.iflytek.R.styleable.V1_rsb_label1);
        label2 = array.getString(tws.iflytek.R.styleable.V1_rsb_label2);
        label3 = array.getString(tws.iflytek.R.styleable.V1_rsb_label3);
        label4 = array.getString(tws.iflytek.R.styleable.V1_rsb_label4);
        label5 = array.getString(tws.iflytek.R.styleable.V1_rsb_label5);
        array.recycle();

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(AndroidUtil.sp2px(context, 14));


        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(0xFFFFFFFF);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The 8 dp padding insets the row on both sides and also serves as the vertical inset and
        // the corner radius. For example, if padding comes to 16 px on a 328 px wide view, width
        // is 296 and each segment is 59 px, so segment 2 spans x 134 to 193.
        int padding = AndroidUtil.dip2px(getContext(), 8);
        int width = getWidth() - padding * 2;
        int height = getHeight();

        int w = width / 5;
        String[] labels = new String[]{label1, label2, label3, label4, label5};
        for (int i = 0; i < labels.length; i++) {
            float startX = i * w + padding;
            float endX = (i + 1) * w + padding;

            if (i == selectedIndex) {
                canvas.drawRoundRect(startX, padding, endX, height - padding, padding, padding, selectedPaint);
                // 选中项文字：深色#131722
                labelPaint.setColor(0xFF131722);
                labelPaint.setFakeBoldText(true);
            } else {
                // 未选中项文字：半透明白色
                labelPaint.setColor(0x64FFFFFF);
                labelPaint.setFakeBoldText(false);
            }

            String label = labels[i];
            float labelStartX = startX + (w - labelPaint.measureText(label)) / 2;
            // ascent is negative, so subtracting descent plus ascent and halving puts the text
            // baseline where the glyphs sit centred on the view's vertical middle.
            float labelStartY = (height - (labelPaint.descent() + labelPaint.ascent())) / 2;
            canvas.drawText(label, labelStartX, labelStartY, labelPaint);
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressStartTime = System.currentTimeMillis();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_MOVE) {
            // The index is the x position divided by a fifth of the full width. For a 300 px view,
            // w is 60, so x 130 gives index 2. The cast truncates toward zero, so x between -60
            // and 0 also gives 0.
            int w = getWidth() / 5;
            int value = (int) (event.getX() / w);

            // On up or cancel, the long press is ended and reset before the range check, so it is
            // closed even when the finger is released outside the bar. Setting pressStartTime to
            // -1 blocks a new long press until the next down event.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (longPressing) {
                    if (longPressListener != null) {
                        longPressListener.onLongPressEnd();
                    }
                }
                longPressing = false;
                pressStartTime = -1;
            }

            // Touches left or right of the five segments change nothing, but they are still
            // consumed.
            if (value < 0 || value >= 5) {
                return true;
            }

            // A long press starts at most once per gesture. It needs a segment different from the
            // current one and at least 100 ms since the down event. It cannot start on up or
            // cancel, because pressStartTime was just set to -1.
            if (!longPressing && selectedIndex != value && pressStartTime != -1 && System.currentTimeMillis() - pressStartTime >= 100) {
                // long press
                longPressing = true;
                if (longPressListener != null) {
                    longPressListener.onLongPressStart();
                }
            }

            // The listener is called on every move event inside the bar, even when the index has
            // not changed.
            selectedIndex = value;
            invalidate();
            if (levelChangeListener != null) {
                levelChangeListener.onLevelChanged(selectedIndex);
            }
        }

        return true;
    }

    public int getCurrentSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Does not call invalidate, so the new selection appears at the next redraw. A value outside 0
     * to 4 leaves every segment unhighlighted.
     */
    public void setCurrentSelectedIndex(final int currentSelectedIndex) {
        this.selectedIndex = currentSelectedIndex;
    }

    public void setOnLevelChangeListener(final OnLevelChangeListener onLevelChangeListener) {
        this.levelChangeListener = onLevelChangeListener;
    }

    public void setOnLongPressListener(final OnLongPressListener onLongPressListener) {
        this.longPressListener = onLongPressListener;
    }

    public interface OnLevelChangeListener {
        void onLevelChanged(int level);
    }

    public interface OnLongPressListener {

        void onLongPressStart();

        void onLongPressEnd();
    }
}
