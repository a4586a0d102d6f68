/*
 * Connects an IntegrationFragment to its inflated layout. bind looks up eight views by resource
 * id, casts them and stores them in the fragment's fields. It then attaches a click listener to
 * six more views, and every one of those listeners forwards to the fragment's single onClick
 * method. unbind clears the eight view fields again, so the fragment holds no view references once
 * its view is gone. bind must run after the layout exists, because every lookup is a required one.
 */
package com.welnozo.android.function.business.home.estatetools.fragment.calculator;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class IntegrationFragment$$ViewBinder<T extends IntegrationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field given in the last argument when
        // the id is absent from source, so every id listed here must exist in the layout; castView
        // then checks that the found view fits the declared type.
        target.mEdBusiness = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_integration_business, "field 'mEdBusiness'"), R.id.ed_integration_business, "field 'mEdBusiness'");
        target.mEdgjj = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_integration_gjj, "field 'mEdgjj'"), R.id.ed_integration_gjj, "field 'mEdgjj'");
        target.mTvYear = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_integration_year, "field 'mTvYear'"), R.id.tv_integration_year, "field 'mTvYear'");
        target.mTvRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_integration_rate, "field 'mTvRate'"), R.id.tv_integration_rate, "field 'mTvRate'");
        // Although the field name starts with mEd, the cast is to TextView, so any TextView
        // subclass in the layout, EditText included, is accepted for this id.
        target.mEdSyrate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_integration_syrate, "field 'mEdSyrate'"), R.id.tv_integration_syrate, "field 'mEdSyrate'");
        target.mEdGjjrate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_integration_gjjrate, "field 'mEdGjjrate'"), R.id.tv_integration_gjjrate, "field 'mEdGjjrate'");
        target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_integration_time, "field 'mTvTime'"), R.id.tv_integration_time, "field 'mTvTime'");
        target.mTvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_integration_type, "field 'mTvType'"), R.id.tv_integration_type, "field 'mTvType'");
        ((View) finder.findRequiredView(source, R.id.ll_integration_year, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_integration_rate, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_integration_time, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_integration_type, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.bt_calulator_start, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.bt_calulator_re, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.mEdBusiness = null;
        target.mEdgjj = null;
        target.mTvYear = null;
        target.mTvRate = null;
        target.mEdSyrate = null;
        target.mEdGjjrate = null;
        target.mTvTime = null;
        target.mTvType = null;
    }
}
