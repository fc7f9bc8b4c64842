/*
 * Shows the recording icon pulsing in size: one ValueAnimator scales it from 1.1 to 0.7 and back,
 * repeating with no end in REVERSE mode and taking 1000 ms per cycle. The animation starts or
 * resumes whenever the view is attached or set VISIBLE, and pauses when it is hidden or detached.
 */
package tws.iflytek.headset.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import log.AppLogger;

import tws.iflytek.headset.R;

@SuppressLint("AppCompatCustomView")
public class CallRecordingIcon extends ImageView {

    public ValueAnimator animator;

    public CallRecordingIcon(Context context) {
        this(context, null);
    }

    public CallRecordingIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallRecordingIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The animator is built here but configured and started only in startAnimation, so a view
        // that is never shown never animates.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(1.1f, 0.7f, 1.1f);
        }

        setImageResource(R.drawable.icon_cell_recording);
    }


    public final void startAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(1.1f, 0.7f, 1.1f);
        }

        // A paused animator still reports isRunning, so it skips this branch and is resumed below
        // rather than started again.
        if (animator != null && !animator.isRunning()) {
            animator.setRepeatCount(-1);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setDuration(1000);
            animator.start();
            // Each frame applies the same value to both axes, so the icon scales evenly about its
            // pivot.
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    AppLogger.logDebug(TAG, "onAnimationUpdate:" + animatedValue);
                    setScaleX(animatedValue);
                    setScaleY(animatedValue);
                }
            });
        } else if (animator != null && animator.isPaused()) {
            // 暂停后的动画仍处于运行状态，需要恢复
            animator.resume();
        }
    }


    public final void pauseAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching follows the current visibility, so an icon added while hidden stays paused
        // until setVisibility(VISIBLE).
        if (getVisibility() == VISIBLE) {
            startAnimation();
        } else {
            pauseAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pausing rather than cancelling keeps the animator so that a later attach or show can
        // resume it.
        pauseAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            pauseAnimation();
        }
    }

    String TAG = "CallRecordingIcon";

}
