/*
 * Text view that shows only the newest lines of growing text and scrolls up by one line when a new
 * line appears. setContentText stores the text and, unless an animation is running, posts message
 * 0 to scrollHandler, which runs scrollTask on a new thread. scrollTask wraps the text by measured
 * width with getTextList, keeps the tail of at most maxLines plus one lines, and posts setText and
 * either a scroll animation or a direct scroll offset back to the UI thread. The animation's end
 * restarts the task, and onLayout restarts it when a resize changes the wrapped line count.
 */
package tws.iflytek.headset.captions.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import log.AppLogger;
/**
 * 自动滚屏实现
 */
public class AutoScrollTextLinesView extends AppCompatTextView {

    /**
     * Created on the first animateScroll call and reused, so its end offset stays the value from
     * that first call.
     */
    public ValueAnimator scrollAnimator;
    /**
     * True from the start of an animation until the next scrollTask run; while true,
     * setContentText only stores text and onLayout does not restart.
     */
    public boolean isScrolling;
    public CharSequence contentText;
    /**
     * Wrapped lines from the last split; onLayout compares its size with a fresh split to detect a
     * changed line count.
     */
    public List<String> lines = new ArrayList<>();
    /**
     * First line index of the window last shown; -1 means none yet, and a startIndex above it
     * means new lines arrived, so the next run animates.
     */
    public int scrollLineIndex = -1;

    public AutoScrollTextLinesView(Context context) {
        super(context);
    }


