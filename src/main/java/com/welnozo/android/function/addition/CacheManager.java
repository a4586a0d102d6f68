/*
 * Holds one process-wide pair of ACache stores, one under SystemUtility's app cache path and one
 * in the app's internal files directory. Its methods forward string and Serializable puts, reads
 * and removals to the store the method name picks: External or Ex, or Internal.
 */
package com.welnozo.android.function.addition;

import com.welnozo.android.App;
import com.welnozo.android.utils.ACache;
import com.welnozo.android.utils.SystemUtility;

import java.io.File;
import java.io.Serializable;

public class CacheManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance, so only
     * one pair of caches is created.
     */
    private static volatile CacheManager cacheManager = null;
    public ACache mExternalACache;
    public ACache mInternalAcache;

    private CacheManager() {
        // Both stores are opened once here, with the paths as resolved on the first getInstance
        // call.
        mExternalACache = ACache.get(new File(SystemUtility.getAppCachePath()));
        mInternalAcache = ACache.get(App.getInstance().getFilesDir());
    }

    public static CacheManager getInstance() {
        if (cacheManager == null) {
            synchronized (CacheManager.class) {
                if (cacheManager == null) {
                    cacheManager = new CacheManager();
                }
            }
        }
        return cacheManager;
    }

    public void saveStringExternal(String key, String value) {
        mExternalACache.put(key, value);
    }

    public void saveStringInternal(String key, String value) {
        mInternalAcache.put(key, value);
    }

    public void saveSerializableInternal(String key, Serializable serializable) {
        mInternalAcache.put(key, serializable);
    }

    public void saveSerializableExternal(String key, Serializable serializable) {
        mExternalACache.put(key, serializable);
    }

    public Object getSerializableInternal(String key) {
        return mInternalAcache.getAsObject(key);
    }

    public Object getSerializableEx(String key) {
        return mExternalACache.getAsObject(key);
    }

    public void romoveSerializableInternal(String key) {
        mInternalAcache.remove(key);
    }

    public void removeSerializableEx(String key) {
        mExternalACache.remove(key);
    }
}
