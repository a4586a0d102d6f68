/*
 * Binds six ChannelProductActivity view fields to the views with matching ids in source, casting
 * each one to the field's type, and unbind clears the same six. No click listeners are set here;
 * the activity attaches its own back-button and refresh listeners.
 */
package com.welnozo.android.function.business.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChannelProductActivity$$ViewBinder<T extends ChannelProductActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The field named title is bound to tv_header_title, and statusView to the id status.
        target.toolBarBtnBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'"), R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_header_title, "field 'title'"), R.id.tv_header_title, "field 'title'");
        target.rvChannelProduct = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_channel_product, "field 'rvChannelProduct'"), R.id.rv_channel_product, "field 'rvChannelProduct'");
        target.srlChannelProduct = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_channel_product, "field 'srlChannelProduct'"), R.id.srl_channel_product, "field 'srlChannelProduct'");
        target.devEmpty = (DataEmptyView) finder.castView((View) finder.findRequiredView(source, R.id.dev_empty, "field 'devEmpty'"), R.id.dev_empty, "field 'devEmpty'");
        target.statusView = (StatusView) finder.castView((View) finder.findRequiredView(source, R.id.status, "field 'statusView'"), R.id.status, "field 'statusView'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; listeners the activity set on these views stay attached.
        target.toolBarBtnBack = null;
        target.title = null;
        target.rvChannelProduct = null;
        target.srlChannelProduct = null;
        target.devEmpty = null;
        target.statusView = null;
    }
}
