/*
 * Connects TransferPriceActivity's views to its fields. bind looks up each of the eight ids as a
 * required view in source, casts it to the field's type where needed, and assigns it. unbind sets
 * the same eight fields back to null so the activity no longer holds the views. No click listeners
 * are set here, because the activity attaches its own in code.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class TransferPriceActivity$$ViewBinder<T extends TransferPriceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.red_point, "field 'redPoint'");
        target.redPoint = finder.castView(view, R.id.red_point, "field 'redPoint'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        // vDivider is declared as a plain View, so the found view is assigned without castView.
        target.vDivider = view;
        view = finder.findRequiredView(source, R.id.tab_transfer_Price, "field 'tabTransferPrice'");
        target.tabTransferPrice = finder.castView(view, R.id.tab_transfer_Price, "field 'tabTransferPrice'");
        view = finder.findRequiredView(source, R.id.pager_transferPrice, "field 'pagerTransferPrice'");
        target.pagerTransferPrice = finder.castView(view, R.id.pager_transferPrice, "field 'pagerTransferPrice'");
        view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        target.toolBarBtnBack = finder.castView(view, R.id.tool_bar_btn_back, "field 'toolBarBtnBack'");
        view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
        target.toolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
        view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
        target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        target.redPoint = null;
        target.vDivider = null;
        target.tabTransferPrice = null;
        target.pagerTransferPrice = null;
        target.toolBarBtnBack = null;
        target.toolBarBtnClose = null;
        target.abAction = null;
        target.title = null;
    }
}
