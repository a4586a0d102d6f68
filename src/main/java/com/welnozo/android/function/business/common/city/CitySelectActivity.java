/*
 * Screen where the user picks a city from one list built from server data, device location and a
 * local history of recent picks. onCreate loads history from SQLite, starts a location lookup
 * behind a permission request, and requests the city list. When the list arrives, normal cities
 * are sorted by their first pinyin letter and pushed into the adapter along with hot and recent
 * cities. The adapter reports clicks back through OnCitySelectListener, and every click path ends
 * in onCitySelected. onCitySelected records the pick in history, then either broadcasts a city
 * switch (logged-in mode) or returns the city as an activity result (register/login mode).
 */
package com.welnozo.android.function.business.common.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.SwitchCityEvent;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.business.common.city.adapter.CitySelectListAdapter;
import com.welnozo.android.function.business.common.pinyinsort.PinyinUtils;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.ZPCity;
import com.welnozo.android.request.bean.ZPCityInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.GestureUtil;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.widget.OKIndexView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.indexBar.decoration.GroupListener;
import com.welnozo.android.widget.indexBar.decoration.SectionDecoration;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class CitySelectActivity extends SwipeBackActivity implements BDLocationListener, OnCitySelectListener {

    /**
     * Boolean extra: true means the caller expects a result (register/login flow), false means the
     * logged-in flow that switches the saved city.
     */
    public static final String FROM_WHERE = "from_where";
    public static final int REGISTER_SELECT_REQUEST_CODE = 0x1001;

    public static final String CITY_SELECTED = "city_selected";
    public static final String CITY_CODE_SELECTED = "city_code_selected";

    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.fl_search_layout)
    FrameLayout flSearch;
    @Bind(R.id.rv_city)
    RecyclerView rvCity;
    @Bind(R.id.status_view)
    StatusView statusView;
    @Bind(R.id.indexView)
    OKIndexView indexView;
    @Bind(R.id.stv_hint_text)
    SuperTextView stvHintText;

    /**
     * The layout manager is shared by the index bar, title double-click and scroll listeners for
     * position lookups and scrolling.
     */
    LinearLayoutManager mLayoutManager;
    CitySelectListAdapter mCitySelectAdapter;

    private SectionDecoration mSectionDecoration;

    private boolean isFromUnLogin;//是否来源于未登陆的状态

    private LocationClient mLocationClient;
    private String mCurrentCity;
    /**
     * 定位状态：1.定位中    2.定位成功    3.定位失败
     */
    private int mLocateProcess = 1;
    private ArrayList<City> mHotCities; // 热门城市
    private ArrayList<City> mNormalCities; // 所有城市（按照首字母分类）
    private ArrayList<String> mHistoryCities; //历史访问城市
    /**
     * Maps an index-bar position to an adapter position (see the index listener). It is taken from
     * the adapter and re-read in refreshUI.
     */
    private List<Integer> mCursor;

    private DatabaseHelper mDbHelper;

    /**
     * Raw normal cities from the last server response, used only to turn a city name into its
     * region code. It stays null until the first response arrives, so name lookups return ""
     * before then.
     */
    private List<ZPCity> mAllCities;

    /**
     * Lets only the first location callback after initLocation through; the client keeps reporting
     * every 10 s and later reports are dropped.
     */
    private boolean isNeedFresh;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, CitySelectActivity.class);
        intent.putExtra(FROM_WHERE, false);
        context.startActivity(intent);
    }

    /**
     * 注册登录的选择城市,activity 需要实现 onActivityResult 方法，回调为
     * cityName =  data.getStringExtra(CitySelectActivity.CITY_SELECTED);
     * cityCode =  data.getStringExtra(CitySelectActivity.CITY_CODE_SELECTED);
     * @param activity 发起选择的Activity
     */
    public static void startActForResult(Activity activity) {
        Intent intent = new Intent(activity, CitySelectActivity.class);
        intent.putExtra(FROM_WHERE, true);
        activity.startActivityForResult(intent, REGISTER_SELECT_REQUEST_CODE);
    }

    public static void startActForResult(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), CitySelectActivity.class);
        intent.putExtra(FROM_WHERE, true);
        fragment.startActivityForResult(intent, REGISTER_SELECT_REQUEST_CODE);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_city_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PinyinUtils.supportChinaCity();
        // Order matters: initDatas creates the adapter that initView attaches, and initView
        // creates the layout manager that initEvent's listeners use.
        initDatas();
        initView();
        initEvent();
    }

    private void initDatas() {
        isFromUnLogin = getIntent().getBooleanExtra(FROM_WHERE, false);

        mNormalCities = new ArrayList<>();
        mHistoryCities = new ArrayList<>();
        mHotCities = new ArrayList<>();

        mCitySelectAdapter = new CitySelectListAdapter(this, mHistoryCities, mNormalCities, mHotCities);

        // hisCityInit needs mDbHelper, so the helper has to be created before it.
        mCursor = mCitySelectAdapter.getmCursor();
        mDbHelper = new DatabaseHelper(this);
        // 初始化查询访问城市的功能
        hisCityInit();

        // initLocation must run before permissionForLocate, whose callbacks call start on the
        // client that initLocation creates.
        initLocation();
        permissionForLocate();

    }

    private void initView() {


        String locationCityName = SpManager.getInstance().getLocationCityName();

        // In logged-in mode with no saved city name, the title keeps its layout text.
        if (isFromUnLogin) {
            tvTitle.setText("选择城市");
        } else if (!TextUtils.isEmpty(locationCityName)) {
            tvTitle.setText("当前城市-" + locationCityName);
        }

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCity.setLayoutManager(mLayoutManager);
        rvCity.setAdapter(mCitySelectAdapter);

        mSectionDecoration = new SectionDecoration(
                new GroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用以区分不同组
                        if (position < 4) {
                            return "";
                        } else {
                            return PingYinUtil.getAlpha(mNormalCities.get(position - 4).getPinyi());
                        }
                    }
                });

        mSectionDecoration.setTextSize(DensityUtils.dp2px(15));
        mSectionDecoration.setTextColor(ContextCompat.getColor(this, R.color.font_c1));
        mSectionDecoration.setBackgroundColor(ContextCompat.getColor(this, R.color.color_eeeff0));
        mSectionDecoration.setHeight(DensityUtils.dp2px(30));
        mSectionDecoration.setPaddingLeft(DensityUtils.dp2px(18));
        rvCity.addItemDecoration(mSectionDecoration);


        statusView.showLoading();
        requestCityDataFromServer();
    }

    private void initEvent() {
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        flSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CitySearchActivity.startActForResult(mAct);
            }
        });

        mCitySelectAdapter.setOnCitySelectListener(this);
        indexView.addOnSelectedListener(new OKIndexView.OnSelectedListener() {
            @Override
            public void onSelected(String text, int position, boolean isPressed) {
                if (isPressed) {
                    stvHintText.setVisibility(View.GONE);
                } else {
                    // mCursor turns the tapped letter into the adapter row where its group starts;
                    // the range check skips scrolling when the entry is negative or past the list
                    // end.
                    int i = mCursor.get(position);
                    if (i >= 0 && i < mCitySelectAdapter.getItemCount()) {
                        mLayoutManager.scrollToPositionWithOffset(i, 0);
                    }

                    stvHintText.setText(text);
                    stvHintText.setVisibility(View.VISIBLE);
                }
            }
        });

        GestureUtil.doubleClick(tvTitle, new GestureUtil.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(View view) {
                if (mCitySelectAdapter.getItemCount() > 0) {

                    int last = mLayoutManager.findLastVisibleItemPosition();
                    // Past row 70 the view jumps to the top without animation and resets the index
                    // bar by hand. Closer than that, it smooth-scrolls.
                    if (last >= 70) { //移动距离太远，直接跳到顶部
                        rvCity.scrollToPosition(0);
                        indexView.setSelectedPosition(0);
                    } else {
                        rvCity.smoothScrollToPosition(0);
                    }
                }
            }
        });

        rvCity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Keeps the index bar in step with the list. Row 1 selects entry 0. Row 2 selects
                // entry 1 only when recent cities exist, since otherwise there is no recent entry.
                // From row 4 on, the first visible city's pinyin is looked up in the adapter's
                // index list. Rows 0 and 3 leave the selection unchanged.
                int firstPos = mLayoutManager.findFirstVisibleItemPosition();
                if (firstPos == 1) {
                    indexView.setSelectedPosition(0);
                } else if (firstPos == 2) {
                    if (mHistoryCities == null || mHistoryCities.isEmpty()) {
                        indexView.setSelectedPosition(0);
                    } else {
                        indexView.setSelectedPosition(1);
                    }
                } else if (firstPos >= 4) {
                    String mNormalCity = mNormalCities.get(firstPos - 4).getPinyi();
                    int index = mCitySelectAdapter.getIndexList().indexOf(mNormalCity);
                    indexView.setSelectedPosition(index);
                }
            }
        });
    }

    private void initLocation() {
        // Reset to true on every call, so onReLocate re-enables handling of one more location
        // report.
        isNeedFresh = true;
        // The client is created once and reused across re-locates; only its listener registration
        // and options are applied again.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getApplicationContext());//声明LocationClient类
        }
        mLocationClient.registerLocationListener(this);//注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");// 设置坐标类型
        option.setScanSpan(10000);//设置发起定位请求的间隔时间为10000ms
        option.setAddrType("all");
        option.setProdName("通过GPS定位我当前的位置");
        option.disableCache(true);//禁止启用缓存定位
        option.setPriority(LocationClientOption.GpsFirst);//GPS定位优先
        mLocationClient.setLocOption(option);
    }

    private void permissionForLocate() {
        // The client is started when permission is granted and also on deniedSetting, after a
        // toast. On deniedCancel nothing starts, so the adapter stays in the locating state (1).
        new PermissionManager().with(this).key(100).permission(PermissionEnum.ACCESS_COARSE_LOCATION, PermissionEnum.ACCESS_FINE_LOCATION).callback(new FullCallback() {
            @Override
            public void grated(ArrayList<PermissionEnum> grantedList) {
                mLocationClient.start();
            }

            @Override
            public void deniedSetting(ArrayList<PermissionEnum> deniedSetting) {
                showToast("没有权限获取定位信息~");
                mLocationClient.start();
            }

            @Override
            public void deniedCancel(ArrayList<PermissionEnum> deniedCancel) {
            }
        }).ask();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        ZPLog.getInstance().error("info", "city = " + bdLocation.getCity());
        if (!isNeedFresh) {
            //防止回复定位的时候导致多次发生定位回调。
            return;
        }

        // Cleared before the result is applied, so any later periodic report is ignored until
        // onReLocate.
        isNeedFresh = false;

        if (bdLocation.getCity() == null) {
            mLocateProcess = 3;
            mCitySelectAdapter.setLocateStatus(mLocateProcess, "");
        } else {
            // Drops the last character of the reported city, e.g. a four-character city string
            // keeps its first three. A non-null empty string would make the end index -1 here.
            mCurrentCity = (bdLocation.getCity().substring(0, bdLocation.getCity().length() - 1));

            //定位成功
            mLocateProcess = 2;
            mCitySelectAdapter.setLocateStatus(mLocateProcess, mCurrentCity);
        }


    }

    private void refreshUI() {
        statusView.hide();
        // The adapter gets all three lists at once, after which its cursor and index list are
        // re-read.
        mCitySelectAdapter.setAllData(mNormalCities, mHotCities, mHistoryCities);

        mCursor = mCitySelectAdapter.getmCursor();
        indexView.setTextList(mCitySelectAdapter.getIndexList());
    }

    @Override
    public void onLocateCitySelected(String name) {
        onCitySelected(name);
    }

    @Override
    public void onReLocate() {
        // The adapter goes back to the locating state before the client restarts. initLocation
        // sets isNeedFresh so the next report is handled.
        mLocateProcess = 1;
        mCitySelectAdapter.setLocateStatus(mLocateProcess, "");

        mLocationClient.stop();
        initLocation();
        mCurrentCity = "";
        mLocationClient.start();
    }

    @Override
    public void onLocateSuccess() {
        mLocationClient.stop();
    }

    @Override
    public void onHotCitySelected(City city) {
        onCitySelected(city.getName());
    }

    @Override
    public void onRecentCitySelected(String name) {
        onCitySelected(name);
    }

    @Override
    public void onClearRecentCity() {
        new AskDialog.Builder(this).title("提示").tip("是否清空最近访问城市？").ensureText("清空").cancelText("取消").addEnsureListener(new AskDialog.OnEnsureListener() {
            @Override
            public void onEnsure() {
                //清空最近访问城市
                SQLiteDatabase db = mDbHelper.getWritableDatabase();
                // Deletes every history row. Reloading and refreshing right after updates the list
                // without reopening the screen.
                db.execSQL("delete from recentcity");

                hisCityInit();
                refreshUI();//刷新
            }
        }).show();
    }

    @Override
    public void onCitySelected(int cityType, City city) {
        onCitySelected(city.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates and drops this activity as listener, since the client was built
        // on the application context.
        mLocationClient.unRegisterLocationListener(this);//注销监听函数
        mLocationClient.stop();
    }

    private void hisCityInit() {
        mHistoryCities.clear();

        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // Newest three picks by insert time. Column 2 is name in the table laid out by
        // DatabaseHelper (id, code, name, date).
        String sql = "select * from recentcity order by date desc limit 0, 3";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            mHistoryCities.add(cursor.getString(2));
        }
        cursor.close();
        db.close();
    }

    /**
     * 插入城市
     */
    public void insertCity(String name) {
        // Recent rows are keyed by region code, so picking a city again removes its old row and
        // adds a fresh one with the current time, moving it to the top. Names with no known code
        // all get code "", so they replace each other as well.
        String code = getCityCodeByCityName(name);
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from recentcity where code = ?", new String[]{code});
        if (cursor.getCount() > 0) { // 如果已存在，则删除原来的
            db.delete("recentcity", "code = ?", new String[]{code});
        }
        cursor.close();

        String sql = "insert into recentcity(code, name, date) values(?, ?, ?)";

        db.execSQL(sql, new Object[]{code, name, System.currentTimeMillis()});
        db.close();
    }

    /**
     * 获取城市
     */
    private void requestCityDataFromServer() {
        JSONObject jsonObject = RequestParameter.getCityList("");
        Observable<ZPCityInfo> citys;


        // Logged-in and register/login flows use different endpoints, but the response is handled
        // the same way.
        if (isFromUnLogin) {
            //未登录状态调用未登录接口
            citys = App.getInstance().getKuaiGeApi().getCityListUnlogin(jsonObject);
        } else {
            citys = App.getInstance().getKuaiGeApi().getCityList(jsonObject);
        }

        citys
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<ZPCityInfo>() {
                    @Override
                    protected void onMyNext(ZPCityInfo zpCityInfo) {
                        if (mAllCities == null) {
                            mAllCities = new ArrayList<>();
                        }

                        // A response with no data returns before refreshUI, so the loading view
                        // stays up and the earlier lists are kept.
                        if (zpCityInfo == null || zpCityInfo.getData() == null) {
                            return;
                        }

                        mAllCities.clear();
                        if (zpCityInfo.getData().getNormals() != null) {
                            mAllCities.addAll(zpCityInfo.getData().getNormals());
                        }

                        if (zpCityInfo.getData().getHots() != null) {
                            if (mHotCities == null) {
                                mHotCities = new ArrayList<>();
                            }
                            mHotCities.clear();
                            for (ZPCity hot : zpCityInfo.getData().getHots()) {
                                // Hot cities get a fixed "2" instead of a real pinyin. The group
                                // and scroll lookups only index mNormalCities, so this value is
                                // not used for grouping.
                                City city = new City(hot.getRegionName(), "2");// 此值不重要
                                mHotCities.add(city);
                            }
                        }

                        if (zpCityInfo.getData().getNormals() != null) {

                            if (mNormalCities == null) {
                                mNormalCities = new ArrayList<>();
                            }

                            mNormalCities.clear();
                            for (ZPCity normal : zpCityInfo.getData().getNormals()) {
                                City city = new City(normal.getRegionName(), PinyinUtils.getFirstPinyin(normal.getRegionName()));
                                mNormalCities.add(city);
                            }

                            // The comparator looks only at the first pinyin letter.
                            // Collections.sort is stable, so cities that share a letter keep their
                            // server order.
                            Collections.sort(mNormalCities, comparator);
                        }


                        refreshUI();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows an error view whose retry button repeats the whole request,
                        // including the endpoint choice.
                        statusView.showError(new StatusView.Button("重新加载", new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                requestCityDataFromServer();
                            }
                        }));
                        super.onError(e);
                    }
                });
    }

    Comparator<City> comparator = new Comparator<City>() {
        @Override
        public int compare(City lhs, City rhs) {
            // Compares only the first character, e.g. "beijing" and "baoding" compare equal, so
            // letter groups stay together without ordering inside a group.
            String a = lhs.getPinyi().substring(0, 1);
            String b = rhs.getPinyi().substring(0, 1);
            int cpo = a.compareTo(b);
            return cpo == 0 ? a.compareTo(b) : cpo;
        }
    };

    /**
     * 选择城市回调
     *
     * @param name 城市名称
     */
    private void onCitySelected(String name) {
        // The code is looked up before insertCity runs, but both use the same lookup, so the
        // history row and the result carry the same code.
        String cityCode = getCityCodeByCityName(name);
        if (!TextUtils.isEmpty(name)) {
            insertCity(name);
            if (!isFromUnLogin) {
                tvTitle.setText("当前城市-" + name);
            }
        }

        String oldLocationCode = SpManager.getInstance().getLocationCityCode();
        // In logged-in mode a switch is saved and broadcast only when the old and new codes are
        // both non-empty and differ. Picking the current city, a city with no code, or having no
        // saved code just closes the screen.
        if (!isFromUnLogin && !TextUtils.equals(oldLocationCode, cityCode) && !TextUtils.isEmpty(oldLocationCode) && !TextUtils.isEmpty(cityCode)) {
            SpManager.getInstance().saveLocationCityInformation(name, cityCode);
            SwitchCityEvent cityEvent = new SwitchCityEvent();
            cityEvent.setCityCode(cityCode);
            cityEvent.setCityName(name);
            EventBus.getDefault().post(cityEvent);
        } else if (isFromUnLogin && !TextUtils.isEmpty(cityCode)) {
            Intent intent = new Intent();
            intent.putExtra(CITY_SELECTED, name);
            intent.putExtra(CITY_CODE_SELECTED, cityCode);
            setResult(RESULT_OK, intent);
        }

        // Every path closes the screen, including when nothing was saved or returned.
        finish();
    }

    private String getCityCodeByCityName(String name) {
        if (mAllCities != null) {
            for (ZPCity city : mAllCities) {
                // First match wins, and the match is a substring test in server order: a name
                // contained in several region names gets the code of whichever comes first.
                if (!TextUtils.isEmpty(city.getRegionName()) && city.getRegionName().contains(name)) {
                    return String.valueOf(city.getRegionCode());
                }
            }
        }

        return "";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with this request code and RESULT_OK is handled like a list click, using the
        // name in CITY_SELECTED.
        if (requestCode == REGISTER_SELECT_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }


            String cityName = data.getStringExtra(CITY_SELECTED);
            onCitySelected(cityName);

        }
    }
}
