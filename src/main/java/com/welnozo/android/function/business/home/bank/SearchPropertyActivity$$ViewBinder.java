/*
 * Connects SearchPropertyActivity's layout views to its fields and sets up their listeners. bind
 * looks up each view by id in the source and casts it into the matching field. It then attaches an
 * item-click or click listener that forwards to the activity's onItemClick or onClick. unbind
 * clears the same nine fields, so the activity no longer holds references to its views. bind must
 * run after the layout is inflated and before the activity reads any bound field, because
 * findRequiredView throws when an id is absent from the layout.
 */
package com.welnozo.android.function.business.home.bank;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class SearchPropertyActivity$$ViewBinder<T extends com.welnozo.android.function.business.home.bank.SearchPropertyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the error message when the view is missing or
        // cannot be cast to the field's type.
        view = finder.findRequiredView(source, R.id.ed_property_search, "field 'mEdProperty'");
        target.mEdProperty = finder.castView(view, R.id.ed_property_search, "field 'mEdProperty'");
        view = finder.findRequiredView(source, R.id.lv_property, "field 'mLvProperty' and method 'onItemClick'");
        target.mLvProperty = finder.castView(view, R.id.lv_property, "field 'mLvProperty'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> p0, View view, int p2, long p3) {
                        target.onItemClick(p0, view, p2, p3);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_property_nohistory, "field 'mTvNoHistory'");
        target.mTvNoHistory = finder.castView(view, R.id.tv_property_nohistory, "field 'mTvNoHistory'");
        view = finder.findRequiredView(source, R.id.ll_property_selected, "field 'mLlSelected'");
        target.mLlSelected = finder.castView(view, R.id.ll_property_selected, "field 'mLlSelected'");
        view = finder.findRequiredView(source, R.id.xtv_property_label1, "field 'mXtvLabel1' and method 'onClick'");
        target.mXtvLabel1 = finder.castView(view, R.id.xtv_property_label1, "field 'mXtvLabel1'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so rapid repeat taps run onClick once; all four clickable views share target.onClick,
        // which switches on the view id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.xtv_property_label2, "field 'mXtvLabel2' and method 'onClick'");
        target.mXtvLabel2 = finder.castView(view, R.id.xtv_property_label2, "field 'mXtvLabel2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_content, "field 'mBaseContent'");
        target.mBaseContent = finder.castView(view, R.id.layout_content, "field 'mBaseContent'");
        view = finder.findRequiredView(source, R.id.tv_property_search_cancel, "field 'tv_property_search_cancel' and method 'onClick'");
        target.tv_property_search_cancel = finder.castView(view, R.id.tv_property_search_cancel, "field 'tv_property_search_cancel'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        target.ok = finder.castView(view, R.id.ok, "field 'ok'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.mEdProperty = null;
        target.mLvProperty = null;
        target.mTvNoHistory = null;
        target.mLlSelected = null;
        target.mXtvLabel1 = null;
        target.mXtvLabel2 = null;
        target.mBaseContent = null;
        target.tv_property_search_cancel = null;
        target.ok = null;
    }
}
