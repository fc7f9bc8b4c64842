/*
 * Keeps a view's layout height equal to the bottom edge of its window's visible display frame, so
 * the content shrinks when something such as a soft keyboard covers the lower part of the window
 * and grows back afterwards. The constructor registers a global layout listener that runs
 * adjustHeight on every layout pass. adjustHeight writes into the layout params captured at
 * construction. A separate static helper reports whether the device shows a navigation bar.
 */
package app.home2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.reflect.Method;

/**
 * 根据可见区域底部调整内容高度
 */
public class WindowHeightAdjuster {
    public View content;
    public int lastVisibleHeight;
    public ViewGroup.LayoutParams contentParams;

    public WindowHeightAdjuster(View content) {
        this.content = content;

        this.content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustHeight();
            }
        });
        // adjustHeight writes into this object, so the view must already have layout params when
        // it is attached.
        contentParams = this.content.getLayoutParams();
    }

    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // A property value of "1" forces false and "0" forces true; any other value, or a
            // reflection failure, keeps the resource flag.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    public final int getVisibleBottom() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        //r.bottom是键盘的上部的位置（状态栏没有被除去 ),在没有键盘时就是屏幕的最底部
        return r.bottom;
    }

    public final void adjustHeight() {

        int visibleBottom = getVisibleBottom();
        // Skipping unchanged values stops requestLayout from retriggering this listener endlessly.
        if (visibleBottom != lastVisibleHeight) {
            contentParams.height = visibleBottom;
            content.requestLayout();
            lastVisibleHeight = visibleBottom;
        }
    }

    public static void attach(View content) {
        new WindowHeightAdjuster(content);
    }
}
