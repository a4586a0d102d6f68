/* Stand-in for LiteSuits' com.litesuits.android.async.AsyncTask (the LiteSuits android-common
 * library is not served by any registry): runs doInBackground on a worker thread and delivers
 * onPreExecute / onProgressUpdate / onPostExecute / onCancelled on the main thread. */
package com.litesuits.android.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTask<Params, Progress, Result> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final AtomicBoolean cancelled = new AtomicBoolean();
    private final AtomicBoolean started = new AtomicBoolean();
    private volatile Thread worker;

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled() {
    }

    /** Sends progress values to onProgressUpdate on the main thread. */
    protected final void publishProgress(final Progress... values) {
        if (isCancelled()) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                onProgressUpdate(values);
            }
        });
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    /** Marks the task cancelled; onPostExecute is then replaced by onCancelled. */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean first = cancelled.compareAndSet(false, true);
        Thread t = worker;
        if (mayInterruptIfRunning && t != null) {
            t.interrupt();
        }
        return first;
    }

    /** Starts the task once: onPreExecute now (main thread expected), the work on a worker thread. */
    public final AsyncTask<Params, Progress, Result> execute(final Params... params) {
        if (!started.compareAndSet(false, true)) {
            throw new IllegalStateException("Cannot execute task: the task has already been executed.");
        }
        onPreExecute();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                worker = Thread.currentThread();
                Result r = null;
                try {
                    if (!isCancelled()) {
                        r = doInBackground(params);
                    }
                } finally {
                    worker = null;
                }
                final Result result = r;
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (isCancelled()) {
                            onCancelled();
                        } else {
                            onPostExecute(result);
                        }
                    }
                });
            }
        });
        return this;
    }

    static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
