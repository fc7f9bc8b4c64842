/*
 * Shows its text and a pill-shaped border, both painted with one two-color linear gradient, and
 * hides itself whenever its text is blank. onSizeChanged builds the gradient, the border rectangle
 * and the border paint, and puts the gradient on the view's own text paint. onDraw then strokes
 * the border with them, so a size change must come before the first draw. The color pair comes
 * from a rotation over five pairs, driven by a static counter shared by every instance.
 */
package tws.iflytek.headset.telephone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.utils.AndroidUtil;

public class ColorsBorderTextView extends androidx.appcompat.widget.AppCompatTextView {
    /**
     * Border stroke of 1dp in pixels, computed once when the class loads, from the application
     * context; it is also the inset of the border rectangle on each side.
     */
    public static int strokeWidth = AndroidUtil.dip2px(BaseApp.getAppContext(), 1.0F);
    /**
     * Shared by all instances, so a size change in any view of this class moves the rotation one
     * step.
     */
    public static int colorIndex = 0;
    public TextPaint textPaint;
    public Rect textBounds;
    public LinearGradient gradient;
    public int viewWidth;
    public int viewHeight;
    public String tipText;
    public Paint borderPaint;
    public Rect borderRect;
    public final int[] colorPairOne = new int[]{-13388097, -4212000};
    public final int[] colorPairTwo = new int[]{-8208650, -2114848};
    public final int[] colorPairThree = new int[]{-599665, -2049320};
    public final int[] colorPairFour = new int[]{-6257930, -2114848};
    public final int[] colorPairFive = new int[]{-621950, -2114848};


    public ColorsBorderTextView(Context context) {
        this(context, null);
    }

    public ColorsBorderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorsBorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Not random: it steps the shared counter through 1 to 5 and then starts over. With colorIndex
     * at 5 it resets to 0, increments to 1 and returns the first pair; with colorIndex at 2 it
     * returns the third pair.
     */
    private int[] getRandomColor() {
        if (colorIndex >= 5) {
            colorIndex = 0;
        }
        colorIndex++;
        switch (colorIndex) {
            case 1:
                return colorPairOne;
            case 2:
                return colorPairTwo;
            case 3:
                return colorPairThree;
            case 4:
                return colorPairFour;
            case 5:
                return colorPairFive;
            default:
                return colorPairFive;
        }

    }

    public String getTipText() {
        return this.tipText;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only shows the view; hiding for blank text happens in onDraw, which trims the text
        // first.
        if (text != null && !TextUtils.isEmpty(text.toString().trim())) {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Needs onSizeChanged to have run first, since borderRect and borderPaint are
        // only set there. Text that is only whitespace hides the view.
        tipText = getText().toString();
        if (TextUtils.isEmpty(tipText.trim())) {
            super.onDraw(canvas);
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            super.onDraw(canvas);
            canvas.save();
            // A corner radius of half the rectangle height rounds the short ends fully. With a 300
            // by 60 view and a 3-pixel stroke the rectangle is (3, 3, 297, 57), its height is 54
            // and the radius is 27. For odd heights the integer division drops the half pixel.
            canvas.drawRoundRect(new RectF(borderRect), borderRect.height() / 2, borderRect.height() / 2, borderPaint);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        AppLogger.info("ColorsBorderTextView", "onSizeChanged ," + getText() + "," + w + "," + h + "," + getMeasuredWidth() + "," + getMeasuredHeight());
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // getPaint returns the paint the text view itself draws with, so the shader set below also
        // recolors the text.
        textPaint = getPaint();
        textBounds = new Rect();
        tipText = getText().toString();
        textPaint.getTextBounds(tipText, 0, tipText.length(), textBounds);
        textPaint.setAntiAlias(true);
        int[] array = getRandomColor();
        // Runs diagonally from the top-left to the bottom-right corner of the measured view;
        // MIRROR reflects the colors past that span.
        gradient = new LinearGradient(0, 0, viewWidth, viewHeight, array, null, Shader.TileMode.MIRROR);
        textPaint.setShader(gradient);
        // The inset keeps the stroke, which is centred on the rectangle's edge, inside the view.
        borderRect = new Rect(strokeWidth, strokeWidth, viewWidth - strokeWidth, viewHeight - strokeWidth);
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setShader(gradient);
        borderPaint.setAntiAlias(true);
    }
}
