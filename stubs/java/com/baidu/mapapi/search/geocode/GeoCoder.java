/* Stand-in for the Baidu search SDK's GeoCoder (the SDK is not served by any registry).
 * There is no geocoding service here: a reverse geocode answers from PoiSearch's place list (see
 * PoiSearch's header), taking the places within NEARBY_METRES of the point, nearest first. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Answers are delivered to the listener on the main thread, after the call returns. With no place
 * near the point the answer is RESULT_NOT_FOUND; otherwise its address is the nearest place's
 * address (or name when it has none).
 */
public class GeoCoder {

    /** Radius of "around the point", in metres. */
    public static final int NEARBY_METRES = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final LatLng point = option.location;
        List<PoiInfo> near = new ArrayList<>();
        for (PoiInfo place : PoiSearch.getPlaces()) {
            if (place.location != null && PoiSearch.distance(point, place.location) <= NEARBY_METRES) {
                near.add(place);
            }
        }
        Collections.sort(near, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(PoiSearch.distance(point, a.location), PoiSearch.distance(point, b.location));
            }
        });
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.setLocation(point);
        if (near.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PoiInfo nearest = near.get(0);
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.setAddress(nearest.address != null ? nearest.address : nearest.name);
            result.setPoiList(near);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** After destroy no answer is delivered any more. */
    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
