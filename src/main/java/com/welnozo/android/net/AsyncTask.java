/*
 * Base for SafeTask subclasses whose result is a BaseResutInfo; after the superclass's
 * post-execute step it checks the result's code against a session-invalid marker.
 */
package com.welnozo.android.net;

import android.text.TextUtils;

import com.litesuits.android.async.SafeTask;
import com.welnozo.android.request.bean.BaseResutInfo;

public abstract class AsyncTask<Params, Progress, Result> extends SafeTask<Params, Progress, Result> {

    @Override
    protected void onPostExecuteSafely(Result t, Exception e) throws Exception {
        super.onPostExecuteSafely(t, e);
        // A non-null result of another type throws ClassCastException here; a null result passes
        // the cast and is skipped below.
        BaseResutInfo baseResutInfo = (BaseResutInfo) t;
        if (baseResutInfo != null) {
            TextUtils.equals(baseResutInfo.code, "SESSION_INVALID");
        }
    }
}
