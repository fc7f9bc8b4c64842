/*
 * Coordinates PopupWindows for one Activity so that, unless stacking is allowed, one is visible at
 * a time and others wait in a FIFO queue keyed by tag. The public entry points post their work
 * through runOnMain; showOrQueue first drops any queued or visible popup with the same tag, then
 * either shows the new request or enqueues it. When a popup closes, its dismiss listener leads to
 * onDismissed, which removes the entry, releases its dim reference, notifies the tag's listeners
 * and schedules the next request. Background dimming is reference-counted across visible popups,
 * and release sets a flag that stops further shows and forces the alpha back to 1.
 */
package dialog;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import log.AppLogger;
import tws.iflytek.headset.BaseActivity;

/**
 * 弹窗互斥和资源管控
 */
public class DialogManager {

    public final Activity activity;

    /**
     * Visible popups keyed by tag; showOrQueue keeps at most one entry per tag.
     */
    public final Map<String, DialogEntry> showing;
    public final Queue<DialogRequest> pending;
    /**
     * Listeners are never removed after firing; they stay registered for the tag until releaseAll
     * clears them all.
     */
    public final Map<String, List<DismissListener>> listeners;
    /**
     * Counts visible popups that applied the dim: going from 0 to 1 sets alpha 0.5, and returning
     * to 0 restores 1.
     */
    public final AtomicInteger dimRefCount;

    public boolean allowStacking = false;
    public boolean autoShowNext = true;
    public boolean autoDimRestore = true;
    /**
     * Checked before showing and before promoting the next queued request.
     */
    public volatile boolean released = false;

    public DialogManager(Activity activity) {
        this.activity = activity;
        this.showing = new HashMap<>();
        this.pending = new LinkedList<>();
        this.listeners = new HashMap<>();
        this.dimRefCount = new AtomicInteger(0);
    }

    public DialogManager setAllowStacking(boolean allow) {
        this.allowStacking = allow;
        return this;
    }

    public DialogManager setAutoDimRestore(boolean auto) {
        this.autoDimRestore = auto;
        return this;
    }

    public DialogManager setAutoShowNext(boolean auto) {
        this.autoShowNext = auto;
        return this;
    }

    public void show(String tag, PopupWindow popup, View anchorView) {
        showAt(tag, popup, anchorView, Gravity.BOTTOM, 0, 0);
    }

    public void showAt(String tag, PopupWindow popup, View anchorView,
                       int gravity, int offsetX, int offsetY) {
        runOnMain(() -> showOrQueue(tag, popup, anchorView, gravity, offsetX, offsetY));
    }

    public boolean isQueued(String tag) {
        for (DialogRequest request : pending) {
            if (tag.equals(request.tag)) {
                return true;
            }
        }
        return false;
    }

    public void dismiss(String tag) {
        runOnMain(() -> dismissNow(tag));
    }

    public void dismissAll() {
        runOnMain(this::dismissAllNow);
    }

    public void scheduleNext() {
        runOnMain(this::showNext);
    }

    public void clearPending() {
        runOnMain(this::clearQueue);
    }

    public void release() {
        runOnMain(this::releaseAll);
    }

