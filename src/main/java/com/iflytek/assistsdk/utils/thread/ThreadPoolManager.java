/*
 * Runs background tasks on a shared static pool whose worker threads are named with a counter
 * starting at 1. New tasks first fill the 5 core threads, then wait in a 10-slot queue. Once that
 * queue is full, extra threads are added up to 10. Beyond that, tasks are silently dropped by the
 * discard policy.
 */
package com.iflytek.assistsdk.utils.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {


    public static final int CORE_POOL_SIZE = 5;
    public static final int MAXIMUM_POOL_SIZE = 10;
    /**
     * Time in seconds that a thread above the core count may sit idle before it ends.
     */
    public static final int KEEP_ALIVE = 5;

    public static final ThreadFactory mThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "STATS_SDK_Task #" + mCount.getAndIncrement());
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    };
    /**
     * Bounded to 10 entries, so the pool grows past its core size only after this queue is full.
     */
    public static final BlockingQueue<Runnable> mWorkQueue = new LinkedBlockingQueue<>(10);

    public static final ExecutorService EXECUTOR = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            KEEP_ALIVE,
            TimeUnit.SECONDS,
            mWorkQueue,
            mThreadFactory,
            new ThreadPoolExecutor.DiscardPolicy());
}
