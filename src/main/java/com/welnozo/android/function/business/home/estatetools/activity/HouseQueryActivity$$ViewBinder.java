/*
 * Wires HouseQueryActivity's views to its fields and clicks. bind looks up each required view in
 * source by id and casts it into the matching field on target. For each clickable id it sets a
 * DebouncingOnClickListener that forwards to target.onClick, so a single method in the activity
 * handles every click. unbind clears the view fields that bind filled, so it belongs after bind
 * for the same target. The description string passed with each lookup names the field or method,
 * so a missing or mistyped view fails with a message saying which binding broke.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class HouseQueryActivity$$ViewBinder<T extends com.welnozo.android.function.business.home.estatetools.activity.HouseQueryActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each cast or listener acts on the view fetched
        // just before it.
        View view;
        view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
        // The action view is both stored in a field and made clickable, so its lookup description
        // names the field and the method together.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
        target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
        // DebouncingOnClickListener ignores further clicks until it re-arms after the click in
        // progress, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_house_query_property, "field 'mTvProperty'");
        target.mTvProperty = finder.castView(view, com.welnozo.android.R.id.tv_house_query_property, "field 'mTvProperty'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ll_house_query_cprice, "field 'mLlcPrice'");
        target.mLlcPrice = finder.castView(view, com.welnozo.android.R.id.ll_house_query_cprice, "field 'mLlcPrice'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_house_query_term, "field 'mTvTerm'");
        target.mTvTerm = finder.castView(view, com.welnozo.android.R.id.tv_house_query_term, "field 'mTvTerm'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ed_house_query_area, "field 'mEdArea'");
        target.mEdArea = finder.castView(view, com.welnozo.android.R.id.ed_house_query_area, "field 'mEdArea'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ed_house_query_price, "field 'mEdPrice'");
        target.mEdPrice = finder.castView(view, com.welnozo.android.R.id.ed_house_query_price, "field 'mEdPrice'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ed_house_query_cprice, "field 'mEdcPrice'");
        target.mEdcPrice = finder.castView(view, com.welnozo.android.R.id.ed_house_query_cprice, "field 'mEdcPrice'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.rg_house_query_taxation, "field 'mRgTaxation'");
        target.mRgTaxation = finder.castView(view, com.welnozo.android.R.id.rg_house_query_taxation, "field 'mRgTaxation'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.rg_house_query_obligee, "field 'mRgObligee'");
        target.mRgObligee = finder.castView(view, com.welnozo.android.R.id.rg_house_query_obligee, "field 'mRgObligee'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.rg_house_query_isloan, "field 'mRgIsLoan'");
        target.mRgIsLoan = finder.castView(view, com.welnozo.android.R.id.rg_house_query_isloan, "field 'mRgIsLoan'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ll_house_query_isexpand, "field 'mLlIsexpand'");
        target.mLlIsexpand = finder.castView(view, com.welnozo.android.R.id.ll_house_query_isexpand, "field 'mLlIsexpand'");
        // This id and the three after it are click targets only; no field keeps them, so unbind
        // has nothing of theirs to clear.
        view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ll_house_query_property, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.ll_house_query_term, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.welnozo.android.R.id.bt_house_query_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.abAction = null;
        target.mTvProperty = null;
        target.mLlcPrice = null;
        target.mTvTerm = null;
        target.mEdArea = null;
        target.mEdPrice = null;
        target.mEdcPrice = null;
        target.mRgTaxation = null;
        target.mRgObligee = null;
        target.mRgIsLoan = null;
        target.mLlIsexpand = null;
    }
}
