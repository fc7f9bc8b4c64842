/*
 * Counts a value down by one per interval on a java.util.Timer thread and reports start, every
 * tick, pause and finish to the registered listeners. startWith sets the count and clears the idle
 * flag, start schedules ticks from the current count, pause cancels the timer but keeps the count
 * so start can resume, and reset zeroes the count, cancels the timer and marks the object idle.
 * The public running and paused flags hold this state, and the query methods read them.
 */
package tws.iflytek.headset.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import log.AppLogger;

public class CountdownTimer {
    /**
     * True while a Timer is scheduled; start and pause check it, so a repeated call does nothing.
     */
    public volatile boolean running = false;
    /**
     * 是否处于停止状态（未开始或已复位）
     */
    public volatile boolean paused = true;
    /**
     * Counted in ticks, not milliseconds: each tick lowers it by one, so a run lasts about
     * remaining times interval.
     */
    public long remaining;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * 监听间隔
     */
    public long interval = 1000L;
    public String tag = "";
    public String name = "";

    public CountdownTimer() {

    }

    /**
     * Listeners are called in insertion order on the thread that causes the event, which is the
     * timer thread for ticks.
     */
    public List<CountdownListener> listeners = new ArrayList<>();

    public void addListener(CountdownListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isRunning() {
        return running;
    }

    public CountdownTimer(String tag, long interval, CountdownListener listener) {
        this.tag = tag;
        this.interval = interval;
        this.addListener(listener);
    }

    /**
     * Reports 0 whenever the idle flag is set, whatever remaining holds.
     */
    public long getRemaining() {
        if (!paused) {
            return remaining;
        }
        return 0;
    }

    /**
     * True only after pause has stopped a run begun with startWith, because only startWith clears
     * the idle flag and only pause stops the timer without setting it again.
     */
    public boolean isPaused() {
        return !running && !paused;
    }

    public boolean isIdle() {
        return paused;
    }


    /**
     * The idle flag stays false here, so getRemaining still reports the count and start resumes
     * from it.
     */
    public synchronized void pause() {
        if (running) {
            running = false;
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (listeners != null) {
                for (int i = 0; i < listeners.size(); i++) {
                    if (listeners.get(i) != null) {
                        listeners.get(i).onPause(remaining, tag);
                    }
                }
            }
        }
    }

    /**
     * 从当前剩余时间开始
     */
    public synchronized void start() {
        // Any old timer is cancelled and a new one made, because a cancelled java.util.Timer
        // cannot be scheduled again.
        if (!running) {
            running = true;
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // interval must be above zero, since Timer.schedule rejects a period that is not
            // positive.
            timer = new Timer();

            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // At zero the run ends: stopIdle cancels the timer when start was called
                    // without startWith, a case where reset does nothing, and reset ends a run
                    // begun with startWith. No tick is reported for this call.
                    if (remaining == 0) {
                        AppLogger.logDebug("TimerTask", "TimerTask --> cancel()");
                        stopIdle(this);
                        reset();
                        return;
                    } else if (remaining > 0) {
                        remaining--;
                        AppLogger.logDebug("TimerTask", "start: " + remaining);
                    }
                    if (listeners != null) {
                        for (int i = 0; i < listeners.size(); i++) {
                            if (listeners.get(i) != null) {
                                listeners.get(i).onTick(remaining, tag);
                            }
                        }
                    }
                }
            };
            // A delay of 0 runs the first tick at once, so startWith(3) ticks 2, 1, 0 and finishes
            // one interval later through reset(). onTick and onReset come from the timer thread
            // and can arrive before onStart below.
            timer.schedule(timerTask, 0, interval);
            if (listeners != null) {
                for (int i = 0; i < listeners.size(); i++) {
                    if (listeners.get(i) != null) {
                        listeners.get(i).onStart(remaining, tag);
                    }
                }
            }
        }
    }

    /**
     * The identity check stops a task that is still finishing after being replaced from cancelling
     * the newer timer.
     */
    private synchronized void stopIdle(TimerTask task) {
        if (paused && timerTask == task) {
            running = false;
            timerTask.cancel();
            timerTask = null;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * 此方法会覆盖剩余时间开始
     */
    public synchronized void startWith(int time) {
        // If a run is already going, start does nothing and the countdown simply continues from
        // the new value; for example, startWith(3) followed by startWith(10) during the run counts
        // on from 10.
        this.remaining = time;
        paused = false;
        start();
    }

    /**
     * 结束复位
     */
    public synchronized void reset() {
        // Does nothing while idle, so only a run begun with startWith reports onReset.
        // java.util.Timer allows this cancel to be called from inside its own task.
        if (!paused) {
            running = false;
            remaining = 0;
            paused = true;
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (listeners != null) {
                for (int i = 0; i < listeners.size(); i++) {
                    if (listeners.get(i) != null) {
                        listeners.get(i).onReset(tag);
                    }
                }
            }
        }
    }

    public interface CountdownListener {
        /**
         * 开始
         */
        void onStart(long value, String tag);

        /**
         * 监听
         */
        void onTick(long value, String tag);

        /**
         * 暂停
         */
        void onPause(long value, String tag);

        /**
         * 结束
         */
        void onReset(String tag);
    }
}
