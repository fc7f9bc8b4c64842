/*
 * Keeps one overlay window for the ball and, only while a drag is under way, a second window for
 * the close target. The ball's window params are made once and changed in place, so show, the drag
 * and the snap all move the same window through updateViewLayout. topOffset serves both windows:
 * it is the lowest y the ball may take and the close target's distance from the screen bottom. A
 * drag ends with onFloatingViewUpdated carrying the final position, followed by
 * onFinishFloatingView only when the ball ends on the target.
 */
package tws.iflytek.headset.captions.floatingview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A floating ball in an overlay window. It can be dragged; a tap goes to the content view's own
 * click listener. While dragging, a close target shows at the bottom of the screen, and a ball
 * dropped on it finishes through the callback. In mode 1 a released ball snaps to the nearer side.
 */
public class FloatingView {

    /** Where the ball first shows, and the space around its content. */
    public static class Params {
        /**
         * x and y place the window's top-left corner, measured from the screen's top-left; show
         * raises a y that is below the top offset.
         */
        public int x;
        public int y;
        /**
         * Applied on all four sides of the ball layout, so the ball width and centre used by the
         * close test and the snap include it.
         */
        public int padding;
    }

    private final WindowManager windowManager;
    private final FloatingViewCallback callback;
    private final FrameLayout ballLayout;
    private final ImageView closeView;
    /**
     * Made once, then changed in place by show, the drag and the snap before it is handed back to
     * the window manager.
     */
    private final WindowManager.LayoutParams ballParams;
    private int topOffset;
    /**
     * Only the value 1 is acted on: it makes a released ball snap to a side.
     */
    private int mode;
    /**
     * Keeps the close view from being added or removed twice; isOverClose also checks it, so a
     * target that is not on screen never counts as hit.
     */
    private boolean closeShown;

    public FloatingView(Context context, FloatingViewCallback callback) {
        this.callback = callback;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        ballLayout = new FrameLayout(context);
        closeView = new ImageView(context);
        ballParams = createParams(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's status bar dimension by name; an id of 0 means none was found,
        // and the height is then 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public void setCloseIcon(int resId) {
        closeView.setImageResource(resId);
    }

    public void setBackgroundRes(int resId) {
        ballLayout.setBackgroundResource(resId);
    }

    public void setTopOffset(int offset) {
        topOffset = offset;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void show(View content, Params params) {
        ballLayout.setPadding(params.padding, params.padding, params.padding, params.padding);
        ballLayout.addView(content);
        ballParams.x = params.x;
        // Example: y 20 with a top offset of 80 shows the ball at 80.
        ballParams.y = Math.max(params.y, topOffset);
        // The listener sits on the content, so touches on the padding around it are not handled
        // here.
        content.setOnTouchListener(new DragListener());
        windowManager.addView(ballLayout, ballParams);
    }

    public void dismiss() {
        hideClose();
        // Removed only while attached, so dismiss can run twice or before show.
        if (ballLayout.getParent() != null) {
            windowManager.removeViewImmediate(ballLayout);
        }
        // Detaching the content lets a later show add it to the layout again.
        ballLayout.removeAllViews();
    }

    private static WindowManager.LayoutParams createParams(int size) {
        // From Android 8 on, overlays use the application overlay type; the window takes no focus,
        // so keys stay with the app below, and no-limits lets the ball move partly off screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        return params;
    }

    private void showClose() {
        if (closeShown) {
            return;
        }
        WindowManager.LayoutParams params = createParams(WindowManager.LayoutParams.WRAP_CONTENT);
        // With bottom gravity, y counts up from the screen's bottom edge, so the target sits
        // topOffset pixels above it.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.y = topOffset;
        windowManager.addView(closeView, params);
        closeShown = true;
    }

    private void hideClose() {
        if (closeShown) {
            windowManager.removeViewImmediate(closeView);
            closeShown = false;
        }
    }

    /** True when the ball's centre lies over the close target. */
    private boolean isOverClose() {
        int[] ball = new int[2];
        int[] close = new int[2];
        ballLayout.getLocationOnScreen(ball);
        closeView.getLocationOnScreen(close);
        int cx = ball[0] + ballLayout.getWidth() / 2;
        int cy = ball[1] + ballLayout.getHeight() / 2;
        // Example: a ball at (100,1500) of size 60 has its centre at (130,1530); a target at
        // (500,1600) of size 80 spans x 500 to 580, so this drop misses it.
        return closeShown && cx >= close[0] && cx <= close[0] + closeView.getWidth()
                && cy >= close[1] && cy <= close[1] + closeView.getHeight();
    }

    private class DragListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are screen-based, so they stay valid while the window under
                    // the finger moves; the window's start position is kept so the deltas can be
                    // added to it.
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = ballParams.x;
                    startY = ballParams.y;
                    dragging = false;
                    // Consuming the down event makes the later move and up events come here.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    // Below the touch slop a move still counts as a tap; once past it, dragging
                    // stays true, so later small moves still move the ball.
                    if (!dragging && Math.abs(dx) < slop && Math.abs(dy) < slop) {
                        return true;
                    }
                    dragging = true;
                    showClose();
                    // Example: window at (0,200), down at raw (30,230), move to raw (130,180): dx
                    // is 100 and dy is -50, so the window goes to (100,150), or to topOffset if
                    // that is lower on screen.
                    ballParams.x = startX + (int) dx;
                    ballParams.y = Math.max(topOffset, startY + (int) dy);
                    windowManager.updateViewLayout(ballLayout, ballParams);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!dragging) {
                        // A cancel without a drag performs no click.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.performClick();
                        }
                        return true;
                    }
                    // Read before hideClose, which clears closeShown and would make the test fail.
                    boolean finishing = isOverClose();
                    hideClose();
                    if (!finishing && mode == 1) {
                        int width = v.getResources().getDisplayMetrics().widthPixels;
                        // Example: on a screen 1080 wide, a ball 120 wide at x 500 has its centre
                        // at 560, which is not left of 540, so x becomes 960.
                        ballParams.x = ballParams.x + ballLayout.getWidth() / 2 < width / 2
                                ? 0 : width - ballLayout.getWidth();
                        windowManager.updateViewLayout(ballLayout, ballParams);
                    }
                    // Gets the position after any snap; the finish call follows only for a drop on
                    // the target.
                    callback.onFloatingViewUpdated(finishing, ballParams.x, ballParams.y);
                    if (finishing) {
                        callback.onFinishFloatingView();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
