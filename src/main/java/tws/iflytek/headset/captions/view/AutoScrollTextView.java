/*
 * Shows a growing block of text inside a nested scroll view and keeps the newest lines in sight by
 * scrolling down when the line count rises. Text changes in the inner text view report back here,
 * and a rise in lines posts one coalesced scroll task on the main looper. That task finds the
 * offset of the last maxLines lines and jumps or animates to it. Text set before the first usable
 * layout, or while an animation runs, is held as pending and applied once layout is ready or the
 * animation stops. Attaching to a window resets the layout and first-scroll flags.
 */
package tws.iflytek.headset.captions.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import log.AppLogger;

public class AutoScrollTextView extends NestedScrollView {
    public TextView textView;
    public Handler handler;
    public ValueAnimator scrollAnimator;

    /**
     * Number of trailing lines kept visible; once the text has more lines, the view scrolls so
     * that the top of line (lineCount - maxLines) sits at the top edge.
     */
    public int maxLines = 5;

    public final boolean autoScrollEnabled = true;
    public boolean isScrolling = false; // 标记是否正在滚动
    /**
     * Set by the global layout listener once this view's height and the text view's width are both
     * positive; until then text is held in pendingText and line changes are ignored.
     */
    public boolean isLayoutReady = false; // 布局是否就绪
    /**
     * Each deferred call overwrites this, so only the most recent deferred text survives.
     */
    public CharSequence pendingText; // 等待设置的文本
    /**
     * Direction from the last setContentTextWithDirection call, applied to the text view whenever
     * text is actually set, including deferred text.
     */
    public int textDirection;

    // 保存上次的行数
    public int lastLineCount = 0;

    // 是否是第一次滚动
    public boolean isFirstTime = true;

    // 滚动任务
    public final Runnable scrollRunnable = () -> scrollToShowLastLines();

    public AutoScrollTextView(Context context) {
        this(context, null);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Main-looper handler, so the scroll task and deferred text run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        setupTouchListener();
        // The text view must exist before the layout listener runs, because that listener reads
        // its width.
        createTextView();
        setupLayoutListener();
    }

    /**
     * 创建TextView
     */
    public final void createTextView() {
        textView = new AppCompatTextView(getContext()) {
            // Every text change, including those made through setContentTextInternal, is checked
            // here for a rise in line count.
            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                super.onTextChanged(text, start, lengthBefore, lengthAfter);
                onTextLinesChanged();
            }

            // Both setTextSize overloads report back, so the view re-scrolls to the bottom after
            // the new size is laid out.
            @Override
            public void setTextSize(float size) {
                super.setTextSize(size);
                AutoScrollTextView.this.onTextSizeChanged();
            }

            @Override
            public void setTextSize(int unit, float size) {
                super.setTextSize(unit, size);
                AutoScrollTextView.this.onTextSizeChanged();
            }
        };

        // Full width with wrap-content height lets the text grow taller than the scroll view,
        // which is what gives it something to scroll.
        LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textView.setLayoutParams(params);
        // The int argument widens to the float overload above, so this call already posts a scroll
        // to the bottom during construction.
        textView.setTextSize(14);
        textView.setLineSpacing(4, 1);
        textView.setTextColor(Color.WHITE);

