/*
 * Connects the rating screen's view fields and click handling to an inflated view hierarchy.
 * `bind` looks up each required view by id from `source` through the `finder`, casts it into the
 * matching field on `target`, and gives four views a click listener that forwards to
 * `target.onClick`. `unbind` clears the same fields, so it must not run before `bind`.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class AgentOrderRateActivity$$ViewBinder<T extends com.welnozo.android.function.business.order.activity.AgentOrderRateActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, and ButterKnife throws if a view is absent from `source`, so the
     * layout must contain every id used here. `view` is reused for each lookup, and each listener
     * is attached to the view found just before it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This lookup uses a numeric literal id instead of an `R` constant. The field-name string
        // only appears in error messages.
        view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
        target.tvAgencyAndProductName = finder.castView(view, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
        view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
        target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
        view = finder.findRequiredView(source, R.id.tv_lend_amount, "field 'tvLendAmount'");
        target.tvLendAmount = finder.castView(view, R.id.tv_lend_amount, "field 'tvLendAmount'");
        view = finder.findRequiredView(source, R.id.ctv_btn_dissatisfied, "field 'ctvBtnDissatisfied' and method 'onClick'");
        target.ctvBtnDissatisfied = finder.castView(view, R.id.ctv_btn_dissatisfied, "field 'ctvBtnDissatisfied'");
        // ButterKnife's debouncing listener drops rapid repeat clicks. Only one click reaches
        // `target.onClick` at a time, so a double tap cannot submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ctv_btn_satisfied, "field 'ctvBtnSatisfied' and method 'onClick'");
        target.ctvBtnSatisfied = finder.castView(view, R.id.ctv_btn_satisfied, "field 'ctvBtnSatisfied'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.civ_cm_avatar, "field 'civCMAvatar'");
        target.civCMAvatar = finder.castView(view, R.id.civ_cm_avatar, "field 'civCMAvatar'");
        view = finder.findRequiredView(source, R.id.tv_cm_name, "field 'tvCMName'");
        target.tvCMName = finder.castView(view, R.id.tv_cm_name, "field 'tvCMName'");
        view = finder.findRequiredView(source, R.id.tv_cm_intro, "field 'tvCMIntro'");
        target.tvCMIntro = finder.castView(view, R.id.tv_cm_intro, "field 'tvCMIntro'");
        view = finder.findRequiredView(source, R.id.rtb_majors, "field 'rtbMajors'");
        target.rtbMajors = finder.castView(view, R.id.rtb_majors, "field 'rtbMajors'");
        view = finder.findRequiredView(source, R.id.rtb_attitudes, "field 'rtbAttitudes'");
        target.rtbAttitudes = finder.castView(view, R.id.rtb_attitudes, "field 'rtbAttitudes'");
        view = finder.findRequiredView(source, R.id.et_opinion, "field 'etOpinion'");
        target.etOpinion = finder.castView(view, R.id.et_opinion, "field 'etOpinion'");
        view = finder.findRequiredView(source, R.id.tv_count_of_opinion, "field 'tvCountOfOpinion'");
        target.tvCountOfOpinion = finder.castView(view, R.id.tv_count_of_opinion, "field 'tvCountOfOpinion'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The close button is only looked up to attach its listener, with no field assigned. So
        // `unbind` has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields set in `bind` are nulled, so the target no longer holds the views. The click
     * listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvAgencyAndProductName = null;
        target.tvCustomerName = null;
        target.tvLendAmount = null;
        target.ctvBtnDissatisfied = null;
        target.ctvBtnSatisfied = null;
        target.civCMAvatar = null;
        target.tvCMName = null;
        target.tvCMIntro = null;
        target.rtbMajors = null;
        target.rtbAttitudes = null;
        target.etOpinion = null;
        target.tvCountOfOpinion = null;
        target.btnConfirm = null;
    }
}
