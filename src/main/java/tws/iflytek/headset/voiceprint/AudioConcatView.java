/*
 * Draws recorded voice segments side by side as rounded boxes, sized so that 30 seconds of audio
 * fills the view width, each showing a waveform bar chart. setData goes through subscribeData,
 * which runs computeBarLayout to resample each unprepared segment to the bar count its width
 * allows, then stores the list and redraws. onDraw repeats the same width arithmetic to draw boxes
 * and bars; in the selected segment it lights the bars up to the playback position and draws a
 * playhead. updatePlayback picks the segment by sentence id. A tap on a box sends its index and
 * entity to the WaveCallback through hitRects, which onDraw rebuilds on every draw.
 */
package tws.iflytek.headset.voiceprint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;
import org.reactivestreams.Subscription;

import audio2.VoicePrintWaveEntity;
import audio2.WaveCallback;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

/**
 * 录音拼接控件
 */
public class AudioConcatView extends View {
    /**
     * Half the waveform box height, set on size change and on each draw.
     */
    public int halfHeight;
    /**
     * One bar per 1 dp; sets the bar count per segment and the getMaxDateSize estimate.
     */
    public float barWidth = AndroidUtil.dip2px(BaseApp.getAppContext(), 1f);
    /**
     * Inner padding of 1.5 dp. It is subtracted from each box width, and 2 × offset separates
     * neighbouring segments.
     */
    public int offset;//偏移量
    /**
     * -1 means no segment is selected; the default of 0 treats the first segment as selected until
     * updatePlayback runs.
     */
    public int selectedIndex;//选择的index
    public Paint activePaint;
    public Paint inactivePaint;
    /**
     * Top and bottom margin (6 dp) between the view edge and the boxes.
     */
    public int lineOffset;
    public List<VoicePrintWaveEntity> dataList;
    public int playbackPosition; //播放位置,以像素点为单位
    public Paint playheadPaint;
    public Paint backgroundPaint;//背景色
    public Paint strokePaint;//线纹理
    public Paint selectedStrokePaint;
    public Paint fillPaint;
    /**
     * Rebuilt in onDraw, one rectangle per segment in dataList order, for touch hit-testing.
     */
    public List<Rect> hitRects;
    public WaveCallback listener;
    /**
     * Non-null while a layout pass is pending; onSizeChanged starts a new pass only when this is
     * null.
     */
    public Disposable subscription;

