/*
 * Draws audio waveforms from two WaveFormCache objects as rows of vertical bars in rounded panels,
 * coloring bars up to the current index as played and, in some layouts, drawing a cursor there.
 * With state 0 it stacks the up and down waveforms, or shows only the up one in a 40 dp strip when
 * singleView is set; with state 1 it shows the up waveform across the whole view. Positions are
 * waveform indices, converted from milliseconds with each cache's sample rate, frame size and zoom
 * factor. setPlayback supplies positions, touch drags override them, and pendingPos keeps one that
 * arrived before conversion was possible.
 */
package tws.iflytek.headset.ui.waveview2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.util.HandlerProxy;
import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class WaveformView2 extends View {
  /**
   * Second waveform, drawn only in the lower panel of the two-panel layout; its width also bounds
   * how many bars are drawn in both state 0 layouts.
   */
  public WaveFormCache waveFilterDown;
  /**
   * Primary waveform, drawn in all three layouts; its scale drives upMsToPx and upPxToMs and, in
   * most cases, setPlayback.
   */
  public WaveFormCache waveFilterUp;
  /**
   * Only read when state is 0: chooses one 40 dp strip instead of two stacked panels.
   */
  public boolean singleView;

  public final Paint cursorShadowPaint;
  public final Paint editTipPaint;
  public int end;
  public boolean dragging;
  /**
   * Vertical gap in px above, between and below the panels; it stays 0 until setLine_offset is
   * called.
   */
  public int lineOffset;
  public int start;
  /**
   * Horizontal padding in px on each side of the bar area; bar and cursor x positions start at
   * this value.
   */
  public int offset;
  /**
   * Current position as a waveform index, in the units the ms-to-px converters return, so it
   * compares directly with a bar's index into the heights arrays.
   */
  public int playbackPos;
  /**
   * 0 picks the one- or two-panel layout by singleView, 1 picks the full-height up panel, and
   * other values draw no waveform.
   */
  public int state = 0;
  public final Paint cursorPaint;
  public final Paint bgPaint;
  public final Paint indicatorPaint;
  public final Paint selectedPaint;
  public final Paint indicatorStrokePaint;
  public final Paint playedPaint;
  public final Paint unplayedPaint;
  public final Paint gridPaint;
  public final Paint timePaint;
  /**
   * Set on every frame that draws the cursor to a band of 30 px plus lineOffset / 4 on either side
   * of it, spanning the full height.
   */
  public final Rect cursorRect = new Rect();
  /**
   * Sets the bar pitch: getMaxDateSize leaves one minBarWidth gap beside each bar.
   */
  public float minBarWidth = AndroidUtil.dip2px(BaseApp.getAppContext(), 1);
  /**
   * Cleared while a drag is in progress so that external setPlayback calls do not move the bars or
   * cursor under the finger.
   */
  public boolean playbackEnabled = true;

  public WaveformView2(Context context, AttributeSet attrs) {
    super(context, attrs);

    setFocusable(false);
    this.cursorPaint = new Paint();
    this.cursorPaint.setColor(getResources().getColor(R.color.white));
    this.cursorPaint.setAntiAlias(true);

    this.cursorShadowPaint = new Paint();
    this.cursorShadowPaint.setColor(getResources().getColor(R.color.background));
    this.cursorShadowPaint.setAntiAlias(true);


    this.bgPaint = new Paint();
    this.bgPaint.setStyle(Paint.Style.FILL);
    this.bgPaint.setAntiAlias(true);
    this.bgPaint.setColor(getResources().getColor(R.color.waveform_bg));

    this.playedPaint = new Paint();
    this.playedPaint.setAntiAlias(true);
    this.playedPaint.setColor(getResources().getColor(R.color.white));

    this.unplayedPaint = new Paint();
    this.unplayedPaint.setAntiAlias(true);
    this.unplayedPaint.setColor(getResources().getColor(R.color.waveform_nomal));

    this.gridPaint = new Paint();
    this.gridPaint.setColor(getResources().getColor(R.color.white));
    this.gridPaint.setStrokeWidth(2.0F);
    this.gridPaint.setAntiAlias(true);
    this.gridPaint.setPathEffect(new DashPathEffect(new float[]{2, 2}, 0.0F));

    this.indicatorPaint = new Paint();
    this.indicatorPaint.setAntiAlias(true);
    this.indicatorPaint.setColor(getResources().getColor(R.color.playback_indicator));

    this.timePaint = new Paint();
    this.timePaint.setTextSize(12.0F);
    this.timePaint.setAntiAlias(true);
    this.timePaint.setColor(getResources().getColor(R.color.timecode));
    this.timePaint.setShadowLayer(2.0F, 1.0F, 1.0F, getResources().getColor(R.color.timecode_shadow));

    this.selectedPaint = new Paint();
    this.selectedPaint.setStyle(Paint.Style.STROKE);
    this.selectedPaint.setAntiAlias(true);
    this.selectedPaint.setStrokeWidth(2.0F);
    this.selectedPaint.setColor(getResources().getColor(R.color.waveform_selected));

    this.indicatorStrokePaint = new Paint();
    this.indicatorStrokePaint.setStyle(Paint.Style.STROKE);
    this.indicatorStrokePaint.setAntiAlias(true);
    this.indicatorStrokePaint.setStrokeWidth(2.0F);
    this.indicatorStrokePaint.setColor(getResources().getColor(R.color.playback_indicator));

    this.editTipPaint = new Paint();
    this.editTipPaint.setStyle(Paint.Style.STROKE);
    this.editTipPaint.setAntiAlias(true);
    this.editTipPaint.setStrokeWidth(2.0F);
    this.editTipPaint.setColor(getResources().getColor(R.color.line_edit_tip));

    this.offset = 10;
    this.playbackPos = 0;
    this.start = 0;
    this.end = 0;
    // Both caches exist from construction, so the width, conversion and draw code can read their
    // loaded flags before any sound file arrives.
    this.waveFilterUp = new WaveFormCache();
    this.waveFilterDown = new WaveFormCache();
  }

  public void setPlayback(int pos) {
    if (!this.playbackEnabled) {
      return;
    }
    // 双视图且上方波形更长时，按下方波形换算
    if (!(state == 0 && getUpWidth() > getDownWidth())) {
      this.playbackPos = this.upMsToPx(pos);
    } else {
      this.playbackPos = this.downMsToPx(pos);
    }

    // A nonzero time that maps to index 0, as happens whenever the chosen cache is not loaded, is
    // kept so setSoundFile and setWaveFormFilter can replay it; very short times also round to 0
    // (10 ms at 16000 Hz, 1024 samples per frame, factor 1 gives 0.16 + 0.5 → 0) and are kept too.
    if (pos != 0 && this.playbackPos == 0) {
      pendingPos = pos;
    } else {
      pendingPos = 0;
    }

    invalidate();
  }

  public int pendingPos;

  public void setSingleView(boolean singleView) {
    this.singleView = singleView;
    invalidate();
  }

  public void setSoundFile(SoundFile soundFileUp) {
    if (soundFileUp != null) {
      // The up cache gets the file, and its zoom tables are built before any waiting position is
      // replayed below; the down cache is not changed here.
      this.waveFilterUp.setSoundFile(soundFileUp);
      double ratio = this.waveFilterUp.computeScale();
      int count = soundFileUp.getNumFrames();
      this.waveFilterUp.buildZoomLevels(count, ratio);
    }
    if (pendingPos != 0) {
      setPlayback(pendingPos);
    }
  }

  public void setState(int state) {
    this.state = state;
    invalidate();
  }

  /**
   * Replaces the up cache object itself, so drawing and conversion now read only the new one; a
   * waiting position is then converted with it.
   */
  public void setWaveFormFilter(WaveFormCache waveFilterUp) {
    this.waveFilterUp = waveFilterUp;
    if (pendingPos != 0) {
      setPlayback(pendingPos);
    }
  }

  public int getEnd() {
    return this.end;
  }


  public int getLine_offset() {
    return this.lineOffset;
  }

  public int getMaxDateSize() {
    // Number of bars that fit when each bar takes minBarWidth plus an equal gap, e.g. 1080 px wide
    // with minBarWidth 3 gives 1080 / 3 / 2 = 180.
    return (int) ((float) getMeasuredWidth() / minBarWidth / 2);
  }

  public int getOffset() {
    return this.offset;
  }

  public int getStart() {
    return this.start;
  }

  public int getState() {
    return state;
  }

  public WaveFormCache getWaveFilterDown() {
    return this.waveFilterDown;
  }

  public WaveFormCache getWaveFilterUp() {
    return this.waveFilterUp;
  }


  public void drawBar(Canvas canvas, int index, int start_t, int end_t, Paint drawPaint, int size) {

    // Spreads bars at an even pitch across the padded width: with a 1000 px view, offset 10 and
    // size 180 the pitch is 980 / 180 ≈ 5.44, so index 90 lands at x ≈ 500.
    float X = (float) (index) * ((float) (getMeasuredWidth() - (offset * 2)) / (float) (size));

    canvas.drawLine((int) (offset + X), start_t,
            (int) (X + offset), end_t,
            drawPaint);
  }

  /**
   * Length of the down waveform in index units at the current zoom; it is 0 while unloaded, and
   * when the zoom table holds 0 the length is computed from the duration in ms.
   */
  public int getDownWidth() {
    if (this.waveFilterDown.loaded) {
      int width = this.waveFilterDown.lenByZoomLevel[this.waveFilterDown.zoomLevel];
      if (width == 0) {
        width = upMsToPx((int) this.waveFilterDown.getDuration());
      }
      return width;
    }
    return 0;
  }

  /**
   * Applies the same rule to the up cache; together these two lengths decide bar count, cursor
   * scale and drag range.
   */
  public int getUpWidth() {
    if (this.waveFilterUp.loaded) {
      int width = this.waveFilterUp.lenByZoomLevel[this.waveFilterUp.zoomLevel];
      if (width == 0) {
        width = upMsToPx((int) this.waveFilterUp.getDuration());
      }
      return width;
    }
    return 0;
  }

  public int downMsToPx(int msecs) {
    if (this.waveFilterDown.loaded) {
      double factor = this.waveFilterDown.zoomFactorByZoomLevel[this.waveFilterDown.zoomLevel];
      // Computes ms × sampleRate × zoom factor / (1000 × samplesPerFrame), rounded half up: 1000
      // ms at 16000 Hz, 1024 samples per frame and factor 1 give 15.625 + 0.5 → 16.
      return (int) (1.0D * msecs * this.waveFilterDown.sampleRate * factor / (1000.0D * (double) this.waveFilterDown.samplesPerFrame) + 0.5D);
    }
    return 0;
  }

  /**
   * Length in ms of what can be played: the up waveform in state 1, otherwise the shorter of the
   * two, each converted with its own cache's scale.
   */
  public long getMaxPos() {
    if (state == 1) {
      return upPxToMs(getUpWidth());
    }
    int wu = getUpWidth();
    int wd = getDownWidth();
    if (wu > wd) {
      return downPxToMs(wd);
    } else {
      return upPxToMs(getUpWidth());
    }
  }

  public int downPxToMs(int pixels) {
    if (this.waveFilterDown.loaded) {
      double factor = this.waveFilterDown.zoomFactorByZoomLevel[this.waveFilterDown.zoomLevel];
      // Inverts downMsToPx: with the same numbers, 16 indices give 16 × 1024000 / 16000 = 1024 ms,
      // so a round trip can drift by rounding.
      return (int) ((double) pixels * (1000.0D * (double) this.waveFilterDown.samplesPerFrame) / ((double) this.waveFilterDown.sampleRate *
              factor) + 0.5D);
    }
    return 0;
  }

  public int upMsToPx(int msecs) {
    if (this.waveFilterUp.loaded) {
      double factor = this.waveFilterUp.zoomFactorByZoomLevel[this.waveFilterUp.zoomLevel];
      // Uses the same formula as downMsToPx on the up cache; setPlayback and both width fallbacks
      // rely on it.
      return (int) (1.0D * msecs * this.waveFilterUp.sampleRate * factor / (1000.0D * (double) this.waveFilterUp.samplesPerFrame) + 0.5D);
    }
    return 0;
  }

  public int upPxToMs(int pixels) {
    if (this.waveFilterUp.loaded) {
      double factor = this.waveFilterUp.zoomFactorByZoomLevel[this.waveFilterUp.zoomLevel];
      return (int) ((double) pixels * (1000.0D * (double) this.waveFilterUp.samplesPerFrame) / ((double) this.waveFilterUp.sampleRate *
              factor) + 0.5D);
    }
    return 0;
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }

  private void setPlaybackEnabled(boolean enable) {
    this.playbackEnabled = enable;
  }

  /**
   * Index under the finger during a drag, in the same units as playbackPos; onDraw uses it instead
   * of playbackPos while dragging is true.
   */
  public int dragPos = 0;

  public final void updateDragPos(float x) {
    int max = 0;
    if (state == 1) {
      max = getUpWidth();
    } else {
      // In state 0 the range is the shorter waveform, matching how many indices onDraw draws.
      max = Math.min(getUpWidth(), getDownWidth());
    }
    // With no loaded length there is no valid index, so dragPos keeps its old value.
    if (max <= 0) {
      return;
    }
    // Maps touch x across the padded width to an index in [0, max - 1]: max 400, width 1000,
    // offset 10 and x 505 give 400 × 495 / 980 ≈ 202; touches in the padding clamp to the ends.
    int index = (int) (max * ((x - offset) / (getMeasuredWidth() - 2 * offset)));
    if (index < 0) {
      index = 0;
    }
    if (index >= max) {
      index = max - 1;
    }
    dragPos = index;
  }

  public void setLine_offset(int line_offset) {
    // lineOffset becomes the px value dip2px returns for 4 in this view's context, whatever is
    // passed.
    this.lineOffset = AndroidUtil.dip2px(getContext(), 4);
  }

  @Override
  public void onDraw(Canvas canvas) {
    int width, height;
    int i;
    Paint paint;
    super.onDraw(canvas);
    canvas.drawARGB(0, 255, 255, 255);
    final int measuredWidth = getMeasuredWidth();
    // width is the bar area between the side paddings; the cursor is clamped to its right edge.
    width = measuredWidth - 2 * offset;
    height = getMeasuredHeight();
    if (!singleView && state == 0) {
      // Splits the height into two panels of 2 × midY with lineOffset above, between and below:
      // height 300 and lineOffset 12 give midY 66, panels 12–144 and 156–288, and centers 78 and
      // 222.
      final int midY = (height - 3 * lineOffset) / 4;
      int line_mid = midY + lineOffset;
      canvas.drawLine(0 + offset, line_mid, width - offset, line_mid, this.gridPaint);
      int line_bottom = 2 * lineOffset + 3 * midY;
      canvas.drawLine(0 + offset, line_bottom, width - offset, line_bottom, this.gridPaint);

      float corner = AndroidUtil.dip2px(getContext(), 4);

      RectF rect1 = new RectF(0, this.lineOffset, getMeasuredWidth(), this.lineOffset + 2 * midY);
      RectF rect2 = new RectF(0, this.lineOffset * 2 + 2 * midY, getMeasuredWidth(), height - lineOffset);

      RectF rect1_bg = new RectF(1, this.lineOffset, getMeasuredWidth() - 1, this.lineOffset + 2 * midY);
      RectF rect2_bg = new RectF(1, this.lineOffset * 2 + 2 * midY, getMeasuredWidth() - 1, height - lineOffset);

      // Outlines go first, then fills inset by 1 px horizontally; the fills are drawn after the
      // grid lines, so they paint over them wherever bgPaint is opaque.
      canvas.drawRoundRect(rect1, corner, corner, indicatorStrokePaint);
      canvas.drawRoundRect(rect2, corner, corner, selectedPaint);

      canvas.drawRoundRect(rect1_bg, corner, corner, bgPaint);
      canvas.drawRoundRect(rect2_bg, corner, corner, bgPaint);

      // With nothing loaded, only the empty panels are shown.
      if (!waveFilterUp.loaded && !waveFilterDown.loaded) {
        return;
      }

      // Bar heights are computed once per cache, scaled to the half-panel height midY, and reused
      // on later frames while heightsAtZoomLevel stays non-null; a NullPointerException from the
      // cache is logged and the frame ends without bars.
      try {
        if (waveFilterUp.heightsAtZoomLevel == null && waveFilterUp.loaded) {
          waveFilterUp.computeHeights(midY);
        }
        if (waveFilterDown.heightsAtZoomLevel == null && waveFilterDown.loaded) {
          waveFilterDown.computeHeights(midY);
        }
      } catch (NullPointerException e) {
        AppLogger.logErrorThrowable(WaveformView2.class.getSimpleName(), "", e);
        return;
      }

      // Both panels draw the same index range, the shorter waveform's length, so when only one
      // cache is loaded heightsMax is 0 and no bars appear.
      int heightsMax = 0;
      if (getUpWidth() <= getDownWidth()) {
        heightsMax = getUpWidth();
      } else {
        heightsMax = getDownWidth();
      }

      int dateSize = getMaxDateSize();

      // dateScope is indices per bar: 900 indices over 180 bars samples every 5th height; with
      // only 100 indices the count drops to 100 and each index gets its own bar.
      float dateScope = (float) heightsMax / (float) (dateSize);
      if (dateSize > heightsMax) {
        dateSize = heightsMax;
        dateScope = 1;
      }

      for (i = 0; i < dateSize; i++) {
        int ind = (int) ((float) (i) * dateScope);
        // Bars at or before the drag or playback index use playedPaint; both positions are
        // indices, so ind compares directly.
        int index = dragging ? dragPos : playbackPos;
        paint = ind <= index ? playedPaint : unplayedPaint;
        int[] heights = this.getWaveFilterUp().heightsAtZoomLevel;
        if (heights != null && ind < heights.length && ind >= 0) {
          int h = heights[ind];

          // Bars are symmetric around the panel center and 2 × h + 1 px tall, so a zero height
          // still draws a 1 px line.
          drawBar(canvas, i, line_mid - h, line_mid + 1 + h, paint, dateSize);
        }
      }

      for (i = 0; i < dateSize; i++) {
        int ind = (int) ((float) (i) * dateScope);
        int index = dragging ? dragPos : playbackPos;
        paint = ind <= index ? playedPaint : unplayedPaint;
        int[] heights = this.getWaveFilterDown().heightsAtZoomLevel;
        if (heights != null && ind < heights.length && ind >= 0) {
          int h = heights[ind];

          // The lower panel uses the same sampling and coloring, centered on line_bottom.
          drawBar(canvas, i, line_bottom - h, line_bottom + 1 + h, paint, dateSize);
        }

      }

      int position = dragging ? dragPos : playbackPos;
      int widthCursor;
      // The cursor is 6 px wide while dragging and 2 px otherwise.
      if (dragging) {
        widthCursor = 6;
        this.cursorPaint.setStrokeWidth(widthCursor);
      } else {
        widthCursor = 2;
        this.cursorPaint.setStrokeWidth(widthCursor);
      }

      // Converts the index to x with the same scale as the bars: heightsMax 900, 980 px of bar
      // area and position 450 give x = 490 + 10 = 500, clamped to the right padding edge.
      int x = (int) ((position * ((float) (getMeasuredWidth() - (this.offset * 2)) / (float) (heightsMax))) + offset);
      if (x > (width + offset)) {
        x = width + offset;
      }
      RectF curRect = new RectF(x - widthCursor / 2, 2, x + widthCursor / 2, height - 2);
      // The shadow extends 2 px past the cursor on each side and over the full height; its radius,
      // (width + 4) / 2 in integer math, is 5 while dragging and 3 otherwise.
      RectF shadowRect = new RectF(x - widthCursor / 2 - 2, 0, x + widthCursor / 2 + 2, height);

      float r = (widthCursor + 4) / 2;

      canvas.drawRoundRect(shadowRect, r, r, cursorShadowPaint);
      canvas.drawRect(curRect, this.cursorPaint);

      cursorRect.left = x - lineOffset / 4 - 30;
      cursorRect.top = 0;
      cursorRect.right = x + lineOffset / 4 + 30;
      cursorRect.bottom = height;

    } else if (singleView && state == 0) {
      // The strip is a fixed 40 dp tall, independent of the measured height, with one panel inset
      // by lineOffset at top and bottom.
      final int viewHieght = AndroidUtil.dip2px(BaseApp.getAppContext(), 40);
      final int midY = (viewHieght - 2 * lineOffset) / 2;
      int line_mid = midY + lineOffset;

      canvas.drawLine(0 + offset, line_mid, width - offset, line_mid, this.gridPaint);

      float corner = AndroidUtil.dip2px(getContext(), 4);

      RectF rect1 = new RectF(0, this.lineOffset, getMeasuredWidth(), viewHieght - lineOffset);
      RectF rect1_bg = new RectF(1, this.lineOffset, getMeasuredWidth() - 1, viewHieght - lineOffset);

      // This layout outlines with editTipPaint and draws no cursor.
      canvas.drawRoundRect(rect1, corner, corner, editTipPaint);
      canvas.drawRoundRect(rect1_bg, corner, corner, bgPaint);

      if (!waveFilterUp.loaded && !waveFilterDown.loaded) {
        return;
      }

      try {
        if (waveFilterUp.heightsAtZoomLevel == null && waveFilterUp.loaded) {
          waveFilterUp.computeHeights(midY);
        }
        if (waveFilterDown.heightsAtZoomLevel == null && waveFilterDown.loaded) {
          waveFilterDown.computeHeights(midY);
        }
      } catch (NullPointerException e) {
        AppLogger.logErrorThrowable(WaveformView2.class.getSimpleName(), "", e);
        return;
      }

      // The bar count is still bounded by the shorter of both caches even though only the up
      // waveform is drawn, so the down cache's width matters here too.
      int heightsMax = 0;
      if (getUpWidth() <= getDownWidth()) {
        heightsMax = getUpWidth();
      } else {
        heightsMax = getDownWidth();
      }

      int dateSize = getMaxDateSize();

      float dateScope = (float) heightsMax / (float) (dateSize);
      if (dateSize > heightsMax) {
        dateSize = heightsMax;
        dateScope = 1;
      }

      for (i = 0; i < dateSize; i++) {
        int ind = (int) ((float) (i) * dateScope);
        int index = dragging ? dragPos : playbackPos;
        paint = ind <= index ? playedPaint : unplayedPaint;
        int[] heights = this.getWaveFilterUp().heightsAtZoomLevel;
        if (heights != null && ind < heights.length && ind >= 0) {
          int h = heights[ind];
          drawBar(canvas, i, line_mid - h, line_mid + 1 + h, paint, dateSize);
        }
      }

    } else if (state == 1) {
      // One panel fills the measured height minus lineOffset at top and bottom: height 200 and
      // lineOffset 12 give midY 88 and a center at 100.
      final int midY = (height - 2 * lineOffset) / 2;
      int line_mid = midY + lineOffset;
      canvas.drawLine(0 + offset, line_mid, width - offset, line_mid, this.gridPaint);

      float r = AndroidUtil.dip2px(getContext(), 4);
      RectF rect1 = new RectF(0, this.lineOffset, getMeasuredWidth(), this.lineOffset + 2 * midY);
      RectF rect1_bg = new RectF(1, this.lineOffset, getMeasuredWidth() - 1, this.lineOffset + 2 * midY);
      canvas.drawRoundRect(rect1, r, r, indicatorStrokePaint);
      canvas.drawRoundRect(rect1_bg, r, r, bgPaint);

      // Only the up cache matters in this layout; while it is unloaded, just the panel and grid
      // line are drawn.
      if (waveFilterUp != null && !waveFilterUp.loaded) {
        return;
      }
      try {
        if (waveFilterUp.heightsAtZoomLevel == null && waveFilterUp.loaded) {
          waveFilterUp.computeHeights(midY);
        }
      } catch (NullPointerException e) {
        AppLogger.logErrorThrowable(WaveformView2.class.getSimpleName(), "", e);
        return;
      }
      int heightsMax = 0;
      // Bar and cursor scale use the up width alone.
      heightsMax = getUpWidth();
      int dateSize = getMaxDateSize();

      float dateScope = (float) heightsMax / (float) (dateSize);
      if (dateSize > heightsMax) {
        dateSize = heightsMax;
        dateScope = 1;
      }

      for (i = 0; i < dateSize; i++) {
        int ind = (int) ((float) (i) * dateScope);
        int index = dragging ? dragPos : playbackPos;
        paint = ind <= index ? playedPaint : unplayedPaint;
        int[] heights = this.getWaveFilterUp().heightsAtZoomLevel;
        if (heights != null && ind < heights.length && ind >= 0) {
          int h = heights[ind];
          drawBar(canvas, i, line_mid - h, line_mid + 1 + h, paint, dateSize);
        }

      }
      // Here the cursor is drawn only when showCursor is set; otherwise cursorRect keeps its last
      // value.
      if (showCursor) {
        int position = dragging ? dragPos : playbackPos;
        int widthCursor;
        if (dragging) {
          widthCursor = 6;
          this.cursorPaint.setStrokeWidth(widthCursor);
        } else {
          widthCursor = 2;
          this.cursorPaint.setStrokeWidth(widthCursor);
        }

        int x = (int) ((position * ((float) (getMeasuredWidth() - (this.offset * 2)) / (float) (heightsMax))) + offset);
        if (x > (width + offset)) {
          x = width + offset;
        }
        RectF curRect = new RectF(x - widthCursor / 2, 2, x + widthCursor / 2, height - 2);
        RectF shadowRect = new RectF(x - widthCursor / 2 - 2, 0, x + widthCursor / 2 + 2, height);

        float cur_r = (widthCursor + 4) / 2;

        canvas.drawRoundRect(shadowRect, cur_r, cur_r, cursorShadowPaint);
        canvas.drawRect(curRect, this.cursorPaint);

        cursorRect.left = x - lineOffset / 4 - 30;
        cursorRect.top = 0;
        cursorRect.right = x + lineOffset / 4 + 30;
        cursorRect.bottom = height;
      }

    }
  }

  /**
   * Read only in state 1; the two-panel state 0 layout always draws its cursor.
   */
  public boolean showCursor;

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (getParent() != null) {
          // Stops ancestors, such as a scrolling container, from taking the gesture, so horizontal
          // drags reach this view until release or cancel.
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        dragging = true;
        // From this point setPlayback calls are ignored, so player progress cannot move the bars
        // under the finger.
        setPlaybackEnabled(false);
        updateDragPos(event.getX());
        invalidate();
        break;
      case MotionEvent.ACTION_MOVE:
        if (dragging) {
          updateDragPos(event.getX());
          invalidate();
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        // A cancelled drag restores external updates at once and leaves playbackPos unchanged, so
        // drawing returns to the last playback index.
        if (dragging) {
          dragging = false;
            setPlaybackEnabled(true);
        }
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(false);
        }
        break;
      case MotionEvent.ACTION_UP:
        if (dragging) {
          // Commits the dragged index as the playback position.
          playbackPos = dragPos;
          dragging = false;
          //onDraw会根据这个位置来重新画位置
          invalidate();
          // setPlayback stays disabled for 800 ms after release, so updates arriving in that
          // window are dropped and the cursor holds the released index.
          HandlerProxy.getInstance().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
              setPlaybackEnabled(true);
            }
          }, 800);

        } else {
          // Reached when no drag is active, e.g. an up that follows a cancel.
          performClick();
        }
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(false);
        }
        break;
    }
    // Every event is consumed, which keeps the rest of the gesture coming to this view.
    return true;
  }

  public void setSeekListener(SeekListener seekListener) {
  }

}
