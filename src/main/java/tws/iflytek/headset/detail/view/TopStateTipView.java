/*
 * Shows a ProgressInfo as a banner that slides in from the top, in one of three looks: completed,
 * type 5, or in progress with a progress ring. For a timed tip, an RxJava interval ticks once a
 * second on the main thread and moves the progress from its start value toward 100 over
 * getDuration ticks. A tip with a dismiss delay is hidden through dismissTip after that many
 * milliseconds, and a tip marked for restore is displayed again 350 ms after hiding. currentTip,
 * the ticker and the two handler runnables are shared between these paths, and
 * onDetachedFromWindow cancels the ticker and both runnables.
 */
package tws.iflytek.headset.detail.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.ProgressInfo;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import log.AppLogger;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.seekbar.CircularProgressView;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.AnimationUtil;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 顶部状态提示视图，可以显示进度条和文字
 */
public class TopStateTipView extends FrameLayout {

    public final TextView stateText;
    public final View progressView;
    public final ImageView completeIcon;

    /**
     * The tip last shown or dismissed; progress changes are also written back into it.
     */
    public ProgressInfo currentTip;

    /**
     * Bound to the main looper, so the delayed dismiss and the redisplay run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable hideRunnable;
    public Runnable dismissRunnable;
    public Disposable progressDisposable;

    public TopStateTipView(Context context) {
        this(context, null);
    }

    public TopStateTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopStateTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_role_state_tip, this, true);

        stateText = findViewById(R.id.role_state_tv);
        progressView = findViewById(R.id.progress);
        completeIcon = findViewById(R.id.complet);
    }

    /**
     * A manual value stops any running ticker so the two do not overwrite each other; with no
     * current tip, only the view changes.
     */
    public void setProgress(int progress) {
        cancelProgressTimer();
        applyProgress(clampProgress(progress), currentTip);
    }

    public void displayTip(ProgressInfo progressInfo) {
        // Only tips with a positive duration get the ticker.
        showTip(progressInfo, progressInfo.getDuration() > 0);
    }

    public void showTipWithoutTimer(ProgressInfo progressInfo) {
        showTip(progressInfo, false);
    }

