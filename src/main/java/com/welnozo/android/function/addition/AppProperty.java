/*
 * Reads app and device facts through App.getInstance(): the channel from manifest meta-data,
 * version name and code, device id, package info, and an id built from device identifiers. The
 * channel and the built id are computed on first use and then kept in static fields; the other
 * getters query the system on every call.
 */
package com.welnozo.android.function.addition;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.welnozo.android.App;

import java.util.UUID;

public class AppProperty {
    /**
     * This field hides the java.util.UUID class wherever a name can mean a variable, so
     * UUID.randomUUID() in this class would refer to the String; new UUID(...) and type
     * declarations still reach the class.
     */
    private static String UUID;
    private static String channel;

    public static String getAppChannel() {
        // A failed lookup leaves channel null, so the next call tries again.
        if (channel == null) getChannel();
        return channel;
    }

    // 从清单的 meta-data 中读取渠道号
    private static void getChannel() {
        try {
            channel = App.getInstance().getPackageManager()
                    .getApplicationInfo(App.getInstance().getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String getUUID() {
        if (UUID == null) UUID = createUUID();
        return UUID;
    }

    private static String createUUID() {
        final TelephonyManager tm = (TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice = "" + tm.getDeviceId();
        final String tmSerial = "" + tm.getSimSerialNumber();
        final String androidId = ""
                + Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        // The Android ID's hash fills the high 64 bits; the low 64 hold the device id hash in
        // their upper half ORed with the serial hash, so hashes 1 and 2 give 0x0000000100000002. A
        // null value becomes the text "null" before hashing.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    public static String getVersionName() {
        String version = "";
        try {
            PackageInfo packageInfo = App.getInstance().getPackageManager()
                    .getPackageInfo(App.getInstance().getPackageName(), 0);
            if (packageInfo != null) version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    public static int getVersion() {
        int versionCode;
        try {
            PackageInfo info = App.getInstance().getPackageManager()
                    .getPackageInfo(App.getInstance().getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = 0;
        }
        return versionCode;
    }

    public static String getImei() {
        String imei = (((TelephonyManager) App.getInstance().getSystemService(
                Context.TELEPHONY_SERVICE)).getDeviceId());
        return imei == null ? "" : imei;
    }

    public static PackageInfo getPackageInfo() {
        try {
            PackageManager manager = App.getInstance().getPackageManager();
            return manager.getPackageInfo(App.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns an empty PackageInfo instead of null on failure, so versionName is null and
        // versionCode is 0.
        return new PackageInfo();
    }
}
