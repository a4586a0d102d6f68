/*
 * Finds the four views the order list fragment uses in the given source, casts each to its field's
 * type and stores it on the target; unbind clears the same fields again.
 */
package com.welnozo.android.function.business.order.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChannelOrderListFrg460$$ViewBinder<T extends ChannelOrderListFrg460> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: a missing id raises an error naming the quoted field rather
        // than leaving the field null.
        view = finder.findRequiredView(source, R.id.rv_of_channel_order_list, "field 'rvOfChannelOrder'");
        target.rvOfChannelOrder = finder.castView(view, R.id.rv_of_channel_order_list, "field 'rvOfChannelOrder'");
        view = finder.findRequiredView(source, 2131296906, "field 'mDataEmptyView'");
        target.mDataEmptyView = finder.castView(view, 2131296906, "field 'mDataEmptyView'");
        view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so the fragment must not use them until bind runs
        // again.
        target.rvOfChannelOrder = null;
        target.mDataEmptyView = null;
        target.mSmartRefreshLayout = null;
        target.mStatusView = null;
    }
}
