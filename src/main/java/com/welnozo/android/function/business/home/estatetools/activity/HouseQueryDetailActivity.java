/*
 * Shows one price enquiry's result. The enquiry id arrives in the "enquiryId" int extra,
 * getHouseQueryDetail fetches that enquiry's details, and initView writes name, time, area and
 * prices into the bound text views. The first load shows a wait dialog, while pulls on the
 * SmartRefreshLayout repeat the fetch without it.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.net.AsyncTask;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.HouseQueryDetailInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HouseQueryDetailActivity extends ABasePtrListActivity {
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.tv_hq_detail_name)
    TextView mTvName;
    @Bind(R.id.tv_hq_detail_time)
    TextView mTvTime;
    @Bind(R.id.tv_hq_detail_area)
    TextView mTvArea;
    @Bind(R.id.tv_hqd_total)
    TextView mTvTotal;
    @Bind(R.id.tv_hqd_networth)
    TextView mTvNetworth;
    private HouseQueryDetailInfo.DataEntity mDataEntity;

    private int enquiryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader("询价详情");
        // This is -1 when the extra is missing or is not an int; the fetch still runs with it.
        enquiryId = getIntent().getIntExtra("enquiryId", -1);
        // Starts non-null, so mDataEntity holds an empty entity until a successful load replaces
        // it.
        mDataEntity = new HouseQueryDetailInfo.DataEntity();
        getHouseQueryDetail(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getHouseQueryDetail(false);
            }
        });
    }


    /**
     * isShow only controls the dialog. dismissWaitDialog and finishRefresh run after every reply,
     * so an initial load and a pull refresh end the same way.
     */
    public void getHouseQueryDetail(final boolean isShow) {
        if (isShow) {
            showWaitDialog();
        }
        new AsyncTask<Void, Void, HouseQueryDetailInfo>() {
            @Override
            protected HouseQueryDetailInfo doInBackgroundSafely(Void... voids) throws Exception {
                return RequestParameter.QueryHouseDetail(enquiryId);
            }

            @Override
            protected void onPostExecuteSafely(HouseQueryDetailInfo houseQueryDetailInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(houseQueryDetailInfo, e);
                dismissWaitDialog();
                mSmartRefreshLayout.finishRefresh();
                // A null reply shows the generic error toast. A reply with a non-success code
                // changes nothing on screen and shows no message.
                if (houseQueryDetailInfo != null) {
                    if (ResultCode.isSuccess(houseQueryDetailInfo.code)) {
                        mDataEntity = houseQueryDetailInfo.getData();
                        initView(houseQueryDetailInfo);
                    }
                } else {
                    showToast(getString(R.string.toast_err));
                }
            }
        }.execute();
    }

    /**
     * Pull-to-refresh on this screen goes through the SmartRefreshLayout listener set in onCreate,
     * so this method and onLoadMore have nothing to do.
     */
    @Override
    public void onRefresh(PtrFrameLayout ptrFrameLayout) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    @OnClick({R.id.left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_house_query_detail;
    }

    @Override
    public void afterView() {

    }

    /**
     * Reads from the reply passed in, not from mDataEntity. The three name parts are joined
     * without separators, and an area of 89.5 shows as 建筑面积：89.5㎡.
     */
    public void initView(HouseQueryDetailInfo houseQueryDetailInfo) {
        HouseQueryDetailInfo.DataEntity dataEntity = houseQueryDetailInfo.getData();
        mTvName.setText(dataEntity.getProjectName() + dataEntity.getBuildingName() + dataEntity.getHouseName());
        mTvTime.setText(dataEntity.getCreatetimestr());
        mTvArea.setText("建筑面积：" + dataEntity.getBuildArea() + "㎡");
        mTvTotal.setText(dataEntity.getTotalPrice() + "元");
        mTvNetworth.setText(dataEntity.getUnitPrice() + "元");
    }
}
