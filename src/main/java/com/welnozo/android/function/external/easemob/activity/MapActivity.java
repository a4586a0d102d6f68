/*
 * Lets the user pick a location on a Baidu map and returns it to the caller as latitude, longitude
 * and an address string. A single location fix in MyListener centers the map and fills a list with
 * the current address plus nearby-POI search results. Panning the map reverse-geocodes the new
 * center and rebuilds that list. Tapping a list entry or returning from the search screen moves
 * the map instead. Each of these paths rewrites the shared name, address, city, coordinates and
 * poiList, and the send action reads them when it finishes with RESULT_OK.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.hyphenate.easeui.R;
import com.welnozo.android.function.business.base.BaseActivity;
import com.welnozo.android.function.external.easemob.adapter.PoiAdapter;
import com.welnozo.android.request.bean.MyPoi;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity implements OnGetPoiSearchResultListener, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {
    @Bind(com.welnozo.android.R.id.map_view)
    MapView mMapView;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;

    /**
     * Registered with mLocClient in initView; its callback fires on each fix.
     */
    public MyListener myListener = new MyListener();
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    /**
     * Coordinates returned by the send action. The location fix, map panning and refreshLocation
     * all overwrite them.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    private MyLocationData locData;
    /**
     * Position of the last location fix. It is the center for nearby searches, and btn_spotting
     * compares the first list entry against it.
     */
    private LatLng ll;
    /**
     * A null address means the entry has only a name, and send then repeats the name.
     */
    private String name, address, city;
    private boolean isFirstLoc = true;

    /**
     * Backs the adapter, so every change here is followed by a notify call.
     */
    private List<MyPoi> poiList = new ArrayList<>();
    private LinearLayoutManager manager;
    private PoiAdapter adapter;
    private PoiSearch mPoiSearch = null;
    private GeoCoder mSearch = null;
    private BaseDialog waitDialog;
    /**
     * Center from the last pan or search pick. The reverse-geocode result uses it as the location
     * of its first list entry.
     */
    LatLng dragLatLng = null;


    /**
     * Accuracy radius of the last fix, reused as the search radius in getPoiDetail.
     */
    private float radius;
    private PoiAdapter.OnItemClickListener listener;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;

    @OnClick({R.id.ab_back, R.id.ab_action, com.welnozo.android.R.id.rl_search, com.welnozo.android.R.id.btn_spotting})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ab_action:
                Intent intent = new Intent();
                // For example, name "A" with a null address gives "A/A", and with address "B" it
                // gives "A/B".
                String mAddr = TextUtils.isEmpty(address) ? name + "/" + name : name + "/" + address;
                intent.putExtra("latitude", mCurrentLat);
                intent.putExtra("longitude", mCurrentLon);
                intent.putExtra("address", mAddr);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case com.welnozo.android.R.id.rl_search:
                // Request code 1 is the only one onActivityResult accepts.
                SearchLocationAct.startActForResult(this, city, 1);
                break;
            case com.welnozo.android.R.id.btn_spotting:
                // If the first entry is still the last fix (its location equals ll), it is
                // reselected without a new fix. Otherwise restarting the client produces a fresh
                // onReceiveLocation.
                if (!poiList.isEmpty() && poiList.get(0) != null && poiList.get(0).getLocation().equals(ll)) {
                    name = poiList.get(0).getName();
                    address = poiList.get(0).getAddress();
                    refreshLocation(poiList.get(0).location);
                    adapter.setSelectedPos(0);
                    adapter.notifyDataSetChanged();
                } else
                    mLocClient.start();
                break;
        }
    }

    /**
     * Uses startActivityForResult, so the fragment's onActivityResult receives the latitude,
     * longitude and address extras.
     */
    public static void startActForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), MapActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        // 注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
        // BD09LL matches the "bd09ll" option given to the location client, so fixes and the map
        // share one coordinate system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        setContentView(com.welnozo.android.R.layout.activity_map);
        ButterKnife.bind(this);
        title.setText(getString(com.welnozo.android.R.string.title_activity_map));
        abAction.setText("发送");
        initView();
    }

    private void initView() {
        // Tapping an entry adopts its name, address and location and recenters the map.
        listener = new PoiAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // isFastClick drops rapid repeat taps so the map isn't moved twice.
                if (SystemUtility.isFastClick())
                    return;
                name = poiList.get(position).getName();
                address = poiList.get(position).getAddress();
                refreshLocation(poiList.get(position).location);
                adapter.notifyDataSetChanged();
            }
        };
        adapter = new PoiAdapter(this, poiList, listener);
        manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        // 初始化搜索模块，注册搜索事件监听
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // 地图初始化
        mMapView = (MapView) findViewById(com.welnozo.android.R.id.map_view);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMapStatusChangeListener(this);
        // 定位初始化
        mLocClient = new LocationClient(this);

        LocationClientOption option = new LocationClientOption();
        option.setIsNeedLocationPoiList(true);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); //返回国测局经纬度坐标系：gcj02 返回百度墨卡托坐标系 ：bd09 返回百度经纬度坐标系 ：bd09ll
        // Asks for a fix every 1000 ms, but onReceiveLocation stops the client after the first
        // one, so each start yields one fix.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.registerLocationListener(myListener);
        mLocClient.start();
    }

    /**
     * Each searchNearby call reports here. Only the first POI is appended, so N keywords from a
     * fix add at most N entries after the seed entry, in the order the results arrive.
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Errors other than RESULT_NOT_FOUND also add nothing, because they fail the NO_ERROR
        // check below.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                PoiInfo info = poiResult.getAllPoi().get(0);
                poiList.add(new MyPoi(info.name, info.address, info.location));
                adapter.notifyItemInserted(poiList.size() - 1);
            }
        }
    }

    /**
     * 定位SDK监听函数
     */
    private class MyListener extends BDAbstractLocationListener {

        /**
         * Handles one fix: it records the city and address, centers the map at zoom 18, and resets
         * the list to this address before searching each nearby POI name.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // The send action is made visible once a location exists.
            abAction.setVisibility(View.VISIBLE);
            city = location.getCity();
            name = location.getAddrStr();
            // The fix supplies only a one-line address string, so the entry carries a name alone.
            address = null;
            mBaiduMap.clear();
            radius = location.getRadius();
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            locData = new MyLocationData.Builder().accuracy(location
                    .getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            // When this animation finishes, onMapStatusChangeFinish may run and rebuild poiList
            // from a reverse geocode.
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // The list shrinks to the fix's own entry, selected at index 0, before the search
            // results are appended.
            poiList.clear();
            poiList.add(new MyPoi(name, null, ll));
            adapter.setSelectedPos(0);
            adapter.notifyDataSetChanged();
            // The searches report through onGetPoiResult rather than returning here, so the dialog
            // closes right after the requests are sent.
            showWaitDialog();
            if (location.getPoiList() != null && location.getPoiList().size() > 0) {
                for (Poi poi : location.getPoiList())
                    getPoiDetail(poi.getName());
            }
            dismissWaitDialog();
            // Stopping here keeps one fix per start. btn_spotting restarts the client.
            mLocClient.stop();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Every pan or zoom ends here. The new center becomes the current selection, and the reverse
     * geocode reports back in onGetReverseGeoCodeResult.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        dragLatLng = mapStatus.target;
        mCurrentLat = dragLatLng.latitude;
        mCurrentLon = dragLatLng.longitude;
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(dragLatLng));
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * Rebuilds the list around dragLatLng: index 0 is the geocoded address, selected, followed by
     * each returned POI. For example, 3 POIs give 4 entries. On failure the list is left as it
     * was.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        name = result.getAddress();
        address = null;
        poiList.clear();
        poiList.add(new MyPoi(name, null, dragLatLng));
        adapter.setSelectedPos(0);
        adapter.notifyDataSetChanged();
        // The dialog opens and closes within this call, because the POIs are already in the
        // result.
        showWaitDialog();
        if (result.getPoiList() != null && result.getPoiList().size() > 0) {
            for (PoiInfo info : result.getPoiList())
                poiList.add(new MyPoi(info.name, info.address, info.location));
            adapter.notifyDataSetChanged();
        }
        dismissWaitDialog();
    }

    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用mMapView.onPause()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用mMapView.onResume()
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stops location and search work before the map is destroyed. mMapView is nulled last so that
     * onReceiveLocation ignores any fix that still arrives.
     */
    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mPoiSearch.destroy();
        mSearch.destroy();
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }


    /**
     * Handles the pick from SearchLocationAct, started with request code 1 from rl_search.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode != 1)
            return;
        // The search screen returns its choice as a PoiInfo parcelable under "poi".
        PoiInfo poi = data.getParcelableExtra("poi");
        if (poi != null) {
            abAction.setVisibility(View.VISIBLE);
            dragLatLng = poi.location;
            // The reverse geocode runs asynchronously. The name and address set below last only
            // until its result overwrites them.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(dragLatLng));
            name = poi.name;
            address = poi.address;
            refreshLocation(poi.location);
        }
    }

    /**
     * POI搜索
     */
    private void getPoiDetail(String keyword) {
        // Searches around the last fix within the accuracy radius, truncated to an int (35.7
        // becomes 35), nearest first, first page only. onGetPoiResult keeps only the first,
        // nearest match.
        PoiNearbySearchOption option = new PoiNearbySearchOption()
                .keyword(keyword)
                .sortType(PoiSortType.distance_from_near_to_far)
                .location(ll).radius((int) radius)
                .pageNum(0);
        mPoiSearch.searchNearby(option);
    }

    /**
     * Clears overlays, makes latLng the current selection, and recenters without animation at the
     * current zoom.
     */
    private void refreshLocation(LatLng latLng) {
        mBaiduMap.clear();
        mCurrentLat = latLng.latitude;
        mCurrentLon = latLng.longitude;
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.setMapStatus(u);
    }

    /**
     * One dialog is created lazily and reused. Its content is set again on each call.
     */
    public void showWaitDialog() {
        if (waitDialog == null)
            waitDialog = new BaseDialog(this);
        waitDialog.setContentView(com.welnozo.android.R.layout.dialog_progress);
        waitDialog.show();
    }

    public void dismissWaitDialog() {
        // Dismisses only a dialog that is showing, so calling it twice is harmless.
        if (waitDialog != null && waitDialog.isShowing())
            waitDialog.dismiss();
    }
}
