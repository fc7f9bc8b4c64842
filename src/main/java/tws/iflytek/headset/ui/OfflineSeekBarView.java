/*
 * Draws a rounded bar split into up to three segments: a call segment, a mic segment, and the rest
 * of the width, which shows a normal-mode label. setData stores the three lengths and requests a
 * redraw, and onDraw turns them into widths proportional to the total length. Each coloured
 * segment gets its rounded time label only when it is wider than the measured width of the
 * live-record string plus 8 dp.
 */
package tws.iflytek.headset.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import log.AppLogger;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

public class OfflineSeekBarView extends View {

    public Paint bgPaint;
    public Paint callPaint;
    public Paint micPaint;
    public TextPaint textPaint;
    /**
     * Inset in pixels (1 dp) kept around and between the coloured segments.
     */
    public int dividerWidth;
    public long allLength, callLength, micLength;
    public int cornerRadius;
    /**
     * Corner radius in pixels (5 dp) for the coloured segments; the background uses cornerRadius
     * (6 dp).
     */
    public int gapSize;

    public OfflineSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#2A2C33"));
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

        callPaint = new Paint();
        callPaint.setColor(Color.parseColor("#4B62C2"));
        callPaint.setStyle(Paint.Style.FILL);
        callPaint.setAntiAlias(true);

