/*
 * Renders a caller-supplied list of 16-bit samples as vertical bars mirrored around a center line.
 * Each onDraw builds an offscreen bitmap for the wave band and paints, in order, a background
 * image chosen by packetLoss, a dashed center line and one bar per sample scaled to the band
 * height. It then copies the bitmap onto the view and draws a center-line image over the full
 * height. The list given to setBuf1 is shared with its caller. The main-looper handler lets other
 * threads request a redraw by sending message 1. A NullPointerException while drawing, such as
 * before setBuf1, is logged instead of thrown.
 */
package tws.iflytek.headset.ui.waveview2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class WaveNewSingleView extends View {

    /**
     * Computed once at class initialization from the application context, not from this view's
     * context.
     */
    public static final int NAME_MARGIN = AndroidUtil.dip2px(BaseApp.getAppContext(), 15F);
    public static final int WAVE_TOP_OFFSET = AndroidUtil.dip2px(BaseApp.getAppContext(), 9.0f);
    public static final int TIME_OFFSET = AndroidUtil.dip2px(BaseApp.getAppContext(), 16.0f);
    public Paint centerLinePaint, bgPaint, barPaint,circlePaint,circleStrokePaint;
    public Paint dashedPaint;
    public Paint timePaint;
    public Paint namePaint;
    public Paint nameBgPaint;

    /**
     * 语音 数据源
     */
    public CopyOnWriteArrayList<Short> inBuf1 = new CopyOnWriteArrayList<Short>();

    /**
     * 缩放值
     */
    public float scale = 1.0f;
    /**
     * 右边偏移值 实现语音从中间进入
     */
    public int centerOffset = 0;
    /**
     * 绘制点间隔 px
     */
    public float barSpacing = AndroidUtil.dip2px(BaseApp.getAppContext(), 2f);


    public CopyOnWriteArrayList<Short> samples;
    public boolean drawEnabled = true;
    public boolean packetLoss;
    public String speakerName;
    public long timeNow;

    /**
     * Runs on the main thread; a message with what == 1 invalidates the view, and other codes are
     * ignored.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                invalidate();
            }
            return false;
        }
    });

    public WaveNewSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        init();
    }

    public final void initPaints() {

        circlePaint = new Paint();
        circlePaint.setColor(getResources().getColor(R.color.wave_new_circle_top));
        circlePaint.setStrokeWidth(AndroidUtil.dip2px(BaseApp.getAppContext(), 1F));

        circleStrokePaint = new Paint();
        circleStrokePaint.setColor(getResources().getColor(R.color.wave_new_circle_top));
        circleStrokePaint.setStrokeWidth(AndroidUtil.dip2px(BaseApp.getAppContext(), 1F));

        dashedPaint = new Paint();
        dashedPaint.setColor(getResources().getColor(R.color.wave_mute_nomal));
        dashedPaint.setStrokeWidth(AndroidUtil.dip2px(BaseApp.getAppContext(), 1F));
        dashedPaint.setAntiAlias(true);
        dashedPaint.setColor(getResources().getColor(R.color.waveform_nomal));
        PathEffect effects = new DashPathEffect(new float[]{AndroidUtil.dip2px(BaseApp.getAppContext(), 1F), AndroidUtil.dip2px(BaseApp.getAppContext(), 1F)}, 0);
        dashedPaint.setPathEffect(effects);
        dashedPaint.setFilterBitmap(true);
        dashedPaint.setStyle(Paint.Style.FILL);

        timePaint = new Paint();
        timePaint.setColor(getResources().getColor(R.color.wave_new_time));
        timePaint.setTextSize(AndroidUtil.sp2px(BaseApp.getAppContext(), 10F));

        namePaint = new Paint();
        namePaint.setColor(getResources().getColor(R.color.wave_new_name));
        namePaint.setTextSize(AndroidUtil.sp2px(BaseApp.getAppContext(), 14F));

        nameBgPaint = new Paint();
        nameBgPaint.setColor(getResources().getColor(R.color.wave_new_name_bg));
        nameBgPaint.setStyle(Paint.Style.FILL);

        barPaint = new Paint();
        barPaint.setColor(getResources().getColor(R.color.wave_new_wave));
        barPaint.setStrokeWidth(AndroidUtil.dip2px(BaseApp.getAppContext(), 1F));

        centerLinePaint = new Paint();
        centerLinePaint.setStrokeWidth(AndroidUtil.dip2px(BaseApp.getAppContext(), 1F));
        centerLinePaint.setAntiAlias(true);
        centerLinePaint.setColor(getResources().getColor(R.color.waveform_nomal));
        PathEffect effect = new DashPathEffect(new float[]{AndroidUtil.dip2px(BaseApp.getAppContext(), 1F), AndroidUtil.dip2px(BaseApp.getAppContext(), 1F)}, 0);
        centerLinePaint.setPathEffect(effect);
        centerLinePaint.setFilterBitmap(true);
        centerLinePaint.setStyle(Paint.Style.FILL);

        bgPaint = new Paint();
        bgPaint.setColor(getResources().getColor(R.color.waveform_bg));
        bgPaint.setStyle(Paint.Style.FILL);

    }

    public boolean enabled = true;
    public boolean started = false;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null)
            return;

        try {

            canvas.drawARGB(0, 255, 255, 255);

            float waveTopMargin = WAVE_TOP_OFFSET+AndroidUtil.dip2px(BaseApp.getAppContext(),19f);//距离顶部的高度，用于画音量显示框
            float waveMargin = AndroidUtil.dip2px(BaseApp.getAppContext(),12f);//音量显示框垂直方向的边距
            int waveBottomHeight = AndroidUtil.dip2px(BaseApp.getAppContext(),30f);
            // The band is the view height minus 28 dp above and 30 dp below. The view must be
            // taller than 58 dp and have nonzero width, since Bitmap.createBitmap rejects
            // non-positive sizes and only NullPointerException is caught.
            int waveHeight = getHeight()-WAVE_TOP_OFFSET-AndroidUtil.dip2px(BaseApp.getAppContext(),19f)-waveBottomHeight;
            RectF waveRectF = new RectF(0, waveTopMargin, getWidth(), waveTopMargin + waveHeight);
            final Bitmap bitmap = Bitmap.createBitmap((int) waveRectF.width(), (int) waveRectF.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bitmap);
            Bitmap curBitmap = null;
            if (packetLoss) {//丢包
                curBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.grad_cover_error);
            }else{
                curBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.grad_cover);
            }
            //左右占满
            canvas1.drawBitmap(curBitmap,new Rect(0,0,curBitmap.getWidth(),curBitmap.getHeight()),new RectF(0,0,waveRectF.width(),waveRectF.height()),null);
            // Half the band height, truncated to whole pixels.
            float centerTopLine = (int)(waveRectF.height()/2f);
            canvas1.drawLine(0, centerTopLine, waveRectF.right, centerTopLine, centerLinePaint);

            // Returning here also skips copying the offscreen bitmap and the center-line image
            // onto the view canvas.
            if (!drawEnabled) return;

            // Each sample is drawn that far above and below the line: with a 200 px band a sample
            // of 16384 reaches about 50 px each way, plus 1 dp.
            scale = waveHeight / (float) 0xFFFF;

            // Bars that fit in half the width after centerOffset: width 1080, offset 0 and spacing
            // 6 give 90.
            int maxSize = (int) ((getWidth() - centerOffset) / 2 / barSpacing);

            int startX = 0;
            // With fewer samples, drawing starts further right so the newest bar lands near the
            // middle: 30 samples shift the start by 6 * 60 = 360 px, putting the last bar at 534
            // px.
            if (samples.size() < maxSize) {
                startX = (int) (barSpacing * (maxSize - samples.size()));
            }
            for (int i = 0; i < samples.size(); i++) {

                float amplitude = ((float) samples.get(i) * scale)+AndroidUtil.dip2px(BaseApp.getAppContext(),1);

                float x = (i * barSpacing + startX);
                //超出范围时，绘制到固定位置
                float xEnd = getWidth() - (i - 1) * barSpacing;
                if (xEnd <= centerOffset) {
                    x = getWidth() - (centerOffset / 2);
                }
                float y1 = centerTopLine+amplitude;
                float y2 = centerTopLine - amplitude;
                canvas1.drawLine(x, y1, x, y2, barPaint);

            }
            canvas.drawBitmap(bitmap, new Rect(0, 0, (int) waveRectF.width(), (int) waveRectF.height()), waveRectF, null);


            //画中间线

            Bitmap lineBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.line_normal);
            int lineWidth = lineBitmap.getWidth();
            canvas.drawBitmap(lineBitmap, null, new RectF(getWidth() / 2 - lineWidth / 2, 0, getWidth() / 2 + lineWidth / 2, getHeight()), null);



        } catch (NullPointerException e) {
            AppLogger.logVerboseThrowable("WaveSurfaceView", "音频数据异常", e);
        }


    }

    /**
     * Both fields point to the given list rather than a copy, so the caller's later changes appear
     * on the next draw.
     */
    public void setBuf1(CopyOnWriteArrayList<Short> buf1) {
        this.inBuf1 = buf1;
        this.samples = buf1;
        AppLogger.logVerbose("WaveNewNomalView", "setBuf1:"+this.inBuf1);


    }


    public void init() {
        initPaints();
    }

    public List<Short> getInBuf1() {
        return inBuf1;
    }

    /**
     * Same half-width bar count as maxSize in onDraw.
     */
    public int getMaxDateSize() {
        return (int) ((getWidth() - centerOffset) / barSpacing/2);
    }

    public List<Object> pendingObjects = new ArrayList<>();



    public long getTimeNow() {
        return timeNow;
    }

    public void setTimeNow(long timeNow) {
        this.timeNow = timeNow;
    }

    /**
     * The new background takes effect on the next onDraw, which this setter does not request.
     */
    public void setPacketLoss(boolean packetLoss) {
        this.packetLoss = packetLoss;
    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
    }
}
