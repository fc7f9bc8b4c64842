/*
 * Draws a two-lane audio waveform: samples from inBuf1 fill the upper lane and samples from inBuf2
 * fill the lower lane. Each lane is painted into its own offscreen bitmap over a gradient cover,
 * with a rounded name badge and a dashed center line, and the bitmap is then copied onto the
 * view's canvas. Callers set the buffers, names, mute, packet-loss and tip state through the
 * setters, then post message 1 to uiHandler (or call invalidate) to redraw on the main thread.
 * onDraw also recomputes muteButtonBounds on every frame, and onTouchEvent reads it to hit-test
 * presses.
 */
package tws.iflytek.headset.ui.waveview2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import log.AppLogger;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class WaveNewNomalView extends View {


    /**
     * Reassigned from inBuf1 and inBuf2 at every draw, so anything stored here directly is
     * replaced before use.
     */
    public CopyOnWriteArrayList<Short> topWaveData;
    public CopyOnWriteArrayList<Short> bottomWaveData;
    /**
     * Replaced wholesale by setBuf1 and setBuf2; onDraw reads these lists by index, and the bottom
     * pass writes values back into inBuf2.
     */
    public CopyOnWriteArrayList<Short> inBuf1 = new CopyOnWriteArrayList<Short>();
    public CopyOnWriteArrayList<Short> inBuf2 = new CopyOnWriteArrayList<Short>();

    /**
     * Overwritten in onDraw as WAVE_HEIGHT / 65535, so a value set from outside has no lasting
     * effect.
     */
    public float topAmplitudeScale = 1;
    public float bottomAmplitudeScale = 1;
    public boolean mute = false;
    /**
     * Filled once in the static block from the application context when the class loads, so
     * BaseApp must already hold its context by then.
     */
    public static final int MARGIN_15DIP;
    public static final int MARGIN_9DIP;
    public static final int MARGIN_16DIP;

    /**
     * Subtracted from the width before it is halved into bar slots, and used again as the
     * threshold that clamps overflowing bars.
     */
    public int sideMargin = 0;// 线的范围

    /**
     * Horizontal step between bars; for example 2dp is 6px at 3x density.
     */
    public float barSpacing = AndroidUtil.dip2px(BaseApp.getAppContext(), 2);// 柱之间的间距

    public Paint circleTopPaint;
    public Paint circleTopStrokePaint;

    public boolean drawEnabled = true;

    public boolean ready = false;


    public Paint wavePaint;
    public Paint namePaint;
    public Paint timePaint;
    public String speakerName;
    public String mineName;
    public long timeNow;
    public Paint nameBgPaint;
    public boolean packetLoss;
    public Paint normalLinePaint;
    public Paint mutedLinePaint;
    public Paint muteTipBgPaint;
    /**
     * Null until the first full draw; after that it holds the 40dp square around the mute icon
     * that onTouchEvent hit-tests.
     */
    public RectF muteButtonBounds;
    /**
     * Set on ACTION_DOWN and not cleared on ACTION_UP.
     */
    public boolean pressedOnMuteButton;
    public String muteTip;
    /**
     * When false, onDraw returns before any lane bitmap reaches the screen, so the view shows
     * nothing that frame.
     */
    public boolean drawWaves = true;

    public WaveNewNomalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);

        init();


    }

    /**
     * Little-endian split: index 0 holds the low byte and index 1 the high byte, e.g. 0x1234 gives
     * {0x34, 0x12} and -1 gives {0xFF, 0xFF}.
     */
    public byte[] shortToBytes(short num) {

        byte[] byteNum = new byte[2];

        for (int ix = 0; ix < 2; ++ix) {
            int offset = 8 * ix;
            byteNum[ix] = (byte) ((num >> offset) & 0xff);
        }

        return byteNum;

    }


    /**
     * Called once from the constructor through init; onDraw relies on every paint here being
     * non-null.
     */
    public final void initPaints() {


        circleTopPaint = new Paint();
        circleTopPaint.setColor(getResources().getColor(
                R.color.wave_new_circle_top));

        circleTopPaint.setStrokeWidth(AndroidUtil.dip2px(BaseApp.getAppContext(),
                1));

        circleTopStrokePaint = new Paint();
        circleTopStrokePaint.setColor(getResources().getColor(
                R.color.wave_new_circle_top));

        circleTopStrokePaint.setStrokeWidth(AndroidUtil.dip2px(BaseApp.getAppContext(),
                1));

        mutedLinePaint = new Paint();
        mutedLinePaint.setColor(getResources().getColor(
                R.color.wave_mute_nomal));

        mutedLinePaint.setStrokeWidth(AndroidUtil.dip2px(BaseApp.getAppContext(), 1));

        // 开启抗锯齿效果
        mutedLinePaint.setAntiAlias(true);
        mutedLinePaint.setColor(getResources().getColor(R.color.waveform_nomal));
        // 1dp on, 1dp off, so lines drawn with this paint appear dotted.
        mutedLinePaint.setPathEffect(new DashPathEffect(new float[]{AndroidUtil
                .dip2px(BaseApp.getAppContext(), 1), AndroidUtil.dip2px
                (BaseApp.getAppContext(), 1)}, 0));
        mutedLinePaint.setFilterBitmap(true);
        mutedLinePaint.setStyle(Paint.Style.FILL);

        timePaint = new Paint();
        timePaint.setColor(getResources().getColor(R.color.wave_new_time));
        timePaint.setTextSize(AndroidUtil.sp2px(BaseApp.getAppContext(), 10));

        namePaint = new Paint();
        namePaint.setColor(getResources().getColor(R.color.wave_new_name));
        namePaint.setTextSize(AndroidUtil.sp2px(BaseApp.getAppContext(), 14));

        nameBgPaint = new Paint();
        nameBgPaint.setColor(getResources().getColor(R.color.wave_new_name_bg));
        nameBgPaint.setStyle(Paint.Style.FILL);

        wavePaint = new Paint();
        wavePaint.setColor(getResources().getColor(R.color.wave_new_wave));
        wavePaint.setStrokeWidth(AndroidUtil.dip2px(BaseApp.getAppContext(), 1));


        normalLinePaint = new Paint();

        normalLinePaint.setStrokeWidth(AndroidUtil.dip2px(BaseApp.getAppContext(), 1));

        normalLinePaint.setAntiAlias(true);
        normalLinePaint.setColor(getResources().getColor(R.color.waveform_nomal));
        normalLinePaint.setPathEffect(new DashPathEffect(new float[]{AndroidUtil
                .dip2px(BaseApp.getAppContext(), 1), AndroidUtil.dip2px
                (BaseApp.getAppContext(), 1)}, 0));
        normalLinePaint.setFilterBitmap(true);
        normalLinePaint.setStyle(Paint.Style.FILL);


        muteTipBgPaint = new Paint();

        muteTipBgPaint.setColor(getResources().getColor(
                R.color.waveform_bg));
        muteTipBgPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Layout from top to bottom: a 9dp margin, 19dp for the name, the upper lane, a 12dp gap, the
     * lower lane, and a 30dp bottom margin. Both lanes share the remaining height equally. A null
     * speakerName or mineName makes getTextBounds throw a NullPointerException, which the catch
     * only logs, so the frame ends there.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }

        try {
            canvas.drawARGB(0, 255, 255, 255);
            final int TOP_MARGIN = MARGIN_9DIP;
            final int NAME_HEIGHT = AndroidUtil.dip2px(BaseApp.getAppContext(), 19);
            final int NAME_BOTTOM_MARGIN = AndroidUtil.dip2px(BaseApp.getAppContext(), 12);
            final int BOTTOM_MARGIN = AndroidUtil.dip2px(BaseApp.getAppContext(), 30);
            // Example at 3x density with a 600px view: the fixed parts are 27 + 57 + 36 + 90 =
            // 210px, so each lane is (600 - 210) / 2 = 195px.
            final int WAVE_HEIGHT = (getHeight() - TOP_MARGIN - NAME_HEIGHT - NAME_BOTTOM_MARGIN - BOTTOM_MARGIN) / 2;


            // 先画波形


            RectF t = new RectF(0, TOP_MARGIN + NAME_HEIGHT, getWidth(), TOP_MARGIN + NAME_HEIGHT + WAVE_HEIGHT);

            // createBitmap needs positive sizes, so the view must have nonzero width and be taller
            // than the 70dp of fixed margins; otherwise it throws IllegalArgumentException, which
            // the NullPointerException catch does not handle.
            Bitmap bt = Bitmap.createBitmap((int) t.width(), (int) t
                    .height(), Bitmap.Config.ARGB_8888);
            Canvas ct = new Canvas(bt);
            Bitmap cover = null;
            // The cover is stretched to fill each lane bitmap; the same decoded bitmap serves both
            // lanes.
            if (packetLoss) {
                cover = BitmapFactory.decodeResource(getResources(), R.mipmap.grad_cover_error);
            } else {
                cover = BitmapFactory.decodeResource(getResources(), R.mipmap.grad_cover);
            }
            Rect rect = new Rect(0, 0, cover.getWidth(), cover.getHeight());

            RectF p1 = new RectF(0, 0, t.width(), t.height());
            ct.drawBitmap(cover, rect, p1, null);

            Rect textSpeakerNameRect = new Rect();
            Paint.FontMetricsInt namefontMetrics = namePaint.getFontMetricsInt();
            namePaint.getTextBounds(speakerName, 0, speakerName.length(), textSpeakerNameRect);

            int SPEAKER_NAME_BG_LEFT = getWidth() - textSpeakerNameRect.width();
            int bgHeight = NAME_BOTTOM_MARGIN * 2 + textSpeakerNameRect.height();

            // The badge starts 24dp left of the text and runs bgHeight/2 past the right edge, so
            // only its left end shows rounded.
            RectF nameBgSpeakerRect = new RectF(SPEAKER_NAME_BG_LEFT - NAME_BOTTOM_MARGIN * 2, 0, getWidth() + bgHeight / 2, bgHeight);
            ct.drawRoundRect(nameBgSpeakerRect, nameBgSpeakerRect.bottom/2,nameBgSpeakerRect.bottom/2,nameBgPaint);

            // Places the baseline so the font's top-to-bottom extent sits centred in the badge:
            // top + height/2 - fm.top - (fm.bottom - fm.top)/2.
            int bgBaseLine = (int) (nameBgSpeakerRect.top + nameBgSpeakerRect.height()/2 - namefontMetrics.top - (namefontMetrics.bottom -
                    namefontMetrics.top)/2);

            ct.drawText(speakerName, nameBgSpeakerRect.left + NAME_BOTTOM_MARGIN, bgBaseLine ,namePaint);

            RectF b = new RectF(0, t.bottom + NAME_BOTTOM_MARGIN, getWidth(), t.bottom + NAME_BOTTOM_MARGIN + WAVE_HEIGHT);

            Bitmap bb = Bitmap.createBitmap((int) b.width(), (int) b
                    .height(), Bitmap.Config.ARGB_8888);
            Canvas cb = new Canvas(bb);

            RectF p = new RectF(0, 0, b.width(), b.height());
            cb.drawBitmap(cover, rect, p, null);

            Rect textMineNameRect = new Rect();
            Paint.FontMetricsInt minefontMetrics = namePaint.getFontMetricsInt();
            namePaint.getTextBounds(mineName, 0, mineName.length(), textMineNameRect);
            // Same badge as the speaker's, built for the lower lane; the 24dp padding is folded
            // into the left edge here instead of in the RectF.
            int MINE_NAME_BG_LEFT = getWidth() - textMineNameRect.width() - NAME_BOTTOM_MARGIN * 2;
            int minBgHeight = NAME_BOTTOM_MARGIN * 2 + textMineNameRect.height();

            RectF nameBgMinRect = new RectF(MINE_NAME_BG_LEFT, 0, getWidth() + minBgHeight / 2, minBgHeight);
            cb.drawRoundRect(nameBgMinRect, nameBgMinRect.height()/2,nameBgMinRect.height()/2,nameBgPaint);

            int mineBaseLine = (int) (nameBgMinRect.top + nameBgMinRect.height()/2 - minefontMetrics.top - (minefontMetrics.bottom -
                    minefontMetrics.top)/2);

            cb.drawText(mineName, nameBgMinRect.left + NAME_BOTTOM_MARGIN, mineBaseLine ,namePaint);


            boolean isMute = mute;


            // 绘制中轴线
            int waveMiddleTop = (int) (t.height() / 2);
            int waveMiddleBottom = (int) (b.height() / 2);

            // The upper center line always uses the normal paint, while the lower one switches
            // with mute.
            ct.drawLine(0, waveMiddleTop, t.right, waveMiddleTop, normalLinePaint);
            if (isMute) {
                cb.drawLine(0, waveMiddleBottom, b.right, waveMiddleBottom, mutedLinePaint);
            } else {
                cb.drawLine(0, waveMiddleBottom, b.right, waveMiddleBottom, normalLinePaint);
            }


            // Everything drawn so far lives only in bt and bb, and the center image, mute button
            // and tip are skipped too, so muteButtonBounds keeps its earlier value.
            if (!drawWaves) {
                return;
            }

            topAmplitudeScale = WAVE_HEIGHT / (float) 65535;


            topWaveData = inBuf1;
            bottomWaveData = inBuf2;
            int topHeadSpaceSize = 0;
            // Bars fill only the left half of the width. For example, (1080 - 0) / 2 / 6 gives 90
            // slots; with 30 samples the head space is 6 * 60 = 360px, so the bars span x 360..534
            // and end at the center.
            int lineWidth = (int) ((getWidth() - sideMargin) / 2 / barSpacing);

            if (topWaveData.size() < lineWidth) {// 如果小于,调到从右开始画
                topHeadSpaceSize = (int) (barSpacing * (lineWidth - (topWaveData.size())));
            }

            for (int i = 0; i < topWaveData.size(); i++) {
                // A full-scale sample of 32767 gives about WAVE_HEIGHT/2 on each side of the
                // middle, so the bar spans the whole lane. The extra 1dp keeps a zero sample
                // visible as a short stub, and a negative sample just swaps the line's endpoints.
                float amplitudeY = topWaveData.get(i)
                        * topAmplitudeScale + AndroidUtil.dip2px(BaseApp.getAppContext(), 1);
                float amplitudeX = topHeadSpaceSize + i
                        * barSpacing;

                // Once (i - 1) * barSpacing reaches width - sideMargin, the bar is pinned at width
                // - sideMargin/2 instead of running off the edge.
                if (getWidth() - (i - 1) * barSpacing <= sideMargin) {// 超出范围了把上一个放在最后一个
                    amplitudeX = getWidth() - sideMargin / 2;
                }

                // 画上
                float linTopY = waveMiddleTop + amplitudeY;
                float linTopYBottom = waveMiddleTop - amplitudeY;

                ct.drawLine(amplitudeX, linTopY, amplitudeX,
                        linTopYBottom, wavePaint);
            }

            Rect draw1 = new Rect(0, 0, (int) t.width(), (int) t.height());
            // The upper lane is only copied to the screen after all its bars are drawn, because
            // the offscreen bitmap is not itself attached to the view.
            canvas.drawBitmap(bt, draw1, t, null);


            bottomAmplitudeScale = topAmplitudeScale;
            // 处理数据


            for (int i = 0; i < bottomWaveData.size(); i++) {

                // Null entries are skipped here and left in place, which the drawing loop below
                // then unboxes.
                if (bottomWaveData.get(i) == null)
                    continue;

                // Rebuilds each sample from its bytes, high byte first; 0x1234 splits into 0x34
                // and 0x12 and rejoins as 0x1234, and the result is written back into the shared
                // list in place.
                byte[] wavedata = shortToBytes(bottomWaveData.get(i));
                short data = 0;
                data = (short) (wavedata[1] << 8);
                data = (short) (data | (wavedata[0] & 0xff));
                bottomWaveData.set(i, data);
            }


            int bottomHeadSpaceSize = 0;
            // Same slot count and right alignment as the upper lane, so the two lanes line up bar
            // for bar when their sizes match.
            int bottomLineWidth = (int) ((getWidth() - sideMargin) / 2 / barSpacing);

            if (bottomWaveData.size() < bottomLineWidth) {// 如果小于,调到从右开始画
                bottomHeadSpaceSize = (int) (barSpacing * (bottomLineWidth - (bottomWaveData.size())));
            }


            for (int i = 0; i < bottomWaveData.size(); i++) {
                // Uses the same scale as the upper lane, so equal samples give equal bar heights
                // in both lanes.
                float amplitudeY = bottomWaveData.get(i) *

                        bottomAmplitudeScale + AndroidUtil.dip2px(BaseApp.getAppContext(), 1);
                float amplitudeX = bottomHeadSpaceSize + i
                        * barSpacing;

                if (getWidth() - (i - 1) * barSpacing <= sideMargin) {// 超出范围了把上一个放在最后一个
                    amplitudeX = getWidth() - sideMargin / 2;
                }
                // 画上
                float linTopY = waveMiddleBottom + amplitudeY;
                float linTopYBottom = waveMiddleBottom - amplitudeY;


                // When muted, bars use the dotted muted paint instead of the solid wave paint.
                if (isMute) {

                    cb.drawLine(amplitudeX, linTopY, amplitudeX,
                            linTopYBottom, mutedLinePaint);

                } else {

                    cb.drawLine(amplitudeX, linTopY, amplitudeX,
                            linTopYBottom, wavePaint);
                }


            }

            Rect draw2 = new Rect(0, 0, (int) b.width(), (int) b.height());
            canvas.drawBitmap(bb, draw2, b, null);


            // Mute picks both the divider image and the button image; these bitmaps are decoded
            // again on every frame.
            int lineBitmapRedid = R.mipmap.line_normal;
            int waveBitmapRedid = R.mipmap.wave_not_mute;
            if (isMute) {
                lineBitmapRedid = R.mipmap.line_mute;
                waveBitmapRedid = R.mipmap.wave_mute;
            }
            Bitmap lineBitmap = BitmapFactory.decodeResource(getContext().getResources(), lineBitmapRedid);
            int lineBitWidth = lineBitmap.getWidth();

            // The divider is stretched to the full view height and centered horizontally on its
            // own decoded width.
            canvas.drawBitmap(lineBitmap, null, new RectF(getWidth() / 2 - lineBitWidth / 2, 0, getWidth() / 2 + lineBitWidth / 2, getHeight()), null);

            Bitmap waveBitmap = BitmapFactory.decodeResource(getContext().getResources(), waveBitmapRedid);


            // A 40dp square, centered horizontally, with its vertical center at getHeight() -
            // BOTTOM_MARGIN - WAVE_HEIGHT/2, the middle of the lower lane.
            muteButtonBounds =
                    new RectF(
                            (getWidth() / 2 - AndroidUtil.dip2px(getContext(), 20)),
                            getHeight() - BOTTOM_MARGIN - WAVE_HEIGHT / 2 - AndroidUtil.dip2px(getContext(), 20),
                            (getWidth() / 2 + AndroidUtil.dip2px(getContext(), 20)),
                            getHeight() - BOTTOM_MARGIN - WAVE_HEIGHT / 2 + AndroidUtil.dip2px(getContext(), 20)
                    );
            canvas.drawBitmap(waveBitmap, null, muteButtonBounds, null);


            // The tip is drawn only for a non-empty muteTip; null and "" both skip it.
            if (!TextUtils.isEmpty(muteTip)) {

                Rect textBounds = new Rect();
                // This sets namePaint's text size for the tip only. The name size is restored
                // once the tip text is drawn.
                namePaint.setTextSize(AndroidUtil.sp2px(BaseApp.getAppContext(), 13));
                Paint.FontMetricsInt fontMetrics = namePaint.getFontMetricsInt();
                namePaint.getTextBounds(muteTip, 0, muteTip.length(), textBounds);
                //上方提示语 背景高度
                int MUTE_BACK_HEIGHT = NAME_BOTTOM_MARGIN * 2 + textBounds.height();
                int textPadding = AndroidUtil.dip2px(BaseApp.getAppContext(), 23);

                // Pill width is the text width plus 23dp on each side; its height is the text
                // height plus 12dp above and below.
                RectF muteTipBg = new RectF(0, 0, textPadding * 2 + textBounds.width(), MUTE_BACK_HEIGHT);

                Bitmap shapeBitmap = Bitmap.createBitmap(textPadding * 2 + textBounds.width(), MUTE_BACK_HEIGHT, Bitmap.Config.ARGB_8888);
                Canvas muteShapeCanvas = new Canvas(shapeBitmap);
                muteShapeCanvas.drawRoundRect(muteTipBg, MUTE_BACK_HEIGHT / 2, MUTE_BACK_HEIGHT / 2, muteTipBgPaint);

                int msgBaseLine = (int) (muteTipBg.top + muteTipBg.height()/2 - fontMetrics.top - (fontMetrics.bottom -
                        fontMetrics.top)/2);
                muteShapeCanvas.drawText(muteTip, textPadding, msgBaseLine, namePaint);
                namePaint.setTextSize(AndroidUtil.sp2px(BaseApp.getAppContext(), 14));

                Bitmap muteBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.mute_icon);

                // Stacks from the button upward: a 6dp gap, then the mute icon, then the tip pill
                // above the icon.
                int top = (int) (muteButtonBounds.top - AndroidUtil.dip2px(BaseApp.getAppContext(), 6) - muteBitmap.getHeight()) - MUTE_BACK_HEIGHT;

                int left = (getWidth() - (int) muteTipBg.width()) / 2;
                RectF shapeRect = new RectF(left, top,
                        left + (int) muteTipBg.width(),
                        top + MUTE_BACK_HEIGHT);
                canvas.drawBitmap(shapeBitmap, null, shapeRect, null);

                // The icon is centered horizontally and starts at the pill's bottom edge, so it
                // ends 6dp above the button.
                int imageLeft = (getWidth() - muteBitmap.getWidth()) / 2;
                canvas.drawBitmap(muteBitmap, null, new RectF(imageLeft, (int) shapeRect.bottom, imageLeft + muteBitmap.getWidth(), (int) shapeRect.bottom + muteBitmap.getHeight()), null);


            }
        } catch (NullPointerException e) {
            // Logs and drops the frame; whatever was already drawn to the canvas stays.
            AppLogger.logVerboseThrowable(TAG, "音频数据异常", e);
        }
    }

    private static final String TAG = "WaveSurfaceView";

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN and ACTION_UP are handled here; other actions fall through to View's
        // default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The bounds test is strict, so a touch exactly on an edge counts as outside.
                // Returning false for a press outside the button lets the rest of that gesture go
                // elsewhere.
                if (muteButtonBounds != null && event.getX() > muteButtonBounds.left && event.getX() < muteButtonBounds.right && event.getY() > muteButtonBounds.top
                        && event.getY() < muteButtonBounds.bottom) {
                    pressedOnMuteButton = true;
                } else {
                    pressedOnMuteButton = false;
                }
                return pressedOnMuteButton;
            case MotionEvent.ACTION_UP:
                if (muteButtonBounds != null && event.getX() > muteButtonBounds.left && event.getX() < muteButtonBounds.right && event.getY() > muteButtonBounds.top
                        && event.getY() < muteButtonBounds.bottom) {

                }
                // ACTION_UP is always reported as consumed, wherever it lands.
                return true;
        }
        return super.onTouchEvent(event);
    }


    /**
     * Only stores the list and logs its contents; nothing is redrawn until invalidate runs.
     */
    public void setBuf1(CopyOnWriteArrayList<Short> buf1) {
        inBuf1 = buf1;

        AppLogger.logVerbose("WaveNewNomalView", "setBuf1:" + buf1);
    }

    public void setBuf2(CopyOnWriteArrayList<Short> buf2) {
        inBuf2 = buf2;
        AppLogger.logVerbose("WaveNewNomalView", "setBuf2:" + buf2);
    }

    public void init() {
        initPaints();
    }

    public List<Short> getInBuf1() {
        return inBuf1;
    }


    /**
     * Matches the slot count onDraw uses for right alignment, e.g. (1080 - 0) / 6 / 2.0 = 90; for
     * odd widths onDraw halves with integer division first, so the two can differ slightly.
     */
    public int getMaxDateSize() {

        return (int) ((getWidth() - sideMargin) / barSpacing / 2.0f);
    }

    public long getTimeNow() {
        return timeNow;
    }


    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
    }

    public void setMineName(String mineName) {
        this.mineName = mineName;
    }

    public void setTimeNow(long timeNow) {
        this.timeNow = timeNow;
    }

    public void setPacketLoss(boolean packetLoss) {
        this.packetLoss = packetLoss;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setMuteTip(String muteTip) {
        this.muteTip = muteTip;
    }

    /**
     * Lets any thread request a redraw by sending what == 1; the invalidate then runs on the main
     * looper.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {

            if (message.what == 1) {
                invalidate();
            }
            // Returning false also passes the message to Handler.handleMessage, which does nothing
            // by default.
            return false;
        }
    });

    static {
        // Converted once at class load, so density changes after that are not reflected in these
        // margins.
        MARGIN_15DIP = AndroidUtil.dip2px(BaseApp.getAppContext(), 15);
        MARGIN_9DIP = AndroidUtil.dip2px(BaseApp.getAppContext(), 9);
        MARGIN_16DIP = AndroidUtil.dip2px(BaseApp.getAppContext(), 16);
    }

    public void setMuteButtonClickListener(MuteButtonClickListener listener) {


    }

    public interface MuteButtonClickListener {
    }

    public List<Object> pendingItems = new ArrayList<>();

}
