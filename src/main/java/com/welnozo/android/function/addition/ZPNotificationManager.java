/*
 * Posts app notifications that open NotificationActivity when tapped, through a single eagerly
 * created instance that uses the application context. Both public methods go through send, which
 * builds the notification with a fixed title, auto-cancel and one fixed notification id.
 */
package com.welnozo.android.function.addition;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.external.easemob.activity.NotificationActivity;

public class ZPNotificationManager {

    private final static String TITLE = "生菜帮";

    private static final ZPNotificationManager ourInstance = new ZPNotificationManager();

    private static NotificationCompat.Builder mBuilder;

    public static ZPNotificationManager getInstance() {
        return ourInstance;
    }

    private ZPNotificationManager() {
    }

    private void send(String title, String desc, Intent mIntent) {
        mBuilder = new NotificationCompat.Builder(App.getInstance()).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title).setContentText(desc).setAutoCancel(true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the matching PendingIntent and replaces
        // its extras, so tapping opens the activity with the latest em_apns_ext value.
        PendingIntent mPendingIntent = PendingIntent.getActivity(App.getInstance(), 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT );
		mBuilder.setContentIntent(mPendingIntent);
		Notification mNotification = mBuilder.build();

        // A constant id makes each new notification replace the previous one instead of adding
        // another.
        getNotificationManager().notify(667788 , mNotification);
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void sendNormalNotification(String message) {
        send(TITLE, message, new Intent(App.getInstance(), NotificationActivity.class));
    }

    public void sendExtraNotification(String message, String extra) {
        Intent intent = new Intent(App.getInstance(), NotificationActivity.class);
        intent.putExtra("em_apns_ext", extra);
        send(TITLE, message, intent);
    }
}
