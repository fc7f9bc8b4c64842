/*
 * Hands out the app's shared Android handlers from one lazily created instance. The main-thread
 * handler exists from construction. The work and I/O handlers each start their own HandlerThread
 * on the first call that asks for them, and later calls reuse that thread.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The app's shared handlers: the main thread, one worker thread for general background work and
 * one for file and network I/O. The threads start on first use.
 */
public class HandlerProxy {

    /**
     * volatile so that the double-checked read in getInstance sees a fully constructed instance
     * from any thread.
     */
    private static volatile HandlerProxy instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler workHandler;
    private Handler ioHandler;

    public static HandlerProxy getInstance() {
        if (instance == null) {
            synchronized (HandlerProxy.class) {
                if (instance == null) {
                    instance = new HandlerProxy();
                }
            }
        }
        return instance;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public Handler getUiHandler() {
        return mainHandler;
    }

    /**
     * synchronized so that two first callers start only one work thread; getHandler returns this
     * same handler.
     */
    public synchronized Handler getWorkHandler() {
        if (workHandler == null) {
            workHandler = startThread("work");
        }
        return workHandler;
    }

    public Handler getHandler() {
        return getWorkHandler();
    }

    public synchronized Handler getIoHandler() {
        if (ioHandler == null) {
            ioHandler = startThread("io");
        }
        return ioHandler;
    }

    public boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Calling this starts the I/O thread if it was not running yet.
     */
    public boolean isOnIoThread() {
        return Looper.myLooper() == getIoHandler().getLooper();
    }

    /**
     * HandlerThread.getLooper blocks until the new thread has prepared its looper, so the returned
     * handler can post at once.
     */
    private static Handler startThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }
}
