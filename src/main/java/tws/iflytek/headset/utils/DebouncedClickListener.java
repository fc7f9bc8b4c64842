/*
 * Routes each click to onSingleClick or onFastClick, depending on the time since the last accepted
 * click. Only accepted clicks move lastClickTime, and lastViewId tracks the most recent view.
 * Repeats on the same view are held to intervalMs (1000 ms by default), while a click on a
 * different view uses sameViewIntervalMs (200 ms).
 */
package tws.iflytek.headset.utils;

import android.view.View;

import log.AppLogger;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public long intervalMs = 1000;
    public long sameViewIntervalMs = 200;

    public DebouncedClickListener() {
    }

    public DebouncedClickListener(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public long lastClickTime;
    public long lastViewId;

    @Override
    public void onClick(View v) {
        long timestamp = System.currentTimeMillis();
        if (lastViewId == v.getId()) {
            AppLogger.logVerbose("CustomClickListener", "同一个view ");
            // Example: after an accepted click at 0 ms, a repeat at 500 ms goes to onFastClick
            // without moving lastClickTime, so a repeat at 1100 ms is accepted again.
            if (timestamp - lastClickTime > intervalMs) {
                AppLogger.logVerbose("CustomClickListener", "单次 ");
                onSingleClick(v);
                lastClickTime = timestamp;
            } else {
                AppLogger.logVerbose("CustomClickListener", "快速");
                onFastClick(v);
            }
        } else {
            AppLogger.logVerbose("CustomClickListener", "不同view 重复点击");
            // lastViewId is updated even when this click turns out to be fast, so the next click
            // on the same view is judged by intervalMs.
            lastViewId = v.getId();
            if (timestamp - lastClickTime > sameViewIntervalMs) {
                onSingleClick(v);
                lastClickTime = timestamp;
                AppLogger.logVerbose("CustomClickListener", "单次 ");
            } else {
                AppLogger.logVerbose("CustomClickListener", "快速");
                onFastClick(v);
            }
        }
    }

    public abstract void onSingleClick(View v);

    public abstract void onFastClick(View v);

}
