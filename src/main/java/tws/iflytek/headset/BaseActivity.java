/*
 * Base screen for the app's activities. In onCreate it styles the window (status bar, portrait
 * lock, open animation), registers with EventBus, ActivityTaskManager and HeadsetManager, and
 * starts tracking whether the soft keyboard is open; onDestroy undoes those registrations. Headset
 * callbacks are posted to the main thread and turned into empty hooks that subclasses override.
 * Subclasses also change behaviour through overridable getters such as isStatusBarEnabled,
 * getStatusBarColor, isLightStatusBar, hasSlideOpenAnim and isWaitingDialogCancelable. Open and
 * close transitions are chosen in onCreate and finish from the "anim" intent extra and
 * slideOpenAnim, and a single LoadingDialog is created lazily and reused.
 */
package tws.iflytek.headset;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.home2.WindowHeightAdjuster;
import app.mic.OfflineRecordManager;
import app.voice.LanguageUtil;
import backpress.BackPressHelper;
import androidx.core.content.ContextCompat;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.garritia.bluetooth.entity.SNEntity;
import com.garritia.bluetooth.listener.OnConnectListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.ui2.LoadingDialog;
import display.DisplayUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import log.AppLogger;

import event.EventMessage;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

import event.EventPayload;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.support.ktx.ToastKt;

public class BaseActivity extends RxFragmentActivity {

    private static final String TAG = "BaseActivity";

    /**
     * Holds the runtime subclass name, not "BaseActivity", because getClass() is evaluated on the
     * actual instance.
     */
    public final String simpleClassName = getClass().getSimpleName();
    // Keys this instance's headset listeners: under the class name alone, a destroyed instance
    // would remove the listeners of a newer instance of the same screen.
    public final String listenerKey = simpleClassName + "@" + Integer.toHexString(System.identityHashCode(this));
    /**
     * Null until the first showWaitingDialog call, then kept and reused for the activity's
     * lifetime.
     */
    public LoadingDialog waitingDialog;
    /**
     * Read in onCreate before super.onCreate and again in finish, so a subclass must change it
     * before calling super.onCreate for the open transition to follow it.
     */
    public boolean slideOpenAnim = true;
    /**
     * Written by the listener that observeKeyboardVisibility installs; it stays false until a
     * layout or insets pass reports a keyboard.
     */
    public boolean keyboardOpen = false;
    public View contentView;
    public View rootView;

    public void showToast(@StringRes int resId) {
        ToastUtils.showResMessage(resId);
    }

    public void showToastMessage(String msg) {
        ToastUtils.showMessage(msg);
    }

    /**
     * Restarts the screen with the same intent; FLAG_ACTIVITY_NO_ANIMATION suppresses the new
     * instance's entry animation.
     */
    public void restartActivity() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        // Must come after finish(), because the overridden finish sets a close transition and this
        // call replaces it with none.
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * The cancel settings apply only when the dialog is shown. If it is already showing, only the
     * message changes. Example: showWaitingDialog("A", false) followed by showWaitingDialog("B",
     * true) shows text B, and the dialog is still not cancelable.
     */
    public void showWaitingDialog(String message, boolean canceledOnTouchOutside) {
        if (waitingDialog == null) {
            waitingDialog = new LoadingDialog(this);
            waitingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });

            waitingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }

        // Logs the caller's full stack trace on every call.
        AppLogger.logVerbose(TAG, "showWaitingDialog:" + waitingDialog.isShowing() + "   -   " + Log.getStackTraceString(new Throwable()));
        if (!waitingDialog.isShowing()) {
            waitingDialog.setCanceledOnTouchBack(canceledOnTouchOutside);
            waitingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            waitingDialog.showWithMessage(message);
        } else {
            waitingDialog.setMessage(message);
        }
    }

    /**
     * Keeps keyboardOpen up to date. On API 31 and above it reads IME visibility from window
     * insets. Below that it compares the visible display frame with the root view height after
     * each layout pass.
     */
    public final void observeKeyboardVisibility() {
        final View view = findViewById(android.R.id.content);

        // 监听键盘高度变化
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            // Android 12+ (API 31+)
            ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    boolean imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
                    keyboardOpen = imeVisible;
                    // Returning the insets unchanged leaves them for the content's children as
                    // well.
                    return insets;
                }
            });
        } else {
            // API 30 及以下
            final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                // Starts at 0, so a first layout pass with no hidden height does not touch
                // keyboardOpen.
                public int lastHeightDiff;

                @Override
                public void onGlobalLayout() {
                    Rect rect = new Rect();
                    view.getWindowVisibleDisplayFrame(rect);
                    int screenHeight = view.getRootView().getHeight();
                    // The hidden height includes the keyboard and any system bars. Example: a root
                    // of 2000 px and a visible frame of 0..1100 give 900, above the 300 px
                    // threshold, so the keyboard counts as open. A frame of 80..2000 gives 80, so
                    // it counts as closed.
                    int heightDiff = screenHeight - (rect.bottom - rect.top);
                    int threshold = (int) (screenHeight * 0.15); // 15% 屏幕高度
                    // Only a change in the difference reaches keyboardOpen, so repeated layouts
                    // with the same gap do not rewrite it.
                    if (heightDiff != lastHeightDiff) {
                        setKeyboardOpen(BaseActivity.this, heightDiff > threshold);
                        lastHeightDiff = heightDiff;
                    }
                }
            };

            view.getViewTreeObserver().addOnGlobalLayoutListener(listener);

            // 页面销毁时移除布局监听
            getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // Detaches the listener when the lifecycle reaches destroy, so later layout
                    // passes do not run it.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                }
            });
        }
    }

    /**
     * Calls the framework's ActivityInfo.isFixedOrientation on this activity's private
     * mActivityInfo through reflection. Any failure is printed and reported as false, which makes
     * onCreate skip the orientation unlock.
     */
    public final boolean isFixedOrientation() {

        boolean isFixedOrientation = false;

        try {
            Field activityInfo = Activity.class.getDeclaredField("mActivityInfo");
            activityInfo.setAccessible(true);
            Method method = ActivityInfo.class.getMethod("isFixedOrientation");

            method.setAccessible(true);
            isFixedOrientation = (boolean) method.invoke(activityInfo.get(this));
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isFixedOrientation;
    }

    /**
     * Reads the internal Window styleable attributes from this activity's theme and passes them to
     * ActivityInfo.isTranslucentOrFloating. Any reflection failure yields false.
     */
    public final boolean isTranslucentOrFloating() {

        boolean isTranslucentOrFloating = false;

        try {
            @SuppressLint("PrivateApi")
            Class<?> cls = Class.forName("com.android.internal.R$styleable");
            Field ActivityField = cls.getField("Window");
            int[] array = (int[]) ActivityField.get(null);

            TypedArray ta = obtainStyledAttributes(array);

            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);

            method.setAccessible(true);
            // The receiver is null because the invoked method is static.
            isTranslucentOrFloating = (boolean) method.invoke(null, ta);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isTranslucentOrFloating;
    }

    /**
     * Makes the field focusable and gives it focus before asking the input method to show, since
     * showSoftInput acts on the focused view.
     */
    public void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Clears focus first, then hides the keyboard for the field's window.
     */
    public void hideKeyboard(EditText editText) {
        editText.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Unlike hideKeyboard, this leaves focus on the field and reports the hide outcome to
     * resultReceiver.
     */
    public void hideKeyboardWithResult(EditText editText, ResultReceiver resultReceiver) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0, resultReceiver);
        }
    }

    /**
     * Lets content draw under the status bar (LAYOUT_FULLSCREEN with LAYOUT_STABLE) and paints
     * both bars with the colours from getStatusBarColor and getNavigationBarColor. On API 28 and
     * above, content also extends into short-edge display cutouts.
     */
    public void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(getStatusBarColor()); //修改状态栏颜色，覆盖原生系统颜色
        window.setNavigationBarColor(getNavigationBarColor());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }

    }

    /**
     * Looks up the framework dimension "status_bar_height" by name and returns it in pixels for
     * this device's density.
     */
    public int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        //获取status_bar_height资源的ID
        int height = resources.getDimensionPixelSize(resourceId);
        //根据资源ID获取响应的尺寸值
        AppLogger.logVerbose(TAG, "Status height:" + height);
        return height;
    }

    /**
     * Navigation bar colour that setTransparentStatusBar applies; subclasses override it to use
     * another colour.
     */
    public int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.background);
    }

    /**
     * The status bar colour setTransparentStatusBar sets; transparent unless a page gives its own.
     */
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    /**
     * True asks for dark status bar icons over a light bar.
     */
    public boolean isLightStatusBar() {
        return false;
    }

    /**
     * A subclass returns false to skip both setTransparentStatusBar in onCreate and the
     * WindowHeightAdjuster in onStart.
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isKeyboardOpen() {
        AppLogger.logDebug(TAG, "isKeyboardOpen:" + keyboardOpen);
        return keyboardOpen;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Each screen starts from the context that LanguageUtil.applySystemLocale returns, so its
        // resources follow that context's configuration.
        super.attachBaseContext(LanguageUtil.applySystemLocale(newBase));
    }

    /**
     * Pins fontScale to 1.0 so the system font-size setting does not scale this activity's text.
     * It is called in onCreate after super.onCreate.
     */
    public final void resetFontScale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        getResources().updateConfiguration(configuration, null);
    }

    /**
     * Writes SCREEN_ORIENTATION_UNSPECIFIED directly into the private mActivityInfo, so the
     * declared fixed orientation no longer applies. Failures are only printed.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public final void unlockScreenOrientation() {
        try {
            Field mActivityInfo = Activity.class.getDeclaredField("mActivityInfo");

            mActivityInfo.setAccessible(true);

            ((ActivityInfo) mActivityInfo.get(this)).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Because the subscription is sticky, an event of this type posted before onCreate registers
     * is still delivered at registration. Only id 9402 is handled, by restarting the screen.
     * Priority 2 puts this subscriber ahead of lower-priority subscribers for the same event.
     */
    @Subscribe(priority = 2, sticky = true, threadMode = ThreadMode.MAIN)
    public void eventComing(EventMessage<EventPayload> event) {

        switch (event.getId()) {

            case 9402:
                restartActivity();
                break;
        }
    }

    /**
     * Empty hook run on the main thread each time HeadsetManager delivers an SN entity; the entity
     * itself is not passed on.
     */
    public void onEntityUpdated() {

    }

    /**
     * Empty hook for pages to override; the connect listener registered in onCreate calls it on
     * the main thread.
     */
    public void onDeviceConnected(String deviceMac) {

    }

    public void onDeviceDisconnected(String deviceMac) {

    }

    /**
     * Runs after onDeviceDisconnected, and only when HeadsetManager reported no headset at the
     * moment of the disconnect.
     */
    public void onDisconnectedRefresh() {

    }

    public void onDeviceError(String deviceMac, String error) {

    }

    /**
     * Ignores the entity and only schedules onEntityUpdated on the main thread.
     */
    private void onEntityReceived(SNEntity entity) {

        runOnUiThread(this::onEntityUpdated);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        AppLogger.logDebug(TAG, "onBackPressed:" + getClass().getSimpleName());
        // The helper runs first and the activity then finishes in every case; super.onBackPressed
        // is not called.
        BackPressHelper.onBackPressed(this);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // These hooks run inside a subclass's super.onCreate, so overrides must not depend on
        // fields the subclass sets after that call.
        if (isStatusBarEnabled()) {
            setTransparentStatusBar(this);
        }

        DisplayUtil.setStatusBarDarkMode(this, isLightStatusBar());

        // The unlock must happen before super.onCreate, because Android 8.0 rejects a translucent
        // activity with a fixed orientation inside Activity.onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && getApplicationInfo().targetSdkVersion > 0
                && isFixedOrientation()
                && isTranslucentOrFloating()) {
            //8.0系统透明主题无法使用 固定方向
            unlockScreenOrientation();
        }

        final Intent intent = getIntent();
        // A missing extra counts as true. False skips the open animation and only sets the close
        // one.
        boolean anim = intent.getBooleanExtra("anim", true);

        try {
            // getAnimation throws when a resource is missing. The catch logs it, and that also
            // skips the portrait lock below.
            if (getResources().getAnimation(R.anim.activity_open) != null && getResources().getAnimation(android.R.anim.fade_out) != null) {
                // Slide screens enter with activity_open and other screens with the platform
                // fade_in; no_slide is passed as the exit animation.
                if (hasSlideOpenAnim()) {
                    if (anim) {
                        //第一个参数 打开动画 第二个参数 关闭动画
                        overridePendingTransition(R.anim.activity_open, R.anim.no_slide);
                    } else {
                        //第一个参数 打开动画 第二个参数 关闭动画
                        overridePendingTransition(0, R.anim.activity_close);
                    }

                } else {
                    if (anim) {
                        //第一个参数 打开动画 第二个参数 关闭动画
                        overridePendingTransition(android.R.anim.fade_in, R.anim.no_slide);
                    } else {
                        overridePendingTransition(0, R.anim.activity_close);
                    }

                }
            }
            // Locks each screen to portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "overridePendingTransition", e);
        }

        // Window flags, transitions and the orientation are set before this call; everything below
        // needs the created activity.
        super.onCreate(savedInstanceState);
        // The window's content frame: popups show at it, pages hide it or post to it.
        contentView = findViewById(android.R.id.content);

        // Keyed by class name; onResume, onPause, onStop and onDestroy report under the same name.
        ActivityTaskManager.getInstance().putCreateActivity(getClass().getName(), this);

        resetFontScale();

        // A failed registration is only logged and creation continues; onDestroy still calls
        // unregister.
        try {
            EventBus.getDefault().register(BaseActivity.this);
        } catch (EventBusException e) {
            AppLogger.logVerbose(TAG, "注册 EventBus 失败 未注册任何EventBus事件  ：" + getClass().getSimpleName());
        }

        // Registered under listenerKey; onDestroy removes it with the same key.
        HeadsetManager.getInstance().addConnectListener(listenerKey, new OnConnectListener() {

            @Override
            public void onConnected(String deviceMac) {
                runOnUiThread(() -> dispatchConnected(deviceMac));
            }

            @Override
            public void onDisconnected(String deviceMac) {
                AppLogger.logDebug(TAG, "onDisconnected: targetMac = [" + deviceMac + "]");
                AppLogger.logDebug(TAG, "耳机断开连接,重置闪录状态");
                // Every disconnect clears the offline recording state. This runs on the callback's
                // own thread, before the UI hooks are posted.
                OfflineRecordManager.getInstance().setInOfflineRecord(false);
                runOnUiThread(() -> dispatchDisconnected(deviceMac));
                // Checked when the disconnect callback arrives, not when the posted hooks later
                // run.
                if (HeadsetManager.getInstance().getHeadset() == null) {
                    runOnUiThread(() -> dispatchDisconnectedRefresh());
                }
            }

            @Override
            public void onError(String deviceMac, String code) {
                runOnUiThread(() -> dispatchError(deviceMac, code));
            }

            private void dispatchConnected(String deviceMac) {
                onDeviceConnected(deviceMac);
            }

            private void dispatchDisconnected(String deviceMac) {
                onDeviceDisconnected(deviceMac);
            }

            private void dispatchDisconnectedRefresh() {
                onDisconnectedRefresh();
            }

            private void dispatchError(String deviceMac, String code) {
                onDeviceError(deviceMac, code);
            }
        });

        HeadsetManager.getInstance().addSnListener(listenerKey, s -> onEntityReceived(s));

        // Called last, once super.onCreate has run and android.R.id.content can be found.
        observeKeyboardVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityTaskManager.getInstance().putResumeActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        ActivityTaskManager.getInstance().putPauseActivity(getClass().getName());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Attached on every start while a navigation bar exists and status bar styling is enabled.
        if (WindowHeightAdjuster.hasNavigationBar(this) && isStatusBarEnabled()) {
            WindowHeightAdjuster.attach(
                    findViewById(android.R.id.content)
            );
        }
    }

    @Override
    public void onStop() {
        // Recorded before super.onStop, which dispatches the application's onActivityStopped.
        // ViaFlyApp's isAllActivityStop check there therefore already counts this activity as
        // stopped.
        ActivityTaskManager.getInstance().putStopActivity(getClass().getName());
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Undoes the onCreate registrations. The headset listeners are removed by listenerKey, so
        // another live instance of the same class keeps its own.
        super.onDestroy();

        ActivityTaskManager.getInstance().removeActivity(getClass().getName());

        EventBus.getDefault().unregister(BaseActivity.this);
        HeadsetManager.getInstance().removeConnectListener(listenerKey);
        HeadsetManager.getInstance().removeSnListener(listenerKey);
    }

    /**
     * 设置Activity的背景透明度
     *
     * @param bgAlpha 0.0-1.0
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Any value other than exactly 1 dims the window brightness to 0.8, and 1 restores it;
        // values in between are not applied proportionally.
        ToastKt.setWindowBrightness(this, bgAlpha != 1 ? 0.8f : 1);
    }

    public void setNavigationBarColor2(int color) {
        getWindow().setNavigationBarColor(color);
    }

    @Override
    public void finish() {

        // super.finish runs first, and the transition set right after it applies to this exit.
        // Slide screens leave with activity_close and others with fade_out, while no_slide is
        // passed as the enter animation for the screen revealed beneath.
        super.finish();

        try {
            AppLogger.logVerbose(TAG, " 设置关闭动画:" + getClass().getSimpleName());
            // Only the fade_out lookup guards this branch; if a resource is missing, the call
            // throws and the catch logs it.
            if (getResources().getAnimation(android.R.anim.fade_out) != null) {
                if (hasSlideOpenAnim()) {
                    overridePendingTransition(R.anim.no_slide, R.anim.activity_close);
                } else {
                    overridePendingTransition(R.anim.no_slide, android.R.anim.fade_out);
                }

            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable(TAG, "overridePendingTransition", e);
        }
    }

    public void setSlideOpenAnim(boolean hasSlideOpenAnim) {
        slideOpenAnim = hasSlideOpenAnim;
    }

    public boolean hasSlideOpenAnim() {
        return slideOpenAnim;
    }

    public void showWaitingDialogDefault(String message) {
        showWaitingDialog(message, isWaitingDialogCancelable());
    }

    /**
     * Returns early while the activity is finishing, so a dialog still showing at that point is
     * not dismissed here.
     */
    public void dismissWaitingDialog() {
        AppLogger.logVerbose(TAG, "dismissWaitingDialog:" + Log.getStackTraceString(new Throwable()));

        if (isFinishing()) {
            return;
        }

        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    public boolean isWaitingDialogShowing() {
        return waitingDialog != null && waitingDialog.isShowing();
    }

    /**
     * Default that showWaitingDialogDefault uses both for back-press and for outside-touch
     * cancelling.
     */
    public boolean isWaitingDialogCancelable() {
        return true;
    }

    /**
     * Static setter used by the pre-API-31 layout listener; the insets path writes the field
     * directly.
     */
    public static void setKeyboardOpen(BaseActivity baseActivity, boolean imeVisible) {
        baseActivity.keyboardOpen = imeVisible;
    }
}