    /**
     * Runs on the main thread so the plain HashMap and lists are only changed there.
     */
    public void addListener(String tag, DismissListener listener) {
        runOnMain(() -> {
            List<DismissListener> list = listeners.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(tag, list);
            }
            list.add(listener);
        });
    }

    public static boolean matchesTag(String tag, DialogRequest request) {
        return tag.equals(request.tag);
    }

    /**
     * With stacking off, a new popup may appear only when nothing is visible.
     */
    public final boolean canShowNow() {
        return allowStacking || showing.isEmpty();
    }

    private void showOrQueue(String tag, PopupWindow popup, View anchorView, int gravity, int offsetX, int offsetY) {
        if (released || activity.isFinishing() || activity.isDestroyed()) {
            AppLogger.logWarn("DialogManager", "Activity 不可用，取消显示: " + tag);
            return;
        }

        // On the main thread the dismissal callbacks run inline, so replacing a visible popup of
        // the same tag can also promote the next queued one before this request is placed.
        removePending(tag);

        DialogRequest request = new DialogRequest(tag, popup, anchorView, gravity, offsetX, offsetY);
        if (canShowNow()) {
            showDialog(request);
        } else {
            enqueue(request);
        }
    }

    private void dismissNow(String tag) {
        DialogEntry entry = showing.get(tag);
        // A tag that is not visible, including one that is only queued, is ignored here.
        if (entry == null) {
            return;
        }
        try {
            if (entry.request.popup.isShowing()) {
                entry.request.popup.dismiss();
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable("DialogManager", "关闭弹窗失败: " + tag, e);
            // If dismiss throws, the bookkeeping is forced so the entry and its dim reference are
            // not left behind.
            dismissAsync(tag);
        }
    }

    private void dismissAllNow() {
        // Iterates over a copy because dismissing removes entries from showing during the loop.
        for (String tag : new ArrayList<>(showing.keySet())) {
            dismiss(tag);
        }
    }

    private void onWindowDismissed(DialogRequest request) {
        dismissAsync(request.tag);
    }

    private void onDismissed(String tag) {
        AppLogger.logDebug("DialogManager", "弹窗关闭: " + tag);

        DialogEntry entry = showing.remove(tag);
        if (entry == null) {
            AppLogger.logWarn("DialogManager", "弹窗状态不存在: " + tag);
            // No entry to clean up, so the dim count is checked against what is actually visible
            // to recover any stray reference.
            restoreDimIfIdle();
            return;
        }

        if (entry.dimApplied) {
            releaseDim();
        }

        notifyListeners(tag);

        // The next request is only shown while the manager is live and the Activity is not going
        // away.
        if (autoShowNext && !released && !activity.isFinishing() && !activity.isDestroyed()) {
            scheduleNext();
        }
    }

    private void showNext() {
        if (pending.isEmpty()) {
            AppLogger.logDebug("DialogManager", "队列为空");
            return;
        }

        if (!allowStacking && !showing.isEmpty()) {
            AppLogger.logDebug("DialogManager", "当前有弹窗显示，等待关闭");
            return;
        }

        DialogRequest request = pending.poll();
        if (request != null) {
            AppLogger.logDebug("DialogManager", "显示队列中的下一个: " + request.tag);
            showDialog(request);
        }
    }

    public final void showDialog(DialogRequest request) {
        try {
            DialogEntry entry = new DialogEntry(request);
            // Registered before showAtLocation so that, if showing throws, the catch block can
            // find and remove the entry.
            showing.put(request.tag, entry);
            AppLogger.logDebug("DialogManager", "显示弹窗: " + request.tag);

            request.popup.setOnDismissListener(() -> onWindowDismissed(request));
            request.popup.showAtLocation(request.anchorView, request.gravity, request.offsetX, request.offsetY);
            entry.markShown();

            // Dim is taken only after the popup appeared, and the flag records it so exactly one
            // releaseDim follows this entry.
            if (autoDimRestore) {
                acquireDim();
                entry.markDimApplied();
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable("DialogManager", "显示弹窗失败: " + request.tag, e);
            DialogEntry entry = showing.remove(request.tag);
            if (entry != null && entry.dimApplied) {
                releaseDim();
            }
        }
    }

    private void clearQueue() {
        pending.clear();
    }

    public boolean bringToFront(String tag) {
        // Off the main thread the call re-posts itself to the UI thread and blocks on the result;
        // any failure returns false and an interrupt is re-flagged.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            FutureTask<Boolean> task = new FutureTask<>(() -> bringToFront(tag));
            activity.runOnUiThread(task);
            try {
                return task.get();
            } catch (Exception e) {
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                AppLogger.logErrorThrowable("DialogManager", "从队列中取出失败: " + tag, e);
                return false;
            }
        }
        DialogRequest found = null;
        for (DialogRequest r : pending) {
            if (tag.equals(r.tag)) {
                found = r;
                break;
            }
        }
        if (found == null) {
            return false;
        }

        pending.remove(found);
        AppLogger.logDebug("DialogManager", "从队列中取出: " + tag);

        // If it cannot appear yet, it goes to the head of the queue: with A, B, C queued, bringing
        // C forward while another popup is visible leaves C, A, B.
        if (canShowNow()) {
            showDialog(found);
        } else {
            ((LinkedList<DialogRequest>) pending).addFirst(found);
        }
        return true;
    }

    public final void enqueue(DialogRequest request) {
        AppLogger.logDebug("DialogManager", "弹窗加入队列: " + request.tag);
        pending.offer(request);
    }

    private void releaseAll() {
        // Idempotent: a second release does nothing.
        if (released) {
            return;
        }
        AppLogger.logDebug("DialogManager", "清理所有资源");
        // Set before dismissing so the resulting onDismissed calls do not schedule queued popups.
        released = true;

        dismissAll();
        clearPending();
        listeners.clear();

        // Any references left after dismissal are discarded and the background is restored
        // unconditionally.
        if (dimRefCount.get() > 0) {
            AppLogger.logWarn("DialogManager", "强制恢复背景透明度");
            dimRefCount.set(0);
            setBackgroundAlpha(1f);
        }
    }

    public final void acquireDim() {
        int count = dimRefCount.incrementAndGet();
        AppLogger.logDebug("DialogManager", "背景透明度引用+1: " + count);
        if (count == 1) {
            setBackgroundAlpha(0.5f);
        }
    }

    public final void releaseDim() {
        int count = dimRefCount.decrementAndGet();
        AppLogger.logDebug("DialogManager", "背景透明度引用-1: " + count);
        // Clamped at zero so extra releases cannot drive the count negative and delay restoring
        // the background.
        if (count <= 0) {
            dimRefCount.set(0);
            setBackgroundAlpha(1f);
        }
    }

    public final void setBackgroundAlpha(float alpha) {
        try {
            // Only BaseActivity can change its background alpha; for other activities the dim
            // count changes but nothing is drawn.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).setBackgroundAlpha(alpha);
                AppLogger.logDebug("DialogManager", "设置背景透明度: " + alpha);
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable("DialogManager", "设置背景透明度失败", e);
        }
    }

    public final void notifyListeners(String tag) {
        List<DismissListener> list = listeners.get(tag);
        if (list == null || list.isEmpty()) {
            return;
        }
        // Works on a copy so a callback may register more listeners for the same tag without
        // breaking the loop.
        for (DismissListener listener : new ArrayList<>(list)) {
            try {
                listener.onDismissed(tag);
            } catch (Exception e) {
                AppLogger.logErrorThrowable("DialogManager", "监听器回调异常: " + tag, e);
            }
        }
    }

    /**
     * A visible popup with this tag is dismissed and every queued request with it is dropped, so a
     * tag is never doubled.
     */
    public final void removePending(String tag) {
        if (showing.containsKey(tag)) {
            dismiss(tag);
        }
        pending.removeIf(request -> matchesTag(tag, request));
    }

    public final void restoreDimIfIdle() {
        boolean hasDim = false;
        // Looks for any visible popup that still holds a dim reference; without one, a positive
        // count is stale and is reset.
        for (DialogEntry entry : showing.values()) {
            if (entry.dimApplied) {
                hasDim = true;
                break;
            }
        }
        if (!hasDim && dimRefCount.get() > 0) {
            AppLogger.logWarn("DialogManager", "检测到背景透明度异常，强制恢复");
            dimRefCount.set(0);
            setBackgroundAlpha(1f);
        }
    }

    public final void dismissAsync(String tag) {
        runOnMain(() -> onDismissed(tag));
    }

    public final void runOnMain(Runnable action) {
        // Runs inline on the main thread, otherwise posts to the Activity's UI thread and returns
        // without waiting.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            action.run();
        } else {
            activity.runOnUiThread(action);
        }
    }

    public interface DismissListener {
        void onDismissed(String tag);
    }

    public static class DialogRequest {
        public final String tag;
        public final PopupWindow popup;
        public final View anchorView;
        public final int gravity;
        public final int offsetX;
        public final int offsetY;

        public DialogRequest(String tag, PopupWindow popup, View anchorView, int gravity, int offsetX, int offsetY) {
            this.tag = tag;
            this.popup = popup;
            this.anchorView = anchorView;
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }

    /**
     * Tracks one visible popup and whether it holds a dim reference that must be released when it
     * closes.
     */
    public static class DialogEntry {
        public final DialogRequest request;
        public boolean dimApplied;
        public boolean shown;

        public DialogEntry(DialogRequest request) {
            this.request = request;
            this.shown = false;
            this.dimApplied = false;
        }

        public void markDimApplied() {
            dimApplied = true;
        }

        public void markShown() {
            shown = true;
        }
    }
}
