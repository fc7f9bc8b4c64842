/*
 * Draws one segment's waveform as vertical bars on a rounded background, with two draggable handle
 * bitmaps bounding the user selection and a cursor marking the playback position. Handle drags
 * write the new selection straight into the shared VoicePrintWaveEntity. setData must come before
 * any drawing or touch, because onDraw and onTouchEvent dereference the entity. The first draw
 * after setData computes the bar heights and resamples the bars to the view width. On touch-down a
 * handle is chosen using the rects saved by the last draw; on move the finger delta is converted
 * from pixels to sample units, clamped, stored, and the view is redrawn. setPlayback moves the
 * cursor, and speakerMode switches to highlighted paints and bitmaps and enables colouring of
 * played bars.
 */
package tws.iflytek.headset.voiceprint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.share2.ShareVibrateHelper;
import audio2.VoicePrintWaveEntity;
import log.AppLogger;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class AudioCutView extends View {

  /**
   * Vertical margin above and below the waveform background.
   */
  private int lineOffset;
  private int innerPadding;
  /**
   * Cursor position in the entity's pixel units, as returned by msToPixels; it is compared with
   * the selection start in onDraw.
   */
  private int playbackX;
  /**
   * Horizontal margin on each side of the bar area.
   */
  private int offset;

  private Paint cursorPaint;
  private Paint cursorBgPaint;
  private Paint waveformBgPaint;
  private Paint playedPaint;
  private Paint unplayedPaint;
  private Paint selectedPaint;
  private Paint selectedStrokePaint;
  private Paint maskPaint;
  private Paint dimPaint;

  private RectF leftHandleRect;
  private RectF rightHandleRect;

  /**
   * One dp in pixels; dividing the inner width by it gives one bar per dp.
   */
  private float pixelUnit = AndroidUtil.dip2px(BaseApp.getAppContext(), 1);

  private VoicePrintWaveEntity entity;

  /**
   * 是否响应播放进度更新
   */
  private boolean playbackEnabled = true;
  /**
   * 是否是属于发言人的进度条
   */
  private boolean speakerMode;

  /**
   * Last accepted playback position, used by setPlayback to ignore positions that move backwards.
   */
  private int lastPlayPos;

  private OnCutTouchListener listener;

  /**
   * handleTolerance is the minimum gap between the two handles, in sample units, recomputed on
   * each touch-down.
   */
  private int handleWidth, handleTolerance;

  private boolean draggingLeft, draggingRight;
  /**
   * dragOrigin is the handle's selection value at touch-down, and moves are applied relative to it
   * and to touchDownX.
   */
  private int dragOrigin,touchDownX,touchDownY;
  private int dragPos;

  /**
   * False until the first draw after setData has computed heights and resampled the bars.
   */
  private boolean layoutDone;

  public AudioCutView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.setFocusable(false);
    cursorPaint = new Paint();
    cursorPaint.setColor(getResources().getColor(R.color.white));
    cursorPaint.setAntiAlias(true);
    cursorBgPaint = new Paint();
    cursorBgPaint.setColor(getResources().getColor(R.color.background));
    cursorBgPaint.setAntiAlias(true);
    waveformBgPaint = new Paint();
    waveformBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    waveformBgPaint.setAntiAlias(true);
    waveformBgPaint.setColor(getResources().getColor(R.color.waveform_bg));

    playedPaint = new Paint();
    playedPaint.setAntiAlias(true);
    playedPaint.setColor(getResources().getColor(R.color.white));
    unplayedPaint = new Paint();
    unplayedPaint.setAntiAlias(true);
    unplayedPaint.setColor(Color.parseColor("#66FFFFFF"));

    selectedPaint = new Paint();
    selectedPaint.setStyle(Paint.Style.STROKE);
    selectedPaint.setAntiAlias(true);
    selectedPaint.setStrokeWidth(1);
    selectedPaint.setColor(getResources().getColor(R.color.audio_concat_play_round));

    selectedStrokePaint = new Paint();
    selectedStrokePaint.setStyle(Paint.Style.STROKE);
    selectedStrokePaint.setAntiAlias(true);
    selectedStrokePaint.setStrokeWidth(1);
    selectedStrokePaint.setColor(Color.parseColor("#41434A"));

    maskPaint = new Paint();
    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    maskPaint.setAntiAlias(true);
    maskPaint.setColor(Color.parseColor("#A3FFFFFF"));

    dimPaint = new Paint();
    dimPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    dimPaint.setAntiAlias(true);
    dimPaint.setStrokeWidth(1);
    dimPaint.setColor(Color.parseColor("#33FFFFFF"));
    offset = AndroidUtil.dip2px(getContext(), 1);
    handleWidth = AndroidUtil.dip2px(getContext(),15);
    lineOffset = AndroidUtil.dip2px(getContext(),4);
    innerPadding = AndroidUtil.dip2px(getContext(),2);
    playbackX = 0;
  }

  public int getLine_offset() {
    return lineOffset;
  }

  public OnCutTouchListener getListener() {
    return listener;
  }

  public int getOffset() {
    return offset;
  }

  /**
   * x = index*barUnit + offset, truncated. With a width of 300, an offset of 3 and 294 bars,
   * barUnit is 1, so bar 10 is drawn at x 13.
   */
  public void drawBar(Canvas canvas, int index, int startHeight, int endHeight, Paint paint, int dataSize) {
    float barUnit = (float) (getMeasuredWidth() - offset * 2) / dataSize;
    canvas.drawLine(
        (int) (index * barUnit + offset),
        startHeight,
        (int) (index * barUnit + offset),
        endHeight, paint);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    AppLogger.logVerbose("AudioCutView", "onDraw:" + speakerMode);
    canvas.drawARGB(0, 255, 255, 255);
    //绘制波形图的3个区域
    float barUnit;
    int measuredHeight;
    // Half of the height inside the vertical margins, used as the bar height cap; layoutHeight
    // below is the centre line the bars grow from.
    int mMiddleLine = (getMeasuredHeight() - lineOffset * 2) / 2;//画笔的中间高度
    AndroidUtil.dip2px(getContext(), 1);
    int layoutHeight = getMeasuredHeight() / 2;
    float round = AndroidUtil.dip2px(getContext(), 4);

    canvas.drawRoundRect(new RectF(0, lineOffset, getMeasuredWidth(), mMiddleLine * 2 + lineOffset), round, round, waveformBgPaint);


    // Runs on the first draw after setData only. It caps bar height at half the inner height and
    // resamples to one bar per dp of inner width.
    if (layoutDone == false) {

      entity.getWaveFormFilterNomal().computeHeights(mMiddleLine);
      entity.resample((int) ((getMeasuredWidth() - offset * 2) / pixelUnit));
      layoutDone = true;
    }


    cursorPaint.setStrokeWidth(2);
    measuredHeight = this.getMeasuredHeight();
    // barUnit is the pixel spacing per bar, and sampleRatio is bars per sample unit.
    barUnit = (float) (getMeasuredWidth() - offset * 2) / (float) entity.getRealData().size();
    float sampleRatio = (float) entity.getRealData().size() / (float) entity.getSampleCount();
    // The cursor position relative to the selection start; it is converted to a bar index as
    // audioValue.
    int targetIndex = playbackX - entity.getSelectionStart();
    // Selection bounds are converted to bar indices. For 1000 samples and 250 bars, sampleRatio is
    // 0.25, so a start of 200 with a range start of 0 maps to bar 50.
    int startUserSelectionIndex = (int) ((entity.getStartUserSelection() - entity.getSelectionStart()) * sampleRatio);
    int endUserSelectionIndex = (int) ((entity.getEndUserSelection() - entity.getSelectionStart()) * sampleRatio);

    int layoutHeight1;

    int outOfStart;
    // Each index is clamped to the last bar so that it stays a valid list index.
    outOfStart = endUserSelectionIndex >= entity.getRealData().size() ? entity.getRealData().size() - 1 : endUserSelectionIndex;
    layoutHeight1 = startUserSelectionIndex >= entity.getRealData().size() ? entity.getRealData().size() - 1 : startUserSelectionIndex;

    int targetPos = 0;
    int audioValue = (int) (targetIndex * sampleRatio);

    // The left handle is clamped so that both handles still fit at the right edge. With a width of
    // 300, an offset of 3, an innerPadding of 6 and a handleWidth of 45, the maximum is 300-3-6-90
    // = 201.
    int startUserSelectionPos = (int) (layoutHeight1 * barUnit + offset);
    int maxStartSelection = getMeasuredWidth() - offset - innerPadding - handleWidth - handleWidth;

    if (startUserSelectionPos > maxStartSelection) {
      startUserSelectionPos = getMeasuredWidth() - offset - innerPadding - handleWidth - handleWidth;
    } else if (startUserSelectionPos < offset + innerPadding)
      startUserSelectionPos = offset + innerPadding;
    // The right handle is kept between one handle width past the left margin and one handle width
    // before the right margin.
    int endUserSelectionPos = (int) (outOfStart * barUnit + offset);
    int maxEndSelection = getMeasuredWidth() - offset - innerPadding - handleWidth;
    if (endUserSelectionPos > maxEndSelection) {
      endUserSelectionPos = getMeasuredWidth() - offset - innerPadding - handleWidth;
    } else if (endUserSelectionPos < offset + innerPadding + handleWidth)
      endUserSelectionPos = offset + innerPadding + handleWidth;
    Paint curPaint;


    // Bars inside the selection are white up to the cursor in speaker mode and translucent
    // otherwise; bars outside the selection are dimmed.
    for (int i = 0; i < entity.getRealData().size(); ++i) {
      //渲染已选波形
      if (i >= layoutHeight1 && i <= outOfStart) {

        if (i <= audioValue && speakerMode) {
          curPaint = playedPaint;
        } else {
          curPaint = unplayedPaint;
        }

      } else {
        curPaint = dimPaint;
      }

      if (i < entity.getRealData().size() && i >= 0) {


        // Each bar extends its stored height above and below the centre line, plus one pixel.
        this.drawBar(canvas, i, layoutHeight - entity.getRealData().get(i).intValue(), layoutHeight + 1 + entity.getRealData().get(i).intValue(), curPaint, entity.getRealData().size());
      }

      // Records the cursor's pixel position, which is reset to 0 (no cursor) when it falls outside
      // the space between the left handle's right edge and the right handle.
      if (i == audioValue) {
        targetPos = (int) (i * barUnit + offset);
        if (targetPos > endUserSelectionPos || targetPos < handleWidth + startUserSelectionPos) {
          targetPos = 0;
        }
      }
    }


    // Frame drawn between the inner edge of the left handle and the right handle.
    RectF r = new RectF((float) startUserSelectionPos + (float) handleWidth,
        (float) (lineOffset + innerPadding + 1),
        (float) endUserSelectionPos,
        (float) (getMeasuredHeight() - (lineOffset + innerPadding) - 1));
    canvas.drawRect(r, speakerMode ? selectedPaint : selectedStrokePaint);
    Bitmap left;
    // The handle rects are kept for hit-testing on the next touch-down.
    leftHandleRect = new RectF(startUserSelectionPos, lineOffset + innerPadding, startUserSelectionPos + handleWidth, getMeasuredHeight() - innerPadding - lineOffset);

    left = BitmapFactory.decodeResource(getResources(), R.mipmap.cut_left_nomal);

    canvas.drawBitmap(speakerMode ? BitmapFactory.decodeResource(getResources(), R.mipmap.cut_left_sel) : left, null,
        leftHandleRect, new Paint());


    Bitmap right;
    rightHandleRect = new RectF((float) endUserSelectionPos, (float) (lineOffset + innerPadding),
        (float) endUserSelectionPos + (float) handleWidth,
        (float) (getMeasuredHeight() - innerPadding - lineOffset));
    right = BitmapFactory.decodeResource(getResources(), R.mipmap.cut_right_nomal);

    canvas.drawBitmap(speakerMode ? BitmapFactory.decodeResource(getResources(), R.mipmap.cut_right_sel) : right, null,
        rightHandleRect, new Paint());

    //播放时绘制播放指示线
    if (targetPos != 0) {

      float vocalWidthOffset = 1;
      float widthRectOffset = 2;
      float radsOffset = 3;
      RectF cursorRect = new RectF(targetPos - vocalWidthOffset, 2, (float) targetPos + vocalWidthOffset, (float) (measuredHeight - 2));
      RectF cursorBgRect = new RectF((float) targetPos - vocalWidthOffset - widthRectOffset, 0, (float) targetPos + vocalWidthOffset + widthRectOffset, (float) measuredHeight);
      canvas.drawRoundRect(cursorBgRect, radsOffset, radsOffset, cursorBgPaint);
      canvas.drawRect(cursorRect, cursorPaint);
    }


  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {


    AppLogger.logVerbose("AudioCutView", " action：" + event.getAction());
    int x;
    int y;
    switch (event.getAction()) {
      // Action 0 is ACTION_DOWN, 2 is ACTION_MOVE and 1 is ACTION_UP.
      case 0:
        x = (int) event.getX();
        y = (int) event.getY();
        touchDownX = x;
        touchDownY = y;

        int tolerance = handleWidth;

        // Converts one handle width to sample units: a handleWidth of 45 on a 300px view with 1000
        // samples gives 150.
        handleTolerance = (int) ((float) tolerance / this.getWidth() * ((float) entity.getSampleCount()));

        // The left handle is tested first, so it wins where the two rects overlap.
        if (leftHandleRect.contains(x, y)) {
          AppLogger.logVerbose("AudioCutView", "点击左边游标");
          draggingLeft = true;
          draggingRight = false;
          dragOrigin = entity.getStartUserSelection();
        } else if (rightHandleRect.contains(x, y)) {
          AppLogger.logVerbose("AudioCutView", "点击右边边游标");
          draggingLeft = false;
          draggingRight = true;
          dragOrigin = entity.getEndUserSelection();
        }

        if (draggingLeft || draggingRight) {
          // Stops the parent from intercepting the gesture, and returning true keeps the following
          // moves coming to this view.
          this.getParent().requestDisallowInterceptTouchEvent(true);
          if(listener != null)
            listener.onCutTouch(entity);
          ShareVibrateHelper.getInstance().vibrateWithAmplitude(50L,150);
          return true;
        }
        break;
      case 2:
        // Finger travel since touch-down, in sample units: 60px on a 300px view with 1000 samples
        // gives 200.
        x = (int) ((event.getX() - (float) touchDownX) / (float) this.getWidth() * ((float) entity.getSampleCount()));
        if (draggingLeft) {
          dragPos = dragOrigin + x;
          // The left handle cannot come within handleTolerance of the end, nor the right handle
          // within handleTolerance of the start.
          if (dragPos > entity.getEndUserSelection() - handleTolerance) {
            dragPos = entity.getEndUserSelection() - handleTolerance;
          }
        }

        if (draggingRight) {
          dragPos = dragOrigin + x;
          if (dragPos < entity.getStartUserSelection() + handleTolerance) {
            dragPos = entity.getStartUserSelection() + handleTolerance;
          }
        }

        // Both handles are then confined to the entity's selection range.
        if (dragPos < entity.getSelectionStart()) {
          dragPos = entity.getSelectionStart();
        }

        if (dragPos >= entity.getSelectionEnd()) {
          dragPos = entity.getSelectionEnd();
        }

        if (draggingLeft) {
          entity.setStartUserSelection(dragPos);
        }

        if (draggingRight) {
          entity.setEndUserSelection(dragPos);
        }
        this.invalidate();
        break;
      case 1:
        draggingLeft = false;
        draggingRight = false;
        // Releasing the finger ends any drag and lets the parent intercept touches again.
        this.getParent().requestDisallowInterceptTouchEvent(false);
        break;
    }

    // Moves and releases fall through to the default handling; a touch-down on a handle has
    // already returned true.
    return super.onTouchEvent(event);
  }

  public void setData(VoicePrintWaveEntity entity) {
    this.entity = entity;
    // A new entity needs its heights and bars for this view.
    layoutDone = false;
    this.invalidate();
  }


  public void setIsSpeaker(boolean isSpeaker) {
    this.speakerMode = isSpeaker;
    this.invalidate();
  }

  public void setPlayback(int pos) {
    if (playbackEnabled) {
      // Only forward positions are accepted, with -1 as a reset. If the last position was 3000,
      // then 2500 is ignored; after -1, lastPlayPos is -1, so any later position passes.
      if (lastPlayPos <= pos || pos == -1) {
        lastPlayPos = pos;
        this.playbackX = entity.msToPixels(pos);
        this.invalidate();
      }

    }
  }

  public void setListener(OnCutTouchListener listener) {
    this.listener = listener;
  }

  /**
   * Notified on touch-down on either handle, with the entity being edited.
   */
  public interface OnCutTouchListener {

    void onCutTouch(VoicePrintWaveEntity entity);
  }

}
