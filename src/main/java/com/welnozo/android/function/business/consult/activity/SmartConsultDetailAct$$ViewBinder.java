/*
 * Wires SmartConsultDetailAct's layout into its fields and its click handler, in the form of
 * ButterKnife's binder. bind looks up each required view by id in source, casts it to the field's
 * type and stores it on target. Five views also get a debouncing listener that forwards to
 * target.onClick, which then dispatches on the view id: the three section toggles, the back button
 * and the view-all button. unbind sets the twelve view fields back to null.
 */
package com.welnozo.android.function.business.consult.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.StatusView;

/**
 * T is bounded by the activity so the binder can write its package-visible view fields and call
 * its onClick directly.
 */
public class SmartConsultDetailAct$$ViewBinder<T extends SmartConsultDetailAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, so every binding here is mandatory. castView then checks the found view against
        // the field's type and reports the same description if it does not match.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvLoanAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loan_amount, "field 'tvLoanAmount'"), R.id.tv_loan_amount, "field 'tvLoanAmount'");
        // One local is reused for each view that needs both a field and a listener, so the
        // listener goes on the same instance that was stored in the field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ctv_basic_info, "field 'ctvBasicInfo' and method 'onClick'");
        target.ctvBasicInfo = (CheckedTextView) finder.castView(view, R.id.ctv_basic_info, "field 'ctvBasicInfo'");
        // ButterKnife's debouncing listener ignores further clicks until the main thread has moved
        // past the first one, so a quick double tap does not flip a section twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rvOfBasicInfo = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_of_basic_info, "field 'rvOfBasicInfo'"), R.id.rv_of_basic_info, "field 'rvOfBasicInfo'");
        view = (View) finder.findRequiredView(source, R.id.ctv_asset_info, "field 'ctvAssetInfo' and method 'onClick'");
        target.ctvAssetInfo = (CheckedTextView) finder.castView(view, R.id.ctv_asset_info, "field 'ctvAssetInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rvOfAssetInfo = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_of_asset_info, "field 'rvOfAssetInfo'"), R.id.rv_of_asset_info, "field 'rvOfAssetInfo'");
        view = (View) finder.findRequiredView(source, R.id.ctv_credit_info, "field 'ctvCreditInfo' and method 'onClick'");
        target.ctvCreditInfo = (CheckedTextView) finder.castView(view, R.id.ctv_credit_info, "field 'ctvCreditInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rvOfCreditInfo = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_of_credit_info, "field 'rvOfCreditInfo'"), R.id.rv_of_credit_info, "field 'rvOfCreditInfo'");
        target.rvOfSelectedProduct = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_of_selected_product, "field 'rvOfSelectedProduct'"), R.id.rv_of_selected_product, "field 'rvOfSelectedProduct'");
        target.rvOfRecommendProduct = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_of_recommend_product, "field 'rvOfRecommendProduct'"), R.id.rv_of_recommend_product, "field 'rvOfRecommendProduct'");
        target.rlLayoutRecommendProduct = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_layout_recommend_product, "field 'rlLayoutRecommendProduct'"), R.id.rl_layout_recommend_product, "field 'rlLayoutRecommendProduct'");
        target.statusView = (StatusView) finder.castView((View) finder.findRequiredView(source, R.id.status_view, "field 'statusView'"), R.id.status_view, "field 'statusView'");
        // The back button and the view-all button get only a listener; the activity keeps no field
        // for either of them.
        view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_view_all_recommend_product, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the twelve field references are cleared here; the listeners set in bind stay
        // attached to their views.
        target.tvTitle = null;
        target.tvLoanAmount = null;
        target.ctvBasicInfo = null;
        target.rvOfBasicInfo = null;
        target.ctvAssetInfo = null;
        target.rvOfAssetInfo = null;
        target.ctvCreditInfo = null;
        target.rvOfCreditInfo = null;
        target.rvOfSelectedProduct = null;
        target.rvOfRecommendProduct = null;
        target.rlLayoutRecommendProduct = null;
        target.statusView = null;
    }
}
