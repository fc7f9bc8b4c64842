/*
 * LinearLayout base for the update steps; it holds the callbacks that the owner sets and the step
 * views run from their buttons.
 */
package tws.iflytek.ui.update.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class UpdateBaseLayout extends LinearLayout {
    /**
     * Null until setOnNext; subclasses check for null before running it, and the error callback is
     * treated the same way.
     */
    public Runnable onNextRunnable;

    public Runnable getOnError() {
        return onErrorRunnable;
    }

    public Runnable getOnNext() {
        return onNextRunnable;
    }

    public void setOnError(Runnable onErrorRunnable) {
        this.onErrorRunnable = onErrorRunnable;
    }

    public void setOnNext(Runnable onNextRunnable) {
        this.onNextRunnable = onNextRunnable;
    }

    public Runnable onErrorRunnable;
    public Runnable backRunnable;
    public UpdateBaseLayout(Context context) {
        super(context);
    }

    public UpdateBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpdateBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UpdateBaseLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
