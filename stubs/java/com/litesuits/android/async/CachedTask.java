/* Stand-in for LiteSuits' com.litesuits.android.async.CachedTask (the LiteSuits android-common
 * library is not served by any registry): a SafeTask that keeps the result of doConnectNetwork under
 * a name, in memory and in a file of the app's cache directory, and reuses it until it is older than
 * the given expiry time. A zero expiry never reuses a stored result. */
package com.litesuits.android.async;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public abstract class CachedTask<Params, Progress, Result extends Serializable>
        extends SafeTask<Params, Progress, Result> {

    private static final String CACHE_DIR = "CachedTask";
    private static final ConcurrentHashMap<String, Long> SAVED_AT = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Object> MEMORY = new ConcurrentHashMap<>();

    private final File dir;
    private final String key;
    private final long expireMillis;

    public CachedTask(Context context, String key, long cacheTime, TimeUnit unit) {
        this.dir = new File(context.getApplicationContext().getCacheDir(), CACHE_DIR);
        this.key = key;
        this.expireMillis = unit.toMillis(cacheTime);
    }

    /** Does the real (network) work when no fresh cached result exists. */
    protected abstract Result doConnectNetwork(Params... params) throws Exception;

    @Override
    protected final Result doInBackgroundSafely(Params... params) throws Exception {
        Result cached = readCache();
        if (cached != null) {
            return cached;
        }
        Result result = doConnectNetwork(params);
        if (result != null && expireMillis > 0) {
            writeCache(result);
        }
        return result;
    }

    private File cacheFile() {
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }

    @SuppressWarnings("unchecked")
    private Result readCache() {
        if (expireMillis <= 0) {
            return null;
        }
        long now = System.currentTimeMillis();
        Long savedAt = SAVED_AT.get(key);
        Object mem = MEMORY.get(key);
        if (savedAt != null && mem != null && now - savedAt < expireMillis) {
            return (Result) mem;
        }
        File f = cacheFile();
        if (!f.isFile() || now - f.lastModified() >= expireMillis) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            Result r = (Result) in.readObject();
            MEMORY.put(key, r);
            SAVED_AT.put(key, f.lastModified());
            return r;
        } catch (Exception e) {
            f.delete();
            return null;
        }
    }

    private void writeCache(Result result) {
        MEMORY.put(key, result);
        SAVED_AT.put(key, System.currentTimeMillis());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        File f = cacheFile();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(result);
        } catch (Exception e) {
            f.delete();
        }
    }
}