    public final void showTip(ProgressInfo progressInfo, boolean autoAdvance) {
        AppLogger.logDebug("RoleStateTipView", "topTipShowAnim: " + progressInfo);
        currentTip = progressInfo;
        stateText.setText(progressInfo.getText());
        // Completion is checked before type, so a completed tip of type 5 shows the completed
        // look.
        if (progressInfo.isCompleted()) {
            cancelProgressTimer();
            // The background goes on the first child, which is the layout inflated in the
            // constructor.
            if (getChildCount() > 0) {
                getChildAt(0).setBackgroundResource(R.drawable.shape_role_progress_bg);
            }
            progressView.setVisibility(GONE);
            completeIcon.setVisibility(VISIBLE);
            completeIcon.setImageResource(R.mipmap.icon_checkbox_ed_white);
        } else if (progressInfo.getType() == 5) {
            cancelProgressTimer();
            if (getChildCount() > 0) {
                getChildAt(0).setBackgroundResource(R.drawable.shape_trans_progress_error_bg);
            }
            completeIcon.setVisibility(VISIBLE);
            completeIcon.setImageResource(R.mipmap.icon_trans_error);
            progressView.setVisibility(GONE);
        } else {
            if (getChildCount() > 0) {
                getChildAt(0).setBackgroundResource(R.drawable.shape_role_progress_bg);
            }
            completeIcon.setVisibility(GONE);
            progressView.setVisibility(VISIBLE);
            applyProgress(clampProgress(progressInfo.getProgress()), progressInfo);
            if (autoAdvance && progressInfo.getDuration() > 0) {
                // Any older ticker is stopped, so only one drives the progress.
                if (progressDisposable != null && !progressDisposable.isDisposed()) {
                    progressDisposable.dispose();
                }
                final ProgressInfo info = progressInfo;
                final int duration = info.getDuration();
                final int startProgress = info.getProgress();
                // The interval is created off the main thread, but each tick is delivered on the
                // main thread, so the views can be touched in the callback.
                progressDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            // The start value is put back before each tick because applyProgress
                            // writes the computed value into the same object, and the formula
                            // expects the start value.
                            info.setProgress(startProgress);
                            onProgressTick(info, duration, aLong);
                        });
            }
        }
        // Every state slides in over 300 ms.
        AnimationUtil.getInstance().slideInFromTop(this, 300, null);
        currentTip.setShowing(true);
        if (progressInfo.getDismissDelay() > 0) {
            // Removing the earlier hide keeps only the newest tip's dismissal pending; a delay of
            // 0 or less leaves the tip up until dismissTip is called.
            handler.removeCallbacks(hideRunnable);
            hideRunnable = () -> onDelayedDismiss(progressInfo);
            handler.postDelayed(hideRunnable, progressInfo.getDismissDelay());
        } else {
            handler.removeCallbacks(hideRunnable);
        }
    }

    public void dismissTip(ProgressInfo progressInfo) {
        AppLogger.logDebug("RoleStateTipView", "topTipDismissAnim: " + progressInfo);
        if (progressInfo == null) {
            return;
        }
        if (currentTip == null) {
            currentTip = progressInfo;
        }
        // While a tip of one type is showing, a dismiss for a different type is ignored, so it
        // cannot hide the tip on screen.
        if (currentTip != null && currentTip.isShowing()
                && currentTip.getType() != progressInfo.getType()) {
            return;
        }
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
        currentTip = progressInfo;
        currentTip.setShowing(false);

        AnimationUtil.getInstance().slideUpAndHide(this, 300, null);
        // 350 ms is just longer than the 300 ms slide-up, so the tip reappears only after it has
        // left the screen.
        if (currentTip.isRestoreAfterDismiss()) {
            handler.removeCallbacks(dismissRunnable);
            dismissRunnable = this::hideCurrentTip;
            handler.postDelayed(dismissRunnable, 350);
        } else {
            handler.removeCallbacks(dismissRunnable);
        }
    }

    public ProgressInfo getCurrentTopTip() {
        return currentTip;
    }

    public final void applyProgress(int progress, ProgressInfo tip) {
        // The ring is capped at 90 while the tip stores the full value; for example, 95 draws 90
        // but stores 95.
        int clamped = Math.min(progress, 90);
        if (progressView instanceof CircularProgressView) {
            ((CircularProgressView) progressView).setProgress(clamped);
        }
        if (tip != null) {
            tip.setProgress(progress);
            // Type 2 tips switch to the almost-finished text once progress reaches 90.
            if (tip.getType() == 2 && progress >= 90) {
                stateText.setText(AndroidUtil.getString(R.string.almost_finished));
            }
        }
    }

    private void onDelayedDismiss(ProgressInfo info) {
        dismissTip(info);
    }

    /**
     * Clears the completed flag and displays the tip again, which restarts the ticker if the tip
     * has a duration.
     */
    private void hideCurrentTip() {
        currentTip.setCompleted(false);
        displayTip(currentTip);
    }

    /**
     * For example, -5 gives 0, 130 gives 100, and values from 0 to 100 pass through unchanged.
     */
    public static int clampProgress(int value) {
        if (value < 0) return 0;
        if (value > 100) return 100;
        return value;
    }

    public void cancelProgressTimer() {
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
    }

    private void onProgressTick(ProgressInfo info, int duration, Long step) throws Exception {
        // With a start of 20 and a duration of 10, tick 0 gives (0 + 2) × 100 / 10 = 20, tick 1
        // gives 30, and tick 8 reaches 100 and stops the ticker. The first tick arrives one second
        // after showing, and integer division drops fractions at each step.
        int progress = clampProgress((int) (((step + info.getProgress() * duration / 100) * 100L / duration)));
        applyProgress(progress, info);
        if (progress >= 100) {
            cancelProgressTimer();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(dismissRunnable);
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
    }
}
