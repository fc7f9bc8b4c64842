/*
 * Watches global layout of an activity's decor view to tell when the soft keyboard opens or
 * closes, reporting each change once to a KeyboardListener. Keyboard height is the root content
 * height minus the bottom of the visible frame. While the keyboard is open that height is saved in
 * SettingsCache, and the placeholder layoutView is resized to the saved height 200 ms later.
 * Callers set the activity, listener and input field on the singleton and then call attach;
 * release unregisters and drops the references.
 */
package tws.iflytek.headset.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import log.AppLogger;
import settings.SettingsCache;

/**
 * 软键盘弹出导致视图变更辅助类。
 */
public class KeyboardHelper {

    public KeyboardListener listener;
    public Activity activity;
    public View rootView;
    public EditText inputField;
    public View layoutView;
    public int navigationBarHeight = 0;
    public int keyboardHeight = 0;
    /**
     * attach resets this to 0 and relayout turns 0 into 100. At 100 the fallback height is a third
     * of the root height; any other value serves as both threshold and fallback height.
     */
    public int heightRatio = 0;
    public boolean keyboardOpen = false;

    public static KeyboardHelper instance;

    /**
     * Held in a field because each evaluation of a method reference makes a new object, and
     * removal needs the same one that was added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = this::onGlobalLayout;
    private View attachedDecorView;

    public static KeyboardHelper getInstance() {
        if (instance == null) {
            instance = new KeyboardHelper();
        }
        return instance;
    }

    /**
     * Prefers the measured height of the decor root's first child and falls back to the root's own
     * height.
     */
    public static int getRootViewHeight(Activity activity) {
        View v = activity.getWindow().getDecorView().getRootView();
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            if (viewGroup.getChildCount() > 0) {
                return viewGroup.getChildAt(0).getMeasuredHeight();
            }
        }
        return activity.getWindow().getDecorView().getRootView().getHeight();
    }

    public static int getKeyboardHeight(Activity activity) {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = getRootViewHeight(activity);
        // For example, a root of 2340 with a visible bottom of 1500 gives 840. With the keyboard
        // closed the result is only the strip below the visible frame.
        return screenHeight - r.bottom;
    }

    public static void hideSoftInput(Context context) {
        InputMethodManager manager
                = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The context is cast to Activity, so any other context throws ClassCastException.
            manager.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void onGlobalLayout() {
        // Read before the field is refreshed, so a navigation bar that has just disappeared can be
        // detected below.
        boolean wasShowingNav = navigationBarHeight > 0;
        if (activity == null) {
            return;
        }
        navigationBarHeight = AndroidUtil.getNavigationBarHeight(activity);

        keyboardHeight = getKeyboardHeight(activity);
        // The height must exceed the navigation bar height so that the bar strip alone is not
        // taken as a keyboard. For example, with a bar of 130 a difference of 130 counts as closed
        // and 840 as open.
        if (keyboardHeight > 0 && keyboardHeight > navigationBarHeight) {
            if (!keyboardOpen) {
                AppLogger.logError("SoftBarUtil", "打开输入法");
                if (listener != null) {
                    listener.onKeyboardVisibilityChanged(true);
                }
                keyboardOpen = true;
            }
            if (layoutView != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutView.getLayoutParams();
                // Saved on every open layout pass so that relayout uses the latest height.
                // inputField must be set whenever layoutView is, since it posts the task.
                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_SOFT_INPUT_HEIGHT", keyboardHeight);
                if (keyboardHeight != layoutParams.height) {
                    inputField.postDelayed(new RelayoutTask(this), 200);
                }
            }
        } else {
            if (keyboardOpen) {
                AppLogger.logError("SoftBarUtil", "关闭输入法");
                if (listener != null) {
                    listener.onKeyboardVisibilityChanged(false);
                }
                keyboardOpen = false;
            }
        }
        // A bar going from, say, 130 to 0 changes the visible frame, so the placeholder is resized
        // again if its height differs.
        if (wasShowingNav && navigationBarHeight == 0) {
            if (layoutView != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutView.getLayoutParams();
                if (keyboardHeight != layoutParams.height) {
                    inputField.postDelayed(this::relayoutFromPost, 200);
                }
            }
        }
    }

    private void relayoutFromPost() {
        relayout();
    }

    public static void relayoutOf(KeyboardHelper helper) {
        helper.relayout();
    }

    public final void relayout() {
        if (layoutView == null) {
            return;
        }
        // For example, a saved 840 with ratio 100 is used as is. A saved 0 with ratio 100 becomes
        // a third of the root height, so 2340 gives 780. A saved 200 with ratio 300 becomes 300.
        int softInputHeight = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SOFT_INPUT_HEIGHT", 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutView.getLayoutParams();
        if (heightRatio == 0) {
            heightRatio = 100;
        }
        if (softInputHeight <= heightRatio) {
            if (100 == heightRatio) {
                softInputHeight = getRootViewHeight(activity) / 3;
            } else {
                softInputHeight = heightRatio;
            }
        }
        layoutParams.height = softInputHeight;
        layoutView.setLayoutParams(layoutParams);
    }

    /**
     * Removes the listener from the exact view it was added to. heightRatio, keyboardOpen and the
     * measured heights are kept.
     */
    public void release() {
        if (attachedDecorView != null) {
            attachedDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            attachedDecorView = null;
        }
        activity = null;
        rootView = null;
        inputField = null;
        layoutView = null;
        listener = null;
    }

    public KeyboardHelper setActivity(Activity activity) {
        this.activity = activity;
        // Returns the static instance, not this, so chaining only works on the object from
        // getInstance.
        return instance;
    }

    public KeyboardHelper setListener(KeyboardListener listener) {
        this.listener = listener;
        return instance;
    }

    public KeyboardHelper setInputField(EditText editText) {
        inputField = editText;
        return instance;
    }

    /**
     * Needs activity set first. Removing an earlier registration keeps a repeated attach from
     * adding the listener twice.
     */
    public void attach() {
        heightRatio = 0;
        if (attachedDecorView != null) {
            attachedDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        attachedDecorView = activity.getWindow().getDecorView();
        attachedDecorView.getViewTreeObserver()
                .addOnGlobalLayoutListener(globalLayoutListener);
    }

    public interface KeyboardListener {
        void onKeyboardVisibilityChanged(boolean visible);
    }
}
