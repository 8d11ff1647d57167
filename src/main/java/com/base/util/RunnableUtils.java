package com.base.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs small tasks guarded or in the background.
 */
public class RunnableUtils {

    /**
     * A cached pool starts a new thread whenever all are busy, so the thread count has no bound;
     * idle threads end after a while.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** Runs the task here; an exception it throws is logged and dropped. */
    public static void runWithTryCatch(Runnable runnable) {
        try {
            runnable.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Runs the task here; if it throws, the exception is logged and {@code onError} runs. */
    public static void runWithTryCatch(Runnable runnable, Runnable onError) {
        try {
            runnable.run();
        } catch (Exception e) {
            e.printStackTrace();
            // If onError throws, that exception escapes.
            onError.run();
        }
    }

    /** Runs the task on a background thread of a shared pool. */
    public static void runWithExecutor(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
