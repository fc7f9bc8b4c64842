/*
 * Draws three translucent white sine waves, each filled down to the bottom edge, and animates them
 * by advancing a shared phase while running is set. startWave sets the flag and asks for a frame;
 * each onDraw adds to the phase and asks for the next frame, so the loop ends one frame after
 * stopWave clears the flag.
 */
package tws.iflytek.ui.releax.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The waves that move at the foot of the relax music page while music plays: three sine waves
 * drawn in white, shifted a little on every frame between startWave and stopWave.
 */
public class MultiWaveHeader extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private float phase;

    public MultiWaveHeader(Context context) {
        super(context);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startWave() {
        running = true;
        postInvalidateOnAnimation();
    }

    public void stopWave() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        paint.setColor(Color.WHITE);
        for (int wave = 0; wave < 3; wave++) {
            path.reset();
            path.moveTo(0, height);
            // Amplitudes shrink from wave to wave: on a view 120 px tall they are 30, 20 and 15
            // px.
            float amplitude = height / (4f + wave * 2);
            for (int x = 0; x <= width; x += 8) {
                // Each wave spans one full period across the width, and max(1, width) avoids a
                // division by zero before layout; the phase is multiplied by 1, 2 and 3, so later
                // waves move faster.
                double angle = 2 * Math.PI * x / Math.max(1, width) + phase * (wave + 1);
                path.lineTo(x, height / 2f + (float) (amplitude * Math.sin(angle)));
            }
            path.lineTo(width, height);
            path.close();
            // Alphas are 80, 60 and 40 out of 255, so the overlapping waves stay see-through.
            paint.setAlpha(80 - wave * 20);
            canvas.drawPath(path, paint);
        }
        if (running) {
            phase += 0.08f;
            postInvalidateOnAnimation();
        }
    }
}
