package app.dialog2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    //获取窗口左上角坐标
    // Coordinates of the top-left corner of the window
    public final int left;
    public final int top;

    public final int touchSlop;

    // Android 28 的手机不需要这个
    // For devices running Android 28 (API level 28) or higher, this value is not used
    public OutsideTouchListener(Dialog dialog, Rect windowFrame) {
        this.dialog = dialog;
        left = windowFrame.left;
        top = windowFrame.top;
        // Read once, and used only to push rewritten events past the slop on releases before P.
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //获取dialog内容区
        // Get the area of the dialog's content view
        View decorView = v.findViewById(android.R.id.content);

        //窗口的当前位置 = 窗口左上角位置 + 内容区相对位置偏移
        // Calculate the actual coordinates of the content view relative to the window
        int currentLeft = left + decorView.getLeft();
        int currentRight = currentLeft + decorView.getWidth();
        int currentTop = top + decorView.getTop();
        int currentBottom = currentTop + decorView.getHeight();

        RectF rectF = new RectF(currentLeft, currentTop, currentRight, currentBottom);
        if (rectF.contains(event.getX(), event.getY())) {
            //内部区域的点击事件（不触发 dialog 的 outside touches）
            // Touch event inside the dialog content (does not trigger dialog's outside touches)
            return false;
        }

        // Works on a copy so the incoming event is left untouched.
        MotionEvent actioned = MotionEvent.obtain(event);
        //模拟点击到dialog外部区域（dialog 作为透传，将事件传到下层应用程序）
        // Simulate touch event outside the dialog content
        // (dialog is transparent and allows the event to pass to the underlying application)
        if (event.getAction() == MotionEvent.ACTION_UP) {
            actioned.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        //android 9.0之前，outside touch 会检查点陈是否在slop 区域，如果在就不响应
        // Before Android 9.0, checks if touch is within the specified area, and if so ignores it
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P){
            // This overrides the ACTION_OUTSIDE set above. With touchSlop 16 the point becomes
            // (-17, -17), just past the slop margin.
            actioned.setAction(MotionEvent.ACTION_DOWN);
            actioned.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        // Called for every touch that gets this far, whatever its action.
        v.performClick();
        boolean handled = dialog.onTouchEvent(actioned);
        actioned.recycle();
        return handled;
    }

}
