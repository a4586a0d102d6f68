/*
 * Binds the search screen's views to the activity's fields and wires its click handling when
 * ButterKnife is asked to bind the activity. bind looks up each view by resource id inside source,
 * casts it to the field's type and stores it on the target. Three of the views also get a click
 * listener that forwards to the target's clickView. unbind later drops the field references. bind
 * must run after the layout is inflated, because every lookup is required and a missing id fails
 * at once.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class SearchProductKeywordActivity$$ViewBinder<T extends SearchProductKeywordActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call fails with an error quoting the field or method text when the id
     * is absent; the quoted text only feeds that message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.etSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search,
                "field 'etSearch'"), R.id.et_search, "field 'etSearch'");

        // This one view serves two roles: it is stored as the action text field and it also gets
        // the click listener, so it is kept in a local.
        View view =
                (View) finder.findRequiredView(source, com.hyphenate.easeui.R.id.ab_action, "field 'tvAction' and method 'clickView'");
        target.tvAction = finder.castView(view, com.hyphenate.easeui.R.id.ab_action,
                "field 'tvAction'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot run clickView
        // twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        target.rvKeyword = finder.castView((View) finder.findRequiredView(source,
                R.id.rv_keyword_list, "field 'rvKeyword'"), R.id.rv_keyword_list, "field 'rvKeyword'");
        target.mStatusView = finder.castView((View) finder.findRequiredView(source,
                R.id.status_view, "field 'mStatusView'"), R.id.status_view, "field 'mStatusView'");
        target.mDataEmptyView = finder.castView((View) finder.findRequiredView(source,
                R.id.data_empty_view, "field 'mDataEmptyView'"), R.id.data_empty_view, "field 'mDataEmptyView'");
        target.nsHistoryLayout = finder.castView((View) finder.findRequiredView(source, R.id.ns_history_layout, "field 'nsHistoryLayout'"),
                R.id.ns_history_layout, "field 'nsHistoryLayout'");
        target.llSearchHistoryLayout = finder.castView((View) finder.findRequiredView(source,
                R.id.ll_search_history_layout, "field 'llSearchHistoryLayout'"),
                R.id.ll_search_history_layout, "field 'llSearchHistoryLayout'");
        target.mFlexBoxLayoutSearchHistory = finder.castView((View) finder.findRequiredView(source,
                R.id.flex_box_history, "field 'mFlexBoxLayoutSearchHistory'"),
                R.id.flex_box_history, "field 'mFlexBoxLayoutSearchHistory'");
        target.mFlexBoxLayoutSearchHot = finder.castView((View) finder.findRequiredView(source,
                R.id.flex_box_hot, "field 'mFlexBoxLayoutSearchHot'"),
                R.id.flex_box_hot, "field 'mFlexBoxLayoutSearchHot'");
        target.llBrowseHistoryLayout = finder.castView((View) finder.findRequiredView(source,
                R.id.ll_browse_history_layout, "field 'llBrowseHistoryLayout'"),
                R.id.ll_browse_history_layout, "field 'llBrowseHistoryLayout'");
        target.llProductHistory = finder.castView((View) finder.findRequiredView(source,
                R.id.ll_product_history, "field 'llProductHistory'"),
                R.id.ll_product_history, "field 'llProductHistory'");

        // The two delete links are bound only for their clicks and have no field, so the local is
        // reused; clickView tells them apart by view id.
        view = (View)finder.findRequiredView(source, R.id.tv_delete_search_history, "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });

        view = (View)finder.findRequiredView(source, R.id.tv_delete_browse_history, "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }


    /**
     * Only the field references are cleared; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.etSearch = null;
        target.tvAction = null;
        target.rvKeyword = null;
        target.mStatusView = null;
        target.mDataEmptyView = null;
        target.nsHistoryLayout = null;
        target.llSearchHistoryLayout = null;
        target.mFlexBoxLayoutSearchHistory = null;
        target.mFlexBoxLayoutSearchHot = null;
        target.llBrowseHistoryLayout = null;
        target.llProductHistory = null;
    }
}
