/*
 * Draws a live audio waveform: a rounded background, a vertical marker near the middle, a
 * horizontal dashed baseline split into left and right colours, and, while active is true, one
 * vertical bar per sample from the list given to setInBuf. Bars are spaced barSpacing apart, and
 * when there are fewer samples than fit in half the width they are pushed right so the newest ends
 * at the marker. Other threads post message 0x1 to uiHandler to schedule onDraw on the main
 * thread, which tries to hold dataLock while it walks the buffer.
 */
package tws.iflytek.headset.ui.waveview2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class WaveNomalView extends View {

    //数据
    public CopyOnWriteArrayList<Short> inputBuffer = new CopyOnWriteArrayList<Short>();
    /**
     * Stays null until setInBuf is called, so an active draw before that ends in the
     * NullPointerException handler.
     */
    public CopyOnWriteArrayList<Short> waveBuffer;
    // 振幅缩放比例
    public float amplitudeScale = 1;
    public int centerY = 0;
    public int edgePadding;
    //波形配置
    public int sideMargin = 0;
    public float barSpacing = AndroidUtil.dip2px(BaseApp.getAppContext(), 2);//在不拖动的情况下，屏幕中显示的波形条数是屏幕宽度/激励点间距的一半。
    public boolean active;
    public boolean ready = true;
    public boolean paused = false;
    // 同步锁，画图时候锁定
    public final ReentrantLock dataLock = new ReentrantLock(true);
    //画笔
    public Paint centerLinePaint, backgroundPaint, waveformPaint, leftWaveformPaint ;
    public Paint grayPaint;
    public Paint linePaint;

    /**
     * Message 0x1 only calls invalidate, so any thread can request a redraw and onDraw still runs
     * on the main looper; returning false leaves the message unconsumed.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0x1:
                    invalidate();
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    public WaveNomalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        initPaints();
    }

    /**
     * Splits the value low byte first, for example 0x1234 becomes {0x34, 0x12}.
     */
    public byte[] shortToBytes(short value){
        byte[] buffer = new byte[2];

        // 低字节在前
        for(int i = 0; i < buffer.length; i++){
            buffer[i] = (byte) (value & 0xff);
            value >>= 8;
        }

        return buffer;
    }

    public void initPaints(){
        edgePadding = AndroidUtil.dip2px(BaseApp.getAppContext(), 3);
        // The constructor calls this before layout, when getHeight() is still 0, so onDraw sets
        // centerY again from the real height.
        centerY= getHeight()/2;

        //需要先初始化画笔
        centerLinePaint = new Paint();
        centerLinePaint.setColor(getResources().getColor(R.color.white));
        centerLinePaint.setStrokeWidth(AndroidUtil.dip2px(BaseApp.getAppContext(), 1));

        backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(R.color.waveform_bg2));

        waveformPaint = new Paint();
        waveformPaint.setColor(getResources().getColor(R.color.waveform_nomal));
        waveformPaint.setStrokeWidth(AndroidUtil.dip2px(BaseApp.getAppContext(), 1));
        waveformPaint.setAntiAlias(true);
        waveformPaint.setPathEffect(new DashPathEffect(new float[]{AndroidUtil.dip2px(BaseApp.getAppContext(), 1),AndroidUtil.dip2px(BaseApp.getAppContext(), 1)}, 0));
        waveformPaint.setFilterBitmap(true);
        waveformPaint.setStyle(Paint.Style.FILL);


        leftWaveformPaint = new Paint();
        leftWaveformPaint.setColor(getResources().getColor(R.color.waveform_nomal_left));
        leftWaveformPaint.setStrokeWidth(AndroidUtil.dip2px(BaseApp.getAppContext(), 1));
        leftWaveformPaint.setAntiAlias(true);
        leftWaveformPaint.setPathEffect(new DashPathEffect(new float[]{AndroidUtil.dip2px(BaseApp.getAppContext(), 1),AndroidUtil.dip2px(BaseApp.getAppContext(), 1)}, 0));
        leftWaveformPaint.setFilterBitmap(true);
        leftWaveformPaint.setStyle(Paint.Style.FILL);

        grayPaint = new Paint();
        grayPaint.setColor(Color.rgb(169, 169, 169));

        // 波形条画笔
        linePaint = new Paint();
        linePaint.setColor(Color.rgb(255, 255, 255));
        linePaint.setStrokeWidth(2.0f);
        linePaint.setAntiAlias(true);
        linePaint.setFilterBitmap(true);
        linePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null){
            return;
        }
        boolean hasLock = false;
        try {
            canvas.drawARGB(0x00, 0xff, 0xff, 0xff);
            RectF rf = new RectF(0, edgePadding, getWidth(), getHeight()-edgePadding);
            canvas.drawRoundRect(rf, AndroidUtil.dip2px(BaseApp.getAppContext(), 4), AndroidUtil.dip2px(BaseApp.getAppContext(), 4), backgroundPaint);

            // Equals half the usable width rounded down to whole bars, e.g. width 1000, sideMargin
            // 0, barSpacing 4 gives 4 * 125 = 500.
            float lineX = (int) (barSpacing * getMaxDateSize());
            canvas.drawLine(lineX, 0, lineX, getHeight(), centerLinePaint);

            float fy = getHeight() * 0.5f;
            canvas.drawLine(0, fy, getWidth() / 2, fy, leftWaveformPaint);
            canvas.drawLine(getWidth()/2, fy, getWidth(), fy, waveformPaint);

            if (!active) {
                return;
            }

            // Maps the full 16-bit sample range, 65535 steps, onto the height inside both
            // edgePadding bands.
            amplitudeScale = (getHeight()  - edgePadding * 2) / 65535.0f;
            centerY = getHeight() / 2;
            // hasLock records whether the lock was obtained so that finally unlocks only in that
            // case; drawing goes on either way.
            hasLock = dataLock.tryLock(100, TimeUnit.MILLISECONDS);
            // 1.按字节重新组合每个采样值
            for(int i = 0 ; i < waveBuffer.size(); i++){
                if (waveBuffer.get(i) == null) {
                    continue;
                }
                byte[] res = shortToBytes(waveBuffer.get(i));
                // Rebuilds the signed sample from its bytes and writes it back into the shared
                // list, e.g. -2 gives bytes 0xFE, 0xFF and (-1 << 8) | 0xFE is -2 again.
                waveBuffer.set(i, (short)(((res[1] << 8)) | (res[0]&0xff)));
            }
            // 2.绘制查看之前需要预留的点位
            int cnt = (int) ((getWidth()-sideMargin)/2 / barSpacing);
            int go = 0;
            if (waveBuffer.size() < cnt) {
                int def = cnt - waveBuffer.size();
                go = (int) (barSpacing * def);
            }
            // 3.绘制
            for(int i = 0 ; i < waveBuffer.size(); i++){
                // The bar runs from y to getHeight() - y, which mirrors it about the middle, so
                // positive and negative samples of the same size draw the same bar.
                float y = waveBuffer.get(i) * amplitudeScale + centerY + AndroidUtil.dip2px(BaseApp.getAppContext(), 1);
                float x = go + i * barSpacing;

                // Samples that would fall inside the right sideMargin are all drawn at one x,
                // halfway into that margin.
                if (getWidth() - (i-1) * barSpacing <= sideMargin) {
                    x = (float) (getWidth() - sideMargin/2);
                }
                canvas.drawLine(x, y, x, getHeight() - y, linePaint);
            }
        } catch (NullPointerException e) {
            AppLogger.logVerboseThrowable("WaveSurfaceView", "\u97f3\u9891\u6570\u636e\u5f02\u5e38", e);
        } catch (InterruptedException e) {
            AppLogger.logErrorThrowable("WaveNomalView", "onDraw mLock.tryLock error ", e);
        } finally {
            if (hasLock)
                dataLock.unlock();
        }
    }

    public int getMaxDateSize() {
        // Same count that onDraw uses to place the marker and to right-align short buffers.
        return (int) ((getWidth()-sideMargin)/barSpacing/2);
    }

    public void setCenterLineColor(int colorRec) {
        // Takes a colour resource id, not a colour value, and needs initPaints to have run, which
        // the constructor ensures.
        centerLinePaint.setColor(getResources().getColor(colorRec));
    }

    public void setInBuf(CopyOnWriteArrayList<Short> inBuf) {
        this.inputBuffer = inBuf;
        // Both fields refer to the caller's list, so the byte rebuild in onDraw writes into that
        // same list.
        this.waveBuffer = inBuf;
    }
}
