/*
 * Searches Baidu map points of interest within one city as the user types, and returns the tapped
 * PoiInfo to the Activity that started it. startActForResult passes the city and initVar reads it
 * back. initView wires a text watcher that starts a city search for each non-empty edit. The
 * activity is registered as the PoiSearch result listener, so onGetPoiResult refills the shared
 * data list and toggles between the list and the empty view. A tap in the adapter puts the chosen
 * entry under the "poi" extra with RESULT_OK and finishes.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseActivity;
import com.welnozo.android.function.external.easemob.adapter.CommonArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationAct extends BaseActivity implements OnGetPoiSearchResultListener {
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.empty_view)
    TextView emptyView;
    @Bind(R.id.title)
    TextView title;
    /**
     * Created in initView and destroyed in onDestroy; every search and its callback goes through
     * this one instance.
     */
    private PoiSearch mPoiSearch = null;
    /**
     * City the search is limited to; when it is null or empty, typing starts no search.
     */
    private String city;
    private LinearLayoutManager layoutManager;

    private CommonArrayAdapter adapter;
    /**
     * Shared with the adapter and refilled in place by onGetPoiResult; item clicks index into it,
     * so a position matches the row last shown.
     */
    private List<PoiInfo> data;

    private InputMethodManager imm;
    private CommonArrayAdapter.OnItemClickListener listener;

    /**
     * The caller receives the selection in onActivityResult for requestCode, as the extra named
     * "poi".
     */
    public static void startActForResult(Activity mActivity, String city, int requestCode) {
        Intent intent = new Intent(mActivity, SearchLocationAct.class);
        intent.putExtra("city", city);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.tv_back)
    public void clickView() {
        hideKeyboard();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind, so the bound views exist when title and
        // initView use them.
        setContentView(R.layout.activity_search_location);
        ButterKnife.bind(this);
        title.setText(getString(R.string.title_activity_search_location));
        initVar();
        initView();
    }

    /**
     * 从前一Activity中获取相应数据
     */
    private void initVar() {
        this.city = getIntent().getStringExtra("city");
    }

    /**
     * 初始化视图
     */
    private void initView() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        data = new ArrayList<>();
        listener = new CommonArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                hideKeyboard();
                // The position comes from the adapter and indexes data, which holds the rows of
                // the latest search response.
                PoiInfo info = data.get(position);
                Intent intent = new Intent();
                intent.putExtra("poi", info);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        };
        layoutManager = new LinearLayoutManager(this);
        adapter = new CommonArrayAdapter(this, data, listener);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mPoiSearch = PoiSearch.newInstance();
        // Results arrive through this activity's onGetPoiResult, so the listener is set before the
        // text watcher can start any search.
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box, or having no city, skips the search and leaves the previous
                // results on screen.
                if (TextUtils.isEmpty(editable.toString()) || TextUtils.isEmpty(city)) {
                    return;
                }
                String key = editable.toString();

                // Each edit searches the full current text from page 0. Typing "caf" then "cafe"
                // starts two searches, and each response rewrites the list when it arrives.
                mPoiSearch.searchInCity((new PoiCitySearchOption())
                        .city(city).keyword(key).pageNum(0));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The search instance is destroyed before super.onDestroy and must not be used after this.
        mPoiSearch.destroy();
        super.onDestroy();
    }

    /**
     * 获取POI搜索结果
     *
     * @param result 响应的结果
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        // Every response first empties the list, so rows from an earlier search never mix with new
        // ones, whatever the outcome.
        data.clear();
        adapter.notifyDataSetChanged();
        // A null result or a not-found error shows the empty view with its not-found text and
        // returns early.
        if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            emptyView.setText("未找到结果~");
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // A successful search that carries no POI list is shown the same way as not found.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result.getAllPoi() != null) {
                data.addAll(result.getAllPoi());
                adapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                adapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.GONE);
                emptyView.setText("未找到结果~");
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Ambiguous keyword means there are matches in other cities. Each suggested city name,
        // followed by a comma, is placed between the fixed prefix and suffix of the empty view's
        // text. Any error code other than the three handled here leaves the list cleared and the
        // visibility unchanged.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            emptyView.setText(strInfo);
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty: this activity reads only city search results.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }

    private void hideKeyboard() {
        // Hides the soft keyboard using the window token of the focused view; HIDE_NOT_ALWAYS does
        // not hide it if it was shown with SHOW_FORCED.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
