/*
 * Draws a horizontal timer slider and turns touches on it into a progress value and an "mm:ss"
 * label. The constructor reads style attributes, then normalizeRange fixes the range, section and
 * stick settings and loads the countdown icon. onMeasure derives the track geometry that onDraw,
 * the touch handler and the snap animation share through thumbX, progress, dragging and timeText.
 * A press on the thumb, or on the track when track touch is on, starts dragging, and moves update
 * thumbX and progress. On release the bar either snaps to the nearest section step or clears
 * dragging after a timed animation, and setTime maps a remaining time in seconds onto progress so
 * the bar can follow a running countdown.
 */
package tws.iflytek.headset.ui.seekbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.math.BigDecimal;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.BitmapUtils;

import log.AppLogger;

import androidx.core.content.ContextCompat;

/**
 * time seek bar
 */

public class TimerSeekBar extends View {

    /**
     * Bundle keys under which onSaveInstanceState stores progress and the View's own state;
     * onRestoreInstanceState reads the same keys back.
     */
    private static final String KEY_TEXT_PROGRESS = "progress";
    private static final String KEY_INSTANCE_STATE = "save_instance";

    public float range;// max - min
    public float sectionValue;// progress value of one section
    /**
     * Written by the touch handler and the snap animation while dragging; otherwise every onDraw
     * recomputes it from progress.
     */
    public float thumbX;// current thumb position
    public float trackLength;// track end - track start
    /**
     * Set in onMeasure as trackLength / sectionCount, so step k sits at trackLeft + k *
     * sectionLength.
     */
    public float sectionLength;// pixel length of one section
    /**
     * Only a thumb press sets this and nothing here clears it, so once set getProgress keeps
     * reporting stickProgress.
     */
    public boolean stickTouched;// thumb was touched while sticking is enabled
    public OnProgressChangedListener progressListener;
    public float trackLeft;// track start
    public float trackRight;// track end
    /**
     * getProgress moves this by one sectionValue at a time, so reading the progress can change
     * this field.
     */
    public float stickProgress;// progress of the current stick point
    public Bitmap countdownIcon;
    public float touchOffset;// distance between thumb and touch point
    public int thickness = 10;
    public boolean trackTouchEnabled = true;// touching the track moves the thumb
    public boolean stickEnabled = true;
    public boolean dragging = false;
    /**
     * Cleared just before a posted snap starts and set again when the snap animation ends or is
     * cancelled.
     */
    public boolean snapFinished = true;
    /**
     * Filled by setTime, by drawThumbLabel while dragging and by the snap animation; getTime
     * parses it back into seconds.
     */
    public String timeText = "";// shown time, "mm:ss"
    public float min;
    public float max;
    public float progress;
    /**
     * Show the progress with one decimal
     */
    public boolean isFloatType;
    public int trackHeight;
    public int secondTrackHeight;
    /**
     * Replaced in normalizeRange and again on every onDraw, so the attribute value does not reach
     * the drawing code.
     */
    public int progressHeight;
    public int thumbRadius;
    /**
     * normalizeRange replaces this with trackHeight. paddingTop plus this value is also the
     * vertical center line used by onDraw and drawThumbLabel.
     */
    public int thumbRadiusOnDragging;
    public int sectionCount;
    public int trackColor;
    public int secondTrackColor;
    public int thumbColor;
    public boolean showSectionText;
    public int sectionTextSize;
    public int sectionTextColor;
    public int sectionTextInterval;
    public boolean showThumbText;
    public int thumbTextSize;
    public int thumbTextColor;
    public boolean showSectionMark;
    public boolean autoAdjustSectionMark;// snap to the nearest section on release
    public long animDuration;
    public Paint textPaint;
    public Paint borderPaint;
    public Paint progressPaint;
    public Paint thumbPaint;
    public Rect textBounds;
    /**
     * Indexed by step from 0 to sectionCount by drawTickLabels, drawThumbLabel and the snap
     * animation, so it must hold at least sectionCount + 1 entries when they run; it stays null if
     * no text array attribute is set.
     */
    public String[] sectionTexts; // section display content


