/*
 * Lazily creates one process-wide thread pool and runs submitted tasks on it. getInstance uses
 * double-checked locking on a volatile field, so every caller gets the same manager, and execute
 * hands each Runnable to that pool.
 */
package com.zalbedor.utility;

import android.annotation.SuppressLint;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    private static final int CORE_POOL_SIZE = 5;
    private static final int MAX_POOL_SIZE = 8;
    /** 空闲等待时间 */
    private static final int KEEP_ALIVE_SECONDS = 0;

    /**
     * Volatile, so a thread that sees a non-null instance also sees its fully built executor.
     */
    private static volatile ThreadPoolManager instance = null;

    /**
     * 线程池
     */
    private ThreadPoolExecutor executor = null;

    @SuppressLint("NewApi")
    private ThreadPoolManager() {
        if (executor == null) {
            // The queue has no capacity bound, so tasks beyond the five core threads wait in line
            // rather than starting extra threads. The zero keep-alive applies only to threads
            // above the core count.
            BlockingQueue<Runnable> workQueue = new LinkedBlockingDeque<>();
            executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, workQueue);
        }
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }

        return instance;
    }

    public final void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    @SuppressWarnings("unused")
	private void shutdown() {
        executor.shutdown();
    }
}