    public Runnable scrollTask = new Runnable() {

        @Override
        public synchronized void run() {
            // Cleared first so text arriving during this run can schedule the next run.
            isScrolling = false;

            // Local snapshot, because setContentText may replace the field from another thread
            // while this runs.
            CharSequence content = contentText;
            lines = getTextList(content.toString());
            Log.d("AutoScrollTextLinesView", "evaluateOffSetScroll 0:" + lines.size() + "," + getMaxLines());
            // Text that fits within maxLines is shown whole with no scrolling.
            if (lines.size() <= getMaxLines()) {
                post(() -> setText(contentText));
                Log.d("AutoScrollTextLinesView", "evaluateOffSetScroll 1:" + getText());
                return;
            }

            int startIndex = 0;
            if (lines.size() - 1 > getMaxLines()) {
                startIndex = lines.size() - 1 - getMaxLines();
            }
            String currentText = "";
            for (int line = startIndex; line < lines.size(); line++) {
                currentText += lines.get(line);
            }
            // 首次或出现新的行时才触发滚动动画
            if (scrollLineIndex == -1 || scrollLineIndex < startIndex) {


                // The shown text runs from startSub to one character before the end. Example:
                // content length 50 and kept text length 20 give startSub 29, showing characters
                // 29 to 48.
                int startSub = content.length() - currentText.length() - 1;
                // When startSub is zero or negative the full text is shown instead.
                if (startSub > 0 && content.toString().length() > 0) {
                    post(() -> {
                        try {
                            setText(content.subSequence(startSub, content.length() - 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });

                } else {
                    post(() -> setText(contentText));
                }
                // The animation starts only when the line height in pixels exceeds the maxLines
                // value; it scrolls from 0 down by one line height plus 2 pixels.
                if (getLineHeight() > getMaxLines()) {
                    post(() -> animateScroll(getLineHeight() + 2));
                }
                // Recording startIndex sends later runs with the same window to the else branch,
                // which sets the offset without animating.
                scrollLineIndex = startIndex;

            } else {
                // Same window as before: the text is refreshed and the scroll offset is set
                // directly, so the extra top line stays hidden without another animation.
                int startSub = content.length() - currentText.length() - 1;
                if (startSub > 0 && content.toString().length() > 0) {
                    post(() -> {
                        try {
                            setText(content.subSequence(startSub, content.length() - 1));
                            setScrollY(getLineHeight() + 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });

                } else {
                    post(() -> setText(contentText));
                }
            }
            Log.d("AutoScrollTextLinesView", "evaluateOffSetScroll 2:" + scrollLineIndex + "," + startIndex + "," + lines.size() + "," + getText());

        }
    };


    /**
     * Dropping a queued message before sending merges rapid calls into one run.
     */
    public final synchronized void restartScroll() {
        scrollHandler.removeMessages(0);
        scrollHandler.sendEmptyMessage(0);
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * view; each message 0 starts a thread, and the synchronized run method makes those runs take
     * turns.
     */
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                new Thread(scrollTask).start();
            }
        }
    };

    /**
     * Precondition: setContentText must have been called first, since contentText starts null.
     */
    public String getContentText() {
        return contentText.toString();
    }


    public AutoScrollTextLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        AppLogger.debug("AutoScrollTextLinesView", "onLayout:");
        // A resize changes the wrap width, so the text is split again; only a changed line count
        // above maxLines resets scrollLineIndex to -1 and restarts with a fresh animation.
        if (contentText != null) {
            int currentLine = lines.size();
            List<String> mCurrentText = getTextList(contentText.toString());
            AppLogger.debug("AutoScrollTextLinesView", "onLayout mCurrentText :" + mCurrentText.size() + "，tempLine：" + currentLine + "，" + getMaxLines());
            if (currentLine != mCurrentText.size() && mCurrentText.size() > getMaxLines()) {
                lines = mCurrentText;

                AppLogger.debug("AutoScrollTextLinesView", "onLayout mCurrentText 2:" + lines.size() + "，tempLine：" + currentLine);
                scrollLineIndex = -1;

                if (!isScrolling) {
                    restartScroll();
                }
            }


        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppLogger.debug("AutoScrollTextLinesView", "onMeasure:");

    }

    /**
     * 设置文字内容
     */
    public synchronized void setContentText(CharSequence text) {
        // While an animation runs, the new text is only stored; the animation's end restarts the
        // task and picks it up.
        this.contentText = text;
        if (isScrolling){
            return;
        }
        restartScroll();
    }


    /**
     * offSet takes effect only when the animator is first created; later calls replay the same
     * range.
     */
    public final void animateScroll(int offSet) {
        isScrolling = true;
        if (scrollAnimator == null) {
            scrollAnimator = ValueAnimator.ofInt(0, offSet);
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                    Integer value = (Integer) valueAnimator.getAnimatedValue();
                    Log.d("AutoScrollTextLinesView", "onAnimationUpdate:" + value);
                    setScrollY(value);
                }
            });
            scrollAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animator) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animator) {
                    // Chaining back to restartScroll lays out any text that arrived during the
                    // animation once it ends.
                    restartScroll();
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animator) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animator) {

                }
            });
            scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            scrollAnimator.setDuration(1000);
        }

        scrollAnimator.start();

    }


    /**
     * 按控件宽度把文字拆分成行
     */
    public final List<String> getTextList(String text) {
        AppLogger.debug("AutoScrollTextLinesView", "getTextList:" + getMeasuredWidth() + "," + getWidth());
        List<String> lines = new ArrayList<>();
        // Width of the current line in pixels, summed per character with the view's paint.
        float textLayoutWidth = 0;

        if (TextUtils.isEmpty(text)) {
            return lines;
        }
        StringBuilder lineText = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // A character is appended while the width so far is below the view width, so a line
            // can overrun by one character, which is then moved to the next line. Example: view
            // width 100 and 30-pixel characters a to e: a, b, c and d are appended (width 120); at
            // e the line "abc" is emitted, "d" is kept with width 30, and e is processed again.
            if (textLayoutWidth < getMeasuredWidth()) {
                lineText.append(text.charAt(i));
                textLayoutWidth += getPaint().measureText(text.substring(i, i + 1));
                // The last partial line is added only when the final character is appended;
                // otherwise it would be lost.
                if (i == text.length() - 1) {
                    lines.add(lineText.toString());
                }
            } else {
                // Before measurement the width is 0, so no character is appended and an empty list
                // is returned.
                if (lineText.toString().length() > 0) {
                    lines.add(lineText.toString().substring(0, lineText.toString().length() - 1));
                    lineText.delete(0, lineText.length() - 1);
                    textLayoutWidth = getPaint().measureText(text.substring(i - 1, i));
                    // Stepping back makes the loop revisit the current character on the new line.
                    i--;
                }
            }
        }
        return lines;
    }
}
