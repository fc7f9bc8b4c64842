/*
 * Turns taps and long presses on clickable spans in a TextView into two kinds of callback. A press
 * over a span selects the span's text, records the press time and position, and finds which entry
 * of indexRanges holds the touched character offset. It then schedules a ClickRunnable 500 ms
 * later that calls onSpanClick with that index. A release within 500 ms runs the span's ordinary
 * onClick and cancels the pending runnable; a later release does nothing more. Moving more than 20
 * px, or a cancel, drops the pending runnable.
 */
package com.garritia.ui.view;

import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.List;

public class ClickSpanMovementMethod extends LinkMovementMethod {
    /**
     * Each entry holds an inclusive start and end character offset; the position of the first
     * entry that contains the touched offset is the index passed to onSpanClick, or -1 if none
     * does.
     */
    public List<Integer[]> indexRanges;
    public Handler handler;
    public long downTime;
    public float downX;
    public float downY;

    public ClickSpanMovementMethod(List<Integer[]> indexRanges) {
        this.indexRanges = indexRanges;
        // Bound to the main looper so the delayed long-press runnable runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates: a touch at x 120 with 20 px of left
            // padding and no scroll becomes x 100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                if (action != MotionEvent.ACTION_UP) {
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                    downTime = System.currentTimeMillis();
                    downX = event.getX();
                    downY = event.getY();

                    int index = -1;
                    for (int i = 0; i < indexRanges.size(); i++) {
                        Integer[] ints = indexRanges.get(i);
                        if (off <= ints[1] && off >= ints[0]) {
                            index = i;
                            break;
                        }
                    }
                    handler.postDelayed(new IndexedClickSpan.ClickRunnable(widget, (IndexedClickSpan) links[0], index), 500);
                    return true;
                } else {
                    long upTime = System.currentTimeMillis();
                    long diffTime = upTime - downTime;
                    // A release at exactly 500 ms still counts as a tap.
                    if (diffTime > 500) {
                        return true;
                    }
                    links[0].onClick(widget);
                    if (handler != null) {
                        // Clears every pending runnable on this instance's own handler, not only
                        // the most recent one.
                        handler.removeCallbacksAndMessages(null);
                    }
                }
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        } else if (MotionEvent.ACTION_MOVE == event.getAction()) {
            // Drift is measured from the press position in view coordinates, separately on each
            // axis.
            if ((Math.abs(downX - event.getX()) > 20) || (Math.abs(downY - event.getY()) > 20)) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        } else if (MotionEvent.ACTION_CANCEL == event.getAction()) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public static ClickSpanMovementMethod create(List<Integer[]> indexRanges) {
        return new ClickSpanMovementMethod(indexRanges);
    }
}
