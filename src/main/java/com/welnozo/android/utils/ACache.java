/*
 * File-backed key/value cache: each key maps to one file in a directory, and that file holds
 * either UTF-8 text or a Java-serialized object. The static get methods share one instance per
 * absolute directory path. Writes replace the whole file and only print IO errors. Reads return
 * null when the file is missing or unreadable, or, for objects, cannot be deserialized. Nothing
 * records which kind of value a key holds, so the getter must match the put that was used.
 */
package com.welnozo.android.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Small file cache: each key is one file in a cache directory, holding a String or a serialized
 * object. One instance per directory.
 */
public class ACache {

    private static final String DEFAULT_DIR = "ACache";
    /**
     * Keyed by absolute path so that two File objects naming one folder get one instance; the map
     * is touched only inside the synchronized get(File).
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    /** Cache in the "ACache" folder of the context's cache directory. */
    public static ACache get(Context context) {
        return get(new File(context.getCacheDir(), DEFAULT_DIR));
    }

    public static synchronized ACache get(File cacheDir) {
        String path = cacheDir.getAbsolutePath();
        ACache cache = INSTANCES.get(path);
        if (cache == null) {
            cache = new ACache(cacheDir);
            INSTANCES.put(path, cache);
        }
        return cache;
    }

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    private File fileOf(String key) {
        // Recreates the folder if it was removed after construction, so a write does not fail on a
        // missing parent directory.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The file name is the decimal key.hashCode(), which may be negative. Two keys with the
        // same hash code resolve to the same file and overwrite each other.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        try {
            // A null value becomes an empty file, so getAsString later returns "" rather than
            // null. The catch is needed because getBytes declares UnsupportedEncodingException,
            // which is an IOException.
            write(fileOf(key), value == null ? new byte[0] : value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        byte[] data = read(fileOf(key));
        if (data == null) {
            return null;
        }
        try {
            return new String(data, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            write(fileOf(key), bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored object, or null when the key is absent or not a serialized object. */
    public Object getAsObject(String key) {
        byte[] data = read(fileOf(key));
        if (data == null) {
            return null;
        }
        try {
            // A value stored with put(String, String) lacks the object stream header, so this
            // constructor throws and the method returns null. A class whose stored form no longer
            // matches fails in the same way.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public boolean remove(String key) {
        return fileOf(key).delete();
    }

    public void clear() {
        // Deletes every file in the folder, including ones not written through this cache.
        // Non-empty subfolders stay because File.delete fails on them, and a missing folder makes
        // listFiles return null.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private static void write(File file, byte[] data) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    private static byte[] read(File file) {
        if (!file.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
