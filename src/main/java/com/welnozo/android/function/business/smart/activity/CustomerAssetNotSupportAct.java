/*
 * Screen that only reports that customer asset evaluation is not supported. onCreate sets the same
 * title the evaluation screen uses and shows the not-supported message and icon in the empty-state
 * view, and the back icon finishes it.
 */
package com.welnozo.android.function.business.smart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * 功能描述:不支持客户资产评估页面
 */

public class CustomerAssetNotSupportAct extends SwipeBackActivity{
    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.data_empty_vie_asset)
    DataEmptyView mDataEmptyView;

    /**
     * Takes no extras, since this screen shows fixed content.
     */
    public static void startAct(Context mActivity) {
        Intent intent = new Intent(mActivity, CustomerAssetNotSupportAct.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_customer_asset_not_support;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getString(R.string.title_activity_customer_asset_info));
        // Uses the same message and icon that CustomerAssetAct shows when the server reports no
        // support.
        mDataEmptyView.show(getString(R.string.base_status_not_support),R.mipmap.icon_common_status_not_support);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
