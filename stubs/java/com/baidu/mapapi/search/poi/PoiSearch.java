/* Stand-in for the Baidu search SDK's PoiSearch (the SDK is not served by any registry).
 *
 * There is no search service here: searches answer from the small place list held by this class
 * (a few places of Shenzhen and Guangzhou, more with addPlace); GeoCoder
 * answers from the same list. A place matches a keyword when its name or address contains it
 * (ignoring case). */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers are delivered to the listener on the main thread, after the search call returns.
 */
public class PoiSearch {

    private static final List<PoiInfo> PLACES = new ArrayList<>();

    static {
        place("深圳湾科技生态园", "深圳市南山区高新南十道", "深圳", 22.5286, 113.9525);
        place("科技园地铁站", "深圳市南山区深南大道", "深圳", 22.5408, 113.9480);
        place("深圳北站", "深圳市龙华区致远中路", "深圳", 22.6093, 114.0290);
        place("广州塔", "广州市海珠区阅江西路222号", "广州", 23.1065, 113.3245);
        place("天河城", "广州市天河区天河路208号", "广州", 23.1323, 113.3228);
    }

    private static void place(String name, String address, String city, double latitude, double longitude) {
        PoiInfo info = new PoiInfo();
        info.name = name;
        info.address = address;
        info.city = city;
        info.location = new LatLng(latitude, longitude);
        PLACES.add(info);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    /** Adds a place to the list searches answer from. */
    public static synchronized void addPlace(PoiInfo place) {
        PLACES.add(place);
    }

    public static synchronized void clearPlaces() {
        PLACES.clear();
    }

    /** A copy of the place list. */
    public static synchronized List<PoiInfo> getPlaces() {
        return new ArrayList<>(PLACES);
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Places of the option's city matching the keyword. When the city has none but other cities
     * do, the answer is AMBIGUOUS_KEYWORD with those cities.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || TextUtils.isEmpty(option.keyword)) {
            return false;
        }
        List<PoiInfo> inCity = new ArrayList<>();
        Map<String, CityInfo> otherCities = new LinkedHashMap<>();
        for (PoiInfo place : getPlaces()) {
            if (!matches(place, option.keyword)) {
                continue;
            }
            if (sameCity(place.city, option.city)) {
                inCity.add(place);
            } else if (!TextUtils.isEmpty(place.city)) {
                CityInfo info = otherCities.get(place.city);
                if (info == null) {
                    info = new CityInfo();
                    info.city = place.city;
                    otherCities.put(place.city, info);
                }
                info.num++;
            }
        }
        PoiResult result = new PoiResult();
        if (!inCity.isEmpty()) {
            List<PoiInfo> page = page(inCity, option.pageNum, option.pageCapacity);
            result.error = page.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
            result.setAllPoi(page.isEmpty() ? null : page);
        } else if (!otherCities.isEmpty()) {
            result.error = SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
            result.setSuggestCityList(new ArrayList<>(otherCities.values()));
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        deliver(result);
        return true;
    }

    /** Places matching the keyword within the option's radius of its location. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null || TextUtils.isEmpty(option.keyword)) {
            return false;
        }
        final LatLng centre = option.location;
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo place : getPlaces()) {
            if (place.location == null || !matches(place, option.keyword)) {
                continue;
            }
            if (option.radius > 0 && distance(centre, place.location) > option.radius) {
                continue;
            }
            found.add(place);
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(found, new Comparator<PoiInfo>() {
                @Override
                public int compare(PoiInfo a, PoiInfo b) {
                    return Double.compare(distance(centre, a.location), distance(centre, b.location));
                }
            });
        }
        List<PoiInfo> page = page(found, option.pageNum, option.pageCapacity);
        PoiResult result = new PoiResult();
        result.error = page.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        result.setAllPoi(page.isEmpty() ? null : page);
        deliver(result);
        return true;
    }

    /** After destroy no answer is delivered any more. */
    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void deliver(final PoiResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    private static boolean matches(PoiInfo place, String keyword) {
        String key = keyword.toLowerCase(Locale.ROOT);
        return (place.name != null && place.name.toLowerCase(Locale.ROOT).contains(key))
                || (place.address != null && place.address.toLowerCase(Locale.ROOT).contains(key));
    }

    /** "广州" and "广州市" name the same city. */
    private static boolean sameCity(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return false;
        }
        return stripSuffix(a).equals(stripSuffix(b));
    }

    private static String stripSuffix(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static List<PoiInfo> page(List<PoiInfo> all, int pageNum, int capacity) {
        int from = Math.max(0, pageNum) * capacity;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + capacity)));
    }
}
