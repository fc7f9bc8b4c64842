/*
 * Shows user messages as toasts from any thread: each show method posts its work to the main
 * looper through mainHandler, and each posted task takes lock, cancels the previous toast and
 * stores the new one in the static toast field, so only the latest stays on screen. When
 * ActivityTaskManager's flag is set, text messages use a plain system toast; otherwise a custom
 * layout is inflated and shown near the bottom. showActionToast uses a second layout with icon,
 * title and a click action, placed at the top. A separate popup path removes popupView from
 * windowManager through hidePopup.
 */
package tws.iflytek.headset.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;

import log.AppLogger;
import res.IconIds;
import app.resources.ids.LayoutIds;
import app.resources.ids.StringIds;
import app.resources.ids.ViewIds;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseApp;

public class ToastUtil {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by all show methods and changed only inside lock on the main thread.
     */
    public static Toast toast = null;
    public static final Object lock = new Object();
    /**
     * These hold the views of the most recently built toast and are replaced by each new one.
     */
    public static TextView messageView = null;
    public static TextView titleView = null;
    public static ImageView iconView = null;

    public static void showMessage(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /** The short toast under the name most callers use. */
    public static void show(String msg) {
        showMessage(msg);
    }

    public static View popupView;
    @SuppressLint("StaticFieldLeak")
    public static WindowManager windowManager;
    public static boolean showing;

    /**
     * Reads a field declared on the target's exact runtime class, not an inherited one, ignoring
     * access checks; a missing field throws NoSuchFieldException.
     */
    public static Object getField(Object target, String name) throws NoSuchFieldException, IllegalAccessException {
        Field field = target.getClass().getDeclaredField(name);
        if (field != null) {
            field.setAccessible(true);
            return field.get(target);
        }
        return null;
    }

    public static void hidePopup() {
        AppLogger.logInfo("ToastUtils", "hide " + showing + ", " + popupView);
        // Does nothing unless showing is set and popupView exists, and windowManager must then be
        // non-null. Removing the pending hideTask keeps a scheduled hide from running after this
        // one.
        if (showing && popupView != null) {
            AppLogger.logInfo("ToastUtils", "hidePopupWindow");
            windowManager.removeView(popupView);
            showing = false;
            mainHandler.removeCallbacks(hideTask);
        }
    }

    /**
     * Lets mainHandler schedule hidePopup; hidePopup passes this same instance to removeCallbacks.
     */
    public static Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hidePopup();
        }
    };

    /**
     * Empty text is filtered inside showToast.
     */
    public static void showLongMessage(final String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    public static void showTitledMessage(String title, final String msg) {
        // Uses the default icon and no click action.
        showActionToast(IconIds.defaultIconId, title, msg, null);
    }

    public static void showToast(final String msg, final int duration) {
        // Checked before posting, so empty text costs no main-thread work.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                synchronized (lock) {
                    // Cancelling first means a burst of calls leaves only the last message
                    // visible.
                    if (toast != null) {
                        toast.cancel();
                    }

                    try {
                        AppLogger.logDebug("ToastUtils", "showMessage, msg=" + msg);
                        // When getFlag is true, the custom layout and its offset are skipped, and
                        // the return leaves the lock block early.
                        if (ActivityTaskManager.getInstance().getFlag()) {//后台使用原生toast
                            AppLogger.logDebug("ToastUtils", "应用处于后台, 使用原生Toast显示");
                            toast = Toast.makeText(BaseApp.getAppContext(), msg, duration);
                            toast.show();
                            return;
                        }

                        View v = LayoutInflater.from(BaseApp.getAppContext()).inflate(LayoutIds.firstLayoutId, null);
                        messageView = v.findViewById(ViewIds.firstViewId);
                        messageView.setText(msg);
                        toast = new Toast(BaseApp.getAppContext());
                        toast.setView(v);
                        // 160 dp converted to pixels with AndroidUtil.dip2px becomes the offset
                        // from the bottom edge.
                        int height = AndroidUtil.dip2px(BaseApp.getAppContext(), 160);
                        toast.setGravity(Gravity.BOTTOM, 0, height);
                        toast.setDuration(duration);
                        toast.show();
                    } catch (Exception e) {
                        AppLogger.logErrorThrowable("ToastUtil", "", e);
                    }
                }
            }
        });
    }

    public static void showActionToast(int avatar, String title, final String msg, final Runnable onAction) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (toast != null) {
                        toast.cancel();
                    }
                    try {
                        View v = LayoutInflater.from(BaseApp.getAppContext()).inflate(LayoutIds.secondLayoutId, null);
                        // The click runs onAction if one was given; with null, the click does
                        // nothing.
                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onAction != null) {
                                    onAction.run();
                                }
                            }
                        };

                        v.findViewById(ViewIds.secondViewId).setOnClickListener(listener);
                        titleView = v.findViewById(ViewIds.fourthViewId);
                        messageView = v.findViewById(ViewIds.firstViewId);
                        iconView = ((ImageView) v.findViewById(ViewIds.thirdViewId));
                        iconView.setImageResource(avatar);
                        titleView.setText(title);
                        messageView.setText(msg);

                        toast = new Toast(BaseApp.getAppContext());
                        toast.setView(v);
                        // Placed 8 dp from the top edge, and always LENGTH_LONG, since this method
                        // takes no duration.
                        int height = AndroidUtil.dip2px(BaseApp.getAppContext(), 8);
                        toast.setGravity(Gravity.TOP, 0, height);
                        toast.setDuration(Toast.LENGTH_LONG);

                        // Reflection reaches the toast's internal mTN.mParams window parameters to
                        // set animation, flags and full width; any failure is printed, and the
                        // toast still shows with its default parameters.
                        try {
                            Object mTN = getField(toast, "mTN");
                            if (mTN != null) {
                                Object mParams = getField(mTN, "mParams");
                                if (mParams != null && mParams instanceof WindowManager.LayoutParams) {
                                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                                    params.windowAnimations = StringIds.firstStringId;
                                    // These flags replace the existing ones rather than adding to
                                    // them: not focusable and keep screen on.
                                    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        toast.show();
                    } catch (Exception e) {
                        AppLogger.logErrorThrowable("ToastUtil", "", e);
                    }
                }
            }
        });
    }

    public static void showMessageNow(String text) {
        // Goes through showMessage, so the toast is still posted to the main thread rather than
        // shown during this call.
        showMessage(text);
    }

    public static void showResMessage(int resId) {
        showResToast(resId, Toast.LENGTH_SHORT);
    }

    public static void showResToast(final int resId, final int duration) {
        // No empty check here; the string is resolved on the main thread, and an unknown resId
        // throws inside the try and is logged.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                synchronized (lock) {
                    if (toast != null) {
                        toast.cancel();
                    }

                    try {
                        if (ActivityTaskManager.getInstance().getFlag()) {//后台使用原生toast
                            AppLogger.logDebug("ToastUtils", "应用处于后台, 使用原生Toast显示");
                            toast = Toast.makeText(BaseApp.getAppContext(), BaseApp.getAppContext().getString(resId), duration);
                            toast.show();
                            return;
                        }

                        View v = LayoutInflater.from(BaseApp.getAppContext()).inflate(LayoutIds.firstLayoutId, null);
                        messageView = v.findViewById(ViewIds.firstViewId);
                        messageView.setText(BaseApp.getAppContext().getString(resId));
                        toast = new Toast(BaseApp.getAppContext());
                        toast.setView(v);
                        int height = AndroidUtil.dip2px(BaseApp.getAppContext(), 160);
                        toast.setGravity(Gravity.BOTTOM, 0, height);
                        toast.setDuration(duration);
                        toast.show();
                    } catch (Exception e) {
                        AppLogger.logErrorThrowable("ToastUtil", "", e);
                    }
                }
            }
        });
    }

    public static void showMessageDelayed(final String msg, long delayMillis) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // A negative delay becomes 0; after the delay the message is posted once more through
        // showMessageNow.
        mainHandler.postDelayed(() -> ToastUtil.showMessageNow(msg), Math.max(0L, delayMillis));
    }
}