    public AudioConcatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        playheadPaint = new Paint();
        playheadPaint.setColor(getResources().getColor(R.color.white));
        playheadPaint.setAntiAlias(true);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(R.color.background));
        backgroundPaint.setAntiAlias(true);

        selectedStrokePaint = new Paint();
        selectedStrokePaint.setStyle(Paint.Style.STROKE);
        selectedStrokePaint.setStrokeWidth(AndroidUtil.dip2px(BaseApp.getAppContext(), 1));
        selectedStrokePaint.setColor((getResources().getColor(R.color.audio_concat_play_round)));
        selectedStrokePaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(AndroidUtil.dip2px(BaseApp.getAppContext(), 1));
        strokePaint.setColor((getResources().getColor(R.color.waveform_nomal)));
        strokePaint.setAntiAlias(true);


        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(getResources().getColor(R.color.waveform_bg));

        activePaint = new Paint();
        activePaint.setAntiAlias(true);
        activePaint.setColor(getResources().getColor(R.color.white));

        inactivePaint = new Paint();
        inactivePaint.setAntiAlias(true);
        inactivePaint.setColor(getResources().getColor(R.color.waveform_nomal));

        offset = AndroidUtil.dip2px(getContext(), 1.5f);
        lineOffset = AndroidUtil.dip2px(getContext(), 6f);
    }

    /**
     * Logging hook run by doOnSubscribe when a layout pass starts.
     */
    public static void logQueryStart(Subscription loadResult) throws Exception {
        AppLogger.logVerbose("AudioConcatView", "开始查询数据");
    }

    /**
     * Width per segment is duration in seconds / 30 × view width, minus offset. For example, 6000
     * ms on a 900 px view at offset 3 gives 180 - 3 = 177 px. A segment wider than the space left
     * is clamped to the remaining width minus 1 dp. This arithmetic must stay identical to onDraw
     * so that bar counts match the drawn boxes.
     */
    private List<VoicePrintWaveEntity> computeBarLayout(List list) throws Exception {
        AppLogger.logError("AudioConcatView","mCurrentCardEntity " + "赋值 1");
        int currentViewWidth = 0;
        currentViewWidth = AndroidUtil.dip2px(getContext(), 1);
        int currentX = currentViewWidth;
        for (VoicePrintWaveEntity item : (List<VoicePrintWaveEntity>) list) {
            float temp = 0;
            temp = (item.getSentence().getAudioEndOffset() - item.getSentence().getAudioStartOffset()) / 1000f / 30f * getMeasuredWidth();  //temp为当前一段音频按照30秒铺满控件的宽度值
            int currenWidth = (int) temp - offset;//初步提取出来的音频控件宽度时长

            AppLogger.logVerbose("AudioConcatView", "总宽：" + getMeasuredWidth() + " 已有宽：" + currentViewWidth + "  当前宽：" + currenWidth + "   时常：" + (item.getSentence().getAudioEndOffset() - item.getSentence().getAudioStartOffset()) / 1000);

            if (currenWidth > getMeasuredWidth() - currentX) {
                currenWidth = getMeasuredWidth() - currentX - currentViewWidth;
            }


            // Bars that fit inside the padded box: (177 - 6) / 2 px per bar = 85 at density 2.
            int sampleCount = (int) ((currenWidth - offset * 2) / barWidth);
            // Resampling happens once per item and only after measurement. Items seen before
            // measurement stay uninitialized and are redone by the next pass.
            if (!item.isInitialized() && getMeasuredWidth() > 0 && halfHeight > 0) {

                // halfHeight is set on size change and on each draw; resampling waits until the
                // view has been measured.
                item.getWaveFormFilterNomal().computeHeights(halfHeight);

                AppLogger.logVerbose("AudioConcatView", "2");

                item.resample(sampleCount);


                AppLogger.logVerbose("AudioConcatView", "3");

                item.setInitialized(true);
            }
            // Advances past this box and the 2 × offset gap to where the next segment starts.
            currentX += currenWidth + offset * 2;
        }
        return list;
    }

    /**
     * Draw a bar on the surface
     *
     * @param canvas     The canvas
     * @param index      The index of the bar
     * @param minimum    The minimum value (top)
     * @param maximum    The maximum value (bottom)
     * @param paint      The paint
     * @param totalCount total count
     * @param currentX   The x where the segment starts
     * @param currenWidth The width of the segment
     */
    public void drawBar(Canvas canvas, int index, int minimum, int maximum, Paint paint, int totalCount, int currentX, int currenWidth) {
        // Spreads totalCount bars evenly over the inner width: x = currentX + offset + index ×
        // (width - 2 × offset) / totalCount. With width 177, offset 3 and 85 bars, bar 10 sits
        // about 23 px right of currentX.
        float tmp = (currenWidth - offset * 2) / (float) totalCount;
        tmp = tmp * index;
        tmp += (float) currentX;
        canvas.drawLine((int) (offset + tmp), minimum, (int) (tmp + offset), maximum, paint);
    }


    public final void subscribeData(List<VoicePrintWaveEntity> list) {
        // Cancels any pending pass so that only the latest list is applied.
        if (subscription != null) {
            subscription.dispose();
        }

        // The subscribeOn nearest the source sets the emitting thread, so computeBarLayout runs on
        // an io thread and results are delivered on the main thread.
        subscription = Flowable.just(list)
                .subscribeOn(Schedulers.io())
                .onBackpressureBuffer()
                .doOnSubscribe(AudioConcatView::logQueryStart)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(this::computeBarLayout)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<List<VoicePrintWaveEntity>>() {
                    @Override
                    public void onNext(List<VoicePrintWaveEntity> list) {
                        dataList = list;
                        // If the view is measured but some item is still unresampled, because the
                        // pass ran before measurement, the layout is run again. An unmeasured view
                        // just stores the list and waits for onSizeChanged.
                        if (getMeasuredWidth() > 0 && halfHeight > 0) {
                            for (VoicePrintWaveEntity item : list) {
                                if (!item.isInitialized()) {
                                    subscribeData(list);
                                    return;
                                }
                            }
                        }
                        invalidate();

                    }

                    @Override
                    public void onError(Throwable t) {
                        AppLogger.logErrorThrowable("AudioConcatView", "", t);
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.logError("AudioConcatView", "onComplete");
                        // Clearing this lets onSizeChanged trigger a fresh pass later.
                        subscription = null;
                    }
                });

    }


    /**
     * Update the playback position
     *
     * @param milliseconds The position in milliseconds
     */
    public void updatePlayback(int milliseconds, VoicePrintWaveEntity data) {
        // The position stays 0 when no segment has a matching sentence id. A null entity clears
        // the selection to -1.
        int newPlaybackPosition = 0;

        if (data != null) {
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getSentence().getSentenceId().equals(data.getSentence().getSentenceId())) {
                        newPlaybackPosition = dataList.get(i).msToPixels(milliseconds);
                        selectedIndex = i;
                        break;
                    }
                }
            }
        } else {
            selectedIndex = -1;
        }
        playbackPosition = newPlaybackPosition;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a height of 120 px with lineOffset 12 gives halfHeight (120 - 24) / 2 = 48.
        // Data set earlier with no pass pending is laid out again for the new size.
        halfHeight = (h - lineOffset * 2) / 2;
        if (dataList != null && subscription == null) {
            subscribeData(dataList);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawARGB(0, 255, 255, 255);
        // Recomputed on every draw so that the bar geometry follows the current measured height.
        halfHeight = (getMeasuredHeight() - lineOffset * 2) / 2;
        int currentViewWidth = AndroidUtil.dip2px(getContext(), 1);
        int currentX = currentViewWidth;//偏移量 初始化值1dp
        int centerLine = getMeasuredHeight() / 2;
        float radius = AndroidUtil.dip2px(getContext(), 6f);
        hitRects = new ArrayList<>();

        // With no data, a single empty box spans the whole width.
        if (dataList == null || dataList.size() == 0) {
            RectF rect = new RectF(currentX, lineOffset, getMeasuredWidth() - currentX, halfHeight * 2 + lineOffset);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
            canvas.drawRoundRect(rect, radius, radius, strokePaint);
        } else {
            for (int k = 0; k < dataList.size(); k++) {
                float temp = 0;
                VoicePrintWaveEntity item = dataList.get(k);
                // Repeats computeBarLayout's width rule so the boxes match the resampled bar
                // counts.
                temp = (item.getSentence().getAudioEndOffset() - item.getSentence().getAudioStartOffset()) / 1000f / 30f * getMeasuredWidth();  //temp为当前一段音频按照30秒铺满控件的宽度值
                int currenWidth = (int) temp - offset;//初步提取出来的音频控件宽度时长

                AppLogger.logVerbose("AudioConcatView", "总宽：" + getMeasuredWidth() + " 已有宽：" + currentX + "  当前宽：" + currenWidth + "   时常：" + (item.getSentence().getAudioEndOffset() - item.getSentence().getAudioStartOffset()) / 1000);

                if (currenWidth > getMeasuredWidth() - currentX) {
                    currenWidth = getMeasuredWidth() - currentX - currentViewWidth;
                }
                RectF rect = new RectF(currentX, lineOffset, currentX + currenWidth, halfHeight * 2 + lineOffset);
                Rect line = new Rect();
                line.top = lineOffset;
                line.right = currentX + currenWidth;
                line.left = currentX;
                line.bottom = (halfHeight * 2) + lineOffset;
                // The hit rectangle equals the drawn box, so a tap maps to the segment under it.
                hitRects.add(line);
                canvas.drawRoundRect(rect, radius, radius, fillPaint);
                if (selectedIndex == k) {
                    canvas.drawRoundRect(rect, radius, radius, selectedStrokePaint);
                } else {
                    canvas.drawRoundRect(rect, radius, radius, strokePaint);
                }
                AppLogger.logVerbose("AudioConcatView", "1");
                // Segments not yet resampled show only their box, without bars.
                if (item.isInitialized()) {
                    for (int i = 0; i < item.getRealData().size(); i++) {
                        int tempStart = 0;
                        if (selectedIndex == k) {
                            // Playback position relative to the segment's selection start. For
                            // unselected segments this is negative, so no bar is lit.
                            tempStart = playbackPosition - item.getSelectionStart();
                        } else {
                            tempStart = -item.getSelectionStart();
                        }

                        float temp2 = (float) item.getRealData().size()/item.getSampleCount();
                        // Scales the pixel offset to a data index. With position 50, selection
                        // start 10, 100 data points and 85 samples: 40 × 1.176 gives 47, so bars
                        // 0–47 are lit.
                        int relaPos = (int) (tempStart * temp2);
                        Paint bar = null;
                        if (selectedIndex == k) {
                            if (i <= relaPos) {
                                bar = activePaint;
                            } else {
                                bar = inactivePaint;
                            }
                        } else {
                            bar = inactivePaint;
                        }

                        if (i < item.getRealData().size() && i >= 0) {
                            drawBar(canvas, i, centerLine - item.getRealData().get(i), centerLine + 1 + item.getRealData().get(i), bar, item.getRealData().size(), currentX, currenWidth);
                        }

                        if (selectedIndex == k) {
                            playheadPaint.setStrokeWidth(2);
                            //Draw playback head
                            int x = 0;
                            int height = getMeasuredHeight();
                            // The head is placed only at the bar index equal to relaPos and is
                            // clamped to the box's inner right edge. An x of 0 means no head, so a
                            // position left of offset hides it.
                            if (i == relaPos) {
                                x = (int) (i * ((float) currenWidth / item.getRealData().size()) + offset) + currentX;
                                AppLogger.logVerbose("AudioConcatView", "mPlaybackPos:" + playbackPosition + "  pos:" + tempStart + " temp:" + temp2 + "relaPos:" + relaPos + " x:" + x);
                                if (x > currentX + currenWidth - offset) {
                                    x = currentX + currenWidth - offset;
                                } else if (x < offset) {
                                    x = 0;
                                }
                            }

                            if (x != 0) {
                                // A 2 px white bar is inset 2 px vertically over a 6 px background
                                // strip with rounded corners.
                                RectF rectHead = new RectF(x - 1, 2, x + 1, height - 2);
                                RectF rectHeadBg = new RectF(x - 3, 0, x + 3, height);
                                canvas.drawRoundRect(rectHeadBg, 3, 3, backgroundPaint);
                                canvas.drawRect(rectHead, playheadPaint);
                            }
                        }
                    }
                }
                currentX += currenWidth + offset * 2;
            }

            // Leftover width after the last segment is drawn as an empty box.
            if (currentX < getMeasuredWidth()) {
                RectF rectAll = new RectF(currentX, lineOffset, getMeasuredWidth() - currentViewWidth, halfHeight * 2 + lineOffset);
                canvas.drawRoundRect(rectAll, radius, radius, fillPaint);
                canvas.drawRoundRect(rectAll, radius, radius, strokePaint);
            }


        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Hit-testing runs only when the last draw produced one rectangle per current segment.
            // Every rectangle containing the touch is reported.
            if (hitRects != null && hitRects.size() > 0 && dataList.size() == hitRects.size()) {
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                for (int i = 0; i < hitRects.size(); i++) {
                    Rect rect = hitRects.get(i);
                    if (rect.contains(x, y)) {
                        if (listener != null) {
                            listener.onWaveReady(i, dataList.get(i));
                        }
                    }
                }

            }
        }
        // The touch is still handed to the default View handling after the check.
        return super.onTouchEvent(ev);
    }

    //<editor-fold desc="Setters and getters">
    public List<VoicePrintWaveEntity> getDataList() {
        return dataList;
    }

    public void setData(List<VoicePrintWaveEntity> dataList) {
        // New data always goes through the asynchronous layout pass rather than being assigned
        // directly.
        subscribeData(dataList);
    }

    public int getLine_offset() {
        return lineOffset;
    }


    public int getMaxDateSize() {
        int dateSize = 0;
        // Counts bars spaced two bar widths apart: 900 px / 2 px / 2 = 225.
        dateSize = (int) (getMeasuredWidth() / barWidth / 2);
        return dateSize;
    }

    public int getOffset() {
        return offset;
    }

    public WaveCallback getmListener() {
        return listener;
    }

    public void setmListener(WaveCallback listener) {
        this.listener = listener;
    }
}
