/*
 * Draws a scrolling bar waveform for one or two audio lanes, with a fixed vertical line at the
 * horizontal center. Producers call addMineLevel or addSpeakerLevel, which boost and clamp each
 * level and append it to a bounded concurrent queue that has its own size counter. On each onDraw,
 * advance moves a sub-bar scroll offset by the elapsed time. For every full bar step it moves one
 * sample per lane from that lane's queue into its FloatRingBuffer history. drawWave paints that
 * history leftward from the center, while dim dots fill the right half. start, pause, finish and
 * reset set the running, paused and animating flags, which decide whether new frames keep being
 * requested.
 */
package tws.iflytek.headset.ui.waveview2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.core.content.ContextCompat;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class WaveNewNomalView2 extends View {
    // Audio level scaling and UI geometry.
    private static final float AUDIO_LEVEL_GAIN = 3.0f;
    /**
     * Per-lane queue bound: once the counter reaches it, pushSample drops the oldest pending
     * sample, so at most this many levels wait to scroll in.
     */
    private static final int MAX_QUEUE_SIZE = 50;

    /**
     * Milliseconds that advance keeps the frame loop going with empty queues before it decides
     * whether to stop animating.
     */
    private static final int IDLE_HOLD_MS = 350;

    public final float lineWidth;
    public final float barGap;
    public final float barStep;
    public final float barRadius;
    public final float minBarHeight;

    public final float paddingTop;
    public final float paddingBottom;

    public final int nameLeftPadding;
    public final int nameRightPadding;
    public final int nameBgHeight;

    public final int nameMarginRight;
    public final int nameMarginTop;

    // Paints and drawables.
    public Paint barPaint;
    public Paint centerLinePaint;
    public Paint namePaint;
    public Paint dimPaint;

    public Drawable meBackground;
    public Drawable otherBackground;

    public Paint.FontMetricsInt fontMetrics;
    public final float scrollSpeed;
    /**
     * Scrolled history per lane, oldest first; onSizeChanged and appendAmplitude keep it at most
     * maxSamples + 2 long.
     */
    public final FloatRingBuffer selfAmplitudes = new FloatRingBuffer(128);
    public final FloatRingBuffer otherAmplitudes = new FloatRingBuffer(128);
    public boolean singleWaveMode = false;
    public boolean showSpeakerName = true;
    public boolean showMineName = true;
    public String mineName = "我";
    public String speakerName = "对方";
    /**
     * Bars that fit across the width, set in onSizeChanged; it stays 0 until the view has a
     * positive width, and appendAmplitude discards samples while it is 0.
     */
    public int maxSamples = 0;
    /**
     * Pending levels not yet scrolled in, which may be fed from another thread; the paired
     * AtomicInteger counters track their sizes because ConcurrentLinkedQueue.size walks the whole
     * queue.
     */
    public final ConcurrentLinkedQueue<Float> mineSamples = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<Float> speakerSamples = new ConcurrentLinkedQueue<>();
    public final AtomicInteger mineCount = new AtomicInteger(0);
    public final AtomicInteger speakerCount = new AtomicInteger(0);
    /**
     * While false, incoming levels are dropped and onDraw does not advance the scroll.
     */
    public volatile boolean running = false;

    public boolean paused = false;

    public long lastFrameTime = 0L;
    /**
     * Pixels scrolled since the last sample shift, kept in [0, barStep) by advance and subtracted
     * from every bar's x in drawWave.
     */
    public float scrollProgress = 0f;
    public long lastActiveTime = 0L;
    /**
     * While true, onDraw requests another frame after drawing.
     */
    public volatile boolean animating = false;
    public final RectF drawRect = new RectF();
    public final Rect textBounds = new Rect();

    public WaveNewNomalView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        lineWidth = AndroidUtil.dip2px(context, 2);
        barGap = AndroidUtil.dip2px(context, 2);
        barStep = lineWidth + barGap;
        barRadius = AndroidUtil.dip2px(context, 4);
        minBarHeight = AndroidUtil.dip2px(context, 4);

        paddingTop = AndroidUtil.dip2px(context, 4);
        paddingBottom = AndroidUtil.dip2px(context, 4);

        nameLeftPadding = AndroidUtil.dip2px(context, 18);
        nameRightPadding = AndroidUtil.dip2px(context, 12);
        nameBgHeight = AndroidUtil.dip2px(context, 24);

        nameMarginRight = AndroidUtil.dip2px(context, 10);
        nameMarginTop = AndroidUtil.dip2px(context, 10);

        // Pixels per millisecond: the wave moves one bar step every 40 ms, so each lane takes 25
        // samples per second.
        scrollSpeed = barStep / 40f;

        initPaints();
    }

    /**
     * Drops the oldest entry when full, decrementing only if a poll really removed one, then
     * appends and counts. The first sample into an empty queue calls postInvalidate, which works
     * off the UI thread, to wake a stopped frame loop so advance can start animating.
     */
    public final void pushSample(ConcurrentLinkedQueue<Float> q, AtomicInteger counter, float sample) {
        if (counter.get() >= MAX_QUEUE_SIZE) {
            Float ignored = q.poll();
            if (ignored != null) {
                counter.decrementAndGet();
            }
        }
        q.offer(sample);
        int size = counter.incrementAndGet();
        if (size == 1 && !animating) {
            postInvalidate();
        }
    }

    public void addMineLevel(float level) {
        if (!running) return;
        pushSample(mineSamples, mineCount, clampLevel(level));
    }

    public void addSpeakerLevel(float level) {
        if (!running) return;
        pushSample(speakerSamples, speakerCount, clampLevel(level));
    }

    public final void appendAmplitude(FloatRingBuffer buffer, float value) {
        // Before a layout with positive width there is no visible history to keep.
        if (maxSamples <= 0) return;

        buffer.add(value);

        // Keep two samples beyond the visible count.
        buffer.trimTo(maxSamples + 2);
    }

    public final void drawDots(Canvas canvas, float centerY, float centerX) {
        // One dot per bar step from just right of center to the right edge; width 1000 px and a 12
        // px step give (1000 - 500) / 12 + 1 = 42 dots.
        int count = (int) ((getWidth() - centerX) / barStep) + 1;
        for (int i = 0; i < count; i++) {
            float left = centerX + barGap + i * barStep;
            float right = left + lineWidth;
            canvas.drawRoundRect(
                    left,
                    centerY - minBarHeight / 2f,
                    right,
                    centerY + minBarHeight / 2f,
                    lineWidth / 2f,
                    lineWidth / 2f,
                    dimPaint
            );
        }
    }

    /**
     * Multiplies by AUDIO_LEVEL_GAIN and clamps into [0, 1]: 0.2 becomes 0.6, 0.5 becomes 1.5 and
     * is clamped to 1, negatives become 0.
     */
    public final float clampLevel(float level) {
        float boosted = level * AUDIO_LEVEL_GAIN;
        return Math.min(Math.max(boosted, 0f), 1f);
    }

    /**
     * The newest bar's right edge sits one gap left of the center line, pushed further left by
     * scrollProgress, and each older sample lies one bar step further left, so the wave slides
     * smoothly between sample shifts.
     */
    public final void drawWave(Canvas canvas, RectF rect, FloatRingBuffer dataTag, String name, Drawable nameBg) {
        if (name != null && !name.isEmpty()) {
            drawName(canvas, rect, name, nameBg);
        }
        float centerY = rect.centerY();
        float centerX = getWidth() / 2f;
        float availableHeight = rect.height() - paddingBottom;
        float x = centerX - barGap - lineWidth - scrollProgress;
        int dataCount = dataTag.size();
        int newestIndex = dataCount - 1;
        for (int i = newestIndex; i >= 0; i--) {
            float drawX = x - (newestIndex - i) * barStep;
            float drawRight = drawX + lineWidth;
            // Walking newest to oldest only decreases x, so once a bar is wholly past the left
            // edge all remaining ones are too.
            if (drawRight < 0) break;
            // Bars starting right of the center line are skipped so they never cover the dots.
            if (drawX > centerX) continue;
            float barHeight = barHeight(dataTag.get(i), availableHeight);
            float halfHeight = barHeight / 2f;
            canvas.drawRoundRect(
                    drawX,
                    centerY - halfHeight,
                    drawRight,
                    centerY + halfHeight,
                    barRadius,
                    barRadius,
                    barPaint
            );
        }
    }

    /**
     * Maps amplitude 0..1 linearly onto minBarHeight..availableHeight: 100 px available, 4 px
     * minimum and 0.5 give 4 + 96 * 0.5 = 52 px. If availableHeight is below the minimum, every
     * bar gets the minimum.
     */
    public final float barHeight(float amplitude, float availableHeight) {
        float span = Math.max(availableHeight, minBarHeight) - minBarHeight;
        return minBarHeight + span * amplitude;
    }

    /**
     * Anchors a tag as wide as the text plus both paddings at the lane's top-right corner, inset
     * by the name margins; nothing is drawn without a background drawable.
     */
    public final void drawName(Canvas canvas, RectF rect, String name, Drawable nameBg) {
        if (nameBg == null) return;
        namePaint.getTextBounds(name, 0, name.length(), textBounds);
        int bgWidth = textBounds.width() + nameLeftPadding + nameRightPadding;
        int bgRight = (int) (rect.right - bgWidth - nameMarginRight);
        int bgTop = (int) (rect.top + nameMarginTop);
        nameBg.setBounds(bgRight, bgTop, bgRight + bgWidth, bgTop + nameBgHeight);
        nameBg.draw(canvas);

        float textCenterX = bgRight + nameLeftPadding;
        // Centers the font's top-to-bottom box in the tag height; fontMetrics.top is negative, so
        // textTop - top is the baseline that puts the glyph top at textTop.
        int verticalPadding = (nameBgHeight - (fontMetrics.bottom - fontMetrics.top)) / 2;
        int textTop = bgTop + verticalPadding;
        canvas.drawText(name, textCenterX, textTop - fontMetrics.top, namePaint);
    }

    public final void initPaints() {
        int textColor = ContextCompat.getColor(getContext(), R.color.c_text_icon_base_text_1);
        barPaint = new Paint();
        barPaint.setColor(textColor);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setAntiAlias(true);
        centerLinePaint = new Paint();
        centerLinePaint.setColor(
                ContextCompat.getColor(getContext(), R.color.c_background_surface_content_danger));
        centerLinePaint.setStrokeWidth(AndroidUtil.dip2px(getContext(), 3f));
        centerLinePaint.setAntiAlias(true);
        centerLinePaint.setStrokeCap(Paint.Cap.ROUND);
        namePaint = new Paint();
        namePaint.setColor(textColor);
        namePaint.setTextSize(AndroidUtil.sp2px(getContext(), 12));
        namePaint.setAntiAlias(true);
        // Copy of the bar paint at alpha 102 of 255 (40%) for the placeholder dots.
        dimPaint = new Paint(barPaint);
        dimPaint.setAlpha(102);
        meBackground = ContextCompat.getDrawable(getContext(), R.drawable.bg_wave_me);
        otherBackground = ContextCompat.getDrawable(getContext(), R.drawable.bg_wave_other);

        fontMetrics = namePaint.getFontMetricsInt();
    }

    /**
     * Ends a session without clearing running: each queue keeps only its ten newest levels, pause
     * is lifted, and the clocks are reset so the next advance sees no large time step. If anything
     * is still queued, animating is forced on so the leftovers scroll in before the idle rule
     * stops the loop.
     */
    public void finish() {
        if (!running) return;
        paused = false;
        trimQueue(mineSamples, mineCount);
        trimQueue(speakerSamples, speakerCount);
        lastActiveTime = lastFrameTime = SystemClock.uptimeMillis();
        if (mineCount.get() > 0 || speakerCount.get() > 0) {
            animating = true;
        }
        invalidate();
    }

    /**
     * No effect if already running; animating stays false so the loop only starts once advance
     * sees queued data.
     */
    public void start() {
        if (running) return;
        running = true;
        paused = false;
        lastActiveTime = lastFrameTime = SystemClock.uptimeMillis();
        animating = false;
        invalidate();
    }

    /**
     * Always stops sampling and the frame loop; histories, queues, counters and scroll are cleared
     * only when isEndRecord is true, otherwise the last data stays on screen.
     */
    public void reset(boolean isEndRecord) {
        running = false;
        animating = false;
        if (!isEndRecord) return;
        selfAmplitudes.clear();
        otherAmplitudes.clear();
        mineSamples.clear();
        speakerSamples.clear();
        mineCount.set(0);
        speakerCount.set(0);
        scrollProgress = 0f;
    }

    /**
     * Drops oldest entries until the counter is at most 10; if the queue runs dry first, the
     * counter is reset to 0 to match it.
     */
    public final void trimQueue(ConcurrentLinkedQueue<Float> q, AtomicInteger counter) {
        while (counter.get() > 10) {
            Float ignored = q.poll();
            if (ignored == null) {
                counter.set(0);
                break;
            }
            counter.decrementAndGet();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        animating = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Advancing first makes this frame show the scroll position for the current time.
        if (running && !paused) {
            advance();
        }
        int width = getWidth();
        int height = getHeight();
        float centerX = width / 2f;
        int centerY = height / 2;
        canvas.drawLine(centerX, paddingTop, centerX, height - paddingTop, centerLinePaint);
        String nameText;
        if (singleWaveMode) {
            drawDots(canvas, height / 2f, centerX);
            nameText = null;
            if (showSpeakerName) {
                nameText = speakerName;
            }
            drawRect.set(0, 0, width, height);
            drawWave(canvas, drawRect, otherAmplitudes, nameText, otherBackground);
        } else {
            // Self lane on top, peer lane on bottom.
            drawDots(canvas, centerY / 2f, centerX);
            drawDots(canvas, centerY / 2f + centerY, centerX);
            drawRect.set(0, 0, width, centerY);
            nameText = null;
            if (showMineName) {
                nameText = mineName;
            }
            drawWave(canvas, drawRect, selfAmplitudes, nameText, meBackground);
            drawRect.set(0, centerY, width, height);
            nameText = null;
            if (showSpeakerName) {
                nameText = speakerName;
            }
            drawWave(canvas, drawRect, otherAmplitudes, nameText, otherBackground);
        }

        // When advance has cleared animating, the loop stops until pushSample posts a new
        // invalidate.
        if (animating) {
            invalidate();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0) {
            maxSamples = 0;
            selfAmplitudes.clear();
            otherAmplitudes.clear();
            return;
        }
        // With w = 1080, barGap = 6 and barStep = 12 this is (1080 - 6) / 12 = 89, never below 1.
        int newMax = Math.max(1, (int) ((w - barGap) / barStep));
        if (newMax == maxSamples) return;

        maxSamples = newMax;

        // ensureCapacity only grows, so trimTo is what drops the oldest entries when the width
        // shrinks.
        int capacity = maxSamples + 2;
        selfAmplitudes.ensureCapacity(capacity);
        otherAmplitudes.ensureCapacity(capacity);
        selfAmplitudes.trimTo(capacity);
        otherAmplitudes.trimTo(capacity);
    }

    /**
     * The first call that sees queued data only switches on animating and stamps both clocks, so
     * earlier idle time is not counted as scroll.
     */
    public final void advance() {
        long now = SystemClock.uptimeMillis();
        boolean hasData = Math.max(mineCount.get(), speakerCount.get()) > 0;
        if (!animating) {
            if (hasData) {
                animating = true;
                lastActiveTime = now;
                lastFrameTime = now;
            }
            return;
        }

        long dt = now - lastFrameTime;
        lastFrameTime = now;
        if (dt <= 0) return;

        if (hasData) {
            lastActiveTime = now;
            // With barStep 12 px the speed is 0.3 px/ms: a 16 ms frame adds 4.8 px, so three
            // frames reach 14.4 px, shift one sample and leave 2.4 px.
            scrollProgress += dt * scrollSpeed;
            while (scrollProgress >= barStep) {
                scrollProgress -= barStep;
                // Each whole bar step takes one sample per lane; a lane with an empty queue gets 0
                // so both lanes scroll together, unless it has no history yet, in which case it
                // stays empty.
                Float sample = mineSamples.poll();
                if (sample != null) {
                    mineCount.decrementAndGet();
                    appendAmplitude(selfAmplitudes, sample);
                } else if (!selfAmplitudes.isEmpty()) {
                    appendAmplitude(selfAmplitudes, 0f);
                }
                sample = speakerSamples.poll();
                if (sample != null) {
                    speakerCount.decrementAndGet();
                    appendAmplitude(otherAmplitudes, sample);
                } else if (!otherAmplitudes.isEmpty()) {
                    appendAmplitude(otherAmplitudes, 0f);
                }
            }
        } else {
            // After 350 ms with both queues empty the loop stops unless a sample arrived
            // meanwhile; the scroll stays frozen during the hold.
            if (now - lastActiveTime > IDLE_HOLD_MS) {
                animating = mineCount.get() > 0 || speakerCount.get() > 0;
            }
        }
    }

    public void setMineName(String mineName) {
        this.mineName = mineName;
        invalidate();
    }

    public void setShowMineName(boolean showMineName) {
        this.showMineName = showMineName;
        invalidate();
    }

    public void setShowSpeakerName(boolean showSpeakerName) {
        this.showSpeakerName = showSpeakerName;
        invalidate();
    }

    public void setSingleWaveMode(boolean singleWaveMode) {
        this.singleWaveMode = singleWaveMode;
        invalidate();
    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
        invalidate();
    }

    public int getMaxDateSize() {
        return 100;
    }

    /**
     * Only freezes advance; drawing, and the frame loop while animating, go on. finish, or start
     * after a reset, clears it.
     */
    public void pause() {
        paused = true;
    }

    /**
     * Circular float queue: head is the slot of the oldest value and count how many are held, so
     * logical index i lives at (head + i) % capacity.
     */
    public static final class FloatRingBuffer {
        public float[] values;
        public int capacity;
        public int head;
        public int count;

        public FloatRingBuffer(int initialCapacity) {
            this.capacity = initialCapacity;
            values = new float[initialCapacity];
        }

        /**
         * When full, the oldest is overwritten: with capacity 4, head 0 and count 4, head becomes
         * 1 and the new value goes to slot (1 + 3) % 4 = 0.
         */
        public void add(float value) {
            if (count == capacity) {
                head = (head + 1) % capacity;
                count--;
            }
            values[(head + count) % capacity] = value;
            count++;
        }

        public float get(int index) {
            return values[(head + index) % capacity];
        }

        public int size() {
            return count;
        }

        public boolean isEmpty() {
            return count == 0;
        }

        /**
         * Copies values oldest first into the larger array, so head becomes 0; a size not above
         * the current capacity is ignored.
         */
        public void ensureCapacity(int newCapacity) {
            if (newCapacity <= capacity) return;
            float[] next = new float[newCapacity];
            for (int i = 0; i < count; i++) {
                next[i] = values[(head + i) % capacity];
            }
            values = next;
            capacity = newCapacity;
            head = 0;
        }

        /**
         * Keeps the newest maxSize values by moving head past the oldest; the array itself is
         * untouched.
         */
        public void trimTo(int maxSize) {
            if (count <= maxSize) return;
            int drop = count - maxSize;
            head = (head + drop) % capacity;
            count = maxSize;
        }

        /**
         * Resets only the indices; old values stay in the array until later adds overwrite them.
         */
        public void clear() {
            head = 0;
            count = 0;
        }
    }
}
