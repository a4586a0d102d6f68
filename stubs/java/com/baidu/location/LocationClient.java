/* Stand-in for the Baidu location SDK's LocationClient (the SDK is not served by any registry).
 *
 * There is no positioning here: every fix is read from a setting, the SharedPreferences file
 * "baidu_location" of the app (Context.MODE_PRIVATE), with these String keys:
 *   "latitude", "longitude"  decimal degrees, already in the coordinate type asked for with
 *                            LocationClientOption.setCoorType (no conversion is made)
 *   "radius"                 accuracy in metres
 *   "province", "city", "city_code", "district", "address"
 * Unset keys give latitude 0, longitude 0, radius 0 and null texts (no city). Without latitude and
 * longitude the fix has loc type 62 (no fix), otherwise 161.
 */
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * After start(), delivers a fix to every registered listener on the main thread, then again every
 * scan span (when it is 1000 ms or more) until stop().
 */
public class LocationClient {

    /** Name of the SharedPreferences file holding the location setting. */
    public static final String PREFS_NAME = "baidu_location";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            // A listener may have stopped the client.
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /** Registering a listener twice keeps one registration. */
    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void start() {
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation readLocation() {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String lat = sp.getString("latitude", null);
        String lon = sp.getString("longitude", null);
        BDLocation location = new BDLocation();
        location.setCoorType(option.coorType);
        location.setLatitude(parse(lat));
        location.setLongitude(parse(lon));
        location.setRadius((float) parse(sp.getString("radius", null)));
        location.setProvince(sp.getString("province", null));
        location.setCity(sp.getString("city", null));
        location.setCityCode(sp.getString("city_code", null));
        location.setDistrict(sp.getString("district", null));
        location.setAddrStr(sp.getString("address", null));
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
            location.setLocType(BDLocation.TypeCriteriaException);
            location.setLocTypeDescription("no location setting");
        } else {
            location.setLocType(BDLocation.TypeNetWorkLocation);
            location.setLocTypeDescription("location from setting");
        }
        return location;
    }

    private static double parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