        addView(textView);
    }

    /**
     * 设置布局监听器，确保布局就绪
     */
    public final void setupLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays registered, but the flag lets the ready branch run only once
                // per attach; onAttachedToWindow clears the flag, so a reattached view waits for a
                // fresh layout.
                if (!isLayoutReady && getHeight() > 0 && textView.getWidth() > 0) {
                    isLayoutReady = true;
                    AppLogger.logDebug("AdvancedScrollTextView", "Layout ready: " + getHeight() + "x" + textView.getWidth());

                    // 如果有等待设置的文本，现在可以设置了
                    if (pendingText != null) {
                        // Deferred text is applied directly here and bypasses the isScrolling
                        // check in setContentTextWithDirection.
                        applyContentText(pendingText);
                        pendingText = null;
                    }
                }
            }
        });
    }

    /**
     * Returns the larger of the first line's bounds height and the text view's line height,
     * falling back to the line height alone when there are no lines yet.
     */
    public int getLineHeightOwn() {
        // 取首行边界高度与行高中的较大值
        if (textView.getLineCount() > 0) {
            Rect bounds = new Rect();
            textView.getLineBounds(0, bounds);
            return Math.max(bounds.height(), textView.getLineHeight());
        }
        return textView.getLineHeight();
    }

    public final void onTextLinesChanged() {
        if (!isLayoutReady) return;

        // 检查行数是否增加
        int currentLineCount = textView.getLineCount();
        // Only a change in count is acted on; edits that keep the same number of lines do not
        // scroll.
        if (currentLineCount != lastLineCount) {
            AppLogger.logDebug("AdvancedScrollTextView", "Text changed: lines " + lastLineCount + " -> " + currentLineCount);

            // 判断是新增（下方新增）还是旧的移除
            boolean linesIncreased = currentLineCount > lastLineCount;

            // The count is stored even when lines decrease, so a later rise is measured from the
            // shorter text: going from 7 to 3 lines records 3 without scrolling, and then 3 to 6
            // scrolls.
            lastLineCount = currentLineCount;

            // 只有当行数增加时才触发滚动
            if (linesIncreased) {
                scheduleAutoScroll();
            }
        }
    }

    public final void onTextSizeChanged() {
        AppLogger.logDebug("AdvancedScrollTextView", "onTextSizeChanged: text size changed");

        // 延迟到布局完成后再执行滚动
        textView.post(() -> {
            postScrollToBottom();
        });
    }

    private void postScrollToBottom() {
        post(() -> {
            scrollToBottom();
        });
    }

    private void scrollToBottom() {
        TextView textView = this.textView;
        // The maximum offset is text height minus viewport height; with text 300 px tall in a 200
        // px view this scrolls to 100, and a zero or negative result means the text fits.
        int scrollY = textView.getHeight() - getHeight();
        if (scrollY > 0) {
            scrollTo(0, scrollY);
            AppLogger.logDebug("AdvancedScrollTextView",
                    "onTextSizeChanged: scrolled to bottom, maxScrollY=" + scrollY);
        } else {
            // 如果文本高度小于视图高度，滚动到顶部
            scrollTo(0, 0);
            AppLogger.logDebug("AdvancedScrollTextView",
                    "onTextSizeChanged: content fits, scroll to top");
        }
    }

    /**
     * Removing before posting coalesces a burst of line, size or maxLines changes into a single
     * scroll run.
     */
    public final void scheduleAutoScroll() {
        // 取消之前的任务
        handler.removeCallbacks(scrollRunnable);
        // 发布新任务
        handler.post(scrollRunnable);
    }

    public final void scrollToShowLastLines() {

        int lineCount = textView.getLineCount();

        // 少于等于最大行数，不需要滚动
        if (lineCount <= maxLines) {
            // When the text fits, any leftover offset from longer earlier text is reset to the
            // top.
            if (getScrollY() != 0) {
                scrollTo(0, 0);
            }
            return;
        }

        // 计算要显示最后N行所需的滚动位置
        int targetScrollY = 0;
        int targetLine = Math.max(0, lineCount - maxLines);

        if (targetLine > 0 && textView.getLayout() != null) {
            targetScrollY = textView.getLayout().getLineTop(targetLine);
        }

        // Scrolling only moves down; if the target is at or above the current offset, nothing
        // happens.
        int currentScrollY = getScrollY();

        // 如果需要向下滚动显示更多内容
        if (targetScrollY > currentScrollY) {
            AppLogger.logDebug("AdvancedScrollTextView","Scrolling down from " + currentScrollY + " to " + targetScrollY + ", lines: " + lineCount + ", isFirstTime: " + isFirstTime);

            // The first scroll after attaching jumps so existing text appears at once; later ones
            // animate, and while an animation is marked running the view jumps instead of starting
            // a second one.
            if (isFirstTime) {
                // 第一次滚动，直接跳到目标位置
                scrollTo(0, targetScrollY);
                isFirstTime = false;
                AppLogger.logDebug("AdvancedScrollTextView","First time scroll: immediately scrolled to " + targetScrollY);
            } else if (!isScrolling) {
                animateScrollTo(targetScrollY);
            } else {
                scrollTo(0, targetScrollY);
            }

        }
    }

    public final void animateScrollTo(int targetY) {
        // Canceling a running animator fires its cancel listener, which clears isScrolling,
        // releases pending text and schedules another scroll pass.
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }

        int startY = getScrollY();
        if (startY == targetY) return;

        // While this is true, setContentTextWithDirection defers new text (after the first
        // scroll).
        isScrolling = true;

        scrollAnimator = ValueAnimator.ofInt(startY, targetY);
        scrollAnimator.setDuration(1000);
        scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scrollAnimator.addUpdateListener(this::applyAnimatedScroll);

        // Both ending paths do the same work: clear the flag, apply any text deferred during the
        // animation, and re-run the scroll check so that lines added meanwhile are revealed.
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                isScrolling = false;
                dispatchPendingText();
                scheduleAutoScroll();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isScrolling = false;
                dispatchPendingText();
                scheduleAutoScroll();
            }
        });

        scrollAnimator.start();
    }

    private void applyAnimatedScroll(ValueAnimator animation) {
        // The animated values are boxed ints because the animator was built with
        // ValueAnimator.ofInt.
        scrollTo(0, (Integer) animation.getAnimatedValue());
    }

    public synchronized void setContentText(CharSequence text) {
        // This form always uses left-to-right text direction.
        setContentTextWithDirection(text, TEXT_DIRECTION_LTR);
    }

    public final void dispatchPendingText() {
        // Clearing the field before posting keeps a later dispatch from applying the same text
        // again; the captured local carries it into the posted task.
        final CharSequence pending = pendingText;
        if (pending != null) {
            pendingText = null;
            handler.post(() -> applyContentText(pending));
        }
    }

    private void applyContentText(CharSequence text) {
        setContentTextInternal(text);
    }

    private void setContentTextInternal(CharSequence text) {
        textView.setTextDirection(textDirection);
        // Null and empty input both become an empty string, and the direction is set first so it
        // applies to the new text.
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
        } else {
            textView.setText(text);
        }
    }

    public synchronized void setContentTextWithDirection(CharSequence text, int direction) {
        AppLogger.logDebug("AdvancedScrollTextView", "setContentText: " + (text != null ? text.length() : 0) + " chars, isScrolling: " + isScrolling + ", isFirstTime: " + isFirstTime + " direction: " + direction);
        // The direction is saved before any deferral, so pending text is later shown with it.
        this.textDirection = direction;
        if (!isLayoutReady) {
            // 布局未就绪，保存等待
            pendingText = text;
            return;
        }

        // 如果正在滚动，保存等待
        if (isScrolling && !isFirstTime) {
            // Text is not deferred while isFirstTime is still true, even if an animation is marked
            // running.
            pendingText = text;
            return;
        }

        setContentTextInternal(text);
    }

    public void setMaxLines(int lines) {
        // Re-scrolls only on a real change, and the new limit takes effect through the same queued
        // scroll pass.
        if (maxLines != lines) {
            maxLines = lines;
            scheduleAutoScroll();
        }
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setTextSize(float size) {
        // The text view's overridden setTextSize also posts a scroll to the bottom, so both that
        // and the last-lines scroll run.
        textView.setTextSize(size);
        scheduleAutoScroll();
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public TextView getTextView() {
        return textView;
    }

    public void stopScrolling() {
        // The cancel fires the listener's posts first; clearing the handler queue afterwards
        // removes those along with any queued scroll task, and pendingText is dropped last.
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        pendingText = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 重置布局状态
        isLayoutReady = false;
        // Resetting this makes the first scroll after reattaching jump rather than animate;
        // lastLineCount is kept.
        isFirstTime = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching cancels the animation and drops the handler's queued work and the deferred
        // text.
        stopScrolling();
    }

    /**
     * 重写performClick方法，记录点击日志
     */
    @Override
    public boolean performClick() {
        AppLogger.logDebug("AdvancedScrollTextView", "performClick called, id: " + getId());
        return super.performClick();
    }

    /**
     * 设置触摸监听
     */
    public final void setupTouchListener() {
        // 禁用滚动条（我们使用自己的滚动逻辑）
        setVerticalScrollBarEnabled(false);

        // 设置滚动模式为禁止过度滚动
        setOverScrollMode(OVER_SCROLL_NEVER);

        // 设置适配内容大小
        setFillViewport(true);

        // 添加这些设置确保点击事件被正确处理
        setClickable(true);
        setFocusable(true);

        // When this listener returns true, the scroll view's own touch handling is skipped for
        // that event.
        setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state, reset on each down event.
            private float downY = 0;
            private float downX = 0;
            private boolean isClickCandidate = true;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        downX = event.getX();
                        isClickCandidate = true;
                        return false; // 返回false，让事件继续传递

                    case MotionEvent.ACTION_MOVE:
                        float deltaY = Math.abs(event.getY() - downY);
                        float deltaX = Math.abs(event.getX() - downX);

                        // 如果移动距离超过阈值，不再是点击候选
                        if (deltaY > 10 || deltaX > 10) {
                            // A move of more than 10 px on either axis ends the click and is
                            // consumed, so past that threshold the scroll view never receives the
                            // move and cannot be dragged by hand.
                            isClickCandidate = false;
                            return true;
                        }
                        return false;

                    case MotionEvent.ACTION_UP:
                        // Consuming the up event after a click keeps the scroll view from also
                        // handling it.
                        if (isClickCandidate) {
                            AppLogger.logDebug("AdvancedScrollTextView", "ACTION_UP: triggering click event");
                            AutoScrollTextView.this.performClick(); // 触发点击事件
                        } else {
                            AppLogger.logDebug("AdvancedScrollTextView", "ACTION_UP: not a click, ignoring");
                        }

                        // 点击时消费事件，否则继续传递
                        return isClickCandidate;

                    case MotionEvent.ACTION_CANCEL:
                        // A canceled gesture can no longer become a click.
                        isClickCandidate = false;
                        return false;
                }
                return false; // 默认返回false，让事件继续传递
            }
        });
    }
}
