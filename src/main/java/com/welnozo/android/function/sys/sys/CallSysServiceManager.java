/*
 * Wraps a Context to hand work to system apps. launchCallInter opens the dialer with a number
 * filled in, and showDialog asks the user to agree to a permission request and passes the answer
 * to a callback.
 */
package com.welnozo.android.function.sys.sys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.welnozo.android.utils.permission.AskagainCallback;

/**
 * @description: 系统服务
 */
public class CallSysServiceManager {

    private Context mContext;

    public CallSysServiceManager(Context context) {
        mContext = context;
    }

    public void launchCallInter(String phoneNum) {
        // ACTION_DIAL only fills the number into the dialer, and the user still has to place the
        // call. phoneNum is appended after "tel:" exactly as given.
        Intent callIntent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNum));
        // NEW_TASK is required because the activity is started from the application context rather
        // than an Activity.
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(callIntent);
    }

    /**
     * AlertDialog.Builder needs an Activity context to show a dialog, so mContext must be one
     * here. Tapping 是 passes true to response and tapping 否 passes false.
     */
    private void showDialog(final AskagainCallback.UserResponse response) {
        new AlertDialog.Builder(mContext).setTitle("请求权限").setMessage("需要调用系统权限，否则APP部分功能无法使用")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                response.result(true);
                            }
                        }
                ).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                response.result(false);
            }
        }).show();
    }
}
