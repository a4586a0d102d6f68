/* Stand-in for the Hyphenate SDK's PathUtil (the SDK is not served by any registry). */
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

/**
 * Local folders for chat media, under the app's files directory, per logged-in user.
 */
public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();
    private Context context;

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** Called by the SDK init with the application context. */
    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The image folder, created if missing: files/hyphenate/USER/image. */
    public File getImagePath() {
        return dir("image");
    }

    public File getFilePath() {
        return dir("file");
    }

    private File dir(String name) {
        String user = EMClient.getInstance().getCurrentUser();
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(new File(new File(base, "hyphenate"), user == null ? "anonymous" : user), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
