/* Stand-in for LiteSuits' com.litesuits.android.async.SafeTask (the LiteSuits android-common
 * library is not served by any registry): an AsyncTask whose background work may throw; the
 * exception is caught and handed to onPostExecuteSafely together with the (null) result. */
package com.litesuits.android.async;

public abstract class SafeTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    private volatile Exception error;

    protected abstract Result doInBackgroundSafely(Params... params) throws Exception;

    /** Called on the main thread with the result, or with null and the exception thrown by the work. */
    protected void onPostExecuteSafely(Result result, Exception e) throws Exception {
    }

    @Override
    protected final Result doInBackground(Params... params) {
        error = null;
        try {
            return doInBackgroundSafely(params);
        } catch (Exception e) {
            android.util.Log.w("SafeTask", "background work failed", e);
            error = e;
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Result result) {
        try {
            onPostExecuteSafely(result, error);
        } catch (Exception e) {
            android.util.Log.w("SafeTask", "onPostExecuteSafely failed", e);
        }
    }
}
