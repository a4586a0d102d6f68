/* Stand-in for LiteSuits' com.litesuits.android.async.TaskExecutor (the LiteSuits android-common
 * library is not served by any registry): a shared worker pool and a timer for repeating jobs. */
package com.litesuits.android.async;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    /** Runs the job on a worker thread. */
    public static void execute(Runnable job) {
        POOL.execute(job);
    }

    /** Runs the job on a timer thread after delay ms, then every period ms; returns the timer (cancel it to stop). */
    public static Timer startTimerTask(final Runnable job, long delay, long period) {
        Timer timer = new Timer("TaskExecutor-timer", true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                job.run();
            }
        }, delay, period);
        return timer;
    }
}
