/*
 * Base for app dialogs that inflates a subclass layout in the constructor, applies window style,
 * size and cancel rules when created and shown, and can close itself after a countdown in seconds.
 * Show and dismiss calls go through the owning Activity's runOnUiThread, so those paths need the
 * context to be an Activity. A java.util.Timer ticks once per second on its own thread and lowers
 * countdown through setCountdown until it reaches zero, then stops itself and calls
 * onCountdownEnd. Listeners set in onStart route show, cancel and dismiss events to the onBase
 * hooks and the optional BaseDismissListener, and the dismiss path removes them again.
 */
package com.garritia.base;

import tws.iflytek.headset.R;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import java.util.Timer;
import java.util.TimerTask;


import util.DensityUtil;
import log.AppLogger;

public abstract class BaseDialog extends AppCompatDialog {

    public final String tag = "BaseDialog";
    public Context context;
    /**
     * Read through getHeight2 when the dialog is shown; zero or less keeps the theme's height.
     */
    public double height = 0;    // 弹窗高度, px
    /**
     * Read through getWidth in onCreate and converted from dp to px; zero or less keeps the
     * theme's width.
     */
    public double width = 0;    // 弹窗宽度, dp
    public boolean cancelOnTouchOutside = false;    // 是否点击弹窗外取消弹窗
    public boolean cancelOnTouchBack = false;    // 按返回键是否取消弹窗
    /**
     * Inflated once in the constructor with no parent and reused by every onCreate.
     */
    public View contentView;

    /**
     * Lowered by one on each timer tick from the Timer thread, and reset to 0 whenever a scheduled
     * task is stopped.
     */
    public int countdown = 0;    // 秒
    public BaseDismissListener dismissListener;

    public Timer timer;
    public TimerTask timerTask;
    /**
     * Checked by showWithCountdown, so a second call only changes countdown instead of starting
     * another timer; cleared by stopTimerTask and on every path of dismissIfShowing.
     */
    public boolean timerRunning;    // timer是否执行

    public BaseDialog(Context context) {
        this(context, R.style.BaseDialogStyle);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflation and initView run inside this constructor, before any subclass field
        // initializers, so initView must not rely on subclass fields set at declaration or in the
        // subclass constructor.
        contentView = inflater.inflate(getLayoutId(), null);

        initView(contentView);
    }


    /**
     * Also called from the constructor, under the same rule as initView.
     */
    public abstract int getLayoutId();

    public abstract void initView(View view);


    /**
     * 倒数结束时执行
     */
    public void onCountdownEnd() {
        // Runs on the Timer thread; dismissIfShowing posts the actual dismiss to the UI thread.
        timerRunning = false;
        dismissIfShowing();
    }







