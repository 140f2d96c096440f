/*
 * Keeps one cached thread pool for the whole process: idle threads are reused, and new ones are
 * made when all are busy.
 */
package com.lorrarex.zeus.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread.
 */
public final class ThreadPool {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