    public TimerSeekBar(Context context) {
        this(context, null);
    }

    public TimerSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads each style attribute with its fallback and builds the paints. normalizeRange must run
     * last because it checks the values read here and decodes the icon that onDraw needs.
     */
    public TimerSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, tws.iflytek.R.styleable.TimerSeekBar, defStyleAttr, 0);
        min = a.getFloat(tws.iflytek.R.styleable.TimerSeekBar_tsb_min, 0f);//default 0
        max = a.getFloat(tws.iflytek.R.styleable.TimerSeekBar_tsb_max, 60f);//default 60
        progress = a.getFloat(tws.iflytek.R.styleable.TimerSeekBar_tsb_progress, min);
        isFloatType = a.getBoolean(tws.iflytek.R.styleable.TimerSeekBar_tsb_isFloatType, false);//default false
        trackHeight = a.getDimensionPixelSize(tws.iflytek.R.styleable.TimerSeekBar_tsb_trackHeight, AndroidUtil.dip2px(getContext(), 2.0f));//default 2
        secondTrackHeight = a.getDimensionPixelSize(tws.iflytek.R.styleable.TimerSeekBar_tsb_secondTrackHeight, AndroidUtil.dip2px(getContext(), 2.0f));//default 2
        // The fallbacks chain: progressHeight defaults to trackHeight plus 2dp, and thumbRadius
        // defaults to progressHeight plus 2dp.
        progressHeight = a.getDimensionPixelSize(tws.iflytek.R.styleable.TimerSeekBar_tsb_progressHeight, trackHeight + AndroidUtil.dip2px(getContext(), 2.0f));
        thumbRadius = a.getDimensionPixelSize(tws.iflytek.R.styleable.TimerSeekBar_tsb_thumbRadius, progressHeight + AndroidUtil.dip2px(getContext(), 2.0f));
        // Reads the same tsb_thumbRadius attribute as the line above but falls back to
        // progressHeight.
        thumbRadiusOnDragging = a.getDimensionPixelSize(tws.iflytek.R.styleable.TimerSeekBar_tsb_thumbRadius, progressHeight);
        sectionCount = a.getInteger(tws.iflytek.R.styleable.TimerSeekBar_tsb_sectionCount, 10);//default 10
        trackColor = a.getColor(tws.iflytek.R.styleable.TimerSeekBar_tsb_trackColor, ContextCompat.getColor(context, R.color.colorPrimary));
        secondTrackColor = a.getColor(tws.iflytek.R.styleable.TimerSeekBar_tsb_secondTrackColor, ContextCompat.getColor(context, R.color.colorAccent));
        thumbColor = a.getColor(tws.iflytek.R.styleable.TimerSeekBar_tsb_thumbColor, secondTrackColor);
        showSectionText = a.getBoolean(tws.iflytek.R.styleable.TimerSeekBar_tsb_showSectionText, false);//default false
        sectionTextSize = a.getDimensionPixelSize(tws.iflytek.R.styleable.TimerSeekBar_tsb_sectionTextSize, AndroidUtil.sp2px(getContext(), 14.0f));
        sectionTextColor = a.getColor(tws.iflytek.R.styleable.TimerSeekBar_tsb_sectionTextColor, trackColor);//default same track color
        stickEnabled = a.getBoolean(tws.iflytek.R.styleable.TimerSeekBar_tsb_stickEnabled, false);
        sectionTextInterval = a.getInteger(tws.iflytek.R.styleable.TimerSeekBar_tsb_sectionTextInterval, 1);//default 1
        showThumbText = a.getBoolean(tws.iflytek.R.styleable.TimerSeekBar_tsb_showThumbText, false);//default false
        thumbTextSize = a.getDimensionPixelSize(tws.iflytek.R.styleable.TimerSeekBar_tsb_thumbTextSize, AndroidUtil.sp2px(getContext(), 14.0f));
        thumbTextColor = a.getColor(tws.iflytek.R.styleable.TimerSeekBar_tsb_thumbTextColor, secondTrackColor);

        int textArrayResId = a.getResourceId(tws.iflytek.R.styleable.TimerSeekBar_tsb_textArray, 0);
        showSectionMark = a.getBoolean(tws.iflytek.R.styleable.TimerSeekBar_tsb_showSectionMark, false);//default false
        autoAdjustSectionMark = a.getBoolean(tws.iflytek.R.styleable.TimerSeekBar_tsb_autoAdjustSectionMark, false);//default false

        // The negative fallback lets a missing or negative duration both become 200 ms.
        animDuration = a.getInteger(tws.iflytek.R.styleable.TimerSeekBar_tsb_animDuration, -1);
        if (animDuration < 0) {
            animDuration = 200;//default 200ms
        }
        trackTouchEnabled = a.getBoolean(tws.iflytek.R.styleable.TimerSeekBar_tsb_trackTouchEnabled, false);//default false
        a.recycle();

        // init text paint
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(getResources().getColor(R.color.gray_dark_acc));
        borderPaint.setStrokeWidth(AndroidUtil.dip2px(getContext(), 1.0f));

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAlpha(30);
        progressPaint.setColor(getResources().getColor(R.color.gray_timer));
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(getResources().getColor(R.color.black_tt));
        // thickness is set after the attributes are read. It feeds the track insets in onMeasure,
        // the border padding in onDraw and the icon size in normalizeRange.
        thickness = AndroidUtil.dip2px(getContext(), 8.0f);
        textBounds = new Rect();

        // Resource ids are positive, so the 0 fallback leaves sectionTexts null.
        if (textArrayResId > 0) {
            sectionTexts = getResources().getStringArray(textArrayResId);
        }
        normalizeRange();
    }

    /**
     * In integer mode the cast truncates toward zero, so 59.9 shows as 59.
     */
    private String getMinText() {
        return isFloatType ? formatValue(min) : String.valueOf((int) min);
    }

    private String getMaxText() {
        return isFloatType ? formatValue(max) : String.valueOf((int) max);
    }

    // 获取联动后的位置
    public int getProgress() {
        // In stick mode the result is stickProgress, which shifts one sectionValue toward progress
        // once progress passes half a section beyond it. With sectionValue 6 and stickProgress 12,
        // progress 15.5 moves it to 18 and returns 18, 14 returns 12, and 8.5 moves it to 6. Each
        // call moves it by at most one section, and the shift persists.
        if (stickEnabled && stickTouched) {
            if (progress >= stickProgress) {
                if (progress >= stickProgress + sectionValue / 2) {
                    stickProgress += sectionValue;
                    return Math.round(stickProgress);
                } else {
                    return Math.round(stickProgress);
                }
            } else {
                if (progress >= stickProgress - sectionValue / 2) {
                    return Math.round(stickProgress);
                } else {
                    stickProgress -= sectionValue;
                    return Math.round(stickProgress);
                }
            }
        } else {
            return Math.round(progress);
        }
    }

    // 获取保留一位小数的进度
    public float getProgressFloat() {
        // Rounds half up to one decimal, so progress 12.345 gives 12.3.
        return roundToOneDecimal(progress);
    }

    /**
     * 获取时间
     *
     * @return
     */
    public int getTime() {
        // Expects timeText as two colon-separated integers, so "05:30" gives 5 * 60 + 30 = 330
        // seconds. An empty or differently shaped timeText makes the parse throw.
        String[] sarr = timeText.split(":");
        int time = Integer.valueOf(sarr[0]) * 60 + Integer.valueOf(sarr[1]);
        AppLogger.logDebug("timerdev", "getTime:" + time + "," + sarr[0] + "," + sarr[1]);
        return time;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float xLeft = trackLeft;
        final float xRight = trackRight;
        // Every shape below is centered vertically on this y.
        float y = getPaddingTop() + thumbRadiusOnDragging;
        // When not dragging, the thumb follows progress: trackLeft 30, trackLength 540, range 60,
        // min 0 and progress 30 give thumbX 30 + 270 = 300. While dragging, thumbX keeps the value
        // the touch or snap code wrote.
        if (!dragging) {
            final float xMoveProgress = trackLength / range * (progress - min);
            thumbX = xLeft + xMoveProgress;
        }
        if (dragging) {
            // progressHeight is changed here before the thumb is drawn below, so the thumb takes
            // the full track height while dragging and the reduced height otherwise. thickness / 2
            // and trackHeight / 5 are integer divisions, so trackHeight 24 gives corner radius 4.
            progressHeight = trackHeight;
            canvas.drawRoundRect(new RectF(xLeft - thumbRadius - thickness / 2, y - trackHeight / 2, thumbX + thumbRadius, y + trackHeight / 2), trackHeight / 5, trackHeight / 5, progressPaint);
        } else {
            progressHeight = trackHeight - thickness;
            canvas.drawRoundRect(new RectF(xLeft - thumbRadius, y - progressHeight / 2, thumbX + thumbRadius, y + progressHeight / 2), progressHeight / 5, progressHeight / 5, progressPaint);
        }
        // The border covers the whole track plus thumbRadius and half the thickness on each side.
        // It is drawn after the fill so it stays on top.
        canvas.drawRoundRect(new RectF(xLeft - thumbRadius - thickness / 2, y - trackHeight / 2, xRight + thumbRadius + thickness / 2, y + trackHeight / 2), trackHeight / 5, trackHeight / 5, borderPaint);
        // Centers the icon set by normalizeRange on the track start.
        canvas.drawBitmap(countdownIcon, xLeft - countdownIcon.getWidth() / 2, y - countdownIcon.getHeight() / 2, textPaint);
        final boolean isActived = dragging;
        // Step labels show while dragging or when progress is exactly zero.
        final boolean isCanOnlyMove = progress == 0;
        if (isActived || isCanOnlyMove) {
            drawTickLabels(canvas, xLeft, y);
        }
        if (dragging) {
            canvas.drawRoundRect(new RectF(thumbX - thumbRadius - thickness / 2, y - progressHeight / 2, thumbX + thumbRadius + thickness / 2, y + progressHeight / 2), progressHeight / 5, progressHeight / 5, thumbPaint);
        } else {
            canvas.drawRoundRect(new RectF(thumbX - thumbRadius, y - progressHeight / 2, thumbX + thumbRadius, y + progressHeight / 2), progressHeight / 5, progressHeight / 5, thumbPaint);
        }
        // Drawn last so the label sits over the thumb.
        drawThumbLabel(canvas);
    }

    /**
     * BigDecimal.valueOf widens the float to double and rounds half up at one decimal, so 2.25f
     * becomes 2.3 and 2.24f becomes 2.2.
     */
    public final float roundToOneDecimal(float x) {
        return BigDecimal.valueOf(x)
                .setScale(1, BigDecimal.ROUND_HALF_UP)
                .floatValue();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The track is inset on each side by padding, thumbRadius, half the thickness and 2px, so
        // the thumb and border stay inside the view. Width 600, no padding, thumbRadius 20 and
        // thickness 16 give trackLeft 30, trackRight 570, trackLength 540 and, with 10 sections,
        // sectionLength 54.
        trackLeft = getPaddingLeft() + thumbRadius + thickness / 2 + 2;
        trackRight = getMeasuredWidth() - getPaddingRight() - thumbRadius - thickness / 2 - 2;
        trackLength = trackRight - trackLeft;
        sectionLength = trackLength / sectionCount;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unpacked. The View's own state is restored first, then setProgress
        // redraws and notifies the listener with fromTouch false.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            progress = bundle.getFloat(KEY_TEXT_PROGRESS);
            super.onRestoreInstanceState(bundle.getParcelable(KEY_INSTANCE_STATE));
            setProgress(progress);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only progress is kept alongside the View's state; dragging, thumbX and timeText are not
        // saved.
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_INSTANCE_STATE, super.onSaveInstanceState());
        bundle.putFloat(KEY_TEXT_PROGRESS, progress);
        return bundle;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The layout request is posted so it runs outside the current size change; onMeasure then
        // recomputes the track from the new width.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar ignores touches and returns false.
        if (!isEnabled()) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent, such as a scrolling container, from taking over the gesture
                // until release clears this below.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The assignment sets dragging from the hit test. In stick mode a thumb press also
                // turns on the snapping inside getProgress.
                if (dragging = isTouchOnThumb(event)) {
                    if (stickEnabled && !stickTouched) {
                        stickTouched = true;
                    }
                    invalidate();
                } else if (trackTouchEnabled) {
                    if (isTouchInside(event)) {//如果touch在track里面
                        // On a track press the thumb jumps to the touch x, clamped to the track
                        // ends, and progress follows. With trackLeft 30, trackLength 540 and range
                        // 60, a touch at x 300 gives progress 30.
                        dragging = true;
                        // Move the thumb to the touch point
                        thumbX = event.getX();
                        // Boundary check
                        if (thumbX < trackLeft) {
                            thumbX = trackLeft;
                        }
                        if (thumbX > trackRight) {
                            thumbX = trackRight;
                        }

                        // Calculate the progress based on the position
                        progress = (thumbX - trackLeft) * range / trackLength + min;
                        invalidate();
                    }
                }
                // Keeps the gap between thumb and finger so later moves don't make the thumb jump.
                // After a track press the gap is zero unless the touch was clamped to a track end.
                touchOffset = thumbX - event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                // Each move is clamped to the track and notifies the listener with fromTouch true.
                if (dragging) {
                    // Follow the touch point, keeping the initial offset
                    thumbX = event.getX() + touchOffset;
                    // Boundary check
                    if (thumbX < trackLeft) {
                        thumbX = trackLeft;
                    }
                    if (thumbX > trackRight) {
                        thumbX = trackRight;
                    }

                    progress = (thumbX - trackLeft) * range / trackLength + min;
                    invalidate();
                    if (progressListener != null) {
                        progressListener.onProgressChanged(this, getProgress(), getProgressFloat(), true);
                    }

                }
                // Consume the event while dragging or when the track accepts touches
                if (dragging || trackTouchEnabled) {
                    return true;
                }
                // If nothing is done, just hand it over.
                return super.onTouchEvent(event);

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifts the intercept lock set on ACTION_DOWN.
                getParent().requestDisallowInterceptTouchEvent(false);
                // In snap mode with track touch, the snap is posted to run right away after a drag
                // or 300 ms after a plain tap, and snapFinished is cleared just before it runs.
                // Without track touch the snap starts at once.
                if (autoAdjustSectionMark) {
                    if (trackTouchEnabled) {
                        long delay = 0;
                        if (!dragging) {
                            delay = 300;
                        }
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                snapFinished = false;
                                animateToNearestStep();
                            }
                        }, delay);
                    } else {
                        animateToNearestStep();
                    }
                } else {
                    // Without snapping, the view's property animator is used only for timing: no
                    // property is set, and its listener clears dragging and reports progress once
                    // it ends or is cancelled. The start is delayed by 300 ms after a tap on an
                    // enabled track.
                    if (dragging || trackTouchEnabled) {
                        long delay = 0;
                        if (!dragging && trackTouchEnabled) {
                            delay = 300;
                        }

                        this.animate().setDuration(animDuration).setStartDelay(delay).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                dragging = false;
                                invalidate();
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                dragging = false;
                                invalidate();
                                if (progressListener != null) {
                                    progressListener.onProgressChanged(TimerSeekBar.this, getProgress(), getProgressFloat(), true);
                                }
                            }
                        }).start();
                    }
                }
                // Fires on every release or cancel as soon as the event is handled, before any
                // snap or delayed end completes.
                if (progressListener != null) {
                    progressListener.onStartTracking(this, getProgress(), getProgressFloat());
                }
                break;
        }

        // Consume the event while dragging or when the track accepts touches
        if (dragging || trackTouchEnabled) {
            return true;
        }
        // If nothing is done, just hand it over.
        return super.onTouchEvent(event);
    }

    /**
     * Do a slide alignment
     */
    public final void animateToNearestStep() {
        // Scans the steps from the left and stops at the first one at or left of thumbX that lies
        // within one sectionLength. With trackLeft 30, sectionLength 54 and thumbX 120 it stops at
        // step 1 (x 84); 36 is more than half a section, so the thumb animates to step 2 at x 138.
        int mIndex;
        float mLeft = 0;
        for (mIndex = 0; mIndex <= sectionCount; mIndex++) {
            mLeft = mIndex * sectionLength + trackLeft;
            // Stop at the step left of the thumb within one section
            if (mLeft <= thumbX && (thumbX - mLeft) <= sectionLength) {
                break;
            }
        }
        // Whether the thumb already sits on the step
        boolean isDropStep = false;
        // The thumb counts as already on the step only when thumbX, rounded to one decimal, equals
        // the step x exactly. In that case no animator is added and the set starts empty.
        if (BigDecimal.valueOf(thumbX)
                .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()
                == mLeft) {
            isDropStep = true;
        }
        AnimatorSet set = new AnimatorSet();
        ValueAnimator animator = null;
        if (!isDropStep) {
            // Decide which side is linked to the next position
            int nextIndex = mIndex + 1;
            // Ties go left: a thumb exactly half a section away snaps back to the lower step.
            if (thumbX - mLeft <= sectionLength / 2) {
                animator = ValueAnimator.ofFloat(thumbX, mLeft);
            } else {
                animator = ValueAnimator.ofFloat(thumbX, nextIndex * sectionLength + trackLeft);
            }

            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator value) {
                    thumbX = (Float) value.getAnimatedValue();
                    progress = (thumbX - trackLeft) * range / trackLength + min;
                    // Turns the animated position into the nearest step index, using +0.5 before
                    // truncation. An offset of 108 px with sectionLength 54 gives index 2 and
                    // timeText sectionTexts[2] + ":00".
                    int index = (int) ((trackLength / range * Math.abs(progress - min) + trackLeft - trackLeft) / sectionLength + 0.5f);
                    timeText = sectionTexts[index] + ":00";
                    invalidate();
                    if (progressListener != null) {
                        progressListener.onProgressChanged(TimerSeekBar.this, getProgress(), getProgressFloat(), true);
                    }
                }
            });
        }
        if (!isDropStep) {
            set.setDuration(animDuration).playTogether(animator);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // On cancel, progress is taken from wherever the thumb stopped and dragging ends,
                // but no stop callback is sent.
                progress = (thumbX - trackLeft) * range / trackLength + min;
                dragging = false;
                snapFinished = true;
                invalidate();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Progress is resynced with the final thumbX because onDraw rebuilds thumbX from
                // progress once dragging is false; only then is onStopTracking reported.
                progress = (thumbX - trackLeft) * range / trackLength + min;
                dragging = false;
                snapFinished = true;
                invalidate();
                if (progressListener != null) {
                    progressListener.onStopTracking(TimerSeekBar.this, getProgress(), getProgressFloat(), true);
                }
            }
        });
        set.start();
    }

    public final void drawCenteredText(Canvas canvas, Paint paint, float x, float y, float radius, String text) {
        // Centers by hand: the paint is switched to left alignment and x is shifted by half the
        // measured width. The alignment stays on the shared paint afterwards and applies to later
        // drawText calls with it.
        paint.setTextAlign(Paint.Align.LEFT);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // This baseline centers the font's top-to-bottom box inside a box of height 2 * radius
        // whose top is y - radius. Radius 20, top -30 and bottom 8 give (40 - 38) / 2 + 30 = 31,
        // so textY is y + 11.
        float baseLine = (radius * 2 - fm.bottom + fm.top) / 2 - fm.top;

        // 绘制文字
        float textX = x - radius + radius - bounds.width() / 2;
        // The radius terms in textX cancel, leaving x minus half the text width; bounds.width() /
        // 2 is integer division.
        float textY = y - radius + baseLine;
        canvas.drawText(text, textX, textY, paint);
    }

    /**
     * 绘制刻度
     */
    public final void drawTickLabels(Canvas canvas, float xLeft, float yCenter) {
        float section = Math.abs(progress - min);
        String content = "0123456789";
        textPaint.setTextSize(sectionTextSize);
        // The height of the digit string gives one shared offset, so every label drops by half a
        // digit height and centers on the track line whatever its own characters are.
        textPaint.getTextBounds(content, 0, content.length(), textBounds);
        textPaint.setColor(Color.GRAY);
        yCenter = yCenter + textBounds.height() / 2;
        {
            // Labels go on steps 1 to sectionCount at xLeft + i * sectionLength; step 0 is left to
            // the countdown icon.
            for (int i = 1; i <= sectionCount; i++) {
                float xPos = i * sectionLength + xLeft;
                canvas.drawText(sectionTexts[i], xPos, yCenter, textPaint);
            }
        }

    }

    /**
     * 绘制滑动点文字
     */
    public final void drawThumbLabel(Canvas canvas) {
        String mValue = String.valueOf(getProgress());//current progress value
        String showStr;
        // While dragging, the label is the section text at the step at or left of the thumb
        // (truncation, unlike the rounding in the snap). An offset of 100 px with sectionLength 54
        // shows sectionTexts[1] + ":00". It is stored in timeText so getTime reports the dragged
        // value.
        if (dragging) {
            final float xMoveProgress = trackLength / range * Math.abs(progress - min);
            int index = (int) ((xMoveProgress + trackLeft - trackLeft) / sectionLength);
            showStr = sectionTexts[index] + ":00";
            timeText = showStr;
        } else {
            // When idle, zero progress shows the common_close string and any other value shows the
            // last timeText.
            if (getProgress() == 0) {
                showStr = AndroidUtil.getString(R.string.common_close);
            } else {
                showStr = timeText;
            }
        }
        // The radius only sizes the box used for vertical centering; the label is centered on
        // thumbX on the track line.
        float cirWidth = dragging ? thumbRadiusOnDragging : thumbRadius;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(sectionTextSize);
        drawCenteredText(canvas, textPaint, thumbX, getPaddingTop() + thumbRadiusOnDragging, cirWidth, showStr);
    }

    /**
     * 判断手是否碰到了滑块
     *
     * @param event
     * @return
     */
    public final boolean isTouchOnThumb(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        final float halfThumbWidth = dragging ? thumbRadiusOnDragging : thumbRadius;
        // The hit point comes from progress, not thumbX, with y at half the measured height. A
        // touch counts when its distance from that point is at most trackLeft plus the thumb
        // radius, so trackLeft 30 and radius 20 accept touches within 50 px.
        float xMoveProgress = trackLength / range * (progress - min);
        float x = xMoveProgress + trackLeft;
        float y = getMeasuredHeight() / 2.0f;
        if (((event.getX() - x) * (event.getX() - x) + (event.getY() - y) * (event.getY() - y)) > (trackLeft + halfThumbWidth)
                * (trackLeft + halfThumbWidth)) {
            return false;
        }
        return true;
    }

    public final boolean isTouchInside(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Accepts only points inside the padded content area, edges included.
        if (event.getX() < getPaddingLeft() || event.getX() > getMeasuredWidth() - getPaddingRight()) {
            return false;
        }
        if (event.getY() < getPaddingTop() || event.getY() > getMeasuredHeight() - getPaddingBottom()) {
            return false;
        }
        return true;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
        // Only one listener is held, so a later call replaces it, and null stops the callbacks.
        this.progressListener = onProgressChangedListener;
    }

    public final void normalizeRange() {
        // Equal bounds fall back to 0..100 and reversed bounds are swapped, so range ends up
        // positive before it is used as a divisor. progress is then clamped into [min, max].
        if (min == max) {
            min = 0;
            max = 100;
        }
        if (min > max) {
            float temp = min;
            min = max;
            max = temp;
        }
        if (progress < min) {
            progress = min;
        }
        if (progress > max) {
            progress = max;
        }
        // Both values are derived from trackHeight here, replacing what the constructor read.
        progressHeight = trackHeight - thickness;
        thumbRadiusOnDragging = trackHeight;
        if (sectionCount <= 0) {
            sectionCount = 10;//default
        }
        range = max - min;
        // Range 60 over 10 sections gives sectionValue 6. A range of 5 over 10 sections gives 0.5,
        // which switches to one-decimal display.
        sectionValue = range / sectionCount;
        if (sectionValue < 1) {
            isFloatType = true;
        }

        if (sectionTextInterval < 1) {
            sectionTextInterval = 1;//default
        }

        // Snapping on release requires section marks, so it is dropped without them; stick mode
        // below turns both back on.
        if (autoAdjustSectionMark && !showSectionMark) {
            autoAdjustSectionMark = false;
        }


        // Stick mode starts the stick point at min, or at sectionValue when progress starts
        // elsewhere. It also disables track touches so only a thumb press starts a drag.
        if (stickEnabled) {
            stickProgress = min;
            if (progress != min) {
                stickProgress = sectionValue;
            }
            showSectionMark = true;
            autoAdjustSectionMark = true;
            trackTouchEnabled = false;
        }
        // When reached from the constructor no listener is set yet, so this only schedules a
        // redraw.
        setProgress(progress);
        countdownIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_ac_countdown);
        // Scales the icon to a square of 3 * thickness pixels.
        countdownIcon = BitmapUtils.scaleBitmap(countdownIcon, thickness * 3, thickness * 3);
        if (isFloatType || stickEnabled || showSectionText) {
            thumbTextSize = sectionTextSize;
        }

    }

    /**
     * Formats a value with one decimal
     *
     * @param value
     * @return
     */
    public final String formatValue(float value) {
        // 7.25f formats as "7.3".
        return String.valueOf(roundToOneDecimal(value));
    }

    /**
     * Sets the shown countdown time
     * @param time remaining time in seconds
     */
    public void setTime(int time) {
        // Ignored while dragging so a running countdown does not overwrite the position under the
        // finger.
        if (dragging) {
            return;
        }
        if (time > 0) {
            StringBuilder m_s = new StringBuilder();
            int m = time / 60;
            // Minutes and seconds are zero-padded to two digits, so 330 gives "05:30".
            m_s.append(m >= 10 ? m + "" : "0" + m).append(":");// Minute
            int s = time % 60;
            m_s.append(s >= 10 ? s + "" : "0" + s);// Second
            timeText = m_s.toString();
            // Piecewise mapping from seconds to progress: under 10 min one unit per minute (0 to
            // 10), 10 to 20 min one unit per 30 s (10 to 30), 20 to 30 min one unit per minute (30
            // to 40), and 30 to 90 min one unit per 3 minutes (40 to 60). 1500 s gives (1500 -
            // 1200) / 60 + 30 = 35. From 90 minutes up, progress keeps its previous value.
            if (m >= 30 && m < 90) {
                progress = (time - 1800) / 180f + 40;
            } else if (m >= 20 && m < 30) {
                progress = (time - 1200) / 60f + 30;
            } else if (m >= 10 && m < 20) {
                progress = (time - 600) / 30f + 10;
            } else if (m >= 0 && m < 10) {
                progress = time / 60f;
            }
        } else {
            // Zero or negative time sets progress to 0, which drawThumbLabel shows as the close
            // text, and leaves timeText as it was.
            progress = 0;
        }
        // postInvalidate allows this to be called from a thread other than the UI thread.
        postInvalidate();
    }

    public void setProgress(float progress) {
        // No clamping is done here. Both callbacks fire with fromTouch false, and in stick mode
        // each getProgress call can move stickProgress.
        this.progress = progress;
        if (progressListener != null) {
            progressListener.onProgressChanged(this, getProgress(), getProgressFloat(), false);
            progressListener.onStopTracking(this, getProgress(), getProgressFloat(), false);
        }
        postInvalidate();
    }

    /**
     * Progress callbacks
     */
    public interface OnProgressChangedListener {

        // Called when the touch is released
        void onStartTracking(TimerSeekBar seekBar, int progress, float progressFloat);

        // progress
        void onProgressChanged(TimerSeekBar seekBar, int progress, float progressFloat, boolean fromTouch);

        // Called when the progress settles
        void onStopTracking(TimerSeekBar seekBar, int progress, float progressFloat, boolean fromTouch);
    }
}
