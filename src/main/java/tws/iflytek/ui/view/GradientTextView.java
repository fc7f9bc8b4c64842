/*
 * A text view that paints its text with a horizontal gradient only while selected, using two
 * colors the constructor reads from resources. The gradient spans the current width, so it is
 * rebuilt when selection or size changes, and onDraw installs or clears it as the paint's shader
 * just before the text is drawn.
 */
package tws.iflytek.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import tws.iflytek.headset.R;

public class GradientTextView extends AppCompatTextView {
    public int startColor = 0xff4d89f0;
    public int endColor = 0xffe060e0;

    public LinearGradient gradient;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startColor = context.getColor(R.color.c_other_vitana_0);
        endColor = context.getColor(R.color.c_other_vitana_04);
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
        // At width zero no gradient can span the text, so it is left unchanged until onSizeChanged
        // builds one.
        if (getWidth() > 0) {
            gradient = selected ? new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP) : null;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The shader is cleared when not selected because the paint is reused across draws and
        // would otherwise keep the gradient.
        if (isSelected() && gradient != null) {
            getPaint().setShader(gradient);
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && isSelected()) {
            gradient = new LinearGradient(0, 0, w, 0, startColor, endColor, Shader.TileMode.CLAMP);
        } else {
            gradient = null;
        }
    }
}
