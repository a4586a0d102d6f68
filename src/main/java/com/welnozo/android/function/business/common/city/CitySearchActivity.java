/*
 * Lets the user search cities by name and pick one. Each edit of the search box sends a city-list
 * request for the trimmed keyword, cancelling the request before it; the results replace
 * allCityList, which the adapter shows. Tapping a row looks the name up in allCityList and, when a
 * code is found, returns the name and code as the activity result before finishing.
 * startActForResult launches it with request code 4097, which the caller checks in
 * onActivityResult.
 */
package com.welnozo.android.function.business.common.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.common.city.adapter.CitySearchAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.ZPCity;
import com.welnozo.android.request.bean.ZPCityInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class CitySearchActivity extends SwipeBackActivity {

    @Bind(R.id.ab_action) TextView abAction;
    @Bind(R.id.et_search) ClearEditText etSearch;
    @Bind(com.welnozo.android.R.id.lv_city_search) ListView lvCitySearch;

    /**
     * Holds the latest search results; the adapter is built on this list and is handed it again
     * after each refill.
     */
    private List<ZPCity> allCityList;
    private DatabaseHelper helper;
    private CitySearchAdapter resultAdapter;
    /**
     * The in-flight search request, kept so a newer keyword or onDestroy can cancel it.
     */
    private Subscription searchSubscription;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, CitySearchActivity.class);
        context.startActivity(intent);
    }

    public static void startActForResult(Activity context) {
        Intent intent = new Intent(context, CitySearchActivity.class);
        context.startActivityForResult(intent, 4097);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData sets the adapter on lvCitySearch, so it runs after super.onCreate and before
        // initEvent, whose item listener reads that adapter.
        initData();
        initView();
        initEvent();
    }

    protected void initData() {
        allCityList = new ArrayList<>();
        helper = new DatabaseHelper(this);
        resultAdapter = new CitySearchAdapter(CitySearchActivity.this, allCityList);
        lvCitySearch.setAdapter(resultAdapter);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a late response from refilling the list after the activity is gone.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.activity_location_search;
    }

    protected void initView() {
        abAction.setText("取消");
        abAction.setVisibility(View.VISIBLE);
        etSearch.setHint("搜索城市名称");
    }

    protected void initEvent() {
        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,int before,int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // A request goes out on every change, including when the box is cleared and the
                // keyword is empty.
                requestCityDataFromServer(keyword);
            }
        });

        lvCitySearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's list, and the chosen name is then looked up again
                // in allCityList to get its code.
                onCitySelected(resultAdapter.getmZpCities().get(position).getRegionName());
            }
        });
    }

    private void onCitySelected(String cityName) {
        String cityCode = getCityCodeByCityName(cityName);
        // With no matching code no result is set, so the caller gets the default canceled result.
        if (!TextUtils.isEmpty(cityCode)) {
            Intent data = new Intent();
            data.putExtra("city_selected", cityName);
            data.putExtra("city_code_selected", cityCode);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /**
     * Returns the code of the first city whose name equals cityName. Returns "" when nothing
     * matches or the list is null.
     */
    private String getCityCodeByCityName(String cityName) {
        if (null != allCityList) {
            for (ZPCity city : allCityList) {
                if (!TextUtils.isEmpty(city.getRegionName()) && city.getRegionName().equals(cityName)) {
                    // regionCode is turned into text here, so the code extra is always a String.
                    return String.valueOf(city.getRegionCode());
                }
            }
        }
        return "";
    }

    private void requestCityDataFromServer(String  cityName) {
        JSONObject zpParam = RequestParameter.getCityList(cityName);
        Observable<ZPCityInfo> observable = null;
        // Signed-in users hit getCityList, others getCityListUnlogin; both get the same
        // parameters.
        if(UserAccountManager.getInstance().getUserInfo() != null){
            observable = App.getInstance().getKuaiGeApi().getCityList(zpParam);
        } else {
            observable = App.getInstance().getKuaiGeApi().getCityListUnlogin(zpParam);
        }
        // Unsubscribing first means only the newest keyword's response can reach onMyNext, so a
        // slow older reply cannot overwrite newer results.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        searchSubscription = observable
                .compose(App.getInstance().<ZPCityInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<ZPCityInfo>() {
                    @Override
                    protected void onMyNext(ZPCityInfo zpCityInfo) {
                        if (allCityList == null) {
                            allCityList = new ArrayList<ZPCity>();
                        }

                        if (zpCityInfo != null && zpCityInfo.getData() != null) {
                            // Clears and refills allCityList in place, then hands it to the
                            // adapter; a response without data leaves the previous results
                            // showing.
                            allCityList.clear();
                            allCityList.addAll(zpCityInfo.getData().getNormals());
                            resultAdapter.setDatas(allCityList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
