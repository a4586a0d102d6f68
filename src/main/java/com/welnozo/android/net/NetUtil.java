/*
 * Reports and changes the device's network state through Android system services, keeping no state
 * between calls. getNetMode sorts the active network into one of four mode strings, and
 * getNetType, isNetworkActive and getDefaultProxy all work from that string, so a change to mode
 * detection changes all of them. Other helpers read telephony and Wi-Fi state directly, and
 * several reach hidden framework members by reflection. Some of those throw the reflection failure
 * to the caller; others print it and return a default.
 */
package com.welnozo.android.net;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welnozo.android.App;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpHost;

public class NetUtil {

    public static final String NONETWORK = "NONETWORK";
    public static final String WIFI = "WIFI";
    public static final String NET = "NET";
    public static final String WAP = "WAP";

    /**
     * The integer codes run upward from -1: NONETWORK_INT is -1, WAP_INT 0, NET_INT 1 and WIFI_INT
     * 2.
     */
    public static final int NONETWORK_INT = -1;
    public static final int WAP_INT = NONETWORK_INT + 1;
    public static final int NET_INT = NONETWORK_INT + 2;
    public static final int WIFI_INT = NONETWORK_INT + 3;

    /**
     * Only checks that an active network exists, not that it is connected, so a network that is
     * still connecting already yields a mode. Any type other than WIFI or MOBILE, such as
     * ETHERNET, leaves NONETWORK.
     */
    public static String getNetMode(final Context context) {

        String ret = NONETWORK;

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            String networkType = networkInfo.getTypeName();
            if (networkType.equalsIgnoreCase(WIFI)) {
                ret = WIFI;
            } else if (networkType.equalsIgnoreCase("MOBILE")) {
                // A set default proxy host is what separates WAP from NET; a null or empty host
                // gives NET.
                String defProxy = Proxy.getDefaultHost();
                if (TextUtils.isEmpty(defProxy)) {
                    ret = NET;
                } else {
                    ret = WAP;
                }

            }
        }
        return ret;
    }
    
    /**
     * Uses only the radio's reported network type and never checks that mobile is the active
     * network, so it can answer true while the device is on Wi-Fi. Types not listed here,
     * including newer ones, fall to the default and give false.
     */
    public static boolean isFastMobileNetwork(Context context) {  
        TelephonyManager telephonyManager=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);  
        switch(telephonyManager.getNetworkType()) {  
        case TelephonyManager.NETWORK_TYPE_1xRTT:  
            return false; // ~ 50-100 kbps  
        case TelephonyManager.NETWORK_TYPE_CDMA:  
            return false; // ~ 14-64 kbps  
        case TelephonyManager.NETWORK_TYPE_EDGE:  
            return false; // ~ 50-100 kbps  
        case TelephonyManager.NETWORK_TYPE_EVDO_0:  
            return true; // ~ 400-1000 kbps  
        case TelephonyManager.NETWORK_TYPE_EVDO_A:  
            return true; // ~ 600-1400 kbps  
        case TelephonyManager.NETWORK_TYPE_GPRS:  
            return false; // ~ 100 kbps  
        case TelephonyManager.NETWORK_TYPE_HSDPA:  
            return true; // ~ 2-14 Mbps  
        case TelephonyManager.NETWORK_TYPE_HSPA:  
            return true; // ~ 700-1700 kbps  
        case TelephonyManager.NETWORK_TYPE_HSUPA:  
            return true; // ~ 1-23 Mbps  
        case TelephonyManager.NETWORK_TYPE_UMTS:  
            return true; // ~ 400-7000 kbps  
        case TelephonyManager.NETWORK_TYPE_EHRPD:  
            return true; // ~ 1-2 Mbps  
        case TelephonyManager.NETWORK_TYPE_EVDO_B:  
            return true; // ~ 5 Mbps  
        case TelephonyManager.NETWORK_TYPE_HSPAP:  
            return true; // ~ 10-20 Mbps  
        case TelephonyManager.NETWORK_TYPE_LTE:  
            return true; // ~ 10+ Mbps  
        /* 
         * 其余网络，统一处理成慢网络 
         * NETWORK_TYPE_IDEN: ~25 kbps 
         * NETWORK_TYPE_UNKNOWN 
         */  
        case TelephonyManager.NETWORK_TYPE_UNKNOWN:  
            return false;  
        default:  
            return false;  
        }  
    }  
    
    
    /**
     * getNetMode returns only the four mode strings, so exactly one branch always matches.
     */
    public static int getNetType(final Context context){
    	
    	int ret = NONETWORK_INT;    			

    	String netMode = getNetMode(context);
    	if(netMode.equals(NONETWORK)){
    		ret = NONETWORK_INT;
    	} else if(netMode.equals(WAP)){
    		ret = WAP_INT;
    	} else if(netMode.equals(NET)){
    		ret = NET_INT;
    	} else if(netMode.equals(WIFI)){
    		ret = WIFI_INT;
    	}

    	return ret;
    }

    /**
     * Inherits getNetMode's rule, so a network that is not yet connected counts as active, unlike
     * in isConnected(Context).
     */
    public static boolean isNetworkActive(final Context context){
    	String netMode = getNetMode(context);
    	if(netMode.equals(NONETWORK)){
    		return false;
    	} else {
    		return true;
    	}
    }

    
    
    /**
     * The caller owns the returned cursor and must close it; ContentResolver.query may return
     * null.
     */
    private static Cursor getDefaultApnCursor(Context context){
		Uri uri = Uri.parse("content://telephony/carriers/preferapn");
		ContentResolver cr = context.getContentResolver();
		return cr.query(uri, null, null, null, null);
	}

	/**
	 * Every non-Wi-Fi mode, NONETWORK included, can return a proxy. For example, a set host with
	 * port 80 gives an HttpHost for that host and port 80, while a port of -1 or an empty host
	 * gives null.
	 */
	public static final HttpHost getDefaultProxy(Context context) {
		int netType = getNetType(context);
		if (netType != WIFI_INT) {
			String defProxy = Proxy.getDefaultHost();
			int port = Proxy.getDefaultPort();
			if (null != defProxy && !defProxy.equals("") && port > 0) {
				return new HttpHost(defProxy, port);
			}
		}
		return null;
	}
    
	/**
	 * Requires the active network to report isConnected(), and returns false when the connectivity
	 * service is unavailable.
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnected()) {
				return true;
			}
		}
		return false;
	}


	// SIM卡是否插入
	public static boolean isSimInserted(Context context) {
		// Only SIM_STATE_READY counts, so a card that is present but locked or not ready returns
		// false, as does any exception.
		try {
			TelephonyManager tm2 = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			int simState = tm2.getSimState();
			switch (simState) {
				case TelephonyManager.SIM_STATE_ABSENT: 
					return false;
				case TelephonyManager.SIM_STATE_READY:
					return true;
				default:
					return false;
				}
		} catch(Exception e) {
		}
		return false;
	}

    // 获取所有sim卡id信息
	public static class MTKSimInfo {
		public long simId = 0;
		public String name = "";

		public MTKSimInfo(long simId, String name) {
			this.simId = simId;
			this.name = name;
		}
	};
    /**
     * Scans android.provider.Telephony for the nested SIMInfo class, calls its
     * getInsertedSIMList(Context) by reflection and copies each element's public mSimId and
     * mDisplayName fields. If the class is missing it throws ClassNotFoundException, and other
     * reflection failures also propagate. When the class exists but no SIM is listed, the method
     * returns an empty list.
     */
    public static List<MTKSimInfo> getMTKAllSimId(Context context) throws Exception {
    	Class<?>[] c = Class.forName("android.provider.Telephony").getDeclaredClasses();
    	boolean found = false;
    	final List<MTKSimInfo> result = new ArrayList<MTKSimInfo>();
        for (Class<?> clazz : c) {
            if (clazz.getName().equals("android.provider.Telephony$SIMInfo")) {
                found = true;
                Method method = clazz.getDeclaredMethod("getInsertedSIMList", Context.class);
                method.setAccessible(true); // since in an inner class
                List<?> simIds = (List<?>) method.invoke(context, context);
                Field field = clazz.getField("mSimId");
                Field mDisplayName = clazz.getField("mDisplayName");
                for (Object obj : simIds) {
                    long simId = field.getLong(obj);
                    String displayName = (String) mDisplayName.get(obj);
                    result.add(new MTKSimInfo(simId, displayName));
                }
                break;
            }
        }
        if (!found) {
            throw new ClassNotFoundException();
        }
    	
        return result;
    }

	// 获取当前手机卡使用者的id
    public static long getMTKUsingSimId(Context context) {
    	long result = 0;

        try {
			// The settings key and its default both come from hidden Settings.System fields.
			// getLong returns that default when no value is stored. If any step fails, the
			// exception is printed and the method returns 0.
			final String key = (String) Settings.System.class
					.getDeclaredField("GPRS_CONNECTION_SIM_SETTING").get(Settings.System.class);
			final long defaultValue = Settings.System.class
					.getDeclaredField("DEFAULT_SIM_NOT_SET").getLong(Settings.System.class);
			result = Settings.System.getLong(context.getContentResolver(), key, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
    }
	
    /**
     * API 8 and below toggle data through ITelephony; later versions call
     * ConnectivityManager.setMobileDataEnabled. Only the older path lets failures escape, so a
     * normal return on newer versions does not prove that the change took effect.
     */
    public static void setMobileDataEnabled(Context context, boolean enable) throws Exception {
    	 if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
    		 setMobileDataEnableApi8(context, enable);
    	 }else{
    		 setMobileDataEnableApi9(context, enable);
    	 }
    }

    // MTK方式
    public static void setMobileDataEnableMTK(Context context, long simId) throws Exception {

		// Switches nothing itself: it only broadcasts the chosen SIM id under the "simid" extra.
		Intent intent = new Intent();
		intent.putExtra("simid", simId);
		intent.setAction("android.intent.action.DATA_DEFAULT_SIM");
		context.sendBroadcast(intent);
	}

    
    /**
     * Gets the binder object through TelephonyManager's private getITelephony, then invokes its
     * no-argument enable or disable method.
     */
    private static void setMobileDataEnableApi8(Context context, boolean enable) throws Exception{
    	TelephonyManager telMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		Method getITelephonyMethod = Class.forName(telMgr.getClass().getName()).getDeclaredMethod("getITelephony");
    	getITelephonyMethod.setAccessible(true);
    	Object ITelephonyStub = getITelephonyMethod.invoke(telMgr);
    	Class<?> ITelephonyClass = Class.forName(ITelephonyStub.getClass().getName());
    	Method method;
    	if(!enable){
    		method = ITelephonyClass.getDeclaredMethod("disableDataConnectivity");
    	}else{
    		method = ITelephonyClass.getDeclaredMethod("enableDataConnectivity");	
    	}
    	method.setAccessible(true);
    	method.invoke(ITelephonyStub);
    }
    
    /**
     * getDeclaredMethod finds the method only if it is declared on this exact runtime class; any
     * failure is printed and ignored.
     */
    private static void setMobileDataEnableApi9(Context context, boolean enable) throws Exception{
    	ConnectivityManager connManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    	try {

    		Class<?> connectivityManagerClass = null; 
    		connectivityManagerClass = connManager.getClass();
    		Method method = null; 
    		method = connectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", boolean.class); 
    		method.invoke(connManager, enable); 
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Reaches the service object behind ConnectivityManager through its private mService field and
     * reports its getMobileDataEnabled setting; reflection failures are thrown.
     */
    public static boolean isMobileDataEnabledApi9(Context context) throws Exception{
    	 ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    	 Field iConnectivityManagerField = Class.forName(cm.getClass().getName()).getDeclaredField("mService");
    	 iConnectivityManagerField.setAccessible(true);
    	 Object iConnectivityManager = iConnectivityManagerField.get(cm);
    	 Class<?> iConnectivityManagerClass = Class.forName(iConnectivityManager.getClass().getName());
    	 Method getMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("getMobileDataEnabled");
    	 getMobileDataEnabledMethod.setAccessible(true);
    	 return (Boolean) getMobileDataEnabledMethod.invoke(iConnectivityManager);
    }
    
    /**
     * Reports the live data state, so data that is enabled but still connecting or disconnected
     * reads as false.
     */
    public static boolean isMobileDataEnabledApi8(Context context) throws Exception{
    	TelephonyManager telMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telMgr.getDataState() == TelephonyManager.DATA_CONNECTED) {      
            return true;      
        }
        return false;
    }
	/**
	 * Calls setWifiEnabled only when the current state differs from the requested one.
	 */
	public static void setWifiEnable(Context context, boolean enable) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if(enable) {
			if (!wifiManager.isWifiEnabled()) {
				wifiManager.setWifiEnabled(true);
			}
		} else {
			if (wifiManager.isWifiEnabled()) {
				wifiManager.setWifiEnabled(false);
			}
		}
	}
	
	public static boolean isWifiEnable(Context context) {
		
		return ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
	}
	
	
	/**
	 * 检查是否有网络
	 */
	 public static boolean isConnected() {
        // Takes its context from App.getInstance() rather than from a parameter.
        boolean isConnected;
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // SDK_INT > LOLLIPOP means API 22 and later, so API 21 takes the per-type branch. This
        // branch is true when any network is connected.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = cm.getAllNetworks();
            boolean isWifi = false;
            boolean isMobile = false;
            boolean isOther = false;
            for (Network network : networks) {
                NetworkInfo networkInfo = cm.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.isConnected()) {
                    int networkType = networkInfo.getType();
                    // Every other connected type sets isOther.
                    if (ConnectivityManager.TYPE_WIFI == networkType) {
                        isWifi = true;
                    } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                        isMobile = true;
                    } else {
                        isOther = true;
                    }
                }
            }
            isConnected = isWifi || isMobile || isOther;
        } else {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            boolean wifiOn = wifi != null && wifi.isConnected();
            boolean mobileOn = mobile != null && mobile.isConnected();
            // Together the two steps equal wifiOn || mobileOn. With Wi-Fi on and mobile off, the
            // first gives false and the second gives true. Only both off gives false, and other
            // transport types are never consulted.
            isConnected = (wifiOn && mobileOn);
            if (!isConnected) {
                isConnected =
                        (wifiOn && !mobileOn) || (!wifiOn && mobileOn);
            }
        }
        return isConnected;
    }
}
