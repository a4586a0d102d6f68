/*
 * Runs Baidu location through one lazily created LocationClient owned by a process-wide singleton
 * and reports results to the rest of the app. start builds and configures the client on first use,
 * then starts it. The inner listener logs each fix, passes province, city and district to
 * SpManager, and once a city name is present posts a BDLocationEvent on the default EventBus and
 * stops the client. checkPermission reports whether both location permissions are granted.
 */
package com.welnozo.android.function.external.baidulocation;

import android.Manifest;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.welnozo.android.App;
import com.welnozo.android.eventbus.BDLocationEvent;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.utils.ZPLog;

import org.greenrobot.eventbus.EventBus;

/**
 * 定位助手类
 */
public class BaiduLocationHelper {

    /**
     * App所需定位权限
     */
    public static final String[] permissions = new String[]{Manifest.permission
            .ACCESS_COARSE_LOCATION,        // 允许一个用程序访问基于网络的位置,Wi-Fi热点, 基站等
            Manifest.permission
                    .ACCESS_FINE_LOCATION,          // 允许一个程序访问精确位置
    };

    private static BaiduLocationHelper sSingleton;

    /**
     * Null until the first start; it is then created once and reused, so the options set in start
     * apply only at that first creation.
     */
    private LocationClient  mLocationClient  = null;
    /**
     * One listener per helper, registered only when the client is created, so repeated start calls
     * never register it twice.
     */
    private MyLocationListener mLocationListener = new MyLocationListener();

    private BaiduLocationHelper() {}

    /**
     * Checks null once without the lock for the common path, then again under the class lock, so
     * two threads racing on the first call create only one instance.
     */
    public static BaiduLocationHelper getInstance() {
        if (sSingleton == null) {
            synchronized (BaiduLocationHelper.class) {
                if (sSingleton == null) {
                    sSingleton = new BaiduLocationHelper();
                }
            }
        }
        return sSingleton;
    }

    public void start() {
        // The null check confines configuration to the first call; later calls only start the
        // existing client again.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(App.getInstance());
            mLocationClient.registerLocationListener(mLocationListener);
            LocationClientOption option = new LocationClientOption();
            // 设置定位模式：高精度
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");                          // 百度经纬度坐标系
            // 1000 × 60 = 60000 ms, so while started the client requests a fix once a minute until
            // stop runs.
            option.setScanSpan(1000 * 60);                         // 定位间隔，单位ms
            option.setOpenGps(true);                               // 打开gps
            option.setLocationNotify(true);                        // 设置是否当GPS有效时按照1S/1次频率输出GPS结果
            option.setIgnoreKillProcess(false);                    // 设置在停止定位后，是否杀死定位service进程，不能随意设置，需要和start接口配合使用
            option.SetIgnoreCacheException(false);
            option.setWifiCacheTimeOut(5 * 60 * 1000);             // 5分钟
            option.setEnableSimulateGps(false);                    // 设置是否需要过滤GPS仿真结果，true表示需要过滤GPS仿真结果，false表示不需要过滤
            option.setIsNeedAddress(true);                         // 需要地址信息
            mLocationClient.setLocOption(option);                  // 将参数传入定位客户端
        }
        // Runs on every call, including after the listener has stopped the client, so a later
        // start resumes periodic fixes with the same options.
        mLocationClient.start();
    }

    public void stop() {
        // The isStarted guard makes stop a no-op before the first start and after the listener has
        // already stopped the client.
        if(mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    /**
     * Sums checkSelfPermission results, where granted is 0 and denied is -1. Both granted gives 0
     * + 0 = 0 and true; one denied gives -1 and false; both denied give -2 and false.
     */
    public boolean checkPermission(Context context) {
        int check = 0;
        for (int i = 0; i < permissions.length; i++) {
            check += ContextCompat.checkSelfPermission(context, permissions[i]);
        }
        return check == 0;
    }

    /**
     * Non-static inner class, so the callback can call the enclosing helper's stop directly.
     */
    class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double latitude  = bdLocation.getLatitude();            // 纬度
            double longitude = bdLocation.getLongitude();           // 经度
            float  radius    = bdLocation.getRadius();              // 精度
            String coorType  = bdLocation.getCoorType();            // 坐标系
            int errorCode    = bdLocation.getLocType();             // 错误码
            String province  = bdLocation.getProvince();            // 省
            String cityCode  = bdLocation.getCityCode();            // 市code
            String cityName  = bdLocation.getCity();                // 市
            String district  = bdLocation.getDistrict();            // 区
            ZPLog.getInstance().debug("latitude -> " + latitude);
            ZPLog.getInstance().debug("longitude -> " + longitude);
            ZPLog.getInstance().debug("radius -> " + radius);
            ZPLog.getInstance().debug("coorType -> " + coorType);
            ZPLog.getInstance().debug("errorCode -> " + errorCode);
            ZPLog.getInstance().debug("errorDesc -> " + bdLocation.getLocTypeDescription());
            ZPLog.getInstance().debug("province -> " + province);
            ZPLog.getInstance().debug("cityCode -> " + cityCode);
            ZPLog.getInstance().debug("cityName -> " + cityName);
            ZPLog.getInstance().debug("district -> " + district);
            // Called on every callback before the city check, so a fix without a city still
            // reaches SpManager with whatever values it carries.
            SpManager.getInstance().saveLastLocationInfo(province, cityName, district);

            // Reads getCity again, the same value as cityName. A fix without a city posts nothing
            // and leaves the client running, so the next one-minute fix tries again.
            if (!TextUtils.isEmpty(bdLocation.getCity())) {
                BDLocationEvent event = new BDLocationEvent();
                event.setCityName(cityName);
                event.setCityCode(cityCode);
                // The whole BDLocation rides along, so subscribers can read coordinates, radius
                // and address beyond the city name and code.
                event.setLocation(bdLocation);
                EventBus.getDefault().post(event);
                // 获取到定位城市之后，停止定位
                stop();
            }
        }
    }

}
