/*
 * Starts a version check for an activity: it fetches version info over the network and passes it
 * to a new CheckVersion. Passive checks run only while today is unmarked, and active checks always
 * run. Errors and completion are ignored.
 */
package com.welnozo.android.function.business.update.version;

import android.app.Activity;

import com.welnozo.android.App;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.GetAppVersionInfo;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.SystemUtility;

import rx.Subscriber;

public class VersionCheck {

    private CheckVersion checkVersion;
    private Activity activity;

    public VersionCheck(Activity activity) {
        this.activity = activity;
    }

    public void versionUpdate(boolean isActive) {
        // With no network nothing happens, and checkVersion keeps its previous value.
        if (!SystemUtility.isNetworkAvailable()) {
            return;
        }
        checkVersion = new CheckVersion(activity, isActive);
        //检测版本每天只检测一次
        boolean isCheck = checkVersion.checkToday(checkVersion.time());
        // Uses the same per-day key as CheckVersion.response, so a non-forced prompt shown today
        // stops further passive requests.
        if (isCheck || isActive) {
            App.getInstance().getKuaiGeApi().getAppVersion(RequestParameter.getAppVersion())
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(App.getInstance()))
                    .subscribe(new Subscriber<GetAppVersionInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(GetAppVersionInfo getAppVersionInfo) {
                            // A NullPointerException from response is caught and dropped, ending
                            // that check with no prompt.
                            try {
                                checkVersion.response(getAppVersionInfo);
                            } catch (NullPointerException e) {
                            }
                        }
                    });
        }
    }

    /**
     * Null until versionUpdate has passed the network check; callers use it to reach hideDialog.
     */
    public CheckVersion getCheckVersion() {
        return checkVersion;
    }
}
