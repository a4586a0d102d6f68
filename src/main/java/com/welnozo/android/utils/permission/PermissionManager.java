/*
 * A request is tracked through the static sPending, so only one request can await its result at a
 * time. A newer ask() replaces it. Call the builder methods first and ask() last, and have the
 * activity forward its result to handleResult. handleResult clears sPending before it dispatches,
 * which lets a repeated ask() from the askagain path register itself again.
 */
package com.welnozo.android.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission request with a builder:
 * {@code new PermissionManager().with(activity).key(100).permission(...).askagain(true)
 * .askagainCallback(...).callback(...).ask()}.
 * <p>
 * ask() calls FullCallback.grated at once when ContextCompat reports every permission granted;
 * otherwise it requests the missing ones. The activity forwards onRequestPermissionsResult to the
 * static handleResult, which finishes the latest request with the same key: all granted gives
 * grated; a denial the system may ask about again gives, with askagain on, the askagainCallback
 * (its answer true asks again, false ends in deniedCancel) or without that callback deniedCancel;
 * a denial with "don't ask again" gives deniedSetting.
 */
public class PermissionManager {

    /**
     * Holds the latest manager that sent a request; results are matched to it by request code
     * alone.
     */
    private static PermissionManager sPending;

    private Activity mActivity;
    /**
     * Request code passed to requestPermissions and compared again in handleResult.
     */
    private int mKey = PermissionConstant.KEY_PERMISSION;
    private final List<PermissionEnum> mPermissions = new ArrayList<>();
    private boolean mAskAgain;
    private AskagainCallback mAskagainCallback;
    private FullCallback mCallback;

    public PermissionManager with(Activity activity) {
        mActivity = activity;
        return this;
    }

    public PermissionManager key(int key) {
        mKey = key;
        return this;
    }

    /**
     * Replaces any earlier list instead of adding to it.
     */
    public PermissionManager permission(PermissionEnum... permissions) {
        mPermissions.clear();
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionManager askagain(boolean askAgain) {
        mAskAgain = askAgain;
        return this;
    }

    public PermissionManager askagainCallback(AskagainCallback callback) {
        mAskagainCallback = callback;
        return this;
    }

    public PermissionManager callback(FullCallback callback) {
        mCallback = callback;
        return this;
    }

    public void ask() {
        if (mActivity == null) {
            return;
        }
        ArrayList<PermissionEnum> missing = new ArrayList<>();
        for (PermissionEnum permission : mPermissions) {
            // PermissionEnum.toString must give the manifest permission name, since it goes
            // straight to the platform.
            if (ContextCompat.checkSelfPermission(mActivity, permission.toString()) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (mCallback != null) {
                // The callback gets a copy, so changes it makes do not reach mPermissions.
                mCallback.grated(new ArrayList<>(mPermissions));
            }
            return;
        }
        String[] names = new String[missing.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = missing.get(i).toString();
        }
        // Set just before the request so handleResult can find this manager; only the missing
        // permissions are requested.
        sPending = this;
        ActivityCompat.requestPermissions(mActivity, names, mKey);
    }

    /** To be called from the activity's onRequestPermissionsResult. */
    public static void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager manager = sPending;
        // With no pending manager or a different request code, the result is ignored and sPending
        // stays as it was.
        if (manager == null || manager.mKey != requestCode) {
            return;
        }
        sPending = null;
        manager.onResult(permissions, grantResults);
    }

    private void onResult(String[] permissions, int[] grantResults) {
        ArrayList<PermissionEnum> denied = new ArrayList<>();
        ArrayList<PermissionEnum> deniedForever = new ArrayList<>();
        // A null array counts as empty; a permission with no matching grant result counts as
        // denied.
        for (int i = 0; permissions != null && i < permissions.length; i++) {
            boolean granted = grantResults != null && i < grantResults.length
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                continue;
            }
            // Names that PermissionEnum does not map are skipped and fall into neither list.
            PermissionEnum permission = PermissionEnum.fromManifestPermission(permissions[i]);
            if (permission == null) {
                continue;
            }
            // After a denial, rationale true means the system can still show the dialog; false
            // means "don't ask again" was chosen.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[i])) {
                denied.add(permission);
            } else {
                deniedForever.add(permission);
            }
        }
        if (mCallback == null) {
            return;
        }
        // An empty result means the request was cancelled, so all requested permissions are
        // reported through deniedCancel.
        if (permissions == null || permissions.length == 0) {
            mCallback.deniedCancel(new ArrayList<>(mPermissions));
            return;
        }
        if (denied.isEmpty() && deniedForever.isEmpty()) {
            mCallback.grated(new ArrayList<>(mPermissions));
        } else if (!denied.isEmpty()) {
            final ArrayList<PermissionEnum> deniedList = denied;
            if (mAskAgain && mAskagainCallback != null) {
                mAskagainCallback.showRequestPermission(new AskagainCallback.UserResponse() {
                    @Override
                    public void result(boolean again) {
                        if (again) {
                            // Runs the full check again, so anything granted in the meantime is
                            // not requested a second time.
                            ask();
                        } else {
                            mCallback.deniedCancel(deniedList);
                        }
                    }
                });
            } else {
                mCallback.deniedCancel(deniedList);
            }
        } else {
            mCallback.deniedSetting(deniedForever);
        }
    }
}
