/*
 * Base for CachedTask subclasses whose result is a BaseResutInfo, with constructors that fill in
 * the cache lifetime.
 */
package com.welnozo.android.net;

import android.content.Context;

import com.litesuits.android.async.CachedTask;
import com.welnozo.android.request.bean.BaseResutInfo;

import java.util.concurrent.TimeUnit;

public abstract class CacheAsyncTask<Params, Progress, Result extends BaseResutInfo> extends CachedTask<Params, Progress, Result> {

    public CacheAsyncTask(Context context, String name, long expireDuration, TimeUnit expireTimeUnit) {
        super(context, name, expireDuration, expireTimeUnit);
    }

    public CacheAsyncTask(Context context, String name) {
        // Defaults the cache expiry to 300 seconds, which is five minutes.
        super(context, name, 300, TimeUnit.SECONDS);
    }

    /**
     * Takes the expiry as a whole number of seconds; for example, 60 means one minute.
     */
    public CacheAsyncTask(Context context, String name, int expireDurationInSeconds) {
        super(context, name, expireDurationInSeconds, TimeUnit.SECONDS);
    }

}
