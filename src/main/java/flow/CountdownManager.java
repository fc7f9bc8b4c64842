/*
 * Lazily created singleton that runs at most one CountDownTimer and publishes its progress as
 * LiveData. start2 cancels any earlier timer, posts the remaining milliseconds about once a
 * second, and posts 0 and false when it ends. cancel stops the timer and posts false. Values are
 * set with postValue, so both methods can be called off the main thread, and observers receive
 * them on the main thread.
 */
package flow;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * 倒计时（单例）
 * 支持开始、结束
 * 支持获取剩余时间
 *
 */
public class CountdownManager {

    public static CountdownManager instance;

    /**
     * synchronized makes sure concurrent first callers create only one instance.
     */
    public static synchronized CountdownManager getInstance() {
        if (instance == null) {
            instance = new CountdownManager();
        }
        return instance;
    }

    public CountDownTimer timer;

    //时间变化
    public final MutableLiveData<Long> remaining = new MutableLiveData<>();

    //是否在倒计时
    public final MutableLiveData<Boolean> running = new MutableLiveData<>(false);

    public LiveData<Long> getRemainingTime() {
        return remaining;
    }

    public LiveData<Boolean> getRunning() {
        return running;
    }

    /**
     * 取消倒计时
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            // The remaining value keeps its last tick after a cancel; only onFinish resets it to
            // 0.
            running.postValue(false);

        }
    }

    /**
     * 开始一个新的倒计时
     *
     * @param maxTimeInMs 总时间 ms
     */
    public void start2(long maxTimeInMs) {
        if (timer != null) {
            // Cancelling the old timer here posts nothing, so running stays true from the old
            // countdown into the new one.
            timer.cancel();
        }
        // The interval is 1000 ms, so start2(3000) posts roughly 3000, 2000 and 1000, then 0 with
        // running false.
        timer = new CountDownTimer(maxTimeInMs, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                remaining.postValue(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                remaining.postValue(0L);
                running.postValue(false);

            }
        }.start();
        // Posted after start, and asynchronously, so an observer may see the first remaining value
        // before running turns true.
        running.postValue(true);
    }
}
