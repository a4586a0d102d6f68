/*
 * Connects an UnifyOrderItemHolder to its order row layout. bind looks up fourteen required views
 * by id and assigns each to the holder's matching public field, and unbind sets all fourteen back
 * to null. No listeners are attached here.
 */
package com.welnozo.android.function.business.main.holder;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class UnifyOrderItemHolder$$ViewBinder<T extends UnifyOrderItemHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, which fails with the quoted field description
     * when the id is not in source. A row layout missing any one of these ids therefore cannot be
     * bound at all.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // castView checks the found view against the field's declared type, such as
        // CheckedTextView for ctvStatus and the three button fields.
        view = finder.findRequiredView(source, R.id.ll_product_info, "field 'llProductInfo'");
        target.llProductInfo = finder.castView(view, R.id.ll_product_info, "field 'llProductInfo'");
        view = finder.findRequiredView(source, R.id.iv_agency, "field 'ivAgency'");
        target.ivAgency = finder.castView(view, R.id.iv_agency, "field 'ivAgency'");
        view = finder.findRequiredView(source, R.id.tv_product, "field 'tvProduct'");
        target.tvProduct = finder.castView(view, R.id.tv_product, "field 'tvProduct'");
        view = finder.findRequiredView(source, R.id.ctv_status, "field 'ctvStatus'");
        target.ctvStatus = finder.castView(view, R.id.ctv_status, "field 'ctvStatus'");
        view = finder.findRequiredView(source, R.id.tv_cust_name, "field 'tvCustName'");
        target.tvCustName = finder.castView(view, R.id.tv_cust_name, "field 'tvCustName'");
        view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
        target.tvIdcard = finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
        view = finder.findRequiredView(source, R.id.tv_period, "field 'tvPeriod'");
        target.tvPeriod = finder.castView(view, R.id.tv_period, "field 'tvPeriod'");
        view = finder.findRequiredView(source, R.id.tv_channel, "field 'tvChannel'");
        target.tvChannel = finder.castView(view, R.id.tv_channel, "field 'tvChannel'");
        view = finder.findRequiredView(source, R.id.ctv_btn_negative1, "field 'ctvBtnNegative1'");
        target.ctvBtnNegative1 = finder.castView(view, R.id.ctv_btn_negative1, "field 'ctvBtnNegative1'");
        view = finder.findRequiredView(source, R.id.ctv_btn_negative2, "field 'ctvBtnNegative2'");
        target.ctvBtnNegative2 = finder.castView(view, R.id.ctv_btn_negative2, "field 'ctvBtnNegative2'");
        // The id ctv_btn_positive is stored in the field ctvPositive, and the quoted description
        // uses the field name, not the id.
        view = finder.findRequiredView(source, R.id.ctv_btn_positive, "field 'ctvPositive'");
        target.ctvPositive = finder.castView(view, R.id.ctv_btn_positive, "field 'ctvPositive'");
        // viewLineBottom is declared as a plain View, so it is assigned directly without castView.
        view = finder.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
        target.viewLineBottom = view;
        view = finder.findRequiredView(source, R.id.ll_btn_group, "field 'llBtnGroup'");
        target.llBtnGroup = finder.castView(view, R.id.ll_btn_group, "field 'llBtnGroup'");
        view = finder.findRequiredView(source, R.id.tv_loan_label, "field 'tvLoanLabel'");
        target.tvLoanLabel = finder.castView(view, R.id.tv_loan_label, "field 'tvLoanLabel'");
    }

    /**
     * Clearing the fields drops the holder's references to the views, so the views can be released
     * even while the holder object lives on.
     */
    @Override
    public void unbind(T target) {
        target.llProductInfo = null;
        target.ivAgency = null;
        target.tvProduct = null;
        target.ctvStatus = null;
        target.tvCustName = null;
        target.tvIdcard = null;
        target.tvPeriod = null;
        target.tvChannel = null;
        target.ctvBtnNegative1 = null;
        target.ctvBtnNegative2 = null;
        target.ctvPositive = null;
        target.viewLineBottom = null;
        target.llBtnGroup = null;
        target.tvLoanLabel = null;
    }
}
