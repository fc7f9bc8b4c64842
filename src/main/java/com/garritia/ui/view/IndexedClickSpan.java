/*
 * Gives ClickableSpan an index-aware onSpanClick, empty by default, plus a Runnable that stores a
 * view, span and index so that call can run later; run skips a null span.
 */
package com.garritia.ui.view;

import android.text.style.ClickableSpan;
import android.view.View;

public abstract class IndexedClickSpan extends ClickableSpan {
    public void onSpanClick(View view, int index) {
    }

    public static class ClickRunnable implements Runnable {
        public IndexedClickSpan span;
        public View view;
        public int index;

        public ClickRunnable(View v, IndexedClickSpan span, int index) {
            this.view = v;
            this.span = span;
            this.index = index;
        }

        @Override
        public void run() {
            if (this.span != null)
                this.span.onSpanClick(view, index);
        }
    }
}
