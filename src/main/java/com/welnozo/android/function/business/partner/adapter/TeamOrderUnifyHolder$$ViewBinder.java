/*
 * Fills the nine view fields of TeamOrderUnifyHolder from a row layout and empties them again.
 * bind does a required lookup of each id and then casts the result to the field's type: ImageView
 * for the icon, SuperTextView for the dot, Space for the spacer and TextView for the other six.
 * unbind sets the same nine fields to null.
 */
package com.welnozo.android.function.business.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.supertextview.SuperTextView;

/**
 * Works for TeamOrderUnifyHolder or any subclass, writing its package-visible fields directly.
 */
public class TeamOrderUnifyHolder$$ViewBinder<T extends TeamOrderUnifyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. If the layout lacks the id, the finder throws and names the field
    // in its message.
    view = finder.findRequiredView(source, R.id.iv_agency_icon, "field 'ivAgencyIcon'");
    target.ivAgencyIcon = finder.castView(view, R.id.iv_agency_icon, "field 'ivAgencyIcon'");
    view = finder.findRequiredView(source, R.id.stv_red_point, "field 'stvRedPoint'");
    target.stvRedPoint = finder.castView(view, R.id.stv_red_point, "field 'stvRedPoint'");
    view = finder.findRequiredView(source, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
    target.tvAgencyAndProductName = finder.castView(view, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
    view = finder.findRequiredView(source, R.id.tv_unify_order_status, "field 'tvUnifyOrderStatus'");
    target.tvUnifyOrderStatus = finder.castView(view, R.id.tv_unify_order_status, "field 'tvUnifyOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_customer_id_card_no, "field 'tvCustomerIdCardNo'");
    target.tvCustomerIdCardNo = finder.castView(view, R.id.tv_customer_id_card_no, "field 'tvCustomerIdCardNo'");
    view = finder.findRequiredView(source, R.id.tv_loan_amount_and_period, "field 'tvLoanAmountAndPeriod'");
    target.tvLoanAmountAndPeriod = finder.castView(view, R.id.tv_loan_amount_and_period, "field 'tvLoanAmountAndPeriod'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    // bottomSpace is cast to Space. TeamOrderUnifyAdapter shows it only on the last row.
    view = finder.findRequiredView(source, R.id.bottom_space, "field 'bottomSpace'");
    target.bottomSpace = finder.castView(view, R.id.bottom_space, "field 'bottomSpace'");
  }

  @Override
  public void unbind(T target) {
    // Once this runs, the view fields are null, so the holder must be bound again before
    // TeamOrderUnifyAdapter writes to them.
    target.ivAgencyIcon = null;
    target.stvRedPoint = null;
    target.tvAgencyAndProductName = null;
    target.tvUnifyOrderStatus = null;
    target.tvCustomerName = null;
    target.tvCustomerIdCardNo = null;
    target.tvLoanAmountAndPeriod = null;
    target.tvCreateTime = null;
    target.bottomSpace = null;
  }
}
