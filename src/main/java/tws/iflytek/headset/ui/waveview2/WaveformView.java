/*
 * Draws a horizontal waveform scrubber: a rounded track with a dashed centre line, a framed thumb
 * area, vertical bars built from the filter's per-position heights, and a playhead the user can
 * drag. The waveform filter supplies heights, zoom tables and sample-rate data. onDraw asks it to
 * compute heights on first use, resamples the heights between start and end into one bar per bar
 * width, colours bars up to the playhead as played, and stores the playhead's touch area in
 * hitRect. onTouchEvent uses hitRect to start a drag, converts horizontal movement into positions,
 * and reports them to the SeekListener. setPlayback moves the playhead from a time in
 * milliseconds, but not during a drag or for 100 ms after one ends.
 */
package tws.iflytek.headset.ui.waveview2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;
import tws.iflytek.headset.ui.waveview2.SeekListener;
import app.core.module.ui.wave.WaveformFilter;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class WaveformView extends View {
    private static final String TAG = "WaveformView";

    /**
     * When set to 1 (through setState), the next onDraw clears the filter's sound file, puts this
     * back to 0 and draws only the empty track and thumb.
     */
    public int state = 0;
    /**
     * Touch area around the playhead, rewritten each time onDraw draws the playhead; ACTION_DOWN
     * starts a drag only inside it, so it stays empty until the first playhead is drawn.
     */
    public Rect hitRect = new Rect();

    //单个条形宽度
    public float barWidth = AndroidUtil.dip2px(BaseApp.getInstance(), 2);

    //播放
    public boolean playbackEnabled = true;

    /**
     * Supplies loaded, heightsAtThisZoomLevel, the zoom tables and the sample-rate values that
     * onDraw, getVisibleRange, buildWaveform and toPixels read; it can be replaced through
     * setNomalWaveFormFilter.
     */
    public WaveformFilter waveFilter;

    //滑块
    public Paint playheadPaint;
    //背景
    public Paint backgroundPaint;
    //轨道
    public Paint trackPaint;
    //已播放波形
    public Paint playedPaint;
    //未播放波形
    public Paint unplayedPaint;
    //中间虚线
    public Paint centerLinePaint;

    /**
     * Both thumb paints get the same settings here; isSpeaker only chooses which one onDraw uses.
     */
    public Paint normalThumbPaint;
    public Paint speakerThumbPaint;


    /**
     * Chooses speakerThumbPaint over normalThumbPaint for the thumb outline.
     */
    public boolean isSpeaker;

    /**
     * Horizontal inset of the thumb from both view edges (24dp); bars and playhead sit inside
     * offset + padding.
     */
    public int offset;
    /**
     * Set to 6dp on every onDraw, so it is 0 until the first draw; buildWaveform and drawBar
     * depend on it being set first.
     */
    public int padding;
    /**
     * Vertical inset (4dp): the track starts this far down and the thumb twice as far; also widens
     * hitRect slightly.
     */
    public int lineOffset;

    /**
     * True from an ACTION_DOWN inside hitRect until ACTION_UP or ACTION_CANCEL; while true, onDraw
     * places the playhead at seekPos and draws it 6 px wide.
     */
    public boolean seeking;
    /**
     * X of the touch that started the drag; each ACTION_MOVE measures its distance from here.
     */
    public int touchStartX;
    /**
     * Position during a drag, in the same units as playbackPos, kept between start and start +
     * getVisibleRange().
     */
    public int seekPos;

    /**
     * 开始读取下标位置
     */
    public int start;

    /**
     * 结束读取下标位置
     */
    public int end;

    /**
     * 当前播放位置
     */
    public int playbackPos;


    /**
     * Bar heights in drawing order, built by buildWaveform only while this is null; this class
     * never sets it back to null, so a later change to start, end or size keeps the old bars.
     */
    public List<Integer> samples;
    /**
     * Optional; every call on it is null-checked, and on ACTION_UP playbackPos takes seekPos only
     * when a listener is set.
     */
    public SeekListener seekListener;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setFocusable(false);

        playheadPaint = new Paint();
        playheadPaint.setColor(getResources().getColor(R.color.white));
        playheadPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(R.color.background));
        backgroundPaint.setAntiAlias(true);

        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(getResources().getColor(R.color.waveform_bg));

        playedPaint = new Paint();
        playedPaint.setAntiAlias(true);
        playedPaint.setColor(getResources().getColor(R.color.white));

        unplayedPaint = new Paint();
        unplayedPaint.setAntiAlias(true);
        unplayedPaint.setColor(getResources().getColor(R.color.waveform_nomal));

        centerLinePaint = new Paint();
        centerLinePaint.setColor(getResources().getColor(R.color.white));
        centerLinePaint.setStrokeWidth(2);
        centerLinePaint.setAntiAlias(true);
        // Dash and gap of 2 px each give the dotted centre line.
        centerLinePaint.setPathEffect(new DashPathEffect(new float[]{2, 2}, 0));

        normalThumbPaint = new Paint();
        normalThumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        normalThumbPaint.setAntiAlias(true);
        normalThumbPaint.setStrokeWidth(2);
        normalThumbPaint.setColor(Color.parseColor("#DCDCE2"));

        speakerThumbPaint = new Paint();
        speakerThumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        speakerThumbPaint.setAntiAlias(true);
        speakerThumbPaint.setStrokeWidth(2);
        speakerThumbPaint.setColor(Color.parseColor("#DCDCE2"));

        // Converted from dp to pixels once here, so density changes after construction are not
        // picked up.
        offset = AndroidUtil.dip2px(getContext(), 24);
        lineOffset = AndroidUtil.dip2px(getContext(), 4);

        playbackPos = 0;
        start = 0;
        end = 0;
        waveFilter = new WaveformFilter();

    }

    /**
     * 移动的状态
     */
    public int getState() {
        return state;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Alpha 0 with the default blend mode leaves the canvas unchanged.
        canvas.drawARGB(0, 255, 255, 255);

        // The track is lineOffset shorter than the view at the top and at the bottom; margin is
        // half its height and also the largest bar half-height the centre line allows.
        int trackHeight = getMeasuredHeight() - lineOffset * 2;
        int margin = trackHeight / 2;

        int margin2 = AndroidUtil.dip2px(getContext(), 1);
        padding = AndroidUtil.dip2px(getContext(), 6);

        // Height target for computeHeights: half the track less one more lineOffset, so bars drawn
        // above and below the centre line fit inside the thumb.
        int offsetGoal = margin - lineOffset;
        //中间虚线
        int measuredHeight = getMeasuredHeight() / 2;
        float radius = AndroidUtil.dip2px(getContext(), 4);

        //画轨道
        canvas.drawRoundRect(new RectF(0, lineOffset, getMeasuredWidth(), margin * 2 + lineOffset), radius, radius, trackPaint);

        canvas.drawLine(0, measuredHeight, getMeasuredWidth(), measuredHeight, centerLinePaint);

        //滑块
        RectF rectF = new RectF(offset, lineOffset * 2, getMeasuredWidth() - offset, getMeasuredHeight() - lineOffset * 2);
        // Inner rectangle inset by padding sideways and 1dp vertically; filled with the track
        // colour over the thumb rectangle, it leaves only a thin thumb-coloured frame and a
        // matching background for the bars.
        RectF rectF2 = new RectF(offset + padding, lineOffset * 2 + margin2, getMeasuredWidth() - offset - padding, getMeasuredHeight() - lineOffset * 2 - margin2);

        Paint paint = isSpeaker ? speakerThumbPaint : normalThumbPaint;
        canvas.drawRoundRect(rectF, radius, radius, paint);

        radius = AndroidUtil.dip2px(getContext(), 2);

        canvas.drawRoundRect(rectF2, radius, radius, trackPaint);

        // A state reset wins over everything else for this frame: bars and playhead are skipped.
        if (state == 1) {
            waveFilter.soundFile = null;
            state = 0;
            return;
        }
        // Without loaded data only the empty track and thumb are drawn.
        if (!waveFilter.loaded) {
            return;
        }

//绘制条形图
        if (waveFilter.heightsAtThisZoomLevel == null) {
            // Heights are computed lazily on the first frame with data, and this frame returns
            // before drawing bars; they appear on a later draw.
            AppLogger.d(TAG, "mHeightsAtThisZoomLevel  null");
            if (waveFilter.heightsAtThisZoomLevel == null && waveFilter.loaded){
                waveFilter.computeHeights(offsetGoal);
                AppLogger.d(TAG, "mZoomLevel:" + waveFilter.zoomLevel);
            }
            return;
        }

        // Built here rather than earlier because buildWaveform needs the measured width and the
        // padding set above.
        if (samples == null) {
            buildWaveform();
        }
        int x = 0;
        boolean isContin = false;
        // Playhead position relative to the first visible position; a drag shows seekPos instead
        // of playbackPos.
        int wavePos = (int) ((seeking ? seekPos : playbackPos) - start);
        for (int i = 0; i < samples.size(); i++) {
            // Bars per position. Example: 100 bars over a visible range of 400 gives 0.25, so a
            // relative position of 120 maps to bar 30.
            float temp = (float) samples.size() / (float) (getVisibleRange());
            Paint paint1;
            // Index of the playhead bar; bars up to and including it use playedPaint and later
            // ones unplayedPaint.
            int baBar = (int) (wavePos * temp);
            if (i <= baBar) {
                paint1 = playedPaint;
            } else {
                paint1 = unplayedPaint;
            }
            if (i < samples.size() && i >= 0) {
                drawBar(canvas, i, measuredHeight - samples.get(i), measuredHeight + 1 + samples.get(i), paint1, samples.size());
            }

            // Playhead width in pixels: 6 during a drag and 2 otherwise; the same value sets the
            // stroke width.
            int ll = 2;
            if (seeking) {
                playheadPaint.setStrokeWidth(6);
                ll = 6;
            } else {
                playheadPaint.setStrokeWidth(2);
                ll = 2;
            }
            int measuredHeight1 = getMeasuredHeight();
            //播放位置
            if (i == baBar) {
                // Horizontal step per bar, matching drawBar so the playhead lines up with its bar;
                // x is then clamped to the inner rectangle.
                float w = (float) (getMeasuredWidth() - (offset + padding) * 2) / (float) samples.size();
                x = (int) (i * w + offset + padding);
                AppLogger.d(TAG, "mPlaybackPos:" + playbackPos + "  pos:" + wavePos + " temp:" + temp + "relaPos:" + baBar + " x:" + x);
                if (x > getMeasuredWidth() - offset - padding) {
                    x = getMeasuredWidth() - offset - padding;
                } else if (x < (offset + padding)) {
                    x = offset + padding;
                }

            } else if (start >= (seeking ? seekPos : playbackPos)) {
                // The position is before the first visible one, so the playhead is pinned to the
                // left inner edge; isContin then makes later in-range bars skip placement.
                x = offset + padding;
                isContin = true;
            } else if (end > (seeking ? seekPos : playbackPos)) {
                // Once pinned, later bars inside the range skip placement; otherwise x = 0 below
                // means no playhead for this bar.
                if (isContin) {
                    continue;
                }
                x = 0;
            } else {
                // The position is at or past end, so the playhead is pinned to the right inner
                // edge.
                x = getMeasuredWidth() - offset - padding;
                isContin = true;
            }
            // The playhead is drawn again for each bar that gets a non-zero x; the last bar to do
            // so sets where hitRect ends up.
            if (x != 0) {
                RectF rectF3 = new RectF(x - ll / 2, 2, x + ll / 2, measuredHeight1 - 2);
                // Background-coloured rectangle 2 px wider on each side and the full view height,
                // drawn first so the playhead stands out from the bars it covers.
                RectF rectF4 = new RectF(x - ll / 2 - 2, 0, x + ll / 2 + 2, measuredHeight1);
                float rx2 = (ll + 4) / 2;
                canvas.drawRoundRect(rectF4, rx2, rx2, backgroundPaint);

                canvas.drawRect(rectF3, playheadPaint);

                // The touch area extends lineOffset / 4 + 30 px on each side of the playhead and
                // covers the whole height, so the thin line is easy to grab.
                hitRect.left = x - lineOffset / 4 - 30;
                hitRect.top = 0;
                hitRect.right = x + lineOffset / 4 + 30;
                hitRect.bottom = measuredHeight1;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int mod1 = (int) event.getX();
                int mod2 = (int) event.getY();
                // A drag starts only on the playhead; touches elsewhere change nothing.
                if (hitRect.contains(mod1, mod2)) {
                    AppLogger.d(TAG, "点击游标");
                    touchStartX = (int) event.getX();
                    seekPos = playbackPos;
                    seeking = true;

                    // Makes setPlayback ignore playback updates while the user drags.
                    playbackEnabled = false;
                    if (seekListener != null) {
                        seekListener.onSeekStart();
                    }

                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (seeking) {
                    // Horizontal movement is scaled from view width to visible range and added to
                    // the position at drag start. Example: width 1000, range 400 and a 250 px move
                    // gives playbackPos + 100.
                    seekPos = playbackPos + (int) ((event.getX() - touchStartX) / getWidth() * getVisibleRange());
                    if (seekPos < start) {
                        seekPos = start;
                    }
                    // Upper bound is start + visible range, so seekPos can equal the range end.
                    if (seekPos >= getVisibleRange() + start) {
                        seekPos = getVisibleRange() + start;
                    }

                    AppLogger.d(TAG, "移动游标:" + seekPos);
                    if (seekListener != null) {
                        seekListener.onSeeking(seekPos);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:

                if (seeking) {
                    if (seekListener != null) {
                        // Commits the dragged position; with no listener the playhead returns to
                        // its old playbackPos on the next draw.
                        playbackPos = seekPos;
                        seekListener.onSeekEnd(playbackPos, seekPos);
                    }
                    seeking = false;

                    invalidate();

                    // Playback updates stay ignored for 100 ms after release; the Handler uses
                    // this thread's Looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playbackEnabled = true;
                        }
                    },100);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (seeking) {
                    // A cancelled drag drops seekPos, turns playback updates back on at once and
                    // tells the listener nothing.
                    seeking = false;
                    playbackEnabled = true;
                    invalidate();
                }
                break;

        }

        // The result comes from View's default handling; on ACTION_DOWN it decides whether later
        // events of the gesture reach this view.
        return super.onTouchEvent(event);
    }

    /**
     * 设置是否为声纹
     */
    public void setIsSpeaker(boolean isSpeaker) {
        this.isSpeaker = isSpeaker;
        invalidate();
    }


    /**
     * 绘制条形图
     */
    public void drawBar(Canvas canvas, int x, int y1, int y2, Paint paint, int size) {
        // x is a bar index: bars are spread evenly across the width inside offset + padding, one
        // step of the given size apart, and each is drawn as a vertical line from y1 to y2.
        float v = (float) (getMeasuredWidth() - (offset + padding) * 2) / (float) size;
        float v2 = x * v;

        canvas.drawLine((int) (offset + v2 + padding), y1, (int) (v2 + offset + padding), y2, paint);

    }

    /**
     * 设置普通模式滤镜
     */
    public void setNomalWaveFormFilter(WaveformFilter waveFilter) {
        this.waveFilter = waveFilter;
    }

    /**
     * 设置普通模式波形数据
     */
    public void setSoundFileNomal(SoundFile soundFile) {
        waveFilter.setSoundFile(soundFile);
    }

    /**
     * 设置移动状态
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setPlayback(int pos) {
        if (!playbackEnabled) {
            return;
        }
        // The time in milliseconds is converted into a position; with nothing loaded the playhead
        // goes back to 0.
        playbackPos = waveFilter.loaded ? toPixels(pos) : 0;
        invalidate();
    }

    public int getVisibleRange() {
        // Besides computing the range, this call clamps the end field to the length at the current
        // zoom level, so it also changes end.
        if (waveFilter.loaded) {
            if (start >= 0) {
                // Example: start 100 and end 900 with a length of 600 sets end to 600 and returns
                // 500.
                if (end > waveFilter.lengthByZoomLevel[waveFilter.zoomLevel]) {
                    end = waveFilter.lengthByZoomLevel[waveFilter.zoomLevel];
                }
                return end - start;
            }
            // With a negative start the whole length at this zoom level counts as visible.
            return waveFilter.lengthByZoomLevel[waveFilter.zoomLevel];
        }
        return 0;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int toPixels(int time) {
        if (waveFilter.loaded) {
            double samPerSec = waveFilter.zoomFactorByZoomLevel[waveFilter.zoomLevel];

            // Milliseconds to positions: time × sampleRate × zoom factor / (samplesPerFrame ×
            // 1000), rounded by adding 0.5. Example: 2000 ms at 16000 Hz, factor 1, 1024 samples
            // per frame gives 31.25, stored as 31.
            return (int) (time * 1.0 * waveFilter.sampleRate * samPerSec / (waveFilter.samplesPerFrame * 1000.0) + 0.5);
        }
        return 0;
    }

    public int getOffset() {
        return offset;
    }

    public int getLine_offset() {
        return lineOffset;
    }

    public void setSeekListener(SeekListener seekListener) {
        this.seekListener = seekListener;
    }

    /**
     * Copies the heights from start for the visible range and resamples them to one value per bar
     * width. It first repeats each height c times to reach the least common multiple of bar count
     * and height count, then averages each run of yu values. Example: 100 bars and 40 heights give
     * a multiple of 200, c = 5 and yu = 2, so 200 values are averaged into 100 bars.
     */
    public final void buildWaveform() {
        // 可绘制的条形数量
        int rat = (int) ((float) (getMeasuredWidth() - (offset + padding) * 2) / Float.valueOf(barWidth));

        List<Integer> list = new ArrayList<>();
        AppLogger.d(TAG, "rat:" + rat + "  maxPos:" + getVisibleRange());
        for (int i = 0; i < getVisibleRange(); i++) {
            if ((start + i) < waveFilter.heightsAtThisZoomLevel.length && (start + i) >= 0) {

                // Calculate height of the line
                list.add(waveFilter.heightsAtThisZoomLevel[start + i]);
            }
        }
        // Despite its name, gcd returns the least common multiple of the bar count and the height
        // count.
        int max = gcd(rat, list.size());
        // How many times each height is repeated so the expanded list reaches exactly that
        // multiple.
        int c = list.size() == 0 ? 0 : max / list.size();
        // How many expanded values are averaged into one bar.
        int yu = max / rat;

        List<Integer> list2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < c; j++) {
                list2.add(list.get(i));
            }
        }
        samples = new ArrayList<>();
        int tp = 0;
        // The running sum is added as a bar and reset after every yu values; integer division
        // rounds each average down.
        for (int i = 0; i < list2.size(); i++) {
            tp = tp + list2.get(i);
            if ((i + 1) % yu == 0) {
                samples.add(tp / yu);
                tp = 0;
            }
        }
    }

    /**
     * 获取最小公倍数
     */
    public final int gcd(int a, int b) {
        // A zero in either argument returns 0 instead of dividing by zero.
        if (b == 0 || a == 0) {
            return 0;
        }
        int tem = b;        //除数
        int c = a % b;      //余数
        while (c != 0) {
            int next = tem % c;
            tem = c;
            c = next;
        }
        // Product divided by the greatest common divisor, the last non-zero remainder above.
        // Example: a = 100, b = 40 leaves 20, so the result is 200.
        int max = a * b / tem;
        return max;
    }
}
