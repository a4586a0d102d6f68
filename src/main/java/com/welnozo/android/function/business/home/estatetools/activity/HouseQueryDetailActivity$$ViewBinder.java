/*
 * Binds HouseQueryDetailActivity's refresh layout and five text views into its fields. It also
 * sets a debounced click listener on the left view that calls target.onClick. unbind clears those
 * six fields; the left view keeps no field, so only its listener refers to target.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseQueryDetailActivity$$ViewBinder<T extends com.welnozo.android.function.business.home.estatetools.activity.HouseQueryDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_hq_detail_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_hq_detail_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_hq_detail_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_hq_detail_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_hq_detail_area, "field 'mTvArea'");
        target.mTvArea = finder.castView(view, R.id.tv_hq_detail_area, "field 'mTvArea'");
        view = finder.findRequiredView(source, R.id.tv_hqd_total, "field 'mTvTotal'");
        target.mTvTotal = finder.castView(view, R.id.tv_hqd_total, "field 'mTvTotal'");
        view = finder.findRequiredView(source, R.id.tv_hqd_networth, "field 'mTvNetworth'");
        target.mTvNetworth = finder.castView(view, R.id.tv_hqd_networth, "field 'mTvNetworth'");
        // The left view is bound for its click only; target.onClick closes the screen for this id.
        view = finder.findRequiredView(source, R.id.left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mSmartRefreshLayout = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvArea = null;
        target.mTvTotal = null;
        target.mTvNetworth = null;
    }
}
