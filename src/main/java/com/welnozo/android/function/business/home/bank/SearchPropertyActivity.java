/*
 * Lets the user pick a property, then a building, then a house from a single list, or return typed
 * text instead. Typing runs a fuzzy search whose results replace the shown list, and an empty box
 * shows the search history kept in ACache under "PropertyHistory". Each list tap adds the chosen
 * entry to mAllPropertyList and loads the next level, through the Rx API when archiveWay is REDEEM
 * and through background tasks otherwise. The third tap returns all three entries with
 * CHOICE_RESULT. The two labels step back a level, and the ok button finishes with or without the
 * typed text depending on type.
 */
package com.welnozo.android.function.business.home.bank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.bank.adapter.CAdapter;
import com.welnozo.android.function.business.home.bank.request.BuildingInfo;
import com.welnozo.android.function.business.home.bank.request.PropertyInfo;
import com.welnozo.android.function.business.home.bank.request.RoomInfo;
import com.welnozo.android.function.otherbase.MultiItemTypeSupport;
import com.welnozo.android.function.otherbase.ViewHolder;
import com.welnozo.android.net.AsyncTask;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.ACache;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.widget.BaseContentLayout;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.XTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 银行MIS-搜搜物业名
 */

public class SearchPropertyActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.ed_property_search)
    ClearEditText mEdProperty;
    @Bind(R.id.lv_property)
    ListView mLvProperty;
    @Bind(R.id.tv_property_nohistory)
    TextView mTvNoHistory;
    @Bind(R.id.ll_property_selected)
    LinearLayout mLlSelected;
    @Bind(R.id.xtv_property_label1)
    XTextView mXtvLabel1;
    @Bind(R.id.xtv_property_label2)
    XTextView mXtvLabel2;
    @Bind(R.id.layout_content)
    BaseContentLayout mBaseContent;
    @Bind(R.id.tv_property_search_cancel)
    TextView tv_property_search_cancel;
    @Bind(R.id.ok)
    TextView ok;

    /**
     * Adapter over the shown entries; every list change goes through refresh with the list to
     * show.
     */
    private PropertyAdapter mAdapter;
    /**
     * The entries the list shows now, at whichever level: history, search results, buildings or
     * houses.
     */
    private List<PropertyInfo.DataEntity> mData = new ArrayList<>();
    /**
     * The chosen path, filled in order: property at index 0, building at 1, house at 2; its size
     * decides what a list tap means.
     */
    private List<PropertyInfo.DataEntity> mAllPropertyList = new ArrayList<>();
    /**
     * Buildings of the chosen property, kept so the second label can bring the building list back.
     */
    private List<PropertyInfo.DataEntity> mBuildList = new ArrayList<>();
    /**
     * The latest search request, cancelled before each new one so only the newest reply updates
     * the list.
     */
    Call<PropertyInfo> PropertyCall;
    LinearLayout FooterView;
    /**
     * Last successful search results, restored by the first label; empty until a search succeeds
     * or the first label fills it from history.
     */
    private List<PropertyInfo.DataEntity> mPropertyList = new ArrayList<>();
    /**
     * Recent picks, newest first, written to the cache on every property pick.
     */
    private List<PropertyInfo.DataEntity> mHistoryList = new ArrayList<>();
    /**
     * List header holding the progress bar and the level title; it occupies list position 0.
     */
    LinearLayout HeaderView;
    private TextView mTvHeader;
    private ProgressBar mProBar;
    private long searchTime;

    private int archiveWay;//归档方式
    private int type;//0:确定按钮作为取消；2:质押时点击确定

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_property;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        // Without a "type" extra, type is -1, which matches neither branch below and leaves the
        // default labels.
        type = getIntent().getIntExtra("type", -1);
        // Defaults to MORTGAGE, so the ok button shows unless the caller passes REDEEM.
        archiveWay = getIntent().getIntExtra("archiveWay", MORTGAGE);
        if (archiveWay == REDEEM) {
            ok.setVisibility(View.GONE);
        } else {
            ok.setVisibility(View.VISIBLE);
        }
        // Type 0 hides the cancel text and relabels ok as cancel; onClick then just finishes on
        // ok, because 0 equals REDEEM.
        if(type==0){
            tv_property_search_cancel.setVisibility(View.GONE);
            ok.setText("取消");
        }
        if (type == 2) {//质押
            ok.setText("确定");
        }
        // The adapter starts with no data; refresh fills it later.
        mAdapter = new PropertyAdapter(mAct, null, R.layout.base_list_item, null);
        FooterView = new LinearLayout(mAct);
        FooterView.setBackgroundColor(Color.WHITE);
        FooterView.setGravity(Gravity.CENTER);
        FooterView.setPadding(0, SystemUtility.dip2px(mAct, 10), 0, SystemUtility.dip2px(mAct, 10));
        HeaderView = new LinearLayout(mAct);
        mTvHeader = new TextView(mAct);
        mTvHeader.setPadding(0, SystemUtility.dip2px(mAct, 5), 0, SystemUtility.dip2px(mAct, 5));
        mTvHeader.setTextColor(Color.parseColor("#999999"));
        mProBar = new ProgressBar(mAct);
        mProBar.setLayoutParams(new LinearLayout.LayoutParams(SystemUtility.dip2px(mAct, 20), SystemUtility.dip2px(mAct, 20)));
        mProBar.setVisibility(View.GONE);
        HeaderView.addView(mProBar);
        HeaderView.addView(mTvHeader);
        HeaderView.setBackgroundColor(Color.parseColor("#f3f4f4"));
        HeaderView.setGravity(Gravity.CENTER);
        // A negative top padding of 80 pixels pulls the header's content up out of view until a
        // result list sets the padding back to 0.
        HeaderView.setPadding(0, -80, 0, 0);

        TextView tv = new TextView(mAct);
        tv.setText("清空搜索记录");
        tv.setPadding(0, SystemUtility.dip2px(mAct, 5), 0, SystemUtility.dip2px(mAct, 5));
        tv.setTextColor(Color.parseColor("#999999"));
        FooterView.addView(tv);

        // Clearing history empties both the in-memory lists and the cache entry, then shows the
        // no-history text in place of the list.
        FooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHistoryList.clear();
                mData.clear();
                ACache.get(mAct).remove("PropertyHistory");
                mTvNoHistory.setVisibility(View.VISIBLE);
                mLvProperty.setVisibility(View.GONE);
                FooterView.setVisibility(View.GONE);
            }
        });
        // Header and footer are added before setAdapter; the header makes every item's list
        // position one more than its index in mData.
        mLvProperty.addFooterView(FooterView);
        mLvProperty.addHeaderView(HeaderView);
        mLvProperty.setAdapter(mAdapter);
        // Saved history is shown at start; with none, the footer that clears it is hidden.
        if (ACache.get(mAct).getAsObject("PropertyHistory") != null) {
            mHistoryList.addAll((List<PropertyInfo.DataEntity>) ACache.get(mAct).getAsObject("PropertyHistory"));
            mTvNoHistory.setVisibility(View.GONE);
            mLvProperty.setVisibility(View.VISIBLE);
            mData.addAll(mHistoryList);
            mAdapter.refresh(mData);
        } else {
            FooterView.setVisibility(View.GONE);
        }
        mEdProperty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //此处用于监听文本内容的变化
            @Override
            public void afterTextChanged(Editable s) {
                // Each change that leaves text in the box starts a search, and SearchProperty
                // cancels the previous one.
                if (s.length() > 0) {
                    SearchProperty();
                    mLvProperty.setVisibility(View.VISIBLE);
                    mTvNoHistory.setVisibility(View.GONE);
                } else {
                    // An emptied box reloads history from the cache rather than reusing
                    // mHistoryList, so picks stored since start show up; with no cache entry the
                    // list is emptied and the no-history text shown.
                    if (ACache.get(mAct).getAsObject("PropertyHistory") != null) {
                        mHistoryList = (List<PropertyInfo.DataEntity>) ACache.get(mAct).getAsObject("PropertyHistory");
                        if (mHistoryList != null) {
                            mData.clear();
                            mLvProperty.setVisibility(View.VISIBLE);
                            mTvNoHistory.setVisibility(View.GONE);
                            mData.addAll(mHistoryList);
                            mAdapter.refresh(mData);
                        }
                        if (FooterView.getVisibility() == View.GONE) {
                            FooterView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mTvNoHistory.setVisibility(View.VISIBLE);
                        mData.clear();
                        mAdapter.refresh(mData);
                    }
                }
            }
        });
    }

    @OnItemClick(R.id.lv_property)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header row and is ignored; for example, a tap at position 3 reads
        // mData index 2.
        if (position == 0) {
            return;

        } else {
            position = position - 1;
        }
        // The progress bar shows and item checks are turned off until a response handler turns
        // them back on.
        mProBar.setVisibility(View.VISIBLE);
        mAdapter.setAllItemCheckEnabled(false);
        if (FooterView.getVisibility() == View.VISIBLE) {
            FooterView.setVisibility(View.GONE);
        }
        // An empty path means this tap picks a property.
        if (mAllPropertyList.size() == 0) {
            // A pending search is cancelled so its reply cannot overwrite the building list this
            // tap loads.
            if (PropertyCall != null) {
                PropertyCall.cancel();
            }
            Log.d("852", position + "");
            // The search box gives way to the selection labels, with the property name on the
            // first label.
            mEdProperty.setVisibility(View.GONE);
            mLlSelected.setVisibility(View.VISIBLE);
            mXtvLabel1.setText(mData.get(position).getProjectName());
            mAllPropertyList.add(mData.get(position));
            if (archiveWay == REDEEM) {
                showWaitDialog();
                // In REDEEM mode buildings come from the Rx API; only replies that pass the
                // isFunc1Success filter reach onMyNext.
                App.getInstance().getKuaiGeApi().getBuilding(RequestParameter.getBuilding(mData.get(position).getProjectId()))
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(this))
                        .subscribe(new MySubscriber<BuildingInfo>() {
                            @Override
                            protected void onMyNext(BuildingInfo info) {
                                dismissWaitDialog();
                                mProBar.setVisibility(View.GONE);
                                mAdapter.setAllItemCheckEnabled(true);
                                if (info != null) {
                                    mData.clear();
                                    mBuildList.clear();
                                    mTvHeader.setText("选择楼栋");
                                    HeaderView.setPadding(0, 0, 0, 0);
                                    // Buildings are copied into DataEntity objects, with building
                                    // id and name in the project fields, so the same adapter can
                                    // show them.
                                    for (int i = 0; i < info.getData().size(); i++) {
                                        PropertyInfo.DataEntity dataEntity = new PropertyInfo.DataEntity();
                                        dataEntity.setProjectId(info.getData().get(i).getBuildingId());
                                        dataEntity.setProjectName(info.getData().get(i).getBuildingName());
                                        mData.add(dataEntity);
                                    }
                                    // mBuildList keeps a copy so the second label can return to
                                    // this list.
                                    mBuildList.addAll(mData);
                                    mAdapter.refresh(mData);
                                    if (mData.isEmpty()) {
                                        mTvNoHistory.setVisibility(View.VISIBLE);
                                        mTvNoHistory.setText("无数据，建议换个物业名称重新搜索");
                                    }
                                } else {
                                    showToast(info.msg);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissWaitDialog();
                                mProBar.setVisibility(View.GONE);
                                mAdapter.setAllItemCheckEnabled(true);
                                // A failed load clears the path, so the next tap is again treated
                                // as a property pick.
                                mAllPropertyList.clear();
                                showToast("无数据，建议换个物业名称重新搜索");
                            }
                        });
            } else {
                // Other modes load buildings through getQueryBuilding, passing the id as a string.
                getQueryBuilding("" + mData.get(position).getProjectId());
            }

            // A property already in history is moved to the front and the cache rewritten; the
            // return stops at the first name match and skips the append below.
            if (!mHistoryList.isEmpty()) {
                for (int i = 0; i < mHistoryList.size(); i++) {
                    if (mHistoryList.get(i).getProjectName().equals(mData.get(position).getProjectName())) {
                        mHistoryList.remove(i);
                        mHistoryList.add(0, mData.get(position));
                        // Inserting at the front puts the pick first and keeps the rest in order.
                        // For example, [C,B,A] picking A gives [C,B], then [A,C,B].
                        ACache.get(mAct).put("PropertyHistory", (Serializable) mHistoryList);
                        return;
                    }
                }
            }
            // A new pick, for example [A,B] picking C, gives [C,A,B].
            mHistoryList.add(0, mData.get(position));
            HeaderView.setVisibility(View.VISIBLE);
            // The whole list is stored on each pick; the cast to Serializable is what ACache.put
            // receives.
            ACache.get(mAct).put("PropertyHistory", (Serializable) mHistoryList);
        } else if (mAllPropertyList.size() == 1) {
            mXtvLabel2.setVisibility(View.VISIBLE);
            mXtvLabel2.setText(mData.get(position).getProjectName());
            mAllPropertyList.add(mData.get(position));
            if (archiveWay == REDEEM) {
                showWaitDialog();
                App.getInstance().getKuaiGeApi().getHouses(RequestParameter.getHouses(mData.get(position).getProjectId()))
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(this))
                        .subscribe(new MySubscriber<RoomInfo>() {
                            @Override
                            protected void onMyNext(RoomInfo info) {
                                dismissWaitDialog();
                                mProBar.setVisibility(View.GONE);
                                mAdapter.setAllItemCheckEnabled(true);
                                if (info != null) {
                                    mData.clear();
                                    mTvHeader.setText("选择房号");
                                    HeaderView.setPadding(0, 0, 0, 0);
                                    for (int i = 0; i < info.getData().size(); i++) {
                                        PropertyInfo.DataEntity dataEntity = new PropertyInfo.DataEntity();
                                        // House ids are appended to an empty string to fit the
                                        // project id field.
                                        dataEntity.setProjectId(info.getData().get(i).getHouseId() + "");
                                        dataEntity.setProjectName(info.getData().get(i).getHouseName());
                                        // Only house entries carry a build area; property and
                                        // building entries leave it unset.
                                        dataEntity.setBuildArea(info.getData().get(i).getBuildArea());
                                        mData.add(dataEntity);
                                    }
                                    mAdapter.refresh(mData);
                                    if (mData.isEmpty()) {
                                        mTvNoHistory.setVisibility(View.VISIBLE);
                                        mTvNoHistory.setText("无数据，建议换个物业名称重新搜索");
                                    }
                                } else {
                                    showToast(info.msg);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissWaitDialog();
                                mProBar.setVisibility(View.GONE);
                                mAdapter.setAllItemCheckEnabled(true);
                                // A failed load removes just the building, so the next tap is
                                // again a building pick.
                                mAllPropertyList.remove(1);
                                mXtvLabel2.setVisibility(View.GONE);
                                showToast("无数据，建议换个物业名称重新搜索");
                            }
                        });
            } else {
                getQueryHouse("" + mData.get(position).getProjectId());
            }
        } else if (mAllPropertyList.size() == 2) {
            mAllPropertyList.add(mData.get(position));
            setResult();
        }
    }


    /**
     * Shows each entry's name in base_list_item's text view, whatever level the entry comes from.
     */
    class PropertyAdapter extends CAdapter<PropertyInfo.DataEntity> {

        public PropertyAdapter(Context mContext, List<PropertyInfo.DataEntity> list, int layoutId,
                               MultiItemTypeSupport<PropertyInfo.DataEntity> multiItemTypeSupport) {
            super(mContext, list, layoutId, multiItemTypeSupport);
        }

        @Override
        public void convert(ViewHolder holder, PropertyInfo.DataEntity dataEntity, int pos) {
            holder.setText(R.id.tv_base_list_text, dataEntity.getProjectName());
        }
    }


    @Override
    @OnClick({R.id.tv_property_search_cancel, R.id.xtv_property_label1, R.id.xtv_property_label2, R.id.ok})
    public void onClick(View view) {
        // The base class sees the click first; the switch then handles these four ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_property_search_cancel://---取消搜索
                finish();
                break;
            case R.id.xtv_property_label1://---点选择后由楼栋返回到物业或者物业选一个返回物业
                // Going back to properties shows the last search results, or the history if
                // mPropertyList is still empty, and clears the whole path.
                mData.clear();
                if (mPropertyList.size() == 0) {
                    mPropertyList.addAll(mHistoryList);
                    FooterView.setVisibility(View.VISIBLE);
                }
                mData.addAll(mPropertyList);
                mAdapter.refresh(mData);
                mAllPropertyList.clear();
                mXtvLabel2.setVisibility(View.GONE);
                mLlSelected.setVisibility(View.GONE);
                mTvNoHistory.setVisibility(View.GONE);
                mEdProperty.setVisibility(View.VISIBLE);
                mBaseContent.showContent();
                break;
            case R.id.xtv_property_label2://---点选择后由房号返回到楼栋或者楼栋选一个返回物业
                mData.clear();
                mData.addAll(mBuildList);
                mAdapter.refresh(mData);
                // Only the building is dropped, so the property stays at index 0 and the next tap
                // picks a building again.
                mAllPropertyList.remove(1);
                mXtvLabel2.setVisibility(View.GONE);
                mTvNoHistory.setVisibility(View.GONE);
                mBaseContent.showContent();
                break;
            case R.id.ok://质押时-确定
                // type is checked against the archive constants: 0 matches REDEEM and finishes
                // with no result. 2 matches PLEDGE and returns the trimmed text as "input" with
                // CUSTOM_RESULT. Any other type returns it as "name" with GENERIC_RESULT.
                if (type == REDEEM) {//取消
                    finish();
                } else if (type == PLEDGE) {
                    Intent intent = new Intent();
                    intent.putExtra("input", mEdProperty.getText().toString().trim());
                    setResult(CUSTOM_RESULT, intent);
                    finish();
                    //手动输入的地址
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", mEdProperty.getText().toString().trim());
                    setResult(GENERIC_RESULT, intent);
                    finish();
                }
                break;
        }
    }

    //物业名模糊查询
    public void SearchProperty() {
        String searchName = mEdProperty.getText().toString();
        // An empty box sends nothing and leaves any earlier request running.
        if (StringUtil.isEmptyOrNull(searchName)) {
            return;
        }
        // Cancelling keeps a slow earlier reply from replacing the results for newer text.
        if (PropertyCall != null) {
            PropertyCall.cancel();
        }
        // REDEEM uses getPropertyName and other modes use searchProperty; both return PropertyInfo
        // and share the callback below.
        if (archiveWay == REDEEM) {
            PropertyCall = App.getInstance().getKuaiGeApi().getPropertyName(RequestParameter.getPropertyName(searchName));
        } else {
            PropertyCall = App.getInstance().getKuaiGeApi().searchProperty(RequestParameter.RxSearchProperty(searchName));
        }
        PropertyCall.enqueue(new Callback<PropertyInfo>() {
            @Override
            public void onResponse(Response<PropertyInfo> response, Retrofit retrofit) {
                PropertyInfo info = null;
                info = response.body();
                mProBar.setVisibility(View.GONE);
                mAdapter.setAllItemCheckEnabled(true);
                if (info != null) {
                    if (ResultCode.isSuccess(info.code)) {
                        mPropertyList.clear();
                        // mData is replaced by the reply's own list, so later clears and adds act
                        // on that list; mPropertyList takes a copy for the first label.
                        mData = info.getData();
                        mAdapter.refresh(mData);
                        mPropertyList.addAll(mData);
                        mTvHeader.setText("选择物业");
                        HeaderView.setPadding(0, 0, 0, 0);
                        if (FooterView.getVisibility() == View.VISIBLE) {
                            FooterView.setVisibility(View.GONE);
                        }
                        // The list scrolls back to the top for new results.
                        mLvProperty.setSelection(0);
                        if (mData.isEmpty()) {
                            mTvNoHistory.setVisibility(View.VISIBLE);
                            mTvNoHistory.setText("无数据，建议换个物业名称重新搜索");
                        }
                    } else {
                        showToast(info.msg);
                    }
                    // Any reply with a body hides the empty view, even a failing code after its
                    // toast; a missing body shows the network error instead.
                    mBaseContent.hideView(BaseContentLayout.ViewMode.EMPTY);
                } else {
                    mBaseContent.showEmpty("网络错误，请稍后再试");
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * 点击物业显示下面的楼栋查询
     */
    public void getQueryBuilding(final String projectId) {
        // RequestParameter.SearchBuilding runs in doInBackgroundSafely and its result is handled
        // in onPostExecuteSafely, filling the list the same way the REDEEM path does.
        AsyncTask<Void, Void, BuildingInfo> asyncTask = new AsyncTask<Void, Void, BuildingInfo>() {
            @Override
            protected BuildingInfo doInBackgroundSafely(Void... params) throws Exception {
                return RequestParameter.SearchBuilding(projectId);
            }

            @Override
            protected void onPostExecuteSafely(BuildingInfo data, Exception e) throws Exception {
                super.onPostExecuteSafely(data, e);
                dismissWaitDialog();
                mProBar.setVisibility(View.GONE);
                mAdapter.setAllItemCheckEnabled(true);
                if (data != null) {
                    // Here the result code is checked directly, and a failing code shows the
                    // server's message.
                    if (ResultCode.isSuccess(data.code)) {
                        mData.clear();
                        mBuildList.clear();
                        mTvHeader.setText("选择楼栋");
                        HeaderView.setPadding(0, 0, 0, 0);
                        for (int i = 0; i < data.getData().size(); i++) {
                            PropertyInfo.DataEntity dataEntity = new PropertyInfo.DataEntity();
                            dataEntity.setProjectId(data.getData().get(i).getBuildingId());
                            dataEntity.setProjectName(data.getData().get(i).getBuildingName());
                            mData.add(dataEntity);
                        }
                        mBuildList.addAll(mData);
                        mAdapter.refresh(mData);
                        if (mData.isEmpty()) {
                            mTvNoHistory.setVisibility(View.VISIBLE);
                            mTvNoHistory.setText("无数据，建议换个物业名称重新搜索");
                        }
                    } else {
                        showToast(data.msg);
                    }
                    mBaseContent.hideView(BaseContentLayout.ViewMode.EMPTY);
                } else {
                    mBaseContent.showEmpty("网络错误，请稍后再试");
                }
            }
        };
        asyncTask.execute();
    }

    //根据楼栋查询，获取房号列表houseId houseName buildArea
    public void getQueryHouse(final String projectId) {
        // Mirrors getQueryBuilding for houses, but leaves mBuildList alone so the second label can
        // still go back to buildings.
        AsyncTask<Void, Void, RoomInfo> asyncTask = new AsyncTask<Void, Void, RoomInfo>() {
            @Override
            protected RoomInfo doInBackgroundSafely(Void... params) throws Exception {
                return RequestParameter.SearchHouse(projectId);
            }

            @Override
            protected void onPostExecuteSafely(RoomInfo data, Exception e) throws Exception {
                super.onPostExecuteSafely(data, e);
                dismissWaitDialog();
                mProBar.setVisibility(View.GONE);
                mAdapter.setAllItemCheckEnabled(true);
                if (data != null) {
                    if (ResultCode.isSuccess(data.code)) {
                        mData.clear();
                        mTvHeader.setText("选择房号");
                        HeaderView.setPadding(0, 0, 0, 0);
                        for (int i = 0; i < data.getData().size(); i++) {
                            PropertyInfo.DataEntity dataEntity = new PropertyInfo.DataEntity();
                            dataEntity.setProjectId(data.getData().get(i).getHouseId() + "");
                            dataEntity.setProjectName(data.getData().get(i).getHouseName());
                            dataEntity.setBuildArea(data.getData().get(i).getBuildArea());
                            mData.add(dataEntity);
                        }
                        mAdapter.refresh(mData);
                        if (mData.isEmpty()) {
                            mTvNoHistory.setVisibility(View.VISIBLE);
                            mTvNoHistory.setText("无数据，建议换个物业名称重新搜索");
                        }
                    } else {
                        showToast(data.msg);
                    }
                    mBaseContent.hideView(BaseContentLayout.ViewMode.EMPTY);
                } else {
                    mBaseContent.showEmpty("网络错误，请稍后再试");
                }
            }
        };
        asyncTask.execute();
    }

    /**
     * Runs only after the third pick, so the "Data" extra holds property, building and house in
     * that order.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("Data", (Serializable) mAllPropertyList);
        //设置返回数据
        setResult(CHOICE_RESULT, intent);
        finish();
    }

    /**
     * GENERIC_RESULT and CUSTOM_RESULT carry typed text from onClick, and CHOICE_RESULT carries
     * the chosen path from setResult.
     */
    public static final int GENERIC_RESULT = 10;//物业or楼栋or房号搜索
    public static final int CHOICE_RESULT = 11;//数据返回
    public static final int CUSTOM_RESULT = 12;//自定义搜索（客户提交）
    /**
     * REDEEM, MORTGAGE and PLEDGE are compared with archiveWay, and in onClick also with type.
     */
    public static final int REDEEM = 0;//抵押回赎
    public static final int MORTGAGE = 1;//抵押非回赎
    public static final int PLEDGE = 2;//质押
}
