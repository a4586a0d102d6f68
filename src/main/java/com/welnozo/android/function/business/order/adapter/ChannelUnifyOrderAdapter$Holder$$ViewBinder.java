/*
 * Connects the eleven view fields of ChannelUnifyOrderAdapter.Holder to child views of a row by
 * resource id, and nulls every one of them on unbind. bind looks up each view as required and
 * casts it to the field's type; unbind reverses this field by field.
 */
package com.welnozo.android.function.business.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class ChannelUnifyOrderAdapter$Holder$$ViewBinder<T extends ChannelUnifyOrderAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails, naming the quoted field, if its id is absent from the row layout or
        // the view has the wrong type. A layout change that drops or retypes any of these ids
        // therefore breaks binding for every row.
        target.ivAgencyLiogo = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLiogo'"), R.id.iv_agency_logo, "field 'ivAgencyLiogo'");
        target.stvLittleRedPoint = (SuperTextView) finder.castView((View) finder.findRequiredView(source, R.id.stv_little_red_point, "field 'stvLittleRedPoint'"), R.id.stv_little_red_point, "field 'stvLittleRedPoint'");
        target.tvProductName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'"), R.id.tv_product_name, "field 'tvProductName'");
        target.tvOrderStatusName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_status_name, "field 'tvOrderStatusName'"), R.id.tv_order_status_name, "field 'tvOrderStatusName'");
        target.tvCustomerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'"), R.id.tv_customer_name, "field 'tvCustomerName'");
        target.tvCustomerIdCardNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_id_card_no, "field 'tvCustomerIdCardNo'"), R.id.tv_customer_id_card_no, "field 'tvCustomerIdCardNo'");
        target.tvLoanAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loan_amount, "field 'tvLoanAmount'"), R.id.tv_loan_amount, "field 'tvLoanAmount'");
        // tvCreateTime is taken from the view with id tv_label, not from an id that matches its
        // name; this pairing must stay in step with the Holder's @Bind annotation.
        target.tvCreateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_label, "field 'tvCreateTime'"), R.id.tv_label, "field 'tvCreateTime'");
        target.tvAgentName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'"), R.id.tv_agent_name, "field 'tvAgentName'");
        // viewBottomSpacing stays a plain View, so no cast is needed.
        target.viewBottomSpacing = (View) finder.findRequiredView(source, R.id.view_bottom_spacing, "field 'viewBottomSpacing'");
        target.tvLoanLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loan_label, "field 'tvLoanLabel'"), R.id.tv_loan_label, "field 'tvLoanLabel'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so the holder holds no views after unbinding.
        target.ivAgencyLiogo = null;
        target.stvLittleRedPoint = null;
        target.tvProductName = null;
        target.tvOrderStatusName = null;
        target.tvCustomerName = null;
        target.tvCustomerIdCardNo = null;
        target.tvLoanAmount = null;
        target.tvCreateTime = null;
        target.tvAgentName = null;
        target.viewBottomSpacing = null;
        target.tvLoanLabel = null;
    }
}
