/*
 * Feeds every touch event a RecyclerView routes to this listener into one gesture detector. The
 * detector's down and scroll callbacks are relayed to an ItemTouchCallback, and finger lifts are
 * reported to it directly. The intercept and touch paths share this handling, so the detector sees
 * the whole gesture either way.
 */
package tws.iflytek.ui.releax;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import log.AppLogger;

public class RelaxItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {

    public GestureDetectorCompat gestureDetector;
    public ItemTouchCallback callback;

    public interface ItemTouchCallback {
        boolean onTouchUp(MotionEvent event);

        boolean onDown(MotionEvent event);

        boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
    }

    /**
     * The callback may be null. The detector's handlers then fall back to SimpleOnGestureListener,
     * whose onDown and onScroll return false.
     */
    public RelaxItemTouchListener(final RecyclerView recyclerView, ItemTouchCallback callback) {
        this.callback = callback;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                AppLogger.logVerbose("RelaxActvityItemClickListener", "onDown    ");
                if (RelaxItemTouchListener.this.callback != null) {
                    return RelaxItemTouchListener.this.callback.onDown(e);
                }
                return super.onDown(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                AppLogger.logVerbose("RelaxActvityItemClickListener", "onScroll    distanceX:" + distanceX + "  distanceY:" + distanceY);
                if (RelaxItemTouchListener.this.callback != null) {
                    return RelaxItemTouchListener.this.callback.onScroll(e1, e2, distanceX, distanceY);
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

        });

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The lift is reported before the detector sees it. Its return value is ignored, so the
        // callback cannot stop the detector from processing the up event.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            if (callback != null) {
                callback.onTouchUp(e);
            }
        }
        // Returning true here, for example from the callback's onDown, makes RecyclerView hand the
        // rest of the gesture to onTouchEvent instead of to its children.
        return gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        onInterceptTouchEvent(rv, e);
    }
}
