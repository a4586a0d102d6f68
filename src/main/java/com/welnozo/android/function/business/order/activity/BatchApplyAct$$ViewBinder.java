/*
 * Wires the batch-apply screen's layout to its activity. bind looks up each required view by id,
 * casts it into the matching field of the target, and for clickable views installs a debouncing
 * listener that forwards to the target's single onClick, which then branches on the view id.
 * unbind clears the twelve view fields so the activity stops referring to them, while the click
 * listeners stay on the views. bind has to run before any of those fields are read.
 */
package com.welnozo.android.function.business.order.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.RoundImageView;

public class BatchApplyAct$$ViewBinder<T extends BatchApplyAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description only feeds the error ButterKnife raises when the id is absent
        // from source, so a layout lacking any of these ids fails here at bind time rather than
        // later with a null field.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_customer_name, "field 'etCustomerName'");
        target.etCustomerName = (EditText) finder.castView(view, R.id.et_customer_name, "field 'etCustomerName'");
        view = finder.findRequiredView(source, R.id.et_customer_id_card, "field 'etCustomerIdCard'");
        target.etCustomerIdCard = (EditText) finder.castView(view, R.id.et_customer_id_card, "field 'etCustomerIdCard'");
        // The description names both the field and the method because this view gets a field and a
        // click handler; the handler forwards to onClick, which tells the front image from the
        // back by view id.
        view = finder.findRequiredView(source, R.id.riv_id_card_front, "field 'rivIdCardFront' and method 'onClick'");
        target.rivIdCardFront = (RoundImageView) finder.castView(view, R.id.riv_id_card_front, "field 'rivIdCardFront'");
        // DebouncingOnClickListener ignores further clicks until its re-enable has been posted to
        // the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.riv_id_card_back, "field 'rivIdCardBack' and method 'onClick'");
        target.rivIdCardBack = (RoundImageView) finder.castView(view, R.id.riv_id_card_back, "field 'rivIdCardBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.cl_layout_id_card, "field 'clLayoutIdCard'");
        target.clLayoutIdCard = (ConstraintLayout) finder.castView(view, R.id.cl_layout_id_card, "field 'clLayoutIdCard'");
        view = finder.findRequiredView(source, R.id.et_customer_from_who, "field 'etCustomerFromWho'");
        target.etCustomerFromWho = (EditText) finder.castView(view, R.id.et_customer_from_who, "field 'etCustomerFromWho'");
        view = finder.findRequiredView(source, R.id.rl_layout_appoint_no, "field 'rlLayoutAppointNo'");
        target.rlLayoutAppointNo = (RelativeLayout) finder.castView(view, R.id.rl_layout_appoint_no, "field 'rlLayoutAppointNo'");
        view = finder.findRequiredView(source, R.id.tv_appoint_no, "field 'tvAppointNo'");
        target.tvAppointNo = (TextView) finder.castView(view, R.id.tv_appoint_no, "field 'tvAppointNo'");
        // The agree box also routes through onClick, where toggleAgreeProtocol flips its checked
        // state and re-evaluates whether btnCommit is enabled.
        view = finder.findRequiredView(source, R.id.ctv_agree_protocol, "field 'ctvAgreeProtocol' and method 'onClick'");
        target.ctvAgreeProtocol = (CheckedTextView) finder.castView(view, R.id.ctv_agree_protocol, "field 'ctvAgreeProtocol'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        // btnCommit is cast to CheckedTextView to match the field type; castView fails with the
        // field description if the layout uses a different view class for this id.
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = (CheckedTextView) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_product_list, "field 'llProductList'");
        target.llProductList = (LinearLayout) finder.castView(view, R.id.ll_product_list, "field 'llProductList'");
        // From here on the views get only a click handler and no field, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.iv_head_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_import_customer_from_consult, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_scan_card, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_choose_historical_user, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_view_protocol, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    /**
     * Only fields are nulled; the listeners set in bind still capture target through their
     * anonymous classes for as long as the views live.
     */
    @Override
    public void unbind(T act) {
        act.tvTitle = null;
        act.etCustomerName = null;
        act.etCustomerIdCard = null;
        act.rivIdCardFront = null;
        act.rivIdCardBack = null;
        act.clLayoutIdCard = null;
        act.etCustomerFromWho = null;
        act.rlLayoutAppointNo = null;
        act.tvAppointNo = null;
        act.ctvAgreeProtocol = null;
        act.btnCommit = null;
        act.llProductList = null;
    }
}