        micPaint = new Paint();
        micPaint.setStyle(Paint.Style.FILL);
        micPaint.setAntiAlias(true);
        micPaint.setColor(Color.parseColor("#C2764B"));

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(Color.parseColor("#CCFFFFFF"));
        dividerWidth = AndroidUtil.dip2px(BaseApp.getAppContext(),1);
        cornerRadius = AndroidUtil.dip2px(BaseApp.getAppContext(),6);
        gapSize = AndroidUtil.dip2px(BaseApp.getAppContext(),5);
    }

    /**
     * The ints are widened into the long fields, so the width products in onDraw are computed in
     * long arithmetic.
     */
    public void setData(int all, int call, int mic) {
        AppLogger.logVerbose(TAG,"setData；"+all+"  --  "+call + "  --  "+mic);
        this.allLength = all;
        this.callLength = call;
        this.micLength = mic;
        postInvalidate();
    }

    String TAG = "OfflineSeekBarView";

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AppLogger.logVerbose(TAG,allLength+" -- "+callLength+" -- "+micLength);
        canvas.drawARGB(0,255,255,255);
        int height = getMeasuredHeight();

        Rect textBound = new Rect();
        textPaint.setTextSize(AndroidUtil.sp2px(BaseApp.getAppContext(),10));
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();

        String liveText = AndroidUtil.getString(R.string.live_record);
        textPaint.getTextBounds(liveText,0,liveText.length(),textBound);
        int liveTextW = textBound.width()+AndroidUtil.dip2px(BaseApp.getAppContext(),8);

        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        //文字垂直居中的基线
        float y = rectF.top + rectF.height() / 2 - fontMetricsInt.top - (fontMetricsInt.bottom - fontMetricsInt.top) / 2;

        int textY = (int) y;

        canvas.drawRoundRect(rectF,cornerRadius,cornerRadius,bgPaint);

        long callW = 0;
        long micW = 0;
        RectF callRect = null;
        RectF micRect = null;
        // With a total of 0 nothing coloured is drawn and both widths stay 0, so only the normal
        // label can appear.
        if (allLength > 0) {
            // Each width is a share of the view width less the dividers, e.g. width 300, divider
            // 3, call 50, mic 50, total 100 gives (300 - 9) * 50 / 100 = 145 for each; a segment
            // whose partner is 0 reserves only two dividers.
            callW = (getMeasuredWidth() - dividerWidth* (micLength == 0 ? 2 : 3)) * callLength / allLength;
            micW = (getMeasuredWidth() - dividerWidth* (callLength == 0 ? 2 : 3)) * micLength / allLength;
            if (callW > 0) {
                float left = dividerWidth;
                float top = dividerWidth;
                float right = left + callW;
                float bottom = getMeasuredHeight() - dividerWidth;
                callRect = new RectF(left, top, right, bottom);
            }

            if (micW > 0) {
                // The mic segment follows the call segment after one divider, or starts at the
                // first divider when there is no call segment; with the numbers above the call
                // segment spans 3 to 148 and the mic segment 151 to 296.
                float left  = callRect == null ? dividerWidth : (callRect.right+dividerWidth);
                float top = dividerWidth;
                float right1 = left + micW;

                float bottom = getMeasuredHeight() - dividerWidth;
                micRect = new RectF(left, top, right1, bottom);
            }

            // Any positive length that divides down to 0 is shown as 1, e.g. callLength 60000
            // gives 60000 / 2000 / 60 = 0, shown as 1; the mic figure is also halved, so micLength
            // 240000 gives 2 / 2 = 1.
            long hour = ((callLength / 2000) / 60 == 0 && callLength>0)?1:(callLength / 2000) / 60;
            String callString = String.format(AndroidUtil.getString(R.string.offline_pop_left_input),""+hour);

            long hour2 = (((micLength / 2000) / 60) / 2 ==0 && micLength>0)?1:(((micLength / 2000) / 60) / 2);
            String micString = String.format(AndroidUtil.getString(R.string.offline_pop_right_input),""+hour2);

            if (callRect != null) {
                // The eight radii give the four corners clockwise from top-left; the call
                // segment's right corners are square when a mic segment sits next to it, and the
                // mic segment's left corners are square when a call segment precedes it.
                float[] radii = new float[]{gapSize, gapSize, micRect == null ? gapSize : 0, micRect == null ? gapSize : 0, micRect == null ? gapSize : 0, micRect == null ? gapSize : 0, gapSize, gapSize};
                Path path = new Path();
                path.addRoundRect(callRect, radii, Path.Direction.CW);
                canvas.drawPath(path, callPaint);
                if (callW>liveTextW) {
                    textPaint.setColor(Color.parseColor("#CCFFFFFF"));
                    StaticLayout staticLayout1 = StaticLayout.Builder.obtain(callString, 0, callString.length(), textPaint, (int)callW)
                            .setAlignment(Layout.Alignment.ALIGN_CENTER)
                            .build();
                    AppLogger.logVerbose(TAG,"left----"+staticLayout1.getText()+"  -  "+"W:"+staticLayout1.getWidth()+"  H:"+staticLayout1.getHeight()+"   -   "+liveTextW);
                    canvas.save();
                    // The text block is wrapped to the segment width, centred on each line, and
                    // offset down by half the spare height so it sits in the middle of the
                    // segment.
                    int offX = (int) ((callRect.height() - staticLayout1.getHeight()) / 2);
                    canvas.translate(callRect.left, callRect.top + offX);
                    staticLayout1.draw(canvas);
                    canvas.restore();
                }
            }

            if (micRect != null) {
                Path path = new Path();
                float[] radii = new float[]{callRect == null?gapSize:0, callRect == null?gapSize:0, gapSize, gapSize, gapSize, gapSize, callRect == null?gapSize:0, callRect == null?gapSize:0};
                path.addRoundRect(micRect, radii, Path.Direction.CW);
                canvas.drawPath(path, micPaint);
                if (micW>liveTextW) {
                    textPaint.setColor(Color.parseColor("#CCFFFFFF"));
                    StaticLayout staticLayout1 = StaticLayout.Builder.obtain(micString, 0, micString.length(), textPaint, (int)micW)
                            .setAlignment(Layout.Alignment.ALIGN_CENTER)
                            .build();
                    AppLogger.logVerbose(TAG,"right:    "+staticLayout1.getText()+"  -  "+"W:"+staticLayout1.getWidth()+"  H:"+staticLayout1.getHeight()+"   -   "+liveTextW);
                    canvas.save();
                    int offX = (int) ((micRect.height() - staticLayout1.getHeight()) / 2);
                    canvas.translate(micRect.left, micRect.top + offX);
                    staticLayout1.draw(canvas);
                    canvas.restore();
                }
            }
        }
        String nomalText = AndroidUtil.getString(R.string.offline_pop_nomal);
        textPaint.setColor(Color.parseColor("#66FFFFFF"));
        textPaint.getTextBounds(nomalText, 0, nomalText.length(), textBound);
        int normalTextW = textBound.width()+AndroidUtil.dip2px(BaseApp.getAppContext(),8);
        // Start of the remaining area: the first divider, the call width and its trailing divider
        // if any, then the mic width; normalX centres the label inside what is left.
        long offX = dividerWidth+callW+(callW==0?0:dividerWidth)+micW;
        long normalX = ((getMeasuredWidth() - offX) - normalTextW) / 2;
        //剩余宽度足够时才绘制文字
        if ((getMeasuredWidth() -  callW - micW - 3 * dividerWidth) > normalTextW) {
            canvas.drawText(nomalText, offX + normalX, textY, textPaint);
        }
    }
}
