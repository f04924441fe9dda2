package com.android.project.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background thread for file, album and picture work. One thread, so the jobs run in the
 * order they were handed in (an album row is inserted before the picture that fills it).
 */
public class TaskExecutor {

    private static TaskExecutor instance;
    /**
     * It is handed out as a plain Executor, so callers can queue jobs but not shut it down. Its
     * single thread outlives every screen.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public Executor getExecutor() {
        return executor;
    }
}