    /**
     * Created lazily and reused until stopTimerTask clears it; a cancelled TimerTask cannot be
     * scheduled again, so clearing it lets startTimerTask get a fresh one.
     */
    public final TimerTask getTimerTask() {

        AppLogger.debug(tag, "getTimerTask");

        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    AppLogger.debug(tag, "mTimeCount = " + countdown);
                    // With countdown 3, the ticks at 0, 1 and 2 seconds lower it to 2, 1 and 0,
                    // and the tick at 3 seconds takes the else branch, so the dialog closes about
                    // duration seconds after the start.
                    if (countdown > 0) {
                        countdown--;
                        setCountdown(countdown);
                    } else {
                        // The Timer is cancelled before onCountdownEnd runs, so an override of
                        // that hook sees no further ticks.
                        stopTimerTask();
                        onCountdownEnd();
                    }
                }
            };
        }
        return timerTask;
    }

    /**
     * 初始化View
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        applyStatusBarStyle();
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the dialog opens and resizes the window when the
        // keyboard does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(contentView);

        // 设置窗口属性，弹窗大小等
        AppLogger.info(tag, "isCanceledOnTouchOutside:" + isCanceledOnTouchOutside() + "  isCanceledOnTouchBack:" + isCanceledOnTouchBack());
        // Values are read through the overridable getters, so a subclass can override them instead
        // of setting the fields; width is applied here while height waits for onShow.
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        setWindowWidth(getWidth());
    }

    @Override
    protected void onStart() {
        // Listeners are set on every start because the dismiss listener clears them all, so a
        // dialog shown again gets them back.
        super.onStart();
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                onBaseDismiss();
                // Stops the countdown so no tick runs after the dialog is gone, then drops all
                // four listeners.
                stopTimerTask();
                clearListeners();
            }
        });
        this.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Height is applied only once the window is showing, as px rounded up, e.g. 240.3
                // becomes 241.
                setWindowHeight(getHeight2());
                onBaseShow();
            }
        });
        this.setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // Dialog.cancel() also dismisses, so the dismiss listener above runs after this as
                // well.
                onBaseDismiss();
                stopTimerTask();
            }
        });
        this.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back-key event (repeat count 0) is decided here: returning true
                // consumes it, so the dialog stays open when cancelOnTouchBack is false; other
                // keys and repeats pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return !isCanceledOnTouchBack();
                }
                return false;
            }
        });
    }

    /**
     * 所有列表监听的地方全部置空
     */
    public void clearListeners() {
        setOnKeyListener(null);
        setOnCancelListener(null);
        setOnShowListener(null);
        setOnDismissListener(null);

    }

    /**
     * dialog消失时执行
     */
    public void onBaseDismiss() {

        AppLogger.info(tag, "onBaseDismiss");
        if (dismissListener != null) {
            dismissListener.onDismiss2();
        }
    }

    /**
     * dialog显示时执行
     */
    public void onBaseShow() {
        AppLogger.info(tag, "onBaseShow");
    }

    /**
     * 设置窗口高度
     */
    public final void setWindowHeight(double height) {
        // Zero or negative leaves the window height unchanged, which is the case while the height
        // field keeps its default of 0.
        if (height <= 0)
            return;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = (int) Math.ceil(height);
        getWindow().setAttributes(params);
    }

    /**
     * 设置窗口宽度
     */
    public final void setWindowWidth(double width) {
        if (width <= 0)
            return;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is taken as dp and converted to px by DensityUtil, unlike height, which is used as
        // px.
        params.width = DensityUtil.dpToPx(context, width);
        getWindow().setAttributes(params);
    }

    /**
     * 窗口关闭
     */
    public void dismissIfShowing() {
        Activity activity = (Activity) context;
        if (activity != null) {
            // Each early return still clears timerRunning, so a later showWithCountdown can start
            // a new timer even when nothing was dismissed.
            if (activity.isDestroyed()) {
                timerRunning = false;
                return;
            }
        } else {
            timerRunning = false;
            return;
        }
        if (activity == null || activity.isFinishing()) {
            timerRunning = false;
            return;
        }

        if (isShowing()) {
            // Posted to the UI thread because this is also reached from the Timer thread through
            // onCountdownEnd.
            activity.runOnUiThread(this::dismissSafely);
        }
        timerRunning = false;
    }

    /**
     * 窗口显示，不带倒数
     */
    public void showDialog() {
        Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Show is posted to the UI thread and skipped when the dialog is already showing; no timer
        // is touched.
        if (!isShowing())
            activity.runOnUiThread(() -> show());

    }

    /**
     * 窗口显示并倒数
     */
    public void showWithCountdown(int duration) {
        Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (!isShowing())
            activity.runOnUiThread(() -> show());

        // A duration of 0 or less only shows the dialog. If a timer is already running, the new
        // duration replaces countdown and the running task continues from it, e.g. with 5 seconds
        // left, a call with 10 keeps the dialog about 10 more seconds.
        if (duration > 0) {
            countdown = duration;

            if (!timerRunning) {
                startTimerTask();
            }
        }

    }

    /**
     * 打开timer进行倒数
     */
    public void startTimerTask() {
        // Cancels any previous task first, so only one task ticks at a time.
        int remaining = countdown;
        // stopTimerTask resets countdown to 0 when a task exists, so the value is saved before the
        // call and restored after it.
        stopTimerTask();
        countdown = remaining;
        try {

            if (timer == null)
                timer = new Timer();

            // The first tick runs at once, then every 1000 ms; if scheduling throws, the dialog is
            // dismissed and timerRunning ends false.
            timer.schedule(getTimerTask(), 0, 1000);
            timerRunning = true;
        } catch (Exception e) {
            dismissIfShowing();
        }
    }

    /**
     * timer停止
     */
    public final void stopTimerTask() {
        AppLogger.debug(tag, "stopTimerTask");
        // Each part is skipped when null, so this works when nothing is scheduled. Countdown is
        // reset only when a task existed, and the Timer is cancelled and dropped because a
        // cancelled Timer cannot schedule again.
        timerRunning = false;
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
            countdown = 0;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public boolean isCanceledOnTouchBack() {
        return cancelOnTouchBack;
    }

    public boolean isCanceledOnTouchOutside() {
        return cancelOnTouchOutside;
    }

    /**
     * Read when the dialog is shown; an override changes the applied height in px.
     */
    public double getHeight2() {
        return height;
    }

    public double getWidth() {
        return width;
    }

    public void setDismissListener(BaseDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
    

    private void dismissSafely() {
        try {
            // Dismissing a window no longer attached to the window manager throws
            // IllegalArgumentException; here it is logged instead of propagating.
            dismiss();
        } catch (IllegalArgumentException e) {
            AppLogger.error(tag, "dismiss error", e);
        }
    }

    /**
     * Notified through onBaseDismiss from both the cancel and the dismiss listener.
     */
    public interface BaseDismissListener {
        void onDismiss2();
    }

    public void applyStatusBarStyle() {
        Window window = getWindow();
        if (window == null || getContext() == null) {
            return;
        }

        // Lets the window draw the system bar backgrounds and clears the translucent flags, so the
        // colour set below takes effect and content lays out full screen under the status bar with
        // stable insets.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        // Colour 0 is fully transparent in ARGB.
        window.setStatusBarColor(0);
        // On API 28 and later the window attributes go through a helper and are written back so
        // its changes take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            com.gallaren.afm.ui.WindowHelper.setCutoutMode(params, 1);
            window.setAttributes(params);
        }
    }

    public final void setTransparentStatusBar(View decorView) {
        // Same transparent, full-screen layout as applyStatusBarStyle, applied to the given decor
        // view.
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Called from the Timer thread on every tick with the lowered value, so an override runs off
     * the UI thread.
     */
    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void showBaseDialog() {
        // Unlike showDialog, this checks the context type before casting and catches failures from
        // show.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;


        if (activity != null && !activity.isFinishing() && !isShowing()) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        show();
                    } catch (Exception e) {
                        AppLogger.error(tag, "showBaseDialog", e);
                    }
                }
            });

        }
        // These window settings run on the calling thread right after the show request;
        // runOnUiThread shows at once when already on the UI thread and queues otherwise, so they
        // may land before or after the dialog appears. Cancelable follows cancelOnTouchBack here.
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        setCancelable(isCanceledOnTouchBack());
        // The not-focusable flag is set only around the status-bar change and cleared right after,
        // so the window ends up focusable.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        setTransparentStatusBar(getWindow().getDecorView());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

}
